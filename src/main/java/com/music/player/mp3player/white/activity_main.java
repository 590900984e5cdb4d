/*
 * Main screen of the music player: a tabbed pager of library pages, a detail list that can replace
 * the pager, a search bar, a banner ad, and the back-key and rating flow. onCreate binds to the
 * playback service, builds the views and loads the ad. onResume and onPause register and
 * unregister the now-playing receiver as a pair. The static accessors let the listener classes in
 * another package reach private fields. Back presses step from the detail list to the pager, then
 * to a double-press exit that can show a rating dialog first.
 */
package com.music.player.mp3player.white;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.crformeout.gl.glmob;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.adapters.MyFragmentPagerAdapter;
import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.extras.ConnectionDetector;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.Random;

import mp3player.cutter.music.search.equalizer.EQActivity;

import unnamed.DontShowAgainDismissListener;
import unnamed.MainActionClickListener;
import unnamed.MainAdListener;
import unnamed.MainDeferredRunnable;
import unnamed.NowPlayingReceiver;
import unnamed.OptionsMenuClickListener;
import unnamed.DetailListItemClickListener;
import unnamed.RateAppClickListener;
import unnamed.RatingDismissClickListener;
import unnamed.SearchCloseClickListener;
import unnamed.SearchOpenClickListener;

