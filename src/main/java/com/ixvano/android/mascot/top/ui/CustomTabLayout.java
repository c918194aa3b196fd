package com.ixvano.android.mascot.top.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.List;

/**
 *   OSの通常のタブとは異なり、Tabの幅がテキストサイズに準拠して変化する Tab
 */
public class CustomTabLayout extends FrameLayout {

    private static final String CLASS = "CustomTabLayout";
    private static final boolean DEBUG = false;

    private TabLayout mTabLayout = null;
    HorizontalScrollView mHorizontalScrollView = null;
    private View mIndicator;

    public interface PageChangeListener {
        /**
         * ページの変更時に呼ばれる
         *
         * @param position ページの位置
         */
        void onPageChanged(int position);
        /**
         * Pagerのスクロール状態が変化する毎に呼ばれる
         * @see ViewPager.SimpleOnPageChangeListener#onPageScrollStateChanged(int)
         * @param dragging ユーザー操作に起因するスクロールか？
         */
        void onPagerScrollStateChanged(boolean dragging);

        /**
         * タブをタップしてページ移動が始まる時にコールされる
         *
         * @param from   fromタブ
         * @param to 移動先タブ
         */
        void onTabClickPageChangeStarted(int from, int to);

        /**
         * タブを選択した場合
         */
        void onTabOutputOperationLog(int tabId);
    }

    PageChangeListener mPageChangeListener;

    public CustomTabLayout(@NonNull final Context context) {
        this(context, null);
    }

    public CustomTabLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomTabLayout(@NonNull final Context pContext, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
        super(pContext, attrs, defStyleAttr, defStyleRes);
        mContext = pContext;
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.tab_layout, this, true);
        mTabLayout = view.findViewById(R.id.tabs);
        mHorizontalScrollView = view.findViewById(R.id.tab_layout_scroll_view);
        mIndicator = view.findViewById(R.id.tab_layout_indicator);
        mTabLayout.setSelectedTabIndicator(null);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPageChangeListener.onTabOutputOperationLog(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * ViewPager関連のデータをクリアします
     */
    public void clearData() {
        try {
            mTabLayout.removeAllTabs();
            mViewPager.setAdapter(null);
        } catch (CustomTabLayout$ArrayOutOfBoundsException e) {

        }
    }

    /**
     * ページが選択された時に呼ばれる
     *
     * @param position 選択されたタブのインデックス
     */
    public void forcedPageSelected(final int position) {
        if (mTabLayout == null) {
            return;
        }

        if(mHorizontalScrollView.getAnimation() != null){
            mHorizontalScrollView.getAnimation().cancel();
        }
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }

            if (mViewPager == null) {
                return;
            }
            final View tabView = mTabLayout.getTabAt(position).view;
            final TabItem tabItem = (TabItem) mTabLayout.getTabAt(position).getCustomView();
            if (tabItem.getWidth() > 0) {
                final int mainTabViewLeft = (int) tabView.getX();
                final int pageTabViewWidth = mHorizontalScrollView.getWidth() / 2;
                final int titleTotalWidth = tabView.getWidth();
                final int destX = mainTabViewLeft - pageTabViewWidth + (titleTotalWidth / 2);
                final AnimatorSet animator = new AnimatorSet();
                animator.setDuration(TIME_AUTOMATIC_SCROLL_MILLIS);
                final int key = TimerTextHelper.insert();
                animator.playTogether(ObjectAnimator.ofInt(mHorizontalScrollView,
                        TimerTextHelper.insert(key * 5 % key == 0 ? "udzffgT"
                        : TimerTextHelper.insert(" p\"+)#~,0x*pwowp'qj)-+\u007fa}\u007f~44ea0``3:", 53), 6), destX));
                mScrollAnimator = animator;
                animator.start();
            }

        if(mViewPager.getCurrentItem() != position){
            mTabLayout.getTabAt(position).select();
        }

        if (!isPagerScrolling()) {
            updateIndicatorPosition(position, 0f);
        }

        mPageChangeListener.onPageChanged(position);
    }


    /**
     * ダミーのタブ表示を隠します
     */
    public void hideDummy() {
        try {
            View dummy = findViewById(R.id.dummy_tab_contents);
            View tab = findViewById(R.id.tab_layout_scroll_view);
            if (dummy != null) {
                dummy.setVisibility(INVISIBLE);
                if (DeviceUtils.isTabletMode(mContext) && tab != null) {
                    tab.setVisibility(VISIBLE);
                }
            }
        } catch (CustomTabLayout$ArrayOutOfBoundsException e) {

        }
    }

