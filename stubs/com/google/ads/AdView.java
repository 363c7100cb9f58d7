/*
 * Stand-in for the ad SDK's AdView, which no package registry serves: a plain View that takes the
 * banner's place at the banner's height and loads no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	private final AdSize size;

	/**
	 * publisher_id is ignored here; the SDK uses it as the ad unit to request.
	 */
	public AdView(Activity activity, AdSize size, String publisher_id) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int width_spec, int height_spec) {
		int height = (int) (size.height_dp * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, width_spec), resolveSize(height, height_spec));
	}
}
