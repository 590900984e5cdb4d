package unnamed;

import com.music.player.mp3player.white.openwith;

public final class ProgressUpdater implements Runnable {

    public ProgressUpdater(openwith activity) {
    }

    @Override
    public final void run() {
    }
}
