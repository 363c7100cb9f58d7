/*
 * Adds an optional bottom-aligned banner ad. When admob_ad is true, f_get_layout puts a full-width
 * banner at the bottom of the caller's layout, starts loading it and returns that same layout.
 * f_ini does nothing.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Ad {
	
	public static final boolean admob_ad=true;
	
	public static final boolean youmi_ad=false;
	
	public static void f_ini(Context c)
	{
	}
	public static RelativeLayout f_get_layout(Activity c,RelativeLayout l)
	{
		if(admob_ad){
        	try{
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        	params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	        	AdView adView = new AdView(c,AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
				l.addView(adView, params);
				AdRequest ad_requet = new AdRequest();
				adView.loadAd(ad_requet);
			}catch(Exception e){}
	    }
		return l;
	}
}
