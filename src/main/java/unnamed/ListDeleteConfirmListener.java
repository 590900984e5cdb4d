/*
 * Positive-button handler for the delete confirmation built by FileListActionListener. It deletes
 * the file at the row position, asks the media scanner to scan that path and starts a new
 * FileScanTask; a failed delete only shows a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;

import java.io.File;

final class ListDeleteConfirmListener implements DialogInterface.OnClickListener {
    final FileListActionListener owner;
    private final int position;

    ListDeleteConfirmListener(final FileListActionListener owner, final int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // The path is read from task.tones.files at press time, so position must still be inside
        // that list.
        File file = new File(owner.task.tones.files.get(position).toString());

        if (file.delete()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            owner.task.tones.sendBroadcast(intent);

            // rescan to refresh the list
            new FileScanTask(owner.task.tones).execute();


        } else
            Toast.makeText(owner.task.tones, owner.task.tones.getString(R.string.failed), Toast.LENGTH_SHORT).show();
    }

}
