/*
 * Reads the GIF header and logical screen descriptor from a byte array at a given offset, plus the
 * global color table when one is flagged. It keeps those bytes and their total length. The
 * constructor sizes the block from the packed field at index 10. The getters then decode fixed
 * positions of the kept bytes.
 */
package com.ixvano.android.mascot.chara.data.parser;

/**
 * GifHeader.
 * */
class GifHeader {

    private byte[] mBytes;
    private int mSize;

    public GifHeader(byte[] bytes, int offset) {
        // Index 10 is the packed field: bit 7 flags a global color table, and bits 0 to 2 give its
        // size N.
        boolean flag = (bytes[offset + 10] & 0x80) != 0;
        int size = bytes[offset + 10] & 0x07;
        // 13 fixed bytes: 6 for signature and version, then 7 for the screen descriptor.
        mSize = 13;
        if (flag) {
            // The table has 2^(N+1) three-byte entries, so packed 0xF7 gives 256 entries and mSize
            // becomes 13 + 768 = 781. The compound assignment narrows the double from Math.pow
            // back to int.
            mSize += 3 * Math.pow(2, size + 1);
        }
        mBytes = Util.subarray(bytes, offset, mSize);
    }

    /**
     * signature.
     * 
     * @return signature.
     */
    public String getSignature() {
        try {
            return new String(mBytes, 0, 3);
        } catch (GifHeaderArrayException e) {
            return null;
        }
    }

    /**
     * GIF version.
     * 
     * @return version.
     */
    public String getVersion() {
        try {
            return new String(mBytes, 3, 3);
        } catch (GifHeaderArrayException e) {
            return null;
        }
    }

    /** pixel aspect ratio. */
    public int getPixelAspectRatio() {
        try {
            // Masked so stored values 128 to 255 come back as unsigned.
            return mBytes[12] & 0xFF;
        } catch (GifHeaderArrayException e) {
            return 0;
        }
    }

    /** background color index. */
    public int getBackgroundColorIndex() {
        try {
            return mBytes[11] & 0xFF;
        } catch (GifHeaderArrayException e) {
            return 0;
        }
    }

    /** sort flag. */
    public int getSortFlag() {
        // Bit 3 of the packed field; the color resolution getter below takes bits 4 to 6.
        return (mBytes[10] & 0x08) >> 3;
    }

    /** sizeOfGlobalColor table. */
    public int getSizeOfGlobalColorTable() {
        try {
            return (mBytes[10] & 0x07);
        } catch (GifHeaderArrayException e) {
            return 0;
        }
    }

    /** returns global color table. */
    public int[] getGlobalColorTable() {
        if (getGlobalColorTableFlag() == 0) {
            return new int[0];
        } else {
            // The table starts right after the 13 fixed bytes. Each entry is packed as an 0xRRGGBB
            // int, so bytes 0xFF, 0x80, 0x00 give 0xFF8000.
            int size = (int) Math.pow(2, getSizeOfGlobalColorTable() + 1);
            int[] rgb = new int[size];
            for (int i = 0; i < size; i++) {
                rgb[i] = ((mBytes[13 + 3 * i] & 0xFF) << 16) + ((mBytes[14 + 3 * i] & 0xFF) << 8)
                        + (mBytes[15 + 3 * i] & 0xFF);
            }
            return rgb;
        }
    }

    /** Global Color Table Flag. */
    public int getGlobalColorTableFlag() {
        return (mBytes[10] & 0x80) >> 7;
    }

    /** color resolution. */
    public int getColorResolution() {
        return (mBytes[10] & 0x70) >> 4;
    }

    /** width. */
    public int getWidth() {
        // Little-endian 16-bit value: bytes 0x40 then 0x01 give 320; height below is read the same
        // way.
        return (mBytes[6] & 0xFF) + ((mBytes[7] & 0xFF) << 8);
    }

    /** height. */
    public int getHeight() {
        return (mBytes[8] & 0xFF) + ((mBytes[9] & 0xFF) << 8);
    }

    /** bytes. */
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
        } catch (GifHeaderArrayException e) {
            return;
        }
    }

    /** size. */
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
        } catch (GifHeaderArrayException e) {
            return;
        }
    }
}
