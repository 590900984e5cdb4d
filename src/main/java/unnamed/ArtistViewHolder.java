package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one artist row.
 */
public final class ArtistViewHolder {
    public TextView titleView;
    public TextView artistView;
    public ImageView artView;
}
