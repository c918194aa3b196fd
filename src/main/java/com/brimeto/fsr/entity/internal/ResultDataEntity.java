package com.brimeto.fsr.entity.internal;

import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.ResultType;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * Result data notified by the library (NotifyResultData), as fsrAOV's ResultDataEntityImpl:
 * a 22-byte header (4-byte result ID, int32 size, sequence number, state and entry count, one
 * byte each for backend and charset), then 12 bytes per entry (text size, result size, number
 * info), then the texts and the results, each section preceded by a 4-byte value type.
 */
public class ResultDataEntity {
	private static final int LENGTH_RESULT_DATA_HEADER = 22;
	private static final int LENGTH_RESULT_DATA_INFO = 12;
	private static final int LENGTH_INT32 = 4;
	private static final byte[] RESULTID_PROG = { 0x50, 0x52, 0x4F, 0x47 };
	private static final byte[] RESULTID_SENT = { 0x53, 0x45, 0x4E, 0x54 };
	private static final byte[] RESULTID_RTFI = { 0x52, 0x54, 0x46, 0x49 };
	private static final byte[] RESULTID_RSLT = { 0x52, 0x53, 0x4C, 0x54 };

	private long sequenceNo = 0;
	private ResultType resultType = ResultType.NORMAL;
	private ResultState resultState = ResultState.ERROR;
	private int entryCount = 0;
	private BackendType backendType = BackendType.D;

	public BackendType getBackendType() {
		return backendType;
	}

	public long getCount() {
		return entryCount;
	}

	public ResultState getResultState() {
		return resultState;
	}

	public ResultType getResultType() {
		return resultType;
	}

	public long getSequenceNo() {
		return sequenceNo;
	}

	/**
	 * Reads the header of the data. Returns false (and keeps the previous values) when the data
	 * is empty, a header field is invalid or the sizes do not add up to the data length.
	 */
	public boolean parse(final byte[] data) {
		if (data == null || data.length < LENGTH_RESULT_DATA_HEADER) {
			return false;
		}
		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		try {
			ResultType type = readResultType(bis);
			long resultDataSize = readInteger(bis);
			long seqno = readInteger(bis);
			ResultState state = convertIntToResultState(readInteger(bis));
			int cnt = readInteger(bis);
			BackendType bet = convertIntToBackendType(readByte(bis));
			int charSet = readByte(bis);
			if (charSet != 1 && charSet != 2) {
				return false;
			}
			if (cnt < 0 || resultDataSize != data.length) {
				return false;
			}
			long totalText = 0;
			long totalResult = 0;
			for (int i = 0; i < cnt; i++) {
				int textSize = readInteger(bis);
				int resultSize = readInteger(bis);
				readInteger(bis); // number info
				if (textSize < 0 || resultSize < 0) {
					return false;
				}
				totalText += textSize;
				totalResult += resultSize;
			}
			long size = LENGTH_RESULT_DATA_HEADER + (long) LENGTH_RESULT_DATA_INFO * cnt;
			if (totalText > 0) {
				size += LENGTH_INT32 + totalText;
			}
			if (totalResult > 0) {
				size += LENGTH_INT32 + totalResult;
			}
			if (size != resultDataSize) {
				return false;
			}
			resultType = type;
			sequenceNo = seqno;
			resultState = state;
			entryCount = cnt;
			backendType = bet;
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	private ResultType readResultType(final ByteArrayInputStream buf) {
		byte[] id = new byte[LENGTH_INT32];
		if (buf.read(id, 0, LENGTH_INT32) != LENGTH_INT32) {
			throw new IllegalArgumentException();
		}
		if (Arrays.equals(id, RESULTID_PROG)) {
			return ResultType.PROGRESS;
		} else if (Arrays.equals(id, RESULTID_SENT)) {
			return ResultType.SENTENCE;
		} else if (Arrays.equals(id, RESULTID_RTFI)) {
			return ResultType.RTF_INFO;
		} else if (Arrays.equals(id, RESULTID_RSLT)) {
			return ResultType.NORMAL;
		}
		throw new IllegalArgumentException();
	}

	private int readByte(final ByteArrayInputStream buf) {
		int result = buf.read();
		if (result < 0) {
			throw new IllegalArgumentException();
		}
		return result;
	}

	private int readInteger(final ByteArrayInputStream buf) {
		int result = 0;
		for (int idx = 0; idx < LENGTH_INT32; idx++) {
			int val = buf.read();
			if (val < 0) {
				throw new IllegalArgumentException();
			}
			result = (result << 8) | val;
		}
		return result;
	}

	/** Header byte 1 is backend E, 2 is D. */
	private BackendType convertIntToBackendType(final int val) {
		switch (val) {
		case 1:
			return BackendType.E;
		case 2:
			return BackendType.D;
		default:
			throw new IllegalArgumentException();
		}
	}

	/** The native result codes, grouped as jni.RecognitionEngine.toResultState groups them. */
	private ResultState convertIntToResultState(final int val) {
		switch (val) {
		case 0:
		case 1:
			return ResultState.NORMAL;
		case -1:
			return ResultState.NODATA;
		case -2:
			return ResultState.TIMEOUT;
		case -3:
		case -6:
		case -21:
			return ResultState.COMERROR;
		case -4:
		case -5:
		case -20:
			return ResultState.NETWORK;
		case 11:
		case -7:
		case -10:
			return ResultState.ERROR;
		default:
			throw new IllegalArgumentException();
		}
	}
}
