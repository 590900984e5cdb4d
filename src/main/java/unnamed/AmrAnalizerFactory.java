/*
 * Factory that supplies a new AudioAMR analyzer on each create call and reports 3gpp, 3gp and amr
 * as supported extensions.
 */
package unnamed;

import mp3player.mp3studio.fusion.AudioAMR;
import mp3player.mp3studio.fusion.AudioAnalizer;

public final class AmrAnalizerFactory implements AudioAnalizer.Factory {
    public AmrAnalizerFactory() {
    }

    @Override
    public final AudioAnalizer create() {
        return new AudioAMR();
    }

    @Override
    public final String[] getSupportedExtensions() {
        return new String[]{"3gpp", "3gp", "amr"};
    }
}
