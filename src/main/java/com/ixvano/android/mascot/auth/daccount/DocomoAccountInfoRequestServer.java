/*
 * Fetches the account ID information over HTTP and stores the outcome through
 * DocomoAccountInfoManager. requestDAccountInfo builds the URL, subscribes the Rx GET observable
 * on a new thread and hands results to DAccountInfoObserver on the main thread. The observer saves
 * the server's response code, account ID and point club number, or saves code 1 with nulls on
 * failure, then fires the registered callback once and clears it. mDAccountInfoDisposable is
 * shared with the observer and stays non-null only while a subscription is in flight.
 */
package com.ixvano.android.mascot.auth.daccount;

import android.content.Context;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class DocomoAccountInfoRequestServer {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    private static final String FRONT_SERVER_CACHE_CREAR_FLG = "";

    private static final String FRONT_SERVER_GET_DACCOUNT_INFO_API = a_2.p("", 10, new StringBuilder().append(File.separator).append(TimerTextHelper.insert("", 226)).append(File.separator));

    private final Context mContext;
    /**
     * One-shot listener: the observer clears it after the first notification, so it must be set
     * again before each request that needs a callback.
     */
    private DAccountInfoLoadedCallback mDAccountInfoLoadedCallback;

    /**
     * Set in onSubscribe and cleared in onNext, onError or onComplete.
     */
    private Disposable mDAccountInfoDisposable = null;

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public DocomoAccountInfoRequestServer(final Context context) {
        // Only the application context is kept, so the request and manager lookups are not tied to
        // the caller's lifetime.
        mContext = context.getApplicationContext();
    }

    /**
     * サーバー接続のための URL文字列 を作成して返す.
     * @param isNotCache キャッシュ判定 true:キャッシュしない, false:キャッシュする
     * @return URL文字列
     */
    private String createRequestUrl(final boolean isNotCache) {
        TimerTextHelper.insert("", 507);

        // The URL is FRONT_URL followed by the API path, plus one extra segment when isNotCache is
        // true.
        final StringBuilder requestUrl = new StringBuilder(NetworkConfig.FRONT_URL);

        requestUrl.append(FRONT_SERVER_GET_DACCOUNT_INFO_API);
        if (isNotCache) {
            requestUrl.append(TimerTextHelper.insert("", 110));
        }

        return requestUrl.toString();
    }

    /**
     * ＤアカウントＩＤ情報取得結果を解析
     * @param object ＤアカウントＩＤ情報取得結果のオブジェクト
     * @return ＤアカウントＩＤ情報
     */
    private DocomoAccountInfo parseDAccountInfo(final Object object) {
        XorStringDecoder.lastIndexOf(3, "");

        // Any other type, including null, yields null, which onNext records as a failure.
        if (object instanceof DocomoAccountInfo) {
            return (DocomoAccountInfo) object;
        } else {
            return null;
        }
    }

    /**
     * ＤアカウントＩＤの情報をサーバーから取得
     * @param isNotCache キャッシュ判定
     */
    public void requestDAccountInfo (final boolean isNotCache) {
        XorStringDecoder.lastIndexOf(783, "");

        final String requestUrl = createRequestUrl(isNotCache);
        final Observable<Object> observable = RxHttpObservableFactory.createHttpGetObservableRedirect(mContext, requestUrl, DocomoAccountInfo.class, NetworkEnvironment.isStubEnvironment());

        // If the factory returns null, nothing is subscribed, nothing is saved and the callback is
        // never fired.
        if(null != observable) {
            // The request runs on a new thread while the result arrives on the main thread, so the
            // manager and callback are used there.
            observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DAccountInfoObserver());
        }
    }

    /**
     * ＤアカウントＩＤ情報の取得結果を処理するためのObserver実装クラス
     */
    public class DAccountInfoObserver implements Observer<Object> {
        private static final String SUB_CLASS = "";

        /**
         * Private, so only the outer class can create observers bound to its state.
         */
        private DAccountInfoObserver() {

        }

        @Override
        public void onSubscribe(Disposable disposable) {
            TimerTextHelper.insert("", 4);

            mDAccountInfoDisposable = disposable;
        }

        @Override
        public void onNext(Object data) {
            XorStringDecoder.lastIndexOf(3, "");

            mDAccountInfoDisposable = null;

            final DocomoAccountInfoManager manager = DocomoAccountInfoManager.getInstance(mContext);
            final DocomoAccountInfo accountInfo = parseDAccountInfo(data);
            if(accountInfo != null) {
                // Stores exactly what the server returned, including its own response code.
                manager.saveDAccountInfo(accountInfo.getResponseCode(), accountInfo.getDAccountId(), accountInfo.getDPointClubNo());
            } else {
                // Response code 1 with null ID fields is the failure record, the same one onError
                // saves.
                manager.saveDAccountInfo(1, null, null);
            }

            if(null != mDAccountInfoLoadedCallback) {
                mDAccountInfoLoadedCallback.onCompleteDAccountInfo();
                // Cleared after use so a later request does not notify a stale listener.
                mDAccountInfoLoadedCallback = null;
            }
        }

        @Override
        public void onError(Throwable error) {
            XorStringDecoder.lastIndexOf(1767, "");
            MascotLog.warning(XorStringDecoder.lastIndexOf(285, ""), error);

            mDAccountInfoDisposable = null;

            final DocomoAccountInfoManager manager = DocomoAccountInfoManager.getInstance(mContext);
            // Errors never reach parseDAccountInfo; the failure record is saved directly.
            manager.saveDAccountInfo(1, null, null);

            if(null != mDAccountInfoLoadedCallback) {
                mDAccountInfoLoadedCallback.onCompleteDAccountInfo();
                mDAccountInfoLoadedCallback = null;
            }
        }

        @Override
        public void onComplete() {
            try {
                XorStringDecoder.lastIndexOf(53, "");
                // After onNext this field is already null; clearing it again keeps it null on
                // completion.
                mDAccountInfoDisposable = null;
            } catch (final DocomoAccountInfoException e) {
                // 処理なし
            }
        }
    }

    /**
     * ＤアカウントＩＤ情報サーバー取得完了イベント処理コールバックインターフェース
     */
    public interface DAccountInfoLoadedCallback {

        void onCompleteDAccountInfo();

    }

    /**
     * Replaces any earlier listener; it is only notified if set before the response is delivered.
     */
    public void setDAccountInfoLoadedCallback(DAccountInfoLoadedCallback callback) {
        TimerTextHelper.insert("", 39);

        mDAccountInfoLoadedCallback = callback;
    }
}
