/*
 * Handles the reply to an HTTP/2 cancel request as an OkHttp Callback. If the call fails, the
 * IOException is logged and handed to the Http2APIEventListener as a VCLException. If a response
 * arrives, its body length, status code and status message are logged, and then the body bytes go
 * to the listener tagged MessageType.CANCEL. A status other than 200 also sets the CANCEL flag on
 * the Http2FrameFacade. Log labels are built at run time by StringSlicer and StringDecoder from
 * integer keys and a seed test, and most steps are chosen by a flag parsed with Integer.parseInt.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.Http2APIEventListener;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * キャンセル要求のレスポンス処理.
 */
public class CancelCallback implements Callback {

    private static final String EMPTY = "";
    /**
     * コンストラクタ.
     *
     * @param frameFacade
     *            通信ハンドラ
     * @param http2APIEventListener
     *            通信イベントコールバック
     */
    public CancelCallback(Http2FrameFacade frameFacade, Http2APIEventListener http2APIEventListener) {
        // Both references are stored as given, with no null check. The listener gets every
        // notification this callback sends. The frameFacade is used only when a cancel reply has a
        // status other than 200.
        this.frameFacade = frameFacade;
        this.listener = http2APIEventListener;
    }

    /**
     * 通信ハンドラ
     */
    private Http2FrameFacade frameFacade;

    /**
     * 通信イベントコールバック
     */
    private Http2APIEventListener listener;

