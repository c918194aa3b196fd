/*
 * Runs a three-state machine (initial, resume, suspend) for the AOM service and does the work
 * those states share. The constructor registers the three statuses. initialize creates the
 * HomeStatusManager and signals home detection; then, based on the AOM setting from the Callback,
 * it either fires the local resume and suspend events or finishes at once.
 * startServiceStatusManager starts the service, builds the RemoteViewManager, starts call-state
 * monitoring and sends the current settings as a bitmask. finishServiceStatusManager tears these
 * down, ending with Callback.finishService. Call monitoring uses TelephonyCallback on API 31 and
 * later, gated by a runtime permission and a local broadcast, and PhoneStateListener before that;
 * both feed one missed-call check.
 */
package com.ixvano.android.mascot.aom.sm.servicemanager;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.aom.lockappwidget.RemoteViewManager;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.services.AomSetting;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.aom.sm.homemanager.HomeStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * Methods that read settings or screen state dereference mCallback without a null check, so the
 * callback passed to the constructor must be non-null.
 */
public class AomServiceStatusManager extends AbsStatusManager
{
    private static final String CLASS = "";
    /** ログ出力の有無(true=on,false=off) */
    private static final boolean DEBUG = false;
    private static final String LOG_S0_INITIAL_STATUS = "";
    private static final String LOG_S1_RESUME_STATUS = "";
    private static final String LOG_S2_SUSPEND_STATUS = "";
    private static final String LOG_INITIAL_RESUME = "";
    private static final String LOG_INITIAL_SUSPEND = "";
    /**
     * Status ids, turned into display names by getStatusName; ids other than 0 to 2 fall back to
     * the superclass name.
     */
    public static final int S0_INITIAL_STATUS = 0;
    public static final int S1_RESUME_STATUS = 1;
    public static final int S2_SUSPEND_STATUS = 2;
    /**
     * Extra key carried by the INITIAL_RESUME event; its boolean value is the offToOn flag passed
     * to initialize.
     */
    public static final String EXTRA_RESUME_REASON_OFF_TO_ON = XorStringDecoder.lastIndexOf(767,"");
    /**
     * Event ids local to this manager, sent by initialize through sendSyncEvent; getEventName
     * names these two and defers every other id to AomEvent.
     */
    public static final int INITIAL_RESUME = 0;
    public static final int INITIAL_SUSPEND = 1;
    /** AOM画面・表示データ情報制御クラス */
    private RemoteViewManager mRemoteViewManager = null;
    /** ホーム検出情報制御クラス */
    private HomeStatusManager mHomeStatusManager;

    /**
     * Used only below API 31, while mTelephonyCallback is used only from API 31; a non-null value
     * in either field means a listener is registered.
     */
    private CallStateMonitor mCallStateMonitor = null;
    private TelephonyCallback mTelephonyCallback = null;

    /**
     * Non-null only while waiting for the permission broadcast;
     * registerPermissionCompleatedReciver checks it to avoid registering a second receiver.
     */
    private BroadcastReceiver mPermissionCompletedReceiver = null;
    private Callback mCallback;

    /**
     * Last call state seen by showPopupAbsentArriving, kept to detect the ringing-to-idle change;
     * reset to idle whenever monitoring starts.
     */
    private int mCallState = TelephonyManager.CALL_STATE_IDLE;


    /** コールバックインターフェース */
    public interface Callback
    {
        /**
         * サービスを起動させるリクエストを呼び出し元に送信する
         */
        void startService();

        /**
         * サービスの終了を呼び出し元に通知する
         */
        void finishService();

        /**
         * 現在のAOM表示設定を取得する
         * @return 現在のAOM表示設定
         */
        AomSetting getAomSetting();

        /**
         * AOM表示設定を呼び出し元アプリケーションへ保存させる
         * @param aomSetting 保存対象のAOM表示設定セット
         */
        void setAomSetting(AomSetting aomSetting);

        /**
         * setAomSettingに対応した通知イベントを呼び出し元に通知させる
         * @param intent 保存されたAOM表示設定を格納したインテント
         */
        void setAomSettingChangedEventId(Intent intent);

