/*
 * Routes alarm broadcasts to one of two location services according to the intent's action.
 * onReceive compares the action with three strings from XorStringDecoder.lastIndexOf, one after
 * another, and stops at the first match. The first two matches start LocationPositioningService
 * and the third starts LocationNotifyService; an action matching none starts nothing. Each start
 * builds an explicit Intent and picks a context from the result of a_2.a. That context is cast to
 * ApplicationContext to call startLocalService, so the application object must be an
 * ApplicationContext.
 */
package com.ixvano.android.mascot.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 登録していた位置情報取得タイミングが来た際に受け渡し処理を行うブロードキャストレシーバークラス.
 */
public class LocationAlarmReceiver extends BroadcastReceiver {

    private static final String CLASS = "";


    /**
     * リシーバーの起動.
     * @param context   Context
     * @param intent    Intent  登録していた位置情報取得タイミングを含むIntent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is read once and used for all three comparisons. The non-zero-flag branch
        // sets it to null, and String.equals(null) is false, so then no service is started.
        String action = intent.getAction();
        int flag = Integer.parseInt("");
        Context noContext = null;
        int dividend;
        int divisor;
        int step;
        if (flag != 0) {
            dividend = 256;
            divisor = 256;
            step = 11;
            action = null;
        } else {
            divisor = 227;
            step = 3;
            dividend = 1470;
        }
        // notifyCheck starts at 1 and is reassigned only in the zero-flag branch of the third
        // comparison.
        int notifyCheck = 1;
        int key;
        int check;
        if (step != 0) {
            // Integer division: the zero-flag values give 1470 / 227 = 6 (227 × 6 = 1362,
            // remainder dropped); the other values give 256 / 256 = 1.
            key = dividend / divisor;
            // check only steers the ternary below. When check * 2 is a multiple of check, the
            // empty string is passed; otherwise TimerTextHelper.insert supplies the second
            // argument.
            check = XorStringDecoder.lastIndexOf();
        } else {
            key = 1;
            check = 1;
        }
        // 受信したアクションに応じて起動するサービスを切り替える
        if (XorStringDecoder.lastIndexOf(key,
                check * 2 % check != 0 ? TimerTextHelper.insert("", 16)
                : "").equals(action)) {
            // The explicit intent names the service class and carries no action or extras.
            Intent next = new Intent(context, LocationPositioningService.class);
            // When a_2.a returns 0 the application context is used, cast to ApplicationContext so
            // that startLocalService can be called.
            int extraCheck = XorStringDecoder.lastIndexOf();
            ((ApplicationContext) (com.google.firebase.perf.transport.a_2.a(3843,
                    extraCheck * 2 % extraCheck != 0
                    ? TimerTextHelper.insert("", 33)
                    : "", next, "") == 0 ? context.getApplicationContext()
                    : noContext)).startLocalService(next);
        } else {
            // Reached only when the first string did not equal the action. A match here also
            // starts LocationPositioningService.
            int leaveCheck;
            int leaveDivisor;
            int leaveKey;
            if (Integer.parseInt("") != 0) {
                leaveCheck = 1;
                leaveDivisor = 1;
                leaveKey = 1;
            } else {
                leaveCheck = XorStringDecoder.lastIndexOf();
                leaveKey = 1071;
                // leaveDivisor is a copy of leaveCheck. The test below is written as == 0 choosing
                // the empty string, the mirror of the != 0 form used elsewhere, so both pass the
                // empty string when the product is a multiple of the check.
                leaveDivisor = leaveCheck;
            }
            if (XorStringDecoder.lastIndexOf(leaveKey,
                    leaveCheck * 3 % leaveDivisor == 0
                    ? ""
                    : TimerTextHelper.insert("", 63)).equals(action)) {
                Intent next = new Intent(context, LocationPositioningService.class);
                int extraCheck = XorStringDecoder.lastIndexOf();
                ((ApplicationContext) (com.google.firebase.perf.transport.a_2.a(82,
                        extraCheck * 2 % extraCheck != 0
                        ? TimerTextHelper.insert("", 74)
                        : "", next, "") == 0
                        ? context.getApplicationContext() : noContext)).startLocalService(next);
            } else {
                // The last comparison and the only route to LocationNotifyService; if it fails
                // too, the broadcast is dropped.
                int notifyDivisor;
                int notifyKey;
                if (Integer.parseInt("") != 0) {
                    notifyDivisor = 1;
                    notifyKey = 1;
                } else {
                    notifyCheck = XorStringDecoder.lastIndexOf();
                    notifyKey = 85;
                    notifyDivisor = notifyCheck;
                }
                if (XorStringDecoder.lastIndexOf(notifyKey,
                        notifyCheck * 4 % notifyDivisor != 0
                        ? XorStringDecoder.lastIndexOf(31, "")
                        : "")
                        .equals(action)) {
                    // Same start sequence as above, with a different target service and a
                    // different number passed to a_2.a.
                    Intent next = new Intent(context, LocationNotifyService.class);
                    int extraCheck = XorStringDecoder.lastIndexOf();
                    ((ApplicationContext) (com.google.firebase.perf.transport.a_2.a(98,
                            extraCheck * 3 % extraCheck != 0
                            ? XorStringDecoder.lastIndexOf(63, "")
                            : "", next, "") == 0
                            ? context.getApplicationContext() : noContext)).startLocalService(next);
                }
            }
        }
    }
}
