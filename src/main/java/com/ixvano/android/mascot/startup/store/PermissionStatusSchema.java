/*
 * Describes a permission-status table: a table name, one field name, two status codes, a one-entry
 * default map filled in a static block, and a column list built on each call. The default map is
 * one static mutable map that getDefaultValueMap returns directly, so every caller shares it and
 * sees any change another caller makes.
 */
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
 * @brief スキーマクラス
 */
public class PermissionStatusSchema implements BaseColumns {

    /* プログラム内クラス名 */
    private static final String CLASS_NAME = PermissionStatusSchema.class.getSimpleName();

    public static final String TABLE_NAME = "permissionInfo";
    /* テーブルフィールド */
    public static final String PERMISSION = "PERMISSION";

    /**
     * After class initialization this holds exactly one entry, mapping a key computed in the
     * static block to PERMISSION_STATUS_NOT_ALLOWED (0).
     */
    private static Map<String, Object> sDefaultValueMap = new HashMap<>();

    /**
     * @brief 許可されていることをあらわすステータス
     */
    public static final int PERMISSION_STATUS_ALLOWED = 1;

    /**
     * @brief 許可されていないことをあらわすステータス
     */
    public static final int PERMISSION_STATUS_NOT_ALLOWED = 0;

    static {
        // The key is built at run time by these helper calls rather than written as a literal. A
        // seed of zero would make the modulo throw ArithmeticException, and any exception here
        // fails class initialization.
        int seed = TimerTextHelper.insert();
        sDefaultValueMap.put(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(88, "inhunepmsplr|w"), -91),
                    PERMISSION_STATUS_NOT_ALLOWED);
    }

    /**
     * @brief テーブルフレームカラム取得処理
     * @return テーブルのカラム
     */
    public static @NonNull List<String> getDatabaseColumns() {
        // A new list is built on every call, so a caller may change its copy freely; it always
        // holds exactly one column name.
        ArrayList<String> columns = new ArrayList<>();
        int seed = XorStringDecoder.lastIndexOf();
        columns.add(XorStringDecoder.lastIndexOf(10,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 100)));
        return columns;
    }

    /**
     * @brief マップ取得処理
     * @return マップ
     */
    public static @NonNull Map<String, Object> getDefaultValueMap() {
        // Returns the shared static map itself, not a copy, so writes through it change the
        // defaults for all callers.
        return sDefaultValueMap;
    }



}
