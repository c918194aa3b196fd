/*
 * Checks two ends of turning a dialogue answer into commands. The first test calls
 * runInterpretation on a manager whose screen is a recording proxy. The second calls
 * CommandThread's static helpers, which classify command parameters. screenCalls collects the name
 * of each method the proxy receives, so the first test can show that the error callback was never
 * invoked.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.MicOnParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerStart;
import com.ixvano.android.mascot.interactive.model.interpretation.ResponseParser;
import com.ixvano.android.mascot.interactive.ui.UIViewControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Interpretation of what the user said into commands.
 */
@RunWith(RobolectricTestRunner.class)
public class InterpretationCommandTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> screenCalls = new ArrayList<>();

    /**
     * Builds a UIViewControl with java.lang.reflect.Proxy, so each interface call is logged by
     * name without a real view. It returns true for boolean methods and 0 for int methods, because
     * a null return from a proxy handler fails for primitive return types; every other type gets
     * null.
     */
    private UIViewControl screen() {
        return (UIViewControl) Proxy.newProxyInstance(UIViewControl.class.getClassLoader(),
                new Class<?>[] {UIViewControl.class}, (proxy, method, args) -> {
                    screenCalls.add(method.getName());
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                });
    }

    /**
     * The dialogue server's answer is parsed by ResponseParser, whose JSON keys are hidden (blank): the parse
     * stops at the order info's blank key (ResponseParser.java:46) and that stop reaches the caller as it is;
     * no command runs.
     */
    @Test
    public void answerOfDialogueServerStopsAtHiddenKeys() {
        VoiceAgentManager manager = new VoiceAgentManager(context, null, false,
                VoiceAgentConfig.getInstance(context), VoiceAgentManager.USER_KIND_SIMPLE);
        manager.setUIViewControl(screen());

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> manager.runInterpretation("{\"result\":{\"orderInfo\":{\"orderParam\":[]}}}"));

        assertEquals("No value for ", stop.getMessage());
        assertTrue(hasFrame(stop, ResponseParser.class.getName(), "parse"));
        // The proxy recorded no onError call, so the parse failure reached the test without first
        // being routed to the screen.
        assertFalse(screenCalls.contains("onError"));
        assertEquals(null, manager.getCommandThread());
    }

    /** A timer command and a microphone command, as the interpretation gives them. */
    @Test
    public void timerAndMicrophoneCommandsAreRecognized() {
        CommandParameter timer = new OrderParameterTimerStart(OrderParameterTimerStart.TIME_REFERENCE_TYPE);
        CommandParameter mic = new MicOnParameter(2);

        // These helpers are static, so they are called without building a CommandThread, whose
        // constructor fails in CommandThreadTest.
        assertTrue(CommandThread.isStartTimerCommand(timer));
        assertEquals(14, CommandThread.getCommandId(timer));
        assertFalse(CommandThread.isStartTimerCommand(mic));
        // This is true with the timer first and the kind-2 microphone parameter second, so a
        // non-microphone entry placed before it does not hide it.
        assertTrue(CommandThread.existMicOnCommand(Arrays.asList(timer, mic)));
        // only input kind 2 keeps the microphone on
        assertFalse(CommandThread.existMicOnCommand(Collections.singletonList(new MicOnParameter(1))));
    }
}
