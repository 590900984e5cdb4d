/*
 * Turns media-button broadcasts into command strings for Service_mediaplay and detects a held
 * play/pause key. Its state is static, so it carries over between the separate receiver instances.
 * down marks a key as held, lastClickTime holds the press time, and handler carries the long-press
 * message, which key-up cancels.
 */
package com.music.player.mp3player.white;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import unnamed.AutoShuffleHandler;

/**
 * Turns headset and media keys into commands for the playback service.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

	private static final int LONG_PRESS_DELAY = 1000;
	/**
	 * Cleared on each fresh key press; markReceiverBusy sets it again.
	 */
	private static boolean receiverBusy = false;
	private static boolean down = false;
	private static long lastClickTime = 0;
	private static Handler handler;

	public static boolean isReceiverBusy() {
		return receiverBusy;
	}

	public static void markReceiverBusy() {
		receiverBusy = true;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		// Broadcasts that are not media-button intents, or that carry no key event, are ignored.
		if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || event == null) {
			return;
		}
		String command = null;
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_HEADSETHOOK:
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				command = "togglepause";
				break;
			case KeyEvent.KEYCODE_MEDIA_NEXT:
				command = "next";
				break;
			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				command = "previous";
				break;
			case KeyEvent.KEYCODE_MEDIA_PAUSE:
				command = "pause";
				break;
			case KeyEvent.KEYCODE_MEDIA_STOP:
				command = "stop";
				break;
			default:
				// Other keys are neither handled nor consumed, so the broadcast passes on to other
				// receivers.
				return;
		}
		if (handler == null) {
			handler = new AutoShuffleHandler();
		}
		// Only the first ACTION_DOWN of a press sends the command. Further downs while the key is
		// held only check how long it has been held.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (down) {
				// the key is held: after a second of it the main screen opens to shuffle everything
				if (command.equals("togglepause") && lastClickTime != 0
						&& event.getEventTime() - lastClickTime > LONG_PRESS_DELAY) {
					// This message is sent again with each repeated down after the first second.
					handler.sendMessage(handler.obtainMessage(1, context));
				}
			} else if (event.getRepeatCount() == 0) {
				sendCommand(context, command);
				lastClickTime = event.getEventTime();
				receiverBusy = false;
				down = true;
			}
		} else {
			// Releasing the key drops any pending long-press message and readies the next press.
			handler.removeMessages(1);
			down = false;
		}
		// A handled key ends an ordered broadcast, so lower-priority receivers do not act on it
		// too.
		if (isOrderedBroadcast()) {
			abortBroadcast();
		}
	}

	private static void sendCommand(Context context, String command) {
		context.startService(new Intent(context, Service_mediaplay.class).putExtra("command", command));
	}
}
