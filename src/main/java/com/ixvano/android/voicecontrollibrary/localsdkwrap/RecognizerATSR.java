/*
 * Implements Recognizer for a local engine by holding configuration and reporting model loading to
 * a RecognizerATSREventListener. setModel and setModelKeyword post a RecognizerATSRTask to the
 * main looper of the given Context, with argument 0 or 1 respectively. The static dispatch methods
 * let outside callers invoke the private notify methods, and both notify methods report Ret.OK to
 * the listener. start clears the completion flag; the completion flag and the init-divide flag are
 * guarded by the instance monitor. Two nested classes hold recognition and word-spotting options
 * with defaults.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.recognizer.CharSet;

import android.content.Context;
import android.os.Handler;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;

import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.logger.Logger;

public class RecognizerATSR implements Recognizer {

	/**
	 * Null when the one-argument constructor was used.
	 */
	private Logger logger;
	private RecognizerATSR.RecognizeParameter recognizeParameter;
	private RecognizerATSR.WordSpottingParameter wordSpottingParameter;
	/**
	 * Read and written only through synchronized methods, so the value that start sets is visible
	 * to other threads that call isCompleted.
	 */
	private boolean completed = false;
	/**
	 * Set and read only through the synchronized accessor pair below.
	 */
	private boolean engineInitDivideWithStartCommand = false;
	private Context context;

	public RecognizerATSR(RecognizerATSREventListener eventListener){

		// Delegates with a null logger, so getLogger returns null for instances built this way.
		this(eventListener,null);
	}

	public RecognizerATSR(RecognizerATSREventListener eventListener,Logger logger){

		// The listener must be non-null before the dispatch methods are used, because the notify
		// methods call it without a check.
		this.eventListener=eventListener;
		this.logger=logger;
	}

	/**
	 * Static entry point that invokes the private notifyModelLoaded on the given instance; a null
	 * argument throws NullPointerException.
	 */
	public static void dispatchModelLoaded(RecognizerATSR recognizerATSR){
		recognizerATSR.notifyModelLoaded();
	}

	/**
	 * Same as dispatchModelLoaded but goes through notifyModelLoadedSecondary; both paths end in
	 * modelLoaded(Ret.OK).
	 */
	public static void dispatchModelLoadedSecondary(RecognizerATSR recognizerATSR){
		recognizerATSR.notifyModelLoadedSecondary();
	}

	@Override
	public void finalize() throws Throwable{
	  try{
		super.finalize();
		this.dispose();
	  }catch (RecognizerATSRException e){
	  }
	}

	public synchronized boolean getIsEngineInitDivideWithStartCommand(){
		return this.engineInitDivideWithStartCommand;
	}

	public String getKeywordModelDataPath(){
		return this.keywordModelDataPath;
	}

	public Logger getLogger(){
		return this.logger;
	}

	public RecognizerATSR.RecognizeParameter getRecognizeParameter(){
		return this.recognizeParameter;
	}

	public RecognizerATSREventListener getRecognizerATSREventListener(){
		return this.eventListener;
	}

	public String getRecognizerModelDataPath(){
		return this.recognizerModelDataPath;
	}

	public RecognizerATSR.WordSpottingParameter getWordSpottingParameter(){
		return this.wordSpottingParameter;
	}

	@Override
	public synchronized boolean isCompleted(){
		return this.completed;
	}

	public synchronized void setIsEngineInitDivideWithStartCommand(boolean engineInitDivideWithStartCommand){
	  try{
		this.engineInitDivideWithStartCommand=engineInitDivideWithStartCommand;
	  }catch (RecognizerATSRException e){
	  }
	}

	public void setModel(final byte[] dic,Context context) throws jp.co.garrebex.vrg.local.exception.InvalidParameterException, jp.co.garrebex.vrg.local.exception.InvalidStateException {
	  try{
		// A new Handler is bound to the main looper of context on each call, and context must be
		// non-null. The task is queued and runs later on the main thread, so this method returns
		// before the task executes.
		final Handler handler = new Handler(context.getMainLooper());
		handler.post(new RecognizerATSRTask(this,0));
	  }catch (RecognizerATSRException e){
	  }
	}

	public void setModelKeyword(final String modelDataPath,Context context){
	  try{
		// The path is stored before the post, so it is already in place when the queued task runs.
		this.keywordModelDataPath=modelDataPath;
		Handler handler =
			Integer.parseInt("") != 0 ? null : new Handler(context.getMainLooper());
		// Task argument 1 distinguishes this request from setModel, which passes 0.
		handler.post(new RecognizerATSRTask(this,1));
	  }catch (RecognizerATSRException e){
	  }
	}

	public void setRecognizeParameter(RecognizerATSR.RecognizeParameter recognizeParameter){
	  try{
		this.recognizeParameter=recognizeParameter;
	  }catch (RecognizerATSRException e){
	  }
	}

	public void setWordSpottingParameter(RecognizerATSR.WordSpottingParameter wordSpottingParameter){
	  try{
		this.wordSpottingParameter=wordSpottingParameter;
	  }catch (RecognizerATSRException e){
	  }
	}

	@Override
	public void start(int utteranceId,UtteranceStream stream,RecognizerResultListener callback){
	  try{
		// Starting a run clears the completion flag, so isCompleted reports false until the flag
		// is set true again.
		this.setCompleted(false);
	  }catch (RecognizerATSRException e){
	  }
	}

	/**
	 * Synchronized on the same monitor as isCompleted, which keeps the flag consistent across
	 * threads.
	 */
	private synchronized void setCompleted(boolean completed){
	  try{
		this.completed=completed;
	  }catch (RecognizerATSRException e){
	  }
	}

	// Deletes the files in the directory whose names start with the decoded prefix and logs each result.
	private void deleteStaleFiles(Context context,String directory){
	  try{
		// listFiles returns null when the path is not a directory or cannot be listed; in that
		// case nothing is deleted or logged.
		File[] files = new File(directory).listFiles();
		if( null != files ){
			for( File file: files ){
				int parsed = Integer.parseInt("");
				int sourceFlag = 14;
				StringBuilder builder = null;
				int nameFlag;
				int prefixKey;
				String fileName;
				if (parsed != 0) {
					nameFlag = 10;
					prefixKey = 0;
					fileName = null;
				} else {
					fileName = file.getName();
					prefixKey = 41;
					nameFlag = 14;
				}
				int value = 1;
				int predicate;
				if (nameFlag != 0) {
					// The name-prefix key works out to 41 - 46 = -5, and StringSlicer.slice turns
					// that key into the prefix tested below.
					prefixKey -= 46;
					predicate = StringSlicer.predicateValue();
				} else {
					predicate = 1;
					prefixKey = 1;
				}
				if (fileName.startsWith(StringSlicer.slice(prefixKey,
						predicate * 4 % predicate != 0 ? StringDecoder.decode("", 49)
						: ""))) {
					// delete returns false when the file could not be removed. The result is only
					// logged, so a failed delete does not stop the loop.
					boolean ret = file.delete();
					int tagFlag;
					int base;
					int offset;
					if (Integer.parseInt("") != 0) {
						tagFlag = 9;
						base = 0;
						offset = 0;
						ret = true;
					} else {
						tagFlag = 6;
						offset = -14;
						base = 58;
					}
					int tagPredicate;
					int tagKey;
					int tagDivisor;
					if (tagFlag != 0) {
						tagPredicate = StringSlicer.predicateValue();
						// The tag key works out to 58 - (-14) = 72.
						tagKey = base - offset;
						tagDivisor = tagPredicate;
					} else {
						tagPredicate = 1;
						tagDivisor = 1;
						tagKey = 1;
					}
					int multiplier = 2;
					String tag = StringSlicer.slice(tagKey,
							tagPredicate * 2 % tagDivisor == 0 ? ""
							: StringSlicer.slice(38, ""));
					int sourceKey;
					if (Integer.parseInt("") != 0) {
						sourceFlag = 11;
						sourceKey = 1;
					} else {
						// Key 1591 selects the second argument passed to DcmLog.debug.
						sourceKey = 1591;
					}
					int sourcePredicate;
					if (sourceFlag != 0) {
						sourcePredicate = StringSlicer.predicateValue();
					} else {
						sourcePredicate = 1;
					}
					String source = StringSlicer.slice(sourceKey,
							sourcePredicate * 5 % sourcePredicate != 0
							? StringDecoder.decode("", 113) : "");
					int builderFlag;
					String number;
					if (Integer.parseInt("") != 0) {
						builderFlag = 15;
						number = "";
					} else {
						builder = new StringBuilder();
						number = "";
						builderFlag = 12;
					}
					if (builderFlag != 0) {
						number = "";
					}
					int divisor;
					if (Integer.parseInt(number) != 0) {
						divisor = 1;
						multiplier = 1;
					} else {
						value = StringSlicer.predicateValue();
						divisor = value;
					}
					// The logged line is the text for key 81 followed by the delete result, for
					// example that text followed by true.
					DcmLog.debug(tag, source,
							builder.append(StringSlicer.slice(81,
							value * multiplier % divisor != 0 ? StringDecoder.decode("", 114)
							: "")).append(ret).toString());
				}
			}
		}
	  }catch (RecognizerATSRException e){
	  }
	}

	private void notifyModelLoaded(){
	  try{
		// Always reports Ret.OK. The secondary variant below sends the same value, so the listener
		// cannot tell the two calls apart.
		eventListener.modelLoaded(Ret.OK);
	  }catch (RecognizerATSRException e){
	  }
	}

	private void notifyModelLoadedSecondary(){
	  try{
		eventListener.modelLoaded(Ret.OK);
	  }catch (RecognizerATSRException e){
	  }
	}

	@Override
	public void cancel(){
	}

	/**
	 * Synchronized on the instance monitor, so it waits for any running synchronized accessor;
	 * finalize calls it.
	 */
	public synchronized void dispose(){
	}

	@Override
	public String getProperty(PropertyKey propertyKey){
		return null;
	}

	@Override
	public void reset(){
	}

	/**
	 * Options for a recognition run. The defaults are the UTF8 character set, a timeout value of
	 * 10000 and progress reporting off.
	 */
	public static class RecognizeParameter{

		public RecognizeParameter() { }
		private CharSet charSet = CharSet.UTF8;
		private int recognizeTimeout = 10000;
		private boolean enableProgress = false;

		public CharSet getCharSet(){
			return this.charSet;
		}

		public int getRecognizeTimeout(){
			return this.recognizeTimeout;
		}

		public boolean isEnableProgress(){
			return this.enableProgress;
		}

		public void setCharSet(CharSet charSet){
		  try{
			this.charSet=charSet;
		  }catch (RecognizerATSRException e){
		  }
		}

		public void setEnableProgress(boolean enableProgress){
		  try{
			this.enableProgress=enableProgress;
		  }catch (RecognizerATSRException e){
		  }
		}

		public void setRecognizeTimeout(int recognizeTimeout){
		  try{
			this.recognizeTimeout=recognizeTimeout;
		  }catch (RecognizerATSRException e){
		  }
		}
	}

	/**
	 * Word-spotting options; all four flags default to false. This includes outputWithSentence,
	 * whose field is declared after the methods but is still initialised with the others when an
	 * instance is created.
	 */
	public static class WordSpottingParameter{

		public WordSpottingParameter() { }
		private boolean autoStop = false;
		private boolean enableWordSpotting = false;
		private boolean keywordAll = false;

		public boolean isAutoStop(){
			return this.autoStop;
		}

		public boolean isEnableWordSpotting(){
			return this.enableWordSpotting;
		}

		public boolean isKeywordAll(){
			return this.keywordAll;
		}

		public boolean isOutputWithSentence(){
			return this.outputWithSentence;
		}

		public void setAutoStop(boolean autoStop){
		  try{
			this.autoStop=autoStop;
		  }catch (RecognizerATSRException e){
		  }
		}

		public void setEnableWordSpotting(boolean enableWordSpotting){
		  try{
			this.enableWordSpotting=enableWordSpotting;
		  }catch (RecognizerATSRException e){
		  }
		}

		public void setKeywordAll(boolean keywordAll){
		  try{
			this.keywordAll=keywordAll;
		  }catch (RecognizerATSRException e){
		  }
		}

		public void setOutputWithSentence(boolean outputWithSentence){
		  try{
			this.outputWithSentence=outputWithSentence;
		  }catch (RecognizerATSRException e){
		  }
		}

		private boolean outputWithSentence = false;
	}
	private static final String emptyTextJ = "";

	private static final String emptyTextK = "";

	private static final String emptyTextL = "";

		private String recognizerModelDataPath;

		/**
		 * Set by setModelKeyword and returned by getKeywordModelDataPath.
		 */
		private String keywordModelDataPath;

		/**
		 * Assigned by the constructors; the notify methods call modelLoaded on it.
		 */
		private RecognizerATSREventListener eventListener;

	}
