package com.ixvano.android.mascot.startup.store;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 利用許諾状態情報・スキーマクラス
 * License Status Information Schema class
 */
public class LicenseStatusSchema implements BaseColumns {
// 利用許諾状態 license status
    /**
     * 利用許諾状態・利用不許諾
     * License status, license non-consent
     */
    public static final int LICENSE_STATUS_NOT_ALLOWED  = 0;
    /**
     * 利用許諾状態・利用許諾済
     * License status, license allowed
     */
    public static final int LICENSE_STATUS_ALLOWED      = 1;
// テーブル名 table name
    public static final String TABLE_NAME                  = "licenseInfo";
// カラム名一覧
    public static final String LICENSE     = "LICENSE";
    private static final String CLASS_NAME = "LicenseStatusSchema";
// カラム名とデフォルト値の一覧 List of column names and default values
    static Map<String, Object> sDefaultValueMap = new HashMap<>();

    // カラム名は実行時に復号する
    // Column names are decoded at runtime.
    static {
        int keySeed = XorStringDecoder.seed();
        sDefaultValueMap.put(XorStringDecoder.decode(-11,
                keySeed * 4 % keySeed != 0 ? TimerTextHelper.decode("", 53)
                : ""),
                LICENSE_STATUS_NOT_ALLOWED);
    }

    /**
     * データベースが持つカラム一覧を返す
     * Returns a list of columns that the database has.
     *
     * @return カラム名リスト. list of column names.
     */
    @NonNull
    public static List<String> getDatabaseColumns() {
        ArrayList<String> list = new ArrayList<>();
        int keySeed = XorStringDecoder.seed();
        list.add(XorStringDecoder.decode(5,
                keySeed * 4 % keySeed != 0 ? TimerTextHelper.decode("", 85) : ""));

        return list;
    }

    /**
     * カラム名とデフォルト値の一覧を返す
     * Returns the list of column names and default values
     *
     * @return カラム名とデフォルト値の一覧. List of column names and default values.
     */
    @NonNull
    public static Map<String, Object> getDefaultValueMap() {
        return sDefaultValueMap;
    }
}
