/*
 * Receives the completion of the left-menu list HTTP request and passes its result to the main
 * thread. A successful response is parsed and the partner info database is cleared. Then the
 * request and response codes and the parsed data (null on failure) are stored on the shared
 * LeftMenuListInfo and in the ContentsStaticDataStore singleton. Finally the info object is posted
 * to the main handler as message 22.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsStaticDataStore;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.top.network.model.LeftMenuListInfo;

/**
 * 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」リスナクラス
 */
public class LeftMenuListGetListener implements GeneralHttpTask.GeneralHttpTaskListener {

    private static final String CLASS_NAME = "";

    private LeftMenuListInfo mLeftMenuListInfo;
    private Handler mMainHandler;
    private Context mContext;

    /**
     * コンストラクタ
     * @param info 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」の管理クラス
     * @param handler メインハンドラーのインスタンス
     * @param context コンテキスト
     */
    public LeftMenuListGetListener(LeftMenuListInfo info, Handler handler, Context context) {
        mLeftMenuListInfo = info;
        mMainHandler = handler;
        mContext = context;
    }

    /**
     * 左メニュー(左スワイプエリア)「デコメニュー・キャラバレット一覧取得API」リスナ
     * @param requestCode リクエストコード(0:成功)
     * @param responseCode レスポンスコード
     * @param response レスポンス文字列
     */
    @Override
    public void onComplete(int requestCode, int responseCode, String response) {
        LeftMenuListRequestResponse data = null;
        // Only a transport result of 0 together with HTTP 200 is parsed; any other pair leaves
        // data null, and that null is still stored below.
        if (requestCode == 0 && responseCode == 200) {
            data = LeftMenuListRequestResponse.convertResponse(response);

            // DB PartnerListの面倒はここでみる
            PartnerInfoAccessor acc = PartnerInfoAccessor.getInstance(mContext);
            // Runs only on success, so a failed fetch keeps the existing partner rows.
            acc.deletePartnerInfoDb();
         }

        mLeftMenuListInfo.setHttpRequestCode(requestCode);
        mLeftMenuListInfo.setHttpResponseCode(responseCode);

        // On failure this overwrites any earlier stored response with null.
        ContentsStaticDataStore.getInstance().setLeftMenuListRequestResponse(data);

        mLeftMenuListInfo.setLeftMenuListRequestResponse(data);

        // The communication reference is dropped before the info is handed to the main thread.
        mLeftMenuListInfo.setFrontServerCommunication(null);

        // Message fields: what is 22, arg1 is the request code, arg2 is the HTTP response code,
        // and obj is the updated info.
        Message msg = Message.obtain(mMainHandler,
                22,
                requestCode,
                responseCode,
                mLeftMenuListInfo);
        mMainHandler.sendMessage(msg);
    }
}
