/*
 * Shows a list of contents in a RecyclerView whose data comes from the shared
 * LeftMenuRequestHelper singleton. When the view is created or resumed, a request still in flight
 * brings up a loading indicator and a subscription. That subscription's result either installs the
 * adapter or shows a full-window error overlay with a retry button. A finished request installs
 * the adapter directly. A separate completion subscription refreshes the adapter whenever the
 * helper reports data, and list taps come back through an action listener that throttles clicks,
 * tags the launch intent and applies transition animations by API level.
 */
package com.ixvano.android.mascot.top.ui.contentslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.frameworks.view.StickyHeaderLinearRecyclerView;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.network.LeftMenuRequestHelper;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.view.AnimationUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * コンテンツリストFragment
 */
public class ContentsListFragment extends Fragment {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    /**
     * Assigned in onCreateView before buildFirstView runs, because setAdapterToRecyclerView reads
     * it.
     */
    StickyHeaderLinearRecyclerView mRecyclerView;
    /**
     * Created once, on the first load that has data; later loads only call notifyDataSetChanged on
     * it.
     */
    private ContentsListRecyclerAdapter mAdapter;

    /**
     * Non-null only while a loading indicator is shown. buildFirstView returns early while it is
     * set, so a resume during loading starts no second indicator or subscription.
     */
    TinyLoading mLoading;
    /**
     * 左メニューの監視
     */
    Disposable mLeftMenuDisposable;
    /**
     * 左メニュー読み込み完了の監視
     */
    private Disposable mLeftMenuCompleteDisposable;
    /**
     * onResume後、初回のクリックかどうか
     */
    boolean mIsAfterResumeFirstClick = false;
    /**
     * 親ActivityのFinishがトリガされたかどうか
     */
    boolean mIsFinishedTriggerActivity = false;

