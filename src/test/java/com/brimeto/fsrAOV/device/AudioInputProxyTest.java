/*
 * Checks that AudioInputProxy, called with an int key, forwards to the FSRServiceAudioListener
 * registered under that key and maps its AudioRet results to TFSAIF_Ret values.
 */
package com.brimeto.fsrAOV.device;

import static org.junit.Assert.assertEquals;

import com.brimeto.fsrAOV.FSRServiceEnum.AudioRet;
import com.brimeto.fsrAOV.FSRServiceEnum.IOMode;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;

/** The audio device bridge as the recognition library drives it. */
public class AudioInputProxyTest {

    @Test
    public void recordingCanStartAgainAfterAFailedStart() {
        // startRecord answers from this queue: ErrorAbnormal on the first call, RetOk on the
        // second.
        final Deque<AudioRet> starts = new ArrayDeque<>(Arrays.asList(AudioRet.ErrorAbnormal, AudioRet.RetOk));
        FSRServiceAudioListener device = new FSRServiceAudioListener() {
            @Override
            public AudioRet openDevice(int recordTime, int samplingRate, IOMode ioMode) {
                return AudioRet.RetOk;
            }

            @Override
            public AudioRet startRecord() {
                return starts.poll();
            }

            @Override
            public AudioRet stopRecord() {
                return AudioRet.RetOk;
            }

            @Override
            public AudioRet closeDevice() {
                return AudioRet.RetOk;
            }
        };
        // Listeners are registered through static calls, so the finally block removes this key to
        // keep the listener from reaching other tests.
        int key = 0x5eed;
        AudioInputProxy.addFSRServiceAudioListener(key, device);
        try {
            AudioInputProxy.setInputMode(TAUD_Mode.EAUD_ModeAudio.swigValue(), key);
            assertEquals(TFSAIF_Ret.EFSAIF_RetOk.swigValue(), AudioInputProxy.openDevice(0L, key));
            // the device is busy at the first try; the library tries again
            assertEquals(TFSAIF_Ret.EFSAIF_ErrorAbnormal.swigValue(), AudioInputProxy.audioRecordStart(key));
            // The second start must succeed, so the failed first start may not leave the proxy
            // refusing further starts.
            assertEquals(TFSAIF_Ret.EFSAIF_RetOk.swigValue(), AudioInputProxy.audioRecordStart(key));
            AudioInputProxy.audioRecordStop(key);
            AudioInputProxy.closeDevice(key);
        } finally {
            AudioInputProxy.removeFSRServiceAudioListener(key);
        }
    }
}
