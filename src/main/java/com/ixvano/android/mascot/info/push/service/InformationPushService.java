/*
 * Shows pushed information as a tagged notification, as an AOM popup and optionally as delayed
 * read-aloud, and later hides it by its reqId. The public static methods only check their
 * arguments, put an action and a payload into an intent, and queue it through
 * ApplicationContext.startLocalService. onHandleIntent then runs the matching private routine with
 * this service as context. Showing works in this order: resolve the icon from the cache or by
 * download, post and record the notification, compute a deadline on the elapsedRealtime clock,
 * start AomService, then try read-aloud. All methods are static and share no mutable state.
 */
package com.ixvano.android.mascot.info.push.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.info.net.FileDownloader;
import com.ixvano.android.mascot.info.notification.InfoNotificationCreator;
import com.ixvano.android.mascot.info.push.data.NotificationDataManager;
import com.ixvano.android.mascot.info.push.event.information.IconImageCache;
import com.ixvano.android.mascot.info.push.event.information.Information;
import com.ixvano.android.mascot.info.push.receiver.InformationAutoDeleteReceiver;
import com.ixvano.android.mascot.info.util.LocalIntentService;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.ReadAloudConfigurator;
import com.ixvano.android.mascot.readaloud.ReadAloudService;
import com.ixvano.android.mascot.readaloud.ReadAloudValidator;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;

import java.io.File;

public class InformationPushService extends LocalIntentService {

    private static final String THREAD_NAME = "";
    private static final String CLASS_NAME = "";

    private static final String ACTION_SHOW_INFORMATION = "";
    private static final String ACTION_HIDE_INFORMATION = "";
    private static final String ACTION_HIDE_NOTIFICATION = "";
    private static final String ACTION_HIDE_AOM = "";

    private static final String EXTRA_INFORMATION = "";
    private static final String EXTRA_REQ_ID = "";

    /**
     * Icon download timeout passed to FileDownloader.fetchFile, 30,000 ms (30 s).
     */
    private static final int TIMEOUT_MILLIS_ICON_DOWNLOAD = 30000;

    /**
     * delTimeがマイナスの時に使用され，通知を削除する時間のデフォルト値
     */
    public static final long DEFAULT_DELTIME_MILLI_SECONDS =
            24 * 60 * 60 * 1000;

    /**
     * Runs as the delayed Handler callback from setPlaying. The application context must be an
     * ApplicationContext for the cast to work, and a PushServiceException ends the attempt without
     * any effect on the caller.
     */
    private static void runStartLocalService(Context context, Intent serviceIntent) {
        try {
            ApplicationContext appContext = (ApplicationContext)
                    context.getApplicationContext();
            appContext.startLocalService(serviceIntent);
        } catch (PushServiceException e) {
        }
    }

    /**
     * Read-aloud starts only after four checks pass in order: notifications are allowed, the
     * channel is not blocked, ReadAloudValidator allows it, and the item is not flagged as
     * not-to-talk. Any failed check returns without doing anything.
     */
    private static void setPlaying(Context context, Information info) {

        XorStringDecoder.decode(2793, "");

        // 通知権限が”許可”、かつAndroid8以上は通知チャンネルの重要度が”なし”以外
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Above N_MR1 means API 26 or later, where channels exist. There a channel importance of 0
        // (IMPORTANCE_NONE) means the user blocked it, so read-aloud is skipped even though
        // app-level notifications are enabled.
        if (!(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)){
            //Android8以上の場合
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                return;
            }
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(XorStringDecoder.decode(4, ""));
            if (notificationChannel.getImportance() == 0) {
                return;
            }
        } else {
            //Android7以下の場合
            if (notificationManagerCompat.areNotificationsEnabled()) {
            } else {
                return;
            }
        }

        // 再生中情報を判定
        ReadAloudValidator readAloudValidator = new ReadAloudValidator();
        // Returns early when ReadAloudValidator.checkPushServiceReadAloud reports that read-aloud
        // must not start now.
        if (!readAloudValidator.checkPushServiceReadAloud(context)) {
            return;
        }

        // 読上不要判定
        if (ReadAloudUtils.isReadAloudFlag(info.getNotTalkFlg())) {
            return;
        }

        // サービスを作成
        Intent readAloudIntent = new Intent(context, ReadAloudService.class);

