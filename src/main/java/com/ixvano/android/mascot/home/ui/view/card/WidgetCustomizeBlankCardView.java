/*
 * Blank card that only reserves vertical space: it inflates its layout, strips the CardView's
 * background and shadow, and sizes the content area. applyInfo and loadLayout do nothing except
 * report success, and setCardInfo does nothing at all.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.manager.StatusBarManager;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

public class WidgetCustomizeBlankCardView extends MinusOneBaseCardView {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    public WidgetCustomizeBlankCardView(Context context) {
        super(context);
    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int index) {
        return true;
    }

    @Override
    public boolean loadLayout(CardInfo cardInfo, int index, final View view) {
        return true;
    }

    @Override
    public void loadLayoutMinusOne() {
        /**
         * キャラメイン画面ウィジェットのカスタマイズカード
         */
        initLayout(R.layout.widget_customize_blank_card_view);
        CardView contentArea = getRootView().findViewById(R.id.content_area_focus);
        // cardのBackgroundとelevationを消す。
        contentArea.setCardBackgroundColor(0);
        contentArea.setCardElevation(0);
        Context context = getContext();
        // Without a context the height stays as the layout file sets it.
        if(context != null) {
            ViewGroup.LayoutParams layoutParams = contentArea.getLayoutParams();
            int bottomSpacingHeight = StatusBarManager.getInstance().getStatusBarSize(context);
            int headerHeight = context.getResources()
                    .getDimensionPixelSize(R.dimen.minus_one_card_edit_screen_header_height);
            int headerMargin = context.getResources()
                    .getDimensionPixelSize(R.dimen.minus_one_card_edit_screen_header_margin);
            int minusOneCardBottomMargin = context.getResources().getDimensionPixelSize(R.dimen.minus_one_card_bottom_margin);
            // The height is the status bar plus the edit-screen header and its margin, less the
            // card bottom margin; for example 63 + 168 + 24 - 24 gives 231 px.
            int value = bottomSpacingHeight + headerHeight + headerMargin - minusOneCardBottomMargin;
            layoutParams.height = value;
        }
    }

    @Override
    public void setCardInfo(CardInfo cardInfo, int index, View thisCardView, boolean isCardBackBtn) {
        //とくになにもしない
    }
}
