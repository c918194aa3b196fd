/*
 * Forwards a view click to one of two static methods of the native ad, passing the ad, context,
 * URL and clicked view unchanged, so one listener class serves both click paths, with the path
 * fixed by kind at construction.
 */
package app.ads.nativeclick;

import android.content.Context;
import android.view.View;

import jp.ne.d2c.allox.infrastructure.platform.allox.native_.AlloxNativeAd;

public final class NativeAdClickListener implements View.OnClickListener {

    // Selects which click handler of the ad is invoked.
    public final int kind;
    public final AlloxNativeAd nativeAd;
    public final Context context;
    public final String url;

    public NativeAdClickListener(AlloxNativeAd nativeAd, Context context, String url, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            // Only kind 0 reaches a; every other value, negative ones included, falls through to
            // b.
            case 0:
                AlloxNativeAd.a(this.nativeAd, this.context, this.url, v);
                break;
            default:
                AlloxNativeAd.b(this.nativeAd, this.context, this.url, v);
                break;
        }
    }
}
