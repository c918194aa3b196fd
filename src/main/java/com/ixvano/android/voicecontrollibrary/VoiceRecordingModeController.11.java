package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultKeywordInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.KeywordType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;

public class VoiceRecordingModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener{

    private RecognitionParameterEntity recognitionParameter;
    private SpeechRecognizer recognizer;

    /**
     * Turns recognition results into keyword information.
     */
    public class RecognizerEventHandler {

        public String label;

        /**
         * Parses the recognition result and determines keyword if available.
         * Checks magic words and keyword information, returns parsed result.
         * @param result recognizer result
         * @return keyword info entity, or null when nothing matched
         */
        public final ResultKeywordInfoEntity parseResult(final RecognizerResultDefault result) {

            try {
                int totalCount = (Integer.parseInt("") != 0 ? null : result.getResultInfo()).getResultCount();
                int index = 0;

                while (true) {
                    ResultKeywordInfoEntity keywordInfo = null;

                    search:
                    {
                        if (index >= totalCount) {
                            break search;
                        }
                        // Result data is numbered from 1.
                        index++;
                        RecognizerResultDefault.ResultData resultData = result.getResultData(index);
                        String event;
                        if (Integer.parseInt("") != 0) {
                            resultData = null;
                            event = null;
                        } else {
                            event = RecognitionHelper.extractFirstSegment(resultData);
                        }
                        ModelBaseEntity entityModel = VoiceRecordingModeController.getModelEntity(VoiceRecordingModeController.this);

                        if (entityModel == null) {
                            break search;
                        }

                        KeywordType keywordType = RecognitionHelper.determineKeywordType(resultData, entityModel);
                        int key;
                        int seed;
                        int divisor;
                        int factor;

                        // An unknown keyword only goes on for two particular events; any other moves to the next result.
                        if (keywordType == KeywordType.UNKNOWN) {
                            if (Integer.parseInt("") != 0) {
                                key = 1;
                                seed = 1;
                                divisor = 1;
                            } else {
                                seed = StringSlicer.substring();
                                key = 473;
                                divisor = seed;
                            }
                            if (!StringSlicer.substring(key,
                                    seed * 5 % divisor == 0 ? "" : StringDecoder.toString("", 26)).equals(event)) {
                                if (Integer.parseInt("") != 0) {
                                    seed = 1;
                                    key = 1;
                                } else {
                                    seed = StringSlicer.substring();
                                    key = 138;
                                }
                                if (!StringSlicer.substring(key,
                                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(62, "")).equals(event)) {
                                    continue;
                                }
                            }
                        }

                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            key = 1;
                        } else {
                            seed = StringSlicer.substring();
                            key = 20;
                            divisor = seed;
                        }
                        String logTag = StringSlicer.substring(key,
                                seed * 2 % divisor != 0 ? StringDecoder.toString("", 87) : "");
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                        }
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            factor = 1;
                        } else {
                            seed = StringSlicer.substring();
                            factor = 3;
                            divisor = seed;
                        }
                        String eventLabel = StringSlicer.substring(41,
                                seed * factor % divisor == 0 ? "" : StringDecoder.toString("", 72));
                        if (Integer.parseInt("") == 0) {
                            builder.append(eventLabel);
                            builder.append(event);
                        }
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            factor = 1;
                        } else {
                            seed = StringSlicer.substring();
                            divisor = seed;
                            factor = 2;
                        }
                        String textPart = StringSlicer.substring(3,
                                seed * factor % divisor == 0 ? "" : StringDecoder.toString("", 31));
                        if (Integer.parseInt("") == 0) {
                            builder.append(textPart);
                            textPart = RecognitionHelper.extractTextAfterSeparator(resultData);
                        }
                        builder.append(textPart);
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            key = 5;
                        } else {
                            seed = StringSlicer.substring();
                            key = 29;
                            divisor = seed;
                        }
                        String countLabel = StringSlicer.substring(key,
                                seed * 5 % divisor == 0 ? "" : StringSlicer.substring(19, ""));
                        if (Integer.parseInt("") == 0) {
                            builder.append(countLabel);
                            builder.append(totalCount);
                        }
                        String logMessage = builder.toString();
                        if (Integer.parseInt("") != 0) {
                            key = 1;
                            seed = 1;
                            divisor = 1;
                        } else {
                            key = 78;
                            seed = StringSlicer.substring();
                            divisor = seed;
                        }
                        String logDetail = StringSlicer.substring(key,
                                seed * 3 % divisor != 0 ? StringSlicer.substring(36, "") : "");

