package com.ixvano.android.mascot.top.ui;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.delegate.DocomoAccountDelegate;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.LoadingBackgroundView;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface.ShowingMode;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.startup.ui.TutorialViewManager;
import com.ixvano.android.mascot.top.ui.card.CardFocusLog;
import com.ixvano.android.mascot.top.ui.card.ClipOperationLog;
import com.ixvano.android.mascot.top.ui.card.FeedbackOperationLog;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * タブ表示のトップコンテンツの View クラス
 */
public class TabContentsLayout extends ContentsLayoutBase {

	/**
	 * タブコンテンツのフラグメント
	 */
	TabContentsFragment mTabContentsFragment;

	/**
	 * 保留中の会話更新リクエスト
	 */
	UpdateConversationRequest mPendingUpdateConversationRequest = null;

	/**
	 * 全ての種別の更新中か否か
	 */
	private boolean mAllDataRequesting;

	/**
	 * 遷移のためにロード処理をキャンセルするか否か
	 */
	private boolean mCancelLoadForTransition;

	/**
	 * 1枚のカードの更新要求中か否か
	 */
	private boolean mOneCardRequesting;
	/** 前回のデータ更新時刻 */
	long mLastUpdateTime;
	/**
	 * 保留中のロード処理の種類
	 */
	int mPendingLoadKind;
	/**
	 * チュートリアル
	 */
	private TutorialViewManager mTutorialViewManager;
	/**
	 * 起動時のロード中か否か
	 */
	private boolean mIsStartUpLoading;
	/**
	 * 保留中のインタラクティブ表示情報
	 */
	ShowInteractiveInfo mPendingAppearanceActionInfo;

