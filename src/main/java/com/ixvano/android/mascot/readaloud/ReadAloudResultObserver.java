/*
 * Settles a fetch's Boolean Single from the service's result stream. onNext passes the item to
 * service.processResult and signals success when it returns true, error otherwise, while onError
 * fails the Single. If the Single is already disposed when a signal arrives, both handlers reset
 * instead: SAMPLE requests get a sample-play broadcast, then the type becomes NONE and handler
 * message 0 is deleted. onSubscribe and onComplete do nothing.
 */
package com.ixvano.android.mascot.readaloud;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

class ReadAloudResultObserver implements Observer<Object> {
    private static final String OBSERVABLE_NAME = "";
    final ReadAloudFetchSubscriber fetchSubscriber;
    final SingleEmitter singleEmitter;

    public ReadAloudResultObserver(final ReadAloudFetchSubscriber fetchSubscriber,
                                   final SingleEmitter singleEmitter){
        this.fetchSubscriber = fetchSubscriber;
        this.singleEmitter = singleEmitter;
    }
    @Override
    public void onError(@NonNull Throwable throwable) {
        // A disposed emitter takes no signal, so the fetch subscriber's state is reset here
        // instead.
        if (singleEmitter.isDisposed()){
            if (fetchSubscriber.type == ReadAloudService.FetchProcessingDataType.SAMPLE){
                fetchSubscriber.service.sendSamplePlayBrouadcast(XorStringDecoder.decode(89, ""));
            }
            fetchSubscriber.setType(ReadAloudService.FetchProcessingDataType.NONE);
            fetchSubscriber.service.deleteHandlerMessage(0);
            return;
        }
        singleEmitter
                .onError(new Throwable(XorStringDecoder.decode(1769, "")));

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        if (singleEmitter.isDisposed()){
            if (fetchSubscriber.type == ReadAloudService.FetchProcessingDataType.SAMPLE){
                fetchSubscriber.service.sendSamplePlayBrouadcast(XorStringDecoder.decode(163, ""));
            }
            fetchSubscriber.setType(ReadAloudService.FetchProcessingDataType.NONE);
            fetchSubscriber.service.deleteHandlerMessage(0);
            return;
        }
        // The type goes back to NONE here only on success; a false result fails the Single and
        // leaves the type to whatever handles that error.
        if (fetchSubscriber.service.processResult(o, fetchSubscriber.type)) {
            fetchSubscriber.setType(ReadAloudService.FetchProcessingDataType.NONE);
            singleEmitter.onSuccess(Boolean.TRUE);
        }else {
            singleEmitter
                    .onError(new Throwable(XorStringDecoder.decode(893, "")));

        }
    }

    @Override
    public void onComplete() {
    }
}
