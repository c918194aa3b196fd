/*
 * Parses a binary recognition-result message and serves its entries one at a time. setResultData
 * copies the input, reads a header of a four-byte result ID, big-endian ints for total size,
 * sequence number, state and entry count, then one byte each for backend type and character set.
 * It walks the 12-byte entry table and checks the declared size against the computed layout before
 * replacing any stored field. getResult later re-reads the stored copy through getResultInfo to
 * cut out one entry's text and data. Before any successful setResultData, entryCount is zero, so
 * getResult throws NoDataException.
 */
package com.brimeto.fsrAOV.entity.internal;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.CharSet;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultState;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultType;
import com.brimeto.fsrAOV.entity.ResultDataEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsrAOV.exception.NoDataException;
import com.brimeto.fsrAOV.exception.ParameterException;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * ResultDataEntityクラス
 *
 */
public class ResultDataEntityImpl implements ResultDataEntity {
	/**
	 * 4 + 4*4 + 1 + 1 = 22, the offset at which the entry table begins.
	 */
	private static final int LENGTH_RESULT_DATA_HEADER = 22; // 結果データヘッダ長
	/**
	 * Each entry is three ints: text length, data length, and a number passed to setNumberInfo.
	 */
	private static final int LENGTH_RESULT_DATA_INFO = 12; // 結果部分情報データ長
	private static final int LENGTH_INT32 = 4; // int32 のサイズ
	private static final int LENGTH_RESULTID = 4; // 結果データID のサイズ

	/**
	 * readResultType compares the message's first four bytes with these IDs; one that matches none
	 * of its cases throws.
	 */
	private static final byte[] RESULTID_PROG = { 0x50, 0x52, 0x4F, 0x47 }; // RESULTID_PROGの値
	private static final byte[] RESULTID_SENT = { 0x53, 0x45, 0x4E, 0x54 }; // RESULTID_SENTの値
	private static final byte[] RESULTID_RTFI = { 0x52, 0x54, 0x46, 0x49 }; // RESULTID_RTFIの値
	private static final byte[] RESULTID_KWRD = { 0x4B, 0x57, 0x52, 0x44 }; // RESULTID_KWRDの値
	private static final byte[] RESULTID_SKIP = { 0x53, 0x4B, 0x49, 0x50 }; // RESULTID_SKIPの値
	private static final byte[] RESULTID_RSLT = { 0x52, 0x53, 0x4C, 0x54 }; // RESULTID_RSLTの値
	private static final byte[] RESULTID_TEXT = { 0x54, 0x45, 0x58, 0x54 }; // RESULTID_TEXTの値
	private static final byte[] RESULTID_BIND = { 0x42, 0x49, 0x4E, 0x44 }; // RESULTID_BINDの値

	/**
	 * Holds a copy of the last data accepted by setResultData; getResultInfo parses it again on
	 * every call.
	 */
	private byte[] resultArray = null;
	/**
	 * These fields keep their defaults until setResultData accepts a whole message, and are then
	 * replaced together, so a rejected message leaves the previous one in force.
	 */
	private long sequenceNo = 0; // 同一セッション内のID
	private ResultType resultType = ResultType.NORMAL; // SDK結果データ種別
	private ResultState resultState = ResultState.ERROR; // 音声認識認識結果
	private int entryCount = 0; // 結果候補個数
	private CharSet charSet = CharSet.SJIS; // resultArrayの文字コード
	private BackendType backendType = BackendType.D; // 音声認識バックエンド種別
	/**
	 * Sum of all entry text lengths; getResultInfo uses it to decide whether a text block, with
	 * its four-byte prefix, sits before the data block.
	 */
	private long totalTextSize = 0; // 認識テキストのトータルサイズ

	/**
	 * 値からCharSetタイプを特定
	 * 
	 * @param val
	 *            値
	 * @return CharSetTypeクラス
	 */
	private CharSet convertIntToCharSet(final int val) {
		CharSet result = CharSet.SJIS;

		// Only codes 1 and 2 are accepted; any other byte throws, which setResultData turns into a
		// failed load.
		switch (val) {
		case 1:
			result = CharSet.SJIS;
			break;
		case 2:
			result = CharSet.UTF8;
			break;
		default:
			throw new IllegalArgumentException();
		}

		return result;
	}

