/*
 * Receives broadcasts for the tab contents layout and acts on two actions. The first action's name
 * is built by TimerTextHelper, and its broadcast carries a PreInUpdateCheckResultData extra. When
 * that extra has a usable level-up URL, a pending startup dialog is queued, and the level-up
 * dialog is shown if processForLeveledup accepts the current tab and showing mode. The second is
 * DownloaderUtils.DOWNLOAD_SUCCESS, which refreshes the mascot image when the downloaded id
 * belongs to personal contents.
 */
package com.ixvano.android.mascot.top.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.DownloaderUtils;
import com.ixvano.android.mascot.chara.download.PreInUpdateCheckResultData;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.util.ContentsUtils;

class TabContentsLayout$4 extends BroadcastReceiver {
    final TabContentsLayout this$0;

    public TabContentsLayout$4(TabContentsLayout this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int seed = TimerTextHelper.insert();
        String str = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(53, "") : "";
        String str1 = "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(str, -23);
        }
        String action = intent.getAction();
        int parseInt = Integer.parseInt("");
        ContentsLayoutBase contentsLayoutBase = null;
        int multiplier;
        int divisor;
        if (parseInt != 0) {
            multiplier = 1;
            divisor = 1;
            action = null;
        } else {
            divisor = TimerTextHelper.insert();
            multiplier = divisor;
        }
        // The generated action name is the receiver of equals, so a broadcast with a null action
        // fails this test and falls through to the download check.
        if (TimerTextHelper.insert(multiplier * 5 % divisor == 0
                ? ""
                : XorStringDecoder.lastIndexOf(123, ""), 4).equals(action)) {
            int seed2 = TimerTextHelper.insert();
            PreInUpdateCheckResultData preInUpdateCheckResultData = (PreInUpdateCheckResultData) intent.getSerializableExtra(TimerTextHelper.insert(seed2
                    * 2 % seed2 == 0 ? ""
                    : TimerTextHelper.insert("", 92), -37));
            // A missing extra or a failed cast result of null ends handling, and no dialog is
            // queued.
            if (preInUpdateCheckResultData != null) {
                String levelupUrl = preInUpdateCheckResultData.getLevelupUrl();
                // The URL has to be non-null and also pass ContentsUtils.isEnableUrl. Otherwise no
                // pending dialog is added and the level-up check is skipped.
                if (levelupUrl != null && ContentsUtils.isEnableUrl(levelupUrl)) {
                    ContentsLayoutBase base = this.this$0;
                    int i2;
                    String str2;
                    if (Integer.parseInt("") != 0) {
                        i2 = 13;
                        str2 = "";
                    } else {
                        // The update data is queued with the startup dialog controller under flag
                        // value 8, before the level-up check runs.
                        base.getUiStartupDialogController().addPendingDialogFlags(8, preInUpdateCheckResultData);
                        i2 = 9;
                        str2 = "";
                    }
                    TabContentsLayout tabContentsLayout;
                    TabContentsLayout$4 receiver;
                    if (i2 != 0) {
                        tabContentsLayout = this.this$0;
                        receiver = this;
                    } else {
                        str1 = str2;
                        tabContentsLayout = null;
                        receiver = null;
                    }
                    String currentTabId;
                    TabContentsLayout$4 receiver2;
                    if (Integer.parseInt(str1) != 0) {
                        currentTabId = null;
                        receiver2 = null;
                    } else {
                        currentTabId = receiver.this$0.mCurrentTabId;
                        receiver2 = this;
                    }
                    // processForLeveledup receives the layout's current tab id and showing mode,
                    // and only a true result shows the level-up dialog.
                    if (tabContentsLayout.processForLeveledup(currentTabId, receiver2.this$0.getShowingMode(), null)) {
                        this.this$0.showLevelUpDialog();
                    }
                }
            }
        } else if (DownloaderUtils.DOWNLOAD_SUCCESS.equals(action)) {
            String stringExtra = intent.getStringExtra(DownloaderUtils.INTENT_EXTRA_CFDID);
            if (Integer.parseInt("") != 0) {
                stringExtra = null;
            } else {
                contentsLayoutBase = this.this$0;
            }
            // The cfd id extra is checked against the application context. The mascot image is
            // reloaded only for personal contents, and other completed downloads are ignored.
            if (CharaUtils.isPersonalContentsFromCfdId(contentsLayoutBase.getUiBaseActivity().getApplicationContext(), stringExtra)) {
                this.this$0.setMascotImage();
            }
        }
    }
};
