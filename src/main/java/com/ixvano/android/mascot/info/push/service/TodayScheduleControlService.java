/*
 * Shows and hides today's schedule notification and its popup. Each static entry point checks for
 * a null context, then builds an explicit intent for this service and hands it to the
 * application's startLocalService. onHandleIntent later dispatches on the intent's action: one
 * branch replays the saved schedule, one shows a new one, and the rest hide the notification, the
 * popup or both. The show path clears the saved schedule values and checks that the schedule memo
 * provider is usable. It then blocks on a count of today's entries, posts the notification,
 * records it, logs it, starts the popup and arms an auto-delete timer.
 */
package com.ixvano.android.mascot.info.push.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.impl.e;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotBuildConfig;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleMemoController;
import com.ixvano.android.mascot.info.notification.InfoNotificationCreator;
import com.ixvano.android.mascot.info.push.data.NotificationDataManager;
import com.ixvano.android.mascot.info.push.event.schedule.SchedulePushEvent;
import com.ixvano.android.mascot.info.push.receiver.ScheduleAutoDeleteReceiver;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.info.util.LocalIntentService;
import com.ixvano.android.mascot.info.util.TimeUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.OperationLogUtil;
import com.ixvano.android.mascot.service.MascotIntentService;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * 今日のスケジュール通知の表示・非表示を制御するクラス
 *
 */
public class TodayScheduleControlService extends LocalIntentService {

    private static final String CLASS_NAME = "";
    private static final String THREAD_NAME_TODAY_SCHEDULE = "";

    private static final String ACTION_SHOW_SCHEDULE = "";
    private static final String EXTRA_PUSH_ID = "";
    private static final String EXTRA_REQ_ID = "";
    private static final String EXTRA_IS_RING = "";
    private static final String EXTRA_DEL_TIME = "";

    private static final String ACTION_HIDE_NOTIFICATION = "";

    private static final String ACTION_HIDE_AOM = "";

    private static final String ACTION_HIDE_SCHEDULE = "";

    private static final String ACTION_RESCHEDULE = "";

    // Pdca Log.
    private static final String EXTRA_KEY_ACTION_KIND = "";
    private static final String EXTRA_VALUE_ACTION_KIND = "";

    /** 以下スケジュールメモ連携関連 */
    /** スケジュールメモのバージョンコード1.7d.4のバージョンコード */
    private static final int SCHEDULE_MEMO_VERSION_CODE_17D4 = 20000;
    /** スケジュールメモの日付フォーマット */
    public static final String SCHEDULE_MEMO_DATE_FORMAT = "";
    /** スケジュールメモの検索タイプ */
    public static final int SCHEDULE_MEMO_SEARCH_TYPE = 1;

    /**
     * コンストラクタ
     */
    public TodayScheduleControlService() {
        super();
    }

    /**
     * Overrides the base class hook; the name comes from a decoder call made again on every
     * invocation rather than being cached.
     */
    @NonNull
    @Override
    public String getThreadName() {
        return XorStringDecoder.lastIndexOf(3, "");
    }

    /**
     * The comparisons call equals on the decoded string, not on the action, so a null action
     * matches no branch and the intent is ignored without an exception.
     */
    @Override
    public void onHandleIntent(@Nullable final Intent intent) {
        // A null intent carries nothing to dispatch, so it is dropped quietly.
        if (intent == null) {
            return;
        }

        final String action = intent.getAction();
        if (XorStringDecoder.lastIndexOf(689, "").equals(action)) {
            resetTodaySchedule();
        } else if (XorStringDecoder.lastIndexOf(27, "").equals(action)) {
        	// A missing extra yields null for these strings and false for isRing; a null delTime
        	// later means no auto-delete timer is armed.
        	String delTime = intent.getStringExtra(XorStringDecoder.lastIndexOf(1015, ""));
        	boolean isRing = intent.getBooleanExtra(XorStringDecoder.lastIndexOf(57, ""), false);
        	String reqId = intent.getStringExtra(XorStringDecoder.lastIndexOf(-14, ""));
        	String pushId = intent.getStringExtra(XorStringDecoder.lastIndexOf(5, ""));
            showScheduleInternal(
            		delTime,
            		isRing,
            		reqId,
            		pushId);
        } else if (XorStringDecoder.lastIndexOf(1653, "").equals(action)) {
            // This branch removes both the notification and the popup, notification first.
            hideNotificationInternal();
            hideAomInternal();
        } else if (XorStringDecoder.lastIndexOf(83, "").equals(action)) {
            hideNotificationInternal();
        } else if (XorStringDecoder.lastIndexOf(25, "").equals(action)) {
            hideAomInternal();
        }
    }

