/*
 * Shows the list it is given, which EQActivity also changes directly through the public items
 * field before calling notifyDataSetChanged. Rows reuse convertView, item ids are the positions,
 * and row 0 hides its delete button.
 */
package mp3player.cutter.music.search.equalizer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;

import java.util.ArrayList;

import unnamed.PresetDeleteListener;

/** The presets spinner: a title row, then the user presets newest first, each with a delete button. */
public class SpinAdapter extends BaseAdapter {
	public Activity activity;
	public ArrayList<EqPreset> items;

	public SpinAdapter(Activity activity, ArrayList<EqPreset> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused view may have shown another preset, so every field is rebound.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.eq_preset_row, parent, false);
		((TextView) row.findViewById(R.id.txt_presetname)).setText(items.get(position).name);
		View delete = row.findViewById(R.id.btn_delete);
		delete.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		// A new listener bound to this position replaces any listener set while the view showed
		// another row.
		delete.setOnClickListener(new PresetDeleteListener(this, position));
		return row;
	}
}
