/*
 * Converts a finished tab update-order HTTP request into a Message sent to the main-thread
 * Handler. Only error status 0 together with HTTP 200 yields a parsed
 * TabUpdateSortRequestResponse; every other outcome sends a null obj. The Handler is fixed at
 * construction and must be non-null, since it is used without a check.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.TabUpdateSortRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;

/**
 * Tab更新順情報取得Listener
 */
public class TabUpdateSortGetListener implements GeneralHttpTask.GeneralHttpTaskListener {
    private static final String CLASS_NAME = "";
    private Handler mMainHandler;

    public TabUpdateSortGetListener(Handler mainHandler) {
        this.mMainHandler = mainHandler;
    }

    @Override
    public void onComplete(int errorStatus, int responseCode, String message) {
        int seed = TimerTextHelper.seed();
        String text = seed * 2 % seed != 0
                ? XorStringDecoder.decode(2, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 175);
        }
        TabUpdateSortRequestResponse response = null;
        // Success needs both values. Error status 0 with responseCode 500 still skips parsing and
        // sends null.
        if (errorStatus == 0 && responseCode == 200) {
            //正常終了
            response = TabUpdateSortRequestResponse.convertResponse(message);
        }
        int what;
        int arg1;
        int arg2;
        if (Integer.parseInt("") != 0) {
            what = 0;
            arg1 = 1;
            arg2 = 1;
        } else {
            // what 25 marks update-order results, distinct from the 20 and 24 of the sibling
            // listeners. arg1 and arg2 pass the error status and HTTP code through unchanged.
            what = 25;
            arg1 = errorStatus;
            arg2 = responseCode;
        }
        Message msg = Message.obtain(mMainHandler
                , what
                , arg1, arg2, response);
        mMainHandler.sendMessage(msg);
    }
}
