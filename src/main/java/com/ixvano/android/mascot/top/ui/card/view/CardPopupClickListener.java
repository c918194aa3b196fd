/*
 * Routes a click in a popup to one of two static BaseCardView handlers, passing along the card
 * view, popup window and card info captured at construction. A kind of 0 goes to the popup-click
 * handler, and any other value goes to the other-click handler.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.view.View;
import android.widget.PopupWindow;

import com.ixvano.android.mascot.top.ui.card.CardInfo;

/**
 * Popup click listener forwarding to {@code BaseCardView}; {@link #kind} selects the target.
 */
public final class CardPopupClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public final BaseCardView cardView;

    public final PopupWindow popupWindow;

    public final CardInfo info;

    public CardPopupClickListener(BaseCardView cardView, PopupWindow popupWindow, CardInfo info, int kind) {
        this.kind = kind;
        this.cardView = cardView;
        this.popupWindow = popupWindow;
        this.info = info;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any kind other than 0, including negative values, falls to the default branch.
        switch (kind) {
            case 0:
                BaseCardView.forwardPopupClick(cardView, popupWindow, info, view);
                break;
            default:
                BaseCardView.forwardPopupOtherClick(cardView, popupWindow, info, view);
                break;
        }
    }
}
