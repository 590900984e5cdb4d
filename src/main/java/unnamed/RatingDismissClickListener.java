/*
 * Click handler that closes the rating dialog and sets the static common.showedrating flag, which
 * lives only in memory; unlike the other dialog buttons it writes no preference.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.common;

public final class RatingDismissClickListener implements View.OnClickListener {
	
	final activity_main activity;
    private final Dialog dialog;

	public RatingDismissClickListener(activity_main activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {																		
		common.showedrating=true;
		dialog.dismiss();
	}
}
