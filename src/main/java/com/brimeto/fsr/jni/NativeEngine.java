/*
 * Wraps one native recognition instance. The constructor checks a ConstructEntity, builds the
 * create parameters, and starts a RecognizeEventThread that it registers with
 * FSRServiceEventListenerProxy. Each public method checks its arguments, turns the entities into
 * native structs, and calls FSMI while holding the handle's lock. raise then turns the returned
 * code into an exception, but it throws only types the calling method declares. Results are cached
 * by the event thread and filled on demand by getSessionResult, which decodes text with the
 * charSet the last start call chose; connectSession sends whatever setConnectInfo stored last.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRServiceEnum.BackendState;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.CharSet;
import com.brimeto.fsr.FSRServiceEnum.IOMode;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.FSRServiceEventListener;
import com.brimeto.fsr.RecognizeEventThread;
import com.brimeto.fsr.device.FSRServiceAudioListener;
import com.brimeto.fsrAOV.entity.ConstructEntity;
import com.brimeto.fsrAOV.entity.ContinuousEntity;
import com.brimeto.fsr.entity.DDPConnectInfoEntity;
import com.brimeto.fsrAOV.entity.DtypeInfoEntity;
import com.brimeto.fsrAOV.entity.FSFEInfoEntity;
import com.brimeto.fsrAOV.entity.IOSourceEntity;
import com.brimeto.fsrAOV.entity.IndividualEntity;
import com.brimeto.fsrAOV.entity.ModelEntity;
import com.brimeto.fsrAOV.entity.ModuleInfoEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsr.entity.StartParamEntity;
import com.brimeto.fsrAOV.entity.TerminalInfoEntity;
import com.brimeto.fsr.entity.TestDtypeEntity;
import com.brimeto.fsr.entity.TestEtypeEntity;
import com.brimeto.fsr.entity.TestFsrEntity;
import com.brimeto.fsr.entity.TestNoiseSuppressorEntity;
import com.brimeto.fsr.entity.TestVolumeControlEntity;
import com.brimeto.fsrAOV.entity.VoiceControlEntity;
import com.brimeto.fsr.entity.VoiceEncryptEntity;
import com.brimeto.fsr.exception.AbortException;
import com.brimeto.fsr.exception.FSRServiceException;
import com.brimeto.fsr.exception.NoDataException;
import com.brimeto.fsr.exception.NoResourceException;
import com.brimeto.fsr.exception.OperationException;
import com.brimeto.fsr.exception.ParameterException;
import com.brimeto.fsr.log.Logger2;
import com.brimeto.fsr.log.impl.ConsoleLogger;
import com.brimeto.fsr.thread.QueueMessage;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Body of FSRService (as fsrAOV's jni.FSRServiceBody): holds the native instance, converts the
 * entities to the native structs, calls FSMI and turns the native return codes into the SDK's
 * exceptions. The library's notifications reach the application through this instance's
 * RecognizeEventThread (registered with FSRServiceEventListenerProxy under its hashCode).
 */
public final class NativeEngine {
	/**
	 * Reported by getInfo as this wrapper's version, next to the native versions read from the
	 * module info.
	 */
	private static final String VERSION = "FSRService";
	/**
	 * Static, so each setLogLevel call and each constructor changes the level for every instance.
	 */
	private static final Logger2 logger = new ConsoleLogger("NativeEngine");

	/**
	 * fsmif_CreateW fills this object, and every native call on the handle locks it, so calls from
	 * different threads on one instance run one at a time.
	 */
	private final Handle handle = new Handle();
	/**
	 * Passed only to fsmif_CreateW; the field keeps a reference for the engine's lifetime.
	 */
	private final CallbackFunction callback = new CallbackFunction();
	/**
	 * Per-instance thread: it receives notifications, caches results per backend, and holds the
	 * gain, level and noise settings that the test methods read and write.
	 */
	private final RecognizeEventThread eventThread;
	private final FSRServiceAudioListener audioListener;
	/**
	 * Charset for decoding result text. It is UTF8 until a start call's option supplies another,
	 * and the last supplied value then persists.
	 */
	private CharSet charSet = CharSet.UTF8;
	/**
	 * Null until setConnectInfo is called; every connectSession passes the current value, null
	 * included.
	 */
	private DdpConnectInfo connectInfo = null;

