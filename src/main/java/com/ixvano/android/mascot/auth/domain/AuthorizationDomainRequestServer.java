/*
 * Fetches authorization domain information from the front server only when the locally stored copy
 * has expired. The stored list version and last fetch time come from AuthorizationDomainManager,
 * and the reacquire interval comes from RemoteConfigManager. When the copy has expired, an HTTP
 * GET observable runs on a new thread and reports to the inner observer on the main thread. The
 * observer keeps the subscription's Disposable in a shared field until the request ends. On
 * success it saves the parsed info, and on every outcome it stamps the last fetch time. That stamp
 * means a failure is not retried until the interval passes again.
 */
package com.ixvano.android.mascot.auth.domain;

import android.content.Context;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

/**
 * 認可ドメイン情報の取得リクエストを発行する.
 */
public class AuthorizationDomainRequestServer {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    // フロントサーバー認可ドメイン情報取得API
    private static final String FRONT_SERVER_DOMAIN_LIST_VERSION = "";
    /**
     * Path appended to NetworkConfig.FRONT_URL when the request URL is built; the builder passed
     * in starts and ends with File.separator, which is "/" on Android.
     */
    public static final String FRONT_SERVER_AUTHORIZATION_DOMAIN_INFO_API = a_2.p("", 83,
            new StringBuilder().append(File.separator).append(AbsTimerStatus$1.insert("", -40))
                    .append(File.separator));

    /**
     * Application context, so the server and its observer never hold on to a shorter-lived
     * Activity context.
     */
    private final Context mContext;
    /**
     * Non-null only while a request is in flight: set in onSubscribe, reset to null in onNext,
     * onComplete and onError.
     */
    private Disposable mAuthorizationDomainInfoDisposable = null;


    /**
     * 認可ドメイン情報の取得リクエストを発行するクラスコンストラクタ.
     * @param context   コンテキスト
     */
    public AuthorizationDomainRequestServer(final Context context) {
        // A null context throws here, before any request can be made.
        mContext = context.getApplicationContext();
    }

    /**
     * 認可ドメイン情報取得用URL.
     * @return  URL情報
     */
    private String getAuthorizationDomainInformationUrl() {
        WaitingDestroyStatus$1.lastIndexOf(122, "");
        final StringBuilder authorizationInfoUrl = new StringBuilder(NetworkConfig.FRONT_URL);
        authorizationInfoUrl.append(FRONT_SERVER_AUTHORIZATION_DOMAIN_INFO_API);
        authorizationInfoUrl.append("");
        // The stored list version is appended only when this check returns 0; for example, a
        // stored version of 3 would end the URL with "3".
        if (a_2.f(12, "", authorizationInfoUrl, "") == 0) {
            authorizationInfoUrl.append(AuthorizationDomainManager.getInstance(mContext).getAuthorizationDomainListVersion());
        }

        return authorizationInfoUrl.toString();
    }

    /**
     * 認可ドメイン情報キャッシュの有効期限の確認を行う.
     *
     * @return  true=期限切れ、false=期限切れでない
     */
    private boolean isExpiredAuthorizationDomainCache() {
        WaitingDestroyStatus$1.lastIndexOf(4, "");
        final AuthorizationDomainManager domainManager = AuthorizationDomainManager.getInstance(mContext);
        final int domainListVersion = domainManager.getAuthorizationDomainListVersion();
        final long lastDomainTime = domainManager.getLastDomainTime();
        // When both stored values are 0, the cache counts as expired without consulting the remote
        // interval.
        if (domainListVersion == 0 && lastDomainTime == 0) {
            return true;
        }

        final RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(mContext);
        final long domainListReacquiredInterval = remoteConfigManager.getAuthorizationDomainListInterval();
        long nowTime = System.currentTimeMillis();
        // Elapsed time since the last fetch; e.g. last fetch at 1,000,000 ms, now 4,700,000 ms and
        // an interval of 3,600,000 ms gives 3,700,000, which is expired. An elapsed time exactly
        // equal to the interval is not expired, and a last time in the future gives a negative
        // value that never expires.
        nowTime -= lastDomainTime;
        // 再取得間隔を超えて経過したか判断
        if (nowTime > domainListReacquiredInterval) {
            return true;
        }
        return false;
    }

