/*
 * Turns a finished tab-sort HTTP request into a Message for the main-thread Handler supplied at
 * construction. A TabSortRequestResponse is parsed only when the error status is 0 and the HTTP
 * code is 200. Otherwise obj is null and only arg1 (error status) and arg2 (HTTP code) describe
 * the outcome.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.TabSortRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;

/**
 * Tab情報取得Listener
 */
public class TabSortGetListener implements GeneralHttpTask.GeneralHttpTaskListener {
    private static final String CLASS_NAME = "";
    private Handler mMainHandler;

    public TabSortGetListener(Handler mainHandler) {
        this.mMainHandler = mainHandler;
    }

    @Override
    public void onComplete(int errorStatus, int responseCode, String message) {
        int seed = TimerTextHelper.seed();
        String text = seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 46);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 4);
        }
        TabSortRequestResponse response = null;
        // Parsing runs on the callback's thread before the hand-off, so the Handler gets a ready
        // object or null.
        if (errorStatus == 0 && responseCode == 200) {
            //正常終了
            response = TabSortRequestResponse.convertResponse(message);
        }
        int what;
        int arg1;
        int arg2;
        if (Integer.parseInt("") != 0) {
            what = 0;
            arg1 = 1;
            arg2 = 1;
        } else {
            // what 24 marks tab-sort results, and arg1 and arg2 carry the raw error status and
            // HTTP code unchanged.
            what = 24;
            arg1 = errorStatus;
            arg2 = responseCode;
        }
        Message msg = Message.obtain(mMainHandler
                , what
                , arg1, arg2, response);
        mMainHandler.sendMessage(msg);
    }
}
