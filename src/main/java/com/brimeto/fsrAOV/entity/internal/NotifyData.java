package com.brimeto.fsrAOV.entity.internal;

import com.brimeto.fsrAOV.FSRServiceEnum.EventType;

/**
 * NotifyDataのクラス
 * 
 * @class NotifyData
 * 
 */
public class NotifyData extends MessageData {

	/**
	 * eventData is held as a plain Object with no check against eventType. Both stay null until
	 * set.
	 */
	private EventType eventType;
	private Object eventData;

	/**
	 * イベントデータ取得
	 * 
	 * @return eventData
	 */
	public Object getEventData() {
		return eventData;
	}

	/**
	 * イベント種別取得
	 * 
	 * @return eventType
	 */
	public EventType getEventType() {
		return eventType;
	}

	/**
	 * イベントデータ設定
	 * 
	 * @param eventData
	 */
	public void setEventData(Object eventData) {
		this.eventData = eventData;
	}

	/**
	 * イベント種別設定
	 * 
	 * @param eventType
	 */
	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}


}
