package mp3player.cutter.music.search.extras;

import android.content.Context;

import java.io.File;

public class SingleMediaScanner {

    public SingleMediaScanner(Context context, File file) {
    }
}
