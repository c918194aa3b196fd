/*
 * Process-wide single controller that sits between the minus-one screen and MinusOneManager. Card
 * requests and card-cache updates go straight to the manager, and the fragment is reached through
 * it. The controller also keeps the shown activity in a weak reference and the remote callback
 * given to init. Status, move, show and capture events go to that callback through
 * RemoteCallbackUtils. Call init before expecting events to arrive and onAttachActivity before the
 * finish methods, because close drops the callback, the activity and any capture bitmap.
 */
package com.ixvano.android.mascot.home.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixvano.android.homezozo.IMinusOneCallback;
import com.ixvano.android.mascot.home.MinusOneActivity;
import com.ixvano.android.mascot.home.data.MinusOneCardCache;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.home.ui.MinusOneFragment;
import com.ixvano.android.mascot.home.util.RemoteCallbackUtils;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.lang.ref.WeakReference;

/**
 * マイナスワンのヘルパークラスです。
 */
public class MinusOneController {
    private static final String  CLASS                  = "";
    private static final boolean DEBUG                  = false;
    private static final int     REQUEST_CODE_NONE      = -1;
    /**
     * Delay in milliseconds before the show event is sent to the callback from the main thread.
     */
    private static final int     NOTIFY_TO_HOME_DELAY   = 200;
    /**
     * Guards swapping and recycling the capture bitmap in notifyCloseMinusOne;
     * getCaptureLockObject exposes the same monitor so other code can hold off a swap while it
     * reads the bitmap.
     */
    private        Object                mCaptureLock = new Object();

    /**
     * Weak, so the controller does not keep a finished activity alive; get() may return null even
     * when this field is set.
     */
    private        WeakReference<MinusOneActivity> mActivity;
    private static MinusOneController sMinusOneController;
    private        MinusOneManager mMinusOneManager;
    private IMinusOneCallback mCallback;
    private WeakReference<Bitmap> mCapture;

    /**
     * Built only through getInstance(Context), which passes the application context, so the
     * manager never holds an activity context.
     */
    private MinusOneController(Context context) {
        mMinusOneManager = MinusOneManager.getInstance(context);
    }

    @NonNull
    public static MinusOneController getInstance(@NonNull Context context) {
        if (sMinusOneController == null) {
            sMinusOneController = new MinusOneController(context.getApplicationContext());
        }

        return sMinusOneController;
    }

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static MinusOneController getInstance() {

        return sMinusOneController;
    }

    public synchronized Object getCaptureLockObject() {
        return mCaptureLock;
    }

    /**
     * Null when no activity was ever attached, after close, after a matching onDetachActivity, or
     * once the activity has been garbage collected.
     */
    public MinusOneActivity getAttachedActivity() {
        try {
            if (null == mActivity) {
                return null;
            }
        } catch (MinusOneControllerException mE) {

            return null;
        }

        return mActivity.get();
    }

    public Context getContext() {
        return mMinusOneManager.getContext();
    }

    public MinusOneFragment getMinusOneFragment() {
        return mMinusOneManager.getMinusOneFragment();
    }

    /**
     * カードリクエスト中かの判断用のインスタンス
     * @return カードリクエスト状態
     */
    public synchronized MinusOneManager.RequestStatus getCardProcessing(MinusOneManager.CardInfoListener listener) {
        return mMinusOneManager.getCardProcessing(listener);
    }

    /**
     * Visibility is judged by the manager's fragment being in the resumed state.
     */
    public synchronized boolean isVisibleToUser() {
        return getMinusOneFragment().isResumed();
    }

    /**
     * マイナスワンを閉じます。
     */
    public synchronized void close() {
        // Clearing the callback first means later notify calls pass null to RemoteCallbackUtils.
        mCallback = null;
        // Must run before mActivity is set to null, since finishActivity reads it through
        // getAttachedActivity.
        finishActivity();
        mActivity = null;

        // The stored bitmap is recycled here; if its referent is already gone, mCapture is left in
        // place.
        if (null != mCapture) {
            Bitmap capture = mCapture.get();
            if (null != capture) {
                capture.recycle();
                mCapture.clear();
                mCapture = null;
            }
        }
    }

