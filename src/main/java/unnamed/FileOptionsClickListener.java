/*
 * Carries out the option chosen for one file in the browser's options dialog: play the file alone
 * or with its folder, queue it, add it to a playlist, open it in the audio editor, share it,
 * delete it or set it as ringtone. Each action looks up the File at position in the adapter's
 * filtered list, and several resolve it to an AudioFile through common.getAudioFileByPath. The
 * folder action queries the MediaStore for the folder's tracks and, while collecting them, stores
 * the chosen file's index in adapter_filebrowser.play_position so playback starts on it. The
 * ringtone action opens a confirm dialog whose buttons hand control to RingtoneConfirmListener or
 * CancelDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3.player.cut.mp3trimmer.AudioEditor;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_delete;
import com.music.player.mp3player.white.adapters.adapter_filebrowser;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.AudioFile;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles a choice from the file browser's options dialog. {@code which} is the index of the chosen item, and
 * position indexes the filtered list mObjects_forfilter_filebrowser, which is read again each time
 * an action runs.
 */
final class FileOptionsClickListener implements
		DialogInterface.OnClickListener {

	/**
	 * Its adapter supplies the activity, the filtered list and the selectedPath field that cases 0
	 * and 1 write.
	 */
	final FileBrowserOptionsClickListener owner;
	/**
	 * The File is fetched again at click time, so the action applies to whatever sits at this
	 * index in the filtered list then.
	 */
	private final int position;
	/**
	 * Read only by case 7, as the title of the ringtone confirm dialog.
	 */
	private final String title;

	FileOptionsClickListener(
			FileBrowserOptionsClickListener fileBrowserOptionsClickListener,
			final int position, String title) {
		owner = fileBrowserOptionsClickListener;
		this.position = position;
		this.title = title;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cases by behaviour: 0 play file, 1 play folder, 2 queue, 3 playlist, 4 cut, 5 share, 6
		// delete, 7 ringtone; any other index does nothing.
		switch (which) {
		case 0:

			owner.adapter.selectedPath = owner.adapter.mObjects_forfilter_filebrowser.get(
					position).getAbsolutePath();
			final AudioFile audioFile = common.getAudioFileByPath(
					adapter_filebrowser.getActivity(owner.adapter), (this.owner.adapter.mObjects_forfilter_filebrowser.get(
							position).getAbsolutePath()));
			// A path common.getAudioFileByPath can't resolve gives null and nothing plays;
			// otherwise the single id is played as the queue from index 0.
			if (audioFile != null) {
				MusicUtilities.playAll(adapter_filebrowser.getActivity(
						owner.adapter), common.audioFilesToIds(audioFile), 0);
				MusicUtilities.updateNowPlaying(adapter_filebrowser.getActivity(
						owner.adapter));
			}
			break;
		case 1:

			dialog.cancel();
			// selectedPath has to be set before getAudioFilesInFolder runs, because that method
			// compares each folder track against it to find the start index.
			owner.adapter.selectedPath = this.owner.adapter.mObjects_forfilter_filebrowser
					.get(position).getAbsolutePath();
			final ArrayList<AudioFile> audioFiles = getAudioFilesInFolder(owner.adapter.mObjects_forfilter_filebrowser.get(
					position).getParent());
			// null means the query found no rows; an empty list means the rows all lay in
			// subfolders or prefix-sharing sibling folders, so both cases are skipped.
			if ((audioFiles != null) && (audioFiles.size() > 0)) {
				final long[] ids = common.audioFilesToIds(audioFiles);
				// play_position was set inside getAudioFilesInFolder to the chosen file's index
				// among the kept tracks, which matches its index in ids.
				MusicUtilities.playAll(adapter_filebrowser.getActivity(owner.adapter),
						ids, adapter_filebrowser.play_position);
				MusicUtilities
						.updateNowPlaying(adapter_filebrowser.getActivity(owner.adapter));
			}
			break;
		case 2:

			dialog.cancel();
			final AudioFile queuedFile = common.getAudioFileByPath(
					adapter_filebrowser.getActivity(owner.adapter), this.owner.adapter.mObjects_forfilter_filebrowser.get(
							position).getAbsolutePath());
			if (queuedFile != null) {
				// Appends to the current queue rather than replacing it.
				MusicUtilities.addToCurrentQueue(
						adapter_filebrowser.getActivity(owner.adapter),
						common.audioFilesToIds(queuedFile));
			}
			break;
		case 3:
			final AudioFile playlistFile = common.getAudioFileByPath(
					adapter_filebrowser.getActivity(owner.adapter), this.owner.adapter.mObjects_forfilter_filebrowser.get(
							position).getAbsolutePath());
			if (playlistFile != null) {
				common.addToPlaylist(adapter_filebrowser.getActivity(owner.adapter),
						common.audioFilesToIds(playlistFile));
			}
			break;
		case 4:
			// only mp3 files can be cut
			if (!common.isMp3(this.owner.adapter.mObjects_forfilter_filebrowser.get(
					position).getAbsolutePath()))
				Toast.makeText(
						adapter_filebrowser.getActivity(owner.adapter),
						adapter_filebrowser.getActivity(owner.adapter).getResources()
								.getString(R.string.file_frmt_not),
						Toast.LENGTH_LONG).show();
			else {
				// Existence is checked at click time, so a file removed since the listing gets the
				// not-found toast instead of the editor.
				File myfile = new File(
						this.owner.adapter.mObjects_forfilter_filebrowser.get(
								position).getAbsolutePath());
				if (!myfile.exists())
					Toast.makeText(
							adapter_filebrowser.getActivity(owner.adapter),
							adapter_filebrowser.getActivity(owner.adapter)
									.getResources()
									.getString(R.string.filenotfo),
							Toast.LENGTH_LONG).show();
				else {
					// Playback is paused before the editor opens; the editor receives the absolute
					// path under the key "url".
					MusicUtilities.pause();
					Intent intent = new Intent(
							adapter_filebrowser.getActivity(owner.adapter),
							AudioEditor.class);
					Bundle bundle = new Bundle();
					bundle.putString(
							"url",
							this.owner.adapter.mObjects_forfilter_filebrowser
									.get(position).getAbsolutePath());
					intent.putExtras(bundle);
					adapter_filebrowser.getActivity(owner.adapter).startActivity(intent);
				}
			}
			break;
		case 5:
			Intent intent_share = new Intent(Intent.ACTION_SEND);

			File file_share = new File(
					this.owner.adapter.mObjects_forfilter_filebrowser.get(
							position).getAbsolutePath());

			intent_share.setType("audio/*");
			intent_share.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(file_share));
			adapter_filebrowser.getActivity(owner.adapter)
					.startActivity(
							Intent.createChooser(
									intent_share,
									adapter_filebrowser.getActivity(owner.adapter)
											.getResources()
											.getString(R.string.sendvia)));
			break;
		case 6:
			dialog.cancel();
			// The delete happens in activity_delete, which gets a description such as the file
			// name, a space and the will_be_deleted text, plus the ids under "items".
			AudioFile audioFileByPath = common.getAudioFileByPath(
					adapter_filebrowser.getActivity(owner.adapter), this.owner.adapter.mObjects_forfilter_filebrowser.get(
							position).getAbsolutePath());
			Bundle newBundle = new Bundle();

			StringBuilder deleteMessage = new StringBuilder();
			deleteMessage.append(this.owner.adapter.mObjects_forfilter_filebrowser
					.get(position).getName());
			deleteMessage.append(" ");
			deleteMessage.append(adapter_filebrowser.getActivity(owner.adapter).getResources()
					.getString(R.string.will_be_deleted));

			newBundle.putString("description", deleteMessage.toString());
			newBundle
					.putLongArray("items", common.audioFilesToIds(audioFileByPath));

			final Intent newIntent = new Intent();
			newIntent.setClass(adapter_filebrowser.getActivity(owner.adapter),
					activity_delete.class);
			newIntent.putExtras(newBundle);
			// A negative request code means no result is delivered back, so this behaves like
			// startActivity.
			adapter_filebrowser.getActivity(owner.adapter).startActivityForResult(newIntent, -1);
			break;
		case 7:
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter_filebrowser.getActivity(owner.adapter));

			alertDialog.setTitle(this.title);
			StringBuilder builder_ring_not = new StringBuilder();
			builder_ring_not
					.append(this.owner.adapter.mObjects_forfilter_filebrowser
							.get(position).getName());
			// Back and outside taps can't dismiss this dialog; OK hands the same position to
			// RingtoneConfirmListener, cancel goes to CancelDialogListener.
			alertDialog
					.setMessage(builder_ring_not.toString())
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok,
							new RingtoneConfirmListener(this, position))
					.setNegativeButton(android.R.string.cancel,
							new CancelDialogListener(this));
			alertDialog.create().show();
			break;
		}
	}

	/**
	 * Returns the folder's direct audio tracks sorted by path, or null when the query gives no
	 * cursor or no rows, and as a side effect sets adapter_filebrowser.play_position to the
	 * selected file's index in the returned list.
	 */
	private ArrayList<AudioFile> getAudioFilesInFolder(String folder) {
		final ArrayList<AudioFile> audioFiles = new ArrayList<AudioFile>();
		Log.d("aby", "Loading file " + folder);

		final Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

		Log.d("aby", "videosUri = " + uri.toString());
		// LIKE with folder plus % matches every path starting with the folder string: "/m/a" finds
		// "/m/a/1.mp3", "/m/a/b/2.mp3" and "/m/ab/3.mp3", and only the first survives the parent
		// check below.
		final Cursor cursor = adapter_filebrowser.getActivity(owner.adapter).getContentResolver()
				.query(uri, MusicUtilities.projections,
						MediaStore.Audio.Media.DATA + " LIKE ?",
						new String[] { folder + '%' },
						MediaStore.Audio.Media.DATA);
		try {
			if ((cursor == null) || (cursor.getCount() == 0)) {
				return null;
			}
			if (cursor.moveToFirst()) {
				int i = 0;
				do {
					// Column 5 is read as the file path here and is also passed as the last
					// AudioFile argument.
					File file = new File(cursor.getString(5));
					// the LIKE query also matches subfolders, keep only direct children
					if (file.getParent().equals(folder)) {
						// i counts only kept rows, so it equals the track's index in audioFiles
						// and in the id array: rows "/m/a/1", "/m/a/b/2", "/m/a/3" with "/m/a/3"
						// selected give play_position 1.
						if (this.owner.adapter.selectedPath.equals(file.getAbsolutePath()))
							adapter_filebrowser.play_position = i;
						audioFiles.add(new AudioFile(
								cursor.getLong(0),
								cursor.getString(1),
								cursor.getString(2),
								cursor.getLong(3),
								cursor.getString(4),
								cursor.getString(5)));
						i++;
					}
				} while (cursor.moveToNext());
			}

		} finally {
			// Runs on every exit, including the early null return, so the cursor is always closed
			// once opened.
			if (cursor != null) {
				cursor.close();
			}

		}

		return audioFiles;
	}
}