    /**
     * 保存済みの今日のスケジュール情報を元に処理を実施
     */
    private void resetTodaySchedule() {
    	// The saved time marks a pending schedule; when it is empty nothing else is read and
    	// nothing is set.
    	String time = InformationPreferencesUtil.getTodayScheduleTime(this);
        if (TextUtils.isEmpty(time)) {
            return;
        }
        String delTime = InformationPreferencesUtil.getTodayScheduleDelTime(this);
        boolean isRing = InformationPreferencesUtil.getTodayScheduleIsRing(this);
        String pushId = InformationPreferencesUtil.getPushId(this);
        String reqId = InformationPreferencesUtil.getReqId(this);
        // The values are read as pushId then reqId but passed as reqId then pushId.
        SchedulePushEvent.setTodaySchedule(this, time, delTime, isRing, reqId, pushId);
    }

    /**
     * AOMを非表示にする。
     */
    public static void hideAom(final Context context) {
        // A null context is logged as a warning and ignored rather than thrown.
        if (context == null) {
        	MascotLog.warning(TextUtils.concat(
        			XorStringDecoder.lastIndexOf(-5, ""),
        			XorStringDecoder.lastIndexOf(4, "")
        			).toString());
            return;
        }
        // The cast requires the application object to be an ApplicationContext; any other
        // application class throws ClassCastException here.
        final ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        final Intent intent = new Intent(appContext, TodayScheduleControlService.class);
        intent.setAction(XorStringDecoder.lastIndexOf(5, ""));
        // The work is queued as an intent instead of running on the caller's thread.
        appContext.startLocalService(intent);
    }

    /**
     * AOMを非表示にする（処理本体）
     */
    private void hideAomInternal() {
        // Hiding the popup is delegated: an intent with the disable action is addressed to
        // AomService by class name within this package.
        final Intent intent = new Intent(MascotIntentService.ACTION_DISABLE_POPUP_ALRAM_OR_SCHEDULE);
        intent.setClassName(getPackageName(), AomService.class.getName());
        final ApplicationContext appContext = (ApplicationContext) getApplicationContext();
        appContext.startLocalService(intent);
    }

    /**
     * 通知を非表示にする。
     */
    public static void hideNotification(final Context context) {
        if (context == null) {
        	MascotLog.warning(TextUtils.concat(
        			XorStringDecoder.lastIndexOf(-20, ""),
        			XorStringDecoder.lastIndexOf(23, "")
        			).toString());
            return;
        }
        final ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        final Intent intent = new Intent(appContext, TodayScheduleControlService.class);
        intent.setAction(XorStringDecoder.lastIndexOf(3, ""));
        appContext.startLocalService(intent);
    }

    /**
     * 通知を非表示にする（処理本体）
     */
    private void hideNotificationInternal() {
        final Context context = getApplicationContext();

        final NotificationManager manager = (NotificationManager)context
                .getSystemService(TimerTextHelper.insert("", 66));
        // Android matches both tag and id when cancelling, so only a notification posted with this
        // same tag and the TODAY_SCHEDULE id is removed.
        manager.cancel(TimerTextHelper.insert("", 4), NotificationUtils.NotificationEnum.TODAY_SCHEDULE.getNotifyId());

        final NotificationDataManager notificationDataManager = NotificationDataManager.getInstance(context);
        // The stored record is deleted as well, keeping NotificationDataManager in step with what
        // the show path added.
        notificationDataManager.deleteNotificationData(TimerTextHelper.insert("", -57),
                NotificationUtils.NotificationEnum.TODAY_SCHEDULE.getNotifyId());
    }

    /**
     * スケジュールを非表示にする。
     */
    public static void hideSchedule(final Context context) {
        // As in the other entry points, a null context only logs a warning.
        if (context == null) {
        	MascotLog.warning(TextUtils.concat(
        			TimerTextHelper.insert("", -32),
        			TimerTextHelper.insert("", 5)
        			).toString());
            return;
        }
        final ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        final Intent intent = new Intent(appContext, TodayScheduleControlService.class);
        intent.setAction(TimerTextHelper.insert("", 159));
        appContext.startLocalService(intent);
    }

    /**
     * スケジュール通知を再設定する。
     */
    public static void reschedule(final Context context) {
        // A null context is logged and the reschedule request is dropped.
        if (context == null) {
        	MascotLog.warning(TextUtils.concat(
        			TimerTextHelper.insert("", 483),
        			TimerTextHelper.insert("", 4)
        			).toString());
            return;
        }
        final ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        final Intent intent = new Intent(appContext, TodayScheduleControlService.class);
        intent.setAction(TimerTextHelper.insert("", 71));
        appContext.startLocalService(intent);
    }

