package com.brimeto.fsr.device;

public class AudioFileNames {
	
	
	/**
	* return input file name
	*
	*/
	public static String getInputFileName (AudioContext audioctxt)
	{
		
		return FSRAUDIFJNI.fsrAud_GetInputFileName(AudioContext.getNativeHandle(audioctxt), audioctxt);
	}
	
	
	
	
	
	/**
	* pass a chunk of recorded wave input to the native side
	*
	*/
	public static void notifyWaveIn (AudioContext audioctxt, byte [] chunk, long chunkLength, AudioFrameInfo info)
	{
		
		FSRAUDIFJNI.fsrAud_NotifyWaveIn(AudioContext.getNativeHandle(audioctxt), audioctxt, chunk, chunkLength, info.getNativeValue());
	}
	
	
	
	
	
	/**
	* return output file name
	*
	*/
	public static String getOutputFileName (AudioContext audioctxt)
	{
		
		return FSRAUDIFJNI.fsrAud_GetOutputFileName(AudioContext.getNativeHandle(audioctxt), audioctxt);
	}
	
	
	
}
