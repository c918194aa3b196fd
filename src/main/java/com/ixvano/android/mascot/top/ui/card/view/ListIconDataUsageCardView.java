/*
 * Builds one inflated data-usage row per card item in the content area, and keeps the row views
 * and items in parallel lists. changeShowConfidential fills each row's main text, numerator and
 * denominator through changeConfidentialText. updateCarouselState then hides the rows past the
 * visible count of the closed state.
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

import java.util.ArrayList;
import java.util.List;

/** Data-usage card (pattern Q): per item the used amount over the total; a tap opens the item. */
public class ListIconDataUsageCardView extends CarouselBaseCardView {

    private final List<View> mItemViews = new ArrayList<>();
    private final List<CardItemInfo> mItems = new ArrayList<>();

    public ListIconDataUsageCardView(Context context, List<CardInfo> cardInfoList) {
        super(context);
        // Unlike the icon list card, this card always caps the closed state at the column-count
        // resource's number of items.
        setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_a_b_c_k_column_count));
    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
        ViewGroup area = findViewById(R.id.card_content_area);
        // A null cardInfo fails here. A missing area or item list returns false and keeps the old
        // rows.
        if (area == null || cardInfo.getItemInfoList() == null) {
            return false;
        }
        // Clearing the views and both lists together keeps index i of mItemViews and mItems on the
        // same row.
        area.removeAllViews();
        mItemViews.clear();
        mItems.clear();
        LayoutInflater inflater = LayoutInflater.from(getBaseContext());
        int index = 0;
        for (CardItemInfo item : cardInfo.getItemInfoList()) {
            View view = inflater.inflate(R.layout.ui_card_parts_q_data_usage_contents, area, false);
            view.setOnClickListener(new ListIconDataUsageCardView$1(this, item, cardInfo));
            setListTypeMargin(view, index++, false, false);
            area.addView(view);
            mItemViews.add(view);
            mItems.add(item);
            getItemViewMap().put(view, false);
        }
        changeShowConfidential();
        updateCarouselState(cardInfo.isOpenCarousel());
        return true;
    }

    /** Shows the texts, masked when the card is confidential and the screen is a capture. */
    public void changeShowConfidential() {
        for (int i = 0; i < mItemViews.size(); i++) {
            View view = mItemViews.get(i);
            CardItemInfo item = mItems.get(i);
            setText(view, R.id.card_message_main, item.getMainText());
            setText(view, R.id.card_data_usage_numerator, item.getNumerText());
            setText(view, R.id.card_data_usage_denominator, item.getDenomText());
        }
    }

    /**
     * A missing TextView is skipped. A null text becomes an empty string without going through
     * changeConfidentialText.
     */
    private void setText(View parent, int id, String text) {
        TextView view = parent.findViewById(id);
        if (view != null) {
            view.setText(text == null ? "" : changeConfidentialText(text));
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
