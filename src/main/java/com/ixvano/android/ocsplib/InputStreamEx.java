/*
 * Wraps a SocketChannel as a buffered InputStream, so callers read only the bytes they ask for
 * while the rest stay in a fixed 4096-byte array. Every read method and readLine serves bytes from
 * that array first and calls update() only once it is drained. update() waits on a Selector,
 * registered for reads in the constructor, for up to OcspUtil.getReadTimeout() and appends one
 * chunk from the channel after buf_len. buf_pos marks the next unread byte and buf_len the end of
 * valid data, so size() is what is left to read. endStream latches once the channel reports -1.
 */
package com.ixvano.android.ocsplib;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/**
 * InputStreamをBufferedInputStreamのようなバッファリングした状態にするためのクラス<br>
 * InputStreamクラスはwhile(inputStream.read() != num)で要求したデータより多くのデータを受信してしまうことがあるため
 * バッファリングした状態で提供する<br>
 * データのエンコーディングは行わずそのまま受信する<br>
 */
public class InputStreamEx extends InputStream {

    /**
     * Capacity of buf; remain() counts free space against it, and update() rewinds the indexes
     * only when buf_pos has reached exactly this value.
     */
    private final static int BUF_SIZE = 4096;

    private Selector selector;
    private SocketChannel sch;
    private byte[] buf = new byte[BUF_SIZE];
    private int buf_len = 0;
    private int buf_pos = 0;
    /**
     * Set once SocketChannel.read returns -1; from then on update() returns at once and reads
     * return -1 after the buffer is drained.
     */
    private boolean endStream = false;

    /**
     * Only the two indexes are reset; the array contents are left in place and later overwritten.
     */
    private void clearBuffer() {
        buf_pos = 0;
        buf_len = 0;
    }

    /**
     * バッファがサイズに達しないように継ぎ足す<br>
     * @throws IOException 入力エラー<br>
     */
    private void update() throws IOException {
        if (endStream) {
            return;
        }
        // Unless every byte up to capacity has been consumed, new data is appended after buf_len
        // rather than at the start.
        if (buf_pos == BUF_SIZE) {
            clearBuffer();
        }
        // Sized to the free space so the arraycopy below cannot run past buf; with buf_len 1000
        // this is 3096 bytes.
        ByteBuffer bb = ByteBuffer.allocate(remain());
        while (!endStream) {
            // select blocks up to the timeout, so an empty selected-key set after it means no data
            // arrived in time.
            this.selector.select(OcspUtil.getReadTimeout());
            Iterator<SelectionKey> i = this.selector.selectedKeys().iterator();
            if (i.hasNext() == false) {
                LogUtil.d("read() failed. Because, timeout.");
                throw new IOException("read() failed. Because, timeout.");
            }
            // Thread.interrupted() also clears the thread's interrupt flag while checking it.
            if (Thread.interrupted()) {
                LogUtil.d("read() failed. Because, interrupted.");
                throw new IOException("read() failed. Because, interrupted.");
            }
            SelectionKey sk = i.next();
            // The key must be removed from the selected set, otherwise the next select would
            // report it again without fresh readiness.
            i.remove();
            if (sk.isReadable() == false) {
                continue;
            }
            // 受信可能ならば一度に受信できるだけ受信する
            ((Buffer) bb).clear();
            // A read of 0 loops back to select; -1 sets endStream, which ends the loop with
            // nothing appended.
            int lengthRead = this.sch.read(bb);
            if (lengthRead > 0) {
                System.arraycopy(bb.array(), 0, this.buf, this.buf_len, lengthRead);
                this.buf_len += lengthRead;
                break;
            }
            if (-1 == lengthRead) {
                endStream = true;
            }
        }
    }

