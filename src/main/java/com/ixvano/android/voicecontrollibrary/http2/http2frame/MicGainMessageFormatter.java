/*
 * Builds the outgoing mic gain request and holds it until a sender collects it. The constructor
 * derives a MicGainMessageEntity from the communication parameters and creates an empty blocking
 * queue. createVoiceData serializes a device-info map through the inherited packMessage and puts
 * the bytes on that queue; getVoiceData removes them through the inherited takeMessage, in the
 * order they were put. getURL and makeHeader read the same entity and parameters to give the
 * target address and request headers, and makeHeader also writes the content length back into the
 * entity. Each method brackets its work with DcmLog.enter and DcmLog.exit calls whose arguments
 * come from StringSlicer and StringDecoder.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.entity.MicGainMessageEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.QueueVoiceMessage;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Mic Gain Message Formatter.
 */
public class MicGainMessageFormatter extends BaseMessageFormatter {

    private static final String EMPTY_STRING = "";
    /**
     * Built once by the constructor and shared by every later call. It supplies the device info,
     * URL parts and header values, and it receives the content length from makeHeader, so a header
     * built after another makeHeader call carries the newer length.
     */
    private MicGainMessageEntity entity = null;
    /**
     * Kept only for getURL, which takes the host from getBackendType and the port from
     * getBackendPort, so it must stay set for the life of the formatter.
     */
    private CommunicationParameterEntity communicationParameter = null;
    /**
     * Producer-consumer buffer between createVoiceData (put) and getVoiceData (take, through
     * takeMessage). It is created with no capacity argument, so its bound is Integer.MAX_VALUE and
     * put waits only if that many messages are pending.
     */
    private LinkedBlockingQueue<QueueVoiceMessage> voiceMessageQueue = null;

    /**
     * Constructor
     * @param communicationParameter Communication parameter entity
     * @throws IllegalParameterException The input value of the argument is invalid.
     */
    public MicGainMessageFormatter(CommunicationParameterEntity communicationParameter) throws IllegalParameterException {
        // Each log argument is picked by a seed test: StringSlicer.substring gets an integer key
        // plus either the empty string or a decoded string, chosen by whether seed times a small
        // factor leaves remainder zero modulo the seed. For example, seed 7 with factor 5 gives 35
        // % 7 = 0, so the empty string is passed.
        int tagSeed = StringSlicer.seed();
        String tag = StringSlicer.substring(68, tagSeed * 5 % tagSeed == 0 ? "" : StringDecoder.toString("", 126));
        int methodSeed = StringSlicer.seed();
        DcmLog.enter(tag, StringSlicer.substring(3, methodSeed * 2 % methodSeed != 0 ? StringDecoder.toString("", 32) : ""));
        // A null parameter is rejected before any field is set. The error is logged and then a
        // matching exit, so the earlier enter call is still paired, before
        // IllegalParameterException is thrown.
        if (communicationParameter == null) {
            int errorTagSeed = StringSlicer.seed();
            String errorTag = StringSlicer.substring(-8, errorTagSeed * 2 % errorTagSeed != 0 ? StringSlicer.substring(32, "") : "");
            int errorMethodSeed = StringSlicer.seed();
            String errorMethod = StringSlicer.substring(-9, errorMethodSeed * 5 % errorMethodSeed == 0 ? "" : StringDecoder.toString("", 30));
            int errorMessageSeed = StringSlicer.seed();
            DcmLog.error(errorTag, errorMethod, StringSlicer.substring(697, errorMessageSeed * 5 % errorMessageSeed == 0 ? "" : StringSlicer.substring(114, "")));
            int errorExitTagSeed = StringSlicer.seed();
            String errorExitTag = StringSlicer.substring(1617, errorExitTagSeed * 4 % errorExitTagSeed != 0 ? StringDecoder.toString("", 70) : "");
            int errorExitMethodSeed = StringSlicer.seed();
            DcmLog.exit(errorExitTag, StringSlicer.substring(10, errorExitMethodSeed * 5 % errorExitMethodSeed != 0 ? StringDecoder.toString("", 93) : ""));
            throw new IllegalParameterException();
        }
        // The entity is built before the parameter is stored and the queue is created. If
        // MicGainMessageEntity's constructor throws, the exception propagates and no formatter is
        // returned.
        this.entity = new MicGainMessageEntity(communicationParameter);
        this.communicationParameter = communicationParameter;
        int debugTagSeed = StringSlicer.seed();
        String debugTag = StringSlicer.substring(817, debugTagSeed * 3 % debugTagSeed != 0 ? StringDecoder.toString("", 70) : "");
        int debugMethodSeed = StringSlicer.seed();
        String debugMethod = StringSlicer.substring(-67, debugMethodSeed * 3 % debugMethodSeed == 0 ? "" : StringDecoder.toString("", 110));
        int debugMessageSeed = StringSlicer.seed();
        DcmLog.debug(debugTag, debugMethod, StringSlicer.substring(5, debugMessageSeed * 4 % debugMessageSeed == 0 ? "" : StringSlicer.substring(101, "")));
        // The queue starts empty, so a getVoiceData call made before the first createVoiceData
        // finds nothing queued.
        this.voiceMessageQueue = new LinkedBlockingQueue<>();
        int exitTagSeed = StringSlicer.seed();
        String exitTag = StringSlicer.substring(83, exitTagSeed * 3 % exitTagSeed != 0 ? StringSlicer.substring(34, "") : "");
        int exitMethodSeed = StringSlicer.seed();
        DcmLog.exit(exitTag, StringSlicer.substring(377, exitMethodSeed * 2 % exitMethodSeed != 0 ? StringSlicer.substring(86, "") : ""));
    }

