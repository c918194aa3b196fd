/*
 * Fetches a set of images by URL through a ResourceAcquirer, caches each bitmap in
 * ContentImageCache and emits one ImageInfo per non-empty URL before completing. start builds a
 * shared Observable and subscribes an internal observer whose subscription, held in mDisposable,
 * is what isRunning, listen and cancel treat as a running request. A start made while a request
 * runs disposes that internal subscription and merges the old and new streams into one. Completion
 * or error resets mDisposable, mObservable and mSubscriptions. cancel disposes caller
 * subscriptions and the internal one.
 */
package com.ixvano.android.mascot.utils.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Utility for acquiring some images from remote urls
 */
public class MultipleImageGetter {
    private static final String CLASS_NAME = "MultipleImageGetter";

    /**
     * Created once in the constructor and shared by every URL fetch this getter makes.
     */
    private final ResourceAcquirer mResourceAcquirer;

    /**
     * Non-null only while a request runs. It is set in onSubscribe and cleared on completion, on
     * error, by cancel, or by clearDisposable when the upstream is disposed.
     */
    private Disposable mDisposable;
    /**
     * Shared stream of the current request, possibly merged from several starts; null when idle.
     */
    private Observable<ImageInfo> mObservable;
    /**
     * Subscriptions of callbacks and listeners to the current request, disposed by cancel().
     */
    private CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Context for ContentImageCache loads and saves.
     */
    final Context mContext;
    // constructor -----------------------------------------------------------------------------------------------------
    public MultipleImageGetter(@NonNull final Context context) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 4 % seed == 0 ? "(J}e~b|akF}puvSpbc}k"
                : XorStringDecoder.decode(126, "of2/35<+54&89:"), -90);
        mContext = context;
        mResourceAcquirer = new ResourceAcquirer(context);
    }

    // api -------------------------------------------------------------------------------------------------------------
    /**
     * acquire image from url. A call while a request is running merges the new request into it.
     * urlList size is more than 1, you should filter acquired url at receive data from callback.
     *
     * @param urlList target url list
     * @param subscribeCallback callbackListener (may be null)
     */
    public void start(@NonNull final List<String> urlList,
                      @Nullable final Observer<ImageInfo> subscribeCallback) {

        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(957, seed * 3 % seed != 0
                ? TimerTextHelper.decode("cbc13=i=k46v's)#$s%\")/.+'\u007f~7b8642`=<m?o", 5) : "3mk!36");
        // share() lets the internal observer and any caller observers use one run of requestImages
        // instead of one run per subscriber. doOnDispose marks the getter idle if that run is
        // disposed.
        Observable<ImageInfo> newObservable = createRequestObservable(urlList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(this::clearDisposable)
                .share();

        // A request counts as running only when both the stream and the internal subscription
        // exist.
        if ((mObservable != null) && (mDisposable != null)) {
            //already exist request?
            mDisposable.dispose();
            // The merged stream completes only after both the old and new requests complete. It is
            // shared again so later listeners join the same run.
            mObservable = Observable.merge(mObservable, newObservable).share();
        } else {
            mObservable = newObservable;
        }
        // The internal observer keeps the request running whether or not a caller callback is
        // given, and it owns the state resets.
        mObservable.subscribe(new Observer<ImageInfo>() {
            @Override
            public void onSubscribe(@NonNull final Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull final ImageInfo item) {
                //do nothing.
            }

            @Override
            public void onError(@NonNull final Throwable e) {
                mDisposable = null;
                mObservable = null;
                // A fresh container keeps callers of a later request separate from those of the
                // finished one.
                mSubscriptions = new CompositeDisposable();
            }

            @Override
            public void onComplete() {
                mDisposable = null;
                mObservable = null;
                mSubscriptions = new CompositeDisposable();
            }
        });

        if (subscribeCallback != null) {
            // Recording the caller's subscription in mSubscriptions lets cancel() dispose it.
            mObservable.doOnSubscribe(mSubscriptions::add).subscribe(subscribeCallback);
        }
    }

    private Observable<ImageInfo> createRequestObservable(final List<String> urlList) {
        return Observable.create(emitter -> requestImages(urlList, emitter));
    }

    private void requestImages(final List<String> urlList,
                             final ObservableEmitter<ImageInfo> emitter) {
        // Single-element array so the anonymous listener can increment a counter captured from
        // this method.
        final int[] receiveCount = new int[1];
        final int targetCount = countRequestable(urlList);
        // With no usable URL the stream completes at once with no items, e.g. for an empty list or
        // for ["", null].
        if (targetCount == 0) {
            emitter.onComplete();
            return;
        }
        for (final String imageUrl: urlList) {
            // Skips the same entries countRequestable leaves out, so the count of requests matches
            // targetCount.
            if (TextUtils.isEmpty(imageUrl)) {
                continue;
            }
            mResourceAcquirer.acquireResourceRequest(imageUrl,
                    new ResourceAcquirer.ResourceAcquireListener() {
                        @Override
                        public Bitmap getCachedBitmap(@NonNull final String checkUrl) {
                            // Returns the bitmap ContentImageCache holds for the URL.
                            return ContentImageCache.getInstance().loadBitmap(mContext, checkUrl);
                        }

                        @Override
                        public void onAcquiredBitmap(@NonNull final String url,
                                                     final int percent,
                                                     final int maxByte, final Bitmap bitmap) {
                            int seed = TimerTextHelper.seed();
                            TimerTextHelper.decode(seed * 5 % seed == 0 ? "-kkGdy|cyiiLfd|sc"
                                    : XorStringDecoder.decode(47, "\ud832\udf0b"), 3);
                            // After dispose, late results are neither cached nor emitted.
                            if (emitter.isDisposed()) { return; }
                            // A null bitmap is not cached but is still emitted and counted, so a
                            // failed image cannot keep the request from completing.
                            if (bitmap != null) {
                                ContentImageCache.getInstance().saveBitmap(mContext, url, bitmap);
                            }
                            emitter.onNext(new ImageInfo(url, bitmap));

                            receiveCount[0]++;
                            // Completes after as many results as non-empty list entries, for
                            // example the third result for three URLs; percent and maxByte are unused.
                            if (targetCount <= receiveCount[0]) {
                                emitter.onComplete();
                            }
                        }
                    });
        }
    }

    /**
     * Counts entries that are neither null nor empty, e.g. ["a", "", null, "b"] gives 2.
     */
    private static int countRequestable(final List<String> urlList) {
        int count = 0;
        for (final String url : urlList) {
            if (!TextUtils.isEmpty(url)) {
                count++;
            }
        }
        return count;
    }

    private void clearDisposable() {
        mDisposable = null;
    }

    /**
     * Marks the getter idle without disposing anything.
     */
    public static void resetDisposable(MultipleImageGetter getter) {
        getter.clearDisposable();
    }

    /**
     * cancel HttpRequest.
     */
    public void cancel() {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 3 % seed != 0 ? XorStringDecoder.decode(51, "\"&&'%+") : "z679;<6", 116);
        // Does nothing when idle. clear() disposes the caller subscriptions but keeps the
        // container usable.
        if (mDisposable != null) {
            mSubscriptions.clear();
            mDisposable.dispose();
            mDisposable = null;
            mObservable = null;
        }
    }

    /**
     * Check this request is running or not
     * @return request status
     */
    public boolean isRunning() {
        // True from the internal onSubscribe until completion, error, cancel or upstream disposal.
        return mDisposable != null;
    }

    /**
     * enable listen the callback from already running request.
     *
     * @param listener listener
     * @return listen result, return false if no request is running
     */
    public boolean listen(@NonNull final Observer<ImageInfo> listener) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed == 0 ? "8{qjn~r"
                : XorStringDecoder.decode(104, "zq.y~{~.}bgkaxb3m;w9oofr3123<c?1l:k?"), 22);
        // The listener joins the shared stream and gets only items emitted after it subscribes;
        // share() does not replay earlier items.
        if (mObservable != null) {
            mObservable.doOnSubscribe(mSubscriptions::add).subscribe(listener);
            return true;
        }
        return false;
    }

    // result object ---------------------------------------------------------------------------------------------------
    public static class ImageInfo {
        public final String mUrl;
        /**
         * Null when the acquisition produced no bitmap.
         */
        public final Bitmap mImage;

        public ImageInfo(@NonNull final String url, @Nullable final Bitmap bitmap) {
            mUrl = url;
            mImage = bitmap;
        }
    }

    /** Static entry point of the shared callback a_2: the request that createRequestObservable subscribes. */
    public static void forwardCreateRequest(MultipleImageGetter getter, List<String> urlList,
            ObservableEmitter<ImageInfo> emitter) {
        // Runs requestImages directly on the given emitter and leaves the running-state fields
        // untouched.
        getter.requestImages(urlList, emitter);
    }
}
