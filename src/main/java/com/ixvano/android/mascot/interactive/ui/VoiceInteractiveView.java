/*
 * A LinearLayout that shows a scrolling conversation history of speech balloons and preview cards,
 * built from entities handed in by a VoiceAgentFragment. It needs setVoiceAgentFragment before any
 * show call, because every show path gets its Activity and inflater through that fragment. New
 * views are added to the history area hidden and queued. A layout-change listener on the scroll
 * view then scrolls to the current command's first view and starts staggered enter animations, but
 * only while no exit fade is running. Removals fade views out before detaching them. Two lists
 * track previews: one for the current command and one for everything still kept in history.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.category.CategoryUtil;
import com.ixvano.android.mascot.interactive.model.interpretation.QuestionnaireViewParameter;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.interactive.ui.utils.InteractiveUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceInteractiveView extends LinearLayout
		implements View.OnClickListener, VoiceHistoryScrollView.OnSwipeHistoryListener, PreviewInfo.OnPreviewClickListener, CloseButtonPreviewInfo.OnCloseButtonClickListener {
	private static final String CLASS = "";
	private static final boolean UI_LOG = false;
	/**
	 * Balloon cap: when a 51st balloon is added, the oldest fades out.
	 */
	private static final int BALLOON_HISTORY_MAX = 50;
	/**
	 * Counts only non-button previews that still have a view; button previews are never counted
	 * toward this cap.
	 */
	private static final int PREVIEWINFO_HISTORY_MAX = 16;
	/**
	 * The what-code posted to mHandler after onPrepareShowPreview removed same-class previews; the
	 * 50 ms below is its delay.
	 */
	private static final int MESSAGE_NOTIFY_PREPARE_SHOW_PREVIEW_COMPLETE = 1;
	private static final int DELAY_TIME_NOTIFY_PREPARE_SHOW_PREVIEW_COMPLETE = 50;

	private static final String TAG = "";

	private VoiceAgentFragment mFragment = null;
	private UIViewControl.UIEventListener mUiEventlistener = null;
	private boolean mEnableSwipeHistory = false;
	/**
	 * Balloon views in the order they were added, oldest at index 0, used for the 50 cap and for
	 * clearHistory.
	 */
	private ArrayList<View> mBalloonHistory = new ArrayList<>();
	/**
	 * Previews belonging to the current command; the first addPreview after changeActiveCommand or
	 * clearHistory empties this list before adding.
	 */
	private ArrayList<PreviewInfo> mActivePreviews = new ArrayList<>();
	/**
	 * Every preview still kept in history, across commands; entries whose preview was set to null
	 * elsewhere are purged on the next removeMaxPreviewHistory pass.
	 */
	private ArrayList<PreviewInfo> mPreviewHistory = new ArrayList<>();
	/**
	 * First view added since the last command change; onHistoryLayoutChange scrolls to it instead
	 * of the newest child.
	 */
	private View mTopView;
	private boolean mChangeActivePreview = true;
	/**
	 * Set by a WebView's layout listener when it resizes; it suppresses auto-scroll and the
	 * enter-animation start for exactly one history layout pass.
	 */
	private boolean mWebViewSizeChange;
	/**
	 * One-shot flag set by disableAutoScrollOneTime and reset at the end of every history layout
	 * change.
	 */
	private boolean mIsDisalbeAutoScrollOneTime = false;
	/**
	 * Last balloon with a non-zero history value; cancelBalloon removes it only when its history
	 * value matches.
	 */
	private BalloonInfo mLastBalloon;
	/**
	 * Balloon whose feeling animation is running or still awaiting finishBalloon or
	 * cancelBalloonAnimation.
	 */
	private BalloonInfo mInFeelingAnimation = null;
	/**
	 * Views added but still hidden, waiting for startPendingEnterAnimation to schedule their
	 * fade-in.
	 */
	private List<View> mEnterAnimationPendingViewList = new ArrayList<>();
	private VoiceHistoryScrollView mHistoryScroll;
	private VoiceHistoryLinearLayout mHistoryArea;
	/**
	 * Runs the staggered enter animations; its posted runnables carry what-code 0, which
	 * hasMessages(0) checks for.
	 */
	private Handler mHistoryEnterHandler = new Handler(Looper.getMainLooper());
	/**
	 * Views fading out; while it is non-empty, enter animations and auto-scroll are held back.
	 */
	private List<View> mExitAnimationViewList = new ArrayList<>();
	/**
	 * Remembers whether exit fades were running at the previous layout pass, so the pass after
	 * they finish can still start pending enters.
	 */
	private boolean mIsExistExitAnimationViewWhenLayoutChange = false;
	private int mHistoryAreaHeight;
	/**
	 * Last child and its height from the previous layout pass, compared to detect an appended or
	 * resized bottom view.
	 */
	private View mLastView;
	private int mLastViewHeight;
	private Runnable mInterpretationBalloonRunnable = null;
	private QuestionnairePreviewActionListener mQuestionnairePreviewActionListener = null;

	public VoiceInteractiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflating with attachToRoot true makes this view the parent, so the findViewById calls
		// below resolve inside the inflated layout.
		LayoutInflater.from(getContext()).inflate(R.layout.voice_interactive_layout, this, true);
		mHistoryScroll = findViewById(R.id.historyScroll);
		mHistoryScroll.setOnSwipeHistoryListener(this);
		setupHistoryScroll();
		mHistoryArea = findViewById(R.id.historyView);
		// Appearing and disappearing transitions are turned off because this class runs its own
		// fade and slide animations for added and removed children.
		LayoutTransition layoutTransition = mHistoryArea.getLayoutTransition();
		layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
		layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
		layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
		layoutTransition.setAnimateParentHierarchy(false);
		// The two dimensions are cached in statics with -1 as the unread marker, so resources are
		// read once per process rather than once per instance.
		if(sHistoryEnterTransitionY == -1) {
			sHistoryEnterTransitionY = context.getResources().getDimensionPixelSize(R.dimen.voice_preview_enter_transitionY);
		}
		if(sHistoryTopPadding == -1) {
			sHistoryTopPadding = context.getResources().getDimensionPixelSize(R.dimen.voice_header_height_with_fade);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// Pending enter animations, the delayed interpretation balloon and the prepare-complete
		// message are all dropped, so no delayed callback touches this view after it leaves the
		// window.
		super.onDetachedFromWindow();
		mEnterAnimationPendingViewList.clear();
		mHistoryEnterHandler.removeCallbacksAndMessages(null);
		removeCallbacks(mInterpretationBalloonRunnable);
		mHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Returns the created preview's view type, or VIEW_TYPE_NONE for a null entity or a missing
	 * Activity; if no PreviewInfo can be built, VIEW_TYPE_NORMAL is returned and nothing is added.
	 */
	public int showPreview(PreviewEntity previewEntity, ButtonEntity buttonViewEntity) {
		if (previewEntity == null) {
			DcmLog.warning(TimerTextHelper.insert("", 629), TimerTextHelper.insert("", 6));
			return PreviewInfo.VIEW_TYPE_NONE;
		}
		Activity activity = getActivity();
		if (activity == null) {
			return PreviewInfo.VIEW_TYPE_NONE;
		}
		int type = PreviewInfo.VIEW_TYPE_NORMAL;
		PreviewInfo info = createPreviewInfo(previewEntity, buttonViewEntity);
		if (info != null) {
			addPreview(info);
			type = info.getViewType();
		}
		return type;
	}

	public void showButton(ButtonEntity buttonViewEntity) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (buttonViewEntity == null) {
			DcmLog.warning(XorStringDecoder.lastIndexOf(40, ""), XorStringDecoder.lastIndexOf(12, ""));
			return;
		}
		// The layout direction is taken from the first button entry only; a vertical flag of 1
		// selects the vertical button preview, and any other value selects the horizontal one.
		int buttonDirection = ((ButtonViewEntity) buttonViewEntity.getButtonViewData().get(0)).getVerticalFlag();
		PreviewInfo info = (buttonDirection == 1)
				? new ButtonVerticalPreviewInfo(buttonViewEntity,
														  this,
														  activity.getLayoutInflater(),
														  mFragment)
				: new ButtonPreviewInfo(buttonViewEntity,
										this,
									   activity.getLayoutInflater(),
										mFragment);
		addPreview(info);
	}

	public void showInputAssistPreview(InputSupportEntity inputSupportEntity) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		// An entity with no support items adds nothing.
		if (inputSupportEntity.getInputSupportViewData().size() == 0) {
			return;
		}
		PreviewInfo info = new InputAssistPreviewInfo(inputSupportEntity, this, activity.getLayoutInflater(), mFragment);
		addPreview(info);
	}

	/**
	 * Each item view is hidden, made transparent and shifted down by the enter offset, so its
	 * later enter animation slides it up into place; startPendingEnterAnimation schedules only
	 * views that are still INVISIBLE.
	 */
	private void addItemListToEnterAnimationPendingViewList(List<View> viewList) {
		for (View v : viewList) {
			mEnterAnimationPendingViewList.add(v);
			v.setVisibility(View.INVISIBLE);
			v.setAlpha(0f);
			v.setTranslationY(sHistoryEnterTransitionY);
		}
	}

	/**
	 * Appends one preview to history and registers it in both preview lists; each guard logs and
	 * returns before anything is added.
	 */
	private void addPreview(PreviewInfo info) {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (activity.isFinishing()) {
			DcmLog.warning(TimerTextHelper.insert("", -46), TimerTextHelper.insert("", 66));
			return;
		}
		if (info == null) {
			DcmLog.warning(TimerTextHelper.insert("", 5), TimerTextHelper.insert("", 1769));
			return;
		}
		if (mHistoryArea == null) {
			DcmLog.warning(TimerTextHelper.insert("", 46), TimerTextHelper.insert("", 119));
			return;
		}
		ViewGroup preview = info.getView(mHistoryArea);
		if (preview == null) {
			DcmLog.warning(TimerTextHelper.insert("", 385), TimerTextHelper.insert("", 5));
			return;
		}

		Context context = getContext();
		if (context != null) {
			boolean isTabletMode = DeviceUtils.isTabletMode(context);
			// Only phone layouts on API 26 exactly get the width adjustment.
			if (!isTabletMode && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
				// Android8の場合だけ幅調整
				InteractiveUtils.editPreviewWidth(info, preview, context);
			}
		}

		showOnHistory(preview, info);
		// Only the first view after a command change becomes the auto-scroll target.
		if (mTopView == null) {
			mTopView = preview;
		}
		adjustHistoryMargins();

		if (info instanceof WebViewPreviewInfo) {
			WebViewPreviewInfo webViewInfo = (WebViewPreviewInfo) info;
			// The lambda captures this info, so the WebView's resize listener can check that its
			// preview is still visible.
			webViewInfo.loadRequest((webView, url) -> onWebViewLoadRequest(info, webView, url));
		}

		if (mChangeActivePreview) {
			mActivePreviews.clear();
			mChangeActivePreview = false;
		}
		mActivePreviews.add(info);
		mPreviewHistory.add(info);
		// Button previews are not counted toward the cap, so adding one skips the trim pass.
		if (!isButtonPreview(info)) {
			removeMaxPreviewHistory();
		}
		if (mFragment != null) {
			mFragment.setInputAssistInfo();
		}
	}

	/**
	 * Walks the history from newest to oldest so that removing by index does not shift entries
	 * still to be visited. Non-button previews with a view are counted; with 18 of them, counting
	 * reaches 17 and 18 at the two oldest, and both fade out. Null entries and entries whose
	 * preview is already null are dropped as well.
	 */
	private void removeMaxPreviewHistory() {
		int count = 0;
		for (int index = mPreviewHistory.size() - 1; index >= 0; index--) {
			PreviewInfo info = mPreviewHistory.get(index);
			// The preview is read before removePreviewInfo, because that call sets the info's
			// preview to null.
			ViewGroup preview = (info != null) ? info.getPreview() : null;
			if (info == null) {
				removePreviewInfo(mPreviewHistory, index);
			} else {
				boolean remove = false;
				if (!isButtonPreview(info)) {
					if (preview != null && ++count > PREVIEWINFO_HISTORY_MAX) {
						remove = true;
					}
				}
				if ((preview == null) || remove) {
					removePreviewInfo(mPreviewHistory, index);
					removeOnHistory(preview, true);
				}
			}
		}
	}

	/**
	 * Maps the entity's view type to a PreviewInfo subclass; an unknown type logs and returns
	 * null, and any exception, including a missing fragment for types that use it, also yields
	 * null.
	 */
	private PreviewInfo createPreviewInfo(PreviewEntity previewEntity, ButtonEntity buttonEntity) {
		try {
			Activity activity = getActivity();
			if (activity == null) {
				return null;
			}
			PreviewInfo info = null;
			int viewType = previewEntity.getViewType();
			//Inflater
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			switch (viewType) {
				case 3:
				case 4:
					info = new SchedulePreviewInfo(previewEntity, buttonEntity, mUiEventlistener, this, layoutInflater, mFragment);
					break;
				case 5:
				case 6:
					info = new MemoPreviewInfo(previewEntity, buttonEntity, mUiEventlistener, this, layoutInflater, mFragment);
					break;
				case 9:
				case 10:
					info = new ShoppingMemoPreviewInfo(previewEntity, buttonEntity, mUiEventlistener, this, layoutInflater, mFragment);
					break;
				case 7:
					info = new AlarmPreviewInfo(previewEntity, buttonEntity, mUiEventlistener, this, layoutInflater, mFragment);
					break;
				case 1:
				case 2:
					info = new ContactsPreviewInfo(previewEntity, buttonEntity, mUiEventlistener, this, layoutInflater, mFragment);
					break;
				case 1010:
					// Needs the fragment's audio player, so this case cannot be built without a
					// fragment.
					info = new AudioControlPreviewInfo(previewEntity, buttonEntity, mUiEventlistener, layoutInflater, mFragment, mFragment.getVoiceAgentManager().getAudioPlayer());
					break;
				case 24:
					info = new NewsPreviewInfo(previewEntity, mUiEventlistener, this, layoutInflater, mFragment);
					break;
				case 200:
					WebViewPreviewInfo webViewInfo = new WebViewPreviewInfo(previewEntity, this, layoutInflater, mFragment, mFragment, mFragment);
					webViewInfo.setUiStartActivityListener(mFragment);
					info = webViewInfo;
					break;
				case 28:
					info = new InputAssistPreviewInfo(previewEntity, this, activity.getLayoutInflater(), mFragment);
					break;
				case 29:
					info = new CloseButtonPreviewInfo(previewEntity, this, activity.getLayoutInflater(), mFragment);
					break;
				case 30:
					info = createQuestionnairePreviewInfo(previewEntity);
					break;
				case 25:
					info = new TimerPreviewInfo(previewEntity, buttonEntity, mUiEventlistener, layoutInflater, mFragment);
					// The timer preview is registered with the fragment's timer delegate;
					// removePreviewInfo clears that registration again.
					mFragment.getTimerDelegate().setTimerPreviewInfo((TimerPreviewInfo) info);
					break;
				case 26:
					info = new MascotChangePreviewInfo(previewEntity, this, activity.getLayoutInflater(), mFragment);
					break;
				case 27:
					info = new CallHistoryContactsPreviewInfo(previewEntity, mUiEventlistener, activity.getLayoutInflater(), mFragment);
					break;
				default:
					DcmLog.warning(XorStringDecoder.lastIndexOf(-57, ""), XorStringDecoder.lastIndexOf(59, "") + viewType + "");
					return null;
			}
			return info;
		} catch(Exception ex) {
			return null;
		}
	}

	/**
	 * Createquestionnaire preview info.
	 *
	 * @param previewEntity the preview entity
	 * @return Info
	 */
	private PreviewInfo createQuestionnairePreviewInfo(PreviewEntity previewEntity) {
		try {
			// 30: questionnaire preview
			if(previewEntity.getViewType() != 30){
				return null;
			}
			Activity activity = getActivity();
			if (activity == null) {
				return null;
			}
			PreviewInfo info = null;
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			// The sub-type is matched against QuestionnairePreviewType ordinals, so reordering
			// that enum changes which preview each stored sub-type produces; an unmatched value
			// logs and returns null.
			int type = previewEntity.getViewSubType();
			if (type == QuestionnaireViewParameter.QuestionnairePreviewType.QUESTIONNAIRE_START.ordinal()) {
				info = new QuestionnaireStartPreviewInfo(previewEntity, mQuestionnairePreviewActionListener, layoutInflater, mFragment);
			} else if (type == QuestionnaireViewParameter.QuestionnairePreviewType.RADIO_BUTTON.ordinal()) {
				info = new QuestionnaireRadioButtonPreviewInfo(previewEntity, mQuestionnairePreviewActionListener, layoutInflater, mFragment);
			} else if (type == QuestionnaireViewParameter.QuestionnairePreviewType.CHECK_BOX.ordinal()) {
				info = new QuestionnaireCheckBoxPreviewInfo(previewEntity, mQuestionnairePreviewActionListener, layoutInflater, mFragment);
			} else if (type == QuestionnaireViewParameter.QuestionnairePreviewType.FREE_INPUT.ordinal()) {
				info = new QuestionnaireFreeInputPreviewInfo(previewEntity, mQuestionnairePreviewActionListener, layoutInflater, mFragment);
			} else if (type == QuestionnaireViewParameter.QuestionnairePreviewType.DRUM_PICKER.ordinal()) {
				info = new QuestionnaireDrumPickerPreviewInfo(previewEntity, mQuestionnairePreviewActionListener, layoutInflater, mFragment);
			} else if (type == QuestionnaireViewParameter.QuestionnairePreviewType.SENSE_WEBVIEW.ordinal()) {
				info = new QuestionnaireSenseWebviewPreviewInfo(previewEntity, mQuestionnairePreviewActionListener, layoutInflater, mFragment);
			} else if (type == QuestionnaireViewParameter.QuestionnairePreviewType.SETTINGS_WEBVIEW.ordinal()) {
				info = new QuestionnaireSettingsWebviewPreviewInfo(previewEntity, mQuestionnairePreviewActionListener, layoutInflater, mFragment);
			} else {
				DcmLog.warning(XorStringDecoder.lastIndexOf(1113, ""), XorStringDecoder.lastIndexOf(5, "") + type + "");
			}
			return info;
		} catch(Exception ex){
			return null;
		}
	}

	/**
	 * Watches the WebView's layout, flagging a resize so the next history layout pass does not
	 * auto-scroll or start enters.
	 */
	private void onWebViewLoadRequest(final PreviewInfo webViewPreviewInfo, final WebView webView, String url) {
		if (webView == null) {
			DcmLog.warning(XorStringDecoder.lastIndexOf(137, ""), XorStringDecoder.lastIndexOf(10, ""));
			return;
		}
		ViewGroup.LayoutParams lp = webView.getLayoutParams();
		// The baseline is the WebView's top margin at the time of the request; only bottoms that
		// were previously below it count as real resizes.
		int prevHeight = ((ViewGroup.MarginLayoutParams) lp).topMargin;
		webView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			View view = webViewPreviewInfo.getPreview();
			if (view == null) {
				return;
			}
			if (view.getVisibility() != View.VISIBLE) {
				return;
			}
			if (oldBottom > prevHeight) {
				if (bottom != oldBottom) {
					mWebViewSizeChange = true;
				}
			}
		});
	}

	/**
	 * Adds the view at the bottom of history in its staged state. Input-assist and vertical-button
	 * previews keep their container visible and stage each item separately, so the items cascade
	 * in one by one; any other view, including balloons passed with null info, is staged as a
	 * whole.
	 */
	private void showOnHistory(View view, PreviewInfo previewInfo) {
		mHistoryArea.addView(view);
		if (previewInfo instanceof InputAssistPreviewInfo) {
			addItemListToEnterAnimationPendingViewList(((InputAssistPreviewInfo) previewInfo).getItemViewList());
		} else if (previewInfo instanceof ButtonVerticalPreviewInfo) {
			addItemListToEnterAnimationPendingViewList(((ButtonVerticalPreviewInfo) previewInfo).getItemViewList());
		} else {
			mEnterAnimationPendingViewList.add(view);
			view.setVisibility(View.INVISIBLE);
			view.setAlpha(0f);
			view.setTranslationY(sHistoryEnterTransitionY);
		}
	}

	/**
	 * Once the last posted runnable has run, no what-0 message is left, so views queued during the
	 * cascade start their own cascade with a first delay of one interval.
	 */
	private void onStartPendingEnterAnimation(View view) {
		InteractiveUtils.startEnterAnimation(view);
		if (!mHistoryEnterHandler.hasMessages(0)) {
			startPendingEnterAnimation(true);
		}
	}

	/**
	 * Detects growth at the bottom of history: a different last child, a changed last-child
	 * height, or a changed area height. In that case, unless a WebView resize or an exit fade is
	 * in progress, it scrolls and then starts pending enters.
	 */
	private void onHistoryLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		boolean isChange = false;
		if(mHistoryArea.getChildCount() > 0) {
			if(null != mLastView && mLastView != (mHistoryArea.getChildAt(mHistoryArea.getChildCount() - 1))) {
				isChange = true;
			}
			if(mLastViewHeight != (mHistoryArea.getChildAt(mHistoryArea.getChildCount() - 1).getHeight())) {
				isChange = true;
			}
			mLastView = mHistoryArea.getChildAt(mHistoryArea.getChildCount() - 1);
			mLastViewHeight = mHistoryArea.getChildAt(mHistoryArea.getChildCount() - 1).getHeight();
		}
		if(mHistoryAreaHeight != mHistoryArea.getHeight() || isChange) {
			if (!mWebViewSizeChange && mExitAnimationViewList.isEmpty() && mHistoryArea.getChildCount() >= 1) {
				if (!mIsDisalbeAutoScrollOneTime) {
					if (null == mTopView) {
						// With no top view recorded, the scroll falls back to the newest child.
						mHistoryScroll.doFocusDown(mHistoryArea.getChildAt(mHistoryArea.getChildCount() - 1), getVoiceHistoryTouchableAreaTop());
					} else {
						mHistoryScroll.doFocusDown(mTopView, getVoiceHistoryTouchableAreaTop());
					}
				}
				startPendingEnterAnimation(false);
			}
			mHistoryAreaHeight = mHistoryArea.getHeight();
		} else if (mIsExistExitAnimationViewWhenLayoutChange && mExitAnimationViewList.isEmpty()) {
			startPendingEnterAnimation(false);
		}
		// The one-shot flags are reset on every pass, so each one affects a single layout only.
		mIsExistExitAnimationViewWhenLayoutChange = !mExitAnimationViewList.isEmpty();
		mWebViewSizeChange = false;
		mIsDisalbeAutoScrollOneTime = false;
	}

	private int getVoiceHistoryTouchableAreaTop() {
		// Returns the history area's top minus the header height with its fade, so that a focused
		// view is not left under the header; it returns 0 when there is no history area.
		return mHistoryArea!=null ? mHistoryArea.getTop()-sHistoryTopPadding : 0;
	}

	private static int sHistoryEnterTransitionY = -1;
	private static final int HISTORY_ENTER_INTERVAL = 75;

	private static int sHistoryTopPadding = -1;

	/**
	 * Schedules every still-hidden pending view at 75 ms steps. With isUserFeedback true, three
	 * views start at 75, 150 and 225 ms; with false, they start at 0, 75 and 150 ms. It does
	 * nothing while a cascade is scheduled, while the queue is empty, or while an exit fade is
	 * running; the queue is emptied once scheduling is done.
	 */
	private void startPendingEnterAnimation(boolean isUserFeedback) {
		if (mHistoryEnterHandler.hasMessages(0)) {
			return;
		}
		if (mEnterAnimationPendingViewList.isEmpty()) {
			return;
		}
		if (!mExitAnimationViewList.isEmpty()) {
			return;
		}
		int delay = 0;
		if (isUserFeedback) {
			delay = HISTORY_ENTER_INTERVAL;
		}
		for (View target : mEnterAnimationPendingViewList) {
			if (target.getVisibility() == View.INVISIBLE) {
				mHistoryEnterHandler.postDelayed(() -> onStartPendingEnterAnimation(target), delay);
				delay += HISTORY_ENTER_INTERVAL;
			}
		}
		mEnterAnimationPendingViewList.clear();
	}


	private static final int HISTORY_EXIT_DURATION = 200;

	/**
	 * Removes a history view. A view that is null or already detached is ignored. A view still
	 * queued for its enter animation was never shown, so it is removed at once, as is any view
	 * when isAnimate is false. Otherwise the view fades out over 200 ms and is detached when the
	 * fade ends.
	 */
	private void removeOnHistory(View targetView, boolean isAnimate) {
		if (targetView == null
				|| targetView.getParent() == null) {
			return;
		}
		if (mEnterAnimationPendingViewList.remove(targetView)) {
			removeActiveView(targetView);
			return;
		}
		if (!isAnimate) {
			removeActiveView(targetView);
			return;
		}
		// Any running enter animation is cancelled first, so it cannot fight the fade-out.
		targetView.animate().cancel();
		// Listing the view here holds back auto-scroll and new enter animations until
		// onAnimationEnd removes it again.
		mExitAnimationViewList.add(targetView);

		ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, TimerTextHelper.insert("", 2205), 1f, 0f);
		animator.setDuration(HISTORY_EXIT_DURATION);
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {}

			@Override
			public void onAnimationEnd(Animator animation) {
				mExitAnimationViewList.remove(targetView);
				removeActiveView(targetView);
			}

			@Override
			public void onAnimationCancel(Animator animation) {}

			@Override
			public void onAnimationRepeat(Animator animation) {}
		});
		animator.start();
	}

	/**
	 * Detaches the view, recomputes the bottom margins for the new last child, then lets ViewUtils
	 * clear the detached view.
	 */
	private void removeActiveView(View target) {
		if (target != null) {
			target.clearAnimation();
		}
		mHistoryArea.removeView(target);
		adjustHistoryMargins();
		ViewUtils.clearView(target);
	}

	@Override
	public void onClick(View view) {
		try {
			int id = view.getId();
			// Only the user balloon text view reacts; clicks are forwarded to the fragment.
			if (id == R.id.popupTextView) {
				mFragment.onClickUserBalloon(view);
			}
		} catch(Exception ex) {
		}
	}

	public void setVoiceAgentFragment(VoiceAgentFragment fragment) {
		try {
			mFragment = fragment;
		} catch(Exception ex) {
		}
	}

	public void setUIEventListener(UIViewControl.UIEventListener uiEventlistener) {
		try {
			mUiEventlistener = uiEventlistener;
		} catch(Exception ex) {
		}
	}

	private void setupHistoryScroll() {
		// The listener is registered on the scroll view, but the sizes it compares belong to the
		// inner history area.
		mHistoryScroll.addOnLayoutChangeListener(this::onHistoryLayoutChange);
		mHistoryScroll.setScrollViewEventListener(new VoiceHistoryScrollView.ScrollViewEventListener() {
			@Override
			public void onBottom() {
			}

			@Override
			public void onScrollHistory() {
			}
		});
	}

	@Override
	public void onClickCloseButton() {
		try {
			if (mFragment == null) {
				return;
			}
			mFragment.onClickCloseButton();
		} catch(Exception ex) {
		}
	}

	/**
	 * Both swipe callbacks only report whether history swiping is enabled.
	 */
	@Override
	public boolean onSwipeUpHistory() {
		try {
			if (!mEnableSwipeHistory) {
				return false;
			}
			return true;
		} catch(Exception ex) {
			return false;
		}
	}

	@Override
	public boolean onSwipeDownHistory() {
		try {
			if (!mEnableSwipeHistory) {
				return false;
			}
			return true;
		} catch(Exception ex) {
			return false;
		}
	}

	/**
	 * With true, every preview and balloon fades out one by one, oldest first. With false,
	 * previews are stopped and the whole history area is cleared at once, with no animation. Both
	 * paths then reset the command state, so the next view starts a new active set and becomes the
	 * top view.
	 */
	public void clearHistory(boolean leaveShopMemoHistory) {
		if (mLastBalloon != null) {
			mLastBalloon.detach();
		}

		if (leaveShopMemoHistory) {
			for (; ; ) {
				if (mPreviewHistory.isEmpty()) {
					break;
				}
				PreviewInfo info = mPreviewHistory.get(0);
				if (info != null) {
					// The preview is removed from history before removePreviewInfo sets it to
					// null; the reverse order would pass null and leave the view on screen.
					removeOnHistory(info.getPreview(), true);
				}
				removePreviewInfo(mPreviewHistory, 0);
			}
			for (; ; ) {
				if (mBalloonHistory.isEmpty()) {
					break;
				}
				View balloon = mBalloonHistory.get(0);
				if (balloon != null) {
					balloon.setClickable(false);
					removeOnHistory(balloon, true);
				}
				mBalloonHistory.remove(0);
			}
		} else {
			mBalloonHistory.clear();
			stopAllPreviewInfo();
			mPreviewHistory.clear();
			if (mHistoryArea != null) {
				ViewUtils.clearView(mHistoryArea);
			}
			// The instant-clear path also drops views that were mid-fade, so they no longer block
			// enter animations.
			mExitAnimationViewList.clear();
		}

		if (mInterpretationBalloonRunnable != null) {
			removeCallbacks(mInterpretationBalloonRunnable);
			mInterpretationBalloonRunnable = null;
		}
		mChangeActivePreview = true;
		mTopView = null;
		mLastBalloon = null;
		mActivePreviews.clear();
		mEnterAnimationPendingViewList.clear();
		mHistoryEnterHandler.removeCallbacksAndMessages(null);
	}

	public void stopAllPreviewInfo(){
		try{
			for(int i=0; i<mPreviewHistory.size(); i++) {
				if (mPreviewHistory.get(i) != null) {
					mPreviewHistory.get(i).stop();
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Applies to the current command's previews, newest first; fixed previews are skipped. Button
	 * previews fade out and leave the active list. Other previews only hide their buttons and
	 * stay.
	 */
	public void removeButton() {
		for (int index = mActivePreviews.size() - 1; index >= 0; index--) {
			PreviewInfo info = mActivePreviews.get(index);
			ViewGroup preview = (info != null) ? info.getPreview() : null;
			if (info != null && preview != null && (!info.getIsFixPreview())) {
				if (!isButtonPreview(info)) {
					info.hideButton();
				} else {
					removeOnHistory(preview, true);
					removePreviewInfo(mActivePreviews, index);
				}
			}
		}
		InteractiveUtils.resetActivePreviewsIncomplete(mActivePreviews);
	}

	/**
	 * Timer previews fade out of history. The active list is then purged separately, because the
	 * same info may be held in both lists.
	 */
	public void removeTimerPreview() {
		for (int index = mPreviewHistory.size() - 1; index >= 0; index--) {
			PreviewInfo info = mPreviewHistory.get(index);
			if (info instanceof TimerPreviewInfo) {
				ViewGroup preview = info.getPreview();
				removeOnHistory(preview, true);
				removePreviewInfo(mPreviewHistory, index);
			}
		}
		for (int index = mActivePreviews.size() - 1; index >= 0; index--) {
			if (mActivePreviews.get(index) instanceof TimerPreviewInfo) {
				removePreviewInfo(mActivePreviews, index);
			}
		}
	}

	/**
	 * Fades out the current command's previews, except fixed, button and conductor-button-mode
	 * ones. The entries stay in mPreviewHistory with a null preview until the next trim drops
	 * them.
	 */
	public void removePreview() {
		for (int index = mActivePreviews.size() - 1; index >= 0; index--) {
			PreviewInfo info = mActivePreviews.get(index);
			ViewGroup preview = (info != null) ? info.getPreview() : null;
			if ((info != null) && !info.getIsFixPreview() && !isButtonPreview(info) && !info.isConductorButtonMode()) {
				removeOnHistory(preview, true);
				removePreviewInfo(mActivePreviews, index);
			}
		}
	}

	/**
	 * Remove all questionnaire preview.
	 */
	public void removeAllQuestionnairePreview(){
		// View type 30 marks questionnaire previews, the same value createPreviewInfo routes to
		// createQuestionnairePreviewInfo.
		for (int index = mPreviewHistory.size() - 1; index >= 0; index--) {
			PreviewInfo info = mPreviewHistory.get(index);
			if (info!=null && info.getPreviewEntity()!=null && info.getPreviewEntity().getViewType() == 30) {
				ViewGroup preview = info.getPreview();
				removeOnHistory(preview, true);
				removePreviewInfo(mPreviewHistory, index);
			}
		}

		for (int index = mActivePreviews.size() - 1; index >= 0; index--) {
			PreviewInfo info = mActivePreviews.get(index);
			if (info!=null && info.getPreviewEntity()!=null && info.getPreviewEntity().getViewType() == 30) {
				removePreviewInfo(mActivePreviews, index);
			}
		}
	}

	/**
	 * Removal here is instant rather than faded, because it runs just before a new user balloon is
	 * added.
	 */
	public void removeCannotHoldOnHistoryPreviews() {
		for (int index = mPreviewHistory.size() - 1; index >= 0; index--) {
			PreviewInfo info = mPreviewHistory.get(index);
			if (!info.canHoldOnHistory()) {
				ViewGroup preview = info.getPreview();
				removeOnHistory(preview, false);
				removePreviewInfo(mPreviewHistory, index);
			}
		}

		for (int index = mActivePreviews.size() - 1; index >= 0; index--) {
			PreviewInfo info = mActivePreviews.get(index);
			if (!info.canHoldOnHistory()) {
				removePreviewInfo(mActivePreviews, index);
			}
		}
	}

	/**
	 * Returns the duration of the feeling start animation, or -1 when there is no Activity, no
	 * feeling, or no start animation. User balloons first drop previews that cannot stay in
	 * history, and they become clickable.
	 */
	public int showBalloon(String message, int history, boolean mascotSpeak, int feelings, int animationCorner) {
		int animationTime = -1;
		Activity activity = getActivity();
		if (activity == null) {
			return animationTime;
		}
		if (!mascotSpeak) {
			removeCannotHoldOnHistoryPreviews();
		}
		BalloonInfo info = new BalloonInfo(activity.getLayoutInflater());
		info.setMessage(message);
		info.setHistory(history);
		info.setMascotSpeak(mascotSpeak);
		info.setFeelings(feelings);
		// Feeling value 11 picks the balloon image of the current category.
		if(feelings == 11) {
			String balloonImageFile = CategoryUtil.getCategoryBalloonFilePath(getContext(), CategoryUtil.getCategoryId(getContext()));
			info.setCategoryImagePath(balloonImageFile);
		}

		if (mHistoryArea != null) {
			// A previous balloon with history value 1 is replaced rather than kept.
			cancelBalloon(1);

			View balloon = info.getView(mHistoryArea);

			// Only one feeling animation runs at a time; a newer balloon cuts the previous one
			// short.
			if (mInFeelingAnimation != null) {
				mInFeelingAnimation.getView(null).clearAnimation();
				mInFeelingAnimation = null;
			}
			if (info.getFeelings() != 0) {
				mInFeelingAnimation = info;
				Animation animation = info.getFeelingStartAnim();
				if (animation != null) {
					animationTime = (int) animation.getDuration();
					balloon.startAnimation(animation);
					mHistoryArea.setFilterTouchEventForBalloonAnimation(false);
				} else {
					animationTime = -1;
				}
				Vibrator vibrator = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
						? ((VibratorManager) activity.getSystemService(XorStringDecoder.lastIndexOf(48, ""))).getDefaultVibrator()
						: (Vibrator) activity.getSystemService(XorStringDecoder.lastIndexOf(371, ""));
				if(vibrator != null && vibrator.hasVibrator()) {
					long[] param = mInFeelingAnimation.getFeelingVibratorPattern();
					if(param != null) {
						// API 26 and above use the waveform effect; older versions pass the raw
						// pattern with -1, meaning no repeat.
						if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
							vibrator.vibrate(AlarmSystemHelper.createWaveformVibration(param));
						} else {
							vibrator.vibrate(param, -1);
						}
					}
				}
			}

			if (!mascotSpeak) {
				balloon.setOnClickListener(this);
			}
			if (info.isInterpretationBalloon()) {
				// The interpretation balloon is added 200 ms later through a stored runnable, so
				// cancelBalloon, clearHistory or detaching can cancel it before it appears.
				mInterpretationBalloonRunnable = () -> {
					try {
						showOnHistory(balloon, null);
					} catch (Exception ex) {
					}
				};
				postDelayed(mInterpretationBalloonRunnable, INTERPRETATION_BALLOON_SHOW_DELAY);
			} else {
				showOnHistory(balloon, null);
			}
			// The balloon becomes top view and is counted in history even while its delayed add is
			// still pending.
			if (mTopView == null) {
				mTopView = balloon;
			}
			adjustHistoryMargins();
			if (info.getHistory() != 0) {
				mLastBalloon = info;
			}
			mBalloonHistory.add(balloon);
			// Only the balloon list is trimmed here; the removed balloon fades out like any other
			// history view.
			if (mBalloonHistory.size() > BALLOON_HISTORY_MAX) {
				View removeBalloon = mBalloonHistory.get(0);
				mBalloonHistory.remove(0);
				if (removeBalloon != null) {
					removeBalloon.clearAnimation();
				}
				removeOnHistory(removeBalloon, true);
			}
		} else {
			DcmLog.warning(XorStringDecoder.lastIndexOf(-13, ""), XorStringDecoder.lastIndexOf(4, ""));
		}

		return animationTime;
	}

	private static final int INTERPRETATION_BALLOON_SHOW_DELAY = 200;

	/**
	 * Removes the last balloon only when its history value equals forceHistory; for example,
	 * showBalloon passes 1 so that a history-1 balloon is replaced by the next one.
	 */
	public void cancelBalloon(int forceHistory) {
		if (mLastBalloon == null || mLastBalloon.getHistory() != forceHistory) {
			return;
		}
		View balloon = mLastBalloon.getView(null);
		mBalloonHistory.remove(balloon);
		if (balloon != null) {
			balloon.clearAnimation();
		}
		removeOnHistory(balloon, true);
		mLastBalloon.detach();
		if (mLastBalloon.isInterpretationBalloon() && mInterpretationBalloonRunnable != null) {
			removeCallbacks(mInterpretationBalloonRunnable);
			mInterpretationBalloonRunnable = null;
		}
		mLastBalloon = null;
	}

	/**
	 * Stops the feeling animation and the vibration, then restores the touch filter that
	 * showBalloon turned off when the animation started.
	 */
	public void cancelBalloonAnimation() {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (mInFeelingAnimation == null) {
			return;
		}
		View balloon = mInFeelingAnimation.getView(null);
		mInFeelingAnimation = null;
		balloon.clearAnimation();
		if (mHistoryArea != null) {
			mHistoryArea.invalidate();
			mHistoryArea.setFilterTouchEventForBalloonAnimation(true);
		}
		Vibrator vibrator = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
				? ((VibratorManager) activity.getSystemService(TimerTextHelper.insert("", 255))).getDefaultVibrator()
				: (Vibrator) activity.getSystemService(TimerTextHelper.insert("", 6));
		if(vibrator != null && vibrator.hasVibrator()) {
			vibrator.cancel();
		}
	}

	/**
	 * Plays the feeling finish animation, then clears the feeling state when it ends, and returns
	 * its duration. It returns -1 when no feeling is active; a missing finish animation cancels
	 * the feeling immediately and also returns -1.
	 */
	public int finishBalloon() {
		if (mInFeelingAnimation == null) {
			return -1;
		}
		Animation animation = mInFeelingAnimation.getFeelingFinishAnim();
		if (animation == null) {
			// エラー
			cancelBalloonAnimation();
			return -1;
		}
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				try {
					cancelBalloonAnimation();
				} catch (Exception ex) {
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		mInFeelingAnimation.getView(null).startAnimation(animation);
		return (int) animation.getDuration();
	}

	/**
	 * Starts a new command. The next preview resets the active list and becomes the scroll target,
	 * and any pending prepare-complete notice is dropped. Command 1 also switches the current
	 * WebView previews to URL-launch-only and clears input assist.
	 */
	public void changeActiveCommand(int command) {
		mChangeActivePreview = true;
		mTopView = null;
		removeMessages(MESSAGE_NOTIFY_PREPARE_SHOW_PREVIEW_COMPLETE);
		if (command == 1) {
			for (PreviewInfo info : mActivePreviews) {
				if (info instanceof WebViewPreviewInfo) {
					((WebViewPreviewInfo) info).setUrlLaunchOnly(true);
				}
			}
			if (mFragment != null) {
				mFragment.clearInputAssistInfo();
			}
		}
	}

	public void disableAutoScrollOneTime() {
		try {
			mIsDisalbeAutoScrollOneTime = true;
		} catch (Exception ex) {
		}
	}

	/**
	 * Builds a throwaway PreviewInfo only to learn its class and whether it may appear more than
	 * once. If same-class previews had to be removed, it returns false and notifies the fragment
	 * 50 ms later; otherwise it returns true.
	 */
	public boolean onPrepareShowPreview(PreviewEntity previewEntity, ButtonEntity buttonEntity) {
		PreviewInfo previewInfo = createPreviewInfo(previewEntity, buttonEntity);
		boolean canShow = !removeCannotMultipleShowPreview(previewInfo);
		if (!canShow) {
			sendEmptyMessage(MESSAGE_NOTIFY_PREPARE_SHOW_PREVIEW_COMPLETE, DELAY_TIME_NOTIFY_PREPARE_SHOW_PREVIEW_COMPLETE);
		}
		return canShow;
	}

	/**
	 * Returns the live list, not a copy, so callers see later changes.
	 */
	public ArrayList<PreviewInfo> getActivePreviews() {
		return mActivePreviews;
	}

	public void clearTopView() {
		try {
			mTopView = null;
		} catch (Exception ex) {
		}
	}

	/**
	 * A message already queued with this what-code is not queued again, so several removals within
	 * 50 ms produce one notice.
	 */
	private void sendEmptyMessage(int msgId, int delayTime) {
		if (!mHandler.hasMessages(msgId)) {
			mHandler.sendEmptyMessageDelayed(msgId, delayTime);
		}
	}

	@SuppressLint ("HandlerLeak")
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case MESSAGE_NOTIFY_PREPARE_SHOW_PREVIEW_COMPLETE:
						if(mFragment != null) {
							mFragment.onCompletePrepareShowPreview();
						}
						break;
				}
			}
	};

	private void removeMessages(int msgId) {
		try {
			mHandler.removeMessages(msgId);
		} catch (Exception ex) {
		}
	}

	/**
	 * Only previews of the exact same class count as duplicates, so subclasses are not matched;
	 * they are removed without animation.
	 */
	private boolean removeCannotMultipleShowPreview(PreviewInfo info) {
		if (info == null) {
			return false;
		}
		if (info.canMultipleShowOnHistory()) {
			return false;
		}
		boolean hasRemoved = false;
		for (int index = mPreviewHistory.size() - 1; index >= 0; index--) {
			PreviewInfo history = mPreviewHistory.get(index);
			if (history.getClass() != info.getClass()) {
				continue;
			}
			ViewGroup preview = history.getPreview();
			removeOnHistory(preview, false);
			removePreviewInfo(mPreviewHistory, index);
			hasRemoved = true;
		}
		return hasRemoved;
	}

	/**
	 * An index past the end is ignored. Otherwise the info is detached from its view, stopped and
	 * made unclickable, and then any dialog tied to a timer or WebView preview is closed before
	 * the entry is removed.
	 */
	private void removePreviewInfo(ArrayList<PreviewInfo> list, int index) {
		if (list == null || list.size() - 1 < index) {
			return;
		}
		PreviewInfo info = list.get(index);
		if (info != null) {
			info.setPreview(null);
			info.stop();
			info.setViewClickable(false);
		}
		if (list.get(index) instanceof TimerPreviewInfo) {
			// Unregistering keeps the timer delegate from updating a preview that is gone.
			mFragment.getTimerDelegate().setTimerPreviewInfo(null);
			closeTimerValueChangeDialog();
		} else if(list.get(index) instanceof WebViewPreviewInfo){
			closeContentWebViewDialog();
		}
		list.remove(index);
	}

	private void closeTimerValueChangeDialog(){
		try {
			mFragment.closeTimerValueChangeDialog();
		}catch(Exception ex){
		}
	}

	private void closeContentWebViewDialog() {
			try {
				mFragment.closeContentWebViewDialog();
			}catch(Exception ex){
			}
	}

	private boolean isButtonPreview(PreviewInfo previewInfo) {
		if (previewInfo == null) {
			return false;
		}
		try {
			if (previewInfo instanceof ButtonPreviewInfo) {
				return true;
			}
			return false;
		} catch(Exception ex) {
			return false;
		}
	}

	/**
	 * Gives the last child the balloon bottom margin when it is a TextView. If the child before it
	 * is a TextView, that child's bottom margin is zeroed. If the child before it is not a
	 * TextView, the last TextView gets the preview top margin instead.
	 */
	private void adjustHistoryMargins() {
		try {
			VoiceHistoryLinearLayout historyArea = this.mHistoryArea;
			int childCount = historyArea.getChildCount();
			if (childCount <= 0) {
				return;
			}
			View last = historyArea.getChildAt(childCount - 1);
			View lastBackward = null;
			if (childCount > 1) {
				lastBackward = historyArea.getChildAt(childCount - 2);
			}
			Resources res = getResources();
			if (last instanceof TextView) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) last.getLayoutParams();
				lp.bottomMargin = res.getDimensionPixelSize(R.dimen.voice_bottom_balloon_margin_bottom);
			}
			if (lastBackward instanceof TextView) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lastBackward.getLayoutParams();
				lp.bottomMargin = 0;
			} else if (lastBackward != null && last instanceof TextView) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) last.getLayoutParams();
				lp.topMargin = res.getDimensionPixelSize(R.dimen.voice_preview_margin_vert);
			}
		} catch(Exception ex) {
		}
	}

	/**
	 * The Activity always comes through the fragment, so every show method is a no-op until
	 * setVoiceAgentFragment has been called.
	 */
	private Activity getActivity() {
		try {
			return (mFragment != null) ? mFragment.getActivity() : null;
		} catch(Exception ex) {
			return null;
		}
	}

	/**
	 * Set on questionnaire preview action listener.
	 *
	 * @param listner the listner
	 */
	public void setOnQuestionnairePreviewActionListener(QuestionnairePreviewActionListener listner) {
		try {
			mQuestionnairePreviewActionListener = listner;
		} catch (Exception ex) {
		}
	}


	@Override
	public void onPreviewClick(String utterance, int replyType, boolean needsHide) {
		try {
			if(mFragment == null) {
				return;
			}
			mFragment.onPreviewClick(utterance, replyType, needsHide);
		}catch (Exception ex) {
		}
	}

	/**
	 * Forwards the focused news number to every news preview in the current command.
	 */
	public void onFocusNewsChanged(int newsNumberFocused) {
		for (int i = 0; i < mActivePreviews.size(); i++) {
			if (mActivePreviews.get(i) instanceof NewsPreviewInfo) {
				((NewsPreviewInfo) mActivePreviews.get(i)).onFocusNewsChanged(newsNumberFocused);
			}
		}
	}

	// Static entry points of the extracted tasks and listeners.

	static void onStartPendingEnterAnimation(VoiceInteractiveView view, View target) {
		view.onStartPendingEnterAnimation(target);
	}

	/**
	 * Passing null info stages the balloon as one view, just as the delayed interpretation balloon
	 * is staged.
	 */
	static void onShowBalloonOnHistory(VoiceInteractiveView view, View balloon) {
		view.showOnHistory(balloon, null);
	}

	static void onHistoryLayoutChange(VoiceInteractiveView view, View v, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		view.onHistoryLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
	}

	static void onWebViewLoadRequest(VoiceInteractiveView view, PreviewInfo info, WebView webView, String url) {
		view.onWebViewLoadRequest(info, webView, url);
	}
}
