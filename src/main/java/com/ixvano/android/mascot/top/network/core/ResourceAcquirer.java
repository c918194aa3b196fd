/*
 * Loads bitmaps for URLs asynchronously. Each request first asks the listener for a cached bitmap
 * and falls back to an HTTP GET only when none is returned. Every request gets a number and runs
 * on one single-thread scheduler owned by the instance. Its result goes to a ResourceObserver
 * built with that number, the listener and the URL. A sparse array keyed by request number holds
 * Disposables under its own lock: an entry is removed when its stream terminates, and
 * removeResourceRequest disposes and clears all entries at once.
 */
package com.ixvano.android.mascot.top.network.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.firebase.crashlytics.internal.concurrency.a_2;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executors;

public class ResourceAcquirer {

    public static final int RESOURCE_ACQUIRE_RESPONSE_CODE_OK = 0;
    public static final int RESOURCE_ACQUIRE_RESPONSE_CODE_NG = -1;

    private Context mContext = null;
    private int mRequestCounter = 0;
    /**
     * Maps each request number to its Disposable. Every access is synchronized on the array
     * itself, because termination cleanup runs on the scheduler thread while removeResourceRequest
     * runs on the caller's thread.
     */
    SparseArray<Disposable> mDisposableSparseArray = new SparseArray<>();
    private Scheduler mScheduler;

    public ResourceAcquirer(Context context) {
        // One single-thread executor per instance, so this acquirer processes its requests one at
        // a time in subscription order.
        this.mScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        // Keeps the application context rather than the one passed in, so the acquirer does not
        // hold on to a shorter-lived context.
        this.mContext = context.getApplicationContext();
    }

    /**
     * リソースリクエスト
     *
     * @param urlString 取得URL
     * @param listener  取得リスナ
     * @return リクエストNO
     */
    public int acquireResourceRequest(String urlString, ResourceAcquireListener listener) {

        // リクエスト番号取得
        int requestNo = ++(this.mRequestCounter);

        // キャッシュイメージ読込Observable作成
        Observable<BitmapData> cacheObservable = createLoadCachedBitmapObservable(urlString, listener);

        // キャッシュが無ければHttpGetイメージObservableへ切り替え
        Observable<Bitmap> httpObservable = cacheObservable.concatMap(
                (Function<BitmapData, ObservableSource<Bitmap>>) bitmapData -> {
                    // A null mBitmap, which includes the case where the listener was null,
                    // switches to the HTTP GET stream in stub or real mode. Otherwise the cached
                    // bitmap is emitted as is.
                    try {
                        // キャッシュの有無を判断
                        if (bitmapData.mBitmap == null) {
                            // HttpGetイメージObservable作成
                            return RxHttpObservableFactory.createHttpGetBitmapObservable(this.mContext,
                                    urlString, NetworkEnvironment.isStubEnvironment());
                        }
                        return Observable.just(bitmapData.mBitmap);
                    } catch (ResourceAcquireException e) {
                        return null;
                    }
                });

        //　独自スレッド上で動作
        httpObservable = httpObservable.subscribeOn(mScheduler);
        // doOnTerminate fires on both completion and error, so the request's entry is dropped
        // whichever way it finishes. It does not fire on disposal.
        httpObservable = httpObservable.doOnTerminate(() -> {
            try {
                synchronized (mDisposableSparseArray) {
                    mDisposableSparseArray.remove(requestNo);
                }
            } catch (ResourceAcquireException e) {
                //Do nothing.
            }
        });


        Observer<Object> observer = createObserver(urlString, listener, requestNo);
        // Subscribing starts the work: the cache lookup and any HTTP GET run on mScheduler, and
        // results or errors go to the ResourceObserver.
        httpObservable.subscribe(observer);
        // The counter is pre-incremented from 0, so the first call on an instance returns 1, the
        // second returns 2, and so on.
        return requestNo;
    }

    private Observer<Object> createObserver(String urlString, ResourceAcquireListener listener, int requestNo) {
        return new ResourceObserver(this, requestNo, listener, urlString);
    }

    private Observable<BitmapData> createLoadCachedBitmapObservable(String urlString, ResourceAcquireListener listener) {
        return Observable.create(new a_2(this, 7, urlString, listener));
    }

    private void loadCachedBitmap(String urlString, ResourceAcquireListener listener, ObservableEmitter emitter) {
        try {
            //キャッシュ読み込み
            Bitmap bitmap = null;
            // Without a listener there is no cache to ask, so bitmap stays null and the request
            // falls through to HTTP.
            if (listener != null) {
                bitmap = listener.getCachedBitmap(urlString);
            }
            // キャンセル済み
            if (emitter.isDisposed()) {
                return;
            }
            //Emitterに結果設定
            emitter.onNext(new BitmapData(urlString, bitmap));
            emitter.onComplete();

        } catch (ResourceAcquireException e) {
            //何もしない
        }
    }

    /**
     * リソースリクエストキャンセル
     */
    public void removeResourceRequest() {
        // Disposes every registered request and empties the array under the lock that termination
        // cleanup also takes, so that cleanup cannot change the array during iteration.
        synchronized (mDisposableSparseArray) {
            for (int index = 0; index < mDisposableSparseArray.size(); index++) {
                int keyValue = mDisposableSparseArray.keyAt(index);
                final Disposable disposable = mDisposableSparseArray.get(keyValue);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            mDisposableSparseArray.clear();
        }
    }

    /**
     * Carries the cache lookup result from the emitter to concatMap. A null mBitmap marks a cache
     * miss.
     */
    public class BitmapData {
        private String mUrl;
        private Bitmap mBitmap;

        private BitmapData(String url, Bitmap bitmap) {
            mUrl = url;
            mBitmap = bitmap;
        }
    }

    /**
     * リソース取得時のリスナ
     */
    public interface ResourceAcquireListener {
        void onAcquiredBitmap(String urlString, int requestNo, int responseCode, Bitmap bitmap);

        /**
         * Returning null means no cached copy, which triggers the network fetch for that URL.
         */
        Bitmap getCachedBitmap(String urlString);
    }

    private static final String CLASS_NAME = ResourceAcquirer.class.getSimpleName();

    /**
     * Static bridge that gives outside code access to the private loadCachedBitmap with a given
     * emitter.
     */
    public static void emitCachedBitmap(ResourceAcquirer self, String urlString, ResourceAcquireListener listener, ObservableEmitter emitter) {
        self.loadCachedBitmap(urlString, listener, emitter);
    }
}
