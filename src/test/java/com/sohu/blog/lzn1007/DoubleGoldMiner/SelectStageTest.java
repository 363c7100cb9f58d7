/*
 * Checks the stage picker reached through the universe in mode 1. It carries an ad banner at the
 * bottom and shows locked stages that ignore taps. It starts the single game with request code 1.
 * On a returning result, it records completion and best marks per mode and scene and saves them; a
 * cancelled game changes and saves nothing.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class SelectStageTest extends ScreenTest {
	/**
	 * Also used by SelectSceneTest. Draws first so layout has run, then expects the content
	 * layout's last child to be an AdView aligned to the parent bottom, as wide as the layout and
	 * taller than zero.
	 */
	static void assertBannerAtTheBottom(Activity a) {
		GameHost.draw(a);
		ViewGroup layout = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		View ad = layout.getChildAt(layout.getChildCount() - 1);
		assertTrue(ad instanceof AdView);
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(layout.getHeight(), ad.getBottom());
		assertEquals(layout.getWidth(), ad.getWidth());
		assertTrue(ad.getHeight() > 0);
	}

	@Test
	public void stagePickerShowsAnAdBannerAtTheBottom() {
		assertBannerAtTheBottom(stages(1));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void lockedStageShowsALockAndIgnoresTapsAnUnlockedOneStartsTheSingleGame() {
		SelectStage s = stages(1);
		GameHost.draw(s);
		// Reads a pixel 15 in from each button's top-left corner. With native graphics these are
		// the drawn colours: one for the open stage 1 and another for the locked stage 2.
		assertEquals(Color.rgb(0x2E, 0x7D, 0x32), GameHost.screen.getPixel(s.r_stages[0].left + 15, s.r_stages[0].top + 15));
		assertEquals(Color.rgb(0x55, 0x55, 0x55), GameHost.screen.getPixel(s.r_stages[1].left + 15, s.r_stages[1].top + 15));
		tap(s, s.r_stages[1]);
		assertNull(shadowOf(s).peekNextStartedActivity());
		tap(s, s.r_stages[0]);
		// Peeking keeps the intent for follow(), and request code 1 is the one that later results
		// for single games come back with.
		assertEquals(1, shadowOf(s).peekNextStartedActivityForResult().requestCode);
		GameHost.follow(s, SingleMode.class);
		assertEquals(1, Glb.gm_stage);
		assertEquals(1, Glb.gm_sub_stage);
		// Stage 1 with sub stage 1 expects a goal of 500 and a time of 600.
		assertEquals(500, Glb.gm_score_target);
		assertEquals(600, Glb.gm_remain_time);
	}

	@Test
	public void successCompletesTheStageOnceKeepsTheBestMarkPerSceneAndSaves() {
		SelectStage s = stages(1);
		Glb.gm_stage = 1;
		Glb.gm_score[1] = 1500;
		// A score of 1500 completes stage 1 with mark 3 and shows a toast. A later 600 keeps
		// completion at 1, and the lower mark does not replace 3.
		shadowOf(s).callOnActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(s.getString(R.string.msg_stage_complete), ShadowToast.getTextOfLatestToast());
		assertEquals(1, Glb.gm_stage_completed_single);
		assertEquals(3, Glb.gm_stage_best_mark_single[0]);

		Glb.gm_score[1] = 600;
		shadowOf(s).callOnActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(1, Glb.gm_stage_completed_single);
		assertEquals(3, Glb.gm_stage_best_mark_single[0]);

		// Sky keeps separate counters: 1200 there gives mark 2 and leaves the universe mark alone.
		// In mode 2, still in sky, scores of 700 and 800 in slots 0 and 2 give mark 3 for the team
		// sky record.
		Glb.cur_game_scene = Glb.enum_game_scene.sky;
		Glb.gm_score[1] = 1200;
		shadowOf(s).callOnActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(1, Glb.gm_stage_completed_single_sky);
		assertEquals(2, Glb.gm_stage_best_mark_single_sky[0]);
		assertEquals(3, Glb.gm_stage_best_mark_single[0]);

		Glb.gm_mode = 2;
		Glb.gm_score[0] = 700;
		Glb.gm_score[2] = 800;
		shadowOf(s).callOnActivityResult(2, Activity.RESULT_OK, null);
		assertEquals(3, Glb.gm_stage_best_mark_team_sky[0]);

		// The saved keys do not share one pattern: the single mark uses
		// gm_stage_best_mark_single_0, while the sky and team marks use stage_best_mark_..._sky0.
		assertEquals(1, Glb.sp.getInt("gm_stage_completed_single", 0));
		assertEquals(3, Glb.sp.getInt("gm_stage_best_mark_single_0", 0));
		assertEquals(2, Glb.sp.getInt("stage_best_mark_single_sky0", 0));
		assertEquals(3, Glb.sp.getInt("stage_best_mark_team_sky0", 0));
	}

	@Test
	public void cancelledGameSavesNothing() {
		SelectStage s = stages(1);
		Glb.gm_stage = 1;
		Glb.gm_score[1] = 1500;
		shadowOf(s).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
		assertEquals(0, Glb.gm_stage_completed_single);
		// No data_version key means nothing was saved.
		assertFalse(Glb.sp.contains("data_version"));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void backCornerCloses() {
		SelectStage s = stages(1);
		tap(s, 10, 10);
		assertTrue(s.isFinishing());
	}
}
