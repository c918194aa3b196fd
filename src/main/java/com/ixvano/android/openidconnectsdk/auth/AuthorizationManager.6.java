package com.ixvano.android.openidconnectsdk.auth;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import androidx.annotation.NonNull;
import androidx.privacysandbox.ads.adservices.java.internal.a_2;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Shared by all instances: the context, the in-flight token request and the RP cookie bookkeeping
 * are held in static fields, not in the instance.
 */
public class AuthorizationManager
{
	private static final String TAG;

	public interface GetTokenCallback
	{
		void onCompleteGetToken(int error);

	}

	public interface GetUserInfoCallback
	{
		void onCompleteGetUserInfo(JSONObject userInfo, int error);
	}

	public interface RefreshRPCookieOTPCallback
	{
		void onCompleteRefreshRPCookieOTP(int error);
	}

	public interface RefreshRPCookieOTPMultiCallback
	{
		void onCompleteRefreshRPCookieOTPMulti(int error);
	}

	/**
	 * This task holds no fields of its own. It passes its inputs through the outer class's static
	 * fields, and both background and post-execute work read them from there.
	 */
	public static class TokenRequestTask extends AsyncTask<Void, Void, JSONObject>
	{
		public TokenRequestTask(Context context,
								TokenRequest request,
								@NonNull ClientAuthentication clientAuthentication,
								Clock clock,
								String issuer,
								GetTokenCallback getTokenCallback,
								RefreshTokenCallback refreshTokenCallback)
		{
			// Constructing a task replaces the inputs of any earlier task that has not read them
			// yet, because these fields are shared.
			AuthorizationManager.mContext = context;
			AuthorizationManager.mRequest = request;
			AuthorizationManager.mClientAuthentication = clientAuthentication;
			AuthorizationManager.mClock = clock;
			AuthorizationManager.mIssuer = issuer;
			AuthorizationManager.mGetTokenCallback = getTokenCallback;
			AuthorizationManager.mRefreshTokenCallback = refreshTokenCallback;
			// Clears the error left by an earlier token request, so every request starts at 0.
			AuthorizationManager.mError = 0;
		}

		@Override
		public JSONObject doInBackground(Void... voidArgs)
		{
			return AuthorizationManager.commonDoInBackground();
		}

		@Override
		public void onPostExecute(JSONObject result)
		{
			AuthorizationManager.commonOnPostExecute(result);
		}
	}

	// Reads the state of the ID app through its content provider
	public com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingStateConfirm getStateIdSettingConfirm()
	{
		IdAppUtil.IdAppInstallState appState = IdAppUtil.getVersionStateCheck(mContext);
		int error = 0;
		// These defaults are returned unchanged when the app is not installed, needs an update, or
		// the query fails. Callers must check the error code before trusting the state values.
		int idState = 1;
		int idAuthState = 0;
		int bioState = -1;
		String versionName = null;
		long versionCode = 0L;
		// Error codes: -11000 not installed, -4001 update needed, -11003 provider query failed or
		// returned no cursor. Any other state returns 0 with the defaults.
		switch (appState)
		{
			case NOT_INSTALLED:
				error = -11000;
				break;
			case NEEDUPDATE:
				error = -4001;
				break;
			case INSTALLED:
			{
				Uri uri = Uri.parse("content://com.ixvano.android.idmanager.idstateconfirmprovider/id_state");
				try
				{
					// Queries the row with id 0 under the id_state path.
					Cursor cursor = mContext.getContentResolver().query(ContentUris.withAppendedId(uri, 0L), null, null, null, null);
					if (cursor == null)
					{
						error = -11003;
					}
					else
					{
						cursor.moveToFirst();
						idState = cursor.getInt(cursor.getColumnIndex("id_state"));
						idAuthState = cursor.getInt(cursor.getColumnIndex("id_auth_state"));
						bioState = cursor.getInt(cursor.getColumnIndex("bio_state"));
						versionName = cursor.getString(cursor.getColumnIndex("version_name"));
						versionCode = cursor.getLong(cursor.getColumnIndex("version_code"));
						cursor.close();
					}
				}
				catch (Exception e)
				{
					Logger.error(TAG, "getStateIdSettingConfirm", this, e);
					error = -11003;
				}
				break;
			}
			default:
				break;
		}
		return new com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingStateConfirm(error, idState, idAuthState, bioState, versionName, versionCode);
	}

