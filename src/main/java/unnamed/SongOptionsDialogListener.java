/*
 * Carries out the chosen action for the song at position in the adapter's shown list: play it,
 * play its folder, queue it, queue every song, add it to a playlist, open it in the audio editor,
 * share it, delete it or set it as ringtone. Before the switch, onClick stores the song's path in
 * adapter.selectedPath and builds a File for it. Play folder queries the MediaStore for that
 * folder's direct tracks and, while collecting them, records the chosen song's index in
 * adapter.play_position as the start. Delete and ringtone hand off to activity_delete and to a
 * confirm dialog with SetRingtoneConfirmListener or CancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3.player.cut.mp3trimmer.AudioEditor;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_delete;
import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.AudioFile;

import java.io.File;
import java.util.ArrayList;

/**
 * Runs the action picked in SongOptionsClickListener's dialog. which is the item index and position
 * indexes the shown song list.
 */
final class SongOptionsDialogListener implements
		DialogInterface.OnClickListener {

	/**
	 * Its adapter supplies the activity, the shown and full song lists, selectedPath and
	 * play_position.
	 */
	final SongOptionsClickListener parentListener;
	private final int position;
	/**
	 * Used only in case 8, as the ringtone confirm dialog's title.
	 */
	private final String title;

	SongOptionsDialogListener(SongOptionsClickListener parentListener,
			int position, String title) {
		this.parentListener = parentListener;
		this.position = position;
		this.title = title;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Set on every click before the switch, so getAudioFilesInFolder in case 1 can match the
		// chosen song; file is read only by case 1, for its parent folder.
		parentListener.adapter.selectedPath = adapter_list_details.getShownSongs(
				parentListener.adapter).get(position).getData();
		File file = new File(parentListener.adapter.selectedPath);
		switch (which) {

		// play
		case 0:
			dialog.cancel();
			// Plays just this song as a one-item queue from index 0.
			MusicUtilities.playAll(
					adapter_list_details.getActivity(parentListener.adapter),
					common.audioFilesToIds(adapter_list_details
							.getShownSongs(parentListener.adapter).get(position)), 0);
			MusicUtilities.updateNowPlaying(
					adapter_list_details.getActivity(parentListener.adapter));
			break;

		// play all
		case 1:
			dialog.cancel();
			// Java evaluates arguments left to right, so play_position is read after
			// getAudioFilesInFolder has updated it for this folder.
			MusicUtilities.playAll(
					adapter_list_details.getActivity(parentListener.adapter),
					common.audioFilesToIds(getAudioFilesInFolder(file
							.getParent())), parentListener.adapter.play_position);
			MusicUtilities.updateNowPlaying(
					adapter_list_details.getActivity(parentListener.adapter));
			break;

		// queue
		case 2:
			dialog.cancel();
			MusicUtilities.addToCurrentQueue(
					adapter_list_details.getActivity(parentListener.adapter),
					common.audioFilesToIds(adapter_list_details
							.getShownSongs(parentListener.adapter).get(position)));

			break;
		// queue all
		case 3:
			// Queues getAllSongs, the full list, so an active filter does not narrow what is
			// added.
			MusicUtilities.addToCurrentQueue(
					adapter_list_details.getActivity(parentListener.adapter),
					common.audioFilesToIds(adapter_list_details
							.getAllSongs(parentListener.adapter)));
			break;

		case 4:
			// Passes only this song's single id to common.addToPlaylist.
			common.addToPlaylist(
					adapter_list_details.getActivity(parentListener.adapter),
					common.audioFilesToIds(adapter_list_details
							.getShownSongs(parentListener.adapter).get(position)));
			break;
		case 5:
			// only mp3 files can be cut
			if (!common.isMp3(adapter_list_details
					.getShownSongs(parentListener.adapter).get(position).getData()))
				Toast.makeText(
						adapter_list_details.getActivity(parentListener.adapter),
						adapter_list_details.getActivity(parentListener.adapter)
								.getResources()
								.getString(R.string.file_frmt_not),
						Toast.LENGTH_LONG).show();
			else {

				// Existence is checked at click time; a missing file shows the not-found toast
				// instead of opening the editor.
				File myfile = new File(adapter_list_details
						.getShownSongs(parentListener.adapter).get(position).getData());
				if (!myfile.exists())
					Toast.makeText(
							adapter_list_details.getActivity(parentListener.adapter),
							adapter_list_details.getActivity(parentListener.adapter)
									.getResources()
									.getString(R.string.filenotfo),
							Toast.LENGTH_LONG).show();
				else {
					// Playback pauses first; the editor gets the song's path under the key "url".
					MusicUtilities.pause();
					Intent intent = new Intent(
							adapter_list_details.getActivity(parentListener.adapter),
							AudioEditor.class);
					Bundle bundle = new Bundle();
					bundle.putString(
							"url",
							adapter_list_details
									.getShownSongs(parentListener.adapter).get(position)
									.getData());
					intent.putExtras(bundle);
					adapter_list_details.getActivity(parentListener.adapter).startActivity(
							intent);
				}
			}
			break;
		case 6:
			Intent intent_share = new Intent(Intent.ACTION_SEND);

			File file_share = new File(adapter_list_details
					.getShownSongs(parentListener.adapter).get(position).getData());

			intent_share.setType("audio/*");
			intent_share.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(file_share));
			adapter_list_details
					.getActivity(parentListener.adapter)
					.startActivity(
							Intent.createChooser(
									intent_share,
									adapter_list_details
											.getActivity(parentListener.adapter)
											.getResources()
											.getString(R.string.sendvia)));
			break;
		case 7:
			dialog.cancel();

			// A file missing on disk shows the not-found toast and starts nothing.
			if (!new File(adapter_list_details
					.getShownSongs(parentListener.adapter).get(position).getData())
					.exists())
				Toast.makeText(
						adapter_list_details.getActivity(parentListener.adapter),
						adapter_list_details.getActivity(parentListener.adapter)
								.getResources()
								.getString(R.string.filenotfo),
						Toast.LENGTH_LONG).show();
			else {
				// The AudioFile comes from the shown list itself; the message is its title, a
				// space and the will_be_deleted text.
				AudioFile audioFileByPath = adapter_list_details
						.getShownSongs(parentListener.adapter).get(position);
				Bundle newBundle = new Bundle();

				StringBuilder deleteMessage = new StringBuilder();
				deleteMessage.append(adapter_list_details
						.getShownSongs(parentListener.adapter).get(position).getTitle());
				deleteMessage.append(" ");
				deleteMessage.append(adapter_list_details
						.getActivity(parentListener.adapter).getResources()
						.getString(R.string.will_be_deleted));

				newBundle.putString("description", deleteMessage.toString());
				newBundle.putLongArray("items",
						common.audioFilesToIds(audioFileByPath));

				final Intent newIntent = new Intent();
				newIntent.setClass(adapter_list_details.getActivity(parentListener.adapter),
						activity_delete.class);
				newIntent.putExtras(newBundle);
				// Request code -1 is negative, so no result is delivered back, as with
				// startActivity.
				adapter_list_details.getActivity(parentListener.adapter).startActivityForResult(
						newIntent, -1);
			}
			break;
		case 8:
			// Back and outside taps can't dismiss this dialog; its message is the song title, and
			// OK passes the same position to SetRingtoneConfirmListener.
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					adapter_list_details.getActivity(parentListener.adapter));

			alertDialog.setTitle(this.title);
			alertDialog
					.setMessage(
							adapter_list_details
									.getShownSongs(parentListener.adapter).get(position)
									.getTitle())
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok,
							new SetRingtoneConfirmListener(this, position))
					.setNegativeButton(android.R.string.cancel,
							new CancelListener(this));

			alertDialog.create().show();
			break;

		}
	}

	/**
	 * Returns the folder's direct audio tracks sorted by path and sets adapter.play_position to
	 * the selected song's index in that list. The parent check reads the path from the DATA column
	 * found by name, while AudioFile fields are read by fixed column indexes 0 to 5.
	 */
	private ArrayList<AudioFile> getAudioFilesInFolder(String folder) {
		final ArrayList<AudioFile> audioFiles = new ArrayList<AudioFile>();

		final Uri uricursor = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		// LIKE folder% also matches folders sharing the prefix: "/m/a" finds "/m/ab/x.mp3" too,
		// which the parent check then drops.
		Cursor cursor = adapter_list_details.getActivity(parentListener.adapter)
				.getContentResolver()
				.query(uricursor, MusicUtilities.projections,
						MediaStore.Audio.Media.DATA + " LIKE ?",
						new String[] { folder + '%' },
						MediaStore.Audio.Media.DATA);

		// A cursor with no rows skips the loop and the method returns an empty list.
		if (cursor.moveToFirst()) {
			int i = 0;
			do {

				File file = new File(cursor.getString(cursor
						.getColumnIndex(MediaStore.Audio.Media.DATA)));
				// the LIKE query also matches subfolders, keep only direct children
				if (file.getParent().equals(folder)) {
					// i counts only kept rows, matching the track's index in the returned list:
					// rows "/m/a/1", "/m/a/b/2", "/m/a/3" with "/m/a/3" selected give
					// play_position 1.
					if (parentListener.adapter.selectedPath
							.equals(file.getAbsolutePath()))
						parentListener.adapter.play_position = i;
					AudioFile audioFile = new AudioFile(
							cursor.getLong(0), cursor.getString(1),
							cursor.getString(2), cursor.getLong(3),
							cursor.getString(4), cursor.getString(5));
					audioFiles.add(audioFile);

					i++;
				}
			} while (cursor.moveToNext());
		}
		cursor.close();

		return audioFiles;
	}
}
