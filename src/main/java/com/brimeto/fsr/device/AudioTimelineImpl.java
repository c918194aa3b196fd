/*
 * Holds one recording's start, duration, end, sample rate and channel count behind synchronized
 * accessors. Because of this, a reader on another thread sees the five values written by
 * setTimeline together, never half-updated.
 */
package com.brimeto.fsr.device;

/**
 * Position of the recorded voice: start, duration and end (msec), sample rate and channels.
 */
public class AudioTimelineImpl implements AudioTimeline {
	private long startTime = 0;
	private long duration = 0;
	private long endTime = 0;
	/**
	 * Until setTimeline or setChannelCount changes them, the timeline reports 16000 Hz mono.
	 */
	private int sampleRate = 16000;
	private int channelCount = 1;

	@Override
	public synchronized void setStartTime(long val) {
		startTime = val;
		// The end is derived from the duration already stored: a start of 1000 with a duration of
		// 500 gives an end of 1500. setTimeline instead stores the end exactly as passed.
		endTime = val + duration;
	}

	@Override
	public synchronized long getStartTime() {
		return startTime;
	}

	@Override
	public synchronized long getEndTime() {
		return endTime;
	}

	@Override
	public synchronized long getDuration() {
		return duration;
	}

	@Override
	public synchronized int getSampleRate() {
		return sampleRate;
	}

	@Override
	public synchronized int getChannelCount() {
		return channelCount;
	}

	@Override
	public synchronized void setChannelCount(int count) {
		channelCount = count;
	}

	@Override
	public synchronized void setTimeline(long startTime, long duration, long endTime, int sampleRate, int channels) {
		this.startTime = startTime;
		this.duration = duration;
		this.endTime = endTime;
		this.sampleRate = sampleRate;
		this.channelCount = channels;
	}
}
