/*
 * Turns native recognizer callbacks into Java messages. The static notify receives an event code
 * and a long payload and converts them into AbortData or NotifyData. The payload is read either as
 * the address of a native callback struct or, for the CompleteStart, CompleteStop and
 * CompleteCancel events, as a bare return code. notify then posts a Message to the
 * FSRServiceEventListenerManager registered under the caller's hash code. Managers are added and
 * removed through the singleton, and the registry map is shared static state guarded by locking
 * the map itself. A manager must be added before callbacks carrying its hash code arrive, because
 * events for unknown codes are dropped.
 */
package com.brimeto.fsrAOV.jni;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.EventType;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultState;
import com.brimeto.fsrAOV.FSRServiceEnum.ResultType;
import com.brimeto.fsrAOV.FSRServiceEnum.Ret;
import com.brimeto.fsrAOV.FSRServiceEnum.VoiceDetectType;
import com.brimeto.fsrAOV.FSRServiceEventListenerManager;
import com.brimeto.fsrAOV.entity.AbortInfoEntity;
import com.brimeto.fsrAOV.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsrAOV.entity.internal.AbortData;
import com.brimeto.fsrAOV.entity.internal.LevelInfoEntityImpl;
import com.brimeto.fsrAOV.entity.internal.MessageData;
import com.brimeto.fsrAOV.entity.internal.NotifyData;
import com.brimeto.fsrAOV.entity.internal.NotifySessionResultData;
import com.brimeto.fsrAOV.entity.internal.ResultDataEntityImpl;
import com.brimeto.fsrAOV.entity.internal.VoiceInfoEntityImpl;
import com.brimeto.fsrAOV.log.LoggerIf;
import com.brimeto.fsrAOV.log.impl.LoggerImpl;
import com.brimeto.fsrAOV.thread.Message;
import com.brimeto.fsrAOV.thread.Notify;

import java.util.HashMap;
import java.util.Map;

public class FSRServiceEventListenerProxy extends Notify {
	/**
	 * Static fields initialize in textual order, so this constructor runs before the fields below
	 * and assigns logger; that assignment survives only because logger has no initializer of its
	 * own to overwrite it afterwards.
	 */
	private static FSRServiceEventListenerProxy self = new FSRServiceEventListenerProxy();
	private static LoggerIf logger;
	/**
	 * Keyed by the manager's hashCode(), so two managers with equal hash codes share one slot, and
	 * the first one added keeps it.
	 */
	private static Map<Integer, FSRServiceEventListenerManager> listenerManagerMap =
			new HashMap<Integer, FSRServiceEventListenerManager>();

	private FSRServiceEventListenerProxy () {
		logger = new LoggerImpl(this.getClass().getSimpleName());
		// The shared logger starts at level 2 and keeps it until setLogLevel changes it.
		logger.setLogLevel(2);
	}

	private static BackendType changeBackendType(TFSR_BackendType jniBackendType) {
		return FSRServiceEnumTranslator.toAnrdBackendType(jniBackendType);
	}

	/**
	 * Dispatches on the translated event to the builder that knows how to read param. Abort is
	 * mapped to null here because notify builds its own AbortData. If the translator returns null,
	 * or the event has no case below, the method returns a null NotifyData.
	 */
	private static NotifyData changeNotifyData(TFSR_CbWrapEventType cbWrapEventType, long param) {
		boolean isException = false;
		NotifyData notifyData = null;
		EventType eventType = TFSR_CbWrapEventType.EFSR_NotifyAbort == cbWrapEventType
				? null
				: FSRServiceEnumTranslator.toArndEventType(cbWrapEventType);

		// This guard is needed because a switch on a null enum throws NullPointerException.
		if (eventType == null) isException = true;
		if (isException == false) {
			switch (eventType) {
			// TFSMIF_CallbackCommonData
			case CompleteConnect :
			case CompleteDisconnect :
			case CompleteSetModel :
				notifyData = getNotifyDataByCommonData(eventType, param);
				break;

			// error return code
			case CompleteStart :
			case CompleteStop :
			case CompleteCancel :
				notifyData = getNotifyDataByReturnCode(eventType, param);
				break;

			// no callback data
			case NotifyAutoStart :
			case NotifyAutoStopTimeout :
			case NotifyAutoStopSilence :
			case NotifyAutoStopFromAudio :
			case NotifyAutoStopBackendError :
			case NotifyAutoStopOverflow :
			case NotifyAutoStopHitKeyword :
			case NotifyEndRecognition :
				notifyData = getNotifyDataByNothing(eventType);
				break;

			// TFSMIF_CallbackSessionResult
			case NotifySessionResult :
				notifyData = getNotifyDataBySessionResult(eventType, param);
				break;

			// voice detection info
			case NotifyVoiceInfo :
				notifyData = getNotifyDataByVoiceInfo(eventType, param);
				break;

			// voice level
			case NotifyLevel :
				notifyData = getNotifyDataByVoiceLevel(eventType, param);
				break;

			// recognition result data
			case NotifyResultData :
				notifyData = getNotifyDataByResultData(eventType, param);
				break;
			}
		}
		return notifyData;
	}

