package com.ixvano.android.mascot.chara.data.data;

/**
 * 固定フレーズ情報クラス
 *
 */
public class MascotVoiceDataFixedPhrase {
	/**
	 * 条件ID
	 */
	private String mConditionId;
	/**
	 * イベントID
	 */
	private String mEventId;
	/**
	 * 音声テキスト
	 */
	private String mText;
	/**
	 * 音声
	 */
	private byte[] mVoice;
	/**
	 * 音声名
	 */
	private String mVoiceNm;
	/**
	 * 条件IDを取得
	 * @return 条件ID
	 */
	public final String getConditionId() {
		// Every field of a phrase stays null until its setter is called. Nothing is checked or
		// defaulted.
		return mConditionId;
	}
	/**
	 * 条件IDを設定
	 * @param conditionId 条件ID
	 */
	public final void setConditionId(String conditionId) {
		mConditionId = conditionId;
	}
	/**
	 * イベントIDを取得
	 * @return イベントID
	 */
	public final String getEventId() {
		return mEventId;
	}
	/**
	 * イベントIDを設定
	 * @param eventId イベントID
	 */
	public final void setEventId(String eventId) {
		mEventId = eventId;
	}
	/**
	 * 音声テキストを取得
	 * @return 音声テキスト
	 */
	public final String getText() {
		return mText;
	}
	/**
	 * 音声テキストを設定
	 * @param text 音声テキスト
	 */
	public final void setText(String text) {
		mText = text;
	}
	/**
	 * 音声を取得
	 * @return 音声
	 */
	public final byte[] getVoice() {
		// Returns the stored array itself, so writing into it changes this phrase's voice data.
		return mVoice;
	}
	/**
	 * 音声を設定
	 * @param voice 音声
	 */
	public final void setVoice(byte[] voice) {
		// Keeps the caller's array reference, so later changes the caller makes to it show up
		// here.
		mVoice = voice;
	}
	/**
	 * 音声名を取得
	 * @return 音声名
	 */
	public final String getVoiceNm() {
		return mVoiceNm;
	}
	/**
	 * 音声名を設定
	 * @param voiceNm 音声名
	 */
	public final void setVoiceNm(String voiceNm) {
		mVoiceNm = voiceNm;
	}
	
}
