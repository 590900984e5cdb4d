/*
 * Broadcast receiver that keeps the playback service in step with external storage. On eject it
 * saves the queue, turns queue saving off and closes files under the ejected path. On mount it
 * counts the mount, refreshes the card id, reloads the queue, turns saving back on and announces
 * queue and metadata changes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.Service_mediaplay;

public final class MediaMountReceiver extends BroadcastReceiver {
	
	final Service_mediaplay service;

	public MediaMountReceiver(Service_mediaplay service) {
		this.service = service;
	}

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction(); 
        if(action.equals(Intent.ACTION_MEDIA_EJECT)){
        	// The order is save first, then disable saving, then close files on the ejected
        	// volume.
        	Service_mediaplay.saveQueue(service);
        	Service_mediaplay.setQueueSaveable(service, false);
        	service.closeExternalStorageFiles(intent.getData().getPath());	
        }else if(action.equals(Intent.ACTION_MEDIA_MOUNTED)){
        	// Each mount event adds one to the counter, e.g. 2 becomes 3.
        	Service_mediaplay.setMountCounter(service, Service_mediaplay.getMountCounter(service) + 1);
        	Service_mediaplay.setCardId(service, MusicUtilities.getCardId(service));
        	Service_mediaplay.reloadQueue(service);
        	Service_mediaplay.setQueueSaveable(service, true);
        	// Both notices go out only after the queue has been reloaded and saving re-enabled.
        	Service_mediaplay.notifyChange(service, Service_mediaplay.QUEUE_CHANGED);
       	 	Service_mediaplay.notifyChange(service, Service_mediaplay.META_CHANGED);
        }
    }
}
