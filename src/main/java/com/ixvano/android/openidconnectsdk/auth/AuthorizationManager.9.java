package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizationManager {
	
	private static final String TAG;

	private static Context mContext;
	
	private static String sRpOtp;
    
    /**
     * SetRPCookie による RP Cookie 更新完了コールバック
     */
    public interface SetRPCookieParallelCallback {
        /**
         * 各ドメインオンメモリ上にRPCookieが設定完了するタイミングで呼び出される
         *
         * @param domain RP Cookie 更新中の対象
         * @param result 結果 0(成功)
         * @param cookie RP CookieのCookieヘッダ
         */
        void onComplete(final String domain, final int result, final String cookie);
    }
    
    public interface SetRpCookieHttpCompleteCallback {
    	void onComplete(Map<String, Integer> status);
    }
    
    /**
     * For each domain, sends one GET in sequence and reports a status per domain: 0 for success,
     * or -14001 (403), -14002 (revoked SSL, 500 or 503), -14003 (I/O or cookie handler failure),
     * -14004 (other HTTP status, or bad or rejected JSON), -14007 (409) or -14008 (any other
     * exception).
     */
    public static class SetRpCookieHttpTaskExecutor extends AsyncTaskExecutor<Void, Void, Map<String, Integer>> {
    	
    	private final List<String> mDomains;
    	private final SetRpCookieHttpCompleteCallback mCallback;
    	private EventSender mConnectionEnd = null;
    	private int mResult;
    	private String mSetCookieHeader;
    	
    	public SetRpCookieHttpTaskExecutor(final List<String> domains, final SetRpCookieHttpCompleteCallback callback) {
    		Logger.construct(TAG, "SetRpCookieHttpTaskExecutor", this, domains, callback);
    		mDomains = domains;
    		mCallback = callback;
    		mResult = 0;
    	}
    	
    	@Override
    	public Map<String, Integer> doInBackground(Void... params) {
    		Logger.enter(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this);

    		JSONArray ary = new JSONArray();
    		Uri builtUri;
    		Map<String, Integer> status = new HashMap<>();
        	
    		for (String domain : mDomains) {
    			// Only the authority is replaced, so every domain gets the same scheme and path.
    			builtUri = Uri.parse("https://rpconfig.example/aif/pub/rpapl/v1.0/rpcookieset").buildUpon().authority(domain).build();
    			// mResult and mSetCookieHeader are fields that doInBackgroundSub writes, so they
    			// are reset for each domain to keep one domain's outcome from leaking into the
    			// next.
    			mResult = 0;
    			mSetCookieHeader = null;
    			JSONObject result = doInBackgroundSub(builtUri, domain);
    			if (mResult != 0) {
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{mResult, domain});
    				
    				status.put(domain, mResult);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.eventSend(mContext);
    				}
    				continue;
    			}
			
    			if (null == result) {
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14004, domain});
    				
    				status.put(domain, -14004);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.setErrorMessage("JSON is null.");
        				mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
        				mConnectionEnd.eventSend(mContext);
    				}
    				continue;
    			}
			
    			try {
    				// Only result.code "1000" counts as success. A missing "result" or "code" key
    				// throws JSONException and is recorded as -14004.
    				if (result.getJSONObject("result").getString("code").equals("1000")) {
    					Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{mResult, domain});
    					
    					// The captured cookie is stored in the WebView cookie store under the URL
    					// without rpotp, and flushed so it persists.
    					CookieManager.getInstance().setCookie(builtUri.toString(), mSetCookieHeader);
    					CookieManager.getInstance().flush();
    				
    					// mResult is still 0 here, so success is recorded as 0.
    					status.put(domain, mResult);
    					JSONObject obj = new JSONObject();
    					obj.put("domain", domain);
    					obj.put("cookie", mSetCookieHeader);
    					ary.put(obj);
    				} else {
    					Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14004, domain});
    					
    					status.put(domain, -14004);
    					if (null != mConnectionEnd) {
    						mConnectionEnd.setErrorMessage("JSON format invalid.");
    						mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
    					}
    				}
    			} catch (JSONException e) {
    				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this, e);
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14004, domain});
    				
    				status.put(domain, -14004);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.setException(e);
    					mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
    				}
    			} catch (Exception e) {
    				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this, e);
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14008, domain});
    				
    				status.put(domain, -14008);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.setException(e);
    					mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
    				}
    			}

    			// The branches above that continue send their own end event. This sends it for
    			// every path that reaches the end of the loop body.
    			if (null != mConnectionEnd) {
    				mConnectionEnd.eventSend(mContext);
    			}
    		}

    		// Only domains that succeeded reach ary. The write is skipped when none did.
    		if (0 < ary.length()) {
    			DomainRpCookieManager.getInstance(mContext).write(ary);
    		}

    		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this);
    		return status;
    	}
    	
    	private JSONObject doInBackgroundSub(final Uri uri, final String domain) {
    		Logger.enter(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, uri, domain);
    		
    		// The one-time value goes only on the request URL. The stored cookie and the
    		// revocation check use the bare URI.
    		Uri newUri = uri.buildUpon().appendQueryParameter("rpotp", sRpOtp).build();
    		EventSender connectionStart = EventSender.setRPCookie(EventSender.Type.CONNECTION_START);
    		connectionStart.addServerParameter(newUri, null);
    		connectionStart.eventSend(mContext);
        	// A new end event is made on each call, so the caller reports on the current domain's
        	// event.
        	mConnectionEnd = EventSender.setRPCookie(EventSender.Type.CONNECTION_END);
        	
        	if (!Utils.checkRevokedSsl(mContext, uri.toString())) {
        		mResult = -14002;
        		Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{-14002, domain});
        		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
        		mConnectionEnd.setErrorMessage("SSL revoked.");
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
        		return null;
        	}

        	// This installs a fresh process-wide default cookie handler before connecting. A
        	// SecurityException maps to -14003.
        	java.net.CookieManager manager = new java.net.CookieManager();
	        try {
				CookieHandler.setDefault(manager);
			} catch (SecurityException e) {
				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
				mResult = -14003;
				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
	    		return null;
			}
    		
    		HttpURLConnection conn;
    		try {
    			conn = DefaultConnectionBuilder.INSTANCE.openConnection(newUri);
    			conn.setRequestMethod("GET");
    			conn.setDoInput(true);
    			conn.connect();
    			int responseCode = conn.getResponseCode();
    			mConnectionEnd.setHttpStatusCode(responseCode);
    			
    			// Only 200 goes on to read the body. Every other status returns null with mResult
    			// set.
    			if (responseCode == HttpURLConnection.HTTP_OK) {
    				// proceed.
    				
    			} else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
    				mResult = -14001;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    				
    			} else if (responseCode == HttpURLConnection.HTTP_CONFLICT) {
    				mResult = -14007;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    				
    			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR || responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
    				mResult = -14002;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    				
    			} else {
    				mResult = -14004;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    			}
    		} catch (IOException e) {
    			// 失敗していたらここまで
    			// なにもしないで、コールバックする
    			Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
    			mResult = -14003;
    			Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
        		return null;
    		}

        	// レスポンスのjson文字列を作る
    		InputStream response = null;
    		JSONObject result = null;
    		try {
    			// String.matches needs a whole-string match, so ".*" makes this a prefix test. The
    			// first matching header wins. If none matches, mSetCookieHeader stays null.
    			List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
    			for (String cookie : cookies) {
    				if (cookie.matches("g_smt_pasrp.*")) {
    					mSetCookieHeader = cookie;
    					break;
    				}
    			}
    			response = conn.getInputStream();
    			String buf = Utils.readInputStream(response);
    			// A body that is not a JSON object gives -14004. A read failure gives -14003.
    			// Either way result stays null, and the stream is closed in finally.
    			result = new JSONObject(buf);
    			mConnectionEnd.addServerRespons(result, EventSender.ServerResponse.RPC_EXCEPTS);
	    		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, result);
			} catch (IOException e) {
				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
				mResult = -14003;
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
			} catch (JSONException e) {
				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
				mResult = -14004;
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
	    	} finally {
	    		Utils.closeQuietly(response);
	    	}
    		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, result);
    		return result;
    	}

    	@Override
    	public void onPostExecute(Map<String, Integer> result) {
    		// Runs with a map keyed by domain. A domain that appears twice in the list keeps only
    		// its last status.
    		mCallback.onComplete(result);
    	}
    }

    public interface RefreshRPCookieOTPCallback {
        void onCompleteRefreshRPCookieOTP(int result);
    }

    public interface GetRPCookieValueCallback {
        void onCompleteGetRPCookieValue(int result, Map<String, String> values);
    }
}
