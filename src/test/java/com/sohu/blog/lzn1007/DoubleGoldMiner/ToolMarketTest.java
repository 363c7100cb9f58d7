/*
 * Tests the tool market. open resets the globals and opens ToolMarket as a game would at sub-stage
 * 1, and each test then taps the market's own rectangles. The tests check the Glb bomb counts,
 * abilities and scores, the toasts, the drawn pixels and the result code.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

public class ToolMarketTest extends ScreenTest {
	@Before
	public void pickUniverse() {
		stages(1);
	}

	/** The market as a game opens it when its time is up at sub-stage 1 of a stage. */
	ToolMarket open(int mode, int stage, int... scores) {
		Glb.f_ini();
		Glb.gm_mode = mode;
		Glb.gm_stage = stage;
		Func.f_ini_stage(stage, 1);
		// The market spends from this very array, so spent scores are read back through
		// Glb.gm_score.
		Glb.gm_score = scores;
		Glb.pt = new Paint();
		return Robolectric.buildActivity(ToolMarket.class).setup().get();
	}

	@Test
	public void openingSetsUpTheNextSubStageOrPkStagePricesToolsAndShowsABanner() {
		// Opening advances the stage. In mode 1, stage 5 goes to sub-stage 2 with a target of
		// 3000; in PK mode 3, stage 1 moves to PK stage 2 with a target of 880.
		ToolMarket m = open(1, 5, 0, 0, 0);
		assertEquals(2, Glb.gm_sub_stage);
		assertEquals(3000, Glb.gm_score_target);
		int[] costs = {m.tool_cost_bomb, m.tool_cost_strong, m.tool_cost_stone, m.tool_cost_diamond};
		// Each price lies in its tool's range, with the minimum included and the maximum excluded.
		for (int i = 0; i < 4; i++) {
			assertTrue(costs[i] >= m.tool_cost_min[i] && costs[i] < m.tool_cost_max[i]);
		}
		SelectStageTest.assertBannerAtTheBottom(m);
		open(3, 1, 0, 0, 0);
		assertEquals(2, Glb.gm_pk_stage);
		assertEquals(880, Glb.gm_score_target);
	}

	@Test
	public void leftColumnBuysForMinersZeroAndOneRightForTwoOncePerColumnIfAffordable() {
		ToolMarket m = open(2, 5, 3000, 3000, 3000);
		// In mode 2 a bomb from the left column lifts miners 0 and 1 from 2 to 3 and charges score
		// 0. A second tap there does nothing, and miner 2 gains only from the right column,
		// charged to score 2.
		tap(m, m.r_tool_1_bomb);
		assertEquals(3, Glb.bomb_num[0]);
		assertEquals(3, Glb.bomb_num[1]);
		assertEquals(2, Glb.bomb_num[2]);
		assertEquals(3000 - m.tool_cost_bomb, Glb.gm_score[0]);
		assertEquals(m.getString(R.string.msg_tool_1), ShadowToast.getTextOfLatestToast());
		tap(m, m.r_tool_1_bomb);
		assertEquals(3, Glb.bomb_num[0]);
		tap(m, m.r_tool_2_bomb);
		assertEquals(3, Glb.bomb_num[2]);
		assertEquals(3000 - m.tool_cost_bomb, Glb.gm_score[2]);

		// One below the diamond price leaves miner 2 without it.
		Glb.gm_score[2] = m.tool_cost_diamond - 1;
		tap(m, m.r_tool_2_diamond);
		assertFalse(Glb.miner_ability_diamond[2]);
		tap(m, m.r_tool_1_strong);
		tap(m, m.r_tool_1_stone);
		tap(m, m.r_tool_1_diamond);
		assertTrue(Glb.miner_ability_strong[0] && Glb.miner_ability_stone[0] && Glb.miner_ability_diamond[0]);
		assertEquals(m.getString(R.string.msg_tool_4), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toolsWaitForTheirStageExceptInPk() {
		// In mode 1 at stage 2 the bomb and stone are not sold but strong is; in PK mode the
		// diamond sells at stage 1.
		ToolMarket m = open(1, 2, 1000, 1000, 1000);
		tap(m, m.r_tool_1_bomb);
		tap(m, m.r_tool_1_stone);
		assertEquals(2, Glb.bomb_num[1]);
		assertFalse(Glb.miner_ability_stone[1]);
		tap(m, m.r_tool_1_strong);
		assertTrue(Glb.miner_ability_strong[1]);
		m = open(3, 1, 1000, 1000, 1000);
		tap(m, m.r_tool_2_diamond);
		assertTrue(Glb.miner_ability_diamond[2]);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aBoughtToolDisappearsAndAnUnaffordableOneIsDimmed() {
		// With 1000 against 0, the left bomb shows its full colour. The unaffordable right bomb is
		// dimmed to a colour unlike both the bomb and the background 5 pixels above it, and a
		// bought bomb leaves only that background.
		ToolMarket m = open(2, 5, 1000, 0, 0);
		int bomb = Color.rgb(0x20, 0x20, 0x20);
		GameHost.draw(m);
		assertEquals(bomb, GameHost.screen.getPixel(m.r_tool_1_bomb.centerX(), m.r_tool_1_bomb.centerY()));
		int dimmed = GameHost.screen.getPixel(m.r_tool_2_bomb.centerX(), m.r_tool_2_bomb.centerY());
		int background = GameHost.screen.getPixel(m.r_tool_1_bomb.centerX(), m.r_tool_1_bomb.top - 5);
		assertNotEquals(bomb, dimmed);
		assertNotEquals(background, dimmed);
		tap(m, m.r_tool_1_bomb);
		GameHost.draw(m);
		assertEquals(background, GameHost.screen.getPixel(m.r_tool_1_bomb.centerX(), m.r_tool_1_bomb.centerY()));
	}

	@Test
	public void backIsIgnoredAndNextReturnsSuccess() {
		// Back leaves the market open; only the next-stage rectangle closes it, with RESULT_OK.
		ToolMarket m = open(1, 5, 0, 0, 0);
		back(m);
		assertFalse(m.isFinishing());
		tap(m, m.r_next_stage);
		assertTrue(m.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
	}
}
