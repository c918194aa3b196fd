/*
 * Builds the two parameter objects used to configure the local voice extractor: a detect parameter
 * and an auto-recognize parameter. Each is filled from a RecognitionParameterEntity plus the fixed
 * defaults held in the constants below. Both factory methods log entry and exit through DcmLog and
 * hand the entity-dependent settings to RecognitionEngineHelper. If
 * VoiceRecognitionModeControllerUtil$ArrayOutOfBoundsException escapes during the build, they
 * return null instead of a partly built object.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class RecognitionParameterFactory {

    /**
     * Passed to setLevelNotifyInterval on every detect parameter; the unit is whatever
     * DetectParameter defines.
     */
    public static final int LEVEL_NOTIFY_INTERVAL = 100;
    public static final VoiceExtractorDefault.NRType NOISE_REDUCTION_TYPE
            = VoiceExtractorDefault.NRType.DEFAULT;
    public static final VoiceExtractorDefault.LevelCalculationType LEVEL_CALCULATION_TYPE
            = VoiceExtractorDefault.LevelCalculationType.LINEAR;

    public static final int DEFAULT_ZERO = 0;
    /**
     * Timeout handed to applyDetectParameters; the auto constants below go to the two
     * auto-recognize helpers instead.
     */
    public static final int DETECT_TIMEOUT = 10000;
    public static final int AUTO_GAP_TIME = 300;
    public static final int AUTO_TIMEOUT = 30000;
    public static final boolean DETECT_FLAG = false;
    public static final boolean AUTO_FLAG = false;
    public static final String EMPTY_TEXT = "";

    /**
     * Create detect parameter.
     *
     * @param entity Recognition parameters.
     * @return DetectParameter.
     */
    public static VoiceExtractorDefault.DetectParameter createDetectParameter(RecognitionParameterEntity entity) {

        // Stays null until construction succeeds; the caught exception makes the method return
        // null, so callers must null-check the result.
        VoiceExtractorDefault.DetectParameter detectParameter = null;
        try {
            // The tag and label for the entry log line come from StringSlicer; they do not feed
            // into any parameter value.
            int key = StringSlicer.substring();
            String tag = StringSlicer.substring(38, key * 5 % key != 0 ? StringSlicer.substring(91, "") : "");
            key = StringSlicer.substring();
            String label = StringSlicer.substring(5, key * 3 % key == 0 ? "" : StringDecoder.toString("", 42));
            DcmLog.enter(tag, label);

            detectParameter = new VoiceExtractorDefault.DetectParameter();
            // If the helper sets a gap time, its value replaces this zero. The three setters after
            // the helper run last, so noise reduction, level calculation and notify interval
            // always end up as the constants, whatever the entity holds.
            detectParameter.setUtteranceGapTime(DEFAULT_ZERO);
            RecognitionEngineHelper.applyDetectParameters(detectParameter, entity, DETECT_TIMEOUT);
            detectParameter.setNrType(NOISE_REDUCTION_TYPE);
            detectParameter.setLevelCalculationType(LEVEL_CALCULATION_TYPE);
            detectParameter.setLevelNotifyInterval(LEVEL_NOTIFY_INTERVAL);

            // The exit log is reached only on success, because the catch returns before it.
            key = StringSlicer.substring();
            tag = StringSlicer.substring(6, key * 2 % key != 0 ? StringSlicer.substring(48, "") : "");
            key = StringSlicer.substring();
            DcmLog.exit(tag, StringSlicer.substring(1947, key * 4 % key != 0 ? StringDecoder.toString("", 58) : ""));
        } catch (VoiceRecognitionModeControllerUtil$ArrayOutOfBoundsException e) {
            return null;
        }
        return detectParameter;
    }

    /**
     * Create auto recognize parameter.
     *
     * @param entity Recognition parameters.
     * @return AutoRecognizeParameter.
     */
    public static VoiceExtractorDefault.AutoRecognizeParameter createAutoRecognizeParameter(RecognitionParameterEntity entity) {

        // Same contract as createDetectParameter: null on the caught exception, otherwise a filled
        // object.
        VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter = null;
        try {
            int key = StringDecoder.seed();
            String tag = StringDecoder.toString(key * 5 % key == 0 ? "" : StringSlicer.substring(66, ""), 1);
            key = StringDecoder.seed();
            String label = StringDecoder.toString(key * 2 % key != 0 ? StringSlicer.substring(44, "") : "", 3);
            DcmLog.enter(tag, label);

            autoRecognizeParameter = new VoiceExtractorDefault.AutoRecognizeParameter();
            // Start settings get AUTO_TIMEOUT (30000) and stop settings get AUTO_GAP_TIME (300),
            // both with AUTO_FLAG false. Start is applied before stop, so if both helpers write
            // the same field, the stop call's value is kept.
            RecognitionEngineHelper.applyAutoStartParameters(autoRecognizeParameter, entity, AUTO_FLAG, AUTO_TIMEOUT);
            RecognitionEngineHelper.applyAutoStopParameters(autoRecognizeParameter, entity, AUTO_FLAG, AUTO_GAP_TIME);

            key = StringDecoder.seed();
            tag = StringDecoder.toString(key * 3 % key != 0 ? StringDecoder.toString("", 32) : "", 675);
            key = StringDecoder.seed();
            DcmLog.exit(tag, StringDecoder.toString(key * 3 % key == 0 ? "" : StringDecoder.toString("", 21), 1357));
        } catch (VoiceRecognitionModeControllerUtil$ArrayOutOfBoundsException e) {
            return null;
        }
        return autoRecognizeParameter;
    }
}
