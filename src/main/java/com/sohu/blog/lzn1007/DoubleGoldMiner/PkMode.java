/*
 * Runs a two-player match on one screen. The activity hosts a SurfaceView whose own thread loops
 * while Glb.gm_looping is set and idles while Glb.gm_isdrawing is false. On each frame the thread
 * checks whether time is up, steps the shared Glb.cur_gm_sequence state (count_down, gaming,
 * over), advances timers and ropes through Func, and paints through Draw onto the canvas held in
 * Glb.cv. When time runs out and both scores reach the target, ToolMarket is opened for a result:
 * RESULT_OK restarts the countdown, and any other result finishes the activity. Lifecycle
 * callbacks switch the shared flags, the music and the wake lock.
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

public class PkMode extends Activity {
	
	final int REQUEST_CODE_TOOLMARKET = 0;
	final int MINER_INDEX_1 = 0;
	/**
	 * The two players use slots 0 and 2 of the per-miner arrays in Glb.
	 */
	final int MINER_INDEX_2 = 2;
	
	// 倒计时相关常量
	int count_down_num = 3; // 倒数的数字
	/**
	 * Frames left before the digit drops. With a setting of 5, digit 3 is drawn for 5 frames,
	 * digit 2 for 6, and digit 1 for 7, because each switch costs one extra frame and the switch
	 * to gaming still draws 1.
	 */
	int count_down_remain_frame; // 倒数的帧
	final int count_down_frame_set = 5; // 设定，每个数字倒数的帧数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must run before setContentView, because Android rejects
		// window features once content is set.
		DrawScreen ds = new DrawScreen(this);
		setContentView(ds);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// 启动倒计时
		f_start_cool_down();
	}
	
	// 启动倒计时
	void f_start_cool_down() {
		// This is called at creation and after a successful ToolMarket return. Setting the
		// sequence makes the draw thread show the 3-2-1 overlay before play resumes.
		count_down_num = 3;
		count_down_remain_frame = count_down_frame_set;
		Glb.cur_gm_sequence = Glb.gm_sequence.count_down;
	}
	
	@Override
	protected void onResume() {

		// After the game has ended, drawing stays off, so the last frame stays on screen.
		if (!Glb.gm_end) {
			Glb.gm_isdrawing = true; // 重新开始绘制
		}
		Glb.gm_looping = true; // 重新设置循环

		// 启动背景音乐
		if (Glb.music_on) {
			if (! Glb.music_background.isPlaying()) {
				try {
					Glb.music_background.start(); // 播放背景音乐
					} catch(IllegalStateException e) {
						
					}
			}
		}
		
		// Each acquire here is paired with the release in onPause.
		Glb.wakeLock.acquire();
		
		super.onResume();
	}	
	
	@Override
	protected void onPause() {
		// The thread keeps running but only sleeps in 50 ms steps until drawing is turned back on.
		Glb.gm_isdrawing = false;
	
		if (Glb.music_background.isPlaying()) {
			try {
				Glb.music_background.pause(); // 暂停背景音乐
			} catch(IllegalStateException e) {
				e.printStackTrace();
			}
		}
		// 暂停拖动音乐
		if (Glb.music_drag.isPlaying()) {
			try {
				Glb.music_drag.pause();
			} catch(IllegalStateException e) {
				
			}
		}
		Glb.wakeLock.release();
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		Glb.gm_isdrawing = false; // 结束画线程
		// Clearing the loop flag lets run() leave its while loop, which ends the thread.
		Glb.gm_looping = false; // 结束循环
		
		System.gc(); // 垃圾回收
		
		super.onDestroy();
	}
	
    public boolean onTouchEvent(MotionEvent event)
    {
    	// Once the game has ended, any touch closes the activity.
    	if (!Glb.gm_end) {
    			int x = (int)event.getX();
    			int y = (int)event.getY();
    			if (Glb.cur_gm_sequence == Glb.gm_sequence.gaming) // 只有在游戏中才处理该事件
    			{
    				// Both miner slots get the same touch point.
    				Func.f_ontouch(x, y, MINER_INDEX_1);
    				Func.f_ontouch(x, y, MINER_INDEX_2);
    			}
    	} else {
    		finish(); // 结束游戏
    	}
    	
    	return super.onTouchEvent(event);
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) { // 捕捉回退键
    		
    		// Drawing is frozen while the dialog is open. The cancel button or dismissing the
    		// dialog resumes it.
    		Glb.gm_isdrawing = false;
    		
    		new AlertDialog.Builder(PkMode.this)
     		.setTitle(getResources().getString(R.string.str_quit))
     		.setMessage(getResources().getString(R.string.msg_quit))
     		.setNegativeButton(getResources().getString(R.string.str_cancel), new DialogInterface.OnClickListener() 
     		{
     			public void onClick(DialogInterface dialog, int which) {
     				Glb.gm_isdrawing = true;
     			}
     		})
     		.setPositiveButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
     			public void onClick(DialogInterface dialog, int which) {
     				// 退出游戏
     				finish();
     			}
     		})
     		.setOnCancelListener(new DialogInterface.OnCancelListener() {
     			public void onCancel(DialogInterface dialog) {
     				Glb.gm_isdrawing = true;
     			}
     		})
     		.show();

    		// Returning true consumes Back, so the activity stays open unless the player confirms.
    		return true;
    	} else {
    		return super.onKeyDown(keyCode, event);  
    	}
   	}
    
    private class DrawScreen extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    	SurfaceHolder sh = null;
    	Thread m_thread = null;
    	
    	public DrawScreen(Context context) {
    		super(context);
    		
    		sh = this.getHolder();
    		// The thread is created once here and started in surfaceCreated.
    		m_thread = new Thread(this);
    		
    		sh.addCallback(this);
            this.setFocusable(true);
    	}

    	public void surfaceChanged(SurfaceHolder holder, int format, int width,
        		int height) {
    		
        }

    	public void surfaceCreated(SurfaceHolder holder) {
    		// A Thread can be started only once, so a restart after it has ended throws, and the
    		// catch swallows that.
    		if (!m_thread.isAlive()) {
    			try {
    				m_thread.start();
    			} catch (Exception e) {
    				
    			}
    		}
    	}
    	    	
    	public void surfaceDestroyed(SurfaceHolder holder) {
    		
        }

		public void run() {
			while(Glb.gm_looping) {
				if (!Glb.gm_isdrawing) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						
					}
					continue;
				}
			
				try {
					Thread.sleep(Glb.gm_delay_time);
				} catch (InterruptedException e) {
					
				}
				
				///////////////////////////////////////////////////////
				/////////判断游戏结束/////////
				///////////////////////////////////////////////////////
				if (!Glb.gm_end && Glb.gm_remain_time <= 0) { // 转关/游戏结束
					// Both players must reach the target for the game to go on to ToolMarket.
					// Turning drawing off makes later iterations only sleep, so the activity is
					// not started again. In the else branch, gm_end blocks this check from running
					// again.
					if (Glb.gm_score[MINER_INDEX_1] >= Glb.gm_score_target && Glb.gm_score[MINER_INDEX_2] >= Glb.gm_score_target) {
						Glb.gm_isdrawing = false; // 暂停画线程
						
						Intent intent = new Intent();
					    intent.setClass(PkMode.this, ToolMarket.class);
					    PkMode.this.startActivityForResult(intent, REQUEST_CODE_TOOLMARKET);
					} else {						
						Glb.gm_end = true;						
						Glb.cur_gm_sequence = Glb.gm_sequence.over;
						
					}
					
					// The frame is skipped. The next iteration draws the over state, or idles if
					// drawing is off.
					continue;
				}
				
	    		try {
					synchronized(sh) { 
						
						// Draw methods paint onto this shared Glb.cv rather than taking the canvas
						// as a parameter.
						Glb.cv = sh.lockCanvas();
						try {
							// A new opaque black Paint is made each frame, so colour changes from
							// the last frame do not carry over.
							Glb.pt = new Paint();
							Glb.pt.setARGB(255, 0, 0, 0);
						
							switch (Glb.cur_gm_sequence) {
								case count_down:
									// 倒计时过程中
									if (count_down_remain_frame > 0) {
										count_down_remain_frame--;
									} else {
										if (count_down_num > 1) {
											count_down_num--;
											count_down_remain_frame = count_down_frame_set;
										} else {
											Glb.cur_gm_sequence = Glb.gm_sequence.gaming;
										}
									}
							
								
									f_draw();
								
									// A translucent grey rectangle over the window dims the field
									// under the countdown digit.
									Glb.pt.setARGB(100, 200, 200, 200);
									Glb.cv.drawRect(Glb.r_win, Glb.pt);
								
									Draw.f_draw_numbers_white(Glb.cv, Glb.pt, Glb.r_count_down, 1, count_down_num);
									break;
								case gaming:
									// While suspended, the time and the ropes stay frozen, but the
									// frame is still redrawn.
									if (!Glb.gm_suspend) {
										--Glb.gm_remain_time; // 剩余时间减一
									
										Func.f_modify_target(); // 更新目标
										Func.f_modify_rope(MINER_INDEX_1); // 修改绳子
										Func.f_modify_rope(MINER_INDEX_2); // 修改绳子
																		
										// 根据帧数调整延时时间
										Func.f_adj_fps();
									}

									Glb.net_partner_draw_ok = false;
								
									f_draw();
								
									break;
								case over:
									f_draw();
									break;
							}
					
							// When both miners have status 0, the drag sound is paused.
							if (Glb.miner_status[MINER_INDEX_1] == 0 && Glb.miner_status[MINER_INDEX_2] == 0) {
								if (Glb.music_drag.isPlaying()) {
									Glb.music_drag.pause();
								}
							}
						} finally {
							// The finally block posts the canvas even if drawing throws, which
							// keeps the surface from staying locked.
							sh.unlockCanvasAndPost(Glb.cv);
						}
					}
	    		}catch (Exception e) {
    			
	    		}
		    }
	    }
		
		/**
		 * The call order is the paint order: later layers such as ropes and bonus hints cover the
		 * ones drawn earlier.
		 */
		void f_draw() {
			Draw.f_draw_back(); // 背景
			Draw.f_draw_stage(); // 绘制当前关卡
			Draw.f_draw_target_score(); // 绘制目标分数
			Draw.f_draw_time(); // 剩余时间
			Draw.f_draw_suspend_button(); // 绘制暂停按钮
			
			Draw.f_draw_cur_score(MINER_INDEX_1); // 当前分数(在drawback之后画)
			Draw.f_draw_cur_score(MINER_INDEX_2);
			
			Draw.f_draw_miner(MINER_INDEX_1); // 矿工
			Draw.f_draw_miner(MINER_INDEX_2);

			Draw.f_draw_bomb(MINER_INDEX_1); // 画道具
			Draw.f_draw_bomb(MINER_INDEX_2); // 画道具
			
			Draw.f_draw_target(); // 绘制目标物体
			
			Draw.f_draw_blast(); // 爆炸效果
			
			Draw.f_draw_rope(MINER_INDEX_1); // 绳子、勾子
			Draw.f_draw_rope(MINER_INDEX_2); // 绳子、勾子
			Draw.f_draw_rope_blast();

			Draw.f_draw_bonus(MINER_INDEX_1); // 分数增加/减少提示
			Draw.f_draw_bonus(MINER_INDEX_2); // 分数增加/减少提示
			
			// f_draw_end gets 2 when slot 0 leads, 3 when slot 2 leads, and 1 on a tie.
			if (Glb.gm_end) {
				if (Glb.gm_score[MINER_INDEX_1] > Glb.gm_score[MINER_INDEX_2]) {
					Draw.f_draw_end(2);
				} else if (Glb.gm_score[MINER_INDEX_1] < Glb.gm_score[MINER_INDEX_2]) {
					Draw.f_draw_end(3);
				} else {
					Draw.f_draw_end(1);
				}
			}
		}
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, since ToolMarket is the only activity started for a result.
        if (resultCode == RESULT_OK) { // 成功
            Glb.gm_isdrawing = true;
    		f_start_cool_down();
        } else{ // 失败
            finish(); // 结束游戏
        } 
    }
}
