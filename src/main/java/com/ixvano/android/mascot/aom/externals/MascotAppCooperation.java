/*
 * Builds and dispatches the mascot's Android surfaces outside its own screens: lock-screen
 * RemoteViews, heads-up notifications that explain a settings permission, toasts for failed
 * launches, and intents that open other apps or system settings. Every member is static, and the
 * only mutable shared state is sToast, which the two settings-launch methods cancel and replace.
 * Lock-screen content flows from sendForLockScreen through makeImageViewSpacer, settingPopup and
 * setClickEventHandlerForLockScreen into sendRemoteViews, which broadcasts the finished views.
 * startApplication maps a start-type string onto one of several cooperation classes and reports
 * whether that launch succeeded. The settings launchers first start the screen, then choose a
 * toast or heads-up notification from the launch result, the OS level and the notification channel
 * state.
 */
package com.ixvano.android.mascot.aom.externals;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.google.firebase.perf.transport.FirebasePerfTransportHelper;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomLockScreenReceiver;
import com.ixvano.android.mascot.aom.view.PopupParts;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ContextActionRunnable;
import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleMemoController;
import com.ixvano.android.mascot.info.push.event.information.InformationPushTransition;
import com.ixvano.android.mascot.info.util.TimeUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.view.ViewUtils;

public final class MascotAppCooperation{

    public static final String FROM_TYPE_TALKROOM = "";

    public static final String FROM_TYPE_TALKMASCOT = "";

    private static final String CLASS = "";

    public static final int OS_VER_SLEEP_WHEN_LOCK = 16;

    /**
     * Holds the last toast shown by startManageOverlayPermissionSettingWithToast or
     * startUsageAccessSettingWithToast. Each of those calls cancels it before possibly replacing
     * it, so a new settings toast does not queue behind an older one. Toasts from
     * showStartAppErrorToast are not stored here and are never cancelled through it.
     */
    private static Toast sToast;

    /**
     * Delay in milliseconds passed to Handler.postDelayed in startUsageAccessSettingWithToast
     * before the follow-up runnable runs on the main thread.
     */
    private static final int DELAY_USAGE_ACCESS_HEADSUP = 300;

    /**
     * Used only as the spacer bit mask in sendForLockScreen: 240 = 16 + 32 + 64 + 128, so those
     * four spacers are kept and the others are collapsed.
     */
    private static final int ANIMATION_MOVABLE_LIMIT = 240;

    /**
     * Each VIEW_SPACER constant is a distinct power of two, so they can be OR-ed into one int
     * mask. makeImageViewSpacer tests each bit separately against that mask.
     */
    private static final int VIEW_SPACER_001_DIP = 1;
    private static final int VIEW_SPACER_002_DIP = 2;
    private static final int VIEW_SPACER_004_DIP = 4;
    private static final int VIEW_SPACER_008_DIP = 8;
    private static final int VIEW_SPACER_016_DIP = 16;
    private static final int VIEW_SPACER_032_DIP = 32;
    private static final int VIEW_SPACER_064_DIP = 64;
    private static final int VIEW_SPACER_128_DIP = 128;
    private static final int VIEW_SPACER_256_DIP = 256;

    private MascotAppCooperation(){
        // Private Constructor.
        super();
    }

    /**
     * 使用アクセス許可へ誘導するヘッドアップ通知を表示する
     *
     * @param context Context
     */
    public static void showUsageAccessHeadsup(final Context context){
        // The public entry point delegates so that the MascotAppCooperation$IOException type is
        // absorbed before it reaches callers.
        showUsageAccessHeadsupSafely(context);
    }

    /**
     * 通知を消去する
     * @param context Context
     * @param notifyId 通知ID
     */
    private static void clearNotification(Context context, int notifyId) {
        int key = XorStringDecoder.lastIndexOf();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(
                        XorStringDecoder.lastIndexOf(159, (((key * 5) % key) != 0) ? XorStringDecoder.lastIndexOf(47, "") : ""));
        // Cancels by id only, with no tag, which matches how showHeadsupNotification posts with
        // notify(id, notification) using the same enum id.
        notificationManager.cancel(notifyId);
    }

