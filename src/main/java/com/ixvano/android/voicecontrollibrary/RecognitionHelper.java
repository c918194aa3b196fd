package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultKeywordInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.KeywordType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class with static methods for helping with speech recognition.
 */
public class RecognitionHelper {

    /**
     * Disabled flag.
     */
    public static final boolean DEBUG_MODE_FLAG = false;

    /**
     * Flag indicating that a feature is disabled.
     */
    public static final boolean FLAG_DISABLED = false;

    /**
     * Initial numeric value.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Empty string constant.
     */
    public static final String EMPTY_STRING = "";

    /**
     * Flag to enable automatic recognition.
     */
    public static final boolean ENABLE_AUTO_RECOGNIZE = true;

    /**
     * Default utterance gap time.
     */
    public static final int DEFAULT_UTTERANCE_GAP_TIME = 300;

    /**
     * Utterance max time used when the entity's settings are not applied.
     */
    public static final int MIN_UTTERANCE_TIME = 0;

    /**
     * Automatic maximum time.
     */
    public static final int AUTO_MAX_TIME = 10000;

    /**
     * Automatic gap time.
     */
    public static final int AUTO_GAP_TIME = 300;

    /**
     * Automatic maximum gap time.
     */
    public static final int AUTO_MAX_GAP_TIME = 600;

    /**
     * Interval for level notifications.
     */
    public static final int LEVEL_NOTIFY_INTERVAL = 100;

    /**
     * Noise reduction type.
     */
    public static final VoiceExtractorDefault.NRType NR_TYPE = VoiceExtractorDefault.NRType.DEFAULT;

    /**
     * Utterance gap time.
     */
    public static final int UTTERANCE_GAP_TIME = 300;

    /**
     * Level calculation type.
     */
    public static final VoiceExtractorDefault.LevelCalculationType LEVEL_CALCULATION_TYPE = VoiceExtractorDefault.LevelCalculationType.LINEAR;

    /**
     * Builds detection parameters.
     *
     * @param params Recognition parameters.
     * @param isLongRecog Whether the fixed long recognition settings are used.
     * @return Detection parameters object, or null on failure.
     */
    public static VoiceExtractorDefault.DetectParameter buildDetectParameter(RecognitionParameterEntity params, boolean isLongRecog) {
        try {
            DcmLog.enter(StringSlicer.substring(81, ""), StringSlicer.substring(2135, ""));
            VoiceExtractorDefault.DetectParameter detectParam = new VoiceExtractorDefault.DetectParameter();

            if (isLongRecog) {
                detectParam.setUtteranceGapTime(UTTERANCE_GAP_TIME);
            } else {
                detectParam.setUtteranceGapTime(DEFAULT_UTTERANCE_GAP_TIME);
            }

            if (isLongRecog) {
                detectParam.setUtteranceMaxTime(MIN_UTTERANCE_TIME);
            } else {
                RecognitionEngineHelper.applyDetectParameters(detectParam, params, INITIAL_VALUE);
            }

            detectParam.setNrType(NR_TYPE);
            detectParam.setLevelCalculationType(LEVEL_CALCULATION_TYPE);
            detectParam.setLevelNotifyInterval(LEVEL_NOTIFY_INTERVAL);

            DcmLog.exit(StringSlicer.substring(1045, ""), StringSlicer.substring(4, ""));
            return detectParam;
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
            return null;
        }
    }

    /**
     * Builds automatic recognition parameter.
     *
     * @param params Recognition parameters.
     * @return Automatic recognition parameter object, or null on failure.
     */
    public static VoiceExtractorDefault.AutoRecognizeParameter buildAutoRecognizeParameter(RecognitionParameterEntity params) {
        try {
            DcmLog.enter(StringSlicer.substring(45, ""), StringSlicer.substring(102, ""));
            VoiceExtractorDefault.AutoRecognizeParameter autoParam = new VoiceExtractorDefault.AutoRecognizeParameter();

            RecognitionEngineHelper.applyAutoStartParameters(autoParam, params, FLAG_DISABLED, INITIAL_VALUE);
            RecognitionEngineHelper.applyAutoStopParameters(autoParam, params, ENABLE_AUTO_RECOGNIZE, AUTO_MAX_TIME);

            DcmLog.exit(StringSlicer.substring(160, ""), StringSlicer.substring(391, ""));
            return autoParam;
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
            return null;
        }
    }

