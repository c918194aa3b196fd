package com.brimeto.fsrAOV.httpCom;

/**
 * HTTP通信IF
 */
public interface FSRComInterface {
	/**
	 * 戻り値
	 */
	public enum FsrComRet{
		/**
		 * FSCIF.convertFscifRet maps these by identity to fixed short codes. A new constant that
		 * is not added there is reported as FSCIF_ErrorAbnormal.
		 */
		RetOk,					/* 正常終了				*/
		/**
		 * RetASync becomes FSCIF code 1; the result then arrives later through an FSCIF complete
		 * or notify call.
		 */
		RetASync,				/* 非同期実行中			*/
		ErrorParameter,			/* パラメータ異常		*/
		ErrorOperation,			/* 操作異常				*/
		ErrorTimeout,			/* タイムアウト			*/
		ErrorMemory,			/* メモリ不足			*/
		ErrorNetwork,			/* ネットワーク異常時	*/
		ErrorNoResource,		/* リソース不足 　 　 　*/
		ErrorAbnormal			/* 異常発生				*/
	}

	/*--------------------------------------------------
	 * メソッド
	--------------------------------------------------*/
	/**
	 * 生成
	 * @param fsrComHandle インスタンス識別子
	 * @param isDebug デバッグモードフラグ
	 * @return 戻り値
	 */
	FsrComRet create(long fsrComHandle, boolean isDebug);

	/**
	 * 接続
	 * @param backendUrl バックエンドURL
	 * @param portNumber ポート番号
	 * @param proxyUrl プロキシURL
	 * @param proxyPortNumber プロキシポート番号
	 * @param timeout タイムアウト時間
	 * @return 戻り値
	 */
	FsrComRet connect(String backendUrl, int portNumber, String proxyUrl, int proxyPortNumber, int timeout);

	/**
	 * 切断
	 * @return 戻り値
	 */
	FsrComRet disconnect();

	/**
	 * 破棄
	 * @return 戻り値
	 */
	FsrComRet destroy();

	/**
	 * 送信
	 * @param message 送信メッセージ
	 * @param messageLength 送信メッセージの長さ
	 * @return 戻り値
	 */
	FsrComRet sendMessage(byte[] message, int messageLength);

	/**
	 * リセット
	 * @return 戻り値
	 */
	FsrComRet reset();

	/**
	 * キャンセル
	 * @return 戻り値
	 */
	FsrComRet cancelMessage();
}
