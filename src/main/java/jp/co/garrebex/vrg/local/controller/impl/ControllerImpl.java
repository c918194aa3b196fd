package jp.co.garrebex.vrg.local.controller.impl;

import jp.co.garrebex.vrg.local.SimpleRecognizerEventListener;
import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.audiorecorder.impl.AudioRecorderDefault;
import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.common.VADResultStream;
import jp.co.garrebex.vrg.local.common.impl.ConvertCode;
import jp.co.garrebex.vrg.local.controller.jni.ControllerJni;
import jp.co.garrebex.vrg.local.exception.InvalidDataException;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import jp.co.garrebex.vrg.local.logger.Logger;
import jp.co.garrebex.vrg.local.logger.impl.LoggerDefault;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java side of one native controller; every call passes ntvController, the handle returned by
 * ControllerJni.create.
 */
public class ControllerImpl {
	
	private long ntvController;
	private Object simpleRecognizer;
	private WrapListener eventListener;
	private Logger logger;
	private AudioRecorder audioRecorder;
	private ControllerInfo controllerInfo = null;
	private ControlRecorderInfo controlRecorderInfo = null;
	private VADResultStreamListener vad_result_listener_ = null;
	
	private String logLevel = null;
	private Float micGain = null;
	private Integer micOffset = null;
	
	private static final String DETAIL_AUDIO_RECORDER = "<AudioRecorder>";	
	private static final String JSON_COMMAND_NAME = "command";
	private static final String JSON_COMMAND_INIT = "init";
	private static final String JSON_NOTIFY_NAME = "notify";
	private static final String JSON_NOTIFY_INITIALIZED = "initialized";
	private static final String JSON_NOTIFY_COMPLETED = "completed";
	private static final String JSON_NOTIFY_DETAIL ="detail";
	private static final String JSON_ERROR_INFO = "errorInfo";
	private static final String JSON_ERROR_DETAIL = "detail";
	private static final String JSON_LOG_LEVEL = "logLevel";
	private static final String JSON_DETAIL_PARAM = "DetailParam";
	private static final String JSON_MIC_GAIN = "micGain";
	private static final String JSON_MIC_OFFSET = "micOffset";

	/**
	 * <p>
	 * Constructor.
	 * 
	 * <p>
	 * コンストラクタ。
	 *
	 * @param simpleRecognizer
	 *            simplerecognizer object.
	 * @param listener
	 *            result listener.
	 * @param audioRecorder
	 *            audiorecorder object.
	 * @param logger
	 *            logger object.
	 */
	public ControllerImpl(Object simpleRecognizer,
			SimpleRecognizerEventListener listener, AudioRecorder audioRecorder,
			Logger logger) throws InvalidParameterException, NoResourceException,
			OutOfMemoryException {

		// ControllerInfo is built before the native create because create receives it;
		// ControlRecorderInfo needs the handle, so it comes after.
		this.simpleRecognizer = simpleRecognizer;
		this.eventListener = new WrapListener(listener);
		
		if (logger == null) {
			logger = new LoggerDefault();
		}
		this.logger = logger;
		
		if (audioRecorder == null) {
			this.audioRecorder = new AudioRecorderDefault(logger);
		} else {
			this.audioRecorder = audioRecorder;
		}
		
		controllerInfo =
				new ControllerInfo(eventListener, this.simpleRecognizer,
						this.audioRecorder);
		
		ntvController = ControllerJni.create(controllerInfo);
		// A zero handle means the native create failed, reported as out of memory.
		if (ntvController == 0) {
			throw new OutOfMemoryException(null);
		}
		
		controlRecorderInfo =
				new ControlRecorderInfo(ntvController, this.audioRecorder);
		
		int result =
				ControllerJni.init(ntvController, controlRecorderInfo,
						this.logger);
		
		// On failure the native controller is destroyed before throwing, so the handle is not
		// reused.
		if (result != ConvertCode.ERET_OK) {
			ControllerJni.destroy(ntvController);
			eventListener = null;
			
			if (result == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
				throw new OutOfMemoryException(null);
			} else if (result == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
				throw new InvalidParameterException(null);
			} else if (result == ConvertCode.ERET_ERROR_NO_RESOURCE) {
				throw new NoResourceException(null);
			} else {
				throw new InvalidParameterException(null);
			}
		}
		
		// The VAD listener is registered only after a successful init.
		if (result == ConvertCode.ERET_OK) {
			vad_result_listener_ = new VADResultStreamListener();
			controllerInfo.setStreamListener(vad_result_listener_);
		}
		
	}
	
