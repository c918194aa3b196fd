/*
 * Decides whether events may be sent, using sampling ratios that are fetched as JSON from a remote
 * server, trimmed to this app's table, clamped, and cached in SharedPreferences. fetch() starts a
 * FetchTaskExecutor unless one is already running. On its first run that task restores the saved
 * JSON and next-fetch time, and once that time has passed it starts a FetchConnectionTaskExecutor,
 * whose result flows through the callback into applyFetchResult. applyFetchResult builds a new
 * ControlValue, schedules the next fetch, persists the state and drops the cached random draws.
 * canSendEvent reads the current ControlValue under DATA_LOCK and compares cached random draws
 * against the user ratio and the per-API ratio.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so every caller in the process shares one control value, one fetch flag
 * and one set of random draws.
 */
public class EventSenderFlowControl {

    private static final double MIN_RANGE = 0.0;
    private static final double MAX_RANGE = 1.0;
    /**
     * The float literal 1.0e-6f is widened to double, so the tolerance is close to one millionth
     * but not exactly that value. It is used to treat ratios near 0 or 1 as exact.
     */
    private static final double EPSILON = 1.0e-6f;

    private static final String TAG = "EventSenderFlowControl";

    /**
     * Guarded by FETCH_LOCK. It is set by fetch() and stays true through the whole asynchronous
     * fetch until fetchDone() clears it.
     */
    private static boolean sIsFetching = false;
    /**
     * Lets the preference restore in doInBackground happen only on the first run of the task after
     * the class is loaded.
     */
    private static boolean sIsFirst = true;

    /**
     * Held around every access to sControlValue, sUserRandomNumber, RANDOM_NUMBER_MAP and
     * sIsEnabled, and around the preference read and write.
     */
    private static final ReentrantLock DATA_LOCK = new ReentrantLock();
    private static final ReentrantLock FETCH_LOCK = new ReentrantLock();

    /**
     * Built once by getUri and then reused. Later changes to the stored fetch destination are not
     * seen while this value is set.
     */
    private static Uri sJsonDataUri = null;
    private static SharedPreferences sPreferences;
    private static String sJson;
    /**
     * Epoch milliseconds of the next allowed fetch. A value of 0 (the preference default) forces a
     * fetch on the next task run.
     */
    private static long sNextTime;
    /**
     * While this is null, canSendEvent returns true for every API.
     */
    private static ControlValue sControlValue = null;
    /**
     * One draw for the user-level gate, shared by all API names. It is cleared after every fetch
     * result.
     */
    private static Double sUserRandomNumber = null;
    /**
     * Per-API draws keyed by API name. Each draw stays fixed until applyFetchResult clears the
     * map, so repeated checks for one API give the same answer.
     */
    private static final Map<String, Double> RANDOM_NUMBER_MAP = new HashMap<>();
    private static boolean sIsEnabled;
    private static String sPackageName;
    /**
     * When present in preferences, this name overrides the context's package name when choosing
     * the app table in the fetched JSON.
     */
    private static String sAppTablePackageName;

    /**
     * Called at the end of both the fetch and the no-fetch paths, so that a later fetch() call can
     * start a new task.
     */
    private static void fetchDone() {
        Logger.enter(TAG, "fetchDone", null);

        FETCH_LOCK.lock();
        try {
            sIsFetching = false;
        } finally {
            FETCH_LOCK.unlock();
        }

        Logger.exit(TAG, "fetchDone", null);
    }

