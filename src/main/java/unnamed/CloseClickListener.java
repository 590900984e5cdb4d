/*
 * Ends the openwith activity when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.openwith;

public final class CloseClickListener implements View.OnClickListener {
    private final openwith activity;

    public CloseClickListener(openwith activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // onDestroy releases the player.
        this.activity.finish();
    }
}
