/*
 * Receives the Google Mobile Ads initialization-complete callback and passes the status unchanged
 * to GAMBannerAdGeneratorImpl's static handler. It keeps no state of its own.
 */
package jp.ne.d2c.allox.gam_adapter.banner;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class BannerInitListener implements OnInitializationCompleteListener {

   @Override
   public final void onInitializationComplete(InitializationStatus initializationStatus) {
      GAMBannerAdGeneratorImpl.onInitializationComplete(initializationStatus);
   }
}
