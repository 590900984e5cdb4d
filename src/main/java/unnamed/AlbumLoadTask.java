/*
 * Builds the album grid off the UI thread. onPreExecute shows the progress bar, doInBackground
 * groups every audio file by album name and sorts the groups, and onPostExecute binds the result
 * to the fragment's grid with an item-click handler. The albums list is shared between these
 * steps. The fragment's progress bar, grid and adapter are reached through static accessors on
 * fragment_album.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_album;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.extras.album_obj;
import com.music.player.mp3player.white.fragment_album;

import java.util.ArrayList;
import java.util.Collections;

public final class AlbumLoadTask extends AsyncTask {
    ArrayList<album_obj> albums;
    final fragment_album fragment;

    private AlbumLoadTask(fragment_album fragment) {
        this.fragment = fragment;
    }

    public AlbumLoadTask(fragment_album fragment, byte unused) {
        this(fragment);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (fragment_album.getProgressBar(this.fragment) != null) {
            fragment_album.getProgressBar(this.fragment).setVisibility(View.VISIBLE);
        }
        // Created on the UI thread before doInBackground fills it.
        albums = new ArrayList<album_obj>();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        AudioFile[] songs;
        // Holds distinct album names in first-seen order. ArrayList.contains makes this a linear
        // search for each song.
        ArrayList<String> new_albums = new ArrayList<String>();
        songs = MusicUtilities.getAllAudioFiles(this.fragment.getActivity());
        String n = "";
        // Cancellation is checked before each loop step, so a cancelled task returns early without
        // finishing the grouping.
        if (!isCancelled() && songs != null) {
            for (AudioFile file : songs) {
                if (isCancelled()) {
                    return null;
                }
                // Songs without an album name are left out of every group.
                if (file.getAlbum() != null) {
                    if (!new_albums.contains(file.getAlbum())) {
                        new_albums.add(file.getAlbum());
                    }
                }
            }
            // Second pass: each name scans all songs again, so the cost is albums × songs. For
            // example, songs A(x), B(y), C(x) give names [x, y] and groups x = {A, C}, y = {B}.
            for (int i = 0; i < new_albums.size(); ++i) {
                if (isCancelled()) {
                    return null;
                }
                n = new_albums.get(i);
                ArrayList<AudioFile> songs_in_album_temp = new ArrayList<AudioFile>();
                for (AudioFile file : songs) {
                    if (file.getAlbum() != null && n.equals(file.getAlbum())) {
                        songs_in_album_temp.add(file);
                    }
                }
                album_obj album = new album_obj(n, songs_in_album_temp);
                albums.add(album);
            }

            if (albums != null && albums.size() > 0) {
                // Sorts by name, ignoring case.
                Collections.sort(this.albums, new AlbumNameComparator(this));
            }
            
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (!isCancelled()) {
            // With no albums the grid is not given a new adapter, and only the progress bar is
            // hidden.
            if (this.albums != null && this.albums.size() > 0) {
                fragment_album.setAdapter(this.fragment, new adapter_album(this.fragment.getActivity(), this.albums));
                fragment_album.getGridView(this.fragment).setAdapter(fragment_album.getAdapter(this.fragment));
                fragment_album.getGridView(this.fragment).setOnItemClickListener(new AlbumItemClick(this));
            }
            fragment_album.getProgressBar(this.fragment).setVisibility(View.GONE);
        }
    }
}