    /**
     * Two gates apply in order: the user ratio, then the ratio for pApiName if one exists. For
     * example, with User 0.3 and an API ratio of 0.5, a user draw of 0.2 passes the first gate,
     * then an API draw of 0.7 fails the second, so the result is false. An API name with no entry
     * passes once the user gate passes.
     */
    public static boolean canSendEvent(String pApiName) {
        Logger.enter(TAG, "canSendEvent", null, pApiName);

        boolean ret = true;
        double randomNumber = 0;

        DATA_LOCK.lock();
        try {
            if (sControlValue != null) {
                // Ratios within EPSILON of 1 or 0 decide at once, without drawing a number.
                if (Math.abs(sControlValue.mUser - MAX_RANGE) < EPSILON) {
                    ret = true;
                } else if (Math.abs(sControlValue.mUser - MIN_RANGE) < EPSILON) {
                    ret = false;
                } else {
                    if (sUserRandomNumber == null) {
                        // Create random number for the user.
                        Logger.debug(TAG, "canSendEvent", new Object[]{"Create a random number for the user."});
                        sUserRandomNumber = createRandomNumber();
                    }
                    // nextDouble lies in [0, 1), so a ratio of 0.3 lets about 30% of draws
                    // through.
                    ret = (sUserRandomNumber <= sControlValue.mUser);
                }

                if (ret) {
                    if (sControlValue.mValues.containsKey(pApiName)) {
                        final double controlValue = sControlValue.mValues.get(pApiName);

                        if (Math.abs(controlValue - MAX_RANGE) < EPSILON) {
                            ret = true;
                        } else if (Math.abs(controlValue - MIN_RANGE) < EPSILON) {
                            ret = false;
                        } else {
                            // The draw is reused so that the decision for an API stays stable
                            // between fetches.
                            if (RANDOM_NUMBER_MAP.containsKey(pApiName)) {
                                randomNumber = RANDOM_NUMBER_MAP.get(pApiName);
                            } else {
                                randomNumber = createRandomNumber();
                                RANDOM_NUMBER_MAP.put(pApiName, randomNumber);
                            }
                            ret = (randomNumber <= controlValue);
                        }
                    }
                }
            }
        } finally {
            DATA_LOCK.unlock();
        }

        Logger.exit(TAG, "canSendEvent", null, ret);
        return ret;
    }

    private static double createRandomNumber() {
        Logger.enter(TAG, "createRandomNumber", null);

        // A new SecureRandom is created for each draw; nextDouble returns a value in [0, 1).
        final double ret = new SecureRandom().nextDouble();

        Logger.exit(TAG, "createRandomNumber", null, ret);
        return ret;
    }

    /**
     * sPreferences is set before this is called from doInBackground. If it were still null, the
     * default base URL would be used. A stored destination value that matches no case also falls
     * back to the default.
     */
    private static Uri getUri() {
        Logger.enter(TAG, "getUri", null);

        if (sJsonDataUri == null) {
            final String baseUrl;

            if (sPreferences != null) {
                final int selectFetchValue = sPreferences.getInt(
                        PreferencesConstants.KEY_FETCH_DESTINATION, FetchDestination.BUSINESS);

                switch (selectFetchValue) {
                    case FetchDestination.TEST_AMAZON_S3:
                        baseUrl = UriConstants.TEST_AMAZON_S3;
                        break;
                    case FetchDestination.BUSINESS_MAINT:
                        baseUrl = UriConstants.BUSINESS_MAINT;
                        break;
                    case FetchDestination.BUSINESS:
                    default:
                        baseUrl = UriConstants.BUSINESS;
                        break;
                }
            } else {
                baseUrl = UriConstants.BUSINESS;
            }

            // The base URLs end with a slash, so plain concatenation gives a full file URL.
            final String fileName = getJsonFileName();
            sJsonDataUri = Uri.parse(baseUrl + fileName);
        }

        Logger.exit(TAG, "getUri", null, sJsonDataUri);
        return sJsonDataUri;
    }

    private static String getJsonFileName() {
        Logger.enter(TAG, "getJsonFileName", null);

        final String ret;
        // One of two file names is chosen, based on a flag from Utils.
        if (Utils.isFlavorDocomoService()) {
            ret = UriConstants.FILE_NAME_DOCOMO_SERVICE;
        } else {
            ret = UriConstants.FILE_NAME_OTHER_3RD;
        }

        Logger.exit(TAG, "getJsonFileName", null, ret);
        return ret;
    }

    /**
     * The check and the set happen under one lock, so concurrent callers start at most one
     * FetchTaskExecutor.
     */
    public static void fetch(Context pContext) {
        Logger.enter(TAG, "fetch", null, pContext);

        FETCH_LOCK.lock();
        try {
            Logger.debug(TAG, "fetch", new Object[]{sIsFetching});
            if (!sIsFetching) {
                sIsFetching = true;
                new FetchTaskExecutor(pContext).execute();
            }
        } finally {
            FETCH_LOCK.unlock();
        }

        Logger.exit(TAG, "fetch", null);
    }

