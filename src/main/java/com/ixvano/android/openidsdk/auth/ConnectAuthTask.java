/*
 * Runs an authentication request in the background and follows its HTTP redirects by hand, one hop
 * at a time, until a non-redirect response arrives or a listener asks to stop. An optional
 * one-time token is attached to the first request as a header, a query parameter or a form body,
 * and is then cleared. When the Custom Tabs service can be bound, the first redirect is opened in
 * a browser tab. The task then blocks until CustomTabsAuthActivity broadcasts the resulting URI
 * back through a one-slot queue. Each later hop is first checked by OCSP, and the final connection
 * is handed to the superclass and the listener.
 */
package com.ixvano.android.openidsdk.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jdeferred.DonePipe;
import org.jdeferred.Promise;

public class ConnectAuthTask extends AbstractAuthTask implements DonePipe<String, String, Throwable, Integer> {

    /**
     * Used for both the connect and read timeouts of redirect-hop connections: 30 * 1000 ms, i.e.
     * 30 seconds.
     */
    private static final int CONN_TIME_OUT = 30 * 1000;
    private static final String REQUEST_METHOD_GET = "GET";
    private static final String REQUEST_METHOD_POST = "POST";
    private static final String REQUEST_HEADER_KEY_CONTENT_TYPE = "content-type";
    private static final String REQUEST_HEADER_VALUE_CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    private static final String URLENCODE_CHARSET = "UTF-8";
    private static final String DELIMITER_FORM_KEY_VALUE = "=";
    public static final String ACTION_CUSTOMTAB_RESULT = "com.ixvano.android.openidsdk.auth.action.CUSTOMTAB_RESULT";
    public static final String EXTRA_RESPONSE_URI = "com.ixvano.android.openidsdk.auth.RESPONSE_URI";
    public static final String EXTRA_USER_CANCELED = "com.ixvano.android.openidsdk.auth.USER_CANCELED";

    /**
     * Set through interruptRedirect, which the listener may call from onRedirect; once true, the
     * redirect loop stops and doInBackgroundSafe returns redirectTarget instead of following it.
     */
    private boolean mInterruptRedirect;
    /**
     * One-time token: getRedirectResult sets it to null after attaching it, so only the first
     * connection carries it. pipeDone may replace it before the task runs.
     */
    private String authToken;
    private final boolean mIsSetTokenParameterInExternalHeader;
    private RedirectInformationListener mRedirectInformationListener;
    /**
     * Location header of the latest 3xx response, or the URI returned from the Custom Tab; it is
     * the next hop to open.
     */
    private String redirectTarget;
    private CustomTabsCtrl mCustomTabsCtrl = null;
    private boolean mUseCustomTabs;
    private CustomTabResultReceiver mCustomTabResultReceiver;
    /**
     * Capacity 1: hands the result Intent from the receiver, which runs on the main thread, to the
     * background thread blocked in poll.
     */
    private BlockingQueue<Intent> resultQueue = new ArrayBlockingQueue<>(1);

    public ConnectAuthTask(Context context, HttpURLConnection con, String clientId, String tokenHeaderKey,
                           int connTimeout, int readTimeout) {
        this(context, con, clientId, tokenHeaderKey, connTimeout, readTimeout, null);
    }

