/*
 * Routes a view click to one of two static BaseCardView forwarding methods, handing over the card
 * view, the stored payload and the clicked view.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.view.View;

import com.ixvano.android.mascot.top.ui.card.CardInfo;

/**
 * Click listener forwarding to {@code BaseCardView}; {@link #kind} selects the target.
 */
public final class CardKindClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public final BaseCardView cardView;

    public final Object payload;

    public CardKindClickListener(BaseCardView cardView, Object payload, int kind) {
        this.kind = kind;
        this.cardView = cardView;
        this.payload = payload;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Kind 0 treats the payload as a String and any other kind treats it as a CardInfo, so a
        // payload of the other type fails with ClassCastException on click.
        switch (kind) {
            case 0:
                BaseCardView.forwardStringClick(cardView, (String) payload, view);
                break;
            default:
                BaseCardView.forwardCardInfoClick(cardView, (CardInfo) payload, view);
                break;
        }
    }
}
