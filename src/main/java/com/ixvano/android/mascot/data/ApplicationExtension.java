package com.ixvano.android.mascot.data;

import com.ixvano.android.mascot.MascotLog;

/**
 * GIF Application Extensionクラス
 */
public class ApplicationExtension {

	/**
	 * Application Extensionの情報格納バイト
	 */
	private byte[] mBytes;

	/**
	 * @return Application Extension情報
	 */
	public final byte[] getBytes() {
		return mBytes;
	}

	/**
	 * @param bytes Application Extension情報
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

	/** Extension Introducer. */
	public int getExtensionIntroducer() {
		return mBytes[0] & 0xff;
	}

	/** Extension Label. */
	public int getExtensionLabel() {
		return mBytes[1] & 0xff;
	}

	/** Block Size. */
	public int getBlockSize1() {
		return mBytes[2] & 0xff;
	}

	/** Application Identifier. */
	public String getApplicationIdentifier() {
		return new String(mBytes, 3, 8);
	}

	/** Application Authentication Code. */
	public String getApplicationAuthenticationCode() {
		return new String(mBytes, 3 + 8, 3);
	}

	/**
	 * コンストラクタ
	 * @param buf  Applicationの情報を格納したバイト
	 * @param offset  Applicationの情報開始位置のオフセット
	 */
	public ApplicationExtension(byte[] buf, int offset) {

		MascotLog.enter("GifResolver.ApplicationExtension");
		int position = offset;

		// Introducer, label and block size (3), identifier (8) and authentication code (3) put the
		// first sub-block size byte at offset + 14.
		mSize = 3 + 8 + 3;
		int blockSize = buf[position + mSize] & 0xff;
		mSize += 1;
		// サブブロックを終端(0)まで読み飛ばす
		while (blockSize != 0) {
			mSize += blockSize;
			// Each pass adds one sub-block and the next size byte; e.g. one 3-byte sub-block gives
			// 14 + 1 + 3 + 1 = 19 bytes including the zero terminator. Reading past buf throws.
			blockSize = buf[position + mSize] & 0xff;
			mSize += 1;
		}
		mBytes = Util.subarray(buf, offset, mSize);
		MascotLog.exit("GifResolver.ApplicationExtension");
	}
}
