/*
 * Marks a saved tone in the media library as ringtone, notification or alarm, and makes it the
 * system default for each kind the user checks. onCreate turns the "Uri" extra into a file path.
 * On Done, the checked boxes are read through the shared index order of kinds, COLUMNS and TYPES,
 * libraryUri finds or inserts the library row, and RingtoneManager gets that row's URI once for
 * each checked kind.
 */
package com.music.player.mp3.player.cut.mp3trimmer;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;

import org.apache.commons.io.FilenameUtils;

/** Sets the tone of the "Uri" extra (a file URI) as the checked kinds of system default sound. */
public class AudioOptions extends Activity implements View.OnClickListener {
    /**
     * Index 0 is ringtone, 1 notification and 2 alarm, the same order as COLUMNS and the kinds
     * boxes.
     */
    private static final int[] TYPES = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION,
            RingtoneManager.TYPE_ALARM};
    private static final String[] COLUMNS = {MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM};
    private String path;
    private CheckBox[] kinds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_options);
        // Only the URI's path is kept; it is matched against the library's DATA column.
        path = Uri.parse(getIntent().getStringExtra("Uri")).getPath();
        ((TextView) findViewById(R.id.filename)).setText(FilenameUtils.getName(path));
        kinds = new CheckBox[]{(CheckBox) findViewById(R.id.chk_ring), (CheckBox) findViewById(R.id.chk_notification),
                (CheckBox) findViewById(R.id.chk_alarm)};
        findViewById(R.id.btn_done).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            finish();
            return;
        }
        ContentValues values = new ContentValues();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].isChecked()) {
                values.put(COLUMNS[i], true);
                // Builds the toast text from the checked boxes' labels, lowercased and joined with
                // ", ".
                names.append(names.length() > 0 ? ", " : "").append(kinds[i].getText().toString().toLowerCase());
            }
        }
        // With nothing checked, a message is shown and nothing changes.
        if (values.size() == 0) {
            Toast.makeText(this, R.string.select_option, Toast.LENGTH_SHORT).show();
            return;
        }
        // From API 23, writing system settings needs the user's grant. The grant screen opens
        // instead, and Done must be tapped again after returning.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        // values holds only the checked kinds, set to true; the kinds left unchecked keep whatever
        // the library already has.
        Uri uri = libraryUri(values);
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].isChecked()) {
                RingtoneManager.setActualDefaultRingtoneUri(this, TYPES[i], uri);
            }
        }
        Toast.makeText(this, getString(R.string.cut_tone_set, names), Toast.LENGTH_LONG).show();
        finish();
    }

    /** The tone's library row, marked with the kinds; a tone the library lacks is added. */
    private Uri libraryUri(ContentValues values) {
        Uri volume = MediaStore.Audio.Media.getContentUriForPath(path);
        Cursor cursor = getContentResolver().query(volume, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        Uri uri;
        // An existing row is updated in place. Otherwise a new row is inserted with the path, the
        // base name as title and the mp3 type.
        if (cursor != null && cursor.moveToFirst()) {
            uri = ContentUris.withAppendedId(volume, cursor.getLong(0));
            getContentResolver().update(uri, values, null, null);
        } else {
            values.put(MediaStore.MediaColumns.DATA, path);
            values.put(MediaStore.MediaColumns.TITLE, FilenameUtils.getBaseName(path));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            uri = getContentResolver().insert(volume, values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }
}
