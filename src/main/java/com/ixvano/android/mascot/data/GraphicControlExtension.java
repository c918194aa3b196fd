package com.ixvano.android.mascot.data;

/**
 * GIF Graphic Control Extensionクラス
 */
public class GraphicControlExtension {

	/**
	 * Graphic Control Extensionの情報格納バイト
	 */
	private byte[] mBytes;

	/**
	 * Graphic Control Extensionの情報格納バイト取得.
	 * @return GraphicControlExtension Graphic Control Extension情報
	 */
	public final byte[] getBytes() {
		return mBytes;
	}

	/**
	 * Graphic Control Extensionの情報格納バイト設定.
	 * @param bytes GraphicControlExtension Graphic Control Extension情報
	 */
	public final void setBytes(byte[] bytes) {
		mBytes = bytes;
	}

	/**
	 * GraphicControlExtensionのサイズ.
	 */
	private int mSize = 3 + 5;

	/**
	 * GraphicControlExtensionのサイズ取得.
	 * @return GraphicControlExtensionのサイズ
	 */
	public final int getSize() {
		return mSize;
	}

	/**
	 * GraphicControlExtensionのサイズ設定.
	 * @param size GraphicControlExtensionのサイズ
	 */
	public final void setSize(int size) {
		mSize = size;
	}

	/**
	 * コンストラクタ.
	 * @param buf
	 *            Graphic Control Extensionの情報を格納したバイト
	 * @param offset
	 *            Graphic Control Extensionの情報開始位置のオフセット
	 */
	public GraphicControlExtension(byte[] buf, int offset) {

		// mSize is already 8 here because field initializers run before the constructor body:
		// introducer, label and block size (3), then four data bytes and the terminator (5).
		mBytes = Util.subarray(buf, offset, mSize);

	}

	/** Extension Introducer(0x21固定). */
	public int getExtensionIntroducer() {
		int extensionIntroducer = 255;
		return mBytes[0] & extensionIntroducer;
	}

	/** Graphic Control Label(0xF9固定). */
	public int getGraphicControlLabel() {
		int graphicControlLabel = 255;
		return mBytes[1] & graphicControlLabel;
	}

	/** Block Size. */
	public int getBlockSize() {
		int blockSize = 255;
		return mBytes[2] & blockSize;
	}

	/** Reserved. */
	public int getReserved() {
		// Packed byte: bits 5-7 reserved, bits 2-4 disposal, bit 1 user input, bit 0 transparency.
		return (mBytes[3] & 0xe0) >> 5;
	}

	/** Disposal Method. */
	public int getDisposalMothod() {
		return (mBytes[3] & 0x1c) >> 2;
	}

	/** User Input Flag(ユーザ入力の有無). */
	public int getUserInputFlag() {
		return (mBytes[3] & 2) >> 1;
	}

	/** Transparent Color Flag(透過色の有無). */
	public int getTransparentColorFlag() {
		return mBytes[3] & 1;
	}

	/** Delay Time(次の画面に移るまでの遅延時間). */
	public int getDelayTime() {
		int delayTime1 = 255;
		int delayTime2 = 8;
		// Little-endian hundredths of a second; e.g. bytes 0x0A, 0x00 give 10, a tenth of a
		// second.
		return (mBytes[4] & delayTime1) + ((mBytes[5] & delayTime1) << delayTime2);
	}

	/** Transparent Color Index(透過色のカラーリソースに対するインデックス). */
	public int getTransparentColorIndex() {
		return mBytes[6] & 0xff;
	}

}
