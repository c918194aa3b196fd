package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import androidx.annotation.NonNull;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationManager {
    private static final String TAG;

    /**
     * These fields are static and shared by every task in this class. Each token task constructor
     * overwrites all of them, so the most recently built task sets the context, request and
     * callbacks that the shared background and post-execute steps read.
     */
    private static Context mContext = null;
    private static TokenRequest mRequest = null;
    private static ClientAuthentication mClientAuthentication = null;
    private static Clock mClock = null;
    private static String mIssuer = null;
    private static int mError;
    private static GetTokenCallback mGetTokenCallback = null;
    private static RefreshTokenCallback mRefreshTokenCallback = null;

    public interface RefreshTokenCallback {
        void onCompleteRefreshToken(int error);
    }

    public interface GetTokenCallback {
        void onCompleteGetToken(int error);
    }

    /**
     * Posts the refresh token as JSON to the RP cookie OTP refresh endpoint. doInBackground
     * records a failure in mError and returns null. onPostExecute checks mError first and calls
     * the callback exactly once on every path.
     */
    public static class RpCookieOtpRefreshRequestTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {
        private final Uri mRpCookieOtpRefreshEndpointUri;
        private final String mRefreshTokenJwt;
        private final RefreshRPCookieOTPCallback mRefreshRpCookieOtpCallback;
        /**
         * This instance field hides the static mError of the outer class. Only this executor's own
         * result is recorded here.
         */
        protected int mError;
        protected final EventSender mApiEnd;

        public RpCookieOtpRefreshRequestTaskExecutor(Context context,
                                                     Uri rpCookieOtpRefreshEndpointUri,
                                                     String refreshTokenJwt,
                                                     RefreshRPCookieOTPCallback refreshRpCookieOtpCallback,
                                                     EventSender apiEnd) {
            Logger.construct(TAG, "RpCookieOtpRefreshRequestTaskExecutor", this,
                    context, rpCookieOtpRefreshEndpointUri, refreshTokenJwt, refreshRpCookieOtpCallback);

            // There is no instance context field, so this assigns the shared static mContext.
            // Building any other task afterwards replaces the context this executor uses.
            mContext = context;
            mRpCookieOtpRefreshEndpointUri = rpCookieOtpRefreshEndpointUri;
            mRefreshTokenJwt = refreshTokenJwt;
            mRefreshRpCookieOtpCallback = refreshRpCookieOtpCallback;
            mError = 0;
            mApiEnd = apiEnd;
        }

        /**
         * Error codes set here: -13003 for a revoked SSL check or HTTP 500/503. -13005 for HTTP
         * 400 or an unparsable body. -13001 for HTTP 403/409. -13004 for any IOException.
         */
        @Override
        public JSONObject doInBackground(Void... voids) {
            Logger.enter(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this);

            InputStream is = null;
            HttpURLConnection conn;
            JSONObject resConJson = null;
            EventSender conApiEnd = null;

            try {
                // check RevokedSSL
                if (!Utils.checkRevokedSsl(mContext,mRpCookieOtpRefreshEndpointUri.toString())){
                    mError = -13003;
                    Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                    // The revoke check fails before conApiEnd exists, so the finally block sends
                    // no connection event for this path. Only mApiEnd is annotated.
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                    }
                    return null;
                }
                // The start event is sent before connecting. The end event is built here but sent
                // only in the finally block, so it carries the status code or exception gathered
                // below.
                if (mApiEnd != null) {
                    conApiEnd = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                    conApiEnd.addServerParameter(mRpCookieOtpRefreshEndpointUri, null);
                    conApiEnd.addParameter("exp",JwtSignRsaKeyStoreUtil.getExp());
                    conApiEnd.eventSend(mContext);
                    conApiEnd = new EventSender(conApiEnd, EventSender.Type.CONNECTION_END);
                }
                conn = DefaultConnectionBuilder.INSTANCE.openConnection(mRpCookieOtpRefreshEndpointUri);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                JSONObject sendParam = new JSONObject();
                // The request body is a single JSON object, e.g. {"refresh_token":"<jwt>"}.
                sendParam.put("refresh_token", mRefreshTokenJwt);

                OutputStreamWriter osw = new OutputStreamWriter(conn.getOutputStream());
                osw.write(sendParam.toString());
                osw.flush();

                int responseCode = conn.getResponseCode();
                if(conApiEnd != null) {
                    conApiEnd.setHttpStatusCode(responseCode);
                }
                // Status codes mapped here return null without reading a body. The finally block
                // still closes the stream and sends the end event.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        mError = -13005;
                        Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                        Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                        return null;
                    } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN || responseCode == HttpURLConnection.HTTP_CONFLICT) {
                        mError = -13001;
                        Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                        Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                        return null;
                    } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR || responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                        mError = -13003;
                        Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                        Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                        return null;
                    }

                    is = conn.getErrorStream();
                } else {
                    is = conn.getInputStream();
                }

                // Any status other than 200, 400, 403, 409, 500 or 503 reaches here with the error
                // stream. Its body is parsed like a success body and judged in onPostExecute by
                // its result code.
                String responseString = Utils.readInputStream(is);
                resConJson = new JSONObject(responseString);
                Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                if (conApiEnd != null) {
                    conApiEnd.addServerRespons(resConJson, EventSender.ServerResponse.RPC_EXCEPTS);
                }
                return resConJson;
            } catch (IOException e) {
                Logger.error(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, e);
                mError = -13004;
                if(conApiEnd != null){
                    conApiEnd.setException(e);
                    conApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                }
            } catch (JSONException e) {
                Logger.error(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, e);
                mError = -13005;
                if(conApiEnd != null){
                    conApiEnd.setException(e);
                    conApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                }
            } finally {
                // is stays null when an early return or exception happens before a stream is
                // taken.
                Utils.closeQuietly(is);
                if(conApiEnd != null) {
                    conApiEnd.eventSend(mContext);
                }
            }

            // Reached only after an IOException or JSONException, with mError already set.
            Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, null);
            return null;
        }

        @Override
        public void onPostExecute(JSONObject resJson) {
            Logger.enter(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this, resJson);
            int error = 0;
            // A background error takes precedence, so resJson is not examined when mError is
            // non-zero.
            if (mError != 0) {
                error = mError;
                mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this);
                return;
            }
            try {
                // A null result with mError still 0 is reported as -13005.
                if (resJson == null) {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                    }
                    error = -13005;
                    mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                    Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this);
                    return;
                }

                // A missing "result" object or "code" string throws JSONException, which is
                // reported as -13005.
                String code = resJson.getJSONObject("result").getString("code");
                // Success needs code "1000" and a non-empty "rpotp". The && stops at a different
                // code, so a missing "rpotp" then yields -13003 rather than -13005. With code
                // "1000", a missing "rpotp" throws and yields -13005.
                if (code.equals("1000") && !TextUtils.isEmpty(resJson.getString("rpotp"))) {
                    setRpOtp(resJson.getString("rpotp"));
                    // error is still 0 here, so the callback receives 0 on success.
                    mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                } else {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                    }
                    error = -13003;
                    mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this, e);
                if(mApiEnd != null){
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                }
                error = -13005;
                mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
            }

            Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this);
        }
    }

    /**
     * Holds no state of its own. The constructor stores everything in the static fields of the
     * outer class and resets the shared mError to 0, and both callbacks are handed to the shared
     * post-execute step.
     */
    public static class TokenRequestTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {

        public TokenRequestTaskExecutor(Context context, TokenRequest request, @NonNull ClientAuthentication clientAuthentication,
                                        Clock clock, String issuer,
                                        GetTokenCallback getTokenCallback, RefreshTokenCallback refreshTokenCallback) {
            mContext = context;
            mRequest = request;
            mClientAuthentication = clientAuthentication;
            mClock = clock;
            mIssuer = issuer;
            mGetTokenCallback = getTokenCallback;
            mRefreshTokenCallback = refreshTokenCallback;
            mError = 0;
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            return commonDoInBackground();
        }

        @Override
        public void onPostExecute(JSONObject resJSON) {
            commonOnPostExecute(resJSON);
        }
    }

    /**
     * Same setup as TokenRequestTaskExecutor, but it runs on AsyncTask instead of
     * AsyncTaskExecutor. Both write the same static fields, so two token requests built before
     * either finishes share one set of values.
     */
    public static class TokenRequestTask extends AsyncTask<Void, Void, JSONObject> {

        public TokenRequestTask(Context context, TokenRequest request, @NonNull ClientAuthentication clientAuthentication,
                                Clock clock, String issuer,
                                GetTokenCallback getTokenCallback, RefreshTokenCallback refreshTokenCallback) {
            mContext = context;
            mRequest = request;
            mClientAuthentication = clientAuthentication;
            mClock = clock;
            mIssuer = issuer;
            mGetTokenCallback = getTokenCallback;
            mRefreshTokenCallback = refreshTokenCallback;
            mError = 0;
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            return commonDoInBackground();
        }

        @Override
        public void onPostExecute(JSONObject resJSON) {
            commonOnPostExecute(resJSON);
        }
    }

    public interface RefreshRPCookieOTPCallback {
        void onCompleteRefreshRPCookieOTP(int errorCode);
    }

    public interface GetRPCookieCallback {
        void onCompleteGetRPCookie(int errorCode, Map<String, Integer> typeMap, Map<String, String> valueMap);
    }

    public interface GetRPCookieTaskCallback {
        void onComplete(String duid, int errorCode, String value);
    }

    public interface GetRPCookieValueMultiCallback {
        void onCompleteGetRPCookieValueMulti(int errorCode, Map<String, String> valueMap);
    }

    public interface RefreshRPCookieOTPMultiCallback {
        void onCompleteRefreshRPCookieOTPMulti(int errorCode);
    }

    public interface GetUserInfoCallback {
        void onCompleteGetUserInfo(JSONObject jsonObject, int errorCode);
    }

    /**
     * Multi-account form of the refresh. The request and error mapping are inherited, but the
     * result updates the stored entry for mId instead of calling setRpOtp.
     */
    public static class RpCookieOtpRefreshMultiRequestTaskExecutor extends RpCookieOtpRefreshRequestTaskExecutor {
        private final String mId;
        private final RefreshRPCookieOTPMultiCallback mRefreshRpCookieOtpMultiCallback;

        public RpCookieOtpRefreshMultiRequestTaskExecutor(Context context, String id,
                                                          Uri rpCookieOtpRefreshEndpointUri,
                                                          String refreshTokenJwt,
                                                          RefreshRPCookieOTPMultiCallback refreshRpCookieOtpMultiCallback,EventSender apiEnd) {
            // The base callback is passed as null. Results are reported only through the multi
            // callback in the override below.
            super(context, rpCookieOtpRefreshEndpointUri, refreshTokenJwt, null,apiEnd);
            Logger.construct(TAG, "RpCookieOtpRefreshMultiRequestTaskExecutor", this,
                    context, id, rpCookieOtpRefreshEndpointUri,
                    refreshTokenJwt,
                    refreshRpCookieOtpMultiCallback);

            mId = id;
            mRefreshRpCookieOtpMultiCallback = refreshRpCookieOtpMultiCallback;
        }

        @Override
        public void onPostExecute(JSONObject resJson) {
            Logger.enter(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this, resJson);
            int error = 0;
            if (mError != 0) {
                error = mError;
                mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                Logger.exit(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this);
                return;
            }
            try {
                if (resJson == null) {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute");
                    }
                    error = -13005;
                    mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                    Logger.exit(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this);
                    return;
                }

                String code = resJson.getJSONObject("result").getString("code");
                if (code.equals("1000") && !TextUtils.isEmpty(resJson.getString("rpotp"))) {
                    // The existing entry for mId supplies the auth state and alias. Only the OTP
                    // is replaced in the refreshed entry.
                    RpCookieMultiData rawGetData = RpCookieMultiManager.getInstance(mContext).getDaccountIdData(mId);

                    RpCookieMultiData refreshData = new RpCookieMultiData(resJson.getString("rpotp"),
                            rawGetData.getRpAuthState(),
                            rawGetData.getAlias());

                    // The stored data is updated before the callback runs, so the callback already
                    // sees the new OTP.
                    RpCookieMultiManager.getInstance(mContext).refreshData(mId, refreshData);
                    mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                } else {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute");
                    }
                    error = -13003;
                    mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this, e);
                if(mApiEnd != null){
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute");
                }
                error = -13005;
                mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
            }

            Logger.exit(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this);
        }
    }
}
