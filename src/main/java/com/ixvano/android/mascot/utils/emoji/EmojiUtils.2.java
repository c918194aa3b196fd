package com.ixvano.android.mascot.utils.emoji;

public final class EmojiUtils {
    private static int sUniMin;
    private static int sUniMax;

    public static class EmojiData {
        private int mUnicode;
        private char mEmoji1;
        private char mEmoji2;
        private String mTitle;
        public EmojiData(final int uf20, final int unicode, final char emoji1,
                         final char emoji2, final String title) {
            mUnicode = unicode;
            mEmoji1 = emoji1;
            mEmoji2 = emoji2;
            mTitle = title;
            // track the code point range covered by the table
            if (sUniMax == 0 || sUniMax < unicode) {
                sUniMax = unicode;
            }
            if (sUniMin == 0 || sUniMin > unicode) {
                sUniMin = unicode;
            }
        }

        /**
         * This overloads equals rather than overriding Object.equals.
         */
        public boolean equals(final char emoji1, final char emoji2) {
            return (emoji1 == mEmoji1) && (emoji2 == mEmoji2);
        }
    }


    private EmojiUtils() {
        // nothing to do.
    }

    private static final EmojiData[] EMOJI_TABLE;

    private static char[] changeEmojiChar(final char original, final int outputType) {
        char[] result = null;
        // Only output type 1 converts. The min/max bounds are gathered as table entries are built,
        // so they let most characters skip the linear scan.
        if (outputType == 1
                && sUniMin <= original && sUniMax >= original) {
            int len = EMOJI_TABLE.length;
            for (int i = 0; i < len; i++) {
                // The first entry with a matching code wins if a code appears twice.
                if (original == EMOJI_TABLE[i].mUnicode) {
                    result = new char[2];
                    result[0] = EMOJI_TABLE[i].mEmoji1;
                    result[1] = EMOJI_TABLE[i].mEmoji2;
                    break;
                }
            }
        }
        // Characters with no mapping, or any other output type, are passed through as one char, so
        // the result length is one or two.
        if (result == null) {
            result = new char[] {original};
        }
        return result;
    }

    public static String changeEmojiString(final String string, final int outputType) {
        if (string == null) {
            return null;
        }

        char[] str = string.toCharArray();
        StringBuffer strBuffer = new StringBuffer();

        int len = str.length;
        for (int i = 0; i < len; i++) {
            char[] tmp = changeEmojiChar(str[i], outputType);
            int tmpLen = tmp.length;
            for (int j = 0; j < tmpLen; j++) {
                strBuffer.append(tmp[j]);
            }
        }

        return strBuffer.toString();
    }

    public static boolean checkEmoji(final char char1, final char char2) {
        for (EmojiData emojiData : EMOJI_TABLE) {
            if (emojiData.equals(char1, char2)) {
                return true;
            }
        }
        return false;
    }
    public static boolean isEmoji(final String string) {
        if (string == null) {
            return false;
        }
        // Only the first two chars are compared against the table. Any further text is ignored, so
        // "ab…" matches whenever "ab" is a pair.
        if (2 > string.length()) {
            return false;
        }
        char ch1 = string.charAt(0);
        char ch2 = string.charAt(1);
        return checkEmoji(ch1, ch2);
    }
}
