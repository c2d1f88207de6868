package com.landalin.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's preference screen. The subclass sets prefResId before super.onCreate; every
 * preference is kept in the "wallpaper_settings" file, which the wallpaper listens to.
 */
public class WallpaperSettings extends PreferenceActivity
{
	protected int prefResId;
	protected SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("wallpaper_settings");
		addPreferencesFromResource(prefResId);
		prefs = getSharedPreferences("wallpaper_settings", 0);
	}
}
