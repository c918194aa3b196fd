/*
 * Location settings screen: it handles the continuous-location switch and the
 * performance-diagnosis switch, and the entries that open the history screen and the third-party
 * page. Each tap on the location switch goes through sendContinuousLocationSettingChanged, which
 * uses three static values to merge taps: the last value the server accepted, the value now being
 * sent, and one queued value. It either starts an RxJava GET request or queues or cancels a value,
 * and the observer starts the queued value after each success. onResume disables the entries until
 * a Google Play services check passes. The three dialogs are kept in fields so that onPause and
 * onDestroy can close them.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.response.UpdateContractSettingInfo;
import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationHistoryActivity;
import com.ixvano.android.mascot.location.LocationUtils;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.dappmodule.DAppModuleWrapper;
import com.ixvano.android.mascot.utils.gms.GooglePlayServicesUtil;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 位置情報設定画面Fragment<br/>
 */
public class LocationConfigFragment extends ConfigBaseFragment {
    private static final String CLASS = "";
    
    /**
     * State codes returned by detectState for the three send values. STATE_0 covers every case
     * where no value has been accepted yet, and STATE_ERROR covers combinations the state table
     * does not expect.
     */
    private static final int STATE_0 = 0;
    private static final int STATE_1 = 1;
    private static final int STATE_2 = 2;
    private static final int STATE_3 = 3;
    private static final int STATE_4 = 4;
    private static final int STATE_5 = 5;
    private static final int STATE_6 = 6;
    private static final int STATE_ERROR = -1;
    
    private static final String SCHEME_PACKAGE = "";
    private static final String SERVER_URL;
    private static final String SERVER_URL_IF_UPDATE_SETTINGS = "";
    
    private static final boolean DEBUG = false;
    
    /**
     * Values used for sLastSendValue, sSendingValue and sSendValueNext. NONE means no value. The
     * fields are static, so every instance of this fragment in the process shares them, and they
     * survive when the fragment is recreated.
     */
    private static final int CONTINUOUS_LOCATION_SEND_NONE = 0;
    private static final int CONTINUOUS_LOCATION_SEND_TRUE = 1;
    private static final int CONTINUOUS_LOCATION_SEND_FALSE = 2;
    /** 最後に送信された位置情報送信設定を表す変数<br/> */
    private static int sLastSendValue = CONTINUOUS_LOCATION_SEND_NONE;
    /** 今回の送信で送信する位置情報送信設定を表す変数<br/> */
    private static int sSendingValue = CONTINUOUS_LOCATION_SEND_NONE;
    /** 次に送信する位置情報送信設定を表す変数<br/> */
    private static int sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
    
    // Result of 'updateContractSetting'.
    private static final int CONFIG_RESULT_SUCCESS = 1;
    /**
     * sendContinuousLocationSettingChanged also uses NONE internally to mean "send this value
     * now". After the request has been started it is replaced by the result of
     * sendContinuousLocationSetting.
     */
    private static final int CONFIG_RESULT_NONE = 0;
    private static final int CONFIG_RESULT_FAILURE = -1;
    /**
     * Returned when there is no application context or no auth cookie. handlePreferenceSwitchClick
     * reacts to it by asking the activity to show its error dialog.
     */
    private static final int CONFIG_RESULT_SESSION_LOST = -2;

    private static final int CONFIG_LOCATION_HISTORY = R.string.location_history_key;

    /** バッテリー最適化無視確認ダイアログ */
    private AlertDialog mBatteryDialog = null;
    /** 位置情報権限付与推奨ダイアログ */
    private AlertDialog mAccessBackgroundDialog = null;
    /** 設定変更REST Disposable */
    private Disposable mUpdateContractSettingDisposable = null;
    /** アプリケーションのコンテキスト<br/> */
    private Context mApplication;
    /**
     * Set in onCreateView only when the host activity implements the callback. selectedPreference
     * forwards any key it does not handle itself to this callback.
     */
    private DAgentConfigTopFragment.RequestCommitConfigFragmentCallback mRequestCommitConfigFragmentCallback = null;
    /**
     * Only ever set to true, after a successful Play Services check. Once set, onPause stops
     * clearing mIsBackCaller.
     */
    private boolean mIsLastGooglePlayServicesCheckResult = false;
    /**
     * True while a Play Services check is pending, so a second onResume does not start another
     * check before the first one answers.
     */
    private boolean mIsShowGooglePlayServicesError = false;
    /**
     * Set to true in onResume. onPause clears it unless a check has already passed. A failed check
     * closes the screen only while it is still true, so a late failure after the user has left
     * does not pop anything.
     */
    private boolean mIsBackCaller;

    private AlertDialog mPerformanceDiagnosisAgreeDialog = null;

    /**
     * Held in a field so that both switch preferences, wired up in onCreate, share one click
     * listener.
     */
    private Preference.OnPreferenceClickListener mOnPreferenceSwitchClickListener = this::handlePreferenceSwitchClick;

    static {
        // Base of the request URL built in sendContinuousLocationSetting.
        SERVER_URL = NetworkConfig.FRONT_URL;
    }


