/*
 * Holds one mascot's voice settings: eight lists of fixed-phrase entries, each for a different
 * situation, plus speaking speed, pitch, volume, a speaker ID and a password. The constructor
 * creates every list empty, and none of them is ever reassigned. Each list's "set" method appends
 * one entry instead of replacing the list. Each list getter hands back that same live list. A
 * loader can therefore call a setter many times to build up several phrases for one situation.
 */
package com.ixvano.android.mascot.chara.data.data;

import com.ixvano.android.mascot.chara.defines.MascotDefines;

import java.util.ArrayList;
import java.util.List;

/**
 * マスコットの音声データクラス
 *
 */
public class MascotVoiceData {
	/**
	 * 起動時音声データ
	 */
	private List<MascotVoiceDataFixedPhrase> mStartup = null;
	/**
	 * 認識エラー音声(検知)データ
	 */
	private List<MascotVoiceDataFixedPhrase> mUndetected = null;
	/**
	 * 認識エラー音声(誤検知した場合)データ
	 */
	private List<MascotVoiceDataFixedPhrase> mUnrecognizable = null;
	/**
	 * 「もう一度お願いします」の音声データ
	 */
	private List<MascotVoiceDataFixedPhrase> mInterpreted = null;
	/**
	 * 起動時_音声設定変更時の音声データ
	 */
	private List<MascotVoiceDataFixedPhrase> mReplaceStartup = null;
	/**
	 * ロック画面表示音声データ
	 */
	private List<MascotVoiceDataFixedPhrase> mLockScreenDisplay = null;
	/**
	 * アラームお知らせ音声データ
	 */
	private List<MascotVoiceDataFixedPhrase> mTimerExpireAnnouncement = null;
	/**
	 * アラーム鳴動音声データ
	 */
	private List<MascotVoiceDataFixedPhrase> mTimerExpireRinging = null;
	/**
	 * スピード
	 */
	private String mSpeed = null;
	/**
	 * ピッチ
	 */
	private String mPitch = null;
	/**
	 * 音量
	 */
	private String mVolume = null;
	/**
	 * スピーカID
	 */
	private String mId = MascotDefines.SPEAKER_ID_DEFAULT;
	/**
	 * パスワード
	 */
	private String mPassword;
	/**
	 * コンストラクタ
	 */
	public MascotVoiceData() {
		// Each list starts empty (capacity 0) so the appending setters below can add entries
		// without a null check, and every getter returns the same list object for the life of the
		// instance.
		mStartup = new ArrayList<MascotVoiceDataFixedPhrase>(0);
		mUndetected = new ArrayList<MascotVoiceDataFixedPhrase>(0);
		mUnrecognizable = new ArrayList<MascotVoiceDataFixedPhrase>(0);
		mInterpreted = new ArrayList<MascotVoiceDataFixedPhrase>(0);
		mReplaceStartup = new ArrayList<MascotVoiceDataFixedPhrase>(0);
		mLockScreenDisplay = new ArrayList<MascotVoiceDataFixedPhrase>(0);
		mTimerExpireAnnouncement = new ArrayList<MascotVoiceDataFixedPhrase>(0);
		mTimerExpireRinging = new ArrayList<MascotVoiceDataFixedPhrase>(0);
	}
	/**
	 * 起動時音声データリストを取得
	 * @return 起動時音声データリスト
	 */
	public final List<MascotVoiceDataFixedPhrase> getStartup() {
		// Returns the live list, not a copy, so a caller that adds or removes entries changes what
		// this object holds.
		return mStartup;
	}
	/**
	 * 起動時音声データリスト設定
	 * @param startup 起動時音声データ
	 */
	public final void setStartup(final MascotVoiceDataFixedPhrase startup) {
		// Appends rather than replaces: two calls leave two startup entries in the list, and a
		// null argument is stored as an element too.
		mStartup.add(startup);
	}
	/**
	 * 認識エラー音声(検知)データリスト取得
	 * @return 認識エラー音声(検知)データリスト
	 */
	public final List<MascotVoiceDataFixedPhrase> getUndetected() {
		return mUndetected;
	}
	/**
	 * 認識エラー音声(検知)データ設定
	 * @param undetected 認識エラー音声(検知)データ
	 */
	public final void setUndetected(final MascotVoiceDataFixedPhrase undetected) {
		mUndetected.add(undetected);
	}
	/**
	 * 認識エラー音声(誤検知)データリスト取得
	 * @return 認識エラー音声(誤検知)データリスト
	 */
	public final List<MascotVoiceDataFixedPhrase> getUnrecognizable() {
		return mUnrecognizable;
	}
	/**
	 * 認識エラー音声(誤検知)データ設定
	 * @param unrecognizable 認識エラー音声(誤検知)データ
	 */
	public final void setUnrecognizable(final MascotVoiceDataFixedPhrase unrecognizable) {
		mUnrecognizable.add(unrecognizable);
	}
	/**
	 * 「もう一度お願いします」の音声データリスト取得
	 * @return 「もう一度お願いします」の音声データリスト
	 */
	public final List<MascotVoiceDataFixedPhrase> getInterpreted() {
		return mInterpreted;
	}
	/**
	 * 「もう一度お願いします」の音声データ設定
	 * @param interpreted 「もう一度お願いします」の音声データ
	 */
	public final void setInterpreted(final MascotVoiceDataFixedPhrase interpreted) {
		mInterpreted.add(interpreted);
	}
	/**
	 * 起動時_音声設定変更時の音声データリスト取得
	 * @return 起動時_音声設定変更時の音声データリスト
	 */
	public final List<MascotVoiceDataFixedPhrase> getReplaceStartup() {
		return mReplaceStartup;
	}
	/**
	 * 起動時_音声設定変更時の音声データ設定
	 * @param replaceStartup 起動時_音声設定変更時の音声データ
	 */
	public final void setReplaceStartup(final MascotVoiceDataFixedPhrase replaceStartup) {
		mReplaceStartup.add(replaceStartup);
	}
	/**
	 * ロック画面表示音声データリスト取得
	 * @return ロック画面表示音声データリスト
	 */
	public final List<MascotVoiceDataFixedPhrase> getLockScreenDisplay() {
		return mLockScreenDisplay;
	}
	/**
	 * ロック画面表示音声データ設定
	 * @param lockScreenDisplay ロック画面表示音声データ
	 */
	public final void setLockScreenDisplay(final MascotVoiceDataFixedPhrase lockScreenDisplay) {
		mLockScreenDisplay.add(lockScreenDisplay);
	}
	/**
	 * アラームお知らせ音声データリスト取得
	 * @return アラームお知らせ音声データリスト
	 */
	public List<MascotVoiceDataFixedPhrase> getTimerExpireAnnouncement() {
		// Unlike the other accessors here, this and the next three methods are not final, so a
		// subclass may override them.
		return mTimerExpireAnnouncement;
	}
	/**
	 * アラームお知らせ音声データ設定
	 * @param timerExpireAnnouncement アラームお知らせ音声データ
	 */
	public void setTimerExpireAnnouncement(final MascotVoiceDataFixedPhrase timerExpireAnnouncement) {
		mTimerExpireAnnouncement.add(timerExpireAnnouncement);
	}
	/**
	 * アラーム鳴動音声データリスト取得
	 * @return アラーム鳴動音声データリスト
	 */
	public List<MascotVoiceDataFixedPhrase> getTimerExpireRinging() {
		return mTimerExpireRinging;
	}
	/**
	 * アラーム鳴動音声データ設定
	 */
	public void setTimerExpireRinging(final MascotVoiceDataFixedPhrase timerExpireRinging) {
		mTimerExpireRinging.add(timerExpireRinging);
	}
	/**
	 * スピードを取得
	 * @return スピード
	 */
	public final String getSpeed() {
		// Speed, pitch and volume are stored as strings with no parsing or range check here, and
		// each stays null until its setter is called.
		return mSpeed;
	}
	/**
	 * スピードを設定
	 * @param speed スピード
	 */
	public final void setSpeed(final String speed) {
		mSpeed = speed;
	}
	/**
	 * ピッチを取得
	 * @return ピッチ
	 */
	public final String getPitch() {
		return mPitch;
	}
	/**
	 * ピッチを設定
	 * @param pitch ピッチ
	 */
	public final void setPitch(final String pitch) {
		mPitch = pitch;
	}
	/**
	 * 音量を取得
	 * @return 音量
	 */
	public final String getVolume() {
		return mVolume;
	}
	/**
	 * 音量を設定
	 * @param volume 音量
	 */
	public final void setVolume(final String volume) {
		mVolume = volume;
	}
	/**
	 * スピーカIDを取得
	 * @return スピーカID
	 */
	public final String getId() {
		// Starts as MascotDefines.SPEAKER_ID_DEFAULT rather than null, but the setter has no null
		// check, so passing null replaces that default.
		return mId;
	}
	/**
	 * スピーカIDを設定
	 * @param id スピーカID
	 */
	public final void setId(final String id) {
		mId = id;
	}
	/**
	 * パスワードを取得
	 * @return パスワード
	 */
	public final String getPassword() {
		// The field has no initial value, so this returns null until setPassword is called.
		return mPassword;
	}
	/**
	 * パスワードを設定
	 * @param password パスワード
	 */
	public final void setPassword(final String password) {
		mPassword = password;
	}
	
}
