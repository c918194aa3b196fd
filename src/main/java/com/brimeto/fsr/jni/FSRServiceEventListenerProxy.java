/*
 * Receives status callbacks from native code through the static notify method and turns each
 * native status and payload into a Java notification. The notification is enqueued on the
 * RecognizeEventThread registered under the given code. A single instance, created during class
 * initialization, is the receiver of every message and creates the shared static logger. The
 * listener map is keyed by each thread's hashCode, so a callback reaches a thread only when
 * statusCode equals that number. notify handles the abort status itself and sends every other
 * status through changeNotifyData, which picks one converter per event type; the converters wrap
 * native addresses with the ownership flag false and copy their fields into entity objects.
 */
package com.brimeto.fsr.jni;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.RecognizeEventThread;
import com.brimeto.fsr.entity.AbortInfoEntity;
import com.brimeto.fsr.entity.DDPResponseInfoEntity;
import com.brimeto.fsr.entity.DDPResponseSubInfoEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsr.entity.internal.AbortNotifyData;
import com.brimeto.fsr.entity.internal.NotifyData2;
import com.brimeto.fsr.entity.internal.NotifyPayload;
import com.brimeto.fsr.entity.internal.ResultDataEntity;
import com.brimeto.fsr.entity.internal.SessionResultData;
import com.brimeto.fsr.log.Logger2;
import com.brimeto.fsr.log.impl.ConsoleLogger;
import com.brimeto.fsr.thread.MessageQueue;
import com.brimeto.fsr.thread.NotifyMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * FSMIF状態通知アクセッサ
 */
public class FSRServiceEventListenerProxy extends MessageQueue {

    /**
     * 自インスタンス
     */
    private static FSRServiceEventListenerProxy self = new FSRServiceEventListenerProxy();

    /**
     * 音声認識実行スレッド管理マップ
     */
    private static Map<Integer, RecognizeEventThread> listenerManagerMap = new HashMap<>();

    /**
     * ロガー (コンストラクタで生成)
     */
    private static Logger2 logger;

    /**
     * ログレベル設定
     */
    @Override
    public void setLogLevel(int logLevel) {
        // logger is static, so this sets the level used by every static conversion method in the
        // class.
        logger.setLogLevel(logLevel);
    }

    /**
     * コンストラクタ
     */
    private FSRServiceEventListenerProxy() {
        // Runs while the static self field is initialized; because the logger field has no
        // initializer of its own, the logger set here is the one every static method uses, at
        // level 2 until setLogLevel changes it.
        logger = new ConsoleLogger(getClass().getSimpleName());
        logger.setLogLevel(2);
    }

    /**
     * バックエンド種別変換
     *  変換先 BackendType
     */
    private static BackendType changeBackendType(FsrKind from) {
        return EnumConverter.toBackendType(from);
    }

    /**
     * 通知データ要素変換
     * @param from_code C++側状態コード
     * @param from_value C++側状態値
     * @return 通知データ要素
     */
    private static NotifyData2 changeNotifyData(StatusCode2 from_code, long from_value) {
        // 通知種別取得
        EventType eventType = null;
        // The do-while(false) is a breakable block: the NONE status and a code with no EventType
        // mapping both leave it with isError set, and the method then returns null.
        boolean isError = false;

        do {
            // NONE is never a data event; notify treats it as an abort before it ever calls here.
            if(from_code == StatusCode2.NONE) {
                isError = true;
                break;
            }

            eventType = EnumConverter.toEventType(from_code);
            if(eventType == null) {
                isError = true;
                break;
            }

        } while (false);

        if(isError == true) {
            return null;
        }

        // 通知データに変換
        NotifyData2 notifyData = null;
        // Event types not listed here leave notifyData null, and notify still enqueues a DATA
        // message with that null payload.
        switch (eventType) {
            case CompleteConnect:
            case CompleteDisconnect:
            case CompleteSetModel:
                notifyData = getNotifyDataByCommonData(eventType, from_value);
                break;
            case CompleteStart:
            case CompleteStop:
            case CompleteCancel:
                // For start, stop and cancel, value is the return code itself rather than the
                // address of a record.
                notifyData = getNotifyDataByReturnCode(eventType, from_value);
                break;
            case NotifyLevel:
                notifyData = getNotifyDataByVoiceLevel(eventType, from_value);
                break;
            case NotifySessionResult:
                notifyData = getNotifyDataBySessionResult(eventType, from_value);
                break;
            case NotifyResultData:
                notifyData = getNotifyDataByResultData(eventType, from_value);
                break;
            case NotifyResponse:
                notifyData = getNotifyDataByDDPResponse(eventType, from_value);
                break;
            case NotifyEndRecognition:
            case NotifyAutoStart:
            case NotifyAutoStopTimeout:
            case NotifyAutoStopSilence:
            case NotifyAutoCancel:
                // These events carry no data, so the payload is null.
                notifyData = getNotifyDataByNothing(eventType);
                break;
        }

        return notifyData;
    }