	private static ResultState changeResultState(TFSR_ResultState jniResultState) {
		return FSRServiceEnumTranslator.toAnrdResultState(jniResultState);
	}

	private static ResultType changeResultType(TFSR_ResultType jniResultType) {
		return FSRServiceEnumTranslator.toAnrdResultType(jniResultType);
	}

	private static Ret changeReturnCode(TFSR_Ret jniRet) {
		return FSRServiceEnumTranslator.toAnrdRet(jniRet);
	}

	private static VoiceDetectType changeVoiceDetectType(TFSR_VoiceDetectType jniVde) {
		return FSRServiceEnumTranslator.toAnrdVoiceDetectType(jniVde);
	}

	public static FSRServiceEventListenerProxy getInstance() {
		return self;
	}

	/**
	 * param is read as the address of a native common-data struct, whose return code and backend
	 * type are translated into their Java enums.
	 */
	private static NotifyData getNotifyDataByCommonData(EventType eventType, long param) {
		NotifyData notifyData = new NotifyData();
		TFSMIF_CallbackCommonData commonData = new TFSMIF_CallbackCommonData(param, false);
		Ret eventData = changeReturnCode(commonData.getARet());
		BackendType backendType = changeBackendType(commonData.getAType());
		notifyData.setEventData(eventData);
		notifyData.setType(backendType);
		notifyData.setEventType(eventType);
		logger.d(""
				+ "eventType=" + eventType.toString()
				+ " backendType=" + ((null == backendType) ? backendType : backendType.toString())
				+ " eventData=" + eventData);
		return notifyData;
	}

	/**
	 * Used for events that carry no payload: param is ignored and no backend type is set.
	 */
	private static NotifyData getNotifyDataByNothing(EventType eventType) {
		NotifyData notifyData = new NotifyData();
		notifyData.setEventData(null);
		notifyData.setEventType(eventType);
		logger.d(""
				+ "eventType=" + eventType.toString()
				+ " eventData=null");
		return notifyData;
	}

	/**
	 * Copies the native result bytes and lets ResultDataEntityImpl parse them. backendType starts
	 * as BackendType.D and is replaced only when parsing succeeds. When the struct holds no
	 * recognition result, the event data stays null.
	 */
	private static NotifyData getNotifyDataByResultData(EventType eventType, long param) {
		NotifyData notifyData = new NotifyData();
		TFSMIF_CallbackResultData resultData = new TFSMIF_CallbackResultData(param, false);
		BackendType backendType = BackendType.D;
		ResultDataEntityImpl resultDataEntity = null;
		String strLog = "";		// output debug log string

		TFSR_RecognitionResult recognitionResult = resultData.getARecogResult();
		if (null != recognitionResult) {
			// copy the native result bytes into a Java array
			TFSR_DataArea dataArea = recognitionResult.getResultData();
			ByteArray byteArray = ByteArray.frompointer(dataArea.getData());
			int jniLength = (int) dataArea.getSize();
			byte[] anrdByteData = new byte[jniLength];
			// Copies byte by byte from native memory; for a size of 3 it reads items 0, 1 and 2.
			// The size is cast to int, so a larger area would wrap the length.
			for (int i = 0; i < jniLength; i++) {
				anrdByteData[i] = (byte)byteArray.getitem(i);
			}
			resultDataEntity = new ResultDataEntityImpl();
			if (true == resultDataEntity.setResultData(anrdByteData)) {
				backendType = resultDataEntity.getBackendType();
				strLog += " backendType=" + backendType
						+  " sequenceNo=" + resultDataEntity.getSequenceNo()
						+  " resultType=" + resultDataEntity.getResultType()
						+  " resultState=" + resultDataEntity.getResultState()
						+  " count=" + resultDataEntity.getCount()
						+  " resultData size=" + jniLength;
			} else {
				// The entity is still attached as event data even though its bytes did not parse,
				// and the log text is replaced rather than appended to.
				strLog = "ResultDataEntity format error";
			}
		}
		notifyData.setEventData(resultDataEntity);
		notifyData.setType(backendType);
		notifyData.setEventType(eventType);
		logger.d("eventType=" + eventType.toString() + " backendType=" + backendType + strLog);
		return notifyData;
	}

