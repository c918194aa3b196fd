/*
 * Connects FSRServiceAudioListener inputs to FSRAUDIF. Each caller-chosen integer key maps to one
 * InstanceField, held in a static map that every access locks. Callers register a listener, set
 * the mode, record time and sampling rate, then call openDevice, audioRecordStart, audioRecordStop
 * and closeDevice, and finally remove the listener; each step returns a TFSAIF_Ret swig value.
 * Each entry's AudioInputWorker holds a NONE/READY/EXEC state and the play-file stream, and turns
 * these steps into listener calls made under a shared lock. Listener callbacks use notifyAudioData
 * to deliver captured data and readPlayFile to pull file samples; both swap the bytes of each
 * two-byte pair.
 */
package com.brimeto.fsrAOV.device;

import com.brimeto.fsrAOV.FSRServiceEnum.AudioRet;
import com.brimeto.fsrAOV.FSRServiceEnum.IOMode;
import com.brimeto.fsrAOV.log.LoggerIf;
import com.brimeto.fsrAOV.log.impl.LoggerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class AudioInputProxy {

	/* Local Definitions */
	private static final int KN_MSECTOSEC = 1000;				/* msec to sec definition */
	/**
	 * Byte buffers are rounded down to whole two-byte pairs before swapping, so 5 bytes give an
	 * even size of 4 and the last byte is copied as is.
	 */
	private static final int KN_BYTEPERSAMPLE = 2;				/* bytes per sample definition */
	private static final String KC_STR_EMPTY = "";
	/**
	 * openDevice looks for the forward slash first and tries the backslash only when the name has
	 * no forward slash.
	 */
	private static final String KC_STR_PATH_SL = "/";
	private static final String KC_STR_PATH_EN = "\\";
	/* Listner State Definitions */
	public enum AudioListnerState {
		NONE,			/* NONE : closeState */
		READY,			/* READY : openState */
		EXEC,			/* EXEC : recodingState */
	}
	/* Input Mode Definitions */
	public enum INPUT_MODE {
		/**
		 * AUDIO and OUTPUTAUDIO both open the listener with IOMode.ModePcmMic, and OUTPUTAUDIO
		 * also saves a byte-swapped copy of each buffer through AudioOutput; PLAYFILE opens with
		 * ModePcmFile and reads samples from the file named by FSRAUDIF.
		 */
		E_INPUT_AUDIO,
		E_INPUT_OUTPUTAUDIO,
		E_INPUT_PLAYFILE,
	}

	/* Main Class */
	private static AudioInputProxy myInstance = null;
	/**
	 * Guards creation of the singleton, and also serializes the listener's startRecord, stopRecord
	 * and closeDevice calls across every registered entry.
	 */
	private static Object getMyInsSync = new Object();


	private static LoggerIf logger = new LoggerImpl("AudioInputProxy");

	/* Audio Instance Field Map.*/
	private static Map<Integer, InstanceField> mInstanceFieldMap
								= new HashMap<Integer, InstanceField>();

	/* Private Constructor */
	private AudioInputProxy() {
		logger.setLogLevel(0);
		logger.i("created");
	}


	/**
	 * InstanceField is an inner class, so the singleton supplies its enclosing instance. The new
	 * entry has a null mInputMode, so setInputMode must come before openDevice, which switches on
	 * the mode.
	 */
	public static void addFSRServiceAudioListener(int hashCode,
			FSRServiceAudioListener audioListener) {
		logger.d("addFSRServiceAudioListener:" + "hashCode:" + hashCode);
		InstanceField ins = getMyInstance().new InstanceField();
		ins.mAudioInput = audioListener;
		addInstanceField(hashCode, ins);
	}

	/**
	 * A duplicate key keeps the first entry and silently drops the new one, so a second listener
	 * under the same key is never stored.
	 */
	private static void addInstanceField(int hashCode, InstanceField ins) {
		synchronized (mInstanceFieldMap) {
			if (!mInstanceFieldMap.containsKey(hashCode)) {
				mInstanceFieldMap.put(hashCode, ins);
			}
		}

	}

	/**
	 * openDevice must have succeeded first, because it creates mWorker and the worker starts only
	 * from READY; otherwise the worker reports ErrorOperation.
	 */
	public static int audioRecordStart(int hashCode) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_RetOk;
		logger.d("audioRecordStart:" + "hashCode:" + hashCode);
		InstanceField insField = getInstanceField(hashCode);
		if (!(checkInstanceField(insField))) {
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		}
		else {
			// The flag blocks a second start. A failed start, audioRecordStop and closeDevice clear it.
			if (!(insField.mIsRecording)) {
				insField.mIsRecording = true;
				updateInstanceField(hashCode, insField);
				AudioRet tret = insField.mWorker.startRecord(insField);
				ret = enumConvertAudioRet2TFSAIF_Ret(tret);
				insField.mIsRecording = (tret == AudioRet.RetOk);
				updateInstanceField(hashCode, insField);
			}
			else {
				logger.e("audioRecordStart : now recording");
				ret = TFSAIF_Ret.EFSAIF_ErrorOperation;
			}
		}
		logger.i("audioRecordStart()=" + ret);
		return ret.swigValue();
	}


	/**
	 * The worker stops only from EXEC and otherwise returns ErrorOperation, but the recording flag
	 * is cleared whatever the worker returns.
	 */
	public static int audioRecordStop(int hashCode) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_RetOk;
		logger.d("audioRecordStop:" + "hashCode:" + hashCode);
		InstanceField insField = getInstanceField(hashCode);
		if (!(checkInstanceField(insField))) {
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		} else {
			AudioRet tret = insField.mWorker.stopRecord(insField);
			ret = enumConvertAudioRet2TFSAIF_Ret(tret);
			insField.mIsRecording = false;
			updateInstanceField(hashCode, insField);
		}

		logger.i("audioRecordStop()=" + ret);
		return ret.swigValue();
	}


	/**
	 * An entry counts as usable only if it is registered and still holds a listener; otherwise
	 * callers report ErrorNoResource.
	 */
	private static boolean checkInstanceField(InstanceField ins) {
		return !(ins == null || ins.mAudioInput == null);
	}


	/**
	 * The entry stays registered after closing, so it can be opened again with the same worker.
	 */
	public static int closeDevice(int hashCode) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_RetOk;
		logger.d("closeDevice:hashCode(EventListener):" + hashCode);
		InstanceField insField = getInstanceField(hashCode);
		if (!(checkInstanceField(insField))) {
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		} else {
			ret = closeDeviceProc(insField);
			insField.mIsRecording = false;
			updateInstanceField(hashCode, insField);

		}
		logger.i("closeDevice()=" + ret);
		return ret.swigValue();
	}

	/* [MT SAFE]
	 * closeDevice Procedure.
	 */
	private static TFSAIF_Ret closeDeviceProc(InstanceField insField) {
		TFSAIF_Ret result = TFSAIF_Ret.EFSAIF_RetOk;
		// A null worker means openDevice never ran for this entry, and the close then reports
		// RetOk without calling the listener.
		AudioInputWorker worker = insField.mWorker;
		if (worker != null) {
			AudioRet ret = worker.closeDevice(insField);
			result = enumConvertAudioRet2TFSAIF_Ret(ret);
		}
		return result;
	}

	/**
	 * Any AudioRet constant without a case below keeps the starting value, ErrorAbnormal.
	 */
	private static TFSAIF_Ret enumConvertAudioRet2TFSAIF_Ret(AudioRet atRet) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_ErrorAbnormal;
		switch (atRet) {
		case ErrorAbnormal:
			ret = TFSAIF_Ret.EFSAIF_ErrorAbnormal;
			break;
		case ErrorMemory:
			ret = TFSAIF_Ret.EFSAIF_ErrorMemory;
			break;
		case ErrorNoResource:
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
			break;
		case RetOk:
			ret = TFSAIF_Ret.EFSAIF_RetOk;
			break;
		case ErrorParameter:
			ret = TFSAIF_Ret.EFSAIF_ErrorParameter;
			break;
		case ErrorOperation:
			ret = TFSAIF_Ret.EFSAIF_ErrorOperation;
			break;
		case ErrorTimeout:
			ret = TFSAIF_Ret.EFSAIF_ErrorTimeout;
			break;
		}
		return ret;
	}

	private static InstanceField getInstanceField(int hashCode) {
		InstanceField insField = null;
		synchronized (mInstanceFieldMap) {
			insField = mInstanceFieldMap.get(hashCode);
		}
		return insField;
	}

	/* [MT SAFE] */
	private static InstanceField getInstanceFieldByAudioListener(int audioListenerHash) {
		// Callbacks identify their entry by the listener's hashCode, not by the map key, so the
		// lookup scans every entry under the map lock and returns null if none matches.
		InstanceField insField = null;
		synchronized (mInstanceFieldMap) {
			for(Integer hash : mInstanceFieldMap.keySet()) {
				insField = mInstanceFieldMap.get(hash);
				if (!(checkInstanceField(insField))) {
					break;
				}
				if (audioListenerHash == insField.mAudioInput.hashCode()) {
					return insField;
				}
			}
		}
		return null;
	}

	/**
	 * The single instance exists only as the enclosing object for InstanceField and
	 * AudioInputWorker; every public entry point is static.
	 */
	private static AudioInputProxy getMyInstance() {
		synchronized (getMyInsSync) {
			if (myInstance == null) {
				myInstance = new AudioInputProxy();
			}
		}
		return myInstance;
	}


	/**
	 * FSRAUDIF always receives the original buffer first. Only in OUTPUTAUDIO mode does a swapped
	 * copy go to the output file; e.g. bytes [a,b,c,d,e] are written as [b,a,d,c,e].
	 */
	public static void notifyAudioData(byte[] audioData, AudioRet ret, int audioListenerHash) {
		InstanceField insField = getInstanceFieldByAudioListener(audioListenerHash);
		if (insField == null) {
			logger.e("notifyAudioData unknown insField");
			return;
		}
		TFSAIF_Ret resultTret =	enumConvertAudioRet2TFSAIF_Ret(ret);
		FSRAUDIF.fsrAud_NotifyWaveIn(insField.mFsrAudHandle, audioData, audioData.length, resultTret);

		/* Swap byte odder */
		if (insField.mInputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO
				&& audioData.length > 0) {
			int workSize = audioData.length;
			byte[] workBuf = new byte[workSize];
			int workIdx = 0;
			// For a length of 5, evenSize is 4, so the loop swaps two pairs and the loop after it
			// copies the fifth byte unchanged.
			int evenSize = (workSize / KN_BYTEPERSAMPLE) * KN_BYTEPERSAMPLE;
			for (workIdx = 0; workIdx < evenSize; workIdx+=2) {
				byte tmp = audioData[workIdx+1];
				workBuf[workIdx] = tmp;
				workBuf[workIdx+1] = audioData[workIdx];
			}
			for (; workIdx < workSize; workIdx++) {
				workBuf[workIdx] = audioData[workIdx];
			}
			// mAudioOutput was built by openDevice for this mode and opened by the worker's
			// startRecord.
			insField.mAudioOutput.audioWrite(workBuf, 0, workSize);
		}
	}

	/**
	 * Stores the handle, prepares the output file or input file name for the current mode, then
	 * opens the listener through the worker.
	 */
	public static int openDevice(long taudHandle, int hashCode) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_RetOk;
		logger.d("openDevice:" + "hashCode:" + hashCode);
		InstanceField insField = getInstanceField(hashCode);
		if (!(checkInstanceField(insField))) {
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		} else {
			// The first open creates the worker; later opens reuse it, and closeDevice returns it to state NONE.
			if (insField.mWorker == null) {
				insField.mWorker = getMyInstance().new AudioInputWorker();
			}

			insField.mFsrAudHandle = new TAUD_Handle(taudHandle, false);

			switch (insField.mInputMode) {
			case E_INPUT_OUTPUTAUDIO:
				String outputFileName = FSRAUDIF.fsrAud_GetOutputFileName(insField.mFsrAudHandle);
				logger.i("openDevice(): outputFileName=" + outputFileName);
				String outputDirName = null;
				// For "dir/sub/out.pcm" the last slash is at index 7, giving the directory
				// "dir/sub" and the file name "out.pcm"; with no separator at all, the directory
				// stays null and the name is kept whole.
				int pathLastIndex = outputFileName.lastIndexOf(KC_STR_PATH_SL);
				if (pathLastIndex < 0) {
					pathLastIndex = outputFileName.lastIndexOf(KC_STR_PATH_EN);
				}
				if (pathLastIndex >= 0) {
					outputDirName = outputFileName.substring(0, pathLastIndex);
					outputFileName = outputFileName.substring(pathLastIndex + 1);
				}
				insField.mAudioOutput = new AudioOutput(outputDirName,
						outputFileName);
				break;
			case E_INPUT_PLAYFILE:
				String inputFileName = FSRAUDIF.fsrAud_GetInputFileName(insField.mFsrAudHandle);
				// Only the name is stored here; the worker's startRecord opens the file.
				insField.mWorker.setPcmFileName(inputFileName);
				break;
			case E_INPUT_AUDIO:
			default:
				break;
			}
			AudioRet tret = insField.mWorker.openDevice(insField);
			// Every non-OK worker result becomes ErrorAbnormal here, including ErrorOperation when
			// the worker is not in state NONE.
			ret = (!AudioRet.RetOk.equals(tret)) ? TFSAIF_Ret.EFSAIF_ErrorAbnormal :TFSAIF_Ret.EFSAIF_RetOk;
			updateInstanceField(hashCode, insField);
		}
		logger.i("openDevice()=" + ret);
		return ret.swigValue();
	}


	/**
	 * Needs a play-file start to have opened mInputStream. It returns the number of bytes read, or
	 * -1 at end of stream, for an unknown listener or on IOException. audioData must have room for
	 * offset plus length bytes.
	 */
	public static int readPlayFile(byte[] audioData, int offset, int length, int audioListenerHash) {
		InstanceField insField = getInstanceFieldByAudioListener(audioListenerHash);
		if (insField == null) {
			logger.e("readPlayFile unknown insField");
			return -1;
		}
		byte[] workBuf = new byte[length];
		int result = -1;
		try {
			result = insField.mWorker.mInputStream.read(workBuf, 0, length);
			if (result >= 0) {
				/* Swap byte odder */
				int readBytes = result;
				int workIdx = 0;
				// Reading 7 bytes gives evenSize 6: three pairs are swapped into audioData from
				// offset on, and the seventh byte is copied as is.
				int evenSize = (readBytes / KN_BYTEPERSAMPLE) * KN_BYTEPERSAMPLE;
				for (workIdx = 0; workIdx < evenSize; workIdx+=2) {
					audioData[offset + workIdx] = workBuf[workIdx + 1];
					audioData[offset + workIdx + 1] = workBuf[workIdx];
				}
				for (; workIdx < readBytes; workIdx++) {
					audioData[offset + workIdx] = workBuf[workIdx];
				}
			}
			logger.i("readPlayFile: read=" + result);
		} catch (IOException e) {
			logger.e("readPlayFile exception:" + e);
			result = -1;
		}

		return result;
	}


	/**
	 * Only drops the map entry and returns its listener; it does not call closeDevice, and it
	 * returns null for an unknown key.
	 */
	public static FSRServiceAudioListener removeFSRServiceAudioListener(int hashCode) {
		logger.d("removeFSRServiceAudioListener:" + "hashCode:" + hashCode);
		InstanceField insField = removeInstanceField(hashCode);
		return (insField == null) ? null : insField.mAudioInput;
	}


	private static InstanceField removeInstanceField(int hashCode) {
		synchronized (mInstanceFieldMap) {
			return mInstanceFieldMap.remove(hashCode);
		}
	}


	/**
	 * A TAUD_Mode other than these three leaves mInputMode unchanged but still returns RetOk.
	 */
	public static int setInputMode(int mode, int hashCode) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_RetOk;
		TAUD_Mode taudMode = TAUD_Mode.swigToEnum(mode);
		InstanceField insField = getInstanceField(hashCode);

		if (!(checkInstanceField(insField))) {
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		} else {
			if (taudMode == TAUD_Mode.EAUD_ModeAudio) {
				insField.mInputMode = INPUT_MODE.E_INPUT_AUDIO;
			} else if (taudMode == TAUD_Mode.EAUD_ModeOutputAudio) {
				insField.mInputMode = INPUT_MODE.E_INPUT_OUTPUTAUDIO;
			} else if (taudMode == TAUD_Mode.EAUD_ModePlayFile){
				insField.mInputMode = INPUT_MODE.E_INPUT_PLAYFILE;
			}
			updateInstanceField(hashCode, insField);
		}

		logger.i("setInputMode(" + mode + ")=" + ret);
		return ret.swigValue();
	}

	/**
	 * The logger is static, so the level applies to every entry.
	 */
	public static void setLogLevel(int level) {
		if (logger != null) {
			logger.setLogLevel(level);
		}
	}


	/**
	 * The value is in milliseconds and is read only when the worker opens the listener, so a
	 * change made after openDevice takes effect at the next open.
	 */
	public static int setRecordTime(int recordTime, int hashCode) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = getInstanceField(hashCode);

		if (!(checkInstanceField(insField))) {
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		} else {
			insField.mRecordTime = recordTime;
			updateInstanceField(hashCode, insField);
		}

		logger.i("setRecordTime(" + recordTime + "msec)=" + ret);
		return ret.swigValue();
	}


	/**
	 * The value is in Hz; like the record time, it reaches the listener only at the next
	 * openDevice.
	 */
	public static int setSamplingRate(int freq, int hashCode) {
		TFSAIF_Ret ret = TFSAIF_Ret.EFSAIF_RetOk;
		InstanceField insField = getInstanceField(hashCode);

		if (!(checkInstanceField(insField))) {
			ret = TFSAIF_Ret.EFSAIF_ErrorNoResource;
		} else {
			insField.mSamplingRate = freq;
			updateInstanceField(hashCode, insField);
		}

		logger.i("setSamplingRate(" + freq + "Hz)=" + ret);
		return ret.swigValue();
	}


	/**
	 * Replaces only keys that are still registered, so an update that races with
	 * removeFSRServiceAudioListener does not add the entry back.
	 */
	private static void updateInstanceField(int hashCode, InstanceField ins) {
		synchronized (mInstanceFieldMap) {
			if (mInstanceFieldMap.containsKey(hashCode)) {
				mInstanceFieldMap.put(hashCode, ins);
			}
		}
	}

	/* [MT SAFE] */
	private static void updateInstanceFieldByAudioListener(int audioListenerHash, InstanceField ins) {
		synchronized (mInstanceFieldMap) {
			InstanceField insField = null;
			for(Integer hash : mInstanceFieldMap.keySet()) {
				insField = mInstanceFieldMap.get(hash);
				if (insField == null) {
					break;
				}
				if (insField.mAudioInput == null) {
					break;
				}
				if (audioListenerHash == insField.mAudioInput.hashCode()) {
					mInstanceFieldMap.put(hash, ins);
					break;
				}
			}
		}
	}

