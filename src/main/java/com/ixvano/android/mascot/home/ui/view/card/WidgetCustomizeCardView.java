/*
 * Card holding the widget customize button. loadLayoutMinusOne inflates the button area, makes the
 * CardView transparent and shadowless, and keeps a reference to the button. applyInfo then shows
 * or hides the button by the card's footer flag and wires its click. A click goes through
 * CardClickListener kind 6, whose default branch calls forwardClick, and ends in the operation
 * listener's onContentsClick with a null first argument.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;

public class WidgetCustomizeCardView extends MinusOneBaseCardView {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    private View mCustomizeButton;

    public WidgetCustomizeCardView(final Context context, final CardUtil.CardType type) {
        super(context);
        setType(type);
    }

    @Override
    public boolean applyInfo(final CardInfo cardInfo, final int index) {
        CardOperationListener listener = getCardOperationListener();
        // Without an operation listener the card reports failure, and the button keeps its
        // previous visibility and click handler.
        if(listener == null) {
            return false;
        }
        // The button is null until loadLayoutMinusOne has run; if it is still null, it is skipped
        // but true is still returned.
        if(mCustomizeButton != null) {
            mCustomizeButton.setVisibility(cardInfo.isShowFooterCard() ? View.VISIBLE : View.GONE);
            // A listener is set only when the button is shown; a hidden button keeps any earlier
            // listener, but being GONE it receives no clicks.
            if(cardInfo.isShowFooterCard()) {
                mCustomizeButton.setOnClickListener(
                        new CardClickListener(this, cardInfo, 6)
                );
            }
        }
        return true;
    }

    @Override
    public boolean loadLayout(final CardInfo cardInfo, final int index, final View view) {
        return true;
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout(R.layout.minus_one_widget_customize_button_area);
        CardView contentArea = getRootView().findViewById(R.id.content_area_focus);
        contentArea.setCardBackgroundColor(0);
        contentArea.setCardElevation(0);
        mCustomizeButton = findViewById(R.id.minus_one_widget_customize_button);
    }

    @Override
    public void setCardInfo(CardInfo cardInfo, int index, View thisCardView, boolean isCardBackBtn) {
        this.setIsDestroyed(false);
        initMember(cardInfo, index, thisCardView);
    }

    private void handleContentsClick(final CardInfo info, final View view) {
        // Only WidgetCustomizeCardView$NullPointerException is swallowed; any other exception
        // propagates to the click dispatcher.
        try {
            getCardOperationListener().onContentsClick(null, info);
        } catch (WidgetCustomizeCardView$NullPointerException e) {
            //問題なし
        }
    }

    public static void forwardClick(WidgetCustomizeCardView holder, CardInfo info, View view) {
        holder.handleContentsClick(info, view);
    }
}