	/**
	 * Here param is the return code itself, not an address. The cast keeps the low 32 bits, so
	 * 0x100000002L becomes 2 before swigToEnum maps it.
	 */
	private static NotifyData getNotifyDataByReturnCode(EventType eventType, long param) {
		NotifyData notifyData = new NotifyData();
		int jniRet = (int) param;
		Ret eventData = changeReturnCode(TFSR_Ret.swigToEnum(jniRet));
		notifyData.setEventData(eventData);
		notifyData.setEventType(eventType);
		logger.d(""
				+ "eventType=" + eventType.toString()
				+ " eventData=" + eventData);
		return notifyData;
	}

	/**
	 * Builds a RecognizeEntity from the native session summary and, when count is positive, one
	 * ResultInfoEntity for each native result entry. If the struct has no result info, the event
	 * data is an empty NotifySessionResultData and only the backend type is logged.
	 */
	private static NotifyData getNotifyDataBySessionResult(EventType eventType, long param) {
		NotifyData notifyData = new NotifyData();
		NotifySessionResultData notifySessionResultData = new NotifySessionResultData();
		TFSMIF_CallbackSessionResult sessionResultData = new TFSMIF_CallbackSessionResult(param, false);
		TFSR_Recognize sessionResultInfo = sessionResultData.getAResultInfo();
		BackendType backendType = changeBackendType(sessionResultData.getAType());
		String strLog2 = "";
		if (sessionResultInfo != null) {
			long count = sessionResultInfo.getCount();
			long responseTime = sessionResultInfo.getResponseTime();
			long speechTime = sessionResultInfo.getSpeechTime();
			ResultState resultState = changeResultState(sessionResultInfo.getResultState());
			RecognizeEntity recognizeEntity = new RecognizeEntity();
			recognizeEntity.setCount(count);
			recognizeEntity.setResponseTime(responseTime);
			recognizeEntity.setSpeechTime(speechTime);
			recognizeEntity.setResultState(resultState);
			notifySessionResultData.setRecognizeEntity(recognizeEntity);
			strLog2 += " resultState=" + resultState
					+ " responseTime=" + responseTime
					+ " speechTime=" + speechTime
					+ " count=" + count
					+ " numberInfo=[";
			long negativeThreshold = 0;
			String cnnValueList = "";
			// With a count of 0, no entity array is attached and the log ends in numberInfo=[].
			if (count > negativeThreshold) {
				// The native result pointer is viewed as an array with ownership false, so this
				// wrapper never frees it. count decides how many entries are read, so it must not
				// exceed the native array length.
				ResultInfoArray resultInfoArray =
						new ResultInfoArray(TFSR_ResultInfo.getCPtr(sessionResultInfo.getResult()), false);
				ResultInfoEntity[] resultInfoEntityList = new ResultInfoEntity[(int) count];
				for (int i = 0; i < (int) count; i++) {
					TFSR_ResultInfo anResultInfo = resultInfoArray.getitem(i);
					ResultInfoEntity resultInfoEntity = new ResultInfoEntity();
					anResultInfo.getBinaryLength();
					resultInfoEntity.setNumberInfo(anResultInfo.getNumberInfo());
					resultInfoEntityList[i] = resultInfoEntity;

					// Puts a slash before every entry except the first, so number infos 7, 8 and 9
					// log as numberInfo=[7/8/9].
					if (i != negativeThreshold) {
						cnnValueList += "/";
					}
					cnnValueList += anResultInfo.getNumberInfo();
				}
				notifySessionResultData.setResultInfoEntityArray(resultInfoEntityList);
			}
			strLog2 += cnnValueList + "]";
		}
		notifyData.setEventData(notifySessionResultData);
		notifyData.setType(backendType);
		notifyData.setEventType(eventType);
		logger.d(""
				+ "eventType=" + eventType.toString()
				+ " backendType=" + backendType
				+ strLog2);
		return notifyData;
	}

	/**
	 * param is read as a native voice-info struct. The detect type is translated to its Java enum
	 * and the detect time is truncated to int.
	 */
	private static NotifyData getNotifyDataByVoiceInfo(EventType eventType, long param) {
		NotifyData notifyData = new NotifyData();
		TFSMIF_CallbackVoiceInfo voiceInfo = new TFSMIF_CallbackVoiceInfo(param, false);
		VoiceDetectType eventData = VoiceDetectType.START_OF_SPEECH;	// initial value
		eventData = changeVoiceDetectType(voiceInfo.getDetectType());
		int detectTime = (int)voiceInfo.getDetectTime();
		VoiceInfoEntityImpl voiceInfoEntityImpl = new VoiceInfoEntityImpl(eventData, detectTime);
		notifyData.setEventData(voiceInfoEntityImpl);
		notifyData.setEventType(eventType);
		logger.d("eventType=" + eventType.toString());
		return notifyData;
	}

