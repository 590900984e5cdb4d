package com.music.player.mp3player.white;

import android.appwidget.AppWidgetProvider;

/**
 * The home-screen widget: the current song, play/pause and next.
 */
public class WidgetProvider extends AppWidgetProvider {

	public void updateWidgets(Service_mediaplay service, int[] appWidgetIds) {
	}
}
