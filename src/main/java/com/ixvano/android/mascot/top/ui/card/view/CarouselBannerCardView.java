/*
 * Shows a card's items as a grid-based RecyclerView carousel, taking its always-visible column
 * count and maximum item count from integer resources. loadLayout attaches the shared carousel
 * base layout through init and then runs applyInfo, which sets an item decoration, start and end
 * margins, a GridLayoutManager and a new CarouselAdapter. Finished image loads go to the base
 * class first and reach the adapter only when the url matches a decoded constant. The
 * mCarouselAdapter field ties applyInfo to the later bitmap, state and destroy calls.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CarouselDecoration;

import java.util.List;

public class CarouselBannerCardView extends CarouselBaseCardView {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Holds the adapter most recently built by applyInfo; it stays null until applyInfo gets past
     * the zero span count check.
     */
    private CarouselAdapter mCarouselAdapter;

    public CarouselBannerCardView(Context context, List<CardInfo> cardInfoList) {
        super(context);

        setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_n_column_count));
        setCardMaxItemCount(getResources().getInteger(R.integer.contents_n_item_max_count));
    }

    /**
     * カード内容を表示する
     */
    @Override
    public boolean applyInfo(CardInfo cardInfo, int pos) {
        int spanCount = getSpanCountFromCardInfo(cardInfo);
        // A zero span count would give GridLayoutManager an invalid span count, so the card
        // reports that it cannot be shown instead.
        if (spanCount == 0) {
            return false;
        }
        RecyclerView recyclerView = findViewById(R.id.card_content_area);
        // The decoration is added only once, so calling applyInfo again on the same view does not
        // stack extra top margins.
        if (recyclerView.getItemDecorationCount() == 0) {
            int margin = (int) getResources().getDimension(
                    R.dimen.carousel_item_margin_top);
            recyclerView.addItemDecoration(
                    new CarouselDecoration(margin));
        }
        float startEndMargin = getResources().getDimension(
                R.dimen.carousel_thumbnail_margin_start_end_pattern_n);
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // This cast assumes the parent gives the RecyclerView margin-capable layout params; any
        // other params type throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
        // The cast truncates the pixel value, for example 12.75f becomes 12, and the same value is
        // used for both the left and right margins.
        int margin = (int) startEndMargin;
        params.leftMargin = margin;
        params.rightMargin = margin;
        recyclerView.setLayoutParams(params);

        GridLayoutManager layout = new GridLayoutManager(
                CarouselBannerCardView.this.getContext(), spanCount);
        recyclerView.setLayoutManager(layout);

        // A new adapter replaces the field on every call, and the later bitmap and state calls use
        // only this latest one.
        mCarouselAdapter = new CarouselAdapter(getBaseContext(), cardInfo);
        recyclerView.setAdapter(mCarouselAdapter);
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
        if (XorStringDecoder.decode(4, "").equals(url)) {
            if (mCarouselAdapter != null) {
                mCarouselAdapter.updateBitmap(pos, bitmap);
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateCarouselState(boolean allXState) {
        // Reads the adapter directly, so applyInfo must already have succeeded before this is
        // called.
        updateRecyclerCarouselState(mCarouselAdapter, mCarouselAdapter.getCardInfo());
    }
}
