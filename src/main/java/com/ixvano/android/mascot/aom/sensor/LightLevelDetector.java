/*
 * Watches the ambient light sensor and reports a debounced brightness level to one listener. Each
 * reading is sorted into normal, high or low by lux thresholds, and a change of level starts a
 * UtilityTimer entry instead of notifying at once. When that timer fires, the listener hears the
 * level held at that moment, and only if it differs from the last level reported. Detection must
 * be started with a non-null listener, and the stored listener also marks that the sensor is
 * registered. Stopping clears the listener along with both stored levels.
 */
package com.ixvano.android.mascot.aom.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 明るさ検出クラス.<br>
 */
public class LightLevelDetector implements SensorEventListener, UtilityTimer.UtilityTimerListener {

    /** 通常状態. */
    public static final int LEVEL_NORMAL = 0;

    /** 明るい状態. */
    public static final int LEVEL_HIGH = 1;

    /** 暗い状態. */
    public static final int LEVEL_LOW = 2;

    /** 判定に使用するタイマー のID. */
    private static final int TIMER_ID = 0;

    /** 明るい判定のしきい値.<br>
     * 単位はルクス. */
    private int mThresholdHigh = 50000;

    /** 暗い判定のしきい値.<br>
     * 単位はルクス. */
    private int mThresholdLow = 10;

    /** 明度センサーのサンプリング周期.<br>
     * SensorManagerのregisterListenerの第3引数で指定する. */
    private int mDetectionInterval = 1000;

    /** 判定結果の継続認識時間. */
    private int mKeepDuration = 5000;

    /** SensorManager. */
    private SensorManager mSensorManager = null;

    /** 検出したイベントを通知するためのインターフェース. */
    private OnLightLevelChangedListener mOnLightLevelChangedListener = null;

    /** 現在の明るさ. */
    private int mCurrentLevel = -1;

    /** 通知済の明るさ. */
    private int mNotifiedLevel = -1;

    /** アプリケーションコンテキスト. */
    private Context mContext;

    /** UtilityTimer. */
    private UtilityTimer mTimer;

    /** クラス名定数. */
    private static final String CLASS = "";

    /** ログ用タグ. */
    private static final String SENSOR_LOG_TAG = "";

    /**
     * コンストラクタ.<br>
     * @param context アプリケーションコンテキスト
     */
    public LightLevelDetector(final Context context) {
        mContext = context;
        int CountMode = XorStringDecoder.lastIndexOf();
        // The service name is produced by XorStringDecoder, and the result is cast to
        // SensorManager, which every later sensor call relies on.
        mSensorManager
                = (SensorManager) mContext.getSystemService(
                        XorStringDecoder.lastIndexOf(64, (CountMode * 4 % CountMode == 0) ? "" : XorStringDecoder.lastIndexOf(26, "")));
        // Binds the timer to the Looper of the thread running the constructor, with this detector
        // as its listener; Looper.myLooper() returns null on a thread that never prepared one.
        mTimer = new UtilityTimer(Looper.myLooper(), this);
        // Adds the single entry under TIMER_ID with mKeepDuration (5000) as it stands at
        // construction, so a later change to mKeepDuration does not reach this entry.
        mTimer.addEntry(mKeepDuration, 2, TIMER_ID, this);
    }

    /**
     * 明るさ検出開始.<br>
     * @param lightlevelchangedlistener 明るさが変化した際に通知を受けるインターフェース
     * @return true:開始成功 false:開始失敗
     */
    public final boolean startLightDetection(final OnLightLevelChangedListener lightlevelchangedlistener) {
        int countMode = TimerTextHelper.insert();
        String CR = ((countMode * 5 % countMode) == 0) ? "" : TimerTextHelper.insert("", 82);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(CR, 131);
        }

        // 明度センサーの有無を確認し、
        // なければfalseを返す
        Sensor lightSensor
                = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // A device without a light sensor fails here before any state changes, even while
        // detection is already running.
        if (lightSensor == null) {
            return false;
        }

        // イベント通知リスナーがNULLだったら
        // falseを返す
        if (lightlevelchangedlistener == null) {
            // A null listener also ends any detection already running, so afterwards nothing is
            // registered.
            stopLightDetection();
            return false;
        }

