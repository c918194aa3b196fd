/*
 * Fetches one partner's details from a response shaped like the left-menu list and records them
 * with the icon. onComplete looks for the entry whose id equals the requested partner id. If no
 * entry matches, it posts message 29 with the HTTP codes at once. If one matches, it stores the
 * entry on the request and asks a new ResourceAcquirer for the icon. The acquirer's listener reads
 * a cached icon through PartnerInfoAccessor. Once a bitmap arrives, it appends the partner and its
 * icon to that database and posts message 29 as well. The PartnerInfoRequest is shared state: the
 * match must be set on it before the acquisition starts, because the callback reads it back later.
 */
package com.ixvano.android.mascot.top.network.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.core.GeneralHttpTask;
import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.top.network.model.PartnerInfoRequest;

import java.util.Objects;

/**
 * パートナー情報の個別取得をするAPI用リスナクラス
 */
public class PartnerInfoGetListener implements GeneralHttpTask.GeneralHttpTaskListener {

    private static final String CLASS_NAME = "PartnerInfoGetListener";

    PartnerInfoRequest mRequest;
    Handler mMainHandler;
    Context mContext;

    /**
     * コンストラクタ
     * @param request パートナー情報取得要求リクエスト
     * @param handler メインハンドラーのインスタンス(結果Parameter返却用)
     * @param context コンテキスト
     */
    public PartnerInfoGetListener(PartnerInfoRequest request, Handler handler, Context context) {
        mRequest = request;
        mMainHandler = handler;
        mContext = context;
    }

    @Override
    public void onComplete(int requestCode, int responseCode, String response) {
        LeftMenuListRequestResponse result = null;
        if (requestCode == 0 && responseCode == 200) {
            result = LeftMenuListRequestResponse.convertResponse(response);
        }

        // The list is searched only when parsing succeeded and the body's own response code is 0.
        LeftMenuListRequestResponse.PartnerList targetPartnerInfo = null;
        // Set response result
        if (result != null && result.getPartnerList() != null && result.getResponseCode() == 0) {
            // The loop never breaks, so when ids repeat the last match wins; for entries with ids
            // A, B, A and a request for A, the third entry is chosen.
            for (LeftMenuListRequestResponse.PartnerList info : result.getPartnerList()) {
                if (info != null) {
                    if (Objects.equals(info.getId(), mRequest.getPartnerId())) {
                        // found.
                        targetPartnerInfo = info;
                    }
                }
            }
        }

        // This is set before the branch, because the acquirer callback later reads the match back
        // from mRequest.
        mRequest.setPartnerInfo(targetPartnerInfo);

        // Notify request result back to the main handler
        mRequest.setHttpRequestCode(requestCode);
        mRequest.setHttpResponseCode(responseCode);
        // A null target covers HTTP failure, a parse failure, a nonzero body code and no matching
        // id; all of these post message 29 without touching the database.
        if (targetPartnerInfo == null) {
            mMainHandler.sendMessage(Message.obtain(mMainHandler, 29,
                    requestCode, responseCode, mRequest));
        } else {
            // The icon URL of the match is fetched, and completion continues in the listener built
            // below.
            new ResourceAcquirer(mContext).acquireResourceRequest(targetPartnerInfo.getIconUrl(), createResourceAcquireListener());
        }
    }

    /**
     * Builds the acquirer callback, which captures this listener's request, context and handler.
     */
    private ResourceAcquirer.ResourceAcquireListener createResourceAcquireListener() {
        try {
            return new ResourceAcquirer.ResourceAcquireListener() {
                /**
                 * Loads the cached icon from the partner info DB.
                 *
                 * @param url Resource Url
                 */
                @Override
                public Bitmap getCachedBitmap(String url) {
                    // A PartnerInfoGetListenerException during the lookup becomes a null bitmap;
                    // other exceptions propagate.
                    try {
                        return PartnerInfoAccessor.getInstance(mContext).loadIcon(url);
                    } catch (PartnerInfoGetListenerException e) {
                        return null;
                    }
                }

                /**
                 * Stores the acquired partner info and notifies the main handler
                 *
                 * @param url Resource Url
                 * @param requestCode Request code
                 * @param resourceId Passed on as arg2 of the completion message
                 * @param resourceBitmap Bitmap of the resource with given Url
                 */
                @Override
                public void onAcquiredBitmap(String url, int requestCode, int resourceId, Bitmap resourceBitmap) {
                    // Update database.
                    PartnerInfoAccessor acc = PartnerInfoAccessor.getInstance(mContext);
                    // getPartnerInfo() is non-null here, since acquisition starts only after a
                    // match was stored.
                    String partnerId = mRequest.getPartnerInfo().getId();
                    String partnerIconUrl = mRequest.getPartnerInfo().getIconUrl();
                    // The message that follows reuses what 29, but with arg1 fixed at 0 and arg2
                    // set to resourceId instead of the HTTP codes; mRequest still holds those
                    // codes from onComplete.
                    acc.appendPartnerInfo(partnerId, partnerIconUrl, resourceBitmap,
                            mRequest.getPartnerInfo().getTalkScenarioId(),
                            mRequest.getPartnerInfo().getTalkText(),
                            mRequest.getPartnerInfo().getWordFirst(),
                            mRequest.getPartnerInfo().getInputList(),
                            mRequest.getPartnerInfo().getName(),
                            mRequest.getPartnerInfo().getNameKana(),
                            mRequest.getPartnerInfo().getOverview()
                    );

                    // Send message to the main handler to continue.
                    mMainHandler.sendMessage(Message.obtain(mMainHandler,
                            29, 0, resourceId, mRequest));
                }
            };
        } catch (PartnerInfoGetListenerException e) {
            // Null is returned only if building the listener throws that exception, and it is then
            // passed to acquireResourceRequest.
            return null;
        }
    }

}
