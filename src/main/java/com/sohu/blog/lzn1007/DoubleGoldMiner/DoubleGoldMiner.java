/*
 * Serves as a launch step that stores the window rectangle, package name, resources and private
 * preferences in static fields of Glb, builds a wake lock, and loads shared bitmaps into Bmp. It
 * then initialises Ad and saved data, starts SelectMode and finishes itself. Later code such as
 * Draw reads these statics directly, scaling by Glb.r_win and drawing Bmp bitmaps without null
 * checks, so this onCreate has to run first.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.PowerManager;

public class DoubleGoldMiner extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The rectangle is built from the display size, and Draw scales text and overlays from it;
		// for example, a height of 1200 gives a text size of 1200*20/600 = 40 in f_draw_back.
		Glb.r_win = new Rect(0, 0, getWindowManager()
				.getDefaultDisplay().getWidth(),
				getWindowManager().getDefaultDisplay().getHeight());
		Glb.package_name = this.getPackageName();
		Glb.bmp_rs = this.getResources();
		Glb.sp = getPreferences(Activity.MODE_PRIVATE);
		// The preferences and their editor are assigned before the loader calls below run.
		Glb.sp_ed = Glb.sp.edit();
		
		//Screen always on
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The wake lock is only created and stored in Glb here; this method never acquires it.
		Glb.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
				PowerManager.ON_AFTER_RELEASE, "MyActivity");
		
		f_load_bmp();
		Bmp.f_load_bmp_gaming();
		Ad.f_ini(this);
		DataManage.f_load_data();
		
		Intent i = new Intent();
		i.setClass(this, SelectMode.class);
		startActivity(i);
		
		// Calling finish() right after startActivity keeps this launch screen off the back stack,
		// so pressing back in SelectMode does not return to it.
		this.finish();
	}
	
	/**
	 * Decodes the HUD and selection bitmaps into Bmp statics; every later draw of these fields
	 * depends on this having run.
	 */
	void f_load_bmp()	{
		Bmp.txt_target = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_txt_target)).getBitmap();
		Bmp.txt_time = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_txt_time)).getBitmap();
		Bmp.numbers_green = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_numbers_green)).getBitmap();
		
		Bmp.txt_number = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_txt_number)).getBitmap();
		Bmp.txt_division = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_txt_division)).getBitmap();

		Bmp.bomb = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_bomb)).getBitmap();
		
		Bmp.tool_strong = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_tool_strong)).getBitmap();
		Bmp.tool_luck = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_tool_luck)).getBitmap();
		Bmp.tool_diamond = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_tool_diamond)).getBitmap();
		
		//以下多张图片需要通过资源名获取id
		int i;
		// The array lengths in Bmp decide how many numbered resources are looked up. If a name is
		// missing, getIdentifier returns 0 and getDrawable then throws
		// Resources.NotFoundException.
		for (i = 0; i < Bmp.select_stage_mark.length; i++)	{
			int resID = getResources().getIdentifier("dgm_stage_mark_" + i, "drawable",
					getPackageName());  
			Bmp.select_stage_mark[i] = ((BitmapDrawable)getResources().getDrawable(
					resID)).getBitmap();
		}
		Bmp.select_scene_bk = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_select_scene)).getBitmap();
		for (i = 0; i < Bmp.select_scene_bn.length; i++)	{
			int resID = getResources().getIdentifier("scene_" + i, "drawable",
					getPackageName());  
			Bmp.select_scene_bn[i] = ((BitmapDrawable)getResources().getDrawable(
					resID)).getBitmap();
		}
		Bmp.select_stage_icon = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_select_stage_icon)).getBitmap();
		Bmp.select_stage_locked = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_select_stage_locked)).getBitmap();
		
		Bmp.numbers_white = ((BitmapDrawable)getResources().getDrawable(
				R.drawable.dgm_numbers_white)).getBitmap();
		
		// This shared matrix is what f_draw_rope passes to drawBitmap after calling
		// Func.f_set_matrix.
		Bmp.m_matrix = new Matrix();
	}
}