	public NativeEngine(Object owner, FSRServiceEventListener listener, ConstructEntity entity, int logLevel,
			FSRServiceAudioListener audioListener) throws ParameterException {
		// The static logger and the event thread's level are set before any check, so even a
		// rejected construction changes them.
		logger.setLogLevel(logLevel);
		RecognizeEventThread.setLogLevel2(logLevel);
		// The Individual and the codec assignment are required; a null here ends construction
		// before any native call.
		if (entity == null || entity.getIndividual() == null || entity.getCodecAssign() == null) {
			throw new ParameterException(null);
		}
		// Each value must lie in 0..65535; for example, a record size of 70000 is logged and gives
		// ParameterException.
		validateRange(entity.getCodecAssign().getRecordSize());
		validateRange(entity.getSpeechTime());
		validateRange(entity.getRecognizeTime());
		this.audioListener = audioListener;

		IndividualEntity individualEntity = entity.getIndividual();
		Individual individual = new Individual();
		individual.setApplication(individualEntity.getApplication());
		individual.setTerminalId(individualEntity.getTerminalId());
		individual.setTerminalType(individualEntity.getTerminalType());

		CreateParam param = new CreateParam();
		param.setIndividual(individual);
		param.setCodec(entity.getCodecAssign().getCodec());
		param.setRecordTime(entity.getCodecAssign().getRecordSize());
		param.setMaxSpeechTime(entity.getSpeechTime());
		param.setMaxRecognizeTime(entity.getRecognizeTime());
		param.setRapidMode(EnumConverter.toModeKind(entity.isRapidMode()));

		// the thread's hashCode ties the native instance's notifications to this instance
		eventThread = new RecognizeEventThread(owner, listener);
		CodeEnum ret;
		synchronized (handle) {
			// The native instance is keyed by the event thread's hashCode, and the log level is
			// mapped through toStatusKind.
			ret = FSMI.fsmif_CreateW(eventThread.hashCode(), handle, callback, param, toStatusKind(logLevel));
		}
		// as FSRServiceBody: only an abort or memory error ends the construction here
		Ret nRet = EnumConverter.toRet(ret);
		// ErrorAbnormal also ends construction. Any other non-OK code, a parameter error included,
		// is ignored and construction goes on. The AbortException goes out through sneaky because
		// the constructor declares only ParameterException.
		if (nRet == Ret.ErrorAbort || nRet == Ret.ErrorMemory || nRet == Ret.ErrorAbnormal) {
			throw NativeEngine.<RuntimeException>sneaky(new AbortException(null));
		}
		// The thread gets the handle only after create has filled it. It is started and registered
		// with the proxy only when construction was not ended above.
		eventThread.setHandle(handle);
		new Thread(eventThread, "RecognizeEventThread").start();
		FSRServiceEventListenerProxy.getInstance().addListenerManager(eventThread);
		FSRServiceEventListenerProxy.getInstance().setLogLevel(logLevel);
	}

	public Handle getHandle() {
		return handle;
	}

	// ------------------------------------------------------------------ static

