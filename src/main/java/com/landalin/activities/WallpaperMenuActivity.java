package com.landalin.activities;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: one button sets the live wallpaper, the other opens currentSettingsClass,
 * which the subclass sets before super.onCreate.
 */
public class WallpaperMenuActivity extends Activity
{
	protected Class<?> currentSettingsClass;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		findViewById(R.id.setButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The system's live-wallpaper chooser, preset to this app's wallpaper.
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(getString(R.string.pack_name), getString(R.string.class_name)));
				startActivity(intent);
			}
		});

		findViewById(R.id.settingsButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WallpaperMenuActivity.this, currentSettingsClass));
			}
		});
	}
}
