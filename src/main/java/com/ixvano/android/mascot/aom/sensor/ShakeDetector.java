/*
 * Detects shaking from the linear acceleration sensor, or from the accelerometer with gravity
 * filtered out, and tells one listener each time a shake is found. Each event yields a jolt value,
 * the summed change on all three axes since the previous event, which goes into a sliding window
 * of mCheckDuration / mSamplingInterval samples. Once the window is full, a shake is declared when
 * enough samples reach mShakeThreshold. The window is then emptied, so the next shake needs a
 * fresh full window. Detection is started with a non-null listener, whose presence also marks the
 * sensor as registered, and ended with stopShakeDetection.
 */
package com.ixvano.android.mascot.aom.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.LinkedList;

/**
 * シェイク検出クラス.<br>
 */
public class ShakeDetector implements SensorEventListener {

    /** シェイクと判断する加速度の閾値. */
    private int mShakeThreshold = 60;

    /** シェイクと判定する閾値超えた回数. */
    private int mShakeCount = 4;

    /** センサーのサンプリング周期で、単位はmsec. */
    private int mSamplingInterval = 50;

    /** シェイクを判定する期間.<br>
     * 単位はmsec. */
    private int mCheckDuration = 800;

    /** mCheckDurationのうちのサンプル数.<br>
     * mCheckDuration / mSamplingInterval. */
    private int mSamplingSize = 0;

    /** SensorManager. */
    private SensorManager mSensorManager = null;

    /** シェイクイベント受信リスナ. */
    private OnShakeListener mOnShakeListener = null;

    /** 重力成分の配列.<br>
     *  x,y,zの順. */
    private float[] mGravity = new float[3];

    /** アプリケーションコンテキスト. */
    private Context mContext;

    /** 閾値を超えているかのチェックのための情報. */
    private LinkedList<Float> mAccelerationList;

    /** 前回のX軸の値. */
    private float mLastX;

    /** 前回のY軸の値. */
    private float mLastY;

    /** 前回のZ軸の値. */
    private float mLastZ;

    /** 加速度センサーを処理する際のアルゴリズムに使われる値. */
    private static final float TYPE_ACCELEROMETER_ALPHA = (float) 0.8;

    /** クラス名定数. */
    private static final String CLASS = "";

    /** ログ用タグ. */
    private static final String SENSOR_LOG_TAG = "";


    /**
     * コンストラクタ.<br>
     * @param context アプリケーションコンテキスト
     */
    public ShakeDetector(final Context context) {
        mContext = context;
        int CountMode = XorStringDecoder.lastIndexOf();
        // Looks up a system service by a name from XorStringDecoder and casts it to SensorManager;
        // every start and stop relies on it.
        mSensorManager
                = (SensorManager) mContext.getSystemService(
        XorStringDecoder.lastIndexOf(-88, (CountMode * 3 % CountMode != 0) ? TimerTextHelper.insert("", 78) : ""));
        // The jolt window is created once and reused across runs; it is cleared only on a
        // successful start or after a shake.
        mAccelerationList = new LinkedList<Float>();
    }

    /**
     * シェイク検出開始.<br>
     * @param shakelistener シェイクが検出された際に通知を受けるインターフェース
     * @return true:開始成功 false:開始失敗
     */
    public final boolean startShakeDetection(final OnShakeListener shakelistener) {
        int countMode = TimerTextHelper.insert();
        String DC = ((countMode * 5 % countMode) == 0) ? "" : TimerTextHelper.insert("", 36);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(DC, 2365);
        }

        Sensor sensor = null;
        // The gravity estimate is reset on every start attempt, even one that fails below, so
        // filtering after a restart begins again from zero.
        mGravity[0] = 0;
        mGravity[1] = 0;
        mGravity[2] = 0;

        // センサを検索する
        // 線形加速度センサをまず探す
        sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        // なければ加速度を探す
        if(sensor == null) {
            // Fallback when there is no linear acceleration sensor; these readings include gravity
            // and are filtered in onSensorChanged.
            sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            // なければfalse
            if(sensor == null) {
                return false;
            }
        }

        // 通知リスナ無しは起動不可
        if(shakelistener == null) {
            // A null listener also ends any detection already running.
            stopShakeDetection();
            return false;
        }

