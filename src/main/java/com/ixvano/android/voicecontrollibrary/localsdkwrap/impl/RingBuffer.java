/*
 * Holds the most recent audio samples in a fixed-size short array that is used as a ring. write2
 * stores a sample and moves the write index forward. When the write index catches up with the read
 * index, write2 also moves the read index forward, so the oldest sample is dropped. read consumes
 * the sample at the read index, and bufferedSize works out the count from the two indices.
 * restartStream resets both indices and the ended flag under mLock, but write2 and read change the
 * indices without taking the lock.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.common.StreamListener;

/**
 * 音声データを最新のx秒だけ保持しておく容量固定のバッファ。
 */
public class RingBuffer {
	/** 音声データ。リングバッファにして使う */
	protected short[] buf;
	/** 現在書き込み位置 */
	protected int mWritePosition;
	/** 現在読み込み位置 */
	protected int mReadPosition;

	protected StreamListener mListener;


	boolean mEnded;

	private String tag;

	/**
	 * 累積の読み込み位置
	 */
	private long mCumulativeReadPosition = 0;

	/**
	 * mEnded と読み書き位置のリセットを保護するロック
	 */
	final Object mLock = new Object();

	/**
	 * 1フレーム当たりのサンプル数
	 */
	int mSamplePerFrame = 2;
	int mFrameCount = 1;

	/**
	 * Stores both values exactly as given; getSamplePerFrame returns the second one.
	 */
	public void setFrameCount(int frameCount, int samplePerFrame) {
		this.mFrameCount = frameCount;
		this.mSamplePerFrame = samplePerFrame;
	}

	/**
	 * コンストラクタ
	 * @param bufferSize 保持するサンプル数
	 */
	public RingBuffer(int bufferSize) {
		int key = StringSlicer.substring();
		this.tag = StringSlicer.substring(148,
				key * 3 % key == 0 ? "F|xpZl|}yo" : StringDecoder.toString("\ud86b\ude74", 86));
		this.mWritePosition = 0;
		this.mReadPosition  = 0;
		this.mEnded = false;
		this.buf = new short[bufferSize];
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * バッファに受信データを書き込む
	 * @param value 音声データ
	 */
	public void write2(short value) {
		this.buf[mWritePosition] = value;
		mWritePosition = (mWritePosition + 1) % buf.length;

		// Equal indices would make the buffer look empty, so the read index moves one ahead and
		// the oldest sample is lost, which holds at most buf.length - 1 samples. Example: with
		// length 4, four writes from empty end with write 0, read 1 and a size of 3.
		if (mWritePosition == mReadPosition) {
			mReadPosition = (mReadPosition + 1) % buf.length; //古いデータに重書き
			mCumulativeReadPosition++;
		}
	}

	/**
	 * 現在バッファに入っているデータの量を得る。
	 * @return バッファのデータ量
	 */
	public int bufferedSize() {
		// バッファサイズが0の場合は0を返す
		if (buf.length == 0) {
			return 0;
		}
		// Adding buf.length keeps the value non-negative after the write index wraps past the end.
		// Example: length 4, write 1 and read 3 give (1 - 3 + 4) % 4 = 2.
		return (mWritePosition - mReadPosition + buf.length) % buf.length;
	}

	/**
	 * CumulativeReadPositionを取得する
	 * @return mCumulativeReadPosition
	 */
	public long getCumulativeReadPosition() {
		return mCumulativeReadPosition;
	}

	/**
	 * samplePerFrameを返す
	 * @return samplePerFrame
	 */
	public int getSamplePerFrame() {
		return mSamplePerFrame;
	}

	/**
	 * バッファに蓄えられた音声データを取り出す。
	 * @return 音声データ
	 */
	public short read() {
		// Nothing here checks that data is available, so the caller must see bufferedSize() > 0
		// before calling.
		short data = this.buf[mReadPosition];
		mReadPosition = (mReadPosition + 1) % buf.length;
		// Counts samples taken here and samples dropped in write2; restartStream does not reset
		// this counter.
		mCumulativeReadPosition++;
		return data;
	}

	public void restartStream() {
		int key = StringSlicer.substring();
		String method = StringSlicer.substring(-41,
				key * 5 % key != 0 ? StringSlicer.substring(88, "ep`vu") : "%=*.:.)\r+2$#.");
		int messageKey = StringSlicer.substring();
		String message = StringSlicer.substring(2145,
				messageKey * 4 % messageKey == 0 ? "#7%\" 4\",\u001A#1)wn" : StringSlicer.substring(13, "<9=>#$=& %9*(,"));
		// Logs the buffered size before the reset discards it.
		DcmLog.debug(tag, method, message + bufferedSize());

		synchronized (mLock) {
			mWritePosition = 0;
			mReadPosition = 0;
			mEnded = false;
		}
	}

	public boolean isEnded() {
		synchronized (mLock) {
			return mEnded;
		}
	}

}
