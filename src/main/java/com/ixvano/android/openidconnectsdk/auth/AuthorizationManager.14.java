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

/**
 * 認証マネージャクラス
 *
 */
public class AuthorizationManager {

    /** ログ用のタグ */
    private static final String TAG;

    /** SDK内のContext */
    private static Context mContext;

    /** RPOTP */
    private static String sRpOtp;

    /** エラーコード */
    private static int mError;

    /**
     * RP Cookie value取得（複数）実行時のコールバックインタフェース
     */
    public interface GetRPCookieValueMultiTaskCallback {
        /**
         * RP Cookieの取得が完了した際に呼び出される。
         * @param errorCode エラーコード
         * @param cookies RP Cookieが格納された連想配列
         */
        void onComplete(int errorCode, Map<String,String> cookies);
    }

    /**
     * RP Cookie value取得実行時のコールバックインタフェース
     */
    public interface GetRPCookieValueTaskCallback {
        /**
         * RP Cookieの取得が完了した際に呼び出される。
         * @param errorCode エラーコード
         * @param cookies RP Cookieが格納された連想配列
         */
        void onComplete(int errorCode, Map<String,String> cookies);
    }

    /**
     * RP Cookie value取得実行クラス
     */
    public static class GetRPCookieValueTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {

        /** RPC取得endpoint */
        private final Uri mGetRpCookieValueEndpointUri;
        /** リクエストするドメイン */
        private final List<String> mDomains;
        /** コールバック */
        private final GetRPCookieValueTaskCallback mCallback;
        /** EventSenderのインスタンス*/
        private final EventSender mApiEnd;
        /** エラーコード */
        private int mError;
        /** RPCookie連想配列 */
        private final HashMap<String,String> mCookie;


        /**
         * コンストラクタ
         * @param getRpCookieValueEndpointUri RPC取得エンドポイントURI
         * @param domains リクエストするドメイン
         * @param callback コールバック
         * @param apiEnd EventSenderのインスタンス
         */
        public GetRPCookieValueTaskExecutor(Uri getRpCookieValueEndpointUri, List<String> domains,
                                            GetRPCookieValueTaskCallback callback, EventSender apiEnd) {
            Logger.construct(TAG, "GetRPCookieValueTaskExecutor", this, getRpCookieValueEndpointUri, domains,
                    callback);
            mGetRpCookieValueEndpointUri = getRpCookieValueEndpointUri;
            mDomains = domains;
            mCallback = callback;
            mApiEnd = apiEnd;
            // 0 means no error. Every failure path sets a negative code, and onPostExecute checks
            // only for 0.
            mError = 0;
            mCookie = new HashMap<>();
        }

        /**
         * バックグランド処理を実施する。
         * 
         * @param params 処理時に用いられるパラメータ
         * @return JSONObject
         */
        @Override
        public JSONObject doInBackground(Void... params) {
            Logger.enter(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this);

            InputStream is = null;
            EventSender eCe = null;
            String responseStr;
            HttpURLConnection connection;
            try {
                // The revocation check runs before any event or connection, so a rejected endpoint
                // sends no CONNECTION_START or CONNECTION_END event, and the caller sees -18003,
                // the same code as a 500 or 503.
                if (!Utils.checkRevokedSsl(mContext, mGetRpCookieValueEndpointUri.toString())) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    // mApiEnd is optional, so each use is null-checked. It only collects error
                    // details here and is never sent by this class.
                    if (mApiEnd != null) {
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                    }
                    return null;
                }

                // RP Cookie value取得のリクエスト送信 EventSender
                EventSender eCs = EventSender.getRPCookieValue(EventSender.Type.CONNECTION_START);
                eCs.addServerParameter(mGetRpCookieValueEndpointUri, null);
                eCs.addParameter("domains", mDomains);
                // The start event is sent before the connection opens, so it is sent even when the
                // request then fails.
                eCs.eventSend(mContext);

                // RP Cookie value取得のレスポンス受信 EventSender
                eCe = EventSender.getRPCookieValue(EventSender.Type.CONNECTION_END);

                connection = DefaultConnectionBuilder.INSTANCE.openConnection(mGetRpCookieValueEndpointUri);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);

