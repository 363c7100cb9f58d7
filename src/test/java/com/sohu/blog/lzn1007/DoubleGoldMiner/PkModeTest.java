/*
 * Plays the PK game through the real screens. start() picks the middle scene in mode 3, creates
 * the game's surface so its loop runs, and waits until the sequence reaches gaming. Tests then set
 * shared Glb scores and time directly and watch how the loop reacts: the market opening, the game
 * ending, pausing and the quit dialog.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

public class PkModeTest extends ScreenTest {
	ActivityController<PkMode> game;

	PkMode start() throws InterruptedException {
		SelectScene s = scenes(3);
		tap(s, s.r_bn_middle_idle);
		game = GameHost.follow(s, PkMode.class);
		GameHost.createSurface(game.get());
		// The loop thread moves the sequence, so the test waits rather than checks at once.
		await(() -> Glb.cur_gm_sequence == Glb.gm_sequence.gaming);
		return game.get();
	}

	@Test
	public void bothMinersMeetingTheTargetOpenTheMarketThenTheNextPkStage() throws Exception {
		PkMode pk = start();
		// Both scores in slots 0 and 2 are set to 600, the first PK stage's goal in
		// SelectSceneTest, and one unit of time is left, so the round ends at once with both
		// targets met.
		Glb.gm_score[0] = 600;
		Glb.gm_score[2] = 600;
		Glb.gm_remain_time = 1;
		market(pk);
		assertEquals(2, Glb.gm_pk_stage);
		// After the market, PK stage 2 expects a goal of 880 and starts again from the count-down.
		assertEquals(880, Glb.gm_score_target);
		assertEquals(Glb.gm_sequence.count_down, Glb.cur_gm_sequence);
		assertFalse(Glb.gm_end);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void oneMinerShortEndsTheGameAndTheHalvesShowWhoLed() throws Exception {
		PkMode pk = start();
		Glb.gm_score[0] = 500;
		Glb.gm_score[2] = 700;
		Glb.gm_remain_time = 1;
		await(() -> Glb.gm_end);
		int frames = GameHost.frames;
		// Waits for two more posts after the end, so the end screen has been drawn. Drawing is
		// then turned off and the test sleeps before the pixels are read.
		await(() -> GameHost.frames > frames + 1);
		Glb.gm_isdrawing = false;
		Thread.sleep(200);
		// One pixel from each half of the 900-wide screen, at x 60 and x 510.
		assertEquals(Color.rgb(0xA0, 0x10, 0x10), GameHost.screen.getPixel(60, 300));
		assertEquals(Color.rgb(0x1E, 0x8E, 0x3E), GameHost.screen.getPixel(510, 300));
		tap(pk, 450, 300);
		assertTrue(pk.isFinishing());
	}

	@Test
	public void pausedAndResumedGameRunsOn() throws Exception {
		start();
		game.pause();
		// Pausing the activity stops drawing; after resume, the test waits for the clock to move
		// again.
		assertFalse(Glb.gm_isdrawing);
		game.resume();
		int time = Glb.gm_remain_time;
		await(() -> Glb.gm_remain_time < time);
	}

	@Test
	public void quitDialogClosedWithBackPlaysOn() throws Exception {
		PkMode pk = start();
		back(pk);
		assertFalse(Glb.gm_isdrawing);
		dismiss();
		assertTrue(Glb.gm_isdrawing);
	}
}
