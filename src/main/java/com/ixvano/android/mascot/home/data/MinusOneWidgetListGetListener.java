/*
 * Handles the end of the widget list HTTP request. It parses the body only on success, records the
 * codes and the parsed result on the shared WidgetListInfo, and then posts that object to the main
 * handler. The consumer learns the outcome only from that message: what is 0x21, arg1 and arg2
 * hold the request and HTTP response codes, and obj is the updated WidgetListInfo.
 */
package com.ixvano.android.mascot.home.data;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;

import java.net.HttpURLConnection;

/**
 * ウィジェットリスト取得リスナー
 */
public class MinusOneWidgetListGetListener implements GeneralHttpTask.GeneralHttpTaskListener {
    private static final String CLASS_NAME = "";

    /**
     * The same instance is updated on every completion and sent as the message object, so the
     * handler reads the values set just before the send.
     */
    private WidgetListInfo mWidgetListInfo;
    private Handler mMainHandler;

    /**
     * コンストラクタ
     *
     * @param widgetListInfo
     * @param handler
     */
    public MinusOneWidgetListGetListener(WidgetListInfo widgetListInfo, Handler handler) {
        mWidgetListInfo = widgetListInfo;
        mMainHandler = handler;
    }

    @Override
    public void onComplete(int httpRequestCode, int httpResponseCode, String response) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 4;
        }
        XorStringDecoder.lastIndexOf(key, seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 21));
        MinusOneWidgetListRequestResponse response2 = null;


        // Parsing happens only when the request code is 0 and the server answered HTTP 200; in any
        // other case the stored response stays null, and the handler must rely on the codes.
        if (httpRequestCode == 0 && httpResponseCode == HttpURLConnection.HTTP_OK) {
            response2 = MinusOneWidgetListRequestResponse.convertResponse(response);
        }


        mWidgetListInfo.setHttpRequestCode(httpRequestCode);
        mWidgetListInfo.setHttpResponseCode(httpResponseCode);
        mWidgetListInfo.setCardListRequestResponse(response2);
        // Cleared on every completion so no earlier front-server value is carried over to the
        // handler.
        mWidgetListInfo.setFrontServerCommunication(null);

        int arg1 = httpRequestCode;
        int arg2 = httpResponseCode;
        // The codes are packed into arg1 and arg2 so the handler can branch on them without
        // reading WidgetListInfo.
        Message msg = Message.obtain(mMainHandler, 0x21, arg1, arg2, mWidgetListInfo);
        mMainHandler.sendMessage(msg);
    }
}
