package com.ixvano.android.mascot.interactive.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public class NormalVoiceAgentFragment extends VoiceAgentFragment
		implements HintViewFragment.OnInterPretationListener,
		HintViewFragment.OnHintViewErrorListener, Animation.AnimationListener {
	private float mFirstScrollY;
	private Handler mFlickHandler;
	private int mMinHeight;
	private ObjectAnimator mVoiceAreaLowerEndFadeInAnimator;
	private int mVoiceBalloonInfoSlideUp;
	private int mVoiceInputLayoutSlideUp;
	private AnimationSet mVoiceLayoutDownAnimation;
	private AnimationSet mVoiceLayoutFlickDownAnimation;

	FrameLayout mHintFrame = null;

	private InteractiveData mShowingInteractiveData = null;
	private Disposable mCardMenuActionTimerDisposable = null;
	private Intent mPendingStartIntent = null;


	private void initData() {
		mMinHeight = getResources().getDimensionPixelOffset(R.dimen.voice_min_height);
		setCurrentHeight(mMinHeight);

		setInputLayoutHeight(getResources().getDimensionPixelOffset(R.dimen.voice_input_layout_height));

		mVoiceBalloonInfoSlideUp = getResources().getDimensionPixelOffset(R.dimen.voice_balloon_slide_up);
		mVoiceInputLayoutSlideUp = getResources().getDimensionPixelOffset(R.dimen.voice_text_box_slide_up);

		mFlickHandler = new Handler(Looper.myLooper());
	}

	private boolean isEnableSwipeDown() {
		if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU
				&& (getScrollView().isScrollViewVerticalScroll() == false || mFirstScrollY == 0)) {

			return true;
		}
		if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_SCREEN
				&& getVoiceLayout().getTranslationY() > 0) {
			return true;
		}
		return false;
	}

	private boolean isFlickDownAnimation(Animation animation) {
		return (animation == mVoiceLayoutDownAnimation || animation == mVoiceLayoutFlickDownAnimation);
	}

	private void notifyCompleteFlickInteractiveAnimation(boolean isFlickDown) {
		FragmentActivity activity = getActivity();
		if (activity instanceof InteractiveInterface) {
			((InteractiveInterface) activity).onCompleteFlickInteractiveAnimation(isFlickDown);
		}
	}
	private void notifyOnClosedByUserOperation() {
		FragmentActivity activity = getActivity();
		if (activity instanceof InteractiveInterface) {
			((InteractiveInterface) activity).onClosedByUserOperation();
		}
	}

	/* 
		キャラアイコン画像タップ時処理
	 */
	private void onClickCharaIcon() {
		if (isShowingInteractiveArea()) {
			// tap on icon
			int key = TimerTextHelper.insert();
			showInteractiveInner(InteractiveInterface.ShowingMode.VOICE_MENU, null, true,
					TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(37, ""), 25),
					false);
		}
		closeIme();
	}

	private void onFlickBottom(boolean isAnimate) {
		if (mFlickHandler != null) {
			mFlickHandler.removeCallbacks(mFlickRunnable);
		}
		if (!isShowingInteractiveArea()) {
			closeIme();
			flickDownMenu(true, isAnimate);
		}
	}

	private final void onResumeInner(boolean callSuper) {
		if (isDeterrenceVoiceControl()) {
			return;
		}

		if (callSuper) {
			super.onResumeInner();
		}
		if (null == getActivity()) {
			return;
		}
		getVoiceAgentConfig().preferenceLoad(getActivity());
		if (isMascotInteractiveEnable()) {
			startMascotAnimationIfPending();
		}
		updateAgentInfo(mShowingInteractiveData);
		updateStartUpInfo();
		setInputAssistInfo();
		if (getPersonalContentCfdId().equals(getLoadedContentCfdId())
				&& getMascotContentManagerInstance().isCurrentUser(hashCode())) {
			showMascotTalkTextIfNeeded();
		}
	}

	private void onStartInner(boolean callSuper) {
		if (isDeterrenceVoiceControl()) {
			return;
		}

		if (callSuper) {
			super.onStartInner();
		}
	}

	private void onStopInner(boolean callSuper) {
		if (isDeterrenceVoiceControl()) {
			return;
		}

		if (callSuper) {
			super.onStopInner();
		}
		stopAnimationHintButton();
		mPendingStartIntent = null;

		if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU
				|| getShowingMode() == InteractiveInterface.ShowingMode.VOICE_SCREEN) {
			int key = XorStringDecoder.lastIndexOf();
			String serviceName = XorStringDecoder.lastIndexOf(5,
					key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""));
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
					.getSystemService(serviceName);
			inputMethodManager.hideSoftInputFromWindow(getVoiceTextBox().getWindowToken(), 0);
		}
	}

	private void sendShowInteractiveOperationLog(InteractiveInterface.ShowingMode nextShowingMode, String uri) {
		Context context = getContext();
		if (!isEnableInteractiveShowingMode(nextShowingMode)
				&& isEnableInteractiveShowingMode(getShowingMode())
				&& context != null && uri != null) {
			String cfdId = getCurrentContentCfdId();
			VoiceAgentOperationLog.sendShowScreenLog(context, uri, cfdId, true);
		}
	}

	/**
	 * recursive over view hierarchy and change touch listener
	 */
	private void setOnTouchListenerAllButton(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			final View view = group.getChildAt(i);
			if (view instanceof ViewGroup) {
				setOnTouchListenerAllButton((ViewGroup) view);
			} else if (view instanceof Button) {
				view.setOnTouchListener((touchedView, event) -> handleTouch(event));
			}
		}
	}

	/**
	 * Show hint view
	 */
	private void showHintView() {
		if (getActivity() == null) {
			return;
		}
		if (getVoiceAgentManager().checkNetworkState() == 1) {
			onError(1, null);
			startHintButtonAnimationTimer();
			return;
		}
		FragmentManager manager = getFragmentManager();
		int tagKey = XorStringDecoder.lastIndexOf();
		String hintViewFragmentTag = XorStringDecoder.lastIndexOf(93,
				tagKey * 2 % tagKey != 0 ? TimerTextHelper.insert("", 116) : "");
		HintViewFragment fragment = (HintViewFragment) manager.findFragmentByTag(hintViewFragmentTag);
		fragment.setOnInterPretationListener(this);
		fragment.setOnHintViewErrorListener(this);
		mHintFrame.setVisibility(View.VISIBLE);
		mHintFrame.animate().cancel();

		int linearKey = XorStringDecoder.lastIndexOf();
		String linearProperty = XorStringDecoder.lastIndexOf(61 * 29,
				linearKey * 3 % linearKey != 0 ? TimerTextHelper.insert("", 77) : "");
		ObjectAnimator linearAnimator = ObjectAnimator.ofFloat(mHintFrame, linearProperty, 0.0f, 1.0f);
		linearAnimator.setInterpolator(new LinearInterpolator());

		int decelerateKey = XorStringDecoder.lastIndexOf();
		String decelerateProperty = XorStringDecoder.lastIndexOf(18,
				decelerateKey * 3 % decelerateKey == 0 ? "" : XorStringDecoder.lastIndexOf(42, ""));
		float startValue = 6 * getResources().getDisplayMetrics().density;
		ObjectAnimator decelerateAnimator = ObjectAnimator.ofFloat(mHintFrame, decelerateProperty, startValue, 0);
		decelerateAnimator.setInterpolator(new DecelerateInterpolator());
		AnimatorSet animator = new AnimatorSet();
		animator.playTogether(linearAnimator, decelerateAnimator);
		animator.setDuration(400);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				mHintViewAnimating = true;
				fragment.prepareShow();
				onAnimationStartHintView(true);
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				mHintViewAnimating = false;
				fragment.onPostShow();
			}

			@Override
			public void onAnimationCancel(Animator animator) {}

			@Override
			public void onAnimationRepeat(Animator animator) {}
		});
		animator.start();
	}

	/**
	 * Show interactive area according to mode.
	 *
	 * @param toHidingAreaAnimation True to switch to the scrolling voice area mode.
	 * @param flickAnimation True to start the lower end fade-in animation if it is not running.
	 */
	private void showInteractiveArea(boolean toHidingAreaAnimation, boolean flickAnimation) {
		cancelInteractiveAreaFadeOutAnimation();

		if (toHidingAreaAnimation) {
			setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING);
		} else {
			setShowingMode(InteractiveInterface.ShowingMode.VOICE_AREA);
		}

		changeLayoutToClose();
		getVoiceLayout().setVisibility(View.VISIBLE);
		if (flickAnimation) {
			if (!mVoiceAreaLowerEndFadeInAnimator.isRunning()) {
				mVoiceAreaLowerEndFadeInAnimator.start();
			}
		}
	}

}
