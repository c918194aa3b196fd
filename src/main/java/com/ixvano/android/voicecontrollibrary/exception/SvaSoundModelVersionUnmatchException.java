/*
 * Checked VCLException subtype with only an implicit no-argument constructor, so it carries no
 * message or cause.
 */
package com.ixvano.android.voicecontrollibrary.exception;

/**
 * サウンドモデルバージョン異常例外<br><br>
 * サウンドモデルのバージョンがSVAに対応していない場合に発生する。
 */
public class SvaSoundModelVersionUnmatchException extends VCLException {

	private static final String exceptionName = "SvaSoundModelVersionUnmatchException";
}
