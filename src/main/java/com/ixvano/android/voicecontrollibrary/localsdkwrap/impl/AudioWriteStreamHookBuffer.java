/*
 * Sits between an audio producer and a wrapped AudioWriteStream, copying samples into the
 * inherited ring buffer and telling a StreamListener how many arrived. The changeBuffer flag picks
 * which method feeds that buffer. When it is false, write() forwards samples to the wrapped stream
 * and buffers the count that stream accepted. When it is true, write() only forwards and
 * writeVoiceData() buffers the whole array instead. stopStream() sets the inherited mEnded flag
 * under mLock, and both write paths check isEnded() first, returning 0 without buffering when it
 * reports true.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.StreamException;

/**
 * @class 内容 ローカルSDK処理用クラス
 */
public class AudioWriteStreamHookBuffer extends RingBuffer implements AudioWriteStream {

    /** バッファ変更フラグ */
    private boolean changeBuffer = false;
    /**
     * Target of forwarded writes and of the writable-count query. It may be null: write() then
     * treats every given sample as accepted, and getWritableSampleCount() reports 0.
     */
    private AudioWriteStream wrapped;
    /**
     * Receives notify(count) after samples land in the ring buffer. Null is allowed and only skips
     * the notification; writeVoiceData() logs a warning in that case.
     */
    private StreamListener listener;
    private static final String EMPTY = "";
    /**
     * インスタンスを生成する。
     *
     * @param sampleMax １フレームに納められる最大のサンプル数
     * @param wrapped    ラップするストリーム
     */
    public AudioWriteStreamHookBuffer(int sampleMax, AudioWriteStream wrapped) {
        // Hands sampleMax to RingBuffer before anything else runs; the same value is logged at the
        // end of the constructor.
        super(sampleMax);
        this.wrapped = wrapped;
        // ログ用の文字列は符号化された文字列から復号して得る
        int tagKey = StringDecoder.key();
        // setTag is inherited from RingBuffer; the ternary only chooses which input is decoded,
        // and just the resulting text is stored.
        setTag(StringDecoder.decode(tagKey * 4 % tagKey == 0
                ? ""
                : StringDecoder.decode("", 59), 74));
        int logTagKey = StringDecoder.key();
        String logTag = StringDecoder.decode(logTagKey * 5 % logTagKey == 0
                ? "" : StringSlicer.decode(55, ""), 83);
        int methodKey = StringDecoder.key();
        String method = StringDecoder.decode(methodKey * 3 % methodKey == 0
                ? ""
                : StringDecoder.decode("", 21), 3021);
        StringBuilder builder = new StringBuilder();
        int prefixKey = StringDecoder.key();
        // Logs the sampleMax this instance was built with, appended after a decoded prefix.
        DcmLog.debug(logTag, method,
                builder.append(StringDecoder.decode(prefixKey * 4 % prefixKey != 0
                        ? StringSlicer.decode(35, "") : "", 87))
                        .append(sampleMax).toString());
    }

    /**
     * Passes the wrapped stream's writable count through unchanged. It falls back to 0 when there
     * is no wrapped stream or when the catch fires, since ret is preset to 0 before the call.
     */
    @Override
    public int getWritableSampleCount() throws StreamException {
        int ret;
        try {
            ret = 0;

            if (wrapped != null) {
                ret = (wrapped.getWritableSampleCount());
            }
            return ret;
        }catch (AudioWriteStreamHookBuffer$ArrayOutOfBoundsException e){
            return ret=0;
        }
    }

    /**
     * バッファ変更処理
     *
     * @param changeFlag true:バッファ変更有り/false:バッファ変更無し
     */
    public void setIsChangeBuffer(Boolean changeFlag) {
       try {
           // Flipping this changes which method fills the ring buffer. False lets write() copy
           // what the wrapped stream accepted, and true leaves that to writeVoiceData(). The field
           // is set without mLock, so only later calls see the change.
           this.changeBuffer = changeFlag;
       }catch (AudioWriteStreamHookBuffer$ArrayOutOfBoundsException e){
           return;
       }
    }

