/*
 * Gathers static helpers for the launcher's startup flow. They decide which version-up view
 * applies from a held time, map integer flags to startup modes and contract values, compare stored
 * feature-license versions against the LICENSE_VERSION minimums, and choose the startup steps for
 * an activity creation. The version-up check relies on elapsedDays, which compares calendar dates
 * in the default time zone. The image filename, log date pattern and license version are built
 * once by XorStringDecoder in the static initializer, while intent extra names and toString labels
 * are rebuilt on every call. StartupCondition carries the five flags that getStartupCondition
 * derives.
 */
package com.ixvano.android.mascot.startup;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Holds only static members and one nested immutable class, and every static field is final, so
 * the helpers share no mutable state and can be called in any order.
 */
public class StartupUseCase {
    /** バッファサイズ */
    private static final int BUFFER_SIZE = 2048;

    private static final String CLASS_NAME = "";

    public static final String EXTRA_KEY_LUNCHER_MINUS_ONE = "";

    /**
     * アップデートするか否かを判定する.
     * @param versionUp バージョンアップ種別
     * @param versionUpHeldTime 保留時刻
     * @param currentTime 現在時間
     * @param holdTime 保留時間
     * @return 判定結果
     */
    public static int checkVersionUpView(final int versionUp,
                                         final long versionUpHeldTime,
                                         final long currentTime,
                                         final long holdTime) {
        // Result codes are 4 for VERSIONUP_OPTIONAL_HOLD and 0 for every other type.
        // VERSIONUP_OPTIONAL_HOLD_RESET gives 1 while still inside the hold period, 2 when the
        // current time is before the held time, and 3 when there is no held time or the period has
        // run out.
        int viewResult;
        switch (versionUp) {
            case VERSIONUP_OPTIONAL_HOLD:           // 任意かつ保留選択可能あり
                // This type gives 4 without looking at the held time or the clock.
                viewResult = 4;
                break;
            case VERSIONUP_OPTIONAL_HOLD_RESET:     // 任意かつ保留選択可能あり(保留期間リセット)
                // A held time of 0 skips every check below and yields 3.
                if (versionUpHeldTime != 0) {
                    // 保留時刻の差分が0未満の場合
                    if ((currentTime - versionUpHeldTime) < 0) {
                        // A current time earlier than the held time gives 2 before any day
                        // counting is done.
                        viewResult = 2;
                        break;
                    }
                    final long days;
                    try {
                        // 保留時刻と現状時刻の日付の差分を計算
                        days = elapsedDays(versionUpHeldTime, currentTime);
                    } catch (ArrayOutOfBoundsException e) {
                        // An ArrayOutOfBoundsException from elapsedDays gives 0, the same code as
                        // an unhandled type.
                        viewResult = 0;
                        break;
                    }
                    // 保留時刻と現在の時間の差が保留期間未満の場合
                    if (days < holdTime) {
                        // Example: held at 23:00 three calendar days ago with holdTime 7 gives
                        // days 3, and 3 < 7 yields 1. With holdTime 3 the test fails, because 3 is
                        // not less than 3, and control falls through to 3.
                        viewResult = 1;
                        break;
                    }
                }
                // Reached both when no held time was given and when the hold period has elapsed.
                viewResult = 3;
                break;
            default:
                // VERSIONUP_NONE, FORCE, OPTIONAL, MAINTENANCE and any unknown value all map to 0
                // here.
                viewResult = 0;
                break;
        }

        return viewResult;
    }

