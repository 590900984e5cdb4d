/*
 * Done-button handler for the rename dialog opened from TrimmedTonesActionListener; it works on
 * the files list handed to it rather than tones.files. It builds a new path from the old one and
 * the trimmed name, and renames only when that path is free. It then inserts a MediaStore audio
 * row, sets the activity result to its URI, broadcasts a media scan and starts a new FileScanTask.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

final class RenameConfirmListener implements View.OnClickListener {
    final TrimmedTonesActionListener owner;
    private final EditText text;
    private final ArrayList files;
    private final int position;
    private final Dialog dialog;

    RenameConfirmListener(final TrimmedTonesActionListener owner, final EditText text, final ArrayList files, final int position, final Dialog dialog) {
        super();
        this.owner = owner;
        this.text = text;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // Only a zero-length name is rejected here, with a toast and the dialog left open.
        if (text.getText().toString().length() > 0) {
            File oldFile = new File(files.get(position).toString());
            // Example: for /sdcard/a/song.mp3 and input "tune", getFullPath gives /sdcard/a/ and
            // the base name song has length 4. The substring of song.mp3 from index 4 is .mp3, so
            // the new path is /sdcard/a/tune.mp3.
            String oldPath = files.get(position).toString();
            // keep the folder and the extension, swap only the base name
            String newPath = FilenameUtils.getFullPath(oldPath) + text.getText().toString().trim()
                    + FilenameUtils.getName(oldPath).substring(FilenameUtils.getBaseName(oldPath).length());

            Log.e("newfilename", newPath);

            File newFile = new File(newPath);
            // An existing file at the new path, including the unchanged current name, only
            // triggers a toast and leaves the dialog open.
            if (!newFile.exists()) {

                // When renameTo returns false, nothing is shown and the dialog stays open.
                if (oldFile.renameTo(new File(newPath))) {

                    Toast.makeText(owner.tones, owner.tones.getString(android.R.string.ok), Toast.LENGTH_SHORT).show();

                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(Uri.fromFile(new File(newPath)));

                    long length = new File(newPath).length();
                    // The row stores the new path, the trimmed name as title and the size, with
                    // MIME type audio/mpeg and a fixed artist value.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, newPath);
                    values.put(MediaStore.MediaColumns.TITLE, text.getText().toString().trim());
                    values.put(MediaStore.MediaColumns.SIZE, length);

                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                    values.put(MediaStore.Audio.Media.ARTIST, "RingtoneMaker");

                    Uri ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(newPath);

                    Uri uri = owner.tones.getContentResolver().insert(ringtoneUri, values);
                    owner.tones.setResult(owner.tones.RESULT_OK, new Intent().setData(uri));

                    owner.tones.sendBroadcast(mediaScanIntent);
                    new FileScanTask(owner.tones).execute();

                    dialog.dismiss();
                }
            } else {
                Toast.makeText(owner.tones, android.R.string.no, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.tones, R.string.name, Toast.LENGTH_SHORT).show();
        }
    }
}
