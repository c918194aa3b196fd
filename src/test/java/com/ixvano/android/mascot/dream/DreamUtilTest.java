/*
 * Plain JUnit checks, with no Robolectric runner, of how DreamUtil maps weather codes to drawables
 * and which temperature texts it accepts.
 */
package com.ixvano.android.mascot.dream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.mascot.R;

import org.junit.Test;

public class DreamUtilTest {

    @Test
    public void theWeatherCodeChoosesIconAndSky() {
        // Code "300" gives the rain icon with a null first argument, and "400" gives the snow sky.
        assertEquals(R.drawable.dream_weather_rain, DreamUtil.getWeatherIcon(null, "300"));
        assertEquals(R.drawable.dream_sky_snow, DreamUtil.getSkyBackgroundResource("400", true, 1));
    }

    @Test
    public void withoutAgreementTheSkyStaysPlain() {
        // With the second argument false, even code "100" gives the default sky.
        assertEquals(R.drawable.dream_sky_default, DreamUtil.getSkyBackgroundResource("100", false, 1));
    }

    @Test
    public void temperaturesAreWholeNumbersInRange() {
        // "-5" is accepted as a whole number; "12.5" and "120" are rejected, and full-width digits
        // are not half-width numeric.
        assertTrue(DreamUtil.isValidTemperature("-5"));
        assertFalse(DreamUtil.isValidTemperature("12.5"));
        assertFalse(DreamUtil.isValidTemperature("120"));
        assertFalse(DreamUtil.isHalfNumeric("１２"));
    }
}