    /**
     * コンストラクタ<br>
     * @param sc 受信用のSocketChannel<br>
     * @throws IOException 入力エラー<br>
     */
    public InputStreamEx(SocketChannel sc) throws IOException {
        this.sch = sc;
        try {
            this.selector = Selector.open();
            sc.register(this.selector, SelectionKey.OP_READ);
        } catch (IOException e) {
            LogUtil.d("Failed to create InputStream.");
            throw new IOException("Failed to create InputStream.");
        }
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#close()
     */
    @Override
    public void close() throws IOException {
        LogUtil.d("Close to InputStream.");
        super.close();
        if (this.selector != null) {
            this.selector.close();
        }
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException {
        if (this.size() > 0) {
            byte n = this.buf[this.buf_pos];
            this.buf_pos += 1;
            // Masking gives 0..255, so a data byte 0xFF returns 255 and cannot be mistaken for end
            // of stream.
            return n & 0xFF;
        }

        this.update();
        if (this.size() == 0) {
            // Returns -1 only after the channel has signalled end of stream.
            return this.endStream ? -1 : 0;
        }
        byte n = buf[this.buf_pos];
        this.buf_pos += 1;
        return n & 0xFF;
    }

    /**
     * 改行区切りの文字列データを取得する<br>
     * @return 改行区切りの文字列データ<br>
     * @throws IOException 入力エラー<br>
     */
    public String readLine() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (;;) {
            // The scan stops one short of buf_len so buf[i + 1] stays within valid data; for
            // buffered "AB\r\nC" it returns "AB" and leaves buf_pos on 'C'.
            for (int i = this.buf_pos; i < this.buf_len - 1; ++i) {
                if (0x0D == this.buf[i] && 0x0A == this.buf[i + 1]) {
                    String result = sb.append(new String(this.buf, this.buf_pos, i - this.buf_pos)).toString();
                    this.buf_pos = i + 2;
                    return result;
                }
            }
            // No CR LF in the buffer: everything buffered moves into the builder, decoded with the
            // platform default charset, and the buffer is emptied and refilled.
            sb.append(new String(this.buf, this.buf_pos, this.buf_len - this.buf_pos));
            this.clearBuffer();
            this.update();
            // At end of stream, the text gathered so far is returned without a terminator, or an
            // empty string if none was gathered.
            if (this.size() <= 0) {
                break;
            }
        }
        return sb.toString();
    }

    /**
     * バッファの残りサイズを取得する<br>
     * @return バッファの残りサイズ<br>
     */
    public int remain() {
        return BUF_SIZE - this.buf_len;
    }

    /**
     * バッファに格納されているサイズを取得する<br>
     * @return バッファに格納されているサイズ<br>
     */
    public int size() {
        // Clamped so it never goes negative.
        return (this.buf_len - this.buf_pos > 0) ? (this.buf_len - this.buf_pos) : 0;
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#read(byte[])
     */
    @Override
    public int read(byte[] b) throws IOException {
        if (this.size() > 0) {
            // At most one buffer's worth is copied per call, so the count can be smaller than
            // b.length even when more data is on its way.
            int cpsize = Math.min(this.size(), b.length);
            System.arraycopy(this.buf, this.buf_pos, b, 0, cpsize);
            this.buf_pos += cpsize;
            return cpsize;
        }

        this.update();

        if (this.size() == 0) {
            return this.endStream ? -1 : 0;
        }
        int cpsize = Math.min(this.size(), b.length);
        System.arraycopy(this.buf, this.buf_pos, b, 0, cpsize);
        this.buf_pos += cpsize;
        return cpsize;
    }

    /* (非 Javadoc)
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte b[], int off, int len) throws IOException {
        // Same as read(byte[]), but writes from index off and caps the copy at len instead of the
        // array length.
        if (this.size() > 0) {
            int cpsize = Math.min(this.size(), len);
            System.arraycopy(this.buf, this.buf_pos, b, off, cpsize);
            this.buf_pos += cpsize;
            return cpsize;
        }

        this.update();

        if (this.size() == 0) {
            return this.endStream ? -1 : 0;
        }
        int cpsize = Math.min(this.size(), len);
        System.arraycopy(this.buf, this.buf_pos, b, off, cpsize);
        this.buf_pos += cpsize;
        return cpsize;
    }

}
