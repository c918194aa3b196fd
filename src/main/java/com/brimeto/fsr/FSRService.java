/*
 * Wraps a native speech recognition engine behind a mostly synchronized public API. The static
 * initializer links the native library first, and if that fails it copies a bundled resource into
 * a directory named by a system property and loads that copy. The constructors validate the
 * listeners and the ConstructEntity in constructorProc, and only then create the NativeEngine.
 * Most operations log their arguments, throw OperationException when the engine or its native
 * handle is missing, validate a few entity fields, forward to the engine and log completion. One
 * static Logger2 is shared by every instance and by the static setLogLevel, and whichever of the
 * two runs first creates it.
 */
package com.brimeto.fsr;

import com.brimeto.fsr.FSRServiceEnum.BackendState;
import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.IOMode;
import com.brimeto.fsr.FSRServiceEnum.LogLevel;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.device.FSRServiceAudioListener;
import com.brimeto.fsr.device.DefaultAudioListener;
import com.brimeto.fsrAOV.entity.ConstructEntity;
import com.brimeto.fsrAOV.entity.ContinuousEntity;
import com.brimeto.fsr.entity.DDPConnectInfoEntity;
import com.brimeto.fsrAOV.entity.DtypeInfoEntity;
import com.brimeto.fsrAOV.entity.IOSourceEntity;
import com.brimeto.fsrAOV.entity.IndividualEntity;
import com.brimeto.fsrAOV.entity.ModelEntity;
import com.brimeto.fsrAOV.entity.ModuleInfoEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsr.entity.StartParamEntity;
import com.brimeto.fsrAOV.entity.TerminalInfoEntity;
import com.brimeto.fsr.entity.TestDtypeEntity;
import com.brimeto.fsr.entity.TestEtypeEntity;
import com.brimeto.fsr.entity.TestFsrEntity;
import com.brimeto.fsr.entity.TestNoiseSuppressorEntity;
import com.brimeto.fsr.entity.TestVolumeControlEntity;
import com.brimeto.fsrAOV.entity.VoiceControlEntity;
import com.brimeto.fsr.exception.AbortException;
import com.brimeto.fsr.exception.NoDataException;
import com.brimeto.fsr.exception.NoResourceException;
import com.brimeto.fsr.exception.OperationException;
import com.brimeto.fsr.exception.ParameterException;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.jni.NativeEngine;
import com.brimeto.fsr.log.Logger2;
import com.brimeto.fsr.log.impl.ConsoleLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 *@package com.brimeto.fsr
 *FSRServiceｸﾗｽ
 *
 */
public class FSRService {

	/**
	 * 文字列の各文字を、1文字ごとに増えるキーとXORして返す
	 */
	public static String copyValueOf(int key, String value)
	{
		// Works on a copy of the characters, so the argument string is left unchanged; an empty
		// input gives an empty interned string.
		char[] chars = value.toCharArray();
		int length = chars.length;

		for(int index = 0; index != length; index++)
		{
			// Java binds & tighter than ^, so each character is XORed with key & 0x5f and only the
			// low bits of the key matter, even for negative keys. With key 4, 'A' (0x41) becomes
			// 0x45 'E', and the next character uses key 5.
			int decoded = chars[index] ^ key & 0x5f;
			// The key grows by one per position, so the same character at two positions maps to
			// different outputs.
			key++;
			chars[index] = (char) decoded;
		}

		// Interning makes equal results share one canonical String instance.
		return String.valueOf(chars, 0, length).intern();
	} // copyValueOf

	/**
	 * Runs once when the class is loaded, before any constructor or static method, so the native
	 * code is linked before NativeEngine is used.
	 */
	static
	{
		try
		{
			// First attempt: load by library name through the JVM's normal library search path.
			System.loadLibrary(copyValueOf(-44, ""));
		}
		catch(UnsatisfiedLinkError ule0)
		{
			// Fallback directory: the key of the system property is produced by FSMI.indexOf.
			File libtmpdir = new File(
					System.getProperty(
								FSMI.indexOf("", 6)));

			// Target file inside that directory; an existing file of that name is overwritten by
			// the copy below.
			File temp_file =
					new File(
						libtmpdir,
						copyValueOf(4, ""));

			try
			{
				FileOutputStream fos = new FileOutputStream(temp_file);
				
				try
				{
					// The library bytes are read as a classpath resource through this class's
					// loader.
					InputStream dll = FSRService.class.getClassLoader().getResourceAsStream(FSMI.indexOf("", -86));
					
					try
					{
						byte[] buffer = new byte[1024];
						
						// Copies in chunks of up to 1024 bytes until read returns -1.
						for(int nLen = 0; (nLen = dll.read(buffer)) >= 0;)
						{
							fos.write(buffer, 0, nLen);
						}
					}
					finally
					{
						// Nested finally blocks close the resource stream before the output file,
						// even when the copy throws part-way.
						dll.close();
					}
				}
				finally
				{
					fos.close();
				}
			}
			catch(Exception e)
			{
				// Any copy failure is printed and the file reference cleared, so the load step
				// below does not use it as a finished copy.
				e.printStackTrace();
				
				temp_file = null;
			}

			try
			{
				// A link failure here is only reported on standard error, so class initialization
				// still completes and the failure surfaces at the first native call.
				System.load(temp_file.toString());
			}
			catch(UnsatisfiedLinkError ule)
			{
				System.err.println(copyValueOf(4, ""));
			}
		}
	} // static

