/*
 * Shows the game scenes as a sliding row of button images and starts the scene the user picks.
 * Five working rectangles hold the on-screen slots, each a copy of an idle rectangle shifted by
 * bn_offset. Touch handling sets that offset while the finger drags. onDraw then steps it toward
 * bn_offset_goal frame by frame and moves index_middle when a slide finishes. Tapping the middle
 * button loads that scene's bitmaps and music into shared static holders, then opens PkMode or
 * SelectStage depending on Glb.gm_mode.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SelectScene extends Activity {
	DrawScreen ds;
	
	Rect r_bn_left2, r_bn_left2_idle;
	Rect r_bn_left, r_bn_left_idle;
	Rect r_bn_middle, r_bn_middle_idle;
	Rect r_bn_right, r_bn_right_idle;
	Rect r_bn_right2, r_bn_right2_idle;
	Rect r_help, r_quit;
	/**
	 * Both values are pixels scaled from an 800-wide layout; on an 800-pixel window the step is 30
	 * and the drag threshold is 100.
	 */
	float bn_move_speed, bn_move_threshold_min;
	 
	/**
	 * Distance between neighbouring slots, and the length of one full slide: 400 on an 800-pixel
	 * window.
	 */
	int bn_gap_length;
	/**
	 * Index of the scene already chosen, or -1; while it is set, taps on the middle button do
	 * nothing until onResume clears it.
	 */
	int last_clicked=-1;
	/**
	 * Scene shown in the middle slot; the side slots show index_middle minus or plus 1 and 2 when
	 * those lie within 0 and Cst.gm_scene_num.
	 */
	int index_middle=0;
	/**
	 * Horizontal shift added to every idle slot; the goal is 0 for a spring back, or plus or minus
	 * bn_gap_length for a one-scene slide.
	 */
	int bn_offset=0;
	int bn_offset_goal=0;
	int mouse_down_x = 0;
	/**
	 * True only when the press began on one of the three visible slots, so drags that start
	 * elsewhere leave the row still.
	 */
	boolean need_check_slide = false;
	/**
	 * For a non-zero goal, left makes onDraw increment index_middle at the end and right makes it
	 * decrement it.
	 */
	bn_move_status cur_bn_status = bn_move_status.idle;
	enum bn_move_status{
		idle, left, right
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every rectangle is built from Glb.r_win before any touch or draw, so the window size
		// must already be known there.
		f_set_pos();
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.ds = new DrawScreen(this);
		setContentView(this.ds);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	void f_set_pos(){
		// Each value is the window size times an 800x480 design coordinate, divided afterwards; on
		// an 800x480 screen the middle slot spans 220,155 to 580,325.
		this.bn_move_speed = Glb.r_win.width()*30/800;
		this.bn_move_threshold_min = Glb.r_win.width()*100/800;
		// The outer slots start off screen, at a negative left or beyond the width, so a drag can
		// bring them into view.
		this.r_bn_left2_idle = new Rect(Glb.r_win.width()*(-580)/800, Glb.r_win.height()*155/480, 
				Glb.r_win.width()*(-220)/800, Glb.r_win.height()*325/480);		
		this.r_bn_left_idle = new Rect(Glb.r_win.width()*(-180)/800, Glb.r_win.height()*155/480, 
				Glb.r_win.width()*180/800, Glb.r_win.height()*325/480);
		this.r_bn_middle_idle = new Rect(Glb.r_win.width()*220/800, Glb.r_win.height()*155/480, 
				Glb.r_win.width()*580/800, Glb.r_win.height()*325/480);
		this.r_bn_right_idle = new Rect(Glb.r_win.width()*620/800, Glb.r_win.height()*155/480, 
				Glb.r_win.width()*980/800, Glb.r_win.height()*325/480);
		this.r_bn_right2_idle = new Rect(Glb.r_win.width()*1020/800, Glb.r_win.height()*155/480, 
				Glb.r_win.width()*1380/800, Glb.r_win.height()*325/480);		
		this.bn_gap_length = r_bn_middle_idle.left - r_bn_left_idle.left;
		// The working rectangles are copies, so the idle ones stay fixed for hit tests while
		// f_cal_bn_rect moves these.
		this.r_bn_left2 = new Rect(this.r_bn_left2_idle);
		this.r_bn_left = new Rect(this.r_bn_left_idle);
		this.r_bn_middle = new Rect(this.r_bn_middle_idle);
		this.r_bn_right = new Rect(this.r_bn_right_idle);
		this.r_bn_right2 = new Rect(this.r_bn_right2_idle);
		this.r_help = new Rect(Glb.r_win.width()*610/800, Glb.r_win.height()*400/480, 
				Glb.r_win.width()*690/800, Glb.r_win.height()*480/480);
		this.r_quit = new Rect(0,0,Glb.r_win.width()*120/900,Glb.r_win.height()*80/600); 
	}
	
	@Override
	protected void onResume() {
		// Re-enables selection when the user comes back from the scene that was opened.
		this.last_clicked = -1;
		super.onResume();
	}
	
	int touch_delay = 0;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While touch_delay is positive every touch is consumed unhandled; onDraw counts it down
		// by one per frame.
		if (this.touch_delay > 0)
			return true;
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			this.mouse_down_x = x;
			// Hit tests use the idle rectangles, so a button is found where it rests, not where a
			// drag has moved it.
			if (this.r_quit.contains(x, y)){
				finish();
			}
			else if (r_bn_left_idle.contains(x, y) || r_bn_middle_idle.contains(x, y)
					|| r_bn_right_idle.contains(x, y)){
				this.need_check_slide = true;
			}
			else
				this.need_check_slide = false;
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE){
			// Drags are ignored while an animation runs; otherwise the row follows the finger's
			// distance from the press.
			if (this.need_check_slide && this.cur_bn_status == bn_move_status.idle){
				this.bn_offset = x - this.mouse_down_x;
				f_cal_bn_rect();
				this.ds.postInvalidate();
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_UP){
			if (this.cur_bn_status == bn_move_status.idle){
				// a short movement counts as a click, a longer one as a slide
				if (Math.abs(x - this.mouse_down_x) < bn_move_threshold_min){
					if (r_bn_middle_idle.contains(x, y)){
						// Selection fires once per visit; indexes 0 to 2 map to a scene, and any
						// other index selects nothing.
						if (this.index_middle < Cst.gm_scene_num && this.last_clicked == -1){
							this.last_clicked = this.index_middle;
							switch (this.index_middle){
								case 0:
									Glb.cur_game_scene = Glb.enum_game_scene.universe;
									f_scene_selected();
									break;
								case 1:
									Glb.cur_game_scene = Glb.enum_game_scene.sky;
									f_scene_selected();
									break;
								case 2:
									Glb.cur_game_scene = Glb.enum_game_scene.desert;
									f_scene_selected();
									break;
								default:
									break;
							}
						}
					}else if (r_bn_left_idle.contains(x, y)){
						// A tap on the left neighbour slides the row right by one gap; the guard
						// keeps index_middle from going below 0.
						if (this.index_middle > 0){
							this.cur_bn_status = bn_move_status.right;
							this.bn_offset_goal = this.bn_gap_length;
							this.ds.postInvalidate();
						}
					}else if (this.r_bn_right_idle.contains(x, y)){
						if(this.index_middle + 1 < Cst.gm_scene_num){
							this.cur_bn_status = bn_move_status.left;
							this.bn_offset_goal = -this.bn_gap_length;
							this.ds.postInvalidate();
						}
					}
				}
				// Click or not, a dragged row then slides on or springs back to idle.
				if (this.need_check_slide){
					f_slide_bn(x - this.mouse_down_x);
				}
			}
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Bitmaps and music are set up before the next activity starts. In PK mode Glb is reset and
	 * stage 1 prepared before PkMode opens.
	 */
	void f_scene_selected(){
		f_load_scene_bmp();
		f_prepare_music();
		Glb.cur_scene_index = Glb.cur_game_scene.ordinal();
		if (Glb.gm_mode == Cst.gm_mode_pk){
			Glb.f_ini();
			Glb.gm_pk_stage = 1;
			Func.f_ini_stage(Glb.gm_pk_stage);
			Intent i = new Intent();
			i.setClass(SelectScene.this, PkMode.class);
			SelectScene.this.startActivity(i);
		}
		else{
			Intent i = new Intent();
			i.setClass(SelectScene.this, SelectStage.class);
			SelectScene.this.startActivity(i);	
		}
	}
	/**
	 * The desert scene uses the water images and leaves Bmp.toolmarket_bk as it was; the
	 * stage-select bitmaps are loaded for every scene.
	 */
	void f_load_scene_bmp(){
		if (Glb.cur_game_scene == Glb.enum_game_scene.universe){
			Bmp.bk = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.game_bk)).getBitmap();
			Bmp.toolmarket_bk = ((BitmapDrawable)getResources().getDrawable(R.drawable.dgm_toolmarket_bk)).getBitmap();
		}
		else if (Glb.cur_game_scene == Glb.enum_game_scene.sky){
			Bmp.bk = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.game_bk_sky)).getBitmap();
			Bmp.toolmarket_bk = ((BitmapDrawable)getResources().getDrawable(R.drawable.dgm_sky_toolmarket_bk)).getBitmap();
		}
		else if (Glb.cur_game_scene == Glb.enum_game_scene.desert){
			Bmp.bk = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.game_bk_water)).getBitmap();
		}
		
		if (Glb.cur_game_scene == Glb.enum_game_scene.universe){
			Bmp.miner_wait = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_wait)).getBitmap();
			Bmp.miner_pull = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_pull)).getBitmap();
			Bmp.miner_extend = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_extend)).getBitmap();
		}
		else if (Glb.cur_game_scene == Glb.enum_game_scene.sky){
			Bmp.miner_wait = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_sky_wait)).getBitmap();
			Bmp.miner_pull = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_sky_pull)).getBitmap();
			Bmp.miner_extend = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_sky_extend)).getBitmap();
		}
		else if (Glb.cur_game_scene == Glb.enum_game_scene.desert){
			Bmp.miner_wait = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_water_wait)).getBitmap();
			Bmp.miner_pull = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_water_wait)).getBitmap();
			Bmp.miner_extend = ((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_miner_water_wait)).getBitmap();
		}
		Bmp.f_load_bmp_select_stage();
	}	
	/**
	 * Any exception here is swallowed, so the scene still opens when the music cannot be set up.
	 */
	void  f_prepare_music(){
		try{
			Glb.music_background = MediaPlayer.create(SelectScene.this, R.raw.background);
			Glb.music_background.setLooping(true);
			Glb.music_background.prepare();
		}catch(Exception e){
		}
	}
	
	/**
	 * Turns a finished drag of d_x pixels into an animation. On an 800-pixel window, d_x = 150
	 * exceeds the threshold of 100, so with index_middle > 0 the row heads for +400. A drag of 50
	 * falls under the threshold and springs back to 0.
	 */
	void f_slide_bn(int d_x){
		if (Math.abs(d_x) > this.bn_move_threshold_min){
			if (d_x > 0){
				if(this.index_middle > 0){
					this.cur_bn_status = bn_move_status.right;
					this.bn_offset_goal = this.bn_gap_length;
				}
			}else{
				if(this.index_middle + 1 < Cst.gm_scene_num){
					this.cur_bn_status = bn_move_status.left;
					this.bn_offset_goal = -this.bn_gap_length;
				}
			}
		}
		// no slide started: move the buttons back to their idle position
		if (this.cur_bn_status == bn_move_status.idle && this.bn_offset != 0){
			if (d_x > 0){
				this.cur_bn_status = bn_move_status.left;
				this.bn_offset_goal = 0;
			}
			else{
				this.cur_bn_status = bn_move_status.right;
				this.bn_offset_goal = 0;
			}
		}
		// The onDraw animation loop starts only when something has to move.
		if (this.cur_bn_status != bn_move_status.idle)
			this.ds.postInvalidate();
	}
	
	/**
	 * Only left and right shift; top and bottom keep the values copied from the idle rectangles.
	 */
	void f_cal_bn_rect(){
		this.r_bn_left2.left = this.r_bn_left2_idle.left + this.bn_offset;
		this.r_bn_left2.right = this.r_bn_left2_idle.right + this.bn_offset;
		this.r_bn_left.left = this.r_bn_left_idle.left + this.bn_offset;
		this.r_bn_left.right = this.r_bn_left_idle.right + this.bn_offset;
		this.r_bn_middle.left = this.r_bn_middle_idle.left + this.bn_offset;
		this.r_bn_middle.right = this.r_bn_middle_idle.right + this.bn_offset;
		this.r_bn_right.left = this.r_bn_right_idle.left + this.bn_offset;
		this.r_bn_right.right = this.r_bn_right_idle.right + this.bn_offset;
		this.r_bn_right2.left = this.r_bn_right2_idle.left + this.bn_offset;
		this.r_bn_right2.right = this.r_bn_right2_idle.right + this.bn_offset;
	}
    private class DrawScreen extends View implements Runnable{
    	
		public DrawScreen(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			Paint pt = new Paint();
			// Drawing errors are printed, and the countdown and animation step below still run.
			try{
				f_draw(canvas, pt);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			if (SelectScene.this.touch_delay > 0){
				SelectScene.this.touch_delay--;
				SelectScene.this.ds.postInvalidate();
			}
			// Each frame moves the offset by bn_move_speed toward the goal and snaps once it is
			// within two steps. Sliding from 150 to 400 at speed 30 goes 180, 210 and on to 360.
			// There the remaining 40 is under 60, so the row goes idle, index_middle changes and
			// the offset resets to 0 with no visible jump.
			if (SelectScene.this.cur_bn_status == bn_move_status.left){
				if (Math.abs(SelectScene.this.bn_offset - SelectScene.this.bn_offset_goal) < 
						SelectScene.this.bn_move_speed*2){
					// A goal of 0 is a spring back and keeps the index; any other goal makes the
					// right-hand scene the middle one.
					if (SelectScene.this.bn_offset_goal == 0){
						SelectScene.this.cur_bn_status = bn_move_status.idle;
						SelectScene.this.bn_offset =0;
					}
					else{
						SelectScene.this.cur_bn_status = bn_move_status.idle;
						SelectScene.this.index_middle++;
						SelectScene.this.bn_offset =0;
					}
				}
				else{
					if (SelectScene.this.bn_offset > SelectScene.this.bn_offset_goal)
						SelectScene.this.bn_offset -= SelectScene.this.bn_move_speed;
					else
						SelectScene.this.bn_offset += SelectScene.this.bn_move_speed;
				}
				SelectScene.this.f_cal_bn_rect();
				// Frames keep coming until the status returns to idle.
				SelectScene.this.ds.postInvalidate();
			}else if (SelectScene.this.cur_bn_status == bn_move_status.right){
				if (Math.abs(SelectScene.this.bn_offset - SelectScene.this.bn_offset_goal) < 
						SelectScene.this.bn_move_speed*2){
					if (SelectScene.this.bn_offset_goal == 0){
						SelectScene.this.cur_bn_status = bn_move_status.idle;
						SelectScene.this.bn_offset =0;
					}
					else{
						SelectScene.this.cur_bn_status = bn_move_status.idle;
						SelectScene.this.index_middle--;
						SelectScene.this.bn_offset =0;
					}
				}
				else{
					if (SelectScene.this.bn_offset > SelectScene.this.bn_offset_goal)
						SelectScene.this.bn_offset -= SelectScene.this.bn_move_speed;
					else
						SelectScene.this.bn_offset += SelectScene.this.bn_move_speed;
				}
				SelectScene.this.f_cal_bn_rect();
				SelectScene.this.ds.postInvalidate();
			}
		}
		public void run(){
		}
    	void f_draw(Canvas canvas, Paint pt){
			pt.setARGB(255, 0, 0, 0);
			canvas.drawBitmap(Bmp.select_scene_bk, null, Glb.r_win, pt);		
			// The middle button is always drawn, while side slots stay empty beyond either end of
			// the scene list.
			if (SelectScene.this.index_middle - 2 >= 0)
				canvas.drawBitmap(Bmp.select_scene_bn[SelectScene.this.index_middle - 2], null, 
						SelectScene.this.r_bn_left2, pt);
			if (SelectScene.this.index_middle - 1>= 0)
				canvas.drawBitmap(Bmp.select_scene_bn[SelectScene.this.index_middle - 1], null, 
						SelectScene.this.r_bn_left, pt);
			canvas.drawBitmap(Bmp.select_scene_bn[SelectScene.this.index_middle], null, 
					SelectScene.this.r_bn_middle, pt);
			if (SelectScene.this.index_middle + 1 < Cst.gm_scene_num)
				canvas.drawBitmap(Bmp.select_scene_bn[SelectScene.this.index_middle + 1], null, 
						SelectScene.this.r_bn_right, pt);
			if (SelectScene.this.index_middle + 2 < Cst.gm_scene_num)
				canvas.drawBitmap(Bmp.select_scene_bn[SelectScene.this.index_middle + 2], null, 
						SelectScene.this.r_bn_right2, pt);
		}
    }	
}
