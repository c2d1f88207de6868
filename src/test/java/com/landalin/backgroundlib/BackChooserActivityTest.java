/*
 * Drives MyBackChooserActivity through each of its four choices under Robolectric, playing the
 * part of the picker, gallery and camera. After each choice it checks the data stored in
 * "wallpaper_settings", the "back" code, RESULT_OK and that the activity is finishing. A cancelled
 * pick and ColorPickerActivity's own round trip are checked as well.
 */
package com.landalin.backgroundlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.landalin.christmas.MyBackChooserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackChooserActivityTest {

	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("wallpaper_settings", 0);

	MyBackChooserActivity open() {
		return Robolectric.buildActivity(MyBackChooserActivity.class).setup().get();
	}

	/**
	 * The click returns the intent the button started, and that intent is then fed back with
	 * receiveResult as the reply.
	 */
	Intent click(Activity chooser, int button) {
		chooser.findViewById(button).performClick();
		return shadowOf(chooser).getNextStartedActivity();
	}

	void assertDone(Activity chooser, int back) {
		assertEquals(back, prefs.getInt("back", 0));
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertTrue(chooser.isFinishing());
	}

	@Test
	public void eachChoiceStoresWhatTheWallpaperReads() throws Exception {
		MyBackChooserActivity chooser = open();
		Intent picker = click(chooser, R.id.butColor);
		assertEquals(ColorPickerActivity.class.getName(), picker.getComponent().getClassName());
		// The reply needs only "color", because the chooser dispatches on the request code and not
		// on the returned "key".
		shadowOf(chooser).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("color", Color.BLUE));
		assertEquals(Color.BLUE, prefs.getInt("back_color", 0));
		assertDone(chooser, 1000);

		chooser = open();
		Intent gallery = click(chooser, R.id.butGallery);
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		assertEquals("image/*", gallery.getType());
		// A file uri stands in for the gallery's content, and three known bytes let the private
		// copy be compared exactly.
		File picked = new File(app.getCacheDir(), "picked.png");
		Files.write(picked.toPath(), new byte[] { 1, 2, 3 });
		shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		File copy = new File(prefs.getString("back_photo_path", ""));
		assertEquals(app.getFilesDir(), copy.getParentFile());
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(copy.toPath()));
		assertDone(chooser, 1001);

		chooser = open();
		Intent camera = click(chooser, R.id.butCamera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The FileProvider must be registered before the content resolver can open the camera's
		// output uri. The test then writes the bytes the camera app would write.
		Robolectric.buildContentProvider(FileProvider.class).create();
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
			out.write(new byte[] { 4, 5 });
		}
		// The data is null because the camera branch takes the photo from the file it named, not
		// from the result intent.
		shadowOf(chooser).receiveResult(camera, Activity.RESULT_OK, null);
		assertArrayEquals(new byte[] { 4, 5 }, Files.readAllBytes(new File(prefs.getString("back_photo_path", "")).toPath()));
		assertDone(chooser, 1002);

		chooser = open();
		chooser.findViewById(R.id.butInGallary).performClick();
		GridView grid = (GridView) chooser.findViewById(R.id.back_chooser);
		// The adapter's count is backImgs.length, so this expects the subclass to supply 26
		// covers.
		assertEquals(26, grid.getAdapter().getCount());
		grid.performItemClick(null, 4, 4);
		assertEquals(4, prefs.getInt("back_img_index", 0));
		assertDone(chooser, 1003);
	}

	/**
	 * This relies on each test starting with empty preferences, so "back" must still be absent
	 * after the cancelled pick.
	 */
	@Test
	public void aCancelledPickChangesNothing() {
		MyBackChooserActivity chooser = open();
		Intent gallery = click(chooser, R.id.butGallery);
		shadowOf(chooser).receiveResult(gallery, Activity.RESULT_CANCELED, null);
		assertFalse(prefs.contains("back"));
		assertFalse(chooser.isFinishing());
	}

	@Test
	public void pickerReturnsTheColourAndTheKeyItWasGiven() {
		// The key is a value the picker knows nothing about, which shows that it echoes whatever
		// it is given. Tapping without moving the wheel returns the start colour.
		Intent start = new Intent(app, ColorPickerActivity.class).putExtra("key", 1002).putExtra("color", 0xFF2040C0);
		ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, start).setup().get();
		picker.findViewById(R.id.changeColorButton).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(1002, result.getIntExtra("key", 0));
		assertEquals(0xFF2040C0, result.getIntExtra("color", 0));
		assertTrue(picker.isFinishing());
	}
}