    // エラー表示用のオーバーレイ
    private ViewGroup mErrorOverlay = null;
    /**
     * リスト場の各アクションのコールバック用リスナー
     */
    private ContentsListRecyclerAdapter.OnActionListener mOnActionListener = new ContentsListRecyclerAdapter.OnActionListener() {
        @Override
        public void scrollListToPosition(int position) {
            mRecyclerView.scrollToPosition(position);
        }

        /**
         * 各種Activityへの画面遷移を行う
         * @param startIntent intent
         * @param enter_anim 開始アニメーション
         * @param exit_anim 終了アニメーション
         */
        @Override
        public void startActivity(@NonNull Intent startIntent, int enter_anim, int exit_anim) {
            // Returns before any click bookkeeping, so a tap while detached leaves the
            // click-control state untouched.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            ClickControlManager clickControlManager = ClickControlManager.getInstance();
            boolean isDeterrence = clickControlManager.isDeterrence();

            // The first tap after onResume always passes and uses up the flag. Later taps are
            // dropped while ClickControlManager reports deterrence or the fragment is paused. For
            // example, after a resume tap A launches, and tap B made before deterrence clears is
            // ignored.
            if (mIsAfterResumeFirstClick) {
                mIsAfterResumeFirstClick = false;
            } else if (isDeterrence || mIsPause){
                return;
            }
            // クリック制御状態に変更
            clickControlManager.notifyClick();

            // タブレットの時
            if (!mIsFinishedTriggerActivity && DeviceUtils.isTabletMode(activity)) {
                // Sent at most once per fragment instance on tablets. The flag set below skips it
                // on later launches and tells onBackPressed that the broadcast happened.
                Intent intent = new Intent(TimerTextHelper.insert("", 1071));
                // sendBroadcastSync runs the receivers before returning, so they finish before the
                // new activity is started.
                LocalBroadcastManager.getInstance(activity).sendBroadcastSync(intent);
                mIsFinishedTriggerActivity = true;
            }
            // 画面遷移を行う流入元表示
            startIntent.putExtra(
                    TimerTextHelper.insert("", 2079),
                    AnalyticsEnum.FromParam.FROM_PARAM_CONTENTS_LIST.getName()
            );
            // On API 34 and later the animations are attached to the intent before launch, while
            // older versions call overridePendingTransition after startActivity. When both ids are
            // 0 neither path runs, but one positive id is enough for both to apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (enter_anim > 0 || exit_anim > 0)) {
                AnimationUtils.setOverrideActivityTransitionParams(startIntent, enter_anim, exit_anim);
            }
            // The call is qualified because inside the listener the name startActivity resolves to
            // its own three-argument method, so an unqualified one-argument call would not reach
            // the fragment's method.
            ContentsListFragment.this.startActivity(startIntent);
            if ((enter_anim > 0 || exit_anim > 0) && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overridePendingTransition(enter_anim, exit_anim);
            }
        }
    };

    /**
     * Set in onPause and cleared in onResume; only the click gate in the action listener reads it.
     */
    boolean mIsPause;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Without an activity it falls back to the base implementation, with no inflation and no
        // subscription.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        final View rootView = inflater.inflate(R.layout.contentslist_fragment, container, false);
        mRecyclerView = rootView.findViewById(R.id.recycler);
        buildFirstView(rootView);
        LeftMenuRequestHelper helper = LeftMenuRequestHelper.getInstance();
        // Registered each time the view is created. The disposable it receives is kept for
        // disposal in onDestroy.
        helper.subscribeCompleteListen(createLeftMenuCompleteObserver());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are disposed so the helper stops calling back into a destroyed
        // fragment. The fields are nulled so a repeated call does nothing.
        if (mLeftMenuDisposable != null) {
            mLeftMenuDisposable.dispose();
            mLeftMenuDisposable = null;
        }
        if (mLeftMenuCompleteDisposable != null) {
            mLeftMenuCompleteDisposable.dispose();
            mLeftMenuCompleteDisposable = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
        // Lets exactly one tap pass the click throttling after returning to the foreground.
        mIsAfterResumeFirstClick = true;
        // On first start onCreateView has already run buildFirstView. This call then either
        // returns because loading is shown, or refreshes the existing adapter when the data was
        // ready.
        buildFirstView(getView());
    }
    private void buildFirstView(View rootView) {
        // The view is null before creation, and a non-null mLoading means a subscription is
        // already waiting for the result.
        if (rootView == null || mLoading != null) {
            return;
        }
        LeftMenuRequestHelper helper = LeftMenuRequestHelper.getInstance();

        if (helper.isRunning()) {
            showLoadingView();
            helper.subscribe(
                    createLeftMenuObserver(), getActivity(), 0
            );
        } else {
            // Recycler Viewの設定
            setAdapterToRecyclerView();
        }
    }

    /**
     * 左メニューリストの読み込み完了を監視するObserverを作成する
     * @return　Observerインスタンス
     */
    private Observer createLeftMenuCompleteObserver() {
        return new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can dispose the subscription.
                mLeftMenuCompleteDisposable = d;
            }

            @Override
            public void onNext(Integer broadcastCommand) {
                LeftMenuRequestHelper helper = LeftMenuRequestHelper.getInstance();
                // Refreshes only once data exists and an adapter is installed; before that,
                // setAdapterToRecyclerView builds the list itself.
                if (helper.getResponseData() != null && mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A terminal event ends the subscription, so the handle is dropped rather than
                // disposed later.
                mLeftMenuCompleteDisposable = null;
            }

            @Override
            public void onComplete() {
                mLeftMenuCompleteDisposable = null;
            }
        };
    }


    /**
     * 左メニュー通信リクエストのObserverを作成する
     *
     * @return Observerインスタンス
     */
    private Observer<LeftMenuRequestHelper.ResponseData> createLeftMenuObserver() {
        return new Observer<LeftMenuRequestHelper.ResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LeftMenuRequestHelper.ResponseData response) {
                LeftMenuRequestHelper helper = LeftMenuRequestHelper.getInstance();
                // The indicator is dismissed before the result is checked, so it disappears on
                // both the success and error paths.
                if (mLoading != null) {
                    mLoading.finishLoading();
                    mLoading = null;
                }

                // Missing data and a helper reporting not enabled both end in the retry overlay.
                if (helper.getResponseData() == null) {
                    showErrorView();
                } else if (!helper.isEnable()) {
                    showErrorView();
                } else {
                    setAdapterToRecyclerView();
                }
            }

            @Override
            public void onError(Throwable e) {
                showErrorView();
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * エラー画面を隠す
     */
    private void hideErrorView() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Removes only the overlay this fragment added to the decor view.
        if (mErrorOverlay != null) {
            Window window = activity.getWindow();
            ViewGroup rootViewGroup = (ViewGroup) window.getDecorView();
            rootViewGroup.removeView(mErrorOverlay);
            mErrorOverlay = null;
        }
    }

    /** ViewClickDispatcher kind 10: the error view's reconnect button. */
    public static void retryFromErrorView(ContentsListFragment fragment, View view) {
        fragment.retryLoading(view);
    }

    /**
     * Tap to Retry時の処理
     */
    private void retryLoading(View view) {
        // Order matters: the overlay is removed, a new request is issued, then loading is shown
        // and the observer subscribes to receive that request's result.
        hideErrorView();
        LeftMenuRequestHelper helper = LeftMenuRequestHelper.getInstance();
        helper.request(null, getContext(), null);

        // ロード表示
        showLoadingView();
        helper.subscribe(
                createLeftMenuObserver(), getActivity(), 0
        );
    }
    /**
     * ローディング表示を開始する
     */
    private void showLoadingView() {
        int loadingBackgroundColor = getContext().getColor(R.color.transparency_loading_background);
        // Setting mLoading makes buildFirstView skip until onNext clears it.
        mLoading = new TinyLoading(getActivity());
        mLoading.startLoading(loadingBackgroundColor);
    }

    /**
     * Tap to Retry用のエラー画面を表示する
     */
    private void showErrorView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 多重表示防止チェック
        if (mErrorOverlay != null) {
            return;
        }

        Window window = activity.getWindow();
        ViewGroup rootViewGroup = (ViewGroup) window.getDecorView();

        final LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent and then attached to the window's decor view, so it covers the
        // whole window, not just the fragment.
        mErrorOverlay = (ViewGroup) inflater.inflate(R.layout.view_loading_error, null, false);
        // リトライのリスナー設定
        View retryButton = mErrorOverlay.findViewById(R.id.view_load_error_reconnect_button);
        retryButton.setOnClickListener(
                (View view) -> {
                    retryLoading(view);
                }
        );

        // 背景色の設定
        int backgroundColor = ContextCompat.getColor(activity.getApplicationContext(),
                R.color.background_color_white_no_permeability);
        mErrorOverlay.setBackgroundColor(backgroundColor);

        // Index 1 places the overlay after the decor view's first child, so it is drawn above that
        // child.
        rootViewGroup.addView(
                mErrorOverlay,
                1,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );
    }
    /**
     * Recycler Viewの設定
     */
    final void setAdapterToRecyclerView() {
        LeftMenuRequestHelper helper = LeftMenuRequestHelper.getInstance();
        // Shows the error instead of building an adapter when the helper holds no data.
        if (helper.getResponseData() == null) {
            showErrorView();
            return;
        }
        if (mAdapter == null) {
            // The adapter gets the action listener, so item taps and scroll requests return
            // through mOnActionListener.
            mAdapter = new ContentsListRecyclerAdapter(getActivity(), mOnActionListener);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 親ActivityのFinishがトリガされたかどうかを返す
     */
    public boolean isFinishedTriggerActivity(){
        return  mIsFinishedTriggerActivity;
    }

    /**
     * 物理back時の対応。親ActivityのFinishがトリガされていたらリスタート
     */
    public void onBackPressed() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        String key = TimerTextHelper.insert("", 3);
        // A missing extra reads as false, so no relaunch happens.
        boolean isCallFromTab = intent.getBooleanExtra(key, false);
        // Relaunches only when the activity was opened from a tab and the tablet broadcast was
        // already sent; otherwise the back press does nothing here.
        if (isCallFromTab && mIsFinishedTriggerActivity) {
            final Intent launchIntent = new Intent(activity, TabContentsActivity.class);
            launchIntent.putExtra(TimerTextHelper.insert("", 1769), true);
            // Puts an explicit null String under that key rather than leaving it absent.
            launchIntent.putExtra(TimerTextHelper.insert("", 465), (String) null);
            startActivity(launchIntent);
        }
    }
}