	/** バージョンアップダウンロード表示中か否か */
	private boolean mIsShowingVersionUpDownload;

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs   属性値
	 */
	@SuppressWarnings("WeakerAccess")
	public TabContentsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * コンストラクタ
	 *
	 * @param context      コンテキスト
	 * @param attrs        属性値
	 * @param defStyleAttr スタイル属性
	 */
	@SuppressWarnings("WeakerAccess")
	public TabContentsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs,
							 @AttrRes final int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	/**
	 * コンストラクタ
	 *
	 * @param context      コンテキスト
	 * @param attrs        属性値
	 * @param defStyleAttr スタイル属性
	 * @param defStyleRes  スタイルリソース
	 */
	@SuppressWarnings("unused")
	public TabContentsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs,
							 @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mAllDataRequesting = false;
		mCancelLoadForTransition = false;
		mOneCardRequesting = false;
		mPendingLoadKind = 0;
		mTutorialViewManager = null;
		mIsStartUpLoading = false;
		mPendingAppearanceActionInfo = null;
		mIsShowingVersionUpDownload = false;
	}

	@Override
	public void onTransitionToNonTabContentsActivity() {
		if (isLoading()) {
			getUiBaseActivity().finish();
		} else if (!isContentsLayoutStatus(ContentsLayoutStatus.STARTED)) {
			mCancelLoadForTransition = true;
		}
	}

	@Override
	public void onShowingModeChanged(final ShowingMode showingModeNow, final ShowingMode showingModeNext) {
		super.onShowingModeChanged(showingModeNow, showingModeNext);
		switch (showingModeNow) {

		case SPEAKING:
		case STARTING:
			setMenuLockMode(true);
			dismissUiStartupDialog();
			// チュートリアル表示中はメインスレッドで後から通知する
			if (mTutorialViewManager != null && mTutorialViewManager.getResultTutorial()) {
				new Handler(Looper.getMainLooper()).post(
						() -> mTabContentsFragment.onShowingModeChanged(showingModeNow, showingModeNext));
				return;
			}
			break;

		default:
			if (isShowableLevelUpDialog(mCurrentTabId, showingModeNow, showingModeNext)) {
				showLevelUpDialog();
			}

			if (!isMenuHidden()) {
				setMenuLockMode(false);
			}

			break;
		}
		mTabContentsFragment.onShowingModeChanged(showingModeNow, showingModeNext);
	}

	@Override
	public void onStart() {
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.STARTED, true)) {
			return;
		}

		super.onStart();

		if (mCancelLoadForTransition) {
			mCancelLoadForTransition = false;
			return;
		}

		// 認証処理中の場合は何もしない
		if (DocomoAccountDelegate.getInstance().isProcessing(hashCode())) {
			mOneCardRequesting = false;
			return;
		}

		final boolean isTutorialStartUp = (mTutorialViewManager != null && mTutorialViewManager.getResultTutorial());
		if (isShowingUiStartupDialog() || isTutorialStartUp) {
			return;
		} else if (isShowingOptOutNotifyDialog()) {
			return;
		}

		if (((isUpdateRequireByTime() && !mIsShowingVersionUpDownload) || mAllDataRequesting)
				&& !isShowingInteractive()) {
			// 全データの更新
			startUpdateAllData();
		} else if (mOneCardRequesting) {
			// 1枚のカードだけの更新中
			// 操作系のログ出力
			(new AppOperationLog(getUiBaseActivity())).sendOperationLog(getUiBaseActivity().getApplicationContext(),
					AppOperationLog.SendLogTrigger.TAB_LAYOUT_STARTUP);
			mTabContentsFragment.onRefreshTabContent(mCurrentTabId, 3);
		} else if (!(mLastUpdateTime <= 0)
				&& !ContentsUtils.checkContentListInformationExists(getUiBaseActivity().getApplicationContext())
				&& !mIsShowingVersionUpDownload) {
			// コンテンツ一覧情報が無い場合は全データの更新を行う
			startUpdateAllData();
		}
		mOneCardRequesting = false;
	}

	@Override
	public void onStop() {
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.STARTED, false)) {
			return;
		}

		super.onStop();
		// 各種操作ログを出力する
		CardFocusLog.outputFocusCardInfoLog(getUiBaseActivity());
		FeedbackOperationLog.outputFeedbackOperationLog(getUiBaseActivity());
		ClipOperationLog.outputClipOperationLog(getUiBaseActivity());
	}

	/**
	 * 起動時のロードを要求する
	 *
	 * @param startUp ロード種別
	 */
	@Override
	public void requestStartUpLoading(final int startUp) {
		try {
			load(true, startUp, false);
		} catch (IOException e) {
		}
	}

	/**
	 * 会話の更新を要求する
	 */
	@Override
	public void requestUpdateConversation(final String scheme, final int shareType, final String from,
										  final String target, final boolean isUniversalLinks) {
		super.requestUpdateConversation(scheme, shareType, from, target, isUniversalLinks);

		final boolean isLoading = isLoading();
		MascotLog.debug(TimerTextHelper.insert("", 3) + isLoading);
		if (shareType == 2) {
			AppUtils.Trigger trigger = AppUtils.getTrigger(getUiBaseActivity(), getUiBaseActivity().getIntent());

			// ロード中の場合は要求を保留する
			if (isLoading) {
				mPendingUpdateConversationRequest = new UpdateConversationRequest(scheme, from, target, trigger, isUniversalLinks);
			} else {
				mTabContentsFragment.onReceiveConversationScheme(scheme, from, target, trigger, isUniversalLinks);
			}
		}
	}

	@Override
	public void sendScreenTransitionAnalyticsLogEvent() {
		if (ContentsUtils.isNowTab(mCurrentTabId) && mPendingLoadKind == 1) {
			final StatisticsLog statisticsLog = StatisticsLog.getInstance(getUiBaseActivity());
			statisticsLog.logEvent(AnalyticsEnum.Event.DAPP_MAIN, null);
		}

		super.sendScreenTransitionAnalyticsLogEvent();
	}

	@Override
	public void showInteractive(final ShowingMode showingMode, final String interpretationText,
						 final boolean conversationUpdateRequied, final boolean touchUpdateMessage,
						 final boolean changeUkey) {
		// チュートリアル表示中は表示をメインスレッドで後から行う
		boolean needShowing = false;

		switch (showingMode) {
		case STARTING:
			dismissUiStartupDialog();
			needShowing = mTutorialViewManager != null && mTutorialViewManager.getResultTutorial();
			break;
		case SPEAKING:
		case SHOWING_MODE_UNKNOWN:
		case FINISHED:
		case SYNTHESIZING:
			break;
		default:
			return;
		}

		// 保留中の表示情報がある場合は、その内容を更新するだけにする
		if (mPendingAppearanceActionInfo != null) {
			mPendingAppearanceActionInfo.mShowingMode = showingMode;
			mPendingAppearanceActionInfo.mInterpretationText = interpretationText;
		} else if (needShowing) {
			new Handler(Looper.getMainLooper()).post(() -> TabContentsLayout.super.showInteractive(showingMode, interpretationText, conversationUpdateRequied, touchUpdateMessage, changeUkey));
		} else {
			super.showInteractive(showingMode, interpretationText, conversationUpdateRequied, touchUpdateMessage, changeUkey);
		}
	}

	/**
	 * ローディング表示を終了する。
	 */
	@Override
	public void stopLoading() {
		// ローディングインジケータを非表示にする。
		final View loadingFragmentLayout = getUiBaseActivity().findViewById(getLoadingFragmentLayoutResId());
		if (loadingFragmentLayout != null) {
			loadingFragmentLayout.setVisibility(View.GONE);
		}

		// ローディング背景を非表示にする
		final LoadingBackgroundView loadingBackgroundView = getUiBaseActivity().findViewById(R.id.loading_background);
		if (loadingBackgroundView != null) {
			loadingBackgroundView.hide();
		}
		if (mTabContentsFragment != null) {
			mTabContentsFragment.hideDummyTab();
		}

		// ローディングフラグメントを削除する
		final FragmentManager fragmentManager = getUiBaseActivity().getSupportFragmentManager();
		final String id = TimerTextHelper.insert("", 25);
		final Fragment fragment = fragmentManager.findFragmentByTag(id);
		if (fragment == null) {
			return;
		}
		final FragmentTransaction fragmentTransaction = getUiBaseActivity().getSupportFragmentManager().beginTransaction().remove(fragment);
		fragmentTransaction.commitAllowingStateLoss();
		mIsStartUpLoading = false;
	}

	@Override
	public void onTabEditButtonClick() {
		if (isMenuHidden() || getUiBaseActivity().isPause() || checkDeterrence()) {
			return;
		}

		final Intent startIntent = new Intent(getUiBaseActivity(), TabSettingActivity.class);
		startIntent.putExtra(XorStringDecoder.lastIndexOf(135, ""), 1);
		getUiBaseActivity().startActivityForResult(startIntent, 1);
		// 画面遷移アニメーションを指定する
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
		}
	}

	@Override
	public boolean isAuthUserChangeShowDialog() {
		return true;
	}
}
