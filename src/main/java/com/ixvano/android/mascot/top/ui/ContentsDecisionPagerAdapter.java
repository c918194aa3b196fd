/*
 * Backs a ViewPager with one fragment per tab: a MascotRoomFragment for one special tab id and a
 * MainContentsFragment for every other tab. Each Page keeps its tab's last load state and
 * response, so getItem can replay them into a freshly built fragment. The onContent* methods
 * update the Page and forward the change to whatever fragment mShowingFragmentMap holds for it.
 * PageLifecycleCallbacks, registered in the constructor, shares the page list, that map and the
 * tab-click info, dropping entries when views are destroyed and hiding pages started during a tab
 * jump. The pager's page-change and scroll-state events decide which page views are visible.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvano.android.mascot.chara.room.MascotRoomFragment;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.ClipSuggestiveIndicationListener;
import com.ixvano.android.mascot.top.common.OnCreatedPageListener;
import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentsDecisionPagerAdapter extends FragmentStatePagerAdapter {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    public static final int PAGE_STATE_NORMAL = 0;
    public static final int PAGE_STATE_LOADING = 1;
    public static final int PAGE_STATE_REFRESHING = 2;
    public static final int PAGE_STATE_ERROR = 3;
    private static final int PAGE_NOT_FOUND = -1;
    private FragmentManager mFragmentManager;
    /**
     * Order defines pager positions; this field and the next two are package-private so
     * PageLifecycleCallbacks can read and change them.
     */
    List<Page> mPageList;
    /**
     * Set by onTabClickPageChangeStarted and cleared once the page change settles; while set, it
     * limits which pages are shown during the jump.
     */
    TabClickPageChangingInfo mTabClickPageChangingInfo = null;
    /**
     * Keys are Page instances compared by identity, since Page does not override equals or
     * hashCode. Entries are added in getItem and removed by PageLifecycleCallbacks when the
     * fragment's view is destroyed.
     */
    Map<Page, Fragment> mShowingFragmentMap = new HashMap<>();
    /**
     * Stays -1 until the first onPageChanged.
     */
    private int mCurrentPosition = PAGE_NOT_FOUND;
    private boolean mIsScrolling = false;
    private ViewPagerStateInterface mViewPagerStateInterface = null;
    private ObserveCreatedPageInfo mObserveCreatedPageInfo = null;



    public ContentsDecisionPagerAdapter(FragmentManager fm, ViewPagerStateInterface viewPagerStateInterface) {
        super(fm);
        mFragmentManager = fm;
        // Registered non-recursively, so only fragments directly managed by fm are reported, and
        // the pager's pages are among them.
        mFragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, false);
        mPageList = new ArrayList<>();
        mViewPagerStateInterface = viewPagerStateInterface;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes each notifyDataSetChanged destroy and
        // rebuild all pages through getItem, which is why getItem replays each Page's stored
        // state.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageList.get(position).mTitle;
    }


    /**
     * State and response live here rather than in the fragment, so they survive fragment
     * recreation; mPageState holds one of the PAGE_STATE_* values and starts as NORMAL with no
     * response.
     */
    public static class Page {
        private String mTabId;
        private String mTitle;
        private CardListRequestResponse mCardListRequestResponse = null;
        private int mPageState = PAGE_STATE_NORMAL;

        public Page(String tabId, String title) {
            mTabId = tabId;
            mTitle = title;
        }
    }



    private FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycleCallbacks = new PageLifecycleCallbacks(this);


    /**
     * executePendingTransactions runs the removals at once, before the page list is emptied. Map
     * entries are not cleared here but through PageLifecycleCallbacks as views are destroyed, and
     * this method does not call notifyDataSetChanged.
     */
    public void clear() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment fragment : mShowingFragmentMap.values()){
            ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
        mPageList.clear();
    }

    /**
     * Linear scan that returns the first match; gives -1 when no tab matches, including when the
     * list is empty.
     */
    public int findPagePositionByTabId(String tabId) {
        for (int pagePos = 0; pagePos < mPageList.size(); pagePos++) {
            if (ContentsUtils.compareTabId(mPageList.get(pagePos).mTabId, tabId)) {
                return pagePos;
            }
        }

        return PAGE_NOT_FOUND;
    }

    /**
     * A position at or past the end gives an empty string, while a negative position makes get
     * throw, which the catch turns into null.
     */
    public String findPageTabIdByPosition(int position) {
        try {
            if (mPageList.size() <= position) {
                return "";
            }
            return mPageList.get(position).mTabId;
        } catch (Exception ex) {
            return null;
        }
    }

    @Nullable
    public Fragment getItemByTabId(String tabId) {
        Page page = null;
        // Searches only pages that currently have a fragment, so a tab whose page was never built,
        // or whose view was destroyed, yields null.
        for (Page p : mShowingFragmentMap.keySet()) {
            if (ContentsUtils.compareTabId(p.mTabId, tabId)) {
                page = p;
                break;
            }
        }
        return (page != null) ? mShowingFragmentMap.get(page) : null;
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = null;

        Page page = mPageList.get(position);
        String tabId = page.mTabId;
        int pageState = page.mPageState;
        CardListRequestResponse cardListRequestResponse = page.mCardListRequestResponse;

        // The tab whose id equals the value from TimerTextHelper.insert gets a MascotRoomFragment;
        // every other tab gets a MainContentsFragment wired to the shared ViewPagerStateInterface.
        if (ContentsUtils.compareTabId(TimerTextHelper.insert("", -67),tabId)) {
            MascotRoomFragment mascotRoomFragment = new MascotRoomFragment();
            mascotRoomFragment.setContentsType(1);
            f = mascotRoomFragment;
        } else {
            MainContentsFragment mainContentsFragment = MainContentsFragment.newInstance(tabId, 1,
                    new ClipSuggestiveIndicationListener() {
                        @Override
                        public void updateClipSuggestiveIndication(String tabId, String text, int iconCode) {
                            if (mPageList != null) {
                                Page page = null;
                                for (Page p : mPageList) {
                                    if (ContentsUtils.compareTabId(p.mTabId, tabId)) {
                                        page = p;
                                        break;
                                    }
                                }
                                Fragment f = mShowingFragmentMap.get(page);
                                if (f != null && f instanceof MainContentsFragment) {
                                    ((MainContentsFragment)f).updateClipSuggestiveIndication(text, iconCode);
                                }
                            }
                        }
                    } );
            mainContentsFragment.setViewPagerStateInterface(mViewPagerStateInterface);
            f = mainContentsFragment;
        }

        // Recorded before the state replay so the onContent* methods can reach this fragment from
        // now on.
        mShowingFragmentMap.put(page, f);

        if (f instanceof ContentsFragmentInterface) {
            ContentsFragmentInterface cf = (ContentsFragmentInterface)f;
            // Replays the Page's stored state. For example, a tab that failed while its page was
            // off-screen gets onContentLoadFailed on rebuild, while a NORMAL page with no response
            // yet gets no call.
            switch (pageState) {
                case PAGE_STATE_LOADING:
                    cf.onContentLoadStarted();
                    break;
                case PAGE_STATE_REFRESHING:
                    cf.onContentRefreshStarted();
                    break;
                case PAGE_STATE_ERROR:
                    cf.onContentLoadFailed();
                    break;
                case PAGE_STATE_NORMAL:
                    if (cardListRequestResponse != null) {
                        cf.onContentLoadComplete(cardListRequestResponse);
                    }
                    break;
            }

            // A pending observation from startObserveCreatedPage is handed over once and then
            // dropped; it is checked only when the new fragment implements
            // ContentsFragmentInterface.
            if (mObserveCreatedPageInfo != null && ContentsUtils.compareTabId(mObserveCreatedPageInfo.getTabId(), tabId)) {
                if (f instanceof MainContentsFragment) {
                    ((MainContentsFragment)f).startObserveCreatedPage(mObserveCreatedPageInfo.getOnCreatedPageListener());
                } else {
                    mObserveCreatedPageInfo.getOnCreatedPageListener().onCreatedPage();
                }
                mObserveCreatedPageInfo = null;
            }

        }

        return f;
    }


    /**
     * A REFRESHING page is left as it is, so a load start arriving during a refresh does not
     * replace the refresh state. The stored state changes even when no fragment exists for the
     * tab.
     */
    public void onContentLoadStarted(String tabId) {
        Page targetPage = null;
        for (Page page : mPageList) {
            if (ContentsUtils.compareTabId(page.mTabId, tabId)) {
                targetPage = page;
                break;
            }
        }
        if (targetPage != null && targetPage.mPageState != PAGE_STATE_REFRESHING) {
            targetPage.mPageState = PAGE_STATE_LOADING;
            if (mShowingFragmentMap.containsKey(targetPage)) {
                Fragment f = mShowingFragmentMap.get(targetPage);
                if (f instanceof ContentsFragmentInterface) {
                    ((ContentsFragmentInterface)f).onContentLoadStarted();
                }
            }
        }
    }

    public void onContentRefreshStarted(String tabId) {
        Page targetPage = null;
        for (Page page : mPageList) {
            if (ContentsUtils.compareTabId(page.mTabId, tabId)) {
                targetPage = page;
                break;
            }
        }
        if (targetPage != null) {
            targetPage.mPageState = PAGE_STATE_REFRESHING;
            if (mShowingFragmentMap.containsKey(targetPage)) {
                Fragment f = mShowingFragmentMap.get(targetPage);
                if (f instanceof ContentsFragmentInterface) {
                    ((ContentsFragmentInterface)f).onContentRefreshStarted();
                }
            }
        }
    }

    /**
     * The response is stored on the Page so a later rebuild of the fragment can show it without
     * reloading.
     */
    public void onContentLoadComplete(String tabId, CardListRequestResponse response) {
        Page targetPage = null;
        for (Page page : mPageList) {
            if (ContentsUtils.compareTabId(page.mTabId, tabId)) {
                targetPage = page;
                break;
            }
        }
        if (targetPage != null) {
            targetPage.mCardListRequestResponse = response;
            targetPage.mPageState = PAGE_STATE_NORMAL;
            if (mShowingFragmentMap.containsKey(targetPage)) {
                Fragment f = mShowingFragmentMap.get(targetPage);
                if (f instanceof ContentsFragmentInterface) {
                    ((ContentsFragmentInterface)f).onContentLoadComplete(response);
                }
            }
        }
    }

    /**
     * Drops the stored response so a rebuilt fragment is told of the failure rather than given old
     * cards.
     */
    public void onContentLoadFailed(String tabId) {
        Page targetPage = null;
        for (Page page : mPageList) {
            if (ContentsUtils.compareTabId(page.mTabId, tabId)) {
                targetPage = page;
                break;
            }
        }
        if (targetPage != null) {
            targetPage.mCardListRequestResponse = null;
            targetPage.mPageState = PAGE_STATE_ERROR;
            if (mShowingFragmentMap.containsKey(targetPage)) {
                Fragment f = mShowingFragmentMap.get(targetPage);
                if (f instanceof ContentsFragmentInterface) {
                    ((ContentsFragmentInterface)f).onContentLoadFailed();
                }
            }
        }
    }

    /**
     * While the pager is still scrolling, the visibility pass and the reset of the tab-click info
     * wait for onPagerScrollStateChanged(false).
     */
    public void onPageChanged(int position) {
        mCurrentPosition = position;
        if (!mIsScrolling) {
            updatePageVisibilityOnPageChanged();
            mTabClickPageChangingInfo = null;
        }
    }

    public boolean isShowingCardList() {
        // The initial -1 fails this range check, so false is returned before any page change;
        // false is also returned for a page whose fragment is not a MainContentsFragment.
        if (mCurrentPosition >= 0 && mCurrentPosition < mPageList.size()) {
            Page page = mPageList.get(mCurrentPosition);
            if (page != null) {
                Fragment f = mShowingFragmentMap.get(page);
                if (f != null && f instanceof MainContentsFragment) {
                    MainContentsFragment mainContentsFragment = (MainContentsFragment)f;
                    return mainContentsFragment.isShowingCardList();
                }
            }
        }

        return false;
    }

    /**
     * Called before the pager moves for a tab click; the recorded positions limit which pages
     * become visible during the scroll.
     */
    public void onTabClickPageChangeStarted(int oldPosition, int position) {
        mTabClickPageChangingInfo = new TabClickPageChangingInfo(oldPosition, position);
    }


    public static class TabClickPageChangingInfo {
        private int mOldPosition;
        private int mPosition;

        public TabClickPageChangingInfo(int oldPosition, int position) {
            mOldPosition = oldPosition;
            mPosition = position;
        }

        public int getOldPosition() {
            return mOldPosition;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public void onPagerScrollStateChanged(boolean isScrolling) {
        mIsScrolling = isScrolling;
        // At scroll start a swipe makes every built page visible, but a tab click makes only the
        // old and target pages visible. For example, jumping from 0 to 3 shows pages 0 and 3,
        // while pages 1 and 2 keep their previous visibility.
        if (mIsScrolling) {
            for (Page page : mShowingFragmentMap.keySet()) {
                if (mTabClickPageChangingInfo == null) {
                    setPageVisibility(page, View.VISIBLE);
                } else {
                    int pos = mPageList.indexOf(page);
                    if (mTabClickPageChangingInfo.getOldPosition() == pos || mTabClickPageChangingInfo.getPosition() == pos) {
                        setPageVisibility(page, View.VISIBLE);
                    }
                }
            }
        } else {
            // Once the scroll settles, only the current page stays visible and the tab-click info
            // is cleared.
            updatePageVisibilityOnPageChanged();
            mTabClickPageChangingInfo = null;
        }
    }

    /**
     * Appends to the existing list without clearing it; a null or empty list changes nothing and
     * skips notifyDataSetChanged.
     */
    public void setPages(List<TabListRequestResponse.TabList> tabList) {
        if (tabList != null && tabList.size() > 0) {
            for (TabListRequestResponse.TabList tab : tabList) {
                mPageList.add(new Page(tab.getTabId(), tab.getTabName()));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * A null observer is ignored. If the page is built, the observer goes to a
     * MainContentsFragment or fires at once for any other fragment; otherwise it waits for
     * getItem. Only one pending observation is kept, so a second call before the page is built
     * replaces the first.
     */
    public void startObserveCreatedPage(String tabId, OnCreatedPageListener observer) {
        if (observer != null) {
            Fragment f = getItemByTabId(tabId);
            if (f != null) {
                if (f instanceof MainContentsFragment) {
                    MainContentsFragment cf = (MainContentsFragment)f;
                    cf.startObserveCreatedPage(observer);
                } else {
                    observer.onCreatedPage();
                }
            } else {
                // 指定したtabId画面がまだ作成されていない場合はonCreatedPage()を保留する
                mObserveCreatedPageInfo = new ObserveCreatedPageInfo(tabId, observer);
            }
        }
    }

    public static class ObserveCreatedPageInfo {
        private String mTabId = null;
        private OnCreatedPageListener mOnCreatedPageListener = null;

        public ObserveCreatedPageInfo(String tabId, OnCreatedPageListener onCreatedPageListener) {
            mTabId = tabId;
            mOnCreatedPageListener = onCreatedPageListener;
        }

        public String getTabId() {
            return mTabId;
        }

        public OnCreatedPageListener getOnCreatedPageListener() {
            return mOnCreatedPageListener;
        }
    }


    /**
     * Returns the map's live values view, which changes as pages are built and their views
     * destroyed.
     */
    public Collection<Fragment> getShowingFragments() {
        try {
            return mShowingFragmentMap.values();
        } catch (Exception ex) {
            return null;
        }
    }




    /**
     * Positions come from indexOf on the page list, so a built Page no longer in the list gets -1
     * and is hidden.
     */
    private void updatePageVisibilityOnPageChanged() {
        for (Page page : mShowingFragmentMap.keySet()) {
            int visibility = (mPageList.indexOf(page) == mCurrentPosition) ? View.VISIBLE : View.INVISIBLE;
            setPageVisibility(page, visibility);
        }
    }

    /**
     * Does nothing if the page has no fragment or the fragment has no view yet.
     */
    private void setPageVisibility(Page page, int visibility) {
        Fragment fragment = mShowingFragmentMap.get(page);
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
