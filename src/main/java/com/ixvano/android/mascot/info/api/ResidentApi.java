/*
 * Fetches resident notification content from the front server with one GET request. getContent
 * builds a request with a single header, a URL from FrontApiConfig and the GET method, and runs it
 * through HttpClient with a StringHttpResponse. The body is read twice: once as a ResponseCode to
 * check success, and once through ResidentContent.parseApiResponse. Invalid arguments are logged
 * as a warning and give null, as do a failed connection, a missing result and a non-zero response
 * code.
 */
package com.ixvano.android.mascot.info.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.api.data.ResponseCode;
import com.ixvano.android.mascot.info.net.HttpClient;
import com.ixvano.android.mascot.info.net.HttpRequest;
import com.ixvano.android.mascot.info.net.response.StringHttpResponse;
import com.ixvano.android.mascot.info.resident.data.ResidentContent;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;

/**
 * Class ResidentApi.
 */
public class ResidentApi {

    /**
     * クラス名.
     */
    private static final String CLASS_NAME = "";

    private static final String PATH_GET_CONTENT = "";

    /**
     * Returns Resident value.
     *
     * @param context Context value.
     * @param isAdmin request value; must not be empty.
     * @return {@link ResidentContent Resident value}
     */
    public static ResidentContent getContent(Context context, String isAdmin) {
        // A null context or an empty or null isAdmin returns null without any network access,
        // after logging a warning.
        if (context == null || TextUtils.isEmpty(isAdmin)) {
            // Builds the warning message from two decoded parts
            CharSequence[] messages = new CharSequence[2];
            // The warning text is assembled from two parts produced through TimerTextHelper and
            // XorStringDecoder, placed into messages and joined by TextUtils.concat.
            int flag = Integer.parseInt("");
            int secondIndex = 0;
            int secondKey = 1;
            CharSequence[] target;
            int firstKey;
            int firstIndex;
            if (flag != 0) {
                target = null;
                firstKey = 1;
                firstIndex = 1;
            } else {
                firstKey = TimerTextHelper.seed();
                target = messages;
                firstIndex = 0;
            }
            String first;
            if (firstKey * 4 % firstKey == 0) {
                first = "";
            } else {
                first = TimerTextHelper.decode("", 14);
            }
            int step;
            String state;
            if (Integer.parseInt("") != 0) {
                step = 7;
                state = "";
            } else {
                first = TimerTextHelper.decode(first, 45);
                step = 3;
                state = "";
            }
            if (step != 0) {
                target[firstIndex] = first;
                target = messages;
                state = "";
                secondIndex = 1;
            }
            int factor;
            int divisor;
            if (Integer.parseInt(state) != 0) {
                factor = 1;
                divisor = 1;
                secondIndex = 1;
            } else {
                secondKey = TimerTextHelper.seed();
                factor = 5;
                divisor = secondKey;
            }
            String second;
            if (secondKey * factor % divisor != 0) {
                second = XorStringDecoder.decode(91, "");
            } else {
                second = "";
            }
            target[secondIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.decode(second, 3135) : second;
            MascotLog.warning(TextUtils.concat(messages).toString());
            return null;
        }
        // Exactly one header is sent; its name and value are computed at run time from
        // TimerTextHelper seeds.
        HashMap<String, String> headers = new HashMap<String, String>();
        int nameKey = TimerTextHelper.seed();
        String headerName = TimerTextHelper.decode(nameKey * 4 % nameKey == 0 ? ""
                : XorStringDecoder.decode(104,
                ""),
                78);
        int valueKey = TimerTextHelper.seed();
        headers.put(headerName,
                TimerTextHelper.decode(valueKey * 4 % valueKey != 0 ? TimerTextHelper.decode("", 49)
                : "", 4));

        HttpRequest.Builder builder;
        if (Integer.parseInt("") != 0) {
            builder = null;
        } else {
            builder = new HttpRequest.Builder();
        }
        builder.setHeaders(headers);

        // FrontApiConfig keeps only the scheme, host and port of FRONT_URL, so the computed path
        // replaces any path in that base. getUrl yields null only on FrontApiConfigParseException.
        FrontApiConfig config = new FrontApiConfig();
        int pathKey = TimerTextHelper.seed();
        builder.setUrl(config.getUrl(TimerTextHelper.decode(pathKey * 5 % pathKey == 0
                ? ""
                : TimerTextHelper.decode("", 4), 73)));

        if (Integer.parseInt("") == 0) {
            builder.setMethod(HttpRequest.Method.GET);
        }

        // HttpClient is given the application context, the built request and a new
        // StringHttpResponse, and the result of execute is cast back to StringHttpResponse.
        HttpClient<StringHttpResponse> httpClient = new HttpClient<StringHttpResponse>
            (context.getApplicationContext(), builder.build(), new StringHttpResponse());
        int requestKey = TimerTextHelper.seed();
        StringHttpResponse response = (StringHttpResponse) httpClient.execute(
                TimerTextHelper.decode(requestKey * 2 % requestKey
                != 0 ? TimerTextHelper.decode("", 22)
                : "", 6));
        // A connection failure and a missing result are reported only as null, which the caller
        // cannot tell apart from bad arguments.
        if (!response.isConnected()) return null;
        if (!response.isResult()) return null;
        Gson gson = new Gson();
        int step = 14;
        String resultJson;
        if (Integer.parseInt("") != 0) {
            resultJson = null;
        } else {
            // The raw body is read as a string and parsed twice: first into ResponseCode here,
            // then in full by ResidentContent.parseApiResponse if the code is zero.
            resultJson = (String) response.getResultData();
            step = 2;
        }
        ResponseCode responseCode = step != 0 ? gson.fromJson(resultJson, ResponseCode.class) : null;
        // Any non-zero responseCode, for example 1, means the body never reaches ResidentContent
        // and the method returns null.
        if(responseCode.responseCode != 0) return null;
        // getResultData is read again rather than reusing resultJson, and is passed with the
        // context to ResidentContent.parseApiResponse.
        return ResidentContent.parseApiResponse(context, (String) response.getResultData());
    }
}