	/**
	 * ResultIDからResultTypeを求める
	 * 
	 * @param buf
	 *            読み取り対象のデータ
	 * @return ResultType
	 */
	private ResultType readResultType(final ByteArrayInputStream buf) {
		boolean check = false;
		byte[] id = new byte[LENGTH_RESULTID];
		ResultType result = ResultType.NORMAL;

		try {
			// If fewer than four bytes can be read, no comparison is made and NORMAL is returned;
			// an unknown ID throws IllegalArgumentException, which the catches below do not
			// intercept, so it reaches the caller.
			if (buf.read(id, 0, LENGTH_RESULTID) == LENGTH_RESULTID) {
				if (Arrays.equals(id, RESULTID_PROG)) {
					result = ResultType.PROGRESS;
				} else if (Arrays.equals(id, RESULTID_SENT)) {
					result = ResultType.SENTENCE;
				} else if (Arrays.equals(id, RESULTID_RTFI)) {
					result = ResultType.RTF_INFO;
				} else if (Arrays.equals(id, RESULTID_KWRD)) {
					result = ResultType.KEYWORD;
				} else if (Arrays.equals(id, RESULTID_SKIP)) {
					result = ResultType.DELAY_SKIP;
				} else if (Arrays.equals(id, RESULTID_RSLT)) {
					result = ResultType.NORMAL;
				} else {
					throw new IllegalArgumentException();
				}
			}
			check = true;

		} catch (NullPointerException ex1) {
			check = false;
		} catch (IndexOutOfBoundsException ex2) {
			check = false;
		}
		if (check == false) {
			throw new IllegalArgumentException();
		}

		return result;
	}

	/**
	 * １バイトデータを読み取る(正数のみ)
	 * 
	 * @param buf
	 *            読み取り対象のデータ
	 * @return 1バイトの値
	 */
	private int readByte(final ByteArrayInputStream buf) {
		int result = 0;

		// read returns -1 at end of stream, which is turned into an exception so a truncated
		// header fails.
		result = buf.read();
		if (result >= 0) {
			//正常
		} else {
			throw new IllegalArgumentException();
		}

		return result;
	}

	/**
	 * ４バイトデータを上位バイトから順に読み取る
	 * 
	 * @param buf 読み取り対象のデータ
	 * @return ４バイトのデータを表すintの値
	 */
	private int readInteger(final ByteArrayInputStream buf) {
		int result = 0;
		int idx = 0;
		int val = 0;

		// Big-endian: each byte is shifted in below the earlier ones, so 00 00 01 02 gives 258 and
		// FF FF FF F6 gives -10, which is how negative state codes arrive.
		for (idx = 0; idx < LENGTH_INT32; idx++) {
			val = buf.read();
			if (val >= 0) {
				//正常
			} else {
				throw new IllegalArgumentException();
			}
			result <<= 8;
			result |= val;
		}

		return result;
	}

	/**
	 * 値からBackendTypeタイプを特定
	 * 
	 * @param val
	 *            値
	 * @return BackendType
	 */
	private BackendType convertIntToBackendType(final int val) {
		BackendType result = BackendType.E;

		switch (val) {
		case 1:
			result = BackendType.E;
			break;
		case 2:
			result = BackendType.D;
			break;
		default:
			throw new IllegalArgumentException();

		}

		return result;
	}

	/**
	 * 値からResultStateタイプを特定
	 * 
	 * @param val
	 *            値
	 * @return ResultState
	 */
	private ResultState convertIntToResultState(final int val) {
		ResultState result = ResultState.NORMAL;

		// Negative codes map to error states, 0 to normal and 1 to no text; any other value
		// throws.
		switch (val) {
		case -10:
			result = ResultState.ERROR;
			break;
		case -7:
			result = ResultState.OVERFLOW;
			break;
		case -6:
			result = ResultState.BACKEND_ERROR;
			break;
		case -5:
			result = ResultState.BACKEND_BUSY;
			break;
		case -4:
			result = ResultState.INVALID_ID;
			break;
		case -3:
			result = ResultState.NET_TIMEOUT;
			break;
		case -2:
			result = ResultState.TIMEOUT;
			break;
		case -1:
			result = ResultState.NODATA;
			break;
		case 0:
			result = ResultState.NORMAL;
			break;
		case 1:
			result = ResultState.NOTEXT;
			break;
		default:
			throw new IllegalArgumentException();
		}

		return result;
	}

	/**
	 * 音声認識バックエンド種別を取得
	 * 
	 * @return BackendType
	 */
	public BackendType getBackendType() {
		return backendType;
	}

	/**
	 * 結果部分情報の数を取得
	 * 
	 * @return 結果部分情報の数
	 */
	public long getCount() {
		return entryCount;
	}

