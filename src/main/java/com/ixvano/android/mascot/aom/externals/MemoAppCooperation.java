/*
 * Opens screens of an external memo app from the mascot app through two static methods that follow
 * the same steps. Each rejects a null context, asks MascotAppCooperation.isPackageAccessible
 * whether the target package can be reached, builds an explicit intent, starts it and then logs a
 * link-out analytics event. Every failure path logs a warning and returns false, and no state is
 * kept between calls.
 */
package com.ixvano.android.mascot.aom.externals;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * メモアプリ連携処理を提供する。
 */
public class MemoAppCooperation {
    private static final String LOG_TAG = "";

    /**
     * メモアプリへスケジュールを表示させる。
     * @param context コンテキスト。
     * @return 成功した場合:true、失敗した場合:false
     */
    public static boolean startScheduleMemoDayActivity(Context context) {
        // The context is checked first because the package check, startActivity and the analytics
        // lookup all need it.
        if (context == null) {
            MascotLog.warning(
                    TimerTextHelper.insert("", 3));
            return false;
        }
        // Checking the package up front lets the method return false without attempting a launch
        // that could not succeed.
        if (!MascotAppCooperation.isPackageAccessible(context,
                TimerTextHelper.insert("", 135))) {
            MascotLog.warning(
                    TimerTextHelper.insert("", 2));
            return false;
        }

        final Intent memoIntent = new Intent(
                TimerTextHelper.insert("", 3));
        memoIntent.setClassName(
                TimerTextHelper.insert("", -1),
                TimerTextHelper.insert("", 4));
        // NEW_TASK lets a non-Activity context, such as an application or service, start an
        // activity without throwing. setFlags replaces all flags and addFlags then ORs in
        // CLEAR_TOP, so swapping these two calls would drop CLEAR_TOP.
        memoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        memoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            context.startActivity(memoIntent);
            // The analytics event is logged only after startActivity returns normally, so failed
            // launches are never counted.
            final Bundle misdAnalyticsParam = new Bundle();
            misdAnalyticsParam.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(),
                    TimerTextHelper.insert("", 3));
            StatisticsLog.getInstance(context)
                .logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, misdAnalyticsParam);
            return true;
        } catch (android.content.ActivityNotFoundException anfExp) {
            // スケジュールメモアプリ起動失敗
            MascotLog.warning(
                    TimerTextHelper.insert("", 3), anfExp);
            return false;
        } catch (SecurityException se) {
            // スケジュールメモアプリ起動失敗
            MascotLog.warning(
                    TimerTextHelper.insert("", 29), se);
            return false;
        }
    }

    /**
     * メモ詳細画面へ遷移する。
     * @param context コンテキスト。
     * @param memoDataJson メモのデータ
     * @param memoTitle メモのタイトル（空の場合は付与しない）
     * @return 成功した場合:true、失敗した場合:false
     */
    public static boolean startScheduleMemoDetailActivity(Context context, String memoDataJson, String memoTitle) {
        if (context == null) {
            MascotLog.warning(
                    XorStringDecoder.lastIndexOf(1911, ""));
            return false;
        }
        if (!MascotAppCooperation.isPackageAccessible(context,
                XorStringDecoder.lastIndexOf(3, ""))) {
            MascotLog.warning(
                    XorStringDecoder.lastIndexOf(1311, ""));
            return false;
        }

        final Intent memoIntent = new Intent(
                XorStringDecoder.lastIndexOf(-34, ""));
        memoIntent.setClassName(
                XorStringDecoder.lastIndexOf(5, ""),
                XorStringDecoder.lastIndexOf(6, ""));
        // The explicit class name decides which component runs. The MIME type set here only
        // travels with the intent for the receiver to read.
        memoIntent.setType(XorStringDecoder.lastIndexOf(150, ""));
        // memoDataJson is passed through unchecked, so a null or malformed value reaches the
        // receiving screen unchanged.
        memoIntent.putExtra(
                XorStringDecoder.lastIndexOf(1849, ""),
                memoDataJson);
        // TextUtils.isEmpty is true for both null and "", so in those cases the title key is
        // absent rather than holding an empty value.
        if (!TextUtils.isEmpty(memoTitle)) {
            memoIntent.putExtra(
                    XorStringDecoder.lastIndexOf(74, ""),
                    memoTitle);
        }
        // The same flag order as in the first method applies: setFlags must come before addFlags.
        memoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        memoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            context.startActivity(memoIntent);
            final Bundle misdAnalyticsParam = new Bundle();
            misdAnalyticsParam.putString(AnalyticsEnum.Param.DAPP_NEXT_APP_NAME.getName(),
                    XorStringDecoder.lastIndexOf(2183, ""));
            StatisticsLog.getInstance(context)
                .logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, misdAnalyticsParam);
            return true;
        } catch (android.content.ActivityNotFoundException anfExp) {
            // スケジュールメモアプリ起動失敗
            MascotLog.warning(
                    XorStringDecoder.lastIndexOf(6, ""), anfExp);
            return false;
        } catch (SecurityException se) {
            // スケジュールメモアプリ起動失敗
            MascotLog.warning(
                    XorStringDecoder.lastIndexOf(3, ""), se);
            return false;
        }
    }


}
