/*
 * Builds a text-only list card: the constructor picks how many items stay always visible, and
 * loadLayout runs init and then applyInfo. applyInfo inflates one row per card item into
 * card_content_area, wires each row's click to the card operation listener, and records it in the
 * item view map as not visible. It then installs a scroll listener that keeps each row's flag in
 * that map in step with its on-screen visibility. setTextViewCardInfo fills each row's three text
 * views.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.List;
import java.util.Map;

/**
 * リスト型(テキストのみ)用のカードビュークラスです。
 */
public class ListTextCardView extends CarouselBaseCardView {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * コンストラクタ
     * 
     * @param context コンテキスト
     * @param list 画面表示するカードリスト
     * @param isMainActivity メインアクティビティかどうかのフラグ
     */
    public ListTextCardView(Context context, List<CardInfo> list, boolean isMainActivity) {
        super(context);

        // Only the main activity outside tablet mode gets Integer.MAX_VALUE as the always-visible
        // count; every other case reads the count from a column-count integer resource.
        if (isMainActivity && !DeviceUtils.isTabletMode(getContext())) {
            setAlwaysVisibleItemCount(Integer.MAX_VALUE);
        } else {
            setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_a_b_c_k_column_count));
        }
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int showCarouselItemCount, View lastItemView) {
        // init gets the same arguments first; the boolean returned is whatever applyInfo returns,
        // which is true on every path shown.
        init(cardInfo, showCarouselItemCount, lastItemView);
        return applyInfo(cardInfo, showCarouselItemCount);
    }

    @Override
    public void loadLayoutMinusOne() {
        // Only the base layout is initialised here; no item rows are added.
        initLayout();
    }

    @Override
    public boolean applyInfo(final CardInfo card, final int riseValue) {
        final ViewGroup cardSplitArea = (ViewGroup) findViewById(R.id.card_content_area);
        final Context context = getBaseContext();
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final List<CardItemInfo> cardItemList = card.getItemInfoList();
        final int size = cardItemList.size();

        // Rows are added in list order, so colCnt is each row's position; an empty item list adds
        // no rows, but the carousel state and scroll listener are still set up.
        for (int colCnt = 0; colCnt < size; colCnt++) {

            final CardItemInfo cardItem = cardItemList.get(colCnt);
            final View cardItemView = layoutInflater.inflate(R.layout.ui_card_parts_a_list_text_contents, cardSplitArea, false);

            // The click handler captures this iteration's cardItem and the whole card, and reads
            // the operation listener at click time, so a click is dropped while no listener is
            // set.
            cardItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getCardOperationListener() != null) {
                        getCardOperationListener().onContentsClick(cardItem.getUrl(), card);
                    }
                }
            });

            // The row carries its item as a tag, and its map entry starts as false, meaning not
            // yet seen on screen.
            cardItemView.setTag(cardItem);
            getItemViewMap().put(cardItemView, false);

            setTextViewCardInfo(cardItemView, cardItem);

            setListTypeMargin(cardItemView, colCnt, false, false);
            cardSplitArea.addView(cardItemView);
        }

        final boolean openCarousel = card.isOpenCarousel();

        updateCarouselState(openCarousel);

        // On each scroll, every row in the map is tested with getGlobalVisibleRect, which is true
        // when any part of the row shows on screen; one Rect is reused for every test.
        ViewTreeObserver.OnScrollChangedListener tmpOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                Rect scrollBounds = new Rect();

                for (Map.Entry<View, Boolean> entry : getItemViewMap().entrySet()) {
                    boolean wasVisible = entry.getValue();
                    View view = entry.getKey();
                    boolean isVisible = view.getGlobalVisibleRect(scrollBounds);

                    // A map value is written only when a row's visibility flips, e.g. false to
                    // true as it scrolls into view.
                    if (wasVisible != isVisible) {
                        getItemViewMap().put(view, isVisible);
                    }
                }
            }
        };

        // The listener is stored first, and the same stored instance is registered on the content
        // area's view tree observer.
        setOnScrollChangedListener(tmpOnScrollChangedListener);
        cardSplitArea.getViewTreeObserver().addOnScrollChangedListener(getOnScrollChangedListener());

        return true;
    }

    /**
     * テキスト用の画面表示をします。
     * 
     * @param cardItemView カードの一つのビュー
     * @param cardItem カードの一つの情報
     */
    private void setTextViewCardInfo(View cardItemView, CardItemInfo cardItem) {

        TextView mainText = (TextView) cardItemView.findViewById(R.id.card_message_main);
        // Only null hides the main text; any non-null text, even an empty one, keeps the view
        // shown.
        if (cardItem.getMainText() == null) {
            // 無い場合は非表示
            mainText.setVisibility(View.GONE);
        } else {
            mainText.setVisibility(View.VISIBLE);
            mainText.setText(cardItem.getMainText());
        }

        TextView subText = (TextView) cardItemView.findViewById(R.id.card_message_sub);
        if (cardItem.getSubText() == null) {
            // 無い場合は非表示
            subText.setVisibility(View.GONE);
        } else {
            subText.setVisibility(View.VISIBLE);
            subText.setText(cardItem.getSubText());
        }

        TextView adjustText = (TextView) cardItemView.findViewById(R.id.card_message_support);
        if (cardItem.getAdjustText() == null) {
            // 無い場合は非表示
            adjustText.setVisibility(View.GONE);
        } else {
            adjustText.setVisibility(View.VISIBLE);
            adjustText.setText(cardItem.getAdjustText());

            // 色設定あり
            if (cardItem.getAdjustTextColor() != null) {
                // The item's colour string is passed with the support-text colour resource to
                // setTextColorBuilder, and Color.parseColor throws IllegalArgumentException if the
                // resulting string is not a colour it can parse.
                String fromString = cardItem.getAdjustTextColor();
                String targetColor = setTextColorBuilder(fromString, R.color.card_support_text_color);

                adjustText.setTextColor(Color.parseColor(targetColor));
            }
        }
    }

}// public class ListTextCardView extends CarouselBaseCardView
