/*
 * A single-use HTTP client. Callers set a URL, headers and timeout, send one request body, read
 * back the status code, Content-Type and response body, and the connection is then dropped.
 * connect(URL, Map) stores the target and the extra headers and opens an HttpURLConnection wrapped
 * by Firebase Performance instrumentation. request writes the body, opening a connection first if
 * there is none, and records the response headers and status code. response reads the whole body
 * into a byte array and disconnects. mHttpConnection is the shared state: null means no open
 * connection, so the next request reopens one from the stored URL and headers.
 */
package com.ixvano.android.mascot.interactive.model.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpsPostClient2 {
    private static final boolean DEBUG = false;
    private static final String TAG = "";
    /**
     * The current connection, or null when none is open. request opens it lazily, and disconnect
     * and a successful response reset it to null.
     */
    protected HttpURLConnection mHttpConnection = null;
    /**
     * Used as both the connect timeout and the read timeout. It is read only inside connect(URL,
     * Map), so a change affects only connections opened afterwards.
     */
    protected int mConnectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
    protected URL mUrl = null;
    /**
     * Caller-supplied headers, applied after the built-in ones in request, so a key that matches a
     * built-in header replaces its value.
     */
    protected Map<String, String> mExtraHeader = null;
    protected static final int DEFAULT_CONNECTION_TIMEOUT;
    protected static final String PROTOCOL_SSL;
    protected static final int PORT_SSL;
    protected static final String PROTOCOL_PLAIN;
    protected static final int PORT_PLAIN;
    protected static final int BUF_SIZE;
    protected static final String CONTENT_TYPE;
    protected static final String CONTENT_LENGTH;
    private static final String HEADER_HOST;
    private static final String HEADER_CONNECTION;
    private static final String HEADERVAL_CONNECTION;
    private static final String HEADER_LANG;
    private static final String HEADERVAL_LANG;
    private static final String HEADER_CHARSET;
    private static final String HEADERVAL_CHARSET;
    private static final String HEADER_AGENT;
    private static final String HEADERVAL_AGENT;
    private static final String SYSTEM_UA_KEY;
    /**
     * Header map captured by the last request. disconnect does not clear it, so getContentType
     * still sees it after the connection is dropped, until the next request overwrites it.
     */
    Map<String, List<String>> mResponseHeader;
    
    /**
     * Takes a null URL as an immediate IOException. Nothing is stored and nothing is opened in
     * that case.
     */
    public void connect(URL url, Map<String, String> requestProperty) throws IOException {
        HttpURLConnection httpConnection = null;
        if(url == null){
            throw new IOException();
        }
        
        // Stored before opening, so a later no-arg connect can retry with the same target and
        // headers even if this attempt fails.
        mUrl = url;
        mExtraHeader = requestProperty;
        
        try {
            URLConnection urlConnection = url.openConnection();
            // The cast fails with ClassCastException for a URL whose connection is not HTTP. The
            // RuntimeException branch below then turns that into an IOException.
            httpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnection);
            mHttpConnection = httpConnection;
            
            // Both timeouts are set before any I/O, because HttpURLConnection reads them only when
            // it actually connects and reads.
            httpConnection.setConnectTimeout(mConnectionTimeout);
            
            mHttpConnection.setReadTimeout(mConnectionTimeout);
        }
        catch (IOException e) {
            int tagKey = XorStringDecoder.opaqueInt();
            String tag = XorStringDecoder.decode(129, tagKey * 2 % tagKey != 0 ? XorStringDecoder.decode(109, "") : "");
            int messageKey = XorStringDecoder.opaqueInt();
            DcmLog.warning(tag, XorStringDecoder.decode(6, messageKey * 3 % messageKey == 0 ? "" : XorStringDecoder.decode(35, "")), e);
            throw e;
        }
        catch(RuntimeException e){
            int tagKey = XorStringDecoder.opaqueInt();
            String tag = XorStringDecoder.decode(1665, tagKey * 5 % tagKey != 0 ? TimerTextHelper.decode("", 8) : "");
            int messageKey = XorStringDecoder.opaqueInt();
            DcmLog.warning(tag, XorStringDecoder.decode(5, messageKey * 2 % messageKey != 0 ? TimerTextHelper.decode("", 8) : ""), e);
            // The new IOException carries no cause. The original exception reaches only the log
            // call above.
            throw new IOException();
        }
    }
    
    /**
     * Synchronized and idempotent. A second call, or a call before connect, returns at the null
     * check. A RuntimeException from the underlying disconnect is logged and swallowed, and the
     * field is cleared in every case.
     */
    public synchronized void disconnect(){
        if (mHttpConnection == null) {
            return;
        }
        try{
            mHttpConnection.disconnect();
        }
        catch(RuntimeException e){
            int tagKey = XorStringDecoder.opaqueInt();
            String tag = XorStringDecoder.decode(195, tagKey * 5 % tagKey != 0 ? TimerTextHelper.decode("", 43) : "");
            int messageKey = XorStringDecoder.opaqueInt();
            DcmLog.warning(tag, XorStringDecoder.decode(3, messageKey * 5 % messageKey != 0 ? TimerTextHelper.decode("", 55) : ""), e);
        }
        mHttpConnection = null;
    }

    /**
     * Returns the first value stored under CONTENT_TYPE in the headers from the last request. It
     * returns null before any request or when that header is absent or has no values.
     */
    public String getContentType(){
        String ret = null;
        
        try{
            if(mResponseHeader == null){
                return null;
            }
            
            List<String> values = mResponseHeader.get(CONTENT_TYPE);
            if(values != null && !values.isEmpty()){
                ret = values.get(0);
            }
        }
        catch(HttpsPostClientException e){}
        
        return ret;
    }
    
    /**
     * Sends message as the request body and returns the HTTP status code. A null or zero-length
     * body is rejected before any connection work. On an IOException or RuntimeException the
     * connection is dropped through disconnect before the exception propagates.
     */
    public int request(byte[] message) throws IOException {
        OutputStream outputStream = null;
        int responseCode = 0;
        
        if(message == null || message.length <= 0){
            throw new IOException();
        }
        
        try{
            try{
                if(mHttpConnection == null){
                    // The no-arg connect reuses mUrl and mExtraHeader. If no URL was ever set,
                    // connect(URL, Map) throws because the URL is null.
                    connect();
                }
                
                int methodKey = TimerTextHelper.opaqueInt();
                // The method string is decoded at call time. The key from opaqueInt decides which
                // argument reaches the outer decode.
                mHttpConnection.setRequestMethod(TimerTextHelper.decode(methodKey * 3 % methodKey == 0 ? "" : TimerTextHelper.decode("", 15), 4));
                mHttpConnection.setDoOutput(true);
                mHttpConnection.setRequestProperty(HEADER_HOST, mUrl.getHost());
                mHttpConnection.setRequestProperty(HEADER_CONNECTION, HEADERVAL_CONNECTION);
                mHttpConnection.setRequestProperty(HEADER_LANG, HEADERVAL_LANG);
                mHttpConnection.setRequestProperty(HEADER_CHARSET, HEADERVAL_CHARSET);
                
                // A user agent found in the system properties under SYSTEM_UA_KEY takes
                // precedence. HEADERVAL_AGENT is sent only when that property is unset.
                String userAgent = System.getProperty(SYSTEM_UA_KEY);
                if(userAgent == null){
                    mHttpConnection.setRequestProperty(HEADER_AGENT, HEADERVAL_AGENT);
                }
                else{
                    mHttpConnection.setRequestProperty(HEADER_AGENT, userAgent);
                }
                
                // Content length is the byte count of the body. For a 12-byte message the header
                // value is the string "12".
                mHttpConnection.setRequestProperty(CONTENT_LENGTH, Integer.toString(message.length));
                
                if(mExtraHeader != null){
                    Set<String> keySet = mExtraHeader.keySet();
                    // The keys are copied to an array first, and each value is then looked up by
                    // its key.
                    String[] keys = keySet.toArray(new String[0]);
                    for(int i = 0; i < keys.length; i++){
                        mHttpConnection.setRequestProperty(keys[i], mExtraHeader.get(keys[i]));
                    }
                }
                
                // getOutputStream opens the connection itself, so the explicit connect() after the
                // write has nothing left to do. All setRequestProperty calls must stay above this
                // line, because headers cannot be changed once connected.
                outputStream = new BufferedOutputStream(mHttpConnection.getOutputStream());
                outputStream.write(message);
                outputStream.flush();
                mHttpConnection.connect();
                
                // Both calls wait for the response. The headers are kept in mResponseHeader for
                // getContentType, and the status code is what this method returns.
                mResponseHeader = mHttpConnection.getHeaderFields();
                responseCode = mHttpConnection.getResponseCode();
            }
            catch (IOException e) {
                int tagKey = TimerTextHelper.opaqueInt();
                String tag = TimerTextHelper.decode(tagKey * 3 % tagKey == 0 ? "" : XorStringDecoder.decode(79, ""), 4);
                int messageKey = TimerTextHelper.opaqueInt();
                DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 4 % messageKey == 0 ? "" : XorStringDecoder.decode(44, ""), 16), e);
                disconnect();
                throw e;
            }
            catch (RuntimeException e) {
                int tagKey = TimerTextHelper.opaqueInt();
                String tag = TimerTextHelper.decode(tagKey * 4 % tagKey != 0 ? XorStringDecoder.decode(96, "") : "", 19);
                int messageKey = TimerTextHelper.opaqueInt();
                DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 2 % messageKey == 0 ? "" : XorStringDecoder.decode(50, ""), 3), e);
                disconnect();
                throw new IOException();
            }
        }
        catch(Throwable e){
            if (outputStream != null){
                try{
                    outputStream.close();
                }
                catch(IOException closeError){
                    int tagKey = TimerTextHelper.opaqueInt();
                    String tag = TimerTextHelper.decode(tagKey * 3 % tagKey != 0 ? TimerTextHelper.decode("", 24) : "", 4);
                    int messageKey = TimerTextHelper.opaqueInt();
                    DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 3 % messageKey != 0 ? TimerTextHelper.decode("", 25) : "", 4), closeError);
                    disconnect();
                    throw closeError;
                }
            }
            throw e;
        }
        
        // Success path. The stream is closed only after the response code has been read.
        if (outputStream != null){
            try{
                outputStream.close();
            }
            catch(IOException e){
                int tagKey = TimerTextHelper.opaqueInt();
                String tag = TimerTextHelper.decode(tagKey * 5 % tagKey != 0 ? XorStringDecoder.decode(76, "") : "", 6);
                int messageKey = TimerTextHelper.opaqueInt();
                DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 3 % messageKey == 0 ? "" : XorStringDecoder.decode(44, ""), 5), e);
                disconnect();
                throw e;
            }
        }
        
        return responseCode;
    }

    /**
     * Reads the full response body and then disconnects. It must follow a successful request,
     * because a null connection is rejected here.
     */
    public byte[] response()throws IOException{
        if(mHttpConnection == null){
            throw new IOException();
        }
        
        // Both buffers and the read chunk use BUF_SIZE. A body two and a half buffers long takes
        // three reads that return data and a fourth that returns -1.
        InputStream inputStream = new BufferedInputStream(mHttpConnection.getInputStream(), BUF_SIZE);
        
        byte[] tempBuf = new byte[BUF_SIZE];
        
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        BufferedOutputStream outputStream = new BufferedOutputStream(byteArrayOutputStream, BUF_SIZE);
        
        try{
            try{
                for(;;){
                    int readSize = inputStream.read(tempBuf, 0, tempBuf.length);
                    if(readSize == -1){
                        break;
                    }
                    
                    outputStream.write(tempBuf, 0, readSize);
                }
                
                // Flushing pushes any bytes still held in the BufferedOutputStream into
                // byteArrayOutputStream.
                outputStream.flush();
            }
            catch(IOException e){
                int tagKey = TimerTextHelper.opaqueInt();
                String tag = TimerTextHelper.decode(tagKey * 4 % tagKey != 0 ? XorStringDecoder.decode(33, "") : "", 1581);
                int messageKey = TimerTextHelper.opaqueInt();
                DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 4 % messageKey != 0 ? TimerTextHelper.decode("", 31) : "", 70), e);
                throw e;
            }
            catch(RuntimeException e){
                int tagKey = TimerTextHelper.opaqueInt();
                String tag = TimerTextHelper.decode(tagKey * 4 % tagKey != 0 ? TimerTextHelper.decode("", 4) : "", 79);
                int messageKey = TimerTextHelper.opaqueInt();
                DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 5 % messageKey == 0 ? "" : XorStringDecoder.decode(80, ""), -36), e);
                throw new IOException();
            }
        }
        catch(Throwable e){
            // If a close fails, its IOException is thrown at once and the disconnect below is
            // skipped, so mHttpConnection stays set.
            try{
                if(inputStream != null){
                    inputStream.close();
                }
                outputStream.close();
            }
            catch(IOException closeError){
                int tagKey = TimerTextHelper.opaqueInt();
                String tag = TimerTextHelper.decode(tagKey * 2 % tagKey == 0 ? "" : XorStringDecoder.decode(34, ""), -22);
                int messageKey = TimerTextHelper.opaqueInt();
                DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 3 % messageKey != 0 ? XorStringDecoder.decode(112, "") : "", 5), closeError);
                throw closeError;
            }
            disconnect();
            throw e;
        }
        
        try{
            inputStream.close();
            // Closing the buffered stream flushes it into byteArrayOutputStream, so the close must
            // come before toByteArray.
            outputStream.close();
        }
        catch(IOException e){
            int tagKey = TimerTextHelper.opaqueInt();
            String tag = TimerTextHelper.decode(tagKey * 3 % tagKey == 0 ? "" : XorStringDecoder.decode(50, ""), 11);
            int messageKey = TimerTextHelper.opaqueInt();
            DcmLog.warning(tag, TimerTextHelper.decode(messageKey * 5 % messageKey == 0 ? "" : XorStringDecoder.decode(76, ""), 4), e);
            throw e;
        }
        // After a full read the connection is dropped, so a further request opens a new one from
        // the stored URL and headers.
        disconnect();
        
        return byteArrayOutputStream.toByteArray();
    }
    
    /**
     * Only stores the value. A connection that is already open keeps the timeouts it was given.
     */
    public final void setTimeout(int timeout){
        try{
            mConnectionTimeout = timeout;
        }
        catch(HttpsPostClientException e){}
    }
    
    /**
     * Opens a connection only when none exists, using the URL and headers from the last
     * connect(URL, Map). If a connection is already open it does nothing.
     */
    public void connect() throws IOException   {
        if(mHttpConnection == null){
            connect(mUrl, mExtraHeader);
        }
    }
    
    public boolean checkContentType(){
        return true;
    }
    
    public byte[] error(){
        return null;
    }
    
    // constants are kept encoded and decoded once when the class loads
    static{
        // Each constant is decoded with a fresh key from opaqueInt. A numeric constant whose
        // decoded text is not an integer makes Integer.parseInt throw, which fails class
        // initialization.
        int key = XorStringDecoder.opaqueInt();
        DEFAULT_CONNECTION_TIMEOUT = Integer.parseInt(XorStringDecoder.decode(4, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 65)));
        key = XorStringDecoder.opaqueInt();
        PROTOCOL_SSL = new String(XorStringDecoder.decode(40, key * 5 % key != 0 ? XorStringDecoder.decode(83, "") : ""));
        key = XorStringDecoder.opaqueInt();
        PORT_SSL = Integer.parseInt(XorStringDecoder.decode(25, key * 4 % key == 0 ? "" : XorStringDecoder.decode(22, "")));
        key = XorStringDecoder.opaqueInt();
        PROTOCOL_PLAIN = new String(XorStringDecoder.decode(741, key * 5 % key != 0 ? XorStringDecoder.decode(19, "") : ""));
        key = XorStringDecoder.opaqueInt();
        PORT_PLAIN = Integer.parseInt(XorStringDecoder.decode(46, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 79)));
        key = XorStringDecoder.opaqueInt();
        BUF_SIZE = Integer.parseInt(XorStringDecoder.decode(4, key * 5 % key != 0 ? TimerTextHelper.decode("", 122) : ""));
        key = XorStringDecoder.opaqueInt();
        CONTENT_TYPE = new String(XorStringDecoder.decode(3, key * 5 % key != 0 ? XorStringDecoder.decode(88, "") : ""));
        key = XorStringDecoder.opaqueInt();
        CONTENT_LENGTH = new String(XorStringDecoder.decode(86, key * 2 % key == 0 ? "" : XorStringDecoder.decode(17, "")));
        key = XorStringDecoder.opaqueInt();
        HEADER_HOST = new String(XorStringDecoder.decode(225, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 74)));
        key = XorStringDecoder.opaqueInt();
        HEADER_CONNECTION = new String(XorStringDecoder.decode(85, key * 3 % key == 0 ? "" : XorStringDecoder.decode(50, "")));
        key = XorStringDecoder.opaqueInt();
        HEADERVAL_CONNECTION = new String(XorStringDecoder.decode(6, key * 3 % key != 0 ? XorStringDecoder.decode(47, "") : ""));
        key = XorStringDecoder.opaqueInt();
        HEADER_LANG = new String(XorStringDecoder.decode(6, key * 2 % key == 0 ? "" : XorStringDecoder.decode(13, "")));
        key = XorStringDecoder.opaqueInt();
        HEADERVAL_LANG = new String(XorStringDecoder.decode(6, key * 2 % key != 0 ? XorStringDecoder.decode(10, "") : ""));
        key = XorStringDecoder.opaqueInt();
        HEADER_CHARSET = new String(XorStringDecoder.decode(110, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 96)));
        key = XorStringDecoder.opaqueInt();
        HEADERVAL_CHARSET = new String(XorStringDecoder.decode(95, key * 5 % key == 0 ? "" : XorStringDecoder.decode(99, "")));
        key = XorStringDecoder.opaqueInt();
        HEADER_AGENT = new String(XorStringDecoder.decode(12, key * 2 % key == 0 ? "" : XorStringDecoder.decode(23, "")));
        key = XorStringDecoder.opaqueInt();
        HEADERVAL_AGENT = new String(XorStringDecoder.decode(213, key * 2 % key != 0 ? XorStringDecoder.decode(50, "") : ""));
        key = XorStringDecoder.opaqueInt();
        SYSTEM_UA_KEY = new String(XorStringDecoder.decode(-44, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 78)));
    }
}
