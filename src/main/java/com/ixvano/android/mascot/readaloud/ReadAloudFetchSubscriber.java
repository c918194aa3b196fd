/*
 * Runs one read-aloud fetch as the source of a Boolean Single. For any type but SAMPLE it first
 * sleeps for the configured delay. It then skips the fetch while music is playing, blocks until a
 * location arrives from LocationInterfaceManager, and hands that location to the service, whose
 * result stream ReadAloudResultObserver finishes. Every early exit posts a reset to the UI handler
 * that sets the type to NONE and deletes handler message 0, broadcasting to the sample player
 * first when the type is SAMPLE.
 */
package com.ixvano.android.mascot.readaloud;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.location.LocationData;
import com.ixvano.android.mascot.location.LocationInterfaceManager;
import com.ixvano.android.mascot.location.LocationRequestResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 *  読み上げ処理のロケーションフェッチ処理用Singleを定義するクラス
 */
class ReadAloudFetchSubscriber extends ReadAloudSingleOnSubscribe<Boolean>{

    /** 読み上げサービスのクラスへの参照 */
    final ReadAloudService service;

    /** 処理種別 */
    final ReadAloudService.FetchProcessingDataType type;

    /** UIスレッドで処理を行うハンドラ */
    final Handler uiThreadHandler;

    /** Context */
    final Context context;

    /**
     * コンストラクタ
     * @param service     読み上げサービスへの参照
     * @param type        処理種別
     * @param handler     UIスレッドで処理を行うハンドラ
     * @param context     アプリケーションコンテキスト
     */
    public ReadAloudFetchSubscriber(ReadAloudService service,
                                    ReadAloudService.FetchProcessingDataType type,
                                    Handler handler,
                                    Context context){
        // The context passed in serves only the location request; the delay setting and the audio
        // manager come from service.mContext.
        this.service = service;
        this.type = type;
        this.uiThreadHandler = handler;
        this.context = context;
    }

    // ***************************************************
    // RxJava3 関連
    // ***************************************************

