// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

/** Told when activateFelica has finished or failed. */
public interface FelicaEventListener {
    void finished();

    void errorOccurred(int id, String errorMessage, AppInfo appInfo);
}
