package com.ixvano.android.mascot.externals.felica.mfc;

import com.felicanetworks.mfc.Felica;

public interface ServiceConnectionResultListener {
    /**
     * FeliCaとBindした時のコールバック
     * @param blnResult       true:接続成功 false:接続失敗
     * @param mFelica   Felicaオブジェクト
     */
    void onResult( boolean blnResult , Felica mFelica );

}
