package com.ixvano.android.mascot.data;

import com.ixvano.android.mascot.MascotLog;

/**
 * GIFのプレーンテキスト拡張ブロック.
 *
 */
public class PlainTextExtension {
    /** ブロックのバイト列. */
    private byte[] mBytes;

    /** The getter for the field <code>bytes</code>.
     * @return ブロックのバイト列
     */
    public final byte[] getBytes() {
        return mBytes;
    }

    /** The setter for the field <code>bytes</code>.
     * @param bytes ブロックのバイト列
     */
    public final void setBytes(final byte[] bytes) {
        this.mBytes = bytes;
    }

    /** ブロックのサイズ. */
    private int mSize;

    /** The getter for the field <code>size</code>.
     * @return the size
     */
    public final int getSize() {
        return mSize;
    }

    /** The setter for the field <code>size</code>.
     * @param size the size to set
     */
    public final void setSize(final int size) {
        this.mSize = size;
    }

    /**
     * コンストラクタ.
     * @param buffer バッファー
     * @param offset オフセット
     */
    public PlainTextExtension(final byte[] buffer, final int offset) {
        MascotLog.enter("GifResolver.PlainTextExtension");

        // 固定長ヘッダの後、長さ0のサブブロックまで読み進める
        this.mSize = 15;
        // The mask & 0xFF reads the length byte as 0 to 255 instead of as a negative byte.
        int blockSize = buffer[this.mSize + offset] & 0xFF;
        this.mSize++;
        // Example: the fixed header is 15 bytes and the length byte at offset+15 is 3. The size
        // becomes 16, then 19; the byte at 19 is 0, so the size becomes 20 and 20 bytes are
        // copied. If no zero byte appears before the end of the buffer, the read runs past the end
        // and throws.
        while (blockSize != 0) {
            this.mSize += blockSize;
            blockSize = buffer[this.mSize + offset] & 0xFF;
            this.mSize++;
        }
        this.mBytes = Util.subarray(buffer, offset, this.mSize);
        MascotLog.exit("GifResolver.PlainTextExtension");
    }
}
