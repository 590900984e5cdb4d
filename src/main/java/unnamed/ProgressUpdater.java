/*
 * Reschedules itself every 200 ms. While the player is playing and the user is not seeking, it
 * moves the activity's progress bar to the current position.
 */
package unnamed;

import com.music.player.mp3player.white.openwith;

public final class ProgressUpdater implements Runnable {
    private final openwith activity;

    public ProgressUpdater(openwith activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PreparedPlayer player = openwith.getPlayer(this.activity);
        if (player == null) {
            // Returning without reposting ends the polling loop.
            return;
        }
        if (!openwith.isSeeking(this.activity) && player.isPlaying()) {
            openwith.getProgressBar(this.activity).setProgress(player.getCurrentPosition());
        }
        openwith.getHandler(this.activity).postDelayed(this, 200);
    }
}