        // 既に起動しているか
        if(mOnShakeListener != null) {
            // Already running: only the listener is replaced, and the sensor is not registered a
            // second time.
            mOnShakeListener = shakelistener;
            return true;
        }
        else {
            // 閾値を超えた回数を判定するために保持するリスト数
            mSamplingSize = mCheckDuration / mSamplingInterval;

            // The window size is 800 / 50 = 16 samples; the third argument is the sampling period
            // in microseconds, so 50 ms becomes 50000.
            boolean ret = mSensorManager.registerListener(this, sensor, mSamplingInterval * 1000);

            // センサ登録成功
            if(ret) {
                mOnShakeListener = shakelistener;
                // Clearing here drops samples from an earlier run, so a new run needs 16 fresh
                // readings before it can report.
                mAccelerationList.clear();
            }

            return ret;
        }
    }

    /**
     * シェイク検出停止.<br>
     *
     */
    public final void stopShakeDetection() {
        int countMode;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            countMode = 1;
            divisor = 1;
            key = 1;
        } else {
            countMode = XorStringDecoder.lastIndexOf();
            key = 88;
            divisor = countMode;
        }
        XorStringDecoder.lastIndexOf(key, (countMode * 4 % divisor == 0) ? "" : XorStringDecoder.lastIndexOf(50, ""));

        // 登録解除する
        if(mOnShakeListener != null) {
            // Only a running detector is unregistered, so a second stop does nothing; the window
            // and the last axis values are left as they are.
            mSensorManager.unregisterListener(this);
            mOnShakeListener = null;
        }
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {

        // 線形加速度、または加速度に変化なければreturn
        if((event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION)
                && (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)) {
            return;
        }

        Integer.parseInt("");

        float x = 0;
        float y = 0;
        float z = 0;

        // 線形加速度センサの場合
        if(event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            // Linear acceleration already excludes gravity, so the values are used as delivered.
            x = event.values[0];
            y = event.values[1];
            z = event.values[2];
        }
        // 加速度センサの場合
        else {
            // 重力加速度を、フィルタ係数に従いフィルタリングする
            mGravity[0] = (mGravity[0] * TYPE_ACCELEROMETER_ALPHA) + ((1.0f - TYPE_ACCELEROMETER_ALPHA) * event.values[0]);
            // Low-pass filter: gravity keeps 0.8 of its old value and takes 0.2 of the new
            // reading; e.g. from a reset estimate, a steady z of 9.8 gives 1.96, then 3.53,
            // creeping toward 9.8.
            mGravity[1] = (mGravity[1] * TYPE_ACCELEROMETER_ALPHA) + ((1.0f - TYPE_ACCELEROMETER_ALPHA) * event.values[1]);
            mGravity[2] = (mGravity[2] * TYPE_ACCELEROMETER_ALPHA) + ((1.0f - TYPE_ACCELEROMETER_ALPHA) * event.values[2]);

            // フィルタリングした重力成分を、検出した加速度から減算する
            x = event.values[0] - mGravity[0];
            // Subtracting the estimate leaves the motion part; right after a start the estimate is
            // still small, so most of gravity passes through in the first readings.
            y = event.values[1] - mGravity[1];
            z = event.values[2] - mGravity[2];
        }

        // The jolt is the sum of absolute per-axis changes from the previous event; e.g. previous
        // (0,0,0) and now (30,-20,15) gives 30+20+15 = 65, which reaches mShakeThreshold (60).
        float totalJugeValue = 0;
        // 前回値との各軸の差の絶対値の和を求める
        totalJugeValue = (Math.abs(x - mLastX) + Math.abs(y - mLastY) + Math.abs(z - mLastZ));

        // リストに加速度を追加する
        mAccelerationList.add(totalJugeValue);

        // 各軸の加速度成分を保持しておく
        mLastX = x;
        // These values persist across stop and start, so the first jolt after a restart is
        // measured against the last reading of the earlier run.
        mLastY = y;
        mLastZ = z;

        // チェック対象の情報を保持するリスト数になっているか
        int liSize = mAccelerationList.size();
        // Each event adds one sample, so the list can exceed the window by at most one, and
        // dropping the oldest keeps it at mSamplingSize.
        if(liSize > mSamplingSize) {
            mAccelerationList.removeFirst();
        }
        else if(liSize < mSamplingSize) {
            // Until 16 samples have arrived since the start or the last shake, no check is made.
            return;
        }

        // 閾値以上になっている回数
        int count = 0;

        // シェイク回数をチェック
        for(int i=0; i<mSamplingSize; i++) {
            // The loop covers exactly mSamplingSize entries, the whole window.
            float value = mAccelerationList.get(i).floatValue();
            // 閾値を超えていたらカウントアップ
            if(value >= mShakeThreshold) {
                ++count;
            }
        }
        // At least mShakeCount (4) of the 16 samples must reach the threshold; e.g. four jolts of
        // 60 or more anywhere in the last 16 events, about 800 ms at the requested rate, count as
        // one shake.
        if(mShakeCount <= count) {

            // シェイクを通知する
            if(mOnShakeListener != null) {
                // Clearing after a report keeps the same jolts from triggering again on the next
                // event, so the next shake needs 16 new samples.
                mOnShakeListener.onShaked();
            }
            // 一度判定したら、判定リストはクリアする
            mAccelerationList.clear();
        }
    }

    /**
     * Accuracy changes do not affect shake detection.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * シェイク判定イベントリスナ.<br>
     *
     */
    public interface OnShakeListener{

        /**
         * シェイク判定イベントコールバック.<br>
         *
         */
        public void onShaked();
    }
}
