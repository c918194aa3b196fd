/*
 * Lookup tables that turn enum constants into small case numbers, for switching over StopCause and
 * Ret values. Each array is sized from values().length, and any constant without an assignment
 * keeps 0. Every assignment catches NoSuchFieldError, so a constant missing from the enum at
 * runtime just leaves its slot at 0. Class initialisation does not fail in that case.
 */
package com.ixvano.android.voicecontrollibrary;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;

public class SoundModelEngine$SwitchMaps {
    /**
     * VOICE_WAIT_TIMEOUT maps to 1 and SPEECH_TIME_LIMIT to 2. Every other StopCause ordinal reads
     * 0.
     */
    public static final int[] $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$StopCause = new int[StopCause.values().length];
    public static final int[] $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret;

    static {
        try {
            $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$StopCause[StopCause.VOICE_WAIT_TIMEOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$StopCause[StopCause.SPEECH_TIME_LIMIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // OK maps to 1, OK_ASYNC to 2, CANCEL to 3 and ERROR_NO_RESOURCE to 4. Every other Ret
        // ordinal reads 0.
        $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret = new int[Ret.values().length];
        try {
            $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret[Ret.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret[Ret.OK_ASYNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret[Ret.CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret[Ret.ERROR_NO_RESOURCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
