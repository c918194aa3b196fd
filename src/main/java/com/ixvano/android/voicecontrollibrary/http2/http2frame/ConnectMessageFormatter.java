/*
 * Builds the connection request that opens a voice session. The constructor wraps the
 * communication parameters in a ConnectMessageEntity, and createVoiceData turns that entity into a
 * packed request body and queues it. Building the body gathers the entity's descriptive values
 * plus three computed ones: an auth code, an encrypted identifier written as the IV followed by
 * the ciphertext in hex, and a hash of that identifier. Each computed value is also stored back on
 * the entity. getVoiceData drains the same queue, while getURL and makeHeader supply the target
 * address and headers from the entity and the parameters.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.entity.ConnectMessageEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.QueueVoiceMessage;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.http2.util.CryptManagerUtil;
import com.ixvano.android.voicecontrollibrary.http2.util.HashCryptManagerUtil;
import com.ixvano.android.voicecontrollibrary.http2.util.VCLNetworkDDPUtil;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This class manages the connection message formatter.
 */
public class ConnectMessageFormatter extends BaseMessageFormatter {

    /**
     * Source of every request value; the builder methods also write the computed auth code,
     * pbaseNum, pbaseNumCode and content length back into it.
     */
    private ConnectMessageEntity messageEntity = null;
    private CommunicationParameterEntity communicationParameter = null;
    /**
     * Carries finished request bodies from createVoiceData (producer) to getVoiceData (consumer).
     * It is unbounded, so put never waits for free capacity.
     */
    private LinkedBlockingQueue<QueueVoiceMessage> voiceQueue = null;
    /**
     * Passed as the first argument to every StringDecoder and StringSlicer call that yields log
     * text, map keys and header names.
     */
    private static final String EMPTY = "";

    /**
     * Constructor
     * @param context applicationContext
     * @param communicationParameter communication parameter
     * @param extendField extend field
     * @throws IllegalParameterException IllegalParameterException
     */
    public ConnectMessageFormatter(
            final Context context,
            final CommunicationParameterEntity communicationParameter,
            final String extendField) throws IllegalParameterException {
        DcmLog.enter(StringDecoder.toString(EMPTY, -18) , StringDecoder.toString(EMPTY, -118));
        // Only the communication parameters are checked; context and extendField go to
        // ConnectMessageEntity as given. The exit log is written before the throw so enter and
        // exit logs stay paired.
        if (communicationParameter == null) {
            DcmLog.error(StringDecoder.toString(EMPTY, 275) ,
                    StringDecoder.toString(EMPTY, 111) ,
                    StringDecoder.toString(EMPTY, 46) );
            DcmLog.exit(StringDecoder.toString(EMPTY, 5) , StringDecoder.toString(EMPTY, 1827) );
            throw new IllegalParameterException();
        }
        DcmLog.debug(StringDecoder.toString(EMPTY, 122) ,
                StringDecoder.toString(EMPTY, 4) ,
                StringDecoder.toString(EMPTY, -15) );
        messageEntity = new ConnectMessageEntity(
                        context,
                        communicationParameter,
                        extendField);
        this.communicationParameter = communicationParameter;
        DcmLog.debug(StringDecoder.toString(EMPTY, 30) ,
                StringDecoder.toString(EMPTY, 22) ,
                StringDecoder.toString(EMPTY, 84) );
        voiceQueue = new LinkedBlockingQueue<QueueVoiceMessage>();
        DcmLog.exit(StringDecoder.toString(EMPTY, 6) , StringDecoder.toString(EMPTY, 8) );
    }

