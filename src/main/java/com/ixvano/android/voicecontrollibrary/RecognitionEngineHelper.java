/*
 * Copies settings from a RecognitionParameterEntity into speech-engine parameter objects,
 * initializes and releases the local recognizers, and turns each Ret result into an abort
 * notification or a warning. Three static methods fill VoiceExtractorDefault parameter objects for
 * auto-start, auto-stop and maximum utterance time. Instance methods build RecognizerATSR
 * recognize and word-spotting parameters, load the ATSR model, stop a SpeechRecognizer and detach
 * and dispose recognizers. Engine exceptions are mapped to CommonResultType values or
 * ErrorInfoEntity aborts. Most methods write DcmLog enter and exit records whose tag, method and
 * message text comes from StringSlicer or StringDecoder with a numeric offset and a key. The class
 * has no instance fields, so callers alone decide the order of calls, apart from the ordering
 * inside releaseRecognizer.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.CommonResultType;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.Locale;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * Recognition engine control helper class.
 * Log tags and messages are decoded at runtime by {@link StringSlicer} and {@link StringDecoder}.
 */
public class RecognitionEngineHelper {


    /**
     * Apply the parameters to the speech section detection control to the recognition engine.
     * @param param Speech section detection parameters
     * @param recognitionParameterEntity Instance of voice recognition parameters
     * defaultFlag Automatic start by sound size detection (true = validity, false = invalid)
     * defaultValue Time to judge that there is no sound for automatic start (milliseconds)
     */
    public static void applyAutoStartParameters(
            VoiceExtractorDefault.AutoRecognizeParameter param, RecognitionParameterEntity recognitionParameterEntity, boolean defaultFlag, int defaultValue) {
        // The whole body runs inside one try. A CommonRecognitionModeControllerIOException raised
        // by any key, decode or logging call is swallowed. If it arrives before the setters, param
        // keeps whatever it held before, and the caller gets no error value or exception.
        try {
            // flag and value start as the caller's defaults and are replaced only by entity fields
            // that report themselves as set. A partly filled entity therefore produces a mix of
            // its own values and the defaults.
            boolean flag = defaultFlag;
            int value = defaultValue;
            int enterTagKey;
            int enterTagDivisor;
            int enterTagOffset;
            // Every log string here is built in two steps: pick an offset and a key, then call
            // StringSlicer.decode. When the parsed number is nonzero, key, divisor and offset all
            // fall back to 1. When it is zero, the key comes from StringSlicer.key() and the
            // offset is 407.
            if (Integer.parseInt("") != 0) {
                enterTagKey = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagKey = StringSlicer.key();
                enterTagOffset = 407;
                enterTagDivisor = enterTagKey;
            }
            // The seed argument depends on key * 4 % divisor, and here the divisor is the key
            // itself. For a nonzero key whose product fits in an int the remainder is zero, so the
            // empty seed is used; with key 7, 28 % 7 = 0. A zero key would throw
            // ArithmeticException.
            String enterTag = StringSlicer.decode(enterTagOffset,
                    enterTagKey * 4 % enterTagDivisor != 0 ? StringDecoder.decode("", 46)
                    : "");
            // The enter method offset is chosen inline: -50 when the parsed number is zero, 1
            // otherwise. Its key is always fetched, with no step variable to gate it.
            int enterMethodOffset = Integer.parseInt("") != 0 ? 1 : -50;
            int enterMethodKey = StringSlicer.key();
            String enterMethod = StringSlicer.decode(enterMethodOffset,
                    enterMethodKey * 2 % enterMethodKey != 0
                    ? StringDecoder.decode("", 52)
                    : "");
            // Only one arm of this test writes the enter record. The other arm forces flag to true
            // without logging. The entity check below can still overwrite that forced value when
            // isSetAutoStart reports a value.
            if (Integer.parseInt("") != 0) {
                flag = true;
            } else {
                DcmLog.enter(enterTag, enterMethod);
            }
            // isSetAutoStart guards the getter, so an entity that never received an auto-start
            // choice cannot overwrite defaultFlag with an uninitialized field value.
            if (recognitionParameterEntity.isSetAutoStart()) {
                flag = recognitionParameterEntity.getAutomaticStartingByVoicedMeasure();
            }
            // The timeout follows the same rule. With defaultValue 3000 and isSetAutoStartValue
            // false, 3000 is both logged and passed to setRecognizeAutoStartTimeout. With a set
            // value of 1500, 1500 replaces it.
            if (recognitionParameterEntity.isSetAutoStartValue()) {
                value = recognitionParameterEntity.getAutomaticUtteranceStartingTimeoutTime();
            }
            int infoTagKey;
            int infoTagDivisor;
            int infoTagOffset;
            // The info tag repeats the enter-tag pattern with offset 4. Here the remainder test is
            // key * 5 % key, and the empty seed is chosen when it is zero.
            if (Integer.parseInt("") != 0) {
                infoTagKey = 1;
                infoTagDivisor = 1;
                infoTagOffset = 1;
            } else {
                infoTagKey = StringSlicer.key();
                infoTagDivisor = infoTagKey;
                infoTagOffset = 4;
            }
            String infoTag = StringSlicer.decode(infoTagOffset,
                    infoTagKey * 5 % infoTagDivisor == 0 ? ""
                    : StringSlicer.decode(115, ""));
            int infoMethodOffset;
            int infoMethodStep;
            // infoMethodStep only decides whether a real key is fetched. Both arms give it a
            // nonzero value, so StringSlicer.key() runs for the info method, whose offset is 2709
            // on the zero path.
            if (Integer.parseInt("") != 0) {
                infoMethodOffset = 1;
                infoMethodStep = 6;
            } else {
                infoMethodOffset = 2709;
                infoMethodStep = 15;
            }
            int infoMethodKey;
            int infoMethodDivisor;
            if (infoMethodStep != 0) {
                infoMethodKey = StringSlicer.key();
                infoMethodDivisor = infoMethodKey;
            } else {
                infoMethodKey = 1;
                infoMethodDivisor = 1;
            }
            String infoMethod = StringSlicer.decode(infoMethodOffset,
                    infoMethodKey * 4 % infoMethodDivisor == 0 ? ""
                    : StringSlicer.decode(124, ""));
            // skipFormat chooses between two setups. The zero path uses Locale.ENGLISH and an
            // offset of base 113 plus shift 35. The nonzero path uses a null locale and base and
            // shift of 0.
            int skipFormat = Integer.parseInt("");
            Boolean boxedFlag = null;
            int exitTagBase = 0;
            int formatStep;
            Locale locale;
            int formatBase;
            int formatShift;
            if (skipFormat != 0) {
                formatStep = 7;
                locale = null;
                formatBase = 0;
                formatShift = 0;
            } else {
                // Passing Locale.ENGLISH to String.format makes the logged boolean and integer
                // render the same way whatever the device's default locale is.
                locale = Locale.ENGLISH;
                formatBase = 113;
                formatShift = 35;
                formatStep = 8;
            }
            int formatKey;
            int formatOffset;
            int formatDivisor;
            if (formatStep != 0) {
                formatKey = StringSlicer.key();
                // On the zero path the format offset is 113 + 35 = 148. That offset and a freshly
                // fetched key are then given to StringSlicer.decode.
                formatOffset = formatBase + formatShift;
                formatDivisor = formatKey;
            } else {
                formatOffset = 1;
                formatKey = 1;
                formatDivisor = 1;
            }
            String format = StringSlicer.decode(formatOffset,
                    formatKey * 4 % formatDivisor != 0
                    ? StringDecoder.decode("", 80)
                    : "");
            String number;
            Object[] args;
            Object[] formatArgs;
            int argsStep;
            // args and formatArgs point to the same two-element array on the zero path. Writes
            // through args are therefore what String.format later reads through formatArgs.
            if (Integer.parseInt("") != 0) {
                number = "";
                args = null;
                formatArgs = null;
                argsStep = 15;
            } else {
                args = new Object[2];
                number = "";
                argsStep = 7;
                formatArgs = args;
            }
            // boxedFlag is the autoboxed Boolean form of flag, so it can be stored in the Object[]
            // format arguments. argsStep is 7 or 15, never zero.
            if (argsStep != 0) {
                boxedFlag = flag;
                number = "";
            }
            // number is reparsed between stages. Every stage resets it to the same literal, so
            // each branch test sees the same kind of input as the one before.
            int skipFirstArg = Integer.parseInt(number);
            int exitTagStep = 11;
            int argIndex;
            int secondArgStep;
            if (skipFirstArg != 0) {
                argIndex = 0;
                secondArgStep = 11;
            } else {
                // Slot 0 receives the flag and slot 1 the timeout, in the order the format string
                // consumes them. A flag of true with a value of 3000 yields the argument array
                // {true, 3000}.
                args[0] = boxedFlag;
                secondArgStep = 5;
                number = "";
                args = formatArgs;
                argIndex = 1;
            }
            // secondArgStep is 5 or 11 on both arms. The value is therefore written at argIndex,
            // which is 1 after the flag has been placed at index 0.
            if (secondArgStep != 0) {
                args[argIndex] = value;
                number = "";
            }
            int timeoutStep;
            if (Integer.parseInt(number) != 0) {
                timeoutStep = 8;
            } else {
                // The info record is written before either setter runs. It shows the pair about to
                // be applied, not values read back from param.
                DcmLog.info(infoTag, infoMethod, String.format(locale, format, formatArgs));
                param.setRecognizeAutoStart(flag);
                number = "";
                timeoutStep = 15;
            }
            if (timeoutStep != 0) {
                // timeoutStep is 8 or 15 on both arms, so the timeout setter runs whenever control
                // reaches this point, after the auto-start flag has been applied.
                param.setRecognizeAutoStartTimeout(value);
                number = "";
            }
            int exitTagShift;
            // On the zero path the exit tag uses base 56 and shift 48, so the offset below becomes
            // 56 + 48 = 104. exitTagStep changes from 11 to 13, which stays nonzero either way.
            if (Integer.parseInt(number) != 0) {
                exitTagShift = 0;
            } else {
                exitTagStep = 13;
                exitTagBase = 56;
                exitTagShift = 48;
            }
            int exitTagOffset;
            int exitTagKey;
            int exitTagDivisor;
            if (exitTagStep != 0) {
                exitTagOffset = exitTagBase + exitTagShift;
                exitTagKey = StringSlicer.key();
                exitTagDivisor = exitTagKey;
            } else {
                exitTagKey = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            }
            String exitTag = StringSlicer.decode(exitTagOffset,
                    exitTagKey * 5 % exitTagDivisor != 0
                    ? StringDecoder.decode("", 121)
                    : "");
            // The exit method offset is 66 on the zero path. Its step of 10 or 6 only controls
            // whether a key is fetched before the exit record is written.
            int exitMethodOffset;
            int exitMethodStep;
            if (Integer.parseInt("") != 0) {
                exitMethodOffset = 1;
                exitMethodStep = 6;
            } else {
                exitMethodOffset = 66;
                exitMethodStep = 10;
            }
            int exitMethodKey;
            int exitMethodDivisor;
            if (exitMethodStep != 0) {
                exitMethodKey = StringSlicer.key();
                exitMethodDivisor = exitMethodKey;
            } else {
                exitMethodKey = 1;
                exitMethodDivisor = 1;
            }
            // The exit record is the last call. A swallowed exception anywhere earlier skips it,
            // so a missing exit record in the log marks an interrupted call.
            DcmLog.exit(exitTag,
                    StringSlicer.decode(exitMethodOffset,
                    exitMethodKey * 4 % exitMethodDivisor == 0 ? ""
                    : StringSlicer.decode(85, "")));
        } catch (CommonRecognitionModeControllerIOException ignored) {}
    }

