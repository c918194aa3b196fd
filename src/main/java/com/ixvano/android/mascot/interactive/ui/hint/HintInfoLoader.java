/*
 * Downloads the hint definition JSON over HTTP, filters it and reports the outcome to one
 * registered listener on the Android main thread. getHintJson chains a delay timer, a GET request
 * parsed into HintInfo, and createCorrectDataObservable, which drops empty tabs and hints. The
 * inner Observer forwards a result with state 1 or hands the failure to onSubscribedError. That
 * method maps the failure to a state code; for timeouts and I/O or TLS setup errors it calls
 * getHintJson again after 3 seconds, up to 10 times. One field holds the current subscription so
 * dispose can cancel it, and the chain's hooks clear it.
 */
package com.ixvano.android.mascot.interactive.ui.hint;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * ロード処理を管理するクラス
 */
class HintInfoLoader {

    /**
     * クラス名
     */
    private static final String CLASS = "HintInfoLoader";

    /**
     * ロギング用フラグ
     */
    private static final boolean DEBUG = false;

    /**
     * 定数：コネクションタイムアウト時間
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 10 * 1000;
    /**
     * 定数：リードタイムアウト時間
     */
    private static final int READ_TIMEOUT = 10 * 1000;
    /**
     * 定数：リトライ用の間隔
     */
    private static final int RETRY_DELAY_TIME = 3 * 1000;
    /**
     * 定数：リトライ回数の上限
     */
    private static final int RETRY_COUNT_MAX = 10;

    /**
     * エラー処理通知用リスナ
     */
    private OnHintInfoLoadingStateListener mOnHintInfoLoadingStateListener;

    /**
     * 取得リトライカウンタ
     */
    private int mRetryCount = 0;

    /**
     * ロード処理をDisposeするための確保クラス
     */
    private Disposable mHintInfoLoaderDisposable = null;

    /**
     * コンテキスト
     */
    private Context mContext = null;

    /**
     * ホット機能定義JSONファイル名
     */
    private static final String HINT_INFORMATION_FILE = NetworkConfig.HINT_INFORMATION_FILE;

    /**
     * HintInfoLoaderのインスタンス化
     *
     * @param context コンテキスト
     */
    public HintInfoLoader(Context context) {
        // アプリケーションコンテキストを保持
        this.mContext = context.getApplicationContext();
    }

    /**
     * 正しい（要件に沿っている）データ構造である場合にOnNextするObservableを生成する
     *
     * @param original 問題ない場合はそのままのデータ構造が送られてくる
     * @return 本当に正しいデータかをチェックをかけたダウンロードデータObservable
     */
    private Observable<Object> createCorrectDataObservable(HintInfo original) {
        // A new HintInfo is built instead of filtering in place: the version code is carried over,
        // and tabs are added only after they pass the checks below.
        final HintInfo insertData = new HintInfo();
        insertData.mVersionCode = original.mVersionCode;
        insertData.mTabs = new ArrayList<>();
        for (HintInfo.TabsInformation information : original.mTabs) {
            // データがそもそもない場合、有効な機能でない場合はスルー（次の情報へいく）
            // すっからかんの状態ではいれない
            if ((information.mHints == null || information.mHints.isEmpty()) || TextUtils.isEmpty(information.mTabTitle)) {
                continue;
            }
            final ArrayList<HintInfo.TabsInformation.HintData> temp = new ArrayList<>();

            // ホット機能定義ループ
            for (HintInfo.TabsInformation.HintData hintData : information.mHints) {
                // 指示可能ホット機能を抜き取り、空の場合は次の情報に行く（明らかな異常）
                final String mainWording = hintData.mMainWording;
                // 画像番号と即時表示用セリフを抜き取る
                final int imageClassification = hintData.mImageClassification;
                final String text = hintData.mText;
                if (TextUtils.isEmpty(mainWording)) {
                    continue;
                }
                // 画像があるようなのにテキストがない場合は画像を無効にする
                if (0 < imageClassification && TextUtils.isEmpty(text)) {
                    // The entry in the original list is changed here before it is cloned, so a
                    // positive image number becomes 0 and empty text becomes null in both the
                    // source object and the copy.
                    hintData.mText = null;
                    hintData.mImageClassification = 0;
                }
                // The copy is a shallow clone, so the String fields are shared; a
                // CloneNotSupportedException just leaves that hint out.
                try {
                    temp.add(hintData.clone());
                } catch (CloneNotSupportedException ignore) {}
            }
            // A tab is kept only if at least one of its hints has a non-empty main wording; for
            // example, a tab with three hints that all have empty MainWording leaves temp empty
            // and is dropped.
            if (!temp.isEmpty()) {
                final HintInfo.TabsInformation information1 = new HintInfo.TabsInformation();
                information1.mTabTitle = information.mTabTitle;
                information1.mHints = temp;
                insertData.mTabs.add(information1);
            }
        }

        // 有効な機能が一つもない場合はエラーとして通知する
        if (insertData.mTabs.isEmpty()) {
            // An empty result is reported as a JSONException, which onSubscribedError maps to
            // state 2 without retrying; its message comes from XorStringDecoder.lastIndexOf.
            return Observable.create(emitter ->
                    emitter.onError(new JSONException(XorStringDecoder.lastIndexOf(199, "3)+j/-9/o9\"r=;!>>6>t"))));
        } else {
            // Emits the filtered data once and completes, so each download yields at most one
            // success call to the listener.
            return Observable.create(emitter -> {
                emitter.onNext(insertData);
                emitter.onComplete();
            });
        }
    }

