/*
 * Builds Intents for this app's own screens and for an external browser, and starts activities
 * through a calling Activity. The top-screen builders all take their target URI from
 * AppLaunchUriFactory.createLaunchTopUri with null, null and false, and differ only in action
 * string, extras and flags. The mascot-change, settings and home builders name an Activity class
 * directly instead. startActivityType classifies an Intent with
 * ContentsUtils.checkIntentNeedToStartActivityForResult and hands it to the Activity, which must
 * implement RequestStartActivityInterface. All members are static and share no mutable state.
 */
package com.ixvano.android.mascot.top.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.change.MascotChangeActivity;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

public class IntentUtils {
    private static final String CLASS_NAME = "";  // SUPPRESS CHECKSTYLE Don't start with upper character
    private static final boolean DEBUG = false;

    /**
     * 遷移先がこのアプリのトップ画面のインテントを生成する。
     * ロードイベントを省略するフラグをtrueにセットする。
     *
     * @param context Context(必須)
     * @return Intent(必須）
     */
    public static Intent createLaunchOmissionTopIntent(final Context context) {
        final Bundle bundle = new Bundle();
        // The Bundle holds one boolean extra set to true, and putExtras below merges it into the
        // Intent, so the receiving screen finds it under this key.
        bundle.putBoolean(XorStringDecoder.lastIndexOf(6, ""), true);

        final Uri uri = AppLaunchUriFactory.createLaunchTopUri(context, null, null, false);
        final Intent intent = new Intent(XorStringDecoder.lastIndexOf(61, ""), uri);
        intent.putExtras(bundle);
        // setFlags replaces any flags already on the Intent, and NEW_TASK lets a non-Activity
        // Context such as a service start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * 遷移先がこのアプリのトップ画面のインテントを生成する。
     *
     * @param context Context(必須)
     * @param fromApplication アプリケーション内
     * @return Intent(必須）
     */
    public static Intent createLaunchTopIntent(final Context context, final boolean fromApplication) {
        final Uri uri = AppLaunchUriFactory.createLaunchTopUri(context, null, null, false);
        final Intent intent = new Intent(TimerTextHelper.insert("", 177), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The extra is added only for launches from outside the app. When fromApplication is true
        // the key is absent, not false, so a receiver reading it with a default of false sees the
        // same result.
        if (!fromApplication) {
            intent.putExtra(TimerTextHelper.insert("", 3), true);
        }
        return intent;
    }

    /**
     * マスコット変更アクティビティを生成する。
     *
     * @param context Context(必須)
     * @return Intent(失敗の場合NULL）
     */
    public static Intent createMascotChangeIntent(final Context context) {
        // Any exception while building the Intent is swallowed and null is returned, so callers
        // must check for null before starting it.
        try {
            final Intent intent = new Intent(context, MascotChangeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 遷移先がこのアプリのトップ画面のインテントを生成する。
     *
     * @param context Context(必須)
     * @return Intent(失敗の場合NULL）
     */
    public static Intent createRestartAppIntent(final Context context) {
        try {
            final Uri uri = AppLaunchUriFactory.createLaunchTopUri(context, null, null, false);
            final Intent restartIntent = new Intent(TimerTextHelper.insert("", 315), uri);
            // With CLEAR_TOP, if the top screen already exists in the task, the activities above
            // it are finished and the restart lands on that screen instead of stacking a new copy.
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return restartIntent;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 表示画面が設定画面のインテントを生成する。
     *
     * @param context Context(必須)
     * @return Intent(必須）
     */
    public static Intent createSettingIntent(final Context context) {
        final Intent intent = new Intent(context, DAgentConfigActivity.class);
        // The int value 1 under this key chooses which screen DAgentConfigActivity shows, which
        // the Javadoc calls the settings screen.
        intent.putExtra(TimerTextHelper.insert("", 5), 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 表示画面がホームのインテントを生成する。
     *
     * @param context Context(必須)
     * @return Intent(必須）
     */
    public static Intent createTopIntent(final Context context) {
        // Unlike the other builders, this one sets no NEW_TASK flag, so it should be started from
        // an Activity. Starting it from a plain Context would need that flag.
        final Intent intent = new Intent(context, TabContentsActivity.class);
        intent.putExtra(TimerTextHelper.insert("", 82), true);
        // Storing a null String still adds the key, so hasExtra reports true while getStringExtra
        // returns null.
        intent.putExtra(TimerTextHelper.insert("", 53), (String)null);

        return intent;
    }

    /**
     * インテントがActivityが必要な起動か判断してActivity起動を行う
     *
     * @param intent Activity起動に伴うインテント(必須）
     * @param activity このアクティビティ(必須）
     */
    public static void startActivityType(final Intent intent, final Activity activity) {
        try {
            RequestStartActivityInterface.StartActivityType type;
            // The value -1 stays for the NORMAL case. Results of the three NEED_RESULT cases come
            // back as request codes 0, 1 and 2; for example, TAB_SETTING gives NEED_RESULT with
            // code 1.
            int requestCode = -1;
            switch (ContentsUtils.checkIntentNeedToStartActivityForResult(intent)) {
                case DAGENT_CONFIG:
                    type = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                    requestCode = 0;
                    break;
                case TAB_SETTING:
                    type = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                    requestCode = 1;
                    break;
                case ALARM_DETAIL:
                    type = RequestStartActivityInterface.StartActivityType.NEED_RESULT;
                    requestCode = 2;
                    break;
                default:
                    type = RequestStartActivityInterface.StartActivityType.NORMAL;
                    break;
            }
            // If the Activity does not implement RequestStartActivityInterface, this cast throws.
            // The catch below ends the call silently, as it does for any other failure, so nothing
            // is started and nothing is reported.
            final RequestStartActivityInterface startActivityInterface = (RequestStartActivityInterface) activity;
            startActivityInterface.requestStartActivity(intent, type, requestCode, null, -1);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * ブラウザーを別で開く
     *
     * @param context Context
     * @param targetUri 開くURL
     */
    public static void startBrowserActivity(final Activity activity, final Context context, final String targetUri) {
        final String TAG = TimerTextHelper.insert("", 4);
        // A null or empty URL returns without starting anything or showing a message.
        if (targetUri == null || targetUri.equals("")) {
            return;
        }

        final Intent intent = new Intent(TimerTextHelper.insert("", 145), Uri.parse(targetUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            ToastDialogUtils.getInstance().showToastOrDialog(context, activity, R.string.view_error_content_no_browser, true, null);
            MascotLog.error(TimerTextHelper.insert("", 20), e);
        }
    }
}
