package com.ixvano.android.mascot.readaloud;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

class ReadAloudSingleObserver  implements SingleObserver<Boolean> {

    /** 処理種別 */
    final ReadAloudService.FetchProcessingDataType type;

    /** サービス */
    final ReadAloudService service;

    /** 購読対象のSingleOnSubscribe */
    final ReadAloudSingleOnSubscribe singleOnSubscribe;

    public ReadAloudSingleObserver(@NonNull final ReadAloudService service,
                                   @NonNull final ReadAloudSingleOnSubscribe singleOnSubscribe,
                                   @NonNull final ReadAloudService.FetchProcessingDataType type) {
        this.service = service;
        this.singleOnSubscribe = singleOnSubscribe;
        this.type = type;
    }

    /**
     * onSubscribe implementation
     * @param d  the {@link Disposable} instance whose {@code dispose()} can be called anytime to cancel the
     *           connection
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
        try {
            singleOnSubscribe.setDisposable(d);
            service.setFetchProcessingDataTypeHolder(singleOnSubscribe);
        } catch (ReadAloudService.NullPointerException e) {
        }
    }

    /**
     * onSuccess implementation
     * @param value the value to onSuccess
     */
    @Override
    public void onSuccess(@NonNull Boolean value) {
    }

    /**
     * onError implementation
     * @param e the exception to onError
     */
    @Override
    public void onError(@NonNull Throwable e) {
        if (type == ReadAloudService.FetchProcessingDataType.SAMPLE){
            service.sendSamplePlayBrouadcast(TimerTextHelper.decode("", 5));
        }
        singleOnSubscribe.setType(ReadAloudService.FetchProcessingDataType.NONE);
        service.deleteHandlerMessage(0);
    }
}
