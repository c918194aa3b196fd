/*
 * Calls GetAuthentication's token callback directly with token status 3 while a SIM number and a
 * user id are saved. It checks that the user-information callback fires exactly once, with result
 * 2.
 */
package com.ixvano.android.mascot.auth;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.ixvano.android.mascot.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * GetAuthentication: the answer of the account's token status.
 */
@RunWith(RobolectricTestRunner.class)
public class GetAuthenticationTest {

    @Test
    public void tokenStatus3WithSavedSimAndUserCompletesOnce() {
        // The ApplicationContext gets the Robolectric application as its base context, so it can
        // act as a working context.
        ApplicationContext app = new ApplicationContext();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        // This wrapper returns that ApplicationContext from getApplicationContext, so code reached
        // from the callback gets it whenever it asks for the application context.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return app;
            }
        };
        // a saved SIM number and a saved user id
        context.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE).edit()
                .putString(SettingAuthentication.SIMNUMBER, "sim")
                .putString(SettingAuthentication.DOCOMO_ACCOUNT, "user").commit();
        List<Integer> results = new ArrayList<>();
        UserInformationCallback userCallback = (ctx, result, authentication, isReMigration) -> results.add(result);

        // The callback is the one held in the private field of a fresh GetAuthentication, read by
        // reflection.
        TokenCallback tokenCallback = ReflectionHelpers.getField(new GetAuthentication(), "mTokenCallback");
        // The arguments are the context, 0, token status 3, a token string, the flags false, true
        // and false, a null and the user callback.
        tokenCallback.onCompleteGetIdStatus(context, 0, 3, "token", false, true, false, null, userCallback);

        // Expecting one call also catches the result being reported twice.
        assertEquals(1, results.size());
        assertEquals(2, (int) results.get(0));
    }
}
