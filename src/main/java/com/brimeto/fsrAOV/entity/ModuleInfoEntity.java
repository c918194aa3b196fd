/*
 * Reports module information: a public version string, the LSR module names held as one string,
 * internal fsr and fssp versions, and a nested FSFEInfoEntity.
 */
package com.brimeto.fsrAOV.entity;

/**
 * モジュール情報
 *
 */
public class ModuleInfoEntity {

	// バージョン公開用バージョン
	private String version;

	// LSRモジュール名称一覧
	private String lsrNames;

	// fsrロジック内部バージョン
	private String fsrVersion;

	// fsspバージョン
	private String fsspVersion;

	// FSFEモジュール情報
	private FSFEInfoEntity fsfeInfo;

	/**
	 * Null until setFsfeInfo is called; the setter stores the reference and this getter returns it
	 * without copying.
	 */
	public FSFEInfoEntity getFsfeInfo() {
		return fsfeInfo;
	}

	public String getFsrVersion() {
		return fsrVersion;
	}

	public String getFsspVersion() {
		return fsspVersion;
	}

	public String getLsrNames() {
		return lsrNames;
	}

	public String getVersion() {
		return version;
	}

	public void setFsfeInfo( FSFEInfoEntity fsfeInfo ) {
		this.fsfeInfo = fsfeInfo;
	}

	public void setFsrVersion( String fsrVersion ) {
		this.fsrVersion = fsrVersion;
	}

	public void setFsspVersion( String fsspVersion ) {
		this.fsspVersion = fsspVersion;
	}

	public void setLsrNames( String lsrNames ) {
		this.lsrNames = lsrNames;
	}

	public void setVersion( String version ) {
		this.version = version;
	}
}
