/*
 * Factory that supplies a new AudioAAC analyzer on each create call and reports aac and m4a as its
 * supported extensions.
 */
package unnamed;

import mp3player.mp3studio.fusion.AudioAAC;
import mp3player.mp3studio.fusion.AudioAnalizer;

public final class AacAnalizerFactory implements AudioAnalizer.Factory {
    public AacAnalizerFactory() {
    }

    @Override
    public final AudioAnalizer create() {
        return new AudioAAC();
    }

    @Override
    public final String[] getSupportedExtensions() {
        return new String[]{"aac", "m4a"};
    }
}
