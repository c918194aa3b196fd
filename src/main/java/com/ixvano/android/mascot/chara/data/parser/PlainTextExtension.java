/*
 * Measures and copies one plain-text extension block of a GIF stream: a fixed 15-byte header
 * followed by length-prefixed data sub-blocks that end at a zero-length one. The constructor does
 * all the work, and the other methods only get or replace the copied bytes and size.
 */
package com.ixvano.android.mascot.chara.data.parser;

class PlainTextExtension {
    private byte[] mBytes;
    private int mSize;

    /**
     * data must hold at least offset + 16 bytes, because byte 15 is read without a bounds check.
     */
    public PlainTextExtension(byte[] data, int offset) {
        int blockSize = data[offset + 15] & 255;
        int limit = data.length - offset;
        // 16 covers the 15 header bytes plus the first length byte, so with a first length of 4
        // the next length byte sits at 20.
        this.mSize = 16;
        // Skip the data sub-blocks up to the zero-length terminator.
        while (blockSize != 0) {
            int pos = this.mSize + blockSize;
            // Truncated input makes the block run to the end of data.
            if (pos >= limit) {
                this.mSize = limit;
                break;
            }
            blockSize = data[offset + pos] & 255;
            // The length byte just read is counted, so the zero terminator ends up inside the
            // block.
            this.mSize = pos + 1;
        }
        this.mBytes = Util.subarray(data, offset, this.mSize);
    }

    public final byte[] getBytes() {
        return this.mBytes;
    }

    public final int getSize() {
        return this.mSize;
    }

    /**
     * Replaces the bytes without changing mSize.
     */
    public final void setBytes(byte[] bytes) {
        try {
            this.mBytes = bytes;
        } catch (PlainTextExtension$NullPointerException e) {
        }
    }

    public final void setSize(int size) {
        try {
            this.mSize = size;
        } catch (PlainTextExtension$NullPointerException e) {
        }
    }
}
