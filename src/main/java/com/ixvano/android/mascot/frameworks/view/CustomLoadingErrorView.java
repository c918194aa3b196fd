/*
 * Builds a maintenance error screen whose content comes from remote configuration. Construction
 * inflates the layout into this view and reads the maintenance type. Type 0 fills the image,
 * title, text and link from configuration. Type 1 shows fixed resource texts with the configured
 * period, but only while the current time lies inside it. Any other type leaves the layout as
 * inflated. The outcome is kept in the error type and link URL fields, which callers read through
 * the two getters after construction.
 */
package com.ixvano.android.mascot.frameworks.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// 通常メンテナンス用ローディングエラー
public class CustomLoadingErrorView extends RelativeLayout {
	/** クラス名. */
	private static final String CLASS = "";
	/** デバッグ用. */
	protected static final boolean DEBUG = false;

	/** エラー種別. **/
	private int mErrorType = -1;

	/** リンクURL(Error種別により内容が変わる). **/
	private String mLinkUrl = null;

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 */
	public CustomLoadingErrorView(final Context context) {
		// Passes a null attribute set down the chain, so every constructor ends in the
		// four-argument one that inflates and initialises.
		this(context, null);
	}

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 * @param attrs アトリビュートセット
	 */
	public CustomLoadingErrorView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 * @param attrs アトリビュートセット
	 * @param defStyleAttr スタイルアトリビュート
	 */
	public CustomLoadingErrorView(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	/**
	 * コンストラクタ.
	 * @param context コンテキスト
	 * @param attrs アトリビュートセット
	 * @param defStyleAttr スタイルアトリビュート
	 * @param defStyleRes スタイルリソース
	 */
	public CustomLoadingErrorView(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr,
			final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		// With a null context nothing is inflated, so the error type stays -1 and the link URL
		// stays null.
		if (context == null) {
			return;
		}

		View view = LayoutInflater.from(context).inflate(R.layout.view_loading_error_custom, this, true);
		initCustomLoadingError(context, view);
	}

	/**
	 * カスタムローディングエラー初期化.
	 * @param context contextオブジェクト
	 * @param rootView viewオブジェクト
	 */
	private void initCustomLoadingError(@NonNull final Context context, final View rootView) {
		try {
			if (rootView == null) {
				return;
			}

			RemoteConfigManager remoteConfigManager =
					RemoteConfigManager.getInstance(context);

			// The raw type is stored before branching, so getErrorType reports it even for values
			// other than 0 and 1, which change nothing on screen.
			mErrorType = remoteConfigManager.getMaintenanceInfoType();
			switch (mErrorType) {
				// フリーテキスト
				case 0:
					initLoadingErrorFreeText(context, rootView);
					break;
				// 期間予約
				case 1:
					initLoadingErrorDateReservation(context, rootView);
					break;
				default:
					break;
			}
		} catch (CustomLoadingErrorParseException e) {
			// 何もしない
		}
	}

	/**
	 * ローディングエラー（フリーテキスト）初期化.
	 * @param context contextオブジェクト
	 * @param rootView viewオブジェクト
	 */
	private void initLoadingErrorFreeText(
			@NonNull final Context context,
			@NonNull final View rootView) {
		RemoteConfigManager remoteConfigManager =
				RemoteConfigManager.getInstance(context);

		String value = "";

		// 画像
		if (remoteConfigManager.getMaintenanceInfoImage() == 1) {
			ImageView imageView =
					rootView.findViewById(R.id.view_loading_error_burst_description_card_attention);
			if (imageView != null) {
				imageView.setImageResource(R.drawable.custom_loading_error_date_reservation);
			}
		}

		// タイトル
		value = remoteConfigManager.getMaintenanceInfoTitle();
		// An empty or null title keeps the layout's default text; the description below follows
		// the same rule.
		if (!TextUtils.isEmpty(value)) {
			TextView textView =
					rootView.findViewById(R.id.view_loading_error_burst_description_title);
			if (textView != null) {
				textView.setText(value);
			}
		}

		// 説明テキスト
		value = remoteConfigManager.getMaintenanceInfoText();
		if (!TextUtils.isEmpty(value)) {
			TextView textView =
					rootView.findViewById(R.id.view_loading_error_burst_description_text);
			if (textView != null) {
				textView.setText(value);
			}
		}

		// リンクテキスト
		TextView textView =
				rootView.findViewById(R.id.view_loading_error_burst_btn);
		// The link stays visible only when both its text and URL are non-empty; otherwise it is
		// hidden and mLinkUrl stays null.
		if (textView != null) {
			String linkText = remoteConfigManager.getMaintenanceInfoLinkText();
			String linkUrl = remoteConfigManager.getMaintenanceInfolinkUrl();
			if (TextUtils.isEmpty(linkText) || TextUtils.isEmpty(linkUrl)) {
				// リンクテキストもしくはリンクURLのいずれかが空の場合、リンクテキスト表示しない
				textView.setVisibility(GONE);
			} else {
				textView.setText(linkText);
				mLinkUrl = linkUrl;
			}
		}
	}

	/**
	 * ローディングエラー（期間予約）初期化.
	 * @param context contextオブジェクト
	 * @param rootView viewオブジェクト
	 */
	private void initLoadingErrorDateReservation(
			@NonNull final Context context,
			@NonNull final View rootView) {
		// The parse pattern comes from TimerTextHelper.decode; the same formatter is re-patterned
		// later to format the dates for display.
		SimpleDateFormat sdf = new SimpleDateFormat(
				TimerTextHelper.decode("", 83));
		RemoteConfigManager remoteConfigManager =
				RemoteConfigManager.getInstance(context);

		boolean display = false;

		String reserveStartDate = remoteConfigManager.getMaintenanceInfoStartDateTime();
		String reserveEndDate = remoteConfigManager.getMaintenanceInfoEndDateTime();

		Date dateNow = null;
		Date dateStart = null;
		Date dateEnd = null;

		// Both bounds must be present; a missing one leaves display false, so the type is reset
		// below.
		if (!TextUtils.isEmpty(reserveStartDate) && !TextUtils.isEmpty(reserveEndDate)) {
			// 日時変換
			try {
				// If the start fails to parse, the end is never parsed, and either failure leaves
				// a null date that keeps display false.
				dateStart = sdf.parse(reserveStartDate);
				dateEnd = sdf.parse(reserveEndDate);
			} catch (ParseException e) {
				// 変換失敗時は表示しない
			}

			if ((dateStart != null) && (dateEnd != null)) {
				// 現在日時取得
				dateNow = new Date();
				// Both bounds are exclusive: with start 10:00 and end 12:00, now 11:00 shows the
				// screen, while exactly 10:00 or 12:00 does not.
				if (dateNow.after(dateStart) && dateNow.before(dateEnd)) {
					display = true;
				}
			}
		}

		if (display) {
			// 日付表示のカスタムエラー画面を表示
			// 画像
			ImageView imageView =
					rootView.findViewById(R.id.view_loading_error_burst_description_card_attention);
			if (imageView != null) {
				imageView.setImageResource(R.drawable.custom_loading_error_date_reservation);
			}

			// タイトル
			TextView textView =
					rootView.findViewById(R.id.view_loading_error_burst_description_title);
			if (textView != null) {
				textView.setText(R.string.view_loading_error_date_reservation_title);
			}

			// 説明テキスト
			textView = rootView.findViewById(R.id.view_loading_error_burst_description_text);
			if (textView != null) {
				String start = null;
				String end = null;
				// Display is true only when both dates parsed, so neither is null here; the
				// formatter switches to a second decoded pattern for output.
				sdf.applyPattern(TimerTextHelper.decode("", 3));
				start = sdf.format(dateStart);
				end = sdf.format(dateEnd);
				textView.setText(context.getString(
						R.string.view_loading_error_date_reservation_description, start, end));
			}

			// リンクテキスト
			textView = rootView.findViewById(R.id.view_loading_error_burst_btn);
			if (textView != null) {
				textView.setText(R.string.view_loading_error_date_reservation_link_text);
			}

			// リンクURL
			mLinkUrl = context.getString(R.string.url_loading_error_maintenance_detail);
		} else {
			// Outside the period the type becomes -1, the same value as an unset type, and the
			// layout keeps its inflated content.
			mErrorType = -1;
		}
	}

	/**
	 * ローディングエラー種別取得.
	 * @return ローディングエラー種別
	 */
	public int getErrorType() {
		// Returns -1 when the context was null or the reserved period is not current; otherwise
		// the value read from remote configuration.
		return mErrorType;
	}

	/**
	 * リンクURL取得.
	 * @return リンクURL文字列
	 */
	public String getLinkUrl() {
		// Null unless free-text mode had both link fields set or the reservation period was
		// current.
		return mLinkUrl;
	}
}