    @Override
    public void setListener(StreamListener listener) {
        try {
            // Replaces any previous listener; passing null turns off notifications from both write
            // paths.
            this.listener = listener;
        }catch (AudioWriteStreamHookBuffer$ArrayOutOfBoundsException e){
            return;
        }
    }

    /**
     * Logs a debug line, then marks the stream as ended. write() and writeVoiceData() consult
     * isEnded() before buffering anything.
     */
    public void stopStream() {
        int tagKey = StringDecoder.key();
        String tag;
        if (tagKey * 2 % tagKey != 0) {
            tag = StringSlicer.decode(20, "");
        } else {
            tag = "";
        }
        int tagStep;
        if (Integer.parseInt("") != 0) {
            tagStep = 12;
        } else {
            tag = StringDecoder.decode(tag, 451);
            tagStep = 9;
        }
        int methodKey;
        if (tagStep != 0) {
            methodKey = StringDecoder.key();
        } else {
            methodKey = 1;
        }
        String method;
        if (methodKey * 5 % methodKey == 0) {
            method = "";
        } else {
            method = StringSlicer.decode(17, "");
        }
        int methodStep;
        if (Integer.parseInt("") != 0) {
            methodStep = 11;
        } else {
            method = StringDecoder.decode(method, -10);
            methodStep = 6;
        }
        int messageKey;
        if (methodStep != 0) {
            messageKey = StringDecoder.key();
        } else {
            messageKey = 1;
        }
        String message;
        if (messageKey * 5 % messageKey == 0) {
            message = "";
        } else {
            message = StringDecoder.decode("", 68);
        }
        DcmLog.debug(tag, method, Integer.parseInt("") == 0 ? StringDecoder.decode(message, 63) : message);
        // Only the flag update is held under mLock; the logging before it runs outside the lock.
        synchronized (mLock) {
            mEnded = true;
        }
    }

    /**
     * Forwards first and buffers second, so the wrapped stream's return value decides how many
     * leading samples are copied. Example: 320 samples are given and the wrapped stream accepts
     * 160 with changeBuffer false. samples[0..159] go into the ring buffer, listener.notify(160)
     * is called, and 160 is returned. With no wrapped stream, all 320 count as accepted.
     */
    @Override
    public int write(short[] samples) throws InvalidParameterException, StreamException {
        int ret=0;
        try {
            // Once ended, nothing is forwarded or buffered; the call only logs and reports 0
            // samples written.
            if (isEnded()) {
                int tagGuard = Integer.parseInt("");
                int messageKey = 1;
                int tagKey;
                int tagDivisor;
                int tagShift;
                if (tagGuard != 0) {
                    tagKey = 1;
                    tagDivisor = 1;
                    tagShift = 1;
                } else {
                    tagKey = StringSlicer.key();
                    tagShift = 17;
                    tagDivisor = tagKey;
                }
                String tag = StringSlicer.decode(tagShift,
                        tagKey * 5 % tagDivisor != 0
                        ? StringSlicer.decode(27, "")
                        : "");
                int methodStep;
                int methodShift;
                if (Integer.parseInt("") != 0) {
                    methodStep = 11;
                    methodShift = 1;
                } else {
                    methodShift = -102;
                    methodStep = 13;
                }
                int methodKey;
                if (methodStep != 0) {
                    methodKey = StringSlicer.key();
                } else {
                    methodKey = 1;
                }
                String method = StringSlicer.decode(methodShift,
                        methodKey * 4 % methodKey == 0 ? ""
                        : StringDecoder.decode("", 76));
                int messageStep;
                int messageShift;
                if (Integer.parseInt("") != 0) {
                    messageStep = 8;
                    messageShift = 1;
                } else {
                    messageShift = 30;
                    messageStep = 12;
                }
                if (messageStep != 0) {
                    messageKey = StringSlicer.key();
                }
                DcmLog.debug(tag, method,
                        StringSlicer.decode(messageShift,
                        messageKey * 4 % messageKey == 0 ? ""
                        : StringDecoder.decode("", 105)));
                return (ret = 0);
            }

            if (wrapped != null) {
                // The wrapped stream may accept fewer samples than given, and its count is
                // returned to the caller unchanged.
                ret = (wrapped.write(samples));
            } else {
                ret = samples.length;
            }

            // When changeBuffer is true, samples still reach the wrapped stream, but the ring
            // buffer is fed by writeVoiceData() instead, so nothing is copied here.
            if (!changeBuffer) {
                int len = ret;
                for (int i = 0; i < len; i++) {
                    // write2 stores one sample in the inherited ring buffer, in array order.
                    write2(samples[i]);
                }
                if(listener != null) {
                    // The listener is told the buffered count, which equals the forwarded count
                    // rather than samples.length.
                    listener.notify(len);
                }
            }
            return (ret);
        }catch (AudioWriteStreamHookBuffer$ArrayOutOfBoundsException e){
            // On the caught exception the method reports zero samples written.
            return ret=0;
        }
    }

