/*
 * Package-private contract pairing a ReadAloudService.FetchProcessingDataType with an RxJava
 * Disposable, each read and replaced through a getter and setter.
 */
package com.ixvano.android.mascot.readaloud;

import io.reactivex.rxjava3.disposables.Disposable;

interface FetchProcessingDataTypeHolder {
    ReadAloudService.FetchProcessingDataType getType();

    void setType(ReadAloudService.FetchProcessingDataType type);

    Disposable getDisposable();

    void setDisposable(Disposable disposable);
}