	/** speechTime 最小値 */
	private static final int MIN_SPEECH_TIME = 1000;
	/** speechTime 最大値 */
	private static final int MAX_SPEECH_TIME = 30000;

	/** recognizeTime 最小値 */
	private static final int MIN_RECOGNIZE_TIME = 1000;
	/** recognizeTime 最大値 */
	private static final int MAX_RECOGNIZE_TIME = 30000;

	/** recordSize 最小値 */
	private static final long RECORD_SIZE_MIN = 10;
	/** recordSize 最大値 */
	private static final long RECORD_SIZE_MAX = 1000;
	/** recordSize の増分 */
	private static final long RECORD_SIZE_UNIT = 10;

	/**
	 * Shared by all instances and the static methods; created lazily by constructorProc or
	 * setLogLevel.
	 */
	private static Logger2 logger = null;

	/**
	 * Stays null until constructorProc finishes, and is set back to null by destroy; the guards in
	 * every operation test it.
	 */
	private NativeEngine fsrsapi = null;

	/**
	 * Receives the shared logger on every construction.
	 */
	private BluetoothReadyListener licence_ = new BluetoothReadyListener();

	public FSRService(
			Object handle,
			FSRServiceEventListener eventListener,
			ConstructEntity constructEntity)
	{
		try
		{
			// Uses a DefaultAudioListener, so the null check on the audio listener always passes
			// for this constructor.
			constructorProc(
					handle,
					eventListener,
					constructEntity,
					new DefaultAudioListener());
		}
		catch(ParameterException e)
		{
			// Rethrows the checked ParameterException unchanged even though the constructor does
			// not declare it; the throw keyword only satisfies the compiler, since throwUnchecked
			// never returns.
			throw throwUnchecked(e);
		}
	}

	/**
	 * コンストラクタ
	 * @param eventListener	結果等を受け取る待ち受けリスナ
	 * @param constructEntity	コンストラクタエンティティ
	 * @param audioListener	FSRServiceAudioListenerインタフェース　入力（録音（音声）監視用）
	 */
	public FSRService(					//コンストラクタ
		Object				handle,
		FSRServiceEventListener		eventListener,
		ConstructEntity		constructEntity,
		FSRServiceAudioListener	audioListener)
	{
		try
		{
			constructorProc(
					handle,
					eventListener,
					constructEntity,
					audioListener);
		}
		catch(ParameterException e)
		{
			throw throwUnchecked(e);
		}
	}

