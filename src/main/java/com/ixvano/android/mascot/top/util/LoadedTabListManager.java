/*
 * Keeps the last loaded tab list in a single shared instance, so screens can read it and look up a
 * tab by ID without loading it again. setTabList stores the list, getTabList returns the same
 * reference, and findExtraTab scans it. The list is null until setTabList is first called.
 */
package com.ixvano.android.mascot.top.util;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;

import java.util.ArrayList;

// タブリスト
public class LoadedTabListManager {
    private final static String CLASS = "";
    private final static boolean DEBUG = false;
    private ArrayList<TabListRequestResponse.TabList> mTabList = null;
    /**
     * This is created on the first getInstance call and then held in a static field, so every
     * caller shares the same list.
     */
    private static LoadedTabListManager sInstance = null;

    /**
     * コンストラクタ
     */
    private LoadedTabListManager() {
    }

    /**
     * このクラスのインスタンスを取得する。
     *
     * @return LoadedTabListManager
     */
    public static LoadedTabListManager getInstance() {
        final String TAG = XorStringDecoder.lastIndexOf(4, "");
        if (sInstance == null) {
            sInstance = new LoadedTabListManager();
        }
        return sInstance;
    }

    /**
     * 追加枠情報を返す
     *
     * @param tabId タブID
     * @return タブ
     */
    @Nullable
    public TabListRequestResponse.TabList findExtraTab(final String tabId) {
        final String TAG = TimerTextHelper.insert("", 103);
        // Before any list has been set, or after null has been set, the lookup returns null rather
        // than throwing.
        if (mTabList == null) {
            return null;
        }
        TabListRequestResponse.TabList targetTabList = null;
        // This is a linear scan that matches IDs with ContentsUtils.compareTabId. The first match
        // wins, so a later entry with a duplicate ID is never returned, and no match leaves the
        // result null.
        for (final TabListRequestResponse.TabList tabList : mTabList) {
            if (ContentsUtils.compareTabId(tabList.getTabId(), tabId)) {
                targetTabList = tabList;
                break;
            }
        }
        return targetTabList;
    }

    /**
     * タブリストを取得する
     *
     * @return ArrayList&ltTabList&gt
     */
    public ArrayList<TabListRequestResponse.TabList> getTabList() {
        final String TAG = TimerTextHelper.insert("", -81);
        return mTabList;
    }

    /**
     * タブリストをセットする
     *
     * @param tabList ArrayList&ltTabList&gt
     */
    public void setTabList(final ArrayList<TabListRequestResponse.TabList> tabList) {
        final String TAG = XorStringDecoder.lastIndexOf(10, "");
        // The reference is stored without copying, so later changes the caller makes to the list
        // are seen by every reader. Passing null clears it.
        mTabList = tabList;
    }
}
