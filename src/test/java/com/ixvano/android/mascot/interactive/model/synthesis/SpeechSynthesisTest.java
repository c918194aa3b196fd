package com.ixvano.android.mascot.interactive.model.synthesis;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Speaking in the mascot's voice: VoiceAgentManager.startSpeechSynthesis makes the SpeechSynthesisProcess,
 * whose TTS getter creates a SpeechSynthesisHttpsClient (speech_synthesis_url). The client's superclass
 * HttpsPostClient2 fails its static initialiser at a hidden Integer.parseInt("") (HttpsPostClient2.java:311),
 * so the request stops there, before anything is sent or played.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechSynthesisTest {

    @Test
    public void synthesisStopsCreatingTheServerClient() {
        Context context = RuntimeEnvironment.getApplication();
        VoiceAgentManager manager = new VoiceAgentManager(context, null, false,
                VoiceAgentConfig.getInstance(context), VoiceAgentManager.USER_KIND_SIMPLE);

        // ExceptionInInitializerError the first time HttpsPostClient2 loads, NoClassDefFoundError after
        LinkageError stop = assertThrows(LinkageError.class,
                () -> manager.startSpeechSynthesis("hello", null, false));

        assertTrue(hasFrame(stop, SpeechSynthesisTtsGetter.class.getName(), "<init>"));
        assertTrue(hasFrame(stop, SpeechSynthesisProcess.class.getName(), "<init>"));
        assertTrue(hasFrame(stop, VoiceAgentManager.class.getName(), "startSpeechSynthesis"));
    }
}
