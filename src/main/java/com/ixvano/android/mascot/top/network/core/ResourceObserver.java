/*
 * Bridges one RxJava request to the acquirer's listener. The subscription is stored under its
 * request number so the acquirer can dispose of it. A value arrives as a bitmap with the OK code,
 * and an error as a null bitmap with the NG code.
 */
package com.ixvano.android.mascot.top.network.core;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Result of one resource request of {@link ResourceAcquirer}: the image (from the cache or the
 * network) or the failure goes to the listener with the request number.
 */
final class ResourceObserver implements Observer<Object> {
    private final ResourceAcquirer mAcquirer;
    private final int mRequestNo;
    private final ResourceAcquirer.ResourceAcquireListener mListener;
    private final String mUrl;

    ResourceObserver(ResourceAcquirer acquirer, int requestNo, ResourceAcquirer.ResourceAcquireListener listener, String url) {
        mAcquirer = acquirer;
        mRequestNo = requestNo;
        mListener = listener;
        mUrl = url;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Written under the array's monitor. The entry stays after the request ends, as neither
        // onError nor onComplete removes it.
        synchronized (mAcquirer.mDisposableSparseArray) {
            mAcquirer.mDisposableSparseArray.put(mRequestNo, d);
        }
    }

    @Override
    public void onNext(Object value) {
        // A null listener drops the result silently.
        if (mListener != null) {
            mListener.onAcquiredBitmap(mUrl, mRequestNo, ResourceAcquirer.RESOURCE_ACQUIRE_RESPONSE_CODE_OK, (Bitmap) value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mListener != null) {
            mListener.onAcquiredBitmap(mUrl, mRequestNo, ResourceAcquirer.RESOURCE_ACQUIRE_RESPONSE_CODE_NG, null);
        }
    }

    @Override
    public void onComplete() {
    }
}
