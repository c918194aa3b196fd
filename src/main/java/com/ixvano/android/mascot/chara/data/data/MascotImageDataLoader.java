/*
 * Loads mascot bitmaps by name from a weakly held MascotContent and keeps the results in a
 * two-entry LRU cache keyed by image name. loadMascotImage either loads on the calling thread or
 * builds an RxJava Observable that loads on a new thread and delivers its result on the Android
 * main thread. Asynchronous loads run as one subscription at a time. The running Observable and
 * its Disposable are tracked, and further requests are chained into one pending Observable. When
 * the observer completes, it promotes the pending chain. setMascotContent must be called before
 * any load can produce an image.
 */
package com.ixvano.android.mascot.chara.data.data;

import android.graphics.Bitmap;
import android.util.LruCache;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MascotImageDataLoader {
    /**
     * Pairs the requested name with the first bitmap found for it; mBitmap stays null when the
     * content had no image, and such a result is not cached.
     */
    public static class LoadResult {
        String mImageName;
        Bitmap mBitmap;
        private LoadResult() {
            mImageName = null;
            mBitmap = null;
        }
    }
    /**
     * LruCache counts each entry as one unless sizeOf is overridden, so two bitmaps fit: after
     * putting a, b and then c, whichever of a and b was used least recently is evicted.
     */
    static final int CACHE_MAX_SIZE = 2;
    private final LruCache<String, Bitmap> mMascotImageLruCache = new LruCache<>(CACHE_MAX_SIZE);
    private WeakReference<MascotContent> mMascot;
    /**
     * Disposable of the subscription in progress; set in onSubscribe, nulled on completion and by
     * clear().
     */
    Disposable mRunningDisposable;
    Observable<LoadResult> mRunningObservable;
    /**
     * Loads requested while one is running, merged with concatWith so they run in request order
     * once the running load completes.
     */
    Observable<LoadResult> mPendingObservable;
    private Observable<LoadResult> createBitmapLoadObservable(final String imageName) {
        try {
            Observable<LoadResult> objObservable = Observable.<LoadResult>create(emitter -> {
                try {
                    LoadResult loadResult = loadBitmap(imageName);
                    // clear() disposes the running subscription, and this check drops a result
                    // that finished loading after that, so nothing is emitted into a cleared
                    // loader.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    emitter.onNext(loadResult);
                    emitter.onComplete();
                } catch (MascotImageDataLoader$ArrayOutOfBoundsException ex) {
                }
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
            return objObservable;
        } catch (MascotImageDataLoader$ArrayOutOfBoundsException ex) {
            return null;
        }
    }
    final Observer<LoadResult> createBitmapLoadObserver() {
        try {
            Observer<LoadResult> observer = new Observer<LoadResult>() {
                @Override public void onSubscribe(Disposable d) {
                    try {
                        mRunningDisposable = d;
                    } catch (MascotImageDataLoader$ArrayOutOfBoundsException ex) {
                    }
                }
                @Override public void onNext(LoadResult loadBitmapResult) {
                    try {
                        putLoadedImage(loadBitmapResult.mImageName, loadBitmapResult.mBitmap);
                    } catch (MascotImageDataLoader$ArrayOutOfBoundsException ex) {
                    }
                }
                // A failed load ends like a completed one: the running slot is cleared and the
                // pending load, if any, starts.
                @Override public void onError(Throwable e) {
                    try {
                        onComplete();
                    } catch (MascotImageDataLoader$ArrayOutOfBoundsException ex) {
                    }
                }
                // Runs on the main thread after the last emission. It empties the running slot
                // and, if loads were queued, makes the pending chain the running one and
                // subscribes a fresh observer, whose onSubscribe records the new Disposable.
                // Example: for requests A, B and C with A running, pending is B then C; A's
                // completion starts B and C together in one subscription.
                @Override public void onComplete() {
                    (Integer.parseInt("0") != 0 ? null : MascotImageDataLoader.this).mRunningDisposable = null;
                    (Integer.parseInt("0") != 0 ? null : MascotImageDataLoader.this).mRunningObservable = null;
                    if (mPendingObservable != null) {
                        (Integer.parseInt("0") != 0 ? null : MascotImageDataLoader.this).mRunningObservable = (Integer.parseInt("0") != 0 ? null : mPendingObservable);
                        (Integer.parseInt("0") != 0 ? null : MascotImageDataLoader.this).mPendingObservable = null;
                        (Integer.parseInt("0") != 0 ? null : mRunningObservable).subscribe(createBitmapLoadObserver());
                    }
                }
            };
            return observer;
        } catch (MascotImageDataLoader$ArrayOutOfBoundsException ex) {
            return null;
        }
    }
    private LoadResult loadBitmap(final String imageName) {
        if (mMascot == null) {
            return null;
        }
        MascotContent mascot = mMascot.get();
        if (mascot == null) {
            return null;
        }
        // Only the first bitmap of the returned list is used; the second argument is passed as
        // false.
        ArrayList<Bitmap> tmpImageList = mascot.getImageForBitmap(imageName, false);
        LoadResult result = (Integer.parseInt("0") != 0 ? null : new LoadResult());
        (Integer.parseInt("0") != 0 ? null : result).mImageName = imageName;
        if (tmpImageList != null && !tmpImageList.isEmpty()) {
            (Integer.parseInt("0") != 0 ? null : result).mBitmap = tmpImageList.get(0);
        }
        return result;
    }
    final void putLoadedImage(final String imageName, final Bitmap bitmap) {
        // A null name or bitmap is skipped, so an image that could not be found is not cached and
        // will be loaded again on the next request.
        if (imageName == null || bitmap == null) {
            return;
        }
        final Object mMascotImageLruCache = this.mMascotImageLruCache;
        // Synchronized because the synchronous path may write from the caller's thread while
        // asynchronous results are put on the main thread.
        synchronized (mMascotImageLruCache) {
            this.mMascotImageLruCache.put(imageName, bitmap);
        }
    }
    /**
     * Disposing the running subscription keeps its observer from reaching onComplete, so nothing
     * is promoted, and the pending chain is then dropped. Clearing the weak reference means later
     * loads produce no result until setMascotContent is called again.
     */
    public void clear() {
        synchronized (this.mMascotImageLruCache) {
            this.mMascotImageLruCache.evictAll();
        }
        if (mMascot != null) {
            mMascot.clear();
        }
        if (mRunningDisposable != null) {
            mRunningDisposable.dispose();
            mRunningDisposable = null;
        }
        mPendingObservable = null;
        mRunningObservable = null;
    }
    public Bitmap getLoadedImage(final String imageName) {
        synchronized (this.mMascotImageLruCache) {
            return this.mMascotImageLruCache.get(imageName);
        }
    }
    /**
     * The cache is checked only here, so repeated requests for a name that is not yet cached queue
     * repeated loads; the later put replaces the entry.
     */
    public void loadMascotImage(final String imageName, final boolean synchronous) {
        Bitmap cacheBitmap = getLoadedImage(imageName);
        if (cacheBitmap != null) {
            return;
        }
        boolean isSyncLoad = synchronous;
        if (isSyncLoad) {
            LoadResult bitmapResult = loadBitmap(imageName);
            if (bitmapResult != null) {
                putLoadedImage(bitmapResult.mImageName, bitmapResult.mBitmap);
            }
        } else {
            final Observable<LoadResult> bitmapLoadTask = createBitmapLoadObservable(imageName);
            // No load is running, so this one is recorded as the running Observable and started at
            // once.
            if (mRunningObservable == null) {
                mRunningObservable = bitmapLoadTask;
                bitmapLoadTask.subscribe(createBitmapLoadObserver());
            } else if (mPendingObservable != null) {
                // Appended after the already queued loads; for example, pending B plus new C
                // becomes B then C.
                mPendingObservable = mPendingObservable.concatWith(bitmapLoadTask);
            } else {
                mPendingObservable = bitmapLoadTask;
            }
        }
    }
    /**
     * Held weakly, so the loader does not keep the content alive; once the content is collected,
     * loads yield no result and nothing is cached.
     */
    public void setMascotContent(MascotContent caller) {
        try {
            mMascot = new WeakReference<MascotContent>(caller);
        } catch (MascotImageDataLoader$ArrayOutOfBoundsException ex) {
        }
    }
}
