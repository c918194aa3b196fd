/*
 * Listens to page events from the custom tab layout and forwards them to the owning
 * TabContentsFragment and its pager adapter. On a page change it notifies the adapter and looks up
 * the tab id for the new position. It then sets voice to gone on an activity that implements
 * InteractiveInterface and notifies the fragment's optional page-changed listener. Finally it
 * hands the previous and new tab ids to fragment helpers. Tab-click starts go to the adapter,
 * scroll-state changes go to a fragment helper, and log requests write one entry carrying the tab
 * id through AppOperationLog.
 */
package com.ixvano.android.mascot.top.ui;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

/**
 * Holds only the owning fragment; the state it reads and writes (mAdapter, mPageChangedListener,
 * mCurrentTabId) lives on that fragment.
 */
class TabContentsFragment$1 implements CustomTabLayout.PageChangeListener {
    final TabContentsFragment this$0;

    public TabContentsFragment$1(TabContentsFragment fragment) {
        this$0 = fragment;
    }

    /**
     * タブ内容画面が表示された時に実行します(TabLayout版)
     * @param position カレントページ位置情報
     */
    @Override
    public void onPageChanged(int position) {
        String flag = "";
        int seed;
        int divisor;
        int cipherKey;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            cipherKey = 1;
        } else {
            seed = XorStringDecoder.seed();
            cipherKey = 215;
            divisor = seed;
        }
        // 復号結果は使われない
        XorStringDecoder.decode(cipherKey,
                seed * 4 % divisor == 0 ? "" : TimerTextHelper.decode("", 69));

        // Without an adapter no position can be mapped to a tab id, so the whole change is
        // dropped: no listener call, no voice change and no tab id handoff.
        if (this$0.mAdapter == null) {
            return;
        }

        TabContentsFragment fragment = this$0;
        int parseInt = Integer.parseInt("");
        String emptyText = "";
        int step;
        String text;
        if (parseInt != 0) {
            step = 14;
            text = "";
        } else {
            // The adapter hears of the new position before the tab id is looked up and before any
            // listener or helper runs.
            fragment.mAdapter.onPageChanged(position);
            step = 13;
            text = "";
        }
        int nextStep = 10;
        TabContentsFragment$1 listener = null;
        ContentsDecisionPagerAdapter adapter;
        int offset;
        if (step != 0) {
            adapter = this$0.mAdapter;
            offset = 0;
            text = "";
        } else {
            offset = step + 10;
            adapter = null;
        }

