/*
 * Reads a ZIP archive held entirely in memory. The constructor finds the end-of-central-directory
 * record. getNextEntry then walks the central directory one 46-byte fixed header at a time through
 * a cursor stream. getInputStream uses an entry's local header offset to return a stream over its
 * stored or raw-deflated bytes. The cursor, the entry counter and the shared header buffer are
 * instance state, so entries are read in sequence from one ZipByteBuffer.
 */
package com.ixvano.android.mascot.frameworks.io;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipException;

/**
 * ByteBuffer上に保持したZIPデータからエントリを読み取り展開するクラス
 */
public class ZipByteBuffer {
    /**
     * ZIPエントリ情報
     */
    public final class Entry {
        /**
         * ENTRYファイル名
         */
        private String mName = null;

        /**
         * 圧縮タイプ
         * - 0 圧縮なし
         * - 8 Deflater(Inflater)での展開が必要
         */
        private int mCompressionMethod = 0;

        /**
         * 圧縮サイズ
         */
        private int mCompressedSize = 0;

        /**
         * 展開後のファイルサイズ
         */
        private int mSize = 0;

        /**
         * ファイル名の長さ
         */
        private int mNameLength = 0;

        /**
         * LocalHeaderの開始位置
         */
        private int mLocalHeaderOffset = 0;

        /**
         * コンストラクタ
         *
         * @param inputStream 本メソッドを呼び出し元のZipByteBuffer#getNextEntryからStreamを受け取る
         */
        private Entry(final InputStream inputStream) {
            // The fixed part of the central header is read into the outer instance's shared
            // mHeaderBuf, so the next Entry overwrites it, and the stream must already sit at the
            // start of a header.
            try {
                inputStream.read(mHeaderBuf);

                final ByteBuffer bufferBridge = ByteBuffer.wrap(mHeaderBuf);
                bufferBridge.order(ByteOrder.LITTLE_ENDIAN);

                // CentralDirectoryのシグネチャー 0x02014b50を読み取り、
                // 問題無ければzipの構造に沿った問題ない読み取り順でファイル一覧を取得する、
                int key;
                if (bufferBridge.getInt() != CENTRAL_SIGNATURE) {
                    throw new ZipException(XorStringDecoder.lastIndexOf(3, (key = XorStringDecoder.lastIndexOf()) * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(40, "")));
                }

                // コンプレッションエントリタイプ
                bufferBridge.position(CENTRAL_METHOD_OFFSET);
                mCompressionMethod = bufferBridge.getShort();
                // Only stored (0) and deflated (8) are accepted, which matches the two paths in
                // getInputStream, so any other method fails here rather than when the data is
                // opened.
                if (mCompressionMethod != 0 && mCompressionMethod != 8) {
                    throw new ZipException(XorStringDecoder.lastIndexOf(3, (key = XorStringDecoder.lastIndexOf()) * 2 % key != 0 ? XorStringDecoder.lastIndexOf(71, "") : ""));
                }

                // Centralディレクトリ圧縮サイズ
                bufferBridge.position(CENTRAL_COMPRESSED_SIZE_OFFSET);
                // The compressed size at 20 is followed directly by the uncompressed size (24),
                // name length (28), extra length (30) and comment length (32), and the reads below
                // rely on that order. Masking keeps the 16-bit lengths unsigned, so 0xFFFF gives
                // 65535 instead of -1.
                mCompressedSize = bufferBridge.getInt();

                // Zipを展開した際の非圧縮サイズ
                mSize = bufferBridge.getInt();

                // ファイル名の長さ
                mNameLength = bufferBridge.getShort() & 0xFFFF;

                // エクストラフィールドの長さ
                final int localExtraLen = bufferBridge.getShort() & 0xFFFF;

                // ファイルコメントの長さ
                final int commentLen = bufferBridge.getShort() & 0xFFFF;

                // LocalHeaderの開始位置
                bufferBridge.position(CENTRAL_LOCAL_POS_OFFSET);
                // Offset 42 holds where this entry's local file header starts, which
                // getInputStream later uses.
                mLocalHeaderOffset = bufferBridge.getInt();

                // ENTRYファイル名を読み取る
                final byte[] nameBuf = new byte[mNameLength];
                // The name bytes follow the 46-byte fixed header directly in the stream.
                inputStream.read(nameBuf);
                mName = new String(nameBuf, 0, nameBuf.length, XorStringDecoder.lastIndexOf(6, (key = XorStringDecoder.lastIndexOf()) * 5 % key != 0 ? XorStringDecoder.lastIndexOf(31, "") : ""));

                // エクストラフィールド及びコメントフィールドがある場合、その長さ分スキップする
                final int remainderHeaderLength = localExtraLen + commentLen;
                // Skipping these fields leaves the stream at the next central header; for example,
                // name 8, extra 4 and comment 0 put the next header 58 bytes after this one.
                if (remainderHeaderLength > 0) {
                    inputStream.skip(remainderHeaderLength);
                }
            } catch (Throwable throwable) {
                // Checked exceptions such as ZipException or IOException leave the constructor
                // unchanged, without being declared.
                throw sneakyThrow(throwable);
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T)throwable;
        }

