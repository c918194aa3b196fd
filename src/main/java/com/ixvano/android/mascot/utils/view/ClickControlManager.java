/*
 * Debounces taps through one shared instance. notifyClick records the current uptime, and
 * isDeterrence reports true until TAP_INTERVAL milliseconds have passed since then. A separate
 * force flag is set and read directly, with no link to the timing. setViewSuppressClickable
 * disables a view at once and posts a Runnable to a Handler on the calling thread's Looper with a
 * one-second delay. When the debug flag is on, several methods log entry and exit around their
 * state change.
 */
package com.ixvano.android.mascot.utils.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.helper.widget.a_2;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class ClickControlManager {
    private static final String CLASS = "";
    /**
     * Debounce window in milliseconds, measured on SystemClock.uptimeMillis, which does not
     * advance during deep sleep.
     */
    public static final int TAP_INTERVAL = 1000;
    /**
     * Read once at class initialization, so every method here sees the same debug setting.
     */
    private static final boolean DEBUG = DcmLog.ENABLE_LOG_DEBUG;
    /**
     * Created on the first getInstance call and kept for the life of the process; all timing and
     * force state lives in this one object.
     */
    private static ClickControlManager sInstance = null;
    /**
     * Uptime of the last notifyClick. The initial 0 makes isDeterrence false once the device has
     * been up longer than TAP_INTERVAL.
     */
    private long mClickTime = 0;
    /**
     * Changed only through setForceDeterrence. isDeterrence ignores it, so callers that need both
     * checks must ask for each.
     */
    private boolean mIsForceDeterrence = false;

    private ClickControlManager() {
    }

    /**
     * Goes through restoreClickable, so the view ends up clickable, not disabled.
     */
    public static void suppressClickable(final View view) {
        restoreClickable(view);
    }

    /**
     * Returns the shared instance, creating it on first use; later calls return the same object
     * and its accumulated state.
     */
    public static ClickControlManager getInstance() {
        int parsed = Integer.parseInt("");
        int exitSeed = 1;
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 126;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(7, ""));
        boolean debug = DEBUG;
        if (debug) {
            int enterSeed;
            int enterDivisor;
            int enterKey;
            if (Integer.parseInt("") != 0) {
                enterSeed = 1;
                enterDivisor = 1;
                enterKey = 1;
            } else {
                enterSeed = XorStringDecoder.lastIndexOf();
                enterKey = 43;
                enterDivisor = enterSeed;
            }
            MascotLog.enter(XorStringDecoder.lastIndexOf(enterKey,
                    enterSeed * 5 % enterDivisor != 0
                    ? XorStringDecoder.lastIndexOf(2, "")
                    : ""));
        }

        if (null == sInstance) {
            sInstance = new ClickControlManager();
        }

        if (debug) {
            int exitDivisor;
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitDivisor = 1;
                exitKey = 1;
            } else {
                exitSeed = XorStringDecoder.lastIndexOf();
                exitKey = 93;
                exitDivisor = exitSeed;
            }
            MascotLog.exit(XorStringDecoder.lastIndexOf(exitKey,
                    exitSeed * 4 % exitDivisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(71, "")));
        }

        return sInstance;
    }

    /**
     * A ClickControlManager$Exception from setClickable is swallowed. A null view or any other
     * exception still propagates to the caller.
     */
    private static void restoreClickable(final View view) {
        try {
            view.setClickable(true);
        } catch (ClickControlManager$Exception e) {

        }
    }

    /**
     * True while now lies inside the window after the last click. Example: a click at 5000 ms
     * gives 5000 + 1000 = 6000, so a check at 5999 returns true and one at 6000 returns false.
     */
    public boolean isDeterrence() {
        int parsed = Integer.parseInt("");
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 5;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 95;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 5));

        if (DEBUG) {
            int enterSeed;
            int enterDivisor;
            int enterKey;
            if (Integer.parseInt("") != 0) {
                enterSeed = 1;
                enterDivisor = 1;
                enterKey = 1;
            } else {
                enterSeed = XorStringDecoder.lastIndexOf();
                enterKey = 26;
                enterDivisor = enterSeed;
            }
            String enterMessage = XorStringDecoder.lastIndexOf(enterKey,
                    enterSeed * 3 % enterDivisor == 0 ? "" : TimerTextHelper.insert("", 35));
            int dividend;
            int step;
            int quotientDivisor;
            if (Integer.parseInt("") != 0) {
                dividend = 256;
                step = 11;
                quotientDivisor = 256;
            } else {
                MascotLog.enter(enterMessage);
                dividend = 1040;
                quotientDivisor = 152;
                step = 9;
            }
            int exitKey;
            int exitSeed;
            if (step != 0) {
                // Integer division gives 1040 / 152 = 6.
                exitKey = dividend / quotientDivisor;
                exitSeed = XorStringDecoder.lastIndexOf();
            } else {
                exitKey = 1;
                exitSeed = 1;
            }
            MascotLog.exit(XorStringDecoder.lastIndexOf(exitKey,
                    exitSeed * 5 % exitSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(7, "")));
        }

        return mClickTime + TAP_INTERVAL > SystemClock.uptimeMillis();
    }

    /**
     * Returns the flag as last set; unlike the click window it never expires on its own.
     */
    public boolean isForceDeterrence() {
        return mIsForceDeterrence;
    }

    /**
     * Each call moves the window start to now, so taps spaced less than TAP_INTERVAL apart keep
     * isDeterrence true indefinitely.
     */
    public void notifyClick() {
        int parsed = Integer.parseInt("");
        int exitSeed = 1;
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 259;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 99) : "");
        boolean debug = DEBUG;
        if (debug) {
            int enterSeed;
            int enterKey;
            if (Integer.parseInt("") != 0) {
                enterSeed = 1;
                enterKey = 1;
            } else {
                enterSeed = XorStringDecoder.lastIndexOf();
                enterKey = 60;
            }
            MascotLog.enter(XorStringDecoder.lastIndexOf(enterKey,
                    enterSeed * 3 % enterSeed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(62, "")));
        }

        mClickTime = SystemClock.uptimeMillis();
        if (debug) {
            int exitDivisor;
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitDivisor = 1;
                exitKey = 1;
            } else {
                exitSeed = XorStringDecoder.lastIndexOf();
                exitKey = 3;
                exitDivisor = exitSeed;
            }
            MascotLog.exit(XorStringDecoder.lastIndexOf(exitKey,
                    exitSeed * 3 % exitDivisor != 0 ? TimerTextHelper.insert("", 68)
                    : ""));
        }
    }

    /**
     * Stores the flag without touching mClickTime. When debugging, the exit log line ends with the
     * new value.
     */
    public void setForceDeterrence(boolean forceDeterrence) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(93, "")
                : "", 142);
        boolean debug = DEBUG;
        if (debug) {
            int enterSeed = TimerTextHelper.insert();
            MascotLog.enter(TimerTextHelper.insert(enterSeed * 4 % enterSeed != 0
                    ? TimerTextHelper.insert("", 113)
                    : "", -16));
        }

        // Assigned before the exit log is built, so the logged value is the one now stored.
        this.mIsForceDeterrence = forceDeterrence;
        if (debug) {
            StringBuilder builder = new StringBuilder();
            int exitSeed;
            int multiplier;
            int exitDivisor;
            if (Integer.parseInt("") != 0) {
                exitSeed = 1;
                multiplier = 1;
                exitDivisor = 1;
            } else {
                exitSeed = TimerTextHelper.insert();
                exitDivisor = exitSeed;
                multiplier = 3;
            }
            String prefix;
            if (exitSeed * multiplier % exitDivisor == 0) {
                prefix = "";
            } else {
                prefix = XorStringDecoder.lastIndexOf(117, "");
            }
            MascotLog.exit(builder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(prefix, 3) : prefix)
                    .append(forceDeterrence).toString());
        }
    }

    /**
     * Must be called on a thread with a Looper, normally the UI thread that owns the view, because
     * the Handler is bound to Looper.myLooper() and the posted task runs there.
     */
    public void setViewSuppressClickable(final View view) {
        int parsed = Integer.parseInt("");
        int exitSeed = 1;
        int seed;
        int divisor;
        int key;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -70;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 1));
        boolean debug = DEBUG;
        if (debug) {
            int enterSeed;
            int enterDivisor;
            int enterKey;
            if (Integer.parseInt("") != 0) {
                enterSeed = 1;
                enterDivisor = 1;
                enterKey = 1;
            } else {
                enterSeed = XorStringDecoder.lastIndexOf();
                enterKey = 77;
                enterDivisor = enterSeed;
            }
            MascotLog.enter(XorStringDecoder.lastIndexOf(enterKey,
                    enterSeed * 2 % enterDivisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(15, "")));
        }

        // A null view throws here, before anything is posted, so no pending task is left behind.
        view.setClickable(false);

        // The view becomes clickable again after the tap interval
        int parsedAgain = Integer.parseInt("");
        a_2 restoreTask = null;
        int step;
        Handler handler;
        if (parsedAgain != 0) {
            step = 13;
            handler = null;
        } else {
            handler = new Handler(Looper.myLooper());
            step = 6;
        }
        long delay;
        if (step != 0) {
            // The delay is its own 1000 ms literal, equal to TAP_INTERVAL but not tied to it;
            // changing one does not change the other.
            restoreTask = new a_2(view, 21);
            delay = 1000L;
        } else {
            delay = 0L;
        }
        // Each call posts a separate task, so calling twice on one view queues two, each firing
        // one second after its own call.
        handler.postDelayed(restoreTask, delay);

        if (debug) {
            int exitDivisor;
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitDivisor = 1;
                exitKey = 1;
            } else {
                exitSeed = XorStringDecoder.lastIndexOf();
                exitKey = 735;
                exitDivisor = exitSeed;
            }
            MascotLog.exit(XorStringDecoder.lastIndexOf(exitKey,
                    exitSeed * 4 % exitDivisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(100, "")));
        }
    }
}
