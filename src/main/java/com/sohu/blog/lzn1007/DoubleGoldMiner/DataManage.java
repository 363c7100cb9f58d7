/*
 * Saves, loads and queries stage progress kept in Glb's static fields, for single and team modes
 * across three scenes. f_save_data writes the music flag, each completed-stage counter and each
 * stage's best mark through Glb.sp_ed, then commits. f_load_data reads them back from Glb.sp only
 * when the stored data_version equals Cst.data_version; otherwise it resets everything to
 * defaults. The two getters pick a field by mode and Glb.cur_game_scene, and the desert scene maps
 * to the fields and keys ending in "_water".
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

public class DataManage {
	
	/**
	 * These strings are the saved keys for the sky and water data, so changing one orphans
	 * existing saves. The best-mark keys get the stage index appended with no separator, e.g.
	 * "stage_best_mark_single_sky3", while universe keys use "gm_stage_best_mark_single_3".
	 */
	private static String key_stage_completed_single_sky="stage_completed_single_sky";
	private static String key_stage_completed_team_sky="stage_completed_team_sky";
	private static String key_stage_best_mark_single_sky="stage_best_mark_single_sky";
	private static String key_stage_best_mark_team_sky="stage_best_mark_team_sky";
	private static String key_stage_completed_single_water="stage_completed_single_water";
	private static String key_stage_completed_team_water="stage_completed_team_water";
	private static String key_stage_best_mark_single_water="stage_best_mark_single_water";
	private static String key_stage_best_mark_team_water="stage_best_mark_team_water";
	
	//1-single 2-team
	public static int f_get_stage_star(int mode,int stage)
	{
		// stage indexes the chosen array without a bounds check. Any mode other than single or
		// team, or a scene outside the three cases, gives 0.
		if(mode==Cst.gm_mode_single)
		{
			switch(Glb.cur_game_scene)
			{
			case universe:
				return Glb.gm_stage_best_mark_single[stage];
			case sky:
				return Glb.gm_stage_best_mark_single_sky[stage];
			case desert:
				return Glb.gm_stage_best_mark_single_water[stage];
			}
		}else if(mode==Cst.gm_mode_team)
		{
			switch(Glb.cur_game_scene)
			{
			case universe:
				return Glb.gm_stage_best_mark_team[stage];
			case sky:
				return Glb.gm_stage_best_mark_team_sky[stage];
			case desert:
				return Glb.gm_stage_best_mark_team_water[stage];
			}
		}
		return 0;
	}
	/**
	 * cur_mode picks single (1) or team (2). Other values, or a scene outside the three cases,
	 * give 0.
	 */
	public static int f_get_max_unlocked_stage(int cur_mode)
	{
		// Returns the stored completed-stage counter for the mode and scene as it is, with no
		// further arithmetic.
		if(cur_mode==Cst.gm_mode_single)
		{
			switch(Glb.cur_game_scene)
			{
			case universe:
				return Glb.gm_stage_completed_single;
			case sky:
				return Glb.gm_stage_completed_single_sky;
			case desert:
				return Glb.gm_stage_completed_single_water;
			}
		}else if(cur_mode==Cst.gm_mode_team)
		{
			switch(Glb.cur_game_scene)
			{
			case universe:
				return Glb.gm_stage_completed_team;
			case sky:
				return Glb.gm_stage_completed_team_sky;
			case desert:
				return Glb.gm_stage_completed_team_water;
			}
		}
		return 0;
	}
	//存储当前的团队模式和单机模式的游戏状态
	public static void f_save_data()
	{
		// Any exception ends the save silently and skips the commit, so none of this call's writes
		// are committed.
		try{
			// The version is stored so that f_load_data can reject data written under a different
			// Cst.data_version.
			Glb.sp_ed.putInt("data_version", Cst.data_version);
			Glb.sp_ed.putBoolean("music_on", Glb.music_on);
			Glb.sp_ed.putInt("gm_stage_completed_single", Glb.gm_stage_completed_single);
			Glb.sp_ed.putInt("gm_stage_completed_team", Glb.gm_stage_completed_team);
			Glb.sp_ed.putInt(key_stage_completed_single_sky, Glb.gm_stage_completed_single_sky);
			Glb.sp_ed.putInt(key_stage_completed_team_sky, Glb.gm_stage_completed_team_sky);
			Glb.sp_ed.putInt(key_stage_completed_single_water, Glb.gm_stage_completed_single_water);
			Glb.sp_ed.putInt(key_stage_completed_team_water, Glb.gm_stage_completed_team_water);
			
			int i;
			// The number of per-stage keys follows each array's length. f_load_data loops over the
			// same lengths, so a stage with no saved key reads as 0.
			for(i=0;i<Glb.gm_stage_best_mark_single.length;i++)
			{
				Glb.sp_ed.putInt("gm_stage_best_mark_single_"+i, Glb.gm_stage_best_mark_single[i]);
			}
			for(i=0;i<Glb.gm_stage_best_mark_team.length;i++)
			{
				Glb.sp_ed.putInt("gm_stage_best_mark_team_"+i, Glb.gm_stage_best_mark_team[i]);
			}
			for(i=0;i<Glb.gm_stage_best_mark_single_sky.length;i++)
			{
				Glb.sp_ed.putInt(key_stage_best_mark_single_sky+i, Glb.gm_stage_best_mark_single_sky[i]);
			}
			for(i=0;i<Glb.gm_stage_best_mark_team_sky.length;i++)
			{
				Glb.sp_ed.putInt(key_stage_best_mark_team_sky+i, Glb.gm_stage_best_mark_team_sky[i]);
			}
			for(i=0;i<Glb.gm_stage_best_mark_single_water.length;i++)
			{
				Glb.sp_ed.putInt(key_stage_best_mark_single_water+i, Glb.gm_stage_best_mark_single_water[i]);
			}
			for(i=0;i<Glb.gm_stage_best_mark_team_water.length;i++)
			{
				Glb.sp_ed.putInt(key_stage_best_mark_team_water+i, Glb.gm_stage_best_mark_team_water[i]);
			}
			
			Glb.sp_ed.commit();
		}catch(Exception e)
		{
		}
	}
	public static void f_load_data()
	{
		// An exception leaves the fields already read holding their new values and the rest
		// holding their old ones.
		try{
			// A missing entry reads as 0. Any stored version that differs from Cst.data_version
			// takes the reset branch, so older saves are dropped rather than converted.
			int data_version=Glb.sp.getInt("data_version", 0);
			if(data_version==Cst.data_version)
			{
				// Music defaults to on when its key is absent.
				Glb.music_on=Glb.sp.getBoolean("music_on", true);
				Glb.gm_stage_completed_single=Glb.sp.getInt("gm_stage_completed_single", 0);
				Glb.gm_stage_completed_team=Glb.sp.getInt("gm_stage_completed_team", 0);
				Glb.gm_stage_completed_single_sky=Glb.sp.getInt(key_stage_completed_single_sky, 0);
				Glb.gm_stage_completed_team_sky=Glb.sp.getInt(key_stage_completed_team_sky, 0);
				Glb.gm_stage_completed_single_water=Glb.sp.getInt(key_stage_completed_single_water, 0);
				Glb.gm_stage_completed_team_water=Glb.sp.getInt(key_stage_completed_team_water, 0);
				
				int i;
				for(i=0;i<Glb.gm_stage_best_mark_single.length;i++)
				{
					Glb.gm_stage_best_mark_single[i]=Glb.sp.getInt("gm_stage_best_mark_single_"+i, 0);
				}
				for(i=0;i<Glb.gm_stage_best_mark_team.length;i++)
				{
					Glb.gm_stage_best_mark_team[i]=Glb.sp.getInt("gm_stage_best_mark_team_"+i, 0);
				}
				for(i=0;i<Glb.gm_stage_best_mark_single_sky.length;i++)
				{
					Glb.gm_stage_best_mark_single_sky[i]=Glb.sp.getInt(key_stage_best_mark_single_sky+i, 0);
				}
				for(i=0;i<Glb.gm_stage_best_mark_team_sky.length;i++)
				{
					Glb.gm_stage_best_mark_team_sky[i]=Glb.sp.getInt(key_stage_best_mark_team_sky+i, 0);
				}
				for(i=0;i<Glb.gm_stage_best_mark_single_water.length;i++)
				{
					Glb.gm_stage_best_mark_single_water[i]=Glb.sp.getInt(key_stage_best_mark_single_water+i, 0);
				}
				for(i=0;i<Glb.gm_stage_best_mark_team_water.length;i++)
				{
					Glb.gm_stage_best_mark_team_water[i]=Glb.sp.getInt(key_stage_best_mark_team_water+i, 0);
				}
			}else 
			{
				// The reset only changes memory; the preferences keep their old contents until the
				// next f_save_data.
				Glb.music_on=true;
				Glb.gm_stage_completed_single=0;
				Glb.gm_stage_completed_team=0;
				Glb.gm_stage_completed_single_sky=0;
				Glb.gm_stage_completed_team_sky=0;
				Glb.gm_stage_completed_single_water=0;
				Glb.gm_stage_completed_team_water=0;
				
				int i;
				for(i=0;i<Glb.gm_stage_best_mark_single.length;i++)
				{
					Glb.gm_stage_best_mark_single[i]=0;
				}
				for(i=0;i<Glb.gm_stage_best_mark_team.length;i++)
				{
					Glb.gm_stage_best_mark_team[i]=0;
				}
				for(i=0;i<Glb.gm_stage_best_mark_single_sky.length;i++)
				{
					Glb.gm_stage_best_mark_single_sky[i]=0;
				}
				for(i=0;i<Glb.gm_stage_best_mark_team_sky.length;i++)
				{
					Glb.gm_stage_best_mark_team_sky[i]=0;
				}
				for(i=0;i<Glb.gm_stage_best_mark_single_water.length;i++)
				{
					Glb.gm_stage_best_mark_single_water[i]=0;
				}
				for(i=0;i<Glb.gm_stage_best_mark_team_water.length;i++)
				{
					Glb.gm_stage_best_mark_team_water[i]=0;
				}
				
			}
		}catch(Exception e)
		{
		}
	}
}
