package com.ixvano.android.voicecontrollibrary;

import android.os.Handler;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.speak.SebastienWrapper;
import java.util.ArrayList;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

/**
 * The commonly used class in local speech recognition processing
 * 
 */
public class LocalRecognitionModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    public static final int DEFAULT_VALUE = 0;
    public RecognizerResultDefault recognizerResult;
    public ArrayList<SpeechRecognitionResultEntity> recognitionResults;
    public String recognizedText;
    public ErrorInfoEntity errorInfo;
    public Handler handler;
    public SpeechRecognizer recognizer = null;
    public ResultNotifier resultNotifier = null;
    public RecognitionParameterEntity recognitionParameter;
    public LocalRecognizer activeRecognizer;
    public VoiceExtractorDefault voiceExtractor;
    public AudioRecorder audioRecorder;
    public VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;
    public CommunicationParameterEntity communicationParameter;

    /**
     * Called when recording has started.
     * 
     * @param ret
     *            Result of starting the recording
     * @param info
     *            MoudleInfo
     */
    @Override
    public void recordStarted(Ret ret, ModuleInfo info) {
        try {
            DcmLog.enter(StringSlicer.substring(-24, ""), StringSlicer.substring(25, ""));

            DcmLog.debug(StringSlicer.substring(5, ""), StringSlicer.substring(741, ""), StringSlicer.substring(9, "") + ret);
            DcmLog.debug(StringSlicer.substring(102, ""), StringSlicer.substring(3, ""), formatModuleInfo(info));

            logRecognizerState(StringSlicer.substring(4, ""), recognizer);

            if (ret == Ret.OK) {

                if (!Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                	if (autoRecognizeParameter.isRecognizeAutoStart()) {
                		setMode(RecognitionState.RECORDING_AUTO_RECOGNIZE);
                	} else {
                		setMode(RecognitionState.RECORDING);
                	}
                }
                
                LocalRecognizer activeRecognizer = this.activeRecognizer;
                if (activeRecognizer != null) {
                    if (activeRecognizer instanceof RecognizerSebastien) {
                        listener.notifyEvent(EventType.NOTIFY_START_RECORD, null);
                        
                        // Start completion is only reported once the engine's internal state is 2
                        if (SebastienWrapper.getInternalState() == 2) {
                            listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
                        }
                    } else {
                        listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
                    }
                }

                // With server-side VAD, the utterance-start timeout is armed here
                if (Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
                    DcmLog.unitTest(StringSlicer.substring(3, ""), StringSlicer.substring(123, ""), StringSlicer.substring(2793, ""));
                    if (recognitionParameter.getAutomaticUtteranceStartingTimeoutTime() > 0) {
                        DcmLog.unitTest(StringSlicer.substring(385, ""), StringSlicer.substring(238, ""), StringSlicer.substring(2145, ""));
                        TimeoutTask timeoutTask = new TimeoutTask(this);
                        Handler handler = this.handler;
                        if (handler != null) {
                            handler.postDelayed(timeoutTask, recognitionParameter.getAutomaticUtteranceStartingTimeoutTime());
                        }
                    }
                }

            } else {

                if (isStopRequested || recognizer == null) {
                    DcmLog.debug(StringSlicer.substring(117, ""), StringSlicer.substring(5, ""), StringSlicer.substring(1995, ""));
                    return;
                }
                setMode(RecognitionState.ERROR);
                resultNotifier.notifyRecognitionResult(listener, StringSlicer.substring(3717, ""), ret, this);
            }

            recognizerResult = null;
            recognitionResults = null;
            recognizedText = null;
            errorInfo = null;

            DcmLog.exit(StringSlicer.substring(47, ""), StringSlicer.substring(97, ""));
        } catch (VoiceRecognitionModeController.ParseException e1) {}
    }

}
