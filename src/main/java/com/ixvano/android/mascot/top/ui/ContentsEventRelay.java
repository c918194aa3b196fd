/*
 * Adapts three callback interfaces onto static methods of whichever object is passed in, so one
 * instance can act as a bitmap listener, a reconnect click listener or an Observable source. Each
 * callback casts target to the class it needs, so an instance only works for the callbacks that
 * match the object it was built with.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ContentsEventRelay implements LoadingErrorView.ReconnectOnClickListener, ObservableOnSubscribe, ContentsCreateSupporterCallbackInterface.CardListResourceListener {
    /**
     * Stored untyped; a mismatched type shows up as a ClassCastException only when the callback
     * that casts it fires.
     */
    public final Object target;

    public ContentsEventRelay(Object detailLayout) {
        this.target = detailLayout;
    }

    @Override
    public void onAcquiredBitmap(String contentId, String grantKind, int selector, String itemMessage, String id) {
        TabContentsFragment.applyCardListBitmapAsync((TabContentsFragment) this.target, contentId, grantKind, selector, itemMessage, id);
    }

    @Override
    public void onClick() {
        ContentsDetailLayout.retryAfterLoadingError((ContentsDetailLayout) this.target);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        ContentsLayoutBase.subscribeContents((ContentsLayoutBase) this.target, observableEmitter);
    }
}
