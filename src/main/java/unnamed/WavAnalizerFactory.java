/*
 * Factory that supplies a new AudioWAV analyzer on each create call and lists wav as its only
 * supported extension.
 */
package unnamed;

import mp3player.mp3studio.fusion.AudioAnalizer;
import mp3player.mp3studio.fusion.AudioWAV;

public final class WavAnalizerFactory implements AudioAnalizer.Factory {
    public WavAnalizerFactory() {
    }

    @Override
    public final AudioAnalizer create() {
        return new AudioWAV();
    }

    @Override
    public final String[] getSupportedExtensions() {
        return new String[]{"wav"};
    }
}
