// Stand-in for the device's volume lookup: a path on external storage belongs to the external volume
// (under Robolectric every path got the internal one).
package host;

import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaStore.Audio.Media.class)
public class ShadowAudioMedia {
	@Implementation
	protected static Uri getContentUriForPath(String path) {
		return path.startsWith(Environment.getExternalStorageDirectory().getPath())
				? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
	}
}
