/*
 * Integer result codes for magic-word and magic-task checks (match, mismatch, undetected, search
 * string), numbered 1 to 10 with no value repeated.
 */
package com.ixvano.android.mascot.interactive.model;

/*
 *  定数
 */
public final class Defines {
    public static final int MAGIC_WORD_MATCH = 1;
    public static final int MAGIC_WORD_MISMATCH = 2;
    public static final int MAGIC_WORD_UNDETECTED = 3;
    public static final int MAGIC_TASK_MATCH = 4;
    public static final int MAGIC_TASK_MISMATCH = 5;
    public static final int MAGIC_TASK_UNDETECTED = 6;
    public static final int MAGIC_WORD_SEARCH_STRING = 7;
    public static final int MAGIC_TASK_SEARCH_STRING = 8;

    /**
     * These two are hardware variants of the word match and word search-string codes.
     */
    public static final int MAGIC_WORD_MATCH_HARDWARE = 9;
    public static final int MAGIC_WORD_SEARCH_STRING_HARDWARE = 10;
}
