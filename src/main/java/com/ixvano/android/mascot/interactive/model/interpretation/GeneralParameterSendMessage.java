/*
 * Carries a message text and a history-clear flag in a GeneralParameter subclass whose superclass
 * is always built with 30 and 0.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/** メッセージ送信を行うためのパラメーター
 */
public class GeneralParameterSendMessage extends GeneralParameter{
    /**
     * Value 1 is also the default SendMesageDejsonizer uses when it does not read the flag.
     */
    public static final int HISTORY_CLEAR = 1;                            //!< 会話履歴クリアあり
    private int mHistoryClearFlag;                                        //!< 会話履歴クリア時にセットする
    private String mMessage;                                              //!< 送信するつぶやかれ文

    /** コンストラクタ
     */
    public GeneralParameterSendMessage(String message, int historyClear){
        // The message and the flag live only in this subclass's fields; the superclass receives
        // the fixed pair 30 and 0.
        super(30, 0);
        mMessage = message;
        mHistoryClearFlag = historyClear;
    }


    /** つぶやかれ文取得
     *
     * @return つぶやかれ文
     */
    public String getMessage(){
        return mMessage;
    }

    /**
     * 会話履歴クリアフラグ取得
     *
     * @return 会話履歴クリアあり、なし
     */
    public int getHistoryClearFlag(){
        return mHistoryClearFlag;
    }


}