	/**
	 * 結果部分情報を取得
	 * 
	 * @param id
	 *            取得する結果の順番(1から)
	 * @return ResultInfoEntity が定義するインターフェースによるデータアクセス手段を保持するオブジェクト
	 * @exception NoDataException
	 * @exception ParameterException
	 */
	public ResultInfoEntity getResult(final long id) throws NoDataException, ParameterException {
		ResultInfoEntity result = null;

		// Entries are numbered from 1; zero or negative is a parameter error, while an index past
		// entryCount means there is no such entry.
		if (id <= 0) {
			throw new ParameterException(null);
		}

		if (id > entryCount) {
			throw new NoDataException(null);
		}

		// Any parse failure while re-reading the stored bytes is reported as NoDataException.
		try {
			result = getResultInfo(id);
		} catch (IllegalArgumentException ex) {
			throw new NoDataException(null);
		}

		return (result);
	}

	/**
	 * ResultInfoEntityを取得
	 * 
	 * @param id
	 *            取得する結果の順番
	 * @return ResultInfoEntity
	 */
	private ResultInfoEntity getResultInfo(final long id) {
		// Relies on resultArray having passed setResultData's layout check; the entry table is
		// rescanned on every call.
		ResultInfoEntity result = new ResultInfoEntity();
		ByteArrayInputStream bis = new ByteArrayInputStream(resultArray);
		int i = 1;
		int textSize = 0;
		int resultSize = 0;
		int spoken = 0;
		int totalOffset = 0; //テキストのトータルサイズ
		int totalOffset2 = 0; //結果のトータルサイズ
		int textSize2 = 0;
		int resultSize2 = 0;

		// ヘッダはSKIP
		bis.skip(LENGTH_RESULT_DATA_HEADER);

		// テキスト長とオフセットからテキストをsetTextする。
		for (i = 1; i <= id; i++) {
			textSize = readInteger(bis);
			resultSize = readInteger(bis);
			spoken = readInteger(bis);

			if (i == id) {
				textSize2 = textSize;
				resultSize2 = resultSize;
				result.setNumberInfo(spoken);
			} else {
				totalOffset += textSize;
				totalOffset2 += resultSize;
			}
		}

		// ここに到着した時点でテキスト長がtextSize2に、オフセットがtotalOffsetに入っている。
		// ByteArrayInputStreamをresetし、ヘッダ＋部分情報＋ValueType＋totalOffsetまでSkipする
		// buffer を宣言し、readを実行
		// resultInfo に setText() で、文字セットに従ってStringに変換したデータをSetする
		bis.reset();
		// The entry's text follows the header, the entry table, the text block's four-byte prefix
		// and the earlier texts: in the example, 22 + 24 + 4 + 3 = 53.
		bis.skip(LENGTH_RESULT_DATA_HEADER + LENGTH_RESULT_DATA_INFO * entryCount + LENGTH_INT32 + totalOffset);

		byte[] buf = new byte[textSize2];
		bis.read(buf, 0, textSize2);

		try {
			// SJIS and UTF8 are charset names Java accepts; if the name is unsupported, the text
			// is left unset.
			result.setText(new String(buf, getCharSetName(charSet)));
		} catch (UnsupportedEncodingException e) {
		}

		// ここに到着した時点で結果長が resultSize2 に、オフセットがtotalOffset2に入っている。
		bis.reset();
		// The data block comes after the text block only when totalTextSize is positive; in the
		// example, 22 + 24 + (4 + 8) + 4 + 10 = 72, and zero bytes are read for entry 2.
		bis.skip(LENGTH_RESULT_DATA_HEADER + LENGTH_RESULT_DATA_INFO * entryCount
				+ (totalTextSize > 0 ? LENGTH_INT32 + totalTextSize : 0) + LENGTH_INT32 + totalOffset2);

		buf = new byte[resultSize2];
		bis.read(buf, 0, resultSize2);

		result.setData(buf);

		return result;
	}

	/**
	 * ResultState取得
	 * 
	 * @return ResultState NORMAL：正常 NODATA：音声が認識されなかった ERROR：その他エラー
	 */
	public ResultState getResultState() {
		return resultState;
	}

	/**
	 * SDK結果データ種別を取得
	 * 
	 * @return SDK結果データ種別
	 */
	public ResultType getResultType() {
		return resultType;
	}

	/**
	 * シーケンス番号を取得
	 * 
	 * @return 同一セッション内のIDの値
	 */
	public long getSequenceNo() {
		return sequenceNo;
	}

	/**
	 * 文字セットを示す文字列をキレイにして返す
	 * 
	 * @param cst
	 *            文字セット種別
	 * @return 文字セットを示す文字列
	 */
	private String getCharSetName(final CharSet cst) {
		// Any other value yields an empty string, though convertIntToCharSet only ever stores SJIS
		// or UTF8.
		String result = "";

		if (cst == CharSet.SJIS) {
			result = "SJIS";
		} else if (cst == CharSet.UTF8) {
			result = "UTF8";
		}
		return result;
	}

