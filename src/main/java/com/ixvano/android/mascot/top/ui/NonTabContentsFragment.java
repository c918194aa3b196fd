/*
 * Hosts one child fragment at a time in the fragment_main_content container under a toolbar,
 * swapping between an alarm list, a character room and a main contents page, and passes loading,
 * error, scroll, back and conversation calls on to whichever child is showing. onCreateView must
 * run first, because it captures the child fragment manager and the toolbar that the set methods
 * use. mFragment is the shared state: most passing methods check its runtime type and do nothing,
 * or return false or an empty tab id, when it does not match. Conversation schemes that cannot be
 * delivered yet are held in mPendingConversationInfo and replayed by
 * notifyDisplayedToContentsFragment.
 */
package com.ixvano.android.mascot.top.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmFragment;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.room.MascotRoomFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveShowingModeListener;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.common.OnCreatedPageListener;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

/**
 * NonTabコンテンツのフラグメント
 *
 */
public class NonTabContentsFragment extends Fragment {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;
    /**
     * フラグメントタグ
     */
    @SuppressLint("InlinedApi")
    public static final String FRAGMENT_TAG = "";

    /**
     * ツールバー
     */
    private Toolbar mToolbar;

    /**
     * 表示中のコンテンツフラグメント
     */
    private Fragment mFragment = null;

    /**
     * フラグメントマネージャー
     */
    private FragmentManager mFragmentManager;
    /**
     * Assigned only by setContent, and not cleared by setAlarmList or setCharacterRoom, so it can
     * refer to a main contents fragment that is no longer mFragment.
     */
    private MainContentsFragment mMainContentsFragment;
    /**
     * True from the start of the stop-loading animation until its end callback; while true,
     * onReceiveConversationScheme stores schemes instead of delivering them.
     */
    private boolean mIsLoadStopping = false;
    /**
     * Holds at most one deferred scheme; a newer deferred scheme overwrites an older one, and
     * notifyDisplayedToContentsFragment consumes and clears it.
     */
    private ContentsUtils.ConversationInfo mPendingConversationInfo = null;

    //----------------
    // Override
    //----------------

