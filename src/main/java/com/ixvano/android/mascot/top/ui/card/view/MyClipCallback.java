/*
 * Passes the outcome of a clip request to the card's operation listener and then refreshes the
 * card's clip button. A successful response reports the card hash together with the card's
 * after-switching clip state.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import com.ixvano.android.mascot.top.data.CardClipRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

class MyClipCallback implements ContentsCreateSupporterCallbackInterface.CardClipListener {
    private static final boolean DEBUG = false;
    private static final String CLASS = "MyClipCallback";
    private BaseCardView mBaseCardView;

    /**
     * コンストラクタ.
     *
     * @param baseCardView 呼び出し元クラス
     */
    public MyClipCallback(BaseCardView baseCardView) {
        mBaseCardView = baseCardView;
    }

    @Override
    public void onCallback(int resultCode, int errorCode, CardClipRequestResponse cardClipRequestResponse) {
        // Success needs all four of these: resultCode 0, errorCode 200, a non-null response, and
        // response code 0. For example, resultCode 0 with errorCode 200 but response code 1 is
        // reported as a communication error.
        if (resultCode == 0 && errorCode == 200) {
            if (null != cardClipRequestResponse) {
                if (cardClipRequestResponse.getResponseCode() == 0) {
                    mBaseCardView.getCardOperationListener().onReceivedClipResponse(
                            mBaseCardView.getCardHash(),
                            mBaseCardView.getAfterSwitchingClipState());
                } else {
                    mBaseCardView.getCardOperationListener()
                            .onClipCommunicatingError(mBaseCardView.getCardHash());
                }

            } else {
                mBaseCardView.getCardOperationListener().onClipCommunicatingError(mBaseCardView.getCardHash());
            }
        } else if (errorCode == 400 || errorCode == 499) {
            // errorCode 400 or 499 is checked only when the success test has failed, so resultCode
            // 1 with errorCode 400 is reported as an authentication error.
            mBaseCardView.getCardOperationListener().onClipCommunicatingAuthError(mBaseCardView.getCardHash());
        } else {
            // Every other combination, such as resultCode 1 with errorCode 200, is reported as a
            // generic communication error. The clip button is updated after every branch.
            mBaseCardView.getCardOperationListener().onClipCommunicatingError(mBaseCardView.getCardHash());
        }

        // クリップボタンを更新
        mBaseCardView.updateClipButton();
    }
}