    /**
     * Voiceデータ受信処理
     *
     * @param samples 音声サンプル配列
     * @return 書き込んだサンプル数
     */
    public int writeVoiceData(short[] samples) {
        // Alternative feed used when changeBuffer is true. The whole array goes into the ring
        // buffer and nothing is forwarded to the wrapped stream.
        int ret ;
        try {
        int tagGuard = Integer.parseInt("");
        int sharedShift = 3;
        int sharedKey = 1;
        int tagKey;
        int tagDivisor;
        int tagShift;
        if (tagGuard != 0) {
            tagKey = 1;
            tagDivisor = 1;
            tagShift = 1;
        } else {
            tagKey = StringSlicer.key();
            tagDivisor = tagKey;
            tagShift = 3;
        }
        int warnStep = 5;
        String tag = StringSlicer.decode(tagShift,
                tagKey * 5 % tagDivisor == 0 ? ""
                : StringDecoder.decode("", 32));
        int methodStep;
        int methodShift;
        if (Integer.parseInt("") != 0) {
            methodStep = 12;
            methodShift = 1;
        } else {
            methodShift = 186;
            methodStep = 3;
        }
        int methodKey;
        int methodDivisor;
        int methodFactor;
        if (methodStep != 0) {
            methodKey = StringSlicer.key();
            methodDivisor = methodKey;
            methodFactor = 5;
        } else {
            methodKey = 1;
            methodDivisor = 1;
            methodFactor = 1;
        }
        String method = StringSlicer.decode(methodShift,
                methodKey * methodFactor % methodDivisor != 0 ? StringSlicer.decode(84, "") : "");
        int builderGuard = Integer.parseInt("");
        int endMethodStep = 9;
        StringBuilder builder;
        String prefixSource;
        int builderStep;
        if (builderGuard != 0) {
            builder = null;
            prefixSource = "";
            builderStep = 9;
        } else {
            builder = new StringBuilder();
            prefixSource = "";
            builderStep = 14;
        }
        int prefixKey;
        int prefixDivisor;
        int prefixShift;
        if (Integer.parseInt(builderStep != 0 ? "" : prefixSource) != 0) {
            prefixKey = 1;
            prefixDivisor = 1;
            prefixShift = 1;
        } else {
            prefixKey = StringSlicer.key();
            prefixShift = 64;
            prefixDivisor = prefixKey;
        }
        String prefix = StringSlicer.decode(prefixShift,
                prefixKey * 3 % prefixDivisor != 0 ? StringDecoder.decode("", 97) : "");
        int countGuard = Integer.parseInt("");
        int endMessageStep = 7;
        int sampleCount;
        int logStep;
        if (countGuard != 0) {
            sampleCount = 1;
            logStep = 7;
        } else {
            builder.append(prefix);
            sampleCount = samples.length;
            logStep = 3;
        }
        if (logStep != 0) {
            // Logs the incoming sample count after a decoded prefix before any state is checked,
            // so calls made after stopStream are still logged.
            DcmLog.debug(tag, method, builder.append(sampleCount).toString());
        }

        // Checked before changeBuffer, so an ended stream returns 0 whatever the flag says.
        boolean ended = isEnded();
        int warnMethodShift = 72;
        int warnMethodStep = 6;
        if (ended) {
            int endTagKey;
            int endTagDivisor;
            int endTagShift;
            if (Integer.parseInt("") != 0) {
                endTagKey = 1;
                endTagDivisor = 1;
                endTagShift = 1;
            } else {
                endTagKey = StringSlicer.key();
                endTagShift = 649;
                endTagDivisor = endTagKey;
            }
            String endTag = StringSlicer.decode(endTagShift,
                    endTagKey * 4 % endTagDivisor != 0
                    ? StringDecoder.decode("", 63)
                    : "");
            if (Integer.parseInt("") != 0) {
                sharedShift = 1;
                endMethodStep = 4;
            }
            int endMethodKey;
            int endMethodDivisor;
            int endMethodFactor;
            if (endMethodStep != 0) {
                endMethodKey = StringSlicer.key();
                endMethodDivisor = endMethodKey;
                endMethodFactor = 2;
            } else {
                endMethodKey = 1;
                endMethodDivisor = 1;
                endMethodFactor = 1;
            }
            String endMethod = StringSlicer.decode(sharedShift,
                    endMethodKey * endMethodFactor % endMethodDivisor == 0 ? ""
                    : StringDecoder.decode("", 113));
            int endMessageShift;
            if (Integer.parseInt("") != 0) {
                endMessageShift = 1;
                endMessageStep = 6;
            } else {
                endMessageShift = 175;
            }
            if (endMessageStep != 0) {
                sharedKey = StringSlicer.key();
            }
            DcmLog.debug(endTag, endMethod,
                    StringSlicer.decode(endMessageShift,
                    sharedKey * 2 % sharedKey != 0
                    ? StringDecoder.decode("", 72)
                    : ""));
            return ret = 0;
        }
        // Example: with 256 samples and changeBuffer true, all 256 go through write2, then
        // listener.notify(256) is called and 256 is returned. With changeBuffer false, the same
        // call buffers nothing and returns 0.
        if (changeBuffer) {
            int len = samples.length;

            for (int i = 0; i < len; i++) {
                write2(samples[i]);
            }
            if (listener != null) {
                listener.notify(len);    // バッファ通知
            } else {
                // Without a listener, the samples stay buffered but nobody is told, so a warning
                // is logged instead of a notification.
                int warnTagKey;
                int warnTagDivisor;
                int warnTagShift;
                if (Integer.parseInt("") != 0) {
                    warnTagKey = 1;
                    warnTagDivisor = 1;
                    warnTagShift = 1;
                } else {
                    warnTagKey = StringSlicer.key();
                    warnTagShift = 66;
                    warnTagDivisor = warnTagKey;
                }
                String warnTag = StringSlicer.decode(warnTagShift,
                        warnTagKey * 3 % warnTagDivisor != 0 ? StringSlicer.decode(52, "")
                        : "");
                if (Integer.parseInt("") != 0) {
                    warnMethodShift = 1;
                    warnMethodStep = 7;
                }
                int warnMethodKey;
                if (warnMethodStep != 0) {
                    warnMethodKey = StringSlicer.key();
                } else {
                    warnMethodKey = 1;
                }
                String warnMethod = StringSlicer.decode(warnMethodShift,
                        warnMethodKey * 2 % warnMethodKey != 0 ? StringDecoder.decode("", 7)
                        : "");
                if (Integer.parseInt("") != 0) {
                    sharedShift = 1;
                } else {
                    warnStep = 4;
                }
                if (warnStep != 0) {
                    sharedKey = StringSlicer.key();
                }
                DcmLog.warning(warnTag, warnMethod,
                        StringSlicer.decode(sharedShift,
                        sharedKey * 4 % sharedKey == 0 ? ""
                        : StringSlicer.decode(9, "")));
            }
            // Returns samples.length rather than a count reported by any stream, since nothing is
            // forwarded on this path.
            ret = len ;
        } else {
            // With the flag off, write() owns the buffer, so this call does nothing beyond
            // logging.
            ret=0;
        }
        return ret;
        }catch (AudioWriteStreamHookBuffer$ArrayOutOfBoundsException e){
            // On the caught exception nothing more is buffered and zero is reported.
            return ret=0;
        }

    }
}