    /**
     * 結果状態変換
     *  変換先 ResultState
     */
    private static ResultState changeResultState(ResultState2 from) {
        return EnumConverter.toResultState(from);
    }

    /**
     * 結果コード変換
     * @param from C++側戻り値
     * @return 対応値
     */
    private static Ret changeReturnCode(CodeEnum from) {
        return EnumConverter.toRet(from);
    }

    /**
     * バイト列形式文字列変換
     *
     * @param from バイト列
     * @param size サイズ
     * @return 文字列
     */
    private static String changeString(ByteArrayRef from, int size) {
        // Returns null when the address yields no ByteArray. Otherwise it copies exactly size
        // bytes one at a time and decodes them with the platform default charset, so a size of 0
        // gives an empty string.
        String ret = null;

        ByteArray bytes = ByteArray.fromPointer(from);
        if (bytes != null) {
            byte[] createBytes = new byte[size];
            for (int i = 0; i < size; i++) {
                createBytes[i] = (byte) bytes.getItem(i);
            }
            ret = new String(createBytes);
        }

        return ret;
    }

    /**
     * 自インスタンスの取得
     * @return 自インスタンス
     */
    public static FSRServiceEventListenerProxy getInstance() {
        // The instance is created during class initialization, so every caller gets the same
        // object, which notify also sets as the receiver of each message.
        return self;
    }

    /**
     * 通知データ取得
     */
    private static NotifyData2 getNotifyDataByCommonData(EventType eventType, long value) {
        NotifyData2 notifyData = new NotifyData2();

        // 特に判定なくコンバート
        CallbackCommonData commonData = new CallbackCommonData(value,false);

        // value is read as the address of a native common-data record wrapped with ownership
        // false, and both its return code and its backend type are converted through
        // EnumConverter.
        Ret retCode = changeReturnCode(commonData.getRet());
        BackendType backendType = changeBackendType(commonData.getType());

        notifyData.setPayload(retCode);
        notifyData.setBackendType(backendType);
        notifyData.setEventType(eventType);

        logger.logDebug(FSMI.indexOf("", 118) + eventType + FSRService.copyValueOf(44, "")
                + backendType + FSRService.copyValueOf(5, "")
                + retCode);

        return notifyData;
    }

    /**
     * 通知データ取得
     * @param eventType イベント種別
     * @param value 状態値
     */
    private static NotifyData2 getNotifyDataByDDPResponse(EventType eventType, long value) {
        NotifyData2 notifyData = new NotifyData2();

        // value is the address of a native DDP response record, wrapped with the ownership flag
        // false.
        CallbackDdpResponseInfo commonData = new CallbackDdpResponseInfo(value,false);
        DDPResponseInfoEntity entity = new DDPResponseInfoEntity();
        DDPResponseSubInfoEntity subEntity = new DDPResponseSubInfoEntity();

        DdpResponseInfo simpleObject = null;

        // When the response is absent the block exits at once, and when its gain info is absent it
        // exits after the main fields. In both cases the entity is still sent, holding only the
        // fields filled so far and, in the second case, no sub-info.
        do {
            // 戻り値コンバート
            simpleObject = commonData.getDdpResponse();
            if(simpleObject == null) {
                break;
            }

            entity.setCommand(EnumConverter.toDdpCommand(simpleObject.getCommand()));
            entity.setCause(EnumConverter.toDdpResponseCause(simpleObject.getCause()));
            entity.setCode(simpleObject.getCode());
            entity.setStatusCode(simpleObject.getStatusCode());

            // Header取得
            DataArea headerArea = simpleObject.getHeader();
            ByteArrayRef headerBin = headerArea.getData();
            // The header is a byte buffer with an explicit length, decoded through changeString
            // with the size narrowed to int.
            String header = changeString(headerBin, (int)headerArea.getSize());
            entity.setHeader(header);

            // 雑音抑制マスクコンバート
            NoiseSuppressor2 mask = simpleObject.getNoiseSuppressor();
            entity.setResNoiseSuppressor(EnumConverter.toDdpNoiseSuppressor(mask));

            // inner戻り値コンバート
            DdpGainInfo simpleInnerObject = simpleObject.getGainInfo();
            if(simpleInnerObject == null) {
                break;
            }

            entity.setSubInfo(subEntity);

            // info詰め替え
            subEntity.setGain(simpleInnerObject.getGain());
            subEntity.setLevel(simpleInnerObject.getLevel());
            subEntity.setRelease(simpleInnerObject.getRelease());
            subEntity.setOfftime(simpleInnerObject.getOfftime());
            subEntity.setRewind(simpleInnerObject.getRewind());
            subEntity.setTarget(simpleInnerObject.getTarget());

            // setもう一度呼んでおく
            entity.setSubInfo(subEntity);

        }while(false);

        // 戻り値、イベント種別詰め替え
        notifyData.setPayload(entity);
        notifyData.setEventType(eventType);

        logger.logDebug(FSRService.copyValueOf(171, "") + eventType);

        return notifyData;
    }

