/*
 * Carries the options for starting recognition as get/set pairs, where only the progress flag and
 * character set have defaults (false and SJIS), so the service name and voice-encryption settings
 * stay null until set.
 */
package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.CharSet;

/**
 * 認識開始パラメータ
 *
 */
public class StartParamEntity {

	// 途中経過の結果通知の有無
	private boolean dTypeResultProgress = false;
	// 音声暗号化設定
	private VoiceEncryptEntity dTypeVoiceEncrypt;
	// サービス名
	private String dTypeService;
	// 入出力使用する文字コード
	private CharSet charSet = CharSet.SJIS;

	public CharSet getCharSet() {
		return charSet;
	}

	public String getDTypeService() {
		return dTypeService;
	}

	public VoiceEncryptEntity getDTypeVoiceEncrypt() {
		return dTypeVoiceEncrypt;
	}

	public boolean isDTypeResultProgress() {
		return dTypeResultProgress;
	}

	public void setCharSet( CharSet charSet ) {
		this.charSet = charSet;
	}

	public void setDTypeResultProgress( boolean dTypeResultProgress ) {
		this.dTypeResultProgress = dTypeResultProgress;
	}

	public void setDTypeService( String dTypeService ) {
		this.dTypeService = dTypeService;
	}
	
	/**
	 * The entity keeps the given object itself, so later changes to that object show through here.
	 */
	public void setDTypeVoiceEncrypt( VoiceEncryptEntity dTypeVoiceEncrypt ) {
		this.dTypeVoiceEncrypt = dTypeVoiceEncrypt;
	}
}
