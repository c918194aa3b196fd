/*
 * Holds the arguments of one bitmap hand-off. When RxJava subscribes to an Observable created from
 * it, subscribe passes them, with that subscription's emitter, to
 * LeftMenuListResourceRequester.acquireBitmap.
 */
package com.ixvano.android.mascot.top.data;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class BitmapResourceSubscriber implements ObservableOnSubscribe {
    public final LeftMenuListResourceRequester requester;
    public final String name;
    public final Bitmap bitmap;
    public final String url;
    public final int index;
    public final String type;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int currentIndex = index;
        String currentType = type;
        // The constructor takes name, index, url, type, bitmap, but acquireBitmap receives name,
        // bitmap, url, index, type. Keep that order in mind when either side changes.
        LeftMenuListResourceRequester.acquireBitmap(requester, name, bitmap, url, currentIndex, currentType, emitter);
    }

    public BitmapResourceSubscriber(LeftMenuListResourceRequester requester, String name, int index, String url,
            String type, Bitmap bitmap) {
        this.requester = requester;
        this.name = name;
        this.bitmap = bitmap;
        this.url = url;
        this.index = index;
        this.type = type;
    }
}
