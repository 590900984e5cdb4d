package com.music.player.mp3player.white;

import android.app.Activity;

import com.cyrimex.fileaccesstone.FilePermissonUtil;

/**
 * Confirms and performs the deletion of the songs in the "items" extra.
 */
public class activity_delete extends Activity {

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
}
