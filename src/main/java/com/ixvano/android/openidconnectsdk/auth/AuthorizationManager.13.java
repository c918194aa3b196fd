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
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AuthorizationManagerクラスです。
 */
public class AuthorizationManager {

    private static final String TAG;
    private static Context mContext;

    /**
     * LogoutRPCookieRequestTaskExecutor
     *
     * ＜API種別＞内部メソッド
     *
     * 指定があった場合に、内部で：RPCookieのログアウトリクエスト送信するAsyncTaskExecutorです。
     *
     */
    public static class LogoutRPCookieRequestTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {

        /**
         * LogoutRPCookieRequestTaskExecutorのコンストラクタ
         *
         * ＜API種別＞内部メソッド
         *
         * 指定があった場合に、内部でRPCookieのログアウトリクエスト送信するAsyncTaskExecutorのコンストラクタです。
         *
         * @param logoutRpCookieEndpointUri RPCookieのログアウトエンドポイント
         * @param refreshTokenJwt           Refreshトークン
         * @param callback                  実行結果を返すコールバックインターフェースです。
         */
        public LogoutRPCookieRequestTaskExecutor(Context context, Uri logoutRpCookieEndpointUri, String refreshTokenJwt, com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, EventSender apiEnd) {
            Logger.construct(TAG, "LogoutRPCookieRequestTaskExecutor", this, context, logoutRpCookieEndpointUri, refreshTokenJwt, callback);
            // This static field is shared by every executor, so each construction replaces the
            // context that all later doInBackground calls use for the SSL check and event sending.
            AuthorizationManager.mContext = context;
            mLogoutRpCookieEndpointUri = logoutRpCookieEndpointUri;
            mRefreshTokenJwt = refreshTokenJwt;
            mCallback = callback;
            mApiEnd = apiEnd;
            // Zero means no error. Any nonzero value set during doInBackground is passed to the
            // callback unchanged.
            mError = 0;
        }
        private final Uri mLogoutRpCookieEndpointUri;
        private final String mRefreshTokenJwt;
        private final com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback mCallback;
        private final EventSender mApiEnd;
        private int mError;

        @Override
        public JSONObject doInBackground(Void... params) {
            Logger.enter(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this);
            HttpURLConnection tHttpURLConnection = null;
            InputStream in = null;
            JSONObject json = null;
            EventSender apiEnd = null;

            try {
                // The revoked-certificate check runs before any event is sent or any connection is
                // opened. On failure it only records -16003 and an error message, and
                // onPostExecute reports that code.
                if (!Utils.checkRevokedSsl(mContext, mLogoutRpCookieEndpointUri.toString())) {
                    mError = -16003;
                    Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                    if(null != mApiEnd) {
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                    }
                    return null;
                }
                if (null != mApiEnd) {
                    // Connection events are produced only when the caller supplied mApiEnd. The
                    // start event is sent before connecting, and the end event is derived from it
                    // so the two stay linked.
                    EventSender apiStart = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                    apiStart.addServerParameter(mLogoutRpCookieEndpointUri, null);
                    apiStart.addParameter("exp", JwtSignRsaKeyStoreUtil.getExp());
                    apiStart.eventSend(mContext);
                    apiEnd = new EventSender(apiStart, EventSender.Type.CONNECTION_END);
                }
                tHttpURLConnection = DefaultConnectionBuilder.INSTANCE.openConnection(mLogoutRpCookieEndpointUri);
                tHttpURLConnection.setRequestMethod("POST");
                tHttpURLConnection.setRequestProperty("Content-Type", "application/json");
                tHttpURLConnection.setDoOutput(true);
                // The request body is a JSON object with a single "refresh_token" field holding
                // the supplied JWT.
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("refresh_token", mRefreshTokenJwt);
                OutputStreamWriter streamWriter = new OutputStreamWriter(tHttpURLConnection.getOutputStream());
                streamWriter.write(jsonObj.toString());
                streamWriter.flush();
                // レスポンス受信
                int state = tHttpURLConnection.getResponseCode();
                if(apiEnd != null) {
                    apiEnd.setHttpStatusCode(state);
                }

                // Status mapping: 400 gives -16005, 403 gives -16006, and 500 or 503 give -16003,
                // all without reading a body. Any other non-200 status falls through, and its
                // error stream is parsed as JSON like a normal reply.
                if (state != HttpURLConnection.HTTP_OK) {
                    switch (state) {
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            mError = -16005;
                            Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                            return null;
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            mError = -16006;
                            Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                            return null;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            mError = -16003;
                            Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                            return null;
                        default:
                            in = tHttpURLConnection.getErrorStream();
                            break;
                    }
                } else {
                    in = tHttpURLConnection.getInputStream();
                }
                json = new JSONObject(Utils.readInputStream(in));	// json文字列をJSONObjectに変換
                if(apiEnd != null) {
                    apiEnd.addServerRespons(json, EventSender.ServerResponse.RPC_EXCEPTS);
                }
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, json);
            } catch(IOException e) {
                Logger.error(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, e);
                // Connection, write and read failures all map to -16004.
                mError = -16004;
                if(apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                return null;
            } catch(JSONException e) {
                // This catches both a response body that is not valid JSON and a failure to build
                // the request body, and maps them to -16005.
                Logger.error(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, e);
                mError = -16005;
                if(apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                return null;
            } finally {
                // The finally block also runs on the early status-code returns inside the try, so
                // the stream is closed and the CONNECTION_END event is sent on those paths too.
                // The revoked-SSL path returns before apiEnd exists, so it sends no end event.
                Utils.closeQuietly(in);
                if(apiEnd != null) {
                    apiEnd.eventSend(mContext);
                }
            }
            return json;
        }

        @Override
        public void onPostExecute(JSONObject json) {
            Logger.enter(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this, json);
            // A nonzero code set in doInBackground takes precedence, and the returned JSON is not
            // examined.
            if(mError != 0) {
                Logger.debug(TAG, "onCompleteLogoutRPCookie", mError);
                mCallback.onCompleteLogoutRPCookie(mError);
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this);
                return;
            }

            try {
                // This path is reached only when doInBackground produced no JSON without setting
                // an error code, and it is reported as -16005.
                if(json == null) {
                    // RPCookieのログアウトエンドポイントのlogout処理が失敗した場合
                    Logger.debug(TAG, "onCompleteLogoutRPCookie", -16005);
                    if(mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                    }
                    mCallback.onCompleteLogoutRPCookie(-16005);
                    Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this);
                    return;
                }

                // A missing "result" object or "code" string throws JSONException, which is
                // reported as -16005. Only the exact string "1000" counts as success and yields 0.
                // Any other code yields -16003.
                JSONObject result_json = json.getJSONObject("result");
                // RPCookieのログアウトエンドポイントのlogout処理が成功の場合、それ以外は失敗の場合
                if (result_json.getString("code").equals("1000")) {
                    mCallback.onCompleteLogoutRPCookie(0);
                } else {
                    if(mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                    }
                    mCallback.onCompleteLogoutRPCookie(-16003);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this, e);
                if(mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                }
                mCallback.onCompleteLogoutRPCookie(-16005);
            }
            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this);
        }
    }

    /********************************
     * GetRPCookieValueTask
     ********************************/
    /**
     * GetRPCookieValueTask
     * RpCookieValueの値を取得します。
     */
    public interface GetRPCookieValueTaskCallback {
        /**
         * 取得結果を通知します。
         *
         * @param result 実行結果
         * @param data   RPCookie値
         */
        void onComplete(int result, Map<String, String> data);
    }

}
