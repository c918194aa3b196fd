/*
 * Sends the network performance diagnosis setting status to the server when it changed.
 * sendSettingValueIfNeeded builds an Observable run on the io thread; subscribeSettingSend asks
 * AuthenticationManager for an authentication, and handleAuthenticationResult posts the status
 * with the returned cookies through sendSetting. The emitted SendResultCode is stored in
 * mResultCode on the main thread, and finishSend clears mDisposable and hands mResultCode to the
 * listener. mDisposable also serves as the running flag, so a second call while it is live does
 * nothing.
 */
package com.ixvano.android.mascot.location;

import android.content.Context;

import com.google.firebase.crashlytics.internal.concurrency.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.utils.api.ApiUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the user's location-related settings (network performance diagnosis) to the server, with the sign-in's
 * authentication, when they changed since the last send, and tells the listener the result.
 */
public class LocationSettingSendExecutor {

    public enum SendResultCode {
        /** Sent and accepted. */
        SUCCESS,
        /** Nothing changed: nothing was sent. */
        NOT_CHANGED,
        /** Not reached or refused. */
        FAILED
    }

    public interface OnLocationSettingSendResultListener {
        void onResult(SendResultCode sendResultCode);
    }

    /**
     * Milliseconds, used for both connect and read, so one attempt can block the io thread about
     * 30 s to connect and again about 30 s on a stalled read.
     */
    private static final int TIMEOUT = 30000;

    private final Context mContext;
    private final OnLocationSettingSendResultListener mListener;
    private Disposable mDisposable;
    /**
     * Reset to FAILED before every send, so a send that emits nothing reports FAILED.
     */
    private SendResultCode mResultCode = SendResultCode.FAILED;

    public LocationSettingSendExecutor(Context context, OnLocationSettingSendResultListener listener) {
        // The application context keeps a long send from holding an Activity; the given context is
        // used only when getApplicationContext returns null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mListener = listener;
    }

    /**
     * Sends the settings if they changed; tells NOT_CHANGED at once otherwise.
     */
    public void sendSettingValueIfNeeded() {
        // While a send is live, a second call returns without telling the listener anything.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        if (!LocationUtils.isChangedPerformanceDiagnosisSetting(mContext)) {
            mResultCode = SendResultCode.NOT_CHANGED;
            // The unchanged case reports synchronously on the caller's thread, before this method
            // returns.
            finishSend(this);
            return;
        }
        mResultCode = SendResultCode.FAILED;
        // The authentication and HTTP work run on the io scheduler, results reach the subscriber
        // on the main thread, and the empty error consumer leaves mResultCode at the FAILED set
        // above.
        mDisposable = Observable.create(new DelegatingSubscriber(this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new SettingSendAction(this, 0))
                .doFinally(new SettingSendAction(this, 1))
                .subscribe(result -> mResultCode = (SendResultCode) result, throwable -> { });
    }

    public boolean isRunning() {
        // True from subscribe until finishSend or cancelSendSettingValue clears mDisposable, or
        // until the subscription is disposed.
        return mDisposable != null && !mDisposable.isDisposed();
    }

    public void cancelSendSettingValue() {
        if (mDisposable != null) {
            // Both emitting paths check emitter.isDisposed first, so a cancelled send emits
            // nothing to the subscriber.
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /** Runs on the io thread: asks for the authentication first; the settings are sent once it is handed back. */
    static void subscribeSettingSend(LocationSettingSendExecutor executor, ObservableEmitter emitter) {
        // A non-zero return means the authentication request was not started, so FAILED is emitted
        // at once; on zero nothing is emitted here and the emitter travels with the send URL to
        // the authentication callback.
        if (new AuthenticationManager(executor.mContext).getAuthentication(executor.mContext, 2, false,
                new a_2(executor, 4, executor.mContext.getString(R.string.location_setting_send_url), emitter),
                executor.getClass().getSimpleName()) != 0 && !emitter.isDisposed()) {
            emitter.onNext(SendResultCode.FAILED);
            emitter.onComplete();
        }
    }

    /** Posts the setting status to the URL with the authentication list and emits the result. */
    private static void sendSetting(LocationSettingSendExecutor executor, String url, ArrayList authList,
                                    ObservableEmitter emitter) {
        // Starts as FAILED, so a non-200 answer and an IOException both end as FAILED.
        SendResultCode result = SendResultCode.FAILED;
        HttpURLConnection connection = null;
        try {
            // The status is read before connecting; a null status is posted as an empty body.
            String status = LocationUtils.getNwPerformanceSettingStatus(executor.mContext);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            // The Cookie header comes from toCookie, which names the authentication entries by
            // position.
            connection.setRequestProperty(ApiUtils.HEAD_KEY_COOKIE, OptOutRequestExecutor.toCookie(authList));
            try (OutputStream out = connection.getOutputStream()) {
                out.write((status == null ? "" : status).getBytes(StandardCharsets.UTF_8));
            }
            // Only 200 counts; for example a 204 answer keeps FAILED.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                result = SendResultCode.SUCCESS;
            }
        } catch (IOException e) {
            // Covers a malformed URL, a refused connection and read or connect timeouts.
            result = SendResultCode.FAILED;
        } finally {
            if (connection != null) {
                // Runs whether the post succeeded or threw.
                connection.disconnect();
            }
        }
        // Emits exactly one result followed by completion, unless the send was cancelled
        // meanwhile.
        if (!emitter.isDisposed()) {
            emitter.onNext(result);
            emitter.onComplete();
        }
    }

    /** The authentication asked before a send ended: the settings are sent with it on success, else the send fails. */
    public static void handleAuthenticationResult(LocationSettingSendExecutor executor, String url,
            ObservableEmitter emitter, int errorCode, ArrayList authList, boolean otpFlag) {
        // Zero is the success code; any other code fails the send without contacting the server.
        if (errorCode == 0) {
            sendSetting(executor, url, authList, emitter);
        } else if (!emitter.isDisposed()) {
            emitter.onNext(SendResultCode.FAILED);
            emitter.onComplete();
        }
    }

    /** The send ended without error: the result emitted stands. */
    static void completeSend(LocationSettingSendExecutor executor) {
        // Only a null result is replaced with FAILED; a SUCCESS or FAILED already stored is kept.
        if (executor.mResultCode == null) {
            executor.mResultCode = SendResultCode.FAILED;
        }
    }

    static void finishSend(LocationSettingSendExecutor executor) {
        // Cleared before the listener runs, so a listener can start a new send from onResult
        // without being ignored by the running check.
        executor.mDisposable = null;
        if (executor.mListener != null) {
            executor.mListener.onResult(executor.mResultCode);
        }
    }
}
