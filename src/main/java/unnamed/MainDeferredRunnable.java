/*
 * Runnable whose run() clears the back-pressed flag kept by activity_main, so the reset waits
 * until the runnable runs.
 */
package unnamed;

import com.music.player.mp3player.white.activity_main;

public final class MainDeferredRunnable implements Runnable {
	
	final activity_main activity;

	public MainDeferredRunnable(activity_main activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity_main.clearBackPressedFlag(activity);
	}
}
