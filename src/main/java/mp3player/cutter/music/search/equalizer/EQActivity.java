package mp3player.cutter.music.search.equalizer;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

public class EQActivity extends Activity {

    public static AdView getAdView(EQActivity activity) {
        return null;
    }

    public void drawGraph(int changedId) {
    }
}
