/*
 * Checks Util.isRoaming, which returns true when server recognition may go on and false when it
 * must be refused. Of the cases here, only a phone reporting network roaming with the
 * international-roaming check asked for is refused; a null or default entity lets a roaming phone
 * through.
 */
package com.ixvano.android.voicecontrollibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The international roaming check before server recognition starts (LocalRecognitionModeController2 reports
 * NO_LICENSED_INTERNATIONAL_ROAMING when it fails).
 */
@RunWith(RobolectricTestRunner.class)
public class RoamingCheckTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void setRoaming(boolean roaming) {
        // Robolectric's TelephonyManager shadow makes isNetworkRoaming return this value for the
        // application context.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setIsNetworkRoaming(roaming);
    }

    @Test
    public void roamingPhoneIsRefusedWhenTheCheckIsAskedFor() {
        setRoaming(true);
        RoamingParameterEntity check = new RoamingParameterEntity();
        check.setCheckInternationalRoaming(true);
        assertFalse(Util.isRoaming(context, check));
    }

    @Test
    public void roamingPhoneGoesOnWithoutTheCheck() {
        setRoaming(true);
        // A new entity leaves the check off, and a null entity is treated the same way.
        assertTrue(Util.isRoaming(context, new RoamingParameterEntity()));
        assertTrue(Util.isRoaming(context, null));
    }

    @Test
    public void phoneAtHomeGoesOn() {
        setRoaming(false);
        RoamingParameterEntity check = new RoamingParameterEntity();
        check.setCheckInternationalRoaming(true);
        assertTrue(Util.isRoaming(context, check));
    }
}
