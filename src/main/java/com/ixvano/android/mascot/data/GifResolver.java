package com.ixvano.android.mascot.data;

import com.ixvano.android.mascot.MascotLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * GIFの解釈クラス.
 */
public class GifResolver {

	/**
	 * GIF Header.
	 */
	private GifHeader gifHeader;
	/**
	 * Application Extension.
	 */
	private ApplicationExtension appExt;
	/**
	 * Comment Extension.
	 */
	private CommentExtension cmtExt;
	/**
	 * Graphic Control Extension.
	 */
	private GraphicControlExtension gcExt;
	/**
	 * Plain Text Extension.
	 */
	private PlainTextExtension txtExt;
	/**
	 * Image Block.
	 */
	private ImageBlock imageBlock;

	/**
	 * 現在の読込位置.
	 */
	private int offset = 0;

	/**
	 * GIF解釈.
	 * 
	 * @param data
	 *            コンテント登録用GIFデータ
	 * @return 1枚ごとのGIF画像データ
	 * @throws IOException
	 *             入出力例外
	 */
	public final ArrayList<byte[]> resolve(byte[] data) throws IOException {
		MascotLog.enter("GifResolver.resolve");
		offset = 0;
		appExt = null;
		gcExt = null;
		// 出力画像配列設定
		final int maxImage = 30;
		ArrayList<byte[]> images = new ArrayList<byte[]>(maxImage);
		// Image Descriptorが何組あるか
		int count = 0;
		// ファイルサイズ
		long fileSize = data.length;

		// Any read past the end of data inside this block surfaces as IndexOutOfBoundsException
		// and is rethrown as IOException.
		try {
			// Header
			System.out.println("--Gif Header--");
			gifHeader = new GifHeader(data, offset);
			offset += gifHeader.getSize();
			// The signature is checked only after the header is parsed, so a short input that is
			// not a GIF can fail on bounds first; both cases end as IOException.
			if (!gifHeader.getSignature().equals("GIF")) {
				throw new IOException();
			}

			// Trailerが見つかるまで繰り返し
			while (offset < data.length && data[offset] != 0x3b) {
				// Each image descriptor emits one standalone GIF built from the header and the
				// most recent application and graphic control extensions, so a frame without its
				// own graphic control extension reuses the last one.
				if (data[offset] == 0x2c) {
					// 0x2C Image Descriptor
					imageBlock = new ImageBlock(data, offset);
					offset += imageBlock.getSize();
					images.add(outputImage());
					count++;
				} else if (data[offset] == 0x21) {
					if (data[offset + 1] == (byte) 0xf9) {
						// 0xF9 Graphic Control Extension
						gcExt = new GraphicControlExtension(data, offset);
						offset += gcExt.getSize();
					} else if (data[offset + 1] == (byte) 0xff) {
						// 0xFF Application Extension
						appExt = new ApplicationExtension(data, offset);
						offset += appExt.getSize();
					} else if (data[offset + 1] == (byte) 0xfe) {
						// 0xFE Comment Extension
						cmtExt = new CommentExtension(data, offset);
						// Comment and plain text extensions are only stepped over; they are never
						// copied into the output images.
						offset += cmtExt.getSize();
					} else if (data[offset + 1] == (byte) 0x01) {
						// 0x01 Plain Text Extension
						txtExt = new PlainTextExtension(data, offset);
						offset += txtExt.getSize();
					} else {
						// 未知の拡張識別子
						System.out.println("不明な拡張(" + data[offset + 1] + ")");
						// Any label other than the four above aborts the whole parse.
						throw new IOException();
					}
				} else {
					throw new IOException();
				}
			}
		} catch (IndexOutOfBoundsException e) {
			// データ終端を越えて読み込もうとした場合
			throw new IOException();
		}

		// 0x3B Trailer(GIFファイルの最後を表す)
		if ((offset + 1) != fileSize) {
			// ファイルの最後まで読み込んでいないのに0x3bが検索された場合
			// 例外送出
			throw new IOException();
		}

		// The check above requires the trailer to be the final byte; a missing trailer leaves
		// offset at data.length and fails that check too.
		MascotLog.exit("GifResolver.resolve");
		return images;

	}

	/**
	 * @return 画像ファイル byte配列
	 * @throws IOException
	 *             入出力例外
	 */
	private final byte[] outputImage() throws IOException {
		MascotLog.enter("GifResolver.outputImage");
		// ヘッダ類のサイズ
		int size = gifHeader.getSize();
		// Extensions are optional; each one present adds its getSize bytes to the buffer length.
		if (appExt != null) {
			size += appExt.getSize();
		}
		if (gcExt != null) {
			size += gcExt.getSize();
		}
		// Header#1 GIF Header(Global Color Table含む)
		// Header#2 Application Extension
		// Header#3 Graphic Control Extension
		// 末尾0x3B(Trailer)分
		ByteBuffer buf = ByteBuffer.allocate(size + imageBlock.getSize() + 1);
		// The buffer is allocated exactly, so each part's getBytes length must equal its getSize
		// or a put overflows.
		buf.put(gifHeader.getBytes());
		if (appExt != null) {
			buf.put(appExt.getBytes());
		}
		if (gcExt != null) {
			buf.put(gcExt.getBytes());
		}
		// #4 Image Block
		buf.put(imageBlock.getBytes());
		// #5 Trailer
		buf.put((byte) 0x3B);
		MascotLog.exit("GifResolver.outputImage");
		return buf.array();
	}
}
