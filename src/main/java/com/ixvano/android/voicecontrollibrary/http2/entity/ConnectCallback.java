/*
 * Handles the asynchronous OkHttp result of the CONNECT request, sharing the frame facade and
 * event listener given at construction. A transport failure is logged and passed to the listener
 * as a VCLException. A response is logged, a header value matching a pattern is stored on the
 * facade as the cookie, and the status and body bytes go to the listener tagged CONNECT. A status
 * other than 200 also sets the facade's CONNECT cancel flag.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import com.ixvano.android.voicecontrollibrary.LogMessageBuilder;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.Http2APIEventListener;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import java.io.IOException;
import java.util.regex.Pattern;

public class ConnectCallback implements Callback {

    private static final String emptyPrefix = "";
    private static final String emptySuffix = "";
    /**
     * Assigned only by the constructor and never checked for null, so both callbacks depend on the
     * caller passing usable objects.
     */
    private Http2FrameFacade frameFacade = null;
    private Http2APIEventListener eventListener = null;

    public ConnectCallback(Http2FrameFacade frameFacade, Http2APIEventListener eventListener){
        this.frameFacade = frameFacade;
        this.eventListener = eventListener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        try {
            String logThisPosFmt = StringDecoder.toString("", 65);
            String logThisNegFmt = StringDecoder.toString("", 5);
            DcmLog.enter(logThisPosFmt, logThisNegFmt);
            DcmLog.error(StringDecoder.toString("", 23), StringDecoder.toString("", 102), StringDecoder.toString("", 5), e);
            this.eventListener.notifyFailure(new VCLException(e));
            DcmLog.exit(StringDecoder.toString("", 3), StringDecoder.toString("", 4));
        } catch (ConnectCallbackNullPointerException ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String logThisPosFmt = StringSlicer.substring(1287, "");
        String logThisNegFmt = StringSlicer.substring(6, "");
        DcmLog.enter(logThisPosFmt, logThisNegFmt);
        // The body is only measured here and is read later by bytes(); contentLength is -1 when
        // the length is unknown.
        DcmLog.debug(StringSlicer.substring(3591, ""), StringSlicer.substring(3, ""), new StringBuilder().append(StringSlicer.substring(-95, "")).append(response.body().contentLength()).toString());
        DcmLog.debug(StringSlicer.substring(6, ""), StringSlicer.substring(22, ""), new StringBuilder().append(StringSlicer.substring(134, "")).append(response.code()).toString());
        String logThisMsgTag = StringSlicer.substring(-19, "");
        String logThisMsgMethod = StringSlicer.substring(423, "");
        LogMessageBuilder.appendAndDebug(new StringBuilder().append(StringSlicer.substring(6, "")), response.message(), logThisMsgTag, logThisMsgMethod);
        // Stays null when no header name matches, leaving the facade's cookie untouched.
        String cookie = null;
        if(response.headers() != null){
            // パターンに一致するヘッダの値を取得する。
            Pattern pattern = Pattern.compile(StringSlicer.substring(693, ""), Pattern.CASE_INSENSITIVE);
            // Every matching name overwrites cookie, so the last match in the order names() yields
            // wins.
            for(String name : response.headers().names()){
                if(pattern.matcher(name).find()){
                    Headers headers = response.headers();
                    cookie = headers.get(name);
                    String logThisHdrFnd = StringSlicer.substring(98, "");
                    DcmLog.debug(logThisHdrFnd, StringSlicer.substring(3, ""), new StringBuilder().append(StringSlicer.substring(20, "")).append(cookie).toString());

                }
            }
        }
        if(cookie != null ) {
            // 区切り文字が含まれる場合はその左側を、含まれない場合は全量をセットする。
            if(cookie.indexOf("") > 0){
                frameFacade.setCookie(cookie.split("")[0]);
            }else {
                frameFacade.setCookie(cookie);
            }
        }
        try {
            // bytes() consumes the body, and the listener receives it before the status check, so
            // bodies of failed statuses are still delivered.
            this.eventListener.notifyResponseBody(MessageType.CONNECT, response.code(), response.body().bytes(), call);
            // Only exactly 200 counts as success; a 204, for example, still sets the cancel flag.
            if(response.code() != 200){
                DcmLog.debug(StringSlicer.substring(4, ""), StringSlicer.substring(58, ""), StringSlicer.substring(74, ""));
                this.frameFacade.putOkHttpClientCancelFlag(MessageType.CONNECT, true);
            }
        } catch (IOException ioEx) {
            // After either catch, control falls through to the closing exit log below.
            DcmLog.error(StringSlicer.substring(46, ""), StringSlicer.substring(95, ""), StringSlicer.substring(-25, ""), ioEx);
            DcmLog.exit(StringSlicer.substring(8, ""), StringSlicer.substring(6, ""));
            this.eventListener.notifyFailure(new VCLException(ioEx));
        } catch (VCLException vclEx) {
            DcmLog.error(StringSlicer.substring(1225, ""), StringSlicer.substring(17, ""), StringSlicer.substring(141, ""), vclEx);
            DcmLog.exit(StringSlicer.substring(4, ""), StringSlicer.substring(24, ""));
            // The caught VCLException is wrapped in a further VCLException before it is forwarded.
            this.eventListener.notifyFailure(new VCLException(vclEx));
        }
        DcmLog.exit(StringSlicer.substring(4, ""), StringSlicer.substring(134, ""));
    }
}
