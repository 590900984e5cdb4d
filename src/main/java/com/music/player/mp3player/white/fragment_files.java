/*
 * A file browser over external storage that lists the folders and supported audio files of
 * currentDir, sorted by path, in a ListView backed by adapter_filebrowser. Static accessors expose
 * currentDir, files, the adapter, the views and selectedPath to other classes; BackClickListener
 * and FileItemClickListener are built with this fragment. scrollPositions is a static stack of
 * list positions that onback pops when moving up. getAudioFilesOnDir records in selectedIndex the
 * file matching selectedPath, so selectedPath must be set before it runs.
 */
package com.music.player.mp3player.white;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_filebrowser;
import com.music.player.mp3player.white.extras.AudioFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.BackClickListener;
import unnamed.FileItemClickListener;

public class fragment_files extends Fragment {
    /**
     * Positions stored as strings and parsed back in onback. Being static, it is shared by all
     * instances and reset whenever a view is created.
     */
    private static ArrayList<String> scrollPositions;
    /**
     * Position within the list from getAudioFilesOnDir of the file equal to selectedPath; it keeps
     * its last value when none matches.
     */
    private int selectedIndex = 0;
    private File currentDir;
    private ArrayList<File> files;
    private ListView listView;
    private adapter_filebrowser adapter;
    private View backButton;
    private String selectedPath;

    public static void setCurrentDir(fragment_files fragment, File currentDir) {
        fragment.currentDir = currentDir;
    }

    public static File getCurrentDir(fragment_files fragment) {
        return fragment.currentDir;
    }

    public static ArrayList<File> getFiles(fragment_files fragment) {
        return fragment.files;
    }

    public static ListView getListView(fragment_files fragment) {
        return fragment.listView;
    }

    public static adapter_filebrowser getAdapter(fragment_files fragment) {
        return fragment.adapter;
    }

    public static void setAdapter(fragment_files fragment, adapter_filebrowser adapter) {
        fragment.adapter = adapter;
    }

    public static void setSelectedPath(fragment_files fragment, String selectedPath) {
        fragment.selectedPath = selectedPath;
    }

    public static String getSelectedPath(fragment_files fragment) {
        return fragment.selectedPath;
    }

    public static int getSelectedIndex(fragment_files fragment) {
        return fragment.selectedIndex;
    }

    public static View getBackButton(fragment_files fragment) {
        return fragment.backButton;
    }

    public static ArrayList getScrollPositions() {
        return scrollPositions;
    }

    public static Fragment newInstance() {

        return new fragment_files();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.filebrowser, container, false);


