/*
 * Holds pending data events as Intents in two priority queues: events with id 2010 go to
 * mUpdateDlQueue and every other id goes to mOtherQueue. enqueue gives each event that lacks one
 * an increasing execute number. Both comparators rank events by a per-queue priority list first
 * and by that number second, so events of equal priority come out first in, first out. Callers
 * remove events one at a time with dequeue or in bulk by id with dequeueByEventId, and can query
 * the queues or detach callbacks from queued events. clear resets both queues and the numbering
 * together.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.GetListIntent;
import com.ixvano.android.mascot.chara.data.sm.LoadIntent;
import com.ixvano.android.mascot.chara.data.sm.SaveIntent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.PriorityQueue;

public class DataEventQueue {

    /**
     * This is only the starting capacity; both queues grow past it as needed.
     */
    private static final int DEFAULT_CAPACITY = 11;
    /**
     * The list is empty, so the comparison loop never runs and mOtherQueue orders events purely by
     * execute number.
     */
    private static final int[] OTHER_EVENT_PRIORITY = {
    };
    private static final int[] UPDATEDL_EVENT_PRIORITY = {
            2010
    };
    /**
     * Holds the last execute number handed out; -1 means none yet, so the first stamped event gets
     * 0.
     */
    private long mExecuteNumber = -1L;
    private PriorityQueue<Intent> mOtherQueue;
    private PriorityQueue<Intent> mUpdateDlQueue;
    private Comparator<Intent> mOtherComparator = new Comparator<Intent>() {
        @Override
        public int compare(Intent ev1, Intent ev2) {
            return DataEventQueue.compare(ev1 ,ev2, OTHER_EVENT_PRIORITY);
        }
    };
    private Comparator<Intent> mUpdateDlComparator = new Comparator<Intent>() {
        @Override
        public int compare(Intent ev1, Intent ev2) {
            return DataEventQueue.compare(ev1, ev2, UPDATEDL_EVENT_PRIORITY);
        }
    };

    public DataEventQueue() {
        mOtherQueue = new PriorityQueue<Intent>(DEFAULT_CAPACITY, mOtherComparator);
        mUpdateDlQueue = new PriorityQueue<Intent>(DEFAULT_CAPACITY, mUpdateDlComparator);
    }

    /**
     * Returns a negative value when ev1 should leave the queue first. Each event's rank is its
     * index in priority, or -1 if its id is absent, and the higher rank wins. Equal ranks fall
     * back to EXTRA_EXECUTE_NUMBER in ascending order, with a missing extra read as -1. Example
     * with {2010}: ev1 with id 2010 ranks 0, ev2 with id 2003 ranks -1, so 0 > -1 returns -1 and
     * ev1 comes first. Two 2010 events numbered 4 and 7 tie on rank, so the one numbered 4 comes
     * first.
     */
    public static int compare(Intent ev1, Intent ev2, int[] priority) {
        int id1 = AbsStatusManager.getEventId(ev1);
        int id2 = AbsStatusManager.getEventId(ev2);
        int order = -1;
        int rev = -1;
        /* イベントのプライオリティがあった場合 */
        for (int i = 0; i < priority.length; i++) {
            if (priority[i] == id1) {
                order = i;
            }
            if (priority[i] == id2) {
                rev = i;
            }
            if (order >= 0 && rev >= 0) {
                break;
            }
        }
        if (order > rev) {
            return -1;
        } else if (order < rev) {
            return 1;
        }
        long on1 = ev1.getLongExtra(DataEvent.EXTRA_EXECUTE_NUMBER
                , -1L);
        long on2 = ev2.getLongExtra(DataEvent.EXTRA_EXECUTE_NUMBER
                , -1L);
        if (on1 > on2) {
            return 1;
        } else if (on1 < on2) {
            return -1;
        }
        return 0;
    }

    /**
     * Increments the running counter and returns the new value. Instead of wrapping past
     * Long.MAX_VALUE it throws DataEventExecNumberOverflowException. Only clear resets the
     * counter.
     */
    private long getNumber() {
        long number = -1L;
        if (mExecuteNumber == Long.MAX_VALUE) {
            int key = XorStringDecoder.lastIndexOf();
            throw new DataEventExecNumberOverflowException(XorStringDecoder.lastIndexOf(43,
                    key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(95, "")));
        } else {
            mExecuteNumber++;
            number = mExecuteNumber;
        }
        return number;
    }

    public final void clear() {
        mExecuteNumber = -1L;
        mOtherQueue.clear();
        mUpdateDlQueue.clear();
    }

    /**
     * Returns the head of the chosen queue by its comparator, or null when that queue is empty.
     */
    public final Intent dequeue(boolean isUpdateDl) {
        Intent event = null;
        PriorityQueue<Intent> queue = isUpdateDl ? mUpdateDlQueue : mOtherQueue;
        event = queue.poll();
        return event;
    }

    /**
     * Removes every queued event with this id from the queue that the id routes to. Returns them
     * in the order polling would have produced, or null rather than an empty array when none
     * match.
     */
    public final Intent[] dequeueByEventId(int eventId) {
        PriorityQueue<Intent> queue = (eventId == 2010)
                ? mUpdateDlQueue : mOtherQueue;
        ArrayList<Intent> events = new ArrayList<Intent>();
        for (Iterator<Intent> itr = queue.iterator(); itr.hasNext();) {
            Intent ev = itr.next();
            int id = AbsStatusManager.getEventId(ev);
            if (eventId == id) {
                events.add(ev);
                // Removing through the iterator keeps the traversal valid while the queue shrinks.
                itr.remove();
            }
        }
        Intent[] devents = null;
        if (events != null && events.size() > 0) {
            devents = events.toArray(new Intent[events.size()]);
            if (devents != null) {
                // A PriorityQueue iterator has no defined order, so the result is re-sorted with
                // the queue's own comparator.
                Arrays.sort(devents, (Comparator<? super Intent>) queue.comparator());
            }
        }
        return devents;
    }

    /**
     * Stamps a number only when EXTRA_EXECUTE_NUMBER is absent or negative, and writes it into the
     * caller's Intent. An event that already carries a number keeps it.
     */
    public final void enqueue(Intent ev) {
        int eventid = AbsStatusManager.getEventId(ev);
        long exeno = ev.getLongExtra(DataEvent.EXTRA_EXECUTE_NUMBER
                , -1L);
        if (exeno < 0) {
            exeno = getNumber();
            ev.putExtra(DataEvent.EXTRA_EXECUTE_NUMBER, exeno);
        }
        PriorityQueue<Intent> queue = (eventid == 2010)
                ? mUpdateDlQueue : mOtherQueue;
        queue.add(ev);
    }

    /**
     * Returns EXTRA_CONTENT_FILENAME for every event in mUpdateDlQueue plus every id-2006 event in
     * mOtherQueue. Entries follow iterator order, not priority order, and are null where the extra
     * is missing.
     */
    public final ArrayList<String> getQueuingUpdateContent() {
        ArrayList<String> contents = new ArrayList<String>();
        int eventid;
        for (Intent intent: mUpdateDlQueue) {
            contents.add(intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME));
        }
        for (Intent intent: mOtherQueue) {
            eventid = AbsStatusManager.getEventId(intent);
            if (eventid == 2006) {
                contents.add(intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME));
            }
        }
        return contents;
    }

    /**
     * Returns true when any event with eventId waits in the queue that id routes to. A
     * DataEventQueueGuardException raised during the scan yields false.
     */
    public final boolean isExitEvent(int eventId) {
        try {
            PriorityQueue<Intent> queue = (eventId == 2010)
                    ? mUpdateDlQueue : mOtherQueue;
            Iterator<Intent> itr = queue.iterator();
            while (itr.hasNext()) {
                if (eventId == AbsStatusManager.getEventId(itr.next())) {
                    return true;
                }
            }
            return false;
        } catch(DataEventQueueGuardException e){
            return false;
        }
    }

    /**
     * Searches only mOtherQueue and handles only ids 2003, 2004, 2005 and 2006. Where a queued
     * event's callback is the very same object as listener, it sets that callback to null and
     * leaves the event queued. Returns true if at least one callback was cleared.
     */
    public final boolean removeListener(int eventId, Object listener) {
        // A null listener would match events whose callback is already null, so it is rejected up
        // front.
        if (listener == null) {
            return false;
        }
        Iterator<Intent> itr = mOtherQueue.iterator();
        Intent event = null;
        int id;
        boolean removed = false;
        while (itr.hasNext()) {
            event = itr.next();
            id = AbsStatusManager.getEventId(event);
            if (eventId != id) {
                continue;
            }
            // Each case casts to the Intent subclass for its id, so events queued under these ids
            // must be of that type.
            switch (eventId) {
                case 2005 :
                    if (((SaveIntent)event).getCallback() == listener) {
                        ((SaveIntent)event).setCallback(null);
                        removed = true;
                    }
                    break;
                case 2003 :
                    if (((LoadIntent)event).getCallback() == listener) {
                        ((LoadIntent)event).setCallback(null);
                        removed = true;
                    }
                    break;
                case 2004 :
                    if (((GetListIntent)event).getCallback() == listener) {
                        ((GetListIntent)event).setCallback(null);
                        removed = true;
                    }
                    break;
                case 2006 :
                    if (((SaveIntent)event).getCallback() == listener) {
                        ((SaveIntent)event).setCallback(null);
                        removed = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return removed;
    }

    /**
     * Unchecked exception thrown by getNumber once the counter has reached Long.MAX_VALUE.
     */
    @SuppressWarnings("serial")
    public static final class DataEventExecNumberOverflowException
        extends RuntimeException {
        public DataEventExecNumberOverflowException(String msg) {
            super(msg);
        }
    }
}
