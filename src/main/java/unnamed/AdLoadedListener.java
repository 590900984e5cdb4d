package unnamed;

import com.google.android.gms.ads.AdListener;
import com.music.player.mp3player.white.openwith;

public final class AdLoadedListener extends AdListener {

    public AdLoadedListener(openwith activity) {
    }
}
