package com.ixvano.android.mascot.info.registration.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.info.api.PushApi;
import com.ixvano.android.mascot.info.net.response.StringHttpResponse;
import com.ixvano.android.mascot.info.registration.RegisteredDataId;
import com.ixvano.android.mascot.info.registration.RegisteredToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registers the push token of the app at the push (APL) server: the first registration gets a data id,
 * later ones update the token of that data id. A token that is registered already is not sent again.
 */
public final class TokenRegisterService {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TokenRegisterService() {
    }

    /**
     * Registers the current push token (a new token, or a change of user).
     *
     * @param path path of the request at the push server
     */
    public static void registerToken(Context context, String path) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new TokenPostCompleteListener(new TokenPostHandler(context), path, 1));
    }

    /**
     * Registers the push token during the start-up sequence, with the user's authentication.
     *
     * @param from what started the authentication (the path of the request)
     */
    public static void registerTokenStartup(Activity activity, String from) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new TokenPostCompleteListener(new TokenPostHandler(activity), from, 0));
    }

    /**
     * Sends the token once the token task completed.
     */
    public static class TokenPostHandler {
        private final Context mContext;

        public TokenPostHandler(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** Start-up registration (with the d-account authentication). */
        public static void taskDocomoID(TokenPostHandler handler, String path, Task task) {
            handler.post(path, task);
        }

        /** Registration of a new token. */
        public static void taskAndroidID(TokenPostHandler handler, String path, Task task) {
            handler.post(path, task);
        }

        private void post(final String path, Task task) {
            if (task == null || !task.isSuccessful() || !(task.getResult() instanceof String)) {
                return;
            }
            final String token = (String) task.getResult();
            try {
                if (TextUtils.isEmpty(token) || RegisteredToken.isTokenRegistered(mContext, token)) {
                    return;
                }
            } catch (RegisteredToken.RegisteredTokenException e) {
                return;
            }
            EXECUTOR.execute(() -> send(path, token));
        }

        /** Runs off the main thread. */
        void send(String path, String token) {
            List<String> cookies = new ArrayList<>();
            String cookie = new GetAuthentication().getCookie(mContext);
            if (cookie != null) {
                cookies.add(cookie);
            }
            String dataId = RegisteredDataId.getDataId(mContext);
            boolean registered;
            if (TextUtils.isEmpty(dataId)) {
                String newDataId = PushApi.postPushKeysRegist(mContext, token, cookies, path);
                registered = !TextUtils.isEmpty(newDataId) && RegisteredDataId.setDataId(mContext, newDataId);
            } else {
                StringHttpResponse response = PushApi.postPushKeysUpdate(mContext, token, dataId, cookies, path);
                if (PushApi.isInvalidDataIdResponse(response)) {
                    RegisteredDataId.clearDataId(mContext);
                }
                registered = PushApi.isSuccess(response);
            }
            if (registered) {
                RegisteredToken.setTokenRegistered(mContext, token);
            }
        }
    }
}
