/*
 * Base activity whose callbacks, listener events and state queries are handed to a
 * ContentsLayoutBase held in mCurrentContentsLayout. When that field is null, queries return
 * neutral defaults such as false, 0, null or an empty string. onCreate registers a back callback
 * and relaunches the top screen when required permissions are missing. Otherwise it inflates the
 * subclass layout, attaches a voice agent fragment, sizes the tablet panes and registers
 * InteractiveAreaConflictReceiver. onResume sends a local broadcast for the voice area conflict
 * check, and the receiver closes the task only while mIsResumed is set. All back paths meet in
 * onBackEvent.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ActivityMonitor;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.billing.PlayBillingLibraryManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.guidance.LockScreenInterface;
import com.ixvano.android.mascot.interactive.ui.NormalVoiceAgentFragment;
import com.ixvano.android.mascot.interactive.ui.VoiceAgentFragment;
import com.ixvano.android.mascot.interactive.ui.dialog.InteractiveDialogStateInterface;
import com.ixvano.android.mascot.interactive.ui.dialog.VoiceAgentDialogFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveShowingModeListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.LoadingFragment;
import com.ixvano.android.mascot.startup.ui.ServicePromotionDialogFragment;
import com.ixvano.android.mascot.startup.ui.StartupDialogActivityActionListener;
import com.ixvano.android.mascot.top.common.OnPageRefreshListener;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuInterface;
import com.ixvano.android.mascot.top.common.RequestStartActivityInterface;
import com.ixvano.android.mascot.top.common.WebPageStateListener;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.controller.UiStartupDialogController;
import com.ixvano.android.mascot.top.ui.dialog.LevelUpDialogFragment;
import com.ixvano.android.mascot.top.ui.dialog.UiDialogFragment;
import com.ixvano.android.mascot.top.ui.tablet.TabletLeftPane;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.IntentUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Almost every interface method here forwards unchanged to mCurrentContentsLayout and does nothing
 * when it is null. So a subclass chooses the screen's behaviour by the layout object it places in
 * that field. The class itself only owns tablet pane sizing, the voice agent fragment, the
 * conflict receiver and the lifecycle flags.
 */
