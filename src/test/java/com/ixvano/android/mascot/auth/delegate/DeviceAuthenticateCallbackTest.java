package com.ixvano.android.mascot.auth.delegate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/**
 * The RP sign-in step of the device-authentication sequence: a result that counts as a failure must
 * not leave the account recorded as signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthenticateCallbackTest {

    @Test
    public void failedRpSignInIsNotRecordedAsSignedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAuthenticateDelegate delegate = new DeviceAuthenticateDelegate();
        delegate.mActivity = activity;
        delegate.mTinyLoading = new TinyLoading(activity);
        delegate.mDeviceAuthenticationCallbacks = new DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks() {
        };
        ArrayList<String> result = new ArrayList<>();
        result.add("cookie");

        // Code 0 with the error flag set: the step fails (authError).
        new DeviceAuthenticateCallback(delegate, DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_RP_AUTHENTICATE)
                .onCompleteGetAuthentication(0, result, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AuthenticationUtils.AUTHENTICATION_KIND_NONE, AuthenticationUtils.getAuthenticationKind(activity));
    }
}
