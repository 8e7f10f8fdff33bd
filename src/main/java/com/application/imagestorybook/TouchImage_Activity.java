/*
 * Extends ImageView, not Activity, and adds nothing but a constructor taking only a Context.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.widget.ImageView;

/**
 * The pager's page view: shows the drawable it is given.
 */
public class TouchImage_Activity extends ImageView {
	public TouchImage_Activity(Context context) {
		super(context);
	}
}
