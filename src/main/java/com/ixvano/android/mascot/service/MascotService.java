/*
 * Puts the parts the mascot needs at run time behind one object. start launches the intent
 * service, binds the connection, registers the broadcast receiver on the application context, then
 * hands the callback to the connection. end undoes these steps in reverse order. The remaining
 * methods pass settings and pause/restart requests straight to the connection, which keeps the
 * settings until a service is bound. mComponentName records a completed start and guards both
 * start and end, so repeated start calls do nothing until end has stopped the service.
 */
package com.ixvano.android.mascot.service;

import com.ixvano.android.mascot.chara.receiver.MascotBroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.MascotLog;

/**
 * マスコットServiceクラス。<br>
 * 各サービス、ブロードキャスト、コネクションを纏めて管理するclassです。
 *
 */
public final class MascotService {
    /*
     * マスコットコネクションクラス
     */
    private final MascotIntentServiceConnection mConnection = new MascotIntentServiceConnection();
    /*
     * ブロードキャストレシーバクラス
     */
    private final MascotBroadcastReceiver mBroadcastReciever = new MascotBroadcastReceiver();
    /*
     * サービスコンポーネント
     * startServiceのreturnで起動の成否を判断する。
     */
    private ComponentName mComponentName = null;

    /**
     * マスコットサービスを起動します。<br>
     * ブロードキャスト、サービス、を一纏めにして起動、コールバックセットを行う。
     *
     * @param context コンテキスト
     * @param callback コールバック
     * @return -
     *
     */
    public void start(final Context context, final IMascotIntentServiceCallback callback) {
        MascotLog.enter("MascotService.start");

        /*
         * 引数チェック。
         */
        if (context == null) {
            MascotLog.trace("MascotService.context is null");
            MascotLog.exit("MascotService.start");
        } else if (callback == null) {
            MascotLog.trace("MascotService.callback is null");
            MascotLog.exit("MascotService.start");
        } else {
            // Runs only when no earlier start has completed. A second start after a success does
            // nothing, and the callback it was given is not passed on.
            if (mComponentName == null) {
                MascotLog.trace("MascotService.mComponentName is null");
                // The application context is used for starting, binding and registering so that
                // these are tied to the application rather than the caller's context. end likewise
                // resolves the application context before undoing them.
                Context appContext = context.getApplicationContext();
                Intent intent = new Intent(appContext, MascotIntentService.class);
                // If any step throws SecurityException, the remaining steps are skipped and the
                // completed ones are undone. mComponentName is set only if every step completed.
                ComponentName started = null;
                // Records whether binding succeeded, so the catch block unbinds only if the bind
                // actually happened.
                boolean bound = false;
                try {
                    /*
                     * サービスを起動しておく。
                     */
                    started = appContext.startService(intent);

                    /*
                     * コネクションをバインドしておく。
                     */
                    bound = appContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                    /*
                     * ブロードキャストレシーバをセットしておく
                     */
                    appContext.registerReceiver(mBroadcastReciever,
                            MascotBroadcastReceiver.getIntentFilter());

                    /*
                     * コールバックをセットする。
                     */
                    mConnection.setCallback(callback);
                    // startService returns null if the service does not exist. In that case
                    // mComponentName stays null and end treats the service as not started.
                    mComponentName = started;
                } catch (SecurityException e) {
                    MascotLog.warning("MascotService.catch  SecurityException", e);
                    if (bound) {
                        appContext.unbindService(mConnection);
                    }
                    // stopService can itself throw SecurityException. It is caught separately so
                    // that the outer handler finishes and start returns normally.
                    if (started != null) {
                        try {
                            appContext.stopService(intent);
                        } catch (SecurityException se) {
                            MascotLog.warning("MascotService.catch  SecurityException", se);
                        }
                    }
                }
            }
            MascotLog.exit("MascotService.start");
        }
    }

