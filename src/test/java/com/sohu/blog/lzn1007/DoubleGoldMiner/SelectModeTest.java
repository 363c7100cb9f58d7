/*
 * Checks the mode menu. Its buttons move as frames are drawn, and each button opens the scene
 * picker with Glb.gm_mode set. The help dialog blocks the buttons until it is closed by OK or
 * Back. The quit area and Back both ask before the menu finishes.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SelectModeTest extends ScreenTest {
	@Test
	public void buttonsFloatAndOpenTheScenePickerInTheirMode() {
		// Drawing a frame moves the floating buttons. The single button stays 160 wide, with its
		// centre within 31 of x 160.
		GameHost.draw(menu);
		assertEquals(160, menu.r_single.width());
		assertTrue(Math.abs(menu.r_single.centerX() - 160) <= 31);
		Rect[] buttons = {menu.r_single, menu.r_team, menu.r_pk};
		for (int mode = 1; mode <= 3; mode++) {
			tap(menu, buttons[mode - 1]);
			GameHost.follow(menu, SelectScene.class);
			assertEquals(mode, Glb.gm_mode);
			// Each button is tapped after a pause and resume, as when the menu comes back from the
			// scene picker.
			menu_controller.pause().resume();
		}
	}

	AlertDialog dialog(int message) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(menu.getString(message), shadowOf(d).getMessage());
		return d;
	}

	@Test
	public void helpShowsTheTextAndOkMakesTheButtonsUsableAgain() {
		tap(menu, menu.r_help);
		AlertDialog help = dialog(R.string.msg_help);
		tap(menu, menu.r_single);
		// While help shows, a tap on the single button starts nothing.
		assertNull(shadowOf(menu).getNextStartedActivity());
		press(help, DialogInterface.BUTTON_POSITIVE);
		tap(menu, menu.r_single);
		GameHost.follow(menu, SelectScene.class);
		menu_controller.pause().resume();
		tap(menu, menu.r_help);
		dismiss();
		tap(menu, menu.r_single);
		GameHost.follow(menu, SelectScene.class);
	}

	@Test
	public void quitAreaAndBackAskFirstCancelStaysOkCloses() {
		tap(menu, menu.r_quit);
		press(dialog(R.string.msg_quit), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		back(menu);
		// Back shows the quit dialog, and Back on the dialog closes it; the menu must still open
		// the scene picker afterwards.
		dismiss();
		tap(menu, menu.r_single);
		GameHost.follow(menu, SelectScene.class);
		menu_controller.pause().resume();
		back(menu);
		press(dialog(R.string.msg_quit), DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