        /**
         * 画面のON/OFF状態を取得する
         * @return 画面がONの場合はtrue、OFFの場合はfalseを返却する
         */
        boolean isScreenOn();
    }
    /**
     * AOM表示設定の変更状態格納クラス<br>
     * setAomSettingメソッドの戻り値として使用される
     */
    public static class SettingModifyInfo
    {
        /** キャラクター表示設定が変更されたか */
        private boolean mIsShowCharacterModify;
        /** チャットポップアップ表示設定が変更されたか */
        private boolean mIsShowPopupModify;
        /** キャラクター動き設定が変更されたか */
        private boolean mIsMoveCharacterModify;
        /** AOMの表示部分が切り替わったか（キャラ・ポップアップ全て非表示のとき→いずれか1つ表示されたとき） */
        private boolean mIsShowAomStateChange;
        /**
         * コンストラクタ
         */
        public SettingModifyInfo()
        {
            mIsShowCharacterModify = false;
            mIsShowPopupModify = false;
            mIsMoveCharacterModify = false;
            mIsShowAomStateChange = false;
        }
        /**
         * 設定値の変更状態取得(キャラクター表示設定)
         * @return キャラクター表示設定の変更状態を返却する
         */
        public boolean isShowCharacterModify(){ return mIsShowCharacterModify; }
        /**
         * 設定値の変更状態取得(チャットポップアップ表示設定)
         * @return チャットポップアップ表示設定の変更状態を返却する
         */
        public boolean isShowPopupModify(){ return mIsShowPopupModify; }
        /**
         * 設定値の変更状態取得(キャラクター動き設定)
         * @return キャラクター動き設定の変更状態を返却する
         */
        public boolean isMoveCharacterModify(){ return mIsMoveCharacterModify; }

        /**
         * 設定値の変更状態取得(AOMの表示部分の切り替わり)
         * @return 設定値の変更状態を返却する
         */
        public final boolean isShowAomStateChange(){ return mIsShowAomStateChange; }
        /**
         * いずれかの設定値変更状態取得
         * @return いずれかの設定値が変更された場合はtrue、問題ない場合はfalseを返却する
         */
        public final boolean isAnyModify()
        {
            // Only the three per-setting flags count; mIsShowAomStateChange is not consulted.
            // Example: a change to the move flag alone gives true.
            boolean result = false;
            try
            {
                if(true == (mIsShowCharacterModify || mIsShowPopupModify || mIsMoveCharacterModify) ) { result = true; }
            }
            catch(Exception ex)
            {
                result = false;
            }
            return result;
        }
    }

    /**
     * コンストラクタ<br>
     * AOM表示・非表示の設定確認は外部（呼び出し元）で行う
     * @param context コンテキスト
     * @param callback コールバックオブジェクト
     */
    public AomServiceStatusManager(final Context context, final AomServiceStatusManager.Callback callback)
    {
        super(context);

        mCallback = callback;
        /* ステータス構築 */
        AbsStatus status[] =
        {
                        new InitialStatus(context,this),
                        new ResumeStatus(context,this),
                        new SuspendStatus(context,this)
        };
        // The array lists the statuses so that positions 0, 1 and 2 line up with
        // S0_INITIAL_STATUS, S1_RESUME_STATUS and S2_SUSPEND_STATUS.
        setStatus(status);
    }

    //--------------------------------------------------------
    // オーバーライド法（カスタマイズ部）
    //--------------------------------------------------------
    /**
     * ログTAG取得
     * @return ログTAGを返却する
     */
    @Override
    public final String getLogTag() { return AomEvent.TAG; }

    /**
     * ログクラス名取得
     * @return ログクラス名を返却する
     */
    @Override
    public final String getLogSimpleName() { return TimerTextHelper.insert("", 1593); }

    /**
     * ステータス名取得
     * @param statusId ステータスID
     * @return ステータス名を返却する
     */
    @Override
    public final String getStatusName(final int statusId)
    {
        String ret;
        switch(statusId)
        {
            case S0_INITIAL_STATUS:
                ret = TimerTextHelper.insert("", -14);
                break;
            case S1_RESUME_STATUS:
                ret = TimerTextHelper.insert("", 2793);
                break;
            case S2_SUSPEND_STATUS:
                ret = TimerTextHelper.insert("", 957);
                break;
            default:
                ret = super.getStatusName(statusId);
                break;
        }
        return ret;
    }

