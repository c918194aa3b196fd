/*
 * Bridges native code to Java HTTP communicators through static calls. create builds an
 * HttpCommunicator and stores it in the shared g_FsrComMap under the given native handle. The
 * private entry points take that object back, check that it is still registered, forward the call
 * to it, and turn its FsrComRet into a short code. The public complete and notify methods relay
 * results to FSCIFJNI only while their handle is in the map. Any call made before create or after
 * destroy returns FSCIF_ErrorParameter (2) or is logged and dropped.
 */
package com.brimeto.fsrAOV.httpCom;

import com.brimeto.fsrAOV.httpCom.FSRComInterface.FsrComRet;
import com.brimeto.fsrAOV.log.LoggerIf;
import com.brimeto.fsrAOV.log.impl.LoggerImpl;

import java.util.HashMap;
import java.util.Map;

public class FSCIF{
	/**
	 * Short codes handed back to the native side; 6 is not used here, and anything that
	 * convertFscifRet does not list becomes 9.
	 */
	private static final short FSCIF_RetOk				= 0;		/* 正常終了				*/
	private static final short FSCIF_RetASync			= 1;		/* 非同期実行中			*/
	private static final short FSCIF_ErrorParameter		= 2;		/* パラメータ異常		*/
	private static final short FSCIF_ErrorOperation		= 3;		/* 操作異常				*/
	private static final short FSCIF_ErrorTimeout		= 4;		/* タイムアウト		   	*/
	private static final short FSCIF_ErrorMemory		= 5;		/* メモリ不足			*/
	private static final short FSCIF_ErrorNetwork		= 7;		/* ネットワーク異常時	*/
	private static final short FSCIF_ErrorNoResource	= 8;		/* リソース不足 	  	*/
	private static final short FSCIF_ErrorAbnormal		= 9;		/* 異常発生				*/

	/** ロガーインスタンス */
	private static LoggerIf h_Logger = new LoggerImpl("-FSCIF- ");

	/** FSRComマップ */
	private static Map<Long, FSRComInterface> g_FsrComMap = new HashMap<Long, FSRComInterface>();

	/**
	 * Returns FSCIF_ErrorParameter without calling into fsdc when it is null or not registered;
	 * otherwise returns the converted result of its cancelMessage.
	 */
	private static short cancelMessage(Object fsdc){
		FsrComRet ret = FsrComRet.RetOk;

		h_Logger.i("fscifCancelMessage() start");

		// ハンドルチェック
		long fsrComHandle = checkFsdcHandle(fsdc);
		if(fsrComHandle == 0){
			return FSCIF_ErrorParameter;
		}

		FSRComInterface fsrci = (FSRComInterface)fsdc;
		ret = fsrci.cancelMessage();
		return convertFscifRet(ret);
	}

	/**
	 * Reverse lookup that compares each map value to fsdc by reference and returns the key of the
	 * first match; 0 means null or not found, which every caller checks for.
	 */
	private static long checkFsdcHandle(Object fsdc){
		long key = 0;

		// nullチェック
		if(fsdc==null){
			return key;
		}

		// マップ内検索
		synchronized (g_FsrComMap) {
			for(long keyEnum : g_FsrComMap.keySet()){
				FSRComInterface fsrComEnum = g_FsrComMap.get(keyEnum);
				if(fsrComEnum == fsdc){
					// 一致
					key = keyEnum;
					break;
				}
			}
		}
		return key;
	}

	/**
	 * FSRComマップからFSRComインタフェースを取得
	 * @param fsrComHandle
	 * @return FSRComインタフェース
	 */
	private static FSRComInterface checkFsrComHandle(long fsrComHandle){
		// ハンドルがNULL
		if(fsrComHandle == 0){
			return null;
		}
		// マップより取得
		synchronized (g_FsrComMap) {
			return g_FsrComMap.get(fsrComHandle);
		}
	}

