/*
 * Shows a confirmation with the "description" text and keeps the track ids from the "items" extra.
 * DeleteClickListener and DeleteCancelClickListener reach those ids through getSelectedTracks. A
 * storage-access grant comes back through onActivityResult, where the shared FilePermissonUtil
 * decides whether the result is its own before deletion runs.
 */
package com.music.player.mp3player.white;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrimex.fileaccesstone.FilePermissonUtil;
import com.kikoapps.maxmusicplayer.R;

import unnamed.DeleteCancelClickListener;
import unnamed.DeleteClickListener;

/**
 * Confirms and performs the deletion of the songs in the "items" extra.
 */
public class activity_delete extends Activity {

	/**
	 * Static, so every instance shares it and it outlives each one; onCreate never sets it, only
	 * setFilePermissionUtil does.
	 */
	private static FilePermissonUtil filePermissionUtil;
	private long[] selectedTracks;

	public static FilePermissonUtil getFilePermissionUtil() {
		return filePermissionUtil;
	}

	public static void setFilePermissionUtil(FilePermissonUtil util) {
		filePermissionUtil = util;
	}

	public static long[] getSelectedTracks(activity_delete act) {
		return act.selectedTracks;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete);
		((TextView) findViewById(R.id.delete_description)).setText(getIntent().getStringExtra("description"));
		// Null if the launching intent has no "items" extra.
		selectedTracks = getIntent().getLongArrayExtra("items");
		findViewById(R.id.delete_ok).setOnClickListener(new DeleteClickListener(this));
		findViewById(R.id.delete_cancel).setOnClickListener(new DeleteCancelClickListener(this));
	}

	/** The access granted in the system's picker deletes the files that were left. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs only when a helper is set and it accepts this result, passing on the selectedTracks
		// read in onCreate.
		if (filePermissionUtil != null && filePermissionUtil.onActivityResult(requestCode, resultCode, data)) {
			MusicUtilities.deleteTracksapi21(this, filePermissionUtil, selectedTracks);
		}
	}
}
