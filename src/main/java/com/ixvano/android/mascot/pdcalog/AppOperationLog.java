package com.ixvano.android.mascot.pdcalog;

import android.content.Context;
import android.os.PowerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * The app operation log (PDCA log). Each output is one JSON line (kind, time, the param/value pairs) in a
 * log file of the app; the -1 screen (minusOne) has a log file of its own. Sending reads the lines not yet
 * sent (getSendLog advances a read counter), AppOperationLogTask posts them, and deleteSendLog drops the lines
 * that were sent; after a failed send resetReadLineCounter makes them count as unsent again.
 */
public class AppOperationLog {

    /** What asked for the sending of the log. */
    public enum SendLogTrigger {
        TAB_LAYOUT_STARTUP,
        NON_TAB_LAYOUT_STARTUP,
        OPT_OUT,
        TEST
    }

    static final String LOG_FILE = "app_operation.log";
    static final String LOG_FILE_MINUS_ONE = "app_operation_minus_one.log";
    static final String KEY_KIND = "kind";
    static final String KEY_TIME = "time";
    static final String KEY_DATA = "data";

    private static final Object LOCK = new Object();
    private static int sReadLineCount = 0;
    private static int sReadLineCountMinusOne = 0;

    private final Context mContext;

    public AppOperationLog(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private File getLogFile(boolean minusOne) {
        return new File(mContext.getFilesDir(), minusOne ? LOG_FILE_MINUS_ONE : LOG_FILE);
    }

    public void outputOperationLog(String kind, ArrayList<AppOperationLogData> logData) {
        outputOperationLog(kind, logData, false);
    }

    /**
     * Adds one operation to the log.
     */
    public void outputOperationLog(String kind, ArrayList<AppOperationLogData> logData, boolean minusOne) {
        try {
            appendLines(minusOne, createLine(kind, logData));
        } catch (JSONException | IOException e) {
            // the log is best effort: an operation that cannot be written is dropped
        }
    }

    public void outputMultipleOperationLog(String kind, ArrayList<ArrayList<AppOperationLogData>> logDataList) {
        outputMultipleOperationLog(kind, logDataList, false);
    }

    /**
     * Adds several operations of one kind to the log.
     */
    public void outputMultipleOperationLog(String kind, ArrayList<ArrayList<AppOperationLogData>> logDataList,
                                           boolean minusOne) {
        if (logDataList == null || logDataList.isEmpty()) {
            return;
        }
        try {
            String[] lines = new String[logDataList.size()];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = createLine(kind, logDataList.get(i));
            }
            appendLines(minusOne, lines);
        } catch (JSONException | IOException e) {
            // dropped as above
        }
    }

    private static String createLine(String kind, List<AppOperationLogData> logData) throws JSONException {
        JSONObject line = new JSONObject();
        line.put(KEY_KIND, kind);
        line.put(KEY_TIME, System.currentTimeMillis());
        JSONArray data = new JSONArray();
        if (logData != null) {
            for (AppOperationLogData item : logData) {
                if (item == null) {
                    continue;
                }
                JSONObject pair = new JSONObject();
                pair.put(item.getParam(), item.getValue());
                data.put(pair);
            }
        }
        line.put(KEY_DATA, data);
        return line.toString();
    }

    private void appendLines(boolean minusOne, String... lines) throws IOException {
        synchronized (LOCK) {
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(getLogFile(minusOne), true),
                    StandardCharsets.UTF_8)) {
                for (String line : lines) {
                    writer.write(line);
                    writer.write('\n');
                }
            }
        }
    }

    private List<String> readLines(boolean minusOne) throws IOException {
        List<String> lines = new ArrayList<>();
        File file = getLogFile(minusOne);
        if (!file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
                StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    /**
     * @return the lines not yet sent as a JSON array (null when there are none); they count as read.
     */
    public String getSendLog(boolean minusOne) {
        synchronized (LOCK) {
            try {
                List<String> lines = readLines(minusOne);
                int from = minusOne ? sReadLineCountMinusOne : sReadLineCount;
                if (from >= lines.size()) {
                    return null;
                }
                JSONArray array = new JSONArray();
                for (int i = from; i < lines.size(); i++) {
                    try {
                        array.put(new JSONObject(lines.get(i)));
                    } catch (JSONException e) {
                        // a malformed line is skipped and dropped together with the sent lines
                    }
                }
                if (minusOne) {
                    sReadLineCountMinusOne = lines.size();
                } else {
                    sReadLineCount = lines.size();
                }
                return array.length() > 0 ? array.toString() : null;
            } catch (IOException e) {
                return null;
            }
        }
    }

    /**
     * Drops the lines that were read for sending (they were sent).
     */
    public void deleteSendLog(boolean minusOne) {
        synchronized (LOCK) {
            try {
                List<String> lines = readLines(minusOne);
                int sent = Math.min(minusOne ? sReadLineCountMinusOne : sReadLineCount, lines.size());
                File file = getLogFile(minusOne);
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
                    for (int i = sent; i < lines.size(); i++) {
                        writer.write(lines.get(i));
                        writer.write('\n');
                    }
                }
            } catch (IOException e) {
                // the lines stay and are sent again
            }
            resetReadLineCounter(minusOne);
        }
    }

    /**
     * Makes every line count as unsent again.
     */
    public void resetReadLineCounter(boolean minusOne) {
        synchronized (LOCK) {
            if (minusOne) {
                sReadLineCountMinusOne = 0;
            } else {
                sReadLineCount = 0;
            }
        }
    }

    /**
     * Deletes both log files.
     */
    public void deleteLogFile() {
        synchronized (LOCK) {
            getLogFile(false).delete();
            getLogFile(true).delete();
            sReadLineCount = 0;
            sReadLineCountMinusOne = 0;
        }
    }

    /**
     * Emits the unsent lines of the log (for an Observable of the log).
     */
    public static void emitOperationLog(AppOperationLog appOperationLog, ObservableEmitter emitter) {
        String sendLog = appOperationLog.getSendLog(false);
        if (emitter.isDisposed()) {
            return;
        }
        if (sendLog != null) {
            emitter.onNext(sendLog);
        }
        emitter.onComplete();
    }

    /**
     * Sends the log to the log server.
     */
    public void sendOperationLog(Context context, SendLogTrigger trigger) {
        new AppOperationLogTask(context, null).execute(context);
    }

    /**
     * Sends the log holding a wake lock, which is released when the send completes.
     */
    public void sendOperationLogWakeLock(Context context, SendLogTrigger trigger, AppOperationLogSendCallback callback,
                                         boolean minusOne, PowerManager.WakeLock wakeLock) {
        AppOperationLogSendCallback release = responseCode -> {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (callback != null) {
                callback.onCompleteSendOperationLog(responseCode);
            }
        };
        new AppOperationLogTask(context, release).execute(context);
    }
}