	/**
	 * 接続完了時に実行します。<br>
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static void completeConnect(long fsrComHandle, FsrComRet ret){
		// Forwards only while the handle is registered, so a completion that arrives after destroy
		// has removed it is logged as an error and never reaches native code.
		if(checkFsrComHandle(fsrComHandle) != null){
			h_Logger.i("FSCIFJNI.fscifCompleteConnect() start");
			FSCIFJNI.fscifCompleteConnect(fsrComHandle, convertFscifRet(ret));
		}else{
			h_Logger.e("!! FSCIFJNI.fscifCompleteConnect() : Invalid Handle");
		}
	}

	/**
	 * 切断完了時に実行します。<br>
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static void completeDisconnect(long fsrComHandle, FsrComRet ret){
		if(checkFsrComHandle(fsrComHandle) != null){
			h_Logger.i("FSCIFJNI.fscifCompleteDisconnect() start");
			FSCIFJNI.fscifCompleteDisconnect(fsrComHandle, convertFscifRet(ret));
		}else{
			h_Logger.e("!! FSCIFJNI.fscifCompleteDisconnect() : Invalid Handle");
		}
	}

	/**
	 * リセット完了時に実行します。<br>
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static void completeReset(long fsrComHandle, FsrComRet ret){
		if(checkFsrComHandle(fsrComHandle) != null){
			h_Logger.i("FSCIFJNI.fscifCompleteReset() start");
			FSCIFJNI.fscifCompleteReset(fsrComHandle, convertFscifRet(ret));
		}else{
			h_Logger.e("!! FSCIFJNI.fscifCompleteReset() : Invalid Handle");
		}
	}

	/**
	 * 応答受信完了時に実行します。<br>
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 * @param data　受信データ
	 */
	public static void completeResponse(long fsrComHandle, FsrComRet ret, byte[] data){
		// The received data goes to native code exactly as given, together with the converted
		// result code.
		if(checkFsrComHandle(fsrComHandle) != null){
			h_Logger.i("FSCIFJNI.fscifCompleteResponse() start");
			FSCIFJNI.fscifCompleteResponse(fsrComHandle, convertFscifRet(ret), data);
		}else{
			h_Logger.e("!! FSCIFJNI.fscifCompleteResponse() : Invalid Handle");
		}
	}

	/**
	 * Every argument except aTimeout is logged; an unregistered fsdc fails with
	 * FSCIF_ErrorParameter before any connection is tried.
	 */
	public static short connect(Object fsdc, String aBackendUrl, int aPortNo,
                                 String aProxyUrl, int aProxyPortNo, int aTimeout) {
		FsrComRet ret = FsrComRet.RetOk;

		h_Logger.i("fscifConnect() start");
		h_Logger.i("fscifConnect() aBackendUrl=" + aBackendUrl);
		h_Logger.i("fscifConnect() aPortNo=" + aPortNo);
		h_Logger.i("fscifConnect() aProxyUrl=" + aProxyUrl);
		h_Logger.i("fscifConnect() aProxyPortNo=" + aProxyPortNo);

		// ハンドルチェック
		long fsrComHandle = checkFsdcHandle(fsdc);
		if(fsrComHandle == 0){
			return FSCIF_ErrorParameter;
		}

		// 接続
		FSRComInterface fsrci = (FSRComInterface)fsdc;
		ret = fsrci.connect(aBackendUrl, aPortNo, aProxyUrl, aProxyPortNo, aTimeout);
		return convertFscifRet(ret);
	}

	/**
	 * 戻り値を変換
	 * @param ret 戻り値
	 * @return 変換された戻り値
	 */
	private static short convertFscifRet(FsrComRet ret){
		// Compares by identity in a fixed order, so ErrorAbnormal, null and any unlisted value all
		// give FSCIF_ErrorAbnormal (9); for example, ErrorNetwork gives 7.
		return (ret == FsrComRet.RetOk)? FSCIF_RetOk:
			   (ret == FsrComRet.RetASync)? FSCIF_RetASync:
			   (ret == FsrComRet.ErrorParameter)? FSCIF_ErrorParameter:
			   (ret == FsrComRet.ErrorOperation)? FSCIF_ErrorOperation:
			   (ret == FsrComRet.ErrorTimeout)? FSCIF_ErrorTimeout:
			   (ret == FsrComRet.ErrorMemory)? FSCIF_ErrorMemory:
			   (ret == FsrComRet.ErrorNetwork)? FSCIF_ErrorNetwork:
			   (ret == FsrComRet.ErrorNoResource)? FSCIF_ErrorNoResource:
			   FSCIF_ErrorAbnormal;
	}

