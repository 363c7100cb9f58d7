/*
 * Drives the game rules in Func and Draw directly, with no loop running. Each test starts from
 * universe stage one in mode 1 with every target slot emptied. It places targets by slot, sets
 * rope, miner and score state in Glb, then calls f_modify_rope, f_draw_blast or f_draw_bonus step
 * by step to check holds, pulls, payouts, blasts, swinging, walking and bonus display. The last
 * tests check PK goals, text measuring and the score record file. All this state is static in Glb,
 * so the order of set-up steps within a test matters.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The rules under the games: hook, pull and pay, blasts, swing and walk, bonus, goals, record. */
public class RulesTest extends ScreenTest {
	@Before
	public void universeStageOne() {
		Glb.gm_mode = 1;
		Glb.cur_game_scene = Glb.enum_game_scene.universe;
		Glb.f_ini();
		Func.f_ini_stage(1, 1);
		// Every slot is set to -1 (empty), so only targets placed by target() can be hit.
		Arrays.fill(Glb.target_kind, -1);
		// The angle is fixed at 0 so the hook's path is the same every run; the placed targets at
		// x 430 rely on that.
		Glb.rope_angle[1] = 0;
		// JUnit runs ScreenTest's launch() before this method, so GameHost.screen already exists
		// for Draw calls to paint into.
		Glb.cv = new Canvas(GameHost.screen);
		Glb.pt = new Paint();
	}

	/**
	 * Places a target of a given kind at a centre with both movement offsets at 0, so its position
	 * is exactly x, y.
	 */
	static void target(int slot, int kind, int x, int y) {
		Glb.target_kind[slot] = kind;
		Glb.target_center_x[slot] = x;
		Glb.target_center_y[slot] = y;
		Glb.target_move_offset_h[slot] = 0;
		Glb.target_move_offset_v[slot] = 0;
	}

	@Test
	public void hookStopsAtTheWindowEdgeAndHoldsTheFirstTargetItTouches() {
		// At length 600 the hook is past the window edge, so it stops with nothing held.
		Glb.rope_length[1] = 600;
		assertFalse(Func.f_rope_can_extend(1));
		assertEquals(-1, Glb.target_hold_kind[1]);
		target(3, 1, 430, 300);
		// Two targets share one spot. Length 100 still extends; at 200 the hook stops holding kind
		// 1 from slot 3, and slot 4 is left in place.
		target(4, 0, 430, 300);
		Glb.rope_length[1] = 100;
		assertTrue(Func.f_rope_can_extend(1));
		Glb.rope_length[1] = 200;
		assertFalse(Func.f_rope_can_extend(1));
		assertEquals(1, Glb.target_hold_kind[1]);
		assertEquals(-1, Glb.target_kind[3]);
		assertEquals(0, Glb.target_kind[4]);
	}

	@Test
	public void tntIsDestroyedAndStartsABlastInsteadOfBeingHeld() {
		target(0, 7, 430, 300);
		// Kind 7 is not held: its slot is emptied, and blast 0 starts at frame 0 at the target's x
		// of 430.
		Glb.rope_length[1] = 208;
		assertFalse(Func.f_rope_can_extend(1));
		assertEquals(-1, Glb.target_hold_kind[1]);
		assertEquals(-1, Glb.target_kind[0]);
		assertEquals(0, Glb.blast_frame[0]);
		assertEquals(430, Glb.blast_pos_x[0]);
	}

	@Test
	public void loadComesUpAtItsKindsSpeedFiveTimesWithStrongAndPaysAtTheTop() {
		target(0, 3, 430, 300);
		Glb.miner_status[1] = 1;
		Glb.rope_length[1] = 208;
		Func.f_modify_rope(1);
		assertEquals(2, Glb.miner_status[1]);
		// Kind 3 comes up at 0.07 of rope_extend_step_set; with miner_ability_strong, the same
		// kind comes up five times as fast.
		assertEquals(Glb.rope_extend_step_set * 0.07f, Glb.rope_extend_step[1], 1e-3);

		target(0, 3, 430, 300);
		Glb.miner_ability_strong[1] = true;
		Glb.miner_status[1] = 1;
		Func.f_modify_rope(1);
		assertEquals(Glb.rope_extend_step_set * 0.07f * 5, Glb.rope_extend_step[1], 1e-3);

		// Length 12 counts as the top. The load pays 5 for kind 3, the miner goes back to status
		// 0, the hold clears, and the step returns to rope_extend_step_set.
		Glb.rope_length[1] = 12;
		Func.f_modify_rope(1);
		assertEquals(5, Glb.gm_score[1]);
		assertEquals(0, Glb.miner_status[1]);
		assertEquals(-1, Glb.target_hold_kind[1]);
		assertEquals(Glb.rope_extend_step_set, Glb.rope_extend_step[1], 0);
	}

