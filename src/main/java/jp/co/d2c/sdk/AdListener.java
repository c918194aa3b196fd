package jp.co.d2c.sdk;

/**
 * AdListener
 *
 */
public interface AdListener {

    /**
     * 広告情報取得時
     * @param ad
     */
    void onReceiveAd(DSAd ad);

    /**
     * 広告情報取得なし/APIエラー時
     * @param error
     */
    void onReceiveErr(DSError error);
}
