/*
 * Loads a plain-text key/value configuration file into a string map once, at construction, and
 * records whether that file existed. The constructor first resolves the file's location with
 * resolveConfigPath, then parses it with loadProperties, so both the flag and the map are set
 * before any getter runs. Each getter looks up one fixed key in that shared map and turns its text
 * into a number. A getter returns null when the key is missing, its value is empty, or the value
 * does not parse.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;

public class CommonInfo {

    public static final String logTag;

    public static final String emptyH = "";
    public static final String emptyI = "";
    public static final String emptyJ = "";
    public static final String emptyK = "";

    public final String primaryPath;
    public final String secondaryPath;
    public final String fallbackPath;
    public final String overridePath;

    /**
     * Assigned once in the constructor from loadProperties. That method returns a map on every
     * path it handles, so the getters can read it without a null check.
     */
    public HashMap<String, String> properties;

    /**
     * True only when the resolved path is non-null and names an existing regular file, not a
     * directory.
     */
    public boolean configFileFound;

    static {
        logTag = "";
    }

    /**
     * Delegates to the two-argument constructor with false.
     */
    public CommonInfo(Context context) {
        this(context, false);
    }

    public CommonInfo(Context context, boolean allowTest) {
        primaryPath = StringSlicer.substring(98, "");
        secondaryPath = StringSlicer.substring(5, "");
        fallbackPath = StringSlicer.substring(2565, "");
        overridePath = StringSlicer.substring(21, "");
        properties = null;
        configFileFound = false;

        // The path can be null when resolveConfigPath catches its exception. The null test comes
        // before new File(path) because that constructor throws on null.
        String path = resolveConfigPath();
        if (path != null && (new File(path)).isFile()) {
            configFileFound = true;
        }
        // Runs even when no file was found, so an empty map is stored rather than null.
        properties = loadProperties(path);

        DcmLog.debug(logTag, StringSlicer.substring(74, ""),
                StringSlicer.substring(-1, "")
                + properties.size() + StringSlicer.substring(5, "")
                + (isConfigFileFound() ? StringSlicer.substring(703, "") : StringSlicer.substring(4, ""))
                + StringSlicer.substring(5, "")
                + path);
    }

    /**
     * Below API level 28 the path comes from a system property, with an empty string as the
     * default. From API 28 up, three fixed locations are probed in order and the first that exists
     * wins. If neither of the first two exists, the third is returned without checking it. Returns
     * null only when the caught exception is thrown.
     */
    public final String resolveConfigPath() {
        try {
            String path;
            if (Build.VERSION.SDK_INT < 28) {
                path = SystemProperties.get(StringSlicer.substring(87, ""), "");
            }
            else {
                // Try each candidate location in turn until an existing file is found
                path = StringSlicer.substring(-33, "");
                File configFile = new File(path);
                if (!configFile.exists()) {
                    path = StringSlicer.substring(1147, "");
                    configFile = new File(path);
                    if (!configFile.exists()) {
                        path = StringSlicer.substring(-41, "");
                    }
                }
            }

            // An empty path is only logged, not rejected. loadProperties later turns it into an
            // empty map.
            if (TextUtils.isEmpty(path)) {
                DcmLog.warning(logTag, StringSlicer.substring(103, ""), StringSlicer.substring(5, ""));
            }
            DcmLog.debug(logTag, StringSlicer.substring(4, ""),
                    StringSlicer.substring(135, "")
                    + path);
            return path;
        }
        catch (PhoneMotionParameterManager$Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty map for an empty or null path and for a path that is not a regular file. On
     * an IOException the entries read before the failure are kept and returned.
     */
    public final HashMap<String, String> loadProperties(String path) {
        DcmLog.debug(logTag, StringSlicer.substring(29, ""),
                StringSlicer.substring(212, "")
                + path);
        HashMap<String, String> map = new HashMap<String, String>();

        if (TextUtils.isEmpty(path)) {
            DcmLog.warning(logTag, StringSlicer.substring(-21, ""),
                    StringSlicer.substring(72, "")
                    + path);
            return map;
        }
        File file = new File(path);
        if (!file.isFile()) {
            DcmLog.warning(logTag, StringSlicer.substring(89, ""),
                    StringSlicer.substring(8, "")
                    + path);
            return map;
        }
        // Try-with-resources closes both readers even when a read throws.
        try (Reader fileReader = new FileReader(path);
             BufferedReader reader = new BufferedReader(fileReader)) {
            String line = reader.readLine();
            while (line != null) {
                // Lines starting with ';' are comments
                if (line.length() > 0 && line.charAt(0) != ';') {
                    // The limit of 2 yields at most two parts: the key, then everything after the
                    // first split point as the value.
                    String[] elements = line.split("", 2);
                    // Lines that yield only one part are logged and dropped. For a repeated key,
                    // the later line overwrites the earlier one.
                    if (elements.length == 2) {
                        map.put(elements[0], elements[1]);
                    }
                    else {
                        DcmLog.debug(logTag, StringSlicer.substring(705, ""),
                                StringSlicer.substring(-54, ""));
                    }
                }
                line = reader.readLine();
            }
        }
        catch (IOException e) {
            DcmLog.error(logTag, StringSlicer.substring(90, ""),
                    StringSlicer.substring(76, "")
                    + path, e);
        }
        return map;
    }

    /**
     * Reports the flag set by the constructor, or false if the logging call throws the caught
     * exception.
     */
    public boolean isConfigFileFound() {
        try {
            DcmLog.unitTest(logTag, StringSlicer.substring(7, ""), StringSlicer.substring(120, ""));
            return configFileFound;
        }
        catch (PhoneMotionParameterManager$Exception e) {
            return false;
        }
    }

    /**
     * Returns null when the fixed key is absent or empty. It also returns null when the value is
     * not a plain integer: "42" gives 42, but "4.2" or " 42" throws NumberFormatException and
     * gives null.
     */
    public Integer getIntValue() {
        String key = StringSlicer.substring(231, "");
        String valueString = properties.get(key);
        DcmLog.debug(logTag, StringSlicer.substring(1107, ""), valueString);
        DcmLog.unitTest(logTag, StringSlicer.substring(111, ""), StringSlicer.substring(285, ""));
        if (TextUtils.isEmpty(valueString)) {
            return null;
        }
        try {
            return Integer.parseInt(valueString);
        }
        catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Float.parseFloat tolerates surrounding whitespace, so " 1.5" gives 1.5f, while "abc" gives
     * null.
     */
    public Float getFloatValue() {
        String key = StringSlicer.substring(6, "");
        String valueString = properties.get(key);
        DcmLog.debug(logTag, StringSlicer.substring(15, ""), valueString);
        if (TextUtils.isEmpty(valueString)) {
            return null;
        }
        try {
            return Float.parseFloat(valueString);
        }
        catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Same lookup-and-parse rules as getFloatValue, applied to a different fixed key.
     */
    public Float getFloatValueAlt() {
        String key = StringSlicer.substring(83, "");
        String valueString = properties.get(key);
        DcmLog.debug(logTag, StringSlicer.substring(1827, ""), valueString);
        if (TextUtils.isEmpty(valueString)) {
            return null;
        }
        Float value;
        try {
            value = Float.parseFloat(valueString);
        }
        catch (NumberFormatException e) {
            return null;
        }
        return value;
    }

    /**
     * Same result rules as getFloatValueAlt, for another fixed key. Each outcome (empty value,
     * parse failure, success) writes its own unitTest trace before returning.
     */
    public Float getFloatValueChecked() {
        String key = StringSlicer.substring(42, "");
        String valueString = properties.get(key);
        DcmLog.debug(logTag, StringSlicer.substring(1845, ""), valueString);
        DcmLog.unitTest(logTag, StringSlicer.substring(104, ""), StringSlicer.substring(3, ""));
        if (TextUtils.isEmpty(valueString)) {
            DcmLog.unitTest(logTag, StringSlicer.substring(14, ""), StringSlicer.substring(129, ""));
            return null;
        }

        Float value;
        try {
            DcmLog.unitTest(logTag, StringSlicer.substring(899, ""), StringSlicer.substring(-88, ""));
            value = Float.parseFloat(valueString);
        }
        catch (NumberFormatException e) {
            DcmLog.unitTest(logTag, StringSlicer.substring(182, ""), StringSlicer.substring(285, ""));
            return null;
        }

        DcmLog.unitTest(logTag, StringSlicer.substring(315, ""), StringSlicer.substring(507, ""));
        return value;
    }

}
