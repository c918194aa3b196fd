/*
 * Routes left-menu, card-list and reconnect-click callbacks to static handlers, carrying two
 * untyped references that each callback casts as it needs. The two constructors fill the fields in
 * different orders. The emitter-and-activity form puts the emitter in payload and the activity in
 * holder. The two-object form puts its first argument in holder and its second in payload. Which
 * callbacks are usable therefore depends on which constructor was used and on the runtime types
 * given to it.
 */
package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.home.data.CardDataListRequestResponse;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ContentsListCallbacks implements ContentsCreateSupporterCallbackInterface.LeftMenuListListener, LoadingErrorView.ReconnectOnClickListener, ContentsCreateSupporterCallbackInterface.CardListListener {
    public final Object payload;
    public final Object holder;

    public ContentsListCallbacks(ObservableEmitter emitter, FragmentActivity activity) {
        this.payload = emitter;
        this.holder = activity;
    }

    @Override
    public void onCallback(int errorCode, int errorInfo, LeftMenuListRequestResponse leftMenuListResponse) {
        // Casts holder to ContentsLayoutBase and payload to ObservableEmitter, then passes both
        // codes and the response through unchanged.
        ContentsLayoutBase.onLeftMenuListResult((ContentsLayoutBase) this.holder, (ObservableEmitter) this.payload, errorCode, errorInfo, leftMenuListResponse);
    }

    @Override
    public void onClick() {
        // Reads holder as MainContentsFragment and payload as Context, which is the layout the
        // two-object constructor produces.
        MainContentsFragment.triggerReload((MainContentsFragment) this.holder, (Context) this.payload);
    }

    public ContentsListCallbacks(Object mainContentsFragment, Object tabContentsFragment) {
        this.holder = mainContentsFragment;
        this.payload = tabContentsFragment;
    }

    @Override
    public void onCallback(int httpStatus, int responseCode, String requestTag, CardDataListRequestResponse cardListResponse) {
        // Reads payload as the emitter and holder as an Activity, which is the same layout the
        // emitter-and-activity constructor produces.
        TabContentsFragment.emitCardListResult((ObservableEmitter) this.payload, (Activity) this.holder, httpStatus, responseCode, requestTag, cardListResponse);
    }
}