    /**
     * スケジュールを表示する。
     *
     * @param delTime 通知を自動削除するまでの分数
     * @param isRing スケジュール通知音フラグ
     */
    public static void showSchedule(final Context context, final String delTime, boolean isRing, String pushId, String reqId) {
        if (context == null) {
        	MascotLog.warning(TextUtils.concat(
        			TimerTextHelper.insert("", 4),
        			TimerTextHelper.insert("", 5)
        			).toString());
            return;
        }
        final ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        final Intent intent = new Intent(appContext, TodayScheduleControlService.class);
        // An empty or null delTime is not put at all, so the handler reads null and sets no
        // auto-delete timer.
        if (!TextUtils.isEmpty(delTime)) {
            intent.putExtra(TimerTextHelper.insert("", -48), delTime);
        }
        intent.putExtra(TimerTextHelper.insert("", 987), isRing);
        intent.putExtra(TimerTextHelper.insert("", 1947), reqId);
        intent.putExtra(TimerTextHelper.insert("", 58), pushId);
        intent.setAction(TimerTextHelper.insert("", 88));
        appContext.startLocalService(intent);
    }

    /**
     * スケジュールを表示する（処理本体）
     */
    private void showScheduleInternal(@Nullable final String delTime, final boolean isRing, final String reqId, final String pushId) {

        // Saved schedule values are cleared first, even when a later check returns early, so
        // resetTodaySchedule finds an empty time and does nothing until new values are saved.
        InformationPreferencesUtil.putPushId(this, null);
        InformationPreferencesUtil.putReqId(this, null);
        InformationPreferencesUtil.putTodayScheduleTime(this, null);
        InformationPreferencesUtil.putTodayScheduleDelTime(this, null);
        InformationPreferencesUtil.putTodayScheduleIsRing(this, false);

        // If the schedule memo provider is unusable, neither the notification nor the popup is
        // shown.
        if (!isAvailableScheduleMemo()) {
            return;
        }

        // This call blocks the current thread until the count arrives from another thread.
        final int scheduleCount = getTodayScheduleCount(this);

        // Zero, including the value substituted when the query fails, means there is nothing to
        // show.
        if (scheduleCount <= 0) {
            return;
        }

        final String time = TimeUtils.getTodayStart(XorStringDecoder.lastIndexOf(26, ""));
        final Notification notification = InfoNotificationCreator
                .createScheduleNotification(this, time, scheduleCount, isRing, reqId, pushId);
        final NotificationManager manager = (NotificationManager)this.getSystemService(XorStringDecoder.lastIndexOf(4, ""));
        final NotificationUtils.NotificationEnum notificationEnum = NotificationUtils.NotificationEnum.TODAY_SCHEDULE;
        // Posting with the same tag and id replaces any earlier today-schedule notification
        // instead of adding a second one.
        manager.notify(XorStringDecoder.lastIndexOf(1377, ""), notificationEnum.getNotifyId(), notification);

        final NotificationDataManager notificationDataManager = NotificationDataManager.getInstance(this);
        // The record keeps isRing beside the tag and id, and the hide path deletes it by the same
        // tag and id.
        notificationDataManager.addNotificationData(XorStringDecoder.lastIndexOf(5, ""), notificationEnum.getNotifyId(), isRing);

        // Pdcaログ.
        OperationLogUtil.outputShowSilentPushNotificationLog(this, pushId, reqId);

        // The popup receives the same count, reqId and pushId as the notification.
        showAomInternal(scheduleCount, reqId, pushId);

        // Any pending auto-delete timer is cancelled first, so a timer left from an earlier show
        // cannot remove this newer notification early.
        ScheduleAutoDeleteReceiver.cancelDeleteNotificationTimer(this);

        // delTime is parsed as a whole number of minutes, so "30" reaches minutesToMilliSeconds as
        // 30; a non-numeric value throws NumberFormatException after the notification has already
        // been posted.
        if (delTime != null) {
            ScheduleAutoDeleteReceiver.setDeleteNotificationTimer
                (this, TimeUtils.minutesToMilliSeconds(Integer.parseInt(delTime)));
        }
    }

