/*
 * Checks whether Google Play Services can be used, then either starts token registration through
 * TokenRegisterService or sends a local broadcast, passing the result and any error dialogs to an
 * OnRequestListener. The first requestRegisterToken builds a list of result codes to suppress with
 * getDialogIgnoreStatuses and hands it to GooglePlayServicesUtil.checkGooglePlayServices. Its
 * callback records in preferences that the dialog for result 3 or 2 was shown.
 * getDialogIgnoreStatuses reads those flags on later calls, so once a code has been recorded it is
 * put in the ignore list. The second requestRegisterToken registers a given token when the
 * services are available, with no dialog handling.
 */
package com.ixvano.android.mascot.info.registration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.registration.service.TokenRegisterService;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gms.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play Services利用可否情報を取得
 * ~未インストールや未対応の場合のユーザーへの通知確認
 * ~トークンの登録処理を行う
 *
 */
public class RegistrationTokenController {
    /**
     * クラス名
     */
    private static final String CLASS_NAME = "";

    /**
     * Dialog表示判定(status)取得
     *
     * @param context        Contextオブジェクト
     * @param skipShowDialog ダイアログ表示有無
     * @return 各状態のDialog非表示一覧
     */
    private static List<Integer> getDialogIgnoreStatuses(Context context, boolean skipShowDialog) {
        // A new list is created on every call. It stays empty when nothing is to be suppressed.
        List<Integer> dialogIgnoreStatuses = new ArrayList<>();
        // Without a context the preference flags cannot be read, so this branch logs a two-slot
        // warning and ends by returning the empty list.
        if (context == null) {
            final CharSequence[] messages = new CharSequence[2];
            int check = Integer.parseInt("");
            int nextIndex = 0;
            int seed = 1;
            CharSequence[] target;
            int modulus;
            int firstIndex;
            if (check != 0) {
                target = null;
                modulus = 1;
                firstIndex = 1;
            } else {
                modulus = TimerTextHelper.insert();
                target = messages;
                firstIndex = 0;
            }
            String part;
            // modulus * 4 % modulus is 0 for a nonzero modulus without overflow (for example, 8 %
            // 2 = 0), so the empty string is taken.
            if (modulus * 4 % modulus != 0) {
                part = TimerTextHelper.insert("", 31);
            } else {
                part = "";
            }
            int state;
            String parseText;
            if (Integer.parseInt("") != 0) {
                state = 11;
                parseText = "";
            } else {
                part = TimerTextHelper.insert(part, 21);
                state = 10;
                parseText = "";
            }
            if (state != 0) {
                target[firstIndex] = part;
                target = messages;
                parseText = "";
                nextIndex = 1;
            }
            int multiplier;
            int divisor;
            if (Integer.parseInt(parseText) != 0) {
                multiplier = 1;
                divisor = 1;
                nextIndex = 1;
            } else {
                seed = TimerTextHelper.insert();
                multiplier = 5;
                divisor = seed;
            }
            String secondPart;
            if (seed * multiplier % divisor != 0) {
                secondPart = XorStringDecoder.lastIndexOf(41, "");
            } else {
                secondPart = "";
            }
            // Slot 1 receives secondPart passed through TimerTextHelper.insert with 3. Slots 0 and
            // 1 are then joined and logged.
            target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.insert(secondPart, 3) : secondPart;
            MascotLog.warning(TextUtils.concat(messages).toString());
            return dialogIgnoreStatuses;
        }


        // When dialogs are skipped, codes 3 and 2 are both ignored whatever the stored flags say,
        // giving the list [3, 2].
        if (skipShowDialog) {
            dialogIgnoreStatuses.add(3);
            dialogIgnoreStatuses.add(2);
            return dialogIgnoreStatuses;
        }

        //Google Playサービスが無効な場合の通知確認有無(完了・未完了)
        if (InformationPreferencesUtil.getGooglePlayServicesInvalidShown(context)) {
            // Code 3 is added once its dialog has been recorded as shown. The callback in
            // requestRegisterToken records this for result 3 when dialogs are not skipped.
            dialogIgnoreStatuses.add(3);
        }

        //Google Play未インストール時の通知確認有無(完了・未完了)
        if (InformationPreferencesUtil.getGooglePlayServicesNotInstallShown(context)) {
            // Code 2 follows the same rule, using the flag the callback sets for result 2.
            dialogIgnoreStatuses.add(2);
        }

        return dialogIgnoreStatuses;
    }

