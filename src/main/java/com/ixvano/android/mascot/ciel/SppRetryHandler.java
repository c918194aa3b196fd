/*
 * Supplies the retry logic for an SPP stream as a retryWhen-style function. Each upstream error is
 * mapped to a 3-second timer, and the timer's emission triggers a resubscribe. After five retries
 * the next error is passed on and ends the stream. mRetryCount is kept across calls and is only
 * ever set to 0 in the constructor, so one instance gives five retries over its whole life.
 */
package com.ixvano.android.mascot.ciel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * SPPリトライのハンドラ
 */
class SppRetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final CielSppController owner;
    /**
     * Counts retries granted so far; it only ever increases.
     */
    private int mRetryCount;

    /**
     * コンストラクタ
     *
     * @param owner SPPコントローラ
     */
    public SppRetryHandler(CielSppController owner) {
        this.owner = owner;
        mRetryCount = 0;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) {
        try {
            return (throwableObservable.flatMap(throwable -> (retryOrError(throwable))));
        } catch (SppControllerException e) {
            return null;
        }
    }

    // SppFunctionから呼ばれる
    public static ObservableSource applyRetry(SppRetryHandler handler, Throwable thr) {
        return handler.retryOrError(thr);
    }

    /**
     * リトライもしくはエラーを出す。
     *
     * @param thr 最後のスロー
     * @return リトライ用の発行元<br>
     * エラー用の発行元
     */
    private ObservableSource<?> retryOrError(Throwable thr) {
        // Example: errors one to five raise the count to 1..5 and each gets a 3-second timer; the
        // sixth error finds the count at 5 and is re-emitted.
        if ((mRetryCount < 5)) {
            // 全試行回数に達していなければリトライ
            mRetryCount++;
            return (Observable.timer(3L, TimeUnit.SECONDS));
        } else {
            // 回数を使い切ったらもうエラーとしてあげる
            return (Observable.error(thr));
        }
    }
}
