package androidx.activity.result;

/**
 * String-building and arithmetic helpers that the code shares (outlined by the original build):
 * each returns what its callers build inline, e.g. {@code c(5, "code:")} is {@code "code:5"}.
 */
public final class b {

    private b() {
    }

    /** Linear mix: {@code (start - offset) * current + next}. */
    public static float a(float start, float offset, float current, float next) {
        return (start - offset) * current + next;
    }

    /** The text followed by the number. */
    public static String c(int number, String text) {
        return text + number;
    }

    /** The two strings joined. */
    public static String h(String first, String second) {
        return first + second;
    }

    /** The parts appended to the builder, as a string. */
    public static String m(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A builder that starts with the text. */
    public static StringBuilder o(String text) {
        return new StringBuilder(text);
    }

    /** The three strings joined. */
    public static String w(String first, String second, String third) {
        return first + second + third;
    }
}
