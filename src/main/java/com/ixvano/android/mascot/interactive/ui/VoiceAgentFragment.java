/*
 * Serves as the base of the voice agent screens. It creates a VoiceAgentManager lazily through the
 * subclass's createVoiceAgentManager and registers itself as the manager's UIViewControl, so the
 * manager's requests (balloons, previews, buttons, errors, agent changes) arrive at the methods
 * near the end, most of which forward to mVoiceInteractiveView when it exists. onCreate acquires
 * the mascot content manager and onDestroy releases it and destroys the voice agent manager, while
 * onResume/onPause toggle mPause, which makes voiceAgentStart defer a start instead of running it.
 * Mascot loading keeps the file and cfd id that should show apart from those actually loaded, and
 * reports through onCompleteMascotContentLoad. Dialogs shown through showInteractiveDialog are
 * tracked by tag so they can be found and dismissed together.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.chara.InteractiveMascotContentManager;
import com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameter;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;
import com.ixvano.android.mascot.interactive.ui.dialog.InteractiveDialogStateInterface;
import com.ixvano.android.mascot.interactive.ui.dialog.InteractiveErrorDialogFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.TimerDelegate;
import com.ixvano.android.mascot.voiceassist.auido.AudioFocusController;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the voice agent screens (the panel of the top screen and the simple voice agent): holds
 * the common views, the voice agent manager and the mascot content, and carries out what the
 * manager asks of the screen ({@link UIViewControl}).
 */
