package com.ixvano.android.mascot.auth.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The OTP proxy screen as the sign-in sequence starts it: AuthenticationSdkOperator.startGetOtpActivity starts
 * AuthenticationProxyActivity, which asks the OIDC SDK for the RP cookie OTP (the SDK's RpCookieAuthenticationActivity,
 * for a result). Closed before a result comes, it tells the sequence's callback that the OTP step failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthenticationProxyActivityTest {

    @Test
    public void proxyAsksTheSdkForTheOtpAndReportsAnErrorWhenClosedEarly() {
        ReflectionHelpers.setStaticField(AuthenticationSdkOperator.class, "sOperator", null);
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> results = new ArrayList<>();
        assertTrue(AuthenticationSdkOperator.getInstance().startGetOtpActivity(app, true, results::add));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthenticationProxyActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<AuthenticationProxyActivity> proxy =
                Robolectric.buildActivity(AuthenticationProxyActivity.class, started).setup();
        Intent otpRequest = shadowOf(proxy.get()).getNextStartedActivityForResult().intent;
        assertEquals("com.ixvano.android.openidconnectsdk.auth.RpCookieAuthenticationActivity",
                otpRequest.getComponent().getClassName());

        proxy.destroy();
        assertEquals(1, results.size());
        assertEquals(SequenceStatemachine.Event.ERROR,
                ((RxStateMachine.EventIntent<?>) results.get(0)).getEvent());
    }
}
