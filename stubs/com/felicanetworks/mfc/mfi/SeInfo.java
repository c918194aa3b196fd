// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc.mfi;

/** Secure element of the device. */
public class SeInfo {
    private final String mSeType;

    public SeInfo(String seType) {
        mSeType = seType;
    }

    public String getSeType() {
        return mSeType;
    }
}