    /**
     * ダウンロード状態を管理するObserverを生成するメソッド
     *
     * @return 状態を管理するためのObserver
     */
    private Observer<Object> createObserver() {
        return new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stores the live subscription so dispose() can cancel it; the subscription made
                // by a retry overwrites this field.
                mHintInfoLoaderDisposable = d;
            }

            @Override
            public void onNext(Object o) {
                // 通知リスナのチェックを行う
                if (mOnHintInfoLoadingStateListener != null) {
                    // State 1 marks success; the cast holds because the chain ends with the
                    // HintInfo built by createCorrectDataObservable.
                    mOnHintInfoLoadingStateListener.onFinishLoading((HintInfo) o, 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                onSubscribedError(e);
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * void getHintJson(int delay)で生成されるObservable処理のObserverのonErrorが呼ばれたときの処理を記述する下記メソッド
     *
     * @param e onErrorでthrowableに来ると想定されているThrowable型のインスタンス
     */
    private void onSubscribedError(Throwable e) {
        // An HttpRequestException is classified by its cause and response code; any other
        // throwable is treated as its own cause with code -1.
        Throwable cause;
        int responseCode;
        if (e instanceof HttpRequestException) {
            cause = e.getCause();
            responseCode = ((HttpRequestException) e).getResponseCode();
        } else {
            cause = e;
            responseCode = -1;
        }
        boolean flag = false;
        // The default state 4 covers HTTP errors with a response code, unknown causes and I/O
        // failures whose retries ran out; 3 marks a timeout and 2 a parse error.
        int errorState = 4;
        // Only failures without a response code are inspected further, so an HTTP error status
        // never triggers a retry.
        if (responseCode == -1) {
            if (cause instanceof SocketTimeoutException) {
                // 通信タイムアウトエラーである
                flag = true;
                errorState = 3;
            } else if (cause instanceof IOException ||
                    cause instanceof NoSuchAlgorithmException ||
                    cause instanceof KeyManagementException) {
                // IOException,NoSuchAlgorithmException,KeyManagementExceptionエラーである
                flag = true;
            } else if (cause instanceof JSONException) {
                // パースエラーである
                errorState = 2;
            }
        }
        // Example: the 10th retryable failure makes the count 10, still within the limit, so a new
        // load starts after RETRY_DELAY_TIME; the 11th makes it 11 and falls through to the
        // listener. The counter is never reset in this class, so the limit spans the loader's
        // lifetime.
        if (flag) {
            // リトライを試みる
            mRetryCount++;
            if (mRetryCount <= RETRY_COUNT_MAX) {
                getHintJson(RETRY_DELAY_TIME);
                // Returning here keeps the listener silent while a retry is pending.
                return;
            }
        }
        // 通知リスナのチェックを行う
        if (this.mOnHintInfoLoadingStateListener != null) {
            // A failure ends here with null data and the state chosen above.
            this.mOnHintInfoLoadingStateListener.onFinishLoading(null, errorState);
        }
    }

    /**
     * ロード処理の終了時または破棄時に呼び出されるメソッド
     * 保持しているDisposableをクリアする
     */
    private void clearDisposable() {
        // Called from the chain's dispose and terminate hooks; it only drops the reference,
        // because the subscription is already finished or disposed at that point.
        this.mHintInfoLoaderDisposable = null;
    }

    /**
     * ロード処理を中止するメソッド
     * このクラスの処理が完了していなくとも背景のこのクラスが保有する
     * Observable処理に対して非同期的に破棄要求を投げる
     */
    public synchronized void dispose() {
        // Cancels whichever timer, request or retry subscription is currently held; the
        // doOnDispose hook clears the field too, and it is set to null here either way.
        if (this.mHintInfoLoaderDisposable != null) {
            this.mHintInfoLoaderDisposable.dispose();
            this.mHintInfoLoaderDisposable = null;
        }
    }

    /**
     * ホット機能定義ファイルをロードする
     *
     * @param delay ロードする前の遅延時間(ミリ秒)
     */
    public void getHintJson(int delay) {
        Observable observable;
        StringBuilder builder = new StringBuilder();
        // The request URL is the prefix decoded by XorStringDecoder.lastIndexOf, followed by
        // NetworkConfig.HINT_INFORMATION_HOST and the file name.
        builder.append(XorStringDecoder.lastIndexOf(-98, "vktqq9+*"));
        builder.append(NetworkConfig.HINT_INFORMATION_HOST);
        String stringBuilder = builder.append(HINT_INFORMATION_FILE).toString();
        // The timer emits once after delay milliseconds; retries from onSubscribedError pass
        // RETRY_DELAY_TIME, which is 3000 ms.
        observable = Observable.timer(delay, TimeUnit.MILLISECONDS);

        // concatMap starts the request only after the timer tick; the next step casts its result
        // to HintInfo, which matches setResponseClass.
        observable = observable.concatMap(l -> new RxHttpObservableBuilder(mContext)
                .setUrl(stringBuilder)
                .setMethod(RxHttpObservableBuilder.RequestMethod.GET)
                .setConnectionTimeout(DEFAULT_CONNECTION_TIMEOUT)
                .setReadTimeout(READ_TIMEOUT)
                .setResponseClass(HintInfo.class)
                .setStub(this.isStub())
                .build());
        observable = observable.concatMap(o -> createCorrectDataObservable((HintInfo) o));
        // The timer, the request and the filtering run on a new background thread.
        observable = observable.subscribeOn(Schedulers.newThread());
        // Observer callbacks, and so the listener, run on the Android main thread.
        observable = observable.observeOn(AndroidSchedulers.mainThread());
        observable = observable.doOnDispose(this::clearDisposable);
        // doOnTerminate runs before the Observer's onError, so the field is cleared before
        // onSubscribedError may start a retry, whose onSubscribe then stores the new Disposable.
        observable.doOnTerminate(this::clearDisposable).subscribe(createObserver());
    }

    /**
     * ロード処理の完了処理をフックさせるリスナを登録するメソッド
     *
     * @param onHintInfoLoadingStateListener ロードの完了通知に対する処理を書いたOnHintInfoLoadingStateListener
     */
    public void setOnHintInfoLoadingStateListener(OnHintInfoLoadingStateListener onHintInfoLoadingStateListener) {
        // Only one listener is held, and a later call replaces it; null turns notifications off,
        // since every call site checks for null.
        this.mOnHintInfoLoadingStateListener = onHintInfoLoadingStateListener;
    }

    /**
     * ローカルデバッグ用stubフラグを提供する
     *
     * @return ローカルデバッグ用stubフラグ
     */
    private boolean isStub() {
        // Always false, so this class never puts the request builder into stub mode.
        return false;
    }

    /**
     * ロード処理の完了通知を受け取りたいクラスが実装するリスナ
     */
    public interface OnHintInfoLoadingStateListener {
        /**
         * ロード処理が終了した場合に通知される点に注目
         * nullの場合は注意 -> 整理後に有効ホット機能が無い場合、ロード中にエラーが発生した場合にもnullとなる
         * また、mHintsに一つも入っていないことは無い保証とする
         *
         * @param data       ロードしたデータ（nullの場合あり）
         * @param errorState エラー状態
         */
        void onFinishLoading(HintInfo data, int errorState);
    }

    // Static entry points of HintLoadAction: the load ended (kind 0) or was disposed.

    static void clearDisposable(HintInfoLoader loader) {
        loader.clearDisposable();
    }

    /**
     * Has the same effect as dispose() but does not take the loader's lock; disposing fires
     * doOnDispose, which also clears the field.
     */
    static void resetDisposable(HintInfoLoader loader) {
        if (loader.mHintInfoLoaderDisposable != null) {
            loader.mHintInfoLoaderDisposable.dispose();
        }
        loader.mHintInfoLoaderDisposable = null;
    }
}
