// Host stand-in: what a device does before and around a start of the app under Robolectric
// (the music on external storage, the media scanner, the service binding, the launcher intent).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.music.player.mp3player.white.Service_mediaplay;
import com.music.player.mp3player.white.activity_main;

import org.apache.commons.io.FileUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

public final class AppHost {
	public static Service_mediaplay service;
	public static ActivityController<? extends Activity> controller;

	/** Copies the folder's files to external storage's Music folder and scans them. */
	public static File installMusic(File folder) throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		Robolectric.setupContentProvider(ExternalStorageDocuments.class, ExternalStorageDocuments.AUTHORITY);
		// An AsyncTask's background part runs on the main looper once the caller has returned, as on a
		// device's worker thread; settle() runs it.
		ShadowPausedAsyncTask.overrideExecutor(r -> new Handler(Looper.getMainLooper()).post(r));
		File music = new File(Environment.getExternalStorageDirectory(), "Music");
		FileUtils.copyDirectory(folder, music);
		MediaScannerHost.scanFolder(app, music);
		return music;
	}

	/** Creates the playback service and hands its binder to whoever binds to it. */
	public static Service_mediaplay bindService() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, Service_mediaplay.class);
		service = Robolectric.buildService(Service_mediaplay.class, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, Service_mediaplay.class), service.onBind(intent));
		return service;
	}

	/** The whole start: music, service, then the launcher's activity from its launcher intent. */
	public static activity_main start(File folder) throws Exception {
		installMusic(folder);
		bindService();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		settle();
		return (activity_main) controller.get();
	}

	public static void settle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the worker loopers (filters, query handlers) finish, then runs the main looper 50 ms on. */
	public static void settleAll() {
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
				shadowOf(looper).idle();
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}
}
