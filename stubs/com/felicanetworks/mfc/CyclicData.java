// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

/** Block of a cyclic (history) service. */
public class CyclicData extends Data {
    public CyclicData(byte[] bytes) {
        super(bytes);
    }
}
