package com.music.player.mp3player.white;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns headset and media keys into commands for the playback service.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

	private static boolean receiverBusy = false;

	public static boolean isReceiverBusy() {
		return receiverBusy;
	}

	public static void markReceiverBusy() {
		receiverBusy = true;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
