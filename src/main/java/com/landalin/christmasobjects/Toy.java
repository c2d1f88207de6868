/*
 * Hanging ornament: a bitmap sized by a scale factor, a height or an explicit size, with a rest
 * position zero_x, zero_y from which vibrateY produces a decaying vertical swing. setAmplitude
 * must be called before swinging, because it sets the amplitudes and the step that vibrateY and
 * vibrateX read. Draw can add a string from the bitmap's top center up to the canvas top, and
 * inside hit-tests a point against the current bounds.
 */
package com.landalin.christmasobjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.landalin.utilities.Graphics;
import com.landalin.utils.Mathematic;

public class Toy {
    public Bitmap img;
    float x, y, center_x, center_y, zero_x, zero_y;
    float ampX, ampY, stepAmp, curAmpX, curAmpY;
    public int t;
    Paint paint;

    public void Destroy() {
        paint = null;
        if (img != null) {
            img.recycle();
            img = null;
        }
    }

    /**
     * An int fourth argument selects the height-based constructor instead, so the scale here must
     * be passed as a float.
     */
    public Toy(Bitmap bitmap, float x, float y, float scale) {
        img = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scale), (int)(bitmap.getHeight() * scale), false);

        initXY(x, y);
        initPaints();
    }

    public Toy(Bitmap bitmap, float x, float y, int useHeight) {
        img = Graphics.heightScaledBitmap(bitmap, useHeight * Mathematic.rndFloatRange(0.8f, 0.95f));

        initXY(x, y);
        initPaints();
    }

    public Toy(Bitmap bitmap, float x, float y, int reqWidth, int reqHeight) {
        img = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false);

        initXY(x, y);
        initPaints();
    }

    private void initXY(float init_x, float init_y) {
        zero_x = init_x;
        zero_y = init_y;
        x = init_x;
        y = init_y;
        t = 0;
    }

    private void initPaints() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
    }

    public boolean inside(float x1, float y1) {
        return Mathematic.inRect((int)x, (int)y, (int)x + img.getWidth(), (int)y + img.getHeight(), x1, y1);
    }

    public void setImg(Bitmap bitmap) {
        img = Bitmap.createBitmap(bitmap);
    }


    public void Move(float x1, float y1) {
        x += x1;
        y += y1;
    }

    public void setAmplitude(float x, float y, float step, float spd) {
        ampX = x;
        ampY = y;
        curAmpX = ampX;
        curAmpY = ampY;
        stepAmp = step;
    } 

    // damped vertical swing; returns false once t reaches len
    public boolean vibrateY(int len) {
        double yArg;

        // t is an int, so each step is truncated into it; with step 5 the phase advances 5 degrees
        // per call.
        t += stepAmp;
        if (t < len) {
            // The amplitude decays as exp(-0.003 t): at t = 90 the offset is about 0.76 times
            // ampY, and at t = 180 the swing crosses the rest line with its envelope near 0.58
            // ampY.
            curAmpY = (float)(ampY * Math.exp(t * (-0.003f)));
            yArg = t * Math.PI / 180;
            y = (float)(zero_y + curAmpY * Math.sin(yArg));
            return true;
        } else {
            // Ending leaves y at its last value rather than at zero_y.
            t = 0;
            return false;
        }
    }

    public void vibrateX() {
        x += stepAmp;
        curAmpX -= Math.abs(stepAmp);
    }

    public void Draw(Canvas c, boolean isHung) {
        if (isHung) {
            c.drawLine(x + img.getWidth() / 2, y, x + img.getWidth() / 2, 0, paint);

        }

        c.drawBitmap(img, x, y, null);
    }
}
