/*
 * Opens a five-option dialog for the playlist at position when its view is clicked, with play, add
 * to queue, rename, edit and delete labels read from string resources. The chosen index goes to
 * PlaylistOptionsClick together with this listener and the position.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_playlist;

public final class PlaylistOptionsClickListener implements
		View.OnClickListener {
	final adapter_playlist adapter;
	private final int position;

	public PlaylistOptionsClickListener(adapter_playlist adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = null;
		String play = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.play);
		String addToQueue = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.add_to_queue);
		String rename = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.rename);
		String edit = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.edit);
		String delete = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.delete);
		// The array order fixes each option's which index in the click handler: play is 0 and
		// delete is 4, so reordering changes the action per row.
		String[] options = new String[] { play, addToQueue, rename, edit, delete };
		ArrayAdapter optionsAdapter = new ArrayAdapter(
				adapter_playlist.getContext(adapter), R.layout.diag_options_item,
				options);
		builder = new android.app.AlertDialog.Builder(
				adapter_playlist.getContext(adapter));
		builder.setTitle(R.string.select_option);
		builder.setAdapter(optionsAdapter,
				new PlaylistOptionsClick(this, position));

		final AlertDialog alert = builder.create();
		// A tap outside the dialog closes it without running any option.
		alert.setCanceledOnTouchOutside(true);
		alert.show();

	}
}
