/*
 * Runs the contents detail screen inside a UiBaseActivity. onCreate finds the views, sets window
 * flags for the lock screen, installs ContentsDetailFragment and shows a LoadingFragment. Loading
 * ends only when both the loading fragment result and the web page finish have cleared their
 * flags. A lock mode keeps mLockLayout over the content, hides the navigation bar and fades a lock
 * UI that closes itself after a timeout; a long enough fling unlocks it. Activity starts requested
 * while the keyguard is up are stored and replayed shortly after a KeyGuardStatusObserver reports
 * the unlock. Billing events stop or restart always-on voice recognition.
 */
package com.ixvano.android.mascot.top.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.billing.PlayBillingLibraryManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.guidance.NavigationManager;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.LoadingFragment;
import com.ixvano.android.mascot.top.common.KeyGuardStatusObserver;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

public class ContentsDetailLayout extends ContentsLayoutBase
		implements KeyGuardStatusObserver.OnKeyGuardStatusChangedListener,
		           View.OnTouchListener {
    private static final String    CLASS_NAME                         = "";
	/**
	 * 申請タイミング
	 */
	private static final int		NEED_STORE_REVIEW_NOW_LAUNCH_COUNT					= 8;
	/**
	 * Millimetres per inch. A pixel distance divided by the dpi gives inches, and multiplying by
	 * this gives millimetres.
	 */
	private static final double		PIXEL_TO_MILLMETER				= 25.4d;
	/**
	 * Delay in milliseconds between the keyguard unlock notice and the replay of
	 * mPendingStartActivityInfo.
	 */
	private static final int		START_ACTIVITY_AFTER_UNLOCK_DELAY	= 500;

	/**
	 * Set on billing event 0 and cleared on event 1. onHandlerBackPressedWebView gives it the
	 * first chance to consume a back press.
	 */
	private              PlayBillingLibraryManager mBillingManager;
	/**
	 * Content container. startLoading and loading errors hide it; onLoadingFragmentResult shows it
	 * again on result 1.
	 */
	private              View      mContentsDetailView                = null;
	private              LoadingErrorView  mLoadingErrorView          = null;
	private              ContentsDetailFragment mContentsDetailFragment     = null;
	/**
	 * Request saved by requestStartActivity while the device is in the keyguard, replayed by
	 * resumePendingStartActivity.
	 */
	private              StartActivityInfo mPendingStartActivityInfo        = null;
	private              KeyGuardStatusObserver mKeyGuardStatusObserver        = null;
	/**
	 * Runs the delayed replay after unlock. A posted Runnable is a message with what 0, so
	 * destroy's removeMessages(0) drops a pending replay.
	 */
	private              Handler           mStartActivityAfterUnlockHandler   = new Handler(Looper.myLooper());
	/**
	 * Set by startLoading and cleared by onLoadingFragmentResult for results other than 2 and 3.
	 * stopLoading runs only once this flag and mWebPageLoading are both false.
	 */
	private              boolean           mVersionUpLoading                  = false;
	/**
	 * Set by onWebPageStarted and cleared by onWebPageFinished. It is the second half of the
	 * loading gate.
	 */
	private              boolean           mWebPageLoading                    = false;

	/**
	 * Keeps destroy to a single run, because both onPause (when finishing) and onDestroy can call
	 * it.
	 */
	private              boolean           mIsDestroyed                       = false;
	/**
	 * True from billing event 2 until event 1 or 3. isAuthUserChangeShowDialog returns its
	 * negation, so the dialog is held back during a purchase.
	 */
	private              boolean           mIsPlayBillingInProcess            = false;

    private              LinearLayout      mLockLayout;
    /**
     * Tracks whether the lock UI counts as shown. onFling uses it so that a fling on a hidden lock
     * UI only reveals it.
     */
    private              boolean           mLockUiDisplay                     = false;
    /**
     * Milliseconds after the last showing before mDimissLockUi hides the lock UI.
     */
    private static final int    		   LOCK_UI_DISMISS                    = 2000;
    /**
     * Posts and removes mDimissLockUi.
     */
    private              Handler           mLockHandler                       = new Handler(Looper.myLooper());
    private              ObjectAnimator    mLockUiFadeOutAnimator;
    private              ObjectAnimator    mLockUiFadeInAnimator;
    /**
     * Duration in milliseconds of both lock UI fade animators.
     */
    private static final int    		   VIEW_ANIMATION_TIME                = 300;

    private              GestureDetector   mGestureDetector;

    /**
     * Replaced in onCreate by the display's physical xdpi. onFling divides by it to turn pixels
     * into millimetres.
     */
    private              double            mXdpi                              = 1.0d;
    /**
     * Vertical counterpart of mXdpi, taken from DisplayMetrics.ydpi in onCreate.
     */
    private              double            mYdpi                              = 1.0d;
    /**
     * Example: at 400 dpi, 20 mm is 20 / 25.4 * 400, about 315 pixels of movement on either axis.
     */
    private static final int               SWIPE_THRESHOLD                    = 20;                         // スワイプの長さがこの値(mm)を超えたらロック解除
    /**
     * Decor view flags saved in onCreate, only on API Q and below. controllNavigationBar restores
     * them, or adds the hide and sticky flags on top of them.
     */
    private              int               mSystemUiVisibility;

	/**
	 * Constructor.
	 * @param context Context.
	 */
	public ContentsDetailLayout(@NonNull final Context context) {
		// Each shorter constructor delegates with null attributes or zero styles, so every path
		// ends in the four-argument super call.
		this(context, null);
	}

	/**
	 * Constructor.
	 * @param context Context.
	 * @param attrs Attribute set.
	 */
	public ContentsDetailLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Constructor.
	 * @param context Context.
	 * @param attrs Attribute set.
	 * @param defStyleAttr Default style attribute.
	 */
	public ContentsDetailLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	/**
	 * Constructor.
	 * @param context Context.
	 * @param attrs Attribute set.
	 * @param defStyleAttr Default style attribute.
	 * @param defStyleRes Default style resource.
	 */
	public ContentsDetailLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * リクエスト情報クラス
	 */
	public static class StartActivityInfo {
		private static final	String	INNER_CLASS					= "";
		private Intent mIntent;
		private RequestStartActivityInterface.StartActivityType mType;
		private int    mRequestCode;
		private String mUrl;
		private int    mErrorMessageId                = -1;

		/**
		 * リクエスト情報クラス
		 * @param intent Intent.
		 * @param type StartActivityType.
		 * @param requestCode リクエストコード.
		 * @param url URL.
		 * @param messageTargetId エラーメッセージ.
		 */
		public StartActivityInfo(final Intent intent, final RequestStartActivityInterface.StartActivityType type, final int requestCode, final String url, final int messageTargetId) {
			mIntent = intent;
			mType = type;
			mRequestCode = requestCode;
			mUrl = url;
			mErrorMessageId = messageTargetId;
		}

		/**
		 * Intentの取得.
		 * @return Intent.
		 */
		public Intent getIntent() {
			return mIntent;
		}

		/**
		 * StartActivityTypeの取得.
		 * @return StartActivityType.
		 */
		public RequestStartActivityInterface.StartActivityType getType() {
			return mType;
		}

		/**
		 * RequestCodeの取得.
		 * @return RequestCode.
		 */
		public int getRequestCode() {
			return mRequestCode;
		}

		/**
		 * URLの取得.
		 * @return URL.
		 */
		public String getUrl() {
			return mUrl;
		}

		/**
		 * エラーメッセージの取得.
		 * @return エラーメッセージ.
		 */
		public int getErrorMessageId() {
			return mErrorMessageId;
		}
	}

	/**
	 * Destroy.
	 */
	private void destroy() {
		// Stops and drops the keyguard observer and removes any delayed replay before marking the
		// layout destroyed. mPendingStartActivityInfo itself is left as it is.
		if (mKeyGuardStatusObserver != null) {
			mKeyGuardStatusObserver.stopObserve();
			mKeyGuardStatusObserver = null;
		}
		if (mStartActivityAfterUnlockHandler != null) {
			mStartActivityAfterUnlockHandler.removeMessages(0);
		}
		mIsDestroyed = true;
	}

	/**
	 * Static entry that lets other classes run the private retry on a given layout.
	 */
	public static void performRetryAfterLoadingError(final ContentsDetailLayout contentsDetailLayout) {
		contentsDetailLayout.retryAfterLoadingError();
	}

	/**
	 * Static entry that lets other classes replay the pending start on a given layout.
	 */
	public static void performResumePendingStartActivity(final ContentsDetailLayout contentsDetailLayout) {
		contentsDetailLayout.resumePendingStartActivity();
	}

	/**
	 * ナビゲーションを終了させる.
	 */
	private void finishNavigation() {
		// The fragment is null until onCreate creates it, so the call is skipped before then.
		if (mContentsDetailFragment != null) {
			mContentsDetailFragment.finishNavigation();
		}
	}

	/**
	 * エラー表示を隠す.
	 */
	private void hideLoadingError() {
		// Removing the listener drops the ContentsEventRelay that showLoadingError attached, which
		// holds this layout.
		mLoadingErrorView.setVisibility(GONE);
		mLoadingErrorView.setReconnectOnClickListener(null);
	}

	/**
	 * ロックUIを非表示.
	 * @param ui アニメーションするか.
	 */
	private void hideLockUi(final boolean ui) {
		// The fade-in is cancelled first so the two animators never drive the alpha at the same
		// time.
		cancelLockUiFadeInAnimation();

		if (ui) {
			// The fade-out is not restarted if it is already running. Its end listener pins alpha
			// at 0.
			if (!mLockUiFadeOutAnimator.isRunning()) {
				mLockUiFadeOutAnimator.addListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(final Animator animation) {

					}

					@Override
					public void onAnimationEnd(final Animator animation) {
						try {
							mLockLayout.setAlpha(0.0f);
						} catch (final LayoutException ignore) {
						}
					}

					@Override
					public void onAnimationCancel(final Animator animation) {

					}

					@Override
					public void onAnimationRepeat(final Animator animation) {

					}

				});
				mLockUiFadeOutAnimator.start();
			}
		} else {
			// Without animation the alpha drops at once. Visibility stays unchanged, so the
			// invisible lock layout still catches touches while the screen is locked.
			mLockLayout.setAlpha(0.0f);
		}
	}

	/**
	 * アニメーションを初期化.
	 */
	private void initAnimation() {
		// The animators are bound to mLockLayout, so this must run after onCreate has looked that
		// view up.
		mLockUiFadeOutAnimator = ObjectAnimator.ofFloat(mLockLayout, View.ALPHA, 1.0f, 0.0f);
		mLockUiFadeOutAnimator.setDuration(VIEW_ANIMATION_TIME);
		mLockUiFadeInAnimator = ObjectAnimator.ofFloat(mLockLayout, View.ALPHA, 0.0f, 1.0f);
		mLockUiFadeInAnimator.setDuration(VIEW_ANIMATION_TIME);
	}

	/**
	 * 現在のエラー表示状況の取得.
	 * @return true..エラー表示中  false..エラーを表示していない.
	 */
	private boolean isShowingError() {
		try {
			// Reports an error if either this layout's error view is visible or the fragment
			// reports one. A LayoutException along the way counts as no error.
			return (mLoadingErrorView.getVisibility() == View.VISIBLE) || mContentsDetailFragment.isShowingError();
		} catch (final LayoutException ignore) {
			return false;
		}
	}

	/**
	 * ナビゲーションバーが表示されているか.
	 * @param decorView DecorView.
	 * @return true..表示中.
	 */
	private boolean isVisibleNavigation(final View decorView) {
		final boolean visibility;

		// On Q and below the bar counts as visible unless both HIDE_NAVIGATION and
		// IMMERSIVE_STICKY are set. Example: only HIDE_NAVIGATION set means the sticky test is
		// zero, so the result is true.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
			final int systemUiVisibility = decorView.getSystemUiVisibility();

			visibility = (((systemUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) || ((systemUiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) == 0));
		} else {
			final Context context = getContext();
			// The system service name comes from TimerTextHelper.insert and is passed straight to
			// getSystemService.
			final String serviceName = TimerTextHelper.insert("", 4);
			final WindowManager wm      = (WindowManager) context.getSystemService(serviceName);
			final WindowMetrics metrics = wm.getCurrentWindowMetrics();
			final WindowInsets  insets  = metrics.getWindowInsets();

			// On R and above the bar counts as visible if the inset reports it, or if the bar
			// behavior lacks the show-by-swipe bit. The non-short-circuit | evaluates both sides.
			visibility =
					insets.isVisible(WindowInsets.Type.navigationBars())
					| ((decorView.getWindowInsetsController().getSystemBarsBehavior() & WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE) == 0);
		}

		return visibility;
	}

	/**
	 * ナビゲーションバーの表示切替.
	 * @param visibility 表示するときはtrue.
	 */
	private void controllNavigationBar(final boolean visibility) {
		// Needs the host activity and its decor view, so it must only run after onCreate has
		// attached the layout.
		final UiBaseActivity uiBaseActivity = getUiBaseActivity();
		final Window         window         = uiBaseActivity.getWindow();
		final View           decorView      = window.getDecorView();

		if (visibility) {
			// Showing the bar restores the flags saved in onCreate on Q and below. Newer APIs show
			// the bar through the insets controller and then make a version-specific call on it.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
				decorView.setSystemUiVisibility(mSystemUiVisibility);
			} else {
				WindowInsetsController insetsController = decorView.getWindowInsetsController();
				insetsController.show(WindowInsets.Type.navigationBars());

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
					androidx.core.view.l.B(insetsController);
				} else {
					androidx.core.view.l.D(insetsController);
				}
			}
		} else {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
				// Hiding adds HIDE_NAVIGATION and IMMERSIVE_STICKY to the saved flags, so any
				// other saved flags stay in place.
				decorView.setSystemUiVisibility(mSystemUiVisibility | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			} else {
				WindowInsetsController insetsController = decorView.getWindowInsetsController();
				insetsController.hide(WindowInsets.Type.navigationBars());
				androidx.core.view.l.C(insetsController);
				androidx.core.view.l.A(insetsController);
			}
		}
	}

	/**
	 * 待機中のStartActivityInfoの再開.
	 */
	private void resumePendingStartActivity() {
		// The replay goes through this class's requestStartActivity, so it is deferred again if
		// the keyguard is still up. Otherwise it reaches the base class. The field is cleared
		// afterwards so the same request is not replayed twice.
		if (mPendingStartActivityInfo != null) {
			final Intent                                    intent   = mPendingStartActivityInfo.getIntent();
			final RequestStartActivityInterface.StartActivityType        type     = mPendingStartActivityInfo.getType();
			final int                                       rc       = mPendingStartActivityInfo.getRequestCode();
			final String                                    url      = mPendingStartActivityInfo.getUrl();
			final int                                       targetId = mPendingStartActivityInfo.getErrorMessageId();

			requestStartActivity(intent, type, rc, url, targetId);
			mPendingStartActivityInfo = null;
		}
	}

	/**
	 * エラー時のリトライ処理.
	 */
	private void retryAfterLoadingError() {
		// The error is hidden before startLoading brings the loading fragment back, which also
		// sets mVersionUpLoading again. The fragment is then asked to reload its content.
		hideLoadingError();
		startLoading();
		if (mContentsDetailFragment != null) {
			mContentsDetailFragment.reloadContent();
		}
	}

	/**
	 * ロック画面の表示制御.
	 * @param display 表示するか 表示するときはture.
	 */
	public void displayLockScreenUi(final boolean display) {
		// Showing removes any pending dismiss before posting a new one, so every tap restarts the
		// timeout. Example: taps at 0 ms and 1500 ms hide the UI at 3500 ms.
		mLockUiDisplay = display;
		if (mLockUiDisplay) {
			mLockHandler.removeCallbacks(mDimissLockUi);
			showLockUi(true);
			mLockHandler.postDelayed(mDimissLockUi, LOCK_UI_DISMISS);
		} else {
			hideLockUi(true);
		}
	}

	/**
	 * ロックUIを非表示にするRunnable.
	 */
	private Runnable mDimissLockUi = new Runnable() {
		@Override
		public void run() {
			displayLockScreenUi(false);
		}
	};

	/**
	 * ロック用のLayoutのジェスチャーリスナー.
	 */
	private GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onSingleTapConfirmed(final MotionEvent e) {
			// A confirmed single tap shows the lock UI and restarts its dismiss timer.
			displayLockScreenUi(true);
			return super.onSingleTapConfirmed(e);
		}

		@Override
		public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public void onLongPress(final MotionEvent e) {
			try {
				super.onLongPress(e);
			} catch (final LayoutException ignore) {
			}
		}

		/**
		 * ロックUI表示中のスワイプでロックを解除する.
		 * @param e1 前の位置情報
		 * @param e2 現在の位置情報
		 * @param velocityX 横軸
		 * @param velocityY 縦軸
		 * @return super経由の戻り.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// While the lock UI is hidden, a fling only reveals it and reports not handled.
			// Unlocking therefore needs the UI to be showing.
			if (!mLockUiDisplay) {
				displayLockScreenUi(true);
				return false;
			}
			// スワイプ量をmmに変換
			double moveX = (e2.getX() - e1.getX()) / mXdpi * PIXEL_TO_MILLMETER;
			double moveY = (e2.getY() - e1.getY()) / mYdpi * PIXEL_TO_MILLMETER;

            if ((Math.abs(moveX) >= SWIPE_THRESHOLD) || (Math.abs(moveY) >= SWIPE_THRESHOLD)) {
				requestUnLockScreen(true);
            }
			return super.onFling(e1, e2, velocityX, velocityY);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// A double tap, like a single tap, only shows the lock UI.
			displayLockScreenUi(true);
			return super.onDoubleTap(e);
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return super.onDown(e);
		}
	};

	/**
	 * フェードインアニメーションを取消す.
	 */
	public void cancelLockUiFadeInAnimation() {
		if (mLockUiFadeInAnimator != null) {
			mLockUiFadeInAnimator.cancel();
		}
	}

	/**
	 * フェードアウトアニメーションを取消す.
	 */
	public void cancelLockUiFadeOutAnimation() {
		if (mLockUiFadeOutAnimator != null) {
			mLockUiFadeOutAnimator.cancel();
		}
	}

	/**
	 * ナビゲーションバーを非表示にしてロックUIを表示.
	 */
	@Override
	public void requestLockScreen() {
		// The navigation bar is hidden first, then the lock UI is shown and its dismiss timer is
		// started.
		controllNavigationBar(false);
		displayLockScreenUi(true);
	}

	/**
	 * ロックを解除.
	 * @param ui UI処理.
	 */
	@Override
	public void requestUnLockScreen(final boolean ui) {
		// Unlike hideLockUi, unlocking sets the layout GONE so touches reach the content again. It
		// also cancels the pending dismiss, tells the fragment and restores the navigation bar.
		mLockLayout.setVisibility(GONE);
		mLockHandler.removeCallbacks(mDimissLockUi);
		if (mContentsDetailFragment != null) {
			mContentsDetailFragment.unLockScreen(ui);
		}

		controllNavigationBar(true);
	}

	public boolean isScreenLocking() {

		// The lock state lives in the fragment. Without a fragment the screen counts as unlocked.
		return ((mContentsDetailFragment != null) && mContentsDetailFragment.isScreenLocking());
	}

	private void showLockUi(final boolean ui) {
		// The layout is made visible before the fade-in starts. When ui is false only the
		// visibility changes and the alpha keeps its current value.
		cancelLockUiFadeOutAnimation();
		mLockLayout.setVisibility(VISIBLE);
    	if (ui) {
			// アニメーション実行
			if (!mLockUiFadeInAnimator.isRunning()) {
    			mLockUiFadeInAnimator.start();
			}
    	}
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		try {
			// Returns the detector's result as the consumed flag. A LayoutException falls through
			// to false.
			return mGestureDetector.onTouchEvent(event);
		} catch (final LayoutException ignore) {
		}

		return false;
	}

	/**
	 * KeyGuardの状態変化通知.
	 * @param locked 鍵がかかっている.
	 */
	@Override
	public void onKeyGuardStatusChanged(final boolean locked) {
		// Only the unlock matters here. The observer is one-shot, so it is stopped and dropped at
		// once.
		if (!locked) {
			if (mKeyGuardStatusObserver != null) {
				mKeyGuardStatusObserver.stopObserve();
				mKeyGuardStatusObserver = null;
			}

			// If the activity is paused when the unlock arrives, it is finished. Otherwise a
			// pending request is replayed after START_ACTIVITY_AFTER_UNLOCK_DELAY.
			if (getUiBaseActivity().isPause()) {
				getUiBaseActivity().finish();
			} else {
				if (mPendingStartActivityInfo == null) {
					return;
				}
				mStartActivityAfterUnlockHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						resumePendingStartActivity();
					}
				}, START_ACTIVITY_AFTER_UNLOCK_DELAY);
			}
		}
	}

	@Override
	public void finish() {
		try {
			// Adds the exit animation after the base finish: ActivityTransitions on API 34 and up,
			// overridePendingTransition with the finish-out animation below that.
			if (getUiBaseActivity() != null) {
				super.finish();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					ActivityTransitions.exitUiBase(getUiBaseActivity());
				} else {
					getUiBaseActivity().overridePendingTransition(0, R.anim.ui_contents_finish_out);
				}
			}
		} catch (final LayoutException ignore) {
		}
	}

	@Override
	public int getContentContainerHeight() {
		// Falls back to 0 while no fragment exists.
		return mContentsDetailFragment != null ? mContentsDetailFragment.getContentContainerHeight() : 0;
	}

	@Override
	public void requestStartUpLoading(final int animationStatus) {
		startLoading();
	}

	@Override
	public boolean isStartUpLoading() {
		return isLoading();
	}

	@Override
	public boolean isLoading() {
		final AppCompatActivity uiBaseActivity = getUiBaseActivity();
		// Loading state is read from the visibility of the loading container, so the activity and
		// that view must exist.
		final boolean           visivilibty    = uiBaseActivity.findViewById(getLoadingFragmentLayoutResId()).getVisibility() == VISIBLE;
		return visivilibty;
	}

	@Override
	public void stopLoading() {
		final AppCompatActivity uiBaseActivity     = getUiBaseActivity();
		// The container is hidden first. If no fragment is found under the tag, the method returns
		// before onLoadCompleted.
		final View              loadingContainer = uiBaseActivity.findViewById(getLoadingFragmentLayoutResId());

		loadingContainer.setVisibility(GONE);

		final FragmentManager fragmentManager = getUiBaseActivity().getSupportFragmentManager();
		final Fragment        fragment        = fragmentManager.findFragmentByTag(TimerTextHelper.insert("", 28));

		if (fragment == null) {
			return;
		}

		final FragmentActivity activity = getUiBaseActivity();
		activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
		// The fragment learns that loading completed only after the removal of the loading
		// fragment has been committed.
		mContentsDetailFragment.onLoadCompleted();
	}

	@Override 
	public boolean canBackTransitionTop() {
		return true;
	}

	@Override
	public boolean onBackPressed() {
		try {
			// ロック中はロックUIを表示
			if (isScreenLocking()) {
				displayLockScreenUi(true);
				return true;
			}
			// The loading fragment gets the next chance to consume back, before the base handling.
			if (notifyBackPressedToLoadingFragment()) {
				return true;
			}
			return super.onBackPressed();
		} catch (final LayoutException ignore) {
			return false;
		}
	}

	@Override
	public void onCreate(@NonNull final UiBaseActivity uiBaseActivity, final Bundle savedInstanceState) {
		// コンテンツ表示画面のライフサイクル管理変数を初期化
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.CREATED, true))
			return;

		super.onCreate(uiBaseActivity, savedInstanceState);

		// Clears a billing flag that may be left from an earlier run before any views are set up.
		mIsPlayBillingInProcess = false;

		// A finishing activity gets no views, fragment or loading setup.
		if (getUiBaseActivity().isFinishing()){
			return;
		}
		
		updateAttachScreen("");
		final AppCompatActivity activity = getUiBaseActivity();

		mContentsDetailView = activity.findViewById(R.id.contents_detail_container);
        // Tablet mode uses a different loading error view.
        int id = R.id.detail_view_loading_error;
        if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
            id = R.id.tab_view_loading_error;
        }
		mLoadingErrorView  = getUiBaseActivity().findViewById(id);

		Window window = getUiBaseActivity().getWindow();

        // Older APIs turn the screen on with FLAG_TURN_SCREEN_ON; API 27 and up take the other
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			androidx.webkit.internal.a_2.v(getUiBaseActivity());
		} else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

		// ロック時のみ
        if (DeviceUtils.isInKeyguard(getUiBaseActivity())) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
				androidx.webkit.internal.a_2.n(getUiBaseActivity());
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);

			// セキュリティがない場合のみ 通常通り解除
            if (!DeviceUtils.inKeyguardSecure(getUiBaseActivity())) {
                final String SERVICE_KEYGUARD = TimerTextHelper.insert("", 137);
                final KeyguardManager km = (KeyguardManager) getUiBaseActivity().getSystemService(SERVICE_KEYGUARD);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    if (km != null) {
						AlarmSystemHelper.requestDismissKeyguardForUi(km, getUiBaseActivity());
                    }
                } else {
                    // 画面ロックの解除
                    window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
                }
            }
        }

		// Only on a fresh start, not a restore, do the launch extras set the voice recognition
		// download flag. The Bluetooth check is set only when the second extra is false.
		if (null == savedInstanceState) {
			final Intent intent = getUiBaseActivity().getIntent();
			if (null != intent) {
				if (intent.getBooleanExtra(TimerTextHelper.insert("", 3), false)) {
					setVoiceRecognitionDownload(true);
					if (!intent.getBooleanExtra(TimerTextHelper.insert("", 1813), false)) {
						setIsCheckBluetoothConnected(true);
					}
				}
			}
		}

		final FragmentTransaction fragmentTransaction = getUiBaseActivity().getSupportFragmentManager().beginTransaction();

		// Each onCreate builds a new fragment that replaces the container content. The one-shot
		// start transition log is enabled only on a fresh start.
		mContentsDetailFragment = new ContentsDetailFragment();
		fragmentTransaction.replace(R.id.contents_detail_container, mContentsDetailFragment, TimerTextHelper.insert("", 9)).commitAllowingStateLoss();
		if (savedInstanceState == null) {
			mContentsDetailFragment.enableOneShotStartTransitionLog();
		}

		// This must come after mContentsDetailView is found, because startLoading hides that view.
		startLoading();

		mLockLayout = getUiBaseActivity().findViewById(R.id.layout_lock);
        // Being long-clickable makes the view consume the touches its listener leaves unhandled,
        // so taps never reach the content beneath the lock.
        mLockLayout.setLongClickable(true);
		mLockLayout.setOnTouchListener(this);
		mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);
		// The animators need mLockLayout, so they are built only after it is found.
		initAnimation();

        // The physical dpi of the display is stored for the fling distance conversion to
        // millimetres.
        DisplayMetrics displayMetrics = getUiBaseActivity().getResources().getDisplayMetrics();
        mXdpi = displayMetrics.xdpi;
        mYdpi = displayMetrics.ydpi;
        // The baseline flags are read only on Q and below, where controllNavigationBar uses them.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            mSystemUiVisibility = getUiBaseActivity().getWindow().getDecorView().getSystemUiVisibility();
        }
	}

	@Override
	public void requestStartActivity(final Intent intent, final RequestStartActivityInterface.StartActivityType  t, final int requestCode, final String url, final int targetId) {
		// In the keyguard the request is stored, an observer is started with this layout as
		// listener, and a keyguard dismissal is requested. Otherwise the base class starts the
		// activity at once.
		if (DeviceUtils.isInKeyguard(getUiBaseActivity())) {
			mPendingStartActivityInfo = new StartActivityInfo(intent, t, requestCode, url, targetId);
			mKeyGuardStatusObserver = new KeyGuardStatusObserver(getUiBaseActivity().getApplicationContext());
			mKeyGuardStatusObserver.startObserve(this);
			requestDismissKeyguard();
		} else {
			super.requestStartActivity(intent, t, requestCode, url, targetId);
		}
	}

	@Override
	public void onLoadingFragmentResult(final int result) {
		// Any result other than 2 or 3 ends the version-up part. Loading stops now only if the web
		// page has already finished; otherwise onWebPageFinished stops it later.
		if ((result != 2) && (result != 3)) {
			// Versionup画面が終了
			mVersionUpLoading = false;

			if (!mWebPageLoading) {
				stopLoading();
				if (isCheckBluetoothConnected()) {
					// The restriction toast runs once, because the Bluetooth check flag is cleared
					// right after it.
					showSwAlwaysRestrictionToastIfNeeded();
					setIsCheckBluetoothConnected(false);
				}
			}
		}
		if (result != 1) {
			// Results 2 and 3 hide the content without an error. Any other result apart from 1
			// shows the loading error and logs the screen transition.
			if (result == 2 || result == 3) {
				mContentsDetailView.setVisibility(GONE);
			} else {
				showLoadingError();

				sendScreenTransitionAnalyticsLogEvent();
			}
		} else {
			// On result 1 the recognition model download starts at most once, since its flag is
			// cleared right after.
			if (isVoiceRecognitionDownload()) {
				// 音声認識辞書のダウンロードを開始
				AlwaysVoiceRecognitionService.startDownloadRecognitionModel(getUiBaseActivity());
				setVoiceRecognitionDownload(false);
			}

			mContentsDetailView.setVisibility(VISIBLE);

			sendScreenTransitionAnalyticsLogEvent();
		}
	}

	@Override
	public boolean getPlayBillingInProcess() {
		return mIsPlayBillingInProcess;
	}

	@Override
	public void notifyShowAuthUserChangeDialog() {
		try {
			notifyShowAuthUserChangeDialogToInteractive();
			dismissAllDialogFragment();
		} catch (final LayoutException ignore) {
		}
	}

	@Override
	public boolean isAuthUserChangeShowDialog() {
		// The auth user change dialog is allowed only while no purchase is in progress.
		return !mIsPlayBillingInProcess;
	}

	@Override
	public void onPause() {
		// Skips pause handling when the lifecycle status does not allow leaving RESUMED.
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.RESUMED, false))
			return;

		super.onPause();

		// On pause the lock layout is hidden and the navigation bar restored. onResume shows them
		// again if the screen is still locked.
		mLockLayout.setVisibility(View.GONE);

		controllNavigationBar(true);

		// A finishing activity is torn down here already, so the observer and the delayed replay
		// stop before onDestroy.
		if (getUiBaseActivity().isFinishing() && !mIsDestroyed) {
			destroy();
		}
	}

	@Override
	public void onResume() {
		// コンテンツ表示画面が起動した時のその他の処理を実行する
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.RESUMED, true))
			return;

		super.onResume();
		// 3 is the value getContentsType returns, so this runs only when this layout is the
		// current contents.
		if (getUiBaseActivity().getCurrentContentsType() == 3) {
			// ロック中はタップ抑止
			if (isScreenLocking()) {
				mLockLayout.setVisibility(View.VISIBLE);
				controllNavigationBar(false);
			}

			setIsTopContentsDetailLayout(true);
		}
	}

	@Override
	public void onStop() {
		// コンテンツ表示画面が終了した時のライフサイクル管理変数を更新
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.STARTED, false))
			return;

		super.onStop();
		// Navigation is suspended or stopped whenever the screen stops.
		if (mContentsDetailFragment != null) {
			mContentsDetailFragment.suspendOrStopNavigation();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Tears down here only if onPause did not already do it.
		if (!mIsDestroyed) {
			destroy();
		}

		// In tablet mode the loading and error views are also cleared, and the fragment found
		// under the tag is removed.
		if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
			stopLoading();
			hideLoadingError();
		}

		if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
			FragmentActivity activity = getUiBaseActivity();
			FragmentManager fragmentManager = activity.getSupportFragmentManager();
			Fragment fragment = fragmentManager.findFragmentByTag(TimerTextHelper.insert("", 25));
			
			if (null != fragment) {
				getUiBaseActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
			}
		}

        // ナビゲーションを終了する
        finishNavigation();
	}

	@Override
	public final void onRefreshScreen(final String path, final String backupUrl) {
		// A non-empty backup URL restarts the screen with that URL: tablet mode opens
		// TabContentsActivity, phones open ContentsDetailActivity. A null or empty URL only
		// scrolls the fragment to the top.
		if ((backupUrl != null) && !backupUrl.isEmpty()) {
			if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
				// The tablet path calls this layout's finish, which adds the exit animation,
				// before starting the new activity.
				finish();

				Intent intent = new Intent(getUiBaseActivity(), TabContentsActivity.class);
				intent.putExtra(TimerTextHelper.insert("", 89), backupUrl);
				intent.putExtra(TimerTextHelper.insert("", 437), 3);
				intent.putExtra(TimerTextHelper.insert("", 6), true);
				intent.putExtra(TimerTextHelper.insert("", -1), AnalyticsEnum.FromParam.FROM_PARAM_CONTENTS_TAP.getName());
				intent.putExtra(TimerTextHelper.insert("", 3), 1);
				getUiBaseActivity().startActivity(intent);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
				}
			} else {
				getUiBaseActivity().finish();

				final Intent intent = new Intent(getUiBaseActivity(), ContentsDetailActivity.class);
				intent.putExtra(TimerTextHelper.insert("", 16), backupUrl);
				intent.putExtra(TimerTextHelper.insert("", 4), AnalyticsEnum.FromParam.FROM_PARAM_CONTENTS_TAP.getName());
				// On API 34 and up the transition travels in the intent. Older APIs call
				// overridePendingTransition after startActivity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					AnimationUtils.setOverrideActivityTransitionParams(intent, R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
				}
				getUiBaseActivity().startActivity(intent);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
					getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
				}
			}
		} else {
			mContentsDetailFragment.scrollToTop();
		}
	}

	@Override
	public void onPlayBillingLibraryManagerEvent(final PlayBillingLibraryManager billingManager, final int id) {
		// Event 0 stores the manager. Event 1 clears it and restarts recognition. Event 2 stops
		// recognition during a purchase. Event 3 restarts it. Other ids are ignored.
		switch (id) {
		case 0:
			mBillingManager = billingManager;
			break;
		case 1:
			mBillingManager = null;
			VoiceAssistUtils.restartAlwaysRecognition(getUiBaseActivity(), false);
			mIsPlayBillingInProcess = false;
			break;
		case 2:
		    // 課金画面開始時に音声認識を停止
			VoiceAssistUtils.stopAlwaysRecognition(getUiBaseActivity(), false);
			mIsPlayBillingInProcess = true;
			break;
		case 3:
			VoiceAssistUtils.restartAlwaysRecognition(getUiBaseActivity(), false);
			mIsPlayBillingInProcess = false;
			break;
		default:
			// 未定義IDは何もしない
		}
	}

	@Override
	public void onWebPageStarted() {
		mWebPageLoading = true;
	}
	
	@Override
	public void onWebPageFinished() {
		// Mirrors onLoadingFragmentResult: loading stops only when the loading fragment result has
		// already arrived.
		mWebPageLoading = false;
		if (!mVersionUpLoading) {
			stopLoading();
			if (isCheckBluetoothConnected()) {
				showSwAlwaysRestrictionToastIfNeeded();
				setIsCheckBluetoothConnected(false);
			}
		}
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		// Skips focus handling when the lifecycle status does not allow this change.
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.WINDOW_FOCUSED, hasFocus))
			return;

		super.onWindowFocusChanged(hasFocus);
		// ロック中にナビゲーションバーが表示されていれば隠す
		if (hasFocus && (getUiBaseActivity().getCurrentContentsType() == 3) && isScreenLocking()) {
			if (isVisibleNavigation(getUiBaseActivity().getWindow().getDecorView())) {
				controllNavigationBar(false);
			}
		}
	}

	@Override
	public boolean onHandlerBackPressedWebView() {
		try {
			// 決済処理中の場合
			if ((mBillingManager != null) && mBillingManager.onBackPressed()) {
				return true;
			}
			
			if (mContentsDetailFragment == null) {
				return false;
			}

			if (mContentsDetailFragment.onHandlerBackPressedWebView()) {
			    return true;
			}
			
			// ダイアログが表示されているときは戻れない
			if (isShowAnyDialog()) {
			    return true;
			}
			// 必要ならレビューを表示
			boolean ret = showReviewIfNeeded();
			// showReviewIfNeeded returns false, so the fragment's final flag is set and false is
			// returned.
			if (!ret) {
			    mContentsDetailFragment.setFinalFlag(true);
			}
			return ret;
		} catch (final LayoutException ignore) {
			return false;
		}
	}

	private void requestDismissKeyguard() {
		// Clearing FLAG_SHOW_WHEN_LOCKED lets the keyguard come forward for the dismissal that
		// follows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			androidx.webkit.internal.a_2.x(getUiBaseActivity());
			getUiBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		} else {
			getUiBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}

		// Above API 25 the dismissal goes through AlarmSystemHelper with the KeyguardManager,
		// skipped if that service is null. Older APIs use FLAG_DISMISS_KEYGUARD.
		if ((Build.VERSION.SDK_INT) > Build.VERSION_CODES.N_MR1) {
			KeyguardManager km = (KeyguardManager) getUiBaseActivity().getSystemService(TimerTextHelper.insert("", -11));
			if (km != null) {
				AlarmSystemHelper.requestDismissKeyguardForUi(km, getUiBaseActivity());
			}
		} else {
			getUiBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		}
	}

	private void showLoadingError() {
		try {
			// The reconnect button gets a ContentsEventRelay for this layout, which leads to
			// retryAfterLoadingError. Interactive voice is hidden while the error shows.
			mContentsDetailView.setVisibility(GONE);
			mLoadingErrorView.setVisibility(VISIBLE);
			mLoadingErrorView.setReconnectOnClickListener(new ContentsEventRelay(this));
			showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
		} catch (LayoutException ignore) {
		}
	}

	@Override
	public int getContentsType() {
		getUiBaseActivity();

		// Always 3. onResume and onWindowFocusChanged compare the current contents type against
		// this value.
		return 3;
	}

	private void startLoading() {
		// Hides the content and replaces the loading container with a new LoadingFragment, using a
		// semi-transparent background in tablet mode. Current focus is cleared, and the version-up
		// flag stays set until a loading result arrives.
		mContentsDetailView.setVisibility(GONE);

		final LoadingFragment fragment = LoadingFragment.newInstance(true, 2);
		AppCompatActivity uiBaseActivity = getUiBaseActivity();
		View root = uiBaseActivity.findViewById(getLoadingFragmentLayoutResId());
		if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
			root.setBackgroundColor(ContextCompat.getColor(getUiBaseActivity(), R.color.transparency_loading_background));
		}
		root.setVisibility(View.VISIBLE);
		final FragmentManager fragmentManager = getUiBaseActivity().getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(getLoadingFragmentLayoutResId(), fragment, XorStringDecoder.lastIndexOf(4, "")).commitAllowingStateLoss(); 
		clearCurrentFocus();
		mVersionUpLoading = true;
	}

	@Override
	public boolean showReviewIfNeeded() {
		// The config instance is fetched, but the method always reports that no review was shown.
		VoiceAgentConfig.getInstance(getUiBaseActivity());
		return false;
	}

    /**
     * Navigation管理
     * @param isShow
     */
    public void setIsTopContentsDetailLayout(boolean isShow) {
        // Skipped when NavigationManager.getInstance returns null.
        NavigationManager navigationManager = NavigationManager.getInstance(getContext(), null);
        if (null != navigationManager) {
            navigationManager.setIsTopContentsDetailLayout(isShow);
        }
    }

	@Override
	public String getPdcaScreenRotetionParamScene() {
		return TimerTextHelper.insert("", 41);
	}

	@Override
	public String getPdcaScreenRotetionParamDetails() {
		String url = "";
		// Returns the launch intent's URL only if ContentsUtils.isEnableUrl accepts it; otherwise
		// returns an empty string.
		String webViewUrl = getUiBaseActivity().getIntent().getStringExtra(XorStringDecoder.lastIndexOf(3, ""));
		if (ContentsUtils.isEnableUrl(webViewUrl)) {
			url = webViewUrl;
		}
		return url;
	}

    /** ContentsEventRelay: the reconnect button of the loading error. */
    public static void retryAfterLoadingError(ContentsDetailLayout layout) {
        layout.retryAfterLoadingError();
    }

    /** SwitchRunnable: the start put off while the lock screen was shown. */
    public static void resumePendingStartActivity(ContentsDetailLayout layout) {
        layout.resumePendingStartActivity();
    }
}
