/*
 * Pages through the images of one asset folder, starting at the position passed in, with buttons
 * to step back, step forward, share and save. The folder listing is kept in a static array that
 * the nested adapter reads for its page count and for the asset path of each page.
 * LAST_IMAGE_INDEX is derived from that array and drives the wrap-around of both step buttons.
 * Share and save both call SaveBackground, which snapshots the pager to a PNG in an app-named
 * folder on external storage; share then sends that file through a chooser.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mahatmamob.howtodrawlegendarypokemon.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {
	private static int LAST_IMAGE_INDEX;
	private int currentPosition = 0;
	TouchImage_Activity img;
	ExtendedViewPager mViewPager;
	ImageView imagenext, imagprev, imageshare, imgdown;
	TextView tv;
	static Dialog d;
	int pos;
	private static String[] arrImagesStrings;
	String Foldername;
	private AdView mAdView;
	StringBuilder sb;

	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		// sb holds the external storage root plus the app name, and serves both as the save folder
		// and as the prefix of the returned path.
		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString())
				.append(File.separator).append(getString(R.string.app_name));

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
		imagprev = (ImageView) findViewById(R.id.prev_image);
		imageshare = (ImageView) findViewById(R.id.share_image);
		imagenext = (ImageView) findViewById(R.id.next_image);
		imgdown = (ImageView) findViewById(R.id.setwall_down);

		Intent intent = getIntent();
		pos = intent.getIntExtra("position", 0);
		Foldername = intent.getStringExtra("Folder");
		arrImagesStrings = listAssetFiles(Foldername);
		
		mViewPager.setAdapter(new TouchImageAdapter());
		mViewPager.setCurrentItem(pos);
		// Ten files give LAST_IMAGE_INDEX 9, the highest valid pager position.
		LAST_IMAGE_INDEX = arrImagesStrings.length - 1;
		Picasso.with(getApplicationContext()).load(
				Uri.parse("file:///android_asset/" + Foldername + "/"
						+ mViewPager));

		mViewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					public void onPageScrollStateChanged(int state) {

					}

					public void onPageScrolled(int position,
							float positionOffset, int positionOffsetPixels) {

					}

					public void onPageSelected(int position) {

					}

				});

		imagprev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				// wrap around to the last image
				positionToMoveTo = (--positionToMoveTo < 0) ? LAST_IMAGE_INDEX
						: positionToMoveTo;
				mViewPager.setCurrentItem(positionToMoveTo);

			}

		});

		imagenext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition;
				positionToMoveTo++;
				// wrap around to the first image
				positionToMoveTo = (currentPosition == LAST_IMAGE_INDEX) ? 0
						: positionToMoveTo;

				mViewPager.setCurrentItem(positionToMoveTo);
			}

		});

		imageshare.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Every share writes a new file first; a null path means the write failed and
				// SaveBackground already showed a toast.
				String mpath = SaveBackground();
				if (mpath == null)
					return;
				File imageFileToShare = new File(mpath);

				Intent share = new Intent(Intent.ACTION_SEND);

				// The type matches the PNG format that SaveBackground compresses to.
				share.setType("image/png");
				share.putExtra(Intent.EXTRA_STREAM,
						Uri.fromFile(imageFileToShare));

				startActivity(Intent.createChooser(share, "Share Image"));

			}

		});

		imgdown.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Only the success toast is shown here; the failure toast comes from
				// SaveBackground.
				if (SaveBackground() != null)
					Toast.makeText(ViewPager_Activity.this,
							"Image Save Sucessfull", Toast.LENGTH_SHORT).show();
			}
		});

	}

	private String[] listAssetFiles(String path) {

		try {
			String[] list = this.getAssets().list(path);

			if (list.length > 0) {
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {
		}

		return null;
	}

	public class TouchImageAdapter extends PagerAdapter {
		public int getCount() {
			return arrImagesStrings.length;
		}

		/**
		 * Each page opens its own asset stream. The img field is overwritten by every page
		 * that gets built, including neighbours loaded ahead.
		 */
		public View instantiateItem(ViewGroup container, int position) {

			Context mContext = ViewPager_Activity.this;

			img = new TouchImage_Activity(container.getContext());

			InputStream ims = null;
			try {
				ims = mContext.getAssets().open(
						Foldername + "/" + arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// load image as Drawable
			Drawable d = Drawable.createFromStream(ims, null);
			try {
				if (ims != null)
					ims.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// set image to ImageView

			img.setImageDrawable(d);

			// The added view itself is returned as the page key, which is why isViewFromObject
			// compares identity and destroyItem removes that same object.
			container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return img;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * Captures the pager's drawing cache and scales it to the display size. It then writes a PNG
	 * into the app folder and returns the file path, or null when the file can't be written.
	 */
	public String SaveBackground() {
		mViewPager.invalidate();
		
		// The cache is built here and copied by createBitmap before caching is switched off, since
		// turning it off discards the cached bitmap.
		mViewPager.setDrawingCacheEnabled(true);
		mViewPager.buildDrawingCache();
		Bitmap b;

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		b = Bitmap.createBitmap(mViewPager.getDrawingCache());
		// Stretches the snapshot to the full display, so a 1080x1500 pager on a 1080x1920 screen
		// is saved at 1080x1920.
		b = Bitmap.createScaledBitmap(b, width, height, true);
		mViewPager.setDrawingCacheEnabled(false);

		File myDir = new File(sb.toString());
		myDir.isDirectory();
		// mkdir creates only the last folder level and does nothing when that folder already
		// exists.
		myDir.mkdir();
		// The millisecond timestamp gives each save its own file name.
		String name = "Story" + "_Images_" + System.currentTimeMillis() + ".png";

		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(new File(myDir, name));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, "Image Save Failed", Toast.LENGTH_SHORT).show();
			return null;
		}

		// PNG is lossless, so the quality value of 100 has no effect.
		b.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		StringBuilder sBuild = new StringBuilder();
		// Builds the same path the stream wrote to, from sb and the file name.
		sBuild.append(sb.toString()).append(File.separator).append(name);
		try {
			outputStream.flush();
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String[] allFiles = new String[] { sBuild.toString() };

		// The media scan registers the new file so gallery and share targets can find it; the
		// completion callback does nothing.
		MediaScannerConnection.scanFile(this, allFiles, null,
				new MediaScannerConnection.OnScanCompletedListener() {

					public void onScanCompleted(String path, Uri uri) {

					}
				});

		return "" + sBuild;
	}
}