        try {

            listView = (ListView) v.findViewById(R.id.listView1);
            backButton = v.findViewById(R.id.back_press);
            // Each new view empties the scroll stack and restarts the listing at the external
            // storage root.
            scrollPositions = new ArrayList<>();
            files = new ArrayList<>();
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
            currentDir = new File(rootPath);
            // The back button is shown only when the root has a parent directory to go up to.
            if (currentDir.getParent() != null) {
                backButton.setVisibility(View.VISIBLE);
            }


            // A root that cannot be listed gives an empty list.
            File[] rootFiles = currentDir.listFiles();
            for (File file : rootFiles != null ? rootFiles : new File[0]) {
                // Keeps folders and supported files, dropping entries that are neither readable
                // nor writable; onback applies the same filter.
                if ((file.isDirectory() || common.isSupportedFile(file)) && !isInaccessible(file)) {
                    files.add(file);
                }
            }
            // File compares by path string, so folders and files are interleaved alphabetically
            // rather than grouped.
            Collections.sort(files);
            backButton.setOnClickListener(new BackClickListener(this));
            adapter = new adapter_filebrowser(getActivity(), files);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new FileItemClickListener(this));
        } catch (Exception e) {
            // On failure the inflated view is still returned, possibly without an adapter or
            // listeners.
            e.printStackTrace();
        }


        return v;
    }

    static public boolean isExcluded(File file) {
        return isInaccessible(file);
    }

    /**
     * A file is hidden only when it can be neither read nor written; a write-only entry still
     * appears.
     */
    private static boolean isInaccessible(File dir) {
        return !dir.canRead() && !dir.canWrite();
    }

    public void filter(CharSequence s) {
        if (adapter != null)
            adapter.getFilter().filter(s);


    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Returns the audio rows that sit directly in path, ordered by DATA, or null when the cursor
     * is null or empty. The LIKE prefix also matches subfolders, so each row's parent is compared
     * with path; for /music, /music/a/b.mp3 is skipped and the list can come back empty but not
     * null.
     */
    public ArrayList<AudioFile> getAudioFilesOnDir(String path) {
        ArrayList<AudioFile> audioFiles = new ArrayList<>();

        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String where = MediaStore.Audio.AudioColumns.DATA + " LIKE ?";
        String[] args = new String[]{path + '%'};

        ContentResolver resolver = getActivity().getContentResolver();
        Cursor c = resolver.query(uri, MusicUtilities.projections, where, args, MediaStore.Audio.Media.DATA);


        try {
            if (c != null) {
                int counter = 0;
                if (c.getCount() == 0) {
                    return null;
                }

                if (c.moveToFirst()) {
                    do {

                        // Column 5 is read as the file's path. Its parent has no trailing slash,
                        // so path must not have one either.
                        File file = new File(c.getString(5));
                        if (file.getParent().equals(path)) {
                            // counter counts only kept rows, so selectedIndex indexes audioFiles
                            // rather than the cursor.
                            if (selectedPath.equals(file.getAbsolutePath())) {
                                selectedIndex = counter;
                            }

                            AudioFile song = new AudioFile(c.getLong(0), c.getString(1),
                                    c.getString(2), c.getLong(3), c.getString(4), c.getString(5));
                            audioFiles.add(song);
                            counter++;
                        }

                    } while (c.moveToNext());
                }
            } else {
                return null;
            }
        } finally {
            // Closes the cursor on every exit, the early null returns included.
            if (c != null)
                c.close();
        }

        return audioFiles;

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Moves the listing up one level. It rebuilds files from the parent, restores the last saved
     * scroll position, and hides the back button and clears the stack on reaching a folder with no
     * parent. At the top, or on any exception, it calls activity_main.doublebackexit instead.
     */
    public void onback() {
        try {

            if (currentDir != null) {
                String sCurrentParent = currentDir.getParent();
                if (sCurrentParent != null) {
                    // A parent that cannot be listed is left before anything changes.
                    File[] sCurrentFileList = new File(sCurrentParent).listFiles();
                    if (sCurrentFileList == null)
                        throw new IOException("cannot list " + sCurrentParent);
                    backButton.setVisibility(View.VISIBLE);
                    currentDir = new File(sCurrentParent);
                    files.clear();

                    for (File file : sCurrentFileList) {
                        if ((file.isDirectory() || common.isSupportedFile(file)) && !isInaccessible(file)) {
                            files.add(file);
                        }
                    }
                    Collections.sort(files);

                    // A new adapter is built over the same, refilled files list.
                    adapter = new adapter_filebrowser(getActivity(), files);
                    listView.setAdapter(adapter);
                    int positionsize = scrollPositions.size();
                    if (positionsize > 0) {
                        // The popped position is applied only if the new list is long enough; a
                        // saved 12 is skipped when the parent has 10 entries.
                        int sp = Integer.valueOf(scrollPositions.get(positionsize - 1));
                        scrollPositions.remove(positionsize - 1);
                        if (listView != null && listView.getCount() > sp)
                            listView.setSelectionFromTop(sp, 0);
                    }
                    // The new folder is the filesystem root, so there is nowhere further up and
                    // the saved positions are dropped.
                    if (new File(sCurrentParent).getParent() == null) {
                        backButton.setVisibility(View.GONE);
                        scrollPositions.clear();

                    }
                } else {
                    // currentDir itself has no parent, so back leaves the browser to the activity.
                    backButton.setVisibility(View.GONE);
                    scrollPositions.clear();

                    ((activity_main) getActivity()).doublebackexit();


                }
            }
        } catch (Exception e) {
            // The IOException thrown for an unlistable parent also ends here, leaving currentDir
            // and files unchanged.
            e.printStackTrace();
            ((activity_main) getActivity()).doublebackexit();
        }
    }
}