	/**
	 * <p>
	 * replace default command
	 *
	 * @param command
	 *            command.
	 * @return void
	 * @exception InvalidParameterException
	 *            parameter is invalid.
	 * @exception InvalidStateException
	 *            status is invalid.
	 */
	private void commandForDefault(String command)
			throws InvalidParameterException, InvalidStateException {
		// Applies Java-side settings from an "init" command before it also goes to native; any
		// other command, or text that is not JSON, returns quietly and is still sent on.
		JSONObject jCommand;
		JSONObject jDetailParam;
		
		try {
			jCommand = new JSONObject(command);
			if (!jCommand.getString(JSON_COMMAND_NAME).equals(JSON_COMMAND_INIT)) {
				return;
			}
		} catch (JSONException e) {
			return;
		}

		// json log-level
		if (logger instanceof LoggerDefault && jCommand.has(JSON_LOG_LEVEL)) {
			// Only for the default logger; a custom logger gets the command unchanged. Levels run
			// from 6 for "verbose" down to 0 for "none".
			try {
				logLevel = jCommand.getString(JSON_LOG_LEVEL);
				if (logLevel.equals("verbose")) {
					((LoggerDefault) logger).setLevel((short) 6);
				} else if (logLevel.equals("debug")) {
					((LoggerDefault) logger).setLevel((short) 5);
				} else if (logLevel.equals("info")) {
					((LoggerDefault) logger).setLevel((short) 4);
				} else if (logLevel.equals("warn")) {
					((LoggerDefault) logger).setLevel((short) 3);
				} else if (logLevel.equals("error")) {
					((LoggerDefault) logger).setLevel((short) 2);
				} else if (logLevel.equals("fatal")) {
					((LoggerDefault) logger).setLevel((short) 1);
				} else if (logLevel.equals("none")) {
					((LoggerDefault) logger).setLevel((short) 0);
				} else {
					// An unknown level name such as "trace" stops the command before it reaches
					// native.
					throw new InvalidParameterException();
				}
			} catch (JSONException e) {
				throw new InvalidParameterException(e);
			}

		}

		// Only for the default recorder. The fields keep values from earlier init commands, so a
		// later init without micGain still applies the old gain; with none ever given, gain 1.0
		// and offset 0 are used.
		if (audioRecorder instanceof AudioRecorderDefault
				&& jCommand.has(JSON_DETAIL_PARAM)) {
			try {
				jDetailParam = jCommand.getJSONObject(JSON_DETAIL_PARAM);
			} catch (JSONException e) {
				throw new InvalidParameterException(e);
			}

			// mic-gain
			if (jDetailParam.has(JSON_MIC_GAIN)) {
				try {
					// Any JSON number is accepted and narrowed to float.
					micGain = (float) jDetailParam.getDouble(JSON_MIC_GAIN);
				} catch (JSONException e) {
					logger.trace((short) 2,
							"illegal micGain parameter");
					throw new InvalidParameterException(e);
				}
			}

			// mic-offset
			if (jDetailParam.has(JSON_MIC_OFFSET)) {
				try {
					micOffset = jDetailParam.getInt(JSON_MIC_OFFSET);
				} catch (JSONException e) {
					logger.trace((short) 2,
							"illegal micOffset parameter");
					throw new InvalidParameterException(e);
				}
			}

			((AudioRecorderDefault) audioRecorder).setParameter((micGain == null) ? 1.0f
					: micGain, (micOffset == null) ? 0 : micOffset);
		}
	}

