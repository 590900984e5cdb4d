/*
 * Groups one playlist row's title, artist and artwork views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class PlaylistRowHolder {
    public TextView title;
    public TextView artist;
    public ImageView artwork;
}
