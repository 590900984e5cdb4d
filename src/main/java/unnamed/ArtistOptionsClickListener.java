/*
 * Opens the four-item options dialog for the artist entry at a fixed list position and hands each
 * choice to ArtistOptionsDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_artist;

public final class ArtistOptionsClickListener implements View.OnClickListener {
    final adapter_artist artistAdapter;

    private final int position;

    public ArtistOptionsClickListener(adapter_artist adapter, int position) {
        this.artistAdapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The item order sets the indices 0 to 3 that ArtistOptionsDialogListener switches on
        // (play, add to queue, add to playlist, delete), so reordering here needs the same change
        // there.
        String[] items = new String[]{adapter_artist.getActivity(artistAdapter).getResources().getString(R.string.play), adapter_artist.getActivity(artistAdapter).getResources().getString(R.string.add_to_queue), adapter_artist.getActivity(artistAdapter).getResources().getString(R.string.add_to_playlist), adapter_artist.getActivity(artistAdapter).getResources().getString(R.string.delete)};
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(adapter_artist.getActivity(artistAdapter), R.layout.diag_options_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter_artist.getActivity(artistAdapter));
        builder.setTitle(R.string.select_option);
        // The position captured when the listener was made is passed on unchanged.
        builder.setAdapter(itemsAdapter, new ArtistOptionsDialogListener(this, position));
        AlertDialog dialog = builder.create();
        // A tap outside the dialog dismisses it with no action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
