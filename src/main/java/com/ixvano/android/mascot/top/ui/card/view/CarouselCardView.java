/*
 * Shows a card's items as a grid-based RecyclerView carousel whose always-visible column count
 * comes from an integer resource. loadLayout attaches the shared carousel base layout through init
 * and then calls applyInfo. applyInfo builds a GridLayoutManager and a CarouselAdapter, then sets
 * margins from the thumbnail width and the card's tab id. Finished image loads try the base class
 * first and go to the adapter only when the url matches a decoded constant. destroy releases the
 * base class before the adapter.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

import java.util.List;

public class CarouselCardView extends CarouselBaseCardView {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    private CarouselAdapter mCarouselAdapter;

    public CarouselCardView(Context context, List<CardInfo> cardInfoList) {
        super(context);

        // Unlike the banner card, no maximum item count is set here, so any limit comes from the
        // base class.
        setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_d_column_count));
    }

    /**
     * カード内容を表示する
     */
    @Override
    public boolean applyInfo(CardInfo cardInfo, int pos) {
        int spanCount = getSpanCountFromCardInfo(cardInfo);
        // With a zero span count no layout manager or adapter is created, and loadLayout returns
        // false.
        if (spanCount == 0) {
            return false;
        }
        RecyclerView recyclerView = findViewById(R.id.card_content_area);

        GridLayoutManager layout = new GridLayoutManager(CarouselCardView.this
                .getContext(), spanCount);
        recyclerView.setLayoutManager(layout);

        mCarouselAdapter = new CarouselAdapter(getBaseContext(), cardInfo);
        recyclerView.setAdapter(mCarouselAdapter);
        // The margin is computed only after the adapter is attached, from the thumbnail width
        // resource and the card's tab id.
        setRecyclerViewMargin(recyclerView, R.dimen.carousel_thumbnail_width, cardInfo.getTabId());
        return true;
    }

    /**
     * リソースの解放
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mCarouselAdapter != null) {
            mCarouselAdapter.destroy();
        }
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int pos, View parentView) {

        // 各カードのレイアウトをアタッチ
        init(R.layout.ui_card_preset_card_carousel_base, cardInfo, pos, parentView);
        return applyInfo(cardInfo, pos);
    }

    @Override
    public void loadLayoutMinusOne() {
    }

    @Override
    public boolean onLoadBitmapImageCompleted(int pos, String url, Bitmap bitmap) {

        if (super.onLoadBitmapImageCompleted(pos, url, bitmap)) {
            return true;
        }

        // 対象の画像かどうかを判定
        if (TimerTextHelper.decode("", 3).equals(url)) {
            if (mCarouselAdapter != null) {
                mCarouselAdapter.updateBitmap(pos, bitmap);
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateCarouselState(boolean allXState) {
        // There is no null check here, so this only works after applyInfo has created the adapter.
        updateRecyclerCarouselState(mCarouselAdapter, mCarouselAdapter.getCardInfo());
    }
}