	public static ModuleInfoEntity getInfo() throws ParameterException {
		ModuleInfo2 info = new ModuleInfo2();
		// Static, needing no instance. Only ParameterException is declared, so any other failure
		// code is just logged by raise, and the entity is still built from whatever info holds.
		CodeEnum ret = FSMI.fsmif_GetModuleInfo(info);
		raise(ret, ParameterException.class);
		ModuleInfoEntity entity = new ModuleInfoEntity();
		entity.setVersion(VERSION);
		entity.setFsrVersion(info.getVersion());
		entity.setFsspVersion(info.getFsspVersion());
		entity.setLsrNames(info.getLsrNames());
		FrontEndInfo frontEnd = info.getFsfeInfo();
		// Front-end info is optional; without it the entity's FSFE info stays unset.
		if (frontEnd != null) {
			FSFEInfoEntity fsfe = new FSFEInfoEntity();
			fsfe.setVersion(frontEnd.getVersion());
			fsfe.setConfig(frontEnd.getConfig());
			entity.setFsfeInfo(fsfe);
		}
		return entity;
	}

	public static void setLogLevel(int level) {
		logger.setLogLevel(level);
		RecognizeEventThread.setLogLevel2(level);
		// Updates the Java logger, the event thread level and the native level, in that order; the
		// native call's result is not checked.
		FSMI.fsmif_SetLogLevelW(toStatusKind(level));
	}

	/** Loads the engine's native library from the given file (null: nothing to load). */
	public static void setLibraryPath(String path) {
		if (path == null || path.isEmpty()) {
			return;
		}
		try {
			// System.load needs an absolute path name. A load failure is only logged, and the
			// method returns normally.
			System.load(path);
		} catch (UnsatisfiedLinkError | SecurityException e) {
			logger.logError("native library not loaded: " + path);
		}
	}

	// ------------------------------------------------------------------ session

