/*
 * Star sprite placed by its center, drawn at its top-left corner through a paint carrying its
 * alpha, and scaled or spun about its center inside save and restore. Destroy recycles the bitmap
 * and drops the paint, so the star must not be drawn afterward.
 */
package com.landalin.christmasobjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Star {


    private Bitmap image;
    public float scale;
    public float speed, angle;
    public int direction;
    int center_x, center_y;
    public int alpha, alphaStep;

    int y, x;

    Paint paint;

    public void Destroy() {
        paint = null;
        if (image != null) {
            image.recycle();
            image = null;
        }
    }

    public Star(Bitmap bitmap, int x, int y, int size, float speed, int direction) {
        image = Bitmap.createScaledBitmap(bitmap, size, size, true);
        this.speed = speed;
        angle = 0f;
        this.direction = direction;
        center_x = x;
        center_y = y;
        // Odd sizes lose half a pixel: size 25 puts the corner 12 pixels left of and above the
        // center.
        this.x = center_x - size / 2;
        this.y = center_y - size / 2;
        alpha = 255;
        alphaStep = (int) (this.speed / 0.05);

        paint = new Paint();
        paint.setAlpha(alpha);
    }

    public void setAlpha(int val) {
        alpha = val;
        paint.setAlpha(alpha);
    }

    public void Move(int x, int y) {
        this.x += x;
        this.y += y;
        center_x += x;
        center_y += y;
    }

    public void Draw(Canvas canvas) {
        canvas.drawBitmap(image, x, y, paint);
    }

    public void ScaleRotate(Canvas c, float scale, float angle) {
        c.save();
        c.scale(scale, scale, center_x, center_y);
        // A direction of -1 mirrors the spin, so angle 30 turns the star by -30 degrees.
        c.rotate(direction * angle, center_x, center_y);
        Draw(c);
        c.restore();
    }

    public void Scale(Canvas c, float scale) {
        c.save();
        c.scale(scale, scale, center_x, center_y);
        Draw(c);
        c.restore();
    }
}
