/*
 * Walks the partner list of a left-menu response; for each partner with an icon address, it checks
 * the image cache. It then either hands over the cached icon or fetches it through
 * ResourceAcquirer, saving fetched icons in the cache. Every result, and a count of icons still
 * pending, is handled on the main thread through one Handler. When the count falls to zero the
 * listener hears that all icons are in. cancel disposes the work and drops the acquirer and the
 * listener.
 */
package com.ixvano.android.mascot.top.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Fetches the partner icons of the left menu: from the image cache when present, else over HTTP;
 * each icon goes to the listener on the main thread, then the end of all of them.
 */
public class LeftMenuListResourceRequester {

    /** Resource kind of a partner icon. */
    public static final String RESOURCE_TYPE_PARTNER_ICON = "partner_icon";

    ContentsCreateSupporterCallbackInterface.LeftMenuListResourceListener mLeftMenuListResourceListener;

    private final Context mContext;
    private final LeftMenuListRequestResponse mResponse;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private ResourceAcquirer mResourceAcquirer;
    /**
     * Icons still outstanding. startAcquireResource raises it once per partner with a non-empty
     * address, and onOneDone lowers it.
     */
    private int mPending;

    public LeftMenuListResourceRequester(Context context, LeftMenuListRequestResponse response,
                                         ContentsCreateSupporterCallbackInterface.LeftMenuListResourceListener listener) {
        mContext = context;
        mResponse = response;
        mLeftMenuListResourceListener = listener;
        mResourceAcquirer = new ResourceAcquirer(context);
    }

    /** Starts fetching every partner icon. */
    public synchronized void startAcquireResource() {
        List<LeftMenuListRequestResponse.PartnerList> partners = mResponse == null ? null : mResponse.getPartnerList();
        // With no response or no partners, the listener gets the no-acquisition call, posted to
        // the main thread, instead of the all-acquired one.
        if (partners == null || partners.isEmpty()) {
            mHandler.post(() -> {
                if (mLeftMenuListResourceListener != null) {
                    mLeftMenuListResourceListener.onNoAcquisitionPartnerBitmap();
                }
            });
            return;
        }
        for (int i = 0; i < partners.size(); i++) {
            LeftMenuListRequestResponse.PartnerList partner = partners.get(i);
            String url = partner.getIconUrl();
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            mPending++;
            // The cache is read here, on the calling thread, before the subscription starts.
            Bitmap cached = ContentImageCache.getInstance().loadBitmap(mContext, url);
            mDisposables.add(Observable.create(new BitmapResourceSubscriber(this, partner.getId(), i, url,
                    RESOURCE_TYPE_PARTNER_ICON, cached)).subscribe(o -> { }, e -> { }));
        }
        // Every address was empty, so no onOneDone will come; the end notice is posted directly.
        if (mPending == 0) {
            mHandler.post(this::notifyAllAcquired);
        }
    }

    /** One icon: given at once when cached, else fetched. */
    public static void acquireBitmap(LeftMenuListResourceRequester requester, String name, Bitmap bitmap, String url,
                                     int index, String type, ObservableEmitter emitter) {
        if (bitmap != null) {
            // Both runnables go to the same Handler, so the icon is delivered before its count is
            // lowered.
            requester.mHandler.post(new AcquiredBitmapRunnableOne(requester, name, index, url, type, bitmap));
            requester.mHandler.post(requester::onOneDone);
            emitter.onComplete();
            return;
        }
        ResourceAcquirer acquirer = requester.mResourceAcquirer;
        // After cancel the acquirer is null: the request completes without lowering the count or
        // posting anything.
        if (acquirer == null) {
            emitter.onComplete();
            return;
        }
        acquirer.acquireResourceRequest(url, new ResourceAcquirer.ResourceAcquireListener() {
            @Override
            public void onAcquiredBitmap(String urlString, int requestNo, int responseCode, Bitmap acquired) {
                if (responseCode == ResourceAcquirer.RESOURCE_ACQUIRE_RESPONSE_CODE_OK && acquired != null) {
                    ContentImageCache.getInstance().saveBitmap(requester.mContext, urlString, acquired);
                    requester.mHandler.post(new AcquiredBitmapRunnableTwo(requester, name, index, url, type, acquired));
                }
                // Posted on failure too, so a failed icon still counts toward the end.
                requester.mHandler.post(requester::onOneDone);
                emitter.onComplete();
            }

            @Override
            public Bitmap getCachedBitmap(String urlString) {
                // Returns null because the cache was already checked before this request was made;
                // only uncached icons reach this path.
                return null;
            }
        });
    }

    private synchronized void onOneDone() {
        mPending--;
        // Example: three icons give a count of 3; the third onOneDone lowers it to 0, and the
        // listener is told once.
        if (mPending <= 0) {
            notifyAllAcquired();
        }
    }

    private void notifyAllAcquired() {
        if (mLeftMenuListResourceListener != null) {
            mLeftMenuListResourceListener.onAcquiredAllPartnerBitmap();
        }
    }

    public synchronized void cancel() {
        mDisposables.clear();
        if (mResourceAcquirer != null) {
            mResourceAcquirer.removeResourceRequest();
        }
        mResourceAcquirer = null;
        // With the listener null, runnables already posted find nothing to notify in
        // notifyAllAcquired.
        mLeftMenuListResourceListener = null;
    }
}
