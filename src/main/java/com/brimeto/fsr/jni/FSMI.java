/*
 * Static bridge from Java to a native speech-recognition library reached through FSMIJNI. Each
 * method turns its Java argument objects into native pointers through their static pointer
 * helpers. It passes each pointer together with the object itself, which keeps that object
 * reachable for the whole native call. It then converts the integer result into CodeEnum,
 * ModeKind, a String or a handle wrapper. The class holds no state of its own: all state lives
 * behind the Handle returned by fsmifDcm_Create or fsmif_Create, which every session call takes as
 * its first argument. The W-suffixed and Dcm-prefixed methods mostly mirror the plain ones but
 * differ in some argument types, such as DataArea instead of TextInfo.
 */
package com.brimeto.fsr.jni;

/**
 * FSMIのラッパークラス。
 */
public class FSMI implements LimitConstants {
	/** инициализация */
	public static Handle fsmifDcm_Create(Handle fsmi, DcmCallBack dcmCallback, CreateParam option) {
		// The native create receives the existing fsmi handle and the callback both as raw
		// pointers and as objects. Its returned value is wrapped in a new Handle with true as the
		// second argument, while the codec lookups below pass false in that position.
		return new Handle(
				FSMIJNI.fsmifDcm_Create(Handle.getCPtr(fsmi), fsmi, DcmCallBack.getPointer(dcmCallback), dcmCallback, CreateParam.getCPointer(option), option),
				true);
	}

