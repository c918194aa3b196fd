/*
 * Runs a text-sending recognition mode on top of the SebastienWrapper backend client. The
 * constructor checks the communication parameters, builds the backend URL and configures the
 * wrapper. It then registers inner callback handlers and announces INIT_COMPLETE on a separate
 * thread. startRecognition and stopRecognition call SebastienWrapper.start and stop and flip the
 * started flag. stopEchoCanceller clears initialized, stops a running session and releases the
 * handlers, so initialized and started together decide whether a new start is accepted. The inner
 * handlers run on wrapper callbacks and forward each one to the EventNotifier listener as an event
 * or an abort, while playMelody, cancelRecognition, startEchoCanceller and stopMelody do little in
 * this mode.
 */
package com.ixvano.android.voicecontrollibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvano.android.voicecontrollibrary.entity.AudioDataEntity;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.AudioEventHandler;
import com.ixvano.flow.DoubleEventHandler;
import com.ixvano.flow.ErrorEventHandler;
import com.ixvano.flow.EventHandler;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.speak.SebastienWrapper;
import com.ixvano.speak.util.NluMetaData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Controller for RecognitionMode.SEND_TEXT_MODE; every backend interaction goes through the static
 * SebastienWrapper, so the wrapper's configuration and callbacks are shared process-wide state
 * that each new controller overwrites.
 */
public class SendTextModeController extends BaseRecognitionModeController {

    /**
     *  Authorization error code.
     */
    private static final int AUTHORIZE_ERROR_CODE_A = 40101;

    /**
     *  Authorization error code.
     */
    private static final int AUTHORIZE_ERROR_CODE_B = 40102;

    /**
     *  Error code notified when the certificate is invalid.
     */
    private static final int CERTIFICATE_ERROR_CODE = 600;

    /**
     *  Current state in sendText mode.
     */
    private RecognitionState state = RecognitionState.INITIAL;

    /**
     *  initialized state
     */
    private boolean initialized = false;

    /**
     *  voice recognition start status
     */
    private boolean started = false;

    /**
     *  Sebastien parameters passed to startRecognition()
     */
    private SebastienParameterEntity sebastienParameter;

    /**
     *  startRecognition() event handlers.
     */
    private StartHandler startHandler;

    /**
     *  startRecognition() error handler.
     */
    private ErrorHandler errorHandler;

    /**
     *  stopRecognition() event processing.
     */
    private StopHandler stopHandler;

    /**
     *  Call back when receiving information from backend.
     */
    private OnMetaOutHandler metaOutHandler;

    /**
     *  TTS reading start event processing.
     */
    private PlayStartHandler playStartHandler;

    /**
     *  TTS reading end event handlers.
     */
    private PlayEndHandler playEndHandler;

    /**
     *  Called back when reading the cache fails
     */
    private CacheFailedHandler cacheFailedHandler;

    /**
     *  Called back with TTS sound output.
     */
    private SoundOutHandler soundOutHandler;

    /**
     *  Called back with the gain value.
     */
    private GainValueHandler gainValueHandler;

