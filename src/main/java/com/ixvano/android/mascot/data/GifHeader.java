package com.ixvano.android.mascot.data;

import com.ixvano.android.mascot.MascotLog;

/**
 * GIF Headerクラス
 */
public class GifHeader {

	/**
	 * HEADERの情報格納バイト
	 */
	private byte[] mBytes;

	/**
	 * @return GIF Header情報
	 */
	public final byte[] getBytes() {
		return mBytes;
	}

	/**
	 * @param bytes GIF Header情報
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
	 * @param buf  ヘッダ情報を格納したバイト
	 * @param offset  ヘッダ情報開始位置のオフセット
	 */
	public GifHeader(byte[] buf, int offset) {

		MascotLog.enter("GifResolver.GifHeader");
		int position = offset;

		// Global Color Table Flagを取得
		boolean color = ((buf[position + 10] & 0x80) != 0);
		// Size of Global Color Tableを取得
		int size = buf[position + 10] & 0x07;

		// サイズを算出(ヘッダは13byteと固定)
		mSize = 6 + 3 + 2 + 1;
		// The table holds 2^(size+1) RGB entries of 3 bytes each; e.g. size bits 7 give 256
		// entries and 768 bytes. The compound assignment narrows the double from Math.pow to int.
		if (color) {
			// 2 ^ (ビット値+1)の3倍のバイトサイズ
			mSize += 3 * Math.pow(2, size + 1);
		}

		mBytes = Util.subarray(buf, offset, mSize);
		MascotLog.exit("GifResolver.GifHeader");
	}

	/** Signature("GIF"). */
	public String getSignature() {
		return new String(mBytes, 0, 3);
	}

	/** Version("87aまたは89a"). */
	public String getVersion() {
		return new String(mBytes, 3, 3);
	}

	/** 論理画面の横幅. */
	public int getWidth() {
		final int byteMax = 0xff;
		// Little-endian: bytes 0x40, 0x01 give 0x40 + (0x01 << 8) = 320.
		return (mBytes[6] & byteMax) + ((mBytes[7] & byteMax) << 8);
	}

	/** 論理画面の縦幅. */
	public int getHeight() {
		final int byteMax = 0xff;
		// Same little-endian order as the width.
		return (mBytes[8] & byteMax) + ((mBytes[9] & byteMax) << 8);
	}

	/** Global Color Table Flag. */
	public int getGlobalColorTableFlag() {
		// Bit 7 of the packed byte; bits 4-6, bit 3 and bits 0-2 hold the resolution, the sort
		// flag and the table size.
		return (mBytes[10] & 0x80) >> 7;
	}

	/** Color Resolution. */
	public int getColorResolution() {
		return (mBytes[10] & 0x70) >> 4;
	}

	/** Sort Flag. */
	public int getSortFlag() {
		return (mBytes[10] & 0x08) >> 3;
	}

	/** Size of Global Color Table. */
	public int getSizeOfGlobalColorTable() {
		return mBytes[10] & 0x07;
	}

	/** Background Color Index. */
	public int getBackgroundColorIndex() {
		final int byteMax = 0xff;
		return mBytes[11] & byteMax;
	}

	/** Pixel Aspect Ratio. */
	public int getPixelAspectRatio() {
		return mBytes[12] & 0xff;
	}

	/** Global Color Tableの内容(RGBの3色を1組にした色の配列). */
	public int[] getGlobalColorTable() {
		final int byteMax = 0xff;
		MascotLog.enter("GifResolver.getGlobalColorTable");
		// 指定されている場合のみ
		int[] ret;

		// Returns an empty array rather than null when there is no global table.
		if (getGlobalColorTableFlag() == 0) {
			ret = new int[0];
		} else {
			// カラーテーブルのエントリ数 = 2^(サイズ値+1)
			int entry = (int) Math.pow(2, getSizeOfGlobalColorTable() + 1);
			ret = new int[entry];
			// ヘッダ分13byteずらしてRGB分づつ読み飛ばす
			int thirteenDotOffset = 13;
			int colorValue1 = 16;
			int colorValue2 = 8;
			// Packs each triple as 0xRRGGBB; e.g. R 0x12, G 0x34, B 0x56 give 0x123456.
			for (int i = 0; i < ret.length; i++) {
				// RGBを一つの数値に変換
				ret[i] = ((mBytes[thirteenDotOffset + 3 * i] & byteMax) << colorValue1)
						+ ((mBytes[thirteenDotOffset + 3 * i + 1] & byteMax) << colorValue2)
						+ (mBytes[thirteenDotOffset + 3 * i + 2] & byteMax);
			}
			MascotLog.exit("GifResolver.getGlobalColorTable");
		}

		return ret;
	}
}
