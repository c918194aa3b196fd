/*
 * Builds a transit route card: for each item of a CardInfo it inflates one row with departure and
 * arrival time and station, travel time with an optional price, an optional information line, and
 * an operation icon request keyed by the row index. Row clicks pass the item's URL and the
 * CardInfo to the card operation listener when one is set. loadLayout runs init and then
 * applyInfo. Loaded icons come back through onLoadBitmapImageCompleted, and destroy clears them.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.utils.view.ViewUtils;

import java.util.List;

/**
 * 乗換案内カード
 */
public class TransitRouteCardView extends CarouselBaseCardView {
	private final static boolean DEBUG = false;
	private final static String CLASS = "";
	private final static String SLASH = "";

	public TransitRouteCardView(Context context, List<CardInfo> cardInfoList) {
		super(context);

		int seed = TimerTextHelper.getSeed();
		TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(23, ""), 152);
	}

	@Override
	public void loadLayoutMinusOne() {
		int seed = XorStringDecoder.getSeed();
		XorStringDecoder.decode(5, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 63));

		initLayout();
	}

	/**
	 * Runs init with the card, its number and the item layout before applyInfo adds the rows, and
	 * returns whatever applyInfo returns.
	 */
	@Override
	public boolean loadLayout(CardInfo cardInfo, int cardNumber, View itemLayout) {
		int seed = TimerTextHelper.getSeed();
		TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(18, ""), 164);

		init(cardInfo, cardNumber, itemLayout);

		return applyInfo(cardInfo, cardNumber);
	}

	/**
	 * The superclass result is not used and an ArrayOutOfBoundsException from it is swallowed, so
	 * the answer is false in every case.
	 */
	@SuppressWarnings("SameReturnValue")
	@Override
	public boolean isCarouselCard() {
		try{
			super.isCarouselCard();
		}catch (ArrayOutOfBoundsException boundsException){
		}

		return false;
	}

	/**
	 * Appends one inflated row per item to card_content_area in list order. An empty item list
	 * adds nothing and still returns true, while a null list fails at size().
	 */
	@SuppressWarnings("SameReturnValue")
	@Override
	public boolean applyInfo(final CardInfo cardInfo, final int number) {
		int seed = TimerTextHelper.getSeed();
		TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(61, ""), 345);

		// コンテンツ領域
		final ViewGroup cardArea = (ViewGroup) findViewById(R.id.card_content_area);
		final LayoutInflater inflater = LayoutInflater.from(getBaseContext());
		final List<CardItemInfo> itemList = cardInfo.getItemInfoList();

		final int itemSize = itemList.size(); // アイテムの数
		for (int i = 0; i < itemSize; i++) {
			// 乗換案内内容
			final View cardContent = inflater.inflate(R.layout.ui_card_parts_i_transfer_route_contents, cardArea, false);

			// 乗換案内情報
			final CardItemInfo itemInfo = itemList.get(i);

			// 乗換案内内容のクリックイベント
			cardContent.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					int clickSeed = TimerTextHelper.getSeed();
					TimerTextHelper.decode(clickSeed * 5 % clickSeed == 0 ? "" : TimerTextHelper.decode("", 55), 1269);

					// The listener is looked up when the click happens, so one set after the rows
					// are built still gets the click. With no listener set, the click does
					// nothing.
					if (getCardOperationListener() != null) {
						getCardOperationListener().onContentsClick(itemInfo.getUrl(), cardInfo);
					}
				}
			});

			final TextView startTimeText = (TextView) cardContent.findViewById(R.id.start_time_text);
			startTimeText.setText(itemInfo.getStartTime());
			// Both time fields go through the same resizing helper with the 18dp dimension, while
			// the station fields keep their layout size.
			ViewUtils.changeTextSizeByTextCutOffDevice(getBaseContext(), startTimeText, R.dimen.card_text_size_18dp);

			TextView startStationText = (TextView) cardContent.findViewById(R.id.start_station_text);
			startStationText.setText(itemInfo.getStartStation());

			TextView timeAndPriceText = (TextView) cardContent.findViewById(R.id.time_and_price_text);
			StringBuilder timeAndPriceBuilder = new StringBuilder();
			// The travel time always comes first in this text, and any price is appended after it.
			timeAndPriceBuilder.append(itemInfo.getTime());
			int builderSeed = TimerTextHelper.getSeed();
			// 結果が 0 のときだけ料金を付ける
			if (a_2.l(builderSeed * 2 % builderSeed != 0 ? TimerTextHelper.decode("", 47) : "", 3, timeAndPriceBuilder, "") == 0) {
				timeAndPriceBuilder.append(itemInfo.getPrice());
			}
			timeAndPriceText.setText(timeAndPriceBuilder);

			final TextView informationText = (TextView) cardContent.findViewById(R.id.information_text);

			// A null information hides both the text and its surrounding area. Any non-null value,
			// even an empty one, shows the text.
			if (itemInfo.getInformation() == null) {
				informationText.setVisibility(View.GONE);
				cardContent.findViewById(R.id.information_text_area).setVisibility(View.GONE);
			} else {
				informationText.setVisibility(View.VISIBLE);
				informationText.setText(itemInfo.getInformation());
				String informationTextColor = setTextColorBuilder(itemInfo.getInformationTextColor(), R.color.card_deferred_information_text_color);
				// Color.parseColor throws IllegalArgumentException if the colour string cannot be
				// parsed, which stops the remaining rows from being built.
				informationText.setTextColor(Color.parseColor(informationTextColor));
			}

			TextView endTimeText = (TextView) cardContent.findViewById(R.id.end_time_text);
			endTimeText.setText(itemInfo.getEndTime());
			ViewUtils.changeTextSizeByTextCutOffDevice(getBaseContext(), endTimeText, R.dimen.card_text_size_18dp);

			TextView endStationText = (TextView) cardContent.findViewById(R.id.end_station_text);
			endStationText.setText(itemInfo.getEndStation());

			String operIconUrl = itemInfo.getOperationInformationIconUrl();
			int iconSeed = TimerTextHelper.getSeed();
			String iconTag = TimerTextHelper.decode(iconSeed * 2 % iconSeed != 0 ? TimerTextHelper.decode("", 21) : "", 3);
			// The row index i comes back as the position in onLoadBitmapImageCompleted, which uses
			// it as a child index of card_content_area. Rows must therefore be added in item order
			// to an area that has no earlier children.
			loadBitmapImage(operIconUrl, i, iconTag);

			setListTypeMargin(cardContent, i, false, false);

			cardArea.addView(cardContent);
		}

		return true;
	}

	@Override
	public void destroy() {
		int seed = TimerTextHelper.getSeed();
		TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(2, ""), 3);

		super.destroy();

		final ViewGroup cardArea = (ViewGroup) findViewById(R.id.card_content_area);
		// Every row is expected to contain a vehicle_icon view. Otherwise the lookup gives null
		// and setImageBitmap fails.
		for (int i = 0; i < cardArea.getChildCount(); i++) {
			View cardContent = cardArea.getChildAt(i);
			ImageView iconImage = (ImageView) cardContent.findViewById(R.id.vehicle_icon);
			iconImage.setImageBitmap(null);
		}
	}

	@Override
	public boolean onLoadBitmapImageCompleted(final int position, final String url, final Bitmap bitmap) {
		int seed = TimerTextHelper.getSeed();
		TimerTextHelper.decode(seed * 3 % seed != 0 ? XorStringDecoder.decode(73, "") : "", 4);

		// The superclass gets the first chance to handle the image. When it reports the image as
		// handled, this card does nothing more.
		if (super.onLoadBitmapImageCompleted(position, url, bitmap)) {
			return true;
		}

		int tagSeed = TimerTextHelper.getSeed();
		// Only a URL equal to the string produced here is applied. Any other URL is reported as
		// unhandled by returning false.
		if (!TimerTextHelper.decode(tagSeed * 5 % tagSeed == 0 ? "" : XorStringDecoder.decode(56, ""), -32).equals(url)) {
			return false;
		}

		final ViewGroup cardArea = (ViewGroup) findViewById(R.id.card_content_area);
		// getChildAt returns null for a position outside the current rows. In that case the method
		// still returns true without setting an image.
		final View cardContent = cardArea.getChildAt(position);
		if (cardContent != null) {
			ImageView operIconImage = (ImageView) cardContent.findViewById(R.id.vehicle_icon);
			setImageBitmap(operIconImage, bitmap);
		}
		return true;
	}
}
