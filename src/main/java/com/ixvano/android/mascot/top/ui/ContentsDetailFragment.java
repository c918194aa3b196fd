/*
 * Hosts a WebView contents child fragment inside a screen with a toolbar, and turns the child's
 * page and navigation callbacks into changes to a loading overlay, a navigation speech balloon and
 * a screen-lock button. onCreateView inflates the layout, tints the up arrow, applies tablet
 * margins, creates the child and builds the balloon fade animators, and most other methods assume
 * that has already run. Page start shows the loading view and page finish hides it. After
 * enableOneShotStartTransitionLog arms it, the first finish or error sends one view-transition
 * log. The lock state is kept in mLocking and passed to the child and, through
 * LockScreenInterface, to the host.
 */
package com.ixvano.android.mascot.top.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.guidance.InteractionNavigationListener;
import com.ixvano.android.mascot.guidance.LockScreenInterface;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.LoadingFragment;
import com.ixvano.android.mascot.top.common.ContentsScrollInterface;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.common.LoadingView;
import com.ixvano.android.mascot.top.common.WebPageErrorListener;
import com.ixvano.android.mascot.top.common.WebPageStateListener;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * Contents detail screen class
 *
 */
public class ContentsDetailFragment extends Fragment implements WebPageStateListener,
        WebPageErrorListener, android.view.View.OnClickListener, InteractionNavigationListener {
    private static final String CLASS = "";
    public static final String FRAGMENT_TAG = "";

    /**
     * Duration in milliseconds for both balloon fade animators.
     */
    private static final int VIEW_ANIMATION_TIME = 300;
    /**
     * Set only in onCreateView; onHandlerBackPressedWebView and suspendOrStopNavigation use it
     * without a null check, so they assume the view has been created.
     */
    private WebViewContentsFragment mFragment = null;
    private LoadingView mLoadingView;
    private View mNaviBalloon;
    private View mLockScreen;
    private ObjectAnimator mNaviBalloonFadeInAnimator;
    private ObjectAnimator mNaviBalloonFadeOutAnimator;
    /**
     * Decides whether suspendOrStopNavigation stops or suspends navigation; cleared on each view
     * creation and set after a close tap that is not cut short by a dialog or review.
     */
    private boolean mFinalFlag = false;
    /**
     * True from lockScreen until unLockScreen; while it is true, onStartNavigation keeps the lock
     * button hidden.
     */
    private boolean mLocking = false;
    /**
     * One-shot switch that logViewTransitionStartEvent clears before logging, so each arming
     * yields at most one log.
     */
    private boolean mEnableOneShotViewTransitionStartLog = false;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        final View componentLayout = inflater.inflate(R.layout.contents_detail, container, false);
        final ViewGroup rootView = (ViewGroup) componentLayout;
        mLoadingView = rootView.findViewById(R.id.contents_loading_view);
        final Toolbar mToolbar = rootView.findViewById(R.id.toolbar_close);

        // Read the up indicator from the app theme
        final Resources.Theme theme = getActivity().getTheme();
        // A single-entry attribute array, so index 0 of the TypedArray is homeAsUpIndicator as
        // resolved from the AppTheme style.
        final int[] attrib = new int[] {R.attr.homeAsUpIndicator};
        final TypedArray a = theme.obtainStyledAttributes(R.style.AppTheme,
                attrib);

        final Context mContext = getContext();
        // AppTheme must supply the attribute; getResourceId falls back to 0, and 0 is not a valid
        // drawable id.
        final Drawable upArrow = mContext.getDrawable(a.getResourceId(0, 0));
        // API 29 and later take a BlendModeColorFilter, and older releases take the PorterDuff
        // overload; both use SRC_IN, so the arrow keeps its shape and takes the button colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final int textColor = getResources().getColor(R.color.action_bar_back_button_color, null);
            upArrow.setColorFilter(new BlendModeColorFilter(textColor, BlendMode.SRC_IN));
        } else {
            final int textColor = getResources().getColor(R.color.action_bar_back_button_color, null);
            upArrow.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
        // The TypedArray is recycled only after its one resource id has been read.
        a.recycle();
        mToolbar.setNavigationIcon(upArrow);
        mToolbar.inflateMenu(R.menu.toolbar_menu);
        // The navigation icon leads through onBackClick to onBackPressed, which does statistics
        // cleanup before the back action.
        mToolbar.setNavigationOnClickListener(this::onBackClick);

        rootView.findViewById(R.id.toolbar_close_button).setOnClickListener(this::onCloseClick);

        mLockScreen = rootView.findViewById(R.id.btnLock);
        mLockScreen.setOnClickListener(this);
        mNaviBalloon = rootView.findViewById(R.id.voice_navigation_text);

        final Context context = getContext();
        if (context != null) {
            // The loading view starts with the semi-transparent resource colour; onWebPageStarted
            // later switches it to fully transparent.
            mLoadingView.setLoadingBackgroundColor(ContextCompat.getColor(context,
                    R.color.transparency_loading_background));
        }

        // This runs after the loading view, balloon and lock button have been found, because
        // updateLayoutView returns early while any of them is null.
        updateLayoutView();
        mFinalFlag = false;

        // A new child is created on each view creation, and replace removes any earlier child from
        // the container; commitAllowingStateLoss lets the commit go through even after state is
        // saved, though it may then be lost on restore.
        mFragment = WebViewContentsFragment.newInstance(3,
                this, this, this);
        mFragment.setLoadingBackgroundColorResourceId(R.color.transparency_loading_background);
        final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.contents_view_container, mFragment, TimerTextHelper.insert("",
                3)).commitAllowingStateLoss();
        // This must follow the lookup of mNaviBalloon, because both animators are bound to that
        // view object.
        initAnimation();
        boolean isCloseToolBarColorChange = false;
        if (getActivity() != null) {
            isCloseToolBarColorChange = getActivity().getIntent().getBooleanExtra(TimerTextHelper
                    .insert("", 165), false);
        }
        // On tablets the toolbar turns transparent with a white title and back icon unless the
        // intent extra is true; the first menu item, from toolbar_menu, gets the white close icon.
        if (DeviceUtils.isTabletMode(getContext()) && !isCloseToolBarColorChange) {
            mToolbar.setBackground(null);
            mToolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.white));
            mToolbar.setNavigationIcon(R.drawable.co_a_back_white);
            mToolbar.getMenu().getItem(0).setIcon(R.drawable.co_a_close_white);
        }
        return componentLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hiding first and then dropping the reference makes isLoadingContents return false, and
        // makes the page callbacks skip the loading view once the view is gone.
        if (mLoadingView != null) {
            mLoadingView.hide();
            mLoadingView = null;
        }
    }

    /**
     * Delegates back key handling to the WebView contents
     *
     * @return the result of the WebView contents' back key handling
     */
    public boolean onHandlerBackPressedWebView() {
        // The child is used without a null check, so this is valid only after onCreateView.
        return mFragment.onHandlerBackPressedWebView();
    }

    @Override
    public void onWebPageStarted() {
        // A page start finds a LoadingFragment by tag in the activity's fragment manager and
        // removes its tap deterrence, so taps reach the screen once content begins to load.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final Fragment topFragment = fragmentManager.findFragmentByTag(TimerTextHelper.
                    insert("", 7));
            if (topFragment instanceof LoadingFragment) {
                ((LoadingFragment) topFragment).removeTapDeterrence();
            }
        }
        if (mLoadingView != null) {
            mLoadingView.setLoadingBackgroundColor(Color.TRANSPARENT);
        }
        // The overlay is shown only while the fragment is attached, not hidden and has a view, and
        // the activity is not in its start-up loading.
        if (isViewWindowTokenEnable() && mLoadingView != null && !isStartUpLoading()) {
            mLoadingView.show(false);
        }
        final FragmentActivity activity2 = getActivity();
        // Asks the host to hide its voice interactive element with VOICE_GONE while the page
        // loads.
        if (activity2 instanceof InteractiveInterface) {
            ((InteractiveInterface) activity2).showInteractive(InteractiveInterface.ShowingMode
                    .VOICE_GONE, null, false, false, 3);
        }
    }

    /**
     * Call this before a page finishes loading; only the next finish or error then logs the
     * transition start.
     */
    public void enableOneShotStartTransitionLog() {
        try {
            mEnableOneShotViewTransitionStartLog = true;
        } catch (final FragmentException ignored) {
        }
    }

    @Override
    public void onWebPageFinished() {
        // The overlay is hidden only while the view is usable; after onDestroyView the reference
        // is null in any case.
        if (isViewWindowTokenEnable()) {
            if (mLoadingView != null) {
                mLoadingView.hide();
            }
        }
        // Logging follows the hide, so a successful load ends both the overlay and the pending
        // one-shot log.
        logViewTransitionStartEvent();
    }

    @Override
    public void onWebPageError() {
        // A failed load also takes the one-shot log, so the transition start is recorded whether
        // or not the page loads.
        logViewTransitionStartEvent();
    }

    /**
     * Whether the displayed contents are partner contents
     *
     * @return true if partner contents, false otherwise or on failure
     */
    public boolean isPartnerContents() {
        // A FragmentException from the child is swallowed and reported as not partner contents.
        try {
            return mFragment.isPartnerContents();
        } catch (final FragmentException ignored) {
        }
        return false;
    }

    /**
     * End Navigation Screen is now locking or no
     *
     * @return true is locking, false is cancel locking.
     */
    public boolean isScreenLocking() {
        return mLocking;
    }

    /**
     * Whether the WebView side is showing an error
     */
    public boolean isShowingError() {
        // Unlike isPartnerContents, this is null-safe and gives false before the child exists.
        return mFragment != null && mFragment.isShowingError();
    }

    /**
     * Finishes the navigation of the WebView side
     */
    public void finishNavigation() {
        if (mFragment != null) {
            mFragment.finishNavigation();
        }
    }

    /**
     * Reloading WebView Side Contents
     */
    public void reloadContent() {
        if (mFragment != null) {
            mFragment.reloadWebView();
        }
    }

    /**
     * Marks the contents child as current when loading completed
     */
    public void onLoadCompleted() {
        // The check on isCurrent keeps onDisplayCurrent from being called again for a child that
        // is already current.
        if (mFragment != null && !mFragment.isCurrent()) {
            mFragment.onDisplayCurrent();
        }
    }

    /**
     * Sets the final flag
     *
     * @param finalFlag new value of the final flag
     */
    public void setFinalFlag(final boolean finalFlag) {
        try {
            mFinalFlag = finalFlag;
        } catch (final FragmentException ignored) {
        }
    }

    /**
     * Suspends the navigation when the app is in the background, or stops it when the final flag is set
     */
    public void suspendOrStopNavigation() {
        super.onStop();
        final boolean appForeground = ((ApplicationContext) getContext().getApplicationContext())
                .isAppForeground();
        // Decision table: final flag set means stop, whatever the foreground state; flag clear
        // with the app in the background means suspend; flag clear in the foreground means nothing
        // happens.
        final boolean finalFlag = mFinalFlag;
        if (!finalFlag && !appForeground) {
            mFragment.suspendNavigation();
        } else if (finalFlag) {
            mFragment.stopNavigation();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // Reapplied because the tablet width and bottom margin depend on landscape or
            // portrait.
            updateLayoutView();
        } catch (final FragmentException ignored) {
        }
    }

    @Override
    public void onClick(final View v) {
        // In the code shown, the lock button is the only view that uses this fragment as its click
        // listener, so any click here locks the screen.
        lockScreen();
    }

    /**
     * Locking the screen
     */
    private void lockScreen() {
        // Order: ask the host to lock, record the state, hide the button, then switch the child
        // into lock mode.
        final Context context = getContext();
        if (context instanceof LockScreenInterface) {
            ((LockScreenInterface) context).requestLockScreen();
        }
        mLocking = true;
        mLockScreen.setVisibility(View.GONE);
        if (mFragment != null) {
            mFragment.switchLockScreen(true);
        }
    }

    /**
     * Unlocking the Screen
     *
     * @param forceEnableMic whether the lock button stays visible
     */
    public void unLockScreen(final boolean forceEnableMic) {
        mLocking = false;
        // true shows the lock button again at once; false keeps it hidden until the next
        // onStartNavigation.
        mLockScreen.setVisibility(forceEnableMic ? View.VISIBLE : View.GONE);
        if (mFragment != null) {
            mFragment.switchLockScreen(false);
        }
    }

    @Override
    public void setURL(final String url) {
        // Not used by this screen
    }

    @Override
    public void forceDisableMic(final boolean flg) {
        // Passed straight to the host when it implements LockScreenInterface; otherwise nothing
        // happens.
        final Context context = getContext();
        if (context instanceof LockScreenInterface) {
            ((LockScreenInterface) context).forceDisableMic(flg);
        }
    }

    @Override
    public boolean showNaviBalloon(final ShowingMode showingMode, final String str,
            final boolean showNaviBalloonFadeAnimation) {
        // VISIBLE and GONE act and return true, STATE only reports whether the balloon is visible,
        // and any other mode returns true without a change.
        switch (showingMode) {
            case NAVI_BALLOON_VISIBLE:
                ((TextView) mNaviBalloon).setText(str);
                showNaviBalloon(showNaviBalloonFadeAnimation);
                return true;
            case NAVI_BALLOON_GONE:
                hideNaviBalloon(showNaviBalloonFadeAnimation);
                return true;
            case NAVI_BALLOON_STATE:
                return mNaviBalloon.getVisibility() == View.VISIBLE;
            default:
                return true;
        }
    }

    @Override
    public void onStartNavigation() {
        // While the screen is locked, the lock button stays hidden even when navigation starts.
        if (!mLocking) {
            mLockScreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStopNavigation() {
        final Context context = getContext();

        // Only asks the host to unlock; mLocking and the button change only when unLockScreen is
        // called.
        if (context instanceof LockScreenInterface) {
            ((LockScreenInterface) context).requestUnLockScreen(false);
        }
    }

    /**
     * Only tablets are laid out here; phones keep the XML layout. Example: in landscape the
     * loading view takes the landscape contents width, the shared top margin and the landscape
     * bottom margin.
     */
    private void updateLayoutView() {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingView == null || mNaviBalloon == null || mLockScreen == null) {
            return;
        }
        if (!DeviceUtils.isTabletMode(getActivity())) {
            return;
        }
        final int mLoadingAndNaviBalloonWidth;
        final int mContentsLayoutMarginBottom;
        if (DeviceUtils.isLandscape(getActivity())) {
            // getDimensionPixelOffset truncates to whole pixels, while the balloon and lock
            // margins below use getDimensionPixelSize, which rounds.
            mLoadingAndNaviBalloonWidth = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_usual_contents_layout_landscape_width);
            mContentsLayoutMarginBottom = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_landscape)
            ;
        } else {
            mLoadingAndNaviBalloonWidth = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_usual_contents_layout_portrait_width);
            mContentsLayoutMarginBottom = getResources()
                    .getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_bottom_portrait);
        }
        final int mContentsLayoutMarginTop = getResources()
                .getDimensionPixelOffset(R.dimen.tablet_contents_layout_margin_top);

        //Loading setting
        final ViewGroup.MarginLayoutParams loadingLp =
                (ViewGroup.MarginLayoutParams) mLoadingView.getLayoutParams();
        loadingLp.width = mLoadingAndNaviBalloonWidth;
        // The loading overlay gets the same top and bottom insets as the contents area, so it
        // covers only that area.
        loadingLp.setMargins(0, mContentsLayoutMarginTop, 0, mContentsLayoutMarginBottom);
        mLoadingView.setLayoutParams(loadingLp);

        //Navigation speech message setting
        final ViewGroup.LayoutParams naviBarLp = mNaviBalloon.getLayoutParams();
        //Loading margin + navigation speech message margin (bottom margin)
        ((ViewGroup.MarginLayoutParams) naviBarLp).bottomMargin = getResources()
                .getDimensionPixelSize(R.dimen.voice_progress_balloon_margin_bottom)
                + mContentsLayoutMarginBottom;
        // Example: a balloon margin of 16 px and a contents bottom margin of 40 px give the
        // balloon a bottom margin of 56 px.
        mNaviBalloon.setLayoutParams(naviBarLp);

        //Locking button setting
        final int mLockButtonMargin = getResources().getDimensionPixelSize(R.dimen
                .lock_button_margin);
        final ViewGroup.MarginLayoutParams lockScreenLp =
                (ViewGroup.MarginLayoutParams) mLockScreen.getLayoutParams();
        //Contents layout top + lock button margin
        lockScreenLp.topMargin = mContentsLayoutMarginTop + mLockButtonMargin;
        // Example: a 24 px contents top margin and an 8 px lock margin put the button 32 px from
        // the top and 8 px from the left.
        lockScreenLp.leftMargin = mLockButtonMargin;
        mLockScreen.setLayoutParams(lockScreenLp);
    }

    /**
     * The fade-out is cancelled before VISIBLE is set, because cancelling delivers onAnimationEnd;
     * its listener sets GONE, and the next line must then override that.
     */
    private void showNaviBalloon(final boolean showNaviBalloonFadeAnimation) {
        try {
            cancelNaviBalloonFadeOutAnimation();
            mNaviBalloon.setVisibility(View.VISIBLE);
            // A fade-in that is already running is not restarted, so repeated show requests do not
            // make the balloon flicker.
            if (showNaviBalloonFadeAnimation && !mNaviBalloonFadeInAnimator.isRunning()) {
                mNaviBalloonFadeInAnimator.start();
            }
        } catch (final FragmentException ignored) {
        }
    }

    private boolean isViewWindowTokenEnable() {
        // Treats the fragment as usable only when it is attached, not hidden and still has its
        // root view.
        return isAdded() && !isHidden() && getView() != null;
    }

    /**
     * Whether the hosting activity is still in its start-up loading
     */
    private boolean isStartUpLoading() {
        try {
            final FragmentActivity activity = getActivity();
            // instanceof is false for a null activity, so a detached fragment reports no start-up
            // loading.
            return activity instanceof LoadingStateInterface
                    && ((LoadingStateInterface) activity).isStartUpLoading();
        } catch (final FragmentException ignored) {
        }
        return false;
    }

    /**
     * Sets the animation to use for showing or hiding the navigation balloon
     */
    private void initAnimation() {
        // The animators move only alpha; visibility is set separately by the show and hide paths.
        mNaviBalloonFadeOutAnimator = ObjectAnimator.ofFloat(mNaviBalloon, View.ALPHA, 1f, 0f);
        mNaviBalloonFadeOutAnimator.setDuration(VIEW_ANIMATION_TIME);
        mNaviBalloonFadeInAnimator = ObjectAnimator.ofFloat(mNaviBalloon, View.ALPHA, 0f, 1f);
        mNaviBalloonFadeInAnimator.setDuration(VIEW_ANIMATION_TIME);
    }

    /**
     * Hide Navigation Balloon
     *
     * @param navigationBalloonFadeAnimationFlg whether to hide the navigation balloon with animation
     */
    private void hideNaviBalloon(final boolean navigationBalloonFadeAnimationFlg) {
        // The fade-in is cancelled first so it cannot keep raising alpha while the fade-out lowers
        // it.
        cancelNaviBalloonFadeInAnimation();
        if (navigationBalloonFadeAnimationFlg) {
            if (!mNaviBalloonFadeOutAnimator.isRunning()) {
                // The listener makes the balloon GONE when the fade ends; because cancel also
                // delivers onAnimationEnd, cancelNaviBalloonFadeOutAnimation hides it as well.
                mNaviBalloonFadeOutAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        try {
                            mNaviBalloon.setVisibility(View.GONE);
                        } catch (final FragmentException ignored) {
                        }
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(final Animator animation) {
                    }
                });
                mNaviBalloonFadeOutAnimator.start();
            }
        } else {
            // Without animation the balloon disappears at once and its alpha is left as it was.
            mNaviBalloon.setVisibility(View.GONE);
        }
    }

    /**
     * Cancels the fade-in animation of the navigation balloon
     */
    public void cancelNaviBalloonFadeInAnimation() {
        // The null check covers calls made before initAnimation has created the animators in
        // onCreateView.
        if (mNaviBalloonFadeInAnimator != null) {
            mNaviBalloonFadeInAnimator.cancel();
        }
    }

    /**
     * Cancelling triggers the fade-out listener's onAnimationEnd, which sets the balloon to GONE.
     */
    public void cancelNaviBalloonFadeOutAnimation() {
        if (mNaviBalloonFadeOutAnimator != null) {
            mNaviBalloonFadeOutAnimator.cancel();
        }
    }

    /**
     * Height of the content view container
     *
     * @return View's height, or 0 if the container is not available
     */
    public int getContentContainerHeight() {
        final View v = getView();
        View contentContainer;
        // This gives 0 when there is no root view, and getHeight is also 0 before the first layout
        // pass.
        contentContainer = v != null ? v.findViewById(R.id.contents_view_container) : null;
        return contentContainer != null ? contentContainer.getHeight() : 0;
    }

    /**
     * Is loading html contents.
     */
    public boolean isLoadingContents() {
        // A visible overlay means loading; after onDestroyView the null reference makes this
        // false.
        return mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Scroll WebView to Top
     */
    public void scrollToTop() {
        try {
            // Ignored while the fragment is not visible, so a hidden screen does not scroll.
            if (!isVisible()) {
                return;
            }
            // The instanceof check also guards against a null child.
            if (mFragment instanceof ContentsScrollInterface) {
                mFragment.scrollToTop();
            }
        } catch (final FragmentException ignored) {
        }
    }

    /**
     * Close order: a showing dialog blocks the close, then a review prompt may take the tap;
     * otherwise tablets with a UiBaseActivity host call finishContents, and every other host is
     * finished. The final flag is set only when neither of the first two checks returns early.
     */
    private void onCloseClick(final View controller) {
        try {
            final Activity activity = getActivity();
            if (activity != null) {
                if (activity instanceof UiBaseActivity) {
                    final UiBaseActivity baseActivity = (UiBaseActivity) activity;
                    if (baseActivity.isShowDialog()) {
                        return;
                    }
                    if (baseActivity.showReviewIfNeeded()) {
                        return;
                    }
                }
                if (activity instanceof UiBaseActivity && DeviceUtils.isTabletMode(activity)) {
                    final UiBaseActivity uiBaseActivity = (UiBaseActivity) activity;
                    uiBaseActivity.finishContents(3);
                } else {
                    activity.finish();
                }
            }
            mFinalFlag = true;
        } catch (final FragmentException ignored) {
        }
    }

    private void onBackClick(final View controller) {
        onBackPressed();
    }

    /**
     * Under API 33 a back key down and up pair is sent to the activity; on API 33 and later the
     * host's onToolbarBack is called instead, if it implements OnToolbarButtonListener.
     */
    private void onBackPressed() {
        try {
            ComponentActivity ca = getActivity();
            StatisticsLog statLog = StatisticsLog.getInstance(getContext());
            statLog.setIsSendingShowDisplayLog(false);
            // The list is static, so clearing it affects every instance, not just this screen.
            LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (ca != null) {
                    ca.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    ca.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
            } else {
                if (ca instanceof OnToolbarButtonListener) {
                    ((OnToolbarButtonListener)ca).onToolbarBack();
                }
            }
        } catch (final FragmentException ignored) {
        }
    }

    /**
     * The flag is cleared before the activity check, so a detached fragment uses up the one shot
     * without logging; missing extras or a missing title are passed on as null values.
     */
    private void logViewTransitionStartEvent() {
        if (mEnableOneShotViewTransitionStartLog) {
            mEnableOneShotViewTransitionStartLog = false;
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            Intent intent = activity.getIntent();
            String tabId = intent.getStringExtra(XorStringDecoder.lastIndexOf(178, ""));
            String cardId = intent.getStringExtra(XorStringDecoder.lastIndexOf(1053, ""));
            String from = AnalyticsUtils.getFromParam(intent);
            // Activity.findViewById searches the whole window, including this fragment's toolbar.
            Toolbar toolbar = activity.findViewById(R.id.toolbar_close);
            CharSequence title = null;
            if (toolbar != null) {
                title = toolbar.getTitle();
            }
            StatisticsLog statisticsLog = StatisticsLog.getInstance(activity);
            statisticsLog.logViewTransitionEvent(
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_CONTENTS_DETAIL,
                    new String[][]{
                            new String[]{
                                    AnalyticsEnum.ViewTransitionParam.TAB_ID.getName(),
                                    tabId
                            },
                            new String[]{
                                    AnalyticsEnum.ViewTransitionParam.CARD_ID.getName(),
                                    cardId
                            },
                            new String[]{
                                    AnalyticsEnum.ViewTransitionParam.TITLE.getName(),
                                    title != null ? title.toString() : null
                            },
                            new String[]{
                                    AnalyticsEnum.ViewTransitionParam.FROM.getName(),
                                    from
                            }
                    });
        }
    }

    /**
     * Callback for the toolbar back button
     */
    public interface OnToolbarButtonListener {
        /**
         * Used on API 33 and later in place of the synthetic back key events.
         */
        void onToolbarBack();
    }

    /** ModeSwitchClickListener kind 0: the back button of the toolbar. */
    public static void handleBackClick(ContentsDetailFragment fragment, View view) {
        // Runs the same onBackPressed path as a toolbar tap, including the statistics reset.
        fragment.onBackClick(view);
    }

    /** ModeSwitchClickListener kind 1: the close button of the toolbar. */
    public static void handleCloseClick(ContentsDetailFragment fragment, View view) {
        // Applies the same dialog, review and tablet rules as a direct tap on the close button.
        fragment.onCloseClick(view);
    }
}
