/*
 * Receives the outcome of one location send and writes it back. Each result goes to
 * LocationStorage for the records marked as being sent. A COMPLETE result also stores the last
 * notify type and the service's mCurrentTime as the last notify time. It holds the service and
 * sets its mDisposableForCancel and mConnectObservable directly, and an error passes ERROR to
 * storage.
 */
package com.ixvano.android.mascot.location;

import android.util.Pair;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

class NotifyObserver implements Observer<Pair<LocationConstants.ConnectResult, ArrayList<LocationData>>> {
    /**
     * {@inheritDoc}
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        // Holding the disposable lets stopToNotifyLocationData cancel the request before it
        // finishes.
        try {
            //Disposable保持
            service.mDisposableForCancel = disposable;
        } catch (LocationServiceException e) {
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNext(@NonNull Pair<LocationConstants.ConnectResult, ArrayList<LocationData>> result) {
        try {
            //通知結果を元に通知済み更新or データ削除
            if (Integer.parseInt("0") == 0) {
                LocationStorage.getInstance(service.getApplicationContext())
                        .changeStatusOrDeleteNotifyingByNotifyResult(result);
            }
            //通知成功時
            if (result.first == LocationConstants.ConnectResult.COMPLETE) {
                //通知することができたので、最終更新時間を更新
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                } else {
                    LocationUtils.setLastNotifyType(service.getApplicationContext(), 1);
                    step = 15;
                }
                // mCurrentTime is when this run started, not when the send finished, so the next
                // five-minute check is measured from the start.
                LocationUtils.setLastNotifyTime(step != 0 ?
                        service.getApplicationContext() : null, service.mCurrentTime);
            }
        } catch (LocationServiceException e) {
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(Throwable throwable) {
        //通知結果をエラーとして通知中データを更新
        LocationStorage.getInstance(Integer.parseInt("0") != 0 ? null :
                service.getApplicationContext()).changeStatusOrDeleteNotifyingByNotifyResult(
                Pair.create(LocationConstants.ConnectResult.ERROR, null));
        //Disposableを念のため解除
        service.mDisposableForCancel = null;
        //通信Observableも解除
        service.mConnectObservable = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onComplete() {
        //Disposableを念のため解除
        if (Integer.parseInt("0") == 0) {
            // Both end paths clear the service's references, so a later stop finds nothing stale
            // to dispose.
            service.mDisposableForCancel = null;
        }
        //通信Observableも解除
        service.mConnectObservable = null;
    }

    final LocationNotifyService service;

    public NotifyObserver(LocationNotifyService service) {
        this.service = service;
    }
}
