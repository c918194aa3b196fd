/*
 * Sends one GET to an ID-sync endpoint, either to link an ID (sync) or to opt out of linking
 * (optOut), and reports only whether it finished. Both methods build a query string on the host
 * that getDomain picks and pass it to the base class, which runs the request on a worker thread. A
 * 200 response reaches onSuccess with no data, and any other status or I/O failure reaches
 * onError.
 */
package jp.fensavia.android.http;

import android.content.Context;

import jp.fensavia.android.DSListener;
import jp.fensavia.android.SDKConstants;

public class DSACIDSyncHttpManager extends DSBaseHttpManager {

    /**
     * Each constant is sent as its ordinal in the ck parameter (Using is 0, OptOut is 1), so
     * reordering the constants changes what the server receives.
     */
    private enum DSACIDSyncStatus {
        Using, // ACID連携中
        OptOut // OPT_OUT状態
    }

    DSListener listener;

    public DSACIDSyncHttpManager(Context context, DSListener syncListener)
    {
        super(context);
        this.listener = syncListener;
    }

    // ACID連携をオプトアウトする。
    public void optOut(String cid)
    {
        String url = getDomain();
        String params = "os=" + SDKConstants.SDK_KUBUN + "&ck=" + DSACIDSyncStatus.OptOut.ordinal() + "&ci=" + cid;
        url += "?" + params;

        startRequest(url);

    } // end optOut

    // ACIDと連携する。
    public void sync(String cid, String oi, String ai, String av, String di)
    {
        String url = getDomain();
        String params = "oi=" + oi + "&ai=" + ai + "&av=" + av + "&di=" + di + "&os=" + SDKConstants.SDK_KUBUN + "&ck=" + DSACIDSyncStatus.Using.ordinal() + "&ci=" + cid;
        url += "?" + params;

        startRequest(url);
    } // end sync

    /**
     * The debug flag selects the test host; otherwise the production host is used.
     */
    private String getDomain()
    {
        if (SDKConstants.DEBUG_MODE) {
            return "https://t-idsync.example/app";
        } else {
            return "https://idsync.example/app";
        }
    }

    /**
     * The response body is ignored, because completing the request is all that counts as success.
     */
    protected void getResponse(String property)
    {
        listener.onSuccess(null);
    }

    protected void onError(Exception e)
    {
        listener.onError(null);
    }
}
