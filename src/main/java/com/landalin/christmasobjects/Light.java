/*
 * Blinking light built on the circle form of Particle: each Draw call counts one frame, flips the
 * on state once switchTime frames have passed, and paints only while on.
 */
package com.landalin.christmasobjects;

import android.graphics.Canvas;

public class Light extends Particle {
    long times, switchTime;
    boolean isOn;

    public Light(float cx, float cy, int size, float speed, int color, int maximalAlpha, int blurRadius, boolean startStatus, long swTime) {
        super(cx, cy, size, speed, color, maximalAlpha, blurRadius);
        isOn = startStatus;
        times = 0;
        switchTime = swTime;
    }

    @Override
    public void Destroy() {
        super.Destroy();
    }

    public void On() {
        isOn = true;
    }

    public void Off() {
        isOn = false;
    }

    public void shift() {
        isOn = !isOn;
    }

    @Override
    public void Draw(Canvas c) {
        // toggle the light every switchTime frames
        times++;
        // The count runs even while off; with switchTime 30 and starting on, calls 1 to 29 draw,
        // call 30 turns it off, and it stays dark for the next 30 calls.
        if (times >= switchTime) {
            times = 0;
            shift();
        }

        if (isOn) {
            if (img == null)
                c.drawCircle(cx, cy, radius, paint);
            else
                c.drawBitmap(img, X, Y, null);
        }
    }
}
