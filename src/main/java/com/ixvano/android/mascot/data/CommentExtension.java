package com.ixvano.android.mascot.data;

import com.ixvano.android.mascot.MascotLog;

/**
 * GIF Comment Extensionクラス
 */
public class CommentExtension {

	/**
	 * Commentの情報格納バイト
	 */
	private byte[] mBytes;

	/**
	 * @return Comment Extension情報
	 */
	public final byte[] getBytes() {
		return mBytes;
	}

	/**
	 * @param bytes Comment Extension情報
	 */
	public final void setBytes(byte[] bytes) {
		mBytes = bytes;
	}

	/**
	 * サイズ
	 */
	private int mSize;

	/**
	 * @return サイズ
	 */
	public final int getSize() {
		return mSize;
	}

	/**
	 * @param size サイズ
	 */
	public final void setSize(int size) {
		mSize = size;
	}

	/**
	 * コンストラクタ
	 * @param buf  Commentの情報を格納したバイト
	 * @param offset  Commentの情報開始位置のオフセット
	 */
	public CommentExtension(byte[] buf, int offset) {

		MascotLog.enter("GifResolver.CommentExtension");

		int position = offset;

		// The sub-blocks start right after the introducer and label bytes.
		mSize = 2;
		int blockSize = buf[position + mSize] & 0xff;
		mSize += 1;
		// サブブロックを終端(0)まで読み飛ばす
		while (blockSize != 0) {
			mSize += blockSize;
			// e.g. one 5-byte comment gives 2 + 1 + 5 + 1 = 9 bytes including the zero terminator;
			// a missing terminator runs past buf and throws.
			blockSize = buf[position + mSize] & 0xff;
			mSize += 1;
		}
		mBytes = Util.subarray(buf, offset, mSize);
		MascotLog.exit("GifResolver.CommentExtension");
	}

}