    /**
     * イベント名取得
     * @param eventId イベントID
     * @return イベント名を返却する
     */
    @Override
    public final String getEventName(final int eventId)
    {
        String ret;
        switch(eventId)
        {
            case INITIAL_RESUME:
                ret = TimerTextHelper.insert("", 135);
                break;
            case INITIAL_SUSPEND:
                ret = TimerTextHelper.insert("", 11);
                break;
            default:
                // Ids other than the two local initial events are named by AomEvent, so shared
                // event ids need no case here.
                ret = AomEvent.getEventName(eventId);
                break;
        }
        return ret;
    }

    /**
     * ステータスマネージャに対しイベントを転送する<br>
     * このメソッドで転送されるイベントはステータスが残るので後続以外へのブロードキャストを組み込むこと<br>
     * AsbStatusManager内での転送形式とは異なる場合があるので注意
     * @param callingStatus イベント発信元ステータス
     * @param event 処理対象イベント
     */
    @Override
    public void deliverToUnknownDirectionStatusManager(final AbsStatus callingStatus,final Intent event){}

    /**
     * このステータスマネージャを生成したステータスへイベントを転送する<br>
     * AsbStatusManager内での転送形式とは異なる場合があるので注意
     * @param callingStatus イベント発信元ステータス
     * @param event 処理対象イベント
     */
    @Override
    public void deliverToUpperStatusManager(final AbsStatus callingStatus,final Intent event){}

    /**
     * このステータスマネージャが後続とするステータスへイベントを転送する<br>
     * 物理的にこのステータスマネージャからは到達できないだけで本来は後続である<br>
     * AsbStatusManager内での転送形式とは異なる場合があるので注意
     * @param callingStatus イベント発信元ステータス
     * @param event 処理対象イベント
     */
    @Override
    public final void deliverToLowerStatusManager(final AbsStatus callingStatus,final Intent event)
    {
        // Events for the lower level go to the HomeStatusManager through its sendSyncEvent. Before
        // initialize creates it, or after finishServiceStatusManager clears it, such events are
        // dropped.
        if(null != mHomeStatusManager) { mHomeStatusManager.sendSyncEvent(event); }
    }

    //--------------------------------------------------------
    // ステータス共通処理
    //--------------------------------------------------------
    //------------------------------------
    // デバイス状態管理
    //------------------------------------
    /**
     * 通話衝突時のポップアップ通知を起動すべきかを判断し、実行すべきならば開始リクエストを送る
     * @param state 通話状態
     */
    private void showPopupAbsentArriving(int state)
    {
        // Only a direct RINGING-to-IDLE change counts as a missed call. RINGING then IDLE sends
        // the request. RINGING, OFFHOOK, IDLE does not, because the answered call leaves
        // mCallState at OFFHOOK before IDLE arrives.
        boolean isIdleNow = state == TelephonyManager.CALL_STATE_IDLE;
        // 着信中→待機中に変化した場合は、ポップアップ起動リクエストを発行する
        if(TelephonyManager.CALL_STATE_RINGING == mCallState && isIdleNow)
        {
            /* 不在着信表示要求を出す */
            Intent intent = new Intent(getContext(), AomService.class);
            // The intent targets AomService with the missed-call popup action and is started
            // through the application's startLocalService.
            intent.setAction(AomConstant.ACTION_ENABLE_POPUP_ABSENT_ARRIVING);
            // A SecurityException from starting the service is swallowed. mCallState is still
            // updated after it, so the next change is compared against the latest state.
            try
            {
                ApplicationContext app = (ApplicationContext) getContext().getApplicationContext();
                app.startLocalService(intent);
            }
            catch(SecurityException se)
            {
            }
        }
        // 通話状態を記録する
        mCallState = state;
    }

    //------------------------------------------------------------------
    // Declare TelephonyCallbackClass according to API
    //------------------------------------------------------------------
    @RequiresApi(Build.VERSION_CODES.S)

    /**
     * For api>=31
     */
    public class AomCallStateLitener extends TelephonyCallback implements TelephonyCallback.CallStateListener
    {
        /**
         * Private constructor; in the code shown, instances are created only by
         * startCallStateMonitor, and only on API 31 or later.
         */
        private AomCallStateLitener() {}

        @Override
        public void onCallStateChanged(int state)
        {
            // Runs on the main executor passed at registration and feeds the same missed-call
            // check as the legacy listener.
            showPopupAbsentArriving(state);
        }

    }

