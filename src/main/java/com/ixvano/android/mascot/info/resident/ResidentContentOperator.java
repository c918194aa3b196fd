/*
 * Keeps resident content on disk under the app's files directory, with one folder per content time
 * value holding the raw response JSON and the weather icon, named by FileUtils.toHash of its
 * original name. saveContent writes such a folder from a ResidentContent. loadContent rebuilds one
 * from the folder named by the content time stored in InformationPreferencesUtil. clearContent
 * resets that preference to 0 and removes the whole root folder. checkUpdateRequired compares the
 * stored time with the current time through three fixed time-of-day bands, and deleteOldContents
 * removes every folder except the one for a given value.
 */
package com.ixvano.android.mascot.info.resident;

import android.content.Context;
import android.text.TextUtils;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.resident.data.ResidentContent;
import com.ixvano.android.mascot.info.resident.data.Weather;
import com.ixvano.android.mascot.info.util.InformationPreferencesUtil;
import com.ixvano.android.mascot.info.util.TimeUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.file.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常駐コンテンツ保存クラス
 */
public class ResidentContentOperator {

    /**
     * ログクラス名
     */
    private static final String CLASS_NAME = "";
    /**
     * コンテンツ更新時間帯の日付フォーマット
     */
    private static final String DATE_FORMAT_CONTENT_UPDATE_TIMEZONE = "";
    /**
     * 情報パネルフォルダ
     */
    private static final String DIR_INFORMATION = "";
    /**
     * 常駐コンテンツフォルダ
     */
    private static final String DIR_RESIDENT = "";
    /**
     * 常駐コンテンツレスポンスファイル名
     */
    private static final String FILE_NAME_RESPONSE_JSON = "";
    /**
     * 常駐コンテンツ取得タイミング定義時間帯範囲
     */
    private static final List<Range<Integer>> CONTENT_UPDATE_TIMEZONES = new ArrayList<Range<Integer>>() {{
        // 0:00:00 - 5:59:59
        add(new Range<>(0, 55959));
        // 6:00:00 - 14:59:59
        add(new Range<>(60000, 145959));
        // 15:00:00 - 23:59:59
        add(new Range<>(150000, 235959));
    }};
    /**
     * 常駐コンテンツの更新有効時間(10分)
     */
    private static final long CONTENT_UPDATE_DELAY_TIME = 10 * 60 * 1000;

