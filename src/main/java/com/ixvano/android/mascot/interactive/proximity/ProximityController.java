package com.ixvano.android.mascot.interactive.proximity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import com.google.android.gms.internal.measurement.a_2;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.StringCipherHelper;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.headset.HeadsetManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.StringLookupHelper;

public class ProximityController extends BroadcastReceiver implements ProximityManager.ProximityListener, HeadsetManager.HeadsetListener {
    private static final String CLASS = "ProximityController";
    private static final String WAKE_LOCK_TAG = "mascot:ui";
    private static final boolean UI_LOG = false;
    private static final String TAG = "ui";

    private final Activity mActivity;
    private PowerManager.WakeLock mWakeLock = null;
    private boolean mBlankScreen;
    private boolean mBroadcastRegistered;
    private final ProximityCallback mCallback;
    private ProximityManager mProximityManager;
    private HeadsetManager mHeadsetManager;


    public interface ProximityCallback {
        void onSwitchSpeaker(boolean onSpeaker);
        void onShowBlankScreen();
        void onCloseBlankScreen();
        void onVoiceStartProximity();
        boolean getProximitySetting();
    }


    public ProximityController(Activity activity, ProximityCallback callback) {
        mActivity = activity;
        mCallback = callback;
        int seed = StringLookupHelper.lastIndexOf();
        PowerManager power = (PowerManager) mActivity.getSystemService(StringLookupHelper.lastIndexOf(seed
                * 3 % seed != 0 ? StringCipherHelper.startsWith(25, "(*5./+1193-505") : "+3*;-", -37));
        int tagSeed = StringLookupHelper.lastIndexOf();
        mWakeLock = power.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                StringLookupHelper.lastIndexOf(tagSeed * 5 % tagSeed == 0 ? "`o|s~f)a|"
                : StringLookupHelper.lastIndexOf("\ud834\udf78", 9), 525));
        mProximityManager = new ProximityManager(mActivity.getApplicationContext(), this);
        mHeadsetManager = new HeadsetManager(mActivity.getApplicationContext(), this);

    }

    public final void enable(boolean broadcast) {
        if (broadcast) {
            IntentFilter userFilter = new IntentFilter();
            int seed = StringCipherHelper.startsWith();
            Activity activity;
            int branch;
            ProximityController receiver;
            // a_2.f fills the filter and yields a junk check value
            if (a_2.f(915,
                    seed * 3 % seed != 0 ? StringLookupHelper.lastIndexOf("\u0004>(!", 75)
                    : "rzqdxq}4rri{qt/c`plii&\\YN^R^]UBW]@", userFilter, "0") != 0) {
                activity = null;
                branch = 9;
                receiver = null;
            } else {
                activity = mActivity;
                branch = 6;
                receiver = this;
            }
            if (branch != 0) {
                ContextUtil.registerReceiver(activity, receiver, userFilter, 2);
            }
            mBroadcastRegistered = true;
        } else {
            enableSensor();
        }
    }

    public final void disable() {
        if (mBroadcastRegistered) {
            mActivity.unregisterReceiver(this);
            mBroadcastRegistered = false;
        }
        onFarEar();
        mProximityManager.disableSensor();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            int seed = StringCipherHelper.startsWith();
            if (action.equals(StringCipherHelper.startsWith(255,
                    seed * 4 % seed != 0 ? StringCipherHelper.startsWith(25, "zw\"jy_\"=")
                    : ">neplma(nf}oex#oldx}}:@ERJFJIYN[QT"))) {
                enableSensor();
            }
        }
    }

    public final void destroy() {
        if (mBroadcastRegistered) {
            mActivity.unregisterReceiver(this);
        }

        if (mHeadsetManager != null) {
            mHeadsetManager.destory();
            mHeadsetManager = null;
        }

        if (mProximityManager != null) {
            mProximityManager.destroy();
            mProximityManager = null;
        }
    }

    @Override
    public final void onNearEar() {
        if (mCallback != null && mCallback.getProximitySetting()) {
            if (!mHeadsetManager.getHeadsetState()) {
                switchSpeaker(false);
            }
            if (mCallback != null) {
                mCallback.onVoiceStartProximity();
            }
        }
        setBlankScreen();
    }

    @Override
    public final void onFarEar() {
        try {
            if (mCallback != null && mCallback.getProximitySetting()) {
                switchSpeaker(true);
            }
            clearBlankScreen();
        } catch (ProximityControllerException e) {
        }
    }

    @Override
    public final void onHeadsetStateChanged(boolean state) {
        if (mCallback != null && mCallback.getProximitySetting()) {
            if (mBlankScreen) {
                if (state) {
                    switchSpeaker(true);
                    sendUpdateSpeaker(true);
                } else {
                    switchSpeaker(false);
                    sendUpdateSpeaker(false);
                }
            }
        }
    }

    private void setBlankScreen() {
        try {
            if (mBlankScreen) {
                return;
            }

            if (mCallback != null) {
                mCallback.onShowBlankScreen();
            }

            if (!mWakeLock.isHeld()) {
                mWakeLock.acquire();
            }
            mBlankScreen = true;
        } catch (ProximityControllerException e) {
        }
    }

    private void clearBlankScreen() {
        if (!mBlankScreen) {
            return;
        }

        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }

        mBlankScreen = false;
        if (mCallback != null) {
            mCallback.onCloseBlankScreen();
        }
    }

    public final void switchSpeaker(boolean state) {
        if (mCallback != null) {
            mCallback.onSwitchSpeaker(state);
        }
    }



    private void enableSensor() {
        if (mProximityManager != null) {
            if (mCallback != null && mCallback.getProximitySetting()) {
                mProximityManager.enableSensor();
            }
        } else {
            int seed = StringLookupHelper.lastIndexOf();
            String tag;
            if (seed * 3 % seed == 0) {
                tag = ".5";
            } else {
                tag = StringLookupHelper.lastIndexOf("=l:mo8iq<\"\"ps;#y{-6$$x}mv{ %t$u,x/))", 41);
            }
            int branch;
            if (Integer.parseInt("0") != 0) {
                branch = 9;
            } else {
                tag = StringLookupHelper.lastIndexOf(tag, 1147);
                branch = 6;
            }
            int messageSeed;
            int factor;
            int divisor;
            if (branch != 0) {
                messageSeed = StringLookupHelper.lastIndexOf();
                factor = 5;
                divisor = messageSeed;
            } else {
                messageSeed = 1;
                divisor = 1;
                factor = 1;
            }
            DcmLog.warning(tag,
                    StringLookupHelper.lastIndexOf(messageSeed * factor % divisor != 0
                    ? StringCipherHelper.startsWith(12, "_J7zJI~yv''~")
                    : "Fewasvuig\\//61+)*\":g/%-/\"*\u00034< ;'lw5\t(4$43648\u000f\"*$!\":i#8l#;#<", 54));
        }
    }

    private void sendUpdateSpeaker(boolean state) {
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
