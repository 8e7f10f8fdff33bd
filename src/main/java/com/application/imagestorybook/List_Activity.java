/*
 * Lists the image files of the asset folder named by the incoming "Folder" extra in a grid, and
 * opens the tapped image in ViewPager_Activity. Each file name is wrapped in a List_Item and
 * handed, with the folder, to ListView_Adapter. A tap passes on the grid position and the same
 * folder. The pager lists that folder again, so the position indexes the same name there. A banner
 * ad loads on create, and an interstitial is built, requested and shown as soon as it loads.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mahatmamob.howtodrawlegendarypokemon.R;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {
	private AdView mAdView;
	private InterstitialAd mInterstitial;

	GridView gridView;
	ArrayList<List_Item> arritem;
	ListView_Adapter objAdapter;
	String Foldername;

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		mAdView=(AdView)findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		// initInters must run first, because reqInters calls loadAd on the interstitial it
		// creates.
		initInters();
		reqInters();

		gridView = (GridView) findViewById(R.id.home_gridview);
		arritem = new ArrayList<List_Item>();

		Foldername = getIntent().getStringExtra("Folder");
		arrImagesStrings = listAssetFiles(Foldername);

		for (int i = 0; i < arrImagesStrings.length; i++) {
			List_Item objitem = new List_Item();
			objitem.setimg(arrImagesStrings[i]);
			arritem.add(objitem);
		}

		objAdapter = new ListView_Adapter(List_Activity.this,
				R.layout.list_item, arritem,Foldername);
		gridView.setAdapter(objAdapter);

		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intentdraw = new Intent(getApplicationContext(),
						ViewPager_Activity.class);
				intentdraw.putExtra("position", position);
				intentdraw.putExtra("Folder", Foldername);
				Log.e("id",""+Foldername);
				startActivity(intentdraw);
			}
		});
	}

	private void reqInters() {
		mInterstitial.loadAd(new AdRequest.Builder().build());
	}

	private void initInters() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(
				R.string.admob_publisher_interstitial_id));
		mInterstitial.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Shows the interstitial right after it loads, so the single request made in
				// onCreate ends with the ad appearing over the grid.
				mInterstitial.show();
			}
		});
	}

	private String[] arrImagesStrings;

	/**
	 * Returns the asset entry names under path, or null when the folder has no entries or listing
	 * throws IOException.
	 */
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
}
