package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

import mp3player.cutter.music.search.equalizer.SpinAdapter;
import mp3player.cutter.music.search.equalizer.common_eq;

public final class PresetDeleteListener implements View.OnClickListener {
    final SpinAdapter adapter;
    private final int position;

    public PresetDeleteListener(SpinAdapter spinAdapter, int i) {
        this.adapter = spinAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.items.remove(this.position);
        this.adapter.notifyDataSetChanged();
        // This index is computed after the removal. With 5 items and position 1, size drops to 4
        // and preset index 3 is removed.
        int l = this.adapter.items.size() - this.position;
        common_eq.Al_user_preset.remove(l);
        SharedPreferences p = this.adapter.activity.getSharedPreferences("abynew", 0);
        SharedPreferences.Editor edit = p.edit();
        edit.putString("PresetArray", new Gson().toJson(common_eq.Al_user_preset));
        // commit writes synchronously, so the JSON is stored before onClick returns.
        edit.commit();
    }
}
