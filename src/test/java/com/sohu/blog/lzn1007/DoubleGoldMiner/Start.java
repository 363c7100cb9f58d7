/*
 * Builds the launcher's first screen and saves it: GameHost.launch() runs the game and hands back
 * the SelectMode it opens. GameHost.draw renders that screen into the shared GameHost.screen
 * bitmap, which is written out only after the draw.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: runs the game from its launcher under Robolectric, as a phone does,
 * follows the screen it opens and writes what that screen shows to target/screen.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		SelectMode shown = GameHost.launch().get();
		GameHost.draw(shown);
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 100 is ignored for PNG, which is lossless.
			GameHost.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The screen of " + shown.getClass().getSimpleName() + " is in " + file.getAbsolutePath());
	}
}
