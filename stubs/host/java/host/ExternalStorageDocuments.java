// Stand-in for the system's documents provider of the device's storage: deletes a document ("primary:<path>",
// a file or a whole folder) that the app reaches through a folder the user granted it in the system's picker.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Performs only the delete call, removing the file or whole folder, and answers every query, type,
 * insert, delete or update with null or 0, unlike the system's storage documents provider, which
 * serves document queries through cursors.
 */
public class ExternalStorageDocuments extends ContentProvider {
	public static final String AUTHORITY = "com.android.externalstorage.documents";

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Uri uri = extras.getParcelable("uri");
		String tree = DocumentsContract.getTreeDocumentId(uri), id = DocumentsContract.getDocumentId(uri);
		boolean granted = false;
		for (UriPermission p : getContext().getContentResolver().getPersistedUriPermissions()) {
			granted |= p.isWritePermission() && p.getUri().equals(DocumentsContract.buildTreeDocumentUri(AUTHORITY, tree));
		}
		if (!"android:deleteDocument".equals(method) || !granted || !id.startsWith(tree) || !id.startsWith("primary:")) {
			throw new SecurityException(method + " " + uri);
		}
		try {
			FileUtils.forceDelete(new File(Environment.getExternalStorageDirectory(), id.substring("primary:".length())));
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
		return null;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
