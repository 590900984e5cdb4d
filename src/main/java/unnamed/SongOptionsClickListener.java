/*
 * Opens the options dialog for the song at position when its view is clicked. The nine labels come
 * from string resources, and their array order sets the which index SongOptionsDialogListener
 * switches on, from play at 0 to set as ringtone at 8. The ringtone label is also handed to that
 * listener as the title of its confirm dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_list_details;

public final class SongOptionsClickListener implements View.OnClickListener {
	final adapter_list_details adapter;
	/**
	 * Index into the shown song list, passed on unchanged to SongOptionsDialogListener.
	 */
	private final int position;

	public SongOptionsClickListener(adapter_list_details adapter,
			final int pos) {
		this.adapter = adapter;
		this.position = pos;
	}

	@Override
	public final void onClick(View view) {

		AlertDialog.Builder alertDialog = null;
		String play = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.play);
		String playAll = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.play_all);
		String addToQueue = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.add_to_queue);
		String addAllToQueue = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.add_to_queue_al);
		String addToPlaylist = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.add_to_playlist);
		String cut = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.cut);
		String sendVia = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.sendvia);
		String delete = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.delete);
		String title_ring = adapter_list_details.getActivity(adapter).getResources()
				.getString(R.string.set_as_ring);
		// The dialog listener matches on index, not text, so moving an entry here changes which
		// action that row runs.
		String[] options = new String[] { play, playAll, addToQueue, addAllToQueue, addToPlaylist,
				cut, sendVia, delete, title_ring };
		ArrayAdapter optionsAdapter = new ArrayAdapter(adapter_list_details.getActivity(adapter),
				R.layout.diag_options_item, options);
		alertDialog = new android.app.AlertDialog.Builder(
				adapter_list_details.getActivity(adapter));
		alertDialog.setTitle(R.string.select_option);
		// title_ring travels along so the ringtone confirm dialog can reuse the same label as its
		// title.
		alertDialog.setAdapter(optionsAdapter,
				new SongOptionsDialogListener(this, position, title_ring));

		final AlertDialog alert = alertDialog.create();

		// A tap outside the dialog closes it without running any action.
		alert.setCanceledOnTouchOutside(true);

		alert.show();
	}

}