    /**
     * This becomes true only after a fetch that succeeded and parsed, either in this process or as
     * restored from preferences. Nothing here sets it back to false.
     */
    public static boolean isEnabled() {
        Logger.enter(TAG, "isEnabled", null);

        boolean ret;
        DATA_LOCK.lock();
        try {
            ret = sIsEnabled;
        } finally {
            DATA_LOCK.unlock();
        }

        Logger.exit(TAG, "isEnabled", null, ret);
        return ret;
    }

    /**
     * An immutable snapshot of one parsed JSON. mInterval is a number of days until the next
     * fetch, mUser is the user ratio, and mValues maps API keys to ratios.
     */
    public static class ControlValue {
        private final double mInterval;
        private final double mUser;
        private final Map<String, Double> mValues = new HashMap<>();

        /**
         * Used only for debug logging.
         */
        @Override
        public String toString() {
            StringBuilder b = new StringBuilder(super.toString());

            b.append("{");
            b.append("Interval");
            b.append("=");
            b.append(mInterval);

            b.append(",");
            b.append("User");
            b.append("=");
            b.append(mUser);

            for (Map.Entry<String, Double> e : mValues.entrySet()) {
                b.append(",");
                b.append(e.getKey());
                b.append("=");
                b.append(e.getValue());
            }

            b.append("}");
            return b.toString();
        }