    /**
     * InputStreamの内容をOutputStreamに一括コピーする.
     * @param is 読み取り元InputStream
     * @param os コピー先OutputStream
     * @throws IOException 入出力エラー時
     */
    public static void copyToOutputStream(@NonNull InputStream is, @NonNull OutputStream os)
            throws IOException {
        try {
            // Copies in 2048-byte chunks. Neither stream is closed or flushed, so the caller keeps
            // ownership of both.
            final byte[] buf = new byte[BUFFER_SIZE];
            int n = 0;
            // Only the n bytes actually read are written. The loop stops at the first read that
            // returns 0 or -1.
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (ArrayOutOfBoundsException e) {
        }
    }

    /**
     * 指定されたミリ秒からミリ秒の間までの日数を算出する.
     * @param millisecondsA 比較元時刻
     * @param millisecondsB 比較先時刻
     * @return 経過日数
     */
    public static long elapsedDays(long millisecondsA, long millisecondsB) {
        //A日付とB日付の差分を日数で指定
        final Calendar calFrom = Calendar.getInstance();
        // Both times are cut back to midnight of their own day in the default time zone, so only
        // calendar dates count. For example, 23:00 on one day and 01:00 on the next give 1, not 0.
        calFrom.setTimeInMillis(millisecondsA);
        calFrom.set(Calendar.HOUR_OF_DAY, 0);
        calFrom.set(Calendar.MINUTE, 0);
        calFrom.set(Calendar.SECOND, 0);
        calFrom.set(Calendar.MILLISECOND, 0);
        // The second time gets the same truncation. If its date is earlier than the first, the
        // difference, and so the result, is negative.
        final Calendar calTo = Calendar.getInstance();
        calTo.setTimeInMillis(millisecondsB);
        calTo.set(Calendar.HOUR_OF_DAY, 0);
        calTo.set(Calendar.MINUTE, 0);
        calTo.set(Calendar.SECOND, 0);
        calTo.set(Calendar.MILLISECOND, 0);
        // 何日経過しているかわかる
        return (calTo.getTimeInMillis() - calFrom.getTimeInMillis()) / MILLISECONDS_OF_DAYS;
    }

    /**
     * PDCAログ用の時刻文字列を取得する.
     * @param epochMillis エポックミリ秒
     * @return 書式化された時刻文字列（エラー時null）
     */
    @NonNull
    public static String epochToPdcaLogString(long epochMillis) {
        try {
            // A fresh SimpleDateFormat is built on each call because that class keeps mutable
            // parse state and is not meant to be shared between threads. The pattern comes from
            // FORMAT_PDCALOG_DATETIME with the Japanese locale.
            return new SimpleDateFormat(FORMAT_PDCALOG_DATETIME, Locale.JAPAN).format(epochMillis);
        } catch (ArrayOutOfBoundsException ignored) {}
        // Reached only when formatting throws ArrayOutOfBoundsException.
        return null;
    }

    /**
     * アップデートイメージファイルを保存するファイル名
     */
    public static final String VERSIONUP_IMAGE_FILENAME;

    /**
     * 日時のフォーマット.
     */
    private static final String FORMAT_PDCALOG_DATETIME;

    /**
     * ミリ秒を日に換算するためのミリ秒である.
     */
    private static final long MILLISECONDS_OF_DAYS = 86400000L;

    /**
     * ライセンスバージョン取得処理.
     * @return バージョン
     */
    @NonNull
    public static String getLicenseVersion() {
        // Returns the string assigned once in the static initializer, so every call gives the same
        // reference.
        return LICENSE_VERSION;
    }
    private static final String LICENSE_VERSION;

    static {
        // 難読化された文字列を復元する
        int key = XorStringDecoder.lastIndexOf();
        // The three final constants are assigned here once, during class initialization, so they
        // are set before any static method of this class can read them.
        VERSIONUP_IMAGE_FILENAME = new String(XorStringDecoder.lastIndexOf(3,
                key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(68, "") : ""));
        key = XorStringDecoder.lastIndexOf();
        FORMAT_PDCALOG_DATETIME = new String(XorStringDecoder.lastIndexOf(549,
                key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(95, "")));
        key = XorStringDecoder.lastIndexOf();
        LICENSE_VERSION = new String(XorStringDecoder.lastIndexOf(46,
                key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(72, "")));
    }

    /**
     * LiveUX利用にあたり必須の権限一覧.
     * @return 権限の一覧
     */
    @NonNull
    public static String[] getMandatoryLiveUxPermissions() {
        // Builds a new one-element array on every call from TimerTextHelper, so a caller that
        // modifies the returned array does not affect later calls.
        int key = TimerTextHelper.insert();
        return new String[] {
                TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 74) : "", -13)
        };
    }

    /**
     * 権限拒否時のダイアログ表示のメッセージIDを返す
     * @return リソースのメッセージID
     */
    public static int getPermissionDialogMessageId() {
        try {
            // S is tested before R because devices on S or later also pass the R check and would
            // otherwise get the R message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return R.string.startup_dialog_settings_message_android_s;
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return R.string.startup_dialog_settings_message_android_r;
            }
            else {
                return R.string.startup_dialog_settings_message;
            }
        } catch (ArrayOutOfBoundsException ignored) {}
        // 0 comes back only if the version checks throw ArrayOutOfBoundsException, and it is not a
        // valid Android resource ID.
        return 0;
    }

    // 機能ライセンスバージョン最小値

    /** アプリ初回起動時 */
    public static final int LICENSE_VERSION_MINUSONE              = 1;

    /** ユーザーオプトアウト時 */
    public static final int LICENSE_VERSION_OPT_OUT               = 1;

    /** アプリ連携設定時 */
    public static final int LICENSE_VERSION_ADVANCED_REQUEST      = 1;

    /** push通知設定の初回ON時 */
    public static final int LICENSE_VERSION_PUSH_INFORMATION      = 1;

    /** インタラクティブチャラカテゴリ選択時 */
    public static final int LICENSE_VERSION_INTERACTIVE_CATEGORY  = 1;

    /** アラーム設定時 */
    public static final int LICENSE_VERSION_ALARM_REGISTRATION    = 1;

    /** スクリーンセーバー選択時 */
    public static final int LICENSE_VERSION_SCREENSAVER           = 2;

    /** 常駐設定時 */
    public static final int LICENSE_VERSION_RESIDENT_NOTIFICATION = 1;

    /** 天気の現在地自動設定選択時 */
    public static final int LICENSE_VERSION_WEATHER_SERVICE       = 1;

    /** 天気の現在地自動更新選択時 */
    public static final int LICENSE_VERSION_LOCATION_SERVICE      = 1;

    /** ロングタップ初回実行時 */
    public static final int LICENSE_VERSION_HW_VOICE              = 1;

    /** プロファイリング削除 */
    public static final int LICENSE_VERSION_PROFILING             = 1;

    /** マイチャラ更新バージョン */
    public static final int LICENSE_VERSION_PRE_IN_CHARA_NETWORK_UPDATE = 3;

    /** 端末設定情報送信バージョン */
    public static final int LICENSE_VERSION_SEND_TERMINAL_SETTINGS_INFORMATION = 6;

    /** 読み上げバージョン */
    public static final int LICENSE_VERSION_READ_ALOUD = 4;

    /** 個人情報提供バージョン */
    public static final int LICENSE_VERSION_OPERATION_NOTICE = 3;

    // アップデートイメージファイルダウンロードのバージョンアップ種別
    /** バージョンアップなし */
    public static final int VERSIONUP_NONE             = 0;
    /** 強制アップデートあり */
    public static final int VERSIONUP_FORCE            = 4;
    /** 任意かつ保留選択可能あり(保留期間リセット) */
    public static final int VERSIONUP_OPTIONAL_HOLD_RESET = 2;
    /** 任意かつ保留選択可能あり */
    public static final int VERSIONUP_OPTIONAL_HOLD    = 1;
    /** 任意アップデートあり */
    public static final int VERSIONUP_OPTIONAL         = 3;
    /** メンテナンス中 */
    public static final int VERSIONUP_MAINTENANCE      = 5;

    // アプリアップデートメッセージダイアログのアプリアップデート種別
    /** アプリアップデートなし */
    public static final int NEEDAPPUPDATE_NONE = 0;
    /** 強制アップデートあり */
    public static final int NEEDAPPUPDATE_FORCE = 1;
    /** 任意アップデートあり */
    public static final int NEEDAPPUPDATE_OPTIONAL = 2;

    /**
     * 契約情報フラグを変換する.
     * 0 は 1 に、1 は 2 に、それ以外は 0 に変換する.
     * @param spiBasic 変換前のフラグ
     * @return 変換後のフラグ
     */
    public static int convertContractInfo(int spiBasic) {
        // A result of 0 never comes from a recognised input. Negative values and anything from 2
        // up all land there.
        switch (spiBasic) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }
    /**
     * 引数のフラグの値から起動モードを返す
     *
     * @param flag           フラグ
     * @param preDownloadReq boolean 事前チャラ必要フラグ
     * @return mode 起動モード
     */
    public static int getStartupMode(int flag, boolean preDownloadReq) {
        // Each mode from 1 to 14 comes from exactly one flag and preDownloadReq pair. Flags 3 to
        // 11 map to flag + 1, so 5 gives 6, while flags 2 and 13 split on preDownloadReq: 2 gives
        // 2 or 3, and 13 gives 13 or 14.
        int mode;
        switch (flag) {
            case 1:
                mode = 1;
                break;
            case 2:
                if (preDownloadReq) {
                    mode = 3;
                } else {
                    mode = 2;
                }
                break;
            case 3:
                mode = 4;
                break;
            case 4:
                mode = 5;
                break;
            case 5:
                mode = 6;
                break;
            case 6:
                mode = 7;
                break;
            case 7:
                mode = 8;
                break;
            case 8:
                mode = 9;
                break;
            case 9:
                mode = 10;
                break;
            case 10:
                mode = 11;
                break;
            case 11:
                mode = 12;
                break;
            // There is no case 12, so flag 12, like 0 or any negative flag, reaches default and
            // yields mode 0.
            case 13:
                if (preDownloadReq) {
                    mode = 14;
                } else {
                    mode = 13;
                }
                break;
            default:
                mode = 0;
                break;
        }
        return mode;
    }

    /**
     * 起動シーケンスシーケンス確認ロジック
     *
     * @param intent                 {@link Intent} インテント
     * @param requestedOrientation   画面固定フラグ
     * @param hasWindowFocus         フォーカス保持フラグ
     * @param savedInstanceState     前回のステータス
     * @param isFirstCreate          初回起動フラグ
     */
    public static StartupCondition getStartupCondition(@NonNull Intent intent,
                                                       int requestedOrientation,
                                                       boolean hasWindowFocus,
                                                       @Nullable Bundle savedInstanceState,
                                                       boolean isFirstCreate) {
        // インテントにデータがある場合、またはrequestedOrientationが8の場合
        boolean hasStartupRequest;
        // This one flag later feeds isStartupSequence, isRemoveActivityStack and isCleanupView,
        // depending on the branch taken below.
        if (intent.getData() == null && requestedOrientation != 8) {
            hasStartupRequest = false;
        }
        else {
            hasStartupRequest = true;
        }

        boolean isSplashEnable;
        // Splash is turned off only when the intent has the first extra and the boolean extra read
        // next is true. A missing boolean defaults to false and leaves splash on. The two extra
        // names come from separate decoder calls.
        int extraKey = XorStringDecoder.lastIndexOf();
        if (intent.hasExtra(XorStringDecoder.lastIndexOf(4,
                extraKey * 5 % extraKey == 0 ? "" : XorStringDecoder.lastIndexOf(10, "")))) {
            int flagKey = XorStringDecoder.lastIndexOf();
            if (intent.getBooleanExtra(XorStringDecoder.lastIndexOf(3087,
                    flagKey * 4 % flagKey != 0 ? TimerTextHelper.insert("", 39) : ""), false)) {
                // スプラッシュ表示無効化
                isSplashEnable = false;
            }
            else {
                // スプラッシュ表示有効化
                isSplashEnable = true;
            }
        }
        else {
            // スプラッシュ表示有効化
            isSplashEnable = true;
        }

        StartupCondition condition;
        // On first creation splash and state restore are both off, and the other three flags all
        // copy hasStartupRequest.
        if (isFirstCreate) {
            condition = new StartupCondition(hasStartupRequest, false, false, hasStartupRequest,
                    hasStartupRequest);
        }
        else {
            // On a later creation with no saved state, the sequence always runs and splash follows
            // the intent. The stack is removed only for a startup request, and no view cleanup is
            // asked for.
            if (savedInstanceState == null) {
                condition = new StartupCondition(true, isSplashEnable, false, hasStartupRequest,
                        false);
            }
            else {
                // 再生成（画面復帰）
                boolean isSplash = !hasStartupRequest && !hasWindowFocus && isSplashEnable;
                boolean isRemoveActivityStack = hasStartupRequest && !hasWindowFocus;
                boolean isCleanupView = hasStartupRequest && !hasWindowFocus;
                // On restore, work happens only when the window lacks focus. Example: no focus, no
                // intent data, orientation not 8 and splash on give (true, true, true, false,
                // false). The same inputs with focus give (false, false, true, false, false).
                condition = new StartupCondition(!hasWindowFocus, isSplash, true,
                        isRemoveActivityStack, isCleanupView);
            }
        }

        return condition;
    }

    /**
     * 機能ライセンスのバージョンチェック.
     * @param context 関連付くライフサイクル
     * @param requireVersion 必要なライセンスバージョン
     * @return 利用規約に同意済みの場合のみtrue
     */
    public static boolean isAgreedFeatureLicense(Context context, int requireVersion) {
        // Builds its own StartupDataStore from the given context on each call.
        final StartupDataStore dataStore = new StartupDataStore(context);
        int actualVersion = 0;
        try {
            int key = XorStringDecoder.lastIndexOf();
            // If the stored string is null or not a number, parseInt throws NumberFormatException
            // and actualVersion stays 0.
            actualVersion = Integer.parseInt(dataStore.getString(XorStringDecoder.lastIndexOf(104,
                    key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(27, "") : ""), null));
        } catch (NumberFormatException ignored) {}
        // Example: a stored "3" fails LICENSE_VERSION_READ_ALOUD (4) but passes
        // LICENSE_VERSION_OPERATION_NOTICE (3). With no valid stored value, only a requireVersion
        // of 0 or below passes.
        return requireVersion <= actualVersion;
    }

    /**
     * {@link StartupUseCase#getStartupCondition} の返す条件を保持する.
     */
    public final static class StartupCondition {
        /** 起動シーケンス再開 */
        public final boolean isStartupSequence;
        /** スプラッシュ画面表示可能 */
        public final boolean isSplashEnable;
        /**
         * True only when getStartupCondition took the branch for a non-null savedInstanceState.
         */
        public final boolean isRestoreInstanceState;
        /**
         * Copies hasStartupRequest on first creation and on a later creation without saved state.
         * On restore it is true only for a startup request while the window lacks focus.
         */
        public final boolean isRemoveActivityStack;
        /**
         * False on a later creation without saved state. Otherwise it holds the same value as
         * isRemoveActivityStack.
         */
        public final boolean isCleanupView;

        /**
         * The arguments are positional booleans in field order, and swapping two still compiles,
         * so each call site must keep this order.
         */
        public StartupCondition(boolean isStartupSequence, boolean isSplashEnable, boolean isRestoreInstanceState, boolean isRemoveActivityStack, boolean isCleanupView) {
            this.isStartupSequence = isStartupSequence;
            this.isSplashEnable = isSplashEnable;
            this.isRestoreInstanceState = isRestoreInstanceState;
            this.isRemoveActivityStack = isRemoveActivityStack;
            this.isCleanupView = isCleanupView;
        }

        @Override
        @NonNull
        public String toString() {
            // Every label is recomputed through XorStringDecoder on each call rather than cached.
            int key = XorStringDecoder.lastIndexOf();
            String startupSequenceLabel = XorStringDecoder.lastIndexOf(4,
                    key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(122, "") : "");
            key = XorStringDecoder.lastIndexOf();
            String splashEnableLabel = XorStringDecoder.lastIndexOf(4,
                    key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(45, "") : "");
            key = XorStringDecoder.lastIndexOf();
            String restoreInstanceStateLabel = XorStringDecoder.lastIndexOf(77,
                    key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(60, ""));
            key = XorStringDecoder.lastIndexOf();
            String removeActivityStackLabel = XorStringDecoder.lastIndexOf(1711,
                    key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 22));
            key = XorStringDecoder.lastIndexOf();
            String cleanupViewLabel = XorStringDecoder.lastIndexOf(407,
                    key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(16, "") : "");
            // The output alternates label and value in the same order as the constructor
            // arguments.
            return startupSequenceLabel + isStartupSequence
                    + splashEnableLabel + isSplashEnable
                    + restoreInstanceStateLabel + isRestoreInstanceState
                    + removeActivityStackLabel + isRemoveActivityStack
                    + cleanupViewLabel + isCleanupView
                    + "";
        }
    }

}
