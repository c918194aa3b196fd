/*
 * Sends a request and ignores both its response and any failure. The second constructor stores a
 * body, which the base class sends only when method is set to "POST".
 */
package jp.fensavia.android.http;

import android.content.Context;

public class DSAdImpHttpManager extends DSBaseHttpManager {
    private static final String TAG = "HTTPImpManager";
    
    public DSAdImpHttpManager(Context context) {
        super(context);
    }
    public DSAdImpHttpManager(Context context, String d2crequest) {
        super(context);
        content = d2crequest;
    }
    @Override
    protected void getResponse(String property) {
    }
    @Override
    protected void onError(Exception e) {
    }
}
