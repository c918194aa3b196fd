package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionServerEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController
										implements SpeechRecognizerEventListener,
												   VoiceExtractorDefaultEventListener {

	public SpeechRecognizer recognizer = null;
	public RecognizerResultDefault recognizerResult;

	public class SendEventHandler2 implements RecognitionCallback {

		@Override
		public void onNotice(NoticeRecognitionServer noticeRecognitionServer) {
			DcmLog.enter(StringDecoder.toString("", 40), StringDecoder.toString("", -60));

			LogHelper.logAppended(new StringBuilder().append(StringDecoder.toString("", -120)),
					noticeRecognitionServer.toString(), StringDecoder.toString("", 40), StringDecoder.toString("", 5));

			if ((LocalRecognitionModeController2.this.isRunning == false) &&
				(LocalRecognitionModeController2.this.recognizer != null)) {
				String firstEvent = StringDecoder.toString("", 3);
				if (firstEvent.equals(noticeRecognitionServer.getEvent())) {
					DcmLog.unitTest(StringDecoder.toString("", 4), StringDecoder.toString("", 130),
							StringDecoder.toString("", -48));

					if (Util.isSpeechDetectedByServer(recognitionParametersOf(LocalRecognitionModeController2.this),
							communicationParametersOf(LocalRecognitionModeController2.this)) == true) {
						if (isSpeechActive(LocalRecognitionModeController2.this) == false) {
							DcmLog.unitTest(StringDecoder.toString("", 5), StringDecoder.toString("", 4),
									StringDecoder.toString("", 275));
							DcmLog.specTest(StringDecoder.toString("", 1053), StringDecoder.toString("", -7),
									StringDecoder.toString("", 20));

							listener.notifyEvent(EventType.NOTIFY_START_SPEECH, null);

							setRecognitionStarted(LocalRecognitionModeController2.this, true);

							attachListener(RecognitionState.SERVER_SPEECH_START);
						}
					}
				}

				String secondEvent = StringDecoder.toString("", 63);
				if (secondEvent.equals(noticeRecognitionServer.getEvent())) {

					DcmLog.unitTest(StringDecoder.toString("", 741), StringDecoder.toString("", 2907),
							StringDecoder.toString("", 14));
					DcmLog.specTest(StringDecoder.toString("", 4), StringDecoder.toString("", -22),
							StringDecoder.toString("", 495));

					listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);

					if (recognizer != null) {
						DcmLog.unitTest(StringDecoder.toString("", -1), StringDecoder.toString("", 3),
								StringDecoder.toString("", 164));

						SpeechRecognizer.State state = recognizer.getState();
						DcmLog.debug(StringDecoder.toString("", 83), StringDecoder.toString("", 69),
								StringDecoder.toString("", -63) + state);

						if ((state == SpeechRecognizer.State.START)
								|| (state == SpeechRecognizer.State.LISTENING)) {

							DcmLog.unitTest(StringDecoder.toString("", 2115), StringDecoder.toString("", 4),
									StringDecoder.toString("", 4));

							try {
								DcmLog.unitTest(StringDecoder.toString("", 4), StringDecoder.toString("", 124),
										StringDecoder.toString("", -39));

								recognizer.stop();
							} catch (InvalidStateException e) {
								DcmLog.unitTest(StringDecoder.toString("", 23), StringDecoder.toString("", 219),
										StringDecoder.toString("", 5));
								DcmLog.error(StringDecoder.toString("", 6), StringDecoder.toString("", 5),
										StringDecoder.toString("", 5) + state);
							}
						}
					}
				}

				ResultRecognitionServerEntity resultRecognitionServerEntity = null;
				if (Util.isSpeechDetectedByServer(recognitionParametersOf(LocalRecognitionModeController2.this),
						communicationParametersOf(LocalRecognitionModeController2.this)) == false) {
					resultRecognitionServerEntity = new ResultRecognitionServerEntity(
							noticeRecognitionServer.getEvent(),
							noticeRecognitionServer.getDetail()
					);
				} else {
					// in this mode two event names are filtered out instead of being forwarded
					if (StringDecoder.toString("", 6).equals(noticeRecognitionServer.getEvent()) == false) {
						if (StringDecoder.toString("", -54).equals(noticeRecognitionServer.getEvent()) == false) {
							resultRecognitionServerEntity = new ResultRecognitionServerEntity(
									noticeRecognitionServer.getEvent(),
									noticeRecognitionServer.getDetail()
							);
						}
					}
				}
				if (resultRecognitionServerEntity != null) {
					listener.notifyEvent(EventType.NOTIFY_RECOGNITION_SERVER, resultRecognitionServerEntity);
				}

				DcmLog.exit(StringDecoder.toString("", 6), StringDecoder.toString("", -14));
				return;
			}

			DcmLog.debug(StringDecoder.toString("", 3), StringDecoder.toString("", 6), StringDecoder.toString("", 6));

			DcmLog.exit(StringDecoder.toString("", 6), StringDecoder.toString("", 72));
		}
	}
}