	public void getToken(GetTokenCallback callback)
	{
		EventSender apiEnd = EventSender.getToken(EventSender.Type.API_END);
		EventSender.getToken(EventSender.Type.API_START).eventSend(mContext);
		a_2 tokenCallback = new a_2(callback, apiEnd, 15);
		AuthState current = AuthStateManager.getInstance(mContext).getCurrent();
		// A null callback still gets an answer: it falls through to the -1 path, which goes
		// through the wrapper and not the raw callback.
		if (callback != null
				&& current.getLastAuthorizationResponse() != null
				&& current.getAuthorizationServiceConfiguration() != null
				&& !TextUtils.isEmpty(current.getAuthorizationServiceConfiguration().issuer))
		{
			// Kept in a static field so the end event is reachable from the static completion path
			// run by the task.
			sApiEnd = apiEnd;
			try
			{
				// From API 30 a separate executor type is used. Below that, THREAD_POOL_EXECUTOR
				// is passed explicitly so the task does not queue behind other AsyncTasks on the
				// default serial executor.
				if (Build.VERSION.SDK_INT >= 30)
				{
					new TokenRequestTaskExecutor(mContext,
							current.getLastAuthorizationResponse().createTokenExchangeRequest(),
							NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
							current.getAuthorizationServiceConfiguration().issuer, tokenCallback, null).execute(new Void[0]);
				}
				else
				{
					new TokenRequestTask(mContext, current.getLastAuthorizationResponse().createTokenExchangeRequest(),
							NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
							current.getAuthorizationServiceConfiguration().issuer, tokenCallback, null)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				}
			}
			catch (RuntimeException e)
			{
				// createTokenExchangeRequest can throw. The failure is recorded on the end event
				// and reported as -1 without starting any task.
				Logger.debugWithStack(e, "createTokenExchangeRequest failed");
				apiEnd.setException(e);
				apiEnd.setMethodName("getToken");
				tokenCallback.onCompleteGetToken(-1);
			}
			return;
		}
		tokenCallback.onCompleteGetToken(-1);
	}

	public Map<String, String> getTokenReqElements()
	{
		EventSender apiEnd = EventSender.getTokenReqElements(EventSender.Type.API_END);
		EventSender.getTokenReqElements(EventSender.Type.API_START).eventSend(mContext);
		// Reads the persisted state through a new manager, not the cached current state that the
		// other methods use.
		AuthState state = new AuthStateManager(mContext).readState();
		String authCode = state.getAuthCode();
		String codeVerifier = state.getCodeVerifier();
		String nonce = state.getNonce();
		// A key is present only when its value is non-null, so the map may be empty. Callers must
		// handle absent keys.
		HashMap<String, String> elements = new HashMap<>();
		if (authCode != null)
		{
			elements.put("authCode", authCode);
		}
		else
		{
			Logger.debug("Authorization Code is null");
		}
		if (codeVerifier != null)
		{
			elements.put("codeVerifier", codeVerifier);
		}
		else
		{
			Logger.debug("codeVerifier is null");
		}
		if (nonce != null)
		{
			elements.put("nonce", nonce);
		}
		else
		{
			Logger.debug("nonce is null");
		}
		apiEnd.eventSend(mContext);
		return elements;
	}

