/*
 * Runs one HTTP GET at a time through RxHttpObservableBuilder and reports the outcome to a
 * GeneralHttpTaskListener as a result code, a response code and the body text. executeGet disposes
 * any earlier request, subscribes on a new thread and observes on the Android main thread, so the
 * listener is called there. parseResponse reads the body. Success reports 0 with 200 and the body;
 * failure reports -10 with the HTTP code or -3, and a null body. mDisposable holds the live
 * subscription so cancel can dispose it, and it is cleared when the stream ends or is disposed.
 */
package com.ixvano.android.mascot.top.network.core;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.frameworks.exception.HttpRequestException;
import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import org.apache.commons.io.IOUtils;

public class GeneralHttpTask {
    private static final String CLASS_NAME = "";
    private Context mContext = null;
    /**
     * Non-null only while a request is in flight; set in onSubscribe and cleared by cancel, by
     * termination or by disposal.
     */
    private Disposable mDisposable = null;
    private GeneralHttpTask.GeneralHttpTaskListener mListener;

    public GeneralHttpTask(Context context, GeneralHttpTask.GeneralHttpTaskListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Both clear methods only drop the reference; they run from doOnDispose and doOnTerminate, so
     * a later cancel() does not dispose a finished stream.
     */
    private void clearDisposeDisposable() {
        mDisposable = null;
    }

    private void clearTerminateDisposable() {
        mDisposable = null;
    }

    private Observer<Object> createCommunicationObserver() {
        Observer observer = new Observer<Object>() {
            // Completion itself reports nothing; only onNext and onError notify the listener.
            public void onComplete() {
            }

            // Failures without an HTTP status map to -3: any throwable that is not an
            // HttpRequestException, and an HttpRequestException whose code is -1. An
            // HttpRequestException carrying 404 yields -10, 404 and null.
            public void onError(Throwable throwable) {
                int responseCode = -1;
                if (throwable instanceof HttpRequestException) {
                    responseCode = ((HttpRequestException) throwable).getResponseCode();
                }

                if (responseCode == -1) {
                    responseCode = -3;
                }

                GeneralHttpTask.this.notifyComplete(-10, responseCode, (String) null);
            }

            // The parser's String result is delivered as success with 200; the cast relies on the
            // response parser set in executeGet returning a String.
            public void onNext(Object value) {
                String event = (String) value;
                GeneralHttpTask.this.notifyComplete(0, HttpURLConnection.HTTP_OK, event);
            }

            // Stored so cancel() can dispose the request while it is running.
            public void onSubscribe(Disposable d) {
                GeneralHttpTask.this.mDisposable = d;
            }
        };
        return observer;
    }

    /**
     * Drops the result when no listener was given.
     */
    private void notifyComplete(int resultCode, int responseCode, String responseData) {
        if (mListener != null) {
            mListener.onComplete(resultCode, responseCode, responseData);
        }

    }

    /** pdcalog.ListenerDispatcher's response kind: the body of the answer, as text. */
    public static String readResponseBody(GeneralHttpTask task, HttpURLConnection urlConnection) throws IOException {
        // Lets code outside the class run the private parser on a connection it already opened;
        // read failures are logged and rethrown.
        return task.parseResponse(urlConnection);
    }

    /**
     * Reads the whole body line by line and joins the lines without separators, so line breaks are
     * lost; an empty body gives an empty string.
     */
    private String parseResponse(HttpURLConnection urlConnection) throws IOException {
        String readStr = null;

        BufferedReader bufferedReader = null;

        try {
            int decodeKey = TimerTextHelper.insert();
            // The second InputStreamReader argument is the charset name, obtained through
            // TimerTextHelper.
            bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),
                    TimerTextHelper.insert(decodeKey * 5 % decodeKey == 0 ? ""
                    : TimerTextHelper.insert("", 85), 143)));
            StringBuilder stringBuilder = new StringBuilder();

            String s;
            while ((s = bufferedReader.readLine()) != null) {
                stringBuilder.append(s);
            }
            readStr = stringBuilder.toString();
        }
        catch (IOException e) {
            int decodeKey = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(decodeKey * 4 % decodeKey != 0
                    ? TimerTextHelper.insert("", 96) : "", 4), e);
            throw e;
        }
        finally {
            // Closes the reader on every path; commons-io closeQuietly also accepts null, which
            // happens when getInputStream fails before the reader exists.
            IOUtils.closeQuietly(bufferedReader);
        }

        return readStr;
    }

    /**
     * Does nothing when no request is running; a second call has no further effect.
     */
    public void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void executeGet(final String url) {
        // Only one request runs at a time: starting a new one disposes the previous, whose
        // observer then receives no further events.
        cancel();

        // Connection and read timeouts are 60000 and 120000; the response parser turns the open
        // connection into body text through parseResponse, and stub mode follows
        // NetworkEnvironment.
        Observable observable = (new RxHttpObservableBuilder(mContext)).setMethod(RxHttpObservableBuilder.RequestMethod.GET).setUrl(url).setConnectionTimeout(60000).setReadTimeout(120000).setResponseParser(new Function<HttpURLConnection, String>() {
            public String apply(HttpURLConnection urlConnection) throws Exception {
                String readStr = GeneralHttpTask.this.parseResponse(urlConnection);
                return readStr;
            }
        }).setStub(NetworkEnvironment.isStubEnvironment()).build().doOnTerminate(new Action() {
            public void run() {
                GeneralHttpTask.this.clearTerminateDisposable();
            }
        }).doOnDispose(new Action() {
            public void run() {
                GeneralHttpTask.this.clearDisposeDisposable();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        Observer<Object> createCommunicationObserver = createCommunicationObserver();
        observable.subscribe(createCommunicationObserver);
    }

    /**
     * Implementations receive executeGet results on the main thread, because the observable
     * observes on AndroidSchedulers.mainThread().
     */
    public interface GeneralHttpTaskListener {
        void onComplete(int resultCode, int responseCode, String responseData);
    }

    /** GeneralHttpTaskAction: the request was disposed. */
    public static void clearDisposableOnDispose(GeneralHttpTask task) {
        task.clearDisposeDisposable();
    }

    /** GeneralHttpTaskAction: the request ended. */
    public static void clearDisposableOnTerminate(GeneralHttpTask task) {
        task.clearTerminateDisposable();
    }
}