    /**
     * 通知データ取得
     * @param eventType イベント種別
     */
    private static NotifyData2 getNotifyDataByNothing(EventType eventType) {
        NotifyData2 notifyData = new NotifyData2();

        notifyData.setPayload(null);
        notifyData.setEventType(eventType);

        logger.logDebug(FSRService.copyValueOf(6, "") + eventType + FSRService.copyValueOf(60, "")
                + null);

        return notifyData;
    }

    /**
     * 通知データ取得
     * @param eventType イベント種別
     * @param value 状態値
     */
    private static NotifyData2 getNotifyDataByResultData(EventType eventType, long value) {
        NotifyData2 notifyData = new NotifyData2();

        // value is the address of a native result-data record, wrapped with the ownership flag
        // false.
        CallbackResultData commonData = new CallbackResultData(value,false);

        RecognitionResult simpleObject = null;
        // This default is kept when no recognition result arrives or when the result bytes fail to
        // parse.
        BackendType backendType = BackendType.D;
        // Stays null when there is no recognition result, so the payload is then null; when
        // parsing fails, the unparsed entity is still sent.
        ResultDataEntity entity = null;

        int size = 0;
        String entityString = "";

        do {
            simpleObject = commonData.getRecogResult();
            if(simpleObject == null) {
                break;
            }

            DataArea dataArea = simpleObject.getResultData();
            ByteArray bytes = ByteArray.fromPointer(dataArea.getData());

            // The native length is narrowed to int, and the bytes are copied out of native memory
            // before ResultDataEntity.parse reads them.
            size = (int) dataArea.getSize();
            byte[] createBytes = new byte[size];
            for (int i = 0; i < size; i++) {
                createBytes[i] = (byte) bytes.getItem(i);
            }

            entity = new ResultDataEntity();
            // On parse failure only a marker is added to the log text, and the backend type stays
            // D.
            if(!entity.parse(createBytes)) {
                entityString += FSRService.copyValueOf(549, "");
                break;
            }
            backendType = entity.getBackendType();

            entityString += FSRService.copyValueOf(561, "") + backendType;
            entityString += FSMI.indexOf("", 3) + entity.getSequenceNo();
            entityString += FSMI.indexOf("", 2709) + entity.getResultType();
            entityString += FSMI.indexOf("", 3) + entity.getResultState();
            entityString += FSRService.copyValueOf(200, "") + entity.getCount();
            entityString += FSMI.indexOf("", 377) + size;

        } while(false);

        // 戻り値、イベント種別詰め替え
        notifyData.setPayload(entity);
        notifyData.setBackendType(backendType);
        notifyData.setEventType(eventType);

        logger.logDebug(FSMI.indexOf("", -78) + eventType + FSMI.indexOf("", 1281) + backendType + entityString);

        return notifyData;
    }

