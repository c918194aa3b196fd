/*
 * Parses a GIF application extension found at a given offset in a larger byte array. It keeps that
 * block's bytes and its total length, so a caller can step past it by getSize(). The constructor
 * walks the chained data sub-blocks to find where the block ends, and the getters then read fixed
 * positions inside the kept bytes.
 */
package com.ixvano.android.mascot.chara.data.parser;

/**
 * Application Extension.
 * */
class ApplicationExtension {
    private byte[] mBytes;
    private int mSize;

    public ApplicationExtension(byte[] bytes, int offset) {
        // Index 14 is the first sub-block length byte. It follows the introducer, the label, the
        // block-size byte, 8 identifier bytes and 3 authentication bytes.
        int head = 14;
        int size = bytes[offset + head] & 0xFF;
        mSize = head + 1;
        // Each sub-block is a length byte followed by that many data bytes, and a zero length ends
        // the chain. For lengths 3 then 0, mSize goes 15, 18, then 19, which counts the
        // terminator.
        while (size != 0) {
            mSize += size;

            size = bytes[offset + mSize] & 0xFF;

            mSize += 1;
        }
        // mSize is the full block length including the terminating zero, and it is passed to
        // Util.subarray together with offset.
        this.mBytes = Util.subarray(bytes, offset, mSize);
    }

    /** Returns Extension Introducer. */
    public int getExtensionIntroducer() {
        int num = 0;
        try {
            byte a = mBytes[num];
            num = (a & 0xFF);
        } catch (ApplicationExtensionParseException e) {
            return num;
        }
        return num;
    }

    /** Returns Application Extension Label. */
    public int getExtensionLabel() {
        int num = 1;
        try {
            byte a = mBytes[num];
            num = (a & 0xFF);
        } catch (ApplicationExtensionParseException e) {
            return 0;
        }
        return num;
    }

    /** Returns block size. */
    public int getBlockSize1() {
        try {
            byte size = mBytes[2];
            return (size & 0xFF);
        } catch (ApplicationExtensionParseException e) {
            return 0;
        }
    }

    /** Returns Application Identifier. */
    public String getApplicationIdentifier() {
        try {
            // Decoded with the platform default charset, as is the authentication code at index
            // 11.
            return new String(mBytes, 3, 8);
        } catch (ApplicationExtensionParseException e) {
            return null;
        }
    }

    /** Returns Application Authentication Code. */
    public String getApplicationAuthenticationCode() {
        try {
            return new String(mBytes, 11, 3);
        } catch (ApplicationExtensionParseException e) {
            return null;
        }
    }

    /**
     * Returns the mBytes.
     * 
     * @return the mBytes.
     */
    public final byte[] getBytes() {
        return mBytes;
    }

    /**
     * Set the byte.
     * 
     * @param bytes byte.
     */
    public final void setBytes(byte[] bytes) {
        try {
            this.mBytes = bytes;
        } catch (ApplicationExtensionParseException e) {
            return;
        }
    }

    /**
     * Returns the size.
     * 
     * @return the size.
     */
    public final int getSize() {
        return mSize;
    }

    /**
     * Set the size.
     * 
     * @param size int.
     */
    public final void setSize(int size) {
        try {
            this.mSize = size;
        } catch (ApplicationExtensionParseException e) {
            return;
        }
    }

}
