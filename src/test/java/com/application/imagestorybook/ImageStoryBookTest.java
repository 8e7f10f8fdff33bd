/*
 * Robolectric tests that drive the app screen by screen: splash to home, home grid to a category
 * list, list to the image pager, and the pager's save and share buttons. A final test covers
 * Model's reload and lookup. Helpers build intents carrying the "Folder" extra and read the next
 * activity each screen started, so most checks are on intents rather than on real navigation. The
 * interstitial stub loads synchronously and logs each show, which the list test counts.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.util.ExtendedViewPager;
import com.mahatmamob.howtodrawlegendarypokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageStoryBookTest {

	/**
	 * Builds the same shape of intent that Home_Activity and List_Activity send: the target class
	 * plus a "Folder" extra naming an assets directory.
	 */
	private static Intent intentFor(Class<?> activity, String folder) {
		Context context = RuntimeEnvironment.getApplication();
		return new Intent(context, activity).putExtra("Folder", folder);
	}

	private static GridView grid(Activity activity) {
		return (GridView) activity.findViewById(R.id.home_gridview);
	}

	/**
	 * Takes the next intent the activity passed to startActivity, or null if none; each call
	 * consumes one.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherShowsSplashThenOpensHome() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());

		Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
		assertNull(next(splash));
		// Waits out the splash delay, then drains the main looper so the posted handoff to home
		// runs before the checks.
		Thread.sleep(2400);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertEquals(Home_Activity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void homeShowsCategoriesAndOpensTheTappedOne() {
		Activity home = Robolectric.setupActivity(Home_Activity.class);
		GridView grid = grid(home);
		// 17 is the size Model.LoadModel produces; a non-null drawable on the first cell proves
		// the categories asset path resolved.
		assertEquals(17, grid.getAdapter().getCount());
		assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());

		// Position 2 is the third category, so its Folder must be CAT3; grid positions map one to
		// one onto Model.Items.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent list = next(home);
		assertEquals(List_Activity.class.getName(), list.getComponent().getClassName());
		assertEquals("CAT3", list.getStringExtra("Folder"));
	}

	@Test
	public void aboutButtonOpensAboutText() {
		Activity home = Robolectric.setupActivity(Home_Activity.class);
		home.findViewById(R.id.about).performClick();
		Intent about = next(home);
		assertEquals(About_Activity.class.getName(), about.getComponent().getClassName());

		// Starts About_Activity from the very intent home sent, then compares its text view with
		// the about_text string resource.
		Activity screen = Robolectric.buildActivity(About_Activity.class, about).setup().get();
		TextView text = (TextView) screen.findViewById(R.id.about_text);
		assertEquals(screen.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void listShowsFolderImagesLoadsInterstitialAndOpensPager() throws Exception {
		Activity list = Robolectric.buildActivity(List_Activity.class,
				intentFor(List_Activity.class, "CAT2")).setup().get();
		GridView grid = grid(list);
		String[] files = list.getAssets().list("CAT2");
		// One grid item per file in assets/CAT2, no more and no fewer.
		assertEquals(files.length, grid.getAdapter().getCount());
		assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
		// The stub logs once per show(), so exactly one entry means the ad was shown once while
		// the list opened.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		// Tapping position 1 must forward both that index and the same folder to the pager.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent pager = next(list);
		assertEquals(ViewPager_Activity.class.getName(), pager.getComponent().getClassName());
		assertEquals(1, pager.getIntExtra("position", -1));
		assertEquals("CAT2", pager.getStringExtra("Folder"));
	}

	@Test
	public void pagerOpensAtPositionAndWrapsBothWays() {
		Intent intent = intentFor(ViewPager_Activity.class, "CAT4").putExtra("position", 1);
		Activity pager = Robolectric.buildActivity(ViewPager_Activity.class, intent).setup().get();
		ExtendedViewPager view = (ExtendedViewPager) pager.findViewById(R.id.view_pager);
		int last = view.getAdapter().getCount() - 1;
		assertEquals(1, view.getCurrentItem());

		// From the last page, next wraps to 0, prev from 0 wraps back to last, and a further prev
		// steps down normally. With, say, 5 images, last is 4 and the pages go 4, 0, 4, 3.
		view.setCurrentItem(last);
		pager.findViewById(R.id.next_image).performClick();
		assertEquals(0, view.getCurrentItem());
		pager.findViewById(R.id.prev_image).performClick();
		assertEquals(last, view.getCurrentItem());
		pager.findViewById(R.id.prev_image).performClick();
		assertEquals(last - 1, view.getCurrentItem());

		// Without a "position" extra the pager must fall back to page 0.
		Activity unset = Robolectric.buildActivity(ViewPager_Activity.class,
				intentFor(ViewPager_Activity.class, "CAT4")).setup().get();
		assertEquals(0, ((ExtendedViewPager) unset.findViewById(R.id.view_pager)).getCurrentItem());
	}

	private static Activity pager() {
		Intent intent = intentFor(ViewPager_Activity.class, "CAT1");
		return Robolectric.buildActivity(ViewPager_Activity.class, intent).setup().visible().get();
	}

	/**
	 * A saved image must sit directly in <external storage>/<app_name>, be named Story_Images_
	 * followed by digits and .png, and begin with the first four bytes of the PNG signature.
	 */
	private static void assertPngInAppFolder(Activity pager, File file) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(),
				pager.getString(R.string.app_name));
		assertEquals(folder, file.getParentFile());
		assertTrue(file.getName().matches("Story_Images_\\d+\\.png"));
		byte[] head = new byte[4];
		try (FileInputStream in = new FileInputStream(file)) {
			// read must return all four bytes, so a file shorter than that fails here rather than
			// on the comparison.
			assertEquals(4, in.read(head));
		}
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
	}

	@Test
	public void saveWritesPngScansItAndToasts() throws Exception {
		Activity pager = pager();
		// A file where the app folder belongs: nothing can be written there.
		File blocker = new File(Environment.getExternalStorageDirectory(),
				pager.getString(R.string.app_name));
		// createNewFile returns false when the path already exists, so the test needs storage
		// without that folder.
		assertTrue(blocker.createNewFile());
		pager.findViewById(R.id.setwall_down).performClick();
		assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
		// Removing the blocker lets the second save create the folder and succeed.
		assertTrue(blocker.delete());

		pager.findViewById(R.id.setwall_down).performClick();

		// Exactly one path reached the media scanner, so the failed save must have scanned
		// nothing.
		assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
		String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
		assertPngInAppFolder(pager, new File(path));
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsThePngThroughAChooser() throws Exception {
		Activity pager = pager();
		pager.findViewById(R.id.share_image).performClick();

		// Share wraps an ACTION_SEND of image/png in a chooser, and its stream URI must point to a
		// PNG in the same folder a save uses.
		Intent chooser = next(pager);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertPngInAppFolder(pager, new File(stream.getPath()));
	}

	@Test
	public void modelReloadsWithoutDuplicatesAndMissesUnknownIds() {
		// Loading twice must still give 17 items, so LoadModel must replace its list rather than
		// append. GetbyId matches on Id, giving CAT17 for 17 and null for the unknown 18.
		Model.LoadModel();
		Model.LoadModel();
		assertEquals(17, Model.Items.size());
		assertEquals("CAT17", Model.GetbyId(17).Folder);
		assertNull(Model.GetbyId(18));
	}
}
