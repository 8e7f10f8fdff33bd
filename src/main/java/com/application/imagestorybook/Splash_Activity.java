/*
 * Shows the splash layout, then after a two-second wait on a background thread closes itself and
 * starts Home_Activity.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.mahatmamob.howtodrawlegendarypokemon.R;

public class Splash_Activity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// Waits about two seconds, then opens the home screen
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					// Twenty sleeps of 100 ms make up the 2000 ms wait, and an interrupt ends it
					// early.
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
				} finally {
					// The finally block still closes the splash and opens the home screen even
					// after an interrupt.
					finish();
					Intent intent = new Intent(getApplicationContext(),
							Home_Activity.class);
					startActivity(intent);
				}
			}
		};
		splashThread.start();

	}
}
