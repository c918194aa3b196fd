package com.ixvano.android.voicecontrollibrary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HwAlwaysModeStarterTest {

    /** The starter keeps the mode it replaces as the previous one (here the idle mode of a new facade). */
    @Test
    public void runKeepsTheReplacedModeAsPrevious() {
        VoiceRecognitionController controller = new VoiceRecognitionController(RuntimeEnvironment.getApplication(), null);
        new HwAlwaysModeStarter(controller, null).run();
        assertEquals(RecognitionMode.HW_ALWAYS_RECOGNITION_MODE, controller.getRecognitionMode());
        assertEquals(RecognitionMode.IDLE_MODE, controller.mPreviousRecognitionMode);
    }
}
