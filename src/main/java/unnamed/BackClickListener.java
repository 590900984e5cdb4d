/*
 * Forwards a click on the attached view to the file-browser fragment's onback handler.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.fragment_files;

public final class BackClickListener implements View.OnClickListener {
	
	final fragment_files fragment;
	
	public BackClickListener(final fragment_files fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onback();
	}

}
