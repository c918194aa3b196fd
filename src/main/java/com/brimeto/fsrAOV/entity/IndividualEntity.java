/*
 * Holds three identification strings: an application version, a terminal identifier and a terminal
 * type, each null until its setter runs.
 */
package com.brimeto.fsrAOV.entity;

/**
 * 全般
 *
 */
public class IndividualEntity {

	// アプリケーションバージョン 
	private String application;

	// 端末固有識別ID
	private String terminalId;

	// 端末固有識別種別
	private String terminalType;

	/**
	 * All accessors here are final, so subclasses cannot change how these three values are read or
	 * written.
	 */
	public final String getApplication() {
		return application;
	}

	public final String getTerminalId() {
		return terminalId;
	}

	public final String getTerminalType() {
		return terminalType;
	}

	public final void setApplication( String application ) {
		this.application = application;
	}

	public final void setTerminalId( String terminalId ) {
		this.terminalId = terminalId;
	}		
	
	public final void setTerminalType( String terminalType ) {
		this.terminalType = terminalType;
	}
}