    /**
     * OkHttp calls this when the cancel call fails without a response. When its flags are zero, it
     * logs entry, logs e as an error, wraps e in a VCLException for listener.notifyFailure, and
     * then logs exit. Nothing is rethrown from that path.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        // A CancelCallback$Exception thrown anywhere in the body is caught and dropped, so
        // onFailure returns normally in that case. Other runtime exceptions still reach the OkHttp
        // caller.
        try {
            // Each ...Flag value picks one of two branches. When it is zero, the else branch gives
            // the key 83 and draws a seed from StringSlicer.substring().
            int enterClassFlag = Integer.parseInt("");
            // This seed stays 1 unless exitMethodStep is nonzero near the end. The zero-flag
            // branch there sets that step to 6, so the seed is redrawn.
            int exitMethodSeed = 1;
            int enterClassSeed;
            int enterClassDivisor;
            int enterClassKey;
            if (enterClassFlag != 0) {
                enterClassSeed = 1;
                enterClassDivisor = 1;
                enterClassKey = 1;
            } else {
                enterClassSeed = StringSlicer.substring();
                enterClassKey = 83;
                enterClassDivisor = enterClassSeed;
            }
            // The test seed*5 % divisor is zero when divisor equals seed and the product doesn't
            // overflow. For seed 7, 35 % 7 = 0, which picks the literal over the StringDecoder
            // text. A zero seed would make the modulo throw ArithmeticException.
            String enterClass = StringSlicer.substring(enterClassKey,
                    enterClassSeed * 5 % enterClassDivisor == 0 ? ""
                    : StringDecoder.toString("", 85));
            int enterMethodFlag = Integer.parseInt("");
            // This is the divisor for errorClassKey. It keeps 155 unless the nonzero-flag branch
            // at the enterLogFlag test replaces it with 256.
            int errorClassDivisor = 155;
            // notifyStep starts at 4 and becomes 14 where the error is logged. Either value is
            // nonzero, so the notification block that follows will build the VCLException.
            int notifyStep = 4;
            int enterMethodKey;
            int enterMethodStep;
            if (enterMethodFlag != 0) {
                enterMethodKey = 1;
                enterMethodStep = 4;
            } else {
                enterMethodStep = 12;
                enterMethodKey = 155;
            }
            int enterMethodSeed;
            if (enterMethodStep != 0) {
                enterMethodSeed = StringSlicer.substring();
            } else {
                enterMethodSeed = 1;
            }
            // The method label for the entry log uses key 155 from the zero branch, with the same
            // kind of seed test as the class label.
            String enterMethod = StringSlicer.substring(enterMethodKey,
                    enterMethodSeed * 5 % enterMethodSeed == 0 ? ""
                    : StringSlicer.substring(107, ""));
            int enterLogFlag = Integer.parseInt("");
            int exitClassStep = 15;
            int exitClassDividend = 256;
            int errorClassStep;
            int errorClassDividend;
            // In the zero branch, DcmLog.enter runs with the two labels just built, so entry is
            // logged before the error. That branch also sets 992 and step 5 for the error-class
            // key.
            if (enterLogFlag != 0) {
                errorClassStep = 15;
                errorClassDividend = 256;
                errorClassDivisor = 256;
            } else {
                DcmLog.enter(enterClass, enterMethod);
                errorClassDividend = 992;
                errorClassStep = 5;
            }
            int errorClassKey;
            int errorClassSeed;
            if (errorClassStep != 0) {
                // With the zero-branch values, 992 / 155 = 6, and integer division drops the
                // remainder 62. The error class label therefore uses key 6.
                errorClassKey = errorClassDividend / errorClassDivisor;
                errorClassSeed = StringSlicer.substring();
            } else {
                errorClassKey = 1;
                errorClassSeed = 1;
            }
            String errorClass = StringSlicer.substring(errorClassKey,
                    errorClassSeed * 3 % errorClassSeed == 0 ? ""
                    : StringDecoder.toString("", 20));
            // The ternary picks key 915 for a zero flag and 1 otherwise. errorMethod here, and
            // errorMessage with key 52, follow the same seed test as the labels above.
            int errorMethodKey = Integer.parseInt("") != 0 ? 1 : 915;
            int errorMethodSeed = StringSlicer.substring();
            String errorMethod = StringSlicer.substring(errorMethodKey,
                    errorMethodSeed * 4 % errorMethodSeed != 0
                    ? StringSlicer.substring(11, "")
                    : "");
            int errorMessageKey = Integer.parseInt("") != 0 ? 1 : 52;
            int errorMessageSeed = StringSlicer.substring();
            String errorMessage = StringSlicer.substring(errorMessageKey,
                    errorMessageSeed * 3 % errorMessageSeed != 0
                    ? StringDecoder.toString("", 108) : "");
            int errorLogFlag = Integer.parseInt("");
            Http2APIEventListener eventListener = null;
            String notifyFlagText;
            CancelCallback callback;
            // The zero branch logs e through DcmLog.error and sets callback to this. The next
            // block dereferences callback to reach the listener field.
            if (errorLogFlag != 0) {
                notifyFlagText = "";
                callback = null;
            } else {
                DcmLog.error(errorClass, errorMethod, errorMessage, e);
                notifyFlagText = "";
                notifyStep = 14;
                callback = this;
            }
            VCLException exception;
            // Since notifyStep is nonzero, the listener is taken from callback and the IOException
            // is wrapped in a new VCLException built from e. The listener therefore always
            // receives the library's exception type.
            if (notifyStep != 0) {
                eventListener = callback.listener;
                exception = new VCLException(e);
                notifyFlagText = "";
            } else {
                exception = null;
            }
            int exitClassKeyDivisor;
            // notifyFlagText still holds the literal set just above. The zero branch notifies the
            // listener, then sets 157 and 39 for the exit-label key.
            if (Integer.parseInt(notifyFlagText) != 0) {
                exitClassStep = 8;
                exitClassKeyDivisor = 0;
            } else {
                eventListener.notifyFailure(exception);
                exitClassDividend = 157;
                exitClassKeyDivisor = 39;
            }
            int exitClassKey;
            int exitClassSeed;
            int exitClassSeedDivisor;
            if (exitClassStep != 0) {
                // 157 / 39 = 4 (39 * 4 = 156, remainder 1), so the exit class label uses key 4.
                exitClassKey = exitClassDividend / exitClassKeyDivisor;
                exitClassSeed = StringSlicer.substring();
                exitClassSeedDivisor = exitClassSeed;
            } else {
                exitClassSeed = 1;
                exitClassSeedDivisor = 1;
                exitClassKey = 1;
            }
            String exitClass = StringSlicer.substring(exitClassKey,
                    exitClassSeed * 2 % exitClassSeedDivisor != 0 ? StringSlicer.substring(12, "") : "");
            int exitMethodKey;
            int exitMethodStep;
            // The zero branch sets key 1749 and step 6. A nonzero step makes exitMethodSeed be
            // redrawn before the exit label's seed test.
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                exitMethodStep = 5;
            } else {
                exitMethodKey = 1749;
                exitMethodStep = 6;
            }
            if (exitMethodStep != 0) {
                exitMethodSeed = StringSlicer.substring();
            }
            // The exit is logged last, after notifyFailure, so the listener call falls between the
            // enter and exit log lines.
            DcmLog.exit(exitClass,
                    StringSlicer.substring(exitMethodKey,
                    exitMethodSeed * 5 % exitMethodSeed != 0 ? StringDecoder.toString("", 120) : ""));
        } catch (CancelCallback$Exception ignored) {}
    }

    /**
     * OkHttp calls this once a response is available. It logs entry, then writes three debug
     * lines: body content length, status code and status message, each after a generated label.
     * Only then does it read the body inside the try block. The final exit log runs after the
     * try/catch whichever way it ends.
     */
    @Override
    public void onResponse(Call call, Response response) {
        int enterClassFlag = Integer.parseInt("");
        // leaveSeed and leaveStep are used only for the final exit label. leaveStep is set to 15
        // in the zero branch just before that label is built.
        int leaveSeed = 1;
        int enterClassSeed;
        int enterClassKey;
        if (enterClassFlag != 0) {
            enterClassSeed = 1;
            enterClassKey = 1;
        } else {
            enterClassSeed = StringSlicer.substring();
            enterClassKey = 76;
        }
        // The entry class label uses key 76 and the same seed test, with multiplier 4.
        String enterClass = StringSlicer.substring(enterClassKey,
                enterClassSeed * 4 % enterClassSeed == 0 ? "" : StringSlicer.substring(109, ""));
        int enterMethodFlag = Integer.parseInt("");
        int leaveStep = 8;
        int enterMethodKey;
        int enterMethodStep;
        if (enterMethodFlag != 0) {
            enterMethodKey = 1;
            enterMethodStep = 8;
        } else {
            enterMethodKey = 21;
            enterMethodStep = 12;
        }
        int enterMethodSeed;
        if (enterMethodStep != 0) {
            enterMethodSeed = StringSlicer.substring();
        } else {
            enterMethodSeed = 1;
        }
        String enterMethod = StringSlicer.substring(enterMethodKey,
                enterMethodSeed * 5 % enterMethodSeed != 0
                ? StringSlicer.substring(98, "") : "");
        int lengthClassStep;
        int lengthClassDividend;
        int lengthClassDivisor;
        // The zero branch logs entry with the two labels and sets 345, 115 and step 7 for the
        // length-log class key.
        if (Integer.parseInt("") != 0) {
            lengthClassStep = 8;
            lengthClassDividend = 256;
            lengthClassDivisor = 0;
        } else {
            DcmLog.enter(enterClass, enterMethod);
            lengthClassDividend = 345;
            lengthClassDivisor = 115;
            lengthClassStep = 7;
        }
        int lengthClassKey;
        int lengthClassSeed;
        if (lengthClassStep != 0) {
            // 345 / 115 = 3 exactly, so the length-log class label uses key 3.
            lengthClassKey = lengthClassDividend / lengthClassDivisor;
            lengthClassSeed = StringSlicer.substring();
        } else {
            lengthClassKey = 1;
            lengthClassSeed = 1;
        }
        String lengthClass = StringSlicer.substring(lengthClassKey,
                lengthClassSeed * 4 % lengthClassSeed != 0 ? StringSlicer.substring(100, "") : "");
        int lengthMethodKey;
        int lengthMethodStep;
        if (Integer.parseInt("") != 0) {
            lengthMethodKey = 1;
            lengthMethodStep = 8;
        } else {
            // The negative key -61 is passed unchanged to StringSlicer.substring for the
            // length-log method label.
            lengthMethodKey = -61;
            lengthMethodStep = 14;
        }
        int lengthMethodSeed;
        if (lengthMethodStep != 0) {
            lengthMethodSeed = StringSlicer.substring();
        } else {
            lengthMethodSeed = 1;
        }
        String lengthMethod = StringSlicer.substring(lengthMethodKey,
                lengthMethodSeed * 5 % lengthMethodSeed != 0
                ? StringDecoder.toString("", 31)
                : "");
        int lengthBuilderFlag = Integer.parseInt("");
        // catchStep is shared by both catch blocks. The IOException block adds 63 to it to get a
        // key, and the VCLException block only tests it for nonzero.
        int catchStep = 9;
        // It starts with a literal so that it is definitely assigned when the ternary at the
        // messageLabel test reads it. Otherwise it would be set only in one branch.
        String messageFlagText = "";
        String lengthFlagText;
        int lengthBuilderStep;
        StringBuilder lengthBuilder;
        if (lengthBuilderFlag != 0) {
            lengthFlagText = "";
            lengthBuilderStep = 9;
            lengthBuilder = null;
        } else {
            // The zero branch creates the builder that collects the length label and then the
            // content length.
            lengthBuilder = new StringBuilder();
            lengthBuilderStep = 4;
            lengthFlagText = "";
        }
        int lengthLabelKey;
        if (lengthBuilderStep != 0) {
            lengthFlagText = "";
            // Because lengthBuilderStep is nonzero, the length label takes key 1845.
            lengthLabelKey = 1845;
        } else {
            lengthLabelKey = 1;
        }
        int lengthLabelSeed;
        int lengthLabelDivisor;
        int lengthLabelFactor;
        if (Integer.parseInt(lengthFlagText) != 0) {
            lengthLabelSeed = 1;
            lengthLabelDivisor = 1;
            lengthLabelFactor = 1;
        } else {
            lengthLabelSeed = StringSlicer.substring();
            lengthLabelDivisor = lengthLabelSeed;
            lengthLabelFactor = 3;
        }
        String lengthLabel = StringSlicer.substring(lengthLabelKey,
                lengthLabelSeed * lengthLabelFactor % lengthLabelDivisor != 0 ? StringDecoder.toString("", 30)
                : "");
        String bodyFlagText;
        int bodyStep;
        ResponseBody body;
        if (Integer.parseInt("") != 0) {
            bodyFlagText = "";
            bodyStep = 4;
            body = null;
        } else {
            // The label goes in before the number so the debug text reads label then length. The
            // body reference fetched here is reused for contentLength.
            lengthBuilder.append(lengthLabel);
            body = response.body();
            bodyFlagText = "";
            bodyStep = 3;
        }
        String lengthText;
        int lengthStep;
        if (bodyStep != 0) {
            // contentLength() is -1 when OkHttp doesn't know the length, as with a chunked body,
            // so the logged text then ends in -1. lengthStep becomes 0 here.
            lengthText = lengthBuilder.append(body.contentLength()).toString();
            bodyFlagText = "";
            lengthStep = 0;
        } else {
            lengthStep = bodyStep + 5;
            lengthText = null;
        }
        int codeClassStep;
        int codeClassMinuend;
        int codeClassSubtrahend;
        // The zero branch writes the length line. codeClassStep is 0 + 8 = 8, so the next block
        // computes the key.
        if (Integer.parseInt(bodyFlagText) != 0) {
            codeClassStep = lengthStep + 10;
            codeClassMinuend = 0;
            codeClassSubtrahend = 0;
        } else {
            DcmLog.debug(lengthClass, lengthMethod, lengthText);
            codeClassStep = lengthStep + 8;
            codeClassMinuend = 55;
            codeClassSubtrahend = -5;
        }
        int codeClassKey;
        int codeClassSeed;
        if (codeClassStep != 0) {
            // 55 - (-5) = 60, so the status-code class label uses key 60.
            codeClassKey = codeClassMinuend - codeClassSubtrahend;
            codeClassSeed = StringSlicer.substring();
        } else {
            codeClassKey = 1;
            codeClassSeed = 1;
        }
        String codeClass = StringSlicer.substring(codeClassKey,
                codeClassSeed * 3 % codeClassSeed == 0 ? ""
                : StringSlicer.substring(6, ""));
        int codeMethodKey;
        int codeMethodStep;
        if (Integer.parseInt("") != 0) {
            codeMethodKey = 1;
            codeMethodStep = 6;
        } else {
            // The status-code method label uses key 2451, and step 12 forces a fresh seed.
            codeMethodKey = 2451;
            codeMethodStep = 12;
        }
        int codeMethodSeed;
        if (codeMethodStep != 0) {
            codeMethodSeed = StringSlicer.substring();
        } else {
            codeMethodSeed = 1;
        }
        String codeMethod = StringSlicer.substring(codeMethodKey,
                codeMethodSeed * 3 % codeMethodSeed != 0
                ? StringSlicer.substring(83, "") : "");
        String codeFlagText;
        StringBuilder codeBuilder;
        int codeBuilderStep;
        if (Integer.parseInt("") != 0) {
            codeFlagText = "";
            codeBuilder = null;
            codeBuilderStep = 14;
        } else {
            // A separate builder keeps the status-code line free of the length text.
            codeBuilder = new StringBuilder();
            codeBuilderStep = 4;
            codeFlagText = "";
        }
        // If codeBuilderStep is nonzero the literal itself is parsed; otherwise codeFlagText is
        // parsed. Both hold the literal, so only the parse result decides the branch.
        int codeLabelFlag = Integer.parseInt(codeBuilderStep != 0 ? "" : codeFlagText);
        int errorMessageFactor = 2;
        int codeLabelSeed;
        int codeLabelDivisor;
        int codeLabelFactor;
        if (codeLabelFlag != 0) {
            codeLabelSeed = 1;
            codeLabelDivisor = 1;
            codeLabelFactor = 1;
        } else {
            codeLabelSeed = StringSlicer.substring();
            codeLabelDivisor = codeLabelSeed;
            codeLabelFactor = 2;
        }
        // The status-code label uses the fixed key 165, with multiplier 2 in its seed test.
        String codeLabel = StringSlicer.substring(165,
                codeLabelSeed * codeLabelFactor % codeLabelDivisor != 0 ? StringSlicer.substring(120, "") : "");
        int codeAppendFlag = Integer.parseInt("");
        int statusMessageStep = 13;
        String codeLogFlagText;
        int statusCode;
        int codeLogStep;
        if (codeAppendFlag != 0) {
            codeLogFlagText = "";
            statusCode = 1;
            codeLogStep = 13;
        } else {
            codeBuilder.append(codeLabel);
            // The status code is read here, and step 15 makes the following block write it. A 404,
            // for example, is appended as "404" after codeLabel.
            statusCode = response.code();
            codeLogStep = 15;
            codeLogFlagText = "";
        }
        if (codeLogStep != 0) {
            DcmLog.debug(codeClass, codeMethod, codeBuilder.append(statusCode).toString());
            codeLogFlagText = "";
        }
        // The status-message class label uses key 65 for a zero flag.
        int messageClassKey = Integer.parseInt(codeLogFlagText) != 0 ? 1 : 65;
        int messageClassSeed = StringSlicer.substring();
        String messageClass = StringSlicer.substring(messageClassKey,
                messageClassSeed * 5 % messageClassSeed == 0 ? ""
                : StringSlicer.substring(26, ""));
        int messageMethodKey;
        int messageMethodStep;
        if (Integer.parseInt("") != 0) {
            messageMethodKey = 1;
            messageMethodStep = 12;
        } else {
            messageMethodKey = 18;
            messageMethodStep = 5;
        }
        int messageMethodSeed;
        if (messageMethodStep != 0) {
            messageMethodSeed = StringSlicer.substring();
        } else {
            messageMethodSeed = 1;
        }
        String messageMethod = StringSlicer.substring(messageMethodKey,
                messageMethodSeed * 4 % messageMethodSeed == 0 ? ""
                : StringDecoder.toString("", 49));
        int messageBuilderStep;
        StringBuilder messageBuilder;
        if (Integer.parseInt("") != 0) {
            messageFlagText = "";
            messageBuilderStep = 5;
            messageBuilder = null;
        } else {
            // A third builder holds the status-message line: label key 195 followed by
            // response.message().
            messageBuilder = new StringBuilder();
            messageBuilderStep = 13;
        }
        int messageLabelSeed;
        int messageLabelDivisor;
        int messageLabelFactor;
        if (Integer.parseInt(messageBuilderStep != 0 ? "" : messageFlagText) != 0) {
            messageLabelSeed = 1;
            messageLabelDivisor = 1;
            messageLabelFactor = 1;
        } else {
            messageLabelSeed = StringSlicer.substring();
            messageLabelDivisor = messageLabelSeed;
            messageLabelFactor = 3;
        }
        // response.message() is the HTTP reason phrase, which HTTP/2 responses don't carry. So
        // with HTTP/2 the line may end right after the label.
        DcmLog.debug(messageClass, messageMethod,
                messageBuilder.append(StringSlicer.substring(195,
                messageLabelSeed * messageLabelFactor % messageLabelDivisor != 0 ? StringSlicer.substring(83, "") : ""))
                .append(response.message()).toString());
        // Only reading and delivering the body is guarded against IOException and VCLException. A
        // failure in the logging above propagates out of onResponse.
        try {
            Http2APIEventListener eventListener = this.listener;
            int responseCode;
            MessageType type;
            int bytesStep;
            if (Integer.parseInt("") != 0) {
                responseCode = 1;
                type = null;
                bytesStep = 10;
            } else {
                // In the zero branch, the payload is tagged MessageType.CANCEL with the live
                // status code, and bytesStep 9 selects reading the body.
                type = MessageType.CANCEL;
                responseCode = response.code();
                bytesStep = 9;
            }
            // bytes() reads the whole body into memory and consumes it, so nothing later can read
            // it again. The listener gets the bytes for any status, before the 200 check.
            eventListener.notifyResponseBody(type, responseCode, bytesStep != 0 ? response.body().bytes() : null, call);
            // Only a non-200 status enters this block. It writes a debug line and sets the CANCEL
            // flag on frameFacade to true. A 200 reply leaves the facade unchanged.
            if (response.code() != 200) {
                int statusClassSeed;
                int statusClassDivisor;
                int statusClassKey;
                if (Integer.parseInt("") != 0) {
                    statusClassSeed = 1;
                    statusClassDivisor = 1;
                    statusClassKey = 1;
                } else {
                    statusClassSeed = StringSlicer.substring();
                    statusClassKey = 333;
                    statusClassDivisor = statusClassSeed;
                }
                String statusClass = StringSlicer.substring(statusClassKey,
                        statusClassSeed * 5 % statusClassDivisor == 0 ? ""
                        : StringDecoder.toString("", 84));
                int statusMethodKey;
                int statusMethodStep;
                if (Integer.parseInt("") != 0) {
                    statusMethodKey = 1;
                    statusMethodStep = 14;
                } else {
                    statusMethodStep = 11;
                    statusMethodKey = 5;
                }
                int statusMethodSeed;
                if (statusMethodStep != 0) {
                    statusMethodSeed = StringSlicer.substring();
                } else {
                    statusMethodSeed = 1;
                }
                String statusMethod = StringSlicer.substring(statusMethodKey,
                        statusMethodSeed * 2 % statusMethodSeed != 0 ? StringSlicer.substring(8, "") : "");
                int statusMessageKey;
                if (Integer.parseInt("") != 0) {
                    statusMessageKey = 1;
                } else {
                    // The zero branch sets statusMessageStep from 13 to 6. Both values are
                    // nonzero, so the seed is always redrawn.
                    statusMessageKey = 30;
                    statusMessageStep = 6;
                }
                int statusMessageSeed;
                if (statusMessageStep != 0) {
                    statusMessageSeed = StringSlicer.substring();
                } else {
                    statusMessageSeed = 1;
                }
                DcmLog.debug(statusClass, statusMethod,
                        StringSlicer.substring(statusMessageKey,
                        statusMessageSeed * 5 % statusMessageSeed != 0
                        ? StringDecoder.toString("", 15)
                        : ""));
                // This is the only use of frameFacade. The flag is set after notifyResponseBody
                // has already returned.
                frameFacade.putOkHttpClientCancelFlag(MessageType.CANCEL, true);
            }
        } catch (IOException e) {
            // Arguments are evaluated before the call, so if bytes() throws, notifyResponseBody is
            // never invoked. The listener then gets only this notifyFailure.
            int errorClassSeed;
            int errorClassKey;
            if (Integer.parseInt("") != 0) {
                errorClassSeed = 1;
                errorClassKey = 1;
            } else {
                errorClassSeed = StringSlicer.substring();
                errorClassKey = -28;
            }
            String errorClass = StringSlicer.substring(errorClassKey,
                    errorClassSeed * 4 % errorClassSeed != 0 ? StringSlicer.substring(90, "")
                    : "");
            int errorMethodKey;
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodKey = 1;
                errorMethodStep = 10;
            } else {
                errorMethodKey = 6;
                errorMethodStep = 12;
            }
            int errorMethodSeed;
            if (errorMethodStep != 0) {
                errorMethodSeed = StringSlicer.substring();
            } else {
                errorMethodSeed = 1;
            }
            String errorMethod = StringSlicer.substring(errorMethodKey,
                    errorMethodSeed * 4 % errorMethodSeed != 0
                    ? StringSlicer.substring(27, "") : "");
            int errorMessageStep;
            int errorMessageKey;
            if (Integer.parseInt("") != 0) {
                errorMessageStep = 11;
                errorMessageKey = 1;
            } else {
                errorMessageKey = 427;
                errorMessageStep = 3;
            }
            int errorMessageSeed;
            if (errorMessageStep != 0) {
                errorMessageSeed = StringSlicer.substring();
            } else {
                errorMessageSeed = 1;
            }
            String errorMessage = StringSlicer.substring(errorMessageKey,
                    errorMessageSeed * 4 % errorMessageSeed != 0
                    ? StringDecoder.toString("", 23) : "");
            if (Integer.parseInt("") != 0) {
                catchStep = 0;
            } else {
                DcmLog.error(errorClass, errorMethod, errorMessage, e);
            }
            // 9 + 63 = 72 is the exit-class key. If the flag branch had zeroed catchStep, the key
            // would be 63.
            catchStep += 63;
            int exitClassSeed = StringSlicer.substring();
            String exitClass = StringSlicer.substring(catchStep,
                    exitClassSeed * 5 % exitClassSeed == 0 ? ""
                    : StringDecoder.toString("", 24));
            int exitMethodKey;
            int exitMethodStep;
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                exitMethodStep = 12;
            } else {
                exitMethodKey = -22;
                exitMethodStep = 7;
            }
            int exitMethodSeed;
            if (exitMethodStep != 0) {
                exitMethodSeed = StringSlicer.substring();
            } else {
                exitMethodSeed = 1;
            }
            String exitMethod = StringSlicer.substring(exitMethodKey,
                    exitMethodSeed * 2 % exitMethodSeed == 0 ? ""
                    : StringDecoder.toString("", 107));
            Http2APIEventListener failureListener;
            if (Integer.parseInt("") != 0) {
                failureListener = null;
            } else {
                // Exit is logged here inside the catch, and the final exit log at the end of the
                // method runs too. This error path therefore logs exit twice.
                DcmLog.exit(exitClass, exitMethod);
                failureListener = this.listener;
            }
            // The caught IOException is wrapped in a new VCLException, as in onFailure.
            failureListener.notifyFailure(new VCLException(e));
        } catch (VCLException e) {
            // A VCLException from the try block is handled like the IOException: error log, exit
            // log, then notifyFailure with a new VCLException built from the caught one.
            int errorClassSeed;
            int errorClassKey;
            if (Integer.parseInt("") != 0) {
                errorClassSeed = 1;
                errorClassKey = 1;
            } else {
                errorClassSeed = StringSlicer.substring();
                errorClassKey = 4;
            }
            String errorClass = StringSlicer.substring(errorClassKey,
                    errorClassSeed * 5 % errorClassSeed == 0 ? "" : StringSlicer.substring(22, ""));
            int errorMethodKey;
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodKey = 1;
                errorMethodStep = 14;
            } else {
                errorMethodKey = 71;
                errorMethodStep = 15;
            }
            int errorMethodSeed;
            if (errorMethodStep != 0) {
                errorMethodSeed = StringSlicer.substring();
            } else {
                errorMethodSeed = 1;
            }
            String errorMethod = StringSlicer.substring(errorMethodKey,
                    errorMethodSeed * 2 % errorMethodSeed == 0 ? ""
                    : StringDecoder.toString("", 35));
            int errorMessageKey;
            int errorMessageStep;
            if (Integer.parseInt("") != 0) {
                errorMessageKey = 1;
                errorMessageStep = 5;
            } else {
                errorMessageKey = 92;
                errorMessageStep = 2;
            }
            int errorMessageSeed;
            int errorMessageDivisor;
            if (errorMessageStep != 0) {
                errorMessageSeed = StringSlicer.substring();
                errorMessageDivisor = errorMessageSeed;
            } else {
                errorMessageSeed = 1;
                errorMessageDivisor = 1;
                // errorMessageFactor, declared as 2 before the status-code label, is reset to 1
                // only in the branch that draws no seed.
                errorMessageFactor = 1;
            }
            String errorMessage = StringSlicer.substring(errorMessageKey,
                    errorMessageSeed * errorMessageFactor % errorMessageDivisor != 0
                    ? StringDecoder.toString("", 18) : "");
            int exitClassDividend;
            if (Integer.parseInt("") != 0) {
                exitClassDividend = 256;
                catchStep = 12;
            } else {
                DcmLog.error(errorClass, errorMethod, errorMessage, e);
                exitClassDividend = 1160;
            }
            int exitClassKey;
            int exitClassSeed;
            if (catchStep != 0) {
                // 1160 / 198 = 5 (198 * 5 = 990, remainder 170), so the exit class label uses key
                // 5. This needs catchStep nonzero, which holds unless the flag branch above set
                // it.
                exitClassKey = exitClassDividend / 198;
                exitClassSeed = StringSlicer.substring();
            } else {
                exitClassSeed = 1;
                exitClassKey = 1;
            }
            String exitClass = StringSlicer.substring(exitClassKey,
                    exitClassSeed * 3 % exitClassSeed != 0 ? StringSlicer.substring(16, "")
                    : "");
            int exitMethodKey;
            int exitMethodStep;
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                exitMethodStep = 12;
            } else {
                exitMethodKey = -28;
                exitMethodStep = 14;
            }
            int exitMethodSeed;
            if (exitMethodStep != 0) {
                exitMethodSeed = StringSlicer.substring();
            } else {
                exitMethodSeed = 1;
            }
            String exitMethod = StringSlicer.substring(exitMethodKey,
                    exitMethodSeed * 4 % exitMethodSeed != 0
                    ? StringDecoder.toString("", 105)
                    : "");
            Http2APIEventListener failureListener;
            if (Integer.parseInt("") != 0) {
                failureListener = null;
            } else {
                DcmLog.exit(exitClass, exitMethod);
                failureListener = this.listener;
            }
            // The caught VCLException is wrapped again, so the listener gets a fresh VCLException
            // built from it.
            failureListener.notifyFailure(new VCLException(e));
        }
        // This runs on every path that leaves the try/catch normally, including after either catch
        // block.
        int leaveClassSeed;
        int leaveClassDivisor;
        int leaveClassKey;
        if (Integer.parseInt("") != 0) {
            leaveClassSeed = 1;
            leaveClassDivisor = 1;
            leaveClassKey = 1;
        } else {
            leaveClassSeed = StringSlicer.substring();
            leaveClassKey = 136;
            leaveClassDivisor = leaveClassSeed;
        }
        String leaveClass = StringSlicer.substring(leaveClassKey,
                leaveClassSeed * 5 % leaveClassDivisor == 0 ? "" : StringSlicer.substring(117, ""));
        int leaveMethodKey;
        if (Integer.parseInt("") != 0) {
            leaveMethodKey = 1;
        } else {
            leaveMethodKey = -73;
            leaveStep = 15;
        }
        if (leaveStep != 0) {
            leaveSeed = StringSlicer.substring();
        }
        // The last log line uses class key 136 and method key -73. Its seed comes from the nonzero
        // leaveStep set earlier.
        DcmLog.exit(leaveClass,
                StringSlicer.substring(leaveMethodKey,
                leaveSeed * 3 % leaveSeed != 0 ? StringDecoder.toString("", 30) : ""));
    }
}
