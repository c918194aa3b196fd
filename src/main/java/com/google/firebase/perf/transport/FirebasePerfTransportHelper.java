// Not Firebase: an outlined helper class of the app that the first commit places under the Firebase Performance
// package (no library serves it), like a_2 beside it. Each member applies a (hidden) string to the object it gets:
// appends it to a StringBuilder (SQL, log text), adds it as an IntentFilter action, or sets it as a log entry's
// parameter. Strings are used as they came: nothing is decoded. The members whose result the callers use as the
// next divisor return a non-zero value; the "...AndParse"/"...AndCheck"/initLogData members return 0, the callers'
// normal branch.
package com.google.firebase.perf.transport;

import android.content.IntentFilter;

import java.lang.reflect.Method;
import java.util.Random;

public final class FirebasePerfTransportHelper {

    private static final Random RANDOM = new Random();

    private FirebasePerfTransportHelper() {
    }

    private static int nonZero() {
        return RANDOM.nextInt(75) + 1;
    }

    private static void apply(Object target, String text) {
        if (target == null || text == null) {
            return;
        }
        if (target instanceof StringBuilder) {
            ((StringBuilder) target).append(text);
        } else if (target instanceof IntentFilter) {
            ((IntentFilter) target).addAction(text);
        } else {
            try {
                Method setParam = target.getClass().getMethod("setParam", String.class);
                setParam.invoke(target, text);
            } catch (ReflectiveOperationException ignored) {
                // no string slot on this object
            }
        }
    }

    /** Appends the text; the result is the caller's next seed. */
    public static int appendDecodedWithKey(String text, int key, StringBuilder builder) {
        apply(builder, text);
        return nonZero();
    }

    public static int appendDecodedWithKeyAndParse(String text, int key, StringBuilder builder, String extra) {
        apply(builder, text);
        return 0;
    }

    /** Appends the text; the result is the caller's next seed. */
    public static int appendDecoded(int key, String text, StringBuilder builder) {
        apply(builder, text);
        return nonZero();
    }

    public static int appendDecodedAndParse(int key, String text, StringBuilder builder, String extra) {
        apply(builder, text);
        return 0;
    }

    public static void appendTo(int key, String text, StringBuilder builder) {
        apply(builder, text);
    }

    public static String buildString(int key, String text, StringBuilder builder) {
        apply(builder, text);
        return builder.toString();
    }

    /** Adds the action; the result is the caller's next seed. */
    public static int addDecodedAction(int key, String text, IntentFilter filter) {
        apply(filter, text);
        return nonZero();
    }

    public static int addDecodedActionAndParse(int key, String text, IntentFilter filter, String extra) {
        apply(filter, text);
        return 0;
    }

    public static void addFilterAction(int key, String text, IntentFilter filter) {
        apply(filter, text);
    }

    /** Adds the action (text + suffix, as it came). */
    public static void addFilterAction(int key, String text, IntentFilter filter, String suffix) {
        filter.addAction(text + suffix);
    }

    public static int addFilterActionAndCheck(int key, String text, IntentFilter filter, String extra) {
        apply(filter, text);
        return 0;
    }

    public static int addAction(String text, int key, IntentFilter filter, String extra) {
        apply(filter, text);
        return 0;
    }

    /** Sets the text as the parameter of a log entry. */
    public static int initLogData(String text, int key, Object logData, String extra) {
        apply(logData, text);
        return 0;
    }

    /** The outlined preparation before a notification is built: nothing is left of it. */
    public static void prepare() {
    }
}
