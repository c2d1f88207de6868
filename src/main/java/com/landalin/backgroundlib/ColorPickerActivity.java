/*
 * Shows a colour wheel with a saturation and value bar, opening at the caller's "color" extra or
 * white if there is none. Its button returns the chosen colour together with the caller's "key",
 * so one caller can tell several requests apart.
 */
package com.landalin.backgroundlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Picks a colour, starting at the "color" extra. The result holds "color" and the "key" that the
 * caller gave.
 */
public class ColorPickerActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker_activity);

		final ColorPicker picker = (ColorPicker) findViewById(R.id.picker);
		picker.addSVBar((SVBar) findViewById(R.id.svbar));
		int color = getIntent().getIntExtra("color", Color.WHITE);
		picker.setColor(color);
		// Marks the starting colour as the old one, so the picker keeps it visible while the user
		// changes the new colour.
		picker.setOldCenterColor(color);

		findViewById(R.id.changeColorButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent result = new Intent();
				// The key is passed back unchanged, and it is 0 when the caller gave none.
				result.putExtra("key", getIntent().getIntExtra("key", 0));
				result.putExtra("color", picker.getColor());
				setResult(RESULT_OK, result);
				finish();
			}
		});
	}
}
