package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements
    SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

  public static final int DEFAULT_VALUE2 = 0;

  public VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;
  public ArrayList<SpeechRecognitionResultEntity> recognitionResults;
  public RecognizerResultDefault recognizerResult;
  public ErrorInfoEntity errorInfo;

  public RecognitionEngine activeRecognizer;
  public RecognitionState state = RecognitionState.INITIAL;
  public SpeechRecognizer recognizer = null;

  public class ErrorEventHandler2 implements RecognitionCallback {

    @Override
    public void onError(int i, Ret ret, ErrorType errorType, int i1) {
      try {
        // each log text is decoded from its offset; the fallback text is only used for a zero key
        int key = StringSlicer.substring();
        String enterTag = StringSlicer.substring(2107,
            key * 4 % key == 0 ? "" : StringSlicer.substring(87, ""));
        key = StringSlicer.substring();
        String enterMethod = StringSlicer.substring(3,
            key * 5 % key == 0 ? "" : StringSlicer.substring(113, ""));
        if (Integer.parseInt("") == 0) {
          DcmLog.enter(enterTag, enterMethod);
        }

        key = StringSlicer.substring();
        String retTag = StringSlicer.substring(171,
            key * 3 % key == 0 ? "" : StringSlicer.substring(16, ""));
        key = StringSlicer.substring();
        String retMethod = StringSlicer.substring(6,
            key * 2 % key != 0 ? StringDecoder.toString("", 49) : "");
        key = StringSlicer.substring();
        String retLabel = StringSlicer.substring(85,
            key * 4 % key != 0 ? StringSlicer.substring(76, "") : "");
        if (Integer.parseInt("") == 0) {
          DcmLog.debug(retTag, retMethod, retLabel + ret);
        }

        key = StringSlicer.substring();
        String stateTag = StringSlicer.substring(765,
            key * 5 % key != 0 ? StringSlicer.substring(64, "") : "");
        key = StringSlicer.substring();
        String stateMethod = StringSlicer.substring(273,
            key * 3 % key != 0 ? StringDecoder.toString("", 82) : "");
        key = StringSlicer.substring();
        String stateLabel = StringSlicer.substring(196,
            key * 4 % key != 0 ? StringDecoder.toString("", 119) : "");
        DcmLog.debug(stateTag, stateMethod,
            stateLabel + getCurrentStatus(LocalRecognitionModeController2.this));

        LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
        if (controller.isRunning || getRecognizer(controller) == null
            || recognizer.getState() == null) {
          key = StringSlicer.substring();
          String skipTag = StringSlicer.substring(134,
              key * 3 % key != 0 ? StringDecoder.toString("", 40) : "");
          key = StringSlicer.substring();
          String skipMethod = StringSlicer.substring(4,
              key * 3 % key != 0 ? StringDecoder.toString("", 26) : "");
          key = StringSlicer.substring();
          String skipMessage = StringSlicer.substring(83,
              key * 2 % key != 0 ? StringSlicer.substring(94, "") : "");
          if (Integer.parseInt("") == 0) {
            DcmLog.debug(skipTag, skipMethod, skipMessage);
          }
          key = StringSlicer.substring();
          String skipExitTag = StringSlicer.substring(-1,
              key * 4 % key != 0 ? StringDecoder.toString("", 68) : "");
          key = StringSlicer.substring();
          DcmLog.exit(skipExitTag, StringSlicer.substring(1053,
              key * 4 % key != 0 ? StringSlicer.substring(73, "") : ""));
          return;
        }

        ErrorInfoEntity entity;
        switch (errorType) {
          case COMMUNICATION_ABNORMALITY:
          case RESPONSE_RECEPTION_TIMEOUT:
          case HTTP_ERROR:
          case COMMUNICATION_ERROR:
            entity = new ErrorInfoEntity(errorType, i1, ret.toString());
            break;
          default:
            entity = new ErrorInfoEntity(ErrorType.COMMUNICATION_ABNORMALITY, i1, ret.toString());
            break;
        }

        // 認識状態に応じて認識中止を行う
        if (controller.state == RecognitionState.RECOGNIZING
            || controller.state == RecognitionState.LISTENING) {
          attachListener(controller, RecognitionState.CANCELING);
          BaseRecognitionModeController base = LocalRecognitionModeController2.this;
          base.notifyAbort3(entity, base);
        } else {
          if (Integer.parseInt("") == 0) {
            setErrorInfo(controller, entity);
          }
          attachListener(LocalRecognitionModeController2.this, RecognitionState.ERROR);
        }

        key = StringSlicer.substring();
        String exitTag = StringSlicer.substring(193,
            key * 4 % key != 0 ? StringDecoder.toString("", 120) : "");
        key = StringSlicer.substring();
        DcmLog.exit(exitTag, StringSlicer.substring(477,
            key * 2 % key == 0 ? "" : StringDecoder.toString("", 31)));
      } catch (VoiceRecognitionModeController$ParseException e) {
      }
    }
  }
}
