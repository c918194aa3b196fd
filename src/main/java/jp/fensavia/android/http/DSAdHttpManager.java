/*
 * Fetches an ad description and turns it into one of three ad objects for the listener. The JSON
 * response is normalized to an array, and its first object is inspected. A VAST key makes a movie
 * ad, but only after DSVastManager has processed the VAST string and returned a DSVast through its
 * own listener. An HTML key makes a web view ad, and anything else becomes a native ad. An empty
 * result, bad data and a network failure each reach onError with their own error code.
 */
package jp.fensavia.android.http;

import android.content.Context;

import jp.co.d2c.sdk.DSError;
import jp.co.d2c.sdk.DSMovieAd;
import jp.co.d2c.sdk.DSNativeAd;
import jp.co.d2c.sdk.DSWebViewAd;
import jp.fensavia.android.DSListener;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.manager.DSVastManager;
import jp.fensavia.android.model.DSVast;

import org.json.JSONArray;
import org.json.JSONObject;

public class DSAdHttpManager extends DSBaseHttpManager {

    private static String	TAG					= "HTTPAdManager";

    DSListener listener;

    public DSAdHttpManager(Context context, DSListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Same as the base behaviour: the URL is fetched unchanged on a new worker thread.
     */
    @Override
    public void startRequest(final String url) {
        getNetInputStream(url);
    }

    protected void getResponse(String property) {
        LogUtil.Logcatd(TAG, "getResponse(): FUNC START");
        
        // A lone object is wrapped so it can be read as a one-element array.
        property = ObjectToArrayString(property);
        try {
            JSONArray jsonArray = new JSONArray(property);

            // An empty array means the server returned no ad, which is reported as NOADS rather
            // than as an invalid response.
            if (jsonArray.length() == 0) {
                DSError e = new DSError(DSError.DSERROR_CODE.DAISY_ERR_API_NOADS,new Exception());
                LogUtil.Logcatd(TAG, "getResponse(): FUNC END");
                listener.onError(e);
                return;
            } 

            // Only the first element is used. It is final because the anonymous VAST listener
            // below reads it when it builds the movie ad.
            final JSONObject daisyData = jsonArray.getJSONObject(0);
            
            // VAST is checked before HTML, so an object with both keys becomes a movie ad.
            if(isMovieAd(daisyData)){
                
                DSVastManager vast = new DSVastManager(mContext,daisyData.getString("VAST") , new DSListener() {
                    
                    @Override
                    public void onSuccess(Object object) {
                        LogUtil.Logcatd(TAG, "at getResponse(): doInBackground(): FUNC START");
                        // A failure while building the movie ad from the parsed VAST is reported
                        // as an invalid response from inside this callback.
                        try{
                            DSMovieAd movieAd = new DSMovieAd(mContext,daisyData,(DSVast)object);
                            LogUtil.Logcatd(TAG, "at getResponse(): doInBackground(): FUNC END");
                            listener.onSuccess(movieAd);
                        }catch (Exception e){
                            DSError error = new DSError(DSError.DSERROR_CODE.DAISY_ERR_API_INVALID_RESPONSE, e);
                            LogUtil.Logcatd(TAG, "at getResponse(): doInBackground(): FUNC END");
                            listener.onError(error);
                        }
                    }
                    
                    @Override
                    public void onError(DSError e) {
                        listener.onError(e.addException(new Exception()));
                    }
                });
                vast.start();
                
            }else if(isWebViewAd(daisyData)){
                DSWebViewAd webAd = new DSWebViewAd(mContext,daisyData);
                listener.onSuccess(webAd);
            }else{
                DSNativeAd nativeAd = new DSNativeAd(mContext,daisyData);
                listener.onSuccess(nativeAd);
            }
        } catch (Exception e) {
            // Any failure while parsing or constructing an ad, not only a JSON error, is reported
            // as an invalid response.
            DSError error = new DSError(DSError.DSERROR_CODE.DAISY_ERR_API_INVALID_RESPONSE, e);
            LogUtil.Logcatd(TAG, "getResponse(): FUNC END");
            listener.onError(error);
        }
    }

    private Boolean isMovieAd(JSONObject daisyData)
    {
        return daisyData.has("VAST");
    }
    
    private Boolean isWebViewAd(JSONObject daisyData)
    {
        return daisyData.has("HTML");
    }

    /**
     * Called for a non-200 status or an I/O failure in the base request, and reported as a network
     * error.
     */
    protected void onError(Exception e) {
        LogUtil.Logcate(TAG, "EXCEPTION prepareAdvSync: retry CALLED ");
        
        DSError error = new DSError(DSError.DSERROR_CODE.DAISY_ERR_API_NETWORK, e);
        listener.onError(error.addException(new Exception()));
    }
}