    /**
     * Collects the connect parameters into one map. Most values come straight from messageEntity.
     * The auth code, pbaseNum, pbaseNumCode and extend field are computed here, and because their
     * helpers run on every call, every request body gets freshly computed values.
     */
    private HashMap<String, Object> buildRequestParams()
            throws IllegalParameterException,
            OtherAbnormalityException {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(StringDecoder.toString(EMPTY, 6) ,
                messageEntity.getLibVersion());
        hashMap.put(StringDecoder.toString(EMPTY, 1209) ,
                messageEntity.getProtocolVersion());
        hashMap.put(StringDecoder.toString(EMPTY, 4) ,
                messageEntity.getTerminalName());
        hashMap.put(StringDecoder.toString(EMPTY, 2451) ,
                messageEntity.getTerminalId());
        hashMap.put(StringDecoder.toString(EMPTY, 6) ,
                messageEntity.getOsName());
        hashMap.put(StringDecoder.toString(EMPTY, 9) ,
                messageEntity.getOsVersion());
        hashMap.put(StringDecoder.toString(EMPTY, -11) ,
                messageEntity.getAppName());
        hashMap.put(StringDecoder.toString(EMPTY, 33) ,
                messageEntity.getInputDeviceName());
        hashMap.put(StringDecoder.toString(EMPTY, 73) ,
                messageEntity.getAuthPackageName());
        hashMap.put(StringDecoder.toString(EMPTY, 67) ,
                messageEntity.getAuthPackageVersion());
        hashMap.put(StringDecoder.toString(EMPTY, 5) ,
                messageEntity.getAuthParentPackageName());
        // None of these three helpers reads another's result, so their relative order only affects
        // the order of the entity updates and the logs.
        hashMap.put(StringDecoder.toString(EMPTY, 297) , fetchAuthCode());
        // Null when the entity has no MSN id, in which case the map holds a null value under this
        // key.
        hashMap.put(StringDecoder.toString(EMPTY, 79) , buildPbaseNum());
        hashMap.put(StringDecoder.toString(EMPTY, 1333) ,
                messageEntity.getPbaseNumId());
        hashMap.put(StringDecoder.toString(EMPTY, 2475) ,
        		buildPbaseNumCode());
        hashMap.put(StringDecoder.toString(EMPTY, -18) ,
                convertExtendField());
        return hashMap;
    }

    /**
     * Returns an empty map instead of null when the entity has no extend field, so the request
     * always carries a map under this key.
     */
    private HashMap<String, Object> convertExtendField() {
        HashMap<String, Object> hashMap = messageEntity.getExtendField();
        if (hashMap == null) {
            return new HashMap<String, Object>();
        }
        // the string value stored under this key is replaced by its integer form
        if (hashMap.containsKey(StringSlicer.substring(160, EMPTY) )) {
            // The cast needs a String value, or it throws ClassCastException. Text that is not a
            // decimal integer, including null, makes parseInt throw NumberFormatException; neither
            // exception is declared by this method.
            String countryCode =
                    (String) hashMap.get(StringSlicer.substring(3, EMPTY) );
            hashMap.put(StringSlicer.substring(4, EMPTY) ,
                    Integer.parseInt(countryCode));
        }
        return hashMap;
    }

    /**
     * Asks VCLNetworkDDPUtil for the auth code on every call and records it on the entity before
     * returning it.
     */
    private String fetchAuthCode() {
        DcmLog.enter(StringSlicer.substring(4, EMPTY) ,
                StringSlicer.substring(86, EMPTY) );
        String authCode = VCLNetworkDDPUtil.getAuthCode();
        messageEntity.setAuthCode(authCode);
        DcmLog.exit(StringSlicer.substring(167, EMPTY) ,
                StringSlicer.substring(5, EMPTY) );
        return authCode;
    }

    /**
     * Encrypts the MSN id with a new CryptManagerUtil and the IV it supplies, then returns the IV
     * hex followed by the ciphertext hex. Without an MSN id it returns null and leaves the
     * entity's pbaseNum untouched.
     */
    private String buildPbaseNum()
            throws IllegalParameterException,
            OtherAbnormalityException {
        DcmLog.enter(StringDecoder.toString(EMPTY, 185) ,
                StringDecoder.toString(EMPTY, 58) );
        String pbaseNum = null;
        if (null != messageEntity.getMSNId()) {
            CryptManagerUtil cryptManagerUtil = new CryptManagerUtil();
            byte[] msnIvByte = cryptManagerUtil.getIv();
            // getBytes with no argument uses the platform default charset, which on Android is
            // UTF-8.
            byte[] secMsnId = cryptManagerUtil.encrypt(
                    messageEntity.getMSNId().getBytes(),
                    msnIvByte);
            String secMsnIdStr = toHexString(secMsnId);
            String msnIv = toHexString(msnIvByte);
            StringBuilder resultMsnId = new StringBuilder();
            // IV first, ciphertext second; swapping the two appends would change the value sent.
            resultMsnId.append(msnIv);
            resultMsnId.append(secMsnIdStr);
            pbaseNum = new String(resultMsnId);
            messageEntity.setPbaseNum(pbaseNum);
        }
        DcmLog.exit(StringDecoder.toString(EMPTY, 3) ,
                StringDecoder.toString(EMPTY, 5) );
        return pbaseNum;
    }


    /**
     * Method Name: buildPbaseNumCode.
     * Method of making pbaseNumCode
     * @return pbaseNumCode
     * @throws IllegalParameterException exception for IllegalParameter
     */
    private String buildPbaseNumCode() throws IllegalParameterException {
        DcmLog.enter(StringSlicer.substring(5, EMPTY) ,
                StringSlicer.substring(13, EMPTY) );
        // Hashes the MSN id with HashCryptManagerUtil whether or not buildPbaseNum found one, and
        // stores the result on the entity as well as returning it.
        String pbaseNumCode = HashCryptManagerUtil.getEncryptHash(
        		messageEntity.getMSNId());
        messageEntity.setPbaseNumCode(pbaseNumCode);
        DcmLog.exit(StringSlicer.substring(27, EMPTY) , StringSlicer.substring(-31, EMPTY) );
        return pbaseNumCode;
    }

