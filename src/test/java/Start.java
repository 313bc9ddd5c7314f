/*
 * Launches whichever activity the package's launch intent names and lets the main looper finish
 * its pending work. It then draws the window into a bitmap, saves it as target/screen.png and
 * prints the text of every TextView in the view tree. The FeedHost serving stubs/feeds stays open
 * for the whole run, so feed requests made during start-up get answers.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import feedhost.FeedHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: launches it as the host does, saves the screen to target/screen.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		try (FeedHost host = new FeedHost(Paths.get("stubs/feeds"))) {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("com.khmerSongthnoutskhmer");
			Activity activity = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
					.setup().get();
			// Runs the tasks posted to the main thread during setup, so the drawing and the
			// printed texts reflect them.
			shadowOf(Looper.getMainLooper()).idle();
			View screen = activity.getWindow().getDecorView();
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			print(screen);
		}
	}

	/**
	 * Walks the tree depth-first: a text view prints its text, a group recurses into its children
	 * in order, and any other view prints nothing.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
