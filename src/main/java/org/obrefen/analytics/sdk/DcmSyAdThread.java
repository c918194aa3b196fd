/*
 * Reports the device advertising id to the sync collector in the background. It reads the id from
 * Google Play services and substitutes the text "null" when ad tracking is limited. It then sends
 * a GET to ad/ under the base URL with site id, user id, referer and that id. Errors at any step
 * are logged and dropped.
 */
package org.obrefen.analytics.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class DcmSyAdThread extends AsyncTask<String, Void, Void> {
    Context context;

    public DcmSyAdThread(Context context) {
        this.context = context;
    }

    @Override
    public Void doInBackground(String... strings) {
        // Expects base URL, site id, user id and referer in that order. Retrofit rejects a base
        // URL without a trailing '/', and that failure is caught below like any other.
        String baseUrl = strings[0];
        String idSite = strings[1];
        String dcmanUid = strings[2];
        String referer = strings[3];
        try {
            // 広告IDを取得（トラッキング制限時は"null"を送る）
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String adsId;
            boolean isOptoutFlag = adInfo.isLimitAdTrackingEnabled();
            if (isOptoutFlag) {
                adsId = "null";
            } else {
                adsId = adInfo.getId();
            }

            String logTag = DcmTracker.LOGGER_TAG;
            DcmLog.i(logTag, "AndroidAdID : " + adsId);
            DcmLog.i(logTag, "OptoutFlag : " + String.valueOf(isOptoutFlag));

            // call receipt
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();

            DcmSyncImpl dai = retrofit.create(DcmSyncImpl.class);
            Call<Void> dcmReceiptImplService = dai.sendDcmSyAd(idSite, dcmanUid, referer, adsId);

            DcmLog.i(logTag, "sendSyUrl : " + dcmReceiptImplService.request().url());

            // 送信処理
            dcmReceiptImplService.execute().body();
        } catch(Throwable e){
            DcmLog.e(DcmTracker.LOGGER_TAG, "send sync ad error");
        }

        return null;
    }

    public interface DcmSyncImpl {
        @GET(value="ad/")
        Call<Void> sendDcmSyAd(@Query("idsite") String siteId, @Query("dcmanUid") String uuid, @Query("referer") String referer ,@Query("adId") String adId);
    }
}
