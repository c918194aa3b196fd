/*
 * Dispatches local broadcasts for the information and notification module to handlers for startup,
 * consent, user reset, version update, login and voice-resource completion. Each handler is
 * selected by DataLifecycleManager.checkTypeFromIntent with a numeric type. Startup prepares the
 * receive services, reschedules today's alarm through TodayScheduleControlService and refreshes
 * the resident notification. A user reset clears caches, alarms, timers, content and preferences
 * before refreshing and hiding notifications. Login and voice-resource completion request a
 * registration token through RegistrationTokenController. Any other intent reschedules the alarm
 * only when its action equals a name computed at run time.
 */
package com.ixvano.android.mascot.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.event.information.IconImageCache;
import com.ixvano.android.mascot.info.push.receiver.ScheduleAutoDeleteReceiver;
import com.ixvano.android.mascot.info.push.receiver.ShowScheduleAlarmReceiver;
import com.ixvano.android.mascot.info.push.service.InformationReceiveService;
import com.ixvano.android.mascot.info.push.service.TodayScheduleControlService;
import com.ixvano.android.mascot.info.registration.RegistrationTokenController;
import com.ixvano.android.mascot.info.resident.ResidentContentOperator;
import com.ixvano.android.mascot.info.resident.ResidentNotificationController;
import com.ixvano.android.mascot.info.resident.service.ResidentNotificationReceiveService;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.info.util.InformationUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class InformationStartLocalReceiver extends BroadcastReceiver {
    /**
     * クラス名.
     */
    private static final String CLASS = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Types are tested in a fixed order and only the first match runs, so an intent matching
        // several types is handled in this order: startup, consent, reset (32 or 262144), update,
        // login, voice resource.
        if (DataLifecycleManager.checkTypeFromIntent(intent, 16)) {
            //  起動完了通知
            onStartProcess(context);
        } else if (DataLifecycleManager.checkTypeFromIntent(intent, 512)) {
            //  通知事前説明同意完了通知
            onAgreeTerms(context);
        } else if (DataLifecycleManager.checkTypeFromIntent(intent, 32)
                || DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
            //  ユーザーデータリセット
            onUserChanged(context);
        } else if (DataLifecycleManager.checkTypeFromIntent(intent, 8)) {
            //  更新完了イベント
            onVersionUpTerms(context);
        } else if (DataLifecycleManager.checkTypeFromIntent(intent, 64)) {
            //  新規ログイン完了
            onUserAuthCompleted(context);
        } else if (DataLifecycleManager.checkTypeFromIntent(intent, 131072)) {
            //  インタラクティブボイス更新完了
            onStartVarianceProcess(context);
        } else {
            // Fallback for intents with none of the types above: the action is compared with a
            // name computed from XorStringDecoder.seed(), and any other action is ignored.
            int key;
            int divisor;
            int shift;
            if (Integer.parseInt("") != 0) {
                key = 1;
                divisor = 1;
                shift = 1;
            } else {
                key = XorStringDecoder.seed();
                shift = 6;
                divisor = key;
            }
            if (XorStringDecoder.decode(shift,
                    key * 3 % divisor == 0
                    ? ""
                    : XorStringDecoder.decode(29, "")).equals(intent.getAction())) {
                //  時間が来たので次の時間のアラームをセットする.
                onEnableScheduleAlarm(context);
            }
        }
    }

    /**
     * アプリ起動時処理.
     * @param context コンテキスト
     */
    private void onStartProcess(Context context) {
        // An InformationStartLocalReceiverIOException from these steps is swallowed, and the
        // remaining steps are skipped. prepareServices also catches its own.
        try {
            //  必要な事前Serviceの動作開始
            prepareServices(context);

            onEnableScheduleAlarm(context);
            ResidentNotificationController.showNotification(context, false);
        } catch (InformationStartLocalReceiverIOException e) {

        }
    }

    /**
     * インタラクティブボイス用追加リソース取得完了処理.
     * @param context {@link Context}
     */
    private void onStartVarianceProcess(Context context) {
        // The token is requested only after push consent, while onUserAuthCompleted requests one
        // without checking consent.
        if (InformationUtils.isAgreedPushLicense(context)) {
            int key = TimerTextHelper.seed();
            RegistrationTokenController.requestRegisterToken(context
                    , TimerTextHelper.decode(key * 4 % key != 0
                    ? XorStringDecoder.decode(96, "")
                    : "", 2035));
        }
    }

    /**
     * アプリバージョンアップ時処理.
     * @param context 動作コンテキスト
     */
    private void onVersionUpTerms(Context context) {
        // 通知事前説明未同意の場合
        if (!InformationUtils.isAgreedResidentNotificationLicense(context)) {
            // 固定通知コンテンツを削除し、固定通知を削除
            ResidentContentOperator.clearContent(context);
            // Runs after clearContent, so the notification is rebuilt from content that has
            // already been removed.
            ResidentNotificationController.showNotification(context, false);

        }
    }

    /**
     * プッシュ通知事前説明同意時処理.
     * @param context 動作コンテキスト
     */
    private void onAgreeTerms(Context context) {
        // Consent only refreshes the resident notification; no alarm or service setup happens
        // here.
        ResidentNotificationController.updateNotification(context);
    }

    /**
     * 新規ログイン完了処理.
     * @param context {@link Context}
     */
    private void onUserAuthCompleted(Context context) {
        // Requests a token on every login completion, with a string argument computed from
        // XorStringDecoder.seed().
        int key = XorStringDecoder.seed();
        RegistrationTokenController.requestRegisterToken(context
                , XorStringDecoder.decode(-103,
                key * 2 % key != 0
                ? TimerTextHelper.decode("", 69)
                : ""));
    }

    /**
     * ユーザーデータリセット時関連処理.
     * @param context 動作Context
     */
    private void onUserChanged(Context context) {
        //  インフォメーションモジュールが保有するデータの破棄が必要
        IconImageCache.removeIconDirectory(context);
        if (Integer.parseInt("") == 0) {
            ShowScheduleAlarmReceiver.cancelShowScheduleAlarm(context);
        }
        // Cancelling comes before clearing content and preferences, and the notification calls
        // come last, after all module data is gone.
        ScheduleAutoDeleteReceiver.cancelDeleteNotificationTimer(context);
        ResidentContentOperator.clearContent(context);
        if (Integer.parseInt("") == 0) {
            InformationPreferencesUtil.clearInformationPreference(context);
        }
        ResidentNotificationController.showNotification(context, false);
        InformationUtils.hideAllNotification(context);
    }

    /**
     * スケジュールアラームの起動.
     * @param context 動作Context
     */
    private void onEnableScheduleAlarm(Context context) {
        // Shared by the startup path and the fallback action branch in onReceive.
        TodayScheduleControlService.reschedule(context);
    }

    /**
     * 必要な事前Serviceの動作開始.
     * @param context コンテキスト
     */
    private void prepareServices(Context context) {
        // ResidentNotificationReceiveService is prepared only if
        // InformationReceiveService.prepareService returns without an
        // InformationStartLocalReceiverIOException. That exception is swallowed.
        try {
            //  InformationReceiveService
            InformationReceiveService.prepareService(context);
            //  Resident
            ResidentNotificationReceiveService.prepareService(context);
        } catch (InformationStartLocalReceiverIOException e) {

        }
    }
}
