/*
 * Plays the single game from the stage picker. Once its surface is created, the loop counts time
 * down and draws. Tests steer it through shared Glb state, taps on the top bar's areas and Back.
 * They cover shooting the hook, bombs, pausing, music, the quit dialog, the market between sub
 * stages, success and failure results, and the water game, which runs the same rules.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class SingleModeTest extends ScreenTest {
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void gameFromStagePickerRunsItsLoopTimeCountsDownAndCanvasIsDrawn() throws Exception {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		GameHost.createSurface(game);
		// Stage 1 starts at 600, so a time below 595 shows the clock has run, and more than three
		// posted frames show the loop draws.
		await(() -> Glb.gm_remain_time < 595 && GameHost.frames > 3);
		// A new bitmap of the same size is all zero, so a false sameAs means the frames put pixels
		// on the screen.
		Bitmap blank = Bitmap.createBitmap(GameHost.screen.getWidth(), GameHost.screen.getHeight(), Bitmap.Config.ARGB_8888);
		assertFalse(GameHost.screen.sameAs(blank));
	}

	@Test
	public void aFrameThatFailsIsStillPostedSoTheNextFramesDraw() throws Exception {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		Glb.music_drag = null; // as when the drag sound failed to load
		// Frames must still be posted after a failing frame; otherwise the holder stays locked and
		// gives no later canvas.
		GameHost.createSurface(game);
		await(() -> GameHost.frames > 3);
	}

	@Test
	public void tapBelowTheTopBarShootsTheHookTapOnTheBarDoesNot() {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		// r_touch.top is the border: a tap 5 above it leaves the miner at status 0, and a tap 5
		// below shoots the hook (status 1).
		tap(game, 450, Glb.r_touch.top - 5);
		assertEquals(0, Glb.miner_status[1]);
		tap(game, 450, Glb.r_touch.top + 5);
		assertEquals(1, Glb.miner_status[1]);
	}

	@Test
	public void timeUpWithTargetMetOpensMarketThenSucceedsAfterLastSubStage() throws Exception {
		// Stage 2 can be played only after stage 1 is marked completed.
		Glb.gm_stage_completed_single = 1;
		SingleMode game = play(stages(1), 2, SingleMode.class);
		GameHost.createSurface(game);
		// Meeting the goal with one unit of time left ends the sub stage. After the market, sub
		// stage 2 runs with drawing on, and meeting its goal again finishes the game with
		// RESULT_OK.
		Glb.gm_score[1] = Glb.gm_score_target;
		Glb.gm_remain_time = 1;
		market(game);
		assertEquals(2, Glb.gm_sub_stage);
		assertTrue(Glb.gm_isdrawing);

		Glb.gm_score[1] = Glb.gm_score_target;
		Glb.gm_remain_time = 1;
		await(game::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
	}

	@Test
	public void missedTargetShowsGameOverAndTheNextTapCloses() throws Exception {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		GameHost.createSurface(game);
		Glb.gm_remain_time = 1;
		await(() -> Glb.gm_end);
		// The game stays on its end screen until a tap, and then closes with RESULT_CANCELED.
		assertFalse(game.isFinishing());
		tap(game, 450, 300);
		assertTrue(game.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(game).getResultCode());
	}

	@Test
	public void bombBlowsOffALoadBeingPulledButNotAnEmptyHookNorWithoutBombs() {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		int x = Glb.r_bomb[1].centerX(), y = Glb.r_bomb[1].centerY();
		// While a load is being pulled (status 2), a bomb tap drops it, leaves 1 bomb and starts
		// the rope blast at frame 0. A second tap with nothing held keeps the count at 1, and with
		// no bombs the held load stays.
		Glb.miner_status[1] = 2;
		Glb.target_hold_kind[1] = 0;
		tap(game, x, y);
		assertEquals(-1, Glb.target_hold_kind[1]);
		assertEquals(1, Glb.bomb_num[1]);
		assertEquals(0, Glb.rope_blast_frame[1]);
		tap(game, x, y);
		assertEquals(1, Glb.bomb_num[1]);
		Glb.bomb_num[1] = 0;
		Glb.target_hold_kind[1] = 0;
		tap(game, x, y);
		assertEquals(0, Glb.target_hold_kind[1]);
	}

	@Test
	public void pauseTogglesOncePerPressAndFreezesTime() throws Exception {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		GameHost.createSurface(game);
		int x = Glb.r_suspend.centerX(), y = Glb.r_suspend.centerY();
		// Two quick taps count as one press, so the game stays paused. Waiting until
		// gm_touch_delay is 0 and more frames have passed shows that time does not move; one more
		// tap resumes it.
		tap(game, x, y);
		tap(game, x, y);
		assertTrue(Glb.gm_suspend);
		int frames = GameHost.frames;
		await(() -> GameHost.frames > frames + 1);
		int time = Glb.gm_remain_time;
		await(() -> Glb.gm_touch_delay == 0 && GameHost.frames > frames + 4);
		assertEquals(time, Glb.gm_remain_time);
		tap(game, x, y);
		assertFalse(Glb.gm_suspend);
		await(() -> Glb.gm_remain_time < time);
	}

	@Test
	public void musicButtonTurnsMusicOffAndSavesIt() {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		// Music is on after launch, so the stage's background music is already playing.
		assertTrue(Glb.music_background.isPlaying());
		tap(game, Glb.r_music);
		assertFalse(Glb.music_on);
		assertFalse(Glb.music_background.isPlaying());
		// The setting is written to shared preferences at once, not only kept in Glb.
		assertFalse(Glb.sp.getBoolean("music_on", true));
	}

	@Test
	public void backAsksToQuitCancelPlaysOnOkCloses() {
		SingleMode game = play(stages(1), 1, SingleMode.class);
		back(game);
		assertFalse(Glb.gm_isdrawing);
		// The dialog stops drawing. Cancel and Back on the dialog both resume drawing, and OK
		// finishes the game.
		press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(Glb.gm_isdrawing);
		back(game);
		dismiss();
		assertTrue(Glb.gm_isdrawing);
		back(game);
		press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void waterGamePlaysAsTheSingleGame() throws Exception {
		// stages(1) sets up the universe scene in mode 1; Glb and stage 1.1 are then reset before
		// the water game is built directly.
		stages(1);
		Glb.f_ini();
		Glb.gm_stage = 1;
		Func.f_ini_stage(1, 1);
		SingleModeWater game = Robolectric.buildActivity(SingleModeWater.class).setup().get();
		Glb.music_drag = null;
		GameHost.createSurface(game);
		await(() -> GameHost.frames > 3);
		tap(game, 450, 300);
		assertEquals(1, Glb.miner_status[1]);
		back(game);
		dismiss();
		assertTrue(Glb.gm_isdrawing);
		Glb.gm_score[1] = Glb.gm_score_target;
		Glb.gm_remain_time = 1;
		await(game::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
	}
}