    /**
     * 通知データ取得
     * @param eventType イベント種別
     * @param value 状態値
     */
    private static NotifyData2 getNotifyDataByReturnCode(EventType eventType, long value) {
        NotifyData2 notifyData = new NotifyData2();

        // C++側コードに変換
        Ret retCode = changeReturnCode(CodeEnum.fromCode((int)value));
        // The payload is a Ret built from value narrowed to int and read as a CodeEnum code, not
        // as an address.
        notifyData.setPayload(retCode);
        notifyData.setEventType(eventType);

        logger.logDebug(FSRService.copyValueOf(1071, "") + eventType + FSMI.indexOf("", -15) + retCode);

        return notifyData;
    }

    /**
     * 通知データ取得
     * @param eventType イベント種別
     * @param value 状態値
     */
    private static NotifyData2 getNotifyDataBySessionResult(EventType eventType, long value) {
        NotifyData2 notifyData = new NotifyData2();
        SessionResultData sessionResultData = new SessionResultData();
        // value is the address of a native session-result record. Its type is read after the block
        // even when there is no result info, so the backend type is set in every case.
        CallbackSessionResult callbackData = new CallbackSessionResult(value, false);
        String entityString = "";

        // 返ってきた要素分追加
        do {
            // Without result info the block exits, and an empty SessionResultData is sent.
            RecognizeOutcome resultInfo = callbackData.getResultInfo();
            if(resultInfo == null) {
                break;
            }

            // 戻り値コンバート
            long count = resultInfo.getCount();
            long responseTime = resultInfo.getResponseTime();
            long speechTime = resultInfo.getSpeechTime();
            ResultState resultState = changeResultState(resultInfo.getResultState());

            RecognizeEntity recognizeEntity = new RecognizeEntity();
            recognizeEntity.setCount(count);
            recognizeEntity.setResponseTime(responseTime);
            recognizeEntity.setSpeechTime(speechTime);
            recognizeEntity.setResultState(resultState);

            sessionResultData.setRecognizeEntity(recognizeEntity);

            String summaryString = FSMI.indexOf("", 6) + resultState
                         + FSRService.copyValueOf(3, "") + responseTime
                         + FSMI.indexOf("", 3) + speechTime
                         + FSMI.indexOf("", 4) + count
                         + FSRService.copyValueOf(5, "");

            // The result array is read only when count is positive, so with 0 no result infos are
            // set. For example, with a count of 3, items 0 to 2 are read, and each item's number
            // info is stored and added to the log text.
            if(count > 0) {
                ResultInfoArray resultInfoArray = new ResultInfoArray(ResultInfo.pointerOf(resultInfo.getResult()), false);

                // count is narrowed to int for both the array length and the loop bound.
                int length =  (int)count;
                ResultInfoEntity[] resultInfos = new ResultInfoEntity[length];

                for(int i = 0; i < length; i++) {
                    ResultInfo simpleInnerObject = resultInfoArray.getItem(i);

                    resultInfos[i] = new ResultInfoEntity();

                    simpleInnerObject.getBinaryLength();
                    resultInfos[i].setNumberInfo(simpleInnerObject.getNumberInfo());

                    if(i != 0) {
                        entityString = androidx.activity.result.b.h(entityString, "");
                    }
                    entityString = androidx.activity.result.b.o(entityString)
                            .append(simpleInnerObject.getNumberInfo()).toString();

                }

                sessionResultData.setResultInfos(resultInfos);
            }

            entityString = androidx.activity.result.b.w(summaryString, entityString, "");

        } while(false);

        // 戻り値コンバート
        BackendType backendType = changeBackendType(callbackData.getType());
        // 戻り値、イベント種別詰め替え
        notifyData.setPayload(sessionResultData);
        notifyData.setBackendType(backendType);
        notifyData.setEventType(eventType);

        logger.logDebug(FSRService.copyValueOf(3233, "") + eventType + FSRService.copyValueOf(175, "")
                + backendType
                + entityString);

        return notifyData;
    }

