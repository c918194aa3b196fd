/*
 * Streams microphone-gain voice data as an OkHttp request body by pulling queued chunks for
 * MessageType.MicGain from the shared Http2FrameFacade and writing them to the sink's output
 * stream. writeTo loops until one of three things happens: the facade reports the client cancel
 * flag, the queue returns no chunk, or a chunk marked final has been written. It closes the stream
 * in each of those cases. If a fetch throws OtherAbnormalityException or
 * ResourceAbnormalityException, the error is logged and passed to the Http2APIEventListener
 * instead of being thrown. Progress is traced through DcmLog, with labels and messages produced by
 * StringSlicer.slice and StringDecoder.decode from numeric keys.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.Http2APIEventListener;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

import okio.BufferedSink;

/**
 * マイク音量を送信するためのリクエストボディを表すクラス。<br />
 */
public class MicGainRequestBody extends RequestBody {
    /** 空文字。 */
    private static final String EMPTY = "";

    /** HTTP/2のfacadeクラス。 */
    private Http2FrameFacade frameFacade;
    /** イベントリスナ。 */
    private Http2APIEventListener eventListener;

    /**
     * コンストラクタ。
     * @param frameFacade HTTP/2のfacadeクラス
     * @param eventListener イベントリスナ
     */
    public MicGainRequestBody(final Http2FrameFacade frameFacade, final Http2APIEventListener eventListener) {
        // The facade is the only source of both the cancel flag and the voice chunks that writeTo
        // reads. It is stored as given with no null check, so it must be non-null before writeTo
        // runs, since the first pass dereferences it.
        this.frameFacade = frameFacade;
        // The listener is used only on the failure path of writeTo, where it receives the caught
        // exception through notifyFailure.
        this.eventListener = eventListener;
    }

    /**
     * The content type is built by running StringDecoder.decode over a chosen input string and
     * handing the result to MediaType.parse. OkHttp's MediaType.parse yields null for text that is
     * not a well-formed media type, and the catch below also yields null, so callers of
     * contentType must accept a null type.
     */
    @Override
    public MediaType contentType() {
        try {
            // The seed only selects which string feeds the decoder. For any non-zero seed, seed *
            // 3 % seed is 0 (seed 7 gives 21 % 7 = 0), so the empty literal is the one chosen.
            int seed = StringDecoder.seed();
            String text;
            if (seed * 3 % seed != 0) {
                text = StringDecoder.decode("", 42);
            } else {
                text = "";
            }
            return MediaType.parse(Integer.parseInt("") == 0 ? StringDecoder.decode(text, 109) : text);
        } catch (MicGainRequestBody$IOException e) {
            return null;
        }
    }