	/**
	 * <p>
	 * Create keyword model
	 *
	 * @param path
	 *            path to recognition configuration files.
	 * @return void
	 * @exception InvalidDataException
	 * 		 data is invalid.
	 * @exception InvalidParameterException
	 * 		 parameter is invalid.
	 * @exception NoResourceException
	 * 		 insufficient resources.
	 * @exception OutOfMemoryException
	 * 		 no enough memory.
	 */
	public static final void createKeywordModel(String path)
			throws InvalidDataException, InvalidParameterException,
			NoResourceException, OutOfMemoryException {
		// Static because it needs no controller handle.
		if (path == null) {
			throw new InvalidParameterException(null);
		}
		int ret = ControllerJni.createKeywordModel(path);
		if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
			throw new OutOfMemoryException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
			throw new InvalidParameterException(null);
		} else if (ret == ConvertCode.ERET_ERROR_NO_RESOURCE) {
			throw new NoResourceException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_DATA) {
			throw new InvalidDataException(null);
		}
	}

	/**
	 * <p>
	 * Send a command to the controller.
	 *
	 * @param command
	 *            command.
	 * @return void
	 * @exception InvalidParameterException
	 *            parameter is invalid.
	 * @exception InvalidStateException
	 *            status is invalid.
	 */
	public final void command(String command) {
		// Checked exceptions from the calls below are rethrown unchanged through sneakyThrow,
		// though this method declares none.
		try {
			if (command == null) {
				throw new InvalidParameterException(null);
			}
			// Must run before the native call so a bad logLevel or DetailParam stops the command
			// before native sees it.
			commandForDefault(command);

			int result = ControllerJni.command(ntvController, command);

			if (result != ConvertCode.ERET_OK) {
				if (result == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
					throw new OutOfMemoryException(null);
				} else if (result == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
					throw new InvalidParameterException(null);
				} else if (result == ConvertCode.ERET_ERROR_INVALID_STATE) {
					throw new InvalidStateException(null);
				} else if (result == ConvertCode.ERET_ERROR_NO_RESOURCE) {
					throw new NoResourceException(null);
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * <p>
	 * Dispose of the controller.
	 *
	 * @return void
	 */
	public final void dispose() {
		// ntvController is zeroed after destroy, and the Java references are dropped.
		if (ntvController != 0) {
			ControllerJni.destroy(ntvController);
			ntvController = 0;
		}

		simpleRecognizer = null;
		eventListener = null;
		audioRecorder = null;
		controllerInfo = null;
		controlRecorderInfo = null;
	}
	
	/**
	 * <p>
	 * Gets the current state of controller.
	 *
	 * @return Status value at the time of call.
	 */
	public final int getState() {
		return ControllerJni.getState(ntvController);
	}
	
	/**
	 * <p>
	 * Set keyword model to the user model.
	 *
	 * @param data 
	 * 		Data start address of user keyword model to be configured in the controller
	 *
	 * @exception InvalidParameterException
	 * 		If the data is invalid
	 *
	 * @exception	InvalidStateException
	 * 	If the state of the controller is invalid
	 *
	 * @exception	OutOfMemoryException
	 *	fail to allocate internal memories.
	 */
	public final synchronized void setKeywordModel(byte[] data)
			throws InvalidParameterException, InvalidStateException,
			OutOfMemoryException {

		int ret = ControllerJni.setKeywordModel(ntvController, data);
		if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
			throw new OutOfMemoryException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
			throw new InvalidParameterException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_STATE) {
			throw new InvalidStateException(null);
		}

	}

	/**
	 * <p>
	 * Set recognition resource.
	 *
	 * @param data
	 *            resource to set.
	 * @return void.
	 * @exception InvalidParameterException
	 *            input invalid parameter.
	 * @exception InvalidStateException
	 *            current enigne state dose not allow this operation.
	 * @exception OutOfMemoryException
	 *            fail to allocate internal memories.
	 */
	public final synchronized void setRecognizeModel(byte[] data)
			throws InvalidParameterException, InvalidStateException,
			OutOfMemoryException {

		int ret = ControllerJni.setRecognizeModel(ntvController, data);
		if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
			throw new OutOfMemoryException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
			throw new InvalidParameterException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_STATE) {
			throw new InvalidStateException(null);
		}

	}
	
	public final synchronized void setVADResultStream(VADResultStream vadStream)
			throws InvalidParameterException, InvalidStateException {

		// controllerInfo is null only after dispose.
		if (controllerInfo == null) {
			throw new InvalidParameterException(null);
		}

		// The stream is stored before the native call, so it stays set even when native rejects
		// it.
		controllerInfo.setVADResultStream(vadStream);

		int ret = ControllerJni.setVADResultStream(ntvController);
		if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
			throw new InvalidParameterException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_STATE) {
			throw new InvalidStateException(null);
		}

	}

	/**
	 * <p>
	 * Set voice extractor resource.
	 *
	 * @param data
	 *            resource to set.
	 * @return void.
	 * @exception InvalidParameterException
	 *            input invalid parameter.
	 * @exception InvalidStateException
	 *            current enigne state dose not allow this operation.
	 * @exception OutOfMemoryException
	 *            fail to allocate internal memories.
	 */
	public final synchronized void setVoiceModel(byte[] data)
			throws InvalidParameterException, InvalidStateException,
			OutOfMemoryException {

		int ret = ControllerJni.setVoiceModel(ntvController, data);

		if (ret == ConvertCode.ERET_ERROR_OUT_OF_MEMORY) {
			throw new OutOfMemoryException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_PARAMETER) {
			throw new InvalidParameterException(null);
		} else if (ret == ConvertCode.ERET_ERROR_INVALID_STATE) {
			throw new InvalidStateException(null);
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the compiler accepts a checked
		// exception; the cast is unchecked and does nothing at run time. The return type lets
		// callers write "throw sneakyThrow(...)".
		throw (T) thrown;
	}
	
	/**
	 * <p>
	 * VADStream Listener
	 *
	 */
	public class VADResultStreamListener implements StreamListener {

		@Override
		public void notify(int changeValue) {

			// Updates are not forwarded when the handle is zero.
			if (ntvController != 0) {
				ControllerJni.vadResultStreamUpdated(ntvController, changeValue);
			}
		}
	}
	
	/**
	 * <p>
	 * Result Listener for Controller
	 *
	 */
	public class WrapListener implements SimpleRecognizerEventListener {

		/**
		 * Rewrites notify JSON before it reaches the user's listener so the Java-side settings and
		 * recorder errors show up in it.
		 */
		private final SimpleRecognizerEventListener listener;

		public WrapListener(SimpleRecognizerEventListener listener) {
			this.listener = listener;
		}

		/**
		 * When a completed ERROR names "<AudioRecorder>" as errorInfo.detail, the default
		 * recorder's own error text replaces it; a null text leaves the tag.
		 */
		private void replaceCompleted(JSONObject jData) throws JSONException {
			if (audioRecorder instanceof AudioRecorderDefault) {
				if (jData.has(JSON_NOTIFY_DETAIL)
						&& jData.getString(JSON_NOTIFY_DETAIL).equals("ERROR")) {
					if (jData.has(JSON_ERROR_INFO)) {
						JSONObject jErrorInfo =
								jData.getJSONObject(JSON_ERROR_INFO);
						if (jErrorInfo.has(JSON_ERROR_DETAIL)
								&& jErrorInfo.getString(JSON_ERROR_DETAIL)
										.equals(DETAIL_AUDIO_RECORDER)) {
							String detail = ((AudioRecorderDefault)audioRecorder).getErrorInfo();
							if (detail != null) {
								jErrorInfo.put(JSON_ERROR_DETAIL, detail);
							}
						}
					}
				}
			}
		}

		/**
		 * Echoes the values accepted by commandForDefault into the "initialized" notify, creating
		 * DetailParam when native sent none.
		 */
		private void replaceInitialized(JSONObject jData) throws JSONException {
			if (logLevel != null) {
				jData.put(JSON_LOG_LEVEL, logLevel);
			}
			if (micGain != null || micOffset != null) {
				if (!jData.has(JSON_DETAIL_PARAM)) {
					jData.put(JSON_DETAIL_PARAM, new JSONObject());
				}
				if (micGain != null) {
					jData.getJSONObject(JSON_DETAIL_PARAM).put(JSON_MIC_GAIN,
							micGain);
				}
				if (micOffset != null) {
					jData.getJSONObject(JSON_DETAIL_PARAM).put(JSON_MIC_OFFSET,
							micOffset);
				}
			}
		}

		private String replaceNotify(String notifyData) {
			String result = notifyData;
			// Text that does not parse comes back unchanged.
			try {
				JSONObject jData = new JSONObject(notifyData);
				if (jData.has(JSON_NOTIFY_NAME)) {
					String name = jData.getString(JSON_NOTIFY_NAME);
					if (name.equals(JSON_NOTIFY_INITIALIZED)) {
						replaceInitialized(jData);
					} else if (name.equals(JSON_NOTIFY_COMPLETED)) {
						replaceCompleted(jData);
					}
					// Any notify with a "notify" key is reserialized, so key order may differ from
					// the native text even when nothing was changed.
					result = jData.toString();
				}
			} catch (JSONException e) {
				// nothing to do.
			}
			return result;
		}

		/**
		 * <p>
		 * Notification of results. Implement the process you want to do as the
		 * result of SimpleRecognizAPI.
		 *
		 * @param notifyData
		 *            notification data.
		 * @param voiceData
		 *            voice data.
		 * @return void.
		 */
		@Override
		public void notify(String notifyData, short[] voiceData) {

			// Runs on whatever thread native notifies from; the user's listener gets the rewritten
			// text and the voice data unchanged.
			String result = replaceNotify(notifyData);

			listener.notify(result, voiceData);
		}
	}
	
}
