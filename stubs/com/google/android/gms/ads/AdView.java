// Stand-in for Google Mobile Ads' banner view: it takes its place in the layout and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * No ad service is reached: the request is taken and nothing is shown.
	 */
	public void loadAd(AdRequest request) {
	}
}
