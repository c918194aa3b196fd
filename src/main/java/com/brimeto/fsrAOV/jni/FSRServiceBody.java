/*
 * Wraps one native speech-recognition handle, turning Java entities into native structures,
 * calling the native layer and turning its return codes back into exceptions. The constructor
 * creates the handle, starts a thread running the listener manager and waits for a CREATE_RES
 * reply before the instance is usable; destroy undoes that and releases the manager. Every native
 * call that takes the handle runs while holding the handle object's monitor, so calls from
 * different threads on one instance do not overlap. getExceptionByRet only builds an exception
 * object, and each public method then throws just the types it declares; a mapped exception of any
 * other type is dropped and the method returns normally. State is shared across calls: the start
 * methods set charSet, which getSessionResult later uses to decode text; setIOSource sets ioMode,
 * which the start methods check; listenerManager.hashCode() is the id used both for native
 * creation and for the audio listener registry.
 */
package com.brimeto.fsrAOV.jni;

import com.bumptech.glide.load.engine.AssetLoader;
import com.brimeto.fsrAOV.FSRServiceEnum.BackendState;
import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.IOMode;
import com.brimeto.fsrAOV.FSRServiceEnum.Ret;
import com.brimeto.fsrAOV.FSRServiceEnum.State;
import com.brimeto.fsrAOV.FSRServiceEnum.TestDtypeMsg;
import com.brimeto.fsrAOV.FSRServiceEnum.TestEtypeMsg;
import com.brimeto.fsrAOV.FSRServiceEnum.TestFsrMsg;
import com.brimeto.fsrAOV.FSRServiceEventListener;
import com.brimeto.fsrAOV.FSRServiceEventListenerManager;
import com.brimeto.fsrAOV.device.AudioInputProxy;
import com.brimeto.fsrAOV.device.FSRServiceAudioListener;
import com.brimeto.fsrAOV.entity.ConstructEntity;
import com.brimeto.fsrAOV.entity.ContinuousEntity;
import com.brimeto.fsrAOV.entity.DtypeInfoEntity;
import com.brimeto.fsrAOV.entity.FSFEInfoEntity;
import com.brimeto.fsrAOV.entity.IOSourceEntity;
import com.brimeto.fsrAOV.entity.IndividualEntity;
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
import com.brimeto.fsrAOV.exception.FSRServiceException;
import com.brimeto.fsrAOV.exception.FormatException;
import com.brimeto.fsrAOV.exception.InvalidDataException;
import com.brimeto.fsrAOV.exception.MemoryException;
import com.brimeto.fsrAOV.exception.NoDataException;
import com.brimeto.fsrAOV.exception.NoResourceException;
import com.brimeto.fsrAOV.exception.OperationException;
import com.brimeto.fsrAOV.exception.ParameterException;
import com.brimeto.fsrAOV.exception.ProtocolException;
import com.brimeto.fsrAOV.exception.TimeoutException;
import com.brimeto.fsrAOV.exception.TooManyDataException;
import com.brimeto.fsrAOV.exception.UnknownException;
import com.brimeto.fsrAOV.thread.Message;
import com.brimeto.fsrAOV.thread.Notify;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * Body of FSRService.<BR>
 * This would encapsulate native level process; events are delivered
 * to the FSRServiceEventListener through FSRServiceEventListenerManager.
 */
public final class FSRServiceBody extends Notify {
    /**
     * FSRService version string.
     */
    private static final String VERSION = "FSRService 2.3.0";

    /**
     * Character set of the recognition result.
     */
    private TFSR_CharSet charSet = TFSR_CharSet.EFSR_CharsetUTF8;
 
    /**
     * Native handle of FSRService.
     */
    private TFSR_Handle aFsrHandle = new TFSR_Handle();
    /**
     * Event notify callback function.
     */
    private SWIGTYPE_p_f_int_int_long__void cbFunc = new SWIGTYPE_p_f_int_int_long__void();
 
    /**
     * Event listener manager of FSRService.
     */
    private FSRServiceEventListenerManager listenerManager;
    
    /**
     * Thread that runs listenerManager; it is created and started once in the constructor, after
     * the native handle exists.
     */
    private Thread listenerManagerThread;
    /**
     * I/O mode.
     */
    private IOMode ioMode = IOMode.ModePcmMic;

    /**
     * True only while an audio listener is registered with AudioInputProxy under
     * listenerManager.hashCode(). It is cleared before the listener is removed, so
     * removeFSRServiceAudioListener and destroy remove it at most once between them.
     */
    private boolean hasAudioListner = false; 

