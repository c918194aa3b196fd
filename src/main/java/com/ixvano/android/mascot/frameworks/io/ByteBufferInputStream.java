/*
 * Streams a ByteBuffer's backing array from index 0 up to its limit and ignores the buffer's
 * current position.
 */
package com.ixvano.android.mascot.frameworks.io;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

public class ByteBufferInputStream extends ByteArrayInputStream {
    public ByteBufferInputStream(final ByteBuffer byteBuffer) {
        super(byteBuffer.array(), 0, byteBuffer.limit());
    }
}
