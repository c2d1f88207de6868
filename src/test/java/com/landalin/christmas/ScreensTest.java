/*
 * Covers three screens with real native graphics on a 360 by 640 dp xxhdpi screen. The menu starts
 * the live-wallpaper chooser preset to WallpaperLive and opens the settings. The settings ask for
 * storage, store choices in "wallpaper_settings" and open the background and timer screens.
 * ShareActivity shows and shares a PNG through the FileProvider.
 */
package com.landalin.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreensTest {

	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("wallpaper_settings", 0);

	@Test
	public void menuSetsTheLiveWallpaperAndOpensTheSettings() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(com.landalin.activities.R.id.setButton).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		// This only holds if the pack_name and class_name strings name WallpaperLive in this app.
		assertEquals(new ComponentName(menu, WallpaperLive.class),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		menu.findViewById(com.landalin.activities.R.id.settingsButton).performClick();
		assertEquals(settingsactivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsAskForStorageStoreEachChoiceAndOpenTheirScreens() {
		settingsactivity settings = Robolectric.buildActivity(settingsactivity.class).setup().get();
		// Creating the settings screen is expected to request external storage write permission
		// straight away.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);

		((CheckBoxPreference) settings.findPreference("show_snow")).setChecked(true);
		assertTrue(prefs.getBoolean("show_snow", false));
		// The second check shows that the preference defaults are written into the same file,
		// under the keys the wallpaper reads.
		assertTrue("defaults are stored as WallpaperLive reads them", prefs.getBoolean("show_timer_key", false));

		// The first entry opens the background chooser, and the last entry opens the timer
		// settings.
		settings.getListView().performItemClick(null, 0, 0);
		assertEquals(MyBackChooserActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.getListView().performItemClick(null, settings.getListView().getCount() - 1, 0);
		assertEquals(TimerSettingsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareActivityShowsThePictureAndSendsItThroughTheFileProvider() throws Exception {
		File png = new File(app.getFilesDir(), "christ_shoot.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// A 20 by 30 bitmap is used so the decoded drawable's height of 30 proves that this
			// file was the one loaded.
			Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent open = new Intent(app, ShareActivity.class).putExtra("img_path", png.getAbsolutePath());
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
		assertEquals(30, ((ImageView) share.findViewById(R.id.imageView)).getDrawable().getIntrinsicHeight());

		share.findViewById(R.id.buttonSend).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser title is the share_button string, expected to be "Share" in the default
		// locale.
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The uri expected is the package name plus ".provider" as authority, then the "files"
		// path and the file name.
		assertEquals(Uri.parse("content://com.landalin.christmas.provider/files/christ_shoot.png"),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}
}
