/*
 * Shows the voice hint screen, a tab strip tied to a ViewPager whose pages list hints. The hint
 * data is loaded asynchronously by HintInfoLoader and cached in mTabInfoList. The host calls
 * prepareShow first, which starts a load or restores cached UI state, then onPostShow, which sets
 * mIsDispHintView and either binds cached data or shows a progress bar. onFinishLoading caches a
 * successful result and binds it only once onPostShow has run; prepareDismiss and onDestroy
 * dispose the loader. Hint clicks from page fragments are forwarded to the interpretation
 * listener.
 */
package com.ixvano.android.mascot.interactive.ui.hint;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

/***
 * 音声ヒント画面の描画を担当するFragment Class
 *
 */
public class HintViewFragment extends Fragment implements HintViewListFragment.OnHintViewItemClickListener, HintInfoLoader.OnHintInfoLoadingStateListener {
    private static final String CLASS = "HintViewFragment";
    private static final String TAG = "mascot";
    private static final boolean DEBUG = false;

    public static final String FRAGMENT_TAG = "HintViewFragment";
    /**
     * Result codes passed to onFinishLoading; only ERROR_CODE_NONE leads to binding data, and any
     * other value goes to the error listener unchanged.
     */
    public static final int ERROR_CODE_NONE = 1;
    public static final int ERROR_CODE_NO_DATA = 2;
    public static final int ERROR_CODE_TIMEOUT = 3;
    public static final int ERROR_CODE_CONNECTION = 4;

    /**
     * Durations in milliseconds for the content-layer animation in reflectionData and the
     * tab-strip scroll animation in onPageSelected.
     */
    private static final int CONTENT_ANIMATION_TIME = 150;
    private static final int AUTOMATIC_SCROLL_TIME = 110;

    private ViewGroup mLayout = null;
    private FrameLayout mContentLayer = null;
    private ViewPager mViewPager = null;
    private TabLayout mTabLayout = null;
    /**
     * Tab data from the last successful load, null until then; a non-null value lets prepareShow
     * and onPostShow skip reloading, and the adapter reads it directly for its count and pages.
     */
    private ArrayList<HintInfo.TabsInformation> mTabInfoList = null;
    private HintFragmentAdapter mHintFragmentAdapter = null;
    private ProgressBar mProgressBar = null;
    /**
     * Created by prepareShow when nothing is cached and cleared by prepareDismiss or onDestroy;
     * onFinishLoading drops results that arrive once it is null.
     */
    private HintInfoLoader mHintInfoLoader = null;
    // 音声ヒント画面を表示させたかどうか
    private boolean mIsDispHintView = false;
    /**
     * Tab-strip scroll offset saved in onDetach and restored once by prepareShow; -1 means there
     * is nothing to restore.
     */
    private int mTabCoordinate = -1;
    private HorizontalScrollView mHorizontalScrollView = null;
    /**
     * Last tab-strip scroll animation, kept so a newer page selection can cancel it before
     * starting its own.
     */
    private AnimatorSet mScrollAnimatorSet = null;

    private OnHintViewErrorListener mOnHintViewErrorListener;
    private OnInterPretationListener mOnInterPretationListener;

    /**
     * 音声ヒント画面のview作成
     * @param inflater　インフレータ
     * @param container 移し替え先のビュー
     * @return　音声ヒント用viewの設定
     */
    public static View createViews(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container, since onCreateView returns it for the framework
        // to attach; null is returned if the catch is taken.
        View view = null;
        try {
            view = (ViewGroup)inflater.inflate(R.layout.voice_hint_view, container, false);
        } catch (HintViewNullPointerException unused) {
        }
        return view;
    }

