/*
 * Holds bitmap sprites as Object items and moves, wraps and draws them as one group. ShiftX adds
 * offsetSpeed to offsetX on each step until offsetX reaches offsetMax; after that it stops moving
 * the objects and returns false. scrWidth is the horizontal wrap boundary, and objects are drawn
 * in the order they were added, so later additions paint on top.
 */
package com.landalin.collections;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.landalin.objects.Object;

import java.util.ArrayList;
import java.util.List;

public class Objects{
    List<Object> objects;
    public float offsetSpeed;
    public float offsetX;
    public float offsetY;
    public float offsetMax;
    int scrWidth;
    int scrHeight;

    public Objects(int w, int h, float offSpeed, float offMax) {
        scrWidth = w;
        scrHeight = h;
        offsetSpeed = offSpeed;
        offsetMax = offMax;
        offsetX = 0;
        offsetY = 0;
        if (objects == null) {
            objects = new ArrayList<Object>();
        }
    }

    /**
     * The layer goes to the Object as given; the list is not sorted by it, so insertion order
     * alone sets the draw order.
     */
    public void Add(Bitmap b, float x, float y, int layer){
        Object o = new Object(b, x, y, layer);
        objects.add(o);
    }

    public Object Get(int i){
        return objects.get(i);
    }

    public void setAmplitude(float amp_x, float amp_y, float step, float ph){
        for (Object o : objects){
            o.ampX = amp_x;
            o.ampY = amp_y;
            // The current amplitudes restart from the new values on every object.
            o.curAmpX = o.ampX;
            o.curAmpY = o.ampY;
            o.stepAmp = step;
        }
    }

    public void Move(float buf_x, float buf_y, double angle, float curInitOffsetX) {
        for (Object obj : objects){
            obj.Move(buf_x, buf_y, angle, curInitOffsetX);
        }
    }

    /**
     * offsetX grows by offsetSpeed whichever way direction points. With offsetSpeed 2 and
     * offsetMax 10, five calls move the group (offsetX 0, 2, 4, 6, 8 before each), and the sixth
     * returns false.
     */
    public boolean ShiftX(int direction, boolean loop_shift) {
        boolean result = true;
        if(offsetX<offsetMax) {
            for (Object o : objects) {
                // wrap objects that left the screen around to the opposite side
                if(loop_shift){
                    // The wrap uses the position from before this step's move. With scrWidth 800
                    // and a 100 px image, X 801 becomes -100 and X -101 becomes 800.
                    if(o.X>scrWidth){
                        o.setX(-o.img.getWidth());
                    }else
                    if(o.X<-o.img.getWidth()){
                        o.setX(scrWidth);
                    }
                }
                o.Move(direction*offsetSpeed, 0, 0, 0);
            }
            offsetX+=offsetSpeed;
            result = true;
        }else result = false;
        return result;
    }

    public void Draw(Canvas canvas) {
        for (Object obj : objects){
            canvas.drawBitmap(obj.img, obj.X, obj.Y, obj.paint);
        }
    }

    public void vibroDraw(Canvas canvas, int ampl) {
        for (Object obj : objects){
            canvas.drawBitmap(obj.img, obj.X, obj.Y, obj.paint);
            // Each object is drawn before vibrateXY runs, so the displacement shows on the next
            // frame.
            obj.vibrateXY(ampl);
        }
    }
}
