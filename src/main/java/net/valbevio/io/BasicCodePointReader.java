/*
 * Reads chars from a Reader and returns code points, holding back at most one char when a high
 * surrogate is not followed by a low one.
 */
package net.valbevio.io;

import java.io.IOException;
import java.io.Reader;

/**
 * CodePointReader over a Reader: joins surrogate pairs into one code point and gives the alternation code
 * point for a lone surrogate. The position counts the code points read so far.
 */
public class BasicCodePointReader implements CodePointReader {
    private final Reader reader;
    private long position;
    private int alternationCodePoint = '?';
    /**
     * -2 marks an empty slot because -1 (end of stream) must itself be held back when the stream
     * ends right after a high surrogate, so the next read still returns -1.
     */
    private int pushedBack = -2;

    public BasicCodePointReader(Reader reader) {
        this.reader = reader;
    }

    private int readChar() throws IOException {
        if (pushedBack != -2) {
            int c = pushedBack;
            pushedBack = -2;
            return c;
        }
        return reader.read();
    }

    @Override
    public int read() throws IOException {
        int c = readChar();
        if (c < 0) {
            return -1;
        }
        int cp = c;
        if (Character.isHighSurrogate((char) c)) {
            int low = readChar();
            if (low >= 0 && Character.isLowSurrogate((char) low)) {
                cp = Character.toCodePoint((char) c, (char) low);
            } else {
                pushedBack = low;
                cp = alternationCodePoint;
            }
        } else if (Character.isLowSurrogate((char) c)) {
            cp = alternationCodePoint;
        }
        position++;
        return cp;
    }

    @Override
    public void reset() {
        // A reader without reset support surfaces as IllegalStateException; on success the held
        // char is dropped and counting restarts at 0.
        try {
            reader.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pushedBack = -2;
        position = 0;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setAlternationCodePoint(int cp) {
        alternationCodePoint = cp;
    }

    @Override
    public int getAlternationCodePoint() {
        return alternationCodePoint;
    }
}
