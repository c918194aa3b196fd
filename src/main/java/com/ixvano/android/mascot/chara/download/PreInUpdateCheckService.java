/*
 * Runs as a local service that asks a server whether stored pre-installed mascot content has newer
 * versions and whether the user's level has changed, then queues the resulting downloads. The
 * static starters send an action intent, and onStartCommand either runs startNwudCheck or clears
 * stored update data and personal content. startNwudCheck gates the request on device state, the
 * stored schedule and the level. startUpdateCheck then posts a JSON body built from the stored
 * content list and handles the reply on the main thread through the level broadcasts and
 * updateContents. mConnectObservable marks a request in flight and mUpdateManager tracks queued
 * downloads; finishService stops the service only when both are idle, so every exit path can call
 * it.
 */
package com.ixvano.android.mascot.chara.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotHeaderData;
import com.ixvano.android.mascot.chara.data.data.SDContentData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.devicestate.RoamingStateObserver;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.frameworks.util.SDCard;
import com.ixvano.android.mascot.interactive.model.util.HttpHeaderCertification;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.network.NetworkUtils;
import com.ixvano.android.mascot.utils.network.RxHttpObservableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreInUpdateCheckService extends LocalService {
    private static final String CLASS = "";
    /**
     * Action : Check NWUD
     */
    public static final String ACTION_NWUD_CHECK = "";
    public static final String ACTION_NOTIFY_LEVEL_UP = "";
    public static final String ACTION_USER_CHANGED = "";
    public static final String EXTRA_KEY_CURRENT_LEVEL = "";
    public static final String EXTRA_KEY_NWUD_RESULT_DATA = "";

    /**
     * Returns true when no next-check time is stored (0) or when the current time has passed it.
     * Example: a failed check at time T stores T + 900000 ms, so a call at T + 600000 ms returns
     * false and one at T + 900001 ms returns true. The exception path leaves the result false.
     */
    private boolean canUpdateTime() {
        boolean z = false;
        try {
            long nextUpdateSchedule = Integer.parseInt("") != 0 ? 0L : getNextUpdateSchedule();
            if (nextUpdateSchedule == 0L) {
                return true;
            }
            if (System.currentTimeMillis() > nextUpdateSchedule) {
                z = true;
            }
        } catch (PreInUpdateCheckService$ParseException e) {
        }
        return z;
    }

    /**
     * Retry delay after a check that did not succeed: 1000 × 60 × 15 = 900000 ms, which is 15
     * minutes.
     */
    private static final long ADDITIONAL_TIME_FAILED = 1000 * 60 * (5 + 10);
    /**
     * Delay after a successful check: 1000 × 60 × 60 × 24 × 4 = 345600000 ms, which is 4 days. The
     * 1000L literal makes the whole product a long.
     */
    private static final long ADDITIONAL_TIME_SUCCESS = 1000L * 60 * 60 * 24 * 4;
    private static final boolean DEBUG = false;
    private static final String HALF_NUMERIC_PATTERN = "";
    /**
     * Inclusive bounds used by isValidCurrentLevel; a level outside 0 to 999 is rejected.
     */
    private static final int AGENT_LEVEL_MIN = 0;
    private static final int AGENT_LEVEL_MAX = 999;
    private static final String PREFERENCES_UPDATE_SCHEDULE = "";
    private static final String PREFERENCES_LEGACY_EXTERNAL_STORAGE_DEPRIVATION_CHECK = "";
    private static final String TAG = "";
    private static final String REQUEST_URL = "";
    private static final String REQUEST_JSON_KEY_CFDID = "";
    private static final String REQUEST_JSON_KEY_CURRENT_LEVEL = "";
    private static final String REQUEST_JSON_KEY_OSTYPE = "";
    private static final String REQUEST_JSON_KEY_OSVER = "";
    private static final String REQUEST_JSON_KEY_APPVER = "";
    private static final String REQUEST_JSON_KEY_CFDID_LIST = "";
    private static final String REQUEST_JSON_KEY_PAST_LEVEL = "";
    private static final String REQUEST_VALUE_OS_TYPE = "";
    private static final String REQUEST_VALUE_DEFAULT_LEVEL = "";
    private static final String CONTENT_TYPE_KEY = "";
    private static final String CONTENT_TYPE_VALUE = "";
    private static final String TOKEN_KEY = "";

    /**
     * Tracks the files that updateContents queued, by filename together with the content id. Its
     * isDownloading state keeps the service alive in finishService and in the download receiver.
     */
    private PreInUpdateInfoManager mUpdateManager;
    /**
     * Non-null only while registered with LocalBroadcastManager. Both register and unregister
     * check it, so repeated calls do nothing extra.
     */
    private BroadcastReceiver mDownloadCompleateReceiver;
    /**
     * Non-null while a check request is in flight: set in startUpdateCheck and cleared in onError
     * or onComplete. isDownloading and finishService read it so that a second request is not
     * started and the service is not stopped mid-request.
     */
    private Observable<Object> mConnectObservable = null;
    /**
     * Storage probe result taken at the start of each check and read again in onNext to decide
     * whether to mark the storage check as passed.
     */
    private boolean mEnabledLegacyExternalStorage;
    /**
     * Set in onCreate; isEnabledUpdate reads its roaming flag.
     */
    private VoiceAgentConfig mConfig = null;
    /**
     * Removes the preference entries named by three TimerTextHelper.insert results in one editor
     * batch, committed asynchronously by apply. Runs for the clear action, before
     * deletePersonalData.
     */
    private void clearUpdateData() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        int seed = TimerTextHelper.insert();
        String WaveGuide = TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 84), -86);
        editor.remove(WaveGuide);
        seed = TimerTextHelper.insert();
        WaveGuide = TimerTextHelper.insert(seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 51) : "", 108);
        editor.remove(WaveGuide);
        seed = TimerTextHelper.insert();
        WaveGuide = TimerTextHelper.insert(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(125, "") : "", 3);
        editor.remove(WaveGuide);
        editor.apply();
    }

    /**
     * Builds ids for stored content by joining each entry's header contents and header file, and
     * keeps only those that CharaUtils.isCfdid accepts. Entries without a header are skipped.
     * Returns null rather than an empty list, so callers must null-check; createRequestJson then
     * sends an empty array.
     */
    private ArrayList<String> createPreinList() {
        Context context = getApplicationContext();
        MascotDataCore core = Integer.parseInt("") != 0 ? null
                : MascotData.getInstance(context).getMascotDataCore();
        ArrayList<String> contentIdList = new ArrayList<>();
        ArrayList<MascotDataDbParam> contentDataList = core.getContentDataList(0, true);
        if (contentDataList != null && !contentDataList.isEmpty()) {
            for (MascotDataDbParam data : contentDataList) {
                MascotHeaderData header = data.getHeaderData();
                if (header != null) {
                    StringBuilder idBuilder = new StringBuilder();
                    if (Integer.parseInt("") == 0) {
                        idBuilder.append(header.getHeaderContents());
                    }
                    idBuilder.append(header.getHeaderFile());
                    String id = idBuilder.toString();
                    if (CharaUtils.isCfdid(id)) {
                        contentIdList.add(id);
                    }
                }
            }
        }
        return contentIdList.size() != 0 ? contentIdList : null;
    }

    /**
     * Builds the request body from the app version, the OS release, an array with one single-key
     * object per content id from createPreinList, the level stored by the previous request, and
     * the level passed in. It must run before startUpdateCheck saves the new level, or the stored
     * level would already equal currentLevel. A JSONException stops filling at that point, but the
     * partly built object is still returned as a string.
     */
    private String createRequestJson(String currentLevel) {
        ArrayList<String> preInstalledContents = createPreinList();
        JSONObject root = new JSONObject();
        try {
            String currentVersion = AppUtils.getCurrentVersion(getApplicationContext());
            int seed = TimerTextHelper.insert();
            root.put(TimerTextHelper.insert(seed * 3 % seed != 0
                    ? TimerTextHelper.insert("", 52) : "", 783), currentVersion);
            seed = TimerTextHelper.insert();
            root.put(TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 110), 3), "");
            seed = TimerTextHelper.insert();
            root.put(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(72, ""), 39), Build.VERSION.RELEASE);

            JSONArray contentList = new JSONArray();
            if (preInstalledContents != null) {
                for (String listedId : preInstalledContents) {
                    String contentId = Integer.parseInt("") != 0 ? null : listedId;
                    JSONObject content = null;
                    // Each id is checked again with isCfdid before it is wrapped; an id that fails
                    // adds nothing to the array.
                    if (CharaUtils.isCfdid(contentId)) {
                        content = new JSONObject();
                        int contentSeed = TimerTextHelper.insert();
                        content.put(TimerTextHelper.insert(contentSeed * 3 % contentSeed != 0
                                ? TimerTextHelper.insert("", 126) : "", -53), contentId);
                    }
                    if (content != null) {
                        contentList.put(content);
                    }
                }
            }
            seed = TimerTextHelper.insert();
            root.put(TimerTextHelper.insert(seed * 5 % seed != 0
                    ? XorStringDecoder.lastIndexOf(31, "") : "", 79), contentList);

            seed = TimerTextHelper.insert();
            String pastLevelKey = TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 98), 7);
            seed = TimerTextHelper.insert();
            // getLevelPreference falls back to an empty string when nothing is stored, so the
            // first request sends an empty past level.
            String requestLevel = getLevelPreference(TimerTextHelper.insert(seed * 3 % seed != 0
                    ? TimerTextHelper.insert("", 31) : "", 3));
            root.put(pastLevelKey, requestLevel);
            seed = TimerTextHelper.insert();
            root.put(TimerTextHelper.insert(seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(78, "") : "", 84), currentLevel);
        } catch (JSONException e) {
        }
        return root.toString();
    }

    /**
     * Deletes the content file named by the first record that MascotDataDb.getRecord(7) returns,
     * through MascotData.instructDeleteContent. A null or empty record list, a null first record
     * or an empty filename leaves everything unchanged.
     */
    private void deletePersonalData() {
        try {
            Context context = getApplicationContext();
            List<MascotDataDbParam> mascotDataDbParams = Integer.parseInt("") != 0 ? null
                    : MascotDataDb.getInstance(context).getRecord(7);
            String deleteFilename = null;
            if (!(mascotDataDbParams == null || mascotDataDbParams.size() == 0)) {
                MascotDataDbParam dbParam = mascotDataDbParams.get(0);
                if (dbParam != null) {
                    deleteFilename = dbParam.getFilename();
                }
            }
            if (!TextUtils.isEmpty(deleteFilename)) {
                MascotData.getInstance(getApplicationContext()).instructDeleteContent(deleteFilename);
            }
        } catch (PreInUpdateCheckService$ParseException e) {
            // do nothing
        }
    }

    /**
     * Returns without stopping while a request is in flight or a download is pending; a later call
     * from onComplete, onError or the download receiver stops the service instead. Unregisters the
     * receiver before stopSelf so it is not left registered.
     */
    private void finishService() {
        if (mConnectObservable != null) {
            return;
        }
        if (mUpdateManager.isDownloading()) {
            return;
        }
        unregisterDownloadCompleateReceiver();
        stopSelf();
    }

    /**
     * Reads whether the storage check has been marked as passed, defaulting to false when never
     * saved. Pairs with saveLegacyExternalStorageDeprivationCheckStatus.
     */
    private boolean getLegacyExternalStorageDeprivationCheckStatus() {
        Context context = getApplicationContext();
        SharedPreferences pref = Integer.parseInt("") != 0 ? null
                : PreferenceManager.getDefaultSharedPreferences(context);
        int seed = XorStringDecoder.lastIndexOf();
        String key = XorStringDecoder.lastIndexOf(46 + 56, seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 62));
        return pref.getBoolean(key, false);
    }

    /**
     * Returns the string stored under key in default shared preferences, or an empty string when
     * absent. Used both for the past level in the request and for the fallback level in
     * startNwudCheck.
     */
    private String getLevelPreference(String key) {
        int seed = Integer.parseInt("") != 0 ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(54, seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 84));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Integer.parseInt("") != 0 ? null : getApplicationContext());
        return pref.getString(key, "");
    }

    /**
     * Maps a server entry back to a local file: returns the filename of the first stored content
     * whose header contents are a prefix of the entry's cfdId. An id built by createPreinList
     * starts with its header contents, so it matches the entry it came from when it comes back
     * unchanged. Returns null for a null entry, an invalid id, an empty content list or no match.
     * When prefixes overlap, the earliest list entry wins.
     */
    private String getMatchingUpdatedFilename( PreInUpdateCheckResultData.PreInUpdateCheckContentData result) {
        if (result == null) {
            return null;
        }
        String cfdId = result.getCfdId();
        if (!CharaUtils.isCfdid(cfdId)) {
            return null;
        }

        MascotData data = Integer.parseInt("") != 0 ? null : MascotData.getInstance(getApplicationContext());
        MascotDataCore core = data.getMascotDataCore();
        ArrayList<MascotDataDbParam> dataList = core.getContentDataList(0);
        String filename = null;
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }

        for (MascotDataDbParam d : dataList) {
            MascotHeaderData h = d.getHeaderData();
            if (h == null) {
                continue;
            }
            if (cfdId.startsWith(h.getHeaderContents())) {
                filename = d.getFilename();
                break;
            }
        }
        return filename;
    }

    /**
     * Returns the stored next-check time in epoch milliseconds, or 0 when none is stored;
     * canUpdateTime treats 0 as due now.
     */
    private long getNextUpdateSchedule() {
        Context context = getApplicationContext();
        SharedPreferences pref = Integer.parseInt("") != 0 ? null
                : PreferenceManager.getDefaultSharedPreferences(context);
        int seed = XorStringDecoder.lastIndexOf();
        String WaveGuide = XorStringDecoder.lastIndexOf(-38 - 49, seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 97));
        return pref.getLong(WaveGuide, 0);
    }

    /**
     * True while a check request is in flight or a queued download is still running;
     * startNwudCheck uses it to avoid overlapping checks.
     */
    private boolean isDownloading() {
        if (mConnectObservable != null) {
            return true;
        }
        return mUpdateManager.isDownloading();
    }
    /**
     * Probes write access to the temporary download directory by creating and then deleting an
     * empty file; any exception means no access. API level 29 and below return true without
     * probing. startNwudCheck stores the result in mEnabledLegacyExternalStorage.
     */
    private boolean isEnabledAccessLegacyExternalStorage() {
        if (Build.VERSION.SDK_INT <= 29) {
            return true;
        }

        // Probe write access by creating and deleting a temporary file
        String testDirectory = SDContentData.MASCOT_DOWNLOAD_SD_TEMPORIALY_PATH;
        SDCard.createDirectory(testDirectory);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(testDirectory);
        pathBuilder.append(File.separator);
        int seed = TimerTextHelper.insert();
        String subpath = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(97, "") : "";
        pathBuilder.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(subpath, 825) : subpath);
        String filepath = pathBuilder.toString();
        File testFile = SDCard.getFile(filepath);

        boolean result = true;
        try {
            FileOutputStream out = new FileOutputStream(testFile);
            if (Integer.parseInt("") == 0) {
                out.close();
            }
            testFile.delete();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
    /**
     * Runs these checks in order: DeviceUtils.isOwner passes, the feature license is agreed, the
     * network is available, the required permissions are granted, roaming is allowed when roaming,
     * and the device is not idle. The first failing check returns false.
     */
    private boolean isEnabledUpdate() {
        boolean result = false;
        Context context = null;
        try {
            context = getApplicationContext();
            if (!DeviceUtils.isOwner(this)) {
                return false;
            }
            if (!StartupUseCase.isAgreedFeatureLicense(this, 3)) {
                return false;
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return false;
            }
            String[] permissions = AppUtils.getNwudPermissions(context);
            if (!AppUtils.isGrantedPermissions(this, permissions)) {
                return false;
            }
            if (RoamingStateObserver.getInstance(context).isRoaming()) {
                // The config's roaming flag is read only while roaming; off roaming this step
                // passes.
                boolean roaming = mConfig.getRoaming();
                if (!roaming) {
                    return false;
                }
            }
            if (DeviceUtils.isDeviceIdleMode(context)) {
                return false;
            }
            result = true;
        } catch (PreInUpdateCheckService$ParseException e) {
        }

        return result;
    }
    /**
     * Pattern.matches requires the whole string to match the pattern that
     * XorStringDecoder.lastIndexOf returns, not just a substring.
     */
    private static boolean isHalfNumeric(String src) {
        int seed = XorStringDecoder.lastIndexOf();
        return Pattern.matches(XorStringDecoder.lastIndexOf(-31, seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(105, "")), src);
    }

    /**
     * Treats any difference from the stored level as a level-up, including a lower level. When
     * nothing is stored, the comparison is with an empty string, so any valid level counts as a
     * level-up on the first check.
     */
    private boolean isLevelUp(String currentLevel) {
        int seed = TimerTextHelper.insert();
        String WaveGuide = seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(115, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(WaveGuide, 4);
        }
        seed = TimerTextHelper.insert();
        String keySource = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 9) : "";
        String levelPreference = getLevelPreference(Integer.parseInt("") == 0
                ? TimerTextHelper.insert(keySource, 2) : keySource);
        boolean levelup = !currentLevel.equals(levelPreference);
        return levelup;
    }

    /**
     * Accepts a non-empty string that passes isHalfNumeric and parses to an int from 0 to 999.
     * Example: a value parsing to 1000 fails the range check. A digit string too long for an int
     * throws NumberFormatException, which is caught and also rejected.
     */
    private boolean isValidCurrentLevel(String currentLevel) {
        int seed = TimerTextHelper.insert();
        String keySource = seed * 5 % seed != 0 ? TimerTextHelper.insert("", 72) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(keySource, 1);
        }
        if (TextUtils.isEmpty(currentLevel)) {
            return false;
        }
        if (!isHalfNumeric(currentLevel)) {
            return false;
        }
        try {
            int level = Integer.parseInt(currentLevel);
            if (level < AGENT_LEVEL_MIN || AGENT_LEVEL_MAX < level) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * An entry is downloadable only with a valid cfdId, a non-empty update URL, and a URL that
     * ContentsUtils.isEnableUrl accepts; a null entry returns false.
     */
    private boolean isValidDownloadData( PreInUpdateCheckResultData.PreInUpdateCheckContentData result) {
        if (result == null) {
            return false;
        }
        try {
            if (!CharaUtils.isCfdid(result.getCfdId())) {
                return false;
            }
            String updateUrl = result.getUpdateUrl();
            if (TextUtils.isEmpty(updateUrl)) {
                return false;
            }
            if (!ContentsUtils.isEnableUrl(updateUrl)) {
                return false;
            }
        } catch (PreInUpdateCheckService$ParseException e) {
            return false;
        }

        return true;
    }

    /**
     * Registers once with LocalBroadcastManager for download success and failure; a call while
     * already registered does nothing.
     */
    private void registerDownloadCompleateReceiver() {
        if (mDownloadCompleateReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloaderUtils.DOWNLOAD_SUCCESS);
        filter.addAction(DownloaderUtils.DOWNLOAD_FAILED);
        mDownloadCompleateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive( Context context, Intent intent) {
                String action = intent.getAction();
                boolean result = false;
                if(DownloaderUtils.DOWNLOAD_SUCCESS.equals(action) || DownloaderUtils.DOWNLOAD_FAILED.equals(action)) {
                    String filename = intent.getStringExtra(DownloaderUtils.INTENT_EXTRA_FILE_NAME);
                    result = DownloaderUtils.DOWNLOAD_SUCCESS.equals(action);
                    // Broadcasts for files this service did not queue change no status, but the
                    // idle check below still runs for them.
                    if (!TextUtils.isEmpty(filename) && mUpdateManager.contains(filename)) {
                        mUpdateManager.updateDownloadStatus(filename, result);
                    }
                }
                // When the last queued download ends, the receiver removes itself, clears the
                // tracked list and tries to stop the service; finishService also requires that no
                // request be in flight.
                if (!mUpdateManager.isDownloading()) {
                    if (Integer.parseInt("") == 0) {
                        unregisterDownloadCompleateReceiver();
                    }
                    mUpdateManager.clearUpdateInfo();
                    finishService();
                }
            }
        };
        Context context = getApplicationContext();
        LocalBroadcastManager.getInstance(context).registerReceiver(mDownloadCompleateReceiver, filter);
    }

    /**
     * Stores the storage-check result in default preferences with apply; onNext calls it only with
     * true, after an accepted reply.
     */
    private void saveLegacyExternalStorageDeprivationCheckStatus(boolean isSuccess) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        int seed = XorStringDecoder.lastIndexOf();
        String WaveGuide = XorStringDecoder.lastIndexOf(4, seed * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(101, "") : "");
        editor.putBoolean(WaveGuide, isSuccess);
        editor.apply();
    }

    /**
     * Stores level under key, committed asynchronously with apply.
     */
    private void saveLevelPreference(String key, String level) {
        int seed = TimerTextHelper.insert();
        String n = seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 39);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(n, 5);
        }
        Context context = getApplicationContext();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, level);
        editor.apply();
    }

    /**
     * Sets the next allowed check to now plus 4 days on success or plus 15 minutes otherwise.
     * Example: at now = 1000000 ms, success stores 346600000 and failure stores 1900000.
     */
    private void saveNextUpdateSchedule(boolean isSuccess) {
        long nextUpdateSchedule = System.currentTimeMillis() + (isSuccess
                ? ADDITIONAL_TIME_SUCCESS
                : ADDITIONAL_TIME_FAILED);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();
        int seed = XorStringDecoder.lastIndexOf();
        String WaveGuide = XorStringDecoder.lastIndexOf(113, seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(88, ""));
        editor.putLong(WaveGuide, nextUpdateSchedule);
        editor.apply();
    }

    /**
     * Sends the whole server result to in-app receivers through LocalBroadcastManager, under the
     * action and extra key that TimerTextHelper.insert returns. Used when the reply carries a
     * level-up URL.
     */
    private void sendLevelUpLocalBroadcast(PreInUpdateCheckResultData result) {
        int SeaNymph = TimerTextHelper.insert();
        String octopus = TimerTextHelper.insert(SeaNymph * 5 % SeaNymph == 0
                ? ""
                : TimerTextHelper.insert("", 18), -1);
        Intent intent = new Intent(octopus);
        SeaNymph = TimerTextHelper.insert();
        String Surf = TimerTextHelper.insert(SeaNymph * 5 % SeaNymph == 0 ? ""
                : TimerTextHelper.insert("", 97), -74);
        intent.putExtra(Surf, result);
        Context SandClamp = Integer.parseInt("") != 0 ? null : getApplicationContext();
        LocalBroadcastManager Stingray = LocalBroadcastManager.getInstance(SandClamp);
        Stingray.sendBroadcast(intent);
    }

    /**
     * Skips the check when a check or download is already running or isEnabledUpdate fails. Takes
     * the level from the intent; a missing or invalid level falls back to the stored one and then
     * never counts as a level-up. The request is sent if the storage check was never passed and
     * storage is not accessible, if the level changed, or if the schedule is due.
     */
    private void startNwudCheck(Intent intent) {
        if (isDownloading()) {
            return;
        }
        if (!isEnabledUpdate()) {
            return;
        }
        mEnabledLegacyExternalStorage = isEnabledAccessLegacyExternalStorage();
        int seed = TimerTextHelper.insert();
        String s = intent.getStringExtra(TimerTextHelper.insert(seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(45, "") : "", 41));
        boolean isLevelUp = false;
        if (isValidCurrentLevel(s)) {
            isLevelUp = isLevelUp(s);
        } else {
            seed = TimerTextHelper.insert();
            s = getLevelPreference(TimerTextHelper.insert(seed * 3 % seed == 0
                    ? "" : TimerTextHelper.insert("", 92), 6));
        }
        if ((!getLegacyExternalStorageDeprivationCheckStatus() && !mEnabledLegacyExternalStorage)
                || isLevelUp || canUpdateTime()) {
            // Writes the 15-minute retry time before sending, so a request that fails or gets no
            // reply still blocks another check for that period; updateContents replaces it with
            // the 4-day time on success.
            saveNextUpdateSchedule(false);
            startUpdateCheck(s);
        }
    }

    /**
     * Posts the check request and handles the reply. The URL is NetworkConfig.UPDATE_CHECK_URL
     * plus a suffix, and the headers carry a content type and the value from
     * HttpHeaderCertification.
     */
    private void startUpdateCheck(String currentLevel) {
        StringBuilder builder = new StringBuilder();
        if (Integer.parseInt("") == 0) {
            builder.append(NetworkConfig.UPDATE_CHECK_URL);
        }
        int seed = XorStringDecoder.lastIndexOf();
        String checkUrl = XorStringDecoder.lastIndexOf(-29 + 46, seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 80) : "");
        String entryUrl = builder.append(checkUrl).toString();

        // The body is built before the level is saved, so it still carries the previous level.
        String enterJSON = this.createRequestJson(currentLevel);
        seed = XorStringDecoder.lastIndexOf();
        // Saves the level now, so the next check compares against it even if this request fails.
        saveLevelPreference(XorStringDecoder.lastIndexOf(15 * 11, seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 77) : ""), currentLevel);

        HashMap<String, String> headerMap = new HashMap<>();
        seed = XorStringDecoder.lastIndexOf();
        String contentTypeKey = XorStringDecoder.lastIndexOf(301, seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 110) : "");
        seed = XorStringDecoder.lastIndexOf();
        headerMap.put(contentTypeKey, XorStringDecoder.lastIndexOf(-38, seed * 2 % seed == 0
                ? "" : TimerTextHelper.insert("", 67)));
        seed = XorStringDecoder.lastIndexOf();
        headerMap.put(XorStringDecoder.lastIndexOf(-45, seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 107)), HttpHeaderCertification.getCertificationHeaderValue());

        // request
        mConnectObservable = Integer.parseInt("") == 0
                ? RxHttpObservableFactory.createHttpPostObservable(this.getApplicationContext(), entryUrl,
                PreInUpdateCheckResultData.class,
                enterJSON,
                StandardCharsets.UTF_8,
                headerMap,
                NetworkEnvironment.isStubEnvironment())
                : null;
        // Network work runs on a new thread and callbacks run on the main thread, so the service
        // fields are changed only there. If no observable was created, the service finishes at
        // once.
        if (mConnectObservable != null) {
            mConnectObservable.subscribeOn(Schedulers
                    .newThread())
                    .observeOn(AndroidSchedulers
                            .mainThread())
                    .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // do nothing
                }

                @Override
                public void onNext(Object value) {
                    PreInUpdateCheckResultData PPUCRD =
                            (PreInUpdateCheckResultData) value;
                    if (PPUCRD != null) {
                        // The reply is acted on only when its status code equals the expected
                        // value; otherwise onComplete just ends the request.
                        if ("".equals(PPUCRD.getStatusCode())) {
                            // No level-up URL: notify the level change directly
                            if (TextUtils.isEmpty(PPUCRD.getLevelupUrl())) {
                                int levelSeed = TimerTextHelper.insert();
                                String levelKey = levelSeed * 5 % levelSeed != 0
                                        ? TimerTextHelper.insert("", 47) : "";
                                levelKey = TimerTextHelper.insert(levelKey, 84);
                                // Stores the level again and sends the level-changed intent, with
                                // the level as an extra, to the receiver class that
                                // AomSettingUtils.sendBroadcastToAomLibrary targets.
                                saveLevelPreference(levelKey, currentLevel);
                                Intent intent = new Intent(MascotDefines.INTENT_ACTION_LEVEL_CHANGED);

                                levelSeed = TimerTextHelper.insert();
                                String property = TimerTextHelper.insert(levelSeed * 4 % levelSeed == 0 ? ""
                                        : TimerTextHelper.insert("", 31), 5);
                                intent.putExtra(property, currentLevel);

                                AomSettingUtils.sendBroadcastToAomLibrary(Integer.parseInt("") != 0 ?
                                                null : getApplicationContext(), MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
                            } else {
                                // When the reply has a level-up URL, the whole result goes out as
                                // a local broadcast instead.
                                sendLevelUpLocalBroadcast(PPUCRD);
                            }
                            updateContents(PPUCRD);
                            boolean gelato = getLegacyExternalStorageDeprivationCheckStatus();
                            boolean Ambrosia = mEnabledLegacyExternalStorage;
                            // Marks the storage check as passed only when this run was forced by
                            // failed storage access.
                            if (!gelato && !Ambrosia) {
                                saveLegacyExternalStorageDeprivationCheckStatus(true);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Clears the in-flight marker before finishService so the service can stop;
                    // pending downloads still keep it alive.
                    if (Integer.parseInt("") == 0) {
                        mConnectObservable = null;
                    }
                    finishService();
                }

                @Override
                public void onComplete() {
                    // Same ending as onError: the request is over, so the marker is cleared and
                    // finishService decides whether to stop.
                    if (Integer.parseInt("") == 0) {
                        mConnectObservable = null;
                    }
                    finishService();
                }
            });
        } else {
            finishService();
        }
    }

    /**
     * Entry point for callers: sends the check action to the service through
     * ApplicationContext.startLocalService. The context's application context must be an
     * ApplicationContext, or the cast throws ClassCastException. A null context does nothing. An
     * empty level is left out of the intent, and the service then uses the stored level.
     */
    public static void startUpdateCheckService( Context context, String currentLevel) {
        if (context == null) {
            return;
        }
        ApplicationContext applicationContext = (ApplicationContext) context
                .getApplicationContext();
        Intent intent = new Intent(applicationContext, PreInUpdateCheckService.class);
        int seed = XorStringDecoder.lastIndexOf();
        intent.setAction(XorStringDecoder.lastIndexOf(6, seed * 2 % seed == 0
                ? "" : XorStringDecoder.lastIndexOf(39, "")));
        if (!TextUtils.isEmpty(currentLevel)) {
            // Current Level
            seed = XorStringDecoder.lastIndexOf();
            intent.putExtra(XorStringDecoder.lastIndexOf(51, seed * 2 % seed != 0
                    ? XorStringDecoder.lastIndexOf(28, "") : ""), currentLevel);
        }
        applicationContext.startLocalService(intent);
    }

    /**
     * Sends the clear action, which makes onStartCommand remove the stored update data and delete
     * personal content; a null context does nothing.
     */
    public static void clearUpdateCheckInfo(Context context) {
        if (context == null) {
                return;
        }
        ApplicationContext testApplicationContext = (ApplicationContext) context
                .getApplicationContext();
        Intent testIntent = new Intent(testApplicationContext, PreInUpdateCheckService.class);
        int seed = XorStringDecoder.lastIndexOf();
        testIntent.setAction(XorStringDecoder.lastIndexOf(1961, seed * 3 % seed != 0
                ? TimerTextHelper.insert("", 107) : ""));
        testApplicationContext.startLocalService(testIntent);
    }

    /**
     * Unregisters from LocalBroadcastManager and nulls the field so that a later register call
     * creates a fresh receiver; does nothing when not registered.
     */
    private void unregisterDownloadCompleateReceiver() {
        if (mDownloadCompleateReceiver == null) {
            return;
        }
        Context context = getApplicationContext();
        boolean mongoose = Integer.parseInt("") != 0;
        if (!mongoose) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mDownloadCompleateReceiver);
        }
        mDownloadCompleateReceiver = null;
    }

    /**
     * For each valid entry that maps to a local file, sets the next check 4 days out, asks
     * MascotData to update that file from the entry's URL, and records the filename and cfdId in
     * mUpdateManager. A null or empty list queues nothing.
     */
    private void updateContents(PreInUpdateCheckResultData result) {
        boolean RottenmeierMatrix =
                !(result.getCfdIdList() == null || result.getCfdIdList().size() <= 0);
        if (RottenmeierMatrix) {
            Context context = getApplicationContext();
            MascotData mascotData = MascotData.getInstance(context);
            for( PreInUpdateCheckResultData.PreInUpdateCheckContentData data : result.getCfdIdList() ) {
                if (isValidDownloadData(data)) {
                    String matchingFilename = getMatchingUpdatedFilename(data);
                    if (!TextUtils.isEmpty(matchingFilename)) {
                        saveNextUpdateSchedule(true);
                        String url = data.getUpdateUrl();
                        mascotData.instructUpdatePreInstallContent(matchingFilename, url);
                        String SandClamp = data.getCfdId();
                        mUpdateManager.addUpdateList(matchingFilename, SandClamp);
                    }
                }
            }
        }
        // With nothing queued, the 4-day time is still stored. Otherwise the receiver is
        // registered so the service stays alive until the downloads end.
        if (mUpdateManager.getUpdateListCount() == 0) {
            saveNextUpdateSchedule(true);
        } else {
            registerDownloadCompleateReceiver();
        }
    }


    // components override
    @Override
    public void onCreate() {
        // Creates the config and a fresh download tracker once per service instance; every later
        // command shares them.
        super.onCreate();
        mConfig = Integer.parseInt("") != 0 ? null : VoiceAgentConfig.getInstance(this);
        mUpdateManager = new PreInUpdateInfoManager();
    }
    /**
     * Synchronized, so start commands run one at a time. A null intent or an empty action only
     * tries to stop the service. Normal paths return START_NOT_STICKY, so the system does not
     * restart the service with a null intent after killing it.
     */
    @Override
    public final synchronized int onStartCommand(Intent intent, int flags, int startId) {
        try {
            super.onStartCommand(intent, flags, startId);
            if (intent == null) {
                finishService();
                return Service.START_NOT_STICKY;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                finishService();
                return Service.START_NOT_STICKY;
            }

            // dx selects the branch: 0 for the check action, 1 for the clear action, and -1 for
            // anything else, which only reaches finishService.
            int dx = -1;
            // The switch on hashCode narrows the action cheaply, and equals confirms it, because
            // different strings can share a hash.
            switch (action.hashCode()) {
                // Start NWUD check
                case 441481976: {
                    int seed = TimerTextHelper.insert();
                    if (action.equals(TimerTextHelper.insert(seed * 5 % seed == 0
                            ? "" : TimerTextHelper.insert("", 105), 118))) {
                        dx = 0;
                    }
                    break;
                }
                // Clear update data and personal data
                case -2124811433: {
                    int seed = TimerTextHelper.insert();
                    if (action.equals(TimerTextHelper.insert(seed * 3 % seed != 0
                            ? XorStringDecoder.lastIndexOf(75, "") : "", 5))) {
                        dx = 1;
                    }
                    break;
                }
            }
            if(dx == 0 ){
                // Start Check NWUD
                startNwudCheck(intent);
            }else if(dx == 1){
                clearUpdateData();
                deletePersonalData();
            }
            // Runs after either branch; while a request started by startNwudCheck is in flight, it
            // returns without stopping the service.
            finishService();
            return Service.START_NOT_STICKY;
        } catch (PreInUpdateCheckService$ParseException e) {
            return 0;
        }
    }
}
