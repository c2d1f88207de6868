/*
 * Plain geometry and number helpers: triangle and polygon areas, point-in-circle and
 * point-in-rectangle tests, random values in ranges, a random ordering of indices, array min and
 * max, and rounding to a multiple. No method keeps state between calls; the random ones create a
 * new Random each time.
 */
package com.landalin.utils;

import android.graphics.Point;

import java.util.Arrays;
import java.util.Random;

public class Mathematic {
    /**
     * For (0,0), (3,0), (0,4) the sides are 3, 5 and 4, p is 6 and the area is sqrt(6*3*1*2) = 6.
     */
    public float sGerron(Point a, Point b, Point c) {
        // Площадь треугольника по формуле Герона
        double a_, b_, c_, p;
        float s;

        a_ = Math.abs(Math.sqrt((b.x - a.x)*(b.x - a.x) + (b.y - a.y)*(b.y - a.y)));
        b_ = Math.abs(Math.sqrt((c.x - b.x)*(c.x - b.x) + (c.y - b.y)*(c.y - b.y)));
        c_ = Math.abs(Math.sqrt((c.x - a.x)*(c.x - a.x) + (c.y - a.y)*(c.y - a.y)));

        p = (a_ + b_ + c_)/2;
        s = (float) Math.sqrt(p * (p - a_) * (p - b_) * (p - c_));

        return s;
    }

    /**
     * Shoelace sum over the vertices in boundary order, closed by a copy of the first point; for
     * the square (0,0), (2,0), (2,2), (0,2) the terms add to -8, giving area 4. An empty array
     * throws at pnt[0].
     */
    public float sPolygon(Point[] pnt) {
        int i;
        Point[] px = new Point[pnt.length+1];
        float s = 0;

        for(i = 0; i < pnt.length; i++) {
            px[i] = new Point(pnt[i].x, pnt[i].y);
        }

        px[px.length-1] = new Point(pnt[0].x, pnt[0].y);

        for(i = 0; i < px.length-1; i++) {
            s = s + ((px[i].x + px[i+1].x) * (px[i].y - px[i+1].y));
        }

        return Math.abs(s)/2;
    }

    /**
     * Returns an int from range_min to range_max inclusive, with a negative minimum raised to 0:
     * (3, 7) draws nextInt(5) and gives 3 to 7, (-5, 5) gives 0 to 5.
     */
    public static int rndRange(int range_min, int range_max) {
        Random rndNumber = new Random();

        if (range_min < 0) {
            range_min = 0;
        }

        int second = (range_max < range_min ? range_min - range_max : range_max - range_min);
        int rndValue = rndNumber.nextInt(second + 1);
        return range_min + rndValue;
    }

    public static float rndFloatRange(float range_min, float range_max) {
       return rndRange((int)(range_min * 100), (int)(range_max * 100))/100f;
    }

    public long rndLong(long range_min, long range_max) {
        Random rndNumber = new Random();

        if (range_min < 0) {
            range_min = 0;
        }

        long second = range_max - range_min + 1;
        long rndValue = rndNumber.nextLong() % second;
        // the remainder of a negative long is negative; shift it into the range
        if (rndValue < 0) {
            rndValue += second;
        }
        return range_min + rndValue;
    }

    public boolean inCircle(int radius, float x, float y, float xc, float yc){
        // pifagor theory for identify in circle or not
        if (Math.sqrt((x-xc)*(x-xc) + (y-yc)*(y-yc)) <= radius){
            return true;
        }else{
            return false;
        }
    }


    public static int min(int[] x) {
        // x must hold at least one element, or x[0] throws.
        int min_value = x[0];

        for (int i = 1; i < x.length; i++) {
            if (x[i] < min_value)
                min_value = x[i];
        }

        return min_value;
    }

    public static int max(int[] x) {
        int max_value = x[0];

        for (int i = 1; i < x.length; i++) {
            if (x[i] > max_value)
                max_value = x[i];
        }

        return max_value;
    }

    /**
     * Builds a random permutation of 0 to randomCount-1: counter values are placed from highest to
     * lowest, each into a random still-empty slot, retrying on filled slots, and the loop ends
     * once the scan finds no -1 left; randomCount 0 gives an empty array.
     */
    public int[] getIntRandom(int randomCount) {
        int[] result = new int[randomCount];
        int counter = randomCount-1;
        int rnd;
        int k;
        int l;

        Random random = new Random();

        Arrays.fill(result, -1);

        while (counter >= 0) {
            rnd = random.nextInt(randomCount);

            if (result[rnd] == -1) {
                result[rnd] = counter;
                k = 0;

                for (l = 0; l < randomCount; l++) {
                    if (result[l] == -1) {
                        counter--;
                        l = randomCount;
                        k = 1;
                    }
                }

                if (k == 0) {
                    counter = -1;
                }
            }
        }

        return result;
    }

    public double nasRound(double value, int nas_value) {
        double result;

        double remainder = value % nas_value;

        // Rounds up only when the remainder exceeds nas_value / 2 in integer division: with 5 the
        // half is 2, so 17 gives 15 and 18 gives 20.
        if (remainder > (nas_value / 2)) {
            result = value + (nas_value - remainder);
        } else {
            result = value - remainder;
        }

        return result;
    }

    public static boolean inRect(int left, int top, int right, int bottom, float x, float y) {
        if (x >= left && x <= right && y >= top && y <= bottom)
            return true;
        else
            return false;
    }
}