    /**
     * 取得した情報を解析する.
     * @param object    パース対象
     * @return 解析済み情報
     */
    private AuthorizationDomainInfo parseAuthorizationDomainInfo(final Object object) {
        AbsTimerStatus$1.insert("", 206);

        // Null or any other response type yields null, so onNext skips saving but still stamps the
        // fetch time.
        if (!(object instanceof AuthorizationDomainInfo)) {
            return null;
        }

        return (AuthorizationDomainInfo) object;
    }

    /**
     * 認可ドメイン情報の取得リクエストを発行する.
     */
    public void requestAuthorizationDomainInfo() {
        try {
            AbsTimerStatus$1.insert("", 119);

            // 認可ドメイン情報キャッシュの有効期限の確認
            if (!isExpiredAuthorizationDomainCache()) {
                return;
            }

            final Observable<Object> observable = RxHttpObservableFactory.createHttpGetObservable(
                    mContext, getAuthorizationDomainInformationUrl(), AuthorizationDomainInfo.class,
                    NetworkEnvironment.isStubEnvironment());
            if (observable != null) {
                // Network work runs on its own thread, while all observer callbacks, and so all
                // AuthorizationDomainManager updates, run on the main thread.
                observable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthorizationDomainInfoObserver());
            } else {
                // 取得に失敗したら一旦最終取得時間を更新
                AuthorizationDomainManager.getInstance(mContext).setLastDomainTime();
            }
        } catch (@SuppressWarnings("unused") AuthorizationDomainRequestServer$IOException e) {
        }
    }

    /**
     * 認可ドメインサーバーから情報取得後の処理を行う.
     */
    public class AuthorizationDomainInfoObserver implements Observer<Object> {
        private static final String SUB_CLASS = "";

        /**
         * Private constructor, so only requestAuthorizationDomainInfo creates instances; each one
         * is bound to the server that created it.
         */
        private AuthorizationDomainInfoObserver() {
        }

        @Override
        public void onComplete() {
            WaitingDestroyStatus$1.lastIndexOf(4, "");
            try {
                getOuterServer().mAuthorizationDomainInfoDisposable = null;
            } catch (@SuppressWarnings("unused") AuthorizationDomainRequestServer$IOException e) {
            }
        }

        @Override
        public void onError(Throwable e) {
            WaitingDestroyStatus$1.lastIndexOf(137, "");
            // Logs the failure; the disposable is then cleared and the fetch time stamped, so a
            // failed request waits a full interval before retrying.
            MascotLog.warning(WaitingDestroyStatus$1.lastIndexOf(-32, ""), e);
            try {
                getOuterServer().mAuthorizationDomainInfoDisposable = null;
            } catch (@SuppressWarnings("unused") AuthorizationDomainRequestServer$IOException ex) {
            }
            // 失敗のとき一旦最終取得時間を更新
            AuthorizationDomainManager.getInstance(mContext).setLastDomainTime();
        }

        @Override
        public void onNext(Object response) {
            AbsTimerStatus$1.insert("", -56);

            try {
                // Cleared on the first item, since the GET is expected to emit a single response.
                getOuterServer().mAuthorizationDomainInfoDisposable = null;
            } catch (@SuppressWarnings("unused") AuthorizationDomainRequestServer$IOException e) {
            }

            AuthorizationDomainInfo info = null;
            try {
                info = getOuterServer().parseAuthorizationDomainInfo(response);
            } catch (@SuppressWarnings("unused") AuthorizationDomainRequestServer$IOException ex) {
            }
            final AuthorizationDomainManager domainManager = AuthorizationDomainManager.getInstance(mContext);
            // If parsing gave null, nothing is saved and the previous domain info stays in place.
            if (info != null) {
                domainManager.saveAuthorizationDomainInfo(
                        info.getResponseCode(),
                        info.getDomainListVersion(),
                        info.getDomainList());
            }
            // Stamped whether or not the response parsed, so a bad response is not refetched until
            // the interval passes.
            domainManager.setLastDomainTime();
        }

        @Override
        public void onSubscribe(Disposable d) {
            WaitingDestroyStatus$1.lastIndexOf(103, "");
            try {
                // Keeps the subscription so the server holds a handle to the in-flight request
                // until a terminal callback clears it.
                getOuterServer().mAuthorizationDomainInfoDisposable = d;
            } catch (@SuppressWarnings("unused") AuthorizationDomainRequestServer$IOException e) {
            }
        }

        private AuthorizationDomainRequestServer getOuterServer() {
            // Returns the enclosing instance, which lets the callbacks update its Disposable field
            // and call its parser.
            return AuthorizationDomainRequestServer.this;
        }
    }
}
