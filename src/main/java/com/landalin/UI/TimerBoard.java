package com.landalin.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.landalin.christmas.R;

/**
 * The countdown board: a rounded board centred across the screen in its lower part, with the
 * holiday's name, a line of text and the time left, whose unit words take the theme's colour.
 */
public class TimerBoard {

	RectF rect;
	int borderWidth;
	int cornersRadius;

	Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	String title = "";
	String text = "";
	String day, hour, min, sec;

	long eventMillis;
	/** 0: days, hours, minutes and seconds; 1: hours in all, minutes and seconds. */
	int format;

	/** The time left as Update last worked it out, with a unit word for each number. */
	long[] values = {};
	String[] units = {};

	/**
	 * type is the board's style; the drawn board is the only one there is.
	 */
	public TimerBoard(Context context, int type, int screenWidth, int screenHeight, int width, int height,
			int borderWidth, int cornersRadius, ColorTheme theme) {
		float left = (screenWidth - width) / 2f;
		float top = screenHeight - height - screenHeight / 10f;
		rect = new RectF(left, top, left + width, top + height);
		this.borderWidth = borderWidth;
		this.cornersRadius = cornersRadius;

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
		unitPaint.setColor(theme.accent());

		day = context.getString(R.string.day_format);
		hour = context.getString(R.string.hour_format);
		min = context.getString(R.string.min_format);
		sec = context.getString(R.string.sec_format);
	}

	public void setText(String text, Typeface font, int size, int color) {
		this.text = text;
		textPaint.setTypeface(font);
		textPaint.setTextSize(size);
		textPaint.setColor(color);
		unitPaint.setTypeface(font);
		unitPaint.setTextSize(size * 0.6f);
	}

	public void setTitle(String title, Typeface font, float size, int color) {
		this.title = title;
		titlePaint.setTypeface(font);
		titlePaint.setTextSize(size);
		titlePaint.setColor(color);
	}

	public void setDate(long eventMillis, int format) {
		this.eventMillis = eventMillis;
		this.format = format;
	}

	public void setBackColor(int color) {
		backPaint.setColor(color);
	}

	public void setTransparency(int alpha) {
		backPaint.setAlpha(alpha);
	}

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
	}

	/**
	 * Works out the time left from the clock; once the event has passed it stays at zero.
	 */
	public void Update() {
		long left = Math.max(0, eventMillis - System.currentTimeMillis()) / 1000;
		if (format == 1) {
			values = new long[] { left / 3600, left / 60 % 60, left % 60 };
			units = new String[] { hour, min, sec };
		} else {
			values = new long[] { left / 86400, left / 3600 % 24, left / 60 % 60, left % 60 };
			units = new String[] { day, hour, min, sec };
		}
	}

	public void Draw(Canvas canvas) {
		canvas.drawRoundRect(rect, cornersRadius, cornersRadius, backPaint);
		if (borderWidth > 0) {
			canvas.drawRoundRect(rect, cornersRadius, cornersRadius, borderPaint);
		}

		float textSize = textPaint.getTextSize();
		float gap = textSize * 0.3f;
		float y = rect.centerY() - (titlePaint.getTextSize() + 2 * (textSize + gap)) / 2 + titlePaint.getTextSize();
		drawCentred(canvas, title, y, titlePaint);
		y += gap + textSize;
		drawCentred(canvas, text, y, textPaint);
		y += gap + textSize;

		// Each number in the text's paint, then its unit word in the theme's colour.
		float[] widths = new float[values.length * 2];
		float width = 0;
		for (int i = 0; i < values.length; i++) {
			widths[2 * i] = textPaint.measureText(values[i] + " ");
			widths[2 * i + 1] = unitPaint.measureText(units[i] + "  ");
			width += widths[2 * i] + widths[2 * i + 1];
		}
		float x = rect.centerX() - width / 2;
		for (int i = 0; i < values.length; i++) {
			canvas.drawText(values[i] + " ", x, y, textPaint);
			x += widths[2 * i];
			canvas.drawText(units[i] + "  ", x, y, unitPaint);
			x += widths[2 * i + 1];
		}
	}

	private void drawCentred(Canvas canvas, String line, float y, Paint paint) {
		canvas.drawText(line, rect.centerX() - paint.measureText(line) / 2, y, paint);
	}

	/**
	 * The board holds no bitmap: there is nothing to release.
	 */
	public void Destroy() {
	}
}