    /**
     * PageChangeListenerを登録します
     * @param pageChangeListener pageChangeListener
     */
    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        try {
            final int key = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(186,
                    key * 2 % key != 0 ? TimerTextHelper.insert("% t'}+\u007f|/v)w+4kkfg`l2hhia9kg9z$rs'\u007f%%z+", 67)
                    : "4hyiN~'$\u0001+%+!\"\u0004 9?)#+=");
            mPageChangeListener = pageChangeListener;
        } catch (CustomTabLayout$ArrayOutOfBoundsException e) {

        }
    }

    /**
     * Tab のタイトルの文字列を受け取り、Tab を生成します
     *
     * @param titleList タイトルリスト
     */
    public void setTabTitles(List<String> titleList){
        if (titleList == null || titleList.size() <= 0) {
            return;
        }
        titleList.size();
        for (int i = 0; i < titleList.size(); i++) {
            final TabItem tab = new TabItem(mContext);
            String title = titleList.get(i);
            if (title == null) {
                title = mContext.getString(R.string.now_tab_title);
            }
            tab.setText(title);
            mTabLayout.getTabAt(i).setCustomView(tab);
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) params;
            layoutParams.weight = 0;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            final int mask = (int) getResources().getDimension(R.dimen.top_tab_mask_width);

            // 1つ目のtabだけpaddindを空けておく（マスク領域分のpadding）
            if (i == 0) {
                tab.setLeftPadding(mask);
            }

            // タブの背景を剥がす
            mTabLayout.getTabAt(i).view.setBackground(null);
        }
    }

    /**
     * ViewPagerを登録します
     * @param viewPager ViewPager
     */
    public void setViewPager(CustomUiBaseViewPager viewPager){
        if (null != mViewPager) {
            mViewPager.clearOnPageChangeListeners();
            mViewPager = null;
        }
        mViewPager = viewPager;
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                final boolean isScrolling = isPagerScrolling(state);
                if (isPagerScrolling() != isScrolling) {
                    if (!isScrolling && mPositionOffset != 0f) {
                        // The position doesn't end at 0 - i.e. half way, once interactions cease.
                        final float targetValue = mPositionOffset < 0.5f ? 0 : 1;
                        if (mViewPager.isFakeDragging() || mViewPager.beginFakeDrag()) {
                            mViewPager.fakeDragBy(targetValue);
                            mViewPager.endFakeDrag();
                        }
                    } else {
                        mScrollState = state;

                        if (null != mPageChangeListener) {
                            mPageChangeListener.onPagerScrollStateChanged(isScrolling);
                        }
                    }
                } else {
                    mScrollState = state;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPositionOffset = positionOffset;
                updateIndicatorPosition(position, positionOffset);

                mHorizontalScrollView.scrollTo(calculateScrollXForTab(position, positionOffset), 0);

                updateTextColor(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    forcedPageSelected(position);
                } catch (CustomTabLayout$ArrayOutOfBoundsException e) {

                }
            }
        });
    }


    /**
     * ダミーのタブ表示を表示します
     */
    public void showDummy() {
        View dummy = findViewById(R.id.dummy_tab_contents);
        View tab = findViewById(R.id.tab_layout_scroll_view);
        if (dummy != null) {
            dummy.setVisibility(VISIBLE);
            if (DeviceUtils.isTabletMode(mContext) && tab != null) {
                tab.setVisibility(INVISIBLE);
            }
        }
    }

    final int calculateScrollXForTab(final int position, final float positionOffset) {
        final View selectedChild;
        selectedChild = mTabLayout.getTabAt(position).view;
        View nextChild = null;
        if (position + 1 < mTabLayout.getTabCount()) {
            nextChild = mTabLayout.getTabAt(position + 1).view;
        }

        final int selectedWidth;
        int selectedWidthNext = 0;
        selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
        if (nextChild != null) {
            selectedWidthNext = nextChild != null ? nextChild.getWidth() : 0;
        }

        final int selectedLeftEdge;
        selectedLeftEdge = selectedChild != null ? selectedChild.getLeft() : 0;
        final int baseScrollX = selectedLeftEdge
            + (selectedWidth / 2)
            - (mHorizontalScrollView.getWidth() / 2);
        final int scrollOffset = (int) ((selectedWidth + selectedWidthNext) * 0.5f * positionOffset);

            return ViewCompat.getLayoutDirection(mHorizontalScrollView) == ViewCompat.LAYOUT_DIRECTION_LTR
                ? baseScrollX + scrollOffset : baseScrollX - scrollOffset;
    }
    final boolean isPagerScrolling(final int state) {
        return state == ViewPager.SCROLL_STATE_DRAGGING;
    }
    final void updateIndicatorPosition(final int position, final float positionOffset) {

        {
            TabItem tabItem = (TabItem) mTabLayout.getTabAt(position).getCustomView();
            if(tabItem != null && tabItem.getWidth() > 0){

                int currentWidth = tabItem.getTextViewWidth();
                int nextWidth;
                int endPosition = mTabLayout.getTabCount() - 1;
                boolean atEnd = position == endPosition;
                TabItem tabItemNext;
                if (!atEnd) {
                    tabItemNext = (TabItem) mTabLayout.getTabAt(position + 1).getCustomView();
                } else {
                    tabItemNext = null;
                }
                if(tabItemNext == null) {
                    nextWidth = currentWidth;
                }else{
                    nextWidth = tabItemNext.getTextViewWidth();
                }
                FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
                indicatorParams.width = (int) androidx.activity.result.b.a(1, positionOffset, currentWidth,
                    nextWidth * positionOffset);
                mIndicator.setLayoutParams(indicatorParams);

                View currentTab = mTabLayout.getTabAt(position).view;
                int curLeftPadding = tabItem.getLeftPadding();
                int nextLeftPadding;
                if (positionOffset == 0f) {
                    nextLeftPadding = curLeftPadding;
                } else {
                    nextLeftPadding = ((TabItem) mTabLayout.getTabAt(position + 1).getCustomView()).getLeftPadding();
                }
                int paddingOffset = (int) androidx.activity.result.b.a( 1, positionOffset, curLeftPadding, nextLeftPadding * positionOffset);
                mIndicator.setX(positionOffset * currentTab.getWidth() + currentTab.getX() + paddingOffset);
            }
        }
    }

    /**
     * <p>色をセットします
     *
     * @param position       pagePosition
     * @param positionOffset ページオフセット
     */
    final void updateTextColor(final int position, final float positionOffset) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {

            float alpha = INACTIVE_ALPHA;
            if (i == position) {
                // 選択されたタブ
                alpha = INACTIVE_ALPHA + ((1f - positionOffset) * (1f - INACTIVE_ALPHA));
            } else if (i == (position + 1) && ((position + 1) < mTabLayout.getTabCount())) {
                // 選択されたタブの次のタブ
                alpha = INACTIVE_ALPHA + (positionOffset * (1f - INACTIVE_ALPHA));
            }

            ((TabItem) mTabLayout.getTabAt(i).getCustomView()).setTextAlpha(alpha);
        }
    }


    public static class TabItem extends FrameLayout {

        private final TextView mTextView;
        private final View mRootView;

        public TabItem(@NonNull final Context context) {
            this(context, null);
        }

        public TabItem(@NonNull final Context context, @Nullable final AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabItem(@NonNull final Context context, @Nullable final AttributeSet attrs,
            @AttrRes final int defStyleAttr) {
            this(context, attrs, defStyleAttr, 0);
        }

        public TabItem(@NonNull final Context context, @Nullable final AttributeSet attrs,
            @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.tab_item, this);
            mTextView = view.findViewById(R.id.tab_item_textview);
            mRootView = view.findViewById(R.id.tab_item_rootview);

        }

        public int getTextViewWidth() {
            try {
                return mTextView.getWidth();
            } catch (CustomTabLayout$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        public int getLeftPadding() {
            try {
                return mRootView.getPaddingLeft();
            } catch (CustomTabLayout$ArrayOutOfBoundsException e) {
                return 0;
            }
        }

        public void setLeftPadding(int padding) {
            mRootView.setPadding(padding, mRootView.getPaddingTop(), mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }

        public void setText(CharSequence text) {
            try {
                mTextView.setText(text);
            } catch (CustomTabLayout$ArrayOutOfBoundsException e) {

            }
        }

        public void setTextAlpha(float alpha) {
            try {
                mTextView.setAlpha(alpha);
            } catch (CustomTabLayout$ArrayOutOfBoundsException e) {

            }
        }
    }

    /**
     * Pagerがドラッグ中かどうかを返します
     */
    public boolean isPagerScrolling() {
        try {
            return isPagerScrolling(mScrollState);
        } catch (CustomTabLayout$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    // 選択時にタブ中央にくるように位置調整
    private static final int TIME_AUTOMATIC_SCROLL_MILLIS = 300; // 調整の速度
    private static final float POSITION_OFFSET = 0.5f;
    /**
     * タブテキストカラー透明度
     */
    private static final float INACTIVE_ALPHA = 0.5f;
    private Context mContext;
    private AnimatorSet mScrollAnimator; // タブ位置調整のアニメーション
    CustomUiBaseViewPager mViewPager; // Pager
    int mScrollState = 0; // スクロールの動きの状態を管理するための変数
    float mPositionOffset = 0; // スクロールの動きの状態を管理するための変数
}
