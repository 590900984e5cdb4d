/*
 * Drives a repeating button. Each run fires one repeat, then reposts itself after the button's
 * interval while the button is still pressed, so a run that finds it released still fires once.
 */
package unnamed;

import com.music.player.mp3player.white.extras.RepeatingImageButton;

public final class AutoRepeatRunnable implements Runnable {
    final RepeatingImageButton button;

    public AutoRepeatRunnable(RepeatingImageButton repeatingImageButton) {
        this.button = repeatingImageButton;
    }

    @Override
    public final void run() {
        RepeatingImageButton.repeatNow(this.button);
        if (this.button.isPressed()) {
            this.button.postDelayed(this, RepeatingImageButton.getRepeatInterval(this.button));
        }
    }
}
