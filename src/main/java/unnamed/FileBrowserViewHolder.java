/*
 * Groups a row's title TextView with its icon and album-art ImageViews.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class FileBrowserViewHolder {
  public TextView title;
  public ImageView icon;
  public ImageView albumArt;
}
