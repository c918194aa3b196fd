/*
 * Base for sync managers. As an ADID observer it keeps the latest advertising ID and status,
 * starting in Wait. It decides whether a sync is needed by comparing that ID and the current app
 * version with the pair saved in the default SharedPreferences. Subclasses save the pair after a
 * successful sync and clear it on opt-out. The preference keys are static and the default
 * preferences are shared, so every subclass reads and writes the same saved pair.
 */
package jp.fensavia.android.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.co.d2c.sdk.DSCheckSyncListener;
import jp.fensavia.android.DSUserAgentLocator;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.manager.DSAdidManager.DSAdidManagerStatus;
import jp.fensavia.android.manager.DSAdidObserver;

public abstract class DSAbstractSyncManager implements DSAdidObserver {

    private static final String TAG = "DSAbstractSyncManager";

    private static final String DAISY_SAVE_ADID = "DAISY_ADID";
    private static final String DAISY_SAVE_APP_VERSION = "DAISY_APP_VERSION";

    protected String adid;
    /**
     * Written under the instance lock in update, and DSACIDSyncManager waits while this is Wait or
     * Loading.
     */
    protected DSAdidManagerStatus status;

    public DSAbstractSyncManager() {
        this.status = DSAdidManagerStatus.Wait;
    }

    @Override
    public synchronized void update(String adid, Context context, DSAdidManagerStatus status) {
        this.adid = adid;
        this.status = status;
    }

    public void checkSync(final Context context, final DSCheckSyncListener listener) {
        boolean isAdmin = false;

        // Both checks compare against the saved pair, and the listener is called on this thread
        // before checkSync returns.
        if (hasADIDUpdated(context) || hasAppVersionUpdated(context)) {
            isAdmin = true;
        }

        listener.onCompletion(isAdmin);
    }

    /**
     * 保存されているバージョンと現在のバージョンを比較する。
     * defaultがはいっているのは新規ユーザがこのインターフェースを通過すると考えられる。
     *
     * @return true 変更 , false 変更されていないとみなす
     */
    protected boolean hasAppVersionUpdated(Context context) {
        DSUserAgentLocator locator = DSUserAgentLocator.getInstance(context);
        String nowVersion = locator.getAppVersion();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String appVersion = sp.getString(DAISY_SAVE_APP_VERSION, null);

        LogUtil.Logcatd(TAG, "ApplicationVersion:" + appVersion);
        LogUtil.Logcatd(TAG, "CurrentApplicationVersion:" + nowVersion);

        if (appVersion == null) {
            return true;
        }

        // Example: a saved 1.2 against a current 1.3 counts as an update.
        if (!appVersion.equals(nowVersion)) {
            return true;
        }

        return false;
    }

    /**
     * ADIDの状態確認<br>
     * 保存されてあるADIDと現在のADIDを比較する。
     *
     * @return true 変更 , false 変更されていないとみなす
     */
    protected boolean hasADIDUpdated(Context context) {
        String nowAdid = this.adid;
        String saveAdid = getSavedADID(context);

        LogUtil.Logcatd(TAG, "AdvertisingID:" + saveAdid);
        LogUtil.Logcatd(TAG, "CurrentAdvertisingID:" + nowAdid);

        if (saveAdid == null) {
            return true;
        }

        // A null current ADID also counts as changed, since equals(null) is false.
        if (!saveAdid.equals(nowAdid)) {
            return true;
        }

        return false;
    }

    /**
     * ADIDと現在のバージョンを保存する
     */
    protected void updateSaveData(Context context) {
        String adid = this.adid;
        DSUserAgentLocator locator = DSUserAgentLocator.getInstance(context);
        String appVersion = locator.getAppVersion();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Both values go in one editor applied together, so they are saved as a pair.
        editor.putString(DAISY_SAVE_APP_VERSION, appVersion);
        editor.putString(DAISY_SAVE_ADID, adid);
        editor.apply();
    }

    /**
     * 保存したADIDとバージョンを削除する
     */
    public static void resetSyncCondition(Context context) {
        // Static, so the opt-out callback can call it without an instance; afterwards getSavedADID
        // returns null.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(DAISY_SAVE_APP_VERSION);
        editor.remove(DAISY_SAVE_ADID);

        editor.apply();
    }

    protected static String getSavedADID(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(DAISY_SAVE_ADID, null);
    }
}
