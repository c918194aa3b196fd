// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

/** One block of a service to read. */
public class Block {
    private final int mServiceCode;
    private final int mBlockNo;

    public Block(int serviceCode, int blockNo) {
        mServiceCode = serviceCode;
        mBlockNo = blockNo;
    }

    public int getServiceCode() {
        return mServiceCode;
    }

    public int getBlockNo() {
        return mBlockNo;
    }
}
