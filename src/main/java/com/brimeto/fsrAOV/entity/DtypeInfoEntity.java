/*
 * Holds connection settings: a backend type, a port number, a connection limit in milliseconds
 * defaulting to 30000, and an encryption flag defaulting to false.
 */
package com.brimeto.fsrAOV.entity;

/**
 * 着脱設定
 *
 */
public class DtypeInfoEntity {

	// 着脱バックエンドタイプ
	private String backend;
	//ポート番号
	private int portNo;
	// 接続限界時間［msec］Dタイプ接続限界時間
	private long connectLimit = 30000;
	//暗号化の使用有無
	private boolean isEncrypt = false;

	public String getBackend() {
		return backend;
	}

	public long getConnectLimit() {
		return connectLimit;
	}

	/**
	 * Returns 0 until set, since the field has no initializer; the setter stores any value without
	 * a range check.
	 */
	public int getPortNo() {
		return portNo;
	}

	public boolean isEncrypt() {
		return isEncrypt;
	}

	public void setBackend( String backend ) {
		this.backend = backend;
	}

	public void setConnectLimit( long connectLimit ) {
		this.connectLimit = connectLimit;
	}	

	public void setEncrypt( boolean isEncrypt ) {
		this.isEncrypt = isEncrypt;
	}

	public void setPortNo( int portNo ) {
		this.portNo = portNo;
	}
}
