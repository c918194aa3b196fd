/*
 * Builds one inflated row per card item inside the card content area, and wires each row's tap to
 * the card operation listener with the item's url. applyInfo rebuilds the rows and keeps their
 * views and items in two parallel lists. changeShowConfidential walks those lists to fill the main
 * and sub texts through changeConfidentialText. updateCarouselState from the base class then hides
 * the rows beyond the visible count of the closed state.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/** List card with an icon per item (pattern C); a tap opens the item. Texts of a confidential card are masked. */
public class ListIconCardView extends CarouselBaseCardView {

    /**
     * Parallel to mItems: index i of both lists is the same row, so the two lists are always
     * cleared and filled together.
     */
    private final List<View> mItemViews = new ArrayList<>();
    private final List<CardItemInfo> mItems = new ArrayList<>();

    public ListIconCardView(Context context, List<CardInfo> cardInfoList, boolean isMainActivity) {
        super(context);
        // On the main activity outside tablet mode the always-visible count is Integer.MAX_VALUE,
        // so a closed card still shows every item up to the card maximum. Otherwise the
        // column-count resource sets the limit.
        if (isMainActivity && !DeviceUtils.isTabletMode(getContext())) {
            setAlwaysVisibleItemCount(Integer.MAX_VALUE);
        } else {
            setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_a_b_c_k_column_count));
        }
    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
        ViewGroup area = findViewById(R.id.card_content_area);
        // cardInfo itself must not be null. A missing content area or item list keeps the old rows
        // and returns false.
        if (area == null || cardInfo.getItemInfoList() == null) {
            return false;
        }
        // Cleared first so that a repeated applyInfo neither stacks rows nor leaves stale entries
        // in the parallel lists.
        area.removeAllViews();
        mItemViews.clear();
        mItems.clear();
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        int index = 0;
        for (CardItemInfo item : cardInfo.getItemInfoList()) {
            View view = inflater.inflate(R.layout.ui_card_parts_c_list_icon_contents, area, false);
            // The listener is looked up at tap time, so a listener set after applyInfo is still
            // used. When there is none, the tap does nothing.
            view.setOnClickListener(v -> {
                if (getCardOperationListener() != null) {
                    getCardOperationListener().onContentsClick(item.getUrl(), cardInfo);
                }
            });
            setListTypeMargin(view, index++, false, false);
            area.addView(view);
            mItemViews.add(view);
            mItems.add(item);
            getItemViewMap().put(view, false);
        }
        // Texts are filled only once both lists are complete, because changeShowConfidential pairs
        // views and items by index.
        changeShowConfidential();
        updateCarouselState(cardInfo.isOpenCarousel());
        return true;
    }

    /** Shows the texts, masked when the card is confidential and the screen is a capture. */
    public void changeShowConfidential() {
        for (int i = 0; i < mItemViews.size(); i++) {
            View view = mItemViews.get(i);
            CardItemInfo item = mItems.get(i);
            TextView main = view.findViewById(R.id.card_message_main);
            TextView sub = view.findViewById(R.id.card_message_sub);
            if (main != null) {
                main.setText(item.getMainText() == null ? "" : changeConfidentialText(item.getMainText()));
            }
            if (sub != null) {
                sub.setText(item.getSubText() == null ? "" : changeConfidentialText(item.getSubText()));
            }
        }
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int position, View parentView) {
        init(cardInfo, position, parentView);
        return applyInfo(cardInfo, position);
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout();
    }
}
