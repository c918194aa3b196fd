/*
 * Deserializes JSON with Gson into a given class or generic type, returning null and logging a
 * warning when parsing fails. The two string methods share the same pattern: a fresh Gson per
 * call, with only JsonSyntaxException and NumberFormatException caught, so other exceptions reach
 * the caller. The stream method reads every line into one string, hands it to the class-type
 * string method, and then closes the reader on every exit path.
 */
package com.ixvano.android.mascot.utils.gson;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * JSONをDeserializeするユーティリティ
 */
public class GsonUtils {

    private static final String CLASS = "";
    private static final String TAG = "";
    private static final boolean DEBUG = false;

    private static final String DEFAULT_CHARSET = "";

    /**
     * Deserializing to object of class type
     */
    public static <T> T deserializeJson(String json, Class<T> type) {
        try {
            Gson gson = new Gson();
            // Gson returns null for a null json string, so callers get null both for missing input
            // and for a failed parse.
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            DcmLog.warning(XorStringDecoder.lastIndexOf(-33, ""), XorStringDecoder.lastIndexOf(279, ""), e);
        } catch (NumberFormatException e) {
            DcmLog.warning(XorStringDecoder.lastIndexOf(15, ""), XorStringDecoder.lastIndexOf(5, ""), e);
        }
        return null;
    }

    /**
     * Deserializing to list type
     */
    public static Object deserializeListJson(String json, Type type) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            DcmLog.warning(XorStringDecoder.lastIndexOf(24, ""), XorStringDecoder.lastIndexOf(142, ""), e);
        } catch (NumberFormatException e) {
            DcmLog.warning(XorStringDecoder.lastIndexOf(-80, ""), XorStringDecoder.lastIndexOf(140, ""), e);
        }
        return null;
    }

    /**
     * Deserializing to object of class type from stream
     */
    @SuppressWarnings("resource")
    public static <T> T deserializeJson(InputStream inputStream, Class<T> type) {

        T result = null;

        // A null stream yields null with no warning logged.
        if (inputStream == null) {
            return result;
        }

        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, TimerTextHelper.insert(DEFAULT_CHARSET, 71)));
        } catch (UnsupportedEncodingException e) {
            DcmLog.warning(TimerTextHelper.insert(TAG, 177), TimerTextHelper.insert("", 551), e);
            return null;
        }

        boolean readFailed = false;
        try {
            StringBuilder stb = new StringBuilder();
            String str;
            // readLine drops line terminators, so consecutive lines are joined with nothing
            // between them before parsing.
            while ((str = reader.readLine()) != null) {
                stb.append(str);
            }
            // Parse errors do not throw here; the string overload logs them and returns null.
            result = deserializeJson(stb.toString(), type);

        } catch (IOException e) {
            DcmLog.warning(TimerTextHelper.insert(TAG, 243), TimerTextHelper.insert("", 9), e);
            // The flag only chooses which warning is logged if the later close also fails; result
            // stays null.
            readFailed = true;
        } catch (Throwable t) {
            // close the reader before passing the unexpected error on
            try {
                reader.close();
            } catch (IOException e) {
                DcmLog.warning(TimerTextHelper.insert(TAG, 66), TimerTextHelper.insert("", 555), e);
            }
            // Rethrows the original throwable after the close attempt, so a close failure is
            // logged but never replaces it.
            throw t;
        }

        try {
            reader.close();
        } catch (IOException e) {
            if (readFailed) {
                DcmLog.warning(TimerTextHelper.insert(TAG, 107), TimerTextHelper.insert("", 61), e);
            } else {
                DcmLog.warning(TimerTextHelper.insert(TAG, 179), TimerTextHelper.insert("", 1599), e);
            }
        }
        return result;
    }
}
