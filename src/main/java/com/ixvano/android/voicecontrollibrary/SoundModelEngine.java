/*
 * Runs a local voice-capture session. initialize builds a logger, a RecognizerSoundModel that
 * writes captured audio to a file, an audio recorder, a voice extractor set up for automatic start
 * and stop, and a SpeechRecognizer that joins them, then stores them in three fields. start2 and
 * cancel2 throw InvalidStateException until initialize has run, while getState and reset2 accept
 * the uninitialized state; close disposes everything and clears the fields. The engine is also the
 * event listener of the recognizer and extractor it creates, and its callbacks turn record and
 * recognition outcomes into EventNotifier events or abort notices through dispatchEvent and
 * dispatchError. Those two call the notifier either on the calling thread or on a new thread.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.LogLevel;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.AudioRecorderDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.LoggerDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import jp.co.garrebex.vrg.local.exception.StreamException;

/**
 * Implements both listener interfaces so that one instance receives the callbacks of the
 * SpeechRecognizer and the VoiceExtractorDefault it builds. setupRecognition passes this into both
 * constructors, so every callback below arrives on an engine created by this class.
 */
public class SoundModelEngine implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
	/**
	 * Log tag passed as the first argument of every DcmLog call in the outer class; assigned once
	 * in the static initializer.
	 */
	private static final String logTag;

	/**
	 * Fixed recorder delay, passed with gain to AudioRecorderDefault.setParameter during setup. It
	 * is separate from the delay argument of initialize, which only feeds the auto-start timeout
	 * fallback in createAutoRecognizeParameter.
	 */
	private static final int defaultDelay = 0;

	/**
	 * Sample rate handed to SpeechRecognizer.start by start2, so every capture session started
	 * through this class uses 16000.
	 */
	private static final int sampleRate = 16000;

	/**
	 * Recorder gain passed to AudioRecorderDefault.setParameter in setupRecognition, and also
	 * written into the setup debug line.
	 */
	private static final float gain = 1.0F;

	/**
	 * Becomes the utterance gap time of every DetectParameter built by createDetectParameter.
	 */
	private static final int defaultOffset = 0;

	/**
	 * Becomes the utterance maximum time of every DetectParameter. recordStopped reports the stop
	 * cause that the switch map puts in case 2 as NOTIFY_TIMEOUT_TOOLONGSPEECH.
	 */
	private static final int maxUtteranceTime = 10000;

	/**
	 * Interval written into DetectParameter.setLevelNotifyInterval, which controls how often the
	 * extractor calls levelUpdated.
	 */
	private static final int levelNotifyInterval = 100;

	/**
	 * Automatic recognition start is always on. The only values that change per session are the
	 * start timeout chosen in createAutoRecognizeParameter.
	 */
	private static final boolean autoStartEnabled = true;

	/**
	 * Automatic recognition stop is always on and uses recognizeAutoStopTime. The extractor
	 * reports it through recognitionAutoStopped.
	 */
	private static final boolean autoStopEnabled = true;

	/**
	 * Stop time written into AutoRecognizeParameter.setRecognizeAutoStopTime. It does not depend
	 * on the recognition parameter or on the delay.
	 */
	private static final int recognizeAutoStopTime = 300;

	/**
	 * Fixed NRType copied into every DetectParameter. It is a static final field, so it is
	 * assigned only through the temporary in the static initializer.
	 */
	private static final VoiceExtractorDefault.NRType nrType;

	/**
	 * Fixed LevelCalculationType copied into every DetectParameter, assigned in the same way as
	 * nrType.
	 */
	private static final VoiceExtractorDefault.LevelCalculationType levelCalculationType;

	/**
	 * Active recognizer. It is null before setupRecognition finishes and again after
	 * releaseResources, and start2, cancel2, getState and reset2 all treat null as "not
	 * initialized".
	 */
	private SpeechRecognizer recognizer;

	/**
	 * Extractor kept only so that releaseResources can dispose it. The SpeechRecognizer receives
	 * its own reference at construction.
	 */
	private VoiceExtractorDefault voiceExtractor;

	/**
	 * Model registered with the recognizer through addRecognizer. It is kept so that
	 * releaseResources can remove that same instance before the recognizer is disposed.
	 */
	private RecognizerSoundModel recognizerModel;

	/**
	 * Android context given to the model, recorder and extractor when they are built. The model
	 * also uses it for its storage permission check.
	 */
	private Context context;

	/**
	 * Receiver of every event and abort notice. It is set only in the constructor and may be null,
	 * in which case the dispatch methods log and deliver nothing.
	 */
	private EventNotifier listener;

	static {
		// The class-wide log tag is fixed here, before any instance exists.
		logTag = "";
		// Temporaries keep the final fields definitely assigned when the lookup fails
		VoiceExtractorDefault.NRType type = null;
		VoiceExtractorDefault.LevelCalculationType calculationType = null;
		try {
			// The enum constants are read inside the try and then copied into the final fields
			// below, so both fields get a value however the block exits.
			type = VoiceExtractorDefault.NRType.DEFAULT;
			calculationType = VoiceExtractorDefault.LevelCalculationType.LINEAR;
		} catch (SoundModelEngine$IOException e) {
		}
		nrType = type;
		levelCalculationType = calculationType;
	}

	/**
	 * Stores only the context and the notifier. No audio object exists until initialize runs, so a
	 * freshly built engine reports SpeechRecognizer.State.NONE from getState.
	 */
	public SoundModelEngine(Context context, EventNotifier listener) {
		String tag = SoundModelEngine.logTag;
		int seed = StringSlicer.substring();
		DcmLog.enter(tag, StringSlicer.substring(3, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 106)));
		this.context = context;
		this.listener = listener;
		int seed2 = StringSlicer.substring();
		DcmLog.exit(tag, StringSlicer.substring(525, seed2 * 4 % seed2 == 0 ? "" : StringSlicer.substring(13, "")));
	}

	/**
	 * Static accessor that the anonymous Runnables in dispatchEvent and dispatchError use to read
	 * the notifier when the thread runs, not when it is created.
	 */
	public static EventNotifier getListener(SoundModelEngine engine) {
		return engine.listener;
	}

	/**
	 * Tears down what setupRecognition built, in a fixed order: remove the model from the
	 * recognizer, dispose the recognizer, dispose the extractor, then clear all three fields. Each
	 * step checks its own field for null. A failure to remove the model is logged and disposal
	 * still goes ahead, so a half-built or already-closed engine can pass through this method
	 * without throwing the recognizer's checked exceptions.
	 */
	private void releaseResources() {
		String tag = SoundModelEngine.logTag;
		String flagText = "";
		int seed;
		int key;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			key = 1;
		} else {
			seed = StringSlicer.substring();
			key = 837;
		}
		DcmLog.enter(tag, StringSlicer.substring(key, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 113)));
		// A local copy is taken so that the null test and the removeRecognizer and dispose calls
		// all use the same reference.
		SpeechRecognizer recognizer = this.recognizer;
		int disposeKey = 111;
		int stepA = 6;
		String pendingText = "";
		int clearKey = 3;
		String exitTag = null;
		if (recognizer != null) {
			// The model is removed only when both the recognizer and the model exist. If setup
			// stored a recognizer without a model, the recognizer is still disposed below.
			RecognizerSoundModel model = recognizerModel;
			int stepB = 7;
			if (model != null) {
				try {
					if (false) {
						throw (InvalidParameterException) null;
					}
					if (false) {
						throw (InvalidStateException) null;
					}
					int key2;
					int seed2;
					if (Integer.parseInt("") != 0) {
						key2 = 1;
						seed2 = 1;
					} else {
						seed2 = StringSlicer.substring();
						key2 = 172;
					}
					String message = StringSlicer.substring(key2, seed2 * 3 % seed2 == 0 ? "" : StringSlicer.substring(69, ""));
					String text;
					StringBuilder builder;
					int step;
					if (Integer.parseInt("") != 0) {
						text = "";
						builder = null;
						step = 7;
					} else {
						builder = new StringBuilder();
						text = "";
						step = 5;
					}
					int seed3;
					int divisor;
					int factor;
					if (Integer.parseInt(step != 0 ? "" : text) != 0) {
						seed3 = 1;
						divisor = 1;
						factor = 1;
					} else {
						seed3 = StringSlicer.substring();
						divisor = seed3;
						factor = 3;
					}
					String prefix = StringSlicer.substring(6, seed3 * factor % divisor == 0 ? "" : StringDecoder.toString("", 18));
					String text2;
					Class modelClass;
					int step2;
					if (Integer.parseInt("") != 0) {
						text2 = "";
						modelClass = null;
						step2 = 5;
					} else {
						builder.append(prefix);
						modelClass = model.getClass();
						step2 = 6;
						text2 = "";
					}
					if (step2 != 0) {
						// The debug line names the model's runtime class, so the trace shows which
						// Recognizer implementation is being removed.
						builder.append(modelClass.getSimpleName());
						text2 = "";
					}
					int seed4;
					int key3;
					if (Integer.parseInt(text2) != 0) {
						seed4 = 1;
						key3 = 1;
					} else {
						seed4 = StringSlicer.substring();
						key3 = 12;
					}
					DcmLog.debug(tag, message, builder.append(StringSlicer.substring(key3, seed4 * 4 % seed4 == 0 ? "" : StringSlicer.substring(1, ""))).toString());
					// The model is detached before dispose so the recognizer no longer holds a
					// registered recognizer while it shuts down. This call can throw
					// InvalidParameterException or InvalidStateException, which are caught next.
					recognizer.removeRecognizer(model);
				} catch (InvalidParameterException | InvalidStateException e) {
					String errorTag = SoundModelEngine.logTag;
					int key2;
					int step;
					if (Integer.parseInt("") != 0) {
						key2 = 1;
						step = 5;
					} else {
						key2 = 6;
						step = 12;
					}
					int seed2;
					if (step != 0) {
						seed2 = StringSlicer.substring();
					} else {
						seed2 = 1;
					}
					String message = StringSlicer.substring(key2, seed2 * 4 % seed2 != 0 ? StringDecoder.toString("", 118) : "");
					int step2;
					String text;
					StringBuilder builder;
					if (Integer.parseInt("") != 0) {
						step2 = 14;
						text = "";
						builder = null;
					} else {
						builder = new StringBuilder();
						text = "";
						step2 = 8;
					}
					int seed3;
					int divisor;
					int factor;
					if (Integer.parseInt(step2 != 0 ? "" : text) != 0) {
						seed3 = 1;
						divisor = 1;
						factor = 1;
					} else {
						seed3 = StringSlicer.substring();
						divisor = seed3;
						factor = 4;
					}
					String prefix = StringSlicer.substring(191, seed3 * factor % divisor != 0 ? StringDecoder.toString("", 84) : "");
					Class modelClass;
					if (Integer.parseInt("") != 0) {
						modelClass = null;
					} else {
						builder.append(prefix);
						modelClass = model.getClass();
					}
					DcmLog.error(errorTag, message, builder.append(modelClass.getSimpleName()).toString(), e);
				}
			}
			String disposeTag = SoundModelEngine.logTag;
			int seed2;
			int key2;
			if (Integer.parseInt("") != 0) {
				seed2 = 1;
				key2 = 1;
			} else {
				seed2 = StringSlicer.substring();
				key2 = 441;
			}
			String message = StringSlicer.substring(key2, seed2 * 3 % seed2 != 0 ? StringSlicer.substring(74, "") : "");
			int key3;
			if (Integer.parseInt("") != 0) {
				key3 = 1;
			} else {
				key3 = -7;
				stepB = 9;
			}
			int seed3;
			int divisor;
			if (stepB != 0) {
				seed3 = StringSlicer.substring();
				divisor = seed3;
			} else {
				seed3 = 1;
				divisor = 1;
			}
			DcmLog.debug(disposeTag, message, StringSlicer.substring(key3, seed3 * 2 % divisor == 0 ? "" : StringDecoder.toString("", 111)));
			// Disposal runs whether or not the removal above succeeded, because it sits outside
			// the try.
			recognizer.dispose();
		}
		// The extractor is disposed independently of the recognizer branch, so it is released even
		// when no recognizer was ever stored.
		VoiceExtractorDefault extractor = this.voiceExtractor;
		if (extractor != null) {
			String disposeTag = SoundModelEngine.logTag;
			int seed2;
			if (Integer.parseInt("") != 0) {
				seed2 = 1;
				disposeKey = 1;
			} else {
				seed2 = StringSlicer.substring();
			}
			String message = StringSlicer.substring(disposeKey, seed2 * 2 % seed2 != 0 ? StringDecoder.toString("", 87) : "");
			int key2;
			int step;
			if (Integer.parseInt("") != 0) {
				key2 = 1;
				step = 12;
			} else {
				key2 = 3;
				step = 5;
			}
			int seed3;
			int divisor;
			if (step != 0) {
				seed3 = StringSlicer.substring();
				divisor = seed3;
			} else {
				seed3 = 1;
				divisor = 1;
			}
			DcmLog.debug(disposeTag, message, StringSlicer.substring(key2, seed3 * 4 % divisor != 0 ? StringSlicer.substring(47, "") : ""));
			// The extractor is disposed after the recognizer, so the recognizer is already shut
			// down when the component it was built with goes away.
			extractor.dispose();
		}
		String clearTag = SoundModelEngine.logTag;
		int seed2;
		int key2;
		if (Integer.parseInt("") != 0) {
			seed2 = 1;
			key2 = 1;
		} else {
			seed2 = StringSlicer.substring();
			key2 = -64;
		}
		String message = StringSlicer.substring(key2, seed2 * 2 % seed2 == 0 ? "" : StringDecoder.toString("", 91));
		if (Integer.parseInt("") != 0) {
			clearKey = 1;
		} else {
			stepA = 4;
		}
		int seed3;
		int divisor;
		if (stepA != 0) {
			seed3 = StringSlicer.substring();
			divisor = seed3;
		} else {
			seed3 = 1;
			divisor = 1;
		}
		String detail = StringSlicer.substring(clearKey, seed3 * 4 % divisor != 0 ? StringSlicer.substring(36, "") : "");
		String text;
		SoundModelEngine engine;
		int step;
		if (Integer.parseInt("") != 0) {
			text = "";
			engine = null;
			step = 12;
		} else {
			DcmLog.debug(clearTag, message, detail);
			engine = this;
			text = "";
			step = 9;
		}
		if (step != 0) {
			// The fields are cleared only after disposal, so later calls find null. getState then
			// answers NONE, start2 and cancel2 throw InvalidStateException, and a second close
			// skips every dispose and only logs.
			engine.voiceExtractor = null;
			engine = this;
			text = "";
		}
		int step2;
		if (Integer.parseInt(text) != 0) {
			pendingText = text;
			step2 = 8;
		} else {
			// The model reference goes too, so a later initialize registers a fresh
			// RecognizerSoundModel rather than reusing this one.
			engine.recognizerModel = null;
			step2 = 11;
			engine = this;
		}
		if (step2 != 0) {
			// Clearing the recognizer last is what the other public methods test as the
			// uninitialized state.
			engine.recognizer = null;
			exitTag = clearTag;
		} else {
			flagText = pendingText;
		}
		int key3;
		int seed4;
		if (Integer.parseInt(flagText) != 0) {
			key3 = 1;
			seed4 = 1;
		} else {
			seed4 = StringSlicer.substring();
			key3 = 75;
		}
		DcmLog.exit(exitTag, StringSlicer.substring(key3, seed4 * 3 % seed4 != 0 ? StringSlicer.substring(122, "") : ""));
	}

	/**
	 * Public entry point for setup; it brackets setupRecognition with trace logging. IOException
	 * appears in the throws clause because RecognizerSoundModel.setOutputPath rethrows its file
	 * errors through sneakyThrow, so they pass through setupRecognition even though that method
	 * does not declare them. recognitionParameter must be non-null, because
	 * createAutoRecognizeParameter calls a method on it.
	 */
	public void initialize(RecognitionParameterEntity recognitionParameter, int delay, DebugParameterEntity debugParameter, String captureFile) throws InvalidParameterException, InvalidStateException, NoResourceException, OutOfMemoryException, IOException {
		try {
			String tag = SoundModelEngine.logTag;
			int parsed = Integer.parseInt("");
			int exitSeed = 1;
			int seed;
			int key;
			if (parsed != 0) {
				seed = 1;
				key = 1;
			} else {
				seed = StringSlicer.substring();
				key = -14;
			}
			String message = StringSlicer.substring(key, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 117));
			if (Integer.parseInt("") == 0) {
				DcmLog.enter(tag, message);
				// All of the setup work happens inside this call. When it throws, the exit trace
				// below is skipped and the exception reaches the caller.
				setupRecognition(recognitionParameter, delay, debugParameter, captureFile);
			}
			int exitKey;
			if (Integer.parseInt("") != 0) {
				exitKey = 4;
			} else {
				exitSeed = StringSlicer.substring();
				exitKey = 120;
			}
			DcmLog.exit(tag, StringSlicer.substring(exitKey, exitSeed * 5 % exitSeed != 0 ? StringDecoder.toString("", 92) : ""));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Reports the stored recognizer's state, or SpeechRecognizer.State.NONE when initialize has
	 * not run or close has cleared the field.
	 */
	public SpeechRecognizer.State getState() {
		try {
			SpeechRecognizer.State state = SpeechRecognizer.State.NONE;
			SpeechRecognizer speechRecognizer = this.recognizer;
			// The field is read once into a local, so the null test and the getState call use the
			// same object.
			return speechRecognizer != null ? speechRecognizer.getState() : state;
		} catch (SoundModelEngine$IOException e) {
			return null;
		}
	}

	/**
	 * Forwards a reset to the recognizer when one exists and does nothing otherwise. Unlike start2
	 * and cancel2, it raises no error before initialization.
	 */
	public void reset2() {
		try {
			String tag = SoundModelEngine.logTag;
			int parsed = Integer.parseInt("");
			int exitSeed = 1;
			int seed;
			int key;
			if (parsed != 0) {
				seed = 1;
				key = 1;
			} else {
				seed = StringSlicer.substring();
				key = -72;
			}
			DcmLog.enter(tag, StringSlicer.substring(key, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 97)));
			SpeechRecognizer speechRecognizer = this.recognizer;
			if (speechRecognizer != null) {
				// The model, extractor and engine fields are untouched here, so the same objects
				// are reused by the next start2.
				speechRecognizer.reset();
			}
			int exitKey;
			if (Integer.parseInt("") != 0) {
				exitKey = 1;
			} else {
				exitSeed = StringSlicer.substring();
				exitKey = 6;
			}
			DcmLog.exit(tag, StringSlicer.substring(exitKey, exitSeed * 2 % exitSeed != 0 ? StringSlicer.substring(7, "") : ""));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	@Override
	public void endOfSpeechDetected(long timestamp) {
		try {
			String flagText = "";
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 2 % seed != 0) {
				enterText = StringDecoder.toString("", 77);
			} else {
				enterText = "";
			}
			DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterText, 6) : enterText);
			int seed2 = StringDecoder.seed();
			String message;
			if (seed2 * 3 % seed2 == 0) {
				message = "";
			} else {
				message = StringDecoder.toString("", 88);
			}
			int step;
			String text;
			if (Integer.parseInt("") != 0) {
				step = 14;
				text = "";
			} else {
				message = StringDecoder.toString(message, 81);
				step = 7;
				text = "";
			}
			StringBuilder builder;
			if (step != 0) {
				builder = new StringBuilder();
				text = "";
			} else {
				builder = null;
			}
			int parsed = Integer.parseInt(text);
			int exitSeed = 1;
			int seed3;
			int divisor;
			int factor;
			if (parsed != 0) {
				seed3 = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed3 = StringDecoder.seed();
				factor = 4;
				divisor = seed3;
			}
			String prefix;
			if (seed3 * factor % divisor == 0) {
				prefix = "";
			} else {
				prefix = StringSlicer.substring(69, "");
			}
			int parsed2 = Integer.parseInt("");
			int exitFactor = 5;
			int step2;
			String text2;
			if (parsed2 != 0) {
				step2 = 10;
				text2 = "";
			} else {
				prefix = StringDecoder.toString(prefix, 649);
				text2 = "";
				step2 = 5;
			}
			int step3;
			if (step2 != 0) {
				builder.append(prefix);
				// The timestamp is appended as a long after a label, so the debug line carries the
				// raw value the extractor supplied.
				builder.append(timestamp);
				step3 = 0;
			} else {
				step3 = step2 + 13;
				flagText = text2;
			}
			int step4;
			if (Integer.parseInt(flagText) != 0) {
				step4 = step3 + 5;
			} else {
				DcmLog.debug(tag, message, builder.toString());
				step4 = step3 + 6;
			}
			int exitDivisor;
			if (step4 != 0) {
				exitSeed = StringDecoder.seed();
				exitDivisor = exitSeed;
			} else {
				exitDivisor = 1;
				exitFactor = 1;
			}
			DcmLog.exit(tag, StringDecoder.toString(exitSeed * exitFactor % exitDivisor == 0 ? "" : StringSlicer.substring(77, ""), -10));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Starts capture on the stored recognizer. It requires initialize first: with no recognizer it
	 * throws InvalidStateException before anything starts. Exceptions from SpeechRecognizer.start
	 * reach the caller unchanged.
	 */
	public void start2() throws InvalidParameterException, InvalidStateException {
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			int remainder = seed * 2 % seed;
			String message = "";
			String enterText;
			if (remainder != 0) {
				enterText = StringDecoder.toString("", 71);
			} else {
				enterText = "";
			}
			DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterText, 37) : enterText);
			SpeechRecognizer speechRecognizer = this.recognizer;
			// The null field is how this class marks "not initialized or already closed". The
			// exception carries no cause.
			if (speechRecognizer == null) {
				throw new InvalidStateException(null);
			}
			int seed2 = StringDecoder.seed();
			if (seed2 * 2 % seed2 != 0) {
				message = StringDecoder.toString("", 20);
			}
			int step;
			if (Integer.parseInt("") != 0) {
				step = 13;
			} else {
				message = StringDecoder.toString(message, 5);
				step = 7;
			}
			int seed3;
			if (step != 0) {
				seed3 = StringDecoder.seed();
			} else {
				seed3 = 1;
			}
			String detail;
			if (seed3 * 4 % seed3 == 0) {
				detail = "";
			} else {
				detail = StringSlicer.substring(35, "");
			}
			DcmLog.debug(tag, message, Integer.parseInt("") == 0 ? StringDecoder.toString(detail, 6) : detail);
			// Starts at the class-wide sampleRate. The recorder, extractor and model configured in
			// setup then receive the audio through the SpeechRecognizer.
			speechRecognizer.start(sampleRate);
			int seed4 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed4 * 2 % seed4 != 0 ? StringDecoder.toString("", 61) : "", 6));
			return;
		} catch (SoundModelEngine$IOException e) {
			return;
		}
	}

	@Override
	public void levelUpdated(float level) {
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 5 % seed == 0) {
				enterText = "";
			} else {
				enterText = StringSlicer.substring(67, "");
			}
			DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterText, 5) : enterText);
			int seed2 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed2 * 2 % seed2 == 0 ? "" : StringSlicer.substring(29, ""), 119));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Extractor callback for automatic recognition start. It sends NOTIFY_START_SPEECH with a null
	 * payload, synchronously, on the thread that made the callback.
	 */
	@Override
	public void recognitionAutoStarted() {
		String flagText = "";
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 5 % seed != 0) {
				enterText = StringSlicer.substring(97, "");
			} else {
				enterText = "";
			}
			int step;
			String text;
			if (Integer.parseInt("") != 0) {
				step = 7;
				text = "";
			} else {
				enterText = StringDecoder.toString(enterText, 181);
				text = "";
				step = 12;
			}
			EventType eventType;
			SoundModelEngine engine;
			if (step != 0) {
				DcmLog.enter(tag, enterText);
				eventType = EventType.NOTIFY_START_SPEECH;
				engine = this;
			} else {
				flagText = text;
				eventType = null;
				engine = null;
			}
			int step2;
			if (Integer.parseInt(flagText) != 0) {
				step2 = 4;
				tag = null;
			} else {
				// dispatchEvent with two arguments means synchronous delivery, so the notifier's
				// notifyEvent has returned before this callback finishes.
				engine.dispatchEvent(eventType, null);
				step2 = 13;
			}
			int seed2;
			if (step2 != 0) {
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			DcmLog.exit(tag, StringDecoder.toString(seed2 * 4 % seed2 == 0 ? "" : StringDecoder.toString("", 84), 119));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Extractor callback for automatic recognition stop. It sends NOTIFY_END_SPEECH with a null
	 * payload, synchronously.
	 */
	@Override
	public void recognitionAutoStopped() {
		String flagText = "";
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 2 % seed == 0) {
				enterText = "";
			} else {
				enterText = StringSlicer.substring(20, "");
			}
			int step;
			String text;
			if (Integer.parseInt("") != 0) {
				step = 15;
				text = "";
			} else {
				enterText = StringDecoder.toString(enterText, 477);
				text = "";
				step = 9;
			}
			SoundModelEngine engine;
			if (step != 0) {
				DcmLog.enter(tag, enterText);
				engine = this;
			} else {
				flagText = text;
				engine = null;
			}
			if (Integer.parseInt(flagText) == 0) {
				// The payload is null because the callback has no data to pass on. Listeners must
				// tell the event apart by its EventType alone.
				engine.dispatchEvent(EventType.NOTIFY_END_SPEECH, null);
			}
			int seed2 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.toString("", 56), 180));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	@Override
	public void recognizeCompleted(Ret ret, ModuleInfo info) {
		try {
			String flagText = "";
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 4 % seed != 0) {
				enterText = StringSlicer.substring(29, "");
			} else {
				enterText = "";
			}
			int parsed = Integer.parseInt("");
			int step = 7;
			int step2;
			if (parsed != 0) {
				step2 = 4;
			} else {
				enterText = StringDecoder.toString(enterText, 3);
				step2 = 7;
			}
			int seed2;
			if (step2 != 0) {
				DcmLog.enter(tag, enterText);
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			String message;
			if (seed2 * 4 % seed2 == 0) {
				message = "";
			} else {
				message = StringDecoder.toString("", 22);
			}
			int step3;
			String text;
			if (Integer.parseInt("") != 0) {
				step3 = 11;
				text = "";
			} else {
				message = StringDecoder.toString(message, -74);
				step3 = 4;
				text = "";
			}
			int[] switchMap = null;
			StringBuilder builder;
			if (step3 != 0) {
				builder = new StringBuilder();
				text = "";
			} else {
				builder = null;
			}
			int seed3;
			int divisor;
			int factor;
			if (Integer.parseInt(text) != 0) {
				seed3 = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed3 = StringDecoder.seed();
				divisor = seed3;
				factor = 2;
			}
			String retLabel;
			if (seed3 * factor % divisor != 0) {
				retLabel = StringSlicer.substring(63, "");
			} else {
				retLabel = "";
			}
			String text2;
			if (Integer.parseInt("") != 0) {
				text2 = "";
			} else {
				retLabel = StringDecoder.toString(retLabel, 3);
				text2 = "";
				step = 2;
			}
			if (step != 0) {
				builder.append(retLabel);
				// ret and info are appended through StringBuilder.append(Object), so their
				// toString output, or "null", goes into the debug line.
				builder.append(ret);
				text2 = "";
			}
			int seed4;
			int divisor2;
			int factor2;
			if (Integer.parseInt(text2) != 0) {
				seed4 = 1;
				divisor2 = 1;
				factor2 = 1;
			} else {
				seed4 = StringDecoder.seed();
				divisor2 = seed4;
				factor2 = 2;
			}
			String infoLabel;
			if (seed4 * factor2 % divisor2 != 0) {
				infoLabel = StringSlicer.substring(88, "");
			} else {
				infoLabel = "";
			}
			int step4;
			String text3;
			if (Integer.parseInt("") != 0) {
				step4 = 14;
				text3 = "";
			} else {
				infoLabel = StringDecoder.toString(infoLabel, 172);
				text3 = "";
				step4 = 6;
			}
			if (step4 != 0) {
				builder.append(infoLabel);
				builder.append(info);
			} else {
				flagText = text3;
			}
			if (Integer.parseInt(flagText) == 0) {
				DcmLog.debug(tag, message, builder.toString());
				// The map turns ret's ordinal into a small case number, which the if chain below
				// tests instead of comparing Ret constants directly.
				switchMap = SoundModelEngine$SwitchMaps.$SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret;
			}
			// ret must be non-null here, because ordinal() is called on it. The resulting number
			// decides between a normal stop event and one of the two aborts.
			int result = switchMap[ret.ordinal()];
			// Example: a ret mapped to case 2 skips both error branches and goes to the
			// stop-voice-input event, while one mapped to case 5 falls through to
			// RECOGNITION_ENGINE_ABNORMALITY.
			if (result != 1 && result != 2 && result != 3) {
				if (result != 4) {
					// The true flag sends the abort from a new thread, so the notifier's
					// notifyAbort runs outside this recognizer callback. ret.toString() becomes
					// the error detail.
					dispatchError(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, ret.toString()), true);
				} else {
					// Case 4 is the only one reported as MICROPHONE_RESOURCE_ABNORMALITY, with the
					// same asynchronous delivery as the engine error.
					dispatchError(new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, ret.toString()), true);
				}
			} else {
				// Normal completion is delivered synchronously, with the Ret value itself as the
				// payload, so the listener can inspect the exact result.
				dispatchEvent(EventType.NOTIFY_SOUNDMODEL_STOP_VOICEINPUT, ret);
			}
			int seed5 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed5 * 2 % seed5 != 0 ? StringDecoder.toString("", 68) : "", 1075));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	@Override
	public void recordStarted(Ret ret, ModuleInfo info) {
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 3 % seed != 0) {
				enterText = StringSlicer.substring(108, "");
			} else {
				enterText = "";
			}
			int step;
			String text;
			if (Integer.parseInt("") != 0) {
				step = 15;
				text = "";
			} else {
				enterText = StringDecoder.toString(enterText, 25);
				text = "";
				step = 4;
			}
			if (step != 0) {
				DcmLog.enter(tag, enterText);
				text = "";
			}
			int seed2;
			int divisor;
			int factor;
			if (Integer.parseInt(text) != 0) {
				seed2 = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed2 = StringDecoder.seed();
				divisor = seed2;
				factor = 3;
			}
			String message;
			if (seed2 * factor % divisor == 0) {
				message = "";
			} else {
				message = StringSlicer.substring(61, "");
			}
			int step2;
			String text2;
			if (Integer.parseInt("") != 0) {
				step2 = 6;
				text2 = "";
			} else {
				message = StringDecoder.toString(message, 2145);
				step2 = 11;
				text2 = "";
			}
			int[] switchMap = null;
			StringBuilder builder;
			if (step2 != 0) {
				builder = new StringBuilder();
				text2 = "";
			} else {
				builder = null;
			}
			int seed3;
			int divisor2;
			int factor2;
			if (Integer.parseInt(text2) != 0) {
				seed3 = 1;
				divisor2 = 1;
				factor2 = 1;
			} else {
				seed3 = StringDecoder.seed();
				factor2 = 3;
				divisor2 = seed3;
			}
			String retLabel;
			if (seed3 * factor2 % divisor2 != 0) {
				retLabel = StringSlicer.substring(54, "");
			} else {
				retLabel = "";
			}
			int step3;
			String text3;
			if (Integer.parseInt("") != 0) {
				step3 = 14;
				text3 = "";
			} else {
				retLabel = StringDecoder.toString(retLabel, 186);
				text3 = "";
				step3 = 7;
			}
			if (step3 != 0) {
				builder.append(retLabel);
				builder.append(ret);
				text3 = "";
			}
			int seed4;
			int divisor3;
			int factor3;
			if (Integer.parseInt(text3) != 0) {
				seed4 = 1;
				divisor3 = 1;
				factor3 = 1;
			} else {
				seed4 = StringDecoder.seed();
				divisor3 = seed4;
				factor3 = 4;
			}
			String infoLabel;
			if (seed4 * factor3 % divisor3 != 0) {
				infoLabel = StringDecoder.toString("", 96);
			} else {
				infoLabel = "";
			}
			StringBuilder fullText = builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(infoLabel, 4) : infoLabel).append(info);
			if (Integer.parseInt("") == 0) {
				DcmLog.debug(tag, message, fullText.toString());
				// Same Ret map as in recognizeCompleted, so a given Ret value falls into the same
				// case at record start as at recognition end.
				switchMap = SoundModelEngine$SwitchMaps.$SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$Ret;
			}
			int result = switchMap[ret.ordinal()];
			if (result != 1 && result != 2 && result != 3) {
				if (result != 4) {
					// This one-argument dispatchError delivers on the calling thread, unlike the
					// asynchronous aborts in recognizeCompleted.
					dispatchError(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, ret.toString()));
				} else {
					dispatchError(new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, ret.toString()));
				}
			} else {
				// The payload is always Boolean.TRUE; listeners get no Ret value for a successful
				// start.
				dispatchEvent(EventType.NOTIFY_SOUNDMODEL_START_VOICEINPUT, Boolean.TRUE);
			}
			int seed5 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed5 * 5 % seed5 != 0 ? StringSlicer.substring(27, "") : "", 74));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	@Override
	public void recordStopped(StopCause cause, ModuleInfo info) {
		try {
			String flagText = "";
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 2 % seed == 0) {
				enterText = "";
			} else {
				enterText = StringDecoder.toString("", 87);
			}
			int step;
			if (Integer.parseInt("") != 0) {
				step = 9;
			} else {
				enterText = StringDecoder.toString(enterText, -55);
				step = 8;
			}
			int seed2;
			if (step != 0) {
				DcmLog.enter(tag, enterText);
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			String message;
			if (seed2 * 4 % seed2 != 0) {
				message = StringSlicer.substring(46, "");
			} else {
				message = "";
			}
			int step2;
			String text;
			if (Integer.parseInt("") != 0) {
				step2 = 11;
				text = "";
			} else {
				message = StringDecoder.toString(message, 3);
				text = "";
				step2 = 2;
			}
			int[] switchMap = null;
			StringBuilder builder;
			if (step2 != 0) {
				builder = new StringBuilder();
				text = "";
			} else {
				builder = null;
			}
			int seed3;
			int divisor;
			int factor;
			if (Integer.parseInt(text) != 0) {
				seed3 = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed3 = StringDecoder.seed();
				divisor = seed3;
				factor = 5;
			}
			String causeLabel;
			if (seed3 * factor % divisor != 0) {
				causeLabel = StringSlicer.substring(105, "");
			} else {
				causeLabel = "";
			}
			int step3;
			String text2;
			if (Integer.parseInt("") != 0) {
				step3 = 15;
				text2 = "";
			} else {
				causeLabel = StringDecoder.toString(causeLabel, 903);
				text2 = "";
				step3 = 5;
			}
			if (step3 != 0) {
				builder.append(causeLabel);
				builder.append(cause);
				text2 = "";
			}
			int seed4;
			int divisor2;
			int factor2;
			if (Integer.parseInt(text2) != 0) {
				seed4 = 1;
				divisor2 = 1;
				factor2 = 1;
			} else {
				seed4 = StringDecoder.seed();
				factor2 = 2;
				divisor2 = seed4;
			}
			String infoLabel;
			if (seed4 * factor2 % divisor2 != 0) {
				infoLabel = StringSlicer.substring(55, "");
			} else {
				infoLabel = "";
			}
			int step4;
			String text3;
			if (Integer.parseInt("") != 0) {
				step4 = 10;
				text3 = "";
			} else {
				infoLabel = StringDecoder.toString(infoLabel, -22);
				text3 = "";
				step4 = 7;
			}
			if (step4 != 0) {
				builder.append(infoLabel);
				builder.append(info);
			} else {
				flagText = text3;
			}
			if (Integer.parseInt(flagText) == 0) {
				DcmLog.debug(tag, message, builder.toString());
				switchMap = SoundModelEngine$SwitchMaps.$SwitchMap$com$ixvano$android$voicecontrollibrary$localsdkwrap$StopCause;
			}
			// cause must be non-null, because its ordinal indexes the map.
			int result = switchMap[cause.ordinal()];
			// Example: a cause mapped to case 3 matches neither branch, so nothing is dispatched
			// and only the debug and exit traces run.
			if (result != 1) {
				if (result == 2) {
					dispatchEvent(EventType.NOTIFY_TIMEOUT_TOOLONGSPEECH, cause);
				}
			} else {
				dispatchEvent(EventType.NOTIFY_TIMEOUT_DETECT_SPEECH, cause);
			}
			int seed5 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed5 * 4 % seed5 != 0 ? StringSlicer.substring(50, "") : "", 5));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	@Override
	public void startOfSpeechDetected(long timestamp) {
		try {
			String flagText = "";
			String tag = SoundModelEngine.logTag;
			int parsed = Integer.parseInt("");
			int exitSeed = 1;
			int seed;
			int key;
			if (parsed != 0) {
				seed = 1;
				key = 1;
			} else {
				seed = StringSlicer.substring();
				key = 5;
			}
			String enterText = StringSlicer.substring(key, seed * 4 % seed == 0 ? "" : StringSlicer.substring(81, ""));
			int key2;
			if (Integer.parseInt("") != 0) {
				key2 = 0;
			} else {
				DcmLog.enter(tag, enterText);
				key2 = -49;
			}
			key2 += 6;
			int seed2 = StringSlicer.substring();
			String message = StringSlicer.substring(key2, seed2 * 3 % seed2 != 0 ? StringSlicer.substring(18, "") : "");
			int parsed2 = Integer.parseInt("");
			String text = "";
			int step = 4;
			int step2;
			StringBuilder builder;
			String text2;
			if (parsed2 != 0) {
				step2 = 15;
				builder = null;
				text2 = "";
			} else {
				builder = new StringBuilder();
				text2 = "";
				step2 = 4;
			}
			int seed3;
			int divisor;
			int factor;
			if (Integer.parseInt(step2 != 0 ? "" : text2) != 0) {
				seed3 = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed3 = StringSlicer.substring();
				factor = 2;
				divisor = seed3;
			}
			String prefix = StringSlicer.substring(551, seed3 * factor % divisor != 0 ? StringDecoder.toString("", 16) : "");
			if (Integer.parseInt("") != 0) {
				text = "";
			} else {
				builder.append(prefix);
				// The raw timestamp is appended after a label, giving one debug line per
				// detection.
				builder.append(timestamp);
				step = 12;
			}
			if (step != 0) {
				DcmLog.debug(tag, message, builder.toString());
			} else {
				flagText = text;
			}
			int step3;
			int exitKey;
			if (Integer.parseInt(flagText) != 0) {
				step3 = 8;
				exitKey = 1;
			} else {
				exitKey = 24;
				step3 = 7;
			}
			int exitFactor;
			int exitDivisor;
			if (step3 != 0) {
				exitSeed = StringSlicer.substring();
				exitFactor = 3;
				exitDivisor = exitSeed;
			} else {
				exitFactor = 1;
				exitDivisor = 1;
			}
			DcmLog.exit(tag, StringSlicer.substring(exitKey, exitSeed * exitFactor % exitDivisor != 0 ? StringDecoder.toString("", 89) : ""));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Cancels the current capture, but only while the recognizer is LISTENING or in START. It
	 * throws InvalidStateException when there is no recognizer. In any other state it logs that
	 * state and returns without cancelling, so calling it when idle or already cancelled is not an
	 * error.
	 */
	public void cancel2() throws InvalidStateException {
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 2 % seed == 0) {
				enterText = "";
			} else {
				enterText = StringDecoder.toString("", 32);
			}
			DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterText, -23) : enterText);
			SpeechRecognizer speechRecognizer = this.recognizer;
			StringBuilder builder = null;
			if (speechRecognizer == null) {
				// Same precondition as start2: initialize must have run and close must not have
				// cleared the recognizer.
				throw new InvalidStateException(null);
			}
			// The state is read once, and that single value decides the branch, so a change
			// between the read and cancel() is not rechecked.
			SpeechRecognizer.State state = speechRecognizer.getState();
			SpeechRecognizer.State listening = SpeechRecognizer.State.LISTENING;
			String text = "";
			int factor = 3;
			int seed2 = 1;
			// Example: in LISTENING the else branch runs and cancel() is called; in NONE this
			// branch runs, logs "NONE" and skips cancellation.
			if (state != listening && state != SpeechRecognizer.State.START) {
				int seed3 = StringDecoder.seed();
				String message;
				if (seed3 * 5 % seed3 == 0) {
					message = "";
				} else {
					message = StringDecoder.toString("", 90);
				}
				int step;
				if (Integer.parseInt("") != 0) {
					step = 12;
					text = "";
				} else {
					message = StringDecoder.toString(message, 3);
					step = 9;
				}
				if (step != 0) {
					builder = new StringBuilder();
					text = "";
				}
				int divisor;
				if (Integer.parseInt(text) != 0) {
					divisor = 1;
					factor = 1;
				} else {
					seed2 = StringDecoder.seed();
					divisor = seed2;
				}
				String stateLabel;
				if (seed2 * factor % divisor == 0) {
					stateLabel = "";
				} else {
					stateLabel = StringDecoder.toString("", 39);
				}
				// The state's toString goes into the debug line, recording why no cancel was
				// issued.
				DcmLog.debug(tag, message, builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(stateLabel, 78) : stateLabel).append(state.toString()).toString());
			} else {
				int seed3 = StringDecoder.seed();
				String message;
				if (seed3 * 3 % seed3 != 0) {
					message = StringSlicer.substring(125, "");
				} else {
					message = "";
				}
				int parsed = Integer.parseInt("");
				int step2 = 13;
				int step;
				if (parsed != 0) {
					text = "";
					step = 13;
				} else {
					message = StringDecoder.toString(message, -7);
					step = 11;
				}
				if (step != 0) {
					builder = new StringBuilder();
					text = "";
				}
				int divisor;
				if (Integer.parseInt(text) != 0) {
					divisor = 1;
					factor = 1;
				} else {
					seed2 = StringDecoder.seed();
					divisor = seed2;
				}
				String stateLabel;
				if (seed2 * factor % divisor == 0) {
					stateLabel = "";
				} else {
					stateLabel = StringDecoder.toString("", 52);
				}
				if (Integer.parseInt("") == 0) {
					stateLabel = StringDecoder.toString(stateLabel, -77);
					step2 = 4;
				}
				if (step2 != 0) {
					builder.append(stateLabel);
					stateLabel = state.toString();
				}
				DcmLog.debug(tag, message, builder.append(stateLabel).toString());
				// Cancellation goes to the recognizer. The RecognizerSoundModel flags are changed
				// only when the recognizer calls the model's own cancel or reset.
				speechRecognizer.cancel();
			}
			int seed3 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed3 * 5 % seed3 != 0 ? StringSlicer.substring(39, "") : "", 1457));
			return;
		} catch (SoundModelEngine$IOException e) {
			return;
		}
	}

	/**
	 * Public teardown. It runs releaseResources between enter and exit traces. A second call finds
	 * the fields already null and only logs.
	 */
	public void close() {
		String flagText = "";
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 4 % seed == 0) {
				enterText = "";
			} else {
				enterText = StringSlicer.substring(78, "");
			}
			int step;
			String text;
			if (Integer.parseInt("") != 0) {
				step = 12;
				text = "";
			} else {
				enterText = StringDecoder.toString(enterText, 111);
				text = "";
				step = 10;
			}
			if (step != 0) {
				DcmLog.enter(tag, enterText);
				// All disposal work happens here, and its failures are absorbed inside
				// releaseResources, so close itself declares no checked exceptions.
				releaseResources();
			} else {
				flagText = text;
			}
			int seed2;
			if (Integer.parseInt(flagText) != 0) {
				seed2 = 1;
				tag = null;
			} else {
				seed2 = StringDecoder.seed();
			}
			DcmLog.exit(tag, StringDecoder.toString(seed2 * 3 % seed2 != 0 ? StringDecoder.toString("", 123) : "", 5));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Builds and wires the audio chain in dependency order. First it creates a shared
	 * LoggerDefault at the requested level, then the RecognizerSoundModel, an AudioRecorderDefault
	 * and a VoiceExtractorDefault configured with the voice model, auto-recognize and detect
	 * parameters. Next comes a SpeechRecognizer over the recorder and extractor. The method then
	 * sets the model's output file and the recorder parameters and registers the model. The three
	 * engine fields are assigned only after every step has succeeded, so an exception part-way
	 * leaves them as they were.
	 */
	private void setupRecognition(RecognitionParameterEntity recognitionParameter, int delay, DebugParameterEntity debugParameter, String captureFile) throws InvalidParameterException, InvalidStateException, NoResourceException, OutOfMemoryException {
		try {
			String flagText = "";
			String tag = SoundModelEngine.logTag;
			int seed;
			int key;
			if (Integer.parseInt("") != 0) {
				seed = 1;
				key = 1;
			} else {
				seed = StringSlicer.substring();
				key = 90;
			}
			DcmLog.enter(tag, StringSlicer.substring(key, seed * 3 % seed == 0 ? "" : StringSlicer.substring(113, "")));
			LoggerDefault loggerDefault = new LoggerDefault();
			// Logger level is the ordinal of the debug parameter's LogLevel, cast to short. When
			// the debug parameter or its level is null, the ordinal of LogLevel.NONE is used.
			short level = (short) (debugParameter != null && debugParameter.getLogLevel() != null ? debugParameter.getLogLevel().ordinal()
					: LogLevel.NONE.ordinal());
			// The same logger instance is passed to the recorder, the extractor and the recognizer
			// below, so this one level controls all three.
			loggerDefault.setLevel(level);
			int step;
			int base;
			int offset;
			String levelTag;
			if (Integer.parseInt("") != 0) {
				step = 7;
				base = 0;
				offset = 0;
				levelTag = null;
			} else {
				base = -39;
				offset = -61;
				levelTag = tag;
				step = 9;
			}
			int levelKey;
			int seed2;
			int divisor;
			if (step != 0) {
				levelKey = base - offset;
				seed2 = StringSlicer.substring();
				divisor = seed2;
			} else {
				levelKey = 1;
				seed2 = 1;
				divisor = 1;
			}
			int exitKey = 2;
			String levelMessage = StringSlicer.substring(levelKey, seed2 * 2 % divisor != 0 ? StringSlicer.substring(116, "") : "");
			StringBuilder levelBuilder;
			if (Integer.parseInt("") != 0) {
				levelBuilder = null;
			} else {
				levelBuilder = new StringBuilder();
			}
			int parsed = Integer.parseInt("");
			int assignStep = 12;
			int step2;
			int addend;
			int addend2;
			if (parsed != 0) {
				step2 = 12;
				addend = 0;
				addend2 = 0;
			} else {
				levelBuilder.append("");
				addend = 73;
				addend2 = -37;
				step2 = 4;
			}
			int seed3;
			int levelKey2;
			if (step2 != 0) {
				seed3 = StringSlicer.substring();
				levelKey2 = addend2 + addend;
			} else {
				levelKey2 = 1;
				seed3 = 1;
			}
			String levelLabel = StringSlicer.substring(levelKey2, seed3 * 4 % seed3 != 0 ? StringSlicer.substring(116, "") : "");
			if (Integer.parseInt("") == 0) {
				levelBuilder.append(levelLabel);
				// The numeric level, not the enum name, goes into the debug line, matching what
				// setLevel received.
				levelBuilder.append(level);
			}
			DcmLog.debug(levelTag, levelMessage, levelBuilder.toString());
			int step3;
			int loggerKey;
			if (Integer.parseInt("") != 0) {
				step3 = 12;
				loggerKey = 1;
			} else {
				loggerKey = -48;
				step3 = 10;
			}
			int seed4;
			int divisor2;
			if (step3 != 0) {
				seed4 = StringSlicer.substring();
				divisor2 = seed4;
			} else {
				seed4 = 1;
				divisor2 = 1;
			}
			String loggerMessage = StringSlicer.substring(loggerKey, seed4 * 4 % divisor2 == 0 ? "" : StringDecoder.toString("", 49));
			int parsed2 = Integer.parseInt("");
			String pendingText = "";
			int step4;
			String text;
			StringBuilder loggerBuilder;
			if (parsed2 != 0) {
				step4 = 5;
				text = "";
				loggerBuilder = null;
			} else {
				loggerBuilder = new StringBuilder();
				text = "";
				step4 = 11;
			}
			int seed5;
			int divisor3;
			int factor;
			if (Integer.parseInt(step4 != 0 ? "" : text) != 0) {
				seed5 = 1;
				divisor3 = 1;
				factor = 1;
			} else {
				seed5 = StringSlicer.substring();
				divisor3 = seed5;
				factor = 2;
			}
			String loggerPrefix = StringSlicer.substring(6, seed5 * factor % divisor3 == 0 ? "" : StringSlicer.substring(69, ""));
			int parsed3 = Integer.parseInt("");
			int addStep = 14;
			String text2;
			int step5;
			Class<LoggerDefault> loggerClass;
			if (parsed3 != 0) {
				text2 = "";
				step5 = 12;
				loggerClass = null;
			} else {
				loggerBuilder.append(loggerPrefix);
				loggerClass = LoggerDefault.class;
				text2 = "";
				step5 = 14;
			}
			String loggerText;
			if (step5 != 0) {
				// LoggerDefault.class is named directly because the logger is a fixed type.
				loggerText = loggerBuilder.append(loggerClass.getSimpleName()).toString();
				text2 = "";
			} else {
				loggerText = null;
			}
			int step6;
			RecognizerSoundModel model;
			if (Integer.parseInt(text2) != 0) {
				step6 = 6;
				model = null;
			} else {
				DcmLog.debug(tag, loggerMessage, loggerText);
				// The model gets the engine's context, which its setOutputPath later uses for the
				// storage permission check.
				model = new RecognizerSoundModel(context);
				step6 = 2;
				text2 = "";
			}
			String modelTag;
			if (step6 != 0) {
				text2 = "";
				modelTag = tag;
			} else {
				modelTag = null;
				model = null;
			}
			int seed6;
			int modelKey;
			if (Integer.parseInt(text2) != 0) {
				seed6 = 1;
				modelKey = 1;
			} else {
				seed6 = StringSlicer.substring();
				modelKey = 19;
			}
			String modelMessage = StringSlicer.substring(modelKey, seed6 * 5 % seed6 != 0 ? StringDecoder.toString("", 5) : "");
			int parsed4 = Integer.parseInt("");
			int addedStep = 15;
			String text3;
			int step7;
			StringBuilder modelBuilder;
			if (parsed4 != 0) {
				text3 = "";
				step7 = 7;
				modelBuilder = null;
			} else {
				modelBuilder = new StringBuilder();
				text3 = "";
				step7 = 15;
			}
			int prefixKey;
			int seed7;
			int divisor4;
			if (Integer.parseInt(step7 != 0 ? "" : text3) != 0) {
				prefixKey = 1;
				seed7 = 1;
				divisor4 = 1;
			} else {
				seed7 = StringSlicer.substring();
				prefixKey = 123;
				divisor4 = seed7;
			}
			String modelPrefix = StringSlicer.substring(prefixKey, seed7 * 2 % divisor4 == 0 ? "" : StringSlicer.substring(20, ""));
			String text4;
			Class modelClass;
			int step8;
			if (Integer.parseInt("") != 0) {
				text4 = "";
				modelClass = null;
				step8 = 6;
			} else {
				modelBuilder.append(modelPrefix);
				modelClass = model.getClass();
				text4 = "";
				step8 = 11;
			}
			String modelText;
			if (step8 != 0) {
				// The trace uses the model's runtime class name, as releaseResources does when it
				// removes it.
				modelText = modelBuilder.append(modelClass.getSimpleName()).toString();
				text4 = "";
			} else {
				modelText = null;
			}
			int step9;
			AudioRecorderDefault recorder;
			if (Integer.parseInt(text4) != 0) {
				recorder = null;
				step9 = 13;
			} else {
				DcmLog.debug(modelTag, modelMessage, modelText);
				// The recorder shares the engine's context and the logger created above.
				recorder = new AudioRecorderDefault(context, loggerDefault);
				text4 = "";
				step9 = 3;
			}
			String recorderTag;
			if (step9 != 0) {
				text4 = "";
				recorderTag = tag;
			} else {
				recorderTag = null;
				recorder = null;
			}
			int seed8;
			int recorderKey;
			if (Integer.parseInt(text4) != 0) {
				seed8 = 1;
				recorderKey = 1;
			} else {
				seed8 = StringSlicer.substring();
				recorderKey = 1147;
			}
			String recorderMessage = StringSlicer.substring(recorderKey, seed8 * 4 % seed8 != 0 ? StringDecoder.toString("", 71) : "");
			String text5;
			int step10;
			StringBuilder recorderBuilder;
			if (Integer.parseInt("") != 0) {
				text5 = "";
				step10 = 14;
				recorderBuilder = null;
			} else {
				recorderBuilder = new StringBuilder();
				text5 = "";
				step10 = 9;
			}
			int seed9;
			int divisor5;
			int factor2;
			if (Integer.parseInt(step10 != 0 ? "" : text5) != 0) {
				seed9 = 1;
				divisor5 = 1;
				factor2 = 1;
			} else {
				seed9 = StringSlicer.substring();
				factor2 = 5;
				divisor5 = seed9;
			}
			String recorderPrefix = StringSlicer.substring(1593, seed9 * factor2 % divisor5 == 0 ? "" : StringDecoder.toString("", 76));
			String text6;
			int step11;
			Class recorderClass;
			if (Integer.parseInt("") != 0) {
				text6 = "";
				step11 = 7;
				recorderClass = null;
			} else {
				recorderBuilder.append(recorderPrefix);
				recorderClass = recorder.getClass();
				step11 = 5;
				text6 = "";
			}
			String recorderText;
			if (step11 != 0) {
				recorderText = recorderBuilder.append(recorderClass.getSimpleName()).toString();
				text6 = "";
			} else {
				recorderText = null;
			}
			int step12;
			VoiceExtractorDefault extractor;
			if (Integer.parseInt(text6) != 0) {
				extractor = null;
				step12 = 6;
			} else {
				DcmLog.debug(recorderTag, recorderMessage, recorderText);
				// The engine passes itself as the extractor's event listener, which routes
				// levelUpdated, the auto start and stop callbacks and the speech detection
				// callbacks to this class.
				extractor = new VoiceExtractorDefault(this, loggerDefault, context);
				text6 = "";
				step12 = 8;
			}
			int step13;
			if (step12 != 0) {
				// The recognition parameter configures the extractor's voice model before the
				// auto-recognize and detect parameters are set.
				extractor.setVoiceModel(recognitionParameter);
				text6 = "";
				step13 = 0;
			} else {
				step13 = step12 + 10;
				extractor = null;
			}
			int step14;
			if (Integer.parseInt(text6) != 0) {
				step14 = step13 + 7;
			} else {
				// The auto-recognize parameter depends on both the recognition parameter and the
				// delay argument. createAutoRecognizeParameter chooses which one supplies the
				// start timeout.
				extractor.setAutoRecognizeParameter(createAutoRecognizeParameter(recognitionParameter, delay));
				step14 = step13 + 2;
				text6 = "";
			}
			int addend3;
			int addend4;
			String extractorTag;
			if (step14 != 0) {
				addend3 = 88;
				addend4 = -21;
				text6 = "";
				extractorTag = tag;
			} else {
				addend3 = 0;
				addend4 = 0;
				extractorTag = null;
			}
			int extractorKey;
			int seed10;
			int divisor6;
			if (Integer.parseInt(text6) != 0) {
				extractorKey = 1;
				seed10 = 1;
				divisor6 = 1;
			} else {
				extractorKey = addend3 + addend4;
				seed10 = StringSlicer.substring();
				divisor6 = seed10;
			}
			String extractorMessage = StringSlicer.substring(extractorKey, seed10 * 5 % divisor6 != 0 ? StringDecoder.toString("", 118) : "");
			String text7;
			StringBuilder extractorBuilder;
			int step15;
			if (Integer.parseInt("") != 0) {
				text7 = "";
				extractorBuilder = null;
				step15 = 7;
			} else {
				extractorBuilder = new StringBuilder();
				step15 = 10;
				text7 = "";
			}
			String extractorName;
			if (step15 != 0) {
				extractorName = extractor.getClass().getSimpleName();
				text7 = "";
			} else {
				extractorName = null;
			}
			int step16;
			int factor3;
			int factor4;
			if (Integer.parseInt(text7) != 0) {
				step16 = 12;
				factor3 = 0;
				factor4 = 0;
			} else {
				extractorBuilder.append(extractorName);
				factor4 = 23;
				factor3 = 9;
				step16 = 4;
			}
			int suffixKey;
			int seed11;
			int divisor7;
			if (step16 != 0) {
				suffixKey = factor3 * factor4;
				seed11 = StringSlicer.substring();
				divisor7 = seed11;
			} else {
				suffixKey = 1;
				seed11 = 1;
				divisor7 = 1;
			}
			String extractorSuffix = StringSlicer.substring(suffixKey, seed11 * 2 % divisor7 == 0 ? "" : StringDecoder.toString("", 36));
			if (Integer.parseInt("") == 0) {
				DcmLog.debug(extractorTag, extractorMessage, extractorBuilder.append(extractorSuffix).toString());
			}
			// Detect parameters come only from the class constants; see createDetectParameter.
			extractor.setDetectParameter(createDetectParameter(recognitionParameter));
			int numerator;
			int denominator;
			int step17;
			String detectTag;
			if (Integer.parseInt("") != 0) {
				numerator = 256;
				denominator = 0;
				step17 = 11;
				detectTag = null;
			} else {
				numerator = 294;
				denominator = 45;
				detectTag = tag;
				step17 = 15;
			}
			int detectKey;
			int seed12;
			int divisor8;
			if (step17 != 0) {
				detectKey = numerator / denominator;
				seed12 = StringSlicer.substring();
				divisor8 = seed12;
			} else {
				detectKey = 1;
				seed12 = 1;
				divisor8 = 1;
			}
			String detectMessage = StringSlicer.substring(detectKey, seed12 * 2 % divisor8 == 0 ? "" : StringSlicer.substring(65, ""));
			String text8;
			StringBuilder detectBuilder;
			int step18;
			if (Integer.parseInt("") != 0) {
				text8 = "";
				detectBuilder = null;
				step18 = 4;
			} else {
				detectBuilder = new StringBuilder();
				text8 = "";
				step18 = 3;
			}
			String detectName;
			int step19;
			if (step18 != 0) {
				detectName = extractor.getClass().getSimpleName();
				text8 = "";
				step19 = 0;
			} else {
				step19 = step18 + 6;
				detectName = null;
			}
			int minuend;
			int subtrahend;
			if (Integer.parseInt(text8) != 0) {
				step19 += 9;
				minuend = 0;
				subtrahend = 0;
			} else {
				detectBuilder.append(detectName);
				step19 += 4;
				minuend = -4;
				subtrahend = 12;
			}
			int detectSuffixKey;
			int seed13;
			int divisor9;
			if (step19 != 0) {
				detectSuffixKey = minuend - subtrahend;
				seed13 = StringSlicer.substring();
				divisor9 = seed13;
			} else {
				detectSuffixKey = 1;
				seed13 = 1;
				divisor9 = 1;
			}
			String detectSuffix = StringSlicer.substring(detectSuffixKey, seed13 * 3 % divisor9 == 0 ? "" : StringDecoder.toString("", 48));
			String text9;
			int step20;
			if (Integer.parseInt("") != 0) {
				text9 = "";
				step20 = 7;
			} else {
				DcmLog.debug(detectTag, detectMessage, detectBuilder.append(detectSuffix).toString());
				text9 = "";
				step20 = 8;
			}
			int denominator2;
			int numerator2;
			String recognizerTag;
			if (step20 != 0) {
				denominator2 = 184;
				numerator2 = 1224;
				text9 = "";
				recognizerTag = tag;
			} else {
				numerator2 = 256;
				denominator2 = 256;
				recognizerTag = null;
			}
			int recognizerKey;
			int seed14;
			int divisor10;
			if (Integer.parseInt(text9) != 0) {
				recognizerKey = 1;
				seed14 = 1;
				divisor10 = 1;
			} else {
				recognizerKey = numerator2 / denominator2;
				seed14 = StringSlicer.substring();
				divisor10 = seed14;
			}
			String recognizerMessage = StringSlicer.substring(recognizerKey, seed14 * 4 % divisor10 != 0 ? StringSlicer.substring(1, "") : "");
			String text10;
			StringBuilder recognizerBuilder;
			int step21;
			if (Integer.parseInt("") != 0) {
				text10 = "";
				recognizerBuilder = null;
				step21 = 7;
			} else {
				recognizerBuilder = new StringBuilder();
				text10 = "";
				step21 = 8;
			}
			int recognizerPrefixKey;
			if (step21 != 0) {
				recognizerPrefixKey = -65;
				text10 = "";
			} else {
				recognizerPrefixKey = 1;
			}
			int seed15;
			int divisor11;
			int factor5;
			if (Integer.parseInt(text10) != 0) {
				seed15 = 1;
				divisor11 = 1;
				factor5 = 1;
			} else {
				seed15 = StringSlicer.substring();
				divisor11 = seed15;
				factor5 = 5;
			}
			String recognizerPrefix = StringSlicer.substring(recognizerPrefixKey, seed15 * factor5 % divisor11 == 0 ? "" : StringSlicer.substring(104, ""));
			Class extractorClass;
			int step22;
			String text11;
			if (Integer.parseInt("") != 0) {
				text11 = "";
				extractorClass = null;
				step22 = 5;
			} else {
				recognizerBuilder.append(recognizerPrefix);
				extractorClass = extractor.getClass();
				step22 = 12;
				text11 = "";
			}
			String recognizerText;
			if (step22 != 0) {
				recognizerText = recognizerBuilder.append(extractorClass.getSimpleName()).toString();
				text11 = "";
			} else {
				recognizerText = null;
			}
			int step23;
			SpeechRecognizer recognizer;
			int addedFactor;
			if (Integer.parseInt(text11) != 0) {
				step23 = 6;
				recognizer = null;
				addedFactor = 5;
			} else {
				DcmLog.debug(recognizerTag, recognizerMessage, recognizerText);
				addedFactor = 5;
				// The recognizer receives the engine as its event listener, together with the
				// recorder, the extractor and the shared logger. The constant 30000 is written
				// into the debug line that follows.
				recognizer = new SpeechRecognizer(30000, this, recorder, extractor, loggerDefault);
				text11 = "";
				step23 = 13;
			}
			String timeoutTag;
			if (step23 != 0) {
				text11 = "";
				timeoutTag = tag;
			} else {
				timeoutTag = null;
				recognizer = null;
			}
			int seed16;
			int timeoutKey;
			if (Integer.parseInt(text11) != 0) {
				seed16 = 1;
				timeoutKey = 1;
			} else {
				seed16 = StringSlicer.substring();
				timeoutKey = 2337;
			}
			String timeoutMessage = StringSlicer.substring(timeoutKey, seed16 * 5 % seed16 == 0 ? "" : StringDecoder.toString("", 72));
			String text12;
			StringBuilder timeoutBuilder;
			int step24;
			if (Integer.parseInt("") != 0) {
				text12 = "";
				timeoutBuilder = null;
				step24 = 10;
			} else {
				timeoutBuilder = new StringBuilder();
				text12 = "";
				step24 = 9;
			}
			int seed17;
			int divisor12;
			int factor7;
			if (Integer.parseInt(step24 != 0 ? "" : text12) != 0) {
				seed17 = 1;
				divisor12 = 1;
				factor7 = 1;
			} else {
				seed17 = StringSlicer.substring();
				divisor12 = seed17;
				factor7 = 3;
			}
			String timeoutPrefix = StringSlicer.substring(133, seed17 * factor7 % divisor12 == 0 ? "" : StringSlicer.substring(20, ""));
			String text13;
			Class recognizerClass;
			int step25;
			if (Integer.parseInt("") != 0) {
				text13 = "";
				recognizerClass = null;
				step25 = 8;
			} else {
				timeoutBuilder.append(timeoutPrefix);
				recognizerClass = recognizer.getClass();
				text13 = "";
				step25 = 3;
			}
			int timeoutLabelKey;
			if (step25 != 0) {
				timeoutBuilder.append(recognizerClass.getSimpleName());
				timeoutLabelKey = 99;
				text13 = "";
			} else {
				timeoutLabelKey = 0;
			}
			int seed18;
			if (Integer.parseInt(text13) != 0) {
				timeoutLabelKey = 1;
				seed18 = 1;
			} else {
				timeoutLabelKey -= 23;
				seed18 = StringSlicer.substring();
			}
			String timeoutLabel = StringSlicer.substring(timeoutLabelKey, seed18 * 3 % seed18 == 0 ? "" : StringDecoder.toString("", 100));
			if (Integer.parseInt("") == 0) {
				timeoutBuilder.append(timeoutLabel);
				// Logs the same constant that was passed to the SpeechRecognizer constructor, so
				// the trace records what was used.
				timeoutBuilder.append(30000);
			}
			DcmLog.debug(timeoutTag, timeoutMessage, timeoutBuilder.toString());
			// Sets the model's capture file, deleting any existing file and creating an empty one.
			// A missing storage permission or a file that cannot be replaced or created throws an
			// IOException from here. That happens before any engine field is assigned.
			model.setOutputPath(captureFile);
			int addend5;
			int pathStep;
			String pathTag;
			int pathKey;
			if (Integer.parseInt("") != 0) {
				addend5 = 0;
				pathStep = 13;
				pathTag = null;
				pathKey = 1;
			} else {
				addend5 = 119;
				pathTag = tag;
				pathKey = 5;
				pathStep = 7;
			}
			int seed19;
			int divisor13;
			if (pathStep != 0) {
				pathKey += addend5;
				seed19 = StringSlicer.substring();
				divisor13 = seed19;
			} else {
				seed19 = 1;
				divisor13 = 1;
			}
			String pathMessage = StringSlicer.substring(pathKey, seed19 * 5 % divisor13 != 0 ? StringDecoder.toString("", 52) : "");
			String text14;
			StringBuilder pathBuilder;
			int step27;
			if (Integer.parseInt("") != 0) {
				text14 = "";
				pathBuilder = null;
				step27 = 13;
			} else {
				pathBuilder = new StringBuilder();
				text14 = "";
				step27 = 10;
			}
			String modelName;
			if (step27 != 0) {
				modelName = model.getClass().getSimpleName();
				text14 = "";
			} else {
				modelName = null;
			}
			int addend6;
			int addend7;
			int step28;
			if (Integer.parseInt(text14) != 0) {
				addend6 = 0;
				addend7 = 0;
				step28 = 11;
			} else {
				pathBuilder.append(modelName);
				addend6 = 127;
				addend7 = -84;
				step28 = 5;
			}
			int pathLabelKey;
			int seed20;
			if (step28 != 0) {
				pathLabelKey = addend7 + addend6;
				seed20 = StringSlicer.substring();
			} else {
				seed20 = 1;
				pathLabelKey = 1;
			}
			String pathLabel = StringSlicer.substring(pathLabelKey, seed20 * 2 % seed20 != 0 ? StringSlicer.substring(79, "") : "");
			String text15;
			int step29;
			if (Integer.parseInt("") != 0) {
				text15 = "";
				step29 = 5;
			} else {
				pathBuilder.append(pathLabel);
				// The capture path is appended as given, so a null path appears as "null" in the
				// trace.
				pathBuilder.append(captureFile);
				text15 = "";
				step29 = 14;
			}
			if (step29 != 0) {
				DcmLog.debug(pathTag, pathMessage, pathBuilder.toString());
				// Gain and the fixed delay are set on the recorder after it has been handed to the
				// recognizer, but before the model is registered and the fields are published.
				recorder.setParameter(gain, defaultDelay);
				text15 = "";
			}
			int step30;
			int factor8;
			int factor9;
			String gainTag;
			if (Integer.parseInt(text15) != 0) {
				step30 = 15;
				factor8 = 0;
				factor9 = 0;
				gainTag = null;
			} else {
				factor9 = 29;
				factor8 = 39;
				gainTag = tag;
				step30 = 14;
			}
			int seed21;
			int gainKey;
			int divisor14;
			if (step30 != 0) {
				seed21 = StringSlicer.substring();
				gainKey = factor9 * factor8;
				divisor14 = seed21;
			} else {
				seed21 = 1;
				divisor14 = 1;
				gainKey = 1;
			}
			String gainMessage = StringSlicer.substring(gainKey, seed21 * 3 % divisor14 != 0 ? StringSlicer.substring(25, "") : "");
			String text16;
			StringBuilder gainBuilder;
			int step31;
			if (Integer.parseInt("") != 0) {
				text16 = "";
				gainBuilder = null;
				step31 = 13;
			} else {
				gainBuilder = new StringBuilder();
				text16 = "";
				step31 = 4;
			}
			String recorderName;
			if (step31 != 0) {
				recorderName = recorder.getClass().getSimpleName();
				text16 = "";
			} else {
				recorderName = null;
			}
			int factor10;
			int factor11;
			int step32;
			if (Integer.parseInt(text16) != 0) {
				factor10 = 0;
				factor11 = 0;
				step32 = 7;
			} else {
				gainBuilder.append(recorderName);
				factor11 = 61;
				factor10 = 7;
				step32 = 9;
			}
			int gainLabelKey;
			int seed22;
			int divisor15;
			if (step32 != 0) {
				gainLabelKey = factor10 * factor11;
				seed22 = StringSlicer.substring();
				divisor15 = seed22;
			} else {
				gainLabelKey = 1;
				seed22 = 1;
				divisor15 = 1;
			}
			String gainLabel = StringSlicer.substring(gainLabelKey, seed22 * 2 % divisor15 == 0 ? "" : StringDecoder.toString("", 5));
			if (Integer.parseInt("") == 0) {
				gainBuilder.append(gainLabel);
				gainBuilder.append(gain);
			}
			int seed23;
			int divisor16;
			int factor12;
			if (Integer.parseInt("") != 0) {
				seed23 = 1;
				divisor16 = 1;
				factor12 = 1;
			} else {
				seed23 = StringSlicer.substring();
				divisor16 = seed23;
				factor12 = 4;
			}
			String delayLabel = StringSlicer.substring(6, seed23 * factor12 % divisor16 != 0 ? StringSlicer.substring(39, "") : "");
			String text17;
			if (Integer.parseInt("") != 0) {
				text17 = "";
				addStep = 4;
			} else {
				gainBuilder.append(delayLabel);
				// The debug line ends with the delay value, so both recorder parameters can be
				// checked in one entry.
				gainBuilder.append(defaultDelay);
				text17 = "";
			}
			if (addStep != 0) {
				DcmLog.debug(gainTag, gainMessage, gainBuilder.toString());
				// Registration is the step that releaseResources undoes with removeRecognizer. It
				// can throw InvalidParameterException or InvalidStateException, and either one
				// stops setup before the fields are set.
				recognizer.addRecognizer(model);
				text17 = "";
			}
			int addend8;
			int addend9;
			String addedTag;
			if (Integer.parseInt(text17) != 0) {
				addend8 = 0;
				addend9 = 0;
				addedStep = 12;
				addedTag = null;
			} else {
				addend9 = 17;
				addend8 = 60;
				addedTag = tag;
			}
			int addedKey;
			int seed24;
			int divisor17;
			if (addedStep != 0) {
				addedKey = addend9 + addend8;
				seed24 = StringSlicer.substring();
				divisor17 = seed24;
			} else {
				seed24 = 1;
				divisor17 = 1;
				addedKey = 1;
			}
			String addedMessage = StringSlicer.substring(addedKey, seed24 * 4 % divisor17 != 0 ? StringSlicer.substring(104, "") : "");
			String text18;
			int step33;
			StringBuilder addedBuilder;
			if (Integer.parseInt("") != 0) {
				text18 = "";
				step33 = 5;
				addedBuilder = null;
			} else {
				addedBuilder = new StringBuilder();
				text18 = "";
				step33 = 3;
			}
			int seed25;
			int divisor18;
			if (Integer.parseInt(step33 != 0 ? "" : text18) != 0) {
				seed25 = 1;
				divisor18 = 1;
				addedFactor = 1;
			} else {
				seed25 = StringSlicer.substring();
				divisor18 = seed25;
			}
			String addedPrefix = StringSlicer.substring(4, seed25 * addedFactor % divisor18 == 0 ? "" : StringSlicer.substring(62, ""));
			int step34;
			String text19;
			Class addedClass;
			if (Integer.parseInt("") != 0) {
				step34 = 6;
				text19 = "";
				addedClass = null;
			} else {
				addedBuilder.append(addedPrefix);
				addedClass = model.getClass();
				text19 = "";
				step34 = 7;
			}
			if (step34 != 0) {
				addedBuilder.append(addedClass.getSimpleName());
				text19 = "";
			}
			int seed26;
			int addedSuffixKey;
			if (Integer.parseInt(text19) != 0) {
				seed26 = 1;
				addedSuffixKey = 1;
			} else {
				seed26 = StringSlicer.substring();
				addedSuffixKey = 3;
			}
			String addedSuffix = StringSlicer.substring(addedSuffixKey, seed26 * 4 % seed26 != 0 ? StringDecoder.toString("", 60) : "");
			String text20;
			int step35;
			if (Integer.parseInt("") != 0) {
				text20 = "";
				step35 = 10;
			} else {
				DcmLog.debug(addedTag, addedMessage, addedBuilder.append(addedSuffix).toString());
				text20 = "";
				step35 = 7;
			}
			String finalTag;
			if (step35 != 0) {
				text20 = "";
				finalTag = tag;
			} else {
				finalTag = null;
			}
			int seed27;
			int divisor19;
			int finalKey;
			if (Integer.parseInt(text20) != 0) {
				seed27 = 1;
				divisor19 = 1;
				finalKey = 1;
			} else {
				seed27 = StringSlicer.substring();
				finalKey = -5;
				divisor19 = seed27;
			}
			String finalMessage = StringSlicer.substring(finalKey, seed27 * 4 % divisor19 != 0 ? StringSlicer.substring(100, "") : "");
			int finalDetailKey;
			int step36;
			if (Integer.parseInt("") != 0) {
				finalDetailKey = 1;
				step36 = 13;
			} else {
				finalDetailKey = 197;
				step36 = 10;
			}
			int seed28;
			int divisor20;
			if (step36 != 0) {
				seed28 = StringSlicer.substring();
				divisor20 = seed28;
			} else {
				seed28 = 1;
				divisor20 = 1;
			}
			String finalDetail = StringSlicer.substring(finalDetailKey, seed28 * 4 % divisor20 == 0 ? "" : StringSlicer.substring(79, ""));
			String text21;
			if (Integer.parseInt("") != 0) {
				assignStep = 6;
				text21 = "";
			} else {
				DcmLog.debug(finalTag, finalMessage, finalDetail);
				// The extractor field is assigned first among the three, right after the final
				// setup trace.
				voiceExtractor = extractor;
				text21 = "";
			}
			if (assignStep != 0) {
				// The model field is set next; releaseResources needs it to remove the model
				// before disposal.
				recognizerModel = model;
				text21 = "";
			}
			int step37;
			if (Integer.parseInt(text21) != 0) {
				pendingText = text21;
				step37 = 7;
			} else {
				// The recognizer field is set last. Once it is non-null, start2 and cancel2 accept
				// calls.
				this.recognizer = recognizer;
				step37 = 13;
			}
			if (step37 == 0) {
				flagText = pendingText;
				tag = null;
			}
			int seed29;
			int divisor21;
			if (Integer.parseInt(flagText) != 0) {
				seed29 = 1;
				exitKey = 1;
				divisor21 = 1;
			} else {
				seed29 = StringSlicer.substring();
				divisor21 = seed29;
			}
			DcmLog.exit(tag, StringSlicer.substring(exitKey, seed29 * 3 % divisor21 == 0 ? "" : StringSlicer.substring(10, "")));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Builds the extractor's detection settings from the class constants alone. The values are gap
	 * time defaultOffset, maximum time maxUtteranceTime, the fixed nrType and
	 * levelCalculationType, and notify interval levelNotifyInterval. Each call returns a new
	 * DetectParameter, and the settings are logged through Util.formatDetectParameter before it is
	 * returned.
	 */
	private VoiceExtractorDefault.DetectParameter createDetectParameter(RecognitionParameterEntity recognitionParameter) {
		try {
			String flagText = "";
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 4 % seed == 0) {
				enterText = "";
			} else {
				enterText = StringSlicer.substring(83, "");
			}
			int parsed = Integer.parseInt("");
			String pendingText = "";
			int step;
			String text;
			if (parsed != 0) {
				step = 14;
				text = "";
			} else {
				enterText = StringDecoder.toString(enterText, -99);
				step = 13;
				text = "";
			}
			VoiceExtractorDefault.DetectParameter detectParameter;
			if (step != 0) {
				DcmLog.enter(tag, enterText);
				detectParameter = new VoiceExtractorDefault.DetectParameter();
				text = "";
			} else {
				detectParameter = null;
			}
			int parsed2 = Integer.parseInt(text);
			int counter = 0;
			int step2;
			if (parsed2 != 0) {
				detectParameter = null;
				step2 = 4;
			} else {
				// Gap time and maximum time are set first, in that order, on the new object.
				detectParameter.setUtteranceGapTime(defaultOffset);
				text = "";
				step2 = 10;
			}
			if (step2 != 0) {
				detectParameter.setUtteranceMaxTime(maxUtteranceTime);
				text = "";
				step2 = 0;
			} else {
				step2 += 8;
			}
			int parsed3 = Integer.parseInt(text);
			int debugStep = 12;
			int step3;
			if (parsed3 != 0) {
				step3 = step2 + 4;
			} else {
				// The static fields chosen once in the static initializer are copied into each new
				// parameter object.
				detectParameter.setNrType(nrType);
				step3 = step2 + 12;
				text = "";
			}
			if (step3 != 0) {
				detectParameter.setLevelCalculationType(levelCalculationType);
				text = "";
			} else {
				counter = step3 + 6;
			}
			if (Integer.parseInt(text) != 0) {
				counter += 10;
			} else {
				detectParameter.setLevelNotifyInterval(levelNotifyInterval);
				counter += 7;
			}
			int exitSeed = 1;
			int seed2;
			String debugTag;
			if (counter != 0) {
				seed2 = StringDecoder.seed();
				debugTag = tag;
			} else {
				debugTag = null;
				seed2 = 1;
			}
			String message;
			if (seed2 * 2 % seed2 == 0) {
				message = "";
			} else {
				message = StringDecoder.toString("", 97);
			}
			if (Integer.parseInt("") != 0) {
				pendingText = "";
				debugStep = 6;
			} else {
				message = StringDecoder.toString(message, 117);
			}
			if (debugStep != 0) {
				// Util.formatDetectParameter turns the finished object into the debug text, so the
				// log shows exactly what the extractor will receive.
				DcmLog.debug(debugTag, message, Util.formatDetectParameter(detectParameter));
			} else {
				flagText = pendingText;
			}
			if (Integer.parseInt(flagText) != 0) {
				tag = null;
			} else {
				exitSeed = StringDecoder.seed();
			}
			DcmLog.exit(tag, StringDecoder.toString(exitSeed * 5 % exitSeed != 0 ? StringSlicer.substring(36, "") : "", 6));
			return detectParameter;
		} catch (SoundModelEngine$IOException e) {
			return null;
		}
	}

	/**
	 * Builds the auto-recognize settings. Auto start and auto stop are always enabled, and the
	 * stop time is always recognizeAutoStopTime. The start timeout comes from the recognition
	 * parameter when isSetAutoStartValue() is true, and from delay otherwise. recognitionParameter
	 * must be non-null because its methods are called directly.
	 */
	private VoiceExtractorDefault.AutoRecognizeParameter createAutoRecognizeParameter(RecognitionParameterEntity recognitionParameter, int delay) {
		String flagText = "";
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 4 % seed != 0) {
				enterText = StringDecoder.toString("", 52);
			} else {
				enterText = "";
			}
			int step;
			if (Integer.parseInt("") != 0) {
				step = 13;
			} else {
				enterText = StringDecoder.toString(enterText, 559);
				step = 5;
			}
			VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;
			if (step != 0) {
				DcmLog.enter(tag, enterText);
				autoRecognizeParameter = new VoiceExtractorDefault.AutoRecognizeParameter();
			} else {
				autoRecognizeParameter = null;
			}
			int exitSeed = 1;
			autoRecognizeParameter.setRecognizeAutoStart(autoStartEnabled);
			// Example: with no auto-start value set and delay 5000, the timeout becomes 5000. With
			// a value set, getAutomaticUtteranceStartingTimeoutTime() is used and delay is
			// ignored.
			if (recognitionParameter.isSetAutoStartValue()) {
				autoRecognizeParameter.setRecognizeAutoStartTimeout(recognitionParameter.getAutomaticUtteranceStartingTimeoutTime());
			} else {
				autoRecognizeParameter.setRecognizeAutoStartTimeout(delay);
			}
			autoRecognizeParameter.setRecognizeAutoStop(autoStopEnabled);
			if (Integer.parseInt("") == 0) {
				autoRecognizeParameter.setRecognizeAutoStopTime(recognizeAutoStopTime);
			}
			int seed2 = StringDecoder.seed();
			String message;
			if (seed2 * 2 % seed2 != 0) {
				message = StringSlicer.substring(4, "");
			} else {
				message = "";
			}
			int step2;
			String text;
			if (Integer.parseInt("") != 0) {
				step2 = 8;
				text = "";
			} else {
				message = StringDecoder.toString(message, -45);
				text = "";
				step2 = 7;
			}
			if (step2 != 0) {
				// The finished object is formatted by Util.formatAutoRecognizeParameter for the
				// debug log before it is returned.
				DcmLog.debug(tag, message, Util.formatAutoRecognizeParameter(autoRecognizeParameter));
			} else {
				flagText = text;
			}
			if (Integer.parseInt(flagText) != 0) {
				tag = null;
			} else {
				exitSeed = StringDecoder.seed();
			}
			DcmLog.exit(tag, StringDecoder.toString(exitSeed * 2 % exitSeed == 0 ? "" : StringSlicer.substring(117, ""), 68));
			return autoRecognizeParameter;
		} catch (SoundModelEngine$IOException e) {
			return null;
		}
	}

	/**
	 * Synchronous form of dispatchEvent. Every event in this class goes through it, so the
	 * notifier runs on the thread that made the recognizer or extractor callback.
	 */
	private void dispatchEvent(EventType eventType, Object object) {
		try {
			dispatchEvent(eventType, object, false);
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Logs the event type, the payload and the async flag, then delivers the event to the
	 * notifier. With asyncEvent false, notifyEvent runs before this method returns; with true, it
	 * runs on a new thread. Nothing is delivered when the notifier is null. The third argument of
	 * notifyEvent is always null here.
	 */
	private void dispatchEvent(final EventType eventType, final Object object, boolean asyncEvent) {
		try {
			String tag = SoundModelEngine.logTag;
			int parsed = Integer.parseInt("");
			int exitSeed = 1;
			int seed;
			int key;
			if (parsed != 0) {
				seed = 1;
				key = 1;
			} else {
				seed = StringSlicer.substring();
				key = 6;
			}
			String enterText = StringSlicer.substring(key, seed * 4 % seed != 0 ? StringDecoder.toString("", 39) : "");
			int parsed2 = Integer.parseInt("");
			int step = 9;
			int messageKey;
			int step2;
			if (parsed2 != 0) {
				messageKey = 0;
				step2 = 9;
			} else {
				DcmLog.enter(tag, enterText);
				messageKey = 59;
				step2 = 8;
			}
			int seed2;
			if (step2 != 0) {
				messageKey -= 58;
				seed2 = StringSlicer.substring();
			} else {
				messageKey = 1;
				seed2 = 1;
			}
			String message = StringSlicer.substring(messageKey, seed2 * 2 % seed2 != 0 ? StringDecoder.toString("", 109) : "");
			String text;
			StringBuilder builder;
			if (Integer.parseInt("") != 0) {
				text = "";
				builder = null;
			} else {
				builder = new StringBuilder();
				text = "";
				step = 10;
			}
			if (step != 0) {
				builder.append(tag);
				text = "";
			}
			int seed3;
			int typeKey;
			if (Integer.parseInt(text) != 0) {
				seed3 = 1;
				typeKey = 1;
			} else {
				seed3 = StringSlicer.substring();
				typeKey = -61;
			}
			String typeLabel = StringSlicer.substring(typeKey, seed3 * 3 % seed3 != 0 ? StringSlicer.substring(82, "") : "");
			if (Integer.parseInt("") == 0) {
				builder.append(typeLabel);
				builder.append(eventType);
			}
			int seed4;
			int divisor;
			int factor;
			if (Integer.parseInt("") != 0) {
				seed4 = 1;
				divisor = 1;
				factor = 1;
			} else {
				seed4 = StringSlicer.substring();
				factor = 4;
				divisor = seed4;
			}
			String valueLabel = StringSlicer.substring(925, seed4 * factor % divisor == 0 ? "" : StringDecoder.toString("", 35));
			if (Integer.parseInt("") == 0) {
				builder.append(valueLabel);
				// The payload is appended through append(Object), so null payloads, such as those
				// of the speech start and end events, show up as "null".
				builder.append(object);
			}
			int seed5;
			int divisor2;
			int factor2;
			if (Integer.parseInt("") != 0) {
				seed5 = 1;
				divisor2 = 1;
				factor2 = 1;
			} else {
				seed5 = StringSlicer.substring();
				factor2 = 3;
				divisor2 = seed5;
			}
			String asyncLabel = StringSlicer.substring(145, seed5 * factor2 % divisor2 != 0 ? StringDecoder.toString("", 72) : "");
			if (Integer.parseInt("") == 0) {
				builder.append(asyncLabel);
				asyncLabel = String.valueOf(asyncEvent);
			}
			DcmLog.debug(tag, message, builder.append(asyncLabel).toString());
			// The notifier is null-checked once, on the dispatching thread, before either delivery
			// path is chosen.
			EventNotifier notifier = this.listener;
			if (notifier != null) {
				if (asyncEvent) {
					// Each asynchronous event gets its own new Thread. Separate threads give no
					// ordering guarantee, so two asynchronous events may reach the notifier in
					// either order.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								SoundModelEngine engine = SoundModelEngine.this;
								EventNotifier listener;
								EventType type;
								if (Integer.parseInt("") != 0) {
									listener = null;
									type = null;
								} else {
									// The worker reads the notifier again through getListener when
									// it runs, not the local captured above. The field is assigned
									// only in the constructor, so both reads see the same
									// notifier.
									listener = SoundModelEngine.getListener(engine);
									type = eventType;
								}
								listener.notifyEvent(type, object, null);
							} catch (SoundModelEngine$IOException e) {
							}
						}
					}).start();
				} else {
					// Synchronous delivery: an exception thrown by notifyEvent propagates back
					// into the recognizer or extractor callback that triggered it.
					notifier.notifyEvent(eventType, object, null);
				}
			}
			int exitKey;
			if (Integer.parseInt("") != 0) {
				exitKey = 1;
			} else {
				exitSeed = StringSlicer.substring();
				exitKey = 40;
			}
			DcmLog.exit(tag, StringSlicer.substring(exitKey, exitSeed * 4 % exitSeed != 0 ? StringDecoder.toString("", 125) : ""));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Synchronous form of dispatchError, used by recordStarted so that its aborts are delivered
	 * before that callback returns.
	 */
	private void dispatchError(ErrorInfoEntity errorInfo) {
		try {
			dispatchError(errorInfo, false);
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Logs the error type and the async flag, then sends errorInfo to the notifier's notifyAbort,
	 * either on the calling thread or on a new thread. A null errorInfo is accepted for logging:
	 * the type text then falls back to a fixed string instead of calling getErrorType. Nothing is
	 * delivered when the notifier is null.
	 */
	private void dispatchError(final ErrorInfoEntity errorInfo, boolean asyncEvent) {
		try {
			String tag = SoundModelEngine.logTag;
			int seed = StringDecoder.seed();
			String enterText;
			if (seed * 4 % seed == 0) {
				enterText = "";
			} else {
				enterText = StringDecoder.toString("", 57);
			}
			int parsed = Integer.parseInt("");
			int step = 10;
			int step2;
			if (parsed != 0) {
				step2 = 13;
			} else {
				enterText = StringDecoder.toString(enterText, -25);
				step2 = 10;
			}
			int seed3 = 1;
			int seed2;
			if (step2 != 0) {
				DcmLog.enter(tag, enterText);
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			String message;
			if (seed2 * 3 % seed2 != 0) {
				message = StringDecoder.toString("", 33);
			} else {
				message = "";
			}
			String text;
			if (Integer.parseInt("") != 0) {
				step = 6;
				text = "";
			} else {
				message = StringDecoder.toString(message, 3599);
				text = "";
			}
			StringBuilder builder;
			if (step != 0) {
				builder = new StringBuilder();
				text = "";
			} else {
				builder = null;
			}
			if (Integer.parseInt(text) == 0) {
				builder.append(tag);
				seed3 = StringDecoder.seed();
			}
			StringBuilder typeText = builder.append(StringDecoder.toString(seed3 * 2 % seed3 == 0 ? "" : StringSlicer.substring(81, ""), 53));
			String errorType;
			// Only the null check protects getErrorType(); a non-null entity with a null error
			// type would fail at toString().
			if (errorInfo != null) {
				errorType = errorInfo.getErrorType().toString();
			} else {
				int seed4 = StringDecoder.seed();
				errorType = StringDecoder.toString(seed4 * 5 % seed4 == 0 ? "" : StringSlicer.substring(83, ""), 5);
			}
			StringBuilder errorText = typeText.append(errorType);
			int seed5 = StringDecoder.seed();
			String asyncLabel;
			if (seed5 * 3 % seed5 != 0) {
				asyncLabel = StringSlicer.substring(114, "");
			} else {
				asyncLabel = "";
			}
			DcmLog.debug(tag, message, errorText.append(Integer.parseInt("") == 0 ? StringDecoder.toString(asyncLabel, 5) : asyncLabel).append(String.valueOf(asyncEvent)).toString());
			EventNotifier notifier = this.listener;
			if (notifier != null) {
				if (asyncEvent) {
					// As in dispatchEvent, an asynchronous abort runs on its own new thread and
					// re-reads the notifier through getListener.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								SoundModelEngine engine = SoundModelEngine.this;
								EventNotifier listener;
								ErrorInfoEntity entity;
								if (Integer.parseInt("") != 0) {
									listener = null;
									entity = null;
								} else {
									listener = SoundModelEngine.getListener(engine);
									entity = errorInfo;
								}
								// The null argument is cast to SoundModel so that the compiler
								// picks the notifyAbort overload that takes a SoundModel.
								listener.notifyAbort(entity, (SoundModel) null);
							} catch (SoundModelEngine$IOException e) {
							}
						}
					}).start();
				} else {
					// Synchronous delivery, with the same overload selection as the threaded path.
					notifier.notifyAbort(errorInfo, (SoundModel) null);
				}
			}
			int seed6 = StringDecoder.seed();
			DcmLog.exit(tag, StringDecoder.toString(seed6 * 3 % seed6 == 0 ? "" : StringSlicer.substring(114, ""), 203));
		} catch (SoundModelEngine$IOException e) {
		}
	}

	/**
	 * Recognizer that SpeechRecognizer drives through addRecognizer, start, cancel and reset. Its
	 * start opens the file set by setOutputPath and hands the utterance stream, the output stream
	 * and the result listener to a writer task on a new thread. The completed, cancelled and
	 * running flags are the instance's shared state, and code outside the instance reaches them
	 * through static accessors.
	 */
	public class RecognizerSoundModel implements Recognizer {

		private static final int frameSize = 24;
		/**
		 * Capture file path. It is written by setOutputPath during engine setup and read by start
		 * when recording begins, so setOutputPath must come first.
		 */
		private String outputPath;
		/**
		 * Per-instance log tag derived from the simple class name, used by every trace in this
		 * class and returned by getLogTag.
		 */
		private final String logTag = "".concat(RecognizerSoundModel.class.getSimpleName());
		/**
		 * Completion flag. Its only accessors, isCompleted and setCompleted, are synchronized on
		 * the instance, so a value written on the writer thread is seen by readers on other
		 * threads.
		 */
		private boolean completed = false;
		/**
		 * Set by cancel and by reset, and read through isCancelled. Nothing in this class clears
		 * it again after construction.
		 */
		private boolean cancelled;
		/**
		 * Set true by start just before the writer thread launches, and again on every stream
		 * update; it can also be changed through setRunning.
		 */
		private boolean running;
		private Context context;

		/**
		 * Starts with cancelled and running false and completed false. The context is kept for the
		 * storage permission check in setOutputPath.
		 */
		public RecognizerSoundModel(Context context) {
			int seed = StringSlicer.substring();
			DcmLog.enter(logTag, StringSlicer.substring(5, seed * 5 % seed == 0 ? "" : StringSlicer.substring(86, "")));
			cancelled = false;
			running = false;
			this.context = context;
			int seed2 = StringSlicer.substring();
			DcmLog.exit(logTag, StringSlicer.substring(1443, seed2 * 5 % seed2 != 0 ? StringSlicer.substring(105, "") : ""));
		}

		/**
		 * Static accessor used by the anonymous StreamListener in start to reach this instance's
		 * tag.
		 */
		public static String getLogTag(RecognizerSoundModel model) {
			return model.logTag;
		}

		/**
		 * Static read of running, for code that holds a model reference but is not inside the
		 * instance.
		 */
		public static boolean isRunning(RecognizerSoundModel model) {
			return model.running;
		}

		/**
		 * Static read of cancelled, the flag that cancel and reset set.
		 */
		public static boolean isCancelled(RecognizerSoundModel model) {
			return model.cancelled;
		}

		@Override
		public void cancel() {
			String flagText = "";
			try {
				String tag = logTag;
				int parsed = Integer.parseInt("");
				int exitSeed = 1;
				int seed;
				int divisor;
				int factor;
				if (parsed != 0) {
					seed = 1;
					divisor = 1;
					factor = 1;
				} else {
					seed = StringDecoder.seed();
					divisor = seed;
					factor = 3;
				}
				String enterText;
				if (seed * factor % divisor != 0) {
					enterText = StringSlicer.substring(40, "");
				} else {
					enterText = "";
				}
				int step;
				String text;
				if (Integer.parseInt("") != 0) {
					step = 14;
					text = "";
				} else {
					enterText = StringDecoder.toString(enterText, 6);
					text = "";
					step = 4;
				}
				String exitTag = null;
				RecognizerSoundModel model;
				if (step != 0) {
					DcmLog.enter(tag, enterText);
					model = this;
				} else {
					flagText = text;
					model = null;
				}
				int step2;
				if (Integer.parseInt(flagText) != 0) {
					step2 = 10;
				} else {
					// The only state change in cancel; the remaining lines are trace logging.
					model.cancelled = true;
					exitTag = logTag;
					step2 = 2;
				}
				if (step2 != 0) {
					exitSeed = StringDecoder.seed();
				}
				DcmLog.exit(exitTag, StringDecoder.toString(exitSeed * 3 % exitSeed != 0 ? StringDecoder.toString("", 7) : "", -124));
			} catch (SoundModelEngine$IOException e) {
			}
		}

		@Override
		public String getProperty(PropertyKey key) {
			String flagText = "";
			try {
				String tag = logTag;
				int parsed = Integer.parseInt("");
				int factor = 5;
				int exitSeed = 1;
				int step;
				int enterKey;
				if (parsed != 0) {
					step = 5;
					enterKey = 1;
				} else {
					enterKey = 4;
					step = 12;
				}
				int seed;
				if (step != 0) {
					seed = StringSlicer.substring();
				} else {
					seed = 1;
				}
				String enterText = StringSlicer.substring(enterKey, seed * 2 % seed == 0 ? "" : StringSlicer.substring(114, ""));
				int step2;
				String text;
				if (Integer.parseInt("") != 0) {
					step2 = 10;
					text = "";
				} else {
					DcmLog.enter(tag, enterText);
					tag = logTag;
					text = "";
					step2 = 15;
				}
				int divisor;
				if (Integer.parseInt(step2 == 0 ? text : flagText) != 0) {
					divisor = 1;
					factor = 1;
				} else {
					exitSeed = StringSlicer.substring();
					divisor = exitSeed;
				}
				DcmLog.exit(tag, StringSlicer.substring(621, exitSeed * factor % divisor != 0 ? StringSlicer.substring(53, "") : ""));
			} catch (SoundModelEngine$IOException e) {
			}
			return null;
		}

		@Override
		public synchronized boolean isCompleted() {
			return completed;
		}

		@Override
		public void reset() {
			try {
				String flagText = "";
				String tag = logTag;
				int parsed = Integer.parseInt("");
				int step = 13;
				int exitSeed = 1;
				int step2;
				int enterKey;
				if (parsed != 0) {
					step2 = 13;
					enterKey = 1;
				} else {
					enterKey = 183;
					step2 = 6;
				}
				int seed;
				if (step2 != 0) {
					seed = StringSlicer.substring();
				} else {
					seed = 1;
				}
				int remainder = seed * 3 % seed;
				String empty = "";
				String enterText = StringSlicer.substring(enterKey, remainder == 0 ? "" : StringDecoder.toString("", 39));
				int parsed2 = Integer.parseInt("");
				String exitTag = null;
				int factor = 0;
				int step3;
				String text;
				RecognizerSoundModel model;
				boolean value;
				if (parsed2 != 0) {
					step3 = 7;
					text = "";
					model = null;
					value = false;
				} else {
					DcmLog.enter(tag, enterText);
					model = this;
					text = "";
					step3 = 13;
					value = true;
				}
				if (step3 != 0) {
					// value is true at this point, so after a reset isCancelled reports true until
					// something sets the field again.
					model.cancelled = value;
					exitTag = logTag;
				} else {
					flagText = text;
				}
				int factor2;
				if (Integer.parseInt(flagText) != 0) {
					step = 14;
					factor2 = 0;
				} else {
					factor = 47;
					factor2 = 25;
				}
				int seed2;
				int exitKey;
				if (step != 0) {
					seed2 = StringSlicer.substring();
					exitKey = factor * factor2;
					exitSeed = seed2;
				} else {
					seed2 = 1;
					exitKey = 1;
				}
				DcmLog.exit(exitTag, StringSlicer.substring(exitKey, exitSeed * 3 % seed2 != 0 ? StringDecoder.toString("", 70) : empty));
			} catch (SoundModelEngine$IOException e) {
			}
		}

		@Override
		public void start(int samplePerFrameHint, UtteranceStream stream, RecognizerResultListener listener) throws InvalidParameterException, InvalidStateException {
			String tag = logTag;
			String flagText = "";
			int parsed = Integer.parseInt("");
			int factor = 2;
			int exitSeed = 1;
			int seed;
			int divisor;
			int factor2;
			if (parsed != 0) {
				seed = 1;
				divisor = 1;
				factor2 = 1;
			} else {
				seed = StringDecoder.seed();
				divisor = seed;
				factor2 = 2;
			}
			String enterText;
			if (seed * factor2 % divisor != 0) {
				enterText = StringDecoder.toString("", 50);
			} else {
				enterText = "";
			}
			DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(enterText, 165) : enterText);
			// The stored path is copied into path before the local variable is reused for the log
			// tag, so the FileOutputStream below opens the file chosen by setOutputPath.
			String debugTag = this.outputPath;
			String path;
			if (Integer.parseInt("") != 0) {
				path = null;
			} else {
				String currentTag = logTag;
				path = debugTag;
				debugTag = currentTag;
			}
			int seed2 = StringDecoder.seed();
			String message;
			if (seed2 * 3 % seed2 == 0) {
				message = "";
			} else {
				message = StringSlicer.substring(68, "");
			}
			int parsed2 = Integer.parseInt("");
			int step = 13;
			int step2 = 6;
			String pendingText = "";
			int step3;
			String text;
			if (parsed2 != 0) {
				step3 = 13;
				text = "";
			} else {
				message = StringDecoder.toString(message, 137);
				step3 = 6;
				text = "";
			}
			StringBuilder builder;
			if (step3 != 0) {
				builder = new StringBuilder();
				text = "";
			} else {
				builder = null;
			}
			int seed3;
			int divisor2;
			int factor3;
			if (Integer.parseInt(text) != 0) {
				seed3 = 1;
				divisor2 = 1;
				factor3 = 1;
			} else {
				seed3 = StringDecoder.seed();
				divisor2 = seed3;
				factor3 = 5;
			}
			String rateLabel;
			if (seed3 * factor3 % divisor2 == 0) {
				rateLabel = "";
			} else {
				rateLabel = StringDecoder.toString("", 19);
			}
			int parsed3 = Integer.parseInt("");
			int step4 = 8;
			String text2;
			int step5;
			if (parsed3 != 0) {
				text2 = "";
				step5 = 8;
			} else {
				rateLabel = StringDecoder.toString(rateLabel, 2623);
				step5 = 3;
				text2 = "";
			}
			if (step5 != 0) {
				builder.append(rateLabel);
				// The frame-size hint is only written into the debug line.
				builder.append(samplePerFrameHint);
				text2 = "";
			}
			int seed4;
			int divisor3;
			int factor4;
			if (Integer.parseInt(text2) != 0) {
				seed4 = 1;
				divisor3 = 1;
				factor4 = 1;
			} else {
				seed4 = StringDecoder.seed();
				divisor3 = seed4;
				factor4 = 2;
			}
			String pathLabel;
			if (seed4 * factor4 % divisor3 != 0) {
				pathLabel = StringSlicer.substring(24, "");
			} else {
				pathLabel = "";
			}
			// Completes the debug line with the output path, using the tag and message prepared
			// above.
			LogMessageBuilder.append(builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(pathLabel, 61) : pathLabel),
					this.outputPath, debugTag, message);
			FileOutputStream fos;
			int step6;
			try {
				// The false append flag truncates the file, so each start overwrites the file that
				// setOutputPath created instead of appending to a previous take.
				fos = new FileOutputStream(path, false);
				step6 = 9;
			} catch (IOException e) {
				int seed5;
				int divisor4;
				String errorTag;
				if (Integer.parseInt("") != 0) {
					seed5 = 1;
					divisor4 = 1;
					errorTag = null;
				} else {
					errorTag = logTag;
					seed5 = StringDecoder.seed();
					divisor4 = seed5;
				}
				String errorMessage;
				if (seed5 * 5 % divisor4 == 0) {
					errorMessage = "";
				} else {
					errorMessage = StringDecoder.toString("", 72);
				}
				int parsed4 = Integer.parseInt("");
				int step7 = 10;
				String text3;
				if (parsed4 != 0) {
					step4 = 10;
					text3 = "";
				} else {
					errorMessage = StringDecoder.toString(errorMessage, 39);
					text3 = "";
				}
				String exceptionName;
				if (step4 != 0) {
					exceptionName = e.getClass().getSimpleName();
					text3 = "";
				} else {
					exceptionName = null;
				}
				RecognizerSoundModel model;
				if (Integer.parseInt(text3) != 0) {
					model = null;
				} else {
					DcmLog.error(errorTag, errorMessage, exceptionName, e);
					model = this;
				}
				String modelTag = model.logTag;
				int seed6 = StringDecoder.seed();
				String failMessage;
				if (seed6 * 2 % seed6 == 0) {
					failMessage = "";
				} else {
					failMessage = StringDecoder.toString("", 92);
				}
				if (Integer.parseInt("") != 0) {
					step2 = 12;
				} else {
					failMessage = StringDecoder.toString(failMessage, 74);
				}
				int seed7;
				if (step2 != 0) {
					seed7 = StringDecoder.seed();
				} else {
					seed7 = 1;
				}
				String failDetail;
				if (seed7 * 5 % seed7 == 0) {
					failDetail = "";
				} else {
					failDetail = StringSlicer.substring(120, "");
				}
				if (Integer.parseInt("") != 0) {
					pendingText = "";
				} else {
					failDetail = StringDecoder.toString(failDetail, 37);
					step7 = 15;
				}
				if (step7 != 0) {
					DcmLog.debug(modelTag, failMessage, failDetail);
					// The result listener is told about the failure before the exception is
					// thrown, so the recognizer receives a completion with ERROR_INVALID_PARAMETER
					// and StopCause.ERROR even though start fails.
					listener.completed(Ret.ERROR_INVALID_PARAMETER, StopCause.ERROR, 0);
					pendingText = "";
				}
				String exitTag;
				if (Integer.parseInt(pendingText) != 0) {
					exitTag = null;
				} else {
					exitTag = logTag;
					exitSeed = StringDecoder.seed();
				}
				String exitText;
				if (exitSeed * 3 % exitSeed != 0) {
					exitText = StringSlicer.substring(12, "");
				} else {
					exitText = "";
				}
				DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.toString(exitText, 49) : exitText);
				// The IOException becomes the cause of InvalidParameterException, which matches
				// the checked exceptions that Recognizer.start declares.
				throw new InvalidParameterException(e);
			}
			int samplePerFrame;
			try {
				if (false) {
					throw (StreamException) null;
				}
				// The frame size comes from the stream's utterance info and is passed to the
				// writer task below.
				samplePerFrame = stream.getUtteranceInfo().getSamplePerFrame();
				// Every stream update sets running again. The listener is registered before the
				// writer thread starts, so no update arrives before the listener exists.
				stream.setListener(new StreamListener() {
					@Override
					public void notifyStreamUpdated(int lengthWavData) {
						try {
							String flagText = "";
							RecognizerSoundModel model = RecognizerSoundModel.this;
							int parsed = Integer.parseInt("");
							int step = 0;
							String exitTag = null;
							int dividend;
							int divisor;
							String enterTag;
							if (parsed != 0) {
								dividend = 256;
								divisor = 0;
								enterTag = null;
							} else {
								enterTag = RecognizerSoundModel.getLogTag(model);
								divisor = 41;
								dividend = 231;
							}
							int enterKey = dividend / divisor;
							int seed = StringSlicer.substring();
							String enterText = StringSlicer.substring(enterKey, seed * 2 % seed != 0 ? StringDecoder.toString("", 122) : "");
							int parsed2 = Integer.parseInt("");
							String pendingText = "";
							String text;
							RecognizerSoundModel target;
							int step2;
							if (parsed2 != 0) {
								text = "";
								target = null;
								step2 = 13;
							} else {
								DcmLog.enter(enterTag, enterText);
								target = RecognizerSoundModel.this;
								step2 = 2;
								text = "";
							}
							int exitSeed = 1;
							if (step2 != 0) {
								// setRunning is called with true on every notification, whatever
								// lengthWavData is.
								RecognizerSoundModel.setRunning(target, true);
								text = "";
							} else {
								step = step2 + 13;
							}
							if (Integer.parseInt(text) != 0) {
								step += 4;
								pendingText = text;
							} else {
								exitTag = RecognizerSoundModel.getLogTag(RecognizerSoundModel.this);
								step += 9;
							}
							int exitKey;
							if (step != 0) {
								exitKey = 47;
							} else {
								flagText = pendingText;
								exitKey = 1;
							}
							int factor;
							int divisor2;
							if (Integer.parseInt(flagText) != 0) {
								factor = 1;
								divisor2 = 1;
							} else {
								exitSeed = StringSlicer.substring();
								factor = 3;
								divisor2 = exitSeed;
							}
							DcmLog.exit(exitTag, StringSlicer.substring(exitKey, exitSeed * factor % divisor2 == 0 ? "" : StringDecoder.toString("", 91)));
						} catch (SoundModelEngine$RecognizerSoundModel$Exception e) {
						}
					}
				});
			} catch (StreamException | jp.co.brimeto.vgate.asr.exception.StreamException | jp.co.brimeto.vgate.asr.exception.InvalidStateException e) {
				int seed5;
				int divisor4;
				String errorTag;
				if (Integer.parseInt("") != 0) {
					seed5 = 1;
					divisor4 = 1;
					errorTag = null;
				} else {
					errorTag = logTag;
					seed5 = StringDecoder.seed();
					divisor4 = seed5;
				}
				String errorMessage;
				if (seed5 * 2 % divisor4 != 0) {
					errorMessage = StringSlicer.substring(44, "");
				} else {
					errorMessage = "";
				}
				int step7;
				if (Integer.parseInt("") != 0) {
					step7 = 9;
				} else {
					errorMessage = StringDecoder.toString(errorMessage, 6);
					step7 = 2;
				}
				int divisor5;
				if (step7 != 0) {
					exitSeed = StringDecoder.seed();
					divisor5 = exitSeed;
				} else {
					divisor5 = 1;
					factor = 1;
				}
				String errorDetail;
				if (exitSeed * factor % divisor5 != 0) {
					errorDetail = StringDecoder.toString("", 82);
				} else {
					errorDetail = "";
				}
				if (Integer.parseInt("") != 0) {
					step = 9;
				} else {
					errorDetail = StringDecoder.toString(errorDetail, 206);
				}
				if (step != 0) {
					DcmLog.error(errorTag, errorMessage, errorDetail, e);
				}
				// The original stream exception is kept as the cause.
				throw new InvalidStateException(e);
			}
			Thread thread;
			if (Integer.parseInt("") != 0) {
				pendingText = "";
				thread = null;
			} else {
				// running is set before the thread starts, so a reader that checks isRunning right
				// after start returns sees true.
				running = true;
				// The task receives the model itself plus the frame size, the stream, the open
				// file stream and the result listener.
				thread = new Thread(new SoundModelEngine$RecognizerSoundModel$AudioWriterTask(this, samplePerFrame, stream, fos, listener));
				step6 = 11;
			}
			String exitTag;
			if (step6 != 0) {
				// start returns right after launching the thread; audio is then written on that
				// thread, not on the recognizer's calling thread.
				thread.start();
				exitTag = logTag;
			} else {
				flagText = pendingText;
				exitTag = null;
			}
			int divisor6;
			if (Integer.parseInt(flagText) != 0) {
				divisor6 = 1;
				factor = 1;
			} else {
				exitSeed = StringDecoder.seed();
				divisor6 = exitSeed;
			}
			DcmLog.exit(exitTag, StringDecoder.toString(exitSeed * factor % divisor6 == 0 ? "" : StringSlicer.substring(103, ""), 3));
		}

		/**
		 * Writes running and returns the value just written, which lets a caller set and test in
		 * one expression.
		 */
		public static boolean setRunning(RecognizerSoundModel model, boolean running) {
			try {
				model.running = running;
				return running;
			} catch (SoundModelEngine$IOException e) {
				return false;
			}
		}

		/**
		 * Static bridge to the synchronized setCompleted, so a write from another thread goes
		 * through the same monitor as isCompleted.
		 */
		public static void updateCompleted(RecognizerSoundModel model, boolean completed) {
			try {
				model.setCompleted(completed);
			} catch (SoundModelEngine$IOException e) {
			}
		}

		/**
		 * Static bridge to the instance conversion; the result is the little-endian byte array
		 * described at the instance method.
		 */
		public static byte[] convertToBytes(RecognizerSoundModel model, int unitSamples, short[] input, int count) {
			try {
				return model.convertToBytes(unitSamples, input, count);
			} catch (SoundModelEngine$IOException e) {
				return null;
			}
		}

		/**
		 * Synchronized on the instance, paired with isCompleted.
		 */
		private synchronized void setCompleted(boolean completed) {
			try {
				this.completed = completed;
				return;
			} catch (SoundModelEngine$IOException e) {
				return;
			}
		}

		/**
		 * Stores the capture path and prepares an empty file there. It checks storage permission
		 * first, then deletes any existing file and creates a new one. Each failure throws an
		 * IOException even though the method declares none: the outer catch rethrows through
		 * sneakyThrow, so the exception reaches setupRecognition and initialize unchanged.
		 */
		public void setOutputPath(String outputPath) {
			try {
				try {
					String tag = logTag;
					int parsed = Integer.parseInt("");
					int step = 3;
					int exitSeed = 1;
					int step2;
					int enterKey;
					if (parsed != 0) {
						step2 = 14;
						enterKey = 1;
					} else {
						step2 = 8;
						enterKey = 3;
					}
					int seed;
					if (step2 != 0) {
						seed = StringSlicer.substring();
					} else {
						seed = 1;
					}
					String enterText = StringSlicer.substring(enterKey, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 35));
					String text;
					int step3;
					if (Integer.parseInt("") != 0) {
						text = "";
						step3 = 6;
					} else {
						DcmLog.enter(tag, enterText);
						// The path is stored before the permission and file checks, so it stays
						// set even when preparing the file fails.
						this.outputPath = outputPath;
						text = "";
						step3 = 7;
					}
					StringBuilder builder = null;
					String debugTag;
					if (step3 != 0) {
						debugTag = logTag;
						text = "";
					} else {
						debugTag = null;
					}
					int seed2;
					int messageKey;
					if (Integer.parseInt(text) != 0) {
						seed2 = 1;
						messageKey = 1;
					} else {
						seed2 = StringSlicer.substring();
						messageKey = -67;
					}
					String message = StringSlicer.substring(messageKey, seed2 * 5 % seed2 == 0 ? "" : StringSlicer.substring(43, ""));
					if (Integer.parseInt("") == 0) {
						builder = new StringBuilder();
					}
					int seed3;
					int divisor;
					int factor;
					if (Integer.parseInt("") != 0) {
						seed3 = 1;
						divisor = 1;
						factor = 1;
					} else {
						seed3 = StringSlicer.substring();
						factor = 3;
						divisor = seed3;
					}
					String pathLabel = StringSlicer.substring(589, seed3 * factor % divisor != 0 ? StringDecoder.toString("", 41) : "");
					if (Integer.parseInt("") == 0) {
						builder.append(pathLabel);
						pathLabel = this.outputPath;
					}
					DcmLog.debug(debugTag, message, builder.append(pathLabel).toString());
					// Util.hasStoragePermission uses the context from the constructor. Without
					// permission the method logs an error and throws before touching the file
					// system.
					boolean permitted = Util.hasStoragePermission(context);
					int errorKey = 4;
					int step4 = 2;
					if (!permitted) {
						String errorTag = logTag;
						int messageKey2;
						if (Integer.parseInt("") != 0) {
							step4 = 9;
							messageKey2 = 1;
						} else {
							messageKey2 = -17;
						}
						int seed4;
						int factor2;
						int divisor2;
						if (step4 != 0) {
							seed4 = StringSlicer.substring();
							factor2 = 4;
							divisor2 = seed4;
						} else {
							seed4 = 1;
							divisor2 = 1;
							factor2 = 1;
						}
						String errorMessage = StringSlicer.substring(messageKey2, seed4 * factor2 % divisor2 != 0 ? StringDecoder.toString("", 21) : "");
						int step5;
						if (Integer.parseInt("") != 0) {
							step5 = 11;
							errorKey = 1;
						} else {
							step5 = 10;
						}
						if (step5 != 0) {
							exitSeed = StringSlicer.substring();
						}
						DcmLog.error(errorTag, errorMessage, StringSlicer.substring(errorKey, exitSeed * 3 % exitSeed != 0 ? StringDecoder.toString("", 120) : ""));
						int seed5;
						throw new IOException(StringSlicer.substring(55, (seed5 = StringSlicer.substring()) * 3 % seed5 != 0 ? StringSlicer.substring(25, "") : ""));
					}
					File file = new File(outputPath);
					// An existing file must be removed; when delete() returns false, the
					// IOException names the path.
					if (file.exists() && !file.delete()) {
						int seed5;
						throw new IOException(new StringBuilder()
								.append(StringSlicer.substring(2091, (seed5 = StringSlicer.substring()) * 2 % seed5 == 0 ? "" : StringDecoder.toString("", 71)))
								.append(outputPath).toString());
					}
					// createNewFile() returns false when a file already exists at the path, for
					// example one created after the delete above. That case is also thrown as an
					// IOException naming the path.
					if (!file.createNewFile()) {
						int seed5;
						throw new IOException(new StringBuilder()
								.append(StringSlicer.substring(483, (seed5 = StringSlicer.substring()) * 3 % seed5 == 0 ? "" : StringDecoder.toString("", 4)))
								.append(outputPath).toString());
					}
					String exitTag = logTag;
					int exitKey;
					if (Integer.parseInt("") != 0) {
						exitKey = 1;
						step = 6;
					} else {
						exitKey = 177;
					}
					if (step != 0) {
						exitSeed = StringSlicer.substring();
					}
					DcmLog.exit(exitTag, StringSlicer.substring(exitKey, exitSeed * 2 % exitSeed != 0 ? StringSlicer.substring(125, "") : ""));
				} catch (SoundModelEngine$IOException e) {
				}
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}

		/**
		 * Packs count frames of unitSamples 16-bit samples each into a new byte array of twice
		 * that many entries, low byte first. input must hold at least count times unitSamples
		 * samples, or the loop indexes past its end.
		 */
		protected byte[] convertToBytes(int unitSamples, short[] input, int count) {
			try {
				String tag = logTag;
				int parsed = Integer.parseInt("");
				int step = 5;
				int index = 0;
				int exitSeed = 1;
				int factor;
				int step2;
				int enterKey;
				if (parsed != 0) {
					factor = 0;
					step2 = 4;
					enterKey = 1;
				} else {
					factor = 45;
					step2 = 10;
					enterKey = 5;
				}
				int seed;
				if (step2 != 0) {
					enterKey *= factor;
					seed = StringSlicer.substring();
				} else {
					seed = 1;
				}
				String enterText = StringSlicer.substring(enterKey, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 13));
				int step3;
				if (Integer.parseInt("") != 0) {
					step3 = 12;
					unitSamples = 1;
					count = 1;
				} else {
					DcmLog.enter(tag, enterText);
					step3 = 15;
				}
				int total;
				if (step3 != 0) {
					// count becomes the total number of samples. Example: unitSamples 160 and
					// count 2 give 320 samples, so the array allocated below has 640 bytes.
					count *= unitSamples;
					total = count;
				} else {
					total = 1;
				}
				// Example: a sample of 0x1234 is stored as 0x34 then 0x12, and -2, which is
				// 0xFFFE, is stored as 0xFE then 0xFF.
				byte[] bytes = new byte[count * 2];
				// Writes each 16-bit sample as two little-endian bytes
				for (; index < total; index++) {
					int offset = index * 2;
					short sample = input[index];
					// The narrowing cast keeps only the low eight bits.
					bytes[offset] = (byte) sample;
					// The arithmetic shift moves the high byte down before the narrowing cast
					// keeps it.
					bytes[offset + 1] = (byte) (sample >> 8);
				}
				String exitTag = logTag;
				int exitKey;
				if (Integer.parseInt("") != 0) {
					exitKey = 1;
				} else {
					exitKey = 9;
					step = 4;
				}
				if (step != 0) {
					exitSeed = StringSlicer.substring();
				}
				DcmLog.exit(exitTag, StringSlicer.substring(exitKey, exitSeed * 4 % exitSeed != 0 ? StringSlicer.substring(125, "") : ""));
				return bytes;
			} catch (SoundModelEngine$IOException e) {
				return null;
			}
		}

		// Rethrows a checked exception from a method that does not declare it
		private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// At the call site T is inferred as RuntimeException, so the compiler accepts the
			// throw without a throws clause. The cast to a type variable is not checked at run
			// time, so the original exception object propagates unchanged, checked or not.
			throw (T) thrown;
		}
	}
}
