package com.ixvano.android.mascot.externals.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.ixvano.android.mascot.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import jp.ne.d2c.allox.sdk.ALXAdManager;
import jp.ne.d2c.allox.sdk.ALXAdResponse;
import jp.ne.d2c.allox.sdk.ALXNativeAdRequestParam;
import jp.ne.d2c.allox.sdk.AlloxNativeAdLayout;
import jp.ne.d2c.allox.sdk.ALXResponseData;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Ads of the card lists, through the Allox ad SDK: sets the SDK up, loads one native ad per
 * placement id, keeps the responses, and gives the rendered ad view to the advertisement card.
 * The -1 screen's adapter registers a callback to be told when the ads have loaded.
 */
public final class AlloxManager {

    /** Told once the ads have loaded. */
    public interface AdLoadedCallback {
        void onAdLoaded();
    }

    private static AlloxManager sInstance;

    private final Map<String, AlloxResponseData> mResponses = new ConcurrentHashMap<>();
    private final List<String> mPlacementIds = new ArrayList<>();
    private volatile boolean mAdLoadCompleted;
    private volatile AdLoadedCallback mAdLoadedCallback;
    private Disposable mDisposable;
    private Throwable mLastError;

    private AlloxManager() {
    }

    public static synchronized AlloxManager getInstance() {
        if (sInstance == null) {
            sInstance = new AlloxManager();
        }
        return sInstance;
    }

    /** Loads the ads of the placement ids (a load already running is kept). */
    public synchronized void loadAds(Context context, List<String> placementIds) {
        if (mDisposable != null || placementIds == null || placementIds.isEmpty()) {
            return;
        }
        mPlacementIds.clear();
        mPlacementIds.addAll(placementIds);
        mAdLoadCompleted = false;
        mDisposable = Observable.create(new a_2(this, context.getApplicationContext(), 6))
                .doFinally(new ActionRouter(this, 0))
                .subscribe(placementId -> { }, error -> handleError((Throwable) error), this::onAllLoaded);
    }

    /** Body of the load observable: sets the SDK up, then asks for each placement's ad. */
    public static void requestAds(AlloxManager manager, Context context, ObservableEmitter emitter) {
        final List<String> ids;
        synchronized (manager) {
            ids = new ArrayList<>(manager.mPlacementIds);
        }
        ALXAdManager.INSTANCE.setup(context, () -> {
            final int[] left = {ids.size()};
            for (String id : ids) {
                ALXNativeAdRequestParam param = new ALXNativeAdRequestParam(new AlloxNativeAdLayout(
                        R.layout.minus_one_advertisement_ad_view, R.id.allox_ad_title, R.id.allox_ad_advertiser,
                        R.id.allox_ad_image, null, R.id.allox_ad_privacy));
                ALXAdManager.INSTANCE.loadNativeAd(context, id, param, (ctx, response, error) -> {
                    if (response != null) {
                        manager.mResponses.put(id, new AlloxResponseData(id, (ALXAdResponse) response));
                        emitter.onNext(id);
                    }
                    synchronized (left) {
                        left[0]--;
                        if (left[0] == 0) {
                            emitter.onComplete();
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
            if (ids.isEmpty()) {
                emitter.onComplete();
            }
            return Unit.INSTANCE;
        }, null);
    }

    /** End of the load (any way): the load can be started again. */
    public static void runAction(AlloxManager manager) {
        synchronized (manager) {
            manager.mDisposable = null;
        }
    }

    /** Responses loaded so far, by placement id. */
    public static Object supplyValue() {
        return getInstance().mResponses;
    }

    /** A failed load (it ends the load without ads) or render: it is kept for the log. */
    public static Object handleError(Throwable throwable) {
        getInstance().mLastError = throwable;
        return null;
    }

    private void onAllLoaded() {
        mAdLoadCompleted = true;
        AdLoadedCallback callback = mAdLoadedCallback;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    public boolean isAdLoadCompleted() {
        return mAdLoadCompleted;
    }

    public boolean isAlreadySetCallback() {
        return mAdLoadedCallback != null;
    }

    public void setAdLoadedCallback(AdLoadedCallback callback) {
        mAdLoadedCallback = callback;
    }

    public Throwable getLastError() {
        return mLastError;
    }

    /** The rendered ad of the placement, or null when none was loaded. */
    public View getAdsView(Context context, String placementId, ViewGroup parent) {
        if (placementId == null) {
            return null;
        }
        AlloxResponseData data = mResponses.get(placementId);
        if (data == null) {
            return null;
        }
        if (data.getAdView() == null) {
            Pair<View, ALXResponseData> rendered = data.getAlxResponse().renderAd(context, parent,
                    () -> Unit.INSTANCE, error -> {
                        handleError(error);
                        return Unit.INSTANCE;
                    }, null);
            data.setViewResponse(rendered.getFirst(), rendered.getSecond());
        }
        return data.getAdView();
    }
}
