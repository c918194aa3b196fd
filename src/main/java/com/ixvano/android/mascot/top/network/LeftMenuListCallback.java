/*
 * Bridges two ContentsCreateSupporterCallbackInterface listener callbacks onto one RxJava emitter.
 * Resource notifications (a URL and a size) and the final left-menu list response are both handed,
 * together with the emitter, to static LeftMenuRequestHelper methods, which decide what to emit.
 */
package com.ixvano.android.mascot.top.network;

import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class LeftMenuListCallback implements ContentsCreateSupporterCallbackInterface.ContentsMenuResourceAcquiredNotifyListener,
        ContentsCreateSupporterCallbackInterface.LeftMenuListListener {
    public final LeftMenuRequestHelper helper;
    public final ObservableEmitter emitter;

    public LeftMenuListCallback(final LeftMenuRequestHelper helper, final ObservableEmitter emitter) {
        this.helper = helper;
        this.emitter = emitter;
    }

    @Override
    public void onNotify(String url, int size) {
        LeftMenuRequestHelper.emitResourceInfo(helper, emitter, url, size);
    }

    @Override
    public void onCallback(int response, int code, LeftMenuListRequestResponse leftMenuTableData) {
        LeftMenuRequestHelper.emitLeftMenuResponse(helper, emitter,
                response, code, leftMenuTableData);
    }

}
