/*
 * Stand-in for Google Mobile Ads' AdView, which is not served here: a grey "Ad" banner
 * placeholder that loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Ad");
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	/**
	 * Loads nothing, unlike the library's AdView.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
