/*
 * Builds a 64-character authentication code from random decimal digits, one selector digit and
 * characters of the local date and UTC offset. getAuthCode fills the buffer with SecureRandom
 * digits. It then draws one more digit, which both picks an entry of the static entries table
 * through checkLevel and is stored at index 31. Next it copies timestamp characters from
 * buildTimestamp into the positions listed by that entry's pattern. Finally the buffer goes
 * through a charset encode and decode, and null is returned if that conversion fails.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

import com.ixvano.android.voicecontrollibrary.LogMessageBuilder;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.http2.entity.AuthCodeEntity;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Util class to create authentication code.
 */

public class VCLNetworkDDPUtil {

    private static final Integer ZERO = 0;
    /**
     * Turns the 1-based positions stored in a pattern into 0-based array indices, and turns a
     * length into the last valid index.
     */
    private static final Integer UNIT = 1;
    /**
     * Index in the code where the selector digit is stored, so the digit that chose the pattern
     * level travels inside the code itself.
     */
    private static final Integer CHECK_INDEX = 31;
    /**
     * Number of random digits generated; the code buffer is allocated as CODE_SIZE - 1, which
     * equals this value, 64.
     */
    private static final Integer SEQUENCE_LENGTH = 64;
    private static final char ZERO_CHAR = '0';

    /**
     * 65; getAuthCode subtracts 1, so the buffer holds exactly SEQUENCE_LENGTH characters and the
     * valid pattern positions are 1 to 64.
     */
    private static final Integer CODE_SIZE = SEQUENCE_LENGTH + 1;
    private static final Integer ONE = 1;
    /**
     * Digits are drawn as nextInt(10) added to '0', which gives the characters '0' to '9'.
     */
    private static final Integer RADIX = 10;
    /**
     * Highest selector digit that maps to level 0; digits 5 to 9 map to level 1.
     */
    private static final Integer MAX_LEVEL = 4;
    private static final String EMPTY_STRING = "";
    /**
     * Pattern arrays for the two entries; each element is a 1-based target position in the code,
     * paired index by index with a timestamp character.
     */
    private static char[] sourceChars = {};
    private static char[] emptyChars = {};
    /**
     * Indexed by the level from checkLevel, which only returns 0 or 1, matching the two slots
     * filled below.
     */
    private static final AuthCodeEntity[] entries;

    static {
        // Each entry gets its pattern and that array's own length, and getAuthCode uses the length
        // as the bound of its copy loop.
        entries = new AuthCodeEntity[2];
        entries[0] = new AuthCodeEntity(sourceChars,sourceChars.length);
        entries[1] = new AuthCodeEntity(emptyChars, emptyChars.length);

    }

    /**
     * Returns the current local date, formatted with a fixed pattern in Locale.US, followed by the
     * default zone's UTC offset as hours and minutes, or null when
     * VCLNetworkDDPUtil$NullPointerException is thrown inside.
     */
    private static char[] buildTimestamp(){
        try {
            String method = MicGainAnalyze$1.substring(6, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 36) : "");
            DcmLog.enter(method, MicGainAnalyze$1.substring(455, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(29, "") : ""));

            final String datePattern = MicGainAnalyze$1.substring(1239, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(1, "") : "");
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);

            TimeZone tz = null;
            tz = TimeZone.getDefault();

            //calendar instance
            Calendar currentDate = Calendar.getInstance(TimeZone.getDefault());
            //get the current date and time as a string
            String date = dateFormat.format(currentDate.getTime());

            // Only this calendar's instant is used, as the moment at which the default zone's
            // offset is looked up, so daylight saving in effect now is included.
            Calendar referenceDate = Calendar.getInstance(TimeZone.getTimeZone(MicGainAnalyze$1.substring(625, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(23, "") : "")));

