/*
 * Builds a card that shows a list of thumbnail entries. Each item in the card info's item list
 * becomes one inflated row with text fields, a click handler that forwards to the card operation
 * listener, and an image loaded asynchronously. loadLayout runs the base init before applyInfo, so
 * the content area exists before rows are added to it. Every row is entered in the shared
 * item-view map with a visibility flag, and a scroll-change listener on the content area keeps
 * that flag current. Image results arrive in onLoadBitmapImageCompleted, which puts the bitmap
 * into the row at the given index, and destroy clears the bitmaps of all rows.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.List;
import java.util.Map;

/**
 * Pカードコンテンツ用 (リスト、サムネイル表示)
 */
public class ListThumbnailCardView extends CarouselBaseCardView {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * コンストラクタ
     *
     * @param context    コンテキスト
     * @param cardInfo   カード情報
     * @param isListType リスト表示時
     */
    public ListThumbnailCardView(Context context, List<CardInfo> cardInfo, boolean isListType) {
        super(context);
        // On a phone in list mode the visible item count is unlimited (Integer.MAX_VALUE). On a
        // tablet, or when not in list mode, the count comes from the column-count integer
        // resource; for example, a resource value of 3 gives 3.
        if (isListType && !DeviceUtils.isTabletMode(context)) {
            setAlwaysVisibleItemCount(Integer.MAX_VALUE);
        } else {
            setAlwaysVisibleItemCount(getResources().getInteger(
                    R.integer.contents_a_b_c_k_column_count));
        }
    }

    //タイトル、サブテキスト、調整後テキストをセット
    private void setTextViewCardInfo(View partsView, CardItemInfo cardItemInfo) {
        TextView textViewTextMain = partsView.findViewById(R.id.card_message_main);
        if (cardItemInfo.getMainText() == null) {
            textViewTextMain.setVisibility(View.GONE);
        } else {
            textViewTextMain.setVisibility(View.VISIBLE);
            textViewTextMain.setText(cardItemInfo.getMainText());
        }
        TextView textViewTextSub = partsView.findViewById(R.id.card_message_sub);
        if (cardItemInfo.getSubText() == null) {
            textViewTextSub.setVisibility(View.GONE);
        } else {
            textViewTextSub.setVisibility(View.VISIBLE);
            textViewTextSub.setText(cardItemInfo.getSubText());
        }

        TextView textViewTextSupport = partsView.findViewById(R.id.card_message_support);
        if (cardItemInfo.getAdjustText() == null) {
            textViewTextSupport.setVisibility(View.GONE);
        } else {
            textViewTextSupport.setVisibility(View.VISIBLE);
            textViewTextSupport.setText(cardItemInfo.getAdjustText());
            // The colour string comes from setTextColorBuilder, using the item's colour with a
            // colour resource as the fallback. Color.parseColor throws IllegalArgumentException
            // for a string it cannot parse.
            textViewTextSupport.setTextColor(Color.parseColor(setTextColorBuilder(cardItemInfo.getAdjustTextColor(), R.color.card_support_text_color)));
        }
    }

