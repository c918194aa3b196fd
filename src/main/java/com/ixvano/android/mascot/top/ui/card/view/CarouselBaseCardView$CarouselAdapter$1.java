/*
 * Handles a click on one carousel item, holding the owning adapter, the item's position and its
 * CardItemInfo. The click is passed on only when the card view has an operation listener set.
 * Recommend-app cards are sent to onRecommendAppCardClick with the position, while all other card
 * types are sent to onContentsClick with the item's url.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.view.View;

import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;

class CarouselBaseCardView$CarouselAdapter$1
        implements android.view.View.OnClickListener {

    final com.ixvano.android.mascot.top.ui.card.view.CarouselBaseCardView.CarouselAdapter this$1;

    final int val$position;

    final CardItemInfo val$itemInfo;

    public CarouselBaseCardView$CarouselAdapter$1(
            CarouselBaseCardView.CarouselAdapter carouselAdapter, int i, CardItemInfo
            cardItemInfo) {
        this$1 = carouselAdapter;
        val$position = i;
        val$itemInfo = cardItemInfo;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the click is ignored.
        if (this$1.getCardView().getCardOperationListener() != null) {
            if (CardUtil.CardType.RECOMMEND_APP_CARD.equals(((com.ixvano.android.mascot.top.ui.card.view.CarouselBaseCardView.CarouselAdapter) 
                    this$1).mCardInfo.getType())) {
                this$1.getCardView().getCardOperationListener().onRecommendAppCardClick(((com.ixvano.android.mascot.top.ui.card.view.CarouselBaseCardView.CarouselAdapter) 
                        this$1).mCardInfo, val$position, com.ixvano.android
                                .mascot.pdcalog.OperationLogDefines.RecommendAppTapType.RECOMMEND_APP);
                // Returning here keeps a recommend-app tap from also being sent to
                // onContentsClick.
                return;
            }
            this$1.getCardView().getCardOperationListener().onContentsClick(val$itemInfo.
                    getUrl(), ((CarouselBaseCardView.CarouselAdapter) this$1).mCardInfo);
        }
    }
}
