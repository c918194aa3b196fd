/*
 * A fragment lifecycle callback that reacts when a child fragment implementing
 * ContentsFragmentInterface gets its view. It passes that fragment's tab id to the owner through
 * access$202. It sets access$602 while the activity reports startup loading, and pushes
 * mCurrentTabId through access$400 unless a page change is pending. Then it unregisters the
 * owner's mFragmentLifecycleCallbacks.
 */
package com.ixvano.android.mascot.top.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

class TabContentsFragment$2 extends FragmentManager.FragmentLifecycleCallbacks {
    final TabContentsFragment this$0;

    public TabContentsFragment$2(TabContentsFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        int seed = TimerTextHelper.seed();
        String text = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(24, "");
        if (Integer.parseInt("") == 0) {
            // 復号結果は使われない
            TimerTextHelper.decode(text, 2679);
        }
        // The base callback runs first, for every created view, before any tab handling.
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);

        // Views of other fragments are ignored and leave the callbacks registered.
        if (f instanceof ContentsFragmentInterface) {
            TabContentsFragment fragment = this$0;
            int parseInt = Integer.parseInt("");
            TabContentsFragment$2 callbacks = null;
            int step;
            String tabId;
            if (parseInt != 0) {
                step = 6;
                tabId = null;
            } else {
                tabId = ((ContentsFragmentInterface) f).getTabId();
                step = 11;
            }
            if (step != 0) {
                TabContentsFragment.access$202(fragment, tabId);
                callbacks = this;
            }
            FragmentActivity activity = callbacks.this$0.getActivity();
            // access$602 only ever receives true here, and only from a LoadingStateInterface
            // activity still in startup loading; otherwise any earlier value stays.
            if (activity instanceof LoadingStateInterface) {
                if (((LoadingStateInterface) activity).isStartUpLoading()) {
                    TabContentsFragment.access$602(this$0, true);
                }
            }

            // While mIsPendingPageChanged is set, access$400 is skipped here.
            if (!this$0.mIsPendingPageChanged) {
                TabContentsFragment owner = this$0;
                TabContentsFragment.access$400(owner, owner.mCurrentTabId);
            }

            this$0.mFragmentManager.unregisterFragmentLifecycleCallbacks(this$0.mFragmentLifecycleCallbacks);
        }
    }
}
