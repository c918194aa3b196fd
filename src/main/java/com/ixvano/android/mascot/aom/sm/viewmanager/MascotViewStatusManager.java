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
import com.ixvano.android.mascot.aom.view.MascotPopupView;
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
    private static final int TAP_DELAY_TIME = 1000;
    private static final int VIBRATION_PERIOD_SHOWING_SUBWINDOW = 500;
    private static final int MAX_SUB_WINDOW = 5;

    private static final int MAIL_UNREAD_THRESHOLD = 3; // 未読メール数のしきい値
    private static final int ANIMATION_REPEAT_COUNT_WEATHER = 1;

    /** EXTRA about the event of that change position */
    public static final String EXTRA_UPDATE_POSITION;

    public static final int S0_INITIAL_STATUS = 0;
    public static final int S1_PLAY_STATUS = 1;
    public static final int S2_VISIBLE_PAUSE_STATUS = 2;
    public static final int S3_INVISIBLE_PAUSE_STATUS = 3;
    public static final int S4_STOP_STATUS = 4;
    public static final int MASCOT_VIEW = 0;
    public static final int POPUP_VIEW = 1;
    public static final int MASCOT_POPUP_VIEW = 2;
    public static final int VIEW_NONE = 3;
    public static final int VIEW_MODE_MASCOT = 0;
    public static final int VIEW_MODE_POPUP = 1;
    public static final int VIEW_MODE_MASCOT_POPUP = 2;
    public static final int VIEW_MODE_NONE = 3;
    public static final int VIEW_MODE_LOADING = 4;
    public static final int VIEW_MODE_INVISIBLE_LOADING = 5;
    public static final int SHOW_SUB_MASCOT = 6;
    public static final int ILLEGAL_TO_STOP = 5;
    public static final int ILLEGAL_TO_INITIAL = 4;
    public static final boolean POSITION_CLEAR  = true;
    public static final boolean POSITION_KEEP   = false;
    private int mAomSettingValue = 0;
    private int mAomViewMode = VIEW_NONE;
    private boolean mNeedContentLoad = false;
    @SuppressLint("UseSparseArrays")
    HashMap<Integer, AomWindow> mAomSubWindows = new HashMap<Integer, AomWindow>();
    private DataStatusManager mDataStatusManager;
    private MascotContentManager mDataProvider;
    private PopupWindow mPopupWindow;
    private AomWindow mAomWindow;
    AbsMascotView mMascotController;
    private PopupView mMascotPopupController;
    private ShakeDetector mSensorDetector = null;
    private PhoneStateManager mPhoneStateManager = null;
    private ParentManagerCallback mPlayStatusManager;
    private MascotEventData mEventData;
    private MascotEventData mTappedEventDataOnLock;
    /** 端末の画面密度 */
    private int mDensityDpi;
    /** 初回イベントを発生させたかどうか。 */
    boolean mSentInitialEvent = true;
    /** タップされた時刻 */
    private long mTapedTime = -1;
    private PopupInformationStackManager mPopupInformationStackManager = null;

    static {
        int key = XorStringDecoder.lastIndexOf();
        EXTRA_UPDATE_POSITION = XorStringDecoder.lastIndexOf(-56,
                key * 4 % key != 0 ? TimerTextHelper.insert("", 81) : "");
    }

    private ShakeDetector.OnShakeListener mShakeListener = new ShakeDetector.OnShakeListener() {

        @Override
        public void onShaked() {
            int key = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(6, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(81, ""));
            int count = mDataProvider.getAlterEgoEventCount();
            if (count <= mAomSubWindows.size()) {
                // サブウィンドウが既にイベント数以上あるので何もしない
                return;
            } else {
                Intent intent = new Intent();
                setEventId(intent, SHOW_SUB_MASCOT);
                MascotViewStatusManager.this.sendSyncEvent(intent);
            }
        }
    };
    private AbsMascotView.MascotControlListener mMascotControlListener = new AbsMascotView.MascotControlListener() {

        @Override
        public void onMascotLongTapped(View view,AbsMascotView mascotView) {

            if (mAomViewMode != VIEW_MODE_MASCOT
                    && mAomViewMode != VIEW_MODE_MASCOT_POPUP) {
                return; // maybe, mascot touch locked
            }
            if (mDataProvider.hasAlterEgoData() == false) {
                return; // no subMascot
            }

            // シェイク画面はひとつしか表示しない
            if (mAomSubWindows.size() >= MAX_SUB_WINDOW || mAomSubWindows.size() != 0) {
                // 画面に表示しきれないか、シェイク画面表示中の場合は通知しない
                return;
            }

            setVibration();

            // あおりダミーアイコンをオフ設定とする.
            mPopupInformationStackManager.removeKeepInformation();

            Intent intent = new Intent();
            setViewEvent(intent, MASCOT_VIEW);
            setEventId(intent, SHOW_SUB_MASCOT);
            sendSyncEvent(intent);
        }

        @Override
        public void onLockMascotLongTapped(MascotEventData mascotEventData,
                View lockScreen) {
            mTappedEventDataOnLock = mascotEventData;
            if (mascotEventData.isShowPopup()) {
                lockScreen.performLongClick();
            }
        }

        @Override
        public void onMascotTapped(View view) {
            tapMascot();
        }

        @Override
        public void onMascotTriggered(MascotEventData mascotEventData) {
            MascotViewStatusManager.this.notifiMascotTriggered(mascotEventData);

            tapMascot();
        }

        @Override
        public void onPopupTriggered(boolean showPopup) {
            MascotViewStatusManager.this.notifiPopupTriggered(showPopup);
        }

        @Override
        public void onAnimationComplete(int animationRepeatLimit) {
            // Ambient Mode is canceled only when the cancel animation was completed.
            // This method is called on each time when repeating animation.
            // So you have to check animation times.
            if (animationRepeatLimit == AbsMascotView.ANIMATION_REPEAT_LIMIT_AMBIENT_CANCEL) {
                ((MascotPopupView) mMascotPopupController).clearDetailPopup();
            }
        }
    };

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
        mDataStatusManager = new DataStatusManager(context, this);
        mDataProvider = mDataStatusManager.getMascotContentDataProvider();
        mPopupWindow = new PopupWindow(context);
        mMascotPopupController = mPopupWindow.getAomMascotController();
        mAomWindow = new AomWindow(context, mDataProvider, 0);
        mMascotController = mAomWindow.getAomMascotController();
        mEventData = new MascotEventData(context);
        mEventData.load();

        mMascotController.setMascotControlListener(mMascotControlListener);
        mSensorDetector = new ShakeDetector(context);
        mPhoneStateManager = new PhoneStateManager(context);

        mDensityDpi = context.getResources().getConfiguration().densityDpi;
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
        if (mSentInitialEvent == false) {
            // 天気による差替は初回イベントのときのみ。
            // 有効な天気情報がある場合はサブイベントとして天気を更新する
            subEvent = getWeatherDetailEvent();
        }
        if (subEvent == null) {
            // サブイベントとして天気情報がない場合は、電話状態をサブイベントとして更新する
            subEvent = getCurrentPhoneState();
        }
        mMascotController.updateSubEvent(subEvent, false);

        // update Event
        String eventId = Const.DEFAULT;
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

        return popupLog;
    }

}
