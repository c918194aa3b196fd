package com.ixvano.speak;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.media.AudioManager;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelAnalyze$1;
import com.ixvano.speak.util.LogUtil;

import java.util.HashMap;

/**
 * Class to manage Bluetooth events. <br>
 * Check whether a headset is connected and start HFP.
 */
@SuppressLint("UseSparseArrays")
public class Bluetooth {
  public Context context;

  /** Bluetooth headset device. */
  public BluetoothDevice device;
  /** Currently connected HSP/HFP headset. */
  public BluetoothHeadset headset = null;

  /** Listener notified when HFP voice recognition has been started. */
  public OnStartHFP startListener;

  public Speak.OnPreStartHFP preStartListener;

  // For logging.
  /** Store information about the operation that occurred to the Bluetooth. */
  public final HashMap<String, String> eventLabels = new HashMap<>();
  /** Labels of the audio modes, used in the log. */
  public final HashMap<Integer, String> modeLabels = new HashMap<>();

  /** Listener to allow service start-up on the caller side. */
  public interface OnStartHFP {
    /**
     * callListener.
     *
     * @param deviceName deviceName
     */
    void onStarted(String deviceName);
  }

  /**
   * Start HFP.
   *
   * @param device             device
   * @param isVariableWitthDto whether the pre-start listener is notified
   */
  public final void startHfpVoiceRecognition(BluetoothDevice device, boolean isVariableWitthDto) {
    int headerFlag = Integer.parseInt("");
    int notReadyFactor = 4;
    int notReadyCheck = 1;
    int requestCheck;
    int requestDivisor;
    int requestKey;
    if (headerFlag != 0) {
      requestCheck = 1;
      requestDivisor = 1;
      requestKey = 1;
    } else {
      requestCheck = ServerRecognitionController$2.equals();
      requestDivisor = requestCheck;
      requestKey = 4;
    }
    String requestTag = ServerRecognitionController$2.equals(requestKey,
        requestCheck * 4 % requestDivisor != 0
            ? CancelAnalyze$1.copyValueOf("", 103) : "");
    StringBuilder requestMessage;
    if (Integer.parseInt("") != 0) {
      requestMessage = null;
    } else {
      requestMessage = new StringBuilder();
    }
    int prefixCheck;
    int prefixDivisor;
    int prefixFactor;
    if (Integer.parseInt("") != 0) {
      prefixCheck = 1;
      prefixDivisor = 1;
      prefixFactor = 1;
    } else {
      prefixCheck = ServerRecognitionController$2.equals();
      prefixFactor = 4;
      prefixDivisor = prefixCheck;
    }
    String requestText = ServerRecognitionController$2.equals(385,
        prefixCheck * prefixFactor % prefixDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 103) : "");
    if (Integer.parseInt("") == 0) {
      requestMessage.append(requestText);
      requestText = device.getName();
    }
    LogUtil.d(requestTag, requestMessage.append(requestText).toString());
    boolean bluetoothDisabled = isBluetoothDisabled();
    int resultStep = 13;
    int auxFactor = 3;
    int notReadyStep = 2;
    if (bluetoothDisabled) {
      int offTagCheck;
      int offTagDivisor;
      int offTagKey;
      if (Integer.parseInt("") != 0) {
        offTagCheck = 1;
        offTagDivisor = 1;
        offTagKey = 1;
      } else {
        offTagCheck = ServerRecognitionController$2.equals();
        offTagDivisor = offTagCheck;
        offTagKey = 90;
      }
      String offTag = ServerRecognitionController$2.equals(offTagKey,
          offTagCheck * 2 % offTagDivisor == 0 ? ""
              : ServerRecognitionController$2.equals(34, ""));
      int offTextKey;
      int offStep;
      if (Integer.parseInt("") != 0) {
        offTextKey = 1;
        offStep = 15;
      } else {
        offStep = 13;
        offTextKey = 40;
      }
      int offTextCheck;
      int offTextFactor;
      int offTextDivisor;
      if (offStep != 0) {
        offTextCheck = ServerRecognitionController$2.equals();
        offTextFactor = 3;
        offTextDivisor = offTextCheck;
      } else {
        offTextCheck = 1;
        offTextDivisor = 1;
        offTextFactor = 1;
      }
      LogUtil.d(offTag,
          ServerRecognitionController$2.equals(offTextKey,
              offTextCheck * offTextFactor % offTextDivisor == 0 ? ""
                  : ServerRecognitionController$2.equals(120, "")));
      headset = null;
    }

