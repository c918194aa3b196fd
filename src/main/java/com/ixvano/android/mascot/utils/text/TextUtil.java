/*
 * Normalizes user-entered text and measures or cuts strings by their UTF-8 byte size.
 * checkAndFixText rewrites a StringBuilder in place to one line within a length limit.
 * getBytesSubstring relies on getBytesLength to skip work when the whole string already fits.
 * isTextFixed tells whether an Editable still holds text that an input method is composing.
 */
package com.ixvano.android.mascot.utils.text;

import android.text.Editable;
import android.text.Spanned;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.nio.charset.StandardCharsets;

public class TextUtil {
    public static final char SPACE = ' ';
    public static final char LF = '\n';
    public static final char CR = '\r';
    public static final String SPACE_STR = " ";
    public static final String CRLF = "\r\n";

    private static final String CLASS = "";
    private static final boolean UI_LOG = false;

    /**
     * Turns CR and LF into spaces, replaces one helper-built sequence with a space, and then cuts
     * to maxLength characters. The builder is rewritten only when something changed. It returns
     * true only when the cut happened.
     */
    public static boolean checkAndFixText(StringBuilder text, int maxLength) {
        boolean isChanged = false;
        boolean isExceededLimit = false;

        String str = text.toString();
        if (str.indexOf(TimerTextHelper.insert("", 4)) > 0) {
            str = str.replace(TimerTextHelper.insert("", 78), SPACE_STR);
            isChanged = true;
        }
        if (str.indexOf(CR) >= 0) {
            str = str.replace(CR, SPACE);
            isChanged = true;
        }
        if (str.indexOf(LF) >= 0) {
            str = str.replace(LF, SPACE);
            isChanged = true;
        }
        // The cut runs after the replacements, so each line break counts as one character toward
        // maxLength.
        if (str.length() > maxLength) {
            str =  str.substring(0, maxLength);
            isChanged = true;
            isExceededLimit = true;
        }

        if (isChanged) {
            text.delete(0, text.length());
            text.append(str);
        }

        return isExceededLimit;
    }

    /**
     * Returns -1 instead of throwing when str is null.
     */
    public static int getBytesLength(String str) {
        int bytesLength = -1;
        try {
            byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
            bytesLength = bytes.length;
        } catch (NullPointerException e) {
            StringBuilder s = new StringBuilder();
            s.append(TimerTextHelper.insert("", 201)).append(e.getMessage());
            MascotLog.warning(s.toString());
        }
        return bytesLength;
    }

    /**
     * A null str gives a length of -1, so any maxBytes of -1 or more returns it as it is.
     */
    public static String getBytesSubstring(String str, int maxBytes) {
        int bytesLength = getBytesLength(str);
        if (maxBytes >= bytesLength) {
            return str;
        }

        StringBuilder sb = new StringBuilder();
        int currentLength = 0;
        // Adds one char at a time until the next one would pass the limit. For "aé" with maxBytes
        // 2, 'a' takes 1 byte, and 'é' would make 3, so the result is "a".
        for (int i = 0; i < str.length(); i++) {
            String s = str.substring(i, i + 1);
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            if (currentLength + bytes.length > maxBytes) {
                break;
            }
            sb.append(s);
            currentLength += bytes.length;
        }
        return sb.toString();
    }

    /**
     * Returns false while any span carries SPAN_COMPOSING, that is, while the input method has not
     * committed its text.
     */
    public static boolean isTextFixed(Editable s) {
        int length = s.length();
        Object[] sp = s.getSpans(0, length, Object.class);
        if (sp != null) {
            for (Object span : sp) {
                if ((s.getSpanFlags(span) & Spanned.SPAN_COMPOSING) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

}
