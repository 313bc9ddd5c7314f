/*
 * Drives the feed list screens and the detail screen under Robolectric, against a local HTTPS
 * FeedHost that serves files written to a temporary folder. Each test writes RSS with feed() and
 * opens a screen with open(), which polls until the loading ProgressDialog is gone. Row titles are
 * then read back through the list's adapter. The tests cover showing and refreshing a feed,
 * opening details from rows, and rows kept after a failed refresh. They also cover the offline
 * alert, closing the loading dialog when a screen is left mid-load, the options menu, empty,
 * missing or broken feeds, and what the detail screen shows and plays.
 */
package com.solnoLix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import com.khmerSongthnoutskhmer.R;

import feedhost.FeedHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The list screens with their own loading code; crfi and eng use Mmen's. */
	private static final List<Class<? extends Activity>> LOADING_SCREENS = Arrays.asList(video.class, Mmen.class,
			Mwomen.class, Omen.class, Owomen.class, joke.class, troll.class);

	/**
	 * Writes an RSS 2.0 file whose items derive every field from their title. For the title x, the
	 * link is x.mp4 on the content host, the description is "about x" and the date is "date of x".
	 * Titles are appended without escaping, so they must not contain XML markup.
	 */
	private void feed(String file, String... titles) throws Exception {
		StringBuilder rss = new StringBuilder("<rss version=\"2.0\"><channel><title>t</title>");
		for (String title : titles) {
			rss.append("<item><title>").append(title).append("</title><link>https://content.example/").append(title)
					.append(".mp4</link><description>about ").append(title).append("</description><pubDate>date of ")
					.append(title).append("</pubDate></item>");
		}
		// Files.write truncates an existing file, so calling feed again with the same name
		// replaces that feed; the refresh tests depend on this.
		Files.write(folder.getRoot().toPath().resolve(file), rss.append("</channel></rss>").toString().getBytes("UTF-8"));
	}

	/** Starts the screen and waits until its feed task has ended. */
	private static <T extends Activity> T open(Class<T> screen) throws Exception {
		T activity = Robolectric.buildActivity(screen).setup().get();
		awaitLoad();
		return activity;
	}

	/**
	 * Polls up to 500 times with a 20 ms sleep between passes, roughly ten seconds in total. Each
	 * pass runs the queued main-looper work, and the sleeps give the feed task time to finish
	 * between passes.
	 */
	private static void awaitLoad() throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog latest = ShadowDialog.getLatestDialog();
			// Returns as soon as the latest dialog is anything other than a showing
			// ProgressDialog, including when there is no dialog at all, since null fails
			// instanceof.
			if (!(latest instanceof ProgressDialog) || !latest.isShowing()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("the feed task did not end");
	}

	private static List<String> titles(Activity screen) {
		ListView list = screen.findViewById(R.id.listview);
		List<String> titles = new ArrayList<String>();
		// Asks the adapter for a new view of each row instead of reading the on-screen children,
		// so rows outside the visible area are counted too; a list with no adapter gives an empty
		// result.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	/**
	 * Clicks the first view whose text matches the refresh string, then waits for the reload the
	 * same way open() does.
	 */
	private static void refresh(Activity screen) throws Exception {
		ArrayList<View> found = new ArrayList<View>();
		screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.refresh), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		awaitLoad();
	}

	@Test
	public void eachListScreenShowsItsFeedAndOpensItsDetail() throws Exception {
		// Pairs each list screen with the detail class its row click must start; crfi, eng and
		// Mmen all open namesongMmen.
		Class<?>[][] screens = { { video.class, namevideo.class }, { crfi.class, namesongMmen.class },
				{ Mmen.class, namesongMmen.class }, { Mwomen.class, namesongMwomen.class },
				{ Omen.class, namesongOmen.class }, { Owomen.class, namesongOwomen.class },
				{ eng.class, namesongMmen.class }, { joke.class, namesongjoke.class }, { troll.class, namesongtroll.class } };
		for (Class<?>[] screen : screens) {
			String name = screen[0].getSimpleName();
			// video reads Main_Movie_content.xml, and every other screen reads a file named after
			// its class; each file holds two items titled with the screen name, for example "Mmen
			// one" and "Mmen two".
			feed(screen[0] == video.class ? "Main_Movie_content.xml" : name + ".xml", name + " one", name + " two");
		}
		// The host reads the file on each request, so the feeds can be written before it starts
		// and later rewrites are also served.
		try (FeedHost host = new FeedHost(folder.getRoot().toPath())) {
			for (Class<?>[] screen : screens) {
				String name = screen[0].getSimpleName();
				Activity activity = open(screen[0].asSubclass(Activity.class));
				assertEquals(Arrays.asList(name + " one", name + " two"), titles(activity));

				ListView list = activity.findViewById(R.id.listview);
				// Clicking row 1, not row 0, proves that the detail gets the second item's fields
				// and not the first item's.
				list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
				Intent detail = shadowOf(activity).getNextStartedActivity();
				assertEquals(screen[1].getName(), detail.getComponent().getClassName());
				assertEquals("https://content.example/" + name + " two.mp4", detail.getStringExtra("url"));
				assertEquals(name + " two", detail.getStringExtra("title"));
				assertEquals("about " + name + " two", detail.getStringExtra("desc"));
				assertEquals("date of " + name + " two", detail.getStringExtra("textid"));
			}
		}
	}

	@Test
	public void refreshShowsTheChangedFeed() throws Exception {
		// The feed starts with one item and is then rewritten with two, so after the refresh the
		// list must drop the old row and show the new rows in order.
		feed("Mmen.xml", "old song");
		try (FeedHost host = new FeedHost(folder.getRoot().toPath())) {
			Mmen screen = open(Mmen.class);
			assertEquals(Arrays.asList("old song"), titles(screen));
			feed("Mmen.xml", "new song", "newer song");
			refresh(screen);
			assertEquals(Arrays.asList("new song", "newer song"), titles(screen));
		}
	}

	@Test
	public void rowsLeftByARefreshThatLoadsNothingStillOpenTheirItems() throws Exception {
		for (Class<? extends Activity> screen : LOADING_SCREENS) {
			// Deleting the feed after the first load makes the refresh get a 404, so the parser
			// returns null; the rows from the first load must still open their own items.
			Path file = folder.getRoot().toPath().resolve(screen == video.class ? "Main_Movie_content.xml" : screen.getSimpleName() + ".xml");
			feed(file.getFileName().toString(), "first", "second");
			// A new host is started for each screen and closed before the next one, because every
			// host binds the same local port 443.
			try (FeedHost host = new FeedHost(folder.getRoot().toPath())) {
				Activity activity = open(screen);
				Files.delete(file);
				refresh(activity);
				ListView list = activity.findViewById(R.id.listview);
				list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
				assertEquals("second", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
			}
		}
	}

	@Test
	public void leavingAScreenWhileItLoadsClosesTheLoadingDialog() throws Exception {
		// A socket bound to 443 that never answers leaves the feed connections hanging, so every
		// screen is still loading when it is torn down.
		try (ServerSocket silentHost = new ServerSocket(443, 50, InetAddress.getByName("127.0.0.1"))) {
			for (Class<? extends Activity> screen : LOADING_SCREENS) {
				ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
				Dialog loading = ShadowDialog.getLatestDialog();
				// Right after setup the ProgressDialog must be showing, which proves the load is
				// in flight.
				assertTrue(loading instanceof ProgressDialog && loading.isShowing());
				controller.pause().stop().destroy();
				assertFalse(loading.isShowing());
			}
		}
	}

	@Test
	public void offlineShowsTheDialogAndLoadsNothing() throws Exception {
		// Clearing the active network makes the connectivity service report no active network for
		// every screen opened in this test.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		for (Class<? extends Activity> screen : LOADING_SCREENS) {
			Activity activity = open(screen);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("You have not Internet Connection !", shadowOf(dialog).getMessage().toString());
			// Besides the alert, no ProgressDialog may appear and the list must have no rows, so
			// offline screens must skip loading altogether.
			assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			assertEquals(0, titles(activity).size());
			dialog.dismiss();
		}
	}

	@Test
	public void menuItemsOpenTheirScreensAndHomeGoesBack() throws Exception {
		// targets[i] is the screen that menu item i must start; slot 0 is null because item 0 is
		// home, which is expected to finish the screen instead.
		Class<?>[] targets = { null, Mmen.class, Mwomen.class, Omen.class, Owomen.class, eng.class, joke.class, troll.class };
		for (Class<? extends Activity> screen : Arrays.asList(Mmen.class, Mwomen.class, Omen.class, Owomen.class,
				joke.class, troll.class)) {
			Activity activity = open(screen);
			// A PopupMenu provides a working Menu instance for onCreateOptionsMenu to fill.
			Menu menu = new PopupMenu(activity, null).getMenu();
			assertTrue(activity.onCreateOptionsMenu(menu));
			assertEquals(R.id.home, menu.getItem(0).getItemId());
			for (int i = 1; i < targets.length; i++) {
				assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
				assertEquals(targets[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			}
			activity.onOptionsItemSelected(menu.getItem(0));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void emptyMissingOrBrokenFeedLeavesTheListEmpty() throws Exception {
		Path file = folder.getRoot().toPath().resolve("Mmen.xml");
		try (FeedHost host = new FeedHost(folder.getRoot().toPath())) {
			Mmen screen = null;
			// Tries, in turn, an empty file, a missing file that the host answers with a 404, and
			// text that is not XML; each time a new screen must show no rows.
			for (String body : new String[] { "", null, "this is not xml" }) {
				Files.deleteIfExists(file);
				if (body != null) {
					Files.write(file, body.getBytes("UTF-8"));
				}
				screen = open(Mmen.class);
				assertEquals(0, titles(screen).size());
			}
			// The last screen must then recover on refresh once a valid feed is there, so a failed
			// load must not block later loads.
			feed("Mmen.xml", "back again");
			refresh(screen);
			assertEquals(Arrays.asList("back again"), titles(screen));
		}
	}

	@Test
	public void detailShowsTheItemAndPlaysItsUrl() {
		// Builds the same kind of intent the list screens send, with the four extras the detail
		// screen reads.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), namesongMmen.class)
				.putExtra("url", "https://content.example/song.mp4").putExtra("title", "A song")
				.putExtra("desc", "About the song").putExtra("textid", "Mon, 07 Dec 2026");
		namesongMmen detail = Robolectric.buildActivity(namesongMmen.class, intent).setup().get();
		assertEquals("A song", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		assertEquals("Mon, 07 Dec 2026", ((TextView) detail.findViewById(R.id.pubdate)).getText().toString());
		assertEquals("About the song", ((TextView) detail.findViewById(R.id.desc)).getText().toString());
		VideoView video = detail.findViewById(R.id.videoView);
		assertEquals("https://content.example/song.mp4", shadowOf(video).getVideoURIString());
		// The START state shows that the detail screen started playback on the video view after
		// setting its URI.
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
	}
}