    /**
     * Nests the parameter map as the single entry of an outer map and passes it to packMessage
     * from BaseMessageFormatter, which decides the byte format of the body. Exceptions from the
     * parameter builders propagate unchanged.
     */
    private byte[] buildRequestBody()
            throws IllegalParameterException,
            OtherAbnormalityException {
        DcmLog.enter(StringDecoder.toString(EMPTY, 7) ,
                StringDecoder.toString(EMPTY, 4) );
        HashMap<String, Object> messageBodyMap
                = new HashMap<String, Object>();
        messageBodyMap.put(StringDecoder.toString(EMPTY, 399) ,
                buildRequestParams());
        // Only the outer map's keys are logged, so the parameter values themselves, including the
        // encrypted and hashed ones, are not written to the log.
        DcmLog.debug(StringDecoder.toString(EMPTY, -21) ,
        		StringDecoder.toString(EMPTY, 4) ,
                StringDecoder.toString(EMPTY, 150) + messageBodyMap.keySet());

        byte[] body = packMessage(messageBodyMap);

        DcmLog.exit(StringDecoder.toString(EMPTY, 9) , StringDecoder.toString(EMPTY, 91) );
        return body;
    }

    /**
     * Each call builds a complete request body from messageEntity through buildRequestBody and
     * queues it together with lastSignal, so the consumer can tell which message is the final one.
     */
    @Override
    public void createVoiceData(
            final short[] soundData,
            final boolean firstSignal,
            final boolean lastSignal)
                    throws IllegalParameterException,
                    OtherAbnormalityException {
        DcmLog.enter(StringDecoder.toString(EMPTY, 76) ,
                StringDecoder.toString(EMPTY, 6) );
        try {
        	voiceQueue.put(
        			new QueueVoiceMessage(buildRequestBody(), lastSignal));
        } catch (InterruptedException exception) {
            // An interrupt during put is logged and rethrown as OtherAbnormalityException, so
            // callers see only the checked exception types this method declares.
            DcmLog.error(StringDecoder.toString(EMPTY, 4) ,
                    StringDecoder.toString(EMPTY, 68) ,
                    StringDecoder.toString(EMPTY, 53) ,
                    exception);
            DcmLog.exit(StringDecoder.toString(EMPTY, 184) ,
                    StringDecoder.toString(EMPTY, 51) );
            throw new OtherAbnormalityException(exception);
        }
        DcmLog.exit(StringDecoder.toString(EMPTY, 1813) ,
                StringDecoder.toString(EMPTY, 465) );
    }

	/**
	 * Returns the same object passed to the constructor; it is never null because the constructor
	 * rejects null.
	 */
	public  CommunicationParameterEntity getCommunicationParameterInstance() {
		DcmLog.enter(StringSlicer.substring(32, EMPTY) , StringSlicer.substring(145, EMPTY) );
		DcmLog.exit(StringSlicer.substring(3, EMPTY) , StringSlicer.substring(6, EMPTY) );
		return communicationParameter;
	}

	/**
	 * Method Name: getOkHttpClientCancelFlag.
	 * Get flag of canceling communication
	 * @return always null
	 */
    @Override
    public Boolean getOkHttpClientCancelFlag() {
        DcmLog.enter(StringSlicer.substring(9, EMPTY) ,
                StringSlicer.substring(3, EMPTY) );
        DcmLog.exit(StringSlicer.substring(14, EMPTY) ,
                StringSlicer.substring(3, EMPTY) );
        return null;
	}

	/**
	 * Method Name: getURL.
	 * Get url
	 * @return url
	 * @throws IllegalParameterException exception for IllegalParameter
	 */
	@Override
	public URL getURL() throws IllegalParameterException {
		DcmLog.enter(StringDecoder.toString(EMPTY, 2279) , StringDecoder.toString(EMPTY, -50) );
		URL url = null;
		try {
		    // Uses the protocol, host, port and file form of URL. The scheme and path come from
		    // the entity, the host from getBackendType and the port from getBackendPort. An
		    // unknown protocol raises MalformedURLException, which is rethrown as
		    // IllegalParameterException.
		    url = new URL(messageEntity.getScheme(),
		    		communicationParameter.getBackendType(),
		    		communicationParameter.getBackendPort(),
		    		messageEntity.getPathPart());
		} catch (MalformedURLException exception) {
			DcmLog.error(StringDecoder.toString(EMPTY, 24) ,
					StringDecoder.toString(EMPTY, 54) ,
					StringDecoder.toString(EMPTY, 147) ,
					exception);
			DcmLog.exit(StringDecoder.toString(EMPTY, -63) ,
					StringDecoder.toString(EMPTY, -74) );
			throw new IllegalParameterException(exception);
		}

		DcmLog.exit(StringDecoder.toString(EMPTY, 2401) , StringDecoder.toString(EMPTY, 4) );
		return url;
	}

