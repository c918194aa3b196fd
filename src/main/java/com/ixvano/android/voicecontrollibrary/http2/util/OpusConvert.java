/*
 * Wraps a native encoder and decoder that turn frames of 16-bit PCM samples into compressed byte
 * frames and back, fixed at 16000 Hz and one channel. The constructor loads the native library.
 * initEncoder and initDecoder record a frame size and set up native state. encode and decoder then
 * each convert one frame, and closeEncoder and closeDecoder release that state. The frame size
 * fields are shared state: the init methods set them and the conversion methods use them to size
 * their output buffers, so each init should run before the matching conversion. Every public
 * method logs entry and exit through DcmLog and turns an Exception into false or null instead of
 * throwing it.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class OpusConvert {
    private static final String TAG = "";

    /**
     * Channel count passed to both nativeInitEncoder and nativeInitDecoder; one channel means mono
     * input and output.
     */
    static private final int CHANNEL = 1;
    /**
     * Sampling rate in Hz (16 * 1000 = 16000) passed to both native init calls; it is not
     * configurable per instance.
     */
    static private final int SAMPLING_16K = 16 * 1000;
    /**
     * Public and non-final, and the starting value of both frame size fields. The field
     * initializers read it at construction, so changing it affects only instances built
     * afterwards. At 16000 Hz, 320 samples is 320 / 16000 = 0.02 s of audio.
     */
    static public int DEFAULT_FRAME_SIZE = 320;

    /**
     * Length in bytes of the output buffer that encode hands to the native encoder; only
     * initEncoder replaces the default.
     */
    private int mEncodeFrameSize = DEFAULT_FRAME_SIZE;
    /**
     * Length in samples of the PCM buffer that decoder hands to the native decoder; only
     * initDecoder replaces the default.
     */
    private int mDecodeFrameSize = DEFAULT_FRAME_SIZE;

    // Loads the native Opus codec library.
    private void load() {
        // System.loadLibrary throws an Error, not an Exception, when the library is missing, which
        // is why the catch below takes Throwable. A load failure is logged through DcmLog.error
        // with the throwable attached instead of escaping the constructor.
        try {
            int check = StringDecoder.checkValue();
            System.loadLibrary(StringDecoder.decode(check * 5 % check == 0 ? "" : StringDecoder.decode("", 45), 1947));
        } catch (Throwable t) {
            int check = StringDecoder.checkValue();
            String tag = check * 2 % check == 0 ? "" : StringSlicer.decode(59, "");
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 1029);
            }
            check = StringDecoder.checkValue();
            String method = check * 5 % check != 0 ? StringSlicer.decode(103, "") : "";
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.decode(method, 1189);
            }
            check = StringDecoder.checkValue();
            DcmLog.error(tag, method,
                    StringDecoder.decode(check * 4 % check != 0 ? StringDecoder.decode("", 126) : "", 1),
                    t);
        }
    }

    /**
     * Each instance calls load(). Repeated System.loadLibrary calls for a library already loaded
     * by the same class loader do nothing, so creating several instances is harmless.
     */
    public OpusConvert() {
        load();
    }

    /**
     * Stores the encode frame size and initializes the native encoder.
     */
    public boolean initEncoder(int frameSize) {
        boolean ret;

        // Logs entry, a debug line carrying the requested frame size, and exit, and only then
        // stores the size and starts the native encoder. The logged exit therefore comes before
        // the native call, not after it.
        try{
            int check;
            int key;
            if (Integer.parseInt("") != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.checkValue();
                key = 6;
            }
            // The tag and method strings given to DcmLog are worked out at run time from a key and
            // a check value, and are recomputed before each log call.
            String tag = StringSlicer.decode(key, check * 5 % check == 0 ? "" : StringDecoder.decode("", 121));
            key = Integer.parseInt("") != 0 ? 1 : 5;
            check = StringSlicer.checkValue();
            String method = StringSlicer.decode(key, check * 5 % check != 0 ? StringDecoder.decode("", 42) : "");

            int dividend;
            int divisor;
            if (Integer.parseInt("") != 0) {
                dividend = 256;
                divisor = 0;
            } else {
                DcmLog.enter(tag, method);
                dividend = 450;
                divisor = 97;
            }
            // In integer division 450 / 97 gives 4, which becomes the key for the next tag.
            key = dividend / divisor;
            check = StringSlicer.checkValue();
            tag = StringSlicer.decode(key, check * 4 % check == 0 ? "" : StringSlicer.decode(52, ""));
            key = Integer.parseInt("") != 0 ? 1 : 96;
            check = StringSlicer.checkValue();
            method = StringSlicer.decode(key, check * 4 % check != 0 ? StringSlicer.decode(2, "") : "");

            // The debug message is a text prefix followed by frameSize, for example the prefix and
            // then "320" with the default size.
            StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            check = Integer.parseInt("") != 0 ? 1 : StringSlicer.checkValue();
            String message = StringSlicer.decode(627, check * 2 % check == 0 ? "" : StringSlicer.decode(75, ""));
            if (Integer.parseInt("") == 0) {
                builder.append(message);
                builder.append(frameSize);
            }
            DcmLog.debug(tag, method, builder.toString());

            if (Integer.parseInt("") != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.checkValue();
                key = 119;
            }
            tag = StringSlicer.decode(key, check * 2 % check == 0 ? "" : StringSlicer.decode(19, ""));
            key = Integer.parseInt("") != 0 ? 1 : 78;
            check = StringSlicer.checkValue();
            method = StringSlicer.decode(key, check * 3 % check != 0 ? StringDecoder.decode("", 29) : "");
            if (Integer.parseInt("") == 0) {
                DcmLog.exit(tag, method);
            }

            // The field is set before the native init, so it keeps the new size even when
            // nativeInitEncoder returns false.
            mEncodeFrameSize = frameSize;
            // Sampling rate and channel count are the fixed class constants; only the frame size
            // comes from the caller. The native result is returned as is.
            ret = nativeInitEncoder(SAMPLING_16K, CHANNEL, frameSize);
        }catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Releases the native encoder.
     */
    public boolean closeEncoder() {
        boolean ret;

        // Both entry and exit are logged before the native release runs, so the logged exit does
        // not show that the release finished.
        try{
            int check = StringDecoder.checkValue();
            String tag = check * 5 % check == 0 ? "" : StringSlicer.decode(93, "");
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 183);
            }
            check = StringDecoder.checkValue();
            String method = check * 2 % check != 0 ? StringSlicer.decode(86, "") : "";
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.decode(method, 212);
            }
            DcmLog.enter(tag, method);

            check = StringDecoder.checkValue();
            tag = check * 4 % check != 0 ? StringSlicer.decode(21, "") : "";
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 387);
            }
            check = StringDecoder.checkValue();
            method = check * 5 % check == 0 ? "" : StringSlicer.decode(84, "");
            DcmLog.exit(tag, Integer.parseInt("") == 0 ? StringDecoder.decode(method, 3) : method);

            // The flag from the native release is passed straight to the caller.
            ret = nativeReleaseEncoder();
        }catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Encodes one frame of PCM samples; returns null when nothing was produced.
     */
    public byte[] encode(short[] pInPcm) {
        byte[] result;

        try{
            int check;
            int key;
            if (Integer.parseInt("") != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.checkValue();
                key = 14;
            }
            String tag = StringSlicer.decode(key, check * 3 % check == 0 ? "" : StringSlicer.decode(64, ""));
            key = Integer.parseInt("") != 0 ? 1 : 187;
            check = StringSlicer.checkValue();
            String method = StringSlicer.decode(key, check * 3 % check == 0 ? "" : StringSlicer.decode(15, ""));

            int frameSize;
            if (Integer.parseInt("") != 0) {
                frameSize = 1;
            } else {
                DcmLog.enter(tag, method);
                frameSize = mEncodeFrameSize;
            }
            // Scratch buffer for the encoded frame, sized from mEncodeFrameSize; with the default
            // it holds 320 bytes. It is allocated on every call and trimmed below.
            byte[] pOutOpus = new byte[frameSize];

            // The native return value is treated as the number of valid bytes written into
            // pOutOpus.
            int size = (Integer.parseInt("") != 0 ? 1 : nativeEncodeBytes(pInPcm, pOutOpus));

            if (Integer.parseInt("") != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.checkValue();
                key = 1485;
            }
            tag = StringSlicer.decode(key, check * 3 % check != 0 ? StringSlicer.decode(90, "") : "");
            key = Integer.parseInt("") != 0 ? 1 : -54;
            check = StringSlicer.checkValue();
            method = StringSlicer.decode(key, check * 3 % check == 0 ? "" : StringSlicer.decode(125, ""));

            StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            check = Integer.parseInt("") != 0 ? 1 : StringSlicer.checkValue();
            String message = StringSlicer.decode(6, check * 2 % check == 0 ? "" : StringSlicer.decode(101, ""));
            if (Integer.parseInt("") == 0) {
                builder.append(message);
                builder.append(size);
            }
            DcmLog.debug(tag, method, builder.toString());

            // A positive size yields an exactly sized copy: a return of 40 gives a 40-byte array.
            // Zero or a negative return gives null, the same result the catch block gives.
            if (size > 0) {
                result = new byte[size];

                // If the native side ever reported more bytes than the buffer holds, arraycopy
                // would throw IndexOutOfBoundsException, and the catch would turn that into null.
                System.arraycopy(pOutOpus, 0, result, 0, size);
            } else {
                result = null;
            }

            if (Integer.parseInt("") != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.checkValue();
                key = 63;
            }
            tag = StringSlicer.decode(key, check * 2 % check == 0 ? "" : StringDecoder.decode("", 100));
            key = Integer.parseInt("") != 0 ? 1 : 969;
            check = StringSlicer.checkValue();
            // The exit log is reached only when nothing in the body threw.
            DcmLog.exit(tag, StringSlicer.decode(key, check * 4 % check == 0 ? "" : StringSlicer.decode(64, "")));
        }catch (Exception e) {
            // Any exception in the body, including one from the native call or from the copy,
            // makes the result null. Callers cannot tell this apart from an empty encode.
            result = null;
        }

        return result;
    }

    /**
     * Stores the decode frame size and initializes the native decoder.
     */
    public boolean initDecoder(int frameSize) {
        boolean ret;

        try{
            int check = StringDecoder.checkValue();
            String tag = check * 3 % check == 0 ? "" : StringDecoder.decode("", 46);
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 3);
            }
            check = StringDecoder.checkValue();
            String method = check * 2 % check != 0 ? StringDecoder.decode("", 68) : "";
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.decode(method, 62);
            }
            DcmLog.enter(tag, method);

            check = StringDecoder.checkValue();
            tag = check * 2 % check != 0 ? StringSlicer.decode(96, "") : "";
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 675);
            }
            check = StringDecoder.checkValue();
            method = check * 5 % check != 0 ? StringDecoder.decode("", 44) : "";
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.decode(method, 84);
            }

            // The debug message is a text prefix followed by the requested frame size.
            StringBuilder builder = new StringBuilder();
            check = Integer.parseInt("") != 0 ? 1 : StringDecoder.checkValue();
            String message = check * 3 % check != 0 ? StringSlicer.decode(46, "") : "";
            if (Integer.parseInt("") == 0) {
                message = StringDecoder.decode(message, 3);
            }
            builder.append(message);
            builder.append(frameSize);

            if (Integer.parseInt("") != 0) {
                check = 1;
            } else {
                DcmLog.debug(tag, method, builder.toString());
                check = StringDecoder.checkValue();
            }
            tag = check * 4 % check != 0 ? StringSlicer.decode(65, "") : "";
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 80);
            }
            check = StringDecoder.checkValue();
            method = check * 5 % check == 0 ? "" : StringSlicer.decode(70, "");
            // As in initEncoder, the exit is logged before the native decoder is set up.
            DcmLog.exit(tag, Integer.parseInt("") == 0 ? StringDecoder.decode(method, 4) : method);

            int sampling;
            if (Integer.parseInt("") != 0) {
                sampling = 256;
            } else {
                // mDecodeFrameSize is stored before nativeInitDecoder runs, so a failed native
                // init still changes the buffer size that decoder will use.
                mDecodeFrameSize = frameSize;
                sampling = SAMPLING_16K;
            }

            // The native result is returned as is; the sampling rate used is SAMPLING_16K.
            ret = nativeInitDecoder(sampling, CHANNEL, frameSize);
        }catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Releases the native decoder.
     */
    public boolean closeDecoder() {
        boolean ret;

        try{
            int check;
            int key;
            if (Integer.parseInt("") != 0) {
                check = 1;
                key = 1;
            } else {
                check = StringSlicer.checkValue();
                key = 46;
            }
            String tag = StringSlicer.decode(key, check * 4 % check != 0 ? StringDecoder.decode("", 37) : "");
            // 43 * 37 = 1591 is the key for the method name logged on entry.
            key = Integer.parseInt("") != 0 ? 0 : 43 * 37;
            check = StringSlicer.checkValue();
            String method = StringSlicer.decode(key, check * 5 % check != 0 ? StringSlicer.decode(103, "") : "");

            if (Integer.parseInt("") != 0) {
                key = 0;
            } else {
                DcmLog.enter(tag, method);
                // 30 - 16 = 14 is the key for the exit tag.
                key = 30 - 16;
            }
            check = StringSlicer.checkValue();
            tag = StringSlicer.decode(key, check * 4 % check != 0 ? StringDecoder.decode("", 73) : "");
            key = Integer.parseInt("") != 0 ? 1 : -2;
            check = StringSlicer.checkValue();
            DcmLog.exit(tag, StringSlicer.decode(key, check * 3 % check != 0 ? StringDecoder.decode("", 106) : ""));

            // Releasing happens after the exit log, and its flag is returned directly.
            ret = nativeReleaseDecoder();
        }catch (Exception e) {
            ret = false;
        }

        return ret;
    }

    /**
     * Decodes one Opus frame into PCM samples; returns null when nothing was produced.
     */
    public short[] decoder(byte[] opus) {
        short[] result;

        try{
            int check = StringDecoder.checkValue();
            String tag = check * 2 % check != 0 ? StringSlicer.decode(35, "") : "";
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 48);
            }
            check = StringDecoder.checkValue();
            String method = check * 3 % check == 0 ? "" : StringSlicer.decode(103, "");
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.decode(method, 9);
            }
            DcmLog.enter(tag, method);

            // PCM scratch buffer of mDecodeFrameSize samples, 320 shorts with the default. It
            // bounds how many samples one call can return.
            short[] pOutPcm = Integer.parseInt("") != 0 ? null : new short[mDecodeFrameSize];

            // The native return value is treated as the number of samples written into pOutPcm.
            int size = nativeDecodeBytes(opus, pOutPcm);

            check = Integer.parseInt("") != 0 ? 1 : StringDecoder.checkValue();
            tag = check * 3 % check != 0 ? StringDecoder.decode("", 5) : "";
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 4);
            }
            check = StringDecoder.checkValue();
            method = check * 4 % check != 0 ? StringDecoder.decode("", 45) : "";
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.decode(method, 45);
            }

            StringBuilder builder = new StringBuilder();
            check = Integer.parseInt("") != 0 ? 1 : StringDecoder.checkValue();
            String message = check * 4 % check == 0 ? "" : StringSlicer.decode(52, "");
            if (Integer.parseInt("") == 0) {
                message = StringDecoder.decode(message, 1147);
            }
            builder.append(message);
            // The debug line records the raw native return, including zero or a negative value.
            builder.append(size);
            DcmLog.debug(tag, method, builder.toString());

            // Only a positive count produces output: a return of 320 copies the whole buffer, and
            // a return of 160 copies the first 160 samples. Zero or a negative count gives null.
            if (size > 0) {

                result = new short[size];

                System.arraycopy(pOutPcm, 0, result, 0, size);
            } else {
                result = null;
            }

            check = StringDecoder.checkValue();
            tag = check * 3 % check != 0 ? StringDecoder.decode("", 90) : "";
            if (Integer.parseInt("") == 0) {
                tag = StringDecoder.decode(tag, 30);
            }
            check = StringDecoder.checkValue();
            DcmLog.exit(tag,
                    StringDecoder.decode(check * 5 % check != 0 ? StringSlicer.decode(59, "") : "", 243));

        }catch (Exception e) {
            // Exceptions, including an out-of-range copy when the count is larger than the buffer,
            // make the result null, matching the no-output case.
            result = null;
        }

        return result;
    }

    /**
     * JNI entry points provided by the library that load() loads. The Java wrappers above size the
     * out arrays and read the int returns as counts of elements filled. Only the native init and
     * release calls return success flags, and the wrappers pass those flags straight through.
     */
    public native boolean nativeInitEncoder(int sampling, int channel, int frameSize);

    public native int nativeEncodeBytes(short[] in, byte[] out);

    public native boolean nativeReleaseEncoder();

    public native boolean nativeInitDecoder(int sampling, int channel, int frameSize);

    public native int nativeDecodeBytes(byte[] in, short[] out);

    public native boolean nativeReleaseDecoder();
}
