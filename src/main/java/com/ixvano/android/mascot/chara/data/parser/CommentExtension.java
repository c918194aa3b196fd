/*
 * Measures and holds a GIF comment extension found at a given offset, so the caller can skip past
 * it by getSize(); the comment text is kept only as raw bytes.
 */
package com.ixvano.android.mascot.chara.data.parser;

/**
 * Comment Extension.
 * */
class CommentExtension {
    private byte[] mBytes;
    private int mSize;

    public CommentExtension(byte[] bytes, int offset) {
        // After the introducer and label, index 2 already holds the first sub-block length.
        int head = 2;
        int size = bytes[offset + head] & 0xFF;

        mSize = head + 1;

        // Adds each sub-block length plus its length byte until a zero length is read. One 5-byte
        // sub-block gives mSize 3, then 8, then 9.
        while (size != 0) {
            mSize += size;

            size = bytes[offset + mSize] & 0xFF;

            ++mSize;
        }
        mBytes = Util.subarray(bytes, offset, mSize);
    }

    /**
     * Returns mBytes.
     * 
     * @return mBytes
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
        } catch (CommentExtensionIOException e) {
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
        } catch (CommentExtensionIOException e) {
            return;
        }
    }
}
