/*
 * Background task that rebuilds the activity's audio file list and binds it to the on-screen list.
 * doInBackground replaces tones.files with the non-empty paths from TrimmedTones.findAudioFiles
 * that end in .mp3 or .MP3. onPostExecute then runs on the UI thread, wraps that list in an
 * ArrayAdapter and sets FileListActionListener for the row buttons.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3.player.cut.mp3trimmer.TrimmedTones;
import com.mycustomexpandable.list.ActionSlideExpandableListView;

import java.io.File;
import java.util.ArrayList;

public final class FileScanTask extends AsyncTask {
    final TrimmedTones tones;

    public FileScanTask(TrimmedTones tones) {
        super();
        this.tones = tones;
    }

    protected final Object doInBackground(Object[] params) {
        // The field is replaced before scanning, so code on the UI thread can see an empty or
        // partly filled list until the task finishes.
        tones.files = new ArrayList();
        String[] paths = TrimmedTones.findAudioFiles(tones);
        if (paths != null) {
            int i = 0;
            while (i < paths.length) {
                // A suffix such as ".Mp3" is skipped, and length() returns 0 for a missing file,
                // so missing files drop out as well.
                if ((new File(paths[i])).length() > 0L && (paths[i].endsWith(".mp3") || paths[i].endsWith(".MP3"))) {
                    tones.files.add(paths[i]);
                }
                i++;
            }

            for (int e = 0; e < tones.files.size(); e++) {
                Log.e("FileUrl", tones.files.get(e).toString());
            }
        }
        return null;
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);

        ActionSlideExpandableListView mList = (ActionSlideExpandableListView) tones.findViewById(R.id.list);

        String[] s = new String[20];

        for (int i = 0; i < s.length; i++) {
            s[i] = "SONG  " + i;
        }

        ArrayAdapter<String> ar = new ArrayAdapter<String>(tones, R.layout.rawexpandedit, R.id.expandable_toggle_button, TrimmedTones.toDisplayList(tones.files));
        mList.setAdapter(ar);
        mList.setItemActionListener(new FileListActionListener(this), R.id.btn_rename, R.id.btn_delete, R.id.btn_more);
    }
}
