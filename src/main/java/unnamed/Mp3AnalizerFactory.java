/*
 * Factory that supplies a new AudioMP3 analyzer on each create call and lists mp3 as its only
 * supported extension.
 */
package unnamed;

import mp3player.mp3studio.fusion.AudioAnalizer;
import mp3player.mp3studio.fusion.AudioMP3;

public final class Mp3AnalizerFactory implements AudioAnalizer.Factory {
    public Mp3AnalizerFactory() {
    }

    @Override
    public final AudioAnalizer create() {
        return new AudioMP3();
    }

    @Override
    public final String[] getSupportedExtensions() {
        return new String[]{"mp3"};
    }
}