    /**
     * Builds the observer for one send of sendValue, capturing the value it reports. The server's
     * answer arrives here on the main thread. On success the value is recorded as accepted and the
     * queued value is started. On any failure, both the in-flight and the queued values are
     * cleared, and the last accepted value is left unchanged.
     */
    private Observer<Object> createCommunicationObserver(final int sendValue) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(6, ""), 627);

        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Keeps the subscription so that it can be disposed. The doOnDispose and
                // doOnTerminate hooks set this field back to null.
                mUpdateContractSettingDisposable = disposable;
            }

            @Override
            public void onError(Throwable throwable) {
                // This path covers both the network check failing (the HttpRequestException from
                // emitNetworkCheck) and HTTP errors.
                setSendStateClearFailure();
            }

            @Override
            public void onNext(Object o) {
                // The cast relies on the GET observable having been created with
                // UpdateContractSettingInfo.class in sendContinuousLocationSetting.
                UpdateContractSettingInfo updateContractSettingInfo = (UpdateContractSettingInfo) o;
                if (updateContractSettingInfo.getResponseCode() == 0) {
                    // Only a response code of 0 counts as success. The accepted value must be
                    // stored before the queue is advanced, so that the next tap's detectState sees
                    // the new baseline.
                    setLastContinuousLocationSendValue(sendValue);

                    // This call may start another request right away, for example when FALSE was
                    // queued while TRUE was being sent.
                    executeSendValueNext();
                } else {
                    setSendStateClearFailure();
                }
            }

            @Override
            public void onComplete() {
            }

        };
    }

    /**
     * Gives a one-value stream that gates the HTTP request. sendContinuousLocationSetting
     * concatMaps the GET onto it, so the request is only made after a true value has been emitted.
     */
    private Observable<Boolean> createNetworkCheckObservable() {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(11,
                check * 2 % check == 0 ? "" : TimerTextHelper.insert("", 111));
        return Observable.create(this::emitNetworkCheck);
    }

    /**
     * Maps the three send values to a state. For example, last TRUE, sending FALSE and next NONE
     * gives STATE_2. Last FALSE, sending TRUE and next FALSE gives STATE_6. If the last value is
     * NONE, the result is STATE_0 whatever the other two are. Unmatched combinations inside the
     * TRUE or FALSE branch give STATE_ERROR, for example last TRUE, sending FALSE, next FALSE.
     */
    private int detectState(final int lastSendValue, final int sendingValue,
                            final int nextSendValue) {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(1891,
                check * 3 % check != 0 ? TimerTextHelper.insert("", 9)
                : "");
        int result = STATE_0;
        // Once a value has been accepted, queueing only makes sense for the opposite value, so
        // each branch starts from STATE_ERROR and only sets a valid state for the expected pairs.
        if (lastSendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
            result = STATE_ERROR;
            if (sendingValue == CONTINUOUS_LOCATION_SEND_NONE) {
                result = STATE_1;
            } else if (sendingValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                result = STATE_ERROR; // lastSendValue:TRUE, sendingValue:TRUE
            } else if (sendingValue == CONTINUOUS_LOCATION_SEND_FALSE) {
                if (nextSendValue == CONTINUOUS_LOCATION_SEND_NONE) {
                    result = STATE_2;
                } else if (nextSendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                    result = STATE_3;
                }
            }
        } else if (lastSendValue == CONTINUOUS_LOCATION_SEND_FALSE) {
            result = STATE_ERROR;
            if (sendingValue == CONTINUOUS_LOCATION_SEND_NONE) {
                result = STATE_4;
            } else if (sendingValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                if (nextSendValue == CONTINUOUS_LOCATION_SEND_NONE) {
                    result = STATE_5;
                } else if (nextSendValue == CONTINUOUS_LOCATION_SEND_FALSE) {
                    result = STATE_6;
                }
            }
        }
        return result;
    }

    /**
     * Asks the config activity to dismiss each tracked dialog, then forgets all three. If there is
     * no activity it returns early and the fields stay set. If the activity is of another type,
     * the dialogs are forgotten without being dismissed.
     */
    private void dismissDialog() {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(1403,
                check * 5 % check != 0 ? TimerTextHelper.insert("", 53) : "");

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof DAgentConfigActivity) {
            if (mBatteryDialog != null) {
                ((DAgentConfigActivity) activity).configDismissDialog(mBatteryDialog);
            }
            if (mAccessBackgroundDialog  != null) {
                ((DAgentConfigActivity) activity).configDismissDialog(mAccessBackgroundDialog);
            }
            if (mPerformanceDiagnosisAgreeDialog != null) {
                ((DAgentConfigActivity) activity).configDismissDialog(mPerformanceDiagnosisAgreeDialog);
            }
        }
        // The fields are cleared after dismissal so that a later show or dismiss does not act on a
        // stale dialog.
        mBatteryDialog = null;
        mAccessBackgroundDialog = null;
        mPerformanceDiagnosisAgreeDialog = null;
    }

    /**
     * Called from the observer after a successful send. It moves the queued value into the
     * in-flight slot and sends it, or clears both slots when nothing (or an unknown value) is
     * queued. The return value of the send is not checked here.
     */
    private synchronized void executeSendValueNext() {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(82,
                check * 2 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(109,
                        ""));

        // For example: TRUE was accepted while FALSE was queued. Then sSendingValue becomes FALSE,
        // the queue is emptied, and a new request for FALSE starts.
        switch (sSendValueNext) {
            case CONTINUOUS_LOCATION_SEND_NONE:
                sSendingValue = CONTINUOUS_LOCATION_SEND_NONE;
                sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
                break;
            case CONTINUOUS_LOCATION_SEND_TRUE:
                // The queue is emptied before the send starts, so taps made during this request
                // queue a fresh value instead of seeing the old one.
                sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
                sSendingValue = CONTINUOUS_LOCATION_SEND_TRUE;
                sendContinuousLocationSetting(CONTINUOUS_LOCATION_SEND_TRUE);
                break;
            case CONTINUOUS_LOCATION_SEND_FALSE:
                sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
                sSendingValue = CONTINUOUS_LOCATION_SEND_FALSE;
                sendContinuousLocationSetting(CONTINUOUS_LOCATION_SEND_FALSE);
                break;
            default:
                sSendingValue = CONTINUOUS_LOCATION_SEND_NONE;
                sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
                break;
        }
    }

    /**
     * Emitter body of the network-gate observable. It emits a single true when a network is
     * available, and otherwise fails the stream with an HttpRequestException.
     */
    private void emitNetworkCheck(ObservableEmitter<Boolean> emitter) {
        // Does nothing when the subscription has already been disposed, so no value or error is
        // delivered to a cancelled subscriber.
        if (emitter.isDisposed()) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(mApplication)) {
            // 通信処理へ
            emitter.onNext(true);
        } else {
            int check = TimerTextHelper.insert();
            // Error code -1. The error reaches the observer's onError, which clears the in-flight
            // and queued values.
            emitter.onError(new HttpRequestException(-1,
                    TimerTextHelper.insert(check * 3 % check == 0
                            ? "" : TimerTextHelper.insert("", 81), 6)));
        }
    }

    /**
     * Shared click handler for the two switches. It always returns false. By the time this runs,
     * the switch already shows its new state, so isChecked gives the value the user just chose.
     */
    private boolean handlePreferenceSwitchClick(final Preference preference) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(72, "")
                : "", 167);
        Activity activity = getActivity();

        // Ignores the click when the screen is going away, so no dialog or request starts without
        // a live activity.
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        String key = preference.getKey();
        if (key == null) {
            return false;
        }
        check = TimerTextHelper.insert();
        // The two keys are fetched at runtime from TimerTextHelper and compared with the clicked
        // preference's key.
        String provideLocationKey = TimerTextHelper.insert(check * 2 % check != 0
                ? TimerTextHelper.insert("", 52) : "", 6);
        check = TimerTextHelper.insert();
        String performanceDiagnosisKey = TimerTextHelper.insert(check * 4 % check != 0
                ? TimerTextHelper.insert("", 22) : "", 1071);

        if (key.equals(performanceDiagnosisKey)) {
            // Turning the switch on: if the agreement dialog was shown, it returns before the
            // changed flag is set, because agreePerformanceDiagnosisAction sets it on agreement.
            // Turning it off deletes the stored measurements.
            if (((SwitchPreference) preference).isChecked()) {
                // 未同意の場合は性能診断の同意ダイアログを表示する
                boolean result = showPerformanceDiagnosisAgreeDialogIfNeeded(preference);
                if (result) {
                    return false;
                }
            } else {
                DAppModuleWrapper.deleteMeasurements();
            }
            LocationUtils.setChangedPerformanceDiagnosisSettingFlag(activity);
        } else if (key.equals(provideLocationKey)) {
            // The stored setting is read instead of the preference. It decides whether the
            // dependent entries are enabled and which value (TRUE or FALSE) is passed to the send
            // state machine.
            boolean isEnable = VoiceAgentConfig.getInstance(
                    getActivity().getApplicationContext()).getContinuousLocationSetting();
            setLocationSettingEnabled(isEnable);
            int rc = sendContinuousLocationSettingChanged((isEnable) ?
                    CONTINUOUS_LOCATION_SEND_TRUE :
                    CONTINUOUS_LOCATION_SEND_FALSE);
            // Only a missing context or cookie leads to the error dialog. Other results, including
            // a queued or cancelled value, go on to the permission prompts.
            if (rc == CONFIG_RESULT_SESSION_LOST) {
                if (activity instanceof DAgentConfigActivity) {
                    ((DAgentConfigActivity) activity).showErrorDialogStartLauncher();
                }
            } else {
                // バックグランド含む位置情報取得権限未許可の場合、確認ダイアログ
                if (activity instanceof DAgentConfigActivity && isEnable) {
                    // When the switch is turned on, at most one dialog is shown per tap. The
                    // battery-optimization prompt takes priority, and the background-location
                    // prompt is only shown when optimization is already ignored.
                    boolean isOptimized = StartupSystem.checkBatteryOptimization(activity);
                    if (isOptimized) {
                        showIgnoreBatteryOptimizationDialog();
                    } else {
                        showAccessBackgroundLocationPermissionDialogIfNeeded();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Runs through doOnDispose when the request is cancelled. Like clearContractSettingDisposable,
     * it only drops the reference.
     */
    private void resetContractSettingDisposable() {
        mUpdateContractSettingDisposable = null;
    }

    /**
     * Runs through doOnTerminate when the stream ends in success or error.
     */
    private void clearContractSettingDisposable() {
        mUpdateContractSettingDisposable = null;
    }

    /**
     * Dismiss listener of the background-location dialog. It tells the config activity that the
     * dialog is gone, and skips this when the activity is finishing or of another type.
     */
    private void dismissAccessBackgroundDialogInfo(final DialogInterface dialog) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()|| !(activity instanceof DAgentConfigActivity)) {
            return;
        }
        // Only AlertDialog instances are reported, because configDismissDialogInfo takes that
        // type.
        if (dialog instanceof AlertDialog) {
            ((DAgentConfigActivity) activity).configDismissDialogInfo(
                    (AlertDialog) dialog);
        }
    }

    private void dismissBatteryDialogInfo(final DialogInterface dialog) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()|| !(activity instanceof DAgentConfigActivity)) {
            return;
        }
        if (dialog instanceof AlertDialog) {
            ((DAgentConfigActivity) activity).configDismissDialogInfo((AlertDialog) dialog);
        }
    }

    /**
     * Negative button of the agreement dialog. The switch was already unchecked before the dialog
     * opened, so declining leaves it off and sets no flags.
     */
    private static void ignorePerformanceDiagnosisClickAction
            (final DialogInterface dialog, final int whichButton) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(11, "")
                : "", 100);
    }

    /**
     * Dismiss listener of the agreement dialog. It reports the dialog stored in
     * mPerformanceDiagnosisAgreeDialog, not the dialog argument.
     */
    private void dismissPerformanceDiagnosisDialogInfo(Activity activity,
                                                       DialogInterface dialog) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 2 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(5, ""), 3465);
        // The unchecked cast relies on showPerformanceDiagnosisAgreeDialogIfNeeded having returned
        // early for any other activity type.
        DAgentConfigActivity configActivity = (DAgentConfigActivity) activity;
        configActivity.configDismissDialogInfo(mPerformanceDiagnosisAgreeDialog);
    }

    /**
     * Positive button of the agreement dialog. Checking the switch from code does not fire the
     * click listener again. The agreed flag makes isAgreedPerformanceDiagnosis true, so later taps
     * skip the dialog.
     */
    private static void agreePerformanceDiagnosisAction(final Preference preference,
                                                        final Activity activity,
                                                        final DialogInterface dialog,
                                                        final int whichButton) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 2 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(113, ""), 33);
        ((SwitchPreference) preference).setChecked(true);
        // Both flags are set here because handlePreferenceSwitchClick returned before setting the
        // changed flag when it showed the dialog.
        LocationUtils.setChangedPerformanceDiagnosisSettingFlag(activity);
        LocationUtils.setAgreedPerformanceDiagnosisFlag(activity);
    }

    /**
     * Empty handlers for dialog buttons and back callbacks. Pressing an AlertDialog button still
     * dismisses the dialog, and the dismiss listeners do the reporting.
     */
    private static void noopAccessBackgroundLocationAction() {
    }

    private static void noopAccessBackgroundKeyAction
            (final Activity activity, final DialogInterface dialog, final int whichButton) {
    }

    private static void noopAccessBackgroundDismissAction
            (DialogInterface dialog, final int whichButton) {
    }

    public static void noopPerformanceDiagnosisAgree() {
    }

    private static void noopIgnoreBatteryOptimizationAction() {
    }

    private void noopIgnoreBatteryDismiss(final DialogInterface dialog, final int whichButton) {
    }

    /**
     * 連続位置情報送信設定を送信する。
     * @param sendValue 送信値（1:ON、2:OFF）
     * @return 1:成功、-2:セッション確立失敗
     */
    private int sendContinuousLocationSetting(final int sendValue) {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-77,
                check * 3 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(58, ""));

        // application not null check
        if (mApplication == null) {
            // Returns before any request is built. mApplication is only set in onCreateView.
            return CONFIG_RESULT_SESSION_LOST;
        }
        // cookie not null check
        String cookieStr = new GetAuthentication().getCookie(mApplication);
        // Without an auth cookie the request is not attempted, and the caller treats the result as
        // a lost session.
        if (cookieStr == null) {
            return CONFIG_RESULT_SESSION_LOST;
        }

        String mDataForServer;
        // Any value other than TRUE selects the second payload, so FALSE and unexpected values are
        // sent the same way.
        if (sendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
            check = XorStringDecoder.lastIndexOf();
            mDataForServer = XorStringDecoder.lastIndexOf(413,
                    check * 2 % check != 0 ? TimerTextHelper.insert("", 97) : "");
        } else {
            check = XorStringDecoder.lastIndexOf();
            mDataForServer = XorStringDecoder.lastIndexOf(192,
                    check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(47, "") : "");
        }

        // The URL is SERVER_URL, then two fixed segments, then the on/off payload.
        StringBuilder urlBuilder = new StringBuilder();
        String mFullUri;
        urlBuilder.append(LocationConfigFragment.SERVER_URL);
        check = XorStringDecoder.lastIndexOf();
        urlBuilder.append(XorStringDecoder.lastIndexOf(645,
                check * 2 % check == 0 ? ""
                : TimerTextHelper.insert("", 100)));
        check = XorStringDecoder.lastIndexOf();
        urlBuilder.append(XorStringDecoder.lastIndexOf(5,
                check * 3 % check == 0 ? ""
                : TimerTextHelper.insert("", 12)));
        urlBuilder.append(mDataForServer);
        mFullUri = urlBuilder.toString();

        // The network check is created per send, so availability is tested when each request
        // starts, not once per screen.
        Observable<Boolean> networkObservable = createNetworkCheckObservable();
        String finalMFullUri = mFullUri;
        // concatMap subscribes to the GET only after the network check emits true. The
        // stub-environment flag is passed through to the HTTP factory.
        Observable<?> contractSettingObservable =
                networkObservable.concatMap(b ->
                        RxHttpObservableFactory.createHttpGetObservable(mApplication, finalMFullUri,
                                UpdateContractSettingInfo.class,
                                NetworkEnvironment.isStubEnvironment()));

        // The work runs on a new thread and results are delivered on the main thread, so the
        // observer can touch fragment state and the static values from one thread.
        contractSettingObservable.doOnDispose(this::resetContractSettingDisposable)
                .doOnTerminate(this::clearContractSettingDisposable)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createCommunicationObserver(sendValue));

        // Success here only means the request was started. The server's verdict arrives later in
        // createCommunicationObserver.
        return CONFIG_RESULT_SUCCESS;
    }

    /**
     * 送信状態に応じて、連続位置情報送信設定を送信するか次回送信に回すかを決める。
     */
    private synchronized int sendContinuousLocationSettingChanged(final int sendValue) {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(6,
                check * 3 % check != 0 ? TimerTextHelper.insert("", 43)
                : "");
        // If rc is still CONFIG_RESULT_SUCCESS after the switch, the tap was absorbed by queueing
        // or cancelling, or needed no change.
        int rc = CONFIG_RESULT_SUCCESS;
        switch (detectState(sLastSendValue, sSendingValue, sSendValueNext)) {
            // TRUE accepted and nothing in flight. Tapping ON again sends nothing. Tapping OFF
            // marks FALSE as in flight and sends it.
            case STATE_1:
                if (sendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                } else {
                    sSendingValue = CONTINUOUS_LOCATION_SEND_FALSE;
                    rc = CONFIG_RESULT_NONE;
                }
                break;
            // TRUE accepted and FALSE being sent. An ON tap queues TRUE to be sent after FALSE
            // succeeds.
            case STATE_2:
                if (sendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                    sSendValueNext = CONTINUOUS_LOCATION_SEND_TRUE;
                }
                break;
            // TRUE queued behind FALSE. An OFF tap cancels the queued TRUE, so the user's final
            // choice is the FALSE already in flight.
            case STATE_3:
                if (sendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                } else {
                    sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
                }
                break;
            // FALSE accepted and nothing in flight. An ON tap marks TRUE as in flight and sends
            // it. An OFF tap changes nothing.
            case STATE_4:
                if (sendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                    sSendingValue = CONTINUOUS_LOCATION_SEND_TRUE;
                    rc = CONFIG_RESULT_NONE;
                }
                break;
            // FALSE accepted and TRUE being sent. An OFF tap queues FALSE.
            case STATE_5:
                if (sendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                } else {
                    sSendValueNext = CONTINUOUS_LOCATION_SEND_FALSE;
                }
                break;
            // FALSE queued behind TRUE. An ON tap cancels the queue.
            case STATE_6:
                if (sendValue == CONTINUOUS_LOCATION_SEND_TRUE) {
                    sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
                }
                break;
            // Nothing accepted yet. Example: tap ON, so TRUE is sent. Tap OFF while that is in
            // flight, so FALSE is queued. Tap ON again, so the queue is cleared because it differs
            // from TRUE. Tapping the same value twice leaves the state unchanged.
            case STATE_0:
                if (sSendValueNext != CONTINUOUS_LOCATION_SEND_NONE) {
                    if (sSendValueNext != sendValue) {
                        sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
                    }
                } else if (sSendingValue != CONTINUOUS_LOCATION_SEND_NONE){
                    if (sSendingValue != sendValue) {
                        sSendValueNext = sendValue;
                    }
                } else {
                    // Idle with no history, so this value becomes the one in flight and is sent at
                    // once.
                    sSendingValue = sendValue;
                    rc = CONFIG_RESULT_NONE;
                }
                break;
            // STATE_ERROR. Both the in-flight and queued values are cleared below, so the next tap
            // starts again from the last accepted value.
            default:
                rc = CONFIG_RESULT_FAILURE;
                break;
        }
        // The request starts after the state has been updated, so the observer sees the in-flight
        // value already set.
        if (rc == CONFIG_RESULT_NONE) {
            rc = sendContinuousLocationSetting(sendValue);
            // If no request could be started (no context or cookie), the in-flight slot is cleared
            // so the next tap is not treated as waiting for a response.
            if (rc != CONFIG_RESULT_SUCCESS) {
                sSendingValue = CONTINUOUS_LOCATION_SEND_NONE;
            }
        } else if (rc == CONFIG_RESULT_FAILURE) {
            setSendStateClearFailure();
        }
        return rc;
    }

    /**
     * Synchronized on this instance, like the other methods that touch the static send values.
     */
    private synchronized void setLastContinuousLocationSendValue(final int value) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(12, "")
                : "", 6);
        sLastSendValue = value;
    }

    /**
     * Enables or disables the entries that depend on the location switch. The first lookup is used
     * without a null check, so the preference XML must contain that key. The history entry is
     * optional.
     */
    private void setLocationSettingEnabled(boolean isChecked) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(42, "")
                : "", 158);

        check = TimerTextHelper.insert();
        Preference continuousLocationSettingPreference = findPreference(
                TimerTextHelper.insert(check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(51, "")
                        : "", 799));
        continuousLocationSettingPreference.setEnabled(isChecked);
        check = TimerTextHelper.insert();
        Preference historyPreference = findPreference(
                TimerTextHelper.insert(check * 2 % check == 0
                        ? "" : TimerTextHelper.insert("", 84), 5));
        if (historyPreference != null) {
            historyPreference.setEnabled(isChecked);
        }
    }

    /**
     * Turns selection on or off for the four entries that onCreate wires up. onResume turns it
     * off, and a passed Play Services check turns it back on.
     */
    private void setPreferenceSelectable(boolean isSelectable) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : TimerTextHelper.insert("", 47), 3);

        Activity activity = this.getActivity();
        // Returns early because the third-party and history keys are resolved through the
        // activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        check = TimerTextHelper.insert();
        findPreference(TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(98, ""), -49)).setSelectable(isSelectable);
        check = TimerTextHelper.insert();
        findPreference(TimerTextHelper.insert(check * 2 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(12, ""), 4)).setSelectable(isSelectable);
        String thirdPartyKey = DAgentConfigEnum.ConfigMenuTop.
                CONFIG_LOCATION_PROVIDE_THIRD_PARTY.getPreferenceKey(activity);

        findPreference(thirdPartyKey).setSelectable(isSelectable);
        String historyKey = activity.getString(R.string.location_history_key);
        findPreference(historyKey).setSelectable(isSelectable);
    }

    /**
     * Clears the in-flight and queued values and keeps the last accepted one. detectState then
     * gives STATE_1 or STATE_4 after an earlier success, or STATE_0 if there was none.
     */
    private synchronized void setSendStateClearFailure() {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(825,
                check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 25));
        sSendingValue = CONTINUOUS_LOCATION_SEND_NONE;
        sSendValueNext = CONTINUOUS_LOCATION_SEND_NONE;
    }

    /**
     * Shows the background-location prompt only on API levels above Q, for the add-on application,
     * when the background location permission is not granted. In every other case nothing happens.
     */
    private void showAccessBackgroundLocationPermissionDialogIfNeeded() {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(21, "")
                : "", 199);

        int sdkVersion = android.os.Build.VERSION.SDK_INT;

        Activity activity = getActivity();
        // The permission check and the prompt only run for this application type on these
        // versions. On other setups the method returns without a dialog.
        if (sdkVersion > android.os.Build.VERSION_CODES.Q
                && AppUtils.isDocomoAddonApplication(activity)) {
            boolean isGranted3 = AppUtils.isGrantedPermissionAccessBackgroundLocation(
                    activity);
            if (!isGranted3) {
                AlertDialog.Builder builder = DialogFactory.createDefaultDialog(getActivity(),
                        getString(
                                R.string.startup_dialog_access_background_location_title),
                        getString(
                                R.string.startup_dialog_access_background_location_message));
                // DialogFactory can return null. In that case no dialog is created and the field
                // keeps its old value.
                if (builder == null) {
                    return;
                }
                builder.setPositiveButton(getString(R.string.
                        startup_dialog_access_background_location_positive),
                        (dialog, whichButton) -> noopAccessBackgroundKeyAction(activity, dialog, whichButton));
                builder.setNegativeButton(getString(R.string.
                        startup_dialog_access_background_location_negative),
                        LocationConfigFragment::noopAccessBackgroundDismissAction);
                builder.setOnDismissListener(this::dismissAccessBackgroundDialogInfo);
                // Below TIRAMISU, the back key is handled by a key listener. From TIRAMISU on, a
                // callback is registered on the dialog's OnBackInvokedDispatcher.
                if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
                    builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
                }
                //ダイアログを表示
                mAccessBackgroundDialog = builder.create();
                // Touching outside the dialog does not close it, so the only ways out are the
                // buttons or back handling.
                mAccessBackgroundDialog.setCanceledOnTouchOutside(false);
                if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    BackCallbackRegistrar.registerAlertCallback(
                            mAccessBackgroundDialog.getOnBackInvokedDispatcher(),
                            LocationConfigFragment::noopAccessBackgroundLocationAction);
                }

                ((DAgentConfigActivity)getActivity()).configShowDialog(mAccessBackgroundDialog);
            }
        }
    }

    /**
     * Shows the battery-optimization prompt, which has a single button. It is stored in
     * mBatteryDialog so that dismissDialog can close it, and back handling is split by API level
     * the same way as the background-location prompt.
     */
    private void showIgnoreBatteryOptimizationDialog() {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(86,
                check * 5 % check != 0 ? TimerTextHelper.insert("", 65)
                : "");
        AlertDialog.Builder builder =
                DialogFactory.createDefaultDialog(getActivity(),
                        getString(R.string.startup_dialog_recommend_ignore_battery_optimization_title),
                        getString(
                                R.string.startup_dialog_recommend_ignore_battery_optimization_message));
        // Returns without showing anything when the factory gives no builder.
        if (builder == null) {
            return;
        }
        builder.setPositiveButton(getString(R.string.startup_dialog_recommend_ignore_battery_optimization_button),
                this::noopIgnoreBatteryDismiss);
        builder.setOnDismissListener(this::dismissBatteryDialogInfo);
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        // The dialog is stored before it is shown, so onPause or onDestroy can dismiss it while it
        // is visible.
        mBatteryDialog = builder.create();
        mBatteryDialog.setCanceledOnTouchOutside(false);
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistrar.registerSnackbarCallback(mBatteryDialog.getOnBackInvokedDispatcher(),
                    LocationConfigFragment::noopIgnoreBatteryOptimizationAction);
        }

        ((DAgentConfigActivity)getActivity()).configShowDialog(mBatteryDialog);
    }

    /**
     * Returns true only when the agreement dialog is shown, and the caller then stops its
     * handling. It returns false when there is no usable config activity or the user has already
     * agreed, so the caller goes on to set the changed flag.
     */
    private boolean showPerformanceDiagnosisAgreeDialogIfNeeded(final Preference preference) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 5 % check != 0 ? TimerTextHelper.insert("", 124)
                : "", 3599);
        FragmentActivity activity = getActivity();

        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (!(activity instanceof DAgentConfigActivity)) {
            return false;
        }

        // The switch is unchecked before the dialog opens, so it stays off unless the positive
        // button checks it again.
        if (LocationUtils.isAgreedPerformanceDiagnosis(activity)) {
            return false;
        }

        ((SwitchPreference) preference).setChecked(false);

        AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity,
                R.string.performance_diagnosis_agree_dialog_title,
                R.string.performance_diagnosis_agree_dialog_message);

        if (builder == null) {
            return false;
        }
        // The dismiss listener reports the dialog whichever button was pressed. Only the positive
        // button changes the switch or the flags.
        builder.setNegativeButton(R.string.performance_diagnosis_agree_dialog_negative_button,
                LocationConfigFragment::ignorePerformanceDiagnosisClickAction);
        builder.setOnDismissListener(dialog -> dismissPerformanceDiagnosisDialogInfo(activity, dialog));
        builder.setPositiveButton(R.string.performance_diagnosis_agree_dialog_positive_button,
                (dialog, whichButton) -> agreePerformanceDiagnosisAction(preference, activity, dialog, whichButton));
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.TIRAMISU) {
            builder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }
        mPerformanceDiagnosisAgreeDialog = builder.create();
        mPerformanceDiagnosisAgreeDialog.setCanceledOnTouchOutside(false);
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            BackCallbackRegistrar.registerCardCallback(
                    mPerformanceDiagnosisAgreeDialog.getOnBackInvokedDispatcher(),
                    LocationConfigFragment::noopPerformanceDiagnosisAgree);
        }

        ((DAgentConfigActivity)activity).configShowDialog(mPerformanceDiagnosisAgreeDialog);
        // Reached only after the dialog has been handed to the config activity to show.
        return true;
    }

    /**
     * Always true for this screen. What the value controls is decided by the caller.
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 5 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(20, ""), 897);
        return true;
    }

    /**
     * Sets the toolbar title and hides the close button, but only when the host is a live config
     * activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 2 % check == 0 ? ""
                : TimerTextHelper.insert("", 99), -58);

        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()
                || !(activity instanceof DAgentConfigActivity)) {
            return;
        }

        DAgentConfigActivity configActivity = (DAgentConfigActivity) activity;
        configActivity.setToolbarTitle(
                getString(R.string.config_location_title));
        configActivity.setToolbarCloseButtonVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5,
                check * 4 % check == 0 ? "" :
                        XorStringDecoder.lastIndexOf(45, ""));

        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Loads the screen's preferences before any lookup. The lookups below are not
        // null-checked, so the XML must define each of these keys.
        addPreferencesFromResource(R.xml.location_config_preference);

        check = XorStringDecoder.lastIndexOf();
        Preference locationSettingPreference = findPreference(
                XorStringDecoder.lastIndexOf(49,
                        check * 3 % check == 0 ? ""
                        : XorStringDecoder.lastIndexOf(106, "")));
        // The location switch and the performance-diagnosis switch share the listener field.
        locationSettingPreference.setOnPreferenceClickListener(mOnPreferenceSwitchClickListener);
        Preference performanceDiagnosisSettingReference = findPreference(
                getString(R.string.performance_diagnosis_setting_key));
        performanceDiagnosisSettingReference
                .setOnPreferenceClickListener(mOnPreferenceSwitchClickListener);
        // The third-party and history entries use the base class listener instead of the switch
        // handler.
        findPreference(DAgentConfigEnum.ConfigMenuTop.
                CONFIG_LOCATION_PROVIDE_THIRD_PARTY.getPreferenceKey(activity))
                .setOnPreferenceClickListener(getOnPreferenceClickListener());
        findPreference(activity.getString(R.string.location_history_key))
                .setOnPreferenceClickListener(getOnPreferenceClickListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 92) : "", 4);

        // Stores the application context here. sendContinuousLocationSetting and emitNetworkCheck
        // need it, and without it the send returns a lost session.
        mApplication = getContext().getApplicationContext();
        FragmentActivity activity = getActivity();
        // The callback is only set when the host activity implements it, so selectedPreference
        // checks it for null.
        if (activity != null
                && activity instanceof DAgentConfigTopFragment.RequestCommitConfigFragmentCallback) {
            mRequestCommitConfigFragmentCallback
                    = (DAgentConfigTopFragment.RequestCommitConfigFragmentCallback) activity;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : TimerTextHelper.insert("", 98), 1037);

        // Dialogs are dismissed after the superclass call, through the activity's dismiss method.
        super.onDestroy();
        dismissDialog();

    }

    @Override
    public void onPause() {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(1311,
                check * 3 % check != 0 ? TimerTextHelper.insert("", 78) : "");

        // Closing the dialogs when the screen leaves the foreground keeps them from being shown
        // over a paused screen.
        super.onPause();
        dismissDialog();

        // Once a check has passed, mIsBackCaller stays true across pauses. Before that, it is
        // cleared so a failed result arriving while paused does not pop or finish.
        if (!mIsLastGooglePlayServicesCheckResult) {
        	mIsBackCaller = false;
        }
    }

    /**
     * Resume sequence: disable selection, apply the stored switch state to the dependent entries,
     * then start at most one Play Services check whose result either restores selection or closes
     * the screen.
     */
    @Override
    public void onResume() {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 119) : "", 4);

        super.onResume();
        // Selection stays off until the Play Services check reports success.
        setPreferenceSelectable(false);

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Context context = activity.getApplicationContext();
        boolean isEnable = VoiceAgentConfig.getInstance(
                context).getContinuousLocationSetting();
        setLocationSettingEnabled(isEnable);
        mIsBackCaller = true;
        // Starts a check only when none is pending. The flag is cleared in onCheckComplete, so a
        // result always allows the next resume to check again.
        if (!mIsShowGooglePlayServicesError) {
            mIsShowGooglePlayServicesError = true;
            GooglePlayServicesUtil.checkGooglePlayServices(activity,
                    3,
                    new GooglePlayServicesUtil.OnCheckListener() {
                        @Override
                        public void onCheckComplete(boolean result, int errorCode) {
                            mIsShowGooglePlayServicesError = false;
                            if (result) {
                                mIsLastGooglePlayServicesCheckResult = true;
                                setPreferenceSelectable(true);
                                return;
                            }
                            // A failure is ignored if the screen was paused before any success,
                            // because onPause cleared mIsBackCaller.
                            if (!mIsBackCaller) {
                                return;
                            }
                            // When there is more than one back stack entry, only this fragment is
                            // popped. Otherwise the whole activity is finished.
                            if (getFragmentManager().getBackStackEntryCount() > 1) {
                                getFragmentManager().popBackStack();
                            } else {
                                activity.finish();
                            }
                        }

                        @Override
                        public void onShowErrorDialog(Dialog dialog, int errorCode) {
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        int check = TimerTextHelper.insert();
        TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(58, "")
                : "", 74);
        super.onStart();
    }

    /**
     * The history key opens LocationHistoryActivity, and the third-party key opens the configured
     * URL. Any other key is forwarded to the activity callback if one was captured. It always
     * returns false.
     */
    @Override
    public boolean selectedPreference(String key) {
        int check = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(533,
                check * 4 % check == 0 ? ""
                : TimerTextHelper.insert("", 21));
        if (getString(R.string.location_history_key).equals(key)) {
            startActivity(new Intent(getActivity(), LocationHistoryActivity.class));
        } else if (getString(R.string.location_provide_third_party_key)
                .equals(key)) {
            StartupSystem.callUrl(getContext(), getActivity(),
                    ConfigUrlUtils.PROVIDE_THIRD_PARTY_CONFIG_URL);
        } else if (mRequestCommitConfigFragmentCallback != null){
            mRequestCommitConfigFragmentCallback.commitConfigFragment(key);
        }
        return false;

    }

    // Bridges of the extracted listeners (LocationConfigClickListener, LocationConfigDismissAction,
    // LocationConfigDismissListener, LocationConfigRunnableAction, DialogClickDispatcher 4-5,
    // ActivityDialogClickDispatcher, ServiceDialogClickDispatcher, auth.delegate.DialogClickDispatcher,
    // alarm.BackInvokedRouter).
    static boolean handlePreferenceSwitchClick(LocationConfigFragment fragment, Preference preference) {
        // The static bridges here forward to the private method of the same name, with the
        // fragment passed in explicitly, so that listener and dispatcher classes elsewhere in the
        // package can reach these handlers.
        return fragment.handlePreferenceSwitchClick(preference);
    }

    static void emitNetworkCheck(LocationConfigFragment fragment, ObservableEmitter<Boolean> emitter) {
        fragment.emitNetworkCheck(emitter);
    }

    static void dismissBatteryDialogInfo(LocationConfigFragment fragment, DialogInterface dialog) {
        fragment.dismissBatteryDialogInfo(dialog);
    }

    static void dismissAccessBackgroundDialogInfo(LocationConfigFragment fragment, DialogInterface dialog) {
        fragment.dismissAccessBackgroundDialogInfo(dialog);
    }

    static void dismissPerformanceDiagnosisDialogInfo(LocationConfigFragment fragment, Activity activity, DialogInterface dialog) {
        fragment.dismissPerformanceDiagnosisDialogInfo(activity, dialog);
    }

    static void clearContractSettingDisposable(LocationConfigFragment fragment) {
        fragment.clearContractSettingDisposable();
    }

    static void resetContractSettingDisposable(LocationConfigFragment fragment) {
        fragment.resetContractSettingDisposable();
    }

    /**
     * Public bridge to the battery prompt's empty button handler.
     */
    public static void noopIgnoreBatteryDismiss(LocationConfigFragment fragment, DialogInterface dialog, int whichButton) {
        fragment.noopIgnoreBatteryDismiss(dialog, whichButton);
    }

    static void ignorePerformanceDiagnosisClick(DialogInterface dialog, int whichButton) {
        ignorePerformanceDiagnosisClickAction(dialog, whichButton);
    }

    static void noopAccessBackgroundDismiss(DialogInterface dialog, int whichButton) {
        noopAccessBackgroundDismissAction(dialog, whichButton);
    }

    static void agreePerformanceDiagnosis(Preference preference, Activity activity, DialogInterface dialog, int whichButton) {
        agreePerformanceDiagnosisAction(preference, activity, dialog, whichButton);
    }

    static void noopAccessBackgroundKey(Activity activity, DialogInterface dialog, int whichButton) {
        noopAccessBackgroundKeyAction(activity, dialog, whichButton);
    }

    public static void noopAccessBackgroundLocation() {
        noopAccessBackgroundLocationAction();
    }

    public static void noopIgnoreBatteryOptimization() {
        noopIgnoreBatteryOptimizationAction();
    }
}
