package com.sohu.blog.lzn1007.DoubleGoldMiner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherLoadsSharedStateOpensModeMenuAndFinishes() {
		Bmp.top_bk = null;
		Bmp.target[18] = null;
		Activity launcher = Robolectric.buildActivity(DoubleGoldMiner.class).setup().get();

		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(SelectMode.class.getName(), next.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		assertEquals(900, Glb.r_win.width());
		assertEquals(600, Glb.r_win.height());
		assertNotNull(Bmp.numbers_white);
		assertNotNull(Bmp.select_stage_mark[3]);
		assertNotNull(Bmp.select_scene_bn[1]);
		assertNotNull(Bmp.top_bk);
		assertNotNull(Bmp.target[18]);
		assertTrue(Glb.music_on);
	}
}
