/*
 * Gives NonTabContentsLayout a bitmap listener, a reconnect click listener and an Observable
 * source in one object. Only subscribe reads the index. Index 0 starts the character-recommend
 * request into the emitter, and any other value emits the non-tab contents. Two instances with
 * different indices therefore back two separate Observables.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class NonTabContentsLayoutCallbacks implements ObservableOnSubscribe, LoadingErrorView.ReconnectOnClickListener, ContentsCreateSupporterCallbackInterface.CardListResourceListener {
    public final int switchIndex;
    public final NonTabContentsLayout layout;

    /**
     * The parameter names do not describe the values: the first is the layout and the second is
     * the subscribe selector.
     */
    public NonTabContentsLayoutCallbacks(NonTabContentsLayout charRecommendData, int characterCount) {
        this.switchIndex = characterCount;
        this.layout = charRecommendData;
    }

    @Override
    public void onAcquiredBitmap(String contentId, String grantKind, int errorCode, String responseBody, String id) {
        NonTabContentsLayout.applyCardListBitmap(this.layout, contentId, grantKind, errorCode, responseBody, id);
    }

    @Override
    public void onClick() {
        // Ignores the index, so every instance reloads the layout on a retry click.
        NonTabContentsLayout.reloadAfterError(this.layout);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        switch (this.switchIndex) {
            case 0:
                NonTabContentsLayout.requestCharacterRecommend(this.layout, observableEmitter);
                return;
            default:
                // Any index other than 0, such as 1, selects this stream.
                NonTabContentsLayout.emitNonTabContents(this.layout, observableEmitter);
                return;
        }
    }
}
