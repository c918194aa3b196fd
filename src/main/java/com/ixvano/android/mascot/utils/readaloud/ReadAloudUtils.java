/*
 * Static helpers for the read-aloud feature: parsing its flag, checking license and notification
 * access, reading call and direct-boot state, checking per-type rest periods, and building the
 * read-aloud guide notification. Rest-period and heads-up state live in ReadAloudConfigurator and
 * VoiceAgentConfig. Each method reads that state through a new configurator or the config
 * singleton, and no class field holds it. Heads-up handling spans two methods: shouldShowHeadsUp
 * decides, and may set or clear the restriction, then showNotificationReadAloud raises the count
 * and stores a new release date when heads-up is allowed. deleteReadAloudNotification undoes it
 * all by cancelling the guide, emptying the database, clearing configurator timing and heads-up
 * data, and stopping playback.
 */
package com.ixvano.android.mascot.utils.readaloud;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.app.c;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.ReadAloudConfigurator;
import com.ixvano.android.mascot.readaloud.ReadAloudNotificationService;
import com.ixvano.android.mascot.readaloud.ReadAloudService;
import com.ixvano.android.mascot.readaloud.database.ReadAloudDatabase;
import com.ixvano.android.mascot.readaloud.receiver.HeadsetMonitorReceiver;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ReadAloudUtils {

    private static final String CLASS_NAME = "";

    public static final String INTENT_ACTION_READ_ALOUD_DISMISS_GUIDE_NOTIFICATION = "";

    public static final String INTENT_ACTION_CLICK_READ_ALOUD_GUIDE_NOTIFICATION = "";

    public static final String DATE_FORMAT = "";

    /**
     * The only parsed flag value that makes isReadAloudFlag return true.
     */
    private static final int DONT_READ_ALOUD_FLAG = 1;

    /**
     * 音声お読み上げフラグ判定
     *
     * @param flag フラグ文字列
     * @return true : フラグ値が1, false : それ以外または数値でない
     */
    public static boolean isReadAloudFlag(final String flag) {
        try {
            // parseInt throws NumberFormatException for null, empty and non-numeric text, and that
            // falls through to false. For example, "1" and "01" give true, while "2" and "x" give
            // false.
            return ( Integer.parseInt(flag) == DONT_READ_ALOUD_FLAG );
        } catch ( NumberFormatException ex ) {
        }
        return false;
    }

    /**
     * 音声お読み上げ件数
     *
     * @param context Context
     * @return int 件数
     */
    public static int countReadAloudOtherApp(Context context) {
        // A new ReadAloudDatabase is opened on every call, and its long count is narrowed to int.
        return (int) new ReadAloudDatabase(context).count();
    }

    /**
     * 音声お読み上げ通知をまとめて削除.
     *
     * @param context application context
     */
    public static void deleteReadAloudNotification(@NonNull ApplicationContext context) {
        // The order is: cancel the guide notification, delete the stored entries and close the
        // database, reset configurator timing and heads-up data, and then stop playback.
        removeGuideNotificationReadAloud(context);
        ReadAloudDatabase readAloudDatabase = new ReadAloudDatabase(context);
        readAloudDatabase.delete();
        readAloudDatabase.closeDB();

        ReadAloudConfigurator configurator = new ReadAloudConfigurator(context);
        configurator.clearTime();
        configurator.clearHeadsUpData();
        stopAllPlayer(context);
    }

    /**
     * 音声お読み上げ利用の有効期限
     *
     * @param context Context
     * @return true : 有効な設定で制限時間を過ぎたものがない, false : それ以外
     */
    public static boolean hasExpirationDate(Context context) {
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
        boolean isAgreedDay = config.getDeviceReadlroudDayTimeSetting();
        boolean isAgreedWeather = config.getDeviceReadAloudWeatherSetting();
        // A disabled setting passes its half outright, so the result is false only when an agreed
        // setting's rest period has elapsed. Example: day agreed with its rest not over and
        // weather not agreed gives true && true, so true. If isUpdateEventRest returns true for
        // the agreed day setting, the result is false.
        return ( !isAgreedDay || !isUpdateEventRest(context) ) && ( !isAgreedWeather || !isUpdateWeatherRest(context) );
    }

    /**
     * 音声お読み上げの利用規約に同意済みか
     *
     * @param context
     * @return
     */
    public static boolean isAgreedReadAloudLicense(Context context) {
        // A null context returns false before feature 4 is checked, and the catch also maps a
        // failing check to false.
        if ( context == null ) return false;
        try {
            return StartupUseCase.isAgreedFeatureLicense(context, 4);
        } catch ( ReadAloudUtils$Exception e ) {
            return false;
        }
    }

    /**
     * 音声お読み上げ通知にアクセス許可を取っているか
     *
     * @param context
     * @return
     */
    public static boolean isAccessNotification(Context context) {
        boolean isAccessFlag = false;
        try {
            ContentResolver contentRe = context.getContentResolver();
            // The setting key comes from TimerTextHelper.decode. The value is searched for the
            // fully qualified name of ReadAloudNotificationService, so a null value or an absent
            // name both leave the result false.
            String flat = Settings.Secure.getString(
                    contentRe, TimerTextHelper.decode("", 1519));
            String className = ReadAloudNotificationService.class.getName();
            if ( flat != null && flat.contains(className) ) {
                isAccessFlag = true;
            }
        } catch ( ReadAloudUtils$Exception ex ) {
        }
        return isAccessFlag;
    }

    /**
     * 通話中であるか
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static boolean isCalling(Context context) {
        int state;
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(TimerTextHelper.decode("", 64));
        // API 31 and up read getCallStateForSubscription, and older levels use getCallState. Only
        // ringing or off-hook counts as calling, and idle does not.
        if ( Build.VERSION.SDK_INT >= 31 ) {
            state = telephonyManager.getCallStateForSubscription();
        } else {
            state = telephonyManager.getCallState();
        }
        //呼び出し中または通話中
        return ( state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK );
    }

    /**
     * ダイレクトブート中かどうか.
     *
     * @param context Context
     * @return true: ダイレクトブート中, false: ダイレクトブート中ではない.
     */
    public static boolean isDirectBoot(Context context) {
        UserManager um = (UserManager) context.getSystemService(TimerTextHelper.decode("", 6));
        // A missing UserManager counts as not in direct boot. Otherwise a still-locked user means
        // direct boot.
        return um != null && !um.isUserUnlocked();
    }

    /**
     * 音声お読み上げガイドの状態を返す
     *
     * @param context Context
     * @return ガイドの状態
     */
    public static boolean isFirstDevices(Context context) {
        return VoiceAgentConfig.getInstance(context).getReadAloudGuideState();
    }

    /**
     * イベント通知の時間制限
     *
     * @param context
     * @return
     */
    public static boolean isUpdateEventRest(final Context context) {
        try {
            ReadAloudConfigurator configurator = new ReadAloudConfigurator(context);
            long limitTime = configurator.getEventRest();
            long lastNotificationTime = configurator.getLastTimeEvent();
            // The rest ends at lastNotificationTime + limitTime on the elapsedRealtime clock, so
            // the comparison means something only if the stored times use that clock too. Example:
            // last 10000, limit 5000 and now 15000 give 15000 <= 15000, so true. At 14999 the
            // result is false. A caught exception returns false, the same as still resting.
            long time = SystemClock.elapsedRealtime();
            //制限時間を過ぎているか
            return ( lastNotificationTime + limitTime ) <= time;
        } catch ( ReadAloudUtils$Exception ex ) {
        }
        return false;
    }

    /**
     * 天気通知の時間制限
     *
     * @param context
     * @return
     */
    public static boolean isUpdateWeatherRest(final Context context) {
        // This is the same check as isUpdateEventRest, applied to the weather values. There is no
        // catch here, so any exception from the configurator reaches the caller.
        ReadAloudConfigurator configurator = new ReadAloudConfigurator(context);
        long limitTime = configurator.getWeatherRest();
        long lastNotificationTime = configurator.getLastTimeWeather();
        long time = SystemClock.elapsedRealtime();
        //制限時間を過ぎているか
        return ( lastNotificationTime + limitTime ) <= time;
    }

    /**
     * ガイド通知音声お読み上げ削除
     *
     * @param context Context
     */
    public static void removeGuideNotificationReadAloud(final Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(
                XorStringDecoder.decode(12, ""));
        // With no NotificationManager there is nothing to cancel. The id is taken from the
        // READ_ALOUD_GUIDE entry.
        if ( mNotificationManager != null ) {
            mNotificationManager.cancel(
                    NotificationUtils.NotificationEnum.READ_ALOUD_GUIDE.getNotifyId());
        }
    }

    /**
     * 音声お読み上げ通知はPeek表示を行うかを返す
     *
     * @param context The context.
     * @return true - Peek表示を行う、false - Peek表示を行わない
     */
    private static boolean shouldShowHeadsUp(Context context) {
        RemoteConfigManager rm = RemoteConfigManager.getInstance(context);

        // When the remote flag is off, this returns false before either the restriction flag or
        // the count is read or changed.
        if ( !rm.getReadAloudNotificationHeadsUpFlag() ) {
            // 音声お読み上げ通知Peek表示フラグがOFFにされたとき
            return false;
        }

        ReadAloudConfigurator readAloudConfigurator =
                new ReadAloudConfigurator(context);
        // In the restricted state, heads-up returns only when the stored release date is reached.
        // In the unrestricted state, the shown count is checked against the remote limit.
        if ( readAloudConfigurator.getHeadsUpRestrictedFlag() ) {
            // 音声お読み上げ通知のPeek表示制限になっているとき
            try {
                DateFormat format =
                        new SimpleDateFormat(TimerTextHelper.decode("", 6), Locale.JAPAN);
                Date removeRestrictDate =
                        format.parse(readAloudConfigurator.getHeadsUpRemoveRestrictDate());
                Date currentDate = Calendar.getInstance().getTime();
                // On or after the release date, the heads-up data is cleared and heads-up is
                // allowed in the same call. A stored date that does not parse keeps the
                // restriction and returns false.
                if ( currentDate.compareTo(removeRestrictDate) >= 0 ) {
                    // 音声お読み上げ通知のPeek表示制限解除日時になったとき
                    readAloudConfigurator.clearHeadsUpData();
                    return true;
                }
                // 音声お読み上げ通知の制限のPeek表示制限解除日時を過ぎていないとき
                return false;
            } catch ( ParseException e ) {
                return false;
            }
        } else {
            // 音声お読み上げ通知のPeek表示制限になっていない時
            if ( readAloudConfigurator.getNotificationHeadsUpCount() >=
                    rm.getReadAloudNotificationDisplayLimitCount() ) {
                // 音声お読み上げ通知の表示回数を超えたとき
                readAloudConfigurator.setHeadsUpRestrictedFlag(true);
                return false;
            }
            // This is reached only while count < limit. Example: with limit 3 and count 2 it
            // returns true, and showNotificationReadAloud stores count 3. The next call sees 3 >=
            // 3, sets the restricted flag and returns false.
            return true;
        }
    }

    /**
     * 音声お読み上げガイド通知の作成
     *
     * @param context The context.
     * @return 作成された通知を返す
     */
    public static Notification showNotificationReadAloud(Context context) {
        // The PendingIntent names HeadsetMonitorReceiver and carries FLAG_ONE_SHOT |
        // FLAG_IMMUTABLE, so it can be sent at most once and its intent cannot be filled in by
        // others.
        final String readAloudDismissClickAction =
                XorStringDecoder.decode(70, "");

        //Tap action with broadcast
        PendingIntent intent = NotificationUtils.createTapBroadcastPendingIntentWithStartActivity(
                context,
                readAloudDismissClickAction,
                HeadsetMonitorReceiver.class.getName(),
                null,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE,
                0);

        // Heads-Up通知を表示できるかどうかの判定
        boolean headsUpFlag = shouldShowHeadsUp(context);
        // This runs only after shouldShowHeadsUp allowed heads-up. It adds one to the count and
        // sets the release date to now plus the remote hide-limit days. Example: with 7 days, a
        // notification built on the 1st stores the 8th, and that date is used once the count
        // reaches the limit.
        if ( headsUpFlag ) {
            // Peek表示回数を加算し、表示制限解除日時を更新
            ReadAloudConfigurator configurator = new ReadAloudConfigurator(context);
            configurator.setNotificationHeadsUpCount(configurator.getNotificationHeadsUpCount() + 1);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH,
                    RemoteConfigManager.getInstance(context).getReadAloudNotificationHideLimitDays());
            configurator.setHeadsUpRemoveRestrictDate(
                    new SimpleDateFormat(XorStringDecoder.decode(133, ""), Locale.JAPAN)
                            .format(calendar.getTime()));
        }
        Notification.Builder builder;
        // Above N_MR1, the builder comes from c.h, with a different decoded argument chosen by
        // headsUpFlag. At or below N_MR1, the heads-up difference comes from high priority and
        // vibrate defaults set here.
        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ) {
            if ( headsUpFlag ) {
                builder = c.h(context, XorStringDecoder.decode(29, ""));
            } else {
                builder = c.h(context, XorStringDecoder.decode(5, ""));
            }
        } else {
            builder = new Notification.Builder(context);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            if ( headsUpFlag ) {
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            } else {
                builder.setPriority(Notification.PRIORITY_DEFAULT);
            }
        }
        // Auto-cancel removes the notification on tap. setWhen uses wall-clock time, unlike the
        // elapsedRealtime rest checks.
        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setContentTitle(context.getString(R.string.readaloud_notification_guide_title))
                .setContentText(context.getString(R.string.readaloud_notification_guide_display))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(intent);
        builder.setColor(context.getColor(R.color.notification_small_bg_color));

        // BigTextStyle repeats the guide text so the expanded view can show it in full.
        Notification.BigTextStyle bText = new Notification.BigTextStyle();
        bText.bigText(context.getString(R.string.readaloud_notification_guide_display));
        builder.setStyle(bText);

        // The notification is only built and returned here, not posted.
        return builder.build();
    }

    /**
     * すべての音声プレイヤーを停止
     *
     * @param context {@link Context}
     */
    public static void stopAllPlayer(Context context) {
        // The intent targets ReadAloudService and is handed to the application context's
        // startLocalService.
        Intent i = new Intent(context, ReadAloudService.class);
        ApplicationContext ct = a_2.a(5, "", i, "") != 0 ? null
                : (ApplicationContext) context.getApplicationContext();
        ct.startLocalService(i);
    }

}
