/*
 * Turns accelerometer and magnetometer readings into a compass heading (0 to 359 degrees) and
 * hands each changed heading to NavigationManager as a string built around a WebView callback name
 * and a JSON object. startDetectDirection reads the callback and the send interval from a JSON
 * request, then registers the sensor listeners. onSensorChanged combines the two latest readings
 * into a heading, adjusted for the screen rotation set by setScreenRotation. While resumed,
 * notifyDirectionIfNeeded either sends at once or schedules a delayed runnable on the main looper
 * so sends are at least the interval apart. onPause and onResume stop and restart listening only
 * while a request is active, and stopDetectDirection ends it.
 */
package com.ixvano.android.mascot.guidance.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * To manage direction
 * Communicate direction changes to NavigationManager
 *
 */
public class DirectionManager implements SensorEventListener {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";




    private Context mContext;

    /**
     * Stays null when the constructor got a null context; startSensor and stopSensor check for
     * that and do nothing.
     */
    private SensorManager mSensorManager;

    /**
     * notifyJsonData calls this without a null check, so it must be set before any send happens.
     */
    private NavigationManager mNavigationManager;

    /**
     * Set by startDetectDirection and cleared by stopDetectDirection, so onPause and onResume only
     * touch the sensors while a caller still wants headings.
     */
    private boolean mHasRequestedStart = false;

    /**
     * True only while both listeners are registered, which makes repeated start or stop calls
     * no-ops.
     */
    private boolean mHasStartedSensor = false;


    /**
     * Latest measured orientation.
     */
    private int mOrientDegrees = 0;

