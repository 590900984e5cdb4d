/*
 * Responds to a tap on an album grid cell by showing that album's songs in the main activity's
 * detail list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.fragment_album;

final class AlbumItemClick implements AdapterView.OnItemClickListener {
    final AlbumLoadTask parent;

    AlbumItemClick(AlbumLoadTask albumLoadTask) {
        this.parent = albumLoadTask;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions outside the adapter's current list are ignored. The fragment's activity must
        // be an activity_main, or the cast below fails.
        if (position >= 0 && position < fragment_album.getAdapter(this.parent.fragment).getList().size()) {
            adapter_list_details adapter_listdetails = new adapter_list_details(this.parent.fragment.getActivity(), fragment_album.getAdapter(this.parent.fragment).getList().get(position).getSongs());
            ((activity_main) this.parent.fragment.getActivity()).setListadapter(adapter_listdetails);
        }
    }
}
