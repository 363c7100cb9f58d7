/*
 * Tests team mode over two stages. Each test opens TeamMode through play and then gives it a
 * surface. Taps, the back key and the shared Glb globals drive it, and the tests wait on those
 * globals because the game moves them on after each call returns.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class TeamModeTest extends ScreenTest {
	TeamMode game(int stage) {
		TeamMode game = play(stages(2), stage, TeamMode.class);
		GameHost.createSurface(game);
		return game;
	}

	static void awaitGaming() throws InterruptedException {
		await(() -> Glb.cur_gm_sequence == Glb.gm_sequence.gaming);
	}

	@Test
	public void countdownFirstThenLeftHalfPlaysMinerZeroAndRightHalfMinerTwo() throws Exception {
		TeamMode game = game(1);
		assertEquals(Glb.gm_sequence.count_down, Glb.cur_gm_sequence);
		// A tap during the countdown leaves miner 0 idle. Once gaming, x 100 moves miner 0 and x
		// 800 moves miner 2, each leaving the other side's miner as it was.
		tap(game, 100, 300);
		assertEquals(0, Glb.miner_status[0]);
		awaitGaming();
		tap(game, 100, 300);
		assertEquals(1, Glb.miner_status[0]);
		assertEquals(0, Glb.miner_status[2]);
		tap(game, 800, 300);
		assertEquals(1, Glb.miner_status[2]);
	}

	@Test
	public void sumOfBothScoresMeetsTheTargetAndTheCountdownFollowsTheMarket() throws Exception {
		Glb.gm_stage_completed_team = 1;
		TeamMode game = game(2);
		awaitGaming();
		// The two scores add up exactly to the target (a target of 3000 would split 1500 and
		// 1500), and one unit of time lets the round end.
		Glb.gm_score[0] = Glb.gm_score_target / 2;
		Glb.gm_score[2] = Glb.gm_score_target - Glb.gm_score[0];
		Glb.gm_remain_time = 1;
		market(game);
		assertEquals(Glb.gm_sequence.count_down, Glb.cur_gm_sequence);
		assertEquals(2, Glb.gm_sub_stage);

		awaitGaming();
		Glb.gm_score[0] = Glb.gm_score_target / 2;
		Glb.gm_score[2] = Glb.gm_score_target - Glb.gm_score[0];
		Glb.gm_remain_time = 1;
		await(game::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
	}

	@Test
	public void quitDialogClosedWithBackPlaysOn() throws Exception {
		TeamMode game = game(1);
		back(game);
		assertFalse(Glb.gm_isdrawing);
		dismiss();
		assertTrue(Glb.gm_isdrawing);
	}

	@Test
	public void sumShortOfTheTargetEndsTheGame() throws Exception {
		TeamMode game = game(1);
		awaitGaming();
		// Miner 0 alone holds one short of the target, so the sum misses it and the game goes to
		// over, not the market.
		Glb.gm_score[0] = Glb.gm_score_target - 1;
		Glb.gm_remain_time = 1;
		await(() -> Glb.gm_end);
		assertEquals(Glb.gm_sequence.over, Glb.cur_gm_sequence);
		tap(game, 450, 300);
		assertTrue(game.isFinishing());
	}
}