    /**
     * Constructor
     * @param context Context
     * @param listener Listener
     * @param parameter Communication Parameters
     * @param debugParameter Debug Interface Parameters
     * @param querySender Speech Recognition Request Sender
     * @throws IllegalParameterException When illegal parameters are passed
     */
    @SuppressLint("SdCardPath")
    public SendTextModeController(Context context, EventNotifier listener,
                                  CommunicationParameterEntity parameter, DebugParameterEntity debugParameter,
                                  WeakErrorListener querySender) throws IllegalParameterException {
        // The base class receives the context and request sender before any validation, so it is
        // set up even when the checks below throw.
        super(context,querySender);

        DcmLog.enter(StringDecoder.decode("", -3), StringDecoder.decode("", 5));
        // The wrapper is initialised before the parameter checks, so a rejected parameter still
        // leaves SebastienWrapper.init() called.
        SebastienWrapper.init();

        // A null parameter, or any access point other than SEBASTIEN, fails construction with
        // IllegalParameterException and registers no handlers.
        if (parameter == null) {
            throw new IllegalParameterException();
        }
        if (parameter.getAccessPoint() != CommunicationParameterEntity.AccessPointType.SEBASTIEN) {
            throw new IllegalParameterException();
        }

        // SSL defaults to on; only a non-null debugParameter can turn it off.
        boolean isUseSSL = true;
        if (debugParameter != null) {
            isUseSSL = debugParameter.isUseSSL();
        }
        
        // The listener is kept for the inner handlers, which all report through it.
        this.listener = listener;
        
        SebastienWrapper.setContext(context);
        // The URL is a prefix chosen by the SSL flag, followed by backend type, backend port and
        // URL path concatenated with no separator added here; only the prefix differs between the
        // two branches.
        String url;
        if(isUseSSL){
            url = StringDecoder.decode("", 2009) + parameter.getBackendType()
                   + ""
                   + parameter.getBackendPort() + parameter.getBackendTypeURLPath();
        }else{
             url = StringDecoder.decode("", 103) + parameter.getBackendType()
                   + ""
                   + parameter.getBackendPort() + parameter.getBackendTypeURLPath();
        }
        
        // The access token and the SSL, certificate-validation, last-recognition waiting time and
        // sequence settings are pushed into the wrapper under keys produced by StringDecoder.
        SebastienWrapper.setURL(url);
        SebastienWrapper.setAccessToken(parameter.getAccessToken());
        SebastienWrapper.set(StringDecoder.decode("", 8), isUseSSL);
        SebastienWrapper.set(StringDecoder.decode("", 35), parameter.isValidateCert());
        SebastienWrapper.set(StringDecoder.decode("", 1421), parameter.getLastRecognitionWaitingTime());
        SebastienWrapper.set(StringDecoder.decode("", 136), parameter.getSeqRecognition());
        // The device model is sent only when full speak events are enabled.
        if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
            SebastienWrapper.set(StringDecoder.decode("", 25), Build.MODEL);
        }