    /**
     * Constructor.
     * 
     * @param owner Event owner
     * @param listener Event listener 
     * @param entity Initialize data
     * @param logLevel Log level from the resource.
     * @param audioListener Audio listener, may be null
     * @throws ParameterException
     * @throws NoResourceException
     * @throws AbortException
     * @throws MemoryException
     */
    public FSRServiceBody(Object owner, FSRServiceEventListener listener,
            ConstructEntity entity, int logLevel, FSRServiceAudioListener audioListener) {

        // The whole body sits inside one try so that any Throwable, including checked exceptions
        // the signature does not declare such as ParameterException from validateRange, reaches
        // the caller through rethrow unchanged, with its original type.
        super();
        try {
            super.setLogLevel(logLevel);
            AudioInputProxy.setLogLevel(logLevel);
            // The getter's return type picks the validateRange overload: the int version accepts 0
            // to 65535 and the long version 0 to 4294967295. A value out of range fails here,
            // before the listener manager, the audio listener or the native handle exist, so
            // nothing needs undoing.
            validateRange(entity.getCodecAssign().getRecordSize());
            validateRange(entity.getSpeechTime());
            validateRange(entity.getRecognizeTime());

            TFSR_CreateParam aCreate = new TFSR_CreateParam();
            TFSR_Individual aIndividual = new TFSR_Individual();
            TFSR_Ret ret;
            // Convert to the native level parameter.
            TFSR_LogLevel aNtvLogLevel = getNtvLogLevel(logLevel);
            logger.d("create FSRServiceEventListenerManager.");
            // The manager is built before the native create because its hashCode is the id passed
            // to fsmif_CreateW and used as the AudioInputProxy key.
            listenerManager = new FSRServiceEventListenerManager(owner, listener);

            // Parameter
            IndividualEntity IndividualBinding = entity.getIndividual();
            // Copies the individual settings one field at a time into the native structure that is
            // attached to the create parameters below.
            aIndividual.setApplication(IndividualBinding.getApplication());
            aIndividual.setTerminalId(IndividualBinding.getTerminalId());
            aIndividual.setTerminalType(IndividualBinding.getTerminalType());

            // Parameter
            aCreate.setIndividual(aIndividual);
            aCreate.setCodec(entity.getCodecAssign().getCodec());
            aCreate.setRecordTime(entity.getCodecAssign().getRecordSize());
            aCreate.setMaxSpeechTime(entity.getSpeechTime());
            aCreate.setIsRapidMode(FSRServiceEnumTranslator.toNtvBool(entity.isRapidMode()));
            aCreate.setMaxRecognizeTime(entity.getRecognizeTime());

            // The audio listener is registered before the native create. Every failure path after
            // this point must therefore remove it again, which the MemoryException, AbortException
            // and handshake-failure branches do.
            if(audioListener != null) {
              AudioInputProxy.addFSRServiceAudioListener(listenerManager.hashCode(), audioListener);
              hasAudioListner = true;
            }

            // The native create fills aFsrHandle in place. Locking on the same object as every
            // later native call keeps other threads from using the handle while it is being
            // filled.
            synchronized (aFsrHandle) {
                // Do native function.
                ret = FSMI.fsmif_CreateW(listenerManager.hashCode(), aFsrHandle, cbFunc, aCreate, aNtvLogLevel);
            }
            
            // Convert to the anard level return.
            Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

            // Check.
            FSRServiceException exception = getExceptionByRet(nRet);
            // Only MemoryException and AbortException stop construction here. For example,
            // ErrorHandle maps to AbortException and is thrown, but ErrorParameter maps to
            // ParameterException, which this check ignores, so construction goes on to start the
            // manager thread.
            if (exception != null) {
                if (exception instanceof MemoryException) {
                    removeFSRServiceAudioListener(listenerManager.hashCode());
                    throw (MemoryException)exception;
                }
                if (exception instanceof AbortException) {
                    removeFSRServiceAudioListener(listenerManager.hashCode());
                    throw (AbortException)exception;
                }
            }
                
            // The manager receives the handle only after the native create has filled it, and
            // before its thread starts.
            listenerManager.setLogLevel(logLevel);
            listenerManager.setHandle(aFsrHandle);
            listenerManagerThread = new Thread(listenerManager);
            listenerManagerThread.start();// MessageQueueスレッド生成
            // The request names this object as the Notify to answer, and the reply is read back
            // through getMessage on this object.
            Message message = new Message();
            message.setMessageType(Message.MessageType.CREATE_REQ);
            message.setNotify((Notify)this);
            listenerManager.postMessage(message);

            // Any reply type other than CREATE_RES is treated as a failed thread start. The audio
            // listener is removed, destroy releases the native handle and posts DESTORY_REQ, and
            // NoResourceException is thrown.
            Message response = getMessage();
            if (response.getMessageType() != Message.MessageType.CREATE_RES) {
                logger.e("failed to generate thread[FSRServiceEventListenerManger].");
                removeFSRServiceAudioListener(listenerManager.hashCode());
                destroy();
                throw new NoResourceException(null);
            }

            // Add FSRServiceEventListnerManager.
            FSRServiceEventListenerProxy.getInstance().addListenerManager(listenerManager);
            FSRServiceEventListenerProxy.getInstance().setLogLevel(logLevel);
        } catch (Throwable undeclared) {
            // rethrow always throws, and the throw keyword here only tells the compiler that this
            // path ends.
            throw rethrow(undeclared);
        }
    }

    /**
     * Convert to the string code name from second order of enumerated type.
     *
     * @param charSet Character code
     * @return Character code string
     */
    private String getCharSetName(TFSR_CharSet charSet) {
        // SJIS and UTF8 map to their names; any other character set gives the empty string, which
        // is then handed unchanged to the String decoder in getSessionResult.
        String dName = "";
        if (charSet == TFSR_CharSet.EFSR_CharsetSJIS) {
            dName = "SJIS";
        } else if (charSet == TFSR_CharSet.EFSR_CharsetUTF8) {
            dName = "UTF8";
        }
        return dName;
    }

    /**
     * Get exception by return of service layer.
     * 
     * @param ret Return from service layer
     * @return Exception
     */
    private static FSRServiceException getExceptionByRet(Ret ret) {

        // Builds the exception but never throws it; the caller decides which types to throw.
        // RetOk, RetASync and any code not listed give null. ErrorAbort, ErrorIllegalModel,
        // ErrorHandle and ErrorAbnormal all become AbortException, so callers cannot tell these
        // four apart.
        FSRServiceException exception = null;
        switch (ret) {
        case RetOk:
        case RetASync:
            break;
        case ErrorAbort:
            exception = new AbortException(null);
            break;
        case ErrorMemory:
            exception = new MemoryException(null);
            break;
        case ErrorParameter:
            exception = new ParameterException(null);
            break;
        case ErrorOperation:
            exception = new OperationException(null);
            break;
        case ErrorNoResource:
            exception = new NoResourceException(null);
            break;
        case ErrorTimeout:
            exception = new TimeoutException(null);
            break;
        case ErrorFormat:
            exception = new FormatException(null);
            break;
        case ErrorIllegalModel:
            exception = new AbortException(null);
            break;
        case ErrorHandle:
            exception = new AbortException(null);
            break;
        case ErrorNoData:
            exception = new NoDataException(null);
            break;
        case ErrorTooManyData:
            exception = new TooManyDataException(null);
            break;
        case ErrorInvalidData:
            exception = new InvalidDataException(null);
            break;
        case ErrorProtocol:
            exception = new ProtocolException(null);
            break;
        case ErrorAbnormal:
            exception = new AbortException(null);
            break;
        case ErrorUnknown:
            exception = new UnknownException(null);
            break;
        default:
            break;
        }

        return exception;
    }

    /**
     * Get module information of FSRService.
     *
     * @return Module information of FSRService.
     * @throws ParameterException
     */
    public static ModuleInfoEntity getModuleInfo() throws ParameterException {

        // Static method that needs no handle, so it can be called before any instance exists and
        // takes no lock.
        ModuleInfoEntity entity = new ModuleInfoEntity();
        FSFEInfoEntity fsfeInfo = new FSFEInfoEntity();

        TFSR_ModuleInfo info = new TFSR_ModuleInfo();
        // Any mapped error other than ParameterException is ignored, and the fields of info are
        // copied below whatever the native call returned.
        TFSR_Ret ret = FSMI.fsmif_GetModuleInfo(info);

        // Check exception
        FSRServiceException exception = getExceptionByRet(FSRServiceEnumTranslator.toAnrdRet(ret));
        if (exception != null && exception instanceof ParameterException) {
            throw (ParameterException)exception;
        }

        // Setup
        entity.setVersion(VERSION);
        entity.setFsrVersion(info.getVersion());
        entity.setFsspVersion(info.getFsspVersion());
        entity.setLsrNames(info.getLsrNames());

        fsfeInfo.setVersion(info.getFsfeInfo().getVersion());
        fsfeInfo.setConfig(info.getFsfeInfo().getConfig());
        entity.setFsfeInfo(fsfeInfo);

        return entity;
    }

