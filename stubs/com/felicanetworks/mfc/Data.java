// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

/** Contents of one block read from the chip. */
public abstract class Data {
    private final byte[] mBytes;

    protected Data(byte[] bytes) {
        mBytes = bytes == null ? new byte[16] : bytes.clone();
    }

    /** The 16 bytes of the block. */
    public byte[] getBytes() {
        return mBytes.clone();
    }
}
