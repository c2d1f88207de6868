/*
 * Drives the live wallpaper end to end under Robolectric. Each test writes settings into the
 * wallpaper_settings preferences, binds an engine through Start at 1080 by 1920 and runs
 * main-looper frames. It then reads pixels of the frame bitmap or engine fields, some private ones
 * through getField. Settings that shape the first scene are written before bind, while the first
 * test shows that changes made after binding are picked up within the next frames. Touches and
 * accelerometer events go straight into the engine or the sensor shadow, and the activities it
 * starts are read back from the application shadow.
 */
package com.landalin.christmas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.landalin.UI.TimerBoard;
import com.landalin.christmasobjects.Particle;
import com.landalin.christmasobjects.Toy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.Calendar;

import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperLiveTest {

	/**
	 * Robolectric gives each test a fresh application, so these preferences hold only what that
	 * test writes.
	 */
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("wallpaper_settings", 0);

	/**
	 * Three frames after binding let the engine draw its first scene into the surface bitmap
	 * before a test reads it.
	 */
	WallpaperLive.WallEngine bind() {
		WallpaperLive.WallEngine engine = (WallpaperLive.WallEngine) Start.bindWallpaper(1080, 1920);
		Start.runFrames(3);
		return engine;
	}

	@Test
	public void sceneFollowsTheThemeAndBackgroundAndRebuildsOnAChange() {
		WallpaperLive.WallEngine engine = bind();
		// The same bitmap keeps receiving later frames, so it is read again after the settings
		// change without being fetched anew.
		Bitmap frame = Start.frameOf(engine);
		assertEquals(0xFF1E5A1E, frame.getPixel(540, 100));
		assertEquals("Purple theme's first toy", 0xFFFF0066, frame.getPixel(194, 480));

		// Changing settings on a bound engine: after three more frames the toys take the new
		// theme's colour and, with these back values, the background comes from back3, whose
		// corner pixel is expected at (1000,1000).
		prefs.edit().putString("wall_themes", "Green").putBoolean("show_lights", false)
				.putInt("back", 1003).putInt("back_img_index", 2).commit();
		Start.runFrames(3);
		assertEquals("Green theme's first toy", 0xFFFFFF00, frame.getPixel(194, 480));
		int cover = BitmapFactory.decodeResource(app.getResources(), R.drawable.back3).getPixel(0, 0);
		assertEquals(cover, frame.getPixel(1000, 1000));
	}

	@Test
	public void everyLayerThatIsTurnedOnIsDrawn() {
		// Turns on every particle layer and hides the timer, so christBoard stays null.
		prefs.edit().putBoolean("show_snow", true).putBoolean("show_stars", true).putBoolean("show_confetti", true)
				.putBoolean("show_flakes", true).putBoolean("show_timer_key", false).commit();
		WallpaperLive.WallEngine engine = bind();
		assertNotNull(engine.snow);
		for (Particle piece : engine.confetti) {
			assertEquals("confetti is opaque", 0xFF, Color.alpha(getField(piece, "color")));
		}
		assertNull(engine.christBoard);
		int flakes = 0;
		int stars = 0;
		Bitmap frame = Start.frameOf(engine);
		// Counts exact pixel matches over the whole frame; any match of a flake or star colour
		// proves that layer was drawn.
		for (int x = 0; x < 1080; x++) {
			for (int y = 0; y < 1920; y++) {
				int pixel = frame.getPixel(x, y);
				if (pixel == 0xFFE0F4FF || pixel == 0xFFB8E2FF) flakes++;
				if (pixel == 0xFFD598FC) stars++;
			}
		}
		assertTrue("flakes drawn", flakes > 0);
		assertTrue("stars drawn", stars > 0);
	}

	@Test
	public void boardCountsDownToTheChosenHolidayInEachFormat() {
		// Timer target "2" is expected to select New Year, and format "1" to be stored as 1.
		prefs.edit().putString("timer_to_key", "2").putString("timer_format_key", "1").commit();
		WallpaperLive.WallEngine engine = bind();
		TimerBoard board = engine.christBoard;
		assertEquals("New Year", getField(board, "title"));
		// Calendar.set leaves the current milliseconds in place, so both sides are compared in
		// whole seconds.
		Calendar newYear = Calendar.getInstance();
		newYear.set(newYear.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
		assertEquals(newYear.getTimeInMillis() / 1000, (long) getField(board, "eventMillis") / 1000);
		assertEquals(1, (int) getField(board, "format"));

		// 2 days, 3 h, 4 min and 5 s plus 500 ms of slack, so the time spent before Update does
		// not drop a second. Format 0 splits it into {2,3,4,5}; format 1 gives total hours 2*24+3
		// = 51, then minutes and seconds.
		long left = ((2 * 24 + 3) * 3600 + 4 * 60 + 5) * 1000L + 500;
		board.setDate(System.currentTimeMillis() + left, 0);
		board.Update();
		assertArrayEquals(new long[] { 2, 3, 4, 5 }, getField(board, "values"));
		board.setDate(System.currentTimeMillis() + left, 1);
		board.Update();
		assertArrayEquals(new long[] { 51, 4, 5 }, getField(board, "values"));
		// A date already passed clamps every field to 0.
		board.setDate(System.currentTimeMillis() - 1000, 0);
		board.Update();
		assertArrayEquals(new long[] { 0, 0, 0, 0 }, getField(board, "values"));
	}

	/**
	 * Single-pointer press at (x, y) with zero down and event times.
	 */
	MotionEvent down(float x, float y) {
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
	}

	@Test
	public void tapSwingsAndShakesTheSnowOffAndDoubleTapOpensSettings() throws Exception {
		WallpaperLive.WallEngine engine = bind();
		// A tap at (540,100) is expected to leave every toy's t at 0 and set every tSnow particle
		// falling.
		engine.onTouchEvent(down(540, 100));
		for (Toy toy : engine.toys) {
			assertEquals(0, toy.t);
		}
		for (Particle p : engine.tSnow) {
			assertTrue(p.falling);
		}

		Start.runFrames(3);
		// The 350 ms gap makes the next tap a separate tap, not the second half of a double tap.
		Thread.sleep(350);
		// (599,531) hits toys[1] and the branch: both restart at t 0, and the tapped toy swings
		// with ampY 60 while toys[0] keeps 30.
		engine.onTouchEvent(down(599, 531));
		assertEquals(0, engine.toys[1].t);
		assertEquals(0, engine.branch.t);
		assertEquals(60f, (float) getField(engine.toys[1], "ampY"), 0);
		assertEquals(30f, (float) getField(engine.toys[0], "ampY"), 0);
		assertNull("two taps 350 ms apart are no double tap", shadowOf(app).getNextStartedActivity());

		// An immediate second tap at the same point is a double tap. Because the start comes from
		// a service context, FLAG_ACTIVITY_NEW_TASK must be set.
		engine.onTouchEvent(down(599, 531));
		Intent settings = shadowOf(app).getNextStartedActivity();
		assertEquals(settingsactivity.class.getName(), settings.getComponent().getClassName());
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/**
	 * An x acceleration of 20 on top of 9.8 on z makes a strong shake.
	 */
	void shake(SensorManager sensors) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 20, 0, 9.8f }).setTimestamp(1).build());
	}

	@Test
	public void thirdShakeSavesTheFrameAndOpensShareActivity() throws Exception {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Adds an accelerometer to the sensor shadow so that getDefaultSensor finds one before the
		// engine binds.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		prefs.edit().putBoolean("is_shake", true).putBoolean("show_snow", true).commit();
		WallpaperLive.WallEngine engine = bind();

		shake(sensors);
		// Shakes are spaced 450 ms apart: the second does not yet set screenshot, and the third
		// does.
		Thread.sleep(450);
		shake(sensors);
		assertFalse(engine.screenshot);
		Thread.sleep(450);
		shake(sensors);
		assertTrue(engine.screenshot);

		// The next frame saves the PNG, clears the flag and starts ShareActivity with the file
		// path in img_path. The shot keeps the full 1080 width and the same pixel at (540,100) as
		// the live frame.
		Start.runFrames(1);
		assertFalse(engine.screenshot);
		Intent share = shadowOf(app).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		File png = new File(share.getStringExtra("img_path"));
		assertEquals("christ_shoot.png", png.getName());
		Bitmap shot = BitmapFactory.decodeFile(png.getPath());
		assertEquals(1080, shot.getWidth());
		assertEquals(0xFF1E5A1E, shot.getPixel(540, 100));
		Start.runFrames(2);
	}
}
