/*
 * Shows the timer settings from R.xml.timer_settings, stored in the "wallpaper_settings"
 * preferences file. Clicking the font row opens FontListActivity, which saves its chosen path
 * under "timer_font_key" itself. Clicking one of the three color rows opens ColorPickerActivity
 * seeded with the stored color, and onActivityResult writes the returned color back under the
 * matching key. The change listener is registered in onCreate and removed in onDestroy.
 */
package com.landalin.christmas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;

import com.landalin.backgroundlib.ColorPickerActivity;

public class TimerSettingsActivity extends PreferenceActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Request codes that tie each launched screen to its result branch; the color codes are also
     * passed to the picker as its "key" extra.
     */
    public final int FONT 			= 1000;
    public final int TEXT_COLOR 	= 1001;
    public final int BACK_COLOR 	= 1002;
    public final int BORDER_COLOR 	= 1003;
	
    long prevShowTime, currentTime;
    public SharedPreferences prefs = null;
    Preference fontPreference, textColorPreference;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    // The name must be set before addPreferencesFromResource so the XML preferences read and
	    // write the same file that prefs opens below.
	    getPreferenceManager().setSharedPreferencesName("wallpaper_settings");
	    addPreferencesFromResource(R.xml.timer_settings);
	    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		prefs = getSharedPreferences("wallpaper_settings", 0);

	    // Each key must exist in R.xml.timer_settings, since findPreference returns null for an
	    // unknown key and this call would then throw.
	    findPreference("font_key").setOnPreferenceClickListener(clickListener);
	    findPreference("text_color_key").setOnPreferenceClickListener(clickListener);
	    findPreference("back_color_key").setOnPreferenceClickListener(clickListener);
	    findPreference("border_color_key").setOnPreferenceClickListener(clickListener);
}
	
	@Override
	public void onBackPressed()
	{
	    super.onBackPressed();
	}
	
	@Override
	public void onDestroy()
	{
		// Mirrors the registration in onCreate.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
    Preference.OnPreferenceClickListener clickListener = new Preference.OnPreferenceClickListener()
    {
		@Override
		public boolean onPreferenceClick(Preference preference)
		{
			String key = preference.getKey();
			// Keys match without regard to case; a key matching none of the four starts nothing
			// but still reports the click as handled.
			if(key.equalsIgnoreCase("font_key"))
			{
				Intent intent = new Intent(TimerSettingsActivity.this, FontListActivity.class);
				startActivityForResult(intent, FONT);
			}
			else if(key.equalsIgnoreCase("text_color_key"))
			{
				Intent intent = new Intent(TimerSettingsActivity.this, ColorPickerActivity.class);
				intent.putExtra("key", TEXT_COLOR);
				// Opaque black (0xff000000) is the starting color when nothing has been saved yet.
				intent.putExtra("color", prefs.getInt("timer_text_color", 0xff000000));
				startActivityForResult(intent, TEXT_COLOR);	
			}
			else if(key.equalsIgnoreCase("back_color_key"))
			{
				Intent intent = new Intent(TimerSettingsActivity.this, ColorPickerActivity.class);
				intent.putExtra("key", BACK_COLOR);
				intent.putExtra("color", prefs.getInt("timer_back_color", 0xff000000));
				startActivityForResult(intent, BACK_COLOR);	
			}
			else if(key.equalsIgnoreCase("border_color_key"))
			{
				Intent intent = new Intent(TimerSettingsActivity.this, ColorPickerActivity.class);
				intent.putExtra("key", BORDER_COLOR);
				intent.putExtra("color", prefs.getInt("timer_border_color", 0xff000000));
				startActivityForResult(intent, BORDER_COLOR);	
			}
			
			return true;
		}
	};

	@Override
	public void onClick(View v) 
	{
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) 
	{
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
	    // Only RESULT_OK results are stored, so a cancelled picker leaves the saved color
	    // unchanged.
	    if (resultCode == RESULT_OK && requestCode == TEXT_COLOR) 
	    {
	    	// If the picker returns no "color" extra, opaque black is saved; commit writes it
	    	// synchronously.
	    	int color = data.getIntExtra("color", 0xff000000);
	    	prefs.edit().putInt("timer_text_color", color).commit();
	    } 
	    else if (resultCode == RESULT_OK && requestCode == BACK_COLOR) 
	    {
	    	int color = data.getIntExtra("color", 0xff000000);
	    	prefs.edit().putInt("timer_back_color", color).commit();
	    } 
	    else if (resultCode == RESULT_OK && requestCode == BORDER_COLOR) 
	    {
	    	int color = data.getIntExtra("color", 0xff000000);
	    	prefs.edit().putInt("timer_border_color", color).commit();
	    } 
	}
}