    @Override
    public boolean applyInfo(final CardInfo cardInfo, int index) {
        // 部品領域を生成する
        final ViewGroup layoutContentArea = findViewById(R.id.card_content_area);
        final Context context = getBaseContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        List<CardItemInfo> cardItemInfoList = cardInfo.getItemInfoList();
        // An empty item list adds no rows, but the carousel state is still updated, the scroll
        // listener is still registered, and the method returns true.
        int itemCount = cardItemInfoList.size();

        // 部品を生成していく
        for (int i = 0; i < itemCount; i++) {
            // The row is inflated with attachToRoot false so it gets the content area's layout
            // params; it is attached explicitly by addView at the end of the loop.
            View contentsPartsView = inflater.inflate(R.layout.ui_card_parts_b_list_thumbnail_contents, layoutContentArea, false);
            final CardItemInfo cardItemInfo = cardItemInfoList.get(i);

            contentsPartsView.setTag(cardItemInfo);
            //  クリック処理を受けるようにする
            contentsPartsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when the click happens, not while binding, so a
                    // listener set after layout still receives clicks. It gets the item's URL
                    // together with the whole card.
                    if (getCardOperationListener() != null) {
                        getCardOperationListener().onContentsClick(cardItemInfo.getUrl(), cardInfo);
                    }
                }
            });
            // Each row starts out marked not visible until the scroll listener has measured it.
            getItemViewMap().put(contentsPartsView, false);

            setTextViewCardInfo(contentsPartsView, cardItemInfo);

            // 画像を取得する
            loadBitmapImage(cardItemInfo.getImageUrl(), i, TimerTextHelper.decode("", 161));

            setListTypeMargin(contentsPartsView, i, true, false);
            (layoutContentArea).addView(contentsPartsView);
        }

        boolean isOpenCarousel = cardInfo.isOpenCarousel();
        updateCarouselState(isOpenCarousel);

        // getGlobalVisibleRect returns true when any part of the row is on screen. A row's flag is
        // written back to the map only when it differs from the stored value.
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = () -> {
            Rect scrollBounds = new Rect();
            for (Map.Entry<View, Boolean> viewMap : getItemViewMap().entrySet()) {
                View view = viewMap.getKey();
                boolean isVisibleStore = viewMap.getValue();
                boolean isVisible = false;
                if (view.getGlobalVisibleRect(scrollBounds)) {
                    isVisible = true;
                }
                if (isVisible != isVisibleStore) {
                    getItemViewMap().put(view, isVisible);
                }
            }
        };
        // The same listener instance is stored on the card and registered on the content area's
        // tree observer.
        setOnScrollChangedListener(onScrollChangedListener);
        ViewTreeObserver viewTreeObserver = (layoutContentArea).getViewTreeObserver();
        viewTreeObserver.addOnScrollChangedListener(getOnScrollChangedListener());

        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        ViewGroup layoutContentArea = findViewById(R.id.card_content_area);
        // ImageViewのbitmapをnullにすることでbitmapの開放を行う
        for (int i = 0; i < layoutContentArea.getChildCount(); i++) {
            // Setting a null bitmap releases the reference to each row's image. This assumes every
            // child of the content area is a row that contains a card_image view.
            ImageView imageView = layoutContentArea.getChildAt(i).findViewById(R.id.card_image);
            imageView.setImageBitmap(null);
        }
    }

    /**
     * init sets up the parent card UI and must come first, because applyInfo looks up the content
     * area inside it and fills it.
     */
    @Override
    public boolean loadLayout(CardInfo cardInfo, int index, View view) {
        // カードの親となるUIを初期化する
        init(cardInfo, index, view);

        // カードごとのレイアウト設定を行う
        return applyInfo(cardInfo, index);
    }

    /**
     * Only the base layout is initialised here; no card data is bound and no rows are created.
     */
    @Override
    public void loadLayoutMinusOne() {
        initLayout();
    }

    @Override
    public boolean onLoadBitmapImageCompleted(int index, String cacheUrlKey, Bitmap bitmap) {
        // The base class handles the result first; once it reports the result as consumed, this
        // class does nothing more.
        if (super.onLoadBitmapImageCompleted(index, cacheUrlKey, bitmap)) {
            return true;
        }

        // Only the decoded key compared here is handled in this class. Any other key returns
        // false, telling the caller the result was not used.
        if (!TimerTextHelper.decode("", 32).equals(cacheUrlKey)) {
            return false;
        }

        ViewGroup layoutContentArea = findViewById(R.id.card_content_area);
        {
            // getChildAt returns null for an index with no row, so the bitmap is dropped but true
            // is still returned.
            View contentsPartsView = layoutContentArea.getChildAt(index);
            if (contentsPartsView != null) {
                ImageView imageView = contentsPartsView.findViewById(R.id.card_image);
                setImageBitmap(imageView, bitmap, ImageView.ScaleType.FIT_CENTER, -1);
            }
        }
        return true;
    }


}