        String tabId;
        if (Integer.parseInt(text) != 0) {
            offset += 5;
            tabId = null;
        } else {
            // Maps the pager position to a tab id. This one id is what the page-changed listener,
            // access$400 and the final access$202 call all receive.
            tabId = adapter.findPageTabIdByPosition(position);
            offset += 9;
        }
        FragmentActivity activity;
        if (offset != 0) {
            activity = this$0.getActivity();
        } else {
            activity = null;
        }
        // Every page change sets the interactive display to VOICE_GONE, but only when the hosting
        // activity implements InteractiveInterface; other activities are left alone.
        if (activity instanceof InteractiveInterface) {
            ((InteractiveInterface)activity).showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false, 1);
        }

        // The listener is optional and gets the tab id rather than the position.
        if (this$0.mPageChangedListener != null) {
            this$0.mPageChangedListener.onPageChanged(tabId);
        }

        TabContentsFragment target = this$0;
        String currentTabId;
        if (Integer.parseInt("") != 0) {
            emptyText = "";
            currentTabId = null;
        } else {
            // mCurrentTabId is read before the final step hands the new id to access$202. That way
            // access$300 gets the tab being left and access$400 the tab being entered.
            currentTabId = this$0.mCurrentTabId;
            nextStep = 2;
        }
        if (nextStep != 0) {
            TabContentsFragment.access$300(target, currentTabId);
            target = this$0;
        } else {
            flag = emptyText;
        }

        if (Integer.parseInt(flag) == 0) {
            TabContentsFragment.access$400(target, tabId);
            listener = this;
        }

        // Must stay last: running it earlier would let the read of mCurrentTabId above see the new
        // tab id instead of the old one.
        TabContentsFragment.access$202(listener.this$0, tabId);
    }

    /**
     * スクロール状態が変化したタイミングに呼び出されます
     */
    @Override
    public void onPagerScrollStateChanged(boolean isStop) {
        try {
            // isStop is passed straight to the fragment. A
            // TabContentsFragment$NullPointerException thrown there is caught and ignored, so the
            // tab layout's callback never sees it.
            TabContentsFragment.access$500(this$0, isStop);
        } catch (TabContentsFragment$NullPointerException e) {

        }
    }

    /**
     * タブクリックによるページ切り替えの開始をアダプターへ通知する
     */
    @Override
    public void onTabClickPageChangeStarted(int currentPosition, int nextPosition) {
        int seed;
        int divisor;
        int cipherKey;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            cipherKey = 1;
        } else {
            seed = XorStringDecoder.seed();
            cipherKey = 6;
            divisor = seed;
        }
        // 復号結果は使われない
        XorStringDecoder.decode(cipherKey,
                seed * 2 % divisor == 0 ? "" : XorStringDecoder.decode(74, ""));

        // Same guard as for page changes: with no adapter the click start is dropped.
        if (this$0.mAdapter == null) {
            return;
        }

        // Both positions go through unchanged, so the adapter learns where the click starts and
        // where it will land.
        this$0.mAdapter.onTabClickPageChangeStarted(currentPosition, nextPosition);
    }

    /**
     * タブコンテンツオペレーションログ出力(TabLayout版)
     * @param position タブポジション情報
     */
    @Override
    public void onTabOutputOperationLog(int position) {
        String flag = "";
        int seed;
        int divisor;
        int cipherKey;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            cipherKey = 1;
        } else {
            seed = XorStringDecoder.seed();
            cipherKey = 106;
            divisor = seed;
        }
        // 復号結果は使われない
        XorStringDecoder.decode(cipherKey,
                seed * 5 % divisor != 0 ? XorStringDecoder.decode(122, "")
                : "");

        if (this$0.mAdapter == null) {
            return;
        }

        TabContentsFragment fragment = this$0;
        int parseInt = Integer.parseInt("");
        ArrayList<AppOperationLogData> operationLogList = null;
        int step;
        String emptyText;
        String tabId;
        if (parseInt != 0) {
            step = 10;
            emptyText = "";
            tabId = null;
        } else {
            // The tab id is resolved at logging time from the adapter's current tabs.
            tabId = fragment.mAdapter.findPageTabIdByPosition(position);
            emptyText = "";
            step = 11;
        }

        AppOperationLog appOperationLog;
        if (step != 0) {
            // A new AppOperationLog is built from the fragment's Context on each call; nothing is
            // kept between calls.
            appOperationLog = new AppOperationLog(this$0.getContext());
        } else {
            flag = emptyText;
            appOperationLog = null;
            tabId = null;
        }
        if (Integer.parseInt(flag) != 0) {
            appOperationLog = null;
        } else {
            operationLogList = new ArrayList<>();
        }
        // Exactly one entry is logged. Its param comes from XorStringDecoder, and its value is the
        // tab id, or an empty string when none was found, so the value is never null.
        AppOperationLogData operationLog = new AppOperationLogData();
        int paramSeed = XorStringDecoder.seed();
        operationLog.setParam(XorStringDecoder.decode(357,
                paramSeed * 5 % paramSeed == 0 ? ""
                : XorStringDecoder.decode(52, "")));
        operationLog.setValue((tabId != null) ? tabId : "");
        operationLogList.add(operationLog);

        int nameSeed = XorStringDecoder.seed();
        // The one-entry list is written under an operation name that also comes from
        // XorStringDecoder.
        appOperationLog.outputOperationLog(XorStringDecoder.decode(40,
                nameSeed * 3 % nameSeed != 0
                ? TimerTextHelper.decode("", 32) : ""), operationLogList);
    }
}