	// 検査例外を宣言なしで呼び出し元へ送る
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown)
			throws T
	{
		// The cast to T is erased at run time, so no ClassCastException occurs and the original
		// checked exception propagates as-is.
		throw (T) thrown;
	}

	private void checkConstructEntity(ConstructEntity constructEntity)
			throws ParameterException
	{
		// A missing entity or individual passes here; constructorProc reports those cases itself.
		if(constructEntity == null)
		{
			return;
		}

		IndividualEntity individual =
				constructEntity.getIndividual();

		if(individual == null)
		{
			return;
		}

		String string = individual.getTerminalType();

		// Only the terminal type is checked, and it must be non-null and non-empty.
		checkString(
				FSMI.indexOf("", 64),
				string);
	} // checkConstructEntity()

	private void checkDtypeInfoEntity(DtypeInfoEntity entity)
			throws ParameterException
	{
		if(entity == null)
		{
			return;
		}

		long value = entity.getConnectLimit();

		// The connect limit must lie in 1000..60000 inclusive: 500 is rejected, 1000 and 60000 are
		// accepted. A null entity skips the check.
		checkRange(
				FSMI.indexOf("", 32),
				value,
				1000,
				60000);

	} // checkDtypeInfoEntity()

	private void checkRange(
				String elem,
				long param,
				long min,
				long max)
			throws ParameterException
	{
        // Both bounds are inclusive. With bounds 0..10000, a value of 10001 fails and 10000
        // passes.
        if ((param < min) || (max < param))
        {
			// The field name, the offending value and both bounds are logged before throwing, so
			// the log shows which field failed.
			logger.logError(
					copyValueOf(-3, "") +
					elem +
					"" +
					param +
					copyValueOf(13, "") +
					min +
					"" +
					max +
					"");

			throw
				new ParameterException(null);
		}

	} // checkRange()

	private void checkString(String elem,
			String param) throws ParameterException
	{
        // Null and empty strings are rejected; a whitespace-only string passes.
        if ((param == null) || (param.equals("")))
        {
			logger.logError(
					elem +
					copyValueOf(79, ""));

			throw
				new ParameterException(null);
        }
	}

	private void checkTerminalInfoEntity(TerminalInfoEntity entity)
			throws ParameterException
	{
		if(entity == null)
		{
			return;
		}

		long value = entity.getOffsetTime();

		// The offset time must lie in 0..10000 inclusive; a null entity skips the check.
		checkRange(
				FSMI.indexOf("", 6),
				value,
				0,
				10000);
	} // checkTerminalInfoEntity()

	private void constructorProc(	// コンストラクタのメイン処理
			Object				handle,
			FSRServiceEventListener		eventListener,
			ConstructEntity		constructEntity,
			FSRServiceAudioListener	audioListener)
			throws ParameterException
	{
		// If setLogLevel ran earlier, its logger and level are kept; otherwise a logger named
		// after the class starts at level 1.
		if(logger == null)
		{
			logger = new ConsoleLogger(
						getClass().getSimpleName());

			logger.setLogLevel(1);
		}

		licence_.setLogger(logger);

		logger.logInfo(
				copyValueOf(3, ""));


		// Errors are collected in this flag so every problem is logged before a single
		// ParameterException is thrown.
		boolean is_param_error = false;

		// do/while(false) runs once and lets the null-entity case break out before any step that
		// dereferences constructEntity.
		do
		{

			if (eventListener == null)	// コンストラクター 第2引数
			{
				logger.logWarn(
						FSMI.indexOf("", 5));
				is_param_error = true;
			}

			if (audioListener == null)	// コンストラクター 第4引数
			{
				logger.logWarn(
						copyValueOf(1081, ""));
				is_param_error = true;
			}

			if (constructEntity == null)	// コンストラクター 第3引数
			{
				logger.logWarn(
						FSMI.indexOf("", 76));
				is_param_error = true;

				break;
			}
			else
			{
				// A missing individual is flagged but checking continues, so the codec and time
				// errors are still logged.
				if (constructEntity.getIndividual() == null)
				{
					logger.logWarn(
							copyValueOf(32, ""));

					is_param_error = true;

					//個別情報必須
				}

				if(constructEntity.getCodecAssign()	== null)
				{
					logger.logWarn(
							FSMI.indexOf("", 110));

					is_param_error = true;
				}
				else
				{
					// コーデック名のアサイン：無し →エラー
					// 任意のコーデック名 で、UA が持つアサイン可能コーデック一覧に対して完全一致

					String codec_available[] = getAvailableCodecs();
					// The assigned codec must exactly match, with case-sensitive equals, one entry
					// returned by getAvailableCodecs.
					String codec_assign = constructEntity.getCodecAssign().getCodec();

					if(codec_assign == null)
					{
						logger.logError(
								copyValueOf(663, ""));

						is_param_error = true;
					}
					else
					{
						boolean is_include = false;

						// Stops at the first match; duplicate entries in the list do not matter.
						for(String v : codec_available)
						{
							if(v.equals(codec_assign))
							{
								is_include = true;
								break;
							}
						}

						if( !is_include)
						{
							logger.logError(
									copyValueOf(102, ""));

							is_param_error = true;
						}

						// The record size is checked only when a codec name was given. It must be
						// a multiple of 10 within 10..1000: 250 passes, 255 fails with remainder
						// 5, and 1010 fails the upper bound.
						long rec_size = constructEntity.getCodecAssign().getRecordSize();

						if(RECORD_SIZE_MIN > rec_size ||
						   RECORD_SIZE_MAX < rec_size ||
						   0 != rec_size % RECORD_SIZE_UNIT)
						{
							logger.logError(
									FSMI.indexOf("", 150));

							is_param_error = true;
						}
					}
				}
			}

			long iVal;
			iVal = constructEntity.getRecognizeTime();
			// Zero is treated as "not set" and skips the check; any other value must lie in
			// 1000..30000.
			if (iVal != 0l)		//null値のｹｰｽを考慮
			{
				if (iVal < MIN_RECOGNIZE_TIME || iVal > MAX_RECOGNIZE_TIME)
				{
					logger.logWarn(
							FSMI.indexOf("", 6));
					is_param_error = true;
				}
			}

			iVal = constructEntity.getSpeechTime();
			// Unlike recognizeTime, speechTime has no zero exemption, so 0 is reported as an
			// error.
			if (iVal < MIN_SPEECH_TIME || iVal > MAX_SPEECH_TIME)
			{
				logger.logWarn(
						copyValueOf(113, ""));
				is_param_error = true;
			}

			// Throws directly instead of setting the flag, so an empty terminal type aborts here
			// before the flag check below.
			checkConstructEntity(constructEntity);

		} while (false);


		// Reaching the logging below means individual and codecAssign are non-null, so those calls
		// cannot hit null.
		if (is_param_error)
		{
			throw
				new ParameterException(null);
		}

		logger.logInfo(copyValueOf(4, ""));
		logger.logInfo(
			FSMI.indexOf("", 4) + constructEntity.isRapidMode());
		logger.logInfo(
			FSMI.indexOf("", 1961) + constructEntity.getSpeechTime());
		logger.logInfo(
			FSMI.indexOf("", 16) + constructEntity.getRecognizeTime());
		logger.logInfo(copyValueOf(3, "") + constructEntity.getCodecAssign().getCodec());
		logger.logInfo(copyValueOf(-37, "") + constructEntity.getCodecAssign().getRecordSize());
		logger.logInfo(
			FSMI.indexOf("", 3) + constructEntity.getIndividual().getApplication());
		logger.logInfo(copyValueOf(-47, "") + constructEntity.getIndividual().getTerminalType());

		// The engine takes the logger's current numeric level; fsrsapi is assigned only after
		// validation and engine creation succeed.
		fsrsapi = new NativeEngine(
					handle,
					eventListener,
					constructEntity,
					logger.getLogLevel(),
					audioListener);


		logger.logInfo(copyValueOf(11, ""));

	} // constructorProc()

	/**
	 * 認識結果のキャンセル
	 */
	public synchronized void cancelRecognition()
			throws OperationException, AbortException
	{
		logger.logInfo(FSMI.indexOf("", 529));

		// Guard shared by most operations: an engine that was never created, was destroyed, or has
		// no native handle gives OperationException before anything is forwarded.
		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				copyValueOf(76, ""));

			throw
				new OperationException(null);
		}
		fsrsapi.cancelRecognition();
		logger.logInfo(copyValueOf(-49, ""));
	} // cancelRecognition()

	/**
	 * セッション接続
	 * @param subSystem		｢接続するサブシステム｣
	 * @param	dtypeInfoEntity		D-TYPE接続情報
	 */
	public synchronized void connectSession(
			BackendType		subSystem,
			DtypeInfoEntity			dtypeInfoEntity)
		throws OperationException,
			ParameterException,
			AbortException
	{
		logger.logInfo(
				FSMI.indexOf("", -60) + subSystem + copyValueOf(65, ""));

		logger.logInfo(copyValueOf(2385, ""));

		// A null entity is only logged here; it passes the range check and is forwarded to the
		// engine unchanged.
		if(dtypeInfoEntity == null)
		{
			logger.logInfo(
				FSMI.indexOf("", 5));
		}
		else
		{
			logger.logInfo(
					FSMI.indexOf("", 1007)
					+ dtypeInfoEntity.getBackend());
			logger.logInfo(
					copyValueOf(4, "")
					+ dtypeInfoEntity.getPortNo());
			logger.logInfo(
					FSMI.indexOf("", 98)
					+ dtypeInfoEntity.getConnectLimit());
		}

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				FSMI.indexOf("", -75));

			throw
				new OperationException(null);
		}

		// Validation comes after the state guard, so on a destroyed instance bad parameters still
		// give OperationException rather than ParameterException.
		checkDtypeInfoEntity(dtypeInfoEntity);

		fsrsapi.connectSession(subSystem, dtypeInfoEntity);

		logger.logInfo(copyValueOf(255, ""));
	} // connectSession()

	/**
	 * インスタンス破棄
	 */
	public synchronized void destroy()
	{
		logger.logInfo(copyValueOf(2183, ""));

		// A second call finds fsrsapi already null, so it skips the engine and only logs.
		if(fsrsapi != null)
		{
			fsrsapi.destroy();
		}

		// Clearing the reference makes every later guard fail and makes getStatus report
		// DESTROYED.
		fsrsapi = null;

		logger.logInfo(FSMI.indexOf("", 4));
	} // destroy()

	/**
	 * セッション切断
	 * @param subSystem		｢切断するサブシステム｣
	 */
	public synchronized void disconnectSession(
			BackendType subSystem)
		throws NoResourceException,
			ParameterException,
			AbortException,
			OperationException
	{
		logger.logInfo(
				copyValueOf(5, "") + subSystem +
				FSMI.indexOf("", 103));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
					FSMI.indexOf("", -34));

			throw
				new OperationException(null);
		}

		fsrsapi.disconnectSession(subSystem);

		logger.logInfo(FSMI.indexOf("", 67));
	} // disconnectSession()

	/**
	 * ファイナライザ
	 */
	@Override
	public void finalize()
	{
			logger.logInfo(copyValueOf(207, ""));

			// Releases the engine when the owner never called destroy; calling destroy again here
			// does nothing more than log.
			destroy();

			logger.logInfo(
				FSMI.indexOf("", 29));
	}// finalize

	/**
	 * 認識結果取得
	 * @param		｢接続サブシステム｣
	 * @param		｢セッションID｣
	 * @return		ResultInfoEntity クラス
	 */
	public synchronized ResultInfoEntity getSessionResult(
			BackendType	subSystem,
			long  sessionId)
		throws AbortException,
			NoDataException,
			ParameterException,
			OperationException
	{
		logger.logInfo(
				copyValueOf(105, "") +
				subSystem +
				FSMI.indexOf("", 3) + sessionId + FSMI.indexOf("", 102));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
					FSMI.indexOf("", -6));

			throw
				new OperationException(null);
		}

		// The engine may return null, in which case only the default message is logged and null is
		// returned.
		ResultInfoEntity obj = fsrsapi.getSessionResult(subSystem, sessionId);

		String logmsg = FSMI.indexOf("", 168);
		if(obj != null)
		{
			logmsg = FSMI.indexOf("", 163)
					+ obj.getText();
			byte b[] = obj.getData();
			String c = null;
			try
			{
				// The data bytes are decoded only for the log line. An unsupported charset turns
				// into AbortException, so the call fails even though the engine already returned a
				// result.
				c = new String(b, copyValueOf(2109, ""));
			}
			catch(UnsupportedEncodingException e)
			{
				e.printStackTrace();
				throw
					new AbortException(null);
			}
			logmsg += copyValueOf(6, "") + c;
			logmsg += copyValueOf(4, "") + obj.getNumberInfo();
		}
		logger.logInfo(copyValueOf(1425, "") + logmsg + "");

		return obj;
	} // getSessionResult()

	public synchronized RecognizeEntity getSessionResultStatus(
			BackendType	subSystem)
		throws AbortException,
			OperationException,
			ParameterException
	{
		logger.logInfo(
				copyValueOf(4, "") +
				subSystem +
				copyValueOf(105, ""));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				copyValueOf(1323, ""));

			throw
				new OperationException(null);
		}

		// A null status is logged with the default message and returned as-is.
		RecognizeEntity obj = fsrsapi.getSessionResultStatus(subSystem);

		String logmsg = FSMI.indexOf("", 59);
		if(obj != null)
		{
			logmsg = FSMI.indexOf("", 45)
					+ obj.getResultState();
			logmsg += copyValueOf(-13, "")
					+ obj.getResponseTime();
			logmsg += copyValueOf(2703, "")
					+ obj.getSpeechTime();
			logmsg += FSMI.indexOf("", 185)
					+ obj.getCount();
		}
		logger.logInfo(
				FSMI.indexOf("", 765)
				+ logmsg + "");

		return obj;
	} // getSessionResultStatus()

	/**
	* インスタンス状態取得
	*/
	public synchronized State getStatus()
	{
		logger.logInfo(copyValueOf(170, ""));

		// Reports DESTROYED instead of throwing when there is no usable engine, so callers can
		// poll state at any time.
		State state = State.DESTROYED;

		if(fsrsapi != null &&
		   fsrsapi.getHandle() != null)
		{
			state = fsrsapi.getStatus();
		}

		logger.logInfo(
				FSMI.indexOf("", 67) + state + "");

		return state;
	} // getStatus()

	/**
	* 接続状態取得
	* @param		｢対象のサブシステム｣
	* @return		サブシステムの接続状態
	*/
	public synchronized BackendState getStatusReal(
			BackendType	subSystem)
		throws AbortException
	{
		logger.logInfo(
				copyValueOf(-7, "") +
				subSystem +
				copyValueOf(817, ""));

		// The initial NONE is always replaced: either by the engine's answer or by DESTROYED when
		// there is no engine.
		BackendState state = BackendState.NONE;

		if(fsrsapi != null &&
		   fsrsapi.getHandle() != null)
		{
			state = fsrsapi.getStatusReal(subSystem);
		}
		else
		{
			state = BackendState.DESTROYED;
		}

		logger.logInfo(
				copyValueOf(675, "") +
				state + "");

		return state;
	} // getStatusReal()

	/**
	* 音量指定(テストモード)取得

	@return	TestVolumeControlEntity	 	レベル設定関連パラメータ
	*/
	public synchronized TestVolumeControlEntity getTestVolumeControl()
			throws OperationException,
			ParameterException
	{
		logger.logInfo(
				FSMI.indexOf("", -61));
		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				copyValueOf(-27, ""));

			throw
				new OperationException(null);
		}

		TestVolumeControlEntity ret = null;

		ret = fsrsapi.getTestVolumeControl();

		logger.logInfo(
				copyValueOf(85, ""));

		return ret;
	} // getTestVolumeControl()

	/**
	 * インスタンス初期化
	 */
	public synchronized void reset()
			throws OperationException
	{
		logger.logInfo(
				FSMI.indexOf("", 25));

		// Unlike its neighbours, this guard throws without logging an error first.
		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			throw
				new OperationException(null);
		}
		fsrsapi.reset();
		logger.logInfo(copyValueOf(1925, ""));
	} // reset()

	/**
	 * D-TYPE01の接続パラメータ設定
	 * @param		｢接続情報ｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public synchronized void setConnectInfo(DDPConnectInfoEntity entity)
			throws AbortException,
				OperationException,
				ParameterException
	{
		logger.logInfo(
				copyValueOf(-63, ""));

		// A null entity is rejected before the state guard, so it gives ParameterException even on
		// a destroyed instance.
		if(entity == null)
		{
			logger.logError(
				FSMI.indexOf("", 119));

			throw
				new ParameterException(null);
		}

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
					copyValueOf(178, ""));

			throw
				new OperationException(null);
		}

		fsrsapi.setConnectInfo(entity);
		logger.logInfo(copyValueOf(4, ""));
	} // setConnectInfo()

	/**
	 * D-TYPE 固有パラメータ指定(テストモード)
	 * @param		｢テストモード用情報ｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public synchronized void setDtypeTestMode(TestDtypeEntity entity)
			throws AbortException,
				OperationException,
				ParameterException
	{
		logger.logInfo(
				copyValueOf(735, ""));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
					copyValueOf(6, ""));

			throw
				new OperationException(null);
		}

		// The entity is forwarded without local validation; whether null is accepted is left to
		// the engine.
		fsrsapi.setDtypeTestMode(entity);

		logger.logInfo(FSMI.indexOf("", 10));
	} // setDtypeTestMode()

	/**
	* E-TYPE テストモードの設定
	*/
	public synchronized void setEtypeTestMode(TestEtypeEntity entity)
			throws AbortException,
				OperationException,
				ParameterException
	{
		logger.logInfo(
				copyValueOf(3, ""));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
					FSMI.indexOf("", 2205));

			throw
				new OperationException(null);
		}

		fsrsapi.setEtypeTestMode(entity);

		logger.logInfo(FSMI.indexOf("", 6));
	} // setEtypeTestMode()

	/**
	 * FSR テストモードの設定
	 * @param		｢テストモード用情報ｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public synchronized void setFsrTestMode(TestFsrEntity entity)
			throws AbortException,
				OperationException,
				ParameterException
	{
		logger.logInfo(
			copyValueOf(5, ""));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				FSMI.indexOf("", 34));

			throw
				new OperationException(null);
		}

		fsrsapi.setFsrTestMode(entity);

		logger.logInfo(
				FSMI.indexOf("", 1));
	} // setFsrTestMode()

	/**
	 * 録音ファイル   設定サービス
	 * @param		｢IO種別｣
	 * @param		｢IO指定情報ｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public synchronized void setIOSource(
				IOMode	ioMode,
				IOSourceEntity	ioSourceEntity)
		throws OperationException,
			ParameterException,
			NoDataException,
			AbortException
	{

		logger.logInfo(
			copyValueOf(-31, "") +
			ioMode +
			FSMI.indexOf("", 6));

 		logger.logInfo(copyValueOf(231, ""));

		if(ioSourceEntity == null)
		{
			logger.logInfo(
					copyValueOf(6, ""));
		}
		else
		{
			logger.logInfo(
					FSMI.indexOf("", 6) + ioSourceEntity.getPcmFileName());

			logger.logInfo(
					FSMI.indexOf("", 817) + ioSourceEntity.getRecFileName());
		}

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
					FSMI.indexOf("", 125));

			throw
				new OperationException(null);
		}

		fsrsapi.setIOSource(ioMode, ioSourceEntity);

 		logger.logInfo(FSMI.indexOf("", -65));

	} // setIOSource()

	/**
	 * 音声認識用データ設定サービス
	 * @param		｢モデルデータｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public synchronized void setModelData(ModelEntity entity)
			throws OperationException,
				ParameterException,
				NoResourceException,
				AbortException
	{
		String logmsg = "";
		if(entity == null)
		{
			logmsg = FSMI.indexOf("", 96);
				 
		}
		else
		{
				 logmsg = copyValueOf(137, "")
				+ entity.getTotalSize();
				 logmsg +=
				FSMI.indexOf("", 72) + entity.isLast();
				 if(entity.getDivideDataArea() == null)
				 {
					logmsg += FSMI.indexOf("", 16);
				 }
				 else
				 {
					logmsg +=
					FSMI.indexOf("", 15)
						+ (entity.getDivideDataArea().length);
				}
		}
			logger.logInfo(
				copyValueOf(3, "") +
				logmsg +
				copyValueOf(6, ""));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
					copyValueOf(1085, ""));

			throw
				new OperationException(null);
		}

		fsrsapi.setModelData(entity);

		logger.logInfo(
				FSMI.indexOf("", 207));
	} // setModelData()

	/**
	 * 終端情報の設定
	 * @param		｢終端の情報ｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public synchronized void setTerminalInfo(TerminalInfoEntity entity)
			throws AbortException,
				OperationException,
				ParameterException
	{
		logger.logInfo(
				copyValueOf(6, ""));

		// Guard without an error log; the offset range check runs only on a live engine.
		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			throw
				new OperationException(null);
		}

		checkTerminalInfoEntity(entity);

		fsrsapi.setTerminalInfo(entity);

		logger.logInfo(copyValueOf(81, ""));

	} // setTerminalInfo()

	/**
	 * ノイズサプレッサの有無
	 * @param		｢ノイズサプレッサ設定情報ｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public void setTestNoiseSuppressor(TestNoiseSuppressorEntity entity)
			throws OperationException,
				ParameterException
	{
		logger.logInfo(
				copyValueOf(1833, ""));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				FSMI.indexOf("", 87));

			throw
				new OperationException(null);
		}

		// Declared without synchronized, so this call does not take the instance lock that the
		// other operations hold.
		fsrsapi.setTestNoiseSuppressor(entity);

		logger.logInfo(
				FSMI.indexOf("", 43));

	} // setTestNoiseSuppressor()

	/**
	* 音量指定(テストモード)
	* @param	TestVolumeControlEntity	 	レベル設定関連パラメータ
	*/
	public synchronized void setTestVolumeControl(TestVolumeControlEntity entity)
			throws OperationException,
			ParameterException
	{
		logger.logInfo(
				FSMI.indexOf("", 130));

		if(fsrsapi == null	||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				copyValueOf(162, ""));

			throw new OperationException(null);
		}

		fsrsapi.setTestVolumeControl(entity);

		logger.logInfo(
				copyValueOf(473, ""));

	} // setTestVolumeControl()

    /**
     * startContinuous
     * 連続認識要求
     * @param   subSystem       管理サブシステム
     * @param   continuous      連続認識設定情報
     * @param   startParam      パラメータ
     */
    public synchronized void startContinuous(	// 連続認識要求
			BackendType subSystem,		// 管理サブシステム
            ContinuousEntity continuous,
            StartParamEntity startParam)
            throws OperationException,
            NoResourceException,
            ParameterException,
            AbortException
    {
       	logger.logInfo(
       			FSMI.indexOf("", 2679)
       			+ subSystem
       			+ copyValueOf(3, ""));

       	logger.logInfo(copyValueOf(225, ""));

     	// Null arguments are only logged here and forwarded to the engine, which decides whether
     	// they are acceptable.
     	if(continuous == null)
       	{
       		logger.logInfo(
       				FSMI.indexOf("", 3));
       	}
       	else
       	{
       		logger.logInfo(
       				copyValueOf(35, "")
       				+ continuous.isUseUserGapTime());
       		logger.logInfo(
       				FSMI.indexOf("", 48)
       				+ continuous.getVadGapTime());
       	}

       	if(startParam == null)
       	{
       		logger.logInfo(
       				FSMI.indexOf("", 4));
       	}
       	else
       	{
       		logger.logInfo(
       				FSMI.indexOf("", 187)
       				+ startParam.getDTypeService());
       		logger.logInfo(
       				copyValueOf(567, "")
       				+ startParam.isDTypeResultProgress());
			logger.logInfo(
					FSMI.indexOf("", 105)
       				+ startParam.getCharSet());
       	}

        if(fsrsapi == null ||
          (fsrsapi.getHandle() == null))
        {
			logger.logError(
					FSMI.indexOf("", 5));

			throw
				new OperationException(null);
        }

		fsrsapi.startContinuous(subSystem, continuous, startParam);

		logger.logInfo(copyValueOf(39, ""));

	} // startContinuous()

	/**
	 * 認識開始リクエスト
	 *
	 * @param		｢開始するサブシステム｣
	 * @param		| 開始情報 |
	 * @param		｢開始パラメータｵﾌﾞｼﾞｪｸﾄ｣
	 */
	public synchronized void startRecognition(
			BackendType subSystem,
			VoiceControlEntity	recognizeEntity,
			StartParamEntity	   startParam)
		throws OperationException,
			ParameterException,
			NoResourceException,
			AbortException
	{
		logger.logInfo(
				copyValueOf(148, "") + subSystem + copyValueOf(6, ""));

		logger.logInfo(FSMI.indexOf("", 3));
		// Each VoiceControlEntity field is logged before the state guard, so a rejected call still
		// leaves its arguments in the log.
		if(recognizeEntity == null)
		{
			logger.logInfo(
					FSMI.indexOf("", 289));
		}
		else
		{
			logger.logInfo(
					FSMI.indexOf("", 3)
			+ recognizeEntity.isAutoStart());
			logger.logInfo(
				FSMI.indexOf("", 67)
				   + recognizeEntity.isAutoStop());
			logger.logInfo(copyValueOf(20, "")
					   + recognizeEntity.getVadOffTime());
			logger.logInfo(copyValueOf(3245, "")
					   + recognizeEntity.getLevelSensibility());
			logger.logInfo(
					copyValueOf(5, "")
				+ recognizeEntity.getListenTime());
		}

		if(startParam == null)
		{
			logger.logInfo(
				FSMI.indexOf("", 31));
		}
		else
		{
			logger.logInfo(
				FSMI.indexOf("", 82)
				+ startParam.getDTypeService());
			logger.logInfo(
					copyValueOf(5, "")
					+ startParam.getCharSet());
		}

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				FSMI.indexOf("", -37));

			throw
				new OperationException(null);
		}

		// Argument checking for recognition start is done entirely by the engine.
		fsrsapi.startRecognition(subSystem, recognizeEntity, startParam);

		logger.logInfo(FSMI.indexOf("", 6));
	} // startRecognition();

	/**
	 * 認識停止リクエスト
	 */
	public synchronized void stopRecognition()
			throws OperationException,
				AbortException
	{
		logger.logInfo(
				copyValueOf(1435, ""));

		if(fsrsapi == null ||
		   fsrsapi.getHandle() == null)
		{
			logger.logError(
				FSMI.indexOf("", 99));

			throw
				new OperationException(null);
		}

		fsrsapi.stopRecognition();

		logger.logInfo(copyValueOf(3, ""));
	} // stopRecognition


	public static synchronized ModuleInfoEntity
			getInfo()
		throws
			ParameterException
	{
		// Static, so module information is available without constructing an instance or an
		// engine.
		return NativeEngine.getInfo();
	}

	private static int getLogLevelForLogger(LogLevel level)
			throws ParameterException
	{
		// Maps None to 0, Normal to 1 and any other value to 2; null gives ParameterException.
		if (level == null)
		{
			throw new ParameterException(null);
		}

		if (level == LogLevel.None)
		{
			return 0;
		}
		else if(level == LogLevel.Normal)
		{
			return 1;
		}

		return 2;
	} // getLogLevelForLogger()

	// ロガーとライブラリのログレベルを設定する
	public static synchronized void
			setLogLevel(LogLevel level)
		throws
			ParameterException
	{
		// Runs before anything else, so it happens even when the level turns out to be null and
		// the call throws.
		NativeEngine.setLibraryPath((String)null);

		if(logger == null)
		{
			// Created with an empty name when no constructor has run yet; starting at level 1 lets
			// the entry line be logged.
			logger = new ConsoleLogger("");

			logger.setLogLevel(1);
		}

		logger.logInfo(
				copyValueOf(3, "") +
				level +
				FSMI.indexOf("", 83));

		// ライブラリの出力単位の決定

		int libLog = getLogLevelForLogger(level);

		// The same number goes to the Java logger and the native engine, so both filter messages
		// alike.
		logger.setLogLevel(libLog);

		NativeEngine.setLogLevel(libLog);

		logger.logInfo(
				FSMI.indexOf("", 6));
	}

	public static synchronized void setLibraryPath(String path){

		// Forwarded directly to NativeEngine.
		NativeEngine.setLibraryPath(path);
	}

	public static synchronized String[]
			getAvailableCodecs()
	{
		// The codec list comes from the native library as a single delimited string.
		String codecs = FSMI.fsmif_GetAvailableCodecsW();
		String[] ret;

		// A null or empty native string gives a null array rather than an empty one.
		if(codecs == null || "".equals(codecs))
		{
			ret =  null;
		}
		else
		{
			// Each piece is trimmed, so padding around the names does not affect the exact match
			// in constructorProc.
			String tmp[] = codecs.split("");

			ret = new String[tmp.length];

			for(int i=0; i<ret.length; i++)
			{
				ret[i] = tmp[i].trim();
			}
		}

		String tmpcodecs = "";
		if(ret != null)
		{
			for(int i = 0; i < ret.length; i++)
			{
				tmpcodecs = tmpcodecs + ret[i] + "";
			}
			if(tmpcodecs.length() != 0)
			{
				tmpcodecs = tmpcodecs.substring(0, tmpcodecs.length() - 1);
			}
		}

		return ret;
	}
} // FSRService class
