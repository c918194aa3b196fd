package com.ixvano.android.mascot.data;

import com.ixvano.android.mascot.MascotLog;

//
//============================================================================
/// Image Block 情報をハンドリングするクラス
//============================================================================
//
public class ImageBlock
{
	//========================================================================
	/// Byte配列
	//========================================================================
	private byte[]		mBytes;
	//========================================================================
	/// Byte配列の有効サイズ
	//========================================================================
	private int			mSize;

	//========================================================================
	/// Byte配列の取得
	/// @return byte[] Byte配列
	//========================================================================
	public final byte[] getBytes() {
		return this.mBytes;
	}

	//========================================================================
	/// Byte配列のセット
	/// @param bytes byte配列
	//========================================================================
	public final void setBytes(byte[] bytes) {
		this.mBytes = bytes;
	}

	//========================================================================
	/// Byte配列サイズの取得
	/// @return int 有効サイズ
	//========================================================================
	public final int getSize() {
		return this.mSize;
	}

	//========================================================================
	/// Byte配列サイズのセット
	/// @param size 有効サイズ
	//========================================================================
	public final void setSize(int size)
	{
		this.mSize = size;
	}

	//========================================================================
	/// コンストラクタ
	/// @param bytes byte配列
	/// @param offset オフセット
	//========================================================================
	public ImageBlock(byte[] bytes, int offset)
	{
		// Parses one image block at offset: a 10-byte descriptor (separator plus nine bytes), an
		// optional local color table, one code-size byte, then length-prefixed sub-blocks up to a
		// zero-length terminator. mSize ends up counting every byte through that terminator.
		// Example: packed byte 0x82 has flag set and size 2, so the table is 3*2^3 = 24 bytes.
		// Sub-block lengths are read at offset+35, and a single 5-byte sub-block gives 35+1+5+1 =
		// 42.
		MascotLog.enter("GifResolver.ImageBlock");
		MascotLog.debug("bytesのサイズ:" + bytes.length);
		MascotLog.debug("offset:" + offset);

		//----- 参照可能なサイズ -----
		int		limit = Math.max(0, bytes.length - offset);
		// Reads past the end of the array are replaced by 0. With 9 or fewer bytes left, the block
		// is taken to have no color table. A missing length byte ends the loop.
		int		packedFields = (limit > 9) ? bytes[offset+9] : 0;
		//----- Local Color Table Flagが立っているか -----
		boolean	hasLocalColorTable = ((packedFields&0x80) != 0);
		//----- Local Color Table Sizeの取得 -----
		int		mLocalColorTableSize = packedFields&0x07;
		//----- サイズの設定 -----
		this.mSize = 10;
		//----- Local Color Table Sizeの判定 -----
		if (hasLocalColorTable)
		{
			//----- bytesにサイズを加算 -----
			this.mSize += (3 * (Math.pow(2, mLocalColorTableSize + 1)));
		}
		//----- bytesにサイズを加算 -----
		this.mSize ++;

		//----- Blockサイズの取得 -----
		int	blockSize = (this.mSize < limit) ? (bytes[this.mSize + offset]&0xFF) : 0;
		//----- bytesにサイズを加算 -----
		this.mSize ++;

		MascotLog.debug("blockSize:" + Integer.toString(blockSize));
		MascotLog.debug("Size:" + Integer.toString(this.mSize));

		//----- Block終了まで -----
		while (blockSize != 0)
		{
			//----- bytesにサイズを加算 -----
			this.mSize = this.mSize + blockSize;
			//----- Blockサイズの取得 -----
			blockSize = (this.mSize < limit) ? (bytes[this.mSize + offset]&0xFF) : 0;
			//----- bytesに1バイトサイズを加算 -----
			this.mSize ++;
		}
		// Truncated input can push mSize past the end, so clamp it to keep subarray within the
		// array.
		if (this.mSize > limit)
		{
			this.mSize = limit;
		}

		//----- byte配列部分の切り出し -----
		this.mBytes = Util.subarray(bytes, offset, this.mSize);
		MascotLog.exit("GifResolver.ImageBlock");
	}

	//========================================================================
	/// Get Image Separator
	/// @return int Image Separator value
	//========================================================================
	public int getImageSeparator() {
		// All getters read through byteAt, so a short or null block yields 0 instead of throwing.
		return byteAt(0);
	}

	//========================================================================
	/// 指定位置のバイト値の取得 (範囲外は0)
	/// @param index 位置
	/// @return int バイト値
	//========================================================================
	private int byteAt(int index) {
		// Returns the unsigned value 0..255, or 0 when index is outside mBytes.
		if (this.mBytes == null || index < 0 || index >= this.mBytes.length) {
			return 0;
		}
		return this.mBytes[index]&0xFF;
	}

