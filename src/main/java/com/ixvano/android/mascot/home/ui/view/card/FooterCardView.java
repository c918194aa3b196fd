/*
 * Footer card at the end of the card list that shows a loading spinner and, when the card info
 * carries footer data, a tappable footer area with text and an icon. loadLayoutMinusOne inflates
 * the layout and looks up the spinner, area and text views, and applyInfo then applies the stored
 * progress flag and fills the footer. mIsShowFooterCard decides, both in updateFooterCardView and
 * in onAttachedToWindow, whether the wrapping CardView keeps a background. Taps reach the card
 * operation listener through openFooterContents.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.home.ui.view.MinusOneBaseCardView;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

public class FooterCardView extends MinusOneBaseCardView {

    private static final boolean DEBUG = false;

    private static final String CLASS = "";
    private ProgressBar mProgressView;
    /**
     * Set by the constructor or by the last changeShowProgress call, so the state can be applied
     * once the spinner view exists.
     */
    private boolean mIsShowProgress;
    private View mFooterCardArea;
    /**
     * Only ever set to true, so once a footer has qualified, later updates keep it shown even if
     * the new card info has no footer data.
     */
    private boolean mIsShowFooterCard;
    private TextView mFooterCardText;

    public FooterCardView(Context context, boolean isShowProgress) {
        super(context);
        mIsShowProgress = isShowProgress;
    }

    /**
     * フッター領域押下時の処理
     *
     * @param cardInfo カード情報
     * @param v        クリックされたView
     */
    private void openFooterContents(final CardInfo cardInfo, final View v) {
        try {
            getCardOperationListener().onContentsClick(null, cardInfo);
        } catch (FooterCardViewException footerCardViewException) {
        }
    }

    @Override
    public boolean applyInfo(CardInfo cardInfo, int count) {

        // Reapplies the stored flag; the spinner view only exists after loadLayoutMinusOne.
        changeShowProgress(mIsShowProgress);

        updateFooterCardView(cardInfo);
        return true;
    }

    /**
     * プログレスの表示状態を切り替えます
     *
     * @param isShowProgress プログレスを表示するか
     */
    public void changeShowProgress(final boolean isShowProgress) {
        mIsShowProgress = isShowProgress;

        // Before loadLayoutMinusOne has run, the flag is only recorded, and applyInfo applies it
        // later.
        if (mProgressView == null) {
            return;
        }

        if (isShowProgress) {
            mProgressView.setVisibility(View.VISIBLE);
        }else {
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean loadLayout(final CardInfo cardInfo, final int maxCount,
            final View contentView) {
        // The layout is built in loadLayoutMinusOne instead, so this reports success without
        // inflating anything.
        return true;
    }

    /**
     * マイナスワン用のレイアウトを読み込みます
     */
    @Override
    public void loadLayoutMinusOne() {
        //フッターのスピナーのレイアウト
        initLayout(R.layout.minus_one_remain_progress_view);

        //幅はMATCH_PARENT、高さはWRAP_CONTENT
        LinearLayout.LayoutParams mFooterLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(mFooterLayoutParams);
        // These lookups must run after initLayout; updateFooterCardView writes to mFooterCardText
        // without a null check.
        mProgressView = findViewById(R.id.minus_one_loading_remain_view);
        mFooterCardArea = findViewById(R.id.minus_one_footer_card_area);
        mFooterCardText = findViewById(R.id.minus_one_footer_text);

    }

    @Override
    public void onAttachedToWindow() {

        super.onAttachedToWindow();
        final CardView cardView = getRootView().findViewById(R.id.content_area_focus);
        // Without a footer, the wrapping card gets color 0, which makes it transparent; elevation
        // and corner radius are set either way.
        if (!mIsShowFooterCard) {
            cardView.setCardBackgroundColor(0);
        }
        cardView.setCardElevation(0);
        cardView.setRadius(getContext().getResources().getDimension(R.dimen.minus_one_footer_card_radius));
    }



    @Override
    public boolean isCarouselCard() {
        return false;
    }

    /**
     * カード情報を設定します.
     *
     * @param cardInfo   カード情報
     * @param count      カルーセルカードでのカードの位置
     * @param container  リサイクルしたView
     * @param attachRoot 関連付けを行うか
     */
    @Override
    public void setCardInfo(CardInfo cardInfo, int count, View container, boolean attachRoot) {
        try {
            setIsDestroyed(false);
            initMember(cardInfo, count, container);
        } catch (FooterCardViewException footerCardViewException) {
        }
    }

    public void setFooterBackGround() {
        final CardView cardView = getRootView().findViewById(R.id.content_area_focus);
        // Restores the default elevation and the footer shape that onAttachedToWindow and the
        // no-footer path flatten or clear.
        cardView.setCardElevation(getContext().getResources().getDimensionPixelSize(R.dimen.card_view_default_elevation));
        cardView.setBackgroundResource(R.drawable.minus_one_footer_card_shape);
    }

    public void updateFooterCardView(CardInfo cardInfo) {
        // All four checks must pass: the flag, plus a non-empty card id, footer text and
        // transition URL. For example, an empty URL leaves the text unset and the footer hidden,
        // unless an earlier call had already shown it.
        if(cardInfo.isShowFooterCard() && !TextUtils.isEmpty(cardInfo.getCardId()) && !TextUtils.isEmpty(cardInfo.getFooterText()) && !TextUtils.isEmpty(cardInfo.getFooterTransitionUrl())) {
            mFooterCardText.setText(cardInfo.getFooterText());
            //アイコン画像
            loadBitmapImage(cardInfo.getFooterIconUrl(), 0, "");
            mIsShowFooterCard=true;
        }
        final CardView cardView = getRootView().findViewById(R.id.content_area_focus);
        if (mIsShowFooterCard && mFooterCardArea != null) {
            setFooterBackGround();
            // Inside this branch the flag is true, so the area always becomes VISIBLE.
            mFooterCardArea.setVisibility(mIsShowFooterCard ? View.VISIBLE : View.GONE);

            // The click handler is installed only when a listener exists, because
            // openFooterContents calls it directly.
            if (getCardOperationListener() != null) {
                setOnClickListener(v -> openFooterContents(cardInfo, v));
            }
        } else {
            // With no footer, the card background is made transparent, matching
            // onAttachedToWindow.
            cardView.setCardBackgroundColor(0);
        }
    }

    /** Click bridge of CardClickListener kind 4. */
    public static void onFooterClick(FooterCardView view, CardInfo cardInfo, View clicked) {
        // Static entry point that forwards to the private handler, so code outside the class can
        // trigger the same listener call.
        view.openFooterContents(cardInfo, clicked);
    }
}