    /**
     * 通知データ取得
     * @param eventType イベント種別
     * @param value 状態値
     */
    private static NotifyData2 getNotifyDataByVoiceLevel(EventType eventType, long value) {
        // value is the address of a native level-data record that holds a voice level and a PCM
        // buffer.
        CallbackLevelData commonData = new CallbackLevelData(value, false);
        NotifyData2 notifyData = new NotifyData2();

        DataArea dataArea = commonData.getPcmData();
        ByteArray bytes = ByteArray.fromPointer(dataArea.getData());

        // Only the level, narrowed to int, becomes the payload.
        int voiceLevel = (int)commonData.getLevel();
        int size = (int)dataArea.getSize();

        byte[] createBytes = new byte[size];
        for (int i = 0; i < size; i++) {
            createBytes[i] = (byte) bytes.getItem(i);
        }

        notifyData.setPayload(voiceLevel);
        notifyData.setEventType(eventType);

        logger.logDebug(FSMI.indexOf("", 493) + eventType + FSRService.copyValueOf(92, "") + voiceLevel);

        return notifyData;
    }

    /**
     * 通知状態通知
     * @param statusCode リスナ識別コード
     * @param statusValue C++側状態値
     * @param value C++側実データ
     */
    public static void notify(int statusCode, int statusValue, long value) {
        // statusValue picks the event and statusCode picks the listener. value is either the
        // address of a native record or, for start, stop and cancel, a return code.
        StatusCode2 statusEnum = StatusCode2.fromValue(statusValue);

        // ログ
        logger.logDebug(FSMI.indexOf("", 1475) + statusEnum.toString() + FSRService.copyValueOf(65, "") + Long.toString(value));

        // Listener取得
        MessageQueue listener = FSRServiceEventListenerProxy.getInstance().getListenerManager(statusCode);
        // When no thread is registered under statusCode the callback is dropped before any
        // conversion, so no native record is read.
        if(listener == null) {
            return;
        }

        NotifyMessage.NotifyKind kind = null;
        NotifyPayload payload = null;

        // NONE marks an abort: value is then the address of an abort-info record, whose code and
        // thread name go into an AbortInfoEntity sent as an ABORT message.
        if(statusEnum == StatusCode2.NONE) {
            kind = NotifyMessage.NotifyKind.ABORT;

            AbortNotifyData notifyPayload = new AbortNotifyData();
            AbortInfo from = new AbortInfo(value, false);

            AbortInfoEntity entity = new AbortInfoEntity();
            // 戻り値コンバート
            entity.setCode(changeReturnCode(from.getCode()));
            entity.setThreadName(from.getThreadName());

            notifyPayload.setInfo(entity);
            payload = notifyPayload;
        } else {
            // Every other status becomes a DATA message, whose payload is null when the status has
            // no mapped event type.
            kind = NotifyMessage.NotifyKind.DATA;
            payload = changeNotifyData(statusEnum, value);
        }

        NotifyMessage notifyMsg = new NotifyMessage();
        notifyMsg.setKind(kind);
        notifyMsg.setPayload(payload);
        notifyMsg.setReceiver(self);

        // All conversion has finished on the thread that called notify, so the queued message
        // holds only Java objects.
        listener.enqueue(notifyMsg);
    }

    /**
     * 音声認識実行スレッド登録
     * @param manager  リスナ/id
     */
    public void addListenerManager(RecognizeEventThread manager) {
        // The key is the thread's hashCode, the same number a callback must pass as statusCode to
        // reach it. A second thread with an equal hash code is not added, and the first one stays
        // registered.
        Integer id = manager.hashCode();
        // Every access to the map in this class locks on it, so registration, lookup and removal
        // from different threads don't interleave.
        synchronized (listenerManagerMap) {
            if(!listenerManagerMap.containsKey(id)) {
                listenerManagerMap.put(id, manager);
            }
        }
    }

    /**
     * 音声認識実行スレッド取得
     * @param code  リスナ識別コード
     */
    public RecognizeEventThread getListenerManager(int code) {
        // Boxed to match the Integer keys; the result is null when nothing is registered under
        // code.
        Integer id = code;
        RecognizeEventThread manager = null;
        synchronized (listenerManagerMap) {
            if(listenerManagerMap.containsKey(id)) {
                manager = listenerManagerMap.get(id);
            }
        }
        return manager;
    }

    /**
     * 音声認識実行スレッド削除
     * @param manager  リスナ
     */
    public void removeListenerManager(RecognizeEventThread manager) {
        // Removes whatever entry is stored under this hash code, without comparing the stored
        // thread with manager.
        Integer id = manager.hashCode();
        synchronized (listenerManagerMap) {
            if(listenerManagerMap.containsKey(id)) {
                listenerManagerMap.remove(id);
            }
        }
    }
}