	@Test
	public void diamondPaysDoubleWithTheDiamondToolAndABagGivesOneRandomBonus() {
		// With the diamond ability, kind 6 reaching the top pays 1200 and shows the same 1200 as a
		// bonus.
		Glb.miner_ability_diamond[1] = true;
		Glb.miner_status[1] = 2;
		Glb.rope_length[1] = 12;
		Glb.target_hold_kind[1] = 6;
		Func.f_modify_rope(1);
		assertEquals(1200, Glb.gm_score[1]);
		assertEquals(1200, Glb.bonus_score[1]);

		Glb.gm_score[1] = 0;
		Glb.miner_status[1] = 2;
		Glb.target_hold_kind[1] = 5;
		Func.f_modify_rope(1);
		// Kind 5 gives exactly one of three random outcomes: a score from 100 to 299, the strong
		// ability, or a bomb count of 3. The three checks must therefore add up to 1.
		boolean score = Glb.gm_score[1] >= 100 && Glb.gm_score[1] < 300;
		boolean strong = Glb.miner_ability_strong[1], bomb = Glb.bomb_num[1] == 3;
		assertEquals(1, (score ? 1 : 0) + (strong ? 1 : 0) + (bomb ? 1 : 0));
	}

	@Test
	public void blastClearsTargetsInRangeAfterThreeFramesAndChainsThroughTnt() {
		target(0, 0, 350, 300);
		target(1, 7, 450, 300);
		target(2, 1, 620, 300);
		target(3, 2, 850, 550);
		// The blast at 300,300 clears target 0 (x 350) and TNT 1 (x 450) on the third draw, and
		// not before. TNT 1 then starts blast 1, which clears target 2 at x 620 three draws later.
		// Target 3 at 850,550 is out of range of both blasts.
		Func.f_add_blast(300, 300);
		Draw.f_draw_blast();
		Draw.f_draw_blast();
		assertEquals(0, Glb.target_kind[0]);
		Draw.f_draw_blast();
		assertEquals(-1, Glb.target_kind[0]);
		assertEquals(-1, Glb.target_kind[1]);
		assertEquals(1, Glb.target_kind[2]);
		assertEquals(-1, Glb.blast_frame[0]);
		for (int i = 0; i < 3; i++) Draw.f_draw_blast();
		assertEquals(-1, Glb.target_kind[2]);
		assertEquals(2, Glb.target_kind[3]);
		assertEquals(-1, Glb.blast_frame[1]);
	}

