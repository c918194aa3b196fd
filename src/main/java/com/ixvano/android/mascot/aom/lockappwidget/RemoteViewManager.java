/*
 * Keeps a mascot image and information popup on the lock screen in step with content data,
 * settings, event preferences, the popup stack, and screen and keyguard state. The constructor
 * creates a DataStatusManager and sends it event 2010, registers one receiver under three filters
 * plus three change listeners, then draws once; finish() undoes these steps and sends event 2011.
 * Every trigger leads into setLockScreenRemoteViews(boolean, boolean). Its first pass asks the
 * data manager to load content (event 2023) and returns. The 4002 reply reaches sendSyncEvent,
 * which redraws with mNeedContentLoad briefly false so the drawing path runs. mIsLoading blocks
 * all redraws while a load is pending.
 */
package com.ixvano.android.mascot.aom.lockappwidget;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.PowerManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.services.AomSetting;
import com.ixvano.android.mascot.aom.sm.datamanager.DataStatusManager;
import com.ixvano.android.mascot.aom.stack.PopupInformationStackManager;
import com.ixvano.android.mascot.aom.view.PopupParts;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ロック画面表示
 */
public class RemoteViewManager implements ParentManagerCallback {

    // ----------------------------------------------
    //     define
    // ----------------------------------------------
    private static final String CLASS = "";             // class
    private static final boolean DEBUG = false;         // debug flag

    private static final String ACTION_KEYGUARD_DISPLAY = "";
    private static final String ACTION_KEYGUARD_DISPLAY_OS16 = "";
    private static final String PERMISSION_DCM_SCREEN = "";

    // ----------------------------------------------
    //     field
    // ----------------------------------------------
    private Context mContext;

    /**
     * Taken from mDataStatusManager and nulled by finish(); the drawing path stops when it is
     * null.
     */
    private MascotContentManager mDataProvider;
    /**
     * Receives events 2010, 2011 and 2023 and sends replies back through sendSyncEvent. Once
     * finish() nulls it, no further load is requested.
     */
    private DataStatusManager mDataStatusManager;       // データ用ステータスマネージャ

    private PopupInformationStackManager mPopupInformationStackManager;
    /**
     * The constructor's instance is the one the preference listener is registered on. Each draw
     * overwrites this field with the popup stack's current event.
     */
    private MascotEventData mEventData;

    /**
     * Last seen configuration, diffed against the new one when a broadcast arrives so that only
     * relevant changes cause a redraw.
     */
    private Configuration mConfiguration;               // 端末の回転状態
    private MyBroadcastReceiver mBroadcastReceiver;     // ブロードキャスト受信オブジェクト

    /**
     * True from the 2023 request until the 4002 reply. While it is set, setLockScreenRemoteViews
     * returns at once, clear requests included.
     */
    private boolean mIsLoading = false;                 // データロード中かどうか
    /**
     * Stays true except during the redraw inside the 4002 handler, so every other trigger starts a
     * fresh load instead of drawing directly.
     */
    private boolean mNeedContentLoad = true;            // コンテンツデータのロードが必要かどうか

    private SharedPreferences.OnSharedPreferenceChangeListener mEventDataListener;
    private SharedPreferences.OnSharedPreferenceChangeListener mAomSettingListener;
    /**
     * Updated by the receiver. Event 4006 reads it to choose between clearing now and deferring.
     */
    private boolean mIsScreenOn = true;                 // スクリーンがオンかどうか
    /**
     * Set by 4006 while the screen is on. The next screen-off clears the display before redrawing.
     * It is reset only when a load completes.
     */
    private boolean mRequestReload = false;             // リロードがリクエストされたか
    /**
     * Holds the checkAfterDataLoad flag of the request that started a load. It is non-false only
     * during the 2023 sendSyncEvent call, so only a 4002 reply delivered inside that call sees it
     * as true.
     */
    private boolean mBypassKeyguardCheckInLoading = false;  // キーガードチェックを避けるかどうか

    /**
     * Kept so that finish() can detach it from the popup stack.
     */
    private PopupInformationStackManager.OnStackChagneListener mOnStackChagneListener = null;