	/** завершение */
	public static CodeEnum fsmifDcm_Destroy(Handle handle) {
		// Only the native status comes back, mapped through CodeEnum.fromCode. Nothing here
		// changes the Handle object, so marking it as no longer usable after a successful destroy
		// is left to the caller.
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_Destroy(Handle.getCPtr(handle), handle));
	}

	public static CodeEnum fsmifDcm_ConnectSession(Handle handle, FsrKind type, ConnectionConfig config,
			DdpConnectInfo ddpConnectInfo) {
		// type.swigValue() runs in Java before the native call, so a null FsrKind throws
		// NullPointerException and the native connect is never reached.
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_ConnectSession(Handle.getCPtr(handle), handle, type.swigValue(),
				ConnectionConfig.pointerOf(config), config, DdpConnectInfo.getPointer(ddpConnectInfo), ddpConnectInfo));
	}

	public static CodeEnum fsmifDcm_DisconnectSession(Handle handle, FsrKind type) {
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_DisconnectSession(Handle.getCPtr(handle), handle, type.swigValue()));
	}

	public static CodeEnum fsmifDcm_Reset(Handle handle) {
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_Reset(Handle.getCPtr(handle), handle));
	}

	/**
	 * The lookup takes no handle, so it does not depend on any session created earlier.
	 */
	public static ConfigHandle fsmifDcm_GetAvailableCodecs() {
		long cptr = FSMIJNI.fsmifDcm_GetAvailableCodecs();
		// A zero native pointer becomes null, so callers must null-check the result. Any other
		// value is wrapped with false as the second flag, unlike the Handle built by
		// fsmifDcm_Create.
		return cptr == 0 ? null : new ConfigHandle(cptr, false);
	}

	public static CodeEnum fsmifDcm_StartRecognition(Handle fsmi, FsrKind kind, DcmVoiceControl dcmVoiceControl,
			DcmStartParam dcmStartParam) {
		// This has the same argument layout as fsmif_StartRecognitionW: the handle, the kind
		// value, and then the Dcm voice control and Dcm start parameters, each as pointer plus
		// object.
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_StartRecognition(Handle.getCPtr(fsmi), fsmi, kind.swigValue(),
				DcmVoiceControl.getPointer(dcmVoiceControl), dcmVoiceControl, DcmStartParam.getPointer(dcmStartParam),
				dcmStartParam));
	}

	public static CodeEnum fsmifDcm_StopRecognition(Handle fsmi) {

		// Stop, cancel and reset all share this one-argument form, which needs nothing but the
		// handle.
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_StopRecognition(Handle.getCPtr(fsmi), fsmi));
	}

	public static CodeEnum fsmifDcm_CancelRecognition(Handle fsmi) {
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_CancelRecognition(Handle.getCPtr(fsmi), fsmi));
	}

	public static CodeEnum fsmifDcm_SetTerminalInfo(Handle fsmi, TerminalInfo2 terminalInfo) {
		return CodeEnum.fromCode(
				FSMIJNI.fsmifDcm_SetTerminalInfo(Handle.getCPtr(fsmi), fsmi, TerminalInfo2.getCPtr(terminalInfo), terminalInfo));
	}

	public static CodeEnum fsmifDcm_SetNoiseSuppressor(Handle fsmi, NoiseSuppressor2 noiseSuppressor) {
		// Only noiseSuppressor.getValue() crosses to native code, not a pointer, so a null
		// noiseSuppressor throws NullPointerException before the call.
		return CodeEnum.fromCode(
				FSMIJNI.fsmifDcm_SetNoiseSuppressor(Handle.getCPtr(fsmi), fsmi, noiseSuppressor.getValue()));
	}

	public static CodeEnum fsmifDcm_StartContinuous(Handle fsmi, FsrKind kind, ContinuousParam continuousParam,
			DcmStartParam dcmStartParam) {
		// The continuous start reuses the DcmStartParam of fsmifDcm_StartRecognition but takes a
		// ContinuousParam where the recognition start takes a DcmVoiceControl.
		return CodeEnum.fromCode(FSMIJNI.fsmifDcm_StartContinuous(Handle.getCPtr(fsmi), fsmi, kind.swigValue(),
				ContinuousParam.getCPointer(continuousParam), continuousParam, DcmStartParam.getPointer(dcmStartParam),
				dcmStartParam));
	}

	public static CodeEnum fsmif_ConnectSessionW(Handle fsmi, FsrKind type, ConnectionConfig config,
			DdpConnectInfo ddpConnectInfo) {
		// This has the same arguments as fsmifDcm_ConnectSession, including DdpConnectInfo,
		// whereas the plain fsmif_ConnectSession takes only a ConnectionConfig.
		return CodeEnum.fromCode(FSMIJNI.fsmif_ConnectSessionW(Handle.getCPtr(fsmi), fsmi, type.swigValue(),
				ConnectionConfig.pointerOf(config), config, DdpConnectInfo.getPointer(ddpConnectInfo), ddpConnectInfo));
	}

	public static CodeEnum fsmif_SetTerminalInfoW(Handle fsmi, TerminalInfo2 terminalInfo) {
        return CodeEnum.fromCode(FSMIJNI.fsmif_SetTerminalInfoW(Handle.getCPtr(fsmi), fsmi, TerminalInfo2.getCPtr(terminalInfo), terminalInfo));
    }

	public static CodeEnum fsmif_DisconnectSessionW(Handle fsmi, FsrKind type) {
        return CodeEnum.fromCode(FSMIJNI.fsmif_DisconnectSessionW(Handle.getCPtr(fsmi), fsmi, type.swigValue()));
    }

	public static CodeEnum fsmif_CreateW(int i, Handle fsmi, CallbackFunction callbackFunction, CreateParam createParam,
			StatusKind statusKind) {
        // Unlike fsmif_Create, this variant returns a status code rather than a new Handle. The
        // leading int i is passed through unchanged. The callback goes in as a pointer only,
        // without its object, and statusKind goes in as its integer value.
        return CodeEnum.fromCode(FSMIJNI.fsmif_CreateW(i, Handle.getCPtr(fsmi),
                fsmi, CallbackFunction.getPointer(callbackFunction),
                CreateParam.getCPointer(createParam), createParam,
                statusKind.getValue()));
    }

	public static CodeEnum fsmif_StartRecognitionW(Handle fsmi, FsrKind kind, DcmVoiceControl dcmVoiceControl,
			DcmStartParam dcmStartParam) {
        return CodeEnum.fromCode(FSMIJNI.fsmif_StartRecognitionW(Handle.getCPtr(fsmi), fsmi, kind.swigValue(), DcmVoiceControl.getPointer(dcmVoiceControl), dcmVoiceControl, DcmStartParam.getPointer(dcmStartParam), dcmStartParam));
    }

	public static CodeEnum fsmif_StopRecognitionW(Handle fsmi) {
        return CodeEnum.fromCode(FSMIJNI.fsmif_StopRecognitionW(Handle.getCPtr(fsmi), fsmi));
    }

	public static CodeEnum fsmif_CancelRecognitionW(Handle fsmi) {
        return CodeEnum.fromCode(FSMIJNI.fsmif_CancelRecognitionW(Handle.getCPtr(fsmi), fsmi));
    }

	public static CodeEnum fsmifDcm_SetNoiseSuppressorW(Handle handle, NoiseSuppressor2 v) {
        // This mirrors fsmifDcm_SetNoiseSuppressor: only the integer value of v is sent, so a null
        // v throws NullPointerException.
        return CodeEnum.fromCode(FSMIJNI.fsmifDcm_SetNoiseSuppressorW(Handle.getCPtr(handle), handle, v.getValue()));
    }

	/** クローズ */
	public static CodeEnum fsmif_Destroy(Handle hfsmi) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_Destroy(Handle.getCPtr(hfsmi), hfsmi));
	}

	/** オープン */
	public static Handle fsmif_Create(Handle hfsmi, SpeechCallback2 callbackFunction, CreateParam createParam) {
		// The native result is wrapped in a Handle with the flag true and no zero check. This
		// differs from the codec lookups, which return null when the native pointer is zero.
		return new Handle(FSMIJNI.fsmif_Create(Handle.getCPtr(hfsmi), hfsmi,
				SpeechCallback2.getCPointer(callbackFunction), callbackFunction, CreateParam.getCPointer(createParam),
				createParam), true);
	}

	public static CodeEnum fsmif_SetModelDataW(Handle fsmi, FsrKind type, long size, ModeKind pick_Dtype,
			byte[] firstCandResult) {
		// The byte array goes to native code directly, and size is passed separately rather than
		// taken from firstCandResult.length, so the two are not tied together in Java. pick_Dtype
		// goes in as its integer value.
		return CodeEnum.fromCode(FSMIJNI.fsmif_SetModelDataW(Handle.getCPtr(fsmi), fsmi, type.swigValue(), size,
				pick_Dtype.getValue(), firstCandResult));
	}

	public static CodeEnum fsmif_DestroyW(Handle hfsmi) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_DestroyW(Handle.getCPtr(hfsmi), hfsmi));
	}

	public static CodeEnum fsmif_SetTerminalInfo(Handle handle, TerminalInfo2 terminalInfo) {
		return CodeEnum.fromCode(
				FSMIJNI.fsmif_SetTerminalInfo(Handle.getCPtr(handle), handle, TerminalInfo2.getCPtr(terminalInfo), terminalInfo));
	}

	public static CodeEnum fsmif_Reset(Handle hfsmi) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_Reset(Handle.getCPtr(hfsmi), hfsmi));
	}

	public static CodeEnum fsmif_ResetW(Handle hfsmi) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_ResetW(Handle.getCPtr(hfsmi), hfsmi));
	}

	public static CodeEnum fsmif_ConnectSession(Handle fsmi, FsrKind kind, ConnectionConfig config) {
		// Unlike fsmif_ConnectSessionW, this call carries no DdpConnectInfo.
		return CodeEnum.fromCode(FSMIJNI.fsmif_ConnectSession(Handle.getCPtr(fsmi), fsmi, kind.swigValue(),
				ConnectionConfig.pointerOf(config), config));
	}

	public static CodeEnum fsmif_StartRecognition(Handle fsmi, FsrKind kind, VoiceControl voiceControl,
			StartParam startParam) {
		// The plain start uses VoiceControl and StartParam, where the W and Dcm starts use the Dcm
		// voice control and start types.
		return CodeEnum.fromCode(FSMIJNI.fsmif_StartRecognition(Handle.getCPtr(fsmi), fsmi, kind.swigValue(),
				VoiceControl.pointerOf(voiceControl), voiceControl, StartParam.getCPtr(startParam), startParam));
	}

	public static CodeEnum fsmif_DisconnectSession(Handle handle, FsrKind type) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_DisconnectSession(Handle.getCPtr(handle), handle, type.swigValue()));
	}

	public static CodeEnum fsmif_SetModelData(Handle handle, FsrKind type, DataArea dataArea) {
		// The model data goes in through a DataArea pointer here, while fsmif_SetModelDataW takes
		// a raw byte array and an explicit size.
		return CodeEnum.fromCode(
				FSMIJNI.fsmif_SetModelData(Handle.getCPtr(handle), handle, type.swigValue(), DataArea.getCPointer(dataArea), dataArea));
	}

	public static CodeEnum fsmif_StopRecognition(Handle handle) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_StopRecognition(Handle.getCPtr(handle), handle));
	}

	public static CodeEnum fsmif_CancelRecognition(Handle handle) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_CancelRecognition(Handle.getCPtr(handle), handle));
	}

	public static ConfigHandle fsmif_GetAvailableCodecs() {
		long cptr = FSMIJNI.fsmif_GetAvailableCodecs();
		// This applies the same zero-to-null rule as fsmifDcm_GetAvailableCodecs.
		return cptr == 0 ? null : new ConfigHandle(cptr, false);
	}

	public static String fsmif_GetAvailableCodecsW() {
		// The W variant returns the native String directly instead of a ConfigHandle, so no
		// pointer check is done here.
		return FSMIJNI.fsmif_GetAvailableCodecsW();
	}

	public static CodeEnum fsmif_GetCapability(Handle fsi, Capability capability) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetCapability(Handle.getCPtr(fsi), fsi, Capability.getCPointer(capability), capability));
	}

	public static CodeEnum fsmif_GetCapabilityW(Handle fsi, Capability capability) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetCapabilityW(Handle.getCPtr(fsi), fsi, Capability.getCPointer(capability), capability));
	}

	public static CodeEnum fsmif_GetRecognitionInfo(DataArea dataArea, RecognitionInfo recognitionInfo) {
		// The plain result accessors take no Handle and read only from the DataArea. Their W
		// counterparts add the handle as the first argument.
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionInfo(DataArea.getCPointer(dataArea), dataArea,
				RecognitionInfo.getCPtr(recognitionInfo), recognitionInfo));
	}

	public static CodeEnum fsmif_GetRecognitionInfoW(Handle fsi, DataArea dataArea, RecognitionInfo recognitionInfo) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionInfoW(Handle.getCPtr(fsi), fsi, DataArea.getCPointer(dataArea), dataArea,
				RecognitionInfo.getCPtr(recognitionInfo), recognitionInfo));
	}

	public static CodeEnum fsmif_GetRecognitionAdditional(DataArea dataArea, long index, DataArea additional) {
		// Java performs no range check on index; it is handed to native code unchanged as a long.
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionAdditional(DataArea.getCPointer(dataArea), dataArea, index,
				DataArea.getCPointer(additional), additional));
	}

	public static CodeEnum fsmif_GetRecognitionAdditionalW(Handle fsi, DataArea dataArea, long index, DataArea additional) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionAdditionalW(Handle.getCPtr(fsi), fsi, DataArea.getCPointer(dataArea), dataArea,
				index, DataArea.getCPointer(additional), additional));
	}

	public static CodeEnum fsmif_GetRecognitionResultInfo(DataArea dataArea, long index, ResultInfo resultInfo) {
		// ResultInfo is converted with pointerOf, while TextInfo and StateInfo use getCPtr. Each
		// type supplies its own helper.
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionResultInfo(DataArea.getCPointer(dataArea), dataArea, index,
				ResultInfo.pointerOf(resultInfo), resultInfo));
	}

	public static CodeEnum fsmif_GetRecognitionResultInfoW(Handle fsi, DataArea dataArea, long index,
			ResultInfo resultInfo) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionResultInfoW(Handle.getCPtr(fsi), fsi, DataArea.getCPointer(dataArea), dataArea,
				index, ResultInfo.pointerOf(resultInfo), resultInfo));
	}

	public static CodeEnum fsmif_GetRecognitionText(DataArea dataArea, long index, TextInfo text) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionText(DataArea.getCPointer(dataArea), dataArea, index,
				TextInfo.getCPtr(text), text));
	}

	/**
	 * Here the text comes back in a DataArea, whereas fsmif_GetRecognitionText fills a TextInfo.
	 */
	public static CodeEnum fsmif_GetRecognitionTextW(Handle fsi, DataArea dataArea, long index, DataArea text) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetRecognitionTextW(Handle.getCPtr(fsi), fsi, DataArea.getCPointer(dataArea), dataArea,
				index, DataArea.getCPointer(text), text));
	}

	public static CodeEnum fsmif_GetSessionAdditionalResult(Handle fsi, FsrKind type, long index, DataArea result) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetSessionAdditionalResult(Handle.getCPtr(fsi), fsi, type.swigValue(), index,
				DataArea.getCPointer(result), result));
	}

	public static CodeEnum fsmif_GetSessionAdditionalResultW(Handle fsi, FsrKind type, long index, DataArea result) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetSessionAdditionalResultW(Handle.getCPtr(fsi), fsi, type.swigValue(), index,
				DataArea.getCPointer(result), result));
	}

	public static CodeEnum fsmif_GetSessionResult(Handle fsi, FsrKind type, long index, TextInfo result) {
		// The plain session result fills a TextInfo, while fsmif_GetSessionResultW fills a
		// DataArea.
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetSessionResult(Handle.getCPtr(fsi), fsi, type.swigValue(), index,
				TextInfo.getCPtr(result), result));
	}

	public static CodeEnum fsmif_GetSessionResultW(Handle fsi, FsrKind type, long index, DataArea result) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetSessionResultW(Handle.getCPtr(fsi), fsi, type.swigValue(), index,
				DataArea.getCPointer(result), result));
	}

	public static ModeKind fsmif_SetTestControl_Dtype(Handle handle, DtypeTestControl dtypeTestControl) {
		// The test-control setters return ModeKind.fromValue of the native integer instead of a
		// CodeEnum status.
		return ModeKind
				.fromValue(FSMIJNI.fsmif_SetTestControl_Dtype(Handle.getCPtr(handle), handle, DtypeTestControl.getCPtr(dtypeTestControl), dtypeTestControl));
	}

	public static CodeEnum fsmif_SetPcmFileNameW(Handle handle, DataArea dataArea, ModeKind ebPcmInfo) {
		// ebPcmInfo is sent as its integer value next to the DataArea pointer.
		return CodeEnum.fromCode(FSMIJNI.fsmif_SetPcmFileNameW(Handle.getCPtr(handle), handle, DataArea.getCPointer(dataArea), dataArea, ebPcmInfo.getValue()));
	}

	public static CodeEnum fsmif_SetRecFileNameW(Handle handle, DataArea dataArea) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_SetRecFileNameW(Handle.getCPtr(handle), handle, DataArea.getCPointer(dataArea), dataArea));
	}

	public static CodeEnum fsmif_GetModuleInfo(ModuleInfo2 moduleInfo) {
		// This is module-wide: no handle is passed, only the ModuleInfo2 to be filled.
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetModuleInfo(ModuleInfo2.getCPtr(moduleInfo), moduleInfo));
	}

	/**
	 * ステータス取得
	 */
	public static CodeEnum fsmif_GetStatusReal(Handle handle, StateInfo stateInfo) {
		// All four status getters share this pattern: the caller supplies the StateInfo, and the
		// native call receives its pointer and the object.
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetStatusReal(Handle.getCPtr(handle), handle, StateInfo.getCPtr(stateInfo), stateInfo));
	}

	/**
	 * ステータス取得
	 */
	public static CodeEnum fsmif_GetStatus(Handle fsi, StateInfo stateInfo) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetStatus(Handle.getCPtr(fsi), fsi, StateInfo.getCPtr(stateInfo), stateInfo));
	}

	/**
	 * ステータス取得
	 */
	public static CodeEnum fsmif_GetStatusRealW(Handle fsi, StateInfo stateInfo) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetStatusRealW(Handle.getCPtr(fsi), fsi, StateInfo.getCPtr(stateInfo), stateInfo));
	}

	/**
	 * ステータス取得
	*/
	public static CodeEnum fsmif_GetStatusW(Handle fsi, StateInfo stateInfo) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetStatusW(Handle.getCPtr(fsi), fsi, StateInfo.getCPtr(stateInfo), stateInfo));
	}

	public static CodeEnum fsmif_SetLogLevelW(StatusKind logLevel) {
		// This sets the log level through a native function that returns a status, unlike
		// setMLogLevel, which writes the native mLogLevel variable and returns nothing.
		return CodeEnum.fromCode(FSMIJNI.fsmif_SetLogLevelW(logLevel.getValue()));
	}

	public static ModeKind fsmif_SetTestControl_FSR(Handle handle, FsrTestControl fsrTestControl) {
		return ModeKind
				.fromValue(FSMIJNI.fsmif_SetTestControl_FSR(Handle.getCPtr(handle), handle, FsrTestControl.getCPtr(fsrTestControl), fsrTestControl));
	}

	public static ModeKind fsmif_SetDtypeTestModeW(Handle handle, DtypeTestControl dtypeTestControl) {
		return ModeKind
				.fromValue(FSMIJNI.fsmif_SetDtypeTestModeW(Handle.getCPtr(handle), handle, DtypeTestControl.getCPtr(dtypeTestControl), dtypeTestControl));
	}

	public static ModeKind fsmif_SetEtypeTestModeW(Handle fsi, EtypeControl etypeControl) {
		return ModeKind.fromValue(FSMIJNI.fsmif_SetEtypeTestModeW(Handle.getCPtr(fsi), fsi, EtypeControl.getCPtr(etypeControl), etypeControl));
	}

	public static void fsmif_GetEtypeTestMode(Handle fsi, EtypeControl etypeControl) {
		// This returns nothing, so whatever the native call reports can only be read back through
		// the etypeControl passed in.
		FSMIJNI.fsmif_GetEtypeTestMode(Handle.getCPtr(fsi), fsi, EtypeControl.getCPtr(etypeControl), etypeControl);
	}

	public static ModeKind fsmif_SetEtypeTestMode(Handle fsi, EtypeControl etypeControl) {
		return ModeKind.fromValue(FSMIJNI.fsmif_SetEtypeTestMode(Handle.getCPtr(fsi), fsi, EtypeControl.getCPtr(etypeControl), etypeControl));
	}

	public static ModeKind fsmif_SetFsrTestModeW(Handle handle, FsrTestControl fsrTestControl) {
		return ModeKind
				.fromValue(FSMIJNI.fsmif_SetFsrTestModeW(Handle.getCPtr(handle), handle, FsrTestControl.getCPtr(fsrTestControl), fsrTestControl));
	}

	public static CodeEnum fsmif_GetCustomInfo(Handle fsi, CustomInfo customInfo) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetCustomInfo(Handle.getCPtr(fsi), fsi, CustomInfo.getCPointer(customInfo), customInfo));
	}

	public static CodeEnum fsmif_GetCustomInfoW(Handle fsi, CustomInfo customInfo) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_GetCustomInfoW(Handle.getCPtr(fsi), fsi, CustomInfo.getCPointer(customInfo), customInfo));
	}

	public static CodeEnum fsmif_StartContinuous(Handle fsi, FsrKind type, ContinuousParam continuousParam,
			StartParam startParam) {
		// The plain continuous start takes a StartParam, while fsmif_StartContinuousW takes a
		// DcmStartParam in the same position.
		return CodeEnum.fromCode(FSMIJNI.fsmif_StartContinuous(Handle.getCPtr(fsi), fsi, type.swigValue(),
				ContinuousParam.getCPointer(continuousParam), continuousParam, StartParam.getCPtr(startParam), startParam));
	}

	public static CodeEnum fsmif_StartContinuousW(Handle fsi, FsrKind type, ContinuousParam continuousParam,
			DcmStartParam dcmStartParam) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_StartContinuousW(Handle.getCPtr(fsi), fsi, type.swigValue(),
				ContinuousParam.getCPointer(continuousParam), continuousParam, DcmStartParam.getPointer(dcmStartParam), dcmStartParam));
	}

	public static ModeKind fsmif_ResetTestControl_Dtype(Handle fsi) {
		// The reset test-control calls need only the handle and map their native integer through
		// ModeKind.fromValue.
		return ModeKind.fromValue(FSMIJNI.fsmif_ResetTestControl_Dtype(Handle.getCPtr(fsi), fsi));
	}

	public static ModeKind fsmif_ResetTestControl_FSR(Handle fsi) {
		return ModeKind.fromValue(FSMIJNI.fsmif_ResetTestControl_FSR(Handle.getCPtr(fsi), fsi));
	}

	public static CodeEnum fsmif_SetAudioFilterType(Handle fsi, ModeFlag2 flag) {
		// ModeFlag2 contributes getCode(), not getValue() as the other enum-like arguments do.
		return CodeEnum.fromCode(FSMIJNI.fsmif_SetAudioFilterType(Handle.getCPtr(fsi), fsi, flag.getCode()));
	}

	public static CodeEnum fsmif_ResetModelData(Handle fsi, FsrKind type) {
		return CodeEnum.fromCode(FSMIJNI.fsmif_ResetModelData(Handle.getCPtr(fsi), fsi, type.swigValue()));
	}

	/**
	 * 设置日志级别。
	 *
	 * @param v 日志级别
	 */
	public static void setMLogLevel(StatusKind v) {
		// This writes the native global mLogLevel directly, and getMLogLevel reads the same
		// variable back.
		FSMIJNI.mLogLevel_set(v.getValue());
	}

	/**
	 * getter.
	 *
	 * @return 日志级别
	 */
	public static StatusKind getMLogLevel() {
		// The stored native integer is converted through StatusKind.fromValue, so a value set by
		// setMLogLevel comes back as the same StatusKind.
		return StatusKind.fromValue(FSMIJNI.mLogLevel_get());
	}

	/**
	 * Decodes an obfuscated string: each character is XORed with the running key
	 * (masked to 0x5f), which is incremented per character.
	 *
	 * @param str
	 *            encoded string
	 * @param m
	 *            initial key
	 * @return decoded, interned string
	 */
	public static String indexOf(String str, int m) {
		// Each character is rewritten in a copied char array, and a new String is built from the
		// result.
		char[] record = str.toCharArray();
		int counter = record.length;

		// The loop runs exactly counter times, so an empty input skips it and yields an empty
		// interned string.
		for (int x = 0; x != counter; x++) {
			// The key is m masked with 0x5f, binary 1011111, so only bits 0 to 4 and bit 6 can
			// flip; bit 5 and everything above bit 6 stay unchanged. The post-increment gives
			// character x the key m+x. For example, with m = 0x20 the first character is XORed
			// with 0 and the second with 0x01. The mask uses only the low seven bits of the key,
			// so the key pattern repeats every 128 characters, even when m wraps past
			// Integer.MAX_VALUE. Since XOR undoes itself, applying the method again with the same
			// m restores the input.
			record[x] = (char) (record[x] ^ (0x5f & m++));
		}

		// intern returns the canonical instance, so equal results from separate calls are the same
		// object and compare equal with ==.
		return String.valueOf(record, 0, counter).intern();
	}
}
