/*
 * A card view that lays out the icons of one card as a grid carousel and keeps that grid in step
 * with the card's lifecycle. loadLayout inflates the base carousel layout and then calls
 * applyInfo. applyInfo builds a GridLayoutManager and a CarouselAdapter for the card's span count
 * and keeps the adapter in mCarouselAdapter. destroy, the bitmap-load callback and
 * updateCarouselState all work through that stored adapter, so applyInfo has to run before them.
 * On partner tabs the view tints the enclosing content area and skips the base focus handling.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.FocusInfo;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.List;

public class CarouselIconCardView extends CarouselBaseCardView {

    /** クラス名 */
    @SuppressWarnings("unused")
    private static final String CLASS = "";

    /** デバッグフラグ */
    @SuppressWarnings("MayBeConstant")
    private static final boolean DEBUG = false;

    /**
     * CarouselAdapter
     */
    private CarouselAdapter mCarouselAdapter;

    /**
     * コンストラクタ
     * @param context{@link Context}
     * @param cardInfoList{@link CardInfo}リスト
     */
    public CarouselIconCardView(Context context, List<CardInfo> cardInfoList) {
        super(context);
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 4 % key != 0
                ? XorStringDecoder.lastIndexOf(99, "")
                : "", 861);
        // The count of items that always stay visible comes from the pattern-E column-count
        // integer resource, so it follows the layout's column count.
        setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_e_column_count));

    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int position) {
         int key = TimerTextHelper.insert();
         String tag = key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(38, "");
         if (Integer.parseInt("") == 0) {
             TimerTextHelper.insert(tag, 4);
         }
         // A span count of 0 means there is nothing to lay out, so the method returns false before
         // it touches the RecyclerView or builds an adapter.
         final int spanCount = getSpanCountFromCardInfo(cardInfo);
         if (spanCount == 0) {
             return false;
         }
         // レイアウト設定
         RecyclerView recyclerView;
         if (Integer.parseInt("") != 0) {
             recyclerView = null;
         } else {
             recyclerView = findViewById(R.id.card_content_area);
         }
         // The outer content area is tinted only for cards with no group id, and it is found from
         // the root view rather than inside this card.
         if (TextUtils.isEmpty(cardInfo.getGroupId())) {
             View contentView = getRootView().findViewById(R.id.content_area);
             if (contentView != null) {
                 // タブ背景色を設定
                 int background = getTransparentBackground(getTabId());
                 // A value of -1 from getTransparentBackground marks a non-partner tab, and the
                 // current background is then left as it is. The exception path returns 0, which
                 // is not -1, so it is applied as a color.
                 if (background != -1) {
                     contentView.setBackgroundColor(background);
                 }
             }
         }
         // The span count taken from the card info sets the number of grid spans. For example, a
         // card giving 4 lays its icons out four to a row.
         GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
         if (Integer.parseInt("") == 0) {
             recyclerView.setLayoutManager(manager);
         }
         // Adapterの設定
         CarouselAdapter adapter = new CarouselAdapter(getBaseContext(), cardInfo);
         if (Integer.parseInt("") == 0) {
             mCarouselAdapter = adapter;
             recyclerView.setAdapter(mCarouselAdapter);
         }
            // レイアウトの左右余白を調整する。
         setRecyclerViewMargin(recyclerView, R.dimen.item_width_pattern_e, cardInfo.getTabId());
        return true;
    }

    @Override
    public void destroy() {
        int key = TimerTextHelper.insert();
        String tag = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(56, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 5);
        }
        // The base class is destroyed first. After that the adapter still held from the last
        // applyInfo releases its own resources, if one was ever created.
        super.destroy();
        if (mCarouselAdapter != null) {
            mCarouselAdapter.destroy();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTransparentBackground(final String tabId) {
        try {
            int key = TimerTextHelper.insert();
            String tag = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(105, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(tag, 70);
            }
            // Partner tabs get the partner background color. Every other tab gets the -1 sentinel
            // that applyInfo reads as "leave unchanged".
            if (ContentsUtils.isPartnerTab(tabId)) {
                return getResources().getColor(R.color.partner_top_background_opacity_color, null);
            } else {
                return -1;
            }
        } catch (CarouselIconCardView$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int position, View convertView) {
        int key;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            id = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            id = 121;
        }
        XorStringDecoder.lastIndexOf(id, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(30, ""));
        int layoutId;
        if (Integer.parseInt("") != 0) {
            layoutId = 1;
        } else {
            layoutId = R.layout.ui_card_preset_card_carousel_base;
        }
        // init has to run first because applyInfo looks up card_content_area inside the layout
        // that init inflates.
        init(layoutId, cardInfo, position, convertView);
        return applyInfo(cardInfo, position);
    }

    @Override
    public void loadLayoutMinusOne() {
        int key;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            id = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            id = 3721;
        }
        XorStringDecoder.lastIndexOf(id, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(108, "") : "");
    }

    @Override
    public void onCardFocusChanged(FocusInfo previousFocus, boolean isReverseOrder) {
        int key = TimerTextHelper.insert();
        String tag = key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(93, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, -3);
        }
        // On partner tabs a focus change is ignored completely, and the base class is never told
        // about it.
        if (ContentsUtils.isPartnerTab(getTabId())) {
            return;
        }
        super.onCardFocusChanged(previousFocus, isReverseOrder);
    }
    @Override
    public boolean onLoadBitmapImageCompleted(int itemIndex, String imageUrl, Bitmap bitmap) {
        int key;
        int id;
        if (Integer.parseInt("") != 0) {
            key = 1;
            id = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            id = 87;
        }
        XorStringDecoder.lastIndexOf(id, key * 2 % key != 0 ? TimerTextHelper.insert("", 47) : "");
        int index;
        if (Integer.parseInt("") != 0) {
            index = 1;
        } else {
            index = itemIndex;
        }
        // The base class gets the first chance at the loaded bitmap. If it handles it, the adapter
        // is not updated.
        if (super.onLoadBitmapImageCompleted(index, imageUrl, bitmap)) {
            return true;
        }

        int compareKey;
        int compareId;
        if (Integer.parseInt("") != 0) {
            compareKey = 1;
            compareId = 1;
        } else {
            compareKey = XorStringDecoder.lastIndexOf();
            compareId = 357;
        }
        // The bitmap goes to the adapter only when the URL equals the string built by
        // XorStringDecoder.lastIndexOf. Any other URL makes the method return false.
        if (!XorStringDecoder.lastIndexOf(compareId,
                compareKey * 4 % compareKey != 0 ? XorStringDecoder.lastIndexOf(97, "") : "").equals(imageUrl)) {
            return false;
        }

        if (mCarouselAdapter != null) {
            // The adapter receives the caller's original itemIndex, not the local index passed to
            // the base class.
            mCarouselAdapter.updateBitmap(itemIndex, bitmap);
        }
        return true;
    }

    @Override
    public void updateCarouselState(boolean isDelete) {
        int key = TimerTextHelper.insert();
        String tag = key * 4 % key != 0 ? TimerTextHelper.insert("", 5) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 185);
        }
        // mCarouselAdapter is dereferenced without a null check, so applyInfo must already have
        // created the adapter. The refresh uses the card info held by that adapter.
        updateRecyclerCarouselState(mCarouselAdapter, mCarouselAdapter.getCardInfo());
    }
}