	public void connectSession(BackendType type, DtypeInfoEntity info)
			throws OperationException, ParameterException, AbortException {
		// The type is required; the DtypeInfoEntity is not, and without it a null config is
		// passed.
		if (type == null) {
			throw new ParameterException(null);
		}
		ConnectionConfig config = null;
		if (info != null) {
			config = new ConnectionConfig();
			config.setBackend(info.getBackend());
			config.setPortNo(info.getPortNo());
			config.setConnectLimit(info.getConnectLimit());
			config.setEncrypt(EnumConverter.toModeKind(info.isEncrypt()));
		}
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_ConnectSessionW(handle, EnumConverter.toFsrKind(type), config, connectInfo);
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class);
		// Runs whenever raise does not throw. A NoResource or NoData code is only logged, so those
		// codes also reach this line and clear the backend's cached state.
		eventThread.clearBackend(type);
	}

	public void disconnectSession(BackendType type)
			throws NoResourceException, ParameterException, AbortException, OperationException {
		if (type == null) {
			throw new ParameterException(null);
		}
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_DisconnectSessionW(handle, EnumConverter.toFsrKind(type));
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class,
				NoResourceException.class);
		// NoResourceException is declared here as well, so only a NoData code passes raise with a
		// log line and still clears the backend.
		eventThread.clearBackend(type);
	}

	public void destroy() {
		// events still queued are dropped; the thread ends at SHUTDOWN
		eventThread.beginBusy();
		synchronized (handle) {
			// The native return code is not checked; the Java-side teardown below runs whatever it
			// is.
			FSMI.fsmif_DestroyW(handle);
		}
		eventThread.clearResults();
		// SHUTDOWN is queued after the cached results are cleared, and the thread is then removed
		// from the proxy.
		QueueMessage message = new QueueMessage();
		message.setType(QueueMessage.MessageType.SHUTDOWN);
		eventThread.enqueue(message);
		FSRServiceEventListenerProxy.getInstance().removeListenerManager(eventThread);
	}

	public void reset() throws OperationException {
		// events queued before the reset are dropped until COMPLETE
		eventThread.beginBusy();
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_ResetW(handle);
		}
		// COMPLETE is queued and the results cleared before raise, so the event thread leaves its
		// busy phase even when the native reset fails.
		QueueMessage message = new QueueMessage();
		message.setType(QueueMessage.MessageType.COMPLETE);
		eventThread.enqueue(message);
		eventThread.clearResults();
		raise(ret, OperationException.class);
	}

	public void setConnectInfo(DDPConnectInfoEntity entity)
			throws AbortException, OperationException, ParameterException {
		if (entity == null) {
			throw new ParameterException(null);
		}
		// No native call is made here, so a null entity is the only failure; the fields are copied
		// over with no checks on their values.
		DdpConnectInfo info = new DdpConnectInfo();
		info.setOsName(entity.getOsName());
		info.setOsVer(entity.getOsVer());
		info.setCharSet(entity.getCharSet());
		info.setUserAgent(entity.getUserAgent());
		info.setAppInfo(entity.getAppInfo());
		info.setAuthAppVersion(entity.getAuthAppVersion());
		info.setAuthAppName(entity.getAuthAppName());
		info.setAuthParentName(entity.getAuthParentName());
		info.setAuthExtraDate(entity.getAuthExtraDate());
		info.setMsnNumEncrypt(entity.getMsnNumEncrypt());
		info.setMsnNumId(entity.getMsnNumId());
		info.setMsnNumHashCode(entity.getMsnNumHashCode());
		info.setImei(entity.getImei());
		info.setLanguage(entity.getLanguage());
		info.setModelName(entity.getModelName());
		info.setDoNegotiate(EnumConverter.toModeKind(entity.isDoNegotiate()));
		// used by the next connectSession
		connectInfo = info;
	}

	public void setTerminalInfo(TerminalInfoEntity entity)
			throws AbortException, OperationException, ParameterException {
		if (entity == null) {
			throw new ParameterException(null);
		}
		// Volume and offset time must each lie in 0..65535 before the native call.
		validateRange(entity.getVolume());
		validateRange(entity.getOffsetTime());
		TerminalInfo2 info = new TerminalInfo2();
		info.setVolume(entity.getVolume());
		info.setOffsetTime(entity.getOffsetTime());
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_SetTerminalInfoW(handle, info);
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class);
	}

	public void setModelData(ModelEntity entity)
			throws OperationException, ParameterException, NoResourceException, AbortException {
		// Needs a positive total size and a non-empty data array. Both go to the native call
		// together with the isLast flag as a ModeKind.
		if (entity == null || entity.getTotalSize() <= 0 || entity.getDivideDataArea() == null
				|| entity.getDivideDataArea().length == 0) {
			throw new ParameterException(null);
		}
		CodeEnum ret;
		synchronized (handle) {
			// Always sent for BACKEND_E, whatever backend the sessions use.
			ret = FSMI.fsmif_SetModelDataW(handle, FsrKind.BACKEND_E, entity.getTotalSize(),
					EnumConverter.toModeKind(entity.isLast()), entity.getDivideDataArea());
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class,
				NoResourceException.class);
	}

	public void setIOSource(IOMode mode, IOSourceEntity source)
			throws OperationException, ParameterException, NoDataException, AbortException {
		if (mode == null || source == null) {
			throw new ParameterException(null);
		}
		// Requires READY: ABORT gives AbortException and any other state gives OperationException.
		// getStatus also reports DESTROYED when the status call itself fails.
		State state = getStatus();
		if (state == State.ABORT) {
			throw new AbortException(null);
		} else if (state != State.READY) {
			throw new OperationException(null);
		}
		CodeEnum ret;
		if (mode == IOMode.ModePcmMic) {
			String recFile = source.getRecFileName();
			// A null or empty recording name passes a null area. getBytes encodes the name with
			// the platform's default charset.
			DataArea area = (recFile == null || recFile.isEmpty()) ? null : toDataArea(recFile.getBytes());
			synchronized (handle) {
				ret = FSMI.fsmif_SetRecFileNameW(handle, area);
			}
		} else {
			String pcmFile = source.getPcmFileName();
			// For file input the PCM file must exist on disk, or NoDataException is thrown.
			// ModeNonInterval turns the native flag on; the other file modes turn it off.
			if (pcmFile == null || !new File(pcmFile).exists()) {
				throw new NoDataException(null);
			}
			synchronized (handle) {
				ret = FSMI.fsmif_SetPcmFileNameW(handle, toDataArea(pcmFile.getBytes()),
						EnumConverter.toModeKind(mode == IOMode.ModeNonInterval));
			}
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class,
				NoDataException.class);
	}

	// ------------------------------------------------------------------ recognition

	public void startRecognition(BackendType type, VoiceControlEntity voice, StartParamEntity option)
			throws OperationException, ParameterException, NoResourceException, AbortException {
		// A negative listen time is rejected. The VAD off time is range-checked only when auto
		// stop is on.
		if (type == null || voice == null || voice.getListenTime() < 0) {
			throw new ParameterException(null);
		}
		if (voice.isAutoStop()) {
			validateRange(voice.getVadOffTime());
		}
		// Built first, so a bad D-type option throws before the event thread is touched; it may
		// also change charSet.
		DcmStartParam startParam = toStartParam(type, option);
		DcmVoiceControl control = new DcmVoiceControl();
		control.setAutoStart(EnumConverter.toModeKind(voice.isAutoStart()));
		control.setAutoStop(EnumConverter.toModeKind(voice.isAutoStop()));
		control.setVadOffTime(voice.getVadOffTime());
		control.setLevelSensibility((char) voice.getLevelSensibility());
		control.setListenTime(voice.getListenTime());
		// The event thread is reset and retargeted before the native start, and stays so even if
		// the start fails.
		eventThread.clearBackend(type);
		eventThread.setBackendType(type);
		// without automatic start there is no listen time to watch
		eventThread.setTimeoutMs(voice.isAutoStart() ? voice.getListenTime() : 0);
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_StartRecognitionW(handle, EnumConverter.toFsrKind(type), control, startParam);
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class,
				NoResourceException.class);
	}

	public void startContinuous(BackendType type, ContinuousEntity continuous, StartParamEntity option)
			throws OperationException, NoResourceException, ParameterException, AbortException {
		if (type == null) {
			throw new ParameterException(null);
		}
		DcmStartParam startParam = toStartParam(type, option);
		ContinuousParam param = new ContinuousParam();
		// Without a ContinuousEntity the param keeps its defaults. Continuous mode always sets the
		// thread's timeout to 0.
		if (continuous != null) {
			param.setVadGapTime(continuous.getVadGapTime());
			param.setGapFlag(EnumConverter.toModeKind(continuous.isUseUserGapTime()));
		}
		eventThread.clearBackend(type);
		eventThread.setBackendType(type);
		eventThread.setTimeoutMs(0);
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmifDcm_StartContinuous(handle, EnumConverter.toFsrKind(type), param, startParam);
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class,
				NoResourceException.class);
	}

	public void stopRecognition() throws OperationException, AbortException {
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_StopRecognitionW(handle);
		}
		// Only abort and operation errors are declared. A parameter, no-resource or no-data code
		// is logged by raise, and the method returns normally.
		raise(ret, AbortException.class, OperationException.class);
	}

	public void cancelRecognition() throws OperationException, AbortException {
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_CancelRecognitionW(handle);
		}
		raise(ret, AbortException.class, OperationException.class);
	}

	public ResultInfoEntity getSessionResult(BackendType type, long resultNo)
			throws AbortException, NoDataException, ParameterException, OperationException {
		// Result numbers start at 1: with 3 cached results, resultNo 3 reads results[2], while 4
		// gives NoDataException. A backend with no cached results gives it too.
		if (type == null || resultNo <= 0) {
			throw new ParameterException(null);
		}
		ResultInfoEntity[] results = eventThread.getResults(type);
		if (results == null || resultNo > results.length) {
			throw new NoDataException(null);
		}
		// The int cast stays in range because resultNo is at most the array length.
		ResultInfoEntity result = results[(int) resultNo - 1];
		FsrKind kind = EnumConverter.toFsrKind(type);
		DataArea text = new DataArea();
		CodeEnum ret;
		synchronized (handle) {
			// Text and additional data come from two native calls, each in its own locked block.
			ret = FSMI.fsmif_GetSessionResultW(handle, kind, resultNo, text);
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class,
				NoDataException.class);
		try {
			// SJIS selects Shift_JIS decoding, and any other charSet selects UTF-8. The entry from
			// the event thread's array is modified and returned, not copied.
			result.setText(new String(toBytes(text), charSet == CharSet.SJIS ? "SJIS" : "UTF8"));
		} catch (UnsupportedEncodingException e) {
			throw new AbortException(null);
		}
		DataArea additional = new DataArea();
		synchronized (handle) {
			ret = FSMI.fsmif_GetSessionAdditionalResultW(handle, kind, resultNo, additional);
		}
		raise(ret, AbortException.class, ParameterException.class, OperationException.class,
				NoDataException.class);
		// An empty or sizeless additional result becomes an empty array, not null.
		result.setData(toBytes(additional));
		return result;
	}

	public RecognizeEntity getSessionResultStatus(BackendType type)
			throws AbortException, OperationException, ParameterException {
		if (type == null) {
			throw new ParameterException(null);
		}
		// Uses the same READY rule as setIOSource. The entity then comes from the event thread's
		// cache, not from a native call.
		State state = getStatus();
		if (state == State.ABORT) {
			throw new AbortException(null);
		} else if (state != State.READY) {
			throw new OperationException(null);
		}
		return eventThread.getRecognizeEntity(type);
	}

	public State getStatus() {
		StateInfo info = new StateInfo();
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_GetStatusW(handle, info);
		}
		// Any code other than RetOk, RetASync included, is reported as DESTROYED instead of being
		// thrown.
		if (EnumConverter.toRet(ret) != Ret.RetOk) {
			return State.DESTROYED;
		}
		return EnumConverter.toState(info.getFsrState());
	}

	public BackendState getStatusReal(BackendType type) throws AbortException {
		StateInfo info = new StateInfo();
		CodeEnum ret;
		synchronized (handle) {
			ret = FSMI.fsmif_GetStatusRealW(handle, info);
		}
		// Abort codes throw here. Any other failure is logged by raise and then returned as
		// DESTROYED below, and so is RetASync.
		raise(ret, AbortException.class);
		if (EnumConverter.toRet(ret) != Ret.RetOk) {
			return BackendState.DESTROYED;
		}
		// Any type other than D, null included, reads the E-type state.
		return EnumConverter.toBackendState(type == BackendType.D ? info.getDTypeState() : info.getETypeState());
	}

	// ------------------------------------------------------------------ test modes

	public void setDtypeTestMode(TestDtypeEntity entity)
			throws AbortException, OperationException, ParameterException {
		// Target and error are required, and count is passed unchecked. The native call answers
		// with a ModeKind, and anything EnumConverter.isSet rejects becomes OperationException;
		// the two methods below follow the same pattern.
		if (entity == null || entity.testTarget == null || entity.error == null) {
			throw new ParameterException(null);
		}
		DtypeTestControl control = new DtypeTestControl();
		control.setTestMsg(EnumConverter.toTestMsg(entity.testTarget));
		control.setRet(EnumConverter.toCodeEnum(entity.error));
		control.setParam(entity.count);
		ModeKind set;
		synchronized (handle) {
			set = FSMI.fsmif_SetDtypeTestModeW(handle, control);
		}
		if (!EnumConverter.isSet(set)) {
			throw new OperationException(null);
		}
	}

	public void setEtypeTestMode(TestEtypeEntity entity)
			throws AbortException, OperationException, ParameterException {
		if (entity == null || entity.testTarget == null || entity.error == null) {
			throw new ParameterException(null);
		}
		EtypeControl control = new EtypeControl();
		// This class only ever sets the E-type test switch to ON.
		control.setTestOn(ModeKind.ON);
		control.setMsgNo(EnumConverter.toEtypeMsg(entity.testTarget));
		control.setErrorNo(EnumConverter.toCodeEnum(entity.error));
		control.setCount(entity.count);
		ModeKind set;
		synchronized (handle) {
			set = FSMI.fsmif_SetEtypeTestModeW(handle, control);
		}
		if (!EnumConverter.isSet(set)) {
			throw new OperationException(null);
		}
	}

	public void setFsrTestMode(TestFsrEntity entity)
			throws AbortException, OperationException, ParameterException {
		if (entity == null || entity.testTarget == null || entity.error == null) {
			throw new ParameterException(null);
		}
		FsrTestControl control = new FsrTestControl();
		control.setTestMsg(EnumConverter.toTestFsrMsgCode(entity.testTarget));
		control.setRet(EnumConverter.toCodeEnum(entity.error));
		control.setParam(entity.count);
		ModeKind set;
		synchronized (handle) {
			set = FSMI.fsmif_SetFsrTestModeW(handle, control);
		}
		if (!EnumConverter.isSet(set)) {
			throw new OperationException(null);
		}
	}

	public void setTestNoiseSuppressor(TestNoiseSuppressorEntity entity)
			throws OperationException, ParameterException {
		if (entity == null || entity.getEnabledSuppressor() == null || entity.getDisabledSuppressor() == null) {
			throw new ParameterException(null);
		}
		// No native call here: the enabled and disabled suppressors go to the event thread's noise
		// filter.
		eventThread.getNoiseFilter().setModelSuppressors(entity.getEnabledSuppressor(),
				entity.getDisabledSuppressor());
	}

	public TestVolumeControlEntity getTestVolumeControl() throws OperationException, ParameterException {
		// Gain, level, release and suppressor are read from the event thread. reflect stays false
		// and levelPercent stays 100, the entity's defaults.
		TestVolumeControlEntity entity = new TestVolumeControlEntity();
		entity.setGain(eventThread.getCurrentGain());
		entity.setLevel(eventThread.getCurrentLevel());
		entity.setRelease(eventThread.getCurrentRelease());
		entity.setNoiseSuppressor(eventThread.getCurrentNoiseSuppressor());
		return entity;
	}

	public void setTestVolumeControl(TestVolumeControlEntity entity) throws OperationException, ParameterException {
		// Only reflect and levelPercent are used, and a negative percent is rejected; gain, level,
		// release and suppressor in the entity are ignored.
		if (entity == null || entity.getLevelPercent() < 0) {
			throw new ParameterException(null);
		}
		eventThread.updateLevelGain(entity.isReflect(), entity.getLevelPercent());
	}

	// ------------------------------------------------------------------ helpers

	private DcmStartParam toStartParam(BackendType type, StartParamEntity option) throws ParameterException {
		DcmStartParam param = new DcmStartParam();
		// D needs an option with a service name and a charset. E accepts a null option.
		if (type == BackendType.D) {
			if (option == null || option.getDTypeService() == null || option.getCharSet() == null) {
				throw new ParameterException(null);
			}
			param.setDTypeService(option.getDTypeService());
			param.setResultProgress(EnumConverter.toModeKind(option.isDTypeResultProgress()));
			VoiceEncryptEntity encrypt = option.getDTypeVoiceEncrypt();
			// A null encrypt entity or type leaves encryption unset, and null encrypt data leaves
			// its area unset. The data string is encoded with the default charset.
			if (encrypt != null && encrypt.getType() != null) {
				VoiceEncrypt voiceEncrypt = new VoiceEncrypt();
				voiceEncrypt.setType(EnumConverter.toVoiceEncryptType(encrypt.getType()));
				if (encrypt.getEncryptData() != null) {
					voiceEncrypt.setEncryptData(toDataArea(encrypt.getEncryptData().getBytes()));
				}
				param.setDTypeVoiceEncrypt(voiceEncrypt);
			}
		}
		// charSet changes only when the option carries one. For E with a null option, the previous
		// value (UTF8 at first) is sent again and later used to decode result text.
		if (option != null && option.getCharSet() != null) {
			charSet = option.getCharSet();
		}
		param.setCharSet(EnumConverter.toModeFlag(charSet));
		return param;
	}

	private static DataArea toDataArea(byte[] bytes) {
		// Copies byte by byte into a native ByteArray, and the size is the Java length: a 10-byte
		// name gives size 10.
		ByteArray array = new ByteArray(bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			array.setItem(i, bytes[i]);
		}
		DataArea area = new DataArea();
		area.setSize(bytes.length);
		area.setData(array.asByteArrayRef());
		return area;
	}

	private static byte[] toBytes(DataArea area) {
		// A negative size gives an empty array. A positive size with null data gives that many
		// zero bytes.
		int size = (int) area.getSize();
		byte[] bytes = new byte[Math.max(size, 0)];
		if (size > 0 && area.getData() != null) {
			ByteArray array = ByteArray.fromPointer(area.getData());
			for (int i = 0; i < size; i++) {
				bytes[i] = (byte) array.getItem(i);
			}
		}
		return bytes;
	}

	private static StatusKind toStatusKind(int logLevel) {
		// 0 maps to STATUS_A and 1 to STATUS_B; any other level, negatives included, maps to
		// STATUS_C.
		switch (logLevel) {
		case 0:
			return StatusKind.STATUS_A;
		case 1:
			return StatusKind.STATUS_B;
		default:
			return StatusKind.STATUS_C;
		}
	}

	private static void validateRange(long value) throws ParameterException {
		// Both bounds are inclusive: 0 and 65535 pass, while -1 and 65536 are logged and rejected.
		if (value < 0 || 0xffff < value) {
			logger.logError("value is out of range.[" + value + "]");
			throw new ParameterException(null);
		}
	}

	/**
	 * The exception for a native return code (fsr's API has five exception types: codes without
	 * their own type are reported as AbortException).
	 */
	private static FSRServiceException toException(CodeEnum code) {
		// RetOk and RetASync give no exception. Codes outside the four mapped types become an
		// AbortException carrying the code. Of the mapped types only ParameterException sets its
		// own code; the other three keep RetOk.
		Ret ret = EnumConverter.toRet(code);
		switch (ret) {
		case RetOk:
		case RetASync:
			return null;
		case ErrorParameter:
			return new ParameterException(null);
		case ErrorOperation:
			return new OperationException(null);
		case ErrorNoResource:
			return new NoResourceException(null);
		case ErrorNoData:
			return new NoDataException(null);
		default:
			AbortException e = new AbortException(null);
			e.setCode(ret);
			return e;
		}
	}

	/** Throws the exception of the code when the calling method declares its type. */
	private static void raise(CodeEnum code, Class<?>... declared) {
		// An undeclared type is logged, not thrown: stopRecognition given ErrorNoData logs a
		// warning and returns normally. Matching uses isInstance, so a declared supertype also
		// matches.
		FSRServiceException e = toException(code);
		if (e == null) {
			return;
		}
		for (Class<?> type : declared) {
			if (type.isInstance(e)) {
				// Thrown through sneaky, so the checked exception reaches the caller unchanged
				// without raise having to declare it.
				throw NativeEngine.<RuntimeException>sneaky(e);
			}
		}
		logger.logWarn("native result " + EnumConverter.toRet(code) + " not reported.");
	}

	@SuppressWarnings("unchecked")
	private static <E extends Throwable> E sneaky(Throwable e) throws E {
		// The cast to E is erased at run time, so any Throwable is thrown as it is, while the
		// compiler sees only the E the call site names, here RuntimeException.
		throw (E) e;
	}
}
