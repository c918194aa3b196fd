package com.brimeto.fsrAOV;

import com.bumptech.glide.load.engine.a_2;
import com.brimeto.fsrAOV.FSRServiceEnum.BackendState;
import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.IOMode;
import com.brimeto.fsrAOV.FSRServiceEnum.LogLevel;
import com.brimeto.fsrAOV.FSRServiceEnum.State;
import com.brimeto.fsrAOV.device.FSRServiceAudioListener;
import com.brimeto.fsrAOV.device.FSRServiceAudioListenerImplDefault;
import com.brimeto.fsrAOV.entity.ConstructEntity;
import com.brimeto.fsrAOV.entity.ContinuousEntity;
import com.brimeto.fsrAOV.entity.DtypeInfoEntity;
import com.brimeto.fsrAOV.entity.IOSourceEntity;
import com.brimeto.fsrAOV.entity.ModelEntity;
import com.brimeto.fsrAOV.entity.ModuleInfoEntity;
import com.brimeto.fsrAOV.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsrAOV.entity.StartParamEntity;
import com.brimeto.fsrAOV.entity.TerminalInfoEntity;
import com.brimeto.fsrAOV.entity.TestDtypeEntity;
import com.brimeto.fsrAOV.entity.TestEtypeEntity;
import com.brimeto.fsrAOV.entity.TestFsrEntity;
import com.brimeto.fsrAOV.entity.VoiceControlEntity;
import com.brimeto.fsrAOV.entity.WordSpotParamEntity;
import com.brimeto.fsrAOV.exception.AbortException;
import com.brimeto.fsrAOV.exception.NoDataException;
import com.brimeto.fsrAOV.exception.NoResourceException;
import com.brimeto.fsrAOV.exception.OperationException;
import com.brimeto.fsrAOV.exception.ParameterException;
import com.brimeto.fsrAOV.jni.FSMI;
import com.brimeto.fsrAOV.jni.FSRServiceBody;
import com.brimeto.fsrAOV.log.LoggerIf;
import com.brimeto.fsrAOV.log.impl.LoggerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;

import lombok.SneakyThrows;

/**
 * Initial class of FSR Recognition Library.
 * <p>
 *
 * This class serves as API of FSR Recognition Library.
 *
 */
public class FSRServiceAOV
{

  private static LoggerIf logger;         //logger
  private final static int MAX_SPEECH_TIME = 30000;           //mSec
  private final static int MAX_RECOGNIZE_TIME = 30000;        //mSec
  private final static int MIN_SPEECH_TIME = 1000;            //mSec
  private final static int MIN_RECOGNIZE_TIME = 1000;         //mSec

  private FSRServiceBody body = null;

  private LicenceChecker licence_ = new LicenceChecker();

