package com.ixvano.android.mascot.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.ixvano.android.mascot.auth.sdk.AuthenticationResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared sign-in callback (AuthenticationDispatchCallback): the result of the logout that a
 * changed SIM starts reaches GetAuthentication; a failed logout tells the user-information
 * callback that the check failed, with the caller's authentication callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationDispatchCallbackTest {

    @Test
    public void failedLogoutAfterASimChangeReportsTheFailure() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object[]> calls = new ArrayList<>();
        UserInformationCallback userCallback = (ctx, result, authentication, isReMigration) ->
                calls.add(new Object[] {ctx, result, authentication, isReMigration});
        AuthenticationCallback authCallback = (result, list, otp) -> { };

        for (int kind = 0; kind < 2; kind++) {
            new AuthenticationDispatchCallback(new GetAuthentication(), context, userCallback, authCallback, kind)
                    .onAuthenticated(AuthenticationResult.LOGOUT_ERROR);
        }

        assertEquals(2, calls.size());
        for (Object[] call : calls) {
            assertSame(context, call[0]);
            assertEquals(-1, call[1]);
            assertSame(authCallback, call[2]);
            assertEquals(false, call[3]);
        }
    }
}
