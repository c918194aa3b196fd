/*
 * A mutable holder of one backend response: the command and cause enums, two numeric codes, the
 * raw header text, a noise suppressor setting and an optional sub-info object. Object fields start
 * null and numbers start zero.
 */
package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.DDPCommand;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.DDPResponseCause;

/**
 * 応答情報 (a response of the DDP backend, given with EventType.NotifyResponse)
 */
public class DDPResponseInfoEntity {
	private DDPCommand command;
	private DDPResponseCause cause;
	/**
	 * code and statusCode are longs, so an unset one reads 0. That cannot be told apart from a
	 * real zero.
	 */
	private long code;
	private long statusCode;
	private String header;
	private DDPNoiseSuppressor resNoiseSuppressor;
	/**
	 * subInfo is kept by reference, so later changes made through that object also show through
	 * this entity.
	 */
	private DDPResponseSubInfoEntity subInfo;

	public DDPCommand getCommand() {
		return command;
	}

	public void setCommand(DDPCommand command) {
		this.command = command;
	}

	public DDPResponseCause getCause() {
		return cause;
	}

	public void setCause(DDPResponseCause cause) {
		this.cause = cause;
	}

	public long getCode() {
		return code;
	}

	public void setCode(long code) {
		this.code = code;
	}

	public long getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(long statusCode) {
		this.statusCode = statusCode;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public DDPNoiseSuppressor getResNoiseSuppressor() {
		return resNoiseSuppressor;
	}

	public void setResNoiseSuppressor(DDPNoiseSuppressor resNoiseSuppressor) {
		this.resNoiseSuppressor = resNoiseSuppressor;
	}

	public DDPResponseSubInfoEntity getSubInfo() {
		return subInfo;
	}

	public void setSubInfo(DDPResponseSubInfoEntity subInfo) {
		this.subInfo = subInfo;
	}
}
