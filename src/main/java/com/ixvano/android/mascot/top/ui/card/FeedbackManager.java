/*
 * Process-wide store of card feedback state, keyed by tab id and card hash, guarded by the
 * instance lock. A request creates or updates the entry, marks it requesting and keeps the toast
 * text. A received state clears that flag and records the state. An error only clears the flag and
 * keeps the earlier state. For an unknown card, lookups give no-select, false or null, and clear
 * drops every entry of one tab. checkFeedbackResponce only classifies an HTTP result and never
 * touches the store.
 */
package com.ixvano.android.mascot.top.ui.card;

import com.ixvano.android.mascot.top.data.CardFeedbackRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Feedback state of the cards (no interest / useful / don't show again), per tab and card hash,
 * with the request in progress and the toast to show when the server has taken it.
 */
public class FeedbackManager {

    /** Outcome of a feedback request. */
    public enum FeedbackResponceResult {
        RESPONCE_SUCSSES,
        RESPONCE_ERROR_NETWORK,
        RESPONCE_ERROR_SERVER
    }

    /**
     * Created on the first getInstance call. The synchronized getter keeps two threads from making
     * two stores.
     */
    private static FeedbackManager sInstance;

    /**
     * Searched linearly on each call. It is read and changed only under this instance's lock,
     * since every caller of find is synchronized.
     */
    private final List<FeedbackInfo> mFeedbackInfoList = new ArrayList<>();

    private static final class FeedbackInfo {
        final String mTabId;
        final String mCardHash;
        /**
         * Starts at no-select, the same value getFeedbackState returns for a card with no entry.
         */
        int mState = CardFeedbackRequestResponse.CARD_FEEDBACK_STATE_NO_SELECT;
        boolean mRequesting;
        String mToastText;

        FeedbackInfo(String tabId, String cardHash) {
            mTabId = tabId;
            mCardHash = cardHash;
        }
    }

    public static synchronized FeedbackManager getInstance() {
        if (sInstance == null) {
            sInstance = new FeedbackManager();
        }
        return sInstance;
    }

    private FeedbackInfo find(String tabId, String cardHash, boolean create) {
        for (FeedbackInfo info : mFeedbackInfoList) {
            // The stored card hash must be non-null, because equals is called on it.
            if (ContentsUtils.compareTabId(info.mTabId, tabId) && info.mCardHash.equals(cardHash)) {
                return info;
            }
        }
        // When create is false, a miss returns null and adds nothing, so the read methods never
        // grow the list.
        if (!create) {
            return null;
        }
        FeedbackInfo info = new FeedbackInfo(tabId, cardHash);
        mFeedbackInfoList.add(info);
        return info;
    }

    /** Forgets the states of a tab. */
    public synchronized void clear(String tabId) {
        // Removing through the iterator avoids ConcurrentModificationException while dropping the
        // tab's entries.
        Iterator<FeedbackInfo> it = mFeedbackInfoList.iterator();
        while (it.hasNext()) {
            if (ContentsUtils.compareTabId(it.next().mTabId, tabId)) {
                it.remove();
            }
        }
    }

    public synchronized int getFeedbackState(String tabId, String cardHash) {
        FeedbackInfo info = find(tabId, cardHash, false);
        return info == null ? CardFeedbackRequestResponse.CARD_FEEDBACK_STATE_NO_SELECT : info.mState;
    }

    public synchronized boolean isRequesting(String tabId, String cardHash) {
        FeedbackInfo info = find(tabId, cardHash, false);
        return info != null && info.mRequesting;
    }

    /** A feedback request starts; the toast text is shown when it succeeds. */
    public synchronized void requestFeedbackState(String tabId, String cardHash, String toastText) {
        FeedbackInfo info = find(tabId, cardHash, true);
        info.mRequesting = true;
        info.mToastText = toastText;
    }

    /**
     * Creates the entry if it is missing, so a state that arrives without a prior request is still
     * recorded.
     */
    public synchronized void receivedFeedbackState(String tabId, String cardHash, int state) {
        FeedbackInfo info = find(tabId, cardHash, true);
        info.mRequesting = false;
        info.mState = state;
    }

    public synchronized void receivedFeedbackError(String tabId, String cardHash) {
        // An error keeps the earlier state, and no entry is made for an unknown card.
        FeedbackInfo info = find(tabId, cardHash, false);
        if (info != null) {
            info.mRequesting = false;
        }
    }

    public synchronized String getFeedbackToastText(String tabId, String cardHash) {
        FeedbackInfo info = find(tabId, cardHash, false);
        return info == null ? null : info.mToastText;
    }

    /** Success only for HTTP 200 with the server's OK code. */
    public FeedbackResponceResult checkFeedbackResponce(int httpRequestCode, int httpResponseCode,
                                                        CardFeedbackRequestResponse response) {
        // Any nonzero request code is a network error, checked before the HTTP status. For
        // example, request code 1 with HTTP 200 is a network error, while request code 0 with HTTP
        // 500 is a server error.
        if (httpRequestCode != 0) {
            return FeedbackResponceResult.RESPONCE_ERROR_NETWORK;
        }
        // A null response counts as a server error even with HTTP 200.
        if (httpResponseCode != 200 || response == null
                || response.getResponseCode() != CardFeedbackRequestResponse.CARD_FEEDBACK_RESPONSE_CODE_OK) {
            return FeedbackResponceResult.RESPONCE_ERROR_SERVER;
        }
        return FeedbackResponceResult.RESPONCE_SUCSSES;
    }
}
