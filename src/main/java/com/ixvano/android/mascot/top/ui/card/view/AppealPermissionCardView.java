/*
 * Shows a permission appeal card that is kept out of the carousel. loadLayout calls init with the
 * card data and then applyInfo, which inflates one fixed layout into the content area. It makes
 * the whole inflated view clickable, forwarding the bound cardInfo to the card operation listener.
 * isCarouselCard reports false in every case.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

import java.util.List;

public class AppealPermissionCardView extends CarouselBaseCardView {

    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    /**
     * Inside this class the name shadows java.lang.NullPointerException, so the catch in
     * isCarouselCard refers to this nested type.
     */
    public static class NullPointerException extends RuntimeException{

    }

    public AppealPermissionCardView(Context baseContext, List<CardInfo> cardInfoList) {
        super(baseContext);
    }

    @Override
    public boolean applyInfo(final CardInfo cardInfo, int index) {
        boolean result = true;
        final ViewGroup cardContentArea = (ViewGroup) findViewById(R.id.card_content_area);

        Context context;
        if (result) {
            context = getBaseContext();
        } else {
            context = null;
        }

        View tempView;
        if (result) {
            // Inflated with attachToRoot false so the content area's layout params apply; the view
            // is attached by the explicit addView below.
            tempView = LayoutInflater.from(context).inflate(R.layout.appeal_card_access_backbround_location_permission, cardContentArea, false);
        } else {
            tempView = null;
        }

        if (result) {
            tempView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up on each click because it may be unset; null is
                    // passed as the first argument together with the bound cardInfo.
                    if (getCardOperationListener() != null) {
                        getCardOperationListener().onContentsClick(null, cardInfo);
                    }
                }
            });
            cardContentArea.addView(tempView);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean loadLayout(final CardInfo cardInfo, final int index, final View rootView) {
        boolean loadResult = false;
        init(cardInfo, index, rootView);
        // applyInfo runs after init, and its result is returned as the load result.
        loadResult = applyInfo(cardInfo, index);
        return loadResult;
    }

    @Override
    public void loadLayoutMinusOne() {
        // 処理なし
    }
    /**
     * カルーセル表示対象外のカード
     */
    @Override
    public boolean isCarouselCard(){
        try {
            super.isCarouselCard();
        }catch (NullPointerException e){
            //エラーを吐いてもスロー
        }
        // The base result is discarded, so this card is never treated as a carousel card; only the
        // nested NullPointerException type is caught.
        return false;
    }


    @Override
    public void destroy() {
        super.destroy();
    }

}