        // Bundleをセット
        Bundle extras = a_2.a(100, "", readAloudIntent, "") != 0 ? null : new Bundle();
        // Each t-prefixed field wins when it is non-empty; otherwise the plain field is used. For
        // example, getTtitle() "" with getTitle() "News" stores "News". The app name has no plain
        // fallback, so null is stored instead.
        if (info.getTappName() != null && !info.getTappName().isEmpty()) {
            extras.putString(XorStringDecoder.decode(54, ""), info.getTappName());
        } else {
            extras.putString(XorStringDecoder.decode(-17, ""), null);
        }
        if (info.getTtitle() != null && !info.getTtitle().isEmpty()) {
            extras.putString(XorStringDecoder.decode(441, ""), info.getTtitle());
        } else {
            extras.putString(XorStringDecoder.decode(50, ""), info.getTitle());
        }
        if (info.getTfeeword() != null && !info.getTfeeword().isEmpty()) {
            extras.putString(XorStringDecoder.decode(17, ""), info.getTfeeword());
        } else {
            extras.putString(XorStringDecoder.decode(275, ""), info.getFreeWord());
        }
        // The partner id is stored even when it is null or empty.
        extras.putString(XorStringDecoder.decode(34, ""), info.getIconPartnerId());
        readAloudIntent.putExtras(extras);

        // 設定された遅延時間後に読み上げサービスを開始する
        int delay = new ReadAloudConfigurator(context).getDelaySetting();

