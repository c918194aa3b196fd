package com.ixvano.android.mascot.top;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Background body of the cache purge of {@link ContentImageCacheBroadcastReceiver}: kind 3 removes
 * all image caches, kind 4 the caches of older versions. (Stands where the first commit named the
 * R8 helper androidx.work.impl.e.)
 */
public final class ContentImageCacheTask implements ObservableOnSubscribe<Boolean> {
    private final Context mContext;
    private final int mKind;

    public ContentImageCacheTask(Context context, int kind) {
        mContext = context;
        mKind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        if (mKind == 3) {
            ContentImageCacheBroadcastReceiver.removeAllCachesInBackground(mContext, emitter);
        } else {
            ContentImageCacheBroadcastReceiver.removeLegacyVersionCaches(mContext, emitter);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }
}
