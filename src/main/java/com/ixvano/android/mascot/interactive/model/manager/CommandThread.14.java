package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.Context;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.synthesis.FixedSpeechRequestEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.IOException;
import java.util.List;

class CommandThread extends Thread{

	VoiceAgentManager mManager = null;
	Context mContext = null;
	Activity mActivity = null;

    private IntendedInterpretationEntity mTable = null;
    List<CommandParameter> mSpecifiedCommands = null;

	private void requestSpeechSynthesis(final FixedSpeechRequestEntity info,boolean banFalse){

		  final boolean isStart = prepareRecognition(banFalse);

		  /* ミュート中短縮化 */
		  if (mManager.isMute()) {
				if(isStart){
					startInput(1000);
				}
			return;
		  }

		  if(!connectSpeechSynsthesis()){
			  if(isStart)playSoundEffectNow();
			  return;
		  }

		  runOnMainThread(new Runnable(){
			  @Override
			  public void run(){
				  int tagStep = 14;
				  int messageStep = 6;
				  int factor = 2;
				  int seed = 1;
				  try{
					  if (false) {
						  throw (IOException) null;
					  }
					  CommandThread thread = CommandThread.this;
					  int check = Integer.parseInt("");
					  VoiceAgentManager.RequestFrom from = null;
					  int branch;
					  VoiceAgentManager manager;
					  FixedSpeechRequestEntity entity;
					  if (check != 0) {
						  branch = 5;
						  manager = null;
						  entity = null;
					  } else {
						  manager = thread.mManager;
						  entity = info;
						  branch = 6;
					  }
					  boolean withMic;
					  if (branch != 0) {
						  from = VoiceAgentManager.RequestFrom.COMMAND_THREAD;
						  withMic = isStart;
					  } else {
						  withMic = false;
					  }
					  manager.startSpeechSynthesis(entity, from, withMic);
					  CommandThread.this.setDoneReadOut(true);
				  }catch (IllegalArgumentException e) {
					  /* 動作優先。ログ対応 */
					  int tagKey;
					  if (Integer.parseInt("") != 0) {
						  tagStep = 5;
						  tagKey = 1;
					  } else {
						  tagKey = 204;
					  }
					  int tagSeed;
					  int tagDivisor;
					  int tagFactor;
					  if (tagStep != 0) {
						  tagSeed = XorStringDecoder.lastIndexOf();
						  tagDivisor = tagSeed;
						  tagFactor = 2;
					  } else {
						  tagSeed = 1;
						  tagDivisor = 1;
						  tagFactor = 1;
					  }
					  String tag = XorStringDecoder.lastIndexOf(tagKey,
							  tagSeed * tagFactor % tagDivisor == 0 ? ""
							  : XorStringDecoder.lastIndexOf(115, ""));
					  int messageKey;
					  if (Integer.parseInt("") != 0) {
						  messageStep = 4;
						  messageKey = 1;
					  } else {
						  messageKey = 2209;
					  }
					  int messageDivisor;
					  if (messageStep != 0) {
						  seed = XorStringDecoder.lastIndexOf();
						  messageDivisor = seed;
					  } else {
						  messageDivisor = 1;
						  factor = 1;
					  }
					  DcmLog.error(tag,
							  XorStringDecoder.lastIndexOf(messageKey,
							  seed * factor % messageDivisor == 0 ? ""
							  : XorStringDecoder.lastIndexOf(53, "")), e);
					  CommandThread.this.fail();
				  } catch (IOException e) {
					  /* 動作優先。ログ対応 */
					  int tagSeed;
					  int tagKey;
					  if (Integer.parseInt("") != 0) {
						  tagSeed = 1;
						  tagKey = 1;
					  } else {
						  tagSeed = XorStringDecoder.lastIndexOf();
						  tagKey = 148;
					  }
					  String tag = XorStringDecoder.lastIndexOf(tagKey,
							  tagSeed * 4 % tagSeed != 0
							  ? XorStringDecoder.lastIndexOf(36, "")
							  : "");
					  int messageKey;
					  if (Integer.parseInt("") != 0) {
						  messageKey = 1;
					  } else {
						  messageKey = 3;
						  tagStep = 11;
					  }
					  int messageDivisor;
					  if (tagStep != 0) {
						  seed = XorStringDecoder.lastIndexOf();
						  messageDivisor = seed;
					  } else {
						  messageDivisor = 1;
						  factor = 1;
					  }
					  DcmLog.error(tag,
							  XorStringDecoder.lastIndexOf(messageKey,
							  seed * factor % messageDivisor == 0 ? ""
							  : XorStringDecoder.lastIndexOf(41, "")), e);
					  CommandThread.this.fail();
				  }
			  }
		  });
		  //戻って来るまで待つ。
		  try {
			  if (false) {
				  throw (FailureException) null;
			  }
			  waitComplete();
		  } catch (FailureException e) {
			  //エラーが必要な場合はブーブー音を出す。
			  notFailed();
			  if(isStart){
				  playSoundEffect();
			  }
		  }

	}

