/*
 * Handles the outcome of an asynchronous OkHttp speech request, turning transport failures and
 * server responses into DcmLog entries and callbacks on an Http2APIEventListener. Each method
 * builds its log tag, method and message strings through StringSlicer and StringDecoder, and
 * brackets its work with DcmLog enter and exit entries. On a response, the content length, status
 * code and reason phrase are logged, and the body bytes go to the listener as a SPEECH message.
 * Certain non-200 statuses also set the SPEECH cancel flag on the Http2FrameFacade, and exceptions
 * raised while notifying are reported to the listener through notifyFailure.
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
 * As an OkHttp Callback, this object gets onFailure or onResponse once its call ends; both methods
 * only read the two fields set in the constructor and never reassign them.
 */
public class SpeechCallback implements Callback {

    private static final String EMPTY = "";

    // region  Member Variables
    private Http2APIEventListener eventListener;
    /**
     * Read in onResponse for the server-VAD setting of the recognition parameters, and used there
     * to raise the SPEECH cancel flag.
     */
    private Http2FrameFacade frameFacade;
    // endregion  Member Variables

    // region   Methods
    // region      CreateSpeechCallback SpeechCallback

    /***
     * 音声認識コールバックの生成.
     *
     * @param http2FrameFacade 　HTTP/2 フレームのファサード
     * @param eventListener     　イベントリスナー
     */

    public SpeechCallback(Http2FrameFacade http2FrameFacade, Http2APIEventListener eventListener) {
        // Both references are stored as given with no validation; onFailure needs the listener,
        // and onResponse needs both the listener and the facade.
        this.frameFacade = http2FrameFacade;
        this.eventListener = eventListener;
    }
    // endregion    CreateSpeechCallback SpeechCallback
    // region      onFailure void

    /***
     * 送信失敗時呼び出し.
     *
     * @param call 　okhttp3.Call
     * @param e    　java.io.IOException
     */

