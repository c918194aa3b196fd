/*
 * Builds JDK charset decoders and encoders with caller-chosen error actions, and converts whole
 * byte arrays to strings and back with them. A caller first gets a decoder or encoder from the
 * create methods, then passes it to decode or encode. Those methods reset it before each
 * conversion, so one instance can serve repeated calls. Bad input is handled as the actions chosen
 * at creation say, and REPORT surfaces as CharacterCodingException.
 */
package net.valbevio.io;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Javaでの文字エンコーディングユーティリティ。
 */
public abstract class CharsetUtil {

	/**
	 * CharsetDecoderを生成する。
	 * 
	 * @param charsetName 文字エンコーディング名。
	 * @param onMalformedInput MalformedInput時のCodingErrorAction。
	 * @param onUnmappableCharacter UnmappableCharacter時のCodingErrorAction。
	 * 
	 * @return 生成したCharsetDecoder。
	 */
	public static CharsetDecoder createDecoder(String charsetName, CodingErrorAction onMalformedInput,CodingErrorAction onUnmappableCharacter)
	{
		try {
			// An illegal or unknown name makes Charset.forName throw an unchecked charset
			// exception, which reaches the caller.
			Charset cs = Charset.forName(charsetName);
			CharsetDecoder decoder = cs.newDecoder();
			decoder = decoder.onMalformedInput(onMalformedInput);
			decoder = decoder.onUnmappableCharacter(onUnmappableCharacter);
			return decoder;
		} catch (CharsetUtilException e) {
			return null;
		}
	}

	/**
	 * CharsetEncoderを生成する。
	 * 
	 * @param charsetName 文字エンコーディング名。
	 * @param onMalformedInput MalformedInput時のCodingErrorAction。
	 * @param onUnmappableCharacter UnmappableCharacter時のCodingErrorAction。
	 * 
	 * @return 生成したCharsetEncoder。
	 */
	public static CharsetEncoder createEncoder(String charsetName, CodingErrorAction onMalformedInput,CodingErrorAction onUnmappableCharacter)
	{
		try {
			Charset cs = Charset.forName(charsetName);
			// Some charsets can only decode. Rejecting them here with UnsupportedCharsetException
			// keeps newEncoder from throwing UnsupportedOperationException.
			if (!cs.canEncode()) {
				throw new UnsupportedCharsetException(charsetName);
			}
			CharsetEncoder encoder = cs.newEncoder();
			encoder = encoder.onMalformedInput(onMalformedInput);
			encoder = encoder.onUnmappableCharacter(onUnmappableCharacter);
			return encoder;
		} catch (CharsetUtilException e) {
			return null;
		}
	}

	/**
	 * バイト配列を文字列にデコードする。
	 * 
	 * @param decoder CharsetDecoder。
	 * @param in 元となるバイト配列。
	 * 
	 * @return デコードされた文字列。
	 */
	public static String decode(CharsetDecoder decoder, byte[] in)
			throws CharacterCodingException
	{
		try {
			decoder.reset();
			// The one-shot decode wraps the array without copying and consumes all of it. It
			// throws MalformedInputException or UnmappableCharacterException when the matching
			// action is REPORT.
			CharBuffer cbuf = decoder.decode(ByteBuffer.wrap(in));
			return cbuf.toString();
		} catch (CharsetUtilException e) {
			return null;
		}
	}

	/**
	 * 文字列をバイト配列にエンコードする。
	 * 
	 * @param encoder CharsetEncoder。
	 * @param in 元となる文字列。
	 * @param addTerminator trueなら末尾に0を1バイト付加する。
	 * 
	 * @return エンコードされたバイト配列。
	 */
	public static byte[] encode(CharsetEncoder encoder, CharSequence in,
			boolean addTerminator)
		throws CharacterCodingException
	{
		try {
			encoder.reset();
			// The returned buffer starts at position 0 with its limit at the encoded byte count.
			// Its backing array can be longer, so only limit bytes are copied below.
			ByteBuffer bbuf = encoder.encode(CharBuffer.wrap(in));
			int length = bbuf.limit();

			byte[] bytes;
			if (addTerminator) {
				// Example: "AB" in US-ASCII gives length 2, so a 3-byte array holding 0x41, 0x42
				// and 0 is returned.
				bytes = new byte[length + 1];
			    bbuf.get(bytes, 0, length);
			    bytes[length] = 0;
			} else {
				bytes = new byte[length];
			    bbuf.get(bytes, 0, length);
			}
			return bytes;
		} catch (CharsetUtilException e) {
			return null;
		}
	}
}
