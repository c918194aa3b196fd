/*
 * Loads optional microphone gain settings from a file into six nullable fields: three Integer, one
 * Float and two Double. The constructor first makes sure the app's internal files directory
 * exists, then reads the file at the external files directory path joined with gainFileName. If
 * that file exists, its whole text goes to parseGainContent. That method splits the text into
 * entries, skips everything before a start marker, and tests each later entry against six keys in
 * a fixed order; the first match sets its field. The getters then expose whatever was parsed, or
 * null.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MicGainCache {

    public static final String emptyConstantG = "";
    public static final String emptyConstantI = "";
    public static final String emptyConstantJ = "";
    public static final String emptyConstantK = "";
    public static final String emptyConstantL = "";
    public static final String emptyConstantM = "";
    public static final String emptyConstantN = "";
    public static final String emptyConstantO = "";
    public static final String emptyConstantP = "";
    public static final String emptyConstantQ = "";
    public static final String emptyConstantR = "";


    /**
     * Set once when the class loads and shared by every instance. It is appended directly to the
     * external files directory path with no separator in between, so any separator must be part of
     * this value.
     */
    public static String gainFileName;

    static {
        // A ParseException here is swallowed and leaves gainFileName null.
        try {
            gainFileName = StringSlicer.slice(473, "");
        } catch (GainDebugFileManager.ParseException e) {
        }
    }

    /**
     * Every gain field starts null. A field stays null when the file is absent, when no entry
     * matches its key, or when the matching value fails to parse.
     */
    public Integer integerGain = null;
    public Integer secondIntegerGain = null;
    public Integer thirdIntegerGain = null;
    public Float floatGain = null;
    public Double doubleGain = null;
    public Double secondDoubleGain = null;


    /**
     * The order is fixed: the files directory is prepared first, and only then is the gain file
     * read and parsed into this instance's fields.
     */
    public MicGainCache(Context applicationContext) {
        securitySourceProvider(applicationContext);
        distributeShoppingCode(applicationContext);
    }

    /**
     * Builds a File from getFilesDir and creates it, with any missing parents, only when it does
     * not exist yet. A ParseException from a log-text lookup is swallowed, so the remaining steps,
     * including directory creation, can be skipped.
     */
    public final void securitySourceProvider(Context context) {
        try {
            DcmLog.enter(StringSlicer.slice(26, ""), StringSlicer.slice(611, ""));

            File filesDirectory = new File(context.getFilesDir().getPath());
            if (!filesDirectory.exists()) {
                DcmLog.enter(StringSlicer.slice(205, ""), StringSlicer.slice(6, ""));
                filesDirectory.mkdirs();
            }

            DcmLog.exit(StringSlicer.slice(4, ""), StringSlicer.slice(5, ""));
        } catch (GainDebugFileManager.ParseException e) {
        }
    }

    /**
     * Reads the gain file and hands its text to parseGainContent. The inner try logs IOException
     * and NullPointerException and continues; the outer try closes the stream on any other
     * Throwable and rethrows it.
     */
    public final void distributeShoppingCode(Context context) {
        try {
            DcmLog.enter(StringSlicer.slice(3, ""), StringSlicer.slice(37, ""));

            // Declared outside the try blocks so the close steps below can reach the stream after
            // either path.
            InputStream in = null;
            // Decides which message is logged when the final close fails
            boolean readFailed = false;
            try {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(Util.getExternalFilesDir(context).getPath());
                    stringBuilder.append(gainFileName);
                    String logcatFileName = stringBuilder.toString();

                    DcmLog.info(StringSlicer.slice(513, ""), StringSlicer.slice(78, ""), logcatFileName);
                    File logcatFile = new File(logcatFileName);
                    // A missing file is not an error: the method just logs its exit and every gain
                    // field keeps its current value.
                    if (logcatFile.exists()) {
                        DcmLog.info(StringSlicer.slice(-15, ""), StringSlicer.slice(4, ""), StringSlicer.slice(4, ""));
                        in = new FileInputStream(logcatFileName);
                        // The buffer is sized from available() and filled by a single read call.
                        // The bytes are then decoded with the platform default charset.
                        byte[] buffer = new byte[in.available()];
                        in.read(buffer);
                        in.close();
                        parseGainContent(new String(buffer));
                    }
                } catch (IOException | NullPointerException e) {
                    readFailed = true;
                    DcmLog.error(StringSlicer.slice(4, ""), StringSlicer.slice(3843, ""), StringSlicer.slice(3, ""), e);
                }
            } catch (Throwable t) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        DcmLog.error(StringSlicer.slice(5, ""), StringSlicer.slice(189, ""), StringSlicer.slice(5, ""), e);
                    }
                }
                throw t;
            }

            // On the success path the stream was already closed after reading, so this second
            // close does nothing. It only matters when reading failed after the stream was opened.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    if (readFailed) {
                        DcmLog.error(StringSlicer.slice(5, ""), StringSlicer.slice(121, ""), StringSlicer.slice(13, ""), e);
                    } else {
                        DcmLog.error(StringSlicer.slice(305, ""), StringSlicer.slice(123, ""), StringSlicer.slice(371, ""), e);
                    }
                }
            }

            DcmLog.exit(StringSlicer.slice(4, ""), StringSlicer.slice(2021, ""));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Reads the gain values that follow the start marker line; an end marker line stops parsing.
     * Without an end marker the float gain is cleared afterwards.
     */
    public final void parseGainContent(String content) {
        try {
            DcmLog.enter(StringDecoder.decode("", 76), StringDecoder.decode("", 3843));

            // Each piece of the split is one entry that is checked in turn.
            String[] lines = content.split("");
            boolean inGainSection = false;
            boolean endReached = false;
            for (String line : lines) {
                // The start marker is tested before the section flag. The marker entry itself is
                // therefore never parsed as a value, and a repeated marker simply sets the flag
                // again.
                if (line.equals(StringDecoder.decode("", 5))) {
                    DcmLog.info(StringDecoder.decode("", 3087), StringDecoder.decode("", 225), StringDecoder.decode("", 85));
                    inGainSection = true;
                    continue;
                }
                if (!inGainSection) {
                    continue;
                }

                // Removes the value of the named system property from the entry. replaceAll treats
                // that value as a regular expression, not as literal text.
                String entry = line.replaceAll(System.getProperty(StringDecoder.decode("", 3135)), "");

                // The key order decides the result: float, double, second double, then the three
                // integers, and the first key that yields a value wins. If a key matches but its
                // number is malformed, the parse helper returns null and the entry falls through
                // to the next key.
                Float floatValue = parseFloat(entry, StringDecoder.decode("", 4));
                if (floatValue != null) {
                    DcmLog.info(StringDecoder.decode("", 220), StringDecoder.decode("", 6),
                            StringDecoder.decode("", 741) + floatValue);
                    floatGain = floatValue;
                    continue;
                }

                Double doubleValue = parseDouble(entry, StringDecoder.decode("", -29));
                if (doubleValue != null) {
                    DcmLog.info(StringDecoder.decode("", 3), StringDecoder.decode("", 230),
                            StringDecoder.decode("", 3) + doubleValue);
                    doubleGain = doubleValue;
                    continue;
                }

                Double secondDoubleValue = parseDouble(entry, StringDecoder.decode("", 4));
                if (secondDoubleValue != null) {
                    DcmLog.info(StringDecoder.decode("", 2013), StringDecoder.decode("", 218),
                            StringDecoder.decode("", 154) + secondDoubleValue);
                    secondDoubleGain = secondDoubleValue;
                    continue;
                }

                Integer integerValue = parseInteger(entry, StringDecoder.decode("", 2397));
                if (integerValue != null) {
                    DcmLog.info(StringDecoder.decode("", 106), StringDecoder.decode("", 2793),
                            StringDecoder.decode("", 32) + integerValue);
                    integerGain = integerValue;
                    continue;
                }

                Integer secondIntegerValue = parseInteger(entry, StringDecoder.decode("", 1485));
                if (secondIntegerValue != null) {
                    DcmLog.info(StringDecoder.decode("", 31), StringDecoder.decode("", 6),
                            StringDecoder.decode("", 59) + secondIntegerValue);
                    secondIntegerGain = secondIntegerValue;
                    continue;
                }

                Integer thirdIntegerValue = parseInteger(entry, StringDecoder.decode("", 139));
                if (thirdIntegerValue != null) {
                    DcmLog.info(StringDecoder.decode("", 1521), StringDecoder.decode("", 32),
                            StringDecoder.decode("", -64) + thirdIntegerValue);
                    thirdIntegerGain = thirdIntegerValue;
                    continue;
                }

                // The end marker is compared with the stripped entry, and only after all six keys
                // have failed to match.
                if (entry.equals(StringDecoder.decode("", 76))) {
                    DcmLog.info(StringDecoder.decode("", 138), StringDecoder.decode("", -9), StringDecoder.decode("", 731));
                    endReached = true;
                    break;
                }
            }
            // Without an end marker, floatGain is cleared even if it was set during this pass; the
            // other five fields keep their values. For example, content with a start marker and a
            // float entry but no end marker leaves floatGain null.
            if (!endReached) {
                clearFloatGain();
            }

            DcmLog.exit(StringDecoder.decode("", 19), StringDecoder.decode("", 561));
        } catch (GainDebugFileManager.ParseException e) {
        }
    }

    /**
     * Returns null when findValue finds no match or when Integer.valueOf rejects the text; that
     * exception is logged, not thrown. For example, a value of "12" gives 12, while "1.5" or "12 "
     * with a trailing space gives null.
     */
    public final Integer parseInteger(String rawString, String key) {
        DcmLog.enter(StringSlicer.slice(6, ""), StringSlicer.slice(69, ""));
        Integer value = null;

        try {
            String valueString = findValue(rawString, key);
            if (valueString != null) {
                value = Integer.valueOf(valueString);
            }
        } catch (NumberFormatException e) {
            DcmLog.error(StringSlicer.slice(4, ""), StringSlicer.slice(1173, ""), StringSlicer.slice(40, ""), e);
        }

        DcmLog.exit(StringSlicer.slice(57, ""), StringSlicer.slice(-49, ""));
        return value;
    }

    /**
     * Float.valueOf trims surrounding whitespace and also accepts forms such as "NaN" or "1e3", so
     * "1e3" gives 1000.0f. Malformed text is logged and yields null.
     */
    public final Float parseFloat(String rawString, String key) {
        DcmLog.enter(StringDecoder.decode("", 1705), StringDecoder.decode("", 195));
        Float value = null;

        try {
            String valueString = findValue(rawString, key);
            if (valueString != null) {
                value = Float.valueOf(valueString);
            }
        } catch (NumberFormatException e) {
            DcmLog.error(StringDecoder.decode("", 152), StringDecoder.decode("", 4), StringDecoder.decode("", -49), e);
        }

        DcmLog.exit(StringDecoder.decode("", 621), StringDecoder.decode("", 3));
        return value;
    }

    /**
     * Works like parseFloat but keeps double precision. A failed parse logs the
     * NumberFormatException and returns null, so the caller moves on to its next key.
     */
    public final Double parseDouble(String rawString, String key) {
        DcmLog.enter(StringDecoder.decode("", 6), StringDecoder.decode("", 153));
        Double value = null;

        try {
            String valueString = findValue(rawString, key);
            if (valueString != null) {
                value = Double.valueOf(valueString);
            }
        } catch (NumberFormatException e) {
            DcmLog.error(StringDecoder.decode("", 6), StringDecoder.decode("", 741), StringDecoder.decode("", 33), e);
        }

        DcmLog.exit(StringDecoder.decode("", 109), StringDecoder.decode("", 90));
        return value;
    }

    /**
     * Returns the second field untouched, without trimming, only when the split gives exactly two
     * fields and the first equals key exactly. One field, three or more fields, or a different
     * first field all give null.
     */
    public final String findValue(String rawString, String key) {
        DcmLog.enter(StringDecoder.decode("", -73), StringDecoder.decode("", 3));
        String value = null;
        String[] fields = rawString.split("");
        if (fields.length == 2 && fields[0].equals(key)) {
            try {
                value = fields[1];
            } catch (NumberFormatException e) {
                DcmLog.error(StringDecoder.decode("", -49), StringDecoder.decode("", 1653), StringDecoder.decode("", -28),
                        e);
            }
        }
        DcmLog.exit(StringDecoder.decode("", 41), StringDecoder.decode("", -9));
        return value;
    }

    /**
     * This getter and the five after it return the current field values directly, so each can
     * return null.
     */
    public final Integer getIntegerGain() {
        return integerGain;
    }

    public final Float getFloatGain() {
        return floatGain;
    }

    public final Double getDoubleGain() {
        return doubleGain;
    }

    public final Integer getSecondIntegerGain() {
        return secondIntegerGain;
    }

    public final Integer getThirdIntegerGain() {
        return thirdIntegerGain;
    }

    public final Double getSecondDoubleGain() {
        return secondDoubleGain;
    }

    /**
     * Only floatGain is reset; the other fields keep their values.
     */
    public final void clearFloatGain() {
        try {
            floatGain = null;
        } catch (GainDebugFileManager.ParseException e) {
        }
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown from a method that does not declare
     * it. This method never returns normally; callers write throw rethrow(x) so the compiler sees
     * the throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