        public String getName() {
            return mName;
        }

        /**
         * ENTRY情報が示す展開後のファイルサイズ
         *
         * @return ファイルサイズ
         */
        public int getSize() {
            return mSize;
        }

        /**
         * ENTRYがディレクトリかどうかを、最終文字列がパス区切り文字かで判定
         *
         * @return ENTRYがディレクトリかどうか
         */
        public boolean isDirectory() {
            return mName.charAt((Integer.parseInt("") != 0 ? 1 : mName.length()) - 1) == '/';
        }
    }

    /**
     * 保持しているZIPデータ
     */
    private ByteBuffer mBuffer;

    /**
     * Signature of a central directory file header, compared as a little-endian int.
     */
    private static final int CENTRAL_SIGNATURE = 0x02014b50;

    /**
     * Signature of the end-of-central-directory record, which is searched for backwards from the
     * end of the buffer.
     */
    private static final int END_SIGNATURE = 0x06054b50;

    /**
     * Size of a central header's fixed part, which is also the size of mHeaderBuf.
     */
    private static final int CENTRAL_LENGTH = 46;

    /**
     * Size of the end record without its trailing comment; a buffer shorter than this is rejected.
     */
    private static final int END_LENGTH = 22;

    // LocalFileHeaderのExtraLength情報の位置
    private static final int LOCAL_EXTRA_LEN_OFFSET = 28;

    // 圧縮タイプの位置
    private static final int CENTRAL_METHOD_OFFSET = 10;

    // 圧縮後のファイルサイズの位置
    private static final int CENTRAL_COMPRESSED_SIZE_OFFSET = 20;

    // ローカルヘッダへのオフセットの位置
    private static final int CENTRAL_LOCAL_POS_OFFSET = 42;

    // 固定長アロケートバッファサイズ
    private static final int BUFFER_SIZE = 65536;

    private static final int STORED = 0;

    private static final int DEFLATED = 8;

    /**
     * Taken from the end record; getNextEntry starts its cursor here.
     */
    private int mCentralDirOffset = 0;

    /**
     * Entry count on this disk, checked against the record's total.
     */
    private short mNumEntries = 0;

    /**
     * One-based count of entries handed out since the cursor was last opened.
     */
    private int mCurrentEntryNumber = 0;

    /**
     * Cursor over the central directory; it is null before the first entry and again once the last
     * one has been passed.
     */
    private InputStream mInputStream = null;

    /**
     * Scratch space that each Entry fills with its fixed header, reused for every entry.
     */
    private byte[] mHeaderBuf = new byte[CENTRAL_LENGTH];

    /**
     * コンストラクタ
     *
     * @param byteBuffer 展開するZipFile
     */
    public ZipByteBuffer(final ByteBuffer byteBuffer) {
        // Only the backing array from 0 to the limit is used, so the source buffer's position and
        // array offset are ignored. Parsing the end record at once makes a malformed archive fail
        // in the constructor.
        mBuffer = ByteBuffer.wrap(byteBuffer.array(), 0, byteBuffer.limit());
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        readCentralDirEndRecord();
    }

