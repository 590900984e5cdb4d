package unnamed;

import android.view.View;

import com.music.player.mp3player.white.openwith;

public final class CloseClickListener implements View.OnClickListener {

    public CloseClickListener(openwith activity) {
    }

    @Override
    public final void onClick(View view) {
    }
}
