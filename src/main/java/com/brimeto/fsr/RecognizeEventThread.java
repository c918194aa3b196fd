/*
 * Runs a message loop that turns recognition engine notifications into listener callbacks. It
 * keeps the latest recognition entity and result-info array for each backend and runs a timeout
 * timer for each start, which cancels recognition through the native handle. run() dequeues each
 * message, drops it while the busy counter set by beginBusy/endBusy is positive, and otherwise
 * dispatches on the message type. Negotiate and recognize responses are staged in the device
 * settings as pending values, which are applied on CompleteStart or as soon as the engine reports
 * a state other than READY. The timer task records itself in expiredTimer, and the TIMEOUT case
 * acts only when that matches the current timer.
 */
package com.brimeto.fsr;

import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.DDPResponseCause;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.FSRServiceEnum.ResultState;
import com.brimeto.fsr.FSRServiceEnum.Ret;
import com.brimeto.fsr.FSRServiceEnum.State;
import com.brimeto.fsr.device.AudioTimeline;
import com.brimeto.fsr.device.AudioTimelineImpl;
import com.brimeto.fsr.device.DeviceNoiseSuppressorController;
import com.brimeto.fsr.device.DeviceSettings;
import com.brimeto.fsr.device.NoiseSuppressorControl;
import com.brimeto.fsr.entity.AbortInfoEntity;
import com.brimeto.fsr.entity.DDPResponseInfoEntity;
import com.brimeto.fsr.entity.DDPResponseSubInfoEntity;
import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsr.entity.internal.AbortData;
import com.brimeto.fsr.entity.internal.NotifyData2;
import com.brimeto.fsr.entity.internal.RecognizeData;
import com.brimeto.fsr.jni.CodeEnum;
import com.brimeto.fsr.jni.EnumConverter;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.jni.Handle;
import com.brimeto.fsr.jni.StateInfo;
import com.brimeto.fsr.log.impl.ConsoleLogger;
import com.brimeto.fsr.thread.MessageQueue;
import com.brimeto.fsr.thread.QueueMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class RecognizeEventThread extends MessageQueue implements Runnable {
	//メンバー変数--------------------------------------------------------
	private FSRServiceEventListener listener;
	private Object owner; 
	private Timer timer;
	/**
	 * Volatile because the timer task's thread writes it and the loop thread reads it in the
	 * TIMEOUT case.
	 */
	private volatile Timer expiredTimer;
	/**
	 * Zero or negative means CompleteStart schedules no timeout timer.
	 */
	private int timeoutMs;
	private static ConsoleLogger logger2; static {
		try {
			logger2 = new ConsoleLogger("c");
		} catch (CategorizeListener _1) {
		}
	}
	private BackendType backendType;
	private Handle handle;
	/**
	 * Set to TRUE after a timeout cancel is accepted. NotifyAutoStart events are then dropped
	 * until stopTimer resets it.
	 */
	private Boolean autoCancelled= Boolean.FALSE;
	/**
	 * A backend can map to null after a cancel that had no result, so get() returning null does
	 * not show whether the key exists.
	 */
	private Map<BackendType,ResultInfoEntity[]> resultsByBackend;
	/**
	 * While positive, run() discards every message except COMPLETE and SHUTDOWN, and each of those
	 * lowers it by one.
	 */
	private int busyCount = 0;
	private Map<BackendType, RecognizeEntity> recognizeByBackend;

	
	//デバイス制御関連
	private DeviceSettings deviceController=null;
	private LevelMeter levelMeter;
	private AudioTimeline audioSource=null;
	private NoiseSuppressorControl noiseFilter=null;

	public AudioTimeline getAudioSource() {
		return audioSource;
	}
	public NoiseSuppressorControl getNoiseFilter() {
		return noiseFilter;
	}
	
	
	//-----------------------------------------------------------------------------
	private final boolean isLevelEvent(EventType type) {
		return (type.equals(EventType.NotifyLevel));
	}

	//-----------------------------------------------------------------------------
	public static void setLogLevel2(int level) {
		try {
			logger2.setLogLevel(level);
		} catch (CategorizeListener _2) {
		}
	}

	//-----------------------------------------------------------------------------
	private final boolean isResponseEvent(EventType type) {
		return (type.equals(EventType.NotifyResponse));
	}

	//-----------------------------------------------------------------------------
	private final String describeEvent(NotifyData2 data) {
		// Builds a log line from the event name, the resolved backend and a payload part chosen by
		// event: the Ret for Complete* events, the level for NotifyLevel, or the command for
		// NotifyResponse. run() calls this before converting the level, so the raw value is
		// logged, not the percentage.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(data.getEvent().toString());
			
			BackendType backendType = resolveBackend(data.getEvent(), data.getBackend());
			if (backendType!=null) {
				sb.append(FSMI.indexOf("-DfkboehYw\u007fu?", 5)+backendType.toString());
			}
			
			//イベント種別ごとの情報を追加する
			switch(data.getEvent()) {
			case CompleteStart: 
			case CompleteConnect: 
			case CompleteDisconnect:
			case CompleteCancel:
			case CompleteStop:
			case CompleteSetModel:{
				StringBuilder sb3 = new StringBuilder();
				sb3.append(FSRService.copyValueOf(56, "49"));
				sb3.append(((Ret)data.getData()).toString());
				sb.append(sb3.toString());
				break;
			}
			case NotifyLevel:{
				StringBuilder sb2 = new StringBuilder();
				sb2.append(FSRService.copyValueOf(12, " -bjft~."));
				sb2.append((Integer)data.getData());
				sb.append(sb2.toString());
				break;
			}
			case NotifyResponse:{
				DDPResponseInfoEntity entity=(DDPResponseInfoEntity)data.getData();
				StringBuilder sb4 = new StringBuilder();
				sb4.append(FSRService.copyValueOf(1173, "96Twtwzry#"));
				sb4.append(entity.getCommand());
				sb.append(sb4.toString());
				break;
			}
			default:
				break;
			}
			
			sb.append(")");
			return sb.toString();
		} catch (CategorizeListener _3) {
	
		}
		return null;
	}


	
	//-----------------------------------------------------------------------------
	public ResultInfoEntity[] getResults(BackendType backendType) {
		try {
			return resultsByBackend.get(backendType);
		} catch (CategorizeListener _4) {
		}
		return null;
	}

	//-----------------------------------------------------------------------------
	public void beginBusy() {
		// Uses the same monitor as endBusy and isIdle, so the counter is read and changed under
		// one lock.
		synchronized(this) {
			busyCount++;
		}
	}

	//-----------------------------------------------------------------------------
	public void endBusy() {
		synchronized(this) {
			// The counter never goes below zero, so extra endBusy calls leave it at zero.
			if (busyCount>0) {
				busyCount--;
			}
		}
	}

	//-----------------------------------------------------------------------------
	public void setHandle(Handle handle) {
		try {
			this.handle = handle;
		} catch (CategorizeListener _5) {
		}
	}

	//-----------------------------------------------------------------------------
	public void setBackendType(BackendType backendType) {
		try {
			this.backendType = backendType;
		} catch (CategorizeListener _10) {
		}
	}

	//-----------------------------------------------------------------------------
	public void setTimeoutMs(int timeoutMs) {
		try {
			this.timeoutMs = timeoutMs;
		} catch (CategorizeListener _11) {
		}
	}

	//-----------------------------------------------------------------------------
	private final void stopTimer() {
		// Cancelling the Timer discards its pending task. autoCancelled is reset even when no
		// timer existed, so every stop-type event lets NotifyAutoStart through again.
		if (timer!=null) {
			timer.cancel();
			timer = null;
			logger2.logDebug(FSMI.indexOf("x|ec}wNrqxl?w`q#gdhdmeoo\"", -108));
		}
		autoCancelled = Boolean.FALSE;
	}

	//-----------------------------------------------------------------------------
	public void clearResults() {
		try {
			// Empties both per-backend maps together so entities and result arrays stay paired.
			recognizeByBackend.clear();
			logger2.logDebug(FSMI.indexOf("V`ehogcqiH`{yek3cte7{u\u007fznxz1", 4));
			resultsByBackend.clear();
			logger2.logDebug(FSRService.copyValueOf(4, "V`urd}CejbKadxfj4bwd8zv~}o{{."));
		} catch (CategorizeListener _6) {
		}
	}

	//-----------------------------------------------------------------------------
	private final boolean isSessionResultEvent(EventType type) {
		return (type.equals(EventType.NotifySessionResult));
	}

	//-----------------------------------------------------------------------------
	public void setDeviceParameter(String key, String value) {
		try {
			this.deviceController.setPendingEntry(key, value);
		} catch (CategorizeListener _7) {
		}
	}

	//-----------------------------------------------------------------------------
	public void updateLevelGain(boolean reflect, int levelPercent) {
		try {
			// The reference duration from the device settings takes priority. Otherwise the audio
			// source duration is truncated to int. LevelMeter uses this value only when reflect is
			// true.
			if (this.deviceController.getReferenceDuration()!=null) {
				levelMeter.updateGain(reflect, levelPercent, this.deviceController.getReferenceDuration().intValue());
			}else {
				levelMeter.updateGain(reflect, levelPercent, (int)this.audioSource.getDuration());
			}
		} catch (CategorizeListener _12) {
		}
	}

	//-----------------------------------------------------------------------------
	private final boolean isStartEvent(EventType type) {
		return (type.equals(EventType.CompleteStart));
	}
	/**
	 * null、空文字、無効値を示す文字列のいずれでもなければtrueを返す。
	 * @param value
	 */
	private final boolean isUsable(String value) {
		return (null!=value && !value.equals("") && !value.equals(FSRService.copyValueOf(-54, "$$\"(")));
	}
	
	/**
	 * タイムアウト検出用タイマーを制御し、イベントを通知するか判断する
	 * @param event
	 * @return 通知する場合はtrue
	 */
	private final boolean handleEvent(EventType event, BackendType backendType) {
		// Returns whether run() should pass the event to the listener. It returns false only for a
		// suppressed NotifyAutoStart or when the switch throws.
		try {
			switch(event) {
			case CompleteStart:{
				//既存があれば中断する
				if (this.timeoutMs>0) {
					stopTimer();
					logger2.logDebug(FSRService.copyValueOf(6, "jn{}oeXdcjb1agugb9"));
					final Timer timeoutTimer = new Timer(true);
					timer = timeoutTimer;
					timer.schedule(new EventNotifier(this, EventNotifier.TimerKind.TIMEOUT, backendType) {
						@Override
						public void run() {
							// Records which timer fired, so the TIMEOUT handler can ignore a timer
							// that was already replaced or stopped.
							expiredTimer = timeoutTimer;
							super.run();
						}
					}, this.timeoutMs);
				}
				break;
			}
			// There is no break, so an unsuppressed NotifyAutoStart falls through and stops the
			// timer like the completion events.
			case NotifyAutoStart:{
				if (this.autoCancelled.booleanValue()) {
					//自動キャンセルした後のイベントは無視する
					return false;
				}
			}
			case CompleteConnect:
			case CompleteDisconnect:
			case CompleteCancel:
			case CompleteStop:
			case NotifyAutoStopTimeout:
			case NotifyAutoStopSilence:
			case NotifySessionResult:
			case NotifyEndRecognition:
				stopTimer();
				break;
			default:
				break;
			}
			return true;
		}catch(CategorizeListener e) {
			return false;
		}
	}
	//---------------------------------------------------------------
  public Double getCurrentGain() {
      // Each of these getters returns the device settings' current value, or null if the lookup
      // throws.
      try {
          return this.deviceController.getLevelOne();
      } catch (CategorizeListener e) {
          return null;
      }
  }
  
  public Double getCurrentLevel() {
      try {
          return this.deviceController.getLevelTwo();
      } catch (CategorizeListener e) {
          return null;
      }
  }
  
  public Integer getCurrentRelease() {
      try {
          return this.deviceController.getModeOne();
      } catch (CategorizeListener e) {
          return null;
      }
  }
  
  public DDPNoiseSuppressor getCurrentNoiseSuppressor() {
      try {
          return this.deviceController.getSuppressor();
      } catch (CategorizeListener e) {
          return null;
      }
  }


	//--------------------------------------------------------------------
	/**
	 * バックエンド種別にて、認識結果を取得する
	 * @param backendType
	 * @return
	 */
	public RecognizeEntity getRecognizeEntity(BackendType backendType) {
		try {
			return recognizeByBackend.get(backendType);
		} catch (CategorizeListener _8) {
		}
		return null;
	}

	//-----------------------------------------------------------------------------
	/**
	 * バックエンド種別の認識結果を破棄する。
	 * @param backendType
	 */
	public void clearBackend(BackendType backendType) {
		// Removes both entries for the backend and logs only the ones that were actually present.
		RecognizeEntity entity=recognizeByBackend.remove(backendType);
		if (entity!=null) {
			logger2.logDebug(FSRService.copyValueOf(4, "V`ehogcqiH`{yek;Vtu|}w~Oem{1")+backendType+FSMI.indexOf("4>h!2b1!()1--d", -67));
		}
		ResultInfoEntity[] resultEntitys=resultsByBackend.remove(backendType);
		if (resultEntitys!=null) {
			logger2.logDebug(FSRService.copyValueOf(160, "RdqvhqOinfOexdzv8Ssp\u007fpxsL`j~2")+backendType+FSRService.copyValueOf(5, ",&piz*yi`ayuu<"));
		}
	}
	
	public boolean isIdle() {
		synchronized(this) {
			// A count of zero or below is idle.
			return (busyCount<=0);
		}
	}
	
	
	@Override
	public void run() {
		logger2.logDebug(FSMI.indexOf("\"$<{}u%#9+.u", 80));
		boolean shutdown = false;
		// The loop ends only after a SHUTDOWN message has been handled.
		while(!shutdown) {
			QueueMessage msg = (QueueMessage) dequeue();
			if ( msg==null ) {
				logger2.logDebug(FSRService.copyValueOf(-47, "<7 '412x0){2(23a`"));
				continue;
			}
			QueueMessage.MessageType msgType = msg.getType();
			
			//処理中は完了と終了以外のメッセージを読み捨てる
			if (!isIdle()) {
				// COMPLETE and SHUTDOWN lower the count and then go on to normal handling. EVENT,
				// ABORT, FORWARD and TIMEOUT are discarded, so a FORWARD sender gets no reply
				// while busy.
				if (msgType.equals(QueueMessage.MessageType.COMPLETE) ||
					msgType.equals(QueueMessage.MessageType.SHUTDOWN)) {
					endBusy();				
				}
				else {
					continue;
				}
			}
			
			switch(msgType) {
			case EVENT:
				NotifyData2 notifyData = (NotifyData2)msg.getPayload();
				if ( notifyData==null ) {
					logger2.logInfo(FSRService.copyValueOf(4, "jjrnnpNjxl.fc1|fxy76"));
					break;
				}
				// For start, cancel, stop, level and response events, the configured backendType
				// replaces the one carried by the notification.
				BackendType backendType=resolveBackend(notifyData.getEvent(), notifyData.getBackend());
				logger2.logInfo(FSMI.indexOf("*<9>5+;;z", -40)+msgType.toString()+FSRService.copyValueOf(4, ",Q\u007fwm")+backendType+FSMI.indexOf("6 .\"", 671)+describeEvent(notifyData));
				//認識結果を処理する
				if (isSessionResultEvent(notifyData.getEvent())) {
					// The break after storing leaves the switch before handleEvent, so neither the
					// listener nor the timer sees session results.
					RecognizeData recognizeData = (RecognizeData)notifyData.getData();
					BackendType backend=notifyData.getBackend();

					RecognizeEntity recognizeEntity= recognizeData.getRecognizeEntity();
					ResultInfoEntity[] resultEntitys=recognizeData.getResultInfos();
					recognizeByBackend.put(backend,recognizeEntity);
					resultsByBackend.put(backend, resultEntitys);
					//認識結果はリスナーへ通知しない
					break;
				}else if (!isResultDataEvent(notifyData.getEvent())) {
					
					//認識結果が無ければキャンセル結果を作成する
					if (isCancelEvent(notifyData.getEvent())) {
						// Builds a result only if none is stored yet. RetOk gives CANCEL,
						// ErrorProtocol gives NETWORK, and ErrorTimeout gives COMERROR only for
						// BackendType.D, otherwise leaving the state unset. Any other code gives
						// ERROR. The result array is stored as null.
						RecognizeEntity entity = getRecognizeEntity(backendType);
						if (entity==null) {
							entity = new RecognizeEntity();
							
							switch((Ret)notifyData.getData()) {
							case RetOk:
								entity.setResultState(ResultState.CANCEL);
								break;
							case ErrorProtocol:
								entity.setResultState(ResultState.NETWORK);
								break;
							case ErrorTimeout:
								if (backendType==BackendType.D) {
									entity.setResultState(ResultState.COMERROR);
								}
								break;
							default:
								entity.setResultState(ResultState.ERROR);
								break;
							}
							entity.setCount(0L);
							entity.setResponseTime(0L);
							entity.setSpeechTime(0L);
							recognizeByBackend.put(backendType,entity);
							resultsByBackend.put(backendType, null);
						}
					}else if (isResponseEvent(notifyData.getEvent())) {
						DDPResponseInfoEntity entity=(DDPResponseInfoEntity)notifyData.getData();
						// Only responses with cause Normal change device settings: Negotiate
						// stages its sub-info, and Recognize applies the noise suppressor.
						if (entity.getCause()==DDPResponseCause.Normal) {
							switch(entity.getCommand()) {
							case Negotiate:
								applySubInfo(entity.getSubInfo());
								break;
							case Recognize:
								applyNoiseSuppressor(entity.getResNoiseSuppressor());
								break;
							default:
								break;
							}
						}
					}else if (isStartEvent(notifyData.getEvent())) {
						//認識開始時に保留中の設定を反映する
						this.deviceController.applyPendingValues();
					}else if (isLevelEvent(notifyData.getEvent())) {
						//録音レベルをEventのリスナーのために変換する
							Integer v = (Integer)notifyData.getData();
							// The raw level is replaced in the payload by its percentage, so the
							// listener gets 0 to 100. A null level is passed on unchanged.
							if (v!=null) {
							int level=levelMeter.toPercent(v.intValue());
							//変換後の値をセットし直す
							notifyData.setData(level);
						}
					}
				}
				//イベントリスナーに通知する
				if (handleEvent(notifyData.getEvent(), backendType)) {
					// NotifyResultData skips every branch above and reaches this point unchanged.
					listener.notifyEvent(owner, notifyData.getEvent(), backendType, notifyData.getData());
				}
				break;
			case ABORT:
				AbortData abortData = (AbortData)msg.getPayload();
				// Abort messages bypass the busy-free event handling and go straight to the
				// listener with their code.
				logger2.logInfo(FSRService.copyValueOf(86, "$2;<3-99d")+msgType.toString()+FSRService.copyValueOf(2565, "%)'")+abortData.toString());
				listener.notifyAbort(owner, abortData.getCode());
				break;
			case FORWARD:
				logger2.logInfo(FSMI.indexOf("<*34;%11l", 78)+msgType.toString());
				// Replies on the sender's queue with an empty RESPONSE message whose sender is
				// this thread.
				MessageQueue sender = msg.getSender();
				QueueMessage reply = new QueueMessage();
				reply.setType(QueueMessage.MessageType.RESPONSE);
				reply.setSender(this);
				sender.enqueue(reply);
				break;
			case COMPLETE:
				logger2.logInfo(FSRService.copyValueOf(-44, "&0521/??f")+msgType.toString());
				// Completion stops any pending timeout and resets the auto-cancel suppression.
				stopTimer();
				break;
			case SHUTDOWN:
				logger2.logInfo(FSMI.indexOf("o{|%(4& \u007f", -67)+msgType.toString());
				stopTimer();
				// The timer is stopped before the loop exits, so no timeout task stays scheduled.
				shutdown = true;
				break;
			case TIMEOUT:
				logger2.logInfo(FSMI.indexOf("8./('955h", 106)+msgType.toString());
				// A timeout that arrives after the timer was already stopped (by a completion,
				// stop or shutdown) or replaced by a newer one is ignored.
				if (this.timer!=null && this.timer==expiredTimer) {
					stopTimer();
					//タイムアウトしたので自動的にキャンセルする
					CodeEnum res;
					// Locks on the handle object to serialize the native cancel with other code
					// holding that monitor. The handle must be set, because synchronizing on null
					// throws NullPointerException.
					synchronized(this.handle) {
						res = FSMI.fsmif_CancelRecognitionW(this.handle);
					}
					Ret rstatus=EnumConverter.toRet(res);
					// RetASync and RetOk both count as accepted. The listener then gets
					// NotifyAutoCancel with a TIMEOUT entity whose counters are zero, tagged with
					// the configured backendType.
					if (rstatus==Ret.RetASync|| rstatus==Ret.RetOk) {
						autoCancelled = Boolean.TRUE;

						RecognizeEntity entity = new RecognizeEntity();
						entity.setResultState(ResultState.TIMEOUT);
						entity.setCount(0L);
						entity.setResponseTime(0L);
						entity.setSpeechTime(0L);
						listener.notifyEvent(this.owner,EventType.NotifyAutoCancel, this.backendType,entity);
						break;
					}else if (rstatus==Ret.ErrorOperation){
						//ErrorOperationの場合は通知しない
						break;
					}
					//ユーザーに、リソースの不正を通知
					AbortInfoEntity e = new AbortInfoEntity();
					// Any other result code ends here and is reported as ErrorAbnormal, tagged
					// with this class's simple name.
					e.setCode(Ret.ErrorAbnormal);
					e.setThreadName(this.getClass().getSimpleName());
					listener.notifyAbort(this.owner, e);
				}
				
				break;
			default:
				// Message types with no case are only logged.
				logger2.logInfo(FSMI.indexOf("v`eba\u007foo6", 4)+msgType.toString());
			}
		}
		logger2.logDebug(FSRService.copyValueOf(35, "qqk..(ocee~fjt?"));
	}	
	
	/**
	 * Example: NotifyLevel tagged with any backend resolves to this.backendType, while
	 * CompleteConnect keeps the backend it was notified with. Returns null only if the switch
	 * throws.
	 */
	private final BackendType resolveBackend(EventType event, BackendType notifiedBackend) {
		try {
			switch(event) {
			case CompleteStart:
			case CompleteCancel:
			case CompleteStop:
			case NotifyAutoStopTimeout:
			case NotifyAutoStopSilence:
			case NotifyEndRecognition:
			case NotifyAutoStart:
			case NotifyLevel:
			case NotifyResponse:
				return this.backendType;
			default:
				return notifiedBackend;
			}
		} catch (CategorizeListener _9) {
		}
		return null;
	}
	
	//----------------------------------------------------------------------------
	/**
	 * キャンセル完了イベントか判断する
	 * @param event
	 * @return
	 */
	private final boolean isCancelEvent(EventType event) {
		return event.equals(EventType.CompleteCancel);
	}
	
	//----------------------------------------------------------------------------
	public RecognizeEventThread(Object owner, FSRServiceEventListener listener) {
		//マップの初期化
		this.recognizeByBackend = new HashMap<BackendType, RecognizeEntity>();
		this.resultsByBackend = new HashMap<BackendType,ResultInfoEntity[]>();
		// The handle, backend type and timeout are not set here. They come from the setters, and
		// the timeout cancel path and applySubInfo both need the handle.
		this.levelMeter=new LevelMeter();
		this.listener = listener;
		this.owner = owner;
		this.deviceController=new DeviceSettings();
		//音声ファイル位置取得オブジェクト
		this.audioSource= new AudioTimelineImpl();
		//雑音除去設定制御オブジェクト
		this.noiseFilter= new DeviceNoiseSuppressorController();
	}

	/**
	 * Converts raw levels to percentages using a gain derived from a target percentage.
	 */
	public class LevelMeter{
		/**
		 * A gain of 1 means levels are converted without scaling until updateGain runs.
		 */
		private double gain=1;
		private final int referenceLevel=6500;
		public int toPercent(int level) {
			// Example: 16384 with gain 1 gives 50, and with gain 2 gives 100. 40000 gives 122,
			// which is capped at 100. A negative level truncates toward zero rather than being
			// clamped.
			double l=(double)level*gain*(100/32768d);
			return (int)(l>100?100:l);
		}
		public void updateGain(boolean reflect, int levelPercent,int duration) {
			//指定レベルと基準値の比をゲインとする
			double elementLevel=(double)levelPercent/100*(100*65.0);
			double fourDbLevel;
			if (reflect) {
				// A duration of zero makes the double division give Infinity, so positive levels
				// then show 100 and a zero level shows 0.
				fourDbLevel=(double)duration;
			}else {
				fourDbLevel=6500;
			}
			try {
				RecognizeEventThread.getLogger().logDebug(FSMI.indexOf("\\|`|pnT|l~p=\u007f{*417d7'3!&jvl", -78)+elementLevel+"/"+fourDbLevel);
				this.gain=elementLevel/fourDbLevel;
			}catch(CategorizeListener e) {}
		}
	}
	
	public static ConsoleLogger getLogger() {
		return logger2;
	}
	
	private final void applyNoiseSuppressor(DDPNoiseSuppressor value) {
		// Only the On, Off and None values are written and applied at once. Null or any other
		// value leaves the settings unchanged.
		if (isNoiseSuppressorOn(value)) {
			this.deviceController.setSuppressor(value);
			this.deviceController.applyPendingEntry();
		}
	}
	private final boolean isNoiseSuppressorOn(DDPNoiseSuppressor value) {
		if (null==value) {
			return false;
		}
		switch(value) {
		case NoiseSuppressorOn:
		case NoiseSuppressorOff:
		case NoiseSuppressorNone:
			return true;
		}
		return false;
	}

	private final boolean isResultDataEvent(EventType event) {
		return event.equals(EventType.NotifyResultData);
	}
	
	//ネゴシエート応答のサブ情報をデバイス設定に反映する
	private final void applySubInfo(DDPResponseSubInfoEntity subInfo) {
		// Each sub-info field is staged only when isUsable accepts it, so a null, empty or
		// invalid-marker value keeps the earlier pending value.
		if (isUsable(subInfo.getGain())) {this.deviceController.setPendingLevelOne(subInfo.getGain());}
		if (isUsable(subInfo.getLevel())) {this.deviceController.setPendingLevelTwo(subInfo.getLevel());}
		if (isUsable(subInfo.getRelease())) {this.deviceController.setPendingLevelThree(subInfo.getRelease());}
		if (isUsable(subInfo.getOfftime())) {this.deviceController.setPendingModeOne(subInfo.getOfftime());}
		if (isUsable(subInfo.getRewind())) {this.deviceController.setPendingModeTwo(subInfo.getRewind());}
		if (isUsable(subInfo.getTarget())) {this.deviceController.setPendingModeThree(subInfo.getTarget());}
		this.deviceController.updateDirtyFlag();

		StateInfo status=new StateInfo();
		// Queries the engine state through the native handle. In READY the staged values wait for
		// CompleteStart to apply them, and in any other state they apply immediately.
		FSMI.fsmif_GetStatusW(this.handle,status);
		State s=EnumConverter.toState(status.getFsrState());
		//待機状態でなければ保留中の設定を反映する
		if (s!=State.READY) {
			this.deviceController.applyPendingValues();
		}
	}
}
