/*
 * Builds the app's Android notifications: a persistent resident weather notification, a schedule
 * notification for today, and a push information notification. Each public factory checks its
 * inputs, picks how the builder is set up by SDK level (a channel id on Android 8 and later;
 * priority, sound and vibration on older releases), fills custom RemoteViews or text, attaches
 * pending intents from the receivers and the proxy activity, and returns the built Notification,
 * or null when the context is missing. The resident path fills its views through private helpers:
 * one writes the weather fields, one adds talk buttons to the expanded view, and one fills the
 * single easy-phone layout. Every method is static and no state is shared between calls.
 */
package com.ixvano.android.mascot.info.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.c;

import com.ixvano.android.mascot.MascotBuildConfig;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.information.Information;
import com.ixvano.android.mascot.info.push.receiver.InfoNotificationActionReceiver;
import com.ixvano.android.mascot.info.push.receiver.ScheduleNotificationActionReceiver;
import com.ixvano.android.mascot.info.resident.activity.ResidentNotificationProxyActivity;
import com.ixvano.android.mascot.info.resident.data.ResidentContent;
import com.ixvano.android.mascot.info.resident.data.Weather;
import com.ixvano.android.mascot.info.resident.receiver.DeleteResidentNotificationReceiver;
import com.ixvano.android.mascot.info.util.InformationUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.NotificationAssistListInformation;
import com.ixvano.android.mascot.utils.file.FileUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * インフォメーション通知を作成するクラス
 */
public class InfoNotificationCreator {
    /** クラス名 */
    private static final String CLASS_NAME = "";

    /** 更新日時書式 */
    private static final String RESIDENT_CONTENT_UPDATE_DATE_FORMAT = "";

    /** 音声アシスタント番号の初期値 */
    private static final int INIT_ASSISTANT_NO = 1;

