// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc.mfi;

/** A card held in the wallet: its card id and position. */
public class LocalPartialCardInfo {
    private final String mCid;
    private final int mCardPosition;

    public LocalPartialCardInfo(String cid, int cardPosition) {
        mCid = cid;
        mCardPosition = cardPosition;
    }

    public String getCid() {
        return mCid;
    }

    public int getCardPosition() {
        return mCardPosition;
    }
}
