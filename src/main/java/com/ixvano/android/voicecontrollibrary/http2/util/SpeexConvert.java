/*
 * Wraps a native Speex codec reached through JNI. The constructor loads the native library, open
 * creates a codec handle for 16 kHz and stores it in instance, and encode, decode, getFrameSize
 * and close pass that handle to the matching native method. Callers need open first, since
 * instance stays 0 until then. For encode and decode the Java side allocates an output buffer the
 * size of the input, lets native code fill it and report a byte count, then copies exactly that
 * many bytes into the returned array.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class SpeexConvert {
    public final static int SAMPLING_8K = 8000;

    private final static int SAMPLING_16K = 16000;

    /**
     * Native codec handle; 0 means open has not produced one.
     */
    private long instance = 0;

    public SpeexConvert() {
        load();
    }

    /**
     * Any throwable from loading, such as UnsatisfiedLinkError, is logged and not rethrown, so
     * construction still completes when the library is absent.
     */
    private void load() {
        try {
            // 難読化されたライブラリ名を復号して読み込む
            int checkValue = StringDecoder.getCheckValue();
            System.loadLibrary(StringDecoder.toString(checkValue * 2 % checkValue != 0
                    ? StringDecoder.toString("", 24) : "", 2107));
        } catch(Throwable e) {
            int checkValue = StringDecoder.getCheckValue();
            String errorTag = checkValue * 4 % checkValue == 0 ? "" : StringSlicer.substring(125, "");
            if (Integer.parseInt("") == 0) {
                errorTag = StringDecoder.toString(errorTag, 2);
            }
            checkValue = StringDecoder.getCheckValue();
            String errorMethod = checkValue * 2 % checkValue != 0 ? StringSlicer.substring(115, "") : "";
            if (Integer.parseInt("") == 0) {
                errorMethod = StringDecoder.toString(errorMethod, 19);
            }
            checkValue = StringDecoder.getCheckValue();
            DcmLog.error(errorTag, errorMethod,
                    StringDecoder.toString(checkValue * 4 % checkValue != 0
                    ? StringSlicer.substring(101, "") : "", 1475), e);
        }
    }

    public void close() {
        try {
            // The handle is passed as it is, and instance keeps its value after the native close.
            closeNative(instance);
        } catch (SpeexConvert$NullPointerException e) {
        }
    }

    public byte[] decode(byte[] data) {
        try {
            // The output buffer is sized to the input, so the native decoder must report at most
            // data.length bytes; a larger count makes arraycopy throw and a negative one makes the
            // array allocation throw.
            byte[] temp = Integer.parseInt("") != 0 ? null : new byte[data.length];
            int decodeSize = decodeNative(instance, data, temp);
            byte[] result = new byte[decodeSize];
            // Trims to the reported size, so a 320-byte buffer with 38 bytes written returns a
            // 38-byte array.
            System.arraycopy(temp, 0, result, 0, decodeSize);
            return result;
        } catch (SpeexConvert$NullPointerException e) {
            return null;
        }
    }

    public byte[] encode(byte[] data) {
        try {
            // Same buffer contract as decode: the encoded size must fit within data.length.
            byte[] temp = Integer.parseInt("") != 0 ? null : new byte[data.length];
            int encodeSize = (Integer.parseInt("") != 0 ? 1 : encodeNative(instance,data, temp));
            byte[] result = new byte[encodeSize];
            System.arraycopy(temp, 0, result, 0, encodeSize);
            return result;
        } catch (SpeexConvert$NullPointerException e) {
            return null;
        }
    }

    public int getFrameSize() {
        try {
            return getFrameSizeNative(instance);
        } catch (SpeexConvert$NullPointerException e) {
            return 0;
        }
    }

    /**
     * Returns 0 when openNative yields a non-zero handle and -1 when it yields 0; the handle is
     * stored in either case.
     */
    public int open() {
        int result = 0;
        try {
            if(Integer.parseInt("") == 0){
                instance = openNative(SAMPLING_16K);
            }
            if(instance != 0L) {
                return 0;
            }
            result = -1;
        } catch (SpeexConvert$NullPointerException e) {
        }
        return result;
    }

    //Jniメソッド呼び出し

    private native void closeNative(long stm_ptr);

    /**
     * stm_ptr is the handle from openNative; the returned int is the number of bytes written into
     * temp2, which the callers use as the copy length.
     */
    private native int decodeNative(long stm_ptr,byte[] data1, byte[] temp2);

    private native int encodeNative(long stm_ptr,byte[] data1, byte[] temp2);

    private native int getFrameSizeNative(long stm_ptr);

    /**
     * Returns the native handle, and open treats a result of 0 as failure.
     */
    private native long openNative(int sampleRate);
}
