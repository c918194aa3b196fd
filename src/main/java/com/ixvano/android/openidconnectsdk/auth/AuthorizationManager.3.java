package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import androidx.activity.result.ActivityResultLauncher;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import java.security.SignatureException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request state lives in static fields and is shared by every instance. Each async handler
 * receives the state number that was current when its request started, and drops or silences its
 * callback if a newer request has bumped the counter since.
 */
public class AuthorizationManager
{
    private static final List<Integer> RESULT_CODE_REMOVE_RPCOOKIE;

    private static final String TAG;

    // Member variable that has the application context.
    private static Context mContext;

    private static String sRpOtp;
    /**
     * Holds -1 after initializeLastAuthState.
     */
    private static int sLastAuthState;
    /**
     * Single-request counters. A handler compares its captured number with sStateNumber, and the
     * complete* helpers copy sStateNumber into sStateNumberComplete once a request has answered.
     */
    private static int sStateNumber;
    private static int sStateNumberComplete;
    /**
     * Same pairing as above, but for the Multi and NoId requests.
     */
    private static int sStateNumberMulti;
    private static int sStateNumberCompleteMulti;

    private static EventSender sApiEnd;

    /**
     * Walked in order by sDomainListIndex. Each domain's outcome is recorded in
     * sIssuedResultDomainMap under its own name.
     */
    private static List<String> sDomainList;
    private static Map<String, Integer> sIssuedResultDomainMap;
    private static int sDomainListIndex;

    public interface RefreshTokenCallback
    {
        void onCompleteRefreshToken(final int resultCode);
    }

    public interface GetTokenCallback
    {
        void onCompleteGetToken(final int resultCode);
    }

    public interface SetRPCookieCallback
    {
        void onCompleteSetRPCookie(final int resultCode, final Map<String, Integer> issuedResultDomainMap);
    }

    public interface RefreshRPCookieOTPCallback
    {
        void onCompleteRefreshRPCookieOTP(final int resultCode);
    }

    public interface GetRPCookieValueCallback
    {
        void onCompleteGetRPCookieValue(final int resultCode, final Map<String, String> cookieValueMap);
    }

    public interface GetUserInfoCallback
    {
        void onCompleteGetUserInfo(final JSONObject userInfo, final int resultCode);
    }

    public interface GetRPCookieCallback
    {
        void onCompleteGetRPCookie(final int resultCode, final Map<String, Integer> issuedResultDomainMap,
                final Map<String, String> cookieValueMap);
    }

    public interface RefreshRPCookieOTPMultiCallback
    {
        void onCompleteRefreshRPCookieOTPMulti(final int resultCode);
    }

    public interface GetRPCookieValueMultiCallback
    {
        void onCompleteGetRPCookieValueMulti(final int resultCode, final Map<String, String> cookieValueMap);
    }

    // Returns the subject of the stored ID token, or null when it cannot be parsed.
    private String getOpenID() {
        String idToken = getIdToken();
        readState(mContext.getSharedPreferences("dac_inf", 0));
        String subject;
        try {
            subject = IdToken.parse(idToken).subject;
        } catch (NullPointerException | JSONException | ParseException | SignatureException e) {
            Logger.debug("Failed to checkOpenID request");
            subject = null;
        }
        return subject;
    }

    private static String getRpOtp() {
        String tag = TAG;
        Logger.enter(tag, "getRpOtp", null);
        Logger.exit(tag, "getRpOtp", null, sRpOtp);
        return sRpOtp;
    }

    // Bridge to the setRPCookieParallel result callback.
    public static void callSetRPCookieParallelResult(SetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap) {
        onSetRPCookieParallelResult(callback, sender, resultCode, issuedResultDomainMap);
    }

    // Bridge to the getRPCookie per-domain completion callback.
    public static void callGetRPCookieDomainComplete(AuthorizationManager manager, int stateNumber, Map resultMap,
            Map cookieMap, List domainList, GetRPCookieCallback callback, String domain, int resultCode,
            String cookie) {
        manager.onGetRPCookieDomainComplete(stateNumber, resultMap, cookieMap, domainList, callback, domain,
                resultCode, cookie);
    }

