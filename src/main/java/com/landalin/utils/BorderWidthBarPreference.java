/*
 * Shows a seek bar in a preference dialog for a border width from 0 to 40, half of
 * Constants.MAX_SIZE, kept as an int. value carries the bar position from the dialog view and the
 * progress callbacks to onClick, which stores it only on the positive button.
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

public class BorderWidthBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private SeekBar seekBar = null;
	private int maxSize = Constants.MAX_SIZE/2;
	private int minSize = 0;
	private int stepSize = 1;
	private int value = 0;

	public BorderWidthBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.border_width_layout, null);
		seekBar = (SeekBar) view.findViewById(R.id.seekbar);
		// Nothing stored yet yields the default 40, a full bar.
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
		// With stepSize 1 the branch above keeps progress unchanged; the change listener is told
		// of every move, before OK is pressed, and its boolean answer is not used.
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
		super.onClick(dialog, which);
	}
}
