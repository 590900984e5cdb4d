package unnamed;

import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.extras.AudioFile;

import java.util.Comparator;

public final class TitleComparator implements Comparator {
	final adapter_list_details adapter;

	public TitleComparator(adapter_list_details Adapter) {
		this.adapter = Adapter;
	}

	@Override
	public final int compare(Object obj, Object obj_) {
		AudioFile af1 = (AudioFile) obj;
		AudioFile af2 = (AudioFile) obj_;
		// String.compareTo is case-sensitive, so "Zed" sorts before "apple".
		return af1.getTitle().compareTo(af2.getTitle());
	}
}
