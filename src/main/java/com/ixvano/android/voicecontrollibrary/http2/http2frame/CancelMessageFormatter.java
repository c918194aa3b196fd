/*
 * Supplies the pieces of an HTTP/2 request that cancels queued voice processing, built from one
 * communication parameter entity. The constructor rejects a null entity, then creates a
 * CancelMessageEntity from it and keeps both objects. getURL joins the entity's scheme and path
 * part with the backend host and port, and makeHeader fills a new map with the method, path,
 * scheme and cookie entries. The voice-data and cancel-flag overrides only log entry and exit and
 * return null or nothing. Every log tag and text is produced at run time by StringSlicer or
 * StringDecoder.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.entity.CancelMessageEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.QueueVoiceMessage;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Cancel message is added to the queue, the cancellation process Format
 *
 */
public class CancelMessageFormatter extends BaseMessageFormatter {
    /**
     * Empty text
     */
    private static final String EMPTY_TEXT = "";
    /**
     * Cancellation message entity
     */
    private CancelMessageEntity cancelMessageEntity = null;
    /**
     * Communication parameters entity
     */
    private CommunicationParameterEntity communicationParameterEntity = null;

    /**
     * Initialization process
     *
     * @param communicationParameterEntity Communication parameter entity
     * @throws IllegalParameterException: if the communication parameter entity is null
     */
    public CancelMessageFormatter(CommunicationParameterEntity communicationParameterEntity) throws IllegalParameterException {
        // The superclass is set up first, and entry is logged before the null check, so a rejected
        // call still writes an entry, an error and an exit record.
        super();

        // Log texts are decoded at run time; the seed checks select the decoding input
        int seed = StringSlicer.substring();
        int check = seed * 5 % seed;
        String empty = "";
        String tag = StringSlicer.substring(4, check != 0 ? StringSlicer.substring(108, "") : "");
        int seed1 = StringSlicer.substring();
        DcmLog.enter(tag, StringSlicer.substring(-54, seed1 * 4 % seed1 == 0 ? "" : StringDecoder.toString("", 93)));
        // A null entity is logged as an error and exit is logged before the throw, so the log
        // keeps its enter/exit pairing. No instance is returned, so a null parameter entity never
        // reaches getURL or makeHeader.
        if (communicationParameterEntity == null) {
            int seed2 = StringSlicer.substring();
            String errorTag = StringSlicer.substring(4, seed2 * 3 % seed2 != 0 ? StringDecoder.toString("", 19) : empty);
            int seed3 = StringSlicer.substring();
            String errorTitle = StringSlicer.substring(40, seed3 * 4 % seed3 == 0 ? "" : StringDecoder.toString("", 67));
            int seed4 = StringSlicer.substring();
            DcmLog.error(errorTag, errorTitle, StringSlicer.substring(735, seed4 * 4 % seed4 == 0 ? "" : StringDecoder.toString("", 32)));
            int seed5 = StringSlicer.substring();
            String exitTag = StringSlicer.substring(6, seed5 * 5 % seed5 == 0 ? "" : StringDecoder.toString("", 80));
            int seed6 = StringSlicer.substring();
            DcmLog.exit(exitTag, StringSlicer.substring(-64, seed6 * 2 % seed6 == 0 ? "" : StringDecoder.toString("", 84)));
            throw new IllegalParameterException();
        }
        int seed2 = StringSlicer.substring();
        String debugTag = StringSlicer.substring(4, seed2 * 2 % seed2 != 0 ? StringSlicer.substring(9, "") : empty);
        int seed3 = StringSlicer.substring();
        String debugTitle = StringSlicer.substring(297, seed3 * 4 % seed3 == 0 ? "" : StringDecoder.toString("", 78));
        int seed4 = StringSlicer.substring();
        DcmLog.debug(debugTag, debugTitle, StringSlicer.substring(4, seed4 * 4 % seed4 == 0 ? "" : StringSlicer.substring(75, "")));
        // The message entity is derived from the same parameters that are stored next, and getURL
        // reads both of them. After a successful constructor both fields are non-null, and nothing
        // in this class assigns them again.
        cancelMessageEntity = new CancelMessageEntity(communicationParameterEntity);
        this.communicationParameterEntity = communicationParameterEntity;

        // This exit record is written only on the success path; the null case logged its own exit
        // above.
        int seed5 = StringSlicer.substring();
        String exitTag = StringSlicer.substring(45, seed5 * 4 % seed5 == 0 ? "" : StringDecoder.toString("", 23));
        int seed6 = StringSlicer.substring();
        DcmLog.exit(exitTag, StringSlicer.substring(-21, seed6 * 5 % seed6 == 0 ? "" : StringDecoder.toString("", 29)));
    }