    /***
     * ビューデータ反映
     */
    private void reflectionData() {
        // Callers reach this only with mTabInfoList set, because the adapter count and the tab
        // loop both read it.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        mProgressBar.setVisibility(View.GONE);
        // The tab layout was tied to the pager in onCreateView, so setting the adapter here is
        // what creates the tabs the loop below fetches.
        mViewPager.setAdapter(mHintFragmentAdapter);

        for (int i = 0; i < mHintFragmentAdapter.getCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }

            View view = activity.getLayoutInflater().inflate(R.layout.hint_tab_item, null);
            ((TextView) view.findViewById(R.id.hintTabTextView)).setText(mTabInfoList.get(i).mTabTitle);
            tab.setCustomView(view);
            // タブのテキストカラーを変更
            setTabTextColor(tab, mTabLayout.getSelectedTabPosition() == i);

            // タブのレイアウトの幅をコンテンツと同じ幅になるようにする
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // The cast relies on setCustomView having added the view to the tab's
            // LinearLayout-based view; inflated with a null parent, the view had no layout params
            // before that call.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.weight = 0f;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Stops any animation started through animate() on the layer so it does not keep running
        // alongside the new one.
        mContentLayer.animate().cancel();
        // The animated property name comes from TimerTextHelper.insert; the layer is driven from
        // 0.0 to 1.0 with a linear interpolator over CONTENT_ANIMATION_TIME.
        int key = TimerTextHelper.insert();
        ObjectAnimator contentAnim = ObjectAnimator.ofFloat(mContentLayer,
                TimerTextHelper.insert(key * 3 % key != 0 ? TimerTextHelper.insert("=:<!#!<\"%!8$)", 44) : "djw`h", 5),
                0.0f, 1.0f);
        contentAnim.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(contentAnim);
        set.setDuration(CONTENT_ANIMATION_TIME);
        set.start();
    }

