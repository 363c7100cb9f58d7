/*
 * Shows the full-screen game-mode menu: three mode buttons (single, team, PK) plus help and quit
 * areas, all laid out as fractions of a 900x600 design and scaled to Glb.r_win. onCreate builds
 * the areas, stores shared strings in Glb and creates the shared MediaPlayers. Each time the inner
 * view draws, it loads any missing bitmaps and moves the three button centres to random points
 * inside their range rectangles, rewriting the same hit rectangles that onTouchEvent tests. A mode
 * tap stores the mode in Glb.gm_mode and starts SelectScene, while the clicked field allows only
 * one action until onResume or a dismissed dialog resets it.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/*
 * 选择模式（单人/团队等）的场景
 */

public class SelectMode extends Activity {
	DrawScreen ds;// 画面部分

	Rect r_single;// 单人模式的区域
	float single_center_x, single_center_y;// 单人模式按钮的中心位置
	/**
	 * Limits where the button centre may land on each draw; on a 900x600 window x runs 130 to 190
	 * and y 105 to 145.
	 */
	RectF r_single_center_range;// 单人模式按钮中心位置的浮动范围

	Rect r_team;// 团队模式的区域
	float team_center_x, team_center_y;// 团队模式按钮的中心位置
	RectF r_team_center_range;// 团队模式按钮中心位置的浮动范围

	Rect r_pk;// PK模式的区域
	float pk_center_x, pk_center_y;// PK模式的中心位置
	RectF r_pk_center_range;// PK模式中心位置的浮动范围

	Rect r_help;// 帮助的区域
	Rect r_quit;// 退出的区域

	boolean is_drawing = true;// 是否正在绘制(或者说该场景是否活动状态)
	