	/**
	 * Sets the level of the shared static logger from isDebug (0 when false, 2 when true), which
	 * changes all later FSCIF logging; returns the new instance, or null if its create does not
	 * return RetOk.
	 */
	private static Object create(long fsrComHandle, boolean isDebug){
		FsrComRet ret = FsrComRet.RetOk;

		// ログ出力レベル設定
		if(!isDebug){
			h_Logger.setLogLevel(0);
		}else{
			h_Logger.setLogLevel(2);
		}
		// ログ出力
		h_Logger.i("fscifCreate() start");

		// 同一ハンドルが存在する場合
		if(checkFsrComHandle(fsrComHandle) != null){
			h_Logger.i("fscifCreate() : Remove Old-Map");

			// 以前のマップを削除
			synchronized (g_FsrComMap) {
				g_FsrComMap.remove(fsrComHandle);
			}
		}

		// 生成
		FSRComInterface fsrci = new HttpCommunicator();
		ret = fsrci.create(fsrComHandle, isDebug);
		if(ret == FsrComRet.RetOk){
			// マップに追加
			synchronized (g_FsrComMap) {
				g_FsrComMap.put(fsrComHandle, fsrci);
			}
		}else{
			// 生成失敗
			h_Logger.e("!! fscifCreate() : Error FSRCom ret=" + ret);
			fsrci = null;
		}
		return fsrci;
	}

	/**
	 * Converts the result of destroy first, then removes the map entry whatever that result was,
	 * so the handle is invalid for later calls and callbacks even if the destroy failed.
	 */
	private static short destroy(Object fsdc){
		FsrComRet ret = FsrComRet.RetOk;

		h_Logger.i("fscifDestroy() start");

		// ハンドルチェック
		long fsrComHandle = checkFsdcHandle(fsdc);
		if(fsrComHandle == 0){
			return FSCIF_ErrorParameter;
		}

		// 破棄
		FSRComInterface fsrci = (FSRComInterface)fsdc;
		ret = fsrci.destroy();
		short fscifRet = convertFscifRet(ret);

		// マップから削除
		synchronized (g_FsrComMap) {
			g_FsrComMap.remove(fsrComHandle);
		}
		return fscifRet;
	}

	/**
	 * Same handle check as the other entry points; returns the converted result of disconnect.
	 */
	private static short disconnect(Object fsdc){
		FsrComRet ret = FsrComRet.RetOk;

		h_Logger.i("fscifDisconnect() start");

		// ハンドルチェック
		long fsrComHandle = checkFsdcHandle(fsdc);
		if(fsrComHandle == 0){
			return FSCIF_ErrorParameter;
		}

		// 切断
		FSRComInterface fsrci = (FSRComInterface)fsdc;
		ret = fsrci.disconnect();
		return convertFscifRet(ret);
	}

	/**
	 * 中断通知時に実行します。<br>
	 * @param fsrComHandle インスタンス識別子
	 * @param ret 実行結果
	 */
	public static void notifyAbort(long fsrComHandle, FsrComRet ret){
		// Same registration check as the complete methods; once the handle is gone, an abort
		// notice is logged and dropped.
		if(checkFsrComHandle(fsrComHandle) != null){
			h_Logger.i("FSCIFJNI.fscifNotifyAbort() start");
			FSCIFJNI.fscifNotifyAbort(fsrComHandle, convertFscifRet(ret));
		}else{
			h_Logger.e("!! FSCIFJNI.fscifNotifyAbort() : Invalid Handle");
		}
	}

	/**
	 * Same handle check as the other entry points; returns the converted result of reset.
	 */
	private static short reset(Object fsdc){
		FsrComRet ret = FsrComRet.RetOk;

		h_Logger.i("fscifReset() start");

		// ハンドルチェック
		long fsrComHandle = checkFsdcHandle(fsdc);
		if(fsrComHandle == 0){
			return FSCIF_ErrorParameter;
		}

		// リセット
		FSRComInterface fsrci = (FSRComInterface)fsdc;
		ret = fsrci.reset();
		return convertFscifRet(ret);
	}

	/**
	 * aMessage and aMessageLen are passed on unchecked, with no test here that the length fits the
	 * array.
	 */
	private static short sendMessage(Object fsdc, byte[] aMessage, int aMessageLen){
		FsrComRet ret = FsrComRet.RetOk;

		h_Logger.i("fscifSendMessage() start");

		// ハンドルチェック
		long fsrComHandle = checkFsdcHandle(fsdc);
		if(fsrComHandle == 0){
			return FSCIF_ErrorParameter;
		}

		// メッセージ送信
		FSRComInterface fsrci = (FSRComInterface)fsdc;
		ret = fsrci.sendMessage(aMessage, aMessageLen);
		return convertFscifRet(ret);
	}

}
