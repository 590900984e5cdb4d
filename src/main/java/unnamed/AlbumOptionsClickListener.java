/*
 * Opens the four-item options dialog for the album at a fixed list position and hands each choice
 * to AlbumOptionsDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_album;

public final class AlbumOptionsClickListener implements View.OnClickListener {
    final adapter_album albumAdapter;

    private final int position;

    public AlbumOptionsClickListener(adapter_album adapter, int position) {
        albumAdapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The item order sets the indices 0 to 3 that AlbumOptionsDialogListener switches on
        // (play, add to queue, add to playlist, delete), so reordering here needs the same change
        // there.
        String[] items = new String[]{adapter_album.getActivity(albumAdapter).getResources().getString(R.string.play), adapter_album.getActivity(albumAdapter).getResources().getString(R.string.add_to_queue), adapter_album.getActivity(albumAdapter).getResources().getString(R.string.add_to_playlist), adapter_album.getActivity(albumAdapter).getResources().getString(R.string.delete)};
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(adapter_album.getActivity(albumAdapter), R.layout.diag_options_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter_album.getActivity(albumAdapter));
        builder.setTitle(R.string.select_option);
        // The position captured when the listener was made is passed on unchanged.
        builder.setAdapter(itemsAdapter, new AlbumOptionsDialogListener(this, position));
        AlertDialog dialog = builder.create();
        // A tap outside the dialog dismisses it with no action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