	/**
	 * 認識結果データを格納する
	 *
	 * @param data
	 *            引数は認識結果データそのものであること。
	 * @return 正常にデータの格納が実施できればtrueを返し、格納に失敗した場合はfalseを返す。 正常にデータを格納できた場合でも、 getCountが０の場合があることに注意する。
	 */
	public boolean setResultData(final byte[] data) {
		boolean hr = true;
		int i = 0;
		int val = 0;
		long resultDataSize = 0;
		ResultType type = ResultType.NORMAL;
		long seqno = 0;
		ResultState state = ResultState.ERROR;
		int cnt = 0;
		BackendType bet = BackendType.D;
		CharSet cst = CharSet.SJIS;
		long totalTextSize2 = 0; //テキストのトータルサイズ

		// データ長確認
		if (data == null) {
			return (false);
		}
		if (data.length == 0) {
			return (false);
		}

		// データ格納
		byte[] newArray = new byte[data.length];
		// Copying means later changes to the caller's array cannot alter stored results.
		for (i = 0; i < data.length; i++) {
			newArray[i] = data[i];
		}

		// ヘッダ解析開始
		ByteArrayInputStream bis = new ByteArrayInputStream(newArray);

		// Each header field has its own try so every field is still read after a failure; any
		// failure marks the load as rejected.
		try {
			type = readResultType(bis);
		} catch (IllegalArgumentException e) {
			hr = false; // ResultTypeは認識エラーになるとおかしくなる
		}

		try {
			resultDataSize = readInteger(bis);
		} catch (IllegalArgumentException e) {
			// Leaving the size at 0 still causes rejection, because it can never equal the length
			// of a non-empty array.
			resultDataSize = 0; // ResultDataSizeはおかしくなる
		}

		try {
			seqno = readInteger(bis);
		} catch (IllegalArgumentException e) {
			hr = false; // SequenceNoはおかしくなる
		}

		//state が 内部でNG 判断された場合、戻って来る文字セットが通信での文字セットとは異なるおそれあり。
		//それでも認識結果を取り出すので、文字セットの取り扱いを戻って来る文字セットと勘違いしないように注意すること。
		try {
			state = convertIntToResultState(readInteger(bis));
		} catch (IllegalArgumentException e) {
			hr = false; // ResultStateはおかしくなる
		}

		try {
			cnt = readInteger(bis);
		} catch (IllegalArgumentException e) {
			hr = false; // EntryCountはおかしくなる
		}
		try {
			bet = convertIntToBackendType(readByte(bis));
		} catch (IllegalArgumentException e) {
			hr = false; // BackendTypeはおかしくなる
		}

		try {
			cst = convertIntToCharSet(readByte(bis));
		} catch (IllegalArgumentException e) {
			hr = false; // CharSetはおかしくなる
		}

		// The declared size must equal the actual byte count.
		if (resultDataSize != newArray.length) {
			hr = false;
		}

		//部分情報の確認
		long val3 = 0;
		long totalSize = 0;
		// A negative length, a read past the end, or fewer than four bytes left to skip stops the
		// loop and rejects the message.
		if (cnt > 0) {
			for (i = 0; i < cnt; i++) {
				try {
					val = readInteger(bis);
					if (val < 0) {
						hr = false;
						break;
					}
					totalTextSize2 += val;
					val = readInteger(bis);
					if (val < 0) {
						hr = false;
						break;
					}
					totalSize += val;
					val3 = bis.skip(4); //NumberInfo は使用しないのでSKIP
				} catch (IllegalArgumentException e) {
					hr = false;
					break;
				}

				if (val3 != 4) {
					hr = false;
					break;
				}

			}
		}

		//正常な場合の確認
		long oldSize = LENGTH_RESULT_DATA_HEADER + (12 * cnt); //ヘッダ＋部分情報
		long newSize = oldSize;
		if (totalTextSize2 > 0) {
			newSize += 4 + totalTextSize2; //ValueType + 総テキスト長
		}

		if (totalSize > 0) {
			newSize += 4 + totalSize;
		}

		// Only here are the fields replaced, all together; on failure the previous result stays
		// and false is returned.
		if ((hr == true) && (newSize == resultDataSize)) {
			resultArray = newArray;
			resultType = type;
			sequenceNo = seqno;
			resultState = state;
			entryCount = cnt;
			backendType = bet;
			charSet = cst;
			totalTextSize = totalTextSize2;
		} else {
			hr = false;
		}

		return hr;

	}

}
