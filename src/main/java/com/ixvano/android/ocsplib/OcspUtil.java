package com.ixvano.android.ocsplib;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import com.ixvano.android.ocsplib.bouncycastle.cert.jcajce.SHA1DigestCalculator;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPReqBuilder;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import com.ixvano.android.ocsplib.exception.OcspLibraryException;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateRevokedException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

/**
 * Static, process-wide OCSP checker. init(Context) must succeed before any verify call, or those
 * calls throw OcspParameterException.
 */
public class OcspUtil {
	
	/**
     * Flags to control the verification
     */
    /** Default. Normal verification. Verification error causes failure. */
    static final int FLAG_DEFAULT = 0;
    public static final int FLAG_NO_OCSP_CHECK = 1;
    /** Ignore verification error. */
    public static final int FLAG_IGNORE_OCSP_ERROR = 2;
    
    /**
     * Status if the requested certificate is GOOD status.
     */
    public static final int STATUS_GOOD				= 0;
    /**
     * Status if the requested certificate is REVOKED status.
     */
    public static final int STATUS_REVOKED		= 1;
    /**
     * Status if the requested certificate is UNKNOWN status.
     */
    public static final int STATUS_UNKNOWN		= 2;
    /**
     * Status if the certificate pinning is enabled and failed.
     */
    public static final int STATUS_PIN_VERIFICATION_FAILED = 3;
    
    /**
     * For GET/POST method
     */
    private static final int GET_METHOD = 1;
    private static final int POST_METHOD = 2;
    /**
     * 0 means no method chosen yet, 1 GET, 2 POST. The field is static, shared by every call, and
     * reset at each send.
     */
    private static int sendOCSPRequestMethod = 0;	// 0 : initial, 1 : GET, 2 : POST

    /**
     * Maximum byte size of OCSP GET request. Use POST if the byte size is bigger than this.
     */
    private static int OCSP_REQUEST_SIZE_THRESHOLD = 255;

    /**
     * OCSP request user agent.
     */
    private static final String USER_AGENT = toHumanReadableAscii(System.getProperty("http.agent", "ocsp client"));

    /**
     * BouncyCastle provider name.
     */
    private static final String PROVIDER_NAME = Build.VERSION.SDK_INT < 28 ? "BC" : null;

    /**
     * Caps redirect rounds in the socket path only. The HttpURLConnection path does not use it.
     */
    private static final int REDIRECT_LIMIT = 20;

    /**
     * Default OCSP request timeouts.
     */
    private static int sConnectTimeout = 5000;
    private static int sReadTimeout = 5000;

    /**
     * Default response buffer size;
     */
    private static final int RESPONSE_BUFFER_SIZE = 8192;

    /**
     * Android root certificate store provider name.
     */
    private static final String CA_PROVIDER_NAME_AFTER_ICS = "AndroidCAStore";
    private static final String CA_PROVIDER_NAME_BEFORE_HONEYCOMB = "BKS";

    /**
     * Path of Android root certificate file
     */
    private static final String KEYSTORE_PATH_PROPERTY_NAME = "javax.net.ssl.trustStore";
    private static final String KEYSTORE_PATH_DEFAULT = "/system/etc/security/cacerts.bks";

    /**
     * For issuer name parsing
     */
    private static final String DN_REPLACE_FROM = "[^\\\\], +";
    private static final String DN_REPLACE_TO = ",";

    /**
     * For generate root cert
     */
    private static HashMap<String, String> sCertNameMap = null;
    /**
     * Maps a normalised root subject name to its alias. It is null until built, or after a failed
     * load.
     */
    private static KeyStore sKeyStore = null;

    /**
     * Message digest calculation algorithm.
     */
    private static final String MESSAGE_DIGEST_NAME = "SHA1";

    /**
     * Extended key usage OID for OCSP signing (id-kp-OCSPSigning).
     */
    private static final String OCSP_SIGNING_OID = "1.3.6.1.5.5.7.3.9";
    
	/**
     * Pinning certificates
     */
    private static PinningCertificates sPinningCertificates = null;

    /**
     * SocketTimeout for socket connection
     */
    private static final int SESSION_SOCKET_TIMEOUT = 10000;

    private static final Object sLockCert = new Object();
    private static final Object sLockPinning = new Object();

    private static final AtomicInteger sSessionId = new AtomicInteger();
    /**
     * Maps a session id to its state while a socket request is in flight. Callbacks look up their
     * session here.
     */
    private static final ConcurrentHashMap<Integer, OCSPSession> sOCSPSession = new ConcurrentHashMap<>();

    /**
     * Per-call state for the socket path, guarded by socketLock. socketRequestCount is the number
     * of threads yet to report.
     */
    public static class OCSPSession {
        private final Object socketLock = new Object();
        private OCSPResp socketOcspResponse = null;
        private OcspRequestException socketOcspException = null;
        private int socketRequestCount = 0;
    }

    private static void clearThreadStatsTag() {
        TrafficStats.clearThreadStatsTag();
    }
    
    /**
     * Sets tag 0 only when the thread has none (-1) and reports whether it did, so the caller
     * clears only a tag it set.
     */
    private static boolean setTheadStatsTagIfneed() {
        if (TrafficStats.getThreadStatsTag() == -1) {
            TrafficStats.setThreadStatsTag(0);
            return true;
        }
        return false;
    }
    /**
     * Performs the OCSP HTTP exchange against one resolved address, following redirects for up to
     * REDIRECT_LIMIT rounds. Each outcome handled in run() is reported through the callback.
     */
    public static class SocketOcspThread extends Thread {
        private OCSPReq request;
        private InetAddress inetAddress;
        private ServerInfo serverInfo = new ServerInfo();
        private boolean sendRetryPost;
        private SocketResultCallback callback;
        private int sessionId;

        public static class ServerInfo {
            private URL url;
            private String accessURL;
            private int port;
            private String path;
            boolean hasPath;

            private ServerInfo() {}
        }

        public interface SocketResultCallback {
            void onComplete(final int sessionId, OCSPResp ocspResp, OcspRequestException ex);
        }

        public SocketOcspThread(final int sessionId, OCSPReq request, URL url, InetAddress inetAddress, boolean sendRetryPost,
                                SocketResultCallback callback) {
            this.request = request;
            this.inetAddress = inetAddress;
            this.sendRetryPost = sendRetryPost;
            this.callback = callback;
            this.sessionId = sessionId;
            updateServerInfo(url);
        }

        private void updateServerInfo(URL url) {
            this.serverInfo.url = url;
            this.serverInfo.accessURL = url.toString();

            // This path carries only non-https URLs (see sendOCSPRequest), so a URL without a port
            // means 80.
            this.serverInfo.port = this.serverInfo.url.getPort();
            if (this.serverInfo.port == -1) {
                this.serverInfo.port = 80;
            }

            this.serverInfo.path = this.serverInfo.url.getPath();
            // An empty path becomes "/". hasPath false makes the GET line "/" plus the encoded
            // request.
            if (this.serverInfo.path == null || this.serverInfo.path.equals("")) {
                this.serverInfo.path = "/";
                this.serverInfo.hasPath = false;
            } else {
                this.serverInfo.hasPath = true;
            }
        }

        private SocketChannel connect() throws IOException {
            LogUtil.d(getSessionIdLog(sessionId) + "connect() start. [" + inetAddress.toString() + "]");
            Selector selector = Selector.open();

            SocketChannel socket = SocketChannel.open();
            socket.configureBlocking(false);
            InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, serverInfo.port);
            socket.connect(socketAddress);
            socket.register(selector, SelectionKey.OP_CONNECT);

            // Waits up to sConnectTimeout ms. A timeout of 0 makes select block until a key is
            // ready.
            selector.select(sConnectTimeout);
            Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
            // Thread.interrupted() ends the loop once the waiter interrupts, and clears the flag.
            // If no key became ready, the code falls through to the failure below.
            while (iterator.hasNext() && !Thread.interrupted()) {
                SelectionKey key = iterator.next();
                iterator.remove();
                if (key.isConnectable()) {
                    boolean connected;
                    try {
                        connected = socket.finishConnect();
                    } catch (IOException e) {
                        socket.close();
                        selector.close();
                        throw e;
                    }
                    if (connected) {
                        LogUtil.d(getSessionIdLog(sessionId) + "connect() end. [" + inetAddress.toString() + "]");
                        selector.close();
                        return socket;
                    } else {
                        socket.close();
                        selector.close();
                        LogUtil.d(getSessionIdLog(sessionId) + "connect() failed. [" + inetAddress.toString() + "]");
                        throw new IOException("connect failed.");
                    }
                }
            }
            socket.close();
            selector.close();
            LogUtil.d(getSessionIdLog(sessionId) + "connect() failed. [" + inetAddress.toString() + "]");
            throw new IOException("connect failed.");
        }

