/*
 * Back-button handler that finishes the TrimmedTones activity and then sets its left-in and
 * left-out transition, right after finish so it applies to this exit.
 */
package unnamed;

import android.view.View;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3.player.cut.mp3trimmer.TrimmedTones;

public final class TrimmedTonesBackListener implements View.OnClickListener {
    final TrimmedTones tones;

    public TrimmedTonesBackListener(TrimmedTones tones) {
        super();
        this.tones = tones;
    }

    public final void onClick(View view) {
        tones.finish();
        tones.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_left_out);
    }
}
