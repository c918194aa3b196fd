/*
 * Throttles authentication requests per device. dcmAuth reads a timestamp from a private
 * preferences file and starts DcmAuthThread only when at least authInterval milliseconds have
 * passed, then stores the current time. The static log flag is shared with DcmLog and set by the
 * application class.
 */
package org.obrefen.analytics.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.Locale;

/**
 * Used for tracking App user.
 */
public class DcmTracker {
    /**
     * Upper-cased with Locale.ENGLISH so the tag does not change under locale-specific casing
     * rules.
     */
    protected static final String LOGGER_TAG =
                    DcmTracker.class.getName().toUpperCase(Locale.ENGLISH);

    public static boolean dcmTrackLogFlg = false;
    private final String name = "dcmanalytics";
    private final String authTimeKey = "dcmanalyticsauthtime";

    private String userId;
    private String authUrl = "";
    private String authMethod = "";
    /**
     * 1000*60*60*24 is 86,400,000 ms per day; multiplying by 10L gives 864,000,000 ms as a long.
     */
    private Long authInterval = 1000 * 60 * 60 * 24 * 10L; //　10days


    public DcmTracker(String authUrl) throws MalformedURLException {
        this.setAuthUrl(authUrl);
    }

    private boolean checkAuth(Context context){
        Long beforeExecutionTIme = getBeforeExecutionTime(context, authTimeKey);
        // -1 appears only when reading preferences failed. A key that was never saved reads as 0,
        // so the first call passes the interval check.
        if(beforeExecutionTIme < 0L){
            return false;
        }

        Long nowTime = Calendar.getInstance().getTimeInMillis();
        // Example: a time saved 5 days ago gives 432,000,000 ms, which is below 864,000,000, so no
        // request is sent.
        if(nowTime - beforeExecutionTIme >= authInterval) {
            return true;
        }

        return false;
    }

    private Long getBeforeExecutionTime(Context context, String ExecuteType){
        Long beforeExecutionTime = -1L;

        try {
            SharedPreferences data = context.getSharedPreferences(name, Context.MODE_PRIVATE);

            beforeExecutionTime = data.getLong(ExecuteType, 0);
        } catch(Exception e)
        {
            DcmLog.e(LOGGER_TAG, "getBeforeExecutionTime error");
        }

        return beforeExecutionTime;
    }

    private void setBeforeExecutionTime(Context context, String ExecuteType){
        try {
            SharedPreferences data = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            Long nowTime = Calendar.getInstance().getTimeInMillis();

            SharedPreferences.Editor editor = data.edit();
            editor.putLong(ExecuteType, nowTime);
            editor.commit();
        } catch(Exception e)
        {
            DcmLog.e(LOGGER_TAG, "setBeforeExecutionTime error");
        }
    }

    /**
     * 認証リクエストを送信する（前回送信から認証間隔が経過している場合のみ）
     * @param context context
     * @param siteId サイトID
     * @param referer リファラ
     * @param userId ユーザID
     */
    public void dcmAuth(Context context, Integer siteId, String referer, String userId){

        try{
            // Checks the userId argument, not the field set through setUserId.
            if(userId == null || userId.equals("")){
                DcmLog.i(LOGGER_TAG, "userId is blank");
                return;
            }

            if(context == null ) {
                return;
            }

            if (!checkAuth(context.getApplicationContext())){
                return;
            }

            // A null siteId is sent as the text "null".
            new DcmAuthThread().execute(authUrl, authMethod, String.valueOf(siteId), userId, referer);

            // Stored right after the task is queued, before the request finishes, so a failed send
            // still waits a full interval before another try.
            setBeforeExecutionTime(context.getApplicationContext(), authTimeKey);

        }catch (Throwable e){
            DcmLog.e(LOGGER_TAG, "Auth error");
        }

    }

    /**
     * Set the Tracker url for the current session.
     *
     */
    private final void setAuthUrl(String authUrl) throws java.net.MalformedURLException {

        if (authUrl == null) {
            throw new MalformedURLException("You must provide the dcmAnalytics URL!");
        }
        // Retrofit needs a base URL ending in '/', and the auth method is then appended as a
        // relative path; for example …/spReceive becomes …/spReceive/.
        if (!authUrl.endsWith("/")) {
            authUrl = authUrl + '/';
        }
        this.authUrl = authUrl;

    }

    /**
     * Set the authMethod for the current session.
     *
     */
    public final void setAuthMethod(String authMethod){
        this.authMethod = authMethod;
    }

    public String getUserId() {
        return userId;
    }

    public DcmTracker setUserId(String userId) {
        // Null or empty ids are ignored and the previous id is kept; the long overload first turns
        // 42 into "42".
        if (userId != null && userId.length() > 0) {
            this.userId = userId;
        }
        return this;
    }

    public DcmTracker setUserId(long userId) {
        return setUserId(Long.toString(userId));
    }

    public void setAuthInterval(Long authInterval) {
        this.authInterval = authInterval;
    }
}
