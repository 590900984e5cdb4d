/*
 * Lists artists. onCreateView inflates the list and progress bar and starts an ArtistLoadTask
 * built with this fragment, and static accessors let other classes set the adapter and reach the
 * views. An unfinished load is cancelled before a new one starts and when the view or fragment is
 * destroyed. Becoming the visible page inside activity_main asks that activity for an off-screen
 * limit of 4.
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
import com.music.player.mp3player.white.adapters.adapter_artist;

import unnamed.ArtistLoadTask;

public class fragment_artist extends Fragment {

    private adapter_artist adapter;
    private ArtistLoadTask artistTask;
    private ListView listView;
    private ProgressBar progressBar;

    public static void setAdapter(fragment_artist fragment, adapter_artist adapter) {
        fragment.adapter = adapter;
    }

    public static adapter_artist getAdapter(fragment_artist fragment) {
        return fragment.adapter;
    }

    public static ProgressBar getProgressBar(fragment_artist fragment) {
        return fragment.progressBar;
    }

    public static ListView getListView(fragment_artist fragment) {
        return fragment.listView;
    }

    public static Fragment newInstance() {

        return new fragment_artist();
    }

    @Override
    public void onDestroyView() {

        // Stops an unfinished load from reaching a view that is going away, and drops the
        // reference so onCreateView starts clean.
        if (artistTask != null && artistTask.getStatus() != AsyncTask.Status.FINISHED) {
            artistTask.cancel(true);
            artistTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_artist, container, false);

        listView = (ListView) v.findViewById(R.id.list_artist);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbar_loading);

        if (artistTask != null && artistTask.getStatus() != AsyncTask.Status.FINISHED) {
            artistTask.cancel(true);
        }
        artistTask = new ArtistLoadTask(this, (byte) 0);
        artistTask.execute();


        return v;
    }

    /**
     * Until an adapter has been set, filtering does nothing and the text is not kept.
     */
    public void filter(CharSequence s) {
        if (adapter != null)
            adapter.getFilter().filter(s);


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setMenuVisibility(boolean menuVisibile) {
        super.setMenuVisibility(menuVisibile);
        // The instanceof check limits the call to an activity_main host; hidden pages and other
        // hosts are left alone.
        if (menuVisibile && getActivity() instanceof activity_main) {
            ((activity_main) getActivity()).setoffscreenlimit(4);
        }

    }

    @Override
    public void onDestroy() {

        if (artistTask != null && artistTask.getStatus() != AsyncTask.Status.FINISHED) {
            artistTask.cancel(true);
        }
        super.onDestroy();
    }
}
