/*
 * Boots the app under Robolectric the way a launcher would and prints what it reaches; it asserts
 * nothing. start() resolves an intent's component class by name and runs that activity through
 * setup(). The test starts the launch intent's activity, waits out the splash delay and drains the
 * main looper. It then starts whatever intent the splash fired and lists each grid item's image
 * file name.
 */
package com.application.imagestorybook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.mahatmamob.howtodrawlegendarypokemon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as the launcher would: the manifest's launcher
 * activity, then the screen the splash lands on, whose name and grid it prints. It is no test:
 * run it with -Dtest=Start_App.
 */
@RunWith(RobolectricTestRunner.class)
public class Start_App {
	private static Activity start(Intent intent) throws ClassNotFoundException {
		// forName throws ClassNotFoundException for a class that is not on the classpath, and
		// asSubclass throws ClassCastException for a class that is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = start(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		System.out.println("Started " + splash.getClass().getSimpleName());
		Thread.sleep(2400);
		shadowOf(Looper.getMainLooper()).idle();

		// If the splash has not started home yet, the intent is null and start() fails with a
		// NullPointerException.
		Activity home = start(shadowOf(splash).getNextStartedActivity());
		GridView grid = (GridView) home.findViewById(R.id.home_gridview);
		System.out.println("Landed on " + home.getClass().getSimpleName() + ", its grid holding "
				+ grid.getAdapter().getCount() + " categories:");
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("  " + ((List_Item) grid.getAdapter().getItem(i)).getimg());
		}
	}
}