        private int write(SocketChannel socket) throws IOException {
            int writeLength = 0;
            LogUtil.d(getSessionIdLog(sessionId) + "write() start. [" + inetAddress.toString() + "]");

            CustomOutputStream out = getRequestContent();

            ByteBuffer buffer = ByteBuffer.wrap(out.toByteArray());
            out.close();

            Selector selector = Selector.open();
            try {
                socket.register(selector, SelectionKey.OP_WRITE);

                // Waits at most 10 ms for the channel to become writable. No writable key in that time
                // counts as a write failure.
                selector.select(10);
                Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
                while (iterator.hasNext() && !Thread.interrupted()) {
                    SelectionKey key = iterator.next();
                    iterator.remove();
                    if (key.isWritable()) {
                        // One write call; its return value is the number of bytes the channel
                        // accepted.
                        writeLength = socket.write(buffer);
                        LogUtil.d(getSessionIdLog(sessionId) + "write() end. write length: " + writeLength + " [" + inetAddress.toString() + "]");
                        return writeLength;
                    }
                }
                LogUtil.d(getSessionIdLog(sessionId) + "write() failed. [" + inetAddress.toString() + "]");
                throw new IOException("write failed.");
            } finally {
                selector.close();
            }
        }

        @Override
        public void run() {
            LogUtil.d(getSessionIdLog(sessionId) + "run() start.");

            setTheadStatsTagIfneed();

            SocketChannel socket = null;
            int count = 0;
            try {
                while (count < REDIRECT_LIMIT) {
                    socket = connect();
                    write(socket);
                    // The response is consumed here, before the socket is closed just below.
                    HttpResponseParser parser = new HttpResponseParser(new InputStreamEx(socket));

                    socket.close();

                    int responseCode = parser.getResponseCode();
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK:
                            // If the body does not parse as an OCSP response, the IOException
                            // lands in the catch below.
                            callback.onComplete(sessionId, new OCSPResp(parser.getContentBytes()), null);
                            return;				// Success
                        case HttpURLConnection.HTTP_MULT_CHOICE:
                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                        case HttpURLConnection.HTTP_SEE_OTHER:
                            // On a redirect the server info is replaced by the redirect target,
                            // whose host is resolved again for the next round.
                            serverInfo.accessURL = parser.getRedirectURL();
                            if (serverInfo.accessURL == null) {
                                LogUtil.d(getSessionIdLog(sessionId) + "Failed to send OCSP request. response code : " + parser.getResponseCode());
                                callback.onComplete(sessionId, null, new OcspRequestException("Failed to send OCSP request. response code : " + parser.getResponseCode()));
                                return;
                            }
                            updateServerInfo(new URL(serverInfo.url, serverInfo.accessURL));
                            inetAddress = InetAddress.getByName(serverInfo.url.getHost());
                            count++;
                            break;
                        default :
                            LogUtil.d(getSessionIdLog(sessionId) + "Failed to send OCSP request. response code : " + parser.getResponseCode());
                            callback.onComplete(sessionId, null, new OcspRequestException("Failed to send OCSP request. response code : " + parser.getResponseCode()));
                            return;				// Error
                    }
                }
                LogUtil.d(getSessionIdLog(sessionId) + "Redirect count limit over.");
                callback.onComplete(sessionId, null, new OcspRequestException("Failed to send OCSP request. Redirect count limit over"));
            } catch (IOException e) {
                LogUtil.d(getSessionIdLog(sessionId) + "Failed to send OCSP request.");
                callback.onComplete(sessionId, null, new OcspRequestException("Failed to send OCSP request."));
                return;
            } finally {
                // Covers paths that threw before the close above. Closing a SocketChannel twice
                // has no further effect.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {}
                }
                clearThreadStatsTag();
                LogUtil.d(getSessionIdLog(sessionId) + "run() end.");
            }
        }

        private CustomOutputStream getRequestContent() throws IOException {
            CustomOutputStream out = new CustomOutputStream();

            try {
                String encoded = encodeBase64UrlString(request);
                // GET only when this is not a POST retry and the full URL built from accessURL is
                // at most 255 bytes.
                if (!sendRetryPost && getOCSPRequestByte(generateRequestUrlString(serverInfo.accessURL, encoded)) <= OCSP_REQUEST_SIZE_THRESHOLD){

                    // Use GET method
                    sendOCSPRequestMethod = GET_METHOD;
                    if (serverInfo.hasPath) {
                        if(serverInfo.path.endsWith("/")){
                            // One trailing slash is stripped so a single slash separates the path
                            // from the encoded request.
                            serverInfo.path = serverInfo.path.substring(0, serverInfo.path.length() - 1);
                        }
                        LogUtil.d(getSessionIdLog(sessionId) + "REQUEST：GET " + serverInfo.path + "/" + encoded + " HTTP/1.1");
                        out.writeBytes("GET " + serverInfo.path + "/" + encoded + " HTTP/1.1\r\n");
                    } else {
                        LogUtil.d(getSessionIdLog(sessionId) + "REQUEST：GET /" + encoded + " HTTP/1.1");
                        out.writeBytes("GET /" + encoded + " HTTP/1.1\r\n");
                    }
                    out.writeBytes("Content-Type: application/ocsp-request\r\n");
                    out.writeBytes("Accept: application/ocsp-response\r\n");
                    out.writeBytes("User-Agent: " + USER_AGENT + "\r\n");
                    // The Host header is the original URL's host, without a port.
                    out.writeBytes("Host: " + serverInfo.url.getHost() + "\r\n");
                    out.writeBytes("\r\n");
                } else {

                    // Use POST method if url length is bigger than threshold.
                    sendOCSPRequestMethod = POST_METHOD;
                    LogUtil.d(getSessionIdLog(sessionId) + "REQUEST：POST " + serverInfo.path + " HTTP/1.1");
                    out.writeBytes("POST " + serverInfo.path + " HTTP/1.1\r\n");
                    out.writeBytes("Content-Type: application/ocsp-request\r\n");
                    out.writeBytes("Accept: application/ocsp-response\r\n");
                    // Content-Length is the DER length, and the same bytes are written as the body
                    // below.
                    out.writeBytes("Content-Length: " + request.getEncoded().length + "\r\n");
                    out.writeBytes("User-Agent: " + USER_AGENT + "\r\n");
                    out.writeBytes("Host: " + serverInfo.url.getHost() + "\r\n");
                    out.writeBytes("\r\n");
                    out.write(request.getEncoded());
                }
            } catch (IOException e) {
                LogUtil.d(getSessionIdLog(sessionId) + "Failed to create OutputStream.");
                // The original exception is replaced, and its message is not carried over.
                throw new IOException("Failed to create OutputStream.");
            }
            return out;
        }

        public static class CustomOutputStream extends ByteArrayOutputStream {
            private CustomOutputStream() {}

            public void writeBytes(String string) throws IOException {
                // Uses the platform default charset, which is UTF-8 on Android. The header text is
                // already ASCII.
                write(string.getBytes());
            }
        }
    }

    /**
     * Verify a X509 certificate with OCSP.
     *
     * @param targetCert Certificate to be verified.
     * @param issuerCert Certificate of target's issuer.
     * @param useCacheIfAvailable Boolean value whether use cache or not.
     * 							  If the valid cache found, no OCSP communication executed.
     * @return			One of the following values.
     * 					OcspUtil.STATUS_GOOD	- Certificate status is GOOD.
     * 					OcspUtil.STATUS_REVOKED	- Certificate status is REVOKED.
     * 	@throws
     *  OcspParameterException		- If invalid parameters found.
     *  OcspRequestException		- If failed to communicate with OCSP responder.
     *  OcspResponseException		- If could not retreive or verify OCSP response.
     */
    
    @Deprecated
    public static int verifyCert(X509Certificate targetCert, X509Certificate issuerCert, boolean useCacheIfAvailable)
    		throws OcspParameterException, OcspRequestException, OcspResponseException{
    	return verifyCert(targetCert, issuerCert, useCacheIfAvailable, FLAG_DEFAULT);
    }
    
    /**
     * Verify a X509 certificate with OCSP.
     *
     * @param targetCert Certificate to be verified.
     * @param issuerCert Certificate of target's issuer.
     * @param useCacheIfAvailable Boolean whether use cache or not.
     * 							  If the valid cache exists, no OCSP communication executed.
     * @param flag One of FLAG_DEFAULT, FLAG_IGNORE_OCSP_ERROR
     * @return			One of the following values.
     * 					OcspUtil.STATUS_GOOD    - Certificate status is GOOD.
     * 					OcspUtil.STATUS_REVOKED - Certificate status is REVOKED.
     * 	@throws
     *  OcspParameterException		- If invalid parameters found.
     *  OcspRequestException		- If failed to communicate with OCSP responder.
     *  OcspResponseException		- If could not retreive or verify OCSP response.
     */
    
    @Deprecated
    private static int verifyCert(X509Certificate targetCert, X509Certificate issuerCert,
    		boolean useCacheIfAvailable, int flag) throws OcspParameterException, OcspRequestException, OcspResponseException{

        LogUtil.d("verifyCert() start");

        LogUtil.d("Issuer : " + issuerCert.getSubjectX500Principal().getName());
        LogUtil.d("Target : " + targetCert.getSubjectX500Principal().getName());
        LogUtil.d("Target serial : " + targetCert.getSerialNumber().toString(16));
        LogUtil.d("useCache : " + useCacheIfAvailable);

        if(!isInitialized()){
            LogUtil.d("OcspUtil has not been initialized.");
            throw new OcspParameterException("OcspUtil has not been initialized.");
        }

        // A null key skips the cache lookup. The key is still handed to analyseResponse for the
        // cache write.
        String key = CacheUtil.generateCacheKey(targetCert);
        int ret = STATUS_GOOD;
        
        // Search cache
        if(useCacheIfAvailable && key != null){
        
            int cacheRet = CacheUtil.verifyCertFromCache(key);
            
            // Only a cached GOOD or REVOKED ends the check. Any other cache result falls through
            // to a network query.
            if (cacheRet == STATUS_GOOD) {
            	LogUtil.d("verifyCert() end");
            	return cacheRet;
			} else if(cacheRet == STATUS_REVOKED) {
				LogUtil.d("verifyCert() end");
				return cacheRet;
			} else {
				LogUtil.d("No valid cache found.");
			}
        }
        
        // Get the URL of ocsp server.
        String server = getOcspServerUrl( targetCert );
        // A certificate without an OCSP responder URL is reported as GOOD, with no query.
        if( server == null ){
        	LogUtil.d("No OCSP responder URL. Skip verify.");
        	LogUtil.d("verifyCert() end");
        	return ret;
        }
        LogUtil.d("OCSP responder URL : " + server);

        OCSPReq req = null;
        try {
        	// Generate OCSP request
        	req = generateOCSPRequest(targetCert, issuerCert);
        	
        	// Send OCSP request
        	OCSPResp resp = sendOCSPRequest( req, server );
        	
        	// Analyse OCSP response
            ret = analyseResponse(resp, issuerCert.getPublicKey(), targetCert.getSerialNumber().toString(16), key);

		} catch (OcspLibraryException e) {
			// With FLAG_IGNORE_OCSP_ERROR, any library failure returns ret, which is still
			// STATUS_GOOD because every assignment to it happens after the failing call.
			if (flag == FLAG_IGNORE_OCSP_ERROR) {
				LogUtil.d("FLAG_IGNORE_OCSP_ERROR is set. Ignore error.");
				LogUtil.d("verifyCert() end");
				return ret;
			}

			// Only a failure after a GET attempt is retried, and only once, with POST. This
			// applies to failures from analyseResponse too, since it shares the try. The field
			// holds the method chosen by the most recent send. The retry sits outside the try, so
			// its exceptions reach the caller.
			if (sendOCSPRequestMethod != GET_METHOD) {
				throw e;
			}

            // Resend request if sendRequest method is GET
            LogUtil.d("Resend request (change method from GET to POST)");

            // Resend request
            if (req == null) {
                throw e;
            }
            OCSPResp resp = sendOCSPRequest(req, server, true);

            // Analyse OCSP response
            return analyseResponse(resp, issuerCert.getPublicKey(), targetCert.getSerialNumber().toString(16), key);
        }
        
        LogUtil.d("verifyCert() end");
    	return ret;
    }
    
    /**
     * Verify a URL with OCSP.
     *
     * @param destinationUrl Target URL to be verified.
     * @param useCache Boolean value whether the cache will be used or not.
     *                   If the valid cache found, no OCSP communication executed.
     * @return        One of the following values.
     *                   OcspUtil.STATUS_GOOD    - Certificate status is GOOD.
     *                   OcspUtil.STATUS_REVOKED - Certificate status is REVOKED.
     *  @throws
     *  OcspParameterException        - If invalid parameters found.
     *  OcspRequestException        - If failed to communicate with OCSP responder.
     *  OcspResponseException        - If could not retreive or verify OCSP response.
     */
    public static int verifyUrl(String destinationUrl, boolean useCache)
            throws OcspParameterException, OcspRequestException, OcspResponseException {

        return verifyUrl(destinationUrl, useCache, FLAG_DEFAULT, false);
    }
    
    /**
     * Verify a URL with OCSP.
     *
     * @param destinationUrl Target URL to be verified.
     * @param useCacheIfAvailable Boolean value whether the cache will be used or not.
     *                            If the valid cache found, no OCSP communication executed.
     * @param flag                Only FLAG_IGNORE_OCSP_ERROR is accepted.
     * @return        One of the following values.
     *                   OcspUtil.STATUS_GOOD    - Certificate status is GOOD.
     *                   OcspUtil.STATUS_REVOKED - Certificate status is REVOKED.
     *  @throws
     *  OcspParameterException        - If invalid parameters found.
     *  OcspRequestException          - If failed to communicate with OCSP responder.
     *  OcspResponseException         - If could not retreive or verify OCSP response.
     */
    public static int verifyUrl(String destinationUrl, boolean useCacheIfAvailable, int flag)
            throws OcspParameterException, OcspRequestException, OcspResponseException {

        return verifyUrl(destinationUrl, useCacheIfAvailable, flag, true);
    }

    /**
     * Verify a URL with OCSP.
     *
     * @param destinationUrl Target URL to be verified.
     * @param useCacheIfAvailable Boolean value whether the cache will be used or not.
     *                            If the valid cache found, no OCSP communication executed.
     * @param flag                One of FLAG_DEFAULT, FLAG_IGNORE_OCSP_ERROR.
     *                            Only FLAG_IGNORE_OCSP_ERROR is accepted if checkParameter is set.
     * @return        One of the following values.
     *                   OcspUtil.STATUS_GOOD    - Certificate status is GOOD.
     *                   OcspUtil.STATUS_REVOKED - Certificate status is REVOKED.
     *  @throws
     *  OcspParameterException        - If invalid parameters found.
     *  OcspRequestException          - If failed to communicate with OCSP responder.
     *  OcspResponseException         - If could not retreive or verify OCSP response.
     */
    private static int verifyUrl(String destinationUrl, boolean useCacheIfAvailable, int flag, boolean checkParameter)
            throws OcspParameterException, OcspRequestException, OcspResponseException {

        LogUtil.d("verifyUrl() start");

        LogUtil.d("Target URL : " + destinationUrl );
        LogUtil.d("useCache : " + useCacheIfAvailable);
        if (checkParameter) {
            LogUtil.d("flag : " + flag);
        }

        // The three-argument public overload sets checkParameter, so it accepts only
        // FLAG_IGNORE_OCSP_ERROR. FLAG_DEFAULT is reachable only through the two-argument
        // overload.
        if (checkParameter) {
            if (flag != FLAG_IGNORE_OCSP_ERROR){
                LogUtil.d("Incorrect flag parameter.");
                throw new OcspParameterException("Incorrect flag parameter.");
            }
        }

        if (!isInitialized()) {
            LogUtil.d("OcspUtil has not been initialized.");
            throw new OcspParameterException("OcspUtil has not been initialized.");
        }

        URL url;
        try {
            url = new URL(destinationUrl);
        } catch (MalformedURLException ex) {
            LogUtil.d("URL is malformed. " + ex.getMessage());
            throw new OcspParameterException("URL is malformed.", ex);
        }
        // A non-https URL has no server chain to check and is reported as GOOD.
        if (!url.getProtocol().equals("https")) {
            LogUtil.d("Target protocol is " + url.getProtocol() + ". Skip verify.");
            return STATUS_GOOD;
        }
        
        Certificate []chain;
        try {
            chain = getServerCertificates(url);
        } catch (OcspRequestException ex) {
            // A TLS failure with CertificateRevokedException anywhere in its cause chain is
            // reported as REVOKED, even when FLAG_IGNORE_OCSP_ERROR is set.
            if (ExceptionUtil.containsCause(ex, CertificateRevokedException.class)) {
                LogUtil.d("CertificateRevokedException. " + ex.getMessage());
                return STATUS_REVOKED;
            }

            if (flag == FLAG_IGNORE_OCSP_ERROR) {
                LogUtil.d("Failed to get server certificates.");
                LogUtil.d("FLAG_IGNORE_OCSP_ERROR is set. Ignore error.");
                return STATUS_GOOD;
            }

            throw ex;
        }

        if(chain == null || chain.length == 0){
            LogUtil.d("Failed to get server certificates. (chain is null or length 0)");
            if (flag == FLAG_IGNORE_OCSP_ERROR) {
                LogUtil.d("FLAG_IGNORE_OCSP_ERROR is set. Ignore error.");
                return STATUS_GOOD;
            }
            throw new OcspRequestException("Failed to get server certificates. (chain is null or length 0)");
     	}

        int ret = verifyCert(chain, url.getHost(), useCacheIfAvailable, flag, checkParameter);
        
        LogUtil.d("verifyUrl() end");
        
    	return ret;
    }
    
    /**
     * Verify an array of the certificates with OCSP.
     *
     * This will perform verification of certificates from first to last.
     * If a valid OCSP cache found for the certificate, no OCSP communication executed for the certificate.
     *
     * @param certChain       Certificate array to be verified. This must be ordered
     *                        from server certificate to root certificate.
     * @param destinationHost Hostname of the destination server.
     * @param useCacheIfAvailable Boolean value whether the cache will be used or not.
     *                            If the valid cache found, no OCSP communication executed.
     * @return        One of following values.
     *                   OcspUtil.STATUS_GOOD     - Certificate status is GOOD.
     *                   OcspUtil.STATUS_REVOKED  - Certificate status is REVOKED.
     *                   OcspUtil.STATUS_UNKNOWN  - Certificate status is UNKNOWN.
     *  @throws
     *  OcspParameterException        - If invalid parameters found.
     *  OcspRequestException          - If failed to communicate with OCSP responder.
     *  OcspResponseException         - If could not retreive or verify OCSP response.
     */
    public static int verifyCert(Certificate[] certChain, String destinationHost, boolean useCacheIfAvailable)
    		throws OcspParameterException, OcspRequestException, OcspResponseException {

        return verifyCert(certChain, destinationHost, useCacheIfAvailable, FLAG_DEFAULT, false);
    }
    
    /**
     * Verify an array of the certificates with OCSP.
     *
     * This will perform verification of certificates from first to last.
     * If a valid OCSP cache found for the certificate, no OCSP communication executed for the certificate.
     *
     * @param certChain       Certificate array to be verified. This must be ordered
     *                        from server certificate to root certificate.
     * @param destinationHost Hostname of the destination server.
     * @param useCacheIfAvailable Boolean value whether the cache will be used or not.
     *                            If the valid cache found, no OCSP communication executed.
     * @param flag            Only FLAG_IGNORE_OCSP_ERROR is accepted.
     * @return        One of following values.
     *                   OcspUtil.STATUS_GOOD     - Certificate status is GOOD.
     *                   OcspUtil.STATUS_REVOKED  - Certificate status is REVOKED.
     *                   OcspUtil.STATUS_UNKNOWN  - Certificate status is UNKNOWN.
     *  @throws
     *  OcspParameterException        - If invalid parameters found.
     *  OcspRequestException          - If failed to communicate with OCSP responder.
     *  OcspResponseException         - If could not retreive or verify OCSP response.
     */
    public static int verifyCert(Certificate[] certChain, String destinationHost, boolean useCacheIfAvailable, int flag)
            throws OcspParameterException, OcspRequestException, OcspResponseException {

        return verifyCert(certChain, destinationHost, useCacheIfAvailable, flag, true);
    }

    /**
     * Verify an array of the certificates with OCSP.
     *
     * This will perform verification of certificates from first to last.
     * If a valid OCSP cache found for the certificate, no OCSP communication executed for the certificate.
     *
     * @param certChain       Certificate array to be verified. This must be ordered
     *                        from server certificate to root certificate.
     * @param destinationHost Hostname of the destination server.
     * @param useCacheIfAvailable Boolean value whether the cache will be used or not.
     *                            If the valid cache found, no OCSP communication executed.
     * @param flag            One of FLAG_DEFAULT, FLAG_IGNORE_OCSP_ERROR.
     *                        Only FLAG_IGNORE_OCSP_ERROR is accepted if checkParameter is set.
     * @param checkParameter  Whether parameter check need.
     * @return        One of following values.
     *                   OcspUtil.STATUS_GOOD     - Certificate status is GOOD.
     *                   OcspUtil.STATUS_REVOKED  - Certificate status is REVOKED.
     *                   OcspUtil.STATUS_UNKNOWN  - Certificate status is UNKNOWN.
     *  @throws
     *  OcspParameterException        - If invalid parameters found.
     *  OcspRequestException          - If failed to communicate with OCSP responder.
     *  OcspResponseException         - If could not retreive or verify OCSP response.
     */
    private static int verifyCert(Certificate[] certChain, String destinationHost, boolean useCacheIfAvailable, int flag, boolean checkParameter)
            throws OcspParameterException, OcspRequestException, OcspResponseException {

        LogUtil.d("verifyCert(chain) start");

        LogUtil.d("useCache : " + useCacheIfAvailable);
        if (checkParameter) {
            LogUtil.d("flag : " + flag);
        }

        int ret = STATUS_GOOD;

        if (checkParameter) {
            if (flag != FLAG_IGNORE_OCSP_ERROR) {
                LogUtil.d("Incorrect flag parameter.");
                throw new OcspParameterException("Incorrect flag parameter.");
            }
        }

        if(!isInitialized()){
            LogUtil.d("OcspUtil has not been initialized.");
            throw new OcspParameterException("OcspUtil has not been initialized.");
        }

        if(certChain == null || certChain.length == 0){
            LogUtil.d("Certificate chain is null or length 0.");
            throw new OcspParameterException("Certificate chain is null or length 0.");
        }

        // Remove duplicate certificate from certChain
        List<Certificate> list = new ArrayList<Certificate>(new LinkedHashSet<>(Arrays.asList(certChain)));

        // Generate trusted chain
        List<X509Certificate> trustedChain = getTrustedChain(list.toArray(new Certificate[0]));
        // If no input certificate has an issuer in the platform root store, the result is UNKNOWN
        // rather than an exception.
        if(trustedChain == null){
            LogUtil.d("Failed to generate certificate chain.");
            return STATUS_UNKNOWN;
        }

        // verify all certificates with OCSP
        for (int i = 0; i < trustedChain.size() - 1 && ret == STATUS_GOOD; ++i) {
            ret = verifyCert(trustedChain.get(i), trustedChain.get(i + 1), useCacheIfAvailable, flag);
        }

        LogUtil.d("verifyCert(chain) end");

        return ret;
    }
    
    /**
     * Delete cache files.
     */
    public static void deleteCache(){
    	
    	LogUtil.d("deleteCache() start");

        if(!isInitialized()){
        	LogUtil.d("OcspUtil has not been initialized. No cache file deleted.");
        	return;
        }

        CacheUtil.deleteCache();

        LogUtil.d("deleteCache() end");
    }
    
    /**
     * Check if library has been initialized or not.
     * @return   true     - Library has been initialized.
     *           false    - Library has not been initialized.
     */
    public static boolean isInitialized() {
        return CacheUtil.isInitialized();
    }
    
    /**
     * Initialize library.
     *
     * You must execute init() before all other functions calling.
     *
     * @param context context of your activity.
     * @throws OcspParameterException - If library initialization failed.
     */
    public static void init(Context context) throws OcspParameterException{

        LogUtil.d("init() start");

        // A repeated call returns early, so the first context's cache directory stays in use.
        if(isInitialized()){
            LogUtil.d("Already initialized.");
        	LogUtil.d("init() end");
        	return;
        }

        if(context == null){

            LogUtil.d("Failed to initialize library.");
            throw new OcspParameterException("Failed to initialize library.");
        }

        CacheUtil.init(context.getCacheDir());

        LogUtil.d("init() end");
    }
    
    /**
     * Initialize library with {@link PinningCertificates}.
     *
     * @param context   Context of your activity.
     * @param resourceId   Resource Id of certification pinning file.
     * @throws OcspParameterException - If library initialization failed.
     */
    public static void init(Context context, int resourceId) throws OcspParameterException{
    	LogUtil.d("init() with PinningCertificates start");
        init(context);

        // The first PinningCertificates instance stays. Later resource ids are ignored.
        synchronized (sLockPinning) {
            if (sPinningCertificates == null) {
                sPinningCertificates = new PinningCertificates();

                try {
                    sPinningCertificates.init(context, resourceId);
                } catch (RuntimeException e) {
                    LogUtil.d("PinningCertificates initialization failed. " + e.getMessage());
                    throw new OcspParameterException("PinningCertificates initialization failed. " + e.getMessage());
                }
            } else {
                LogUtil.d("PinningCertificates instance already initialized.");
            }
        }
    	LogUtil.d("init() with PinningCertificates end");
    }
    
    /**
     * Verify public key with {@link PinningCertificates}.
     * For certificate pinning, you should call both certificate pinning and OcspUtil#verifyCert.
     * @param certChain       Certificate list to be verified. This must be ordered
     *                        from server certificate to root certificate.
     * @param destinationHost Hostname of destination server.
     * @return   true     - Certificate pinning succeeded.
     *           false    - Certificate pinning failed. (Invalid certificate found.)
     */
    public static boolean checkPins(List<X509Certificate> certChain, String destinationHost) throws OcspParameterException{

        LogUtil.d("checkPins start.");

        // With no hostname, or pinning never set up, the check passes.
        if(destinationHost == null || sPinningCertificates == null){
            LogUtil.d("Pinning certificates is disabled or no hostname found. Skip checkPins.");
            return true;
        }

        boolean ret = true;
        try{
        	ret = sPinningCertificates.checkPins(certChain, destinationHost);
        } catch (RuntimeException e) {
            throw new OcspParameterException(e.getMessage());
        }

        LogUtil.d("checkPins end. ret : " + ret);
    	return ret;
    }
    
    /**
     * Return whether certificate pinning is enabled or not.
     * @return   true is returned if the certificate pinning is enabled.
     */
    
    public static boolean isPinningCertificatesEnabled(){
    	return sPinningCertificates != null;
    }
    
    /**
     * Set the maximum time in milliseconds to wait while connecting to OCSP server.
     * Default value is 5000
     * @param timeoutMillis Time to wait in milliseconds.
     * @throws OcspParameterException - If timeoutMillis is smaller than zero.
     */
    public static void setConnectTimeout(int timeoutMillis) throws OcspParameterException{

        LogUtil.d("setConnectTimeout() start");
        LogUtil.d("Timeout : " + timeoutMillis);

        // Zero is accepted. HttpURLConnection treats 0 as no timeout, and the socket connect waits
        // until ready.
        if(timeoutMillis < 0){

            LogUtil.d("Connect timeout must be zero or higher.");
            throw new OcspParameterException("Connect timeout must be zero or higher.");
        }

        sConnectTimeout = timeoutMillis;

        LogUtil.d("setConnectTimeout() end");
    }

    /**
     * Return the read timeout in milliseconds.
     */
    public static int getReadTimeout() {
        return sReadTimeout;
    }

    /**
     * Set the read timeout to a specified timeout, in milliseconds.
     * Default value is 5000
     * @param timeoutMillis Time to wait in milliseconds.
     * @throws OcspParameterException - If timeoutMillis is smaller than zero.
     */
    public static void setReadTimeout(int timeoutMillis) throws OcspParameterException{

        LogUtil.d("setReadTimeout() start");
        LogUtil.d("Timeout : " + timeoutMillis);

        if(timeoutMillis < 0){

            LogUtil.d("Read timeout must be zero or higher.");
            throw new OcspParameterException("Read timeout must be zero or higher.");
        }

        sReadTimeout = timeoutMillis;

        LogUtil.d("setReadTimeout() end");
    }
    
    /**
     * Generate OCSP Request data.
     * @param targetCert		Certificate to be verified.
     * @param issuerCert		Issuer Certificate.
     * @return				  	OCSPRequest data.
     */
    private static OCSPReq generateOCSPRequest(X509Certificate targetCert, X509Certificate issuerCert) throws OcspRequestException{
    	
		OCSPReq request = null;
		OCSPReqBuilder builder = null;
		
		// Generate OCSP request
		try {
			 // The CertificateID holds SHA-1 hashes of the issuer's name and key plus the target
			 // serial. The request holds one such entry and no extensions.
			 builder = new OCSPReqBuilder();
			 builder.addRequest(new CertificateID(
                     new SHA1DigestCalculator(MessageDigest.getInstance(MESSAGE_DIGEST_NAME)), 
                     new X509CertificateHolder(issuerCert.getEncoded()), 
                     targetCert.getSerialNumber()));
			 request = builder.build();	
			 
		} catch (Exception e) {
			LogUtil.d("Failed to generate OCSP request. " + e.getMessage());
			throw new OcspRequestException("Failed to generate OCSP request. ", e);
		}		 
    	
    	return request;	
    }
    
    /**
     * Send OCSP Request.
     * @param req		OCSPRequest data.
     * @param server		destination server URL.
     * @return			OCSPResp for response data. 
     */
    private static OCSPResp sendOCSPRequest(OCSPReq req, String server)
    		throws OcspRequestException {
        return sendOCSPRequest(req, server, false);
    }
    
    /**
     * Send OCSP Request.
     * @param req		OCSPRequest data.
     * @param server		destination server URL.
     * @param isRetry	Use POST regardless of the request size.
     * @return			OCSPResp for response data.
     */
    private static OCSPResp sendOCSPRequest(OCSPReq req, String server, boolean isRetry)
    		throws OcspRequestException {

        // Reset so that a failure before GET or POST is chosen, such as a malformed URL, leaves 0
        // here and no POST retry follows.
        sendOCSPRequestMethod = 0;		// initial

        URL url;
        try {
            url = new URL(server);
        } catch (MalformedURLException ex) {
            LogUtil.d("Failed to send OCSP request. " + ex.getMessage());
            throw new OcspRequestException("Failed to send OCSP request.", ex);
        }
        // When the platform policy forbids cleartext traffic and the responder URL is not https,
        // HttpURLConnection would refuse the URL. In that case the HTTP/1.1 exchange is written by
        // hand over a socket instead. All other cases use HttpURLConnection.
        if (NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted() || "https".equals(url.getProtocol())) {
            LogUtil.d("OCSP request send by HttpURLConnection");
            return sendOCSPRequest_LMR1_or_Earlier(req, server, isRetry);
        } else {
            return getSocketOcspResponse(req, url, isRetry);
        }
    }

    private static OCSPResp sendOCSPRequest_LMR1_or_Earlier(OCSPReq req, String server, boolean isRetry) throws OcspRequestException {

        boolean isInitThreadStatsTag = setTheadStatsTagIfneed();
        HttpURLConnection con = null;

    	OCSPResp ocspResp = null;
        URL url = null;
        
		try {
			// If request URL size is smaller than threshold, use GET method.
			// If bigger than threshold, use POST method
			url = new URL(generateRequestUrlString(server, encodeBase64UrlString(req)));
			
			// A retry always uses POST. Otherwise GET is used when the full URL is at most 255
			// UTF-8 bytes.
			if(isRetry || getOCSPRequestByte(url.toString()) > OCSP_REQUEST_SIZE_THRESHOLD){

	            // Use POST request
	            sendOCSPRequestMethod = POST_METHOD;
	            // POST goes to the responder URL itself with the DER request as the body.
	            // setDoOutput(true) makes HttpURLConnection send POST, and getOutputStream opens
	            // the connection.
	            con = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(server).openConnection());
	            con.setDoOutput(true);
	            
	            con.setRequestProperty("Content-Type", "application/ocsp-request");
	            con.setRequestProperty("Accept", "application/ocsp-response");
		
		        con.setConnectTimeout(sConnectTimeout);
		        LogUtil.d("OCSP request connect timeout : " + con.getConnectTimeout());

		        con.setReadTimeout(sReadTimeout);
		        LogUtil.d("OCSP request read timeout : " + con.getReadTimeout());
		        
	            LogUtil.d("Send OCSP POST request.");

	            DataOutputStream out =
	            		new DataOutputStream(
	            				new BufferedOutputStream(
	            						con.getOutputStream()));
	            out.write(req.getEncoded());
		        out.flush();
		        out.close();
			} else{
				
				// Use GET request
	            sendOCSPRequestMethod = GET_METHOD;
	            // GET carries the request in the URL path built above.
	            con = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
	            con.setDoOutput(false);
	            con.setRequestMethod("GET");
	            
	            con.setRequestProperty("Content-Type", "application/ocsp-request");
	            con.setRequestProperty("Accept", "application/ocsp-response");
		
		        con.setConnectTimeout(sConnectTimeout);
		        LogUtil.d("OCSP request connect timeout : " + con.getConnectTimeout());
		 
		        con.setReadTimeout(sReadTimeout);
		        LogUtil.d("OCSP request read timeout : " + con.getReadTimeout());
		 
	            LogUtil.d("Send OCSP GET request.");

                con.connect();
	        }

            LogUtil.d("OCSP response responseCode : " + con.getResponseCode());
            LogUtil.d("OCSP response Content-Length : " + con.getContentLength());
            LogUtil.d("OCSP response Content-Type : " + con.getContentType());
	        // Any status other than 200 fails, with no retry here. verifyCert decides on a POST
	        // retry.
	        if(con.getResponseCode() != HttpURLConnection.HTTP_OK){
		    	LogUtil.d("Failed to send OCSP request. response code : " + con.getResponseCode());
		    	throw new OcspRequestException("Failed to send OCSP request. response code : " + con.getResponseCode());
	        }

	        InputStream in = con.getInputStream();
	        ByteArrayOutputStream out = new ByteArrayOutputStream();
	        
	        while (true) {
	            byte[] buf = new byte[RESPONSE_BUFFER_SIZE];
	            int len = in.read(buf);
	            if (len < 0) {
	                break;
	            }
	            out.write(buf, 0, len);
	        }

	        in.close();
	        
	        ocspResp = new OCSPResp(out.toByteArray());
	        LogUtil.d("OCSP response status : " + ocspResp.getStatus());
	        
		} catch (IOException e) {
			LogUtil.d("Failed to send OCSP request. " + e.getMessage());
			throw new OcspRequestException("Failed to send OCSP request.", e);
		} catch (IndexOutOfBoundsException e) {
			LogUtil.d("Failed to send OCSP request. " + e.getMessage());
			throw new OcspRequestException("Failed to send OCSP request.", e);
		} finally{
			if(con != null){
				con.disconnect();
			}
            // Clears the stats tag only if this call set it, leaving a caller's tag in place.
            if (isInitThreadStatsTag) {
                clearThreadStatsTag();
            }
		}

    	return ocspResp;
    }

    private static OCSPResp getSocketOcspResponse(OCSPReq req, URL url, boolean isRetry) throws OcspRequestException {
        // Ids come from an AtomicInteger, so concurrent calls keep separate entries in
        // sOCSPSession.
        final int sessionId = getSessionId();

        LogUtil.d(getSessionIdLog(sessionId) + "OCSP socket start.");

        final OCSPSession session = new OCSPSession();

        synchronized (sOCSPSession){
            sOCSPSession.put(sessionId, session);
        }

        try {
            SocketOcspThread.SocketResultCallback callback = new SocketOcspThread.SocketResultCallback() {
                @Override
                public void onComplete(final int sessionId, OCSPResp ocspResp, OcspRequestException ex) {
                    LogUtil.d(getSessionIdLog(sessionId) + "onComplete");

                    OCSPSession currentSession;

                    synchronized (sOCSPSession) {
                        currentSession = sOCSPSession.get(sessionId);
                    }
                    // A callback arriving after the waiter has removed the session has nothing to
                    // update.
                    if (currentSession == null) {
                        LogUtil.d(getSessionIdLog(sessionId) + "Not found session.");
                        return;
                    }

                    synchronized (currentSession.socketLock) {
                        currentSession.socketRequestCount -= 1;
                        // Each report records its exception; a received response is kept and is
                        // not replaced by a later failure.
                        if (ocspResp != null) {
                            currentSession.socketOcspResponse = ocspResp;
                        }
                        currentSession.socketOcspException = ex;

                        // A failure while another thread is still pending only records the
                        // exception and does not notify. The waiter is woken by the first
                        // response, or by the last thread to report. Example: IPv4 fails and the
                        // count goes 2→1 with no notify; IPv6 then succeeds, the count goes 1→0,
                        // and the waiter is notified.
                        if (ocspResp == null && currentSession.socketRequestCount > 0) {
                            if (ex != null) {
                                LogUtil.d(getSessionIdLog(sessionId) + "Received error. " + ex.getMessage());
                            }
                        } else {
                            LogUtil.d(getSessionIdLog(sessionId) + "Received OCSP response.");
                            currentSession.socketLock.notify();
                        }
                    }
                }
            };

            Thread thread = null;
            Thread thread6 = null;

            // An unresolvable host throws UnknownHostException, which is reported below as an
            // OcspRequestException.
            InetAddress[] inetAddressArray = InetAddress.getAllByName(url.getHost());

            // Only the first usable IPv4 and the first usable IPv6 address get a thread, so at
            // most two connections race. Link-local, loopback, wildcard and multicast addresses
            // are skipped.
            for (InetAddress inetAddress : inetAddressArray) {
                if (inetAddress.isLinkLocalAddress() || inetAddress.isLoopbackAddress() ||
                        inetAddress.isAnyLocalAddress() || inetAddress.isMulticastAddress()) {
                    continue;
                }
                if (thread == null && inetAddress instanceof Inet4Address) {
                    LogUtil.d(getSessionIdLog(sessionId) + "Found IPv4 address. " + inetAddress.toString());
                    thread = new SocketOcspThread(sessionId, req, url, inetAddress, isRetry,callback);
                    // The count is raised before any thread starts, so it equals the number of
                    // threads that will report.
                    session.socketRequestCount += 1;
                } else if (thread6 == null && inetAddress instanceof Inet6Address) {
                    LogUtil.d(getSessionIdLog(sessionId) + "Found IPv6 address. " + inetAddress.toString());
                    thread6 = new SocketOcspThread(sessionId, req, url, inetAddress, isRetry, callback);
                    session.socketRequestCount += 1;
                }
            }

            // If no address is usable, the call fails before any thread starts.
            if (thread == null && thread6 == null) {
                LogUtil.d(getSessionIdLog(sessionId) + "Failed to send OCSP request. unknown host.");
                throw new OcspRequestException("Failed to send OCSP request. unknown host");
            }

            // Both threads start while this thread holds socketLock, and a callback must take that
            // lock before it can notify. So no result can be signalled until wait() below has
            // released the lock and begun waiting.
            synchronized (session.socketLock) {
                if (thread != null) {
                    thread.start();
                }
                if (thread6 != null) {
                    thread6.start();
                }

                LogUtil.d(getSessionIdLog(sessionId) + "Wait to send OCSP request.");
                // Returns on notify or after SESSION_SOCKET_TIMEOUT (10 s). Either way both
                // threads are then interrupted, which ends their selector loops.
                session.socketLock.wait(SESSION_SOCKET_TIMEOUT);

                if (thread != null) {
                    thread.interrupt();
                }
                if (thread6 != null) {
                    thread6.interrupt();
                }
            }
            LogUtil.d(getSessionIdLog(sessionId) + "OCSP socket end.");
            // A response takes precedence over a recorded exception. When neither was recorded,
            // because the wait timed out with no report, control falls through to the generic
            // failure after the finally block.
            if (session.socketOcspResponse != null) {
                return session.socketOcspResponse;
            } else if (session.socketOcspException != null) {
                LogUtil.d(getSessionIdLog(sessionId) + "Failed to send OCSP request. " + session.socketOcspException);
                throw (session.socketOcspException);
            }
        } catch (UnknownHostException | InterruptedException e) {
            LogUtil.d(getSessionIdLog(sessionId) + "Failed to send OCSP request. " + e.getMessage());
            throw new OcspRequestException("Failed to send OCSP request. " + e.getMessage());
        } finally {
            // Once the session is removed, any callback that arrives later finds no session and is
            // dropped.
            synchronized (sOCSPSession) {
                sOCSPSession.remove(sessionId);
                LogUtil.d(getSessionIdLog(sessionId) + "Remove session.");
            }
        }
        LogUtil.d(getSessionIdLog(sessionId) + "Failed to send OCSP request.");
        throw new OcspRequestException("Failed to send OCSP request.");
    }

    private static int getSessionId() {
        return sSessionId.incrementAndGet();
    }

    private static String getSessionIdLog(int sessionId) {
        return "(sessionId:" + sessionId + ") ";
    }

    private static int analyseResponse(OCSPResp ocspResp, PublicKey publicKey, String targetSerial, String key) throws OcspResponseException {

    	// 0 is successful in the OCSP response status. Any other status carries no basic response
    	// to verify.
    	if(ocspResp.getStatus() != 0){
    		LogUtil.d("OCSP response exception found. Status : " + ocspResp.getStatus());
    		throw new OcspResponseException("OCSP response exception found. Status : " + ocspResp.getStatus());
    	}
    	
		try {
	    	// Verify signature
            BasicOCSPResp basicResp = (BasicOCSPResp) ocspResp.getResponseObject();

            X509CertificateHolder []certs = basicResp.getCerts();

            boolean signatureValid = false;

            // With embedded certificates, one of them must be an authorized responder whose key
            // verifies the signature. A certificate that verifies but is not authorized does not
            // count. With no embedded certificates, the issuer key itself must verify the
            // signature.
            if (certs.length != 0) {
                for (X509CertificateHolder cert : certs) {
                    if (isAuthorizedResponder(cert, publicKey)
                            && basicResp.isSignatureValid(verifierBuilder().build(cert))) {
                        signatureValid = true;
                        break;
                    }
                }
                
            } else {
                if (basicResp.isSignatureValid(verifierBuilder().build(publicKey))) {
                    signatureValid = true;
                }
            }

            if( !signatureValid ){
            	LogUtil.d("OCSP response signature is incorrect.");
            	throw new OcspResponseException("OCSP response signature is incorrect.");
            }

	        // Analyze response 
	        SingleResp[] responses = basicResp.getResponses();
	        if(responses == null || responses.length == 0){
	        	LogUtil.d("No OCSP response found.");
	        	throw new OcspResponseException("No OCSP response found.");
	        }

	        SingleResp response = null;
	        // With several single responses, the one whose serial matches the target is used.
	        if (responses.length != 1){		// Multiple responses found
		    	LogUtil.d("Number of OCSP responses : " + responses.length);
	        	for(SingleResp resp : responses){

			        if(targetSerial.equals(resp.getCertID().getSerialNumber().toString(16))){	// Compare the serial number
			        	response = resp;
			        	break;	
			        }
	        	}
	        }
	        else{	// single response
	        	// A lone single response must also match the target serial, or it is rejected.
	        	response = responses[0];
	        	if (!targetSerial.equals(response.getCertID().getSerialNumber().toString(16))) {	// Compare the serial number
		        	response = null;
		        }
	        }
	        
	        if(response == null){
	        	LogUtil.d("No valid OCSP response found.");
	        	throw new OcspResponseException("No valid OCSP response found.");
	        }
	        
	    	LogUtil.d("OCSP response target certificate serial number : " + response.getCertID().getSerialNumber().toString(16));
	    	Date thisUpdate = response.getThisUpdate();
	    	LogUtil.d("thisUpdate : " + thisUpdate.toString());
	    	Date nextUpdate = response.getNextUpdate();
	    	if(nextUpdate != null){
	    		LogUtil.d("nextUpdate : " + nextUpdate.toString());
	    	}
	    	else{
	    		LogUtil.d("nextUpdate : not set");
	    	}
	    	
		    // Analyze Status 
		    if( response.getCertStatus() == CertificateStatus.GOOD ) {
		    	LogUtil.d("OCSP status : GOOD");
		    	if(nextUpdate != null && nextUpdate.before(new Date())){
		    		LogUtil.d("OCSP response is out of date.");
		    		throw new OcspResponseException("OCSP response is out of date.");
		    	}
		    	
		    	// update cache
		    	CacheUtil.createCache(key, STATUS_GOOD, thisUpdate, nextUpdate);
		    	
		    	return STATUS_GOOD;			
		    	
		    } else if( response.getCertStatus() instanceof RevokedStatus ) {
		    	LogUtil.d("OCSP status : Revoked");
		    	
		    	// update cache
		    	CacheUtil.createCache(key, STATUS_REVOKED, thisUpdate, nextUpdate);
		    	
		    	return STATUS_REVOKED;
		    	
		    } else{
		    	// Any other status is returned as UNKNOWN, not cached and not thrown.
		    	LogUtil.d("OCSP status : " + response.getCertStatus());
		    	return STATUS_UNKNOWN;
		    }
		    
		} catch (OCSPException e) {
			LogUtil.d("OCSP response is not valid or signature validation failed. " + e.getMessage());
			throw new OcspResponseException("OCSP response is not valid or signature validation failed.", e);
		} catch (CertificateException e) {
			LogUtil.d("Failed to validate OCSP response signature. " + e.getMessage());
			throw new OcspResponseException("Failed to validate OCSP response signature.", e);
		} catch (OperatorCreationException e) {
			LogUtil.d("Failed to validate OCSP response signature. " + e.getMessage());
			throw new OcspResponseException("Failed to validate OCSP response signature.", e);
		}
    }
    
    /**
     * Check that a responder certificate is the issuer itself or a responder delegated by the issuer.
     * @param holder		Responder certificate included in the OCSP response.
     * @param issuerKey	Public key of the issuer of the target certificate.
     * @return			true if the responder is authorized by the issuer.
     */
    private static boolean isAuthorizedResponder(X509CertificateHolder holder, PublicKey issuerKey) {
        try {
            X509Certificate responder = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(holder.getEncoded()));
            // A responder certificate carrying the issuer's own public key means the issuer signed
            // directly, and it is accepted at once.
            if (Arrays.equals(responder.getPublicKey().getEncoded(), issuerKey.getEncoded())) {
                return true;
            }
            // Otherwise a delegated responder must carry id-kp-OCSPSigning, be signed by the
            // issuer key, and be within its validity period now. getExtendedKeyUsage returns null
            // when the extension is absent.
            List<String> eku = responder.getExtendedKeyUsage();
            if (eku == null || !eku.contains(OCSP_SIGNING_OID)) {
                LogUtil.d("OCSP responder certificate is not authorized for OCSP signing.");
                return false;
            }
            responder.verify(issuerKey);
            responder.checkValidity();
            return true;
        } catch (IOException | GeneralSecurityException e) {
            LogUtil.d("OCSP responder certificate is not issued by the issuer. " + e.getMessage());
            return false;
        }
    }

    /**
     * Get the URL of the OCSP server in the certificate.
     * @param cert		Certificate to be verified.
     * @return			URL of the information.
     */
    /**
     * Signature verifiers from the named provider; with no name (Android 9 and later) from the platform's default
     * providers (the served BouncyCastle refuses a null provider name).
     */
    private static JcaContentVerifierProviderBuilder verifierBuilder() {
        JcaContentVerifierProviderBuilder builder = new JcaContentVerifierProviderBuilder();
        return PROVIDER_NAME == null ? builder : builder.setProvider(PROVIDER_NAME);
    }

    private static String getOcspServerUrl(X509Certificate cert) {

        // getExtensionValue returns the extension inside a DER OCTET STRING, so the value is
        // unwrapped twice: here by readObject, and again by fromByteArray.
        final byte[] authorityInfoEncoded = cert.getExtensionValue(Extension.authorityInfoAccess.getId());
        if (authorityInfoEncoded == null) {

            LogUtil.d("Certificate doesn't have authority information access points.");
            return null;
        }
        ASN1InputStream aIn = new ASN1InputStream(authorityInfoEncoded);
        ASN1Primitive obj;
		try {
			obj = aIn.readObject();
		} catch (IOException e) {
			LogUtil.d("Cannot read authority information access points.");
			return null;
		}
        byte[] content = ((DEROctetString)obj).getOctets();
        try {
			obj = ASN1Primitive.fromByteArray(content);
		} catch (IOException e) {
			LogUtil.d("Cannot read authority information access points.");
			return null;
		}
        final AuthorityInformationAccess authorityInformationAccess = AuthorityInformationAccess.getInstance(ASN1Sequence.getInstance(obj));
        
        // The first access description with a URI location and the id-ad-ocsp method wins. Other
        // methods and non-URI names are skipped.
        for(AccessDescription accessDescription : authorityInformationAccess.getAccessDescriptions()){
        	
        	final GeneralName gn = accessDescription.getAccessLocation(); 
        	if(gn.getTagNo() != GeneralName.uniformResourceIdentifier){
        		continue;
        	}
       	 	
        	if (X509ObjectIdentifiers.ocspAccessMethod.getId().equals(accessDescription.getAccessMethod().getId())){
        		String name = DERIA5String.getInstance(gn.getName()).getString();
        		return name;
        	}
        }
    	LogUtil.d("Cannot find OCSP responder URL from certificate.");
        return null;
    }
	
    /**
     * Get root certificate
     * @param cert		intermediate certificates.
     * @return			root certificate.
     */
    private static X509Certificate getRootCertificate( X509Certificate cert ){
    	
    	// Issuer names here and subject names in ensureCertNameMapGenerated pass through the same
    	// replacement, so lookup keys and map keys agree.
    	String name = cert.getIssuerX500Principal().getName().replaceAll(DN_REPLACE_FROM, DN_REPLACE_TO);
    	ensureCertNameMapGenerated();
    	X509Certificate ret = null;
    	
    	// Null when the root store failed to load or no root's subject matches this issuer name.
    	if(sCertNameMap != null && sKeyStore != null){
    		try {
    			String key = sCertNameMap.get(name);
				if(key != null){

					Certificate rootCert = sKeyStore.getCertificate(key);
					ret = (X509Certificate)rootCert;
				}
			} catch (KeyStoreException e) {
				LogUtil.d("Failed to get root certificate. KeyStoreException : " + e.getMessage());
			}
    	}
    	
    	return ret;
    }
    
	private static void ensureCertNameMapGenerated() {
		synchronized (sLockCert) {
			// The map is built once under sLockCert. On any load failure it is reset to null, so
			// the next call tries again.
			if (sCertNameMap == null) {
				sCertNameMap = new HashMap<String, String>();
				
				try{
					sKeyStore = KeyStore.getInstance(CA_PROVIDER_NAME_AFTER_ICS);
					// AndroidCAStore must be loaded with null parameters before its aliases can be
					// read.
					sKeyStore.load(null, null);
					KeyStore trustedCertStore = sKeyStore;
			    	
			    	Enumeration<String> aliases = trustedCertStore.aliases();
			    	String name;
			    	LogUtil.d("Load root certificate list ...");
			    	while(aliases.hasMoreElements()){
			    		String key = aliases.nextElement();
					    name = ((X509Certificate)trustedCertStore.getCertificate(key)).getSubjectX500Principal().getName().replaceAll(DN_REPLACE_FROM, DN_REPLACE_TO);
					    // If two roots share a normalised subject, the later alias replaces the
					    // earlier one.
					    sCertNameMap.put(name, key);
			    		LogUtil.d("  " + name);
			    	}
				} catch (KeyStoreException e) {
					LogUtil.d("Failed to get root certificate. KeyStoreException : " + e.getMessage());
					sCertNameMap = null;
				} catch (CertificateException e) {
					LogUtil.d("Failed to get root certificate. CertificateException : " + e.getMessage());
					sCertNameMap = null;
				} catch (NoSuchAlgorithmException e) {
					LogUtil.d("Failed to get root certificate. NoSuchAlgorithmException : " + e.getMessage());
					sCertNameMap = null;
				} catch (IOException e) {
					LogUtil.d("Failed to get root certificate. IOException : " + e.getMessage());
					sCertNameMap = null;
				}
			}
		}
	}
    
    /**
     * Return trusted chain upon according to the available root certificates.
     * @param certs     Certificate array.
     * @return null     No chain can be generated.
     *                  Otherwise, the trusted chain.
     */
    public static List<X509Certificate> getTrustedChain(Certificate []certs){
        
    	// Copies certificates in input order until one has an issuer name matching a store root,
    	// then appends that root and returns. Later input certificates are dropped. Example:
    	// [leaf, inter, extra], where inter's issuer is a store root, gives [leaf, inter, root].
    	// Returns null when no issuer matches. Each element is cast to X509Certificate, so other
    	// certificate types throw ClassCastException.
    	List<X509Certificate> retArray = new ArrayList<X509Certificate>();
    	X509Certificate cert;
    	X509Certificate rootCert;
    	
    	for(Certificate certificate : certs){
    	
    		cert = (X509Certificate)certificate;
    		retArray.add(cert);
            rootCert = getRootCertificate(cert);
            if(rootCert == null){
            	continue;
            }
            else{
            	
	            LogUtil.d("Root certificate found. DN : " + rootCert.getSubjectX500Principal().getName());
	        	retArray.add(rootCert);
	            return retArray;
            }
    	}
        return null;         // No root certificate found
    }
    
    /**
     * Get certificate array
     * @param url		URL of destination URL
     * @return		Certificate array
     */
    private static Certificate[] getServerCertificates(URL url) throws OcspRequestException {

        boolean isInitThreadStatsTag = setTheadStatsTagIfneed();
        Certificate[] ret = null;
         HttpsURLConnection con = null;
        try {
        	con = (HttpsURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
            // Redirects are off, so the certificates come from the named host, not a redirect
            // target.
            con.setInstanceFollowRedirects(false);
	        con.setConnectTimeout(sConnectTimeout);
	        LogUtil.d("Get server certificates connect timeout : " + con.getConnectTimeout());

	        con.setReadTimeout(sReadTimeout);
	        LogUtil.d("Get server certificates read timeout : " + con.getReadTimeout());
	        LogUtil.d("Connect to server to get certificates. (HttpsURLConnection)");
	        con.connect();
	        ret = con.getServerCertificates();
		} catch (IOException e) {
			LogUtil.d("Failed to get server certificates. " + e.getMessage());
			// Handshake failures surface here with their cause kept. verifyUrl inspects the cause
			// for CertificateRevokedException.
			throw new OcspRequestException("Failed to get server certificates.", e);
		} finally{
            if (con != null) {
                con.disconnect();
            }
            if (isInitThreadStatsTag) {
                clearThreadStatsTag();
            }
		}
		return ret;
    }
    
    /**
     * Replace characters outside printable ASCII with '?'.
     */
    private static String toHumanReadableAscii(String s) {
        // Returns the same string when every code point is in 32..126. Otherwise it rebuilds from
        // the first offending point, and each non-printable code point, including a whole
        // surrogate pair, becomes one '?'. Example: "a\r\nb" becomes "a??b".
        int n = s.length();
        for (int i = 0; i < n; ) {
            int c = s.codePointAt(i);
            if (c > 31 && c < 127) {
                i += Character.charCount(c);
                continue;
            }

            StringBuilder sb = new StringBuilder();
            sb.append(s, 0, i);
            for (int j = i; j < n; j += Character.charCount(c)) {
                c = s.codePointAt(j);
                if (c > 31 && c < 127) {
                    sb.appendCodePoint(c);
                } else {
                    sb.append('?');
                }
            }
            return sb.toString();
        }
        return s;
    }

    private static String generateRequestUrlString(String url, String encodedRequest) {
        if (url.endsWith("/")) {
            return url + encodedRequest;
        } else {
            return url + "/" + encodedRequest;
        }
    }

    private static String encodeBase64UrlString(OCSPReq req) throws IOException {
        // NO_WRAP keeps the Base64 on one line. URL-encoding then turns each '+', '/' and '=' into
        // a three-byte escape. Example: "==" padding becomes "%3D%3D", adding 4 bytes toward the
        // GET threshold.
        byte[] baseBytes = Base64.encode(req.getEncoded(), Base64.NO_WRAP);
        String baseString = new String(baseBytes, Charset.forName("UTF-8"));
        return URLEncoder.encode(baseString, "UTF-8");
    }
    
    private static int getOCSPRequestByte(String url) throws IOException {
        // A null or empty URL throws IOException, which callers report as a send failure.
        if (url == null || url.length() == 0) {
            throw new IOException("Failed to encode OCSP request.");
        }

        byte[] bytes = url.getBytes(Charset.forName("UTF-8"));
        LogUtil.d("OCSPRequestByte:" + bytes.length);

        return bytes.length;
    }


}
