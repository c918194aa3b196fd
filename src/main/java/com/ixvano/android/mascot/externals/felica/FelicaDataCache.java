/*
 * Keeps card data in memory as a sorted list, with the time it was stored and the result of that
 * read. Callers use isCacheExpired to check elapsed time against a limit. They use isForceReload
 * when the formatted times differ or the last result was an error. updateCache replaces all three
 * values together. clearCache resets them to an empty list, -1 and NONE.
 */
package com.ixvano.android.mascot.externals.felica;

import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.felica.data.FelicaCardData;
import com.ixvano.android.mascot.info.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class FelicaDataCache {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * -1 means nothing is stored, and both expiry checks then report expired without comparing
     * times.
     */
    private long mTimestamp = -1;

    /**
     * NONE does not count as an error, so a new or cleared cache is not forced to reload by its
     * result.
     */
    private FelicaConstant.FelicaResult mFelicaLastTimeResult = FelicaConstant.FelicaResult.NONE;

    /**
     * This is null until updateCache or clearCache runs, and the getter hands out this same list.
     */
    private List<FelicaCardData> mCardDataList;

    public FelicaDataCache() {
    }

    public List<FelicaCardData> getCardDataList() {
        return mCardDataList;
    }

    public FelicaConstant.FelicaResult getFelicaLastTimeResult() {
        return mFelicaLastTimeResult;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * If data is stored at 1,000 ms with expTime 500, then 1,500 ms is still valid and 1,501 ms is
     * expired, because the test is strictly greater.
     */
    public boolean isCacheExpired(long expTime) {
        if (mTimestamp == -1) {
            return true;
        }
        boolean bExpired = System.currentTimeMillis() - mTimestamp > expTime;
        return bExpired;
    }

    public boolean isForceReload() {
        boolean ret = isReloadTimeExpired() || isResultError();
        return ret;
    }

    private boolean isReloadTimeExpired() {
        if (mTimestamp == -1) {
            return true;
        }
        // 現在時刻と前回取得時刻を書式化して比較し、一致しなければ再読込対象
        String currentTime = TimeUtils.dateToString(XorStringDecoder.lastIndexOf(45, ""), new Date(System.currentTimeMillis()));

        String timestampTime = TimeUtils.dateToString(XorStringDecoder.lastIndexOf(5, ""), new Date(mTimestamp));

        // An empty string from TimeUtils on either side counts as expired, so the cache reloads
        // instead of matching.
        boolean bExpired = TextUtils.isEmpty(currentTime) || TextUtils.isEmpty(timestampTime)
                || currentTime.compareTo(timestampTime) != 0;
        return bExpired;
    }
    public boolean isResultError() {
        boolean ret = mFelicaLastTimeResult != FelicaConstant.FelicaResult.SUCCESS && mFelicaLastTimeResult != FelicaConstant.FelicaResult.NONE;

        return ret;
    }

    public void setFelicaLastTimeResult(FelicaConstant.FelicaResult mFelicaLastTimeResult) {
        this.mFelicaLastTimeResult = mFelicaLastTimeResult;
    }

    public void setTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public void updateCache(List<FelicaCardData> mCardDataList, long timestamp,
                            FelicaConstant.FelicaResult mFelicaLastTimeResult) {
        // The caller's list is sorted in place by its natural order, and a null list throws before
        // any field changes.
        Collections.sort(mCardDataList);
        this.mCardDataList = mCardDataList;
        this.mTimestamp = timestamp;
        this.mFelicaLastTimeResult = mFelicaLastTimeResult;
    }

    public void clearCache() {
        // A new empty list is used instead of null, so getCardDataList returns an empty list after
        // clearing.
        updateCache(new ArrayList<FelicaCardData>(), -1, FelicaConstant.FelicaResult.NONE);
    }
}
