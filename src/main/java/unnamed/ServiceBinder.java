/*
 * Binder stub that answers the myaidlservice calls by forwarding each one to the playback service.
 * It holds the service only through a WeakReference, so the binder alone does not keep the service
 * alive, and each call looks it up with get() at that moment. Every method passes its arguments
 * and result straight through, except openFile, which calls open(path), and next, which calls
 * next(true).
 */
package unnamed;

import com.music.player.mp3player.white.Service_mediaplay;
import com.music.player.mp3player.white.myaidlservice;

import java.lang.ref.WeakReference;

public final class ServiceBinder extends myaidlservice.Stub {
	
	/**
	 * Weak so that a client holding this binder does not pin the service; get() returns null once
	 * the service has been collected.
	 */
	WeakReference<Service_mediaplay> serviceRef;
	
	public ServiceBinder(Service_mediaplay srv) {
		serviceRef = new WeakReference<Service_mediaplay>(srv);
	}

	@Override
	public final void openFile(String path) {
		// A path string goes to open(String); the overload below takes an id array and a start
		// index.
		serviceRef.get().open(path);
	}
	@Override
	public final void open(long[] list, int position) {
		serviceRef.get().open(list, position);
	}
	@Override
	public final int getQueuePosition() {
		return serviceRef.get().getQueuePosition();
	}
	@Override
	public final void setQueuePosition(int index) {
		serviceRef.get().setQueuePosition(index);
	}
	@Override
	public final boolean isPlaying() {
		return serviceRef.get().isPlaying();
	}
	@Override
	public final void stop() {
		serviceRef.get().stop();
	}
	@Override
	public final void pause() {
		serviceRef.get().pause();
	}
	@Override
	public final void play() {
		serviceRef.get().play();
	}
	@Override
	public final void prev() {
		serviceRef.get().prev();
	}
	@Override
	public final void next() {
		// The service's next takes a flag, and this binder always passes true.
		serviceRef.get().next(true);
	}
	@Override
	public final String getTrackName() {
		return serviceRef.get().getTrackName();
	}
	@Override
	public final String getAlbumName() {
		return serviceRef.get().getAlbumName();
	}
	@Override
	public final long getAlbumId() {
		return serviceRef.get().getAlbumId();
	}
	@Override
	public final String getArtistName() {
		return serviceRef.get().getArtistName();
	}
	@Override
	public final long getArtistId() {
		return serviceRef.get().getArtistId();
	}
	@Override
	public final void enqueue(long[] list, int action) {
		// The action value goes through unchanged; its meaning is set by the service.
		serviceRef.get().enqueue(list, action);
	}
	@Override
	public final long[] getQueue() {
		return serviceRef.get().getQueue();
	}
	@Override
	public final void moveQueueItem(int from, int to) {
		serviceRef.get().moveQueueItem(from, to);
	}
	@Override
	public final String getPath() {
		return serviceRef.get().getPath();
	}
	@Override
	public final long getAudioId() {
		return serviceRef.get().getAudioId();
	}
	@Override
	public final long position() {
		return serviceRef.get().position();
	}
	@Override
	public final long duration() {
		return serviceRef.get().duration();
	}
	@Override
	public final long seek(long pos) {
		// Returns whatever position the service reports after seeking.
		return serviceRef.get().seek(pos);
	}
	@Override
	public final void setShuffleMode(int shufflemode) {
		serviceRef.get().setShuffleMode(shufflemode);
	}
	@Override
	public final int getShuffleMode() {
		return serviceRef.get().getShuffleMode();
	}
	@Override
	public final int removeTracks(int first, int last) {
		// first and last are handed over as given, and the returned count comes from the service.
		return serviceRef.get().removeTracks(first, last);
	}
	@Override
	public final int removeTrack(long id) {
		return serviceRef.get().removeTrack(id);
	}
	@Override
	public final void setRepeatMode(int repeatmode) {
		serviceRef.get().setRepeatMode(repeatmode);
	}
    @Override
    public final int getRepeatMode() {
        return serviceRef.get().getRepeatMode();
    }
    @Override
	public final int getMediaMountedCount() {
		return serviceRef.get().getMediaMountedCount();
	}
    @Override
    public final int getAudioSessionId() {
        return serviceRef.get().getAudioSessionId();
    }
}
