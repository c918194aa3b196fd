/*
 * Carries the data for one card-feedback request: request, card and tab ids, card hash, specific
 * key, previous and current values, the listener, the communication object, the request sent to
 * the front server, and the response and HTTP codes that come back. Getters and setters store and
 * return fields with no validation. clearMember, also run by the constructor, resets the fields to
 * null or 0 and writes the -10 and -3 code markers shared with CardClipInfo, so an instance can be
 * reused for another request.
 */
package com.ixvano.android.mascot.top.network.model;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.CardFeedbackRequestResponse;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.FrontServerCommunication;

/**
 * CARD-FEEDBACK情報クラス
 */
public class CardFeedbackInfo {

    private static final boolean DEBUG = false;

    /**
     * 当クラス名
     */
    private static final String CLASS = "";

    /**
     * request id
     */
    private int mRequestId;

    /**
     * card id
     */
    private String mCardId;

    /**
     * tab id
     */
    private String mTabId;

    /**
     * card hash
     */
    private String mCardHash;

    /**
     * specific key
     */
    private String mSpecificKey;

    /**
     * previous
     */
    private int mPrevious;

    /**
     * current
     */
    private int mCurrent;

    /**
     * API I/F用リスナ
     */
    private ContentsCreateSupporterCallbackInterface.CardFeedbackListener mCardFeedbackListener;

    /**
     * API I/F用レスポンス情報
     */
    private CardFeedbackRequestResponse mCardFeedbackRequestResponse;

    /**
     * 通信クラス
     */
    private FrontServerCommunication mFrontServerCommunication;

    /**
     * フロント送信情報
     */
    private FrontServerRequestParam mFrontServerRequestParam;

    /**
     * リクエストコード
     */
    private int mHttpRequestCode;

    /**
     * レスポンスコード
     */
    private int mHttpResponseCode;

    public CardFeedbackInfo() {
        // Delegating to clearMember makes a new instance match a cleared, reused one.
        clearMember();
    }

    /**
     * メンバをクリアします
     */
    public void clearMember() {
        // code carries the values later written to both HTTP code fields, so its reassignments
        // below decide those defaults.
        String codeKey = "";
        String fallbackKey = "";
        int code = 0;
        String key;
        // step links each check to the next one. Each "step != 0" test clears the next field and
        // sets step back to 0, and each parse check's clearing branch adds a positive amount, so
        // the following test sees a nonzero step.
        int step;
        if (Integer.parseInt("") != 0) {
            key = "";
            step = 5;
        } else {
            // Setting step to 4 here makes the next step != 0 test take its clearing branch.
            mRequestId = 0;
            step = 4;
            key = "";
        }
        // With step 4 from above, this clears mCardId and resets step to 0. The else arm runs only
        // if step is already 0.
        if (step != 0) {
            mCardId = null;
            key = "";
            step = 0;
        } else {
            step += 11;
        }
        if (Integer.parseInt(key) != 0) {
            step += 6;
        } else {
            // Adding 8 makes the next test clear mCardHash.
            mTabId = null;
            step += 8;
            key = "";
        }
        if (step != 0) {
            mCardHash = null;
            key = "";
            step = 0;
        } else {
            step += 13;
        }
        if (Integer.parseInt(key) != 0) {
            step += 13;
        } else {
            // Adding 7 makes the next test clear mPrevious.
            mSpecificKey = null;
            step += 7;
            key = "";
        }
        if (step != 0) {
            mPrevious = 0;
            key = "";
            step = 0;
        } else {
            step += 7;
        }
        if (Integer.parseInt(key) != 0) {
            step += 5;
        } else {
            // Adding 6 makes the next test clear the listener.
            mCurrent = 0;
            step += 6;
            key = "";
        }
        if (step != 0) {
            mCardFeedbackListener = null;
            key = "";
            step = 0;
        } else {
            step += 10;
        }
        if (Integer.parseInt(key) != 0) {
            step += 9;
            fallbackKey = key;
        } else {
            // Adding 3 makes the next test clear the front-server request and set code to -10.
            mFrontServerCommunication = null;
            step += 3;
        }
        if (step != 0) {
            mFrontServerRequestParam = null;
            // -10 is the marker for a request code that has not been set.
            code = -10;
        } else {
            codeKey = fallbackKey;
        }
        if (Integer.parseInt(codeKey) == 0) {
            // This stores the -10 prepared above as the request code, then switches code to -3 for
            // the response code.
            mHttpRequestCode = code;
            code = -3;
        }
        // When code has gone through -10 and then -3, the response code ends at -3. On the other
        // paths it takes whatever code holds, which is 0 or -10.
        mHttpResponseCode = code;
        // This runs unconditionally, so no stored response outlives a clear.
        mCardFeedbackRequestResponse = null;
    }

    /**
     * listenerを取得します
     *
     * @return listener
     */
    public ContentsCreateSupporterCallbackInterface.CardFeedbackListener getCardFeedbackListener() {
        // Null after clearMember or until a listener is set, so callers must check it before
        // notifying.
        return mCardFeedbackListener;
    }

    /**
     * リクエストレスポンスを取得します
     *
     * @return リクエストレスポンス
     */
    public CardFeedbackRequestResponse getCardFeedbackRequestResponse() {
        // Null until setCardFeedbackRequestResponse is called after a clear.
        return mCardFeedbackRequestResponse;
    }

