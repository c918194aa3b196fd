package com.ixvano.android.mascot.interactive.ui;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.model.manager.VoiceAgentManager;
import com.ixvano.android.mascot.interactive.ui.dialog.InteractiveErrorDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice agent fragment in a host screen (as the top screen's UiBaseActivity adds it): it shows its layout,
 * makes its VoiceAgentManager with itself as the screen, and idles. An error of the chain reaches the fragment's
 * onError, which shows InteractiveErrorDialogFragment; the dialog's tag is hidden (Integer.parseInt("") in
 * VoiceAgentDialogFragment.requestShowDialog, VoiceAgentDialogFragment.java:48), so the dialog stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalVoiceAgentFragmentTest {

    private NormalVoiceAgentFragment hosted() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NormalVoiceAgentFragment fragment = new NormalVoiceAgentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void hostedFragmentShowsItsLayoutAndIdles() {
        NormalVoiceAgentFragment fragment = hosted();

        assertNotNull(fragment.getView());
        assertNotNull(fragment.getVoiceAgentManager());
        assertEquals(VoiceAgentManager.STATE_IDLE, fragment.getVoiceAgentState());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment hint = fragment.getFragmentManager().findFragmentById(R.id.hint_frame);
        assertTrue(hint instanceof HintViewFragment);
        assertTrue(hint.getView().findViewById(R.id.tabs) instanceof TabLayout);
    }

    @Test
    public void errorOfTheChainStopsAtTheHiddenDialogTag() {
        VoiceAgentManager manager = hosted().getVoiceAgentManager();

        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> manager.notifyError(1, null));

        assertTrue(hasFrame(stop, VoiceAgentFragment.class.getName(), "onError"));
        assertTrue(hasFrame(stop, InteractiveErrorDialogFragment.class.getName(), "requestShowDialog"));
        assertTrue(hasFrame(stop, "com.ixvano.android.mascot.interactive.ui.dialog.VoiceAgentDialogFragment",
                "requestShowDialog"));
    }
}
