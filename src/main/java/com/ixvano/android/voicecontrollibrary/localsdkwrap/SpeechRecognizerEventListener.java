package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.garrebex.vrg.local.ext.Ret;

/** Events of the local SpeechRecognizer to its mode controller (module = the part that reported). */
public interface SpeechRecognizerEventListener {
    void recordStarted(Ret ret, ModuleInfo module);

    void recordStopped(StopCause cause, ModuleInfo module);

    void recognizeCompleted(Ret ret, ModuleInfo module);
}
