/*
 * A plain mutable holder with one getter and one setter for each of its sixteen fields. No setter
 * validates, trims or combines values. Every string reads null, and doNegotiate reads false, until
 * it is set.
 */
package com.brimeto.fsr.entity;

/**
 * 接続情報 (terminal and application information sent to the DDP backend when a session is
 * connected; FSRService.setConnectInfo)
 */
public class DDPConnectInfoEntity {
	private String osName;
	private String osVer;
	/**
	 * Unlike the FSRServiceEnum.CharSet enum, charSet is free text here. Any spelling is stored
	 * and returned unchanged.
	 */
	private String charSet;
	private String userAgent;
	private String appInfo;
	private String authAppVersion;
	private String authAppName;
	private String authParentName;
	private String authExtraDate;
	/**
	 * The three msnNum fields are independent strings. Setting one never fills or clears the other
	 * two, so a caller must set each one it needs.
	 */
	private String msnNumEncrypt;
	private String msnNumId;
	private String msnNumHashCode;
	/**
	 * The value is kept exactly as the caller passes it. A null or empty string is stored like any
	 * other.
	 */
	private String imei;
	private String language;
	private String modelName;
	/**
	 * doNegotiate is a primitive boolean, so an entity whose setDoNegotiate is never called
	 * reports false rather than an absent value.
	 */
	private boolean doNegotiate;

	public String getOsName() {
		return osName;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public String getOsVer() {
		return osVer;
	}

	public void setOsVer(String osVer) {
		this.osVer = osVer;
	}

	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public String getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(String appInfo) {
		this.appInfo = appInfo;
	}

	public String getAuthAppVersion() {
		return authAppVersion;
	}

	public void setAuthAppVersion(String authAppVersion) {
		this.authAppVersion = authAppVersion;
	}

	public String getAuthAppName() {
		return authAppName;
	}

	public void setAuthAppName(String authAppName) {
		this.authAppName = authAppName;
	}

	public String getAuthParentName() {
		return authParentName;
	}

	public void setAuthParentName(String authParentName) {
		this.authParentName = authParentName;
	}

	public String getAuthExtraDate() {
		return authExtraDate;
	}

	public void setAuthExtraDate(String authExtraDate) {
		this.authExtraDate = authExtraDate;
	}

	public String getMsnNumEncrypt() {
		return msnNumEncrypt;
	}

	public void setMsnNumEncrypt(String msnNumEncrypt) {
		this.msnNumEncrypt = msnNumEncrypt;
	}

	public String getMsnNumId() {
		return msnNumId;
	}

	public void setMsnNumId(String msnNumId) {
		this.msnNumId = msnNumId;
	}

	public String getMsnNumHashCode() {
		return msnNumHashCode;
	}

	public void setMsnNumHashCode(String msnNumHashCode) {
		this.msnNumHashCode = msnNumHashCode;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public boolean isDoNegotiate() {
		return doNegotiate;
	}

	public void setDoNegotiate(boolean doNegotiate) {
		this.doNegotiate = doNegotiate;
	}
}