        // The main looper runs the start after getDelaySetting() milliseconds, independently of
        // this service's worker thread.
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(() -> runStartLocalService(context, readAloudIntent), delay);
    }

    /**
     * 指定されたreqIdの通知を非表示にする．
     * @param context コンテキスト
     * @param reqId reqId
     */
    public static void hideNotification(Context context, String reqId) {
        // TextUtils.isEmpty treats null and "" alike, so both are rejected with a warning before
        // anything is queued.
        if (context == null || TextUtils.isEmpty(reqId)) {
            MascotLog.warning(TimerTextHelper.decode("", 999) + TimerTextHelper.decode("", 555));
            return;
        }
        ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        Intent serviceIntent = new Intent(appContext, InformationPushService.class);
        serviceIntent.setAction(TimerTextHelper.decode("", 62));
        serviceIntent.putExtra(TimerTextHelper.decode("", 3), reqId);
        appContext.startLocalService(serviceIntent);
    }

    /**
     * Cancels using the same pair that showInformationInternal passes to notify: reqId as the tag
     * and the INFORMATION id. It then deletes the matching NotificationDataManager record so the
     * stored list matches what is on screen.
     */
    private static void hideNotificationInternal(Context context, String reqId) {
        try {
            if (TextUtils.isEmpty(reqId) || context == null) {
                MascotLog.warning(TimerTextHelper.decode("", 5) + TimerTextHelper.decode("", -63));
                return;
            }
            Context appContext = context.getApplicationContext();
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(TimerTextHelper.decode("", 255));
            notificationManager.cancel(reqId,
                    NotificationUtils.NotificationEnum.INFORMATION.getNotifyId());
            //DeleteNotificationData
            NotificationDataManager.getInstance(context).deleteNotificationData(reqId,
                    NotificationUtils.NotificationEnum.INFORMATION.getNotifyId());
        } catch (PushServiceException e) {
        }
    }

    /**
     * 指定されたreqIdの情報をAOMから非表示にする．
     * @param context コンテキスト
     * @param reqId reqId
     */
    public static void hideAom(Context context, String reqId) {
        // Queues a request that removes only the AOM popup for reqId and leaves the notification
        // in place.
        if (context == null || TextUtils.isEmpty(reqId)) {
            MascotLog.warning(TimerTextHelper.decode("", 156) + TimerTextHelper.decode("", 1225));
            return;
        }
        ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        Intent serviceIntent = new Intent(appContext, InformationPushService.class);
        serviceIntent.setAction(TimerTextHelper.decode("", 56));
        serviceIntent.putExtra(TimerTextHelper.decode("", 120), reqId);
        appContext.startLocalService(serviceIntent);
    }

    /**
     * Hiding takes two deliveries: one to the in-process AomService, then one broadcast to the AOM
     * library's popup receiver, both carrying the same reqId.
     */
    private static void hideAomInternal(Context context, String reqId) {
        if (TextUtils.isEmpty(reqId) || context == null) {
            MascotLog.warning(TimerTextHelper.decode("", 5) + TimerTextHelper.decode("", -10));
            return;
        }

        // AomServiceにポップアップの非表示を依頼する
        Context context1 = context.getApplicationContext();
        // setClassName with this app's own package makes the intent explicit, so it reaches
        // AomService only.
        Intent intent = new Intent(AomConstant.ACTION_DISABLE_POPUP_FCM_INFORMATION);
        intent.setClassName(context1.getPackageName(), AomService.class.getName());
        intent.putExtra(AomConstant.EXTRA_REQ_ID, reqId);
        ((ApplicationContext) context1.getApplicationContext()).startLocalService(intent);

        hideAomToLibrary(context, reqId);
    }

    /**
     * AOMライブラリモードの情報表示停止を通知する．
     */
    private static void hideAomToLibrary(Context context, String reqId) {
        // Sends the same action and reqId extra as hideAomInternal, routed by AomSettingUtils to
        // MascotDefines.CLASS_NAME_LIBRARY_POPUP_RECEIVER.
        XorStringDecoder.decode(30, "");
        // 非表示化のブロードキャストをAOMライブラリへ送信
        context.getApplicationContext();
        Intent intent = new Intent(AomConstant.ACTION_DISABLE_POPUP_FCM_INFORMATION);
        intent.putExtra(AomConstant.EXTRA_REQ_ID, reqId);
        AomSettingUtils.sendBroadcastToAomLibrary(context,
                MascotDefines.CLASS_NAME_LIBRARY_POPUP_RECEIVER, intent);
    }

    /**
     * 指定されたreqIdの情報を非表示にする．
     * @param context コンテキスト
     * @param reqId reqId
     */
    public static void hideInformation(Context context, String reqId) {
        // Queues the request whose handler clears both the AOM popup and the notification for
        // reqId.
        if (context == null || TextUtils.isEmpty(reqId)) {
            MascotLog.warning(TimerTextHelper.decode("", 126) + TimerTextHelper.decode("", -57));
            return;
        }
        ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        Intent serviceIntent = new Intent(appContext, InformationPushService.class);
        serviceIntent.setAction(TimerTextHelper.decode("", 385));
        serviceIntent.putExtra(TimerTextHelper.decode("", 1485), reqId);
        appContext.startLocalService(serviceIntent);
    }

    /**
     * 指定された情報を通知および表示する．
     * @param context コンテキスト
     * @param information 通知パラメータ
     */
    public static void showInformation(Context context, Information information) {
        // The Information object travels as a Serializable extra and is read back with
        // getSerializableExtra in onHandleIntent.
        if (context == null || information == null) {
            MascotLog.warning(TimerTextHelper.decode("", 144) + TimerTextHelper.decode("", 80));
            return;
        }
        ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        Intent serviceIntent = new Intent(appContext, InformationPushService.class);
        serviceIntent.setAction(TimerTextHelper.decode("", 30));
        serviceIntent.putExtra(TimerTextHelper.decode("", 41), information);
        appContext.startLocalService(serviceIntent);
    }

    /**
     * Runs on the service thread, so the blocking icon download here does not hold up the caller
     * of showInformation.
     */
    private static void showInformationInternal(Context context, Information information) {
        if (information == null || context == null) {
            MascotLog.warning(XorStringDecoder.decode(3, "") + XorStringDecoder.decode(142, ""));
            return;
        }
        Context appContext = context.getApplicationContext();

        // アイコン画像ファイルの取得
        String iconFilePath = null;
        // The icon is looked up only when a partner id exists, keyed by partner id and icon id. On
        // a cache miss it is downloaded and saved. If the download returns null, iconFilePath
        // stays null and both the notification and AOM are built without an icon.
        if (!TextUtils.isEmpty(information.getIconPartnerId())) {
            iconFilePath = IconImageCache.loadIcon(appContext,
                    information.getIconPartnerId(), information.getIconId());
            if (TextUtils.isEmpty(iconFilePath)) {
                File iconFile = FileDownloader.fetchFile(appContext,
                        information.getIconUrl(), TIMEOUT_MILLIS_ICON_DOWNLOAD);
                if (iconFile != null) {
                    iconFilePath = IconImageCache.saveIcon(appContext,
                            information.getIconPartnerId(), information.getIconId(), iconFile);
                }
            }
        }

        Notification resultNotification = InfoNotificationCreator.createInformationNotification(appContext, information, iconFilePath);
        // 通知
        NotificationManager nManager = (NotificationManager) appContext.
                getSystemService(XorStringDecoder.decode(609, ""));
        // Android keys notifications by tag and id. Because every item shares the INFORMATION id,
        // the reqId tag separates them, and posting the same reqId again replaces the earlier
        // notification.
        nManager.notify(information.getReqId(),
                NotificationUtils.NotificationEnum.INFORMATION.getNotifyId(),
                resultNotification);
        // 通知の登録
        NotificationDataManager notificationDataManager = NotificationDataManager.getInstance(appContext);
        // Records the item together with its ring flag so hideNotificationInternal can delete it
        // later by reqId.
        notificationDataManager.addNotificationData(information.getReqId(),
                NotificationUtils.NotificationEnum.INFORMATION.getNotifyId(),
                information.isRing());

        // delTime is relative milliseconds and is anchored to elapsedRealtime. That clock counts
        // from boot including sleep and does not move when the wall clock is changed.
        long delMilliSecSinceStart = information.getDelTimeMills();
        long elapsedRealtime = SystemClock.elapsedRealtime();

        // 自動削除（delTimeが-1の場合はタイマーを設定しない）
        long delTimeMillis;
        // When delTime is -1, no delete timer is set, but AOM still gets a deadline 86,400,000 ms
        // (24 h) ahead: at elapsedRealtime 5,000,000 that is 91,400,000. Any other value, other
        // negatives included, is added as is: 3,600,000 gives 8,600,000, and a timer is set for
        // it.
        if (delMilliSecSinceStart == -1) {
            delTimeMillis = 86400000L + elapsedRealtime;
        } else {
            delTimeMillis = delMilliSecSinceStart + elapsedRealtime;
            setDeleteNotificationTimer(appContext, information, delTimeMillis);
        }

        // AOM
        showAomInternal(appContext, information, delTimeMillis, elapsedRealtime, iconFilePath);

        // 読み上げ自動再生
        setPlaying(context, information);
    }

    /**
     * A PushServiceException from scheduling is swallowed, so the AOM and read-aloud steps still
     * run.
     */
    private static void setDeleteNotificationTimer(Context context, Information information, long delTimeMillis) {
        try {
            InformationAutoDeleteReceiver.setDeleteNotificationTimer(context, information, delTimeMillis);
        } catch (PushServiceException e) {
        }
    }

    /**
     * 指定された情報をAOMに表示させる
     */
    private static void showAomInternal(Context context, Information information,
                                        long delTimeMillis, long elapsedRealtime,
                                        @Nullable String iconFilePath) {
        if (context == null || information == null) {
            MascotLog.warning(XorStringDecoder.decode(74, "") + XorStringDecoder.decode(3, ""));
            return;
        }
        // Explicitly targets AomService. The text sent is getFreeWord(), not the t-prefixed
        // variant that read-aloud prefers.
        Intent serviceIntent = new Intent(AomConstant.ACTION_ENABLE_POPUP_FCM_INFORMATION);
        serviceIntent.setClassName(context.getPackageName(), AomService.class.getName());
        serviceIntent.putExtra(AomConstant.EXTRA_DMLINK, information.getDmLink());
        serviceIntent.putExtra(AomConstant.EXTRA_REQ_ID, information.getReqId());
        serviceIntent.putExtra(AomConstant.EXTRA_ICON_PATH, iconFilePath);
        serviceIntent.putExtra(AomConstant.EXTRA_PRIORITY, information.getPriority());
        serviceIntent.putExtra(AomConstant.EXTRA_TEXT, information.getFreeWord());
        serviceIntent.putExtra(AomConstant.EXTRA_DELTIME, delTimeMillis);
        serviceIntent.putExtra(AomConstant.EXTRA_RECEIVE_TIME, elapsedRealtime);

        // オプションパラメータ構築
        Bundle options = new Bundle();
        // Card id, push id and reqId go into a separate options Bundle under EXTRA_OPTIONS rather
        // than as top-level extras.
        options.putString(XorStringDecoder.decode(-110, ""), information.getCardId());
        options.putString(XorStringDecoder.decode(26, ""), information.getPushId());
        options.putString(XorStringDecoder.decode(3, ""), information.getReqId());

        // サービスの開始
        serviceIntent.putExtra(AomConstant.EXTRA_OPTIONS, options);
        ApplicationContext appContext = (ApplicationContext) context.getApplicationContext();
        appContext.startLocalService(serviceIntent);
    }

    @Override
    @NonNull
    public String getThreadName() {
        return XorStringDecoder.decode(1421, "");
    }

    /**
     * A null intent or an action that matches none of the four keys does nothing, and a
     * PushServiceException from any branch is swallowed.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            String actionStr = intent.getAction();
            if (XorStringDecoder.decode(28, "").equals(actionStr)) {
                Information information = (Information) intent.getSerializableExtra(XorStringDecoder.decode(24, ""));
                showInformationInternal(this, information);
            } else if (XorStringDecoder.decode(5, "").equals(actionStr)) {
                String reqId = intent.getStringExtra(XorStringDecoder.decode(46, ""));
                // The two-step hide branch removes the AOM popup first and then the notification,
                // each step checking reqId on its own.
                hideAomInternal(this, reqId);
                hideNotificationInternal(this, reqId);
            } else if (XorStringDecoder.decode(675, "").equals(actionStr)) {
                String reqId = intent.getStringExtra(XorStringDecoder.decode(-10, ""));
                hideAomInternal(this, reqId);
            } else if (XorStringDecoder.decode(10, "").equals(actionStr)) {
                String reqId = intent.getStringExtra(XorStringDecoder.decode(30, ""));
                hideNotificationInternal(this, reqId);
            }
        } catch (PushServiceException e) {
        }
    }
}
