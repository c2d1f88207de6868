/*
 * Main menu activity that names settingsactivity as its settings screen before the shared
 * wallpaper menu base runs its onCreate.
 */
package com.landalin.christmas;

import android.os.Bundle;

import com.landalin.activities.WallpaperMenuActivity;

public class MenuActivity extends WallpaperMenuActivity 
{
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		currentSettingsClass = settingsactivity.class;
		super.onCreate(savedInstanceState);
	}
	
	
}
