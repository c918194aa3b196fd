/*
 * A receiver routes timer broadcasts by their action to one of five responses. It narrows the
 * action by hashCode, confirms it with equals against a decoded string and records the result as a
 * case index from 0 to 4. Case 0 cancels the time-up notification, and cases 1 to 3 each relay a
 * new intent through LocalBroadcastManager to receivers in the same process. Case 4 starts
 * TimerExpirationActivity. An action that matches no case does nothing.
 */
package com.ixvano.android.mascot.interactive.ui.timer;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.transport.a_2;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

/**
 * タイマーブロードキャストレシーバー
 * タイマー関連のブロードキャストを受け取って、通知のキャンセル、転送、満了画面の表示を行う。
 */
public class TimerBroadcastReceiver extends BroadcastReceiver {
    /**
     * ログ用クラスタグ
     */
    private static final String CLASS = "";
    /**
     * 通知をキャンセルする場合のアクション
     */
    public static final String ACTION_TIME_UP_NOTIFICATION_CANCEL = "";
    /**
     * デバッグログ表示フラグ
     */
    private static final boolean DEBUG = false;

    /**
     * ブロードキャストを受けた際の挙動を記述する。
     *
     * @param context コンテキスト
     * @param intent  送信されてきたIntent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing intent or action is ignored, so the hashCode call below never sees null.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // The start value 65535 matches none of the cases 0 to 4, so an unrecognised action falls
        // through every branch below without effect.
        char c = 65535;
        String action2 = intent.getAction();
        // Each branch first compares the action's hash with a fixed value and then confirms with
        // equals, since distinct strings can share a hash; only a confirmed match sets c.
        int hashCode = action2.hashCode();
        if (hashCode != -582815507) {
            if (hashCode != 1329461982) {
                if (hashCode != 1881700500) {
                    if (hashCode != 1445002153) {
                        if (hashCode == 1796700256) {
                            int seed = XorStringDecoder.seed();
                            if (action2.equals(XorStringDecoder.decode(46,
                                    seed * 4 % seed != 0
                                    ? XorStringDecoder.decode(1, "")
                                    : ""))) {
                                c = 4;
                            }
                        }
                    } else {
                        int seed = XorStringDecoder.seed();
                        if (action2.equals(XorStringDecoder.decode(3,
                                seed * 3 % seed != 0
                                ? TimerTextHelper.decode("", 8)
                                : ""))) {
                            c = 3;
                        }
                    }
                } else {
                    int seed = XorStringDecoder.seed();
                    if (action2.equals(XorStringDecoder.decode(4,
                            seed * 5 % seed != 0
                            ? XorStringDecoder.decode(126, "")
                            : ""))) {
                        c = 2;
                    }
                }
            } else {
                int seed = XorStringDecoder.seed();
                if (action2.equals(XorStringDecoder.decode(56,
                        seed * 4 % seed != 0
                        ? TimerTextHelper.decode("", 56)
                        : ""))) {
                    c = 1;
                }
            }
        } else {
            int seed = XorStringDecoder.seed();
            if (action2.equals(XorStringDecoder.decode(-84,
                    seed * 2 % seed != 0 ? TimerTextHelper.decode("", 109)
                    : ""))) {
                c = 0;
            }
        }
        // Case 0 cancels only the notification whose id belongs to NotificationEnum.TIME_UP_TIMER;
        // the null check covers a service lookup that returns nothing.
        if (c == 0) {
            int seed = XorStringDecoder.seed();
            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(XorStringDecoder.decode(297,
                    seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.decode("", 57)));
            if (notificationManager2 != null) {
                notificationManager2.cancel(NotificationUtils.NotificationEnum.TIME_UP_TIMER.getNotifyId());
            }
        } else if (c == 1) {
            int seed = XorStringDecoder.seed();
            // Cases 1 to 3 each send a new intent with a decoded action; sendBroadcastSync runs
            // the matching in-process receivers before it returns, so they finish inside this
            // onReceive.
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent(XorStringDecoder.decode(1071,
                    seed * 3 % seed != 0
                    ? XorStringDecoder.decode(72, "")
                    : "")));
        } else if (c == 2) {
            int seed = XorStringDecoder.seed();
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent(XorStringDecoder.decode(75,
                    seed * 5 % seed == 0
                    ? ""
                    : XorStringDecoder.decode(81, ""))));
        } else if (c == 3) {
            int seed = XorStringDecoder.seed();
            LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent(XorStringDecoder.decode(49,
                    seed * 2 % seed == 0
                    ? ""
                    : XorStringDecoder.decode(14, ""))));
        } else if (c == 4) {
            // Case 4 opens the timer expiration screen through an explicit intent aimed at
            // TimerExpirationActivity.
            Intent intent2 = new Intent(context, TimerExpirationActivity.class);
            int seed = XorStringDecoder.seed();
            // The fixed flag value is set on the intent only when this call returns 0; otherwise
            // the activity is started without it.
            if (a_2.a(549,
                    seed * 4 % seed != 0
                    ? TimerTextHelper.decode("", 103)
                    : "", intent2, "") == 0) {
                intent2.setFlags(872415232);
            }
            context.startActivity(intent2);
        }
    }
}
