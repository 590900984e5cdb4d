/*
 * Opens the eight-item options dialog for a file-browser row at a fixed position and passes the
 * choice, together with the ringtone label, to FileOptionsClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_filebrowser;

public final class FileBrowserOptionsClickListener implements View.OnClickListener {
    final adapter_filebrowser adapter;

    private final int position;

    public FileBrowserOptionsClickListener(adapter_filebrowser adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // The order gives each action its dialog index from 0 (play) to 7 (set as ring), in the
        // order play, play all, add to queue, add to playlist, cut, send via, delete, set as ring;
        // the receiving listener sees only that index.
        String[] items = new String[]{adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.play), adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.play_all), adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.add_to_queue), adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.add_to_playlist), adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.cut),  adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.sendvia),adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.delete), adapter_filebrowser.getActivity(adapter).getResources().getString(R.string.set_as_ring)};
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(adapter_filebrowser.getActivity(adapter), R.layout.diag_options_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter_filebrowser.getActivity(adapter));
        builder.setTitle(R.string.select_option);
        // items[7] is the set_as_ring label, so it breaks if that entry moves from the last slot
        // or the array shrinks.
        builder.setAdapter(itemsAdapter, new FileOptionsClickListener(this, position, items[7]));
        AlertDialog dialog = builder.create();
        // A tap outside the dialog dismisses it with no action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
