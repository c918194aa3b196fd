package com.ixvano.android.mascot.externals.schedulememo.network;

import android.content.Context;

import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterProfilingSend;
import com.ixvano.android.mascot.externals.schedulememo.manager.ProfilingResponse;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * ログ送信APIを実施する機能のクラス
 */
public class ProfilingTask {
    // ログクラス用
    private static final boolean DEBUG = false;
    private static final String CLASS = "ProfilingTask";

    // プロファイリングAPIのプライマリパス
    private static final String APP_LOG_PRIMARY_PATH = "/scheduleMemo/register";

    // プロファイリングAPIのURL
    private static final String APP_LOG_REQUEST_URL = NetworkConfig.FRONT_URL
            + XorStringDecoder.lastIndexOf(4, "+veomm\u007fgi@kb\u007f>`vs|ec}k");

    // jsonデータ
    private String mJsonData = null;

    // リクエストタイムアウト
    private static final int DEFAULT_TIMEOUT = 50 * 1000;

    // 実行結果
    private static final int NO_ERROR = 0;
    private static final int ERROR_REQUEST = -2;

    /**
     * ProfilingTaskを通知するリスナー<br>
     */
    public interface ProfilingTaskListener {

        /**
         * 送信の結果エラーが発生したことを通知する
         *
         * @param message エラーメッセージ
         */
        void onError(String message);

        /**
         * 送信が完了したことを通知する
         */
        void onCompleted();
    }

    // ProfilingTask結果通知リスナー
    private ProfilingTaskListener mProfilingTaskListener;

    // Context
    private Context mContext;
    private OrderParameterProfilingSend mOrderParam;

    private AuthCallback mAuthCallback = new AuthCallback();

    /**
     * コンストラクタ
     * @param context Context
     * @param jsonData 送信情報のjsonデータ
     * @param param 送信パラメータ
     * @param listener 結果通知リスナー
     */
    public ProfilingTask(final Context context, final String jsonData, final OrderParameterProfilingSend param, final ProfilingTaskListener listener) {
        if (context == null) {
            return;
        }
        mContext = context;
        mJsonData = jsonData;
        mOrderParam = param;
        mProfilingTaskListener = listener;
    }

    /**
     * 実行処理
     * @return 実行結果
     */
    public int execute() {
        int ret = NO_ERROR;
        boolean authenticationRetryFlag = false;

        if (startAuthentication(authenticationRetryFlag, TimerTextHelper.insert("\u001c?!)9=;=3\u00017$3w?#9>++e", -20)) != 0) {
            mProfilingTaskListener.onError(TimerTextHelper.insert("dss`)oy~b|/btcfqfb", 5));
            ret = ERROR_REQUEST;
        }
        return ret;
    }

    /**
     * 認証処理を行う
     * @param authenticationRetryFlag 認証エラー判定フラグ
     * @param info 認証処理に渡す文字列
     * @return 認証処理の結果
     */
    private int startAuthentication(final boolean authenticationRetryFlag, final String info) {
        AuthenticationManager authManager = new AuthenticationManager(mContext);
        return authManager.getAuthentication(mContext, 2, authenticationRetryFlag, mAuthCallback, info);
    }

    /**
     * 認証結果コールバック
     */
    public class AuthCallback implements AuthenticationCallback {
        // ログクラス用
        private static final String CLASS = "AuthCallback";

        /**
         * 認証結果コールバック
         *
         * @param errorNo
         *            エラーコード
         * @param accessTokenList アクセストークンのリスト
         * @param canRetry
         *            再認証使用可否
         */
        @Override
        public void onCompleteGetAuthentication(final int errorNo, final ArrayList<String> accessTokenList, final boolean canRetry) {
            if (errorNo == 0) {
                String token = accessTokenList.get(0);

                // 接続端末の通信ネットワークチェック
                if (!NetworkUtils.isNetworkAvailable(outer().mContext)) {
                    mProfilingTaskListener.onError(TimerTextHelper.insert("lfpriuc)cx,ca{0pdr}ywut|4", 130));
                    return;
                }

                // Server通信リクエスト
                outer().requestPostProfiling(APP_LOG_REQUEST_URL, mJsonData);
            } else {
                mProfilingTaskListener.onError(TimerTextHelper.insert("bqqn'nhcgii", 1443));
            }
        }

        // 外部クラス参照
        private ProfilingTask outer() {
            return ProfilingTask.this;
        }
    }

