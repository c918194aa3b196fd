package com.ixvano.android.openidconnectsdk.auth;
import android.content.Context;
import android.net.Uri;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationManager
{
    private static final String TAG;
    /**
     * The executor reads this for the revocation check and for sending events.
     */
    private static Context mContext;
    private static int mError;

    public interface GetRPCookieValueMultiTaskCallback
    {
        void onComplete(int error, Map<String, String> cookie);
    }

    /**
     * Posts the RP one-time value and the domain list to the endpoint, then reports through the
     * callback exactly once. Every failure path hands the callback a fresh empty map, never null,
     * so the error code is the only way to tell failure apart.
     */
    public static class GetRPCookieValueMultiTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject>
    {
        private final String mRpOtp;
        private final Uri mGetRpCookieValueEndpointUri;
        private final List<String> mDomains;
        private final GetRPCookieValueMultiTaskCallback mCallback;
        private final EventSender mApiEnd;
        /**
         * Shadows the outer static mError. Writes here never change AuthorizationManager.mError.
         */
        private int mError;
        private final HashMap<String, String> mCookie;

        public GetRPCookieValueMultiTaskExecutor(String rpotp,Uri uri, List<String> domains,
                                                 GetRPCookieValueMultiTaskCallback callback,
                                                 EventSender apiEnd)
        {
            Logger.construct(TAG, "GetRPCookieValueMultiTaskExecutor", this, rpotp, uri, domains, callback);
            mRpOtp = rpotp;
            mGetRpCookieValueEndpointUri = uri;
            mDomains = domains;
            mCallback = callback;
            mApiEnd = apiEnd;
            mError = 0;
            mCookie = new HashMap<>();
        }

        @Override
        public JSONObject doInBackground(Void... params)
        {
            Logger.enter(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this);
            InputStream in = null;
            // Created only when mApiEnd is set. Once created, the finally block sends it on every
            // later exit, including the early 400/403/500/503 returns. The revoked-SSL return
            // happens before it exists, so that path sends no connection event.
            EventSender apiEnd = null;

            try {
                // Checked before any event or connection is opened. A failed check shares -18003
                // with 500/503 and with a non-"1000" result code.
                if (!Utils.checkRevokedSsl(mContext, mGetRpCookieValueEndpointUri.toString())) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18003);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    if(mApiEnd != null) {
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.doInBackground");
                    }
                    return null;
                }

                if (mApiEnd != null) {
                    EventSender apiStart = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                    apiStart.addServerParameter(mGetRpCookieValueEndpointUri, null);
                    // The requested domains are recorded in the start event before the request is
                    // sent.
                    apiStart.addParameter("domains", mDomains);
                    apiStart.eventSend(mContext);

                    apiEnd = new EventSender(apiStart, EventSender.Type.CONNECTION_END);
                }

                HttpURLConnection connect =
                        DefaultConnectionBuilder.INSTANCE.openConnection(mGetRpCookieValueEndpointUri);
                connect.setRequestMethod("POST");
                connect.setRequestProperty("Content-Type", "application/json");
                connect.setDoOutput(true);

                JSONObject json = new JSONObject();
                json.put("rpotp", mRpOtp);
                JSONArray domains = new JSONArray(mDomains);
                json.put("domainList", domains);
                OutputStreamWriter osw = new OutputStreamWriter(connect.getOutputStream());
                osw.write(json.toString());
                osw.flush();

                int status = connect.getResponseCode();
                if (apiEnd != null) {
                    apiEnd.setHttpStatusCode(status);
                }
                // 400, 403, 500 and 503 fail without reading the body. Any other non-200 status
                // has its error body parsed as JSON and passed on, so its result code is judged in
                // onPostExecute.
                if (status == HttpURLConnection.HTTP_OK) {
                    in = connect.getInputStream();
                } else if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                    mError = -18006;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18006);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (status == HttpURLConnection.HTTP_FORBIDDEN) {
                    mError = -18001;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18001);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (status == HttpURLConnection.HTTP_INTERNAL_ERROR
                        || status == HttpURLConnection.HTTP_UNAVAILABLE) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18003);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    return null;
                } else {
                    in = connect.getErrorStream();
                }
                String jsonStr = Utils.readInputStream(in);
                json = new JSONObject(jsonStr);
                if (apiEnd != null){
                    apiEnd.addServerRespons(json, EventSender.ServerResponse.RPC_EXCEPTS);
                }

                Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, json);
                return json;
            } catch(IOException e) {
                Logger.error(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, e);
                mError = -18004;
                if (apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.doInBackground");
                }
            } catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, e);
                mError = -18005;
                if (apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.doInBackground");
                }
            } finally {
                Utils.closeQuietly(in);
                if (apiEnd != null) {
                    apiEnd.eventSend(mContext);
                }
            }
            Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
            return null;
        }

        @Override
        public void onPostExecute(JSONObject json)
        {
            Logger.enter(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this, json);

            // An error recorded in the background short-circuits here, before json is looked at.
            if (mError != 0) {
                mCallback.onComplete(mError, new HashMap<String, String>());
                Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this);
                return;
            }

            try {
                if (json == null) {
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute",
                            -18005);
                    mError = -18005;
                    if (mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.onPostExecute");
                    }
                    mCallback.onComplete(mError, new HashMap<String, String>());
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this);
                    return;
                }
                JSONObject result = json.getJSONObject("result");
                String code = result.getString("code");
                // Only the string "1000" counts as success. Any other code yields -18003.
                if (code.equals("1000")) {
                    JSONArray rpcookieValueList = json.getJSONArray("rpcookieValueList");
                    // An empty list still reports success, with error 0 and an empty map. If a
                    // domain repeats, the later entry overwrites the earlier one.
                    for(int i = 0; i < rpcookieValueList.length(); i++) {
                        JSONObject arg = rpcookieValueList.getJSONObject(i);
                        String domain = arg.getString("domain");
                        String value = arg.getString("value");
                        value = removeSameSite(value, mContext);
                        mCookie.put(domain, value);
                    }
                    // Passes the executor's own map, not a fresh one. This is the only path that
                    // can return entries.
                    mCallback.onComplete(mError, mCookie);
                } else {
                    mError = -18003;
                    if (mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.onPostExecute");
                    }
                    mCallback.onComplete(mError, new HashMap<String, String>());
                }

            }catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this, e);
                mError = -18005;
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.onPostExecute");
                }
                Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this);
                mCallback.onComplete(mError, new HashMap<String, String>());
            }

        }
    }

}