    /**
     * Bound to the main looper, so delayed sends run on the main thread.
     */
    private final Handler mSendHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads mOrientDegrees when it runs rather than when it was scheduled, so several changes
     * during the wait collapse into one send of the newest heading.
     */
    private Runnable mSendDirectionRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (mSendOrientDegrees == mOrientDegrees) {
                    return;
                }
                notifyJsonData(mOrientDegrees);
            } catch (DirectionManager$ArrayOutOfBoundsException ex) {
            }
        }
    };

    /**
     * Tags the delayed message so hasMessages can tell whether a send is already pending.
     */
    private static final int MESSAGE_ID = 1;

    private float[] mAccelerometer;

    private float[] mMagnetic;

    /**
     * Minimum gap between sends in milliseconds, compared against System.currentTimeMillis;
     * startSensor also reuses it, times 1000, as the sampling period in microseconds.
     */
    private int mSendInterval = 0;

    private long mLastSendTime = 0;

    private String mWebViewCallback = null;

    /**
     * -1 means nothing has been sent yet; headings are never negative, so it cannot match a real
     * value.
     */
    private int mSendOrientDegrees = -1;

    /**
     * True between onResume and onPause; while false, headings are still computed but not sent.
     */
    private boolean mIsResumeFlag = false;

    /**
     * getRotationMatrix and remapCoordinateSystem are given 4x4 matrices here.
     */
    static final int MATRIX_SIZE = 16;

    static final int AXIS_NUM = 3;

    /**
     * Holds a Surface.ROTATION_* value and is read on the next heading computation.
     */
    private int mCurrentScreenRotation = 0;

    /**
     * setup Manager
     *
     * @param context       Application Context
     * @param nagManager    Handle to NavigationManager
     */
    public DirectionManager(final Context context,
                            final NavigationManager nagManager) {
        // With no context every field stays null, so later starts do nothing.
        if (context == null) {
            return;
        }

        mContext = context;
        mNavigationManager = nagManager;

        int seed = XorStringDecoder.lastIndexOf();
        mSensorManager = (SensorManager) mContext
                .getSystemService(XorStringDecoder.lastIndexOf(287,
                        seed * 3 % seed != 0 ? TimerTextHelper.insert("", 103) : ""));
    }

    /**
     * Get a value based on the sensor value.
     *
     * @param accelerometer Accelerometer Value
     * @param magnetic      Magnetic Value
     * @return azimuth in degrees, or null on failure
     */
    private Integer getAzimuthAngle(final float[] accelerometer,
                                    final float[] magnetic) {
        try {
            float[] r = new float[MATRIX_SIZE];
            float[] outR = new float[MATRIX_SIZE];
            float[] values = new float[AXIS_NUM];
            SensorManager.getRotationMatrix(r, null, accelerometer, magnetic);
            int ax = SensorManager.AXIS_X;
            int ay = SensorManager.AXIS_Y;
            // Remaps axes so the azimuth follows the screen's top edge as displayed; for
            // ROTATION_90 device Y becomes X and minus X becomes Y, and unknown values keep X and
            // Y.
            switch (mCurrentScreenRotation) {
                case Surface.ROTATION_0:
                    ax = SensorManager.AXIS_X;
                    ay = SensorManager.AXIS_Y;
                    break;
                case Surface.ROTATION_90:
                    ax = SensorManager.AXIS_Y;
                    ay = SensorManager.AXIS_MINUS_X;
                    break;
                case Surface.ROTATION_180:
                    ax = SensorManager.AXIS_MINUS_X;
                    ay = SensorManager.AXIS_MINUS_Y;
                    break;
                case Surface.ROTATION_270:
                    ax = SensorManager.AXIS_MINUS_Y;
                    ay = SensorManager.AXIS_X;
                    break;
                default:
            }
            SensorManager.remapCoordinateSystem(r, ax, ay, outR);
            SensorManager.getOrientation(outR, values);
            // values[0] is the azimuth in radians, from -π to π.
            return toOrientationDegrees(values[0]);
        } catch (DirectionManager$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * @param actualDirection Orientation value
     * @return int Azimuth
     */
    private int toOrientationDegrees(final float actualDirection) {
        // Floors, then wraps negatives; for example -0.5 rad is -28.65°, floored to -29, which
        // becomes 331, so results stay within 0..359.
        int direction = (int) Math.floor(Math.toDegrees(actualDirection));
        if (direction < 0) {
            direction += 360;
        }
        return direction;
    }

    /**
     * Called when a pause occurs.
     */
    public void onPause() {
        // stopSensor is a no-op if nothing was registered.
        if (mHasRequestedStart) {
            stopSensor();
        }
        mIsResumeFlag = false;
    }

    /**
     * Called when a resume occurs.
     */
    public void onResume() {
        // The last sent heading is kept, so an unchanged heading is not sent again after resuming.
        if (mHasRequestedStart) {
            startSensor();
        }
        mIsResumeFlag = true;
    }

    /**
     * 画面の回転を設定
     * @param rotation Single Rotation
     */
    public void setScreenRotation(final int rotation) {
        mCurrentScreenRotation = rotation;
    }

    /**
     * Called when sensor values have changed.
     *
     * @param event Sensor value
     */
    @Override
    public void onSensorChanged(final SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The values are copied so the stored reading does not depend on the event object.
                mAccelerometer = ((float[]) event.values.clone());
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagnetic = ((float[]) event.values.clone());
                break;
            default:
                break;
        }
        // After both readings have arrived once, every event recomputes the heading using the
        // newest value of the other sensor.
        if ((mMagnetic != null) && (mAccelerometer != null)) {
            int orient = getAzimuthAngle(mAccelerometer, mMagnetic);
            mOrientDegrees = orient;
            if (mIsResumeFlag) {
                notifyDirectionIfNeeded();
            }
        }
    }

    /**
     * Not yet implemented.
     *
     * @param sensor   Sensor value
     * @param accuracy New accuracy
     */
    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        return;
    }

    /**
     * Control the timing to pass the change to WebView.
     */
    private void notifyDirectionIfNeeded() {
        final int newOrientDegrees = mOrientDegrees;
        // Whether there is a change
        if (mSendOrientDegrees == newOrientDegrees) {
            return;
        }
        // The first send after a start skips the interval check.
        if (mSendOrientDegrees == -1) {
            // sending the first time
            notifyJsonData(newOrientDegrees);
        } else {
            long currentTime = System.currentTimeMillis();
            // For example, with an interval of 500, a last send at 1000 and now at 1200, the
            // message is delayed 300 ms; an interval of 0 always sends at once.
            if ((currentTime - mLastSendTime) < mSendInterval) {
                // Skip the following processing if you already have a task
                if (mSendHandler.hasMessages(MESSAGE_ID)) {
                    return;
                }
                // Delay sending until the send interval has passed
                Message msg = Message.obtain(mSendHandler, mSendDirectionRunnable);
                msg.what = MESSAGE_ID;
                mSendHandler.sendMessageDelayed(msg, mSendInterval
                        - (currentTime - mLastSendTime));
            } else {
                // Send immediately if the send interval has passed
                notifyJsonData(newOrientDegrees);
            }
        }
    }

    /**
     * Create Json and send it.
     *
     * @param orientDegrees Orientation value
     */
    private void notifyJsonData(final int orientDegrees) {
        try {
            JSONObject json = new JSONObject();
            int seed = XorStringDecoder.lastIndexOf();
            // The JSON holds one key whose value is the heading in degrees.
            json.put(XorStringDecoder.lastIndexOf(47,
                    seed * 2 % seed != 0 ? TimerTextHelper.insert("", 29) : ""), orientDegrees);
            StringBuilder builder = new StringBuilder();
            seed = XorStringDecoder.lastIndexOf();
            // The result is a fixed prefix, the callback name, a separator, the JSON text and a
            // fixed suffix.
            builder.append(XorStringDecoder.lastIndexOf(255,
                    seed * 4 % seed != 0 ? TimerTextHelper.insert("", 110) : "")).append(mWebViewCallback);
            seed = XorStringDecoder.lastIndexOf();
            builder.append(XorStringDecoder.lastIndexOf(18,
                    seed * 5 % seed != 0 ? TimerTextHelper.insert("", 60) : "")).append(json.toString());
            seed = XorStringDecoder.lastIndexOf();
            builder.append(XorStringDecoder.lastIndexOf(1269,
                    seed * 5 % seed != 0 ? TimerTextHelper.insert("", 1) : ""));
            mNavigationManager.onChangedDirection(builder.toString());
            // Updated only after the hand-off, so throttling is measured from real sends; on
            // JSONException neither changes, and the next heading is tried again.
            mSendOrientDegrees = orientDegrees;
            mLastSendTime = System.currentTimeMillis();
        } catch (JSONException e) {
            int seed = XorStringDecoder.lastIndexOf();
            MascotLog.warning(XorStringDecoder.lastIndexOf(1081,
                    seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(118, "") : ""));
        }
    }

    /**
     * Sending Direction Monitoring.
     * @param jsonStr json String
     */
    public void startDetectDirection(final String jsonStr) {
        DirectionData directionData = DirectionData.getDirectionData(jsonStr);
        if (directionData == null) {
            return;
        }
        // An empty callback is still stored, but the method returns before starting the sensors.
        mWebViewCallback = directionData.getCallback();
        if (TextUtils.isEmpty(mWebViewCallback)) {
            return;
        }
        // A missing interval becomes 0, meaning no throttling and a 0 µs sampling period.
        int interval = directionData.getInterval() == null ? 0
                : directionData.getInterval();
        mSendInterval = interval;
        // Start sensor monitoring
        startSensor();
        mHasRequestedStart = true;
        // Clear send history
        mSendOrientDegrees = -1;
    }

    /**
     * Sending Direction Monitoring Stop
     */
    public void stopDetectDirection() {
        stopSensor();
        mHasRequestedStart = false;
    }

    /**
     * sensor Start.
     */
    private void startSensor() {
        if (mHasStartedSensor) {
            return;
        }
        if (mSensorManager == null) {
            return;
        }
        Sensor accel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = mSensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // If either sensor is missing, nothing is registered and the flag stays false, so the next
        // onResume tries again.
        if ((accel == null) || (magnet == null)) {
            mHasStartedSensor = false;
        } else {
            // Converts milliseconds to microseconds; for example, 200 ms becomes 200000 µs.
            int interval = mSendInterval * 1000;
                    mSensorManager.registerListener(this, accel,
                            interval);
                    mSensorManager.registerListener(this, magnet,
                            interval);
            mHasStartedSensor = true;
        }
    }

    /**
     * Sensor Close.
     */
    private void stopSensor() {
        if (!mHasStartedSensor) {
            return;
        }
        if (mSensorManager == null) {
            return;
        }
        // Unregistering this listener drops both sensors, and removing the runnable cancels a
        // pending delayed send, so nothing reaches NavigationManager after a stop.
        mSensorManager.unregisterListener(this);
        mSendHandler.removeCallbacks(mSendDirectionRunnable);
        mHasStartedSensor = false;
    }
}
