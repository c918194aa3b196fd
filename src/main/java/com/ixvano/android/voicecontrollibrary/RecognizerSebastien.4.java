package com.ixvano.android.voicecontrollibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.UtteranceStream;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.SebastienWrapper;
import com.ixvano.speak.util.SebastienRecognitionEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class RecognizerSebastien extends RecognizerBase {
  private String sessionId;
  private int recognitionState;
  private UtteranceStream utteranceStream;
  private boolean active;
  private ExecutorService executor;
  private ScheduledExecutorService scheduler;
  private ScheduledExecutorService scheduler2;
  private ScheduledFuture<?> timeoutFuture;
  private RecognizerResultListener resultListener;
  private RecognitionMode recognitionMode;
  private Context context;
  private boolean connectCompleted;
  private boolean started;
  private boolean paused;
  private boolean closing2;
  private boolean aborted;
  private boolean cancelled;
  private boolean cancelRequested;
  private WorkerThread audioSource;
  private SebastienRecognitionEventListener eventListener;
  private RecognitionParameterEntity recognitionParameters;
  private SessionState sessionState;
  private CommunicationParameterEntity communicationParameters;
  private ConnectHandler recognitionEventHandler;
  private FinishHandler readyHandler;
  private RecognitionErrorHandler errorHandler;
  private ResultHandler partialHandler;
  private AudioDataHandler audioHandler;
  private SpeakFullEventHandler cacheFailedHandler;
  private MapKeyChecker metaOutHandler;
  private GainEventHandler gainValueHandler;
  private ErrorEventHandler2 errorEventHandler2;
  private StatusEventHandler statusEventHandler;
  private int frameRate;
  private int frameCount;
  private ScheduledExecutorService progressExecutor;
  private ScheduledFuture timeoutTask;
  private ScheduledFuture noVoiceTimerTask;
  private volatile boolean stopping;
  private volatile boolean running;
  private volatile boolean stopRequested;
  private DebugParameterEntity debugParameters;
  private FileOutputStream debugStream;
  private boolean pendingRestart;

  public class ErrorEventHandler2 extends StringEventHandler {
    @Override
    public void run(String message) {
      try {
        RecognizerSebastien recognizerSebastien = RecognizerSebastien.this;
        int factor;
        int divisor;
        SebastienRecognitionEventListener listener;
        if (Integer.parseInt("") != 0) {
          factor = 1;
          divisor = 1;
          listener = null;
        } else {
          listener = RecognizerSebastien.getEventListener(recognizerSebastien);
          divisor = HeadersReader$1.replace();
          factor = divisor;
        }
        listener.notify(HeadersReader$1.replace(factor * 5 % divisor == 0 ? ""
            : ServerRecognitionController$2.lastIndexOf(97, ""), 4), null);
      }
      catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      }
    }
  }

  public class StatusEventHandler extends StringEventHandler {
    @Override
    public void run(String message) {
      try {
        RecognizerSebastien recognizerSebastien = RecognizerSebastien.this;
        int factor;
        int divisor;
        SebastienRecognitionEventListener listener;
        if (Integer.parseInt("") != 0) {
          factor = 1;
          divisor = 1;
          listener = null;
        } else {
          listener = RecognizerSebastien.getEventListener(recognizerSebastien);
          divisor = HeadersReader$1.replace();
          factor = divisor;
        }
        listener.notify(HeadersReader$1.replace(factor * 2 % divisor != 0
            ? ServerRecognitionController$2.lastIndexOf(125, "") : "", 4), null);
      }
      catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      }
    }
  }

  @SuppressLint("SdCardPath")
  public RecognizerSebastien(Context context, SebastienRecognitionEventListener eventListener,
                             RecognitionMode recognitionMode,
                             RecognitionParameterEntity recognitionParameters,
                             CommunicationParameterEntity communicationParameters,
                             DebugParameterEntity debugParameters, boolean fix) {
    int baseSeed = ServerRecognitionController$2.lastIndexOf();
    super(null,
        ServerRecognitionController$2.lastIndexOf(59,
            baseSeed * 5 % baseSeed != 0 ? ServerRecognitionController$2.lastIndexOf(112, "")
                : ""));
    int idSeed = ServerRecognitionController$2.lastIndexOf();
    this.sessionId = ServerRecognitionController$2.lastIndexOf(25,
        idSeed * 5 % idSeed == 0 ? ""
            : ServerRecognitionController$2.lastIndexOf(83, ""));
    this.recognitionState = 24;
    this.utteranceStream = null;
    this.active = false;
    this.executor = null;
    this.scheduler = null;
    this.scheduler2 = null;
    this.timeoutFuture = null;
    this.resultListener = null;
    this.recognitionMode = RecognitionMode.IDLE_MODE;
    this.context = null;
    this.connectCompleted = false;
    this.started = false;
    this.paused = false;
    boolean useSsl = true;
    this.closing2 = true;
    this.aborted = false;
    this.cancelled = false;
    this.cancelRequested = false;
    this.audioSource = null;
    this.eventListener = null;
    this.recognitionParameters = null;
    this.sessionState = null;
    this.communicationParameters = null;
    this.recognitionEventHandler = null;
    this.readyHandler = null;
    this.errorHandler = null;
    this.partialHandler = null;
    this.audioHandler = null;
    this.cacheFailedHandler = null;
    this.metaOutHandler = null;
    this.gainValueHandler = null;
    this.errorEventHandler2 = null;
    this.statusEventHandler = null;
    this.frameRate = 160;
    this.frameCount = 0;
    this.progressExecutor = null;
    this.timeoutTask = null;
    this.noVoiceTimerTask = null;
    this.stopping = false;
    this.running = false;
    this.stopRequested = false;
    this.debugParameters = null;
    this.debugStream = null;
    this.pendingRestart = false;
    int enterTagSeed = ServerRecognitionController$2.lastIndexOf();
    String enterTag = ServerRecognitionController$2.lastIndexOf(4,
        enterTagSeed * 5 % enterTagSeed == 0 ? ""
            : HeadersReader$1.replace("", 54));
    int enterMessageSeed = ServerRecognitionController$2.lastIndexOf();
    DcmLog.enter(enterTag,
        ServerRecognitionController$2.lastIndexOf(171,
            enterMessageSeed * 2 % enterMessageSeed != 0
                ? ServerRecognitionController$2.lastIndexOf(3, "")
                : ""));
    SebastienWrapper.init();
    if (fix) {
      SebastienWrapper.getInternalState();
      int debugTagSeed = ServerRecognitionController$2.lastIndexOf();
      String debugTag = ServerRecognitionController$2.lastIndexOf(151,
          debugTagSeed * 2 % debugTagSeed != 0
              ? ServerRecognitionController$2.lastIndexOf(116, "") : "");
      int debugLabelSeed = ServerRecognitionController$2.lastIndexOf();
      String debugLabel = ServerRecognitionController$2.lastIndexOf(6,
          debugLabelSeed * 4 % debugLabelSeed == 0 ? ""
              : ServerRecognitionController$2.lastIndexOf(40, ""));
      StringBuilder builder = new StringBuilder();
      int debugMessageSeed = ServerRecognitionController$2.lastIndexOf();
      DcmLog.debug(debugTag, debugLabel,
          builder.append(ServerRecognitionController$2.lastIndexOf(851,
              debugMessageSeed * 4 % debugMessageSeed != 0
                  ? ServerRecognitionController$2.lastIndexOf(73, "")
                  : "")).append(SebastienWrapper.getInternalState()).toString());
      if (SebastienWrapper.getInternalState() == 1 || SebastienWrapper.getInternalState() == 2) {
        this.restartEventTimer();
        SebastienWrapper.stop(new FinishHandler());
      }
    }
    this.context = context;
    this.eventListener = eventListener;
    this.recognitionMode = recognitionMode;
    this.recognitionParameters = recognitionParameters;
    this.communicationParameters = communicationParameters;
    this.debugParameters = debugParameters;
    this.audioSource = null;
    if (debugParameters != null) {
      useSsl = debugParameters.isUseSSL();
    }
    String url;
    if (useSsl) {
      StringBuilder builder = new StringBuilder();
      int urlSeed = ServerRecognitionController$2.lastIndexOf();
      url = builder.append(ServerRecognitionController$2.lastIndexOf(-18,
              urlSeed * 3 % urlSeed == 0 ? "" : HeadersReader$1.replace("", 114)))
          .append(communicationParameters.getBackendType()).append("")
          .append(communicationParameters.getBackendPort())
          .append(communicationParameters.getBackendTypeURLPath())
          .toString();
    } else {
      StringBuilder builder = new StringBuilder();
      int urlSeed = ServerRecognitionController$2.lastIndexOf();
      url = builder.append(ServerRecognitionController$2.lastIndexOf(205,
              urlSeed * 4 % urlSeed != 0
                  ? ServerRecognitionController$2.lastIndexOf(98, "") : ""))
          .append(communicationParameters.getBackendType()).append("")
          .append(communicationParameters.getBackendPort())
          .append(communicationParameters.getBackendTypeURLPath())
          .toString();
    }
    SebastienWrapper.setURL(url);
    SebastienWrapper.setAccessToken(communicationParameters.getAccessToken());
    int modelKeySeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(-45,
            modelKeySeed * 3 % modelKeySeed == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(96, "")),
        Build.MODEL);
    int osKeySeed = ServerRecognitionController$2.lastIndexOf();
    String osKey = ServerRecognitionController$2.lastIndexOf(6,
        osKeySeed * 2 % osKeySeed == 0 ? ""
            : ServerRecognitionController$2.lastIndexOf(98, ""));
    int osValueSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(osKey,
        ServerRecognitionController$2.lastIndexOf(5,
            osValueSeed * 3 % osValueSeed == 0 ? "" : HeadersReader$1.replace("", 98)));
    int versionKeySeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(5,
            versionKeySeed * 4 % versionKeySeed == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(39, "")),
        Build.VERSION.RELEASE);
    SebastienWrapper.setContext(context);
    int sslKeySeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(5,
        sslKeySeed * 2 % sslKeySeed == 0 ? ""
            : ServerRecognitionController$2.lastIndexOf(19, "")), useSsl);
    this.recognitionEventHandler = new ConnectHandler();
    this.errorHandler = new RecognitionErrorHandler();
    this.readyHandler = new FinishHandler();
    this.metaOutHandler = new MapKeyChecker();
    this.partialHandler = new ResultHandler();
    this.errorEventHandler2 = new ErrorEventHandler2();
    this.statusEventHandler = new StatusEventHandler();
    this.gainValueHandler = new GainEventHandler();
    this.cacheFailedHandler = new SpeakFullEventHandler();
    if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
      this.audioHandler = new AudioDataHandler();
    }
    int validateCertSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(-105,
            validateCertSeed * 4 % validateCertSeed != 0 ? HeadersReader$1.replace("", 84) : ""),
        communicationParameters.isValidateCert());
    int seqSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(3,
        seqSeed * 2 % seqSeed != 0
            ? ServerRecognitionController$2.lastIndexOf(126, "")
            : ""), communicationParameters.getSeqRecognition());
    int maxTimeSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(100,
            maxTimeSeed * 3 % maxTimeSeed != 0
                ? ServerRecognitionController$2.lastIndexOf(116, "")
                : ""),
        recognitionParameters.getMaxRecognitionResultAcquisitionTime());
    int waitTimeSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(91,
            waitTimeSeed * 5 % waitTimeSeed != 0
                ? HeadersReader$1.replace("", 107)
                : ""),
        communicationParameters.getLastRecognitionWaitingTime());
    if (debugParameters != null && debugParameters.getRecordingFileName() != null) {
      StringBuilder builder = new StringBuilder();
      String recordingFileName = debugParameters.getRecordingFileName();
      int patternSeed = ServerRecognitionController$2.lastIndexOf();
      String pattern = ServerRecognitionController$2.lastIndexOf(129,
          patternSeed * 2 % patternSeed == 0 ? ""
              : ServerRecognitionController$2.lastIndexOf(82, ""));
      int replacementSeed = ServerRecognitionController$2.lastIndexOf();
      StringBuilder pathBuilder = builder.append(recordingFileName.replaceFirst(pattern,
          ServerRecognitionController$2.lastIndexOf(29,
              replacementSeed * 4 % replacementSeed == 0 ? ""
                  : HeadersReader$1.replace("", 111))));
      int suffixSeed = ServerRecognitionController$2.lastIndexOf();
      String path = pathBuilder.append(ServerRecognitionController$2.lastIndexOf(3,
          suffixSeed * 2 % suffixSeed == 0 ? ""
              : HeadersReader$1.replace("", 19))).toString();
      File file3 = new File(path);
      try {
        if (!file3.exists() && !file3.createNewFile()) {
          int unitTestTagSeed = ServerRecognitionController$2.lastIndexOf();
          String unitTestTag = ServerRecognitionController$2.lastIndexOf(-77,
              unitTestTagSeed * 3 % unitTestTagSeed != 0
                  ? ServerRecognitionController$2.lastIndexOf(118, "")
                  : "");
          int unitTestLabelSeed = ServerRecognitionController$2.lastIndexOf();
          String unitTestLabel = ServerRecognitionController$2.lastIndexOf(6,
              unitTestLabelSeed * 2 % unitTestLabelSeed == 0 ? ""
                  : HeadersReader$1.replace("", 24));
          int unitTestMessageSeed = ServerRecognitionController$2.lastIndexOf();
          DcmLog.unitTest(unitTestTag, unitTestLabel,
              ServerRecognitionController$2.lastIndexOf(39,
                  unitTestMessageSeed * 4 % unitTestMessageSeed == 0 ? ""
                      : HeadersReader$1.replace("", 38)));
          int errorTagSeed = ServerRecognitionController$2.lastIndexOf();
          String errorTag = ServerRecognitionController$2.lastIndexOf(-15,
              errorTagSeed * 2 % errorTagSeed != 0 ? HeadersReader$1.replace("", 93)
                  : "");
          int errorLabelSeed = ServerRecognitionController$2.lastIndexOf();
          String errorLabel = ServerRecognitionController$2.lastIndexOf(6,
              errorLabelSeed * 2 % errorLabelSeed != 0
                  ? HeadersReader$1.replace("", 27)
                  : "");
          int errorMessageSeed = ServerRecognitionController$2.lastIndexOf();
          DcmLog.error(errorTag, errorLabel,
              ServerRecognitionController$2.lastIndexOf(-66,
                  errorMessageSeed * 5 % errorMessageSeed == 0 ? ""
                      : HeadersReader$1.replace("", 97)));
        }
        this.debugStream = new FileOutputStream(file3);
      }
      catch (IOException iOException) {
        int errorTagSeed = ServerRecognitionController$2.lastIndexOf();
        String errorTag = ServerRecognitionController$2.lastIndexOf(-103,
            errorTagSeed * 2 % errorTagSeed != 0
                ? ServerRecognitionController$2.lastIndexOf(111, "")
                : "");
        int errorLabelSeed = ServerRecognitionController$2.lastIndexOf();
        String errorLabel = ServerRecognitionController$2.lastIndexOf(3355,
            errorLabelSeed * 2 % errorLabelSeed == 0 ? ""
                : HeadersReader$1.replace("", 105));
        int errorMessageSeed = ServerRecognitionController$2.lastIndexOf();
        DcmLog.error(errorTag, errorLabel,
            ServerRecognitionController$2.lastIndexOf(-108,
                errorMessageSeed * 5 % errorMessageSeed != 0
                    ? ServerRecognitionController$2.lastIndexOf(65, "") : ""));
      }
    }
    int exitTagSeed = ServerRecognitionController$2.lastIndexOf();
    String exitTag = ServerRecognitionController$2.lastIndexOf(162,
        exitTagSeed * 3 % exitTagSeed != 0
            ? ServerRecognitionController$2.lastIndexOf(42, "")
            : "");
    int exitMessageSeed = ServerRecognitionController$2.lastIndexOf();
    DcmLog.exit(exitTag,
        ServerRecognitionController$2.lastIndexOf(105,
            exitMessageSeed * 3 % exitMessageSeed != 0
                ? HeadersReader$1.replace("", 87) : ""));
  }

  public static int setFrameRate(RecognizerSebastien recognizerSebastien, int n) {
    try {
      recognizerSebastien.frameRate = n;
      return n;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return 0;
    }

  }

  public static boolean setPendingRestart(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.pendingRestart = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }

  }

  public static boolean setClosing2(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.closing2 = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }

  }

  public static boolean setActive(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.active = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }
  }

  public static boolean setStopRequested(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.stopRequested = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }

  }
}