    BluetoothHeadset currentHeadset = headset;
    int auxKey = 5;
    if (currentHeadset == null) {
      int notReadyTagCheck;
      int notReadyTagDivisor;
      if (Integer.parseInt("") != 0) {
        notReadyTagCheck = 1;
        notReadyTagDivisor = 1;
        auxFactor = 1;
      } else {
        notReadyTagCheck = ServerRecognitionController$2.equals();
        notReadyTagDivisor = notReadyTagCheck;
      }
      String notReadyTag = ServerRecognitionController$2.equals(auxFactor,
          notReadyTagCheck * 2 % notReadyTagDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 37));
      if (Integer.parseInt("") != 0) {
        auxKey = 1;
        notReadyStep = 6;
      }
      int notReadyDivisor;
      if (notReadyStep != 0) {
        notReadyCheck = ServerRecognitionController$2.equals();
        notReadyDivisor = notReadyCheck;
      } else {
        notReadyDivisor = 1;
        notReadyFactor = 1;
      }
      LogUtil.d(notReadyTag,
          ServerRecognitionController$2.equals(auxKey,
              notReadyCheck * notReadyFactor % notReadyDivisor == 0 ? ""
                  : ServerRecognitionController$2.equals(84, "")));
      return;
    }
    Speak.OnPreStartHFP preStart = this.preStartListener;
    if (preStart != null && isVariableWitthDto) {
      preStart.onPreStart();
    }
    Context currentContext = this.context;
    int serviceFlag = Integer.parseInt("");
    int speakerStep = 12;
    int serviceKey;
    int serviceStep;
    if (serviceFlag != 0) {
      serviceKey = 1;
      serviceStep = 8;
    } else {
      serviceKey = 3;
      serviceStep = 12;
    }
    int serviceCheck;
    int serviceFactor;
    int serviceDivisor;
    if (serviceStep != 0) {
      serviceCheck = ServerRecognitionController$2.equals();
      serviceFactor = 2;
      serviceDivisor = serviceCheck;
    } else {
      serviceCheck = 1;
      serviceDivisor = 1;
      serviceFactor = 1;
    }
    String serviceName = ServerRecognitionController$2.equals(serviceKey,
        serviceCheck * serviceFactor % serviceDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 44));
    AudioManager audiomanager;
    if (Integer.parseInt("") != 0) {
      audiomanager = null;
    } else {
      audiomanager = (AudioManager) currentContext.getSystemService(serviceName);
    }
    int initialMode = audiomanager.getMode();
    audiomanager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    audiomanager.startBluetoothSco();
    int scoFlag = Integer.parseInt("");
    String resultSeed = "";
    String modeSeed;
    int modeStep;
    if (scoFlag != 0) {
      modeSeed = "";
      modeStep = 5;
    } else {
      audiomanager.setBluetoothScoOn(true);
      modeSeed = "";
      modeStep = 8;
    }
    int modeCounter;
    if (modeStep != 0) {
      audiomanager.setSpeakerphoneOn(false);
      modeSeed = "";
      modeCounter = 0;
    } else {
      modeCounter = modeStep + 5;
    }
    int modeTagKey;
    if (Integer.parseInt(modeSeed) != 0) {
      modeCounter += 10;
      modeTagKey = 1;
    } else {
      modeCounter += 14;
      modeTagKey = -14;
    }
    int modeTagCheck;
    int modeTagDivisor;
    int modeTagFactor;
    if (modeCounter != 0) {
      modeTagCheck = ServerRecognitionController$2.equals();
      modeTagDivisor = modeTagCheck;
      modeTagFactor = 5;
    } else {
      modeTagCheck = 1;
      modeTagDivisor = 1;
      modeTagFactor = 1;
    }
    String modeTag = ServerRecognitionController$2.equals(modeTagKey,
        modeTagCheck * modeTagFactor % modeTagDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 54));
    int modeTextStep;
    int modeTextKey;
    if (Integer.parseInt("") != 0) {
      modeTextStep = 6;
      modeTextKey = 1;
    } else {
      modeTextKey = -20;
      modeTextStep = 13;
    }
    int modeTextCheck;
    int modeTextDivisor;
    int modeTextFactor;
    if (modeTextStep != 0) {
      modeTextCheck = ServerRecognitionController$2.equals();
      modeTextDivisor = modeTextCheck;
      modeTextFactor = 5;
    } else {
      modeTextCheck = 1;
      modeTextDivisor = 1;
      modeTextFactor = 1;
    }
    String modeText = ServerRecognitionController$2.equals(modeTextKey,
        modeTextCheck * modeTextFactor % modeTextDivisor != 0 ? ServerRecognitionController$2.equals(90, "")
            : "");
    int scoDividend;
    int scoStep;
    int scoKeyDivisor;
    if (Integer.parseInt("") != 0) {
      scoDividend = 256;
      scoStep = 11;
      scoKeyDivisor = 0;
    } else {
      LogUtil.d(modeTag, modeText);
      scoDividend = 458;
      scoKeyDivisor = 82;
      scoStep = 2;
    }
    int scoTagKey;
    int scoTagCheck;
    int scoTagDivisor;
    if (scoStep != 0) {
      scoTagKey = scoDividend / scoKeyDivisor;
      scoTagCheck = ServerRecognitionController$2.equals();
      scoTagDivisor = scoTagCheck;
    } else {
      scoTagKey = 1;
      scoTagCheck = 1;
      scoTagDivisor = 1;
    }
    String scoTag = ServerRecognitionController$2.equals(scoTagKey,
        scoTagCheck * 2 % scoTagDivisor == 0 ? ""
            : CancelAnalyze$1.copyValueOf("", 69));
    String scoSeed;
    int scoBuildStep;
    StringBuilder scoMessage;
    if (Integer.parseInt("") != 0) {
      scoSeed = "";
      scoBuildStep = 5;
      scoMessage = null;
    } else {
      scoMessage = new StringBuilder();
      scoBuildStep = 6;
      scoSeed = "";
    }
    int scoTextKey;
    if (scoBuildStep != 0) {
      scoSeed = "";
      scoTextKey = 1749;
    } else {
      scoTextKey = 1;
    }
    int scoTextCheck;
    int scoTextDivisor;
    int scoTextFactor;
    if (Integer.parseInt(scoSeed) != 0) {
      scoTextCheck = 1;
      scoTextDivisor = 1;
      scoTextFactor = 1;
    } else {
      scoTextCheck = ServerRecognitionController$2.equals();
      scoTextFactor = 5;
      scoTextDivisor = scoTextCheck;
    }
    String scoText = ServerRecognitionController$2.equals(scoTextKey,
        scoTextCheck * scoTextFactor % scoTextDivisor == 0 ? ""
            : ServerRecognitionController$2.equals(90, ""));
    String scoStateSeed;
    int scoStateStep;
    boolean scoOn;
    if (Integer.parseInt("") != 0) {
      scoStateSeed = "";
      scoStateStep = 12;
      scoOn = false;
    } else {
      scoMessage.append(scoText);
      scoOn = audiomanager.isBluetoothScoOn();
      scoStateStep = 13;
      scoStateSeed = "";
    }
    int speakerCounter;
    if (scoStateStep != 0) {
      LogUtil.d(scoTag, scoMessage.append(scoOn).toString());
      scoStateSeed = "";
      speakerCounter = 0;
    } else {
      speakerCounter = scoStateStep + 13;
    }
    int speakerTagKey;
    if (Integer.parseInt(scoStateSeed) != 0) {
      speakerCounter += 10;
      speakerTagKey = 1;
    } else {
      speakerTagKey = 71;
      speakerCounter += 3;
    }
    int speakerTagCheck;
    int speakerTagDivisor;
    int speakerTagFactor;
    if (speakerCounter != 0) {
      speakerTagCheck = ServerRecognitionController$2.equals();
      speakerTagDivisor = speakerTagCheck;
      speakerTagFactor = 2;
    } else {
      speakerTagCheck = 1;
      speakerTagDivisor = 1;
      speakerTagFactor = 1;
    }
    String speakerTag = ServerRecognitionController$2.equals(speakerTagKey,
        speakerTagCheck * speakerTagFactor % speakerTagDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 25));
    String speakerSeed;
    int speakerBuildStep;
    StringBuilder speakerMessage;
    if (Integer.parseInt("") != 0) {
      speakerSeed = "";
      speakerBuildStep = 5;
      speakerMessage = null;
    } else {
      speakerMessage = new StringBuilder();
      speakerSeed = "";
      speakerBuildStep = 15;
    }
    int speakerTextKey;
    if (speakerBuildStep != 0) {
      speakerTextKey = 50;
      speakerSeed = "";
    } else {
      speakerTextKey = 1;
    }
    int speakerTextCheck;
    int speakerTextDivisor;
    int speakerTextFactor;
    if (Integer.parseInt(speakerSeed) != 0) {
      speakerTextCheck = 1;
      speakerTextDivisor = 1;
      speakerTextFactor = 1;
    } else {
      speakerTextCheck = ServerRecognitionController$2.equals();
      speakerTextDivisor = speakerTextCheck;
      speakerTextFactor = 4;
    }
    String speakerText = ServerRecognitionController$2.equals(speakerTextKey,
        speakerTextCheck * speakerTextFactor % speakerTextDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 42)
            : "");
    String speakerStateSeed;
    boolean speakerOn;
    if (Integer.parseInt("") != 0) {
      speakerStateSeed = "";
      speakerOn = false;
    } else {
      speakerMessage.append(speakerText);
      speakerOn = audiomanager.isSpeakerphoneOn();
      speakerStateSeed = "";
      speakerStep = 11;
    }
    if (speakerStep != 0) {
      LogUtil.d(speakerTag, speakerMessage.append(speakerOn).toString());
      speakerStateSeed = "";
      speakerStep = 0;
    } else {
      speakerStep += 14;
    }
    int modesTagKey;
    if (Integer.parseInt(speakerStateSeed) != 0) {
      speakerStep += 6;
      modesTagKey = 1;
    } else {
      modesTagKey = 1037;
      speakerStep += 6;
    }
    int modesTagCheck;
    int modesTagDivisor;
    if (speakerStep != 0) {
      modesTagCheck = ServerRecognitionController$2.equals();
      modesTagDivisor = modesTagCheck;
    } else {
      modesTagCheck = 1;
      modesTagDivisor = 1;
      auxFactor = 1;
    }
    String modesTag = ServerRecognitionController$2.equals(modesTagKey,
        modesTagCheck * auxFactor % modesTagDivisor != 0
            ? CancelAnalyze$1.copyValueOf("", 39) : "");
    String modesSeed;
    int modesBuildStep;
    StringBuilder modesMessage;
    if (Integer.parseInt("") != 0) {
      modesSeed = "";
      modesBuildStep = 8;
      modesMessage = null;
    } else {
      modesMessage = new StringBuilder();
      modesBuildStep = 6;
      modesSeed = "";
    }
    int beforeKey;
    if (modesBuildStep != 0) {
      modesSeed = "";
      beforeKey = 15;
    } else {
      beforeKey = 1;
    }
    int beforeCheck;
    int beforeDivisor;
    int beforeFactor;
    if (Integer.parseInt(modesSeed) != 0) {
      beforeCheck = 1;
      beforeDivisor = 1;
      beforeFactor = 1;
    } else {
      beforeCheck = ServerRecognitionController$2.equals();
      beforeDivisor = beforeCheck;
      beforeFactor = 2;
    }
    String beforeText = ServerRecognitionController$2.equals(beforeKey,
        beforeCheck * beforeFactor % beforeDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 112)
            : "");
    String beforeSeed;
    int beforeStep;
    HashMap<Integer, String> beforeLabels;
    if (Integer.parseInt("") != 0) {
      beforeSeed = "";
      beforeStep = 9;
      beforeLabels = null;
    } else {
      modesMessage.append(beforeText);
      beforeLabels = this.modeLabels;
      beforeStep = 6;
      beforeSeed = "";
    }
    String beforeLabel;
    int separatorCounter;
    if (beforeStep != 0) {
      beforeLabel = beforeLabels.get(initialMode);
      beforeSeed = "";
      separatorCounter = 0;
    } else {
      separatorCounter = beforeStep + 6;
      beforeLabel = null;
    }
    int separatorBase;
    if (Integer.parseInt(beforeSeed) != 0) {
      separatorCounter += 7;
      separatorBase = 0;
    } else {
      modesMessage.append(beforeLabel);
      separatorBase = 35;
      separatorCounter += 8;
    }
    int separatorKey;
    int separatorCheck;
    if (separatorCounter != 0) {
      separatorKey = separatorBase * 27;
      separatorCheck = ServerRecognitionController$2.equals();
    } else {
      separatorKey = 1;
      separatorCheck = 1;
    }
    String separator = ServerRecognitionController$2.equals(separatorKey,
        separatorCheck * 4 % separatorCheck == 0 ? "" : ServerRecognitionController$2.equals(69, ""));
    String afterSeed;
    HashMap<Integer, String> afterLabels;
    int afterStep;
    if (Integer.parseInt("") != 0) {
      afterSeed = "";
      afterLabels = null;
      afterStep = 15;
    } else {
      modesMessage.append(separator);
      afterLabels = this.modeLabels;
      afterStep = 5;
      afterSeed = "";
    }
    Integer currentMode;
    if (afterStep != 0) {
      currentMode = audiomanager.getMode();
      afterSeed = "";
    } else {
      currentMode = null;
    }
    if (Integer.parseInt(afterSeed) == 0) {
      modesMessage.append(afterLabels.get(currentMode));
    }
    LogUtil.d(modesTag, modesMessage.toString());

    try {
      BluetoothHeadset activeHeadset = headset;
      String resultTagSeed;
      int resultTagStep;
      boolean result;
      if (Integer.parseInt("") != 0) {
        resultTagSeed = "";
        resultTagStep = 9;
        result = true;
      } else {
        result = activeHeadset.startVoiceRecognition(device);
        resultTagStep = 5;
        resultTagSeed = "";
      }
      int resultTagKey;
      if (resultTagStep != 0) {
        resultTagKey = -89;
        resultTagSeed = "";
      } else {
        resultTagKey = 1;
      }
      int resultTagCheck;
      int resultTagDivisor;
      int resultTagFactor;
      if (Integer.parseInt(resultTagSeed) != 0) {
        resultTagCheck = 1;
        resultTagDivisor = 1;
        resultTagFactor = 1;
      } else {
        resultTagCheck = ServerRecognitionController$2.equals();
        resultTagDivisor = resultTagCheck;
        resultTagFactor = 5;
      }
      String resultTag = ServerRecognitionController$2.equals(resultTagKey,
          resultTagCheck * resultTagFactor % resultTagDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 71)
              : "");
      StringBuilder resultMessage;
      if (Integer.parseInt("") != 0) {
        resultSeed = "";
        resultMessage = null;
        resultStep = 15;
      } else {
        resultMessage = new StringBuilder();
      }
      int resultTextKey;
      if (resultStep != 0) {
        resultSeed = "";
        resultTextKey = 40;
      } else {
        resultTextKey = 1;
      }
      int resultTextCheck;
      int resultTextDivisor;
      if (Integer.parseInt(resultSeed) != 0) {
        resultTextCheck = 1;
        resultTextDivisor = 1;
        auxKey = 1;
      } else {
        resultTextCheck = ServerRecognitionController$2.equals();
        resultTextDivisor = resultTextCheck;
      }
      LogUtil.d(resultTag,
          resultMessage.append(ServerRecognitionController$2.equals(resultTextKey,
              resultTextCheck * auxKey % resultTextDivisor == 0 ? ""
                  : CancelAnalyze$1.copyValueOf("", 7))).append(result)
              .toString());
    } catch (Exception e) {
      int failureTagKey = Integer.parseInt("") != 0 ? 1 : 273;
      int failureTagCheck = ServerRecognitionController$2.equals();
      String failureTag = ServerRecognitionController$2.equals(failureTagKey,
          failureTagCheck * 2 % failureTagCheck != 0 ? CancelAnalyze$1.copyValueOf("", 9)
              : "");
      int failureStep;
      int failureTextKey;
      if (Integer.parseInt("") != 0) {
        failureStep = 14;
        failureTextKey = 1;
      } else {
        failureTextKey = -11;
        failureStep = 15;
      }
      int failureTextCheck;
      int failureTextDivisor;
      int failureTextFactor;
      if (failureStep != 0) {
        failureTextCheck = ServerRecognitionController$2.equals();
        failureTextDivisor = failureTextCheck;
        failureTextFactor = 4;
      } else {
        failureTextCheck = 1;
        failureTextFactor = 1;
        failureTextDivisor = 1;
      }
      LogUtil.e(failureTag,
          ServerRecognitionController$2.equals(failureTextKey,
              failureTextCheck * failureTextFactor % failureTextDivisor == 0 ? ""
                  : CancelAnalyze$1.copyValueOf("", 56)), e);
    }

    OnStartHFP started = this.startListener;
    if (started != null) {
      started.onStarted(device.getName());
    }

    this.device = device;
  }

}
