/*
 * Builds HttpURLConnection objects with fixed timeouts, a User-Agent value, a redirect policy and
 * cookies, each wrapped by Firebase Performance instrumentation. The three public factory methods
 * all go through createConnectionInner. It parses the URL and sends hosts ending in
 * NetworkConfig.SESSIONID_DOMAIN through createFrontServerConnection, which adds an authentication
 * cookie, app version and UX headers and SSL setup. Other hosts get only the base settings from
 * openConnection. Cookies from several sources are merged into one header by addCookieHeader,
 * which appends to any earlier value instead of replacing it. The connection is returned before
 * connect(), so callers can still add settings.
 */
package com.ixvano.android.mascot.utils.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.auth.AuthenticationCookieStore;
import com.ixvano.android.mascot.auth.AuthenticationNetworkConnect;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.domain.AuthorizationDomainRequestServer;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.api.ApiUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.app.HomeUtils;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.voiceassist.keyword.KeyWordModelInfoManager;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Http Connection Factory class.
 */
public class HttpConnectionFactory {
    /**
     * Connect timeout (ms)
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 60000;

    /**
     * Read timeout (ms)
     */
    private static final int DEFAULT_READ_TIMEOUT = 120000;

    /**
     * User-Agent
     */
    private static final String HEADER_USER_AGENT = "User-Agent";

    /**
     * Cookie
     */
    private static final String HEADER_COOKIE = "Cookie";

    /**
     * Cookie Separator
     */
    private static final String COOKIE_SEPARATOR = ";";

    /**
     * sessionid
     */
    private static final String HEADER_PARAMETER_SESSION_ID = "sessionid=";

    /**
     * g_smt_pasrp
     */
    private static final String HEADER_PARAMETER_PR_COOKIE = "g_smt_pasrp=";

    /**
     * HttpConnection DEBUG
     */
    private static final boolean DEBUG = false;

    /**
     * HttpConnection Class
     */
    private static final String CLASS = "HttpConnectionFactory";