        // Handlers are created once per controller and kept in fields so the same instances can be
        // passed to start and stop later.
        this.startHandler = new StartHandler();
        this.errorHandler = new ErrorHandler();
        this.stopHandler = new StopHandler();
        this.metaOutHandler = new OnMetaOutHandler();
        this.playStartHandler = new PlayStartHandler();
        this.playEndHandler = new PlayEndHandler();
        // SoundOutHandler, GainValueHandler and CacheFailedHandler exist only with full speak
        // events enabled and otherwise stay null.
        if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
            this.soundOutHandler = new SoundOutHandler();
            this.gainValueHandler = new GainValueHandler();
            this.cacheFailedHandler = new CacheFailedHandler();
        }
        
        // Registering replaces whatever handlers a previous controller left in the static wrapper,
        // so callbacks from here on reach this instance.
        SebastienWrapper.setOnMetaOut(this.metaOutHandler);
        SebastienWrapper.setOnPlayStart(this.playStartHandler);
        SebastienWrapper.setOnPlayEnd(this.playEndHandler);
        if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
            SebastienWrapper.setOnSoundOut(this.soundOutHandler);
            SebastienWrapper.setOnGainValue(this.gainValueHandler);
            SebastienWrapper.setOnCacheFailed(this.cacheFailedHandler);
        }

        // When the wrapper reports internal state 1 or 2 it is stopped here, with this
        // controller's StopHandler, before the controller marks itself initialized.
        if( SebastienWrapper.getInternalState() == 1 ||  SebastienWrapper.getInternalState() == 2){
            SebastienWrapper.stop(this.stopHandler);
        }

        // initialized must be true before startRecognition will accept a call.
        initialized = true;
        // INIT_COMPLETE is sent from a new thread, so the listener is notified without blocking
        // the constructor.
        Thread notifyEventThread = createNotifyEventThread(EventType.INIT_COMPLETE, RecognitionMode.SEND_TEXT_MODE);
         notifyEventThread.start();
        DcmLog.exit(StringDecoder.decode("", 2385), StringDecoder.decode("", 4));

    }

    /**
     *  Drop the event handlers, clear Sebastien and notify DESTROY_COMPLETE.
     */
    private void releaseResources(){
        // Called only from stopEchoCanceller, after initialized has been cleared.
        try{

            // Each handler reference is dropped, then the wrapper is cleared and DESTROY_COMPLETE
            // is announced on its own thread with no mode attached.
            DcmLog.enter(StringSlicer.slice(741, ""), StringSlicer.slice(4, ""));
            // null the handler references
            this.startHandler = null;
            this.stopHandler = null;
            this.errorHandler = null;
            this.metaOutHandler = null;
            this.playStartHandler = null;
            this.playEndHandler = null;
            this.cacheFailedHandler = null;
            this.soundOutHandler = null;
            this.gainValueHandler =null;

            // Clearing the wrapper comes after the handler fields are nulled and before
            // DESTROY_COMPLETE, so the destroy event follows the wrapper reset.
            SebastienWrapper.clear();
            Thread notifyEventThread = createNotifyEventThread(EventType.DESTROY_COMPLETE, null);
            notifyEventThread.start();
            DcmLog.exit(StringSlicer.slice(459, ""), StringSlicer.slice(4, ""));
        }catch (SendTextModeControllerException e) {
        }
    }
    
    /**
     * Audio playback; does nothing in this mode.
     * @param parameter  Sound file Parameters.
     * @param querySender Speech Recognition Request Sender
     */
    @Override
    public void playMelody(MelodyFileParameterEntity parameter, WeakErrorListener querySender) {
    }

    /**
     * Cancel speech recognition; only logs in this mode.
     * @param querySender Speech Recognition Request Sender
     */
    @Override
    public void cancelRecognition(WeakErrorListener querySender) {
        // Neither the wrapper nor the started flag is touched here, so a running session keeps
        // running.
        try{
            DcmLog.enter(StringDecoder.decode("", 4), StringDecoder.decode("", 185));
            DcmLog.exit(StringDecoder.decode("", 19), StringDecoder.decode("", 517));
        }catch (SendTextModeControllerException e) {
        }
    }

    /**
     * End speech recognition.
     * @param querySender Speech Recognition Request Sender
     */
    @Override
    public void stopRecognition(WeakErrorListener querySender) {
        // STOP_COMPLETE is announced in both branches, so a caller gets the event even when
        // nothing was started.
        try{
            DcmLog.enter(StringSlicer.slice(5, ""), StringSlicer.slice(765, ""));
            // Only a started session is stopped in the wrapper, and only then is started cleared
            // so a new startRecognition is accepted.
            if(started){
                SebastienWrapper.stop(stopHandler);
                Thread notifyEventThread = createNotifyEventThread(EventType.STOP_COMPLETE, null);
                notifyEventThread.start();
                started = false;
            }else{
                Thread notifyEventThread = createNotifyEventThread(EventType.STOP_COMPLETE, null);
                notifyEventThread.start();
            }
            // After either branch a fresh NluMetaData with cacheFlag set is sent to the wrapper,
            // so every stop call sends this metadata whether or not a session was running.
            NluMetaData metaData = new NluMetaData();
            metaData.cacheFlag = true;
            SebastienWrapper.putMeta(metaData);
            DcmLog.exit(StringSlicer.slice(30, ""), StringSlicer.slice(6, ""));
        }catch (SendTextModeControllerException e) {
        }
    }

    /**
     * Get SRState.
     * @return always null
     */
    @Override
    public SpeechRecognizer.State getState() {
        // This mode keeps no SpeechRecognizer state, so callers must cope with a null result.
        return null;
    }

    /**
     * Send META[out] to the back end.
     * @param parameter Parameter needed to notify backend.
     * @param querySender Speech Recognition Request Sender
     * @throws IllegalOperationException If called from an illegal state
     */
    @Override
    public void sendMeta(SebastienParameterEntity parameter, WeakErrorListener querySender) throws IllegalOperationException {
        // A missing meta is reported to the listener as an ILLEGAL_PARAMETER abort and the method
        // returns normally, before the wrapper state is checked.
        DcmLog.enter(StringSlicer.slice(5, ""), StringSlicer.slice(63, ""));
        if(parameter.getMeta() == null ){
            listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_PARAMETER, null), this);
            return;
        }

        // Meta is forwarded only while the wrapper reports internal state 2; any other state
        // raises IllegalOperationException to the caller.
        if(SebastienWrapper.getInternalState() != 2){
            throw new IllegalOperationException();
        }
        // Any exception from putMeta is logged and swallowed, so the caller cannot tell whether
        // the meta reached the backend.
        try{
            SebastienWrapper.putMeta(parameter.getMeta());
        }catch (Exception e){
            DcmLog.error(StringSlicer.slice(66, ""), StringSlicer.slice(171, ""), StringSlicer.slice(179, ""));
        }
        DcmLog.exit(StringSlicer.slice(-45, ""), StringSlicer.slice(4, ""));
    }

    /**
     * Echo canceller; only logs in this mode.
     * @param parameter  Parameters when starting Echo Canceller
     * @param querySender Speech Recognition Request Sender
     * @return -103
     */
    @Override
    public int startEchoCanceller(MelodyFileParameterEntity parameter, WeakErrorListener querySender) {
        // The method only logs, then returns the fixed code -103.
        try{
            DcmLog.enter(StringSlicer.slice(3, ""), StringSlicer.slice(151, ""));
            DcmLog.exit(StringSlicer.slice(43, ""), StringSlicer.slice(58, ""));
            return -103;
        }catch (SendTextModeControllerException e) {
        }
        // Reached only if the logging calls throw SendTextModeControllerException, in which case 0
        // is returned instead of -103.
        return 0;
    }


    /**
     * Start speech recognition.
     * @param param  Model transfer feature Parameters
     * @param roamingParameter Roaming feature Parameters
     * @param parameter Sebastien Parameters
     * @param isRetry Is it a request to resend speech recognition?
     * @param querySender Speech Recognition Request Sender
     * @throws IllegalOperationException If called from an illegal state
     */
    @Override
    public void startRecognition(ModelBaseEntity param, RoamingParameterEntity roamingParameter,
                          SebastienParameterEntity parameter, boolean isRetry, WeakErrorListener querySender)
            throws IllegalOperationException {
        try{
            DcmLog.enter(StringSlicer.slice(-75, ""), StringSlicer.slice(-12, ""));
            // The debug line picks a different StringSlicer text depending on isRetry, and isRetry
            // has no other effect here.
            DcmLog.debug(StringSlicer.slice(-85, ""), StringSlicer.slice(5, ""),
                    StringSlicer.slice(isRetry ? 10 : 1357, "") + StringSlicer.slice(5, ""));

            /**
             *  When the system has not been initialized normally
             */
            if (! initialized) {
                // Before construction finishes, or after stopEchoCanceller, initialized is false
                // and every start is refused.
                throw new IllegalOperationException();
            }

            /**
             *  If the voice recognition process is in progress, throw an exception immediately
             */
            if (started) {
                // A second start while started is true is refused; stopRecognition is the only
                // method shown that clears started.
                throw new IllegalOperationException();
            }
           
            // The parameter is stored before start so StartHandler can read its meta when the
            // wrapper reports the start.
            this.sebastienParameter = parameter;
            SebastienWrapper.start(startHandler, errorHandler, RecognitionMode.SEND_TEXT_MODE);

            // started is set as soon as SebastienWrapper.start returns, not when START_COMPLETE
            // arrives, so a repeated call in between is already refused.
            started = true;

            DcmLog.exit(StringSlicer.slice(5, ""), StringSlicer.slice(5, ""));
        }catch (SendTextModeControllerException e) {
        }
    }

    /**
     * @return the sebastienParameter
     */
    public static SebastienParameterEntity getSebastienParameter(SendTextModeController tController) {
        // Static accessor used by StartHandler; it returns the parameter from the most recent
        // startRecognition, or null if none was made.
        return tController.sebastienParameter;
    }


    /**
     * Restart speech recognition; not supported in this mode.
     * @param querySender Speech Recognition Request Sender
     * @throws IllegalOperationException always
     */
    @Override
    public void stopMelody(WeakErrorListener querySender) throws IllegalOperationException {
        // This mode has no melody to stop; the method logs, then throws IllegalOperationException.
        try{
            DcmLog.enter(StringSlicer.slice(1457, ""), StringSlicer.slice(6, ""));
            DcmLog.exit(StringSlicer.slice(26, ""), StringSlicer.slice(561, ""));
            throw new IllegalOperationException();
        }catch (SendTextModeControllerException e) {
        }
    }

    /**
     * Stop speech recognition if running and release the resources.
     * @param querySender Speech Recognition Request Sender
     */
    @Override
    public void stopEchoCanceller(WeakErrorListener querySender) {
        // Serves as the teardown path for this mode: it stops recognition if running and releases
        // all resources.
        try{
            DcmLog.enter(StringSlicer.slice(19, ""), StringSlicer.slice(5, ""));
            // initialized is cleared first, so any startRecognition after this point is refused.
            initialized = false;

            // The wrapper is stopped only when a session was started; the started flag itself is
            // left as it is.
            if(started){
                SebastienWrapper.stop(this.stopHandler);
            }

            // Release comes after the stop, since releaseResources nulls stopHandler, the handler
            // the stop call passes to the wrapper.
            releaseResources();
            DcmLog.exit(StringSlicer.slice(37, ""), StringSlicer.slice(1769, ""));
        }catch (SendTextModeControllerException e) {
        }
    }
    
    /**
     * Set state.
     * @param state New state in sendText mode.
     */
    private void setState(RecognitionState state) {
        // Logs the old and new state together, then replaces the current state.
        try{
            DcmLog.enter(StringSlicer.slice(231, ""), StringSlicer.slice(-114, ""));
            DcmLog.debug(StringSlicer.slice(855, ""), StringSlicer.slice(-65, ""),
                    this.state + StringSlicer.slice(124, "") + state);
            this.state = state;
            DcmLog.exit(StringSlicer.slice(1665, ""), StringSlicer.slice(56, ""));
        }catch (SendTextModeControllerException e) {
        }
    }

    /**
     * No pending speech request is kept in this mode, so there is nothing to cancel.
     */
    @Override
    public void cancelSpeechRequest() {

    }

    /**
     * This mode runs no recognition timers, so there is nothing to cancel.
     */
    @Override
    public void cancelVoiceRecognitionTimers() {

    }

    /**
     * @return always true
     */
    @Override
    public boolean isUseDSR() {
        // This mode reports true unconditionally.
        return true;
    }

    /**
     * startRecognition() event handlers.
     */
    public class StartHandler extends EventHandler {

        /**
         * Runs when the wrapper reports that start succeeded.
         */
        @Override
        public void run() {
            try{
                DcmLog.enter(StringSlicer.slice(130, ""), StringSlicer.slice(-12, ""));
                // START_COMPLETE goes out on a new thread, then any meta from the stored start
                // parameter is sent to the backend.
                createNotifyEventThread(EventType.START_COMPLETE, RecognitionMode.SEND_TEXT_MODE).start();
                if(getSebastienParameter(SendTextModeController.this).getMeta()!=null){
                    SebastienWrapper.putMeta(getSebastienParameter(SendTextModeController.this).getMeta());
                }
                DcmLog.exit(StringSlicer.slice(987, ""), StringSlicer.slice(41, ""));
            }catch (SendTextModeControllerException e) {
            }
        }
    }

    /**
     * startRecognition() error handling
     * Notifies an abort whose error type depends on the error code.
     */
    public class ErrorHandler extends ErrorEventHandler {
        /**
         * Runs when the wrapper reports a start or communication error.
         */
        @Override
        public void run(int errorCode, String errorMessage) {
            try{
                DcmLog.enter(StringDecoder.decode("", 513), StringDecoder.decode("", 127));
                DcmLog.error(StringDecoder.decode("", 2419), StringDecoder.decode("", -6), errorMessage);

                // For example, code 600 maps to ILLEGAL_CERTIFICATE, 40101 or 40102 map to
                // COMMUNICATION_AUTHORIZE, and any other code such as 500 maps to
                // COMMUNICATION_ABNORMALITY; the abort is sent directly on the callback thread.
                switch(errorCode){
                    case CERTIFICATE_ERROR_CODE:
                        listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_CERTIFICATE, errorCode, errorMessage), SendTextModeController.this);
                        break;
                    case AUTHORIZE_ERROR_CODE_A :
                    case AUTHORIZE_ERROR_CODE_B :
                        listener.notifyAbort(new ErrorInfoEntity(ErrorType.COMMUNICATION_AUTHORIZE, errorCode, errorMessage), SendTextModeController.this);
                        break;
                    default:
                        listener.notifyAbort(new ErrorInfoEntity(ErrorType.COMMUNICATION_ABNORMALITY, errorCode, errorMessage), SendTextModeController.this);
                }

                DcmLog.exit(StringDecoder.decode("", 105), StringDecoder.decode("", 158));
            }catch (SendTextModeControllerException e) {
            }
        }
    }

    /**
     * stopRecognition() event processing.
     */
    public class StopHandler extends EventHandler {

        /**
         * Stopping needs no extra work in this mode, so the handler only logs.
         */
        @Override
        public void run() {
            try{
                DcmLog.enter(StringSlicer.slice(851, ""), StringSlicer.slice(129, ""));
                DcmLog.exit(StringSlicer.slice(116, ""), StringSlicer.slice(4, ""));
            }catch (SendTextModeControllerException e) {
            }
        }
    }

    /**
     * Called back when receiving information from the backend.
     */
    public class OnMetaOutHandler extends StringEventHandler {

        /**
         * Returns true only when the parsed map contains one StringDecoder key and the value under
         * a second decoded key equals a decoded string; otherwise it returns false.
         */
        private boolean hasMetaFlag(Map<String , Object> json) {
            boolean result = false;
            try{
                if( json.containsKey(StringDecoder.decode("", 4))){
                    if( json.get(StringDecoder.decode("", 6)).equals(StringDecoder.decode("", 4))){
                        result =true;
                    }
                }
            }catch (SendTextModeControllerException e) {
            }
            return result;
        }

        @Override
        public void run(String metaOut) {
            String logTag = StringSlicer.slice(5, "");
            DcmLog.enter(logTag, StringSlicer.slice(46, ""));

            // A new ObjectMapper is created on every callback, and the JSON is read into a HashMap
            // keyed by the top-level names.
            ObjectMapper mapper = new ObjectMapper();
            HashMap<String, Object> metaOutObj;
            try {
                metaOutObj = mapper.readValue(metaOut, new TypeReference<HashMap<String, Object>>(){});
            } catch (IOException e) {
                // Meta that is not a valid JSON object is logged and dropped, so the listener gets
                // no event for it.
                DcmLog.error(logTag, StringSlicer.slice(4, ""), StringSlicer.slice(175, ""));
                return;
            }

            // Only when the flag check passes is the event sent, and the raw metaOut string is
            // passed on rather than the parsed map.
            if (hasMetaFlag(metaOutObj)) {
                /**
                 *  Notify Application only when valid meta_out exists.
                 */
                listener.notifyEvent(EventType.NOTIFY_META_DATA, metaOut);
            }

            DcmLog.exit(logTag, StringSlicer.slice(1715, ""));
        }
    }

    /**
     * TTS reading start event processing.
     */    
    public class PlayStartHandler extends StringEventHandler {
        
        @Override
        public void run(String text) {
            // The text argument is ignored; the listener gets NOTIFY_TTS_PLAY_START with a null
            // payload.
            try{
                DcmLog.enter(StringDecoder.decode("", 5), StringDecoder.decode("", 1961));
                listener.notifyEvent(EventType.NOTIFY_TTS_PLAY_START, null);
                DcmLog.exit(StringDecoder.decode("", 481), StringDecoder.decode("", 2));
            }catch (SendTextModeControllerException e) {
            }
        }
    }
    
    /**
     * TTS reading end event processing.
     */    
    public class PlayEndHandler extends StringEventHandler {
        
        @Override
        
        public void run(String text) {
            // The text argument is ignored; the listener gets NOTIFY_TTS_PLAY_END with a null
            // payload.
            try{
                DcmLog.enter(StringDecoder.decode("", 2773), StringDecoder.decode("", 147));
                listener.notifyEvent(EventType.NOTIFY_TTS_PLAY_END, null);
                DcmLog.exit(StringDecoder.decode("", 5), StringDecoder.decode("", 4));
            }catch (SendTextModeControllerException e) {
            }
        }
    }

    /**
     * Called back with TTS sound output.
     */
    public class SoundOutHandler extends AudioEventHandler {

        /**
         * @param code Decoding method code
         * @param audio Audio data
         * @param audioLength Audio size
         * @param param Inputs parameters in the next sound callback
         */
        @Override
        public void run(int code, short[] audio, int audioLength, String param) {
            // Registered only when full speak events are enabled.
            try{
                DcmLog.enter(StringSlicer.slice(1377, ""), StringSlicer.slice(473, ""));
                // The four callback arguments are wrapped unchanged into one AudioDataEntity for
                // the listener.
                AudioDataEntity audioData = new AudioDataEntity(code, audio, audioLength, param);
                // The log line prints both the array length and the reported audioLength, since
                // the two come in as separate arguments.
                DcmLog.debug(StringSlicer.slice(1887, ""), StringSlicer.slice(3, ""), StringSlicer.slice(26, "")+code
                            +StringSlicer.slice(4, "")+audio.length+StringSlicer.slice(106, "")+audioLength+StringSlicer.slice(4, "")+param);
                // The listener receives the sound as a NOTIFY_SOUND_OUT event.
                listener.notifyEvent(EventType.NOTIFY_SOUND_OUT, audioData);
                DcmLog.exit(StringSlicer.slice(333, ""), StringSlicer.slice(46, ""));
            }catch (SendTextModeControllerException e) {
            }
        }
    }
    
    /**
     * Called back with the gain value.
     */
    public class GainValueHandler extends DoubleEventHandler {

        /**
         * @param value Gain value
         */
        @Override
        public void run(double value) {
            // Registered only when full speak events are enabled.
            try{
                DcmLog.enter(StringSlicer.slice(32, ""), StringSlicer.slice(-110, ""));
                DcmLog.debug(StringSlicer.slice(49, ""), StringSlicer.slice(96, ""), StringSlicer.slice(5, "")+value);
                // The primitive gain is boxed into a Double, since notifyEvent takes an object
                // payload.
                listener.notifyEvent(EventType.NOTIFY_GAIN_VALUE, Double.valueOf(value));
                DcmLog.exit(StringSlicer.slice(1197, ""), StringSlicer.slice(106, ""));
            }catch (SendTextModeControllerException e) {
            }
        }
    }

    /**
     * Called back when reading the cache fails
     */
    public class CacheFailedHandler extends EventHandler {

        @Override
        public void run() {
            // Registered only when full speak events are enabled; the listener gets
            // NOTIFY_CACHE_FAILED with a null payload.
            try{
                DcmLog.enter(StringDecoder.decode("", 4), StringDecoder.decode("", 32));
                DcmLog.debug(StringDecoder.decode("", 18), StringDecoder.decode("", 60), StringDecoder.decode("", -56));
                listener.notifyEvent(EventType.NOTIFY_CACHE_FAILED, null);
                DcmLog.exit(StringDecoder.decode("", 192), StringDecoder.decode("", 351));
            }catch (SendTextModeControllerException e) {
            }
        }
    }
}
