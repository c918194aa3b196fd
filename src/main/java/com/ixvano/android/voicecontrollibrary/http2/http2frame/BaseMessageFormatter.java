/*
 * Serves as the abstract base for voice message formatters. It takes queued voice messages by
 * blocking, serializes key-value maps to MessagePack bytes, and keeps a cookie that is later
 * copied into a header map. setCookie writes the instance cookie field and addCookieHeader reads
 * it, so a cookie reaches the headers only if setCookie ran earlier on the same instance. Each of
 * the four public concrete methods wraps its work in DcmLog enter and exit records, with log
 * strings built through StringSlicer and StringDecoder. Failures are logged before they are
 * rethrown as the library's own exceptions or are kept locally. Subclasses supply voice data, the
 * URL, headers and a cancel flag.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.entity.QueueVoiceMessage;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.msgpack.jackson.dataformat.MessagePackMapper;

/**
 * メッセージ整形の基底クラス
 */
public abstract class BaseMessageFormatter {

    private static final String defaultValue = "";
    private static final String defaultLabel = "";

    /**
     * Cookie held per instance. setCookie writes it and addCookieHeader reads it. It starts as
     * null, so addCookieHeader adds no header until a non-null cookie is set.
     */
    private String cookie = null;

    /**
     * キューから音声メッセージを取り出す
     *
     * @param queue Queue<QueueVoiceMessage>
     * @return QueueVoiceMessage
     * @throws OtherAbnormalityException otherAbnormalityException
     */
    public QueueVoiceMessage takeMessage(LinkedBlockingQueue<QueueVoiceMessage> queue) throws OtherAbnormalityException {
        // Each log string below comes from StringSlicer.substring with a numeric key and a
        // fallback argument. A check value picks the key and fallback, and when the check is zero
        // the branch seeded from StringSlicer is the one used.
        int tagCheck = Integer.parseInt("");
        int exitTagStep = 5;
        int exitSeed = 1;
        int tagSeed;
        int tagDivisor;
        int tagKey;
        if (tagCheck != 0) {
            tagSeed = 1;
            tagDivisor = 1;
            tagKey = 1;
        } else {
            tagSeed = StringSlicer.substring();
            tagDivisor = tagSeed;
            tagKey = 5;
        }
        // tagDivisor equals tagSeed, so tagSeed * 5 is a multiple of the divisor for any nonzero
        // seed whose product does not overflow. The remainder is then 0 and the empty string is
        // passed as the fallback; only a nonzero remainder calls StringSlicer a second time.
        String tag = StringSlicer.substring(tagKey,
                tagSeed * 5 % tagDivisor == 0 ? "" : StringSlicer.substring(98, ""));
        int methodCheck = Integer.parseInt("");
        int exitTagKey = 0;
        int methodStep;
        int methodBase;
        if (methodCheck != 0) {
            methodStep = 1;
            methodBase = 0;
        } else {
            methodBase = 82;
            methodStep = 5;
        }
        // On the zero-check path the key is 82 + 5 = 87; on the other path it is 0 + 1 = 1.
        int methodKey = methodBase + methodStep;
        int methodSeed = StringSlicer.substring();
        // The enter record is written before blocking. An enter without a matching exit in the log
        // therefore marks a caller still waiting on the queue.
        DcmLog.enter(tag,
                StringSlicer.substring(methodKey,
                methodSeed * 4 % methodSeed != 0 ? StringSlicer.substring(85, "")
                : ""));
        // exitStep decides whether errorMessageSeed and exitSeed are fetched from StringSlicer. It
        // is only ever 15 or 11 and never zero, so both are fetched on every path.
        int exitStep = 15;
        QueueVoiceMessage message;
        try {
            // take blocks until an element is available and removes it, so an empty queue makes
            // the caller wait instead of receiving null. Each message goes to exactly one taker.
            message = queue.take();
        } catch (InterruptedException e) {
            // When interrupted while waiting, the method logs an error and a matching exit record,
            // then wraps the InterruptedException in OtherAbnormalityException. Callers therefore
            // see the library exception, not the checked interrupt.
            int errorTagSeed;
            int errorTagKey;
            if (Integer.parseInt("") != 0) {
                errorTagSeed = 1;
                errorTagKey = 1;
            } else {
                errorTagSeed = StringSlicer.substring();
                errorTagKey = -27;
            }
            // errorTagSeed * 4 modulo errorTagSeed is 0 for a nonzero seed unless the product
            // overflows, which selects the empty fallback for the error tag.
            int errorTagRemainder = errorTagSeed * 4 % errorTagSeed;
            int errorMethodKey = 27;
            String errorTag = StringSlicer.substring(errorTagKey,
                    errorTagRemainder != 0 ? StringSlicer.substring(27, "")
                    : "");
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 5;
                errorMethodKey = 1;
            } else {
                errorMethodStep = 2;
            }
            int errorMethodSeed;
            int errorMethodFactor;
            int errorMethodDivisor;
            // errorMethodStep is 5 or 2 and never zero, so the seed from StringSlicer, with factor
            // 3 against a divisor equal to the seed, is the one used.
            if (errorMethodStep != 0) {
                errorMethodSeed = StringSlicer.substring();
                errorMethodFactor = 3;
                errorMethodDivisor = errorMethodSeed;
            } else {
                errorMethodSeed = 1;
                errorMethodDivisor = 1;
                errorMethodFactor = 1;
            }
            String errorMethod = StringSlicer.substring(errorMethodKey,
                    errorMethodSeed * errorMethodFactor % errorMethodDivisor == 0 ? ""
                    : StringSlicer.substring(104, ""));
            int errorMessageKey;
            if (Integer.parseInt("") != 0) {
                errorMessageKey = 1;
            } else {
                // On the zero-check path the message key is 1705 and exitStep drops from 15 to 11.
                // Both values are nonzero, so the message seed still comes from StringSlicer.
                errorMessageKey = 1705;
                exitStep = 11;
            }
            int errorMessageSeed;
            if (exitStep != 0) {
                errorMessageSeed = StringSlicer.substring();
            } else {
                errorMessageSeed = 1;
            }
            String errorMessage = StringSlicer.substring(errorMessageKey,
                    errorMessageSeed * 5 % errorMessageSeed == 0 ? ""
                    : StringDecoder.toString("", 54));
            if (Integer.parseInt("") != 0) {
                exitTagStep = 11;
            } else {
                // The error record carries the exception object, so the stack of the interruption
                // is kept in the log.
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                exitTagKey = -27;
            }
            int exitTagSeed;
            if (exitTagStep != 0) {
                // exitTagKey starts at 0 and is set to -27 on the logging branch, so adding 14
                // gives -13. On the other branch it stays 0 and becomes 14.
                exitTagKey += 14;
                exitTagSeed = StringSlicer.substring();
            } else {
                exitTagSeed = 1;
                exitTagKey = 1;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 3 % exitTagSeed == 0 ? ""
                    : StringDecoder.toString("", 97));
            int exitMethodStep;
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitMethodStep = 14;
                exitMethodKey = 1;
            } else {
                exitMethodKey = 391;
                exitMethodStep = 7;
            }
            if (exitMethodStep != 0) {
                // exitSeed is shared with the normal return path. Here it is refreshed from
                // StringSlicer because exitMethodStep is 14 or 7, never zero.
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitSeed * 2 % exitSeed == 0 ? "" : StringDecoder.toString("", 87)));
            // The exception is thrown after the exit record, so enter and exit stay paired for
            // this call even though no message is returned.
            throw new OtherAbnormalityException(e);
        }
        int returnTagSeed;
        int returnTagDivisor;
        int returnTagKey;
        if (Integer.parseInt("") != 0) {
            returnTagSeed = 1;
            returnTagDivisor = 1;
            returnTagKey = 1;
        } else {
            returnTagSeed = StringSlicer.substring();
            // On the zero-check path the return tag key is 1225. The divisor equals the seed, so
            // the remainder test again picks the empty fallback for a nonzero seed.
            returnTagKey = 1225;
            returnTagDivisor = returnTagSeed;
        }
        String returnTag = StringSlicer.substring(returnTagKey,
                returnTagSeed * 4 % returnTagDivisor == 0 ? ""
                : StringDecoder.toString("", 115));
        int returnMethodKey;
        if (Integer.parseInt("") != 0) {
            returnMethodKey = 1;
            exitStep = 11;
        } else {
            returnMethodKey = 40;
        }
        // Only this normal path reaches this point, because the catch block always throws.
        // exitStep here is 15, or 11 from the branch above; both are nonzero, so exitSeed is
        // refreshed.
        if (exitStep != 0) {
            exitSeed = StringSlicer.substring();
        }
        DcmLog.exit(returnTag,
                StringSlicer.substring(returnMethodKey,
                exitSeed * 4 % exitSeed == 0 ? "" : StringDecoder.toString("", 50)));
        // The message is returned only after the exit record, so the log marks the end of the wait
        // before the caller handles the message.
        return message;
    }

    /**
     * Message作成
     *
     * @param mappedData データ
     * @return byte[]
     */
    public byte[] packMessage(Map<String, Object> mappedData) {
        // The outer try catches every Throwable and hands it to rethrowUnchecked, which throws the
        // same object without wrapping it. This lets ResourceAbnormalityException leave a method
        // that declares no checked exceptions.
        try {
            int tagCheck = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (tagCheck != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 111;
                tagDivisor = tagSeed;
            }
            // exitStep stays 5 unless the failure path sets it to 4. Either way it is nonzero, so
            // exitSeed is refreshed before the close record.
            int exitStep = 5;
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagDivisor == 0 ? ""
                    : StringSlicer.substring(65, ""));
            int methodCheck = Integer.parseInt("");
            int errorMessageStep = 10;
            int methodStep;
            int methodKey;
            if (methodCheck != 0) {
                methodStep = 12;
                methodKey = 1;
            } else {
                // methodStep is 10 or 12, so methodSeed always comes from StringSlicer. The enter
                // string then uses the decoded fallback only when seed * 4 leaves a nonzero
                // remainder.
                methodKey = -19;
                methodStep = 10;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            DcmLog.enter(tag,
                    StringSlicer.substring(methodKey,
                    methodSeed * 4 % methodSeed != 0 ? StringDecoder.toString("", 106)
                    : ""));
            try {
                int exitTagSeed;
                int exitTagDivisor;
                int exitTagKey;
                if (Integer.parseInt("") != 0) {
                    exitTagSeed = 1;
                    exitTagDivisor = 1;
                    exitTagKey = 1;
                } else {
                    exitTagSeed = StringSlicer.substring();
                    exitTagDivisor = exitTagSeed;
                    exitTagKey = 4;
                }
                // exitTagKey is 4 on the zero-check path. The exit record is logged before
                // serialization, so a serialization failure leads to a second exit record from the
                // catch block below.
                String exitTag = StringSlicer.substring(exitTagKey,
                        exitTagSeed * 2 % exitTagDivisor == 0 ? ""
                        : StringSlicer.substring(119,
                        ""));
                int exitMethodStep;
                int exitMethodKey;
                if (Integer.parseInt("") != 0) {
                    exitMethodStep = 8;
                    exitMethodKey = 1;
                } else {
                    // On the zero-check path the exit method key is 2867, with factor 4 against a
                    // divisor equal to the seed.
                    exitMethodKey = 2867;
                    exitMethodStep = 6;
                }
                int exitMethodSeed;
                int exitMethodFactor;
                int exitMethodDivisor;
                if (exitMethodStep != 0) {
                    exitMethodSeed = StringSlicer.substring();
                    exitMethodFactor = 4;
                    exitMethodDivisor = exitMethodSeed;
                } else {
                    exitMethodSeed = 1;
                    exitMethodDivisor = 1;
                    exitMethodFactor = 1;
                }
                DcmLog.exit(exitTag,
                        StringSlicer.substring(exitMethodKey,
                        exitMethodSeed * exitMethodFactor % exitMethodDivisor == 0 ? ""
                        : StringSlicer.substring(74, "")));
                // A new MessagePackMapper is built on every call and writes the whole map, keys
                // and values, as MessagePack bytes. A value the mapper cannot serialize raises
                // JsonProcessingException, which is handled below.
                return new MessagePackMapper().writeValueAsBytes(mappedData);
            } catch (JsonProcessingException e) {
                // On a serialization failure the method logs the error with its cause and then
                // logs a close record. It then throws ResourceAbnormalityException wrapping the
                // JsonProcessingException.
                int errorTagSeed;
                int errorTagKey;
                if (Integer.parseInt("") != 0) {
                    errorTagSeed = 1;
                    errorTagKey = 1;
                } else {
                    errorTagSeed = StringSlicer.substring();
                    errorTagKey = 104;
                }
                // closeStep begins at 15 and is set to 5 on the logging branch. It only has to be
                // nonzero for closeTagKey to be derived from closeBase.
                int errorTagRemainder = errorTagSeed * 3 % errorTagSeed;
                int closeStep = 15;
                String errorTag = StringSlicer.substring(errorTagKey,
                        errorTagRemainder == 0 ? "" : StringSlicer.substring(15, ""));
                int errorMethodStep;
                int errorMethodKey;
                if (Integer.parseInt("") != 0) {
                    errorMethodStep = 9;
                    errorMethodKey = 1;
                } else {
                    errorMethodKey = -34;
                    errorMethodStep = 7;
                }
                int errorMethodSeed;
                if (errorMethodStep != 0) {
                    errorMethodSeed = StringSlicer.substring();
                } else {
                    errorMethodSeed = 1;
                }
                String errorMethod = StringSlicer.substring(errorMethodKey,
                        errorMethodSeed * 4 % errorMethodSeed == 0 ? ""
                        : StringDecoder.toString("", 119));
                int errorMessageKey;
                if (Integer.parseInt("") != 0) {
                    errorMessageStep = 14;
                    errorMessageKey = 1;
                } else {
                    // errorMessageStep keeps its initial 10 on this branch, so the message seed
                    // comes from StringSlicer.
                    errorMessageKey = 186;
                }
                int errorMessageSeed;
                if (errorMessageStep != 0) {
                    errorMessageSeed = StringSlicer.substring();
                } else {
                    errorMessageSeed = 1;
                }
                String errorMessage = StringSlicer.substring(errorMessageKey,
                        errorMessageSeed * 4 % errorMessageSeed == 0 ? ""
                        : StringSlicer.substring(29, ""));
                int closeBase;
                String closeCheck;
                if (Integer.parseInt("") != 0) {
                    closeBase = 0;
                    closeCheck = "";
                } else {
                    DcmLog.error(errorTag, errorMethod, errorMessage, e);
                    closeBase = 89;
                    closeCheck = "";
                    closeStep = 5;
                }
                int closeTagKey;
                if (closeStep != 0) {
                    // On the logging branch closeBase is 89, giving a close tag key of 89 + 74 =
                    // 163. On the other branch closeBase is 0 and the key is 74.
                    closeTagKey = closeBase + 74;
                    closeCheck = "";
                } else {
                    closeTagKey = 1;
                }
                int closeTagSeed;
                int closeTagDivisor;
                int closeTagFactor;
                if (Integer.parseInt(closeCheck) != 0) {
                    closeTagSeed = 1;
                    closeTagDivisor = 1;
                    closeTagFactor = 1;
                } else {
                    closeTagSeed = StringSlicer.substring();
                    closeTagDivisor = closeTagSeed;
                    // closeTagFactor is 2 against a divisor equal to the seed, so for a nonzero
                    // seed the close tag fallback is the empty string.
                    closeTagFactor = 2;
                }
                String closeTag = StringSlicer.substring(closeTagKey,
                        closeTagSeed * closeTagFactor % closeTagDivisor != 0
                        ? StringSlicer.substring(49,
                        "")
                        : "");
                int closeMethodKey;
                if (Integer.parseInt("") != 0) {
                    closeMethodKey = 1;
                    exitStep = 4;
                } else {
                    closeMethodKey = 140;
                }
                // exitSeed starts at 1 and is replaced from StringSlicer here, because exitStep is
                // 5 or 4, never zero.
                if (exitStep != 0) {
                    exitSeed = StringSlicer.substring();
                }
                DcmLog.exit(closeTag,
                        StringSlicer.substring(closeMethodKey,
                        exitSeed * 2 % exitSeed != 0 ? StringSlicer.substring(45, "") : ""));
                // The ResourceAbnormalityException thrown here is caught by the outer Throwable
                // handler and rethrown unchanged.
                throw new ResourceAbnormalityException(e);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally. The throw keyword is there so the compiler
            // accepts that this branch ends the method without a return value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Cookieをセットする.
     *
     * @param cookie cookie
     */
    public void setCookie(String cookie) {
        // A BaseMessageFormatter$Exception raised anywhere in this body is caught by the empty
        // handler at the end. The method then returns normally, and whether the cookie was stored
        // depends on where the exception arose.
        try {
            int tagCheck = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (tagCheck != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 2703;
                tagDivisor = tagSeed;
            }
            // debugMethodStep keeps 3 unless the non-zero-check branch below sets it to 12. Either
            // value lets the debug method seed come from StringSlicer.
            int debugMethodStep = 3;
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 3 % tagDivisor != 0 ? StringSlicer.substring(110, "")
                    : "");
            int methodCheck = Integer.parseInt("");
            int assignStep = 7;
            int builderStep = 13;
            int methodKey;
            int methodStep;
            if (methodCheck != 0) {
                methodKey = 1;
                methodStep = 13;
            } else {
                methodKey = 90;
                methodStep = 7;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            int exitMethodStep = 2;
            String methodName = StringSlicer.substring(methodKey,
                    methodSeed * 2 % methodSeed == 0 ? "" : StringSlicer.substring(123, ""));
            int enterCheck = Integer.parseInt("");
            int exitTagBase = 256;
            int debugStep;
            int debugDivisor;
            int debugBase;
            if (enterCheck != 0) {
                debugStep = 4;
                debugDivisor = 0;
                debugBase = 256;
            } else {
                // On the zero-check path the enter record is logged here. The debug tag key is
                // later computed as 230 / 49, which integer division truncates to 4.
                DcmLog.enter(tag, methodName);
                debugDivisor = 49;
                debugBase = 230;
                debugStep = 12;
            }
            int debugTagSeed;
            int debugTagKey;
            int debugTagDivisor;
            if (debugStep != 0) {
                debugTagKey = debugBase / debugDivisor;
                debugTagSeed = StringSlicer.substring();
                debugTagDivisor = debugTagSeed;
            } else {
                debugTagSeed = 1;
                debugTagDivisor = 1;
                debugTagKey = 1;
            }
            int exitFactor = 5;
            String debugTag = StringSlicer.substring(debugTagKey,
                    debugTagSeed * 5 % debugTagDivisor != 0 ? StringSlicer.substring(22, "")
                    : "");
            int debugMethodKey;
            if (Integer.parseInt("") != 0) {
                debugMethodKey = 1;
                debugMethodStep = 12;
            } else {
                debugMethodKey = -75;
            }
            int debugMethodSeed;
            int debugMethodDivisor;
            int debugMethodFactor;
            if (debugMethodStep != 0) {
                debugMethodSeed = StringSlicer.substring();
                debugMethodDivisor = debugMethodSeed;
                debugMethodFactor = 5;
            } else {
                debugMethodSeed = 1;
                debugMethodDivisor = 1;
                debugMethodFactor = 1;
            }
            String debugMethod = StringSlicer.substring(debugMethodKey,
                    debugMethodSeed * debugMethodFactor % debugMethodDivisor != 0 ? StringSlicer.substring(34, "") : "");
            int builderCheck = Integer.parseInt("");
            String assignCheck = "";
            BaseMessageFormatter formatter = null;
            String prefixInput;
            StringBuilder builder;
            if (builderCheck != 0) {
                prefixInput = "";
                builderStep = 5;
                builder = null;
            } else {
                // The StringBuilder is created only on the zero-check path and collects the text
                // of the debug record below.
                builder = new StringBuilder();
                prefixInput = "";
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixKey;
            if (Integer.parseInt(builderStep != 0 ? "" : prefixInput) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixKey = 1;
            } else {
                prefixSeed = StringSlicer.substring();
                prefixKey = 2331;
                prefixDivisor = prefixSeed;
            }
            // prefixKey is 2331 on the zero-check path. This prefix is the only content appended
            // to the builder.
            String prefix = StringSlicer.substring(prefixKey,
                    prefixSeed * 2 % prefixDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    96));
            int debugFlag;
            if (Integer.parseInt("") != 0) {
                debugFlag = 9;
                assignCheck = "";
            } else {
                builder.append(prefix);
                debugFlag = 15;
            }
            // debugFlag is 15 or 9, so this block runs on both paths. It logs the builder text and
            // points formatter at the current instance for the store below.
            if (debugFlag != 0) {
                DcmLog.debug(debugTag, debugMethod, builder.toString());
                formatter = this;
                assignCheck = "";
            }
            if (Integer.parseInt(assignCheck) != 0) {
                assignStep = 12;
            } else {
                // The store goes through formatter, which refers to this instance, so this
                // object's cookie is replaced. A null argument clears any earlier cookie, and
                // addCookieHeader then adds no header.
                formatter.cookie = cookie;
                exitTagBase = 638;
            }
            int exitTagKey;
            int exitTagSeed;
            if (assignStep != 0) {
                // After the store exitTagBase is 638, so the exit tag key is 638 / 178 = 3 by
                // integer division. On the other branch the base stays 256 and the key is 1.
                exitTagKey = exitTagBase / 178;
                exitTagSeed = StringSlicer.substring();
            } else {
                exitTagSeed = 1;
                exitTagKey = 1;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 4 % exitTagSeed != 0
                    ? StringSlicer.substring(74, "")
                    : "");
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                exitMethodStep = 5;
            } else {
                exitMethodKey = 65;
            }
            int exitDivisor;
            // exitMethodStep is 2 or 5, so exitSeed and its divisor come from StringSlicer and
            // exitFactor keeps 5. The exit record then gets the empty fallback for a nonzero seed.
            if (exitMethodStep != 0) {
                exitSeed = StringSlicer.substring();
                exitDivisor = exitSeed;
            } else {
                exitDivisor = 1;
                exitFactor = 1;
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitSeed * exitFactor % exitDivisor != 0 ? StringDecoder.toString("", 67)
                    : ""));
        } catch (BaseMessageFormatter$Exception e) {}
    }

    /**
     * ヘッダーにCookieを設定する
     *
     * @param headers headers
     */
    public void addCookieHeader(Map<String, String> headers) {
        // These locals are declared before the first try so the second stage can use what the
        // first stage set. failure holds any BaseMessageFormatter$Exception caught in either
        // stage.
        int exitSeed;
        BaseMessageFormatter$Exception failure;
        int exitTagKey;
        String prefixCheck;
        String stepCheck;
        int cookieStep;
        String value;
        try {
            int tagCheck = Integer.parseInt("");
            exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (tagCheck != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagDivisor = tagSeed;
                tagKey = 4;
            }
            // value first holds the tag for the enter record and is reused afterward for the
            // cookie, so the tag string is not what goes into the headers.
            value = StringSlicer.substring(tagKey,
                    tagSeed * 4 % tagDivisor == 0 ? ""
                    : StringDecoder.toString("", 65));
            int methodCheck = Integer.parseInt("");
            exitTagKey = 3;
            int methodStep;
            int methodKey;
            if (methodCheck != 0) {
                methodStep = 8;
                methodKey = 1;
            } else {
                methodKey = 66;
                methodStep = 3;
            }
            int methodSeed;
            int methodDivisor;
            int methodFactor;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
                methodDivisor = methodSeed;
                methodFactor = 2;
            } else {
                methodSeed = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String methodName = StringSlicer.substring(methodKey,
                    methodSeed * methodFactor % methodDivisor != 0 ? StringSlicer.substring(5, "")
                    : "");
            int enterCheck = Integer.parseInt("");
            prefixCheck = "";
            // On the zero-check path the enter record is logged and value takes the current
            // cookie. cookieStep 12 then keeps that value in the second stage.
            if (enterCheck == 0) {
                DcmLog.enter(value, methodName);
                value = this.cookie;
                cookieStep = 12;
                stepCheck = "";
            } else {
                stepCheck = "";
                cookieStep = 7;
            }
        } catch (BaseMessageFormatter$Exception e) {
            // If the first stage fails, the method returns at once, without an exit record and
            // without touching headers.
            failure = e;
            return;
        }
        try {
            StringBuilder builder = null;
            // A zero cookieStep would clear value so that no header is added. Here cookieStep is
            // 12 or 7, so the cookie read above is kept.
            if (cookieStep != 0) {
                stepCheck = "";
            } else {
                value = null;
            }
            int debugTagKey;
            int debugTagSeed;
            if (Integer.parseInt(stepCheck) != 0) {
                debugTagKey = 1;
                debugTagSeed = 1;
            } else {
                // The debug tag key is 1164 / 214, which integer division makes 5.
                debugTagKey = 1164 / 214;
                debugTagSeed = StringSlicer.substring();
            }
            String debugTag = StringSlicer.substring(debugTagKey,
                    debugTagSeed * 2 % debugTagSeed != 0
                    ? StringDecoder.toString("", 61)
                    : "");
            int debugMethodKey;
            int debugMethodStep;
            if (Integer.parseInt("") != 0) {
                debugMethodKey = 1;
                debugMethodStep = 5;
            } else {
                debugMethodKey = 1239;
                debugMethodStep = 6;
            }
            int debugMethodSeed;
            if (debugMethodStep != 0) {
                debugMethodSeed = StringSlicer.substring();
            } else {
                debugMethodSeed = 1;
            }
            String debugMethod = StringSlicer.substring(debugMethodKey,
                    debugMethodSeed * 2 % debugMethodSeed == 0 ? ""
                    : StringSlicer.substring(126, ""));
            int builderStep;
            if (Integer.parseInt("") != 0) {
                prefixCheck = "";
                builderStep = 4;
            } else {
                builder = new StringBuilder();
                builderStep = 11;
            }
            int prefixKey;
            if (builderStep != 0) {
                prefixKey = 28;
                prefixCheck = "";
            } else {
                prefixKey = 1;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(prefixCheck) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringSlicer.substring();
                prefixFactor = 4;
                prefixDivisor = prefixSeed;
            }
            // The debug text is built inline by appending a single StringSlicer lookup to a fresh
            // builder. On the zero-check path that lookup uses key 28.
            DcmLog.debug(debugTag, debugMethod,
                    builder.append(StringSlicer.substring(prefixKey,
                    prefixSeed * prefixFactor % prefixDivisor != 0 ? StringSlicer.substring(65, "")
                    : "")).toString());
            // The header is added only when value is non-null, so a formatter whose cookie was
            // never set, or was set to null, leaves headers unchanged. Map.put replaces any
            // existing entry under the same key.
            if (value != null) {
                int keySeed = StringSlicer.substring();
                headers.put(StringSlicer.substring(3,
                        keySeed * 4 % keySeed == 0 ? ""
                        : StringSlicer.substring(103,
                        "")),
                        value);
            }
            // exitTagKey keeps the 3 set in the first stage unless the non-zero-check branch here
            // resets it to 1.
            int exitTagSeed;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 5 % exitTagDivisor != 0
                    ? StringDecoder.toString("",
                    4) : "");
            int exitMethodStep;
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitMethodStep = 15;
                exitMethodKey = 1;
            } else {
                exitMethodKey = -61;
                exitMethodStep = 5;
            }
            if (exitMethodStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            // This exit record closes the enter record from the first stage. If this stage fails
            // earlier, the catch below runs and no exit record is logged.
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.toString("", 11)
                    : ""));
        } catch (BaseMessageFormatter$Exception e) {
            // The exception is kept in the local failure and the method returns normally. headers
            // may already hold the cookie if the failure came after the put.
            failure = e;
        }
    }

    /**
     * 音声情報をセット.
     *
     * @param inData          inData
     * @param isSpeechDecided isSpeechDecided
     * @param isVoiceEnd      isVoiceEnd
     * @throws IllegalParameterException illegalParameterException
     * @throws OtherAbnormalityException otherAbnormalityException
     */
    public abstract void createVoiceData(short[] inData, boolean isSpeechDecided, boolean isVoiceEnd) throws IllegalParameterException, OtherAbnormalityException;

    /**
     * getOkHttpClientCancelFlag
     *
     * @return フラグ
     * @throws OtherAbnormalityException otherAbnormalityException
     */
    public abstract Boolean getOkHttpClientCancelFlag() throws OtherAbnormalityException;

    /**
     * getVoiceData.
     *
     * @return QueueVoiceMessage
     * @throws OtherAbnormalityException otherAbnormalityException
     */
    public abstract QueueVoiceMessage getVoiceData() throws OtherAbnormalityException;

    /**
     * getURL.
     *
     * @return URL
     * @throws IllegalParameterException illegalParameterException
     */
    public abstract URL getURL() throws IllegalParameterException;

    /**
     * put okHttpClientCancelFlag.
     *
     * @param flag okHttpClient
     * @throws OtherAbnormalityException otherAbnormalityException
     */
    public abstract void putOkHttpClientCancelFlag(Boolean flag) throws OtherAbnormalityException;

    /**
     * http2ヘッダーの設定
     *
     * @param payloadLength ペイロードの長さ
     * @return Map<String, String>
     */
    public abstract Map<String, String> makeHeader(long payloadLength);

    // チェック例外を宣言なしで再送出する
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter T is erased at runtime, so the original throwable is
        // thrown unchanged while the compiler treats the call as unchecked. The RuntimeException
        // return type lets callers write throw rethrowUnchecked(x) to end a branch.
        throw (T) thrown;
    }

}
