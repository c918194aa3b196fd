/*
 * Turns single characters from the range 58942 to 59223 into two-char surrogate pairs, and tests
 * whether two chars form a known pair, using one fixed table that is built once when the class
 * initialises. Each EmojiData entry holds an int code, a high and a low char and a title. Its
 * constructor widens the shared sUniMin/sUniMax bounds, so the static block sets those bounds as
 * it creates the entries in order. changeEmojiString sends a string one char at a time through
 * changeEmojiChar, which checks the bounds before it scans the table. checkEmoji and isEmoji
 * search the same table the other way, by pair rather than by code.
 */
package com.ixvano.android.mascot.utils.emoji;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * All members are static and the constructor is private, so callers use the class without an
 * instance. Class initialisation builds EMOJI_TABLE and sets sUniMin/sUniMax before any static
 * method can run. If that initialisation throws, the JVM marks the class as failed, and every
 * later use throws an error instead of reaching these methods.
 */
public final class EmojiUtils {

    /**
     * One table row: an int code, two chars and a title. The constructor is public and updates the
     * shared sUniMin/sUniMax bounds. So an EmojiData built outside the static block also widens
     * those bounds, even though it never joins EMOJI_TABLE. The wider bounds only let more chars
     * reach the table scan in changeEmojiChar, and that scan still hands back the original char
     * when no row matches.
     */
    public static class EmojiData{
        /**
         * The code that changeEmojiChar compares with the input char. The field is an int, but the
         * value it is compared with is a char widened to int, so only values from 0 to 65535 can
         * ever match.
         */
        private int mUnicode;
        /**
         * First char of the replacement pair, and the first char that equals(char, char) compares.
         * The table uses 0xdbb8 to 0xdbbb here, which are UTF-16 high surrogates. For example,
         * with the low char 0xdc00 the pair 0xdbb8, 0xdc00 encodes code point U+FE000 (0x10000 +
         * 0x3b8 * 1024).
         */
        private char mEmoji1;
        /**
         * Second char of the replacement pair, and the second char that equals(char, char)
         * compares. The table values lie between 0xdc00 and 0xdfff, the UTF-16 low-surrogate
         * range, so each row's two chars form one supplementary code point.
         */
        private char mEmoji2;
        /**
         * Title stored as it was passed in. The table passes either "" or the result of an
         * XorStringDecoder.lastIndexOf call. None of the methods shown here read it.
         */
        private String mTitle;
        /**
         * Stores the code, the pair and the title, then widens the class-wide bounds. Rows are
         * built in array order inside the static block, so the bounds are final once the
         * EMOJI_TABLE assignment completes.
         */
        public EmojiData(int id, int unicode, char emoji1, char emoji2, String string) {
            mUnicode = unicode;
            mEmoji1 = emoji1;
            mEmoji2 = emoji2;
            mTitle = string;
            // Static ints start at 0, so 0 means "no bound yet". Trace for max: the first row,
            // 58942, replaces 0; 58943 is larger and replaces it; and so on up to the last row,
            // 59223, which leaves sUniMax at 59223.
            if(sUniMax == 0 || sUniMax < unicode){
                sUniMax = unicode;
            }
            // The "== 0" test is what lets the first code in. Without it, sUniMin would start at 0
            // and no positive code is smaller, so the lower bound would stay 0. The range check in
            // changeEmojiChar would then pass every char below the table's codes through to the
            // full scan. With the table as built, sUniMin ends at 58942.
            if(sUniMin == 0 || sUniMin > unicode){
                sUniMin = unicode;
            }
        }

        /**
         * Overloads equals with two char parameters and does not override Object.equals, so
         * hash-based collections and list lookups don't use it. The test depends on order: a row
         * with 0xdbb8, 0xdc00 matches equals(0xdbb8, 0xdc00), but not equals(0xdc00, 0xdbb8).
         */
        public boolean equals(char first, char second){
            return first == mEmoji1 && second == mEmoji2;
        }
    }

    /**
     * Its value 1 is the outputType that changeEmojiChar compares against, written there as the
     * literal 1. Passing this constant to changeEmojiString turns on the conversion. Any other int
     * leaves the text unchanged.
     */
    public static final int EMOJI_CODE_UNI = 1;
    /**
     * Its value 2 matches the length of the array changeEmojiChar builds for a match, and the
     * smallest string length isEmoji accepts before it reads two chars.
     */
    public static final int EMOJI_CHAR_SIZE = 2;
    /**
     * Built once in the static block and never reassigned; the array is private and no method
     * shown writes to it. Row order matters to both searches: changeEmojiChar returns the first
     * row whose code matches, and checkEmoji returns on the first row whose pair matches. So with
     * duplicate codes or pairs, the earlier row wins.
     */
    private static final EmojiData[] EMOJI_TABLE;

    /**
     * Largest code among the EmojiData rows constructed so far. changeEmojiChar uses it as the
     * upper limit of its quick range check. Its value is 0 until the first row is built.
     */
    private static int sUniMax;
    /**
     * Smallest code among the rows constructed so far, and the lower limit of the range check in
     * changeEmojiChar. Codes below it, including the surrogate chars 0xD800 to 0xDFFF (at most
     * 57343), skip the table scan.
     */
    private static int sUniMin;


