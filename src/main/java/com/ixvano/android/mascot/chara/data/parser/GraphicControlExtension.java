package com.ixvano.android.mascot.chara.data.parser;

/**
 * GraphicControlExtension.
 * */
class GraphicControlExtension {
    private byte[] mBytes;
    /**
     * Fixed length: introducer, label, block size, packed byte, two delay bytes, transparent index
     * and terminator. The block size byte is never read to change it.
     */
    private int mSize = 8;

    public GraphicControlExtension(byte[] bytes, int offset) {
        mBytes = Util.subarray(bytes, offset, mSize);
    }

    /** Returns Extension Introducer. */
    public int getExtensionIntroducer() {
        int num = 0;
        try {
            byte a = mBytes[num];
            num = (a & 0xFF);
        } catch (GraphicControlExtensionNullException e) {
            return num;
        }
        return num;
    }

    /** Returns Graphic Control Label. */
    public int getGraphicControlLabel() {
        int num = 1;
        try {
            byte a = mBytes[num];
            num = (a & 0xFF);
        } catch (GraphicControlExtensionNullException e) {
            return 0;
        }
        return num;
    }

    /** Returns block size. */
    public int getBlockSize() {
        try {
            byte size = mBytes[2];
            return size & 0xFF;
        } catch (GraphicControlExtensionNullException e) {
            return 0;
        }
    }

    /** Returns reserved. */
    public int getReserved() {
        // Packed byte 3 holds reserved in bits 7 to 5, disposal in 4 to 2, user input in bit 1 and
        // the transparency flag in bit 0; 0x09 gives disposal 2 and flag 1.
        return (mBytes[3] & 0xE0) >> 5;
    }

    /** Returns Disposale Method. */
    public int getDisposalMothod() {
        return (mBytes[3] & 0x1C) >> 2;
    }

    /** Returns User Input Flag. */
    public int getUserInputFlag() {
        return (mBytes[3] & 0x02) >> 1;
    }

    /** Returns Transparent Color Flag. */
    public int getTransparentColorFlag() {
        try {
            return mBytes[3] & 0x01;
        } catch (GraphicControlExtensionNullException e) {
            return 0;
        }
    }

    /** Returns Transparent Color Index. */
    public int getTransparentColorIndex() {
        try {
            // Masked, so indexes 128 to 255 stay positive.
            return mBytes[6] & 0xFF;
        } catch (GraphicControlExtensionNullException e) {
            return 0;
        }
    }

    /** Returns Delay Time. */
    public int getDelayTime() {
        // Little-endian, in hundredths of a second; bytes 0x0A, 0x00 give 10.
        return (mBytes[4] & 0xFF) + ((mBytes[5] & 0xFF) << 8);
    }

    /**
     * Returns mBytes.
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
        } catch (GraphicControlExtensionNullException e) {
            return;
        }
    }

    /**
     * Returns the size.
     * 
     * @return size.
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
        } catch (GraphicControlExtensionNullException e) {
            return;
        }
    }
}