    /**
     * カードハッシュを取得します
     *
     * @return カードハッシュ
     */
    public String getCardHash() {
        int seed = TimerTextHelper.seed();
        String text = seed * 4 % seed == 0 ? ""
                : TimerTextHelper.decode("", 75);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 767);
        }
        // Returns the hash exactly as setCardHash stored it, or null after a clear.
        return mCardHash;
    }

    /**
     * カードIDを取得します
     *
     * @return カードID
     */
    public String getCardId() {
        return mCardId;
    }

    /**
     * 現在情報を取得します
     *
     * @return 現在情報
     */
    public int getCurrent() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 72;
            divisor = seed;
        }
        XorStringDecoder.decode(key,
                seed * 2 % divisor != 0
                ? XorStringDecoder.decode(110, "")
                : "");
        // Returns the value last passed to setCurrent, or 0 after clearMember.
        return mCurrent;
    }

    /**
     * フロント送信パラメータを取得します
     *
     * @return フロント送信パラメータ
     */
    public FrontServerRequestParam getFrontServerRequestParam() {
        return mFrontServerRequestParam;
    }

    /**
     * リクエストコードを取得します
     *
     * @return リクエストコード
     */
    public int getHttpRequestCode() {
        // Holds whatever clearMember or setHttpRequestCode last wrote.
        return mHttpRequestCode;
    }

    /**
     * レスポンスコードを取得します
     *
     * @return レスポンスコード
     */
    public int getHttpResponseCode() {
        // After a full clear this is -3, so callers can tell an unset response code from a real
        // HTTP status.
        return mHttpResponseCode;
    }

    /**
     * リクエストIDを取得します
     *
     * @return リクエストID
     */
    public int getRequestId() {
        return mRequestId;
    }

    /**
     * 特定キーを取得します
     *
     * @return 特定キー 
     */
    public String getSpecificKey() {
        return mSpecificKey;
    }

    /**
     * タブIDを取得します
     *
     * @return タブID
     */
    public String getTabId() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 171;
            divisor = seed;
        }
        XorStringDecoder.decode(key,
                seed * 3 % divisor != 0 ? TimerTextHelper.decode("", 36)
                : "");
        // Returns the tab id as given to setTabId, or null after a clear.
        return mTabId;
    }

    /**
     * リスナを設定します
     *
     * @param listener リスナ
     */
    public void setCardFeedbackListener(ContentsCreateSupporterCallbackInterface.CardFeedbackListener listener) {
        try {
            // Setters store what they are given with no check, so passing null clears a field just
            // as clearMember does.
            mCardFeedbackListener = listener;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * リクエストレスポンスを設定します
     *
     * @param response リクエストレスポンス
     */
    public void setCardFeedbackRequestResponse(CardFeedbackRequestResponse response) {
        try {
            mCardFeedbackRequestResponse = response;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * カードハッシュを設定します
     *
     * @param cardHash カードハッシュ
     */
    public void setCardHash(String cardHash) {
        int seed = TimerTextHelper.seed();
        String text = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(72, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 6);
        }
        // The hash is stored unchanged, with no format or length check.
        mCardHash = cardHash;
    }

    /**
     * カードIDを設定します
     *
     * @param cardId カードID
     */
    public void setCardId(String cardId) {
        try {
            mCardId = cardId;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * 現在情報を設定します
     *
     * @param current 現在情報
     */
    public void setCurrent(int current) {
        try {
            mCurrent = current;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * 通信クラスを設定します
     *
     * @param server 通信クラス
     */
    public void setFrontServerCommunication(FrontServerCommunication server) {
        try {
            // Kept until the next clearMember drops it again.
            mFrontServerCommunication = server;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * フロント送信パラメータを設定します
     *
     * @param param フロント送信パラメータ
     */
    public void setFrontServerRequestParam(FrontServerRequestParam param) {
        try {
            mFrontServerRequestParam = param;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * リクエストコードを設定します
     *
     * @param code リクエストコード
     */
    public void setHttpRequestCode(int code) {
        try {
            // Any int is accepted, including the -10 marker that clearMember writes.
            mHttpRequestCode = code;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * レスポンスコードを設定します
     *
     * @param code レスポンスコード
     */
    public void setHttpResponseCode(int code) {
        try {
            // Any int is accepted, and writing -3 makes the code look unset again.
            mHttpResponseCode = code;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * 以前情報を設定します
     *
     * @param previous 以前情報
     */
    public void setPrevious(int previous) {
        try {
            // clearMember resets this back to 0 on its clearing path.
            mPrevious = previous;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * リクエストIDを設定します
     *
     * @param requestID リクエストID
     */
    public void setRequestId(int requestID) {
        try {
            // This overwrites the id that getRequestId returns, and nothing here enforces
            // uniqueness.
            mRequestId = requestID;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * 特定キーを設定します
     *
     * @param specificKey 特定キー
     */
    public void setSpecificKey(String specificKey) {
        try {
            // Stored as given, and null is allowed.
            mSpecificKey = specificKey;
        } catch (CardFeedbackInfoException e) {
        }
    }

    /**
     * タブIDを設定します
     *
     * @param tabId タブID
     */
    public void setTabId(String tabId) {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 100;
        }
        XorStringDecoder.decode(key,
                seed * 5 % seed == 0 ? ""
                : TimerTextHelper.decode("", 102));
        // This replaces the value that getTabId returns.
        mTabId = tabId;
    }
}
