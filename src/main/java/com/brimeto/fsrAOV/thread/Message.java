package com.brimeto.fsrAOV.thread;

/**
 * メッセージクラス
 * <p>
 * スレッドのメッセージキューへ送信するメッセージを定義します。
 * </p>
 *
 */
public class Message {

	/** メッセージタイプ */
	public enum MessageType 															{
		NOTIFY,
		ABORT,
		CREATE_REQ,
		CREATE_RES,
		RESET_REQ,
		RESET_RES,
		DESTORY_REQ,
		RECOGNIZE_TIMEOUT,
		LISTEN_TIMEOUT
}

	/*
	 * ========================
	 * 変数
	 * ========================
	 */
	/** メッセージタイプ */
	private MessageType messageType;
	/** 送信データ */
	private Object messageData;
	/** Notifyインスタンス */
	private Notify notify;
	

	/*
	 * ========================
	 * メソッド
	 * ========================
	 */
	/**
	 * 送信データを取得します。
	 * @return
	 */
	public Object getMessageData() 																{
		return messageData;
	}

	/**
	 * メッセージタイプを取得します。
	 * @return
	 */
	public MessageType getMessageType() 														{
		return messageType;
	}

	/**
	 * Notifyインスタンスを取得します。
	 * @return
	 */
	public Notify getNotify() 																	{
		return notify;
	}

	/**
	 * 送信データを設定します。
	 * @param 	messageData		送信データ
	 */
	public void setMessageData(Object messageData) 												{
		this.messageData = messageData;
	}

	/**
	 * メッセージタイプを設定します。
	 * @param 	messageType		メッセージタイプ
	 */
	public void setMessageType(MessageType messageType) 										{
		this.messageType = messageType;
	}

	/**
	 * Notifyインスタンスを設定します。
	 * @param 	notify			Notifyインスタンス
	 */
	public void setNotify(Notify notify) 														{
		this.notify = notify;
	}
	
}