    /**
     * Convert to the native level log level.
     *
     * @param logLevel Log level from resource.
     * @return Log level of native level.
     */
    private TFSR_LogLevel getNtvLogLevel(int logLevel) {
        // Starts at Normal so that an unknown level, for example 5 or -1, behaves like 1.
        TFSR_LogLevel aNtvLogLevel = TFSR_LogLevel.EFSR_LogLevel_Normal;
        switch (logLevel) {
            case 0:
                aNtvLogLevel = TFSR_LogLevel.EFSR_LogLevel_None;
                break;
            case 1:
                aNtvLogLevel = TFSR_LogLevel.EFSR_LogLevel_Normal;
                break;
            case 2:
                aNtvLogLevel = TFSR_LogLevel.EFSR_LogLevel_Debug;
                break;
            default:
                break;
        }

        return aNtvLogLevel;
    }

    /**
     * Get session additional result.<BR>
     * 
     * @param type Backend type
     * @param resultNo Recognition result no.
     * @return Session additional result
     * @throws AbortException
     * @throws NoDataException
     * @throws OperationException
     * @throws ParameterException
     */
    private byte[] getSessionAdditionalResult(BackendType type, long resultNo) 
            throws AbortException, NoDataException, OperationException, ParameterException {

        // param stays null unless the native call returns RetOk, and only then is the data area
        // read.
        byte[] param = null;
        TFSR_Ret ret;

        TFSR_BackendType aBackendType = FSRServiceEnumTranslator.toNtvBackendType(type);

        TFSR_DataArea aDataArea = new TFSR_DataArea();
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_GetSessionAdditionalResultW(aFsrHandle, aBackendType, resultNo, aDataArea);
        }

        // Copies the native buffer byte by byte through the ByteArray view; a reported size of 3
        // gives a 3-byte array filled from items 0, 1 and 2. The size is narrowed to int for the
        // allocation and the loop bound.
        if (ret == TFSR_Ret.EFSR_RetOk) {
            ByteArray dataArea = ByteArray.frompointer(aDataArea.getData()); // Cast to ByteArray
            long size = aDataArea.getSize();
            param = new byte[(int)size];
            for (int i = 0; i < (int)size; i++) {
                param[i] = (byte)dataArea.getitem(i); // Get data.
            }
        }