	//========================================================================
	/// Image Leftオフセットの取得
	/// @return int Image Leftオフセットの値
	//========================================================================
	public int imageLeftPosition() {
		// 16-bit little-endian value. Bytes 0x10, 0x01 give 16 + 256 = 272.
		return byteAt(1) + (byteAt(2)<<8);
	}

	//========================================================================
	/// Image Topオフセットの取得
	/// @return int Image Topオフセットの値
	//========================================================================
	public int getImageTopPosition() {
		return byteAt(3) + (byteAt(4)<<8);
	}

	//========================================================================
	/// Image Widthの取得
	/// @return int Image Widthの値
	//========================================================================
	public int getImageWidth() {
		return byteAt(5) + (byteAt(6)<<8);
	}

	//========================================================================
	/// Image Heightの取得
	/// @return int Image Heightの値
	//========================================================================
	public int getImageHeight() {
		return byteAt(7) + (byteAt(8)<<8);
	}

	//========================================================================
	/// Local Color Table Flagの取得
	/// @return int Local Color Table Flagの値
	//========================================================================
	public int getLocalColorTableFlag() {
		// Bit 7 of the packed byte at index 9. The same byte drives the size computed in the
		// constructor.
		return (byteAt(9) & 0x80)>>7;    // 1000 0000
	}

	//========================================================================
	/// Image Interlace Flagの取得
	/// @return int Image Interlace Flagの値
	//========================================================================
	public int getInterlaceFlag() {
		return (byteAt(9) & 0x40)>>6;    // 0100 0000
	}

	//========================================================================
	/// Image Sort Flagの取得
	/// @return int Image Sort Flagの値
	//========================================================================
	public int getSortFlag() {
		return (byteAt(9) & 0x20)>>5;    // 0010 0000
	}

	//========================================================================
	/// Image Reservedの取得
	/// @return int Image Reservedの値
	//========================================================================
	public int getReserved() {
		return(byteAt(9) & 0x18)>>3;    // 0001 1000
	}

	//========================================================================
	/// Size Of Local Color Tableの取得
	/// @return int Size Of Local Color Tableの値
	//========================================================================
	public int getSizeOfLocalColorTable() {
		return byteAt(9) & 0x07;    // 0000 0111
	}

	//========================================================================
	/// Local Color Tableの取得
	/// @return Local Color Tableの値
	//========================================================================
	public int[] getLocalColorTable()
	{
		//----- Logger -----
		MascotLog.enter("GifResolver.getLocalColorTable");
		//----- 3byteをRGBとして解釈 -----
		int[] localColorTable;
		//----- Local Color Tableが存在しない -----
		if (getLocalColorTableFlag() == 0)
		{
			localColorTable = new int[0];
		}
		else
		{
			// A size field n gives 2^(n+1) entries: n = 7 gives 256 entries from 768 bytes.
			// Entries past the end of mBytes come out as 0.
			localColorTable = new int[(int)Math.pow(2, getSizeOfLocalColorTable() + 1)];
			for (int i=0;i<localColorTable.length;i++) {
				// Each entry packs three bytes as 0xRRGGBB.
				localColorTable[i] =
					(byteAt(10 + (i * 3)) << 16)    // 赤
					+ (byteAt(10 + (i * 3) + 1) << 8)    // 緑
					+ byteAt(10 + (i * 3) + 2);    // 青
			}
			//----- Logger -----
			MascotLog.exit("GifResolver.getLocalColorTable");
		}
		return localColorTable;
	}

	//========================================================================
	/// LZW Minimum Code Sizeの取得
	/// @return int LZW Minimum Code Sizeの値
	//========================================================================
	public int getLZWMinimumCodeSize()
	{
		int size = 0;
		//----- Logger -----
		MascotLog.enter("GifResolver.getLZWMinimumCodeSize");
		if (this.getLocalColorTableFlag() == 0)
		{
			MascotLog.exit("GifResolver.getLZWMinimumCodeSize");
			size = byteAt(10);
		}
		else
		{
			//----- Local color tableのサイズを加算し、1 byte分 offsetを進める。 -----
			MascotLog.exit("GifResolver.getLZWMinimumCodeSize");
			// The code-size byte follows the color table. For n = 2 it is at 10 + 24 = 34.
			size = byteAt(10 + (3 * (int)(Math.pow(2,(getSizeOfLocalColorTable()+1)))));
		}
		return size;
	}
}