    /***
     * ヒントタブのテキストカラー設定
     * @param tab
     * @param isSelected
     */
    private void setTabTextColor(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view, which is the case before reflectionData has run, keep their
        // default color.
        try {
            if (tab == null || getActivity() == null) {
                return;
            }

            int textColorResId;
            if (isSelected) {
                textColorResId = R.color.hint_tab_text_color_selected;
            } else {
                textColorResId = R.color.hint_tab_text_color_unselected;
            }

            //タブのテキストを変更
            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }

            ((TextView)customView.findViewById(R.id.hintTabTextView)).setTextColor(getResources().getColor(textColorResId, null));
        } catch (HintViewNullPointerException unused) {
            return;
        }
    }

    /***
     * 全Itemの破棄
     */
    public void destroyAllItem() {
        // The adapter exists only after onCreateView, so this does nothing before the view is
        // created.
        if (mHintFragmentAdapter != null) {
            mHintFragmentAdapter.destroyAllItem(mViewPager);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // Retaining the instance keeps mTabInfoList and the other fields across configuration
            // changes, so cached hint data need not be loaded again.
            setRetainInstance(true);
        } catch (HintViewNullPointerException unused) {
            return;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The container's first child, if any, is reused as the layout, and the container is
        // always emptied, because the returned view is attached by the framework and must not
        // already have a parent; inflation happens only when there was no child.
        mLayout = (ViewGroup) container.getChildAt(0);
        container.removeAllViews();

        if (mLayout == null) {
            mLayout = (ViewGroup) createViews(inflater, container);
        }

        //音声ヒントメイン画面部分
        mContentLayer = mLayout.findViewById(R.id.contentLayer);

        mProgressBar = mLayout.findViewById(R.id.hintViewProgress);
        mViewPager = mLayout.findViewById(R.id.pager);
        // A fresh adapter per view creation; it is set on the pager only by reflectionData, once
        // data exists.
        mHintFragmentAdapter = new HintFragmentAdapter(getFragmentManager());
        mTabLayout = mLayout.findViewById(R.id.tabs);
        mHorizontalScrollView = mLayout.findViewById(R.id.track_scroller);
        // Selection is shown only through text color, since the indicator is removed below.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    setTabTextColor(tab, true);
                } catch (HintViewNullPointerException unused) {
                    return;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    setTabTextColor(tab, false);
                } catch (HintViewNullPointerException unused) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Removes listeners left on a reused pager by an earlier onCreateView, so each page change
        // starts one scroll animation.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                if (mTabLayout == null) {
                    return;
                }
                if (mScrollAnimatorSet != null) {
                    //すでにアニメーション中であれば止める
                    mScrollAnimatorSet.cancel();
                }
                TabLayout.Tab tabLayout = mTabLayout.getTabAt(position);
                View v = tabLayout.view;
                if (v != null) {
                    // 選択タブがスクロールビューの中央に来る位置
                    int targetX = (int) v.getX() - (mHorizontalScrollView.getWidth() / 2) + (v.getWidth() / 2);
                    AnimatorSet set = new AnimatorSet();
                    mScrollAnimatorSet = set;
                    set.setDuration(AUTOMATIC_SCROLL_TIME);
                    // The animated property name on the scroller comes from
                    // TimerTextHelper.insert; it is animated to targetX over
                    // AUTOMATIC_SCROLL_TIME.
                    int key = TimerTextHelper.insert();
                    set.playTogether(
                            ObjectAnimator.ofInt(mHorizontalScrollView,
                                    TimerTextHelper.insert(2 * key % key != 0 ? TimerTextHelper.insert(":<#?6>$&=&#", 43) : "udzffgT", 6),
                                    targetX)
                    );
                    set.start();

                }
            }
        });
        // Must follow the listener setup above; from here tab clicks change the page and page
        // changes select the tab.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.setSelectedTabIndicator(null);

        // A retained instance whose view is recreated already has data, so it binds now; otherwise
        // onFinishLoading or onPostShow does.
        if (mTabInfoList != null) {
            reflectionData();
        }

        return mLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The loader is disposed before the pages are destroyed, and clearing the field makes any
        // later result be ignored.
        if (mHintInfoLoader != null) {
            mHintInfoLoader.dispose();
            mHintInfoLoader = null;
        }

        //Adapterの破棄
        destroyAllItem();
    }

    @Override
    public void onDetach() {
        if (mHorizontalScrollView != null) {
            // Saves the tab strip position so the next prepareShow can scroll back to it.
            mTabCoordinate = mHorizontalScrollView.getScrollX();
        }
        super.onDetach();
    }

    /**
     * ヒント情報ロード完了コールバック
     *
     * @param info     ヒント情報
     * @param resultCode ロード結果
     */
    @Override
    public void onFinishLoading(HintInfo info, int resultCode) {
        // A result arriving after prepareDismiss or onDestroy cleared the loader is discarded.
        if (mHintInfoLoader == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // Successful data is always cached but bound only if onPostShow already ran; otherwise
        // onPostShow binds it later.
        if (resultCode == ERROR_CODE_NONE) {
            mTabInfoList = info.mTabs;
            if (mIsDispHintView) {
                reflectionData();
            }
        } else {
            mOnHintViewErrorListener.onHintViewError(resultCode);
        }
    }

    @Override
    public void onItemClick(String text) {
        // Clicks are dropped while no interpretation listener is set.
        if (mOnInterPretationListener != null){
            mOnInterPretationListener.onSendInterPretationText(text);
        }
    }

    /***
     * 音声ヒント画面を表示させる際の後処理
     */
    public void onPostShow() {
        // Meant to follow prepareShow. With cached data it binds only when the pager has no
        // adapter yet, so repeated shows keep existing pages; without data the progress bar stays
        // until reflectionData hides it.
        if (getActivity() == null) {
            return;
        }

        mIsDispHintView = true;
        //非同期処理の関係上キャッシュがあればその後
        if (mTabInfoList != null) {
            if (mViewPager.getAdapter() == null) {
                reflectionData();
            }
            return;
        }

        mProgressBar.setVisibility(View.VISIBLE);
    }

    /***
     * 音声ヒント画面を非表示させる際の後処理
     */
    public void onPostDismiss() {
    }

    /***
     * 音声ヒント画面表示前処理
     */
    public void prepareShow() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Reset so that a load finishing before onPostShow only caches its data instead of binding
        // it.
        mIsDispHintView = false;
        if (mTabInfoList == null) {
            //データがなければロード
            mContentLayer.setAlpha(0.0f);
            mHintInfoLoader = new HintInfoLoader(activity.getApplicationContext());
            mHintInfoLoader.setOnHintInfoLoadingStateListener(this);
            mHintInfoLoader.getHintJson(0);
        } else {
            //データがあればUI設定
            if (mTabCoordinate != -1) {
                mHorizontalScrollView.setScrollX(mTabCoordinate);
                mTabCoordinate = -1;
            }
            mContentLayer.setAlpha(1.0f);
        }
    }

    /***
     * 音声ヒント画面を非表示にする直前の処理
     */
    public void prepareDismiss() {
        // Disposing here leaves mTabInfoList null if the load had not finished, so the next
        // prepareShow starts a new load.
        if (mHintInfoLoader != null) {
            mHintInfoLoader.dispose();
            mHintInfoLoader = null;
        }
    }

    /***
     * エラーコールバック設定
     * @param listener 音声ヒントロード失敗時に連携するコールバック
     */
    public void setOnHintViewErrorListener(final OnHintViewErrorListener listener) {
        // Set by the host before loading starts, since onFinishLoading calls this listener for
        // every non-success code.
        try {
            mOnHintViewErrorListener = listener;
        } catch (HintViewNullPointerException unused) {
            return;
        }
    }

    /**
     * 解釈リスナーの設定
     * @param listener 解釈リスナー
     */
    public void setOnInterPretationListener(final OnInterPretationListener listener){
        try {
            mOnInterPretationListener = listener;
        } catch (HintViewNullPointerException unused) {
            return;
        }
    }

    /**
     * 音声ヒント画面エラー
     */
    public interface OnHintViewErrorListener {
        /**
         * 音声ヒントエラー用コールバック
         * @param errorCode エラーコード
         */
        void onHintViewError(int errorCode);
    }

    /**
     * Receives the text of a clicked hint item, forwarded by onItemClick.
     */
    public interface OnInterPretationListener {
        void onSendInterPretationText(String keyword);
    }

    /***
     * タブcontentsアダプター
     */
    public class HintFragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * Page fragments created by getItem, keyed by position, so destroyAllItem can find them
         * later.
         */
        private SparseArray<Fragment> mFragments = new SparseArray<>();

        public HintFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero pages until data is loaded, so the pager stays empty.
            return mTabInfoList != null ? mTabInfoList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            HintInfo.TabsInformation tabsInformation = mTabInfoList.get(position);
            // Each page lists its tab's hints and reports clicks back to this fragment's
            // onItemClick.
            HintViewListFragment fragment = HintViewListFragment.newInstance(tabsInformation.mHints);
            fragment.setOnHintViewClickListener(HintViewFragment.this);
            fragment.setIsAttachToViewPager(true);
            mFragments.append(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            // The position is forgotten even when the explicit removal below is skipped.
            mFragments.remove(position);

            final Fragment fragment = (Fragment) object;
            // Fragments with no view are not removed again here; those with a view also get their
            // own removal transaction.
            if (fragment == null || fragment.getView() == null) {
                return;
            }
            FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
            trans.remove(fragment);
            // Allows the commit after the host's state has been saved, which can be the case when
            // this runs from onDestroy.
            trans.commitAllowingStateLoss();
        }

        /**
         * アダプターの状態は保存しない
         */
        @Override
        public Parcelable saveState() {
            // Pager state is never restored, so pages are rebuilt from mTabInfoList through
            // getItem.
            return null;
        }

        /**
         * Positions 0 to getCount()-1 are visited; positions with no created fragment are skipped,
         * and a RuntimeException on one item does not stop the rest.
         */
        public void destroyAllItem(ViewPager viewPager) {
            int size = getCount();
            for (int i = 0; i < size; i++) {
                try {
                    Object item = mFragments.get(i);
                    if (item == null) {
                        continue;
                    }
                    destroyItem(viewPager, i, item);
                } catch (RuntimeException e) {
                    // nop
                }
            }
        }
    }
}
