/*
 * A FrameLayout that inflates a point-display layout and switches it between five display states:
 * progress, none, point shown, point masked and unlinked. updateState(CardInfo) derives the state
 * and values from the card's result code and display flag. It stores them in fields and then calls
 * setState, which hands off to one per-state setter that sets visibility, text, colour, size,
 * margins, stage-rank image and background. The public force, show, reset and check methods redraw
 * in another state from the stored fields. Typefaces are cached in static fields shared by every
 * instance.
 */
package com.ixvano.android.mascot.home.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.felicanetworks.mfc.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.DPointAppealTextInfo;

import java.util.Locale;

/**
 * マイナス1ポイント関連Viewの共通処理
 *
 */
public class DPointView extends FrameLayout {
	/** String デバッグ用クラス名 */
	private static final String CLASS = "";

	/** boolean デバッグフラグ */
	private static final boolean DEBUG = false;

	/** String ポイントアプリのパッケージ名 */
	private static final String DPOINT_PACKAGE_NAME = "";

	/** String ポイントクラブ会員結果コード */
	private static final String RESULT_CODE_DPOINT_CLUB = "";

	/** String 0ポイントプレミアム会員結果コード */
	public static final String RESULT_CODE_PREMIER_CLUB = "";

	/** String ポイント表示フラグ(表示) */
	private static final String USER_INFO_DISPLAY = "";

	/** String ポイント表示フラグ(非表示) */
	private static final String USER_INFO_NOT_DISPLAY = "";

	/** int 状態(非表示) */
	private static final int STATE_NONE = 0;

	/** int 状態(ポイント表示状態) */
	private static final int STATE_SHOW_POINT = 1;

	/** int 状態(ポイント非表示状態) */
	private static final int STATE_HIDE_POINT = 2;

	/** int 状態(未連携時のポイント表示) */
	public static final int STATE_SHOW_LINK = 3;

	/** int 状態(データ取得中) */
	private static final int STATE_PROGRESS = 4;

	/** long ポイントMax値(ただし有効桁数は6桁) */
	private static final long DPOINT_MAX_VALUE = 999999;

	/** long 桁数が多いと判定するポイント値 */
	private static final long DPOINT_MAX_DIGITS_VALUE = 100000;

	/** long ポイントMin値 */
	private static final long DPOINT_MIN_VALUE = -9999;

	/** int ポイント上昇率の桁数超過判定値 */
	private static final int DPOINT_RATE_OVER_DIGITS_VALUE = 4;

	/** int ロゴマーク用イメージの初期設定値 */
	private static final int STAGE_RANK_IMAGE_RESOURCE_ID_INIT_KEY = 0;

	/** フォント種別 */
	private static final String FONT_TYPE_ROBOTO = "";

	/** フォント Roboto */
	private static Typeface sTypefaceForRoboto = null;

	/** フォント種別 */
	private static final String FONT_TYPE_NOTO = "";

	/** フォント Noto */
	private static Typeface sTypefaceForNoto = null;

	/** 状態 */
	private int mState = STATE_PROGRESS;

	/** 0ポイントポイント */
	private long mPoint = 0;

	/** ポイント上昇率（文字列型） */
	private String mRatePoint = null;

	/** ステージランク */
	private String mStageRank = null;

	/** ポイント表示フラグ */
	private boolean mIsDPointDisplay = false;

	/** 0ポイント連携状態文言 */
	private String mUnregisteredText = null;

	/** 0ポイント訴求文言 */
	private DPointAppealTextInfo mDPointAppealText = null;

	/** ProgressBar プログレス */
	private ProgressBar mProgress;

	/** FrameLayout マイナス1ポイント情報エリア */
	private FrameLayout mDPointInfoArea;

	/** Drawable マイナス1ポイント タッチ時のハイライト色イメージ */
	private Drawable mSelectDrawable;

	/** TextView 0ポイント表示部 */
	private TextView mDPointText;

	/** TextView ポイント単位 */
	private TextView mDPointUnit;

	/** TextView マイナス1ポイント訴求エリア部 */
	private TextView mDPointAppealTextView;

	/** TextView マイナス1ポイント訴求マスク部 */
	private TextView mDPointAppealTextMaskView;

