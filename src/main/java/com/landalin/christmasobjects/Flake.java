/*
 * Snowflake sprite placed by its center, drawn at its top-left corner through a paint whose alpha
 * fades it, and optionally scaled and spun about its center. Scale and ScaleRotate wrap Draw in
 * save and restore, so the canvas transform affects only this flake.
 */
package com.landalin.christmasobjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Flake {


    private Bitmap img;
    public float scale;
    public float speed, angle;
    public int direction;
    int center_x, center_y;
    int alpha, alphaStep;

    int y, x;

    Paint paint;

    public Flake(Bitmap bitmap, int x, int y, int size, float speed, int direction) {
        img = Bitmap.createScaledBitmap(bitmap, size, size, true);
        this.speed = speed;
        angle = 0f;
        this.direction = direction;
        center_x = x;
        center_y = y;
        this.x = center_x - size / 2;
        this.y = center_y - size / 2;
        alpha = 255;
        // The fade step grows with speed, e.g. speed 1 gives 1 / 0.05 = 20.
        alphaStep = (int) (this.speed / 0.05);

        paint = new Paint();
        paint.setAlpha(alpha);
    }
    public void setAlpha(int val) {
        alpha = val;
        paint.setAlpha(alpha);
    }

    public void Move(float x, float y) {
        this.x += x;
        this.y += y;
        center_x += x;
        center_y += y;
    }

    public void setY(int val) {
        // Takes the new top edge and derives the center from the bitmap height.
        y = val;
        center_y = y + img.getHeight() / 2;
    }

    public void MoveDown(float deltaY) {
        Move(0, deltaY);
    }

    public void Draw(Canvas canvas) {

        canvas.drawBitmap(img, x, y, paint);
    }

    public void ScaleRotate(Canvas c, float scale, float angle) {
        c.save();
        c.scale(scale, scale, center_x, center_y);
        // direction sets the spin sense: 1 turns by angle degrees, -1 by the negative angle.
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
