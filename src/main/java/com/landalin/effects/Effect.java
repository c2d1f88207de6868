package com.landalin.effects;

import android.content.res.TypedArray;
import android.graphics.Canvas;

/**
 * A layer of animated objects drawn over or under the scene.
 */
public abstract class Effect {

	protected int screenWidth;
	protected int screenHeight;

	public void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public abstract void initObjects(TypedArray images, int minSize, int maxSize, int count, boolean rotate);

	public abstract void setSpeed(int min, int max);

	/** Moves the objects one frame on. */
	public abstract void update();

	/** Draws the objects where update left them. */
	public abstract void animate(Canvas canvas);
}
