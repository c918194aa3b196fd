/*
 * Letterboxes Activity content on tablets. setTabletCropLayoutWidth sets the width of base_content
 * and of the optional content_crop view. setTabletCropMargin then fills a caller's margin params
 * with equal left and right margins, equal to half of the display width left over beyond
 * base_content's width. Call the width setter first: while base_content's width is MATCH_PARENT
 * (-1) or any non-positive value, the computed margin is 0. Failures inside the private helpers
 * are caught as ViewUtilsException and reported as 0 or false.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

public class ViewUtils {
	private static final String CLASS_NAME = "ViewUtils" ;
	/**
	 * These constants mirror the ids and dimensions used below, but only getRootLayoutMargin reads
	 * ROOT_CONTAINER_ID; the other methods use the R values directly.
	 */
	public static final int ROOT_CONTAINER_ID = R.id.base_content ;
	public static final int ROOT_CONTAINER_WIDTH_FULL = ViewGroup.LayoutParams.MATCH_PARENT ;
	public static final int ROOT_CONTAINER_WIDTH_CROP = R.dimen.tablet_ui_width ;
	public static final int ROOT_CONTAINER_WIDTH_CROP_MARGIN = R.dimen.tablet_config_activity_contents_width;
	
	/**
	 * コンテントView左右のマージンサイズ.<br>
	 * レターボックスでのマージンを返す.
	 * @param activity Activityコンテキスト
	 * @return レターボックスのとき マージンサイズ, それ以外 0
	 */
	private static int getRootLayoutMargin(@NonNull Activity activity) {
		try {
			final int margin;
			final View contentView = activity.findViewById(ROOT_CONTAINER_ID);

			if (contentView == null || !(contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
				return 0;
			}
			// Portrait uses the display's short side and landscape its long side, so displayWidth
			// is the current horizontal extent; any other orientation leaves it 0 and the margin
			// 0.
			final int orientation = DeviceUtils.getOrientation(activity.getApplicationContext());

			int displayWidth = 0;

			switch (orientation) {
				case Configuration.ORIENTATION_PORTRAIT:
					displayWidth = DeviceUtils.getDisplayShortSize(activity);
					break;
				case Configuration.ORIENTATION_LANDSCAPE:
					displayWidth = DeviceUtils.getDisplayLongSize(activity);
					break;
			}

			// This reads the width from the layout params, not the measured width, so MATCH_PARENT
			// (-1) or WRAP_CONTENT (-2) fails the > 0 test.
			int rootViewWidth = ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).width;

			if (rootViewWidth > 0 && displayWidth > rootViewWidth) {
				// Example: a 1600 px landscape display with base_content at 1200 px gives (1600 -
				// 1200) / 2 = 200 px on each side.
				margin = (displayWidth - rootViewWidth) / 2;
			} else {
				margin = 0;
			}
			return margin;
		} catch (ViewUtilsException exception) {
			//タブレット表示調整に影響するだけの致命的でないエラーとして無視する
			return 0;
		}
	}

	/**
	 * アクションバーが表示状態か判定.<br>
	 * アクションバー表示中にtrueを返す
	 * @param activity アクションバー所有のActivityコンテキスト
	 * @return true:アクションバー表示状態, false:隠れている or その他エラー
	 */
	private static boolean isActionBarShowing(@NonNull Activity activity) {
		try {
			// AppCompat activities expose their bar through getSupportActionBar; other activities
			// fall back to the framework ActionBar. A missing bar counts as not showing.
			if(activity instanceof AppCompatActivity) {
				ActionBar actionBar = ((AppCompatActivity) activity)
						.getSupportActionBar();

				if (actionBar != null && actionBar.isShowing()) {
					return true;
				}

				return false;
			}
			android.app.ActionBar actionBar ;
			actionBar = activity.getActionBar();
			return actionBar != null && actionBar.isShowing();
		} catch(ViewUtilsException exception) {
			return false;
		}
	}

	/**
	 * タブレット表示用.限定幅のレイアウトにする.<br>
	 * ビュー全体に対して中央に固定幅の領域を作る.
	 * 必要であれば切り抜き領域の幅も設定する.
	 * @param activity Activityコンテキスト
	 * @param isCrop 限定サイズにするかどうか
	 * @param needMargin non top-level container margin adjust flag
	 */
	public static void  setTabletCropLayoutWidth(@NonNull Activity activity, boolean isCrop, boolean needMargin) {
		// Gated on isTabletMode, whereas setTabletCropMargin checks isTabletUi.
		if (!DeviceUtils.isTabletMode(activity)) {
			return;
		}
		final int layoutWidth, cropLayoutWidth;

		if (isCrop) {
			// getDimension returns pixels as a float; the cast truncates any fraction.
			layoutWidth = (int)activity.getResources().getDimension(R.dimen.tablet_ui_width);
		} else {
			layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
		}

		View contentView = activity.findViewById(R.id.base_content);
		if(contentView != null
				&& contentView.getLayoutParams() != null
				&& contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).width = layoutWidth;
		}
		// Crop with margin uses tablet_config_activity_contents_width, crop without margin reuses
		// layoutWidth, and no crop gives MATCH_PARENT to both views.
		cropLayoutWidth = (int)(isCrop
				? (needMargin ? activity.getResources().getDimension(R.dimen.tablet_config_activity_contents_width) : layoutWidth)
				: ViewGroup.LayoutParams.MATCH_PARENT);

		// content_crop is optional; when it is absent or has no MarginLayoutParams, only
		// base_content is changed.
		View cropView = activity.findViewById(R.id.content_crop);
		if(cropView != null
				&& cropView.getLayoutParams() != null
				&& cropView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) cropView.getLayoutParams()).width = cropLayoutWidth;
		}
	}

	/**
	 * タブレット用レイアウトパラメータ調整.<br>
	 * ルートのレイアウトパラメータ設定用
	 * @param activity Activityコンテキスト
	 * @param marginLayoutParams ルートフレームレイアウト
	 */
	public static void setTabletCropMargin(@NonNull Activity activity, @NonNull ViewGroup.MarginLayoutParams marginLayoutParams, boolean checkActionBar) {
		if (!DeviceUtils.isTabletUi(activity)) {
			return;
		}
		// When the caller asks and an action bar is visible, both margins are forced to 0 instead
		// of letterboxing.
		if(checkActionBar && isActionBarShowing(activity)) {
			marginLayoutParams.leftMargin = marginLayoutParams.rightMargin = 0;
			return;
		}
		// Left and right margins receive the same value, which keeps the content centred.
		marginLayoutParams.rightMargin
				= marginLayoutParams.leftMargin
				= getRootLayoutMargin((activity));
	}
}