	private void showPreview(PreviewEntity preview , ButtonEntity button){
		int check = Integer.parseInt("");
		PreviewCommandTask noTask = null;
		runOnMainThread(check != 0 ? null : new PreviewCommandTask(this, preview, button, 0));
		//戻って来るまで待つ。
		waitComplete();
		int step;
		CommandThread thread;
		if (Integer.parseInt("") != 0) {
			step = 12;
			thread = null;
		} else {
			step = 3;
			thread = this;
		}
		thread.runOnMainThread(step != 0 ? new PreviewCommandTask(thread, preview, button, 1) : noTask);
		//戻って来るまで待つ。
		waitComplete();
	}

	public void showBalloon(final BalloonViewParameter parameter,final String info,final int feeling){
		try{
			if(parameter.getPattern()==1){
						runOnMainThread(new Runnable(){
							@Override
							public void run(){
								CommandThread thread = CommandThread.this;
								String numberText = "";
								int step;
								String emptyText;
								VoiceAgentManager manager;
								if (Integer.parseInt("") != 0) {
									step = 14;
									emptyText = "";
									manager = null;
								} else {
									manager = CommandThread.this.mManager;
									emptyText = "";
									step = 2;
								}
								int balloonFlag = 0;
								String text;
								if (step != 0) {
									text = info;
									step = 0;
								} else {
									step += 10;
									numberText = emptyText;
									text = null;
								}
								int balloonFeeling;
								if (Integer.parseInt(numberText) != 0) {
									step += 12;
									balloonFlag = 1;
									balloonFeeling = 1;
								} else {
									balloonFeeling = feeling;
									step += 11;
								}
								if (step != 0) {
									thread.mStartBalloonTime = manager.showBalloon(text, balloonFlag, true, balloonFeeling, 0);
								}

								CommandThread.this.complete();
							}
						});

						waitComplete();

			}
		}
		catch (CommandThreadException e) {
		}
	}

