/*
 * Keeps one message formatter for each of four message kinds (connect, speech, cancel, mic gain)
 * and forwards each per-message request to the formatter that formatterFor picks for the caller's
 * MessageType. These requests are URL, header, voice data and cancel flag. All four formatters are
 * built together in the constructor from the same communication parameter, so every other method
 * relies on the constructor having completed. Voice data added through createVoiceData for a type
 * is read back by getVoiceData for that type, because both calls reach the same formatter
 * instance. Cookie and stop-speech updates are pushed to the formatters that take them, while the
 * context and the take-cancel flag are held by the facade itself.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.entity.QueueVoiceMessage;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2frame.BaseMessageFormatter;
import com.ixvano.android.voicecontrollibrary.http2.http2frame.CancelMessageFormatter;
import com.ixvano.android.voicecontrollibrary.http2.http2frame.ConnectMessageFormatter;
import com.ixvano.android.voicecontrollibrary.http2.http2frame.MicGainMessageFormatter;
import com.ixvano.android.voicecontrollibrary.http2.http2frame.SpeechMessageFormatter;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.net.URL;
import java.util.Map;

public class Http2FrameFacade {
	/**
	 * Assigned only in the constructor and never replaced, so any state a formatter keeps lasts
	 * for the whole life of the facade.
	 */
	private ConnectMessageFormatter connectFormatter = null;
	private SpeechMessageFormatter speechFormatter = null;
	private CancelMessageFormatter cancelFormatter = null;
	private MicGainMessageFormatter micGainFormatter = null;
	private Context context = null;
	/**
	 * Only written by setTakeCancel and read by getTakeCancel; no routing or formatting in this
	 * class looks at it.
	 */
	private boolean takeCancel = false;

	private static final String EMPTY = "";

	/**
	 * Builds the formatters in the order connect, speech, cancel, mic gain. Only the connect
	 * formatter gets the context and the initial cookie, and only the speech formatter gets the
	 * recognition parameter. An IllegalParameterException from any of them propagates, so no
	 * half-built facade is returned.
	 */
	public Http2FrameFacade(Context context,
			RecognitionParameterEntity recognitionParameter,
			CommunicationParameterEntity communicationParameter, String cookie)
			throws IllegalParameterException {
		DcmLog.enter(MicGainAnalyze$1.substring(3, ""),
				MicGainAnalyze$1.substring(6, ""));
		
		connectFormatter = new ConnectMessageFormatter(context,
				communicationParameter, cookie);
		speechFormatter = new SpeechMessageFormatter(communicationParameter,
				recognitionParameter);
		cancelFormatter = new CancelMessageFormatter(communicationParameter);
		micGainFormatter = new MicGainMessageFormatter(communicationParameter);
		this.context = context;

		DcmLog.exit(MicGainAnalyze$1.substring(-98, ""),
				MicGainAnalyze$1.substring(-41, ""));
	}

	/**
	 * Picks the formatter for a type: for example, SPEECH gives speechFormatter and MicGain gives
	 * micGainFormatter. Only the four listed cases assign a formatter, and any other value returns
	 * null. A null messageType makes the enum switch throw NullPointerException before any
	 * formatter is chosen.
	 */
	private BaseMessageFormatter formatterFor(final MessageType messageType) {
		DcmLog.enter(ServerRecognitionController$2.toString("", 5),
				ServerRecognitionController$2.toString("", 273));
		DcmLog.debug(ServerRecognitionController$2.toString("", 775),
				ServerRecognitionController$2.toString("", 5),
				ServerRecognitionController$2.toString("", 4) + messageType);
		BaseMessageFormatter base = null;

		switch (messageType) {
		case CONNECT:
			base = connectFormatter;
			break;
		case SPEECH:
			base = speechFormatter;
			break;
		case CANCEL:
			base = cancelFormatter;
			break;
		case MicGain:
			base = micGainFormatter;
			break;
		}

		DcmLog.exit(ServerRecognitionController$2.toString("", 1),
				ServerRecognitionController$2.toString("", -15));
		return base;
	}

	/**
	 * Passes the samples and both flags unchanged to the chosen formatter; any exception it throws
	 * reaches the caller.
	 */
	public void createVoiceData(final MessageType messageType,
			final short[] voiceData, final boolean isEndPoint,
			final boolean isUnreliable) throws IllegalParameterException,
			OtherAbnormalityException {
		DcmLog.enter(MicGainAnalyze$1.substring(64, ""),
				MicGainAnalyze$1.substring(253, ""));

		BaseMessageFormatter base = formatterFor(messageType);
		base.createVoiceData(voiceData, isEndPoint, isUnreliable);

		DcmLog.exit(MicGainAnalyze$1.substring(1785, ""),
				MicGainAnalyze$1.substring(8, ""));
	}

	/**
	 * Read through the connect formatter, which the constructor gave the same communication
	 * parameter argument as the other three.
	 */
	public CommunicationParameterEntity getCommunicationParameterInstance() {

		DcmLog.enter(ServerRecognitionController$2.toString("", 99),
				ServerRecognitionController$2.toString("", 3));
		DcmLog.exit(ServerRecognitionController$2.toString("", -13),
				ServerRecognitionController$2.toString("", 75));
		return connectFormatter.getCommunicationParameterInstance();

	}

	public Context getContext() {
		DcmLog.enter(MicGainAnalyze$1.substring(6, ""),
				MicGainAnalyze$1.substring(108, ""));
		DcmLog.exit(MicGainAnalyze$1.substring(371, ""),
				MicGainAnalyze$1.substring(4, ""));

		return context;
	}

	/**
	 * Reads the flag from the formatter picked for messageType, so it matches a value set by
	 * putOkHttpClientCancelFlag only when both calls use the same type.
	 */
	public Boolean getOkHttpClientCancelFlag(final MessageType messageType)
			throws OtherAbnormalityException {
		DcmLog.enter(MicGainAnalyze$1.substring(5, ""),
				MicGainAnalyze$1.substring(689, ""));
		Boolean cancelFlag = formatterFor(messageType)
				.getOkHttpClientCancelFlag();
		DcmLog.exit(MicGainAnalyze$1.substring(102, ""),
				MicGainAnalyze$1.substring(28, ""));
		return cancelFlag;

	}

	/**
	 * Comes from the speech formatter, the only formatter built with the recognition parameter.
	 */
	public RecognitionParameterEntity getRecognitionParameterInstance() {
		DcmLog.enter(MicGainAnalyze$1.substring(50, ""),
				MicGainAnalyze$1.substring(6, ""));
		DcmLog.exit(MicGainAnalyze$1.substring(3, ""),
				MicGainAnalyze$1.substring(15, ""));
		return speechFormatter.getRecognitionParameterInstance();
	}

	public boolean getTakeCancel() {
		return takeCancel;
	}

	/**
	 * Each message type gets its URL from its own formatter, so CONNECT and SPEECH can resolve to
	 * different addresses.
	 */
	public URL getURL(final MessageType messageType) throws IllegalParameterException {
		DcmLog.enter(MicGainAnalyze$1.substring(2303, ""),
				MicGainAnalyze$1.substring(38, ""));
		URL url = formatterFor(messageType).getURL();
		DcmLog.exit(MicGainAnalyze$1.substring(97, ""),
				MicGainAnalyze$1.substring(6, ""));
		return url;
	}

	/**
	 * Takes the data from the same formatter that createVoiceData for this type wrote to.
	 */
	public QueueVoiceMessage getVoiceData(final MessageType messageType)
			throws OtherAbnormalityException, com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException {

		DcmLog.enter(ServerRecognitionController$2.toString("", 95),
				ServerRecognitionController$2.toString("", 22));
		QueueVoiceMessage queueVoiceMessage = formatterFor(messageType)
				.getVoiceData();
		DcmLog.exit(ServerRecognitionController$2.toString("", 5),
				ServerRecognitionController$2.toString("", 513));

		return queueVoiceMessage;
	}

	/**
	 * The header map is built entirely by the selected formatter, with bodySize passed through
	 * unchanged.
	 */
	public Map<String, String> makeHeader(final MessageType messageType, final long bodySize) {
		DcmLog.enter(MicGainAnalyze$1.substring(4, ""),
				MicGainAnalyze$1.substring(56, ""));
		DcmLog.exit(MicGainAnalyze$1.substring(25, ""),
				MicGainAnalyze$1.substring(4, ""));
		return formatterFor(messageType).makeHeader(bodySize);
	}

	public void putOkHttpClientCancelFlag(final MessageType messageType, final boolean cancelFlag)
			throws OtherAbnormalityException {

		DcmLog.enter(MicGainAnalyze$1.substring(68, ""),
				MicGainAnalyze$1.substring(27, ""));
		formatterFor(messageType).putOkHttpClientCancelFlag(cancelFlag);
		DcmLog.exit(MicGainAnalyze$1.substring(156, ""),
				MicGainAnalyze$1.substring(1953, ""));

	}

	/**
	 * Updates the speech, mic gain and cancel formatters only. The connect formatter keeps the
	 * cookie it was given in the constructor.
	 */
	public void setCookie(final String cookie) {

		DcmLog.enter(MicGainAnalyze$1.substring(89, ""),
				MicGainAnalyze$1.substring(59, ""));
		speechFormatter.setCookie(cookie);
		micGainFormatter.setCookie(cookie);
		cancelFormatter.setCookie(cookie);

		DcmLog.exit(MicGainAnalyze$1.substring(3, ""),
				MicGainAnalyze$1.substring(6, ""));
	}

	/**
	 * Only the speech formatter receives this state; the other formatters are untouched.
	 */
	public void setStopSpeechReceived(final boolean stopSpeechReceived) {
		DcmLog.enter(ServerRecognitionController$2.toString("", 2209),
				ServerRecognitionController$2.toString("", 1645));
		speechFormatter.setStopSpeechReceived(stopSpeechReceived);
		DcmLog.exit(ServerRecognitionController$2.toString("", 561),
				ServerRecognitionController$2.toString("", 115));

	}

	/**
	 * Stores the flag only; changing it has no effect on any formatter.
	 */
	public void setTakeCancel(final boolean isCancel) {
		takeCancel = isCancel;
	}

	/**
	 * Empties only the speech formatter's queue, leaving anything held by the other formatters in
	 * place.
	 */
	public void clearSpeechMessageQueue() {
		DcmLog.enter(MicGainAnalyze$1.substring(4, ""),
				MicGainAnalyze$1.substring(6, ""));
		speechFormatter.clearQueue();
		DcmLog.exit(MicGainAnalyze$1.substring(399, ""),
				MicGainAnalyze$1.substring(145, ""));
	}

}
