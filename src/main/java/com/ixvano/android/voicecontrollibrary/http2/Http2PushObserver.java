package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.PushObserver;

import java.net.HttpURLConnection;
import java.util.List;

import okio.Buffer;

/**
 * This is Push observer class.
 */
public class Http2PushObserver implements PushObserver {
    private static final String TEXT = "";
    /** This member variable is for handle response.*/
    private Http2APIEventListener eventListener = null;

    /**
     * This is constructor
     */
    public Http2PushObserver(Http2APIEventListener eventListener) {
        DcmLog.enter(StringDecoder.decode("", 371), StringDecoder.decode("", -1));
        this.eventListener = eventListener;
        DcmLog.exit(StringDecoder.decode("", 5), StringDecoder.decode("", 399));
    }

    /**
     * Passes pushed data to the listener as a response body.
     *
     * @param streamId StreamId
     * @param source Source
     * @param byteCount Byte count
     * @param endStream EndStream
     * @return always false
     */
    @Override
    public boolean onData(int streamId, okio.BufferedSource source, int byteCount, boolean endStream) throws java.io.IOException {
        DcmLog.enter(StringDecoder.decode("", 465), StringDecoder.decode("", 5));
        DcmLog.debug(StringDecoder.decode("", 137),
                StringDecoder.decode("", 6), StringDecoder.decode("", -46) + source.toString());
        try {
            eventListener.notifyResponseBody(MessageType.UnKnown, HttpURLConnection.HTTP_OK,
                    source.readByteArray(), null);
        } catch (VCLException e) {
            DcmLog.error(StringDecoder.decode("", 45),
                    StringDecoder.decode("", 59), StringDecoder.decode("", -62), e);
            DcmLog.exit(StringDecoder.decode("", -1),
                    StringDecoder.decode("", 6));
            eventListener.notifyFailure(e);
        }
        DcmLog.exit(StringDecoder.decode("", 33), StringDecoder.decode("", 6));
        return false;
    }

    /**
     * Logs pushed headers.
     *
     * @param streamId StreamId
     * @param responseHeaders ResponseHeaders
     * @param inFinished EndStream
     * @return always false
     */
    @Override
    public boolean onHeaders(int streamId, List<Header> responseHeaders, boolean inFinished) {
        try {
            DcmLog.enter(StringSlicer.decode(-49, ""), StringSlicer.decode(1121, ""));
            DcmLog.debug(StringSlicer.decode(35, ""), StringSlicer.decode(-11, ""),
                    StringSlicer.decode(377, "") + responseHeaders.toString());
            DcmLog.exit(StringSlicer.decode(32, ""), StringSlicer.decode(-49, ""));
        } catch (Http2PushObserverNullPointerException e) {
            //Do nothing
        }
        return false;
    }

    /**
     * Handles a pushed request.
     *
     * @param streamId    StreamId
     * @param Headers     Stream Headers
     * @return always false
     */
    @Override
    public boolean onRequest(int streamId, List<Header> Headers) {
        try {
            DcmLog.enter(StringDecoder.decode("", 111), StringDecoder.decode("", -71));
            DcmLog.exit(StringDecoder.decode("", 6), StringDecoder.decode("", 143));
        } catch (Http2PushObserverNullPointerException e) {
            //Do nothing
        }
        return false;
    }

    /**
     * Handles a reset of a pushed stream.
     *
     * @param streamId StreamId
     * @param errorCode ErrorCode
     */
    @Override
    public void onReset(int streamId, ErrorCode errorCode) {
        try {
            DcmLog.enter(StringDecoder.decode("", 2107), StringDecoder.decode("", 12));
            DcmLog.exit(StringDecoder.decode("", 103), StringDecoder.decode("", 4));
        } catch (Http2PushObserverNullPointerException e) {
            //Do nothing
        }
    }
}