    /**
     * Build device info
     *
     * @return HashMap <String,Object> Device Info
     */
    private HashMap<String, Object> buildDeviceInfo() {
        try {
            // Collects three entity values, terminal name, OS name and OS version, under keys
            // produced by StringSlicer.substring. The map becomes the single value in the body
            // built by buildRequestBody. If two of the generated keys come out equal, the later
            // put replaces the earlier value and the map holds fewer than three entries.
            HashMap<String, Object> deviceInfo = new HashMap<String, Object>();
            int terminalKeySeed = StringSlicer.seed();
            deviceInfo.put(StringSlicer.substring(-19, terminalKeySeed * 5 % terminalKeySeed != 0 ? StringDecoder.toString("", 24) : ""), entity.getTerminalName());
            int osNameKeySeed = StringSlicer.seed();
            deviceInfo.put(StringSlicer.substring(3025, osNameKeySeed * 4 % osNameKeySeed == 0 ? "" : StringDecoder.toString("", 106)), entity.getOsName());
            int osVersionKeySeed = StringSlicer.seed();
            deviceInfo.put(StringSlicer.substring(37, osVersionKeySeed * 2 % osVersionKeySeed == 0 ? "" : StringDecoder.toString("", 116)), entity.getOsVersion());
            return deviceInfo;
        } catch (MicGainMessageFormatter$ParseException e) {
            // A null here reaches buildRequestBody, which then stores null as the body's only
            // value instead of a device map.
            return null;
        }
    }

