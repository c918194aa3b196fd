/*
 * Shows a card's items in a RecyclerView grid. The constructor reads the always-visible item count
 * from an integer resource. applyInfo sizes a GridLayoutManager with getSpanCountFromCardInfo,
 * builds a CarouselAdapter for the card and attaches it, and each bound item gets a
 * CardClickListener of kind 0. The adapter is kept in a field so that loaded bitmaps, open/close
 * updates and destroy reach it; before a successful applyInfo those calls skip the adapter.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;

import java.util.List;

/** Carousel card of the -1 screen: the items in a grid, folded to one row while closed; a tap opens the item. */
public class MinusOneCarouselBannerCardView extends MinusOneBaseCardView {

    /**
     * Null until applyInfo succeeds; each success replaces it with a new adapter.
     */
    private CarouselAdapter mCarouselAdapter;

    public MinusOneCarouselBannerCardView(Context context, List<CardInfo> cardInfoList) {
        super(context);
        setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_n_column_count));
    }

    /** Items of the card; a tap goes through {@link CardClickListener} kind 0. */
    public class CarouselAdapter extends com.ixvano.android.mascot.top.ui.card.view.CarouselBaseCardView.CarouselAdapter {

        public CarouselAdapter(Context context, CardInfo cardInfo) {
            super(context, cardInfo);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The position indexes the card's item list directly, so the adapter must not bind
            // past the list's end.
            CardItemInfo itemInfo = getCardInfo().getItemInfoList().get(position);
            holder.itemView.setOnClickListener(new CardClickListener(this, itemInfo, 0));
        }

        /** Opens the tapped item through the card's operation listener. */
        public static void onItemClick(CarouselAdapter adapter, CardItemInfo itemInfo, View view) {
            // The tap is dropped when there is no listener or no item; the item's URL is sent
            // together with the whole card.
            if (adapter.getCardView().getCardOperationListener() != null && itemInfo != null) {
                adapter.getCardView().getCardOperationListener().onContentsClick(itemInfo.getUrl(), adapter.getCardInfo());
            }
        }
    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
        int spanCount = getSpanCountFromCardInfo(cardInfo);
        // GridLayoutManager needs at least one span; returning false leaves the list and any older
        // adapter untouched.
        if (spanCount == 0) {
            return false;
        }
        RecyclerView recyclerView = findViewById(R.id.card_content_area);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        mCarouselAdapter = new CarouselAdapter(getBaseContext(), cardInfo);
        recyclerView.setAdapter(mCarouselAdapter);
        return true;
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int position, View parentView) {
        init(R.layout.ui_card_preset_card_carousel_base, cardInfo, position, parentView);
        // init gets the layout first, since applyInfo looks the list up by id.
        return applyInfo(cardInfo, position);
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout(R.layout.ui_card_preset_card_carousel_base);
    }

    @Override
    public boolean onLoadBitmapImageCompleted(int position, String url, Bitmap bitmap) {
        // The base class gets the bitmap first; only when it declines does the adapter take it at
        // that position, and false means neither used it.
        if (super.onLoadBitmapImageCompleted(position, url, bitmap)) {
            return true;
        }
        if (mCarouselAdapter != null) {
            mCarouselAdapter.updateBitmap(position, bitmap);
            return true;
        }
        return false;
    }

    @Override
    public void updateCarouselState(boolean isOpenCard) {
        if (mCarouselAdapter != null) {
            updateRecyclerCarouselState(mCarouselAdapter, mCarouselAdapter.getCardInfo());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mCarouselAdapter != null) {
            mCarouselAdapter.destroy();
        }
    }
}
