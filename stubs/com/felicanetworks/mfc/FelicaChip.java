// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
// The stand-in of the chip itself: the device of this machine has none until blocks are written here.
package com.felicanetworks.mfc;

import com.felicanetworks.mfc.mfi.LocalPartialCardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Memory of a FeliCa chip: blocks by system, service and number, plus the wallet's card list. */
public final class FelicaChip {
    private static final FelicaChip INSTANCE = new FelicaChip();

    private final Map<String, byte[]> mBlocks = new HashMap<>();
    private final Map<String, Boolean> mCyclic = new HashMap<>();
    private final Map<String, List<LocalPartialCardInfo>> mWalletCards = new HashMap<>();
    private String mSeType = "";

    private FelicaChip() {
    }

    public static FelicaChip getInstance() {
        return INSTANCE;
    }

    /** A chip is present once it holds any block. */
    public synchronized boolean isPresent() {
        return !mBlocks.isEmpty();
    }

    public synchronized void writeBlock(int systemCode, int serviceCode, int blockNo, byte[] bytes, boolean cyclic) {
        mBlocks.put(key(systemCode, serviceCode, blockNo), bytes.clone());
        mCyclic.put(systemCode + "/" + serviceCode, cyclic);
    }

    /** Registers a card of the wallet (transport services) with its card id and position. */
    public synchronized void addWalletCard(String serviceId, String cid, int cardPosition) {
        List<LocalPartialCardInfo> list = mWalletCards.get(serviceId);
        if (list == null) {
            list = new ArrayList<>();
            mWalletCards.put(serviceId, list);
        }
        list.add(new LocalPartialCardInfo(cid, cardPosition));
    }

    public synchronized void setSeType(String seType) {
        mSeType = seType;
    }

    public synchronized void clear() {
        mBlocks.clear();
        mCyclic.clear();
        mWalletCards.clear();
        mSeType = "";
    }

    synchronized boolean hasSystem(int systemCode) {
        String prefix = systemCode + "/";
        for (String k : mBlocks.keySet()) {
            if (k.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    synchronized boolean hasService(int systemCode, int serviceCode) {
        return mCyclic.containsKey(systemCode + "/" + serviceCode);
    }

    synchronized Data read(int systemCode, int serviceCode, int blockNo) {
        byte[] bytes = mBlocks.get(key(systemCode, serviceCode, blockNo));
        if (bytes == null) {
            bytes = new byte[16];
        }
        return Boolean.TRUE.equals(mCyclic.get(systemCode + "/" + serviceCode)) ? new CyclicData(bytes) : new RandomData(bytes);
    }

    public synchronized List<LocalPartialCardInfo> getWalletCards(String serviceId) {
        List<LocalPartialCardInfo> list = mWalletCards.get(serviceId);
        return list == null ? null : new ArrayList<>(list);
    }

    public synchronized String getSeType() {
        return mSeType;
    }

    private static String key(int systemCode, int serviceCode, int blockNo) {
        return systemCode + "/" + serviceCode + "/" + blockNo;
    }
}