    /**
     * End of Central Directoryレコードを探し、エントリ数とCentral Directoryの開始位置を読み取る
     *
     * @throws ZipException ZIPの構造が不正な場合
     */
    private void readCentralDirEndRecord() {
        try {
            int key;
            final int limit = mBuffer.limit();
            // Latest offset at which a full 22-byte end record can start.
            final int endRecordLimit = limit - END_LENGTH;
            if (endRecordLimit < 0) {
                throw new ZipException(XorStringDecoder.lastIndexOf(80, (key = XorStringDecoder.lastIndexOf()) * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(71, "")));
            } else {
                // コメント最大長を含めた範囲のみを後方から探索する
                int minScanOffset = limit - 65558;
                // The window covers the 22-byte record plus the largest 65535-byte comment; for
                // example, with limit 100 the scan starts at 78 and the lower bound clamps to 0.
                if (minScanOffset < 0) {
                    minScanOffset = 0;
                }

                int endDirOffset = endRecordLimit;

                do {
                    if (Integer.parseInt("") == 0) {
                        mBuffer.position(endDirOffset);
                    }
                    // Each miss moves back one byte, so the match closest to the end of the buffer
                    // wins.
                    if (mBuffer.getInt() == END_SIGNATURE) {
                        // Next come this disk's number, the disk holding the directory, entries
                        // here, total entries, the directory size (read and discarded below) and
                        // the directory offset.
                        short diskNumber = Integer.parseInt("") != 0 ? 1 : mBuffer.getShort();
                        short diskWithCentralDir = mBuffer.getShort();
                        if (Integer.parseInt("") == 0) {
                            mNumEntries = mBuffer.getShort();
                        }
                        short totalNumberEntries = Integer.parseInt("") != 0 ? 1 : mBuffer.getShort();
                        mBuffer.getInt();
                        if (Integer.parseInt("") == 0) {
                            mCentralDirOffset = mBuffer.getInt();
                        }
                        // Archives split over several disks, or whose two entry counts differ, are
                        // rejected.
                        if (mNumEntries != totalNumberEntries || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw new ZipException(XorStringDecoder.lastIndexOf(969, (key = XorStringDecoder.lastIndexOf()) * 2 % key == 0 ? "" : TimerTextHelper.insert("", 61)));
                        }
                        return;
                    }

                    --endDirOffset;
                } while (endDirOffset >= minScanOffset);

                // Reached when no signature appears anywhere in the window.
                throw new ZipException(XorStringDecoder.lastIndexOf(100, (key = XorStringDecoder.lastIndexOf()) * 4 % key != 0 ? TimerTextHelper.insert("", 51) : ""));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable propagates as itself; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

    /**
     * ZipFile内の指定ENTRYをStreamとして返すメソッド
     * このメソッドを使う前に、ZipByteBuffer#getNextEntryで
     * 展開するENTRYの情報を持ったEntryインスタンスを生成しておく。
     *
     * @param entry ZipFileの構造の中で、解凍するENTRY情報
     * @return ENTRYのデータを読み出すStream
     */
    public final InputStream getInputStream(final Entry entry) {
        final int limit = mBuffer.limit();
        // Keeps the 2-byte extra-length field at local offset 28 inside the buffer; for example,
        // with limit 100 the offsets allowed run up to 70.
        if (entry.mLocalHeaderOffset < 0 || entry.mLocalHeaderOffset > limit - (LOCAL_EXTRA_LEN_OFFSET + 2)) {
            throw sneakyThrow(new ZipException("Invalid local header offset"));
        }
        mBuffer.position(Integer.parseInt("") != 0 ? 1 : entry.mLocalHeaderOffset + LOCAL_EXTRA_LEN_OFFSET);
        int extraFieldLength = Integer.parseInt("") != 0 ? 256 : mBuffer.getShort() & 0xFFFF;
        int fileNameOffset = Integer.parseInt("") != 0 ? 1 : mBuffer.position();
        // The local header's fixed part is 30 bytes, so the name starts right after the
        // extra-length field. The name length comes from the central header, while the extra
        // length comes from the local header.
        int extraFieldOffset = fileNameOffset + entry.mNameLength;
        // Computing in long stops a large offset plus size from wrapping negative and slipping
        // past the bounds check; for example, offset 0, name 8 and extra 0 put the data at 38.
        final long dataOffset = (long) extraFieldOffset + extraFieldLength;
        if (entry.mCompressedSize < 0 || dataOffset + entry.mCompressedSize > limit) {
            throw sneakyThrow(new ZipException("Invalid entry size"));
        }
        if (Integer.parseInt("") == 0) {
            mBuffer.position(extraFieldOffset + extraFieldLength);
        }
        // The stream covers exactly the compressed bytes and reads from the archive's own array.
        ByteArrayInputStream rawIn = new ByteArrayInputStream(mBuffer.array(), mBuffer.position(), entry.mCompressedSize);
        // Method 8 data is raw deflate with no zlib header, hence the nowrap Inflater. The buffer
        // size is the uncompressed size when it lies between 1 and 65535, and 65536 otherwise.
        return entry.mCompressionMethod == 0 ? rawIn : new InflaterInputStream(rawIn, new Inflater(true), entry.mSize > 0 && entry.mSize < 65536 ? entry.mSize : 65536);
    }

    /**
     * 次のENTRY情報Entryを得るためのメソッド
     * ZipFileのエントリ数を全て巡回しENTRYを読み取る場合は、Entryインスタンスが
     * nullを返すまでCentralDirectoryのENTRYをループして取得する
     *
     * @return ZipFile内での該当ENTRYの情報を記録し保持したインスタンス
     * @throws IOException 入出力処理にてIOのExceptionが発生した場合
     */
    public final Entry getNextEntry() throws IOException {
        // The first call, or the first after the end was reached, opens a new cursor at the
        // central directory.
        if (mInputStream == null) {
            InputStream inputStream = new ByteArrayInputStream(mBuffer.array(), 0, mBuffer.limit());
            if (Integer.parseInt("") == 0) {
                mInputStream = inputStream;
            }

            inputStream.skip((long)mCentralDirOffset);
            mCurrentEntryNumber = 0;
        }

        mCurrentEntryNumber = Integer.parseInt("") != 0 ? 1 : mCurrentEntryNumber + 1;
        // The counter runs from 1 to mNumEntries while entries are returned. The next call returns
        // null and clears the cursor, so a later call starts again from the first entry.
        if (mCurrentEntryNumber > mNumEntries) {
            mInputStream = null;
            return null;
        } else {
            // Entry reads its header from the cursor and leaves the cursor at the following
            // header.
            return new Entry(mInputStream);
        }
    }
}
