// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

/** Block of a purse service: the first four bytes hold the balance, little endian. */
public class PurseData extends Data {
    public PurseData(byte[] bytes) {
        super(bytes);
    }

    public long getPurseData() {
        byte[] b = getBytes();
        return (b[0] & 0xFFL) | (b[1] & 0xFFL) << 8 | (b[2] & 0xFFL) << 16 | (b[3] & 0xFFL) << 24;
    }
}
