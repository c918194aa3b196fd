/*
 * Sends one authentication GET in the background. The auth method is used as a path resolved
 * against the base URL, and the site id, user id and referer go as query parameters. Any failure
 * is logged and swallowed, and no result is passed back.
 */
package org.obrefen.analytics.sdk;

import android.os.AsyncTask;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class DcmAuthThread extends AsyncTask<String, Void, Void> {


    @Override
    public Void doInBackground(String... strings) {
        // Argument order is fixed as base URL, auth method, site id, user id, referer, matching
        // DcmTracker.dcmAuth. Fewer than five strings throw before the try.
        String baseUrl = strings[0];
        String authMethod = strings[1];
        String idSite = strings[2];
        String dcmanUid = strings[3];
        String referer = strings[4];

        try {
            // call receipt
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();

            DcmAuthImpl dai = retrofit.create(DcmAuthImpl.class);
            Call<Void> dcmReceiptImplService = dai.sendDcmAuth(authMethod, idSite, dcmanUid, referer);

            DcmLog.i(DcmTracker.LOGGER_TAG, "sendAuthUrl : " + dcmReceiptImplService.request().url());

            // 送信処理
            dcmReceiptImplService.execute().body();
        } catch(Throwable e){
            DcmLog.e(DcmTracker.LOGGER_TAG, "sendAuth error");
        }

        return null;
    }

    public interface DcmAuthImpl {
        @GET(value="{authMethod}")
        Call<Void> sendDcmAuth(@Path("authMethod") String authMethod, @Query("idsite") String siteId ,@Query("dcmanUid") String uuid  ,@Query("referer") String referer);
    }
}