    /**
     * A cancel message carries no voice data; only entry and exit are logged
     *
     * @param buffer Buffer
     * @param finalFlag Final flag.
     *                  true    : Final process with the same HTTP/2 session ID.
     *                  false   : It assumes that future data will continue.
     */
    @Override
    public void createVoiceData(short buffer[], boolean finalFlag, boolean isSecondLoop) {
        // None of buffer, finalFlag or isSecondLoop is read, because a cancel message carries no
        // audio. The body only derives a tag and a message, logs entry, derives an exit tag and
        // logs exit.
        try {
            int flag = Integer.parseInt("");
            int seed = 1;
            int seed1;
            int mod1;
            int code1;
            if (flag != 0) {
                seed1 = 1;
                mod1 = 1;
                code1 = 1;
            } else {
                seed1 = StringSlicer.substring();
                code1 = 19;
                mod1 = seed1;
            }
            // The code and the second argument together decide the tag text: the empty string is
            // passed when seed1 * 2 % mod1 is zero, otherwise a StringDecoder result.
            String tag = StringSlicer.substring(code1, seed1 * 2 % mod1 == 0 ? "" : StringDecoder.toString("", 68));
            int flag1 = Integer.parseInt("");
            int step = 4;
            int code2;
            int step1;
            if (flag1 != 0) {
                code2 = 1;
                step1 = 4;
            } else {
                code2 = 108;
                step1 = 8;
            }
            int seed2;
            int mult2;
            int mod2;
            if (step1 != 0) {
                seed2 = StringSlicer.substring();
                mult2 = 5;
                mod2 = seed2;
            } else {
                seed2 = 1;
                mod2 = 1;
                mult2 = 1;
            }
            String message = StringSlicer.substring(code2, seed2 * mult2 % mod2 == 0 ? "" : StringDecoder.toString("", 38));
            int step2;
            int dividend;
            int divisor;
            if (Integer.parseInt("") != 0) {
                step2 = 11;
                dividend = 256;
                divisor = 0;
            } else {
                // Entry is logged only in this branch, which also sets the operands that later
                // give the exit tag's code.
                DcmLog.enter(tag, message);
                dividend = 212;
                divisor = 33;
                step2 = 9;
            }
            int seed3;
            int code3;
            int mod3;
            if (step2 != 0) {
                // Integer division gives the code. On the branch that logged entry it is 212 / 33
                // = 6, with the remainder 14 dropped.
                code3 = dividend / divisor;
                seed3 = StringSlicer.substring();
                mod3 = seed3;
            } else {
                seed3 = 1;
                mod3 = 1;
                code3 = 1;
            }
            int mult4 = 3;
            String exitTag = StringSlicer.substring(code3, seed3 * 3 % mod3 == 0 ? "" : StringDecoder.toString("", 70));
            int code4;
            if (Integer.parseInt("") != 0) {
                step = 10;
                code4 = 1;
            } else {
                code4 = 125;
            }
            int mod4;
            if (step != 0) {
                seed = StringSlicer.substring();
                mod4 = seed;
            } else {
                mod4 = 1;
                mult4 = 1;
            }
            // The condition here is inverted compared with the earlier calls: a nonzero remainder
            // selects the StringDecoder text, and zero selects the empty string.
            DcmLog.exit(exitTag, StringSlicer.substring(code4, seed * mult4 % mod4 != 0 ? StringDecoder.toString("", 102) : ""));
        } catch (CancelMessageFormatter$ArrayOutOfBoundsException e) {
            // ignored
        }
        // Nothing is produced or queued, so callers get no voice frame from a cancel formatter.
        return;
    }