    public synchronized void finishActivity() {
        MinusOneActivity activity = getAttachedActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public synchronized void finishRequestFromLiveUx() {
        MinusOneActivity activity = getAttachedActivity();
        if (activity != null) {
            activity.finishRequestFromLiveUx();
        }
    }

    /**
     * 向きを設定します。
     * @param isFragmentChangeOrientation リクエストによる変更の場合真
     * @param orientation 変更先の向き
     */
    public void changeOrientation(boolean isFragmentChangeOrientation, int orientation) {
        // The capture is refreshed only when the fragment reports that the orientation actually
        // changed.
        if (getMinusOneFragment().changeOrientation(orientation)) {
            updateCapture(isFragmentChangeOrientation);
        }
    }

    public synchronized void init(IMinusOneCallback callback) {
        try {
            this.mCallback = callback;
        } catch (MinusOneControllerException mE) {

        }
     }

    public synchronized void setForceReloadNext() {
        mMinusOneManager.getMinusOneFragment().setForceReload(true);
    }

    /**
     * Does nothing if the manager, the fragment or its view group is missing, so this can be
     * called before the fragment's view exists.
     */
    public synchronized void updateCapture(boolean isFragmentChangeOrientation) {
        if (null != mMinusOneManager) {
            MinusOneFragment fragment = mMinusOneManager.getMinusOneFragment();
            if (null != fragment) {
                if (null != fragment.getViewGroup()) {
                    fragment.captureScreen(isFragmentChangeOrientation, DeviceUtils.isTabletMode(getContext()));
                }
            }
        }
    }

    private void notifyShowMinusOne() {
        try {
            RemoteCallbackUtils.notifyShowMinusOneSafety(mCallback);
        } catch (MinusOneControllerException ignore) {}
    }

    /**
     * Returns whether the callback accepted the capture key, and false if the call fails.
     */
    private synchronized boolean notifyUpdateCapture(int key) {
        try {
            return RemoteCallbackUtils.notifyUpdateCaptureSafety(mCallback, key);
        } catch (MinusOneControllerException ignore) {}
        return false;
    }

    public void notifyAuthReset() {
        mMinusOneManager.getMinusOneFragment().notifyAuthReset();
    }

    /**
     * Holds both this object's monitor and mCaptureLock, so nothing else can read or swap the
     * capture during the replacement.
     */
    public synchronized void notifyCloseMinusOne(Parcelable parcelable, Bitmap bitmap, int key) {
        synchronized (mCaptureLock) {
            // The screen state is saved on every close, even when no bitmap comes with it.
            mMinusOneManager.saveScreenCache(parcelable);
            if (null != bitmap) {
                // The key argument is replaced by a time-based value below one billion, which fits
                // in an int. For example, a millisecond clock of 1700000123456 gives key 123456.
                key = (int) (System.currentTimeMillis() % 1000000000);
                if (null != mCapture) {
                    Bitmap capture = mCapture.get();
                    if (null != capture) {
                        // The previous bitmap is recycled before the new one is stored, so only
                        // one capture is live at a time.
                        capture.recycle();
                    }
                }

                mCapture = new WeakReference<>(bitmap);
                // The boolean result is not used; the new capture stays stored either way.
                notifyUpdateCapture(key);
            }
        }
    }

    public synchronized void notifyMove(int status, int percent) {
        try {
            RemoteCallbackUtils.notifyMoveSafety(mCallback, status, percent);
        } catch (MinusOneControllerException ignore) {}
    }

    public synchronized void notifyShowMinusOnePainActivity() {
        // Posts to the main looper after the delay. The callback is read when the task runs, so a
        // close in the meantime sends the event to a null callback.
        new Handler(Looper.getMainLooper()).postDelayed(this::notifyShowMinusOne, NOTIFY_TO_HOME_DELAY);
    }

    public synchronized void notifyUpdateStatus(int status, int percent) {
        try {
            RemoteCallbackUtils.notifyUpdateStatusSafety(mCallback, status, percent);
        } catch (MinusOneControllerException ignore) {}
    }

    public synchronized void onAttachActivity(MinusOneActivity activity) {
        try {
            // Replaces any earlier attachment; only the most recent activity is tracked.
            mActivity = new WeakReference<>(activity);
        } catch (MinusOneControllerException mE) {

        }
    }

    public synchronized void onDetachActivity(MinusOneActivity activity) {
        try {
            MinusOneActivity attachedActivity = getAttachedActivity();
            if (attachedActivity == null) {
                return;
            } else if (attachedActivity.equals(activity)) {
                mActivity.clear();
            }
        } catch (MinusOneControllerException mE) {

        }
    }

    public synchronized void onShowCaptureHome(int key) {
        MinusOneActivity activity = getAttachedActivity();
        if (activity != null) {
            // Forwards the key to the attached activity, or does nothing if none is attached.
            activity.onShowCaptureHome(key);
        }
    }

     /**
     * カード情報を取得します。
     */
    public boolean requestCard(boolean requestCardList,
                               MinusOneManager.CardListGetFactor factor,
                               MinusOneManager.CardInfoListener cardInfoListener,
                               ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener,
                               boolean isNeedCache) {
        // Returns whatever the manager reports for this request and does not change any state
        // here.
        return mMinusOneManager.getCardInfoList(requestCardList, factor, cardInfoListener, cardListResourceListener, isNeedCache);
    }

    public void requestCardClip(
            String cardId,
            String clipToken,
            int requestPin,
            ContentsCreateSupporterCallbackInterface.CardClipListener cardClipListener) {
        mMinusOneManager.requestCardClip(
                cardId, clipToken, requestPin, cardClipListener);
    }

    public void requestCardList(MinusOneManager.CardListGetFactor factor,
                                MinusOneManager.CardInfoListener cardInfoListener
            , ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {
        mMinusOneManager.requestCardList(factor, cardInfoListener, cardListResourceListener);
    }

    public void requestFeedback(
            String cardId,
            String feedbackTypeId,
            String clipToken, String imageCode,
            int requestPin,
            int buttonPosition,
            ContentsCreateSupporterCallbackInterface.CardFeedbackListener cardFeedbackListener) {
        mMinusOneManager.requestFeedback(cardId, feedbackTypeId, clipToken, imageCode, requestPin, buttonPosition,
                cardFeedbackListener);
    }

    /**
     * ファイルキャッシュのカードのカルーセル状態を保存します。
     *
     * @param carouselId カード固有ID
     * @param carouselCode カルーセル状態
     */
    public synchronized int updateCarouselStateForCardCache(String carouselId, final String imageCode, final boolean carouselCode) {
        // After the update it returns the cache version, so callers can tell whether their view of
        // the cache is out of date.
        mMinusOneManager.updateCarouselStateForCardCache(carouselId, imageCode, carouselCode);
        return mMinusOneManager.getCardCache().getCacheVersion();
    }

    /**
     * ファイルキャッシュのカードのクリップ状態を保存します。
     * @param carouselId カード固有ID
     * @param carouselCode クリップ状態
     */
    public synchronized int updateClipStateForCardCache(String carouselId, int carouselCode) {
        mMinusOneManager.updateClipStateForCardCache(carouselId, carouselCode);
        return mMinusOneManager.getCardCache().getCacheVersion();
    }

    /**
     * Returns the reference itself, which is null before the first capture arrives and whose
     * referent may already be recycled.
     */
    public synchronized WeakReference<Bitmap> getCapture() {
        return mCapture;
    }

    /**
     * May return null when getting the cache from the manager fails.
     */
    public synchronized MinusOneCardCache getCardCache() {
        try {
            return mMinusOneManager.getCardCache();
        } catch (MinusOneControllerException mE) {

        }
        return null;
    }
}