    /**
     * HostnameVerifier That Accepts Any Host.
     *
     * @param hostname hostName
     * @param session session
     * @return always true
     */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        return true;
    }

    /**
     * private Constructor.
     */
    private HttpConnectionFactory() {
    }

    /**
     * Cookie Header
     *
     * @param connection HttpURLConnection
     * @param cookie String
     */
    private static void addCookieHeader(HttpURLConnection connection, String cookie) {
        // A null or empty cookie leaves the connection unchanged, so callers can pass a cookie
        // that may be missing without checking it first.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }

        StringBuilder builder = new StringBuilder();
        // Reads any value already set under the header name returned by TimerTextHelper.insert, so
        // repeated calls accumulate cookies rather than lose earlier ones.
        String headerCookie = connection.getRequestProperty(
                TimerTextHelper.insert("R}|\u007f|s", -79));
        boolean b = !TextUtils.isEmpty(headerCookie);

        // With an earlier value, the new cookie is joined after the separator and a space: an
        // existing "a=1" plus "b=2" gives "a=1; b=2". Otherwise the new cookie stands alone.
        if (b) {
            builder.append(headerCookie);
            if (Integer.parseInt("0") == 0) {
                builder.append(COOKIE_SEPARATOR);
            }
            builder.append(" ");
            builder.append(cookie);
        } else {
            builder.append(cookie);
        }

        // setRequestProperty replaces whatever value that header name held, which is why the
        // earlier value was copied into the builder first.
        connection.setRequestProperty(TimerTextHelper.insert("Gjilal", 4), builder.toString());
    }

    /**
     * Create Connection. public Api
     *
     * @param context   Context
     * @param urlString URL String
     * @return Connection null(failed)
     */
    public static HttpURLConnection createConnection(Context context, String urlString) {
        try {
            // No preset cookie, redirects followed and RP cookies allowed. Because redirects are
            // followed, openConnection never adds stored RP cookies on this path.
            return createConnectionInner(context, urlString, null, true, ApiUtils.getUserAgent(context), true);

        } catch (Exception e) {
            // Any failure, including the User-Agent lookup, becomes a null return, so callers must
            // check for null.
            return null;
        }
    }

    /**
     * Create HttpURLConnection.Inner.
     *
     * @param context           context
     * @param urlString         URL String
     * @param cookie            cookie
     * @param instanceRedirect  Redirect is enable
     * @param userAgent         User-Agent
     * @param needsRpCookie     Whether a RP cookie is needed.
     * @return HttpURLConnection
     */
    private static HttpURLConnection createConnectionInner(Context context, String urlString, String cookie,
            boolean instanceRedirect, String userAgent, boolean needsRpCookie) {
        HttpURLConnection connection = null;
        boolean isUrlString = urlString == null;
        boolean b = context == null;

        // A null URL string or context returns null before any parsing or logging.
        if (isUrlString || b) {
            return null;
        }

        try {
            // A malformed URL string throws MalformedURLException, an IOException, so it lands in
            // the catch below and the method returns null.
            URL url = new URL(urlString);
            boolean isFrontDomainUrl = isFrontServerUrl(url);

            // Only front-server hosts get authentication cookies, version headers and the SSL
            // settings. All other hosts get just timeouts, User-Agent, redirect policy and
            // possibly stored RP cookies.
            if (isFrontDomainUrl) {
                connection = createFrontServerConnection(context, url, cookie, instanceRedirect,
                        userAgent, needsRpCookie);
            } else {
                connection = openConnection(context, url, instanceRedirect, userAgent, needsRpCookie);
            }

        } catch (IOException e) {
            // The failure is only logged. The connection stays null, because openConnection is the
            // only step here that throws after parsing.
            StringBuilder builder = new StringBuilder();
            String wan = "gwcf|lIdbckldx}}]{xrj9";
            if (Integer.parseInt("0") == 0) {
                wan = TimerTextHelper.insert(wan, 4);
            }
            builder.append(wan).append(e.getClass().getSimpleName());
            MascotLog.warning(builder.toString(), e);
        }

        // Runs even when the connection is null, so the dump is reached on every path past the
        // null checks.
        NetworkUtils.dumpConnectionProperties(connection);
        return connection;
    }

    /**
     * Create FrontServerConnection.
     *
     * @param context           context
     * @param url               URL
     * @param cookie            cookie
     * @param instanceRedirect  Redirect is enable
     * @param userAgent         User-Agent
     * @param needsRpCookie     Whether a RP cookie is needed.
     * @return HttpURLConnection
     */
    private static HttpURLConnection createFrontServerConnection(Context context, URL url, String cookie,
            boolean instanceRedirect, String userAgent, boolean needsRpCookie) {
        HttpURLConnection connection = null;

        try {
            // If this throws, the connection stays null and all header steps below are skipped.
            // The catch returns that null.
            connection = openConnection(context, url, instanceRedirect, userAgent, needsRpCookie);
            // URLs that match an authentication or model-data path get no session cookie, even
            // when the caller supplied one.
            boolean isNeedsRpCookie = isNeedsRpAndSessionId(url);

            if (isNeedsRpCookie) {
                // A caller cookie takes priority. Only when none was passed is one fetched via
                // GetAuthentication. If that also yields null, no cookie header is added.
                if (cookie == null) {
                    cookie = new GetAuthentication().getCookie(context);
                }
                if (cookie != null) {
                    // The cookie is prefixed with a fixed name string before being merged into any
                    // cookies openConnection already added.
                    addCookieHeader(connection, TextUtils.concat(TimerTextHelper.insert("j\u007fhotqqie?", 25), cookie).toString());
                }
            }

            connection.setRequestProperty(TimerTextHelper.insert("u#n`a?eqge~ww7xsy{", 1581), AppUtils.getCurrentVersion(context));

            String uxtype = HomeUtils.getCurrentLiveUxType(context);
            // The UX type header is always sent. The UX version header is added only when the type
            // is anything other than "0".
            connection.setRequestProperty(TimerTextHelper.insert("2f$\"#*}0\"#y!/'=", 74), uxtype);
            boolean isUxtype = !"0".equals(uxtype);
            if (isUxtype) {
                connection.setRequestProperty(TimerTextHelper.insert(",x>85<w:,-s)esqjkk+dgmo", 116), HomeUtils.getCurrentLiveUxVersion(context));
            }
            // SSL setup comes last. For HTTPS it installs either the default socket factory or a
            // stub-environment one, and it changes nothing for plain HTTP.
            setSslConnection(connection, NetworkEnvironment.isStubEnvironment());

        } catch (NoSuchAlgorithmException | IOException | KeyManagementException e) {
            // The error is only logged. The returned connection may be null, or opened but missing
            // the headers after the step that failed.
            StringBuilder builder = new StringBuilder();
            String methodName = ":(>=);\u00192.,7\u0017 41-;\t$\"#+,$8==t";
            if (Integer.parseInt("0") == 0) {
                methodName = TimerTextHelper.insert(methodName, 345);
            }
            builder.append(methodName).append(e.getClass().getSimpleName());
            MascotLog.warning(builder.toString(), e);
        }

        return connection;
    }

    /**
     * Create HttpURLConnection.(Non Handling Redirect)
     *
     * @param context   context
     * @param urlString URL String
     * @return HttpURLConnection
     */
    public static HttpURLConnection createNonHandlingRedirectConnection(Context context, String urlString) {
        try {
            // Same as createConnection but with redirects disabled. That lets openConnection add
            // stored RP cookies when the authentication status calls for them.
            return createConnectionInner(context, urlString, null, false, ApiUtils.getUserAgent(context), true);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Any X509CertificateTrustManager.
     *
     * @return TrustManager Any X509CertificateTrustManager
     */
    @SuppressLint("TrustAllX509TrustManager")
    private static TrustManager createStubTrustManager() {
        try {
            return new X509TrustManager() {

                /* (non-Javadoc)
                 * @see javax.net.ssl.X509TrustManager#checkClientTrusted
                 * (java.security.cert.X509Certificate[], java.lang.String)
                 */
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                /* (non-Javadoc)
                 * @see javax.net.ssl.X509TrustManager#checkServerTrusted(
                 * java.security.cert.X509Certificate[], java.lang.String)
                 */
                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                /* (non-Javadoc)
                 * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
                 */
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            };
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Create HttpURLConnection for WebView.
     *
     * @param context           Context
     * @param urlString         URL String
     * @param requestWithHeader requestHeader
     * @param userAgent         User-Agent
     * @return HttpURLConnection
     */
    public static HttpURLConnection createWebViewConnection(Context context, String urlString,
                                                            String requestWithHeader, String userAgent) {
        // requestWithHeader travels as the cookie argument. With redirects off and needsRpCookie
        // false, openConnection adds no stored RP cookies here.
        HttpURLConnection connection = createConnectionInner(context, urlString, requestWithHeader,
                false, userAgent, false);

        if (connection != null) {
            // Cookies held by the WebView CookieManager for this URL are merged in after the
            // front-server cookie, if any, was set.
            String cookie = CookieManager.getInstance().getCookie(urlString);
            boolean isFrontServerUrl = false;

            try {
                URL url = new URL(urlString);
                // The URL is parsed again. A malformed one is logged and treated as not a
                // front-server URL, so its cookies pass through unfiltered.
                isFrontServerUrl = isFrontServerUrl(url);
            } catch (MalformedURLException e) {
                StringBuilder builder = new StringBuilder();
                String methodName = "h~ho{uFwqB|s`[vtuy~jvoo\"";
                if (Integer.parseInt("0") == 0) {
                    methodName = TimerTextHelper.insert(methodName, 11);
                }
                builder.append(methodName).append(e.getClass().getSimpleName());
                MascotLog.warning(builder.toString(), e);
                isFrontServerUrl = false;
            }

            if (cookie != null) {
                // For front-server URLs the WebView cookie string is split into name=value entries
                // and rebuilt without some of them. Other URLs use it unchanged.
                String[] cookies = cookie.split(";");
                if (isFrontServerUrl) {
                    StringBuilder params = null;
                    boolean isData = false;
                    if (Integer.parseInt("0") == 0) {
                        params = new StringBuilder();
                    }

                    for (String string : cookies) {
                        string = string.trim();

                        // Entries starting with the prefix returned by TimerTextHelper.insert are
                        // dropped. For "a=1; P=2; b=3", where P matches, the result is "a=1; b=3".
                        boolean isCookie = string.startsWith(TimerTextHelper.insert("w`utafdbh0", 4));
                        if (isCookie) {
                            continue;
                        }
                        // isData puts the "; " separator only between kept entries, never before
                        // the first one.
                        if (isData) {
                            params.append("; ");
                        }
                        params.append(string);
                        isData = true;
                    }

                    // If every entry was dropped, params is empty and addCookieHeader returns
                    // without touching the connection.
                    addCookieHeader(connection, params.toString());
                } else {
                    addCookieHeader(connection, cookie);
                }
            }
        }

        NetworkUtils.dumpConnectionProperties(connection);
        return connection;
    }

    /**
     * Front DomainUrl Is True.
     *
     * @param url URL
     * @return boolean true if the host ends with the session id domain, otherwise false
     */
    public static boolean isFrontServerUrl(URL url) {
        boolean isFrontDomainUrl = false;
        boolean b = url != null;
        if (b) {
            try {
                // Matching is a suffix test on the host text. A host with no name (getHost null)
                // and any exception both count as not front-server.
                boolean isHostNameEndsWithSessionIdDomain = b && url.getHost() != null
                        && url.getHost().endsWith(NetworkConfig.SESSIONID_DOMAIN);
                if (isHostNameEndsWithSessionIdDomain) {
                    isFrontDomainUrl = true;
                }
            } catch (Exception e) {
                isFrontDomainUrl = false;
            }
        }
        return isFrontDomainUrl;
    }

    /**
     * CookieHeader Is RP Cookie and sessionId Needed
     *
     * @param url URL
     * @return boolean
     */
    private static boolean isNeedsRpAndSessionId(URL url) {
        String request = url.toString();
        // The result is false when the URL contains any of three path fragments. For example, a
        // URL containing FRONT_SERVER_AUTHORIZATION_DOMAIN_INFO_API gets no session cookie.
        boolean isAuth = request.contains(XorStringDecoder.lastIndexOf(63, "06.+ !j!\"<"));
        boolean isAuthAPI = request.contains(AuthorizationDomainRequestServer.FRONT_SERVER_AUTHORIZATION_DOMAIN_INFO_API);
        boolean isModeladData = request.contains(KeyWordModelInfoManager.RECOGNITION_MODEL_URL);

        return !(isAuth || isAuthAPI || isModeladData);
    }

    /**
     * Create HttpURLConnection.
     *
     * @param context           Context
     * @param url               URL
     * @param instanceRedirect  Redirect is enable
     * @param userAgent         User-Agent
     * @param needsRpCookie     Whether a RP cookie is needed.
     * @return HttpURLConnection
     * @throws IOException              IOException
     */
    private static HttpURLConnection openConnection(Context context, URL url, boolean instanceRedirect,
                                                    String userAgent, boolean needsRpCookie) throws IOException {
        // openConnection only creates the connection object. No network traffic happens until the
        // caller connects.
        URLConnection urlConnection = url.openConnection();
        // The cast requires an http or https URL. A connection of any other type fails here with
        // ClassCastException, not IOException.
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlConnection);

        // The connect timeout is 60 seconds and the read timeout is 120 seconds.
        connection.setConnectTimeout(DEFAULT_CONNECT_TIMEOUT);
        connection.setReadTimeout(DEFAULT_READ_TIMEOUT);
        connection.setInstanceFollowRedirects(instanceRedirect);
        connection.setRequestProperty(XorStringDecoder.lastIndexOf(99, "\u00167 4j\t./%8"), userAgent);

        // The authentication status is read through the application context, so any Context passed
        // by callers gives the same result.
        AuthenticationUtils.AuthenticationStatus status = AuthenticationUtils.getStatus(context.getApplicationContext());
        boolean rpCookie = status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE
                || status == AuthenticationUtils.AuthenticationStatus.RP_COOKIE_ERROR;
        // Stored cookies are added only when the status is RP_COOKIE or RP_COOKIE_ERROR, redirects
        // are disabled and the caller allows it. So createConnection and createWebViewConnection
        // never reach this block.
        if (rpCookie && !instanceRedirect && needsRpCookie) {

            // add the stored cookies for this URL
            AuthenticationCookieStore cookieStore = AuthenticationNetworkConnect.getCookieStore();
            URI uri;
            try {
                // A URL that cannot become a URI returns the connection as configured so far,
                // without stored cookies.
                uri = new URI(url.toString());
            } catch (URISyntaxException e) {
                return connection;
            }
            List<HttpCookie> httpCookies = cookieStore.getCookies(uri);
            if (httpCookies != null) {
                for (HttpCookie httpCookie : httpCookies) {
                    // Each stored cookie is written as name=value and merged through
                    // addCookieHeader. Two cookies "a" and "b" end up as one header "a=x; b=y".
                    String value = TextUtils.concat(httpCookie.getName() + "=", httpCookie.getValue()).toString();
                    addCookieHeader(connection, value);
                }
            }
        }

        return connection;
    }

    /**
     * Set SSL Connection.
     *
     * @param connection HttpURLConnection
     * @param isStubEnv  Stub Server Connection is True
     * @throws KeyManagementException   KeyManagementException
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     */
    public static void setSslConnection(HttpURLConnection connection, boolean isStubEnv)
            throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context;
        // Only HTTPS connections are changed. For a plain HttpURLConnection the method does
        // nothing.
        if (connection instanceof HttpsURLConnection) {
            if (!isStubEnv) {
                // Outside the stub environment the platform default SSLContext supplies the socket
                // factory. The hostname verifier is left as it was.
                context = SSLContext.getDefault();
            } else {
                TrustManager[] managers = new TrustManager[1];
                if (Integer.parseInt("0") == 0) {
                    // The array holds the single TrustManager built by createStubTrustManager.
                    managers[0] = createStubTrustManager();
                }

                String protocolAndKm = XorStringDecoder.lastIndexOf(4, "WVJ");
                // The protocol name comes from XorStringDecoder. An unsupported name throws
                // NoSuchAlgorithmException, which createFrontServerConnection catches and logs.
                context = SSLContext.getInstance(protocolAndKm);
                // The null key managers and null random source tell SSLContext.init to use its
                // defaults. Only the trust managers are replaced.
                context.init(null, managers, null);

                ((HttpsURLConnection) connection).setHostnameVerifier(new HttpConnectionHostnameVerifier());
            }
            ((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
        }
    }
}
