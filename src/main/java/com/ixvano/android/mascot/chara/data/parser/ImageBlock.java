/*
 * Parses one image block of a GIF byte stream that starts at a given offset. The constructor
 * measures the block: the 10-byte image descriptor, an optional local color table, the LZW code
 * size byte, then data sub-blocks up to the zero-length terminator. It keeps a copy of exactly
 * those bytes. Each getter then decodes one field from that copy, reading two-byte values
 * little-endian and flags from the packed byte at index 9. getLocalColorTable and
 * getLZwMinimumCodeSize both use getLocalColorTableFlag and getSizeOfLocalColorTable to find where
 * the color table ends.
 */
package com.ixvano.android.mascot.chara.data.parser;

class ImageBlock {
    /**
     * Copy of this block's bytes, with index 0 holding the separator; every getter indexes into
     * it.
     */
    private byte[] mBytes;
    /**
     * Block length in bytes; after construction it equals mBytes.length.
     */
    private int mSize;

    /**
     * data must hold at least offset + 10 bytes, because byte 9 is read before any bounds check.
     */
    public ImageBlock(byte[] data, int offset) {
        int p = 10;
        byte b = data[offset + 9];
        // The low three bits of the packed byte give the color table size field n.
        int packedFieldsLen = b & 7;

        this.mSize = p;
        if ((b & 128) != 0) {
            // The local table has 2^(n+1) entries of 3 bytes each; for n = 2 that is 8 * 3 + 10 =
            // 34, so the code size byte sits at index 34.
            this.mSize = (int) ((Math.pow(2.0d, (double) (packedFieldsLen + 1)) * 3.0d) + 10.0d);
        }
        int p2 = this.mSize;
        int limit = data.length - offset;
        // p2 indexes the code size byte and p2 + 1 the first sub-block length; past the end of
        // data the length is taken as 0, so the loop never runs.
        int blockSize = p2 + 1 < limit ? data[p2 + 1 + offset] & 255 : 0;
        // Clamping to limit keeps truncated input from copying past the end of data.
        this.mSize = Math.min(p2 + 2, limit);
        // Skip the data sub-blocks up to the zero-length terminator.
        while (blockSize != 0) {
            // pos is the index of the next length byte after blockSize data bytes; with mSize 12
            // and blockSize 5, pos is 17.
            int pos = this.mSize + blockSize;
            if (pos >= limit) {
                // When the data ends mid-block, the block is taken to run to the end of data.
                this.mSize = limit;
                break;
            }
            blockSize = data[offset + pos] & 255;
            // mSize includes the length byte just read, so the final zero terminator counts as
            // part of the block.
            this.mSize = pos + 1;
        }
        // Copying mSize bytes keeps mBytes.length equal to mSize.
        this.mBytes = Util.subarray(data, offset, this.mSize);
    }

    public final byte[] getBytes() {
        return mBytes;
    }

    /**
     * Integer.parseInt("0") is 0, so this reads bytes 7 and 8 little-endian; 0x2C and 0x01 give 44
     * + 256 = 300.
     */
    public int getImageHeight() {
        int low = (Integer.parseInt("0") != 0 ? null : this.mBytes)[7] & 255;
        byte high = 0;
        int mask = 0;
        if (Integer.parseInt("0") == 0) {
            high = this.mBytes[8];
            mask = 255;
        }
        int height = low + ((mask & high) << 8);
        return height;
    }

    /**
     * Returns byte 0 as an unsigned value from 0 to 255.
     */
    public int getImageSeparator() {
        try {
            return this.mBytes[0] & 255;
        } catch (ImageBlock$ParseException e) {
            return 0;
        }
    }

    /**
     * Reads bytes 3 and 4 little-endian, low byte first.
     */
    public int getImageTopPosition() {
        byte[] bytes = Integer.parseInt("0") != 0 ? null : this.mBytes;
        int low = bytes[3] & 255;
        byte high = 0;
        int mask = 0;
        if (Integer.parseInt("0") == 0) {
            high = this.mBytes[4];
            mask = 255;
        }
        return low + ((mask & high) << 8);
    }

    /**
     * Reads bytes 5 and 6 little-endian, low byte first.
     */
    public int getImageWidth() {
        try {
            byte[] bytes = Integer.parseInt("0") != 0 ? null : this.mBytes;
            int low = bytes[5] & 255;
            byte high = 0;
            int mask = 0;
            if (Integer.parseInt("0") == 0) {
                high = this.mBytes[6];
                mask = 255;
            }
            int width = low + ((mask & high) << 8);
            return width;
        } catch (ImageBlock$ParseException e) {
            return 0;
        }
    }

    /**
     * Returns bit 6 of the packed byte as 0 or 1.
     */
    public int getInterlaceFlag() {
        int b = (Integer.parseInt("0") != 0 ? null : this.mBytes)[9] & 64;
        int shift = 0;
        if (Integer.parseInt("0") == 0) {
            shift = 6;
        }
        return b >> shift;
    }

