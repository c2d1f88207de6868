/*
 * Shows a seek bar in a preference dialog for a speed setting kept as an int offset by minSpeed.
 * The stored int minus minSpeed becomes the bar position, moves update value, and a positive click
 * stores value plus minSpeed.
 */
package com.landalin.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.landalin.christmas.R;

public class SpeedBarPreference extends DialogPreference implements  SeekBar.OnSeekBarChangeListener {

	private SeekBar seekBar = null;
	private int maxSpeed = Constants.MAX_SPEED;
	private int minSpeed = Constants.MIN_SPEED;
	private int stepSize = 1;
	/**
	 * Overwritten each time the dialog view is built.
	 */
	private int value = Constants.MIN_SPEED;

	public SpeedBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.speed_layout, null);
		seekBar = (SeekBar) view.findViewById(R.id.seekbar);
		// With nothing stored the default is maxSpeed, 30, so value and the bar start at 28; a
		// stored 10 gives 8.
		value = getPersistedInt(maxSpeed) - minSpeed;
		seekBar.setKeyProgressIncrement(stepSize);
		seekBar.setMax(maxSpeed);
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(value);

		return view;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		if (stepSize >= 1) {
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
				// Adding minSpeed undoes the offset: bar position 8 is stored as 10.
				persistInt(value + minSpeed);
			}
		}

		super.onClick(dialog, which);
	}
}
