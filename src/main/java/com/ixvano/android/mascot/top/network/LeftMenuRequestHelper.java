/*
 * Runs the left menu request through RxJava so callers share one fetch. subscribe builds a shared
 * observable whose source asks ContentsCreateSupporter for the list, emits one ResponseData and
 * completes; while the field holds it, later subscribers join instead of fetching again. Two more
 * shared streams exist: one emits 0 each time the supporter reports the left menu fetch done, and
 * one emits a ResourceInfo for each notice sent to the listener from getResourceNotifyListener.
 * The static wrappers forward to the private methods, and the lambdas and inner classes here call
 * through them.
 */
package com.ixvano.android.mascot.top.network;

import android.content.Context;

import com.ixvano.android.mascot.frameworks.rx.RxTimer;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LeftMenuRequestHelper {
    private static final String CLASS_NAME = LeftMenuRequestHelper.class.getSimpleName();

    /**
     * What one fetch emits: the two codes and the response exactly as the supporter's callback
     * passed them.
     */
    public class ResponseData {
        public int mHttpRequestCode;

        public int mHttpResponseCode;

        public LeftMenuListRequestResponse mLeftMenuListRequestResponse;
    }

    /**
     * One resource notice, built from the type and index passed to onNotify. It is an inner class,
     * so only code holding a helper instance can create it.
     */
    public class ResourceInfo {
        public String mType;

        public int mIndex;

        public ResourceInfo(String type, int index) {
            super();
            mType = type;
            mIndex = index;
        }
    }

    private static LeftMenuRequestHelper sSelf;

    private Observable<ResourceInfo> mResourceObservable;

    /**
     * Non-null while a fetch stream exists. subscribe reuses it, isRunning reads it, and dispose
     * or completion set it back to null.
     */
    private Observable<ResponseData> mLeftMenuObservable;

    /**
     * Null until the resource stream's source runs, and again after that stream is disposed or
     * completes. getResourceNotifyListener hands it out.
     */
    private ContentsCreateSupporterCallbackInterface.ContentsMenuResourceAcquiredNotifyListener mContentsMenuResourceAcquiredNotifyListener;

    /**
     * Set by request and never cleared. While it is null, each fetch builds a new supporter from
     * the application context.
     */
    private ContentsCreateSupporter mContentsCreateSupporter;

    public static void emitResourceInfo(LeftMenuRequestHelper helper, ObservableEmitter emitter, String type,
            int index) {
        helper.emitResourceInfoInternal(emitter, type, index);
    }

    /**
     * Ignores the timer's value and returns the given observable. The delayed path in subscribe
     * uses it inside flatMap to switch from the timer to the fetch.
     */
    public static Object passThrough(Observable observable, Object value) {
        return observable;
    }

    public static void setCompleteEmitter(LeftMenuRequestHelper helper, ObservableEmitter emitter) {
        helper.setCompleteEmitterInternal(emitter);
    }

    public static void clearLeftMenuObservable(LeftMenuRequestHelper helper) {
        helper.clearLeftMenuObservableInternal();
    }

    public static void emitLeftMenuResponse(LeftMenuRequestHelper helper, ObservableEmitter emitter,
            int httpRequestCode, int httpResponseCode, LeftMenuListRequestResponse response) {
        helper.emitLeftMenuResponseInternal(emitter, httpRequestCode, httpResponseCode, response);
    }

    public static void registerResourceListener(LeftMenuRequestHelper helper, ObservableEmitter emitter) {
        helper.registerResourceListenerInternal(emitter);
    }

    /**
     * Creates the instance on first call without any locking.
     */
    public static LeftMenuRequestHelper getInstance() {
        if (sSelf == null) {
            sSelf = new LeftMenuRequestHelper();
        }

        return sSelf;
    }

    public static void resetLeftMenuObservable(LeftMenuRequestHelper helper) {
        helper.resetLeftMenuObservableInternal();
    }

    public static void clearResourceListen(LeftMenuRequestHelper helper) {
        helper.clearResourceListenInternal();
    }

    public static void clearResourceListenState(LeftMenuRequestHelper helper) {
        helper.clearResourceListenStateInternal();
    }

    public static void fetchLeftMenuList(LeftMenuRequestHelper helper, Context context,
            io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        helper.fetchLeftMenuListInternal(context, emitter);
    }

    private LeftMenuRequestHelper() {
    }

    /**
     * Emits exactly one item and then completes. Completion runs doOnComplete, which clears the
     * field so the next subscribe starts a new fetch. If every subscriber has left, the
     * supporter's result is dropped.
     */
    private void emitLeftMenuResponseInternal(ObservableEmitter emitter, int httpRequestCode,
            int httpResponseCode,
            LeftMenuListRequestResponse leftMenuListRequestResponse) {
        if (!emitter.isDisposed()) {
            ResponseData lResponseData = new ResponseData();
            lResponseData.mHttpRequestCode = httpRequestCode;
            lResponseData.mHttpResponseCode = httpResponseCode;
            lResponseData.mLeftMenuListRequestResponse = leftMenuListRequestResponse;
            emitter.onNext(lResponseData);
            emitter.onComplete();
        }

    }

    /**
     * The completed flag is not read: every report pushes 0, and only once subscribeCompleteListen
     * has created the stream and its emitter is not disposed.
     */
    private void onCompleteGetLeftMenu(boolean completed) {
        if ((this.mCompleteObservableEmitter != null)
                && (!this.mCompleteObservableEmitter.isDisposed())) {
            this.mCompleteObservableEmitter.onNext(Integer.valueOf(0));
        }
    }

    /**
     * Registers both callbacks on the supporter on every fetch. The list callback completes this
     * fetch's emitter; the completion callback feeds the complete stream, which is separate from
     * the fetch.
     */
    private void fetchLeftMenuListInternal(Context context, ObservableEmitter emitter) {
        ContentsCreateSupporter lContentsCreateSupporter = null;
        if (this.mContentsCreateSupporter == null) {
            lContentsCreateSupporter = new ContentsCreateSupporter(
                    context.getApplicationContext());
        } else {
            lContentsCreateSupporter = this.mContentsCreateSupporter;
        }

        lContentsCreateSupporter.getLeftMenuListRequest(
                new ContentsCreateSupporterCallbackInterface.LeftMenuListListener() {
                    public void onCallback(int httpRequestCode, int httpResponseCode,
                            LeftMenuListRequestResponse leftMenuListRequestResponse) {
                        LeftMenuRequestHelper.emitLeftMenuResponse(LeftMenuRequestHelper.this,
                                emitter, httpRequestCode, httpResponseCode,
                                leftMenuListRequestResponse);
                    }
                });
        lContentsCreateSupporter.addCompleteGetLeftMenuCallback((completed) -> {
            onCompleteGetLeftMenu(completed);
        });
    }

    /**
     * Runs from doOnDispose. resetLeftMenuObservableInternal does the same from doOnComplete, so
     * either ending lets the next subscribe start a new fetch.
     */
    private void clearLeftMenuObservableInternal() {
        this.mLeftMenuObservable = null;
    }

    private void resetLeftMenuObservableInternal() {
        this.mLeftMenuObservable = null;
    }

    /**
     * Created once by subscribeCompleteListen and never cleared, so every later observer joins the
     * same stream.
     */
    private Observable<Integer> mCompleteObservable;

    /**
     * Set when the complete stream's source runs, that is, when share first connects it.
     */
    private ObservableEmitter mCompleteObservableEmitter;

    private void setCompleteEmitterInternal(ObservableEmitter emitter) {
        this.mCompleteObservableEmitter = emitter;
    }

    /**
     * Runs on dispose of the resource stream. After this, getResourceNotifyListener returns null
     * and the next subscribeResourceListen builds a new stream.
     */
    private void clearResourceListenInternal() {
        this.mContentsMenuResourceAcquiredNotifyListener = null;
        this.mResourceObservable = null;
    }

    private void emitResourceInfoInternal(ObservableEmitter emitter, String type, int index) {
        // Notices are dropped once the emitter is disposed. The stream itself is never completed
        // here.
        if (!emitter.isDisposed()) {
            emitter.onNext(new ResourceInfo(type, index));
        }
    }

    private void registerResourceListenerInternal(ObservableEmitter emitter) {
        // Replaces any earlier listener with one bound to this emitter, so notices go to the
        // stream that ran this source most recently.
        this.mContentsMenuResourceAcquiredNotifyListener = new ContentsCreateSupporterCallbackInterface.ContentsMenuResourceAcquiredNotifyListener() {
            @Override
            public void onNotify(String type, int index) {
                emitResourceInfo(LeftMenuRequestHelper.this, emitter, type, index);
            }
        };
    }

    private void clearResourceListenStateInternal() {
        this.mContentsMenuResourceAcquiredNotifyListener = null;
        this.mResourceObservable = null;
    }

    public ContentsCreateSupporterCallbackInterface.ContentsMenuResourceAcquiredNotifyListener getResourceNotifyListener() {
        // Null until subscribeResourceListen has connected its stream, so a caller must check it
        // before calling onNotify.
        return this.mContentsMenuResourceAcquiredNotifyListener;
    }

    public LeftMenuListRequestResponse getResponseData() {
        // Reads the process-wide store, not the ResponseData this helper last emitted.
        return ContentsStaticDataStore.getInstance().getLeftMenuListRequestResponse();
    }

    public boolean isRunning() {
        // True from the first subscribe until the fetch stream completes or is disposed.
        return this.mLeftMenuObservable != null;
    }

    public void request(ContentsCreateSupporterCallbackInterface.LeftMenuListListener leftMenuListListener,
            Context context, ContentsCreateSupporter contentsCreateSupporter) {
        // The supporter stays stored for later fetches too, because the field is never reset.
        this.mContentsCreateSupporter = contentsCreateSupporter;
        requestWithDelay(leftMenuListListener, context, 0);
    }

    /**
     * コンテンツ生成要求をする
     *
     * @param leftMenuListListener 結果を受け取るリスナー
     * @param context              context
     * @param delayed              遅延時間
     */
    public void requestWithDelay(ContentsCreateSupporterCallbackInterface.LeftMenuListListener leftMenuListListener,
            Context context, int delayed) {
        // The observer forwards only onNext. Completion and errors leave the listener uncalled.
        this.subscribe(new Observer() {
            @Override
            public void onNext(Object responseData) {
                // The raw Observer's onNext takes Object, so it casts and calls the typed overload
                // below.
                onNext((ResponseData) responseData);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            public void onNext(ResponseData responseData) {
                // A null listener is allowed; the fetch still runs and its result is discarded.
                if (leftMenuListListener != null) {
                    leftMenuListListener.onCallback(responseData.mHttpRequestCode,
                            responseData.mHttpResponseCode,
                            responseData.mLeftMenuListRequestResponse);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, context, delayed);
    }

    public void subscribe(Observer<ResponseData> observer, Context context, int delayed) {
        // A request already in progress is shared with later subscribers
        if (this.mLeftMenuObservable != null) {
            // When joining, the context and delay of this call are not used; the running stream
            // keeps its own.
            this.mLeftMenuObservable.subscribe(observer);
            return;
        }
        // The source runs once per upstream subscription. With share below, that happens only when
        // the first observer connects.
        Observable<ResponseData> observable = Observable.create((e) -> {
            fetchLeftMenuList(this, context, e);
        });
        this.mLeftMenuObservable = observable;
        // Any delay of 0 or less goes straight to the fetch. A positive value, say 300, first
        // waits for RxTimer's single timer and then flatMaps into the fetch.
        if (delayed > 0) {
            this.mLeftMenuObservable = RxTimer.createSingleTimer2(delayed).flatMap((value) -> {
                return ((Observable) passThrough(observable, value));
            });
        }
        // observeOn moves callbacks to the Android main thread. share gives all observers one
        // upstream subscription and disposes it when the last observer leaves. doOnDispose and
        // doOnComplete then clear the field, so an ended stream is not reused.
        this.mLeftMenuObservable = this.mLeftMenuObservable.observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    clearLeftMenuObservable(this);
                }).doOnComplete(() -> {
                    resetLeftMenuObservable(this);
                }).share();
        // This first subscription connects the shared stream and starts the timer or the fetch.
        this.mLeftMenuObservable.subscribe(observer);
    }

    public void subscribeCompleteListen(Observer observer) {
        if (this.mCompleteObservable != null) {
            this.mCompleteObservable.subscribe(observer);
            return;
        }

        // The source never completes and the field is never cleared, so this stream lasts as long
        // as the helper.
        this.mCompleteObservable = Observable
                .<Integer>create((e) -> {
                    setCompleteEmitter(this, e);
                }).observeOn(AndroidSchedulers.mainThread()).share();
        this.mCompleteObservable.subscribe(observer);
    }

    public void subscribeResourceListen(Observer<ResourceInfo> observer) {
        if (this.mResourceObservable != null) {
            this.mResourceObservable.subscribe(observer);
            return;
        }

        // Connecting runs registerResourceListener, which creates the listener that
        // getResourceNotifyListener hands out. Without a subscriber, no notices are produced.
        this.mResourceObservable = Observable.<ResourceInfo>create((e) -> {
            registerResourceListener(this, e);
        }).doOnDispose(() -> {
            clearResourceListen(this);
        }).doOnComplete(() -> {
            clearResourceListenState(this);
        }).share();
        this.mResourceObservable.subscribe(observer);
    }

    /** The left menu can be shown: the answer is there and says success. */
    public boolean isEnable() {
        LeftMenuListRequestResponse response = getResponseData();
        // A stored response with code 0 counts as usable. A null store or any other code, for
        // example 1, returns false.
        return response != null && response.getResponseCode() == 0;
    }

    /** The observer is told of each icon of the left menu that arrives. */
    public void registerResourceUpdateObserver(Observer<ResourceInfo> observer) {
        subscribeResourceListen(observer);
    }

    /**
     * The observer no longer wants the icons. Each row makes a new observer, which is disposed
     * with the row's subscription: nothing is kept here to remove.
     */
    public void unregisterResourceUpdateObserverWait(Observer<ResourceInfo> observer) {
    }
}
