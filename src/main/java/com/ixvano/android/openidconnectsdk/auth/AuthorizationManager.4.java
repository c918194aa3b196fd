package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationManager {

    private static final String FORMAT_RPCOOKIESET = "https://cfg.service.example/aif/pub/rpapl/v1.0/rpcookieset";

    private static Map<String, Integer> sIssuedResultDomainMap;

    //The below objects can not interact with each other between processes. They will be used by only the same process.
    private static String sCurrentAliasMulti;
    private static int sUnkownErrorDetailCode;

    /**
     * RP用の認証OTP
     */
    private static String sRpOtp;

    /**
     * RP用認証OTP(Multi用)
     */
    private static String sRpOtpMulti;

    /**
     * 前回の認証状態
     */
    private static int sLastAuthState;

    /**
     * RPcookie取得要求のリクエストコード(Multi用)
     */
    private static String sRequestCode;

    /**
     * RPcookie設定対象のdomainリスト
     */
    private static List<String> sDomainList;

    /**
     * RPcookie設定処理中のdomainリストのindex
     */
    private static int sDomainListIndex;

    /**
     * RPcookie取得処理の状態番号(Multi用)
     */
    private static int sStateNumberMulti;

    /**
     * RPcookie取得処理の完了番号(Multi用)
     */
    private static int sStateNumberCompleteMulti;

    /**
     * コンテキスト
     */
    private static Context mContext;

    /**
     * RPcookie取得処理のコールバック(Multi用)
     */
    private static Object sCurrentCallbackMulti;

    /**
     * Both callbacks are static and shared by every instance in the process.
     */
    private static GetTokenCallback mGetTokenCallback = null;
    private static RefreshTokenCallback mRefreshTokenCallback = null;

    private static final String TAG;

    /**
     * RPcookie設定処理の状態番号
     */
    private static int sStateNumber;

    /**
     * RPcookie設定処理の完了番号
     */
    private static int sStateNumberComplete;

    public interface SetRPCookieCallback {
        void onCompleteSetRPCookie(int resultCode, Map<String, Integer> issuedResultDomainMap);
    }

    public interface GetRPCookieCallback {
        void onCompleteGetRPCookie(int resultCode, Map<String, Integer> issuedResultDomainMap, Map<String, String> rpCookieMap);
    }

    public interface GetRPCookieValueCallback {
        void onCompleteGetRPCookieValue(final int resultCode, Map<String, String> rpCookieMap);
    }

    public interface GetRPCookieValueMultiCallback {
        void onCompleteGetRPCookieValueMulti(final int resultCode, Map<String, String> rpCookieMap);
    }

    public interface RefreshRPCookieOTPMultiCallback {
        void onCompleteRefreshRPCookieOTPMulti(final int resultCode);
    }

    private static void notifySetRPCookieCompleted(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        // Setting the complete number equal to the current one marks the single-site sequence as
        // idle.
        sStateNumberComplete = sStateNumber;
        callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
    }

    /**
     * The callback is optional, but the end event is always sent with the result code and domain
     * map.
     */
    private static void sendSetRPCookieResult(SetRPCookieCallback callback, EventSender sender, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteSetRPCookie:"));
            callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    private static void notifySetRPCookieFinished(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
    }

    private void completeSetRPCookieIfCurrent(int stateNumber, SetRPCookieCallback callback,
            Map<String, Integer> issuedResultDomainMap) {
        Logger.enter(TAG, "completeCallback", this, issuedResultDomainMap);
        // a newer request has started; this result is stale
        if (stateNumber != sStateNumber) {
            Logger.exit(TAG, "completeCallback", this);
            return;
        }
        // Reports 0 whatever the per-domain codes are, so the caller reads them from the map.
        callback.onCompleteSetRPCookie(0, issuedResultDomainMap);
        Logger.exit(TAG, "completeCallback", this);
    }

    private void onSetRPCookieParallelTaskComplete(int stateNumber, Map<String, Integer> issuedResultDomainMap,
            Map<String, String> rpCookieMap, List<String> domainList, CookieManager cookieManager,
            EventSender sender, SetRPCookieCallback callback, String domain, int resultCode, String cookie) {
        Logger.enter(TAG, "completeCallback", this, domain, Integer.valueOf(resultCode));
        // a newer request has started; this result is stale
        if (stateNumber != sStateNumber) {
            Logger.exit(TAG, "completeCallback", this);
            return;
        }
        issuedResultDomainMap.put(domain, resultCode);
        rpCookieMap.put(domain, cookie);
        // wait until every domain has reported
        if (issuedResultDomainMap.size() < domainList.size()) {
            return;
        }
        JSONArray cookies = new JSONArray();
        boolean cookieSet;
        try {
            Iterator<String> iterator = domainList.iterator();
            cookieSet = false;
            while (iterator.hasNext()) {
                String target = iterator.next();
                // Only domains that reported 0 get a cookie set and an entry in the persisted
                // list.
                if (issuedResultDomainMap.get(target).intValue() == 0) {
                    String value = rpCookieMap.get(target);
                    cookieManager.setCookie(Uri.parse(FORMAT_RPCOOKIESET)
                            .buildUpon().authority(target).build().toString(), value);
                    JSONObject entry = new JSONObject();
                    entry.put("domain", target);
                    entry.put("cookie", value);
                    cookies.put(entry);
                    cookieSet = true;
                }
            }
        } catch (JSONException e) {
            // On a JSON error nothing is flushed or persisted, even for cookies already handed to
            // cookieManager. The caller gets -999 with an empty map.
            setErrorCode(-922);
            sender.setException(e);
            sender.setMethodName("completeCallback");
            callback.onCompleteSetRPCookie(-999, new HashMap<>());
            Logger.error(TAG, "setRPCookieParallel", "JSONError:" + e.getMessage());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }
        // Flushes and persists only when at least one domain returned 0. The callback still gets 0
        // with the per-domain map, so callers must read each domain's code.
        if (cookieSet) {
            cookieManager.flush();
            DomainRpCookieManager.getInstance(mContext).write(cookies);
        }
        callback.onCompleteSetRPCookie(0, issuedResultDomainMap);
        Logger.exit(TAG, "completeCallback", this);
    }

    private static void sendSetRPCookieParallelResult(SetRPCookieCallback callback, EventSender sender, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteSetRPCookie:"));
            callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    private static void notifySetRPCookieParallelCompleted(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
    }

    private void loadRpCookieSettingUrl(WebView view, int stateNumber, SetRPCookieCallback callback, EventSender sender) {
        Logger.enter(TAG, "postRpCookieSettingUrl", this, view);
        // a newer request has started; this one is dropped
        if (stateNumber != sStateNumber) {
            Logger.exit(TAG, "postRpCookieSettingUrl", this);
            return;
        }
        // All domains have been visited when the index reaches the list size.
        if (sDomainListIndex >= sDomainList.size()) {
            // every domain has been visited: store the cookies once at least one domain succeeded
            try {
                JSONArray cookies = new JSONArray();
                // Finds the first domain that reported 0. On that match it flushes once and
                // records cookies for every listed domain, not only the successful ones, then
                // stops. A null result means the domain never reported.
                for (String domain : sDomainList) {
                    Integer result = sIssuedResultDomainMap.get(domain);
                    if (result == null || !result.equals(0)) {
                        continue;
                    }
                    CookieManager.getInstance().flush();
                    for (String cookieDomain : sDomainList) {
                        String url = Uri.parse(FORMAT_RPCOOKIESET).buildUpon()
                                .authority(cookieDomain).build().toString();
                        // Each stored cookie string gets the Path attribute appended to what
                        // CookieManager returns for that domain.
                        String cookie = CookieManager.getInstance().getCookie(url) + "; Path=/;";
                        JSONObject entry = new JSONObject();
                        entry.put("domain", cookieDomain);
                        entry.put("cookie", cookie);
                        cookies.put(entry);
                    }
                    break;
                }
                if (cookies.length() > 0) {
                    DomainRpCookieManager.getInstance(mContext).write(cookies);
                }
            } catch (JSONException e) {
                Logger.error(TAG, new Object[] {"loadRpCookieSettingUrl", "JSONError:" + e.getMessage()});
                sender.setException(e);
                sender.setMethodName("loadRpCookieSettingUrl");
            } catch (Exception e) {
                // Any other failure is reported as -14008 with an empty map, and the view's client
                // is left unchanged.
                Logger.error(TAG, new Object[] {"loadRpCookieSettingUrl", e.getMessage()});
                sender.setException(e);
                sender.setMethodName("loadRpCookieSettingUrl");
                callback.onCompleteSetRPCookie(-14008, new HashMap<>());
                Logger.exit(TAG, "postRpCookieSettingUrl", this);
                return;
            }
            // Later page loads on this view go to a plain WebViewClient before success is
            // reported.
            view.setWebViewClient(new WebViewClient());
            callback.onCompleteSetRPCookie(0, sIssuedResultDomainMap);
            Logger.exit(TAG, "postRpCookieSettingUrl", this);
            return;
        }
        // Keeps the scheme and path of FORMAT_RPCOOKIESET and replaces only the host with the
        // current domain. sDomainListIndex selects which domain is visited next.
        Uri uri = Uri.parse(FORMAT_RPCOOKIESET).buildUpon()
                .authority(sDomainList.get(sDomainListIndex)).build();
        // The revocation check finishes asynchronously and carries the same stateNumber forward,
        // so a newer request still drops this one there.
        new CheckRevokedSslTasks(mContext, uri.toString(),
                checkResult -> onCheckRevokedSslComplete(uri, view, stateNumber, callback, sender, checkResult));
        Logger.exit(TAG, "postRpCookieSettingUrl", this);
    }

    public static void forwardGetRPCookieValueMultiResult(GetRPCookieValueMultiCallback callback, int resultCode, Map rpCookieMap) {
        notifyGetRPCookieValueMultiResult(callback, resultCode, rpCookieMap);
    }

    public static void forwardSetRPCookieParallelCompleted(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        notifySetRPCookieParallelCompleted(callback, resultCode, issuedResultDomainMap);
    }

    public static void forwardGetRPCookieValueNoIdResult(GetRPCookieValueMultiCallback callback, int resultCode, Map rpCookieMap) {
        notifyGetRPCookieValueNoIdResult(callback, resultCode, rpCookieMap);
    }

    /**
     * Both registered callbacks get the same code. Either may be null and is then skipped.
     */
    private static void onCompleteRequestToken(int resultCode) {
        if (mGetTokenCallback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetToken:"));
            mGetTokenCallback.onCompleteGetToken(resultCode);
        }
        if (mRefreshTokenCallback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshToken:"));
            mRefreshTokenCallback.onCompleteRefreshToken(resultCode);
        }
    }

    public static void forwardNotifyGetRPCookieValue(GetRPCookieValueCallback callback, EventSender sender, int resultCode,
            Map rpCookieMap) {
        notifyGetRPCookieValueResult(callback, sender, resultCode, rpCookieMap);
    }

    public static void forwardSetRPCookieFinished(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        notifySetRPCookieFinished(callback, resultCode, issuedResultDomainMap);
    }

    public static void forwardGetAuthCode(AuthorizationManager manager,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request, EventSender sender,
            Activity activity, int requestCode, Intent intent, int result) {
        manager.completeGetAuthCode(request, sender, activity, requestCode, intent, result);
    }

    /**
     * A missing or empty stored value gives a new AuthState. A value that fails to decrypt or
     * parse is also discarded, and a new AuthState is returned.
     */
    private AuthState readState(SharedPreferences preferences) {
        ReentrantLock lock = new ReentrantLock();
        lock.lock();
        AuthState state;
        try {
            String stored = preferences.getString("inf", null);
            if (TextUtils.isEmpty(stored)) {
                return new AuthState();
            }
            try {
                state = AuthState.jsonDeserialize(KeyStoreUtil.decrypt(stored));
            } catch (JSONException | NullPointerException e) {
                Logger.warn("Failed to deserialize stored auth state - discarding");
                return new AuthState();
            }
        } finally {
            lock.unlock();
        }
        return state;
    }

    /**
     * Removes only the first SameSite attribute, and only where Utils.isSupportSameSite is false.
     * A null cookie is returned as is. For example, "a=b; SameSite=None; Secure" becomes "a=b;
     * Secure".
     */
    private static String removeSameSite(String cookie, Context context) {
        String methodName = "removeSameSite";
        Logger.enter(TAG, methodName, AuthorizationManager.class);
        String sameSiteRemovedCookie;
        if (cookie != null && !Utils.isSupportSameSite(context)) {
            sameSiteRemovedCookie = cookie.replaceFirst("; SameSite=(None|Strict|Lax)", "");
        } else {
            sameSiteRemovedCookie = cookie;
        }
        Logger.exit(TAG, methodName, AuthorizationManager.class);
        return sameSiteRemovedCookie;
    }

    public static void forwardLoadRpCookieSettingUrl(AuthorizationManager manager, Uri uri, WebView view, int stateNumber,
            SetRPCookieCallback callback, EventSender sender, boolean checkResult) {
        manager.onCheckRevokedSslComplete(uri, view, stateNumber, callback, sender, checkResult);
    }

    private static void setLastAuthState(int authState) {
        String methodName = "setLastAuthState";
        Logger.enter(TAG, methodName, null, authState);
        sLastAuthState = authState;
        Logger.exit(TAG, methodName, null);
    }

    private static void setRpOtp(String otp) {
        String methodName = "setRpOtp";
        Logger.enter(TAG, methodName, null);
        sRpOtp = otp;
        Logger.exit(TAG, methodName, null);
    }

    public static void forwardSetRPCookieParallel(AuthorizationManager manager, int stateNumber,
            Map<String, Integer> issuedResultDomainMap, Map<String, String> rpCookieMap, List<String> domainList,
            CookieManager cookieManager, EventSender sender, SetRPCookieCallback callback, String domain,
            int resultCode, String cookie) {
        manager.onSetRPCookieParallelTaskComplete(stateNumber, issuedResultDomainMap, rpCookieMap, domainList,
                cookieManager, sender, callback, domain, resultCode, cookie);
    }

    public static void forwardLogoutRPCookieMulti(
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        notifyLogoutRPCookieMultiResult(callback, sender, resultCode);
    }

    /**
     * Advances the request number for single-site requests. It wraps from Integer.MAX_VALUE to 1,
     * never to 0: MAX_VALUE becomes 0 and is then incremented to 1. A finished request sets
     * sStateNumberComplete equal to this number, so "running" means the two differ.
     */
    private int updateStateNumber() {
        int next = sStateNumber;
        if (next == Integer.MAX_VALUE) {
            next = 0;
        }
        next++;
        sStateNumber = next;
        return next;
    }

    /**
     * Same wraparound as updateStateNumber, so it never yields 0. The returned value equals next.
     */
    private int updateStateNumberMulti() {
        Logger.enter(TAG, "updateStateNumberMulti", this);
        int next = sStateNumberMulti;
        if (next == Integer.MAX_VALUE) {
            next = 0;
        }
        next++;
        sStateNumberMulti = next;
        Logger.exit(TAG, "updateStateNumberMulti", this, Integer.valueOf(next));
        return sStateNumberMulti;
    }

    public static void forwardLogoutRPCookie(
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        notifyLogoutRPCookieResult(callback, sender, resultCode);
    }

    public static void forwardRefreshRPCookieOTPMulti(RefreshRPCookieOTPMultiCallback callback, int resultCode) {
        notifyRefreshRPCookieOTPMultiResult(callback, resultCode);
    }

    public static void forwardGetRPCookieMulti(AuthorizationManager manager, int stateNumber, Map issuedResultDomainMap,
            Map rpCookieMap, List domainList, GetRPCookieCallback callback, String domain, int resultCode,
            String cookie) {
        manager.onGetRPCookieMultiTaskComplete(stateNumber, issuedResultDomainMap, rpCookieMap, domainList, callback,
                domain, resultCode, cookie);
    }

    public static void forwardGetRPCookie(GetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap, Map rpCookieMap) {
        notifyGetRPCookieResult(callback, sender, resultCode, issuedResultDomainMap, rpCookieMap);
    }

    public static void forwardGetRPCookieValueMulti(AuthorizationManager manager, int stateNumber,
            GetRPCookieValueMultiCallback callback, int resultCode, Map rpCookieMap) {
        manager.onGetRPCookieValueMultiTaskComplete(stateNumber, callback, resultCode, rpCookieMap);
    }

    public void checkDAccountID(Activity activity, int requestCode, String requestValue, String accountValue) {
        activity.startActivityForResult(
                OIDCCheckDAccountIDActivity.createStartForResultIntent(mContext, requestValue, accountValue), requestCode);
    }

    public void checkOpenID(Activity activity, int requestCode, String requestValue, String openId) {
        // fall back to the stored OpenID when none is given
        String targetOpenId = TextUtils.isEmpty(openId) ? getOpenID() : openId;
        activity.startActivityForResult(
                OIDCCheckOpenIDActivity.createStartForResultIntent(mContext, requestValue, targetOpenId), requestCode);
    }

    /**
     * Sends the start event, does the deletion, then sends the end event carrying the result code.
     */
    public int deleteMulti(String docomoId) {
        Logger.enter(TAG, "deleteMulti", this, docomoId);
        EventSender endSender = EventSender.deleteMulti(EventSender.Type.API_END);
        EventSender.deleteMulti(EventSender.Type.API_START).eventSend(mContext);
        int result = deleteMultiCore(docomoId);
        endSender.addParameter("result", String.valueOf(result));
        endSender.eventSend(mContext);
        Logger.exit(TAG, "deleteMulti", this, Integer.valueOf(result));
        return result;
    }

    public String getAccessToken() {
        EventSender endSender = EventSender.getAccessToken(EventSender.Type.API_END);
        EventSender.getAccessToken(EventSender.Type.API_START).eventSend(mContext);
        // Reads the persisted state on every call. A null token is logged and returned as null.
        String accessToken = new AuthStateManager(mContext).readState().getAccessToken();
        endSender.eventSend(mContext);
        if (accessToken != null) {
            return accessToken;
        }
        Logger.debug("Access Token is null");
        return null;
    }

    public void getAuthCode(Activity activity, int requestCode,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request) {
        Logger.enter(TAG, "getAuthCode", this, activity, Integer.valueOf(requestCode), request);
        EventSender endSender = EventSender.getAuthCode(EventSender.Type.API_END);
        // The last auth state is set before the flow-control request starts. Its result decides
        // the outcome in completeGetAuthCode, together with the prebuilt intent.
        setLastAuthState(1);
        Intent intent = AuthenticationActivity.createStartForResultIntentByGetAuthCode(mContext, request);
        String flowControlUri = request.getFlowControlUri();
        new FlowControlHttpTaskExecutor(flowControlUri,
                result -> completeGetAuthCode(request, endSender, activity, requestCode, intent, result))
                .execute(new Void[0]);
        Logger.exit(TAG, "getAuthCode", this);
    }

    public void getAuthToken(Activity activity, int requestCode, String requestValue) {
        activity.startActivityForResult(OIDCGetAuthTokenActivity.createStartForResultIntent(mContext, requestValue),
                requestCode);
    }

    @AnyThread
    @NonNull
    public String getCurrentKeyAliasMulti() {
        final String TAG_METHOD = "getCurrentKeyAliasMulti";
        Logger.enter(TAG, TAG_METHOD, this);
        Logger.exit(TAG, TAG_METHOD, this, sCurrentAliasMulti);
        return sCurrentAliasMulti;
    }

    public int getErrorCode() {
        Logger.enter(TAG, "getErrorCode", this);
        EventSender endSender = EventSender.getErrorCode(EventSender.Type.API_END);
        EventSender.getErrorCode(EventSender.Type.API_START).eventSend(mContext);
        // Returns the last stored detail code, such as -922 after a JSON error. Reading it does
        // not reset it.
        int errorCode = sUnkownErrorDetailCode;
        endSender.addParameter("errorCode", String.valueOf(errorCode));
        endSender.eventSend(mContext);
        Logger.exit(TAG, "getErrorCode", this, Integer.valueOf(errorCode));
        return errorCode;
    }

    public String getIdToken() {
        EventSender endSender = EventSender.getIdToken(EventSender.Type.API_END);
        EventSender.getIdToken(EventSender.Type.API_START).eventSend(mContext);
        String idToken = new AuthStateManager(mContext).readState().getIdToken();
        endSender.eventSend(mContext);
        if (idToken != null) {
            return idToken;
        }
        Logger.debug("Id Token is null");
        return null;
    }

    public List<String> getMultiList() {
        Logger.enter(TAG, "getMultiList", this);
        EventSender endSender = EventSender.getMultiList(EventSender.Type.API_END);
        EventSender.getMultiList(EventSender.Type.API_START).eventSend(mContext);
        List<String> docomoIdList = RpCookieMultiManager.getInstance(mContext).getDocomoIdList();
        endSender.eventSend(mContext);
        Logger.exit(TAG, "getMultiList", this, docomoIdList);
        return docomoIdList;
    }

    public void getOneTimeToken(Activity activity, int requestCode, String requestValue) {
        activity.startActivityForResult(OIDCGetOneTimeTokenActivity.createStartForResultIntent(mContext, requestValue),
                requestCode);
    }

    public void getRPCookie(String requestCode, String[] domains, GetRPCookieCallback callback) {
        Logger.enter(TAG, "getRPCookie", this, requestCode, domains, callback);
        EventSender endSender = EventSender.getRPCookie(EventSender.Type.API_END);
        EventSender startSender = EventSender.getRPCookie(EventSender.Type.API_START);
        startSender.addParameter("requestCode", requestCode);
        startSender.addParameter("domains", domains);
        startSender.eventSend(mContext);
        GetRPCookieCallback resultCallback = (resultCode, issuedResultDomainMap, rpCookieMap) ->
                notifyGetRPCookieResult(callback, endSender, resultCode, issuedResultDomainMap, rpCookieMap);
        // Marks the multi request finished before forwarding the result. The callback kept in
        // sCurrentCallbackMulti is the unmarked resultCallback.
        GetRPCookieCallback completeCallback = (resultCode, issuedResultDomainMap, rpCookieMap) -> {
            sStateNumberCompleteMulti = sStateNumberMulti;
            resultCallback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, rpCookieMap);
        };
        // a previous multi request is still running; it gets cancelled
        boolean running = sStateNumberMulti != sStateNumberCompleteMulti;
        int stateNumber = updateStateNumberMulti();
        if (running) {
            // This cancels only after the new number is taken, so the old tasks, still holding the
            // previous stateNumber, are dropped as stale when they report.
            callbackForceCancelMulti();
        }
        List<String> domainList;
        try {
            // Removes duplicate domains, because completion waits for one result per distinct
            // domain. A duplicate would keep the count below the list size forever. Order is not
            // kept. A null domains array makes Arrays.asList throw, and that is reported as -1.
            domainList = new ArrayList<>(new HashSet<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            endSender.setException(e);
            endSender.setMethodName("getRPCookie");
            completeCallback.onCompleteGetRPCookie(-1, new HashMap<>(), new HashMap<>());
            Logger.exit(TAG, "getRPCookie", this);
            return;
        }
        // An empty requestCode, an empty domain list or a null callback falls through to -1 below.
        if (!TextUtils.isEmpty(requestCode) && !isArrayNullOrEmpty(domainList) && callback != null) {
            // The request code must match the one held in sRequestCode, otherwise -15001. Checks
            // run in this order: request code, then WebView package (-14008), then OTP presence
            // (-14011).
            if (!requestCode.equals(sRequestCode)) {
                completeCallback.onCompleteGetRPCookie(-15001, new HashMap<>(), new HashMap<>());
                Logger.exit(TAG, "getRPCookie", this);
                return;
            }
            if (!Utils.isGetWebViewPackageInfo(mContext)) {
                completeCallback.onCompleteGetRPCookie(-14008, new HashMap<>(), new HashMap<>());
                Logger.exit(TAG, "getRPCookie", this);
                return;
            }
            String otp = sRpOtpMulti;
            if (otp == null) {
                completeCallback.onCompleteGetRPCookie(-14011, new HashMap<>(), new HashMap<>());
                Logger.exit(TAG, Utils.getMethodName(), this);
                return;
            }
            // Stored before any task starts, so it is in place when the first result arrives.
            sCurrentCallbackMulti = resultCallback;
            Map<String, Integer> issuedResultDomainMap = new HashMap<>();
            Map<String, String> rpCookieMap = new HashMap<>();
            // Starts one task per distinct domain. They all fill the same two maps, and each
            // result is checked against this call's stateNumber.
            for (String domain : domainList) {
                new GetRPCookieTaskExecutor(otp, domain,
                        (taskDomain, resultCode, cookie) -> onGetRPCookieMultiTaskComplete(stateNumber,
                                issuedResultDomainMap, rpCookieMap, domainList, completeCallback, taskDomain,
                                resultCode, cookie),
                        endSender).execute(new Void[0]);
            }
            Logger.exit(TAG, "getRPCookie", this);
            return;
        }
        completeCallback.onCompleteGetRPCookie(-1, new HashMap<>(), new HashMap<>());
        Logger.exit(TAG, "getRPCookie", this);
    }
}
