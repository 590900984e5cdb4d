/*
 * Opens the options dialog for the track at a captured position in adapter_track. It builds nine
 * localized labels, shows them in a dialog that closes when touched outside, and sends the choice
 * to TrackOptionsItemClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.adapter_track;

public final class TrackOptionsClick implements View.OnClickListener {
    final adapter_track adapter;
    private final int position;

    public TrackOptionsClick(adapter_track adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String play = adapter_track.getActivity(this.adapter).getResources().getString(R.string.play);
        String play_all = adapter_track.getActivity(this.adapter).getResources().getString(R.string.play_all);
        String add_queue = adapter_track.getActivity(this.adapter).getResources().getString(R.string.add_to_queue);
        String add_queue_al = adapter_track.getActivity(this.adapter).getResources().getString(R.string.add_to_queue_al);
        String add_plylst = adapter_track.getActivity(this.adapter).getResources().getString(R.string.add_to_playlist);
        String cut = adapter_track.getActivity(this.adapter).getResources().getString(R.string.cut);
        String sendvia = adapter_track.getActivity(this.adapter).getResources().getString(R.string.sendvia);
        String delete = adapter_track.getActivity(this.adapter).getResources().getString(R.string.delete);
        String set_ring = adapter_track.getActivity(this.adapter).getResources().getString(R.string.set_as_ring);
        // This order fixes the indices TrackOptionsItemClick switches on: 0 play, 1 play all, 2
        // queue, 3 queue all, 4 playlist, 5 cut, 6 send, 7 delete, 8 ringtone. Reordering here
        // needs the same reordering there.
        String[] option = new String[]{play, play_all, add_queue, add_queue_al, add_plylst, cut, sendvia, delete, set_ring};
        ArrayAdapter<String> choice_adapter = new ArrayAdapter<String>(adapter_track.getActivity(this.adapter), R.layout.diag_options_item, option);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter_track.getActivity(this.adapter));
        builder.setTitle(R.string.select_option);
        // The ringtone label is passed along to become the title of the ringtone confirmation
        // dialog.
        builder.setAdapter(choice_adapter, new TrackOptionsItemClick(this, this.position, set_ring));
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }
}
