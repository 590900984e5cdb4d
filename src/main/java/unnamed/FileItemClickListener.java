/*
 * Handles a tap in the file browser: a folder is opened in place, and an audio file starts
 * playback of the songs in its folder. Opening a folder replaces the fragment's current directory,
 * file list and adapter, and appends the scroll position of the list being left to the fragment's
 * saved positions. For a file, if the fragment returns no song list for its folder, a media scan
 * of that file is started instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_filebrowser;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.fragment_files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import mp3player.cutter.music.search.extras.SingleMediaScanner;

public final class FileItemClickListener implements AdapterView.OnItemClickListener {
	
	final fragment_files fragment;

	public FileItemClickListener(final fragment_files fragment) {
		this.fragment = fragment;
	}

	@Override
	public final 
	void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {
    	if (pos >= 0 && pos < fragment_files.getAdapter(fragment).getList().size()) {
    		ArrayList<File> children = fragment_files.getAdapter(fragment).getList();
    		// Resolves the tapped entry by name against the current directory rather than using
    		// the stored File as is.
    		File f = new File(fragment_files.getCurrentDir(fragment), children.get(pos).getName());
    		if (f.isDirectory()) {
    			try {
    				// The directory is listed first, so one that cannot be listed changes nothing.
    				File dir = new File(fragment_files.getCurrentDir(fragment), fragment_files.getFiles(fragment).get(pos).getName());
    				// listFiles returns null on an I/O error or missing permission; turning that
    				// into an exception sends it to the access-denied toast below.
    				File[] files = dir.listFiles();
    				if (files == null)
    					throw new IOException("cannot list " + dir);
    				fragment_files.getBackButton(fragment).setVisibility(View.VISIBLE);
    				fragment_files.setCurrentDir(fragment, dir);
    				fragment_files.getFiles(fragment).clear();
    				for (File file : files) {
    					// Only subfolders and files that common.isSupportedFile accepts are kept,
    					// minus any the fragment excludes.
    					if (file.isDirectory() || common.isSupportedFile(file)) {
    						if (!fragment_files.isExcluded(file))
    							fragment_files.getFiles(fragment).add(file);
    					}
    				}
    				// File sorts by path name, so folders and files are mixed, and with a
    				// case-sensitive comparison 'Zed' comes before 'abc'.
    				Collections.sort(fragment_files.getFiles(fragment));
    				// Saves the first visible row of the list being left before the adapter is
    				// swapped, since afterwards the list would report the new contents.
    				fragment_files.getScrollPositions().add(String.valueOf(fragment_files.getListView(fragment).getFirstVisiblePosition()));
    				fragment_files.setAdapter(fragment, new adapter_filebrowser(fragment.getActivity(), fragment_files.getFiles(fragment)));
    				fragment_files.getListView(fragment).setAdapter(fragment_files.getAdapter(fragment)); 
    			} catch (Exception e) {
    				e.printStackTrace();
    				Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.access_denied), Toast.LENGTH_SHORT).show();
    			}
    		} else {
    			fragment_files.setSelectedPath(fragment, children.get(pos).getAbsolutePath());
    			System.out.println(fragment_files.getSelectedPath(fragment));
    			//play it
    			ArrayList<AudioFile> songs = fragment.getAudioFilesOnDir(children.get(pos).getParent());
    			// A null list leads to a media scan of the file; an empty one means no playable
    			// songs and shows a toast.
    			if (songs != null) {
    				if (songs.size() > 0) {
    					MusicUtilities.playAll(fragment.getActivity(), common.audioFilesToIds(songs), fragment_files.getSelectedIndex(fragment));
    					
						MusicUtilities.updateNowPlaying(fragment.getActivity());
    					
    				} else {
    					Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_songs), Toast.LENGTH_SHORT).show();
    				}
    				
    			} else {
    				new SingleMediaScanner(fragment.getActivity(), f);
    				Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.mdia_scaner_rng), Toast.LENGTH_SHORT).show();
    			}
    		}
    			
    	}
	}

}
