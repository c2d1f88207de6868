package com.landalin.backgroundlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A picture drawn over the whole screen, cropped to keep its aspect. It keeps its own copy of the
 * bitmap, so Destroy never recycles the caller's one (cover bitmaps come from the resources'
 * cache).
 */
public class Background {

	Bitmap img;
	int screenWidth;
	int screenHeight;
	RectF dst = new RectF();
	Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public Background(Bitmap bitmap, int screenWidth, int screenHeight) {
		img = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		setOffsetInfo(1, 0);
	}

	/**
	 * Widens the picture by (pages - 1) * step pixels, the room that a horizontal offset needs;
	 * it stays centred.
	 */
	public void setOffsetInfo(int pages, int step) {
		float width = screenWidth + (pages - 1) * step;
		float scale = Math.max(width / img.getWidth(), (float) screenHeight / img.getHeight());
		float w = img.getWidth() * scale;
		float h = img.getHeight() * scale;
		dst.set((screenWidth - w) / 2, (screenHeight - h) / 2, (screenWidth + w) / 2, (screenHeight + h) / 2);
	}

	public void Draw(Canvas canvas) {
		canvas.drawBitmap(img, null, dst, paint);
	}

	/**
	 * Recycles the copy. A second call does nothing.
	 */
	public void Destroy() {
		if (img != null) {
			img.recycle();
			img = null;
		}
	}
}