            long timezoneOffset = tz.getOffset(referenceDate.getTimeInMillis());
            final int mSecToMin = 1000 * 60;
            final int minToHour = 60;
            int hour = 0;
            int minutes = 0;
            if(timezoneOffset != 0){
                // For +05:30 the offset is 19800000 ms, which is 330 minutes, giving hour 5 and
                // minutes 30; for -03:30, Java's truncating division gives hour -3 and minutes
                // -30, so both parts carry the sign.
                hour = (int) (timezoneOffset / mSecToMin / minToHour);
                minutes = (int) (timezoneOffset / mSecToMin % minToHour);
            }

            // The format receives an empty string, then the hour and the minutes, and its result
            // is appended directly after the date.
            String timezone = String.format(Locale.US, MicGainAnalyze$1.substring(5, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(26, "") : ""), "", hour, minutes);

            String token = date + timezone;

            DcmLog.exit(MicGainAnalyze$1.substring(245, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(97, "") : ""), MicGainAnalyze$1.substring(186, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 20) : ""));
            return token.toCharArray();
        } catch (VCLNetworkDDPUtil$NullPointerException e) {
            return null;
        }
    }

    /**
     * Each call draws fresh SecureRandom values, so the result differs between calls even within
     * the same minute.
     */
    public static String getAuthCode () {
        String method = MicGainAnalyze$1.substring(142, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(120, "") : "");
        DcmLog.enter(method, MicGainAnalyze$1.substring(46, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(33, "") : ""));
        char[] sourceCode;
        Random rand = new SecureRandom();
        int sensorInfo;
        int level;
        char [] emulatedCode = new char[CODE_SIZE -1];



        // Fills from the last index down to 0, so every position holds a digit before the selector
        // and timestamp overrides below.
        for(int i = SEQUENCE_LENGTH - 1; i >= 0; i--) {
            char c = (char) (rand.nextInt(RADIX) + (int) ZERO_CHAR);
            emulatedCode[i] = c;
        }
        /* Random value from 0 to 9 */
        sensorInfo = rand.nextInt(RADIX);
        StringBuilder sensorLog = new StringBuilder();
        sensorLog.append(MicGainAnalyze$1.substring(81, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 13) : ""));
        LogMessageBuilder.appendAndLog(sensorLog, String.valueOf(sensorInfo),
                MicGainAnalyze$1.substring(1739, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(65, "") : ""),
                MicGainAnalyze$1.substring(53, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(33, "") : ""));
        // Selector digits 0 to 4 give level 0 and 5 to 9 give level 1, so each entry is chosen
        // with even odds.
        level = checkLevel((sensorInfo));
        StringBuilder levelLog = new StringBuilder();
        levelLog.append(MicGainAnalyze$1.substring(945, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(32, "") : ""));
        LogMessageBuilder.appendAndLog(levelLog, String.valueOf(level),
                MicGainAnalyze$1.substring(51, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(89, "") : ""),
                MicGainAnalyze$1.substring(110, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 33) : ""));
        // Written after the random fill so it replaces the digit at index 31; the pattern loop
        // runs later and would overwrite it if a pattern held position 32.
        emulatedCode[CHECK_INDEX] = (char) (sensorInfo + (int) ZERO_CHAR);

        // only the length is logged; the code itself is a credential
        StringBuilder codeLog = new StringBuilder();
        codeLog.append(MicGainAnalyze$1.substring(-26, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(56, "") : ""));
        // The logged length is always 64 here, since the buffer size is fixed.
        LogMessageBuilder.appendAndLog(codeLog, String.valueOf(emulatedCode.length),
                MicGainAnalyze$1.substring(825, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 97) : ""),
                MicGainAnalyze$1.substring(102, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(87, "") : ""));

        sourceCode = buildTimestamp();
        StringBuilder timestampLog = new StringBuilder();
        timestampLog.append(MicGainAnalyze$1.substring(1375, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(120, "") : ""));
        LogMessageBuilder.appendAndLog(timestampLog, String.valueOf(sourceCode),
                MicGainAnalyze$1.substring(89, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(55, "") : ""),
                MicGainAnalyze$1.substring(975, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 57) : ""));

        /* Overwrite the pattern positions with the timestamp characters. */
        char[] pattern = entries[level].getPattern();
        // Walks the pattern from its last element to its first, writing timestamp character i to
        // index pattern[i] - 1, so a pattern value of 1 targets index 0; the timestamp must be at
        // least as long as the entry's length.
        for (int i = entries[level].getLength() - UNIT; i >= 0; i-- ) {
            char elem = sourceCode[i];
            // The offset's sign is turned into a digit, '+' to '1' and '-' to '0', so no sign
            // character reaches the code; other characters are copied unchanged.
            if ('+' == elem) {
                elem = '1';
            } else if ('-' == elem) {
                elem = '0';
            }
            emulatedCode[pattern[i] - UNIT] = elem;
        }
        String buff = null;
        try {
            // Round-trips the text through bytes, encoding with the first named charset and
            // decoding with the second; an unknown charset name raises
            // UnsupportedEncodingException.
            buff = (new String(String.valueOf(emulatedCode).getBytes
                    (MicGainAnalyze$1.substring(649, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 44) : "")),
                            MicGainAnalyze$1.substring(385, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 30) : "")));
        } catch (UnsupportedEncodingException e) {
            // On failure the error and the method exit are logged, and null becomes the result
            // instead of the code.
            DcmLog.error(MicGainAnalyze$1.substring(715, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 27) : ""), MicGainAnalyze$1.substring(3, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(68, "") : "")
                    , MicGainAnalyze$1.substring(83, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(112, "") : ""), e);
            DcmLog.exit(MicGainAnalyze$1.substring(261, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(21, "") : ""), MicGainAnalyze$1.substring(11, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 83) : ""));
            buff = null;
        }

        StringBuilder resultLog = new StringBuilder();
        resultLog.append(MicGainAnalyze$1.substring(4, MicGainAnalyze$1.substring() * 2 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(126, "") : ""));
        // Appends 0 when the conversion failed, so the debug line carries a number in both cases.
        resultLog.append(buff != null ? buff.length() : 0);
        DcmLog.debug(MicGainAnalyze$1.substring(4, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(89, "") : ""), MicGainAnalyze$1.substring(4, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 70) : ""), resultLog.toString());
        DcmLog.exit(MicGainAnalyze$1.substring(194, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 68) : ""), MicGainAnalyze$1.substring(91, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(93, "") : ""));
        return buff;
    }

    /**
     * Chooses the pattern level for the given random value.
     * @param info - random value.
     * @return level.
     */
    private static int checkLevel(int info) {
        // Level starts at 0 and changes only for digits above MAX_LEVEL.
        try {
            int  level = ZERO;
            String method = MicGainAnalyze$1.substring(1457, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(106, "") : "");
            DcmLog.enter(method, MicGainAnalyze$1.substring(3, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(47, "") : ""));
            // The comparison is inclusive, so 4 gives level 0 and 5 gives level 1; negative values
            // would also give 0.
            if (info <= MAX_LEVEL) {
                DcmLog.debug(MicGainAnalyze$1.substring(153, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 49) : ""), MicGainAnalyze$1.substring(1107, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(91, "") : ""), MicGainAnalyze$1.substring(-107, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 106) : ""));
            } else {
                level = ONE;
                DcmLog.debug(MicGainAnalyze$1.substring(5, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(26, "") : ""), MicGainAnalyze$1.substring(3, MicGainAnalyze$1.substring() * 5 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 81) : ""), MicGainAnalyze$1.substring(3, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 103) : ""));
            }
            DcmLog.exit(MicGainAnalyze$1.substring(183, MicGainAnalyze$1.substring() * 4 % MicGainAnalyze$1.substring() != 0 ? ServerRecognitionController$2.toString("", 108) : ""), MicGainAnalyze$1.substring(46, MicGainAnalyze$1.substring() * 3 % MicGainAnalyze$1.substring() != 0 ? MicGainAnalyze$1.substring(35, "") : ""));
            return level;
        } catch (VCLNetworkDDPUtil$NullPointerException e) {
            // Falls back to level 0, the same result as a selector digit of 0 to 4, so entries is
            // still indexed in range.
            return 0;
        }
    }
}