    @Override
    public void onFailure(Call call, IOException e) {
        // The whole failure path sits in this try, so a SpeechCallback$Exception thrown at any
        // step ends the method quietly, and any later steps such as notifyFailure or the exit log
        // do not run.
        try {
            // ログ出力用の文字列を復号しながら処理を進める
            int tagFlag = Integer.parseInt("");
            // Used only as the exit method key when the value parsed just before the exit log is
            // nonzero; otherwise that key is 4.
            int fallbackKey = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            // The nonzero-flag branch sets seed, divisor and key to 1; the other takes the seed
            // from StringSlicer.substring(), uses it as the divisor too, and fixes the key at 197.
            if (tagFlag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 197;
                tagDivisor = tagSeed;
            }
            int notifyBranch = 5;
            // The second argument is the empty literal when tagSeed*5 divides evenly by tagDivisor
            // (seed 3 gives 15 % 3 = 0), and otherwise comes from StringDecoder.toString with 109.
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagDivisor == 0 ? ""
                    : StringDecoder.toString("", 109));
            int methodBranch;
            int methodKey;
            if (Integer.parseInt("") != 0) {
                methodBranch = 9;
                methodKey = 1;
            } else {
                methodKey = 3;
                methodBranch = 2;
            }
            int methodSeed;
            int methodDivisor;
            int methodFactor;
            // methodBranch is either 9 or 2 here, never zero, so the seed always comes from
            // StringSlicer.substring() with factor 2.
            if (methodBranch != 0) {
                methodSeed = StringSlicer.substring();
                methodDivisor = methodSeed;
                methodFactor = 2;
            } else {
                methodSeed = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String method = StringSlicer.substring(methodKey,
                    methodSeed * methodFactor % methodDivisor == 0 ? "" : StringSlicer.substring(33, ""));
            int enterFlag = Integer.parseInt("");
            int exitKeyBase = 0;
            int errorKeyBase;
            int errorKeyOffset;
            // The enter entry is written only on the zero-flag path, which also makes the error
            // tag key 4 + 28 = 32; the other path gives 1 + 0 = 1.
            if (enterFlag != 0) {
                errorKeyBase = 1;
                errorKeyOffset = 0;
            } else {
                DcmLog.enter(tag, method);
                errorKeyOffset = 28;
                errorKeyBase = 4;
            }
            int errorTagKey = errorKeyBase + errorKeyOffset;
            int errorTagSeed = StringSlicer.substring();
            String errorTag = StringSlicer.substring(errorTagKey,
                    errorTagSeed * 2 % errorTagSeed == 0 ? ""
                    : StringDecoder.toString("", 26));
            int errorMethodFlag = Integer.parseInt("");
            int errorMessageBranch = 8;
            int errorMethodBranch;
            int errorMethodKey;
            // Either path leaves errorMethodBranch nonzero (7 or 8), so the block below always
            // takes the seed from StringSlicer.substring(); the key is -22 on the zero path.
            if (errorMethodFlag != 0) {
                errorMethodBranch = 7;
                errorMethodKey = 1;
            } else {
                errorMethodKey = -22;
                errorMethodBranch = 8;
            }
            int errorMethodSeed;
            int errorMethodDivisor;
            int errorMethodFactor;
            if (errorMethodBranch != 0) {
                errorMethodSeed = StringSlicer.substring();
                errorMethodDivisor = errorMethodSeed;
                errorMethodFactor = 2;
            } else {
                errorMethodSeed = 1;
                errorMethodDivisor = 1;
                errorMethodFactor = 1;
            }
            String errorMethod = StringSlicer.substring(errorMethodKey,
                    errorMethodSeed * errorMethodFactor % errorMethodDivisor == 0 ? ""
                    : StringDecoder.toString("", 33));
            int errorMessageKey;
            // errorMessageBranch starts at 8 and becomes 4 on the nonzero path, so either way the
            // slicer supplies the seed and the factor is 2.
            if (Integer.parseInt("") != 0) {
                errorMessageKey = 1;
                errorMessageBranch = 4;
            } else {
                errorMessageKey = 155;
            }
            int errorMessageSeed;
            int errorMessageFactor;
            int errorMessageDivisor;
            if (errorMessageBranch != 0) {
                errorMessageSeed = StringSlicer.substring();
                errorMessageFactor = 2;
                errorMessageDivisor = errorMessageSeed;
            } else {
                errorMessageSeed = 1;
                errorMessageDivisor = 1;
                errorMessageFactor = 1;
            }
            String errorMessage = StringSlicer.substring(errorMessageKey,
                    errorMessageSeed * errorMessageFactor % errorMessageDivisor == 0 ? ""
                    : StringDecoder.toString("", 104));
            int notifyFlag = Integer.parseInt("");
            Http2APIEventListener listener = null;
            String notifyText;
            SpeechCallback callback;
            // Only the zero-flag path logs the failure through DcmLog.error with the original
            // IOException; it also picks this instance as the listener source and raises
            // notifyBranch from 5 to 15.
            if (notifyFlag != 0) {
                notifyText = "";
                callback = null;
            } else {
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                notifyText = "";
                notifyBranch = 15;
                callback = this;
            }
            VCLException failure;
            // notifyBranch is 5 or 15 at this point, so this branch always runs: the listener is
            // read from callback and the IOException is wrapped in a new VCLException.
            if (notifyBranch != 0) {
                listener = callback.eventListener;
                failure = new VCLException(e);
                notifyText = "";
            } else {
                failure = null;
            }
            int exitKeyFactor;
            int exitBranch;
            if (Integer.parseInt(notifyText) != 0) {
                exitKeyFactor = 0;
                exitBranch = 4;
            } else {
                listener.notifyFailure(failure);
                exitKeyBase = 25;
                exitKeyFactor = 59;
                exitBranch = 12;
            }
            int exitTagKey;
            int exitTagSeed;
            int exitTagDivisor;
            // exitBranch is 4 or 12, both nonzero, so the exit tag key is always the product
            // computed from the two values set above.
            if (exitBranch != 0) {
                exitTagKey = exitKeyBase * exitKeyFactor;
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
            } else {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 2 % exitTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 44));
            // When the parsed value is zero the key is 4; otherwise fallbackKey, which is 1.
            int exitMethodKey = Integer.parseInt("") == 0 ? 4 : fallbackKey;
            int exitMethodSeed = StringSlicer.substring();
            // Closes the enter entry written earlier; it runs only when no exception has left the
            // try before this point.
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitMethodSeed * 4 % exitMethodSeed != 0
                    ? StringDecoder.toString("", 109)
                    : ""));
        } catch (SpeechCallback$Exception e1) {}
    }
    // endregion    onFailure void
    // region      onResponse void

    /***
     * レスポンス受信時呼び出し.
     *
     * @param call     　okhttp3.Call
     * @param response 　レスポンス
     */

    @Override
    public void onResponse(Call call, Response response) {
        // ログ出力用の文字列を復号しながら処理を進める
        int enterTagSeed = StringDecoder.checkValue();
        String enterTag;
        // Each log string in this method follows one pattern: start from the empty literal when
        // seed*k % seed is zero (seed 6, k 2: 12 % 6 = 0) or from a StringDecoder.toString result
        // otherwise, then on the zero-flag path pass it once more through StringDecoder.toString
        // with its own number.
        if (enterTagSeed * 2 % enterTagSeed == 0) {
            enterTag = "";
        } else {
            enterTag = StringDecoder.toString("", 22);
        }
        int enterMethodBranch;
        if (Integer.parseInt("") != 0) {
            enterMethodBranch = 8;
        } else {
            enterTag = StringDecoder.toString(enterTag, -41);
            enterMethodBranch = 14;
        }
        // Declared here with 1 so that both catch handlers below can share it; the VCLException
        // handler keeps this 1 when its exitMethodBranch is zero.
        int exitMethodSeed = 1;
        int enterMethodSeed;
        if (enterMethodBranch != 0) {
            enterMethodSeed = StringDecoder.checkValue();
        } else {
            enterMethodSeed = 1;
        }
        String enterMethod;
        if (enterMethodSeed * 3 % enterMethodSeed == 0) {
            enterMethod = "";
        } else {
            enterMethod = StringSlicer.substring(20, "");
        }
        int enterFlag = Integer.parseInt("");
        // ioExitBranch, vclMethodBranch and the other branch values declared up front here and
        // below are read or updated by the catch handlers; each starts nonzero (5, 4, 15, 12, 10).
        int ioExitBranch = 5;
        int vclMethodBranch = 4;
        int enterBranch;
        if (enterFlag != 0) {
            enterBranch = 14;
        } else {
            enterMethod = StringDecoder.toString(enterMethod, 5);
            enterBranch = 4;
        }
        int lengthTagSeed;
        // enterBranch is 4 or 14, never zero, so the enter entry is always written and the next
        // seed is always read from StringDecoder.checkValue().
        if (enterBranch != 0) {
            DcmLog.enter(enterTag, enterMethod);
            lengthTagSeed = StringDecoder.checkValue();
        } else {
            lengthTagSeed = 1;
        }
        String lengthTag;
        if (lengthTagSeed * 2 % lengthTagSeed == 0) {
            lengthTag = "";
        } else {
            lengthTag = StringDecoder.toString("", 69);
        }
        int lengthMethodBranch;
        if (Integer.parseInt("") != 0) {
            lengthMethodBranch = 7;
        } else {
            lengthTag = StringDecoder.toString(lengthTag, 36);
            lengthMethodBranch = 14;
        }
        int lengthMethodSeed;
        if (lengthMethodBranch != 0) {
            lengthMethodSeed = StringDecoder.checkValue();
        } else {
            lengthMethodSeed = 1;
        }
        String lengthMethod;
        if (lengthMethodSeed * 3 % lengthMethodSeed == 0) {
            lengthMethod = "";
        } else {
            lengthMethod = StringSlicer.substring(11, "");
        }
        int lengthFlag = Integer.parseInt("");
        String messageText = "";
        int vclErrorBranch = 15;
        String lengthText;
        int lengthBuilderBranch;
        if (lengthFlag != 0) {
            lengthText = "";
            lengthBuilderBranch = 15;
        } else {
            lengthMethod = StringDecoder.toString(lengthMethod, 3);
            lengthBuilderBranch = 6;
            lengthText = "";
        }
        StringBuilder builder;
        // lengthBuilderBranch is 15 or 6, so a fresh StringBuilder is created for the
        // content-length line.
        if (lengthBuilderBranch != 0) {
            builder = new StringBuilder();
            lengthText = "";
        } else {
            builder = null;
        }
        int lengthLabelSeed;
        int lengthLabelDivisor;
        int lengthLabelFactor;
        if (Integer.parseInt(lengthText) != 0) {
            lengthLabelSeed = 1;
            lengthLabelDivisor = 1;
            lengthLabelFactor = 1;
        } else {
            lengthLabelSeed = StringDecoder.checkValue();
            lengthLabelFactor = 3;
            lengthLabelDivisor = lengthLabelSeed;
        }
        String lengthLabel;
        if (lengthLabelSeed * lengthLabelFactor % lengthLabelDivisor != 0) {
            lengthLabel = StringDecoder.toString("",
                    51);
        } else {
            lengthLabel = "";
        }
        int lengthLabelFlag = Integer.parseInt("");
        int vclMessageBranch = 12;
        String bodyText;
        int bodyBranch;
        if (lengthLabelFlag != 0) {
            bodyText = "";
            bodyBranch = 14;
        } else {
            lengthLabel = StringDecoder.toString(lengthLabel, 3);
            bodyText = "";
            bodyBranch = 12;
        }
        ResponseBody body;
        // bodyBranch is 14 or 12; the label goes into the builder first so the length can be
        // appended right after it.
        if (bodyBranch != 0) {
            builder.append(lengthLabel);
            body = response.body();
            bodyText = "";
        } else {
            body = null;
        }
        // contentLength is the declared body length and is -1 when OkHttp does not know it;
        // reading it does not consume the body, which bytes() reads later. The value is appended
        // only when bodyText parses to zero, and null is logged otherwise.
        DcmLog.debug(lengthTag, lengthMethod, Integer.parseInt(bodyText) != 0 ? null : builder.append(body.contentLength()).toString());
        int codeTagSeed = StringDecoder.checkValue();
        int codeTagCheck = codeTagSeed * 4 % codeTagSeed;
        String finalExitTag = "";
        String codeTag;
        if (codeTagCheck == 0) {
            codeTag = "";
        } else {
            codeTag = StringDecoder.toString("", 5);
        }
        int codeMethodBranch;
        if (Integer.parseInt("") != 0) {
            codeMethodBranch = 8;
        } else {
            codeTag = StringDecoder.toString(codeTag, 6);
            codeMethodBranch = 6;
        }
        int codeMethodSeed;
        int codeMethodDivisor;
        int codeMethodFactor;
        if (codeMethodBranch != 0) {
            codeMethodSeed = StringDecoder.checkValue();
            codeMethodDivisor = codeMethodSeed;
            codeMethodFactor = 5;
        } else {
            codeMethodSeed = 1;
            codeMethodDivisor = 1;
            codeMethodFactor = 1;
        }
        String codeMethod;
        if (codeMethodSeed * codeMethodFactor % codeMethodDivisor == 0) {
            codeMethod = "";
        } else {
            codeMethod = StringDecoder.toString("", 80);
        }
        String codeBuilderText;
        int codeBuilderBranch;
        if (Integer.parseInt("") != 0) {
            codeBuilderText = "";
            codeBuilderBranch = 5;
        } else {
            codeMethod = StringDecoder.toString(codeMethod, 3);
            codeBuilderBranch = 3;
            codeBuilderText = "";
        }
        StringBuilder codeBuilder;
        // codeBuilderBranch is 5 or 3, so the status line always gets its own StringBuilder.
        if (codeBuilderBranch != 0) {
            codeBuilder = new StringBuilder();
            codeBuilderText = "";
        } else {
            codeBuilder = null;
        }
        int codeLabelSeed;
        int codeLabelDivisor;
        int codeLabelFactor;
        if (Integer.parseInt(codeBuilderText) != 0) {
            codeLabelSeed = 1;
            codeLabelDivisor = 1;
            codeLabelFactor = 1;
        } else {
            codeLabelSeed = StringDecoder.checkValue();
            codeLabelFactor = 5;
            codeLabelDivisor = codeLabelSeed;
        }
        String codeLabel;
        if (codeLabelSeed * codeLabelFactor % codeLabelDivisor == 0) {
            codeLabel = "";
        } else {
            codeLabel = StringSlicer.substring(53, "");
        }
        int codeLabelFlag = Integer.parseInt("");
        int exitSeedBranch = 10;
        String codeText;
        int codeBranch;
        if (codeLabelFlag != 0) {
            codeText = "";
            codeBranch = 10;
        } else {
            codeLabel = StringDecoder.toString(codeLabel, 495);
            codeText = "";
            codeBranch = 12;
        }
        int code;
        // codeBranch is 10 or 12, so the real status from response.code() is taken; the fallback
        // of 1 is only set on the zero-branch path.
        if (codeBranch != 0) {
            codeBuilder.append(codeLabel);
            code = response.code();
            codeText = "";
        } else {
            code = 1;
        }
        // The status line is logged only when codeText parses to zero, as label followed by the
        // numeric code.
        if (Integer.parseInt(codeText) == 0) {
            DcmLog.debug(codeTag, codeMethod, codeBuilder.append(code).toString());
        }
        int messageTagSeed = StringDecoder.checkValue();
        String messageTag;
        if (messageTagSeed * 2 % messageTagSeed != 0) {
            messageTag = StringDecoder.toString("", 18);
        } else {
            messageTag = "";
        }
        int messageMethodBranch;
        if (Integer.parseInt("") != 0) {
            messageMethodBranch = 10;
        } else {
            messageTag = StringDecoder.toString(messageTag, 219);
            messageMethodBranch = 15;
        }
        int messageMethodSeed;
        if (messageMethodBranch != 0) {
            messageMethodSeed = StringDecoder.checkValue();
        } else {
            messageMethodSeed = 1;
        }
        String messageMethod;
        if (messageMethodSeed * 4 % messageMethodSeed == 0) {
            messageMethod = "";
        } else {
            messageMethod = StringDecoder.toString("", 102);
        }
        int messageBuilderBranch;
        if (Integer.parseInt("") != 0) {
            messageText = "";
            messageBuilderBranch = 15;
        } else {
            messageMethod = StringDecoder.toString(messageMethod, 6);
            messageBuilderBranch = 7;
        }
        StringBuilder messageBuilder;
        // messageBuilderBranch is 15 or 7, so the reason-phrase line gets a fresh builder as well.
        if (messageBuilderBranch != 0) {
            messageBuilder = new StringBuilder();
            messageText = "";
        } else {
            messageBuilder = null;
        }
        int messageLabelSeed;
        int messageLabelDivisor;
        int messageLabelFactor;
        if (Integer.parseInt(messageText) != 0) {
            messageLabelSeed = 1;
            messageLabelDivisor = 1;
            messageLabelFactor = 1;
        } else {
            messageLabelSeed = StringDecoder.checkValue();
            messageLabelFactor = 4;
            messageLabelDivisor = messageLabelSeed;
        }
        String messageLabel;
        if (messageLabelSeed * messageLabelFactor % messageLabelDivisor == 0) {
            messageLabel = "";
        } else {
            messageLabel = StringDecoder.toString("", 121);
        }
        // The label is passed through StringDecoder.toString with 6 on the zero path, then
        // followed by response.message(), the HTTP reason phrase.
        DcmLog.debug(messageTag, messageMethod,
                messageBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(messageLabel, 6) : messageLabel)
                .append(response.message()).toString());
        // Everything from reading the body to setting the cancel flag sits in one try, so an
        // IOException, for example from bytes(), or a VCLException raised inside is passed to
        // notifyFailure instead of leaving the OkHttp callback.
        try {
            Http2APIEventListener listener = this.eventListener;
            int responseCode;
            MessageType type;
            int responseBodyBranch;
            // On the zero path the message type is SPEECH, the code is the real status, and
            // responseBodyBranch becomes 12 so that the body bytes are read.
            if (Integer.parseInt("") != 0) {
                responseCode = 1;
                type = null;
                responseBodyBranch = 8;
            } else {
                type = MessageType.SPEECH;
                responseCode = response.code();
                responseBodyBranch = 12;
            }
            // The listener is notified before the status check, so error statuses also deliver
            // their body; bytes() reads the whole body into memory and closes it, so it cannot be
            // read again after this. The Call is passed along as well.
            listener.notifyResponseBody(type, responseCode, responseBodyBranch != 0 ? response.body().bytes() : null, call);
            // The cancel branch runs for every non-200 status except 413 while server-side VAD is
            // on: 500 always cancels, 413 cancels only when isServerVad() is false, and 200 never
            // does.
            if (response.code() != 200 && (!frameFacade.getRecognitionParameterInstance().isServerVad() || response.code() != 413)) {
                int cancelTagSeed = StringDecoder.checkValue();
                String cancelTag;
                if (cancelTagSeed * 4 % cancelTagSeed != 0) {
                    cancelTag = StringSlicer.substring(92, "");
                } else {
                    cancelTag = "";
                }
                int cancelMethodBranch;
                if (Integer.parseInt("") != 0) {
                    cancelMethodBranch = 9;
                } else {
                    cancelTag = StringDecoder.toString(cancelTag, 6);
                    cancelMethodBranch = 14;
                }
                int cancelMethodSeed;
                if (cancelMethodBranch != 0) {
                    cancelMethodSeed = StringDecoder.checkValue();
                } else {
                    cancelMethodSeed = 1;
                }
                String cancelMethod;
                if (cancelMethodSeed * 3 % cancelMethodSeed != 0) {
                    cancelMethod = StringSlicer.substring(20, "");
                } else {
                    cancelMethod = "";
                }
                int cancelMessageBranch;
                if (Integer.parseInt("") != 0) {
                    cancelMessageBranch = 6;
                } else {
                    cancelMethod = StringDecoder.toString(cancelMethod, 3);
                    cancelMessageBranch = 12;
                }
                int cancelMessageSeed;
                if (cancelMessageBranch != 0) {
                    cancelMessageSeed = StringDecoder.checkValue();
                } else {
                    cancelMessageSeed = 1;
                }
                String cancelMessage;
                if (cancelMessageSeed * 4 % cancelMessageSeed != 0) {
                    cancelMessage = StringSlicer.substring(50, "");
                } else {
                    cancelMessage = "";
                }
                // Logs the cancel line before the flag is set; its message is passed through
                // StringDecoder.toString with -17 on the zero path.
                DcmLog.debug(cancelTag, cancelMethod,
                        Integer.parseInt("") == 0 ? StringDecoder.toString(cancelMessage, -17) : cancelMessage);
                // 音声送信のキャンセルフラグを立てる
                frameFacade.putOkHttpClientCancelFlag(MessageType.SPEECH, true);
            }
        } catch (IOException e) {
            // This handler logs the error with the exception, writes an exit entry, and then wraps
            // the IOException in a VCLException for the listener.
            int errorTagSeed = StringDecoder.checkValue();
            String errorTag;
            if (errorTagSeed * 5 % errorTagSeed != 0) {
                errorTag = StringDecoder.toString("", 124);
            } else {
                errorTag = "";
            }
            int errorMethodBranch;
            if (Integer.parseInt("") != 0) {
                errorMethodBranch = 15;
            } else {
                errorTag = StringDecoder.toString(errorTag, 77);
                errorMethodBranch = 7;
            }
            int errorMethodSeed;
            if (errorMethodBranch != 0) {
                errorMethodSeed = StringDecoder.checkValue();
            } else {
                errorMethodSeed = 1;
            }
            String errorMethod;
            if (errorMethodSeed * 4 % errorMethodSeed == 0) {
                errorMethod = "";
            } else {
                errorMethod = StringDecoder.toString("", 81);
            }
            int errorMessageBranch;
            if (Integer.parseInt("") != 0) {
                errorMessageBranch = 13;
            } else {
                errorMethod = StringDecoder.toString(errorMethod, 132);
                errorMessageBranch = 7;
            }
            int errorMessageSeed;
            if (errorMessageBranch != 0) {
                errorMessageSeed = StringDecoder.checkValue();
            } else {
                errorMessageSeed = 1;
            }
            String errorMessage;
            if (errorMessageSeed * 5 % errorMessageSeed == 0) {
                errorMessage = "";
            } else {
                errorMessage = StringSlicer.substring(18, "");
            }
            int errorBranch;
            if (Integer.parseInt("") != 0) {
                errorBranch = 8;
            } else {
                errorMessage = StringDecoder.toString(errorMessage, 1525);
                errorBranch = 10;
            }
            int exitTagSeed;
            if (errorBranch != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                exitTagSeed = StringDecoder.checkValue();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 3 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringSlicer.substring(6, "");
            }
            // exitSeedBranch starts at 10 and may become 13, so the shared exitMethodSeed is
            // refreshed from StringDecoder.checkValue() below.
            if (Integer.parseInt("") != 0) {
                exitSeedBranch = 13;
            } else {
                exitTag = StringDecoder.toString(exitTag, 78);
            }
            if (exitSeedBranch != 0) {
                exitMethodSeed = StringDecoder.checkValue();
            }
            String exitMethod;
            if (exitMethodSeed * 4 % exitMethodSeed != 0) {
                exitMethod = StringSlicer.substring(32, "");
            } else {
                exitMethod = "";
            }
            if (Integer.parseInt("") != 0) {
                ioExitBranch = 15;
            } else {
                exitMethod = StringDecoder.toString(exitMethod, 3);
            }
            Http2APIEventListener listener;
            // ioExitBranch is 5 or 15, so the exit entry is written and the listener is read from
            // this instance before notification.
            if (ioExitBranch != 0) {
                DcmLog.exit(exitTag, exitMethod);
                listener = this.eventListener;
            } else {
                listener = null;
            }
            // Neither handler rethrows, so after this call control goes on to the closing exit log
            // after the catch blocks.
            listener.notifyFailure(new VCLException(e));
        } catch (VCLException e) {
            // Same order as the IOException handler (error log, exit entry, notifyFailure), but
            // here the caught VCLException is itself wrapped in a new VCLException.
            int errorTagSeed = StringDecoder.checkValue();
            String errorTag;
            if (errorTagSeed * 4 % errorTagSeed == 0) {
                errorTag = "";
            } else {
                errorTag = StringSlicer.substring(105, "");
            }
            if (Integer.parseInt("") == 0) {
                errorTag = StringDecoder.toString(errorTag, -52);
                vclMethodBranch = 13;
            }
            int errorMethodSeed;
            // vclMethodBranch starts at 4 and becomes 13 on the zero path, so it is nonzero either
            // way and the seed comes from StringDecoder.checkValue().
            if (vclMethodBranch != 0) {
                errorMethodSeed = StringDecoder.checkValue();
            } else {
                errorMethodSeed = 1;
            }
            String errorMethod;
            if (errorMethodSeed * 3 % errorMethodSeed != 0) {
                errorMethod = StringDecoder.toString("",
                        112);
            } else {
                errorMethod = "";
            }
            if (Integer.parseInt("") == 0) {
                errorMethod = StringDecoder.toString(errorMethod, 13);
                vclMessageBranch = 15;
            }
            int errorMessageSeed;
            // vclMessageBranch is 12 or 15 here, so the error message seed is read from
            // StringDecoder.checkValue().
            if (vclMessageBranch != 0) {
                errorMessageSeed = StringDecoder.checkValue();
            } else {
                errorMessageSeed = 1;
            }
            String errorMessage;
            if (errorMessageSeed * 3 % errorMessageSeed == 0) {
                errorMessage = "";
            } else {
                errorMessage = StringDecoder.toString("", 95);
            }
            if (Integer.parseInt("") == 0) {
                errorMessage = StringDecoder.toString(errorMessage, 40);
                vclErrorBranch = 6;
            }
            int exitTagSeed;
            // vclErrorBranch is 15 or 6, so the error is always logged with the caught exception
            // before the exit tag is built.
            if (vclErrorBranch != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                exitTagSeed = StringDecoder.checkValue();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed != 0) {
                exitTag = StringDecoder.toString("", 60);
            } else {
                exitTag = "";
            }
            int exitMethodBranch;
            if (Integer.parseInt("") != 0) {
                exitMethodBranch = 8;
            } else {
                exitTag = StringDecoder.toString(exitTag, 19);
                exitMethodBranch = 2;
            }
            int exitMethodDivisor;
            int exitMethodFactor;
            if (exitMethodBranch != 0) {
                exitMethodSeed = StringDecoder.checkValue();
                exitMethodDivisor = exitMethodSeed;
                exitMethodFactor = 2;
            } else {
                // exitMethodSeed keeps the 1 it was given at declaration on this path, so only the
                // divisor and factor need setting: 1 * 1 % 1 = 0 picks the empty literal.
                exitMethodDivisor = 1;
                exitMethodFactor = 1;
            }
            String exitMethod;
            if (exitMethodSeed * exitMethodFactor % exitMethodDivisor == 0) {
                exitMethod = "";
            } else {
                exitMethod = StringSlicer.substring(43, "");
            }
            if (Integer.parseInt("") != 0) {
                exitSeedBranch = 9;
            } else {
                exitMethod = StringDecoder.toString(exitMethod, -24);
            }
            Http2APIEventListener listener;
            // exitSeedBranch is 10 or 9 by now, so the exit entry is written and the listener is
            // taken from this instance.
            if (exitSeedBranch != 0) {
                DcmLog.exit(exitTag, exitMethod);
                listener = this.eventListener;
            } else {
                listener = null;
            }
            listener.notifyFailure(new VCLException(e));
        }
        // The closing exit entry runs after the try, whether the block completed or one of the
        // handlers above ran.
        int finalExitTagSeed = StringDecoder.checkValue();
        if (finalExitTagSeed * 4 % finalExitTagSeed != 0) {
            finalExitTag = StringDecoder.toString("", 20);
        }
        String exitTag = Integer.parseInt("") == 0 ? StringDecoder.toString(finalExitTag, 6) : finalExitTag;
        int finalExitMethodSeed = StringDecoder.checkValue();
        // The inner ternary picks the empty literal or a StringDecoder.toString result with 122,
        // and that choice is then passed through StringDecoder.toString with 2379 to form the exit
        // method string.
        DcmLog.exit(exitTag,
                StringDecoder.toString(finalExitMethodSeed * 5 % finalExitMethodSeed != 0
                ? StringDecoder.toString("", 122) : "",
                2379));
    }
    // endregion   onResponse void
}
