package com.ixvano.android.voicecontrollibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.LogLevel;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.LoggerDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    public SpeechRecognizer recognizer = null;
    public RecognitionEngineHelper modeHandler = null;
    public VoiceExtractorDefault voiceExtractor;
    public AudioRecorder audioRecorder;
    public VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;
    public CommunicationParameterEntity communicationParameter;
    public RecognitionParameterEntity recognitionParameter;
    public RecognitionEngine activeRecognizer;
    public ErrorInfoEntity errorInfo;


    @SuppressLint("SdCardPath")
    public LocalRecognitionModeController2(final Context context, EventNotifier callback,
                                           RecognitionParameterEntity recognitionParam,
                                           CommunicationParameterEntity communication, DebugParameterEntity debugParam,
                                           WeakErrorListener errorListener)
            throws IllegalOperationException, IllegalParameterException, MemoryFaultException, ResourceAbnormalityException {
        super(context,errorListener);
        // log tags and messages are decoded at runtime
        int seed = StringSlicer.substring();
        String tag = StringSlicer.substring(627, seed * 2 % seed != 0 ? StringSlicer.substring(35, "") : "");
        seed = StringSlicer.substring();
        DcmLog.enter(tag, StringSlicer.substring(144, seed * 4 % seed != 0 ? StringSlicer.substring(111, "") : ""));
        if ( callback == null || recognitionParam == null) {
            throw new IllegalParameterException();
        }
        this.listener = callback;
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(-117, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 44));
        seed = StringSlicer.substring();
        String method = StringSlicer.substring(27, seed * 4 % seed != 0 ? StringDecoder.toString("", 61) : "");
        seed = StringSlicer.substring();
        AppendLogger.log(new StringBuilder().append(StringSlicer.substring(6, seed * 4 % seed != 0 ? StringSlicer.substring(34, "") : "")),
                Util.formatRecognitionParameters(recognitionParam), tag, method);
        recognitionParameter = Util.copyRecognitionParameters(recognitionParam);
        boolean recordPcmToFile = (debugParam != null && debugParam.getPcmFilePath() != null);
        modeHandler = new RecognitionEngineHelper();

        //
        // VoiceSDKのオブジェクト生成
        //
        AudioRecorder recorder;
        VoiceExtractorDefault voiceExtractor;
        SpeechRecognizer recognizer;
        Float micGain;
        LoggerDefault logger = new LoggerDefault();
        logger.setLevel((short) (
                debugParam != null && debugParam.getLogLevel() != null ?
                        debugParam.getLogLevel().ordinal() : LogLevel.NONE.ordinal()));
        try {
            if (false) {
                throw (OutOfMemoryException) null;
            }
            if (false) {
                throw (NoResourceException) null;
            }
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringSlicer.substring(63, ""));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(147, seed * 2 % seed != 0 ? StringSlicer.substring(69, "") : "");
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(1881, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 107)));
            if (recordPcmToFile) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(6, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 112));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(78, seed * 2 % seed == 0 ? "" : StringSlicer.substring(59, ""));
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(4, seed * 5 % seed == 0 ? "" : StringSlicer.substring(116, "")));
                recorder = new AudioRecorderFile(getContext(),logger);
                micGain = Util.readFileRecorderGain(context);
            } else {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(74, "") : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(2255, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 16));
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(1551, seed * 2 % seed == 0 ? "" : StringSlicer.substring(43, "")));
                recorder = new AudioRecorderEchoCanceller(context,logger);
                micGain = Util.readMicGain(context);
            }

            seed = StringSlicer.substring();
            tag = StringSlicer.substring(6, seed * 4 % seed != 0 ? StringSlicer.substring(39, "") : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(1269, seed * 2 % seed != 0 ? StringDecoder.toString("", 107) : "");
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(4, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 123)));
            voiceExtractor = new VoiceExtractorDefault(this,logger,context);
        } catch (OutOfMemoryException e) {
            throw new MemoryFaultException();
        } catch (NoResourceException e) {
            throw new ResourceAbnormalityException(e);
        }
        //
        // 設定の適用
        //
        if (recorder instanceof AudioRecorderFile) {
            AudioRecorderFile recorder_f = (AudioRecorderFile) recorder;
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(4, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 22));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(5, seed * 5 % seed == 0 ? "" : StringSlicer.substring(63, ""));
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(3, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 57)));
            recorder_f.setFilePath(debugParam.getPcmFilePath(), false);
            try {
                if (false) {
                    throw (InvalidStateException) null;
                }
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(-26, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 102));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(2109, seed * 2 % seed != 0 ? StringSlicer.substring(53, "") : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(16, seed * 2 % seed == 0 ? "" : StringSlicer.substring(99, "")));
                recorder_f.setParameter(micGain, recognitionParameter.isWaitEchoCanceller());
            } catch (InvalidStateException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(55, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 85));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(50, "") : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(-1, seed * 4 % seed != 0 ? StringDecoder.toString("", 10) : ""), e);
                voiceExtractor.dispose();
                throw new IllegalOperationException(e);
            }
            recorder = recorder_f;
        } else {
            AudioRecorderEchoCanceller recorder_ec = (AudioRecorderEchoCanceller) recorder;
            try {
                int mode = 0;
                boolean privacy_sensitive = recognitionParameter.isPrivacySensitive();
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(3, seed * 5 % seed != 0 ? StringSlicer.substring(2, "") : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(4, seed * 5 % seed != 0 ? StringDecoder.toString("", 29) : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(101, "") : ""));
                recorder_ec.setParameter(micGain.floatValue(), mode, privacy_sensitive);
            } catch (InvalidParameterException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(78, "") : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(399, seed * 3 % seed == 0 ? "" : StringSlicer.substring(113, ""));
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(1161, seed * 4 % seed != 0 ? StringDecoder.toString("", 112) : ""), e);
                voiceExtractor.dispose();
                throw new IllegalParameterException(e);
            } catch (InvalidStateException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(-7, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 10));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(6, seed * 5 % seed != 0 ? StringDecoder.toString("", 120) : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(53, seed * 3 % seed == 0 ? "" : StringSlicer.substring(126, "")), e);
                voiceExtractor.dispose();
                throw new IllegalOperationException(e);
            }
            recorder = recorder_ec;
        }
        VoiceExtractorDefault.DetectParameter detectParameter = RecognitionParameterFactory.createDetectParameter(recognitionParameter);
        VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParam = RecognitionParameterFactory.createAutoRecognizeParameter(recognitionParameter);
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(187, seed * 4 % seed != 0 ? StringSlicer.substring(18, "") : "");
        seed = StringSlicer.substring();
        DcmLog.info(tag, StringSlicer.substring(4, seed * 2 % seed != 0 ? StringSlicer.substring(44, "") : ""),
                Util.formatDetectParameter(detectParameter));
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(9, seed * 4 % seed != 0 ? StringSlicer.substring(64, "") : "");
        seed = StringSlicer.substring();
        DcmLog.info(tag, StringSlicer.substring(2337, seed * 5 % seed != 0 ? StringSlicer.substring(63, "") : ""),
                Util.formatAutoRecognizeParameter(autoRecognizeParam));
        voiceExtractor.setVoiceModel(recognitionParameter);
        voiceExtractor.setDetectParameter(detectParameter);
        voiceExtractor.setAutoRecognizeParameter(autoRecognizeParam);
        //
        // VoiceRecognizerの登録
        //
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(6, seed * 2 % seed != 0 ? StringSlicer.substring(85, "") : "");
        seed = StringSlicer.substring();
        method = StringSlicer.substring(108, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 5));
        seed = StringSlicer.substring();
        DcmLog.info(tag, method, StringSlicer.substring(153, seed * 4 % seed == 0 ? "" : StringSlicer.substring(123, "")));
        try {
            recognizer = new SpeechRecognizer(30000, this, recorder, voiceExtractor, logger);
        } catch (OutOfMemoryException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(3, seed * 2 % seed != 0 ? StringSlicer.substring(18, "") : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(1287, seed * 3 % seed != 0 ? StringSlicer.substring(110, "") : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(1029, seed * 4 % seed == 0 ? "" : StringSlicer.substring(18, "")), e);
            voiceExtractor.dispose();
            throw new MemoryFaultException();
        } catch (NoResourceException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(567, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 108));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(649, seed * 5 % seed != 0 ? StringDecoder.toString("", 104) : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(-4, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 18)), e);
            voiceExtractor.dispose();
            throw new ResourceAbnormalityException(e);
        } catch (InvalidParameterException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(-72, seed * 5 % seed != 0 ? StringDecoder.toString("", 50) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(18, seed * 3 % seed == 0 ? "" : StringSlicer.substring(95, ""));
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(113, "") : ""), e);
            voiceExtractor.dispose();
            throw new IllegalParameterException(e);
        }
        RecognitionEngine engine ;
        if (communication.getAccessPoint() == CommunicationParameterEntity.AccessPointType.VOICE_RECOGNITION) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(477, seed * 3 % seed != 0 ? StringDecoder.toString("", 79) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(111, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 76));
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(3, seed * 4 % seed != 0 ? StringDecoder.toString("", 62) : ""));
            try {
                if (false) {
                    throw (InvalidParameterException) null;
                }
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(4, seed * 4 % seed != 0 ? StringDecoder.toString("", 35) : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(32, seed * 3 % seed != 0 ? StringDecoder.toString("", 80) : ""),
                        Util.formatCommunicationParameters(communication));
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(5, seed * 2 % seed != 0 ? StringDecoder.toString("", 115) : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(-89, seed * 5 % seed != 0 ? StringSlicer.substring(60, "") : ""),
                        Util.formatRecognitionParameters(recognitionParameter));
                engine = new RecognizerHTTP2(context, new Http2Listener(),
                        RecognitionMode.VOICE_RECOGNITION_MODE, recognitionParameter, communication);
            } catch (InvalidParameterException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(3009, seed * 3 % seed == 0 ? "" : StringSlicer.substring(112, ""));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(65, seed * 3 % seed != 0 ? StringSlicer.substring(94, "") : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(31, "") : ""), e);
                recognizer.dispose();
                voiceExtractor.dispose();
                throw new IllegalParameterException();
            }
        } else if (communication.getAccessPoint() == CommunicationParameterEntity.AccessPointType.SEBASTIEN) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(154, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 11));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(1, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 53));
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(78, "") : ""));
            try {
                if (false) {
                    throw (InvalidParameterException) null;
                }
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(33, seed * 2 % seed != 0 ? StringSlicer.substring(32, "") : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(97, "") : ""),
                        Util.formatCommunicationParameters(communication));
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(-34, seed * 3 % seed != 0 ? StringSlicer.substring(99, "") : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(5, seed * 3 % seed != 0 ? StringDecoder.toString("", 117) : ""),
                        Util.formatRecognitionParameters(recognitionParameter));
                engine = new RecognizerSebastien(context,new SebastienListener(),
                        RecognitionMode.VOICE_RECOGNITION_MODE,recognitionParameter,communication,debugParam);
            } catch (InvalidParameterException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(135, seed * 5 % seed != 0 ? StringDecoder.toString("", 100) : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(90, "") : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(72, seed * 5 % seed != 0 ? StringSlicer.substring(14, "") : ""), e);
                recognizer.dispose();
                voiceExtractor.dispose();
                throw new IllegalParameterException();
            }

        } else {
            throw new IllegalParameterException();
        }
        try {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(43, seed * 3 % seed != 0 ? StringDecoder.toString("", 11) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(3, seed * 2 % seed != 0 ? StringSlicer.substring(19, "") : "");
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(-86, seed * 5 % seed != 0 ? StringDecoder.toString("", 104) : ""));
            recognizer.addRecognizer( engine);
        } catch (OutOfMemoryException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(38, seed * 3 % seed != 0 ? StringDecoder.toString("", 72) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(34, seed * 4 % seed != 0 ? StringDecoder.toString("", 119) : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(925, seed * 4 % seed != 0 ? StringDecoder.toString("", 32) : ""), e);
            recognizer.dispose();
            voiceExtractor.dispose();
            throw new MemoryFaultException(e);
        } catch (InvalidParameterException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(51, seed * 2 % seed == 0 ? "" : StringSlicer.substring(79, ""));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(2205, seed * 2 % seed != 0 ? StringSlicer.substring(31, "") : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(539, seed * 4 % seed == 0 ? "" : StringSlicer.substring(118, "")), e);
            recognizer.dispose();
            voiceExtractor.dispose();
            throw new IllegalParameterException(e);
        } catch (InvalidStateException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 30));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(3, seed * 3 % seed != 0 ? StringDecoder.toString("", 39) : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(39, seed * 4 % seed != 0 ? StringDecoder.toString("", 100) : ""), e);
            recognizer.dispose();
            voiceExtractor.dispose();
            throw new IllegalOperationException();
        }
        if (((debugParam!= null &&(debugParam.getRecordingFileName()!= null)) || (Util.isDeviceAllowed(getContext()))) && recorder instanceof AudioRecorderEchoCanceller){
            ((AudioRecorderEchoCanceller) recorder).setRecordFilePath(debugParam.getRecordingFileName());
        }
        this.recognizer = recognizer;
        this.activeRecognizer = engine;
        this.voiceExtractor = voiceExtractor;
        this.audioRecorder = recorder;
        this.autoRecognizeParameter = autoRecognizeParam;
        this.communicationParameter = communication;
        setMode(RecognitionState.INITIALIZED);
        createNotifyEventThread(EventType.INIT_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE).start();
        setError(false);
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(3, seed * 5 % seed != 0 ? StringDecoder.toString("", 53) : "");
        seed = StringSlicer.substring();
        DcmLog.exit(tag, StringSlicer.substring(38, seed * 2 % seed != 0 ? StringSlicer.substring(121, "") : ""));
    }
}
