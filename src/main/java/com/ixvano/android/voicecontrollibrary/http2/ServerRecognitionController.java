/*
 * Runs a speech-recognition session with a server over HTTP/2. Each public request method has the
 * shared frame facade build a frame for one message type, then passes that type to the request
 * sender for asynchronous sending. Replies arrive on the inner ApiEventHandler. It decodes each
 * MessagePack body into a map, works out the message type when it is unknown, and turns status
 * codes and payload fields into listener events, notices or aborts. The eventType field tracks the
 * session state, and mic-gain replies may be saved to a file under the app's files directory.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.GainFileManager;
import com.ixvano.android.voicecontrollibrary.LogMessageBuilder;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.CommunicationAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.entity.Http2ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import com.ixvano.android.voicecontrollibrary.http2.entity.RecognizerResultDefaultImpl;
import com.ixvano.android.voicecontrollibrary.http2.entity.SpeechRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.enums.HTTP2EventType;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.enums.ResultStatus;
import com.ixvano.android.voicecontrollibrary.http2.http2response.BaseResponseAnalyze;
import com.ixvano.android.voicecontrollibrary.http2.http2response.ConnectionAnalyze;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.http2.http2response.NoticeAnalyze;
import com.ixvano.android.voicecontrollibrary.http2.http2response.ResultAnalyze;
import com.ixvano.android.voicecontrollibrary.http2.util.MessagePackUtil;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.Call;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("all") public class ServerRecognitionController {
    /**
     * These three codes are matched against the value from ConnectionAnalyze.getDcmAuthError on a
     * 403 connect reply, not against the HTTP status, and each one selects a different ErrorType
     * for the abort.
     */
    private static final int CODE_LENGTH_REQUIRED = 411;
    private static final int CODE_PRECONDITION_FAILED = 412;
    private static final int CODE_PAYLOAD_TOO_LARGE = 413;
    private static final String EMPTY_STRING = "";
    /**
     * Code passed to Http2ErrorInfoEntity when no number is available: for transport failures in
     * notifyFailure, and for unrecognised RESULT statuses that do not match the numeric pattern.
     */
    private static final int NO_CODE = -1;
    /**
     * Appended straight after getFilesDir().getPath() in storeMicGainParams, so any path separator
     * must come from this value itself.
     */
    private String fileName = StringSlicer.slice(135, EMPTY_STRING);
    private ServerRecognitionEventListener listener = null;
    /**
     * Starts as DISCONNECT, the only state in which connectSession is accepted. The handler moves
     * it on through setEventType, and disconnectSession puts it back.
     */
    private HTTP2EventType eventType = HTTP2EventType.DISCONNECT;
    private Context context = null;
    private boolean connected = false;
    /**
     * Built once in the constructor around the same frame facade and a new ApiEventHandler, so the
     * reply to every send from this controller comes back through that handler.
     */
    private Http2RequestSender session = null;

    private Http2FrameFacade frameFacade = null;

    /**
     * A null context or listener is rejected with IllegalParameterException before any field is
     * assigned, so a failed construction leaves no half-built sender.
     */
    public ServerRecognitionController(Context context, Http2FrameFacade frameFacade, ServerRecognitionEventListener listener) throws IllegalParameterException {
        DcmLog.enter(StringSlicer.slice(-12, EMPTY_STRING), StringSlicer.slice(645, EMPTY_STRING));
        if (context == null || listener == null) {
            DcmLog.error(StringSlicer.slice(1311, EMPTY_STRING), StringSlicer.slice(6, EMPTY_STRING), StringSlicer.slice(5, EMPTY_STRING));
            DcmLog.exit(StringSlicer.slice(5, EMPTY_STRING), StringSlicer.slice(4, EMPTY_STRING));
            throw new IllegalParameterException();
        }
        this.context = context;
        this.frameFacade = frameFacade;
        this.listener = listener;
        // ApiEventHandler is an inner class, so it reads this instance's listener and context and
        // writes its eventType through the static accessors below.
        session = new Http2RequestSender(frameFacade, new ApiEventHandler());
        DcmLog.exit(StringSlicer.slice(1595, EMPTY_STRING), StringSlicer.slice(68, EMPTY_STRING));
    }

    /**
     * Builds a MicGain frame with no voice data and with send and flush both true, then queues it.
     * The reply is handled in the MicGain branch of notifyResponseBody, which may write the gain
     * file.
     */
    public void startMicGain() throws IllegalParameterException, OtherAbnormalityException {
        DcmLog.enter(StringSlicer.slice(1425, EMPTY_STRING), StringSlicer.slice(33, EMPTY_STRING));
        DcmLog.debug(StringSlicer.slice(399, EMPTY_STRING), StringSlicer.slice(-87, EMPTY_STRING), StringSlicer.slice(2173, EMPTY_STRING) + MessageType.MicGain);
        frameFacade.createVoiceData(MessageType.MicGain, null, true, true);
        session.sendAsync(MessageType.MicGain);
        DcmLog.exit(StringSlicer.slice(65, EMPTY_STRING), StringSlicer.slice(14, EMPTY_STRING));
    }

    /**
     * The voice samples go to the facade on every call, together with the send and flush flags
     * unchanged. The SPEECH request is queued only when send is true, so with send false this
     * method makes the facade call and sends nothing.
     */
    public void startRecognition(short[] voiceData, boolean send, boolean flush) throws IllegalParameterException, OtherAbnormalityException {
        DcmLog.enter(StringDecoder.decode(EMPTY_STRING, 22), StringDecoder.decode(EMPTY_STRING, 5));
        DcmLog.debug(StringDecoder.decode(EMPTY_STRING, 118), StringDecoder.decode(EMPTY_STRING, 24), StringDecoder.decode(EMPTY_STRING, 48) + MessageType.SPEECH);
        DcmLog.debug(StringDecoder.decode(EMPTY_STRING, 220), StringDecoder.decode(EMPTY_STRING, 6), StringDecoder.decode(EMPTY_STRING, 15) + send + StringDecoder.decode(EMPTY_STRING, 150) + flush);
        DcmLog.specTest(StringDecoder.decode(EMPTY_STRING, -13), StringDecoder.decode(EMPTY_STRING, 517), StringDecoder.decode(EMPTY_STRING, -29));
        frameFacade.createVoiceData(MessageType.SPEECH, voiceData, send, flush);
        if (send) {
            session.sendAsync(MessageType.SPEECH);
        }
        DcmLog.exit(StringDecoder.decode(EMPTY_STRING, 6), StringDecoder.decode(EMPTY_STRING, 20));
    }

    /**
     * The state changes only when the CONNECT reply is handled, so two calls made before that
     * reply both pass this check.
     */
    public void connectSession() throws IllegalOperationException, IllegalParameterException, OtherAbnormalityException {
        DcmLog.enter(StringSlicer.slice(2331, EMPTY_STRING), StringSlicer.slice(93, EMPTY_STRING));
        DcmLog.debug(StringSlicer.slice(238, EMPTY_STRING), StringSlicer.slice(-18, EMPTY_STRING), StringSlicer.slice(217, EMPTY_STRING) + MessageType.CONNECT);
        if (eventType != HTTP2EventType.DISCONNECT) {
            DcmLog.error(StringSlicer.slice(3, EMPTY_STRING), StringSlicer.slice(6, EMPTY_STRING), StringSlicer.slice(39, EMPTY_STRING));
            DcmLog.exit(StringSlicer.slice(3, EMPTY_STRING), StringSlicer.slice(14, EMPTY_STRING));
            throw new IllegalOperationException();
        }
        // The CONNECT frame carries no voice data. The connection id from a 200 reply is only
        // logged by the handler.
        frameFacade.createVoiceData(MessageType.CONNECT, null, true, true);
        session.sendAsync(MessageType.CONNECT);
        DcmLog.exit(StringSlicer.slice(-93, EMPTY_STRING), StringSlicer.slice(88, EMPTY_STRING));
    }

    /**
     * Cancels every pending call through the sender and resets the state to DISCONNECT, so
     * connectSession is accepted again. No message goes to the server, and the listener is not
     * notified.
     */
    public void disconnectSession() {
        DcmLog.enter(StringDecoder.decode(EMPTY_STRING, 5), StringDecoder.decode(EMPTY_STRING, 5));
        session.cancelAll();
        eventType = HTTP2EventType.DISCONNECT;
        DcmLog.exit(StringDecoder.decode(EMPTY_STRING, 4), StringDecoder.decode(EMPTY_STRING, -35));
    }

    /**
     * Sends a CANCEL frame. The state becomes TERMINAL and the listener hears TERMINAL only when
     * the reply is handled, whatever its status code.
     */
    public void cancel() throws IllegalParameterException, OtherAbnormalityException {
        DcmLog.enter(StringDecoder.decode(EMPTY_STRING, 81), StringDecoder.decode("fgiklf", 37));
        DcmLog.debug(StringDecoder.decode(EMPTY_STRING, 50), StringDecoder.decode(EMPTY_STRING, -23), StringDecoder.decode(EMPTY_STRING, 429) + MessageType.CANCEL);
        frameFacade.createVoiceData(MessageType.CANCEL, null, true, true);
        session.sendAsync(MessageType.CANCEL);
        DcmLog.exit(StringDecoder.decode(EMPTY_STRING, 6), StringDecoder.decode(EMPTY_STRING, -1));
    }

    public SpeechRequestBody getSpeechRequestBody() {
        return session.getSpeechRequestBody();
    }

    /**
     * Static bridges below give the inner handler access to private members through an explicit
     * controller argument. setEventType returns the value it stored.
     */
    public static MessageType resolveMessageType(ServerRecognitionController controller, MessageType messageType, Map map) {
        return controller.resolveMessageType(messageType, map);
    }

    public static ServerRecognitionEventListener getListener(ServerRecognitionController controller) {
        return controller.listener;
    }

    public static HTTP2EventType setEventType(ServerRecognitionController controller, HTTP2EventType eventType) {
        controller.eventType = eventType;
        return eventType;
    }

    public static void storeMicGainParams(ServerRecognitionController controller, Map map) {
        controller.storeMicGainParams(map);
    }

    /**
     * Checks the map in a fixed order: a notice event, then a result status matching the pattern,
     * then an error field, then a connection id. The first match wins. If nothing matches, the
     * incoming type (UnKnown from the handler) is returned as is, and the handler's switch then
     * does nothing.
     */
    private MessageType resolveMessageType(MessageType messageType, Map<String, Object> map) {
        DcmLog.enter(StringDecoder.decode(EMPTY_STRING, 43), StringDecoder.decode(EMPTY_STRING, 6));
        if (NoticeAnalyze.getEvent(map) != null) {
            messageType = MessageType.NOTICE;
        } else if (ResultAnalyze.getResultStatus(map).toString().matches(StringDecoder.decode(EMPTY_STRING, 16))) {
            messageType = MessageType.RESULT;
        } else if (BaseResponseAnalyze.getError(map) != null) {
            messageType = MessageType.Error;
        } else if (ConnectionAnalyze.getConnectionId(map) != null) {
            messageType = MessageType.CONNECT;
        }
        DcmLog.debug(StringDecoder.decode(EMPTY_STRING, -57), StringDecoder.decode(EMPTY_STRING, 25), StringDecoder.decode(EMPTY_STRING, -33) + messageType);
        DcmLog.exit(StringDecoder.decode(EMPTY_STRING, 6), StringDecoder.decode(EMPTY_STRING, 1353));
        return messageType;
    }

    /**
     * Builds an ordered map of eight fixed keys: six hold values read by MicGainAnalyze and two
     * hold null. When this map equals the one GainFileManager already returns, nothing is written.
     */
    private void storeMicGainParams(Map<String, Object> map) {
        DcmLog.enter(StringSlicer.slice(3, EMPTY_STRING), StringSlicer.slice(15, EMPTY_STRING));
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<String, Object>();
        linkedHashMap.put(StringSlicer.slice(6, EMPTY_STRING), null);
        linkedHashMap.put(StringSlicer.slice(4, EMPTY_STRING), MicGainAnalyze.getMicGainParam(map));
        linkedHashMap.put(StringSlicer.slice(-15, EMPTY_STRING), MicGainAnalyze.getMicGainLevel(map));
        linkedHashMap.put(StringSlicer.slice(-88, EMPTY_STRING), MicGainAnalyze.getMicGainRelease(map));
        linkedHashMap.put(StringSlicer.slice(765, EMPTY_STRING), MicGainAnalyze.getMicGainOfftime(map));
        linkedHashMap.put(StringSlicer.slice(5, EMPTY_STRING), MicGainAnalyze.getMicGainRewind(map));
        linkedHashMap.put(StringSlicer.slice(3, EMPTY_STRING), MicGainAnalyze.getMicGainTarget(map));
        linkedHashMap.put(StringSlicer.slice(729, EMPTY_STRING), null);
        GainFileManager gainFileManager = new GainFileManager(context);
        // Map.equals compares entries without regard to order, so only the insertion order used
        // when writing the file depends on the LinkedHashMap.
        if (linkedHashMap.equals(gainFileManager.getMicGainParamsMap())) {
            DcmLog.debug(StringSlicer.slice(26, EMPTY_STRING), StringSlicer.slice(1295, EMPTY_STRING), StringSlicer.slice(164, EMPTY_STRING));
            DcmLog.exit(StringSlicer.slice(297, EMPTY_STRING), StringSlicer.slice(93, EMPTY_STRING));
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, Object>> iterator = linkedHashMap.entrySet().iterator();
        Map.Entry<String, Object> entry = null;
        // Writes the entries in insertion order. A key with a null value is written alone, and any
        // other key is followed by its value.
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (entry.getValue() == null) {
                stringBuffer.append(entry.getKey());
            } else {
                stringBuffer.append(entry.getKey());
                stringBuffer.append(EMPTY_STRING);
                stringBuffer.append(entry.getValue());
            }
            stringBuffer.append(EMPTY_STRING);
        }
        // Logs the serialised text before the write, so it shows up in the log even if the file
        // write then fails.
        LogMessageBuilder.appendAndLog(new StringBuilder().append(StringSlicer.slice(285, EMPTY_STRING)), stringBuffer.toString(), StringSlicer.slice(5, EMPTY_STRING), StringSlicer.slice(53, EMPTY_STRING));
        // Example: with a files directory of /data/x/files, the path is that string with fileName
        // appended directly after it.
        String path = context.getFilesDir().getPath() + fileName;
        DcmLog.debug(StringSlicer.slice(-26, EMPTY_STRING), StringSlicer.slice(140, EMPTY_STRING), StringSlicer.slice(4, EMPTY_STRING) + path);
        try {
            // The file is created or replaced with the full serialised text. The method returns
            // straight after a successful write.
            FileWriter fileWriter = new FileWriter(new File(path));
            fileWriter.write(stringBuffer.toString());
            fileWriter.close();
            DcmLog.exit(StringSlicer.slice(-101, EMPTY_STRING), StringSlicer.slice(153, EMPTY_STRING));
            return;
        } catch (IOException e) {
            DcmLog.error(StringSlicer.slice(945, EMPTY_STRING), StringSlicer.slice(6, EMPTY_STRING), StringSlicer.slice(91, EMPTY_STRING), e);
            DcmLog.exit(StringSlicer.slice(61, EMPTY_STRING), StringSlicer.slice(112, EMPTY_STRING));
            // The IOException is wrapped in ResourceAbnormalityException and thrown through
            // rethrow without being declared. When called from the MicGain branch, it leaves
            // notifyResponseBody before the listener hears MIC_GAIN.
            throw rethrow(new ResourceAbnormalityException(e));
        }
    }

    // Throws the given exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime.
        // The original exception object is therefore thrown, and the declared return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Receives every reply and failure from the request sender and turns them into callbacks on
     * the outer controller's listener and updates to its state.
     */
    public class ApiEventHandler implements Http2APIEventListener {
        public final String tag;

        public ApiEventHandler() {
            tag = StringDecoder.decode(EMPTY_STRING, 3);
        }

        /**
         * The body is decoded into a map first. The type given by the sender is trusted unless it
         * is UnKnown, in which case it is inferred from the map's fields. Each branch below then
         * chooses listener calls, state changes and call cancellation from the type and the status
         * code.
         */
        @Override
        public void notifyResponseBody(MessageType messageType, int statusCode, byte[] body, Call call) {
            DcmLog.enter(StringSlicer.slice(6, EMPTY_STRING), StringSlicer.slice(216, EMPTY_STRING));
            DcmLog.debug(StringSlicer.slice(-39, EMPTY_STRING), StringSlicer.slice(-50, EMPTY_STRING), StringSlicer.slice(58, EMPTY_STRING) + messageType);
            DcmLog.debug(StringSlicer.slice(80, EMPTY_STRING), StringSlicer.slice(3, EMPTY_STRING), StringSlicer.slice(57, EMPTY_STRING) + statusCode);
            Map<String, Object> map = MessagePackUtil.responseAnalyze(body);
            if (messageType == MessageType.UnKnown) {
                messageType = ServerRecognitionController.resolveMessageType(ServerRecognitionController.this, messageType, map);
            }
            DcmLog.debug(StringSlicer.slice(-49, EMPTY_STRING), StringSlicer.slice(18, EMPTY_STRING), StringSlicer.slice(3, EMPTY_STRING) + messageType + EMPTY_STRING + statusCode);
            switch (messageType) {
                case CONNECT: {
                    // On 200 the listener hears CONNECT before the state is set to CONNECT, so
                    // code running inside that callback still sees the previous state.
                    if (statusCode == 200) {
                        String connectionId = ConnectionAnalyze.getConnectionId(map);
                        DcmLog.debug(StringSlicer.slice(32, EMPTY_STRING), StringSlicer.slice(363, EMPTY_STRING), connectionId);
                        ServerRecognitionController.getListener(outerController()).notifyEvent(HTTP2EventType.CONNECT, null, null);
                        ServerRecognitionController.setEventType(ServerRecognitionController.this, HTTP2EventType.CONNECT);
                        break;
                    }
                    DcmLog.debug(StringSlicer.slice(84, EMPTY_STRING), StringSlicer.slice(3339, EMPTY_STRING), StringSlicer.slice(13, EMPTY_STRING) + BaseResponseAnalyze.getError(map));
                    // Any non-200 status other than 403 aborts with COMMUNICATION_ABNORMALITY and
                    // the HTTP status. For a 403, the authorisation error code decides the
                    // ErrorType and is also the code reported. Example: a 403 carrying 412 aborts
                    // with COMMUNICATION_INVALID_APP_CALL and code 412.
                    if (statusCode != 403) {
                        ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_ABNORMALITY, statusCode, BaseResponseAnalyze.getError(map)));
                    } else {
                        switch (ConnectionAnalyze.getDcmAuthError(map)) {
                            case CODE_LENGTH_REQUIRED: {
                                ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_AUTHORIZE, ConnectionAnalyze.getDcmAuthError(map), BaseResponseAnalyze.getError(map)));
                                break;
                            }
                            case CODE_PRECONDITION_FAILED: {
                                ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_INVALID_APP_CALL, ConnectionAnalyze.getDcmAuthError(map), BaseResponseAnalyze.getError(map)));
                                break;
                            }
                            case CODE_PAYLOAD_TOO_LARGE: {
                                ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_UPDATE_REQUEST, ConnectionAnalyze.getDcmAuthError(map), BaseResponseAnalyze.getError(map)));
                                break;
                            }
                            // A 403 with any other authorisation code gives no listener callback;
                            // the call is still cancelled below.
                            default: {
                                break;
                            }
                        }
                    }
                    // Reached for every non-200 CONNECT reply. The state is not changed here, so
                    // it stays as it was.
                    call.cancel();
                    break;
                }
                case SPEECH: {
                    // On 200 the listener hears RECOGNIZE_WAITING_FOR_START before the state is
                    // updated to match.
                    if (statusCode == 200) {
                        ServerRecognitionController.getListener(this.outerController()).notifyEvent(HTTP2EventType.RECOGNIZE_WAITING_FOR_START, null, null);
                        ServerRecognitionController.setEventType(this.outerController(), HTTP2EventType.RECOGNIZE_WAITING_FOR_START);
                        break;
                    }
                    // A 413 is handled apart from other errors. Only the one expected error string
                    // gives SPEECH_TOOLONG and moves the state to waiting. Any other 413 does
                    // nothing, and the call is not cancelled and the state is not reset.
                    if (statusCode == 413) {
                        String error = BaseResponseAnalyze.getError(map);
                        DcmLog.debug(StringSlicer.slice(1209, EMPTY_STRING), StringSlicer.slice(57, EMPTY_STRING), StringSlicer.slice(48, EMPTY_STRING) + error);
                        if (StringSlicer.slice(-57, EMPTY_STRING).equals(error)) {
                            ServerRecognitionController.getListener(ServerRecognitionController.this).notifyEvent(HTTP2EventType.SPEECH_TOOLONG, null, null);
                            ServerRecognitionController.setEventType(this.outerController(), HTTP2EventType.RECOGNIZE_WAITING_FOR_START);
                        }
                        break;
                    }
                    DcmLog.debug(StringSlicer.slice(40, EMPTY_STRING), StringSlicer.slice(3, EMPTY_STRING), StringSlicer.slice(70, EMPTY_STRING) + BaseResponseAnalyze.getError(map));
                    // Other failures abort, with COMMUNICATION_AUTHORIZE for 401 and
                    // COMMUNICATION_ABNORMALITY otherwise. The call is then cancelled and the
                    // state falls back to CONNECT, so speech can be sent again on the same
                    // connection.
                    if (statusCode == 401) {
                        ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_AUTHORIZE, statusCode, BaseResponseAnalyze.getError(map)));
                    } else {
                        ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_ABNORMALITY, statusCode, BaseResponseAnalyze.getError(map)));
                    }
                    call.cancel();
                    ServerRecognitionController.setEventType(ServerRecognitionController.this, HTTP2EventType.CONNECT);
                    break;
                }
                case RESULT: {
                    Object resultStatus = ResultAnalyze.getResultStatus(map);
                    DcmLog.debug(StringSlicer.slice(18, EMPTY_STRING), StringSlicer.slice(-80, EMPTY_STRING), StringSlicer.slice(14, EMPTY_STRING) + resultStatus);
                    RecognizerResultDefault.ResultInfo resultInfo = new RecognizerResultDefault.ResultInfo();
                    // Final, end-of-story and max-speech-time statuses all become SENTENCE_END,
                    // and a processing status becomes PROGRESS. The two abort branches below break
                    // out before any result is built, and they leave the state unchanged.
                    if (resultStatus.equals(ResultStatus.FinalRecognizeResult.getStatus()) || (resultStatus.equals(ResultStatus.EndStoryRecognizeResult.getStatus()) || resultStatus.equals(ResultStatus.MaxSpeechTimeExcessResult.getStatus()))) {
                        DcmLog.debug(StringSlicer.slice(855, EMPTY_STRING), StringSlicer.slice(2009, EMPTY_STRING), StringSlicer.slice(150, EMPTY_STRING));
                        resultInfo.setType(RecognizerResultDefault.ResultType.SENTENCE_END);
                    } else if (resultStatus.equals(ResultStatus.ProcessingRecognizeResult.getStatus())) {
                        DcmLog.debug(StringSlicer.slice(5, EMPTY_STRING), StringSlicer.slice(165, EMPTY_STRING), StringSlicer.slice(-15, EMPTY_STRING));
                        resultInfo.setType(RecognizerResultDefault.ResultType.PROGRESS);
                    } else if (resultStatus.equals(ResultStatus.RecognizeTimeout.getStatus()) || resultStatus.equals(ResultStatus.RecognizeResultNo.getStatus())) {
                        DcmLog.error(StringSlicer.slice(3481, EMPTY_STRING), StringSlicer.slice(6, EMPTY_STRING), StringSlicer.slice(85, EMPTY_STRING));
                        // Timeout and no-result statuses report the status itself, parsed as an
                        // integer, as the error code.
                        ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_ABNORMALITY, Integer.valueOf(resultStatus.toString()), null));
                        break;
                    } else {
                        DcmLog.error(StringSlicer.slice(4, EMPTY_STRING), StringSlicer.slice(3233, EMPTY_STRING), StringSlicer.slice(131, EMPTY_STRING));
                        // Any other status is parsed only if it matches the numeric pattern;
                        // otherwise NO_CODE is sent.
                        int code = resultStatus.toString().matches(StringSlicer.slice(16, EMPTY_STRING)) ? Integer.valueOf(resultStatus.toString()).intValue() : NO_CODE;
                        ServerRecognitionController.getListener(ServerRecognitionController.this).notifyAbort(new Http2ErrorInfoEntity(messageType, ErrorType.COMMUNICATION_ABNORMALITY, code, null));
                        break;
                    }
                    ArrayList texts = ResultAnalyze.getText(map);
                    ArrayList textInfos = ResultAnalyze.getTextInfo(map);
                    ArrayList<Object> textScores = ResultAnalyze.getTextScore(map);
                    for (Object text : texts) {
                        DcmLog.debug(StringSlicer.slice(46, EMPTY_STRING), StringSlicer.slice(-4, EMPTY_STRING), StringSlicer.slice(140, EMPTY_STRING) + text.toString());
                    }
                    // The result is sized by the text count only when both the info and score
                    // lists are non-empty, and is 0 otherwise. Example: 3 texts, 2 infos and 2
                    // scores give size 3, but only indexes 0 and 1 are filled below.
                    int size = textInfos.size() > 0 && textScores.size() > 0 ? texts.size() : 0;
                    RecognizerResultDefaultImpl recognizerResultDefaultImpl = new RecognizerResultDefaultImpl(size);
                    DcmLog.debug(StringSlicer.slice(165, EMPTY_STRING), StringSlicer.slice(3, EMPTY_STRING), StringSlicer.slice(305, EMPTY_STRING) + size);
                    for (int j = 0; j < texts.size(); ++j) {
                        byte[] textInfo = textInfos.size() > j ? (byte[]) textInfos.get(j) : null;
                        Integer score = textScores.size() > j ? (Integer) textScores.get(j) : null;
                        // A text with no matching info or score at the same index is skipped, so
                        // entries can be missing at the end of the result.
                        if (textInfo == null || score == null) continue;
                        // Result entries are numbered from 1, so text j goes in slot j + 1. The
                        // last argument is a single-element array holding zero.
                        recognizerResultDefaultImpl.setResultData(j + 1, (String) texts.get(j), textInfo, score, new long[]{0L});
                    }
                    DcmLog.debug(StringSlicer.slice(26, EMPTY_STRING), StringSlicer.slice(80, EMPTY_STRING), StringSlicer.slice(4, EMPTY_STRING) + resultInfo.getType());
                    recognizerResultDefaultImpl.setResultInfo(resultInfo.getType(), 0L, 0L);
                    // Here the state is set to RECOGNIZE_DURING before the listener is notified,
                    // unlike CONNECT and SPEECH. The character set from the map goes with the
                    // result.
                    ServerRecognitionController.setEventType(ServerRecognitionController.this, HTTP2EventType.RECOGNIZE_DURING);
                    ServerRecognitionController.getListener(this.outerController()).notifyEvent(HTTP2EventType.RECOGNIZE_DURING, recognizerResultDefaultImpl, BaseResponseAnalyze.getCharSet(map));
                    break;
                }
                case CANCEL: {
                    // The status code is not checked. Any CANCEL reply cancels the call and ends
                    // in TERMINAL.
                    call.cancel();
                    ServerRecognitionController.getListener(ServerRecognitionController.this).notifyEvent(HTTP2EventType.TERMINAL, null, null);
                    ServerRecognitionController.setEventType(ServerRecognitionController.this, HTTP2EventType.TERMINAL);
                    break;
                }
                case NOTICE: {
                    DcmLog.debug(StringSlicer.slice(17, EMPTY_STRING), StringSlicer.slice(3, EMPTY_STRING), StringSlicer.slice(605, EMPTY_STRING) + NoticeAnalyze.getEvent(map));
                    DcmLog.debug(StringSlicer.slice(76, EMPTY_STRING), StringSlicer.slice(169, EMPTY_STRING), StringSlicer.slice(8, EMPTY_STRING) + NoticeAnalyze.getDetail(map));
                    String event = NoticeAnalyze.getEvent(map);
                    NoticeRecognitionServer noticeRecognitionServer ;
                    // Only the one expected event string forces termination. Every other notice
                    // event is reported as RECOGNIZE_WAITING_FOR_START. Both kinds pass the event
                    // and detail on to notifyNoticeEvent.
                    if (event.equals(StringSlicer.slice(149, EMPTY_STRING))) {
                        noticeRecognitionServer = new NoticeRecognitionServer(NoticeAnalyze.getEvent(map), NoticeAnalyze.getDetail(map));
                        ServerRecognitionController.getListener(ServerRecognitionController.this).notifyNoticeEvent(HTTP2EventType.FORCING_TERMINAL, noticeRecognitionServer);
                        ServerRecognitionController.setEventType(ServerRecognitionController.this, HTTP2EventType.FORCING_TERMINAL);
                    } else {
                        noticeRecognitionServer = new NoticeRecognitionServer(NoticeAnalyze.getEvent(map), NoticeAnalyze.getDetail(map));
                        ServerRecognitionController.getListener(ServerRecognitionController.this).notifyNoticeEvent(HTTP2EventType.RECOGNIZE_WAITING_FOR_START, noticeRecognitionServer);
                        ServerRecognitionController.setEventType(ServerRecognitionController.this, HTTP2EventType.RECOGNIZE_WAITING_FOR_START);
                    }
                    break;
                }
                case MicGain: {
                    if (statusCode == 200) {
                        // The parameters are saved before the listener is told. A write failure
                        // throws out of this method, so MIC_GAIN is then not reported.
                        ServerRecognitionController.storeMicGainParams(ServerRecognitionController.this, map);
                        ServerRecognitionController.getListener(outerController()).notifyEvent(HTTP2EventType.MIC_GAIN, null, null);
                        break;
                    }
                    DcmLog.error(StringSlicer.slice(15, EMPTY_STRING), StringSlicer.slice(140, EMPTY_STRING), StringSlicer.slice(5, EMPTY_STRING), new CommunicationAbnormalityException(StringSlicer.slice(12, EMPTY_STRING)));
                    // The listed failure statuses still report MIC_GAIN, so the caller can carry
                    // on without saved gains. Example: 500 reports MIC_GAIN, while 503 gives no
                    // callback at all.
                    switch (statusCode) {
                        case 204: 
                        case 205: 
                        case 400: 
                        case 401: 
                        case 404: 
                        case 405: 
                        case 409: 
                        case 415: 
                        case 500: {
                            ServerRecognitionController.getListener(ServerRecognitionController.this).notifyEvent(HTTP2EventType.MIC_GAIN, null, null);
                            break;
                        }
                    }
                    break;
                }
                // Reached for the Error type and for replies still UnKnown after resolving. These
                // give no callback and no state change.
                default: {
                    break;
                }
            }
            DcmLog.exit(StringSlicer.slice(5, EMPTY_STRING), StringSlicer.slice(140, EMPTY_STRING));
        }

        /**
         * Every transport failure becomes one abort with MessageType.Error, OTHER_ABNORMALITY,
         * NO_CODE and the exception's text. The session state is not changed.
         */
        @Override
        public void notifyFailure(VCLException exception) {
            DcmLog.enter(StringSlicer.slice(5, EMPTY_STRING), StringSlicer.slice(2835, EMPTY_STRING));
            DcmLog.debug(StringSlicer.slice(387, EMPTY_STRING), StringSlicer.slice(6, EMPTY_STRING), StringSlicer.slice(931, EMPTY_STRING) + exception.toString());
            ServerRecognitionController.getListener(outerController()).notifyAbort(new Http2ErrorInfoEntity(MessageType.Error, ErrorType.OTHER_ABNORMALITY, NO_CODE, exception.toString()));
            DcmLog.exit(StringSlicer.slice(5, EMPTY_STRING), StringSlicer.slice(3, EMPTY_STRING));
        }

        /**
         * Returns the enclosing controller, the same object as ServerRecognitionController.this
         * used elsewhere in the handler.
         */
        private ServerRecognitionController outerController() {
            return ServerRecognitionController.this;
        }
    }
}
