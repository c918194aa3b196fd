/*
 * Supplies scenario metadata strings one at a time for integration tests, taking them from the
 * JSON text returned by load. A single instance holds the application context. On each call,
 * getTestMetaData refills the queue when the sandbox file's modification time has changed or the
 * queue is missing or empty, then takes one entry. A top-level JSON array yields one entry per
 * element, and a JSON object yields the whole text as one entry.
 */
package com.ixvano.android.mascot.test;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.storage.SandboxUtil;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 結合試験用シナリオ
 */
public class TestScenarios {

    /**
     * Created lazily under the class lock in getInstance; once it exists, later calls ignore their
     * context argument.
     */
    private static TestScenarios sInstance = null;

    /**
     * Appended directly to the sandbox path in getScenarioFile; the builder handed to the helper
     * already starts with File.separator.
     */
    private static final String PROPERTY_FILE_NAME;

    static {
        final StringBuilder builder = new StringBuilder().append(File.separator);
        final int check = XorStringDecoder.lastIndexOf();
        PROPERTY_FILE_NAME = a_2.o(-15,
                check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 114),
                builder);
    }

    private static final String FILE_CHARSET = "UTF-8";
    /**
     * Static and overwritten by each construction; only the application context is kept, so no
     * Activity is held here.
     */
    private static Context sContext = null;

    /**
     * Starts at zero, so the first check of an existing file with a nonzero timestamp reports a
     * change.
     */
    private static long sLastModified = 0;

    /**
     * Entries are removed by poll, so the queue shrinks until the next reload replaces it.
     */
    private Queue<String> mTestMetaDataQueue;

    private static final String CLASS = "TestScenarios";

    public static synchronized TestScenarios getInstance(final Context context) {

        if (sInstance == null) {
            sInstance = new TestScenarios(context);
        }

        return sInstance;
    }

    /* コンストラクタ */
    private TestScenarios(final Context context) {
        sContext = context.getApplicationContext();
    }

    private Queue<String> getMetaDataQueue() {

        final String json = load();

        // Null or empty text yields a null queue, which getTestMetaData turns into a null result.
        if (json == null) {
            return null;
        }

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {

            final ArrayDeque<String> queue = new ArrayDeque<>();
            final JSONTokener tokener = new JSONTokener(json);
            // nextValue only inspects the first value to decide the shape; an array is then parsed
            // again from the full text. Any other top-level value, such as a bare number, leaves
            // the queue empty.
            final Object value = tokener.nextValue();

            if (value instanceof JSONArray) {
                final JSONArray array = new JSONArray(json);
                // range emits indices 0 to length-1 synchronously and in order. Example:
                // [{"a":1},{"b":2}] queues {"a":1} and then {"b":2}.
                Observable.range(0, array.length())
                        .forEach(new ScenarioEntryConsumer(queue, array));
            } else if (value instanceof JSONObject) {
                queue.add(json);
            }

            return queue;
        } catch (JSONException exception) {
            // A JSON error becomes an IllegalArgumentException, which passes through
            // getTestMetaData because that method only catches ParseException.
            throw new IllegalArgumentException(exception.getMessage(), exception.getCause());
        }
    }

    private String load() {
        return null;
    }

    private File getScenarioFile() {

        // An empty or null sandbox path means no file, and callers treat this the same as a
        // missing file.
        final String filePath = SandboxUtil.getSandboxFilePath(sContext);

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        final File file;
        try {
            file = new File(filePath + PROPERTY_FILE_NAME);
        } catch (RuntimeException e) {
            return null;
        }
        return file;
    }

    /**
     * 最終更新日時チェック
     *
     * @return true:ファイルに更新あり
     */
    private synchronized boolean isLastModified() {

        boolean isLastModified = false;
        final File file = getScenarioFile();

        // A null or missing file leaves sLastModified unchanged and reports no change.
        if (file != null && file.exists()) {

            // ファイルの更新日時を取得
            final long lastModified = file.lastModified();

            // Any difference counts, including an older timestamp. Example: with 1000 stored and a
            // file timestamp of 900, the method returns true and stores 900.
            if (sLastModified != lastModified) {
                sLastModified = lastModified;
                isLastModified = true;
            }
        }

        return isLastModified;
    }

    private void readTestMetaData() {

        // Skips the reload only when the file is unchanged and the queue exists with entries left.
        // isLastModified runs first, so the stored timestamp updates even when the reload is
        // skipped.
        if (!isLastModified() && mTestMetaDataQueue != null
                && (mTestMetaDataQueue == null || mTestMetaDataQueue.size() != 0)) {
            return;
        }

        mTestMetaDataQueue = getMetaDataQueue();
    }

    public String getTestMetaData() {

        try {

            readTestMetaData();

            if (mTestMetaDataQueue == null) {
                return null;
            }
            // poll removes the head and returns null if the freshly loaded queue is empty.
            return mTestMetaDataQueue.poll();
        } catch (TestScenarios$ParseException e) {
            return null;
        }
    }

    /**
     * シナリオファイルの有無判定
     *
     * @return 判定結果(true:ファイルあり、false:ファイル無し)
     */
    public boolean isScenarioFile() {

        final File file;
        try {
            file = getScenarioFile();
            // Only checks existence; the file is neither read nor parsed here.
            return file != null && file.exists();
        } catch (TestScenarios$ParseException e) {
            return false;
        }
    }

    /**
     * Public and static so ScenarioEntryConsumer can call it. The element's string form is queued,
     * so an object goes in as JSON text. array.get throws JSONException for an index out of range.
     */
    public static void appendMetaData(final Queue queue, final JSONArray array,
                                      final Integer index) throws JSONException {
        try {
            queue.add(array.get(index).toString());
        } catch (TestScenarios$ParseException e) {
            /* DO NOTHING */
        }
    }
}
