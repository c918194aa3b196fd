package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class SoundModel implements EventNotifier {

    private SoundModelEngine engine;
    private EventNotifier listener;
    private String modelPath;
    private String modelName;
    private RecognitionState state = RecognitionState.INITIAL;
    private boolean isListening = false;
    private boolean isCancelled = false;
    private static int debugLevel = 0;

    public static EventNotifier getListener(SoundModel soundModel) {
        return soundModel.listener;
    }

    public static String parseOrNull(SoundModel model, String str) {
        try {
            return model.parseSegment(str);
        } catch (ParseException e) {
            return null;
        }
    }

    public int startSoundModelVoiceInput() throws IllegalOperationException, IllegalParameterException {
        DcmLog.enter(MicGainAnalyze$1.substring(145, ""), MicGainAnalyze$1.substring(53, ""));
        DcmLog.info(MicGainAnalyze$1.substring(-90, ""), MicGainAnalyze$1.substring(6, ""),
                MicGainAnalyze$1.substring(165, "") + this.state);
        String logTag = MicGainAnalyze$1.substring(-45, "");
        String logMethod = MicGainAnalyze$1.substring(66, "");
        StringBuilder message = new StringBuilder();
        message.append(MicGainAnalyze$1.substring(-46, ""));
        message.append(debugLevel);
        LogHelper.appendAndLog(message, MicGainAnalyze$1.substring(2337, ""), logTag, logMethod);
        if (this.state != RecognitionState.IDLE) {
            DcmLog.error(MicGainAnalyze$1.substring(44, ""), MicGainAnalyze$1.substring(131, ""), MicGainAnalyze$1.substring(4, "") + this.state.name());
            throw new IllegalOperationException();
        }
        changeState(RecognitionState.PROCESSING, MicGainAnalyze$1.substring(2499, ""));
        this.isListening = false;
        this.isCancelled = false;
        logSoundModelState();
        try {
            this.engine.start();
            DcmLog.exit(MicGainAnalyze$1.substring(148, ""), MicGainAnalyze$1.substring(39, ""));
            return 0;
        } catch (InvalidParameterException e) {
            DcmLog.error(MicGainAnalyze$1.substring(-69, ""), MicGainAnalyze$1.substring(30, ""), MicGainAnalyze$1.substring(36, ""), e);
            logEngineError(MicGainAnalyze$1.substring(6, ""));
            DcmLog.exit(MicGainAnalyze$1.substring(129, ""), MicGainAnalyze$1.substring(47, ""));
            throw new IllegalParameterException();
        } catch (InvalidStateException e2) {
            DcmLog.error(MicGainAnalyze$1.substring(-66, ""), MicGainAnalyze$1.substring(1161, ""), MicGainAnalyze$1.substring(5, ""), e2);
            logEngineError(MicGainAnalyze$1.substring(4, ""));
            DcmLog.exit(MicGainAnalyze$1.substring(5, ""), MicGainAnalyze$1.substring(113, ""));
            throw new IllegalOperationException();
        }
    }

}
