/*
 * Routes a click to one of seven static handlers chosen by kind. It casts target to the handler's
 * owner, and item to a CardItemInfo for the carousel adapters (kinds 0 to 2) or to a CardInfo for
 * the other card views. Fields are fixed at construction, so an instance's routing never changes,
 * and a kind paired with objects of other types fails only when the view is clicked, with
 * ClassCastException.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.view.View;

import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

public final class CardClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    /**
     * Takes kind last, unlike ActionClickListener.
     */
    public CardClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MinusOneCarouselBannerCardView.CarouselAdapter.onItemClick(
                        (MinusOneCarouselBannerCardView.CarouselAdapter) target,
                        (CardItemInfo) item, view);
                break;
            case 1:
                MinusOneCarouselCardView.CarouselAdapter.onItemClick(
                        (MinusOneCarouselCardView.CarouselAdapter) target,
                        (CardItemInfo) item, view);
                break;
            case 2:
                MinusOneCarouselIconCardView.CarouselAdapter.onItemClick(
                        (MinusOneCarouselIconCardView.CarouselAdapter) target,
                        (CardItemInfo) item, view);
                break;
            case 3:
                AppealCardView.invokeApplyInfoClick(
                        (AppealCardView) target,
                        (CardInfo) item, view);
                break;
            case 4:
                FooterCardView.onFooterClick(
                        (FooterCardView) target,
                        (CardInfo) item, view);
                break;
            case 5:
                HeaderCardView.onHeaderClick(
                        (HeaderCardView) target,
                        (CardInfo) item, view);
                break;
            // Covers every kind from 6 up and every negative kind; WidgetCustomizeCardView passes
            // 6 to reach this branch.
            default:
                WidgetCustomizeCardView.forwardClick(
                        (WidgetCustomizeCardView) target,
                        (CardInfo) item, view);
                break;
        }
    }
}
