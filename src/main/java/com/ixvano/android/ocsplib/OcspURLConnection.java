/*
 * Wraps an HttpURLConnection so that, before an HTTPS connect, it installs an SSLSocketFactory
 * whose trust manager runs the platform's default chain check and then OcspUtil.verifyCert. When
 * OcspUtil has pinning enabled, it also installs a hostname verifier that adds pin checks to the
 * default one. connect(flag) picks the behaviour: 1 leaves the connection's TLS settings
 * untouched, and 2 lets OCSP library errors and socket-factory creation errors pass. The four
 * socket factories are built lazily and shared process-wide in static fields, one per combination
 * of useCache and whether flag is 2, under one lock; the hostname verifier is likewise a single
 * shared instance. setUseCache affects only connect calls made after it.
 */
package com.ixvano.android.ocsplib;

import android.annotation.SuppressLint;

import com.ixvano.android.ocsplib.exception.OcspLibraryException;
import com.ixvano.android.ocsplib.exception.OcspParameterException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * HttpURLConnection 互換クラス<br>
 * HttpURLConnection のuseCache 機能を実装<br>
 */
@SuppressLint("NewApi")
public class OcspURLConnection {
    private final HttpURLConnection mUrlConnection;
    /**
     * Guards the lazy creation of all four static socket factories so that concurrent connects
     * build each factory at most once.
     */
    private static final Object getSSLSocketFactory_lock = new Object();
    private static SSLSocketFactory sSocketFactory_withCache;
    private static SSLSocketFactory sSocketFactory_withCache_ignoreError;
    private static SSLSocketFactory sSocketFactory_withoutCache;
    private static SSLSocketFactory sSocketFactory_withoutCache_ignoreError;
    private static final Object getHostnameVerifier_lock = new Object();
    private static HostnameVerifier sHostnameVerifier;
    /**
     * Passed through the trust manager as the third argument of OcspUtil.verifyCert; it also
     * selects which cached factory is used.
     */
    private boolean mIsUseCache = true;

    public OcspURLConnection(HttpURLConnection con) {
        mUrlConnection = con;
    }

    private SSLSocketFactory createSSLSocketFactory(boolean useCache, int flag)
            throws GeneralSecurityException {
        SSLContext sslcontext = SSLContext.getInstance("TLS");
        // A null key-manager array means no client key material is supplied here; the custom trust
        // manager is the only trust source in this context.
        sslcontext.init(null,
            new TrustManager[] { X509ExtendedTrustManagerUtil.createTrustManager(useCache, flag) } ,
            new SecureRandom());
        return sslcontext.getSocketFactory();
    }

