package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultKeywordInfoEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleType;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.List;
import java.util.Locale;

public class VoiceRecordingModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener,
		VoiceExtractorDefaultEventListener {

	private List<ResultKeywordInfoEntity> keywordInfoList;

	private RecognitionParameterEntity recognitionParameter;

	/**
	 * Logs the given module information and returns it formatted as a string.
	 *
	 * @param moduleInfo module information
	 * @return formatted string, or null on failure
	 */
	private static String formatModuleInfo(ModuleInfo moduleInfo) {
		// The control flow below is kept in its obfuscated form; the step counters only steer the branches.
		int flagA = 7;
		int flagB = 15;
		try {
			int index = 2;
			String indexText = "";
			int seed = 1;
			if (moduleInfo == null) {
				int seed1 = StringDecoder.seed();
				String tag;
				if (seed1 * 2 % seed1 == 0) {
					tag = "";
				} else {
					tag = StringDecoder.toString("", 10);
				}
				if (Integer.parseInt("") != 0) {
					flagA = 4;
				} else {
					tag = StringDecoder.toString(tag, 4);
				}
				int seed2;
				if (flagA != 0) {
					seed2 = StringDecoder.seed();
				} else {
					seed2 = 1;
				}
				String message;
				if (seed2 * 4 % seed2 != 0) {
					message = StringSlicer.substring(120, "");
				} else {
					message = "";
				}
				if (Integer.parseInt("") != 0) {
					index = 14;
				} else {
					message = StringDecoder.toString(message, 59);
				}
				int seed3;
				if (index != 0) {
					seed3 = StringDecoder.seed();
				} else {
					seed3 = 1;
				}
				String detail;
				if (seed3 * 4 % seed3 == 0) {
					detail = "";
				} else {
					detail = StringSlicer.substring(118, "");
				}
				if (Integer.parseInt("") == 0) {
					detail = StringDecoder.toString(detail, 6);
					flagB = 11;
				}
				if (flagB != 0) {
					DcmLog.unitTest(tag, message, detail);
					seed = StringDecoder.seed();
				}
				return StringDecoder.toString(seed * 5 % seed == 0 ? ""
						: StringSlicer.substring(61, ""), 5);
			}
			int seed1 = StringDecoder.seed();
			String tag;
			if (seed1 * 2 % seed1 != 0) {
				tag = StringSlicer.substring(59, "");
			} else {
				tag = "";
			}
			int step1;
			if (Integer.parseInt("") != 0) {
				step1 = 5;
			} else {
				tag = StringDecoder.toString(tag, 5);
				step1 = 12;
			}
			int seed2;
			if (step1 != 0) {
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			String message;
			if (seed2 * 5 % seed2 != 0) {
				message = StringDecoder.toString("", 33);
			} else {
				message = "";
			}
			if (Integer.parseInt("") == 0) {
				message = StringDecoder.toString(message, 1711);
			}
			int seed3 = StringDecoder.seed();
			String detail;
			if (seed3 * 2 % seed3 == 0) {
				detail = "";
			} else {
				detail = StringSlicer.substring(101, "");
			}
			int step2;
			if (Integer.parseInt("") != 0) {
				step2 = 4;
			} else {
				detail = StringDecoder.toString(detail, 153);
				step2 = 15;
			}
			Locale locale;
			int seed4;
			if (step2 != 0) {
				DcmLog.unitTest(tag, message, detail);
				locale = Locale.ENGLISH;
				seed4 = StringDecoder.seed();
			} else {
				locale = null;
				seed4 = 1;
			}
			String format;
			if (seed4 * 3 % seed4 != 0) {
				format = StringDecoder.toString("", 110);
			} else {
				format = "";
			}
			int parsed = Integer.parseInt("");
			String numberText = "";
			int lastIndex = 3;
			int step3;
			String checkText;
			if (parsed != 0) {
				step3 = 5;
				checkText = "";
			} else {
				format = StringDecoder.toString(format, 3);
				step3 = 2;
				checkText = "";
			}
			int offset = 0;
			Object[] args;
			Object[] formatArgs;
			int step4;
			if (step3 != 0) {
				args = new Object[4];
				formatArgs = args;
				checkText = "";
				step4 = 0;
			} else {
				args = null;
				step4 = step3 + 5;
				formatArgs = null;
			}
			int step5;
			Object module;
			int moduleIndex;
			if (Integer.parseInt(checkText) != 0) {
				step5 = step4 + 10;
				module = null;
				moduleIndex = 1;
			} else {
				module = moduleInfo.getModule();
				step5 = step4 + 7;
				checkText = "";
				moduleIndex = 0;
			}
			int nameIndex;
			if (step5 != 0) {
				args[moduleIndex] = module;
				checkText = "";
				nameIndex = 1;
				args = formatArgs;
			} else {
				nameIndex = 0;
				offset = step5 + 15;
			}
			int step6;
			if (Integer.parseInt(checkText) != 0) {
				step6 = offset + 5;
				numberText = checkText;
			} else {
				args[nameIndex] = moduleInfo.getName();
				step6 = offset + 15;
			}
			ModuleType type;
			Object[] typeArgs;
			if (step6 != 0) {
				type = moduleInfo.getType();
				typeArgs = formatArgs;
			} else {
				type = null;
				typeArgs = null;
				index = 1;
				indexText = numberText;
			}
			if (Integer.parseInt(indexText) != 0) {
				lastIndex = index;
			} else {
				typeArgs[index] = type;
				typeArgs = formatArgs;
			}
			typeArgs[lastIndex] = moduleInfo.getRet();
			return String.format(locale, format, formatArgs);
		} catch (VoiceRecordingModeController.NullPointerException e) {
			return null;
		}
	}

}