    /**
     * パッケージ情報が取得できるか判定する
     * @param context Context
     * @param pkg パッケージ
     * @return パッケージ情報が取得できるか
     */
    public static boolean isPackageAccessible(Context context, String pkg){

        // A null context or a null package returns false after a warning, before PackageManager is
        // touched.
        if(context == null){
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 4) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(6, ""), 11));
            return false;
        }

        if(pkg == null){
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 5) % key) != 0) ? TimerTextHelper.insert("", 29) : "", 3969));
            return false;
        }

        PackageManager pm = context.getPackageManager();
        try {
            // TIRAMISU is API 33. From that level the lookup goes through the PackageInfoFlags
            // overload via SystemApiHelper, and below it through the int-flags overload. Both use
            // flags of 0, which requests no extra package data.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(pkg, 0);
            } else {
                SystemApiHelper.queryPackageInfo(pm, pkg, PackageManager.PackageInfoFlags.of(0));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException maps to false. Any lookup that returns normally counts as
            // accessible, and the returned PackageInfo is discarded.
            return false;
        }
        return true;
    }

    /**
     * 使用アクセス許可へ誘導するヘッドアップ通知を表示する（例外安全版）
     *
     * @param context Context
     */
    private static void showUsageAccessHeadsupSafely(final Context context){
        try {
            showHeadsupNotification(context, NotificationUtils.NotificationEnum.VARIOUS_SETTINGS_USAGE_ACCESS);
        } catch (MascotAppCooperation$IOException e) {
        }
    }


    /**
     * 指定されたビットに応じて各スペーサーの表示状態を設定する
     * @param remoteViews 設定対象のRemoteViews
     * @param viewSpacerIds 表示するスペーサーのビット組み合わせ
     * @return 設定後のRemoteViews
     */
    private static RemoteViews makeImageViewSpacer(RemoteViews remoteViews, int viewSpacerIds){
        // A null RemoteViews is returned as is, with no visibility changes.
        if(remoteViews==null)return remoteViews;

        // Each set bit makes its spacer INVISIBLE, which keeps its layout space, and each clear
        // bit makes it GONE, which removes the space. Example with mask 240: bits 16, 32, 64 and
        // 128 are set, so ViewSpacer16 through ViewSpacer128 stay invisible, while ViewSpacer1, 2,
        // 4, 8 and 256 are gone.
        if((viewSpacerIds & VIEW_SPACER_001_DIP) == (VIEW_SPACER_001_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer1, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer1, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_002_DIP) == (VIEW_SPACER_002_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer2, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer2, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_004_DIP) == (VIEW_SPACER_004_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer4, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer4, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_008_DIP) == (VIEW_SPACER_008_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer8, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer8, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_016_DIP) == (VIEW_SPACER_016_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer16, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer16, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_032_DIP) == (VIEW_SPACER_032_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer32, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer32, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_064_DIP) == (VIEW_SPACER_064_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer64, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer64, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_128_DIP) == (VIEW_SPACER_128_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer128, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer128, View.GONE);
        if((viewSpacerIds & VIEW_SPACER_256_DIP) == (VIEW_SPACER_256_DIP))
            remoteViews.setViewVisibility(R.id.ViewSpacer256, View.INVISIBLE);
        else
            remoteViews.setViewVisibility(R.id.ViewSpacer256, View.GONE);
        return remoteViews;
    }

    public static void sendForLockScreen(Context context, Bitmap bitmap, PopupParts popup, boolean movable){
        // A null context returns silently, without broadcasting anything.
        if(context==null)return;
        boolean existsPopup = popup != null;
        // With neither a bitmap nor a popup, no layout is built and no click handlers are set.
        // Instead a null RemoteViews is broadcast as the extra.
        if(bitmap == null && !existsPopup){
            sendRemoteViews(context, null);
            return;
        }

        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.mascot_lockscreen);
        // Both present: the mascot image and the popup are shown. PopupSpacer is GONE, so no gap
        // is reserved above the popup.
        if(bitmap != null && existsPopup){
            remoteViews.setViewVisibility(R.id.MascotPartsBase, View.VISIBLE);
            makeImageViewSpacer(remoteViews, ANIMATION_MOVABLE_LIMIT);
            remoteViews.setImageViewBitmap(R.id.MascotImageView01, bitmap);
            remoteViews.setViewVisibility(R.id.PopupSpacer, View.GONE);
            settingPopup(context, popup, remoteViews);
            remoteViews.setViewVisibility(R.id.PopupPartsBase, View.VISIBLE);
        } else if(bitmap == null && existsPopup) {
            remoteViews.setViewVisibility(R.id.MascotPartsBase, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.PopupSpacer, View.INVISIBLE);
            settingPopup(context, popup, remoteViews);
            remoteViews.setViewVisibility(R.id.PopupPartsBase, View.VISIBLE);
        }else if(bitmap != null && !existsPopup) {
            makeImageViewSpacer(remoteViews, ANIMATION_MOVABLE_LIMIT);
            remoteViews.setImageViewBitmap(R.id.MascotImageView01, bitmap);
            remoteViews.setViewVisibility(R.id.MascotPartsBase, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.PopupSpacer, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.PopupPartsBase, View.INVISIBLE);
        }

        // Reached only after one of the three branches above has filled the layout, because the
        // both-null case returned earlier.
        setClickEventHandlerForLockScreen(context, remoteViews);

        sendRemoteViews(context, remoteViews);
    }

    public static void sendRemoteViews(Context context, RemoteViews remoteViews) {
        // 以下2件の復号結果は使用しない
        int key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(52, (((key * 4) % key) != 0) ? TimerTextHelper.insert("", 80) : "");
        key = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(43, (((key * 5) % key) == 0) ? "" : TimerTextHelper.insert("", 39));
        if(context == null) {
            //異常なので無視
            key = XorStringDecoder.lastIndexOf();
            MascotLog.warning(XorStringDecoder.lastIndexOf(4, (((key * 5) % key) != 0) ? XorStringDecoder.lastIndexOf(73, "") : ""));
            return;
        }
        key = XorStringDecoder.lastIndexOf();
        // The action string comes from XorStringDecoder. The intent names no component or package,
        // so it is an implicit broadcast, delivered to whatever receivers match that action.
        Intent intent = new Intent(XorStringDecoder.lastIndexOf(1281, (((key * 3) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(110, "")));
        key = XorStringDecoder.lastIndexOf();
        // The RemoteViews extra may be null; sendForLockScreen passes null when there is neither a
        // mascot bitmap nor a popup.
        intent.putExtra(XorStringDecoder.lastIndexOf(4, (((key * 5) % key) != 0) ? TimerTextHelper.insert("", 2) : ""), remoteViews);
        context.sendBroadcast(intent);
    }

    private static void setClickEventHandlerForLockScreen(Context context, RemoteViews remoteViews) {
        // Both PendingIntents use request code 0 and target the same receiver class, but they
        // carry different actions. They therefore stay distinct rather than one replacing the
        // other. FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the same action.
        Intent intent = new Intent(context, AomLockScreenReceiver.class);
        intent.setAction(AomConstant.ACTION_LOCKSCREEN_CHARACTER_CLICK);
        // FLAG_IMMUTABLE states the mutability explicitly, which Android 12 and later require when
        // creating a PendingIntent.
        PendingIntent pendingIntentCharacter = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent intentPopup = new Intent(context, AomLockScreenReceiver.class);
        intentPopup.setAction(AomConstant.ACTION_LOCKSCREEN_POPUP_CLICK);
        PendingIntent pendingIntentPopup = PendingIntent.getBroadcast(context, 0, intentPopup,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The taps are bound to popup_view and MascotImageView01. Whether each target can be
        // tapped depends on the visibility that sendForLockScreen gave it.
        remoteViews.setOnClickPendingIntent(R.id.popup_view, pendingIntentPopup);
        remoteViews.setOnClickPendingIntent(R.id.MascotImageView01, pendingIntentCharacter);
    }

    private static void settingPopup(Context context, PopupParts popup, RemoteViews remoteViews) {
        remoteViews.setViewVisibility(R.id.popup_view, View.VISIBLE);
        // The popup must be non-null; both callers reach this only when existsPopup is true.
        remoteViews.setTextViewText(R.id.popup_text_view, popup.getFixedText());
        // If shrinkBitmap yields null, for example when the icon cannot be loaded, the bundled
        // co_g_notification_personal drawable is shown instead, so the icon slot is never left
        // empty.
        Bitmap iconBitmap = ViewUtils.shrinkBitmap(context, popup.getIconPath());
        if (iconBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.popup_icon_view, iconBitmap);
        } else {
            remoteViews.setImageViewResource(R.id.popup_icon_view, R.drawable.co_g_notification_personal);
        }
    }

    /**
     * ヘッドアップ通知を表示する
     *
     * @param context Context
     * @param notificationEnum 通知種別
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private static void showHeadsupNotification(Context context, NotificationUtils.NotificationEnum notificationEnum){
        // 既存の通知が存在すれば消してから設定する（ヘッドアップさせるため）
        clearNotification(context,notificationEnum.getNotifyId()); //通知消すところ
        FirebasePerfTransportHelper.prepare();

        int key = TimerTextHelper.insert();
        // The channel id string comes from TimerTextHelper. The notification is posted on that
        // channel, so its importance settings decide whether it actually heads up.
        Notification.Builder builder = new Notification.Builder(context, TimerTextHelper.insert((((key * 3) % key) == 0) ? "" : TimerTextHelper.insert("", 39), 161));
        // 通知をクリックした際に本アプリが起動しないようにダミーのPendingIntentを設定する
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        int msgId;

        // Only VARIOUS_SETTINGS_MANAGE_OVERLAY gets the overlay message. Every other enum value,
        // including VARIOUS_SETTINGS_USAGE_ACCESS, gets the mascot-show message.
        if (NotificationUtils.NotificationEnum.VARIOUS_SETTINGS_MANAGE_OVERLAY.equals(notificationEnum)) {
            msgId = R.string.manage_overlay_setting_headup_setup_message;
        } else {
            msgId = R.string.mascot_show_setting_headsup_setup_message;
        }

        // Auto-cancel together with the empty one-shot broadcast intent means a tap only dismisses
        // the notification. The same msgId feeds the content text here and the big text below, so
        // the collapsed and expanded views show the same message.
        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setContentTitle(context.getString(R.string.info_notification_title_default))
                .setContentText(context.getString(msgId))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(intent);
        builder.setColor(context.getColor(R.color.notification_small_bg_color));

        // 設定説明文をbigtextで表示する
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.bigText(context.getString(msgId));
        builder.setStyle(bigTextStyle);

        // 通知を表示開始する
        Notification notification = builder.build();
        int managerKey = TimerTextHelper.insert();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(TimerTextHelper.insert((((managerKey * 5) % managerKey) != 0) ? XorStringDecoder.lastIndexOf(108, "") : "", 58));
        // The notification is posted under the same id that clearNotification cancelled at the
        // start of this method, so a repeat call replaces the old entry and can alert again.
        notificationManager.notify(notificationEnum.getNotifyId(), notification);

    }

    /**
     * The name must be non-null, because hashCode is called on it directly.
     */
    public static void showStartAppErrorToast(Context c, String name){
        try{

            int res = -1;
            int key = TimerTextHelper.insert();
            // The switch first filters by hash code, then each case confirms with equals, because
            // different strings can share a hash. A hash match whose equals check fails leaves res
            // at -1.
            switch (name.hashCode()) {
                case 1968600364:
                    if (name.equals(TimerTextHelper.insert((((key * 4) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(24, ""), 169))) {
                        res = R.string.widget_error_iconcier_exec_failure;
                    }
                    break;
                case -567451565:
                    if (name.equals(TimerTextHelper.insert((((key * 3) % key) == 0) ? "" : TimerTextHelper.insert("", 15), 1131))) {
                        res = R.string.widget_error_contacts_exec_failure;
                    }
                    break;
                // This hash is listed only so it explicitly produces no message.
                case 71165629:
                    // 表示するメッセージなし
                    break;
                case 92895825:
                    if (name.equals(TimerTextHelper.insert((((key * 5) % key) == 0) ? "" : TimerTextHelper.insert("", 119), 3))) {
                        res = R.string.widget_error_schedule_exec_failure;
                    }
                    break;
                case 1799862658:
                    if (name.equals(TimerTextHelper.insert((((key * 2) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(115, ""), 6))) {
                        res = R.string.widget_error_phonebook_exec_failure;
                    }
                    break;
                // Two different names map to the same mail-failure string.
                case -771841645:
                    if (name.equals(TimerTextHelper.insert((((key * 2) % key) != 0) ? XorStringDecoder.lastIndexOf(71, "") : "", 4))) {
                        res = R.string.widget_error_spmode_mail_exec_failure;
                    }
                    break;
                case -1045217209:
                    if (name.equals(TimerTextHelper.insert((((key * 4) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(117, ""), 145))) {
                        res = R.string.widget_error_spmode_mail_exec_failure;
                    }
                    break;
                default:
                    break;
            }
            // -1 marks "no match". An unknown or silent name therefore shows nothing. A match
            // shows a long toast on the application context, which is not stored in sToast.
            if (res != -1) {
                Toast.makeText(c.getApplicationContext(), res, Toast.LENGTH_LONG).show();
            }
        } catch (MascotAppCooperation$IOException e) {
        }
    }

    /**
     * アプリ起動タイプで指定された応答機能のアプリ起動を行う
     * 
     * @param context
     *            コンテキスト
     * @param appStartType
     *            アプリ起動タイプ
     * @param insId
     *            インタラクティブID
     * @param msgId
     *            メッセージID
     * @param schId
     *            スケジュールID
     * @param memo
     *            メモ内容
     * @param infoId
     *            インフォメーションID
     * @param pushUrl
     *            プッシュURL
     * @param pushDate
     *            プッシュ登録日時
     * @param pushTitle
     *            プッシュコンテンツタイトル
     * @param pushMsgId
     *            プッシュメッセージID
     * @param openAom
     *            AOMからの起動可否
     * @param trackTap
     *            タップ時トラッキングフラグ
     * 
     * @return アプリ起動可否
     */
    public static boolean startApplication(
            Context context
            , String appStartType
            , String insId
            , String msgId
            , String schId
            , String memo
            , int infoId
            , String pushUrl
            , String pushDate
            , String pushTitle
            , String pushMsgId
            , boolean openAom
            , boolean trackTap
    ) {
        // Stays false if appStartType matches none of the branches below, so an unknown type
        // returns false without an error.
        boolean isSuccess = false;
        if(context == null){
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.warning(XorStringDecoder.lastIndexOf(6, (((key * 3) % key) == 0) ? "" : TimerTextHelper.insert("", 8)));
            return false;
        }

        if (appStartType == null) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.warning(XorStringDecoder.lastIndexOf(2809, (((key * 5) % key) != 0) ? TimerTextHelper.insert("", 41) : ""));
            return false;
        }

        // A null msgId is only logged; the launch still goes ahead.
        if (msgId == null) {
            int key = XorStringDecoder.lastIndexOf();
            MascotLog.warning(XorStringDecoder.lastIndexOf(1, (((key * 3) % key) == 0) ? "" : TimerTextHelper.insert("", 15)));
        }

        int interactiveId;
        // Example: insId "12" gives 12, while "abc" or null gives 0. The value is used only by the
        // smart-agent information branch.
        if (insId != null) {
            try {
                interactiveId = Integer.parseInt(insId);
            } catch (NumberFormatException e) {
                interactiveId = 0;
            }
        } else {
            interactiveId = 0;
        }

        // Branches compare appStartType against Const values in order and the first match wins.
        // RECEIVE_MAIL and UNREAD_MAIL both open the same mail application.
        if (appStartType.equals(Const.RECEIVE_MAIL)) {
            // メイン応答機能：メール
            // SPモードメールアプリ起動
            isSuccess = MailAppCooperation.startSpModeMailApplication(context);
        } else if (appStartType.equals(Const.ALARM)) {
            // メイン応答機能：アラーム
            // スケジュールメモアプリ起動
            isSuccess = MemoAppCooperation.startScheduleMemoDetailActivity(context, schId, memo);
        } else if (appStartType.equals(Const.TODAY)) {
            // メイン応答機能：今日の予定
            // スケジュールメモアプリ起動（当日詳細表示画面）
            int key = XorStringDecoder.lastIndexOf();
            // The today-start value comes from TimeUtils with a decoded argument. This branch
            // reports success unconditionally, because transitionDayActivity returns nothing to
            // check.
            ScheduleMemoController.transitionDayActivity(context, null, TimeUtils.getTodayStart(XorStringDecoder.lastIndexOf(-30, (((key * 4) % key) == 0) ? "" : TimerTextHelper.insert("", 3))));
            isSuccess = Boolean.TRUE;
        } else if (appStartType.equals(Const.INFOMATION)) {
            // メイン応答機能：インフォメーション
            // インフォメーション画面起動
            if(IconcierAppCooperation.isIConcierSmartAgent(context)) {
                isSuccess = IconcierAppCooperation.startIConcierSubTopInformation(context, infoId, interactiveId);
            }else {
                isSuccess = IconcierAppCooperation.startIConcierInformationLauncher(context,infoId);
            }
        } else if (appStartType.equals(Const.FCM_INFORMATION)) {
            // 常駐機能からのインフォメーション画面起動
            InformationPushTransition infoPush = new InformationPushTransition(context);
            // The bundle carries a fixed type value plus the push date, message id and title,
            // under keys from XorStringDecoder. Null values are stored as given.
            Bundle bundle = new Bundle();
            int key = XorStringDecoder.lastIndexOf();
            String typeKey = XorStringDecoder.lastIndexOf(4, (((key * 5) % key) != 0) ? XorStringDecoder.lastIndexOf(26, "") : "");
            key = XorStringDecoder.lastIndexOf();
            bundle.putString(typeKey, XorStringDecoder.lastIndexOf(16, (((key * 4) % key) == 0) ? "" : TimerTextHelper.insert("", 25)));
            key = XorStringDecoder.lastIndexOf();
            bundle.putString(XorStringDecoder.lastIndexOf(61, (((key * 5) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(51, "")), pushDate);
            key = XorStringDecoder.lastIndexOf();
            bundle.putString(XorStringDecoder.lastIndexOf(18, (((key * 5) % key) != 0) ? TimerTextHelper.insert("", 23) : ""), pushMsgId);
            key = XorStringDecoder.lastIndexOf();
            bundle.putString(XorStringDecoder.lastIndexOf(-47, (((key * 5) % key) != 0) ? XorStringDecoder.lastIndexOf(118, "") : ""), pushTitle);
            // The tap-tracking source is added only when trackTap is true. Without it the bundle
            // holds just the four entries above.
            if (trackTap) {
                key = XorStringDecoder.lastIndexOf();
                bundle.putString(XorStringDecoder.lastIndexOf(3, (((key * 4) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(52, "")), AnalyticsEnum.FromParam.FROM_PARAM_AOM_INFO_TAP.getName());
            }

            // The result is whatever InformationPushTransition.push reports for pushUrl with this
            // bundle.
            isSuccess = infoPush.push(pushUrl, bundle);
        } else if (appStartType.equals(Const.CONTACTS)) {
            // プッシュ通知：着信
            // 電話帳アプリ起動
            isSuccess = ContactAppCooperation.startContactsActivity(context);
        } else if (appStartType.equals(Const.MISSED_CALL)) {
            // プッシュ通知：不在着信
            // 発信タブ画面表示
            isSuccess = ContactAppCooperation.startPhoneDialtactsActivity(context);
        } else if (appStartType.equals(Const.UNREAD_MAIL)) {
            // プッシュ通知：未読メール
            // SPモードメールアプリ起動
            isSuccess = MailAppCooperation.startSpModeMailApplication(context);
        } else if (appStartType.equals(Const.UPDATED_LIBRARY)) {
            // プッシュ通知：バージョンアップURIから
            // キャラクター画面起動
            InformationPushTransition infoPush = new InformationPushTransition(context);
            // Unlike the FCM branch, no bundle is passed, so only the URL drives the transition.
            isSuccess = infoPush.push(pushUrl , null);
        }

        return isSuccess;
    }

    /**
     * 「表示の上に重ねて表示」権限設定画面を表示し、その後にToastを表示する
     *
     * @param context context
     * @param settingsActivityLaunchFlag trueの場合、起動結果に応じたToastまたはヘッドアップ通知を表示する
     * @return 画面起動可否（画面起動不能の場合にfalse）
     */
    public static boolean startManageOverlayPermissionSettingWithToast(Context context, boolean settingsActivityLaunchFlag) {
        // A null context returns false after a warning; no toast or notification follows.
        if(context == null){
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 5) % key) == 0) ? "" : TimerTextHelper.insert("", 34), 5));
            return false;
        }

        // 「表示の上に重ねて表示」権限設定の画面を表示する
        int uriKey = TimerTextHelper.insert();
        // The URI is a decoded prefix with this app's package name appended, so the settings
        // screen is aimed at this package.
        String uriString = TimerTextHelper.insert((((uriKey * 5) % uriKey) == 0) ? "" : XorStringDecoder.lastIndexOf(62, ""), 5) + context.getPackageName();
        int actionKey = TimerTextHelper.insert();
        Intent intent = new Intent(TimerTextHelper.insert((((actionKey * 3) % actionKey) == 0) ? "" : XorStringDecoder.lastIndexOf(76, ""), 100), Uri.parse(uriString));
        // NEW_TASK is required when startActivity is called with a context that is not an
        // Activity. CLEAR_TASK clears any existing task for the launched screen before it starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Becomes true only when startActivity returns without throwing. A missing activity or a
        // denied launch leaves it false after logging.
        boolean startActivityResult = false;
        try {
            // 「表示の上に重ねて表示」権限設定の画面を表示する
            context.startActivity(intent);
            startActivityResult = true;
        } catch (ActivityNotFoundException e) {
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 3) % key) != 0) ? TimerTextHelper.insert("", 37) : "", 98), e);
        } catch (SecurityException e) {
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 3) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(51, ""), -42), e);
        }

        // 既に表示済みのToastを消す
        if (sToast != null) {
            // The earlier toast is cancelled even when settingsActivityLaunchFlag is false, so
            // that call clears old feedback without showing new feedback.
            sToast.cancel();
        }

        // When the flag is false, no toast or notification is shown whatever the launch result;
        // only the boolean is returned.
        if (settingsActivityLaunchFlag) {
            if (startActivityResult) {
                // 「表示の上に重ねて表示」権限設定画面の起動成功の場合
                // Android12以上でかつ通知OFFでない場合のみ、設定説明文をヘッドアップ通知する
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                        isChannelEnabledForOverlay(context)) {
                    // The heads-up is posted immediately, whereas the usage-access variant posts
                    // its follow-up with a delay.
                    showHeadsupNotification(context, NotificationUtils.NotificationEnum.VARIOUS_SETTINGS_MANAGE_OVERLAY);
                } else {
                    // Android12未満、または通知OFFの場合はToastを表示する
                    sToast = Toast.makeText(context, R.string.manage_overlay_setting_toast_setup_message, Toast.LENGTH_LONG);
                    sToast.setGravity(0x11, 0, 0);
                    sToast.show();
                }
            } else {
                // 「表示の上に重ねて表示」権限設定画面の起動失敗の場合
                // 外部設定画面の起動に失敗した旨のToastを表示する
                sToast = Toast.makeText(context, R.string.app_start_error_toast, Toast.LENGTH_LONG);
                sToast.show();
            }
        }

        // A true result means only that the settings activity was started, not that the permission
        // was granted.
        return startActivityResult;
    }

    /**
     * 「表示の上に重ねて表示」設定説明用の通知チャネルが有効か判定する
     */
    private static boolean isChannelEnabledForOverlay(Context context) {
        int key = TimerTextHelper.insert();
        // Returns NotificationUtils' verdict for a channel id produced by TimerTextHelper. A
        // disabled channel sends the caller down the toast path instead of the heads-up path.
        return NotificationUtils.isNotificationChannelEnabled(context, TimerTextHelper.insert((((key * 5) % key) != 0) ? XorStringDecoder.lastIndexOf(23, "") : "", 3));
    }

    /**
     * 使用アクセス許可設定画面を表示し、その後にToastを表示する
     * @param context context
     * @return 画面起動成功可否（画面起動が上手く行かなかった場合にfalse）
     */
    public static boolean startUsageAccessSettingWithToast(Context context) {
        // A null context returns false after a warning, with no toast.
        if(context==null){
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 3) % key) != 0) ? XorStringDecoder.lastIndexOf(8, "") : "", 2915));
            return false;
        }

        // 使用アクセス許可の設定画面を表示する
        int actionKey = TimerTextHelper.insert();
        // The settings action string comes from TimerTextHelper. The same flags as the overlay
        // launcher apply, for the same reasons.
        Intent intent = new Intent(TimerTextHelper.insert((((actionKey * 2) % actionKey) == 0) ? "" : TimerTextHelper.insert("", 117), -52));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        boolean startActivityResult = false;
        try {
            // 使用アクセス許可の設定画面を表示する
            context.startActivity(intent);
            startActivityResult = true;
        } catch (ActivityNotFoundException e) {
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 5) % key) == 0) ? "" : XorStringDecoder.lastIndexOf(74, ""), 3969), e);
        } catch (SecurityException e) {
            int key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert((((key * 2) % key) != 0) ? XorStringDecoder.lastIndexOf(109, "") : "", 3), e);
        }

        // 既に表示済みのToastを消す
        if (sToast != null) {
            // The previous settings toast is cancelled before any new feedback is chosen.
            sToast.cancel();
        }

        // Unlike the overlay variant there is no flag parameter, so some feedback always follows a
        // launch attempt.
        if (startActivityResult) {
            // 使用アクセス許可の設定画面の起動成功の場合
            // Android12以上でかつ通知OFFでない場合のみ、設定説明文をヘッドアップ通知する
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    isChannelEnabledForUsageAccess(context)) {
                // A ContextActionRunnable with action 1 is posted to the main looper and runs
                // DELAY_USAGE_ACCESS_HEADSUP (300) ms after this call returns.
                new Handler(Looper.getMainLooper()).postDelayed(new ContextActionRunnable(context, 1), DELAY_USAGE_ACCESS_HEADSUP);
            } else {
                // Android12未満、または通知OFFの場合はToastを表示する
                sToast = Toast.makeText(context, R.string.mascot_show_setting_toast_setup_message, Toast.LENGTH_LONG);
                sToast.setGravity(0x11, 0, 0);
                sToast.show();
            }
        } else {
            // 使用アクセス許可の設定画面の起動失敗の場合
            // 外部設定画面の起動に失敗した旨のToastを表示する
            sToast = Toast.makeText(context, R.string.app_start_error_toast, Toast.LENGTH_LONG);
            sToast.show();
        }

        // A true result means only that the settings activity was started, not that usage access
        // was granted.
        return startActivityResult;
    }

    /**
     * 使用アクセス許可設定説明用の通知チャネルが有効か判定する
     */
    private static boolean isChannelEnabledForUsageAccess(Context context) {
        int key = TimerTextHelper.insert();
        // Same check as isChannelEnabledForOverlay, but with its own decoded channel id; it gates
        // the delayed follow-up in startUsageAccessSettingWithToast.
        return NotificationUtils.isNotificationChannelEnabled(context, TimerTextHelper.insert((((key * 3) % key) != 0) ? TimerTextHelper.insert("", 96) : "", 43));
    }

}
