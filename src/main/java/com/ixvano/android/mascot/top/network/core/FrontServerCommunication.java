/*
 * Performs GET requests against the front server, but only when a cookie is present, and reports
 * each outcome through a single GeneralHttpTaskListener. requestGet checks connectivity first,
 * then requires a cookie from GetAuthentication, then turns the request parameters into a query
 * string and hands the URL to its own GeneralHttpTask. The task's result comes back through
 * onComplete, which forwards it to the caller. Early failures skip the task and are posted to the
 * main looper, so every outcome reaches the caller asynchronously on the main thread. The stored
 * callback is shared by all these paths, and cancel clears it, which silences any result not yet
 * delivered.
 */
package com.ixvano.android.mascot.top.network.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.data.FrontServerRequestParam;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FrontServerCommunication implements GeneralHttpTask.GeneralHttpTaskListener {
    private static final String CLASS_NAME = "";
    private Context mContext = null;
    private GeneralHttpTask mGeneralHttpTask = null;
    /**
     * Set by each requestGet call and read only at delivery time, so cancel() or a newer
     * requestGet changes where a still-pending result goes.
     */
    private GeneralHttpTask.GeneralHttpTaskListener mCallback = null;

    public FrontServerCommunication(Context context) {
        mContext = context;
        mGeneralHttpTask = new GeneralHttpTask(mContext, this);
    }

    /**
     * Returns 0 when a request may be sent, -1 when there is no context or no ConnectivityManager,
     * and -2 when no network is available.
     */
    private static int checkNetwork(Context context) {
        if (context == null) {
            return -1;
        }
        // On API 29 and later ApplicationContext.isNetworkConnect decides; on older versions only
        // a null active NetworkInfo counts as offline.
        if (Build.VERSION.SDK_INT >= 29) {
            if (!ApplicationContext.isNetworkConnect(context)) {
                return -2;
            }
        }
        else {
            int decodeKey = TimerTextHelper.insert();
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(TimerTextHelper.insert(decodeKey
                    * 5 % decodeKey == 0 ? ""
                    : XorStringDecoder.lastIndexOf(87, ""), 1045));
            if (cm == null) {
                return -1;
            }

            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return -2;
            }
        }

        return 0;
    }

    /**
     * Appends the request parameters to the URL as a query, keeping the iteration order of the
     * parameter map; with a null param or a null map the URL is returned unchanged.
     */
    private static String convertUri(String url, FrontServerRequestParam param)
    {
        if (param != null) {
            Map<String, Object> urlParam = param.getParams();
            if (urlParam != null) {
                Map<String, String> params = new LinkedHashMap();
                Iterator iterator = urlParam.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = (Map.Entry) iterator.next();
                    String key = entry.getKey();
                    String value = null;
                    // Non-null values are sent as their toString() text; a null value is replaced
                    // by a string built through XorStringDecoder, so every key still appears in
                    // the query.
                    if (entry.getValue() != null) {
                        value = entry.getValue().toString();
                    }

                    if (value == null) {
                        int decodeKey = XorStringDecoder.lastIndexOf();
                        value = XorStringDecoder.lastIndexOf(116,
                                decodeKey * 4 % decodeKey != 0
                                ? XorStringDecoder.lastIndexOf(54, "")
                                : "");
                    }

                    params.put(key, value);
                }

                url = UrlSchemeParseUtils.appendQuery(url, params);
            }
        }

        return url;
    }

    /**
     * Returns null instead of throwing if reading FRONT_URL raises a NullPointerException, so
     * callers must handle a null URL.
     */
    public static String getFrontServerUrl() {
        String result = "";

        try {
            result = NetworkConfig.FRONT_URL;
        }
        catch (NullPointerException e) {
            result = null;
        }
        return result;
    }

    public static String getFrontServerUrlMinusOne() {
        String result = "";

        result = NetworkConfig.FRONT_URL_MINUS_ONE;

        return result;
    }

    /**
     * Clears the callback before cancelling the task, so neither an already posted early failure
     * nor a late task result reaches the old caller.
     */
    public void cancel() {
        mCallback = null;
        mGeneralHttpTask.cancel();
    }

    public void requestGet(String url, FrontServerRequestParam param, GeneralHttpTask.GeneralHttpTaskListener callback) {
        mCallback = callback;

        // A non-zero status is delivered as both result and response code, for example -2 and -2
        // when offline.
        final int networkStatus = checkNetwork(mContext);
        if (networkStatus != 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (mCallback != null) {
                        mCallback.onComplete(networkStatus, networkStatus, (String)null);
                    }

                }
            });
        }
        else {
            //cookieが無い場合、リクエストを送らない
            GetAuthentication ga = new GetAuthentication();
            // Reported as result -10 with response 400, the same result code the task uses for
            // failed requests.
            if(ga.getCookie(mContext) == null){
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onComplete(-10, HttpURLConnection.HTTP_BAD_REQUEST, (String)null);
                        }
                    }
                });
            }else {
                String strParameters = convertUri(url, param);
                // A null URL after conversion is reported as -10 with -3, the pair the task also
                // uses for failures without an HTTP status.
                if (strParameters != null) {
                    mGeneralHttpTask.executeGet(strParameters);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            if (FrontServerCommunication.this.mCallback != null) {
                                FrontServerCommunication.this.mCallback.onComplete(-10, -3, (String) null);
                            }

                        }
                    });
                }
            }
        }

    }

    /**
     * Receives the task's result on the main thread and forwards it; after cancel() the null
     * callback drops it.
     */
    public void onComplete(int resultCode, int responseCode, String responseData) {
        if (mCallback != null) {
            mCallback.onComplete(resultCode, responseCode, responseData);
        }
    }
}
