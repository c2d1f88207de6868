/*
 * Checks a falling-flake effect, a background and a height-scaling helper on their own, each drawn
 * onto small hand-made canvases rather than through the wallpaper engine.
 */
package com.landalin.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.backgroundlib.Background;
import com.landalin.christmas.R;
import com.landalin.utilities.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SceneObjectsTest {

	@Test
	public void flakesFallAndComeBackAboveTheTopOnceTheyLeaveTheBottom() {
		MovingObjects effect = new MovingObjects(0);
		effect.setScreenSize(200, 300);
		TypedArray images = RuntimeEnvironment.getApplication().getResources().obtainTypedArray(R.array.flakes);
		// Five 20 by 20 flakes on a 200 by 300 screen move 40 px a frame. Over 30 frames that is
		// 1200 px, enough for each flake to leave the bottom and return.
		effect.initObjects(images, 20, 20, 5, true);
		images.recycle();
		effect.setSpeed(40, 40);
		boolean[] cameBack = new boolean[5];
		for (int frame = 0; frame < 30; frame++) {
			effect.update();
			effect.animate(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)));
			for (int i = 0; i < 5; i++) {
				int top = getField(effect.flakes[i], "y");
				assertEquals(effect.tops[i], top);
				// A flake may pass the 300 px bottom by at most one 40 px step (up to 340) before
				// it is put back at -20, its own height above the top. tops[i] must mirror each
				// flake's y.
				assertTrue(top >= -20 && top <= 340);
				cameBack[i] |= top == -20;
			}
		}
		for (boolean back : cameBack) {
			assertTrue(back);
		}
	}

	@Test
	public void backgroundRecyclesOnlyItsOwnCopyAndHeightScalingKeepsTheAspect() {
		Bitmap cover = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
		Background back = new Background(cover, 1080, 1920);
		back.setOffsetInfo(2, 180);
		back.Draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
		// Destroy runs twice to show that a repeat does no harm. The caller's cover bitmap must
		// not be recycled.
		back.Destroy();
		back.Destroy();
		assertFalse(cover.isRecycled());

		// Scaling 24 by 480 to height 240 keeps the aspect: width 24*240/480 = 12.
		Bitmap garland = Graphics.heightScaledBitmap(Bitmap.createBitmap(24, 480, Bitmap.Config.ARGB_8888), 240);
		assertEquals(12, garland.getWidth());
		assertEquals(240, garland.getHeight());
	}
}