    /**
     * Builds long automatic recognition parameter.
     *
     * @param params Recognition parameters.
     * @return Long automatic recognition parameter object, or null on failure.
     */
    public static VoiceExtractorDefault.AutoRecognizeParameter buildLongAutoRecognizeParameter(RecognitionParameterEntity params) {
        try {
            DcmLog.enter(StringDecoder.toString("", 3), StringDecoder.toString("", 3));
            VoiceExtractorDefault.AutoRecognizeParameter autoParam = new VoiceExtractorDefault.AutoRecognizeParameter();

            RecognitionEngineHelper.applyAutoStartParameters(autoParam, params, FLAG_DISABLED, AUTO_MAX_GAP_TIME);
            RecognitionEngineHelper.applyAutoStopParameters(autoParam, params, FLAG_DISABLED, AUTO_GAP_TIME);

            DcmLog.exit(StringDecoder.toString("", -80), StringDecoder.toString("", 1881));
            return autoParam;
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
            return null;
        }
    }

    /**
     * Converts the first recognition result into a result entity.
     *
     * @param parseInfo  Keyword information.
     * @param resultInfo Recognition result.
     * @param prefix     Keyword list (not used).
     * @param postfix    Keyword list (not used).
     * @param resultText Charset for decoding the binary result data.
     * @return List of recognition results, null if parsing failed.
     */
    public static ArrayList<SpeechRecognitionResultEntity> parseRecognitionResults(ResultKeywordInfoEntity parseInfo, RecognizerResultDefault resultInfo, List<String> prefix, List<String> postfix, Charset resultText) {
        try {
            DcmLog.enter(StringSlicer.substring(101, ""), StringSlicer.substring(-74, ""));
            ArrayList<SpeechRecognitionResultEntity> resultList = new ArrayList<SpeechRecognitionResultEntity>();

            // Validate input parameters and result information
            if (parseInfo == null || resultInfo == null || resultInfo.getResultInfo().getResultCount() == INITIAL_VALUE) {
                DcmLog.warning(StringSlicer.substring(155, ""), StringSlicer.substring(135, ""), StringSlicer.substring(3, ""));
                DcmLog.exit(StringSlicer.substring(1325, ""), StringSlicer.substring(55, ""));
                return null;
            }

            // Retrieve the first piece of result data
            RecognizerResultDefault.ResultData primaryResultData = resultInfo.getResultData(1);

            if (primaryResultData == null) {
                DcmLog.warning(StringSlicer.substring(131, ""), StringSlicer.substring(6, ""), StringSlicer.substring(26, ""));
                DcmLog.exit(StringSlicer.substring(5, ""), StringSlicer.substring(1989, ""));
                return null;
            }

            // Debug print result state, text and number
            DcmLog.debug(StringSlicer.substring(25, ""), StringSlicer.substring(12, ""), StringSlicer.substring(4, "") + parseInfo.getResultState());
            DcmLog.debug(StringSlicer.substring(126, ""), StringSlicer.substring(-48, ""), StringSlicer.substring(113, "") + primaryResultData.getText());
            DcmLog.debug(StringSlicer.substring(4, ""), StringSlicer.substring(3, ""), StringSlicer.substring(59, "") + primaryResultData.getNumber());

            // Create new entity for the primary result
            SpeechRecognitionResultEntity primaryEntity = new SpeechRecognitionResultEntity();
            primaryEntity.setText(primaryResultData.getText());
            primaryEntity.setData(new String(primaryResultData.getBinary(), resultText));
            primaryEntity.setNumberInfo(primaryResultData.getNumber());

            resultList.add(primaryEntity);

            DcmLog.exit(StringSlicer.substring(58, ""), StringSlicer.substring(3135, ""));
            return resultList;
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
        }
        return null;
    }

