package com.ixvano.android.voicecontrollibrary;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mic-gain table. Server recognition (LocalRecognitionModeController2:304) reads the gain through
 * Util.readMicGain, which stops at a hidden (blank) flag, Integer.parseInt("") (Util.java:1299). The table reader
 * that the HTTP/2 and websocket recognizers make, GainFileManager, has a hidden (blank) file name: it names the
 * files directory itself, finds no table there and gives no gain.
 */
@RunWith(RobolectricTestRunner.class)
public class MicGainTableTest {

    @Test
    public void gainReadStopsAtTheBlankFlagAndTheTableNamesNoFile() {
        Context context = RuntimeEnvironment.getApplication();
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> Util.readMicGain(context));
        assertTrue(hasFrame(stop, Util.class.getName(), "readMicGain"));

        GainFileManager table = new GainFileManager(context);
        assertTrue(context.getFilesDir().isDirectory());
        assertNull(table.getMicGainParam());
        assertNull(table.getMicGainParamsMap());
    }
}