    /**
     * Returns the URL
     *
     * @return URL
     * @throws IllegalParameterException: if the host name or port number setting is incorrect
     */
    @Override
    public URL getURL() throws IllegalParameterException {
        // getURL logs entry, builds the URL, and then either logs exit and returns it or logs an
        // error and exit and throws.
        int flag = Integer.parseInt("");
        int seed = 1;
        int seed1;
        int mod1;
        int code1;
        if (flag != 0) {
            seed1 = 1;
            mod1 = 1;
            code1 = 1;
        } else {
            seed1 = StringSlicer.substring();
            code1 = -64;
            mod1 = seed1;
        }
        int step = 3;
        String tag = StringSlicer.substring(code1, seed1 * 3 % mod1 != 0 ? StringDecoder.toString("", 94) : "");
        int flag1 = Integer.parseInt("");
        int step1 = 15;
        int code2;
        int step2;
        if (flag1 != 0) {
            code2 = 1;
            step2 = 15;
        } else {
            code2 = 40;
            step2 = 12;
        }
        int seed2;
        if (step2 != 0) {
            seed2 = StringSlicer.substring();
        } else {
            seed2 = 1;
        }
        // The entry text uses code 40 on the branch that also sets step2 to 12, and step2 being
        // nonzero is what calls StringSlicer for seed2.
        DcmLog.enter(tag, StringSlicer.substring(code2, seed2 * 3 % seed2 != 0 ? StringDecoder.toString("", 105) : ""));
        int step3 = 4;

        URL u = null;
        try {
            // java.net.URL takes protocol, host, port and file in that order. Here the protocol
            // comes from the message entity's scheme, the host from getBackendType, the port from
            // getBackendPort and the file from the entity's path part. An unknown protocol makes
            // the constructor throw MalformedURLException.
            u = new URL(
                    cancelMessageEntity.getScheme(),
                    communicationParameterEntity.getBackendType(),
                    communicationParameterEntity.getBackendPort(),
                    cancelMessageEntity.getPathPart());
        } catch (MalformedURLException e) {
            // The failure path derives an error tag, a title and a message the same way the other
            // log texts are derived, logs them together with the caught exception, then logs exit
            // before rethrowing.
            int seed3;
            int code3;
            if (Integer.parseInt("") != 0) {
                seed3 = 1;
                code3 = 1;
            } else {
                seed3 = StringSlicer.substring();
                code3 = 4;
            }
            String errorTag = StringSlicer.substring(code3, seed3 * 5 % seed3 != 0 ? StringDecoder.toString("", 119) : "");
            int step4;
            int code4;
            if (Integer.parseInt("") != 0) {
                step4 = 10;
                code4 = 1;
            } else {
                code4 = 96;
                step4 = 5;
            }
            int seed4;
            int mod4;
            int mult4;
            if (step4 != 0) {
                seed4 = StringSlicer.substring();
                mod4 = seed4;
                mult4 = 2;
            } else {
                seed4 = 1;
                mod4 = 1;
                mult4 = 1;
            }
            String errorTitle = StringSlicer.substring(code4, seed4 * mult4 % mod4 == 0 ? "" : StringDecoder.toString("", 114));
            int code5;
            if (Integer.parseInt("") != 0) {
                code5 = 1;
            } else {
                code5 = 369;
                step3 = 11;
            }
            int seed5;
            int mult5;
            int mod5;
            if (step3 != 0) {
                seed5 = StringSlicer.substring();
                mult5 = 2;
                mod5 = seed5;
            } else {
                seed5 = 1;
                mod5 = 1;
                mult5 = 1;
            }
            String errorMessage = StringSlicer.substring(code5, seed5 * mult5 % mod5 == 0 ? "" : StringSlicer.substring(76, ""));
            int step5;
            int code6;
            if (Integer.parseInt("") != 0) {
                step5 = 13;
                code6 = 0;
            } else {
                // The caught exception is handed to DcmLog.error alongside the derived texts, so
                // the logged error carries its cause.
                DcmLog.error(errorTag, errorTitle, errorMessage, e);
                code6 = 37;
                step5 = 14;
            }
            int seed6;
            if (step5 != 0) {
                // On the branch that logged the error, the code becomes 37 + 22 = 59 before the
                // exit tag is derived.
                code6 += 22;
                seed6 = StringSlicer.substring();
            } else {
                seed6 = 1;
                code6 = 1;
            }
            String exitTag = StringSlicer.substring(code6, seed6 * 2 % seed6 == 0 ? "" : StringSlicer.substring(93, ""));
            int code7;
            if (Integer.parseInt("") != 0) {
                step1 = 7;
                code7 = 1;
            } else {
                code7 = 243;
            }
            // step1 still holds its initial 15 unless the other branch set it to 7, and either
            // value is nonzero, so seed is refreshed from StringSlicer here.
            if (step1 != 0) {
                seed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag, StringSlicer.substring(code7, seed * 5 % seed == 0 ? "" : StringSlicer.substring(68, "")));
            // Wrapping keeps the MalformedURLException as the cause, so callers handle one checked
            // exception type, the same one the constructor throws.
            throw new IllegalParameterException(e);
        }

        // Control reaches here only when the URL constructor succeeded, because the catch block
        // always throws, so u is non-null past this point.
        int seed7;
        int mod7;
        int code8;
        if (Integer.parseInt("") != 0) {
            seed7 = 1;
            mod7 = 1;
            code8 = 1;
        } else {
            seed7 = StringSlicer.substring();
            code8 = 48;
            mod7 = seed7;
        }
        String exitTag = StringSlicer.substring(code8, seed7 * 5 % mod7 != 0 ? StringDecoder.toString("", 104) : "");
        int code9;
        if (Integer.parseInt("") != 0) {
            code9 = 1;
            step = 15;
        } else {
            code9 = 943;
        }
        if (step != 0) {
            seed = StringSlicer.substring();
        }
        DcmLog.exit(exitTag, StringSlicer.substring(code9, seed * 4 % seed == 0 ? "" : StringSlicer.substring(36, "")));
        // A new URL object is built on every call, so changes to the port or host settings between
        // calls appear in the next result.
        return u;
    }

