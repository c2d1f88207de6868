/*
 * Exercises TimerSettingsActivity's entries under Robolectric. The font list shows the current
 * time in each font and stores the tapped font's path. The colour entries go through
 * ColorPickerActivity into their own preference keys, and the border width slider stores only when
 * OK is pressed. All results are read back from "wallpaper_settings".
 */
package com.landalin.christmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.landalin.backgroundlib.ColorPickerActivity;
import com.landalin.utilities.Time;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimerSettingsTest {

	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("wallpaper_settings", 0);

	/**
	 * Finds the list row that holds the preference with this key and clicks it, then returns the
	 * next started activity. Entries that open a dialog start no activity.
	 */
	Intent clickEntry(TimerSettingsActivity settings, String key) {
		ListView list = settings.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			if (settings.findPreference(key) == list.getItemAtPosition(i)) {
				list.performItemClick(null, i, i);
			}
		}
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void fontListShowsTheTimeInEachFontAndATapStoresIt() {
		TimerSettingsActivity settings = Robolectric.buildActivity(TimerSettingsActivity.class).setup().get();
		// The screen is expected to list nine entries.
		assertEquals(9, settings.getListView().getCount());
		Intent fonts = clickEntry(settings, "font_key");
		FontListActivity list = Robolectric.buildActivity(FontListActivity.class, fonts).setup().get();
		ListView rows = list.getListView();
		assertEquals(15, rows.getCount());
		for (int i = 0; i < rows.getCount(); i++) {
			TextView row = (TextView) rows.getAdapter().getView(i, null, rows);
			// Each row shows the current time as its sample text, and it is compared as "HH:mm"
			// text.
			assertEquals(Time.getCurrentTime(), row.getText().toString());
		}
		// Row 3 is expected to map to "fonts/europe-norma.ttf", and the tap both stores the path
		// and closes the list.
		rows.performItemClick(null, 3, 3);
		assertEquals("fonts/europe-norma.ttf", prefs.getString("timer_font_key", null));
		assertTrue(list.isFinishing());
	}

	@Test
	public void colourEntriesOpenThePickerAndStoreItsColour() {
		TimerSettingsActivity settings = Robolectric.buildActivity(TimerSettingsActivity.class).setup().get();
		// Each pair is an entry's key and the preference key its colour is stored under.
		String[][] entries = { { "text_color_key", "timer_text_color" }, { "back_color_key", "timer_back_color" },
				{ "border_color_key", "timer_border_color" } };
		int color = 0xFF102030;
		for (String[] entry : entries) {
			Intent picker = clickEntry(settings, entry[0]);
			assertEquals(ColorPickerActivity.class.getName(), picker.getComponent().getClassName());
			shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("color", color));
			assertEquals(color, prefs.getInt(entry[1], 0));
			// A different colour for each entry shows whether one entry writes into another's key.
			color++;
		}
	}

	@Test
	public void sliderOpensAtTheStoredValueAndOnlyOkStoresTheNewOne() {
		// Storing 12 first checks that the slider opens at the stored value rather than at a
		// default.
		prefs.edit().putInt("border_width_key", 12).commit();
		TimerSettingsActivity settings = Robolectric.buildActivity(TimerSettingsActivity.class).setup().get();
		clickEntry(settings, "border_width_key");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.seekbar);
		assertEquals(12, bar.getProgress());
		bar.setProgress(30);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs any work the button posted, so a delayed store would be seen
		// before the assertion.
		ShadowLooper.idleMainLooper();
		assertEquals(12, prefs.getInt("border_width_key", 0));

		clickEntry(settings, "border_width_key");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(30);
		// Only the positive button stores the slider's value, so 30 replaces 12 here and not after
		// the cancel above.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(30, prefs.getInt("border_width_key", 0));
	}
}