    /**
     * Checks the certificate status of the given URL via OCSP.
     */
    public boolean checkExpireSsl(Context context, String url) {
        LogUtil.d("called.");
        // Returns true only when verifyUrl reports 0 or the OCSP request throws
        // OcspRequestException. A null context, a null application context, any other status or
        // the other two exceptions give false.
        try {
            if (context != null) {
                Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    // The utility is initialized on every call, using the application context
                    // rather than the caller's context.
                    OcspUtil.init(appContext);
                    int ret_verifyUrl = OcspUtil.verifyUrl(url, true);
                    LogUtil.d("OcspUtil.verifyUrl:" + ret_verifyUrl);
                    switch (ret_verifyUrl) {
                        case 0:
                            LogUtil.d("STATUS_GOOD");
                            return true;
                        case 1:
                            LogUtil.d("STATUS_REVOKED");
                            return false;
                        case 2:
                            LogUtil.d("STATUS_UNKNOWN");
                            return false;
                        default:
                            LogUtil.d("DEFAULT_RESULT");
                            return false;
                    }
                }
                LogUtil.d("context.applicationContext is null");
            } else {
                LogUtil.d("context is null");
            }
        } catch (OcspResponseException e) {
            LogUtil.d("Ocsp Response Exception");
            return false;
        } catch (OcspRequestException e) {
            LogUtil.d("Ocsp Request Exception");
            return true;
        } catch (OcspParameterException e) {
            LogUtil.d("Ocsp Parameter Exception");
            return false;
        }
        return false;
    }

    public void setRedirectInformationListener(RedirectInformationListener listener) {
        mRedirectInformationListener = listener;
        // Resets the interrupt flag so a new listener starts with redirects enabled.
        mInterruptRedirect = false;
    }

    public void interruptRedirect(boolean flag) {
        LogUtil.d("called.");
        mInterruptRedirect = flag;
    }

    @Override
    public String doInBackgroundSafe(Void... params) {
        LogUtil.d("called.");
        // Registering here, before the tab is launched below, means the broadcast sent when the
        // tab returns finds a receiver.
        if (mUseCustomTabs) {
            IntentFilter filter = new IntentFilter(ACTION_CUSTOMTAB_RESULT);
            mCustomTabResultReceiver = new CustomTabResultReceiver();
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mCustomTabResultReceiver, filter);
        }
        // When a header key is configured, the first request must carry a token; without one the
        // task returns null before opening any connection.
        if (mTokenHeaderKey != null && authToken == null) {
            LogUtil.d("Not get auth token.");
            return null;
        }
        try {
            if (isCancelled()) {
                return null;
            }
            // Progress runs 40, 60, 80, 90, 100 when a token header key is set, and 0, 20, 40, 90,
            // 100 otherwise.
            publishProgress((mTokenHeaderKey != null) ? 40 : 0);

            HttpURLConnection con = mFirstConnection;
            if (isCancelled()) {
                return null;
            }
            publishProgress((mTokenHeaderKey != null) ? 60 : 20);

            if (con == null) {
                setDetailCode(9041);
                return null;
            }

            // Cleared before the first hop so that a flag left over from an earlier call does not
            // stop this run.
            mInterruptRedirect = false;
            // Returns true on 301, 302 or 303 and stores the Location in redirectTarget; any other
            // status makes this first connection the result connection.
            boolean bRedirect = getRedirectResult(con);
            if (bRedirect && !mInterruptRedirect) {
                publishProgress((mTokenHeaderKey != null) ? 80 : 40);

                // If the Custom Tabs client is unavailable, this block is skipped and the redirect
                // is followed over plain HTTP by the loop below.
                if (mUseCustomTabs) {
                    if (mCustomTabsCtrl.getCustomTabsClient() != null) {
                        Intent customTabsIntent = mCustomTabsCtrl.getCustomTabsIntent(Uri.parse(redirectTarget));
                        CustomTabsAuthActivity.launch(mContext, customTabsIntent);

                        // wait callback from Custom Tab
                        Intent resultIntent = resultQueue.poll(30L, TimeUnit.MINUTES);
                        // poll waits up to 30 minutes. A null result means no broadcast arrived,
                        // so the tab activity is brought back to close the browser and the task
                        // fails with 9081.
                        if (resultIntent == null) {
                            CustomTabsAuthActivity.launchForCloseCustomTabs(mContext);
                            setDetailCode(9081);
                            return null;
                        }

                        // A cancel broadcast carries only EXTRA_USER_CANCELED, so its URI is null
                        // and the task ends here with 9081, just as on a timeout.
                        String uri = resultIntent.getStringExtra(EXTRA_RESPONSE_URI);
                        if (TextUtils.isEmpty(uri)) {
                            setDetailCode(9081);
                            return null;
                        }
                        // The URI captured by the browser replaces the Location value, and the
                        // loop below continues from it because bRedirect is still true.
                        redirectTarget = uri;
                    }
                }

                // Each pass OCSP-checks the target, opens a fresh connection and sends it.
                // Example: the first connection answers 302 to B, B answers 302 to C, and C
                // answers 200; the loop then runs twice and C becomes the result connection.
                while (bRedirect && !mInterruptRedirect) {
                    if (checkExpireSsl(mContext, redirectTarget)) {
                        LogUtil.d("NOT_REVOKED_EXPIRE");
                        con = getHttpsUrlConnect(redirectTarget);
                        bRedirect = getRedirectResult(con);
                        if (isCancelled()) {
                            try {
                                con.disconnect();
                            } catch (Exception e) {
                                LogUtil.d("cancel case disconnect : " + e);
                            }
                            return null;
                        }
                    } else {
                        // A target whose certificate status is not good ends the whole flow with
                        // 9041, and no connection is opened to it.
                        setDetailCode(9041);
                        LogUtil.d("REVOKED_EXPIRE");
                        return null;
                    }
                }
            }

            publishProgress(90);
            // When interrupted, the caller receives the pending redirect URL instead of a followed
            // connection. Otherwise the result is the connection set in getRedirectResult, and
            // null is returned.
            if (mInterruptRedirect) {
                return redirectTarget;
            }
            publishProgress(100);
            return null;
        } catch (IOException e) {
            setDetailCode(9041);
            setException(e);
            return null;
        } catch (InterruptedException ex) {
            // Reached when the background thread is interrupted while it waits on the queue.
            setDetailCode(9081);
            setException(ex);
            return null;
        } finally {
            // Unbinds the tab service and drops the receiver on every exit from the try, including
            // errors and cancellation.
            if (mUseCustomTabs) {
                mCustomTabsCtrl.unbindCustomTabService();
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mCustomTabResultReceiver);
            }

        }
    }

    public HttpURLConnection getHttpsUrlConnect(String url) throws IOException {
        URL aUrl = new URL(url);
        // Wrapped for Firebase Performance monitoring. The connection is only configured here, not
        // connected, so getRedirectResult can still set its options.
        HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(aUrl.openConnection());
        conn.setReadTimeout(CONN_TIME_OUT);
        conn.setConnectTimeout(CONN_TIME_OUT);
        return conn;
    }

    public boolean getRedirectResult(HttpURLConnection con) throws IOException {
        // Stays false unless this connection is handed on as the result; in that case the finally
        // block disconnects it.
        boolean isFinalConnection = false;
        try {
            // Turned off so that 3xx responses come back to this method instead of being followed
            // inside the connection.
            con.setInstanceFollowRedirects(false);
            // Each branch clears the token after use, so only the first connection that reaches
            // this point carries it.
            if (mTokenHeaderKey != null && authToken != null) {
                if (mIsSetTokenParameterInExternalHeader) {
                    con.setRequestProperty(mTokenHeaderKey,authToken);
                    authToken = null;
                } else {
                    if (con.getRequestMethod().equals(REQUEST_METHOD_GET)) {
                        // con now refers to a new connection with the query added, and the finally
                        // block acts on this replacement.
                        con = addAuthOtpQueryParameter(authToken, con);
                        authToken = null;
                    } else if (con.getRequestMethod().equals(REQUEST_METHOD_POST)) {
                        // Writing the body opens the connection, so the later connect call does
                        // nothing further.
                        con = sendAuthOtpFormParameter(authToken, con);
                        authToken = null;
                    } else {
                        LogUtil.d("Invalid Http Request Method.");
                        // Any method other than GET or POST gets code 9044 and false, so no
                        // further redirect is followed.
                        setDetailCode(9044);
                        return false;
                    }
                }
            }
            try {
                con.connect();
            } catch (IOException e) {
                // A connect failure gives 9041 and false; the redirect loop then ends with no
                // result connection set.
                setDetailCode(9041);
                setException(e);
                return false;
            }
            int status = con.getResponseCode();
            LogUtil.d("response status code:" + String.valueOf(status));
            if ((status == HttpURLConnection.HTTP_MOVED_PERM)
                    || (status == HttpURLConnection.HTTP_MOVED_TEMP)
                    || (status == HttpURLConnection.HTTP_SEE_OTHER)) {
                // getHeaderField returns null if the server sent no Location header.
                redirectTarget = con.getHeaderField("Location");
                LogUtil.d("redirect url : " + redirectTarget);
                if (mRedirectInformationListener != null) {
                    mRedirectInformationListener.onRedirect(con);
                }
                // An interrupt raised inside onRedirect turns this 3xx connection into the result,
                // handed over the same way as a final response below.
                if (mInterruptRedirect) {
                    // the connection stays open if handing it over fails
                    isFinalConnection = true;
                    super.setResultConnection(con);
                    isFinalConnection = (mRedirectInformationListener == null) ? true : !mRedirectInformationListener.onFinalConnection(con);
                    return true;
                }
                return true;
            } else {
                // the connection stays open if handing it over fails
                isFinalConnection = true;
                super.setResultConnection(con);
                // With no listener, or a false return from onFinalConnection, the flag stays true
                // and the connection stays open. A true return clears the flag, so the finally
                // block disconnects it.
                isFinalConnection = (mRedirectInformationListener == null) ? true : !mRedirectInformationListener.onFinalConnection(con);
                return false;
            }
        } finally {
            if (con != null && !isFinalConnection) {
                con.disconnect();
            }
        }
    }

    /**
     * Exists only while doInBackgroundSafe runs with Custom Tabs and forwards each matching
     * broadcast to resultQueue; put blocks while the single slot is full.
     */
    public class CustomTabResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d("called.");
            try {
                resultQueue.put(intent);
            } catch (InterruptedException e) {
                // ignore InterruptedException
            }
        }
    }

    /**
     * Receives the redirect and final connections of the authentication flow.
     */
    public interface RedirectInformationListener {
        /**
         * Called with each 3xx connection before the loop decides whether to continue; calling
         * interruptRedirect(true) here stops the flow at this hop.
         */
        void onRedirect(HttpURLConnection conn);

        /**
         * Receives the result connection. Returning true lets this task disconnect it, and
         * returning false leaves it open.
         */
        boolean onFinalConnection(HttpURLConnection conn);
    }

    public ConnectAuthTask(Context context, HttpURLConnection con, String clientId, String tokenHeaderKey,
                           int connTimeout, int readTimeout, String authToken) {
        this(context, con, clientId, tokenHeaderKey, connTimeout, readTimeout, authToken, false);
    }

    public ConnectAuthTask(Context context, HttpURLConnection con, String clientId, String tokenHeaderKey,
                           int connTimeout, int readTimeout, String authToken, boolean useCustomTabs) {
        this(context, con, clientId, tokenHeaderKey, connTimeout, readTimeout, authToken, useCustomTabs, true);
    }

    public ConnectAuthTask(Context context, HttpURLConnection con, String clientId, String tokenHeaderKey,
                           int connTimeout, int readTimeout, String authToken, boolean useCustomTabs, boolean setTokenParameterInExternalHeader) {
        super(context, con, clientId, tokenHeaderKey, connTimeout, readTimeout);
        this.authToken = authToken;
        this.mUseCustomTabs = useCustomTabs;
        this.mIsSetTokenParameterInExternalHeader = setTokenParameterInExternalHeader;
        // If binding the Custom Tabs service fails, the task falls back to following redirects
        // over HTTP.
        if (useCustomTabs) {
            mCustomTabsCtrl = new CustomTabsCtrl(context);
            if (!mCustomTabsCtrl.bindCustomTabService()) {
                mUseCustomTabs = false;
            }
        }
    }

    public HttpURLConnection addAuthOtpQueryParameter(final String authOtp, HttpURLConnection con) throws IOException {
        // The token is decoded first because appendQueryParameter encodes it again; e.g. ab%3D
        // becomes ab= and is sent as authotp=ab%3D.
        String authOtpStr = URLDecoder.decode(authOtp,URLENCODE_CHARSET);
        Uri uri = Uri.parse(con.getURL().toString());
        Uri.Builder authUri = uri.buildUpon();
        authUri.appendQueryParameter("authotp",authOtpStr);
        uri = authUri.build();

        // The URL of an opened connection cannot change, so a new one is built. Only the timeouts,
        // doInput, the method and the redirect setting are copied; request headers are not.
        HttpURLConnection newCon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(uri.toString()).openConnection());
        newCon.setReadTimeout(con.getReadTimeout());
        newCon.setConnectTimeout(con.getConnectTimeout());
        newCon.setDoInput(con.getDoInput());
        newCon.setRequestMethod(con.getRequestMethod());
        newCon.setInstanceFollowRedirects(con.getInstanceFollowRedirects());
        return newCon;
    }

    public HttpURLConnection sendAuthOtpFormParameter(final String authOTP, HttpURLConnection con) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The token is written unchanged, so it must already be form-encoded; an example body is
        // authotp=abc.
        sb.append("authotp").append(DELIMITER_FORM_KEY_VALUE).append(authOTP);
        con.addRequestProperty(REQUEST_HEADER_KEY_CONTENT_TYPE, REQUEST_HEADER_VALUE_CONTENT_TYPE_FORM);
        try (OutputStream os = con.getOutputStream()) {
            os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            os.flush();
        }
        return con;
    }

    @Override
    public Promise<String, Throwable, Integer> pipeDone(String token) {
        // Called by jdeferred when the previous promise resolves. The resolved token becomes
        // authToken before the task starts on the thread pool, and this task's promise continues
        // the chain.
        authToken = token;
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return promise();
    }
}
