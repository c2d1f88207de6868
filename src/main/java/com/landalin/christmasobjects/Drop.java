/*
 * Square sprite, scaled once to size by size, that rises by speed pixels on each MoveY call and is
 * drawn at its top-left corner. Every move shifts the top-left X, Y and the center cx, cy together
 * so the two stay consistent.
 */
package com.landalin.christmasobjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Drop {

    public int size;
    public float X, Y;
    private float cx, cy;
    public float speed;
    public float boost;


    Bitmap img;
    Bitmap shadImg;

    Random rnd;

    public Drop(Bitmap imgSrc, float x, float y, int size, float speed) {

        img = Bitmap.createScaledBitmap(imgSrc, size, size, true);
        X = x;
        Y = y;
        cx = x + img.getWidth() / 2;
        cy = y + img.getHeight() / 2;
        this.speed = speed;
    }

    /**
     * Position and center both stay at 0 until setXY is called.
     */
    public Drop(Bitmap imgSrc, int size, float speed) {
        img = Bitmap.createScaledBitmap(imgSrc, size, size, true);
        this.speed = speed;
    }

    public void setXY(float x, float y) {
        X = x;
        Y = y;
        cx = x + img.getWidth() / 2;
        cy = y + img.getHeight() / 2;
    }



    public void Move(float x, float y){
        X += x;
        Y += y;
        cx += x;
        cy += y;
    }

    public void MoveY() {
        // Negative y moves the drop up the canvas.
        Move(0, -speed);
    }

    public void Draw(Canvas c) {
        c.drawBitmap(img, X, Y, null);
    }
}
