/*
 * Runs the device life cycle openDevice, startRecord, stopRecord, closeDevice in that order. Open
 * sizes the chunk and, for the microphone, creates an AudioRecord; start launches a reader thread;
 * stop ends it and waits briefly; close releases the recorder. The reader loops while the volatile
 * mRecording flag is set, reading one chunk from the AudioRecord or, when there is none, from
 * AudioInputProxy.readPlayFile. It posts a copy of each chunk to AudioInputProxy.notifyAudioData
 * tagged with this object's hashCode, and a negative read ends the loop after one empty final
 * chunk.
 */
package com.brimeto.fsrAOV.device;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.brimeto.fsrAOV.FSRServiceEnum.AudioRet;
import com.brimeto.fsrAOV.FSRServiceEnum.IOMode;

/**
 * Default audio device: 16 bit mono PCM from the microphone (IOMode.ModePcmMic) or from the PCM
 * file set on the library (IOMode.ModePcmFile, read through AudioInputProxy.readPlayFile). Each
 * chunk of recordTime msec is passed to AudioInputProxy.notifyAudioData.
 */
public class FSRServiceAudioListenerImplDefault implements FSRServiceAudioListener {
	/**
	 * Two bytes per sample for 16 bit mono PCM.
	 */
	private static final int BYTES_PER_SAMPLE = 2;

	/**
	 * A non-null mIoMode means the device is open; open, start, stop and close all check it.
	 */
	private IOMode mIoMode = null;
	private int mChunkSize = 0;
	private AudioRecord mAudioRecord = null;
	private Thread mThread = null;
	private volatile boolean mRecording = false;

	@Override
	public synchronized AudioRet openDevice(int recordTime, int samplingRate, IOMode ioMode) {
		if (ioMode == null || recordTime <= 0 || samplingRate <= 0) {
			return AudioRet.ErrorParameter;
		}
		if (mIoMode != null) {
			return AudioRet.ErrorOperation;
		}
		// The long product keeps samplingRate times recordTime from overflowing; 16000 Hz and 100
		// msec give 1600 samples, 3200 bytes.
		mChunkSize = (int) ((long) samplingRate * recordTime / 1000) * BYTES_PER_SAMPLE;
		if (ioMode == IOMode.ModePcmMic) {
			int minSize = AudioRecord.getMinBufferSize(samplingRate, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			if (minSize <= 0) {
				return AudioRet.ErrorParameter;
			}
			try {
				// The buffer holds at least two chunks, or the platform minimum if that is larger;
				// with 3200 byte chunks that is max(minSize, 6400).
				mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, samplingRate,
						AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, mChunkSize * 2));
			} catch (RuntimeException e) {
				mAudioRecord = null;
				return AudioRet.ErrorNoResource;
			}
			// A recorder that failed to initialise is released and mIoMode stays null, so
			// openDevice may be called again.
			if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
				mAudioRecord.release();
				mAudioRecord = null;
				return AudioRet.ErrorNoResource;
			}
		}
		mIoMode = ioMode;
		return AudioRet.RetOk;
	}

	@Override
	public synchronized AudioRet startRecord() {
		// ErrorOperation when the device is not open or a reader is already running.
		if (mIoMode == null || mRecording) {
			return AudioRet.ErrorOperation;
		}
		if (mAudioRecord != null) {
			try {
				mAudioRecord.startRecording();
			} catch (IllegalStateException e) {
				// On failure mRecording stays false and no reader thread is started.
				return AudioRet.ErrorAbnormal;
			}
		}
		mRecording = true;
		mThread = new Thread(this::readLoop, "FSRServiceAudio");
		mThread.start();
		return AudioRet.RetOk;
	}

	private void readLoop() {
		// One buffer is reused for every read; each chunk sent on is a fresh array sized to the
		// bytes actually read.
		byte[] buffer = new byte[mChunkSize];
		while (mRecording) {
			int read;
			if (mAudioRecord != null) {
				read = mAudioRecord.read(buffer, 0, buffer.length);
			} else {
				read = AudioInputProxy.readPlayFile(buffer, 0, buffer.length, hashCode());
			}
			if (read < 0) {
				if (mAudioRecord != null) {
					AudioInputProxy.notifyAudioData(new byte[0], AudioRet.ErrorAbnormal, hashCode());
				} else {
					// end of the PCM file: an empty chunk tells the end of the voice
					AudioInputProxy.notifyAudioData(new byte[0], AudioRet.RetOk, hashCode());
				}
				mRecording = false;
				break;
			}
			byte[] chunk = new byte[read];
			System.arraycopy(buffer, 0, chunk, 0, read);
			AudioInputProxy.notifyAudioData(chunk, AudioRet.RetOk, hashCode());
		}
	}

	@Override
	public AudioRet stopRecord() {
		Thread thread;
		// State changes happen under the lock, while the join below runs outside it so other
		// synchronized calls are not held up for up to a second.
		synchronized (this) {
			if (mIoMode == null) {
				return AudioRet.ErrorOperation;
			}
			mRecording = false;
			thread = mThread;
			mThread = null;
			if (mAudioRecord != null && mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
				mAudioRecord.stop();
			}
		}
		// Skips the join when called from the reader thread itself, which would otherwise wait out
		// the full second on itself.
		if (thread != null && thread != Thread.currentThread()) {
			try {
				// Waits at most one second; RetOk is returned even if the reader is still running
				// then.
				thread.join(1000);
			} catch (InterruptedException e) {
				// The interrupt status is restored before reporting ErrorTimeout.
				Thread.currentThread().interrupt();
				return AudioRet.ErrorTimeout;
			}
		}
		return AudioRet.RetOk;
	}

	@Override
	public synchronized AudioRet closeDevice() {
		if (mIoMode == null) {
			return AudioRet.ErrorOperation;
		}
		// Clearing the flag stops a reader still running, without waiting for it.
		mRecording = false;
		if (mAudioRecord != null) {
			mAudioRecord.release();
			mAudioRecord = null;
		}
		mIoMode = null;
		return AudioRet.RetOk;
	}
}
