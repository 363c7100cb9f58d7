/*
 * Holds the game's bitmaps in static fields shared by every screen, decodes them from Glb.bmp_rs,
 * and computes source rectangles for sprite strips. f_load_bmp_gaming decodes the in-game bitmaps,
 * and f_recycle_bmp_gaming frees them and sets them to null, so the next load decodes fresh
 * copies. The rect helpers cut a horizontal strip into equal-width frames; they read the strip's
 * width, so its bitmap must be loaded first. f_load_bmp_select_stage picks the stage-select
 * backdrop from Glb.cur_game_scene.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class Bmp {
	
	public static Matrix m_matrix;
	
	public static Bitmap bk_select_mode = null;
	
	public static Bitmap select_mode_single;
	public static Bitmap select_mode_team;
	public static Bitmap select_mode_pk;
	
	/**
	 * Holds one bitmap per scene, sized by Cst.gm_scene_num; nothing in this class fills it.
	 */
	public static Bitmap[] select_scene_bn = new Bitmap[Cst.gm_scene_num];
	
	public static Bitmap select_scene_bk;
	public static Bitmap bk = null;
	public static Bitmap top_bk = null;
	public static Bitmap board = null;
	public static Bitmap msg_bk_2 = null;
	public static Bitmap miner_wait = null;
	public static Bitmap miner_extend = null;
	public static Bitmap miner_pull = null;
	public static Bitmap suspend_true = null;
	public static Bitmap suspend_false = null;
	public static Bitmap music_on = null;
	public static Bitmap music_off = null;
	/**
	 * target and hook_cought_target are parallel arrays indexed by target kind, and
	 * f_load_bmp_gaming fills both in the same loop iteration.
	 */
	public static Bitmap[] target = new Bitmap[Cst.target_kind_num];
	public static Bitmap[] hook_cought_target = new Bitmap[Cst.target_kind_num];
	public static Bitmap hook_nothing = null;
	public static Bitmap blast = null;
	public static Bitmap rope_blast = null;
	public static Bitmap bomb = null;
	public static Bitmap game_end = null;
	public static Bitmap game_win = null;
	public static Bitmap game_lose = null;
	public static Bitmap txt_stage = null;
	public static Bitmap txt_number = null;
	public static Bitmap txt_hyphen = null;//-
	public static Bitmap txt_division = null;// /
	
	public static Bitmap select_stage_bk;
	public static Bitmap select_stage_bmp_stage;
	public static Bitmap select_stage_locked;
	public static Bitmap select_stage_icon;
	
	public static Bitmap[] select_stage_mark = new Bitmap[4];
	
	public static Bitmap toolmarket_bk = null;
	public static Bitmap toolmarket_ok = null;
	public static Bitmap tool_strong = null;
	public static Bitmap tool_luck = null;
	public static Bitmap tool_diamond = null;
	
	public static Bitmap numbers_white;
	public static Bitmap numbers_green;
	
	public static Bitmap txt_time;
	public static Bitmap txt_target;
	
	/**
	 * Splits miner_pull into Cst.miner_pull_frame equal columns; with a width of 400 and 4 frames,
	 * w=100, and frame 2 gives left 200, right 300. Integer division drops leftover pixels at the
	 * right edge, and frame is not range-checked.
	 */
	public static Rect f_get_miner_rect(int frame)
	{
		int w=miner_pull.getWidth()/Cst.miner_pull_frame;
		int h=miner_pull.getHeight();
		Rect rt=new Rect(w*frame,0,w*(frame+1),h);
		return rt;
	}
	public static Rect f_get_blast_rect(int frame)
	{
		int w=blast.getWidth()/Cst.blast_frame;
		int h=blast.getHeight();
		Rect rt=new Rect(w*frame,0,w*(frame+1),h);
		return rt;
	}
	public static Rect f_get_rope_blast_rect(int frame)
	{
		int w=rope_blast.getWidth()/Cst.rope_blast_frame;
		int h=rope_blast.getHeight();
		Rect rt=new Rect(w*frame,0,w*(frame+1),h);
		return rt;
	}
	/**
	 * txt_number holds the digits 0 to 9 side by side, so number must be a single digit; with a
	 * width of 250, digit 3 maps to 75..100.
	 */
	public static Rect f_get_number_rect(int number)
	{
		int w=txt_number.getWidth()/10;
		int h=txt_number.getHeight();
		Rect rt=new Rect(w*number,0,w*(number+1),h);
		return rt;
	}
	public static void f_load_bmp_gaming()
	{
		int id;
		// The null checks skip bitmaps that are already decoded, so repeated calls reuse them
		// until f_recycle_bmp_gaming clears them.
		if(top_bk==null)
			top_bk=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_top_bar_sky)).getBitmap();
		if(board==null)
			board=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_board)).getBitmap();
		if(msg_bk_2==null)
			msg_bk_2=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_msg_bk2)).getBitmap();
		if(suspend_true==null)
			suspend_true=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_suspend_true)).getBitmap();
		if(suspend_false==null)
			suspend_false=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_suspend_false)).getBitmap();
		if(music_on==null)
			music_on=((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_music_on)).getBitmap();
		if(music_off==null)
			music_off=((BitmapDrawable)Glb.bmp_rs.getDrawable(R.drawable.dgm_music_off)).getBitmap();
		if(hook_nothing==null)
			hook_nothing=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_hook_nothing)).getBitmap();
		if(blast==null)
			blast=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_blast)).getBitmap();
		if(rope_blast==null)
			rope_blast=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_rope_blast)).getBitmap();
		if(game_end==null)
			game_end=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_game_end)).getBitmap();
		if(game_win==null)
			game_win=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_game_win)).getBitmap();
		if(game_lose==null)
			game_lose=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_game_lose)).getBitmap();
		if(txt_stage==null)
			txt_stage=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_txt_stage)).getBitmap();
		if(txt_hyphen==null)
			txt_hyphen=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_txt_hyphen)).getBitmap();
		
		// Looks up the per-kind resources by building names such as "dgm_target_0" at run time, so
		// a drawable must exist for every index below target.length. Unlike the fields above,
		// these slots are decoded again on every call.
		for(int i=0;i<target.length;i++)
		{
			id=Glb.bmp_rs.getIdentifier("dgm_target_"+i, "drawable",Glb.package_name);
			target[i]=((BitmapDrawable) Glb.bmp_rs.getDrawable(id)).getBitmap();
			
			id=Glb.bmp_rs.getIdentifier("dgm_hook_target_"+i, "drawable",Glb.package_name);
			hook_cought_target[i]=((BitmapDrawable) Glb.bmp_rs.getDrawable(id)).getBitmap();
		}
	}
	/**
	 * The isRecycled check stops a bitmap from being recycled twice. Setting each field to null
	 * afterwards is what lets the null checks in f_load_bmp_gaming decode it again. bk is cleared
	 * here although f_load_bmp_gaming does not load it.
	 */
	public static void f_recycle_bmp_gaming()
	{
		if(bk!=null)
		{
			if(bk.isRecycled()==false)
				bk.recycle();
			bk=null;
		}
		if(top_bk!=null)
		{
			if(top_bk.isRecycled()==false)
				top_bk.recycle();
			top_bk=null;
		}
		if(board!=null)
		{
			if(board.isRecycled()==false)
				board.recycle();
			board=null;
		}
		if(msg_bk_2!=null)
		{
			if(msg_bk_2.isRecycled()==false)
				msg_bk_2.recycle();
			msg_bk_2=null;
		}
		if(suspend_true!=null)
		{
			if(suspend_true.isRecycled()==false)
				suspend_true.recycle();
			suspend_true=null;
		}
		if(suspend_false!=null)
		{
			if(suspend_false.isRecycled()==false)
				suspend_false.recycle();
			suspend_false=null;
		}
		if(music_on!=null)
		{
			if(music_on.isRecycled()==false)
				music_on.recycle();
			music_on=null;
		}
		if(music_off!=null)
		{
			if(music_off.isRecycled()==false)
				music_off.recycle();
			music_off=null;
		}
		if(hook_nothing!=null)
		{
			if(hook_nothing.isRecycled()==false)
				hook_nothing.recycle();
			hook_nothing=null;
		}
		if(blast!=null)
		{
			if(blast.isRecycled()==false)
				blast.recycle();
			blast=null;
		}
		if(rope_blast!=null)
		{
			if(rope_blast.isRecycled()==false)
				rope_blast.recycle();
			rope_blast=null;
		}
		if(game_end!=null)
		{
			if(game_end.isRecycled()==false)
				game_end.recycle();
			game_end=null;
		}
		if(game_win!=null)
		{
			if(game_win.isRecycled()==false)
				game_win.recycle();
			game_win=null;
		}
		if(game_lose!=null)
		{
			if(game_lose.isRecycled()==false)
				game_lose.recycle();
			game_lose=null;
		}
		if(txt_stage!=null)
		{
			if(txt_stage.isRecycled()==false)
				txt_stage.recycle();
			txt_stage=null;
		}
		if(txt_hyphen!=null)
		{
			if(txt_hyphen.isRecycled()==false)
				txt_hyphen.recycle();
			txt_hyphen=null;
		}
		
		// Only the slots are cleared; the two arrays stay in place with their length unchanged.
		for(int i=0;i<target.length;i++)
		{
			if(target[i]!=null)
			{
				if(target[i].isRecycled()==false)
					target[i].recycle();
				target[i]=null;
			}
			if(hook_cought_target[i]!=null)
			{
				if(hook_cought_target[i].isRecycled()==false)
					hook_cought_target[i].recycle();
				hook_cought_target[i]=null;
			}
		}
	}
	/**
	 * select_stage_bk is decoded again on every call, and only for the universe and sky scenes;
	 * any other scene leaves the previous value in place. select_stage_bmp_stage is decoded only
	 * once.
	 */
	public static void f_load_bmp_select_stage()
	{
		if(Glb.cur_game_scene==Glb.enum_game_scene.universe)
			select_stage_bk=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_select_stage_bk)).getBitmap();
		else if(Glb.cur_game_scene==Glb.enum_game_scene.sky)
			select_stage_bk=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_sky_select_stage_bk)).getBitmap();
		
		if(select_stage_bmp_stage==null)
			select_stage_bmp_stage=((BitmapDrawable) Glb.bmp_rs.getDrawable(R.drawable.dgm_select_stage)).getBitmap();
	}
	/**
	 * Uses a float cell width, so rounding spreads the remainder across the digits: with a width
	 * of 105 the cell is 10.5, and digit 3 becomes left 31, right 42.
	 */
	public static Rect f_get_number_white_rect(int num)
	{
		Rect r=new Rect();
		float bmp_w=numbers_white.getWidth()/10F;
		float bmp_h=numbers_white.getHeight();
		r.left=(int)(bmp_w*num);
		r.right=(int)(bmp_w*(num+1));
		r.top=0;
		r.bottom=(int)bmp_h;
		return r;
	}
	public static Rect f_get_number_green_rect(int num)
	{
		Rect r=new Rect();
		float bmp_w=numbers_green.getWidth()/10F;
		float bmp_h=numbers_green.getHeight();
		r.left=(int)(bmp_w*num);
		r.right=(int)(bmp_w*(num+1));
		r.top=0;
		r.bottom=(int)bmp_h;
		return r;
	}
}
