/*
 * Static helpers that turn the middleware's integer codes into the Java enums and back. Result
 * codes go through ConvertCode. Every other code is taken as an enum ordinal, so the native
 * numbering must match each enum's declaration order. Codes outside an enum's range give that
 * enum's fixed fallback instead of an exception.
 */
package jp.co.brimeto.vgate.asr.common.util;

import jp.co.brimeto.vgate.asr.ModuleType;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.common.VADResultStream;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.garrebex.vrg.local.ext.ConvertCode;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * Converts the middleware's native codes to the Java enums and back. The result codes are those of the
 * vgate family that jp.co.garrebex.vrg.local.ext.ConvertCode holds; the other enums follow their
 * declaration order.
 */
public final class NativeResultConverter {
    /**
     * Only static methods, so instances are not created.
     */
    private NativeResultConverter() {
    }

    public static Ret toRet(int nativeRet) {
        return ConvertCode.toJavaRetCode(nativeRet);
    }

    public static int toNative(Ret ret) {
        return ConvertCode.toNativeRetCode(ret);
    }

    public static int toNativeRet(Ret ret) {
        return ConvertCode.toNativeRetCode(ret);
    }

    /**
     * Any code below 0 or at least values.length gives the fallback, e.g. toStopCause(-1) returns
     * StopCause.ERROR.
     */
    private static <E extends Enum<E>> E byOrdinal(E[] values, int code, E fallback) {
        return code >= 0 && code < values.length ? values[code] : fallback;
    }

    public static StopCause toStopCause(int code) {
        return byOrdinal(StopCause.values(), code, StopCause.ERROR);
    }

    public static ModuleType toModuleType(int code) {
        return byOrdinal(ModuleType.values(), code, ModuleType.CONTROLLER);
    }

    public static PropertyKey toPropertyKey(int code) {
        return byOrdinal(PropertyKey.values(), code, PropertyKey.NAME);
    }

    public static UtteranceStream.PcmType toPcmType(int code) {
        return byOrdinal(UtteranceStream.PcmType.values(), code, UtteranceStream.PcmType.RAW);
    }

    public static RecognizerResultDefault.ResultType toResultType(int code) {
        return byOrdinal(RecognizerResultDefault.ResultType.values(), code, RecognizerResultDefault.ResultType.SENTENCE_END);
    }

    public static VADResultStream.DetectType toDetectType(int code) {
        return byOrdinal(VADResultStream.DetectType.values(), code, VADResultStream.DetectType.NULL_DATA);
    }
}