	/** TextView マイナス1ポイント訴求連携部 */
	private TextView mDPointAppealTextLinkView;

	/** ImageView 0ポイントステージランク */
	private ImageView mDPointStageRankimage;

	/** LinearLayout マイナス1ポイントエリア全体 */
	private LinearLayout mDPointWholeArea;

	/** TextView 未連携文言表示部 */
	private TextView mDPointCardUnregisteredText;

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs アトリビュートセット
	 * @param defStyle スタイル
	 */
	public DPointView(final Context context, final AttributeSet attrs, final int defStyle) {
		// Each constructor runs init right after the super constructor, so the child views are
		// looked up before any state method dereferences them.
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs アトリビュートセット
	 */
	public DPointView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 */
	public DPointView(final Context context) {
		super(context);
		init();
	}

	/**
	 * Viewの初期化処理を行う
	 */
	private void init() {
		// Viewを取得、配置
		LayoutInflater.from(getContext()).inflate(R.layout.minus_one_dpoint_view, this);
		// Inflating with this as root attaches the layout to this view, so these lookups search
		// the inflated children; the state setters use these fields without null checks, so the
		// layout must contain every one of these ids.
		mDPointWholeArea = findViewById(R.id.minus_one_dpoint_whole_area);
		mDPointInfoArea = findViewById(R.id.minus_one_dpoint_info_area);
		mDPointText = findViewById(R.id.minus_one_dpoint_text);
		mDPointUnit = findViewById(R.id.minus_one_dpoint_unit);
		mDPointStageRankimage = findViewById(R.id.minus_one_dpoint_stage_rank);
		mDPointAppealTextView = findViewById(R.id.minus_one_dpoint_appeal_text);
		mDPointAppealTextMaskView = findViewById(R.id.minus_one_dpoint_appeal_mask_text);
		mDPointAppealTextLinkView = findViewById(R.id.minus_one_dpoint_appeal_link_text);

		// The typeface is created from the asset only while the static field is still null, so
		// later instances reuse the same object instead of reading the asset again.
		if (sTypefaceForRoboto == null) {
			final Resources resources = getResources();
			sTypefaceForRoboto = Typeface.createFromAsset(resources.getAssets(), TimerTextHelper.insert("", 6));
		}
		mDPointText.setTypeface(sTypefaceForRoboto);
		mDPointUnit.setTypeface(sTypefaceForRoboto);
		// The second typeface is cached in the same once-per-process way as the first.
		if (sTypefaceForNoto == null) {
			final Resources resources = getResources();
			sTypefaceForNoto = Typeface.createFromAsset(resources.getAssets(), TimerTextHelper.insert("", 1521));
		}

		// "データ取得中"表示用のVIewを、取得、配置
		mProgress = findViewById(R.id.minus_one_dpoint_progressBar);
		// The select view is optional; when present, its background drawable is kept so
		// onTouchEvent can move its hotspot, and when absent mSelectDrawable stays null and
		// touches set no hotspot.
		final View v = findViewById(R.id.minus_one_dpoint_select_view);
		if (null != v) {
			mSelectDrawable = v.getBackground();
		}
	}

	/**
	 * マイナス1ポイントアプリがインストールされているかチェック
	 *
	 * @param context コンテキスト
	 * @return true:インストールされている false:インストールされていない
	 */
	public static boolean isDPointApplicationInstalled(final Context context) {
		// Returns the application's enabled flag, so a package that is installed but disabled also
		// yields false; a missing package throws NameNotFoundException, which is logged, and the
		// result stays false.
		final PackageManager pkgManager = context.getPackageManager();
		boolean isAppValid = false;
		try {
			ApplicationInfo appInfo = null;
			// On API level 33 (TIRAMISU) and above the lookup passes a different second argument;
			// below it, flags 0 request no extra application data.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				appInfo = pkgManager.getApplicationInfo(XorStringDecoder.lastIndexOf(5, ""),
						a_2.q());
			} else {
				appInfo = pkgManager.getApplicationInfo(XorStringDecoder.lastIndexOf(88, ""), 0);
			}
			isAppValid = appInfo.enabled;
		} catch (final PackageManager.NameNotFoundException e) {
			MascotLog.error(XorStringDecoder.lastIndexOf(3087, ""), e);
		}
		return isAppValid;
	}

	/**
	 * マイナス1ポイント関連エリアのテキストの色を設定する
	 *
	 * @param context コンテキスト
	 * @param isMinus マイナスの場合はtrue
	 */
	private void setDPointAreaTextColor(final Context context, final boolean isMinus) {
		// Only the point text and the unit text are recoloured; every call picks one pair of
		// colour resources, so the previous colour never carries over.
		if (isMinus) {
			// マイナスの場合はポイント表示と単位表示の色を変える
			mDPointText.setTextColor(ContextCompat.getColor(context, R.color.minus_one_dpoint_text_color_minus));
			mDPointUnit.setTextColor(ContextCompat.getColor(context, R.color.minus_one_dpoint_unit_text_color_minus));
		} else {
			mDPointText.setTextColor(ContextCompat.getColor(context, R.color.minus_one_dpoint_text_nomal_color));
			mDPointUnit.setTextColor(ContextCompat.getColor(context, R.color.minus_one_dpoint_unit_text_color));
		}
	}

	/**
	 * ポイントの桁数が多い場合にテキストサイズを変更する
	 *
	 * @param context コンテキスト
	 * @param isOverDigits 桁数オーバーの場合はtrue
	 */
	private void setDPointAreaTextSize(final Context context, final boolean isOverDigits) {
		// ポイントの桁数が多い場合はxmlで定義されたサイズから変更
		if (isOverDigits) {
			// getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to keep
			// it from being scaled a second time.
			mDPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.minus_one_dpoint_text_size_over_digits));
			mDPointUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.minus_one_dpoint_unit_text_size_over_digits));
		} else {
			mDPointText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.minus_one_dpoint_text_size));
			mDPointUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getResources().getDimension(R.dimen.minus_one_dpoint_unit_text_size));
		}
	}

	/**
	 * マイナス1ポイント情報エリアのマージンを設定する
	 *
	 * @param context コンテキスト
	 * @param isOverDigits 桁数オーバーの場合はtrue
	 */
	private void setDPointInfoAreaMargins(final Context context, final boolean isOverDigits) {
		// The cast assumes the info area's parent is a LinearLayout and fails with
		// ClassCastException otherwise; the margins are changed in place on the existing params
		// object, so they apply when the view is next laid out.
		ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) mDPointInfoArea.getLayoutParams();
		int topMargin;
		int bottomMargin;

		if (isOverDigits) {
			// ポイントの桁数が多い場合は位置を調整
			topMargin = context.getResources().getDimensionPixelSize(R.dimen.minus_one_dpoint_text_margin_over_digits);
			bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.minus_one_dpoint_text_margin_over_digits);
		} else {
			topMargin = context.getResources().getDimensionPixelSize(R.dimen.minus_one_dpoint_text_margin);
			bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.minus_one_dpoint_text_margin);
		}
		// Top and bottom margins always use the same dimension, while left and right are forced to
		// 0.
		layoutParams.setMargins(0, topMargin, 0, bottomMargin);
	}

	/**
	 * 訴求文言の表示を切り替える
	 *
	 * @param displayState 表示状態
	 */
	private void changeViewStateDPointAppealTextView(final int displayState){
		// Exactly one of the three appeal views is made visible; the other two become INVISIBLE
		// rather than GONE, so they keep their space and the layout does not shift between states.
		switch (displayState) {
		case STATE_SHOW_POINT:
			mDPointAppealTextView.setVisibility(View.VISIBLE);
			mDPointAppealTextMaskView.setVisibility(View.INVISIBLE);
			mDPointAppealTextLinkView.setVisibility(View.INVISIBLE);
			break;
		case STATE_HIDE_POINT:
			mDPointAppealTextView.setVisibility(View.INVISIBLE);
			mDPointAppealTextMaskView.setVisibility(View.VISIBLE);
			mDPointAppealTextLinkView.setVisibility(View.INVISIBLE);
			break;
		case STATE_SHOW_LINK:
			mDPointAppealTextView.setVisibility(View.INVISIBLE);
			mDPointAppealTextMaskView.setVisibility(View.INVISIBLE);
			mDPointAppealTextLinkView.setVisibility(View.VISIBLE);
			break;
		// Any other state, including none and progress, shows the same views as the point-shown
		// case.
		default:
			mDPointAppealTextView.setVisibility(View.VISIBLE);
			mDPointAppealTextMaskView.setVisibility(View.INVISIBLE);
			mDPointAppealTextLinkView.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * ポイントの状態と表示を切り替えるフラグを設定する
	 *
	 * @param displayState 表示状態
	 * @param point マイナス1ポイント
	 * @param ratePoint ポイント上昇率
	 * @param stageRank ステージランク
	 * @param dPointAppealText マイナス1訴求文言
	 * @param unregisteredText 未連携文言
	 */
	private void setState(final int displayState, final long point, final String ratePoint, final String stageRank,
						  final DPointAppealTextInfo dPointAppealText, final String unregisteredText) {
		try {
			// The state is stored before the switch runs, so a value that matches no case is still
			// recorded even though nothing on screen changes.
			mState = displayState;

			final Context ctx = getContext();

			switch (displayState) {
			case STATE_SHOW_POINT:
				setShowPointState(ctx, point, ratePoint, stageRank, dPointAppealText, unregisteredText);
				break;

			case STATE_HIDE_POINT:
				setHidePointState(ctx);
				break;

			case STATE_SHOW_LINK:
				setShowLinkState(ctx);
				break;

			case STATE_NONE:
				setNoneState();
				break;

			case STATE_PROGRESS:
				setProgressState();
				break;

			default:
				break;
			}
		} catch (final ParseException e) {
		}
	}

	/**
	 * 非表示状態を設定する
	 */
	private void setNoneState() {
		// The none and progress states differ only in the spinner; both hide the whole point area
		// and reset the background.
		mProgress.setVisibility(View.GONE);
		mDPointWholeArea.setVisibility(View.GONE);

		final Context context = getContext();
		final Drawable background = context.getDrawable(R.drawable.dpoint_bg);
		setBackground(background);
	}

	/**
	 * プログレス状態を設定する
	 */
	private void setProgressState() {
		// 進捗
		mProgress.setVisibility(View.VISIBLE);
		mDPointWholeArea.setVisibility(View.GONE);

		final Context context = getContext();
		final Drawable background = context.getDrawable(R.drawable.dpoint_bg);
		setBackground(background);
	}

	/**
	 * マイナス1ポイント未連携状態を設定する
	 *
	 * @param ctx コンテキスト
	 */
	private void setShowLinkState(final Context ctx) {
		// 進捗
		mProgress.setVisibility(View.GONE);
		// The unlinked state hides the stage-rank image, shows a fixed string and resets colour,
		// size and margins to the normal style, so nothing left over from the point state remains.
		mDPointWholeArea.setVisibility(View.VISIBLE);
		mDPointStageRankimage.setVisibility(View.INVISIBLE);

		mDPointText.setText(R.string.minus_one_dpoint_invalid);

		changeViewStateDPointAppealTextView(STATE_SHOW_LINK);

		setDPointAreaTextColor(ctx, false);
		setDPointAreaTextSize(ctx, false);
		setDPointInfoAreaMargins(ctx, false);

		// 背景設定
		final Drawable background = getContext().getDrawable(R.drawable.dpoint_bg);
		setBackground(background);
	}

	/**
	 * マイナス1ポイント非表示状態を設定する
	 *
	 * @param ctx コンテキスト
	 */
	private void setHidePointState(final Context ctx) {
		// 進捗
		mProgress.setVisibility(View.GONE);

		// The masked state shows the whole area with a fixed string in place of the number, and
		// the mask appeal view.
		mDPointWholeArea.setVisibility(View.VISIBLE);

		mDPointStageRankimage.setVisibility(View.INVISIBLE);

		mDPointText.setText(R.string.minus_one_dpoint_hide);

		changeViewStateDPointAppealTextView(STATE_HIDE_POINT);

		setDPointAreaTextColor(ctx, false);
		setDPointAreaTextSize(ctx, false);
		setDPointInfoAreaMargins(ctx, false);

		// 背景設定
		final Drawable background = getContext().getDrawable(R.drawable.dpoint_bg);
		setBackground(background);
	}

	/**
	 * マイナス1ポイント数値表示状態を設定する
	 *
	 * @param ctx コンテキスト
	 * @param point マイナス1ポイント
	 * @param ratePoint ポイント上昇率
	 * @param stageRank ステージランク
	 * @param dPointAppealText マイナス1訴求文言
	 * @param unregisteredText 未連携文言
	 */
	private void setShowPointState(final Context ctx, final long point, final String ratePoint, final String stageRank,
								   final DPointAppealTextInfo dPointAppealText, final String unregisteredText) {
		mProgress.setVisibility(View.GONE);

		mDPointWholeArea.setVisibility(View.VISIBLE);

		// Non-negative points, zero included, are capped at 999999 and switch to the large-number
		// style from 100000 up, while negative points are floored at -9999 and take the minus
		// colour: 1234567 shows as 999999 with large-number sizing, 50000 uses normal sizing, and
		// -20000 shows as -9999.
		long pointValue = 0;
		if (point >= 0) {
			pointValue = Math.min(point, DPOINT_MAX_VALUE);

			if (pointValue < DPOINT_MAX_DIGITS_VALUE) {
				setDPointAreaTextColor(ctx, false);
				setDPointAreaTextSize(ctx, false);
				setDPointInfoAreaMargins(ctx, false);
			} else {
				setDPointAreaTextColor(ctx, false);
				setDPointAreaTextSize(ctx, true);
				setDPointInfoAreaMargins(ctx, true);
			}
		} else {
			pointValue = Math.max(point, DPOINT_MIN_VALUE);

			setDPointAreaTextColor(ctx, true);
			setDPointAreaTextSize(ctx, false);
			setDPointInfoAreaMargins(ctx, false);
		}

		Resources res = ctx.getResources();
		final String formatPointString = res.getString(R.string.minus_one_dpoint_data);
		// Formatting with Locale.US keeps the digits and separators the same whatever the device
		// locale is.
		mDPointText.setText(String.format(Locale.US, formatPointString, pointValue));

		changeViewStateDPointAppealTextView(STATE_SHOW_POINT);

		// ステージランクの更新

		final int stageRankResourceId = getStageRankImageResourceId(stageRank);
		// The image is only changed when the rank is recognized; otherwise its visibility is left
		// as the previous state set it, and the masked and unlinked states leave it INVISIBLE.
		if (stageRankResourceId != STAGE_RANK_IMAGE_RESOURCE_ID_INIT_KEY) {
			mDPointStageRankimage.setVisibility(View.VISIBLE);
			mDPointStageRankimage.setImageResource(stageRankResourceId);
		}

		// 背景設定
		final Drawable background = getContext().getDrawable(R.drawable.dpoint_bg);
		setBackground(background);
	}

	/**
	 * ポイント文字列を数値に変換する
	 *
	 * @param value ポイント文字列
	 * @return マイナス1ポイント(変換できない場合は0)
	 */
	private long convertDPoint(final String value) {
		// Null or unparsable input yields 0: "12a" or a number beyond the long range throws
		// NumberFormatException, which is logged as a warning and leaves 0.
		long point = 0;
		if (null != value) {
			try {
				point = Long.parseLong(value);
			} catch (final NumberFormatException e) {
				MascotLog.warning(TimerTextHelper.insert("", 141), e);
			}
		}
		return point;
	}

	/**
	 * ステージランク文字列からリソースIDに変換する
	 *
	 * @param stageRank ステージランク文字列
	 * @return ステージランクリソースID
	 */
	private int getStageRankImageResourceId(final String stageRank) {
		// The rank is compared with five strings in order and the first match wins; null or no
		// match returns the initial key 0, which setShowPointState treats as no image.
		int stageRankImageResourceId = STAGE_RANK_IMAGE_RESOURCE_ID_INIT_KEY;

		if (null != stageRank) {
			if (stageRank.equals(XorStringDecoder.lastIndexOf(13, ""))) {
				// ステージランク1
				stageRankImageResourceId = R.drawable.dpointclub_icon_rank_1;
			} else if (stageRank.equals(XorStringDecoder.lastIndexOf(2961, ""))) {
				// ステージランク2
				stageRankImageResourceId = R.drawable.dpointclub_icon_rank_2;
			} else if (stageRank.equals(XorStringDecoder.lastIndexOf(2457, ""))) {
				// ステージランク3
				stageRankImageResourceId = R.drawable.dpointclub_icon_rank_3;
			} else if (stageRank.equals(XorStringDecoder.lastIndexOf(33, ""))) {
				// ステージランク4
				stageRankImageResourceId = R.drawable.dpointclub_icon_rank_4;
			} else if (stageRank.equals(XorStringDecoder.lastIndexOf(101, ""))) {
				// ステージランク5
				stageRankImageResourceId = R.drawable.dpointclub_icon_rank_5;
			}
		}
		return stageRankImageResourceId;
	}

	/**
	 * マイナス1ポイントをマスク状態にする
	 */
	public void forceShowMaskState() {
		// Redraws in the masked state from the stored values, which are left unchanged.
		mState = STATE_HIDE_POINT;
		setState(mState, mPoint, mRatePoint, mStageRank, mDPointAppealText, mUnregisteredText);
	}

	/**
	 * マイナス1ポイントを未連携状態にする
	 */
	public void forceShowHideState() {
		// Despite its name, this switches to the unlinked state, again drawing from the stored
		// values.
		mState = STATE_SHOW_LINK;
		setState(mState, mPoint, mRatePoint, mStageRank, mDPointAppealText, mUnregisteredText);
	}

	/**
	 * 現在のポイントの表示状態を取得する
	 *
	 * @return 表示状態
	 */
	public int getDisplayState() {
		return mState;
	}

	/**
	 * 現在のポイント表示がプログレス中か
	 *
	 * @return ポイントのプログレス状態
	 */
	public boolean isProgress() {
		return (STATE_PROGRESS == mState) ? true : false;
	}

	/**
	 * ポイントのプログレス状態にする
	 */
	public void showProgress() {
		// Only the state changes; the stored point data is kept, so a later force call can still
		// draw it.
		mState = STATE_PROGRESS;
		setState(mState, mPoint, mRatePoint, mStageRank, mDPointAppealText, mUnregisteredText);
	}

	/**
	 * プログレス中または非表示のままの場合、保持データを消去して未連携状態にする
	 */
	public void checkEndState() {
		// Runs only when the view is still in progress or none; it then clears all stored data, so
		// any later force or show call redraws with a zero point and no rank or text.
		if (STATE_PROGRESS == mState || STATE_NONE == mState) {
			mState = STATE_SHOW_LINK;
			mPoint = 0;
			mRatePoint = null;
			mStageRank = null;
			mDPointAppealText = null;
			mUnregisteredText = null;
			setState(mState, 0, null, null, null, null);
		}
	}

	/**
	 * ポイントをプログレス状態に戻す
	 */
	public void reset() {
		// Unlike checkEndState, this clears only the point; the rate, rank and appeal and
		// unregistered texts stay stored.
		mState = STATE_PROGRESS;
		mPoint = 0;

		setState(mState, mPoint, mRatePoint, mStageRank, mDPointAppealText, mUnregisteredText);
	}

	/**
	 * カード情報から各ポイントの設定値を取得し情報更新を行う
	 *
	 * @param cardInfo カード情報
	 */
	public void updateState(final CardInfo cardInfo) {
		// 0ポイントポイント
		long point = 0;

		// ポイント上昇率
		String ratePoint = null;

		// ステージランク
		String stageRank = null;

		// 未連携文言
		String dUnregisteredText = null;

		// 0ポイント訴求文言
		DPointAppealTextInfo dPointAppealText = null;

		// The masked state is the starting default, a null card goes straight to the unlinked
		// state, and empty or null codes become "" so the equals calls below never meet null.
		int displayState = STATE_HIDE_POINT;
		if (null == cardInfo) {
			displayState = STATE_SHOW_LINK;
		} else {
			String result = cardInfo.getDPointResultCode();
			if (TextUtils.isEmpty(result)) {
				result = "";
			}

			String disp = cardInfo.getDPointDispFlag();
			if (TextUtils.isEmpty(disp)) {
				disp = "";
			}

			// Point, rate, rank and unregistered text are read only when the display flag matches;
			// otherwise they stay 0 or null even though the card may carry them.
			final boolean suc = disp.equals(USER_INFO_DISPLAY);

			mIsDPointDisplay = suc;
			if (suc) {
				point = convertDPoint(cardInfo.getDPoint());
				ratePoint = cardInfo.getDPointPointRate();
				stageRank = cardInfo.getDPointStageRank();
				dUnregisteredText = cardInfo.getDpointUnregisteredText();
			}
			// The appeal text is applied whatever the flag is, and it runs after mIsDPointDisplay
			// has been updated, so the main appeal view gets display text or masked text to match
			// this card.
			dPointAppealText = cardInfo.getDPointAppealTextInfo();
			if (dPointAppealText != null) {
				setDPointAppealText(dPointAppealText);
			}

			// For the first result code the flag chooses between shown and masked; for the second,
			// a set flag gives the unlinked state and an unset one gives the masked state; any
			// other code gives the unlinked state.
			if (result.equals(TimerTextHelper.insert("2456", 3))) {
				if (suc) {
					displayState = STATE_SHOW_POINT;
				} else {
					displayState = STATE_HIDE_POINT;
				}
			} else if (result.equals(TimerTextHelper.insert("", 4))) {
				if (suc) {
					displayState = STATE_SHOW_LINK;
				} else {
					displayState = STATE_HIDE_POINT;
				}
			} else {
				displayState = STATE_SHOW_LINK;
			}
		}

		// The values are stored before setState so that the force, show and reset methods redraw
		// from this card's data later.
		mState = displayState;
		mPoint = point;
		mRatePoint = ratePoint;
		mStageRank = stageRank;
		mDPointAppealText = dPointAppealText;
		mUnregisteredText = dUnregisteredText;
		setState(mState, mPoint, mRatePoint, mStageRank, mDPointAppealText, mUnregisteredText);
	}

	/**
	 * タッチイベントに応答し、対象のviewにタッチ行った際のハイライトを設定する
	 *
	 * @param event タッチイベント
	 * @return true:自分自身が処理する false:他の要素が処理する
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		try {
			// On down and move the ripple hotspot follows the finger; click handling is still left
			// to the superclass, whose result is returned.
			if (MotionEvent.ACTION_DOWN == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) {
				if (null != mSelectDrawable) {
					mSelectDrawable.setHotspot(event.getX(), event.getY());
				}
			}
			return super.onTouchEvent(event);
		} catch (final ParseException e) {
			return false;
		}
	}

	/***
	 * 0ポイント訴求文言のTextViewのテキスト設定
	 * @param appealTextView　テキスト変更 TextView
	 * @param appealText Spannable text
	 */
	private void setDPointAppealText(final TextView appealTextView, final SpannableStringBuilder appealText){
		// The scale is reset to 1 before measuring so that the shrink applied to earlier text does
		// not reduce the measured width.
		appealTextView.setTextScaleX(1);
		appealTextView.setText(appealText);

		// Measuring with UNSPECIFIED specs gives the text's natural width with no limit from the
		// parent.
		appealTextView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		float textSize = appealTextView.getMeasuredWidth();
		int size = getContext().getResources().getDimensionPixelSize(R.dimen.minus_one_dpoint_appeal_text_size_over_character);
		if (textSize > size) {
			// 幅に収まるよう横方向の倍率を切り上げで調整
			double mScaleRate = Math.ceil(size / textSize * 100) / 100;
			appealTextView.setTextScaleX((float) mScaleRate);
		}
	}

	/**
	 * ポイント訴求文言をViewにセット
	 * @param dPointAppealText マイナス１ポイント訴求文言
	 */
	public void setDPointAppealText(final DPointAppealTextInfo dPointAppealText) {
		// ポイント表示
		setDPointAppealText(mDPointAppealTextView, mIsDPointDisplay ? dPointAppealText.getDisplayText() : dPointAppealText.getMaskedText());
		// マスク文言
		setDPointAppealText(mDPointAppealTextMaskView, dPointAppealText.getMaskedText());
		// 連携訴求
		setDPointAppealText(mDPointAppealTextLinkView, dPointAppealText.getLinkedText());
	}
}
