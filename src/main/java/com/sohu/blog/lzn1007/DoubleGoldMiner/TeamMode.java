/*
 * Runs a two-miner round as a full-screen activity whose SurfaceView owns a background thread that
 * loops while Glb.gm_looping holds, idling whenever Glb.gm_isdrawing is false and otherwise
 * advancing a sequence state machine and redrawing the whole scene each tick. State is shared
 * through static Glb fields, so lifecycle callbacks, the back key and ToolMarket results pause or
 * resume the loop by toggling gm_isdrawing. When remaining time runs out, the combined score of
 * miners 0 and 2 decides whether ToolMarket opens for the next sub-stage, the activity returns
 * RESULT_OK, or the game ends.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

public class TeamMode extends Activity {
	Handler hdlr_refresh;
	final int REQUEST_CODE_TOOLMARKET=0;
	final int MINER_INDEX_1=0;
	/**
	 * Miners sit at indexes 0 and 2 of the Glb score and status arrays.
	 */
	final int MINER_INDEX_2=2;
	int cur_miner_index=-1;
	ProgressDialog pd_connecting;
	boolean score_submited=false;
	/**
	 * Countdown state: each number stays for several frames, e.g. with count_down_frame_set 5,
	 * number 2 shows on the frame it appears plus five decrements.
	 */
	int count_down_num=3;
	final int count_down_frame_set=5;
	int count_down_remain_frame;
	int last_sent_msg_time=0;
	boolean client_touched=false;//客户端触屏
	final String MSG_REFRESH="refresh";
	final String MSG_DIMISS_PD_CONNECT="dimiss_pd_connect";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		DrawScreen ds = new DrawScreen(this); 
		setContentView(ds); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
		// Created in onCreate, so callbacks run on the UI thread; msg.obj must be non-null and is
		// matched by its string value.
		hdlr_refresh=new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				String m_message=msg.obj.toString();
				if(m_message.equals(MSG_REFRESH)){
					ds.postInvalidate();
				}
				else if(m_message.equals(MSG_DIMISS_PD_CONNECT)){
					// Needs f_show_pd_connect to have run first, since pd_connecting is only
					// assigned there.
					pd_connecting.dismiss();
				}
				// Returning false lets the Handler's own handleMessage run after this callback.
				return false;
			}
		});
        f_start_cool_down();
	}
	
	private class DrawScreen extends SurfaceView implements SurfaceHolder.Callback,Runnable{
		SurfaceHolder sh=null;
		Thread m_thread=null;
		
		public DrawScreen(Context context) {
			super(context);
			sh=getHolder();
			// A Thread can only be started once, so it is built here and surfaceCreated checks
			// isAlive and swallows any start failure when the surface is recreated.
			m_thread=new Thread(this);
			sh.addCallback(this);
			setFocusable(true);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			if(m_thread.isAlive()==false){
				try{
					m_thread.start();
					}						
				catch(Exception e){}
			}
			
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
		}

		@Override
		public void run() {
			while (Glb.gm_looping)
			{
				// Paused: polls every 50 ms without touching the canvas.
				if (Glb.gm_isdrawing == false){
					try {Thread.sleep(50);}
					catch (InterruptedException e) {}
					continue;
				}
				try {Thread.sleep(Glb.gm_delay_time);} catch (InterruptedException e) {}
				// The gm_end guard makes this run once per round; e.g. scores 300 + 250 = 550
				// against target 500 count as a pass.
				if(!Glb.gm_end && Glb.gm_remain_time<=0){
					if(Glb.gm_score[MINER_INDEX_1]+Glb.gm_score[MINER_INDEX_2]>=Glb.gm_score_target){
						// Stops ticking until onActivityResult sets drawing back on.
						Glb.gm_isdrawing = false;
						// gm_stage is 1-based, so its row of stage_target is gm_stage-1; more
						// sub-stages remain while gm_sub_stage is below that row's length.
						if(Glb.gm_sub_stage<Cst.stage_target[Glb.gm_stage-1].length){
							Intent i=new Intent();
							i.setClass(TeamMode.this,ToolMarket.class);
							TeamMode.this.startActivityForResult(i,REQUEST_CODE_TOOLMARKET);
						}
						else{//exit
							Intent i=getIntent();
							setResult(RESULT_OK,i);
							finish();		
						}
					}
					else{//game over
						// gm_end makes f_draw add the end panel and turns the next touch into
						// finish().
						Glb.gm_end = true;
						Glb.cur_gm_sequence=Glb.gm_sequence.over;
					}
				}else{//正常循环
					try{
						// Any exception in a tick is swallowed, so one bad frame does not stop the
						// loop; the finally block posts the canvas whenever the lock call
						// returned.
						synchronized (sh){
						Glb.cv=sh.lockCanvas();
						try{
							// Glb.cv and Glb.pt are set before any Draw call in this tick.
							Glb.pt=new Paint();
							Glb.pt.setARGB(0xFF, 0,0,0);
							switch (Glb.cur_gm_sequence){
							case ini:
								f_draw();
								Glb.cur_gm_sequence = Glb.gm_sequence.stepup_net;
								break;
							case count_down:
								if(count_down_remain_frame>0){
									count_down_remain_frame--;
								}
								else if(count_down_num>1){
									count_down_num--;
									count_down_remain_frame=count_down_frame_set;
								}
								else{
									// Partner-touch flag is cleared just before play begins.
									Glb.net_partner_touched=false;
									Glb.cur_gm_sequence = Glb.gm_sequence.gaming;
								}
								f_draw();
								// Alpha 0x64 gives a translucent grey layer over r_win, under the
								// countdown digit.
								Glb.pt.setARGB(0x64, 200,200,200);
								Glb.cv.drawRect(Glb.r_win, Glb.pt);
								Draw.f_draw_numbers_white(Glb.cv, Glb.pt, Glb.r_count_down,1, count_down_num);
								break;
							case gaming:
								// While suspended, time and movement freeze but the scene is still
								// redrawn.
								if(!Glb.gm_suspend){
									// Decremented once per tick, so remaining time counts frames.
									Glb.gm_remain_time--;
										Func.f_modify_target();
										Func.f_modify_rope(MINER_INDEX_1);
										Func.f_modify_rope(MINER_INDEX_2);
										Func.f_adj_fps();
								}
								Glb.net_partner_draw_ok=false;
								f_draw();
								break;
							case over:
								f_draw();
								break;
							}
							// Drag sound stops only when both miners report status 0.
							if(Glb.miner_status[MINER_INDEX_1]==0&&Glb.miner_status[MINER_INDEX_2]==0){
								if(Glb.music_drag.isPlaying()){Glb.music_drag.pause();}
							}
						
							//draw over
						}finally{
							sh.unlockCanvasAndPost(Glb.cv);
						}
						}
					}catch (Exception e) {}
				}
			}
		}
		/**
		 * Order sets layering: background first, ropes and bonuses over targets, end panel last.
		 */
		void f_draw(){
			Draw.f_draw_back();
			Draw.f_draw_stage();
			Draw.f_draw_target_score();
			Draw.f_draw_time();
			Draw.f_draw_suspend_button();
			Draw.f_draw_cur_score(MINER_INDEX_1);
			Draw.f_draw_cur_score(MINER_INDEX_2);
			Draw.f_draw_miner(MINER_INDEX_1);
			Draw.f_draw_miner(MINER_INDEX_2);
			Draw.f_draw_bomb(MINER_INDEX_1);
			Draw.f_draw_bomb(MINER_INDEX_2);
			Draw.f_draw_target();
			Draw.f_draw_blast();
			Draw.f_draw_rope(MINER_INDEX_1);
			Draw.f_draw_rope(MINER_INDEX_2);
			Draw.f_draw_rope_blast();
			Draw.f_draw_bonus(MINER_INDEX_1);
			Draw.f_draw_bonus(MINER_INDEX_2);
			if(Glb.gm_end){
				Draw.f_draw_end(1);
			}
		}
	}
	
	void f_show_pd_connect(){
		pd_connecting = new ProgressDialog(TeamMode.this);
		pd_connecting.setMessage("connecting...");
		pd_connecting.setCancelable(true);
		pd_connecting.show();
	}
	
	/**
	 * Used on create and after ToolMarket returns OK, so each sub-stage opens with a 3-2-1
	 * countdown.
	 */
	void f_start_cool_down(){//倒计时
		count_down_num=3;
		count_down_remain_frame=count_down_frame_set;
        Glb.cur_gm_sequence = Glb.gm_sequence.count_down;
	}
		
	protected void onResume() {
		// Once the game has ended, resuming leaves the loop idle.
		if(!Glb.gm_end)Glb.gm_isdrawing = true;
		if(Glb.music_on && !Glb.music_background.isPlaying()){
			try {Glb.music_background.start();} catch (IllegalStateException e) {}
		}
    	// Paired with the release in onPause.
    	Glb.wakeLock.acquire();
		super.onResume();
	}
	protected void onPause() {
		Glb.gm_isdrawing = false;
		if(Glb.music_background.isPlaying()){
			try {Glb.music_background.pause();} 
			catch (IllegalStateException e) {e.printStackTrace();}			
		}
		if(Glb.music_drag.isPlaying()){
			try {Glb.music_drag.pause();} catch (IllegalStateException e) {}
		}
		Glb.wakeLock.release();
		
		super.onPause();
	}	
	protected void onDestroy() {
		Glb.gm_isdrawing=false;
		// Clearing gm_looping lets run() leave its loop and the thread end.
		Glb.gm_looping=false;
		System.gc();
		super.onDestroy();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!Glb.gm_end){
			int x=(int)event.getX();
			int y=(int)event.getY();
			switch (Glb.cur_gm_sequence){
			case gaming:
				// During gaming every touch goes to both miners; other sequences ignore touches.
				Func.f_ontouch(x,y,MINER_INDEX_1);
				Func.f_ontouch(x,y,MINER_INDEX_2);
				break;
			default:break;
			}
		}
		else{
			// Several touch events can arrive after the end; the flag makes only the first call
			// finish().
			if(!score_submited){
				score_submited=true;
				finish();
			}
		}
		
		return super.onTouchEvent(event);
	}
	void f_wy_ini(){
		if(Glb.wy_ini_ok){
			
		}
		else{
			Glb.wy_ini_ok=true;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){		
			// Play pauses while the quit dialog is up; cancel or dismissal resumes it, OK
			// finishes.
			Glb.gm_isdrawing = false;
			new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.str_quit))
				.setMessage(getResources().getString(R.string.msg_quit))
				.setNegativeButton(getResources().getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Glb.gm_isdrawing = true;
					}
				})
				.setPositiveButton(getResources().getString(R.string.str_ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						TeamMode.this.finish();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						Glb.gm_isdrawing = true;
					}
				})
				.show();
			return true;
		}else
			return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked; RESULT_OK resumes with a fresh countdown, any other result
		// closes this activity too.
		if(resultCode==RESULT_OK){
			Glb.gm_isdrawing=true;
			f_start_cool_down();
		}
		else{
			finish();
		}
	}
}
