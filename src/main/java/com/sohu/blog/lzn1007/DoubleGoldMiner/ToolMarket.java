/*
 * Runs the tool shop screen shown between stages. It lays out price labels and tool icons scaled
 * from a 900 by 600 design onto Glb.r_win, rolls a random price for each of four tools, and
 * advances the shared stage counter as it starts. Touches on the left column spend the scores of
 * miners 0 and 1, and touches on the right column spend the score of miner 2. Each column can buy
 * each tool once per visit, tracked by the selected flags. After a purchase the DrawScreen view is
 * invalidated so it redraws the scores and hides the bought icon, and touching the next-stage area
 * ends the activity with RESULT_OK.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class ToolMarket extends Activity{
	DrawScreen ds;
	/**
	 * Set once a column has bought that tool in this visit. A set flag blocks a second purchase
	 * and stops the icon from being drawn, and onCreate clears all eight.
	 */
	boolean tool_1_selected_bomb,tool_1_selected_strong;
	boolean tool_1_selected_stone,tool_1_selected_diamond;
	boolean tool_2_selected_bomb,tool_2_selected_strong;
	boolean tool_2_selected_stone,tool_2_selected_diamond;
	
	int tool_cost_bomb,tool_cost_strong,tool_cost_stone,tool_cost_diamond;
	/**
	 * Price bounds per tool, indexed bomb, strong, stone, diamond; f_tool_cost_ini draws each
	 * price from the min up to the max minus one.
	 */
	int[] tool_cost_min=new int[]{30,200, 10,200};
	int[] tool_cost_max=new int[]{200,500,200,600};
	
	Rect r_score_0;
	Rect r_score_1;
	Rect r_next_stage;
	Rect r_tool_1_bomb,r_tool_2_bomb;
	Rect r_tool_1_strong,r_tool_2_strong;
	Rect r_tool_1_stone,r_tool_2_stone;
	Rect r_tool_1_diamond,r_tool_2_diamond;
	
	/**
	 * Horizontal positions of the left and right text columns, used for both prices and scores.
	 */
	int txt1_x;
	int txt2_x;
	int score_txt_y,score_txt_h;
	float h_txt_cost;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ds=new DrawScreen(this);
		RelativeLayout rl = new RelativeLayout(this);
		rl.addView(ds);
		// The layout handed back by Ad.f_get_layout, not the bare RelativeLayout, becomes the
		// content view.
		rl = Ad.f_get_layout(this,rl);
		setContentView(rl);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Every position scales the 900 by 600 design to the window, multiplying before dividing
		// to keep integer precision; for example, a 1800 px wide window gives txt1_x =
		// 1800*200/900 = 400.
		txt1_x=Glb.r_win.width()*200/900;
		txt2_x=Glb.r_win.width()*700/900;
		score_txt_y=Glb.r_win.height()*100/600;
		score_txt_h=Glb.r_win.height()*50/600;
		// Uses float division, unlike the int fields above, so the price text height keeps its
		// fraction.
		h_txt_cost=Glb.r_win.height()*50/600f;
		f_set_r();
		f_tool_cost_ini();
		tool_1_selected_bomb=false;
		tool_1_selected_strong=false;
		tool_1_selected_stone=false;
		tool_1_selected_diamond=false;
		tool_2_selected_bomb=false;
		tool_2_selected_strong=false;
		tool_2_selected_stone=false;
		tool_2_selected_diamond=false;
		// Entering the market moves the game on. Single and team modes advance the sub-stage of
		// the current stage, every other mode advances the pk stage, and the next stage is
		// prepared while the player shops.
		if(Glb.gm_mode==Cst.gm_mode_single||Glb.gm_mode==Cst.gm_mode_team)
		{
			Glb.gm_sub_stage++;
			Func.f_ini_stage(Glb.gm_stage, Glb.gm_sub_stage);
		}
		else
		{
			Glb.gm_pk_stage++;
			Func.f_ini_stage(Glb.gm_pk_stage);
		}
	}
	void f_set_r()
	{
		r_score_0=r_score_1=new Rect(Glb.r_win.width()*180/900,Glb.r_win.height()*40/600,Glb.r_win.width()*2800/900,Glb.r_win.height()*90/600);
		r_next_stage=new Rect(Glb.r_win.width()*300/900,Glb.r_win.height()*7/600,Glb.r_win.width()*600/900,Glb.r_win.height()*87/600);
		
		// Left-column rows use the same y ranges as the right column below, which lets f_draw
		// place the right-hand prices at the left rects' centers.
		r_tool_1_bomb=new Rect (Glb.r_win.width()*50/900, Glb.r_win.height()*150/600, Glb.r_win.width()*120/900, Glb.r_win.height()*220/600);
		r_tool_1_strong=new Rect(Glb.r_win.width()*50/900, Glb.r_win.height()*239/600, Glb.r_win.width()*120/900, Glb.r_win.height()*309/600);
		r_tool_1_stone=new Rect (Glb.r_win.width()*50/900, Glb.r_win.height()*326/600, Glb.r_win.width()*120/900, Glb.r_win.height()*396/600);
		r_tool_1_diamond=new Rect(Glb.r_win.width()*50/900, Glb.r_win.height()*414/600, Glb.r_win.width()*120/900, Glb.r_win.height()*484/600);
		
		r_tool_2_bomb=new Rect (Glb.r_win.width()*780/900, Glb.r_win.height()*150/600, Glb.r_win.width()*850/900, Glb.r_win.height()*220/600);
		r_tool_2_strong=new Rect(Glb.r_win.width()*780/900, Glb.r_win.height()*239/600, Glb.r_win.width()*850/900, Glb.r_win.height()*309/600);
		r_tool_2_stone=new Rect (Glb.r_win.width()*780/900, Glb.r_win.height()*326/600, Glb.r_win.width()*850/900, Glb.r_win.height()*396/600);
		r_tool_2_diamond=new Rect(Glb.r_win.width()*780/900, Glb.r_win.height()*414/600, Glb.r_win.width()*850/900, Glb.r_win.height()*484/600);
	}
	void f_tool_cost_ini()
	{
		// Math.random() returns a value in [0,1) and the cast truncates, so the bomb price lies
		// from 30 to 199; for example, a draw of 0.5 gives 30 + 170*0.5 = 115.
		tool_cost_bomb   =(int) (tool_cost_min[0] + (tool_cost_max[0]-tool_cost_min[0])*Math.random());
		tool_cost_strong =(int) (tool_cost_min[1] + (tool_cost_max[1]-tool_cost_min[1])*Math.random());
		tool_cost_stone  =(int) (tool_cost_min[2] + (tool_cost_max[2]-tool_cost_min[2])*Math.random());
		tool_cost_diamond=(int) (tool_cost_min[3] + (tool_cost_max[3]-tool_cost_min[3])*Math.random());
	}
	public boolean onTouchEvent(MotionEvent event)
	{
		int in_x=(int) event.getX(), in_y=(int) event.getY();
		// left-side tools are bought for each of miners 0 and 1 that can afford them
		if(r_next_stage.contains(in_x, in_y))
			f_next_stage();
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_1[Glb.gm_stage-1])&&!tool_1_selected_bomb&&r_tool_1_bomb.contains(in_x, in_y))
		{
			// If both miners can pay, each gets a bomb and pays the same price, and the toast
			// shows twice. If neither can pay, the flag stays clear and the tool stays on offer.
			for(int i=0;i<2;i++)
				if(Glb.gm_score[i]>=tool_cost_bomb)
				{
					Glb.bomb_num[i]++;
					Glb.gm_score[i]-=tool_cost_bomb;
					tool_1_selected_bomb=true;
					ds.postInvalidate();
					f_toast(1);
				}
		}
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_1[Glb.gm_stage-1])&&!tool_2_selected_bomb&&r_tool_2_bomb.contains(in_x, in_y))
		{
			// The right column serves miner 2 alone.
			if(Glb.gm_score[2]>=tool_cost_bomb)
			{
				Glb.bomb_num[2]++;
				Glb.gm_score[2]-=tool_cost_bomb;
				tool_2_selected_bomb=true;
				ds.postInvalidate();
				f_toast(1);
			}
		}
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_2[Glb.gm_stage-1])&&!tool_1_selected_strong&&r_tool_1_strong.contains(in_x, in_y))
		{
			for(int i=0;i<2;i++)
				if(Glb.gm_score[i]>=tool_cost_strong)
				{
					// Strong, stone and diamond are one-shot abilities stored as flags, unlike
					// bombs, which add to a count.
					Glb.miner_ability_strong[i]=true;
					Glb.gm_score[i]-=tool_cost_strong;
					tool_1_selected_strong=true;
					ds.postInvalidate();
					f_toast(2);
				}
		}
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_2[Glb.gm_stage-1])&&!tool_2_selected_strong&&r_tool_2_strong.contains(in_x, in_y))
		{
			if(Glb.gm_score[2]>=tool_cost_strong)
			{
				Glb.miner_ability_strong[2]=true;
				Glb.gm_score[2]-=tool_cost_strong;
				tool_2_selected_strong=true;
				ds.postInvalidate();
				f_toast(2);
			}
		}
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_3[Glb.gm_stage-1])&&!tool_1_selected_stone&&r_tool_1_stone.contains(in_x, in_y))
		{
			for(int i=0;i<2;i++)
				if(Glb.gm_score[i]>=tool_cost_stone)
				{
					Glb.miner_ability_stone[i]=true;
					Glb.gm_score[i]-=tool_cost_stone;
					tool_1_selected_stone=true;
					ds.postInvalidate();
					f_toast(3);
				}
		}
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_3[Glb.gm_stage-1])&&!tool_2_selected_stone&&r_tool_2_stone.contains(in_x, in_y))
		{
			if(Glb.gm_score[2]>=tool_cost_stone)
			{
				Glb.miner_ability_stone[2]=true;
				Glb.gm_score[2]-=tool_cost_stone;
				tool_2_selected_stone=true;
				ds.postInvalidate();
				f_toast(3);
			}
		}
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_4[Glb.gm_stage-1])&&!tool_1_selected_diamond&&r_tool_1_diamond.contains(in_x, in_y))
		{
			for(int i=0;i<2;i++)
				if(Glb.gm_score[i]>=tool_cost_diamond)
				{
					Glb.miner_ability_diamond[i]=true;
					Glb.gm_score[i]-=tool_cost_diamond;
					tool_1_selected_diamond=true;
					ds.postInvalidate();
					f_toast(4);
				}
		}
		else if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_4[Glb.gm_stage-1])&&Glb.gm_mode!=Cst.gm_mode_single&&!tool_2_selected_diamond&&r_tool_2_diamond.contains(in_x, in_y))
		{
			if(Glb.gm_score[2]>=tool_cost_diamond)
			{
				Glb.miner_ability_diamond[2]=true;
				Glb.gm_score[2]-=tool_cost_diamond;
				tool_2_selected_diamond=true;
				ds.postInvalidate();
				f_toast(4);
			}
		}
		return super.onTouchEvent(event);	
	}
    void f_toast(int type)
    {
    	// Types 1 to 4 select the message for bomb, strong, stone and diamond, matching the calls
    	// in onTouchEvent; any other value shows nothing.
    	switch(type)
    	{
    	case 1:
    	{
    		Toast.makeText(this, this.getResources().getString(R.string.msg_tool_1), Toast.LENGTH_SHORT).show();
    		break;
    	}
    	case 2:
    	{
    		Toast.makeText(this, this.getResources().getString(R.string.msg_tool_2), Toast.LENGTH_SHORT).show();
    		break;
    	}
    	case 3:
    	{
    		Toast.makeText(this, this.getResources().getString(R.string.msg_tool_3), Toast.LENGTH_SHORT).show();
    		break;
    	}
    	case 4:
    	{
    		Toast.makeText(this, this.getResources().getString(R.string.msg_tool_4), Toast.LENGTH_SHORT).show();
    		break;
    	}
    	}
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back is consumed, so the market can be left only through the next-stage area, which
		// returns RESULT_OK to the caller.
		if(keyCode==KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event); 
	}
	void f_next_stage()
	{
		ToolMarket.this.setResult(Activity.RESULT_OK);
		ToolMarket.this.finish();
	}
	protected void onPause()
	{
		// Releasing here and acquiring in onResume keeps the shared wake lock balanced across each
		// pause and resume.
		Glb.wakeLock.release();
		super.onPause();
	}
	protected void onResume()
	{
		Glb.wakeLock.acquire();
		super.onResume();
	}
	protected void onDestroy()
	{
		System.gc();
		super.onDestroy();
	}
	private class DrawScreen extends View implements Runnable
	{
		public DrawScreen(Context context)
		{
			super(context);
		}
	    public void run()
	    {
	    }	  
	    protected void onDraw(Canvas canvas)
		{
	    	try
	    	{
	    		// f_draw changes the alpha of the shared Glb.pt for each icon, so it is reset to
	    		// opaque first; otherwise the background would inherit the last icon's fade.
	    		Glb.pt.setARGB(255, 0, 0, 0);
				f_draw(canvas);
	    	}
	    	catch(Exception e){}
    		super.onDraw(canvas);
		}
		void f_draw(Canvas canvas)
		{
			canvas.drawBitmap(Bmp.toolmarket_bk, null, Glb.r_win,Glb.pt);
			
			Draw.f_draw_txt(canvas, "$"+tool_cost_bomb,   txt1_x, r_tool_1_bomb.centerY(), h_txt_cost, 0);
			Draw.f_draw_txt(canvas, "$"+tool_cost_strong, txt1_x, r_tool_1_strong.centerY(), h_txt_cost, 0);
			Draw.f_draw_txt(canvas, "$"+tool_cost_stone,  txt1_x, r_tool_1_stone.centerY(), h_txt_cost, 0);
			Draw.f_draw_txt(canvas, "$"+tool_cost_diamond,txt1_x, r_tool_1_diamond.centerY(), h_txt_cost, 0);
			
			Draw.f_draw_txt(canvas, "$"+tool_cost_bomb,   txt2_x, r_tool_1_bomb.centerY(), h_txt_cost, 0);
			Draw.f_draw_txt(canvas, "$"+tool_cost_strong, txt2_x, r_tool_1_strong.centerY(), h_txt_cost, 0);
			Draw.f_draw_txt(canvas, "$"+tool_cost_stone,  txt2_x, r_tool_1_stone.centerY(), h_txt_cost, 0);
			Draw.f_draw_txt(canvas, "$"+tool_cost_diamond,txt2_x, r_tool_1_diamond.centerY(), h_txt_cost, 0);
			
			// Single mode shows only miner 1's score, on the left. Other modes show miner 0 on the
			// left and miner 2 on the right.
			if(Glb.gm_mode==Cst.gm_mode_single)
				Draw.f_draw_txt(canvas, "" + Glb.gm_score[1], txt1_x, score_txt_y, score_txt_h, 1);
            else
			{
				Draw.f_draw_txt(canvas, "" + Glb.gm_score[0], txt1_x, score_txt_y, score_txt_h, 1);
				Draw.f_draw_txt(canvas, "" + Glb.gm_score[2], txt2_x, score_txt_y, score_txt_h, 1);
			}
			
			// An unbought icon is drawn opaque when the tool is usable in this mode and stage and
			// at least one left miner can pay. Otherwise it is faded to alpha 100, and a bought
			// icon is not drawn at all.
			if(!tool_1_selected_bomb)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_1[Glb.gm_stage-1])&&(Glb.gm_score[0]>=tool_cost_bomb||Glb.gm_score[1]>=tool_cost_bomb))
					Glb.pt.setARGB(255, 0, 0, 0);
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.bomb, null, r_tool_1_bomb, Glb.pt);
			}
			if(!tool_1_selected_strong)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_2[Glb.gm_stage-1])&&(Glb.gm_score[0]>=tool_cost_strong||Glb.gm_score[1]>=tool_cost_strong))
					Glb.pt.setARGB(255, 0, 0, 0);
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.tool_strong, null, r_tool_1_strong, Glb.pt);
			}
			if(!tool_1_selected_stone)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_3[Glb.gm_stage-1])&&(Glb.gm_score[0]>=tool_cost_stone||Glb.gm_score[1]>=tool_cost_stone))
					Glb.pt.setARGB(255, 0, 0, 0);
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.tool_luck, null, r_tool_1_stone, Glb.pt);
			}
			if(!tool_1_selected_diamond)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_4[Glb.gm_stage-1])&&(Glb.gm_score[0]>=tool_cost_diamond||Glb.gm_score[1]>=tool_cost_diamond))
					Glb.pt.setARGB(255, 0, 0, 0);
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.tool_diamond, null, r_tool_1_diamond, Glb.pt);
			}
			// Right-column icons follow the same rule using only miner 2's score.
			if(!tool_2_selected_bomb)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_1[Glb.gm_stage-1])&&Glb.gm_score[2]>=tool_cost_bomb)
					Glb.pt.setARGB(255, 0, 0, 0);
					
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.bomb, null, r_tool_2_bomb, Glb.pt);
			}
			if(!tool_2_selected_strong)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_2[Glb.gm_stage-1])&&Glb.gm_score[2]>=tool_cost_strong)
					Glb.pt.setARGB(255, 0, 0, 0);
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.tool_strong, null, r_tool_2_strong, Glb.pt);
			}
			if(!tool_2_selected_stone)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_3[Glb.gm_stage-1])&&Glb.gm_score[2]>=tool_cost_stone)
					Glb.pt.setARGB(255, 0, 0, 0);
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.tool_luck, null, r_tool_2_stone, Glb.pt);
			}
			if(!tool_2_selected_diamond)
			{
				if((Glb.gm_mode==Cst.gm_mode_pk||Cst.stage_tool_usable_4[Glb.gm_stage-1])&&Glb.gm_score[2]>=tool_cost_diamond)
					Glb.pt.setARGB(255, 0, 0, 0);
				else
					Glb.pt.setARGB(100, 0, 0, 0);
				canvas.drawBitmap(Bmp.tool_diamond, null, r_tool_2_diamond, Glb.pt);
			}
		}
	}
}