                JSONObject postParam = new JSONObject();
                postParam.put("rpotp", sRpOtp);
                // The domains go into the request body in the order of the list.
                JSONArray jsonArray = new JSONArray(mDomains);
                postParam.put("domainList", jsonArray);

                OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream());
                osw.write(postParam.toString());
                osw.flush();

                int responseCode = connection.getResponseCode();
                eCe.setHttpStatusCode(responseCode);

                // Only 400, 403, 500 and 503 fail here. Any other status has its error-stream body
                // parsed like a success with mError still 0, so onPostExecute decides by the
                // body's result code.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    is = connection.getInputStream();
                } else if (responseCode == 400) {
                    mError = -18006;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (responseCode == 403) {
                    mError = -18001;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (responseCode == 500 || responseCode == 503) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    return null;
                } else {
                    is = connection.getErrorStream();
                }

                responseStr = Utils.readInputStream(is);
                // A body that is not a JSON object throws here and is reported as -18005.
                JSONObject jsonString = new JSONObject(responseStr);
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, jsonString);
                eCe.addServerRespons(jsonString, EventSender.ServerResponse.RPC_EXCEPTS);
                return jsonString;
            } catch (IOException e) {
                Logger.error(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, e);
                mError = -18004;
                if (eCe != null) {
                    eCe.setException(e);
                    eCe.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                return null;
            } catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, e);
                mError = -18005;
                if (eCe != null) {
                    eCe.setException(e);
                    eCe.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                return null;
            } finally {
                // Runs on every exit once eCe exists, including the early returns for 400, 403,
                // 500 and 503, so the CONNECTION_END event always carries the status code or the
                // exception.
                Utils.closeQuietly(is);
                if (eCe !=null) {
                    eCe.eventSend(mContext);
                }
            }

        }

        /**
         * doInBackgroundメソッドで取得したデータを引数とし、メインスレッドで後処理を行う
         * @param json バックグランド処理で取得した json
         */
        @Override
        public void onPostExecute(JSONObject json) {
            Logger.enter(TAG, "GetRPCookieValueTaskExecutor.onPostExecute", this, json);
            // 取得に成功した場合のみ RPCookie を返し、それ以外は空の連想配列を返す
            HashMap<String, String> cookies = new HashMap<>();
            try {
                // Parsing happens only when the background step left mError at 0. Any earlier
                // error code reaches the callback unchanged, with an empty map.
                if (mError == 0) {
                    if (json != null) {
                        JSONObject resultArray = json.getJSONObject("result");
                        // Any result code other than "1000" counts as a failure (-18003), even
                        // with a readable body.
                        if (resultArray.getString("code").equals("1000")) {
                            JSONArray jsonArray = json.getJSONArray("rpcookieValueList");
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject tmpJson = jsonArray.getJSONObject(i);
                                String domain = tmpJson.getString("domain");
                                String rpocookie = removeSameSite(
                                        tmpJson.getString("value"), mContext);
                                // If the response lists a domain twice, the later entry replaces
                                // the earlier one.
                                mCookie.put(domain, rpocookie);
                            }
                            // The map is handed over only after every entry is read. If an entry
                            // is malformed, the catch below leaves the caller an empty map, even
                            // though mCookie may already hold earlier entries.
                            cookies = mCookie;
                        } else {
                            mError = -18003;
                            if (mApiEnd != null) {
                                mApiEnd.setErrorMessage("JSON format invalid.");
                                mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                            }
                        }
                    } else {
                        mError = -18005;
                        Logger.debug(TAG, "GetRPCookieValueTaskExecutor.onPostExecute", mError);
                        if (mApiEnd != null) {
                            mApiEnd.setErrorMessage("JSON is null.");
                            mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueTaskExecutor.onPostExecute", this, e);
                mError = -18005;
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                }
            } finally {
                // Runs exactly once on every path, including a JSONException. The map is never
                // null, and mCallback has no null check, so a callback must be supplied.
                mCallback.onComplete(mError, cookies);
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.onPostExecute",this);
            }
        }
    }


}
