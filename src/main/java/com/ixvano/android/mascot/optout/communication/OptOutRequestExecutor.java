/*
 * Checks with the opt-out server whether the user still permits data use. request builds an
 * Observable on the io thread that first asks AuthenticationManager for an authentication;
 * handleAuthenticationResult then fetches OptOutInfo with the cookies and emits isDagPermitted,
 * and mapRequestResult turns that Boolean into SUCCESS_OPT_IN or SUCCESS_OPT_OUT. mResultCode
 * starts each request as ERROR_COMMUNICATION and becomes ERROR_AUTH when the authentication or the
 * server's response code refuses, so an error reports whichever of these was set last.
 * onRequestTerminate clears mIsRunning and hands mResultCode to the listener.
 */
package com.ixvano.android.mascot.optout.communication;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.internal.concurrency.a_2;
import com.google.gson.Gson;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.auth.AuthenticationNetworkConnect;
import com.ixvano.android.mascot.utils.api.ApiUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Asks for the sign-in's authentication, then asks the opt-out server with it whether the user still permits the use
 * of the data (isDagPermitted) and hands the answer to the listener: SUCCESS_OPT_IN (permitted), SUCCESS_OPT_OUT (the
 * user opted out), ERROR_AUTH (the authentication or the server refused the request), ERROR_COMMUNICATION (not reached
 * or a broken answer).
 */
public class OptOutRequestExecutor {

    public enum OptOutResultCode {
        SUCCESS_OPT_IN,
        SUCCESS_OPT_OUT,
        ERROR_AUTH,
        ERROR_COMMUNICATION
    }

    public interface OnOptOutResultListener {
        void onOptOutResult(OptOutResultCode optOutResultCode);
    }

    /**
     * Milliseconds for connect and for read.
     */
    private static final int TIMEOUT = 30000;

    private final Context mContext;
    private final OnOptOutResultListener mListener;
    private Disposable mDisposable;
    private OptOutResultCode mResultCode = OptOutResultCode.ERROR_COMMUNICATION;
    /**
     * Separate from mDisposable; set in request and cleared by onRequestComplete,
     * onRequestTerminate and cancel.
     */
    private boolean mIsRunning;

