/*
 * Fetches authentication cookies for the user and checks whether account data is stored.
 * getAuthCookies wraps an asynchronous request in an RxJava Observable, runs it on a new thread
 * and blocks until the first emitted list, so callers get a synchronous result; errors are
 * replaced by the value IndexedMapFunction(1) supplies. getCircusCookies and getSessionId build on
 * that list, either requiring at least four entries or taking the first one, and return null
 * otherwise. requestAuthCookies and emitCookieResult pass an authentication outcome to an emitter,
 * and isAuthenticated reads stored preferences only.
 */
package com.ixvano.android.mascot.info.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.internal.b;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.auth.AuthenticationManager;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.push.service.IndexedMapFunction;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AuthUtils {
    private static final String CLASS_NAME = "";

    /**
     * Minimum list size getCircusCookies accepts: a list of 3 entries gives null, while 4 or more
     * is returned unchanged.
     */
    public static final int CIRCUS_COOKIES_COUNT = 4;

    // Logs the failure and falls back to an empty cookie list.
    public static ArrayList logAuthError(Throwable throwable) {
        // The log line is built from three slots: two decoded text parts, then the throwable's
        // message, joined in slot order.
        CharSequence[] parts = new CharSequence[3];
        String flagText = "";
        int flag = Integer.parseInt("");
        int step = 4;
        int index = 0;
        int seed = 1;
        int branch;
        CharSequence[] target;
        int encodedKey;
        int firstIndex;
        if (flag != 0) {
            branch = 12;
            target = null;
            encodedKey = 256;
            firstIndex = 1;
        } else {
            encodedKey = 392;
            target = parts;
            branch = 4;
            firstIndex = 0;
        }
        int key;
        int divisor;
        if (branch != 0) {
            key = encodedKey / 96;
            divisor = XorStringDecoder.getSeed();
        } else {
            divisor = 1;
            key = 1;
        }
        // The decoded text fills the first slot, ahead of the second part and the message.
        String firstPart = XorStringDecoder.decode(key,
                divisor * 3 % divisor != 0 ? XorStringDecoder.decode(39, "") : "");
        int secondFlag = Integer.parseInt("");
        String emptyText = "";
        int secondBranch;
        String secondFlagText;
        if (secondFlag != 0) {
            secondBranch = 14;
            secondFlagText = "";
        } else {
            target[firstIndex] = firstPart;
            secondBranch = 9;
            target = parts;
            index = 1;
            secondFlagText = "";
        }
        int secondKey;
        if (secondBranch != 0) {
            secondKey = 451;
            secondFlagText = "";
        } else {
            secondKey = 1;
            index = 1;
        }
        int secondDivisor;
        if (Integer.parseInt(secondFlagText) != 0) {
            step = 1;
            secondDivisor = 1;
        } else {
            seed = XorStringDecoder.getSeed();
            secondDivisor = seed;
        }
        String secondPart = XorStringDecoder.decode(secondKey,
                seed * step % secondDivisor != 0 ? TimerTextHelper.decode("", 20) : "");
        int thirdBranch;
        if (Integer.parseInt("") != 0) {
            thirdBranch = 11;
            emptyText = "";
        } else {
            target[index] = secondPart;
            index = 2;
            thirdBranch = 5;
            target = parts;
        }
        if (thirdBranch != 0) {
            // The throwable's message fills the last slot, so it ends the logged text.
            target[index] = throwable.getMessage();
        } else {
            flagText = emptyText;
        }
        if (Integer.parseInt(flagText) == 0) {
            MascotLog.warning(TextUtils.concat(parts).toString());
        }
        // The list is new and empty no matter what was logged.
        return new ArrayList<>();
    }

    /**
     * A code of zero emits the list and then completes, so a blockingFirst subscriber receives it;
     * any other code ends the stream with an error whose message is the code's decimal text, for
     * example 3 gives "3".
     */
    public static void emitCookieResult(ObservableEmitter observableEmitter, int i, ArrayList arrayList, boolean z) {
        if (i == 0) {
            observableEmitter.onNext(arrayList);
            observableEmitter.onComplete();
            return;
        }
        observableEmitter.onError(new Throwable(String.valueOf(i)));
    }

    public static void requestAuthCookies(Context context, boolean z, String str, ObservableEmitter observableEmitter) {
        // The emitter is wrapped in a callback adapter handed to the authentication call; a
        // nonzero return is treated as failure and ends the stream with an error at once, while
        // zero leaves delivery to the adapter.
        if (new AuthenticationManager(context).getAuthentication(context, 2, z, new app.integrations.LibraryCallbackAdapter(observableEmitter, 27), str) != 0) {
            int seed;
            observableEmitter.onError(new Throwable(XorStringDecoder.decode(805,
                    (seed = XorStringDecoder.getSeed()) * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 91))));
        }
    }

    @NonNull
    public static ArrayList<String> getAuthCookies(Context context, boolean requireAuth, String accessToken) {
        Context applicationContext = context.getApplicationContext();
        int flag = Integer.parseInt("");
        Observable observable = null;
        int branch;
        b onSubscribe;
        if (flag != 0) {
            branch = 4;
            onSubscribe = null;
        } else {
            onSubscribe = new b(applicationContext, requireAuth, accessToken, 2);
            branch = 2;
        }
        // blockingFirst holds the calling thread until the first item arrives; if the stream
        // completes without an item, RxJava throws NoSuchElementException instead.
        return (ArrayList<String>) (branch != 0 ? Observable.create(onSubscribe).onErrorReturn(new IndexedMapFunction(1)) : observable)
                .subscribeOn(Schedulers.newThread())
                .blockingFirst();
    }

    @Nullable
    public static List<String> getCircusCookies(Context context, String str) {
        try {
            // True is passed for requireAuth here, unlike getSessionId, which passes false.
            ArrayList<String> authCookies = getAuthCookies(context, true, str);
            if (authCookies.size() >= CIRCUS_COOKIES_COUNT) {
                return authCookies;
            }
            return null;
        } catch (AuthUtilsIOException e) {
            return null;
        }
    }

    @Nullable
    public static String getSessionId(Context context, String str) {
        try {
            ArrayList<String> authCookies = getAuthCookies(context, false, str);
            // An empty list gives null; otherwise only the first entry is returned and the rest
            // are ignored.
            if (authCookies.size() <= 0) {
                return null;
            }
            return authCookies.get(0);
        } catch (AuthUtilsIOException e) {
            return null;
        }
    }

    public static boolean isAuthenticated(@NonNull Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Missing keys default to null, which TextUtils.isEmpty
        // treats as empty, so the user counts as authenticated when either stored value is
        // non-empty.
        SharedPreferences sharedPreferences = context.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER, 0);
        return sharedPreferences != null && (!TextUtils.isEmpty(sharedPreferences.getString(SettingAuthentication.DOCOMO_ACCOUNT, null)) || !TextUtils.isEmpty(sharedPreferences.getString(SettingAuthentication.SIMNUMBER, null)));
    }
}
