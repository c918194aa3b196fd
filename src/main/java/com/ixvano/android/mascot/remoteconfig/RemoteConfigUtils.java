package com.ixvano.android.mascot.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Helpers of the remote configuration: reading parameter values (with their in-app defaults) into an
 * Observable, keeping the files that parameters point at (holiday data, burst-traffic images) in the app's
 * files, and colour codes.
 */
public final class RemoteConfigUtils {

    /** Files kept for remote-config parameters; the ordinal is the id handed to parseConfigResponse. */
    public enum FileName {
        HOLIDAY_DATA("holiday_data"),
        BURST_TRAFFIC_LIST("burst_traffic");

        private final String mPrefix;

        FileName(String prefix) {
            mPrefix = prefix;
        }

        public String getPrefix() {
            return mPrefix;
        }
    }

    static final String PREFERENCE_NAME = "remote_config";
    private static final String REMOTE_CONFIG_DIR = "remote_config";

    private RemoteConfigUtils() {
    }

    static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Emits the value of a parameter; the default is emitted when the parameter has no value.
     */
    public static void emitValue(Context context, String key, String defaultValue, ObservableEmitter emitter) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onNext(value == null || value.isEmpty() ? (defaultValue == null ? "" : defaultValue) : value);
        emitter.onComplete();
    }

    /**
     * Emits the value of a parameter as it was kept at the last sync (the app's own copy), else the default.
     */
    public static void emitOtherValue(Context context, String key, String defaultValue, ObservableEmitter emitter) {
        String value = getPreferences(context).getString(key, null);
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onNext(value == null ? (defaultValue == null ? "" : defaultValue) : value);
        emitter.onComplete();
    }

    /**
     * Emits the path of the kept file of a parameter, or completes without a value when there is none.
     */
    public static void emitFromFileName(Context context, FileName fileName, String version, ObservableEmitter emitter) {
        File file = getFile(context, fileName, version);
        if (emitter.isDisposed()) {
            return;
        }
        if (file.exists()) {
            emitter.onNext(file.getAbsolutePath());
        }
        emitter.onComplete();
    }

    static File getFile(Context context, FileName fileName, String version) {
        File dir = new File(context.getFilesDir(), REMOTE_CONFIG_DIR);
        return new File(dir, fileName.getPrefix() + "_" + (version == null ? "" : version));
    }

    /**
     * Keeps the body of a download for a parameter file.
     *
     * @param fileIndex FileName ordinal
     * @return true when the file was kept.
     */
    public static Object parseConfigResponse(Context context, int fileIndex, HttpURLConnection connection)
            throws IOException {
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || fileIndex < 0
                || fileIndex >= FileName.values().length) {
            return false;
        }
        FileName fileName = FileName.values()[fileIndex];
        String version = connection.getURL().getPath();
        File file = getFile(context, fileName, version.substring(version.lastIndexOf('/') + 1));
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            return false;
        }
        return true;
    }

    /**
     * @return the colour resource as "#RRGGBB".
     */
    public static String convertStringColorCode(Context context, int colorResId) {
        int color = ContextCompat.getColor(context, colorResId);
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * Deletes the kept holiday data of the given version.
     */
    public static void deleteHolidayDataFile(Context context, int version) {
        File file = getFile(context, FileName.HOLIDAY_DATA, String.valueOf(version));
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * @return the kept holiday data file of the given version (it may not exist).
     */
    public static File getHolidayDataFile(Context context, int version) {
        return getFile(context, FileName.HOLIDAY_DATA, String.valueOf(version));
    }
}
