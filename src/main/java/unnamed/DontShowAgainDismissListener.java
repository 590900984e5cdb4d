/*
 * Click handler that saves the never-show-again choice for a prompt and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.music.player.mp3player.white.activity_main;

public final class DontShowAgainDismissListener implements View.OnClickListener {
	
	final activity_main activity;
    private final SharedPreferences.Editor prefsEditor;
    private final Dialog dialog;

	public DontShowAgainDismissListener(activity_main activity, SharedPreferences.Editor prefsEditor, Dialog dialog) {
		this.activity = activity;
		this.prefsEditor = prefsEditor;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {																		
		// A null editor only skips saving the flag; the dialog is still dismissed below.
		if (prefsEditor != null) {
            prefsEditor.putBoolean("dontshowagain_new", true);
            prefsEditor.commit();
        }
        dialog.dismiss();
	}
}