    /**
     * -1 marks that no last authorization state is recorded.
     */
    public static void initializeLastAuthState() {
        String tag = TAG;
        Logger.enter(tag, "initializeLastAuthState", null);
        sLastAuthState = -1;
        Logger.exit(tag, "initializeLastAuthState", null);
    }

    /**
     * A list holding only one empty string counts as empty. For example, [""] gives true, while
     * ["", ""] and ["a"] give false.
     */
    private boolean isArrayNullOrEmpty(List<String> list) {
        String tag = TAG;
        Logger.enter(tag, "isArrayNullOrEmpty", this, list);
        boolean isEmpty = true;
        if (list != null && list.size() > 0 && (list.size() != 1 || !TextUtils.isEmpty(list.get(0)))) {
            isEmpty = false;
        }
        Logger.exit(tag, "isArrayNullOrEmpty", this, Boolean.valueOf(isEmpty));
        return isEmpty;
    }

    // Bridge to the getRPCookieValueNoId completion callback.
    public static void callGetRPCookieValueNoIdComplete(AuthorizationManager manager, int stateNumber,
            GetRPCookieValueMultiCallback callback, int resultCode, Map cookieValueMap) {
        manager.onGetRPCookieValueNoIdComplete(stateNumber, callback, resultCode, cookieValueMap);
    }

    // Bridge to the logoutRPCookieMulti completion callback.
    public static void callLogoutRPCookieMultiComplete(AuthorizationManager manager, String domain, int stateNumber,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int resultCode) {
        manager.onLogoutRPCookieMultiComplete(domain, stateNumber, callback, resultCode);
    }

    // Bridge to the getRPCookieMulti completion callback.
    public static void callGetRPCookieMultiComplete(GetRPCookieCallback callback, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        completeGetRPCookieMulti(callback, resultCode, issuedResultDomainMap, cookieValueMap);
    }

