package com.brimeto.fsr.device;

import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;

public interface NoiseSuppressorControl {
	public void setModelSuppressors(DDPNoiseSuppressor enabled, DDPNoiseSuppressor disabled);
	public void setLogLevel(int logLevel);
	public DDPNoiseSuppressor getEnabledSuppressor();
	public DDPNoiseSuppressor getDisabledSuppressor();
}
