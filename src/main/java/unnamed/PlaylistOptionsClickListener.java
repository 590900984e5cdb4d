package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_playlist;

/**
 * Opens the options dialog for the playlist at position.
 */
public final class PlaylistOptionsClickListener implements
		View.OnClickListener {
	final adapter_playlist adapter;
	private final int position;

	public PlaylistOptionsClickListener(adapter_playlist paramAdapter,
			int paramInt) {
		this.adapter = paramAdapter;
		this.position = paramInt;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder localBuilder = null;
		String str1 = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.play);
		String str2 = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.add_to_queue);
		String str3 = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.rename);
		String str4 = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.edit);
		String str5 = adapter_playlist.getContext(adapter).getResources()
				.getString(R.string.delete);
		// This order sets the index PlaylistOptionsClick receives: 0 play, 1 add to queue, 2
		// rename, 3 edit, 4 delete.
		String[] arrayOfString = new String[] { str1, str2, str3, str4, str5 };
		ArrayAdapter localArrayAdapter = new ArrayAdapter(
				adapter_playlist.getContext(adapter), R.layout.diag_options_item,
				arrayOfString);
		localBuilder = new android.app.AlertDialog.Builder(
				adapter_playlist.getContext(adapter));
		localBuilder.setTitle(R.string.select_option);
		localBuilder.setAdapter(localArrayAdapter,
				new PlaylistOptionsClick(this, position));

		final AlertDialog alert = localBuilder.create();
		// Touching outside closes the dialog without running any action.
		alert.setCanceledOnTouchOutside(true);
		alert.show();

	}
}
