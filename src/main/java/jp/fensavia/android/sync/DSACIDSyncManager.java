/*
 * Singleton that waits for the advertising ID from the ADID manager and synchronizes an
 * app-supplied ACID, the advertising ID and a locally stored CID with a server. update stores the
 * ID and status and calls notifyAll to wake threads blocked in waitADID. checkSync and
 * checkSyncOptOut call waitADID while holding the instance lock, and wait releases that lock so
 * update can get in. sync and optOut send their HTTP requests on new threads and, on success, save
 * or clear the ADID and app version that DSAbstractSyncManager compares against.
 */
package jp.fensavia.android.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

import jp.co.d2c.sdk.DSCheckSyncListener;
import jp.co.d2c.sdk.DSError;
import jp.fensavia.android.DSListener;
import jp.fensavia.android.DSSettingData;
import jp.fensavia.android.DSUserAgentLocator;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.http.DSACIDSyncHttpManager;
import jp.fensavia.android.manager.DSAdidManager.DSAdidManagerStatus;

public class DSACIDSyncManager extends DSAbstractSyncManager {
    private static final String TAG = "DSACIDSyncManager";

    private static final String DAISY_SAVE_CID = "DAISY_SAVE_CID";

    private static DSACIDSyncManager instance;

    /**
     * インスタンスの取得
     */
    public synchronized static DSACIDSyncManager getInstance() {
        if (instance == null) {
            instance = new DSACIDSyncManager();
        }
        return instance;
    }

    /*
     * waitADID() で待機しているスレッドを起こす
     */
    @Override
    public synchronized void update(final String adid, final Context context, final DSAdidManagerStatus status) {
        LogUtil.Logcatd(TAG, "update(): FUNC START");

        super.update(adid, context, status);

        // This must run inside the synchronized method; notifyAll wakes every waiter, and each one
        // rechecks the status in its loop.
        notifyAll();

        LogUtil.Logcatd(TAG, "update(): FUNC END");
    }

    @Override
    public synchronized void checkSync(final Context context, final DSCheckSyncListener listener) {
        LogUtil.Logcatd(TAG, "checkSync(): FUNC START");

        // Blocks until the status leaves Wait and Loading, and an interrupt reports false instead
        // of a result.
        if (!waitADID()) {
            LogUtil.Logcatd(TAG, "checkSync(): InterruptedException");
            listener.onCompletion(false);
            return;
        }

        if (this.status == DSAdidManagerStatus.Error
                || (this.status == DSAdidManagerStatus.Complete && this.adid.isEmpty())) {
            listener.onCompletion(false);
            return;
        }

        // With no ADID saved from an earlier sync, a sync is reported as needed without comparing
        // anything.
        if (getSavedADID(context) == null) {
            listener.onCompletion(true);
            return;
        }
        // Runs the saved-versus-current ADID and app version comparison while this lock is still
        // held.
        super.checkSync(context, listener);

        LogUtil.Logcatd(TAG, "checkSync(): FUNC END");
    }

    public synchronized void checkSyncOptOut(final Context context, final DSCheckSyncListener listener) {
        LogUtil.Logcatd(TAG, "checkSyncOptOut(): FUNC START");

        if (!waitADID()) {
            LogUtil.Logcatd(TAG, "checkSyncOptOut(): InterruptedException");
            listener.onCompletion(false);
            return;
        }

        boolean isAdmin = false;
        // Reports true only when the ADID is complete but empty and an ADID was saved by an
        // earlier sync.
        if (this.status == DSAdidManagerStatus.Complete && this.adid.equals("")) {
            if (getSavedADID(context) != null) {
                isAdmin = true;
            }
        }

        listener.onCompletion(isAdmin);
        LogUtil.Logcatd(TAG, "checkSyncOptOut(): FUNC END");
    }

    private boolean waitADID() {
        LogUtil.Logcatd(TAG, "waitADID(): FUNC START");

        try {
            // A loop rather than one wait, because a wakeup can come while the status is still
            // Loading or be spurious. Callers must hold the monitor, or wait throws
            // IllegalMonitorStateException.
            while (this.status == DSAdidManagerStatus.Wait
                    || this.status == DSAdidManagerStatus.Loading) {
                wait();
            }
        } catch (InterruptedException e) {
            LogUtil.Logcatd(TAG, "waitADID(): InterruptedException");
            LogUtil.Logcatd(TAG, "waitADID(): FUNC END");
            return false;
        }

        LogUtil.Logcatd(TAG, "waitADID(): FUNC END");
        return true;
    }

    /**
     * ACIDのSync処理
     */
    public void syncAcid(String acid, Context context) {
        LogUtil.Logcatd(TAG, "setAcid(): FUNC START");

        // Not synchronized, so adid is read without the lock; nothing happens while either ID is
        // null or empty.
        if (acid == null || acid.isEmpty()) {
            return;
        } else if (this.adid == null || this.adid.isEmpty()) {
            return;
        }

        sync(acid, context);

        LogUtil.Logcatd(TAG, "setAcid(): FUNC END");
    }

    /**
     * ACIDのSync
     */
    private void sync(final String acid, final Context context) {
        LogUtil.Logcatd(TAG, "sync(): FUNC START");

        DSUserAgentLocator locator = DSUserAgentLocator.getInstance(context);
        // App version and system ID are read on the calling thread, while the ADID is read inside
        // the worker when the request is sent.
        final String appVersion = locator.getAppVersion();

        final String sysId = DSSettingData.getInstance().getSysid();

        new Thread(new Runnable() {

            @Override
            public void run() {
                DSACIDSyncHttpManager http = new DSACIDSyncHttpManager(context, new DSListener() {

                    @Override
                    public void onSuccess(Object data) {
                        // Saving here makes later checkSync calls report no change until the ADID
                        // or app version differs. On error nothing is saved, so the difference
                        // remains.
                        updateSaveData(context);
                    }

                    @Override
                    public void onError(DSError error) {
                    }
                });

                http.sync(getCid(context), DSACIDSyncManager.this.adid, acid, appVersion, sysId);
            }
        }).start();

        LogUtil.Logcatd(TAG, "sync(): FUNC END");
    }

    public void optOut(final Context context) {
        LogUtil.Logcatd(TAG, "optOut(): FUNC START");

        new Thread(new Runnable() {

            @Override
            public void run() {
                DSACIDSyncHttpManager http = new DSACIDSyncHttpManager(context, new DSListener() {

                    @Override
                    public void onSuccess(Object data) {
                        // Clearing the saved ADID makes checkSync, once past its status checks,
                        // report true, and makes checkSyncOptOut report false.
                        DSAbstractSyncManager.resetSyncCondition(context);
                    }

                    @Override
                    public void onError(DSError error) {
                    }
                });

                http.optOut(getCid(context));
            }
        }).start();

        LogUtil.Logcatd(TAG, "optOut(): FUNC END");
    }

    /**
     * CIDの取得
     */
    private String getCid(Context context) {
        // Returns the stored CID, or generates a random UUID and stores it. apply updates the
        // in-memory preferences at once, so the next call returns the same CID.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String cid = sp.getString(DAISY_SAVE_CID, null);

        if (cid != null) {
            return cid;
        }

        cid = UUID.randomUUID().toString();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DAISY_SAVE_CID, cid);
        editor.apply();

        return cid;
    }
}
