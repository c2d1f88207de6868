/*
 * Base drawable particle in two forms: a scaled square bitmap placed by its top-left X, Y, or a
 * filled circle placed by its center cx, cy with a radius of half the size. The five-argument form
 * is a two-sided disc that rotate3D squashes vertically about its center, swapping its white and
 * colored faces each time it turns edge-on. Move keeps corner and center in step, and a null img
 * selects the circle path in Draw and setXY.
 */
package com.landalin.christmasobjects;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.landalin.utils.Mathematic;

public class Particle {

    public float X, Y;
    protected float cx, cy;
    public int size;
    public float speed, scaleSpeed;
    float scale;

    Bitmap img;
    int radius;
    int maxAlpha;
    Paint paint;
    int alpha;

    final int WHITE_SIDE = 1;
    final int COLORED_SIDE = -1;
    int side;
    public boolean falling;
    int color;

    public Particle(Bitmap imgSrc, float x, float y, int size, float speed) {
        img = Bitmap.createScaledBitmap(imgSrc, size, size, true);
        X = x;
        Y = y;
        cx = x + img.getWidth() / 2;
        cy = y + img.getHeight() / 2;
        this.speed = speed;
    }

    public Particle(Bitmap imgSrc, int size, float speed) {
        img = Bitmap.createScaledBitmap(imgSrc, size, size, true);
        this.speed = speed;
    }

    public Particle(float cx, float cy, int size, float speed, int color, int maximalAlpha, int blurRadius) {
        img = null;
        this.cx = cx;
        this.cy = cy;
        X = cx - size / 2;
        Y = cy - size / 2;
        this.size = size;
        radius = size / 2;
        this.speed = speed;
        maxAlpha = maximalAlpha;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setAlpha(maximalAlpha);
        if (blurRadius != 0) paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));

    }

    /**
     * The parity of seed picks the first face: seed 3 starts white and seed 4 starts colored;
     * speed is seed / 3, so seed 3 moves 1 pixel per step.
     */
    public Particle(float cx, float cy, int size, float seed, int baseColor) {
        img = null;
        if (seed % 2 != 0) side = WHITE_SIDE;
        else side = COLORED_SIDE;
        color = baseColor;
        this.cx = cx;
        this.cy = cy;
        X = cx - size / 2;
        Y = cy - size / 2;
        this.size = size;
        radius = size / 2;
        speed = seed / 3f;
        scaleSpeed = Mathematic.rndRange(1,3);
        scale = 1f;
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        if (side == WHITE_SIDE) paint.setColor(Color.WHITE);
        else paint.setColor(baseColor);
    }


    public void Destroy() {
        paint = null;
        if (img != null) {
            img.recycle();
            img = null;
        }
    }

    /**
     * Fades by step and wraps back to maxAlpha at zero; the alpha field starts at 0, so the first
     * call jumps straight to maxAlpha, e.g. maxAlpha 200 and step 10 give 200, 190, 180 and so on.
     */
    public void setAlpha(float step) {
        alpha -= step;
        if (alpha <= 0) alpha = maxAlpha;
        paint.setAlpha(alpha);
    }

    /**
     * For the circle forms x, y is the new center; for the bitmap forms it is the top-left corner.
     */
    public void setXY(float x, float y) {
        if (img == null) {
            cx = x;
            cy = y;
            X = cx - size / 2;
            Y = cy - size / 2;
        } else {
            X = x;
            Y = y;
            cx = x + img.getWidth() / 2;
            cy = y + img.getHeight() / 2;
        }
    }

    public void Move(float x, float y) {
        X += x;
        Y += y;
        cx += x;
        cy += y;
    }

    public void MoveY() {
        Move(0, -speed);
    }

    public void MoveDown() {
        Move(0, speed);
    }

    public void setColor() {
        if (side == WHITE_SIDE) {
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(color);
        }
    }

    public void rotate3D(Canvas c) {
        // scale passes a bound by at most one step before its speed reverses, so it swings from a
        // little under 0.1 to a little over 1; the reversal below 0.1 also flips the visible face.
        if ((scale < 0.1) || (scale > 1)) scaleSpeed *= -1;
        if (scale < 0.1) {
            // flipped over: show the other side
            side *= -1;
            setColor();
        }

        scale += scaleSpeed * 0.11f;
        c.save();
        c.scale(1f, scale, cx, cy);
        Draw(c);
        c.restore();
    }

    public void Draw(Canvas c) {
        if (img == null)
            c.drawCircle(cx, cy, radius, paint);
        else
            c.drawBitmap(img, X, Y, null);
    }
}