    /**
     * Always returns null; a cancel message has no queue data
     *
     * @return null
     */
    @Override
    public QueueVoiceMessage getVoiceData() {
        // Every path that returns gives null, both the normal path and the catch path, so callers
        // must test for null instead of reading a queued message.
        try {
            int flag = Integer.parseInt("");
            int seed = 1;
            int seed1;
            int mod1;
            int code1;
            if (flag != 0) {
                seed1 = 1;
                mod1 = 1;
                code1 = 1;
            } else {
                seed1 = StringSlicer.substring();
                code1 = -91;
                mod1 = seed1;
            }
            String tag = StringSlicer.substring(code1, seed1 * 5 % mod1 == 0 ? "" : StringSlicer.substring(61, ""));
            int step1;
            int code2;
            if (Integer.parseInt("") != 0) {
                step1 = 15;
                code2 = 1;
            } else {
                code2 = -2;
                step1 = 12;
            }
            int seed2;
            if (step1 != 0) {
                seed2 = StringSlicer.substring();
            } else {
                seed2 = 1;
            }
            String message = StringSlicer.substring(code2, seed2 * 4 % seed2 != 0 ? StringDecoder.toString("", 63) : "");
            int factor1;
            int step2;
            int factor2;
            if (Integer.parseInt("") != 0) {
                factor1 = 0;
                step2 = 8;
                factor2 = 0;
            } else {
                // Entry is logged only in the branch that also sets the factors, and those factors
                // produce the exit tag's code below.
                DcmLog.enter(tag, message);
                step2 = 10;
                factor2 = 59;
                factor1 = 53;
            }
            int code3;
            int seed3;
            if (step2 != 0) {
                // On the branch that logged entry the code is 53 * 59 = 3127.
                code3 = factor1 * factor2;
                seed3 = StringSlicer.substring();
            } else {
                code3 = 1;
                seed3 = 1;
            }
            String exitTag = StringSlicer.substring(code3, seed3 * 3 % seed3 != 0 ? StringSlicer.substring(32, "") : "");
            int step3;
            int code4;
            if (Integer.parseInt("") != 0) {
                step3 = 6;
                code4 = 1;
            } else {
                code4 = -35;
                step3 = 14;
            }
            if (step3 != 0) {
                seed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag, StringSlicer.substring(code4, seed * 4 % seed != 0 ? StringDecoder.toString("", 121) : ""));
        } catch (CancelMessageFormatter$ArrayOutOfBoundsException e) {
            // ignored
        }
        // null is the result even after a normal run; no QueueVoiceMessage is ever created here.
        return null;
    }

