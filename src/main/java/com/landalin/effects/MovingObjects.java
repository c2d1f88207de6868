package com.landalin.effects;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.landalin.christmasobjects.Flake;
import com.landalin.utils.Mathematic;

/**
 * Flakes that fall down the screen and come back above the top once they leave the bottom.
 * Type 0, falling, is the only one there is.
 */
public class MovingObjects extends Effect {

	boolean rotate;
	Flake[] flakes;
	/** Top of each flake, kept here since Flake does not tell it. */
	int[] tops;
	int[] sizes;

	public MovingObjects(int type) {
	}

	/**
	 * Takes the bitmaps now: the caller recycles the array right after.
	 */
	@Override
	public void initObjects(TypedArray images, int minSize, int maxSize, int count, boolean rotate) {
		this.rotate = rotate;
		flakes = new Flake[count];
		tops = new int[count];
		sizes = new int[count];
		for (int i = 0; i < count; i++) {
			Bitmap img = ((BitmapDrawable) images.getDrawable(Mathematic.rndRange(0, images.length() - 1))).getBitmap();
			sizes[i] = Mathematic.rndRange(minSize, maxSize);
			int x = Mathematic.rndRange(0, screenWidth);
			int y = Mathematic.rndRange(0, screenHeight);
			int direction = i % 2 == 0 ? 1 : -1;
			flakes[i] = new Flake(img, x, y, sizes[i], 1, direction);
			tops[i] = y - sizes[i] / 2;
		}
	}

	@Override
	public void setSpeed(int min, int max) {
		for (Flake flake : flakes) {
			flake.speed = Mathematic.rndRange(min, max);
		}
	}

	@Override
	public void update() {
		for (int i = 0; i < flakes.length; i++) {
			Flake flake = flakes[i];
			if (tops[i] > screenHeight) {
				flake.MoveDown(-sizes[i] - tops[i]);
				tops[i] = -sizes[i];
			} else {
				tops[i] += (int) flake.speed;
				flake.MoveDown((int) flake.speed);
			}
			if (rotate) {
				flake.angle += flake.speed;
			}
		}
	}

	@Override
	public void animate(Canvas canvas) {
		for (Flake flake : flakes) {
			flake.ScaleRotate(canvas, 1, flake.angle);
		}
	}
}