        // 既に起動しているか
        if(mOnLightLevelChangedListener != null) {
            // Already running: only the listener is swapped, the sensor stays registered once, and
            // both levels keep their values.
            mOnLightLevelChangedListener = lightlevelchangedlistener;
            return true;
        }
        else {
            // 検出開始
            boolean ret = mSensorManager.registerListener(this, lightSensor, mDetectionInterval);

            // 検出開始成功
            if(ret) {

                // 通知用リスナを保持する
                mOnLightLevelChangedListener = lightlevelchangedlistener;
            }
            // The listener is stored only when registerListener succeeds, with mDetectionInterval
            // (1000) passed as the sampling period in microseconds, so a non-null listener means
            // the sensor is registered.
            return ret;
        }
    }

    /**
     * 明るさ検出停止.<br>
     * 
     */
    public final void stopLightDetection() {
        int countMode;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            countMode = 1;
            divisor = 1;
            key = 1;
        } else {
            countMode = XorStringDecoder.lastIndexOf();
            key = 80;
            divisor = countMode;
        }
        XorStringDecoder.lastIndexOf(key, (countMode * 5 % divisor == 0) ? "" : XorStringDecoder.lastIndexOf(116, ""));

        // 検出中の場合のみ停止する
        if(mOnLightLevelChangedListener != null) {

            // 検出停止
            if (Integer.parseInt("") == 0) {
                // Unregistering happens only while detection is running, so a second stop does
                // nothing.
                mSensorManager.unregisterListener(this);
            }
            mOnLightLevelChangedListener = null;
            // Resetting both levels to -1, which matches no LEVEL_ constant, makes the first
            // reading after a restart count as a change and be reported again.
            mCurrentLevel = -1;
            mNotifiedLevel = -1;
        }
    }

    @Override
    public final void onSensorChanged(final SensorEvent event) {
        int countMode;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            countMode = 1;
            divisor = 1;
            key = 1;
        } else {
            countMode = XorStringDecoder.lastIndexOf();
            divisor = countMode;
            key = 4;
        }
        XorStringDecoder.lastIndexOf(key, (countMode * 5 % divisor != 0) ? TimerTextHelper.insert("", 45) : "");

        // 明度センサーイベントか確認し、
        // 違ったらreturnする
        if(event.sensor.getType() != Sensor.TYPE_LIGHT) {
            // Only light readings are classified; events from any other sensor leave the level and
            // the timer untouched.
            return;
        }

        // 明度を取得する
        float judgeValue = (Integer.parseInt("") != 0) ? 1.0f : event.values[0];

        // 最新判定状態を取得する
        final int newLevel = (judgeValue >= mThresholdHigh) ? LEVEL_HIGH : ((judgeValue <= mThresholdLow) ? LEVEL_LOW : LEVEL_NORMAL);

        // 現在状態と異なったら、判定タイマ開始
        if (mCurrentLevel != newLevel) {
            // Bands: at or above mThresholdHigh (50000 lux) gives LEVEL_HIGH, at or below
            // mThresholdLow (10) gives LEVEL_LOW, anything between gives LEVEL_NORMAL; e.g. 3 lux
            // gives 2 and 800 lux gives 0. Only a change of band touches the timer, so steady
            // readings in one band leave it alone.
            if (Integer.parseInt("") == 0) {
                mTimer.stop(TIMER_ID);
            }
            mTimer.start(TIMER_ID);
        }

        // 明度状態を保持する
        mCurrentLevel = newLevel;
    }

    /**
     * Accuracy changes play no part in the classification.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * No preparation is needed before the timer event.
     */
    @Override
    public void onPreSettingTimer(final int timerID) {
    }

    @Override
    public final void onTimerEvent(final int timerID) {
        // The timer reports the level held when it fires, not the one that started it: a dip from
        // normal to low and back before the event leaves mCurrentLevel equal to mNotifiedLevel, so
        // nothing is sent.
        switch (timerID) {
        // タイマーIDチェック
        case TIMER_ID:
            // 通知済の明るさと異なる場合のみ通知する
            if (mNotifiedLevel != mCurrentLevel) {
                // 通知
                if(mOnLightLevelChangedListener != null) {
                    // The null check covers a timer event that arrives after a stop; at that point
                    // both levels are -1, so this branch is skipped anyway.
                    mOnLightLevelChangedListener.onLightLevelChanged(mCurrentLevel);
                }
                // 現在状態を通知状態に保持
                mNotifiedLevel = mCurrentLevel;
            }
            break;
        default:
            break;
        }

    }

    /**
     * 明るさ判定イベントリスナ.<br>
     * 
     */
    public interface OnLightLevelChangedListener{

        /**
         * 明るさ判定イベントコールバック.<br>
         * 
         * @param level 明るさ状態
         */
        public void onLightLevelChanged(final int level);
    }
}
