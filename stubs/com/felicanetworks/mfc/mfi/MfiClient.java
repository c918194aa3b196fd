// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc.mfi;

import com.felicanetworks.mfc.FelicaChip;

import java.util.HashMap;
import java.util.List;

/** Wallet library: SE information and the transport cards held in the wallet. */
public class MfiClient {
    private final FelicaChip mChip;

    public MfiClient(FelicaChip chip) {
        mChip = chip;
    }

    public SeInfo getSeInformation() {
        return new SeInfo(mChip.getSeType());
    }

    public HashMap<String, LocalPartialCardInfo[]> getLocalPartialCardInfoList(List<String> serviceIds) {
        HashMap<String, LocalPartialCardInfo[]> result = new HashMap<>();
        for (String id : serviceIds) {
            List<LocalPartialCardInfo> cards = mChip.getWalletCards(id);
            if (cards != null) {
                result.put(id, cards.toArray(new LocalPartialCardInfo[0]));
            }
        }
        return result;
    }
}