	public void getUserInfo(GetUserInfoCallback callback)
	{
		EventSender apiEnd = EventSender.getUserInfo(EventSender.Type.API_END);
		EventSender.getUserInfo(EventSender.Type.API_START).eventSend(mContext);
		AuthState current = AuthStateManager.getInstance(mContext).getCurrent();
		a_2 userInfoCallback = new a_2(callback, apiEnd, 14);
		if (callback != null
				&& current.getAuthorizationServiceConfiguration() != null
				&& current.getAuthorizationServiceConfiguration().userInfoEndpoint != null
				&& current.getAccessToken() != null)
		{
			// No request is made when a refresh is due. -3008 means a refresh token exists and
			// -3007 means none does.
			if (current.getNeedsTokenRefresh())
			{
				if (current.getRefreshToken() != null)
				{
					userInfoCallback.onCompleteGetUserInfo(null, -3008);
				}
				else
				{
					userInfoCallback.onCompleteGetUserInfo(null, -3007);
				}
				return;
			}
			new UserInfoRequestTasks(mContext, current.getAuthorizationServiceConfiguration().userInfoEndpoint,
					current.getAccessToken(), userInfoCallback);
			return;
		}
		// Also reached when callback is null, so the wrapper still sees an error.
		userInfoCallback.onCompleteGetUserInfo(null, -1);
	}

	public boolean installApp()
	{
		return IdAppUtil.installApp(mContext);
	}

	public void logout()
	{
		EventSender apiEnd = EventSender.logout(EventSender.Type.API_END);
		EventSender.logout(EventSender.Type.API_START).eventSend(mContext);
		// Only the current AuthState is replaced with an empty one. RP cookie state read through
		// getCurrentRp is not touched here.
		AuthStateManager.getInstance(mContext).replace(new AuthState());
		apiEnd.eventSend(mContext);
	}

