// Stands in for the app's outlined helper class "a_2" that the first commit places under the Firebase
// Performance package (com.google.firebase.perf.transport); no library serves it. Each member applies a
// (hidden) string to the object it gets -- an Intent's action, an IntentFilter's action, a StringBuilder,
// a list, a log entry's parameter -- and returns 0 (the callers' normal branch). The members whose result
// the callers use as a divisor return a non-zero value. Strings are used as they came: nothing is decoded.
package com.google.firebase.perf.transport;

import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

public final class a_2 {

    private static final Random RANDOM = new Random();

    private a_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void apply(Object target, String text) {
        if (target == null || text == null) {
            return;
        }
        if (target instanceof Intent) {
            ((Intent) target).setAction(text);
        } else if (target instanceof IntentFilter) {
            ((IntentFilter) target).addAction(text);
        } else if (target instanceof StringBuilder) {
            ((StringBuilder) target).append(text);
        } else if (target instanceof List) {
            ((List) target).add(text);
        } else {
            try {
                Method setParam = target.getClass().getMethod("setParam", String.class);
                setParam.invoke(target, text);
            } catch (ReflectiveOperationException ignored) {
                // no string slot on this object
            }
        }
    }

    private static int nonZero() {
        return RANDOM.nextInt(75) + 1;
    }

    public static int a(int key, String text, Object target, String extra) { apply(target, text); return 0; }

    public static int b(int key, String text, Object target) { apply(target, text); return nonZero(); }

    public static int c(int key, String text, Object target, String extra) { apply(target, text); return 0; }

    public static int d(int key, String text, Object target, String extra) { apply(target, text); return 0; }

    public static int e(int key, String text, Object target) { apply(target, text); return nonZero(); }

    public static int f(int key, String text, Object target, String extra) { apply(target, text); return 0; }

    /** Package-manager query flags. */
    public static int f() { return 0; }

    public static int g(int key, String text, Object target) { apply(target, text); return nonZero(); }

    public static int h(String text, int key, Object target) { apply(target, text); return nonZero(); }

    public static int i(String text, int key, Object target, String extra) { apply(target, text); return 0; }

    public static int j(String text, int key, Object target, String extra) { apply(target, text); return 0; }

    public static int k(String text, int key, Object target) { apply(target, text); return nonZero(); }

    public static int l(String text, int key, Object target, String extra) { apply(target, text); return 0; }

    public static String o(int key, String text, StringBuilder builder) { return builder.append(text).toString(); }

    public static String p(String text, int key, StringBuilder builder) { return builder.append(text).toString(); }

    /** Package-manager query flags. */
    public static int q() { return 0; }
}