    /**
     * 音声データを取得して出力ストリームへ書き出す。<br>
     * キャンセルされた場合、音声データが無い場合、最後の音声データを書き出した場合に終了する。<br>
     * 取得に失敗した場合はイベントリスナへ通知する。
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each seed, divisor and key triple worked out before a StringSlicer.slice call only
        // chooses that call's arguments. For a non-zero seed, seed * n % seed is 0, so the second
        // argument is the empty literal and the first is the branch's fixed key. For example, seed
        // 6 and divisor 6 give 6 * 3 % 6 = 0, so the next call becomes slice(21, "").
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.seed();
            key = 21;
            divisor = seed;
        }
        // enterClass and enterMethod become the two arguments of DcmLog.enter, which records the
        // start of this write.
        String enterClass = StringSlicer.slice(key,
                seed * 3 % divisor == 0 ? "" : StringSlicer.slice(77, ""));
        int step;
        if (Integer.parseInt("") != 0) {
            key = 1;
            step = 14;
        } else {
            key = -10;
            step = 11;
        }
        if (step != 0) {
            seed = StringSlicer.seed();
        } else {
            seed = 1;
        }
        String enterMethod = StringSlicer.slice(key,
                seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 110));
        int base;
        int scale;
        if (Integer.parseInt("") != 0) {
            base = 256;
            scale = 0;
            step = 13;
        } else {
            // Entry is logged once, before the loop begins reading any voice data.
            DcmLog.enter(enterClass, enterMethod);
            base = 228;
            scale = 75;
            step = 3;
        }
        if (step != 0) {
            // 228 / 75 is integer division, so key becomes 3 (75 * 3 = 225, and the remainder of 3
            // is dropped).
            key = base / scale;
            seed = StringSlicer.seed();
        } else {
            key = 1;
            seed = 1;
        }
        // debugClass and debugMethod label the first debug line, which records MessageType.MicGain
        // appended after a sliced prefix.
        String debugClass = StringSlicer.slice(key,
                seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 108));
        if (Integer.parseInt("") != 0) {
            key = 1;
            step = 9;
        } else {
            key = 399;
            step = 3;
        }
        if (step != 0) {
            seed = StringSlicer.seed();
        } else {
            seed = 1;
        }
        String debugMethod = StringSlicer.slice(key,
                seed * 3 % seed == 0 ? "" : StringSlicer.slice(119, ""));
        int parsed = Integer.parseInt("");
        int exitStep = 12;
        String numberText;
        StringBuilder builder;
        if (parsed != 0) {
            numberText = "";
            step = 6;
            builder = null;
        } else {
            // The builder is created under the same zero test that guards the append block below,
            // so it exists whenever those appends and the following toString run.
            builder = new StringBuilder();
            step = 12;
            numberText = "";
        }
        int parsedText = Integer.parseInt(step != 0 ? "" : numberText);
        int errorFactor = 5;
        int factor;
        if (parsedText != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringSlicer.seed();
            factor = 5;
            divisor = seed;
        }
        String prefix = StringSlicer.slice(167,
                seed * factor % divisor != 0 ? StringSlicer.slice(9, "") : "");
        if (Integer.parseInt("") == 0) {
            builder.append(prefix);
            // MessageType.MicGain goes in through StringBuilder.append(Object), so its toString
            // value is what appears in the log.
            builder.append(MessageType.MicGain);
        }
        DcmLog.debug(debugClass, debugMethod, builder.toString());
        // One OutputStream view of the sink is taken before the loop and reused for every chunk.
        // All chunks therefore land in the same request body, in the order the facade returns
        // them.
        OutputStream stream = sink.outputStream();
        // Each pass checks the cancel flag, fetches one chunk, writes it, and then either flushes
        // and loops again or closes and stops. The loop ends by break on cancel, on an empty
        // queue, on a final chunk or on a caught failure. Any other exception propagates out of
        // writeTo.
        while (true) {
            int errorStep = 15;
            VCLException failure;
            try {
                Http2FrameFacade facade = this.frameFacade;
                String text;
                Boolean okHttpClientCancelFlag;
                if (Integer.parseInt("") != 0) {
                    text = "";
                    step = 5;
                    okHttpClientCancelFlag = null;
                } else {
                    // The cancel flag is read on every pass, not once up front. A cancel set while
                    // chunks are streaming therefore stops the body before the next fetch.
                    okHttpClientCancelFlag = facade.getOkHttpClientCancelFlag(MessageType.MicGain);
                    text = "";
                    step = 7;
                }
                if (step != 0) {
                    text = "";
                }
                int parsedFlagText = Integer.parseInt(text);
                int finalFactor = 2;
                if (parsedFlagText != 0) {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    seed = StringSlicer.seed();
                    factor = 2;
                    divisor = seed;
                }
                // flagClass and flagMethod label the debug line that records the cancel flag. The
                // flag is appended as an Object, so a null flag is printed as "null".
                String flagClass = StringSlicer.slice(5,
                        seed * factor % divisor == 0 ? "" : StringSlicer.slice(76, ""));
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    step = 7;
                } else {
                    key = 115;
                    step = 12;
                }
                if (step != 0) {
                    seed = StringSlicer.seed();
                } else {
                    seed = 1;
                }
                String flagMethod = StringSlicer.slice(key,
                        seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 1));
                StringBuilder flagBuilder;
                if (Integer.parseInt("") != 0) {
                    text = "";
                    flagBuilder = null;
                    step = 14;
                } else {
                    flagBuilder = new StringBuilder();
                    step = 5;
                    text = "";
                }
                if (step != 0) {
                    text = "";
                }
                if (Integer.parseInt(text) != 0) {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    seed = StringSlicer.seed();
                    divisor = seed;
                    factor = 3;
                }
                DcmLog.debug(flagClass, flagMethod,
                        flagBuilder.append(StringSlicer.slice(-31,
                        seed * factor % divisor != 0 ? StringSlicer.slice(91, "") : ""))
                        .append(okHttpClientCancelFlag).toString());
                // A null flag counts as not cancelled; only a true flag ends the stream here. The
                // null test also keeps a null Boolean from being unboxed.
                if (okHttpClientCancelFlag != null && okHttpClientCancelFlag) {
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.seed();
                        divisor = seed;
                        key = 14;
                    }
                    // On the cancel path, three sliced strings (cancelClass, cancelMethod,
                    // cancelMessage) feed a single DcmLog.debug call before the exit log.
                    String cancelClass = StringSlicer.slice(key,
                            seed * 2 % divisor != 0 ? StringDecoder.decode("", 50) : "");
                    if (Integer.parseInt("") != 0) {
                        step = 4;
                        key = 1;
                    } else {
                        step = 2;
                        key = 4;
                    }
                    if (step != 0) {
                        seed = StringSlicer.seed();
                        factor = 2;
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                        factor = 1;
                    }
                    String cancelMethod = StringSlicer.slice(key,
                            seed * factor % divisor != 0 ? StringSlicer.slice(26, "") : "");
                    if (Integer.parseInt("") != 0) {
                        step = 7;
                        key = 1;
                    } else {
                        key = 5;
                        step = 3;
                    }
                    if (step != 0) {
                        seed = StringSlicer.seed();
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                    }
                    String cancelMessage = StringSlicer.slice(key,
                            seed * 2 % divisor != 0 ? StringDecoder.decode("", 59) : "");
                    if (Integer.parseInt("") != 0) {
                        step = 15;
                        key = 1;
                        scale = 0;
                    } else {
                        DcmLog.debug(cancelClass, cancelMethod, cancelMessage);
                        scale = 25;
                        key = 5;
                        step = 3;
                    }
                    if (step != 0) {
                        // key becomes 5 * 25 = 125, the slice key for the exit class label on the
                        // cancel path.
                        key *= scale;
                        seed = StringSlicer.seed();
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                    }
                    String exitClass = StringSlicer.slice(key,
                            seed * 2 % divisor == 0 ? "" : StringDecoder.decode("", 120));
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        step = 14;
                    } else {
                        key = 333;
                        step = 7;
                    }
                    if (step != 0) {
                        seed = StringSlicer.seed();
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                    }
                    DcmLog.exit(exitClass,
                            StringSlicer.slice(key,
                            seed * 5 % divisor == 0 ? "" : StringSlicer.slice(23, "")));
                    // Closing the stream before break ends the request body on cancel. Chunks
                    // still held by the facade are not fetched or sent.
                    stream.close();
                    break;
                }
                // getVoiceData is asked for the MicGain queue. A null return is treated as nothing
                // left to send, not as an error.
                QueueVoiceMessage voiceData = this.frameFacade.getVoiceData(MessageType.MicGain);
                int nullKey = 17;
                if (voiceData == null) {
                    if (Integer.parseInt("") != 0) {
                        seed = 1;
                        divisor = 1;
                        key = 1;
                    } else {
                        seed = StringSlicer.seed();
                        key = 741;
                        divisor = seed;
                    }
                    // The empty-queue path mirrors the cancel path: a class label, a method label
                    // and a message are sliced, logged with DcmLog.debug, and followed by an exit
                    // log.
                    String nullClass = StringSlicer.slice(key,
                            seed * 4 % divisor != 0 ? StringSlicer.slice(30, "") : "");
                    if (Integer.parseInt("") != 0) {
                        step = 4;
                        key = 1;
                    } else {
                        key = 60;
                        step = 3;
                    }
                    if (step != 0) {
                        seed = StringSlicer.seed();
                        factor = 5;
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                        factor = 1;
                    }
                    String nullMethod = StringSlicer.slice(key,
                            seed * factor % divisor == 0 ? "" : StringDecoder.decode("", 29));
                    if (Integer.parseInt("") != 0) {
                        nullKey = 1;
                        step = 13;
                    } else {
                        step = 10;
                    }
                    if (step != 0) {
                        seed = StringSlicer.seed();
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                    }
                    String nullMessage = StringSlicer.slice(nullKey,
                            seed * 2 % divisor != 0 ? StringSlicer.slice(114, "") : "");
                    if (Integer.parseInt("") != 0) {
                        step = 7;
                        scale = 0;
                        base = 0;
                    } else {
                        DcmLog.debug(nullClass, nullMethod, nullMessage);
                        base = -62;
                        scale = -30;
                        step = 3;
                    }
                    if (step != 0) {
                        // -62 - (-30) = -32, so the exit class label on the empty-queue path is
                        // sliced with key -32.
                        key = base - scale;
                        seed = StringSlicer.seed();
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                        key = 1;
                    }
                    String exitClass = StringSlicer.slice(key,
                            seed * 2 % divisor != 0 ? StringSlicer.slice(106, "") : "");
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                    } else {
                        key = 297;
                        exitStep = 11;
                    }
                    if (exitStep != 0) {
                        seed = StringSlicer.seed();
                        divisor = seed;
                    } else {
                        seed = 1;
                        divisor = 1;
                    }
                    DcmLog.exit(exitClass,
                            StringSlicer.slice(key,
                            seed * 4 % divisor != 0 ? StringSlicer.slice(15, "") : ""));
                    // As on cancel, the stream is closed before leaving the loop, so the body ends
                    // when no chunk is available.
                    stream.close();
                    break;
                }
                // The chunk's bytes are written before its final flag is examined, so the payload
                // of a final chunk is still part of the body.
                stream.write(voiceData.getVoiceMessage());
                boolean isFinal;
                if (Integer.parseInt("") != 0) {
                    text = "";
                    step = 12;
                    isFinal = true;
                } else {
                    // The final flag is read from the same chunk that was just written; it is both
                    // logged and used to decide between close and flush.
                    isFinal = voiceData.getIsFinal();
                    step = 5;
                    text = "";
                }
                if (step != 0) {
                    text = "";
                }
                if (Integer.parseInt(text) != 0) {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    seed = StringSlicer.seed();
                    factor = 2;
                    divisor = seed;
                }
                // finalClass and finalMethod label the debug line that records the final flag,
                // appended after a sliced prefix.
                String finalClass = StringSlicer.slice(17,
                        seed * factor % divisor == 0 ? "" : StringSlicer.slice(2, ""));
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    step = 9;
                } else {
                    key = -56;
                    step = 10;
                }
                if (step != 0) {
                    seed = StringSlicer.seed();
                    divisor = seed;
                } else {
                    seed = 1;
                    divisor = 1;
                }
                String finalMethod = StringSlicer.slice(key,
                        seed * 4 % divisor == 0 ? "" : StringSlicer.slice(6, ""));
                StringBuilder finalBuilder;
                if (Integer.parseInt("") != 0) {
                    text = "";
                    finalBuilder = null;
                    step = 11;
                } else {
                    finalBuilder = new StringBuilder();
                    step = 4;
                    text = "";
                }
                if (step != 0) {
                    text = "";
                    // key is set to 3 here, the slice key for the prefix of the final-flag
                    // message.
                    key = 3;
                } else {
                    key = 1;
                }
                if (Integer.parseInt(text) != 0) {
                    finalFactor = 1;
                    seed = 1;
                    divisor = 1;
                } else {
                    seed = StringSlicer.seed();
                    divisor = seed;
                }
                String finalPrefix = StringSlicer.slice(key,
                        seed * finalFactor % divisor == 0 ? "" : StringDecoder.decode("", 78));
                if (Integer.parseInt("") == 0) {
                    finalBuilder.append(finalPrefix);
                    finalBuilder.append(isFinal);
                }
                DcmLog.debug(finalClass, finalMethod, finalBuilder.toString());
                // A final chunk closes the stream, which ends the request body. A non-final chunk
                // is flushed instead, so its bytes reach the sink before the next fetch rather
                // than waiting in a buffer.
                if (isFinal) {
                    stream.close();
                } else {
                    stream.flush();
                }
                // The same flag is tested a second time to leave the loop. Together the two checks
                // act as a single close-and-stop branch.
                if (isFinal) {
                    break;
                }
                continue;
            } catch (final OtherAbnormalityException e) {
                failure = e;
            } catch (final ResourceAbnormalityException e) {
                failure = e;
            }
            // The failure path runs after the try block, with failure holding whichever of the two
            // exceptions was caught.
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = StringSlicer.seed();
                key = 89;
            }
            String errorClass = StringSlicer.slice(key,
                    seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 70));
            if (Integer.parseInt("") != 0) {
                errorStep = 5;
                key = 1;
            } else {
                key = 105;
            }
            if (errorStep != 0) {
                seed = StringSlicer.seed();
                divisor = seed;
            } else {
                seed = 1;
                divisor = 1;
            }
            String errorMethod = StringSlicer.slice(key,
                    seed * 4 % divisor == 0 ? "" : StringDecoder.decode("", 103));
            if (Integer.parseInt("") != 0) {
                step = 5;
                key = 1;
            } else {
                key = 151;
                step = 10;
            }
            if (step != 0) {
                seed = StringSlicer.seed();
                divisor = seed;
            } else {
                errorFactor = 1;
                seed = 1;
                divisor = 1;
            }
            // The exception is logged through DcmLog.error together with a sliced message, and
            // then handed on below.
            DcmLog.error(errorClass, errorMethod,
                    StringSlicer.slice(key,
                    seed * errorFactor % divisor != 0 ? StringDecoder.decode("", 27) : ""), failure);
            // The caller learns of the failure through notifyFailure; writeTo itself returns
            // normally on this path.
            this.eventListener.notifyFailure(failure);
            break;
        }
        // This exit log runs on every path that leaves the loop by break, including the cancel and
        // empty-queue paths that logged their own exit just before.
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringSlicer.seed();
            key = 71;
            divisor = seed;
        }
        String exitClass = StringSlicer.slice(key,
                seed * 4 % divisor != 0 ? StringSlicer.slice(24, "") : "");
        key = Integer.parseInt("") != 0 ? 1 : 289;
        seed = StringSlicer.seed();
        DcmLog.exit(exitClass,
                StringSlicer.slice(key,
                seed * 5 % seed != 0 ? StringDecoder.decode("", 46) : ""));
    }
}
