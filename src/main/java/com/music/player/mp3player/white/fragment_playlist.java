/*
 * Lists playlists in the artist layout, with an adapter_playlist bound in onCreateView over an
 * initially empty list and a PlaylistPlayClickListener built with this fragment. Loading is not
 * started in onCreateView. refresh starts a PlaylistLoadTask, and setMenuVisibility(true) calls
 * it, so the list reloads each time the page becomes visible. The loaded flag and the list are
 * exposed through static accessors, and an unfinished load is cancelled before each new one and
 * when the view or fragment is destroyed.
 */
package com.music.player.mp3player.white;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_playlist;
import com.music.player.mp3player.white.extras.playlistobj;

import java.util.ArrayList;

import unnamed.PlaylistPlayClickListener;
import unnamed.PlaylistLoadTask;

public class fragment_playlist extends Fragment {

    private PlaylistLoadTask playlistTask;
    private ListView listView;
    private ProgressBar progressBar;
    private ArrayList<playlistobj> playlists;
    private adapter_playlist adapter;
    /**
     * Initialised to false here and otherwise changed only through setLoaded.
     */
    private Boolean loaded = false;

    public static Boolean getLoaded(fragment_playlist fragment) {
        return fragment.loaded;
    }

    public static void setLoaded(fragment_playlist fragment, Boolean loaded) {
        fragment.loaded = loaded;
    }

    public static ProgressBar getProgressBar(fragment_playlist fragment) {
        return fragment.progressBar;
    }

    public static ArrayList<playlistobj> getPlaylists(fragment_playlist fragment) {
        return fragment.playlists;
    }

    public static adapter_playlist getAdapter(fragment_playlist fragment) {
        return fragment.adapter;
    }

    public static Fragment newInstance() {

        return new fragment_playlist();
    }

    @Override
    public void onDestroyView() {

        if (playlistTask != null && playlistTask.getStatus() != AsyncTask.Status.FINISHED) {
            playlistTask.cancel(true);
            playlistTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_artist, container, false);

        listView = (ListView) v.findViewById(R.id.list_artist);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbar_loading);

        // The adapter holds this same list object, so filling it through getPlaylists and
        // notifying the adapter updates the view without a new adapter.
        playlists = new ArrayList<>();
        adapter = new adapter_playlist(getActivity(), playlists);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PlaylistPlayClickListener(this));


        return v;
    }


    /**
     * An unfinished load is cancelled first, so only the newest task is left uncancelled.
     */
    public void refresh() {
        if (playlistTask != null && playlistTask.getStatus() != AsyncTask.Status.FINISHED) {
            playlistTask.cancel(true);
        }
        playlistTask = new PlaylistLoadTask(this, (byte) 0);
        playlistTask.execute();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setMenuVisibility(boolean menuVisibile) {
        super.setMenuVisibility(menuVisibile);

        // The cancel here repeats the one inside refresh; the net effect is a single fresh load
        // per time the page becomes visible.
        if (menuVisibile) {
            if (playlistTask != null && playlistTask.getStatus() != AsyncTask.Status.FINISHED) {
                playlistTask.cancel(true);
            }
            refresh();
        }

    }

    @Override
    public void onDestroy() {

        // Keeps an unfinished load from outliving the fragment.
        if (playlistTask != null && playlistTask.getStatus() != AsyncTask.Status.FINISHED) {
            playlistTask.cancel(true);
            playlistTask = null;
        }
        super.onDestroy();
    }
}
