/*
 * Runs a single-player round on a SurfaceView, driven by a background thread that ticks the round
 * and redraws it on each pass while Glb.gm_looping holds. All game state lives in shared Glb
 * fields, which the thread, the touch handler, the back-key dialog and the lifecycle callbacks all
 * read and write. Glb.gm_isdrawing works as the pause switch: while it is false, the loop idles.
 * When the timer runs out with the score at target, ToolMarket opens between sub-stages, or
 * RESULT_OK goes back to the caller after the last one. Below target, the round ends and the next
 * touch closes the activity.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

public class SingleMode extends Activity {

	private class DrawScreen extends SurfaceView implements SurfaceHolder.Callback, Runnable {

		public DrawScreen(Context context) {
			super(context);
			// The constructor registers the holder callback and creates the loop thread without
			// starting it; surfaceCreated starts it.
			sh = this.getHolder();
			m_thread = new Thread(this);
			sh.addCallback(this);
			setFocusable(true);
		}

		// ///// SurfaceView控制程序 ////////

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// A Thread can be started only once, so a later surfaceCreated on a finished thread
			// throws, and that exception is swallowed.
			if (!m_thread.isAlive()) {
				try {
					m_thread.start();
				} catch (Exception ex) {
				}
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {

		}

		// //////// 线程 Part //////////////////
		SurfaceHolder sh = null;
		Thread m_thread = null;

		public void run() {
			while (Glb.gm_looping) {
				// While paused, the loop polls every 50 ms without ticking or drawing.
				if (!Glb.gm_isdrawing) {
					try {
						Thread.sleep(50);
						continue;
					} catch (InterruptedException e) {
						continue;
					}
				}
				
				// refresh rate
				try {
					// gm_delay_time sets the spacing between frames; an interrupt just ends the
					// wait early.
					Thread.sleep(Glb.gm_delay_time);
				} catch (InterruptedException e) {

				}

				if (!Glb.gm_end) {
					// Remaining time counts passes, not seconds: it drops by one on each
					// unsuspended pass.
					if (Glb.gm_remain_time <= 0) { // final
						if (Glb.gm_score[MINER_INDEX] >= Glb.gm_score_target) {
							// Drawing stops before ToolMarket opens, so the loop idles until
							// onActivityResult sees RESULT_OK and turns it back on.
							Glb.gm_isdrawing = false;
							// Play continues while the sub-stage is below the stage's number of
							// targets; with 3 targets, sub-stages 1 and 2 lead to the market and 3
							// ends the stage.
							if (Glb.gm_sub_stage < Cst.stage_target[Glb.gm_stage - 1].length) {
								Intent i = new Intent();
								i.setClass(SingleMode.this, ToolMarket.class);
								startActivityForResult(i, REQUEST_CODE_TOOLMARKET);
								continue;
							} else {
								// 通过后跳到选择关卡界面
								Intent i = getIntent();
								// SelectStage records the stage's completion and marks only on
								// RESULT_OK.
								setResult(RESULT_OK, i);
								finish();
								continue;
							}
						} else { // 无法过关 结束
							// The round stops ticking, but frames keep drawing so the end screen
							// shows.
							Glb.gm_end = true;
							continue;
						}
					} else {
						// Suspension freezes the timer and all movement, yet the frame is still
						// redrawn.
						if (!Glb.gm_suspend) {
							Glb.gm_remain_time--;
							Func.f_modify_target();
							Func.f_modify_rope(MINER_INDEX);
							Func.f_adj_fps();
						}
					}
				}

				try {
					// The canvas and paint go into Glb for the Draw methods. Unlocking in finally
					// releases the canvas even when drawing throws, and any exception is swallowed
					// so the loop carries on.
					synchronized (sh) {
						Glb.cv = sh.lockCanvas();
						try {
							Glb.pt = new Paint();
							Glb.pt.setARGB(255, 0, 0, 0);

							// draw
							f_draw();

							// music
							if (Glb.miner_status[MINER_INDEX] == 0) {
								if (Glb.music_drag.isPlaying()) {
									Glb.music_drag.pause();
								}
							}

						} finally {
							sh.unlockCanvasAndPost(Glb.cv);
						}
					}
				} catch (Exception e) {
				}
			}
		}

		// 画主图程序
		// game
		// draw
		void f_draw() {
			// back
			Draw.f_draw_back();

			// stage
			Draw.f_draw_stage();

			// target score
			Draw.f_draw_target_score();

			// time
			Draw.f_draw_time();

			// suspend button
			Draw.f_draw_suspend_button();

			// current score.
			Draw.f_draw_cur_score(MINER_INDEX);

			// bomb
			Draw.f_draw_bomb(MINER_INDEX);

			// miner
			Draw.f_draw_miner(MINER_INDEX);

			// target
			Draw.f_draw_target();

			// blast
			Draw.f_draw_blast();

			// rope
			Draw.f_draw_rope(MINER_INDEX);
			Draw.f_draw_rope_blast();

			// bonus
			Draw.f_draw_bonus(MINER_INDEX);

			// end
			if (Glb.gm_end) {
				// The end overlay is drawn last, so it paints over everything else.
				Draw.f_draw_end(1);
			}
		}
	}

	final int REQUEST_CODE_TOOLMARKET = 0;
	/**
	 * Single play uses slot 1 of the shared per-miner arrays, the same slot SelectStage reads the
	 * score from.
	 */
	final int MINER_INDEX = 1; // 矿工索引 单人则只有1

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DrawScreen ds = new DrawScreen(this);
		setContentView(ds);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

	// ///// 触屏捕捉程序 /////

	public boolean onTouchEvent(MotionEvent event) {
		if (!Glb.gm_end) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			Func.f_ontouch(x, y, MINER_INDEX);
		} else {
			// Once the round has ended, any touch closes the activity without RESULT_OK.
			finish();
		}

		return super.onTouchEvent(event);
	}

	// 返回信息
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Glb.gm_isdrawing = true;
		} else {
			// Leaving ToolMarket with any result other than OK also ends the round.
			finish();
		}
	}

	///// 暂停控制 /////

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The loop pauses while the quit dialog is open; cancelling resumes it and OK finishes
			// the activity.
			Glb.gm_isdrawing = false;
			new AlertDialog.Builder(SingleMode.this)
					.setTitle(getResources().getString(R.string.str_quit))
					.setMessage(getResources().getString(R.string.msg_quit))
					.setNegativeButton(getResources().getString(R.string.str_cancel),

					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Glb.gm_isdrawing = true;
						}
					}).setPositiveButton(getResources().getString(R.string.str_ok),

					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							Glb.gm_isdrawing = true;
						}
					}).show();

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onResume() {
		if (!Glb.gm_end) {
			// The loop resumes only for an unfinished round.
			Glb.gm_isdrawing = true;
		}
		// 音效
		if (Glb.music_on && !Glb.music_background.isPlaying()) {
			try {
				Glb.music_background.start(); // 这里播放背景音
			} catch (IllegalStateException ise) {
			}
		}

		// The wake lock is acquired here and released in onPause, so the two calls stay paired.
		Glb.wakeLock.acquire();

		super.onResume();
	}

	protected void onPause() {
		if (Glb.music_background.isPlaying()) {
			try {
				Glb.music_background.pause();
			} catch (IllegalStateException ise) {
				ise.printStackTrace();
			}
		}
		if (Glb.music_drag.isPlaying()) {
			try {
				Glb.music_drag.pause();
			} catch (IllegalStateException ise) {
			}
		}

		Glb.gm_isdrawing = false;

		Glb.wakeLock.release();

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Glb.gm_isdrawing = false;
		// Clearing gm_looping lets the thread's while loop exit.
		Glb.gm_looping = false;
		System.gc();
		super.onDestroy();
	}
}