        /**
         * Missing fields fall back to defaults: Interval to 1 day, and User and non-numeric API
         * entries to 1.0, which means always send. The groups are read in API_MAPS order, so a key
         * that appears in both dac and common keeps the common value.
         */
        private ControlValue(JSONObject pJsonObject) {
            mInterval = pJsonObject.optDouble(JsonConstants.INTERVAL, DefaultConstants.INTERVAL);
            mUser = pJsonObject.optDouble(JsonConstants.USER, DefaultConstants.CONTROL_VALUE);
            for (String api : JsonConstants.API_MAPS) {
                JSONObject obj = pJsonObject.optJSONObject(api);
                if (obj != null) {
                    @SuppressWarnings("unchecked")
                    Iterator<String> keys = (Iterator<String>) obj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        mValues.put(
                                key, obj.optDouble(key, DefaultConstants.CONTROL_VALUE));
                    }
                }
            }
        }
    }

    /**
     * Runs under DATA_LOCK on the first task run. The defaults give no JSON, a next time of 0
     * (forcing a fetch) and disabled.
     */
    private static void readPreferences() {
        Logger.enter(TAG, "readPreferences", null);

        if (sPreferences != null) {
            sJson = sPreferences.getString(PreferencesConstants.KEY_JSON, null);
            sNextTime = sPreferences.getLong(PreferencesConstants.KEY_NEXT_TIME, 0);
            sIsEnabled = sPreferences.getBoolean(PreferencesConstants.KEY_IS_ENABLED, false);
            sAppTablePackageName = sPreferences.getString(PreferencesConstants.KEY_APP_TABLE_PACKAGE_NAME, null);

            Logger.debug(TAG, "readPreferences", new Object[]{sJson});
            Logger.debug(TAG, "readPreferences", new Object[]{Utils.toDateString(new Date(sNextTime))});
            Logger.debug(TAG, "readPreferences", new Object[]{sIsEnabled});
            Logger.debug(TAG, "readPreferences", new Object[]{sAppTablePackageName});
        }

        Logger.exit(TAG, "readPreferences", null);
    }

    /**
     * commit() writes synchronously, which is acceptable because this runs on the task's path and
     * not from canSendEvent. The app-table package name is read but never written here.
     */
    @SuppressLint("ApplySharedPref")
    private static void writePreferences() {
        Logger.enter(TAG, "writePreferences", null);

        if (sPreferences != null) {
            Logger.debug(TAG, "writePreferences", new Object[]{sJson});
            Logger.debug(TAG, "writePreferences", new Object[]{Utils.toDateString(new Date(sNextTime))});
            Logger.debug(TAG, "writePreferences", new Object[]{sIsEnabled});

            SharedPreferences.Editor editor = sPreferences.edit();
            editor.putString(PreferencesConstants.KEY_JSON, sJson);
            editor.putLong(PreferencesConstants.KEY_NEXT_TIME, sNextTime);
            editor.putBoolean(PreferencesConstants.KEY_IS_ENABLED, sIsEnabled);
            editor.commit();
        }

        Logger.exit(TAG, "writePreferences", null);
    }

    /**
     * Precedence is the cached value, then the stored app-table name, then the context's package
     * name. With a null context and no stored name, the result stays null and is retried on the
     * next call.
     */
    private static String getPackageName(Context pContext) {
        Logger.enter(TAG, "getPackageName", pContext);

        if (sPackageName == null) {
            if (sAppTablePackageName != null) {
                sPackageName = sAppTablePackageName;
            } else {
                if (pContext != null) {
                    sPackageName = pContext.getPackageName();
                }
            }
        }

        Logger.exit(TAG, "getPackageName", null, sPackageName);
        return sPackageName;
    }

    private static long calcNextTime(double pInterval) {
        Logger.enter(TAG, "calcNextTime", null, pInterval);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The interval is a number of days converted to seconds. For example, 0.5 becomes 43200
        // seconds, or 12 hours from now. Fractions of a second are truncated, and the int cast
        // caps very large intervals at Integer.MAX_VALUE seconds.
        int varianceTime = (int) (pInterval * 24 * 60 * 60);
        calendar.add(Calendar.SECOND, varianceTime);

        Logger.exit(TAG, "calcNextTime", null, Utils.toDateString(calendar.getTime()));
        return calendar.getTimeInMillis();
    }

    /**
     * This keeps only the top-level Interval plus User and the dac, rpc and common groups from the
     * app's own table, or from Default if the app has no table. For example,
     * {"Interval":2,"com.a":{"User":0.5}} for com.a becomes {"Interval":2,"User":0.5}. On an
     * exception, the partly built object is returned.
     */
    private static JSONObject adjustJson(JSONObject pJsonObject, String pPackageName) {
        Logger.enter(TAG, "adjustJson", null, pJsonObject, pPackageName);

        JSONObject json = new JSONObject();
        try {
            // adjust the json from the server to save shared preferences.
            if (pJsonObject.has(JsonConstants.INTERVAL)) {
                json.put(JsonConstants.INTERVAL, pJsonObject.opt(JsonConstants.INTERVAL));
            }

            JSONObject appTable = null;
            // An entry for the package wins over Default even when that entry is not an object. In
            // that case optJSONObject yields null, and only Interval is kept.
            if (pJsonObject.has(pPackageName)) {
                appTable = pJsonObject.optJSONObject(pPackageName);
            } else if (pJsonObject.has(JsonConstants.DEFAULT)) {
                appTable = pJsonObject.optJSONObject(JsonConstants.DEFAULT);
            }

            if (appTable != null) {
                for (String api : JsonConstants.API_MAPS) {
                    if (appTable.has(api)) {
                        // If a group is not an object, optJSONObject returns null, and org.json's
                        // put with null leaves no entry for it.
                        json.put(api, appTable.optJSONObject(api));
                    }
                }

                if (appTable.has(JsonConstants.USER)) {
                    json.put(JsonConstants.USER, appTable.opt(JsonConstants.USER));
                }
            }

            // Debug log.
            Logger.debug(TAG, "adjustJson", new Object[]{"Parse Json:" + json});

            // Check invalid range.
            adjustJsonMain(json);
        } catch (Exception e) {
            Logger.error(TAG, "adjustJson", null, e);
        }

        Logger.exit(TAG, "adjustJson", null, json);
        return json;
    }

    /**
     * Walks nested objects recursively. Integer and Double values are stored back as Double,
     * clamped to [0, 1], except that Interval gets only the lower bound. Every other type,
     * including Long, strings, booleans and arrays, is removed. For example, User 1.5 becomes 1.0,
     * -0.2 becomes 0.0, and Interval 3 becomes 3.0.
     */
    private static void adjustJsonMain(JSONObject pJsonObject) throws JSONException {
        ArrayList<String> removeKey = new ArrayList<>();
        Iterator<String> keys = pJsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object obj = pJsonObject.opt(key);

            if (obj instanceof JSONObject) {
                adjustJsonMain((JSONObject) obj);
            } else if ((obj instanceof Integer) || (obj instanceof Double)) {
                // This 1.0 is stored only if the conversion below throws.
                double value = 1.0;
                try {
                    value = (obj instanceof Double) ? (Double) obj : ((Integer) obj).doubleValue();

                    if (value < MIN_RANGE) {
                        // Minimum range check.
                        value = MIN_RANGE;
                    } else if (value > MAX_RANGE) {
                        // Interval counts days, so values above 1 are valid and are left as they
                        // are.
                        if (!JsonConstants.INTERVAL.equals(key)) {
                            // Maximum range check.
                            value = MAX_RANGE;
                        }
                    }
                } catch (Exception e) {
                    Logger.error(TAG, "adjustJsonMain", null, e);
                }

                // Inserted by converting to Double type.
                pJsonObject.put(key, value);
            } else {
                // other type is deleted because the numerical value cannot be set.
                removeKey.add(key);
            }
        }

        // Removal waits until the key iteration has finished, because removing entries while
        // iterating keys() would break the iterator.
        for (String key : removeKey) {
            pJsonObject.remove(key);
        }
    }

    /**
     * Runs the fetch decision off the calling thread. It owns the lazy preference setup and the
     * one-time restore, then either hands off to FetchConnectionTaskExecutor or ends the fetch at
     * once.
     */
    public static class FetchTaskExecutor extends AsyncTaskExecutor<Void, Void, Void> {

        private final Context mContext;

        public FetchTaskExecutor(Context pContext) {
            Logger.construct(TAG, "FetchTaskExecutor", this, pContext);
            mContext = pContext;
        }

        @Override
        public Void doInBackground(Void... pVoids) {
            Logger.enter(TAG, "FetchTaskExecutor.doInBackground", this);

            // This process is done for the first time after the process is started.
            if (sPreferences == null) {
                // The preferences are created here, so before the first task runs, getUri and the
                // preference read and write all see null.
                sPreferences = mContext.getSharedPreferences(
                        PreferencesConstants.STORE_NAME,
                        Context.MODE_PRIVATE);
            }

            // This check and clear are not locked. fetch() starts at most one task at a time,
            // which keeps the restore to a single run.
            if (sIsFirst) {
                sIsFirst = false;

                DATA_LOCK.lock();
                try {
                    // The previous data is restored from shared preferences.
                    readPreferences();

                    // Restoring the saved control value lets canSendEvent use the last fetched
                    // ratios before any network access.
                    if (!TextUtils.isEmpty(sJson)) {
                        try {
                            // Parse the json string saved in the shared preferences.
                            final JSONObject json = new JSONObject(sJson);

                            // created the control value.
                            final ControlValue o = new ControlValue(json);

                            // Debug log.
                            Logger.debug(TAG, "FetchTaskExecutor.doInBackground", new Object[]{o.toString()});

                            sControlValue = o;
                        } catch (Exception e) {
                            Logger.error(TAG, "FetchTaskExecutor.doInBackground", this, e);
                        }
                    }
                } finally {
                    DATA_LOCK.unlock();
                }
            }

            // Debug log.
            Logger.debug(TAG, "FetchTaskExecutor.doInBackground",
                    new Object[]{Utils.toDateString(new Date(sNextTime))});

            // A fetch happens only when no time is stored or the scheduled time has passed.
            // Otherwise the saved data stays in use.
            if (sNextTime == 0 || sNextTime <= System.currentTimeMillis()) {
                // Change period is over.
                final FetchConnectionTaskCallback fetchCallback =
                        (result, json) -> applyFetchResult(result, json);
                // sIsFetching stays true while this second task runs. applyFetchResult, reached
                // through the callback, calls fetchDone.
                new FetchConnectionTaskExecutor(getUri(), fetchCallback, mContext).execute();
            } else {
                // Change period is not over.
                fetchDone();
            }

            Logger.exit(TAG, "FetchTaskExecutor.doInBackground", this);
            return null;
        }

        /**
         * There are three outcomes. Success replaces the control value, enables sending and
         * schedules the next fetch by the new Interval. A failure with saved JSON keeps the old
         * data and retries in 1 day. A failure with nothing saved builds an all-default
         * ControlValue from {} and saves "{}" without enabling.
         */
        void applyFetchResult(boolean pResult, String pJson) {
            boolean ret = pResult;
            JSONObject json;
            if (pResult) {
                try {
                    json = adjustJson(
                            new JSONObject(pJson),
                            getPackageName(mContext));
                } catch (Exception e) {
                    Logger.error(TAG, "FetchTaskExecutor.doInBackground", this, e);
                    ret = false;
                    json = new JSONObject();
                }
            } else {
                json = new JSONObject();
            }

            // If the server connection fails,
            // set "Interval" field to 1day and keep set "JSON" unchanged in shared preference.
            ControlValue cValue = null;
            // A parse failure sets ret to false, so when earlier JSON exists it is handled like a
            // network failure.
            if (!ret && sJson != null) {
                // fetch failed.
                sNextTime = calcNextTime(DefaultConstants.INTERVAL);
            } else {
                // Fetched and parsed, or nothing saved yet.
                cValue = new ControlValue(json);

                // Debug log.
                Logger.debug(TAG, "FetchTaskExecutor.doInBackground", new Object[]{cValue.toString()});

                sNextTime = calcNextTime(cValue.mInterval);
                sJson = json.toString();
            }

            DATA_LOCK.lock();
            try {
                if (cValue != null) {
                    sControlValue = cValue;

                    // A failed first fetch still installs a default control value, but it does not
                    // enable sending.
                    if (ret) {
                        sIsEnabled = true;
                    }
                }

                // sNextTime and sJson are usually updated,
                // so the data is saved in the shared preferences.
                writePreferences();

                // SendEvent Control is performed at the decision of the first time after JSON update.
                sUserRandomNumber = null;
                // The draws are cleared after every result, so the new ratios are applied to fresh
                // draws.
                RANDOM_NUMBER_MAP.clear();
            } finally {
                DATA_LOCK.unlock();
            }

            fetchDone();
        }
    }

    /**
     * Performs the HTTP GET for the control JSON. There are up to six attempts, waiting 0, 1, 5,
     * 10, 30 and 45 seconds before each, or at most 91 seconds of waiting in total. A non-200
     * response is retried, just like an exception.
     */
    public static class FetchConnectionTaskExecutor extends AsyncTaskExecutor<Void, Void, Boolean> {
        private static final int RETRY_COUNT = 5;
        // Wait interval before retry.
        private static final long[] RETRY_INTERVALS = {
                0L, // first time.
                1000L,
                5000L,
                10000L,
                30000L,
                45000L,
        };

        private static final String REQUEST_METHOD = "GET";
        private static final String CONTENT_TYPE = "Content-Type";
        private static final String CONTENT_TYPE_JSON = "application/json";

        private final Uri mUri;
        private final FetchConnectionTaskCallback mCallback;
        private final Context mContext;

        /**
         * This stays empty unless a 200 response body is read, and it is passed to the callback
         * either way.
         */
        private String mJson = "";

        public FetchConnectionTaskExecutor(Uri pUri, FetchConnectionTaskCallback pCallback, Context pContext) {
            Logger.construct(TAG, "FetchConnectionTaskExecutor", this, pUri, pCallback, pContext);
            mUri = pUri;
            mCallback = pCallback;
            mContext = pContext;
        }

        @Override
        public Boolean doInBackground(Void... pVoids) {
            Logger.enter(TAG, "FetchConnectionTaskExecutor.doInBackground", this);

            boolean ret = false;

            InputStream inputStream = null;
            try {

                // The request is skipped, and the result is false, unless this Utils check on the
                // URL returns true.
                if (Utils.checkRevokedSsl(mContext, mUri.toString())) {
                    int responseCode = HttpURLConnection.HTTP_OK;
                    HttpURLConnection con = null;
                    // i runs from 0 to RETRY_COUNT inclusive, so RETRY_INTERVALS needs RETRY_COUNT
                    // + 1 entries.
                    for (int i = 0; i <= RETRY_COUNT; i++) {
                        long interval = RETRY_INTERVALS[i];
                        if (interval > 0) {
                            // Debug log.
                            Logger.debug(TAG, "FetchConnectionTaskExecutor.doInBackground",
                                    new Object[]{"Retry interval:" + interval});
                            try {
                                // An interrupted sleep is ignored, and the attempt goes ahead
                                // anyway.
                                Thread.sleep(interval);
                            } catch (Exception ignored) {
                                // Do nothing.
                            }
                        }

                        HttpURLConnection connection = null;
                        try {
                            connection = DefaultConnectionBuilder.INSTANCE.openConnection(mUri);
                            connection.setRequestMethod(REQUEST_METHOD);
                            connection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_JSON);
                            connection.setDoOutput(false);
                            connection.setDoInput(true);

                            responseCode = connection.getResponseCode();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                // Only a successful connection is kept.
                                con = connection;
                                break;
                            }
                            connection.disconnect();
                        } catch (Exception e) {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            // When the last attempt throws, the rethrow reaches the outer catch,
                            // which logs it and returns false.
                            if (i == RETRY_COUNT) {
                                // Last retry.
                                throw e;
                            }
                        }
                    }

                    // con is null when all six attempts got a non-200 response; the last code is
                    // logged.
                    if (con != null) {
                        inputStream = con.getInputStream();
                        mJson = Utils.readInputStream(inputStream);
                        ret = true;
                    } else {
                        // Debug log.
                        Logger.debug(TAG, "FetchConnectionTaskExecutor.doInBackground",
                                new Object[]{"responseCode=" + responseCode});
                    }
                } else {
                    // SSL revoke check fail.
                    Logger.debug(TAG, "FetchConnectionTaskExecutor.doInBackground",
                            new Object[]{"SSL revoked chekck error"});
                }
            } catch (Exception e) {
                Logger.error(TAG, "FetchConnectionTaskExecutor.doInBackground", this, e);
            } finally {
                Utils.closeQuietly(inputStream);
            }

            Logger.exit(TAG, "FetchConnectionTaskExecutor.doInBackground", this, ret);
            return ret;
        }

        @Override
        public void onPostExecute(Boolean pResult) {
            Logger.enter(TAG, "FetchConnectionTaskExecutor.onPostExecute", this, pResult);

            mCallback.onComplete(pResult, mJson);

            Logger.exit(TAG, "FetchConnectionTaskExecutor.onPostExecute", this);
        }
    }

    /**
     * pResult is true only when a 200 body was read. pJson is empty when pResult is false.
     */
    public interface FetchConnectionTaskCallback {
        void onComplete(boolean pResult, String pJson);
    }

    /**
     * These are the keys in the private preference store. KEY_FETCH_DESTINATION holds one of the
     * FetchDestination values and is only read here.
     */
    public static class PreferencesConstants {
        private static final String STORE_NAME = "event_sender_flow_control_inf";
        private static final String KEY_FETCH_DESTINATION = "select_fetch_value";
        private static final String KEY_JSON = "fetch_value";
        private static final String KEY_NEXT_TIME = "next_time";
        private static final String KEY_IS_ENABLED = "is_enabled";
        private static final String KEY_APP_TABLE_PACKAGE_NAME = "app_table_package_name";

        private PreferencesConstants() {
            // Do nothing.
        }
    }

    /**
     * The order of API_MAPS decides which group wins when the same key appears in more than one
     * group.
     */
    public static class JsonConstants {
        private static final String INTERVAL = "Interval";
        private static final String USER = "User";
        private static final String DEFAULT = "Default";
        private static final String[] API_MAPS = {"dac", "rpc", "common"};

        private JsonConstants() {
            // Do nothing.
        }
    }

    /**
     * INTERVAL is a number of days. CONTROL_VALUE of 1.0 means always send.
     */
    public static class DefaultConstants {
        private static final double INTERVAL = 1.0;
        private static final double CONTROL_VALUE = 1.0;

        private DefaultConstants() {
            // Do nothing.
        }
    }

    /**
     * The request URL is one base string followed by one file name.
     */
    public static class UriConstants {
        private static final String BUSINESS = "https://cache.flowcontrol.example/pub/static/authsdk/";
        private static final String BUSINESS_MAINT = "https://cache-maint.flowcontrol.example/pub/static/authsdk/";
        private static final String TEST_AMAZON_S3 = "https://flow-control-test.example/";
        private static final String FILE_NAME_DOCOMO_SERVICE = "Android_CarrierService_v24_40.json";
        private static final String FILE_NAME_OTHER_3RD = "Android_3rdParty_v24_40.json";

        private UriConstants() {
            // Do nothing.
        }
    }

    /**
     * These are the stored int values for the fetch destination. Any other value selects BUSINESS.
     */
    public static class FetchDestination {
        private static final int BUSINESS = 0;
        private static final int BUSINESS_MAINT = 1;
        private static final int TEST_AMAZON_S3 = 2;

        private FetchDestination() {
            // Do nothing.
        }
    }
}