    /**
     * 常駐通知を作成します。
     *
     * @param context
     *         {@link Context}
     * @param residentContent
     *         {@link ResidentContent}
     * @param isPermission
     *         通知権限設定フラグ
     * @return {@link Notification}
     */
    public static Notification createResidentNotification(Context context, @Nullable ResidentContent residentContent,
                                                          boolean isPermission) {
        // Without a context there are no resources or package name to build from, so the method
        // logs and returns null; callers must handle a null notification.
        if (context == null) {
            MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(507, ""),
                    XorStringDecoder.lastIndexOf(154, "")).toString());
            return null;
        }

        Context appContext = context.getApplicationContext();

        Notification.Builder builder;
        // Android 8 and later get the builder from the call below with a channel id; older
        // releases have no channels, so the minimum priority is set on the builder directly
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = c.h(appContext, XorStringDecoder.lastIndexOf(118, ""));
        } else {
            builder = new Notification.Builder(appContext);
            builder.setPriority(Notification.PRIORITY_MIN);
        }

        String packageName = appContext.getPackageName();
        // The heads-up view is set before the branch, so both easy-phone and standard builds use
        // the same heads-up layout.
        builder.setCustomHeadsUpContentView(new RemoteViews(packageName, R.layout.resident_notification_heads_up));

        RemoteViews contentView;
        RemoteViews bigContentView;
        // Standard builds get separate collapsed and expanded layouts, both filled by
        // setResidentNormalLayout. Easy-phone builds fill one layout for the expanded view and,
        // only on Android 12 and later, set a collapsed view taken from it.
        if (!MascotBuildConfig.isEasyPhone()) {
            String residentNormalPackageName = appContext.getPackageName();
            contentView = new RemoteViews(residentNormalPackageName, R.layout.resident_notification_normal);

            // S: Android12以上の場合のレイアウト調整
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later the collapsed view drops its conversation button and
                // gets an adjusted weather icon height, width and margin before the weather
                // content is written; the expanded view keeps its conversation button.
                contentView.setViewVisibility(R.id.info_weather_conversation, View.GONE);

                ResidentWeatherIconLayout.applyWeatherIconHeight(contentView);

                ResidentWeatherIconLayout.applyWeatherIconWidth(contentView);

                ResidentWeatherIconLayout.applyWeatherIconMargin(contentView);
            }
            // E: Android12以上の場合のレイアウト調整

            setResidentNormalLayout(context, contentView, residentContent);
            builder.setCustomContentView(contentView);

            String residentBigPackageName = appContext.getPackageName();
            bigContentView = new RemoteViews(residentBigPackageName, R.layout.resident_notification_big);
            // The expanded view gets the same weather fields and tap intents as the collapsed one,
            // then the talk buttons and location row that only it carries.
            setResidentNormalLayout(context, bigContentView, residentContent);
            setResidentExtraContent(context, bigContentView, residentContent, isPermission);
            builder.setCustomBigContentView(bigContentView);
        } else {
            String easyPhoneBigPackageName = appContext.getPackageName();
            bigContentView = new RemoteViews(easyPhoneBigPackageName, R.layout.resident_notification_normal_easy_phone);
            // The easy-phone helper sets the location row, tap intents and weather fields in one
            // pass, since this branch has a single filled layout.
            setResidentNormalLayoutForEasyPhone(context, bigContentView, residentContent, isPermission);

            // S: Android12以上の場合、各ビューを表示しない
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                bigContentView.setViewVisibility(R.id.info_weather_setting_easy_phone, View.GONE);
                bigContentView.setViewVisibility(R.id.info_weather_date_easy_phone, View.GONE);

                // The collapsed view here is the RemoteViews returned for bigContentView, with its
                // location row hidden; below Android 12 this branch sets no custom collapsed view
                // at all.
                RemoteViews easyPhoneWeatherContentView = com.google.android.gms.common.util.a_2.g(bigContentView);
                easyPhoneWeatherContentView.setViewVisibility(R.id.info_location_easy_phone, View.GONE);

                builder.setCustomContentView(easyPhoneWeatherContentView);
            }
            // E: Android12以上の場合、各ビューを表示しない

            builder.setCustomBigContentView(bigContentView);
        }

        // DecoratedCustomViewStyle lets the system draw its own header and icon around the custom
        // views set above.
        builder.setStyle(new Notification.DecoratedCustomViewStyle());
        builder.setGroup(XorStringDecoder.lastIndexOf(2257, ""));
        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon);

        // 通知を削除不可にする
        builder.setOngoing(true);

        // Alert中に更新した場合に更新音と振動を発生しない
        builder.setOnlyAlertOnce(true);

        // S: Android14以上の場合、削除時のIntentを設定する
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            // Users can dismiss ongoing notifications on Android 14 and later (SDK level above
            // TIRAMISU), so a broadcast to DeleteResidentNotificationReceiver is prepared for that
            // case.
            Context appContext13 = context.getApplicationContext();
            Intent deleteIntent = new Intent(appContext13, DeleteResidentNotificationReceiver.class);
            // When the check call returns non-zero the pending intent is null, so no delete action
            // is attached. Otherwise request code 0 with FLAG_CANCEL_CURRENT replaces any earlier
            // matching pending intent, and FLAG_IMMUTABLE meets the mutability flag Android 12 and
            // later require.
            PendingIntent pendingIntent = com.google.firebase.perf.transport.a_2.a(3, "", deleteIntent, "") != 0
                    ? null
                    : PendingIntent.getBroadcast(context, 0, deleteIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder.setDeleteIntent(pendingIntent);
        }
        // E: Android14以上の場合、削除時のIntentを設定する

        // Android12以上の場合の設定
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later the builder is passed to one more call just before build,
            // after every other setter has run.
            com.google.android.gms.internal.ads.c.q(builder);
        }

        return builder.build();
    }

    /**
     * 常駐通知の拡張コンテンツを設定します。
     *
     * @param context
     *         {@link Context}
     * @param residentContent
     *         {@link ResidentContent}
     * @param isPermission
     *         通知権限設定フラグ
     */
    private static void setResidentExtraContent(Context context, RemoteViews bigContentView,
                                                ResidentContent residentContent, boolean isPermission) {
        // Without a context or a view nothing can be filled, so the method logs and returns,
        // leaving the expanded layout as inflated.
        if (context == null || bigContentView == null) {
            MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(5, ""),
                    XorStringDecoder.lastIndexOf(30, "")).toString());
            return;
        }

        // The location row follows the permission flag whether or not content exists, so it is set
        // before the null-content exit.
        bigContentView.setViewVisibility(R.id.resident_text_regular_location,
                (isPermission ? View.VISIBLE : View.GONE));

        // With no content there are no talk buttons to place, so the whole button row is hidden.
        if (residentContent == null) {
            bigContentView.setViewVisibility(R.id.resident_extra_button,
                    View.GONE);
            return;
        }

        bigContentView.setViewVisibility(R.id.resident_extra_button,
                View.VISIBLE);
        // Button ids are taken from the front of this list, so the order here fixes which talk
        // button lands in which slot.
        final ArrayList<Integer> buttonIds = new ArrayList<Integer>() {{
            add(R.id.info_weather_extra_btn1);
            add(R.id.info_weather_extra_btn2);
            add(R.id.info_weather_extra_btn3);
        }};

        // The starting count is kept so the final check can tell whether any slot was used.
        int cntAllButton = buttonIds.size();
        int assistantNo = INIT_ASSISTANT_NO;
        // Each talk button takes the next free slot and the next assistant number, starting at
        // INIT_ASSISTANT_NO. For example, two talk buttons fill btn1 with number 1 and btn2 with
        // number 2, leave btn3 as the layout has it, and end with one id left. Talk buttons past
        // the third are skipped by the break.
        for (NotificationAssistListInformation.TalkButton talkButton : residentContent.getTalkButtons()) {
            if (buttonIds.size() <= 0) {
                break;
            }

            int btnId = buttonIds.get(0);
            bigContentView.setViewVisibility(btnId, View.VISIBLE);

            // The tap intent carries the interpretation text, the slot's view id, the content's
            // talk pattern number and the assistant number, while the label shown on the button is
            // the assist text.
            bigContentView.setOnClickPendingIntent(btnId,
                    ResidentNotificationProxyActivity.createTapTalkAssistantIntent(context, null,
                            talkButton.getInterpretationText(), btnId, residentContent.getTalkPatternNo(),
                            assistantNo));

            bigContentView.setTextViewText(btnId, talkButton.getAssistText());
            // The id is removed only after its slot is filled, so get(0) and the size check always
            // refer to the next free slot.
            buttonIds.remove(0);
            ++assistantNo;
        }

        // If all three ids remain, no talk button was placed, as with an empty talk-button list,
        // so the row is hidden just as for null content.
        if (cntAllButton == buttonIds.size()) {
            bigContentView.setViewVisibility(R.id.resident_extra_button, View.GONE);
        }
    }

    /**
     * 常駐通知の通常レイアウトを設定します。
     *
     * @param context
     *         {@link Context}
     * @param residentContent
     *         {@link ResidentContent}
     */
    private static void setResidentNormalLayout(Context context, RemoteViews contentView,
                                                ResidentContent residentContent) {
        // A missing context or view logs a warning and returns without touching the layout.
        if (context == null || contentView == null) {
            MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 1645),
                    TimerTextHelper.insert("", 2835)).toString());
            return;
        }

        // Tap intents are set before the null-content check, so settings, conversation and the
        // weather area stay tappable even with placeholder content. Each intent gets this view's
        // layout id, so the collapsed and expanded layouts each build their own.
        contentView.setOnClickPendingIntent(R.id.info_weather_setting,
                ResidentNotificationProxyActivity.createTapSettingIntent(context, contentView.getLayoutId()));

        contentView.setOnClickPendingIntent(R.id.info_weather_conversation,
                ResidentNotificationProxyActivity.createTapTalkIntent(context, contentView.getLayoutId()));

        contentView.setOnClickPendingIntent(R.id.info_weather_layout,
                ResidentNotificationProxyActivity.createTapInformationIntent(context, contentView.getLayoutId()));

        // Null content means no weather yet: a bundled icon and two-hyphen placeholders are shown
        // and the update date is hidden.
        if (residentContent == null) {
            contentView.setImageViewBitmap(R.id.info_weather_icon,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.notifi_app_icon_m_40));

            contentView.setTextViewText(R.id.info_weather_high_temp,
                    context.getString(R.string.info_resident_two_hyphen));

            contentView.setTextViewText(R.id.info_weather_low_temp,
                    context.getString(R.string.info_resident_two_hyphen));

            contentView.setTextViewText(R.id.info_weather_co_rain,
                    context.getString(R.string.info_resident_two_hyphen));

            contentView.setViewVisibility(R.id.info_weather_date, View.GONE);

            // The area line shows one text once the resident-notification license is agreed, and a
            // promotion text otherwise.
            if (InformationUtils.isAgreedResidentNotificationLicense(context)) {
                contentView.setTextViewText(R.id.info_weather_area,
                        context.getString(R.string.info_resident_dummy_text));
            } else {
                contentView.setTextViewText(R.id.info_weather_area,
                        context.getString(R.string.info_resident_promotion_text));
            }
            return;
        }

        Context appContext = context.getApplicationContext();
        // From here the weather, its icon file and their fields are read without null checks, so a
        // non-null ResidentContent must carry a weather with an icon file.
        Weather weather = residentContent.getWeather();
        File iconFile = weather.iconImageFile;

        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and that result
        // goes straight to the icon view.
        Bitmap bmp = BitmapFactory.decodeFile(iconFile.getPath());
        contentView.setImageViewBitmap(R.id.info_weather_icon, bmp);
        contentView.setTextViewText(R.id.info_weather_high_temp,
                Weather.toDisplayStringTemperature(context, weather.high));
        contentView.setTextViewText(R.id.info_weather_low_temp,
                Weather.toDisplayStringTemperature(context, weather.low));
        contentView.setTextViewText(R.id.info_weather_co_rain, weather.rainPercent);
        // The content time is taken as epoch milliseconds and formatted with a pattern from
        // TimerTextHelper.insert in Locale.JAPAN. The result is placed into the
        // info_resident_update_time string. Creating the formatter per call means no
        // SimpleDateFormat instance is shared between threads.
        DateFormat format = new SimpleDateFormat(TimerTextHelper.insert("", 31),
                Locale.JAPAN);
        String date = format.format(new Date(residentContent.getContentTime()));

        contentView.setTextViewText(R.id.info_weather_date, appContext.getResources().getString(
                R.string.info_resident_update_time, date));
        // The date view hidden in the placeholder case is made visible again whenever real content
        // is written.
        contentView.setViewVisibility(R.id.info_weather_date, View.VISIBLE);

        contentView.setTextViewText(R.id.info_weather_area,
                weather.address);
    }

    /**
     * 常駐通知のイージーフォンをセットします。
     *
     * @param context
     *         {@link Context}
     * @param residentContent
     *         {@link ResidentContent}
     * @param isPermission
     *         通知権限設定フラグ
     */
    private static void setResidentNormalLayoutForEasyPhone(Context context, RemoteViews contentView,
                                                            ResidentContent residentContent, boolean isPermission) {
        // The guard also returns when the build is not the easy-phone variant, so the _easy_phone
        // view ids are only written in that build; createResidentNotification calls this only from
        // its easy-phone branch.
        if (context == null || contentView == null || !MascotBuildConfig.isEasyPhone()) {
            MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 399),
                    TimerTextHelper.insert("", 4)).toString());
            return;
        }

        // The location row follows the permission flag before the null-content exit, as in the
        // expanded standard layout.
        contentView.setViewVisibility(R.id.info_location_easy_phone,
                (isPermission ? View.VISIBLE : View.GONE));

        // This layout has no conversation button; only settings and the weather area get tap
        // intents, each with this layout's id.
        contentView.setOnClickPendingIntent(R.id.info_weather_setting_easy_phone,
                ResidentNotificationProxyActivity.createTapSettingIntent(context, contentView.getLayoutId()));

        contentView.setOnClickPendingIntent(R.id.info_weather_layout_easy_phone,
                ResidentNotificationProxyActivity.createTapInformationIntent(context, contentView.getLayoutId()));

        // Null content gets the same bundled icon, two-hyphen placeholders, hidden date and
        // license-dependent area text as the standard layout, written to the easy-phone ids.
        if (residentContent == null) {
            contentView.setImageViewBitmap(R.id.info_weather_icon_easy_phone,
                    BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.notifi_app_icon_m_40));

            contentView.setTextViewText(R.id.info_weather_high_temp_easy_phone,
                    context.getString(R.string.info_resident_two_hyphen));

            contentView.setTextViewText(R.id.info_weather_low_temp_easy_phone,
                    context.getString(R.string.info_resident_two_hyphen));

            contentView.setTextViewText(R.id.info_weather_co_rain_easy_phone,
                    context.getString(R.string.info_resident_two_hyphen));

            contentView.setViewVisibility(R.id.info_weather_date_easy_phone, View.GONE);

            if (InformationUtils.isAgreedResidentNotificationLicense(context)) {
                contentView.setTextViewText(R.id.info_weather_area_easy_phone,
                        context.getString(R.string.info_resident_dummy_text));
            } else {
                contentView.setTextViewText(R.id.info_weather_area_easy_phone,
                        context.getString(R.string.info_resident_promotion_text));
            }
            return;
        }

        Context appContext = context.getApplicationContext();
        // As in the standard layout, the weather and icon file of non-null content are read
        // without null checks.
        Weather weather = residentContent.getWeather();
        File iconFile = weather.iconImageFile;

        Bitmap bmp = BitmapFactory.decodeFile(iconFile.getPath());
        contentView.setImageViewBitmap(R.id.info_weather_icon_easy_phone, bmp);
        contentView.setTextViewText(R.id.info_weather_high_temp_easy_phone,
                Weather.toDisplayStringTemperature(context, weather.high));
        contentView.setTextViewText(R.id.info_weather_low_temp_easy_phone,
                Weather.toDisplayStringTemperature(context, weather.low));
        contentView.setTextViewText(R.id.info_weather_co_rain_easy_phone, weather.rainPercent);
        // The update time uses the same steps as the standard layout, with its pattern from
        // TimerTextHelper.insert called with a different argument.
        DateFormat format = new SimpleDateFormat(TimerTextHelper.insert("", 6),
                Locale.JAPAN);
        String date = format.format(new Date(residentContent.getContentTime()));

        contentView.setTextViewText(R.id.info_weather_date_easy_phone, appContext.getResources().getString(
                R.string.info_resident_update_time, date));

        contentView.setViewVisibility(R.id.info_weather_date_easy_phone, View.VISIBLE);

        contentView.setTextViewText(R.id.info_weather_area_easy_phone, weather.address);
    }

    /**
     * スケジュール通知を作成します。
     *
     * @param context       {@link Context}
     * @param text          通知文言
     * @param num           今日のスケジュール件数
     * @param isRing        呼び出しフラグ
     * @param notifyId      タップ時のIntentに渡す値
     * @param notifyPattern タップ時のIntentに渡す値
     * @return スケジュール通知
     */
    public static Notification createScheduleNotification(Context context, String text, int num, boolean isRing, String notifyId,
                                                          String notifyPattern) {
        // A missing context logs a warning and returns null.
        if (context == null) {
            MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(45, ""),
                    XorStringDecoder.lastIndexOf(713, "")).toString());
            return null;
        }

        Context appContext = context.getApplicationContext();

        Notification.Builder builder;
        // On Android 8 and later the ring flag picks one of two channel ids, and that channel's
        // settings govern sound. Older releases use the flag directly: default priority with the
        // default notification sound and ringing vibration, or low priority with neither, plus
        // public lock-screen visibility in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId;

            if (isRing) {
                //呼び出しあり
                notificationChannelId = XorStringDecoder.lastIndexOf(100, "");
            } else {
                //呼び出しなし
                notificationChannelId = XorStringDecoder.lastIndexOf(1785, "");
            }
            builder = c.h(appContext, notificationChannelId);
        } else {
            builder = new Notification.Builder(appContext);
            if (isRing) {
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setVibrate(NotificationUtils.VIBRATION_PATTERN_INFO_RINGING);
            } else {
                builder.setPriority(Notification.PRIORITY_LOW);
            }
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        Bitmap bitmap = null;
        Resources resources = context.getResources();
        // This method always uses the app's default large icon from
        // NotificationUtils.getLargeIconId.
        bitmap = BitmapFactory.decodeResource(resources, NotificationUtils.getLargeIconId());
        builder.setLargeIcon(bitmap);

        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon);

        // The visible text comes from the count alone; the text argument is never shown and only
        // travels in the tap intent. BigTextStyle lets the same string wrap when expanded.
        String string = createTodayScheduleText(appContext, num);
        builder.setContentText(string);
        builder.setStyle(new Notification.BigTextStyle().bigText(string));

        // タップ時に通知を削除する設定
        builder.setAutoCancel(true);

        // 削除(スワイプアウト、全てクリア)された際のIntent
        PendingIntent deletePendingIntent = ScheduleNotificationActionReceiver.createDeleteIntent(appContext);
        // A null delete intent from the receiver leaves the builder without one instead of passing
        // null.
        if (deletePendingIntent != null) {
            builder.setDeleteIntent(deletePendingIntent);
        }

        // タップ時のIntent
        PendingIntent contentPendingIntent = ScheduleNotificationActionReceiver.createTapIntent(appContext, text, notifyId, notifyPattern);
        // The tap intent carries text, notifyId and notifyPattern, and is attached only when the
        // receiver returns one.
        if (contentPendingIntent != null) {
            builder.setContentIntent(contentPendingIntent);
        }

        return builder.build();
    }

    /**
     * 通知時に利用するテキストを生成します。
     *
     * @param context 通知に利用するコンテキスト
     * @param num     インフォメーション数
     * @return 通知テキスト
     */
    @NonNull
    public static String createTodayScheduleText(Context context, int num) {
        try {
            // The count fills the placeholder of info_today_schedule_text, so num = 3 puts 3 into
            // the sentence. If the caught exception type is thrown, callers receive null.
            return context.getApplicationContext().getString(R.string.info_today_schedule_text, num);
        } catch (InfoNotificationCreator$NullPointerException npe) {
            return null;
        }
    }


    /**
     * インフォメーション通知を生成します。
     *
     * @param context   {@link Context}
     * @param info      インフォメーションの内容
     * @param imagePath 取得済みのイメージファイルの場所
     */
    public static Notification createInformationNotification(
            Context context,
            Information info,
            @Nullable String imagePath) {
        // A missing context logs a warning and returns null before any builder is made.
        if (context == null) {
            MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(33, ""),
                    XorStringDecoder.lastIndexOf(28, "")).toString());
            return null;
        }

        // A missing info returns null with the same warning, since every later step reads from it.
        if (info == null) {
            MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(33, ""),
                    XorStringDecoder.lastIndexOf(28, "")).toString());
            return null;
        }

        Context appContext = context.getApplicationContext();

        Notification.Builder builder;
        // The ring flag of the info picks the channel or the pre-Android 8 priority, sound and
        // vibration, exactly as for schedule notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId;
            if (info.isRing()) {
                //呼び出しあり
                notificationChannelId = XorStringDecoder.lastIndexOf(61, "");
            } else {
                //呼び出しなし
                notificationChannelId = XorStringDecoder.lastIndexOf(-4, "");
            }
            builder = c.h(appContext, notificationChannelId);
        } else {
            builder = new Notification.Builder(appContext);
            if (info.isRing()) {
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setVibrate(NotificationUtils.VIBRATION_PATTERN_INFO_RINGING);
            } else {
                builder.setPriority(Notification.PRIORITY_LOW);
            }
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        // The system title is set only for a non-empty title, while the custom views below hide
        // their title only when it is null, so an empty title shows an empty custom title view.
        if (!TextUtils.isEmpty(info.getTitle())) {
            builder.setContentTitle(info.getTitle());
        }

        Bitmap bitmap = null;

        // インフォメーション通知の大アイコンとする画像が有効なファイルか否かをチェック
        if (!TextUtils.isEmpty(imagePath)) {
            bitmap = BitmapFactory.decodeFile(imagePath);

            // 画像ファイルが破損していた場合は画像ファイルを削除
            if (bitmap == null) {
                MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(5, ""),
                        XorStringDecoder.lastIndexOf(101, "")).toString());

                // The unreadable file is deleted, and a RuntimeException from the delete is logged
                // with its message rather than stopping the notification.
                try {
                    FileUtils.recursiveDeleteFile(new File(imagePath));
                } catch (RuntimeException e) {
                    MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(63, ""),
                            XorStringDecoder.lastIndexOf(1275, ""), e.getMessage()).toString());
                }
            }
        }

        // An absent path and a failed decode both fall back to the default large icon.
        bitmap = (bitmap != null)
                ? bitmap
                : BitmapFactory.decodeResource(context.getResources(),
                NotificationUtils.getLargeIconId());


        builder.setLargeIcon(bitmap);

        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon);

        builder.setContentText(info.getFreeWord());

        RemoteViews nougatNormalViews;
        RemoteViews nougatBigViews;

        // Both custom layouts are inflated from the context's package; the collapsed one holds a
        // short message and the expanded one the full text.
        nougatNormalViews = new RemoteViews(context.getPackageName(), R.layout.information_notification_nougat);

        nougatBigViews = new RemoteViews(context.getPackageName(), R.layout.information_notification_nougat_big);

        if (info.getTitle() == null) {
            nougatNormalViews.setViewVisibility(R.id.custom_title_view, View.GONE);
            nougatBigViews.setViewVisibility(R.id.custom_title_big_view, View.GONE);
        } else {
            nougatNormalViews.setTextViewText(R.id.custom_title_view, info.getTitle());
            nougatBigViews.setTextViewText(R.id.custom_title_big_view, info.getTitle());
        }
        // The collapsed view shows only the first line of the free word, split on the system line
        // separator. With separator \n, a free word "Sale\nToday only" shows "Sale" collapsed and
        // both lines expanded. getFreeWord must be non-null here, since split is called on it.
        String[] messageLines = info.getFreeWord().split(System.lineSeparator());
        nougatNormalViews.setTextViewText(R.id.custom_message_view, messageLines[0]);

        nougatBigViews.setTextViewText(R.id.custom_message_big_view, info.getFreeWord());

        builder.setCustomContentView(nougatNormalViews);
        builder.setCustomBigContentView(nougatBigViews);
        // DecoratedCustomViewStyle keeps the system header around the two custom views.
        builder.setStyle(new Notification.DecoratedCustomViewStyle());

        // タップ時に通知を削除する設定
        builder.setAutoCancel(true);

        // Both intents are built from the info object by InfoNotificationActionReceiver, and each
        // is attached only when non-null.
        PendingIntent deletePendingIntent = InfoNotificationActionReceiver.createDeleteIntent(appContext, info);

        if (deletePendingIntent != null) {
            builder.setDeleteIntent(deletePendingIntent);
        }

        PendingIntent contentPendingIntent = InfoNotificationActionReceiver.createTapIntent(appContext, info);
        if (contentPendingIntent != null) {
            builder.setContentIntent(contentPendingIntent);
        }

        return builder.build();
    }
}