public class activity_main extends FragmentActivity implements
		ServiceConnection, MusicUtilities.Defs {

	View titleBar; 
	private ViewPager pager;
	private MyFragmentPagerAdapter pagerAdapter;
	private ListView artistList;
	private TextView titleText;
	private InterstitialAd interstitial;

	private ImageView menuImage;
	private MusicUtilities.ServiceToken serviceToken;
	private AdView adView;
	private EditText searchText;
	private long lastBackPressTime = 0;
	private boolean backPressedOnce = false;

	private static String TAG = "MUSIC PLAYER";
	private PagerSlidingTabStrip tabs;

	/**
	 * Registered in onResume and unregistered in onPause; unregistering a receiver that was never
	 * registered throws, so the two must stay paired.
	 */
	private BroadcastReceiver metaChangedReceiver = new NowPlayingReceiver(this);

	private void setglmob() {
		glmob m = new glmob();
		m.interfaceGlMob(interstitial, activity_main.this);
	}

	/**
	 * Static accessors give the listener, receiver and runnable classes, which take this activity
	 * as a constructor argument, access to private state.
	 */
	public static ViewPager getPager(activity_main act) {
		return act.pager;
	}

	public static MyFragmentPagerAdapter getPagerAdapter(activity_main act) {
		return act.pagerAdapter;
	}

	public static ListView getArtistList(activity_main act) {
		return act.artistList;
	}

	public static void clearBackPressedFlag(activity_main act) {
		act.backPressedOnce = false;
	}

	public static EditText getSearchText(activity_main act) {
		return act.searchText;
	}

	public static AdView getAdView(activity_main act) {
		return act.adView;
	}

	@Override
	protected void onCreate(Bundle icicle) {
		// The theme is set after super.onCreate but before setContentView, so the layout is
		// inflated with the chosen theme.
		super.onCreate(icicle);
		setglmob();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_NoActionBar);
		}
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// The token is kept for unbindFromService in onDestroy; the now-playing refresh waits for
		// onServiceConnected.
		serviceToken = MusicUtilities.bindToService(this, this);
		setContentView(R.layout.main_activity);
		// Initialize ImageLoader
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).defaultDisplayImageOptions(common.options)
				.threadPriority(4).build();
		ImageLoader.getInstance().init(config);

		pager = (ViewPager) findViewById(R.id.pager);
		artistList = (ListView) findViewById(R.id.list_artist);

		// Instance of ViewPagerAdapter
		pager.setOffscreenPageLimit(1);
		FragmentManager fm=getSupportFragmentManager();
		pagerAdapter = new MyFragmentPagerAdapter(activity_main.this, fm);
		pager.setAdapter(pagerAdapter);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setTextColor(Color.parseColor("#F2F4F5"));
		tabs.setIndicatorColor(Color.parseColor("#f7f7f7"));
		// Tab text size is 12 dp converted to pixels for this screen's density.
		tabs.setTextSize(common.convertdptopx(12, activity_main.this));

		if (pager != null) {
			tabs.setViewPager(pager);
			tabs.setVisibility(View.VISIBLE);
		}

		searchText = (EditText) findViewById(R.id.search_txt);
		findViewById(R.id.close_img).setOnClickListener(
				new SearchCloseClickListener(this));
		findViewById(R.id.search_img).setOnClickListener(
				new SearchOpenClickListener(this));

		menuImage = (ImageView) findViewById(R.id.menu_img);
		
		menuImage.setOnClickListener(new OptionsMenuClickListener(this));
		titleText=(TextView) findViewById(R.id.title);
		loadAd();
	}

	/**
	 * Any earlier AdView is destroyed first and the container is emptied, so repeated calls leave
	 * one banner in the layout. The new banner starts GONE and is handed to MainAdListener. Any
	 * failure is only printed, so the screen still opens without an ad.
	 */
	private void loadAd() {
		try {
			if (adView != null) {
				adView.destroy();
				adView = null;
			}

			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID_banner));
			LinearLayout linearLayout = (LinearLayout) 
			findViewById(R.id.linearlayout_ad);
			linearLayout.removeAllViews();
			linearLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("E10F426263314CC9FEA5AD0E31677EB1")
					.build();
			adView.loadAd(adRequest);
			adView.setVisibility(View.GONE);
			adView.setAdListener(new MainAdListener(this));
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Rebuilds the smart banner so its size is worked out again for the new screen
		// configuration.
		loadAd();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		// Releases the binding made in onCreate with the same token.
		MusicUtilities.unbindFromService(serviceToken);
		super.onDestroy();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		MusicUtilities.updateNowPlaying(this);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Losing the playback service closes this screen rather than leaving it without a player.
		finish();
	}

	/**
	 * Shows a detail list over the pager; item taps go to DetailListItemClickListener with the
	 * same adapter, and the back key or the back bar returns to the pager.
	 */
	public void setListadapter(adapter_list_details adapter) {
		artistList.setAdapter(adapter);
		((adapter_list_details) artistList.getAdapter()).notifyDataSetChanged();
		artistList.setOnItemClickListener(new DetailListItemClickListener(
				activity_main.this, adapter));
		setPagerVisible(false);
	}

	public static void restorePagerView(activity_main act) {
		act.setPagerVisible(true);
	}

	/**
	 * Switches between two layouts: pager plus tabs, or the detail list plus the clickable back
	 * bar. Going back to the pager clears the list adapter, so the old detail data is not kept.
	 */
	private void setPagerVisible(boolean visible) {
		LinearLayout linear = (LinearLayout) findViewById(R.id.back_press_new);
		if (visible) {
			pager.setVisibility(View.VISIBLE);
			linear.setVisibility(View.GONE);
			artistList.setVisibility(View.GONE);
			artistList.setAdapter(null);
			if (tabs != null) {
				tabs.setVisibility(View.VISIBLE);
			}
		} else {
			pager.setVisibility(View.GONE);
			if (tabs != null) {
				tabs.setVisibility(View.GONE);
			}
			linear.setVisibility(View.VISIBLE);
			linear.setOnClickListener(new MainActionClickListener(this));
			artistList.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		unregisterReceiver(metaChangedReceiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter f = new IntentFilter();
		f.addAction(Service_mediaplay.META_CHANGED);
		f.addAction(Service_mediaplay.QUEUE_CHANGED);
		f.addAction(Service_mediaplay.PLAYSTATE_CHANGED);
		registerReceiver(metaChangedReceiver, f);
		// Runs the receiver once at once with null context and intent, so its refresh happens
		// without waiting for the next broadcast.
		metaChangedReceiver.onReceive(null, null);

		MusicUtilities.setSpinnerState(this);
		SharedPreferences plist = PreferenceManager
				.getDefaultSharedPreferences(this);

		// The user's chosen colour, or the resource default, tints both the title text and the
		// title bar.
		int colour = plist.getInt(
				"colour_chooser",
				getResources().getColor(
						R.color.defaultcolorscheme));
		if(titleText!=null){
		titleText.setTextColor(colour);
		}
		// The title bar is looked up once and then kept in the field.
		if (titleBar == null) {
			titleBar = findViewById(R.id.titlebar);

		}
		titleBar.setBackgroundColor(colour);
		
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The current page's fragment is found by the tag the pager adapter gives it. Any
		// exception, such as a page not made yet, falls back to the default back behaviour. A visible fragment_files handles back itself. Otherwise back either
		// starts the double-press exit or returns from the detail list to the pager.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				"android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
			if (fragment.isVisible() && (fragment instanceof fragment_files)) {
				((fragment_files) fragment).onback();
			} else {

				if (pager.getVisibility()!= View.GONE) {
					 
					doublebackexit();
					return true;
				} else {
					setPagerVisible(true);
				}
			} 
			}
			catch(Exception e){
				super.onBackPressed();
				e.printStackTrace();
			}
			 
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The hardware menu key does the same as tapping the menu icon; without that icon it
			// falls through to the default handling.
			if (menuImage != null) {
				menuImage.performClick(); 
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The first press sets the flag, shows a toast and posts MainDeferredRunnable after 2000 ms. A
	 * second press while the flag is still set either finishes at once, when common.showedrating
	 * is true, or goes through apprater.
	 */
	public void doublebackexit() {

		if (backPressedOnce) {
			if (common.showedrating) {
				finish();
			} else {
				apprater();
			}

		} else {
			backPressedOnce = true;
			Toast.makeText(this,
					getResources().getString(R.string.press_back_again),
					Toast.LENGTH_SHORT).show();
			Handler h = new Handler();
			h.postDelayed(new MainDeferredRunnable(this), 2000);
		}

	}

	/**
	 * Once "dontshowagain_new" is set, the screen finishes with a slide animation. Otherwise
	 * "launch_count_new" goes up by one on every call, so it counts exit attempts that reach here.
	 * For example, the first call stores 1 and finishes. The second stores 2 and shows the dialog
	 * when online, or finishes when offline. Later calls behave like the second.
	 */
	public void apprater() {
		SharedPreferences prefs = getSharedPreferences("apprater1", 0);
		if (prefs.getBoolean("dontshowagain_new", false)) {
			finish();
			overridePendingTransition(R.anim.anim_left_in,
					R.anim.anim_left_out);
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();

		long launch_count = prefs.getLong("launch_count_new", 0) + 1;
		editor.putLong("launch_count_new", launch_count);
		// Committed before the dialog decision, so the count is kept even if the app is closed
		// right after.
		editor.commit();
		if (launch_count >= 2) { // Min number of launches
									// Show a dialog if criteria is
									// satisfied
			if (new ConnectionDetector(this).isConnectingToInternet()) {
				showRateDialog(editor);
			} else {
				finish();
			}
		} else {

			finish();
		}
	}

	/**
	 * The dialog cannot be cancelled with back or an outside tap; it is closed only through its
	 * three click listeners, two of which get the same preferences editor.
	 */
	public void showRateDialog(final SharedPreferences.Editor editor) {

		String title = getResources().getString(R.string.app_name);
		String best = getPackageName().toString();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int displayWidth = metrics.widthPixels;
		int displayHeight = metrics.heightPixels;
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rataskedit);
		((TextView) dialog.findViewById(R.id.back_txt)).setText(getResources()
				.getString(R.string.rate)
				+ " "
				+ getResources().getString(R.string.app_name));
		((TextView) dialog.findViewById(R.id.content_txt))
				.setText(getResources().getString(R.string.if_you_are) + title
						+ getResources().getString(R.string.support_us));
		TextView rateExpenseManagerButton = (TextView) dialog
				.findViewById(R.id.rate_expnce_mngr_txt);
		rateExpenseManagerButton.setText(getResources().getString(R.string.rate)
				+ " "
				+ getResources().getString(R.string.app_name));
		rateExpenseManagerButton.setOnClickListener(new RateAppClickListener(this, editor,dialog));
		ImageView imgDeleteDialog = (ImageView) dialog
				.findViewById(R.id.delete_img);
		imgDeleteDialog.setVisibility(View.VISIBLE);
		imgDeleteDialog.setOnClickListener(new RatingDismissClickListener(this,dialog));

		((TextView) dialog.findViewById(R.id.hate_txt))
				.setOnClickListener(new DontShowAgainDismissListener(this, editor,dialog));
		dialog.setCancelable(false);
		dialog.show();

		// Full display width by four fifths of the height, for example 1080 by 1920 pixels gives
		// 1080 by 1536; the layout is set after show().
		dialog.getWindow().setLayout(displayWidth * 6 / 6,
				displayHeight * 4 / 5);

	}

	/**
	 * Lets other classes change how many neighbouring pages the pager keeps built; onCreate starts
	 * it at 1.
	 */
	public void setoffscreenlimit(int off) {
		try {
			if (pager != null) {

				pager.setOffscreenPageLimit(off);

			}
		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		// These item ids are the cases matched in onOptionsItemSelected.
		menu.add(0, 8, 0, R.string.play_all);
		menu.add(0, 30, 0, R.string.share_link);
		menu.add(0, 13, 0, R.string.equalizer);
		menu.add(0, 50, 0, R.string.settings);
		menu.add(0, 340, 0, R.string.remove_ad);
		menu.add(0, 21, 0, R.string.licences);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		try {
			switch (item.getItemId()) {

			// Starts playback of all songs at a random index from 0 to length minus 1. With 10
			// songs, nextInt(10) gives 0 to 9; with one song the start is 0. An empty array gives
			// position -1, so nextInt(0) throws and the outer catch drops the action.
			case 8:
				long[] list = MusicUtilities.getAllSongs(this);
				if (list != null) {
					int position = list.length - 1;
					Random random = new Random();
					final int low = 0;
					final int high = position;
					if (position == 0) {
						position = 0;

					} else {
						position = random.nextInt(high - low + 1) + low;
						if (position > high) {
							if (position > 1) {
								position--;
							}
						}
					}
					MusicUtilities.playAll(this, list, position);
				}
				break;

			case 50:
				// Older platforms open the plain preference activity; newer ones open
				// SettingsFragment straight on Prefs1Fragment with the header list hidden.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					Intent settingsIntent = new Intent(this,
							SettingsActivity.class);
					startActivity(settingsIntent);
				} else {
					Intent settingsIntent = new Intent(this,
							SettingsFragment.class);
					settingsIntent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
							SettingsFragment.Prefs1Fragment.class.getName());
					settingsIntent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS,
							true);
					startActivity(settingsIntent);
				}
				break;
			case 13:
				Intent eqactvity = new Intent(this, EQActivity.class);
				startActivity(eqactvity);

				// Returns here without calling super, unlike the other items.
				return true;

			case 30:

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Shares plain text: a string resource followed by this app's store page address
				// built from its package name.
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						getResources().getString(R.string.try_music_player)
								+ "https://play.google.com/store/apps/details?id="
								+ getPackageName());
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				break;
			case 340:
				// Tries the store app's link scheme first and falls back to the store web page
				// when no app can handle it.
				try {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.music.player.mp3player.white.paid")));
				} catch (ActivityNotFoundException anfe) {

					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.music.player.mp3player.white.paid")));

				}
				break;

			case 21:
				startActivity(new Intent(activity_main.this,
						activity_license.class));
				break;

			}

		} catch (Exception ex) {

		}
		// Any exception from the menu actions is swallowed, so a failed action leaves the screen
		// as it was.
		return super.onOptionsItemSelected(item);
	}

}
