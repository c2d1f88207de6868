/*
 * Background chooser that fills the inherited prefs and backImgs fields before calling the base
 * onCreate, so both are set while it runs.
 */
package com.landalin.christmas;

import android.os.Bundle;

import com.landalin.backgroundlib.BackChooserActivity;
import com.landalin.utils.Constants;

public class MyBackChooserActivity extends BackChooserActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		prefs = getSharedPreferences("wallpaper_settings",0);
		backImgs = Constants.backImgs;
		super.onCreate(savedInstanceState);
	}
	
}
