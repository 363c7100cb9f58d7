/*
 * An alternative scene picker that draws only a background and tests taps against areas in a
 * two-by-two grid scaled from a 900x600 design. In single mode, a press in the first area picks
 * the universe scene and a press in the second picks sky. It then resets Glb, loads that scene's
 * background bitmap and opens SelectStage. scene_selected blocks further picks until onResume
 * clears it.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class SelectSceneBk extends Activity {
	DrawGame dg;
	/**
	 * Set by the first accepted press, so repeated presses cannot open SelectStage twice before
	 * the user returns.
	 */
	boolean scene_selected;
	Rect r_bn_scene_0, r_bn_scene_1, r_bn_scene_2, r_bn_scene_3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		f_set_pos();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.dg = new DrawGame(this);
		RelativeLayout rl = new RelativeLayout(this);
		rl.addView(dg);
		
		// The drawing view sits in a RelativeLayout that is passed to Ad.f_get_layout, and the
		// result becomes the content view.
		setContentView(Ad.f_get_layout(this, rl));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	void f_set_pos(){
		this.r_bn_scene_0 = new Rect(Glb.r_win.width()*45/900, Glb.r_win.height()*73/600, 
				Glb.r_win.width()*400/900, Glb.r_win.height()*245/600);
		this.r_bn_scene_1 = new Rect(Glb.r_win.width()*497/900, Glb.r_win.height()*73/600, 
				Glb.r_win.width()*854/900, Glb.r_win.height()*245/600);
		this.r_bn_scene_2 = new Rect(Glb.r_win.width()*45/900, Glb.r_win.height()*309/600, 
				Glb.r_win.width()*400/900, Glb.r_win.height()*481/600);
		this.r_bn_scene_3 = new Rect(Glb.r_win.width()*497/900, Glb.r_win.height()*309/600, 
				Glb.r_win.width()*854/900, Glb.r_win.height()*481/600);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Only presses count, and only while no scene has been picked.
		if (event.getAction() == MotionEvent.ACTION_DOWN && this.scene_selected == false){
			if (Glb.gm_mode == Cst.gm_mode_single){
				if (this.r_bn_scene_0.contains(x, y)){
					Glb.cur_game_scene = Glb.enum_game_scene.universe;
					this.scene_selected = true;
				}
				else if (this.r_bn_scene_1.contains(x, y)){
					Glb.cur_game_scene = Glb.enum_game_scene.sky;
					this.scene_selected = true;
				}
			}
			// Shared state is reset, then the scene background and index are set before
			// SelectStage opens.
			if (this.scene_selected){
				Glb.f_ini();
				f_load_scene_bmp();
				Glb.cur_scene_index = Glb.cur_game_scene.ordinal();
				Intent i = new Intent();
				i.setClass(SelectSceneBk.this, SelectStage.class);
				SelectSceneBk.this.startActivity(i);					
			}
		}
		return super.onTouchEvent(event);
	}
	/**
	 * Only universe and sky set a background here; other scenes leave Bmp.bk unchanged.
	 */
	void f_load_scene_bmp(){
		if (Glb.cur_game_scene == Glb.enum_game_scene.universe){
			Bmp.bk = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.game_bk)).getBitmap();
		}
		else if (Glb.cur_game_scene == Glb.enum_game_scene.sky){
			Bmp.bk = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.game_bk_sky)).getBitmap();
		}
	}	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		this.scene_selected = false;
		super.onResume();
	}
    private class DrawGame extends View implements Runnable{
    	
		public DrawGame(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Paint pt = new Paint();
			pt.setARGB(255, 0, 0, 0);
			f_draw(canvas, pt);
			// The background is drawn before the superclass call, so anything View draws lands on
			// top.
			super.onDraw(canvas);
		}
		
    	void f_draw(Canvas canvas, Paint pt){
			canvas.drawBitmap(Bmp.select_scene_bk, null, Glb.r_win, pt);		
		}
		public void run(){
		}
    }
}