    /**
     * フラグメントへViewがアタッチし、画面に表示される時に呼び出されます。
     *
     * @param view               Viewオブジェクト
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view,@Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The child manager keeps the swaps inside this fragment's own container; until this runs,
        // the set methods skip their transactions because the manager is still null.
        mFragmentManager = getChildFragmentManager();

        View view = inflater.inflate(R.layout.nontab_contents_fragment, container, false);
        View closeView = view.findViewById(R.id.toolbar_close);
        mToolbar = (Toolbar) closeView;
        // アクションバーの戻る設定
        @SuppressLint("InlinedApi") Resources.Theme theme = this.getActivity().getTheme();
        // Reads homeAsUpIndicator from the AppTheme style rather than from the activity's current
        // theme attributes; getResourceId(0,0) yields 0 when the attribute is absent.
        @SuppressLint("ResourceType") TypedArray themeTypedArray = theme.obtainStyledAttributes(R.style.AppTheme,new int[]{ R.attr.homeAsUpIndicator});
        int drawableResource = themeTypedArray.getResourceId(0,0);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable homeIndicator = getContext().getDrawable(drawableResource);
        // BlendModeColorFilter exists only from API 29, so older devices use the PorterDuff
        // overload; both use SRC_IN, which keeps the icon's shape and replaces its colour with the
        // back button colour.
        if (Build.VERSION.SDK_INT >= 29) {
            homeIndicator.setColorFilter(new BlendModeColorFilter(getContext().getColor(R.color.action_bar_back_button_color), BlendMode.SRC_IN));
        } else {
            homeIndicator.setColorFilter(getContext().getColor(R.color.action_bar_back_button_color), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The TypedArray is pooled, so it is recycled as soon as the resource id has been read.
        themeTypedArray.recycle();

        mToolbar.setNavigationIcon(homeIndicator);;
        mToolbar.inflateMenu(R.menu.toolbar_menu);
        // The navigation icon runs onBackClick, which leads to onBackPressed.
        mToolbar.setNavigationOnClickListener(this::onBackClick);
        View closeButton = view.findViewById(R.id.toolbar_close_button);
        closeButton.setOnClickListener(this::onCloseClick);


        //Intentのフラグ確認
        boolean extraFlag = false;
        // The flag comes from the hosting activity's launch intent and stays false when there is
        // no activity or no such extra.
        final Activity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            extraFlag = intent.getBooleanExtra(TimerTextHelper.decode("", 3), false);
        }

        //タブレットかつ、フラグが立っていない場合はcolorを変える
        if (DeviceUtils.isTabletMode(getContext()) && !extraFlag) {
            // On a tablet without the flag, the toolbar becomes transparent with a white title and
            // white icons, and this back icon replaces the tinted indicator set above.
            mToolbar.setBackground(null);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.white, null));

            //戻るボタン
            mToolbar.setNavigationIcon(R.drawable.co_a_back_white);
            // Index 0 assumes the close item is the first entry in toolbar_menu.
            Menu menu = mToolbar.getMenu();
            //閉じる
            menu.getItem(0).setIcon(R.drawable.co_a_close_white);
        }

        return view;
    }

    private void onBackPressed() {
        // The child gets the first chance; a true result means it consumed the back press and the
        // host must not act.
        if (mFragment instanceof ContentsFragmentInterface) {
            if (((ContentsFragmentInterface) mFragment).onBackButtonPressed()) {
                return;
            }
        }

        FragmentActivity activity = getActivity();
        // Past this point the page is being left, so the display log is turned off and the shared
        // list of already output card data is emptied before the activity handles back.
        StatisticsLog.getInstance(activity.getApplicationContext()).setIsSendingShowDisplayLog(false);
        LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();

        // Android 13未満の場合だけ、キーイベントを飛ばす
        if (Build.VERSION.SDK_INT < 33) {
            if (activity != null) {
                // A down and an up event are sent together to mimic a full key press, because the
                // Activity's default back handling acts on the up event after a tracked down
                // event.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else {
            // Android 13以上の場合は、他の処理を行う。
            if (activity instanceof OnToolbarButtonListener) {
                // From API 33 the host activity handles back through this listener; if it does not
                // implement it, only the cleanup above happens.
                OnToolbarButtonListener listener = (OnToolbarButtonListener) activity;
                listener.onToolbarBack();
            }
        }
    }

    private void onCloseClick(final View v) {
        // As with back, a child returning true keeps the screen open.
        if (mFragment instanceof ContentsFragmentInterface) {
            if (((ContentsFragmentInterface) mFragment).onCloseButtonPressed()) {
                return;
            }
        }

        // The host is expected to be a UiBaseActivity; the cast throws if it is another activity
        // type.
        UiBaseActivity activity = (UiBaseActivity) getActivity();
        if (activity != null) {
            activity.finishFromCloseButton();
        }
    }

    private void onBackClick(final View v) {
        NonTabContentsFragment.this.onBackPressed();
    }

    //----------------
    // Public
    //----------------

    /**
     * アラーム一覧画面をセットします。
     */
    @SuppressLint("ResourceType")
    public void setAlarmList() {
        // The root view is shown before the content changes, so a hidden page becomes visible
        // again.
        setNonTabContentsVisibility(true);

        if (null != mToolbar) {
            mToolbar.setTitle(R.string.alarm_list_header_title);
        }

        // The child is replaced only when it is not already an AlarmFragment, so repeated calls
        // keep the existing instance and its state.
        if (!(mFragment instanceof AlarmFragment)) {
            AlarmFragment alarmFragment = new AlarmFragment();
            alarmFragment.setContentsType(2);

            FragmentManager fragmentManager = mFragmentManager;
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager
                        .beginTransaction();
                // commitAllowingStateLoss lets the swap run even after the state has been saved,
                // at the cost that the swap may not survive a state restore.
                transaction.replace(R.id.fragment_main_content, alarmFragment).commitAllowingStateLoss();
            }
            // mFragment is updated even when no transaction ran, so later type checks follow the
            // requested screen.
            mFragment = alarmFragment;
        }
    }

    /**
     * キャラクタールーム表示画面をセットします。
     */
    @SuppressLint("ResourceType")
    public void setCharacterRoom() {
        setNonTabContentsVisibility(true);

        if (null != mToolbar) {
            mToolbar.setTitle(R.string.chara_room_title);
        }

        // Same reuse rule as setAlarmList: a MascotRoomFragment already in place is kept.
        if (!(mFragment instanceof MascotRoomFragment)) {
            MascotRoomFragment mascotRoomFragment = new MascotRoomFragment();
            mascotRoomFragment.setContentsType(2);

            FragmentManager fragmentManager = mFragmentManager;
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.fragment_main_content, mascotRoomFragment).commitAllowingStateLoss();
            }
            mFragment = mascotRoomFragment;
        }
    }


    /**
     * コンテンツ内のフラグメントをセットします。
     * @param c コンテンツ
     * @param l ページ作成完了監視リスナー
     */
    @UiThread
    @SuppressLint("ResourceType")
    public void setContent(CardListRequestResponse c, OnCreatedPageListener l) {
        // A null response is ignored completely, leaving visibility, title and child unchanged.
        if (c == null ) {
            return;
        }

        setNonTabContentsVisibility(true);
        // Only display type 1 sets the toolbar title; other types keep whatever title was shown
        // before.
        if(c.getDisplayType() == 1){
            if (null != mToolbar) {
                mToolbar.setTitle(c.getTitle());
            }
        }

        if (!(mFragment instanceof MainContentsFragment)) {
            MainContentsFragment mainContentsFragment = new MainContentsFragment();
            mainContentsFragment.setContentsType(2);

            FragmentManager fragmentManager = mFragmentManager;
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager
                        .beginTransaction();
                transaction.replace(R.id.fragment_main_content, mainContentsFragment).commitAllowingStateLoss();
            }
            mFragment = mainContentsFragment;
        }
        // After the check above, mFragment is always a MainContentsFragment, so this cast cannot
        // fail.
        mMainContentsFragment = ((MainContentsFragment) mFragment);
        // For display type 1 the container is hidden while the content loads; setVisible or
        // startLoadingStopAnimation shows it again.
        if ( c.getDisplayType() == 1 ) {
            View view = getView();
            if ( view != null ) {
                view.findViewById(R.id.fragment_main_content).setVisibility(View.INVISIBLE);
            }
            mMainContentsFragment.onContentLoadComplete(c);
        } else {
            mMainContentsFragment.onContentLoadComplete(c);
        }
        // 画面表示のコールバックをセットする
        mMainContentsFragment.startObserveCreatedPage(l);
    }

    /**
     * NonTabコンテンツの表示非表示を設定します。
     * @param visible 表示ならtrue
     */
    public void setNonTabContentsVisibility(boolean visible) {
        // This toggles the whole root view, toolbar included, whereas setVisible shows only the
        // content container; before the view exists it does nothing.
        View view = getView();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * このフラグメントのViewをVisibleに設定する
     */
    public void setVisible() {
        View view = getView();
        if (view == null) {
            return;
        }

        view.findViewById(R.id.fragment_main_content).setVisibility(View.VISIBLE);
    }

    public void showContentLoading() {
        // Goes through mMainContentsFragment rather than mFragment, so it still reaches the last
        // main contents fragment after another child took its place.
        if (mMainContentsFragment != null) {
            mMainContentsFragment.showContentLoading();
        }
    }

    /**
     * リトライまたは閉じるボタンを表示します。(スマートロード有り)
     */
    public void showLoadingError() {
        // The error screen is shown only when the current child is a MainContentsFragment.
        if ( isDisplayableErrorScreen()) {
            ((MainContentsFragment) mFragment).onContentLoadFailed();
        }
    }

    public void startLoading() {
        if (mFragment instanceof MainContentsFragment) {
            ((MainContentsFragment) mFragment).showLoadingProgress(true);
        }
    }

    public void stopLoading() {
        if (mFragment instanceof MainContentsFragment) {
            ((MainContentsFragment) mFragment).hideLoadingProgress();
        }
    }

    public void startLoadingStopAnimation() {
        final View view = getView();
        if (view == null) {
            return;
        }

        // The flag is raised before the animation starts so that schemes arriving during it are
        // deferred.
        mIsLoadStopping = true;
        View contentView = view.findViewById(R.id.fragment_main_content);
        // The container is made visible first, otherwise the fade-in animation would run on a
        // hidden view.
        contentView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ui_contents_stop_loading_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Notifying before clearing the flag replays any deferred scheme while new schemes
                // are still being deferred.
                notifyDisplayedToContentsFragment();
                mIsLoadStopping = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animation);
    }

    /**
     * コンテンツ表示領域の高さを取得します。
     *
     * @return コンテンツ表示領域の高さ
     */
    public int getContentContainerHeight() {
        View view = getView();
        View tabBar;
        if (view != null) {
            tabBar = view.findViewById(R.id.fragment_main_content);
        } else {
            tabBar = null;
        }
        // Returns 0 when the view does not exist yet and also before layout, because getHeight is
        // 0 until the container has been measured and laid out.
        return tabBar != null ? tabBar.getHeight() : 0;
    }

    /**
     * MainContentsFragmentのWebViewの状態を返します。
     */
    public boolean isShowingWebViewContent() {
        if (mFragment instanceof MainContentsFragment) {
            return ((MainContentsFragment) mFragment).isShowingWebViewContent();
        }

        return false;
    }

    public boolean isDisplayableErrorScreen() {
        // True only when a MainContentsFragment is the current child, which is what
        // showLoadingError casts to.
        if (null != mFragment &&
                mFragment instanceof MainContentsFragment) {
            return true;
        }
        return false;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void scrollToTop() {
        if ( mFragment instanceof MainContentsFragment ) {
            ((MainContentsFragment) mFragment).scrollToTop();
        }
    }

    public void onShowingModeChanged(InteractiveInterface.ShowingMode currentMode, InteractiveInterface.ShowingMode showingMode) {
        if (mFragment instanceof InteractiveShowingModeListener) {
            ((InteractiveShowingModeListener) mFragment).onShowingModeChanged(currentMode, showingMode);
        }
    }

    public boolean isShowingCardList() {
        if (null != mFragment &&
                mFragment instanceof MainContentsFragment) {
            return ((MainContentsFragment) mFragment).isShowingCardList();
        }
        return false;
    }

    public boolean isAlarmLoading() {
        if (null != mFragment &&
                mFragment instanceof AlarmFragment) {
            return ((AlarmFragment ) mFragment).isLoading();
        }
        return false;
    }
    public String getCurrentTabId() {
        if (mFragment instanceof ContentsFragmentInterface) {
            return ((ContentsFragmentInterface) mFragment).getTabId();
        }
        // An empty tab id is returned when the child has no tab id to report.
        return "";
    }

    public void onRefreshContents(int cardId) {
        FragmentActivity activity = getActivity();
        // Asks the host activity to restart loading for the given card, and only if it implements
        // LoadingStateInterface.
        if (activity instanceof LoadingStateInterface) {
            ((LoadingStateInterface) activity).requestStartUpLoading(cardId);
        }
    }

    public void onReceiveConversationScheme(String tabId, String from, String scenarioId, AppUtils.Trigger trigger, boolean isLaunch) {
        // A scheme is dropped, not stored, when the current child cannot receive conversation
        // schemes.
        if (!(mFragment instanceof ContentsFragmentInterface)) {
            return;
        }

        String currentTabId = ((ContentsFragmentInterface) mFragment).getTabId();
        // Delivered at once only when no stop animation is running and the tab ids match under
        // ContentsUtils.compareTabId; note that the child takes tabId third, not first.
        if (!mIsLoadStopping && ContentsUtils.compareTabId(tabId, currentTabId)) {
            ((ContentsFragmentInterface) mFragment).onReceiveConversationScheme(from, scenarioId, tabId, trigger, isLaunch);
            return;
        }

        // Otherwise it waits for notifyDisplayedToContentsFragment, replacing any scheme stored
        // earlier.
        mPendingConversationInfo =  new ContentsUtils.ConversationInfo(from, scenarioId, tabId, trigger, isLaunch);
    }

    /**
     * MainContentsFragment表示中は、そのWebViewの戻る処理の結果を返します。
     */
    public boolean onHandlerBackPressedWebView() {
        if (mFragment instanceof  MainContentsFragment) {
            // Lets the WebView in the main contents consume back; false tells the caller to handle
            // back itself.
            return ((MainContentsFragment) mFragment).onHandlerBackPressedWebView();
        }
        return false;
    }

    public void applyCardListBitmap(String pItemId, @Nullable String cardId, String url, int statusCode, String filePath) {
        if (null != mFragment &&
                mFragment instanceof MainContentsFragment) {
            ((MainContentsFragment) mFragment).applyCardListBitmap(pItemId, url, statusCode, filePath);
        }
    }

    public void notifyDisplayedToContentsFragment() {
        if (!(mFragment instanceof ContentsFragmentInterface)) {
            return;
        }

        ((ContentsFragmentInterface) mFragment).onDisplayCurrent();

        // The deferred scheme is replayed with its stored fields exactly once and then cleared.
        if (mPendingConversationInfo != null) {
            ((ContentsFragmentInterface) mFragment).onReceiveConversationScheme(mPendingConversationInfo.getInterpretationText(),
                    mPendingConversationInfo.getScenarioId(), mPendingConversationInfo.getTabId(), mPendingConversationInfo.getTrigger(), mPendingConversationInfo.getIsLaunch());
            mPendingConversationInfo = null;
        }
    }

    public void onCompleteGetLeftMenu() {
        if ( mFragment instanceof ContentsFragmentInterface ) {
            ((ContentsFragmentInterface) mFragment).onCompleteLeftMenu();
        }
    }

    /**
     * Implemented by the host activity to receive back from the toolbar on API 33 and later.
     */
    public interface OnToolbarButtonListener {
        void onToolbarBack();
    }

    /** NonTabContentsClickListener: the close button of the toolbar. */
    public static void onCloseClick(NonTabContentsFragment fragment, View view) {
        // Static bridges let code outside this class run the private toolbar handlers on a given
        // instance, passing the clicked view through.
        fragment.onCloseClick(view);
    }

    /** NonTabContentsClickListener: the back button of the toolbar. */
    public static void onBackClick(NonTabContentsFragment fragment, View view) {
        fragment.onBackClick(view);
    }
}