    //------------------------------------------------------------------
    // 電話監視制御
    //------------------------------------------------------------------
    /**
     * phone listener
     */
    public class CallStateMonitor extends PhoneStateListener
    {
        /**
         * Created and registered by startCallStateMonitor below API 31, and unregistered by
         * stopCallStateMonitor with LISTEN_NONE.
         */
        private CallStateMonitor() {}

        @Override
        public void onCallStateChanged(int state, String phoneNumber)
        {
            super.onCallStateChanged(state, phoneNumber);

            // The phone number argument is ignored; only the state drives the missed-call check.
            showPopupAbsentArriving(state);
        }
    }

    /**
     * Builds the receiver that resumes monitoring once the permission step completes; if creation
     * throws, it returns null instead.
     */
    private BroadcastReceiver createPermissionCompletedReceiver()
    {
        BroadcastReceiver response = null;
        try
        {
            response = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context context, Intent recievedIntent)
                {
                    // Only intents that pass this type check count. The receiver removes itself
                    // first so a repeated broadcast cannot restart monitoring twice. It then
                    // retries startCallStateMonitor, which rechecks the permission and registers a
                    // new receiver if the permission is still missing.
                    if (DataLifecycleManager.checkTypeFromIntent(recievedIntent, 32768))
                    {
                        unregisterPermissionCompleatedReciver();
                        startCallStateMonitor();
                    }
                }
            };
        }
        catch (Exception e)
        {
            response = null;
        }
        return response;
    }

    private void registerPermissionCompleatedReciver()
    {
        // Returns early while a receiver is already pending, so repeated permission-denied starts
        // register only once.
        if (null != mPermissionCompletedReceiver) return;

        mPermissionCompletedReceiver = createPermissionCompletedReceiver();


        // Filter action and category are supplied by XorStringDecoder. The receiver is registered
        // with LocalBroadcastManager, so only broadcasts sent within this process reach it.
        IntentFilter filter = new IntentFilter(XorStringDecoder.lastIndexOf(665, ""));
        filter.addCategory(XorStringDecoder.lastIndexOf(3, ""));

        LocalBroadcastManager objLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        objLocalBroadcastManager.registerReceiver(mPermissionCompletedReceiver, filter);
    }

    private void unregisterPermissionCompleatedReciver()
    {
        // Returns at once when nothing is registered, and any exception from unregistering is
        // swallowed. The field is nulled only after a successful unregister.
        try
        {
            if (null == mPermissionCompletedReceiver) return;

            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mPermissionCompletedReceiver);

            mPermissionCompletedReceiver = null;
        }
        catch (Exception e){}
    }

    /**
     * call状態監視の開始
     */
    public final void startCallStateMonitor()
    {
        // Does nothing while either listener field is set, so repeated calls do not register
        // twice. If the permission is missing on API 31 or later, neither field is set, so a later
        // call, such as the one from the permission receiver, enters this branch again.
        if(null == mTelephonyCallback && null == mCallStateMonitor)
        {
            // 通話状態の初期化
            mCallState = TelephonyManager.CALL_STATE_IDLE;

            // The service name comes from TimerTextHelper, and the result is cast to
            // TelephonyManager.
            TelephonyManager tel = (TelephonyManager)getContext().getSystemService(TimerTextHelper.insert("", -43));

            /* Since API31 TelephonyCallback */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                /* アクセス可否をチェックする・参照権限が取得出来ていない／降りていない場合、取得完了のブロードキャスを待つ */
                if (AppUtils.isGrantedPermissionReadPhoneState(getContext()))
                {
                    mTelephonyCallback = new AomCallStateLitener();
                    // Callbacks are delivered on the main executor, so showPopupAbsentArriving and
                    // mCallState are updated on the main thread for this path.
                    tel.registerTelephonyCallback(getContext().getMainExecutor(), mTelephonyCallback);
                }
                else
                {
                    // Without the permission, registration waits for the permission broadcast; no
                    // listener field is set yet.
                    registerPermissionCompleatedReciver();
                }
            }
            else
            {
                mCallStateMonitor = new CallStateMonitor();
                /* PhoneStateListener.LISTEN_CALL_STATEを指定して通話状態の変化を監視する */
                tel.listen(mCallStateMonitor, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * call状態監視の停止
     */
    public final void stopCallStateMonitor()
    {
        // Does nothing when both fields are null, including while only waiting for the permission
        // broadcast; that receiver is removed separately by finishServiceStatusManager.
        if(null != mTelephonyCallback || null != mCallStateMonitor)
        {
            // 登録されていたTelephonyCallback,PhoneStateListenerを解除する。

            Context context = getContext();
            // Service name from XorStringDecoder, cast to TelephonyManager as in
            // startCallStateMonitor.
            TelephonyManager tel = (TelephonyManager)context.getSystemService(XorStringDecoder.lastIndexOf(6, ""));

            /* Since API31 TelephonyCallback */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                /* オブザーバ起動中ならばオブザーバを停止する */
                if(null != mTelephonyCallback)
                {
                    tel.unregisterTelephonyCallback(mTelephonyCallback);
                    // Clearing the field lets a later startCallStateMonitor register again.
                    mTelephonyCallback = null;
                }
            }
            else
            {
                /* PhoneStateListener.LISTEN_NONEを指定することで登録を解除する */
                if(null != mCallStateMonitor)
                {
                    tel.listen(mCallStateMonitor, PhoneStateListener.LISTEN_NONE);
                    mCallStateMonitor = null;
                }
            }
        }
    }

    //------------------------------------
    // サービス制御
    //------------------------------------
    /**
     * サービスの開始処理をする
     * @param creatingStatus 生成元ステータス
     * @param offToOn 画面OFF→ON契機の起動か（true=画面OFF→ON契機の起動、false=常駐起動に伴う起動）
     * @param executingEvent 実行イベント
     */
    public final void startServiceStatusManager(final AbsStatus creatingStatus,final boolean offToOn, final Intent executingEvent)
    {
        /* サービスの開始とAOM画面・表示データ情報制御クラスの生成 */
        mCallback.startService();
        // The service is started and the view manager created before monitoring begins and before
        // the settings events go out.
        AomServiceStatusManager.this.createRemoteViewManager();
        startCallStateMonitor();
        getContext().getApplicationContext();
        // Settings events are sent last, with creatingStatus as the sender.
        sendResumeEvent(creatingStatus,executingEvent);
    }

    /**
     * Home画面通知制御処理起動
     * */
    public final void sendResumeEvent(final AbsStatus creatingStatus,final Intent executingEvent)
    {
        /* AOM設定値を取得 */
        AomSetting aomSetting = mCallback.getAomSetting();
        // Packs the three settings into a bitmask: character 1, popup 2, move 4. Example:
        // character and move on, popup off gives 1 | 4 = 5. setAomSetting decodes the same layout.
        int settingValue = 0;
        settingValue = aomSetting.getShowCharacterSetting() ? (settingValue | 1) : settingValue;
        settingValue = aomSetting.getShowPopupSetting() ? (settingValue | 2): settingValue;
        settingValue = aomSetting.getMoveCharacterSetting() ? (settingValue | 4) : settingValue;

        /* 制御通知設定をイベント送信する */
        Intent intentStart = AbsStatusManager.createInheritExtrasIntent(executingEvent);
        // Two events, ids 2018 and 2024, carry the same mask. Each is built from executingEvent by
        // createInheritExtrasIntent, so both start from the same inherited extras.
        AbsStatusManager.setEventId(intentStart, 2018);
        intentStart.putExtra(AomConstant.EXTRA_SETTING_VALUE, settingValue);
        deliverToOtherStatusManager(creatingStatus, intentStart);

        Intent wakeupEvent = AbsStatusManager.createInheritExtrasIntent(executingEvent);
        AbsStatusManager.setEventId(wakeupEvent, 2024);
        wakeupEvent.putExtra(AomConstant.EXTRA_SETTING_VALUE, settingValue);
        deliverToOtherStatusManager(creatingStatus,wakeupEvent);
    }

    /**
     * サービスの一時停止処理をする<br>
     * このメソッドを使用する場合 同じチェックポイントから再開可能であること<br>
     * 再開処理は、ResumeStatusを使用するマネージャクラスごとに実装すること
     * @param creatingStatus 生成元ステータス
     */
    public final void sendSuspendEvent(final AbsStatus creatingStatus)
    {
        // Unlike the resume events, this one carries no extras and nothing from an executing
        // event; only the event id is set.
        Intent intent = new Intent();
        AbsStatusManager.setEventId(intent, 2019);
        this.deliverToOtherStatusManager(creatingStatus, intent);
    }

    public final void initialize(final AbsStatus creatingStatus, final boolean offToOn, final Intent executingEvent)
    {
        // An existing HomeStatusManager is reused, so repeated calls keep the same instance until
        // finishServiceStatusManager clears it.
        if(null == mHomeStatusManager)
        {
            mHomeStatusManager = new HomeStatusManager(getContext(),this);
        }

        // The home-detection signal goes out before the AOM setting is read, so it is sent even
        // when the service then finishes.
        Intent signalHomeDetection = new Intent();
        AbsStatusManager.setEventId(signalHomeDetection, 2010);
        deliverToOtherStatusManager(creatingStatus, signalHomeDetection);

        /* AOM表示設定を取得 */
        Callback callback = mCallback;
        AomSetting aomSetting = callback.getAomSetting();
        // If AOM is not shown, the service finishes at once with finish reason 0; otherwise the
        // resume event carries offToOn.
        if(aomSetting.isShowAom())
        {
            /* 起動要求を通知 */
            Intent eventStart = AbsStatusManager.createInheritExtrasIntent(executingEvent);
            AbsStatusManager.setEventId(eventStart, INITIAL_RESUME);
            eventStart.putExtra(EXTRA_RESUME_REASON_OFF_TO_ON, offToOn);
            // Sent to this manager's own state machine. The suspend event follows only when the
            // Callback reports the screen off, so with the screen off, INITIAL_RESUME arrives
            // before INITIAL_SUSPEND.
            sendSyncEvent(eventStart);
            /* 画面OFFの場合はサスペンドを通知 */
            if(!callback.isScreenOn())
            {
                Intent eventWakeup = new Intent();
                AbsStatusManager.setEventId(eventWakeup, INITIAL_SUSPEND);
                sendSyncEvent(eventWakeup);
            }
        }
        else
        {
            finishServiceStatusManager(creatingStatus,0);
        }
    }

    /**
     * Returns null before initialize has run and after finishServiceStatusManager.
     */
    public HomeStatusManager getHomeStatusManager(){ return mHomeStatusManager; }


    public final void finishServiceStatusManager(final AbsStatus finishingStatus,final int finishReason)
    {
        // The pending permission receiver is removed before monitoring stops, so a late permission
        // broadcast cannot start monitoring again during teardown.
        this.unregisterPermissionCompleatedReciver();
        //リスナー解除
        stopCallStateMonitor();
        /* AOM画面・表示データ情報制御クラスの破棄 */
        this.destroyRemoteViewManager();
        // Event 2009 asks for an event-data clear with type 0, then event 2011 carries
        // finishReason. Both are sent while mHomeStatusManager is still set.
        Intent clearEventData = new Intent(AomConstant.ACTION_EVENTDATA_CLEAR);
        AbsStatusManager.setEventId(clearEventData, 2009);
        clearEventData.putExtra(AomConstant.EXTRA_CLEAR_TYPE, 0);
        this.deliverToOtherStatusManager(finishingStatus, clearEventData);

        Intent finishDestroyEvent = new Intent();
        AbsStatusManager.setEventId(finishDestroyEvent, 2011);
        finishDestroyEvent.putExtra(AomEvent.EXTRA_FINISH_REASON, finishReason);
        this.deliverToOtherStatusManager(finishingStatus, finishDestroyEvent);
        // After this, deliverToLowerStatusManager drops events until initialize runs again.
        this.mHomeStatusManager = null;

        // The Callback is told last, after all internal teardown events have gone out.
        mCallback.finishService();
    }

    /**
     * AOM表示設定を変更して(設定値を保存して)、その結果を取得する。<br/>
     * キーガードロック中にAOMが非表示から表示に切り替わる場合、元の設定に動き設定のみを反映して保存し、<br/>
     * 戻り値SettingModifyInfoのキャラクター表示・ポップアップ表示の変更フラグは変化なしと表示される。
     * @param settingValue 動き設定・通知設定・表示設定
     * @return 設定値の結果を返却する
     */
    public final SettingModifyInfo setAomSetting(final int settingValue)
    {
        // Decodes the bitmask laid out as in sendResumeEvent and ignores bits other than 1, 2 and
        // 4. Example: 6 turns popup and move on and leaves character off.
        SettingModifyInfo settingModify = new SettingModifyInfo();
        /* 保存形式に変換 */
        AomSetting newAomSetting = new AomSetting(false, false, false);
        if( (settingValue & 1) == 1 )
        {
            newAomSetting.setShowCharacterSetting(true);
        }
        if( (settingValue & 2) == 2 )
        {
            newAomSetting.setShowPopupSetting(true);
        }
        if( (settingValue & 4) == 4)
        {
            newAomSetting.setMoveCharacterSetting(true);
        }
        /* 設定値の変更状況を確認する */
        AomSetting orgAomSetting = mCallback.getAomSetting();
        // Each flag is compared with the stored setting from the Callback; equal values leave that
        // flag false.
        if(orgAomSetting.getShowCharacterSetting() != newAomSetting.getShowCharacterSetting())
        {
            settingModify.mIsShowCharacterModify = true;
        }
        if(orgAomSetting.getShowPopupSetting() != newAomSetting.getShowPopupSetting())
        {
            settingModify.mIsShowPopupModify = true;
        }
        if(orgAomSetting.getMoveCharacterSetting() != newAomSetting.getMoveCharacterSetting())
        {
            settingModify.mIsMoveCharacterModify = true;
        }

        /* キーガードロック状態を確認する */
        boolean isKeyguardLock = false;
        Context context = this.getContext();
        // The keyguard service name comes from TimerTextHelper; if the lookup returns null, the
        // device is treated as unlocked.
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(TimerTextHelper.insert("", 5));
        if(null != keyguardManager)
        {
            boolean isInKeyguardRestrictedInputMode = false;
            // API 28 and later use isKeyguardLocked; older releases use
            // inKeyguardRestrictedInputMode.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            {
                isInKeyguardRestrictedInputMode = keyguardManager.isKeyguardLocked();
            }
            else
            {
                isInKeyguardRestrictedInputMode = keyguardManager.inKeyguardRestrictedInputMode();
            }
            isKeyguardLock = isInKeyguardRestrictedInputMode;
        }
        // True only when the lock screen is up and this change takes AOM from hidden to shown.
        boolean isShowAomOnLock = isKeyguardLock && !orgAomSetting.isShowAom() && newAomSetting.isShowAom();

        /* いずれかの設定値が変更された場合、新しい設定を保存する */
        if(settingModify.isAnyModify())
        {
            // Saved only when at least one flag differs, so an unchanged mask does not call
            // setAomSetting here.
            mCallback.setAomSetting(newAomSetting);
        }

        if(isShowAomOnLock)
        {
            // On the lock screen, the save above is overwritten. The stored setting is built from
            // the original, with only the move flag taken from the new value, and the character
            // and popup flags are reported as unchanged.
            AomSetting invalidateMoveSetting = new AomSetting(orgAomSetting);
            invalidateMoveSetting.setMoveCharacterSetting(newAomSetting.getMoveCharacterSetting());
            mCallback.setAomSetting(invalidateMoveSetting);

            settingModify.mIsShowCharacterModify = false;
            settingModify.mIsShowPopupModify = false;
            // newAomSetting is replaced so the visibility-change check that follows compares the
            // original with what was actually saved, not with the requested value.
            newAomSetting = invalidateMoveSetting;
        }

        /* 表示部分の切り替わり状態を取得して保存 */
        settingModify.mIsShowAomStateChange = orgAomSetting.isShowAom() != newAomSetting.isShowAom();

        return settingModify;
    }

    public final void setAomSettingChangedEventId(final Intent intent)
    {
        // Any exception from the Callback is swallowed, so a failing notification does not reach
        // the caller.
        try { mCallback.setAomSettingChangedEventId(intent); } catch(Exception ex){}
    }

    //------------------------------------
    // AOM画面・表示データ関連
    //------------------------------------
    /**
     * AOM画面・表示データ情報制御クラスを生成する
     */
    public final void createRemoteViewManager()
    {
        try
        {
            // If construction throws, the exception is swallowed and mRemoteViewManager keeps its
            // previous value.
            mRemoteViewManager = new RemoteViewManager(getContext());
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * AOM画面・表示データ情報制御クラスを破棄する
     */
    public final void destroyRemoteViewManager()
    {
        // The null check makes a second destroy, or a destroy with no prior create, do nothing;
        // finish runs before the reference is dropped.
        if(null != mRemoteViewManager)
        {
            mRemoteViewManager.finish();
            mRemoteViewManager = null;
        }
    }
}
