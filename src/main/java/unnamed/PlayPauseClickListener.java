/*
 * Click handler that toggles playback through MusicUtilities.playPause and ignores the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.MusicUtilities;

public final class PlayPauseClickListener implements View.OnClickListener  {
    public void onClick(View v) {
        MusicUtilities.playPause();
    }
}
