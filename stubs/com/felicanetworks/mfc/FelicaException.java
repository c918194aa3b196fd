// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

/** Error of the FeliCa chip service: an id (what failed) and a type (why). */
public class FelicaException extends RuntimeException {
    private final int mId;
    private final int mType;
    private final int mStatusFlag1;
    private final int mStatusFlag2;

    public FelicaException(int id, int type) {
        this(id, type, 0, 0);
    }

    public FelicaException(int id, int type, int statusFlag1, int statusFlag2) {
        super("FeliCa error id=" + id + " type=" + type);
        mId = id;
        mType = type;
        mStatusFlag1 = statusFlag1;
        mStatusFlag2 = statusFlag2;
    }

    public int getID() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public int getStatusFlag1() {
        return mStatusFlag1;
    }

    public int getStatusFlag2() {
        return mStatusFlag2;
    }
}
