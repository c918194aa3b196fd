package com.ixvano.android.mascot.chara.download;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pre-installed characters that PreInUpdateCheckService is updating: file name, content id
 * and whether its download is still running.
 */
public class PreInUpdateInfoManager {

    private static final class UpdateInfo {
        final String mCfdId;
        boolean mDownloading = true;
        boolean mSucceeded = false;

        UpdateInfo(final String cfdId) {
            mCfdId = cfdId;
        }
    }

    private final Map<String, UpdateInfo> mUpdateList = new LinkedHashMap<String, UpdateInfo>();

    /** A download that starts for this file. */
    public synchronized void addUpdateList(final String fileName, final String cfdId) {
        if (fileName != null) {
            mUpdateList.put(fileName, new UpdateInfo(cfdId));
        }
    }

    public synchronized boolean contains(final String fileName) {
        return fileName != null && mUpdateList.containsKey(fileName);
    }

    /** The download of this file ended, well or not. */
    public synchronized void updateDownloadStatus(final String fileName, final boolean success) {
        UpdateInfo info = mUpdateList.get(fileName);
        if (info != null) {
            info.mDownloading = false;
            info.mSucceeded = success;
        }
    }

    /** Whether any download is still running. */
    public synchronized boolean isDownloading() {
        for (UpdateInfo info : mUpdateList.values()) {
            if (info.mDownloading) {
                return true;
            }
        }
        return false;
    }

    public synchronized int getUpdateListCount() {
        return mUpdateList.size();
    }

    public synchronized boolean isSucceeded(final String fileName) {
        UpdateInfo info = mUpdateList.get(fileName);
        return info != null && info.mSucceeded;
    }

    public synchronized void clearUpdateInfo() {
        mUpdateList.clear();
    }
}
