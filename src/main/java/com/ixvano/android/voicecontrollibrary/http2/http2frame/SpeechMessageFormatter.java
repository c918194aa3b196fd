package com.ixvano.android.voicecontrollibrary.http2.http2frame;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.Codec;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.entity.QueueVoiceMessage;
import com.ixvano.android.voicecontrollibrary.http2.entity.SpeechMessageEntity;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.http2.util.OpusConvert;
import com.ixvano.android.voicecontrollibrary.http2.util.SpeexConvert;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A concrete implementation for formatting the speech messages. Responsible for
 * creating the speech data entity, the voice data frames, the request body and
 * the headers of the speech requests.
 *
 * @see BaseMessageFormatter
 */
public class SpeechMessageFormatter extends BaseMessageFormatter {

    /**
     * Speex converter
     */
    private SpeexConvert speexConverter = null;
    /**
     * Opus converter
     */
    private OpusConvert opusConverter = null;
    private boolean active = false;
    /**
     * Constant for the Empty String value
     */
    private static final String EMPTY = "";
    /**
     * Speech message entity reference
     */
    private SpeechMessageEntity speechMessageEntity = null;
    /**
     * Communication parameters used for the connection with the backend server
     */
    private CommunicationParameterEntity communicationParameter = null;
    /**
     * Recognition parameters of the speech request
     */
    private RecognitionParameterEntity recognitionParameter = null;
    /**
     * Default cancellation flag
     */
    private Boolean defaultCancelFlag = false;
    /**
     * Cancellation flag
     */
    private Boolean cancelFlag = defaultCancelFlag;
    /**
     * Queue holding the created speech request messages
     */
    private LinkedBlockingQueue<QueueVoiceMessage> voiceDataQueue = null;
    /**
     * Queue holding the cancellation flags to stop the current request and process the new request
     */
    private LinkedBlockingQueue<Boolean> cancelFlagQueue = null;
    /**
     * Lock shared by all instances around Opus encoding
     */
    private static final Object encoderLock;
    /**
     * Counter of active encoders
     */
    private static int activeEncoderCount = 0;

    /*
     * static fields initializer block.
     */
    static {
        encoderLock = new Object();
    }
    /**
     * Stop speech received flag; voice data created afterwards is not queued
     */
    private boolean stopSpeechReceived = false;

    /**
     * Speech message formatter parameterized constructor
     *
     * @param communicationParameter reference for the communication parameter entity
     * @param recognitionParameter reference for the recognition parameter entity
     * @throws IllegalParameterException if either parameter is null
     */
    public SpeechMessageFormatter(CommunicationParameterEntity communicationParameter,
            RecognitionParameterEntity recognitionParameter) throws IllegalParameterException {
        DcmLog.enter(StringSlicer.decode(779, ""), StringSlicer.decode(3, ""));
        if (communicationParameter == null || recognitionParameter == null) {
            DcmLog.error(StringSlicer.decode(3, ""), StringSlicer.decode(16, ""), StringSlicer.decode(-35, ""));
            DcmLog.exit(StringSlicer.decode(151, ""), StringSlicer.decode(4, ""));
            throw new IllegalParameterException();
        }
        DcmLog.debug(StringSlicer.decode(645, ""), StringSlicer.decode(95, ""), StringSlicer.decode(775, ""));
        speechMessageEntity = new SpeechMessageEntity(communicationParameter, recognitionParameter);
        this.communicationParameter = communicationParameter;
        this.recognitionParameter = recognitionParameter;
        DcmLog.debug(StringSlicer.decode(615, ""), StringSlicer.decode(25, ""), StringSlicer.decode(5, ""));

        voiceDataQueue = new LinkedBlockingQueue<>();
        DcmLog.debug(StringSlicer.decode(6, ""), StringSlicer.decode(17, ""), StringSlicer.decode(15, ""));

        cancelFlagQueue = new LinkedBlockingQueue<Boolean>();
        DcmLog.exit(StringSlicer.decode(48, ""), StringSlicer.decode(-7, ""));
    }

