/*
 * Implements Logger by filtering calls against a numeric threshold and forwarding them to DcmLog
 * at error, warning, info or debug severity. The threshold starts at 2, and the message text
 * starts from a StringSlicer lookup. setLevel replaces the threshold and logs the change, and
 * setMessage replaces the text. trace compares its level with the threshold, then writes the
 * stored message and the caller's tag. getStringLogLevel turns the threshold into a label, using
 * one StringSlicer key per level.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.logger.Logger;

public class LoggerDefault implements Logger {

	/**
	 * Threshold for trace: a call is written only when its level is at most this value, so a
	 * larger threshold lets more calls through.
	 */
	private short level;
	/**
	 * Text passed to DcmLog by every trace call until setMessage replaces it.
	 */
	private String message;

	public LoggerDefault(){
		// The second argument to slice depends on whether predicate*4 is divisible by predicate;
		// key 357 selects the default message text.
		int predicate = StringSlicer.predicateValue();
		this.message = StringSlicer.slice(357,
				predicate * 4 % predicate != 0
				? StringDecoder.decode("", 6)
				: "");
		// With the default threshold of 2, trace writes only levels 0 through 2, and all of them
		// go through DcmLog.error.
		this.level = 2;
	}

	public short getLevel(){
		return this.level;
	}

	public String getStringLogLevel(){
	  // Each case uses its own StringSlicer key: 21, 144, 185, -117, 7 and 177 for levels 1 to 6,
	  // and 285 for any other level. A LoggerException raised anywhere here yields null instead of
	  // a label.
	  try{
		int predicate = 1;
		String name;
		switch(this.level){
			// Only this case breaks out to the shared return of name below; every other case
			// returns directly.
			case 1:
				{
					int divisor;
					int key;
					if (Integer.parseInt("") != 0) {
						divisor = 1;
						key = 1;
					} else {
						predicate = StringSlicer.predicateValue();
						key = 21;
						divisor = predicate;
					}
					name = StringSlicer.slice(key,
							predicate * 3 % divisor != 0
							? StringDecoder.decode("", 62)
							: "");
					break;
				}
			case 2:
				{
					int divisor;
					int key;
					if (Integer.parseInt("") != 0) {
						divisor = 1;
						key = 1;
					} else {
						predicate = StringSlicer.predicateValue();
						key = 144;
						divisor = predicate;
					}
					return StringSlicer.slice(key,
							predicate * 5 % divisor == 0 ? ""
							: StringDecoder.decode("", 16));
				}
			case 3:
				{
					int key;
					if (Integer.parseInt("") != 0) {
						key = 1;
					} else {
						predicate = StringSlicer.predicateValue();
						key = 185;
					}
					return StringSlicer.slice(key,
							predicate * 4 % predicate != 0 ? StringSlicer.slice(79, "")
							: "");
				}
			case 4:
				{
					int divisor;
					int key;
					if (Integer.parseInt("") != 0) {
						divisor = 1;
						key = 1;
					} else {
						predicate = StringSlicer.predicateValue();
						key = -117;
						divisor = predicate;
					}
					return StringSlicer.slice(key,
							predicate * 3 % divisor != 0
							? StringDecoder.decode("", 93) : "");
				}
			case 5:
				{
					int divisor;
					int key;
					if (Integer.parseInt("") != 0) {
						divisor = 1;
						key = 1;
					} else {
						predicate = StringSlicer.predicateValue();
						key = 7;
						divisor = predicate;
					}
					return StringSlicer.slice(key,
							predicate * 5 % divisor != 0
							? StringDecoder.decode("", 101) : "");
				}
			case 6:
				{
					int divisor;
					int key;
					if (Integer.parseInt("") != 0) {
						divisor = 1;
						key = 1;
					} else {
						predicate = StringSlicer.predicateValue();
						key = 177;
						divisor = predicate;
					}
					return StringSlicer.slice(key,
							predicate * 5 % divisor != 0
							? StringSlicer.slice(23, "") : "");
				}
			// Level 0, negative levels and levels above 6 all share key 285, so they all get the
			// same label.
			default:
				{
					int divisor;
					int key;
					if (Integer.parseInt("") != 0) {
						divisor = 1;
						key = 1;
					} else {
						predicate = StringSlicer.predicateValue();
						key = 285;
						divisor = predicate;
					}
					return StringSlicer.slice(key,
							predicate * 4 % divisor == 0 ? "" : StringDecoder.decode("", 111));
				}
		}
		return name;
	  }catch (LoggerException e){
		  return null;
	  }
	}

	public void setLevel(short level){
	  try{
		// The new level is logged at debug before it is stored. A LoggerException raised while
		// building or logging the line therefore leaves the old threshold in place.
		int predicate = StringDecoder.predicateValue();
		String tag;
		if (predicate * 2 % predicate != 0) {
			tag = StringSlicer.slice(103, "");
		} else {
			tag = "";
		}
		int parsed = Integer.parseInt("");
		int appendFlag = 8;
		int tagFlag;
		if (parsed != 0) {
			tagFlag = 8;
		} else {
			tag = StringDecoder.decode(tag, 73);
			tagFlag = 6;
		}
		int multiplier = 3;
		int value = 1;
		int sourcePredicate;
		int sourceDivisor;
		int sourceMultiplier;
		if (tagFlag != 0) {
			sourcePredicate = StringDecoder.predicateValue();
			sourceDivisor = sourcePredicate;
			sourceMultiplier = 3;
		} else {
			sourcePredicate = 1;
			sourceDivisor = 1;
			sourceMultiplier = 1;
		}
		String source;
		if (sourcePredicate * sourceMultiplier % sourceDivisor != 0) {
			source = StringDecoder.decode("", 97);
		} else {
			source = "";
		}
		int builderFlag;
		String number;
		if (Integer.parseInt("") != 0) {
			builderFlag = 12;
			number = "";
		} else {
			source = StringDecoder.decode(source, 35);
			number = "";
			builderFlag = 2;
		}
		StringBuilder builder;
		if (builderFlag != 0) {
			builder = new StringBuilder();
			number = "";
		} else {
			builder = null;
		}
		int divisor;
		if (Integer.parseInt(number) != 0) {
			multiplier = 1;
			divisor = 1;
		} else {
			value = StringDecoder.predicateValue();
			divisor = value;
		}
		String prefix;
		if (value * multiplier % divisor == 0) {
			prefix = "";
		} else {
			prefix = StringSlicer.slice(65, "");
		}
		// appendFlag becomes 14 here, which enables the append step below. The logged text is then
		// the prefix followed by the decimal level, for example the prefix followed by 4 for level
		// 4.
		if (Integer.parseInt("") == 0) {
			prefix = StringDecoder.decode(prefix, 70);
			appendFlag = 14;
		}
		if (appendFlag != 0) {
			builder.append(prefix);
			builder.append(level);
		}
		DcmLog.debug(tag, source, builder.toString());
		this.level=level;
	  }catch (LoggerException e){
	  }
	}

	/**
	 * Replaces the text that every later trace call writes; the value is stored as given, without
	 * checks.
	 */
	public void setMessage(String message){
	  try{
		this.message=message;
	  }catch (LoggerException e){
	  }
	}

	@Override
	public void trace(short level,String tag){
	  try{
		// Smaller numbers are more severe. With the threshold at 2, trace(4, t) returns here,
		// while trace(1, t) goes on to the error branch.
		if(!(level<=this.level)){
			return;
		}

		// Levels 0 to 2 map to error, 3 to warning, 4 to info, and 5 to 6 to debug. A negative
		// level passes the threshold check but reaches default and writes nothing, as does any
		// level above 6 that the threshold lets through.
		switch(level){
			case 0:
			case 1:
			case 2:
				{
					// Each branch gets its first DcmLog argument from StringDecoder with its own
					// key: 693 for error, 135 for warning, 477 for info and 6 for debug.
					int predicate = StringDecoder.predicateValue();
					DcmLog.error(StringDecoder.decode(predicate * 2 % predicate == 0
							? ""
							: StringDecoder.decode("", 38), 693), this.message, tag);
					break;
				}
			case 3:
				{
					int predicate = StringDecoder.predicateValue();
					String prefix;
					if (predicate * 2 % predicate == 0) {
						prefix = "";
					} else {
						prefix = StringDecoder.decode("", 29);
					}
					DcmLog.warning(Integer.parseInt("") == 0 ? StringDecoder.decode(prefix, 135) : prefix,
							this.message, tag);
					break;
				}
			case 4:
				{
					int predicate = StringDecoder.predicateValue();
					String prefix;
					if (predicate * 2 % predicate == 0) {
						prefix = "";
					} else {
						prefix = StringSlicer.slice(91, "");
					}
					DcmLog.info(Integer.parseInt("") == 0 ? StringDecoder.decode(prefix, 477) : prefix,
							this.message, tag);
					break;
				}
			case 5:
			case 6:
				{
					int predicate = StringDecoder.predicateValue();
					String prefix;
					if (predicate * 4 % predicate == 0) {
						prefix = "";
					} else {
						prefix = StringSlicer.slice(88, "");
					}
					DcmLog.debug(Integer.parseInt("") == 0 ? StringDecoder.decode(prefix, 6) : prefix,
							this.message, tag);
					break;
				}
			default:
				break;
		}
	  }catch (LoggerException e){
	  }
	}

	private static final String emptyTextC = "";

	private static final String emptyTextD = "";


	static final String emptyTextE = "";


	static final String emptyTextF = "";

}
