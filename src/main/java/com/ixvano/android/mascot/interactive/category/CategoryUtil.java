/*
 * Keeps track of one active category for the voice agent screen. The category list is parsed from
 * JSON once and cached in a static field; the selected category ID, its trigger time, a trigger
 * counter and a version number are kept in the default SharedPreferences. saveCategoryId accepts
 * an ID only if the list contains it, its date window covers today and it differs from the stored
 * one. updateCategoryEventDate stamps the trigger time, and isExpiredCategory and clearCategory
 * treat that time as stale after 30 minutes. Lookups by ID supply the input-assist entries, the
 * balloon image path and the checks combined in isEnableCategoryForVoice.
 */
package com.ixvano.android.mascot.interactive.category;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import com.google.firebase.perf.transport.a_2;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportViewEntity;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.file.FileUtils;
import com.ixvano.android.mascot.utils.gson.GsonUtils;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.mascot.utils.storage.SandboxUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * カテゴリ情報処理ユーティリティクラス
 */

public class CategoryUtil {

    /** カテゴリリストのファイル名. */
    private static final String CATEGORY_LIST_FILE_NAME = "";

    /** カテゴリリストの相対パスで、相対位置はアセットフォルダ(assets)です. */
    private static final String CATEGORY_LIST_FILE_PATH = a_2.o(47, "",
            new StringBuilder().append(XorStringDecoder.lastIndexOf(49, "")).append(File.separator));

    /** カテゴリテストJSONリストのファイル名. */
    private static final String CATEGORY_LIST_TEST_FILE_NAME = "";

    /** カテゴリテストJSONリストの相対パスで、相対位置はアセットフォルダ(assets)です. */
    private static final String CATEGORY_LIST_TEST_FILE_PATH = a_2.o(105, "",
            new StringBuilder().append(XorStringDecoder.lastIndexOf(-9, "")).append(File.separator));

    /** カテゴリ情報予測のモデル名. */
    private static final String CATEGORY_MODEL_FILE_NAME = "";

    /** カテゴリ情報予測の一時モデル名. */
    public static final String CATEGORY_MODEL_TEMP_FILE_NAME = "";

    /** カテゴリ画像キャッシュパスの相対パス. */
    public static final String CATEGORY_CACHE_SUB_DIRECTORY = "";

    /** カテゴリ発動時間制限、以後30分以内に操作が行われない場合、カテゴリ情報が削除されます. */
    private static final long CATEGORY_EVENT_VALID_TIME = 30 * 60 * 1000;

    /** 指定カテゴリID存在する場合、カテゴリ発動. */
    private static final String PREFERENCE_KEY_CATEGORY_EVENT_ID = "";

    /** カテゴリ発動日付. */
    private static final String PREFERENCE_KEY_CATEGORY_EVENT_DATE = "";

    /** カテゴリバージョン番号. */
    private static final String PREFERENCE_KEY_CATEGORY_VERSION = "";

    /** カテゴリ発動回数. */
    private static final String PREFERENCE_KEY_CATEGORY_EVENT_COUNT = "";

    /** 時間指定フォマット. */
    private static final String DATE_FORMAT = "";

    /** カテゴリリストのキャッシュ. */
    private static CategoryList sCategoryList = null;

    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    /**
     * カテゴリ入力選択肢リストを取得します.
     * カテゴリIDに対応するカテゴリ入力選択肢リストと、通常の入力選択肢リストがあれば合成します。
     *
     * @param context コンテキスト
     * @param inputAssistViewEntityList 通常の入力選択肢リスト
     * @return カテゴリ入力選択肢リスト
     */
    public static List<InputSupportViewEntity> addCategoryInputAssist(@NonNull Context context, List<InputSupportViewEntity> inputAssistViewEntityList) {
        List<InputSupportViewEntity> resultList = null;
        List<InputSupportViewEntity> categoryInputAssistList = null;

        if (resultList == null) {
            resultList = new ArrayList<InputSupportViewEntity>();
        }

        // Category entries are added before the caller's entries, so they come first; for example,
        // 2 category entries and 3 normal ones give a list of 5 with the category pair at the
        // front. getCategoryInputAssistList returns an empty list rather than null when no ID is
        // stored, so isEmpty is safe here.
        String categoryId = CategoryUtil.getCategoryId(context);
        categoryInputAssistList = CategoryUtil.getCategoryInputAssistList(context, categoryId);
        if (!categoryInputAssistList.isEmpty()) {
            resultList.addAll(categoryInputAssistList);
        }

        // A null or empty caller list is skipped. The result is a newly built list that is never
        // null, and the caller's list is only read.
        if (inputAssistViewEntityList != null && !inputAssistViewEntityList.isEmpty()) {
            resultList.addAll(inputAssistViewEntityList);
        }

        return resultList;
    }

