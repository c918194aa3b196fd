/*
 * Converts tab-list positions into event numbers and serializes the tab order for a sort-update
 * request. convertListNumber is plain arithmetic on a position. createUpdateTabSortRequestData
 * joins the ID and display state of each displayed tab, then each hidden tab, into one string,
 * keeping each list's order.
 */
package com.ixvano.android.mascot.top.util;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.TabSortRequestResponse;

import java.util.ArrayList;

public final class TabSettingUtils {
    private static final String CLASS_NAME = "";  // SUPPRESS CHECKSTYLE Don't start with upper character
    private static final boolean DEBUG = false;

    /**
     * 非表示タブ用にイベント通知に使うタブリストの一覧番号を変換
     *
     * @param newPosition 変換前一覧番号
     * @param isDisplayedListTabMove 表示一覧のタブを移動するか否か
     * @param displayList 現在の表示一覧
     * @return 変換後一覧番号
     */
    public static int convertListNumber(final int newPosition,
                                        final boolean isDisplayedListTabMove,
                                        final ArrayList<TabSortRequestResponse.TabList> displayList) {

        final String TAG = XorStringDecoder.lastIndexOf(101, "");

        int eventNumber;
        // For a non-negative n, n minus n/2 in integer division rounds the half up: 7 gives 4 and
        // 6 gives 3. For a displayed tab at position 7 the result is 4 - 2 = 2. For a hidden tab
        // at position 7 with three displayed tabs, it is 4 - 3 - 2 = -1.
        if (isDisplayedListTabMove) {
            // 表示一覧タブ移動
            eventNumber = newPosition - (newPosition / 2); // 新規リスト位置/2(小数点切り捨て)
        } else {
            // Only the hidden-tab case needs the list. A null list returns 0 at once and skips the
            // final offset of 2.
            if (displayList == null) {
                return 0;
            }
            // 非表示一覧タブ移動
            eventNumber = newPosition - (newPosition / 2); // 新規リスト位置/2(小数点切り捨て)
            eventNumber = eventNumber - displayList.size();
        }
        // Both branches end with this same offset of 2.
        eventNumber = eventNumber - 2;
        return eventNumber;
    }

    /**
     * タブのsort変更要求情報を生成
     *
     * @param displayList 表示一覧リスト
     * @param nonDisplayList 非表示一覧リスト
     * @return sort変更要求情報
     */
    public static String createUpdateTabSortRequestData(final ArrayList<TabSortRequestResponse.TabList> displayList,
                                                        final ArrayList<TabSortRequestResponse.TabList> nonDisplayList) {
        final String TAG = TimerTextHelper.insert("", 5);
        // A separator is appended only once the builder already holds text, so the result has no
        // leading separator. If both lists are null or empty, the result is an empty string.
        final StringBuilder sb = new StringBuilder();
        if (displayList != null) {
            // 表示状態
            for (TabSortRequestResponse.TabList tabList : displayList) {
                // 指定名のタブは送信しない
                if (!tabList.getTabName().equals(TimerTextHelper.insert("", 2))) {
                    // 区切り文字で区切る
                    if (sb.length() > 0) {
                        sb.append("");
                    }
                    sb.append(tabList.getTabId());
                    if (Integer.parseInt("") == 0) {
                        sb.append("");
                    }
                    sb.append(tabList.getIsDisplayed());
                }
            }
        }
        if (nonDisplayList != null) {
            // 非表示状態
            for (TabSortRequestResponse.TabList tabList : nonDisplayList) {
                // 区切り文字で区切る
                if (sb.length() > 0) {
                    sb.append("");
                }
                sb.append(tabList.getTabId());
                if (Integer.parseInt("") == 0) {
                    sb.append("");
                }
                sb.append(tabList.getIsDisplayed());
            }
        }
        return sb.toString();
    }
}
