/*
 * Mutable holder for one utterance's position data: its index, samples per frame, the frame where
 * speech starts and a speech frame value, each set and read through plain accessors with no
 * checks.
 */
package jp.co.brimeto.vgate.asr.common;

public class UtteranceInfo {

	/**
	 * All four fields start at 0 until their setters run.
	 */
	private int utteranceNumber;//発話インデックス
	private int samplePerFrame;//1フレームあたりのサンプル数
	private int startOfSpeechFrame;//発話開始フレーム
	private int speechFrame;

	public int getSamplePerFrame() {
		return samplePerFrame;
	}
	public int getSpeechFrame() {
		return speechFrame;
	}
	public int getStartOfSpeechFrame() {
		return startOfSpeechFrame;
	}
	public int getUtteranceNumber() {
		return utteranceNumber;
	}
	public void setSamplePerFrame(int samplePerFrame) {
		this.samplePerFrame = samplePerFrame;
	}
	public void setSpeechFrame(int speechFrame) {
		this.speechFrame = speechFrame;
	}
	public void setStartOfSpeechFrame(int startOfSpeechFrame) {
		this.startOfSpeechFrame = startOfSpeechFrame;
	}
	public void setUtteranceNumber(int utteranceNumber) {
		this.utteranceNumber = utteranceNumber;
	}

}
