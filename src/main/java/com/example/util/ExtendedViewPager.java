/*
 * Adds no behaviour to ViewPager; with only the (Context, AttributeSet) constructor it suits
 * layout inflation.
 */
package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the image screen, inflated from its layout.
 */
public class ExtendedViewPager extends ViewPager {
	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
