// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc.mfi;

/** Error of the wallet library. */
public class MfiClientException extends com.felicanetworks.mfc.FelicaException {
    public MfiClientException(int id, int type) {
        super(id, type);
    }
}
