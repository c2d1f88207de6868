/*
 * Shows a seek bar in a preference dialog for a size from 0 to 120, kept as an int. The dialog
 * view loads the stored size, bar moves update value one unit at a time, and a positive click
 * saves it or, without persistence, logs a warning instead.
 */
package com.landalin.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.landalin.christmas.R;

public class TextSizeBarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener {

	private SeekBar seekBar = null;
	private int maxSize = 120;
	private int minSize = 0;
	private int stepSize = 1;
	private int value = 0;

	public TextSizeBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.text_size_layout, null);
		seekBar = (SeekBar) view.findViewById(R.id.seekbar);
		// With nothing stored the default 120 puts the bar at its end.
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
			// shouldPersist is false at least when the preference has no key or is set not to
			// persist, and the chosen size is then not saved.
			if (shouldPersist()) {
				persistInt(value + minSize);
			} else {
				Log.w("myapp", "shouldPersist() returned false. Check if this preference has a key.");
			}
		}
		super.onClick(dialog, which);
	}
}
