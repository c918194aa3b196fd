/*
 * Drives the shared PopupInformationStackManager through push, pop, replace and delete. The events
 * come from a helper that gives them fixed times. The tests fix the ordering: the newest push pops
 * first, the rest pop by lower priority value, and a push with the same kind and request id
 * replaces the older entry. They also check that the stored latest event is what
 * getCurrentProvidedEvent returns until it is deleted.
 */
package com.ixvano.android.mascot.aom.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupInformationStackManagerTest {

    private Context mContext;
    private PopupInformationStackManager mStack;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mStack = PopupInformationStackManager.getInstance(mContext);
        // getInstance returns the same object for every test, so this clearing keeps earlier
        // pushes and stored latest data out of each test.
        mStack.clearStackAndLatestData(mContext);
    }

    private MascotEventData event(String kind, String requestId, String text, String priority) {
        MascotEventData data = new MascotEventData(mContext);
        data.setEventKind(kind);
        data.setRequestId(requestId);
        data.setText(text);
        data.setPriority(priority);
        // Fixed receive and delete times make events differ only in kind, request id, text and
        // priority.
        data.setReceiveTime(1000L);
        data.setDelTime(2000L);
        return data;
    }

    @Test
    public void theNewestPopupShowsFirstAndTheRestWaitInPriorityOrder() {
        mStack.sortAndPush(event("kind-a", "1", "fifty", "50"));
        mStack.sortAndPush(event("kind-b", "2", "ten", "10"));
        mStack.sortAndPush(event("kind-c", "3", "ninety-nine", "99"));

        // Trace: after pushing 50, 10 and 99, the newest (99) is on top. Once it is popped, the
        // rest come out as 10 then 50, and a fourth pop returns an event with no content rather
        // than null.
        assertEquals("ninety-nine", mStack.popAndSort().getText());
        assertEquals("ten", mStack.popAndSort().getText());
        assertEquals("fifty", mStack.popAndSort().getText());
        assertFalse(mStack.popAndSort().hasEvent());
    }

    @Test
    public void anEventOfTheSameKindAndRequestReplacesTheOlderOne() {
        mStack.sortAndPush(event("kind-a", "1", "old", "50"));
        mStack.sortAndPush(event("kind-a", "1", "new", "50"));

        assertEquals("new", mStack.popAndSort().getText());
        assertFalse(mStack.popAndSort().hasEvent());
    }

    @Test
    public void theLastShownPopupIsStoredAndComesBackWhenTheStackIsEmpty() {
        MascotEventData shown = event("kind-a", "7", "shown", "50");
        mStack.updateLatestPopupEvent(shown);

        MascotEventData stored = new MascotEventData(mContext);
        stored.load();
        // updateLatestPopupEvent persists the event, so a fresh MascotEventData loaded from
        // storage compares equal to it.
        assertEquals(shown, stored);
        assertTrue(mStack.getCurrentProvidedEvent().hasEvent());
        assertEquals("shown", mStack.getCurrentProvidedEvent().getText());

        // Deleting by request id and kind also clears the stored latest event, so nothing is
        // provided afterwards.
        mStack.deleteSpecifiedEventAndSort("7", "kind-a");
        assertFalse(mStack.getCurrentProvidedEvent().hasEvent());
    }
}
