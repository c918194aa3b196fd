/*
 * Click handler for one row of a ListIconDataUsageCardView, holding the outer view, the row's item
 * and its card, all fixed at construction.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.view.View;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

class ListIconDataUsageCardView$1 implements View.OnClickListener {
    final ListIconDataUsageCardView outer;
    final CardItemInfo itemInfo;
    final CardInfo cardInfo;

    public ListIconDataUsageCardView$1(ListIconDataUsageCardView cardView, CardItemInfo cardItemInfo, CardInfo cardInfo) {
        this.outer = cardView;
        this.itemInfo = cardItemInfo;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onClick(View v) {
        XorStringDecoder.decode(351, "");
        // Forwards the item's URL and the card to the outer view's card operation listener, doing
        // nothing while no listener is set.
        if (outer.getCardOperationListener() != null) {
            outer.getCardOperationListener().onContentsClick(itemInfo.getUrl(), cardInfo);
        }
    }
}