    /**
     * Parses recognition results based on the detected keyword and utterance.
     *
     * @param parseInfo             Keyword information.
     * @param engineResult          Recognition result data.
     * @param preambleKeywordList   Keywords whose utterance is removed from the remaining text.
     * @param trailingKeywordList   Keywords for which all results are returned when the text starts with the utterance.
     * @param sourceCharset         Character set for decoding.
     * @return List of parsed recognition results, null if parsing failed.
     */
    public static ArrayList<SpeechRecognitionResultEntity> collectResultEntities(ResultKeywordInfoEntity parseInfo, RecognizerResultDefault engineResult, List<String> preambleKeywordList, List<String> trailingKeywordList, Charset sourceCharset) {
        try {
            DcmLog.enter(StringSlicer.substring(126, ""), StringSlicer.substring(53, ""));
            ArrayList<SpeechRecognitionResultEntity> parsedResults = new ArrayList<>();
            RecognizerResultDefault.ResultInfo resultInfo = engineResult.getResultInfo();
            if (parseInfo == null || resultInfo.getResultCount() == INITIAL_VALUE) {
                DcmLog.warning(StringSlicer.substring(81, ""), StringSlicer.substring(261, ""), StringSlicer.substring(26, ""));
                DcmLog.exit(StringSlicer.substring(6, ""), StringSlicer.substring(1239, ""));
                return null;
            }

            // Retrieve primary result data
            RecognizerResultDefault.ResultData primaryData = engineResult.getResultData(1);
            if (primaryData == null) {
                DcmLog.warning(StringSlicer.substring(-64, ""), StringSlicer.substring(-75, ""), StringSlicer.substring(4, ""));
                DcmLog.exit(StringSlicer.substring(141, ""), StringSlicer.substring(156, ""));
                return null;
            }

            // Log the primary text and number
            DcmLog.debug(StringSlicer.substring(49, ""), StringSlicer.substring(4, ""), StringSlicer.substring(3, "") + primaryData.getText());
            DcmLog.debug(StringSlicer.substring(13, ""), StringSlicer.substring(-15, ""), StringSlicer.substring(1711, "") + primaryData.getNumber());

            String heads = null;
            String tails = null;
            String remainingText = null;
            boolean isMatch = false;

            // Split result text into segments
            TextSegments textSegments = splitTextSegments(primaryData.getBinary(), sourceCharset);
            if (textSegments == null) {
                DcmLog.exit(StringSlicer.substring(135, ""), StringSlicer.substring(3, ""));
                return null;
            }

            // Look for a run of consecutive tail segments that equals the utterance
            int tailsCount = textSegments.tails.size();
            for (int i = 0; i < tailsCount; i++) {
                StringBuilder mapBuilder = new StringBuilder();
                for (int j = i; j < tailsCount; j++) {
                    mapBuilder.append(textSegments.tails.get(j));
                    tails = mapBuilder.toString();
                    if (tails.equals(parseInfo.getUtterance())) {
                        isMatch = true;
                        break;
                    }
                }
                if (isMatch) {
                    break;
                }
            }

            if (!isMatch) {
                DcmLog.exit(StringSlicer.substring(42, ""), StringSlicer.substring(94, ""));
                return parsedResults;
            }

            DcmLog.debug(StringSlicer.substring(3, ""), StringSlicer.substring(407, ""), StringSlicer.substring(16, "") + tails);

            if (trailingKeywordList != null && trailingKeywordList.contains(parseInfo.getDetectedKeyword()) && textSegments.tailText.startsWith(parseInfo.getUtterance())) {
                for (int i = 0; i < resultInfo.getResultCount(); i++) {
                    RecognizerResultDefault.ResultData resultData = engineResult.getResultData(i + 1);
                    SpeechRecognitionResultEntity entity = new SpeechRecognitionResultEntity();
                    entity.setText(resultData.getText());
                    entity.setNumberInfo(resultData.getNumber());
                    entity.setData(new String(resultData.getBinary(), sourceCharset));
                    parsedResults.add(entity);
                }
                DcmLog.exit(StringSlicer.substring(-25, ""), StringSlicer.substring(165, ""));
                return parsedResults;
            }

            // Extract the remaining text starting at the utterance
            String tailText = textSegments.tailText;
            int utteranceIndex = tailText.indexOf(parseInfo.getUtterance());
            if (utteranceIndex == -1) {
                DcmLog.error(StringSlicer.substring(24, ""), StringSlicer.substring(75, ""), StringSlicer.substring(2183, ""));
                DcmLog.exit(StringSlicer.substring(143, ""), StringSlicer.substring(6, ""));
                return null;
            }

            remainingText = tailText.substring(utteranceIndex);
            if (preambleKeywordList != null && preambleKeywordList.contains(parseInfo.getDetectedKeyword())) {
                remainingText = remainingText.substring(parseInfo.getUtterance().length());
            }

            DcmLog.debug(StringSlicer.substring(-16, ""), StringSlicer.substring(473, ""), StringSlicer.substring(-80, "") + remainingText);

            if (textSegments.heads != null && !textSegments.heads.isEmpty()) {
                boolean isRemainingTextFound = false;

                // Find the tail run equal to the remaining text, joining the matching heads
                for (int i = 0; i < tailsCount; i++) {
                    StringBuilder builder = new StringBuilder();
                    heads = "";
                    for (int j = i; j < tailsCount; j++) {
                        builder.append(textSegments.tails.get(j));
                        String currentText = builder.toString();
                        heads = heads + textSegments.heads.get(j);

                        if (currentText.equals(remainingText)) {
                            isRemainingTextFound = true;
                            break;
                        }
                    }
                    if (isRemainingTextFound) {
                        break;
                    }
                }

                if (isRemainingTextFound) {
                    SpeechRecognitionResultEntity entity = new SpeechRecognitionResultEntity();
                    entity.setText(heads);
                    entity.setNumberInfo(-1L);
                    try {
                        entity.setData(null);
                    } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
                        return null;
                    }
                    parsedResults.add(entity);
                    DcmLog.exit(StringSlicer.substring(1419, ""), StringSlicer.substring(6, ""));
                    return parsedResults;
                } else {
                    DcmLog.exit(StringSlicer.substring(-29, ""), StringSlicer.substring(649, ""));
                    return parsedResults;
                }
            }

            DcmLog.exit(StringSlicer.substring(12, ""), StringSlicer.substring(3, ""));
            return null;
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
        }
        return null;
    }

    /**
     * Extracts text after a separator from the result data.
     *
     * @param resultData Result data.
     * @return Extracted text, or null if parsing failed.
     */
    public static String extractTextAfterSeparator(RecognizerResultDefault.ResultData resultData) {
        try {
            // Validate input parameter
            if (resultData == null) {
                return null;
            }

            // Check if text is null
            if (resultData.getText() == null) {
                return null;
            }

            // Split text by separator string and retrieve the second element
            String[] segments = resultData.getText().split("", -1);
            if (segments.length < 2) {
                return null;
            }

            return segments[1];
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
        }
        return null;
    }

    /**
     * Extracts the text before the separator.
     *
     * @param resultData Result data.
     * @return Extracted first text segment, or null if parsing failed.
     */
    public static String extractFirstSegment(RecognizerResultDefault.ResultData resultData) {
        try {
            // Log method entry
            DcmLog.enter(StringSlicer.substring(117, ""), StringSlicer.substring(5, ""));

            // Validate input parameter
            if (resultData == null) {
                DcmLog.exit(StringSlicer.substring(5, ""), StringSlicer.substring(107, ""));
                return null;
            }

            // Check if text is null
            if (resultData.getText() == null) {
                DcmLog.exit(StringSlicer.substring(5, ""), StringSlicer.substring(107, ""));
                return null;
            }

            // Debug print result text
            DcmLog.debug(StringSlicer.substring(25, ""), StringSlicer.substring(2021, ""), resultData.getText());

            // Split text by separator string
            String[] segments = resultData.getText().split("", -1);

            if (segments.length < 2) {
                DcmLog.exit(StringSlicer.substring(3, ""), StringSlicer.substring(-81, ""));
                return null;
            }

            // Log method exit and return the first segment
            DcmLog.exit(StringSlicer.substring(85, ""), StringSlicer.substring(153, ""));
            return segments[0];
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
        }
        return null;
    }

    /**
     * Splits the decoded binary data into head and tail segments.
     *
     * @param msgData The raw binary data.
     * @param msgEntry Charset for decoding the binary data.
     * @return The split text segments, or null if splitting failed.
     */
    public static TextSegments splitTextSegments(byte[] msgData, Charset msgEntry) {
        try {
            // Log method entry
            DcmLog.enter(StringDecoder.toString("", 247), StringDecoder.toString("", 46));

            // Convert raw binary data to string
            String textData = new String(msgData, msgEntry);

            // Create a new TextSegments object
            TextSegments textSegments = new TextSegments();

            DcmLog.info(StringDecoder.toString("", 6), StringDecoder.toString("", 63), StringDecoder.toString("", 3) + textData);

            // Replace characters in the text data
            String cleanedText = textData.replace("", "");

            // Split the text into segments
            String[] segments = cleanedText.split(StringDecoder.toString("", 323));

            // Build header and tail texts
            StringBuilder headerBuilder = new StringBuilder();
            StringBuilder tailBuilder = new StringBuilder();
            for (String segment : segments) {
                // Split the segment further into parts
                String[] parts = segment.split("");

                // Each segment must have exactly two parts
                if (parts.length == 2) {
                    textSegments.heads.add(parts[0]);
                    textSegments.tails.add(parts[1]);
                    headerBuilder.append(parts[0]);
                    tailBuilder.append(parts[1]);
                } else {
                    // Log error and return null if the segment does not have two parts
                    DcmLog.error(StringDecoder.toString("", 6), StringDecoder.toString("", 1281), StringDecoder.toString("", 775));
                    DcmLog.exit(StringDecoder.toString("", 4), StringDecoder.toString("", 2989));
                    return null;
                }
            }

            // Set the header and tail texts
            textSegments.headText = headerBuilder.toString();
            textSegments.tailText = tailBuilder.toString();

            // Check if any segments were found
            if (headerBuilder.length() != 0 && tailBuilder.length() != 0 && !textSegments.heads.isEmpty() && !textSegments.tails.isEmpty()) {
                // Log method exit and return the text segments object
                DcmLog.exit(StringDecoder.toString("", 179), StringDecoder.toString("", -31));
                return textSegments;
            }

            // Log an error and return null if no segments were found
            DcmLog.error(StringDecoder.toString("", 6), StringDecoder.toString("", 112), StringDecoder.toString("", 162));
            DcmLog.exit(StringDecoder.toString("", 5), StringDecoder.toString("", 14));
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
        }
        return null;
    }

    /**
     * Determines the keyword type based on the result data and model parameters.
     *
     * @param resultData The result data.
     * @param params The model parameters.
     * @return The determined keyword type, or null on failure.
     */
    public static KeywordType determineKeywordType(RecognizerResultDefault.ResultData resultData, ModelBaseEntity params) {
        try {
            // Log method entry
            DcmLog.enter(StringDecoder.toString("", 299), StringDecoder.toString("", 27));

            // Extract the first segment of the result text
            String resultText = extractFirstSegment(resultData);

            // Initialize the keyword type to UNKNOWN
            KeywordType currentState = KeywordType.UNKNOWN;

            // If both the extracted text and model parameters are valid, determine the keyword type
            if (resultText != null && params != null) {
                if (params.getMagicWordList() != null && params.getMagicWordList().contains(resultText)) {
                    currentState = KeywordType.MAGIC_WORD;
                } else if (params.getMagicTaskList() != null && params.getMagicTaskList().contains(resultText)) {
                    currentState = KeywordType.MAGIC_TASK;
                }
            }

            // Debug print the current state and extracted text
            DcmLog.debug(StringDecoder.toString("", 101), StringDecoder.toString("", 77), StringDecoder.toString("", -11) + currentState + StringDecoder.toString("", 69) + resultText);

            // Log method exit and return the determined keyword type
            DcmLog.exit(StringDecoder.toString("", 77), StringDecoder.toString("", 1175));
            return currentState;
        } catch (SWAlwaysRecognitionModeControllerUtil$Exception e) {
            return null;
        }
    }

    /**
     * Class representing text segments.
     */
    public static class TextSegments {
        // List of heads
        public final List<String> heads;
        // List of tails
        public final List<String> tails;

        public String headText;
        public String tailText;

        // Constructor
        public TextSegments() {
            tails = new ArrayList<>();
            heads = new ArrayList<>();
        }
    }
}