    private void requestPostProfiling(final String url, final String postData) {

        cancel();

        RxHttpObservableBuilder<ProfilingResponse> builder =
                new RxHttpObservableBuilder<ProfilingResponse>(mContext)
                        .setMethod(RxHttpObservableBuilder.RequestMethod.POST)
                        .setUrl(url).setPostData(postData, StandardCharsets.UTF_8)
                        .setConnectionTimeout(DEFAULT_TIMEOUT)
                        .setReadTimeout(DEFAULT_TIMEOUT)
                        .addHeader(TimerTextHelper.insert("Gjhsmg~&Xt~j", 4), TimerTextHelper.insert("l~\u007f|xqr`|yy7sitr", 13))
                        .addHeader(TimerTextHelper.insert("D0Zz6(!&\r!", 60), DeviceUtils.getAndroidId(mContext))
                        .setResponseClass(ProfilingResponse.class)
                        .setStub(NetworkEnvironment.isStubEnvironment());
        Observable<ProfilingResponse> profilingResponseObservable = builder.build().subscribeOn(Schedulers.newThread());
        profilingResponseObservable
                .doOnTerminate(new ProfilingTaskAction(this,0))
                .doOnDispose(new ProfilingTaskAction(this,1))
                .subscribe(createCommunicationObserver());

    }

    /**
     * アクションを実行するためのメソッド（ProfilingTask#clearCommunicationDisposableOnTerminate()）
     */
    public static void clearDisposableOnTerminate(ProfilingTask task) {
        task.clearCommunicationDisposableOnTerminate();
    }

    /**
     * アクションを実行するためのメソッド（ProfilingTask#clearCommunicationDisposableOnDispose()）
     */
    public static void clearDisposableOnDispose(ProfilingTask task) {
        task.clearCommunicationDisposableOnDispose();
    }

    private Observer<Object> createCommunicationObserver() {
        final String function = XorStringDecoder.lastIndexOf(5, "+eumh~nObcbe\u007f{pua\u007fxvVxhyohzr");
        return new Observer<Object>() {
            @Override
            public void onSubscribe(final Disposable d) {
                mCommunicationDisposable = d;
            }

            @Override
            public void onNext(final Object ob) {
                ProfilingResponse response = (ProfilingResponse) ob;
                if (response.checkValid()) {
                    if (mOrderParam != null) {
                        mOrderParam.setProfilingResponse(response);
                    }
                    notifyComplete();
                } else {
                    notifyError(XorStringDecoder.lastIndexOf(5, "OUHF)zj~~k/uc`|f"));
                }
                mAuthenticationRetryFlag = false;
            }

            @Override
            public void onError(Throwable e) {
                int responseCode = -1;
                if (e instanceof HttpRequestException) {
                    responseCode = ((HttpRequestException) e).getResponseCode();
                }

                if (responseCode == 400 || responseCode == 499) {
                    if (mAuthenticationRetryFlag) {
                        mAuthenticationRetryFlag = false;
                        notifyError(XorStringDecoder.lastIndexOf(87, "6--2>2)7<!5+,*e\"(&,j9)9<6p4 !;'"));
                    } else {
                        if (startAuthentication(true, XorStringDecoder.lastIndexOf(45, "]|`vx~zzrBvkr") + function
                                + XorStringDecoder.lastIndexOf(1421, "#aaUc`|f")) != 0) {
                            notifyError(XorStringDecoder.lastIndexOf(3, "qadss`ld\u007feno{y~|3qgdxj"));
                        } else {
                            mAuthenticationRetryFlag = true;
                        }
                    }
                }else{
                    notifyError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private Disposable mCommunicationDisposable = null;

    private void clearCommunicationDisposableOnTerminate() {
        mCommunicationDisposable = null;
    }

    private void clearCommunicationDisposableOnDispose() {
        mCommunicationDisposable = null;
    }


    /**
     * リクエストをキャンセルする
     */
    public void cancel() {
        if (mCommunicationDisposable != null) {
            mCommunicationDisposable.dispose();
            mCommunicationDisposable = null;
        }
    }

    // 認証エラーでリトライ済みか判断するフラグ
    private boolean mAuthenticationRetryFlag = false;

    /**
     * エラー通知
     * @param message エラーメッセージ
     */
    private void notifyError(final String message) {
        if (mProfilingTaskListener != null) {
            mProfilingTaskListener.onError(message);
        }
    }

    /**
     * 正常に送信が完了したことを通知する
     */
    private void notifyComplete() {
        if (mProfilingTaskListener != null) {
            mProfilingTaskListener.onCompleted();
        }
    }
}
