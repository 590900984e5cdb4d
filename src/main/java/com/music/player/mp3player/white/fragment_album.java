/*
 * Shows albums in a grid that an AlbumLoadTask, built with this fragment in onCreateView, loads in
 * the background. Static accessors let other classes set the adapter and reach the grid and
 * progress bar. onCreateView sets columns from display rotation and restarts the loader, and both
 * destroy callbacks cancel a load still running. onResume refreshes the adapter only when
 * common.refreshneededforalbumfragment is set.
 */
package com.music.player.mp3player.white;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_album;

import unnamed.AlbumLoadTask;

public class fragment_album extends Fragment {
    private adapter_album adapter;
    private AlbumLoadTask albumTask;
    private GridView gridView;
    private ProgressBar progressBar;

    /**
     * Static accessors stand in for instance getters so that classes holding the fragment can
     * reach its private fields.
     */
    public static void setAdapter(fragment_album fragment, adapter_album adapter) {
        fragment.adapter = adapter;
    }

    public static adapter_album getAdapter(fragment_album fragment) {
        return fragment.adapter;
    }

    public static GridView getGridView(fragment_album fragment) {
        return fragment.gridView;
    }

    public static ProgressBar getProgressBar(fragment_album fragment) {
        return fragment.progressBar;
    }

    public static Fragment newInstance() {

        return new fragment_album();
    }

    @Override
    public void onDestroyView() {

        // Cancelling with interrupt keeps an unfinished load from posting results to a view that
        // is going away; a finished task is left alone.
        if (albumTask != null && albumTask.getStatus() != AsyncTask.Status.FINISHED) {
            albumTask.cancel(true);
            albumTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_album, container, false);

        gridView = (GridView) v.findViewById(R.id.grid_album);

        if (gridView != null) {

            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            int rotation = windowManager.getDefaultDisplay().getRotation();
            // Rotations 0 and 180 count as portrait and give 2 columns; 90 and 270 give 4.
            boolean isPortrait = rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270;

            if (isPortrait) {
                gridView.setNumColumns(2);
            } else {
                gridView.setNumColumns(4);
            }
        }
        progressBar = (ProgressBar) v.findViewById(R.id.progressbar_loading);

        // Every new view starts a fresh load, cancelling one still running from an earlier view.
        if (albumTask != null && albumTask.getStatus() != AsyncTask.Status.FINISHED) {
            albumTask.cancel(true);
        }
        albumTask = new AlbumLoadTask(this, (byte) 0);
        albumTask.execute();


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared only when an adapter exists, so a request made before the loader
        // installs one waits for a later resume.
        if (adapter != null && common.refreshneededforalbumfragment) {
            common.refreshneededforalbumfragment = false;
            adapter.clearcache();
            adapter.notifyDataSetChanged();
        }
    }

    public void filter(CharSequence s) {
        if (adapter != null)
            adapter.getFilter().filter(s);


    }

    @Override
    public void onDestroy() {

        if (albumTask != null && albumTask.getStatus() != AsyncTask.Status.FINISHED) {
            albumTask.cancel(true);
            albumTask = null;
        }

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (gridView != null) {
            // After a configuration change the count comes from common.getColumnCount (2, 3, 5 or
            // 7) rather than the rotation rule in onCreateView.
            gridView.setNumColumns(common.getColumnCount(getActivity()));
        }

        super.onConfigurationChanged(newConfig);
    }
}
