/*
 * Broadcast receiver that refreshes activity_main's now-playing display for each intent it gets;
 * the intent's contents are not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_main;

public final class NowPlayingReceiver extends BroadcastReceiver {
	
	final activity_main activity;

	public NowPlayingReceiver(activity_main activity) {
		this.activity = activity;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		MusicUtilities.updateNowPlaying(activity);
	}
}
