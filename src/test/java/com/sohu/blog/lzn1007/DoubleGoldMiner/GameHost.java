/*
 * Stands in for the device around the game's screens under Robolectric. launch() starts the
 * launcher, gives every media source fixed info and sizes the shared screen bitmap from Glb.r_win,
 * and follow() runs whichever activity a screen started last. As the shadow of every SurfaceView,
 * it gives each view one CanvasHolder, so createSurface() can fire the view's surface callbacks
 * and record the threads they start. stopLoops() clears Glb.gm_looping and joins those threads.
 * screen and frames are static and shared by all loops and tests, so launch() must run before any
 * surface is created or drawn.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of a phone that Robolectric leaves out: media info for the raw sounds, the
 * surface callbacks that start a game loop, and a real Canvas (a bitmap of the display's size)
 * from lockCanvas(). Tests and the start use it with @Config(shadows = GameHost.class).
 */
@Implements(SurfaceView.class)
public class GameHost extends ShadowSurfaceView {
	/** What the game loops draw into. */
	public static Bitmap screen;
	/** Frames the game loops have posted. */
	public static volatile int frames;
	/**
	 * Threads that appeared during createSurface(). stopLoops() joins them and then empties the
	 * list, so each test starts with none recorded.
	 */
	static final List<Thread> loops = new ArrayList<>();

	static class CanvasHolder extends FakeSurfaceHolder {
		boolean locked;

		/** As on a device, a surface that was locked and not posted gives no canvas. */
		@Override
		public Canvas lockCanvas() {
			if (locked) return null;
			locked = true;
			// Every canvas wraps the one shared screen bitmap, so frames from any loop land in the
			// pixels that tests read.
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			locked = false;
			// Counting posts lets tests wait for a number of finished frames, as in frames > n.
			frames++;
		}
	}

	private final CanvasHolder holder = new CanvasHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** Starts the game as the launcher does and runs the mode menu that it opens. */
	public static ActivityController<SelectMode> launch() {
		// Every source reports a duration of 1000 with no preparation delay, so preparing the raw
		// sounds succeeds under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity launcher = Robolectric.buildActivity(DoubleGoldMiner.class).setup().get();
		// The bitmap is made after the launcher's setup, which is where the window rectangle gets
		// the 900 by 600 size that LaunchTest checks.
		screen = Bitmap.createBitmap(Glb.r_win.width(), Glb.r_win.height(), Bitmap.Config.ARGB_8888);
		frames = 0;
		return follow(launcher, SelectMode.class);
	}

	/** Runs the activity that a screen started last, as the system does. */
	public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test when the last start is of another class. getNextStartedActivity also
		// removes the intent from the queue, so each start is followed once. When nothing was
		// started, intent is null and getComponent throws.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Draws one frame of a screen's views into the screen bitmap, as the display does. */
	public static void draw(Activity activity) {
		// Running posted main-thread work first lets layout and pending handlers finish before the
		// views are drawn.
		shadowOf(Looper.getMainLooper()).idle();
		activity.getWindow().getDecorView().draw(new Canvas(screen));
	}

	/** Creates the surface of the activity's SurfaceView, which starts its game loop. */
	public static void createSurface(Activity activity) {
		// Assumes the first child of the content view is the game's SurfaceView; with any other
		// first child the cast fails.
		SurfaceView view = (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Snapshot of the live threads, taken before the callbacks, so any thread that
		// surfaceCreated starts shows up as new afterwards.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		CanvasHolder h = ((GameHost) Shadow.extract(view)).holder;
		// Iterates over a copy, so a callback that adds or removes callbacks does not disturb the
		// loop.
		for (SurfaceHolder.Callback c : new ArrayList<>(h.getCallbacks())) {
			c.surfaceCreated(h);
		}
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t)) loops.add(t);
		}
	}

	/** Ends the game loops that were started, as closing the app would. */
	public static void stopLoops() throws InterruptedException {
		// Each join waits at most five seconds for a loop to see the cleared flag, and the list is
		// emptied either way.
		Glb.gm_looping = false;
		for (Thread t : loops) t.join(5000);
		loops.clear();
	}
}
