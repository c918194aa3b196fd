package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;

/**
 * 雑音抑制テスト設定 (noise suppressor values used for this device model when the suppressor is
 * switched on / off; FSRService.setTestNoiseSuppressor)
 */
public class TestNoiseSuppressorEntity {
	private DDPNoiseSuppressor enabledSuppressor;
	private DDPNoiseSuppressor disabledSuppressor;

	public DDPNoiseSuppressor getEnabledSuppressor() {
		return enabledSuppressor;
	}

	public void setEnabledSuppressor(DDPNoiseSuppressor enabledSuppressor) {
		this.enabledSuppressor = enabledSuppressor;
	}

	public DDPNoiseSuppressor getDisabledSuppressor() {
		return disabledSuppressor;
	}

	public void setDisabledSuppressor(DDPNoiseSuppressor disabledSuppressor) {
		this.disabledSuppressor = disabledSuppressor;
	}
}
