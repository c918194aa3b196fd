package fasttext.store;

import java.io.IOException;

/** Byte sink of the model store (fastText4j's store API): what ResourceOutput writes through. */
public abstract class DataOutput {
    public abstract void writeByte(byte b) throws IOException;

    public abstract void writeBytes(byte[] b, int offset, int length) throws IOException;
}
