/*
 * Provides a blocking first-in, first-out message queue between threads. postMessage appends a
 * Message and wakes waiting threads, and getMessage waits until the queue holds one and removes
 * it. Both lock the same queue object, which the wait and notify calls need to pair up.
 */
package com.brimeto.fsrAOV.thread;

import com.brimeto.fsrAOV.log.LoggerIf;
import com.brimeto.fsrAOV.log.impl.LoggerImpl;

import java.util.LinkedList;
import java.util.Queue;

/**
 * メッセージ送信クラス
 * <p>
 * スレッドのメッセージキューへメッセージを送信するクラスです。
 * Message型のメッセージが送信可能です。
 * </p>
 *
 */
public class Notify {
	/*
	 * ========================
	 * 変数
	 * ========================
	 */
	/** メッセージキュー */
	private final Queue<Message> msgQ = new LinkedList<Message>();
	/** ロガー */
	protected final LoggerIf logger;
	
	
	/*
	 * ========================
	 * コンストラクタ
	 * ========================
	 */
	/**
	 * デフォルトコンストラクタ
	 */
	public Notify(){
		msgQ.clear();
		logger = new LoggerImpl(this.getClass().getSimpleName());
		// Debug level is on from construction, so every get and post logs a start and finish line
		// until setLogLevel lowers it.
		logger.setLogLevel(LoggerIf.LV_DEBUG);
	}

	
	/*
	 * ========================
	 * メソッド
	 * ========================
	 */
	/**
	 * メッセージを取得します。
	 * メッセージキューにメッセージが入ってくるまで待ちます。
	 * @return	メッセージ
	 */
	public Message getMessage(){
		logger.d("getMessage() start.");
		Message get_msg = null;
		synchronized (msgQ) {
			// A loop rather than a single wait rechecks after each wake-up, since postMessage also
			// notifies when given null and another consumer may take the message first.
			while(msgQ.isEmpty()){
				try{
					msgQ.wait();
				} catch (InterruptedException e) {
					// An interrupt is logged and swallowed, and the loop goes back to waiting.
					logger.e("InterruptedException occurred.");
					e.printStackTrace();
				}
			}
			get_msg = msgQ.poll();
		}
		logger.d("getMessage() finished.");
		return get_msg;
	}

	/**
	 * メッセージをメッセージキューへ送信します。
	 * @param message
	 * 			送信メッセージ
	 */
	public void postMessage(Message message){
		logger.d("postMessage() start.");
		synchronized (msgQ){
			if(null != message){
				msgQ.offer(message);	/* メッセージをセット	*/
			}
			msgQ.notifyAll();			/* セットしたことを通知		*/
		}
		logger.d("postMessage() finished.");
	}
	
	/**
	 * ロガーのレベルを設定します。
	 * @param logLevel 
	 * 			ログレベル（0～2：NONE:OFF／Normal:debug含まず／Debug:debugも出す)
	 */
	public void setLogLevel(int logLevel){
		logger.setLogLevel(logLevel);
	}
	
}
