package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * 音声認識録音モードコントローラクラス
 */
public class VoiceRecordingModeController extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

  private SpeechRecognizer recognizer;
  private RecognitionParameterEntity recognitionParameter;

  /**
   * すべてサポート対象外
   * ILLEGAL_OPERATION で処理中断を通知する
   *
   * @param parameter
   * @param listener
   */
  @Override
  public void sendMeta(SebastienParameterEntity parameter, WeakErrorListener listener) {
    try {
      // ログ用タグ・メッセージを復号しながらトレースする
      int guard = Integer.parseInt("");
      int exitMessageSeed = 1;
      int enterTagSeed;
      int enterTagDivisor;
      int enterTagKey;
      if (guard != 0) {
        enterTagSeed = 1;
        enterTagDivisor = 1;
        enterTagKey = 1;
      } else {
        enterTagSeed = StringSlicer.seed();
        enterTagDivisor = enterTagSeed;
        enterTagKey = 5;
      }
      String enterTag = StringSlicer.slice(enterTagKey,
              enterTagSeed * 3 % enterTagDivisor != 0
              ? StringDecoder.decode("", 101)
              : "");
      int enterStep;
      int enterMessageKey;
      if (Integer.parseInt("") != 0) {
        enterStep = 8;
        enterMessageKey = 1;
      } else {
        enterMessageKey = 202;
        enterStep = 2;
      }
      int enterMessageSeed;
      int enterMessageFactor;
      int enterMessageDivisor;
      if (enterStep != 0) {
        enterMessageSeed = StringSlicer.seed();
        enterMessageFactor = 3;
        enterMessageDivisor = enterMessageSeed;
      } else {
        enterMessageSeed = 1;
        enterMessageDivisor = 1;
        enterMessageFactor = 1;
      }
      String enterMessage = StringSlicer.slice(enterMessageKey,
              enterMessageSeed * enterMessageFactor % enterMessageDivisor == 0
              ? "" : StringDecoder.decode("", 81));
      int exitTagBase;
      int exitStep;
      int exitTagMultiplier;
      if (Integer.parseInt("") != 0) {
        exitTagBase = 0;
        exitStep = 13;
        exitTagMultiplier = 0;
      } else {
        DcmLog.enter(enterTag, enterMessage);
        exitTagBase = 63;
        exitTagMultiplier = 51;
        exitStep = 5;
      }
      int exitTagKey;
      int exitTagSeed;
      if (exitStep != 0) {
        exitTagKey = exitTagBase * exitTagMultiplier;
        exitTagSeed = StringSlicer.seed();
      } else {
        exitTagKey = 1;
        exitTagSeed = 1;
      }
      String exitTag = StringSlicer.slice(exitTagKey,
              exitTagSeed * 5 % exitTagSeed == 0 ? ""
              : StringDecoder.decode("", 104));
      int exitMessageStep;
      int exitMessageKey;
      if (Integer.parseInt("") != 0) {
        exitMessageStep = 14;
        exitMessageKey = 1;
      } else {
        exitMessageKey = -24;
        exitMessageStep = 10;
      }
      if (exitMessageStep != 0) {
        exitMessageSeed = StringSlicer.seed();
      }
      String exitMessage = StringSlicer.slice(exitMessageKey,
              exitMessageSeed * 4 % exitMessageSeed == 0 ? "" : StringDecoder.decode("", 68));
      RecognitionNotifier notifier;
      if (Integer.parseInt("") != 0) {
        notifier = null;
      } else {
        DcmLog.exit(exitTag, exitMessage);
        notifier = recognitionNotifier;
      }
      notifier.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
    } catch (VoiceRecordingModeControllerException ignored) {}
  }

  /**
   * すべてサポート対象外
   *
   * @param setting
   * @param listener
   * @return numeric error code
   */
  @Override
  public int startEchoCanceller(MelodyFileParameterEntity setting, WeakErrorListener listener) {
    try {
      // ログ用タグ・メッセージを復号しながらトレースする
      int enterTagSeed = StringDecoder.seed();
      String enterTag;
      if (enterTagSeed * 4 % enterTagSeed != 0) {
        enterTag = StringSlicer.slice(78, "");
      } else {
        enterTag = "";
      }
      int guard = Integer.parseInt("");
      int testValueStep = 12;
      int exitMessageStep = 4;
      int enterMessageStep;
      if (guard != 0) {
        enterMessageStep = 13;
      } else {
        enterTag = StringDecoder.decode(enterTag, 4);
        enterMessageStep = 12;
      }
      int exitMessageSeed = 1;
      int enterMessageSeed;
      if (enterMessageStep != 0) {
        enterMessageSeed = StringDecoder.seed();
      } else {
        enterMessageSeed = 1;
      }
      String enterMessage;
      if (enterMessageSeed * 2 % enterMessageSeed != 0) {
        enterMessage = StringSlicer.slice(87, "");
      } else {
        enterMessage = "";
      }
      int enterGuard = Integer.parseInt("");
      int testNameStep = 11;
      int enterStep;
      if (enterGuard != 0) {
        enterStep = 12;
      } else {
        enterMessage = StringDecoder.decode(enterMessage, 67);
        enterStep = 11;
      }
      int testTagSeed;
      if (enterStep != 0) {
        DcmLog.enter(enterTag, enterMessage);
        testTagSeed = StringDecoder.seed();
      } else {
        testTagSeed = 1;
      }
      String testTag;
      if (testTagSeed * 2 % testTagSeed == 0) {
        testTag = "";
      } else {
        testTag = StringDecoder.decode("", 30);
      }
      if (Integer.parseInt("") == 0) {
        testTag = StringDecoder.decode(testTag, 23);
        testNameStep = 7;
      }
      int testNameSeed;
      if (testNameStep != 0) {
        testNameSeed = StringDecoder.seed();
      } else {
        testNameSeed = 1;
      }
      String testName;
      if (testNameSeed * 2 % testNameSeed == 0) {
        testName = "";
      } else {
        testName = StringDecoder.decode("", 74);
      }
      if (Integer.parseInt("") == 0) {
        testName = StringDecoder.decode(testName, 6);
        testValueStep = 14;
      }
      int testValueSeed;
      if (testValueStep != 0) {
        testValueSeed = StringDecoder.seed();
      } else {
        testValueSeed = 1;
      }
      String testValue;
      if (testValueSeed * 2 % testValueSeed == 0) {
        testValue = "";
      } else {
        testValue = StringSlicer.slice(54, "");
      }
      int testStep;
      if (Integer.parseInt("") != 0) {
        testStep = 9;
      } else {
        testValue = StringDecoder.decode(testValue, 4);
        testStep = 8;
      }
      int exitTagSeed;
      if (testStep != 0) {
        DcmLog.unitTest(testTag, testName, testValue);
        exitTagSeed = StringDecoder.seed();
      } else {
        exitTagSeed = 1;
      }
      String exitTag;
      if (exitTagSeed * 3 % exitTagSeed == 0) {
        exitTag = "";
      } else {
        exitTag = StringDecoder.decode("", 123);
      }
      if (Integer.parseInt("") != 0) {
        exitMessageStep = 9;
      } else {
        exitTag = StringDecoder.decode(exitTag, 119);
      }
      int exitMessageFactor;
      int exitMessageDivisor;
      if (exitMessageStep != 0) {
        exitMessageSeed = StringDecoder.seed();
        exitMessageFactor = 3;
        exitMessageDivisor = exitMessageSeed;
      } else {
        exitMessageFactor = 1;
        exitMessageDivisor = 1;
      }
      DcmLog.exit(exitTag,
              StringDecoder.decode(exitMessageSeed * exitMessageFactor % exitMessageDivisor != 0
              ? StringSlicer.slice(123, "") : "",
              3));
      return -103;
    } catch (VoiceRecordingModeControllerException ignored) {
      return 0;
    }
  }

  /**
   * 発話開始検出（トレースのみ）
   */
  @Override
  public void startOfSpeechDetected(long offset) {
    try {
      int enterTagSeed = StringDecoder.seed();
      String enterTag;
      if (enterTagSeed * 2 % enterTagSeed != 0) {
        enterTag = StringSlicer.slice(87, "");
      } else {
        enterTag = "";
      }
      int enterMessageStep;
      if (Integer.parseInt("") != 0) {
        enterMessageStep = 4;
      } else {
        enterTag = StringDecoder.decode(enterTag, 20);
        enterMessageStep = 13;
      }
      int enterMessageSeed;
      if (enterMessageStep != 0) {
        enterMessageSeed = StringDecoder.seed();
      } else {
        enterMessageSeed = 1;
      }
      String enterMessage;
      if (enterMessageSeed * 4 % enterMessageSeed != 0) {
        enterMessage = StringSlicer.slice(108, "");
      } else {
        enterMessage = "";
      }
      int guard = Integer.parseInt("");
      int exitMessageStep = 12;
      int enterStep;
      if (guard != 0) {
        enterStep = 12;
      } else {
        enterMessage = StringDecoder.decode(enterMessage, 5);
        enterStep = 2;
      }
      int exitTagSeed;
      if (enterStep != 0) {
        DcmLog.enter(enterTag, enterMessage);
        exitTagSeed = StringDecoder.seed();
      } else {
        exitTagSeed = 1;
      }
      String exitTag;
      if (exitTagSeed * 3 % exitTagSeed == 0) {
        exitTag = "";
      } else {
        exitTag = StringDecoder.decode("", 14);
      }
      if (Integer.parseInt("") != 0) {
        exitMessageStep = 7;
      } else {
        exitTag = StringDecoder.decode(exitTag, 3);
      }
      int exitMessageSeed;
      if (exitMessageStep != 0) {
        exitMessageSeed = StringDecoder.seed();
      } else {
        exitMessageSeed = 1;
      }
      DcmLog.exit(exitTag,
              StringDecoder.decode(exitMessageSeed * 5 % exitMessageSeed != 0
              ? StringSlicer.slice(1, "")
              : "", -81));
    } catch (VoiceRecordingModeControllerException ignored) {}
  }
}
