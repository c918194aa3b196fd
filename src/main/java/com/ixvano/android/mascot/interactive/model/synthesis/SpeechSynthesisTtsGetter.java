/*
 * Sends speech-synthesis and fixed-sound requests through an HTTPS client on one worker thread and
 * reports results through a Handler on the Looper of the thread that built the object. Each
 * synchronized public call stores a command, and a private copy of its request, in volatile
 * fields. It then starts the worker or interrupts its ten-second sleep so that run() dispatches
 * the new command. The request methods post a form body and map the HTTP status in response().
 * They write audio bytes to a temp file reported by onFinished, or they report an error code.
 * retryConnect() reconnects after 3 s, and run() then hands the saved entity of the kind recorded
 * in mStartType to onRetry.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Implements Runnable so the same instance is handed to every new worker Thread; all workers share
 * the fields below.
 */
public class SpeechSynthesisTtsGetter
		implements Runnable {

	private static final String TAG =
			new String(TimerTextHelper.insert("", -35));

	/**
	 * Values of mCommand; run() executes the current one once, and if the following sleep ends
	 * without interruption it resets mCommand to CMD_NOP.
	 */
	private static final int CMD_NOP 					= 0;
	private static final int CMD_CONNECT 				= 1;
	private static final int CMD_SYNTHESIS 				= 2;
	private static final int CMD_FIXEDSOUND 			= 3;
	private static final int CMD_VOICEDATA 				= 4;
	private static final int CMD_DISCONNECT 			= 5;

	/**
	 * The what codes handled by mListenerHandler; the two RETRY codes carry no payload and read
	 * the saved entity when they are delivered.
	 */
	private static final int MSG_WHAT_RETRY_SYNTH 		= 1;
	private static final int MSG_WHAT_RETRY_FIX 		= 2;
	private static final int MSG_WHAT_ONCONNECTED 		= 3;
	private static final int MSG_WHAT_ONERROR     		= 4;
	private static final int MSG_WHAT_ONFINISH    		= 5;
	private static final int MSG_WHAT_ONRESULT    		= 6;

	/**
	 * Callbacks arrive on the constructing thread's Looper; onErrorNotification gets a code of
	 * 401, 408, 499 or 999, onRetry gets 1 for synthesis or 2 for fixed sound.
	 */
	public interface Listener {
		void onConnected();
		void onFinished(File _file, boolean _success);
		void onErrorNotification(int _retryCount, boolean _retry);
		void onResultData(SpeechSynthesisResponseEntity _entity);
		void onRetry(Object _entity, int _cmd);
	}

	private final Context mContext;

	private Handler mHandler;
	private Handler mListenerHandler;

	/**
	 * Read only on the Looper thread; while null, every posted message is dropped.
	 */
	Listener mListener;

	// 0: none, 1: synthesis request, 2: fixed sound request, 3: connect
	private int mStartType 									= 0;
	/**
	 * Counts retryConnect calls since the last cancelRetry; the tenth gives up with 999.
	 */
	private int mRetryCount 								= 0;
	/**
	 * Set by retryConnect so CMD_CONNECT still runs after disconnect() has set mCancelled.
	 */
	private boolean mOnRetry;

	private Thread mThread;

	/**
	 * Kept so cancel() can remove a retry still pending on mHandler.
	 */
	private Runnable mRunnableRetry;

	public SpeechSynthesisTtsGetter(Context _context) {

		mContext										= _context;

		mClient = new SpeechSynthesisHttpsClient(_context);
		// Both handlers bind to Looper.myLooper(), so the constructor must run on a thread that
		// has a Looper.
		mHandler										= new Handler(Looper.myLooper());
		mListenerHandler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message _message) {
				if (mListener != null) {
					int type						= _message.what;
					switch (type) {
						case MSG_WHAT_ONERROR: {
							int retry				= _message.arg1;
							// Becomes true when arg2 is 1, which the IOException path in run() and
							// status 408 set; other errors send 0.
							boolean streaming = _message.arg2 == 1;

							mListener.onErrorNotification(retry, streaming);
							break;
						}

						case MSG_WHAT_ONCONNECTED: {
							mListener.onConnected();
							break;
						}

						case MSG_WHAT_ONRESULT: {
							Object obj				= _message.obj;
							SpeechSynthesisResponseEntity entity =
									(SpeechSynthesisResponseEntity) obj;
							mListener.onResultData(entity);
							break;
						}

						case MSG_WHAT_ONFINISH: {
							File file				= (File) _message.obj;
							boolean success			= ((_message.arg1) == 1);

							mListener.onFinished(file, success);
							break;
						}

						case MSG_WHAT_RETRY_SYNTH:
							mListener.onRetry(mSpeechSynthesisEntity, 1);
							break;

						case MSG_WHAT_RETRY_FIX:
							mListener.onRetry(mFixedEntity, 2);
							break;

						default:
							break;
					} // switch
				}
			}
		};
	}

	/**
	 * Starts or wakes the worker with CMD_CONNECT and clears both flags, so run() posts
	 * onConnected.
	 */
	public final synchronized void connect() {

		mStopped									= false;
		mCancelled									= false;
		mCommand									= CMD_CONNECT;

		// A live worker is only interrupted: the interrupt cuts its sleep short and its loop reads
		// the new mCommand; otherwise a new thread is started.
		if ((mThread != null) && mThread.isAlive()) {
			mThread.interrupt();
		} else {
			mThread									= null;
			Thread thread = new Thread(this,
					XorStringDecoder.lastIndexOf(-54, ""));
			thread.start();
			mThread = thread;
		}
		// CMD_FIXEDSOUND here marks a plain connect, which run() checks to clear retry state.
		mStartType									= CMD_FIXEDSOUND;
	}

	/**
	 * Copies the bytes so later changes by the caller do not reach the worker; mStartType is left
	 * unchanged.
	 */
	public final synchronized void start(byte[] _voiceData) {

		mStopped									= false;
		mCancelled									= false;
		mCommand									= CMD_VOICEDATA;

		mVoiceData									= new byte[_voiceData.length];
		System.arraycopy(_voiceData, 0, mVoiceData, 0, _voiceData.length);

		if ((mThread != null) && mThread.isAlive()) {
			mThread.interrupt();
		} else {
			mThread									= null;
			Thread thread = new Thread(this,
					TimerTextHelper.insert("", 12));
			thread.start();
			mThread = thread;
		}
	}

	public final synchronized void start(SpeechSynthesisRequestEntity _entity) {

		mStopped									= false;
		mCancelled									= false;
		mCommand									= CMD_SYNTHESIS;
		mStartType									= CMD_CONNECT;
		// Copies seven fields into a fresh entity; the temp path read in request() is not among
		// them.
		mSpeechSynthesisEntity						= new SpeechSynthesisRequestEntity();
		mSpeechSynthesisEntity.setPass(_entity.getPass());
		mSpeechSynthesisEntity.setPitch(_entity.getPitch());
		mSpeechSynthesisEntity.setSpeakerId(_entity.getSpeakerId());
		mSpeechSynthesisEntity.setSpeed(_entity.getSpeed());
		mSpeechSynthesisEntity.setText(_entity.getText());
		mSpeechSynthesisEntity.setVolume(_entity.getVolume());
		mSpeechSynthesisEntity.setTextLimit(_entity.getTextLimit());

		if ((mThread != null) && mThread.isAlive()) {
			mThread.interrupt();
		} else {
			mThread									= null;
			Thread thread = new Thread(this,
					XorStringDecoder.lastIndexOf(-34, ""));
			thread.start();
			mThread = thread;
		}
	}

	public final synchronized void start(FixedSpeechRequestEntity _entity) {
		mStopped									= false;
		mCancelled									= false;
		mCommand									= CMD_FIXEDSOUND;
		mStartType									= CMD_SYNTHESIS;

		mFixedEntity								= new FixedSpeechRequestEntity();
		mFixedEntity.setCfdId(_entity.getCfdId());
		mFixedEntity.setPass(_entity.getPass());
		mFixedEntity.setSoundId(_entity.getSoundId());

		if ((mThread != null) && mThread.isAlive()) {
			mThread.interrupt();
		} else {
			mThread									= null;
			Thread thread = new Thread(this,
					TimerTextHelper.insert("", 217));
			thread.start();
			mThread = thread;
		}
	}

	@Override
	public final void run() {

		while (!mStopped) {
			try {
				switch (mCommand) {
					case CMD_CONNECT:
						// mOnRetry lets a scheduled reconnect through even though disconnect() set
						// mCancelled.
						if (!mCancelled || mOnRetry) {
							if (mStartType == CMD_FIXEDSOUND) {
								cancelRetry();
							}
							if (mOnRetry) {
								// For a retry, reset() clears the flags before the resend command
								// is set, and the matching RETRY message tells the listener which
								// entity to resend; onConnected is posted afterwards as well.
								switch (mStartType) {
									case CMD_CONNECT:

										reset();

										mCommand	= CMD_SYNTHESIS;

										if (mListenerHandler != null) {
											mListenerHandler.sendEmptyMessage(
													MSG_WHAT_RETRY_SYNTH);
										}
										break;

									case CMD_SYNTHESIS:

										reset();

										mCommand	= CMD_FIXEDSOUND;

										if (mListenerHandler != null) {
											mListenerHandler.sendEmptyMessage(
													MSG_WHAT_RETRY_FIX);
										}
										break;

									default:

										// No request kind was recorded, so the retry state is
										// dropped.
										cancelRetry();
										break;
								}
							}
							if (mListenerHandler != null) {
								mListenerHandler.sendEmptyMessage(
										MSG_WHAT_ONCONNECTED);
							}
						}
						break;

					case CMD_SYNTHESIS:
						if (mSpeechSynthesisEntity != null) {
							request(mSpeechSynthesisEntity);
						} else {
							throw new IOException(
									XorStringDecoder.lastIndexOf(1173, ""));
						}
						break;

					case CMD_FIXEDSOUND:
						if (mFixedEntity != null) {
							request(mFixedEntity);
						} else {
							throw new IOException(
									XorStringDecoder.lastIndexOf(4, ""));
						}
						break;

					case CMD_VOICEDATA:
						if (mVoiceData != null) {
							getVoiceData(mVoiceData);
						} else {
							throw new IOException(
									XorStringDecoder.lastIndexOf(2301, ""));
						}
						break;

					case CMD_DISCONNECT:
						mClient.disconnect();
						break;

					default:
						break;
				}

				// Idles between commands; a pending interrupt makes sleep throw at once, so a
				// command set during a request runs on the next pass.
				Thread.sleep(10 * 1000L);

				mCommand								= CMD_NOP;
			} catch (InterruptedException _nocare) {
				; //sleepから起こされる時に使う
			} catch (IOException _error) {
				mCommand								= CMD_NOP;
				DcmLog.error(TAG, Constants.getMethodInfo(), _error);
				if (mListenerHandler != null) {
					mListenerHandler.sendMessage(Message.obtain(
							mListenerHandler, MSG_WHAT_ONERROR,
							(_error instanceof SocketTimeoutException)
									? 408
									: 499,
							1));
				}
			}
		}

		// Reached only after destroy() sets mStopped.
		mClient.disconnect();
	}

	/**
	 * Setting mCancelled makes an in-flight request drop its result; the interrupt lets run() call
	 * mClient.disconnect().
	 */
	public final synchronized void disconnect() {

		mStopped									= false;
		mCancelled									= true;
		mCommand									= CMD_DISCONNECT;

		if (mThread != null) {
			mThread.interrupt();
		}
		mVoiceData									= null;
	}

	public final synchronized void reset() {

		mStopped									= false;
		mCancelled									= true;
		mCommand									= CMD_NOP;
	}

	/**
	 * Drops every queued listener message and the pending retry; the worker stays alive and idles
	 * on CMD_NOP.
	 */
	public final synchronized void cancel() {

		mStopped									= false;
		mCancelled									= true;
		mCommand									= CMD_NOP;
		cancelRetry();

		mListenerHandler.removeMessages(MSG_WHAT_RETRY_SYNTH);
		mListenerHandler.removeMessages(MSG_WHAT_RETRY_FIX);
		mListenerHandler.removeMessages(MSG_WHAT_ONCONNECTED);
		mListenerHandler.removeMessages(MSG_WHAT_ONERROR);
		mListenerHandler.removeMessages(MSG_WHAT_ONFINISH);
		mListenerHandler.removeMessages(MSG_WHAT_ONRESULT);
		mHandler.removeCallbacks(mRunnableRetry);
		mStartType									= CMD_NOP;

		if (mThread != null) {
			mThread.interrupt();
		}
	}

	/**
	 * Setting mStopped ends run()'s loop, which then disconnects the client; the nulled handlers
	 * stop further callbacks.
	 */
	public final synchronized void destroy() {

		mListenerHandler							= null;
		mHandler									= null;

		mStopped									= true;

		if (mThread != null) {
			mThread.interrupt();
			mThread									= null;
		}
	}

	public final void setListener(Listener _listener) {

		mListener									= _listener;
	}

	private void cancelRetry() {

		mOnRetry									= false;
		mRetryCount									= 0;
	}

	/**
	 * Posts a body built from the three fixed-sound fields, saves the audio, and reports the file
	 * with success true.
	 */
	private void request(FixedSpeechRequestEntity _entity)
					throws IOException {

		byte[] data									= null;
		try {
			String cfdid						= _entity.getCfdId();
			String pass 						= _entity.getPass();
			String id 							= _entity.getSoundId();

			StringBuilder postSb = new StringBuilder();
			postSb.append(XorStringDecoder.lastIndexOf(57, ""));
			postSb.append(cfdid);
			postSb.append(XorStringDecoder.lastIndexOf(180, ""));
			postSb.append(pass);
			postSb.append(XorStringDecoder.lastIndexOf(819, ""));
			postSb.append(id);

			// An encoding failure is reported here as 999 with arg2 0 and returns without
			// throwing, so run() does not report it again.
			data	= postSb.toString().getBytes(XorStringDecoder.lastIndexOf(2867, ""));
		} catch (UnsupportedEncodingException _error) {
			DcmLog.error(TAG, Constants.getMethodInfo(), _error);
			if (mListenerHandler != null) {
				mListenerHandler.sendMessage(Message.obtain(mListenerHandler,
						MSG_WHAT_ONERROR, 999, 0));
			}
			return;
		}

		int responseCode							= mClient.requestForFixed(data);

		byte[] results = response(responseCode);
		// A null or empty body means response() already reported the status, or there was nothing
		// to save.
		if (results != null) {
			if (results.length == 0) {
				return;
			}
		} else {
			return;
		}

		// Checked under the lock because cancel(), reset() and disconnect() set mCancelled from
		// other threads.
		synchronized (this) {
			if (mCancelled) {
				return;
			}
		}

		File speakFile = null;

		FileOutputStream fos = null;

		try {
			speakFile = TempFile.createTempFile(mContext);

			fos = new FileOutputStream(speakFile);
			fos.write(results);
			fos.close();
		} catch (IOException _error) {
			throw _error;
		} catch (RuntimeException _runtimeError) {
			throw _runtimeError;
		} finally {
			if (fos != null) {
				fos.close();
			}
		}

		// Checked again after the write, so a cancel that arrives during the file write still
		// suppresses onFinished.
		synchronized (this) {
			if (mCancelled) {
				return;
			}
		}

		// Success clears the recorded kind and retry count, so a later retryConnect does not
		// resend this request.
		mStartType									= CMD_NOP;

		cancelRetry();

		if (mListenerHandler != null) {
			mListenerHandler.sendMessage(Message.obtain(mListenerHandler,
					MSG_WHAT_ONFINISH, 1, 0, speakFile));
		}
	}

	/**
	 * Posts a body built from the speaker, text and voice settings; the password is added only
	 * when isCustomSpeaker is true.
	 */
	private void request(SpeechSynthesisRequestEntity _entity)
					throws IOException {

		byte[] data									= null;
		try {
			String sppid						= _entity.getSpeakerId();
			String pass 						= _entity.getPass();
			String pitch 						= _entity.getPitch();
			String speed 						= _entity.getSpeed();
			String volume 						= _entity.getVolume();
			String text 						= _entity.getText();
			int limit							= _entity.getTextLimit();

			StringBuilder postSb = new StringBuilder();
			postSb.append(XorStringDecoder.lastIndexOf(23, ""));
			postSb.append(sppid);

			if (isCustomSpeaker(sppid)) {
				postSb.append(XorStringDecoder.lastIndexOf(493, ""));
				postSb.append(pass);
			}

			postSb.append(XorStringDecoder.lastIndexOf(4, ""));
			// The text is cut to the limit before URL encoding, so the limit counts characters,
			// not encoded bytes.
			postSb.append(URLEncoder.encode(truncateText(text, limit),
									XorStringDecoder.lastIndexOf(5, "")));
			postSb.append(XorStringDecoder.lastIndexOf(171, ""));
			postSb.append(volume);
			postSb.append(XorStringDecoder.lastIndexOf(6, ""));
			postSb.append(speed);
			postSb.append(XorStringDecoder.lastIndexOf(41, ""));
			postSb.append(pitch);

			data	= postSb.toString().getBytes(XorStringDecoder.lastIndexOf(525, ""));
		} catch (UnsupportedEncodingException _error) {

			DcmLog.error(TAG, Constants.getMethodInfo(), _error);

			if (mListenerHandler != null) {
				mListenerHandler.sendMessage(Message.obtain(
						mListenerHandler, MSG_WHAT_ONERROR, 999,
						0));
			}
			return;
		}

		int responseCode							= mClient.requestForSynthesis(data);
		byte[] results								= response(responseCode);
		if (results != null) {
			if (results.length == 0) {
				return;
			}
		} else {
			return;
		}

		synchronized (this) {
			if (mCancelled) {
				return;
			}
		}

		FileOutputStream fos;
		File speakFile;

		fos = null;

		try {
			// A temp path on the entity names the output file; otherwise a new temp file is
			// created.
			String tempPath = _entity.getTempPath();
			if (tempPath != null) {
				speakFile = new File(tempPath);
			} else {
				speakFile = TempFile.createTempFile(mContext);
			}

			fos = new FileOutputStream(speakFile.getPath());
			fos.write(results);
			fos.close();
		} catch (IOException _error) {
			DcmLog.warning(TAG, Constants.getMethodInfo(), _error);
			throw _error;
		} catch (RuntimeException _runtimeError) {
			DcmLog.warning(TAG, Constants.getMethodInfo(), _runtimeError);
			throw _runtimeError;
		} finally {
			if (fos != null) {
				fos.close();
			}
		}

		mStartType									= CMD_NOP;

		cancelRetry();

		if (mListenerHandler != null) {
			mListenerHandler.sendMessage(Message.obtain(mListenerHandler,
					MSG_WHAT_ONFINISH, 1, 0, speakFile));
		}
	}

	/**
	 * Saves bytes given by the caller without any network call and reports them with arg1 0, which
	 * the listener sees as success false.
	 */
	private void getVoiceData(byte[] _voiceData)
					throws IOException {

		if (_voiceData == null) {
			throw new IOException(XorStringDecoder.lastIndexOf(2107, ""));
		}
		if (_voiceData.length == 0) {
			throw new IOException(XorStringDecoder.lastIndexOf(6, ""));
		}

		byte[] data									= _voiceData;
		File speakFile								= null;

		FileOutputStream fos = null;

		try {
			speakFile								= TempFile.createTempFile(
					mContext);
			fos = new FileOutputStream(speakFile);
			fos.write(data);
		} catch (IOException _error) {
			throw _error;
		} catch (RuntimeException _runtimeError) {
			throw _runtimeError;
		} finally {
			if (fos != null) {
				fos.close();
			}
		}

		if (speakFile != null) {

			if (mListenerHandler != null) {
				mListenerHandler.sendMessage(Message.obtain(mListenerHandler,
						MSG_WHAT_ONFINISH, 0, 0, speakFile));
			}
		}
	}

	/**
	 * Returns the body only for 200; every other status posts an error and returns null. For
	 * example, a 401 posts 401 with arg2 0.
	 */
	private byte[] response(int responseCode)
							throws IOException {

		byte[] results								= null;
		switch (responseCode) {
			case 200:
				results	= mClient.response();
				break;

			case 401:
				if (mListenerHandler != null) {
					mListenerHandler.sendMessage(Message.obtain(mListenerHandler,
							MSG_WHAT_ONERROR,
							401, 0)
					);
				}
				break;

			case 408:
				if (mListenerHandler != null) {
					mListenerHandler.sendMessage(Message.obtain(mListenerHandler,
							MSG_WHAT_ONERROR,
							408, 1)
					);
				}
				break;

			// A 500 with a body is parsed as an XML result and sent as onResultData instead of an
			// error.
			case 500: {

				byte[] errorData						= mClient.response();

				if (errorData == null) {
					if (mListenerHandler != null) {
						mListenerHandler.sendMessage(Message.obtain(
								mListenerHandler, MSG_WHAT_ONERROR,
								999, 0)
						);
					}
				} else if ((errorData.length == 0) && (mListenerHandler != null)) {
					mListenerHandler.sendMessage(Message.obtain(
							mListenerHandler, MSG_WHAT_ONERROR,
							999, 0)
					);
				} else {
					String string 				= new String(errorData);

					InputStream is = new ByteArrayInputStream(errorData);
					doXMLParse(is);
				}
				break;
			}

			default:
				if (mListenerHandler != null) {
					mListenerHandler.sendMessage(Message.obtain(
							mListenerHandler, MSG_WHAT_ONERROR,
							999, 0)
					);
				}
				break;
		}
		return results;
	}

	/**
	 * Turns a 500 error body into a result code and message; a body that fails to parse becomes an
	 * IOException, which run() reports as 499.
	 */
	private void doXMLParse(InputStream _inputStream)
					throws IOException {

		DocumentBuilderFactory factory				= DocumentBuilderFactory.newInstance();
		try {
			// Turns off external entity loading where the parser supports it; an unsupported
			// feature leaves the defaults in place.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException _error) {
			// feature not supported; keep the default parser settings
		}
		Document document;
		try {
			document								= factory.newDocumentBuilder().parse(_inputStream);
		} catch (ParserConfigurationException _error) {
			throw new IOException(_error);
		} catch (SAXException _error) {
			throw new IOException(_error);
		} catch (IOException _error) {
			throw new IOException(_error);
		}

		try {
			if (mListenerHandler != null) {
				Element rootElement					= document.getDocumentElement();

				NodeList rtelist					= rootElement.getElementsByTagName(
						TimerTextHelper.insert("", 5));
				NodeList mglist						= rootElement.getElementsByTagName(
						TimerTextHelper.insert("", 145));

				// Uses the text of the first matching element; a missing element throws
				// NullPointerException, and a non-numeric code throws NumberFormatException, both
				// reported below as 999.
				String rt							= ((Element) rtelist.item(0)).getFirstChild().getNodeValue();
				String msg							= ((Element) mglist.item(0)).getFirstChild().getNodeValue();
				SpeechSynthesisResponseEntity entity = new SpeechSynthesisResponseEntity();
				entity.setResultCode(Integer.valueOf(rt));
				entity.setMessage(msg);

				Message m = Message.obtain(mListenerHandler,
						MSG_WHAT_ONRESULT, 0, 0, entity);
				mListenerHandler.sendMessage(m);
			}
			// A parsed error body counts as a completed exchange, so the retry state is cleared.
			mStartType								= CMD_NOP;
			cancelRetry();
		} catch (RuntimeException _error) {
			if (mListenerHandler != null) {
				mListenerHandler.sendMessage(Message.obtain(mListenerHandler,
						MSG_WHAT_ONERROR, 999, 0));
			}
		}
	}

	/**
	 * Only codes 499 and 408 cause a retry; the listener can pass back the code it received in
	 * onErrorNotification.
	 */
	public final void retryConnect(int _httpstatus) {

		if ((499 == _httpstatus)
			|| (408 == _httpstatus)) {

			// A null mHandler means destroy() already ran, so no retry can be posted.
			if ((mHandler == null) && (mListenerHandler != null)) {
				mListenerHandler.sendMessage(Message.obtain(
						mListenerHandler, MSG_WHAT_ONERROR, 999, 0)
				);
				return;
			}

			// The count goes up before the check: calls one to nine schedule a retry and the tenth
			// sends 999 and resets it.
			mRetryCount++;

			if (mRetryCount < 10) {

				mRunnableRetry = new Runnable() {
					@Override
					public void run() {

						mCommand						= CMD_CONNECT;

						if ((mThread != null) && mThread.isAlive()) {
							mThread.interrupt();
						} else {
							mThread					= null;
							Thread thread = new Thread(SpeechSynthesisTtsGetter.this,
									TimerTextHelper.insert("", 4));
							thread.start();
							mThread 				= thread;
						}
					}
				};
				// Each recorded kind first disconnects, then after 3000 ms the runnable on
				// mHandler sets CMD_CONNECT; with no kind recorded, nothing is scheduled.
				mOnRetry	= true;

				if (mStartType == CMD_SYNTHESIS) {
					disconnect();
					mHandler.postDelayed(mRunnableRetry, 3000);
				} else
				if (mStartType == CMD_CONNECT) {
					disconnect();
					mHandler.postDelayed(mRunnableRetry, 3000);
				} else
				if (mStartType == CMD_FIXEDSOUND) {
					disconnect();
					mHandler.postDelayed(mRunnableRetry, 3000);
				}
			} else {

				cancelRetry();

				if (mListenerHandler != null) {
					mListenerHandler.sendMessage(Message.obtain(
							mListenerHandler, MSG_WHAT_ONERROR,
							999, 0)
					);
				}
			}
		}
	}

	/**
	 * Returns the first limit characters; for example, "abcdefgh" with a limit of 5 gives "abcde",
	 * and a limit of 0 gives an empty string.
	 */
	private String truncateText(String text, int limit) {
		String work								= text;
		int length								= work.length();
		if (length > limit) {
			work 								= work.substring(0, limit);
		}
		return work;
	}

	/**
	 * Returns true unless the id is non-null, no longer than a reference string, and matches a
	 * pattern; a null id counts as custom.
	 */
	private boolean isCustomSpeaker(String _speakerId) {
		boolean stock								= true;
		if (_speakerId != null) {
			int length								= _speakerId.length();
			if (length <= TimerTextHelper.insert("", 138).length()) {
				if (_speakerId.matches(TimerTextHelper.insert("", 675))) {
					stock							= false;
				}
			}
		}
		return stock;
	}

	/**
	 * Written by the synchronized public calls and read by the unsynchronized run(), so both are
	 * volatile.
	 */
	private volatile boolean mStopped;
	private volatile boolean mCancelled;

	private volatile int mCommand;

	private final SpeechSynthesisHttpsClient mClient;

	/**
	 * Replaced by each start call and read by run() and by the RETRY messages on the Looper
	 * thread.
	 */
	volatile SpeechSynthesisRequestEntity mSpeechSynthesisEntity;
	volatile FixedSpeechRequestEntity mFixedEntity;
	private volatile byte[] mVoiceData;
}