public abstract class VoiceAgentFragment extends Fragment implements UIViewControl, PreviewInfo.StatusCallback,
        UiStartActivityListener, View.OnClickListener, InteractiveDialogStateInterface,
        InteractiveErrorDialogFragment.InteractiveErrorDialogListener, PreviewInfo.ContentWebViewDialogDetectCallback,
        WebViewPreviewCallback, PreviewInfo.OnPreviewClickListener {

    /** The screen the panel is attached to. */
    public enum AttachedScreen {
        OTHER,
        /**
         * Makes setInputAssistInfo use mAlarmInputAssistList; every other value uses the default
         * list.
         */
        ALARM,
        MASCOT_ROOM
    }

    /** The microphone used when nothing else is asked. */
    public static final VoiceAgentManager.MicroPath DEFAULT_MICRO_PATH = VoiceAgentManager.MicroPath.KEEP;

    /**
     * Static, so one value is shared by every instance of every subclass; here it is only set and
     * read through setForceLoad and isForceLoad.
     */
    private static boolean sForceLoad;

    // ---- views ----
    private ViewGroup mLayoutVoiceAgent;
    private RelativeLayout mVoiceLayout;
    private View mVoiceTitleLayout;
    private ImageView mVoiceCloseButton;
    private TextView mBalloon;
    private VoiceMascotIcon mVoiceMascotIcon;
    /**
     * Like the other views that have lazy getters below, this starts null and is looked up in
     * mLayoutVoiceAgent on first access; a lookup that finds nothing is repeated on the next call.
     */
    private View mVoiceMicro;
    private VoiceMicroVolumeView mVoiceMicroVolumeView;
    private EditText mVoiceTextBox;
    private View mVoiceBackground;
    private ImageView mVoiceBackgroundImage;
    private View mVoiceProgressBalloon;
    private View mVoiceChangeIme;
    private VoiceInteractiveView mVoiceInteractiveView;
    private VoiceInteractiveMenuView mVoiceInteractiveMenuView;
    private VoiceMenuScrollView mScrollView;
    private View mBalloonTapArea;
    private View mInteractiveAgentChangingView;
    private Animation mVoiceHideMenuAnimation;
    private Animation mVoiceShowScreenAnimation;
    private GestureDetector mVoiceAgentGestureDetector;

    // ---- state ----
    private VoiceAgentManager mVoiceAgentManager;
    private InteractiveMascotContentManager mMascotContentManager;
    private AudioFocusController mAudioFocusController;
    /**
     * Starts as VOICE_GONE, so isInteractiveGone is true until setShowingMode changes it.
     */
    private InteractiveInterface.ShowingMode mShowingMode = InteractiveInterface.ShowingMode.VOICE_GONE;
    private AttachedScreen mAttachedScreen = AttachedScreen.OTHER;
    private String mStartKind;
    /**
     * Starts true, so a voiceAgentStart before the first onResume only records a waiting request.
     */
    private boolean mPause = true;
    /**
     * While true, voiceAgentStart does nothing and both isMascotInteractiveEnable and
     * isUserActionAvailable return false.
     */
    private boolean mDeterrenceVoiceControl;
    /**
     * While true, voiceAgentStandby leaves the agent running; voiceAgentStop ignores this flag.
     */
    private boolean mDeterrenceStopAgentVoice;
    private boolean mContinuallyRecognition;
    private boolean mFinishingByVoiceAreaConflict;
    /**
     * Set true by loadMascotContent and back to false only by onLoadComplete.
     */
    private boolean mIsLoadingContent;
    private boolean mIsEnableFirstDefaultContentLoad = true;
    /**
     * Set by changeInteractiveAgent; cleared by onCompleteChangeInteractiveAgent,
     * cancelChangeInteractiveAgent, notifyLoadCompleteToAgentChangeController and
     * startInteractiveAfterChangeAgent.
     */
    private boolean mChangingInteractiveAgent;
    /**
     * Set by updateStartUpInfo and consumed by startMascotAnimationIfPending once the mascot icon
     * exists.
     */
    private boolean mMascotAnimationPending;
    /**
     * Updated only by layoutChange and only from a positive layout height, so it keeps the last
     * measured value while the layout reports 0.
     */
    private int mMaxHeight;
    private int mCurrentHeight;
    private int mInputLayoutHeight;
    /**
     * The file and cfd id that should be shown; the mLoaded pair below records what onLoadComplete
     * last finished.
     */
    private String mCurrentContentCfdId;
    private String mCurrentContentFileName;
    private String mLoadedContentCfdId;
    private String mLoadedContentFileName;
    private String mPartnerId;
    private String mPartnerName;
    private String mScenarioId;
    private String mContentsId;
    /**
     * Expected to hold the captions at index 0 and the matching texts at index 1;
     * setInputAssistInfo ignores a list with fewer than two entries.
     */
    private final List<String[]> mDefaultInputAssistList = new ArrayList<>();
    private final List<String[]> mAlarmInputAssistList = new ArrayList<>();
    /**
     * Holds a tag each time showInteractiveDialog runs, duplicates included; emptied only by
     * dismissAllInteractiveDialog.
     */
    private final List<String> mShownDialogTags = new ArrayList<>();
    /**
     * Runs on the main thread, and any message, whatever its what value, starts listening as if
     * the user asked, with the default microphone path; onDestroy removes pending messages.
     */
    private final Handler mStartVoiceAgentDelayWhenIdleModeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            voiceAgentStart(true, DEFAULT_MICRO_PATH);
        }
    };

    // hint button animation of the panel (NormalVoiceAgentHintRunnable, HintAnimatorListener)
    boolean mHintWaiting;
    int mHintWaitCount;

    // used by WaitingVoiceAgentHandler
    boolean mShouldExecuteWaitingVoiceAgent;
    /**
     * The microphone path of a deferred start, stored together with
     * mShouldExecuteWaitingVoiceAgent by setShouldExecuteWaitingVoiceAgent.
     */
    VoiceAgentManager.MicroPath mExecuteWaitingMicroPath = DEFAULT_MICRO_PATH;

    // ---- what each screen supplies ----

    /** The root layout of the screen. */
    public abstract ViewGroup getLayout(LayoutInflater inflater, ViewGroup container);

    /** The manager of the screen (user kind, host activity). */
    public abstract VoiceAgentManager createVoiceAgentManager();

    /** 1: panel of the top screen, 2: simple voice agent. */
    public abstract int getVoiceAgentType();

    public abstract void closeInteractiveView(boolean animate);

    public abstract void onGlobalActivityLayout();

    public abstract boolean isDuringFlickDownAnimation();

    public abstract void onClickCloseButton();

    public abstract void onShowingModeChanged(InteractiveInterface.ShowingMode oldMode, InteractiveInterface.ShowingMode newMode);

    public abstract void onImeShowingStateChanged(boolean showing);

    public abstract void onCompleteMascotContentLoad(MascotContent content, String fileName);

    /** An agent change is done: the new agent's mascot and partner. */
    public void onCompleteChangeInteractiveAgent(String cfdId, String partnerId, String text, Bitmap image,
                                                 String first, String second, boolean flag) {
        // Only cfdId and partnerId are kept from the arguments; the text, image, strings and flag
        // are not used here.
        mChangingInteractiveAgent = false;
        mCurrentContentCfdId = cfdId;
        mPartnerId = partnerId;
        View changing = getInteractiveAgentChangingView();
        if (changing != null) {
            changing.setVisibility(View.GONE);
        }
    }

    public static boolean isForceLoad() {
        return sForceLoad;
    }

    public static void setForceLoad(boolean forceLoad) {
        sForceLoad = forceLoad;
    }

    // ---- lifecycle ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        mMascotContentManager = new InteractiveMascotContentManager(context.getApplicationContext());
        // The key is this instance's hashCode(); onDestroy passes the same value to release, so
        // acquire and release pair up per fragment.
        mMascotContentManager.acquire(hashCode());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built once per fragment instance and the same view is returned if the view
        // is created again, so getLayout runs at most once.
        if (mLayoutVoiceAgent == null) {
            mLayoutVoiceAgent = getLayout(inflater, container);
        }
        return mLayoutVoiceAgent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getVoiceAgentManager only builds the manager when an activity is attached, so this is
        // the first point where creation can succeed.
        getVoiceAgentManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        onStartInner();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeInner();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so mPause is set and the IME closed while the fragment is
        // still in the resumed state.
        onPauseInner();
        super.onPause();
    }

    @Override
    public void onStop() {
        onStopInner();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Pending starts are dropped first: a message delivered later would call voiceAgentStart,
        // whose getVoiceAgentManager could build a fresh manager while the activity is still
        // attached.
        mStartVoiceAgentDelayWhenIdleModeHandler.removeCallbacksAndMessages(null);
        if (mVoiceAgentManager != null) {
            mVoiceAgentManager.destroy();
            // Cleared so the state getters fall back to their defaults, for example STATE_IDLE
            // from getVoiceAgentState.
            mVoiceAgentManager = null;
        }
        if (mMascotContentManager != null) {
            mMascotContentManager.release(hashCode());
        }
        super.onDestroy();
    }

    public void onStartInner() {
        getVoiceAgentManager();
    }

    public void onResumeInner() {
        mPause = false;
    }

    public void onPauseInner() {
        mPause = true;
        closeIme();
    }

    public void onStopInner() {
        // Cancels everything through voiceAgentStop, which does not check
        // mDeterrenceStopAgentVoice.
        voiceAgentStop();
    }

    public boolean isPause() {
        return mPause;
    }

    /** Finds the common views of the layout. */
    public void initView() {
        // Needs onCreateView to have built the root; without it nothing is wired. The close button
        // routes to the subclass's onClickCloseButton, and the interactive view is given this
        // fragment.
        ViewGroup root = mLayoutVoiceAgent;
        if (root == null) {
            return;
        }
        mVoiceCloseButton = root.findViewById(R.id.voice_close_button);
        if (mVoiceCloseButton != null) {
            mVoiceCloseButton.setOnClickListener(v -> onClickCloseButton());
        }
        mVoiceInteractiveView = root.findViewById(R.id.voice_interactive_view);
        if (mVoiceInteractiveView != null) {
            mVoiceInteractiveView.setVoiceAgentFragment(this);
        }
    }

    // ---- views ----

    public ViewGroup getLayoutVoiceAgent() {
        return mLayoutVoiceAgent;
    }

    public RelativeLayout getVoiceLayout() {
        return mVoiceLayout;
    }

    public void setVoiceLayout(RelativeLayout layout) {
        mVoiceLayout = layout;
    }

    public View getVoiceTitleLayout() {
        return mVoiceTitleLayout;
    }

    public void setVoiceTitleLayout(View view) {
        mVoiceTitleLayout = view;
    }

    public ImageView getVoiceCloseButton() {
        return mVoiceCloseButton;
    }

    public void setVoiceCloseButton(ImageView view) {
        mVoiceCloseButton = view;
    }

    public TextView getBalloon() {
        return mBalloon;
    }

    public void setBalloon(TextView balloon) {
        mBalloon = balloon;
    }

    public VoiceMascotIcon getVoiceMascotIcon() {
        return mVoiceMascotIcon;
    }

    public void setVoiceMascotIcon(VoiceMascotIcon icon) {
        mVoiceMascotIcon = icon;
    }

    public View getVoiceMicro() {
        if (mVoiceMicro == null && mLayoutVoiceAgent != null) {
            mVoiceMicro = mLayoutVoiceAgent.findViewById(R.id.voice_micro);
        }
        return mVoiceMicro;
    }

    public VoiceMicroVolumeView getVoiceMicroVolumeView() {
        if (mVoiceMicroVolumeView == null && mLayoutVoiceAgent != null) {
            mVoiceMicroVolumeView = mLayoutVoiceAgent.findViewById(R.id.voice_micro_volume_view);
        }
        return mVoiceMicroVolumeView;
    }

    public EditText getVoiceTextBox() {
        if (mVoiceTextBox == null && mLayoutVoiceAgent != null) {
            mVoiceTextBox = mLayoutVoiceAgent.findViewById(R.id.voice_text_box);
        }
        return mVoiceTextBox;
    }

    public View getVoiceBackground() {
        if (mVoiceBackground == null && mLayoutVoiceAgent != null) {
            mVoiceBackground = mLayoutVoiceAgent.findViewById(R.id.voice_background);
        }
        return mVoiceBackground;
    }

    public ImageView getVoiceBackgroundImage() {
        if (mVoiceBackgroundImage == null && mLayoutVoiceAgent != null) {
            mVoiceBackgroundImage = mLayoutVoiceAgent.findViewById(R.id.voice_background_image);
        }
        return mVoiceBackgroundImage;
    }

    public View getVoiceProgressBalloon() {
        if (mVoiceProgressBalloon == null && mLayoutVoiceAgent != null) {
            mVoiceProgressBalloon = mLayoutVoiceAgent.findViewById(R.id.voice_progress_balloon);
        }
        return mVoiceProgressBalloon;
    }

    public View getVoiceChangeIme() {
        if (mVoiceChangeIme == null && mLayoutVoiceAgent != null) {
            mVoiceChangeIme = mLayoutVoiceAgent.findViewById(R.id.voice_change_ime);
        }
        return mVoiceChangeIme;
    }

    public VoiceInteractiveView getVoiceInteractiveView() {
        return mVoiceInteractiveView;
    }

    public VoiceInteractiveMenuView getVoiceInteractiveMenuView() {
        return mVoiceInteractiveMenuView;
    }

    public void setVoiceInteractiveMenuView(VoiceInteractiveMenuView view) {
        mVoiceInteractiveMenuView = view;
    }

    public VoiceMenuScrollView getScrollView() {
        return mScrollView;
    }

    public void setScrollView(VoiceMenuScrollView view) {
        mScrollView = view;
    }

    public View getBalloonTapArea() {
        if (mBalloonTapArea == null && mLayoutVoiceAgent != null) {
            mBalloonTapArea = mLayoutVoiceAgent.findViewById(R.id.voice_balloon_tap_area);
        }
        return mBalloonTapArea;
    }

    public View getInteractiveAgentChangingView() {
        if (mInteractiveAgentChangingView == null && mLayoutVoiceAgent != null) {
            mInteractiveAgentChangingView = mLayoutVoiceAgent.findViewById(R.id.interactive_agent_changing);
        }
        return mInteractiveAgentChangingView;
    }

    public Animation getVoiceHideMenuAnimation() {
        return mVoiceHideMenuAnimation;
    }

    public void setVoiceHideMenuAnimation(Animation animation) {
        mVoiceHideMenuAnimation = animation;
    }

    public Animation getVoiceShowScreenAnimation() {
        return mVoiceShowScreenAnimation;
    }

    public void setVoiceShowScreenAnimation(Animation animation) {
        mVoiceShowScreenAnimation = animation;
    }

    public GestureDetector getVoiceAgentGestureDetector() {
        return mVoiceAgentGestureDetector;
    }

    public void setVoiceAgentGestureDetector(GestureDetector detector) {
        mVoiceAgentGestureDetector = detector;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public int getCurrentHeight() {
        return mCurrentHeight;
    }

    public void setCurrentHeight(int height) {
        mCurrentHeight = height;
    }

    public int getInputLayoutHeight() {
        return mInputLayoutHeight;
    }

    public void setInputLayoutHeight(int height) {
        mInputLayoutHeight = height;
    }

    /** The layout changed: the height the panel may use is the screen's. */
    public void layoutChange() {
        // Before the first measure the height is 0 and the previous maximum is kept; the subclass
        // callback runs either way.
        if (mLayoutVoiceAgent != null && mLayoutVoiceAgent.getHeight() > 0) {
            mMaxHeight = mLayoutVoiceAgent.getHeight();
        }
        onGlobalActivityLayout();
    }

    /** The layout changed with new window insets (IME shown or hidden). */
    public void layoutChangeWithWindowInsets() {
        // The IME state is sampled before the layout callbacks run and is handed to
        // onImeShowingStateChanged after them.
        boolean imeOn = isImeOn();
        layoutChange();
        onImeShowingStateChanged(imeOn);
    }

    // ---- configuration, managers ----

    public VoiceAgentConfig getVoiceAgentConfig() {
        // requireContext throws when the fragment is not attached, so this may only be called
        // while attached.
        return VoiceAgentConfig.getInstance(requireContext().getApplicationContext());
    }

    public VoiceAgentManager getVoiceAgentManager() {
        // Created lazily and only while attached. If the subclass returns null, the next call
        // tries again. Registering this fragment as the UIViewControl is what routes the manager's
        // requests to the methods below.
        if (mVoiceAgentManager == null && getActivity() != null) {
            mVoiceAgentManager = createVoiceAgentManager();
            if (mVoiceAgentManager != null) {
                mVoiceAgentManager.setUIViewControl(this);
            }
        }
        return mVoiceAgentManager;
    }

    public int getVoiceAgentState() {
        // With no manager the agent counts as idle.
        return mVoiceAgentManager == null ? VoiceAgentManager.STATE_IDLE : mVoiceAgentManager.getState();
    }

    public TimerDelegate getTimerDelegate() {
        VoiceAgentManager manager = getVoiceAgentManager();
        // Null when there is no manager, for example when the fragment is not yet attached.
        return manager == null ? null : manager.getTimerDelegate();
    }

    public AudioFocusController getAudioFocusController() {
        return mAudioFocusController;
    }

    public InteractiveMascotContentManager getMascotContentManager() {
        return mMascotContentManager;
    }

    public InteractiveMascotContentManager getMascotContentManagerInstance() {
        return mMascotContentManager;
    }

    public Handler getStartVoiceAgentDelayWhenIdleModeHandler() {
        return mStartVoiceAgentDelayWhenIdleModeHandler;
    }

    public boolean inKeyguard() {
        // False when there is no manager.
        return mVoiceAgentManager != null && mVoiceAgentManager.inKeyguard();
    }

    // ---- mode, screen ----

    public InteractiveInterface.ShowingMode getShowingMode() {
        return mShowingMode;
    }

    public void setShowingMode(InteractiveInterface.ShowingMode mode) {
        // The subclass is notified only on a real change: setting VOICE_GONE while already
        // VOICE_GONE makes no callback.
        InteractiveInterface.ShowingMode old = mShowingMode;
        mShowingMode = mode;
        if (old != mode) {
            onShowingModeChanged(old, mode);
        }
    }

    public boolean isEnableInteractiveShowingMode() {
        return isEnableInteractiveShowingMode(mShowingMode);
    }

    public boolean isEnableInteractiveShowingMode(InteractiveInterface.ShowingMode mode) {
        // Both null and VOICE_GONE count as not enabled.
        return mode != null && mode != InteractiveInterface.ShowingMode.VOICE_GONE;
    }

    public boolean isInteractiveAreaMode(InteractiveInterface.ShowingMode mode) {
        return mode == InteractiveInterface.ShowingMode.VOICE_AREA || mode == InteractiveInterface.ShowingMode.VOICE_AREA_SCROLLING;
    }

    public boolean isInteractiveGoneMode(InteractiveInterface.ShowingMode mode) {
        // A null mode counts as gone, matching isEnableInteractiveShowingMode.
        return mode == null || mode == InteractiveInterface.ShowingMode.VOICE_GONE;
    }

    public boolean isInteractiveGone() {
        return isInteractiveGoneMode(mShowingMode);
    }

    public boolean isShowingInteractiveArea() {
        // True for the two area modes and for VOICE_SCREEN.
        return isInteractiveAreaMode(mShowingMode) || mShowingMode == InteractiveInterface.ShowingMode.VOICE_SCREEN;
    }

    public AttachedScreen getAttachedScreen() {
        return mAttachedScreen;
    }

    public void setAttachedScreen(AttachedScreen screen) {
        mAttachedScreen = screen;
    }

    public String getStartKind() {
        return mStartKind;
    }

    public void setStartKind(String startKind) {
        mStartKind = startKind;
    }

    public void setFinishingByVoiceAreaConflict(boolean finishing) {
        mFinishingByVoiceAreaConflict = finishing;
    }

    public boolean isFinishingByVoiceAreaConflict() {
        return mFinishingByVoiceAreaConflict;
    }

    public boolean isDeterrenceVoiceControl() {
        return mDeterrenceVoiceControl;
    }

    public void setDeterrenceVoiceControl(boolean deterrence) {
        mDeterrenceVoiceControl = deterrence;
    }

    public void setDeterrenceStopAgentVoice(boolean deterrence) {
        mDeterrenceStopAgentVoice = deterrence;
    }

    public void setContinuallyRecognition(boolean continually) {
        mContinuallyRecognition = continually;
    }

    public boolean isMascotInteractiveEnable() {
        // Interaction with the mascot is off while voice control is suppressed or while an agent
        // change is in progress.
        return !mDeterrenceVoiceControl && !mChangingInteractiveAgent;
    }

    void setShouldExecuteWaitingVoiceAgent(boolean should, VoiceAgentManager.MicroPath microPath) {
        mShouldExecuteWaitingVoiceAgent = should;
        mExecuteWaitingMicroPath = microPath;
    }

    // ---- voice agent ----

    /** Starts listening (voice input). */
    public void voiceAgentStart(boolean fromUser, VoiceAgentManager.MicroPath microPath) {
        // The order matters: with no manager or with voice control suppressed the request is
        // dropped; while paused it is stored with its micro path instead of run; otherwise
        // fromUser becomes 1 or 0 for startInput.
        VoiceAgentManager manager = getVoiceAgentManager();
        if (manager == null || mDeterrenceVoiceControl) {
            return;
        }
        if (mPause) {
            setShouldExecuteWaitingVoiceAgent(true, microPath);
            return;
        }
        manager.startInput(fromUser ? 1 : 0, false);
    }

    /** Stops what the agent does. */
    public void voiceAgentStop() {
        if (mVoiceAgentManager != null) {
            mVoiceAgentManager.cancelAll();
        }
    }

    /** Back to waiting: stops listening and speaking, keeps the screen. */
    public void voiceAgentStandby() {
        // Unlike voiceAgentStop, this respects mDeterrenceStopAgentVoice and leaves the agent
        // running while it is set.
        if (mVoiceAgentManager != null && !mDeterrenceStopAgentVoice) {
            mVoiceAgentManager.cancelAll();
        }
    }

    /** Text the user typed (or a phrase tapped): interpreted as if said. */
    public void voiceAgentInputText(String text, boolean fromUser, int inputKind) {
        VoiceAgentManager manager = getVoiceAgentManager();
        // Null or empty text is ignored; fromUser and inputKind are not passed to the manager.
        if (manager != null && text != null && !text.isEmpty()) {
            manager.inputText(text);
        }
    }

    public boolean isImeOn() {
        EditText box = getVoiceTextBox();
        InputMethodManager imm = getActivity() == null ? null
                : (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Counts the IME as shown only when the text box exists, has focus and the input method is
        // active for it.
        return box != null && imm != null && box.hasFocus() && imm.isActive(box);
    }

    public void closeIme() {
        EditText box = getVoiceTextBox();
        Activity activity = getActivity();
        if (box != null && activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard using the box's window token, then clears focus, so isImeOn,
                // which needs focus, reports false afterwards.
                imm.hideSoftInputFromWindow(box.getWindowToken(), 0);
            }
            box.clearFocus();
        }
    }

    /**
     * Back is consumed in order: open dialogs are all dismissed first, then a non-idle agent is
     * put on standby; false lets the caller handle back. The second case returns true even when
     * mDeterrenceStopAgentVoice keeps standby from cancelling.
     */
    public boolean onHandlerBackPressed() {
        if (isShowAnyDialog()) {
            dismissAllInteractiveDialog();
            return true;
        }
        if (mVoiceAgentManager != null && mVoiceAgentManager.getState() != VoiceAgentManager.STATE_IDLE) {
            voiceAgentStandby();
            return true;
        }
        return false;
    }

    // ---- mascot content ----

    public String getCurrentContentCfdId() {
        return mCurrentContentCfdId;
    }

    public void setCurrentContentCfdId(String cfdId) {
        mCurrentContentCfdId = cfdId;
    }

    /** Sets the cfd id to show; true when it changed. */
    public boolean setUpdatedCurrentContentCfdId(String cfdId) {
        // With current "a", passing "b" returns true and passing "b" again returns false; null
        // clears the field but returns false.
        boolean changed = cfdId != null && !cfdId.equals(mCurrentContentCfdId);
        mCurrentContentCfdId = cfdId;
        return changed;
    }

    public String getCurrentContentFileName() {
        return mCurrentContentFileName;
    }

    public void setCurrentContentFileName(String fileName) {
        mCurrentContentFileName = fileName;
    }

    public String getLoadedContentCfdId() {
        return mLoadedContentCfdId;
    }

    public String getLoadedContentFileName() {
        return mLoadedContentFileName;
    }

    /** The cfd id of the user's own mascot. */
    public String getPersonalContentCfdId() {
        MascotContentManager manager = mMascotContentManager;
        String cfdId = manager == null ? null : manager.getCfdId();
        // Never null: a manager with no cfd id, or no manager, gives "".
        return cfdId == null ? "" : cfdId;
    }

    /** The mascot file to show: the current one, else the user's own. */
    public String getFileNameShouldLoad() {
        // When no file was chosen, the personal cfd id is used as the file name.
        return mCurrentContentFileName != null ? mCurrentContentFileName : getPersonalContentCfdId();
    }

    public void setIsLoadingContent(boolean loading) {
        mIsLoadingContent = loading;
    }

    public void setIsEnableFirstDefaultContentLoad(boolean enable) {
        mIsEnableFirstDefaultContentLoad = enable;
    }

    /**
     * Loads the mascot content of a file (or cfd id); false when it can't be loaded. The content
     * manager tells {@link #onLoadComplete} when done.
     */
    public boolean loadMascotContent(String fileName) {
        // Invalid input returns false without touching any state.
        if (fileName == null || fileName.isEmpty() || mMascotContentManager == null) {
            return false;
        }
        mIsLoadingContent = true;
        mCurrentContentFileName = fileName;
        MascotContent content = mMascotContentManager.getContent();
        // When the manager already holds content that matches, completion runs synchronously here;
        // otherwise mIsLoadingContent stays true until onLoadComplete is called.
        if (content != null && mMascotContentManager.isMatchContent(fileName)) {
            onLoadComplete(content, fileName);
        }
        return true;
    }

    /** The mascot content is loaded (or not: null). */
    public void onLoadComplete(MascotContent content, String fileName) {
        mIsLoadingContent = false;
        mLoadedContentFileName = fileName;
        // The loaded cfd id is read from the content manager at completion time, not taken from
        // the fileName argument.
        mLoadedContentCfdId = mMascotContentManager == null ? null : mMascotContentManager.getCfdId();
        onCompleteMascotContentLoad(content, fileName);
    }

    public void startMascotAnimationIfPending() {
        // Without an icon the flag stays set, so a later call after the icon exists still plays
        // the start-up event.
        if (mMascotAnimationPending && mVoiceMascotIcon != null) {
            mMascotAnimationPending = false;
            mVoiceMascotIcon.playStartUpEvent();
        }
    }

    public void switchMascotView() {
        if (mVoiceMascotIcon != null) {
            if (mVoiceMascotIcon.isIconMascotType()) {
                mVoiceMascotIcon.showIconView();
            } else {
                mVoiceMascotIcon.showMascotView();
            }
        }
    }

    /** The agent the screen talks with: mascot, partner, scenario, content. */
    public void setAgentInfo(String cfdId, String partnerId, String scenarioId, String contentsId) {
        mCurrentContentCfdId = cfdId;
        mPartnerId = partnerId;
        mScenarioId = scenarioId;
        mContentsId = contentsId;
    }

    public void setPartnerName(String name) {
        mPartnerName = name;
    }

    public boolean isChangingInteractiveAgent() {
        return mChangingInteractiveAgent;
    }

    public void cancelChangeInteractiveAgent() {
        mChangingInteractiveAgent = false;
        View changing = getInteractiveAgentChangingView();
        if (changing != null) {
            changing.setVisibility(View.GONE);
        }
    }

    /** The mascot of a changed agent is loaded; true when an agent change was waiting for it. */
    public boolean notifyLoadCompleteToAgentChangeController() {
        // Reports whether a change was waiting and clears the flag in the same step, so a second
        // call returns false.
        boolean waiting = mChangingInteractiveAgent;
        mChangingInteractiveAgent = false;
        return waiting;
    }

    /** The hint view starts showing (true) or hiding: the agent waits while it shows. */
    public void onAnimationStartHintView(boolean showing) {
        if (showing) {
            voiceAgentStandby();
        }
    }

    public void setBalloonTapArea(View view) {
        mBalloonTapArea = view;
    }

    /** Loads the mascot content of a cfd id; false when it can't be loaded. */
    public boolean loadMascotContentFromCfdId(String cfdId) {
        // The cfd id is passed as the file name, so the checks of loadMascotContent apply to it.
        return loadMascotContent(cfdId);
    }

    /**
     * Unlocks the keyguard for what the screen waits to do; true when the keyguard was showing
     * (the system's unlock screen is asked for).
     */
    public boolean showKeyguard(WaitingUnlockKeyguardState waitingUnlockState, boolean forceShowKeyguard) {
        Activity activity = getActivity();
        android.app.KeyguardManager keyguard = activity == null ? null
                : (android.app.KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // The waiting state and force flag are not used; with no activity, no keyguard service or
        // an unlocked device the method returns false.
        if (keyguard == null || !keyguard.isKeyguardLocked()) {
            return false;
        }
        // The request uses a null callback, so the true result means only that the unlock screen
        // was asked for, not that unlocking succeeded.
        keyguard.requestDismissKeyguard(activity, null);
        return true;
    }

    /** After an agent change: show the agent's words and speak them. */
    public void startInteractiveAfterChangeAgent(String text, boolean requestFocus, String speakText) {
        mChangingInteractiveAgent = false;
        if (text != null) {
            // Shown as a visible, interrupting balloon with motion 0 and isOnTalk 1; speech starts
            // only when a manager exists.
            showBalloon(text, 0, true, View.VISIBLE, 1);
        }
        if (speakText != null && mVoiceAgentManager != null) {
            mVoiceAgentManager.startSpeechSynthesis(speakText, VoiceAgentManager.RequestFrom.OTHER, requestFocus);
        }
    }

    /**
     * After a change to a partner agent, the partner's top screen opens when the change asked for
     * it; true when it did (the panel then stays closed). No change asks for it here.
     */
    public boolean launchChangedPartnerTopIfNeeded() {
        return false;
    }

    public void setBackground() {
        ImageView background = getVoiceBackgroundImage();
        if (background != null && mMascotContentManager != null) {
            Bitmap bitmap = mMascotContentManager.getBackgroundBitmap();
            background.setImageBitmap(bitmap);
            // A missing background bitmap hides the image view instead of leaving an empty one
            // showing.
            background.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        }
    }

    // ---- input assist, start-up info ----

    public List<String[]> getDefaultInputAssistListData() {
        return mDefaultInputAssistList;
    }

    public List<String[]> getAlarmInputAssistListData() {
        return mAlarmInputAssistList;
    }

    /** Puts the input assist phrases (captions, texts) of the screen into the menu. */
    public void setInputAssistInfo() {
        // For example, a list holding ["Weather","Alarm"] and ["How is the weather","Set an
        // alarm"] gives the captions and texts to the menu; a list with one array leaves the menu
        // unchanged.
        List<String[]> list = mAttachedScreen == AttachedScreen.ALARM ? mAlarmInputAssistList : mDefaultInputAssistList;
        if (mVoiceInteractiveMenuView != null && list.size() >= 2) {
            mVoiceInteractiveMenuView.setTextList(java.util.Arrays.asList(list.get(0)), java.util.Arrays.asList(list.get(1)));
        }
    }

    public void clearInputAssistInfo() {
        if (mVoiceInteractiveMenuView != null) {
            mVoiceInteractiveMenuView.setTextList(null, null);
        }
    }

    public void showInputAssistPreview(InputSupportEntity entity) {
        if (mVoiceInteractiveView != null && entity != null) {
            mVoiceInteractiveView.showInputAssistPreview(entity);
        }
    }

    public void updateStartUpInfo() {
        // The flag is consumed later by startMascotAnimationIfPending.
        mMascotAnimationPending = true;
    }

    public void clearStartUpInfo() {
        mMascotAnimationPending = false;
    }

    /** Music data of the "d hits" service: none is served here. */
    public void startToGetDhitsData() {
    }

    // ---- store review ----

    /** Store review scenario: runs when the user agreed to review; false: nothing to run. */
    public boolean runStoreReviewScenarioIfNeeded(String trigger) {
        return false;
    }

    public void clearStoreReviewData() {
    }

    /** Opens the app's store page for a review. */
    public void transitionStoreReview() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The store page is addressed by this app's package name. With no app to handle it,
        // onFailedStartActivity shows the error dialog.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            onFailedStartActivity();
        }
    }

    // ---- dialogs ----

    /** Shows a dialog of the voice agent and remembers its tag. */
    public void showInteractiveDialog(DialogFragment dialog, String tag) {
        // Only shown while the fragment is added, since the child fragment manager needs it; the
        // tag is recorded after the show call.
        if (isAdded()) {
            dialog.show(getChildFragmentManager(), tag);
            mShownDialogTags.add(tag);
        }
    }

    @Override
    public boolean isShowAnyDialog() {
        if (!isAdded()) {
            return false;
        }
        // Looks at every child DialogFragment, not only the tracked tags, and counts it only when
        // its dialog is actually showing.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isShowInteractiveDialog() {
        if (!isAdded()) {
            return false;
        }
        // Unlike isShowAnyDialog, a tracked fragment that is still in the manager counts even if
        // its dialog is not showing.
        for (String tag : mShownDialogTags) {
            if (getChildFragmentManager().findFragmentByTag(tag) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void dismissAllInteractiveDialog() {
        if (!isAdded()) {
            return;
        }
        for (String tag : mShownDialogTags) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
        // Cleared only after the loop, so every recorded tag, duplicates included, gets one
        // lookup.
        mShownDialogTags.clear();
    }

    public void closeContentWebViewDialog() {
        // This and closeTimerValueChangeDialog both dismiss every tracked dialog, not just one
        // kind.
        dismissAllInteractiveDialog();
    }

    public void closeTimerValueChangeDialog() {
        dismissAllInteractiveDialog();
    }

    /**
     * The error dialog callbacks below take no action in this base class.
     */
    @Override
    public void onClickInteractiveErrorPositive(int error, DialogInterface dialog) {
    }

    @Override
    public void onClickInteractiveErrorNegative(int error, DialogInterface dialog) {
    }

    @Override
    public void onClickInteractiveErrorNeutral(int error, DialogInterface dialog) {
    }

    @Override
    public void onCancelInteractiveError(int error, DialogInterface dialog) {
    }

    @Override
    public void onDismissInteractiveError(int error, DialogInterface dialog) {
    }

    // ---- clicks, previews ----

    @Override
    public void onClick(View v) {
        // Only a click on the mascot icon starts listening; clicks on other views are ignored.
        if (v == mVoiceMascotIcon) {
            voiceAgentStart(true, DEFAULT_MICRO_PATH);
        }
    }

    public void onClickUserBalloon(View view) {
        EditText box = getVoiceTextBox();
        if (box != null && view instanceof TextView) {
            // Copies the tapped balloon's text into the text box without sending it.
            box.setText(((TextView) view).getText());
        }
    }

    public void onClickGuidance(View v) {
    }

    public void onImageLoadComplete(String imageKey) {
    }

    public void onShowAuthenticationDialog() {
        voiceAgentStandby();
    }

    public void onFailedStartActivity() {
        // Every failed launch leads to onError with code 0 and no message, which shows the error
        // dialog.
        onError(0, null);
    }

    public void resetDisplay() {
        // Clears the balloon text and closes the IME.
        if (mBalloon != null) {
            mBalloon.setText("");
        }
        closeIme();
    }

    public void onCompletePrepareShowPreview() {
    }

    @Override
    public void onPreviewClick(String utterance, int replyType, boolean needsHide) {
        // A tapped preview phrase is handled like typed text; needsHide is not used, and
        // voiceAgentInputText does not use replyType.
        voiceAgentInputText(utterance, true, replyType);
    }

    @Override
    public Boolean isUserActionAvailable() {
        // Actions are blocked while voice control is suppressed or while the subclass reports a
        // flick-down animation.
        return !mDeterrenceVoiceControl && !isDuringFlickDownAnimation();
    }

    @Override
    public void onInflatedPreviewBaseLayout(@NonNull ViewGroup previewRootView) {
    }

    @Override
    public void showContentWebViewDialog(String url, String title) {
        // The title is not used; the URL is handed to another app through ACTION_VIEW instead of a
        // dialog.
        doUrlLaunch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)), true);
    }

    @Override
    public boolean onAppLaunch(String pageName, String mostRecentVisitedUrl, WebViewPreviewLauncher launcher) {
        // The launch always goes ahead at once and reports the request as handled.
        launcher.launch();
        return true;
    }

    @Override
    public boolean onUrlLoading(String mostRecentVisitedUrl, WebViewPreviewLauncher launcher) {
        launcher.launch();
        return true;
    }

    @Override
    public void doAppLaunch(Intent intent, String operationLog) {
        startActivityFromAgent(intent);
    }

    @Override
    public void doUrlLaunch(Intent intent, boolean isApp) {
        startActivityFromAgent(intent);
    }

    private void startActivityFromAgent(Intent intent) {
        Activity activity = getActivity();
        // A null activity or intent is ignored; a missing target app leads to the error dialog
        // instead of an exception.
        if (activity == null || intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            onFailedStartActivity();
        }
    }

    // ---- UIViewControl: what the manager asks ----

    @Override
    public int showBalloon(String text, int motionId, boolean interrupt, int balloonVisibility, int isOnTalk) {
        // The interactive view is preferred. Without it the text goes to the plain balloon, the
        // other arguments are not used, and 0 is returned.
        if (mVoiceInteractiveView != null) {
            return mVoiceInteractiveView.showBalloon(text, motionId, interrupt, balloonVisibility, isOnTalk);
        }
        if (mBalloon != null) {
            mBalloon.setText(text);
        }
        return 0;
    }

    @Override
    public int finishBalloon() {
        // Without the interactive view the closing takes 0 ms.
        return mVoiceInteractiveView == null ? 0 : mVoiceInteractiveView.finishBalloon();
    }

    @Override
    public void onRecognizedText(String text) {
        if (mVoiceInteractiveView != null) {
            // the user's words: a balloon kept on the history, not spoken by the mascot
            mVoiceInteractiveView.showBalloon(text, 1, false, 0, 0);
        }
    }

    @Override
    public boolean prepareShowPreview(PreviewEntity preview, ButtonEntity footerButton) {
        // Without the interactive view the preview counts as ready at once.
        return mVoiceInteractiveView == null || mVoiceInteractiveView.onPrepareShowPreview(preview, footerButton);
    }

    @Override
    public int showPreview(PreviewEntity preview, ButtonEntity footerButton) {
        // Without the interactive view, 0 is returned as the view type.
        return mVoiceInteractiveView == null ? 0 : mVoiceInteractiveView.showPreview(preview, footerButton);
    }

    @Override
    public void showButton(ButtonEntity buttons) {
        if (mVoiceInteractiveView != null) {
            mVoiceInteractiveView.showButton(buttons);
        }
    }

    @Override
    public void onFocusNewsChanged(int index) {
        if (mVoiceInteractiveView != null) {
            mVoiceInteractiveView.onFocusNewsChanged(index);
        }
    }

    @Override
    public void updateAnimation(int type, int eventId) {
    }

    @Override
    public void onStateChanged(int newState, int oldState) {
    }

    @Override
    public void onError(int error, String message) {
        FragmentActivity activity = getActivity();
        // Needs an attached, added fragment; a new dialog is requested on every call and the error
        // code and message are not passed to it.
        if (activity == null || !isAdded()) {
            return;
        }
        new InteractiveErrorDialogFragment().requestShowDialog(activity);
    }

    @Override
    public void onWarning(int warning, String message) {
        // A warning with no message shows nothing.
        if (message != null && getActivity() != null) {
            android.widget.Toast.makeText(getActivity(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean changeActiveCommand(int activeCommand) {
        // Every command change is accepted.
        return true;
    }

    @Override
    public boolean changeInteractiveAgent(String value, String source) {
        // Marks the change as in progress and shows the changing view; value and source are not
        // used. The flag blocks isMascotInteractiveEnable until one of the completion or cancel
        // methods clears it.
        mChangingInteractiveAgent = true;
        View changing = getInteractiveAgentChangingView();
        if (changing != null) {
            changing.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onStartApplicationFromPreview(Intent intent) {
    }

    @Override
    public void finishApplication() {
        // Closes the host activity when there is one.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onLocationRequest(GeneralParameter param) {
        // The request is marked done at once without providing a location.
        param.setIsDone(true);
    }

    @Override
    public void onRequestLocation(boolean request, int kind, String scenarioId, String message1, String message2, String message3) {
    }

    @Override
    public WaitingUnlockKeyguardState getWaitingUnlockKeyguardState() {
        // The screen never reports that it waits for an unlock.
        return WaitingUnlockKeyguardState.NONE;
    }
}
