/*
 * Shows a recommended-app card within the carousel card framework. loadLayoutMinusOne must run
 * first, because it inflates the layout that every findViewById here relies on; unless the view is
 * a customize view, it also registers an attach listener that logs the card as shown. applyInfo
 * stores the card info and switches sections by display type: an opt-in prompt with two tap
 * targets, an error message, or a grid RecyclerView fed by a new CarouselAdapter. Taps on the two
 * prompt targets are forwarded to the card operation listener, and loaded bitmaps go to the base
 * class first and then to the adapter.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.pdcalog.OperationLogDefines;
import com.ixvano.android.mascot.top.ui.card.CardConst;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

import java.util.List;

public class RecommendAppCardView extends CarouselBaseCardView implements View.OnClickListener {

	// <editor-fold desc="Static フィールド">
	private static final boolean DEBUG = false;
	private static final String CLASS = "";

	/** アプリパッケージ名の最大文字列（バイト数）*/
	public static final int PDCA_LOG_PACKAGE_NAME_MAX_BYTE = 300;

	// </editor-fold>

	// <editor-fold desc="non Static フィールド">

	private CardInfo mCardInfo;
	private CarouselAdapter mCarouselAdapter;

	// </editor-fold>

	//==========================================
	// Android
	//==========================================
	public RecommendAppCardView(Context baseContext, List<CardInfo> cardInfos) {
		super(baseContext);

		// The number of always-visible items comes from the column-count integer resource.
		setAlwaysVisibleItemCount(getResources().getInteger(R.integer.contents_v_column_count));
	}

	//==========================================
	// public
	//==========================================
	@Override
	public boolean applyInfo(CardInfo cardInfo, int cardPosition) {

		// The card is stored before the null and ERROR checks, so even when false is returned,
		// later taps and show logs refer to this card.
		mCardInfo = cardInfo;
		CardConst.RecommendAppDisplayType recommendAppDisplayType = cardInfo.getRecommendAppDisplayType();
		if (recommendAppDisplayType == null) {
			return false;
		}
		switch (recommendAppDisplayType) {
			case ERROR: {
				return false;
			}
			case DISAGREE: {
				View linkArea = findViewById(R.id.link_area);
				View contentBottom = findViewById(R.id.contents_bottom);
				View entireArea = findViewById(R.id.card_content_area);
				// The layout must define the content area as a RecyclerView, or this cast throws
				// ClassCastException.
				RecyclerView recyclerView = (RecyclerView) entireArea;

				View v;
				// Both the button and the image get this view as listener, and onClick tells them
				// apart by id.
				v = findViewById(R.id.recommend_app_info_show_disagree_button);
				v.setOnClickListener(this);
				this.findViewById(R.id.recommend_app_disagree_image).setOnClickListener(this);
				v = findViewById(R.id.recommend_app_info_show_disagree);
				v.setVisibility(android.view.View.VISIBLE);
				linkArea.setVisibility(GONE);
				contentBottom.setVisibility(GONE);
				recyclerView.setVisibility(GONE);
				break;
			}
			case NONE: {

				View linkArea = findViewById(R.id.link_area);
				View contentBottom = findViewById(R.id.contents_bottom);
				View entireArea = findViewById(R.id.card_content_area);
				RecyclerView recyclerView = (RecyclerView) entireArea;

				// Unlike the prompt state, the bottom area stays visible here while the grid and
				// link area are hidden.
				findViewById(R.id.recommend_app_info_show_error).setVisibility(View.VISIBLE);
				linkArea.setVisibility(GONE);
				contentBottom.setVisibility(VISIBLE);
				recyclerView.setVisibility(GONE);
				break;
			}
			case NORMAL: {

				int cardDisplayMode = 0;
				GridLayoutManager layoutManager = null;
				int colNum;
				View linkArea = this.findViewById(R.id.link_area);
				View contentBottom = findViewById(R.id.contents_bottom);
				View entireArea = findViewById(R.id.card_content_area);
				View moreBtn = findViewById(R.id.more_button);
				RecyclerView recyclerView = (RecyclerView) entireArea;

				cardDisplayMode = VISIBLE;
				recyclerView.setVisibility(cardDisplayMode);
				linkArea.setVisibility(VISIBLE);
				contentBottom.setVisibility(GONE);
				moreBtn.setVisibility(GONE);
				// GridLayoutManager throws IllegalArgumentException for a span count below 1, so
				// the card info must yield at least one column.
				colNum = getSpanCountFromCardInfo(cardInfo);
				layoutManager = new GridLayoutManager(getContext(), colNum);
				recyclerView.setLayoutManager(layoutManager);
				// Each NORMAL apply builds a fresh adapter from this card info; destroy() later
				// releases whichever one is current.
				mCarouselAdapter = new com.ixvano.android.mascot.top.ui.card.view.CarouselBaseCardView.CarouselAdapter(this.getBaseContext(), cardInfo);
				recyclerView.setAdapter(mCarouselAdapter);
				setRecyclerViewMargin(recyclerView, R.dimen.carousel_thumbnail_width, cardInfo.getTabId());
				break;
			}
			// Any other display type leaves all views as they are and still reports success.
			default: {
				break;
			}

		}

		return true;
	}

	@Override
	public void destroy() {
		super.destroy();
		// The adapter stays null unless a NORMAL card has been applied.
		if(mCarouselAdapter != null) {
			mCarouselAdapter.destroy();
		}
	}

	@Override
	public boolean loadLayout(CardInfo cardInfo, int cardTop, View topView) {
		return true;
	}


	/**
	 * レイアウトをロードする
	 */
	@Override
	public void loadLayoutMinusOne() {
		this.initLayout(R.layout.ui_card_preset_card_recommend_app_with_appeal_message_base);
		if(!getIsCustomizeView()) {
			addOnAttachStateChangeListener(getOnAttachStateChangeListener());
		}
	}

	@Override
	public void onClick(View v) {
		OperationLogDefines.RecommendAppTapType tapType;
		if (v == null) {
			return;
		}
		// The customize flag is cleared for any non-null view, before its id is checked.
		setIsCustomizeView(false);
		switch(v.getId()) {
			// おすすめ（おすすめアプリボタン）
			case R.id.recommend_app_info_show_disagree_button:
				tapType = OperationLogDefines.RecommendAppTapType.TRY_BUTTON;
				break;
			case R.id.recommend_app_disagree_image:
				tapType = OperationLogDefines.RecommendAppTapType.DISAGREE_IMAGE;
				break;
			default:
				tapType = null;
		}
		if(tapType!=null){
			// Only the two prompt targets reach here, reported with -1 as the position argument.
			getCardOperationListener().onRecommendAppCardClick(mCardInfo, -1, tapType);
		}

	}

	@Override
	public boolean onLoadBitmapImageCompleted(int cardPosition, String imageUrl, Bitmap bitmap) {

		// The base class gets the first chance to consume the image; a true result stops the
		// adapter from being updated.
		if (super.onLoadBitmapImageCompleted(cardPosition, imageUrl, bitmap)) {
			return true;
		}


		if (XorStringDecoder.decode(147, "").equals(imageUrl)) {

			// True is still returned when no adapter exists, so the image counts as handled either
			// way.
			if (mCarouselAdapter != null) {
				mCarouselAdapter.updateBitmap(cardPosition, bitmap);
			}
			return true;
		}

		return false;

	}


	public void outputShowRecommendAppCardLog() {

		final Context baseContext = getBaseContext();
		MinusOneManager minusOneManager;
		// Nothing is logged until applyInfo has stored a card.
		if (mCardInfo == null) {
			return;
		}

		minusOneManager = MinusOneManager.getInstance(baseContext);

		if (minusOneManager == null) {
			return;
		}

		minusOneManager.outputShowRecommendAppCardLog(baseContext, mCardInfo);
	}

	/**
	 * The log fires on every attach, so a view that is detached and attached again is logged
	 * again; detaching does nothing.
	 */
	private View.OnAttachStateChangeListener getOnAttachStateChangeListener() {

		return new View.OnAttachStateChangeListener() {

			@Override
			public void onViewAttachedToWindow(@NonNull View v) {
				outputShowRecommendAppCardLog();
			}

			@Override
			public void onViewDetachedFromWindow(@NonNull View v) {
			}
		};
	}

}
