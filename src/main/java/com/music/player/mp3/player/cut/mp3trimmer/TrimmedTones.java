package com.music.player.mp3.player.cut.mp3trimmer;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class TrimmedTones extends Activity {
    public ArrayList<String> files;
    public ArrayList<String> filteredFiles;
    public EditText searchText;

    public static AdView getAdView(TrimmedTones tones) {
        return null;
    }

    public static ArrayList<String> toDisplayList(ArrayList<String> files) {
        return null;
    }

    public static String[] findAudioFiles(TrimmedTones tones) {
        return null;
    }

    public void displaylist(ArrayList<String> list) {
    }
}