	/**
	 * Copies the PCM bytes into LevelInfoEntityImpl together with the level; as in the voice-info
	 * path, no backend type is set.
	 */
	private static NotifyData getNotifyDataByVoiceLevel(EventType eventType, long param) {
		TFSMIF_CallbackLevelData levelData = new TFSMIF_CallbackLevelData(param, false);
		NotifyData notifyData = new NotifyData();
		TFSR_DataArea dataArea = levelData.getPcmData();
		ByteArray byteArray = ByteArray.frompointer(dataArea.getData());
		int level = (int) levelData.getLevel();
		int jniLength = (int) dataArea.getSize();
		byte[] pcmData = new byte[jniLength];
		for (int i = 0; i < jniLength; i++) {
			pcmData[i] = (byte)byteArray.getitem(i);
		}
		LevelInfoEntityImpl levelInfoEntityImpl = new LevelInfoEntityImpl(level, pcmData);
		String strLog3 = " level=" + level;

		notifyData.setEventData(levelInfoEntityImpl);
		notifyData.setEventType(eventType);
		logger.d("eventType=" + eventType.toString()
				+ " eventData=" + strLog3);
		return notifyData;
	}

	/**
	 * Entry point for native callbacks: hashCode selects the target manager, event is the native
	 * event code and param is that event's payload. Events for a hash code with no registered
	 * manager are logged and then discarded.
	 */
	public static void notify(int hashCode, int event, long param) {
		TFSR_CbWrapEventType cbWrapEventType = TFSR_CbWrapEventType.swigToEnum(event);
		logger.d("notify event=" + cbWrapEventType.toString()
				+" notify data=" + Long.toString(param));
		Message.MessageType messageType = Message.MessageType.NOTIFY;
		MessageData messageData = null;

		FSRServiceEventListenerManager listenerManager = getInstance().getListenerManager(hashCode);
		if (null == listenerManager) {
			return;
		}

		// Abort is handled here instead of in changeNotifyData. param is read as a native
		// abort-info struct, and the message is sent as ABORT instead of NOTIFY.
		if (cbWrapEventType == TFSR_CbWrapEventType.EFSR_NotifyAbort) {
			messageType = Message.MessageType.ABORT;
			AbortData tmpData = new AbortData();
			messageData = tmpData;
			TFSR_AbortInfo tfsrAbortInfo = new TFSR_AbortInfo(param, false);
			AbortInfoEntity abortInfoEntity = new AbortInfoEntity();
			abortInfoEntity.setCode(changeReturnCode(tfsrAbortInfo.getCode()));
			abortInfoEntity.setThreadName(tfsrAbortInfo.getThreadName());
			tmpData.setAbortInfo(abortInfoEntity);
		} else {
			// This can be null for event types with no builder, and the message is still posted
			// with null data.
			messageData = changeNotifyData(cbWrapEventType, param);
		}

		Message message = new Message();
		message.setMessageType(messageType);
		message.setMessageData(messageData);
		// The singleton is attached as the Notify of every posted message.
		message.setNotify(getInstance());

		listenerManager.postMessage(message);
	}

	/**
	 * A manager whose hash code is already present is ignored, so adding the same manager twice
	 * has no effect.
	 */
	public void addListenerManager(FSRServiceEventListenerManager listenerManager) {
		int hashCode = listenerManager.hashCode();
		synchronized (listenerManagerMap) {
			if (false == listenerManagerMap.containsKey(hashCode)) {
				listenerManagerMap.put(hashCode, listenerManager);
			}
		}
	}

	/**
	 * Returns null when nothing is registered for hashCode, and notify relies on that to drop
	 * events.
	 */
	public FSRServiceEventListenerManager getListenerManager(int hashCode) {
		FSRServiceEventListenerManager listenerManager = null;
		synchronized (listenerManagerMap) {
			if (true == listenerManagerMap.containsKey(hashCode)) {
				listenerManager = listenerManagerMap.get(hashCode);
			}
		}
		return listenerManager;
	}

	/**
	 * Removes the entry stored under this manager's hash code, and does nothing when none is
	 * registered.
	 */
	public void removeListenerManager(FSRServiceEventListenerManager listenerManager) {
		int hashCode = listenerManager.hashCode();
		synchronized (listenerManagerMap) {
			if (true == listenerManagerMap.containsKey(hashCode)) {
				listenerManagerMap.remove(hashCode);
			}
		}
	}

	@Override
	public void setLogLevel(int logLevel) {
		logger.setLogLevel(logLevel);
	}

}