	public void logoutRPCookie(String logoutRpCookieEndpointUri,
							   com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback)
	{
		Logger.enter(TAG, "logoutRPCookie", this, logoutRpCookieEndpointUri, callback);
		EventSender apiEnd = EventSender.logoutRPCookie(EventSender.Type.API_END);
		EventSender apiStart = EventSender.logoutRPCookie(EventSender.Type.API_START);
		apiStart.addParameter("logoutRpCookieEndpointUri", logoutRpCookieEndpointUri);
		apiStart.eventSend(mContext);
		LogoutRPCookieDispatchCallback dispatchCallback = new LogoutRPCookieDispatchCallback(callback, apiEnd, 0);
		LogoutRPCookieResultCallback resultCallback = new LogoutRPCookieResultCallback(dispatchCallback);
		// Must be read before updateStateNumber(), which changes sStateNumber. An operation counts
		// as running while the two counters differ.
		boolean isRunning = sStateNumber != sStateNumberComplete;
		int stateNumber = updateStateNumber();
		// Cancellation happens before any input is checked, so even a call that fails validation
		// cancels the previous operation.
		if (isRunning)
		{
			callbackForceCancel();
		}
		Uri uri;
		try
		{
			// An empty or null endpoint falls back to the default logout URL. If parsing fails,
			// uri stays null and the call ends with -1 further down.
			if (TextUtils.isEmpty(logoutRpCookieEndpointUri))
			{
				uri = Uri.parse("https://config.example/aif/pub/rule/v1.0/rpcookie-only-logout");
			}
			else
			{
				uri = Uri.parse(logoutRpCookieEndpointUri);
			}
		}
		catch (Exception e)
		{
			Logger.error(TAG, "logoutRPCookie", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("logoutRPCookie");
			uri = null;
		}
		RpAuthState currentRp = AuthStateManager.getInstance(mContext).getCurrentRp();
		// Checked before the URI and callback, so a missing refresh token reports -16001 even when
		// the URI is bad or the callback is null.
		if (currentRp.getRpCookieRefreshToken() == null)
		{
			resultCallback.onCompleteLogoutRPCookie(-16001);
			Logger.exit(TAG, "logoutRPCookie", this);
			return;
		}
		String currentKeyStoreAlias = KeyStoreAliasManager.getInstance(mContext).getCurrentKeyStoreAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(currentRp.getRpCookieRefreshToken(), mContext, currentKeyStoreAlias);
		// Reports -1 when the callback is null, signing returned null, or the URI failed to parse.
		if (callback != null && currentRp.getRpCookieRefreshToken() != null && signedToken != null && uri != null)
		{
			// Exact, case-sensitive match: "HTTPS" or a URI with no scheme (getScheme() null) is
			// rejected with -16002.
			if (!"https".equals(uri.getScheme()))
			{
				resultCallback.onCompleteLogoutRPCookie(-16002);
				Logger.exit(TAG, "logoutRPCookie", this);
				return;
			}
			CookieManager cookieManager;
			try
			{
				cookieManager = CookieManager.getInstance();
			}
			catch (Exception e)
			{
				apiEnd.setException(e);
				apiEnd.setMethodName("logoutRPCookie");
				// -14008 is reported when the WebView CookieManager cannot be obtained. No request
				// is sent.
				resultCallback.onCompleteLogoutRPCookie(-14008);
				Logger.exit(TAG, "logoutRPCookie", this);
				return;
			}
			// Set only once a request is actually launched. Early error returns leave the previous
			// value in place.
			sCurrentCallback = dispatchCallback;
			// The state number taken at the start of this call goes with the request.
			LogoutRPCookieChainCallback chainCallback = new LogoutRPCookieChainCallback(this, cookieManager, apiEnd, resultCallback, stateNumber);
			new LogoutRPCookieRequestTaskExecutor(mContext, uri, signedToken, chainCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "logoutRPCookie", this);
			return;
		}
		resultCallback.onCompleteLogoutRPCookie(-1);
		Logger.exit(TAG, "logoutRPCookie", this);
	}

	public void logoutRPCookieMulti(String accountId, String logoutRpCookieEndpointUri,
									com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback)
	{
		Logger.enter(TAG, "logoutRPCookieMulti", this, logoutRpCookieEndpointUri, callback);
		EventSender apiEnd = EventSender.logoutRPCookieMulti(EventSender.Type.API_END);
		EventSender apiStart = EventSender.logoutRPCookieMulti(EventSender.Type.API_START);
		apiStart.addParameter("logoutRpCookieEndpointUri", logoutRpCookieEndpointUri);
		apiStart.eventSend(mContext);
		// The Multi variants keep their own counters and current callback, so they never cancel
		// the single-account operations, and the reverse holds too.
		boolean isRunning = sStateNumberMulti != sStateNumberCompleteMulti;
		int stateNumberMulti = updateStateNumberMulti();
		if (isRunning)
		{
			callbackForceCancelMulti();
		}
		LogoutRPCookieDispatchCallback dispatchCallback = new LogoutRPCookieDispatchCallback(callback, apiEnd, 1);
		LogoutRpCookieMultiTaskCallback taskCallback = new LogoutRpCookieMultiTaskCallback(this, accountId, stateNumberMulti, dispatchCallback);
		// An empty account id is rejected after the previous Multi operation has already been
		// cancelled.
		if (TextUtils.isEmpty(accountId))
		{
			taskCallback.onCompleteLogoutRPCookie(-1);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		Uri uri;
		try
		{
			uri = TextUtils.isEmpty(logoutRpCookieEndpointUri)
					? Uri.parse("https://config.example/aif/pub/rule/v1.0/rpcookie-only-logout") : Uri.parse(logoutRpCookieEndpointUri);
		}
		catch (Exception e)
		{
			Logger.error(TAG, "logoutRPCookieMulti", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("logoutRPCookieMulti");
			uri = null;
		}
		// -15002 means no stored data exists for this account id.
		RpCookieMultiData accountData = RpCookieMultiManager.getInstance(mContext).getDaccountIdData(accountId);
		if (accountData == null)
		{
			taskCallback.onCompleteLogoutRPCookie(-15002);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		RpAuthState rpAuthState = accountData.getRpAuthState(mContext);
		if (rpAuthState.getRpCookieRefreshToken() == null)
		{
			taskCallback.onCompleteLogoutRPCookie(-16001);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		// Each account signs with its own key store alias, not the current global alias.
		String alias = accountData.getAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(rpAuthState.getRpCookieRefreshToken(), mContext, alias);
		if (callback != null && signedToken != null && uri != null)
		{
			if (!"https".equals(uri.getScheme()))
			{
				taskCallback.onCompleteLogoutRPCookie(-16002);
				Logger.exit(TAG, "logoutRPCookieMulti", this);
				return;
			}
			sCurrentCallbackMulti = dispatchCallback;
			new LogoutRPCookieRequestTaskExecutor(mContext, uri, signedToken, taskCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		taskCallback.onCompleteLogoutRPCookie(-1);
		Logger.exit(TAG, "logoutRPCookieMulti", this);
	}

	public void refreshRPCookieOTP(String rpCookieOtpRefreshEndPointUri, RefreshRPCookieOTPCallback callback)
	{
		Logger.enter(TAG, "refreshRPCookieOTP", this, rpCookieOtpRefreshEndPointUri, callback);
		EventSender apiEnd = EventSender.refreshRPCookieOTP(EventSender.Type.API_END);
		EventSender apiStart = EventSender.refreshRPCookieOTP(EventSender.Type.API_START);
		apiStart.addParameter("rpCookieOtpRefreshEndPointUri", rpCookieOtpRefreshEndPointUri);
		apiStart.eventSend(mContext);
		RefreshRPCookieOTPDispatchCallback dispatchCallback = new RefreshRPCookieOTPDispatchCallback(callback, apiEnd);
		RefreshRPCookieOTPResultCallback resultCallback = new RefreshRPCookieOTPResultCallback(dispatchCallback);
		// Shares sStateNumber and sCurrentCallback with logoutRPCookie, so starting either one
		// cancels an outstanding call of the other.
		boolean isRunning = sStateNumber != sStateNumberComplete;
		int stateNumber = updateStateNumber();
		if (isRunning)
		{
			callbackForceCancel();
		}
		Uri uri;
		try
		{
			uri = TextUtils.isEmpty(rpCookieOtpRefreshEndPointUri) ? Uri.parse("https://config.example/aif/pub/rpapl/v1.0/refresh")
					: Uri.parse(rpCookieOtpRefreshEndPointUri);
		}
		catch (Exception e)
		{
			Logger.error(TAG, "refreshRPCookieOTP", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("refreshRPCookieOTP");
			uri = null;
		}
		RpAuthState currentRp = AuthStateManager.getInstance(mContext).getCurrentRp();
		// The refresh token itself is never logged, only whether it is present.
		Logger.debug(TAG, "refreshRPCookieOTP", new Object[] { "RefreshToken=" + ((currentRp.getRpCookieRefreshToken() != null) ? "****" : null) });
		if (currentRp.getRpCookieRefreshToken() == null)
		{
			// This flow uses its own codes: -13006 no refresh token, -13002 non-https endpoint.
			resultCallback.onCompleteRefreshRPCookieOTP(-13006);
			Logger.exit(TAG, "refreshRPCookieOTP", this);
			return;
		}
		String currentKeyStoreAlias = KeyStoreAliasManager.getInstance(mContext).getCurrentKeyStoreAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(currentRp.getRpCookieRefreshToken(), mContext, currentKeyStoreAlias);
		if (callback != null && currentRp.getRpCookieRefreshToken() != null && signedToken != null && uri != null)
		{
			if (!"https".equals(uri.getScheme()))
			{
				Logger.debug(TAG, "onCompleteRefreshRPCookieOTP", new Object[] { Integer.valueOf(-13002) });
				resultCallback.onCompleteRefreshRPCookieOTP(-13002);
				Logger.exit(TAG, "refreshRPCookieOTP", this);
				return;
			}
			sCurrentCallback = dispatchCallback;
			RefreshRPCookieOTPTaskCallback taskCallback = new RefreshRPCookieOTPTaskCallback(this, stateNumber, resultCallback);
			new RpCookieOtpRefreshRequestTaskExecutor(mContext, uri, signedToken, taskCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "refreshRPCookieOTP", this);
			return;
		}
		// Covers a null callback, a signing failure and an unparseable endpoint.
		resultCallback.onCompleteRefreshRPCookieOTP(-1);
		Logger.exit(TAG, "refreshRPCookieOTP", this);
	}

	public void refreshRPCookieOTPMulti(String accountId, String rpCookieOtpRefreshEndPointUri, RefreshRPCookieOTPMultiCallback callback)
	{
		Logger.enter(TAG, "refreshRPCookieOTPMulti", this, rpCookieOtpRefreshEndPointUri, callback);
		EventSender apiEnd = EventSender.refreshRPCookieOTPMulti(EventSender.Type.API_END);
		EventSender apiStart = EventSender.refreshRPCookieOTPMulti(EventSender.Type.API_START);
		apiStart.addParameter("rpCookieOtpRefreshEndPointUri", rpCookieOtpRefreshEndPointUri);
		apiStart.eventSend(mContext);
		RefreshRPCookieOTPMultiDispatchCallback dispatchCallback = new RefreshRPCookieOTPMultiDispatchCallback(callback, apiEnd);
		RefreshRPCookieOTPMultiResultCallback resultCallback = new RefreshRPCookieOTPMultiResultCallback(dispatchCallback);
		boolean isRunning = sStateNumberMulti != sStateNumberCompleteMulti;
		int stateNumberMulti = updateStateNumberMulti();
		if (isRunning)
		{
			callbackForceCancelMulti();
		}
		// Checked before the endpoint is parsed, so an empty account id always gives -1.
		if (TextUtils.isEmpty(accountId))
		{
			resultCallback.onCompleteRefreshRPCookieOTPMulti(-1);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		Uri uri;
		try
		{
			if (TextUtils.isEmpty(rpCookieOtpRefreshEndPointUri))
			{
				uri = Uri.parse("https://config.example/aif/pub/rpapl/v1.0/refresh");
			}
			else
			{
				uri = Uri.parse(rpCookieOtpRefreshEndPointUri);
			}
		}
		catch (Exception e)
		{
			Logger.error(TAG, "refreshRPCookieOTPMulti", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("refreshRPCookieOTPMulti");
			uri = null;
		}
		RpCookieMultiData accountData = RpCookieMultiManager.getInstance(mContext).getDaccountIdData(accountId);
		if (accountData == null)
		{
			// -15002 means no stored data exists for this account id.
			resultCallback.onCompleteRefreshRPCookieOTPMulti(-15002);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		RpAuthState rpAuthState = accountData.getRpAuthState(mContext);
		Logger.debug(TAG, "refreshRPCookieOTPMulti", new Object[] { "RefreshToken=" + ((rpAuthState.getRpCookieRefreshToken() != null) ? "****" : null) });
		if (rpAuthState.getRpCookieRefreshToken() == null)
		{
			resultCallback.onCompleteRefreshRPCookieOTPMulti(-13006);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		String alias = accountData.getAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(rpAuthState.getRpCookieRefreshToken(), mContext, alias);
		if (callback != null && signedToken != null && uri != null)
		{
			if (!"https".equals(uri.getScheme()))
			{
				Logger.debug(TAG, "onCompleteRefreshRPCookieOTPMulti", new Object[] { Integer.valueOf(-13002) });
				resultCallback.onCompleteRefreshRPCookieOTPMulti(-13002);
				Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
				return;
			}
			sCurrentCallbackMulti = dispatchCallback;
			RefreshRPCookieOTPMultiTaskCallback taskCallback = new RefreshRPCookieOTPMultiTaskCallback(this, stateNumberMulti, resultCallback);
			new RpCookieOtpRefreshMultiRequestTaskExecutor(mContext, accountId, uri, signedToken, taskCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		resultCallback.onCompleteRefreshRPCookieOTPMulti(-1);
		Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
	}

	/**
	 * Assigned by the TokenRequestTask constructor and read by every instance method.
	 */
	private static Context mContext;

	private static EventSender sApiEnd;

	private static Object sCurrentCallback;

	/**
	 * Together these two counters mark whether a single-account RP cookie operation is
	 * outstanding: a call is running while they differ.
	 */
	private static int sStateNumber;
	private static int sStateNumberComplete;

	private static Object sCurrentCallbackMulti;

	private static int sStateNumberMulti;
	private static int sStateNumberCompleteMulti;
}
