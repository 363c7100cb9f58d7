/*
 * Checks the scene picker. The middle button picks a scene, loads its bitmaps and music, and opens
 * the stage picker, or the PK game in mode 3. Side buttons and drags scroll the row of buttons,
 * and the top-left corner closes the picker. Scrolling is animated by drawing, so settle() draws
 * frames until the row is idle with no offset.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SelectSceneTest extends ScreenTest {
	/** Draws frames until the row of buttons stands still. */
	static void settle(SelectScene s) {
		// Draws at most 50 frames; an animation that has not stopped by then fails the asserts
		// below.
		for (int i = 0; i < 50 && s.cur_bn_status != SelectScene.bn_move_status.idle; i++) {
			GameHost.draw(s);
		}
		assertEquals(SelectScene.bn_move_status.idle, s.cur_bn_status);
		assertEquals(0, s.bn_offset);
	}

	static void drag(SelectScene s, int from_x, int to_x) {
		int y = s.r_bn_middle_idle.centerY();
		touch(s, MotionEvent.ACTION_DOWN, from_x, y);
		touch(s, MotionEvent.ACTION_MOVE, to_x, y);
		touch(s, MotionEvent.ACTION_UP, to_x, y);
		settle(s);
	}

	@Test
	public void middlePicksUniverseLoadsItsBitmapsAndOpensTheStagePicker() {
		// Bmp.bk is cleared first, so the pick must load it itself.
		Bmp.bk = null;
		SelectScene s = scenes(1);
		tap(s, s.r_bn_middle_idle);
		GameHost.follow(s, SelectStage.class);
		assertEquals(Glb.enum_game_scene.universe, Glb.cur_game_scene);
		assertNotNull(Bmp.bk);
		assertNotNull(Glb.music_background);
	}

	@Test
	public void sideButtonScrollsOneSlotThenTheMiddlePicksSky() {
		SelectScene s = scenes(2);
		// At the first scene the left button leaves index_middle at 0. The right button moves it
		// to 1, which the middle button then picks as sky.
		tap(s, s.r_bn_left_idle);
		settle(s);
		assertEquals(0, s.index_middle);
		tap(s, s.r_bn_right_idle);
		settle(s);
		assertEquals(1, s.index_middle);
		tap(s, s.r_bn_middle_idle);
		GameHost.follow(s, SelectStage.class);
		assertEquals(Glb.enum_game_scene.sky, Glb.cur_game_scene);
	}

	@Test
	public void shortDragSpringsBackLongDragScrollsAndTheEndsDoNotScrollFurther() {
		SelectScene s = scenes(1);
		int left_edge = s.r_bn_middle_idle.left + 10;
		// Half the minimum threshold springs back to index 0. Twice the threshold to the right
		// stays at 0, the first end. Twice to the left moves to 1, and doing it again stays at 1,
		// the last end.
		drag(s, left_edge, left_edge - (int) s.bn_move_threshold_min / 2);
		assertEquals(0, s.index_middle);
		drag(s, 450, 450 + 2 * (int) s.bn_move_threshold_min);
		assertEquals(0, s.index_middle);
		drag(s, 450, 450 - 2 * (int) s.bn_move_threshold_min);
		assertEquals(1, s.index_middle);
		drag(s, 450, 450 - 2 * (int) s.bn_move_threshold_min);
		assertEquals(1, s.index_middle);
	}

	@Test
	public void pkModeStartsPkStageOneAtFortyPercentOfItsGoal() {
		SelectScene s = scenes(3);
		tap(s, s.r_bn_middle_idle);
		GameHost.follow(s, PkMode.class);
		assertEquals(1, Glb.gm_pk_stage);
		// PK stage 1 starts with a goal of 600 and a time of 360.
		assertEquals(600, Glb.gm_score_target);
		assertEquals(360, Glb.gm_remain_time);
	}

	@Test
	public void topLeftCornerCloses() {
		SelectScene s = scenes(1);
		tap(s, 10, 10);
		assertTrue(s.isFinishing());
	}

	@Test
	public void gridPickerInModeOnePicksTheSceneOfItsButtonAndShowsABanner() {
		Glb.gm_mode = 1;
		Glb.cur_game_scene = Glb.enum_game_scene.sky;
		// SelectSceneBk is built directly rather than reached by a tap, with mode 1 and the sky
		// scene set beforehand.
		ActivityController<SelectSceneBk> c = Robolectric.buildActivity(SelectSceneBk.class).setup();
		SelectSceneBk bk = c.get();
		SelectStageTest.assertBannerAtTheBottom(bk);
		tap(bk, bk.r_bn_scene_0);
		GameHost.follow(bk, SelectStage.class);
		assertEquals(Glb.enum_game_scene.universe, Glb.cur_game_scene);
		c.pause().resume();
		tap(bk, bk.r_bn_scene_1);
		GameHost.follow(bk, SelectStage.class);
		assertEquals(Glb.enum_game_scene.sky, Glb.cur_game_scene);
	}
}
