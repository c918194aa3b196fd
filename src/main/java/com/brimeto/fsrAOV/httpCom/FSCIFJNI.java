package com.brimeto.fsrAOV.httpCom;

/**
 * [Native]へ結果を通知するJNIクラス。<br>
 */
public class FSCIFJNI {
	/*
	 * [Native]
	 */
	/**
	 * 接続完了
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static final native void fscifCompleteConnect(long fsrComHandle, short ret);

	/**
	 * 切断完了
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static final native void fscifCompleteDisconnect(long fsrComHandle, short ret);

	/**
	 * リセット完了
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static final native void fscifCompleteReset(long fsrComHandle, short ret);

	/**
	 * 応答受信完了
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 * @param recieveData　受信データ
	 */
	public static final native void fscifCompleteResponse(long fsrComHandle, short ret, byte[] recieveData);

	/**
	 * 中断通知
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static final native void fscifNotifyAbort(long fsrComHandle, short ret);
}
