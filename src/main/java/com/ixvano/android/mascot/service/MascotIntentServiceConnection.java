/*
 * Holds the client side of the binding to the mascot intent service. It keeps a callback, six
 * event on/off flags and an unread-mail threshold locally, and forwards each to the remote
 * interface when one is bound. Each setter stores its value first and pushes it only if mService
 * is non-null, so values set before binding are kept; onServiceConnected replays all of them,
 * registers the callback and restarts events. On disconnect the callback is removed and the
 * interface dropped. Every remote call catches RemoteException and only prints the stack trace, so
 * callers never see the failure.
 */
package com.ixvano.android.mascot.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvano.android.mascot.MascotLog;

/**
 * マスコットintentServiceのServiceconnectionクラス。<br>
 * サービスバインドやコールバックの仲介を行うクラスです。
 *
 */
public final class MascotIntentServiceConnection implements ServiceConnection {
    /*
     * メンバ変数定義.
     */
    private IMascotIntentService mService = null;
    /**
     * Kept here rather than only passed to the service, so it can be registered again on each
     * connect and removed on disconnect or clearCallback. It stays null until setCallback receives
     * a non-null value.
     */
    private IMascotIntentServiceCallback mCallback = null;

    /**
     * Local copies of the event settings, starting at false and 0. They are the values replayed to
     * the service on every connect, so each setter must update them even while unbound.
     */
    private boolean mIsScheduleEventEnable = false;
    private boolean mIsInformationEventEnable = false;
    private boolean mIsAlarmEventEnable = false;
    private boolean mIsAbsentArrivingEventEnable = false;
    private boolean mIsMailArrivingEventEnable = false;
    private boolean mIsUnreadMailEventEnable = false;
    private int mUnreadMailThreshold = 0;

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        /*
         * サービスからbind情報を取得してセットします。
         */
        MascotLog.enter("MascotIntentServiceConnection:onServiceConnected");
        // Converts the raw binder into the service interface. If this yields null, nothing is
        // registered, and the stored settings wait for the setters or the next connect.
        mService = IMascotIntentService.Stub.asInterface(service);