    /**
     * Apply the parameters for voice section detection control to the recognition engine.
     * @param param Speech section detection parameters
     * @param recognitionParameterEntity Instance of voice recognition parameters
     * defaultFlag Automatic speech detection by sound level (true = validity, false = invalid)
     * defaultValue Non-voice judgment time by the sound level (milliseconds)
     */
    public static void applyAutoStopParameters(
            VoiceExtractorDefault.AutoRecognizeParameter param, RecognitionParameterEntity recognitionParameterEntity, boolean defaultFlag, int defaultValue) {
        // This method mirrors applyAutoStartParameters for the stop side. The same single try
        // swallows CommonRecognitionModeControllerIOException and leaves any setters not yet
        // reached unapplied.
        try {
            boolean flag = defaultFlag;
            int value = defaultValue;
            // skipEnterTag is parsed once and decides both the key and the offset of the enter
            // tag: a StringSlicer key and offset 140 when it is zero, 1 for both otherwise.
            int skipEnterTag = Integer.parseInt("");
            int exitMethodKey = 1;
            int enterTagKey;
            int enterTagOffset;
            if (skipEnterTag != 0) {
                enterTagKey = 1;
                enterTagOffset = 1;
            } else {
                enterTagKey = StringSlicer.key();
                enterTagOffset = 140;
            }
            // Here the divisor is the key itself, so the test is key * 5 % key. For key 9 that is
            // 45 % 9 = 0, which selects the empty seed. StringDecoder is called only on a nonzero
            // remainder.
            String enterTag = StringSlicer.decode(enterTagOffset,
                    enterTagKey * 5 % enterTagKey == 0 ? ""
                    : StringDecoder.decode("", 101));
            // The enter method offset is -40 on the zero path and is passed to StringSlicer.decode
            // unchanged. Its step of 8 or 10 only gates the key fetch.
            int enterMethodStep;
            int enterMethodOffset;
            if (Integer.parseInt("") != 0) {
                enterMethodStep = 10;
                enterMethodOffset = 1;
            } else {
                enterMethodOffset = -40;
                enterMethodStep = 8;
            }
            int enterMethodKey;
            if (enterMethodStep != 0) {
                enterMethodKey = StringSlicer.key();
            } else {
                enterMethodKey = 1;
            }
            String enterMethod = StringSlicer.decode(enterMethodOffset,
                    enterMethodKey * 5 % enterMethodKey != 0 ? StringSlicer.decode(94, "")
                    : "");
            // As on the start side, one arm logs entry and the other forces flag to true. The
            // isSetAutoStop check that follows can still replace the forced value.
            if (Integer.parseInt("") != 0) {
                flag = true;
            } else {
                DcmLog.enter(enterTag, enterMethod);
            }
            // The auto-stop flag comes from getAutomaticEndByVoicelessMeasure only when
            // isSetAutoStop reports it was set. Otherwise defaultFlag is kept.
            if (recognitionParameterEntity.isSetAutoStop()) {
                flag = recognitionParameterEntity.getAutomaticEndByVoicelessMeasure();
            }
            // The non-voice judgment time replaces defaultValue only when isSetAutoStopValue is
            // true. A default of 800 stays 800 for an entity that left the value unset.
            if (recognitionParameterEntity.isSetAutoStopValue()) {
                value = recognitionParameterEntity.getVoicelessJudgmentTime();
            }
            int infoTagKey;
            int infoTagDivisor;
            int infoTagOffset;
            // The info tag offset is 575 on the zero path. The divisor copies the key, so the
            // remainder test again picks the empty seed for any nonzero key that does not
            // overflow.
            if (Integer.parseInt("") != 0) {
                infoTagKey = 1;
                infoTagDivisor = 1;
                infoTagOffset = 1;
            } else {
                infoTagKey = StringSlicer.key();
                infoTagOffset = 575;
                infoTagDivisor = infoTagKey;
            }
            String infoTag = StringSlicer.decode(infoTagOffset,
                    infoTagKey * 5 % infoTagDivisor == 0 ? ""
                    : StringDecoder.decode("", 124));
            // The info method offset is chosen inline as 3, with the key fetched unconditionally.
            // The remainder check key * 3 % key selects StringDecoder only when it is nonzero.
            int infoMethodOffset = Integer.parseInt("") != 0 ? 1 : 3;
            int infoMethodKey = StringSlicer.key();
            String infoMethod = StringSlicer.decode(infoMethodOffset,
                    infoMethodKey * 3 % infoMethodKey != 0 ? StringDecoder.decode("", 2)
                    : "");
            int skipFormat = Integer.parseInt("");
            Boolean boxedFlag = null;
            int formatDividend;
            int formatStep;
            int formatDivisor;
            Locale locale;
            // The format offset comes from an integer division. On the zero path it is 944 / 141 =
            // 6, since 141 * 6 = 846 and 141 * 7 = 987 exceeds 944. On the other path it is 256 /
            // 256 = 1.
            if (skipFormat != 0) {
                formatDividend = 256;
                formatStep = 5;
                formatDivisor = 256;
                locale = null;
            } else {
                locale = Locale.ENGLISH;
                formatDivisor = 141;
                formatStep = 4;
                formatDividend = 944;
            }
            int formatOffset;
            int formatKey;
            if (formatStep != 0) {
                formatOffset = formatDividend / formatDivisor;
                formatKey = StringSlicer.key();
            } else {
                formatOffset = 1;
                formatKey = 1;
            }
            String format = StringSlicer.decode(formatOffset,
                    formatKey * 3 % formatKey == 0 ? ""
                    : StringDecoder.decode("", 2));
            // exitNumber is kept apart from number so the exit-tag decision reads the value left
            // by the setter stage, not whatever the argument stages last stored.
            int skipArgs = Integer.parseInt("");
            int secondArgStep = 14;
            String exitNumber = "";
            String number;
            int argsStep;
            Object[] args;
            Object[] formatArgs;
            // On the zero path a two-element array is created, and formatArgs aliases it. argsStep
            // 14 makes boxedFlag receive the autoboxed flag.
            if (skipArgs != 0) {
                number = "";
                argsStep = 4;
                args = null;
                formatArgs = null;
            } else {
                args = new Object[2];
                formatArgs = args;
                argsStep = 14;
                number = "";
            }
            if (argsStep != 0) {
                boxedFlag = flag;
                number = "";
            }
            int skipFirstArg = Integer.parseInt(number);
            int argIndex = 0;
            // When the parsed number is zero, the flag goes to index 0, argIndex moves to 1 and
            // secondArgStep drops to 3. The timeout then lands in slot 1. For flag false and value
            // 800 the array is {false, 800}.
            if (skipFirstArg == 0) {
                args[0] = boxedFlag;
                argIndex = 1;
                secondArgStep = 3;
                args = formatArgs;
                number = "";
            }
            if (secondArgStep != 0) {
                args[argIndex] = value;
                number = "";
            }
            // skipInfo decides whether the info record and setRecognizeAutoStop run. The nonzero
            // path skips both, stores number into exitNumber, and still applies the stop time,
            // because stopTimeStep is then 9.
            int skipInfo = Integer.parseInt(number);
            int exitTagStep = 9;
            int stopTimeStep;
            if (skipInfo != 0) {
                stopTimeStep = 9;
                exitNumber = number;
            } else {
                DcmLog.info(infoTag, infoMethod, String.format(locale, format, formatArgs));
                param.setRecognizeAutoStop(flag);
                stopTimeStep = 13;
            }
            // setRecognizeAutoStopTime runs on both paths, since stopTimeStep is 9 or 13.
            // exitNumber is reset afterwards so the exit-tag test parses the same literal as the
            // other stages.
            if (stopTimeStep != 0) {
                param.setRecognizeAutoStopTime(value);
                exitNumber = "";
            }
            int exitTagOffset;
            // The exit tag offset is 5 on the zero path and 1 otherwise. exitTagStep stays 9 or
            // becomes 12, so a StringSlicer key is always fetched for it.
            if (Integer.parseInt(exitNumber) != 0) {
                exitTagStep = 12;
                exitTagOffset = 1;
            } else {
                exitTagOffset = 5;
            }
            int exitTagKey;
            if (exitTagStep != 0) {
                exitTagKey = StringSlicer.key();
            } else {
                exitTagKey = 1;
            }
            String exitTag = StringSlicer.decode(exitTagOffset,
                    exitTagKey * 3 % exitTagKey != 0 ? StringDecoder.decode("", 45)
                    : "");
            int exitMethodStep;
            int exitMethodOffset;
            // The exit method offset is 57 on the zero path. exitMethodKey keeps its initial 1
            // only if exitMethodStep were zero, and both arms here set it nonzero.
            if (Integer.parseInt("") != 0) {
                exitMethodStep = 15;
                exitMethodOffset = 1;
            } else {
                exitMethodOffset = 57;
                exitMethodStep = 5;
            }
            if (exitMethodStep != 0) {
                exitMethodKey = StringSlicer.key();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.decode(exitMethodOffset,
                    exitMethodKey * 5 % exitMethodKey == 0 ? ""
                    : StringDecoder.decode("", 126)));
        } catch (CommonRecognitionModeControllerIOException ignored) {}
    }

