package com.ixvano.android.voicecontrollibrary;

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
import java.util.List;

public class VoiceRecordingModeController extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    /**
     * キーワードの情報リスト
     */
    private List<ResultKeywordInfoEntity> keywordInfoList;

    /**
     * 認識パラメータのエンティティ
     */
    private RecognitionParameterEntity recognitionParameter;

    /**
     * SpeechRecognizerからの結果を受け取るクラス
     */
    public class RecognizerCallback {

        /**
         * ログタグ
         */
        public final String logTag;

        /**
         * 認識結果を受け取り、検出したキーワードをキーワードリストに追加する。<br>
         * ログ出力用の文字列は実行時に復号される。
         *
         * @param requestCode 実行タイプ
         * @param rrd         認識結果
         */
        public void onResult(int requestCode, RecognizerResultDefault rrd) {
            try {
                int seed = StringDecoder.seed();
                int remainder = seed * 4 % seed;
                String otherTypeTag = "";
                String enterTag;
                if (remainder == 0) {
                    enterTag = "";
                } else {
                    enterTag = StringSlicer.substring(69, "");
                }
                int enterTagFlag = Integer.parseInt("");
                int stepFour = 4;
                int enterTagStep;
                if (enterTagFlag != 0) {
                    enterTagStep = 13;
                } else {
                    enterTag = StringDecoder.decode(enterTag, 6);
                    enterTagStep = 4;
                }
                int enterTextSeed;
                int enterTextModulus;
                if (enterTagStep != 0) {
                    enterTextSeed = StringDecoder.seed();
                    enterTextModulus = enterTextSeed;
                } else {
                    enterTextSeed = 1;
                    enterTextModulus = 1;
                }
                int enterTextRemainder = enterTextSeed * 3 % enterTextModulus;
                String detailText = "";
                String enterText;
                if (enterTextRemainder == 0) {
                    enterText = "";
                } else {
                    enterText = StringDecoder.decode("", 26);
                }
                int enterTextFlag = Integer.parseInt("");
                int stepEleven = 11;
                int stepFive = 5;
                int enterTextStep;
                if (enterTextFlag != 0) {
                    enterTextStep = 11;
                } else {
                    enterText = StringDecoder.decode(enterText, 5);
                    enterTextStep = 3;
                }
                int debugTagSeed;
                int debugTagModulus;
                if (enterTextStep != 0) {
                    DcmLog.enter(enterTag, enterText);
                    debugTagSeed = StringDecoder.seed();
                    debugTagModulus = debugTagSeed;
                } else {
                    debugTagSeed = 1;
                    debugTagModulus = 1;
                }
                String debugTag;
                if (debugTagSeed * 3 % debugTagModulus != 0) {
                    debugTag = StringSlicer.substring(53, "");
                } else {
                    debugTag = "";
                }
                int debugTagStep;
                if (Integer.parseInt("") != 0) {
                    debugTagStep = 4;
                } else {
                    debugTag = StringDecoder.decode(debugTag, 27);
                    debugTagStep = 5;
                }
                int debugTextSeed;
                int debugTextModulus;
                if (debugTagStep != 0) {
                    debugTextSeed = StringDecoder.seed();
                    debugTextModulus = debugTextSeed;
                } else {
                    debugTextSeed = 1;
                    debugTextModulus = 1;
                }
                int debugTextRemainder = debugTextSeed * 3 % debugTextModulus;
                String keywordLogText = "";
                String debugText;
                if (debugTextRemainder == 0) {
                    debugText = "";
                } else {
                    debugText = StringSlicer.substring(79, "");
                }
                int debugTextFlag = Integer.parseInt("");
                int stepTen = 10;
                String stateSource = "";
                String builderSource;
                int debugTextStep;
                if (debugTextFlag != 0) {
                    builderSource = "";
                    debugTextStep = 11;
                } else {
                    debugText = StringDecoder.decode(debugText, 6);
                    debugTextStep = 10;
                    builderSource = "";
                }
                StringBuilder builder;
                if (debugTextStep != 0) {
                    builder = new StringBuilder();
                    builderSource = "";
                } else {
                    builder = null;
                }
                int statePrefixSeed;
                int statePrefixModulus;
                int statePrefixFactor;
                if (Integer.parseInt(builderSource) != 0) {
                    statePrefixSeed = 1;
                    statePrefixModulus = 1;
                    statePrefixFactor = 1;
                } else {
                    statePrefixSeed = StringDecoder.seed();
                    statePrefixFactor = 5;
                    statePrefixModulus = statePrefixSeed;
                }
                String statePrefix;
                if (statePrefixSeed * statePrefixFactor % statePrefixModulus == 0) {
                    statePrefix = "";
                } else {
                    statePrefix = StringSlicer.substring(45, "");
                }
                int statePrefixFlag = Integer.parseInt("");
                int stepFifteen = 15;
                int stepSeven = 7;
                String appendSource;
                int statePrefixStep;
                if (statePrefixFlag != 0) {
                    appendSource = "";
                    statePrefixStep = 15;
                } else {
                    statePrefix = StringDecoder.decode(statePrefix, 168);
                    appendSource = "";
                    statePrefixStep = 7;
                }
                RecognizerCallback stateHolder;
                if (statePrefixStep != 0) {
                    builder.append(statePrefix);
                    stateHolder = this;
                    appendSource = "";
                } else {
                    stateHolder = null;
                }
                int stateStep;
                if (Integer.parseInt(appendSource) != 0) {
                    stateStep = 7;
                } else {
                    builder.append(VoiceRecordingModeController.getRecognitionStatus(stateHolder.outer()));
                    appendSource = "";
                    stateStep = 6;
                }
                RecognizerResultDefault.ResultInfo resultInfo;
                if (stateStep != 0) {
                    DcmLog.debug(debugTag, debugText, builder.toString());
                    resultInfo = rrd.getResultInfo();
                    appendSource = "";
                } else {
                    resultInfo = null;
                }
                int typeStep;
                RecognizerResultDefault.ResultType type;
                if (Integer.parseInt(appendSource) != 0) {
                    typeStep = 4;
                    type = null;
                } else {
                    type = resultInfo.getType();
                    typeStep = 7;
                }
                int typeTagSeed;
                int typeTagModulus;
                if (typeStep != 0) {
                    typeTagSeed = StringDecoder.seed();
                    typeTagModulus = typeTagSeed;
                } else {
                    type = null;
                    typeTagSeed = 1;
                    typeTagModulus = 1;
                }
                String typeTag;
                if (typeTagSeed * 5 % typeTagModulus != 0) {
                    typeTag = StringSlicer.substring(39, "");
                } else {
                    typeTag = "";
                }
                int typeTagStep;
                if (Integer.parseInt("") != 0) {
                    typeTagStep = 13;
                } else {
                    typeTag = StringDecoder.decode(typeTag, 69);
                    typeTagStep = 4;
                }
                int typeTextSeed;
                int typeTextModulus;
                if (typeTagStep != 0) {
                    typeTextSeed = StringDecoder.seed();
                    typeTextModulus = typeTextSeed;
                } else {
                    typeTextSeed = 1;
                    typeTextModulus = 1;
                }
                String typeText;
                if (typeTextSeed * 5 % typeTextModulus == 0) {
                    typeText = "";
                } else {
                    typeText = StringDecoder.decode("", 73);
                }
                String typeBuilderSource;
                int typeTextStep;
                if (Integer.parseInt("") != 0) {
                    typeBuilderSource = "";
                    typeTextStep = 5;
                } else {
                    typeText = StringDecoder.decode(typeText, 5);
                    typeTextStep = 11;
                    typeBuilderSource = "";
                }
                StringBuilder typeBuilder;
                if (typeTextStep != 0) {
                    typeBuilder = new StringBuilder();
                    typeBuilderSource = "";
                } else {
                    typeBuilder = null;
                }
                int typePrefixSeed;
                int typePrefixModulus;
                int typePrefixFactor;
                if (Integer.parseInt(typeBuilderSource) != 0) {
                    typePrefixSeed = 1;
                    typePrefixModulus = 1;
                    typePrefixFactor = 1;
                } else {
                    typePrefixSeed = StringDecoder.seed();
                    typePrefixFactor = 5;
                    typePrefixModulus = typePrefixSeed;
                }
                String typePrefix;
                if (typePrefixSeed * typePrefixFactor % typePrefixModulus == 0) {
                    typePrefix = "";
                } else {
                    typePrefix = StringSlicer.substring(11, "");
                }
                String typeAppendSource;
                int typePrefixStep;
                if (Integer.parseInt("") != 0) {
                    typeAppendSource = "";
                    typePrefixStep = 6;
                } else {
                    typePrefix = StringDecoder.decode(typePrefix, 4);
                    typePrefixStep = 4;
                    typeAppendSource = "";
                }
                if (typePrefixStep != 0) {
                    typeBuilder.append(typePrefix);
                    typeBuilder.append(type);
                    typeAppendSource = "";
                }
                RecognizerCallback recognizerHolder;
                if (Integer.parseInt(typeAppendSource) != 0) {
                    recognizerHolder = null;
                } else {
                    DcmLog.debug(typeTag, typeText, typeBuilder.toString());
                    recognizerHolder = this;
                }
                SpeechRecognizer recognizer = VoiceRecordingModeController.getSpeechRecognizer(recognizerHolder.outer());
                String detailTag = "";
                int stepTwo = 2;
                // SpeechRecognizerが未生成の場合は何もしない
                if (recognizer == null) {
                    int missingSeed = StringDecoder.seed();
                    if (missingSeed * 2 % missingSeed != 0) {
                        detailTag = StringSlicer.substring(46, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        stepTen = 6;
                    } else {
                        detailTag = StringDecoder.decode(detailTag, 3);
                    }
                    int missingTextSeed;
                    int missingTextModulus;
                    if (stepTen != 0) {
                        missingTextSeed = StringDecoder.seed();
                        missingTextModulus = missingTextSeed;
                    } else {
                        missingTextSeed = 1;
                        missingTextModulus = 1;
                    }
                    String missingText;
                    if (missingTextSeed * 5 % missingTextModulus == 0) {
                        missingText = "";
                    } else {
                        missingText = StringDecoder.decode("", 57);
                    }
                    int missingTextStep;
                    if (Integer.parseInt("") != 0) {
                        missingTextStep = 5;
                    } else {
                        missingText = StringDecoder.decode(missingText, 899);
                        missingTextStep = 2;
                    }
                    int missingNoteSeed;
                    int missingNoteModulus;
                    if (missingTextStep != 0) {
                        missingNoteSeed = StringDecoder.seed();
                        missingNoteModulus = missingNoteSeed;
                    } else {
                        missingNoteSeed = 1;
                        missingNoteModulus = 1;
                        stepTwo = 1;
                    }
                    String missingNote;
                    if (missingNoteSeed * stepTwo % missingNoteModulus != 0) {
                        missingNote = StringSlicer.substring(32, "");
                    } else {
                        missingNote = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        stepFour = 5;
                    } else {
                        missingNote = StringDecoder.decode(missingNote, 3);
                    }
                    int exitTagSeed;
                    int exitTagModulus;
                    if (stepFour != 0) {
                        DcmLog.unitTest(detailTag, missingText, missingNote);
                        exitTagSeed = StringDecoder.seed();
                        exitTagModulus = exitTagSeed;
                    } else {
                        exitTagSeed = 1;
                        exitTagModulus = 1;
                    }
                    String exitTag;
                    if (exitTagSeed * 5 % exitTagModulus != 0) {
                        exitTag = StringDecoder.decode("", 15);
                    } else {
                        exitTag = "";
                    }
                    if (Integer.parseInt("") == 0) {
                        exitTag = StringDecoder.decode(exitTag, 451);
                        stepSeven = 5;
                    }
                    int exitTextSeed;
                    int exitTextModulus;
                    if (stepSeven != 0) {
                        exitTextSeed = StringDecoder.seed();
                        exitTextModulus = exitTextSeed;
                    } else {
                        exitTextSeed = 1;
                        exitTextModulus = 1;
                    }
                    DcmLog.exit(exitTag,
                            StringDecoder.decode(exitTextSeed * 3 % exitTextModulus != 0
                                    ? StringDecoder.decode("", 96) : detailText, 5));
                    return;
                }
                RecognizerResultDefault.ResultType wordDetect = RecognizerResultDefault.ResultType.WORD_DETECT;
                int stepNine = 9;
                // キーワード検出以外の結果の場合は状態を更新して終了
                if (type != wordDetect) {
                    int otherSeed = StringDecoder.seed();
                    if (otherSeed * 3 % otherSeed != 0) {
                        otherTypeTag = StringSlicer.substring(64, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        otherTypeTag = StringDecoder.decode(otherTypeTag, 6);
                        stepEleven = 9;
                    }
                    int otherTextSeed;
                    int otherTextModulus;
                    if (stepEleven != 0) {
                        otherTextSeed = StringDecoder.seed();
                        otherTextModulus = otherTextSeed;
                    } else {
                        otherTextSeed = 1;
                        otherTextModulus = 1;
                    }
                    if (otherTextSeed * 2 % otherTextModulus != 0) {
                        detailText = StringDecoder.decode("", 121);
                    }
                    if (Integer.parseInt("") == 0) {
                        detailText = StringDecoder.decode(detailText, 5);
                        stepFour = 7;
                    }
                    int otherNoteSeed;
                    int otherNoteModulus;
                    if (stepFour != 0) {
                        otherNoteSeed = StringDecoder.seed();
                        otherNoteModulus = otherNoteSeed;
                    } else {
                        otherNoteSeed = 1;
                        otherNoteModulus = 1;
                    }
                    String otherNote;
                    if (otherNoteSeed * 2 % otherNoteModulus != 0) {
                        otherNote = StringSlicer.substring(74, "");
                    } else {
                        otherNote = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        stepNine = 8;
                    } else {
                        otherNote = StringDecoder.decode(otherNote, 5);
                    }
                    int exitTagSeed;
                    int exitTagModulus;
                    if (stepNine != 0) {
                        DcmLog.unitTest(otherTypeTag, detailText, otherNote);
                        exitTagSeed = StringDecoder.seed();
                        exitTagModulus = exitTagSeed;
                    } else {
                        exitTagSeed = 1;
                        exitTagModulus = 1;
                    }
                    String exitTag;
                    if (exitTagSeed * 3 % exitTagModulus == 0) {
                        exitTag = "";
                    } else {
                        exitTag = StringSlicer.substring(124, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        stepFifteen = 7;
                    } else {
                        exitTag = StringDecoder.decode(exitTag, 48);
                    }
                    int exitTextSeed;
                    int exitTextModulus;
                    if (stepFifteen != 0) {
                        exitTextSeed = StringDecoder.seed();
                        exitTextModulus = exitTextSeed;
                    } else {
                        exitTextSeed = 1;
                        exitTextModulus = 1;
                    }
                    String exitText;
                    if (exitTextSeed * 3 % exitTextModulus == 0) {
                        exitText = "";
                    } else {
                        exitText = StringDecoder.decode("", 119);
                    }
                    int exitStep;
                    if (Integer.parseInt("") != 0) {
                        exitStep = 10;
                    } else {
                        exitText = StringDecoder.decode(exitText, 120);
                        exitStep = 6;
                    }
                    RecognizerCallback statusHolder;
                    if (exitStep != 0) {
                        DcmLog.exit(exitTag, exitText);
                        statusHolder = this;
                    } else {
                        statusHolder = null;
                    }
                    VoiceRecordingModeController.setRecognitionStatus(statusHolder.outer(), RecognitionStatus.NOT_DETECTED);
                    return;
                }
                ResultKeywordInfoEntity entity = parseResult(rrd);
                // キーワード情報が取得できない場合は状態を更新して終了
                if (entity == null) {
                    int missingSeed = StringDecoder.seed();
                    String missingTag;
                    if (missingSeed * 4 % missingSeed != 0) {
                        missingTag = StringDecoder.decode("", 126);
                    } else {
                        missingTag = "";
                    }
                    int missingTagStep;
                    if (Integer.parseInt("") != 0) {
                        missingTagStep = 9;
                    } else {
                        missingTag = StringDecoder.decode(missingTag, 1037);
                        missingTagStep = 12;
                    }
                    int missingTextSeed;
                    int missingTextModulus;
                    if (missingTagStep != 0) {
                        missingTextSeed = StringDecoder.seed();
                        missingTextModulus = missingTextSeed;
                    } else {
                        missingTextSeed = 1;
                        missingTextModulus = 1;
                    }
                    if (missingTextSeed * 2 % missingTextModulus != 0) {
                        detailText = StringSlicer.substring(12, "");
                    }
                    int missingTextStep;
                    if (Integer.parseInt("") != 0) {
                        missingTextStep = 9;
                    } else {
                        detailText = StringDecoder.decode(detailText, 2597);
                        missingTextStep = 2;
                    }
                    int missingNoteSeed;
                    int missingNoteModulus;
                    if (missingTextStep != 0) {
                        missingNoteSeed = StringDecoder.seed();
                        missingNoteModulus = missingNoteSeed;
                    } else {
                        missingNoteSeed = 1;
                        missingNoteModulus = 1;
                        stepFive = 1;
                    }
                    String missingNote;
                    if (missingNoteSeed * stepFive % missingNoteModulus == 0) {
                        missingNote = "";
                    } else {
                        missingNote = StringSlicer.substring(52, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        stepFour = 9;
                    } else {
                        missingNote = StringDecoder.decode(missingNote, 30);
                    }
                    int exitTagSeed;
                    int exitTagModulus;
                    if (stepFour != 0) {
                        DcmLog.unitTest(missingTag, detailText, missingNote);
                        exitTagSeed = StringDecoder.seed();
                        exitTagModulus = exitTagSeed;
                    } else {
                        exitTagSeed = 1;
                        exitTagModulus = 1;
                    }
                    String exitTag;
                    if (exitTagSeed * 2 % exitTagModulus == 0) {
                        exitTag = "";
                    } else {
                        exitTag = StringSlicer.substring(44, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        exitTag = StringDecoder.decode(exitTag, 625);
                        stepSeven = 2;
                    }
                    int exitTextSeed;
                    int exitTextModulus;
                    if (stepSeven != 0) {
                        exitTextSeed = StringDecoder.seed();
                        exitTextModulus = exitTextSeed;
                    } else {
                        exitTextSeed = 1;
                        exitTextModulus = 1;
                    }
                    String exitText;
                    if (exitTextSeed * 3 % exitTextModulus == 0) {
                        exitText = "";
                    } else {
                        exitText = StringSlicer.substring(12, "");
                    }
                    DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitText, 78) : exitText);
                    VoiceRecordingModeController.setRecognitionStatus(VoiceRecordingModeController.this, RecognitionStatus.NOT_DETECTED);
                    return;
                }
                int keywordSeed = StringDecoder.seed();
                if (keywordSeed * 4 % keywordSeed != 0) {
                    detailTag = StringSlicer.substring(99, "");
                }
                if (Integer.parseInt("") == 0) {
                    detailTag = StringDecoder.decode(detailTag, 3);
                    stepNine = 4;
                }
                int keywordTextSeed;
                int keywordTextModulus;
                int keywordTextFactor;
                if (stepNine != 0) {
                    keywordTextSeed = StringDecoder.seed();
                    keywordTextModulus = keywordTextSeed;
                    keywordTextFactor = 5;
                } else {
                    keywordTextSeed = 1;
                    keywordTextModulus = 1;
                    keywordTextFactor = 1;
                }
                if (keywordTextSeed * keywordTextFactor % keywordTextModulus != 0) {
                    keywordLogText = StringSlicer.substring(39, "");
                }
                String keywordBuilderSource;
                int keywordTextStep;
                if (Integer.parseInt("") != 0) {
                    keywordBuilderSource = "";
                    keywordTextStep = 4;
                } else {
                    keywordLogText = StringDecoder.decode(keywordLogText, 6);
                    keywordTextStep = 3;
                    keywordBuilderSource = "";
                }
                StringBuilder keywordBuilder;
                if (keywordTextStep != 0) {
                    keywordBuilder = new StringBuilder();
                    keywordBuilderSource = "";
                } else {
                    keywordBuilder = null;
                }
                int keywordLabelSeed;
                int keywordLabelModulus;
                int keywordLabelFactor;
                if (Integer.parseInt(keywordBuilderSource) != 0) {
                    keywordLabelSeed = 1;
                    keywordLabelModulus = 1;
                    keywordLabelFactor = 1;
                } else {
                    keywordLabelSeed = StringDecoder.seed();
                    keywordLabelModulus = keywordLabelSeed;
                    keywordLabelFactor = 3;
                }
                String keywordLabel;
                if (keywordLabelSeed * keywordLabelFactor % keywordLabelModulus != 0) {
                    keywordLabel = StringSlicer.substring(81, "");
                } else {
                    keywordLabel = "";
                }
                String keywordAppendSource;
                if (Integer.parseInt("") != 0) {
                    keywordAppendSource = "";
                } else {
                    keywordLabel = StringDecoder.decode(keywordLabel, 1175);
                    stepTen = 12;
                    keywordAppendSource = "";
                }
                if (stepTen != 0) {
                    keywordBuilder.append(keywordLabel);
                    keywordLabel = entity.getDetectedKeyword();
                    keywordAppendSource = "";
                }
                int utteranceLabelSeed;
                int utteranceLabelModulus;
                if (Integer.parseInt(keywordAppendSource) != 0) {
                    utteranceLabelSeed = 1;
                    utteranceLabelModulus = 1;
                } else {
                    keywordBuilder.append(keywordLabel);
                    utteranceLabelSeed = StringDecoder.seed();
                    utteranceLabelModulus = utteranceLabelSeed;
                }
                String utteranceLabel;
                if (utteranceLabelSeed * 3 % utteranceLabelModulus != 0) {
                    utteranceLabel = StringDecoder.decode("", 110);
                } else {
                    utteranceLabel = "";
                }
                int utteranceStep;
                String utteranceSource;
                if (Integer.parseInt("") != 0) {
                    utteranceStep = 8;
                    utteranceSource = "";
                } else {
                    utteranceLabel = StringDecoder.decode(utteranceLabel, -65);
                    utteranceSource = "";
                    utteranceStep = 7;
                }
                if (utteranceStep != 0) {
                    keywordBuilder.append(utteranceLabel);
                    utteranceLabel = entity.getUtterance();
                    utteranceSource = "";
                }
                int stateLabelSeed;
                int stateLabelModulus;
                if (Integer.parseInt(utteranceSource) != 0) {
                    stateLabelSeed = 1;
                    stateLabelModulus = 1;
                } else {
                    keywordBuilder.append(utteranceLabel);
                    stateLabelSeed = StringDecoder.seed();
                    stateLabelModulus = stateLabelSeed;
                }
                String stateLabel;
                if (stateLabelSeed * 4 % stateLabelModulus == 0) {
                    stateLabel = "";
                } else {
                    stateLabel = StringDecoder.decode("", 46);
                }
                int stateLabelStep;
                if (Integer.parseInt("") != 0) {
                    stateSource = "";
                    stateLabelStep = 13;
                } else {
                    stateLabel = StringDecoder.decode(stateLabel, 943);
                    stateLabelStep = 4;
                }
                KeywordType resultState;
                if (stateLabelStep != 0) {
                    keywordBuilder.append(stateLabel);
                    resultState = entity.getResultState();
                    stateSource = "";
                } else {
                    resultState = null;
                }
                if (Integer.parseInt(stateSource) == 0) {
                    DcmLog.debug(detailTag, keywordLogText, keywordBuilder.append(resultState).toString());
                }
                int emptyKeywordSeed = StringDecoder.seed();
                String emptyKeyword;
                if (emptyKeywordSeed * 2 % emptyKeywordSeed != 0) {
                    emptyKeyword = StringDecoder.decode("", 109);
                } else {
                    emptyKeyword = "";
                }
                // 特定のキーワードの場合はnullをリストに追加する
                if ((Integer.parseInt("") == 0 ? StringDecoder.decode(emptyKeyword, 134) : emptyKeyword)
                        .equals(entity.getDetectedKeyword())) {
                    entity = null;
                }
                VoiceRecordingModeController controller = VoiceRecordingModeController.this;
                if (Integer.parseInt("") == 0) {
                    VoiceRecordingModeController.getKeywordInfoList(controller).add(entity);
                }
                int exitTagSeed = StringDecoder.seed();
                String exitTag;
                if (exitTagSeed * 3 % exitTagSeed != 0) {
                    exitTag = StringSlicer.substring(14, "");
                } else {
                    exitTag = "";
                }
                if (Integer.parseInt("") != 0) {
                    stepFive = 7;
                } else {
                    exitTag = StringDecoder.decode(exitTag, -25);
                }
                int exitTextSeed;
                int exitTextModulus;
                if (stepFive != 0) {
                    exitTextSeed = StringDecoder.seed();
                    exitTextModulus = exitTextSeed;
                } else {
                    exitTextSeed = 1;
                    exitTextModulus = 1;
                }
                DcmLog.exit(exitTag,
                        StringDecoder.decode(exitTextSeed * 2 % exitTextModulus == 0 ? ""
                                : StringSlicer.substring(48, ""), 172));
            } catch (VoiceRecordingModeControllerNullPointerException e) {}
        }
    }
}