    /**
     * Always returns null; a cancel message keeps no cancel flag
     * @return null
     */
    @Override
    public Boolean getOkHttpClientCancelFlag() {
        // The result is a Boolean that is null on every returning path, not false. A caller that
        // unboxes it into a boolean gets a NullPointerException, so it must check for null first.
        try {
            int flag = Integer.parseInt("");
            int seed = 1;
            int seed1;
            int mod1;
            int code1;
            if (flag != 0) {
                seed1 = 1;
                mod1 = 1;
                code1 = 1;
            } else {
                seed1 = StringSlicer.substring();
                code1 = 92;
                mod1 = seed1;
            }
            int step = 4;
            String tag = StringSlicer.substring(code1, seed1 * 4 % mod1 != 0 ? StringDecoder.toString("", 107) : "");
            int step1;
            int code2;
            if (Integer.parseInt("") != 0) {
                step1 = 6;
                code2 = 1;
            } else {
                code2 = 95;
                step1 = 12;
            }
            int seed2;
            if (step1 != 0) {
                seed2 = StringSlicer.substring();
            } else {
                seed2 = 1;
            }
            // The message text is the empty string when seed2 * 5 % seed2 is zero, otherwise
            // another StringSlicer result.
            String message = StringSlicer.substring(code2, seed2 * 5 % seed2 == 0 ? "" : StringSlicer.substring(122, ""));
            int minuend;
            int subtrahend;
            if (Integer.parseInt("") != 0) {
                minuend = 0;
                subtrahend = 0;
            } else {
                DcmLog.enter(tag, message);
                minuend = -36;
                subtrahend = 60;
            }
            // On the branch that logged entry the code is -36 - 60 = -96; on the other branch both
            // operands are zero, giving 0.
            int code3 = minuend - subtrahend;
            int seed3 = StringSlicer.substring();
            String exitTag = StringSlicer.substring(code3, seed3 * 4 % seed3 == 0 ? "" : StringDecoder.toString("", 115));
            int code4;
            if (Integer.parseInt("") != 0) {
                step = 14;
                code4 = 1;
            } else {
                code4 = 47;
            }
            if (step != 0) {
                seed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag, StringSlicer.substring(code4, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 107)));
        } catch (CancelMessageFormatter$ArrayOutOfBoundsException e) {
            // ignored
        }
        // The flag is not kept anywhere, so this null does not reflect any earlier
        // putOkHttpClientCancelFlag call.
        return null;
    }

    /**
     * Ignores the cancel flag; only entry and exit are logged
     * @param okHttpClientCancelFlag cancel flag
     */
    @Override
    public void putOkHttpClientCancelFlag(Boolean okHttpClientCancelFlag) {
        // The argument is never stored or read, so a later getOkHttpClientCancelFlag still returns
        // null.
        try {
            int flag = Integer.parseInt("");
            int seed = 1;
            int seed1;
            int mod1;
            int code1;
            if (flag != 0) {
                seed1 = 1;
                mod1 = 1;
                code1 = 1;
            } else {
                seed1 = StringSlicer.substring();
                code1 = 117;
                mod1 = seed1;
            }
            String tag = StringSlicer.substring(code1, seed1 * 2 % mod1 == 0 ? "" : StringSlicer.substring(65, ""));
            int step1;
            int code2;
            if (Integer.parseInt("") != 0) {
                step1 = 7;
                code2 = 1;
            } else {
                code2 = -69;
                step1 = 10;
            }
            int seed2;
            if (step1 != 0) {
                seed2 = StringSlicer.substring();
            } else {
                seed2 = 1;
            }
            String message = StringSlicer.substring(code2, seed2 * 5 % seed2 != 0 ? StringDecoder.toString("", 77) : "");
            int flag1 = Integer.parseInt("");
            int step = 12;
            int dividend;
            int step2;
            int divisor;
            if (flag1 != 0) {
                dividend = 256;
                step2 = 13;
                divisor = 256;
            } else {
                DcmLog.enter(tag, message);
                dividend = 939;
                divisor = 177;
                step2 = 12;
            }
            int code3;
            int seed3;
            if (step2 != 0) {
                // On the branch that logged entry the code is 939 / 177 = 5 in integer division,
                // since 177 * 5 = 885 leaves 54. The other branch gives 256 / 256 = 1.
                code3 = dividend / divisor;
                seed3 = StringSlicer.substring();
            } else {
                code3 = 1;
                seed3 = 1;
            }
            String exitTag = StringSlicer.substring(code3, seed3 * 5 % seed3 != 0 ? StringSlicer.substring(22, "") : "");
            int code4;
            if (Integer.parseInt("") != 0) {
                code4 = 1;
            } else {
                code4 = -41;
                step = 6;
            }
            if (step != 0) {
                seed = StringSlicer.substring();
            }
            // Here a nonzero remainder selects a StringSlicer text, and zero selects the empty
            // string.
            DcmLog.exit(exitTag, StringSlicer.substring(code4, seed * 5 % seed != 0 ? StringSlicer.substring(109, "") : ""));
        } catch (CancelMessageFormatter$ArrayOutOfBoundsException e) {
            // ignored
        }
        return;
    }

    /**
     * Return the cancel message entity
     *
     * @return Cancel message entity
     */
    public CancelMessageEntity getCancelMessageEntity() {
        // Unlike the other methods, the seeds come from StringDecoder.checkValue, and each chosen
        // text is then passed through StringDecoder.toString with a code before logging.
        try {
            int seed1 = StringDecoder.checkValue();
            String tag;
            if (seed1 * 4 % seed1 == 0) {
                tag = "";
            } else {
                tag = StringSlicer.substring(43, "");
            }
            int flag = Integer.parseInt("");
            int step = 15;
            int step1;
            if (flag != 0) {
                step1 = 11;
            } else {
                // The tag chosen above is decoded with code 1457 only on this branch, and the same
                // branch sets step1 to 15 so the next seed is read.
                tag = StringDecoder.toString(tag, 1457);
                step1 = 15;
            }
            int seed = 1;
            int seed2;
            if (step1 != 0) {
                seed2 = StringDecoder.checkValue();
            } else {
                seed2 = 1;
            }
            String message;
            if (seed2 * 4 % seed2 != 0) {
                message = StringSlicer.substring(10, "");
            } else {
                message = "";
            }
            if (Integer.parseInt("") == 0) {
                message = StringDecoder.toString(message, 172);
                step = 11;
            }
            int seed3;
            if (step != 0) {
                // Entry is logged only when step is nonzero. The branch just above lowers step
                // from 15 to 11, and it stays nonzero either way.
                DcmLog.enter(tag, message);
                seed3 = StringDecoder.checkValue();
            } else {
                seed3 = 1;
            }
            String exitTag;
            if (seed3 * 3 % seed3 == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.toString("", 35);
            }
            int step2;
            if (Integer.parseInt("") != 0) {
                step2 = 7;
            } else {
                exitTag = StringDecoder.toString(exitTag, -38);
                step2 = 9;
            }
            if (step2 != 0) {
                seed = StringDecoder.checkValue();
            }
            String exitMessage;
            if (seed * 5 % seed == 0) {
                exitMessage = "";
            } else {
                exitMessage = StringSlicer.substring(102, "");
            }
            // The exit text is decoded with code 1357 when the condition holds; otherwise the raw
            // selected text is logged.
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.toString(exitMessage, 1357) : exitMessage);

            // The field itself is returned, the same object that getURL and makeHeader read, so
            // any change a caller makes to it shows up in later URLs and headers.
            return cancelMessageEntity;
        } catch (CancelMessageFormatter$ArrayOutOfBoundsException e) {
            // A failure in the logging steps yields null here, so callers cannot assume a non-null
            // entity from this method.
            return null;
        }
    }

    /**
     * Creates the HTTP header
     *
     * @param contentLength Length of content
     * @return HTTP header
     */
    @Override
    public Map<String, String> makeHeader(long contentLength) {
        // contentLength is not read: a cancel request's headers depend only on the message entity
        // and the cookie step.
        try {
            int flag = Integer.parseInt("");
            int seed = 1;
            int seed1;
            int mod1;
            int code1;
            if (flag != 0) {
                seed1 = 1;
                mod1 = 1;
                code1 = 1;
            } else {
                seed1 = StringSlicer.substring();
                code1 = 3;
                mod1 = seed1;
            }
            String tag = StringSlicer.substring(code1, seed1 * 4 % mod1 == 0 ? "" : StringDecoder.toString("", 51));
            int code2;
            int step1;
            if (Integer.parseInt("") != 0) {
                code2 = 1;
                step1 = 8;
            } else {
                code2 = 1749;
                step1 = 12;
            }
            int seed2;
            if (step1 != 0) {
                seed2 = StringSlicer.substring();
            } else {
                seed2 = 1;
            }
            DcmLog.enter(tag, StringSlicer.substring(code2, seed2 * 4 % seed2 != 0 ? StringSlicer.substring(111, "") : ""));
            // A fresh HashMap is made on each call, so a caller may change the returned map
            // without affecting this formatter or later calls.
            HashMap<String, String> map = new HashMap<String, String>();
            int seed3 = StringSlicer.substring();
            // The three header names are produced at run time. If two of them came out equal, the
            // later put would replace the earlier value, because HashMap keeps one value per key.
            map.put(StringSlicer.substring(30, seed3 * 5 % seed3 == 0 ? "" : StringDecoder.toString("", 69)), cancelMessageEntity.getMethod());
            int seed4 = StringSlicer.substring();
            map.put(StringSlicer.substring(221, seed4 * 2 % seed4 == 0 ? "" : StringSlicer.substring(34, "")), cancelMessageEntity.getPath());
            int seed5 = StringSlicer.substring();
            map.put(StringSlicer.substring(713, seed5 * 5 % seed5 == 0 ? "" : StringSlicer.substring(27, "")), cancelMessageEntity.getScheme());

            if (Integer.parseInt("") == 0) {
                // addCookieHeader from the base formatter works on the same map, so any cookie
                // entry it adds is logged below and returned with the others.
                addCookieHeader(map);
            }

            // Keys are visited in HashMap order, not insertion order, so the debug lines may
            // appear in any order. The loop only logs and does not change the map.
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                String fallback = "";
                int code3;
                String key;
                int step2;
                if (Integer.parseInt("") != 0) {
                    code3 = 0;
                    key = null;
                    step2 = 8;
                } else {
                    key = next;
                    step2 = 12;
                    code3 = -45;
                }
                int seed6;
                if (step2 != 0) {
                    // On the branch that set key, the code becomes -45 - 4 = -49, and it feeds the
                    // debug tag for every entry.
                    code3 -= 4;
                    seed6 = StringSlicer.substring();
                } else {
                    code3 = 1;
                    seed6 = 1;
                }
                if (seed6 * 3 % seed6 != 0) {
                    fallback = StringSlicer.substring(111, "");
                }
                // Calling toString on each value requires that every entry, including any added by
                // addCookieHeader, has a non-null value.
                DcmLog.debug(StringSlicer.substring(code3, fallback), key, map.get(key).toString());
            }

            int seed7;
            int code4;
            if (Integer.parseInt("") != 0) {
                seed7 = 1;
                code4 = 5;
            } else {
                seed7 = StringSlicer.substring();
                code4 = 79;
            }
            // The exit tag is the empty-fallback form whenever seed7 * 3 % seed7 is zero,
            // otherwise a StringSlicer text.
            String exitTag = StringSlicer.substring(code4, seed7 * 3 % seed7 != 0 ? StringSlicer.substring(2, "") : "");
            int step3;
            int code5;
            if (Integer.parseInt("") != 0) {
                step3 = 7;
                code5 = 1;
            } else {
                code5 = -54;
                step3 = 11;
            }
            if (step3 != 0) {
                seed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag, StringSlicer.substring(code5, seed * 5 % seed == 0 ? "" : StringSlicer.substring(87, "")));
            // The returned map holds the method, path and scheme values plus any cookie entry. The
            // catch path below returns null instead of a partial map.
            return map;
        } catch (CancelMessageFormatter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
