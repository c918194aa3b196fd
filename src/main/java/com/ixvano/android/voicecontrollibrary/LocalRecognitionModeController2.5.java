package com.ixvano.android.voicecontrollibrary;
import android.os.Handler;
import android.os.Looper;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * ローカルモードの音声認識の処理を制御するクラスです。
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements
		SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {


	/**
	 * The Constant DEFAULT_VALUE2.
	 * 初期値２
	 */
	public static final int DEFAULT_VALUE2 = 0;


	/** エラー情報 */
	public ErrorInfoEntity errorInfo;


	/** アクティブなエンジン */
	public RecognitionEngine activeRecognizer;

	/** 状態 */
	public RecognitionState state = RecognitionState.uninitialized;

	public boolean recognitionStarted = false;

	public CommunicationParameterEntity communicationParameter;

	public RecognitionParameterEntity recognitionParameter;

	public SebastienParameterEntity sebastienParameter;

	public AudioRecorder audioRecorder;

	public ArrayList<SpeechRecognitionResultEntity> recognitionResults;

	public SpeechRecognizer recognizer = null;

	public Handler handler;

	@Override
	public void startRecognition(ModelBaseEntity modelEntt, RoamingParameterEntity roamingParam,
			SebastienParameterEntity sebastienParam, boolean echoCancellerParam, WeakErrorListener errorListener) throws
			IllegalOperationException, IllegalParameterException {

		DcmLog.enter(StringDecoder.decode("", 3), StringDecoder.decode("", 5));

		DcmLog.debug(StringDecoder.decode("", 529), StringDecoder.decode("", 3),
				new StringBuilder().append(StringDecoder.decode("", 9))
						.append(this.state)
						.append(StringDecoder.decode("", 133))
						.append(echoCancellerParam ? StringDecoder.decode("", 2107) : StringDecoder.decode("", 76))
						.append(StringDecoder.decode("", -27))
						.toString());

		SpeechRecognizer recognizerRef = this.recognizer;
		if (recognizerRef == null) {

			DcmLog.debug(StringDecoder.decode("", -12), StringDecoder.decode("", 75), StringDecoder.decode("", 49));
			throw new IllegalOperationException();

		}

		SpeechRecognizer.State recognizerStateRef = recognizerRef.getState();

		DcmLog.debug(StringDecoder.decode("", 351), StringDecoder.decode("", 3),
				new StringBuilder().append(StringDecoder.decode("", 1023)).append(recognizerStateRef).toString());

		if (recognizerStateRef != SpeechRecognizer.State.READY) {

			throw new IllegalOperationException();

		}

		RecognitionEngine activeRecognizerRef = this.activeRecognizer;
		if (activeRecognizerRef instanceof RecognizerHTTP2) {

			if (sebastienParam != null) {

				throw new IllegalOperationException();

			}

		} else if (activeRecognizerRef instanceof RecognizerSebastien) {

			if (sebastienParam == null) {

				throw new IllegalParameterException();

			}

		}

		setError(false);

		initializeIsFirstUtteranceData(recognizerRef);

		if (!Util.isRoaming(getContext(), roamingParam)) {

			DcmLog.unitTest(StringDecoder.decode("", 6), StringDecoder.decode("", 333), StringDecoder.decode("", 39));
			DcmLog.debug(StringDecoder.decode("", 78), StringDecoder.decode("", 80), StringDecoder.decode("", 40));
			notifyAbort(new ErrorInfoEntity(ErrorType.NO_LICENSED_INTERNATIONAL_ROAMING, null), this);

			return;

		}

		DcmLog.debug(StringDecoder.decode("", 88), StringDecoder.decode("", 115), StringDecoder.decode("", 82));

		if (activeRecognizer instanceof RecognizerHTTP2) {

			CommunicationParameterEntity communicationParameterRef = this.communicationParameter;

			if (communicationParameterRef.isValidateCert()) {

				DcmLog.debug(
						StringDecoder.decode("", 5),
						StringDecoder.decode("", 78),
						StringDecoder.decode("", 665));
				DcmLog.unitTest(StringDecoder.decode("", -4), StringDecoder.decode("", 2583),
						StringDecoder.decode("", 130));
				DcmLog.unitTest(StringDecoder.decode("", 36), StringDecoder.decode("", 4), StringDecoder.decode("", 3));
				String hostName = communicationParameterRef.getBackendType();
				int port = communicationParameterRef.getBackendPort();
				boolean isValidOcsp = Util.verifyOcspServer(hostName, port, getContext());
				DcmLog.unitTest(StringDecoder.decode("", 177), StringDecoder.decode("", 17),
						StringDecoder.decode("", 179));
				if (!isValidOcsp) {
					DcmLog.unitTest(StringDecoder.decode("", 3), StringDecoder.decode("", 4),
							StringDecoder.decode("", -64));
					DcmLog.debug(StringDecoder.decode("", 1435), StringDecoder.decode("", 6),
							StringDecoder.decode("", 4));
					ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_CERTIFICATE, null);
					notifyAbort(errorInfo, this);

					DcmLog.exit(StringDecoder.decode("", 4), StringDecoder.decode("", 357));
					return;
				}

			}

			DcmLog.debug(StringDecoder.decode("", 6), StringDecoder.decode("", 140), StringDecoder.decode("", 2597));
		}

		if (activeRecognizer instanceof RecognizerHTTP2) {

			((RecognizerHTTP2) activeRecognizer).connectSession();
		} else if (activeRecognizer instanceof RecognizerSebastien) {

			this.sebastienParameter = sebastienParam;
			((RecognizerSebastien) activeRecognizer).connectSession(sebastienParam);
		} else {

			ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
			notifyAbort(errorInfo, this);

			DcmLog.exit(StringDecoder.decode("", 429), StringDecoder.decode("", 1037));
			return;

		}

		CommunicationParameterEntity communicationParameterRef = this.communicationParameter;
		RecognitionParameterEntity recognitionParameterRef = this.recognitionParameter;

		if (Util.shouldUseServerVad(recognitionParameterRef, communicationParameterRef)) {

			DcmLog.unitTest(StringDecoder.decode("", 1849), StringDecoder.decode("", 1537), StringDecoder.decode("", 5));
			this.handler = new Handler(Looper.getMainLooper());
			this.recognitionStarted = false;
			setMode(RecognitionState.WAITING_TIMEOUT);
		}

		releaseStop();

		setMode(RecognitionState.WAITING_CONNECTION);

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {

				setReady(LocalRecognitionModeController2.this, false);

				try {

					// Enable the noise suppressor only for Sebastien without echo cancelling, otherwise release it
					do {

						if (!echoCancellerParam) {

							AudioRecorder audioRecorderRef = audioRecorder;
							if (audioRecorderRef != null) {

								if (audioRecorderRef instanceof AudioRecorderEchoCanceller) {

									RecognitionEngine activeRecognizerRef = activeRecognizer;
									if (activeRecognizerRef != null) {

										if (activeRecognizerRef instanceof RecognizerSebastien) {

											((AudioRecorderEchoCanceller) audioRecorderRef).setEnableNoiseSuppressor();
											break;

										}

									}

								}

							}

						}

						AudioRecorder audioRecorderRef = audioRecorder;
						if (audioRecorderRef != null) {

							if (audioRecorderRef instanceof AudioRecorderEchoCanceller) {

								((AudioRecorderEchoCanceller) audioRecorderRef).releaseNoiseSuppressor();

							}
						}
					} while (false);

					SpeechRecognizer recognizerRef = recognizer;
					if (recognizerRef != null) {

						recognizerRef.start(16000);

					} else {

						ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
						notifyAbort(errorInfo, LocalRecognitionModeController2.this);

					}

				} catch (InvalidParameterException inpex) {

					setActiveRecognizerListener(LocalRecognitionModeController2.this,
							RecognitionState.CANCELLED_ERROR);
					ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_PARAMETER, null);
					notifyAbort(errorInfo, LocalRecognitionModeController2.this);

				} catch (InvalidStateException instex) {

					setActiveRecognizerListener(LocalRecognitionModeController2.this,
							RecognitionState.CANCELLED_ERROR);
					ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
					notifyAbort(errorInfo, LocalRecognitionModeController2.this);

				}

			}

		});

		thread.start();

		DcmLog.exit(StringDecoder.decode("", 6), StringDecoder.decode("", 65));

	}

}
