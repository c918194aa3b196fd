/*
 * Follows a chain of three GET requests, where each JSON response says where to go next. The first
 * response, from a request begun with startRequest, supplies a url, which gets the ad ID and sysid
 * appended. The second response supplies id_proxy_url, and the third ends the chain with
 * onSuccess(null). connectTimes carries the current step between the separate worker threads that
 * deliver each response, and onError resets it.
 */
package jp.fensavia.android.http;

import android.content.Context;

import jp.co.d2c.sdk.DSError;
import jp.fensavia.android.DSListener;
import jp.fensavia.android.DSSettingData;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.manager.DSAdidManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DSAccumulationHttpManager extends DSBaseHttpManager {

    private static final String TAG = "HTTPAccumulationManager";

    /**
     * Step whose response arrives next: 0, 1 or 2.
     */
    private int       connectTimes = 0;
    private String    adid;
    DSListener listener;

    public DSAccumulationHttpManager(Context context, DSListener listener) {
        super(context);
        this.listener = listener;

        adid = DSAdidManager.getInstance().getAdid();
    }

    protected void getResponse(String property) {
        LogUtil.Logcatd(TAG, "getResponse(): FUNC START");
        
        if(connectTimes == 0){
            // Wrapping lets a lone JSON object and an array be read the same way, through element
            // 0.
            property = ObjectToArrayString(property);
            try {
                JSONArray jsonArray = new JSONArray(property);
                JSONObject daisyData = jsonArray.getJSONObject(0);

                String urlStr    = createSyncUrl(daisyData.getString("url"));

                // Set before getNetInputStream starts the next thread, so that thread sees step 1
                // when its response arrives, since Thread.start publishes earlier writes.
                connectTimes = 1;
                getNetInputStream(urlStr);
            } catch (JSONException e) {
                LogUtil.Logcate(TAG, "EXCEPTION at getResponse(): JSONException ");
                listener.onError(new DSError(DSError.DSERROR_CODE.DAISY_ERR_SYNC, e));
            }
        }else if(connectTimes == 1){
            property = ObjectToArrayString(property);
            try {
                JSONArray jsonArray = new JSONArray(property);
                JSONObject daisyData = jsonArray.getJSONObject(0);

                String urlStr = daisyData.getString("id_proxy_url");

                connectTimes = 2;
                getNetInputStream(urlStr);
            } catch (JSONException e) {
                LogUtil.Logcate(TAG, "EXCEPTION at IDSyncAPI(): JSONException ");
                listener.onError(new DSError(DSError.DSERROR_CODE.DAISY_ERR_SYNC, e));
            }
        }else if(connectTimes == 2){
            // Reset so the same instance can run the chain again from the first step.
            connectTimes = 0;
            
            listener.onSuccess(null);
        }
        
        LogUtil.Logcatd(TAG, "getResponse(): FUNC END");
    }

    protected void onError(Exception e){
        // After a failure, a later startRequest begins again at the first step.
        connectTimes = 0;
        listener.onError(new DSError(DSError.DSERROR_CODE.DAISY_ERR_SYNC, e));
    }
    
    /**
     * The ad ID is appended with no separator, so the server's url must already end ready for the
     * value. For example, "x?id=" with ad ID "A1" and sysid "7" gives "x?id=A1&sysid=7". A null or
     * empty ID is skipped. An empty url comes back unchanged, and getNetInputStream then starts no
     * request.
     */
    protected String createSyncUrl(String urlStr)
    {
        LogUtil.Logcatd(TAG, "createSyncUrl(): FUNC START");
        
        if (!"".equals(urlStr)) {
            String adidStr = DSAdidManager.getInstance().getAdid();
            if(adidStr != null && !adidStr.isEmpty()) {
                urlStr += adidStr;
            }
            String syskStr = DSSettingData.getInstance().getSysid();
            if(syskStr != null && !syskStr.isEmpty()) {
                urlStr += "&sysid=" + syskStr;
            }
        }
        
        LogUtil.Logcatd(TAG, "createSyncUrl(): FUNC END");
        return urlStr;
    }
}
