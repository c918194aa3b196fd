/*
 * Receives the result of a tab-list HTTP request and passes it to the main-thread Handler given at
 * construction. The body is parsed into a TabListRequestResponse only when the error status is 0
 * and the HTTP code is 200. In any other case obj is null, so the receiver has to check arg1 and
 * arg2 before it uses obj.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;

/**
 * TAB LIST取得Listener
 */
public class TabListGetListener implements GeneralHttpTask.GeneralHttpTaskListener {
    private static final String CLASS_NAME = "";
    /**
     * This Handler must be non-null, because onComplete calls obtain and sendMessage on it with no
     * check.
     */
    private Handler mMainHandler;

    public TabListGetListener(Handler mainHandler) {
        this.mMainHandler = mainHandler;
    }

    @Override
    public void onComplete(int errorStatus, int responseCode, String message) {
        try {
            int seed;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 1197;
            }
            XorStringDecoder.decode(key, seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(56, ""));
            TabListRequestResponse response = null;
            // Both conditions must hold. For example, a 200 with error status 1, or error status 0
            // with a 404, leaves response null.
            if (errorStatus == 0 && responseCode == 200) {
                //正常終了
                response = TabListRequestResponse.convertResponse(message);
            }
            int what;
            int arg1;
            int arg2;
            if (Integer.parseInt("") != 0) {
                what = 0;
                arg1 = 1;
                arg2 = 1;
            } else {
                // what is 20 for this listener, while the sort and update-sort listeners use 24
                // and 25, so one Handler can tell the three results apart.
                what = 20;
                arg1 = errorStatus;
                arg2 = responseCode;
            }
            // Message.obtain takes a pooled Message and sets its target to mMainHandler, so
            // sendMessage delivers it to that Handler's thread.
            Message msg = Message.obtain(mMainHandler
                    , what
                    , arg1, arg2, response);
            mMainHandler.sendMessage(msg);
        } catch (TabListGetListenerException e) {
        }
    }
}
