/*
 * Shows an advertisement slot as a card. loadLayoutMinusOne inflates the base layout, and
 * setCardInfo resets the destroyed state, stores the card data and applies the background.
 * applyInfo then asks the AlloxManager singleton for an ad view for the card's placement id and
 * attaches it to the content area. It reports false when ads are not loaded yet, no view comes
 * back, or the view cannot be attached. destroy detaches the ad view before base teardown.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.externals.ads.AlloxManager;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

/**
 * 広告枠カード表示<br>
 *
 * Allox Proを使用
 */
public class AdvertisementCardView extends MinusOneBaseCardView {

    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public AdvertisementCardView(Context context) {
        super(context);
    }

    @Override
    public void loadLayoutMinusOne() {
        initLayout(R.layout.minus_one_advertisement_base_view);
    }

    @Override
    public boolean loadLayout(CardInfo info, int index, View rootView) {
        try {
            // 結果を返して終了
            boolean result = true;
            // No layout work happens here, so the result is always true; false is returned only if
            // the nested ParseException were thrown.
            return result;
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    public void setCardInfo(final CardInfo cardInfo, final int index, final View rootView, final boolean isFoldCollapsed) {
        setIsDestroyed(false);
        // Runs after the destroyed flag is cleared, so member setup and the background see a live
        // card.
        initMember(cardInfo, index, rootView);

        setContentBackGround();
    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int index) {
        // カードの追加
        final FrameLayout contentLayout = findViewById(R.id.card_content_area);

        // Allox Proの広告読み込み状態を確認
        if (!AlloxManager.getInstance().isAdLoadCompleted()) {
            // Returning before getAdsView means no ad view is requested until loading has
            // completed, and the caller gets false.
            return false;
        }

        // AlloxManagerから広告Viewを取得
        View adLayout = AlloxManager.getInstance().getAdsView(getContext(), cardInfo.getPlacementId(), this);

        // 広告ViewをContentAreaに付与
        if (adLayout != null) {
            try {
                // addView throws IllegalStateException when the view already has a parent, for
                // example the same ad view handed to a second card; that case is logged and
                // reported as failure.
                contentLayout.addView(adLayout);
            } catch (IllegalStateException e) {
                // Viewがすでに登録済みでエラーが発生した時
                MascotLog.warning(TimerTextHelper.insert("", 45), e);
                return false;
            }

            View adsCta = findViewById(R.id.allox_cta);
            if (adsCta != null) {
                // The call-to-action view is made visible only after an ad view was attached.
                adsCta.setVisibility(View.VISIBLE);
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void destroy() {
        // ContentAreaからAllox Proの広告Viewを削除
        FrameLayout contentLayout = findViewById(R.id.card_content_area);
        // Removing the ad view clears its parent, so a later addView of the same view elsewhere
        // does not throw.
        contentLayout.removeAllViews();

        super.destroy();
    }

    /**
     * Unchecked type used only as the catch type in loadLayout.
     */
    public static class ParseException extends RuntimeException{

    }
}