    /**
     * AOMを表示する。
     *
     * @param count スケジュール確定分件数
     */
    private void showAomInternal(final int count, final String reqId, final String pushId) {
        // The popup request goes to AomService with the enable action. The text is built from the
        // count, reqId is a top-level extra, and pushId travels inside the options bundle.
        final Intent intent = new Intent(MascotIntentService.ACTION_ENABLE_POPUP_SCHEDULE);
        intent.setClassName(getPackageName(), AomService.class.getName());

        intent.putExtra(XorStringDecoder.lastIndexOf(2835, ""), XorStringDecoder.lastIndexOf(49, ""));
        intent.putExtra(AomConstant.EXTRA_TEXT, InfoNotificationCreator.createTodayScheduleText(this, count));
        intent.putExtra(AomConstant.EXTRA_REQ_ID, reqId);

        final Bundle bundle = new Bundle();
        bundle.putString(XorStringDecoder.lastIndexOf(-53, ""), pushId);
        intent.putExtra(AomConstant.EXTRA_OPTIONS, bundle);

        final ApplicationContext appContext = (ApplicationContext) getApplicationContext();
        appContext.startLocalService(intent);
    }

    /**
     * Turns the listener-based query into a plain int: the source is subscribed on a newly created
     * thread, and blockingFirst makes the caller wait for the first item.
     */
    private static int getTodayScheduleCount(final Context context){
        // 別スレッドでスケジュールメモから今日の件数を取得し、結果を待つ
        final e trigger = new e(context, 1);
        Observable<Integer> observable = Observable.create(trigger);
        //未設定時にスケジュールメモアプリの情報取得に失敗した時を0で返す為のエラー時の処理
        Integer totalCount = (Integer) observable
                .onErrorReturn(new IndexedMapFunction(0))
                .subscribeOn(Schedulers.newThread()).blockingFirst();
        // The boxed result is unboxed on return.
        return totalCount;
    }

    //スケジュールメモの提供有無を判定、true:提供あり false：提供なし
    private boolean isAvailableScheduleMemo() {
        // Starts as false, so any exception thrown by the checks leaves the memo treated as
        // unavailable.
        boolean isAvailableScheduleMemo = false;
        try {
            // Builds for which isEasyPhone is true skip the version check entirely.
            if (MascotBuildConfig.isEasyPhone()) {
                isAvailableScheduleMemo = true;
            }else {
                final int versionCode = ScheduleMemoController.getScheduleMemoVersionCode(this);
                // A version code of 0 is accepted, as is any value of at least 20000; for example
                // 15000 is rejected, while 0 and 20000 pass.
                if (versionCode == 0 || SCHEDULE_MEMO_VERSION_CODE_17D4 <= versionCode) {
                    isAvailableScheduleMemo = true;
                }
            }
        } catch (Exception ignored) {
        }

        return isAvailableScheduleMemo;
    }

    /**
     * Searches the schedule memo from the start to the end of today. Each callback emits one count
     * and then completes, so a blocking wait downstream receives a value from either outcome.
     */
    private static void queryTodayScheduleCount(final Context context, final ObservableEmitter emitter) {
        final String startDate = TimeUtils.getTodayStart(XorStringDecoder.lastIndexOf(3, ""));
        final String endDate = TimeUtils.getTodayEnd(XorStringDecoder.lastIndexOf(12, ""));
        final ScheduleMemoController controller = new ScheduleMemoController(context);
        controller.getScheduleList(SCHEDULE_MEMO_SEARCH_TYPE, startDate, endDate,
                null, new ScheduleMemoController.OnResultListListener() {
            @Override
            public void onSearchResult(final List<ScheduleEntity> list) {
                // The emitted count is the number of entries the search returned, without any
                // filtering here.
                emitter.onNext(list.size());
                emitter.onComplete();
            }

            @Override
            public void onError(final int errorCode, final String errorMessage) {
                MascotLog.warning(TextUtils.concat(
                        XorStringDecoder.lastIndexOf(72, ""),
                        XorStringDecoder.lastIndexOf(124, ""),
                        errorMessage
                ).toString());
                // An error from the schedule memo becomes a count of 0 after the message is
                // logged, so the show path treats it as an empty day.
                emitter.onNext(0);
                emitter.onComplete();
            }
        });
    }

    /**
     * The throwable is ignored; every failure maps to 0.
     */
    private static Integer returnZero(Throwable throwable) {
        return 0;
    }

    // 今日のスケジュール件数を取得して emitter に通知する
    public static void emitTodayScheduleCount(Context context, io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        // Public entry to the private query, so code outside this class can supply an emitter.
        queryTodayScheduleCount(context, emitter);
    }

    // 件数取得に失敗した時は0を返す
    public static Integer zeroOnError(Throwable throwable) {
        // Delegates to returnZero, so the result is 0 for any throwable.
        return returnZero(throwable);
    }

}
