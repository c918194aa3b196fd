/*
 * Parses a received MessagePack byte array into a Map<String, Object> with the msgpack Jackson
 * MessagePackMapper, surrounding the work with DcmLog entry, debug and exit records whose texts
 * are built through StringDecoder and StringSlicer. The debug record appends the input length to a
 * label, an empty array short-circuits to a new empty HashMap, and a parse IOException is logged
 * and turned into ResourceAbnormalityException. Any throwable from the body passes through the
 * outer catch to rethrow, which raises it again unchanged without the method having to declare
 * checked exceptions.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.msgpack.jackson.dataformat.MessagePackMapper;

/**
 * MessagePackデータの変換を行うクラス
 *
 */
public class MessagePackUtil {

    /**
     * 空文字
     */
    private static final String EMPTY_STRING = "";

    /**
     * 受信データの解析を行う.
     * @param byteData 受信したバイトデータ
     * @return 解析されたデータ
     *
     */
    public static Map<String, Object> responseAnalyze(final byte[] byteData) {
        // The outer try covers the whole body, so every throwable reaches the single catch at the
        // end.
        try {
            // 難読化された文字列を復号する
            int checkValue = StringDecoder.getCheckValue();
            String enterTag = checkValue * 4 % checkValue == 0 ? "" : StringSlicer.substring(46, "");
            if (Integer.parseInt("") == 0) {
                enterTag = StringDecoder.toString(enterTag, 6);
            }
            checkValue = StringDecoder.getCheckValue();
            String enterMessage = checkValue * 5 % checkValue == 0 ? "" : StringSlicer.substring(16, "");
            if (Integer.parseInt("") == 0) {
                enterMessage = StringDecoder.toString(enterMessage, 89);
            }
            DcmLog.enter(enterTag, enterMessage);

            checkValue = StringDecoder.getCheckValue();
            String debugTag = checkValue * 3 % checkValue != 0 ? StringSlicer.substring(111, "") : "";
            if (Integer.parseInt("") == 0) {
                debugTag = StringDecoder.toString(debugTag, -59);
            }
            checkValue = StringDecoder.getCheckValue();
            String debugMethod = checkValue * 4 % checkValue != 0 ? StringSlicer.substring(82, "") : "";
            if (Integer.parseInt("") == 0) {
                debugMethod = StringDecoder.toString(debugMethod, 36);
            }
            StringBuilder builder = new StringBuilder();
            int labelCheckValue = 1;
            int multiplier = 1;
            if (Integer.parseInt("") == 0) {
                labelCheckValue = StringDecoder.getCheckValue();
                multiplier = 2;
            }
            String label = labelCheckValue * multiplier % labelCheckValue == 0 ? "" : StringDecoder.toString("", 103);
            if (Integer.parseInt("") == 0) {
                label = StringDecoder.toString(label, -28);
            }
            builder.append(label);
            // A null byteData fails here with NullPointerException, which the outer catch rethrows
            // as it is.
            int length = byteData.length;
            if (Integer.parseInt("") == 0) {
                // The debug text is the label followed by the byte count, so a 42-byte input logs
                // the label and then 42.
                DcmLog.debug(debugTag, debugMethod, builder.append(length).toString());
            }

            HashMap<String, Object> map = new HashMap<>();

            // Zero bytes return a fresh, mutable empty HashMap without invoking the mapper and
            // without an exit log.
            if (byteData.length == 0) {
                return map;
            }

            // Declared as a raw Map but assigned only from the typed readValue call, so the
            // returned value is exactly the map the mapper built.
            final Map responseMap;
            try {
                // A new mapper is created for each call, so no mapper state carries over between
                // calls.
                MessagePackMapper mapper = new MessagePackMapper();
                // The anonymous TypeReference keeps the generic Map<String, Object> type at
                // runtime so Jackson builds a map with string keys; malformed data or a top-level
                // value that is not a map surfaces as an IOException.
                responseMap = mapper.readValue(byteData,
                        new TypeReference<Map<String, Object>>() {});
            } catch (IOException e) {
                checkValue = StringDecoder.getCheckValue();
                String errorTag = checkValue * 3 % checkValue == 0 ? "" : StringSlicer.substring(115, "");
                if (Integer.parseInt("") == 0) {
                    errorTag = StringDecoder.toString(errorTag, 2279);
                }
                checkValue = StringDecoder.getCheckValue();
                String errorMethod = checkValue * 4 % checkValue == 0 ? "" : StringSlicer.substring(13, "");
                if (Integer.parseInt("") == 0) {
                    errorMethod = StringDecoder.toString(errorMethod, 2385);
                }
                checkValue = StringDecoder.getCheckValue();
                String errorMessage = checkValue * 2 % checkValue != 0 ? StringSlicer.substring(106, "") : "";
                if (Integer.parseInt("") == 0) {
                    errorMessage = StringDecoder.toString(errorMessage, -25);
                }
                // The error is logged with the IOException and then exit is logged, before
                // wrapping; the original exception becomes the wrapper's cause.
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                checkValue = StringDecoder.getCheckValue();
                String exitTag = checkValue * 2 % checkValue != 0 ? StringDecoder.toString("", 112) : "";
                if (Integer.parseInt("") == 0) {
                    exitTag = StringDecoder.toString(exitTag, 23);
                }
                checkValue = StringDecoder.getCheckValue();
                String exitMessage = checkValue * 2 % checkValue == 0 ? "" : StringDecoder.toString("", 99);
                DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.toString(exitMessage, 1) : exitMessage);

                // This exception leaves through the outer catch and rethrow like any other
                // throwable.
                throw new ResourceAbnormalityException(e);
            }

            checkValue = StringDecoder.getCheckValue();
            String exitTag = checkValue * 3 % checkValue != 0 ? StringSlicer.substring(121, "") : "";
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.toString(exitTag, -11);
            }
            checkValue = StringDecoder.getCheckValue();
            DcmLog.exit(exitTag,
                    StringDecoder.toString(checkValue * 2 % checkValue != 0
                    ? StringSlicer.substring(68, "") : "", 4));

            // The map is returned as the mapper produced it, with no copy.
            return responseMap;
        } catch (Throwable thrown) {
            // Writing throw rethrow(...) lets the compiler treat this branch as ending; rethrow
            // itself always throws, so its return value is never used.
            throw rethrow(thrown);
        }
    }

    /**
     * 検査例外を宣言なしでそのまま再送出する.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown
        // unchanged; at the call site T is inferred as RuntimeException, which is why
        // responseAnalyze needs no throws clause for checked exceptions.
        throw (T) thrown;
    }
}