    public OptOutRequestExecutor(Context context, OnOptOutResultListener listener) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mListener = listener;
    }

    /**
     * Sends the request unless one runs.
     *
     * @param force true to send even while a request runs (the running one is dropped)
     */
    public void request(boolean force) {
        // Without force a second call is ignored and the listener is not told; with force the
        // running chain is disposed before the new one starts.
        if (mIsRunning) {
            if (!force) {
                return;
            }
            cancel();
        }
        mIsRunning = true;
        // Each request starts from ERROR_COMMUNICATION, so a failure with no specific code reports
        // a communication error.
        mResultCode = OptOutResultCode.ERROR_COMMUNICATION;
        final String url = mContext.getString(R.string.optout_check_url);
        // doOnTerminate runs on completion or error but not when the chain is disposed; the empty
        // error consumer leaves mResultCode as the failing step set it.
        mDisposable = Observable.create(emitter -> requestAuthentication(url, emitter))
                .map(new OptOutResultMapper(this, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new OptOutActionRunnable(this, 1))
                .subscribe(result -> mResultCode = (OptOutResultCode) result,
                        throwable -> { },
                        new OptOutActionRunnable(this, 0));
    }

    /** Asks for the authentication first; the request is sent once it is handed back (handleAuthenticationResult). */
    private void requestAuthentication(String url, ObservableEmitter emitter) {
        // A non-zero return means the authentication was not started: ERROR_AUTH is stored here on
        // the io thread, and tryOnError does nothing if the chain was already disposed.
        if (new AuthenticationManager(mContext).getAuthentication(mContext, 2, false, new a_2(this, 3, url, emitter),
                getClass().getSimpleName()) != 0) {
            mResultCode = OptOutResultCode.ERROR_AUTH;
            emitter.tryOnError(new OptOutRequestException());
        }
    }

    /**
     * A GET, since no method is set; the authentication goes in the Cookie header.
     */
    private static OptOutInfo fetch(String url, List<?> authList) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestProperty(ApiUtils.HEAD_KEY_COOKIE, toCookie(authList));
        try {
            int code = connection.getResponseCode();
            // This exception escapes before the ERROR_AUTH assignment in
            // handleAuthenticationResult, so for example a 500 answer reports ERROR_COMMUNICATION.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new OptOutRequestException();
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int read;
                // Reads until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                // Gson gives null for an empty body, which is rejected below; malformed JSON
                // throws and reaches the caller's catch.
                OptOutInfo info = new Gson().fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), OptOutInfo.class);
                if (info == null) {
                    throw new OptOutRequestException();
                }
                return info;
            }
        } finally {
            // Runs for the non-200 throw as well as for a parsed answer.
            connection.disconnect();
        }
    }

    /**
     * The cookies of the authentication list, under the names the sign-in reads them by (session, then the three
     * service cookies).
     */
    public static String toCookie(List<?> authList) {
        // Entries are named by position: index 0 gets the session name, indexes 1 to 3 the three
        // service names, and entries past index 3 are ignored. For example [s, null, p] gives
        // COOKIE_SESSION=s; COOKIE_SPSP2=p, and an empty list gives an empty string.
        String[] names = {AuthenticationNetworkConnect.COOKIE_SESSION, AuthenticationNetworkConnect.COOKIE_SPSP,
                AuthenticationNetworkConnect.COOKIE_SPSP2, AuthenticationNetworkConnect.COOKIE_SPSP3};
        List<String> cookies = new ArrayList<>();
        for (int i = 0; i < names.length && i < authList.size(); i++) {
            if (authList.get(i) != null) {
                cookies.add(names[i] + "=" + authList.get(i));
            }
        }
        return TextUtils.join("; ", cookies);
    }

    /** The authentication asked before a request ended: on success asks the server with it, else fails with ERROR_AUTH. */
    public static void handleAuthenticationResult(OptOutRequestExecutor executor, String url,
            ObservableEmitter emitter, int errorCode, ArrayList authList, boolean otpFlag) {
        try {
            // A non-zero errorCode skips the server and falls into the ERROR_AUTH branch below.
            OptOutInfo info = errorCode == 0 ? fetch(url, authList) : null;
            if (info == null || info.getResponseCode() != OptOutInfo.RESPONSE_CODE_OK) {
                // A 200 answer whose response code is not RESPONSE_CODE_OK is treated as an
                // authentication refusal.
                executor.mResultCode = OptOutResultCode.ERROR_AUTH;
                throw new OptOutRequestException();
            }
            emitter.onNext(info.isDagPermitted());
            emitter.onComplete();
        } catch (Exception e) {
            // Carries both the failures thrown here and those from fetch; tryOnError is silent
            // once the chain is disposed.
            emitter.tryOnError(e);
        }
    }

    static Object mapRequestResult(OptOutRequestExecutor executor, Boolean isDagPermitted) {
        // TRUE.equals treats null as not permitted, so null and false both give SUCCESS_OPT_OUT.
        return Boolean.TRUE.equals(isDagPermitted) ? OptOutResultCode.SUCCESS_OPT_IN : OptOutResultCode.SUCCESS_OPT_OUT;
    }

    static void onRequestComplete(OptOutRequestExecutor executor) {
        // Clears the flag without telling the listener.
        executor.mIsRunning = false;
    }

    static void onRequestTerminate(OptOutRequestExecutor executor) {
        executor.mIsRunning = false;
        if (executor.mListener != null) {
            executor.mListener.onOptOutResult(executor.mResultCode);
        }
    }

    public void cancel() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // Cleared even when nothing was running, so isRunning is false right after cancel; cancel
        // itself does not tell the listener.
        mIsRunning = false;
    }

    public boolean isRunning() {
        return mIsRunning;
    }
}