        if (mService != null) {
            try {
                /*
                 * 各種操作フラグ、コールバックをサービス側に登録。
                 */
                MascotLog.trace("mCallback:" + mCallback);
                // The callback is registered first and restartEvent is sent last, so the service
                // holds the callback and every current setting before events resume.
                mService.appendCallback(mCallback);
                mService.setScheduleEventEnable(mIsScheduleEventEnable);
                mService.setInformationEventEnable(mIsInformationEventEnable);
                mService.setAlarmEventEnable(mIsAlarmEventEnable);
                mService.setAbsentArrivingEventEnable(mIsAbsentArrivingEventEnable);
                mService.setMailArrivingEventEnable(mIsMailArrivingEventEnable);
                mService.setUnreadMailEventEnable(mIsUnreadMailEventEnable);
                mService.setUnreadMailThreshold(mUnreadMailThreshold);
                /*
                 * マスコットからのイベントを再開します。
                 */
                mService.restartEvent();
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }

        MascotLog.exit("MascotIntentServiceConnection:onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        /*
         * サービスからunbind情報を取得してコールバックをリリース
         */
        MascotLog.enter("MascotIntentServiceConnection:onServiceDisconnected");
        if (mService != null) {
            try {
                 // mCallback is cleared only after removeCallback succeeds; on RemoteException it
                 // is kept, so a later connect registers the same callback again. mService is
                 // dropped either way, so from then on every setter only stores its value until
                 // the next connect.
                 mService.removeCallback(mCallback);
                 mCallback = null;
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
            e.printStackTrace();
            }
            mService = null;
        }

        MascotLog.exit("MascotIntentServiceConnection:onServiceDisconnected");
    }

    /**
     * マスコットintentServiceのインターフェースを取得します。<br>>
     *
     * @return mService
     *
     */
    public IMascotIntentService getInterface() {
        // Returns null before the first connect and after a disconnect, so callers must check the
        // result before using it.
        return mService;
    }

    /**
     * サービスにコールバックを登録します。<br>
     * インスタンスを保持し、サービスbind時にも登録を行う。
     *
     * @param callback コールバック
     * @return -
     *
     */
    public void setCallback(final IMascotIntentServiceCallback callback) {
        MascotLog.trace("MascotIntentServiceConnection.setCallback");
        // A null callback is ignored, so this cannot unregister; use clearCallback for that. A
        // non-null callback replaces the stored one, and no removeCallback is sent for the
        // previous one.
        if (callback != null) {
            mCallback = callback;
            if (mService != null) {
                try {
                    mService.appendCallback(mCallback);
                } catch (RemoteException e) {
                    /*
                     * エラーは異常。
                     */
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * サービスからコールバックをクリアします。<br>
     *
     * @param -
     * @return -
     *
     */
    public void clearCallback() {
        // Does nothing when no service is bound; in that case the stored callback stays set and is
        // registered again on the next connect.
        if (mService != null) {
            try {
                mService.removeCallback(mCallback);
                mCallback = null;
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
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
        // The value is stored even when unbound so that onServiceConnected can send it later. The
        // setters below follow the same store-then-forward order.
        mIsScheduleEventEnable = bEnable;
        if (mService != null) {
            try {
                mService.setScheduleEventEnable(mIsScheduleEventEnable);
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * 新着情報のON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setInformationEventEnable(final boolean bEnable) {
        mIsInformationEventEnable = bEnable;
        if (mService != null) {
            try {
                mService.setInformationEventEnable(mIsInformationEventEnable);
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * アラームのON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setAlarmEventEnable(final boolean bEnable) {
        mIsAlarmEventEnable = bEnable;
        if (mService != null) {
            try {
                mService.setAlarmEventEnable(mIsAlarmEventEnable);
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * しばらく不在通知のON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setAbsentArrivingEventEnable(final boolean bEnable) {
        mIsAbsentArrivingEventEnable = bEnable;
        if (mService != null) {
            try {
                mService.setAbsentArrivingEventEnable(mIsAbsentArrivingEventEnable);
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * メール着信することを伝えるイベントを許可します。<br>
     *
     * @param bEnable 　メール着信のON/OFF
     * @return -
     *
     */
    public void setMailArrivingEventEnable(final boolean bEnable) {
        mIsMailArrivingEventEnable = bEnable;
        if (mService != null) {
            try {
                mService.setMailArrivingEventEnable(mIsMailArrivingEventEnable);
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * メール未読通知のON/OFFを登録します。<br>
     *
     * @param bEnable ON/OFF
     * @return -
     *
     */
    public void setUnreadMailEventEnable(final boolean bEnable) {
        mIsUnreadMailEventEnable = bEnable;
        if (mService != null) {
            try {
                mService.setUnreadMailEventEnable(mIsUnreadMailEventEnable);
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * メール未読通知の閾値を登録します。<br>
     *
     * @param threshold 閾値
     * @return -
     *
     */
    public void setUnreadMailThreshold(final int threshold) {
        // The threshold is stored and passed on unchanged; no range check is done here.
        mUnreadMailThreshold = threshold;
        if (mService != null) {
            try {
                mService.setUnreadMailThreshold(mUnreadMailThreshold);
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * マスコットのイベントを一時停止します。<br>
     *
     * @param -
     * @return -
     *
     */
    public void releaseEvent() {
        // Unlike the settings, a pause is not remembered. If no service is bound, the request is
        // dropped, and the next connect always sends restartEvent.
        if (mService != null) {
            try {
                mService.releaseEvent();
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }

    /**
     * マスコットのイベントを再開します。<br>
     *
     * @param -
     * @return -
     *
     */
    public void restartEvent() {
        // A no-op when unbound, since a connect already restarts events on its own.
        if (mService != null) {
            try {
                mService.restartEvent();
            } catch (RemoteException e) {
                /*
                 * エラーは異常。
                 */
                e.printStackTrace();
            }
        }
    }
}
