package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import com.music.player.mp3player.white.openwith;

import java.io.IOException;

public final class PreparedPlayer extends MediaPlayer {

    public final boolean isPrepared() {
        return false;
    }

    public final void attachActivity(openwith activity) {
    }

    public final void prepareFromUri(Uri uri) throws IOException {
    }
}