    public static void clearCategory(@NonNull Context context) {
        // Nothing is removed while no event time is stored, because a stored value of -1 is never
        // reported as expired.
        if (CategoryUtil.isExpiredCategory(context)) {
            deleteCategoryEvent(context);
        }
    }

    public static void clearCategoryCount(@NonNull Context context) {
        // Resets the trigger counter that saveCategoryId increments. apply updates the in-memory
        // preferences at once and writes them to disk asynchronously.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(XorStringDecoder.lastIndexOf(4, ""), 0);
        editor.apply();
    }

    public static void deleteCategoryEvent(@NonNull Context context) {
        // Removes two preference entries in one edit, so later reads of those keys fall back to
        // their defaults.
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(TimerTextHelper.insert("", 3));
        editor.remove(TimerTextHelper.insert("", -11));
        editor.apply();
    }

    public static String getCategoryBalloonFilePath(@NonNull Context context, String categoryId) {
        String categoryImagePath = null;
        CategoryList.CategoryItem categoryItem = getCategoryItem(context, categoryId);
        // Returns null when the ID has no item or the item has no first-image value. Callers must
        // handle null, as isEnableCategoryForVoice does.
        if (categoryItem == null || TextUtils.isEmpty(categoryItem.getWordFirstImage())) {
            return categoryImagePath;
        }
        // The file name is the FileUtils.toHash value of the image value, placed in the category
        // cache directory. Whether the file exists is not checked here.
        categoryImagePath = getCategoryCachePath(context) + FileUtils.toHash(categoryItem.getWordFirstImage());
        return categoryImagePath;
    }

    private static String getCategoryCachePath(@NonNull Context context) {
        // Builds the files directory, a separator, a subdirectory and a trailing separator, so
        // that a file name can be appended directly.
        StringBuilder path = new StringBuilder();
        path.append(context.getApplicationContext().getFilesDir());
        path.append(File.separator);
        path.append(XorStringDecoder.lastIndexOf(427, ""));
        path.append(File.separator);

        return path.toString();
    }

    public static int getCategoryCount(@NonNull Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 when no count has been stored yet.
        return sharedPreferences.getInt(TimerTextHelper.insert("", 1961), 0);
    }

