/*
 * Shared base for the update-download states. It handles two events on behalf of every subclass:
 * event 2 starts the manager's timer and launches the downloader service with an intent built from
 * the manager's current update parameters, and event 2013 finishes the manager. Subclasses pass
 * their own transition table to AbsStatus and send any event they do not handle to
 * super.onHandleEvent. Any other event id falls through both branches and is ignored.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.download.DownloaderUtils;
import com.ixvano.android.mascot.chara.download.MascotDownloaderService;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public abstract class AbsUpdateDownloadStatus extends AbsStatus {
    public AbsUpdateDownloadStatus(Context context, int[][] transitionTable, UpdateDownloadStatusManager manager) {
        super(context, transitionTable, manager);
    }

    /**
     * Casts the AbsStatus manager to UpdateDownloadStatusManager. If getStatusManager throws
     * StatusManagerUnavailableException, the exception is swallowed and null is returned.
     */
    public final UpdateDownloadStatusManager myStatusManager() {
        UpdateDownloadStatusManager ret = null;
        try {
            ret = (UpdateDownloadStatusManager) getStatusManager();
        } catch (StatusManagerUnavailableException e) {
            /* 取得できない場合はnullを返す */
        }
        return ret;
    }

    @Override
    public void onHandleEvent(Intent intent) {
        int decodedInputKey = AbsStatusManager.getEventId(intent);
        // IdleStatus sends event 2 as its sync event when the downloader service is not running,
        // and also calls this branch directly for id 2.
        if (decodedInputKey == 2) {
            UpdateDownloadStatusManager resolveStatusManager = myStatusManager();
            // The timer starts before the service is launched. DownloadingStatus stops it on event
            // 2012 or 0.
            resolveStatusManager.startTimer();
            Intent downloaderServiceIntent = new Intent(getContext(), MascotDownloaderService.class);
            downloaderServiceIntent.setAction(DownloaderUtils.ACTION_DOWNLOAD);
            int seed = TimerTextHelper.seed();
            downloaderServiceIntent.putExtra(TimerTextHelper.decode(seed * 4 % seed != 0
                    ? XorStringDecoder.decode(37, "") : "", 116), true);
            /* ダウンロードサービス起動引数にプレインストールのアップデート可否をセット */
            boolean isPreInstallUpdate = resolveStatusManager.isPreInstallUpdate();
            // The pre-install flag and URL are read once here. They are put on the intent as
            // extras and also decide the data URI below.
            String preInstallUpdateUrl = resolveStatusManager.getPreInstallUpdateUrl();
            seed = TimerTextHelper.seed();
            downloaderServiceIntent.putExtra(TimerTextHelper.decode(seed * 5 % seed != 0
                    ? TimerTextHelper.decode("", 76) : "", 4), isPreInstallUpdate);
            seed = TimerTextHelper.seed();
            downloaderServiceIntent.putExtra(TimerTextHelper.decode(seed * 4 % seed != 0
                    ? TimerTextHelper.decode("", 26) : "", 41), preInstallUpdateUrl);
            /* ダウンロードサービス起動引数にコンテンツのファイル名をセット */
            seed = TimerTextHelper.seed();
            downloaderServiceIntent.putExtra(TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                    : XorStringDecoder.decode(6, ""), 6), resolveStatusManager.getUpdatingFileName());

            // checkTarget may return null. In that case the intent keeps only the flag, URL and
            // file-name extras, with no data URI and no content ID, file ID or update parameter.
            MascotDataParam resource = resolveStatusManager.checkTarget();
            if (resource != null) {
                // For a pre-install update the data URI is the URL stored in the manager.
                // Otherwise it is the update URL from the target's header data.
                if (isPreInstallUpdate) {
                    /* プレインストールのアップデートの場合 */
                    downloaderServiceIntent.setData(Uri.parse(preInstallUpdateUrl));
                } else {
                    /* プレインストールのアップデートでない場合 */
                    MascotDataDbParam target = resource.getDbParam();
                    downloaderServiceIntent.setData(Uri.parse(target.getHeaderData().getHeaderUpdateUrl()));
                }

                /* ダウンロードサービス起動引数にコンテンツのコンテントIDをセット */
                String contentId = null;
                MascotDataDbParam targets = resource.getDbParam();
                contentId = targets.getHeaderData().getHeaderContents();
                downloaderServiceIntent.putExtra(DataEvent.EXTRA_CFD_CONTENT_ID, contentId);

                /* ダウンロードサービス起動引数にコンテンツのファイルIDをセット */
                String fileId = null;
                MascotDataDbParam target = resource.getDbParam();
                fileId = target.getHeaderData().getHeaderFile();
                downloaderServiceIntent.putExtra(DataEvent.EXTRA_CFD_FILE_ID, fileId);

                // The content update parameter from the target's DB record goes with the content
                // and file IDs, so the service gets all three together.
                MascotDataDbParam getDbParamMDDP = resource.getDbParam();
                String contentUpderParam = getDbParamMDDP.getContentUpdateParam();
                downloaderServiceIntent.putExtra(DataEvent.EXTRA_CONTENT_UPDATE_PARAM, contentUpderParam);
            }
            /* ダウンロードサービス起動 */
            ApplicationContext applicationContext =
            		(ApplicationContext) getContext().getApplicationContext();
            // The service is started through the application object, which must be an
            // ApplicationContext or the cast above throws ClassCastException.
            applicationContext.startLocalService(downloaderServiceIntent);
        } else if (decodedInputKey == 2013) {
            // Event 2013 is the status-manager end event listed in DownloadingStatus's table.
            myStatusManager().finish();
        }
        /* 自身に流れているイベントに対して無視する */
    }

}
