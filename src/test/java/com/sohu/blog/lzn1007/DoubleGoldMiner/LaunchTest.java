/*
 * Checks what the launcher sets up: shared bitmaps, the window size and the music flag. The
 * launcher opens the mode menu and finishes. Saved progress, best marks and the music setting are
 * read back on the next launch, unless the stored data_version differs, in which case everything
 * starts from defaults.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends ScreenTest {
	@Test
	public void launcherLoadsSharedStateOpensModeMenuAndFinishes() {
		// Clearing two bitmaps first proves the launcher loads them itself, rather than finding
		// them left over from ScreenTest's launch.
		Bmp.top_bk = null;
		Bmp.target[18] = null;
		Activity launcher = Robolectric.buildActivity(DoubleGoldMiner.class).setup().get();

		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(SelectMode.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		assertEquals(900, Glb.r_win.width());
		assertEquals(600, Glb.r_win.height());
		assertNotNull(Bmp.numbers_white);
		assertNotNull(Bmp.select_stage_mark[3]);
		assertNotNull(Bmp.select_scene_bn[1]);
		assertNotNull(Bmp.top_bk);
		assertNotNull(Bmp.target[18]);
		assertTrue(Glb.music_on);
	}

	@Test
	public void progressMarksAndTheMusicSettingSurviveARestart() {
		Glb.gm_stage_completed_single = 3;
		Glb.gm_stage_completed_team_sky = 5;
		Glb.gm_stage_best_mark_team_sky[14] = 2;
		Glb.music_on = false;
		// Values are saved and then reset in memory, so only a reload by the next launch can bring
		// them back.
		DataManage.f_save_data();
		Glb.gm_stage_completed_single = 0;
		Glb.gm_stage_completed_team_sky = 0;
		Glb.gm_stage_best_mark_team_sky[14] = 0;
		Glb.music_on = true;

		GameHost.launch();
		assertEquals(3, Glb.gm_stage_completed_single);
		assertEquals(5, Glb.gm_stage_completed_team_sky);
		assertEquals(2, Glb.gm_stage_best_mark_team_sky[14]);
		assertFalse(Glb.music_on);
	}

	@Test
	public void savedDataOfAnotherVersionStartsFresh() {
		Glb.gm_stage_completed_single = 3;
		Glb.gm_stage_best_mark_single[0] = 3;
		Glb.music_on = false;
		DataManage.f_save_data();
		// Only the version key is overwritten after a full save, so the stored data looks foreign.
		// The next launch then resets progress, marks and music to their defaults.
		Glb.sp_ed.putInt("data_version", 2).commit();

		GameHost.launch();
		assertEquals(0, Glb.gm_stage_completed_single);
		assertEquals(0, Glb.gm_stage_best_mark_single[0]);
		assertTrue(Glb.music_on);
	}
}
