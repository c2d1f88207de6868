package com.landalin.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * This class implements an algorithm for detecting a shake event with the
 * accelerometer sensor.
 */
public class ShakeDetector implements SensorEventListener {

    /**
     * 1.5 g, about 14.7 m/s², in total magnitude.
     */
    private static final float SHAKE_THRESHOLD_GRAVITY = 1.5f; // multiple of SensorManager.GRAVITY_EARTH
    private static final int SHAKE_SLOP_TIME_MS = 400;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 1000;

    private OnShakeListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With no listener, events are dropped entirely, so the count does not advance.
        if (mListener != null) {
            // Assumes a three-axis sensor such as the accelerometer.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will now be a basic 1 when at rest.
            float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                final long now = System.currentTimeMillis();
                // ignore shake events too close to each other (400ms)
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return;
                }

                // reset the shake count after 1 second of no shakes
                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    mShakeCount = 0;
                }

                mShakeTimestamp = now;
                mShakeCount++;

                mListener.onShake(mShakeCount);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        /**
         * Called when shaking is detected.
         * 
         * @param count
         *            number of shakes
         */
        void onShake(int count);
    }
}
