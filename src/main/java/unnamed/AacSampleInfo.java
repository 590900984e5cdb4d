/*
 * Holds sample rate, channel count and raw bytes, tied to the AudioAAC given at construction.
 */
package unnamed;

import mp3player.mp3studio.fusion.AudioAAC;

public final class AacSampleInfo {
    public int sampleRate;
    public int channelCount;
    public byte[] data;
    final AudioAAC audioAac;

    public AacSampleInfo(AudioAAC audioAAC) {
        this.audioAac = audioAAC;
    }
}
