package androidx.browser.trusted;

/**
 * String helper that the code shares (outlined by the original build, like
 * androidx.activity.result.b): returns what its callers build inline.
 */
public final class d {

    private d() {
    }

    /** The two strings joined. */
    public static String a(String first, String second) {
        return first + second;
    }
}