                        ArrayList<String> preparedMagicWord;
                        if (Integer.parseInt("") != 0) {
                            preparedMagicWord = null;
                        } else {
                            DcmLog.unitTest(logTag, logMessage, logDetail);
                            preparedMagicWord = entityModel.getMagicWordList();
                        }
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            factor = 1;
                        } else {
                            seed = StringSlicer.substring();
                            divisor = seed;
                            factor = 3;
                        }
                        String magicWordSource = seed * factor % divisor != 0 ? StringDecoder.toString("", 78) : "";
                        key = 6;

                        if (preparedMagicWord.contains(StringSlicer.substring(6, magicWordSource))) {
                            if (Integer.parseInt("") != 0) {
                                seed = 1;
                                divisor = 1;
                                key = 1;
                            } else {
                                seed = StringSlicer.substring();
                                divisor = seed;
                            }
                            if (StringSlicer.substring(key,
                                    seed * 3 % divisor == 0 ? "" : StringSlicer.substring(49, "")).equals(event)) {
                                seed = StringSlicer.substring();
                                String matchedEvent = StringSlicer.substring(2989,
                                        seed * 4 % seed != 0 ? StringDecoder.toString("", 15) : "");
                                seed = StringSlicer.substring();
                                String matchedText = StringSlicer.substring(2451,
                                        seed * 2 % seed != 0 ? StringDecoder.toString("", 110) : "");
                                keywordInfo = new ResultKeywordInfoEntity(keywordType, matchedEvent, matchedText);
                                break search;
                            }
                        }
                        if (keywordType != KeywordType.UNKNOWN) {
                             String keywordText = RecognitionHelper.extractTextAfterSeparator(resultData);
                             keywordInfo = new ResultKeywordInfoEntity(keywordType, event, keywordText);
                        }
                    }

                    if (keywordInfo == null) {
                        int key;
                        int seed;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            key = 1;
                        } else {
                            seed = StringSlicer.substring();
                            divisor = seed;
                            key = 4;
                        }
                        String traceTag = StringSlicer.substring(key,
                                seed * 2 % divisor != 0 ? StringSlicer.substring(117, "") : "");
                        key = Integer.parseInt("") != 0 ? 1 : 216;
                        seed = StringSlicer.substring();
                        String traceMessage = StringSlicer.substring(key,
                                seed * 2 % seed == 0 ? "" : StringSlicer.substring(63, ""));
                        key = Integer.parseInt("") != 0 ? 1 : -74;
                        seed = StringSlicer.substring();
                        String traceDetail = StringSlicer.substring(key,
                                seed * 5 % seed != 0 ? StringSlicer.substring(126, "") : "");
                        if (Integer.parseInt("") != 0) {
                            key = 0;
                        } else {
                            DcmLog.unitTest(traceTag, traceMessage, traceDetail);
                            key = 49 * 33;
                        }
                        seed = StringSlicer.substring();
                        String warningTag = StringSlicer.substring(key,
                                seed * 4 % seed != 0 ? StringSlicer.substring(118, "") : "");
                        key = Integer.parseInt("") != 0 ? 1 : 3;
                        seed = StringSlicer.substring();
                        String warningMessage = StringSlicer.substring(key,
                                seed * 4 % seed != 0 ? StringSlicer.substring(41, "") : "");
                        key = Integer.parseInt("") != 0 ? 1 : -8;
                        seed = StringSlicer.substring();
                        DcmLog.warning(warningTag, warningMessage,
                                StringSlicer.substring(key,
                                        seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 4)));
                    }
                    return keywordInfo;
                }
            } catch (ControllerNullPointerException nullPointerException) {
                return null;
            }
        }
    }
}
