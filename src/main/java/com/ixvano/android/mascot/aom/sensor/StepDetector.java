/*
 * Forwards step-detector sensor events to one listener callback. The constructor looks up the
 * SensorManager. startStepDetection fetches and caches the default step-detector sensor, then
 * registers this object. stopStepDetection unregisters it. mIsRegistered is shared by both: a
 * repeated start returns true without registering again, and a stop before any successful start
 * does nothing. A stop also clears the listener, so a later start on the same instance returns
 * false.
 */
package com.ixvano.android.mascot.aom.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 * A helper class for step detection by the step detector sensor
 */
public class StepDetector implements SensorEventListener {
    private static final String CLASS = "StepDetector";
    private static final boolean DEBUG = false;
    private static final String SENSOR_LOG_TAG = "StepDetection";
    private static final String TAG = "sensor";

    public interface OnStepDetectionListener {
        /**
         * Called when a step is detected
         */
        void onStepDetection();
    }

    private Context mContext;
    private OnStepDetectionListener mListener;

    private SensorManager mSensorManager;
    private Sensor mSensor;

    private boolean mIsRegistered = false;

    public StepDetector(Context context, OnStepDetectionListener listener) {
        mContext = context;
        // Both start and stop use mSensorManager without checking it, so this getSystemService
        // call must return the sensor service.
        int key = XorStringDecoder.lastIndexOf();
        mSensorManager = (SensorManager) context.getSystemService(
                XorStringDecoder.lastIndexOf(2223,
                        key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(108, "")));
        mListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            // Only step-detector events reach the callback; once stopStepDetection has cleared the
            // listener, events are dropped silently.
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR && mListener != null) {
                mListener.onStepDetection();
            }
        } catch (StepDetectorParseException e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    /**
     * Start step detection
     *
     * @return true if register successful
     */
    public boolean startStepDetection() {
        // Without both a context and a listener, the method returns false and never touches the
        // sensor.
        boolean checkPass = (mContext != null && mListener != null);
        boolean availableSensor  = checkPass;

        if (checkPass) {
            // Already registered: success is reported without registering a second time.
            if (mIsRegistered) {
                return true;
            }

            // The sensor is looked up once and cached. On a device without a step detector it
            // stays null, so every call returns false and mIsRegistered stays false.
            if (mSensor == null) {
                mSensor = mSensorManager
                        .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            }

            if (mSensor == null) {
                return false;
            }
            availableSensor =
                    mSensorManager.registerListener(this, mSensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
            // The registration result is recorded so that stopStepDetection only unregisters after
            // a real success.
            mIsRegistered= availableSensor;
        }

        return availableSensor;
    }

    /**
     * Stop step detection
     */
    public void stopStepDetection() {
            // Does nothing if registration never succeeded, including a call made before any
            // start.
            if (!mIsRegistered) {
                return;
            }
            if (mSensor == null) {
                mSensor = mSensorManager
                        .getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            }
            mSensorManager.unregisterListener(this, mSensor);
            mListener = null;
            mIsRegistered = false;

    }
}
