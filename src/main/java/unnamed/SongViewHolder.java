/*
 * Groups a row's title and artist TextViews with its album-art ImageView.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class SongViewHolder {
	
	public TextView title;
	public TextView artist;
	public ImageView albumArt;
  
}