    // ----------------------------------------------
    //     method
    // ----------------------------------------------
    /**
     * コンストラクタ
     * @param context Context
     */
    public RemoteViewManager(final Context context) {
        // Used for every system service, preference, receiver and cooperation call.
        mContext = context;

        // コンテンツデータの取得
        mDataStatusManager = new DataStatusManager(context, this);

        // The provider comes from the data manager, so it can only be fetched after the manager
        // has been built.
        mDataProvider = mDataStatusManager.getMascotContentDataProvider();

        /* 密度を計算 */
        float screenDensity = 2.0F /
                (context.getResources().getDisplayMetrics().density);
        // screenDensity is 2.0 divided by the display density. For example, density 2.0 gives 1.0
        // and density 3.0 gives about 0.67. It goes in as the third settings argument, with the
        // other arguments set to false and 0.
        mDataProvider.setMascotContentSettingsParam(false, 0,
                screenDensity, 0);

        Intent intent = new Intent();
        // Start-up event for the data manager, paired with event 2011 in finish().
        AbsStatusManager.setEventId(intent, 2010);
        mDataStatusManager.sendSyncEvent(intent);

        // ポップアップスタックマネージャの退避
        mPopupInformationStackManager = PopupInformationStackManager.getInstance(context);

        // This instance exists so the event-data preference listener below has something to
        // register on.
        mEventData = new MascotEventData(mContext);

        // スクリーンの状態をチェックする。
        int powerSeed = TimerTextHelper.insert();
        // The screen state is read only once, here. Afterwards the receiver keeps mIsScreenOn
        // current.
        PowerManager pm = (PowerManager)mContext.getSystemService(
                TimerTextHelper.insert(powerSeed * 3 % powerSeed == 0 ? "" : TimerTextHelper.insert("", 71), 26));
        // Defaults to on when PowerManager is unavailable.
        mIsScreenOn = true;
        if (pm != null) {
            mIsScreenOn = pm.isScreenOn();
        }

        // レシーバの登録
        mConfiguration = new Configuration(context.getResources().getConfiguration());
        // One receiver object is registered under three filters. The single unregisterReceiver in
        // finish() removes all three registrations.
        mBroadcastReceiver = new MyBroadcastReceiver();
        {
            // アクション名を復号して登録する
            IntentFilter intentFilter = new IntentFilter();
            int seed = TimerTextHelper.insert();
            intentFilter.addAction(TimerTextHelper.insert(seed * 5 % seed != 0
                    ? XorStringDecoder.lastIndexOf(61, "") : "", -38));
            // Not exported, so only broadcasts from this app reach this registration.
            ContextUtil.registerReceiver(mContext, mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        {
            IntentFilter intentFilter = new IntentFilter();
            int seed = TimerTextHelper.insert();
            int nextSeed = a_2.h(seed * 3 % seed != 0 ? TimerTextHelper.insert("", 85) : "", 215, intentFilter);
            intentFilter.addAction(TimerTextHelper.insert(nextSeed * 5 % nextSeed == 0 ? ""
                    : TimerTextHelper.insert("", 91), 1155));
            ContextUtil.registerReceiver(mContext, mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        {
            IntentFilter intentFilter = new IntentFilter();
            int seed = TimerTextHelper.insert();
            intentFilter.addAction(TimerTextHelper.insert(seed * 4 % seed == 0
                    ? "" : XorStringDecoder.lastIndexOf(34, ""), 2255));
            // Up to SDK 35, the filter is registered exported with two actions and no permission.
            // Above 35, a different second action is used, and senders must hold the permission
            // string passed in.
            if (Build.VERSION.SDK_INT <= 35) { // OS16未満
                seed = TimerTextHelper.insert();
                intentFilter.addAction(TimerTextHelper.insert(seed * 4 % seed == 0
                        ? "" : TimerTextHelper.insert("", 88), 2));
                ContextUtil.registerReceiver(mContext, mBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else { // OS16以上
                seed = TimerTextHelper.insert();
                intentFilter.addAction(TimerTextHelper.insert(seed * 2 % seed == 0
                        ? "" : XorStringDecoder.lastIndexOf(27, ""), 94));

                int permissionSeed = TimerTextHelper.insert();
                ContextUtil.registerReceiver(mContext, mBroadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED,
                        TimerTextHelper.insert(permissionSeed * 5 % permissionSeed == 0
                                ? "" : XorStringDecoder.lastIndexOf(109, ""), 60),
                        null);
            }
        }
        {
            // イベントデータの更新チェック
            mEventDataListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // A null key has no name to match, so it is ignored.
                    if (key == null) {
                        return;
                    }
                    int seed = TimerTextHelper.insert();
                    // Only two preference keys lead to a redraw. If the first does not match, the
                    // second is tried, and a match on either falls through to the redraw.
                    if (!key.equals(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                            : TimerTextHelper.insert("", 8), 22))) {
                        int nextSeed = TimerTextHelper.insert();
                        if (!key.equals(TimerTextHelper.insert(nextSeed * 4 % nextSeed == 0 ? ""
                                : XorStringDecoder.lastIndexOf(48, ""), 112))) {
                            return;
                        }
                    }
                    // Redraws with the keyguard check, so nothing is shown unless the device is
                    // locked.
                    setLockScreenRemoteViews(false);
                }
            };
            mEventData.registerOnSharedPreferenceChangeListener(mContext, mEventDataListener);
        }
        {
            mOnStackChagneListener = new PopupInformationStackManager.OnStackChagneListener() {
                @Override
                public void onChanged() {
                    try {
                        // Called whenever the popup stack changes, so the redraw picks up the
                        // stack's new current event.
                        setLockScreenRemoteViews(false);
                    } catch (Exception e) {
                    }
                }
            };
            mPopupInformationStackManager.setOnChangeListener(mOnStackChagneListener);
        }
        {
            mAomSettingListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                      String key) {
                    if (key == null) {
                        return;
                    }

                    // Any named setting change redraws without the keyguard check, so the lock
                    // screen data is refreshed even while unlocked. This call has no exception
                    // wrapper.
                    setLockScreenRemoteViews(false, true);

                    // If showing is now off, or the setting cannot be read, the whole manager is
                    // torn down.
                    if (!isAomSettingEither()) {
                        finish();
                    }
                }
            };

            AomService.registerOnSharedPreferenceChangeListener(mContext, mAomSettingListener);
        }

        // 最新ロックデータ表示
        setLockScreenRemoteViews(false);
    }

    /**
     * AOM設定を取得する
     * @return
     */
    private boolean isAomSettingEither() {
        try {
            // Any exception while reading the setting counts as off.
            return AomService.getAomSetting(mContext).isShowAom();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 最新ロックデータ表示
     * @param clear true:非表示
     */
    private void setLockScreenRemoteViews(final boolean clear) {
        try {
            // Swallows exceptions from the full version, so failures in receivers and listeners do
            // not propagate.
            setLockScreenRemoteViews(clear, false);
        } catch (Exception e) {
            // 本処理を飛ばします
        }
    }

    /**
     * 解放処理
     */
    public final void finish() {
        // Sends the empty lock screen data while everything is still wired. If a load is pending,
        // mIsLoading causes this clear to be skipped.
        setLockScreenRemoteViews(true);

        if (mEventDataListener != null) {
            mEventData.unregisterOnSharedPreferenceChangeListener(mContext, mEventDataListener);
        }
        if (mAomSettingListener != null) {
            AomService.unregisterOnSharedPreferenceChangeListener(mContext, mAomSettingListener);
        }
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }

        if (mDataStatusManager != null) {
            Intent intent = new Intent();

            // Stop event, the counterpart of 2010 in the constructor.
            AbsStatusManager.setEventId(intent, 2011);
            mDataStatusManager.sendSyncEvent(intent);
        }

        if (mOnStackChagneListener != null) {
            mPopupInformationStackManager.setOnChangeListener(null);
            mOnStackChagneListener = null;
        }

        mAomSettingListener = null;
        mEventDataListener = null;
        // With the manager and provider nulled, later calls return before requesting a load.
        mDataStatusManager = null;
        mDataProvider = null;
        mBroadcastReceiver = null;
    }

    @Override
    public final void sendSyncEvent(final Intent intent) {
        // Replies from DataStatusManager arrive here.
        switch (AbsStatusManager.getEventId(intent)) {
            // 4003 hides the lock screen content.
            case 4003:
                // 非表示
                setLockScreenRemoteViews(true);
                break;

            // Load finished. The method unblocks redraws and disables loading for one redraw, so
            // the drawing path runs with the stored bypass flag. It then restores loading for the
            // next trigger and drops any pending reload request.
            case 4002:
                mIsLoading = false;
                mNeedContentLoad = false;
                // 最新ロックデータ表示
                setLockScreenRemoteViews(false, mBypassKeyguardCheckInLoading);
                mNeedContentLoad = true;
                mRequestReload = false;
                break;
            // If the screen is off, the display is cleared at once. If it is on, the clear is
            // deferred through mRequestReload until the next screen-off.
            case 4006:
                if (!mIsScreenOn) {
                    setLockScreenRemoteViews(true);
                } else {
                    mRequestReload = true;
                }
                break;
            default:
                break;
        }
    }

    // -----------------------------------------------
    // スクリーンに表示するバーの生成処理
    // -----------------------------------------------
    /**
     * 最新ロックデータ表示
     * @param clear true:非表示
     */
    private void setLockScreenRemoteViews(final boolean clear, final boolean checkAfterDataLoad) {
        // データ取得中の場合は処理しない
        if (mIsLoading) {
            // Every request made during a load is dropped, including clears.
            return;
        }

        // キーガードの状態を取得する
        int serviceSeed = XorStringDecoder.lastIndexOf();
        KeyguardManager km = (KeyguardManager)mContext.getSystemService(
                XorStringDecoder.lastIndexOf(1035,
                        serviceSeed * 3 % serviceSeed == 0 ? "" : TimerTextHelper.insert("", 116)));
        boolean lockScreenMode = false;

        // API 28 and later use isKeyguardLocked, and older versions use
        // inKeyguardRestrictedInputMode. A missing KeyguardManager is treated as unlocked.
        if (km != null) {
            // OS9以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lockScreenMode = km.isKeyguardLocked();
            } else {
                lockScreenMode = km.inKeyguardRestrictedInputMode();
            }
        }

        // Clearing sends a null bitmap and a null popup and does not depend on the keyguard state.
        if (clear) {
            // ロック画面ウィジェットから非表示
            MascotAppCooperation.sendForLockScreen(mContext, null, null, checkAfterDataLoad);
            return;
        }

        // Example: (false, unlocked) returns here, while (true, unlocked) continues.
        if (!checkAfterDataLoad && !lockScreenMode) {
            // ロック画面が表示されていない場合は処理しない
            return;
        }

        // The first pass only requests a load and returns. The actual draw happens when 4002 comes
        // back.
        if (mNeedContentLoad) {
            if (mDataStatusManager != null) {
                // Set before sending, so that a reply delivered inside sendSyncEvent clears it and
                // does not leave it stuck at true.
                mIsLoading = true;
                mBypassKeyguardCheckInLoading = checkAfterDataLoad;
                Intent intent = new Intent();
                AbsStatusManager.setEventId(intent, 2023);
                mDataStatusManager.sendSyncEvent(intent);

                // Reset right after the send, so the bypass flag does not reach a later 4002.
                mBypassKeyguardCheckInLoading = false;
            }
            return;
        }

        // Reached only after finish() has nulled the provider.
        if (mDataProvider == null) {
            return;
        }

        // AOM設定取得
        AomSetting aomSetting = AomService.getAomSetting(mContext);

        // ポップアップに表示すべき情報取得
        mEventData = mPopupInformationStackManager.getCurrentProvidedEvent();

        // The four combinations of the character and popup settings decide what is sent. The
        // bitmap is sent only when the character setting is on. A popup of type 1 is sent only
        // when the popup setting is on and the current event has content.
        if (aomSetting.getShowCharacterSetting() && aomSetting.getShowPopupSetting()) {
            // キャラ表示ON、ポップアップON
            int seed = XorStringDecoder.lastIndexOf();
            String decoded = XorStringDecoder.lastIndexOf(-16,
                    seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 32));
            // The information event data is updated before the mascot bitmap is fetched and sent.
            mDataProvider.updateEventData(Const.INFOMATION, "", decoded, 0, "", true);

            // Without an event, only the bitmap is sent and the popup slot is null.
            if (mEventData.hasEvent()) {
                MascotAppCooperation.sendForLockScreen(mContext,
                        mDataProvider.getInformationEventMascotBitmap(),
                        PopupParts.create(mContext, 1, mEventData),
                        checkAfterDataLoad);
            } else {
                MascotAppCooperation.sendForLockScreen(mContext,
                        mDataProvider.getInformationEventMascotBitmap(), null,
                        checkAfterDataLoad);
            }
        } else if (aomSetting.getShowCharacterSetting() && !aomSetting.getShowPopupSetting()) {
            // キャラ表示ON、ポップアップOFF
            int seed = XorStringDecoder.lastIndexOf();
            String decoded = XorStringDecoder.lastIndexOf(989,
                    seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(114, "") : "");
            // Same update as the first branch, but the popup is always null here.
            mDataProvider.updateEventData(Const.INFOMATION, "", decoded, 0, "", true);

            MascotAppCooperation.sendForLockScreen(mContext,
                    mDataProvider.getInformationEventMascotBitmap(), null,
                    checkAfterDataLoad);

        } else if (!aomSetting.getShowCharacterSetting() && aomSetting.getShowPopupSetting()) {
            // キャラ表示OFF、ポップアップON
            if (mEventData.hasEvent()) {
                int seed = XorStringDecoder.lastIndexOf();
                // The event data is still updated even though no bitmap is sent in this branch.
                String decoded = XorStringDecoder.lastIndexOf(6,
                        seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(88, "") : "");
                mDataProvider.updateEventData(Const.INFOMATION, "",
                        decoded, 0, "", true);

                MascotAppCooperation.sendForLockScreen(mContext, null,
                        PopupParts.create(mContext, 1, mEventData),
                        checkAfterDataLoad);
            } else {
                // No event leaves both slots empty, the same result as clearing but without the
                // clear flag.
                MascotAppCooperation.sendForLockScreen(mContext, null, null,
                        checkAfterDataLoad);
            }
        } else {
            // キャラ表示OFF、ポップアップOFF
            MascotAppCooperation.sendForLockScreen(mContext, null, null,
                    checkAfterDataLoad);
        }
    }

