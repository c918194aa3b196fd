package com.brimeto.fsrAOV.log.impl;

import com.brimeto.fsrAOV.log.LoggerIf;

/**
 * ロガークラスの実装
 * <p>
 * ログ出力を行う機能を実装します。
 * </p>
 *
 */
public class LoggerImpl implements LoggerIf{

	/**
	 * ログの出力レベル
	 */
	private int logLevel;

	/**
	 * ログ出力時に出力するタグ
	 */
	private String tag;

	/**
	 * コンストラクタ
	 * @param tag 		タグ
	 *
	 */
	public LoggerImpl(String tag) {
		super();
		this.logLevel = LoggerIf.LV_NORMAL;
		this.tag = tag;
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#d(java.lang.String)
	 */
	@Override
	public void d(String msg){
		if(LoggerIf.LV_DEBUG == this.logLevel){
			System.out.println("" + this.tag + "\t" + msg);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#e(java.lang.String)
	 */
	@Override
	public void e(String msg){
		if(LoggerIf.LV_NORMAL <= this.logLevel){
			System.out.println("" + this.tag + "\t" + msg);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#getLogLevel()
	 */
	@Override
	public int getLogLevel() {
		return this.logLevel;
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#getTag()
	 */
	@Override
	public String getTag() {
		return this.tag;
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#i(java.lang.String)
	 */
	@Override
	public void i(String msg){
		if(LoggerIf.LV_NORMAL <= this.logLevel){
			System.out.println("" + this.tag + "\t" + msg);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#setLogLevel(int)
	 */
	@Override
	public void setLogLevel(int logLevel) {
		this.logLevel = logLevel;
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#setTag(java.lang.String)
	 */
	@Override
	public void setTag(String parseStr) {
		this.tag = parseStr;
	}

	/*
	 * (非 Javadoc)
	 * @see com.brimeto.fsrAOV.log.LoggerIf#w(java.lang.String)
	 */
	@Override
	public void w(String msg){
		if(LoggerIf.LV_NORMAL <= this.logLevel){
			System.out.println("" + this.tag + "\t" + msg);
		}
	}
}