    /**
     * Apply the parameters relating to judgment of speech section to the recognition engine.
     * @param detectParam      Speech section judgment parameters
     * @param recognitionParameterEntity   Instance of voice recognition parameters
     * @param defaultTimelimit Maximum time to return default recognition results (milliseconds)
     */
    public static void applyDetectParameters(
            VoiceExtractorDefault.DetectParameter detectParam, RecognitionParameterEntity recognitionParameterEntity, int defaultTimelimit) {
        // The single try again swallows CommonRecognitionModeControllerIOException. An exception
        // before setUtteranceMaxTime leaves detectParam's utterance limit unchanged.
        try {
            int timelimit = defaultTimelimit;
            // This method builds strings differently from the two above. A seed is picked by the
            // key remainder test (empty, or a StringSlicer.decode result), then passed through
            // StringDecoder.decode with a fixed number, here -79 for the enter tag.
            int enterTagKey = StringDecoder.key();
            String enterTag;
            if (enterTagKey * 2 % enterTagKey == 0) {
                enterTag = "";
            } else {
                enterTag = StringSlicer.decode(67, "");
            }
            int skipEnterTag = Integer.parseInt("");
            int argsStep = 10;
            int enterMethodStep;
            if (skipEnterTag != 0) {
                enterMethodStep = 15;
            } else {
                enterTag = StringDecoder.decode(enterTag, -79);
                enterMethodStep = 10;
            }
            int exitMethodKey = 1;
            int enterMethodKey;
            if (enterMethodStep != 0) {
                // The enter method key comes from StringDecoder.key() whenever enterMethodStep is
                // nonzero. Both arms give it 10 or 15.
                enterMethodKey = StringDecoder.key();
            } else {
                enterMethodKey = 1;
            }
            int manualMessageStep = 4;
            String enterMethod;
            if (enterMethodKey * 4 % enterMethodKey != 0) {
                enterMethod = StringSlicer.decode(67, "");
            } else {
                enterMethod = "";
            }
            // The enter method seed is passed through StringDecoder.decode with 161 only when the
            // parsed number is zero. Otherwise the raw seed is logged as it is.
            DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? StringDecoder.decode(enterMethod, 161) : enterMethod);
            // isServerVad picks where the time limit comes from. When it is true, the local limit
            // is switched off by writing 0. When it is false, the entity's maximum acquisition
            // time or the default is used.
            boolean serverVad = recognitionParameterEntity.isServerVad();
            int exitMethodStep = 6;
            String infoTag = "";
            int exitTagBase = 0;
            int infoMethodStep = 2;
            int exitMethodFactor = 5;
            int exitTagFactor = 3;
            // The server-VAD branch writes a unitTest record, with tag, method and message each
            // seeded and then decoded with 3, 3 and 51. It then sets timelimit to 0. Both
            // defaultTimelimit and any entity value are discarded, so setUtteranceMaxTime(0)
            // follows.
            if (serverVad) {
                int testTagKey = StringDecoder.key();
                String testTag;
                if (testTagKey * 3 % testTagKey != 0) {
                    testTag = StringSlicer.decode(77, "");
                } else {
                    testTag = "";
                }
                int testMethodStep;
                if (Integer.parseInt("") != 0) {
                    testMethodStep = 10;
                } else {
                    testTag = StringDecoder.decode(testTag, 3);
                    testMethodStep = 3;
                }
                int testMethodKey;
                if (testMethodStep != 0) {
                    testMethodKey = StringDecoder.key();
                } else {
                    testMethodKey = 1;
                }
                String testMethod;
                if (testMethodKey * 4 % testMethodKey == 0) {
                    testMethod = "";
                } else {
                    testMethod = StringSlicer.decode(112, "");
                }
                int testMessageStep;
                if (Integer.parseInt("") != 0) {
                    testMessageStep = 6;
                } else {
                    testMethod = StringDecoder.decode(testMethod, 3);
                    testMessageStep = 15;
                }
                int testMessageKey;
                if (testMessageStep != 0) {
                    testMessageKey = StringDecoder.key();
                } else {
                    testMessageKey = 1;
                }
                String testMessage;
                if (testMessageKey * 4 % testMessageKey != 0) {
                    testMessage = StringDecoder.decode("", 2);
                } else {
                    testMessage = "";
                }
                DcmLog.unitTest(testTag, testMethod,
                        Integer.parseInt("") == 0 ? StringDecoder.decode(testMessage, 51) : testMessage);
                // Zero reaches detectParam below unchanged. With server VAD on and
                // defaultTimelimit 10000, the engine still receives 0.
                timelimit = 0;
            } else {
                // The local-VAD branch logs its own unitTest record, decoded with -19, 137 and
                // 1323, before deciding the limit.
                int testTagKey = StringDecoder.key();
                String testTag;
                if (testTagKey * 5 % testTagKey != 0) {
                    testTag = StringSlicer.decode(70, "");
                } else {
                    testTag = "";
                }
                int testMethodStep;
                if (Integer.parseInt("") != 0) {
                    testMethodStep = 11;
                } else {
                    testTag = StringDecoder.decode(testTag, -19);
                    testMethodStep = 5;
                }
                int testMethodKey;
                if (testMethodStep != 0) {
                    testMethodKey = StringDecoder.key();
                } else {
                    testMethodKey = 1;
                }
                String testMethod;
                if (testMethodKey * 3 % testMethodKey != 0) {
                    testMethod = StringSlicer.decode(32, "");
                } else {
                    testMethod = "";
                }
                if (Integer.parseInt("") != 0) {
                    manualMessageStep = 15;
                } else {
                    testMethod = StringDecoder.decode(testMethod, 137);
                }
                int testMessageKey;
                if (manualMessageStep != 0) {
                    testMessageKey = StringDecoder.key();
                } else {
                    testMessageKey = 1;
                }
                String testMessage;
                if (testMessageKey * 2 % testMessageKey != 0) {
                    testMessage = StringSlicer.decode(16, "");
                } else {
                    testMessage = "";
                }
                DcmLog.unitTest(testTag, testMethod,
                        Integer.parseInt("") == 0 ? StringDecoder.decode(testMessage, 1323) : testMessage);
                // Only a set maximum acquisition time replaces the default. With defaultTimelimit
                // 10000 and isSetMaxAcquisitionTime false, 10000 is logged and applied. With a set
                // value of 5000, 5000 is used instead.
                if (recognitionParameterEntity.isSetMaxAcquisitionTime()) {
                    timelimit = recognitionParameterEntity.getMaxRecognitionResultAcquisitionTime();
                }
            }
            // The info tag seed starts as the empty literal declared earlier. It is replaced by a
            // StringDecoder result only on a nonzero remainder, then decoded with 3.
            int infoTagKey = StringDecoder.key();
            if (infoTagKey * 5 % infoTagKey != 0) {
                infoTag = StringDecoder.decode("", 20);
            }
            if (Integer.parseInt("") != 0) {
                infoMethodStep = 5;
            } else {
                infoTag = StringDecoder.decode(infoTag, 3);
            }
            int infoMethodKey;
            int infoMethodDivisor;
            int infoMethodFactor;
            // infoMethodStep is 2 or 5, so the key is fetched with factor 3. The test key * 3 %
            // key decides the seed, which is then decoded with 999.
            if (infoMethodStep != 0) {
                infoMethodKey = StringDecoder.key();
                infoMethodDivisor = infoMethodKey;
                infoMethodFactor = 3;
            } else {
                infoMethodKey = 1;
                infoMethodDivisor = 1;
                infoMethodFactor = 1;
            }
            String infoMethod;
            if (infoMethodKey * infoMethodFactor % infoMethodDivisor == 0) {
                infoMethod = "";
            } else {
                infoMethod = StringDecoder.decode("", 65);
            }
            int formatStep;
            if (Integer.parseInt("") != 0) {
                formatStep = 13;
            } else {
                infoMethod = StringDecoder.decode(infoMethod, 999);
                formatStep = 5;
            }
            Integer boxedTimelimit = null;
            Locale locale;
            int formatKey;
            int formatDivisor;
            // Locale.ENGLISH keeps the number in the info record free of locale-specific digits or
            // grouping.
            if (formatStep != 0) {
                locale = Locale.ENGLISH;
                formatKey = StringDecoder.key();
                formatDivisor = formatKey;
            } else {
                formatKey = 1;
                formatDivisor = 1;
                locale = null;
            }
            String format;
            if (formatKey * 3 % formatDivisor != 0) {
                format = StringDecoder.decode("", 62);
            } else {
                format = "";
            }
            String number;
            if (Integer.parseInt("") != 0) {
                number = "";
            } else {
                // The format seed is decoded with 109. argsStep is raised to 15 on this path, so
                // the argument array below is created with one slot.
                format = StringDecoder.decode(format, 109);
                argsStep = 15;
                number = "";
            }
            Object[] args;
            if (argsStep != 0) {
                args = new Object[1];
                number = "";
            } else {
                args = null;
            }
            int infoStep;
            int argIndex;
            // On the zero path timelimit is boxed and goes to slot 0. The other arm sets argIndex
            // to 1, outside the single-slot array.
            if (Integer.parseInt(number) != 0) {
                infoStep = 7;
                argIndex = 1;
            } else {
                boxedTimelimit = timelimit;
                argIndex = 0;
                number = "";
                infoStep = 8;
            }
            if (infoStep != 0) {
                // The info record is written with the final limit before it is applied. For the
                // server-VAD case the logged value is 0.
                args[argIndex] = boxedTimelimit;
                DcmLog.info(infoTag, infoMethod, String.format(locale, format, args));
                number = "";
            } else {
                exitTagBase = infoStep + 14;
            }
            int exitTagStep;
            // setUtteranceMaxTime is the only call that changes detectParam. exitTagStep then
            // becomes exitTagBase + 15, which is 15 when exitTagBase kept its initial 0.
            if (Integer.parseInt(number) != 0) {
                exitTagStep = exitTagBase + 13;
            } else {
                detectParam.setUtteranceMaxTime(timelimit);
                exitTagStep = exitTagBase + 15;
            }
            int exitTagKey;
            int exitTagDivisor;
            // The exit tag key is fetched with factor 3. On the zero path the seed is decoded with
            // -13, and exitMethodStep moves from 6 to 9 so the exit method key is fetched too.
            if (exitTagStep != 0) {
                exitTagKey = StringDecoder.key();
                exitTagDivisor = exitTagKey;
            } else {
                exitTagKey = 1;
                exitTagDivisor = 1;
                exitTagFactor = 1;
            }
            String exitTag;
            if (exitTagKey * exitTagFactor % exitTagDivisor == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.decode("", 58);
            }
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.decode(exitTag, -13);
                exitMethodStep = 9;
            }
            int exitMethodDivisor;
            if (exitMethodStep != 0) {
                exitMethodKey = StringDecoder.key();
                exitMethodDivisor = exitMethodKey;
            } else {
                exitMethodDivisor = 1;
                exitMethodFactor = 1;
            }
            // The exit method seed is the empty literal or StringSlicer.decode(126, ""), depending
            // on key * 5 % key. That seed is then decoded with 1617 before the exit record is
            // written.
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitMethodKey * exitMethodFactor % exitMethodDivisor != 0
                    ? StringSlicer.decode(126, "") : "", 1617));
        } catch (CommonRecognitionModeControllerIOException ignored) {}
    }

    /**
     * Prepare the RecognitionParameter required when starting the speech recognition section.
     * @param engineConfig Recognition engine settings
     * @return RecognizeParameter The created recognition parameter
     */
    public RecognizerATSR.RecognizeParameter createRecognizeParameter(RecognitionParameterEntity engineConfig) {
        // Any CommonRecognitionModeControllerIOException is caught and turned into a null return,
        // so callers must check for null before using the parameter.
        try {
            // The enter tag seed is chosen by key * 5 % key and then decoded with 20. The enter
            // method seed follows with key * 5 % key and 120.
            int enterTagKey = StringDecoder.key();
            String enterTag;
            if (enterTagKey * 5 % enterTagKey == 0) {
                enterTag = "";
            } else {
                enterTag = StringSlicer.decode(100, "");
            }
            int skipEnterTag = Integer.parseInt("");
            int timeoutStep = 5;
            int enterMethodStep;
            if (skipEnterTag != 0) {
                enterMethodStep = 13;
            } else {
                enterTag = StringDecoder.decode(enterTag, 20);
                enterMethodStep = 5;
            }
            int exitMethodKey = 1;
            int enterMethodKey;
            if (enterMethodStep != 0) {
                enterMethodKey = StringDecoder.key();
            } else {
                enterMethodKey = 1;
            }
            String enterMethod;
            if (enterMethodKey * 5 % enterMethodKey != 0) {
                enterMethod = StringDecoder.decode("", 19);
            } else {
                enterMethod = "";
            }
            int skipEnterMethod = Integer.parseInt("");
            String progressNumber = "";
            int exitMethodStep = 12;
            String number;
            int createStep;
            // createStep is 8 or 12 depending on the parsed number. Only a nonzero step writes the
            // enter record and constructs the parameter, and both arms give a nonzero step.
            if (skipEnterMethod != 0) {
                number = "";
                createStep = 12;
            } else {
                enterMethod = StringDecoder.decode(enterMethod, 120);
                createStep = 8;
                number = "";
            }
            RecognizerATSR.RecognizeParameter param;
            if (createStep != 0) {
                DcmLog.enter(enterTag, enterMethod);
                param = new RecognizerATSR.RecognizeParameter();
                number = "";
            } else {
                param = null;
            }
            // When the parsed number is zero, the entity's character code is converted by
            // BaseRecognitionModeController.toCharSet and set on the parameter. timeoutStep then
            // becomes 11.
            if (Integer.parseInt(number) != 0) {
                param = null;
                progressNumber = number;
            } else {
                param.setCharSet(BaseRecognitionModeController.toCharSet(engineConfig.getCharacterCode()));
                timeoutStep = 11;
            }
            // The recognize timeout is applied whenever timeoutStep is nonzero. It starts at 5 and
            // may become 11, and progressNumber is reset so the progress test parses the same
            // literal.
            if (timeoutStep != 0) {
                param.setRecognizeTimeout(0); // Always set 0.
                progressNumber = "";
            }
            if (Integer.parseInt(progressNumber) == 0) {
                param.setEnableProgress(false); // Always set false.
            }
            // The exit tag seed is picked by key * 5 % key and decoded with 202. exitMethodStep
            // becomes 15 so a fresh key drives the exit method seed, which is decoded with 81.
            int exitTagKey = StringDecoder.key();
            String exitTag;
            if (exitTagKey * 5 % exitTagKey != 0) {
                exitTag = StringSlicer.decode(9, "");
            } else {
                exitTag = "";
            }
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.decode(exitTag, 202);
                exitMethodStep = 15;
            }
            if (exitMethodStep != 0) {
                exitMethodKey = StringDecoder.key();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitMethodKey * 3 % exitMethodKey == 0
                    ? "" : StringSlicer.decode(122, ""),
                    81));
            // The returned object has exactly three fields set: character set, timeout 0 and
            // progress off. Any other field keeps the value given by the RecognizeParameter
            // constructor.
            return param;
        } catch (CommonRecognitionModeControllerIOException ignored) {
            return null;
        }
    }

    /**
     * Prepare the keyword voice recognition parameters required when starting recognition.
     * @param keywordMode Keyword recognition mode (operation differs depending on the mode)
     * @param engineConfig Recognition engine settings
     * @return WordSpottingParameter
     */
    public RecognizerATSR.WordSpottingParameter createWordSpottingParameter(
            RecognitionMode keywordMode, RecognitionParameterEntity engineConfig) {
        // Errors of type CommonRecognitionModeControllerIOException produce a null return rather
        // than a partly filled parameter, so callers must test the result.
        try {
            int skipEnterTag = Integer.parseInt("");
            int exitMethodStep = 15;
            int exitMethodKey = 1;
            int enterTagKey;
            int enterTagDivisor;
            int enterTagOffset;
            // The enter tag uses offset 15 with a StringSlicer key. The test key * 2 % key chooses
            // between the empty seed and StringDecoder.decode("", 29).
            if (skipEnterTag != 0) {
                enterTagKey = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagKey = StringSlicer.key();
                enterTagDivisor = enterTagKey;
                enterTagOffset = 15;
            }
            String enterTag = StringSlicer.decode(enterTagOffset,
                    enterTagKey * 2 % enterTagDivisor == 0 ? ""
                    : StringDecoder.decode("", 29));
            int skipEnterMethod = Integer.parseInt("");
            int outputStep = 14;
            int enterMethodStep;
            int enterMethodOffset;
            // The enter method offset is 1357 on the zero path. The seed falls back to
            // StringSlicer.decode(21, "") only for a nonzero remainder.
            if (skipEnterMethod != 0) {
                enterMethodStep = 8;
                enterMethodOffset = 1;
            } else {
                enterMethodOffset = 1357;
                enterMethodStep = 14;
            }
            int enterMethodKey;
            if (enterMethodStep != 0) {
                enterMethodKey = StringSlicer.key();
            } else {
                enterMethodKey = 1;
            }
            String enterMethod = StringSlicer.decode(enterMethodOffset,
                    enterMethodKey * 3 % enterMethodKey == 0 ? ""
                    : StringSlicer.decode(21, ""));
            RecognizerATSR.WordSpottingParameter param;
            // On the zero path the enter record is written and a fresh WordSpottingParameter is
            // created. The switch below then sets its fields in place.
            if (Integer.parseInt("") != 0) {
                param = null;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                param = new RecognizerATSR.WordSpottingParameter();
            }
            // Switching on a null keywordMode throws NullPointerException before any case runs, so
            // callers must always pass a mode.
            switch (keywordMode) {
                // Always-recognition mode turns word spotting on, sentence output off and
                // keyword-all off. autoStop is the inverse of isContinueCheck: a continue-check
                // value of true gives autoStop false, and false gives true.
                case SW_ALWAYS_RECOGNITION_MODE:
                    // Setting for always recognition mode
                    param.setEnableWordSpotting(true);
                    if (Integer.parseInt("") == 0) {
                        param.setOutputWithSentence(false);
                    }
                    param.setKeywordAll(false);
                    param.setAutoStop(!engineConfig.isContinueCheck());
                    break;

                // Conversation mode first writes a unitTest record with offsets -49, 187 and -59.
                // It then sets the same three flags as always-recognition mode, but takes autoStop
                // directly from isImmediateDetect.
                case RECORD_RECOGNITION_MODE:
                    {
                        // Settings In Conversation Recognition Mode
                        int testTagKey;
                        int testTagDivisor;
                        int testTagOffset;
                        if (Integer.parseInt("") != 0) {
                            testTagKey = 1;
                            testTagDivisor = 1;
                            testTagOffset = 1;
                        } else {
                            testTagKey = StringSlicer.key();
                            testTagOffset = -49;
                            testTagDivisor = testTagKey;
                        }
                        String testTag = StringSlicer.decode(testTagOffset,
                                testTagKey * 3 % testTagDivisor != 0
                                ? StringDecoder.decode("", 124)
                                : "");
                        int testMethodStep;
                        int testMethodOffset;
                        if (Integer.parseInt("") != 0) {
                            testMethodStep = 13;
                            testMethodOffset = 1;
                        } else {
                            testMethodOffset = 187;
                            testMethodStep = 12;
                        }
                        int testMethodKey;
                        if (testMethodStep != 0) {
                            testMethodKey = StringSlicer.key();
                        } else {
                            testMethodKey = 1;
                        }
                        String testMethod = StringSlicer.decode(testMethodOffset,
                                testMethodKey * 3 % testMethodKey != 0
                                ? StringDecoder.decode("", 99)
                                : "");
                        int testMessageStep;
                        int testMessageOffset;
                        if (Integer.parseInt("") != 0) {
                            testMessageStep = 6;
                            testMessageOffset = 1;
                        } else {
                            testMessageOffset = -59;
                            testMessageStep = 2;
                        }
                        int testMessageKey;
                        if (testMessageStep != 0) {
                            testMessageKey = StringSlicer.key();
                        } else {
                            testMessageKey = 1;
                        }
                        String testMessage = StringSlicer.decode(testMessageOffset,
                                testMessageKey * 2 % testMessageKey == 0 ? ""
                                : StringDecoder.decode("", 37));
                        // On the zero path the unitTest record is written and word spotting is
                        // enabled. outputStep stays at its initial 14 there, so sentence output is
                        // turned off next.
                        String number;
                        if (Integer.parseInt("") != 0) {
                            outputStep = 9;
                            number = "";
                        } else {
                            DcmLog.unitTest(testTag, testMethod, testMessage);
                            param.setEnableWordSpotting(true);
                            number = "";
                        }
                        if (outputStep != 0) {
                            param.setOutputWithSentence(false);
                            number = "";
                        }
                        // keyword-all is disabled when the parsed number is zero. The autoStop
                        // value is applied unconditionally for this mode.
                        if (Integer.parseInt(number) == 0) {
                            param.setKeywordAll(false);
                        }
                        param.setAutoStop(engineConfig.isImmediateDetect());
                        break;
                    }

                // Any other mode returns the parameter with constructor defaults. Only the enter
                // and exit records show that the call happened.
                default:
                    break;
            }
            int exitTagKey;
            int exitTagDivisor;
            int exitTagOffset;
            // The exit tag offset is 68 on the zero path. The seed uses key * 4 % key, falling
            // back to StringSlicer.decode(106, "") only on a nonzero remainder.
            if (Integer.parseInt("") != 0) {
                exitTagKey = 1;
                exitTagDivisor = 1;
                exitTagOffset = 1;
            } else {
                exitTagKey = StringSlicer.key();
                exitTagOffset = 68;
                exitTagDivisor = exitTagKey;
            }
            String exitTag = StringSlicer.decode(exitTagOffset,
                    exitTagKey * 4 % exitTagDivisor == 0 ? ""
                    : StringSlicer.decode(106,
                    ""));
            // The exit method offset is 23. exitMethodStep keeps its initial 15 on the zero path,
            // so a StringSlicer key is fetched before the exit record.
            int exitMethodOffset;
            if (Integer.parseInt("") != 0) {
                exitMethodStep = 11;
                exitMethodOffset = 1;
            } else {
                exitMethodOffset = 23;
            }
            if (exitMethodStep != 0) {
                exitMethodKey = StringSlicer.key();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.decode(exitMethodOffset,
                    exitMethodKey * 3 % exitMethodKey == 0 ? ""
                    : StringSlicer.decode(126, "")));
            return param;
        } catch (CommonRecognitionModeControllerIOException ignored) {
            return null;
        }
    }

    /**
     * Initialize the voice recognition engine.
     * @param atsr                {@link RecognizerATSR}
     * @param engineConfig        Recognition engine settings
     * @return Result of initialization
     */
    public CommonResultType initializeEngine(
            Context context, RecognizerATSR atsr, RecognitionParameterEntity engineConfig) {
        // blank is the empty seed shared by several error-path decodes in both exception handlers,
        // instead of repeating the literal.
        String blank = "";
        int skipEnterTag = Integer.parseInt("");
        int errorKey = 1;
        int enterTagKey;
        int enterTagDivisor;
        int enterTagOffset;
        // The enter tag uses offset 575. The key * 2 % key test picks between the empty seed and
        // StringSlicer.decode(9, "").
        if (skipEnterTag != 0) {
            enterTagKey = 1;
            enterTagDivisor = 1;
            enterTagOffset = 1;
        } else {
            enterTagKey = StringSlicer.key();
            enterTagOffset = 575;
            enterTagDivisor = enterTagKey;
        }
        // paramErrorTagOffset starts at 2. In the InvalidParameterException handler it is raised
        // by errorTagBase 58, so the error tag offset becomes 60.
        int paramErrorTagOffset = 2;
        String enterTag = StringSlicer.decode(enterTagOffset,
                enterTagKey * 2 % enterTagDivisor != 0 ? StringSlicer.decode(9, "")
                : "");
        int enterMethodOffset;
        int enterMethodStep;
        // The enter method offset is 555 with factor 4 on the zero path. Fallback values of 1 are
        // used otherwise.
        if (Integer.parseInt("") != 0) {
            enterMethodOffset = 1;
            enterMethodStep = 9;
        } else {
            enterMethodOffset = 555;
            enterMethodStep = 6;
        }
        int paramMethodFactor = 4;
        int enterMethodKey;
        int enterMethodDivisor;
        int enterMethodFactor;
        if (enterMethodStep != 0) {
            enterMethodKey = StringSlicer.key();
            enterMethodDivisor = enterMethodKey;
            enterMethodFactor = 4;
        } else {
            enterMethodKey = 1;
            enterMethodDivisor = 1;
            enterMethodFactor = 1;
        }
        String enterMethod = StringSlicer.decode(enterMethodOffset,
                enterMethodKey * enterMethodFactor % enterMethodDivisor == 0 ? ""
                : StringSlicer.decode(120,
                ""));
        // On the zero path the enter record is written and the unitTest tag offset becomes 25 * 7
        // = 175. On the other path the product is 0 * 0 = 0.
        int skipEnter = Integer.parseInt("");
        int errorTagBase = 0;
        int testTagMultiplier;
        int testTagBase;
        if (skipEnter != 0) {
            testTagMultiplier = 0;
            testTagBase = 0;
        } else {
            DcmLog.enter(enterTag, enterMethod);
            testTagBase = 25;
            testTagMultiplier = 7;
        }
        int testTagOffset = testTagMultiplier * testTagBase;
        int testTagKey = StringSlicer.key();
        String testTag = StringSlicer.decode(testTagOffset,
                testTagKey * 2 % testTagKey == 0 ? ""
                : StringSlicer.decode(18, ""));
        // The unitTest method offset is 78 and the message offset 2457. Each is paired with a
        // freshly fetched key before decoding.
        int skipTestMethod = Integer.parseInt("");
        int stateMessageStep = 10;
        int testMethodOffset;
        int testMethodStep;
        if (skipTestMethod != 0) {
            testMethodOffset = 1;
            testMethodStep = 10;
        } else {
            testMethodOffset = 78;
            testMethodStep = 9;
        }
        int testMethodKey;
        if (testMethodStep != 0) {
            testMethodKey = StringSlicer.key();
        } else {
            testMethodKey = 1;
        }
        String testMethod = StringSlicer.decode(testMethodOffset,
                testMethodKey * 4 % testMethodKey == 0 ? ""
                : StringSlicer.decode(92, ""));
        int skipTestMessage = Integer.parseInt("");
        int stateMethodStep = 11;
        int testMessageOffset;
        int testMessageStep;
        if (skipTestMessage != 0) {
            testMessageOffset = 1;
            testMessageStep = 9;
        } else {
            testMessageOffset = 2457;
            testMessageStep = 11;
        }
        int testMessageKey;
        if (testMessageStep != 0) {
            testMessageKey = StringSlicer.key();
        } else {
            testMessageKey = 1;
        }
        // The enter and unitTest records are written outside the try below. An exception from this
        // logging propagates to the caller instead of becoming a CommonResultType.
        DcmLog.unitTest(testTag, testMethod,
                StringSlicer.decode(testMessageOffset,
                testMessageKey * 4 % testMessageKey == 0 ? "" : StringDecoder.decode("", 25)));
        // paramTagOffset 3 and errorMessageParam 5 are declared before the try because the
        // handlers read them. 3 is the parameter handler's tag offset. 5 serves as a remainder
        // factor there and as the message offset in the state handler.
        int paramTagOffset = 3;
        int errorMessageParam = 5;

        // Initialize recognition engine.
        try {
            // The model is loaded with a null first argument and the caller's context. This call
            // is the only engine call in the try, so its exceptions decide which result code is
            // returned.
            atsr.setModel(null, context);
            // On success the exit tag offset is 459 and the exit method offset 3465. The exit
            // record is written before RECOGNITION_ENGINE_OK is returned.
            int exitTagOffset;
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagOffset = 1;
                exitTagStep = 7;
            } else {
                exitTagOffset = 459;
                exitTagStep = 5;
            }
            int exitTagKey;
            if (exitTagStep != 0) {
                exitTagKey = StringSlicer.key();
            } else {
                exitTagKey = 1;
            }
            String exitTag = StringSlicer.decode(exitTagOffset,
                    exitTagKey * 5 % exitTagKey != 0 ? StringSlicer.decode(72, "")
                    : "");
            int exitMethodOffset = Integer.parseInt("") != 0 ? 1 : 3465;
            int exitMethodKey = StringSlicer.key();
            DcmLog.exit(exitTag,
                    StringSlicer.decode(exitMethodOffset,
                    exitMethodKey * 2 % exitMethodKey == 0 ? ""
                    : StringDecoder.decode("", 61)));
            return CommonResultType.RECOGNITION_ENGINE_OK;
        } catch (InvalidParameterException exception) {
            // The parameter-error path writes a unitTest record and then an error record carrying
            // the exception, with no exit record. For this setModel failure the caller receives
            // RECOGNITION_ENGINE_INVALID_PARAMETER.
            int tagKey;
            if (Integer.parseInt("") != 0) {
                tagKey = 1;
                paramTagOffset = 1;
            } else {
                tagKey = StringSlicer.key();
            }
            String tag = StringSlicer.decode(paramTagOffset,
                    tagKey * 2 % tagKey == 0 ? ""
                    : StringDecoder.decode("", 102));
            int methodOffset;
            int methodStep;
            // The method offset is -41 and the message offset 1325 on the zero path.
            // paramMethodFactor stays 4 unless methodStep were zero.
            if (Integer.parseInt("") != 0) {
                methodOffset = 1;
                methodStep = 12;
            } else {
                methodOffset = -41;
                methodStep = 2;
            }
            int methodKey;
            int methodDivisor;
            if (methodStep != 0) {
                methodKey = StringSlicer.key();
                methodDivisor = methodKey;
            } else {
                methodKey = 1;
                methodDivisor = 1;
                paramMethodFactor = 1;
            }
            String method = StringSlicer.decode(methodOffset,
                    methodKey * paramMethodFactor % methodDivisor == 0 ? ""
                    : StringSlicer.decode(23, ""));
            int messageOffset = Integer.parseInt("") != 0 ? 1 : 1325;
            int messageKey = StringSlicer.key();
            String message = StringSlicer.decode(messageOffset,
                    messageKey * 2 % messageKey == 0 ? "" : StringDecoder.decode("", 25));
            // On the zero path errorTagBase becomes 58, and the later addition gives an error tag
            // offset of 2 + 58 = 60. The error method offset is 135.
            int errorTagStep;
            if (Integer.parseInt("") != 0) {
                paramErrorTagOffset = 1;
                errorTagStep = 6;
            } else {
                DcmLog.unitTest(tag, method, message);
                errorTagBase = 58;
                errorTagStep = 10;
            }
            int errorTagKey;
            if (errorTagStep != 0) {
                paramErrorTagOffset += errorTagBase;
                errorTagKey = StringSlicer.key();
            } else {
                errorTagKey = 1;
            }
            String errorTag = StringSlicer.decode(paramErrorTagOffset,
                    errorTagKey * 5 % errorTagKey != 0
                    ? StringSlicer.decode(44, "") : blank);
            int errorMethodOffset = Integer.parseInt("") != 0 ? 1 : 135;
            int errorMethodKey = StringSlicer.key();
            String errorMethod = StringSlicer.decode(errorMethodOffset,
                    errorMethodKey * 2 % errorMethodKey == 0 ? ""
                    : StringDecoder.decode("", 1));
            // The error message offset is 37. Its remainder test multiplies the fetched key by
            // errorMessageParam, which is still 5 here.
            int errorMessageStep;
            int errorMessageOffset;
            if (Integer.parseInt("") != 0) {
                errorMessageStep = 8;
                errorMessageOffset = 1;
            } else {
                errorMessageOffset = 37;
                errorMessageStep = 7;
            }
            int errorMessageDivisor;
            if (errorMessageStep != 0) {
                errorKey = StringSlicer.key();
                errorMessageDivisor = errorKey;
            } else {
                errorMessageDivisor = 1;
                errorMessageParam = 1;
            }
            DcmLog.error(errorTag, errorMethod,
                    StringSlicer.decode(errorMessageOffset,
                    errorKey * errorMessageParam % errorMessageDivisor != 0 ? StringSlicer.decode(92, "")
                    : ""), exception);
            return CommonResultType.RECOGNITION_ENGINE_INVALID_PARAMETER;
        } catch (InvalidStateException exception) {
            // The state-error path builds its unitTest tag at offset 60 directly and its method at
            // 1197, with stateMethodStep lowered from 11 to 5.
            int tagKey;
            int tagOffset;
            if (Integer.parseInt("") != 0) {
                tagKey = 1;
                tagOffset = 1;
            } else {
                tagKey = StringSlicer.key();
                tagOffset = 60;
            }
            String tag = StringSlicer.decode(tagOffset,
                    tagKey * 3 % tagKey != 0
                    ? StringSlicer.decode(93, "") : blank);
            int methodOffset;
            if (Integer.parseInt("") != 0) {
                methodOffset = 1;
            } else {
                methodOffset = 1197;
                stateMethodStep = 5;
            }
            int methodKey;
            if (stateMethodStep != 0) {
                methodKey = StringSlicer.key();
            } else {
                methodKey = 1;
            }
            String method = StringSlicer.decode(methodOffset,
                    methodKey * 5 % methodKey == 0 ? ""
                    : StringSlicer.decode(41, ""));
            // The message offset is errorMessageParam, so it is 5 on the zero path and 1 on the
            // other, where it is reset.
            int messageStep;
            if (Integer.parseInt("") != 0) {
                errorMessageParam = 1;
                messageStep = 4;
            } else {
                messageStep = 14;
            }
            int messageKey;
            if (messageStep != 0) {
                messageKey = StringSlicer.key();
            } else {
                messageKey = 1;
            }
            String message = StringSlicer.decode(errorMessageParam,
                    messageKey * 4 % messageKey != 0 ? StringDecoder.decode("", 94) : "");
            // The error tag offset is errorTagBase 104 plus shift 47, which gives 151. The error
            // method offset is 1121 and the error message offset 1125.
            int errorTagStep;
            int errorTagShift;
            if (Integer.parseInt("") != 0) {
                errorTagStep = 13;
                errorTagShift = 0;
            } else {
                DcmLog.unitTest(tag, method, message);
                errorTagBase = 104;
                errorTagShift = 47;
                errorTagStep = 10;
            }
            int errorTagOffset;
            int errorTagKey;
            int errorTagDivisor;
            if (errorTagStep != 0) {
                errorTagOffset = errorTagBase + errorTagShift;
                errorTagKey = StringSlicer.key();
                errorTagDivisor = errorTagKey;
            } else {
                errorTagKey = 1;
                errorTagDivisor = 1;
                errorTagOffset = 1;
            }
            String errorTag = StringSlicer.decode(errorTagOffset,
                    errorTagKey * 4 % errorTagDivisor != 0 ? StringSlicer.decode(18, "")
                    : "");
            int errorMethodOffset;
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodOffset = 1;
                errorMethodStep = 9;
            } else {
                errorMethodOffset = 1121;
                errorMethodStep = 3;
            }
            int errorMethodKey;
            if (errorMethodStep != 0) {
                errorMethodKey = StringSlicer.key();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod = StringSlicer.decode(errorMethodOffset,
                    errorMethodKey * 2 % errorMethodKey != 0
                    ? StringDecoder.decode("", 24)
                    : "");
            int errorMessageOffset;
            if (Integer.parseInt("") != 0) {
                errorMessageOffset = 1;
                stateMessageStep = 12;
            } else {
                errorMessageOffset = 1125;
            }
            if (stateMessageStep != 0) {
                errorKey = StringSlicer.key();
            }
            // The error record carries the exception. RECOGNITION_ENGINE_INVALID_STATE then tells
            // the caller the engine was in the wrong state for loading a model.
            DcmLog.error(errorTag, errorMethod,
                    StringSlicer.decode(errorMessageOffset,
                    errorKey * 3 % errorKey == 0
                    ? ""
                    : StringSlicer.decode(49, "")), exception);
            return CommonResultType.RECOGNITION_ENGINE_INVALID_STATE;
        }
    }

    /**
     * Stop voice recognition.
     * @param recognizer SpeechRecognizer
     * @return Result of processing
     */
    public CommonResultType stopRecognizer(SpeechRecognizer recognizer) {
        // blank is the empty seed shared by the error tag and the exit tag remainder tests.
        String blank = "";
        int skipEnterTag = Integer.parseInt("");
        int sharedKey = 1;
        int enterTagKey;
        int enterTagDivisor;
        int enterTagOffset;
        // The enter tag offset is -36 and the enter method offset 104. The enter record is written
        // before the try, so failures there are not mapped to a result code.
        if (skipEnterTag != 0) {
            enterTagKey = 1;
            enterTagDivisor = 1;
            enterTagOffset = 1;
        } else {
            enterTagKey = StringSlicer.key();
            enterTagOffset = -36;
            enterTagDivisor = enterTagKey;
        }
        String enterTag = StringSlicer.decode(enterTagOffset,
                enterTagKey * 2 % enterTagDivisor == 0 ? ""
                : StringSlicer.decode(20, ""));
        int enterMethodStep;
        int enterMethodOffset;
        if (Integer.parseInt("") != 0) {
            enterMethodStep = 15;
            enterMethodOffset = 1;
        } else {
            enterMethodOffset = 104;
            enterMethodStep = 8;
        }
        int enterMethodKey;
        if (enterMethodStep != 0) {
            enterMethodKey = StringSlicer.key();
        } else {
            enterMethodKey = 1;
        }
        int errorMessageStep = 4;
        DcmLog.enter(enterTag,
                StringSlicer.decode(enterMethodOffset,
                enterMethodKey * 4 % enterMethodKey == 0 ? ""
                : StringSlicer.decode(118, "")));
        // sharedStep and sharedKey are shared by the catch handler and the exit path. The handler
        // lowers sharedStep to 5 but then returns, so the exit path still sees 14 and fetches a
        // fresh key.
        int sharedStep = 14;
        int errorMessageFactor = 5;
        // exitTagOffset is declared outside the try so the exit record after it can read the value
        // set inside. Definite assignment holds because the only handler returns.
        int exitTagOffset;
        try {
            int infoTagKey;
            int infoTagDivisor;
            int infoTagOffset;
            // The info record uses tag offset 156, method offset 83 and message offset 4. Each has
            // its own StringSlicer key and remainder test.
            if (Integer.parseInt("") != 0) {
                infoTagKey = 1;
                infoTagDivisor = 1;
                infoTagOffset = 1;
            } else {
                infoTagKey = StringSlicer.key();
                infoTagOffset = 156;
                infoTagDivisor = infoTagKey;
            }
            String infoTag = StringSlicer.decode(infoTagOffset,
                    infoTagKey * 5 % infoTagDivisor != 0
                    ? StringDecoder.decode("", 4)
                    : "");
            int skipInfoMethod = Integer.parseInt("");
            int infoMessageStep = 12;
            int infoMethodOffset;
            int infoMethodStep;
            if (skipInfoMethod != 0) {
                infoMethodOffset = 1;
                infoMethodStep = 4;
            } else {
                infoMethodOffset = 83;
                infoMethodStep = 12;
            }
            int infoMethodKey;
            if (infoMethodStep != 0) {
                infoMethodKey = StringSlicer.key();
            } else {
                infoMethodKey = 1;
            }
            String infoMethod = StringSlicer.decode(infoMethodOffset,
                    infoMethodKey * 3 % infoMethodKey == 0 ? ""
                    : StringDecoder.decode("", 20));
            int infoMessageOffset;
            if (Integer.parseInt("") != 0) {
                infoMessageStep = 6;
                infoMessageOffset = 1;
            } else {
                infoMessageOffset = 4;
            }
            int infoMessageKey;
            if (infoMessageStep != 0) {
                infoMessageKey = StringSlicer.key();
            } else {
                infoMessageKey = 1;
            }
            int infoMessageCheck = infoMessageKey * 2 % infoMessageKey;
            // exitTagOffset is fixed at 117 before stop() is called, so the value is in place
            // whether or not stop() returns normally.
            exitTagOffset = 117;
            DcmLog.info(infoTag, infoMethod,
                    StringSlicer.decode(infoMessageOffset,
                    infoMessageCheck == 0 ? "" : StringSlicer.decode(117, "")));
            // recognizer.stop() is the only call whose InvalidStateException is mapped. That
            // failure yields RECOGNITION_ENGINE_ABNORMALITY, whereas initializeEngine maps the
            // same exception to RECOGNITION_ENGINE_INVALID_STATE.
            recognizer.stop();
        } catch (InvalidStateException e) {
            // The error tag offset is -11, the method offset 78 and the message offset 1353. The
            // message test multiplies sharedKey by errorMessageFactor 5 before taking the
            // remainder.
            int errorTagKey;
            int errorTagOffset;
            if (Integer.parseInt("") != 0) {
                errorTagKey = 1;
                errorTagOffset = 1;
            } else {
                errorTagKey = StringSlicer.key();
                errorTagOffset = -11;
            }
            String errorTag = StringSlicer.decode(errorTagOffset,
                    errorTagKey * 2 % errorTagKey != 0
                    ? StringSlicer.decode(49, "") : blank);
            int errorMethodOffset;
            if (Integer.parseInt("") != 0) {
                errorMethodOffset = 1;
            } else {
                errorMethodOffset = 78;
                sharedStep = 5;
            }
            int errorMethodKey;
            if (sharedStep != 0) {
                errorMethodKey = StringSlicer.key();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod = StringSlicer.decode(errorMethodOffset,
                    errorMethodKey * 3 % errorMethodKey != 0
                    ? StringDecoder.decode("", 3)
                    : "");
            int errorMessageOffset;
            if (Integer.parseInt("") != 0) {
                errorMessageStep = 10;
                errorMessageOffset = 1;
            } else {
                errorMessageOffset = 1353;
            }
            int errorMessageDivisor;
            if (errorMessageStep != 0) {
                sharedKey = StringSlicer.key();
                errorMessageDivisor = sharedKey;
            } else {
                errorMessageDivisor = 1;
                errorMessageFactor = 1;
            }
            DcmLog.error(errorTag, errorMethod,
                    StringSlicer.decode(errorMessageOffset,
                    sharedKey * errorMessageFactor % errorMessageDivisor != 0 ? StringDecoder.decode("", 24)
                    : ""), e);
            return CommonResultType.RECOGNITION_ENGINE_ABNORMALITY;
        }
        int exitTagKey;
        int exitTagDivisor;
        // On the zero path the exit tag keeps offset 117 from the try. The other arm replaces it
        // with 3 and uses fallback key and divisor values of 1.
        if (Integer.parseInt("") != 0) {
            exitTagKey = 1;
            exitTagDivisor = 1;
            exitTagOffset = 3;
        } else {
            exitTagKey = StringSlicer.key();
            exitTagDivisor = exitTagKey;
        }
        String exitTag = StringSlicer.decode(exitTagOffset,
                exitTagKey * 3 % exitTagDivisor != 0 ? StringSlicer.decode(13, "") : blank);
        // The exit method offset is 48. sharedKey is refreshed before the test sharedKey * 4 %
        // sharedKey chooses the exit seed.
        int exitMethodOffset;
        if (Integer.parseInt("") != 0) {
            exitMethodOffset = 1;
            sharedStep = 13;
        } else {
            exitMethodOffset = 48;
        }
        if (sharedStep != 0) {
            sharedKey = StringSlicer.key();
        }
        DcmLog.exit(exitTag,
                StringSlicer.decode(exitMethodOffset,
                sharedKey * 4 % sharedKey == 0 ? ""
                : StringSlicer.decode(34, "")));
        return CommonResultType.RECOGNITION_ENGINE_OK;
    }

    /**
     * Release the voice recognition engine.
     * @param regular SpeechRecognizer for regular speech
     * @param keyword Voice recognizer for keywords
     * @param atsr {@link RecognizerATSR}
     * @return Result of processing
     */
    public CommonResultType releaseRecognizer(SpeechRecognizer regular, Recognizer keyword, RecognizerATSR atsr) {
        // The enter tag seed is picked by key * 2 % key and decoded with 4. The enter method seed
        // is decoded with 51 inside the enter call itself.
        int enterTagKey = StringDecoder.key();
        String enterTag;
        if (enterTagKey * 2 % enterTagKey == 0) {
            enterTag = "";
        } else {
            enterTag = StringSlicer.decode(102, "");
        }
        int skipEnterTag = Integer.parseInt("");
        int sharedStep = 7;
        int nullMessageStep = 4;
        int enterMethodStep;
        if (skipEnterTag != 0) {
            enterMethodStep = 7;
        } else {
            enterTag = StringDecoder.decode(enterTag, 4);
            enterMethodStep = 4;
        }
        int sharedKey = 1;
        int enterMethodKey;
        if (enterMethodStep != 0) {
            enterMethodKey = StringDecoder.key();
        } else {
            enterMethodKey = 1;
        }
        int exitFactor = 3;
        DcmLog.enter(enterTag,
                StringDecoder.decode(enterMethodKey * 3 % enterMethodKey == 0
                ? "" : StringSlicer.decode(107, ""), 51));
        // These step counters and messageFactor are declared once and reused by several branches
        // below, each of which may overwrite them before use.
        int keywordMethodStep = 9;
        int methodStep = 6;
        int atsrMessageStep = 8;
        int messageFactor = 5;

        // Without the regular recognizer nothing is removed, reset or disposed, not even a
        // non-null atsr, because removal goes through regular. The method only writes debug and
        // exit records and returns RECOGNITION_ENGINE_OK.
        if (regular == null) {
            int debugTagKey = StringDecoder.key();
            String debugTag;
            if (debugTagKey * 2 % debugTagKey != 0) {
                debugTag = StringDecoder.decode("", 55);
            } else {
                debugTag = "";
            }
            // The debug tag is decoded with 5 and sharedStep raised to 14. The debug method is
            // decoded with 3, and nullMessageStep becomes 2 so the message key is fetched.
            if (Integer.parseInt("") == 0) {
                debugTag = StringDecoder.decode(debugTag, 5);
                sharedStep = 14;
            }
            int debugMethodKey;
            if (sharedStep != 0) {
                debugMethodKey = StringDecoder.key();
            } else {
                debugMethodKey = 1;
            }
            String debugMethod;
            if (debugMethodKey * 3 % debugMethodKey != 0) {
                debugMethod = StringSlicer.decode(126, "");
            } else {
                debugMethod = "";
            }
            if (Integer.parseInt("") == 0) {
                debugMethod = StringDecoder.decode(debugMethod, 3);
                nullMessageStep = 2;
            }
            int debugMessageKey;
            int debugMessageDivisor;
            if (nullMessageStep != 0) {
                debugMessageKey = StringDecoder.key();
                debugMessageDivisor = debugMessageKey;
            } else {
                debugMessageKey = 1;
                debugMessageDivisor = 1;
                messageFactor = 1;
            }
            String debugMessage;
            if (debugMessageKey * messageFactor % debugMessageDivisor == 0) {
                debugMessage = "";
            } else {
                debugMessage = StringSlicer.decode(28, "");
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 9;
            } else {
                debugMessage = StringDecoder.decode(debugMessage, 3);
                exitTagStep = 12;
            }
            // The debug record is written only when exitTagStep is nonzero, and both arms give 9
            // or 12. The exit tag is then seeded and decoded with 134.
            int exitTagKey;
            if (exitTagStep != 0) {
                DcmLog.debug(debugTag, debugMethod, debugMessage);
                exitTagKey = StringDecoder.key();
            } else {
                exitTagKey = 1;
            }
            String exitTag;
            if (exitTagKey * 2 % exitTagKey != 0) {
                exitTag = StringDecoder.decode("", 100);
            } else {
                exitTag = "";
            }
            if (Integer.parseInt("") != 0) {
                methodStep = 8;
            } else {
                exitTag = StringDecoder.decode(exitTag, 134);
            }
            int exitMethodDivisor;
            if (methodStep != 0) {
                sharedKey = StringDecoder.key();
                exitMethodDivisor = sharedKey;
            } else {
                exitMethodDivisor = 1;
                exitFactor = 1;
            }
            // The exit method seed is decoded with -57. Passing a nonzero methodStep leaves
            // exitFactor at 3 for the remainder test.
            DcmLog.exit(exitTag,
                    StringDecoder.decode(sharedKey * exitFactor % exitMethodDivisor != 0
                    ? StringDecoder.decode("", 54)
                    : "", -57));
            return CommonResultType.RECOGNITION_ENGINE_OK;
        }

        // Remove the keyword and ATSR recognizers, then reset and release the speech recognizer.
        if (keyword != null) {
            // A failure to remove the keyword recognizer returns at once, with no error record. In
            // that case atsr is not disposed and regular is neither reset nor disposed.
            try {
                int debugTagKey = StringDecoder.key();
                String debugTag;
                if (debugTagKey * 3 % debugTagKey != 0) {
                    debugTag = StringDecoder.decode("", 83);
                } else {
                    debugTag = "";
                }
                // The keyword debug tag is decoded with 333, its method with 21 and its message
                // with 40. keywordMethodStep drops from 9 to 3, which still fetches a key.
                if (Integer.parseInt("") == 0) {
                    debugTag = StringDecoder.decode(debugTag, 333);
                    keywordMethodStep = 3;
                }
                int debugMethodKey;
                if (keywordMethodStep != 0) {
                    debugMethodKey = StringDecoder.key();
                } else {
                    debugMethodKey = 1;
                }
                String debugMethod;
                if (debugMethodKey * 4 % debugMethodKey != 0) {
                    debugMethod = StringSlicer.decode(123, "");
                } else {
                    debugMethod = "";
                }
                int debugMessageStep;
                if (Integer.parseInt("") != 0) {
                    debugMessageStep = 13;
                } else {
                    debugMethod = StringDecoder.decode(debugMethod, 21);
                    debugMessageStep = 8;
                }
                int debugMessageKey;
                if (debugMessageStep != 0) {
                    debugMessageKey = StringDecoder.key();
                } else {
                    debugMessageKey = 1;
                }
                DcmLog.debug(debugTag, debugMethod,
                        StringDecoder.decode(debugMessageKey * 4 % debugMessageKey == 0
                        ? ""
                        : StringDecoder.decode("", 62), 40));
                // Detaching the keyword recognizer comes before the ATSR recognizer and well
                // before reset and dispose of regular, which must still be usable for
                // removeRecognizer.
                regular.removeRecognizer(keyword);
            } catch (InvalidStateException exception) {
                return CommonResultType.RECOGNITION_ENGINE_INVALID_STATE;
            } catch (InvalidParameterException exception) {
                return CommonResultType.RECOGNITION_ENGINE_INVALID_PARAMETER;
            }
        }
        // The ATSR branch logs a debug record (decoded with 765, 45 and 697) and then detaches
        // atsr from regular. atsrMessageStep becomes 10 on the zero path.
        if (atsr != null) {
            try {
                int debugTagKey = StringDecoder.key();
                String debugTag;
                if (debugTagKey * 5 % debugTagKey != 0) {
                    debugTag = StringDecoder.decode("", 122);
                } else {
                    debugTag = "";
                }
                int debugMethodStep;
                if (Integer.parseInt("") != 0) {
                    debugMethodStep = 4;
                } else {
                    debugTag = StringDecoder.decode(debugTag, 765);
                    debugMethodStep = 7;
                }
                int debugMethodKey;
                if (debugMethodStep != 0) {
                    debugMethodKey = StringDecoder.key();
                } else {
                    debugMethodKey = 1;
                }
                String debugMethod;
                if (debugMethodKey * 4 % debugMethodKey == 0) {
                    debugMethod = "";
                } else {
                    debugMethod = StringSlicer.decode(69, "");
                }
                if (Integer.parseInt("") == 0) {
                    debugMethod = StringDecoder.decode(debugMethod, 45);
                    atsrMessageStep = 10;
                }
                int debugMessageKey;
                if (atsrMessageStep != 0) {
                    debugMessageKey = StringDecoder.key();
                } else {
                    debugMessageKey = 1;
                }
                DcmLog.debug(debugTag, debugMethod,
                        StringDecoder.decode(debugMessageKey * 3 % debugMessageKey == 0
                        ? ""
                        : StringSlicer.decode(68, ""), 697));
                regular.removeRecognizer(atsr);
            } catch (InvalidStateException exception) {
                // The state handler writes an error record with tag, method and message decoded
                // with 3, 4 and 44. It returns RECOGNITION_ENGINE_INVALID_STATE without resetting
                // regular, but the finally block still disposes atsr.
                int errorTagKey = StringDecoder.key();
                String errorTag;
                if (errorTagKey * 2 % errorTagKey != 0) {
                    errorTag = StringDecoder.decode("", 58);
                } else {
                    errorTag = "";
                }
                if (Integer.parseInt("") == 0) {
                    errorTag = StringDecoder.decode(errorTag, 3);
                    methodStep = 15;
                }
                int errorMethodKey;
                if (methodStep != 0) {
                    errorMethodKey = StringDecoder.key();
                } else {
                    errorMethodKey = 1;
                }
                String errorMethod;
                if (errorMethodKey * 2 % errorMethodKey == 0) {
                    errorMethod = "";
                } else {
                    errorMethod = StringSlicer.decode(67, "");
                }
                if (Integer.parseInt("") == 0) {
                    errorMethod = StringDecoder.decode(errorMethod, 4);
                    // messageFactor, earlier a remainder factor, is reused here as a step. Setting
                    // it to 15 forces a fresh sharedKey before the message seed is chosen.
                    messageFactor = 15;
                }
                if (messageFactor != 0) {
                    sharedKey = StringDecoder.key();
                }
                String errorMessage;
                if (sharedKey * 3 % sharedKey == 0) {
                    errorMessage = "";
                } else {
                    errorMessage = StringSlicer.decode(78, "");
                }
                DcmLog.error(errorTag, errorMethod,
                        Integer.parseInt("") == 0 ? StringDecoder.decode(errorMessage, 44) : errorMessage,
                        exception);
                return CommonResultType.RECOGNITION_ENGINE_INVALID_STATE;
            } catch (InvalidParameterException exception) {
                // The parameter handler decodes its tag with 703, its method with 5 and its
                // message with 98. It returns RECOGNITION_ENGINE_INVALID_PARAMETER after atsr has
                // been disposed.
                int errorTagKey = StringDecoder.key();
                String errorTag;
                if (errorTagKey * 3 % errorTagKey == 0) {
                    errorTag = "";
                } else {
                    errorTag = StringSlicer.decode(29, "");
                }
                if (Integer.parseInt("") == 0) {
                    errorTag = StringDecoder.decode(errorTag, 703);
                }
                int errorMethodKey = StringDecoder.key();
                String errorMethod;
                if (errorMethodKey * 3 % errorMethodKey == 0) {
                    errorMethod = "";
                } else {
                    errorMethod = StringSlicer.decode(22, "");
                }
                if (Integer.parseInt("") != 0) {
                    sharedStep = 14;
                } else {
                    errorMethod = StringDecoder.decode(errorMethod, 5);
                }
                if (sharedStep != 0) {
                    sharedKey = StringDecoder.key();
                }
                String errorMessage;
                if (sharedKey * 2 % sharedKey != 0) {
                    errorMessage = StringDecoder.decode("", 66);
                } else {
                    errorMessage = "";
                }
                DcmLog.error(errorTag, errorMethod,
                        Integer.parseInt("") == 0 ? StringDecoder.decode(errorMessage, 98) : errorMessage,
                        exception);
                return CommonResultType.RECOGNITION_ENGINE_INVALID_PARAMETER;
            } finally {
                // The finally block disposes atsr after a successful removal and also before
                // either handler's return value reaches the caller. A removal failure therefore
                // never leaves atsr undisposed.
                atsr.dispose();
            }
        }
        // regular is reset before it is disposed, after both sub-recognizers have been detached.
        // dispose runs only on the zero path of the following test.
        regular.reset();
        int exitTagKey;
        if (Integer.parseInt("") != 0) {
            exitTagKey = 1;
        } else {
            regular.dispose();
            exitTagKey = StringDecoder.key();
        }
        String exitTag;
        if (exitTagKey * 3 % exitTagKey != 0) {
            exitTag = StringSlicer.decode(4, "");
        } else {
            exitTag = "";
        }
        int exitMethodStep;
        if (Integer.parseInt("") != 0) {
            exitMethodStep = 12;
        } else {
            // The exit tag seed is decoded with -84 and the exit method seed with 10. Only the
            // fully successful path writes this record and returns RECOGNITION_ENGINE_OK.
            exitTag = StringDecoder.decode(exitTag, -84);
            exitMethodStep = 6;
        }
        if (exitMethodStep != 0) {
            sharedKey = StringDecoder.key();
        }
        DcmLog.exit(exitTag,
                StringDecoder.decode(sharedKey * 4 % sharedKey != 0
                ? StringSlicer.decode(82, "")
                : "", 10));
        return CommonResultType.RECOGNITION_ENGINE_OK;
    }

    /**
     * Called each time a voice recognition result is received.
     * Notifies an abort for results that report an engine error.
     * @param eventNotifier Notification destination
     * @param operationId   ID for identifying transaction used when executing recognition
     * @param result        Recognition result
     * @param caller        Calling controller
     */
    public void notifyRecognitionResult(
            EventNotifier eventNotifier, String operationId, Ret result, BaseRecognitionModeController caller) {
        // A CommonRecognitionModeControllerIOException anywhere is swallowed. If it happens before
        // the switch, the caller gets neither an abort notification nor a warning for this result.
        try {
            // resultEx is a working copy. A null result can be swapped for ERROR_ABNORMAL without
            // changing the result logged in the info record.
            Ret resultEx = result;
            int skipEnterTag = Integer.parseInt("");
            int warningKey = 1;
            int enterTagKey;
            int enterTagDivisor;
            int enterTagOffset;
            // The enter tag uses offset 35 and the enter method offset 629, with a key fetched for
            // each. On the zero path the enter record follows.
            if (skipEnterTag != 0) {
                enterTagKey = 1;
                enterTagDivisor = 1;
                enterTagOffset = 1;
            } else {
                enterTagKey = StringSlicer.key();
                enterTagDivisor = enterTagKey;
                enterTagOffset = 35;
            }
            String enterTag = StringSlicer.decode(enterTagOffset,
                    enterTagKey * 4 % enterTagDivisor == 0 ? ""
                    : StringSlicer.decode(2, ""));
            int enterMethodOffset = Integer.parseInt("") != 0 ? 1 : 629;
            int enterMethodKey = StringSlicer.key();
            String enterMethod = StringSlicer.decode(enterMethodOffset,
                    enterMethodKey * 3 % enterMethodKey == 0 ? "" : StringSlicer.decode(121, ""));
            int infoTagBase;
            int infoTagMultiplier;
            int infoTagStep;
            // The info tag offset is the product 61 * 61 = 3721 on the zero path. The info method
            // offset is 1521.
            if (Integer.parseInt("") != 0) {
                infoTagBase = 0;
                infoTagMultiplier = 0;
                infoTagStep = 5;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                infoTagBase = 61;
                infoTagMultiplier = 61;
                infoTagStep = 2;
            }
            int infoTagOffset;
            int infoTagKey;
            if (infoTagStep != 0) {
                infoTagOffset = infoTagBase * infoTagMultiplier;
                infoTagKey = StringSlicer.key();
            } else {
                infoTagOffset = 1;
                infoTagKey = 1;
            }
            String infoTag = StringSlicer.decode(infoTagOffset,
                    infoTagKey * 3 % infoTagKey != 0
                    ? StringDecoder.decode("", 42)
                    : "");
            int infoMethodOffset;
            int infoMethodStep;
            if (Integer.parseInt("") != 0) {
                infoMethodOffset = 1;
                infoMethodStep = 9;
            } else {
                infoMethodOffset = 1521;
                infoMethodStep = 8;
            }
            int infoMethodKey;
            if (infoMethodStep != 0) {
                infoMethodKey = StringSlicer.key();
            } else {
                infoMethodKey = 1;
            }
            String infoMethod = StringSlicer.decode(infoMethodOffset,
                    infoMethodKey * 2 % infoMethodKey == 0 ? ""
                    : StringSlicer.decode(30, ""));
            // The info text is assembled in a StringBuilder: a label, operationId, a second label
            // and the result. StringBuilder.append writes "null" for a null id or result, so the
            // record is still produced for missing values.
            int skipBuilder = Integer.parseInt("");
            String resultNumber = "";
            String builderNumber;
            StringBuilder builder;
            int builderStep;
            if (skipBuilder != 0) {
                builderNumber = "";
                builder = null;
                builderStep = 13;
            } else {
                builder = new StringBuilder();
                builderStep = 11;
                builderNumber = "";
            }
            int operationLabelKey;
            int operationLabelDivisor;
            int operationLabelFactor;
            // The ternary parses the literal when builderStep is nonzero and builderNumber
            // otherwise. The zero outcome fetches a key with factor 4 for the operation label.
            if (Integer.parseInt(builderStep != 0 ? "" : builderNumber) != 0) {
                operationLabelKey = 1;
                operationLabelDivisor = 1;
                operationLabelFactor = 1;
            } else {
                operationLabelKey = StringSlicer.key();
                operationLabelFactor = 4;
                operationLabelDivisor = operationLabelKey;
            }
            // The operation label uses offset 35, the same number as the enter tag, paired with
            // its own key test.
            String operationLabel = StringSlicer.decode(35,
                    operationLabelKey * operationLabelFactor % operationLabelDivisor != 0 ? StringSlicer.decode(58, "")
                    : "");
            int appendStep;
            if (Integer.parseInt("") != 0) {
                resultNumber = "";
                appendStep = 13;
            } else {
                builder.append(operationLabel);
                builder.append(operationId);
                appendStep = 8;
            }
            int resultLabelKey;
            int resultLabelDivisor;
            int resultLabelFactor;
            // The result label key is chosen with the same ternary pattern, keyed on appendStep.
            // The label is decoded at offset 103 and appended before the result itself.
            if (Integer.parseInt(appendStep != 0 ? "" : resultNumber) != 0) {
                resultLabelKey = 1;
                resultLabelDivisor = 1;
                resultLabelFactor = 1;
            } else {
                resultLabelKey = StringSlicer.key();
                resultLabelFactor = 4;
                resultLabelDivisor = resultLabelKey;
            }
            String resultLabel = StringSlicer.decode(103,
                    resultLabelKey * resultLabelFactor % resultLabelDivisor == 0 ? ""
                    : StringDecoder.decode("", 100));
            if (Integer.parseInt("") == 0) {
                builder.append(resultLabel);
                builder.append(result);
            }
            // The info record is written for every result, including null, before any notification
            // is sent.
            DcmLog.info(infoTag, infoMethod, builder.toString());
            // A null result writes a debug record (offsets 555, 40 and 23) and is treated as
            // ERROR_ABNORMAL. Switching on the null enum would otherwise throw
            // NullPointerException.
            if (result == null) {
                int debugTagKey;
                int debugTagDivisor;
                int debugTagOffset;
                if (Integer.parseInt("") != 0) {
                    debugTagKey = 1;
                    debugTagDivisor = 1;
                    debugTagOffset = 1;
                } else {
                    debugTagKey = StringSlicer.key();
                    debugTagOffset = 555;
                    debugTagDivisor = debugTagKey;
                }
                String debugTag = StringSlicer.decode(debugTagOffset,
                        debugTagKey * 4 % debugTagDivisor != 0 ? StringDecoder.decode("", 1)
                        : "");
                int debugMethodOffset;
                int debugMethodStep;
                if (Integer.parseInt("") != 0) {
                    debugMethodOffset = 1;
                    debugMethodStep = 8;
                } else {
                    debugMethodOffset = 40;
                    debugMethodStep = 15;
                }
                int debugMethodKey;
                if (debugMethodStep != 0) {
                    debugMethodKey = StringSlicer.key();
                } else {
                    debugMethodKey = 1;
                }
                String debugMethod = StringSlicer.decode(debugMethodOffset,
                        debugMethodKey * 2 % debugMethodKey == 0 ? ""
                        : StringDecoder.decode("", 10));
                int debugMessageOffset;
                int debugMessageStep;
                if (Integer.parseInt("") != 0) {
                    debugMessageOffset = 1;
                    debugMessageStep = 9;
                } else {
                    debugMessageOffset = 23;
                    debugMessageStep = 13;
                }
                int debugMessageKey;
                if (debugMessageStep != 0) {
                    debugMessageKey = StringSlicer.key();
                } else {
                    debugMessageKey = 1;
                }
                DcmLog.debug(debugTag, debugMethod,
                        StringSlicer.decode(debugMessageOffset,
                        debugMessageKey * 3 % debugMessageKey == 0
                        ? ""
                        : StringDecoder.decode("", 52)));
                resultEx = Ret.ERROR_ABNORMAL;
            }
            // Every Ret value maps to one of three outcomes. OK and unlisted values write a
            // warning. ERROR_OUT_OF_MEMORY and ERROR_NO_RESOURCE send aborts with their own error
            // types and null messages. All other listed values send RECOGNITION_ENGINE_ABNORMALITY
            // with a message built from the case's offset.
            switch (resultEx) {
                // OK_ASYNC is reported as an engine abnormality, not treated as success. Its
                // message comes from offset 32, and caller is passed so the notifier knows which
                // controller to abort.
                case OK_ASYNC:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(32,
                                (messageKey = StringSlicer.key()) * 5 % messageKey == 0
                                ? ""
                                : StringSlicer.decode(110, ""))), caller);
                        break;
                    }
                // A plain OK result only writes a warning record. operationId goes into the method
                // slot of that record, so the record can be matched to its transaction.
                case OK:
                    {
                        int warningDivisor;
                        int warningOffset;
                        if (Integer.parseInt("") != 0) {
                            warningDivisor = 1;
                            warningOffset = 1;
                        } else {
                            warningKey = StringSlicer.key();
                            warningOffset = 88;
                            warningDivisor = warningKey;
                        }
                        String warningTag = StringSlicer.decode(warningOffset,
                                warningKey * 3 % warningDivisor != 0 ? StringDecoder.decode("", 107)
                                : "");
                        int messageKey = StringSlicer.key();
                        DcmLog.warning(warningTag, operationId,
                                StringSlicer.decode(24,
                                messageKey * 5 % messageKey != 0 ? StringSlicer.decode(36, "")
                                : ""));
                        break;
                    }
                // CANCEL aborts with the message at offset 158. The key is assigned inside the
                // condition so each case fetches a fresh key.
                case CANCEL:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(158,
                                (messageKey = StringSlicer.key()) * 2 % messageKey == 0
                                ? ""
                                : StringDecoder.decode("", 114))), caller);
                        break;
                    }
                // Authentication failure aborts with offset -7, and network failure with offset
                // 43. Both use the engine-abnormality error type.
                case ERROR_AUTHENTICATION:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(-7,
                                (messageKey = StringSlicer.key()) * 4 % messageKey == 0
                                ? ""
                                : StringDecoder.decode("", 27))), caller);
                        break;
                    }
                case ERROR_NETWORK:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(43,
                                (messageKey = StringSlicer.key()) * 5 % messageKey == 0
                                ? "" : StringSlicer.decode(30, ""))), caller);
                        break;
                    }
                // Timeout aborts with offset -20. Here the remainder test is written the other way
                // round, choosing StringDecoder output only when key * 2 % key is nonzero.
                case ERROR_TIMEOUT:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(-20,
                                (messageKey = StringSlicer.key()) * 2 % messageKey != 0
                                ? StringDecoder.decode("", 52)
                                : "")), caller);
                        break;
                    }
                // A permission-denied result aborts with offset 217, still reported to the
                // notifier as an engine abnormality.
                case ERROR_PERMISSION_DENIED:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(217,
                                (messageKey = StringSlicer.key()) * 4 % messageKey == 0
                                ? ""
                                : StringSlicer.decode(124, ""))), caller);
                        break;
                    }
                // Out-of-memory is the only case mapped to MEMORY_FAULT. Its ErrorInfoEntity
                // carries a null message, so no decode runs.
                case ERROR_OUT_OF_MEMORY:
                    eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.MEMORY_FAULT, null), caller);
                    break;
                // ERROR_NO_DATA aborts with the message at offset 2091 under the
                // engine-abnormality type.
                case ERROR_NO_DATA:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(2091,
                                (messageKey = StringSlicer.key()) * 3 % messageKey == 0
                                ? "" : StringSlicer.decode(37, ""))), caller);
                        break;
                    }
                // Resource exhaustion is reported as a microphone resource abnormality with a null
                // message, separate from the engine-abnormality group.
                case ERROR_NO_RESOURCE:
                    eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null), caller);
                    break;
                // Invalid parameter, handle, state and data results abort with offsets 44, 141,
                // 2491 and 33 respectively. Each is reported as an engine abnormality.
                case ERROR_INVALID_PARAMETER:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(44,
                                (messageKey = StringSlicer.key()) * 4 % messageKey == 0
                                ? ""
                                : StringSlicer.decode(75, ""))), caller);
                        break;
                    }
                case ERROR_INVALID_HANDLE:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(141,
                                (messageKey = StringSlicer.key()) * 5 % messageKey == 0
                                ? ""
                                : StringDecoder.decode("", 37))), caller);
                        break;
                    }
                case ERROR_INVALID_STATE:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(2491,
                                (messageKey = StringSlicer.key()) * 2 % messageKey != 0
                                ? StringDecoder.decode("", 41)
                                : "")), caller);
                        break;
                    }
                case ERROR_INVALID_DATA:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(33,
                                (messageKey = StringSlicer.key()) * 2 % messageKey == 0
                                ? ""
                                : StringDecoder.decode("", 20))), caller);
                        break;
                    }
                // Buffer overflow aborts with offset 567 as an engine abnormality.
                case ERROR_BUFFER_OVERFLOW:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(567,
                                (messageKey = StringSlicer.key()) * 2 % messageKey == 0
                                ? ""
                                : StringSlicer.decode(34, ""))), caller);
                        break;
                    }
                // ERROR_ABNORMAL, including the substitute for a null result, aborts with the
                // message at offset 4.
                case ERROR_ABNORMAL:
                    {
                        int messageKey;
                        eventNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.decode(4,
                                (messageKey = StringSlicer.key()) * 5 % messageKey == 0
                                ? ""
                                : StringDecoder.decode("", 35))), caller);
                        break;
                    }
                // Any Ret value not listed above writes only a warning, with tag offset 5 and
                // message offset 102. No notification is sent, so the operation is not aborted.
                default:
                    {
                        int warningDivisor;
                        int warningOffset;
                        if (Integer.parseInt("") != 0) {
                            warningDivisor = 1;
                            warningOffset = 1;
                        } else {
                            warningKey = StringSlicer.key();
                            warningDivisor = warningKey;
                            warningOffset = 5;
                        }
                        String warningTag = StringSlicer.decode(warningOffset,
                                warningKey * 3 % warningDivisor != 0
                                ? StringDecoder.decode("", 126) : "");
                        int messageKey = StringSlicer.key();
                        DcmLog.warning(warningTag, operationId,
                                StringSlicer.decode(102,
                                messageKey * 5 % messageKey != 0
                                ? StringDecoder.decode("", 23) : ""));
                        break;
                    }
            }
        } catch (CommonRecognitionModeControllerIOException ignored) {}
    }

    // ------------------------------------------------------------------
    // constants of RecognitionEngineHelper
    // ------------------------------------------------------------------

    public static final String EMPTY_STRING = "";

    /** デバッグ動作フラグ. */
    public static final boolean DEBUG_MODE = false;

    /** Logger 出力フラグ. */
    public static final boolean LOGGING_ENABLED = true;

    /** トレース出力フラグ. */
    public static final boolean TRACE_ENABLED = false;

    /**
     * As a static final boolean initialized with a constant, this value is inlined into any class
     * that reads it. Changing it means recompiling those readers as well.
     */
    public static final boolean STRICT_CHECK = false;

    /** その他固定文字列(空文字). */
    public static final String EMPTY_TEXT = "";

}
