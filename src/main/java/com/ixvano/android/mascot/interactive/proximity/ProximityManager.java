/*
 * Registers for proximity readings while enabled, turns each reading into near or far against a
 * threshold, and calls the listener only when that state flips. enableSensor clears the remembered
 * state, so the first reading after each enable is always reported. destroy unregisters and drops
 * the listener, after which any late reading is ignored.
 */
package com.ixvano.android.mascot.interactive.proximity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the proximity sensor and tells the listener when the phone comes near the ear and
 * goes away again (only on changes).
 */
public class ProximityManager implements SensorEventListener {
    /** What the owner hears of the sensor. */
    public interface ProximityListener {
        void onNearEar();

        void onFarEar();
    }

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private ProximityListener mListener;
    private boolean mEnabled;
    /**
     * Null means no reading since the last enable, so the change check below lets the first
     * reading through.
     */
    private Boolean mNear;

    public ProximityManager(Context context, ProximityListener listener) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mListener = listener;
    }

    public void enableSensor() {
        if (mEnabled || mSensor == null) {
            return;
        }
        mNear = null;
        // mEnabled takes the registration result, so a failed registration leaves it false and a
        // later enableSensor call tries again.
        mEnabled = mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void disableSensor() {
        if (!mEnabled) {
            return;
        }
        mSensorManager.unregisterListener(this);
        mEnabled = false;
    }

    public void destroy() {
        disableSensor();
        mListener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mListener == null || event.values.length == 0) {
            return;
        }
        // The threshold is the smaller of 5 and the sensor's maximum range: with a range of 8, a
        // reading of 0 is near and 8 is far; with a range of 1, only readings below 1 count as
        // near.
        boolean near = event.values[0] < Math.min(5f, mSensor.getMaximumRange());
        if (mNear != null && mNear == near) {
            return;
        }
        mNear = near;
        if (near) {
            mListener.onNearEar();
        } else {
            mListener.onFarEar();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