    /**
     * Creates the speech HashMap request parameters for communication with the backend server.
     *
     * @param isNegotiation if true, all speech parameters are added; otherwise only the data
     * @param isFinal If final chunk of input stream is true
     * @return HashMap
     */
    private HashMap<String, Object> createSpeechParams(boolean isNegotiation, boolean isFinal) {
        try {
            DcmLog.enter(StringDecoder.decode("", 34), StringDecoder.decode("", 117));
            HashMap<String, Object> speechParams = new HashMap<>();
            if (isNegotiation) {
                DcmLog.debug(StringDecoder.decode("", 1593), StringDecoder.decode("", 525), StringDecoder.decode("", -66));
                speechParams.put(StringDecoder.decode("", -20), speechMessageEntity.getLanguage());
                speechParams.put(StringDecoder.decode("", 6), speechMessageEntity.getDomainId());
                speechParams.put(StringDecoder.decode("", -3), speechMessageEntity.getAllowEndDetection());
                speechParams.put(StringDecoder.decode("", 3135), speechMessageEntity.getAllowProgress());
                speechParams.put(StringDecoder.decode("", -58), speechMessageEntity.getResultCharSet());
                speechParams.put(StringDecoder.decode("", 63), speechMessageEntity.getData());
                speechParams.put(StringDecoder.decode("", 5), speechMessageEntity.getDataType());
                if (speechMessageEntity.getEndDetectionMsec() != null) {
                    speechParams.put(StringDecoder.decode("", 121), speechMessageEntity.getEndDetectionMsec());
                }
                if (speechMessageEntity.getMaxSpeechTime() != null) {
                    speechParams.put(StringDecoder.decode("", 3), speechMessageEntity.getMaxSpeechTime());
                }
                if (speechMessageEntity.getResultLatency() != null) {
                    speechParams.put(StringDecoder.decode("", 3), speechMessageEntity.getResultLatency());
                }
            } else {
                speechParams.put(StringDecoder.decode("", 3), speechMessageEntity.getData());
            }
            DcmLog.exit(StringDecoder.decode("", 72), StringDecoder.decode("", 5));
            return speechParams;
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /**
     * Build the speech request body in byte array format.
     *
     * @param isNegotiation if true, all speech parameters are added; otherwise only the data
     * @param isFinal If final chunk of input stream is true
     * @return byte array of HashMap
     */
    private byte[] buildRequestBody(boolean isNegotiation, boolean isFinal) {
        try {
            DcmLog.enter(StringSlicer.decode(3, ""), StringSlicer.decode(33, ""));
            HashMap<String, Object> params = new HashMap<>();
            params.put(StringSlicer.decode(4, ""), createSpeechParams(isNegotiation, isFinal));
            byte[] bRequest = packMessage(params);
            DcmLog.exit(StringSlicer.decode(13, ""), StringSlicer.decode(29, ""));
            DcmLog.debug(StringSlicer.decode(775, ""), StringSlicer.decode(68, ""), StringSlicer.decode(51, "") + params.toString());
            return bRequest;
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /**
     * Method to make the HTTP Header for speech.
     *
     * @param bodyLength : content-length
     * @return Map<String,String>
     */
    @Override
    public Map<String, String> makeHeader(long bodyLength) {
        try {
            DcmLog.enter(StringSlicer.decode(4, ""), StringSlicer.decode(6, ""));
            DcmLog.debug(StringSlicer.decode(459, ""), StringSlicer.decode(3, ""), StringSlicer.decode(4, "") + String.valueOf(bodyLength));
            HashMap<String, String> sendHeaders = new HashMap<>();
            sendHeaders.put(StringSlicer.decode(4, ""), speechMessageEntity.getMethod());
            sendHeaders.put(StringSlicer.decode(1739, ""), speechMessageEntity.getPath());
            sendHeaders.put(StringSlicer.decode(38, ""), speechMessageEntity.getScheme());
            sendHeaders.put(StringSlicer.decode(3, ""), speechMessageEntity.getContentTypes());
            addCookieHeader(sendHeaders);
            speechMessageEntity.setContentLength(bodyLength);
            sendHeaders.put(StringSlicer.decode(10, ""), String.valueOf(speechMessageEntity.getContentLength()));
            for (String key : sendHeaders.keySet()) {
                DcmLog.debug(StringSlicer.decode(2679, ""), key, sendHeaders.get(key).toString());
            }
            DcmLog.exit(StringSlicer.decode(145, ""), StringSlicer.decode(-33, ""));
            return sendHeaders;
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /**
     * Creates the URL to connect to the backend server.
     *
     * @return URL
     * @throws IllegalParameterException if the URL is malformed
     */
    @Override
    public URL getURL() throws IllegalParameterException {
        DcmLog.enter(StringDecoder.decode("", 3), StringDecoder.decode("", 3));
        URL url = null;
        try {
            url = new URL(speechMessageEntity.getScheme(), communicationParameter.getBackendType(), communicationParameter.getBackendPort(), speechMessageEntity.getPathPart());
        } catch (MalformedURLException ex) {
            DcmLog.error(StringDecoder.decode("", 5), StringDecoder.decode("", 2257), StringDecoder.decode("", 3),
                    ex);
            DcmLog.exit(StringDecoder.decode("", 44), StringDecoder.decode("", 2793));
            throw new IllegalParameterException(ex);
        }
        DcmLog.exit(StringDecoder.decode("", 61), StringDecoder.decode("", 2009));
        return url;
    }

    /**
     * Helper method to clear the speech input queue(s), when the operation is
     * cancelled.
     */
    public void clearQueue() {
        try {
            DcmLog.enter(StringSlicer.decode(177, ""), StringSlicer.decode(10, ""));
            if (voiceDataQueue.size() > 0) {
                voiceDataQueue.clear();
            }
            if (cancelFlagQueue.size() > 0) {
                cancelFlagQueue.clear();
            }
            DcmLog.exit(StringSlicer.decode(1239, ""), StringSlicer.decode(6, ""));
        } catch (SpeechFormatException ex) {
        }
    }

    /**
     * Retrieve voice data from the queue.
     *
     * @return QueueVoiceMessage
     * @throws OtherAbnormalityException
     */
    @Override
    public QueueVoiceMessage getVoiceData() throws OtherAbnormalityException {
        try {
            DcmLog.enter(StringSlicer.decode(-75, ""), StringSlicer.decode(5, ""));
            QueueVoiceMessage voiceData = takeMessage(voiceDataQueue);
            DcmLog.exit(StringSlicer.decode(-52, ""), StringSlicer.decode(589, ""));
            return voiceData;
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /**
     * Helper method to retrieve the okhttpclient cancel flag for the current
     * speech operation.
     *
     * @return okhttpclient cancel Flag, or null when none is queued
     * @throws OtherAbnormalityException
     */
    @Override
    public Boolean getOkHttpClientCancelFlag() throws OtherAbnormalityException {
        DcmLog.enter(StringDecoder.decode("", 33), StringDecoder.decode("", 24));
        Boolean value = null;
        try {
            if (cancelFlagQueue.size() > 0) {
                value = cancelFlagQueue.take();
                DcmLog.debug(StringDecoder.decode("", 42), StringDecoder.decode("", 805), StringDecoder.decode("", 83) + value);
            }
        } catch (InterruptedException ex) {
            DcmLog.error(StringDecoder.decode("", 159), StringDecoder.decode("", 90), StringDecoder.decode("", 595), ex);
            DcmLog.exit(StringDecoder.decode("", 689),
                    StringDecoder.decode("", -100));
            throw new OtherAbnormalityException(ex);
        }
        DcmLog.exit(StringDecoder.decode("", 6), StringDecoder.decode("", 173));
        return value;
    }

    /**
     * Put okHttpClient cancel flag to the queue to stop the current operation
     * and process the new request.
     *
     * @param flag OkHttp client cancel flag
     * @throws OtherAbnormalityException
     */
    @Override
    public void putOkHttpClientCancelFlag(Boolean flag) throws OtherAbnormalityException {
        DcmLog.enter(StringDecoder.decode("", 1173), StringDecoder.decode("", 2499));
        try {
            cancelFlagQueue.put(flag);
        } catch (InterruptedException ex) {
            DcmLog.error(StringDecoder.decode("", 1305), StringDecoder.decode("", 793), StringDecoder.decode("", 77), ex);
            DcmLog.exit(StringDecoder.decode("", 3591),
                    StringDecoder.decode("", 103));
            throw new OtherAbnormalityException(ex);
        }
        DcmLog.exit(StringDecoder.decode("", 247), StringDecoder.decode("", 5));
    }

    /*
     * Retrieve the recognition parameter entity instance.
     *
     * @return RecognitionParameterEntity
     */
    public RecognitionParameterEntity getRecognitionParameterInstance() {
        try {
            DcmLog.enter(StringSlicer.decode(34, ""), StringSlicer.decode(1239, ""));
            DcmLog.exit(StringSlicer.decode(1815, ""), StringSlicer.decode(215, ""));
            return recognitionParameter;
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /**
     * Retrieve the speech message entity.
     *
     * @return SpeechMessageEntity
     */
    public SpeechMessageEntity getSpeechMessageEntity() {
        try {
            DcmLog.enter(StringDecoder.decode("", 19), StringDecoder.decode("", -50));
            DcmLog.exit(StringDecoder.decode("", 6), StringDecoder.decode("", 2173));
            return speechMessageEntity;
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /**
     * Helper method to accept create voice data stream in chunks from the handler.
     *
     * @param data Voice data buffer
     * @param isFirst First chunk of buffer
     * @param isLast Last chunk of buffer
     * @throws OtherAbnormalityException
     */
    @Override
    public void createVoiceData(short[] data, boolean isFirst, boolean isLast) throws OtherAbnormalityException {
        DcmLog.enter(StringDecoder.decode("", 143), StringDecoder.decode("", 6));
        DcmLog.debug(StringDecoder.decode("", 4), StringDecoder.decode("", 1485), new StringBuilder().append(StringDecoder.decode("", 1927)).append(data.length).append(StringDecoder.decode("", 34)).append(isFirst).append(StringDecoder.decode("", 3)).append(isLast).toString());
        if (communicationParameter.getCodec() == Codec.PCM) {
            byte[] byteData = shortsToBytes(data, ByteOrder.BIG_ENDIAN);
            speechMessageEntity.setData(buildVoiceHeader(byteData, isLast));
        } else if (communicationParameter.getCodec() == Codec.SPEEX) {
            /* Speex */
            if (isFirst) {
                speexConverter = new SpeexConvert();

                if (speexConverter.open() != 0) {
                    throw new OtherAbnormalityException();
                }
            }
            byte[] byteData = shortsToBytes(data, ByteOrder.LITTLE_ENDIAN);
            byte[] speexData = speexConverter.encode(byteData);
            if (isLast) {
                speexConverter.close();
            }
            speechMessageEntity.setData(buildVoiceHeader(speexData, isLast));
            DcmLog.debug(StringDecoder.decode("", -25), StringDecoder.decode("", 44), StringDecoder.decode("", 6));
        } else if (communicationParameter.getCodec() == Codec.OPUS) {

            byte[] opusData = null;

            // Opus encoding is serialized across all instances.
            synchronized (encoderLock) {
                if (isFirst) {
                    opusConverter = new OpusConvert();
                    if (!opusConverter.initEncoder(OpusConvert.DEFAULT_FRAME_SIZE)) {
                        DcmLog.debug(StringDecoder.decode("", 62), StringDecoder.decode("", 2695), StringDecoder.decode("", 2257));
                        DcmLog.debug(StringDecoder.decode("", 4), StringDecoder.decode("", 7), StringDecoder.decode("", 3));
                        throw new OtherAbnormalityException();
                    }
                    ++activeEncoderCount;
                }

                short[] dataCopy = null;
                byte[] opusStream = new byte[data.length * 2];

                // Encode only entire frames
                int offset = 0;
                byte[] hdrBuffer = new byte[4];
                int numFullFrames = data.length / OpusConvert.DEFAULT_FRAME_SIZE;
                for (int i = 0; i < numFullFrames; i++) {
                    dataCopy = new short[OpusConvert.DEFAULT_FRAME_SIZE];
                    Arrays.fill(dataCopy, (short) 0);
                    System.arraycopy(data, i * OpusConvert.DEFAULT_FRAME_SIZE, dataCopy, 0, dataCopy.length);

                    opusData = opusConverter.encode(dataCopy);

                    // Each frame starts with its size in big endian.
                    int frameSize = opusData.length;
                    hdrBuffer[3] = (byte) (frameSize & 0xFF);
                    hdrBuffer[2] = (byte) ((frameSize >> 8) & 0xFF);
                    hdrBuffer[1] = (byte) ((frameSize >> 16) & 0xFF);
                    hdrBuffer[0] = (byte) ((frameSize >> 24) & 0xFF);
                    System.arraycopy(hdrBuffer, 0, opusStream, offset, hdrBuffer.length);
                    offset += hdrBuffer.length;
                    System.arraycopy(opusData, 0, opusStream, offset, frameSize);
                    offset += frameSize;
                }
                DcmLog.debug(StringDecoder.decode("", 5), StringDecoder.decode("", 1173), new StringBuilder().append(StringDecoder.decode("", 39)).append(numFullFrames).toString());
                DcmLog.debug(StringDecoder.decode("", 2067), StringDecoder.decode("", 1995), new StringBuilder().append(StringDecoder.decode("", 731)).append(offset).toString());

                if (offset > 0) {
                    opusData = new byte[offset];
                    System.arraycopy(opusStream, 0, opusData, 0, opusData.length);
                } else {
                    opusData = null;
                }

                if (isLast) {
                    --activeEncoderCount;
                    if (activeEncoderCount == 0) {
                        opusConverter.closeEncoder();
                    }
                }
            }

            if (opusData == null) {
                DcmLog.debug(StringDecoder.decode("", 5), StringDecoder.decode("", 5), StringDecoder.decode("", 130));
                DcmLog.debug(StringDecoder.decode("", 16), StringDecoder.decode("", 5), StringDecoder.decode("", 231));

                throw new OtherAbnormalityException();
            }

            speechMessageEntity.setData(buildVoiceHeader(opusData, isLast));
        }

        if (stopSpeechReceived) {
            DcmLog.debug(StringDecoder.decode("", 259), StringDecoder.decode("", 5), StringDecoder.decode("", 50));
            DcmLog.exit(StringDecoder.decode("", -41), StringDecoder.decode("", 1365));
        } else {
            try {
                voiceDataQueue.put(new QueueVoiceMessage(buildRequestBody(isFirst, isLast), isLast));
            } catch (InterruptedException ex) {
                DcmLog.error(StringDecoder.decode("", 45), StringDecoder.decode("", 32), StringDecoder.decode("", 103), ex);
                DcmLog.exit(StringDecoder.decode("", 111), StringDecoder.decode("", 931));
                throw new OtherAbnormalityException(ex);
            }
            DcmLog.exit(StringDecoder.decode("", -56), StringDecoder.decode("", 119));
        }
    }

    /*
     * Helper method to convert the shorts to a byte array in the given byte order
     */
    private byte[] shortsToBytes(short[] shorts, ByteOrder order) {
        try {
            DcmLog.enter(StringDecoder.decode("", -107), StringDecoder.decode("", -92));
            ByteBuffer byteBuffer = ByteBuffer.allocate(Short.SIZE / Byte.SIZE * shorts.length).order(order);
            ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
            shortBuffer.put(shorts);
            DcmLog.exit(StringDecoder.decode("", 92), StringDecoder.decode("", -58));
            return byteBuffer.array();
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /*
     * Helper method to build a voice frame: end flag, codec bytes, payload length and payload
     */
    private byte[] buildVoiceHeader(byte[] payload, boolean isLast) {
        try {
            byte[] endFlag = new byte[1];
            endFlag[0] = (byte) (isLast ? 0x00 : 0xFF);
            DcmLog.debug(StringDecoder.decode("", 13), StringDecoder.decode("", 3135), StringDecoder.decode("", 5) + Integer.toString(speechMessageEntity.getCodec().getVoicType() & 0xFF, 16));
            byte[] codecByte = new byte[3];
            codecByte[0] = speechMessageEntity.getCodec().getVoicType();
            codecByte[1] = 0x00;
            codecByte[2] = 0x00;
            byte[] infoByte = null;
            infoByte = ByteBuffer.allocate(Short.SIZE / Byte.SIZE).putShort((short) (payload.length)).array();
            int mpegLength = endFlag.length + codecByte.length + infoByte.length + payload.length;
            byte[] mpegBytes = new byte[mpegLength];
            System.arraycopy(endFlag, 0, mpegBytes, 0, endFlag.length);
            System.arraycopy(codecByte, 0, mpegBytes, endFlag.length, codecByte.length);
            System.arraycopy(infoByte, 0, mpegBytes, endFlag.length + codecByte.length, infoByte.length);
            System.arraycopy(payload, 0, mpegBytes, endFlag.length + codecByte.length + infoByte.length, payload.length);

            return mpegBytes;
        } catch (SpeechFormatException ex) {
            return null;
        }
    }

    /**
     * Helper method to set whether stop speech was received; voice data created
     * afterwards is not queued.
     *
     * @param status stop speech received flag
     */
    public void setStopSpeechReceived(boolean status) {
        try {
            DcmLog.enter(StringDecoder.decode("", 3), StringDecoder.decode("", -38));

            this.stopSpeechReceived = status;

            DcmLog.exit(StringDecoder.decode("", 46), StringDecoder.decode("", 3233));
        } catch (SpeechFormatException ex) {
        }
    }
}
