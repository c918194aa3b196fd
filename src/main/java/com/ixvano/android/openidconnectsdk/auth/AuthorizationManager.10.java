package com.ixvano.android.openidconnectsdk.auth;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutorParallel;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationManager {

    private static final String TAG;

    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    private static String sRpOtp;

    /**
     * Requests the RP cookie for one domain in the background and hands the result code and cookie
     * to the callback. A result code of 0 means success; every failure returns a negative code.
     */
    public static class SetRPCookieParallelTaskExecutor extends AsyncTaskExecutorParallel<Void, Void, Integer> {

        public SetRPCookieParallelTaskExecutor(String domain, SetRPCookieParallelCallback callback) {
            Logger.construct(TAG, "SetRPCookieParallelTaskExecutor", this, domain, callback);
            mDomain = domain;
            mCallback = callback;
            // Stays null unless the server answers 200 with code "1000" and a matching Set-Cookie
            // header is found.
            mCookie = null;
        }

        @Override
        public Integer doInBackground(Void... params) {
            Logger.enter(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this);
            int rc = 0;

            EventSender pv = null;

            try {
                Uri uri;
                String url = "https://config.example/aif/pub/rpapl/v1.0/rpcookieset";
                Uri builtUri = Uri.parse(url).buildUpon().authority(mDomain).build();
                // The rpotp parameter is added only to uri. The revocation check and the debug
                // logs use builtUri, which lacks it.
                uri = builtUri.buildUpon().appendQueryParameter("rpotp", sRpOtp).build();

                // Report the start of the connection.
                EventSender cs = EventSender.setRPCookieParallel(EventSender.Type.CONNECTION_START);
                cs.addServerParameter(uri, null);
                cs.eventSend(mContext);

                // This is created before the first early return, so the finally block sends the
                // end event on every later exit path.
                pv = EventSender.setRPCookieParallel(EventSender.Type.CONNECTION_END);

                // Check SSL revoked.
                if (!Utils.checkRevokedSsl(mContext, builtUri.toString())) {
                    rc = -14002;
                    Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, mDomain);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setErrorMessage("SSL revoked.");
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                }

                HttpURLConnection con = null;
                List<String> cookies = null;
                String response = null;
                int status = -1;
                InputStream in = null;
                int count = 0;
                // Allows up to 6 attempts in total. Each 409 answer discards the connection and
                // tries again.
                int max = 6;
                try {
                    while (count < max) {
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground"
                                      , "HttpURLConnection.connect()"
                                      , " url=" + builtUri
                                      , " count=" + ++count
                        );
                        con = DefaultConnectionBuilder.INSTANCE.openConnection(uri);
                        con.setRequestMethod("GET");
                        con.setDoInput(true);
                        // Give the request a fresh default cookie handler.
                        CookieHandler.setDefault(new java.net.CookieManager());
                        con.connect();
                        status = con.getResponseCode();
                        if (status != 409) // retry while the server answers 409
                            break;
                        // A null connection after the loop means all 6 attempts got 409. This is
                        // reported as -14007.
                        con = null;
                    }

                    pv.setHttpStatusCode(status);

                    if (con == null) {
                        rc = -14007;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                    }

                    // Headers and body are read only for 200. Every other status leaves response
                    // and cookies null and is mapped in the switch below.
                    if (status == HttpURLConnection.HTTP_OK) {
                        Map<String, List<String>> map = con.getHeaderFields();
                        cookies = map.get("Set-Cookie");
                        in = con.getInputStream();
                        response = Utils.readInputStream(in);
                    }
                } catch (IOException e) {
                    rc = -14003;
                    Logger.error(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, e);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setException(e);
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                } catch (SecurityException e) {
                    rc = -14003;
                    Logger.error(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, e);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setException(e);
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                } finally {
                    // The stream is opened only on the 200 path, so in is null on every other
                    // path.
                    Utils.closeQuietly(in);
                }

                // 403 maps to -14001, and 500 or 503 to -14002, the same code as a revoked
                // certificate. Any other non-200 status maps to -14004.
                switch (status) {
                    case HttpURLConnection.HTTP_OK:
                        break;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        rc = -14001;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        rc = -14002;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                    default:
                        rc = -14004;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                }

                // Analyze the SetRPCookie server returned Json.
                String code;
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.getJSONObject("result");
                    code = result.getString("code");

                    pv.addServerRespons(json, EventSender.ServerResponse.RPC_EXCEPTS);

                } catch (JSONException jsonex) {
                    rc = -14004;
                    Logger.error(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, jsonex);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setException(jsonex);
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                }

                // Check result code.
                if (!code.equals("1000")) {
                    rc = -14004;
                    Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, mDomain);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setErrorMessage("JSON format invalid.");
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                }

                // Prepare to set RP cookie.
                for (String cookie : cookies) {
                    // String.matches must cover the whole string, so ".*" turns this into a prefix
                    // test on the cookie. Only the first match is used. If nothing matches,
                    // mCookie stays null while rc is still 0.
                    if (cookie.matches("g_smt_pasrp.*")) {
                        mCookie = removeSameSite(cookie, mContext);
                        break;
                    }
                }

                Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, mDomain);
                Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                return rc;
            } finally {
                if (pv != null)
                    pv.eventSend(mContext);
            }
        }

        @Override
        public void onPostExecute(Integer rc) {
            // Passes the domain back so one callback can tell parallel tasks apart. The cookie is
            // null on every failure code.
            mCallback.onComplete(mDomain, rc, mCookie);
        }

        private final String mDomain;
        private final SetRPCookieParallelCallback mCallback;
        private String mCookie;
    }

    public interface SetRPCookieParallelCallback {
        void onComplete(String domain, int rc, String cookie);
    }


}
