/*
 * Checks the home grid activity under Robolectric. The grid must hold eight tiles with fixed
 * labels, and clicking each tile must start its own list screen. The share control must offer the
 * store link as a plain-text send wrapped in a chooser. Pressing back must leave the activity
 * finishing.
 */
package com.solnoLix;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.khmerSongthnoutskhmer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

	/**
	 * JUnit creates a new instance of the class for each test method, so every test gets a freshly
	 * set-up home activity.
	 */
	private final GridViewActivity home = Robolectric.buildActivity(GridViewActivity.class).setup().get();

	@Test
	public void showsEightTilesThatEachOpenTheirScreen() {
		String[] labels = { "\u1797\u17b6\u1796\u1799\u1793\u17d2\u178f\u1790\u17d2\u1798\u17b8\u17d0\u200b\u17d7 HD File",
				"\u1785\u1798\u17d2\u179a\u17c0\u1784\u1791\u17b6\u17c6\u17a2\u179f\u17cb",
				"\u1785\u1798\u17d2\u179a\u17c0\u1784\u1790\u17d2\u1798\u17b8(\u1794\u17d2\u179a\u17bb\u179f))",
				"\u1785\u1798\u17d2\u179a\u17c0\u1784\u1790\u17d2\u1798\u17b8(\u179f\u17d2\u179a\u17b8))",
				"\u1785\u1798\u17d2\u179a\u17c0\u1784\u179f\u1798\u17d0\u1799\u178a\u17be\u1798(\u1794\u17d2\u179a\u17bb\u179f)",
				"\u1785\u1798\u17d2\u179a\u17c0\u1784\u179f\u1798\u17d0\u1799\u178a\u17be\u1798(\u179f\u17d2\u179a\u17b8)",
				"\u1785\u1798\u17d2\u179a\u17c0\u1784\u1794\u179a\u1791\u17c1\u179f",
				"\u17a2\u17b6\u1799\u17c3\u1796\u17d2\u179a\u17c6\u1798\u17c9\u17b6\u1789" };
		// screens[i] is the class that tile i must start; the flag check below expects
		// FLAG_ACTIVITY_NEW_TASK only on tile 1, the crfi screen.
		Class<?>[] screens = { video.class, crfi.class, Mmen.class, Mwomen.class, Omen.class, Owomen.class, eng.class,
				joke.class };
		GridView grid = home.findViewById(R.id.gridView1);
		assertEquals(8, grid.getAdapter().getCount());
		for (int i = 0; i < 8; i++) {
			// A null convertView asks the adapter for a newly built tile rather than a recycled
			// one.
			View tile = grid.getAdapter().getView(i, null, grid);
			assertEquals(labels[i], ((TextView) tile.findViewById(R.id.label)).getText().toString());
			grid.performItemClick(tile, i, i);
			// getNextStartedActivity removes the intent it returns, so each pass of the loop sees
			// only the intent started by its own click.
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(i == 1, (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		}
	}

	@Test
	public void shareOffersTheStoreLinkAsPlainText() {
		ArrayList<View> found = new ArrayList<View>();
		// Finds the share control by its visible text and uses the first match.
		home.getWindow().getDecorView().findViewsWithText(found, home.getString(R.string.share), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.khmerSongthnoutskhmer",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backFinishesThroughTheInterstitialCallback() {
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