    public static long getCategoryEventDate(@NonNull Context context) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns the stored trigger time in milliseconds, or -1 when none is set. Callers
            // read a negative value as "not triggered".
            return sharedPreferences.getLong(XorStringDecoder.lastIndexOf(6, ""), -1);
        } catch (CategoryUtil$ParseException e) {
        }

        // Reached only through the catch. Since 0 is not negative, isExpiredCategory treats it as
        // a trigger at the epoch: 0 + 1,800,000 is less than the current time, so the category
        // counts as expired.
        return 0;
    }

    private static String getCategoryFirstWord(@NonNull Context context, String categoryId) {
        String categoryFirst = null;
        try {
            // Returns null when the item is missing or has no first word.
            CategoryList.CategoryItem categoryItem = getCategoryItem(context, categoryId);
            if (categoryItem != null) {
                categoryFirst = categoryItem.getWordFirst();
            }
        } catch (CategoryUtil$ParseException e) {
        }

        return categoryFirst;
    }

    public static String getCategoryId(@NonNull Context context) {
        String categoryId = null;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when no category has been saved.
        categoryId = sharedPreferences.getString(TimerTextHelper.insert("", 2709), null);

        return categoryId;
    }

    private static List<InputSupportViewEntity> getCategoryInputAssistList(@NonNull Context context, String categoryId) {
        ArrayList<CategoryList.InputAssist> categoryInputAssistList = null;

        CategoryList.CategoryItem categoryItem = getCategoryItem(context, categoryId);
        if (categoryItem != null) {
            categoryInputAssistList = categoryItem.getInputAssistList();
        }

        ArrayList<InputSupportViewEntity> resultList = new ArrayList<InputSupportViewEntity>();
        if (categoryInputAssistList != null) {
            // Each input assist becomes one entity. The caption is the assist text, and the URL
            // scheme comes from the input_assist_url_scheme string resource, formatted with the
            // interpretation text.
            for (CategoryList.InputAssist inputAssist : categoryInputAssistList) {
                InputSupportViewEntity entity = new InputSupportViewEntity();
                entity.setCaption(inputAssist.getInputAssistText());
                String urlScheme = context.getResources().getString(R.string.input_assist_url_scheme, inputAssist.getInputAssistInterpretationText());
                entity.setUrlScheme(urlScheme);
                resultList.add(entity);
            }
        }

        // Empty, not null, when the item is missing or has no assist list.
        return resultList;
    }

    public static CategoryList.CategoryItem getCategoryItem(@NonNull Context context, String categoryId) {
        CategoryList.CategoryItem result = null;
        // Returns null for a null or empty ID, for a list that cannot be loaded, for a missing
        // item list, or when nothing matches.
        if (TextUtils.isEmpty(categoryId)) {
            return result;
        }
        CategoryList categoryList = getCategoryList(context);
        if (categoryList == null) {
            return result;
        }
        ArrayList<CategoryList.CategoryItem> categoryItems = categoryList.getCategoryItemList();
        if (categoryItems == null) {
            return result;
        }

        // Linear search where the first match wins, so a duplicated ID in the JSON resolves to its
        // first item.
        for (CategoryList.CategoryItem categoryItem : categoryItems) {
            if (categoryId.equals(categoryItem.getCategoryId())) {
                result = categoryItem;
                break;
            }
        }

        return result;
    }

    public static CategoryList getCategoryList(@NonNull Context context) {
        String logPrefix = XorStringDecoder.lastIndexOf(2793, "");
        // Loads the list lazily and then reuses it for the rest of the process. If loading fails,
        // the field stays null and the next call tries again.
        if (sCategoryList == null) {
            InputStream is = null;

            try {
                is = context.getApplicationContext().getAssets().open(CATEGORY_LIST_FILE_PATH);
                // The main asset is opened before the environment is checked, so it must exist in
                // every environment. If it is missing, the IOException path is taken before any
                // test source is chosen.
                if (NetworkEnvironment.isStubEnvironment()) {
                    //ローカル試験用のカテゴリJSONリストのパス
                    String localFileBasePath = SandboxUtil.getSandboxFilePath(context);
                    String localFilePath = new StringBuilder().append(localFileBasePath).append(File.separator).append(XorStringDecoder.lastIndexOf(3, "")).toString();
                    // In the stub environment, a file in the sandbox directory takes priority when
                    // its base path is non-empty and the file exists. Otherwise the test asset is
                    // used.
                    if (localFileBasePath != null && !localFileBasePath.isEmpty() && FileUtils.isExistFile(localFilePath)) {
                        is = new FileInputStream(localFilePath);

                    } else { //ファイル存在しない場合、アセットのテスト用JSONファイルを利用します。
                        is = context.getApplicationContext().getAssets().open(CATEGORY_LIST_TEST_FILE_PATH);
                    }
                } else if (NetworkEnvironment.isStagingEnvironment() || NetworkEnvironment.isFtEnvironment()) {
                    // ステージング環境のカテゴリJSONリストの読み出し
                    is = context.getApplicationContext().getAssets().open(CATEGORY_LIST_TEST_FILE_PATH);
                }

                // Every stream chosen above is parsed with the same CategoryList mapping, so the
                // test sources must follow the main file's JSON layout.
                sCategoryList = GsonUtils.deserializeJson(is, CategoryList.class);

            } catch (FileNotFoundException e) {
                //not found category list file
                StringBuilder sb = new StringBuilder();
                sb.append(logPrefix);
                sb.append(e.toString());
                MascotLog.warning(sb.toString());
            } catch (IOException e) {
                // Any other I/O failure is logged with the same prefix and leaves the cache null.
                MascotLog.warning(androidx.activity.result.b.o(logPrefix).append(e.toString()).toString());
            }
        }

        return sCategoryList;
    }


    public static String getCategoryModelFilePath(@NonNull Context context) {
        StringBuilder sb = new StringBuilder();

        // Starts the path with the internal files directory and a separator. The a_2.p call then
        // builds the final path string from that builder.
        String dir = context.getFilesDir().getPath();
        sb.append(dir);
        sb.append(File.separator);

        return a_2.p("", 305, sb);
    }

    public static double getCategoryThreshold(@NonNull Context context) {
        // Returns 0.0 when the category list cannot be loaded.
        CategoryList categoryList = getCategoryList(context);
        if (categoryList != null) {
            return categoryList.getThreshold();
        }

        return 0.0;
    }

    public static int getCategoryVersion(@NonNull Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns -1 when no version has been saved.
        return sharedPreferences.getInt(TimerTextHelper.insert("", 109), -1);
    }

    public static boolean isAlreadyDownloadCategoryModel(@NonNull Context context) {
        boolean result = false;

        String categoryModelFilePath = getCategoryModelFilePath(context);
        // Reports only whether a file exists at the model path. The file's content is not checked.
        if (FileUtils.isExistFile(categoryModelFilePath)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static boolean isEnableCategoryForVoice(@NonNull Context context) {
        // All of the checks below must pass. The ID must be in the list, the event must be set and
        // unexpired, the item must have a first word, its balloon image file must exist on disk,
        // and it must have at least one input assist.
        String categoryId = getCategoryId(context);
        if (!isValidCategoryId(context, categoryId)) {
            return false;
        }

        // 音声対話画面と遷移している時にカテゴリを表示します。
        Activity foregroundActivity = ((ApplicationContext) context.getApplicationContext()).getActivityMonitor().getForegroundActivity();
        // A null foreground activity does not block the category. Only a foreground activity of
        // another type does.
        if (foregroundActivity != null && !(foregroundActivity instanceof SimpleVoiceAgentActivity)) {
            return false;
        }

        long eventDate = CategoryUtil.getCategoryEventDate(context);
        boolean isExpired = CategoryUtil.isExpiredCategory(context);

        // A negative date means no trigger time was stored, so the category is not shown even if
        // an ID is saved.
        if (eventDate < 0 || isExpired) {
            return false;
        }

        // テキストが有効かのチェック
        String categoryFirstWord = getCategoryFirstWord(context, categoryId);
        if (TextUtils.isEmpty(categoryFirstWord)) {
            return false;
        }
        // ふきだし画像のパスが有効かのチェック
        String categoryImagePath = getCategoryBalloonFilePath(context, categoryId);
        if (TextUtils.isEmpty(categoryImagePath)) {
            return false;
        }
        // The path is built from the image value, so the image must already have been cached under
        // that hashed name.
        if (!FileUtils.isExistFile(categoryImagePath)) {
            return false;
        }
        CategoryList.CategoryItem categoryItem = getCategoryItem(context, categoryId);
        ArrayList<CategoryList.InputAssist> categoryInputAssistList = null;
        if (categoryItem != null) {
            categoryInputAssistList = categoryItem.getInputAssistList();
        }
        // An item without input-assist entries is treated as unusable for voice display.
        if (categoryInputAssistList == null || categoryInputAssistList.size() == 0) {
            return false;
        }

        return true;
    }

    public static boolean isExpiredCategory(@NonNull Context context) {

        long eventDate = getCategoryEventDate(context);
        long currentDate = System.currentTimeMillis();

        // The strict comparison makes the window inclusive at its end. For example, with an event
        // at 1,000,000 ms the category expires only once the current time passes 2,800,000 ms, not
        // at exactly 2,800,000.
        if (eventDate >= 0 && eventDate + CATEGORY_EVENT_VALID_TIME < currentDate) {
            return true;
        }

        return false;
    }

    private static boolean isExpiredDateCategoryId(@NonNull Context context, String categoryId) {
        // Returns true, which means reject, unless the item exists and the current time falls
        // inside its start and end window.
        boolean result = true;
        String warningPrefix = XorStringDecoder.lastIndexOf(18, "");

        CategoryList.CategoryItem categoryItem = CategoryUtil.getCategoryItem(context, categoryId);

        if (categoryItem == null) {
            return true;
        }

        // The pattern comes from the decoder call. SimpleDateFormat is created per call, so no
        // parser instance is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(XorStringDecoder.lastIndexOf(97, ""));
        Calendar cal1, cal2;
        cal1 = Calendar.getInstance();
        cal2 = Calendar.getInstance();

        if (TextUtils.isEmpty(categoryItem.getStartDate())) {
            // 開始時間が設定しない場合、カレンダーの今月の開始日、つまり1日に設定します。
            cal1.set(Calendar.DATE, cal1.getActualMinimum(Calendar.DAY_OF_MONTH));
        } else {
            try {
                cal1.setTime(simpleDateFormat.parse(categoryItem.getStartDate()));
            } catch (ParseException e) {
                StringBuilder sb = new StringBuilder();
                sb.append(warningPrefix);
                sb.append(XorStringDecoder.lastIndexOf(1833, ""));
                sb.append(e.getMessage());
                MascotLog.warning(sb.toString());
                // 変換失敗の場合、開始時間が設定しない場合と同様に処理します。
                cal1.set(Calendar.DATE, cal1.getActualMinimum(Calendar.DAY_OF_MONTH));
            }
        }

        if (TextUtils.isEmpty(categoryItem.getEndDate())) {
            // 終了時間が設定しない場合、カレンダーの今月の終了日、つまり最後の日に設定します。
            cal2.set(Calendar.DATE, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            try {
                cal2.setTime(simpleDateFormat.parse(categoryItem.getEndDate()));
            } catch (ParseException e) {
                StringBuilder sb = new StringBuilder();
                sb.append(warningPrefix);
                sb.append(XorStringDecoder.lastIndexOf(93, ""));
                sb.append(e.getMessage());
                MascotLog.warning(sb.toString());
                // 変換失敗の場合、終了時間が設定しない場合と同様に処理します。
                cal2.set(Calendar.DATE, cal2.getActualMaximum(Calendar.DAY_OF_MONTH));
            }

        }
        // The current time is taken after cal1 and cal2 were created. Both bounds are inclusive in
        // the comparison below.
        Calendar tempCal = Calendar.getInstance();
        //得到現在時間在有效時間内時，歷史カテゴリ有效
        if (cal1.compareTo(tempCal) <= 0 && tempCal.compareTo(cal2) <= 0) {
            result = false;
        }

        return result;
    }

    private static boolean isValidCategoryId(@NonNull Context context, String newCategoryId) {
        CategoryList categoryList = getCategoryList(context);
        if (categoryList == null) {
            return false;
        }

        ArrayList<CategoryList.CategoryItem> categoryItemList = categoryList.getCategoryItemList();
        if (categoryItemList == null) {
            return false;
        }

        // Items with an empty ID never match. A null newCategoryId also never matches, because
        // equals(null) returns false.
        for (CategoryList.CategoryItem itemCache : categoryItemList) {
            String tempCategoryId = itemCache.getCategoryId();

            if (!TextUtils.isEmpty(tempCategoryId) && tempCategoryId.equals(newCategoryId)) {
                return true;
            }
        }

        return false;
    }

    public static void saveCategoryId(@NonNull Context context, String newCategoryId) {
        // Guards run from cheapest to costliest: empty ID first, then list membership, then the
        // date window.
        if (TextUtils.isEmpty(newCategoryId)) {
            return;
        }

        if (!isValidCategoryId(context, newCategoryId)) {
            return;
        }

        if (isExpiredDateCategoryId(context, newCategoryId)) {
            return;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String preCategoryId = sharedPreferences.getString(TimerTextHelper.insert("", 92), null);

        // Saving the ID that is already stored changes nothing, so the counter is not incremented
        // twice for the same category.
        if (!TextUtils.isEmpty(preCategoryId) && newCategoryId.equals(preCategoryId)) {
            return;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stores the new ID and removes a further entry in the same edit, so both changes are
        // applied together.
        editor.putString(TimerTextHelper.insert("", 6), newCategoryId);
        editor.remove(TimerTextHelper.insert("", -101));
        // The count is read before apply runs, so a stored 2 becomes 3. The increment happens only
        // when the ID actually changes.
        int count = getCategoryCount(context);
        editor.putInt(TimerTextHelper.insert("", 287), ++count);
        editor.apply();
    }

    public static void saveCategoryVersion(@NonNull Context context, int categoryVersion) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites any earlier version. getCategoryVersion returns -1 until this is called once.
        editor.putInt(XorStringDecoder.lastIndexOf(-55, ""), categoryVersion);
        editor.apply();
    }

    public static void updateCategoryEventDate(@NonNull Context context) {
        // Sets the start of the 30-minute window that isExpiredCategory measures against, and
        // marks the event as set for isEnableCategoryForVoice.
        long eventDate = System.currentTimeMillis();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(TimerTextHelper.insert("", 3), eventDate);
        editor.apply();
    }

}
