/*
 * Broadcast receiver that turns playback commands into calls on the Service_mediaplay it was built
 * with. Next, previous, togglepause and pause match either the "command" extra or the full action
 * name; stop and appwidgetupdate match the extra only. The checks run in that order, so an intent
 * that matches several takes the first.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.player.mp3player.white.Service_mediaplay;

public final class MediaCommandReceiver extends BroadcastReceiver {
    final Service_mediaplay service;

    public MediaCommandReceiver(Service_mediaplay service) {
        super();
        this.service = service;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String command = intent.getStringExtra("command");
        System.out.println("mIntentReceiver.onReceive " + action + " / " + command);
        if (!"next".equals(command) && !"com.music.player.mp3player.white.next".equals(action)) {
            if (!"previous".equals(command) && !"com.music.player.mp3player.white.previous".equals(action)) {
                if (!"togglepause".equals(command) && !"com.music.player.mp3player.white.togglepause".equals(action)) {
                    if (!"pause".equals(command) && !"com.music.player.mp3player.white.pause".equals(action)) {
                        // Stop pauses, clears resume-on-focus-gain and seeks back to position 0.
                        if ("stop".equals(command)) {
                            service.pause();
                            Service_mediaplay.setResumeOnFocusGain(service, false);
                            service.seek(0L);
                        } else if ("appwidgetupdate".equals(command)) {
                            // If appWidgetIds is absent, getIntArrayExtra returns null and that
                            // null is passed on to updateWidgets.
                            int[] appWidgetIds = intent.getIntArrayExtra("appWidgetIds");
                            Service_mediaplay.getWidgetManager(service).updateWidgets(service, appWidgetIds);
                        }
                    } else {
                        service.pause();
                        Service_mediaplay.setResumeOnFocusGain(service, false);
                    }
                } else if (service.isPlaying()) {
                    service.pause();
                    Service_mediaplay.setResumeOnFocusGain(service, false);
                } else {
                    service.play();
                }
            } else {
                service.prev();
            }
        } else {
            service.next(true);
        }

    }
}
