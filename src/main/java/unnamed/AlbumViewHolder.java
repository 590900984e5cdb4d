/*
 * Holds the title, artist, art and play-indicator views of one album row; it has no logic.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class AlbumViewHolder {
    public TextView titleView;
    public TextView artistView;
    public ImageView artView;
    public ImageView playIndicator;
}
