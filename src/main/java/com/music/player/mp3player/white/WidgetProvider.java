/*
 * Builds the home-screen widget's views and keeps them in step with the playback service. onUpdate
 * wires the play/pause and next buttons, then asks a running service for the song by broadcasting
 * a SERVICECMD intent. The service calls updateWidgets from notifyChange with its current song and
 * play state. Both paths build their views through linkButtons, so every update re-attaches the
 * click intents.
 */
package com.music.player.mp3player.white;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.kikoapps.maxmusicplayer.R;

/**
 * The home-screen widget: the current song, play/pause and next.
 */
public class WidgetProvider extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// The buttons are attached first so the widget responds even when no service answers the
		// broadcast.
		appWidgetManager.updateAppWidget(appWidgetIds, linkButtons(context));
		// a running service fills in the song and its state
		Intent update = new Intent(Service_mediaplay.SERVICECMD);
		// The "command" extra and the widget ids tell the receiver which widgets to refresh.
		update.putExtra("command", "appwidgetupdate");
		update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		context.sendBroadcast(update);
	}

	/** Shows the service's song and play state on the given widgets, or on all of them for null. */
	public void updateWidgets(Service_mediaplay service, int[] appWidgetIds) {
		AppWidgetManager manager = AppWidgetManager.getInstance(service);
		if (appWidgetIds == null) {
			// null means every widget of this provider.
			appWidgetIds = manager.getAppWidgetIds(new ComponentName(service, WidgetProvider.class));
		}
		RemoteViews views = linkButtons(service);
		String artist = service.getArtistName();
		views.setTextViewText(R.id.widget_title, service.getTrackName());
		// Library rows marked "<unknown>" show the localized unknown label instead.
		views.setTextViewText(R.id.widget_artist, "<unknown>".equals(artist) ? service.getString(R.string.unknown) : artist);
		views.setImageViewResource(R.id.widget_playpause, service.isPlaying() ? R.drawable.pause_button : R.drawable.play_button);
		manager.updateAppWidget(appWidgetIds, views);
	}

	private static RemoteViews linkButtons(Context context) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
		ComponentName service = new ComponentName(context, Service_mediaplay.class);
		// Both intents use request code 0 but differ in action, so they stay separate pending
		// intents. Each one starts the service, whose onStartCommand hands the action to its
		// command receiver.
		views.setOnClickPendingIntent(R.id.widget_playpause, PendingIntent.getService(context, 0,
				new Intent("com.music.player.mp3player.white.togglepause").setComponent(service), PendingIntent.FLAG_IMMUTABLE));
		views.setOnClickPendingIntent(R.id.widget_next, PendingIntent.getService(context, 0,
				new Intent("com.music.player.mp3player.white.next").setComponent(service), PendingIntent.FLAG_IMMUTABLE));
		return views;
	}
}