  // Loads the native library; if that fails, the bundled DLL is copied to the temp directory and loaded from there
  static
  {
    try
    {
      // The library is looked up by name on java.library.path first. The copied file below is only
      // a fallback.
      System.loadLibrary("FSR_AOV");
    }
    catch (UnsatisfiedLinkError e)
    {
      try
      {
        File tmpDir = new File(System.getProperty("java.io.tmpdir"));
        // A new file with a unique name is created in the temp directory for each load.
        File file = null;
        try
        {
          file = Files.createTempFile(tmpDir.toPath(), "FSR", ".dll").toFile();
          // If the resource is absent, the stream is null and the read below throws. That failure
          // is caught as an Exception, so the file is never loaded.
          try (OutputStream out = new FileOutputStream(file);
               InputStream in = FSRServiceAOV.class.getClassLoader().getResourceAsStream("lib/windows/FSR.dll"))
          {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) >= 0)
            {
              out.write(buffer, 0, read);
            }
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          // Setting file to null skips System.load, so a partly written copy is never loaded.
          file = null;
        }

        if (file != null)
        {
          System.load(file.toString());
        }
        else
        {
          System.err.println("Native code library failed to load.\n");
        }
      }
      catch (UnsatisfiedLinkError loadError)
      {
        // A failed load only prints a message. The class still initializes, and the failure
        // appears later when a native method is first called.
        System.err.println("Native code library failed to load.\n");
      }
    }
  }

  /**
   * This overload supplies the default audio listener implementation.
   */
  public FSRServiceAOV(Object what, FSRServiceEventListener listener,
      ConstructEntity construct) {
    this(what, listener, construct, new FSRServiceAudioListenerImplDefault());
  }
  
  public FSRServiceAOV(Object what, FSRServiceEventListener listener,
      ConstructEntity construct, FSRServiceAudioListener audioListener)
  {
    constructorProc(what, listener, construct, audioListener);
  }

  @SneakyThrows
  private void constructorProc(Object what, FSRServiceEventListener listener,
      ConstructEntity construct, FSRServiceAudioListener audioListener)
  {
    // The logger is static, so each new instance replaces the logger and log level shared by every
    // existing instance of this class.
    logger = new LoggerImpl(getClass().getSimpleName());
    // Level 2 is used when construct is null. That case still ends in a thrown exception after
    // validation, so the default only matters for the log lines written before then.
    int logLevel = 2;

    if (construct != null) {
      // A null log level in a non-null construct throws ParameterException from here, before any
      // of the checks below run. The exception is undeclared because of @SneakyThrows.
      logLevel = getLogLevelForLogger(construct.getLogLevel());
    }

    logger.setLogLevel(logLevel);

    // Check Licence
    licence_.check(logger);

    logger.i("FSRService() start.");

    // Every check below runs, and each failure overwrites this variable. Only the exception from
    // the last failing check is thrown; earlier failures surface only through whatever the
    // individual calls do.
    ParameterException exception = null;

    if (listener == null)
    {
      exception = a_2.e(logger, "listener is null.", null);
    }
    
    if (audioListener == null)
    {
      exception = a_2.e(logger, "audio listener is null.", null);
    }

    if (construct == null)
    {
      exception = a_2.e(logger, "construct is null.", null);
    }
    else
    {
      if (construct.getIndividual() == null)
      {
        exception = a_2.e(logger, "individual is null.", null);
      }

      if (construct.getCodecAssign() == null)
      {
        exception = a_2.e(logger, "codecAssign is null.", null);
      }

      long time = construct.getRecognizeTime();
      // Zero is accepted and skips the range check; any other value must lie within 1000 to 30000
      // ms inclusive. For example, 500 and 30001 are rejected, while 0, 1000 and 30000 pass.
      if ((time != 0) && ((time < MIN_RECOGNIZE_TIME) || (time > MAX_RECOGNIZE_TIME)))
      {
        exception = a_2.e(logger, "recognizeTime range is invalid.", null);
      }
      time = construct.getSpeechTime();
      // Unlike recognizeTime, zero gets no exemption here, so speechTime must always be within
      // 1000 to 30000 ms.
      if ((time < MIN_SPEECH_TIME) || (time > MAX_SPEECH_TIME))
      {
        exception = a_2.e(logger, "speechTime range is invalid.", null);
      }
    }

    if (exception != null)
    {
      throw exception;
    }

    // At this point construct, its individual and its codecAssign are all known to be non-null, so
    // these getters cannot fail on a null receiver.
    logger.i("[ConstructEntity]");
    logger.i("RapidMode=" + construct.isRapidMode());
    logger.i("SpeechTime=" + construct.getSpeechTime());
    logger.i("RecognizeTime=" + construct.getRecognizeTime());
    logger.i("Codec=" + construct.getCodecAssign().getCodec());
    logger.i("RecordSize=" + construct.getCodecAssign().getRecordSize());
    logger.i("Application=" + construct.getIndividual().getApplication());
    logger.i("TerminalId=" + construct.getIndividual().getTerminalId());
    logger.i("TerminalType=" + construct.getIndividual().getTerminalType());
    logger.i("LogLevel=" + construct.getLogLevel());

    // The body is assigned only after every check has passed. A constructor that throws therefore
    // never leaves a body behind.
    body = new FSRServiceBody(what, listener, construct, logLevel, audioListener);

    logger.i("FSRService() finished.");

  }
  
  /**
   * Obtains the codecs available in the recognition library.<br>
   * <br>
   * Return Values: array of String<br>
   * <br>
   * Codec strings, trimmed, or null when none are reported<br>
   * <br>
   * <br>
   * Error Codes: (none)<br>
   */
  public static synchronized String[] getAvailableCodecs()
  {
    // The native side reports codecs as a single comma-separated string.
    String codecsString = FSMI.fsmif_GetAvailableCodecsW();
    String[] codecs = null;

    // A null or empty string yields a null array, not an empty one, so callers must check for
    // null.
    if ((codecsString != null) && (!"".equals(codecsString)))
    {
      // Each entry is trimmed, so " A, B" becomes {"A", "B"}. Empty entries between commas are
      // kept as empty strings, but trailing empty entries are dropped by split.
      String[] wkcodecs = codecsString.split(",");
      int len = wkcodecs.length;
      codecs = new String[len];

      for (int index = 0; index < len; index++)
      {
        codecs[index] = wkcodecs[index].trim();
      }

    }

    String str = "";

    if (codecs != null)
    {
      for (String c : codecs)
      {
        str = str + c + ",";
      }
      if (str.length() != 0)
      {
        str.substring(0, str.length() - 1);
      }
    }

    // Only the array is returned; the joined string built above is not used.
    return codecs;
  }
  
  /**
   * Obtains the version and supported functions of a recognition library.<br>
   * <br>
   * Return Values:  ModuleInfoEntity<br>
   * <br>
   * Information of VR library<br>
   * <br>
   * <br>
   * Error Codes: ParameterException<br>
   * @throws ParameterException
   */
  public static synchronized ModuleInfoEntity getInfo() throws ParameterException
  {
    return FSRServiceBody.getModuleInfo();
  }

  /**
   * LogLevel conversion to the logger level value
   */
  @SneakyThrows
  private static int getLogLevelForLogger(LogLevel logLevel)
  {
    if(logLevel == null) {
      throw new ParameterException(null);
    }

    if(logLevel == LogLevel.None) {
      return 0;
    }
    
    if(logLevel == LogLevel.Normal) {
      return 1;
    }

    return 2;
  }  
  
  
  
  /**
   * Interrupts a recognition process.<br>
   *
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Abort<br>
   * Operation<br>
   *
   * @throws OperationException
   * @throws AbortException
   */
  public synchronized void cancelRecognition() throws OperationException, AbortException
  {
    logger.i("cancelRecognition() start.");
    // Every instance method follows this pattern: log, require a live body whose native instance
    // exists, then delegate. After destroy() this check throws OperationException.
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.cancelRecognition();
    logger.i("cancelRecognition() finished.");
  }

  /**
   * Connects a session of the given Backend type.<br>
   *<br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @param type BackendType type
   * @param dType DTypeInfoEntity dType
   * @throws OperationException
   * @throws AbortException
   * @throws ParameterException
   */
  public synchronized void connectSession(BackendType type, DtypeInfoEntity dType)
      throws ParameterException, OperationException, AbortException
  {
    // Inputs are logged before the instance check, so a call made after destroy() still leaves its
    // arguments in the log.
    logger.i("connectSession(Type" + type + ") start.");
    logger.i("[DtypeInfoEntity]");
    if (dType == null)
    {
      logger.i("DtypeInfo=null");
    }
    else
    {
      logger.i("Backend=" + dType.getBackend());
      logger.i("PortNo=" + dType.getPortNo());
      logger.i("ConnectLimit=" + dType.getConnectLimit());
      logger.i("Encrypt=" + dType.isEncrypt());
    }

    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.connectSession(type, dType);
    logger.i("connectSession() finished.");
  }

  /**
   * Terminates an object of FSRService class.<br>
   * <br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: (none)
   */

  public synchronized void destroy()
  {
    // Repeated calls are harmless. Once body is null, only the log lines run.
    logger.i("destroy() start.");

    if (body != null){
      body.destroy();
    }

    // Clearing body makes every later guarded call fail with OperationException and makes
    // getStatus report DESTROYED.
    body = null;

    logger.i("destroy() finished.");
  }

  /**
   * Disconnects a session of the given Backend type.<br>
   *
   * <br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * <br>
   * Resource<br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   *
   * @throws OperationException
   * @throws NoResourceException
   * @throws AbortException
   */
  public synchronized void disconnectSession(BackendType type) throws NoResourceException, OperationException, ParameterException, AbortException
  {
    logger.i("disconnectSession(Type" + type + ") start.");
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.disconnectSession(type);
    logger.i("disconnectSession() finished.");
  }

  /**
   * Garbage collection ends up in destroy(). An instance that was already destroyed only writes
   * log lines here.
   */
  @Override
  public void finalize()
  {
    logger.i("finalize() start.");
    destroy();
    logger.i("finalize() finished.");
  }

  /**
   * Acquires the session result with the given data number from the recognition library.<br>
   *
   * <br>
   * Return Values: ResultInfoEntity<br>
   * <br>
   * Error Codes: <br>
   * NoData<br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @param type BackendType
   * @param number long
   * @throws OperationException
   * @throws ParameterException
   * @throws NoDataException
   * @throws AbortException
   */
  public synchronized ResultInfoEntity getSessionResult(BackendType type, long number)
      throws NoDataException, ParameterException, OperationException, AbortException
  {

    logger.i("getSessionResult(Type" + type + ", No=" + number + ") start.");

    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    ResultInfoEntity result = body.getSessionResult(type, number);

    String resultStr = "null";

    if (result != null)

    {

      resultStr = "Text=" + result.getText();

      // The data bytes are decoded as Shift_JIS only to build this log line. The returned result
      // is not changed.
      try
      {
        resultStr += " Data=" + new String(result.getData(), "SJIS");
      }
      catch (UnsupportedEncodingException e)
      {
        e.printStackTrace();
        // An unsupported charset is turned into AbortException, so a result that was obtained
        // successfully is not returned in that case.
        throw new AbortException(null);
      }

      resultStr += " NumberInfo=" + result.getNumberInfo();

    }

    logger.i("getSessionResult() finished. =[" + resultStr + "]");
    return result;

  }

  /**
   * Gets session result status information.
   * <br>
   * Return Values: RecognizeEntity<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   *
   * @param type BackendType
   * @throws OperationException
   * @throws ParameterException
   * @throws AbortException
   */
  public synchronized RecognizeEntity getSessionResultStatus(BackendType type)
      throws ParameterException, OperationException, AbortException
  {

    logger.i("getSessionResultStatus(Type" + type + ") start.");

    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    RecognizeEntity recogInfo = body.getSessionResultStatus(type);
    String recogInfoStr = "null";

    if (recogInfo != null)
    {
      recogInfoStr = "ResultState=" + recogInfo.getResultState();
      recogInfoStr = recogInfoStr + " ResponseTime=" + recogInfo.getResponseTime();
      recogInfoStr = recogInfoStr + " SpeechTime=" + recogInfo.getSpeechTime();
      recogInfoStr = recogInfoStr + " Count=" + recogInfo.getCount();
    }

    logger.i("getSessionResultStatus() finished. =[" + recogInfoStr + "]");
    return recogInfo;
  }

  /**
   * Acquires the state of the recognition library.<br>
   *
   * <br>
   * Return Values: State<br>
   * <br>
   * DESTROYED when there is no instance<br>
   * <br>
   * Error Codes: (none)
   */

  public synchronized State getStatus()  {

    logger.i("getStatus() start.");

    // This method never throws. A missing body or native instance is reported as DESTROYED instead
    // of raising OperationException.
    State status = State.DESTROYED;

    if ((body == null) || (body.getInstance() == null))
    {
      status = State.DESTROYED;
    } else {
      status = body.getStatus();
    }

    logger.i("getStatus() finished. =[" + status + "]");

    return status;
  }
  
  /**
   * Acquires the server state of the recognition library.<br>
   *
   * <br>
   * Return Values: 
   *  BackendState<br>
   * <br>
   * Error Codes: 
   *  AbortException<br>
   */
  public synchronized BackendState getStatusReal(BackendType type) throws AbortException {

    logger.i("getStatusReal(Type" + type + ") start.");
    
    // NONE is always replaced. The value is DESTROYED without an instance and the backend's state
    // otherwise.
    BackendState status = BackendState.NONE;
    
    if ((body == null) || (body.getInstance() == null))
    {
      status = BackendState.DESTROYED;
    } else {
      status = body.getStatusReal(type);
    }
    
    logger.i("getStatusReal() finished. =[" + status + "]");
    
    return status;
  }  

  /**
   * Resets the recognition engine<br>
   * <br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Operation
   * @throws OperationException
   */
  public synchronized void reset() throws OperationException
  {
    logger.i("reset() start.");
    if ((body == null) || (body.getInstance() == null))
    {
      // Unlike the other guards, this one throws without writing an error log line.
      throw new OperationException(null);
    }

    body.reset();
    logger.i("reset() finished.");
  }

  /**
   * Notifies the recognition library of the delay skip time.<br>
   *
   * <br>
   * -Return Values: (none)<br>
   * -<br>
   * -<br>
   * -Error Codes: <br>
   * <br>
   * Operation<br>
   * @throws OperationException
   * @throws ParameterException
   */
  public synchronized void setDelaySkipTime(short msec) throws OperationException, ParameterException
  {
    logger.i("setDelaySkipTime() start.");
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.setDelaySkipTime(msec);
    logger.i("setDelaySkipTime() finished.");
  }

  /**
   * Set the list data of D-type for test mode processing.<br>
   *<br>
   * Return Values: <br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @throws OperationException
   * @throws ParameterException
   * @throws AbortException
   */
  public synchronized void setDtypeTestMode(TestDtypeEntity data)
      throws AbortException, OperationException, ParameterException
  {
    logger.i("setDtypeTestModeW() start.");
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.setDtypeTestModeW(data);
    logger.i("setDtypeTestModeW() finished.");
  }

  /**
   * Set the list data of E-type for test mode processing.<br>
   * <br>
   * Return Values: <br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @throws OperationException
   * @throws ParameterException
   * @throws AbortException
   */
  public synchronized void setEtypeTestMode(TestEtypeEntity data)
      throws AbortException, OperationException, ParameterException
  {
    logger.i("setEtypeTestModeW() start.");
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.setEtypeTestModeW(data);
    logger.i("setEtypeTestModeW() finished.");
  }

  /**
   * Sets the list data of built in recognition for test mode processing.<br>
   *
   * <br>
   * Return Values: <br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @throws OperationException
   * @throws ParameterException
   * @throws AbortException
   */
  public synchronized void setFsrTestMode(TestFsrEntity data)
      throws AbortException, OperationException, ParameterException
  {
    logger.i("setFsrTestModeW() start.");
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.setFsrTestModeW(data);
    logger.i("setFsrTestModeW() finished.");
  }

  /**
   * Sets input destination/output destination of IO-mode.<br>
   *
   * <br>
   * Return Values: <br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Parameter<br>
   * Abort<br>
   * NoData<br>
   * Operation<br>
   * @param ioMode IOMode
   * @param ioSource IOSourceEntity
   * @throws OperationException
   * @throws NoDataException
   * @throws ParameterException
   * @throws AbortException
   */
  public synchronized void setIOSource(IOMode ioMode, IOSourceEntity ioSource)
      throws AbortException, NoDataException, OperationException, ParameterException
  {
    logger.i("setIOSource(IOMode=" + ioMode + ") start.");
    logger.i("[IOSourceEntity]");
    if (ioSource == null)
    {
      logger.i("ioSource=null");
    }
    else
    {
      logger.i("PcmFile=" + ioSource.getPcmFileName());
      logger.i("RecFile=" + ioSource.getRecFileName());
    }

    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.setIOSource(ioMode, ioSource);
    logger.i("setIOSource() finished.");
  }

  /**
   * Sets the log output level of this class and of the recognition library.<br>
   *
   * <br>
   * -Return Values: <br>
   * -<br>
   * -<br>
   * -Error Codes: <br>
   * <br>
   * Operation<br>
   * @param level LogLevel
   * @throws OperationException
   */
  public synchronized void setLogLevel(LogLevel level) throws OperationException
  {
    logger.i("setLogLevel(" + level + ") start.");
    // The instance is checked before the level is converted. After destroy(), even a null level
    // produces OperationException rather than ParameterException.
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }
    int logLevel = getLogLevelForLogger(level);
    // The Java-side level is set before the native one. If body.setLogLevel throws, the Java
    // logger keeps the new level.
    logger.setLogLevel(logLevel);
    body.setLogLevel(logLevel);

    logger.i("setLogLevel() finished.");
  }

  /**
   * Sets the model data required for library operation.<br>
   *
   * <br>
   * -Return Values: <br>
   * -<br>
   * -<br>
   * -Error Codes: <br>
   * <br>
   * NoResource<br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @param model ModelEntity
   * @throws OperationException
   * @throws ParameterException
   * @throws NoResourceException
   * @throws AbortException
   */
  public synchronized void setModelData(ModelEntity model)
      throws NoResourceException, ParameterException, OperationException, AbortException
  {
    // Only the sizes and the divide count are logged, never the model bytes themselves.
    String modelStr = "model=null";
    if (model == null)
    {
      modelStr = "model=null";
    }
    else
    {
      modelStr = "Total=" + model.getTotalSize();
      modelStr = modelStr + " Last=" + model.isLast();
      if (model.getDivideDataArea() == null)
      {
        modelStr = modelStr + " Divide=null";
      }
      else
      {
        modelStr = modelStr + " Divide=" + model.getDivideDataArea().length;
      }
    }

    // The summary is logged before the instance check, so it appears even when the call then
    // fails.
    logger.i("setModelData(" + modelStr + ") start.");

    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }
    body.setModelData(model);
    logger.i("setModelData() finished.");
  }

  /**
   * Notifies the terminal information to the recognition library.<br>
   *
   * <br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * <br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @throws OperationException
   * @throws ParameterException
   * @throws AbortException
   */
  public synchronized void setTerminalInfo(TerminalInfoEntity terminalInfo) throws AbortException, OperationException, ParameterException
  {
    logger.i("setTerminalInfo() start.");
    if ((body == null) || (body.getInstance() == null))
    {
      // Like reset(), this guard throws without an error log line.
      throw new OperationException(null);
    }
    body.setTerminalInfo(terminalInfo);
    logger.i("setTerminalInfo() end.");
  }

  /**
   * Starts continuous recognition.<br>
   * <br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * NoResource<br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @param type BackendType
   * @param continuous               ContinuousEntity
   * @param option                   StartParamEntity
   * @throws OperationException
   * @throws ParameterException
   * @throws NoResourceException
   * @throws AbortException
   */
  public synchronized void startContinuous(BackendType type, ContinuousEntity continuous, StartParamEntity option)
      throws NoResourceException, ParameterException, OperationException, AbortException
  {
    logger.i("startContinuous(Type" + type + ") start.");
    logger.i("[ContinuousEntity]");
    if (continuous == null)
    {
      logger.i("Continuous=null");
    }
    else
    {
    	logger.i("UseUserGapTime=" + continuous.isUseUserGapTime());
    	logger.i("VadGapTime=" + continuous.getVadGapTime());
    	boolean bWordSpotting = continuous.isWordSpotting();
    	logger.i("WordSpotting=" + bWordSpotting);
    	// Word-spot parameters are logged only when word spotting is enabled. When it is disabled,
    	// any parameters that are set are not logged.
    	if(bWordSpotting) {
    		WordSpotParamEntity param = continuous.getWordSpotParam();
    		if(param == null) {
    			logger.i("WordSpotParam=null");
    		}else {
    			logger.i("WordSpotParam.WordStopMode=" + param.getWordStopMode());
    			logger.i("WordSpotParam.KeywordOnly=" + param.isKeywordOnly());
    			logger.i("WordSpotParam.KeywordAll=" + param.isKeywordAll());
    		}
        }
    }
    if (option == null)
    {
      logger.i("StartParam=null");
    }
    else
    {
      logger.i("DTypeService=" + option.getDTypeService());
      logger.i("DTypeIsProgress=" + option.isDTypeResultProgress());
      logger.i("CharSet=" + option.getCharSet());
    }

    // Both entities may be null here. Whether null is accepted is decided by the body, not by this
    // wrapper.
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.startContinuous(type, continuous, option);
    logger.i("startRecognition() finished.");
  }

  /**
   * Starts recognition.<br>
   *
   * <br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * NoResource<br>
   * Parameter<br>
   * Abort<br>
   * Operation<br>
   * @param type BackendType
   * @param audio                    VoiceControlEntity
   * @param option                   StartParamEntity
   * @throws OperationException
   * @throws ParameterException
   * @throws NoResourceException
   * @throws AbortException
   */
  public synchronized void startRecognition(BackendType type, VoiceControlEntity audio, StartParamEntity option)
      throws NoResourceException, ParameterException, OperationException, AbortException
  {
    logger.i("startRecognition(Type" + type + ") start.");
    logger.i("[VoiceControlEntity]");
    if (audio == null)
    {
      logger.i("VoiceControl=null");
    }
    else
    {
      logger.i("AutoStart=" + audio.isAutoStart());
      logger.i("AutoStop=" + audio.isAutoStop());
      logger.i("VadOffTime=" + audio.getVadOffTime());
      logger.i("LevelSensibility=" + audio.getLevelSensibility());
      logger.i("ListenTime=" + audio.getListenTime());
    }

    if (option == null)
    {
      logger.i("StartParam=null");
    }
    else
    {
      logger.i("DTypeService=" + option.getDTypeService());
      logger.i("DTypeIsProgress=" + option.isDTypeResultProgress());
      logger.i("CharSet=" + option.getCharSet());
    }

    // Null audio or option values are logged and then passed through unchanged. Any rejection
    // comes from the body.
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.startRecognition(type, audio, option);
    logger.i("startRecognition() finished.");
  }

  /**
   * Stops recognition process.<br>
   *
   * <br>
   * Return Values: (none)<br>
   * <br>
   * <br>
   * Error Codes: <br>
   * Operation<br>
   * @throws OperationException
   * @throws AbortException
   */

  public synchronized void stopRecognition() throws OperationException, AbortException
  {
    logger.i("stopRecognition() start.");
    if ((body == null) || (body.getInstance() == null))
    {
      logger.e("instance[FSRServiceBody] is null.");
      throw new OperationException(null);
    }

    body.stopRecognition();
    logger.i("stopRecognition() finished.");
  }

}
