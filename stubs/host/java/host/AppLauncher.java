// The start command's entry point (README): runs the app under Robolectric on a folder of audio
// files, prints what the main screen shows and saves a screenshot. Not part of `mvn test`.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.activity_main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		activity_main main = AppHost.start(new File(System.getProperty("music", "src/test/resources/music")));
		ViewPager pager = main.findViewById(R.id.pager);
		pager.setCurrentItem(Integer.getInteger("page", 3), false);
		AppHost.settle();
		System.out.println("title: " + ((TextView) main.findViewById(R.id.title)).getText());
		System.out.println("tabs: " + texts(main.findViewById(R.id.tabs)));
		System.out.println("page " + pager.getCurrentItem() + ": " + pager.getAdapter().getPageTitle(pager.getCurrentItem()));
		View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
		AdapterView<?> list = find(page, AdapterView.class);
		for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			System.out.println("  row " + i + ": " + texts(list.getAdapter().getView(i, null, list)));
		}
		View bar = main.findViewById(R.id.nowplaying);
		System.out.println("now playing: " + (bar.getVisibility() == View.VISIBLE ? texts(bar) : "(hidden)"));
		View root = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File shot = new File("target/screenshot.png");
		try (FileOutputStream out = new FileOutputStream(shot)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + shot.getAbsolutePath());
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	static <T> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
