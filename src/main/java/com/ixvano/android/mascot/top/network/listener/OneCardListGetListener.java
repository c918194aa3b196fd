/*
 * Handles completion of the single-image card list HTTP request. A successful body is parsed into
 * a CardListRequestResponse. The codes and the data (null on failure) are written to the shared
 * CardListInfo, its communication reference is cleared, and the info is posted to the main handler
 * as message 21.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.top.data.CardListRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.network.model.CardListInfo;

/**
 * 「1枚絵デコメ・カード一覧取得」APIリスナクラス
 */
public class OneCardListGetListener implements GeneralHttpTask.GeneralHttpTaskListener {

    private static final String CLASS_NAME = "OneCardListGetListener";

    private CardListInfo mCardListInfo;
    private Handler mMainHandler;

    /**
     * コンストラクタ
     * @param info 「1枚絵デコメ・カード一覧取得」要求情報
     * @param handler メインハンドラーのインスタンス
     */
    public OneCardListGetListener(CardListInfo info, Handler handler) {
        mCardListInfo = info;
        mMainHandler = handler;
    }

    @Override
    public void onComplete(int requestCode, int responseCode, String response) {
        CardListRequestResponse data = null;
        // Only request code 0 with HTTP 200 is parsed; any other combination stores null.
        if (requestCode == 0 && responseCode == 200) {
            data = CardListRequestResponse.convertResponse(response);
        }

        mCardListInfo.setHttpRequestCode(requestCode);
        mCardListInfo.setHttpResponseCode(responseCode);
        mCardListInfo.setCardListRequestResponse(data);

        mCardListInfo.setFrontServerCommunication(null);
        // what is 21, arg1 is the request code, arg2 is the HTTP code, and obj is the
        // CardListInfo.
        Message msg = Message.obtain(mMainHandler, 21,
                requestCode, responseCode, mCardListInfo);
        mMainHandler.sendMessage(msg);
    }

}
