/*
 * Caches one track row's views plus reusable title and artist character buffers that
 * TrackListAdapter fills in bindView.
 */
package unnamed;

import android.database.CharArrayBuffer;
import android.widget.ImageView;
import android.widget.TextView;

final class TrackViewHolder {
    TextView titleView;
    TextView artistView;
    TextView durationView;
    ImageView playIndicator;
    CharArrayBuffer titleBuffer;
    char[] artistBuffer;
}
