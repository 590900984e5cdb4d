package com.cyrimex.fileaccesstone;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.UriPermission;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.Window;

import com.kikoapps.maxmusicplayer.R;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Deletes files that the app may not delete directly (those of a removable card) through the access
 * that the user grants to their volume in the system's folder picker.
 */
public class FilePermissonUtil implements View.OnClickListener {

    private static final int REQUEST_TREE = 42;
    private final ContentResolver resolver;
    private Activity activity;
    private Dialog dialog;

    public FilePermissonUtil(Activity activity) {
        resolver = activity.getApplicationContext().getContentResolver();
    }

    /** Deletes the file through a granted folder of its volume; false when none holds it. */
    public boolean delete(File file) {
        String path = file.getAbsolutePath();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        // the volume's document ids: "primary:" for the device's storage, the card's id for /storage/<id>
        String id = path.startsWith(root) ? "primary:" + path.substring(root.length())
                : path.replaceFirst("^/storage/([^/]+)/", "$1:");
        for (UriPermission permission : resolver.getPersistedUriPermissions()) {
            String tree = DocumentsContract.getTreeDocumentId(permission.getUri());
            if (permission.isWritePermission() && id.startsWith(tree.endsWith(":") ? tree : tree + "/")) {
                try {
                    return DocumentsContract.deleteDocument(resolver,
                            DocumentsContract.buildDocumentUriUsingTree(permission.getUri(), id));
                } catch (FileNotFoundException ex) {
                    return false;
                }
            }
        }
        return false;
    }

    /** Tells why access is needed; Select opens the system's picker of a volume's folder. */
    public void askPermission(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dial_sdcardpermission);
        dialog.findViewById(R.id.txt_select).setOnClickListener(this);
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (view.getId() == R.id.txt_select) {
            activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_TREE);
        }
        activity = null;
    }

    /** Keeps the access that the picker granted; true when there is some. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TREE || resultCode != Activity.RESULT_OK) {
            return false;
        }
        resolver.takePersistableUriPermission(data.getData(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return true;
    }
}
