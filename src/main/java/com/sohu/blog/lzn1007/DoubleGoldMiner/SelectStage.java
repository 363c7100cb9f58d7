/*
 * Shows the stage-selection screen for the current game mode and starts a stage when an unlocked
 * tile is tapped. Each tile is drawn as locked or unlocked, with its star mark and number, and the
 * total star count is shown at the top. onCreate computes every rectangle once from the window
 * size, scaled from a 900x600 design grid, and both drawing and touch handling read them. Starting
 * a stage fills the shared Glb state and launches the single or team activity for a result. On
 * RESULT_OK the finished game's scores become a best mark of 1 to 3, which is saved through
 * DataManage before the view is redrawn.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class SelectStage extends Activity {

	/**
	 * Draws the whole selection screen; run is empty, so repaints come only from onDraw and
	 * postInvalidate calls.
	 */
	private class DrawGame extends View implements Runnable {

		public DrawGame(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Paint pt = new Paint(); // 创建画笔
			pt.setARGB(255, 0, 255, 0);

			f_draw(canvas, pt);
			super.onDraw(canvas);
		}

		@Override
		public void run() {

		}

		void f_draw(Canvas canvas, Paint pt) {
			// back
			canvas.drawBitmap(Bmp.select_stage_bk, null, Glb.r_win, pt);

			pt.setARGB(255, 100, 100, 100);

			// stages
			for (int i = 0; i < r_stages.length; i++) {
				// Tile indices are zero-based, so a maximum of 2 leaves tiles 0, 1 and 2 open and
				// draws tile 3 onward as locked.
				if (i > DataManage.f_get_max_unlocked_stage(Glb.gm_mode)) {// locked
					canvas.drawBitmap(Bmp.select_stage_locked, null, r_stages[i], pt);
				} else {
					canvas.drawBitmap(Bmp.select_stage_icon, null, r_stages[i], pt);
					// The stage's star count indexes select_stage_mark directly, so it must stay
					// within that array's bounds.
					canvas.drawBitmap(Bmp.select_stage_mark[DataManage.f_get_stage_star(Glb.gm_mode, i)], null,
							r_scores[i], pt);
					// Labels are one-based and drawn with two digits, so tile 0 shows 1.
					Draw.f_draw_numbers_white(canvas, pt, r_stage_index[i], 2, (i + 1));
				}
			}

			// current total stars
			pt.setARGB(255, 100, 100, 100);
			// Stars from every stage are summed, including locked ones, which normally contribute
			// whatever DataManage stores for them.
			int total_star = 0;
			for (int i = 0; i < Cst.gm_total_stage; i++) {
				total_star += DataManage.f_get_stage_star(Glb.gm_mode, i);
			}
			// The total is split into a tens digit and a ones digit, e.g. 27 becomes 2 and 7, each
			// drawn in its own cell.
			canvas.drawBitmap(Bmp.numbers_white, Bmp.f_get_number_white_rect(total_star / 10), r_cur_score_1, pt);
			canvas.drawBitmap(Bmp.numbers_white, Bmp.f_get_number_white_rect(total_star % 10), r_cur_score_2, pt);

			// refresh
			if (refresh_frame > 0) {
				dg.postInvalidate();
				refresh_frame--;
			}
		}
	}

	DrawGame dg;
	/**
	 * Remaining self-triggered redraws; while it is above zero, onTouchEvent consumes every touch.
	 */
	int refresh_frame = 0;

	/**
	 * Per-stage rectangles, filled by f_set_stage_rect: the tile, its number label, and its star
	 * mark in the tile's bottom-right corner.
	 */
	Rect[] r_stages = new Rect[Cst.gm_total_stage];
	Rect[] r_stage_index = new Rect[Cst.gm_total_stage];
	Rect[] r_scores = new Rect[Cst.gm_total_stage];
	/**
	 * Cells for the tens and ones digits of the star total.
	 */
	Rect r_cur_score_1, r_cur_score_2;

	/**
	 * Top-left area whose tap closes this screen.
	 */
	Rect r_back;

	enum net_bn_touched {
		none, onePhone, service, client
	}

	net_bn_touched cur_net_bn_touched = net_bn_touched.none;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dg = new DrawGame(this);

		RelativeLayout rl=new RelativeLayout(this); 
		rl.addView(dg);
		
		setContentView(Ad.f_get_layout(this, rl));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The rectangles are built inside onCreate and depend on Glb.r_win, so they exist before
		// the first layout pass draws or touches reach the view.
		f_set_stage_rect();
	}

	void f_set_stage_rect() {
		// Sizes are fractions of the 900x600 grid; in a 1800x1200 window a tile is 250 by 250
		// pixels.
		int stage_width = Glb.r_win.width() * 125 / 900;
		int stage_height = Glb.r_win.height() * 125 / 600;
		int score_width = Glb.r_win.width() * 98 / 900;
		int score_height = Glb.r_win.height() * 51 / 600;

		for (int s = 0; s < r_stages.length; s++) {
			// Tiles run in rows of five. In a 1800x1200 window, tile 7 has row 1 and column 2, so
			// its centre is at (450*2, 285*2) = (900, 570) and its rectangle is (775, 445, 1025,
			// 695).
			int i = s / 5;
			int j = s % 5;
			// Column centres are 175 grid units apart and tiles are 125 wide; rows are 135 apart
			// and tiles are 125 high, so no two tiles overlap.
			r_stages[s] = new Rect((j * 175 + 100) * Glb.r_win.width() / 900 - stage_width / 2, (i * 135
					+ 150) * Glb.r_win.height() / 600 - stage_height / 2, (j * 175 + 100) * Glb.r_win.width() / 900
					+ stage_width / 2, (i * 135 + 150) * Glb.r_win.height() / 600 + stage_height / 2);

			// The label spans 40 grid units either side of the tile centre horizontally, and from
			// 40 above the centre to 10 below it.
			r_stage_index[s] = new Rect(r_stages[s].centerX() - Glb.r_win.width() * 40 / 900, r_stages[s].centerY()
					- Glb.r_win.height() * 40 / 600, r_stages[s].centerX() + Glb.r_win.width() * 40 / 900, r_stages[s]
					.centerY()
					+ Glb.r_win.height() * 10 / 600);

			r_scores[s] = new Rect(r_stages[s].right - score_width, r_stages[s].bottom - score_height, r_stages[s].right,
					r_stages[s].bottom);
		}

		// The two digit cells sit side by side, from 615 to 655 and from 655 to 695 units across.
		r_cur_score_1 = new Rect(615 * Glb.r_win.width() / 900, 11 * Glb.r_win.height() / 600, 655 * Glb.r_win.width()
				/ 900, 65 * Glb.r_win.height() / 600);
		r_cur_score_2 = new Rect(655 * Glb.r_win.width() / 900, 11 * Glb.r_win.height() / 600, 695 * Glb.r_win.width()
				/ 900, 65 * Glb.r_win.height() / 600);

		r_back = new Rect(0, 0, 120 * Glb.r_win.width() / 900, 80 * Glb.r_win.height() / 600);
	}

	/**
	 * Set by the first tap on an unlocked tile so later taps cannot launch a second game; onResume
	 * clears it.
	 */
	boolean game_started = false;

	///// 触屏捕捉程序 /////

	public boolean onTouchEvent(MotionEvent event) {
		if (refresh_frame > 0) {
			return true;
		}

		int x = (int) event.getX();
		int y = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The back area is tested before the tiles, and a hit on it finishes the activity.
			if (r_back.contains(x, y)) {
				finish();
			} else { //stage
				if (game_started) {
					return super.onTouchEvent(event);
				}

				for (int i = 0; i < Cst.gm_total_stage; i++) {
					// A tile must be both hit and unlocked. Because tiles do not overlap, at most
					// one iteration matches.
					if (r_stages[i].contains(x, y) && i <= DataManage.f_get_max_unlocked_stage(Glb.gm_mode)) {

						game_started = true;
						
						Glb.f_ini();
						// Glb stage numbers are one-based, so tile i starts stage i+1 at its first
						// sub-stage; f_ini runs before these fields are set.
						Glb.gm_stage = i + 1;
						Glb.gm_sub_stage = 1; // 默认为第一小关
						Func.f_ini_stage(Glb.gm_stage, Glb.gm_sub_stage); // 初始化本关
						// 启动游戏
						if (Glb.gm_mode == Cst.gm_mode_single) {
							Intent intent = new Intent();
							intent.setClass(SelectStage.this, SingleMode.class);
							startActivityForResult(intent, 1);
						} else if (Glb.gm_mode == Cst.gm_mode_team) {
							Intent intent = new Intent();
							intent.setClass(SelectStage.this, TeamMode.class);
							startActivityForResult(intent, 2);
						}
					}
				}
			}
		}

		return super.onTouchEvent(event);
	}

	// 返回信息
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK updates progress, and it reads the mode, scene, stage and scores the
		// finished game left in Glb rather than the returned intent.
		if (resultCode == RESULT_OK) {
			// save data
			Toast.makeText(SelectStage.this, getResources().getString(R.string.msg_stage_complete), Toast.LENGTH_SHORT)
					.show();

			if (Glb.gm_mode == Cst.gm_mode_single) { // single
				if (Glb.cur_game_scene == Glb.enum_game_scene.universe) {
					// update completed
					if (Glb.gm_stage > Glb.gm_stage_completed_single) {
						Glb.gm_stage_completed_single++;
					}

					// record mark
					if (Glb.gm_score[1] >= Cst.stage_mark_goal_3[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_single[Glb.gm_stage - 1] < 3) {
							Glb.gm_stage_best_mark_single[Glb.gm_stage - 1] = 3;
						}
					} else if (Glb.gm_score[1] >= Cst.stage_mark_goal_2[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_single[Glb.gm_stage - 1] < 2) {
							Glb.gm_stage_best_mark_single[Glb.gm_stage - 1] = 2;
						}
					} else {
						if (Glb.gm_stage_best_mark_single[Glb.gm_stage - 1] < 1) {
							Glb.gm_stage_best_mark_single[Glb.gm_stage - 1] = 1;
						}
					}
				} else if (Glb.cur_game_scene == Glb.enum_game_scene.sky) {
					// update completed
					if (Glb.gm_stage > Glb.gm_stage_completed_single_sky) {
						Glb.gm_stage_completed_single_sky++;
					}

					// record mark
					if (Glb.gm_score[1] >= Cst.stage_mark_goal_sky_3[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_single_sky[Glb.gm_stage - 1] < 3) {
							Glb.gm_stage_best_mark_single_sky[Glb.gm_stage - 1] = 3;
						}
					} else if (Glb.gm_score[1] >= Cst.stage_mark_goal_sky_2[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_single_sky[Glb.gm_stage - 1] < 2) {
							Glb.gm_stage_best_mark_single_sky[Glb.gm_stage - 1] = 2;
						}
					} else {
						if (Glb.gm_stage_best_mark_single_sky[Glb.gm_stage - 1] < 1) {
							Glb.gm_stage_best_mark_single_sky[Glb.gm_stage - 1] = 1;
						}
					}
				}
			} else if (Glb.gm_mode == Cst.gm_mode_team) { // team
				if (Glb.cur_game_scene == Glb.enum_game_scene.universe) {
					// update completed
					if (Glb.gm_stage > Glb.gm_stage_completed_team) {
						Glb.gm_stage_completed_team++;
					}

					// record mark
					int score = Glb.gm_score[0] + Glb.gm_score[2];
					if (score >= Cst.stage_mark_goal_3[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_team[Glb.gm_stage - 1] < 3) {
							Glb.gm_stage_best_mark_team[Glb.gm_stage - 1] = 3;
						}
					} else if (score >= Cst.stage_mark_goal_2[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_team[Glb.gm_stage - 1] < 2) {
							Glb.gm_stage_best_mark_team[Glb.gm_stage - 1] = 2;
						}
					} else {
						if (Glb.gm_stage_best_mark_team[Glb.gm_stage - 1] < 1) {
							Glb.gm_stage_best_mark_team[Glb.gm_stage - 1] = 1;
						}
					}
				} else if (Glb.cur_game_scene == Glb.enum_game_scene.sky) {
					// update completed
					if (Glb.gm_stage > Glb.gm_stage_completed_team_sky) {
						Glb.gm_stage_completed_team_sky++;
					}

					// record mark
					int score = Glb.gm_score[0] + Glb.gm_score[2];
					if (score >= Cst.stage_mark_goal_sky_3[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_team_sky[Glb.gm_stage - 1] < 3) {
							Glb.gm_stage_best_mark_team_sky[Glb.gm_stage - 1] = 3;
						}
					} else if (score >= Cst.stage_mark_goal_sky_2[Glb.gm_stage - 1]) {
						if (Glb.gm_stage_best_mark_team_sky[Glb.gm_stage - 1] < 2) {
							Glb.gm_stage_best_mark_team_sky[Glb.gm_stage - 1] = 2;
						}
					} else {
						if (Glb.gm_stage_best_mark_team_sky[Glb.gm_stage - 1] < 1) {
							Glb.gm_stage_best_mark_team_sky[Glb.gm_stage - 1] = 1;
						}
					}
				}
			}

			// Saving happens after every counter and mark update; the redraw then shows the new
			// stars and unlocked tiles.
			DataManage.f_save_data();

			dg.postInvalidate();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	///// 暂停控制 /////

	protected void onResume() {
		// Returning from a game re-enables tile taps.
		game_started = false;
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