    /**
     * RxJava3のSingleOnSubscribe実装
     *
     * @param emitter the SingleEmitter for this subscribers
     */
    @Override
    public void subscribe(@NonNull final SingleEmitter<Boolean> emitter){

        // SAMPLE requests start at once; other types sleep on the subscribing thread, and if the
        // Single was disposed meanwhile they reset on the UI thread and stop without a broadcast.
        if (type != ReadAloudService.FetchProcessingDataType.SAMPLE){
            long delay = new ReadAloudConfigurator(service.mContext).getDelaySetting();
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {}

            if (emitter.isDisposed()) {
                uiThreadHandler.post(this::resetType);
                return;
            }
        }

        //音楽再生中はスキップ
        AudioManager audioManager = (AudioManager) service.mContext.getSystemService(XorStringDecoder.decode(18, ""));
        // While music is active nothing is fetched; the reset is posted to the UI thread, and a
        // SAMPLE request still gets its broadcast.
        if(audioManager != null && audioManager.isMusicActive() == true){
            uiThreadHandler.post(() -> sendSampleThenReset(type));
            return;
        }

        // Stays null when blockingFirst throws, for example when the callback completes without an
        // item because the Single was disposed.
        LocationData locationData = null;
        try {
            // GPSのロケーション取得で問題が発生した場合はthrowされる
            locationData = Observable.create((ObservableOnSubscribe<LocationData>) emitter2->{
                LocationInterfaceManager locationInterfaceManager = LocationInterfaceManager.getInstance();
                LocationRequestResult result = locationInterfaceManager.requestLocation(context, (location)->{
                    if (location != null){
                        emitter2.onNext(location);
                    }else{
                        if (emitter.isDisposed()){
                            uiThreadHandler.post(this::resetTypeQuietly);
                            emitter2.onComplete();
                            return;
                        }
                        // With the Single still live, a null location becomes an error, which
                        // onErrorReturn below turns into a new LocationData.
                        emitter2.onError(new Throwable(TimerTextHelper.decode("", -47)));

                    }
                });
                // Response code 0 emits the location at once and code 2 fails; a null result or
                // any other code leaves the emission to the callback.
                if (result != null && result.getResponseCode() == 0){
                    emitter2.onNext(result.getLocationData());
                }else if (result != null && result.getResponseCode() == 2){
                    emitter2.onError(new Throwable(XorStringDecoder.decode(119, "")));
                }
            })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((error)->{
                    return createLocationSafely(error);
                })
                .blockingFirst();
        } catch (RuntimeException e) {}

        // The location wait can be long, so disposal is checked again before any request is made
        // to the service.
        if (emitter.isDisposed()){
            uiThreadHandler.post(() -> sendSampleIfNeededThenReset(type));
            return;
        }

        // A location with trigger 0 and time 0 is sent as null; trigger 0 with time 5 is kept.
        if (null != locationData && locationData.getTrigger() == 0 && locationData.getTime() == 0) {
            locationData = null;
        }
        // The service's stream is subscribed on a new thread and its items reach
        // ReadAloudResultObserver on the main thread, which completes or fails this Single;
        // subscribe returns before that happens.
        Observable<Boolean> observable =
                service.setupRetrofitEmitterApreeResult(locationData);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new ReadAloudResultObserver(this, emitter));

    }

    /**
     * ロケーション取得失敗時の空のロケーション情報生成処理
     * @param e エラー内容
     * @return 空のロケーション情報
     */
    private static LocationData createLocationSafely(Throwable e) {
        // The error is ignored; a new LocationData is returned, and null only if its constructor
        // throws ReadAloudService.NullPointerException.
        try {
            return new LocationData();
        } catch (ReadAloudService.NullPointerException ex) {
            return null;
        }
    }

    /**
     * type設定処理
     */
    private void resetType() {
        // Clears the type to NONE and removes handler message 0, with no broadcast.
        try {
            setType(ReadAloudService.FetchProcessingDataType.NONE);
            service.deleteHandlerMessage(0);
        } catch (ReadAloudService.NullPointerException ex) {
        }
    }

    /**
     * サンプル再生時のtype設定処理
     */
    private void sendSampleThenReset(ReadAloudService.FetchProcessingDataType type) {
        // Only a SAMPLE request sends the sample-play broadcast before the reset.
        if (type == ReadAloudService.FetchProcessingDataType.SAMPLE){
            service.sendSamplePlayBrouadcast(XorStringDecoder.decode(10, ""));
        }
        setType(ReadAloudService.FetchProcessingDataType.NONE);
        service.deleteHandlerMessage(0);
    }

    /**
     * type設定処理
     */
    private void resetTypeQuietly(){
        // Same steps as resetType, posted when the location callback finds the Single disposed.
        try {
            setType(ReadAloudService.FetchProcessingDataType.NONE);
            service.deleteHandlerMessage(0);
        } catch (ReadAloudService.NullPointerException ex) {
        }
    }

    /**
     * サンプル再生時のtype設定処理
     */
    private void sendSampleIfNeededThenReset(ReadAloudService.FetchProcessingDataType type) {
        // Used when the Single turned out disposed after the location wait; SAMPLE requests are
        // broadcast before the reset.
        if (type == ReadAloudService.FetchProcessingDataType.SAMPLE) {
            service.sendSamplePlayBrouadcast(XorStringDecoder.decode(88, ""));
        }
        setType(ReadAloudService.FetchProcessingDataType.NONE);
        service.deleteHandlerMessage(0);
    }

    /** Static entries of ReadAloudDispatchRunnable, ReadAloudServiceRunnable and ReadAloudErrorMapper. */
    static void sendSampleThenReset(ReadAloudFetchSubscriber subscriber, ReadAloudService.FetchProcessingDataType type) {
        // These static methods only forward to the private instance methods, so other classes in
        // the package can run the same resets.
        subscriber.sendSampleThenReset(type);
    }

    static void sendSampleIfNeededThenReset(ReadAloudFetchSubscriber subscriber, ReadAloudService.FetchProcessingDataType type) {
        subscriber.sendSampleIfNeededThenReset(type);
    }

    static void resetTypeQuietly(ReadAloudFetchSubscriber subscriber) {
        subscriber.resetTypeQuietly();
    }

    static void resetTypeSafely(ReadAloudFetchSubscriber subscriber) {
        subscriber.resetType();
    }

    static LocationData createLocationOrNull(Throwable e) {
        return createLocationSafely(e);
    }
}
