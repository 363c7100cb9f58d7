/*
 * Base of every screen test. Before each test, launch() runs the launcher and keeps the mode menu
 * it opens; after each test, the game loops started by createSurface are stopped. The helpers send
 * touches and Back as the device would, and walk through the mode, scene and stage pickers by
 * following each started activity. They also wait for conditions that the game loop sets, and
 * press or dismiss dialogs. They run the main looper afterwards, so posted work takes effect
 * before assertions.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Starts each test from the launcher, touches screens as a finger does, ends the game loops. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class)
public abstract class ScreenTest {
	ActivityController<SelectMode> menu_controller;
	SelectMode menu;

	@Before
	public void launch() {
		menu_controller = GameHost.launch();
		menu = menu_controller.get();
	}

	@After
	public void stop() throws InterruptedException {
		GameHost.stopLoops();
	}

	/**
	 * Builds an event with down time and event time both set to now and meta state 0, dispatches
	 * it through the activity like a real touch, then recycles it.
	 */
	static void touch(Activity a, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		a.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * A down and then an up at the same point, so screens that act on either event see a complete
	 * tap.
	 */
	static void tap(Activity a, int x, int y) {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of an area of the screen. */
	static void tap(Activity a, Rect r) {
		tap(a, r.centerX(), r.centerY());
	}

	static void back(Activity a) {
		// Only a down event is sent.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Waits, with the main looper running, until the game loop has made cond true. */
	static void await(BooleanSupplier cond) throws InterruptedException {
		// Allows ten seconds of wall time. Each pass runs the main looper so work posted there by
		// the loop thread happens, then sleeps 5 ms so the loop thread can advance.
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
	}

	/** Taps a mode button (1 single, 2 team, 3 PK) and runs the scene picker it opens. */
	SelectScene scenes(int mode) {
		// Index mode - 1 maps 1, 2 and 3 to the single, team and PK buttons; any other value
		// throws.
		Rect[] buttons = {menu.r_single, menu.r_team, menu.r_pk};
		tap(menu, buttons[mode - 1]);
		return GameHost.follow(menu, SelectScene.class).get();
	}

	/** The stage picker of the universe in mode 1 or 2. */
	SelectStage stages(int mode) {
		SelectScene scenes = scenes(mode);
		// In modes 1 and 2, the middle button of a freshly opened scene picker is the universe, as
		// SelectSceneTest checks.
		tap(scenes, scenes.r_bn_middle_idle);
		return GameHost.follow(scenes, SelectStage.class).get();
	}

	/** Taps a stage of the stage picker and runs the game it starts. */
	static <T extends Activity> T play(SelectStage stages, int stage, Class<T> type) {
		// Stages are numbered from 1, and r_stages from 0.
		tap(stages, stages.r_stages[stage - 1]);
		return GameHost.follow(stages, type).get();
	}

	/** Waits for the game to open the tool market, taps its Next area and hands its result back. */
	static void market(Activity game) throws InterruptedException {
		// The market is started from the loop's thread, so this waits by peeking without removing
		// the intent; follow() then takes it.
		await(() -> shadowOf(game).peekNextStartedActivity() != null);
		ToolMarket market = GameHost.follow(game, ToolMarket.class).get();
		tap(market, market.r_next_stage);
		assertTrue(market.isFinishing());
		// Hands the market's result code to the game with request code 0, as the system does when
		// the market closes.
		shadowOf(game).callOnActivityResult(0, shadowOf(market).getResultCode(), null);
	}

	static void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		// Click handlers and dismissal are posted to the main looper, so idling runs them before
		// the test checks their effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Closes the latest dialog with Back, as a touch outside it does too. */
	static void dismiss() {
		ShadowDialog.getLatestDialog().onBackPressed();
		// Cancel and dismiss listeners are posted to the main looper, so idling runs them before
		// the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
