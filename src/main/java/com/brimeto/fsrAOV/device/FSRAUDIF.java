/*
 * Forwards three audio interface calls to FSRAUDIFJNI, passing each handle both as its raw pointer
 * and as the object itself; a null handle gives pointer 0.
 */
package com.brimeto.fsrAOV.device;

/**
 * Static wrappers over FSRAUDIFJNI, the native audio interface (as fsr's device.AudioFileNames).
 */
public class FSRAUDIF {
  public static String fsrAud_GetInputFileName(TAUD_Handle handle) {
    return FSRAUDIFJNI.fsrAud_GetInputFileName(TAUD_Handle.getCPtr(handle), handle);
  }

  public static void fsrAud_NotifyWaveIn(TAUD_Handle handle, byte[] waveData, long waveSize, TFSAIF_Ret ret) {
    // ret must not be null, since its swigValue is read; EFSAIF_ErrorAbnormal goes over as 15.
    FSRAUDIFJNI.fsrAud_NotifyWaveIn(TAUD_Handle.getCPtr(handle), handle, waveData, waveSize, ret.swigValue());
  }

  public static String fsrAud_GetOutputFileName(TAUD_Handle handle) {
    return FSRAUDIFJNI.fsrAud_GetOutputFileName(TAUD_Handle.getCPtr(handle), handle);
  }
}
