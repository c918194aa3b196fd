package com.ixvano.android.openidconnectsdk.auth;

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
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationManager {

    private static final String TAG;

    private static Context mContext;

    public interface GetRPCookieTaskCallback {
        void onComplete(String domain, int result, String cookie);
    }

    // Fetches the relying-party cookie for a domain, retrying while the server answers 409.
    public static class GetRPCookieTaskExecutor extends AsyncTaskExecutorParallel<Void, Void, Integer> {
        private final GetRPCookieTaskCallback mCallback;
        private final String mRpOtp;
        private final String mDomain;
        private String mCookie;
        private final EventSender mApiEnd;

        public GetRPCookieTaskExecutor(String rpOtp, String domain, GetRPCookieTaskCallback  callback,
                                       EventSender apiEnd) {
            Logger.construct(TAG, "GetRPCookieTaskExecutor", this, rpOtp, domain, callback);
            mRpOtp = rpOtp;
            mDomain = domain;
            mCallback = callback;
            mCookie = null;
            mApiEnd = apiEnd;
        }

        /**
         * Returns 0 on success. It returns -14001 on 403, -14002 on a revoked-certificate check or
         * on 500/503, and -14003 on an IOException or SecurityException. It returns -14004 on any
         * other status or an unexpected body, and -14007 when every attempt got 409.
         */
        @Override
        public Integer doInBackground(Void... voids) {
            Logger.enter(TAG,"GetRPCookieTaskExecutor.doInBackground", this);
            Integer rtn = 0;
            HttpURLConnection conn = null;
            List<String> setCookie = null;
            String output = null;
            InputStream stream = null;
            EventSender rpEventSender = null;
            int statusCode = -1;
            Uri uri = Uri.parse("https://config.auth-service.example/aif/pub/rpapl/v1.0/rpcookieset");
            uri = uri.buildUpon().authority(mDomain).build();
            if (mApiEnd != null) {
                rpEventSender = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                rpEventSender.addServerParameter(uri, null);
                rpEventSender.eventSend(mContext);
                // The CONNECTION_END sender is created before the try block, so the outer finally
                // sends it on every return path, including the early returns.
                rpEventSender = new EventSender(mApiEnd, EventSender.Type.CONNECTION_END);
            }
            try {
                if (!Utils.checkRevokedSsl(mContext, uri.toString())) {
                    rtn = -14002;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,mDomain);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    if (rpEventSender != null) {
                        rpEventSender.setErrorMessage("SSL revoked.");
                        rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                    }
                    return rtn;            }
                // The one-time value goes only on the request URI. The retry log prints uri, which
                // does not include it.
                Uri requestUri = uri.buildUpon().appendQueryParameter("rpotp", mRpOtp).build();

                try {
                    int count = 0;
                    while (count < 6) {
                        // The attempt counter is incremented inside this log call's arguments, so
                        // removing or rewriting the call also removes the loop's only increment.
                        // With six attempts allowed, count reads 1 through 6.
                        Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground", "HttpURLConnection.connect()", " url=" + uri, " count=" + ++count);
                        conn = DefaultConnectionBuilder.INSTANCE.openConnection(requestUri);
                        conn.setRequestMethod("GET");
                        conn.setDoInput(true);
                        // Replaces the process-wide default cookie handler before each attempt.
                        CookieHandler.setDefault(new java.net.CookieManager());
                        conn.connect();
                        statusCode = conn.getResponseCode();

                        if (statusCode == HttpURLConnection.HTTP_CONFLICT) { // 409
                            // A null connection marks a 409 answer. If all six attempts get 409,
                            // conn is still null after the loop and the task returns -14007.
                            conn = null;
                            continue;
                        }
                        break;
                    }
                    if (rpEventSender != null) {
                        rpEventSender.setHttpStatusCode(statusCode);
                    }
                    if (conn == null) {
                        rtn = -14007;
                        Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                        Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                        return rtn;
                    }
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        // The headers and body are read only on 200, so output and setCookie stay
                        // null for any other status.
                        setCookie = conn.getHeaderFields().get("Set-Cookie");
                        stream = conn.getInputStream();
                        output = Utils.readInputStream(stream);
                    }
                } catch (IOException e) {
                    Logger.error(TAG, "GetRPCookieTaskExecutor.doInBackground", this, e);
                    rtn = -14003;
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    if (rpEventSender != null) {
                        rpEventSender.setException(e);
                        rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                    }
                    return rtn;
                } catch (SecurityException e) {
                    Logger.error(TAG, "GetRPCookieTaskExecutor.doInBackground", this, e);
                    rtn = -14003;
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    if (rpEventSender != null) {
                        rpEventSender.setException(e);
                        rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                    }
                    return rtn;
                } finally {
                    // Runs on every exit from the request block. The stream is null unless the
                    // status was 200.
                    Utils.closeQuietly(stream);
                }

                if (statusCode == HttpURLConnection.HTTP_OK) {
                    try {
                        JSONObject jsonObject = new JSONObject(output);
                        JSONObject result = jsonObject.getJSONObject("result");
                        String res = result.getString("code");
                        if (rpEventSender != null) {
                            rpEventSender.addServerRespons(jsonObject, EventSender.ServerResponse.RPC_EXCEPTS);
                        }
                        // A 200 reply only counts as success when result.code is exactly "1000".
                        if (!res.equals("1000")) {
                            rtn = -14004;
                            Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,mDomain);
                            Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                            if (rpEventSender != null) {
                                rpEventSender.setErrorMessage("JSON format invalid.");
                                rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                            }
                            return rtn;
                        }
                    } catch (JSONException e) {
                        rtn = -14004;
                        Logger.error(TAG, "GetRPCookieTaskExecutor.doInBackground", this, e);
                        Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                        if (rpEventSender != null) {
                            rpEventSender.setException(e);
                            rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                        }
                        return rtn;
                    }

                    if (setCookie != null) {
                        for (String cookie: setCookie) {
                            // String.matches tests the whole value, so this accepts any cookie
                            // that starts with g_smt_pasrp. Only the first such cookie is kept. If
                            // none is present, the result is still 0 but the cookie stays null.
                            if (cookie.matches("g_smt_pasrp.*")) {
                                mCookie = removeSameSite(cookie, mContext);
                                break;
                            }
                        }
                    }
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground", rtn, mDomain);
                    Logger.exit(TAG, "GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                } else if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) { // 403
                    rtn = -14001;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                } else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR ||
                        statusCode == 503) { //500   //503
                    rtn = -14002;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                } else {
                    rtn = -14004;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                }
            } finally {
                if (rpEventSender != null) {
                    rpEventSender.eventSend(mContext);
                }
            }
        }

        @Override
        public void onPostExecute(Integer integer) {
            // Called with the domain even on failure. The cookie is non-null only when the result
            // is 0 and a matching cookie was found.
            mCallback.onComplete(mDomain, integer, mCookie);
        }

    }
}
