/*
 * Drives the app through Robolectric the way a user would: each test starts the launcher activity,
 * taps a contents row, builds Last_Activity from the Intent that the tap started, and checks its
 * views against the arrays the book holds. sectionArrays maps each section number to its title and
 * text arrays, taken from resources or UtilData. Tests share the static state in UtilData, and the
 * test that swaps the mantra arrays restores them in a finally block. convertStreamToString is
 * tested directly on in-memory streams that record whether they were closed.
 */
package book.dhanpraptiketotke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	/**
	 * These contents rows open as swipeable pages; rows 0 and 11 open as lists and are checked in
	 * listSectionsShowTheirEntriesAsRows.
	 */
	static final int[] PAGED = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14 };

	/** Starts the activity that the launcher's intent names, as the system does. */
	static Activity launcher() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Using the manifest's launch intent means the test follows whichever activity is marked
		// as the launcher instead of naming MainActivity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> named = Class.forName(launch.getComponent().getClassName());
		// setup() runs create, start and resume, so the activity's views exist when it returns.
		return Robolectric.buildActivity(named.asSubclass(Activity.class), launch).setup().get();
	}

	/** Taps the contents row of a section and opens the activity that the tap starts. */
	static Last_Activity open(int section) throws ClassNotFoundException {
		Activity main = launcher();
		ListView list = (ListView) main.findViewById(R.id.lView);
		// The row index is passed as both position and id; MainActivity reads only the position.
		list.performItemClick(list.getChildAt(section), section, section);
		// This pops the Intent that the tap recorded, so Last_Activity is built from exactly what
		// the app sent.
		Intent started = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(Last_Activity.class, started).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Only pages the pager currently holds as children are searched, matched by their txtTitle;
	 * when none matches, the AssertionError fails the test.
	 */
	static View page(Last_Activity activity, String title) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (((TextView) page.findViewById(R.id.txtTitle)).getText().toString().equals(title)) {
				return page;
			}
		}
		throw new AssertionError("no page titled " + title);
	}

	static String[] res(int id) {
		return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
	}

	/** The titles and texts that a section shows, as the book holds them. */
	static String[][] sectionArrays(int section) {
		switch (section) {
		// Case numbers follow contents rows; 0 and 11 are absent because those rows show lists,
		// and 14 falls to the default.
		case 1: return new String[][] { res(R.array.two1), res(R.array.two2) };
		case 2: return new String[][] { UtilData.mantra1, UtilData.mantra2 };
		case 3: return new String[][] { UtilData.dhan1, UtilData.dhan2 };
		case 4: return new String[][] { res(R.array.upay1), res(R.array.upay2) };
		case 5: return new String[][] { UtilData.gupt1, UtilData.gupt2 };
		case 6: return new String[][] { res(R.array.sheet1a), res(R.array.sheet1b) };
		// Section 7 has no text array, and the null tells callers to skip the text check.
		case 7: return new String[][] { UtilData.khoyadhan1, null };
		case 8: return new String[][] { res(R.array.sheet3a), res(R.array.sheet3b) };
		case 9: return new String[][] { res(R.array.sheet6a), res(R.array.sheet6b) };
		case 10: return new String[][] { UtilData.malamal1, UtilData.malamal2 };
		case 12: return new String[][] { UtilData.ghar1, UtilData.ghar2 };
		case 13: return new String[][] { UtilData.crore1, UtilData.crore2 };
		default: return new String[][] { UtilData.rashi1, UtilData.rashi2 };
		}
	}

	@Test
	public void launcherListsSectionsAndOpensTheTappedOne() throws Exception {
		Activity main = launcher();
		assertTrue(main instanceof MainActivity);
		ListView list = (ListView) main.findViewById(R.id.lView);
		// Fifteen rows, numbered 0 to 14, come from the sections array.
		assertEquals(15, list.getAdapter().getCount());
		list.performItemClick(list.getChildAt(5), 5, 5);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Last_Activity.class.getName(), started.getComponent().getClassName());
		assertEquals(5, UtilData.listview_pos);
	}

	@Test
	public void pagedSectionsShowTheirFirstEntry() throws Exception {
		for (int section : PAGED) {
			Last_Activity activity = open(section);
			String[][] arrays = sectionArrays(section);
			// fPage shows the 1-based current page and lPage the page count; for the three mantra
			// entries lPage reads "3".
			assertEquals("section " + section, "1", text(activity, R.id.fPage));
			assertEquals("section " + section, String.valueOf(arrays[0].length), text(activity, R.id.lPage));
			View page = page(activity, arrays[0][0]);
			if (arrays[1] != null) {
				assertEquals(arrays[1][0], ((TextView) page.findViewById(R.id.txtDesc)).getText().toString());
			}
			ImageView photo = (ImageView) page.findViewById(R.id.imgPhoto);
			// Only sections 3 and 7 have picture arrays; every other page must leave its image
			// view empty.
			if (section == 3 || section == 7) {
				int[] images = section == 3 ? UtilData.imgList1 : UtilData.imgList2;
				assertEquals(images[0], shadowOf(photo.getDrawable()).getCreatedFromResId());
			} else {
				assertNull(photo.getDrawable());
			}
		}
	}

	@Test
	public void arrowsTurnPagesAndHideAtTheEdges() throws Exception {
		for (int section : PAGED) {
			Last_Activity activity = open(section);
			ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
			View back = activity.findViewById(R.id.imgBack), next = activity.findViewById(R.id.imgNext);
			int count = sectionArrays(section)[0].length;
			// On the first page Back starts hidden, and clicking it anyway must leave the pager at
			// item 0.
			assertEquals(View.INVISIBLE, back.getVisibility());
			back.performClick();
			assertEquals(0, pager.getCurrentItem());
			next.performClick();
			assertEquals("section " + section, "2", text(activity, R.id.fPage));
			assertEquals(View.VISIBLE, back.getVisibility());
			assertEquals(View.VISIBLE, next.getVisibility());
			// For three entries, the first Next leaves index 1, so one more click reaches index 2
			// and fPage reads "3".
			while (pager.getCurrentItem() < count - 1) {
				next.performClick();
			}
			assertEquals(String.valueOf(count), text(activity, R.id.fPage));
			assertEquals(View.INVISIBLE, next.getVisibility());
			// At the end Next is hidden, and clicking it anyway must not move past count - 1.
			next.performClick();
			assertEquals(count - 1, pager.getCurrentItem());
		}
		// The arrays are saved because the edge cases below replace them and other tests read the
		// same statics.
		String[] pages = UtilData.mantra1, texts = UtilData.mantra2;
		try {
			// With one entry the first page is also the last, so Next must start hidden.
			UtilData.mantra1 = UtilData.mantra2 = new String[] { "One" };
			assertEquals(View.INVISIBLE, open(2).findViewById(R.id.imgNext).getVisibility());
			// With two entries one Next reaches the last page, where Back must show, and going
			// back must show Next again.
			UtilData.mantra1 = UtilData.mantra2 = new String[] { "One", "Two" };
			Last_Activity activity = open(2);
			View back = activity.findViewById(R.id.imgBack), next = activity.findViewById(R.id.imgNext);
			next.performClick();
			assertEquals(View.VISIBLE, back.getVisibility());
			back.performClick();
			assertEquals(View.VISIBLE, next.getVisibility());
		} finally {
			UtilData.mantra1 = pages;
			UtilData.mantra2 = texts;
		}
	}

	@Test
	public void listSectionsShowTheirEntriesAsRows() throws Exception {
		String[][] lists = { UtilData.laxmi, UtilData.totke };
		int[] sections = { 0, 11 };
		for (int i = 0; i < 2; i++) {
			ListView list = (ListView) open(sections[i]).findViewById(R.id.lView);
			assertEquals(lists[i].length, list.getAdapter().getCount());
			assertEquals(lists[i][0], ((TextView) list.getChildAt(0)).getText().toString());
		}
	}

	@Test
	public void shareWritesThePagePictureAndSendsIt() throws Exception {
		Last_Activity activity = open(3);
		activity.findViewById(R.id.imgShare).performClick();
		// The share writes the picture into a folder and file both named after app_name under
		// external storage, and a nonempty file shows that it was written.
		File file = new File(Environment.getExternalStorageDirectory(),
				UtilData.app_name + "/" + UtilData.app_name + ".jpg");
		assertTrue(file.length() > 0);
		// The started Intent wraps the ACTION_SEND Intent in EXTRA_INTENT; the inner Intent
		// carries the file URI and a text naming the app and the package.
		Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(Uri.fromFile(file), sent.getParcelableExtra(Intent.EXTRA_STREAM));
		String text = sent.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(UtilData.app_name) && text.contains(UtilData.package_name));
	}

	@Test
	public void bannerLoadsOnlineAndCollapsesOffline() throws Exception {
		RelativeLayout online = (RelativeLayout) open(2).findViewById(R.id.adView);
		assertEquals(View.VISIBLE, online.getVisibility());
		AdView ad = (AdView) online.getChildAt(0);
		// Reads the fields that AdView keeps from setAdUnitId and loadAd, so the unit id must
		// equal UtilData.Banner and a request must have been loaded.
		assertEquals(UtilData.Banner, ReflectionHelpers.getField(ad, "adUnitId"));
		assertNotNull(ReflectionHelpers.getField(ad, "request"));

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the device looks offline, so a new screen must set the banner
		// container to GONE and give it no room.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(View.GONE, open(2).findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void backReturnsToTheContents() throws Exception {
		Last_Activity activity = open(4);
		activity.onBackPressed();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// With CLEAR_TOP the existing contents screen is reused and the screens above it are
		// finished, so no second copy is stacked.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/**
	 * close() only records the call, so tests can check that convertStreamToString closes its
	 * stream after both success and failure.
	 */
	static class Tracked extends ByteArrayInputStream {
		boolean closed;
		Tracked(byte[] bytes) {
			super(bytes);
		}
		@Override
		public void close() {
			closed = true;
		}
	}

	@Test
	public void convertStreamToStringReadsWholeUtf8StreamsAndCloses() throws IOException {
		StringBuilder longText = new StringBuilder();
		// Each repetition is 10 UTF-8 bytes (three 3-byte characters and a space), so the
		// 7000-byte stream must come back as exactly the same text.
		for (int i = 0; i < 700; i++) {
			longText.append("धन€ ");
		}
		Tracked stream = new Tracked(longText.toString().getBytes("UTF-8"));
		assertEquals(longText.toString(), Last_Activity.convertStreamToString(stream));
		assertTrue(stream.closed);
		// A stream with no bytes must still be closed and must yield no characters.
		Tracked empty = new Tracked(new byte[0]);
		assertEquals("", Last_Activity.convertStreamToString(empty));
		assertTrue(empty.closed);
		// Every bulk read throws, so the exception must reach the caller unchanged and the stream
		// must still be closed.
		Tracked failing = new Tracked(new byte[1]) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				throw new IllegalStateException("read failed");
			}
		};
		try {
			Last_Activity.convertStreamToString(failing);
			fail();
		} catch (IllegalStateException expected) {
			assertTrue(failing.closed);
		}
	}
}