	/**
	 * Steps the rope up to 100 times until cond holds, and fails if it never does; this bounds
	 * every wait on a rule that might not trigger.
	 */
	static void modifyUntil(java.util.function.BooleanSupplier cond) {
		for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) Func.f_modify_rope(1);
		assertTrue(cond.getAsBoolean());
	}

	@Test
	public void ropeSwingTurnsAtTheLimitsAndKeepsSwingingInTheUniverse() {
		Glb.rope_clock_rotate[1] = true;
		modifyUntil(() -> !Glb.rope_clock_rotate[1]);
		// The swing turns near -1.221111 and then near 1.221111, within 0.09, because each step
		// moves the angle by a finite amount. Two limit touches are counted, and in the universe
		// the rope keeps rotating after them.
		assertEquals(-1.221111f, Glb.rope_angle[1], 0.09f);
		modifyUntil(() -> Glb.rope_clock_rotate[1]);
		assertEquals(1.221111f, Glb.rope_angle[1], 0.09f);
		assertEquals(2, Glb.rope_rotate_touch_limit_num[1]);
		modifyUntil(() -> Glb.rope_angle[1] < -0.5f);
		assertTrue(Glb.rope_rotating[1]);
	}

	@Test
	public void skyMinerWalksToCstsLimitSwingsTwiceStopsAtZeroAndWalksBack() {
		// The stage is set up again after switching to sky. The miner walks 10 per step to
		// Cst.rope_limit_right_right and swings there, stops at angle 0 after two limit touches,
		// then walks to Cst.rope_limit_left_left.
		Glb.cur_game_scene = Glb.enum_game_scene.sky;
		Func.f_ini_stage(1, 1);
		float x = Glb.rope_origin[1].x;
		Func.f_modify_rope(1);
		assertEquals(x + 10, Glb.rope_origin[1].x, 0);
		modifyUntil(() -> Glb.rope_rotating[1]);
		assertEquals(Cst.rope_limit_right_right, Glb.rope_origin[1].x, 0);
		modifyUntil(() -> !Glb.rope_rotating[1]);
		assertEquals(2, Glb.rope_rotate_touch_limit_num[1]);
		assertEquals(0, Glb.rope_angle[1], 0);
		modifyUntil(() -> Glb.rope_rotating[1]);
		assertEquals(Cst.rope_limit_left_left, Glb.rope_origin[1].x, 0);
	}

	@Test
	public void bonusRisesEachFrameAndClearsAtTheTop() {
		// Each draw raises the bonus by bonus_pos_y_step. Within eleven draws it reaches the top,
		// and bonus_kind returns to -1.
		Func.f_add_bonus_display(1, 0, 500);
		float y = Glb.bonus_pos_y[1];
		Draw.f_draw_bonus(1);
		assertEquals(y - Glb.bonus_pos_y_step, Glb.bonus_pos_y[1], 1e-3);
		for (int i = 0; i < 10; i++) Draw.f_draw_bonus(1);
		assertEquals(-1, Glb.bonus_kind[1]);
	}

	@Test
	public void pkGoalsPastTheTableFollowItsFormulaAtFortyPercent() {
		Glb.gm_mode = 3;
		// Expected PK goals are 22600, 23520 and 48640 for stages 28, 30 and 60, with a time of
		// 360, and the stage still places at least one target.
		Func.f_ini_stage(28);
		assertEquals(22600, Glb.gm_score_target);
		Func.f_ini_stage(30);
		assertEquals(23520, Glb.gm_score_target);
		assertEquals(360, Glb.gm_remain_time);
		Func.f_ini_stage(60);
		assertEquals(48640, Glb.gm_score_target);
		assertTrue(Arrays.stream(Glb.target_kind).anyMatch(k -> k >= 0));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void textLongerThanTenCharactersIsMeasuredWhole() {
		// A twelve-character string is measured against Paint.measureText, so the text past ten
		// characters must be counted too.
		assertEquals(Glb.pt.measureText("$12345678901"), Func.f_txt_widths("$12345678901", Glb.pt), 0.01f);
	}

	@Test
	public void scoreRecordIsAnEmptyFileNamedAfterModeStageAndScore() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// f_save writes under DoubleGoldMiner on the shadowed external storage, which the test
		// mounts first.
		File dir = new File(Environment.getExternalStorageDirectory(), "DoubleGoldMiner");
		Glb.gm_stage = 2;
		Glb.gm_score = new int[] {100, 200, 0};
		// In mode 1 with stage 2 and sub stage 1, the name holds 2-1 and the total score 300 (100
		// + 200). In mode 3 it holds the PK stage and the scores of slots 0 and 2 separately.
		// Sorting puts mode_1 first, and that file is empty.
		Func.f_save(1);
		Glb.gm_mode = 3;
		Glb.gm_pk_stage = 4;
		Func.f_save(3);
		String[] names = dir.list();
		Arrays.sort(names);
		assertEquals(2, names.length);
		assertTrue(names[0], names[0].startsWith("mode_1_stage_2-1_score_300_") && names[0].endsWith(".txt"));
		assertTrue(names[1], names[1].startsWith("mode_3_stage_4_score0_100_score2_0_"));
		assertEquals(0, new File(dir, names[0]).length());
	}
}
