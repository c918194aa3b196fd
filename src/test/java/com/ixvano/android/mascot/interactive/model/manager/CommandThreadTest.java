/*
 * Builds a voice agent manager and an interpretation entity whose order holds a single timer-start
 * parameter, then asks the manager to start the command. The test expects a NumberFormatException
 * whose stack passes through startCommand, CommandThread's constructor and its loadResources. It
 * also checks that the manager holds no command thread afterwards.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import static com.ixvano.android.mascot.StackFrames.hasFrame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterTimerStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Running an interpretation's commands: VoiceAgentManager.startCommand makes a CommandThread for them.
 * The thread's constructor loads its resources through Integer.parseInt("") (hidden) in
 * CommandThread.loadResources, so no command runs (alarm, schedule, weather, contents and timer commands,
 * and CommandVisualizer, which only the running thread calls, are not reached).
 */
@RunWith(RobolectricTestRunner.class)
public class CommandThreadTest {

    @Test
    public void commandThreadStopsLoadingItsResources() {
        Context context = RuntimeEnvironment.getApplication();
        VoiceAgentManager manager = new VoiceAgentManager(context, null, false,
                VoiceAgentConfig.getInstance(context), VoiceAgentManager.USER_KIND_SIMPLE);
        OrderInfo order = new OrderInfo();
        // A single timer-start parameter gives the order a command to hand to startCommand.
        order.setOrderParam(Collections.<CommandParameter>singletonList(
                new OrderParameterTimerStart(OrderParameterTimerStart.TIME_REFERENCE_TYPE)));
        IntendedInterpretationEntity entity = new IntendedInterpretationEntity();
        entity.setOrderInfo(order);

        // The exception leaves startCommand uncaught, so assertThrows receives it straight from
        // the manager call.
        NumberFormatException stop = assertThrows(NumberFormatException.class, () -> manager.startCommand(entity));

        assertTrue(hasFrame(stop, CommandThread.class.getName(), "loadResources"));
        // <init> is the JVM's name for a constructor frame, so this checks that the failure
        // happens while a CommandThread is still being constructed.
        assertTrue(hasFrame(stop, CommandThread.class.getName(), "<init>"));
        assertTrue(hasFrame(stop, VoiceAgentManager.class.getName(), "startCommand"));
        // The constructor threw, so no thread object was ever created for the manager to keep, and
        // this fresh manager had none before.
        assertNull(manager.getCommandThread());
    }
}
