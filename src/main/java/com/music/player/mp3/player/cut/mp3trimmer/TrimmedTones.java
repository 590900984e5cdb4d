/*
 * Lists the files in the tones folder and lets the user search them by name. onCreate wires the
 * back button, the search field and a banner ad that starts hidden, then starts a FileScanTask.
 * findAudioFiles, toDisplayList and displaylist serve the scan and the search, with row actions
 * for rename, delete and more.
 */
package com.music.player.mp3.player.cut.mp3trimmer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kikoapps.maxmusicplayer.R;
import com.mycustomexpandable.list.ActionSlideExpandableListView;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileScanTask;
import unnamed.TrimmedTonesActionListener;
import unnamed.TrimmedTonesAdListener;
import unnamed.TrimmedTonesBackListener;
import unnamed.TrimmedTonesSearchWatcher;

/** The saved tones: the tones folder's mp3 files, searched by name, each with rename, delete and more. */
public class TrimmedTones extends Activity {
    public ArrayList<String> files = new ArrayList<String>();
    public ArrayList<String> filteredFiles = new ArrayList<String>();
    public EditText searchText;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trimmed_tones);
        findViewById(R.id.back_press).setOnClickListener(new TrimmedTonesBackListener(this));
        searchText = (EditText) findViewById(R.id.edtserchmusic);
        searchText.addTextChangedListener(new TrimmedTonesSearchWatcher(this));
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID_banner));
        ((LinearLayout) findViewById(R.id.linearlayout_ad)).addView(adView);
        // The banner stays hidden until something makes it visible; getAdView gives access to it.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new TrimmedTonesAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        // Scans the folder in the background.
        new FileScanTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        // The ad view is released along with the activity.
        adView.destroy();
        super.onDestroy();
    }

    /** Where the cutter saves its tones. */
    static File getFolder() {
        // The same folder AudioEditor.save writes to.
        return new File(Environment.getExternalStorageDirectory(), "tones");
    }

    public static AdView getAdView(TrimmedTones tones) {
        return tones.adView;
    }

    /** The names the list shows: each file's name without its folder and extension. */
    public static ArrayList<String> toDisplayList(ArrayList<String> files) {
        ArrayList<String> names = new ArrayList<String>();
        for (String file : files) {
            // Drops the folder and extension, e.g. ".../tones/song tone.mp3" becomes "song tone".
            names.add(FilenameUtils.getBaseName(file));
        }
        return names;
    }

    /** The paths in the tones folder, sorted; null while it does not exist. */
    public static String[] findAudioFiles(TrimmedTones tones) {
        // listFiles returns null when the folder is missing or cannot be read. Otherwise every
        // entry is returned, whatever its extension.
        File[] found = getFolder().listFiles();
        if (found == null) {
            return null;
        }
        String[] paths = new String[found.length];
        for (int i = 0; i < found.length; i++) {
            paths[i] = found[i].getAbsolutePath();
        }
        // Sorting ignores case, so "alpha", "Beta", "gamma" keep that order.
        Arrays.sort(paths, String.CASE_INSENSITIVE_ORDER);
        return paths;
    }

    /** Shows the list (all files or the search's matches); row actions index that same list. */
    public void displaylist(ArrayList<String> list) {
        ActionSlideExpandableListView listView = (ActionSlideExpandableListView) findViewById(R.id.list);
        // Each row shows the tone's base name on its toggle button.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.rawexpandedit, R.id.expandable_toggle_button, toDisplayList(list)));
        // The listener gets the same list the adapter shows, so a row's position indexes its path
        // in that list.
        listView.setItemActionListener(new TrimmedTonesActionListener(this, list), R.id.btn_rename, R.id.btn_delete, R.id.btn_more);
    }
}
