/*
 * Works on the Equalizer that Service_mediaplay.getEqualizer returns, so that equalizer must exist
 * before onCreate. Each band gets a frequency label and a slider set from its current level, with
 * a listener built from the band and the level range, and the graph is drawn from the equalizer's
 * levels. Presets are read from JSON under "PresetArray" in the "abynew" preferences into the
 * shared common_eq list. Saving appends to that list and rewrites the JSON, and choosing a preset
 * moves the sliders. A banner ad is added hidden and given a load listener.
 */
package mp3player.cutter.music.search.equalizer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.Service_mediaplay;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.EqAdLoadedListener;
import unnamed.EqBandSliderListener;

/**
 * The equalizer of the playing song: a slider per band (0 to 100, 50 flat), a graph of the band
 * levels, and user presets to save, choose and delete.
 */
public class EQActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * The graph is drawn at this fixed pixel size and handed to the ImageView as a bitmap.
	 */
	private static final int GRAPH_WIDTH = 500;
	private static final int GRAPH_HEIGHT = 200;

	private AdView adView;
	private short bands;
	/**
	 * Width of the level range in millibels, for example 3000 for -1500 to 1500; the
	 * level-to-graph and level-to-slider conversions divide by it.
	 */
	private float gain;
	private SeekBar[] sliders;
	private SpinAdapter adapter;
	private Spinner spinner;

	public static AdView getAdView(EQActivity activity) {
		return activity.adView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eq);
		Equalizer equalizer = Service_mediaplay.getEqualizer();
		short[] range = equalizer.getBandLevelRange();
		gain = range[1] - range[0];
		bands = equalizer.getNumberOfBands();
		sliders = new SeekBar[bands];
		LinearLayout holder = (LinearLayout) findViewById(R.id.seekbarhold);
		for (short band = 0; band < bands; band++) {
			View row = getLayoutInflater().inflate(R.layout.eq_band_row, holder, false);
			// getCenterFreq is in milliHertz, so this is Hz: 60000 becomes 60 Hz, and 14000000
			// becomes 14000 Hz, passed as 14.0 to the kilohertz string.
			int hertz = equalizer.getCenterFreq(band) / 1000;
			((TextView) row.findViewById(R.id.txt_frequency)).setText(hertz < 1000
					? getString(R.string.eq_hertz, hertz) : getString(R.string.eq_kilohertz, hertz / 1000f));
			sliders[band] = (SeekBar) row.findViewById(R.id.seekbar_band);
			// progress turns the level into the slider's 0 to 100 scale.
			sliders[band].setProgress(progress(equalizer.getBandLevel(band)));
			sliders[band].setOnSeekBarChangeListener(new EqBandSliderListener(this, band, gain));
			holder.addView(row);
		}
		// Drawn once the band count is known, from the equalizer's current levels.
		drawGraph(View.NO_ID);

		String json = getSharedPreferences("abynew", MODE_PRIVATE).getString("PresetArray", null);
		// The shared list is rebuilt on every onCreate, so it mirrors what was last saved.
		common_eq.Al_user_preset = new ArrayList<EqPreset>();
		if (json != null) {
			common_eq.Al_user_preset.addAll(Arrays.asList(new Gson().fromJson(json, EqPreset[].class)));
		}
		ArrayList<EqPreset> items = new ArrayList<EqPreset>();
		// The title row has null levels; onItemSelected returns at position 0, so they are never
		// read.
		items.add(new EqPreset(getString(R.string.eq_presets), null));
		// Reading backwards shows the newest preset first, right after the title row.
		for (int i = common_eq.Al_user_preset.size() - 1; i >= 0; i--) {
			items.add(common_eq.Al_user_preset.get(i));
		}
		spinner = (Spinner) findViewById(R.id.spinner_presets);
		spinner.setAdapter(adapter = new SpinAdapter(this, items));
		spinner.setOnItemSelectedListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID_banner));
		((LinearLayout) findViewById(R.id.linearlayout_ad)).addView(adView);
		adView.setVisibility(View.GONE);
		// The ad starts GONE; getAdView lets code that holds the activity reach it.
		adView.setAdListener(new EqAdLoadedListener(this));
		adView.loadAd(new AdRequest.Builder().build());
	}

	private int progress(short level) {
		// With gain 3000, level 1500 gives 100, 0 gives 50 and -1500 gives 0.
		return Math.round(level * 100 / gain) + 50;
	}

	public void drawGraph(int changedId) {
		Equalizer equalizer = Service_mediaplay.getEqualizer();
		Bitmap bitmap = Bitmap.createBitmap(GRAPH_WIDTH, GRAPH_HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(0xFF1C262B);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFF78909C);
		// The middle line marks a level of 0.
		canvas.drawLine(0, GRAPH_HEIGHT / 2, GRAPH_WIDTH, GRAPH_HEIGHT / 2, paint);
		Path path = new Path();
		for (short band = 0; band < bands; band++) {
			// Each band sits at the centre of its equal share of the width; with 5 bands x is 50,
			// 150, 250, 350 and 450.
			float x = GRAPH_WIDTH * (2 * band + 1) / (2f * bands);
			// Level 0 lies on the middle line and higher levels go up; a level of gain/2 gives 100
			// - 90 = 10, leaving a 10 px margin at the top.
			float y = GRAPH_HEIGHT / 2 - equalizer.getBandLevel(band) * (GRAPH_HEIGHT - 20) / gain;
			if (band == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		paint.setColor(0xFF4FC3F7);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		canvas.drawPath(path, paint);
		((ImageView) findViewById(R.id.linechart)).setImageBitmap(bitmap);
	}

	/** Saves the current levels as a preset under the typed name. */
	@Override
	public void onClick(View view) {
		EditText nameField = (EditText) findViewById(R.id.edt_presetname);
		String name = nameField.getText().toString().trim();
		if (name.length() == 0) {
			Toast.makeText(this, R.string.eq_name_first, Toast.LENGTH_SHORT).show();
			return;
		}
		// The levels are read from the equalizer, not from the sliders.
		short[] levels = new short[bands];
		for (short band = 0; band < bands; band++) {
			levels[band] = Service_mediaplay.getEqualizer().getBandLevel(band);
		}
		EqPreset preset = new EqPreset(name, levels);
		// The shared list stays oldest first while the preset goes in at spinner index 1, after
		// the title row, which matches the reversed order built in onCreate.
		common_eq.Al_user_preset.add(preset);
		adapter.items.add(1, preset);
		adapter.notifyDataSetChanged();
		// The whole list is rewritten on every save, and commit writes it before returning.
		getSharedPreferences("abynew", MODE_PRIVATE).edit().putString("PresetArray", new Gson().toJson(common_eq.Al_user_preset)).commit();
		nameField.setText("");
		Toast.makeText(this, getString(R.string.saved, name), Toast.LENGTH_SHORT).show();
	}

	/** A chosen preset moves the sliders, whose listeners set the levels; the title row shows again. */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The title row does nothing; the setSelection(0) below can land here too.
		if (position == 0) {
			return;
		}
		short[] levels = adapter.items.get(position).levels;
		for (int band = 0; band < levels.length; band++) {
			sliders[band].setProgress(progress(levels[band]));
		}
		// Spinner reports a selection only when it changes, so returning to the title row lets the
		// same preset be chosen again.
		spinner.setSelection(0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void onDestroy() {
		// The ad is destroyed before the activity's own teardown.
		adView.destroy();
		super.onDestroy();
	}
}
