/*
 * Carries the state of one widget-list fetch: the communication object, request parameters, card
 * list and resource listeners, HTTP request and response codes, the parsed
 * MinusOneWidgetListRequestResponse and a CardListResourceRequester. Callers fill it through
 * setters and read it back through getters; no method here performs the request itself. The
 * constructor and clearMember set the same default values. clearMember also cancels any
 * communication still held, so an instance reused after clearMember starts from the constructed
 * state.
 */
package com.ixvano.android.mascot.home.data;

import com.ixvano.android.mascot.top.data.CardListResourceRequester;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;

/**
 * <P>
 * ウィジェット一覧取得の通信情報を保持するクラスです。
 * </P>
 * <P>
 *     WidgetListInfoのデータを提供します。
 * </P>
 */
public class WidgetListInfo {

    /**
     * Has a setter but no getter. clearMember is the only code here that reads it, and it does so
     * to cancel the communication.
     */
    private FrontServerCommunication mFrontServerCommunication;
    private FrontServerRequestParam mFrontServerRequestParam;
    private ContentsCreateSupporterCallbackInterface.CardListListener mCardListListener;
    private ContentsCreateSupporterCallbackInterface.CardListResourceListener mCardListResourceListener;

    /**
     * These start at -10 and -3 in both the constructor and clearMember. Change both places
     * together so that a cleared instance matches a new one.
     */
    private int mHttpRequestCode;
    private int mHttpResponseCode;

    /**
     * Despite the accessor names getCardListRequestResponse and setCardListRequestResponse, this
     * field holds a MinusOneWidgetListRequestResponse.
     */
    private MinusOneWidgetListRequestResponse mMinusOneWidgetListRequestResponse;
    private CardListResourceRequester mCardListResourceRequester;


    public WidgetListInfo(){
        mFrontServerCommunication = null;
        mFrontServerRequestParam = null;
        mCardListListener = null;
        mCardListResourceListener = null;

        mHttpRequestCode = -10;
        mHttpResponseCode = -3;
        mMinusOneWidgetListRequestResponse = null;
        mCardListResourceRequester = null;
    }

    /**
     * 通信クラスをセットします。
     *
     * @param frontServerCommunication 通信クラス
     */
    public void setFrontServerCommunication(FrontServerCommunication frontServerCommunication) {
        try{
            mFrontServerCommunication = frontServerCommunication;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * サーバーリクエストパラメータを取得します。
     *
     * @return サーバーリクエストパラメータ
     */
    public FrontServerRequestParam getFrontServerRequestParam() {
        // Null until set, and null again after clearMember; callers must check before using it.
        return mFrontServerRequestParam;
    }

    /**
     * サーバーリクエストパラメータをセットします。
     *
     * @param frontServerRequestParam サーバーリクエストパラメータ
     */
    public void setFrontServerRequestParam(FrontServerRequestParam frontServerRequestParam) {
        try{
            mFrontServerRequestParam= frontServerRequestParam;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * カードリストリスナーを取得します。
     * @return カードリストリスナー
     */
    public ContentsCreateSupporterCallbackInterface.CardListListener getCardListListener() {
        // Null until setCardListListener is called, and again after clearMember.
        return mCardListListener;
    }

    /**
     * カードリストリスナーをセットします。
     * @param cardListListener カードリストリスナー
     */
    public void setCardListListener(ContentsCreateSupporterCallbackInterface.CardListListener cardListListener) {
        try{
            mCardListListener = cardListListener;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * カードリストリソースリスナーを取得します。
     * @return カードリストリソースリスナー
     */
    public ContentsCreateSupporterCallbackInterface.CardListResourceListener getCardListResourceListener() {
        return mCardListResourceListener;
    }

    /**
     * カードリストリソースリスナーをセットします。
     * @param cardListResourceListener カードリストリソースリスナー
     */
    public void setCardListResourceListener(ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {
        try{
            mCardListResourceListener = cardListResourceListener;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * HTTPリクエストコードを取得します。
     * @return HTTPリクエストコード
     */
    public int getHttpRequestCode() {
        // Returns -10 until setHttpRequestCode is called, and again after clearMember.
        return mHttpRequestCode;
    }

    /**
     * HTTPレスポンスコードを取得します。
     * @return HTTPレスポンスコード
     */
    public int getHttpResponseCode() {
        // Returns -3 until setHttpResponseCode is called, and again after clearMember.
        return mHttpResponseCode;
    }

    /**
     * HTTPリクエストコードをセットします。
     * @param requestCode HTTPリクエストコード
     */
    public void setHttpRequestCode(int requestCode) {
        try{
            mHttpRequestCode = requestCode;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * HTTPレスポンスコードをセットします。
     * @param responseCode HTTPレスポンスコード
     */
    public void setHttpResponseCode(int responseCode) {
        try{
            mHttpResponseCode = responseCode;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * HTTPレスポンスデータを取得します。
     * @return HTTPレスポンスデータ
     */
    public MinusOneWidgetListRequestResponse getCardListRequestResponse() {
        // Null until setCardListRequestResponse is called, and again after clearMember.
        return mMinusOneWidgetListRequestResponse;
    }

    /**
     * HTTPレスポンスデータをセットします。
     * @param cardListRequestResponse HTTPレスポンスデータ
     */
    public void setCardListRequestResponse(MinusOneWidgetListRequestResponse cardListRequestResponse) {
        try{
            mMinusOneWidgetListRequestResponse = cardListRequestResponse;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * カードリソースリクエスターを取得します。
     * @return カードリソースリクエスター
     */
    public CardListResourceRequester getResourceRequester() {
        // Null until setResourceRequester is called, and again after clearMember.
        return mCardListResourceRequester;
    }

    /**
     * カードリソースリクエスターをセットします。
     * @param resourceRequester カードリソースリクエスター
     */
    public void setResourceRequester(CardListResourceRequester resourceRequester) {
        try{
            mCardListResourceRequester = resourceRequester;
        }catch (WidgetListInfoIOException e){
        }
    }

    /**
     * メンバに保持している内容を初期化します。
     */
    public void clearMember(){
        //初期化
        if (mFrontServerCommunication != null){
            // Cancel before dropping the reference. No getter exposes this object, so once the
            // field is nulled this class has no way to reach it again.
            mFrontServerCommunication.cancel();
        }
        mFrontServerCommunication = null;
        mFrontServerRequestParam = null;
        mCardListListener = null;
        mCardListResourceListener = null;
        // These are the same values the constructor sets, so later getHttpRequestCode and
        // getHttpResponseCode calls behave as on a new instance.
        mHttpRequestCode = -10;
        mHttpResponseCode = -3;
        mMinusOneWidgetListRequestResponse = null;
        mCardListResourceRequester = null;
    }
}
