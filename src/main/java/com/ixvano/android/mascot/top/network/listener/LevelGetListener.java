/*
 * Handles completion of the level information HTTP request. A successful body is parsed into a
 * LevelRequestResponse. The codes and the data (null on failure) are written to the shared
 * LevelInfo, its communication reference is cleared, and the info is posted to the main handler as
 * message 31.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.top.data.LevelRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.network.model.LevelInfo;

/**
 * 「レベル情報取得」APIリスナクラス
 */
public class LevelGetListener implements GeneralHttpTask.GeneralHttpTaskListener {

    private static final String CLASS_NAME = "LevelGetListener";

    private LevelInfo mLevelInfo;
    private Handler mMainHandler;
    /**
     * コンストラクタ
     * @param info 「レベル情報取得」要求情報
     * @param handler メインハンドラーのインスタンス
     *
     */
    public LevelGetListener(LevelInfo info, Handler handler) {
        mLevelInfo = info;
        mMainHandler = handler;
    }

    @Override
    public void onComplete(int requestCode, int responseCode, String response) {
        LevelRequestResponse data = null;
        // Parsing happens only when the request code is 0 and the HTTP status is 200; otherwise
        // the stored response is null.
        if (requestCode == 0 && responseCode == 200) {
            data = LevelRequestResponse.convertResponse(response);
        }
        mLevelInfo.setHttpRequestCode(requestCode);
        mLevelInfo.setHttpResponseCode(responseCode);
        mLevelInfo.setLevelRequestResponse(data);

        mLevelInfo.setFrontServerCommunication(null);
        // what is 31, arg1 is the request code, arg2 is the HTTP code, and obj is the LevelInfo.
        Message msg = Message.obtain(mMainHandler, 31,
                requestCode, responseCode, mLevelInfo);
        mMainHandler.sendMessage(msg);
    }

}
