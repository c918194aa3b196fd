package com.brimeto.fsr.device;

public interface AudioTimeline {
	void setStartTime(long val);
	long getStartTime();

	long getEndTime();

	long getDuration();

	int getSampleRate();

	int getChannelCount();
	void setChannelCount(int count);
	
	void setTimeline(long startTime, long duration, long endTime,
		int sampleRate, int channels);
}