	/**
	 * Method Name: getVoiceData.
	 * Get voice data
	 * @return voice data
	 * @throws OtherAbnormalityException exception for otherAbnormality
	 */
	@Override
	public QueueVoiceMessage getVoiceData() throws OtherAbnormalityException {
        DcmLog.enter(StringSlicer.substring(1197, EMPTY) ,
        		StringSlicer.substring(-52, EMPTY) );
        // Delegates to takeMessage in BaseMessageFormatter on the queue filled by createVoiceData;
        // a LinkedBlockingQueue hands messages out in the order they were put.
        QueueVoiceMessage result =
        		takeMessage(voiceQueue);
        DcmLog.exit(StringSlicer.substring(99, EMPTY) ,
                StringSlicer.substring(1653, EMPTY) );
        return result;
	}

	/**
	 * Method Name: makeHeader.
	 * Make header
	 * @param contentsLength contentsLength
	 * @return header
	 */
	@Override
	public Map<String, String> makeHeader(final long contentsLength) {
        DcmLog.enter(StringDecoder.toString(EMPTY, 705) ,
                StringDecoder.toString(EMPTY, 6) );

        DcmLog.debug(StringDecoder.toString(EMPTY, 3) ,
        		StringDecoder.toString(EMPTY, 14) , String.valueOf(contentsLength));

        // Header names come from StringDecoder and values from the entity; a HashMap gives no
        // defined order when the headers are iterated.
        HashMap<String, String> header = new HashMap<String, String>();
        header.put(StringDecoder.toString(EMPTY, 28) ,
                messageEntity.getMethod());
        header.put(StringDecoder.toString(EMPTY, 13) ,
                messageEntity.getPath());
        header.put(StringDecoder.toString(EMPTY, 196) ,
                messageEntity.getScheme());
        header.put(StringDecoder.toString(EMPTY, 20) ,
                messageEntity.getContentTypes());
        header.put(StringDecoder.toString(EMPTY, 203) ,
                messageEntity.getUserAgent());
        // The length is stored on the entity first and the header value is read back from it, so
        // the entity and the header always agree.
        messageEntity.setContentLength(contentsLength);
        header.put(StringDecoder.toString(EMPTY, 957) ,
        		String.valueOf(messageEntity.getContentLength()));

        // Every value is logged through toString, so a null from any of the entity getters above
        // makes this loop throw NullPointerException.
        for (String key: header.keySet()) {
            DcmLog.debug(StringDecoder.toString(EMPTY, 5) , key,
            		header.get(key).toString());
        }

        DcmLog.exit(StringDecoder.toString(EMPTY, 1855) ,
                StringDecoder.toString(EMPTY, 26) );

        return header;
	}

	/**
	 * Method Name: putOkHttpClientCancelFlag.
	 * Put flag of cancel communication; the flag is not stored
	 * @param okHttpClientCancelFlag flag of cancel communication
	 */
	@Override
	public void putOkHttpClientCancelFlag(
			final Boolean okHttpClientCancelFlag) {
		DcmLog.enter(StringSlicer.substring(-25, EMPTY) ,
				StringSlicer.substring(-37, EMPTY) );
		DcmLog.exit(StringSlicer.substring(160, EMPTY) ,
				StringSlicer.substring(65, EMPTY) );
	}

	/**
	 * Method Name: toHexString.
	 * Method of making HexString from byte[]
	 * @param src bytes to convert
	 * @return HexString
	 */
	private String toHexString(final byte[] src) {
		DcmLog.enter(StringSlicer.substring(1927, EMPTY) ,
				StringSlicer.substring(665, EMPTY) );

		// The capacity of two characters per byte is only a sizing hint; StringBuffer grows if the
		// format produces more.
		StringBuffer hex = new StringBuffer(src.length * 2);
	    for (byte element : src) {
	    	// Masking with 0xff turns a negative byte such as -1 into 255 before formatting, so no
	    	// sign-extended value reaches the format.
	    	hex.append(String.format(StringSlicer.substring(217, EMPTY) ,
	    			element & 0xff));
	    }

	    DcmLog.exit(StringSlicer.substring(85, EMPTY) ,
	    		StringSlicer.substring(2385, EMPTY) );

	    return hex.toString();
	}
}
