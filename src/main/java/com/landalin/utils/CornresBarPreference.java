/*
 * Shows a seek bar in a preference dialog for an int setting from 0 to 100. The bar position flows
 * into value through onProgressChanged and is written back only when the dialog's positive button
 * is clicked.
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

public class CornresBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private SeekBar seekBar = null;
	private int maxSize = 100;
	private int minSize = 0;
	private int stepSize = 1;
	private int value = 0;

	public CornresBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.corners_radius_layout, null);
		seekBar = (SeekBar) view.findViewById(R.id.seekbar);
		// minSize is 0, so the stored int and the bar position are equal; with nothing stored the
		// bar starts at 100.
		value = getPersistedInt(maxSize) - minSize;
		seekBar.setKeyProgressIncrement(stepSize);
		seekBar.setMax(maxSize);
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
				persistInt(value + minSize);
			}
		}

		// The base onClick records which button was pressed, which the dialog uses when it closes
		// to report a positive or negative result.
		super.onClick(dialog, which);
	}
}