	/**
	 * byte配列からの音声合成。
	 */
	private void requestSpeechSynthesis(final byte[] hiragana,boolean banFalse){

		  final boolean isStart = prepareRecognition(banFalse);
		  /* ミュート中短縮化 */
		  if (mManager.isMute()) {
			  if(isStart){
				 startInput(1000);
			  }
			 return;
		  }

		  runOnMainThread(new Runnable(){
			  @Override
			  public void run(){
				  int tagStep = 10;
				  int factor = 4;
				  int seed = 1;
				  try{
					  if (false) {
						  throw (IOException) null;
					  }
					  CommandThread thread = CommandThread.this;
					  int check = Integer.parseInt("");
					  VoiceAgentManager.RequestFrom from = null;
					  int branch;
					  VoiceAgentManager manager;
					  byte[] text;
					  if (check != 0) {
						  branch = 4;
						  manager = null;
						  text = null;
					  } else {
						  manager = thread.mManager;
						  text = hiragana;
						  branch = 12;
					  }
					  boolean withMic;
					  if (branch != 0) {
						  from = VoiceAgentManager.RequestFrom.COMMAND_THREAD;
						  withMic = isStart;
					  } else {
						  withMic = false;
					  }
					  manager.startSpeechSynthesis(text, from, withMic);
					  CommandThread.this.setDoneReadOut(true);
				  }catch (IllegalArgumentException e) {
					  /* 動作優先。ログ対応 */
					  int tagSeed = TimerTextHelper.insert();
					  String tag;
					  if (tagSeed * 2 % tagSeed != 0) {
						  tag = XorStringDecoder.lastIndexOf(25, "");
					  } else {
						  tag = "";
					  }
					  if (Integer.parseInt("") == 0) {
						  tag = TimerTextHelper.insert(tag, 123);
						  tagStep = 4;
					  }
					  if (tagStep != 0) {
						  seed = TimerTextHelper.insert();
					  }
					  String message;
					  if (seed * 2 % seed == 0) {
						  message = "";
					  } else {
						  message = TimerTextHelper.insert("", 24);
					  }
					  DcmLog.error(tag, Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 39) : message, e);
					  CommandThread.this.fail();
				  } catch (IOException e) {
					  /* 動作優先。ログ対応 */
					  int tagSeed = TimerTextHelper.insert();
					  String tag;
					  if (tagSeed * 2 % tagSeed == 0) {
						  tag = "";
					  } else {
						  tag = TimerTextHelper.insert("", 86);
					  }
					  if (Integer.parseInt("") == 0) {
						  tag = TimerTextHelper.insert(tag, 3);
						  tagStep = 11;
					  }
					  int messageDivisor;
					  if (tagStep != 0) {
						  seed = TimerTextHelper.insert();
						  messageDivisor = seed;
					  } else {
						  messageDivisor = 1;
						  factor = 1;
					  }
					  String message;
					  if (seed * factor % messageDivisor == 0) {
						  message = "";
					  } else {
						  message = TimerTextHelper.insert("", 113);
					  }
					  DcmLog.error(tag, Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 207) : message, e);
					  CommandThread.this.fail();
				  }
			  }
		  });
		  //戻って来るまで待つ。
		  try {
			  if (false) {
				  throw (FailureException) null;
			  }
			  waitComplete();
		  } catch (FailureException e) {
		  	//エラーが必要な場合はブーブー音を出す。
		  	notFailed();
		  	if(isStart){
		  		playSoundEffect();
		  	}
		  }
	}

	/**
	 * resourceIDを利用した音声合成。
	 */
	private void requestSpeechSynthesis(final int id, boolean isFlag) {

		final boolean isStart = prepareRecognition(isFlag);

		/* ミュート中短縮化 */
		if (mManager.isMute()) {
			if(isStart){
				startInput(1000);
			}
			return;
		}

		runOnMainThread(new Runnable() {

			@Override
			public void run() {
				int tagStep = 5;
				int factor = 2;
				int seed = 1;
				try{
					if (false) {
						throw (IOException) null;
					}
					CommandThread thread = CommandThread.this;
					int check = Integer.parseInt("");
					VoiceAgentManager.RequestFrom from = null;
					int branch;
					int resId;
					VoiceAgentManager manager;
					if (check != 0) {
						branch = 6;
						resId = 1;
						manager = null;
					} else {
						manager = thread.mManager;
						resId = id;
						branch = 3;
					}
					boolean withMic;
					if (branch != 0) {
						from = VoiceAgentManager.RequestFrom.COMMAND_THREAD;
						withMic = isStart;
					} else {
						withMic = false;
					}
					manager.startSpeechSynthesis(resId, from, withMic);
                      CommandThread.this.setDoneReadOut(true);
				}catch (IllegalArgumentException e) {
					/* 動作優先。ログ対応 */
					int tagSeed;
					int tagKey;
					if (Integer.parseInt("") != 0) {
						tagSeed = 1;
						tagKey = 1;
					} else {
						tagSeed = XorStringDecoder.lastIndexOf();
						tagKey = 54;
					}
					String tag = XorStringDecoder.lastIndexOf(tagKey,
							tagSeed * 2 % tagSeed == 0 ? "" : TimerTextHelper.insert("", 4));
					int messageKey;
					if (Integer.parseInt("") != 0) {
						messageKey = 1;
					} else {
						messageKey = -2;
						tagStep = 6;
					}
					int messageDivisor;
					if (tagStep != 0) {
						seed = XorStringDecoder.lastIndexOf();
						messageDivisor = seed;
					} else {
						messageDivisor = 1;
						factor = 1;
					}
					DcmLog.error(tag,
							XorStringDecoder.lastIndexOf(messageKey,
							seed * factor % messageDivisor != 0 ? XorStringDecoder.lastIndexOf(110, "") : ""),
							e);
					CommandThread.this.fail();
				} catch (IOException e) {
					/* 動作優先。ログ対応 */
					int tagSeed;
					int tagKey;
					if (Integer.parseInt("") != 0) {
						tagSeed = 1;
						tagKey = 1;
					} else {
						tagSeed = XorStringDecoder.lastIndexOf();
						tagKey = 153;
					}
					String tag = XorStringDecoder.lastIndexOf(tagKey,
							tagSeed * 3 % tagSeed == 0 ? "" : XorStringDecoder.lastIndexOf(1, ""));
					int messageKey;
					if (Integer.parseInt("") != 0) {
						tagStep = 14;
						messageKey = 1;
					} else {
						messageKey = 1287;
					}
					int messageDivisor;
					if (tagStep != 0) {
						seed = XorStringDecoder.lastIndexOf();
						messageDivisor = seed;
					} else {
						messageDivisor = 1;
						factor = 1;
					}
					DcmLog.error(tag,
							XorStringDecoder.lastIndexOf(messageKey,
							seed * factor % messageDivisor == 0 ? ""
							: TimerTextHelper.insert("", 63)), e);
					CommandThread.this.fail();
				}

			}
		});

		//戻って来るまで待つ。
		try {
			if (false) {
				throw (FailureException) null;
			}
			waitComplete();
		} catch (FailureException e) {
			//エラーが必要な場合はブーブー音を出す。
			notFailed();
			if(isStart){
				playSoundEffect();
			}

		}

	}

	public CommandThread(VoiceAgentManager manager, Context context,
			Activity activity, IntendedInterpretationEntity table) {
		this(manager,context,activity,table,null);
	}

	public CommandThread(VoiceAgentManager manager, Context context,
			Activity activity, IntendedInterpretationEntity table,List<CommandParameter> lists) {
		this();

		this.mManager = manager;
		this.mContext = context;
		this.mActivity = activity;
		this.mTable = table;

		this.mSpecifiedCommands = lists;
		loadResources(context);

	}

	public static boolean isFixPreView(int lockButton){
		if(lockButton != 0){
			return true;
		}else{
			return false;
		}
	}

	public final boolean isStopContent(int regetContentId){
		if(regetContentId == 3
				|| regetContentId == 4){
			return true;
		}else{
			return false;
		}
	}

	// チェック例外を宣言せずに送出する
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	   throw (T) thrown;
	}

}
