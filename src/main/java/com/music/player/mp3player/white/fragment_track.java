/*
 * Fills a ListView from a background AsyncTask that is handed this fragment when the view is
 * created. Any load still running is cancelled when a new view is built, when the view is
 * destroyed and when the fragment is destroyed, so at most one task works on the current views.
 * filter passes text to the adapter's filter once an adapter is set, and onResume refreshes the
 * list when the shared deletion flag was raised.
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
import com.music.player.mp3player.white.adapters.adapter_track;

import unnamed.TrackLoadTask;

public class fragment_track extends Fragment {
    private adapter_track adapter;
    private ListView listView;
    private TrackLoadTask loader;
    private ProgressBar progressBar;

    // Accessors used by the loader task
    public static void setAdapter(fragment_track fragment, adapter_track adapter) {
        fragment.adapter = adapter;
    }

    public static adapter_track getAdapter(fragment_track fragment) {
        return fragment.adapter;
    }

    public static ProgressBar getProgressBar(fragment_track fragment) {
        return fragment.progressBar;
    }

    public static ListView getListView(fragment_track fragment) {
        return fragment.listView;
    }

    public static Fragment newInstance() {
        return new fragment_track();
    }

    @Override
    public void onDestroyView() {
        // Only an unfinished task is cancelled; cancel(true) may interrupt its background thread,
        // and clearing the field keeps the dead task from being checked again.
        if (this.loader != null && this.loader.getStatus() != AsyncTask.Status.FINISHED) {
            this.loader.cancel(true);
            this.loader = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artist, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.list_artist);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_loading);
        // A view rebuilt while an earlier load still runs would otherwise have two tasks writing
        // to it, so the old one is cancelled before the field is replaced.
        if (this.loader != null && this.loader.getStatus() != AsyncTask.Status.FINISHED) {
            this.loader.cancel(true);
        }
        this.loader = new TrackLoadTask(this, (byte) 0);
        this.loader.execute(new Void[0]);
        return rootView;
    }

    /**
     * Does nothing until the adapter has been set, so text entered before loading ends is not
     * applied.
     */
    public void filter(CharSequence s) {
        if (this.adapter != null) {
            this.adapter.getFilter().filter(s);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (common.filedeletedfortracks && this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // The flag is cleared even when no adapter exists yet, so a deletion seen before loading
        // ends does not cause a later refresh.
        common.filedeletedfortracks = false;
    }

    @Override
    public void onDestroy() {
        if (this.loader != null && this.loader.getStatus() != AsyncTask.Status.FINISHED) {
            this.loader.cancel(true);
            this.loader = null;
        }
        super.onDestroy();
    }
}