    static {
        // Titles are decoded while the table is built; each entry reads a fresh value for its check.
        int seed;
        // Each row's constructor runs as the array initializer evaluates it, left to right, so
        // sUniMin and sUniMax are correct before EMOJI_TABLE is assigned. The seed test divides by
        // seed. If XorStringDecoder.lastIndexOf() returns 0, the % operator throws
        // ArithmeticException and class initialisation fails. Java then wraps that in
        // ExceptionInInitializerError, and every later use of EmojiUtils throws
        // NoClassDefFoundError. The same happens if any decoder or TimerTextHelper call made here
        // throws. Rows given a literal "" make none of these calls.
        EMOJI_TABLE = new EmojiData[]{
                new EmojiData(1, 58942, (char)0xdbb8, (char)0xdc00, XorStringDecoder.lastIndexOf(-37, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 65))),
                new EmojiData(2, 58943, (char)0xdbb8, (char)0xdc01, XorStringDecoder.lastIndexOf(46, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(34, ""))),
                new EmojiData(3, 58944, (char)0xdbb8, (char)0xdc02, ""),
                new EmojiData(4, 58945, (char)0xdbb8, (char)0xdc03, ""),
                new EmojiData(5, 58946, (char)0xdbb8, (char)0xdc04, ""),
                new EmojiData(6, 58947, (char)0xdbb8, (char)0xdc05, XorStringDecoder.lastIndexOf(527, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 14))),
                new EmojiData(7, 58948, (char)0xdbb8, (char)0xdc06, ""),
                new EmojiData(8, 58949, (char)0xdbb8, (char)0xdc07, XorStringDecoder.lastIndexOf(45, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 103))),
                new EmojiData(9, 58950, (char)0xdbb8, (char)0xdc2b, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 39))),
                new EmojiData(10, 58951, (char)0xdbb8, (char)0xdc2c, XorStringDecoder.lastIndexOf(-42, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 9))),
                new EmojiData(11, 58952, (char)0xdbb8, (char)0xdc2d, XorStringDecoder.lastIndexOf(23, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 65))),
                new EmojiData(12, 58953, (char)0xdbb8, (char)0xdc2e, XorStringDecoder.lastIndexOf(91, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(35, ""))),
                new EmojiData(13, 58954, (char)0xdbb8, (char)0xdc2f, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(56, ""))),
                new EmojiData(14, 58955, (char)0xdbb8, (char)0xdc30, XorStringDecoder.lastIndexOf(8, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(37, ""))),
                new EmojiData(15, 58956, (char)0xdbb8, (char)0xdc31, XorStringDecoder.lastIndexOf(2915, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 96))),
                new EmojiData(16, 58957, (char)0xdbb8, (char)0xdc32, XorStringDecoder.lastIndexOf(-2, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 121))),
                new EmojiData(17, 58958, (char)0xdbb8, (char)0xdc33, XorStringDecoder.lastIndexOf(697, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(86, ""))),
                new EmojiData(18, 58959, (char)0xdbb8, (char)0xdc34, XorStringDecoder.lastIndexOf(1363, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(80, ""))),
                new EmojiData(19, 58960, (char)0xdbb8, (char)0xdc35, XorStringDecoder.lastIndexOf(315, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(35, ""))),
                new EmojiData(20, 58961, (char)0xdbb8, (char)0xdc36, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 3))),
                new EmojiData(21, 58962, (char)0xdbb9, (char)0xdfd0, XorStringDecoder.lastIndexOf(24, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(123, ""))),
                new EmojiData(22, 58963, (char)0xdbb9, (char)0xdfd1, XorStringDecoder.lastIndexOf(-86, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(91, ""))),
                new EmojiData(23, 58964, (char)0xdbb9, (char)0xdfd2, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 82))),
                new EmojiData(24, 58965, (char)0xdbb9, (char)0xdfd3, XorStringDecoder.lastIndexOf(105, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 18))),
                new EmojiData(25, 58966, (char)0xdbb9, (char)0xdfd4, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(24, ""))),
                new EmojiData(26, 58967, (char)0xdbb9, (char)0xdfd5, XorStringDecoder.lastIndexOf(-57, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(27, ""))),
                new EmojiData(27, 58968, (char)0xdbb9, (char)0xdfd6, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(12, ""))),
                new EmojiData(28, 58969, (char)0xdbb9, (char)0xdfd7, XorStringDecoder.lastIndexOf(91, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 65))),
                new EmojiData(29, 58970, (char)0xdbb9, (char)0xdd22, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 56))),
                new EmojiData(30, 58971, (char)0xdbb9, (char)0xdfdf, XorStringDecoder.lastIndexOf(12, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 77))),
                new EmojiData(31, 58972, (char)0xdbb9, (char)0xdfe1, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 122))),
                new EmojiData(32, 58973, (char)0xdbb9, (char)0xdfe2, XorStringDecoder.lastIndexOf(121, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 22))),
                new EmojiData(33, 58974, (char)0xdbb9, (char)0xdfe4, XorStringDecoder.lastIndexOf(1029, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(108, ""))),
                new EmojiData(34, 58975, (char)0xdbb9, (char)0xdfe5, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 103))),
                new EmojiData(35, 58976, (char)0xdbb9, (char)0xdfe6, XorStringDecoder.lastIndexOf(21, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(75, ""))),
                new EmojiData(36, 58977, (char)0xdbb9, (char)0xdfe8, ""),
                new EmojiData(37, 58978, (char)0xdbb9, (char)0xdfe9, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 92))),
                new EmojiData(38, 58979, (char)0xdbb9, (char)0xdcb0, ""),
                new EmojiData(39, 58980, (char)0xdbb9, (char)0xdcb2, XorStringDecoder.lastIndexOf(1221, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 54))),
                new EmojiData(40, 58981, (char)0xdbb9, (char)0xdcb3, XorStringDecoder.lastIndexOf(675, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 18))),
                new EmojiData(41, 58982, (char)0xdbb9, (char)0xdcb4, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(112, ""))),
                new EmojiData(42, 58983, (char)0xdbb9, (char)0xdcb5, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(15, ""))),
                new EmojiData(43, 58984, (char)0xdbb9, (char)0xdcb6, XorStringDecoder.lastIndexOf(152, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, ""))),
                new EmojiData(44, 58985, (char)0xdbb9, (char)0xdcb7, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(52, ""))),
                new EmojiData(45, 58986, (char)0xdbb9, (char)0xdcb9, XorStringDecoder.lastIndexOf(20, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(115, ""))),
                new EmojiData(46, 58987, (char)0xdbb9, (char)0xdff5, XorStringDecoder.lastIndexOf(897, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(66, ""))),
                new EmojiData(47, 58988, (char)0xdbb9, (char)0xdff6, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 51))),
                new EmojiData(48, 58989, (char)0xdbb9, (char)0xdff7, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(14, ""))),
                new EmojiData(49, 58990, (char)0xdbb9, (char)0xdd06, XorStringDecoder.lastIndexOf(2537, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 38))),
                new EmojiData(50, 58991, (char)0xdbba, (char)0xdd80, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 39))),
                new EmojiData(51, 58992, (char)0xdbba, (char)0xdd81, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(39, ""))),
                new EmojiData(52, 58993, (char)0xdbba, (char)0xdd82, XorStringDecoder.lastIndexOf(154, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 17))),
                new EmojiData(53, 58994, (char)0xdbba, (char)0xdd83, XorStringDecoder.lastIndexOf(135, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 50))),
                new EmojiData(54, 58995, (char)0xdbba, (char)0xdd60, XorStringDecoder.lastIndexOf(-1, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(54, ""))),
                new EmojiData(55, 58996, (char)0xdbb9, (char)0xdcd6, XorStringDecoder.lastIndexOf(179, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 111))),
                new EmojiData(56, 58997, (char)0xdbb9, (char)0xdd3e, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 123))),
                new EmojiData(57, 58998, (char)0xdbba, (char)0xdc00, XorStringDecoder.lastIndexOf(-63, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 126))),
                new EmojiData(58, 58999, (char)0xdbba, (char)0xdc01, XorStringDecoder.lastIndexOf(84, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(19, ""))),
                new EmojiData(59, 59000, (char)0xdbba, (char)0xdef0, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(89, ""))),
                new EmojiData(60, 59001, (char)0xdbb9, (char)0xdffc, XorStringDecoder.lastIndexOf(33, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 2))),
                new EmojiData(61, 59002, (char)0xdbba, (char)0xdc03, XorStringDecoder.lastIndexOf(-18, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(32, ""))),
                new EmojiData(62, 59003, (char)0xdbba, (char)0xdc04, XorStringDecoder.lastIndexOf(44, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""))),
                new EmojiData(63, 59004, (char)0xdbba, (char)0xdc05, XorStringDecoder.lastIndexOf(2805, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 42))),
                new EmojiData(64, 59005, (char)0xdbba, (char)0xdc06, XorStringDecoder.lastIndexOf(-6, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(80, ""))),
                new EmojiData(65, 59006, (char)0xdbba, (char)0xdc07, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""))),
                new EmojiData(66, 59007, (char)0xdbba, (char)0xdf1e, XorStringDecoder.lastIndexOf(-50, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 7))),
                new EmojiData(67, 59008, (char)0xdbba, (char)0xdf1f, XorStringDecoder.lastIndexOf(162, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 87))),
                new EmojiData(68, 59009, (char)0xdbb9, (char)0xdcef, XorStringDecoder.lastIndexOf(58, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 22))),
                new EmojiData(69, 59010, (char)0xdbb9, (char)0xdcf0, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 99))),
                new EmojiData(70, 59011, (char)0xdbb9, (char)0xdd46, ""),
                new EmojiData(71, 59012, (char)0xdbb9, (char)0xdd0f, XorStringDecoder.lastIndexOf(131, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(69, ""))),
                new EmojiData(72, 59013, (char)0xdbb9, (char)0xdd10, XorStringDecoder.lastIndexOf(8, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 40))),
                new EmojiData(73, 59014, (char)0xdbb9, (char)0xdd11, XorStringDecoder.lastIndexOf(957, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(35, ""))),
                new EmojiData(74, 59015, (char)0xdbb9, (char)0xdd23, XorStringDecoder.lastIndexOf(-52, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 19))),
                new EmojiData(75, 59016, (char)0xdbb9, (char)0xdd25, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 53))),
                new EmojiData(76, 59017, (char)0xdbb9, (char)0xdd27, XorStringDecoder.lastIndexOf(49, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(77, ""))),
                new EmojiData(77, 59018, (char)0xdbba, (char)0xdc1c, XorStringDecoder.lastIndexOf(555, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 30))),
                new EmojiData(78, 59019, (char)0xdbba, (char)0xdc0a, XorStringDecoder.lastIndexOf(37, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(49, ""))),
                new EmojiData(79, 59020, (char)0xdbba, (char)0xdc1d, XorStringDecoder.lastIndexOf(-10, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 114))),
                new EmojiData(80, 59021, (char)0xdbba, (char)0xdf1a, XorStringDecoder.lastIndexOf(-24, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(98, ""))),
                new EmojiData(81, 59022, (char)0xdbba, (char)0xdf1b, XorStringDecoder.lastIndexOf(1197, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(91, ""))),
                new EmojiData(82, 59023, (char)0xdbba, (char)0xdf1c, XorStringDecoder.lastIndexOf(1, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 111))),
                new EmojiData(83, 59024, (char)0xdbba, (char)0xdf1d, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 100))),
                new EmojiData(84, 59025, (char)0xdbb8, (char)0xdd90, ""),
                new EmojiData(85, 59026, (char)0xdbb8, (char)0xdd91, ""),
                new EmojiData(86, 59027, (char)0xdbba, (char)0xdf93, XorStringDecoder.lastIndexOf(92, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(98, ""))),
                new EmojiData(87, 59028, (char)0xdbba, (char)0xdf94, XorStringDecoder.lastIndexOf(25, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 88))),
                new EmojiData(88, 59029, (char)0xdbba, (char)0xdf95, XorStringDecoder.lastIndexOf(343, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 36))),
                new EmojiData(89, 59030, (char)0xdbba, (char)0xdef1, XorStringDecoder.lastIndexOf(-59, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(98, ""))),
                new EmojiData(90, 59031, (char)0xdbba, (char)0xdef2, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(124, ""))),
                new EmojiData(91, 59032, (char)0xdbb9, (char)0xdd53, ""),
                new EmojiData(92, 59033, (char)0xdbb9, (char)0xdccd, XorStringDecoder.lastIndexOf(69, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 95))),
                new EmojiData(93, 59034, (char)0xdbb9, (char)0xdcce, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 6))),
                new EmojiData(94, 59035, (char)0xdbba, (char)0xdf20, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(49, ""))),
                new EmojiData(95, 59036, (char)0xdbb8, (char)0xdc11, XorStringDecoder.lastIndexOf(1, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(109, ""))),
                new EmojiData(96, 59037, (char)0xdbb8, (char)0xdc12, XorStringDecoder.lastIndexOf(-65, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(44, ""))),
                new EmojiData(97, 59038, (char)0xdbb8, (char)0xdc13, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 14))),
                new EmojiData(98, 59039, (char)0xdbb8, (char)0xdc14, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(27, ""))),
                new EmojiData(99, 59040, (char)0xdbb8, (char)0xdc15, XorStringDecoder.lastIndexOf(1189, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(59, ""))),
                new EmojiData(100, 59041, (char)0xdbb8, (char)0xddb7, ""),
                new EmojiData(101, 59042, (char)0xdbb8, (char)0xddb8, ""),
                new EmojiData(102, 59043, (char)0xdbb9, (char)0xdfea, XorStringDecoder.lastIndexOf(637, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(70, ""))),
                new EmojiData(103, 59044, (char)0xdbb9, (char)0xdd12, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(113, ""))),
                new EmojiData(104, 59045, (char)0xdbba, (char)0xdef3, XorStringDecoder.lastIndexOf(24, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 35))),
                new EmojiData(105, 59046, (char)0xdbbb, (char)0xde16, ""),
                new EmojiData(106, 59047, (char)0xdbbb, (char)0xde17, ""),
                new EmojiData(107, 59048, (char)0xdbbb, (char)0xde18, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(96, ""))),
                new EmojiData(108, 59049, (char)0xdbbb, (char)0xde19, XorStringDecoder.lastIndexOf(1395, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(26, ""))),
                new EmojiData(109, 59050, (char)0xdbbb, (char)0xde1a, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(73, ""))),
                new EmojiData(110, 59051, (char)0xdbbb, (char)0xde1b, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(85, ""))),
                new EmojiData(111, 59052, (char)0xdbba, (char)0xdc08, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 90))),
                new EmojiData(112, 59053, (char)0xdbb9, (char)0xdcf1, XorStringDecoder.lastIndexOf(-14, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(1, ""))),
                new EmojiData(113, 59054, (char)0xdbb9, (char)0xdd36, XorStringDecoder.lastIndexOf(34, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 54))),
                new EmojiData(114, 59055, (char)0xdbbb, (char)0xde1c, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 38))),
                new EmojiData(115, 59056, (char)0xdbbb, (char)0xde1d, XorStringDecoder.lastIndexOf(1403, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(45, ""))),
                new EmojiData(116, 59057, (char)0xdbb8, (char)0xdd9a, XorStringDecoder.lastIndexOf(-92, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 45))),
                new EmojiData(117, 59058, (char)0xdbb9, (char)0xdd37, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(72, ""))),
                new EmojiData(118, 59059, (char)0xdbb8, (char)0xdc08, ""),
                new EmojiData(119, 59060, (char)0xdbbb, (char)0xde1e, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(71, ""))),
                new EmojiData(120, 59061, (char)0xdbbb, (char)0xde1f, XorStringDecoder.lastIndexOf(49, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 8))),
                new EmojiData(121, 59062, (char)0xdbbb, (char)0xde20, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 20))),
                new EmojiData(122, 59063, (char)0xdbb8, (char)0xdc18, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 13))),
                new EmojiData(123, 59064, (char)0xdbb8, (char)0xdc19, XorStringDecoder.lastIndexOf(-38, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 83))),
                new EmojiData(124, 59065, (char)0xdbb8, (char)0xdc1a, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(101, ""))),
                new EmojiData(125, 59066, (char)0xdbb8, (char)0xdc2a, XorStringDecoder.lastIndexOf(15, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 76))),
                new EmojiData(126, 59067, (char)0xdbbb, (char)0xde21, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(34, ""))),
                new EmojiData(127, 59068, (char)0xdbbb, (char)0xde22, XorStringDecoder.lastIndexOf(101, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 19))),
                new EmojiData(128, 59069, (char)0xdbbb, (char)0xde23, XorStringDecoder.lastIndexOf(-8, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 38))),
                new EmojiData(129, 59070, (char)0xdbbb, (char)0xde24, XorStringDecoder.lastIndexOf(18, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 12))),
                new EmojiData(130, 59071, (char)0xdbbb, (char)0xde25, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(38, ""))),
                new EmojiData(131, 59072, (char)0xdbbb, (char)0xde26, XorStringDecoder.lastIndexOf(27, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 121))),
                new EmojiData(132, 59073, (char)0xdbbb, (char)0xde27, XorStringDecoder.lastIndexOf(44, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 45))),
                new EmojiData(133, 59074, (char)0xdbbb, (char)0xde28, XorStringDecoder.lastIndexOf(22, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 105))),
                new EmojiData(134, 59075, (char)0xdbbb, (char)0xde29, XorStringDecoder.lastIndexOf(2301, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""))),
                new EmojiData(135, 59076, (char)0xdbbb, (char)0xde2a, XorStringDecoder.lastIndexOf(765, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(25, ""))),
                new EmojiData(136, 59077, (char)0xdbbb, (char)0xde2b, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(41, ""))),
                new EmojiData(137, 59078, (char)0xdbbb, (char)0xde2c, XorStringDecoder.lastIndexOf(1247, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(12, ""))),
                new EmojiData(138, 59079, (char)0xdbbb, (char)0xde2d, XorStringDecoder.lastIndexOf(35, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 82))),
                new EmojiData(139, 59080, (char)0xdbbb, (char)0xde2e, XorStringDecoder.lastIndexOf(609, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(17, ""))),
                new EmojiData(140, 59081, (char)0xdbbb, (char)0xde2f, XorStringDecoder.lastIndexOf(15, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 106))),
                new EmojiData(141, 59082, (char)0xdbbb, (char)0xde30, XorStringDecoder.lastIndexOf(2537, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 118))),
                new EmojiData(142, 59083, (char)0xdbbb, (char)0xde31, ""),
                new EmojiData(143, 59084, (char)0xdbbb, (char)0xde32, XorStringDecoder.lastIndexOf(16, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 34))),
                new EmojiData(144, 59085, (char)0xdbbb, (char)0xde33, XorStringDecoder.lastIndexOf(9, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(120, ""))),
                new EmojiData(145, 59086, (char)0xdbb9, (char)0xdd26, XorStringDecoder.lastIndexOf(2, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(80, ""))),
                new EmojiData(146, 59087, (char)0xdbb9, (char)0xdd2b, XorStringDecoder.lastIndexOf(35, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(11, ""))),
                new EmojiData(147, 59088, (char)0xdbb9, (char)0xdd28, XorStringDecoder.lastIndexOf(-83, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 52))),
                new EmojiData(148, 59089, (char)0xdbbb, (char)0xde10, XorStringDecoder.lastIndexOf(33, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 74))),
                new EmojiData(149, 59090, (char)0xdbbb, (char)0xde11, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(94, ""))),
                new EmojiData(150, 59091, (char)0xdbb9, (char)0xdd29, XorStringDecoder.lastIndexOf(-112, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(54, ""))),
                new EmojiData(151, 59092, (char)0xdbbb, (char)0xde12, XorStringDecoder.lastIndexOf(49, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 110))),
                new EmojiData(152, 59093, (char)0xdbbb, (char)0xde13, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 9))),
                new EmojiData(153, 59094, (char)0xdbb9, (char)0xdce2, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, ""))),
                new EmojiData(154, 59095, (char)0xdbba, (char)0xdf21, XorStringDecoder.lastIndexOf(202, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(11, ""))),
                new EmojiData(155, 59096, (char)0xdbba, (char)0xdf81, XorStringDecoder.lastIndexOf(3465, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 60))),
                new EmojiData(156, 59097, (char)0xdbba, (char)0xdf82, XorStringDecoder.lastIndexOf(62, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 13))),
                new EmojiData(157, 59098, (char)0xdbba, (char)0xdf83, XorStringDecoder.lastIndexOf(1281, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(24, ""))),
                new EmojiData(159, 59099, (char)0xdbba, (char)0xdf84, XorStringDecoder.lastIndexOf(9, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 64))),
                new EmojiData(160, 59100, (char)0xdbba, (char)0xdf85, XorStringDecoder.lastIndexOf(891, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(70, ""))),
                new EmojiData(161, 59101, (char)0xdbba, (char)0xdf36, XorStringDecoder.lastIndexOf(1617, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 11))),
                new EmojiData(162, 59102, (char)0xdbba, (char)0xdf22, XorStringDecoder.lastIndexOf(-28, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(59, ""))),
                new EmojiData(163, 59103, (char)0xdbba, (char)0xdc2b, XorStringDecoder.lastIndexOf(45, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 30))),
                new EmojiData(164, 59104, (char)0xdbba, (char)0xdc2c, XorStringDecoder.lastIndexOf(100, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 109))),
                new EmojiData(165, 59105, (char)0xdbba, (char)0xdc2d, XorStringDecoder.lastIndexOf(148, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 26))),
                new EmojiData(166, 59106, (char)0xdbba, (char)0xdc2e, ""),
                new EmojiData(167, 59107, (char)0xdbba, (char)0xdc2f, ""),
                new EmojiData(168, 59108, (char)0xdbba, (char)0xdc30, ""),
                new EmojiData(169, 59109, (char)0xdbba, (char)0xdc31, ""),
                new EmojiData(170, 59110, (char)0xdbba, (char)0xdc32, ""),
                new EmojiData(171, 59111, (char)0xdbba, (char)0xdc33, ""),
                new EmojiData(172, 59112, (char)0xdbba, (char)0xdc34, ""),
                new EmojiData(173, 59113, (char)0xdbba, (char)0xdc35, ""),
                new EmojiData(174, 59114, (char)0xdbba, (char)0xdc36, ""),
                new EmojiData(175, 59115, (char)0xdbba, (char)0xdc37, ""),
                new EmojiData(176, 59116, (char)0xdbba, (char)0xdf0c, XorStringDecoder.lastIndexOf(168, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 84))),
                new EmojiData(177, 59117, (char)0xdbba, (char)0xdf0d, XorStringDecoder.lastIndexOf(101, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(6, ""))),
                new EmojiData(178, 59118, (char)0xdbba, (char)0xdf0e, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 42))),
                new EmojiData(179, 59119, (char)0xdbba, (char)0xdf0f, XorStringDecoder.lastIndexOf(93, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 66))),
                new EmojiData(180, 59120, (char)0xdbb8, (char)0xdf30, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(2, ""))),
                new EmojiData(181, 59121, (char)0xdbb8, (char)0xdf20, XorStringDecoder.lastIndexOf(124, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 38))),
                new EmojiData(182, 59122, (char)0xdbb8, (char)0xdf23, XorStringDecoder.lastIndexOf(177, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(6, ""))),
                new EmojiData(183, 59123, (char)0xdbb8, (char)0xdf3f, XorStringDecoder.lastIndexOf(61, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 67))),
                new EmojiData(184, 59124, (char)0xdbb8, (char)0xdf24, XorStringDecoder.lastIndexOf(1769, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(107, ""))),
                new EmojiData(185, 59125, (char)0xdbba, (char)0xdef4, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 97))),
                new EmojiData(186, 59126, (char)0xdbba, (char)0xdc13, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 55))),
                new EmojiData(187, 59127, (char)0xdbb9, (char)0xdffa, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 122))),
                new EmojiData(188, 59128, (char)0xdbba, (char)0xdf55, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(68, ""))),
                new EmojiData(189, 59129, (char)0xdbba, (char)0xdc23, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 92))),
                new EmojiData(190, 59130, (char)0xdbba, (char)0xdf60, XorStringDecoder.lastIndexOf(43, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(29, ""))),
                new EmojiData(191, 59131, (char)0xdbba, (char)0xdf56, XorStringDecoder.lastIndexOf(-57, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 58))),
                new EmojiData(192, 59132, (char)0xdbba, (char)0xdf57, XorStringDecoder.lastIndexOf(146, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 16))),
                new EmojiData(193, 59133, (char)0xdbba, (char)0xdf96, XorStringDecoder.lastIndexOf(117, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(34, ""))),
                new EmojiData(194, 59134, (char)0xdbba, (char)0xdf58, XorStringDecoder.lastIndexOf(1829, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(36, ""))),
                new EmojiData(195, 59135, (char)0xdbba, (char)0xdc14, XorStringDecoder.lastIndexOf(-45, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 120))),
                new EmojiData(196, 59136, (char)0xdbba, (char)0xdef5, XorStringDecoder.lastIndexOf(83, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(113, ""))),
                new EmojiData(197, 59137, (char)0xdbba, (char)0xdf59, XorStringDecoder.lastIndexOf(-30, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(66, ""))),
                new EmojiData(198, 59138, (char)0xdbba, (char)0xdf04, XorStringDecoder.lastIndexOf(56, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 35))),
                new EmojiData(199, 59139, (char)0xdbba, (char)0xdf05, XorStringDecoder.lastIndexOf(85, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(4, ""))),
                new EmojiData(200, 59140, (char)0xdbba, (char)0xdf06, XorStringDecoder.lastIndexOf(273, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(96, ""))),
                new EmojiData(201, 59141, (char)0xdbba, (char)0xdf5a, XorStringDecoder.lastIndexOf(945, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(107, ""))),
                new EmojiData(202, 59142, (char)0xdbba, (char)0xdf5b, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 3))),
                new EmojiData(203, 59143, (char)0xdbba, (char)0xdf5c, XorStringDecoder.lastIndexOf(103, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 82))),
                new EmojiData(204, 59144, (char)0xdbba, (char)0xdf5d, XorStringDecoder.lastIndexOf(50, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(87, ""))),
                new EmojiData(205, 59145, (char)0xdbba, (char)0xdf07, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(96, ""))),
                new EmojiData(206, 59146, (char)0xdbba, (char)0xdf08, XorStringDecoder.lastIndexOf(-7, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 17))),
                new EmojiData(207, 59147, (char)0xdbba, (char)0xdf27, XorStringDecoder.lastIndexOf(1925, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(25, ""))),
                new EmojiData(208, 59148, (char)0xdbbb, (char)0xde14, XorStringDecoder.lastIndexOf(-71, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 62))),
                new EmojiData(209, 59149, (char)0xdbbb, (char)0xde15, XorStringDecoder.lastIndexOf(124, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(61, ""))),
                new EmojiData(210, 59150, (char)0xdbb9, (char)0xdccf, XorStringDecoder.lastIndexOf(196, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 58))),
                new EmojiData(211, 59151, (char)0xdbb9, (char)0xdcdc, XorStringDecoder.lastIndexOf(-64, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(104, ""))),
                new EmojiData(212, 59152, (char)0xdbb8, (char)0xdd95, XorStringDecoder.lastIndexOf(-89, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(78, ""))),
                new EmojiData(213, 59153, (char)0xdbb9, (char)0xdcd0, XorStringDecoder.lastIndexOf(1265, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 116))),
                new EmojiData(214, 59154, (char)0xdbb9, (char)0xdfd8, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 106))),
                new EmojiData(215, 59155, (char)0xdbb9, (char)0xdcf2, XorStringDecoder.lastIndexOf(35, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 23))),
                new EmojiData(216, 59156, (char)0xdbb9, (char)0xdcf3, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 120))),
                new EmojiData(217, 59157, (char)0xdbb9, (char)0xdcdd, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(110, ""))),
                new EmojiData(218, 59158, (char)0xdbb9, (char)0xdd38, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(30, ""))),
                new EmojiData(219, 59159, (char)0xdbba, (char)0xdc24, XorStringDecoder.lastIndexOf(34, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(95, ""))),
                new EmojiData(220, 59160, (char)0xdbb9, (char)0xdcc9, XorStringDecoder.lastIndexOf(28, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(105, ""))),
                new EmojiData(221, 59161, (char)0xdbb9, (char)0xdd39, XorStringDecoder.lastIndexOf(88, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(116, ""))),
                new EmojiData(222, 59162, (char)0xdbb9, (char)0xdcd1, XorStringDecoder.lastIndexOf(84, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 116))),
                new EmojiData(223, 59163, (char)0xdbba, (char)0xdc25, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(70, ""))),
                new EmojiData(224, 59164, (char)0xdbb8, (char)0xdc1b, XorStringDecoder.lastIndexOf(-3, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 122))),
                new EmojiData(225, 59165, (char)0xdbb9, (char)0xdfeb, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 38))),
                new EmojiData(226, 59166, (char)0xdbba, (char)0xdd84, XorStringDecoder.lastIndexOf(111, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 86))),
                new EmojiData(227, 59167, (char)0xdbb8, (char)0xdc1d, XorStringDecoder.lastIndexOf(-46, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 102))),
                new EmojiData(228, 59168, (char)0xdbb8, (char)0xdf40, XorStringDecoder.lastIndexOf(72, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(95, ""))),
                new EmojiData(229, 59169, (char)0xdbb8, (char)0xdf3e, XorStringDecoder.lastIndexOf(-23, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 110))),
                new EmojiData(230, 59170, (char)0xdbb8, (char)0xdf31, XorStringDecoder.lastIndexOf(100, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 69))),
                new EmojiData(231, 59171, (char)0xdbb8, (char)0xdf44, XorStringDecoder.lastIndexOf(117, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""))),
                new EmojiData(232, 59172, (char)0xdbb8, (char)0xdf3d, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(68, ""))),
                new EmojiData(233, 59173, (char)0xdbb8, (char)0xdf26, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 26))),
                new EmojiData(234, 59174, (char)0xdbb8, (char)0xdf27, XorStringDecoder.lastIndexOf(145, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 25))),
                new EmojiData(235, 59175, (char)0xdbba, (char)0xdf97, XorStringDecoder.lastIndexOf(611, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 41))),
                new EmojiData(236, 59176, (char)0xdbb8, (char)0xdf29, XorStringDecoder.lastIndexOf(151, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 44))),
                new EmojiData(237, 59177, (char)0xdbb8, (char)0xdf47, XorStringDecoder.lastIndexOf(111, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(95, ""))),
                new EmojiData(238, 59178, (char)0xdbb8, (char)0xdf32, XorStringDecoder.lastIndexOf(195, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(102, ""))),
                new EmojiData(239, 59179, (char)0xdbb8, (char)0xdf3c, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(7, ""))),
                new EmojiData(240, 59180, (char)0xdbb8, (char)0xdf43, XorStringDecoder.lastIndexOf(-92, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 80))),
                new EmojiData(241, 59181, (char)0xdbb8, (char)0xdf3a, XorStringDecoder.lastIndexOf(11, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 50))),
                new EmojiData(242, 59182, (char)0xdbb8, (char)0xdf39, ""),
                new EmojiData(243, 59183, (char)0xdbba, (char)0xdf28, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 116))),
                new EmojiData(244, 59184, (char)0xdbb9, (char)0xdd3a, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 104))),
                new EmojiData(245, 59185, (char)0xdbba, (char)0xdf29, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 84))),
                new EmojiData(246, 59186, (char)0xdbba, (char)0xdf2a, XorStringDecoder.lastIndexOf(-7, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 38))),
                new EmojiData(247, 59187, (char)0xdbb9, (char)0xdfd9, XorStringDecoder.lastIndexOf(56, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 13))),
                new EmojiData(248, 59188, (char)0xdbba, (char)0xdf2b, XorStringDecoder.lastIndexOf(51, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 9))),
                new EmojiData(249, 59189, (char)0xdbba, (char)0xdf2c, XorStringDecoder.lastIndexOf(-41, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(122, ""))),
                new EmojiData(250, 59190, (char)0xdbba, (char)0xdf2d, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 4))),
                new EmojiData(251, 59191, (char)0xdbba, (char)0xdf23, XorStringDecoder.lastIndexOf(-50, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(115, ""))),
                new EmojiData(252, 59192, (char)0xdbba, (char)0xdf2e, XorStringDecoder.lastIndexOf(66, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 48))),
                new EmojiData(253, 59193, (char)0xdbba, (char)0xdf2f, XorStringDecoder.lastIndexOf(193, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(33, ""))),
                new EmojiData(254, 59194, (char)0xdbba, (char)0xdf30, XorStringDecoder.lastIndexOf(103, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, ""))),
                new EmojiData(255, 59195, (char)0xdbba, (char)0xdf31, XorStringDecoder.lastIndexOf(204, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 70))),
                new EmojiData(256, 59196, (char)0xdbba, (char)0xdef6, XorStringDecoder.lastIndexOf(441, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(3, ""))),
                new EmojiData(257, 59197, (char)0xdbba, (char)0xdef7, XorStringDecoder.lastIndexOf(5, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(43, ""))),
                new EmojiData(258, 59198, (char)0xdbb9, (char)0xdcba, XorStringDecoder.lastIndexOf(851, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 32))),
                new EmojiData(259, 59199, (char)0xdbb8, (char)0xdc38, ""),
                new EmojiData(260, 59200, (char)0xdbb9, (char)0xdcc3, XorStringDecoder.lastIndexOf(1081, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(98, ""))),
                new EmojiData(261, 59201, (char)0xdbb8, (char)0xdc3c, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 15))),
                new EmojiData(262, 59202, (char)0xdbb8, (char)0xdc4f, XorStringDecoder.lastIndexOf(143, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(89, ""))),
                new EmojiData(263, 59203, (char)0xdbb8, (char)0xdc3d, XorStringDecoder.lastIndexOf(-41, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 68))),
                new EmojiData(264, 59204, (char)0xdbb8, (char)0xdc50, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 99))),
                new EmojiData(265, 59205, (char)0xdbb8, (char)0xdc51, XorStringDecoder.lastIndexOf(72, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 122))),
                new EmojiData(266, 59206, (char)0xdbb8, (char)0xdc3e, ""),
                new EmojiData(267, 59207, (char)0xdbb8, (char)0xdc3f, XorStringDecoder.lastIndexOf(1, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 69))),
                new EmojiData(268, 59208, (char)0xdbb8, (char)0xdc40, ""),
                new EmojiData(269, 59209, (char)0xdbba, (char)0xdd61, XorStringDecoder.lastIndexOf(3, (seed = XorStringDecoder.lastIndexOf()) * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 103))),
                new EmojiData(270, 59210, (char)0xdbba, (char)0xdd62, XorStringDecoder.lastIndexOf(715, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 103))),
                new EmojiData(271, 59211, (char)0xdbba, (char)0xdd85, XorStringDecoder.lastIndexOf(58, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 58))),
                new EmojiData(272, 59212, (char)0xdbba, (char)0xdd63, XorStringDecoder.lastIndexOf(40, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 47))),
                new EmojiData(273, 59213, (char)0xdbba, (char)0xdd64, XorStringDecoder.lastIndexOf(4, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 98))),
                new EmojiData(274, 59214, (char)0xdbb8, (char)0xddb9, XorStringDecoder.lastIndexOf(24, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(100, ""))),
                new EmojiData(275, 59215, (char)0xdbb8, (char)0xddba, XorStringDecoder.lastIndexOf(2, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(76, ""))),
                new EmojiData(276, 59216, (char)0xdbb8, (char)0xddbc, XorStringDecoder.lastIndexOf(84, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 123))),
                new EmojiData(277, 59217, (char)0xdbb8, (char)0xddbd, ""),
                new EmojiData(278, 59218, (char)0xdbb8, (char)0xdf2b, XorStringDecoder.lastIndexOf(174, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(16, ""))),
                new EmojiData(279, 59219, (char)0xdbb8, (char)0xdf33, XorStringDecoder.lastIndexOf(26, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(29, ""))),
                new EmojiData(280, 59220, (char)0xdbb8, (char)0xddbe, XorStringDecoder.lastIndexOf(513, (seed = XorStringDecoder.lastIndexOf()) * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 98))),
                new EmojiData(281, 59221, (char)0xdbb8, (char)0xddbf, XorStringDecoder.lastIndexOf(231, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 87))),
                new EmojiData(282, 59222, (char)0xdbba, (char)0xdd86, XorStringDecoder.lastIndexOf(133, (seed = XorStringDecoder.lastIndexOf()) * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 103))),
                new EmojiData(283, 59223, (char)0xdbb8, (char)0xdf41, XorStringDecoder.lastIndexOf(6, (seed = XorStringDecoder.lastIndexOf()) * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(42, "")))
        };
    }

    /**
     * Private, so EmojiUtils can't be instantiated. Every caller goes through the static methods
     * and the shared table.
     */
    private EmojiUtils() {
        // nothing to do.
    }

    /**
     * Returns the replacement for one char. When outputType is 1 and the char's code is in the
     * table, the result is a new two-element array holding that row's pair. Otherwise it is a
     * one-element array holding the char itself. Both results are arrays so changeEmojiString can
     * append either kind with the same loop.
     */
    private static char[] changeEmojiChar(final char original, final int outputType) {
        // null means no row has matched yet. The test after the scan relies on it to choose the
        // one-char fallback.
        char[] result = null;
        // Both tests must pass before the scan runs. The bounds check is a cheap filter: ordinary
        // text such as 'A' (65) is below sUniMin (58942) and never reaches the loop. The output
        // pairs are surrogates below 58942 as well. So running the conversion on its own output
        // copies those pairs through and doesn't convert them again.
        if (outputType == 1
                && sUniMin <= original && sUniMax >= original) {
            // Length is read once. The array is final and is never resized, so the bound can't
            // change during the loop.
            int len = EMOJI_TABLE.length;
            // Linear search, up to one comparison per row for each in-range char. The cost grows
            // with the table size, not with any index built from the codes.
            for (int i = 0; i < len; i++) {
                // The char is widened to int before the comparison. For example, original 0xE63E
                // (58942) equals the first row's code.
                if (original == EMOJI_TABLE[i].mUnicode) {
                    // A new array for each match, so a caller that changes the returned chars
                    // doesn't touch the table row.
                    result = new char[2];
                    // Copies the high surrogate first. In the 58942 example this is 0xdbb8, giving
                    // text order high then low, as UTF-16 requires.
                    result[0] = EMOJI_TABLE[i].mEmoji1;
                    // Low surrogate second. In the 58942 example this is 0xdc00, which completes
                    // U+FE000.
                    result[1] = EMOJI_TABLE[i].mEmoji2;
                    // Stops at the first row with this code, so a duplicate code later in the
                    // table would never be used. It also avoids comparing the remaining rows.
                    break;
                }
            }
        }
        // Reached when outputType is not 1, when the char is outside the bounds, or when the scan
        // found no row. All three cases hand back the input char unchanged.
        if (result == null) {
            // A one-element array, so changeEmojiString copies an unconverted char through with
            // the same append loop.
            result = new char[] {original};
        }
        // Never null. The result holds either one char or two.
        return result;
    }

    /**
     * Returns a new string in which each table code is replaced by its two-char pair when
     * outputType is 1; other chars are copied in place. A null string returns null and "" returns
     * "". The output grows by one char per replacement. For example, "a" + (char) 58942 + "b"
     * (length 3) becomes "a", 0xdbb8, 0xdc00, "b" (length 4).
     */
    public static String changeEmojiString(final String string, final int outputType) {
        // Returns null rather than throwing, so callers must still handle a null result.
        if (string == null) {
            return null;
        }

        // Works on UTF-16 units. A surrogate pair already in the input is treated as two separate
        // chars, and each one passes through unchanged because it is below sUniMin.
        char[] str = string.toCharArray();
        // Collects the output. Its size isn't set in advance because the final length depends on
        // how many chars get replaced.
        StringBuffer strBuffer = new StringBuffer();

        // Cached input length. The char array is a private copy, so its length can't change inside
        // the loop.
        int len = str.length;
        // Keeps the input order. Each char's replacement is appended before the next char is read.
        for (int i = 0; i < len; i++) {
            // Each call gets a fresh array: one char for a copied char, two for a replaced one.
            char[] tmp = changeEmojiChar(str[i], outputType);
            // Either 1 or 2, which decides how many chars this input position adds to the output.
            int tmpLen = tmp.length;
            // For a replaced char this appends the high surrogate and then the low one, keeping
            // the pair in order.
            for (int j = 0; j < tmpLen; j++) {
                // Appends one char at a time. Only the buffer grows; the input array is not
                // changed.
                strBuffer.append(tmp[j]);
            }
        }

        // The buffer's contents become an independent String. For empty input this is "".
        return strBuffer.toString();
    }

    /**
     * True when some table row's pair equals char1 then char2, in that order. This is the reverse
     * search of changeEmojiChar: it works from the two-char form back to a row rather than from a
     * code. For example, (0xdbb8, 0xdc00) returns true, while (0xdc00, 0xdbb8) or a pair of
     * ordinary letters returns false. It does not consult sUniMin/sUniMax, because those bounds
     * describe codes, not pairs.
     */
    public static boolean checkEmoji(final char char1, final char char2) {
        // Walks the table in order with no range filter, so a pair that matches nothing costs one
        // comparison per row.
        for (EmojiData emojiData : EMOJI_TABLE) {
            // Uses the two-char overload on EmojiData, comparing both chars by value.
            if (emojiData.equals(char1, char2)) {
                // Returns at the first match. With duplicate pairs, the later rows are never
                // looked at.
                return true;
            }
        }
        // Reached only after the whole table has been compared without a match.
        return false;
    }
    /**
     * Tells whether a string starts with a pair that is in the table. It reads only the first two
     * chars and ignores the rest. A null string, or one shorter than two chars, gives false
     * without touching the table. A lone code such as (char) 58942 gives false until
     * changeEmojiString with outputType 1 has turned it into its pair.
     */
    public static boolean isEmoji(final String string) {
        // Guards the length() call below, so null input gives false instead of an exception.
        if (string == null) {
            return false;
        }
        // Two is the smallest length that has both chars. This guard keeps charAt(1) from throwing
        // StringIndexOutOfBoundsException on a one-char string.
        if (2 > string.length()) {
            return false;
        }
        // The pair is read from the start of the string, so a pair that appears later, as in "x"
        // then 0xdbb8, 0xdc00, is not found.
        char ch1 = string.charAt(0);
        char ch2 = string.charAt(1);
        // Anything after the first two chars is ignored. For example, 0xdbb8, 0xdc00 followed by
        // "abc" returns true.
        return checkEmoji(ch1, ch2);
    }
}
