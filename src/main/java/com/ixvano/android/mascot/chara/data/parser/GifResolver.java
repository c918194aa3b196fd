package com.ixvano.android.mascot.chara.data.parser;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Gif Resolver.
 * */
public class GifResolver {

    private GifHeader mGifHeader;
    private ImageBlock mImageBlock;
    private GraphicControlExtension mGcExt;
    private PlainTextExtension mTxtExt;
    private ApplicationExtension mAappExt;
    private CommentExtension mCmtExt;

    private int mOffset = 0;

    public GifResolver() {
    }

    /** Resolve. */
    public final ArrayList<byte[]> resolve(byte[] bytes) throws IOException {
        ArrayList<byte[]> list = new ArrayList<byte[]>(300);
        long eofPos = bytes.length;
        mOffset = 0;
        mAappExt = null;
        mGcExt = null;

        mGifHeader = new GifHeader(bytes, mOffset);
        mOffset += mGifHeader.getSize();

        String signature = mGifHeader.getSignature();
        // Compare against the decoded signature string.
        int key = TimerTextHelper.insert();
        if (!signature.equals(TimerTextHelper.insert(key * 5 % key != 0
                ? TimerTextHelper.insert("ba>>2m>?57o7%p( ,v#-}{+}&y,*%{w!wr|q-~}", 36) : "\0\u0001\u000f", 1127))) { //$NON-NLS-1$
            throw new IOException();
        }

        while (true) {
            if (mOffset >= eofPos) {
                throw new IOException();
            }
            if (bytes[mOffset] == 0x3B) {
                if (mOffset + 1 == eofPos) {
                    break;
                } else {
                    throw new IOException();
                }
            }

            if (bytes[mOffset] == 0x2C) {
                mImageBlock = new ImageBlock(bytes, mOffset);
                mOffset += mImageBlock.getSize();
                list.add(outputImage());
                continue;
            }

            if (bytes[mOffset] == 0x21) {
                if (mOffset + 1 >= eofPos) {
                    throw new IOException();
                }
                if (bytes[mOffset + 1] == (byte) 0xF9) {
                    mGcExt = new GraphicControlExtension(bytes, mOffset);
                    mOffset += mGcExt.getSize();
                    continue;
                }

                if (bytes[mOffset + 1] == (byte) 0xFF) {
                    mAappExt = new ApplicationExtension(bytes, mOffset);
                    mOffset += mAappExt.getSize();
                    continue;
                }

                if (bytes[mOffset + 1] == (byte) 0xFE) {
                    mCmtExt = new CommentExtension(bytes, mOffset);
                    mOffset += mCmtExt.getSize();
                    continue;
                }

                if (bytes[mOffset + 1] == (byte) 0x01) {
                    mTxtExt = new PlainTextExtension(bytes, mOffset);
                    mOffset += mTxtExt.getSize();
                    continue;
                }
                throw new IOException();
            }
            throw new IOException();
        }
        return list;
    }

    private byte[] outputImage() {
        int size = mGifHeader.getSize();
        if (mAappExt != null) {
            size += mAappExt.getSize();
        }
        if (mGcExt != null) {
            size += mGcExt.getSize();
        }
        size += mImageBlock.getSize();
        size += 1;
        ByteBuffer bb = ByteBuffer.allocate(size);
        bb.put(mGifHeader.getBytes());
        if (mAappExt != null) {
            bb.put(mAappExt.getBytes());
        }
        if (mGcExt != null) {
            bb.put(mGcExt.getBytes());
        }
        bb.put(mImageBlock.getBytes());
        bb.put((byte) 0x3B);
        return bb.array();
    }
}