    /**
     * マスコットサービスを停止します。<br>
     * 起動時の逆順でコールバックの削除から処理する。
     *
     * @param context コンテキスト
     * @return -
     *
     */
    public void end(final Context context) {
        MascotLog.enter("MascotService.end");

        /*
         * 存在チェック。
         */
        if (context == null) {
            MascotLog.trace("MascotService.context is null");
            MascotLog.exit("MascotService.end");
        } else {
            // Skips everything when start never completed, so a second end call does nothing once
            // the first has cleared mComponentName.
            if (mComponentName != null) {
                MascotLog.trace("MascotService.mComponentName is not null");

                Context appContext = context.getApplicationContext();
                /*
                 * コールバックをまず削除し、バインドを解除する。
                 */
                mConnection.clearCallback();
                // The callback is removed first, while the connection still holds the bound
                // interface. The receiver is then unregistered and the binding released before the
                // service is stopped, the reverse of start.
                appContext.unregisterReceiver(mBroadcastReciever);
                appContext.unbindService(mConnection);

                /*
                 * サービスを削除する。
                 */
                Intent intent = new Intent();
                // The intent names the component returned by startService rather than the class,
                // so it targets the same component that start launched.
                intent.setComponent(mComponentName);
                try {
                    appContext.stopService(intent);
                    // Cleared only if stopService does not throw. On SecurityException it stays
                    // set, so start keeps treating the service as running.
                    mComponentName = null;
                } catch (SecurityException e) {
                    MascotLog.warning("MascotService.catch  SecurityException", e);
                }
            }
            MascotLog.exit("MascotService.end");
        }
    }

    /**
     * 予定のON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setScheduleEventEnable(final boolean bEnable) {
        // Each setter below only logs and delegates. The connection stores the value, so it also
        // applies to a service that is bound later.
        MascotLog.trace("MascotService.setScheduleEventEnable:" + bEnable);
        mConnection.setScheduleEventEnable(bEnable);
    }

    /**
     * 新着情報のON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setInformationEventEnable(final boolean bEnable) {
        MascotLog.trace("MascotService.setInformationEventEnable:" + bEnable);
        mConnection.setInformationEventEnable(bEnable);
    }

    /**
     * アラームのON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setAlarmEventEnable(final boolean bEnable) {
        MascotLog.trace("MascotService.setAlarmEventEnable:" + bEnable);
        mConnection.setAlarmEventEnable(bEnable);
    }

    /**
     * しばらく不在通知のON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setAbsentArrivingEventEnable(final boolean bEnable) {
        MascotLog.trace("MascotService.setAbsentArrivingEventEnable:" + bEnable);
        mConnection.setAbsentArrivingEventEnable(bEnable);
    }

    /**
     * メール着信することを伝えるイベントを許可します。<br>
     *
     * @param bEnable 　メール着信のON/OFF
     * @return -
     *
     */
    public void setMailArrivingEventEnable(final boolean bEnable) {
        MascotLog.trace("MascotService.setMailArrivingEventEnable:" + bEnable);
        mConnection.setMailArrivingEventEnable(bEnable);
    }

    /**
     * メール未読通知のON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setUnreadMailEventEnable(final boolean bEnable) {
        MascotLog.trace("MascotService.setUnreadMailEventEnable:" + bEnable);
        mConnection.setUnreadMailEventEnable(bEnable);
    }

    /**
     * メール未読通知の閾値を登録します。<br>
     *
     * @param threshold 閾値
     * @return -
     *
     */
    public void setUnreadMailThreshold(final int threshold) {
        MascotLog.trace("MascotService.setUnreadMailThreshold:" + threshold);
        mConnection.setUnreadMailThreshold(threshold);
    }

    /**
     * マスコットのイベントを一時停止します。<br>
     *
     * @param -
     * @return -
     *
     */
    public void releaseEvent() {
        // Not stored anywhere: if no service is bound the pause is dropped, and the next connect
        // restarts events regardless.
        mConnection.releaseEvent();
    }

    /**
     * マスコットのイベントを再開します。<br>
     *
     * @param -
     * @return -
     *
     */
    public void restartEvent() {
        mConnection.restartEvent();
    }

}