public abstract class UiBaseActivity extends AppCompatBaseActivity implements VoiceAgentDialogFragment.InteractiveDialogNotifier,
        InteractiveInterface, InteractiveDialogStateInterface, UiDialogFragment.UiDialogNotifier, LoadingStateInterface,
        ActivityMonitor.ActivityMonitorInterface, CardActionInterface, RequestStartActivityInterface, RequestGetLeftMenuInterface,
        UiStartupDialogController.UiStartupDialogListener, StartupDialogActivityActionListener, OnPageRefreshListener, LoadingFragment.OnLoadingListener,
        WebPageStateListener, PlayBillingLibraryManager.PlayBillingLibraryManagerCallback, TabContentsFragment.OnPageChangedListener,
        TabContentsFragment.OnMenuButtonListener, TabContentsFragment.OnTabEditButtonListener, TabContentsFragment.OnAuthErrorListener,
        PagerContentsActivityInterface, ServicePromotionDialogFragment.ServicePromotionDialogListener,
        LevelUpDialogFragment.LevelUpDialogListener, LockScreenInterface, ContentsDetailFragment.OnToolbarButtonListener,
        NonTabContentsFragment.OnToolbarButtonListener, InteractiveShowingModeListener {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    public static final String EXTRA_KEY_TAB_ID = "";
    public static final String EXTRA_KEY_CONVERSATION = "";
    public static final String EXTRA_KEY_TRACK_ID = "";
    public static final String EXTRA_KEY_STARTUP_ANIMATION = "";
    public static final String EXTRA_KEY_CONVERSATION_TEXT = "";
    public static final String EXTRA_KEY_CONVERSATION_SCENARIO_ID = "";
    public static final String EXTRA_KEY_IS_STARTUP_FROM_MENU = "";
    public static final String EXTRA_KEY_IS_STARTUP_FROM_TAB_CONTENT = "";
    public static final String EXTRA_KEY_CONTENTS_TYPE = "";
    public static final String EXTRA_KEY_ADVERTISEMENT_DETAIL_URL = "";
    public static final String EXTRA_KEY_DETAIL_URL = "";
    public static final String EXTRA_KEY_TRIGGER_CARD_ID = "";
    public static final String EXTRA_KEY_TRIGGER_CLASS_NAME = "";
    public static final String EXTRA_KEY_TRIGGER_TAB_ID = "";
    public static final String EXTRA_KEY_START_UP_SEQUENCE_SKIPPED = "";
    public static final String EXTRA_KEY_DISABLE_INTERACTIVE_SHOWING_MODE_CHANGE = "";
    public static final String EXTRA_KEY_CONTENTS_OVER_VOICE_SCREEN = "";
    protected static final String EXTRA_KEY_IS_RESTART_CONTENTS = "";
    public static final String EXTRA_KEY_IS_START_LAUNCHER_ACTIVITY = "";
    public static final String EXTRA_KEY_IGNORE_CHECK_VERSION = "";
    public static final String EXTRA_KEY_FROM = "";
    public static final String EXTRA_KEY_IS_LAUNCH_FROM_MENU_BACK = "";
    public static final String EXTRA_KEY_STARTUP_ANIMATION_MINUSONE = "";

    public static final String ACTION_ALL_DATA_REQUEST = "";
    public static final String ACTION_CHANGED_ALARM_DELETE_COMPLETE = "";
    public static final String ACTION_SHOW_VOICE_AGENT = "";

    public static final int CONTENTS_TYPE_NONE = 0;
    public static final int CONTENTS_TYPE_TAB = 1;

    public static final String EMPTY_TAB_ID = "";

    // コンテンツエリアの表示種別
    public static final int CONTENTS_TYPE_NONTAB = 2;
    public static final int CONTENTS_TYPE_DETAIL = 3;
    public static final int CONTENTS_TYPE_CURRENT = 4;

    /**
     * Display kind of the contents area, read by isCurrentContentsType and getCurrentContentsType.
     * In tablet mode onBackEvent passes it to finishContents. It starts as CONTENTS_TYPE_TAB.
     */
    protected int mCurrentContentsType = CONTENTS_TYPE_TAB;
    /**
     * Target of nearly every forwarded call. While it is null, callbacks are dropped and queries
     * return their defaults. No code in this class assigns it.
     */
    protected ContentsLayoutBase mCurrentContentsLayout = null;
    /**
     * Public stop flag, rewritten at the start of onStart and onStop before the super calls. It
     * therefore already reflects the lifecycle step in progress when the parent's handler runs.
     */
    public boolean mIsStop = true;
    /**
     * Gate for InteractiveAreaConflictReceiver, which closes the task only while this is set.
     * onPause clears it before super.onPause, so a conflict broadcast arriving during or after
     * pausing has no effect.
     */
    private boolean mIsResumed = false;
    /**
     * Registered in onCreate only when null. It is set back to null whenever it is unregistered,
     * either by the receiver itself on a conflict or in onDestroy, so the same receiver is not
     * unregistered twice.
     */
    private InteractiveAreaConflictReceiver mInteractiveAreaConflictReceiver = null;

    /**
     * Created by prepareVoiceAgentFragment and left null when that method's conditions fail.
     * getAttachedVoiceAgentFragment and the conflict receiver both check for null before using it.
     */
    protected NormalVoiceAgentFragment mVoiceAgentFragment;

    public static final int RESULT_CODE_CHANGED_ALARM_DELETE_COMPLETE = 1;

    public static final int INT_SETTING_FINISH = 0;
    public static final int INT_TAB_SETTING_FINISH = 1;
    public static final int INT_ALARM_FINISH = 2;

    /**
     * Looked up only in tablet mode during onCreate and null otherwise. While null,
     * initTabletView, forceDisableMic, onStart, onStop and onShowingModeChanged skip their tablet
     * work.
     */
    private TabletLeftPane mTabletLeftPane;
    RelativeLayout mTabletRightPane;
    /**
     * Divisor applied to the free landscape width when DeviceUtils reports tablet UI. See the
     * worked example in initTabletView.
     */
    private static final int TABLET_UI_NUMBER_MARGIN = 3;
    /**
     * Divisor used instead when the device is not tablet UI, which gives larger margins from the
     * same free width.
     */
    private static final int LARGE_PHONE_UI_NUMBER_MARGIN = 2;

    public static final int CONVERSATION_VALUE_NONE = 0;
    public static final int CONVERSATION_VALUE_AREA = 1;
    public static final int CONVERSATION_VALUE_MENU = 2;

    /**
     * Monitors contents for interactive area conflict
     */
    public class InteractiveAreaConflictReceiver extends BroadcastReceiver {

        /**
         * Private constructor, so only the outer activity creates it (in onCreate). Each receiver
         * is therefore bound to one activity instance and reaches it through outerActivity.
         */
        private InteractiveAreaConflictReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast whose extra carries UiBaseActivity's own class name is ignored and
            // changes no state.
            if (UiBaseActivity.class.getName().equals(intent.getStringExtra(XorStringDecoder.decode(49, "")))) {
                return;
            }
            // Nothing happens unless this activity is resumed. When it is, the result is set to
            // RESULT_CANCELED and finishAffinity finishes this activity and those below it in the
            // task that share its affinity.
            if (mIsResumed) {
                // 非表示状態からのコンテンツ起動の場合は無視する
                outerActivity().setResult(RESULT_CANCELED);
                outerActivity().finishAffinity();
                // Unregisters itself and clears the field, so later broadcasts are not received
                // and onDestroy finds nothing left to unregister.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(mInteractiveAreaConflictReceiver);
                mInteractiveAreaConflictReceiver = null;
                // Tells the voice agent fragment that the finish came from a voice area conflict.
                // This is skipped when prepareVoiceAgentFragment never created one.
                if (mVoiceAgentFragment != null) {
                    mVoiceAgentFragment.setFinishingByVoiceAreaConflict(true);
                }
            }
        }

        /**
         * Gets outer class instance
         *
         * @return outer class instance
         */
        private UiBaseActivity outerActivity() {
            return UiBaseActivity.this;
        }
    }

    /**
     * Sizes the two tablet panes and the over-voice contents view for the current orientation.
     * onCreate calls it in tablet mode, and onConfigurationChanged calls it again after each
     * configuration change.
     */
    private void initTabletView() {
        // Returns early when either pane is missing, for example outside tablet mode or after
        // onCreate returned early. This is why the call from onConfigurationChanged is harmless on
        // phones.
        if (mTabletLeftPane == null || mTabletRightPane == null) {
            return;
        }
        FrameLayout contents_over_voice_screen_base = Integer.parseInt("") != 0 ? null : findViewById(R.id.contents_over_voice_screen_base);
        // Landscape places the panes side by side: the right pane gets its fixed dimension and the
        // left pane gets what remains, up to a maximum.
        if (DeviceUtils.isLandscape(this)) {
            int screenLongTmp = DeviceUtils.getDisplayLongSize(this);
            int rightPaneWidthTmp = getResources().getDimensionPixelSize(R.dimen.tablet_right_pane_width);
            int leftPaneMaxWidthTmp = getResources().getDimensionPixelSize(R.dimen.tablet_left_pane_max_width);
            // Example: long side 2560, right pane 1000, left maximum 1200 gives min(1560, 1200) =
            // 1200 for the left pane. If the maximum were 2000, the left pane would take all 1560.
            int leftPaneWidthTmp = Math.min(screenLongTmp - rightPaneWidthTmp, leftPaneMaxWidthTmp);
            // Free width left after both panes is split into margins. In the example, 2560 - 1000
            // - 1200 = 360, which gives 360 / 3 = 120 per side on tablet UI and 360 / 2 = 180
            // otherwise. When the left pane fills all free width, both margins are 0.
            int leftRightMargin = DeviceUtils.isTabletUi(this) ? (((screenLongTmp - rightPaneWidthTmp) - leftPaneWidthTmp) / TABLET_UI_NUMBER_MARGIN) : (((screenLongTmp - rightPaneWidthTmp) - leftPaneWidthTmp) / LARGE_PHONE_UI_NUMBER_MARGIN);
            ((ViewGroup.MarginLayoutParams) this.mTabletRightPane.getLayoutParams()).width = rightPaneWidthTmp;
            this.mTabletRightPane.setBackgroundColor(getResources().getColor(R.color.tablet_right_pane_backgroud_color, null));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.mTabletLeftPane.getLayoutParams();
            layoutParams.width = leftPaneWidthTmp;
            layoutParams.leftMargin = leftRightMargin;
            layoutParams.rightMargin = leftRightMargin;
            this.mTabletLeftPane.show();
            ((ViewGroup.MarginLayoutParams) contents_over_voice_screen_base.getLayoutParams()).width = rightPaneWidthTmp;
        } else {
            // Portrait hides the left pane and gives the right pane the display's short side with
            // no right margin. The over-voice contents view is set back to MATCH_PARENT.
            this.mTabletLeftPane.hide();
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) this.mTabletRightPane.getLayoutParams();
            layoutParams2.width = DeviceUtils.getDisplayShortSize(this);
            layoutParams2.rightMargin = 0;
            this.mTabletRightPane.setBackgroundColor(0); // 背景を透明にする
            ((ViewGroup.MarginLayoutParams) contents_over_voice_screen_base.getLayoutParams()).width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // A new TabletLayoutListener, bound to this activity and the over-voice view, is added on
        // every call, including each configuration change.
        this.mTabletRightPane.getViewTreeObserver().addOnGlobalLayoutListener(new TabletLayoutListener(this, contents_over_voice_screen_base));
    }

    /**
     * Single back handler, reached from onBackPressed, onToolbarBack, dispatchBackEvent and the
     * API 33+ callback registered in onCreate. The contents layout gets the first chance, and a
     * true return from it ends handling.
     */
    @Override
    public void onBackEvent() {
        // 前画面のコンテンツがあるので、戻るを送る
        if (null != mCurrentContentsLayout && mCurrentContentsLayout.onBackPressed()) {
            return;
        }
        // In tablet mode, back closes the current contents through finishContents instead of the
        // default back action. finishContents does nothing unless a subclass overrides it.
        if (DeviceUtils.isTabletMode(this)) {
            finishContents(mCurrentContentsType);
        } else {
            // Below API 33 this calls the parent's onBackPressed directly. Calling this class's
            // override would re-enter onBackEvent and loop.
            if (Build.VERSION.SDK_INT < 33) {
                super.onBackPressed();
            } else {
                super.onBackEvent();
            }
        }
    }

    /**
     * コンテンツエリア上で戻る相当の操作が可能かどうかを返す。
     *
     * @return true: 戻る可能 false: 戻る不能
     */
    @Override
    public boolean canBackTransitionTop() {
        // Returns false when no contents layout is set.
        return null != mCurrentContentsLayout && mCurrentContentsLayout.canBackTransitionTop();
    }

    public void clearCurrentFocus() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.clearCurrentFocus();
        }
    }

    /**
     * Layout resource inflated by onCreate. Tablet sizing runs only if it has tablet_left_pane and
     * tablet_right_pane, and then it also uses contents_over_voice_screen_base. The voice agent
     * fragment is added only if it has menu_fragment.
     */
    public abstract int getLayoutResId();

    public void dismissAllDialogFragment() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.dismissAllDialogFragment();
        }
    }

    @Override
    public void dismissAllInteractiveDialog() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.dismissAllInteractiveDialog();
        }
    }

    public final void dismissUiStartupDialog() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.dismissUiStartupDialog();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The contents layout sees each key event first, and the framework gets it only when the
        // layout does not consume it. A UiBaseActivityNullPointerException makes the event count
        // as unhandled.
        try {
            if ((this.mCurrentContentsLayout != null) && this.mCurrentContentsLayout.dispatchKeyEvent(event)) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        } catch (UiBaseActivityNullPointerException e) {
            return false;
        }
    }

    public void executeTransition(boolean isLaunchFromMainButton) {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.executeTransition(isLaunchFromMainButton);
        }
    }

    @Override
    public void finish() {
        // super.finish runs first, so the activity is already marked finishing when the contents
        // layout's finish runs.
        super.finish();
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.finish();
        }
    }

    /**
     * Empty hook in this class. onBackEvent calls it in tablet mode with mCurrentContentsType.
     */
    public void finishContents(int contentsType) {
    }

    public void finishFromCloseButton() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.finishFromCloseButton();
        }
    }

    /**
     * Goes to the tablet left pane rather than the contents layout, so it is a no-op outside
     * tablet mode.
     */
    @Override
    public void forceDisableMic(boolean forceDisableMic) {
        if (null != mTabletLeftPane) {
            mTabletLeftPane.forceDisableMic(forceDisableMic);
        }
    }

    /**
     * Returns null when the fragment was never created or is detached. The getPdca methods use
     * this to decide whether interactive showing mode applies.
     */
    public final NormalVoiceAgentFragment getAttachedVoiceAgentFragment() {
        if (mVoiceAgentFragment == null || mVoiceAgentFragment.isDetached()) {
            return null;
        }
        return this.mVoiceAgentFragment;
    }

    /**
     * コンテンツエリアの高さを返す。
     *
     * @return 高さ
     */
    public int getContentContainerHeight() {
        // Returns 0 when no contents layout is set.
        return (null != this.mCurrentContentsLayout) ? this.mCurrentContentsLayout.getContentContainerHeight() : 0;
    }

    public ContentsCreateSupporter getContentsCreateSupporter() {
        return (null != this.mCurrentContentsLayout) ? this.mCurrentContentsLayout.getContentsCreateSupporter() : null;
    }

    /**
     * コンテンツエリアの種類を返す。
     *
     * @return int コンテンツエリアの表示種別
     */
    public int getCurrentContentsType() {
        return this.mCurrentContentsType;
    }

    @Override
    public int getInteractiveScreenShowingState() {
        // Stays 0 both when no layout is set and when the layout throws
        // UiBaseActivityNullPointerException.
        int showingState = 0;
        try {
            if (null != this.mCurrentContentsLayout) {
                showingState = this.mCurrentContentsLayout.getInteractiveScreenShowingState();
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
        return showingState;
    }

    @Override
    public int getInteractiveShowingState() {
        return (null != this.mCurrentContentsLayout) ? this.mCurrentContentsLayout.getInteractiveShowingState() : 0;
    }

    public Observable<Boolean> getLeftMenu() {
        return (null != this.mCurrentContentsLayout) ? this.mCurrentContentsLayout.getLeftMenu() : null;
    }

    @Override
    public String getPdcaScreenRotetionParamContentsId() {
        // Stays empty while an attached voice agent fragment has interactive showing mode enabled.
        // Otherwise the layout supplies the value, and it remains empty without a layout. The
        // details and tab id getters below follow the same rule.
        String contentsId = "";
        VoiceAgentFragment fragment = getAttachedVoiceAgentFragment();
        if (fragment == null || !fragment.isEnableInteractiveShowingMode()) {
            if (null != mCurrentContentsLayout) {
                contentsId = mCurrentContentsLayout.getPdcaScreenRotetionParamContentsId();
            }
        }
        return contentsId;
    }

    @Override
    public String getPdcaScreenRotetionParamDetails() {
        String details = "";
        VoiceAgentFragment fragment = getAttachedVoiceAgentFragment();
        if (fragment == null || !fragment.isEnableInteractiveShowingMode()) {
            if (null != mCurrentContentsLayout) {
                details = mCurrentContentsLayout.getPdcaScreenRotetionParamDetails();
            }
        }
        return details;
    }

    @Override
    public String getPdcaScreenRotetionParamScene() {
        // Starts from a text decoded by TimerTextHelper. It is replaced by a second decoded text
        // in interactive showing mode, or otherwise by the layout's scene. Without a layout, the
        // first text is returned.
        String scene = TimerTextHelper.decodeText("", 12);
        VoiceAgentFragment fragment = getAttachedVoiceAgentFragment();
        if (fragment != null && fragment.isEnableInteractiveShowingMode()) {
            scene = TimerTextHelper.decodeText("", 100);
        } else {
            if (null != mCurrentContentsLayout) {
                scene = mCurrentContentsLayout.getPdcaScreenRotetionParamScene();
            }
        }
        return scene;
    }

    @Override
    public String getPdcaScreenRotetionParamTabId() {
        String tabId = "";
        VoiceAgentFragment fragment = getAttachedVoiceAgentFragment();
        if (fragment == null || !fragment.isEnableInteractiveShowingMode()) {
            if (null != mCurrentContentsLayout) {
                tabId = mCurrentContentsLayout.getPdcaScreenRotetionParamTabId();
            }
        }
        return tabId;
    }

    @Override
    public boolean getPlayBillingInProcess() {
        return (null != this.mCurrentContentsLayout) ? this.mCurrentContentsLayout.getPlayBillingInProcess() : false;
    }

    public InteractiveInterface.ShowingMode getShowInteractive() {
        if (null != this.mCurrentContentsLayout) {
            return this.mCurrentContentsLayout.getShowInteractive();
        }
        // VOICE_GONE is the answer when no contents layout is set.
        return InteractiveInterface.ShowingMode.VOICE_GONE;
    }

    /**
     * このActivityが別ユーザへの変更によるダイアログ表示の対象かどうかを返す。
     *
     * @return true: ダイアログの対象である false: ダイアログの対象ではない
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        return null != this.mCurrentContentsLayout ? mCurrentContentsLayout.isAuthUserChangeShowDialog() : false;
    }

    /**
     * 現在のコンテンツエリアの種類が指定したタイプであることを確認する。
     *
     * @param contentsType コンテンツエリアの種類
     * @return true: 指定したタイプ false: 指定したタイプでない
     */
    public boolean isCurrentContentsType(int contentsType) {
        return contentsType == mCurrentContentsType;
    }

    @Override
    public boolean isExcludeMonitoringActivity() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isExcludeMonitoringActivity() : false;
    }

    public boolean isLoading() {
        return null != this.mCurrentContentsLayout ? mCurrentContentsLayout.isLoading() : false;
    }

    @Override
    public boolean isPagerScrolling() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isPagerScrolling() : false;
    }

    public boolean isSameScreenActivity() {
        boolean isSameScreen = false;
        try {
            if (null != this.mCurrentContentsLayout) {
                // ContentsUtils makes the decision from the layout. The result is false when no
                // layout is set or when UiBaseActivityNullPointerException is thrown.
                isSameScreen = ContentsUtils.isSameScreenActivity(this.mCurrentContentsLayout);
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
        return isSameScreen;
    }

    @Override
    public boolean isShowAnyDialog() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isShowAnyDialog() : false;
    }

    /**
     * コンテンツエリアのActivityがダイアログを表示中であることを返す。
     *
     * @return true: ダイアログを表示中である false: ダイアログを表示中ではない
     */
    public boolean isShowDialog() {
        // Gives the same answer as isShowAnyDialog: both ask the layout's isShowAnyDialog and
        // return false without a layout.
        return (null != this.mCurrentContentsLayout) && this.mCurrentContentsLayout.isShowAnyDialog();
    }

    @Override
    public boolean isShowInteractiveDialog() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isShowInteractiveDialog() : false;
    }

    @Override
    public boolean isShowableDialog(int manuId) {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isShowableDialog(manuId) : false;
    }

    public boolean isShowingInteractive() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isShowingInteractive() : false;
    }

    public final boolean isShowingOptOutNotifyDialog() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isShowingOptOutNotifyDialog() : false;
    }

    public final boolean isShowingUiStartupDialog() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isShowingUiStartupDialog() : false;
    }

    @Override
    public boolean isStartUpLoading() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isStartUpLoading() : false;
    }

    public abstract boolean isTabcontentActivity();

    @Override
    public boolean isTabletBeltLayout() {
        // Always false in this class.
        return false;
    }

    public boolean isTemporaryCreate() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isTemporaryCreate() : false;
    }

    public boolean isVoiceRecognitionDownload() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.isVoiceRecognitionDownload() : false;
    }

    public final boolean notifyBackPressedToLoadingFragment() {
        return null != this.mCurrentContentsLayout ? this.mCurrentContentsLayout.notifyBackPressedToLoadingFragment() : false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.notifyShowAuthUserChangeDialog();
        }
    }

    public final void notifyShowAuthUserChangeDialogToInteractive() {
        try {
            if (null != this.mCurrentContentsLayout) {
                this.mCurrentContentsLayout.notifyShowAuthUserChangeDialogToInteractive();
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != this.mCurrentContentsLayout) {
            // Results go only to the contents layout; the parent's onActivityResult is not called
            // here.
            this.mCurrentContentsLayout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAuthError() {
        if ((this.mCurrentContentsLayout != null)) {
            this.mCurrentContentsLayout.onAuthError();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the legacy back press into onBackEvent so that every back path shares one
        // handler.
        onBackEvent();
    }

    @Override
    public void onCarouselScrollStart() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onCarouselScrollStart();
        }
    }

    @Override
    public void onClickLevelUpDialog() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onClickLevelUpDialog();
        }
    }

    @Override
    public void onClickServicePromotionDialog() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onClickServicePromotionDialog();
        }
    }

    @Override
    public void onClosedByUserOperation() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onClosedByUserOperation();
        }
    }

    @Override
    public void onCompleteFlickInteractiveAnimation(boolean isShowing) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onCompleteFlickInteractiveAnimation(isShowing);
        }
    }

    @Override
    public void onCompleteUiStartupDialog() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onCompleteUiStartupDialog();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // The layout sees the new configuration first, then initTabletView recomputes the pane
        // widths for the new orientation.
        super.onConfigurationChanged(config);
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onConfigurationChanged(config);
        }
        initTabletView();
    }

    @Override
    public void onContentScrollStart(String tabId) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onContentScrollStart(tabId);
        }
    }

    @Override
    public void onContentScrollStop(String tabId) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onContentScrollStop(tabId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 33+ a back callback that calls onBackEvent is registered. This happens before any
        // early return, so it exists on every path past super.onCreate.
        if ((Build.VERSION.SDK_INT >= 33)) {
            BackCallbackRegistry.registerTopCallbackForRefresh(this.getOnBackInvokedDispatcher(), () -> this.onBackEvent());
        }
        // A non-tab activity in tablet mode stops here. It gets no content view, voice agent
        // fragment, tablet panes or conflict receiver, and its pane fields stay null.
        if (DeviceUtils.isTabletMode(this) && !isTabcontentActivity()) {
            return;
        }
        // Without the required permissions, including the exact alarm check, the activity launches
        // the top intent, finishes itself and skips all remaining setup.
        if (!AppUtils.isGrantedRequiredPermissionsWithExactAlarm(this)) {
            Intent intent = IntentUtils.createLaunchTopIntent(this, false);
            // Only TabContentsActivity instances add the extra category to the relaunch intent.
            if (this instanceof TabContentsActivity) {
                intent.addCategory(XorStringDecoder.decode(-38, ""));
            }
            startActivity(intent);
            finish();
            // Suppresses the animation of the finish-and-relaunch. API 34+ uses
            // ActivityTransitions, and older versions pass zero enter and exit animations.
            if ((Build.VERSION.SDK_INT >= 34)) {
                ActivityTransitions.resetUiBaseTransition(this);
            } else {
                overridePendingTransition(0, 0);
            }
            return;
        }

        // Inflates before any findViewById, because prepareVoiceAgentFragment and the tablet
        // lookups need the views to exist.
        setContentView(getLayoutResId());
        if (null != this.mCurrentContentsLayout) {
            // The fragment is prepared before the layout's onCreate, so the layout receives it
            // first. The layout receives null when the fragment conditions fail.
            prepareVoiceAgentFragment();
            this.mCurrentContentsLayout.setVoiceAgentFragment(mVoiceAgentFragment);
            this.mCurrentContentsLayout.onCreate(this, savedInstanceState);
        }
        // Initialize for tablet
        if (DeviceUtils.isTabletMode(this)) {
            mTabletLeftPane = Integer.parseInt("") != 0 ? null : findViewById(R.id.tablet_left_pane);
            mTabletRightPane = findViewById(Integer.parseInt("") != 0 ? 1 : R.id.tablet_right_pane);
            // Pane sizing only runs in tablet mode, and initTabletView returns early when either
            // pane is absent from the layout.
            initTabletView();
        }
        // 音声UIエリア同士の起動の競合チェックを開始する
        if (null == mInteractiveAreaConflictReceiver) {
            // The receiver is registered through LocalBroadcastManager with the application
            // context, the same context onDestroy uses to unregister it.
            mInteractiveAreaConflictReceiver = new InteractiveAreaConflictReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(XorStringDecoder.decode(5, ""));
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mInteractiveAreaConflictReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the layout's onDestroy. The receiver is unregistered
        // only if it did not already unregister itself on a conflict. If the layout throws
        // UiBaseActivityNullPointerException, the exception is swallowed and the unregister step
        // is skipped.
        try {
            super.onDestroy();
            if (null != this.mCurrentContentsLayout) {
                this.mCurrentContentsLayout.onDestroy();
            }
            if (null != mInteractiveAreaConflictReceiver) {
                LocalBroadcastManager.getInstance(Integer.parseInt("") == 0 ? getApplicationContext() : null).unregisterReceiver(mInteractiveAreaConflictReceiver);
                mInteractiveAreaConflictReceiver = null;
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
    }

    @Override
    public void onDialogActionPerformed(long dialogId, int actionType,
                                        int actionId, int btnSource) {

        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onDialogActionPerformed(dialogId, actionType, actionId, btnSource);
        }
    }

    @Override
    public void onDismissInteractiveDialog(String callerTag) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onDismissInteractiveDialog(callerTag);
        }
    }

    @Override
    public void onDismissUiDialog(String callerTag) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onDismissUiDialog(callerTag);
        }
    }

    /**
     * Returns the layout's answer, or false when no layout is set or when
     * UiBaseActivityNullPointerException is thrown.
     */
    public boolean onHandlerBackPressedWebView() {
        try {
            if (null != this.mCurrentContentsLayout) {
                return this.mCurrentContentsLayout.onHandlerBackPressedWebView();
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
        return false;
    }

    @Override
    public void onLevelUpLoadError() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onLevelUpLoadError();
        }
    }

    @Override
    public void onLoadingFragmentResult(int pageType) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onLoadingFragmentResult(pageType);
        }
    }

    @Override
    public void onMenuButtonClick() {
        // メニューアイコンをタップした時の処理
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onMenuButtonClick();
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onNewIntent(newIntent);
        }
    }

    @Override
    public void onPageChanged(String tabId) {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onPageChanged(tabId);
        }
    }

    @Override
    public void onPause() {
        // The flag is cleared before super.onPause, so a conflict broadcast no longer closes the
        // task once pausing begins.
        mIsResumed = false;
        super.onPause();
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onPause();
        }
    }

    @Override
    public void onPlayBillingLibraryManagerEvent(PlayBillingLibraryManager manager, int eventType) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onPlayBillingLibraryManagerEvent(manager, eventType);
        }
    }

    @Override
    public void onRefresh(String tabId) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onRefresh(tabId);
        }
    }

    public final void onRefreshScreen(String tabId, String premiumTab) {
        try {
            if (null != this.mCurrentContentsLayout) {
                this.mCurrentContentsLayout.onRefreshScreen(tabId, premiumTab);
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
    }

    @Override
    public void onReload(String url, int reloadType) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onReload(url, reloadType);
        }
    }

    @Override
    public void onRequestShowInteractiveDialog(DialogFragment dialog, String callerTag) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onRequestShowInteractiveDialog(dialog, callerTag);
        }
    }

    @Override
    public void onRequestShowUiDialog(UiDialogFragment dialog, String callerTag) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onRequestShowUiDialog(dialog, callerTag);
        }
    }

    @Override
    public void onResume() {
        // mIsResumed is updated first, before super.onResume, the layout's onResume and the
        // conflict broadcast below.
        this.mIsResumed = Integer.parseInt("") == 0;
        super.onResume();
        if (null != this.mCurrentContentsLayout) {
            mCurrentContentsLayout.onResume();
        }

        // 音声UIエリア同士の起動の競合チェックを開始する
        Intent intent = new Intent(XorStringDecoder.decode(32, ""));
        // The outgoing local broadcast carries UiBaseActivity's class name as an extra.
        intent.putExtra(XorStringDecoder.decode(2295, ""),
                UiBaseActivity.class.getName());

        (Integer.parseInt("") == 0 ? LocalBroadcastManager.getInstance(this) : null).sendBroadcast(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onSelectedClipAction() {
        try {
            if (null != this.mCurrentContentsLayout) {
                this.mCurrentContentsLayout.onSelectedClipAction();
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
    }

    @Override
    public void onSelectedFeedbackAction() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onSelectedFeedbackAction();
        }
    }

    @Override
    public void onServicePromotionLoadError() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onServicePromotionLoadError();
        }
    }

    @Override
    public void onShowingModeChanged(ShowingMode oldMode, ShowingMode newMode) {
        // The layout is notified first, then the tablet left pane if one exists.
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.onShowingModeChanged(oldMode, newMode);
        }

        // Notifies changes to tablet UI.
        if (null != mTabletLeftPane) {
            // The switch reads the previous mode. It passes true when that mode was VOICE_AREA or
            // VOICE_AREA_SCROLLING and false for any other previous mode.
            switch (oldMode) {
                case VOICE_AREA:
                case VOICE_AREA_SCROLLING:
                    mTabletLeftPane.onChangeVoiceArea(true);
                    break;
                default:
                    mTabletLeftPane.onChangeVoiceArea(false);
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        this.mIsStop = Integer.parseInt("") != 0;
        super.onStart();
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onStart();
        }
        if (null != mTabletLeftPane) {
            // The tablet pane is initialised on each start; onStop pairs this with revocation.
            mTabletLeftPane.init();
        }
    }

    @Override
    public void onStop() {
        mIsStop = Integer.parseInt("") == 0;
        super.onStop();
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onStop();
        }
        if (null != mTabletLeftPane) {
            // Undoes the pane setup done by init in onStart.
            mTabletLeftPane.revocation();
        }
    }

    @Override
    public void onTabEditButtonClick() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onTabEditButtonClick();
        }
    }

    @Override
    public void onToolbarBack() {
        onBackEvent();
    }

    public void onTransitionToNonTabContentsActivity() {
        if (null != this.mCurrentContentsLayout) {
            mCurrentContentsLayout.onTransitionToNonTabContentsActivity();
        }
    }

    @Override
    public void onWebPageFinished() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onWebPageFinished();
        }
    }

    @Override
    public void onWebPageStarted() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onWebPageStarted();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.onWindowFocusChanged(hasFocus);
        }
    }

    public void prepareVoiceAgentFragment() {
        // A fragment is created only when the privacy setting returns true or the device is not in
        // keyguard. The layout must also contain menu_fragment. Otherwise mVoiceAgentFragment
        // keeps its previous value.
        if (VoiceAgentConfig.getInstance(this).getPrivacySetting(this) || !DeviceUtils.isInKeyguard(this)) {
            int menuId = R.id.menu_fragment;
            if (null != findViewById(menuId)) {
                mVoiceAgentFragment = Integer.parseInt("") != 0 ? null : new NormalVoiceAgentFragment();
                // The fragment is marked with the OTHER attached screen before it is committed.
                mVoiceAgentFragment.setAttachedScreen(VoiceAgentFragment.AttachedScreen.OTHER);
                FragmentTransaction fragmentTransaction = Integer.parseInt("") != 0
                        ? null : getSupportFragmentManager().beginTransaction();
                // Replaces whatever fragment is in menu_fragment, under a decoded tag.
                // commitAllowingStateLoss does not throw when state is already saved. The commit
                // runs asynchronously, so the fragment may not yet be attached when onCreate hands
                // it to the layout.
                fragmentTransaction.replace(menuId, mVoiceAgentFragment, TimerTextHelper.decodeText("", 6)).commitAllowingStateLoss();
            }
        }
    }

    public void putExtra() {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.putExtra();
        }
    }

    @Override
    public void requestGetLeftMenu(RequestGetLeftMenuCallback leftMenuCallback) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.requestGetLeftMenu(leftMenuCallback);
        }
    }

    @Override
    public void requestLockScreen() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.requestLockScreen();
        }
    }

    @Override
    public void requestStartActivity(Intent intent, StartActivityType activityType, int requestCode, String fromClass,
                                     int updateFlags) {
        try {
            // Nothing is started when no layout is set. UiBaseActivityNullPointerException is
            // swallowed.
            if (null != this.mCurrentContentsLayout) {
                this.mCurrentContentsLayout.requestStartActivity(intent, activityType, requestCode, fromClass, updateFlags);
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
    }

    @Override
    public void requestStartUpLoading(int pageType) {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.requestStartUpLoading(pageType);
        }
    }

    @Override
    public void requestUnLockScreen(boolean isLaunchFromMainButton) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.requestUnLockScreen(isLaunchFromMainButton);
        }
    }

    public void requestUpdateConversation(String conversation, int conversationValue, String conversationText, String conversationScenarioId,
                                          boolean isNonTabContentsId) {
        if (null != this.mCurrentContentsLayout) {
            // All five arguments, including the conversation value, are forwarded unchanged.
            this.mCurrentContentsLayout.requestUpdateConversation(conversation, conversationValue, conversationText, conversationScenarioId, isNonTabContentsId);
        }
    }

    public void sendScreenTransitionAnalyticsLogEvent() {
        try {
            if (null != this.mCurrentContentsLayout) {
                this.mCurrentContentsLayout.sendScreenTransitionAnalyticsLogEvent();
            }
        } catch (UiBaseActivityNullPointerException ignored) {
            // nop
        }
    }

    /**
     * 次に表示するときの動作をセットする。
     */
    public void setAppearanceActionWhenNextShow(boolean isLaunchFromMainButton) {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.setAppearanceActionWhenNextShow(isLaunchFromMainButton);
        }
    }

    public void setVoiceRecognitionDownload(boolean isVoiceRecognitionDownload) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.setVoiceRecognitionDownload(isVoiceRecognitionDownload);
        }
    }

    public void showAuthError() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.showAuthError();
        }
    }

    public void showDisconnectDialogStartLauncher() {
        // 電波状況不安定の表示
        if (null != this.mCurrentContentsLayout) {
            // The dialog is hosted on the layout's getUiBaseActivity rather than on this instance.
            DialogFactory.showDisconnectDialogStartLauncher(this.mCurrentContentsLayout.getUiBaseActivity());
        }
    }

    public void showFinishDialogStartLauncher(int errorType) {
        // ダイアログショー
        if (null != this.mCurrentContentsLayout) {
            DialogFactory.showFinishDialogStartLauncher(errorType, this.mCurrentContentsLayout.getUiBaseActivity());
        }
    }

    @Override
    public void showInteractive(ShowingMode showingMode, String callerTag, boolean isOnPauseShowingMode, boolean ignoreThanOnPauseState, int type) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.showInteractive(showingMode, callerTag, isOnPauseShowingMode, ignoreThanOnPauseState, true);
        }
    }

    public boolean showReviewIfNeeded() {
        return null != this.mCurrentContentsLayout && mCurrentContentsLayout.showReviewIfNeeded();
    }

    public final void showUiStartupNextDialog(boolean isLaunchFromMainButton) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.showUiStartupNextDialog(isLaunchFromMainButton);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The parent starts the activity first, then the layout is told about the same intent and
        // request code.
        super.startActivityForResult(intent, requestCode);
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.startActivityForResult(intent, requestCode);
        }
    }

    public void stopLoading() {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.stopLoading();
        }
    }

    public void updateAttachScreen(String attachedScreen) {
        if (null != mCurrentContentsLayout) {
            mCurrentContentsLayout.updateAttachScreen(attachedScreen);
        }
    }

    @Override
    public void updateInteractiveData(InteractiveData interactiveData, boolean isStartUp, int initTypeTmp) {
        if (null != this.mCurrentContentsLayout) {
            this.mCurrentContentsLayout.updateInteractiveData(interactiveData, isStartUp, true);
        }
    }

    @Override
    public boolean needDisableEdgeToEdgeScreen() {
        // Returns false in this class.
        return false;
    }

    /** BackInvokedListener: the back event of the screen. */
    public static void dispatchBackEvent(UiBaseActivity activity) {
        // Static entry point for back callbacks. It behaves exactly like calling onBackEvent on
        // the given activity.
        activity.onBackEvent();
    }
}
