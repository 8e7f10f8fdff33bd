/*
 * The adapter takes its item list, row layout and assets folder from the caller. getView reuses a
 * recycled row or inflates the layout. It then opens assets/<folder>/<image name> for the item and
 * decodes it into the row's ImageView.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.mahatmamob.howtodrawlegendarypokemon.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid adapter: each item shows its image, read from assets/<folder>/<name>.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {
	private Activity activity;
	private int row;
	private String folder;

	public ListView_Adapter(Activity act, int resource, ArrayList<List_Item> arrayList,
			String folder) {
		super(act, resource, arrayList);
		this.activity = act;
		this.row = resource;
		this.folder = folder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(row, parent, false);
		}
		ImageView img = (ImageView) view.findViewById(R.id.image);
		// On a missing or unreadable asset only the stack trace is printed, so the row keeps
		// whatever drawable it already had: the layout default for a fresh row, or the previous
		// image for a recycled one.
		try {
			InputStream ims = activity.getAssets().open(
					folder + "/" + getItem(position).getimg());
			img.setImageDrawable(Drawable.createFromStream(ims, null));
			ims.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return view;
	}
}