    /**
     * Google Play Services確認＆トークン登録要求
     *
     * @param activity                   通知やIntent発行に必要なActivityオブジェクト
     * @param requestCode                Dialogから要求元に戻す際に必要なリクエストID
     * @param onRequestListener          結果通知用リスナー
     * @param skipShowDialog             ダイアログ表示有無
     * @param execAuthenticationFrom     トークン取得種別
     */
    public static void requestRegisterToken(final Activity activity, int requestCode, final OnRequestListener onRequestListener, final boolean skipShowDialog, final String execAuthenticationFrom) {
        try {
            // The anonymous listener captures activity, skipShowDialog, onRequestListener and
            // execAuthenticationFrom, which is why those parameters are final. The ignore list
            // passed after it is computed once, before the check runs, from flags stored by
            // earlier calls.
            GooglePlayServicesUtil.checkGooglePlayServices(activity, requestCode, new GooglePlayServicesUtil.OnCheckListener() {
                @Override
                public void onCheckComplete(boolean enableGooglePlayServices, int result) {
                    //Google Playサービスが無効な場合と未インストールの場合
                    if (result == 3) {
                        //ダイアログ表示以外の場合は通知完了とする
                        if (!skipShowDialog) {
                            // The flag is set only when dialogs are not skipped. After a skipped
                            // check, a later call with skipShowDialog false still leaves code 3
                            // out of the ignore list.
                            InformationPreferencesUtil.putGooglePlayServicesInvalidShown(activity, true); //Dialog表示済み
                        }
                    } else if (result == 2) {
                        if (!skipShowDialog) {
                            InformationPreferencesUtil.putGooglePlayServicesNotInstallShown(activity, true); //Dialog表示済み
                        }
                    }

                    if (onRequestListener != null) {
                        // The listener learns the availability before registration starts or the
                        // broadcast is sent.
                        onRequestListener.onComplete(enableGooglePlayServices);
                    }

                    // When the services are available, registration starts with
                    // execAuthenticationFrom passed through and no broadcast is sent.
                    if (enableGooglePlayServices) {
                        //利用可能の場合は端末にトークンの登録促す
                        TokenRegisterService.registerTokenStartup(activity, execAuthenticationFrom);
                    } else {
                        if (!skipShowDialog) {
                            int seed;
                            // When the services are unavailable and dialogs are allowed, an Intent
                            // is built whose action comes from XorStringDecoder.lastIndexOf.
                            Intent intent = new Intent(XorStringDecoder.lastIndexOf(17,
                                    (seed = XorStringDecoder.lastIndexOf()) * 3 % seed != 0
                                    ? TimerTextHelper.insert("", 48)
                                    : ""));
                            Context context;
                            if (Integer.parseInt("") != 0) {
                                context = null;
                                intent = null;
                            } else {
                                context = activity;
                            }
                            // The application context is used, so the LocalBroadcastManager
                            // instance is not tied to this activity.
                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
                            int extraSeed = XorStringDecoder.lastIndexOf();
                            // The Intent carries a boolean extra set to false, under a key built
                            // the same way as the action.
                            intent.putExtra(XorStringDecoder.lastIndexOf(61,
                                    extraSeed * 5 % extraSeed == 0 ? "" : TimerTextHelper.insert("", 73)), false);
                            // sendBroadcastSync runs the matching receivers on the calling thread
                            // before it returns, so they finish before this callback ends.
                            broadcastManager.sendBroadcastSync(intent);
                        }
                    }

                }

                @Override
                public void onShowErrorDialog(Dialog dialog, int result) {
                    //Activity側でエラーダイアログの実装が必要
                    if (onRequestListener != null) {
                        // The dialog is not shown here. Showing it is left to the listener, and
                        // with no listener it is dropped.
                        onRequestListener.onShowErrorDialog(dialog, result);
                    }
                }
            }, getDialogIgnoreStatuses(activity, skipShowDialog));
        } catch (RegistrationTokenException e) {
            // 例外は無視する
        }
    }

    /**
     * Google Play Servicesが利用可能な場合、トークンの登録を要求する
     */
    public static void requestRegisterToken(Context context, String token) {
        // When the services are unavailable, registration is skipped silently: no dialog, listener
        // or broadcast is involved.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            TokenRegisterService.registerToken(context, token);
        }
    }

    /**
     * Registration結果取得用のListener
     */
    public interface OnRequestListener {
        /**
         * エラーが発生した時の処理
         *
         * @param dialog 表示用ダイアログオブジェクト
         * @param result チェック結果の状態
         */
        void onShowErrorDialog(Dialog dialog, int result);

        /**
         * Google Play Services利用可否確認完了通知
         *
         * @param checkResult true:Google Play Services利用可、false:不可
         */
        void onComplete(boolean checkResult);
    }

}
