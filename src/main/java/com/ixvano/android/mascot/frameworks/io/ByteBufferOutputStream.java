/*
 * Adapts a ByteBuffer to OutputStream, writing from the buffer's current position onward. A write
 * that does not fit in the remaining space surfaces as an IOException rather than
 * BufferOverflowException. For the bulk write, ByteBuffer transfers no bytes in that case.
 */
package com.ixvano.android.mascot.frameworks.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * An OutputStream that writes into a ByteBuffer (from its position on).
 */
public class ByteBufferOutputStream extends OutputStream {

    private final ByteBuffer mBuffer;

    public ByteBufferOutputStream(ByteBuffer buffer) {
        mBuffer = buffer;
    }

    public ByteBuffer getBuffer() {
        return mBuffer;
    }

    @Override
    public void write(int b) throws IOException {
        try {
            mBuffer.put((byte) b);
        } catch (BufferOverflowException e) {
            throw new IOException("buffer full", e);
        }
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        try {
            mBuffer.put(bytes, offset, length);
        } catch (BufferOverflowException e) {
            throw new IOException("buffer full", e);
        }
    }
}
