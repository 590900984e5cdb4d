/*
 * A MediaPlayer that keeps track of whether it has been prepared and passes preparation, error and
 * completion callbacks to the openwith activity. attachActivity has to be called before
 * prepareFromUri, because setDataSource uses the activity as its context.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.music.player.mp3player.white.openwith;

import java.io.IOException;

public final class PreparedPlayer extends MediaPlayer implements MediaPlayer.OnPreparedListener {
    private openwith activity;
    /**
     * Stays false until the asynchronous prepare reports back through onPrepared.
     */
    private boolean prepared = false;

    public final boolean isPrepared() {
        return this.prepared;
    }

    public final void attachActivity(openwith activity) {
        this.activity = activity;
        setOnPreparedListener(this);
        setOnErrorListener(activity);
        setOnCompletionListener(activity);
    }

    public final void prepareFromUri(Uri uri) throws IOException {
        setDataSource(this.activity, uri);
        setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Returns at once; onPrepared follows once the source is ready.
        prepareAsync();
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.prepared = true;
        this.activity.onPrepared(player);
    }
}
