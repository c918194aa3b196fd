/*
 * Singleton that tries a sync on every ADID update. Three conditions must all hold: settings exist
 * and allow syncing, checkSync reports a changed ADID or app version, and the carrier name equals
 * one fixed string. Then it requests the sync API URL and saves the ADID and app version on
 * success, so later updates with the same values send nothing.
 */
package jp.fensavia.android.sync;

import android.content.Context;

import jp.co.d2c.sdk.DSCheckSyncListener;
import jp.co.d2c.sdk.DSError;
import jp.fensavia.android.DSListener;
import jp.fensavia.android.DSSettingData;
import jp.fensavia.android.DSUserAgentLocator;
import jp.fensavia.android.LogUtil;
import jp.fensavia.android.SDKConstants;
import jp.fensavia.android.http.DSAccumulationHttpManager;
import jp.fensavia.android.manager.DSAdidManager.DSAdidManagerStatus;

public class DSSUIDSyncManager extends DSAbstractSyncManager {
    private static final String TAG = "DSSUIDSyncManager";

    private static DSSUIDSyncManager instance;

    private DSSUIDSyncManager() {
    }

    /**
     * インスタンスの取得
     */
    public synchronized static DSSUIDSyncManager getInstance() {
        if (instance == null) {
            instance = new DSSUIDSyncManager();
        }
        return instance;
    }

	/**
	 * Not synchronized here; only the field assignment in super.update takes the lock, and sync
	 * then runs on the caller's thread.
	 */
	@Override
    public void update(String adid, final Context context, DSAdidManagerStatus status) {
        LogUtil.Logcatd(TAG, "update(): FUNC START");

        super.update(adid, context, status);
        sync(context);

        LogUtil.Logcatd(TAG, "update(): FUNC END");
	}

	public void sync(final Context context) {
		LogUtil.Logcatd(TAG, "sync(): FUNC START");

        DSSettingData setting = DSSettingData.getInstance();
        if (setting == null || !setting.shouldSync()) {
            LogUtil.Logcatd(TAG, "sync(): FUNC END");
            return;
        }

        // The base checkSync calls this listener before returning, so the request is started on
        // the thread that called sync.
        checkSync(context, new DSCheckSyncListener() {

            @Override
            public void onCompletion(boolean isAdmin) {
                if (!isAdmin) {
                    return;
                }

                DSUserAgentLocator locator = DSUserAgentLocator.getInstance(context);
                String carrierName = locator.getCarrierName();

                // Any other carrier name ends the sync without saving, so the next update checks
                // again.
                if (!carrierName.equals("NTT DOCOMO")) {
                    return;
                }

                DSAccumulationHttpManager http = new DSAccumulationHttpManager(context, new DSListener() {

                    @Override
                    public void onSuccess(Object data) {
                        updateSaveData(context);
                    }

                    @Override
                    public void onError(DSError err) {

                    }
                });
                http.startRequest(SDKConstants.DAISY_SYNCAPI_URL);
            }
        });

        LogUtil.Logcatd(TAG, "sync(): FUNC END");
	}
}
