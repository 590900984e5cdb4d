/*
 * Positive-button handler for the delete confirmation built by TrimmedTonesActionListener. It
 * deletes the file at the given position, asks the media scanner to scan that path, and starts a
 * new FileScanTask to rebuild the list; if the delete fails it only shows a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;

import java.io.File;
import java.util.ArrayList;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final TrimmedTonesActionListener owner;
    private final ArrayList files;
    private final int position;

    DeleteConfirmListener(final TrimmedTonesActionListener owner, final ArrayList files, final int position) {
        super();
        this.owner = owner;
        this.files = files;
        this.position = position;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        // The list holds path strings, and position must be inside its bounds or get throws
        // IndexOutOfBoundsException.
        File file = new File(files.get(position).toString());

        if (file.delete()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            owner.tones.sendBroadcast(intent);

            // rescan to refresh the list
            new FileScanTask(owner.tones).execute();


        } else
            Toast.makeText(owner.tones, owner.tones.getString(R.string.failed), Toast.LENGTH_SHORT).show();
    }

}
