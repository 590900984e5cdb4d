/*
 * Click handler bound to one adapter position: it drops that row from the spinner adapter, removes
 * a matching entry from the static user preset list, and saves the whole list as JSON in private
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

import mp3player.cutter.music.search.equalizer.SpinAdapter;
import mp3player.cutter.music.search.equalizer.common_eq;

public final class PresetDeleteListener implements View.OnClickListener {
    final SpinAdapter adapter;
    private final int position;

    public PresetDeleteListener(SpinAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.items.remove(this.position);
        this.adapter.notifyDataSetChanged();
        // The size is read after the row is removed, so with 5 rows and position 1 it is 4 and
        // preset index 3 is removed.
        int presetIndex = this.adapter.items.size() - this.position;
        common_eq.Al_user_preset.remove(presetIndex);
        SharedPreferences prefs = this.adapter.activity.getSharedPreferences("abynew", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("PresetArray", new Gson().toJson(common_eq.Al_user_preset));
        // commit writes the preferences synchronously on the calling thread.
        edit.commit();
    }
}