    private void onGetAuthCodeCheckComplete(com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request,
            EventSender sender, Activity activity, int requestCode, Intent intent, int statusCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this);
        // HTTP 429 from the check shows an error screen with -1017 instead of the authorization
        // intent. An API_START event and a result event are both sent first, so the attempt is
        // still recorded.
        if (statusCode == 429) {
            Intent errorIntent = AuthenticationActivity.createStartForError(mContext, -1017);
            EventSender authCode = EventSender.getAuthCode(EventSender.Type.API_START);
            request.addApiParameter(authCode, sender);
            authCode.eventSend(mContext);
            sender.addParameter("result", String.valueOf(-1017));
            sender.eventSend(mContext);
            activity.startActivityForResult(errorIntent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    private void onGetAuthCodeLauncherCheckComplete(com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request,
            EventSender sender, ActivityResultLauncher launcher, Intent intent, int statusCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this);
        // Same 429 handling as onGetAuthCodeCheckComplete, but launched through the
        // ActivityResultLauncher.
        if (statusCode == 429) {
            Intent errorIntent = AuthenticationActivity.createStartForError(mContext, -1017);
            EventSender authCode = EventSender.getAuthCode(EventSender.Type.API_START);
            request.addApiParameter(authCode, sender);
            authCode.eventSend(mContext);
            sender.addParameter("result", String.valueOf(-1017));
            sender.eventSend(mContext);
            launcher.launch(errorIntent);
        } else {
            launcher.launch(intent);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * The callback is optional, but the result event is always sent, including the per-domain
     * result map.
     */
    private static void sendGetRPCookieResult(GetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookie:"));
            callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    private static void completeGetRPCookie(GetRPCookieCallback callback, int resultCode, Map issuedResultDomainMap,
            Map cookieValueMap) {
        // Marks the current multi request as answered before the caller is notified. The state
        // number is not compared here.
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
    }

    private void onGetRPCookieDomainComplete(int stateNumber, Map resultMap, Map cookieMap, List domainList,
            GetRPCookieCallback callback, String domain, int resultCode, String cookie) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, domain, Integer.valueOf(resultCode), cookie);
        // A reply from a superseded request is dropped without touching the maps.
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        // Per-domain codes go into resultMap. Domains with an empty cookie are left out of
        // cookieMap, so cookieMap can be smaller than resultMap.
        resultMap.put(domain, resultCode);
        if (!TextUtils.isEmpty(cookie)) {
            cookieMap.put(domain, cookie);
        }
        // Wait until every domain has reported.
        if (resultMap.size() < domainList.size()) {
            return;
        }
        callback.onCompleteGetRPCookie(0, resultMap, cookieMap);
        Logger.exit(tag, "completeCallback", this);
    }

    private static void sendGetRPCookieMultiResult(GetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookie:"));
            callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    private static void completeGetRPCookieMulti(GetRPCookieCallback callback, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
    }

    private void onGetRPCookieMultiDomainComplete(int stateNumber, Map resultMap, Map cookieMap, List domainList,
            GetRPCookieCallback callback, String domain, int resultCode, String cookie) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, domain, Integer.valueOf(resultCode), cookie);
        // Same staleness and counting rules as onGetRPCookieDomainComplete.
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        resultMap.put(domain, resultCode);
        if (!TextUtils.isEmpty(cookie)) {
            cookieMap.put(domain, cookie);
        }
        // Wait until every domain has reported.
        if (resultMap.size() < domainList.size()) {
            return;
        }
        callback.onCompleteGetRPCookie(0, resultMap, cookieMap);
        Logger.exit(tag, "completeCallback", this);
    }

    private static void sendGetRPCookieValueResult(GetRPCookieValueCallback callback, EventSender sender,
            int resultCode, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookieValue:"));
            callback.onCompleteGetRPCookieValue(resultCode, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private static void completeGetRPCookieValue(GetRPCookieValueCallback callback, int resultCode,
            Map cookieValueMap) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteGetRPCookieValue(resultCode, cookieValueMap);
    }

    private void onGetRPCookieValueComplete(int stateNumber, boolean returnValue, List domainList,
            CookieManager cookieManager, EventSender sender, GetRPCookieValueCallback callback, int resultCode,
            Map cookieValueMap) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode), cookieValueMap);
        // Stale replies end here, before any cookie is written.
        if (stateNumber != sStateNumber) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        // Cookies are stored only on success and when returnValue is false. In that case the
        // caller gets an empty map instead of the values. With returnValue true, the values are
        // returned and nothing is stored.
        if (resultCode == 0 && !returnValue) {
            // Store each domain's cookie in the WebView cookie store and remember it.
            JSONArray array = new JSONArray();
            int hasCookie;
            try {
                Iterator iterator = domainList.iterator();
                hasCookie = 0;
                while (iterator.hasNext()) {
                    String domain = (String) iterator.next();
                    String cookie = (String) cookieValueMap.get(domain);
                    cookieManager.setCookie(Uri.parse("https://config.example/aif/pub/rpapl/v1.0/rpcookieset")
                            .buildUpon().authority(domain).build().toString(), cookie);
                    JSONObject object = new JSONObject();
                    object.put("domain", domain);
                    object.put("cookie", cookie);
                    array.put(object);
                    hasCookie = 1;
                }
            } catch (JSONException e) {
                // On a JSON error the caller gets -999 with an empty map, and -922 is recorded.
                // The cookie list is neither flushed nor persisted, though cookies already passed
                // to setCookie stay set.
                sender.setException(e);
                sender.setMethodName("completeCallback");
                callback.onCompleteGetRPCookieValue(-999, new HashMap<>());
                setErrorCode(-922);
                Logger.exit(TAG, "completeCallback", this);
                return;
            }
            // With an empty domainList nothing is flushed, and the persisted list is left as it
            // was.
            if (hasCookie != 0) {
                cookieManager.flush();
                DomainRpCookieManager.getInstance(mContext).write(array);
            }
        }
        callback.onCompleteGetRPCookieValue(resultCode, !returnValue ? new HashMap<>() : cookieValueMap);
        Logger.exit(TAG, "completeCallback", this);
    }

    private static void sendGetRPCookieValueMultiResult(GetRPCookieValueMultiCallback callback, EventSender sender,
            int resultCode, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookieValueMulti:"));
            callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private static void completeGetRPCookieValueMulti(GetRPCookieValueMultiCallback callback, int resultCode,
            Map cookieValueMap) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
    }

    private void onGetRPCookieValueMultiComplete(int stateNumber, GetRPCookieValueMultiCallback callback,
            int resultCode, Map cookieValueMap) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode), cookieValueMap);
        // Results from an older multi request are discarded.
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        Logger.exit(tag, "completeCallback", this);
    }

    private static void sendGetRPCookieValueNoIdResult(GetRPCookieValueMultiCallback callback, EventSender sender,
            int resultCode, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookieValueMulti:"));
            callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private static void completeGetRPCookieValueNoId(GetRPCookieValueMultiCallback callback, int resultCode,
            Map cookieValueMap) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
    }

    private void onGetRPCookieValueNoIdComplete(int stateNumber, GetRPCookieValueMultiCallback callback,
            int resultCode, Map cookieValueMap) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode), cookieValueMap);
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        Logger.exit(tag, "completeCallback", this);
    }

    private static void sendGetTokenResult(GetTokenCallback callback, EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetToken:"));
            callback.onCompleteGetToken(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
        // Clears the pending API-end event once the token result has been reported.
        sApiEnd = null;
    }

    private static void sendGetUserInfoResult(GetUserInfoCallback callback, EventSender sender, JSONObject userInfo,
            int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetUserInfo:"));
            callback.onCompleteGetUserInfo(userInfo, resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private void onCheckRevokedSslComplete(Uri uri, WebView view, int stateNumber, SetRPCookieCallback callback,
            EventSender sender, boolean isValid) {
        String tag = TAG;
        Logger.enter(tag, "onCompleteCheckRevokedSsl", this, Boolean.valueOf(isValid));
        if (isValid) {
            // The current OTP is added as the "rpotp" query parameter. A connection event is
            // logged before the WebView starts loading.
            Uri otpUri = uri.buildUpon().appendQueryParameter("rpotp", sRpOtp).build();
            EventSender connectionSender = EventSender.setRPCookieWebView(EventSender.Type.CONNECTION_START);
            connectionSender.addServerParameter(otpUri, null);
            connectionSender.eventSend(mContext);
            view.loadUrl(otpUri.toString());
        } else {
            // Mark this domain as failed and move on to the next one.
            sIssuedResultDomainMap.put(sDomainList.get(sDomainListIndex), -14002);
            sDomainListIndex++;
            loadRpCookieSettingUrl(view, stateNumber, callback, sender);
        }
        Logger.exit(tag, "onCompleteCheckRevokedSsl", this);
    }

    private static void sendLogoutRPCookieResult(com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteLogoutRPCookie:"));
            callback.onCompleteLogoutRPCookie(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private static void completeLogoutRPCookie(com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            int resultCode) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteLogoutRPCookie(resultCode);
    }

    private void onLogoutRPCookieComplete(CookieManager cookieManager, EventSender sender,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int stateNumber,
            int resultCode) {
        Logger.enter(TAG, "completeCallback", this, Integer.valueOf(resultCode));
        // Cleanup runs for the listed result codes whether or not the request is still current.
        // Only the callback below is gated by the state number.
        if (RESULT_CODE_REMOVE_RPCOOKIE.contains(resultCode)) {
            // Clear the OTP, the stored state and every saved RP cookie.
            setRpOtp(null);
            AuthStateManager.getInstance(mContext).replace(new RpAuthState());
            try {
                DomainRpCookieManager instance = DomainRpCookieManager.getInstance(mContext);
                JSONArray array = instance.read();
                // With no saved list nothing is deleted or flushed, but the store is still
                // cleared.
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject jsonObject = array.getJSONObject(index);
                        deleteRPCookie(jsonObject.getString("domain"), jsonObject.getString("cookie"), cookieManager);
                    }
                    cookieManager.flush();
                }
                // Reached only after every saved cookie has been deleted. A JSON error leaves the
                // store intact.
                instance.clear();
            } catch (JSONException e) {
                setErrorCode(-922);
                sender.setException(e);
                sender.setMethodName("completeCallback");
                // This -999 is delivered even when the request has been superseded, because the
                // state check comes later.
                callback.onCompleteLogoutRPCookie(-999);
                String tag = TAG;
                Logger.error(tag, "logoutRPCookie", "JSONError:" + e.getMessage());
                Logger.exit(tag, "completeCallback", this);
                return;
            }
        }
        if (stateNumber == sStateNumber) {
            callback.onCompleteLogoutRPCookie(resultCode);
        }
        Logger.exit(TAG, "completeCallback", this);
    }

    private static void sendLogoutRPCookieMultiResult(com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(TAG, "onCompleteLogoutRPCookie", new Object[]{Integer.valueOf(resultCode)});
            callback.onCompleteLogoutRPCookie(resultCode);
        } else {
            Logger.debug(TAG, "logoutRPCookieMulti", new Object[]{"LogoutRPCookieCallback is null"});
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private void onLogoutRPCookieMultiComplete(String domain, int stateNumber,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int resultCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode));
        // The domain's data is deleted on success even if the request is stale. Only completion
        // bookkeeping and the callback depend on the state number.
        if (resultCode == 0) {
            deleteMultiCore(domain);
        }
        int currentStateNumber = AuthorizationManager.sStateNumberMulti;
        // Marks the multi request as answered before notifying the caller.
        if (stateNumber == currentStateNumber) {
            sStateNumberCompleteMulti = currentStateNumber;
            callback.onCompleteLogoutRPCookie(resultCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    private static void sendRefreshRPCookieOTPResult(RefreshRPCookieOTPCallback callback, EventSender sender,
            int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshRPCookieOTP:"));
            callback.onCompleteRefreshRPCookieOTP(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private static void completeRefreshRPCookieOTP(RefreshRPCookieOTPCallback callback, int resultCode) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteRefreshRPCookieOTP(resultCode);
    }

    private void onRefreshRPCookieOTPComplete(int stateNumber, RefreshRPCookieOTPCallback callback, int resultCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode));
        // The answered counter is not updated here, unlike in completeRefreshRPCookieOTP.
        if (stateNumber == sStateNumber) {
            callback.onCompleteRefreshRPCookieOTP(resultCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    private static void sendRefreshRPCookieOTPMultiResult(RefreshRPCookieOTPMultiCallback callback,
            EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshRPCookieOTPMulti:"));
            callback.onCompleteRefreshRPCookieOTPMulti(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    private static void completeRefreshRPCookieOTPMulti(RefreshRPCookieOTPMultiCallback callback, int resultCode) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteRefreshRPCookieOTPMulti(resultCode);
    }

    private void onRefreshRPCookieOTPMultiComplete(int stateNumber, RefreshRPCookieOTPMultiCallback callback,
            int resultCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode));
        if (stateNumber == sStateNumberMulti) {
            callback.onCompleteRefreshRPCookieOTPMulti(resultCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    private static void sendRefreshTokenResult(RefreshTokenCallback callback, EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshToken:"));
            callback.onCompleteRefreshToken(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
        // Clears the pending API-end event once the refresh result has been reported.
        sApiEnd = null;
    }

    /**
     * The callback is optional. The result and per-domain map are always sent as an event.
     */
    private static void sendSetRPCookieResult(SetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteSetRPCookie:"));
            callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }
}
