/*
 * Runs a countdown timer as a foreground service whose ongoing notification shows the remaining
 * time and start, stop and clear buttons. Commands arrive as intents in onStartCommand, which
 * drives TimerManager. TimerManager calls back into this service through TimerCountListener, and
 * each callback updates the notification and is passed on to the TimerServiceCallback listeners
 * registered through the binder. One Notification.Builder created in onCreate is reused for every
 * update, while the RemoteViews is rebuilt each time and mIsNotificationStartButtonShowing keeps
 * the start/stop toggle across rebuilds. When the count runs out, onTimeUp shows the expiration
 * screen, and onFinish drops the foreground state and stops the service.
 */
package com.ixvano.android.mascot.interactive.ui.timer;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationBuilderApi26;

import com.google.android.gms.internal.ads.NotificationBuilderApi31;
import com.google.firebase.perf.transport.FirebasePerfTransportHelper;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerManager;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.timer.TimerUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * タイマー用サービス
 *
 */
public class TimerService extends Service
        implements TimerManager.TimerCountListener {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    public static final String TAG = "";

    /** 通知のボタンから操作されたことを示すキー */
    public static final String EXTRA_KEY_CLICK_BUTTON = "";
    /** タイマーをセットする時間 */
    public static final String EXTRA_KEY_COUNTDOWN_TIME = "";

    /** タイマーをクリアするインテントアクション */
    public static final String ACTION_CLEAR_TIMER = "";
    /** タイマーセットするインテントアクションコード */
    public static final String ACTION_SET_TIMER = "";
    /** タイマーの開始インテントアクションコード */
    public static final String ACTION_START_TIMER = "";
    /** タイマーを停止インテントアクションコード */
    public static final String ACTION_STOP_TIMER = "";

    /** タイマー状態：なし */
    public static final int TIMER_STATE_NONE = 0;
    /** タイマー状態：カウント中 */
    public static final int TIMER_STATE_COUNTING = 1;
    /** タイマー状態：停止中 */
    public static final int TIMER_STATE_STOP = 2;


    /**
     * Set in onCreate and cleared in onDestroy, so getService returns null before the first
     * onCreate and after the instance is destroyed.
     */
    private static TimerService sService = null;

    /**
     * Listeners registered through the binder. A copy-on-write list lets each dispatch loop
     * iterate a snapshot even if a callback registers or unregisters during dispatch. The loops
     * skip null entries because add accepts null.
     */
    private final CopyOnWriteArrayList<TimerServiceCallback> mCallbackList = new CopyOnWriteArrayList<>();
    /** 通知のビルダー */
    private Notification.Builder mNotificationBuilder = null;
    /** 通知用のViewインスタンス */
    private RemoteViews mNotificationView = null;
    /** Notification管理インスタンス */
    private NotificationManager mNotificationManager = null;
    /** 通知上のボタンのスタート、ストップ切り替え用の値 */
    private boolean mIsNotificationStartButtonShowing = true;
    /** タイマー管理インスタンス */
    private TimerManager mTimerManager = null;
    /**
     * Fetched once in onCreate and read by isScreenInteractive to decide whether a tick should
     * refresh the notification.
     */
    private PowerManager mPowerManager = null;

    /**
     * Every client gets this same binder, so all clients share one callback list and one timer.
     */
    private Binder mBinder = new TimerServiceBinder();

    /**
     * タイマーの各種コールバック関数用バインダークラス
     *
     */
    public class TimerServiceBinder extends Binder {

        /**
         * 現在の経過時間を取得
         * @return 現在の経過時間
         */
        public long getCurrentCount() {
            // If the manager throws ServiceException, the binder reports 0 instead of passing the
            // exception to the client.
            try {
                return mTimerManager.getCurrentCount();
            } catch (ServiceException e) {
                return 0;
            }
        }

        /**
         * 現在のタイマーの状態を取得
         * @return タイマーの状態
         */
        public int getTimerState() {
            // Maps TimerManager's raw status to the public constants: 0 gives TIMER_STATE_NONE,
            // both 1 and 2 give TIMER_STATE_COUNTING, and 3 gives TIMER_STATE_STOP. Any other
            // value leaves result at 0, so a status of 7 is reported as TIMER_STATE_NONE.
            int result = 0;
            int status = mTimerManager.getCurrentStatus();
            switch (status) {
                case 0:
                    result = TIMER_STATE_NONE;
                    break;
                case 1:
                case 2:
                    result = TIMER_STATE_COUNTING;
                    break;
                case 3:
                    result = TIMER_STATE_STOP;
                    break;
                default:
                    break;
            }
            return result;
        }

        /**
         * タイマーの経過をコールバックから受け取るリスナーを登録
         *
         * @param callback タイマーの経過を受け取るコールバック関数
         */
        public void registerCallback(final TimerServiceCallback callback) {
            try {
                // A callback added twice is stored twice and receives every event twice.
                mCallbackList.add(callback);
            } catch (ServiceException e) {
                return;
            }
        }

        /**
         * タイマーの経過をコールバックから受け取るリスナーを登録解除
         *
         * @param callback タイマーの経過を受け取るコールバック関数
         */
        public void unregisterCallback(final TimerServiceCallback callback) {
            try {
                // remove takes out only the first matching entry, so a callback registered twice
                // needs two unregister calls.
                mCallbackList.remove(callback);
            } catch (ServiceException e) {
                return;
            }
        }

    }

    /**
     * 時間経過をコールバック通知するためのインターフェース
     *
     */
    public interface TimerServiceCallback {

        /**
         * タイマーが開始されたときに呼び出す
         */
        void onStartCountdown();

        /**
         * タイマーが停止した際に呼び出す
         */
        void onStopCountdown();

        /**
         * タイマーの経過時間を通知するメソッド
         * @param currentCount タイマーのカウント
         */
        void onTickTimer(final long currentCount);

        /**
         * タイマーが終了した際に呼び出す
         * @param isClear タイマーをクリアしたときにtrue
         */
        void onFinishTimer(final boolean isClear);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        // The static reference is set before the rest of the setup runs, so getService can return
        // this instance while onCreate is still in progress.
        setService(this);
        super.onCreate();

        // 時間測定マネージャーを生成
        mTimerManager = new TimerManager(this, this);

        // 通知表示用のViewインスタンスの設定
        setupNotificationView();

        // Notification設定
        if (Build.VERSION.SDK_INT > 25) {
            // Android 8以降は Notificationチャンネルを指定する
            mNotificationBuilder = NotificationBuilderApi26.newBuilder(this,
                    XorStringDecoder.decode(5, ""));
        }else{
            // Android 8未満は公開範囲と優先度を指定する
            mNotificationBuilder = new Notification.Builder(this);
            mNotificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }
        // ongoingと 一度だけ通知する設定
        mNotificationBuilder.setOngoing(true)
                .setOnlyAlertOnce(true);

        // スモールアイコン
        mNotificationBuilder.setSmallIcon(R.drawable.icons_timer_gray);
        // 本文をタップしたときのイベント
        mNotificationBuilder.setContentIntent(getNotificationPendingIntent());

        // Notificationのビューを設定
        mNotificationBuilder.setCustomContentView(mNotificationView)
                .setStyle(new Notification.DecoratedCustomViewStyle())
                .setGroup(XorStringDecoder.decode(6, ""));

        // Android 12以降向けの設定
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and above, the shared builder is configured here before any notification
            // is built from it.
            NotificationBuilderApi31.configure(mNotificationBuilder);
        }

        // Kept for the service's lifetime. Every later notify and cancel goes through this field,
        // except the cancel in onDestroy, which fetches the manager again.
        mNotificationManager = (NotificationManager) getSystemService(
                XorStringDecoder.decode(95, ""));
        mPowerManager = (PowerManager) getSystemService(
                XorStringDecoder.decode(4, ""));

        // ブロードキャストレシーバー登録
        IntentFilter intentFilter = new IntentFilter();
        FirebasePerfTransportHelper.addFilterAction(95, "", intentFilter, "");
        // Registered with RECEIVER_NOT_EXPORTED, so other apps cannot send to it. It stays
        // registered until unregisterReceiver in onDestroy.
        ContextUtil.registerReceiver(this, mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);

        // Below API 28 the service enters the foreground once, here, with a plain build. From API
        // 28 onStartCommand does this on every command with getFlaggedNotification instead.
        if (Build.VERSION.SDK_INT < 28) {
            startForeground(NotificationUtils.NotificationEnum.TIMER.getNotifyId(), mNotificationBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the static reference first makes getService return null for the rest of the
        // teardown.
        deleteService();
        super.onDestroy();

        // Ends any running count, passing false as the time-up reset flag.
        mTimerManager.finish(false);

        // From API 28 the timer notification is cancelled explicitly by its id. If the manager is
        // null, this is only logged and the notification stays.
        if (Build.VERSION.SDK_INT >= 28) {
            NotificationManager manager = (NotificationManager)
                    getSystemService(TimerTextHelper.decode("", 27));
            if (manager != null) {
                manager.cancel(NotificationUtils.NotificationEnum.TIMER.getNotifyId());
            } else {
                DcmLog.warning(
                        TimerTextHelper.decode("", 4),
                        TimerTextHelper.decode("", 4));
            }
        }

        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // A ServiceException from the default unbind is swallowed and reported as false, which
        // tells the system not to call onRebind later.
        try {
            return super.onUnbind(intent);
        } catch (ServiceException e) {
            return false;
        }
    }

    @Override
    public void onRebind(final Intent intent) {
        try {
            super.onRebind(intent);
        } catch (ServiceException e) {
            return;
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        try {
            // From API 28 every command, including one that ends by finishing the service, first
            // puts the service in the foreground. A service started with startForegroundService
            // must do this promptly.
            if (Build.VERSION.SDK_INT >= 28) {
                startForeground(NotificationUtils.NotificationEnum.TIMER.getNotifyId(), getFlaggedNotification());
            }

            // intentがnullであれば終了する
            if (intent == null) {
                // A null intent finishes the timer and the service. START_NOT_STICKY keeps the
                // system from recreating the service afterwards.
                finishService();
                return START_NOT_STICKY;
            }

            // アクションがnullであれば終了する
            String action = intent.getAction();
            if (action == null) {
                finishService();
                return START_NOT_STICKY;
            }
            // Actions are tested in this order: set, start, stop, clear. Any other action is
            // logged and finishes the service.
            if (action.equals(TimerTextHelper.decode("", 4))) {
                // タイマーのセット
                long countdownTime = intent.getLongExtra(TimerTextHelper.decode("", 8), 0);

                // A missing extra falls back to 0, so an intent without a duration, or with -5000,
                // is rejected and the service stops.
                if (countdownTime <= 0) {
                    DcmLog.warning(
                            TimerTextHelper.decode("", 6),
                            TimerTextHelper.decode("", 4)
                                    + countdownTime);
                    finishService();
                    return START_NOT_STICKY;
                }

                // Removes any time-up notification left from an earlier countdown before the new
                // one is armed.
                cancelTimeUpNotification();

                // After setup, the notification is drawn at once with the full duration, for
                // example 180000 ms, before the first tick arrives.
                mTimerManager.setUpTimer(countdownTime);

                // Notification更新
                updateNotification(countdownTime);
            } else if (action.equals(TimerTextHelper.decode("", 64))) {
                // タイマーの開始
                mTimerManager.start();
            } else if (action.equals(TimerTextHelper.decode("", 1989))) {
                // タイマーの停止
                mTimerManager.stop();
            } else if (action.equals(TimerTextHelper.decode("", 17))) {
                // タイマーのクリア
                boolean isResetTimeUp = intent.getBooleanExtra(TimerTextHelper.decode("", 55), false);
                // The boolean extra defaults to false. The clear button's pending intent sets it
                // to true.
                mTimerManager.finish(isResetTimeUp);
            } else {
                DcmLog.warning(
                        TimerTextHelper.decode("", 91),
                        TimerTextHelper.decode("", 6));

                finishService();
            }

            // Every handled path returns START_NOT_STICKY. Only a ServiceException returns
            // START_STICKY_COMPATIBILITY.
            return START_NOT_STICKY;
        } catch (ServiceException e) {
            return START_STICKY_COMPATIBILITY;
        }
    }

    @Override
    public void onStartCountdown() {
        try {
            // The notification switches to the stop button before listeners hear that counting
            // began.
            switchNotificationButton(false);
            if (!mCallbackList.isEmpty()) {
                for (TimerServiceCallback callback : mCallbackList) {
                    if (callback == null) {
                        continue;
                    }
                    callback.onStartCountdown();
                }
            }
        } catch (ServiceException e) {
            return;
        }
    }

    @Override
    public void onStopCountdown() {
        // Mirrors onStartCountdown: the start button comes back before listeners are told.
        switchNotificationButton(true);
        if (!mCallbackList.isEmpty()) {
            for (TimerServiceCallback callback : mCallbackList) {
                if (callback == null) {
                    continue;
                }
                callback.onStopCountdown();
            }
        }
    }

    @Override
    public void onTickTimer(final long timerMsec) {
        // While the screen is not interactive, a tick neither refreshes the notification nor
        // reaches any listener, so listeners miss those counts.
        if (!isScreenInteractive()) {
            return;
        }

        // 通知が表示されていない場合はタイマーを終了する
        if (Build.VERSION.SDK_INT > 33) {
            // From API 34, if the timer notification is no longer displayed, a toast is shown and
            // the timer is finished with false. This tick then goes neither to the notification
            // nor to the listeners.
            if (!NotificationUtils.isDisplayNotification(getApplicationContext(),
                    NotificationUtils.NotificationEnum.TIMER.getNotifyId())) {
                Toast.makeText(getApplicationContext(),
                        R.string.timer_delete_finish, Toast.LENGTH_LONG).show();
                mTimerManager.finish(false);
                return;
            }
        }

        // Rebuilds the whole notification view with the new time and reposts it.
        updateNotification(timerMsec);

        if (!mCallbackList.isEmpty()) {
            for (TimerServiceCallback callback : mCallbackList) {
                if (callback == null) {
                    continue;
                }
                callback.onTickTimer(timerMsec);
            }
        }
    }

    @Override
    public void onFinish(final boolean isClear) {
        // Below API 33 the boolean overload removes the notification. From API 33 the
        // STOP_FOREGROUND_REMOVE flag does the same.
        if (Build.VERSION.SDK_INT < 33) {
            stopForeground(true);
        } else {
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        }
        // stopSelf only requests the stop, and the listeners are still notified after it.
        stopSelf();
        if (!mCallbackList.isEmpty()) {
            for (TimerServiceCallback callback : mCallbackList) {
                if (callback == null) {
                    continue;
                }
                callback.onFinishTimer(isClear);
            }
        }
    }

    @Override
    public void onTimeUp() {
        // When NotificationUtils reports full-screen intents, expiry is handed to
        // TimerExpirationService. Otherwise this service opens TimerExpirationActivity itself and
        // posts the time-up notification.
        if (NotificationUtils.isFullScreenIntent()) {
            Intent intent = new Intent(TimerService.this,
                    TimerExpirationService.class);
            ((ApplicationContext) getApplicationContext()).startLocalService(intent);
        } else {
            doStartTimeUpActivity();
            showTimeUpNotification();
        }
    }

    private static void setService(final TimerService service) {
        sService = service;
    }

    private static void deleteService() {
        sService = null;
    }


    /**
     * サービスのインスタンスを取得
     * @return タイマー用サービス
     */
    public static Service getService() {
        // Returned as the base Service type, and null whenever no instance exists.
        return sService;
    }

    private void showTimeUpNotification() {
        Notification.Builder builder;


        // Uses a new builder rather than the shared one, so the time-up notification gets its own
        // channel argument, view and group and leaves the ongoing timer notification untouched.
        if (Build.VERSION.SDK_INT > 25) {
            // Android 8以降は Notificationチャンネルを指定する
            FirebasePerfTransportHelper.prepare();
            builder = NotificationBuilderApi26.newBuilder(this,
                    XorStringDecoder.decode(-10, ""));
        } else {
            // Android 8未満は公開範囲と優先度を指定する
            builder = new Notification.Builder(this);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setPriority(Notification.PRIORITY_DEFAULT);
        }
        builder.setSmallIcon(R.drawable.icons_timer_gray);
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.timer_time_up_notification);
        // Tapping the layout's background sends a broadcast to TimerBroadcastReceiver instead of
        // opening an activity.
        remoteViews.setOnClickPendingIntent(R.id.background,
                getTimeUpNotificationTapPendingIntent());
        builder.setCustomContentView(remoteViews);
        builder.setGroup(XorStringDecoder.decode(20, ""));

        // Posted under the TIME_UP_TIMER id, which cancelTimeUpNotification removes when a new
        // timer is set.
        mNotificationManager.notify(
                NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId(), builder.build());
    }

    /**
     * タイマー終了時の通知をキャンセルする
     */
    private void cancelTimeUpNotification() {
        try {
            mNotificationManager.cancel(
                    NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId());
        } catch (ServiceException e) {
            return;
        }
    }

    /**
     * A tap on the notification body opens SimpleVoiceAgentActivity in a new task, with a trigger
     * extra marking the timer notification as the source.
     */
    private PendingIntent getNotificationPendingIntent() {
        final Intent voiceAgentIntent = new Intent(this, SimpleVoiceAgentActivity.class);
        voiceAgentIntent.putExtra(XorStringDecoder.decode(9, ""),
                AppUtils.Trigger.TIMER_NOTIFICATION);
        voiceAgentIntent.putExtra(
                XorStringDecoder.decode(224, ""),
                XorStringDecoder.decode(7, ""));
        voiceAgentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent that has the same
        // request code and intent. FLAG_IMMUTABLE stops receivers from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                NotificationUtils.NotificationEnum.TIMER.getNotifyId(),
                voiceAgentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /**
     * The start, stop and clear pending intents all use the TIMER id as request code but differ in
     * action, so the system keeps them as separate pending intents. From API 26 they come from
     * AlarmSystemHelper.createForegroundPendingIntent. Below that they start this service
     * directly.
     */
    private PendingIntent getStartButtonPendingIntent() {
        final Intent startIntent = new Intent(this, TimerService.class);
        startIntent.setAction(TimerTextHelper.decode("", 531));

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT > 25) {
            pendingIntent = AlarmSystemHelper.createForegroundPendingIntent(this,
                    startIntent, NotificationUtils.NotificationEnum.TIMER.getNotifyId());
        } else {
            pendingIntent = PendingIntent.getService(this,
                    NotificationUtils.NotificationEnum.TIMER.getNotifyId(), startIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return pendingIntent;
    }

    private PendingIntent getStopButtonPendingIntent() {
        final Intent stopIntent = new Intent(this, TimerService.class);
        stopIntent.setAction(XorStringDecoder.decode(10, ""));

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT > 25) {
            pendingIntent = AlarmSystemHelper.createForegroundPendingIntent(this,
                    stopIntent, NotificationUtils.NotificationEnum.TIMER.getNotifyId());
        } else {
            pendingIntent = PendingIntent.getService(this,
                    NotificationUtils.NotificationEnum.TIMER.getNotifyId(), stopIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return  pendingIntent;
    }

    private PendingIntent getClearButtonPendingIntent() {
        final Intent clearIntent = new Intent(this, TimerService.class);
        // The true extra reaches the clear branch of onStartCommand and is passed to finish.
        clearIntent.setAction(XorStringDecoder.decode(-14, ""));
        clearIntent.putExtra(XorStringDecoder.decode(-3, ""), true);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT > 25) {
            pendingIntent = AlarmSystemHelper.createForegroundPendingIntent(this,
                    clearIntent, NotificationUtils.NotificationEnum.TIMER.getNotifyId());
        } else {
            pendingIntent = PendingIntent.getService(this,
                    NotificationUtils.NotificationEnum.TIMER.getNotifyId(), clearIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return pendingIntent;

    }

    private PendingIntent getTimeUpNotificationTapPendingIntent() {
        final Intent clearIntent = new Intent(getApplicationContext(),
                TimerBroadcastReceiver.class);
        // The time-up tap is delivered as a broadcast with this action. Its request code is the
        // TIME_UP_TIMER id, separate from the timer buttons.
        clearIntent.setAction(TimerTextHelper.decode("", 297));

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId(), clearIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return pendingIntent;
    }

    /**
     * Built fresh from the shared builder, so it carries the latest content view. From API 28,
     * when the app is background restricted, FLAG_NO_CLEAR and FLAG_ONGOING_EVENT are added to
     * this notification only. A null ActivityManager is logged and the plain notification is
     * returned.
     */
    private Notification getFlaggedNotification() {
        Notification notification = mNotificationBuilder.build();

        if (Build.VERSION.SDK_INT >= 28) {
            ActivityManager activityManager =
                    (ActivityManager) getSystemService(
                            XorStringDecoder.decode(59, ""));
            if (activityManager != null) {
                if (activityManager.isBackgroundRestricted()) {
                    notification.flags |= Notification.FLAG_NO_CLEAR |
                            Notification.FLAG_ONGOING_EVENT;
                }
            } else {
                DcmLog.warning(
                        XorStringDecoder.decode(8, ""),
                        XorStringDecoder.decode(6, ""));
            }
        }
        return notification;
    }


    private void setupNotificationView() {
        // A new RemoteViews is made on every call, so all three click handlers and the button
        // visibility are applied again here. The visibility comes from
        // mIsNotificationStartButtonShowing, so the toggle chosen by switchNotificationButton
        // survives the rebuild.
        mNotificationView = new RemoteViews(getPackageName(), R.layout.timer_notification);

        mNotificationView.setOnClickPendingIntent(R.id.timerStartButton,
                getStartButtonPendingIntent());
        mNotificationView.setOnClickPendingIntent(R.id.timerStopButton,
                getStopButtonPendingIntent());
        mNotificationView.setOnClickPendingIntent(R.id.clearButton,
                getClearButtonPendingIntent());

        if (mIsNotificationStartButtonShowing) {
            // スタートボタン表示
            mNotificationView.setViewVisibility(R.id.timerStartButton, View.VISIBLE);
            mNotificationView.setViewVisibility(R.id.timerStopButton, View.GONE);
        } else {
            // ストップボタン表示
            mNotificationView.setViewVisibility(R.id.timerStartButton, View.GONE);
            mNotificationView.setViewVisibility(R.id.timerStopButton, View.VISIBLE);
        }
    }

    private void switchNotificationButton(final boolean isStartButtonShowing) {
        // The flag is stored first so that the next updateNotification, which rebuilds the view,
        // shows the same button.
        mIsNotificationStartButtonShowing = isStartButtonShowing;

        if (mIsNotificationStartButtonShowing) {
            // スタートボタン表示
            mNotificationView.setViewVisibility(R.id.timerStartButton, View.VISIBLE);
            mNotificationView.setViewVisibility(R.id.timerStopButton, View.GONE);
        } else {
            // ストップボタン表示
            mNotificationView.setViewVisibility(R.id.timerStartButton, View.GONE);
            mNotificationView.setViewVisibility(R.id.timerStopButton, View.VISIBLE);
        }

        // Posts a plain build, without the flags that updateNotification adds through
        // getFlaggedNotification.
        mNotificationBuilder.setCustomContentView(mNotificationView);
        mNotificationManager.notify(NotificationUtils.NotificationEnum.TIMER.getNotifyId(), mNotificationBuilder.build());
    }

    private void updateNotification(final long timerMsec) {
        // Starting from a new view means no earlier text lingers. Both texts are formatted from
        // the same millisecond value, with true for the minutes field and false for the seconds
        // field.
        setupNotificationView();
        // 分
        mNotificationView.setTextViewText(R.id.minutesTimeText,
                TimerUtils.formatMillsTimeToTimerText(getApplicationContext(), timerMsec, true));
        // 秒
        mNotificationView.setTextViewText(R.id.secondsTimeText,
                TimerUtils.formatMillsTimeToTimerText(getApplicationContext(), timerMsec, false));

        mNotificationBuilder.setCustomContentView(mNotificationView)
                .setStyle(new Notification.DecoratedCustomViewStyle());

        // Posted under the TIMER id, so it replaces the current timer notification instead of
        // adding another.
        mNotificationManager.notify(NotificationUtils.NotificationEnum.TIMER.getNotifyId(), getFlaggedNotification());
    }

    /**
     * A ServiceException counts as not interactive, and onTickTimer then skips the tick.
     */
    private boolean isScreenInteractive() {
        try {
            return mPowerManager.isInteractive();
        } catch (ServiceException e) {
            return false;
        }
    }

    /**
     * Used for null, invalid or unknown commands. It ends the timer, removes the foreground
     * notification, then asks the service to stop. A ServiceException stops the sequence wherever
     * it is thrown.
     */
    private void finishService() {
        try {
            mTimerManager.finish(false);
            if (Build.VERSION.SDK_INT < 33) {
                stopForeground(true);
            } else {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            }
            stopSelf();
        } catch (ServiceException e) {
            return;
        }
    }

    private void doStartTimeUpActivity() {
        final Intent intent = new Intent(this, TimerExpirationActivity.class);
        // NEW_TASK is required because the activity is started from a service context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** ブロードキャストレシーバー */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            try {
                // 動作中の場合Notificationを更新
                if (mTimerManager.getCurrentStatus() != 0) {
                    // 1秒未満を切り上げて表示する
                    long displayTimeMsec = TimerUtils.roundUpLessThanOneSecond(
                            mTimerManager.getCurrentCount());
                    // Skipped when the status is 0, which getTimerState reports as
                    // TIMER_STATE_NONE, so no timer notification is posted while no timer is set.
                    updateNotification(displayTimeMsec);
                }
            } catch (ServiceException e) {
                return;
            }
        }
    };
}
