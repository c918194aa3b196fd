/*
 * Receives the results of server requests through the ServerAccess listener and turns them into
 * work on the main thread. A parsed, non-cancelled VersionUpInformation result reads the last
 * check time from StartupDataStore and passes it, with the app-update flag and time period, to
 * StartupUseCase.checkVersionUpView. Depending on the result, it either stores a new check time or
 * posts a FrontServerRunnable with 1. An error for task 5000 posts a FrontServerRunnable with 0.
 * The static dispatch methods put the voice agent on standby and start the top screen through the
 * fragment, and cancel blocks later completions and drops runnables already queued.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.network.VersionUpInformation;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.util.IntentUtils;

/**
 * フロントサーバ通信タスクコールバック.<br>
 */
public class FrontServerRequestCallback implements ServerAccess.RequestTaskClientListener {
    // region 定数
    private static final String CLASS = "";
    private static final boolean UI_LOG = false;

    // endregion 定数

    // region フィールド変数
    private Activity mActivity;
    private SimpleVoiceAgentFragment mSimpleVoiceAgentFragment;

    /**
     * Set only by cancel and never reset. Once it is true, onCompleted no longer stores times or
     * posts runnables, so an instance cannot be reused after cancel.
     */
    private boolean mIsCanceled = false;

    /**
     * Bound to the main looper, so runnables posted from onCompleted and onError run on the UI
     * thread whichever thread the request task calls back on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    //endregion フィールド変数


    // region コンストラクタ

    /**
     * 通信タスクコールバックのコンストラクタ.<br>
     *
     * @param activity               Activity
     * @param simpleVoiceAgentFragment SimpleVoiceAgentFragment
     */
    public FrontServerRequestCallback(final Activity activity, final SimpleVoiceAgentFragment simpleVoiceAgentFragment) {
        mActivity = activity;
        mSimpleVoiceAgentFragment = simpleVoiceAgentFragment;
    }
    // endregion コンストラクタ

    // region メソッド

    public static void dispatchCompleted(FrontServerRequestCallback callback) {
        callback.launchTopAfterStandby();
    }

    public static void dispatchError(FrontServerRequestCallback callback) {
        callback.launchTopOnError();
    }

    private void launchTopAfterStandby() {
        // アシスト面のスタンバイにしアプリを起動する
        if (Integer.parseInt("") == 0) {
            mSimpleVoiceAgentFragment.voiceAgentStandby();
        }
        mSimpleVoiceAgentFragment.doStartActivityWithShowKeyguardIfNeeded(IntentUtils.createLaunchTopIntent(mSimpleVoiceAgentFragment.getContext(), true));
    }

    private void launchTopOnError() {
        // The error path launches only when an Activity was supplied; the completed path has no
        // such check.
        if (mActivity != null) {
            if (Integer.parseInt("") == 0) {
                mSimpleVoiceAgentFragment.voiceAgentStandby();
            }
            mSimpleVoiceAgentFragment.doStartActivityWithShowKeyguardIfNeeded(IntentUtils.createLaunchTopIntent(mSimpleVoiceAgentFragment.getContext(), true));
        }
    }

    /**
     * 通信要求をキャンセルする.<br>
     */
    public void cancel() {

        try {
            mIsCanceled = true;
            // Passing null removes every pending runnable and message on this handler, so a
            // FrontServerRunnable posted before cancel does not run afterwards.
            mHandler.removeCallbacksAndMessages(null);
        } catch (NullPointerException ignore) {
            // NOP
        }
    }

    @Override
    public void onCompleted(final Information information) {
        // Without an Activity there is no application context for the data store, so the result is
        // dropped.
        if (mActivity == null) {
            return;
        }
        // Only parsed, non-cancelled results are handled, and of those only version-up
        // information; other Information subtypes fall through with no effect.
        if (!mIsCanceled && information.isResponseParseSuccess()) {
            if (information instanceof VersionUpInformation) {
                VersionUpInformation upInfo = (VersionUpInformation) information;
                DataStore dataStore = new StartupDataStore(mActivity.getApplicationContext());
                int seed = TimerTextHelper.insert();
                long lastCheckTime = dataStore.getLong(TimerTextHelper.insert(seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(99, ""), 731), 0);
                long time = (Integer.parseInt("") == 0) ? System.currentTimeMillis() : 0;
                int ret = StartupUseCase.checkVersionUpView(upInfo.getNeedAppUpdate(), (Integer.parseInt("") != 0 ? 0 : lastCheckTime), (Integer.parseInt("") != 0 ? 0 : time), ((Integer.parseInt("") != 0 ? 1 : upInfo.getTimePeriod())));
                // A result of 2 saves time as the new last check time. A result of 3 or 4 posts a
                // runnable with 1 to the main thread, and any other value changes nothing.
                switch (ret) {
                    case 2:
                        seed = TimerTextHelper.insert();
                        dataStore.setLong(TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(70, ""), 1287), time);
                        break;
                    case 3:
                    case 4:
                        mHandler.post(new FrontServerRunnable(this, 1));
                        break;
                    default:
                        /* ignore */
                        break;
                }
            }
        }
    }

    @Override
    public void onError(final int taskId, final Information result, final String errorCode) {
        // Only task id 5000 reacts to errors, by posting a runnable with 0 to the main thread. The
        // result object, the error code and errors from any other task are ignored.
        switch (taskId) {
            case 5000:
                try {
                    mHandler.post(new FrontServerRunnable(this, 0));
                } catch (NullPointerException ignore) {
                    // NOP
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inside this class the simple name NullPointerException refers to this nested type. The catch
     * clauses in cancel and onError therefore catch this type, not java.lang.NullPointerException.
     */
    public static class NullPointerException extends RuntimeException {
    }


    // endregion メソッド

}