    /**
     * ファイルのフルパスを構築する
     *
     * @param sourcePath 親パス
     * @param fileName   ファイル名
     * @return フルパス
     */
    @NonNull
    private static String createImageFilePath(@NonNull final String sourcePath, @NonNull final String fileName) {
        // Builds the icon path by appending the hashed file name to the folder path, so
        // saveContent and loadContent reach the same file whatever characters the original name
        // has.
        String filePath = null;

        do {
            // Either empty input skips the join and falls through to the warning, so callers get
            // "" instead of null.
            if (TextUtils.isEmpty(sourcePath)) {
                break;
            }
            if (TextUtils.isEmpty(fileName)) {
                break;
            }

            // Joining with an empty delimiter adds no separator, so sourcePath must already end
            // with one.
            filePath = TextUtils.join("",
                    new String[]{sourcePath, FileUtils.toHash(fileName)});
        } while (false);

        if (null == filePath) {
            MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 15), TimerTextHelper.insert("", -115)).toString());
            // new File("") never exists, so in loadContent an empty path takes the missing-icon
            // branch and clears everything.
            filePath = "";
        }
        return filePath;
    }

    /**
     * 常駐コンテンツの格納フォルダフルパスを構築
     * コンテンツ取得日時で指定された場合は、その階層までのパスを構築する
     *
     * @param context         コンテキスト
     * @param contentTimeName コンテンツ取得時間 nullでルートフォルダまで
     * @return フルパス コンテキストがnullの場合はnull
     */
    @Nullable
    private static String createResidentPath(@NonNull final Context context, @Nullable final String contentTimeName) {
        // Returns null only when context is null; otherwise the files directory, two fixed
        // segments and an optional time-name segment are concatenated.
        String residentPath = null;

        do {
            if (null == context) {
                break;
            }

            ArrayList<String> paths = new ArrayList<String>() {{
                add(context.getFilesDir().getPath());
                add(TimerTextHelper.insert("", 4));
                add(TimerTextHelper.insert("", 10));
            }};

            // A null or empty contentTimeName stops at the root folder; clearContent and
            // deleteOldContents rely on this to reach the folder that holds every time folder.
            if (!TextUtils.isEmpty(contentTimeName)) {
                paths.add(contentTimeName);
            }
            // No separator is inserted between segments, so any path separators must come from the
            // segments themselves.
            residentPath = TextUtils.join("", paths);

        } while (false);

        if (null == residentPath) {
            MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(3, ""), XorStringDecoder.lastIndexOf(3, "")).toString());
        }
        return residentPath;
    }

    /**
     * レスポンスファイルのフルパスを構築
     *
     * @param residentPath 格納フォルダパス
     * @return 構築されたパス
     */
    @NonNull
    private static String createResponseFilePath(@NonNull final String residentPath) {
        // Appends the fixed response file name to the folder path; an empty folder path yields ""
        // rather than null.
        String responsePath = null;

        do {
            if (TextUtils.isEmpty(residentPath)) {
                break;
            }

            responsePath = TextUtils.join("", new String[]{residentPath, TimerTextHelper.insert("", 251)});
        } while (false);

        if (null == responsePath) {
            MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 79), TimerTextHelper.insert("", 6)).toString());
            responsePath = "";
        }
        return responsePath;
    }

    /**
     * 前時間帯のキャッシュファイルを削除する
     *
     * @param context         コンテキスト
     * @param currentTimeZone 時間帯
     * @return 成功したらtrue
     */
    public static boolean deleteOldContents(@NonNull final Context context, final long currentTimeZone) {
        // Returns false only when the root folder or its listing cannot be obtained; failures to
        // delete single entries are logged and still end in true.
        boolean ret = false;
        String targetPath = null;
        File targetPathDir = null;
        File[] files = null;

        do {
            if (null == context) {
                MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(975, ""), XorStringDecoder.lastIndexOf(851, "")).toString());
                break;
            }
            // Passing "" gives the root folder path, whose children are the per-time folders.
            targetPath = createResidentPath(context, "");
            targetPathDir = new File(targetPath);
            if (!targetPathDir.exists()) {
                MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(945, ""), XorStringDecoder.lastIndexOf(4, "")).toString());
                break;
            }
            // listFiles returns null on an I/O error or when the path is not a directory, so that
            // case is treated as a failure.
            files = targetPathDir.listFiles();
            if (null == files) {
                MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(32, ""), XorStringDecoder.lastIndexOf(52, "")).toString());
                break;
            }

            for (File file : files) {
                // The kept entry is matched by its name against the decimal string of
                // currentTimeZone, so the caller must pass the same value saveContent used as the
                // folder name.
                if (TextUtils.equals(file.getName(), String.valueOf(currentTimeZone))) {
                    continue;
                }
                // Each entry is deleted on its own so that one failing entry does not stop the
                // rest.
                try {
                    FileUtils.recursiveDeleteFile(file);
                } catch (RuntimeException runtimeException) {
                    MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(28, ""), XorStringDecoder.lastIndexOf(3233, ""), runtimeException.getMessage()).toString());
                }
            }

            ret = true;
        } while (false);

        return ret;
    }

    /**
     * 指定時間が属するコンテンツ更新時間帯を取得する
     *
     * @param currentTime 指定時間 UTC
     * @return 時間帯タイム
     */
    @NonNull
    public static Range<Integer> getTimeRange(final long currentTime) {
        // Defaults to the range (0, 0) when the formatted value falls in no band;
        // checkUpdateRequired then compares these defaults like any other range.
        Range<Integer> ret = new Range<>(0, 0);

        do {
            // SimpleDateFormat formats in the device's default time zone; Locale.JAPAN only
            // affects locale symbols, not the zone. A non-numeric result would make parseInt
            // throw, and nothing here catches it.
            int currentTimeInt = Integer.parseInt(new SimpleDateFormat(XorStringDecoder.lastIndexOf(83, ""), Locale.JAPAN).format(new Date(currentTime)));
            for (Range<Integer> contentUpdateTimeZone : CONTENT_UPDATE_TIMEZONES) {
                // Range.contains includes both ends. For example, 145959 lands in the second band
                // and 150000 in the third.
                if (contentUpdateTimeZone.contains(currentTimeInt)) {
                    ret = contentUpdateTimeZone;
                    break;
                }
            }
        } while (false);

        return ret;
    }

    /**
     * キャッシュファイルからJSONデータを取得する
     *
     * @param context コンテキスト
     * @return 常駐コンテンツJSON NULLの場合は読込NG
     */
    @Nullable
    public static ResidentContent loadContent(@NonNull final Context context) {
        // Any failure after the folder is found clears all stored content and resets the stored
        // time to 0, so the next checkUpdateRequired reports that an update is needed.
        ResidentContent residentContent = null;
        String residentPath = null;
        File imageFile = null;
        String jsonString = null;

        do {
            if (null == context) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", -32), TimerTextHelper.insert("", 151)).toString());
                break;
            }

            long contentTimeZone = InformationPreferencesUtil.getResidentContentTime(context);
            // The folder is chosen by the preference value, so it must match the content time used
            // when the folder was saved.
            residentPath = createResidentPath(context, String.valueOf(contentTimeZone));
            File residentContentFolder = new File(residentPath);
            // A missing folder returns null without clearing, leaving the preference as it was.
            if (!residentContentFolder.exists()) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", -64), TimerTextHelper.insert("", 5)).toString());
                break;
            }

            try {
                jsonString = FileUtils.readStringFromFile(createResponseFilePath(residentPath));
            } catch (RuntimeException runtimeException) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 6), TimerTextHelper.insert("", 25)).toString());
                clearContent(context);
                break;
            }
            residentContent = ResidentContent.parseApiResponse(context, jsonString);
            if (null == residentContent) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 14), TimerTextHelper.insert("", 1323)).toString());
                clearContent(context);
                break;
            }
            // The time is set from the preference, because the cached JSON itself is the raw API
            // response.
            residentContent.setContentTime(contentTimeZone);
            // The icon is looked up with the same hashed-name rule saveContent used, so the rule
            // must stay the same in both places.
            imageFile = new File(createImageFilePath(residentPath, residentContent.getWeather().iconImage));
            if (!imageFile.exists()) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 79), TimerTextHelper.insert("", 83)).toString());
                clearContent(context);
                // The parsed object is dropped so that callers never get content whose icon file
                // is missing.
                residentContent = null;
                break;
            } else {
                residentContent.setWeatherIconImageFile(imageFile);
            }

        } while (false);

        return residentContent;
    }

    /**
     * 常駐コンテンツを保存する
     *
     * @param context コンテキスト
     * @param content 常駐コンテンツ
     * @return 成功したらtrue
     */
    public static boolean saveContent(@NonNull final Context context, @NonNull final ResidentContent content) {
        // Does not update the stored content time; loadContent finds this folder only after that
        // preference holds the same value.
        boolean ret = false;
        String timeZoneString = null;
        String timeZonePath = null;

        do {
            if (null == context) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", -102), TimerTextHelper.insert("", -26)).toString());
                break;
            }

            if (null == content) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", -102), TimerTextHelper.insert("", -26)).toString());
                break;
            }

            timeZoneString = String.valueOf(content.getContentTime());
            if (TextUtils.isEmpty(timeZoneString)) {

                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 2109), TimerTextHelper.insert("", 136)).toString());
                break;
            }

            // The folder is named after the content time, so a second save with the same time
            // writes into the same folder.
            timeZonePath = createResidentPath(context, timeZoneString);
            if (!FileUtils.makeDirectory(timeZonePath)) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 315), TimerTextHelper.insert("", 1037)).toString());
                break;
            }

            Weather weather = content.getWeather();
            File weatherImageTo = new File(createImageFilePath(timeZonePath, weather.iconImage));
            // The copy happens before the source is deleted, so a failed copy leaves the original
            // icon in place; the partly built folder is then removed.
            if (!FileUtils.copy(weather.iconImageFile, weatherImageTo)) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 2109), TimerTextHelper.insert("", -34)).toString());
                try {
                    FileUtils.removeDirectory(timeZonePath);
                } catch (RuntimeException runtimeException) {
                    MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", -105), TimerTextHelper.insert("", 1767), runtimeException.getMessage()).toString());
                }
                break;
            }

            // After a successful copy, the source icon is deleted and the content points at the
            // copy inside the time folder.
            weather.iconImageFile.delete();
            weather.iconImageFile = weatherImageTo;

            String responseFilePath = createResponseFilePath(timeZonePath);
            try {
                // The raw JSON is stored as-is and re-parsed by loadContent through
                // ResidentContent.parseApiResponse.
                FileUtils.writeToFile(content.getRawJson().getBytes(TimerTextHelper.insert("", -79)), responseFilePath);
            } catch (IOException | RuntimeException e) {
                MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 1221), TimerTextHelper.insert("", 35), e.getMessage()).toString());
                try {
                    FileUtils.removeDirectory(timeZonePath);
                } catch (RuntimeException runtimeException) {
                    MascotLog.warning(TextUtils.concat(TimerTextHelper.insert("", 119), TimerTextHelper.insert("", 1575), runtimeException.getMessage()).toString());
                }
                break;
            }

            ret = true;
        } while (false);

        return ret;
    }

    /**
     * 常駐コンテンツ更新処理を行うか判断する
     *
     * @param lastResidentContentTime 最終取得時間
     * @param currentTime             現在時間
     * @return true:要求する
     */
    public static boolean checkUpdateRequired(final long lastResidentContentTime, final long currentTime) {
        // Starts at true, so a stored time of 0 (never saved, or reset by clearContent) asks for
        // an update.
        boolean ret = true;

        do {
            if (lastResidentContentTime == 0) {
                break;
            }

            // A current time earlier than the stored time, for example after the clock was set
            // back, never asks for an update.
            if (currentTime < lastResidentContentTime) {
                ret = false;
                break;
            }

            // 基準時間から10分戻す
            long lastTime = lastResidentContentTime - CONTENT_UPDATE_DELAY_TIME;
            // Both times are shifted back 10 minutes, so a band boundary counts only 10 minutes
            // after it passes. For example, stored 5:55 and now 6:05 become 5:45 and 5:55, both in
            // the first band, so no update. At 6:10 the shifted 6:00 is in the second band, so an
            // update is asked for.
            long currentTimeTime = currentTime - CONTENT_UPDATE_DELAY_TIME;

            // 日付が異なれば、まぎれもなく要求
            if (!TimeUtils.isSameDateCompare(lastTime, currentTimeTime)) {
                // If TimeUtils reports different dates for the shifted times, an update is asked
                // for without checking bands.
                break;
            }

            Range<Integer> lastRange = getTimeRange(lastTime);
            Range<Integer> currentRange = getTimeRange(currentTimeTime);
            // The same date but different bands asks for an update; only the same date and the
            // same band leaves ret false.
            if (!lastRange.equals(currentRange)) {
                break;
            }

            ret = false;
        } while (false);

        return ret;
    }

    /**
     * 常駐コンテンツ更新処理を行うか判断する
     *
     * @param context コンテキスト
     * @return true:要求する
     */
    public static boolean checkUpdateRequired(@NonNull final Context context) {
        // A null context returns false, unlike a stored time of 0, which returns true.
        boolean ret = false;

        do {
            if (null == context) {
                MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(30, ""), XorStringDecoder.lastIndexOf(22, "")).toString());
                break;
            }

            // Uses the stored content time and the current wall-clock time in milliseconds.
            ret = checkUpdateRequired(InformationPreferencesUtil.getResidentContentTime(context), System.currentTimeMillis());
        } while (false);

        return ret;
    }

    /**
     * 常駐コンテンツを削除する
     *
     * @param context コンテキスト
     * @return 成功したらtrue
     */
    public static boolean clearContent(@NonNull final Context context) {
        boolean ret = false;

        do {
            if (null == context) {
                MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(3, ""), XorStringDecoder.lastIndexOf(6, "")).toString());
                break;
            }

            try {
                // The preference is reset before the folder is removed, so even if removal throws
                // and false is returned, the next check still asks for an update.
                InformationPreferencesUtil.putResidentContentTime(context, 0L);
                // A null time name gives the root folder, so every time folder is removed at once.
                FileUtils.removeDirectory(createResidentPath(context, null));
            } catch (RuntimeException e) {
                MascotLog.warning(TextUtils.concat(XorStringDecoder.lastIndexOf(1323, ""), XorStringDecoder.lastIndexOf(4, "")).toString());
                break;
            }

            ret = true;
        } while (false);

        return ret;
    }
}
