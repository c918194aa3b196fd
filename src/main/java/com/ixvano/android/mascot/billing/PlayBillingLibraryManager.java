package com.ixvano.android.mascot.billing;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Runs one purchase on the screen that started it: connects the billing wrapper, shows the
 * purchase dialog ({@link PlayBillingFragment}) and reports its progress to the screen through
 * {@link PlayBillingLibraryManagerCallback} (0 started, 1 finished, 2 processing, 3 processing
 * ended). The dialog's positive answer hands the purchase to the wrapper (launchPurchaseFlow, then
 * queryPurchases); the wrapper answers through onPurchasesUpdated. The dialog's answer ends the purchase.
 */
public class PlayBillingLibraryManager implements PlayBillingLibraryWrapper.BillingUpdatesListener {

    /** Events reported to the screen. */
    public static final int EVENT_STARTED = 0;
    public static final int EVENT_FINISHED = 1;
    public static final int EVENT_PROCESSING = 2;
    public static final int EVENT_PROCESSING_END = 3;

    /** The steps of a purchase. */
    public enum State {
        CONNECTING,
        WAITING_DIALOG,
        PURCHASING,
        FINISHED
    }

    /** Receives the purchase's progress. */
    public interface PlayBillingLibraryManagerCallback {
        void onPlayBillingLibraryManagerEvent(PlayBillingLibraryManager manager, int eventType);
    }

    /** What the billing service reported about an item. */
    public static class LocalPurchaseInfo {
        public final String productId;
        public final String purchaseToken;
        public final boolean purchased;

        public LocalPurchaseInfo(String productId, String purchaseToken, boolean purchased) {
            this.productId = productId;
            this.purchaseToken = purchaseToken;
            this.purchased = purchased;
        }
    }

    private static PlayBillingLibraryManager sInstance;

    private final WeakReference<Activity> mActivity;
    private final PlayBillingLibraryManagerCallback mCallback;
    private final PlayBillingLibraryWrapper mWrapper;
    private final int mSkuId;
    private State mState;
    private LocalPurchaseInfo mPurchaseInfo;

    /**
     * Starts a purchase of the product skuId on the given screen; it becomes the current purchase.
     */
    public PlayBillingLibraryManager(FragmentActivity activity, int skuId, PlayBillingLibraryManagerCallback callback) {
        mActivity = new WeakReference<>(activity);
        mSkuId = skuId;
        mCallback = callback;
        mState = State.CONNECTING;
        synchronized (PlayBillingLibraryManager.class) {
            sInstance = this;
        }
        mWrapper = new PlayBillingLibraryWrapper(activity, this);
        mCallback.onPlayBillingLibraryManagerEvent(this, EVENT_STARTED);
    }

    /** The current purchase, or null when none runs. */
    public static synchronized PlayBillingLibraryManager getInstance() {
        return sInstance;
    }

    /** Whether the purchase belongs to this screen. */
    public boolean compareActivity(Activity activity) {
        return activity != null && activity == mActivity.get();
    }

    /** The purchase dialog was answered (or dismissed): a positive answer goes to the wrapper. */
    public void onResultDialog(int which) {
        if (which == PlayBillingFragment.POSITIVE_BUTTON && mState != State.FINISHED) {
            mState = State.PURCHASING;
            mCallback.onPlayBillingLibraryManagerEvent(this, EVENT_PROCESSING);
            mWrapper.launchPurchaseFlow(mActivity.get(), mSkuId);
            mWrapper.queryPurchases(PlayBillingLibraryWrapper.getInappProductType(), PlayBillingLibraryWrapper.OK);
            mCallback.onPlayBillingLibraryManagerEvent(this, EVENT_PROCESSING_END);
        }
        finish();
    }

    /** Back closes a running purchase; returns whether it did. */
    public boolean onBackPressed() {
        if (mState == State.FINISHED) {
            return false;
        }
        finish();
        return true;
    }

    /** Whether the item was bought, as the wrapper last answered (onPurchasesUpdated). */
    public boolean isPurchased() {
        return mPurchaseInfo != null && mPurchaseInfo.purchased;
    }

    @Override
    public void onPurchasesUpdated(LocalPurchaseInfo localPurchaseInfo, int fromResult, int toResult) {
        mPurchaseInfo = localPurchaseInfo;
    }

    @Override
    public void onDisconnected() {
        finish();
    }

    @Override
    public void onConsumeFinished(int token, int result) {
    }

    private void finish() {
        if (mState == State.FINISHED) {
            return;
        }
        mState = State.FINISHED;
        mWrapper.endConnection();
        synchronized (PlayBillingLibraryManager.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
        mCallback.onPlayBillingLibraryManagerEvent(this, EVENT_FINISHED);
    }
}
