/*
 * Holds the game's shared state in public static fields, and in f_ini derives every on-screen
 * rectangle, point and size from r_win by scaling coordinates laid out on a 900x600 reference
 * screen. r_win must be assigned before f_ini runs, because every layout line reads its width and
 * height. f_ini also resets the loop flags, stage counters, scores and the bonus, target, blast
 * and rope-blast slots. Three-element arrays are indexed 0-2 per miner, as the field comments say,
 * and index 2 gets HUD positions mirrored onto the right edge.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.PowerManager;

public class Glb {
	public static PowerManager.WakeLock wakeLock;
	/**
	 * f_ini sets gm_looping and gm_isdrawing to true and gm_suspend and gm_end to false.
	 */
	public static boolean gm_looping, gm_isdrawing, gm_suspend, gm_end;
	/**
	 * f_ini resets gm_stage, gm_sub_stage and gm_pk_stage to 1 but leaves the six completed
	 * counters alone, so they keep their values across calls.
	 */
	public static int gm_stage, gm_sub_stage, gm_stage_completed_single=0,gm_stage_completed_team=0,gm_stage_completed_single_sky=0,gm_stage_completed_team_sky=0,gm_stage_completed_single_water=0,gm_stage_completed_team_water=0,gm_pk_stage;
	/**
	 * After f_ini, slots 0 and 1 hold the same Rect instance, so changing one changes both.
	 */
	public static Rect[] r_tool_strong = new Rect[3];
	/**
	 * Six arrays sized Cst.gm_total_stage that f_ini never touches, so their contents survive a
	 * reinitialisation.
	 */
	public static int[] gm_stage_best_mark_single=new int[Cst.gm_total_stage],gm_stage_best_mark_team=new int[Cst.gm_total_stage],gm_stage_best_mark_single_sky=new int[Cst.gm_total_stage],gm_stage_best_mark_team_sky=new int[Cst.gm_total_stage],gm_stage_best_mark_single_water=new int[Cst.gm_total_stage],gm_stage_best_mark_team_water=new int[Cst.gm_total_stage];
	public static Rect r_tool_stone[] = new Rect[3];
	public static Rect r_tool_diamond[] = new Rect[3];
	public static int miner_height_water;
	public static boolean net_partner_draw_ok = true, net_partner_touched = false;
	/**
	 * One score per miner slot, zeroed by f_ini.
	 */
	public static int[] gm_score = new int[3];
	/**0-2 : miner1 miner2 miner2s 下方金矿工大小矩形 */
	public static Rect[] r_miner_movable = new Rect[3];
	/**0-2 : miner1 miner2 miner2s 下方金矿工炸弹矩形 */
	public static Rect[] r_bomb = new Rect[3];
	public static Resources bmp_rs;
	public static int miner_water_width;
	public static enum_game_scene cur_game_scene;
	/**0-2 : miner1 miner2 miner2s 金矿工手中抓着的目标种类 */
	public static int[] target_hold_kind = new int[3];
	/**程序流程控制 */
	public static gm_sequence cur_gm_sequence;
	public static int gm_delay_time;
	/**
	 * f_ini does not reset these arrays.
	 */
	public static int[] miner_status = new int[3],rope_rotate_touch_limit_num=new int[3];
	/**miner1 miner2 miner2s 矿工动画帧 */
	public static int[] miner_frame = new int[3];
	/**miner1 miner2 miner2s 金矿工的能力是否加强 */
	public static boolean[] miner_ability_strong = new boolean[3];
	/**miner1 miner2 miner2s 金矿工的能力是否有石头识别*/
	public static boolean[] miner_ability_stone = new boolean[3];
	public static boolean[] miner_ability_diamond = new boolean[3];
	/**
	 * target_detect_r is per target kind and scaled by height; the three blast arrays have one
	 * entry per blast slot and f_ini fills them with -1.
	 */
	public static int target_detect_r[] = new int[Cst.target_kind_num], blast_range, gm_mode, cur_scene_index,
			gm_score_target, gm_remain_time, blast_frame[] = new int[Cst.blast_max_num], blast_pos_x[] = new int[Cst.blast_max_num],
			blast_pos_y[] = new int[Cst.blast_max_num];
	/**
	 * f_ini sets every bonus_kind entry to -1 and every bonus_score entry to 0.
	 */
	public static int bonus_kind[] = new int[3], bonus_score[] = new int[3], hook_width, rope_blast_width, rope_blast_heigh,txt_height;
	public static float bonus_pos_y[] = new float[3], bonus_pos_y_step, rope_extend_step_set;
	/**
	 * Arrays sized Cst.target_max_num hold one entry per target slot, and those sized
	 * Cst.target_kind_num hold one per kind; f_ini fills only the per-kind sizes and sets every
	 * target_kind slot to -1.
	 */
	public static int target_kind[] = new int[Cst.target_max_num], target_width[] = new int[Cst.target_kind_num],
			target_height[] = new int[Cst.target_kind_num], target_center_x[] = new int[Cst.target_max_num], target_center_y[] = new int[Cst.target_max_num],
			target_move_range_h[] = new int[Cst.target_kind_num], target_move_range_v[] = new int[Cst.target_kind_num];

	/**
	 * The offsets and directions are per slot and are not set by f_ini; the speeds are per kind
	 * and are scaled as floats so fractions survive.
	 */
	public static float target_move_offset_h[] = new float[Cst.target_max_num], target_move_offset_v[] = new float[Cst.target_max_num],
			target_move_speed_h[] = new float[Cst.target_kind_num], target_move_speed_v[] = new float[Cst.target_kind_num];
	public static boolean target_move_direction_h[] = new boolean[Cst.target_max_num], target_move_direction_v[] = new boolean[Cst.target_max_num];
	/**~0-2 : miner1 miner2 miner2s 矿工爆炸显示动画帧 */
	public static int rope_blast_frame[] = new int[3], rope_blast_pos_x[] = new int[3], rope_blast_pos_y[] = new int[3], bomb_num[] = new int[3];
	/**
	 * Filled by f_ini with three points 65/900 of the width apart.
	 */
	public static PointF[] rope_origin = new PointF[3];
	public static int[] rope_length = new int[3];
	public static float[] rope_extend_step = new float[3];
	public static boolean[] rope_clock_rotate = new boolean[3], rope_move_right = new boolean[3],rope_rotating = new boolean[3];
	public static float rope_angle[] = new float[3];
	/**游戏背景音乐 */
	public static MediaPlayer music_background = new MediaPlayer(), music_blast = new MediaPlayer(), music_drag = new MediaPlayer();
	public static boolean music_on, wy_ini_ok = false;
	public static Rect r_txt_stage, r_txt_stage_number_1, r_txt_stage_number_2, r_txt_stage_number_3,
		r_txt_stage_number_4,r_txt_stage_number_5,r_txt_stage_number_6,r_txt_stage_number_7,r_txt_stage_number_8,r_music;
	public static SharedPreferences sp;
	public static SharedPreferences.Editor sp_ed;
	public static Canvas cv;
	public static Paint pt;
	public static String str_target = "", str_time = "", str_score = "", package_name;
	public static int gm_touch_delay;
	public static Rect r_top,r_tool_bar_sky,r_count_down;
	public static Rect r_select_net,r_select_net_one_phone,r_select_net_server,r_select_net_client;
	public static Rect r_touch, r_touch_left, r_touch_right;
	public static Rect r_txt_target, r_txt_time,r_target_score,r_score_left,r_score_right,r_score_mark;
	public static Rect r_time_remain;
	public static Rect r_suspend;
	/**游戏准备~加载中~开始~进行~游戏结束 */
	public static enum gm_sequence {
		none,ini,stepup_net,wait_connect,count_down, gaming, over
	};
	public static enum enum_game_scene{universe,sky,desert};
	/**
	 * Must be set before f_ini is called; each layout value below is a fraction of its width or
	 * height.
	 */
	public static Rect r_win;

	/**
	 * Resets the state for a new run and rebuilds the layout for the current r_win, so it must run
	 * again after r_win changes.
	 */
	public static void f_ini() {
		int i;
		gm_looping=true;
		gm_isdrawing=true;
		gm_suspend = false;
		gm_end = false;
		// The chained assignment sets all three stage values to 1.
		gm_sub_stage = gm_stage = gm_pk_stage = 1;
		cur_gm_sequence = gm_sequence.none;
		gm_delay_time = 50;
		for (i = 0; i < gm_score.length; i++) {
			gm_score[i] = 0;
		}
		gm_touch_delay = 0;

		// Multiplying before dividing keeps integer precision, since 137/600 alone would truncate
		// to 0. Example: a 1800x1200 window gives 1200*137/600 = 274, so r_top is (0,0,1800,274).
		r_top = new Rect(0, 0, r_win.width(), r_win.height() * 137 / 600);
		r_tool_bar_sky = new Rect(0, r_win.height() * 119 / 600, r_win.width(), r_win.height() * 194 / 600);
		r_select_net = new Rect(r_win.width() * 150 / 900, r_win.height() * 150 / 600, r_win.width() * 750 / 900,
				r_win.height() * 450 / 600);
		r_select_net_one_phone = new Rect(r_win.width() * 170 / 900, r_win.height() * 170 / 600,
				r_win.width() * 345 / 900, r_win.height() * 430 / 600);
		r_select_net_server = new Rect(r_win.width() * 370 / 900, r_win.height() * 320 / 600, r_win.width() * 530 / 900,
				r_win.height() * 418 / 600);
		r_select_net_client = new Rect(r_win.width() * 550 / 900, r_win.height() * 320 / 600, r_win.width() * 710 / 900,
				r_win.height() * 418 / 600);
		r_count_down = new Rect(r_win.width() * 350 / 900, r_win.height() * 200 / 600, r_win.width() * 550 / 900,
				r_win.height() * 400 / 600);
		// The touch areas begin at the same 137/600 line where r_top ends, so touches on the top
		// bar fall outside them; the left and right halves split at width/2.
		r_touch = new Rect(0, r_win.height() * 137 / 600, r_win.width(), r_win.height());
		r_touch_left = new Rect(0, r_win.height() * 137 / 600, r_win.width() / 2, r_win.height());
		r_touch_right = new Rect(r_win.width() / 2, r_win.height() * 137 / 600, r_win.width(), r_win.height());
		r_txt_target = new Rect(r_win.width() * 50 / 900, r_win.height() * 10 / 600, r_win.width() * 170 / 900,
				r_win.height() * 50 / 600);
		r_txt_time = new Rect(r_win.width() * 730 / 900, r_win.height() * 10 / 600, r_win.width() * 850 / 900,
				r_win.height() * 50 / 600);
		r_target_score = new Rect(r_win.width() * 30 / 900, r_win.height() * 70 / 600, r_win.width() * 190 / 900,
				r_win.height() * 110 / 600);
		r_time_remain = new Rect(r_win.width() * 742 / 900, r_win.height() * 70 / 600, r_win.width() * 838 / 900,
				r_win.height() * 110 / 600);
		r_score_left = new Rect(r_win.width() * 20 / 900, r_win.height() * 134 / 600, r_win.width() * 100 / 900,
				r_win.height() * 154 / 600);
		r_score_right = new Rect(r_win.width() * 800 / 900, r_win.height() * 134 / 600, r_win.width() * 880 / 900,
				r_win.height() * 154 / 600);
		// The three miner rectangles step right by 65/900 of the width (320, 385, 450) and are
		// each 130/900 wide, the same fraction as miner_water_width.
		r_miner_movable[0] = new Rect(r_win.width() * 320 / 900, r_win.height() * 10 / 600, r_win.width() * 450 / 900,
				r_win.height() * 120 / 600);
		r_miner_movable[1] = new Rect(r_win.width() * 385 / 900, r_win.height() * 10 / 600, r_win.width() * 515 / 900,
				r_win.height() * 120 / 600);
		r_miner_movable[2] = new Rect(r_win.width() * 450 / 900, r_win.height() * 10 / 600, r_win.width() * 580 / 900,
				r_win.height() * 120 / 600);
		miner_water_width = r_win.width() * 130 / 900;
		miner_height_water = r_win.height() * 110 / 600;
		// Slots 0 and 1 share the left-hand Rect; slot 2 mirrors it across the centre line, as
		// 900-150=750 and 900-104=796.
		r_bomb[0] = r_bomb[1] = new Rect(r_win.width() * 104 / 900, r_win.height() * 132 / 600, r_win.width() * 150 / 900,
				r_win.height() * 178 / 600);
		r_bomb[2] = new Rect(r_win.width() * 750 / 900, r_win.height() * 132 / 600, r_win.width() * 796 / 900,
				r_win.height() * 178 / 600);
		// Each tool icon is 23/900 wide, and the right-hand copy mirrors the left, for example
		// 900-38=862 and 900-15=885.
		r_tool_strong[0] = r_tool_strong[1] = new Rect(r_win.width() * 15 / 900, r_win.height() * 157 / 600,
				r_win.width() * 38 / 900, r_win.height() * 180 / 600);
		r_tool_strong[2] = new Rect(r_win.width() * 862 / 900, r_win.height() * 157 / 600, r_win.width() * 885 / 900,
				r_win.height() * 180 / 600);
		r_tool_stone[0] = r_tool_stone[1] = new Rect(r_win.width() * 48 / 900, r_win.height() * 157 / 600,
				r_win.width() * 71 / 900, r_win.height() * 180 / 600);
		r_tool_stone[2] = new Rect(r_win.width() * 829 / 900, r_win.height() * 157 / 600, r_win.width() * 852 / 900,
				r_win.height() * 180 / 600);
		r_tool_diamond[0] = r_tool_diamond[1] = new Rect(r_win.width() * 81 / 900, r_win.height() * 157 / 600,
				r_win.width() * 104 / 900, r_win.height() * 180 / 600);
		r_tool_diamond[2] = new Rect(r_win.width() * 796 / 900, r_win.height() * 157 / 600, r_win.width() * 819 / 900,
				r_win.height() * 180 / 600);
		r_suspend = new Rect(r_win.width() * 0 / 900, r_win.height() * 550 / 600, r_win.width() * 50 / 900,
				r_win.height() * 600 / 600);
		r_txt_stage = new Rect(r_win.width() * 350 / 900, r_win.height() * 550 / 600, r_win.width() * 450 / 900,
				r_win.height() * 600 / 600);
		r_txt_stage_number_1 = new Rect(r_win.width() * 350 / 900, r_win.height() * 550 / 600, r_win.width() * 375 / 900,
				r_win.height() * 600 / 600);
		// Each digit rect starts at the previous rect's right edge and is 25/900 wide. At a width
		// of 900 the eight digits run from 350 to 550, and at a width of 800 each digit is
		// 800*25/900 = 22 px because of truncation.
		r_txt_stage_number_2 = new Rect(r_txt_stage_number_1.right, r_win.height() * 550 / 600,
				r_txt_stage_number_1.right + r_win.width() * 25 / 900, r_win.height() * 600 / 600);
		r_txt_stage_number_3 = new Rect(r_txt_stage_number_2.right, r_win.height() * 550 / 600,
				r_txt_stage_number_2.right + r_win.width() * 25 / 900, r_win.height() * 600 / 600);
		r_txt_stage_number_4 = new Rect(r_txt_stage_number_3.right, r_win.height() * 550 / 600,
				r_txt_stage_number_3.right + r_win.width() * 25 / 900, r_win.height() * 600 / 600);
		r_txt_stage_number_5 = new Rect(r_txt_stage_number_4.right, r_win.height() * 550 / 600,
				r_txt_stage_number_4.right + r_win.width() * 25 / 900, r_win.height() * 600 / 600);
		r_txt_stage_number_6 = new Rect(r_txt_stage_number_5.right, r_win.height() * 550 / 600,
				r_txt_stage_number_5.right + r_win.width() * 25 / 900, r_win.height() * 600 / 600);
		r_txt_stage_number_7 = new Rect(r_txt_stage_number_6.right, r_win.height() * 550 / 600,
				r_txt_stage_number_6.right + r_win.width() * 25 / 900, r_win.height() * 600 / 600);
		r_txt_stage_number_8 = new Rect(r_txt_stage_number_7.right, r_win.height() * 550 / 600,
				r_txt_stage_number_7.right + r_win.width() * 25 / 900, r_win.height() * 600 / 600);
		r_music = new Rect(r_win.width() * 850 / 900, r_win.height() * 550 / 600, r_win.width() * 900 / 900,
				r_win.height() * 600 / 600);
		// Centred horizontally, since 411 and 489 are each 39 from 450.
		r_score_mark = new Rect(r_win.width() * 411 / 900,r_win.height() * 140 / 600,r_win.width() * 489 / 900,r_win.height() * 181 / 600); 

		rope_origin[0] = new PointF(r_win.width() * 365 / 900, r_win.height() * 92 / 600);
		rope_origin[1] = new PointF(r_win.width() * 430 / 900, r_win.height() * 92 / 600);
		rope_origin[2] = new PointF(r_win.width() * 495 / 900, r_win.height() * 92 / 600);
		// The integer product is divided before conversion to float, so a width of 1000 gives
		// 20000/900 = 22, not 22.22.
		rope_extend_step_set = r_win.width() * 20 / 900;

		// Cst.hook_width is a width on the 900-wide reference screen.
		hook_width = r_win.width() * Cst.hook_width / 900;
		txt_height= r_win.height() * 20 / 600;
		// scale the 900x600 reference sizes of each target kind to the window
		for (i = 0; i < Cst.target_kind_num; i++) {
			target_width[i] = Cst.target_width_900[i] * r_win.width() / 900;
			target_height[i] = Cst.target_height_600[i] * r_win.height() / 600;
			target_detect_r[i] = Cst.target_detect_r[i] * r_win.height() / 600;
			target_move_range_h[i] = Cst.target_move_range_h[i] * r_win.width() / 900;
			target_move_range_v[i] = Cst.target_move_range_v[i] * r_win.width() / 900;
			// Dividing by 900.0f keeps the fractional speed; for example, a reference speed of 1
			// on an 800-wide window gives about 0.889 rather than 0.
			target_move_speed_h[i] = Cst.target_move_speed_h[i] * r_win.width() / 900.0f;
			target_move_speed_v[i] = Cst.target_move_speed_v[i] * r_win.width() / 900.0f;
		}
		// These bonus values are reset for every miner slot.
		for (i = 0; i < 3; i++) {
			bonus_kind[i] = -1;
			bonus_score[i] = 0;
			bonus_pos_y[i] = 0;
		}

		// The float literals keep the fraction, so a 1000-high window gives about 16.67 per step.
		bonus_pos_y_step = 10.0f * r_win.height() / 600.0f;
		for (i = 0; i < target_kind.length; i++) {
			target_kind[i] = -1;
		}
		// Cst.blast_range is a distance on the 900-wide reference screen.
		blast_range = r_win.width() * Cst.blast_range / 900;
		// All blast slots are set to -1 in frame and position.
		for (i = 0; i < Cst.blast_max_num; i++) {
			blast_frame[i] = -1;
			blast_pos_x[i] = -1;
			blast_pos_y[i] = -1;
		}
		rope_blast_width = r_win.width() * 50 / 900;
		rope_blast_heigh = r_win.height() * 50 / 600;
		// Rope blasts for each miner get the same -1 values, and rotation is cleared.
		for (i = 0; i < 3; i++) {
			rope_blast_frame[i] = -1;
			rope_blast_pos_x[i] = -1;
			rope_blast_pos_y[i] = -1;
			rope_rotating[i]=false;
		}
		// Every miner starts with 2 bombs.
		for (i = 0; i < bomb_num.length; i++) {
			bomb_num[i] = 2;
		}
	}
}
