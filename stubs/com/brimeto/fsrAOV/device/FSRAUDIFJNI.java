package com.brimeto.fsrAOV.device;

/**
 * Stand-in for FSRAUDIFJNI, the JNI binding of the FSR engine's native audio interface
 * (library "FSR_AOV"), which is not available here. With no native engine there is no audio
 * handle: no file names are configured (empty names) and recorded wave data has no receiver.
 */
public class FSRAUDIFJNI {
  public static String fsrAud_GetInputFileName(long handlePtr, TAUD_Handle handle) {
    return "";
  }

  public static void fsrAud_NotifyWaveIn(long handlePtr, TAUD_Handle handle, byte[] waveData, long waveSize, int ret) {
    // no native receiver: the data is dropped
  }

  public static String fsrAud_GetOutputFileName(long handlePtr, TAUD_Handle handle) {
    return "";
  }
}
