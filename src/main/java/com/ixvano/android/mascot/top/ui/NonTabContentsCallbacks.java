/*
 * Ties one NonTabContentsLayout to one ObservableEmitter. It forwards character-recommend
 * responses, card-list responses and the page-created event to the layout's handlers together with
 * that emitter, so each handler can push into the same stream. The two onCallback overloads are
 * told apart only by their parameter lists.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.top.common.OnCreatedPageListener;
import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class NonTabContentsCallbacks implements ContentsCreateSupporterCallbackInterface.CardListListener, ContentsCreateSupporterCallbackInterface.CharacterRecommendListener, OnCreatedPageListener {
    public final NonTabContentsLayout layout;
    /**
     * The same emitter is handed to every callback, so results from all three sources go to one
     * subscription.
     */
    public final ObservableEmitter emitter;

    public NonTabContentsCallbacks(NonTabContentsLayout layout, ObservableEmitter emitter) {
        this.layout = layout;
        this.emitter = emitter;
    }

    @Override
    public void onCallback(int httpStatusCode, int responseCode, CharacterRecommendRequestResponse charRecommendResponse) {
        NonTabContentsLayout.handleCharacterRecommendResponse(this.layout, this.emitter, httpStatusCode, responseCode, charRecommendResponse);
    }

    @Override
    public void onCreatedPage() {
        // The event carries no data; the emitter alone lets the layout report that the card list
        // has loaded.
        NonTabContentsLayout.notifyCardListLoaded(this.layout, this.emitter);
    }

    @Override
    public void onCallback(int requestTag, int statusCode, String responseMessage, CardDataListRequestResponse cardListRequestResponse) {
        // Both codes, the message string and the response are passed through unchanged.
        NonTabContentsLayout.handleCardListResponse(this.layout, this.emitter, requestTag, statusCode, responseMessage, cardListRequestResponse);
    }
}