    /**
     * Build request body
     *
     * @return Binary Data byte[]
     */
    private byte[] buildRequestBody() {
        try {
            // The enter tag is built in two stages: a seed test first picks the input string,
            // then, on the branch taken when the parsed value is zero, StringDecoder.toString with
            // key 4 transforms it.
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 5 % enterTagSeed != 0) {
                enterTag = StringSlicer.substring(61, "");
            } else {
                enterTag = "";
            }
            int enterStep;
            // The step variables such as enterStep only feed later non-zero tests. Both values
            // assigned here, 10 and 9, are non-zero, so the guarded seed call that follows runs on
            // either path.
            if (Integer.parseInt("") != 0) {
                enterStep = 10;
            } else {
                enterTag = StringDecoder.toString(enterTag, 4);
                enterStep = 9;
            }
            int exitSeed = 1;
            int enterMethodSeed;
            if (enterStep != 0) {
                enterMethodSeed = StringDecoder.seed();
            } else {
                enterMethodSeed = 1;
            }
            String enterMethod;
            if (enterMethodSeed * 2 % enterMethodSeed != 0) {
                enterMethod = StringDecoder.toString("", 78);
            } else {
                enterMethod = "";
            }
            // The method name is passed through StringDecoder.toString with key 1037 only when the
            // parse result is zero; otherwise the seed-selected string is used unchanged.
            DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterMethod, 1037) : enterMethod);
            // The body holds one entry whose value is the nested device-info map. Its key comes
            // from StringDecoder.toString with key -46 applied to the seed-selected string.
            HashMap<String, Object> body = new HashMap<String, Object>();
            int bodyKeySeed = StringDecoder.seed();
            body.put(StringDecoder.toString(bodyKeySeed * 3 % bodyKeySeed != 0 ? StringSlicer.substring(52, "") : "", -46), buildDeviceInfo());
            int debugTagSeed;
            if (Integer.parseInt("") != 0) {
                debugTagSeed = 1;
            } else {
                debugTagSeed = StringDecoder.seed();
            }
            String debugTag;
            if (debugTagSeed * 5 % debugTagSeed == 0) {
                debugTag = "";
            } else {
                debugTag = StringSlicer.substring(126, "");
            }
            // packStep starts at 13 and is changed only to 11 in the append-check branch below. It
            // is non-zero on both paths, so packMessage is reached whenever the method gets that
            // far.
            int parsed = Integer.parseInt("");
            int packStep = 13;
            int debugStep;
            if (parsed != 0) {
                debugStep = 13;
            } else {
                debugTag = StringDecoder.toString(debugTag, -74);
                debugStep = 14;
            }
            int debugMethodSeed;
            if (debugStep != 0) {
                debugMethodSeed = StringDecoder.seed();
            } else {
                debugMethodSeed = 1;
            }
            String debugMethod;
            if (debugMethodSeed * 4 % debugMethodSeed != 0) {
                debugMethod = StringSlicer.substring(98, "");
            } else {
                debugMethod = "";
            }
            int parsedAgain = Integer.parseInt("");
            int exitStep = 7;
            String packCheck = "";
            String builderCheck;
            int builderStep;
            // builderStep becomes 7 or 15 here, both non-zero, so the StringBuilder below is
            // created on either path before the append steps use it.
            if (parsedAgain != 0) {
                builderCheck = "";
                builderStep = 7;
            } else {
                debugMethod = StringDecoder.toString(debugMethod, 5);
                builderStep = 15;
                builderCheck = "";
            }
            StringBuilder builder;
            if (builderStep != 0) {
                builder = new StringBuilder();
                builderCheck = "";
            } else {
                builder = null;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            // prefixDivisor equals prefixSeed on the seed path. The test therefore asks whether
            // three times the seed is a multiple of the seed, as in the other log arguments.
            if (Integer.parseInt(builderCheck) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.seed();
                prefixDivisor = prefixSeed;
                prefixFactor = 3;
            }
            String debugText;
            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                debugText = StringSlicer.substring(108, "");
            } else {
                debugText = "";
            }
            String appendCheck;
            int appendStep;
            if (Integer.parseInt("") != 0) {
                appendCheck = "";
                appendStep = 8;
            } else {
                // appendStep becomes 8 or 12, both non-zero, so the append block below runs on
                // either path.
                debugText = StringDecoder.toString(debugText, 1829);
                appendStep = 12;
                appendCheck = "";
            }
            // Two-part debug text: the builder first gets the decoded prefix, then debugText is
            // replaced with body.toString(), which the debug call appends. A body with key k and
            // device map m is logged as the prefix followed by {k=m's text}.
            if (appendStep != 0) {
                builder.append(debugText);
                debugText = body.toString();
                appendCheck = "";
            }
            // When the check value parses to non-zero, packStep becomes 11 and the debug line is
            // skipped. Otherwise the assembled prefix and body text go to DcmLog.debug.
            if (Integer.parseInt(appendCheck) != 0) {
                packStep = 11;
                packCheck = appendCheck;
            } else {
                DcmLog.debug(debugTag, debugMethod, builder.append(debugText).toString());
            }

            // packMessage処理
            byte[] ret;
            // packMessage comes from BaseMessageFormatter and turns the body map, with its nested
            // device map, into the bytes returned to createVoiceData.
            if (packStep != 0) {
                ret = packMessage(body);
                packCheck = "";
            } else {
                ret = null;
            }
            int exitTagSeed;
            // If the pack check parses to non-zero, the packed bytes are dropped and null is
            // returned. Otherwise the exit-tag seed is drawn as usual.
            if (Integer.parseInt(packCheck) != 0) {
                ret = null;
                exitTagSeed = 1;
            } else {
                exitTagSeed = StringDecoder.seed();
            }
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed != 0) {
                exitTag = StringDecoder.toString("", 42);
            } else {
                exitTag = "";
            }
            // exitStep starts at 7 and becomes 3 on the zero branch, non-zero either way, so
            // exitSeed is always redrawn before the exit log.
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.toString(exitTag, 177);
                exitStep = 3;
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag, StringDecoder.toString(exitSeed * 5 % exitSeed != 0 ? StringDecoder.toString("", 8) : "", 89));
            return ret;
        } catch (MicGainMessageFormatter$ParseException e) {
            // A null return reaches createVoiceData, which still queues a QueueVoiceMessage built
            // around it.
            return null;
        }
    }

    /**
     * @see BaseMessageFormatter#createVoiceData(short[], boolean, boolean)
     */
    @Override
    public void createVoiceData(short[] voiceData, boolean speakingFlag, boolean lastVoiceData) throws OtherAbnormalityException {
        // The request body is rebuilt from the current entity values on every call. The queued
        // message pairs those bytes with lastVoiceData.
        int parsed = Integer.parseInt("");
        int errorStep = 9;
        int enterTagSeed;
        int enterTagKey;
        if (parsed != 0) {
            enterTagSeed = 3;
            enterTagKey = 3;
        } else {
            enterTagSeed = StringSlicer.seed();
            enterTagKey = 9;
        }
        // On the branch taken when the parse result is zero, the enter tag uses key 9 with a
        // freshly drawn seed; otherwise it uses key 3 and seed 3.
        String enterTag = StringSlicer.substring(enterTagKey, enterTagSeed * 2 % enterTagSeed == 0 ? "" : StringSlicer.substring(79, ""));
        int parsedAgain = Integer.parseInt("");
        int exitStep = 5;
        int exitSeed = 1;
        int enterStep;
        int enterMethodKey;
        if (parsedAgain != 0) {
            enterStep = 4;
            enterMethodKey = 1;
        } else {
            enterMethodKey = 68;
            enterStep = 5;
        }
        int enterMethodSeed;
        // enterStep is 4 or 5, never zero, so the enter-method seed is always drawn from
        // StringSlicer.
        if (enterStep != 0) {
            enterMethodSeed = StringSlicer.seed();
        } else {
            enterMethodSeed = 1;
        }
        DcmLog.enter(enterTag, StringSlicer.substring(enterMethodKey, enterMethodSeed * 3 % enterMethodSeed != 0 ? StringDecoder.toString("", 91) : ""));
        try {
            // buildRequestBody finishes before put is called. put waits for queue space rather
            // than failing, so an interruption during that wait is the only checked failure
            // handled here.
            this.voiceMessageQueue.put(new QueueVoiceMessage(buildRequestBody(), lastVoiceData));
        } catch (InterruptedException e) {
            // On interruption, the error is logged with the exception and then the exit is logged,
            // keeping enter and exit paired, before the cause is rethrown wrapped in
            // OtherAbnormalityException.
            int errorTagSeed;
            int errorTagKey;
            if (Integer.parseInt("") != 0) {
                errorTagSeed = 1;
                errorTagKey = 1;
            } else {
                errorTagSeed = StringSlicer.seed();
                errorTagKey = 779;
            }
            String errorTag = StringSlicer.substring(errorTagKey, errorTagSeed * 4 % errorTagSeed != 0 ? StringSlicer.substring(34, "") : "");
            int errorMethodKey;
            if (Integer.parseInt("") != 0) {
                errorMethodKey = 1;
            } else {
                errorMethodKey = 92;
                errorStep = 4;
            }
            int errorMethodSeed;
            int errorMethodDivisor;
            int errorMethodFactor;
            // errorStep starts at 9 and becomes 4 on the zero-parse branch. Both are non-zero, so
            // the error method seed is drawn and tested with factor 3.
            if (errorStep != 0) {
                errorMethodSeed = StringSlicer.seed();
                errorMethodDivisor = errorMethodSeed;
                errorMethodFactor = 3;
            } else {
                errorMethodSeed = 1;
                errorMethodDivisor = 1;
                errorMethodFactor = 1;
            }
            String errorMethod = StringSlicer.substring(errorMethodKey, errorMethodSeed * errorMethodFactor % errorMethodDivisor == 0 ? "" : StringDecoder.toString("", 67));
            int parsedError = Integer.parseInt("");
            int errorExitStep = 11;
            int errorMessageKey;
            int errorMessageStep;
            if (parsedError != 0) {
                errorMessageKey = 1;
                errorMessageStep = 12;
            } else {
                errorMessageKey = 6;
                errorMessageStep = 11;
            }
            int errorMessageSeed;
            if (errorMessageStep != 0) {
                errorMessageSeed = StringSlicer.seed();
            } else {
                errorMessageSeed = 1;
            }
            String errorMessage = StringSlicer.substring(errorMessageKey, errorMessageSeed * 4 % errorMessageSeed != 0 ? StringSlicer.substring(12, "") : "");
            // The error exit tag key is built in two steps: 26 on the branch that logs the error,
            // then 38 is added because errorLogStep (11 or 8) is non-zero, giving 64. The other
            // branch gives 0 + 38 = 38.
            int errorExitTagKey;
            int errorLogStep;
            if (Integer.parseInt("") != 0) {
                errorExitTagKey = 0;
                errorLogStep = 11;
            } else {
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                errorExitTagKey = 26;
                errorLogStep = 8;
            }
            int errorExitTagSeed;
            if (errorLogStep != 0) {
                errorExitTagKey += 38;
                errorExitTagSeed = StringSlicer.seed();
            } else {
                errorExitTagKey = 1;
                errorExitTagSeed = 1;
            }
            String errorExitTag = StringSlicer.substring(errorExitTagKey, errorExitTagSeed * 2 % errorExitTagSeed == 0 ? "" : StringDecoder.toString("", 114));
            int errorExitMethodKey;
            if (Integer.parseInt("") != 0) {
                errorExitMethodKey = 1;
                errorExitStep = 12;
            } else {
                errorExitMethodKey = -39;
            }
            // errorExitStep is 11 or 12, so exitSeed is always redrawn before the exit log that
            // precedes the rethrow.
            if (errorExitStep != 0) {
                exitSeed = StringSlicer.seed();
            }
            DcmLog.exit(errorExitTag, StringSlicer.substring(errorExitMethodKey, exitSeed * 3 % exitSeed == 0 ? "" : StringSlicer.substring(63, "")));
            throw new OtherAbnormalityException(e);
        }
        int exitTagSeed;
        int exitTagDivisor;
        int exitTagKey;
        // Normal exit: on the zero-parse branch the tag uses key -16 and a seed whose divisor
        // equals itself, so the test reduces to five times the seed modulo the seed.
        if (Integer.parseInt("") != 0) {
            exitTagSeed = 1;
            exitTagDivisor = 1;
            exitTagKey = 1;
        } else {
            exitTagSeed = StringSlicer.seed();
            exitTagKey = -16;
            exitTagDivisor = exitTagSeed;
        }
        String exitTag = StringSlicer.substring(exitTagKey, exitTagSeed * 5 % exitTagDivisor == 0 ? "" : StringSlicer.substring(108, ""));
        int exitMethodKey;
        if (Integer.parseInt("") != 0) {
            exitStep = 15;
            exitMethodKey = 1;
        } else {
            exitMethodKey = 23;
        }
        // exitStep is 5 or 15, never zero, so a fresh seed always replaces the initial value of 1
        // before the final exit log.
        if (exitStep != 0) {
            exitSeed = StringSlicer.seed();
        }
        DcmLog.exit(exitTag, StringSlicer.substring(exitMethodKey, exitSeed * 4 % exitSeed != 0 ? StringSlicer.substring(108, "") : ""));
    }

    /**
     * Mic Gain Message Entity Getter
     * @return MicGainMessageEntity Mic Gain Message Entity
     */
    public MicGainMessageEntity getMicGainMessageEntity() {
        try {
            // Returns the entity the formatter itself uses, not a copy. Changes made through it,
            // such as a content length set by makeHeader, are seen by getURL, makeHeader and
            // buildDeviceInfo.
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 4 % enterTagSeed != 0) {
                enterTag = StringSlicer.substring(23, "");
            } else {
                enterTag = "";
            }
            int enterStep;
            // enterStep is 11 or 9, so the enter-method seed is always drawn. On the zero-parse
            // branch the tag is then transformed with key 123.
            if (Integer.parseInt("") != 0) {
                enterStep = 11;
            } else {
                enterTag = StringDecoder.toString(enterTag, 123);
                enterStep = 9;
            }
            int exitSeed = 1;
            int enterMethodSeed;
            if (enterStep != 0) {
                enterMethodSeed = StringDecoder.seed();
            } else {
                enterMethodSeed = 1;
            }
            String enterMethod;
            if (enterMethodSeed * 3 % enterMethodSeed != 0) {
                enterMethod = StringDecoder.toString("", 69);
            } else {
                enterMethod = "";
            }
            int parsed = Integer.parseInt("");
            int exitStep = 5;
            int logStep;
            // logStep is 4 or 5, both non-zero, so DcmLog.enter runs before the exit-tag seed is
            // drawn.
            if (parsed != 0) {
                logStep = 4;
            } else {
                enterMethod = StringDecoder.toString(enterMethod, 55);
                logStep = 5;
            }
            int exitTagSeed;
            if (logStep != 0) {
                DcmLog.enter(enterTag, enterMethod);
                exitTagSeed = StringDecoder.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringSlicer.substring(57, "");
            }
            if (Integer.parseInt("") != 0) {
                exitStep = 4;
            } else {
                exitTag = StringDecoder.toString(exitTag, 4);
            }
            // exitStep is 5 or 4, so the exit seed is always redrawn. The method name is
            // transformed with key 181 only when the parse result is zero.
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            String exitMethod;
            if (exitSeed * 4 % exitSeed == 0) {
                exitMethod = "";
            } else {
                exitMethod = StringDecoder.toString("", 38);
            }
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.toString(exitMethod, 181) : exitMethod);
            return this.entity;
        } catch (MicGainMessageFormatter$ParseException e) {
            // If MicGainMessageFormatter$ParseException is raised, callers receive null instead of
            // the entity and must handle that result.
            return null;
        }
    }

    /**
     * @see BaseMessageFormatter#getOkHttpClientCancelFlag()
     */
    @Override
    public Boolean getOkHttpClientCancelFlag() {
        try {
            // Only logs entry and exit. Every path ends at the final return, so callers always
            // receive null from this method.
            int parsed = Integer.parseInt("");
            int fallbackKey = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagKey;
            if (parsed != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagKey = 1;
            } else {
                enterTagSeed = StringSlicer.seed();
                enterTagDivisor = enterTagSeed;
                enterTagKey = 5;
            }
            String enterTag = StringSlicer.substring(enterTagKey, enterTagSeed * 2 % enterTagDivisor == 0 ? "" : StringSlicer.substring(84, ""));
            int enterStep;
            int enterMethodKey;
            // enterStep is 13 or 6, never zero, so the enter-method seed is always drawn; the
            // method key is 1581 on the zero-parse branch and 1 otherwise.
            if (Integer.parseInt("") != 0) {
                enterStep = 13;
                enterMethodKey = 1;
            } else {
                enterMethodKey = 1581;
                enterStep = 6;
            }
            int enterMethodSeed;
            if (enterStep != 0) {
                enterMethodSeed = StringSlicer.seed();
            } else {
                enterMethodSeed = 1;
            }
            int exitStep = 4;
            String enterMethod = StringSlicer.substring(enterMethodKey, enterMethodSeed * 4 % enterMethodSeed == 0 ? "" : StringDecoder.toString("", 59));
            int exitTagBase;
            int exitTagOffset;
            if (Integer.parseInt("") != 0) {
                exitTagBase = 0;
                exitStep = 5;
                exitTagOffset = 0;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                exitTagBase = 16;
                exitTagOffset = 73;
            }
            int exitTagKey;
            int exitTagSeed;
            // exitStep is 4 or 5, so the key is computed: 16 + 73 = 89 on the branch that logged
            // the enter call, 0 + 0 = 0 otherwise.
            if (exitStep != 0) {
                exitTagKey = exitTagBase + exitTagOffset;
                exitTagSeed = StringSlicer.seed();
            } else {
                exitTagKey = 1;
                exitTagSeed = 1;
            }
            String exitTag = StringSlicer.substring(exitTagKey, exitTagSeed * 2 % exitTagSeed == 0 ? "" : StringSlicer.substring(125, ""));
            // The exit method key is 3 when the parse result is zero, else fallbackKey, which
            // stays 1.
            int exitMethodKey = Integer.parseInt("") == 0 ? 3 : fallbackKey;
            int exitMethodSeed = StringSlicer.seed();
            DcmLog.exit(exitTag, StringSlicer.substring(exitMethodKey, exitMethodSeed * 4 % exitMethodSeed != 0 ? StringSlicer.substring(28, "") : ""));
        } catch (MicGainMessageFormatter$ParseException e) {}
        return null;
    }

    /**
     * @see BaseMessageFormatter#getURL()
     */
    @Override
    public URL getURL() throws IllegalParameterException {
        // The enter tag is chosen by the seed test and then, on the zero-parse branch, transformed
        // by StringDecoder.toString with key 26.
        int enterTagSeed = StringDecoder.seed();
        int enterTagCheck = enterTagSeed * 3 % enterTagSeed;
        int errorExitStep = 7;
        String enterTag;
        if (enterTagCheck == 0) {
            enterTag = "";
        } else {
            enterTag = StringSlicer.substring(7, "");
        }
        int parsed = Integer.parseInt("");
        int errorMessageStep = 12;
        int enterStep;
        if (parsed != 0) {
            enterStep = 6;
        } else {
            enterTag = StringDecoder.toString(enterTag, 26);
            enterStep = 12;
        }
        int exitSeed = 1;
        int enterMethodSeed;
        // enterStep is 6 or 12, so the enter-method seed is always drawn; the result is
        // transformed with key 207 at the enter call when the parse result is zero.
        if (enterStep != 0) {
            enterMethodSeed = StringDecoder.seed();
        } else {
            enterMethodSeed = 1;
        }
        String enterMethod;
        if (enterMethodSeed * 3 % enterMethodSeed != 0) {
            enterMethod = StringDecoder.toString("", 33);
        } else {
            enterMethod = "";
        }
        DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterMethod, 207) : enterMethod);
        int exitStep = 14;
        URL ret;
        try {
            ret = new URL(this.entity.getScheme(), this.communicationParameter.getBackendType(), this.communicationParameter.getBackendPort(), this.entity.getPathPart());
        } catch (MalformedURLException e) {
            // An unknown protocol surfaces as MalformedURLException. It is logged with the
            // exception, an exit is logged, and it is rethrown wrapped as
            // IllegalParameterException, so callers see only that checked type.
            int errorTagSeed = StringDecoder.seed();
            String errorTag;
            if (errorTagSeed * 5 % errorTagSeed == 0) {
                errorTag = "";
            } else {
                errorTag = StringSlicer.substring(99, "");
            }
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 10;
            } else {
                errorTag = StringDecoder.toString(errorTag, 59);
                errorMethodStep = 9;
            }
            int errorMethodSeed;
            if (errorMethodStep != 0) {
                errorMethodSeed = StringDecoder.seed();
            } else {
                errorMethodSeed = 1;
            }
            String errorMethod;
            if (errorMethodSeed * 3 % errorMethodSeed != 0) {
                errorMethod = StringSlicer.substring(101, "");
            } else {
                errorMethod = "";
            }
            if (Integer.parseInt("") == 0) {
                errorMethod = StringDecoder.toString(errorMethod, 194);
                errorMessageStep = 3;
            }
            int errorMessageSeed;
            int errorMessageFactor;
            int errorMessageDivisor;
            // errorMessageStep starts at 12 and becomes 3 on the zero-parse branch, both non-zero,
            // so the message seed is drawn and tested with factor 5.
            if (errorMessageStep != 0) {
                errorMessageSeed = StringDecoder.seed();
                errorMessageFactor = 5;
                errorMessageDivisor = errorMessageSeed;
            } else {
                errorMessageSeed = 1;
                errorMessageDivisor = 1;
                errorMessageFactor = 1;
            }
            String errorMessage;
            if (errorMessageSeed * errorMessageFactor % errorMessageDivisor != 0) {
                errorMessage = StringDecoder.toString("", 25);
            } else {
                errorMessage = "";
            }
            int errorLogStep;
            if (Integer.parseInt("") != 0) {
                errorLogStep = 4;
            } else {
                errorMessage = StringDecoder.toString(errorMessage, 3);
                errorLogStep = 2;
            }
            int errorExitTagSeed;
            // errorLogStep is 4 or 2, never zero, so DcmLog.error always runs once the catch is
            // reached, followed by the exit-tag seed.
            if (errorLogStep != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                errorExitTagSeed = StringDecoder.seed();
            } else {
                errorExitTagSeed = 1;
            }
            String errorExitTag;
            if (errorExitTagSeed * 3 % errorExitTagSeed == 0) {
                errorExitTag = "";
            } else {
                errorExitTag = StringSlicer.substring(122, "");
            }
            if (Integer.parseInt("") == 0) {
                errorExitTag = StringDecoder.toString(errorExitTag, 387);
                errorExitStep = 14;
            }
            // errorExitStep is 7 or 14, so exitSeed is redrawn before the error-path exit log,
            // whose method name uses key 559 when the parse result is zero.
            if (errorExitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            String errorExitMethod;
            if (exitSeed * 3 % exitSeed == 0) {
                errorExitMethod = "";
            } else {
                errorExitMethod = StringDecoder.toString("", 27);
            }
            DcmLog.exit(errorExitTag, Integer.parseInt("") == 0 ? StringDecoder.toString(errorExitMethod, 559) : errorExitMethod);
            throw new IllegalParameterException(e);
        }

        int exitTagSeed = StringDecoder.seed();
        String exitTag;
        if (exitTagSeed * 5 % exitTagSeed != 0) {
            exitTag = StringSlicer.substring(104, "");
        } else {
            exitTag = "";
        }
        if (Integer.parseInt("") == 0) {
            exitTag = StringDecoder.toString(exitTag, 6);
            exitStep = 15;
        }
        // exitStep is 14 or 15, so the seed is redrawn. The exit method name is transformed with
        // key -80 on every path before ret is returned.
        if (exitStep != 0) {
            exitSeed = StringDecoder.seed();
        }
        DcmLog.exit(exitTag, StringDecoder.toString(exitSeed * 3 % exitSeed == 0 ? "" : StringDecoder.toString("", 38), -80));
        return ret;
    }

    /**
     * @see BaseMessageFormatter#getVoiceData()
     */
    @Override
    public QueueVoiceMessage getVoiceData() throws OtherAbnormalityException {
        try {
            // Pulls the next packed message that createVoiceData queued, with the same enter and
            // exit logging as the other methods.
            int parsed = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagKey;
            if (parsed != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagKey = 1;
            } else {
                enterTagSeed = StringSlicer.seed();
                enterTagKey = -47;
                enterTagDivisor = enterTagSeed;
            }
            String enterTag = StringSlicer.substring(enterTagKey, enterTagSeed * 3 % enterTagDivisor == 0 ? "" : StringDecoder.toString("", 55));
            int parsedAgain = Integer.parseInt("");
            int takeStep = 4;
            int enterMethodBase;
            int enterMethodOffset;
            int enterMethodStep;
            if (parsedAgain != 0) {
                enterMethodBase = 0;
                enterMethodOffset = 0;
                enterMethodStep = 4;
            } else {
                enterMethodStep = 6;
                enterMethodOffset = 102;
                enterMethodBase = -2;
            }
            int enterMethodKey;
            int enterMethodSeed;
            if (enterMethodStep != 0) {
                // On the zero-parse branch the enter method key is -2 + 102 = 100; on the other
                // branch both parts are 0 and the key is 0.
                enterMethodKey = enterMethodBase + enterMethodOffset;
                enterMethodSeed = StringSlicer.seed();
            } else {
                enterMethodKey = 1;
                enterMethodSeed = 1;
            }
            int exitStep = 2;
            String enterMethod = StringSlicer.substring(enterMethodKey, enterMethodSeed * 2 % enterMethodSeed != 0 ? StringSlicer.substring(58, "") : "");
            String takeCheck;
            MicGainMessageFormatter formatter;
            // On the zero-parse branch formatter is this, so takeMessage reads this instance's own
            // queue; on the other branch formatter is null.
            if (Integer.parseInt("") != 0) {
                takeCheck = "";
                formatter = null;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                takeCheck = "";
                takeStep = 15;
                formatter = this;
            }
            QueueVoiceMessage ret;
            if (takeStep != 0) {
                // takeMessage is inherited and receives this formatter's queue, so messages come
                // out in the order createVoiceData put them. Whether it waits on an empty queue
                // depends on that method.
                ret = formatter.takeMessage(formatter.voiceMessageQueue);
                takeCheck = "";
            } else {
                ret = null;
            }
            int exitTagStep;
            int exitTagKey;
            // When takeCheck parses to zero, the exit tag uses key -104 and step 8; otherwise key
            // 1 and step 9. Both steps are non-zero, so the seed is always drawn.
            if (Integer.parseInt(takeCheck) != 0) {
                exitTagStep = 9;
                exitTagKey = 1;
            } else {
                exitTagKey = -104;
                exitTagStep = 8;
            }
            int exitTagSeed;
            if (exitTagStep != 0) {
                exitTagSeed = StringSlicer.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag = StringSlicer.substring(exitTagKey, exitTagSeed * 3 % exitTagSeed != 0 ? StringSlicer.substring(78, "") : "");
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitStep = 14;
                exitMethodKey = 1;
            } else {
                exitMethodKey = 111;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.seed();
            }
            DcmLog.exit(exitTag, StringSlicer.substring(exitMethodKey, exitSeed * 3 % exitSeed != 0 ? StringSlicer.substring(118, "") : ""));
            return ret;
        } catch (MicGainMessageFormatter$ParseException e) {
            // On MicGainMessageFormatter$ParseException, null is returned in place of a message,
            // and nothing taken from the queue is returned.
            return null;
        }
    }

    /**
     * @see BaseMessageFormatter#makeHeader(long)
     */
    @Override
    public Map<String, String> makeHeader(long contentLength) {
        try {
            // Builds the request header map from the entity, adds cookies through the inherited
            // addCookieHeader, records the content length and logs each entry.
            int parsed = Integer.parseInt("");
            int exitSeed = 1;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagKey;
            if (parsed != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagKey = 1;
            } else {
                enterTagSeed = StringSlicer.seed();
                enterTagDivisor = enterTagSeed;
                enterTagKey = 4;
            }
            int enterTagCheck = enterTagSeed * 2 % enterTagDivisor;
            String emptyText = "";
            String enterTag = StringSlicer.substring(enterTagKey, enterTagCheck != 0 ? StringSlicer.substring(78, "") : "");
            int enterMethodSeed;
            if ((Integer.parseInt("") != 0 ? 12 : 7) != 0) {
                enterMethodSeed = StringSlicer.seed();
            } else {
                enterMethodSeed = 1;
            }
            String enterMethod = StringSlicer.substring(1, enterMethodSeed * 3 % enterMethodSeed != 0 ? StringDecoder.toString("", 92) : "");
            int debugTagDividend;
            int debugTagStep;
            int debugTagDivisor;
            // The debug tag key is an integer quotient: 672 / 145 = 4 with remainder 92 on the
            // branch that logs the enter call, or 256 / 256 = 1 otherwise.
            if (Integer.parseInt("") != 0) {
                debugTagDividend = 256;
                debugTagStep = 6;
                debugTagDivisor = 256;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                debugTagDividend = 672;
                debugTagDivisor = 145;
                debugTagStep = 10;
            }
            int debugTagKey;
            int debugTagSeed;
            if (debugTagStep != 0) {
                debugTagKey = debugTagDividend / debugTagDivisor;
                debugTagSeed = StringSlicer.seed();
            } else {
                debugTagKey = 1;
                debugTagSeed = 1;
            }
            String debugTag = StringSlicer.substring(debugTagKey, debugTagSeed * 5 % debugTagSeed != 0 ? StringDecoder.toString("", 80) : emptyText);
            int debugMethodStep;
            int debugMethodKey;
            // debugMethodStep is 9 or 10, so the seed is always drawn; the key is -81 on the
            // zero-parse branch.
            if (Integer.parseInt("") != 0) {
                debugMethodStep = 9;
                debugMethodKey = 1;
            } else {
                debugMethodKey = -81;
                debugMethodStep = 10;
            }
            int debugMethodSeed;
            if (debugMethodStep != 0) {
                debugMethodSeed = StringSlicer.seed();
            } else {
                debugMethodSeed = 1;
            }
            String debugMethod = StringSlicer.substring(debugMethodKey, debugMethodSeed * 4 % debugMethodSeed == 0 ? "" : StringSlicer.substring(86, ""));
            if (Integer.parseInt("") == 0) {
                // The incoming content length is logged as decimal text before any header is
                // built, so the logged value is the argument itself, not the entity's value.
                DcmLog.debug(debugTag, debugMethod, String.valueOf(contentLength));
            }
            // HashMap keeps no key order, so the per-key debug lines below come out in hash order,
            // not insertion order.
            HashMap<String, String> header = new HashMap<String, String>();
            int methodKeySeed = StringSlicer.seed();
            // Four fixed entries come from the entity: method, path, scheme and content types.
            // Their keys come from StringSlicer.substring with keys 40, 5, 81 and 26.
            header.put(StringSlicer.substring(40, methodKeySeed * 4 % methodKeySeed != 0 ? StringDecoder.toString("", 82) : ""), this.entity.getMethod());
            int pathKeySeed = StringSlicer.seed();
            header.put(StringSlicer.substring(5, pathKeySeed * 4 % pathKeySeed != 0 ? StringSlicer.substring(97, "") : ""), this.entity.getPath());
            int schemeKeySeed = StringSlicer.seed();
            header.put(StringSlicer.substring(81, schemeKeySeed * 3 % schemeKeySeed != 0 ? StringDecoder.toString("", 100) : ""), this.entity.getScheme());
            int contentTypeKeySeed = StringSlicer.seed();
            header.put(StringSlicer.substring(26, contentTypeKeySeed * 5 % contentTypeKeySeed != 0 ? StringDecoder.toString("", 126) : ""), this.entity.getContentTypes());
            if (Integer.parseInt("") == 0) {
                // addCookieHeader is inherited and writes into the same map after the four fixed
                // entries. Any of those keys it writes replaces the value set above.
                addCookieHeader(header);
            }
            // The length is stored in the entity first and then read back. The header value is
            // whatever getContentLength returns after the set; for example, 1024 becomes the text
            // "1024" if the entity keeps it unchanged.
            this.entity.setContentLength(contentLength);
            int contentLengthKeySeed = StringSlicer.seed();
            header.put(StringSlicer.substring(259, contentLengthKeySeed * 5 % contentLengthKeySeed != 0 ? StringSlicer.substring(119, "") : ""), String.valueOf(this.entity.getContentLength()));
            // Logs every header as one debug line: a generated tag, the key as the method argument
            // and the value's text. Each value must be non-null here, because toString is called
            // on it.
            Iterator<String> iterator = header.keySet().iterator();
            int exitStep;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // exitStep is set to 8 at the start of each pass, including the final check that
                // ends the loop, so it is non-zero when the exit seed test runs.
                exitStep = 8;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int logTagKey;
                int logStep;
                String key;
                if (Integer.parseInt("") != 0) {
                    logTagKey = 0;
                    logStep = 8;
                    key = null;
                } else {
                    key = (String) next;
                    logStep = 10;
                    logTagKey = 24;
                }
                int logTagSeed;
                // logStep is 8 or 10, so 28 is always added: 24 + 28 = 52 for the tag key on the
                // zero-parse branch, or 0 + 28 = 28 otherwise.
                if (logStep != 0) {
                    logTagKey += 28;
                    logTagSeed = StringSlicer.seed();
                } else {
                    logTagKey = 1;
                    logTagSeed = 1;
                }
                DcmLog.debug(StringSlicer.substring(logTagKey, logTagSeed * 3 % logTagSeed == 0 ? "" : StringDecoder.toString("", 74)), key, header.get(key).toString());
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                // On the zero-parse branch the exit tag uses key -25 and a seed that divides
                // itself; the exit method key is then 2145.
                exitTagSeed = StringSlicer.seed();
                exitTagKey = -25;
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagKey, exitTagSeed * 5 % exitTagDivisor == 0 ? "" : StringSlicer.substring(34, ""));
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitStep = 15;
                exitMethodKey = 1;
            } else {
                exitMethodKey = 2145;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.seed();
            }
            DcmLog.exit(exitTag, StringSlicer.substring(exitMethodKey, exitSeed * 3 % exitSeed != 0 ? StringDecoder.toString("", 12) : ""));
            // Returns the HashMap itself, so a caller's later changes to it do not reach the
            // entity, whose content length was already set above.
            return header;
        } catch (MicGainMessageFormatter$ParseException e) {
            return null;
        }
    }

    /**
     * @see BaseMessageFormatter#putOkHttpClientCancelFlag(Boolean)
     */
    @Override
    public void putOkHttpClientCancelFlag(Boolean cancelFlag) {
        try {
            // Only logs entry and exit. The enter tag is chosen by the seed test and then
            // transformed with key 2583 on the zero-parse branch.
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 5 % enterTagSeed != 0) {
                enterTag = StringSlicer.substring(64, "");
            } else {
                enterTag = "";
            }
            int parsed = Integer.parseInt("");
            // enterStep starts at 7 and can only become 6, so DcmLog.enter runs on both paths
            // before the exit-tag seed is drawn.
            int enterStep = 7;
            int enterMethodStep;
            if (parsed != 0) {
                enterMethodStep = 7;
            } else {
                enterTag = StringDecoder.toString(enterTag, 2583);
                enterMethodStep = 13;
            }
            int exitSeed = 1;
            int enterMethodSeed;
            if (enterMethodStep != 0) {
                enterMethodSeed = StringDecoder.seed();
            } else {
                enterMethodSeed = 1;
            }
            String enterMethod;
            if (enterMethodSeed * 3 % enterMethodSeed == 0) {
                enterMethod = "";
            } else {
                enterMethod = StringSlicer.substring(126, "");
            }
            if (Integer.parseInt("") != 0) {
                enterStep = 6;
            } else {
                enterMethod = StringDecoder.toString(enterMethod, 2805);
            }
            int exitTagSeed;
            if (enterStep != 0) {
                DcmLog.enter(enterTag, enterMethod);
                exitTagSeed = StringDecoder.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 3 % exitTagSeed != 0) {
                exitTag = StringSlicer.substring(96, "");
            } else {
                exitTag = "";
            }
            int exitStep;
            // exitStep is 9 or 15, never zero, so exitSeed is redrawn. The exit method name is
            // then transformed with key -84 on every path.
            if (Integer.parseInt("") != 0) {
                exitStep = 9;
            } else {
                exitTag = StringDecoder.toString(exitTag, 88);
                exitStep = 15;
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag, StringDecoder.toString(exitSeed * 3 % exitSeed != 0 ? StringDecoder.toString("", 103) : "", -84));
        } catch (MicGainMessageFormatter$ParseException e) {}
    }

}
