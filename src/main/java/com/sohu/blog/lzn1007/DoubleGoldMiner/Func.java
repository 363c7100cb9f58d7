/*
 * Runs the per-frame game logic for up to three miners, each owning one rope at index 0 to 2
 * across parallel arrays in Glb. f_modify_rope steps one rope through its states: status 0 swings
 * and, in sky or desert scenes, slides the rope origin; status 1 extends until f_rope_can_extend
 * reports an off-screen hook or a hit; status 2 reels in and pays out when the rope is back at
 * rest. f_modify_target moves targets, and f_add_blast with f_blast_affect lets explosions clear
 * and chain through targets. f_ini_stage resets every miner and then fills targets through
 * f_set_target, while touch, music, frame pacing and save helpers act on the same shared Glb
 * state.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Environment;

import com.sohu.blog.lzn1007.DoubleGoldMiner.Glb.enum_game_scene;

import java.io.File;

public class Func {

	/**
	 * Millisecond timestamps of the current and previous f_adj_fps call, used to measure the gap
	 * between calls.
	 */
	public static long adj_time;
	public static long adj_time_before;

	//modify rope
	public static void f_modify_rope(int rope_index) {

		// Status 0 is idle. The angle is in radians, since f_rope_can_extend feeds it to sin and
		// cos.
		if(Glb.miner_status[rope_index] == 0){
			if(Glb.rope_rotating[rope_index]){
				// Clockwise means the angle falls toward -angle_limit. Reaching the limit flips
				// the direction and counts one touch instead of stepping further.
				if(Glb.rope_clock_rotate[rope_index]){//shunshizhuandeshi
					// The swing limit equals 14 angle steps, so the angle reaches the limit
					// exactly before it reverses.
					if(Glb.rope_angle[rope_index] > -Cst.angle_limit){
						Glb.rope_angle[rope_index] -= Cst.angle_step;
					}
					else{
						Glb.rope_clock_rotate[rope_index] = false;
						Glb.rope_rotate_touch_limit_num[rope_index] ++;
					}
					// In the sky the swing stops after at least two limit touches, once the angle
					// is within one step of zero. The angle then snaps to exactly 0, so the hook
					// hangs vertically below the origin.
					if(Glb.cur_game_scene == enum_game_scene.sky && Glb.rope_rotate_touch_limit_num[rope_index] >= 2 && Math.abs(Glb.rope_angle[rope_index]) <= Cst.angle_step){
						Glb.rope_angle[rope_index] = 0;
						Glb.rope_rotating[rope_index] = false;
					}
				}
				else{
					if(Glb.rope_angle[rope_index] < Cst.angle_limit){
						Glb.rope_angle[rope_index] += Cst.angle_step;
					}
					else{
						Glb.rope_clock_rotate[rope_index] = true;
						Glb.rope_rotate_touch_limit_num[rope_index] ++;
					}
					if(Glb.cur_game_scene == enum_game_scene.sky && Glb.rope_rotate_touch_limit_num[rope_index] >= 2 && Math.abs(Glb.rope_angle[rope_index]) <= Cst.angle_step){
						Glb.rope_angle[rope_index] = 0;
						Glb.rope_rotating[rope_index] = false;
					}
				}
			}
			// In the desert the origin slides even while the rope swings. In the sky it slides
			// only after the swing has stopped.
			if(Glb.cur_game_scene == enum_game_scene.sky || Glb.cur_game_scene == enum_game_scene.desert){
				if(Glb.rope_rotating[rope_index] && Glb.cur_game_scene != enum_game_scene.desert){
					;
				}
				else{
					if(Glb.rope_move_right[rope_index] == false){	//youbianyidongdaozuobianhou
						// Rope 0 travels between rope_limit_left_left and rope_limit_left_right,
						// and rope 2 between rope_limit_right_left and rope_limit_right_right.
						// Rope 1 uses the outer pair, left_left and right_right.
						int rope_limit_left = Cst.rope_limit_left_left;
						if(rope_index == 2){
							rope_limit_left = Cst.rope_limit_right_left;
						}
						if(Glb.rope_origin[rope_index].x > rope_limit_left){
							// The slide step is 10 units of a 900-wide reference, computed in
							// integer math. For example, a 1800-pixel window gives 20 per call and
							// a 1000-pixel window gives 11.
							Glb.rope_origin[rope_index].x -= Glb.r_win.width()*10/900;
						}
						else{
							// Reaching an edge reverses the travel and restarts the swing with the
							// touch count cleared. In the sky this means two more limit touches
							// are needed before the rope settles again.
							Glb.rope_move_right[rope_index] = true;
							Glb.rope_clock_rotate[rope_index] = true;
							Glb.rope_rotating[rope_index] = true;
							Glb.rope_rotate_touch_limit_num[rope_index] = 0;
						}
					}
					else{	//zuoyidongdaoyou
						int rope_limit_right = Cst.rope_limit_right_right;
						if(rope_index == 0){
							rope_limit_right = Cst.rope_limit_left_right;
						}
						if(Glb.rope_origin[rope_index].x < rope_limit_right){
							Glb.rope_origin[rope_index].x += Glb.r_win.width()*10/900;
						}
						else{
							Glb.rope_move_right[rope_index] = false;
							Glb.rope_clock_rotate[rope_index] = false;
							Glb.rope_rotating[rope_index] = true;
							Glb.rope_rotate_touch_limit_num[rope_index] = 0;
						}
					}
				}
			}
		}
		else if(Glb.miner_status[rope_index] == 1){	//chuizhiyanshen
			// Status 1 is extending. f_rope_can_extend can grab or remove a target as a side
			// effect, not only test.
			if(f_rope_can_extend(rope_index)){
				Glb.rope_length[rope_index] += Glb.rope_extend_step[rope_index];
			}
			else{
				// On stopping, the rope switches to reeling (status 2). An empty hook reels at
				// rope_null_speed_rate. A held target reels at its target_pull_speed, times 5 with
				// the strong ability; for example, step 4 and pull speed 2 with strong gives 4*2*5
				// = 40 per call.
				int puller_strong = 1;
				if(Glb.miner_ability_strong[rope_index]){
					puller_strong = 5;
				}
				Glb.miner_status[rope_index] = 2;
				if(Glb.target_hold_kind[rope_index] == -1){
					Glb.rope_extend_step[rope_index] = Glb.rope_extend_step_set * Cst.rope_null_speed_rate;
				}
				else{
					Glb.rope_extend_step[rope_index] = Glb.rope_extend_step_set * Cst.target_pull_speed[Glb.target_hold_kind[rope_index]] * puller_strong;
				}
			}
		}
		else if(Glb.miner_status[rope_index] == 2){	//kuangyuanshousuo
			// The length is clamped at the resting length, so a large step cannot overshoot
			// below it.
			if(Glb.rope_length[rope_index] > Cst.rope_origin_length){	//shousuogengduan
				Glb.rope_length[rope_index] -= Glb.rope_extend_step[rope_index];
				if(Glb.rope_length[rope_index] < Cst.rope_origin_length){
					Glb.rope_length[rope_index] = Cst.rope_origin_length;
				}
			}
			else{		//shousuodaoyuandian
				// Payout happens at rest. Kinds with positive target_money add money, multiplied
				// by tool_diamond_rate for kind 6 when the diamond ability is on. Kinds 5 and 13
				// draw a random bonus, and other kinds pay nothing.
				if(Glb.target_hold_kind[rope_index] != -1){
					if(Cst.target_money[Glb.target_hold_kind[rope_index]] > 0){
						int get_strong = 1;
						if(Glb.miner_ability_diamond[rope_index] && Glb.target_hold_kind[rope_index] == 6){
							get_strong = Cst.tool_diamond_rate;
						}
						Glb.gm_score[rope_index] += Cst.target_money[Glb.target_hold_kind[rope_index]] * get_strong;
						f_add_bonus_display(rope_index, Cst.bonus_kind_score, Cst.target_money[Glb.target_hold_kind[rope_index]] * get_strong);
					}
					else if(Glb.target_hold_kind[rope_index] == 5 || Glb.target_hold_kind[rope_index] == 13){
						f_add_random_bonus(rope_index);
					}
				}
				// Back to idle with the base step and an empty hook, so the next touch starts a
				// fresh extension.
				Glb.miner_status[rope_index] = 0;
				Glb.rope_extend_step[rope_index] = Glb.rope_extend_step_set;
				Glb.target_hold_kind[rope_index] = -1;
			}
		}
	}

	//modify target
	public static void f_modify_target(){
		// Each live target oscillates about its spawn centre. The offset moves by the kind's speed
		// and flips direction once its absolute value reaches the kind's range, so it can pass the
		// range by less than one step.
		for(int i=0; i<Glb.target_kind.length; i++){
			int kind_ = Glb.target_kind[i];
			if(kind_ != -1){
				if(Cst.target_movable_h[kind_]){
					if(Glb.target_move_direction_h[i]){
						Glb.target_move_offset_h[i] += Glb.target_move_speed_h[kind_];
					}
					else{
						Glb.target_move_offset_h[i] -= Glb.target_move_speed_h[kind_];
					}
					if( Math.abs(Glb.target_move_offset_h[i]) >= Glb.target_move_range_h[kind_] ){
						Glb.target_move_direction_h[i] = !Glb.target_move_direction_h[i];
					}
				}
				if(Cst.target_movable_v[kind_]){
					if(Glb.target_move_direction_v[i]){
						Glb.target_move_offset_v[i] += Glb.target_move_speed_v[kind_];
					}
					else{
						Glb.target_move_offset_v[i] -= Glb.target_move_speed_v[kind_];
					}
					if( Math.abs(Glb.target_move_offset_v[i]) >= Glb.target_move_range_v[kind_] ){
						Glb.target_move_direction_v[i] = !Glb.target_move_direction_v[i];
					}
				}
			}
		}
	}

	//false when the hook leaves the screen or hits a target
	public static boolean f_rope_can_extend(int rope_index) {
		// The hook tip is origin plus (L·sin a, L·cos a). For example, origin (450,50), length 100
		// and angle 0 give (450,150).
		boolean rope_can_extend = false;
		PointF rope_end = new PointF(
						Glb.rope_origin[rope_index].x + (float)(Glb.rope_length[rope_index] * Math.sin(Glb.rope_angle[rope_index])),
						Glb.rope_origin[rope_index].y + (float)(Glb.rope_length[rope_index] * Math.cos(Glb.rope_angle[rope_index]))
						);
		// Outside the window the result stays false. f_modify_rope treats that as the end of
		// extension, so an empty hook reels back.
		if(Glb.r_win.contains((int)rope_end.x, (int)rope_end.y)){	//zaipingmunei
			for(int i=0; i<Glb.target_kind.length; i++){
				if(Glb.target_kind[i] != -1){
					// The hit test compares the squared distance from the tip to the moving centre
					// (centre plus offsets) with (detect radius + half the hook width) squared.
					// The first live target in array order that passes wins.
					if(
						(Glb.target_center_x[i] + Glb.target_move_offset_h[i] - rope_end.x)*(Glb.target_center_x[i] + Glb.target_move_offset_h[i] - rope_end.x)
						+(Glb.target_center_y[i] + Glb.target_move_offset_v[i] - rope_end.y)*(Glb.target_center_y[i] + Glb.target_move_offset_v[i] - rope_end.y)
						< Math.pow(Glb.target_detect_r[Glb.target_kind[i]] + Glb.hook_width/2, 2)
					){
						// Targets with positive pull speed are grabbed. Others are destroyed
						// without being held, and kind 7 also starts a blast at its spawn centre,
						// ignoring offsets. Either way the slot is cleared and false is returned,
						// which ends extension.
						if(Cst.target_pull_speed[Glb.target_kind[i]] > 0){
							Glb.target_hold_kind[rope_index] = Glb.target_kind[i];
						}
						else{
							if(Glb.target_kind[i] == 7){		//zha
								f_add_blast(Glb.target_center_x[i], Glb.target_center_y[i]);
							}
						}
						Glb.target_kind[i] = -1;
						return rope_can_extend;
					}
				}
			}
			rope_can_extend = true;
		}
		return rope_can_extend;
	}

	/**
	 * Picks the first slot whose blast_frame is negative, meaning idle, and starts its animation
	 * at frame 0 at the given point.
	 */
	public static void f_add_blast(int x, int y) {
		int i = 0;
		while(i<Cst.blast_max_num && Glb.blast_frame[i]>=0){i++;}
		Glb.blast_frame[i] = 0;
		Glb.blast_pos_x[i] = x;
		Glb.blast_pos_y[i] = y;
	}

	/**
	 * Removes each live target whose spawn centre lies strictly within blast_range of this blast.
	 * A kind 7 target caught here queues its own blast, which lets explosions chain. The slot is
	 * cleared first.
	 */
	public static void f_blast_affect(int blast_index) {
		for(int i=0; i<Glb.target_kind.length; i++){
			if(Glb.target_kind[i] != -1){
				if(
						(Glb.target_center_x[i] - Glb.blast_pos_x[blast_index])*(Glb.target_center_x[i] - Glb.blast_pos_x[blast_index])
						+(Glb.target_center_y[i] - Glb.blast_pos_y[blast_index])*(Glb.target_center_y[i] - Glb.blast_pos_y[blast_index])
						< Math.pow(Glb.blast_range, 2)
					){
					int kind_ = Glb.target_kind[i];
					Glb.target_kind[i] = -1;
					if(kind_ == 7){		//zha
						f_add_blast(Glb.target_center_x[i], Glb.target_center_y[i]);
					}
				}
			}
		}
	}

	//add random bonus
	public static void f_add_random_bonus(int miner_index){
		// The roll is uniform in [0,10): below 6 (60%) gives money; 6 to 8 (20%) gives the strong
		// ability, or a bomb if already strong; the rest (20%) gives a bomb.
		double bonus_range = Math.random()*10;
		if(bonus_range < 6){
			int bonus_strong = 1;
			if(Glb.miner_ability_stone[miner_index]){
				bonus_strong = Cst.tool_luck_rate;
			}
			// Money is uniform from bonus_score_min up to just below min + range·rate, truncated
			// to int. The stone ability widens only the range; for example, min 100, range 500 and
			// rate 2 give 100 to 1099.
			int get_bonus_score = (int)(Math.random()*Cst.bonus_score_range*bonus_strong + Cst.bonus_score_min);
			Glb.gm_score[miner_index] += get_bonus_score;
			f_add_bonus_display(miner_index, Cst.bonus_kind_score, get_bonus_score);
		}
		else if(bonus_range < 8){
			if(!Glb.miner_ability_strong[miner_index]){
				Glb.miner_ability_strong[miner_index] = true;
				f_add_bonus_display(miner_index, Cst.bonus_kind_strong);
			}
			else{
				Glb.bomb_num[miner_index] ++;
				f_add_bonus_display(miner_index, Cst.bonus_kind_bomb);
			}
		}
		else{
			Glb.bomb_num[miner_index] ++;
			f_add_bonus_display(miner_index, Cst.bonus_kind_bomb);
		}
	}

	/**
	 * The pause and music buttons take priority over miner actions, whatever the miner's status.
	 * Both are ignored while gm_touch_delay is positive, and both reset it after toggling.
	 */
	public static void f_ontouch(int x, int y, int miner_index) {
		if(Glb.r_suspend.contains(x, y)){
			if(Glb.gm_touch_delay <= 0){
				Glb.gm_suspend = !Glb.gm_suspend;
				Glb.gm_touch_delay = Cst.gm_touch_delay;
				if(Glb.gm_suspend){
					f_turn_off_music();
				}
				else if(Glb.music_on){
					// MediaPlayer.start throws IllegalStateException when the player is not in a
					// startable state. It is swallowed so the toggle itself still takes effect.
					if(!Glb.music_background.isPlaying()){
						try{
							Glb.music_background.start();
						}catch(IllegalStateException e){}
					}
				}
			}
		}
		else if(Glb.r_music.contains(x, y)){
			if(Glb.gm_touch_delay <= 0){
				Glb.music_on = !Glb.music_on;
				// The music preference is saved immediately after each toggle.
				DataManage.f_save_data();
				if(Glb.music_on){
					if(!Glb.music_background.isPlaying()){
						try{
							Glb.music_background.start();
						}catch(IllegalStateException e){}
					}
				}
				else{
					f_turn_off_music();
				}
				Glb.gm_touch_delay = Cst.gm_touch_delay;
			}
		}
		else if(Glb.miner_status[miner_index] == 0){
			switch(miner_index){
			case 0:
				if(Glb.r_touch_left.contains(x, y)){
					f_set_rope_extend(miner_index);
				}
				break;
			case 1:
				if(Glb.r_touch.contains(x, y)){
					f_set_rope_extend(miner_index);
				}
				break;
			case 2:
				if(Glb.r_touch_right.contains(x, y)){
					f_set_rope_extend(miner_index);
				}
				break;
			default:
				break;
			}
		}
		else if (Glb.miner_status[miner_index] == 2) {
			if(Glb.target_hold_kind[miner_index] != -1){
				if(Glb.bomb_num[miner_index] > 0){
					if(Glb.r_bomb[miner_index].contains(x, y)){
						f_cut_rope(miner_index);		//stop mining
						Glb.bomb_num[miner_index] --;
					}
				}
			}
		}

	}

	/**
	 * Pauses background, drag and blast players only if each is playing, and logs any
	 * IllegalStateException rather than stopping.
	 */
	public static void f_turn_off_music() {
		if(Glb.music_background.isPlaying()){
			try {
				Glb.music_background.pause();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		if(Glb.music_drag.isPlaying()){
			try {
				Glb.music_drag.pause();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		if(Glb.music_blast.isPlaying()){
			try {
				Glb.music_blast.pause();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds one step at once and enters status 1, from which f_modify_rope keeps extending each
	 * frame.
	 */
	public static void f_set_rope_extend(int miner_index) {
		Glb.rope_length[miner_index] += Glb.rope_extend_step[miner_index];
		Glb.miner_status[miner_index] = 1;
	}

	/**
	 * Drops the held target and switches to the empty-hook reel speed, leaving the status at 2 so
	 * reeling continues. It then records the hook tip and starts the rope blast animation there at
	 * frame 0.
	 */
	public static void f_cut_rope(int miner_index) {
		Glb.target_hold_kind[miner_index] = -1;
		Glb.rope_extend_step[miner_index] = Glb.rope_extend_step_set * Cst.rope_null_speed_rate;
		//add blast frame
		PointF rope_end = new PointF(
				Glb.rope_origin[miner_index].x + (float)(Glb.rope_length[miner_index] * Math.sin(Glb.rope_angle[miner_index])),
				Glb.rope_origin[miner_index].y + (float)(Glb.rope_length[miner_index] * Math.cos(Glb.rope_angle[miner_index]))
				);
		Glb.rope_blast_frame[miner_index] = 0;
		Glb.rope_blast_pos_x[miner_index] = (int) rope_end.x;
		Glb.rope_blast_pos_y[miner_index] = (int) rope_end.y;
	}

	/**
	 * Builds Bmp.m_matrix in three steps. It scales from the 900×600 reference to the window,
	 * rotates about the scaled bitmap's top centre, then translates so that top centre lands on
	 * (ori_x, ori_y). Radians become degrees as 180·rad/3.14.
	 */
	public static void f_set_matrix(
			float rotate_rad,//hudu
			float bmp_width,
			float ori_x, float ori_y){
		float adj_rate_x = Glb.r_win.width()/900f;
		float adj_rate_y = Glb.r_win.height()/600f;
		Bmp.m_matrix.setScale(adj_rate_x, adj_rate_y);
		Bmp.m_matrix.postRotate((float)(180.0f*rotate_rad/3.14), bmp_width*adj_rate_x/2, 0);
		Bmp.m_matrix.postTranslate(ori_x - bmp_width*adj_rate_x/2, ori_y);
	}

	/**
	 * Sums the per-character widths from Paint.getTextWidths, looping over the count that call
	 * returns.
	 */
	public static float f_txt_widths(String txt, Paint pt){
		float[] width = new float[txt.length()];
        int len = pt.getTextWidths(txt, width); 
        float sum = 0;
        for(int i=0; i<len; i++){
        	sum += width[i];
        }
        return sum;
	}

	/**
	 * A gap over 100 ms since the previous call lowers gm_delay_time by one, never below 0; a
	 * shorter gap raises it by one. On the first call the previous time is 0, so the gap is large
	 * and it decrements.
	 */
	public static void f_adj_fps() {
		adj_time = System.currentTimeMillis();
    	if(adj_time - adj_time_before > 100){
    		if(Glb.gm_delay_time > 0){
    			Glb.gm_delay_time --;
    		}
    	}
    	else{
    		Glb.gm_delay_time ++;
    	}
    	adj_time_before = adj_time;
	}

	/**
	 * stage and sub_stage are 1-based. Inside the goal table, pk mode scales stage_goal by
	 * score_pk_goal_rate. Team and single modes use stage_goal in universe and stage_goal_sky in
	 * sky, and leave the target unchanged in other scenes.
	 */
	public static void f_ini_stage(int stage, int sub_stage) {
		
		if(sub_stage-1 < Cst.stage_goal[stage-1].length){
			if(Glb.gm_mode == Cst.gm_mode_pk){
				Glb.gm_score_target = (int)(Cst.stage_goal[stage-1][sub_stage-1] * Cst.score_pk_goal_rate);
			}
			else if (Glb.gm_mode == Cst.gm_mode_team || Glb.gm_mode == Cst.gm_mode_single) {
				switch (Glb.cur_game_scene) {
				case universe:
					Glb.gm_score_target = Cst.stage_goal[stage-1][sub_stage-1];
					break;
					
				case sky:
					Glb.gm_score_target = Cst.stage_goal_sky[stage-1][sub_stage-1];
					break;

				default:
					break;
				}	
			}
		}
		else{
			// Past the table of length n, goal = last·((s-1)/n) + table[(s-1-n)%n] + (s-1-n)·100,
			// using integer division. For example, n=5 and s=7 give last·1 + table[1] + 100. This
			// path reads stage_goal in every scene.
			int lenght = Cst.stage_goal[stage-1].length;
			float goal = Cst.stage_goal[stage-1][lenght-1]*((sub_stage-1)/lenght) + Cst.stage_goal[stage-1][(sub_stage-1-lenght)%lenght] + (sub_stage-1-lenght)*100;
			if(Glb.gm_mode == Cst.gm_mode_pk){
				Glb.gm_score_target = (int)(goal * Cst.score_pk_goal_rate);
			}
			else{
				Glb.gm_score_target = (int)goal;
			}
		}
		// Team and pk modes get a fixed 360; other modes get gm_time_set.
		if(Glb.gm_mode != Cst.gm_mode_team && Glb.gm_mode != Cst.gm_mode_pk){
			Glb.gm_remain_time = Cst.gm_time_set;
		}
		else{
			Glb.gm_remain_time = 360;
		}
		// Resets all three miners whatever the mode. The swing direction is a coin flip, and ropes
		// start swinging only in universe and desert.
		for(int i=0; i<3; i++){
			Glb.miner_ability_strong[i] = false;
			Glb.miner_ability_stone[i] = false;
			Glb.miner_ability_diamond[i] = false;
			Glb.miner_status[i] = 0;
			Glb.miner_frame[i] = 0;
			Glb.target_hold_kind[i] = -1;
			Glb.rope_length[i] = Cst.rope_origin_length;
			Glb.rope_angle[i] = 0;
			if(Math.random()*2>1){//shunshizhen
				Glb.rope_clock_rotate[i] = true;
			}
			else{
				Glb.rope_clock_rotate[i] = false;
			}
			if(Glb.cur_game_scene == enum_game_scene.universe || Glb.cur_game_scene == enum_game_scene.desert){
				Glb.rope_rotating[i] = true;
			}
			else{
				Glb.rope_rotating[i] = false;
			}
			Glb.rope_extend_step[i] = Glb.rope_extend_step_set;
			Glb.bonus_kind[i] = -1;		//buxianshijiangli
		}
		
		// The initial slide directions are right for ropes 0 and 1 and left for rope 2.
		Glb.rope_move_right[0] = true;
		Glb.rope_move_right[1] = true;
		Glb.rope_move_right[2] = false;
		
		// f_set_target takes 0-based indices, hence the minus one.
		f_set_target(stage-1, sub_stage-1);
	}

	//PvPmode ini
	public static void f_ini_stage(int pk_mode_stage) {
		
		// Performs the same reset as the two-argument form, but reads goals from
		// pk_mode_stage_goal with the same extrapolation past the table, regardless of scene.
		if(pk_mode_stage-1 < Cst.pk_mode_stage_goal.length){
			if(Glb.gm_mode == Cst.gm_mode_pk){
				Glb.gm_score_target = (int)(Cst.pk_mode_stage_goal[pk_mode_stage-1] * Cst.score_pk_goal_rate);
			}
			else{
				Glb.gm_score_target = Cst.pk_mode_stage_goal[pk_mode_stage-1];
			}
		}
		else{
			float goal = Cst.pk_mode_stage_goal[Cst.pk_mode_stage_goal.length-1]*((pk_mode_stage-1)/Cst.pk_mode_stage_goal.length) + Cst.pk_mode_stage_goal[(pk_mode_stage-1-Cst.pk_mode_stage_goal.length)%Cst.pk_mode_stage_goal.length] + (pk_mode_stage-1-Cst.pk_mode_stage_goal.length)*100;
			if(Glb.gm_mode == Cst.gm_mode_pk){
				Glb.gm_score_target = (int)(goal * Cst.score_pk_goal_rate);
			}
			else{
				Glb.gm_score_target = (int)goal;
			}
		}
		if(Glb.gm_mode != Cst.gm_mode_team && Glb.gm_mode != Cst.gm_mode_pk){
			Glb.gm_remain_time = Cst.gm_time_set;
		}
		else{
			Glb.gm_remain_time = 360;
		}
		for(int i=0; i<3; i++){
			Glb.miner_ability_strong[i] = false;
			Glb.miner_ability_stone[i] = false;
			Glb.miner_ability_diamond[i] = false;
			Glb.miner_status[i] = 0;
			Glb.miner_frame[i] = 0;
			Glb.target_hold_kind[i] = -1;
			Glb.rope_length[i] = Cst.rope_origin_length;
			Glb.rope_angle[i] = 0;
			if(Math.random()*2>1){//shunshizhen
				Glb.rope_clock_rotate[i] = true;
			}
			else{
				Glb.rope_clock_rotate[i] = false;
			}
			if(Glb.cur_game_scene == enum_game_scene.universe || Glb.cur_game_scene == enum_game_scene.desert){
				Glb.rope_rotating[i] = true;
			}
			else{
				Glb.rope_rotating[i] = false;
			}
			Glb.rope_extend_step[i] = Glb.rope_extend_step_set;
			Glb.bonus_kind[i] = -1;		//buxianshijiangli
		}
		
		Glb.rope_move_right[0] = true;
		Glb.rope_move_right[1] = true;
		Glb.rope_move_right[2] = false;
		
		// For n layouts, stages 1..n use layout index stage, stages n+1..2n repeat as stage-n, and
		// later stages pick a random index in 1..n. f_set_target(int) subtracts one itself.
		int total_kind = Cst.pk_mode_stage_target.length;
		if(pk_mode_stage-1 < total_kind){
			f_set_target(pk_mode_stage);
		}
		else if(pk_mode_stage-1 < total_kind*2){
			f_set_target(pk_mode_stage-total_kind);
		}
		else{
			int random_kind = (int)(Math.random()*total_kind)+1;
			f_set_target(random_kind);
		}

	}

	/**
	 * Clears every target slot. It then fills slot i from entry i of the universe or sky layout
	 * chosen by stage_target[stage][sub_stage]. Entries with negative kind leave their slot empty,
	 * so slot indices match layout positions. Coordinates scale from 900×600; for example, x 450
	 * on an 1800-wide window becomes 900. Each target starts at zero offset with random horizontal
	 * and vertical directions.
	 */
	public static void f_set_target(int stage, int sub_stage) {
		//qingkong
		for(int i=0; i<Cst.target_max_num; i++){
			Glb.target_kind[i] = -1;
		}
		int[][] stage_target = new int[0][0];
		int[][][] target_kind_x_y = new int[0][0][0];
		if(Glb.cur_game_scene == enum_game_scene.universe){
			stage_target = Cst.stage_target;
			target_kind_x_y = Cst.target_kind_x_y;
		}
		else if(Glb.cur_game_scene == enum_game_scene.sky){
			stage_target = Cst.stage_target_sky;
			target_kind_x_y = Cst.target_kind_sky_x_y;
		}
		
		for(int i=0; i<target_kind_x_y[stage_target[stage][sub_stage]].length; i++){
			//ininum
			int kind = target_kind_x_y[stage_target[stage][sub_stage]][i][0];
			int x = target_kind_x_y[stage_target[stage][sub_stage]][i][1];
			int y = target_kind_x_y[stage_target[stage][sub_stage]][i][2];
			if(kind >= 0){
				Glb.target_kind[i] = kind;
				Glb.target_center_x[i] = Glb.r_win.width()*x/900;
				Glb.target_center_y[i] = Glb.r_win.height()*y/600;
				
				//inifangxiang
				if(Math.random()*2 > 1){
					Glb.target_move_direction_h[i] = true;
				}
				else Glb.target_move_direction_h[i] = false;
				if(Math.random()*2 > 1){
					Glb.target_move_direction_v[i] = true;
				}
				else Glb.target_move_direction_v[i] = false;
				
				//initialoffset
				Glb.target_move_offset_h[i] = 0;
				Glb.target_move_offset_v[i] = 0;
			}
		}
	}

	/**
	 * Works like the two-argument form, but the layout is pk_mode_stage_target[pk_mode_stage-1],
	 * so the argument is 1-based.
	 */
	public static void f_set_target(int pk_mode_stage) {
		for(int i=0; i<Cst.target_max_num; i++){
			Glb.target_kind[i] = -1;
		}

		int[][][] target_kind_x_y = new int[0][0][0];
		if(Glb.cur_game_scene == enum_game_scene.universe){
			target_kind_x_y = Cst.target_kind_x_y;
		}
		else if(Glb.cur_game_scene == enum_game_scene.sky){
			target_kind_x_y = Cst.target_kind_sky_x_y;
		}
		
		for(int i=0; i<target_kind_x_y[Cst.pk_mode_stage_target[pk_mode_stage-1]].length; i++){
			//ininum
			int kind = target_kind_x_y[Cst.pk_mode_stage_target[pk_mode_stage-1]][i][0];
			int x = target_kind_x_y[Cst.pk_mode_stage_target[pk_mode_stage-1]][i][1];
			int y = target_kind_x_y[Cst.pk_mode_stage_target[pk_mode_stage-1]][i][2];
			if(kind >= 0){
				Glb.target_kind[i] = kind;
				Glb.target_center_x[i] = Glb.r_win.width()*x/900;
				Glb.target_center_y[i] = Glb.r_win.height()*y/600;
				
				//inifangxiang
				if(Math.random()*2 > 1){
					Glb.target_move_direction_h[i] = true;
				}
				else Glb.target_move_direction_h[i] = false;
				if(Math.random()*2 > 1){
					Glb.target_move_direction_v[i] = true;
				}
				else Glb.target_move_direction_v[i] = false;
				
				//initialoffset
				Glb.target_move_offset_h[i] = 0;
				Glb.target_move_offset_v[i] = 0;
			}
		}
	}

	//bonuszhanshishuzhi
	public static void f_add_bonus_display(int miner_index, int bonus_kind, int bonus_score) {
		// This overload records only score bonuses and ignores other kinds. The display starts at
		// the miner's centre y.
		if(bonus_kind == Cst.bonus_kind_score){//shuzhi
			Glb.bonus_kind[miner_index] = bonus_kind;
			Glb.bonus_score[miner_index] = bonus_score;
			Glb.bonus_pos_y[miner_index] = Glb.r_miner_movable[miner_index].centerY();
		}
	}

	//bonuszhanshishuzhi
	public static void f_add_bonus_display(int miner_index, int bonus_kind) {
		// Records a bonus kind without a value, as used for strong and bomb. bonus_score keeps
		// whatever it held before.
		Glb.bonus_kind[miner_index] = bonus_kind;
		Glb.bonus_pos_y[miner_index] = Glb.r_miner_movable[miner_index].centerY();
	}

	/**
	 * Writes an empty file into DoubleGoldMiner on external storage, but only when that storage is
	 * mounted. The file name carries the mode, stage and score. File.createTempFile inserts a
	 * unique part before ".txt", so a new save never replaces an old one. Any exception is
	 * ignored.
	 */
	public static void f_save(int save_game_play_mode) {
		try{
			boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
			if(sdCardExist){
				File sdDir = Environment.getExternalStorageDirectory();
				File df = new File(sdDir.getPath()+"/DoubleGoldMiner");
				if(!df.exists()){
					df.mkdirs();
				}
				// The pk name records miners 0 and 2 separately.
				if(Glb.gm_mode == Cst.gm_mode_pk){
					File.createTempFile(
							"mode_"+save_game_play_mode+
							"_stage_"+Glb.gm_pk_stage+
							"_score0_"+Glb.gm_score[0]+
							"_score2_"+Glb.gm_score[2]+
							"_", ".txt", df);
				}
				else{
					// Other modes record the stage as stage-sub_stage and the sum of all three
					// scores.
					File.createTempFile(
							"mode_"+save_game_play_mode+
							"_stage_"+Glb.gm_stage+"-"+Glb.gm_sub_stage+
							"_score_"+(Glb.gm_score[0]+Glb.gm_score[1]+Glb.gm_score[2])+
							"_", ".txt", df);
				}
			}
		}
		catch(Exception e){
			;
		}
	}
}
