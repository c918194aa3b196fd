/*
 * The host activity hands each of its lifecycle calls to the matching method here, which moves one
 * ordered status through isContentsLayoutStatusUpdateExecutable; window focus is kept in a
 * separate flag. onCreate sets the host and creates the front-server supporter and the start-up
 * dialog controller, which onDestroy closes and cancels. The left-menu request is wrapped in an
 * Observable and guarded by flags so a new one is not started while one is in flight. Its result
 * reaches every registered callback through the supporter. Dialog checks and dismissals scan the
 * host's fragment manager, and most other hooks return false or null, or do nothing, until a
 * layout overrides them.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.billing.PlayBillingLibraryManager;
import com.ixvano.android.mascot.interactive.ui.NormalVoiceAgentFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.controller.UiStartupDialogController;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Base of the contents layouts (tab, non-tab, contents detail) that a UiBaseActivity hosts.
 * The activity forwards its lifecycle and screen events here; this class keeps the state they share
 * (host activity, front-server supporter, start-up dialogs, voice agent, lifecycle status) and gives
 * the defaults that the layouts override.
 */
public abstract class ContentsLayoutBase extends FrameLayout implements RequestStartActivityInterface {

    /** Lifecycle steps of a layout, in order. */
    public enum ContentsLayoutStatus {
        /**
         * Order matters: status moves compare ordinals, and leaving a step sets the value just
         * before it, so reordering would change every transition.
         */
        NONE,
        CREATED,
        STARTED,
        RESUMED,
        WINDOW_FOCUSED
    }

    /** Id of the tab (or contents) now shown. */
    protected String mCurrentTabId = "";

    /**
     * Set by onCreate, or taken lazily from the context by getUiBaseActivity when onCreate has not
     * run.
     */
    private UiBaseActivity mUiBaseActivity;
    /**
     * Created on first use; onDestroy cancels it but keeps the instance.
     */
    private ContentsCreateSupporter mContentsCreateSupporter;
    /**
     * Present only from onCreate until onDestroy, and every use here checks for null.
     */
    private UiStartupDialogController mUiStartupDialogController;
    private NormalVoiceAgentFragment mVoiceAgentFragment;
    /**
     * Never holds WINDOW_FOCUSED, because focus changes only touch mWindowFocused.
     */
    private ContentsLayoutStatus mStatus = ContentsLayoutStatus.NONE;
    private boolean mWindowFocused;
    private boolean mCheckBluetoothConnected;
    private boolean mVoiceRecognitionDownload;
    private boolean mAppearanceActionWhenNextShow;
    private boolean mAuthUserChangeShowDialog;
    /**
     * True from the start of a left-menu request until it ends, so requestGetLeftMenu does not
     * start a second one.
     */
    private boolean mLeftMenuRequesting;
    /**
     * Set by finish and never cleared.
     */
    private boolean mFinishing;
    /**
     * Null while no voice area is shown; set by showInteractive and onShowingModeChanged.
     */
    private InteractiveInterface.ShowingMode mShowingMode;
    private String mAttachedScreen;
    private InteractiveData mInteractiveData;

    public ContentsLayoutBase(Context context) {
        super(context);
    }

    public ContentsLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentsLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentsLayoutBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // ---- host, supporter, dialogs

    public UiBaseActivity getUiBaseActivity() {
        // Null when onCreate has not run and the context is not a UiBaseActivity; callers here
        // treat that as having no host.
        if (mUiBaseActivity == null && getContext() instanceof UiBaseActivity) {
            mUiBaseActivity = (UiBaseActivity) getContext();
        }
        return mUiBaseActivity;
    }

    public ContentsCreateSupporter getContentsCreateSupporter() {
        if (mContentsCreateSupporter == null) {
            mContentsCreateSupporter = new ContentsCreateSupporter(getContext());
        }
        return mContentsCreateSupporter;
    }

    public UiStartupDialogController getUiStartupDialogController() {
        return mUiStartupDialogController;
    }

    public void setVoiceAgentFragment(NormalVoiceAgentFragment voiceAgentFragment) {
        mVoiceAgentFragment = voiceAgentFragment;
    }

    public NormalVoiceAgentFragment getVoiceAgentFragment() {
        return mVoiceAgentFragment;
    }

