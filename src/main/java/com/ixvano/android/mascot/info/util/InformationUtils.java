/*
 * Static helpers for the information feature. One clears every push notification the app has
 * recorded; the other two ask StartupUseCase whether a feature license has been accepted.
 * hideAllNotification reads the stored notification records through NotificationDataManager,
 * cancels each one with the system NotificationManager, then empties the store.
 */
package com.ixvano.android.mascot.info.util;

import android.app.NotificationManager;
import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.data.NotificationDataDbParam;
import com.ixvano.android.mascot.info.push.data.NotificationDataManager;
import com.ixvano.android.mascot.startup.StartupUseCase;

import java.util.ArrayList;

/**
 * お知らせ機能のUtils
 */
public final class InformationUtils {

    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private InformationUtils() {
    }

    /**
     * プッシュ通知を全消しする
     *
     * @param context コンテキスト
     */
    public static void hideAllNotification(Context context) {
        Context appContext = context.getApplicationContext();
        NotificationDataManager dataManager = NotificationDataManager.getInstance(appContext);
        ArrayList<NotificationDataDbParam> notificationDataDbParams = dataManager.getNotificationData();
        int seed = XorStringDecoder.seed();
        NotificationManager notificationManager = (NotificationManager)
                appContext.getSystemService(XorStringDecoder.decode(145,
                        seed * 5 % seed != 0 ? XorStringDecoder.decode(94, "") : ""));

        // Cancelling must run before deleteNotificationDb, because each notification's tag and id
        // come only from these records. With an empty list nothing is cancelled, but the store is
        // still cleared.
        for (NotificationDataDbParam dbParam : notificationDataDbParams) {
            notificationManager.cancel(dbParam.getNotifyTag(), dbParam.getNotifyId());
        }

        dataManager.deleteNotificationDb();
    }

    /**
     * プッシュ機能の利用許諾に同意済みかをチェックする
     *
     * @param context コンテキスト
     * @return true 許諾OK false 許諾NG
     */
    public static boolean isAgreedPushLicense(Context context) {
        try {
            // Passes feature number 1 and turns an InformationUtilsException into false.
            return StartupUseCase.isAgreedFeatureLicense(context, 1);
        } catch (InformationUtilsException e) {
            return false;
        }
    }

    /**
     * 常駐通知の利用許諾に同意済みかをチェックする
     *
     * @param context コンテキスト
     * @return true 許諾OK false 許諾NG
     */
    public static boolean isAgreedResidentNotificationLicense(Context context) {
        try {
            // Makes the same call with the same feature number 1 as isAgreedPushLicense, so both
            // methods give the same answer.
            return StartupUseCase.isAgreedFeatureLicense(context, 1);
        } catch (InformationUtilsException e) {
            return false;
        }
    }
}
