/*
 * Abstract base for a named output target that adds closing, a checksum and a write position to
 * DataOutput. Subclasses supply those three, while this class only keeps the description returned
 * by toString and the name returned by getName.
 */
package fasttext.store;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

import java.io.Closeable;
import java.io.IOException;

public abstract class ResourceOutput extends DataOutput implements Closeable {
    private final String resourceDescription;
    private final String name;

    public ResourceOutput(String resourceDescription, String name) {
        // A null description is rejected, so toString never returns null; the name has no such
        // check and may be null.
        if (resourceDescription == null) {
            int i = StringSlicer.substring();
            // the exception message is decoded at runtime
            throw new IllegalArgumentException(StringSlicer.substring(1925, i * 4 % i == 0 ? "" : StringDecoder.toString("", 113)));
        } else {
            this.resourceDescription = resourceDescription;
            this.name = name;
        }
    }

    @Override
    public abstract void close() throws IOException;

    public abstract long getChecksum() throws IOException;

    public abstract long getFilePointer();

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.resourceDescription;
    }
}
