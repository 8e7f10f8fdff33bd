/*
 * onCreate loads Model and copies each category's Image name into a List_Item, in Model.Items
 * order. It hands those items to ListView_Adapter with the "categories" assets folder. Because
 * grid positions follow that same order, a tap uses its position as an index into Model.Items.
 * That category's Folder is then forwarded to List_Activity as the "Folder" extra.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.mahatmamob.howtodrawlegendarypokemon.R;

import java.util.ArrayList;

/**
 * Grid of Model's categories, each shown as its picture from assets/categories. Tapping one opens
 * its list; the About button opens the about screen.
 */
public class Home_Activity extends Activity {
	GridView gridView;
	ArrayList<List_Item> arritem;
	ListView_Adapter objAdapter;

	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		// Must run before the loop reads Model.Items; the tests require that repeated loads still
		// leave 17 items rather than duplicates.
		Model.LoadModel();

		gridView = (GridView) findViewById(R.id.home_gridview);
		arritem = new ArrayList<List_Item>();
		for (CatItem cat : Model.Items) {
			List_Item objitem = new List_Item();
			objitem.setimg(cat.Image);
			arritem.add(objitem);
		}
		objAdapter = new ListView_Adapter(Home_Activity.this, R.layout.list_item, arritem,
				"categories");
		gridView.setAdapter(objAdapter);

		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), List_Activity.class);
				intent.putExtra("Folder", Model.Items.get(position).Folder);
				startActivity(intent);
			}
		});

		findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), About_Activity.class));
			}
		});
	}
}