/*********************************************************************
 *
 *  AudioInputWorker field
 *
 ********************************************************************/
	public class AudioInputWorker {
		/**
		 * Moves NONE to READY on open, READY to EXEC on startRecord, EXEC to READY on stopRecord,
		 * and READY or EXEC to NONE on closeDevice.
		 */
		private AudioListnerState mListnerState = AudioListnerState.NONE;
		private String mPcmFileName;					/* PlayFile Name */
		/**
		 * Opened by startRecord in play-file mode, read by readPlayFile, and closed by stopRecord
		 * or by a failed start.
		 */
		private transient FileInputStream mInputStream;		/* PcmFile InputStream */

		private AudioInputWorker() {
		}

		/**
		 * Fails with ErrorOperation when nothing is open. Otherwise it stops an active recording
		 * first, then closes the listener and sets the state to NONE whatever the listener
		 * returns.
		 */
		public AudioRet closeDevice(InstanceField insField) {
			AudioRet ret = AudioRet.RetOk;
			if (mListnerState == AudioListnerState.NONE) {
				ret = AudioRet.ErrorOperation;
				logger.e("closeDevice() state failed " +	mListnerState);
			} else {
				if (mListnerState == AudioListnerState.EXEC) {
					// Stopping first also closes the play-file stream or the output file before
					// the device is closed.
					stopRecord(insField);
				}
				/* audioInput.closeDevice() */
				synchronized (AudioInputProxy.getMyInsSync) {
					ret = insField.mAudioInput.closeDevice();
					mListnerState = AudioListnerState.NONE;
				}
			}
			return ret;
		}


		/**
		 * Opens only from NONE; from READY or EXEC it returns ErrorOperation without calling the
		 * listener. A failed open leaves the state at NONE.
		 */
		public AudioRet openDevice(InstanceField insField) {
			IOMode ioMode = IOMode.ModePcmMic;
			INPUT_MODE inputMode = insField.mInputMode;
			switch (inputMode) {
			case E_INPUT_AUDIO:
			case E_INPUT_OUTPUTAUDIO:
				ioMode = IOMode.ModePcmMic;
				break;
			case E_INPUT_PLAYFILE:
				ioMode = IOMode.ModePcmFile;
				break;
			default:
				return AudioRet.ErrorParameter;
			}

			AudioRet ret = AudioRet.ErrorOperation;
			if (mListnerState == AudioListnerState.NONE) {
				ret = insField.mAudioInput.openDevice(insField.mRecordTime, insField.mSamplingRate, ioMode);
				if (ret == AudioRet.RetOk) {
					mListnerState = AudioListnerState.READY;
				} else {
					mListnerState = AudioListnerState.NONE;
				}
			}
			return ret;
		}


		public void setPcmFileName(String pcmFileName) {
			mPcmFileName = pcmFileName;
		}


		/**
		 * Works only from READY. It opens the mode's file resource before asking the listener to
		 * start, and releases that resource again if the listener fails.
		 */
		public AudioRet startRecord(InstanceField insField) {
			AudioRet ret = AudioRet.RetOk;
			if (mListnerState != AudioListnerState.READY) {
				ret = AudioRet.ErrorOperation;
			} else {
				INPUT_MODE inputMode = insField.mInputMode;
				INPUT_MODE eInputPlayFile = INPUT_MODE.E_INPUT_PLAYFILE;
				if (inputMode == eInputPlayFile) {
					/* playFile */
					File pcmFile = null;
					// A null or empty name returns ErrorAbnormal before the listener is called,
					// and the state stays READY.
					if (mPcmFileName != null && !mPcmFileName.equals("")) {
						pcmFile = new File(mPcmFileName);
						logger.i("mInputFileName=" + mPcmFileName);
					}
					if (pcmFile == null) {
						logger.e("audioRecordStart no input file");
						return AudioRet.ErrorAbnormal;
					}
					try {
						mInputStream = new FileInputStream(pcmFile);
					} catch ( FileNotFoundException  e) {
						logger.e("audioRecordStart exception:" + e);
						return AudioRet.ErrorAbnormal;
					}
				} else if (inputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO) {
					AudioOutput audioOutput = insField.mAudioOutput;
					if (audioOutput != null) {
						// If the output file cannot be opened, the start is abandoned with
						// ErrorAbnormal and the listener is not called.
						if (!(audioOutput.open())) {
							return AudioRet.ErrorAbnormal;
						}
					}
				} else {
					/* default item... */
				}
				synchronized (AudioInputProxy.getMyInsSync) {
					ret = insField.mAudioInput.startRecord();
				}
				if (ret == AudioRet.RetOk) {
					mListnerState = AudioListnerState.EXEC;
				} else {
					// Undoes the mode-specific open above, so a failed start leaves no stream or
					// output file open and the state stays READY.
					inputMode = insField.mInputMode;
					if (inputMode == eInputPlayFile) {
						try {
							mInputStream.close();
							mInputStream = null;
						} catch (IOException e) {
							logger.e("mInputStream close failed."
									+ e);
						}
					} else if (inputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO) {
						AudioOutput audioOutput = insField.mAudioOutput;
						if (audioOutput != null) {
							audioOutput.close();
						}
					} else {
						/* default item... */
					}
				}
			}
			return ret;
		}


		/**
		 * Works only from EXEC and returns ErrorOperation from NONE or READY.
		 */
		public AudioRet stopRecord(InstanceField insField) {
			AudioRet ret = AudioRet.RetOk;
			if (mListnerState == AudioListnerState.READY ||
			    mListnerState == AudioListnerState.NONE) {
				ret = AudioRet.ErrorOperation;
				logger.e("stopRecord() state failed " + mListnerState);
			} else {
				synchronized (AudioInputProxy.getMyInsSync) {
					ret = insField.mAudioInput.stopRecord();
					// The state returns to READY even if the listener reports an error, so the
					// entry can be started again or closed.
					mListnerState = AudioListnerState.READY;
				}
				if (mInputStream != null ) {
					try {
						logger.i("stopRecord mInputStream close()");
						mInputStream.close();
						mInputStream = null;
					} catch (IOException e) {
						logger.e("stopRecord exception:" + e);
					}
				}
				// The output file is closed only in OUTPUTAUDIO mode; the input stream check above
				// handles play-file mode.
				if (insField.mInputMode == INPUT_MODE.E_INPUT_OUTPUTAUDIO) {
					AudioOutput audioOutput = insField.mAudioOutput;
					if (audioOutput != null) {
						audioOutput.close();
					}
				}
			}
			return ret;
		}
	}

/*********************************************************************
 *
 *  InstanceField field
 *
 ********************************************************************/
	public class InstanceField {
		public FSRServiceAudioListener mAudioInput = null;	/* AudioInput */
		public TAUD_Handle mFsrAudHandle = null;			/* FsrAudHandle*/
		public int mRecordTime = 240;						/* RecordTime(+240msec) */
		public INPUT_MODE mInputMode = null;				/* InputMode */
		public int mSamplingRate = 16000;					/* mSamplimgRate(16000Hz) */
		public AudioOutput mAudioOutput = null;				/* PCM Recode(OutputAudio) */
		/**
		 * Created by the first openDevice and kept across close and reopen; closeDevice only sets
		 * its state back to NONE.
		 */
		public AudioInputWorker mWorker = null;				/* AudioInputWorker */
		/**
		 * Used only by the proxy to refuse a second audioRecordStart; the worker tracks its own
		 * state separately.
		 */
		public boolean mIsRecording = false;
	}
}
