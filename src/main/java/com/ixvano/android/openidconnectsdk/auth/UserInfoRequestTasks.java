/*
 * Fetches user info for an access token on a background thread and reports either the parsed
 * result or a numeric error code to a callback. The constructor stores the request values and
 * starts one of two task classes at once, chosen by platform version. Both task classes hand the
 * work to commonDoInBackground for the network call and to commonOnPostExecute for delivery.
 * Failures are recorded in the shared mError field rather than thrown, and the delivery step
 * checks that field before it looks at the returned JSON. A connection-start event is sent before
 * the request and a connection-end event after it.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.SignatureException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequestTasks {
    /**
     * All request state belongs to this instance, so each constructor call keeps its own values
     * that both task classes read.
     */
    Context mContext;
    Uri mUserInfoEndpoint;
    private String mAccessToken;
    private AuthorizationManager.GetUserInfoCallback mCallback;
    /**
     * Zero means success. The background step writes a non-zero code here, and the post-execute
     * step reads it, where it takes priority over any returned JSON.
     */
    private int mError;

    public UserInfoRequestTasks(final Context context,
                                final Uri userInfoEndpoint,
                                final String accessToken,
                                final AuthorizationManager.GetUserInfoCallback callback) {
        mContext = context;
        mUserInfoEndpoint = userInfoEndpoint;
        mAccessToken = accessToken;
        mCallback = callback;
        // Resetting to zero means the callback reports success unless a background step sets a
        // code.
        mError = 0;

        // Android R and later run through AsyncTaskExecutor and older versions through AsyncTask;
        // both call the same methods.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new UserInfoRequestTaskExecutor().execute();
        } else {
            new UserInfoRequestTask().execute();
        }
    }

    /**
     * Returns the parsed body, or null with mError set, on every path that reaches a return. The
     * callback is never called here; that happens in commonOnPostExecute.
     */
    private JSONObject commonDoInBackground() {
        EventSender event = null;
        InputStream is = null;
        HttpURLConnection conn = null;

        try {
            // Check revoked ssl certificate
            if(!Utils.checkRevokedSsl(mContext, mUserInfoEndpoint.toString())) {
                Logger.debug("SSL revoked chekck error");
                mError = -3004;
                return null;
            }

            // Add userinfo start event
            {
                EventSender start = EventSender.getUserInfo(EventSender.Type.CONNECTION_START);
                start.addServerParameter(mUserInfoEndpoint, null);
                start.eventSend(mContext);
            }

            // The end event is created before the connection opens so the catch blocks can attach
            // the exception. The finally block sends it on every later path, including the early
            // returns for 400, 401 and 403.
            event = EventSender.getUserInfo(EventSender.Type.CONNECTION_END);
            conn = DefaultConnectionBuilder.INSTANCE.openConnection(mUserInfoEndpoint);
            conn.setRequestProperty("Authorization", "Bearer " + mAccessToken);
            // With redirects off, a 3xx response falls into the non-2xx branch below, and any body
            // it has is read from the error stream and parsed.
            conn.setInstanceFollowRedirects(false);

            event.setHttpStatusCode(conn.getResponseCode());

            if(conn.getResponseCode() >= 200 && conn.getResponseCode() < 300) {
                //for UserInfo
                is = conn.getInputStream();
            } else {
                is = conn.getErrorStream();
                // For 400, 401 and 403 the code comes from the authenticate header, not the body.
                // For example, a 401 with "invalid_token" gives -3001, and any unrecognised value
                // gives -3009.
                if(conn.getResponseCode() == 400) {
                    //for UserInfo
                    String error = Utils.getAuthenticateHeaderError(conn);
                    if ("invalid_request".equals(error)) {
                        mError = -3000;
                        return null;
                    } else {
                        mError = -3009;
                        return null;
                    }

                } else if (conn.getResponseCode() == 401) {
                    //for UserInfo
                    String error = Utils.getAuthenticateHeaderError(conn);
                    if ("invalid_client".equals(error)) {
                        mError = -3002;
                        return null;
                    } else if ("invalid_token".equals(error)) {
                        mError = -3001;
                        return null;
                    } else {
                        mError = -3009;
                        return null;
                    }
                } else if (conn.getResponseCode() == 403) {
                    //for UserInfo
                    String error = Utils.getAuthenticateHeaderError(conn);
                    if ("insufficient_scope".equals(error)) {
                        mError = -3003;
                        return null;
                    } else {
                        mError = -3009;
                        return null;
                    }

                } else {
                    is = conn.getErrorStream();
                }
            }

            // Other non-2xx statuses, such as 500, also reach this line with the error-stream
            // body, so an error JSON in that body is handled later by commonOnPostExecute.
            return Utils.parseJWT(Utils.readInputStream(is));

        } catch (IOException ex) {
            Logger.debugWithStack(ex, "Failed to complete userInfo request");
            mError = -2;
            if (event != null) {
                event.setException(ex);
                event.setMethodName("commonDoInBackground");
            }

        } catch (ParseException ex) {
            Logger.debugWithStack(ex, "Failed to complete userInfo request");
            mError = -3006;
            if (event != null) {
                event.setException(ex);
                event.setMethodName("commonDoInBackground");
            }

        } catch (SignatureException ex) {
            Logger.debugWithStack(ex, "Failed to complete userInfo request");
            mError = -3005;
            if (event != null) {
                event.setException(ex);
                event.setMethodName("commonDoInBackground");
            }
        } finally {
            // This block also runs after the early returns above, so the stream is closed, the
            // connection is dropped and the end event is sent on those paths too.
            Utils.closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
            if (event != null) {
                event.eventSend(mContext);
            }
        }
        return null;
    }

    /**
     * A body that parsed but contains an "error" member is still a failure. For example,
     * {"error":"x"} is mapped by byString to an exception whose code goes to the callback with
     * null user info.
     */
    private void commonOnPostExecute(JSONObject userinfo) {
        if(mError != 0) {
            mCallback.onCompleteGetUserInfo(null, mError);
            return;
        }

        if(userinfo.has("error")) {
            AuthorizationException ex;
            try {
                ex = AuthorizationException.UserInfoRequestErrors.byString(userinfo.getString("error"));
            } catch (JSONException jex) {
                Logger.debugWithStack(jex, "Failed to complete userInfo request");
                // If the "error" value cannot be read as a string, the generic -3009 code is
                // reported instead.
                mCallback.onCompleteGetUserInfo(null, -3009);
                return;
            }
            mCallback.onCompleteGetUserInfo(null, ex.code);
            return;
        }

        // Zero as the second argument signals success to the callback.
        mCallback.onCompleteGetUserInfo(userinfo, 0);
    }

    /**
     * The task classes are non-static inner classes, so they share the enclosing instance's
     * fields. Their private constructors mean only the outer constructor creates them.
     */
    public class UserInfoRequestTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {
        private UserInfoRequestTaskExecutor() {}

        @Override
        public JSONObject doInBackground(Void... params) {
            return commonDoInBackground();
        }

        @Override
        public void onPostExecute(JSONObject userinfo) {
            commonOnPostExecute(userinfo);
        }
    }

    public class UserInfoRequestTask extends AsyncTask<Void, Void, JSONObject> {
        private UserInfoRequestTask() {}

        @Override
        public JSONObject doInBackground(Void... params) {
            return commonDoInBackground();
        }

        @Override
        public void onPostExecute(JSONObject userinfo) {
            commonOnPostExecute(userinfo);
        }
    }
}
