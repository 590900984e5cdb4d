package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.music.player.mp3player.white.openwith;

public final class TrackQueryHandler2 extends AsyncQueryHandler {

    public TrackQueryHandler2(openwith activity, ContentResolver resolver) {
        super(resolver);
    }
}
