/*
 * Holds a module's version and configuration strings; each stays null until its setter is called.
 */
package com.brimeto.fsrAOV.entity;

/**
 * FSFEモジュール情報 (part of ModuleInfoEntity)
 */
public class FSFEInfoEntity {

	// バージョン
	private String version;

	// 設定情報
	private String config;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getConfig() {
		return config;
	}

	public void setConfig(String config) {
		this.config = config;
	}
}
