package com.brimeto.fsrAOV.device;

import com.brimeto.fsrAOV.FSRServiceEnum.AudioRet;
import com.brimeto.fsrAOV.FSRServiceEnum.IOMode;

/**
 * Audio device used by the recognition library (through AudioInputProxy). An implementation
 * records voice and hands each chunk to AudioInputProxy.notifyAudioData(data, ret, hashCode()).
 */
public interface FSRServiceAudioListener {
	AudioRet openDevice(int recordTime, int samplingRate, IOMode ioMode);

	AudioRet startRecord();

	AudioRet stopRecord();

	AudioRet closeDevice();
}