    private HostnameVerifier getHostNameVerifier() {
        synchronized (getHostnameVerifier_lock) {
            if (null == sHostnameVerifier) {
                // The verifier reads no instance state, so one instance can serve every
                // connection.
                sHostnameVerifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        boolean ret = false;
                        // The default hostname check must pass first; ret is then reset so only a
                        // successful pin check returns true, and a null chain or a caught
                        // exception rejects the host.
                        ret = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                        if (ret) {
                            ret = false;
                            try {
                                List<X509Certificate> chain = OcspUtil.getTrustedChain(session.getPeerCertificates());
                                if (null != chain) {
                                    ret = OcspUtil.checkPins(chain, hostname);
                                } else {
                                    LogUtil.d("Failed to generate certificate chain.");
                                }
                            } catch (SSLPeerUnverifiedException e) {
                                LogUtil.d("Failed to get certificates from server.");
                            } catch (OcspParameterException e) {
                                LogUtil.d("Failed to check pinning certificates.");
                            }
                        }
                        return ret;
                    }
                };
            }
            return sHostnameVerifier;
        }
    }

    /**
     * Any flag other than 2 shares the strict factories; for example, useCache false with flag 2
     * returns sSocketFactory_withoutCache_ignoreError. A factory is built once with the useCache
     * and flag of the first caller for its slot.
     */
    private SSLSocketFactory getSSLSocketFactory(boolean useCache, int flag) throws GeneralSecurityException {
        synchronized (getSSLSocketFactory_lock) {
            if (useCache) {
                if (flag == 2) {
                    if (null == sSocketFactory_withCache_ignoreError) {
                        sSocketFactory_withCache_ignoreError = createSSLSocketFactory(useCache, flag);
                    }
                    return sSocketFactory_withCache_ignoreError;
                } else {
                    if (null == sSocketFactory_withCache) {
                        sSocketFactory_withCache = createSSLSocketFactory(useCache, flag);
                    }
                    return sSocketFactory_withCache;
                }
            } else {
                if (flag == 2) {
                    if (null == sSocketFactory_withoutCache_ignoreError) {
                        sSocketFactory_withoutCache_ignoreError = createSSLSocketFactory(useCache, flag);
                    }
                    return sSocketFactory_withoutCache_ignoreError;
                } else {
                    if (null == sSocketFactory_withoutCache) {
                        sSocketFactory_withoutCache = createSSLSocketFactory(useCache, flag);
                    }
                    return sSocketFactory_withoutCache;
                }
            }
        }
    }

    /**
     * HttpURLConnection.connect()<br>
     * OcspUtilクラスでOCSPチェックを行う<br>
     *
     * @throws IOException 接続または、OCSPエラーの場合は、IOExceptionがスローされる<br>
     */
    public void connect() throws IOException {
        // Flag 0 means full OCSP checking, with every failure aborting the connect.
        connect(0);
    }

    /**
     * UrlConnection()のuseCache機能の設定を行う。
     * デフォルトはtrue(useCache有効)
     *
     * @param useCache useCacheフラグ
     */
    public void setUseCache(boolean useCache) {
        LogUtil.d("setUseCache() start");
        LogUtil.d("useCache : " + useCache);
        mIsUseCache = useCache;
        LogUtil.d("setUseCache() end");
    }

    /**
     * HttpURLConnection.connect()<br>
     * OcspUtilクラスでOCSPチェックを行う<br>
     *
     * @param flag 挙動を変えるためのフラグ(1: OCSPチェックなし, 2: OCSPエラーを無視)<br>
     * @throws IOException 接続または、OCSPエラーの場合は、IOExceptionがスローされる<br>
     */
    public void connect(int flag) throws IOException {
        LogUtil.d("connect() start");
        LogUtil.d("flag : " + flag);
        // SSLPeerUnverifiedException is an IOException, so callers see the same exception type as
        // for network errors, and nothing is sent before this check.
        if (!OcspUtil.isInitialized()) {
            LogUtil.d("OcspUtil has not been initialized.");
            throw new SSLPeerUnverifiedException("OcspUtil has not been initialized.");
        }

        // With flag 1 the connection keeps whatever socket factory and hostname verifier it
        // already had.
        if (flag == 1) {
            LogUtil.d("FLAG_NO_OCSP_CHECK found. Skip OCSP check.");
        } else if (mUrlConnection instanceof HttpsURLConnection) {
            // uesCache 有効にするためにコネクション単位でSSLSocketFactoryを設定する
            try {
                HttpsURLConnection urlConnection = (HttpsURLConnection) mUrlConnection;
                // Set on this connection only, not as the process default, so other
                // HttpsURLConnections are unaffected.
                urlConnection.setSSLSocketFactory(getSSLSocketFactory(mIsUseCache, flag));
                if (OcspUtil.isPinningCertificatesEnabled()) {
                    urlConnection.setHostnameVerifier(getHostNameVerifier());
                }
            } catch (GeneralSecurityException e) {
                LogUtil.d("Failed to create socket factory. " + e.getMessage());
                // With flag 2, a failure to build the factory leaves the connection's own settings
                // in place and the connect still goes ahead.
                if (flag != 2) {
                    throw new SSLPeerUnverifiedException("Failed to create socket factory. " + e.getMessage());
                } else {
                    LogUtil.d("FLAG_IGNORE_OCSP_ERROR is set. Ignore error.");
                }
            }
        } else {
            LogUtil.d("Connection is HTTP.");
        }

        //接続処理
        LogUtil.d("Connect to server...");
        // For HTTPS the TLS handshake runs here, so the trust manager's OCSP check and the
        // hostname verifier execute inside this call, and their failures surface as IOException.
        mUrlConnection.connect();
        LogUtil.d("connect() end");
    }

    /**
     * TrustManagerを生成するためのクラス<br>
     */
    public static final class X509ExtendedTrustManagerUtil {

        private X509ExtendedTrustManagerUtil() {
        }

        /**
         * Initialising with a null KeyStore loads the platform's default trust store, and the
         * first X509ExtendedTrustManager it offers is returned.
         */
        private static X509ExtendedTrustManager createDefaultTrustManager()
            throws GeneralSecurityException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            final TrustManager[] trustManagers = tmf.getTrustManagers();
            for (final TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509ExtendedTrustManager) {
                    return (X509ExtendedTrustManager) trustManager;
                }
            }
            throw new GeneralSecurityException("X509TrustManager is not found in " + Arrays.toString(trustManagers));
        }

        private static X509ExtendedTrustManager createTrustManager(
                final boolean isUseCache, final int flag) throws GeneralSecurityException {
            final X509ExtendedTrustManager defaultTrustManager = createDefaultTrustManager();
            return new X509ExtendedTrustManager() {

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
                        throws CertificateException {
                    defaultTrustManager.checkClientTrusted(chain, authType, socket);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
                        throws CertificateException {
                    // A CertificateException from the default check propagates before any OCSP
                    // work; verifyCert must then return 0 for the chain to be accepted.
                    defaultTrustManager.checkServerTrusted(chain, authType, socket);
                    boolean ok = false;
                    try {
                        if (OcspUtil.verifyCert(chain, null, isUseCache) == 0) {
                            ok = true;
                        } else {
                            LogUtil.d("Certificate is not valid.");
                        }
                    } catch (OcspLibraryException e) {
                        LogUtil.d("Failed to verify server certificate. " + e.getMessage());
                        // Flag 2 excuses only an OcspLibraryException; a non-zero verifyCert
                        // result still ends in the CertificateException thrown below.
                        if (flag == 2) {
                            //flagにより成功を返す
                            LogUtil.d("FLAG_IGNORE_OCSP_ERROR is set. Ignore error.");
                            ok = true;
                        } else {
                            throw new CertificateException("Failed to verify server certificate. ("
                                    + e.getMessage() + ")", e);
                        }
                    }
                    if (!ok) {
                        throw new CertificateException("Certificate is not valid.");
                    }
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
                        throws CertificateException {
                    // The SSLEngine overload and the two-argument overload of checkServerTrusted
                    // delegate to the default manager alone; only the Socket overload adds the
                    // OCSP step.
                    defaultTrustManager.checkClientTrusted(chain, authType, engine);
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    defaultTrustManager.checkClientTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return defaultTrustManager.getAcceptedIssuers();
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
                        throws CertificateException {
                    defaultTrustManager.checkServerTrusted(chain, authType, engine);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    defaultTrustManager.checkServerTrusted(chain, authType);
                }
            };
        }
    }

    /**
     * TrustManagerを生成するためのクラス<br>
     */
    public static final class X509TrustManagerUtil {

        private X509TrustManagerUtil() {
        }

        /**
         * Like X509ExtendedTrustManagerUtil, but it returns the first plain X509TrustManager, so
         * only the two-argument check methods exist.
         */
        private static X509TrustManager createDefaultTrustManager()
            throws GeneralSecurityException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            final TrustManager[] trustManagers = tmf.getTrustManagers();
            for (final TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            throw new GeneralSecurityException("X509TrustManager is not found in " + Arrays.toString(trustManagers));
        }

        private static X509TrustManager createTrustManager(
                final boolean isUseCache, final int flag) throws GeneralSecurityException {
            final X509TrustManager defaultTrustManager = createDefaultTrustManager();

            return new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    defaultTrustManager.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType)
                        throws CertificateException {
                    // The same sequence as the extended manager: default chain check, then
                    // verifyCert, which must return 0. With flag 2 only an OcspLibraryException is
                    // turned into acceptance.
                    defaultTrustManager.checkServerTrusted(chain, authType);
                    boolean ok = false;
                    try {
                        if (OcspUtil.verifyCert(chain, null, isUseCache) == 0) {
                            ok = true;
                        } else {
                            LogUtil.d("Certificate is not valid.");
                        }
                    } catch (OcspLibraryException e) {
                        LogUtil.d("Failed to verify server certificate. " + e.getMessage());
                        if (flag == 2) {
                            //flagにより成功を返す
                            LogUtil.d("FLAG_IGNORE_OCSP_ERROR is set. Ignore error.");
                            ok = true;
                        } else {
                            throw new CertificateException("Failed to verify server certificate. ("
                                    + e.getMessage() + ")", e);
                        }
                    }
                    if (!ok) {
                        throw new CertificateException("Certificate is not valid.");
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return defaultTrustManager.getAcceptedIssuers();
                }
            };
        }
    }
}