    /** Id of the container that the loading fragment is put in. */
    public int getLoadingFragmentLayoutResId() {
        return R.id.loading_fragment_container;
    }

    public abstract int getContentsType();

    // ---- lifecycle

    public void onCreate(@NonNull UiBaseActivity uiBaseActivity, Bundle savedInstanceState) {
        // The order is host, then supporter, then the dialog controller with the host as its
        // listener, and finally the CREATED status. The result of the status move is not needed
        // here.
        mUiBaseActivity = uiBaseActivity;
        getContentsCreateSupporter();
        mUiStartupDialogController = new UiStartupDialogController(uiBaseActivity.getSupportFragmentManager());
        mUiStartupDialogController.setUiStartupDialogListener(uiBaseActivity);
        isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.CREATED, true);
    }

    public void onStart() {
        isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.STARTED, true);
    }

    public void onResume() {
        isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.RESUMED, true);
    }

    public void onPause() {
        // Leaving RESUMED puts the status back to STARTED; onStop likewise drops STARTED to
        // CREATED.
        isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.RESUMED, false);
    }

    public void onStop() {
        isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.STARTED, false);
    }

    public void onDestroy() {
        if (mUiStartupDialogController != null) {
            // Closed and dropped, so the dialog checks below see no controller afterwards.
            mUiStartupDialogController.close();
            mUiStartupDialogController = null;
        }
        if (mContentsCreateSupporter != null) {
            mContentsCreateSupporter.cancel();
        }
        // Reset straight to NONE rather than step by step; window focus is left as it was.
        mStatus = ContentsLayoutStatus.NONE;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.WINDOW_FOCUSED, hasFocus);
    }

    /**
     * Moves the status to {@code status} (enter = true) or back to the step before it (enter = false).
     *
     * @return false when the layout already is in (or already has left) that step
     */
    protected boolean isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus status, boolean enter) {
        // Focus is a flag of its own, so it can change in any step and never moves mStatus.
        if (status == ContentsLayoutStatus.WINDOW_FOCUSED) {
            if (mWindowFocused == enter) {
                return false;
            }
            mWindowFocused = enter;
            return true;
        }
        // Example: at CREATED (1), onResume enters RESUMED (3); 1 < 3, so the status jumps to
        // RESUMED even though STARTED was never entered. A later onStop leaves STARTED (2); 3 >=
        // 2, so the status becomes values()[1], CREATED.
        int now = mStatus.ordinal();
        if (enter) {
            // Entering a step already reached, or one before it, changes nothing; for example,
            // onStart while RESUMED returns false.
            if (now >= status.ordinal()) {
                return false;
            }
            mStatus = status;
        } else {
            // Leaving a step not yet reached changes nothing; for example, onPause while CREATED
            // returns false.
            if (now < status.ordinal()) {
                return false;
            }
            // The callers shown pass only STARTED or RESUMED here, so the index is 1 or 2.
            mStatus = ContentsLayoutStatus.values()[status.ordinal() - 1];
        }
        return true;
    }

    /** True when the layout has reached the step (or a later one). */
    protected boolean isContentsLayoutStatus(ContentsLayoutStatus status) {
        // Because mStatus never reaches WINDOW_FOCUSED, asking for that step always gives false.
        return mStatus.ordinal() >= status.ordinal();
    }

    public ContentsLayoutStatus getContentsLayoutStatus() {
        return mStatus;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration config) {
    }

    public void putExtra() {
    }

    public boolean isTemporaryCreate() {
        return false;
    }

    public boolean isExcludeMonitoringActivity() {
        return false;
    }

    // ---- back and finish

    public boolean onBackPressed() {
        // True only while a visible loading fragment sits in the loading container, which tells
        // the host that the press is taken.
        return notifyBackPressedToLoadingFragment();
    }

    public boolean canBackTransitionTop() {
        return false;
    }

    public boolean onHandlerBackPressedWebView() {
        return false;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean isFinishing() {
        return mFinishing;
    }

    /** Called while the host activity finishes. */
    public void finish() {
        mFinishing = true;
    }

    public void finishFromCloseButton() {
        // Ends the host activity; this layout's own finish() is not called here.
        UiBaseActivity activity = getUiBaseActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void executeTransition(boolean isLaunchFromMainButton) {
    }

    public void onTransitionToNonTabContentsActivity() {
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        UiBaseActivity activity = getUiBaseActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void requestStartActivity(Intent intent, StartActivityType type, int requestCode, String url, int targetId) {
        UiBaseActivity activity = getUiBaseActivity();
        // With no host or no intent, the request is dropped.
        if (activity == null || intent == null) {
            return;
        }
        // Only NEED_RESULT uses requestCode; the other types start the activity without a result.
        if (type == StartActivityType.NEED_RESULT) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    // ---- loading

    public boolean isLoading() {
        return false;
    }

    public boolean isStartUpLoading() {
        return false;
    }

    public void requestStartUpLoading(int pageType) {
    }

    public void stopLoading() {
    }

    public void onLoadingFragmentResult(int result) {
    }

    /** Gives a back press to the loading fragment on screen, if any. */
    public boolean notifyBackPressedToLoadingFragment() {
        UiBaseActivity activity = getUiBaseActivity();
        if (activity == null) {
            return false;
        }
        // The container id comes from getLoadingFragmentLayoutResId, which a layout can override.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(getLoadingFragmentLayoutResId());
        // The fragment is only looked up; nothing is called on it.
        if (fragment instanceof com.ixvano.android.mascot.startup.ui.LoadingFragment && fragment.isVisible()) {
            return true;
        }
        return false;
    }

    public void setIsCheckBluetoothConnected(boolean check) {
        mCheckBluetoothConnected = check;
    }

    public boolean isCheckBluetoothConnected() {
        return mCheckBluetoothConnected;
    }

    public void setVoiceRecognitionDownload(boolean download) {
        mVoiceRecognitionDownload = download;
    }

    public boolean isVoiceRecognitionDownload() {
        return mVoiceRecognitionDownload;
    }

    /** Tells the user that always-on voice is restricted while a Bluetooth headset is in use. */
    public void showSwAlwaysRestrictionToastIfNeeded() {
        android.media.AudioManager am = (android.media.AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Either Bluetooth audio route, A2DP or SCO, shows the toast; with no audio service
        // nothing is shown.
        if (am != null && (am.isBluetoothA2dpOn() || am.isBluetoothScoOn())) {
            Toast.makeText(getContext(), R.string.sw_always_restriction_toast, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- refresh

    public void onRefresh(String tabId) {
    }

    public void onRefreshScreen(String tabId, String pageId) {
    }

    public void onReload(String tabId, int reloadType) {
    }

    public void onPageChanged(String tabId) {
        // Also the value that getPdcaScreenRotetionParamTabId returns.
        mCurrentTabId = tabId;
    }

    public void updateAttachScreen(String attachedScreen) {
        mAttachedScreen = attachedScreen;
    }

    public void onContentScrollStart(String tabId) {
    }

    public void onContentScrollStop(String tabId) {
    }

    public void onCarouselScrollStart() {
    }

    public boolean isPagerScrolling() {
        return false;
    }

    public int getContentContainerHeight() {
        return getHeight();
    }

    public void clearCurrentFocus() {
        View focus = findFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }

    public void onWebPageStarted() {
    }

    public void onWebPageFinished() {
    }

    public void onMenuButtonClick() {
    }

    public void onTabEditButtonClick() {
    }

    public void onSelectedClipAction() {
    }

    public void onSelectedFeedbackAction() {
    }

    public void onChangedAlarmDeleteComplete() {
    }

    // ---- left menu

    /** Asks the front server for the left menu; the callback is told when it is done. */
    public void requestGetLeftMenu(RequestGetLeftMenuCallback callback) {
        ContentsCreateSupporter supporter = getContentsCreateSupporter();
        if (callback != null) {
            // Added even when no new request starts, so every caller hears the result of the one
            // request in flight.
            supporter.addCompleteGetLeftMenuCallback(callback);
        }
        // Two guards: the supporter's own in-progress state and this layout's flag; either one
        // skips a new request.
        if (!supporter.isGettingLeftMenu() && !mLeftMenuRequesting) {
            // Results are ignored here; callers get them through the callbacks the supporter
            // holds.
            getLeftMenu().subscribe(result -> { }, error -> { });
        }
    }

    /** Observable of the left-menu request: emits true when the menu was received. */
    public Observable<Boolean> getLeftMenu() {
        // Observable.create runs the relay once per subscriber, so each subscribe starts its own
        // pass.
        return Observable.create(new ContentsEventRelay(this))
                .doOnComplete(new ContentsRunnableAction(this, 0))
                .doFinally(new ContentsRunnableAction(this, 1));
    }

    /** Body of {@link #getLeftMenu()}. */
    public static void subscribeContents(ContentsLayoutBase base, ObservableEmitter emitter) {
        // Set before the request goes out, so a requestGetLeftMenu made during it sees the flag.
        base.mLeftMenuRequesting = true;
        base.getContentsCreateSupporter().getLeftMenuListRequest(new ContentsListCallbacks(base, emitter));
    }

    @SuppressWarnings("unchecked")
    public static void onLeftMenuListResult(ContentsLayoutBase base, ObservableEmitter emitter, int errorCode,
                                            int errorInfo, LeftMenuListRequestResponse response) {
        // Success needs both a zero code and a response; for example, code 0 with a null response
        // counts as failure.
        boolean ok = errorCode == 0 && response != null;
        // The supporter is told first, and even when the emitter is disposed, so the registered
        // callbacks hear the result either way.
        base.getContentsCreateSupporter().notifyCompleteGetLeftMenu(ok);
        if (!emitter.isDisposed()) {
            emitter.onNext(ok);
            emitter.onComplete();
        }
    }

    /**
     * Clears the same flag as onContentsActionFinally; clearing it twice does no harm.
     */
    public static void onContentsActionComplete(ContentsLayoutBase base) {
        base.mLeftMenuRequesting = false;
    }

    public static void onContentsActionFinally(ContentsLayoutBase base) {
        base.mLeftMenuRequesting = false;
    }

    // ---- dialogs

    public boolean isShowAnyDialog() {
        return isShowingUiStartupDialog() || isShowInteractiveDialog();
    }

    public boolean isShowInteractiveDialog() {
        UiBaseActivity activity = getUiBaseActivity();
        if (activity == null) {
            return false;
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Here an interactive dialog is any added DialogFragment that is not a
            // UiDialogFragment.
            if (f instanceof DialogFragment && !(f instanceof UiDialogFragment) && f.isAdded()) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowableDialog(int dialogType) {
        // The type is not looked at in this base; any open dialog blocks a new one.
        return !isShowAnyDialog();
    }

    public final boolean isShowingUiStartupDialog() {
        return mUiStartupDialogController != null && mUiStartupDialogController.isShowAnyDialog();
    }

    public boolean isShowingOptOutNotifyDialog() {
        return false;
    }

    public void dismissAllDialogFragment() {
        UiBaseActivity activity = getUiBaseActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Every DialogFragment goes, UiDialogFragment included; dismissAllowingStateLoss lets this
        // run after the host has saved its state.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }

    public void dismissAllInteractiveDialog() {
        UiBaseActivity activity = getUiBaseActivity();
        if (activity == null) {
            return;
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Same scan as isShowInteractiveDialog, but without the isAdded test.
            if (f instanceof DialogFragment && !(f instanceof UiDialogFragment)) {
                ((DialogFragment) f).dismissAllowingStateLoss();
            }
        }
    }

    public void dismissUiStartupDialog() {
        if (mUiStartupDialogController != null) {
            mUiStartupDialogController.dismissDialog();
        }
    }

    /** Shows the next pending start-up dialog (forced when launched from the main button). */
    public void showUiStartupNextDialog(boolean isForce) {
        if (mUiStartupDialogController != null) {
            mUiStartupDialogController.showNextDialog(isForce);
        }
    }

    public void onCompleteUiStartupDialog() {
    }

    public void onRequestShowUiDialog(UiDialogFragment dialog, String callerTag) {
        UiBaseActivity activity = getUiBaseActivity();
        // Skipped while the host finishes; callerTag becomes the fragment tag.
        if (activity != null && dialog != null && !activity.isFinishing()) {
            dialog.show(activity.getSupportFragmentManager(), callerTag);
        }
    }

    public void onDismissUiDialog(String callerTag) {
    }

    public void onRequestShowInteractiveDialog(DialogFragment dialog, String callerTag) {
        UiBaseActivity activity = getUiBaseActivity();
        if (activity != null && dialog != null && !activity.isFinishing()) {
            dialog.show(activity.getSupportFragmentManager(), callerTag);
        }
    }

    public void onDismissInteractiveDialog(String callerTag) {
    }

    public void onDialogActionPerformed(long requestId, int checkedId, int result, int mode) {
    }

    public void onClickLevelUpDialog() {
    }

    public void onLevelUpLoadError() {
    }

    public void onClickServicePromotionDialog() {
    }

    public void onServicePromotionLoadError() {
    }

    public boolean showReviewIfNeeded() {
        return false;
    }

    // ---- authentication

    public void onAuthError() {
        showAuthError();
    }

    public void showAuthError() {
        UiBaseActivity activity = getUiBaseActivity();
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, R.string.top_auth_error_message, Toast.LENGTH_LONG).show();
        }
    }

    public boolean isAuthUserChangeShowDialog() {
        return mAuthUserChangeShowDialog;
    }

    public void notifyShowAuthUserChangeDialog() {
        // Both notify methods set the same flag, and nothing here clears it.
        mAuthUserChangeShowDialog = true;
    }

    public void notifyShowAuthUserChangeDialogToInteractive() {
        mAuthUserChangeShowDialog = true;
    }

    // ---- billing

    public boolean getPlayBillingInProcess() {
        return false;
    }

    public void onPlayBillingLibraryManagerEvent(PlayBillingLibraryManager manager, int eventType) {
    }

    // ---- interactive (voice agent)

    public InteractiveInterface.ShowingMode getShowingMode() {
        return mShowingMode;
    }

    public InteractiveInterface.ShowingMode getShowInteractive() {
        return mShowingMode;
    }

    public void onShowingModeChanged(InteractiveInterface.ShowingMode oldMode, InteractiveInterface.ShowingMode newMode) {
        // Only the new mode is kept.
        mShowingMode = newMode;
    }

    public void showInteractive(InteractiveInterface.ShowingMode showingMode, String callerTag,
                                boolean isOnPauseShowingMode, boolean ignoreThanOnPauseState, boolean changeUkey) {
        // The base only records the mode; a layout can override this to show the voice area.
        mShowingMode = showingMode;
    }

    public void showInteractive(InteractiveInterface.ShowingMode showingMode, String callerTag,
                                boolean isOnPauseShowingMode, boolean ignoreThanOnPauseState) {
        // Goes to the five-argument form with changeUkey false.
        showInteractive(showingMode, callerTag, isOnPauseShowingMode, ignoreThanOnPauseState, false);
    }

    public boolean isShowingInteractive() {
        return mShowingMode != null;
    }

    public int getInteractiveShowingState() {
        // The mode's ordinal, or 0 when no mode is shown.
        return mShowingMode == null ? 0 : mShowingMode.ordinal();
    }

    public int getInteractiveScreenShowingState() {
        return getInteractiveShowingState();
    }

    /** Brings back the voice area after this layout is in front again. */
    public void restoreInteractive(boolean beforeOverlayScreen) {
        // Re-shows the saved mode through the four-argument form, with no caller tag, unless the
        // call comes before an overlay screen.
        if (!beforeOverlayScreen && mShowingMode != null) {
            showInteractive(mShowingMode, null, false, false);
        }
    }

    public void onCompleteFlickInteractiveAnimation(boolean isShowing) {
    }

    public void onClosedByUserOperation() {
    }

    public void updateInteractiveData(InteractiveData interactiveData, boolean isStartUp, boolean update) {
        // Only the data is kept here.
        mInteractiveData = interactiveData;
    }

    public void setAppearanceActionWhenNextShow(boolean value) {
        mAppearanceActionWhenNextShow = value;
    }

    public boolean isAppearanceActionWhenNextShow() {
        return mAppearanceActionWhenNextShow;
    }

    public void requestUpdateConversation(String scheme, int shareType, String from, String target, boolean isUniversalLinks) {
    }

    public void requestLockScreen() {
    }

    public void requestUnLockScreen(boolean ui) {
    }

    // ---- analytics

    public void sendScreenTransitionAnalyticsLogEvent() {
        // the layouts log their own screen events before calling here
    }

    public String getPdcaScreenRotetionParamContentsId() {
        return null;
    }

    public String getPdcaScreenRotetionParamDetails() {
        return null;
    }

    public String getPdcaScreenRotetionParamScene() {
        return null;
    }

    public String getPdcaScreenRotetionParamTabId() {
        // Empty string until onPageChanged first runs.
        return mCurrentTabId;
    }
}
