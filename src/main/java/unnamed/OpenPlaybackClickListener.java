/*
 * Click handler that opens activity_playback, using the clicked view's context to build and start
 * the Intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.music.player.mp3player.white.activity_playback;

public final class OpenPlaybackClickListener implements View.OnClickListener  {

    public void onClick(View v) {
        final Context c = v.getContext();
        c.startActivity(new Intent(c, activity_playback.class));
    }
}
