/*
 * Shows a seek bar in a preference dialog for choosing an object count, kept as an int. The dialog
 * view loads the stored count into value and the bar, each bar move snaps value to a multiple of
 * stepSize, and only a positive click writes value plus minObjects.
 */
package com.landalin.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.landalin.christmas.R;

public class AmountBarPreference extends DialogPreference implements  SeekBar.OnSeekBarChangeListener  {

	private SharedPreferences mPrefs;
	private SeekBar seekBar = null;

	private int maxObjects = Constants.MAX_OBJECTS;
	private int minObjects = 0;
	private int stepSize = 5;
	private int value = 0;

	public AmountBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	protected View onCreateDialogView() {

		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.amount_layout, null);
		seekBar = (SeekBar) view.findViewById(R.id.seekbar);
		// With nothing stored, the default maxObjects gives 100, so the bar starts full.
		value = getPersistedInt(maxObjects) - minObjects;
		seekBar.setKeyProgressIncrement(stepSize);
		seekBar.setMax(maxObjects);
		// The listener is attached after setMax, whose refresh would report progress 0 into value,
		// and before setProgress, so the initial position flows through onProgressChanged into value.
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(value);

		return view;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		if (stepSize >= 1) {
			// progress / stepSize is integer division before the round, so a move to 47 gives 9
			// and value 45; any position snaps down to a multiple of 5.
			value = Math.round(progress / stepSize ) * stepSize;
		} else {
			value = progress;
		}
		callChangeListener(Integer.valueOf(value));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) { }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (shouldPersist()) {
				persistInt(value + minObjects);
			}
		}
		super.onClick(dialog, which);
	}
}
