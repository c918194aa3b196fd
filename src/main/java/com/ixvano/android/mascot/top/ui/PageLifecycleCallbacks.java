/*
 * Listens to the pager's fragment manager on behalf of ContentsDecisionPagerAdapter, reading and
 * changing the adapter's page list, fragment map and tab-click info directly. It hides pages
 * started during a tab-click jump and removes map entries when a page's view is destroyed.
 */
package com.ixvano.android.mascot.top.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class PageLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    final ContentsDecisionPagerAdapter pagerAdapter;

    public PageLifecycleCallbacks(ContentsDecisionPagerAdapter adapter) {
        pagerAdapter = adapter;
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);

        // During a tab jump, a started page that is neither the old nor the target position is
        // hidden, so it stays unseen while the pager passes over it.
        if (pagerAdapter.mTabClickPageChangingInfo != null) {
            for(ContentsDecisionPagerAdapter.Page page : pagerAdapter.mShowingFragmentMap.keySet()) {
                Fragment fragment = pagerAdapter.mShowingFragmentMap.get(page);
                if (f.equals(fragment)) {
                    int position = pagerAdapter.mPageList.indexOf(page);
                    if (pagerAdapter.mTabClickPageChangingInfo.getOldPosition() != position && pagerAdapter.mTabClickPageChangingInfo.getPosition() != position) {
                        View view = f.getView();
                        if (view != null) {
                            view.setVisibility(View.INVISIBLE);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        try {
            super.onFragmentViewDestroyed(fm, f);
            ContentsDecisionPagerAdapter.Page page = null;
            // The matching Page is removed after the loop rather than inside it, so the key set is
            // not modified during iteration; any exception here is swallowed.
            for(ContentsDecisionPagerAdapter.Page p : pagerAdapter.mShowingFragmentMap.keySet()) {
                Fragment fragment = pagerAdapter.mShowingFragmentMap.get(p);
                if (fragment.equals(f)) {
                    page = p;
                    break;
                }
            }
            if (page != null) {
                pagerAdapter.mShowingFragmentMap.remove(page);
            }
        } catch (Exception ex) {
        }
    }
}