    /**
     * Without a local table the code size byte follows the descriptor at index 10; otherwise it
     * comes right after the table.
     */
    public int getLZwMinimumCodeSize() {
        byte b;
        if (getLocalColorTableFlag() == 0) {
            b = this.mBytes[10];
        } else {
            byte[] bytes = this.mBytes;
            String flag = "0";
            int parseInt = Integer.parseInt("0");
            int step = 0;
            int state;
            String nextFlag;
            double base;
            ImageBlock block;
            int tableOffset;
            if (parseInt != 0) {
                state = 6;
                nextFlag = "0";
                base = 1.0;
                block = null;
                tableOffset = 0;
            } else {
                nextFlag = "36";
                base = 2.0;
                block = this;
                tableOffset = 10;
                state = 5;
            }
            int fallbackIndex = 1;
            int colorTableSize;
            if (state != 0) {
                colorTableSize = block.getSizeOfLocalColorTable() + 1;
            } else {
                step = state + 12;
                flag = nextFlag;
                colorTableSize = 1;
            }
            int colorCount;
            if (Integer.parseInt(flag) != 0) {
                step += 8;
                colorCount = 1;
            } else {
                // With the parse results all 0, colorCount is 2^(size field + 1) and step becomes
                // 15, so the index is colorCount * 3 + 10; a size field of 1 gives 4 entries and
                // index 22.
                colorCount = (int) Math.pow(base, colorTableSize);
                step += 15;
            }
            // The code size byte follows the local color table (3 bytes per entry).
            b = bytes[step != 0 ? colorCount * 3 + tableOffset : fallbackIndex];
        }
        return b & 255;
    }

    /**
     * Returns an empty array when the flag is clear; otherwise it returns 2^(size field + 1)
     * colors read from index 10 on, so a size field of 0 yields 2 colors from bytes 10 to 15.
     */
    public int[] getLocalColorTable() {
        int localColorTableFlag = getLocalColorTableFlag();
        int i = 0;
        if (localColorTableFlag == 0) {
            return new int[0];
        }
        int parseInt = Integer.parseInt("0");
        int base = 1;
        int n;
        int exponent;
        if (parseInt != 0) {
            n = 8;
            exponent = 1;
        } else {
            exponent = getSizeOfLocalColorTable() + 1;
            n = 5;
        }
        if (n != 0) {
            base = (int) Math.pow(2.0, exponent);
        }
        int[] localColorTable = new int[base];
        for (; i < base; i++) {
            // Packs each 3-byte entry as red << 16 | green << 8 | blue, each masked to 0..255.
            localColorTable[i] = ((this.mBytes[(i * 3) + 10] & 255) << 16) + ((this.mBytes[(i * 3) + 11] & 255) << 8) + (this.mBytes[(i * 3) + 12] & 255);
        }
        return localColorTable;
    }

    /**
     * Returns bit 7 of the packed byte as 0 or 1; the table-dependent getters branch on it.
     */
    public int getLocalColorTableFlag() {
        int b = (Integer.parseInt("0") != 0 ? null : this.mBytes)[9] & 128;
        int shift = 0;
        if (Integer.parseInt("0") == 0) {
            shift = 7;
        }
        return b >> shift;
    }

    /**
     * Returns bits 3 and 4 of the packed byte, a value from 0 to 3.
     */
    public int getReserved() {
        int reserved = (Integer.parseInt("0") != 0 ? null : this.mBytes)[9] & 24;
        int shift = 0;
        if (Integer.parseInt("0") == 0) {
            shift = 3;
        }
        return reserved >> shift;
    }

    public final int getSize() {
        return this.mSize;
    }

    /**
     * Returns the low three bits, 0 to 7; the table holds 2^(value + 1) entries.
     */
    public int getSizeOfLocalColorTable() {
        try {
            return this.mBytes[9] & 7;
        } catch (ImageBlock$ParseException e) {
            return 0;
        }
    }

    /**
     * Returns bit 5 of the packed byte as 0 or 1.
     */
    public int getSortFlag() {
        int b = (Integer.parseInt("0") != 0 ? null : this.mBytes)[9] & 32;
        int shift = 0;
        if (Integer.parseInt("0") == 0) {
            shift = 5;
        }
        return b >> shift;
    }

    /**
     * Reads bytes 1 and 2 little-endian; base takes the low byte.
     */
    public int imageLeftPosition() {
        byte[] bytes = Integer.parseInt("0") != 0 ? null : this.mBytes;
        int low = bytes[1] & 255;
        int base = 1;
        byte high = 0;
        int mask = 256;
        if (Integer.parseInt("0") == 0) {
            high = bytes[2];
            mask = 255;
            base = low;
        }
        return base + ((high & mask) << 8);
    }

    /**
     * Replaces the bytes without changing mSize, so the two can disagree afterwards.
     */
    public final void setBytes(byte[] bytes) {
        try {
            this.mBytes = bytes;
        } catch (ImageBlock$ParseException e) {
        }
    }

    /**
     * Changes only the recorded size; mBytes stays as it was.
     */
    public final void setSize(int size) {
        try {
            this.mSize = size;
        } catch (ImageBlock$ParseException e) {
        }
    }
}
