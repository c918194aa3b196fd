/*
 * Checks that DreamController answers isAlwaysVoiceDetectingKeyword from the static flag that
 * AlwaysVoiceRecognitionService.setDetectingKeyword sets, using a view whose callbacks do nothing.
 */
package com.ixvano.android.mascot.dream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screen saver shows the mic state from the always-on recognition's keyword detection. */
@RunWith(RobolectricTestRunner.class)
public class DreamControllerKeywordTest {

    /**
     * A no-op view, because only the controller's query is checked, not anything it pushes to the
     * view.
     */
    private final DreamViewInterface view = new DreamViewInterface() {
        @Override
        public void refreshView(DreamWeatherInfo dreamWeatherInfo) {
        }

        @Override
        public void updateBattery(int percent, boolean chargeFlag) {
        }

        @Override
        public void updateMicState(boolean micState) {
        }
    };

    @After
    public void reset() {
        // The flag is static and outlives each test, so it is set back to false afterwards.
        AlwaysVoiceRecognitionService.setDetectingKeyword(false);
    }

    @Test
    public void followsTheKeywordDetectionOfTheAlwaysOnRecognition() {
        // The controller is built before the flag changes, and its answer is expected to follow
        // each later change, so it must read the flag on every call rather than once at
        // construction.
        DreamController controller = new DreamController(RuntimeEnvironment.getApplication(), view);
        AlwaysVoiceRecognitionService.setDetectingKeyword(true);
        assertTrue(controller.isAlwaysVoiceDetectingKeyword());
        AlwaysVoiceRecognitionService.setDetectingKeyword(false);
        assertFalse(controller.isAlwaysVoiceDetectingKeyword());
    }
}
