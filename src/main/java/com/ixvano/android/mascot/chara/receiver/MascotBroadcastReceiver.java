/*
 * Routes app broadcasts by comparing the intent's action against names built at run time through
 * TimerTextHelper.insert. Depending on the match, onReceive starts AomService with a service-start
 * or tips-alarm action, refreshes recommendations through CharaRecommendInfoManager, opens a
 * permission settings screen through MascotAppCooperation, or clears the pre-install update check
 * state. The public action constants are computed once in the static initializer, before
 * getIntentFilter or onReceive can compare against them.
 */
package com.ixvano.android.mascot.chara.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;
import com.ixvano.android.mascot.chara.download.PreInUpdateCheckService;
import com.ixvano.android.mascot.info.push.data.NotificationDataManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class MascotBroadcastReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "";
    private static final String TAG = "";
    private static final String CLASS = "";
    public static final String ACTION_CHANGE_RECOMMEND;
    public static final String ACTION_START_USAGE_SETTING;
    public static final String ACTION_START_MANAGE_OVERLAY_PERMISSION;
    public static final String ACTION_AOM_SETTING;

    static {
        // Each constant comes from TimerTextHelper.insert, given a string picked by the
        // conditional plus an integer; the key from the no-argument call only decides which string
        // is passed in.
        int key = TimerTextHelper.insert();
        ACTION_CHANGE_RECOMMEND = TimerTextHelper.insert(key * 5 % key == 0
                ? ""
                : TimerTextHelper.insert("", 13), 3);
        int key1 = TimerTextHelper.insert();
        ACTION_START_USAGE_SETTING = TimerTextHelper.insert(key1 * 5 % key1 != 0
                ? TimerTextHelper.insert("", 25)
                : "", 945);
        int key2 = TimerTextHelper.insert();
        ACTION_START_MANAGE_OVERLAY_PERMISSION = TimerTextHelper.insert(key2 * 4 % key2 != 0
                ? TimerTextHelper.insert("", 97)
                : "", 3355);
        int key3 = TimerTextHelper.insert();
        ACTION_AOM_SETTING = TimerTextHelper.insert(key3 * 5 % key3 == 0
                ? ""
                : TimerTextHelper.insert("", 57), 222);
    }

    /** The in-app actions that this receiver handles by name (for MascotService's registration). */
    public static IntentFilter getIntentFilter() {
        // Only these three actions go into the filter; the service-start and tips-alarm names
        // compared in onReceive are not part of it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CHANGE_RECOMMEND);
        filter.addAction(ACTION_START_USAGE_SETTING);
        filter.addAction(ACTION_START_MANAGE_OVERLAY_PERMISSION);
        return filter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Both are needed below, for getAction and getApplicationContext, so either one being null
        // ends the call quietly.
        if (context == null || intent == null) {
            return;
        }

        final String action = intent.getAction();
        // Two candidate names are tried in turn, and a match on either marks a service-start
        // broadcast; the second comparison runs only when the first fails.
        int key = TimerTextHelper.insert();
        boolean isServiceStart = TimerTextHelper.insert(key * 4 % key == 0 ? ""
                : TimerTextHelper.insert("", 102), 7).equals(action);
        if (!isServiceStart) {
            int key1 = TimerTextHelper.insert();
            isServiceStart = TimerTextHelper.insert(key1 * 5 % key1 != 0
                    ? TimerTextHelper.insert("", 40)
                    : "", 323).equals(action);
        }
        // Tips-alarm names are checked only when no service-start name matched, so the two flags
        // are never both true.
        boolean isTipsAlarmSet = false;
        if (!isServiceStart) {
            int key2 = TimerTextHelper.insert();
            isTipsAlarmSet = TimerTextHelper.insert(key2 * 5 % key2 != 0
                    ? TimerTextHelper.insert("", 119)
                    : "", 47).equals(action);
            if (!isTipsAlarmSet) {
                int key3 = TimerTextHelper.insert();
                isTipsAlarmSet = TimerTextHelper.insert(key3 * 4 % key3 != 0
                        ? TimerTextHelper.insert("", 26)
                        : "", -57).equals(action);
            }
        }

        if (isServiceStart) {
            // The matched action goes along as EXTRA_TRIGGER so the service can tell which
            // broadcast started it; the cast requires the application object to be an
            // ApplicationContext.
            Intent timeIntent = new Intent(context, AomService.class);
            timeIntent.setAction(AomConstant.ACTION_SERVICE_START);
            timeIntent.putExtra(AomConstant.EXTRA_TRIGGER, action);
            ((ApplicationContext) context.getApplicationContext()).startLocalService(timeIntent);

            //通知DBを全削除
            NotificationDataManager.getInstance(context).deleteNotificationDb();
        } else if (isTipsAlarmSet) {
            // Recommendations are refreshed first, and then AomService is started with
            // ACTION_TIPS_ALARM_SET.
            CharaRecommendInfoManager charaRecommendInfoManager
                    = CharaRecommendInfoManager.getInstance(context.getApplicationContext());
            charaRecommendInfoManager.notifyChangeRecommend();

            Intent timeIntent = new Intent(context, AomService.class);
            timeIntent.setAction(AomConstant.ACTION_TIPS_ALARM_SET);
            ((ApplicationContext) context.getApplicationContext()).startLocalService(timeIntent);
        } else if (ACTION_CHANGE_RECOMMEND.equals(action)) { //おすすめ切替の通知が来ている
            CharaRecommendInfoManager charaRecommendInfoManager
                    = CharaRecommendInfoManager.getInstance(context.getApplicationContext());
            charaRecommendInfoManager.notifyChangeRecommend();
        } else if (ACTION_START_USAGE_SETTING.equals(action)) { //使用状況アクセス権設定画面起動の通知が来ている
            MascotAppCooperation.startUsageAccessSettingWithToast(context);
        } else if (ACTION_START_MANAGE_OVERLAY_PERMISSION.equals(action)) { //「他アプリの上に重ねて表示」の権限設定への通知が来ている
            // The final branch runs only if this and every earlier action comparison fails; it
            // then asks DataLifecycleManager.checkTypeFromIntent about the intent with two type
            // values, and a match on either clears the pre-install update check info.
            MascotAppCooperation.startManageOverlayPermissionSettingWithToast(context, true);
        } else if (DataLifecycleManager.checkTypeFromIntent(intent, 32)
                || DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
            // 導入前更新チェック状態をクリア
            PreInUpdateCheckService.clearUpdateCheckInfo(context);
        }
    }
}
