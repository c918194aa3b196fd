/*
 * Runs the mascot overlay, its popup bubble and the sub mascot windows spawned by shaking, as a
 * five-status state machine that sits between an upper ParentManagerCallback and a lower
 * DataStatusManager. createEventDataFromIntent turns intents into MascotEventData. Those events go
 * onto or off the PopupInformationStackManager stack, and the event on show is copied into
 * mEventData, saved and reported upward as event id 4005. calculateViewMode turns the setting bits
 * and whether an event exists into a view mode. setViewMode stores that mode and re-checks shake
 * and phone-state watching, and applyDispViewConfig then drives both controllers. Popup gestures
 * come back through the PopupListener callbacks and end in app cooperation, operation logs and
 * clearing of the event.
 */
package com.ixvano.android.mascot.aom.sm.viewmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.aom.phonestate.PhoneStateManager;
import com.ixvano.android.mascot.aom.sensor.ShakeDetector;
import com.ixvano.android.mascot.aom.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.aom.stack.PopupInformationStackManager;
import com.ixvano.android.mascot.aom.view.AomWindow;
import com.ixvano.android.mascot.aom.view.PopupListener;
import com.ixvano.android.mascot.aom.view.PopupView;
import com.ixvano.android.mascot.aom.view.PopupWindow;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.AbsMascotView;
import com.ixvano.android.mascot.chara.view.UserActivityListener;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;
import java.util.ArrayList;
import java.util.HashMap;
import android.os.Bundle;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.weather.WeatherConstants;
import com.ixvano.android.mascot.aom.weather.WeatherService;
import com.ixvano.android.mascot.service.MascotIntentService;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import android.os.SystemClock;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import android.content.ActivityNotFoundException;
import android.widget.Toast;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.interactive.ui.VoiceAgentProxy;
import com.ixvano.android.mascot.level.OperationNoticeService;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;
import android.os.BaseBundle;
import com.ixvano.android.mascot.aom.externals.MailAppCooperation;
import com.ixvano.android.mascot.aom.view.PopupParts;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.aom.services.AomService;
import android.text.TextUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;

/**
 * Registers itself as the popup gesture listener and the mascot user-activity listener in
 * registTouchEventListener. unregistTouchEventListener removes both, and recreateAomWindowIfNeeded
 * removes and re-adds them when it rebuilds the controllers.
 */
public class MascotViewStatusManager extends AbsStatusManager implements PopupListener, UserActivityListener {
    private static final String CLASS = "MascotViewStatusManager.";
    private static final boolean DEBUG = false;
    private static final String LOG_S0_INITIAL_STATUS = "S0_INITIAL_STATUS";
    private static final String LOG_S1_PLAY_STATUS = "S1_PLAY_STATUS";
    private static final String LOG_S2_VISIBLE_PAUSE_STATUS = "S2_VISIBLE_PAUSE_STATUS";
    private static final String LOG_S3_INVISIBLE_PAUSE_STATUS = "S3_INVISIBLE_PAUSE_STATUS";
    private static final String LOG_S4_STOP_STATUS = "S4_STOP_STATUS";
    private static final String LOG_MASCOT_VIEW = "MASCOT_VIEW";
    private static final String LOG_POPUP_VIEW = "POPUP_VIEW";
    private static final String LOG_MASCOT_POPUP_VIEW = "MASCOT_POPUP_VIEW";
    private static final String LOG_VIEW_NONE = "VIEW_NONE";
    private static final String LOG_ILLEGAL_TO_INITIAL = "ILLEGAL_TO_INITIAL";
    private static final String LOG_ILLEGAL_TO_STOP = "ILLEGAL_TO_STOP";
    private static final String WEATHER_DATE_CURRENT = "";
    private static final String FCM_INFORMATION_ACTION_KIND = "00";
    private static final String FCM_INFORMATION_DEFAULT_PRIORITY = "50";
    private static final String INTENT_EXTRA_FCM_ICON_PATH = "IconPath";
    private static final String INTENT_EXTRA_FCM_REQID = "ReqId";
    private static final String INTENT_EXTRA_CONTACTS_DATE = "date";
    private static final String INTENT_EXTRA_CONTACTS_COUNT = "count";
    private static final String INTENT_EXTRA_SCHEMEMO_DATE = "Date";
    private static final String INTENT_EXTRA_FCM_PRIORITY = "Priority";
    private static final String INTENT_EXTRA_FCM_DMLINK = "DMLink";
    private static final String INTENT_EXTRA_POPUP_KIND = "PopupKind";
    private static final String MAX_PRIORITY = "99";
    /**
     * One second. sendPopupTapEvent applies the same 1000 ms window, written there as a literal,
     * to drop repeated popup taps.
     */
    private static final int TAP_DELAY_TIME = 1000;
    /**
     * Vibration length in milliseconds. showSubAom uses it, as the literal 500L, on platform
     * levels that have no one-shot vibration effect.
     */
    private static final int VIBRATION_PERIOD_SHOWING_SUBWINDOW = 500;
    /**
     * Cap on sub mascot windows. showSubAom checks the same limit, written as the literal 5,
     * before it adds another window.
     */
    private static final int MAX_SUB_WINDOW = 5;

    /**
     * Same value that getUnreadMailThreshold returns. At three or more unread mails,
     * createEventDataFromIntent builds an unread-mail event instead of a mail-arriving event.
     */
    private static final int MAIL_UNREAD_THRESHOLD = 3; // 未読メール数のしきい値
    /**
     * Repeat limit that applyViewMascot sets on the main controller for the first weather or
     * screen-on event. The next applyViewMascot call clears the limit again before choosing a new
     * event.
     */
    private static final int ANIMATION_REPEAT_COUNT_WEATHER = 1;

    /** EXTRA about the event of that change position */
    public static final String EXTRA_UPDATE_POSITION;

    /**
     * Status ids index the AbsStatus array handed to setStatus in the constructor, so their values
     * must stay in the same order as that array.
     */
    public static final int S0_INITIAL_STATUS = 0;
    public static final int S1_PLAY_STATUS = 1;
    public static final int S2_VISIBLE_PAUSE_STATUS = 2;
    public static final int S3_INVISIBLE_PAUSE_STATUS = 3;
    public static final int S4_STOP_STATUS = 4;
    /**
     * View kinds. The mode checks in this class compare mAomViewMode with raw numbers that match
     * the VIEW_MODE_ constants below, which use the same values 0 to 3 as these.
     */
    public static final int MASCOT_VIEW = 0;
    public static final int POPUP_VIEW = 1;
    public static final int MASCOT_POPUP_VIEW = 2;
    public static final int VIEW_NONE = 3;
    /**
     * calculateViewMode returns only values 0 to 3. Values 4 and 5 are loading modes:
     * applyDispViewConfig returns early for both, and for 4 it also starts the loading animation.
     */
    public static final int VIEW_MODE_MASCOT = 0;
    public static final int VIEW_MODE_POPUP = 1;
    public static final int VIEW_MODE_MASCOT_POPUP = 2;
    public static final int VIEW_MODE_NONE = 3;
    public static final int VIEW_MODE_LOADING = 4;
    public static final int VIEW_MODE_INVISIBLE_LOADING = 5;
    /**
     * Event id that the shake listener sends through sendSyncEvent to ask for one more sub mascot
     * window.
     */
    public static final int SHOW_SUB_MASCOT = 6;
    public static final int ILLEGAL_TO_STOP = 5;
    public static final int ILLEGAL_TO_INITIAL = 4;
    /**
     * Readable values for a clear-position flag. true clears the stored window position and false
     * keeps it, which is how applyDispViewConfig treats its first argument.
     */
    public static final boolean POSITION_CLEAR  = true;
    public static final boolean POSITION_KEEP   = false;
    /**
     * Bit field from the AOM setting. Bit value 1 asks for the mascot and bit value 2 asks for the
     * popup; calculateViewMode reads only these two bits.
     */
    private int mAomSettingValue = 0;
    /**
     * Current view mode. It starts at 3, the no-view value, until setViewMode is called. It gates
     * shake detection, phone-state watching and showSubAom.
     */
    private int mAomViewMode = VIEW_NONE;
    /**
     * Reload request flag. requestReload writes it and isReloadRequested reads it back; this class
     * does not act on it otherwise.
     */
    private boolean mNeedContentLoad = false;
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, AomWindow> mAomSubWindows = new HashMap<Integer, AomWindow>();
    /**
     * Lower manager that deliverToLowerStatusManager sends to. After finish sets it to null, the
     * animation start, stop and pause methods do nothing.
     */
    private DataStatusManager mDataStatusManager;
    /**
     * Content provider taken from the DataStatusManager. The main window and every sub window
     * share it, and it is asked which weather, phone-state and alter-ego data exist.
     */
    private MascotContentManager mDataProvider;
    private PopupWindow mPopupWindow;
    /**
     * Main mascot window, created with id 0. recreateAomWindowIfNeeded replaces it and finish sets
     * it to null.
     */
    private AomWindow mAomWindow;
    /**
     * Controller of the main window. It must be read again whenever mAomWindow is replaced, as
     * recreateAomWindowIfNeeded does.
     */
    AbsMascotView mMascotController;
    /**
     * Controller of the popup window. recreateAomWindowIfNeeded replaces it together with
     * mPopupWindow.
     */
    private PopupView mMascotPopupController;
    private ShakeDetector mSensorDetector = null;
    private PhoneStateManager mPhoneStateManager = null;
    /**
     * Upper manager that deliverToUpperStatusManager sends to. After finish sets it to null,
     * upward events are dropped.
     */
    private ParentManagerCallback mPlayStatusManager;
    /**
     * Event currently shown in the popup. saveEventData and clearEventData change it in place and
     * persist it with save, so anyone holding the object from getEventData sees every change.
     */
    private MascotEventData mEventData;
    /**
     * Stack event captured when the popup is tapped on the lock screen, so that cooperateApp(true)
     * can act on it later. cooperateApp and clearTappedEventDataOnLock reset it to null.
     */
    private MascotEventData mTappedEventDataOnLock;
    /** 端末の画面密度 */
    private int mDensityDpi;
    /** 初回イベントを発生させたかどうか。 */
    boolean mSentInitialEvent = true;
    /** タップされた時刻 */
    private long mTapedTime = -1;
    /**
     * Stack of pending popup events, obtained through getInstance. updatePopupEventFromStack pops
     * from it, pushPopupStack pushes to it, and the disable actions in updatePopupEvent delete
     * from it.
     */
    private PopupInformationStackManager mPopupInformationStackManager = null;

    static {
        // Builds the key of the public EXTRA_UPDATE_POSITION extra once, at class load, from
        // XorStringDecoder output instead of a literal. Nothing here depends on instance state.
        int key = XorStringDecoder.lastIndexOf();
        EXTRA_UPDATE_POSITION = XorStringDecoder.lastIndexOf(-56,
                key * 4 % key != 0 ? TimerTextHelper.insert("", 81) : "");
    }

    /**
     * Shake handler. It asks for a new sub mascot only while the content has more alter-ego events
     * than there are sub windows.
     */
    private ShakeDetector.OnShakeListener mShakeListener = new ShakeDetector.OnShakeListener() {

        @Override
        public void onShaked() {
            int key = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(6, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(81, ""));
            int count = mDataProvider.getAlterEgoEventCount();
            // Example: with three alter-ego events and two sub windows, 3 is greater than 2, so
            // event 6 is sent; with two events and two windows it returns without sending
            // anything.
            if (count <= mAomSubWindows.size()) {
                // サブウィンドウが既にイベント数以上あるので何もしない
                return;
            } else {
                Intent intent = new Intent();
                // The intent carries only the event id. No sub window is created in this handler.
                setEventId(intent, SHOW_SUB_MASCOT);
                MascotViewStatusManager.this.sendSyncEvent(intent);
            }
        }
    };
    /**
     * Routes speech-animation frames. Whenever mAomWindow is set, it receives the request whatever
     * srcId is; only when mAomWindow is null is the sub window stored under srcId used.
     */
    private AbsMascotView.MascotControlListener mMascotControlListener = new MascotControlListenerImpl(this) {

        /**
         * 指定口パク画像の表示要求
         *
         * @param index
         *            指定した口パク画像のインデックス値
         * @param show
         *            口パク画像表示有無
         */
        public void requestSpeachAnimationImage(int index, boolean show, int srcId) {
            (mAomWindow != null ? mAomWindow : mAomSubWindows.get(srcId)).onSpeachAnimationImage(index, show);
        }
    };

    /**
     * Phone-state changes are mapped to a sub event string and pushed to the main controller with
     * true as the second argument, while applyViewMascot passes false.
     */
    private PhoneStateManager.OnPhoneStateChangedListener mPhoneStateChangedListener = new PhoneStateManager.OnPhoneStateChangedListener() {
        @Override
        public void onPhoneStateChanged(int state){
            int key = TimerTextHelper.insert();
            TimerTextHelper.insert(key * 5 % key != 0 ? TimerTextHelper.insert("", 25) : "", 5);
            String subEvent = getSubEvent(state);
            mMascotController.updateSubEvent(subEvent, true);
        }
    };

    /**
     * コンストラクタ
     *
     * @param context
     *            Context
     * @param callback
     *            ParentManagerCallback
     */
    public MascotViewStatusManager(Context context, ParentManagerCallback callback) {
        super(context);

        this.setStatus( new AbsStatus[] {
                new InitialStatus(context, this),        // S0_INITIAL_STATUS
                new PlayStatus(context, this),		     // S1_PLAY_STATUS
                new VisiblePauseStatus(context, this),   // S2_VISIBLE_PAUSE_STATUS
                new InvisiblePauseStatus(context, this), // S3_INVISIBLE_PAUSE_STATUS
                new StopStatus(context, this)});         // S4_STOP_STATUS
        mPlayStatusManager = callback;
        // The data manager must be built before the windows, because mDataProvider, which every
        // AomWindow receives, comes from it.
        mDataStatusManager = new DataStatusManager(context, this);
        mDataProvider = mDataStatusManager.getMascotContentDataProvider();
        mPopupWindow = new PopupWindow(context);
        // Controllers are taken from their windows, and they must be read again whenever a window
        // is rebuilt.
        mMascotPopupController = mPopupWindow.getAomMascotController();
        mAomWindow = new AomWindow(context, mDataProvider, 0);
        mMascotController = mAomWindow.getAomMascotController();
        mEventData = new MascotEventData(context);
        // Loads what earlier save calls stored, so the previous popup event is available as soon
        // as the manager is built.
        mEventData.load();

        // Only the main controller gets the listener here. showSubAom attaches the same listener
        // to each sub controller.
        mMascotController.setMascotControlListener(mMascotControlListener);
        mSensorDetector = new ShakeDetector(context);
        mPhoneStateManager = new PhoneStateManager(context);

        // Density at construction time. recreateAomWindowIfNeeded rebuilds both windows when the
        // current density differs from this value.
        mDensityDpi = context.getResources().getConfiguration().densityDpi;
        // Obtained through getInstance, so the same stack is shared with other code that uses
        // PopupInformationStackManager.
        mPopupInformationStackManager = PopupInformationStackManager
                .getInstance(context);
    }

//------------------------------------------------------------------------------------------------------------------------------------------
//   M A S C O T   V I E W   S T A T E
//------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * マスコット表示用にサブイベントとイベントを更新する。
     * 初回イベント未送信の場合は、天気または画面表示をイベントとする。
     */
    private void applyViewMascot(boolean clearLocation) {
        // update View Event
        mMascotController.clearAnimationRepeatLimit();

        // update subEvent
        String subEvent = null;
        // Weather is looked at only while the initial event is still pending. Otherwise subEvent
        // stays null here and the phone state is used instead.
        if (mSentInitialEvent == false) {
            // 天気による差替は初回イベントのときのみ。
            // 有効な天気情報がある場合はサブイベントとして天気を更新する
            subEvent = getWeatherDetailEvent();
        }
        // getCurrentPhoneState returns an empty string, not null, for unmapped states, so subEvent
        // is non-null from here on and the isEmpty call below cannot see null.
        if (subEvent == null) {
            // サブイベントとして天気情報がない場合は、電話状態をサブイベントとして更新する
            subEvent = getCurrentPhoneState();
        }
        mMascotController.updateSubEvent(subEvent, false);

        // update Event
        String eventId = Const.DEFAULT;
        // Choice of the initial event. A weather sub event gives the decoded weather event id with
        // a one-repeat limit. A phone-state sub event keeps Const.DEFAULT and marks the initial
        // event as sent. An empty sub event sends SCREEN_ON with the same limit. Example: on first
        // show with rain data in the current six-hour slot, the weather id is used.
        if (mSentInitialEvent == false) {
            // 初回イベントを未送信の状態で呼ばれた場合は、画面表示と同じ扱いとする。
            // 初回イベントに天気による差替有効とする。
            if (subEvent.isEmpty() == false) {
                // サブイベントとして天気情報が有る場合は、天気による差替有効とする。
                if (isSubEventWeather(subEvent)) {
                    int key = XorStringDecoder.lastIndexOf();
                    eventId = XorStringDecoder.lastIndexOf(86,
                            key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(51, "") : "");
                    mMascotController
                            .setAnimationRepeatLimit(ANIMATION_REPEAT_COUNT_WEATHER);
                } else {
                    // 有効な天気情報がなければ、初回イベントを有効とする。
                    mSentInitialEvent = true;
                }
            } else {
                // イベントとして、画面表示を送る
                eventId = Const.SCREEN_ON;
                mMascotController
                        .setAnimationRepeatLimit(ANIMATION_REPEAT_COUNT_WEATHER);
            }
        }
        // clearLocation becomes the hasWindow argument of updateEventData, so true refreshes and
        // false updates the main controller (windowMode -1). If the controller reports false while
        // the initial event is pending, the flag is set so the next call does not try the initial
        // event again.
        if (updateEventData(eventId, "", "", "", 0, clearLocation, -1)==false
            && mSentInitialEvent == false) {
            // アニメーションデータを持たない場合でも初回イベントを有効とする
            mSentInitialEvent = true;
        }
    }

