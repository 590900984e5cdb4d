/*
 * Click handler on the rating dialog that saves the never-show-again flag, opens this app's store
 * page and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.music.player.mp3player.white.activity_main;

public final class RateAppClickListener implements View.OnClickListener {
	
	final activity_main activity;
	private final SharedPreferences.Editor prefsEditor;
	private final Dialog dialog;

	
	public RateAppClickListener(activity_main activity, SharedPreferences.Editor prefsEditor,	Dialog dialog) {
		this.activity = activity;
		this.prefsEditor = prefsEditor;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {																		
		// Uses the same preference key as the don't-show-again button; a null editor only skips
		// saving.
		if (prefsEditor != null) {
            prefsEditor.putBoolean("dontshowagain_new", true);
            prefsEditor.commit();
        }
		// The market: URI points at this package's store page and resolves only if an installed
		// app handles that scheme; otherwise the web page opens.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException anfe) {
			// The fallback is the same store page as an https link, which a browser can open.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
		}
       	// The dialog closes after either link has been started.
       	dialog.dismiss();
	}
}
