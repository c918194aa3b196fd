/*
 * Observes the session cookie list emitted after a forced re-authentication and answers it for the
 * minus-one card request. A successful session triggers the card list request again through the
 * supporter, using the parameters captured in the constructor. A failure posts work to the main
 * looper. For two particular session states it first shows a toast, and in every failure case it
 * then reports the generic failure to the card list listener.
 */
package com.ixvano.android.mascot.home.manager;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

class MinusOneContentsCreateSupporter$2
        implements Observer<ArrayList<String>> {
    /**
     * Everything the retry needs is captured here at construction, because the emitted cookie list
     * carries none of these request values.
     */
    final MinusOneContentsCreateSupporter supporter;
    final String tabID;
    final String latitude;
    final String longitude;
    final int displayWidth;
    final int displayHeight;
    final int dpi;
    final String from;
    final String firstBootDate;
    final boolean isAutoPositioningPermitted;
    final boolean isPullToRefresh;
    final boolean isFirstRequest;
    final boolean isWidget;
    final ContentsCreateSupporterCallbackInterface.CardListListener cardListListener;
    final ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener;

    public MinusOneContentsCreateSupporter$2(MinusOneContentsCreateSupporter supporter,
                                             String tabId,
                                             String latitude,
                                             String longitude,
                                             int displayWidth,
                                             int displayHeight,
                                             int dpi,
                                             String from,
                                             String firstBootDate,
                                             boolean isAutoPositioningPermitted,
                                             boolean isPullToRefresh,
                                             boolean isFirstRequest,
                                             boolean isWidget,
                                             ContentsCreateSupporterCallbackInterface.CardListListener cardListListener,
                                             ContentsCreateSupporterCallbackInterface.CardListResourceListener cardListResourceListener) {
        this.supporter = supporter;
        this.tabID = tabId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.dpi = dpi;
        this.from = from;
        this.firstBootDate = firstBootDate;
        this.isAutoPositioningPermitted = isAutoPositioningPermitted;
        this.isPullToRefresh = isPullToRefresh;
        this.isFirstRequest = isFirstRequest;
        this.isWidget = isWidget;
        this.cardListListener = cardListListener;
        this.cardListResourceListener = cardListResourceListener;
    }

    @Override
    public void onSubscribe(Disposable d) {}

    @Override
    public void onNext(ArrayList<String> list) {
        // The emitted list itself is ignored. The retry rebuilds the request from the captured
        // values, so it repeats the first attempt's tab, location, screen and flag values. Because
        // the caller's own listener is passed on, the retried response goes straight to it.
        supporter.getCardtListRequest(tabID, latitude, longitude, displayWidth, displayHeight, dpi,
                from, firstBootDate, isAutoPositioningPermitted, isPullToRefresh, isFirstRequest, isWidget,
                cardListListener, cardListResourceListener);
    }

    @Override
    public void onError(Throwable e) {
        String errorString = e.getMessage();

        // The message is the session state that cardListSessionIdResult turns into text, so a
        // state of -11 arrives as "-11" and shows the toast. A Throwable without a message skips
        // the toast.
        if (errorString != null
                && (errorString.equals(String.valueOf(-11)) || errorString.equals(String.valueOf(-12)))) {
            new Handler(Looper.getMainLooper()).post(this::showDaccountToast);
        }
        // The failure post happens on every error, toast or not. Both posts go to the same main
        // looper, so the toast is queued before the listener call.
        Handler handler = new Handler(Looper.getMainLooper());
        ContentsCreateSupporterCallbackInterface.CardListListener listener = cardListListener;
        handler.post(() -> notifyCardListFailure(listener));
    }

    @Override
    public void onComplete() {}


    /**
     * <p> カードリスト取得失敗を通知する</p>
     *
     * @param listener CardListListener
     */
    private static void notifyCardListFailure(ContentsCreateSupporterCallbackInterface.CardListListener listener) {
        // Uses the same -10 and -3 pair that minusOneDataListRequest's onError uses for unmatched
        // errors, so the listener sees one code pair for generic failure.
        listener.onCallback(-10, -3, null, null);
    }

    /*
     * dアカウント確認のトーストを表示する
     */
    private void showDaccountToast() {

        // Runs on the main thread because it is only reached through the main-looper post. It uses
        // the supporter's context.
        int resID = R.string.check_daccount_toast;
        Toast.makeText(supporter.getContext(), resID,
                Toast.LENGTH_LONG).show();

    }

}