    /**
     * ブロードキャスト受信オブジェクト
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Null arguments are ignored.
            if (context == null || intent == null) {
                // パラメータがおかしい場合はなにもしない
                return;
            }

            String action = intent.getAction();
            int seed = TimerTextHelper.insert();
            if (TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 124), -4).equals(action)) {
                // コンフィギュレーションの差分を確認する
                Configuration nconfiguration = new Configuration(context.getResources().getConfiguration());

                // The diff is a bitmask of changed fields. For example, a change of orientation
                // only returns CONFIG_ORIENTATION and leads to a redraw, while a change that sets
                // neither bit returns early.
                int diffConfiguration = mConfiguration.diff(nconfiguration);
                // The snapshot is replaced before the test, so the next diff compares against the
                // latest configuration even when this change is ignored.
                mConfiguration = nconfiguration;
                // 画面回転時に再描画が必要な通知のみ処理する。これ以外は無処理。
                if (0 == (diffConfiguration & (ActivityInfo.CONFIG_ORIENTATION | ActivityInfo.CONFIG_SCREEN_SIZE))) {
                    return;
                }
                // 画面向き変更時
                setLockScreenRemoteViews(false);
                return;
            }
            seed = TimerTextHelper.insert();
            if (TimerTextHelper.insert(seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(115, "") : "", 200).equals(action)) {
                // スクリーンON状態に更新
                if (mIsScreenOn) {
                    return;
                }
                mIsScreenOn = true;
                setLockScreenRemoteViews(false);
                return;
            }
            seed = TimerTextHelper.insert();
            if (TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(81, ""), 3).equals(action)) {
                // スクリーンOFF状態に更新
                if (!mIsScreenOn) {
                    return;
                }
                if (mRequestReload) {
                    setLockScreenRemoteViews(true);
                }
                mIsScreenOn = false;
                setLockScreenRemoteViews(false);
                return;
            }
            seed = TimerTextHelper.insert();
            if (TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(4, ""), 107).equals(action)) {
                // This action leads to a plain redraw with the keyguard check.
                setLockScreenRemoteViews(false);
                return;
            }
            seed = TimerTextHelper.insert();
            // Either of these two actions leads to a redraw without the keyguard check. Any other
            // action returns unhandled.
            if (!TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 3), 891).equals(action)) {
                seed = TimerTextHelper.insert();
                if (!TimerTextHelper.insert(seed * 4 % seed != 0
                        ? TimerTextHelper.insert("", 86) : "", 2499).equals(action)) {
                    return;
                }
            }
            // キーガードの状態に関わらず表示を更新する
            setLockScreenRemoteViews(false, true);
        }
    }
}