    /**
     * 「他のアプリより上に表示」許可が与えられているかチェックする。
     *
     */
    private boolean canDrawOverlays() {
        // An ArrayOutOfBoundsException thrown while reading the overlay permission counts as no
        // permission.
        boolean canDrawOverlays = false;
        try {
            canDrawOverlays = Settings.canDrawOverlays(getContext());
        } catch (ArrayOutOfBoundsException e) {
            return false;
        }
        return canDrawOverlays;
    }

    /*
     * シェイク設定の有効・無効を現在の状態に合わせて切り替える
     */
    private void changeShakeDetection() {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 42), 1715);
        // オーバーレイ表示が許可され、マスコット表示中で、別人格データがある場合のみシェイクを可能とする
        // 該当しないならシェイクを停止
        boolean canDrawOverlays = Settings.canDrawOverlays(getContext());
        // Each failing check calls stopShakeDetection, so calling this after any change in mode,
        // visibility or content brings detection in line with the current state. Only when all
        // four checks pass does startShakeDetection run.
        if (canDrawOverlays == false) {
            stopShakeDetection();
            return;
        }

        if (mAomViewMode != MascotViewStatusManager.VIEW_MODE_MASCOT
                && mAomViewMode != MascotViewStatusManager.VIEW_MODE_MASCOT_POPUP)
        {
            stopShakeDetection();
            return;
        }
        // Visibility is read from mAomWindow, so callers hide or show the window before calling
        // this, as dismissWindow and setWindowInvisible do.
        if (mAomWindow.isVisible() == false) {
            stopShakeDetection();
            return;
        }
        if (mDataProvider.hasAlterEgoData() == false) {
            // 別人格データがなければ停止
            stopShakeDetection();
            return;
        }

        startShakeDetection();
    }

    /**
     * 共通項目のログ出力部分を作成する
     */
    private ArrayList<AppOperationLogData> createCommonOutputPopuplog()
    {

        // モジュールID(PushId)とリクエストIDの情報の取得
        boolean schemeMemoResult = mEventData.hasFcmInformationEvent() || mEventData.hasScheduleEvent();

        // 最新のお知らせ情報の取得
        MascotEventData eventData = getEventData();

        // お知らせポップアップ内容用 ArrayList<AppOperationLogData>
        ArrayList<AppOperationLogData> popupLog = new ArrayList<>();

        // モジュールID情報（popupLog[0]）、リクエストID情報（popupLog[1]）を格納
        AppOperationLogData moduleLogData = new AppOperationLogData();               // モジュールID
        // Entry 0 names the module id. Its value is the event's push id for FCM information or
        // schedule events, and a fixed decoded value for every other kind.
        int moduleKey = XorStringDecoder.lastIndexOf();
        moduleLogData.setParam(XorStringDecoder.lastIndexOf(2601,
                moduleKey * 2 % moduleKey != 0 ? XorStringDecoder.lastIndexOf(76, "") : ""));

        if (schemeMemoResult) {
            // PUSH時のモジュールIDを設定
            moduleLogData.setValue(eventData.getPushId());
        } else {
            int valueKey = XorStringDecoder.lastIndexOf();
            moduleLogData.setValue(XorStringDecoder.lastIndexOf(36,
                    valueKey * 4 % valueKey != 0 ? TimerTextHelper.insert("", 120) : ""));
        }
        popupLog.add(moduleLogData);

        // Entry 1, the request id, is added only for FCM information and schedule events, so the
        // list holds one or two entries before callers append their own. The request id value is
        // set only when a_2.d returns 0; the entry is added either way.
        if (schemeMemoResult) {
            AppOperationLogData requestIdLogData = new AppOperationLogData();    // リクエストID
            int requestKey = XorStringDecoder.lastIndexOf();
            if (a_2.d(42,
                    requestKey * 4 % requestKey != 0 ? XorStringDecoder.lastIndexOf(21, "") : "",
                    requestIdLogData, "0") == 0) {
                requestIdLogData.setValue(eventData.getRequestId());
            }
            popupLog.add(requestIdLogData);
        }

        // A new list is built on each call; the caller extends it and passes it to
        // AppOperationLog.
        return popupLog;
    }

    /**
     * Dismiss all sub windows
     */
    private void dismissAllSubWindow()  {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            keyIndex = 3;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(keyIndex,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 94)
                : "");
        // Each sub window is dismissed, its controller unhooked from the listener, its animation
        // and behavior stopped, and its key detached from the provider. The map is emptied only
        // after the loop, because removing entries while iterating entrySet would throw
        // ConcurrentModificationException.
        for (Object item : mAomSubWindows.entrySet()) {
            int flag = Integer.parseInt("");
            String stopFlag = "";
            MascotContentManager provider = null;
            String controllerFlag;
            int step;
            Map.Entry entry;
            if (flag != 0) {
                controllerFlag = "";
                step = 14;
                entry = null;
            } else {
                entry = (Map.Entry) item;
                item = entry.getValue();
                step = 8;
                controllerFlag = "";
            }
            int nextStep = 0;
            AomWindow w;
            if (step != 0) {
                w = (AomWindow) item;
                w.dismiss();
                controllerFlag = "";
                step = 0;
            } else {
                step += 11;
                w = null;
            }
            AbsMascotView controller;
            if (Integer.parseInt(controllerFlag) != 0) {
                step += 12;
                stopFlag = controllerFlag;
                controller = null;
            } else {
                controller = w.getAomMascotController();
                step += 10;
            }
            if (step != 0) {
                controller.setMascotControlListener(null);
                controller = w.getAomMascotController();
                stopFlag = "";
            } else {
                nextStep = step + 10;
            }
            if (Integer.parseInt(stopFlag) != 0) {
                nextStep += 8;
            } else {
                controller.stopAnimationControl();
                controller = w.getAomMascotController();
                nextStep += 11;
            }
            if (nextStep != 0) {
                controller.stopBehaviorControl();
                provider = mDataProvider;
            }
            // Detaches with the key the window was stored under in showSubAom.
            provider.detach((Integer) entry.getKey());
        }
        mAomSubWindows.clear();
    }


    /**
     * @brief Create popup intent.
     * @param data [in] MascotEventData
     * @return popup intent
     */
    private Intent createPopupIntent(final MascotEventData data) {
        Context ctx = getContext();
        Intent intent;
        if (Integer.parseInt("") != 0) {
            intent = null;
            ctx = null;
        } else {
            // The action comes from getActionMatchCondition, so the intent goes through the same
            // action dispatch in createEventDataFromIntent as an incoming popup intent of that
            // kind.
            intent = new Intent(getActionMatchCondition(data.getEventKind()));
        }
        // Explicitly targets MascotIntentService in this package. updatePopupEventFromStack
        // returns this intent and leaves sending it to its caller.
        intent.setClassName(ctx.getPackageName(), MascotIntentService.class.getName());

        // Each event field goes out under a key produced by XorStringDecoder. The request id is
        // written twice: once here and once inside the options bundle.
        int actionKindSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(186,
                actionKindSeed * 5 % actionKindSeed != 0 ? TimerTextHelper.insert("", 45)
                : ""), data.getActionKind());
        int textSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(56,
                textSeed * 5 % textSeed != 0 ? TimerTextHelper.insert("", 62) : ""),
                data.getText());
        int linkIdSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(2835,
                linkIdSeed * 4 % linkIdSeed != 0
                ? XorStringDecoder.lastIndexOf(63, "")
                : ""), data.getLinkId());
        int linkParamSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(115,
                linkParamSeed * 2 % linkParamSeed == 0 ? ""
                : TimerTextHelper.insert("", 60)), data.getLinkParam());
        int dateSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(2491,
                dateSeed * 2 % dateSeed == 0 ? ""
                : TimerTextHelper.insert("", 26)), data.getDate());

        int infoIdSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(19,
                infoIdSeed * 2 % infoIdSeed != 0
                ? TimerTextHelper.insert("", 54) : ""), data.getInfoId());
        int requestIdSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(1887,
                requestIdSeed * 5 % requestIdSeed != 0 ? XorStringDecoder.lastIndexOf(68, "")
                : ""), data.getRequestId());
        int dmLinkSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(-89,
                dmLinkSeed * 2 % dmLinkSeed != 0 ? TimerTextHelper.insert("", 124) : ""),
                data.getDmLink());
        int iconPathSeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(1701,
                iconPathSeed * 5 % iconPathSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(64, "")), data.getIconPath());
        int prioritySeed = XorStringDecoder.lastIndexOf();
        intent.putExtra(XorStringDecoder.lastIndexOf(4,
                prioritySeed * 2 % prioritySeed != 0
                ? TimerTextHelper.insert("", 95) : ""),
                data.getPriority());
        int step;
        if (Integer.parseInt("") != 0) {
            step = 8;
        } else {
            // Delete and receive times use the AomConstant keys that createEventDataFromIntent
            // reads back; there, a missing delete time defaults to one day after the receive time.
            intent.putExtra(AomConstant.EXTRA_DELTIME, data.getDelTime());
            step = 15;
        }
        if (step != 0) {
            intent.putExtra(AomConstant.EXTRA_RECEIVE_TIME, data.getReceiveTime());
        }
        // Card id, push id and request id travel in a nested Bundle under EXTRA_OPTIONS, the same
        // key that the schedule and FCM branches of createEventDataFromIntent read their options
        // from.
        Bundle extraOption = new Bundle();
        int cardIdSeed = XorStringDecoder.lastIndexOf();
        extraOption.putString(XorStringDecoder.lastIndexOf(1159,
                cardIdSeed * 4 % cardIdSeed != 0
                ? XorStringDecoder.lastIndexOf(88, "") : ""),
                data.getCardId());
        int pushIdSeed = XorStringDecoder.lastIndexOf();
        extraOption.putString(XorStringDecoder.lastIndexOf(1215,
                pushIdSeed * 5 % pushIdSeed != 0
                ? XorStringDecoder.lastIndexOf(50, "")
                : ""), data.getPushId());
        int optionRequestIdSeed = XorStringDecoder.lastIndexOf();
        extraOption.putString(XorStringDecoder.lastIndexOf(83,
                optionRequestIdSeed * 4 % optionRequestIdSeed != 0 ? TimerTextHelper.insert("", 63) : ""),
                data.getRequestId());
        intent.putExtra(AomConstant.EXTRA_OPTIONS, extraOption);

        return intent;
    }

    /**
     * @brief Get string to match from Intent filter.
     * @param eventKind [in] Event kind.
     * @return String If string to match, else otherwise Const.DEFAULT.
     */
    private String getActionMatchCondition(String eventKind) {
        // Unknown kinds, including an empty kind, fall through to Const.DEFAULT. eventKind itself
        // must be non-null because equals is called on it.
        String condition = Const.DEFAULT;

        if (eventKind.equals(Const.FCM_INFORMATION)) {
            condition = AomConstant.ACTION_ENABLE_POPUP_FCM_INFORMATION;
        } else if (eventKind.equals(Const.ALARM)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_ALARM;
        } else if (eventKind.equals(Const.INFOMATION)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_INFORMATION;
        } else if (eventKind.equals(Const.MISSED_CALL)) {
            condition = AomConstant.ACTION_ENABLE_POPUP_ABSENT_ARRIVING;
        } else if (eventKind.equals(Const.UNREAD_MAIL)
                || eventKind.equals(Const.RECEIVE_MAIL)) {
            // Unread mail and received mail share the mail-arriving action.
            // createEventDataFromIntent splits them again by the live unread count.
            condition = AomConstant.ACTION_ENABLE_POPUP_MAIL_ARRIVING;
        } else if (eventKind.equals(Const.CONTACTS)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_CONTACTS;
        } else if (eventKind.equals(Const.TODAY)) {
            condition = MascotIntentService.ACTION_ENABLE_POPUP_SCHEDULE;
        }

        return condition;
    }

    /**
     * Dismiss Sub Window
     *
     * @param index Sub Window index
     */
    final void dismissSubWindow(int index) {
        int seed = TimerTextHelper.insert();
        String tag = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(122, "");
        String stopFlag = "";
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
        } else {
            TimerTextHelper.insert(tag, 38);
            step = 9;
        }
        // Looks the window up by the key it was given at creation. An unknown index leaves the
        // map, the provider and every controller untouched.
        AomWindow w = (AomWindow) (step != 0 ? this.mAomSubWindows : null).get(index);
        if (w != null) {
            HashMap<Integer, AomWindow> subWindows = this.mAomSubWindows;
            int flag = Integer.parseInt("");
            String pendingFlag = "";
            int windowStep;
            String controllerFlag;
            if (flag != 0) {
                windowStep = 4;
                controllerFlag = "";
            } else {
                // The window is removed from the map before teardown, so any lookup by this key
                // during teardown already misses it.
                subWindows.remove(Integer.valueOf(index));
                controllerFlag = "";
                windowStep = 14;
            }
            int nextStep = 0;
            if (windowStep != 0) {
                w.dismiss();
                controllerFlag = "";
                windowStep = 0;
            } else {
                windowStep += 12;
            }
            AbsMascotView controller;
            if (Integer.parseInt(controllerFlag) != 0) {
                windowStep += 5;
                pendingFlag = controllerFlag;
                controller = null;
            } else {
                controller = w.getAomMascotController();
                windowStep += 11;
            }
            if (windowStep != 0) {
                controller.setMascotControlListener(null);
                controller = w.getAomMascotController();
            } else {
                nextStep = windowStep + 8;
                stopFlag = pendingFlag;
            }
            int lastStep;
            if (Integer.parseInt(stopFlag) != 0) {
                lastStep = nextStep + 15;
            } else {
                controller.stopAnimationControl();
                controller = w.getAomMascotController();
                lastStep = nextStep + 14;
            }
            if (lastStep != 0) {
                controller.stopBehaviorControl();
                controller = w.getAomMascotController();
            }
            // Unlike dismissAllSubWindow, this also clears the controller's animation repeat limit
            // before the provider detaches the index.
            controller.clearAnimationRepeatLimit();
            mDataProvider.detach(index);
        }
    }

    /**
     * @brief Get Sub Event
     *
     * @param event Sub Event code
     * @return String If Sub Event, else otherwise Empty
     */
    private String getSubEvent(int event) {
        int seed;
        int divisor;
        int keyIndex;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            keyIndex = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            keyIndex = 1593;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(keyIndex,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(52, "")
                : "");
        String subEvent = "";
        // Maps state codes from PhoneStateManager to sub event names. For example, 12290 gives
        // ILLUMINANCE_HIGH and 3 gives CHARGE_SUFFICIENT. An unlisted code, such as 5, returns the
        // empty string, so callers need no null check.
        switch (event) {
            case 12289:
                subEvent = Const.ILLUMINANCE_LOW;
                break;
            case 12290:
                subEvent = Const.ILLUMINANCE_HIGH;
                break;
            case 16385:
                subEvent = Const.CATEGORY_EVENT;
                break;
            case 8193:
                subEvent = Const.HEADSET;
                break;
            case 4097: {
                subEvent = Const.BATTERY_TEMPERATURE_LOW;
                break;
            }
            case 4:
                subEvent = Const.CHARGE_FULL;
                break;
            case 3:
                subEvent = Const.CHARGE_SUFFICIENT;
                break;
            case 2:
                subEvent = Const.CHARGE_MIDDLE;
                break;
            case 1:
                subEvent = Const.CHARGE_LOW;
                break;
            default:
                break;
        }
        return subEvent;
    }

    /**
     * @brief Get weather detail event
     * @return String weather detail event
     */
    private String getWeatherDetailEvent() {
        // Returns null, not an empty string, whenever no weather can be used. applyViewMascot
        // relies on that null to fall back to the phone state.
        if (getContext() == null) {
            return null;
        }

        if (mDataProvider == null || !mDataProvider.hasWeatherData()) {
            return null;
        }

        // The forecast list comes from a static WeatherService call. Its order matters, because
        // each entry's end is taken from the next entry's start.
        final List<WeatherService.SixHourWeatherData> sixHourWeatherDataList = WeatherService.getSixHourWeatherData();
        if (sixHourWeatherDataList == null || sixHourWeatherDataList.size() <= 0) {
            return null;
        }

        // Current time
        int step;
        Object firstData;
        if (Integer.parseInt("") != 0) {
            step = 7;
            firstData = null;
        } else {
            firstData = sixHourWeatherDataList.get(0);
            step = 15;
        }
        // Current time, taken in the time zone of the first entry's calendar.
        Date checkDate = Calendar.getInstance(step != 0
                ? ((WeatherService.SixHourWeatherData) firstData).getCalendar().getTimeZone() : null).getTime();

        String weatherDetailEvent = null;
        for (int listIdx=0; listIdx < sixHourWeatherDataList.size(); listIdx++) {

            Object item = sixHourWeatherDataList.get(listIdx);
            WeatherService.SixHourWeatherData data;
            Calendar startCalendar;
            if (Integer.parseInt("") != 0) {
                data = null;
                startCalendar = null;
            } else {
                data = (WeatherService.SixHourWeatherData) item;
                startCalendar = data.getCalendar();
            }
            final Date startDate = startCalendar.getTime();
            final Date endDate;
            // An entry lasts until the next one starts, and the final entry gets six hours.
            // Example: entries at 06:00 and 12:00 give the slots 06:00 to 12:00 and 12:00 to
            // 18:00.
            if (listIdx < sixHourWeatherDataList.size() - 1) {
                endDate = sixHourWeatherDataList.get(listIdx + 1).getCalendar().getTime();
            } else {
                // The last entry covers six hours from its start
                Calendar dataCalendar = data.getCalendar();
                Calendar endCalendar;
                int endStep;
                if (Integer.parseInt("") != 0) {
                    endCalendar = null;
                    endStep = 5;
                } else {
                    endCalendar = Calendar.getInstance(dataCalendar.getTimeZone());
                    endStep = 4;
                }
                if (endStep != 0) {
                    endCalendar.setTime(startDate);
                }
                endCalendar.add(Calendar.HOUR_OF_DAY, 6);
                endDate = endCalendar.getTime();
            }

            // Both bounds are strict, so a time exactly on a slot start matches neither neighbour.
            // At 12:00 the first slot fails before() and the second fails after().
            if (checkDate.after(startDate) && checkDate.before(endDate)) {
                Map<String, String> actionMap = WeatherConstants.WEATHER_ACTION_MAP;
                // Weather codes missing from WEATHER_ACTION_MAP are skipped, leaving
                // weatherDetailEvent null for this slot.
                if (actionMap.containsKey(data.getWeatherCode())) {
                    String weatherCode = data.getWeatherCode();
                    String detailEvtName;
                    if (Integer.parseInt("") != 0) {
                        detailEvtName = null;
                    } else {
                        detailEvtName = actionMap.get(weatherCode);
                    }
                    int actionIndex;
                    // Switching on hashCode and then confirming with equals against a decoded name
                    // maps the detail name to an index from 0 to 5. A hash hit that fails equals,
                    // or any other name, gives -1.
                    switch (detailEvtName.hashCode()) {
                        case -1357518620:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(5,
                                        seed * 3 % seed == 0 ? ""
                                        : XorStringDecoder.lastIndexOf(70, "")))) {
                                    actionIndex = 1;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case -1334895388:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(-48,
                                        seed * 2 % seed == 0 ? ""
                                        : TimerTextHelper.insert("", 103)))) {
                                    actionIndex = 5;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 3492756:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(5,
                                        seed * 2 % seed == 0 ? ""
                                        : TimerTextHelper.insert("", 30)))) {
                                    actionIndex = 2;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 3535235:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(-66,
                                        seed * 3 % seed != 0
                                        ? XorStringDecoder.lastIndexOf(40, "") : ""))) {
                                    actionIndex = 4;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 109799703:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(3,
                                        seed * 3 % seed == 0 ? ""
                                        : XorStringDecoder.lastIndexOf(9, "")))) {
                                    actionIndex = 0;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        case 1328642060:
                            {
                                int seed = XorStringDecoder.lastIndexOf();
                                if (detailEvtName.equals(XorStringDecoder.lastIndexOf(-22,
                                        seed * 5 % seed != 0
                                        ? TimerTextHelper.insert("", 17) : ""))) {
                                    actionIndex = 3;
                                    break;
                                }
                                actionIndex = -1;
                                break;
                            }
                        default:
                            actionIndex = -1;
                            break;
                    }
                    // Use the event only when the mascot has data for it
                    if (actionIndex != 0
                            ? actionIndex != 1
                            ? actionIndex != 2
                            ? actionIndex != 3
                            ? actionIndex != 4 ? actionIndex == 5 && this.mDataProvider.hasWeatherThunderData()
                            : this.mDataProvider.hasWeatherSnowData()
                            : this.mDataProvider.hasWeatherHeavyRainData()
                            : this.mDataProvider.hasWeatherRainData()
                            : this.mDataProvider.hasWeatherCloudyData()
                            : this.mDataProvider.hasWeatherSunnyData()) {
                        // Index 0 needs sunny data, 1 cloudy, 2 rain, 3 heavy rain, 4 snow and 5
                        // thunder; -1 never qualifies. Even a slot that matches the time gives no
                        // event when the content lacks that weather's data.
                        weatherDetailEvent = detailEvtName;
                    }
                }
            }
            // The first slot that yields an event wins, and later slots are not examined.
            if (weatherDetailEvent != null) {
                break;
            }

        }

        return weatherDetailEvent;
    }

    /**
     * Returns true when subEventKind equals any of six names produced by TimerTextHelper. A null
     * argument matches none of them, because equals on the decoded string returns false.
     */
    private boolean isSubEventWeather(String subEventKind) {
        int parsed = Integer.parseInt("");
        boolean matched = true;
        int seed;
        int divisor;
        int factor;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = TimerTextHelper.insert();
            divisor = seed;
            factor = 3;
        }
        if (!TimerTextHelper.insert(seed * factor % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(58, ""), 9).equals(subEventKind)) {
            int secondSeed = TimerTextHelper.insert();
            if (!TimerTextHelper.insert(secondSeed * 3 % secondSeed != 0
                    ? XorStringDecoder.lastIndexOf(107, "") : "", 779).equals(subEventKind)) {
                int thirdSeed = TimerTextHelper.insert();
                if (!TimerTextHelper.insert(thirdSeed * 3 % thirdSeed != 0
                        ? TimerTextHelper.insert("", 52) : "", 6).equals(subEventKind)) {
                    int fourthSeed = TimerTextHelper.insert();
                    if (!TimerTextHelper.insert(fourthSeed * 4 % fourthSeed == 0 ? ""
                            : TimerTextHelper.insert("", 85), 111).equals(subEventKind)) {
                        int fifthSeed = TimerTextHelper.insert();
                        if (!TimerTextHelper.insert(fifthSeed * 4 % fifthSeed == 0 ? ""
                                : TimerTextHelper.insert("", 57), 2537).equals(subEventKind)) {
                            int sixthSeed = TimerTextHelper.insert();
                            if (!TimerTextHelper.insert(sixthSeed * 5 % sixthSeed == 0 ? ""
                                    : TimerTextHelper.insert("", 126), 3).equals(subEventKind)) {
                                matched = false;
                            }
                        }
                    }
                }
            }
        }
        return matched;
    }

    /**
     * Replaces the shown event with event and reports the change upward as event id 4005, carrying
     * the kind before and after. The before kind goes onto the intent ahead of the field copy,
     * because the copy overwrites mEventData in place.
     */
    private void saveEventData(MascotEventData event) {
        Intent intent = new Intent();
        String deliverText = "";
        int parsed = Integer.parseInt("");
        String saveText = "";
        AbsStatusManager statusManager = null;
        int eventStep;
        String stepText;
        if (parsed != 0) {
            stepText = "";
            eventStep = 7;
            intent = null;
        } else {
            AbsStatusManager.setEventId(intent, 4005);
            eventStep = 6;
            stepText = "";
        }
        int receiveStep = 0;
        if (eventStep != 0) {
            intent.putExtra(AomEvent.EXTRA_BEFORE_EVENT, this.mEventData.getEventKind());
            stepText = "";
            eventStep = 0;
        } else {
            eventStep += 8;
        }
        // Copy every field of the given event into the current event data
        MascotEventData kindTarget;
        if (Integer.parseInt(stepText) != 0) {
            eventStep += 15;
            kindTarget = null;
        } else {
            kindTarget = this.mEventData;
            eventStep += 3;
            stepText = "";
        }
        int saveStep = 9;
        int actionStep;
        if (eventStep != 0) {
            // Fields are copied one by one into the existing mEventData instead of swapping the
            // object, so references obtained from getEventData stay current.
            kindTarget.setEventKind(event.getEventKind());
            stepText = "";
            actionStep = 0;
        } else {
            actionStep = eventStep + 9;
        }
        int textStep;
        MascotEventData actionTarget;
        String actionKind;
        if (Integer.parseInt(stepText) != 0) {
            textStep = actionStep + 5;
            actionTarget = null;
            actionKind = null;
        } else {
            actionTarget = this.mEventData;
            actionKind = event.getActionKind();
            textStep = actionStep + 5;
            stepText = "";
        }
        int linkStep;
        if (textStep != 0) {
            actionTarget.setActionKind(actionKind);
            actionTarget = this.mEventData;
            stepText = "";
            linkStep = 0;
        } else {
            linkStep = textStep + 5;
        }
        if (Integer.parseInt(stepText) != 0) {
            linkStep += 8;
        } else {
            actionTarget.setText(event.getText());
            linkStep += 11;
            stepText = "";
        }
        MascotEventData linkTarget;
        String linkId;
        int linkParamStep;
        if (linkStep != 0) {
            linkTarget = this.mEventData;
            linkId = event.getLinkId();
            stepText = "";
            linkParamStep = 0;
        } else {
            linkParamStep = linkStep + 7;
            linkTarget = null;
            linkId = null;
        }
        int dateStep;
        if (Integer.parseInt(stepText) != 0) {
            dateStep = linkParamStep + 5;
        } else {
            linkTarget.setLinkId(linkId);
            linkTarget = this.mEventData;
            dateStep = linkParamStep + 9;
            stepText = "";
        }
        if (dateStep != 0) {
            linkTarget.setLinkParam(event.getLinkParam());
            stepText = "";
            dateStep = 0;
        } else {
            dateStep += 11;
        }
        MascotEventData dateTarget;
        String date;
        if (Integer.parseInt(stepText) != 0) {
            dateStep += 13;
            dateTarget = null;
            date = null;
        } else {
            dateTarget = this.mEventData;
            date = event.getDate();
            dateStep += 15;
            stepText = "";
        }
        int mailStep;
        if (dateStep != 0) {
            dateTarget.setDate(date);
            dateTarget = this.mEventData;
            stepText = "";
            mailStep = 0;
        } else {
            mailStep = dateStep + 7;
        }
        if (Integer.parseInt(stepText) != 0) {
            mailStep += 15;
        } else {
            dateTarget.setInfoId(event.getInfoId());
            mailStep += 11;
            stepText = "";
        }
        MascotEventData mailTarget;
        int unreadMail;
        int dmLinkStep;
        if (mailStep != 0) {
            mailTarget = this.mEventData;
            unreadMail = event.getUnreadMail();
            stepText = "";
            dmLinkStep = 0;
        } else {
            dmLinkStep = mailStep + 6;
            unreadMail = 1;
            mailTarget = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            dmLinkStep += 4;
        } else {
            mailTarget.setUnreadMail(unreadMail);
            mailTarget = this.mEventData;
            dmLinkStep += 15;
            stepText = "";
        }
        int requestStep;
        if (dmLinkStep != 0) {
            mailTarget.setDmLink(event.getDmLink());
            stepText = "";
            requestStep = 0;
        } else {
            requestStep = dmLinkStep + 9;
        }
        MascotEventData requestTarget;
        String requestId;
        if (Integer.parseInt(stepText) != 0) {
            requestStep += 11;
            requestTarget = null;
            requestId = null;
        } else {
            requestTarget = this.mEventData;
            requestId = event.getRequestId();
            requestStep += 9;
            stepText = "";
        }
        if (requestStep != 0) {
            requestTarget.setRequestId(requestId);
            requestTarget = this.mEventData;
            stepText = "";
            requestStep = 0;
        } else {
            requestStep += 13;
        }
        if (Integer.parseInt(stepText) != 0) {
            requestStep += 6;
        } else {
            requestTarget.setIconPath(event.getIconPath());
            requestStep += 2;
            stepText = "";
        }
        MascotEventData priorityTarget;
        String priority;
        int priorityStep;
        if (requestStep != 0) {
            priorityTarget = this.mEventData;
            priority = event.getPriority();
            stepText = "";
            priorityStep = 0;
        } else {
            priorityStep = requestStep + 7;
            priorityTarget = null;
            priority = null;
        }
        if (Integer.parseInt(stepText) != 0) {
            priorityStep += 4;
        } else {
            priorityTarget.setPriority(priority);
            priorityTarget = this.mEventData;
            priorityStep += 2;
            stepText = "";
        }
        int pushStep;
        if (priorityStep != 0) {
            priorityTarget.setCardId(event.getCardId());
            stepText = "";
            pushStep = 0;
        } else {
            pushStep = priorityStep + 9;
        }
        MascotEventData pushTarget;
        String pushId;
        if (Integer.parseInt(stepText) != 0) {
            pushStep += 6;
            pushTarget = null;
            pushId = null;
        } else {
            pushTarget = this.mEventData;
            pushId = event.getPushId();
            pushStep += 11;
            stepText = "";
        }
        if (pushStep != 0) {
            pushTarget.setPushId(pushId);
            pushTarget = this.mEventData;
            stepText = "";
            pushStep = 0;
        } else {
            pushStep += 12;
        }
        if (Integer.parseInt(stepText) != 0) {
            pushStep += 15;
        } else {
            pushTarget.setDelTime(event.getDelTime());
            pushStep += 12;
            stepText = "";
        }
        MascotEventData receiveTarget;
        long receiveTime;
        if (pushStep != 0) {
            receiveTarget = this.mEventData;
            receiveTime = event.getReceiveTime();
            stepText = "";
        } else {
            receiveStep = pushStep + 10;
            receiveTarget = null;
            receiveTime = 0L;
        }
        if (Integer.parseInt(stepText) != 0) {
            receiveStep += 12;
        } else {
            receiveTarget.setReceiveTime(receiveTime);
            receiveTarget = this.mEventData;
            receiveStep += 2;
        }
        int keyDivisor;
        int keySeed;
        int keyFactor;
        if (receiveStep != 0) {
            keyDivisor = TimerTextHelper.insert();
            keySeed = keyDivisor;
            keyFactor = 4;
        } else {
            keyFactor = 1;
            keyDivisor = 1;
            keySeed = 1;
        }
        String saveKey;
        if (keySeed * keyFactor % keyDivisor != 0) {
            saveKey = TimerTextHelper.insert("", 4);
        } else {
            saveKey = "";
        }
        if (Integer.parseInt("") != 0) {
            saveText = "";
            saveStep = 5;
        } else {
            saveKey = TimerTextHelper.insert(saveKey, 22);
        }
        if (saveStep != 0) {
            // The data is persisted before the after kind is read, so the upward intent describes
            // the saved state.
            receiveTarget.save(saveKey);
            intent.putExtra(AomEvent.EXTRA_AFTER_EVENT, this.mEventData.getEventKind());
        } else {
            deliverText = saveText;
        }
        MascotViewStatusManager self;
        if (Integer.parseInt(deliverText) != 0) {
            self = null;
        } else {
            self = this;
            statusManager = self;
        }
        // Delivered upward through the current status, the same route clearEventData uses for its
        // 4005 intent.
        self.deliverToUpperStatusManager(statusManager.getCurrentStatusInstance(), intent);
    }

    private void sendClickedMascotOperationLog() {
        Context context = getContext();
        // Without a context, no log is written.
        if (context == null) {
            return;
        }
        AppOperationLog appOperationLog = new AppOperationLog(getContext());
        ArrayList<AppOperationLogData> logList;
        if (Integer.parseInt("") != 0) {
            logList = null;
            appOperationLog = null;
        } else {
            logList = new ArrayList<>();
        }

        // Three entries are built: a fixed parameter and value, a second entry whose value is set
        // to an empty string, and a third carrying the current cfdid from MascotData.
        AppOperationLogData operationLogData1 = new AppOperationLogData();
        int lastIndexName = XorStringDecoder.lastIndexOf();
        operationLogData1.setParam(XorStringDecoder.lastIndexOf(5,
                lastIndexName * 4 % lastIndexName == 0 ? "" : XorStringDecoder.lastIndexOf(101, "")));
        int lastIndexValue = XorStringDecoder.lastIndexOf();
        operationLogData1.setValue(XorStringDecoder.lastIndexOf(49,
                lastIndexValue * 4 % lastIndexValue == 0 ? ""
                : XorStringDecoder.lastIndexOf(59, "")));
        if (Integer.parseInt("") == 0) {
            logList.add(operationLogData1);
        }

        AppOperationLogData operationLogData2 = new AppOperationLogData();
        int lastIndexParam = XorStringDecoder.lastIndexOf();
        int addStep;
        if (a_2.d(3,
                lastIndexParam * 2 % lastIndexParam != 0
                ? TimerTextHelper.insert("", 47) : "", operationLogData2, "") != 0) {
            addStep = 15;
        } else {
            operationLogData2.setValue("");
            addStep = 12;
        }
        if (addStep != 0) {
            logList.add(operationLogData2);
        }

        AppOperationLogData operationLogData3 = new AppOperationLogData();
        int lastIndexParam3 = XorStringDecoder.lastIndexOf();
        if (a_2.d(5,
                lastIndexParam3 * 2 % lastIndexParam3 != 0
                ? XorStringDecoder.lastIndexOf(70, "") : "", operationLogData3,
                "") == 0) {
            // The cfdid value is set only when a_2.d returns 0; the entry is added to the list
            // either way.
            operationLogData3.setValue(MascotData.getCurrentCfdid(context));
        }
        logList.add(operationLogData3);

        int lastIndexName4 = XorStringDecoder.lastIndexOf();
        // Written under a decoded operation name. clickedMascot calls this on both the unlock path
        // and the launch path.
        appOperationLog.outputOperationLog(XorStringDecoder.lastIndexOf(6,
                lastIndexName4 * 4 % lastIndexName4 == 0 ? ""
                : XorStringDecoder.lastIndexOf(90, "")), logList);
    }

    private void outputTapLocalPopupOperationLog() {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 80)
                : "";
        String nameText = "";
        int parsed = Integer.parseInt("");
        String skipText = "";
        int step;
        String listText;
        if (parsed != 0) {
            step = 4;
            listText = "";
        } else {
            TimerTextHelper.insert(encoded, -32);
            step = 2;
            listText = "";
        }
        AppOperationLog appOperationLog = null;
        ArrayList<AppOperationLogData> logList;
        if (step != 0) {
            logList = new ArrayList<>();
            listText = "";
        } else {
            logList = null;
        }
        if (Integer.parseInt(listText) == 0) {
            // Starts from the module and request id entries of createCommonOutputPopuplog and
            // appends one tap entry. clearEventData calls this for tapped events other than FCM
            // information and schedule.
            logList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = TimerTextHelper.insert();
        logData.setParam(TimerTextHelper.insert(paramSeed * 3 % paramSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(56, ""), 3));
        int valueSeed = TimerTextHelper.insert();
        logData.setValue(TimerTextHelper.insert(valueSeed * 2 % valueSeed != 0
                ? XorStringDecoder.lastIndexOf(116, "") : "", 3));
        int addStep;
        if (Integer.parseInt("") != 0) {
            addStep = 11;
            skipText = "";
        } else {
            logList.add(logData);
            addStep = 14;
        }

        if (addStep != 0) {
            appOperationLog = new AppOperationLog(getContext().getApplicationContext());
        } else {
            nameText = skipText;
        }
        int nameSeed;
        int nameFactor;
        int nameDivisor;
        if (Integer.parseInt(nameText) != 0) {
            nameSeed = 1;
            nameFactor = 1;
            nameDivisor = 1;
        } else {
            nameSeed = TimerTextHelper.insert();
            nameFactor = 5;
            nameDivisor = nameSeed;
        }
        appOperationLog.outputOperationLog(TimerTextHelper.insert(nameSeed * nameFactor % nameDivisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(41, ""), 575), logList);
    }

    private void outputDeletePopupFringOperationLog() {
        int seed = TimerTextHelper.insert();
        String encoded = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 84);
        String nameText = "";
        int parsed = Integer.parseInt("");
        String skipText = "";
        int step;
        String listText;
        if (parsed != 0) {
            step = 15;
            listText = "";
        } else {
            TimerTextHelper.insert(encoded, 6);
            step = 9;
            listText = "";
        }
        AppOperationLog appOperationLog = null;
        ArrayList<AppOperationLogData> logList;
        if (step != 0) {
            logList = new ArrayList<>();
            listText = "";
        } else {
            logList = null;
        }
        if (Integer.parseInt(listText) == 0) {
            // Same layout as the tap log, with a different parameter, value and log name.
            // flingToRemovePopup writes it before the hide log.
            logList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = TimerTextHelper.insert();
        logData.setParam(TimerTextHelper.insert(paramSeed * 2 % paramSeed != 0
                ? XorStringDecoder.lastIndexOf(55, "")
                : "", 3135));
        int valueSeed = TimerTextHelper.insert();
        logData.setValue(TimerTextHelper.insert(valueSeed * 5 % valueSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(27, ""), 84));
        int addStep;
        if (Integer.parseInt("") != 0) {
            addStep = 14;
            skipText = "";
        } else {
            logList.add(logData);
            addStep = 13;
        }

        if (addStep != 0) {
            appOperationLog = new AppOperationLog(getContext().getApplicationContext());
        } else {
            nameText = skipText;
        }
        int nameSeed;
        int nameFactor;
        int nameDivisor;
        if (Integer.parseInt(nameText) != 0) {
            nameSeed = 1;
            nameFactor = 1;
            nameDivisor = 1;
        } else {
            nameSeed = TimerTextHelper.insert();
            nameDivisor = nameSeed;
            nameFactor = 5;
        }
        appOperationLog.outputOperationLog(TimerTextHelper.insert(nameSeed * nameFactor % nameDivisor == 0 ? ""
                : TimerTextHelper.insert("", 86), 5), logList);
    }

    private void sendPopupTapEvent(boolean longPress) {
        long time = SystemClock.elapsedRealtime();
        // Taps within 1000 ms of the last accepted tap are dropped, and only accepted taps move
        // mTapedTime. Example: taps at 5000, 5800 and 6100 ms accept the first, drop the second
        // (800 ms later) and accept the third (1100 ms later). elapsedRealtime keeps counting
        // through sleep and is not moved by wall-clock changes.
        if (mTapedTime != -1 && (time - mTapedTime) <= 1000) {
            return;
        }
        String flagText = "";
        int parsed = Integer.parseInt("");
        Intent intent = null;
        int step;
        String skipText;
        Intent newIntent;
        if (parsed != 0) {
            step = 14;
            skipText = "";
            newIntent = null;
        } else {
            mTapedTime = time;
            newIntent = new Intent();
            skipText = "";
            step = 4;
        }
        if (step != 0) {
            // Event 2016 carries the long-press flag. clickedPopup reads the same
            // EXTRA_POPUP_LONG_PRESS extra to choose between cooperateApp and the long-press
            // activity.
            setEventId(newIntent, 2016);
            intent = newIntent;
        } else {
            flagText = skipText;
        }
        if (Integer.parseInt(flagText) == 0) {
            intent.putExtra(AomEvent.EXTRA_POPUP_LONG_PRESS, longPress);
        }
        sendSyncEvent(intent);
    }

    private void showStartAppErrorToast(Context context, MascotEventData eventData) {

        int toastMessage=0;

        // The checks run in this order, so an event matching several kinds gets the first message.
        // FCM information returns without a toast, and unmatched kinds leave the message at 0 and
        // show nothing.
        if (eventData.hasAlarmEvent()) {
            toastMessage = R.string.widget_error_schedule_exec_failure;
        } else if (eventData.hasInformationEvent()) {
            toastMessage = R.string.widget_error_iconcier_exec_failure;
        }else if(eventData.hasFcmInformationEvent()){
            // FCMお知らせの場合はトーストを表示しない
            return;
        } else if (eventData.hasAbsentArrivingEvent()) {
            toastMessage = R.string.widget_error_phonebook_exec_failure;
        } else if (eventData.hasMailArrivingEvent() || eventData.hasUnreadMailEvent()) {
            toastMessage = R.string.widget_error_spmode_mail_exec_failure;
        } else if (eventData.hasContactsEvent()) {
            toastMessage = R.string.widget_error_contacts_exec_failure;
        }

        /* 着信、不在着信、スケジュール、メールのアプリ連携できなかった場合のエラーを表示する */
        if (toastMessage != 0) {
            Toast.makeText(context.getApplicationContext(),toastMessage,Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Clears and saves mEventData, then empties the stack and latest data. It sends neither the
     * upward 4005 event nor the local broadcast that clearEventData(boolean) sends.
     */
    public void clearAllEvent() {
        if (Integer.parseInt("") == 0) {
            mEventData.clear();
        }

        int insertValue = 1;
        int modulus = 1;
        if (Integer.parseInt("") == 0) {
            modulus = XorStringDecoder.lastIndexOf();
            insertValue = 4;
        }
        mEventData.save(XorStringDecoder.lastIndexOf(7,
                (modulus * insertValue) % modulus != 0 ? TimerTextHelper.insert("", 32) : ""));

        // スタック情報をクリア
        clearAllStackAndLatestData( getContext());
    }

    /**
     * シェイク検出を開始する。
     */
    private void startShakeDetection() {
        int debugInt=TimerTextHelper.insert();
        StringBuilder modulus1=new StringBuilder();
        modulus1.append((debugInt*5) % debugInt == 0 ? "" : XorStringDecoder.lastIndexOf(60,""));
        String s=modulus1.toString();
        if(Integer.parseInt("")==0){
            TimerTextHelper.insert(s,1813);
        }
        // Hands the shared mShakeListener to the detector. changeShakeDetection is the caller that
        // decides when detection should run.
        mSensorDetector.startShakeDetection(mShakeListener);
    }
    /**
     * シェイク検出を停止する。
     */
    private void stopShakeDetection() {
        try{
            int debugInt=TimerTextHelper.insert();
            StringBuilder modulus1=new StringBuilder();
            modulus1.append((debugInt*2) % debugInt == 0 ? "" : XorStringDecoder.lastIndexOf(91,""));
            String s=modulus1.toString();
            if(Integer.parseInt("")==0){
                TimerTextHelper.insert(s,63);
            }
            mSensorDetector.stopShakeDetection();
        }
        catch(ArrayOutOfBoundsException e){
            ;
        }
    }
    /**
     * 指定された表示設定に応じ、表示及びアニメーションを設定する。
     *
     * @param restoreResizedPosition ウィンドウ位置をクリアするか否か
     * @param restoreAnimationFrame アニメーションの継続状態
     */
    public final void applyDispViewConfig(final boolean restoreResizedPosition, final boolean restoreAnimationFrame) {
        // ウィンドウ位置をクリアする
        if (null != mAomWindow && restoreResizedPosition) {
            // The position is cleared before the mode check, so even the early-returning loading
            // modes drop the saved position.
            mAomWindow.clearWindowPosition();
        }

        // Mode 5 returns without touching the animation or the popup. Mode 4 only starts the
        // loading animation. Neither mode reaches applyDispViewConfigPopup.
        if (mAomViewMode == 5) {
            return;
        } else if (mAomViewMode == 4) {
            // ローディング表示
            mMascotController.startLoading();

            return;
        } else if (mAomViewMode == 0) {
            // Mode 0: the second argument reaches applyViewMascot as its clearLocation flag and
            // chooses a refresh over an update of the event.
            applyViewMascot(restoreAnimationFrame);
            // アニメーションを戻す。
            mMascotController.updateAnimation(true);
        } else if (mAomViewMode == 1) {
            // Mode 1 shows the popup alone. Phone-state watching stops, the initial event is
            // marked as sent, and the mascot animation is halted.
            stopWatchingPhoneState();
            if (Integer.parseInt("") == 0) {
                mSentInitialEvent = true;
            }

            // アニメーションを止める。
            mMascotController.updateAnimation(false);
        } else if (mAomViewMode == 2) {
            boolean sentInitialEvent = false;
            if (Integer.parseInt("") == 0) {
                // Mode 2 runs the same mascot setup as mode 0 while the popup is also shown.
                applyViewMascot(restoreAnimationFrame);
                sentInitialEvent = true;
            }
            mSentInitialEvent = sentInitialEvent;

            // アニメーションを戻す。
            mMascotController.updateAnimation(true);

        }

        // カテゴリを有効化する
        if (mAomViewMode == 3 || mAomViewMode == 1) {
            // In modes 3 and 1 the mascot is not shown, so categories on the loaded content are
            // re-enabled. A null content is skipped.
            MascotContent mascotContent = mDataProvider.getContent();
            if(mascotContent != null){
                mascotContent.enableCategory();
            }
        }
        // Every mode that gets past the early returns also updates the popup, with the same two
        // flags.
        applyDispViewConfigPopup(restoreResizedPosition, restoreAnimationFrame);

    }

    /**
     * 指定された表示設定に応じ、ポップアップ表示を設定する。
     *
     * @param restoreResizedPosition ポップアップのウィンドウ位置をクリアするか否か
     * @param restoreAnimationFrame アニメーションの継続状態
     */
    public final void applyDispViewConfigPopup(final boolean restoreResizedPosition, final boolean restoreAnimationFrame) {
        try {
            if (null != mPopupWindow && restoreResizedPosition) {
                mPopupWindow.clearWindowPosition();
            }

            // The popup animates in every mode except 0 and 3, the modes without a popup. For
            // example, mode 2 gives true and mode 0 gives false.
            boolean restoreAnimation = (mAomViewMode != 0) && (mAomViewMode != 3);

            // The popup controller receives mEventData before its animation is switched on or off.
            applyViewPopup();

            mMascotPopupController.updateAnimation(restoreAnimation);
        }catch(ArrayOutOfBoundsException e){
        }
    }

    /**
     * 現在のイベントデータに応じ、ポップアップ表示を設定する。
     *
     */
    public final void applyViewPopup() {
        try {

            mMascotPopupController.updateEventData(mEventData);

        }catch(ArrayOutOfBoundsException e){
        }


    }



    /**
     * 設定値と現在のイベントデータにより適切な表示モードを選択する。
     *
     * @return モード
     */
    public final int calculateViewMode() {
        // Only the two low bits of the setting count. Setting 3 gives 2 with an event and 0
        // without. Setting 1 gives 0 whether or not there is an event. Setting 2 gives 1 with an
        // event and 3 without. Setting 0 or 4 gives 3.
        int retVal=Integer.parseInt("")!=0?1:mAomSettingValue;

        // 設定値のビットとイベントの有無から表示モードを決める
        if ((retVal & 3) == 3) {
            if (mEventData.hasEvent()) {
                return 2;
            } else {
                return 0;
            }
        } else if ((retVal & 1) == 1) {
            return 0;
        } else if ((retVal & 2) == 2) {
            if (mEventData.hasEvent()) {
                return 1;
            }
        }

        return 3;
    }

    /**
     * イベントデータをクリアする
     *
     */
    public final void clearEventData() {
        try {
            // Clears as a non-tap. The FCM or schedule broadcast then carries no push id, dm link
            // or tap flag, and for other kinds no tap or hide log is written.
            clearEventData(false);
        }catch(ArrayOutOfBoundsException e){
        }
    }

    /**
     * ロック中にタップされたイベントデータをクリアする
     */
    public final void clearTappedEventDataOnLock() {
        try {
            mTappedEventDataOnLock = null;
        }catch(ArrayOutOfBoundsException e){
        }
    }

    /**
     * マスコットのウィンドウ位置をクリアする
     */
    public final void clearAomWindowPosition() {
        if (null != mAomWindow) {
            mAomWindow.clearWindowPosition();
        }
    }

    /**
     * ポップアップとマスコットのウィンドウ位置をクリアする
     */
    public final void clearWindowPosition() {
        if (null != mPopupWindow) {
            mPopupWindow.clearWindowPosition();
        }
        if (null != mAomWindow) {
            mAomWindow.clearWindowPosition();
        }
    }

    /**
     * スタックと最新データをクリアする
     * @param context context
     */
    public void clearAllStackAndLatestData(final Context context) {
        try {
            mPopupInformationStackManager.clearStackAndLatestData(context);
        }catch(ArrayOutOfBoundsException e){
        }
    }

    public final void clickedMascot(final Context context, final boolean isLocked, final Intent intent) {

        // Only lock-screen taps are accepted here; an unlocked call throws
        // IllegalArgumentException.
        if(!isLocked){
            int lockCheck = TimerTextHelper.insert();
            throw new IllegalArgumentException(TimerTextHelper.insert((lockCheck*5)%lockCheck==0?"":XorStringDecoder.lastIndexOf(25,""),24));
        }

        // 指定のフラグが無い場合はロック解除のみ要求する
        if (intent != null) {
            int extraCheck = TimerTextHelper.insert();
            // If the flag extra is missing or false, only an unlock request is broadcast, with
            // extra value 1, and the tap is logged; the assistant is not started. A null intent
            // skips this check and goes straight to the launch.
            if (!intent.getBooleanExtra(TimerTextHelper.insert((extraCheck*3)%extraCheck==0?"":XorStringDecoder.lastIndexOf(99,""),142), false)) {
                Intent intentUnlock = new Intent();
                intentUnlock.setAction(MascotDefines.ACTION_LOCKSCREEN_WIDGET_SCREEN_UNLOCK);
                int unlockCheck = TimerTextHelper.insert();
                intentUnlock.putExtra(TimerTextHelper.insert((unlockCheck*3)%unlockCheck==0?"":TimerTextHelper.insert("",5),27), 1);
                context.sendBroadcast(intentUnlock);
                sendClickedMascotOperationLog();

                return;
            }
        }

        // Launched through VoiceAgentProxy with a decoded category. FLAG_ACTIVITY_NEW_TASK is
        // required whenever startActivity is called with a context that is not an Activity.
        Intent voiceAgentIntent = CharaUtils.createMascotClickIntent(context, isLocked, null);
        // 新しいタスクで起動する
        voiceAgentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int insert1 = TimerTextHelper.insert();
        String s0 = (insert1*2)%insert1!=0?XorStringDecoder.lastIndexOf(71,""):"";
        String s1 = TimerTextHelper.insert(s0,385);
        voiceAgentIntent.addCategory(s1);
        voiceAgentIntent.setClass(context, VoiceAgentProxy.class);
        try {
            context.startActivity(voiceAgentIntent);
        } catch (ActivityNotFoundException e) {

            // A missing activity is logged as a warning instead of propagating, and the operation
            // log below is written either way.
            StringBuilder builder = new StringBuilder();
            int insertValue = 1;
            int modulus = 1;

            if (Integer.parseInt("") == 0) {
                modulus = TimerTextHelper.insert();
                insertValue = 4;
            }
            String insertKey = ((insertValue*modulus) % modulus== 0 ? "" : XorStringDecoder.lastIndexOf(5,""));
            builder.append(Integer.parseInt("")==0?TimerTextHelper.insert(insertKey,5):insertKey);
            builder.append(e.getMessage());

            MascotLog.warning(builder.toString());
        }

        sendClickedMascotOperationLog();
    }

    /**
     * 情報表示のポップアップをタップした処理。
     */
    public final void clickedPopup(final boolean locking, final Intent intent) {

        Context context=null;
        // On the lock screen, a set flag extra runs cooperateApp(true) at once. Otherwise an
        // unlock request with extra value 4 is broadcast, and the stack's current event is stored
        // for a later cooperateApp(true).
        if (locking) {
            if (intent != null) {
                int extraCheck = XorStringDecoder.lastIndexOf();
                if (intent.getBooleanExtra(XorStringDecoder.lastIndexOf(115, (extraCheck * 4) % extraCheck == 0
                                ? "" : XorStringDecoder.lastIndexOf(40, "")),
                        false)) {
                    cooperateApp(locking);
                    return;
                }
            }

            Intent intentUnlock = new Intent();
            intentUnlock.setAction(MascotDefines.ACTION_LOCKSCREEN_WIDGET_SCREEN_UNLOCK);
            int unlockCheck = XorStringDecoder.lastIndexOf();
            intentUnlock.putExtra(XorStringDecoder.lastIndexOf(4,((unlockCheck *2)
                                    % unlockCheck == 0 ? "":TimerTextHelper.insert("",74))),4);
            context=Integer.parseInt("")==0?getContext():context;
            context.sendBroadcast(intentUnlock);
            mTappedEventDataOnLock = mPopupInformationStackManager.getCurrentProvidedEvent();
        } else{
            // Unlocked taps need a non-null intent, because its long-press extra is read directly.
            // A long press opens the popup long-click URI with a decoded action instead of
            // cooperating with an app.
            boolean longPressed = intent.getBooleanExtra(com.ixvano.android.mascot.aom.sm.AomEvent.EXTRA_POPUP_LONG_PRESS, false);
            if (!longPressed) {
                cooperateApp(locking);
            } else {
                int insertValue=5;
                int modulus = XorStringDecoder.lastIndexOf();
                String property=(insertValue * modulus) % modulus==0?"":TimerTextHelper.insert("",83);

                final Intent startApplicationIntent = new Intent(XorStringDecoder.lastIndexOf(5,property),
                        CharaUtils.createPopupLongClickUri(getContext()));
                Intent newIntent=null;
                if(Integer.parseInt("")==0){
                    startApplicationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newIntent=startApplicationIntent;
                }
                // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of the
                // target in its task instead of stacking another copy.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(newIntent);
            }
        }
    }

    /**
     * ポップアップ表示のタップに応じてアプリを連携を行います。EventData.EventKindに応じて処理を行います
     *
     * @param angryMode ロック中のタップか否か
     */
    public final void cooperateApp(final boolean angryMode) {
        // A locked tap needs a remembered event that has content, and an unlocked tap needs an
        // event on show. Otherwise nothing happens.
        if (angryMode && (getTappedEventDataOnLock() == null || !getTappedEventDataOnLock().hasEvent())) {
            // ロック中にタップされたイベントが無い場合
            return;
        }

        if (!angryMode && !getEventData().hasEvent()) {
            return;
        }

        boolean isDagAppScheme;
        boolean isFcmInformation;
        // For locked taps, the dm link and the FCM check come from the remembered event; otherwise
        // they come from mEventData. This matches the event that startRelationalApplication will
        // pick.
        if (angryMode && (mTappedEventDataOnLock != null)) {
            Context context = getContext();
            String dmLink = Integer.parseInt("")!=0?null:mTappedEventDataOnLock.getDmLink();
            isDagAppScheme = CooperationUtil.isDagAppScheme(context, dmLink);

            isFcmInformation = MascotEventData.EventKind.FCM_INFORMATION.eqaulKindId(mTappedEventDataOnLock.getEventKind());
        } else {
            Context context = getContext();
            String dmLink = Integer.parseInt("")!=0?null:mEventData.getDmLink();
            isDagAppScheme = CooperationUtil.isDagAppScheme(context, dmLink);

            isFcmInformation = MascotEventData.EventKind.FCM_INFORMATION.eqaulKindId(mEventData.getEventKind());
        }

        // The app starts before the event is cleared below, because startRelationalApplication
        // reads the same data and returns early when it finds no event. isFcmInformation is passed
        // as the isManualUpdate argument.
        startRelationalApplication(angryMode, isFcmInformation);

        // dアプリのスキームの場合は操作通知を要求する
        if (isDagAppScheme) {
            OperationNoticeService
                    .requestOperationNotice(getContext(), OperationNoticeService.OperationType.BOOTPUSH.getValue());
        }

        // FCMお知らせの場合は画面遷移ログを記録する
        if (isFcmInformation) {
            StatisticsLog.getInstance(getContext()).logViewTransitionEvent(
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_TAP_AOM_INFO);
        }

        // イベントデータをクリアして表示モードを更新する
        if (!angryMode || (angryMode && mEventData.equals(mTappedEventDataOnLock))) {
            // The shown event is cleared only for unlocked taps, or when the remembered event
            // equals the one on show. Clearing with true adds the push id, dm link and tap flag to
            // the FCM or schedule broadcast.
            MascotViewStatusManager manager=null;
            if(Integer.parseInt("")==0){
                clearEventData(true);
                manager=this;
            }
            // The view mode is recomputed after the clear, so with a popup-only setting and no
            // event left it drops to 3.
            setViewMode(manager.calculateViewMode());
            applyDispViewConfigPopup(false, false);
        }

        // ロック中にタップされたイベントをスタックから削除する
        if (angryMode) {
            // The remembered event is removed from the stack and then forgotten, so a second
            // locked tap does nothing.
            deleteTappedEventOnLockInStack();
            mTappedEventDataOnLock = null;
        }
    }

    /**
     * イベントデータを作成する
     *
     * @param kind
     *            イベント種別
     * @param actionKind
     *            アクション種別
     * @param text
     *            テキスト
     * @param linkId
     *            連携ID
     * @param linkParam
     *            連携パラメータ
     * @param date
     *            日付
     * @param infoId
     *            インフォメーションID
     * @param unreadMail
     *            未読メール
     * @param dmLink
     *            dmLink
     * @param requestId
     *            リクエストID
     * @param iconUrl
     *            アイコンのパス
     * @param priority
     *            優先度
     * @param cardId
     *            カードID
     * @param pushId
     *            プッシュID
     * @param delTime
     *            削除時刻
     * @param receiveTime
     *            受信時刻
     * @return イベントデータ
     */
    public final MascotEventData createEventData(final MascotEventData.EventKind kind, final String actionKind, final String text,
            final String linkId, final String linkParam, final String date, final int infoId, final int unreadMail,
            final String dmLink, final String requestId, final String iconUrl, final String priority, final String cardId, final String pushId,final long delTime, final long receiveTime) {

        // Builds a fresh MascotEventData by storing the sixteen arguments by position, in this
        // order: kind, action kind, text, link id, link param, date, info id, unread mail, dm
        // link, request id, icon path, priority, card id, push id, delete time and receive time.
        // The calls in createEventDataFromIntent depend on this order rather than on the parameter
        // names.
        int insertValue=0;
        int modulus=0;
        MascotEventData mascotEventData=new MascotEventData(getContext());
        if(Integer.parseInt("")!=0){
            mascotEventData=null;
            insertValue=10;
        }
        else{
            mascotEventData.setEventKind(kind.getKindId());
            insertValue=12;
        }
        if((insertValue*modulus)%(modulus+1)!=0){
            insertValue=7;
        }
        else{
            mascotEventData.setActionKind(actionKind);
            insertValue+=4;
        }
        if(Integer.parseInt("")!=0){
            insertValue+=7;
        }
        else{
            mascotEventData.setText(text);
            insertValue+=7;
        }
        if((insertValue*modulus)%(modulus+1)!=0){
            insertValue=12;
        }
        else{
            mascotEventData.setLinkId(linkId);
            insertValue+=6;
        }
        if(Integer.parseInt("")!=0){
            insertValue+=5;
        }
        else{
            mascotEventData.setLinkParam(linkParam);
            insertValue+=6;
        }
        if((insertValue*modulus)%(modulus+1)!=0){
            insertValue=4;
        }
        else{
            mascotEventData.setDate(date);
            insertValue+=5;

        }
        if(Integer.parseInt("")!=0){
            insertValue=28;
        }
        else{
            mascotEventData.setInfoId(infoId);
            insertValue+=4;
        }
        if((insertValue*modulus)%(modulus+1)!=0){
            insertValue=6;
        }
        else{
            mascotEventData.setUnreadMail(unreadMail);
            insertValue+=14;
        }
        if(Integer.parseInt("")!=0){
            insertValue+=5;
        }
        else{
            mascotEventData.setDmLink(dmLink);
            insertValue+=6;
        }
        if((insertValue*modulus)%(modulus+1)!=0){
            insertValue+=12;
        }
        else{
            mascotEventData.setRequestId(requestId);
            insertValue+=5;
        }
        if(Integer.parseInt("")!=0){
            insertValue+=11;
        }
        else{
            mascotEventData.setIconPath(iconUrl);
            insertValue+=6;
        }
        if((insertValue*modulus)%(modulus+1)!=0){
            insertValue+=10;

        }
        else{
            mascotEventData.setPriority(priority);
            insertValue+=3;
        }
        if(Integer.parseInt("")!=0){
            insertValue+=15;
        }
        else{
            mascotEventData.setCardId(cardId);
            insertValue+=14;
        }
        if((insertValue*modulus)%(modulus+1)!=0){
            return mascotEventData;
        } else{
            insertValue+=5;

        }
        if((insertValue*modulus)%(modulus+1)!=0){
            return mascotEventData;
        }else{
            mascotEventData.setPushId(pushId);
        }
        if (Integer.parseInt("")==0) {
            mascotEventData.setDelTime(delTime);
        }
        // The receive time is set last. Nothing here is persisted, so the caller saves or stacks
        // the result.
        mascotEventData.setReceiveTime(receiveTime);
        return mascotEventData;
    }

    public final MascotEventData createEventDataFromIntent(Intent intent, Context context) {
        // Starts from an empty event. When the action matches none of the branches below, this
        // empty event is returned and callers filter it out with hasEvent. The action must be
        // non-null because equals is called on it.
        MascotEventData eventData = new MascotEventData(context);
        String action = intent.getAction();
        // extras shared by all popup kinds
        int seed = XorStringDecoder.lastIndexOf();
        // These extras are read for every kind, under keys produced by XorStringDecoder; each
        // branch below picks the ones it uses.
        String eventId = intent.getStringExtra(XorStringDecoder.lastIndexOf(1007,
                seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(72, "")));
        seed = XorStringDecoder.lastIndexOf();
        String title = intent.getStringExtra(XorStringDecoder.lastIndexOf(63,
                seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(31, "")));
        seed = XorStringDecoder.lastIndexOf();
        String body = intent.getStringExtra(XorStringDecoder.lastIndexOf(221,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(22, "") : ""));
        seed = XorStringDecoder.lastIndexOf();
        String intentPriority = intent.getStringExtra(XorStringDecoder.lastIndexOf(5,
                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 65) : ""));
        String guard = "";
        long receiveTime;
        if (Integer.parseInt("") != 0) {
            intentPriority = null;
            receiveTime = 0L;
        } else {
            // A missing receive time reads as 0, so a missing delete time then defaults to
            // 86,400,000 ms, one day after the epoch.
            receiveTime = intent.getLongExtra(AomConstant.EXTRA_RECEIVE_TIME, 0L);
        }
        // defaults to one day after the receive time
        long delTime =
                intent.getLongExtra(AomConstant.EXTRA_DELTIME, receiveTime + 86400000L);
        seed = XorStringDecoder.lastIndexOf();
        String subtext = intent.getStringExtra(XorStringDecoder.lastIndexOf(-45,
                seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(72, "") : ""));
        seed = XorStringDecoder.lastIndexOf();
        int badge = intent.getIntExtra(XorStringDecoder.lastIndexOf(-6,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(40, "") : ""), 0);
        RemoteConfigManager remoteConfig;
        if (Integer.parseInt("") != 0) {
            remoteConfig = null;
            badge = 1;
        } else {
            // Per-kind priorities come from RemoteConfigManager, not from the intent.
            remoteConfig = RemoteConfigManager.getInstance(context);
        }
        // Alarm: the event id becomes the action kind, the title the text, the body the link id,
        // the intent priority the link param, the extra read just above the date, and the remote
        // alarm priority the priority.
        if (action.equals(MascotIntentService.ACTION_ENABLE_POPUP_ALARM)) {
            seed = XorStringDecoder.lastIndexOf();
            String extra = intent.getStringExtra(XorStringDecoder.lastIndexOf(-34,
                    seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(35, "") : ""));
            MascotViewStatusManager target;
            MascotEventData.EventKind kind;
            if (Integer.parseInt("") != 0) {
                extra = null;
                target = null;
                kind = null;
            } else {
                kind = MascotEventData.EventKind.ALARM;
                target = this;
            }
            eventData =
                    target.createEventData(
                            kind,
                            eventId,
                            title,
                            body,
                            intentPriority,
                            extra,
                            0,
                            0,
                            null,
                            null,
                            null,
                            remoteConfig.getScheduleAlarmPriority(),
                            null,
                            null,
                            delTime,
                            receiveTime);
        }

        // Schedule: the first four values map as for alarms. The subtext goes into the request id,
        // a decoded constant into the priority, and the options bundle's value into the push id; a
        // missing bundle leaves the push id null.
        if (action.equals(MascotIntentService.ACTION_ENABLE_POPUP_SCHEDULE)) {
            BaseBundle option = intent.getBundleExtra(AomConstant.EXTRA_OPTIONS);
            String allDay;
            if (option != null) {
                seed = XorStringDecoder.lastIndexOf();
                allDay = option.getString(XorStringDecoder.lastIndexOf(-16,
                        seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(54, "") : ""));
            } else {
                allDay = null;
            }
            MascotEventData.EventKind kind = MascotEventData.EventKind.SCHEDULE;
            seed = XorStringDecoder.lastIndexOf();
            eventData =
                    createEventData(
                            kind,
                            eventId,
                            title,
                            body,
                            intentPriority,
                            null,
                            0,
                            0,
                            null,
                            subtext,
                            null,
                            XorStringDecoder.lastIndexOf(95,
                                    seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 15)),
                            null,
                            allDay,
                            delTime,
                            receiveTime);
        }

        if (action.equals(MascotIntentService.ACTION_ENABLE_POPUP_INFORMATION)) {
            // Information events need an event id; without one, eventData stays empty and the
            // intent is ignored. The badge count is stored as the info id.
            if (eventId != null) {
                eventData =
                        createEventData(
                                MascotEventData.EventKind.INFORMATION,
                                eventId,
                                title,
                                body,
                                intentPriority,
                                null,
                                badge,
                                0,
                                null,
                                null,
                                null,
                                remoteConfig.getIConciergePopupMessagePriority(),
                                null,
                                null,
                                delTime,
                                receiveTime);
            }
        }

        boolean isFcmInformation = action.equals(AomConstant.ACTION_ENABLE_POPUP_FCM_INFORMATION);
        int step = 7;
        // FCM information: the action kind is a decoded id rather than the intent's event id.
        // topImage becomes the dm link, subtext the request id, detailImage the icon path,
        // fcmTopImage the priority, and the two options strings the card id and the push id.
        if (isFcmInformation) {
            seed = XorStringDecoder.lastIndexOf();
            String fcmTopImage = intent.getStringExtra(XorStringDecoder.lastIndexOf(3,
                    seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(4, "")));
            int offset;
            int base;
            int stage;
            if (Integer.parseInt("") != 0) {
                offset = 0;
                base = 0;
                stage = 15;
                fcmTopImage = null;
            } else {
                base = 64;
                offset = -13;
                stage = 7;
            }
            int idKey;
            int seedCopy;
            if (stage != 0) {
                seed = XorStringDecoder.lastIndexOf();
                idKey = base + offset;
                seedCopy = seed;
            } else {
                seed = 1;
                idKey = 1;
                seedCopy = 1;
            }
            String id = XorStringDecoder.lastIndexOf(idKey,
                    seedCopy * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 84));
            seed = XorStringDecoder.lastIndexOf();
            String topImage = intent.getStringExtra(XorStringDecoder.lastIndexOf(5,
                    seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(9, "")));
            seed = XorStringDecoder.lastIndexOf();
            String detailImage = intent.getStringExtra(XorStringDecoder.lastIndexOf(135,
                    seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 98)));
            BaseBundle actionParams;
            if (Integer.parseInt("") != 0) {
                actionParams = null;
                detailImage = null;
            } else {
                actionParams = intent.getBundleExtra(AomConstant.EXTRA_OPTIONS);
            }
            String detailText;
            String detailButtonText;
            // If the options bundle is absent, both detail strings stay null.
            if (actionParams != null) {
                seed = XorStringDecoder.lastIndexOf();
                detailText = actionParams.getString(XorStringDecoder.lastIndexOf(-8,
                        seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(11, "")));
                seed = XorStringDecoder.lastIndexOf();
                detailButtonText = actionParams.getString(XorStringDecoder.lastIndexOf(2067,
                        seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(88, "")));
            } else {
                detailText = null;
                detailButtonText = null;
            }
            eventData =
                    createEventData(
                            MascotEventData.EventKind.FCM_INFORMATION,
                            id,
                            title,
                            body,
                            intentPriority,
                            null,
                            badge,
                            0,
                            topImage,
                            subtext,
                            detailImage,
                            fcmTopImage,
                            detailText,
                            detailButtonText,
                            delTime,
                            receiveTime);
        }

        boolean isContacts = action.equals(MascotIntentService.ACTION_ENABLE_POPUP_CONTACTS);
        String pendingGuard = "";
        // Contacts: the action kind is a decoded id. When the intent has no title, PopupParts
        // builds one from a two-element array holding the count extra (default 1) and the phone
        // book extra.
        if (isContacts) {
            int seedCopy;
            int idKey;
            if (Integer.parseInt("") != 0) {
                seedCopy = 1;
                idKey = 1;
                seed = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                idKey = -17;
                seedCopy = seed;
            }
            String id = XorStringDecoder.lastIndexOf(idKey,
                    seed * 2 % seedCopy == 0 ? "" : TimerTextHelper.insert("", 2));
            if (title == null) {
                seed = XorStringDecoder.lastIndexOf();
                String phonebooks = intent.getStringExtra(XorStringDecoder.lastIndexOf(3,
                        seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 32)));
                seed = XorStringDecoder.lastIndexOf();
                int length = intent.getIntExtra(XorStringDecoder.lastIndexOf(363,
                        seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 41)),
                        1);
                String arrayGuard;
                int stage;
                String[] arrayOfString;
                if (Integer.parseInt("") != 0) {
                    length = 1;
                    arrayGuard = "";
                    stage = 14;
                    arrayOfString = null;
                } else {
                    arrayOfString = new String[2];
                    stage = 3;
                    arrayGuard = "";
                }
                String[] targetArray;
                int progress;
                int index;
                if (stage != 0) {
                    targetArray = arrayOfString;
                    arrayGuard = "";
                    progress = 0;
                    index = 0;
                } else {
                    progress = stage + 8;
                    index = 1;
                    length = 1;
                    targetArray = null;
                }
                if (Integer.parseInt(arrayGuard) != 0) {
                    progress += 12;
                } else {
                    targetArray[index] = String.valueOf(length);
                    progress += 5;
                    targetArray = arrayOfString;
                    arrayGuard = "";
                }
                if (progress != 0) {
                    targetArray[1] = phonebooks;
                    arrayGuard = "";
                }
                Context popupContext;
                if (Integer.parseInt(arrayGuard) != 0) {
                    arrayOfString = null;
                    popupContext = null;
                } else {
                    popupContext = getContext();
                }
                title =
                        PopupParts.getConfirmPopupText(
                                popupContext, MascotEventData.EventKind.CONTACTS.getKindId(), null, arrayOfString);
            }
            String ihponeBookExchangeMessagePriority =
                    remoteConfig.getPhoneBookUpdatePriority();
            eventData =
                    createEventData(
                            MascotEventData.EventKind.CONTACTS,
                            id,
                            title,
                            body,
                            intentPriority,
                            null,
                            badge,
                            0,
                            null,
                            null,
                            null,
                            ihponeBookExchangeMessagePriority,
                            null,
                            null,
                            delTime,
                            receiveTime);
        }

        // Missed calls take no text from the intent. The remote missed-call priority and the
        // delete and receive times are the only values that come from outside.
        if (action.equals(AomConstant.ACTION_ENABLE_POPUP_ABSENT_ARRIVING)) {
            MascotEventData.EventKind kind = MascotEventData.EventKind.ABSENT_ARRIVING;
            String absentTitle;
            String guardText;
            String absentMessage;
            if (Integer.parseInt("") != 0) {
                absentTitle = null;
                guardText = "";
                step = 4;
                absentMessage = null;
            } else {
                absentMessage = "";
                absentTitle = "";
                guardText = "";
            }
            String absentBody;
            int progress;
            if (step != 0) {
                absentBody = "";
                guardText = "";
                progress = 0;
            } else {
                progress = step + 13;
                absentBody = null;
            }
            String absentPriority;
            if (Integer.parseInt(guardText) != 0) {
                progress += 11;
                absentPriority = null;
            } else {
                progress += 15;
                absentPriority = "";
                guardText = "";
            }
            int count;
            if (progress != 0) {
                guardText = "";
                count = 0;
            } else {
                count = 1;
            }
            String missedCallPriority =
                    Integer.parseInt(guardText) != 0 ? null : remoteConfig.getMissedCallPriority();
            eventData =
                    createEventData(
                            kind,
                            absentMessage,
                            absentTitle,
                            absentBody,
                            absentPriority,
                            null,
                            count,
                            count,
                            null,
                            null,
                            null,
                            missedCallPriority,
                            null,
                            null,
                            delTime,
                            receiveTime);
        }

        if (action.equals(AomConstant.ACTION_ENABLE_POPUP_MAIL_ARRIVING)) {
            // The live unread count decides the kind. With 5 unread mails the event is
            // UNREAD_MAIL, with 2 it is MAIL_ARRIVING, and with 0 no mail event is built.
            int unreadMail = MailAppCooperation.getUnreadMail(getContext());
            if (unreadMail >= getUnreadMailThreshold()) {
                MascotEventData.EventKind kind = MascotEventData.EventKind.UNREAD_MAIL;
                String unreadMailMessage;
                String unreadMailCountMessage;
                String guardText;
                int stage;
                if (Integer.parseInt("") != 0) {
                    unreadMailMessage = null;
                    unreadMailCountMessage = null;
                    guardText = "";
                    stage = 9;
                } else {
                    unreadMailMessage = "";
                    unreadMailCountMessage = "";
                    stage = 11;
                    guardText = "";
                }
                String str;
                int progress;
                if (stage != 0) {
                    str = "";
                    guardText = "";
                    progress = 0;
                } else {
                    progress = stage + 5;
                    str = null;
                }
                String mailPriorityText;
                if (Integer.parseInt(guardText) != 0) {
                    progress += 12;
                    mailPriorityText = null;
                    pendingGuard = guardText;
                } else {
                    progress += 12;
                    mailPriorityText = "";
                }
                int count;
                if (progress != 0) {
                    progress = 0;
                    count = 0;
                } else {
                    progress += 14;
                    count = 1;
                    unreadMail = 1;
                    guard = pendingGuard;
                }
                String unreadMailPriority;
                if (Integer.parseInt(guard) != 0) {
                    progress += 14;
                    unreadMailPriority = null;
                } else {
                    unreadMailPriority = remoteConfig.getUnreadMailPriority();
                    progress += 15;
                }
                eventData =
                        createEventData(
                                kind,
                                unreadMailMessage,
                                unreadMailCountMessage,
                                str,
                                mailPriorityText,
                                null,
                                count,
                                unreadMail,
                                null,
                                null,
                                null,
                                unreadMailPriority,
                                null,
                                null,
                                progress != 0 ? delTime : 0L,
                                receiveTime);
            } else if (unreadMail > 0) {
                MascotEventData.EventKind kind = MascotEventData.EventKind.MAIL_ARRIVING;
                String unreadMailMessage;
                String mailArrivingMessage;
                String guardText;
                int stage;
                if (Integer.parseInt("") != 0) {
                    unreadMailMessage = null;
                    mailArrivingMessage = null;
                    guardText = "";
                    stage = 8;
                } else {
                    stage = 5;
                    unreadMailMessage = "";
                    mailArrivingMessage = "";
                    guardText = "";
                }
                String str;
                int progress;
                if (stage != 0) {
                    str = "";
                    guardText = "";
                    progress = 0;
                } else {
                    progress = stage + 9;
                    str = null;
                }
                String mailPriorityText;
                if (Integer.parseInt(guardText) != 0) {
                    progress += 14;
                    mailPriorityText = null;
                    pendingGuard = guardText;
                } else {
                    progress += 5;
                    mailPriorityText = "";
                }
                int count;
                if (progress != 0) {
                    count = 0;
                } else {
                    count = 1;
                    unreadMail = 1;
                    guard = pendingGuard;
                }
                String incomingMailPriority =
                        Integer.parseInt(guard) != 0 ? null : remoteConfig.getIncomingMailPriority();
                eventData =
                        createEventData(
                                kind,
                                unreadMailMessage,
                                mailArrivingMessage,
                                str,
                                mailPriorityText,
                                null,
                                count,
                                unreadMail,
                                null,
                                null,
                                null,
                                incomingMailPriority,
                                null,
                                null,
                                delTime,
                                receiveTime);
            }
        }
        return eventData;
    }

    public void deleteSameEventInStack(Intent intent) {
        MascotEventData event = createEventDataFromIntent(intent, getContext());
        // The intent is converted as an incoming popup would be, and only a real event leads to a
        // stack deletion. The entry is looked up by kind, with an empty request id.
        if (event.hasEvent()) {
            String eventKindId = event.getEventKind();
            // alarm and FCM information events are left in the stack
            if (!Const.ALARM.equals(eventKindId) && !Const.FCM_INFORMATION.equals(eventKindId)) {
                mPopupInformationStackManager.deleteSpecifiedEventInStack("", eventKindId);
            }
        }
    }

    public void deleteSpecifiedEventAndSortInStack(String eventId) {
        try {
            // The argument is passed in the kind position, with an empty request id.
            // updatePopupEvent calls this with a kind id when the disable intent has no request
            // id.
            mPopupInformationStackManager.deleteSpecifiedEventAndSort("", eventId);
        } catch (MascotViewStatusManager$ArrayOutOfBoundsException e) {
            // ignored
        }
    }

    public void deleteTappedEventOnLockInStack() {
        if (mTappedEventDataOnLock != null) {
            // Removes the remembered event through deleteExactMatchEventAndSort. With nothing
            // remembered, the stack is untouched.
            mPopupInformationStackManager.deleteExactMatchEventAndSort(mTappedEventDataOnLock);
        }
    }

    @Override
    public final void deliverToLowerStatusManager(AbsStatus status, Intent intent) {
        // Downward intents go to the data manager; after finish has cleared it, they are dropped.
        if (mDataStatusManager != null) {
            mDataStatusManager.sendSyncEvent(intent);
        }
    }

    @Override
    public final void deliverToUpperStatusManager(AbsStatus status, Intent intent) {
        if (mPlayStatusManager != null) {
            mPlayStatusManager.sendSyncEvent(intent);
        }
    }

    public final void dismissPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            // Dismissing the popup marks the initial event as sent, so the next applyViewMascot
            // does not replay the weather or screen-on event.
            mSentInitialEvent = true;
        }
    }

    public final void dismissWindow() {
        if (mAomWindow != null) {
            if (Integer.parseInt("") == 0) {
                mAomWindow.dismiss();
                // changeShakeDetection runs after the dismiss, so its visibility check sees the
                // dismissed window.
                changeShakeDetection();
            }
            // Sub windows and phone-state watching are taken down along with the main window.
            dismissAllSubWindow();
            stopWatchingPhoneState();
            mSentInitialEvent = true;
        }
    }

    @Override
    public void onFlingToRemove() {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            // A fling on the popup only raises event 2026; no event data changes here.
            setEventId(intent, 2026);
        }

        sendSyncEvent(intent);
    }

    public final String getCurrentPhoneState() {
        int seed = TimerTextHelper.insert();
        String key = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 38);
        String number = "";
        int step;
        String nextNumber;
        if (Integer.parseInt("") != 0) {
            step = 5;
            nextNumber = "";
        } else {
            TimerTextHelper.insert(key, 82);
            step = 8;
            nextNumber = "";
        }
        MascotViewStatusManager manager = null;
        PhoneStateManager phoneStateManager;
        if (step != 0) {
            phoneStateManager = this.mPhoneStateManager;
        } else {
            number = nextNumber;
            phoneStateManager = null;
        }
        int currentPhoneState;
        if (Integer.parseInt(number) != 0) {
            currentPhoneState = 1;
        } else {
            // Reads the state PhoneStateManager holds right now instead of waiting for a change
            // callback, and maps it with getSubEvent. Unmapped states give an empty string.
            currentPhoneState = phoneStateManager.getCurrentState();
            manager = this;
        }
        return manager.getSubEvent(currentPhoneState);
    }

    public void outputShowPopupOperationLog() {
        String number = "";
        int check = Integer.parseInt("");
        int operationSeed = 1;
        int seed;
        int divisor;
        int key;
        if (check != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 52;
            divisor = seed;
        }
        int step = 5;
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(19, ""));
        int listCheck = Integer.parseInt("");
        AppOperationLog log = null;
        ArrayList<AppOperationLogData> dataList;
        int listStep;
        if (listCheck != 0) {
            dataList = null;
            listStep = 14;
        } else {
            dataList = new ArrayList<AppOperationLogData>();
            listStep = 4;
        }
        if (listStep != 0) {
            // Common module and request id entries plus one show entry. setPopupWindowVisible
            // writes this only when the popup goes from hidden to visible.
            dataList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = XorStringDecoder.lastIndexOf();
        logData.setParam(XorStringDecoder.lastIndexOf(125,
                paramSeed * 5 % paramSeed != 0 ? XorStringDecoder.lastIndexOf(42, "") : ""));
        int valueSeed = XorStringDecoder.lastIndexOf();
        String valueKey = valueSeed * 3 % valueSeed != 0 ? TimerTextHelper.insert("", 18) : "";
        int factor = 3;
        logData.setValue(XorStringDecoder.lastIndexOf(3, valueKey));
        String nextNumber;
        if (Integer.parseInt("") != 0) {
            nextNumber = "";
        } else {
            dataList.add(logData);
            step = 14;
            nextNumber = "";
        }
        int operationStep;
        if (step != 0) {
            log = new AppOperationLog(getContext().getApplicationContext());
            operationStep = 0;
        } else {
            operationStep = step + 6;
            number = nextNumber;
        }
        int operationKey;
        if (Integer.parseInt(number) != 0) {
            operationStep += 13;
            operationKey = 1;
        } else {
            operationStep += 12;
            operationKey = 255;
        }
        int operationDivisor;
        if (operationStep != 0) {
            operationSeed = XorStringDecoder.lastIndexOf();
            operationDivisor = operationSeed;
        } else {
            operationDivisor = 1;
            factor = 1;
        }
        log.outputOperationLog(XorStringDecoder.lastIndexOf(operationKey,
                operationSeed * factor % operationDivisor != 0 ? XorStringDecoder.lastIndexOf(36, "") : ""), dataList);
    }

    public void outputHidePopupOperationLog() {
        int check = Integer.parseInt("");
        int operationStep = 15;
        int operationSeed = 1;
        int seed;
        int divisor;
        int key;
        if (check != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 15;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(41, ""));
        int listStep;
        ArrayList<AppOperationLogData> dataList;
        if (Integer.parseInt("") != 0) {
            listStep = 10;
            dataList = null;
        } else {
            dataList = new ArrayList<AppOperationLogData>();
            listStep = 7;
        }
        if (listStep != 0) {
            // Common entries plus one hide entry. Written on a fling, on tapped clears and when a
            // visible popup is hidden.
            dataList = createCommonOutputPopuplog();
        }

        AppOperationLogData logData = new AppOperationLogData();
        int paramSeed = XorStringDecoder.lastIndexOf();
        logData.setParam(XorStringDecoder.lastIndexOf(4,
                paramSeed * 2 % paramSeed == 0 ? ""
                : TimerTextHelper.insert("", 75)));
        int valueSeed = XorStringDecoder.lastIndexOf();
        logData.setValue(XorStringDecoder.lastIndexOf(3,
                valueSeed * 4 % valueSeed == 0 ? ""
                : TimerTextHelper.insert("", 103)));
        if (Integer.parseInt("") == 0) {
            dataList.add(logData);
        }

        AppOperationLog log = new AppOperationLog(getContext().getApplicationContext());
        int operationKey;
        if (Integer.parseInt("") != 0) {
            operationKey = 1;
        } else {
            operationKey = 85;
            operationStep = 7;
        }
        int factor;
        int operationDivisor;
        if (operationStep != 0) {
            operationSeed = XorStringDecoder.lastIndexOf();
            factor = 2;
            operationDivisor = operationSeed;
        } else {
            factor = 1;
            operationDivisor = 1;
        }
        log.outputOperationLog(XorStringDecoder.lastIndexOf(operationKey,
                operationSeed * factor % operationDivisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(36, "")),
                dataList);
    }

    @Override
    public final boolean onPopupLongPress() {
        boolean ret = false;
        try {
            // Returns true once the tap event has been passed on, even when the one-second
            // throttle in sendPopupTapEvent dropped it.
            sendPopupTapEvent(true);
            ret = true;
        } catch (ArrayOutOfBoundsException e) {

        }

        return ret;
    }

    @Override
    public final void onPopupSingleTap() {
        try {
            sendPopupTapEvent(false);
        } catch (ArrayOutOfBoundsException e) {

        }
    }

    public final void flingToRemovePopup(Intent intent) {
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                divisor = seed;
                key = 4;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 4 % divisor != 0
                    ? XorStringDecoder.lastIndexOf(43, "")
                    : "");
            // With no event on show, a fling changes nothing. Otherwise the delete log is written
            // before the hide log, and both before the clear, because createCommonOutputPopuplog
            // reads the push and request ids of the event being removed.
            if (!getEventData().hasEvent()) {
                return;
            }
            outputDeletePopupFringOperationLog();
            MascotViewStatusManager manager;
            if (Integer.parseInt("") != 0) {
                manager = null;
            } else {
                outputHidePopupOperationLog();
                manager = this;
            }
            // Clears as a non-tap, then recomputes the view mode and refreshes the popup without
            // clearing its position.
            manager.clearEventData();
            if (Integer.parseInt("") == 0) {
                setViewMode(calculateViewMode());
            }
            applyDispViewConfigPopup(false, false);
        } catch (ArrayOutOfBoundsException e) {

        }
    }

    public final int getAomSettingValue() {
        return mAomSettingValue;
    }

    public final int getViewMode() {
        return mAomViewMode;
    }

    public final boolean isCurrentRectValid() {
        // Reports false once finish has dropped the main window.
        if (null != this.mAomWindow) {
            return this.mAomWindow.isCurrentRectValid();
        } else {
            return false;
        }
    }

    public final boolean isReloadRequested() {
        return mNeedContentLoad;
    }

    /**
     * Drops the upper and lower managers and the main window. The popup window, the controllers
     * and the sub windows are left as they are.
     */
    public final void finish() {
        if (Integer.parseInt("") == 0) {
            this.mPlayStatusManager = null;
        }
        this.mDataStatusManager = null;

        this.mAomWindow = null;
    }

    public final int getUnreadMailData() {
        int ret = 0;
        try {
            ret = mEventData.getUnreadMail();
        } catch (ArrayOutOfBoundsException ae) {

        }
        return ret;
    }

    public final boolean isNegativeContent() {
        boolean ret = false;
        try {
            // No data manager, as after finish, counts as not negative.
            if (mDataStatusManager == null) {
                return ret;
            }
            ret = mDataStatusManager.isNegativeContent();
        } catch (ArrayOutOfBoundsException ae) {

        }
        return ret;
    }

    public final MascotEventData getEventData() {
        return mEventData;
    }

    public DataStatusManager getDataStatusManager() {
        return mDataStatusManager;
    }

    public MascotEventData getCurrentProvidedEvent() {
        MascotEventData ret = null;
        try {
            ret = mPopupInformationStackManager.getCurrentProvidedEvent();
        } catch (ArrayOutOfBoundsException ae) {

        }
        return ret;
    }

    public final MascotEventData.EventKind getProcessingEvent() {
        MascotEventData popupEventData = getEventData();
        MascotEventData.EventKind[] kinds;
        if (Integer.parseInt("") != 0) {
            kinds = null;
            popupEventData = null;
        } else {
            kinds = MascotEventData.EventKind.values();
        }
        // Returns the first EventKind whose kind id matches the shown event, or NO_EVENT when none
        // does.
        for (MascotEventData.EventKind kind : kinds) {
            if (kind.eqaulKindId(popupEventData.getEventKind())) {
                return kind;
            }
        }

        return MascotEventData.EventKind.NO_EVENT;
    }

    public final boolean isProcessingEventMatchRequestId(String requestId) {
        // A null or empty request id never matches. When the shown event has no request id, any
        // non-empty id counts as a match; otherwise the two ids must be equal. Example: shown id
        // null with "R1" given returns true, while shown "R2" with "R1" given returns false.
        if ((requestId == null) || requestId.isEmpty()) {
            return false;
        }

        String processingRequestId = this.getEventData().getRequestId();
        if (processingRequestId != null) {
            return processingRequestId.equals(requestId);
        }

        return true;
    }

    @Override
    public final String getEventName(int eventId) {
        // Ids 0 to 5 have names of their own; other ids fall back to AomEvent
        int seed = 1;
        String eventName;
        if (eventId != 0) {
            if (eventId != 1) {
                if (eventId != 2) {
                    if (eventId != 3) {
                        if (eventId != 4) {
                            if (eventId != 5) {
                                eventName = AomEvent.getEventName(eventId);
                            } else {
                                int divisor;
                                int key;
                                if (Integer.parseInt("") != 0) {
                                    divisor = 1;
                                    key = 1;
                                } else {
                                    seed = XorStringDecoder.lastIndexOf();
                                    key = 101;
                                    divisor = seed;
                                }
                                eventName = XorStringDecoder.lastIndexOf(key,
                                        seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(19, "")
                                        : "");
                            }
                        } else {
                            int divisor;
                            int key;
                            if (Integer.parseInt("") != 0) {
                                divisor = 1;
                                key = 1;
                            } else {
                                seed = XorStringDecoder.lastIndexOf();
                                key = 6;
                                divisor = seed;
                            }
                            eventName = XorStringDecoder.lastIndexOf(key,
                                    seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 31));
                        }
                    } else {
                        int divisor;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            divisor = 1;
                            key = 1;
                        } else {
                            seed = XorStringDecoder.lastIndexOf();
                            key = 81;
                            divisor = seed;
                        }
                        eventName = XorStringDecoder.lastIndexOf(key,
                                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 21)
                                : "");
                    }
                } else {
                    int divisor;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = XorStringDecoder.lastIndexOf();
                        key = -17;
                        divisor = seed;
                    }
                    eventName = XorStringDecoder.lastIndexOf(key,
                            seed * 2 % divisor == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(25, ""));
                }
            } else {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 71;
                    divisor = seed;
                }
                eventName = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(20, "")
                        : "");
            }
        } else {
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 91;
                divisor = seed;
            }
            eventName = XorStringDecoder.lastIndexOf(key,
                    seed * 3 % divisor != 0 ? TimerTextHelper.insert("", 85)
                    : "");
        }
        return eventName;
    }

    @Override
    public final String getLogSimpleName() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 177;
            divisor = seed;
        }
        return XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(17, "")
                : "");
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    @Override
    public final String getStatusName(int statusId) {
        try {
            // Statuses 0 to 4 have names of their own; others use the base name
            String statusName;
            if (statusId != 0) {
                if (statusId != 1) {
                    if (statusId != 2) {
                        if (statusId != 3) {
                            if (statusId != 4) {
                                statusName = super.getStatusName(statusId);
                            } else {
                                int seed = TimerTextHelper.insert();
                                statusName = TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                                        : TimerTextHelper.insert("", 108), 127);
                            }
                        } else {
                            int seed = TimerTextHelper.insert();
                            statusName = TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                                    : XorStringDecoder.lastIndexOf(32, ""),
                                    162);
                        }
                    } else {
                        int seed = TimerTextHelper.insert();
                        statusName = TimerTextHelper.insert(seed * 2 % seed != 0
                                ? XorStringDecoder.lastIndexOf(100, "")
                                : "", 1071);
                    }
                } else {
                    int seed = TimerTextHelper.insert();
                    statusName = TimerTextHelper.insert(seed * 2 % seed != 0
                            ? TimerTextHelper.insert("", 119) : "",
                            -101);
                }
            } else {
                int seed = TimerTextHelper.insert();
                statusName = TimerTextHelper.insert(seed * 4 % seed != 0
                        ? TimerTextHelper.insert("", 53)
                        : "", -19);
            }
            return statusName;
        } catch (ArrayOutOfBoundsException ae) {
            return null;
        }
    }

    public final MascotEventData getTappedEventDataOnLock() {
        return this.mTappedEventDataOnLock;
    }

    public final void finishEvacuateEvent() {
        try {
            mMascotController.finishEvacuateEvent();
        } catch (ArrayOutOfBoundsException ae) {

        }
    }

    public final void pauseBehaviorControl() {
        DataStatusManager dataStatusManager = this.mDataStatusManager;
        // Pausing is skipped when there is no data manager or the content is negative, the same
        // guards as for starting and stopping animation.
        if (dataStatusManager != null && !dataStatusManager.isNegativeContent()) {
            mMascotController.pauseBehaviorControl();
        }
    }

    @Override
    public final void onUserActivity(int event) {
        // Only activity code 1 is forwarded, as event 4004 to the upper manager; other codes are
        // ignored.
        if (event == 1) {
            Intent intent = new Intent();
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                setEventId(intent, 4004);
            }
            deliverToUpperStatusManager(getCurrentStatusInstance(), intent);
        }
    }

    public void pushPopupStack(Intent intent) {
        MascotEventData eventData = createEventDataFromIntent(intent, getContext());
        // Only intents that yield an event reach the stack, where sortAndPush adds them.
        if (eventData.hasEvent()) {
            mPopupInformationStackManager.sortAndPush(eventData);
        }
    }

    /**
     * AOMサイズ・座標の再計算
     */
    public final void recreateAomWindowIfNeeded() {
        Context context = getContext();

        int densityDpi;
        if (Integer.parseInt("") != 0) {
            densityDpi = 1;
        } else {
            densityDpi = context.getResources().getConfiguration().densityDpi;
        }

        // Nothing is rebuilt unless the density has changed since construction or since the last
        // rebuild.
        if (mDensityDpi != densityDpi) {
            // Orientation and rectangle are read from the old window before it is dismissed, and
            // both new windows are placed with them.
            int orientation   = Integer.parseInt("") != 0 ? 1 : mAomWindow.getOrientation();
            Rect currentRect   = null;
            if (Integer.parseInt("") == 0) {
                currentRect = mAomWindow.getCurrentRect();
            }
            if (Integer.parseInt("") == 0) {
                // Listeners are removed from the old controllers before those are replaced, and
                // registered on the new ones near the end.
                unregistTouchEventListener();
            }
            PopupWindow newPopupWindow = null;
            if (Integer.parseInt("") == 0) {
                mPopupWindow.dismiss();
            }
            if (Integer.parseInt("") == 0) {
                newPopupWindow = new PopupWindow(getContext());
            }
            if (Integer.parseInt("") == 0) {
                mPopupWindow = newPopupWindow;
            }
            PopupWindow tmpWindow = null;
            if (Integer.parseInt("") == 0) {
                tmpWindow = mPopupWindow;
            }
            if (Integer.parseInt("") == 0) {
                tmpWindow.updateWindowPosition(orientation, true, currentRect);
            }
            if (Integer.parseInt("") == 0) {
                tmpWindow = mPopupWindow;
            }
            if (Integer.parseInt("") == 0) {
                mMascotPopupController = tmpWindow.getAomMascotController();
            }
            AomWindow newAomWindow = null;
            if (Integer.parseInt("") == 0) {
                mAomWindow.dismiss();
            }
            if (Integer.parseInt("") == 0) {
                // The new main window keeps id 0 and the same content provider. Sub windows are
                // not rebuilt.
                newAomWindow = new AomWindow(getContext(), mDataProvider, 0);
            }
            AomWindow tmpAomWindow = null;
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = newAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                mAomWindow = tmpAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = mAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow.updateWindowPosition(orientation, true, currentRect);
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = mAomWindow;
            }
            boolean isEnabledScaling = false;
            if (Integer.parseInt("") == 0) {
                isEnabledScaling = mDataProvider.isEnabledScaling();
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow.setEnabledScaling(isEnabledScaling);
            }
            if (Integer.parseInt("") == 0) {
                tmpAomWindow = mAomWindow;
            }
            if (Integer.parseInt("") == 0) {
                mMascotController = tmpAomWindow.getAomMascotController();
            }
            AbsMascotView tmpMascotController = null;
            AbsMascotView.MascotControlListener tmpListener = null;
            if (Integer.parseInt("") == 0) {
                tmpMascotController = mMascotController;
                tmpListener         = mMascotControlListener;
            }
            if (Integer.parseInt("") == 0) {
                // The new main controller needs the control listener again, because the listener
                // was set on the old controller.
                tmpMascotController.setMascotControlListener(tmpListener);
            }
            if (Integer.parseInt("") == 0) {
                // The display config is reapplied without clearing positions, so the new windows
                // show the current mode and event.
                applyDispViewConfig(false, false);
            }
            if (Integer.parseInt("") == 0) {
                registTouchEventListener();
            }
            if (Integer.parseInt("") == 0) {
                startBehaviorControl();
            }
            startAnimationControl();
            // The density is recorded last. If any earlier step throws, the next call still sees
            // the old density and tries the rebuild again.
            mDensityDpi = densityDpi;
        }
    }

    /**
     * タッチイベントリスナー登録
     */
    public final void registTouchEventListener() {
        if (Integer.parseInt("") == 0) {
            // Both current controllers report back to this manager: popup gestures go to the
            // PopupListener methods and mascot activity goes to onUserActivity.
            mMascotPopupController.setPopupListener(this);
        }
        mMascotController.setUserActivityListener(this);
    }

    /**
     * AOMコントローラーのレイアウト更新
     */
    public final void requestLayoutAomWindow() {
        if (mAomWindow != null) {
            mAomWindow.getAomMascotController().requestLayout();
        }
    }

    /**
     * ポップアップコントローラーのレイアウト更新
     */
    public final void requestLayoutPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.getAomMascotController().requestLayout();
        }
    }

    /**
     * コンテンツ再読み込み要求の設定
     */
    public final void requestReload(boolean required) {
        try {
            mNeedContentLoad = required;
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * コンテンツデータに応じた監視対象の再設定
     */
    public final void resetContentsData() {
        int seed = TimerTextHelper.getSeed();
        String text = seed * 4 % seed != 0 ? XorStringDecoder.decodeString(124, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decodeString(text, 71);
        }
        boolean isEnabledScaling = false;
        if (Integer.parseInt("") == 0) {
            isEnabledScaling = mDataProvider.isEnabledScaling();
        }
        if (Integer.parseInt("") == 0) {
            mAomWindow.setEnabledScaling(isEnabledScaling);
        }
        if (Integer.parseInt("") == 0) {
            // Targets are reset and then added back only for data the loaded content provides, so
            // phone-state watching covers only those data kinds.
            mPhoneStateManager.resetTarget();
        }
        if (mDataProvider.hasHeadsetData()) {
            // Each data kind registers its own pair of numbers; content with only headset and
            // charging data ends up with two targets.
            mPhoneStateManager.addTarget(3, 0);
        }
        if (mDataProvider.hasChargingData()) {
            mPhoneStateManager.addTarget(1, 0);
        }
        if (mDataProvider.hasCategoryEventData()) {
            mPhoneStateManager.addTarget(5, 1);
        }
        if (mDataProvider.hasBatteryTemperatureData()) {
            mPhoneStateManager.addTarget(2, 2);
        }
        if (mDataProvider.hasLightData()) {
            mPhoneStateManager.addTarget(4, 2);
        }
    }

    /**
     * AOM設定値変更時処理
     *
     * @param setting
     *            AOM設定値
     */
    public final void setAomSettingValue(int setting) {
        try {
            // Stores the bits only. The view mode changes only when calculateViewMode and
            // setViewMode are called.
            mAomSettingValue = setting;
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * ポップアップウィンドウ非表示
     */
    public final void setPopupWindowInvisible() {
        if (mPopupWindow != null) {
            // The hide log is written only when logging applies and the popup is currently
            // visible, so hiding an already hidden popup logs nothing.
            if (shouldOutputPopupOperationLog() && mPopupWindow.isVisible()) {
                outputHidePopupOperationLog();
            }
            mPopupWindow.hide();
            // Like the other hide paths, hiding the popup marks the initial event as sent.
            mSentInitialEvent = true;
        }
    }

    /**
     * ポップアップウィンドウ表示
     */
    public final void setPopupWindowVisible() {
        try {
            setPopupWindowVisible(true);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public void setReceivedPopTrigger(boolean received) {
        try {
            // Sets the flag that lets updatePopupEventFromStack pop a new event even while one is
            // on show.
            mPopupInformationStackManager.setReceivedPopTrigger(received);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * 選択パターンを設定する。
     *
     * @param type
     *            選択パターン
     */
    public final void setSelectPattern(int type) {
        if (mMascotController != null) {
            mMascotController.setSelectPattern(type);
        }
    }

    /**
     * 初回表示フラグを設定
     *
     * @param sent
     *            初回表示フラグ
     */
    public final void setSentInitialEvent(boolean sent) {
        try {
            mSentInitialEvent = sent;
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * タップイベント情報の保持
     */
    public final void setTappedEventDataOnLock() {
        try {
            // Makes the same capture that clickedPopup makes on a locked tap, for callers that
            // record the event without a tap.
            mTappedEventDataOnLock = mPopupInformationStackManager.getCurrentProvidedEvent();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * AOMモード設定
     *
     * @param aomMode
     *            AOMモード
     */
    public final void setViewMode(int aomMode) {
        try {
            // The mode is stored first, because changeShakeDetection and startWatchingPhoneState
            // both read mAomViewMode. Watching is only started here; a mode without the mascot
            // leaves an existing watch running until a stop path runs.
            mAomViewMode = aomMode;
            changeShakeDetection();
            startWatchingPhoneState();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * メインウィンドウ・サブウィンドウ非表示
     */
    public final void setWindowInvisible() {
        if (mAomWindow != null) {
            if (Integer.parseInt("") == 0) {
                // Hides the main window before the shake check so detection stops, then dismisses
                // every sub window and stops phone-state watching. The initial event is then
                // marked as sent.
                mAomWindow.hide();
            }
            if (Integer.parseInt("") == 0) {
                changeShakeDetection();
            }
            if (Integer.parseInt("") == 0) {
                dismissAllSubWindow();
            }
            if (Integer.parseInt("") == 0) {
                stopWatchingPhoneState();
            }
            if (Integer.parseInt("") == 0) {
                mSentInitialEvent = true;
            }
        }
    }

    /**
     * ウィンドウ表示
     */
    public final void setWindowVisible() {
        try {
            setWindowVisible(true);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public boolean shouldOutputPopupOperationLog() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.getSeed();
            key = 17;
            divisor = seed;
        }
        XorStringDecoder.decodeString(key, seed * 3 % divisor != 0 ? XorStringDecoder.decodeString(57, "") : "");
        // Popup logs are written only with overlay permission, an event on show, and the popup
        // enabled in AomService's setting. A failed permission check counts as no permission.
        return canDrawOverlays() && mEventData.hasEvent() && AomService.getAomSetting(getContext()).getShowPopupSetting();
    }

    /**
     * SubAOMの表示依頼
     */
    public final void showSubAom() {
        int seed = TimerTextHelper.getSeed();
        String text = seed * 2 % seed != 0 ? TimerTextHelper.decodeString("", 93) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decodeString(text, 6);
        }
        // Sub mascots appear only in modes 0 and 2, and only while fewer than five exist.
        if (mAomViewMode != 0 && mAomViewMode != 2) {
            return;
        }
        if (5 <= mAomSubWindows.size()) {
            return;
        }
        // The unique number is both the map key and the window id. updateEventData sends an update
        // to a sub window only when its key is greater than 0.
        int unique = AbsMascotView.createUniqueNumber();
        AomWindow aomWindow = null;
        if (Integer.parseInt("") == 0) {
            aomWindow = new AomWindow(getContext(), mDataProvider, unique);
        }
        HashMap<Integer, AomWindow> tmpMap = null;
        if (Integer.parseInt("") == 0) {
            tmpMap = mAomSubWindows;
        }
        if (Integer.parseInt("") == 0) {
            // The window is stored in the map before the event update and the animation and
            // behavior starts below, because those look the window up by key and do nothing if it
            // is missing.
            tmpMap.put(unique, aomWindow);
        }
        if (Integer.parseInt("") == 0) {
            // The window is placed with the main window's orientation and rectangle, shown, and
            // then moved to a random position based on the main window's view rect.
            aomWindow.updateWindowPosition(mAomWindow.getOrientation(), true, mAomWindow.getCurrentRect());
        }
        if (Integer.parseInt("") == 0) {
            aomWindow.show();
        }
        if (Integer.parseInt("") == 0) {
            aomWindow.setRandamWindowPosition(mAomWindow.getViewRect());
        }
        if (Integer.parseInt("") == 0) {
            // The new window starts on the default event, through an update rather than a refresh.
            updateEventData(Const.DEFAULT, "", "", "", 0, false, unique);
        }
        AbsMascotView aomMascotController = null;
        if (Integer.parseInt("") == 0) {
            aomMascotController = aomWindow.getAomMascotController();
        }
        if (Integer.parseInt("") == 0) {
            aomMascotController.setMascotControlListener(mMascotControlListener);
        }
        if (Integer.parseInt("") == 0) {
            aomMascotController = aomWindow.getAomMascotController();
        }
        if (Integer.parseInt("") == 0) {
            aomMascotController.updateAnimation(true);
        }
        if (Integer.parseInt("") == 0) {
            startAnimationControl(unique);
        }
        if (Integer.parseInt("") == 0) {
            startBehaviorControl(unique);
        }
        Vibrator v;
        // From API level 31, the vibrator is the default one from VibratorManager; earlier levels
        // get the Vibrator service directly. TimerTextHelper produces the service names.
        if (Build.VERSION.SDK_INT >= 31) {
            Context context = getContext();
            int serviceSeed = 1;
            if (Integer.parseInt("") == 0) {
                serviceSeed = TimerTextHelper.getSeed();
            }
            String serviceName = serviceSeed * 2 % serviceSeed != 0 ? TimerTextHelper.decodeString("", 70) : "";
            if (Integer.parseInt("") == 0) {
                serviceName = TimerTextHelper.decodeString(serviceName, 3);
            }
            v = ((VibratorManager) context.getSystemService(serviceName)).getDefaultVibrator();
        } else {
            Context context = getContext();
            int serviceSeed = 1;
            if (Integer.parseInt("") == 0) {
                serviceSeed = TimerTextHelper.getSeed();
            }
            v = (Vibrator) context.getSystemService(TimerTextHelper.decodeString(serviceSeed * 5 % serviceSeed != 0
                    ? TimerTextHelper.decodeString("", 57) : "", 1435));
        }
        // Above API level 25, the one-shot effect from AlarmSystemHelper is used; level 25 and
        // below vibrate for 500 ms.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            v.vibrate(AlarmSystemHelper.createOneShotVibration());
        } else {
            v.vibrate(500L);
        }
    }

    /**
     * アニメーション制御開始
     */
    public final void startAnimationControl() {
        // Skipped when there is no data manager or the content is negative.
        if (mDataStatusManager != null && !mDataStatusManager.isNegativeContent()) {
            mMascotController.startAnimationControl();
        }
    }

    /**
     * 行動制御開始
     */
    public final void startBehaviorControl() {
        try {
            // Unlike the animation start, the behavior start has no content check.
            mMascotController.startBehaviorControl();
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * 連携アプリの起動
     */
    public final void startRelationalApplication(boolean isForce) {
        try {
            // isForce becomes isAutoStart, and isManualUpdate is false.
            startRelationalApplication(isForce, false);
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    public final void clearEventData(boolean isTap) {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            // Upward event 4005 carries the kind from before the clear. The kind after is added
            // once the data has been cleared and saved.
            AbsStatusManager.setEventId(intent, 4005);
        }
        intent.putExtra(AomEvent.EXTRA_BEFORE_EVENT, mEventData.getEventKind());

        // FCM information and schedule events are announced as disabled, with their kind and
        // request id. For taps, the push id, dm link, tap flag and a hide log are added. Other
        // kinds write the tap and hide logs only when tapped.
        if (mEventData.hasFcmInformationEvent() || mEventData.hasScheduleEvent()) {
            Intent tmpIntent = new Intent();
            if (Integer.parseInt("") != 0) {
                tmpIntent = null;
            } else {
                tmpIntent.setAction(AomConstant.ACTION_NOTIFY_DISABLED_POPUP);
            }
            tmpIntent.putExtra(AomConstant.EXTRA_POPUP_KIND, mEventData.getEventKind());
            tmpIntent.putExtra(AomConstant.EXTRA_REQ_ID, mEventData.getRequestId());

            if (isTap) {
                tmpIntent.putExtra(AomConstant.EXTRA_PUSH_ID, mEventData.getPushId());
                if (Integer.parseInt("") == 0) {
                    tmpIntent.putExtra(AomConstant.EXTRA_DMLINK, mEventData.getDmLink());
                }
                tmpIntent.putExtra(AomConstant.EXTRA_POPUP_CLEAR_TAP_FLAG, isTap);
                outputHidePopupOperationLog();
            }

            // sendBroadcastSync runs the local receivers before it returns, while mEventData still
            // holds the event.
            LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(tmpIntent);
        } else if (isTap) {
            outputTapLocalPopupOperationLog();
            outputHidePopupOperationLog();
        }

        if (Integer.parseInt("") == 0) {
            // The stack entry is removed before the clear, because the match needs the data that
            // clear wipes.
            this.mPopupInformationStackManager.deleteExactMatchEventAndSort(this.mEventData);
        }
        mEventData.clear();

        int decodeSeed;
        MascotEventData data;
        if (Integer.parseInt("") != 0) {
            decodeSeed = 256;
            data = null;
        } else {
            data = mEventData;
            decodeSeed = 1099;
        }
        int decoderKey = XorStringDecoder.lastIndexOf();
        String decodedText = XorStringDecoder.lastIndexOf(decodeSeed / 187,
                decoderKey * 2 % decoderKey == 0 ? "" : TimerTextHelper.insert("", 50));

        if (Integer.parseInt("") == 0) {
            data.save(decodedText);
            intent.putExtra(AomEvent.EXTRA_AFTER_EVENT, this.mEventData.getEventKind());
        }
        deliverToUpperStatusManager(getCurrentStatusInstance(), intent);
    }

    /**
     * stop AOM motion.
     */
    public final void stopAnimationControl() {
        /*
         * data manager may has not been initialized.
         */
        if(mDataStatusManager == null || mDataStatusManager.isNegativeContent()) {
            return;
        }

        mMascotController.stopAnimationControl();
    }

    /**
     * stop AOM motion.
     */
    public final void stopBehaviorControl() {
        try {
            mMascotController.stopBehaviorControl();
        } catch(MascotViewStatusManager$ArrayOutOfBoundsException e) {
        }
    }

    private void startAnimationControl(int windowMode) {
        // The parameter is a sub window key; an unknown key does nothing.
        AomWindow subWindowInformation = mAomSubWindows.get(windowMode);

        if (subWindowInformation != null) {
            subWindowInformation.getAomMascotController()
                                .startAnimationControl();
        }
    }

    private void startBehaviorControl(int windowMode) {
        AomWindow subWindowInformation = mAomSubWindows.get(windowMode);

        if (subWindowInformation != null) {
            subWindowInformation.getAomMascotController().startBehaviorControl();
        }
    }

    public final void startRelationalApplication(boolean isAutoStart, boolean isManualUpdate) {
        try {
            Context context = getContext();
            if (Integer.parseInt("") != 0) {
                context = null;
            }
            // When isAutoStart is true and a locked-tap event is remembered, that event is used;
            // otherwise the shown event is used.
            final MascotEventData data = (isAutoStart && this.mTappedEventDataOnLock != null
                                          ? this.mTappedEventDataOnLock : mEventData);

            if (!data.hasEvent()) {
                return;
            }

            // The target app is started from the event's kind, action kind, links, date, ids and
            // the two flags. A false result shows the error toast for that kind.
            boolean isSuccess = MascotAppCooperation.startApplication(context,
                                                                      data.getEventKind(),
                                                                      data.getActionKind(),
                                                                      data.getLinkId(),
                                                                      data.getLinkParam(),
                                                                      data.getDate(),
                                                                      data.getInfoId(),
                                                                      data.getDmLink(),
                                                                      data.getCardId(),
                                                                      data.getRequestId(),
                                                                      data.getPushId(),
                                                                      isAutoStart,
                                                                      isManualUpdate);

            if (!isSuccess) {
                showStartAppErrorToast(context, data);
            }
        } catch(MascotViewStatusManager$ArrayOutOfBoundsException e) {
        }
    }

    public final void setPopupWindowVisible(boolean isVisible) {
        if (mPopupWindow == null) {
            return;
        }

        // The density check runs first, so the window shown is the rebuilt one when the density
        // changed. Passing false does not hide the popup; it only runs that check.
        recreateAomWindowIfNeeded();

        if (isVisible) {
            // The show log is written only when the popup goes from hidden to visible and logging
            // applies.
            if(shouldOutputPopupOperationLog()
               && !mPopupWindow.isVisible()) {
                outputShowPopupOperationLog();
            }
            mPopupWindow.show();
        }
    }

    public final void setWindowVisible(boolean isVisible) {
        if (mAomWindow == null) {
            return;
        }

        // The density check runs first, so a changed density rebuilds both windows before anything
        // is shown.
        recreateAomWindowIfNeeded();

        if (isVisible) {
            // Add Popup View
            if(mPopupWindow != null) {
                // The popup view is added before the main window is shown.
                mPopupWindow.addPopupView();
            }

            mAomWindow.show();
        }

        // Shake and phone-state watching are re-checked even when isVisible is false.
        this.changeShakeDetection();
        this.startWatchingPhoneState();
    }

    public final void startWatchingPhoneState() {
    	final Context context = getContext();
        // Watching needs overlay permission, view mode 0 or 2 and a visible main window. When any
        // check fails, the method returns without stopping a watch that is already running.
        if(!Settings.canDrawOverlays(context)) {
            return;
        }

        int decoderKey;
        int divisor;
        int decodeSeed;
        if (Integer.parseInt("") != 0) {
            decoderKey = 1;
            divisor = 1;
            decodeSeed = 1;
        } else {
            decoderKey = XorStringDecoder.lastIndexOf();
            decodeSeed = 42;
            divisor = decoderKey;
        }
        XorStringDecoder.lastIndexOf(decodeSeed,
                decoderKey * 3 % divisor == 0 ? "" : TimerTextHelper.insert("", 54));

    	/*
    	 * check aom view mode.
    	 */
    	if(mAomViewMode != 0
    	   && mAomViewMode != 2) {
    		return;
    	}

        if(!mAomWindow.isVisible()) {
            return;
        }

    	// Changes go to mPhoneStateChangedListener, which updates the main controller's sub event.
    	mPhoneStateManager.start(mPhoneStateChangedListener);
    }

    public final void stopWatchingPhoneState() {
        int decoderKey = TimerTextHelper.insert();
        String decodedText = decoderKey * 4 % decoderKey == 0 ? ""
                : TimerTextHelper.insert("", 126);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decodedText, 2679);
        }
        mPhoneStateManager.stop();
    }

    public final void updateWindowPosition(int alignment, boolean needMoveAnimation, Rect movableArea) {
        // The popup, the main window and every sub window get the same alignment, animation flag
        // and movable area. Sub windows are moved only while the main window exists.
        if (mPopupWindow != null) {
            mPopupWindow.updateWindowPosition(alignment, needMoveAnimation, movableArea);
        }

        if (mAomWindow != null) {
            if (Integer.parseInt("") == 0) {
                mAomWindow.updateWindowPosition(alignment, needMoveAnimation, movableArea);
            }

            for(final Map.Entry<Integer, AomWindow> tmpEntry : mAomSubWindows.entrySet()) {
                final AomWindow tmpSubWindow = Integer.parseInt("") != 0 ? null : tmpEntry.getValue();
                tmpSubWindow.updateWindowPosition(alignment, needMoveAnimation, movableArea);
            }
        }
    }

    public final void unregistTouchEventListener() {
        MascotViewStatusManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
        } else {
            // Mirror of registTouchEventListener: both listeners are set to null on the current
            // controllers.
            mMascotPopupController.setPopupListener(null);
            manager = this;
        }
    	manager.mMascotController.setUserActivityListener(null);
    }

    /**
     * update event data, or refresh it when requested, on the main window or a sub window.
     *
     * @param eventKind event kind.
     * @param requestId request id.
     * @param pushId push id.
     * @param dmLink dm link.
     * @param amount amount.
     * @param hasWindow true to refresh, false to update.
     * @param windowMode sub window mode, 0 or less for the main window.
     * @return result of the mascot controller.
     */
    public final boolean updateEventData(String eventKind, String requestId
                                          , String pushId, String dmLink
                                          , int amount, boolean hasWindow, int windowMode) {
        boolean result = false;

        try {
            // hasWindow chooses refreshEventData over updateEventData, and a windowMode of 0 or
            // below targets the main controller. Example: windowMode -1 with hasWindow true
            // refreshes the main controller, while a positive key with no matching sub window
            // leaves the result false.
            if(hasWindow) {
                if (windowMode <= 0) {
                    result = this.mMascotController.refreshEventData(eventKind, requestId, pushId, dmLink, amount);
                }
                else {
                    final AomWindow tmpSubWindow = mAomSubWindows.get(windowMode);
                    if (tmpSubWindow != null) {
                    	result = tmpSubWindow.getAomMascotController().refreshEventData(eventKind, requestId, pushId, dmLink, amount);
                    }
                }
            }
            else {
                if (windowMode <= 0) {
                    result = this.mMascotController.updateEventData(eventKind, requestId, pushId, dmLink, amount);
                }
                else {
                    final AomWindow tmpSubWindow = mAomSubWindows.get(windowMode);
                    if (tmpSubWindow != null) {
                    	result = tmpSubWindow.getAomMascotController().updateEventData(eventKind, requestId, pushId, dmLink, amount);
                    }
                }
            }
        } catch(MascotViewStatusManager$ArrayOutOfBoundsException e) {
        }

        return result;
    }

    /**
     * update latest popup event
     */
    public void updateLatestPopupEvent(Intent intent) {
        final MascotEventData tmpEventData = createEventDataFromIntent(intent, getContext());

        // Only intents that yield an event replace the stack's latest entry.
        if (tmpEventData.hasEvent()) {
            mPopupInformationStackManager.updateLatestPopupEvent(tmpEventData);
        }
    }

    /**
     * update event data and draw popup if possible.
     *
     * @param intent received intent.
     * @return true if the processing event data was changed.
     */
    public final boolean updatePopupEvent(Intent intent) {
        String action = intent.getAction();
        int decoderKey = TimerTextHelper.insert();
        final String requestId = intent.getStringExtra(TimerTextHelper.insert(decoderKey * 2 % decoderKey == 0 ? ""
                : XorStringDecoder.lastIndexOf(4, ""), 1363));

        // The request id is read before the null check. Without an action, nothing changes and
        // false is returned.
        if (action == null) {
            return false;
        }

        // Kind of the event currently on show; each disable branch uses it to decide whether to
        // clear that event.
        MascotEventData.EventKind eventKind = getProcessingEvent();

        // Each disable branch clears the shown event when its kind matches, then deletes matching
        // stack entries by request id and kind. The return value says whether the shown event was
        // cleared.
        if(action.equals(MascotIntentService.ACTION_DISABLE_POPUP_INFORMATION)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.INFORMATION;

            if (eventKind.equals(tmpEventKind)) {
                update = true;
                clearEventData();
            }

            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());

            return update;
        }

        if(action.equals(AomConstant.ACTION_DISABLE_POPUP_FCM_INFORMATION)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.FCM_INFORMATION;

            // FCM information also needs the request id to match the shown event, as decided by
            // isProcessingEventMatchRequestId.
            if (eventKind.equals(tmpEventKind)
                && isProcessingEventMatchRequestId(requestId)) {
                update = true;
                clearEventData();
            }

            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());

            return update;
        }

        if(action.equals(MascotIntentService.ACTION_DISABLE_POPUP_ALRAM_OR_SCHEDULE)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.ALARM;

            // One action covers both alarms and schedules, so stack entries of both kinds are
            // deleted.
            if (eventKind.equals(tmpEventKind)
                || eventKind.equals(MascotEventData.EventKind.SCHEDULE)) {
                update = true;
                clearEventData();
            }

            if (Integer.parseInt("") == 0) {
                this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());
            }
            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, MascotEventData.EventKind.SCHEDULE.getKindId());

            return update;
        }

        if(action.equals(MascotIntentService.ACTION_DISABLE_POPUP_SCHEDULE)) {
            boolean update = false;
            MascotEventData.EventKind tmpEventKind = MascotEventData.EventKind.SCHEDULE;

            if (eventKind.equals(tmpEventKind)) {
                update = true;
                clearEventData();
            }

            this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKind.getKindId());

            return update;
        }

        if(action.equals(AomConstant.ACTION_DISABLE_POPUP_KIND_SPECIFIED)) {
            boolean update = false;
            int kindDecoderKey = TimerTextHelper.insert();
            final String tmpEventKindId = intent.getStringExtra(TimerTextHelper.insert(kindDecoderKey * 5 % kindDecoderKey != 0
                    ? TimerTextHelper.insert("", 63) : "", 30));

            // Kind-specified disable: an empty kind does nothing. An empty request id deletes by
            // kind alone; otherwise the deletion uses both the request id and the kind.
            if(!TextUtils.isEmpty(tmpEventKindId)) {
                if(eventKind.eqaulKindId(tmpEventKindId)) {
                    update = true;
                    clearEventData();
                }

                if(TextUtils.isEmpty(requestId)) {
                    deleteSpecifiedEventAndSortInStack(tmpEventKindId);
                } else {
                    this.mPopupInformationStackManager.deleteSpecifiedEventAndSort(requestId, tmpEventKindId);
                }
            }

            return update;
        }

        // Any other action is treated as an enable. A convertible intent replaces the shown event
        // directly through saveEventData, without going through the stack, and the method returns
        // true.
        MascotEventData newEvent = createEventDataFromIntent(intent, getContext());

        if (newEvent.hasEvent()) {
            saveEventData(newEvent);

            return true;
        }

        return false;
    }

    /**
     * update event data and create popup message if possible(not drawing popup).
     */
    public Intent updatePopupEventFromStack() {
        Intent nextIntent = null;
        boolean isPopupTriggerReceived = Integer.parseInt("") != 0
                ? false : mPopupInformationStackManager.getReceivedPopTrigger();
        boolean hadEventData = this.mEventData.hasEvent();

        // The stack is consulted only when a pop trigger has arrived or nothing is on show.
        // Example: with the trigger false and an event on show, the method returns null and leaves
        // the stack alone.
        if(isPopupTriggerReceived || !hadEventData) {
            MascotEventData newEvent;
            MascotViewStatusManager manager;
            if (Integer.parseInt("") != 0) {
                newEvent = null;
                manager = null;
            } else {
                newEvent = mPopupInformationStackManager.popAndSort();
                manager = this;
            }
            // The trigger is reset as soon as a pop happens, so each trigger causes one pop.
            manager.mPopupInformationStackManager.setReceivedPopTrigger(false);

            if (newEvent.hasEvent()) {
                // A popped event is not applied here; it becomes an intent for
                // MascotIntentService, which the caller sends.
                nextIntent = createPopupIntent(newEvent);
            }
            else if (!newEvent.hasEvent() && hadEventData) {
                // The stack is empty while an event was on show, so that event is cleared and the
                // view mode recomputed; with a popup-only setting, the mode falls to 3.
                clearEventData();

                final int currentViewMode = calculateViewMode();
                setViewMode(currentViewMode);
            }
        }

        return nextIntent;
    }

    public final int getUnreadMailThreshold() {
        // Three or more unread mails count as an unread-mail event, matching
        // MAIL_UNREAD_THRESHOLD.
        return 3;
    }

    @Override
    public final void onUserActivity(int state, String requestId, String pushId) {
        // Activity state 2 is forwarded as event 4005, the same id used for event-data changes,
        // with requestId under the before-event key and pushId under the after-event key.
        if (2 == state) {
            Intent intent = new Intent();
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                AbsStatusManager.setEventId(intent, 4005);
            }
            intent.putExtra(AomEvent.EXTRA_BEFORE_EVENT, requestId);
            if (Integer.parseInt("") == 0) {
                intent.putExtra(AomEvent.EXTRA_AFTER_EVENT, pushId);
            }
            deliverToUpperStatusManager(getCurrentStatusInstance(), intent);
        }
    }

    /**
     * Intents sent in no specific direction are not forwarded anywhere by this manager.
     */
    @Override
    public void deliverToUnknownDirectionStatusManager(AbsStatus currentStatus, Intent intent) {
    }
}
