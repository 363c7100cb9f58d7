package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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
	static final List<Thread> loops = new ArrayList<>();

	static class CanvasHolder extends FakeSurfaceHolder {
		@Override
		public Canvas lockCanvas() {
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			frames++;
		}
	}

	private final CanvasHolder holder = new CanvasHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** Starts the game as the launcher does and returns the mode menu it opens. */
	public static SelectMode launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Activity launcher = Robolectric.buildActivity(DoubleGoldMiner.class).setup().get();
		screen = Bitmap.createBitmap(Glb.r_win.width(), Glb.r_win.height(), Bitmap.Config.ARGB_8888);
		frames = 0;
		return (SelectMode) follow(launcher);
	}

	/** Runs the activity that a screen started last, as the system does. */
	public static Activity follow(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> intentClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Creates the surface of the activity's SurfaceView, which starts its game loop. */
	public static void createSurface(Activity activity) {
		SurfaceView view = find(activity.getWindow().getDecorView());
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		CanvasHolder h = ((GameHost) org.robolectric.shadow.api.Shadow.extract(view)).holder;
		for (SurfaceHolder.Callback c : new ArrayList<>(h.getCallbacks())) {
			c.surfaceCreated(h);
		}
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t)) loops.add(t);
		}
	}

	static SurfaceView find(View v) {
		if (v instanceof SurfaceView) return (SurfaceView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				SurfaceView s = find(((ViewGroup) v).getChildAt(i));
				if (s != null) return s;
			}
		}
		return null;
	}

	/** Ends the game loops that were started, as closing the app would. */
	public static void stopLoops() throws InterruptedException {
		Glb.gm_looping = false;
		for (Thread t : loops) t.join(5000);
		loops.clear();
	}
}
