/*
 * Draws the game screen each frame from static state in Glb onto the shared canvas Glb.cv, mostly
 * with the shared paint Glb.pt, using bitmaps from Bmp. Several methods also advance state while
 * drawing: the touch delay, miner pull frames, blast and rope-blast frames, and bonus positions.
 * Calling one of them twice in a frame advances it twice. Because Glb.pt is shared and
 * f_draw_miner can leave its alpha at 100, most methods reset the colour or alpha before drawing.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class Draw {
	static int txt_y1 = 55, txt_y2 = 85;
	static String txt;
	static float txt_width;
	
	//背景及当前星级
	public static void f_draw_back()	{
		Glb.pt.setARGB(255, 0, 0, 0);
		Glb.pt.setTextSize(Glb.r_win.height()*20/600);
		Glb.cv.drawBitmap(Bmp.bk, null, Glb.r_win, Glb.pt);
		Glb.cv.drawBitmap(Bmp.top_bk, null, Glb.r_tool_bar_sky, Glb.pt);
		// The touch delay counts down once per background draw and stops at 0.
		if (Glb.gm_touch_delay > 0)	Glb.gm_touch_delay--;
		
		// gm_stage is 1-based, so it is shifted by one to index the Cst tables.
		int stage_goal = Cst.stage_goal[Glb.gm_stage-1][Cst.stage_goal[Glb.gm_stage-1].length-1];
		if (Glb.gm_mode == Cst.gm_mode_single)	{
			//得出星级
			if (Glb.gm_score[1] >= Cst.stage_mark_goal_3[Glb.gm_stage-1])	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[3], null, Glb.r_score_mark, Glb.pt);
			}
			else if (Glb.gm_score[1] >= Cst.stage_mark_goal_2[Glb.gm_stage-1])	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[2], null, Glb.r_score_mark, Glb.pt);
			}
			else if (Glb.gm_score[1] >= stage_goal)	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[1], null, Glb.r_score_mark, Glb.pt);
			}
			else	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[0], null, Glb.r_score_mark, Glb.pt);
			}
		}
		else if (Glb.gm_mode == Cst.gm_mode_team)	{
			int score = Glb.gm_score[0]+Glb.gm_score[2];
			//得出星级
			if (score >= Cst.stage_mark_goal_3[Glb.gm_stage-1])	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[3], null, Glb.r_score_mark, Glb.pt);
			}
			else if (score >= Cst.stage_mark_goal_2[Glb.gm_stage-1])	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[2], null, Glb.r_score_mark, Glb.pt);
			}
			else if (score >= stage_goal)	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[1], null, Glb.r_score_mark, Glb.pt);
			}
			else	{
				Glb.cv.drawBitmap(Bmp.select_stage_mark[0], null, Glb.r_score_mark, Glb.pt);
			}
		}
	}
	
	/**
	 * In single and team modes this draws the stage as two digits, a hyphen, two sub-stage digits,
	 * the division sign and the sub-stage count. For example, stage 3, sub-stage 7 of 10 shows
	 * 03-07/10. Any other mode shows the last four digits of gm_pk_stage, so 123456 shows 3456.
	 */
	public static void f_draw_stage()	{
		if (Glb.gm_mode == Cst.gm_mode_single || Glb.gm_mode == Cst.gm_mode_team)	{
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(Glb.gm_stage/10),
					Glb.r_txt_stage_number_1, Glb.pt);
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(Glb.gm_stage%10),
					Glb.r_txt_stage_number_2, Glb.pt);
			Glb.cv.drawBitmap(Bmp.txt_hyphen, null,
					Glb.r_txt_stage_number_3, Glb.pt);
			// Above stage 99 the tens digit is taken after dropping the hundreds, so a sub-stage
			// of 123 draws 23.
			if (Glb.gm_stage <= 99)	{
				Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(Glb.gm_sub_stage/10),
						Glb.r_txt_stage_number_4, Glb.pt);
			}
			else	{
				Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(Glb.gm_sub_stage%100/10),
						Glb.r_txt_stage_number_4, Glb.pt);
			}
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(Glb.gm_sub_stage%10),
					Glb.r_txt_stage_number_5, Glb.pt);
			Glb.cv.drawBitmap(Bmp.txt_division, null,
					Glb.r_txt_stage_number_6, Glb.pt);
			int num_substage = Cst.stage_target[Glb.gm_stage-1].length;
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(num_substage/10),
					Glb.r_txt_stage_number_7, Glb.pt);
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(num_substage%10),
					Glb.r_txt_stage_number_8, Glb.pt);			
		}
		else {
			int stage = Glb.gm_pk_stage%10000;
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(stage/1000),
					Glb.r_txt_stage_number_3, Glb.pt);
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(stage%1000/100),
					Glb.r_txt_stage_number_4, Glb.pt);
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(stage%100/10),
					Glb.r_txt_stage_number_5, Glb.pt);
			Glb.cv.drawBitmap(Bmp.txt_number, Bmp.f_get_number_rect(stage%10),
					Glb.r_txt_stage_number_6, Glb.pt);
		}
	}
	
	//目标分数
	public static void f_draw_target_score()	{
		// The alpha is reset because a previous f_draw_miner may have left Glb.pt at 100.
		Glb.pt.setAlpha(255);
		Glb.cv.drawBitmap(Bmp.txt_target, null, Glb.r_txt_target, Glb.pt);
		f_draw_numbers_green(Glb.cv, Glb.pt, Glb.r_target_score, 5,
				Glb.gm_score_target);
	}
	
	//剩余时间
	public static void f_draw_time()	{
		Glb.pt.setAlpha(255);
		Glb.cv.drawBitmap(Bmp.txt_time, null, Glb.r_txt_time, Glb.pt);
		f_draw_numbers_green(Glb.cv, Glb.pt, Glb.r_time_remain, 3,
				Glb.gm_remain_time);
	}
	
	//暂停游戏/开关音乐
	public static void f_draw_suspend_button()	{
		if (Glb.gm_suspend)	{
			Glb.cv.drawBitmap(Bmp.suspend_true, null, Glb.r_suspend, Glb.pt);
		}
		else	{
			Glb.cv.drawBitmap(Bmp.suspend_false, null, Glb.r_suspend, Glb.pt);
		}
		
		if (Glb.music_on)	{
			Glb.cv.drawBitmap(Bmp.music_on, null, Glb.r_music, Glb.pt);
		}
		else	{
			Glb.cv.drawBitmap(Bmp.music_off, null, Glb.r_music, Glb.pt);
		}
	}
	
	//本关累计分数
	public static void f_draw_cur_score(int miner_index)	{
		//矿工0、1的分数画在左侧
		if (miner_index == 0 || miner_index == 1)	{
			f_draw_numbers_green(Glb.cv, Glb.pt, Glb.r_score_left, 5,
					Glb.gm_score[miner_index]);
		}
		//其余画在右侧
		else	{
			f_draw_numbers_green(Glb.cv, Glb.pt, Glb.r_score_right, 5,
					Glb.gm_score[miner_index]);		
		}
	}
	
	public static void f_draw_bomb(int k)	{
		Glb.pt.setARGB(255, 0, 0, 0);
		Glb.cv.drawBitmap(Bmp.bomb, null, Glb.r_bomb[k], Glb.pt);
		f_draw_txt(Glb.cv, ""+Glb.bomb_num[k], Glb.r_bomb[k].centerX(),
				Glb.r_bomb[k].centerY(), Glb.txt_height, 1);
	}
	
	//矿工，包括工具
	public static void f_draw_miner(int k)	{
		Glb.pt.setARGB(255, 0, 0, 0);

		switch (Glb.miner_status[k])	{
		case 0:
			// The miner box is placed horizontally from the rope origin, offset by a width
			// fraction of rope_origin_miner_left/900.
			Glb.r_miner_movable[k].left = (int)(Glb.rope_origin[k].x - Glb.r_win.width()*Cst.rope_origin_miner_left/900);
			Glb.r_miner_movable[k].right = Glb.r_miner_movable[k].left + Glb.miner_water_width;
			Glb.cv.drawBitmap(Bmp.miner_wait, null, Glb.r_miner_movable[k], Glb.pt);
			break;
		case 1:
			Glb.r_miner_movable[k].left = (int)(Glb.rope_origin[k].x - Glb.r_win.width()*Cst.rope_origin_miner_left/900);
			Glb.r_miner_movable[k].right = Glb.r_miner_movable[k].left + Glb.miner_water_width;
			Glb.cv.drawBitmap(Bmp.miner_extend, null, Glb.r_miner_movable[k], Glb.pt);
			// The sound starts only when it is not already playing, so it is not restarted every
			// frame while extending; any exception from start() is swallowed.
			if (Glb.music_on && !Glb.music_drag.isPlaying())	{
				try {
					Glb.music_drag.start();
				}
				catch (Exception e)	{
					
				}
			}
			break;
		case 2:
			Glb.r_miner_movable[k].left = (int)(Glb.rope_origin[k].x - Glb.r_win.width()*Cst.rope_origin_miner_left/900);
			Glb.r_miner_movable[k].right = Glb.r_miner_movable[k].left + Glb.miner_water_width;
			Glb.cv.drawBitmap(Bmp.miner_pull, Bmp.f_get_miner_rect(Glb.miner_frame[k]),
					Glb.r_miner_movable[k], Glb.pt);
			Glb.miner_frame[k]++;
			if (Glb.miner_frame[k] >= Cst.miner_pull_frame)	Glb.miner_frame[k] = 0;
			break;
		}
		
		if (Glb.miner_ability_strong[k])	{
			Glb.pt.setARGB(255, 0, 0, 0);
		}
		else	{
			Glb.pt.setARGB(100, 0, 0, 0);			
		}
		Glb.cv.drawBitmap(Bmp.tool_strong, null, Glb.r_tool_strong[k], Glb.pt);
		
		if (Glb.miner_ability_stone[k])	{
			Glb.pt.setARGB(255, 0, 0, 0);
		}
		else	{
			Glb.pt.setARGB(100, 0, 0, 0);			
		}
		Glb.cv.drawBitmap(Bmp.tool_luck, null, Glb.r_tool_stone[k], Glb.pt);
		
		if (Glb.miner_ability_diamond[k])	{
			Glb.pt.setARGB(255, 0, 0, 0);
		}
		else	{
			Glb.pt.setARGB(100, 0, 0, 0);			
		}
		Glb.cv.drawBitmap(Bmp.tool_diamond, null, Glb.r_tool_diamond[k], Glb.pt);
	}
	
	//画绳子
	public static void f_draw_rope(int k)	{
		Glb.pt.setARGB(255, 100, 100, 100);
		Glb.pt.setStrokeWidth(Cst.rope_width);
		
		// The hook point lies at origin + length*(sin angle, cos angle), so angle 0 points
		// straight down and a positive angle swings to the right.
		PointF end = new PointF(Glb.rope_origin[k].x + (float)(Glb.rope_length[k]*Math.sin(
				Glb.rope_angle[k])), Glb.rope_origin[k].y + (float)(Glb.rope_length[k]*
				Math.cos(Glb.rope_angle[k])));
		
		// The line is drawn a height*6/600 margin past the hook point so it reaches under the hook
		// bitmap.
		float e = Glb.r_win.height()*6/600;
		Glb.cv.drawLine(Glb.rope_origin[k].x, Glb.rope_origin[k].y, Glb.rope_origin[k].x + (float)(
				(Glb.rope_length[k]+e)*Math.sin(Glb.rope_angle[k])), Glb.rope_origin[k].y + 
				(float)((Glb.rope_length[k]+e)*Math.cos(Glb.rope_angle[k])), Glb.pt);
		
		// A hold kind of -1 means nothing is caught; otherwise the kind indexes
		// hook_cought_target.
		if (Glb.target_hold_kind[k] == -1)	{
			Func.f_set_matrix(-Glb.rope_angle[k], Bmp.hook_nothing.getWidth(), end.x, end.y);
			Glb.cv.drawBitmap(Bmp.hook_nothing, Bmp.m_matrix, Glb.pt);
		}
		else	{
			Func.f_set_matrix(-Glb.rope_angle[k],
					Bmp.hook_cought_target[Glb.target_hold_kind[k]].getWidth(), end.x, end.y);
			Glb.cv.drawBitmap(Bmp.hook_cought_target[Glb.target_hold_kind[k]], Bmp.m_matrix, Glb.pt);
		}
	}
	
	//画Target
	public static void f_draw_target()	{
		Glb.pt.setARGB(255, 0, 0, 0);
		// A kind of -1 marks an empty slot. Each target is drawn at its centre plus its current
		// move offsets, sized by its kind's width and height.
		for (int i = 0; i < Cst.target_max_num; i++)	{
			int k = Glb.target_kind[i];
			if (k != -1)	{
				Rect r = new Rect(Glb.target_center_x[i]-Glb.target_width[k]/2+
						(int)(Glb.target_move_offset_h[i]), Glb.target_center_y[i]-
						Glb.target_height[k]/2+(int)(Glb.target_move_offset_v[i]),
						Glb.target_center_x[i]+Glb.target_width[k]/2+
						(int)(Glb.target_move_offset_h[i]), Glb.target_center_y[i]+
						Glb.target_height[k]/2+(int)(Glb.target_move_offset_v[i]));
				Glb.cv.drawBitmap(Bmp.target[k], null, r, Glb.pt);
			}
		}
	}
	
	//爆炸物画爆炸
	public static void f_draw_blast()	{
		for (int i = 0; i < Cst.blast_max_num; i++)	{
			if (Glb.blast_frame[i] >= 0)	{
				// Frame 0 is the first frame of a blast, so the sound plays once per blast.
				if (Glb.blast_frame[i] == 0 && Glb.music_on)	{
					try {
						Glb.music_blast.start();
					}
					catch (IllegalStateException e){
						e.printStackTrace();
					}
				}
				Rect r = new Rect(Glb.blast_pos_x[i]-Glb.blast_range/2,
						Glb.blast_pos_y[i]-Glb.blast_range/2,
						Glb.blast_pos_x[i]+Glb.blast_range/2,
						Glb.blast_pos_y[i]+Glb.blast_range/2);
				Glb.cv.drawBitmap(Bmp.blast, Bmp.f_get_blast_rect(Glb.blast_frame[i]),
						r, Glb.pt);
				Glb.blast_frame[i]++;
				// The blast effect is applied only after the last animation frame, and then the
				// slot is freed by setting it to -1.
				if (Glb.blast_frame[i] >= Cst.blast_frame)	{
					Func.f_blast_affect(i);
					Glb.blast_frame[i] = -1;
				}
			}
		}
	}
	
	//炸弹爆炸的绳子动画
	public static void f_draw_rope_blast()	{
		// This works like f_draw_blast, but the slot is simply freed at the end with no effect
		// applied.
		for (int i = 0; i < Glb.rope_blast_frame.length; i++)	{
			if (Glb.rope_blast_frame[i] >= 0)	{
				if (Glb.rope_blast_frame[i] == 0 && Glb.music_on)	{
					try {
						Glb.music_blast.start();
					}
					catch (IllegalStateException e){
						e.printStackTrace();
					}
				}
				Rect r = new Rect(Glb.rope_blast_pos_x[i]-Glb.rope_blast_width/2,
						Glb.rope_blast_pos_y[i]-Glb.rope_blast_heigh/2,
						Glb.rope_blast_pos_x[i]+Glb.rope_blast_width/2,
						Glb.rope_blast_pos_y[i]+Glb.rope_blast_heigh/2);
				Glb.cv.drawBitmap(Bmp.rope_blast, Bmp.f_get_rope_blast_rect(Glb.rope_blast_frame[i]),
						r, Glb.pt);
				Glb.rope_blast_frame[i]++;
				if (Glb.rope_blast_frame[i] >= Cst.rope_blast_frame)	{
					Glb.rope_blast_frame[i] = -1;
				}
			}
		}
	}
	
	/**
	 * Color 0 gives black and 1 gives white; any other value keeps the new Paint's default colour.
	 * The text is centred horizontally on x_center, and the baseline is set h/2 below y_center.
	 */
	public static void f_draw_txt(Canvas cv, String txt, float x_center, float y_center,
			float h, int color)	{
		Paint pt = new Paint();
		switch (color)	{
		case 0:
			pt.setARGB(255, 0, 0, 0);
			break;
		case 1:
			pt.setARGB(255, 255, 255, 255);
			break;
		}
		pt.setTextSize(h);
		float width = Func.f_txt_widths(txt, pt);
		cv.drawText(txt, x_center-width/2, y_center+h/2, pt);
	}
	
	/**
	 * Scales the whole bitmap into a w by h box centred on the given point.
	 */
	public static void f_draw_bmp(Canvas cv, Bitmap bmp, float x_center,
			float y_center, float w, float h)	{
		Paint pt = new Paint();
		pt.setARGB(255, 0, 0, 0);
		
		RectF r = new RectF(x_center - w/2, y_center - h/2, x_center + w/2,
				y_center + h/2);
		cv.drawBitmap(bmp, null, r, pt);
	}

	/**
	 * The bonus is drawn above miner k and moves up by bonus_pos_y_step each frame until y reaches
	 * 0 or less, then it is cleared to -1. An unknown kind draws nothing but still moves.
	 */
	public static void f_draw_bonus(int k)	{
		if (Glb.bonus_kind[k] == -1)	return;
		
		switch (Glb.bonus_kind[k])	{
		case Cst.bonus_kind_score:
			Draw.f_draw_txt(Glb.cv, "" + Glb.bonus_score[k], Glb.r_miner_movable[k].centerX(),
					Glb.bonus_pos_y[k], Glb.r_top.height()/4, 1);
			break;
		case Cst.bonus_kind_strong:
			Draw.f_draw_bmp(Glb.cv, Bmp.tool_strong, Glb.r_miner_movable[k].centerX(),
					Glb.bonus_pos_y[k], Glb.r_top.height()/4,
					Glb.r_top.height()/4);
			break;
		case Cst.bonus_kind_bomb:
			Draw.f_draw_bmp(Glb.cv, Bmp.bomb, Glb.r_miner_movable[k].centerX(),
					Glb.bonus_pos_y[k], Glb.r_top.height()/4,
					Glb.r_top.height()/4);
			break;
		}
		Glb.bonus_pos_y[k] -= Glb.bonus_pos_y_step;
		if (Glb.bonus_pos_y[k] <= 0)	Glb.bonus_kind[k] = -1;
	}
	
	//画胜负状态
	public static void f_draw_end(int kind)	{
		Paint pt = new Paint();
		pt.setARGB(100, 255, 0, 0);
		Glb.cv.drawRect(Glb.r_win, pt);
		switch (kind)	{
		case 1:
			Draw.f_draw_bmp(Glb.cv, Bmp.game_end, Glb.r_win.centerX(), Glb.r_win.centerY(),
					Glb.r_win.width(), Glb.r_win.height());
			break;
		case 2:
			Draw.f_draw_bmp(Glb.cv, Bmp.game_win, Glb.r_win.centerX()/2, Glb.r_win.centerY(),
					Glb.r_win.width()/2, Glb.r_win.height());
			Draw.f_draw_bmp(Glb.cv, Bmp.game_lose, Glb.r_win.centerX()*3/2, Glb.r_win.centerY(),
					Glb.r_win.width()/2, Glb.r_win.height());
			break;
		case 3:
			Draw.f_draw_bmp(Glb.cv, Bmp.game_win, Glb.r_win.centerX()*3/2, Glb.r_win.centerY(),
					Glb.r_win.width()/2, Glb.r_win.height());
			Draw.f_draw_bmp(Glb.cv, Bmp.game_lose, Glb.r_win.centerX()/2, Glb.r_win.centerY(),
					Glb.r_win.width()/2, Glb.r_win.height());
			break;
		}
	}
	
	/**
	 * This is the white-digit twin of f_draw_numbers_green, but it allocates a new Rect on each
	 * call.
	 */
	static void f_draw_numbers_white(Canvas cv, Paint pt, Rect r, int spaces, int num)	{
		pt.setAlpha(255);
		Rect cur_rect = new Rect();
		for (int cur_space = spaces; cur_space > 0; cur_space--)	{
			//cur_num指每个数位上的数字,如43876的左起第二位就是3
			int cur_num = num%(int)(Math.pow(10, cur_space))/(int)(Math.pow(10, cur_space-1));
			cur_rect.left = r.left + (spaces - cur_space)*r.width()/spaces;
			cur_rect.right = r.left + (spaces - cur_space+1)*r.width()/spaces;
			cur_rect.top = r.top;
			cur_rect.bottom = r.bottom;
			cv.drawBitmap(Bmp.numbers_white, Bmp.f_get_number_white_rect(cur_num), cur_rect, pt);
		}
	}
	
	public static Rect r_green_num = new Rect();
	/**
	 * Draws num as exactly spaces digits, left to right, in equal cells of r. Leading zeros are
	 * drawn, and digits above the width are dropped. For example, num 43876 with spaces 5 gives a
	 * digit of 43876%10000/1000 = 3 at cur_space 4. The shared r_green_num is reused for every
	 * cell instead of allocating a new Rect.
	 */
	static void f_draw_numbers_green(Canvas cv, Paint pt, Rect r, int spaces, int num)	{
		pt.setAlpha(255);
		for (int cur_space = spaces; cur_space > 0; cur_space--)	{
			//cur_num指每个数位上的数字,如43876的左起第二位就是3
			int cur_num = num%(int)(Math.pow(10, cur_space))/(int)(Math.pow(10, cur_space-1));
			// Cell edges are computed from the full width each time, so rounding does not build
			// up; for example, a width of 100 with 3 spaces gives edges at 0, 33, 66 and 100.
			r_green_num.left = r.left + (spaces - cur_space)*r.width()/spaces;
			r_green_num.right = r.left + (spaces - cur_space+1)*r.width()/spaces;
			r_green_num.top = r.top;
			r_green_num.bottom = r.bottom;
			cv.drawBitmap(Bmp.numbers_green, Bmp.f_get_number_green_rect(cur_num), r_green_num, pt);
		}
	}
}
