/*
 * Produces at most one send result per subscription. It loads the records not yet sent, obtains
 * authentication through AuthenticationManager, and in the callback posts them through the
 * service's createRequestJson and requestToNotifyLocationData. Each path emits a pair of result
 * and record list, or nothing when the list is empty or the stream was disposed, then completes
 * and clears mLocationList. A REAUTHENTICATION result triggers one more authentication with retry
 * forbidden, so a second 499 ends as FAILED.
 */
package com.ixvano.android.mascot.location;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;

class RequestOnSubscribe implements ObservableOnSubscribe<Pair<LocationConstants.ConnectResult, ArrayList<LocationData>>> {
    ArrayList<LocationData> mLocationList;
    AuthenticationManager mAuthenticationManager;

    @Override
    public void subscribe(@NonNull ObservableEmitter<Pair<LocationConstants.ConnectResult, ArrayList<LocationData>>> emitter) {
        try {
            // Loading also marks the records as being sent, tying them to this request until
            // NotifyObserver reports its result to storage.
            if (mLocationList == null) {
                mLocationList = LocationStorage.getInstance(
                        service.getApplicationContext()).getNotNotifyDataAndChangeStatusNotifying();
            }
            //データ無し
            if (mLocationList.size() <= 0) {
                //処理を終了
                emitter.onComplete();
                mLocationList = null;
                return;
            }
            int key = XorStringDecoder.seed();
            // The first attempt passes false, so a 499 may still lead to one reauthentication.
            subscribeExecution(emitter, false, XorStringDecoder.decode(4,
                    key * 2 % key != 0 ? TimerTextHelper.decode("", 25) : ""));
        } catch (LocationServiceException e) {
        }
    }

    private void subscribeExecution(@NonNull ObservableEmitter<Pair<LocationConstants.ConnectResult, ArrayList<LocationData>>> emitter, boolean isRetryForbidden, String code) {

        //Manager未生成の場合は生成する
        if (mAuthenticationManager == null) {
            // The manager is created once and reused for the reauthentication pass.
            mAuthenticationManager = new AuthenticationManager(service.getApplicationContext());
        }
        Context context = Integer.parseInt("") != 0 ? null : service.getApplicationContext();
        //認証結果はコールバックで受け取り、通知処理を行う
        if (mAuthenticationManager.getAuthentication(context, 2,
                isRetryForbidden, Integer.parseInt("") != 0 ? null :
                        (resultCode, keys, isSuccessForKeys) -> runSubscribeExecution(emitter,
                                isRetryForbidden, resultCode, keys, isSuccessForKeys),
                code) != 0) {
            // A non-zero return is handled as failure: the held records are reported as FAILED and
            // the stream completes, unless it was already disposed.
            if (!emitter.isDisposed()) {
                //通信失敗で、処理を終了する
                emitter.onNext(Pair.create(LocationConstants.ConnectResult.FAILED, mLocationList));
                //処理を終了
                emitter.onComplete();
                mLocationList = null;
            }
        }
    }

    final LocationNotifyService service;

    public RequestOnSubscribe(LocationNotifyService service) {
        this.service = service;
        mAuthenticationManager = null;
        mLocationList = null;
    }

    /**
     * Callback target for the authentication result; keys with a non-null first element count as
     * success, and anything else reports FAILED with the held records.
     */
    private void runSubscribeExecution(@NonNull ObservableEmitter<Pair<LocationConstants.ConnectResult, ArrayList<LocationData>>> emitter, boolean isRetryForbidden, int resultCode, @Nullable ArrayList<?> keys, boolean isSuccessInitForKeys) {

        //Emitterが中断されている場合、処理をキャンセルする
        if (emitter.isDisposed()) {
            //処理を終了
            emitter.onComplete();
            mLocationList = null;
            return;
        }

        //認証成功
        if (keys != null && keys.get(0) != null) {
            // The request call blocks until the POST finishes, then yields the mapped result.
            LocationConstants.ConnectResult result = Integer.parseInt("") != 0 ? null :
                    service.requestToNotifyLocationData(
                            service.createRequestJson(mLocationList), isRetryForbidden);

            // Only the first attempt can return REAUTHENTICATION; the retry passes true, so the
            // recursion ends after one extra pass.
            if (result == LocationConstants.ConnectResult.REAUTHENTICATION) {
                //再認証を行う
                int key = TimerTextHelper.seed();
                subscribeExecution(emitter, true,
                        TimerTextHelper.decode(key * 3 % key != 0
                                ? XorStringDecoder.decode(79, "") : "", -39));
            } else {
                //リクエスト結果を渡す
                emitter.onNext(Pair.create(result, mLocationList));
                //処理を終了
                emitter.onComplete();
                mLocationList = null;
            }
            //認証失敗
        } else {
            emitter.onNext(Pair.create(LocationConstants.ConnectResult.FAILED, mLocationList));
            //処理を終了
            emitter.onComplete();
            mLocationList = null;
        }
    }

    /** Static entry of AuthCallbackDispatcher (kind 0). */
    static void runSubscribeExecution(RequestOnSubscribe subscriber, ObservableEmitter emitter, boolean isRetryForbidden,
                                      int resultCode, ArrayList<?> keys, boolean isSuccessInitForKeys) {
        subscriber.runSubscribeExecution(emitter, isRetryForbidden, resultCode, keys, isSuccessInitForKeys);
    }
}