	// 点击对应的按钮
	final int click_single = 1;
	final int click_team = 2;
	final int click_pk = 3;
	final int click_help = 4;
	final int click_quit = 5;
	final int click_wy_main = 6;// 点击网易主菜单
	final int click_wy_list = 7;// 点击网易游戏列表
	/**
	 * Holds one of the click_ codes while an action is in progress, which blocks further taps in
	 * onTouchEvent.
	 */
	int clicked = -1;// -1表示还没点击过

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ds = new DrawScreen(this);
		setContentView(ds);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// All three setup calls read resources or Glb.r_win, so the window rectangle must already
		// be set before this activity is created.
		f_set_rect();
		f_set_str();
		f_prepare_music();
	}

	void f_set_rect() {// 设置区域数据
		// Multiplication comes before division, so integer rounding happens once; on an 1800x1200
		// window this gives (160, 100, 480, 400).
		r_single = new Rect(Glb.r_win.width() * 80 / 900,
				Glb.r_win.height() * 50 / 600, Glb.r_win.width() * 240 / 900,
				Glb.r_win.height() * 200 / 600);
		single_center_x = Glb.r_win.width() * 160 / 900;
		single_center_y = Glb.r_win.height() * 125 / 600;
		r_single_center_range = new RectF(Glb.r_win.width() * 130 / 900,
				Glb.r_win.height() * 105 / 600, Glb.r_win.width() * 190 / 900,
				Glb.r_win.height() * 145 / 600);
		r_team = new Rect(Glb.r_win.width() * 305 / 900,
				Glb.r_win.height() * 200 / 600, Glb.r_win.width() * 465 / 900,
				Glb.r_win.height() * 355 / 600);
		team_center_x = Glb.r_win.width() * 385 / 900;
		team_center_y = Glb.r_win.height() * 278 / 600;
		// The range is the centre plus or minus 30 design units each way; on a 900x600 window that
		// is (355, 248, 415, 308).
		r_team_center_range = new RectF(team_center_x - Glb.r_win.width() * 30
				/ 900, team_center_y - Glb.r_win.height() * 30 / 600,
				team_center_x + Glb.r_win.width() * 30 / 900, team_center_y
						+ Glb.r_win.height() * 30 / 600);

		r_pk = new Rect(Glb.r_win.width() * 70 / 900, Glb.r_win.height() * 335
				/ 600, Glb.r_win.width() * 225 / 900, Glb.r_win.height() * 485
				/ 600);
		pk_center_x = Glb.r_win.width() * 148 / 900;
		pk_center_y = Glb.r_win.height() * 410 / 600;
		r_pk_center_range = new RectF(pk_center_x - Glb.r_win.width() * 30
				/ 900, pk_center_y - Glb.r_win.height() * 30 / 600, pk_center_x
				+ Glb.r_win.width() * 30 / 900, pk_center_y
				+ Glb.r_win.height() * 30 / 600);

		// Help and quit sit side by side along the bottom and share the edge at 755/900; quit
		// reaches the right edge of the window.
		r_help = new Rect(Glb.r_win.width() * 615 / 900, Glb.r_win.height()
				* 485 / 600, Glb.r_win.width() * 755 / 900, Glb.r_win.height()
				* 565 / 600);
		r_quit = new Rect(Glb.r_win.width() * 755 / 900, Glb.r_win.height()
				* 485 / 600, Glb.r_win.width() * 900 / 900, Glb.r_win.height()
				* 565 / 600);
	}

	void f_prepare_music() {// 准备声音
		// Each sound has its own try, so a failure with one player does not stop the others;
		// errors are swallowed and the Glb field may be left null or unchanged.
		try {// 背景音乐
			Glb.music_background = MediaPlayer.create(this, R.raw.background);
			Glb.music_background.setLooping(true);
			Glb.music_background.prepare();
		} catch (Exception e) {
		}

		try {// 爆破音效
			Glb.music_blast = MediaPlayer.create(this, R.raw.blast);
			Glb.music_blast.prepare();
		} catch (Exception e) {
		}

		try {// 左右拖动音效
			Glb.music_drag = MediaPlayer.create(this, R.raw.drag);
			Glb.music_drag.setLooping(true);
			Glb.music_drag.prepare();
		} catch (Exception e) {
		}
	}

	/**
	 * Decodes only the bitmaps that are still null, so calling it on every draw costs a decode
	 * just once and then reuses the cached Bmp fields.
	 */
	void f_load_bmp_select_mode() {
		if (Bmp.bk_select_mode == null) {
			Bmp.bk_select_mode = ((BitmapDrawable) getResources().getDrawable(
					R.drawable.dgm_select_mode)).getBitmap();
		}
		if (Bmp.select_mode_single == null) {
			Bmp.select_mode_single = ((BitmapDrawable) getResources()
					.getDrawable(R.drawable.dgm_mode_single)).getBitmap();
		}
		if (Bmp.select_mode_pk == null) {
			Bmp.select_mode_pk = ((BitmapDrawable) getResources().getDrawable(
					R.drawable.dgm_mode_pk)).getBitmap();
		}
		if (Bmp.select_mode_team == null) {
			Bmp.select_mode_team = ((BitmapDrawable) getResources()
					.getDrawable(R.drawable.dgm_mode_team)).getBitmap();
		}
	}

	/**
	 * Only the background is freed; nulling the field lets f_load_bmp_select_mode decode it again
	 * on a later draw.
	 */
	void f_recycle_bmp_select_mode() {
		if (Bmp.bk_select_mode != null) {
			if (!Bmp.bk_select_mode.isRecycled()) {
				Bmp.bk_select_mode.recycle();
			}
			Bmp.bk_select_mode = null;
		}
	}

	void f_set_str() {
		Glb.str_target = this.getResources().getString(R.string.str_target);
		Glb.str_time = this.getResources().getString(R.string.str_time);
		Glb.str_score = this.getResources().getString(R.string.str_score);
	}

	@Override
	protected void onResume() {
		// Coming back from SelectScene or a dialog clears the chosen mode and the click guard, so
		// the buttons respond again.
		Glb.gm_mode = -1;
		clicked = -1;
		is_drawing = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		is_drawing = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {// 按键处理
		// Every motion event passes through here, so the first down or move event inside a button
		// triggers it. The rectangles tested are the ones last moved by onDraw, so the hit area
		// follows the drawn position, and overlapping areas go to the first match in the order
		// single, team, PK, help, quit.
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Only one action per visit: a second tap cannot start another screen or dialog until
		// clicked is reset to -1 by onResume, or by a dialog closed without quitting.
		if (clicked == -1) {
			if (r_single.contains(x, y)) {
				clicked = click_single;
				// The mode is stored in the shared Glb field before the next screen is launched.
				Glb.gm_mode = Cst.gm_mode_single;
				Intent i = new Intent();
				i.setClass(SelectMode.this, SelectScene.class);
				startActivity(i);
			} else if (r_team.contains(x, y)) {
				clicked = click_team;
				Glb.gm_mode = Cst.gm_mode_team;
				Intent i = new Intent();
				i.setClass(SelectMode.this, SelectScene.class);
				startActivity(i);
			} else if (r_pk.contains(x, y)) {
				clicked = click_pk;
				Glb.gm_mode = Cst.gm_mode_pk;
				Intent i = new Intent();
				i.setClass(SelectMode.this, SelectScene.class);
				startActivity(i);
			} else if (r_help.contains(x, y)) {
				clicked = click_help;
				new AlertDialog.Builder(this)
						.setTitle(
								SelectMode.this.getResources().getString(
										R.string.str_help))
						.setMessage(
								SelectMode.this.getResources().getString(
										R.string.msg_help))
						.setPositiveButton(
								SelectMode.this.getResources().getString(
										R.string.str_ok),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// Both OK and cancel (back key or touch outside) clear the
										// guard so another button can be tapped.
										clicked = -1;
									}
								})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								clicked = -1;
							}
						}).show();
			} else if (r_quit.contains(x, y)) {
				// f_quit sets clicked itself, so it is not set here.
				f_quit();
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the same confirm dialog as the quit area instead of closing at once, and
		// returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			f_quit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	void f_quit() {
		// The guard is set before the dialog shows; cancel paths reset it to -1, while OK finishes
		// the activity and leaves it set.
		clicked = click_quit;
		new AlertDialog.Builder(this)
				.setTitle(
						SelectMode.this.getResources().getString(
								R.string.str_quit))
				.setMessage(
						SelectMode.this.getResources().getString(
								R.string.msg_quit))
				.setNegativeButton(
						SelectMode.this.getResources().getString(
								R.string.str_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								clicked = -1;
							}
						})
				.setPositiveButton(
						SelectMode.this.getResources().getString(
								R.string.str_ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								SelectMode.this.finish();
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						clicked = -1;
					}
				}).show();
	}

	void f_wy_ini() {// 只初始化一次
		// Only flips the shared flag; a later call finds it true and does nothing.
		if (!Glb.wy_ini_ok) {
			Glb.wy_ini_ok = true;
		}
	}

	private class DrawScreen extends View implements Runnable {
		public DrawScreen(Context context) {
			super(context);
		}

		@Override
		public void run() {
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Loading here, rather than only in onCreate, restores any bitmap that was recycled
			// and nulled in the meantime.
			f_load_bmp_select_mode();
			Paint pt = new Paint();
			pt.setARGB(255, 0, 0, 0);

			// Any error, such as a null bitmap, ends the frame early and silently; any centres
			// already moved keep their new values.
			try {
				// A null source rectangle draws the whole bitmap stretched to fill the window.
				canvas.drawBitmap(Bmp.bk_select_mode, null, Glb.r_win, pt);// 背景

				// 区域浮动
				single_center_x = (float) (r_single_center_range.left + r_single_center_range
						.width() * Math.random());
				single_center_y = (float) (r_single_center_range.top + r_single_center_range
						.height() * Math.random());
				r_single.left = (int) (single_center_x - Glb.r_win.width() * 80
						/ 900);
				r_single.right = (int) (single_center_x + Glb.r_win.width() * 80
						/ 900);
				r_single.top = (int) (single_center_y - Glb.r_win.height() * 80
						/ 600);
				r_single.bottom = (int) (single_center_y + Glb.r_win.height()
						* 80 / 600);

				team_center_x = (float) (r_team_center_range.left + r_team_center_range
						.width() * Math.random());
				team_center_y = (float) (r_team_center_range.top + r_team_center_range
						.height() * Math.random());
				r_team.left = (int) (team_center_x - Glb.r_win.width() * 80
						/ 900);
				r_team.right = (int) (team_center_x + Glb.r_win.width() * 80
						/ 900);
				r_team.top = (int) (team_center_y - Glb.r_win.height() * 80
						/ 600);
				r_team.bottom = (int) (team_center_y + Glb.r_win.height() * 80
						/ 600);

				pk_center_x = (float) (r_pk_center_range.left + r_pk_center_range
						.width() * Math.random());
				pk_center_y = (float) (r_pk_center_range.top + r_pk_center_range
						.height() * Math.random());
				r_pk.left = (int) (pk_center_x - Glb.r_win.width() * 80 / 900);
				r_pk.right = (int) (pk_center_x + Glb.r_win.width() * 80 / 900);
				r_pk.top = (int) (pk_center_y - Glb.r_win.height() * 80 / 600);
				r_pk.bottom = (int) (pk_center_y + Glb.r_win.height() * 80 / 600);

				// The buttons are drawn after the background so they appear on top, and where they
				// overlap team is drawn last and shows above the other two.
				canvas.drawBitmap(Bmp.select_mode_single, null, r_single,
						Glb.pt);
				canvas.drawBitmap(Bmp.select_mode_pk, null, r_pk, Glb.pt);
				canvas.drawBitmap(Bmp.select_mode_team, null, r_team, Glb.pt);
			} catch (Exception e) {
			}
			super.onDraw(canvas);
		}
	}
}
