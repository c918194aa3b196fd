package com.ixvano.android.mascot.interactive.model.synthesis;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;

import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Speaking in the mascot's voice: VoiceAgentManager.startSpeechSynthesis makes the SpeechSynthesisProcess,
 * whose TTS getter creates a SpeechSynthesisHttpsClient (speech_synthesis_url). The client's superclass
 * HttpsPostClient2 fails its static initialiser at a hidden Integer.parseInt("") (HttpsPostClient2.java:311),
 * so the request stops there, before anything is sent or played, and the agent does not count as speaking.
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
        assertEquals(VoiceAgentManager.STATE_IDLE, manager.getState());
    }

    /**
     * Over the lock screen the agent greets with the mascot's start-up phrase: a mascot without phrases of its own
     * gives the preset phrase, whose voice (raw voice_default_startup) is played, and the agent speaks.
     */
    @Test
    public void lockScreenGreetingPlaysTheStartupPhrase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        VoiceAgentManager manager = new VoiceAgentManager(context, null, false,
                VoiceAgentConfig.getInstance(context), VoiceAgentManager.USER_KIND_SIMPLE);

        assertTrue(manager.playLockScreenDisplay(new MascotContentManager(context), VoiceAgentManager.RequestFrom.OTHER));

        assertEquals(VoiceAgentManager.STATE_SPEAKING, manager.getState());
    }
}