        // Check exception.
        FSRServiceException exception = getExceptionByRet(FSRServiceEnumTranslator.toAnrdRet(ret));
        // Throws only abort, parameter, operation and no-data errors. Any other failure, such as
        // ErrorTimeout, falls through and null is returned.
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof NoDataException) {
                throw (NoDataException)exception;
            }
        }
   
        return param;
    }

    /**
     * Remove listener.
     * @param id
     */
    private void removeFSRServiceAudioListener(int id) {
        // The guard makes repeated calls harmless: the first call with a listener registered
        // clears the flag and removes it, and later calls return at once.
        if(hasAudioListner != true) {
          return;
        }
        hasAudioListner = false;
        AudioInputProxy.removeFSRServiceAudioListener(id);
    }

    /**
     * Validate range of input parameters.
     * 
     * @param value Parameter
     * @throws ParameterException Range error parameter
     */
    private void validateRange(int value) throws ParameterException {
        // Accepts 0 to 65535 inclusive, so -1 and 65536 are rejected, the value is logged and
        // ParameterException is thrown.
        if (value < 0 || 0xffff < value) {
            logger.e("value is out of range.[" + value + "]");
            throw new ParameterException(null);
        }
    }

    /**
     * Cancel speech recognition.
     *
     * @throws AbortException 
     * @throws OperationException 
     */
    public void cancelRecognition() throws AbortException, OperationException {

        // Only abort and operation errors reach the caller; other mapped failures end the call
        // without an exception.
        TFSR_Ret ret;

        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_CancelRecognitionW(aFsrHandle);
        }

        // Convert to the anard level return.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

        // Check.
        FSRServiceException exception = getExceptionByRet(nRet);
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            }
        }
    }

    /**
     * Connect session.
     * 
     * @param type Backend type
     * @param aInfo Parameter of backend
     * @throws AbortException
     * @throws OperationException
     * @throws ParameterException
     */
    public void connectSession(BackendType type, DtypeInfoEntity aInfo)
            throws AbortException, OperationException, ParameterException {

        TFSR_Ret ret;
        // A null type is rejected before it reaches the enum translator.
        if (type == null) {
            throw AssetLoader.e(logger, "type is null.", null);
        }

        TFSR_BackendType aNtvBackendType = FSRServiceEnumTranslator.toNtvBackendType(type);

        // When aInfo is null, dtypeInfo stays null and the native call receives null in place of
        // the backend settings.
        TFSR_DtypeInfo dtypeInfo = null;
        if (aInfo != null) {
            // Port number and connect limit are range-checked before any native structure is
            // built, so a bad value fails without touching the handle.
            validateRange(aInfo.getPortNo());
            validateRange(aInfo.getConnectLimit());
            dtypeInfo = new TFSR_DtypeInfo();
            dtypeInfo.setBackend(aInfo.getBackend());
            dtypeInfo.setPortNo(aInfo.getPortNo());
            dtypeInfo.setConnectLimit(aInfo.getConnectLimit());
            dtypeInfo.setEncrypt(FSRServiceEnumTranslator.toNtvBool(aInfo.isEncrypt()));
        }

        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_ConnectSessionW(aFsrHandle, aNtvBackendType, dtypeInfo);
        }

        // Convert to the anard level return.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

        // Check.
        FSRServiceException exception = getExceptionByRet(nRet);
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            }
        }

        // Drop the former session result.
        listenerManager.clearSessionResult(type);
    }

    /**
     * Destroy instance of FSRService.
     */
    public void destroy() {
        // Notifications are switched off through the manager before the native handle is
        // destroyed.
        listenerManager.disableNotifyApplication();

        synchronized (aFsrHandle) {
          // Call native.
          FSMI.fsmif_DestroyW(aFsrHandle);
        }

        // Drop the session result.
        listenerManager.clearSessionResult();
        // The destroy request is posted without waiting for a reply, unlike the create handshake
        // in the constructor.
        Message message = new Message();
        message.setMessageType(Message.MessageType.DESTORY_REQ);
        message.setNotify((Notify)this);
        listenerManager.postMessage(message);

        // This must run while listenerManager is still set, because its hashCode is the key for
        // removal; the manager is also taken out of the proxy before the field is nulled.
        if (hasAudioListner == true) {
            hasAudioListner = false;
            AudioInputProxy.removeFSRServiceAudioListener(listenerManager.hashCode());
        }

        // Remove the event listener.
        FSRServiceEventListenerProxy.getInstance().removeListenerManager(listenerManager);
        // Release the listener manager.
        listenerManager = null;
    }

    /**
     * Disconnect session.
     *
     * @param type Backend type
     * @throws AbortException
     * @throws NoResourceException
     * @throws OperationException 
     * @throws ParameterException 
     */
    public void disconnectSession(BackendType type) throws AbortException,
            NoResourceException, OperationException, ParameterException {

        // Same pattern as connectSession, but NoResourceException is also passed on, and no
        // backend settings are sent.
        TFSR_Ret ret;

        if (type == null) {
            throw AssetLoader.e(logger, "type is null.", null);
        }

        TFSR_BackendType aNtvBackendType = FSRServiceEnumTranslator.toNtvBackendType(type);

        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_DisconnectSessionW(aFsrHandle, aNtvBackendType);
        }

        // Convert to the anard level return.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

        // Check.
        FSRServiceException exception = getExceptionByRet(nRet);
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof NoResourceException) {
                throw (NoResourceException)exception;
            }
        }

        // Drop the former session result.
        listenerManager.clearSessionResult(type);
    }

    /**
     * Return instance of FSRService. 
     * @return getInstance
     */
    public TFSR_Handle getInstance() {
        // Returns the handle object, which is also the monitor every native call locks; code
        // elsewhere that synchronizes on it shares that lock.
        return aFsrHandle;
    }

    /**
     * Get session result of speech recognition.<BR>
     * 
     * @param type Backend type
     * @param resultNo Recognition result no.
     * @return Entity of recognition result
     * @throws AbortException
     * @throws NoDataException
     * @throws OperationException 
     * @throws ParameterException 
     */
    public ResultInfoEntity getSessionResult(BackendType type, long resultNo)
            throws AbortException, NoDataException, OperationException, ParameterException {

        // type and resultNo are both checked before any stored results are read.
        if (type == null) {
            throw AssetLoader.e(logger, "type is null.", null);
        }

        // resultNo is 1-based: 0 and negative numbers are rejected here.
        if (resultNo <= 0) {
            throw AssetLoader
                    .e(logger,
                            "resultNo is less than or equal 0.",
                            null);
        }

        ResultInfoEntity[] entities = listenerManager.getResultInfoEntity(type);
        // With three stored results, resultNo 3 reads index 2 and resultNo 4 gives NoDataException
        // without calling native code. A backend with no stored array gives NoDataException the
        // same way.
        if (entities == null || resultNo > entities.length) {
            logger.w("ResultInfoEntity[" + resultNo + "] is not exist.");
            throw new NoDataException(null);
        }
        
        // Get stored result info.
        ResultInfoEntity result = entities[(int) resultNo - 1];

        // Convert to native level BackendType.
        TFSR_BackendType aBackendType = FSRServiceEnumTranslator.toNtvBackendType(type);

        // Do native function.
        TFSR_Ret ret;
        // The native call fetches the result text for the same number and fills aDataArea.
        TFSR_DataArea aDataArea = new TFSR_DataArea();
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_GetSessionResultW(aFsrHandle, aBackendType, resultNo, aDataArea);
        }

        // Decode the result text.
        if (ret == TFSR_Ret.EFSR_RetOk) {
            ByteArray dataArea = ByteArray.frompointer(aDataArea.getData()); // Cast to ByteArray
            long size = aDataArea.getSize();
            byte[] baResult = new byte[(int)size];
            for (int i = 0; i < (int)size; i++) {
                baResult[i] = (byte)dataArea.getitem(i); // Get data.
            }

            String dName = "";
            try {
                // Result code to String.
                dName = getCharSetName(charSet);
                String sResult = new String(baResult, dName);
                result.setText(sResult);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                logger.e("encode[" + dName + "] is unsupported.");
                // An unsupported encoding name is logged and reported as AbortException.
                throw new AbortException(null);
            }
        }

        // Check exception
        FSRServiceException exception = getExceptionByRet(FSRServiceEnumTranslator.toAnrdRet(ret));
        // The text was already set on the stored entity when RetOk; this step turns failure codes
        // into the four declared exception types.
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof NoDataException) {
                throw (NoDataException)exception;
            }
        }

        // Get byte code of session result.
        result.setData(getSessionAdditionalResult(type, resultNo));

        // Return entity of result info.
        return result;
    }

    /**
     * Get status of speech recognition session.
     * 
     * @param type Backend type
     * @return Recognition result state
     * @throws AbortException
     * @throws OperationException 
     * @throws ParameterException 
     */
    public RecognizeEntity getSessionResultStatus(BackendType type)
            throws AbortException, OperationException, ParameterException {
        
        // A null type is rejected before the service state is queried.
        if (type == null) {
            throw AssetLoader.e(logger, "type is null.", null);
        }

        // Getting current state.
        State state = getStatus();

        // Do exception handling in the state.
        if (state == State.ABORT) {
            // Only READY lets the call through. ABORT gives AbortException, and any other state,
            // including null from a failed getStatus, gives OperationException.
            logger.w("state is invalid.");
            throw new AbortException(null);
        } else if (state != State.READY) {
            logger.w("state is invalid.");
            throw new OperationException(null);
        }
        
        // The recognize entity comes from the listener manager's stored data, not from a fresh
        // native call.
        return listenerManager.getRecognizeEntity(type);
    }

    /**
     * Get state of FSRService processing.
     * 
     * @return Processing state
     */
    public State getStatus() {

        // nState stays null whenever the native call fails, and no exception is thrown, so a null
        // return is the only sign of failure.
        State nState = null;
        TFSR_Ret ret;
        TFSR_StateInfo info = new TFSR_StateInfo();

        // Do native function.
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_GetStatusW(aFsrHandle, info);
        }

        // Check
        if (ret == TFSR_Ret.EFSR_RetOk) {
            nState = FSRServiceEnumTranslator.toAnrdState(info.getFsrState());
        }

        // Check exception
        getExceptionByRet(FSRServiceEnumTranslator.toAnrdRet(ret));

        return nState;
    }

    /**
     * Get processing state of backend.<BR>
     * 
     * @param type Backend type
     * @return Backend state, null value if an error occurs
     * @throws AbortException Native level process fail
     */
    public BackendState getStatusReal(BackendType type) throws AbortException {
        // Do native function.
        TFSR_StateInfo info = new TFSR_StateInfo();

        // One native call fills both backend states. BackendType.D selects the D-type state, and
        // every other value, including null, selects the E-type state.
        TFSR_Ret ret;
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_GetStatusRealW(aFsrHandle, info);
        }

        BackendState eState = null;
        if (ret == TFSR_Ret.EFSR_RetOk) {
            if (type == BackendType.D) {
                eState = FSRServiceEnumTranslator.toAnrdBackendState(info.getDTypeState());
            } else {
                eState = FSRServiceEnumTranslator.toAnrdBackendState(info.getETypeState());
            }
        }

        // Check exception
        FSRServiceException exception = getExceptionByRet(FSRServiceEnumTranslator.toAnrdRet(ret));
        // Only AbortException is thrown; on other failures eState is still null and is returned.
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            }
        }

        return eState;
    }

    /**
     * Set reset request.
     */
    public void reset() {

        // Disable notify application.( Close the door )
        listenerManager.disableNotifyApplication();

        // Do native function.
        TFSR_Ret ret;
        // The order is: notifications off, native reset, RESET_REQ posted to the manager thread,
        // stored results cleared.
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_ResetW(aFsrHandle);
        }

        // nRet is only passed to getExceptionByRet, whose result is not used, so reset never
        // throws for a failed native reset.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

        // The reset request is posted whatever the native reset returned.
        Message message = new Message();
        message.setMessageType(Message.MessageType.RESET_REQ);
        message.setNotify((Notify)this);
        listenerManager.postMessage(message);

        // Check.
        getExceptionByRet(nRet);

        // Drop the former result.
        listenerManager.clearSessionResult();
    }

    /**
     * Set the time for skip scan phase.
     *
     * @param skipTime Setting time
     * @throws ParameterException 
     */
    public synchronized void setDelaySkipTime(short skipTime) throws ParameterException {
        // The method also locks this object, in addition to the handle lock. Only
        // ParameterException is passed on.
        TFSR_Ret ret;
        synchronized (aFsrHandle) {
            ret = FSMI.fsmifExt_SetDelaySkipTimeW(aFsrHandle, skipTime);
        }

        FSRServiceException exception = getExceptionByRet(FSRServiceEnumTranslator.toAnrdRet(ret));
        if (exception != null) {
            if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            }
        }
    }

    /**
     * Set D Type test mode.
     * @param aControl
     * @throws AbortException
     * @throws ParameterException
     */
    public void setDtypeTestModeW(TestDtypeEntity aControl)
            throws AbortException, ParameterException {

        // Unlike the Ret-returning calls, the native setter answers with a TFSR_Bool, and
        // EFSR_False becomes AbortException.
        TFSMIF_TestControl_Dtype control = new TFSMIF_TestControl_Dtype();
        if (aControl == null) {
            throw AssetLoader.e(logger, "aControl is null.", null);
        }

        // Both branches only log. Target, error and count are copied into the control structure in
        // either case, so a Disable target is still translated and sent.
        if (aControl.testTarget != TestDtypeMsg.Disable) {
            logger.w("setDtypeTestMode" + " ON" + "(" + aControl.testTarget
                    + "/" + aControl.error + "/" + aControl.count + ")");
        } else {
            logger.w("setDtypeTestMode" + " OFF");
        }
        control.setTestMsg(FSRServiceEnumTranslator.toNtvDtypeMsgNo(aControl.testTarget));
        control.setRet(FSRServiceEnumTranslator.toNtvRet(aControl.error));
        control.setParam(aControl.count);

        TFSR_Bool ret;
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_SetDtypeTestModeW(aFsrHandle, control);
        }

        if (ret == TFSR_Bool.EFSR_False) {
            throw new AbortException(null);
        }
    }

    /**
     * Set E Type test mode.
     * 
     * @param aControl
     * @throws AbortException
     * @throws ParameterException
     */
    public void setEtypeTestModeW(TestEtypeEntity aControl)
            throws AbortException, ParameterException {

        // Unlike the D-type and FSR setters, this one builds different native values for the on
        // and off cases.
        TFSMIF_Etype_Cntl cntl = new TFSMIF_Etype_Cntl();

        if (aControl == null) {
            throw AssetLoader.e(logger, "aControl is null.", null);
        }

        // A target other than NONE switches testing on with the caller's message, error and count.
        if (aControl.testTarget != TestEtypeMsg.NONE) {
            logger.w("setEtypeTestMode" + " ON" + "(" + aControl.testTarget
                    + "/" + aControl.error + "/" + aControl.count + ")");
            cntl.setTestOn(FSRServiceEnumTranslator.toNtvBool(true));
            cntl.setMsgNo(FSRServiceEnumTranslator.toNtvEtypeMsgNo(aControl.testTarget));
            cntl.setErrorNo(FSRServiceEnumTranslator.toNtvRet(aControl.error));
            cntl.setCount(aControl.count);
        } else {
            // In the off case the caller's error and count are ignored: the native side gets test
            // off, no message, RetOk and a count of 0.
            logger.w("setEtypeTestMode" + " OFF");
            cntl.setTestOn(FSRServiceEnumTranslator.toNtvBool(false));
            cntl.setMsgNo(TFSMIF_Etype_Msg.ETEST_Etype_None);
            cntl.setErrorNo(TFSR_Ret.EFSR_RetOk);
            cntl.setCount(0L);
        }

        TFSR_Bool ret;
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_SetEtypeTestModeW(aFsrHandle, cntl);
        }

        if (ret == TFSR_Bool.EFSR_False) {
            throw new AbortException(null);
        }
    }

    /**
     * Set FSR test mode.
     * 
     * @param aControl
     * @throws AbortException
     * @throws ParameterException
     */
    public void setFsrTestModeW(TestFsrEntity aControl)
            throws AbortException, ParameterException {

        // Same flow as the D-type setter: the fields are sent whether or not the target is
        // Disable, and EFSR_False becomes AbortException.
        TFSMIF_TestControl_FSR control = new TFSMIF_TestControl_FSR();
        if (aControl == null) {
            throw AssetLoader.e(logger, "aControl is null.", null);
        }

        if (aControl.testTarget != TestFsrMsg.Disable) {
            logger.w("setFsrTestMode" + " ON" + "(" + aControl.testTarget
                    + "/" + aControl.error + "/" + aControl.count + ")");
        } else {
            logger.w("setFsrTestMode" + " OFF");
        }
        control.setTestMsg(FSRServiceEnumTranslator.toNtvFsrMsgNo(aControl.testTarget));
        control.setRet(FSRServiceEnumTranslator.toNtvRet(aControl.error));
        control.setParam(aControl.count);

        TFSR_Bool ret;
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_SetFsrTestModeW(aFsrHandle, control);
        }

        if (ret == TFSR_Bool.EFSR_False) {
            throw new AbortException(null);
        }
    }

    /**
     * Set i/o information.<BR>
     * 
     * @param type i/o mode
     * @param ioSource I/O information
     * @throws AbortException
     * @throws NoDataException
     * @throws OperationException
     * @throws ParameterException
     */
    public void setIOSource(IOMode type, IOSourceEntity ioSource)
            throws AbortException, NoDataException, OperationException,
            ParameterException {

        // ret starts as RetOk, and every branch of the switch below assigns it.
        TFSR_Ret ret = TFSR_Ret.EFSR_RetOk;
        if (type == null) {
            throw AssetLoader.e(logger, "mode is null.", null);
        }

        if (ioSource == null) {
            throw AssetLoader.e(logger, "ioSource is null.", null);
        }

        // The I/O source can change only in READY. ABORT gives AbortException, and any other
        // state, including null, gives OperationException.
        State state = getStatus();
        if (state == State.ABORT) {
            throw new AbortException(null);
        } else if (state != State.READY) {
            throw new OperationException(null);
        }

        switch (type) {
        // For microphone input the record file name is optional. When it is null or empty, recFile
        // stays null and the native call receives null.
        case ModePcmMic: {
            // Rec file.
            String sRecFile = ioSource.getRecFileName();
            TFSR_DataArea recFile = null;
            if (sRecFile != null && !sRecFile.isEmpty()) {
                recFile = new TFSR_DataArea();
                // getBytes uses the platform default charset, and the size is the byte count with
                // no terminator added; a 10-character ASCII path gives size 10.
                byte[] rfByteArray = sRecFile.getBytes();
                ByteArray baRecFile =  new ByteArray(rfByteArray.length);
                for (int i = 0; i < rfByteArray.length; i++) {
                    baRecFile.setitem(i, rfByteArray[i]);
                }
                SWIGTYPE_p_unsigned_char sctRecFile = baRecFile.cast();
                recFile.setSize(rfByteArray.length);
                recFile.setData(sctRecFile);
            }
            synchronized (aFsrHandle) {
                ret = FSMI.fsmif_SetRecFileNameW(aFsrHandle, recFile);
            }
            break;
        }
        // Both file modes share one path; they differ only in the non-interval flag passed to the
        // native call.
        case ModePcmFile:
        case ModeNonInterval: {
            String sPcmFile = ioSource.getPcmFileName();
            TFSR_Bool bNonInterval = TFSR_Bool.EFSR_False;
            // A missing PCM file name is reported as NoDataException before any native call.
            if (sPcmFile == null) {
                logger.w("getPcmFileName() is null.");
                throw new NoDataException(null);
            }

            File file = new File(sPcmFile);
            // The file must exist on the Java side. If it does not, the native call is skipped and
            // ret becomes ErrorNoData, which maps to NoDataException below and leaves ioMode
            // unchanged.
            if (file.exists()) {
                TFSR_DataArea PcmFile = new TFSR_DataArea();
                byte[] bPcmFile = sPcmFile.getBytes();
                ByteArray ba =  new ByteArray(bPcmFile.length);
                for (int index = 0; index < bPcmFile.length; index++) {
                    ba.setitem(index, bPcmFile[index]);
                }
                SWIGTYPE_p_unsigned_char sct = ba.cast();
                // Put value to TFSR_DataArea.
                PcmFile.setSize(bPcmFile.length); // PCM file path's length
                PcmFile.setData(sct);
                // Only ModeNonInterval sets the flag; ModePcmFile keeps EFSR_False.
                if (type == IOMode.ModeNonInterval) {
                    bNonInterval = TFSR_Bool.EFSR_True;
                }
                synchronized (aFsrHandle) {
                    ret = FSMI.fsmif_SetPcmFileNameW(aFsrHandle, PcmFile, bNonInterval);
                }
            } else {
                logger.w("pcmFile[" + sPcmFile + "] is not exist.");
                ret = TFSR_Ret.EFSR_ErrorNoData;
            }
            break;
        }
        // Any other mode makes no native call, and its ErrorOperation becomes OperationException.
        default:
            logger.e("IOMode[" + type + "] is unexpected case.");
            ret = TFSR_Ret.EFSR_ErrorOperation;
            break;
        }
        // Convert to the anard level return.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

        // Check.
        FSRServiceException exception = getExceptionByRet(nRet);
        // Abort, parameter, operation and no-data errors are thrown. ioMode changes only when the
        // return maps to no exception.
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof NoDataException) {
                throw (NoDataException)exception;
            }
        } else {
            ioMode = type;
        }

    }

    /**
     * Set log level of FSRService internal.
     *
     * @param logLevel Log level from resource.
     */
    @Override
    public void setLogLevel(int logLevel) {
        // The level goes to three places: this instance's listener manager, the shared proxy and
        // the native layer. The native setter takes no handle and runs without the handle lock.
        listenerManager.setLogLevel(logLevel);
        FSRServiceEventListenerProxy.getInstance().setLogLevel(logLevel);
        
        TFSR_LogLevel aNtvLogLevel = getNtvLogLevel(logLevel);

        // Do native function.
        FSMI.fsmif_SetLogLevelW(aNtvLogLevel);
    }

    /**
     * Set model data.<BR>
     * 
     * @param entity Model data
     * @throws AbortException
     * @throws NoResourceException
     * @throws OperationException
     * @throws ParameterException
     */
    public void setModelData(ModelEntity entity) throws AbortException,
            NoResourceException, OperationException, ParameterException {

        // Parameter check.
        if (entity == null) {
            // The checks run in order: null entity, total size of zero or less, null chunk, empty
            // chunk. Each fails before any native call.
            throw AssetLoader.e(logger, "model is null.", null);
        }

        if (entity.getTotalSize() <= 0) {
            throw AssetLoader.e(logger, "getTotalSize is illegal.", null);  
        }

        if (entity.getDivideDataArea() == null) {
            throw AssetLoader.e(logger, "getDivideDataArea is null.", null);  
        }

        if (entity.getDivideDataArea().length == 0) {
            throw AssetLoader.e(logger, "getDivideDataArea().length is 0.", null);  
        }

        // Runs after the check for zero or less, so only the upper bound can still fail here; the
        // getter's return type decides between the 65535 and 4294967295 limits.
        validateRange(entity.getTotalSize());
        
        // Convert to the native level BackendType.
        TFSR_BackendType aBackendType = TFSR_BackendType.EFSR_TypeE;   
        TFSR_Bool bLast = FSRServiceEnumTranslator.toNtvBool(entity.isLast());
        byte[] bDivideDataArea = entity.getDivideDataArea();
        long aTotalSize = entity.getTotalSize();

        // Do native function.
        TFSR_Ret ret;
        synchronized (aFsrHandle) {
            // Each call sends one byte array together with the total size and the isLast flag; the
            // array is passed to the native method as is.
            ret = FSMI.fsmif_SetModelDataW(aFsrHandle, aBackendType, aTotalSize,  
                    bLast, bDivideDataArea);
        }

        // Convert to the anard level return.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

        // Check.
        FSRServiceException exception = getExceptionByRet(nRet);
        // Unlike connectSession, NoResourceException is passed on here as well.
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof NoResourceException) {
                throw (NoResourceException)exception;
            }
        }
    }

    /**
     * Set terminal information.
     * 
     * @param TerminalInfo Terminal information
     * @throws AbortException
     * @throws OperationException
     * @throws ParameterException
     */
    public void setTerminalInfo(TerminalInfoEntity TerminalInfo) 
            throws AbortException, OperationException, ParameterException {

        // Volume and offset time must each lie in the range accepted by the matching validateRange
        // overload; otherwise ParameterException is thrown before any native structure is built.
        validateRange(TerminalInfo.getVolume());
        validateRange(TerminalInfo.getOffsetTime());

        // Convert terminal information to native level parameter.
        TFSR_TerminalInfo pTerminalInfo = new TFSR_TerminalInfo();
        pTerminalInfo.setVolume(TerminalInfo.getVolume());
        pTerminalInfo.setOffsetTime(TerminalInfo.getOffsetTime());

        // Do native function.
        TFSR_Ret ret;
        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_SetTerminalInfoW(aFsrHandle, pTerminalInfo);
        }

        // Convert the return code to anard level.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);
        // Exception handling.
        FSRServiceException exception = getExceptionByRet(nRet);
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            }
        }
    }

    /**
     * Start continuous recognition.<BR>
     * 
     * @param type Backend type
     * @param continuousEntity VoiceControl data
     * @param startParam VoiceEncrypt data
     * @throws AbortException
     * @throws NoResourceException
     * @throws OperationException
     * @throws ParameterException
     */
    public void startContinuous(BackendType type,
            ContinuousEntity continuousEntity, StartParamEntity startParam)
            throws AbortException, NoResourceException, OperationException,
            ParameterException {

        // Input checks: type must be non-null, and for the D backend startParam and its service
        // must be present.
        if (type == null) {
            throw AssetLoader.e(logger, "type is null.", null);
        }

        if (ioMode == null) {
            logger.w("ioMode is null.");
            throw new OperationException(null);
        }

        if (type == BackendType.D) {
            if (startParam == null) {
                throw AssetLoader.e(logger, "startParam is null.", null);
            }

            if (startParam.getDTypeService() == null) {
                throw AssetLoader.e(logger, "getDTypeService is null.", null);
            }
        }

        TFSR_Ret ret = TFSR_Ret.EFSR_RetOk;

        // The manager records the backend type before the native start, so it keeps the new type
        // even when the start fails.
        listenerManager.setBackendType(type);

        TFSR_BackendType aNtvBackendType = FSRServiceEnumTranslator.toNtvBackendType(type);

        // Prepare native level data.
        TFSR_StartParam aStartParam = new TFSR_StartParam();
        TFSR_VoiceEncrypt aVoiceEncrypt = new TFSR_VoiceEncrypt();

        // charSet is reset to SJIS on every start. It is replaced only when startParam is given,
        // and getSessionResult later uses it to decode result text.
        charSet = TFSR_CharSet.EFSR_CharsetSJIS;

        if (startParam != null) {
            aStartParam.setDTypeService(startParam.getDTypeService());
            aStartParam.setDTypeResultProgress(FSRServiceEnumTranslator
                    .toNtvBool(startParam.isDTypeResultProgress()));

            // A null character set is rejected after the service and progress flag are already
            // copied; the native call is never reached in that case.
            if (startParam.getCharSet() == null) {
                throw AssetLoader.e(logger, "getCharSet() is null.", null);
            }

            charSet = FSRServiceEnumTranslator.toNtvCharSet(startParam.getCharSet());

            // Encryption is attached only when the holder, its data and its type are all non-null;
            // otherwise aStartParam is sent without it.
            if (startParam.getDTypeVoiceEncrypt() != null) {
                if (startParam.getDTypeVoiceEncrypt().getEncryptData() != null) {
                    if (startParam.getDTypeVoiceEncrypt().getType() != null) {
                        aVoiceEncrypt.setType(FSRServiceEnumTranslator
                                .toNtvEncryptType(startParam.getDTypeVoiceEncrypt().getType()));
                        TFSR_DataArea encryptData = new TFSR_DataArea();
                        // The encryption string becomes bytes in the platform default charset and
                        // is copied item by item into a native ByteArray, with the size set to the
                        // byte count.
                        byte[] aEncrypt = startParam.getDTypeVoiceEncrypt().getEncryptData().getBytes();
                        ByteArray ba =  new ByteArray(aEncrypt.length);
                        for (int i = 0; i < aEncrypt.length; i++) {
                            ba.setitem(i, aEncrypt[i]);
                        }
                        SWIGTYPE_p_unsigned_char va = ba.cast();
                        encryptData.setSize(aEncrypt.length);
                        encryptData.setData(va);
                        aVoiceEncrypt.setEncryptData(encryptData);
                        aStartParam.setDTypeVoiceEncrypt(aVoiceEncrypt);
                    }
                }
            }
        }

        aStartParam.setCharSet(charSet);

        TFSR_ContinuousParam aContinuousParam = new TFSR_ContinuousParam();
        TFSR_WordSpotParam aWordSpotParam = new TFSR_WordSpotParam();

        boolean bContinuousWordSpotting;
        // When continuousEntity is null, aContinuousParam is sent as constructed, with neither the
        // gap settings nor word spotting filled in.
        if (continuousEntity != null) {
            aContinuousParam.setSetGapFlag(FSRServiceEnumTranslator.toNtvBool(continuousEntity.isUseUserGapTime()));
            aContinuousParam.setVadGapTime(continuousEntity.getVadGapTime());
            bContinuousWordSpotting = continuousEntity.isWordSpotting();
            // If word spotting is requested but no parameter is given, spotting is turned off
            // rather than failing. For example, isWordSpotting true with a null WordSpotParam
            // sends false.
            if (bContinuousWordSpotting == true) {
                WordSpotParamEntity wordSpotParam = continuousEntity.getWordSpotParam();
                if (wordSpotParam == null) {
                    bContinuousWordSpotting = false;
                } else {
                    aWordSpotParam.setStopMode(FSRServiceEnumTranslator.toNtvWordStopMode(wordSpotParam.getWordStopMode()));
                    aWordSpotParam.setKeywordOnly(FSRServiceEnumTranslator.toNtvBool(wordSpotParam.isKeywordOnly()));
                    aWordSpotParam.setKeywordAll(FSRServiceEnumTranslator.toNtvBool(wordSpotParam.isKeywordAll()));
                }
            }
            aContinuousParam.setWordSpotting(FSRServiceEnumTranslator.toNtvBool(bContinuousWordSpotting));
            aContinuousParam.setWordSpotParam(aWordSpotParam);
        }


        // Continuous recognition always gives the manager a listen time of 0.
        listenerManager.setListenTime(0);

        TFSR_Ret aNtvRet;
        synchronized (aFsrHandle) {
            aNtvRet = FSMI.fsmif_StartContinuousW(aFsrHandle, aNtvBackendType,
                    aContinuousParam, aStartParam);
        }

        // Abort, parameter, operation and no-resource errors are thrown; after any other return
        // the old results for this backend are cleared.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(aNtvRet);
        FSRServiceException exception = getExceptionByRet(nRet);

        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof NoResourceException) {
                throw (NoResourceException)exception;
            }
        }

        // Drop the former result.
        listenerManager.clearSessionResult(type);
    }

    /**
     * Start speech recognition.<BR>
     * 
     * @param type Backend type
     * @param voiceControl VoiceControl data
     * @param startParam VoiceEncrypt data
     * @throws AbortException
     * @throws NoResourceException
     * @throws OperationException
     * @throws ParameterException
     */
    public void startRecognition(BackendType type,
            VoiceControlEntity voiceControl, StartParamEntity startParam)
            throws AbortException, NoResourceException, OperationException,
            ParameterException {

        // The type and startParam checks match startContinuous.
        if (type == null) {
            throw AssetLoader.e(logger, "type is null.", null);
        }

        if (ioMode == null) {
            logger.w("ioMode is null.");
            throw new OperationException(null);
        }

        if (type == BackendType.D) {
            if (startParam == null) {
                throw AssetLoader.e(logger, "startParam is null.",
                        null);
            }

            if (startParam.getDTypeService() == null) {
                throw AssetLoader.e(logger, "getDTypeService is null.",
                        null);
            }
        }

        TFSR_Ret ret = TFSR_Ret.EFSR_RetOk;

        // As in startContinuous, the manager's backend type and charSet are updated before the
        // voiceControl checks below. A later ParameterException therefore leaves them changed
        // without a native start.
        listenerManager.setBackendType(type);

        TFSR_BackendType aNtvBackendType = FSRServiceEnumTranslator
                .toNtvBackendType(type);

        // Prepare native level data.
        TFSR_StartParam aStartParam = new TFSR_StartParam();
        TFSR_VoiceEncrypt aVoiceEncrypt = new TFSR_VoiceEncrypt();

        // Default charset for results when no startParam is given; it is replaced by the caller's
        // charset below.
        charSet = TFSR_CharSet.EFSR_CharsetSJIS;

        if (startParam != null) {
            aStartParam.setDTypeService(startParam.getDTypeService());
            aStartParam.setDTypeResultProgress(FSRServiceEnumTranslator
                    .toNtvBool(startParam.isDTypeResultProgress()));

            if (startParam.getCharSet() == null) {
                throw AssetLoader.e(logger, "getCharSet() is null.",
                        null);
            }

            charSet = FSRServiceEnumTranslator.toNtvCharSet(startParam
                    .getCharSet());

            // Encryption is included only when the holder, data and type are all non-null; the
            // bytes use the platform default charset.
            if (startParam.getDTypeVoiceEncrypt() != null) {
                if (startParam.getDTypeVoiceEncrypt().getEncryptData() != null) {
                    if (startParam.getDTypeVoiceEncrypt().getType() != null) {
                        aVoiceEncrypt.setType(FSRServiceEnumTranslator
                                .toNtvEncryptType(startParam
                                        .getDTypeVoiceEncrypt().getType()));
                        TFSR_DataArea encryptData = new TFSR_DataArea();
                        byte[] aEncrypt = startParam.getDTypeVoiceEncrypt()
                                .getEncryptData().getBytes();
                        ByteArray ba =  new ByteArray(aEncrypt.length);
                        for (int i = 0; i < aEncrypt.length; i++) {
                            ba.setitem(i, aEncrypt[i]);
                        }
                        SWIGTYPE_p_unsigned_char va = ba.cast();
                        // Put value to TFSR_DataArea.
                        encryptData.setSize(aEncrypt.length);
                        encryptData.setData(va);

                        aVoiceEncrypt.setEncryptData(encryptData);
                        aStartParam.setDTypeVoiceEncrypt(aVoiceEncrypt);
                    }
                }
            }
        }

        aStartParam.setCharSet(charSet);

        // Prepare native level data.
        if (voiceControl == null) {
            throw AssetLoader.e(logger, "voiceControl is null.", null);
        }

        // A listen time of 0 is allowed; only negative values are rejected.
        int listenTime = voiceControl.getListenTime();
        if (listenTime < 0) {
            throw AssetLoader.e(logger, "listenTime is negative value.", null);
        }

        // The VAD off time is range-checked only when auto stop is on, but it is copied into the
        // native structure in both cases.
        if (voiceControl.isAutoStop() == true) {
            validateRange(voiceControl.getVadOffTime());
        }

        TFSR_VoiceControl aVoiceControl = new TFSR_VoiceControl();

        aVoiceControl.setAutoStart(FSRServiceEnumTranslator.toNtvBool(voiceControl.isAutoStart()));
        aVoiceControl.setAutoStop(FSRServiceEnumTranslator.toNtvBool(voiceControl.isAutoStop()));
        aVoiceControl.setVadOffTime(voiceControl.getVadOffTime());
        // The sensitivity is narrowed to char, so only its low 16 bits reach the native structure.
        aVoiceControl.setLevelSensibility((char)voiceControl.getLevelSensibility());

        // If the autoStart parameter is false,
        // the listenTimeout perimeter will set zero.
        if (voiceControl.isAutoStart() == true) {
            listenerManager.setListenTime(listenTime);
        } else {
            listenerManager.setListenTime(0);
        }

        TFSR_Ret aNtvRet;
        // Do native instance.
        synchronized (aFsrHandle) {
            aNtvRet = FSMI.fsmif_StartRecognitionW(aFsrHandle, aNtvBackendType,
                    aVoiceControl, aStartParam);
        }

        // Error check.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(aNtvRet);
        // Abort, parameter, operation and no-resource errors are thrown. After any other return,
        // the stored results for this backend type are cleared.
        FSRServiceException exception = getExceptionByRet(nRet);
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof ParameterException) {
                throw (ParameterException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            } else if (exception instanceof NoResourceException) {
                throw (NoResourceException)exception;
            }
        }

        // Drop the former result.
        listenerManager.clearSessionResult(type);
    }

    /**
     * Stop speech recognition.<BR>
     * 
     * @throws AbortException
     * @throws OperationException
     */
    public void stopRecognition() throws AbortException, OperationException {

        // Only abort and operation errors reach the caller; other mapped failures end the call
        // quietly.
        TFSR_Ret ret;

        synchronized (aFsrHandle) {
            ret = FSMI.fsmif_StopRecognitionW(aFsrHandle);
        }

        // Convert to the anard level return.
        Ret nRet = FSRServiceEnumTranslator.toAnrdRet(ret);

        // Check.
        FSRServiceException exception = getExceptionByRet(nRet);
        if (exception != null) {
            if (exception instanceof AbortException) {
                throw (AbortException)exception;
            } else if (exception instanceof OperationException) {
                throw (OperationException)exception;
            }
        }
    }

    /**
     * Validate range of input parameters.
     * 
     * @param value Parameter
     * @throws ParameterException (Range error parameter)
     */
    private void validateRange(long value) {
        // Accepts 0 to 4294967295, so 4294967296 or -1 is logged and rejected. The
        // ParameterException leaves through rethrow, which is why this overload declares no
        // checked exception.
        try {
            if (value < 0 || 0xffffffffL < value) {
                logger.e("value is out of range.[" + value + "]");
                throw new ParameterException(null);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rethrow the given throwable without declaring it.
     *
     * @param thrown Throwable to rethrow
     * @return Never returns
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, and because generics are erased the
        // cast is not checked at run time. Any Throwable is thrown as itself, checked or not. The
        // RuntimeException return type exists only so callers can write throw rethrow(x).
        throw (T) thrown;
    }
}
