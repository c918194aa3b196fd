package com.ixvano.android.mascot.startup.store;

import android.provider.BaseColumns;

import androidx.annotation.NonNull;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 契約状態情報・スキーマクラス
 * schema class of contract status
 */
public class ContractStatusSchema implements BaseColumns {

// 契約状態 contract
    /**
     * 契約状態・未契約
     * Contract status non-contract
     */
    public static final int CONTRACT_STATUS_NO_CONTRACT = 0;
    /**
     * 契約状態・通信未同意
     * Contract status no communication consent
     */
    public static final int CONTRACT_STATUS_NOT_CONTRACTED = 1;
    /**
     * 契約状態・通信同意済
     * Contract status, communication agreed
     */
    public static final int CONTRACT_STATUS_CONTRACT = 2;

// テーブル名 table name
    public static final String TABLE_NAME = "";

// カラム名一覧
    public static final String CONTRACT = "";
// ネットワーク接続の同意 network connection agreement
    public static final String NWSETTING = "";
// データ同期設定 data synchronization settings
    public static final String SYNCSETTING = "";
// 拡張設定 extended settings
    public static final String EXTEND = "";
    private static final String CLASS_NAME = "";

// カラム名とデフォルト値の一覧 List of column name and default value
    static final Map<String, Object> DEFAULT_VALUE_MAP = new HashMap<>();
    // カラム名は実行時に復号する
    // Column names are decoded at runtime.
    static {
        int firstSeed = TimerTextHelper.seed();
        DEFAULT_VALUE_MAP.put(TimerTextHelper.decode(firstSeed * 3 % firstSeed != 0
                ? XorStringDecoder.decode(93, "")
                : "", -70), 0);
        int secondSeed = TimerTextHelper.seed();
        DEFAULT_VALUE_MAP.put(TimerTextHelper.decode(secondSeed * 5 % secondSeed == 0 ? ""
                : TimerTextHelper.decode("", 87), 144), 0);
        int thirdSeed = TimerTextHelper.seed();
        DEFAULT_VALUE_MAP.put(TimerTextHelper.decode(thirdSeed * 3 % thirdSeed != 0
                ? TimerTextHelper.decode("", 34) : "", 4), "");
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
        int firstSeed = TimerTextHelper.seed();
        int secondSeed = a_2.g(58,
                firstSeed * 4 % firstSeed != 0 ? XorStringDecoder.decode(106, "")
                : "", list);
        int thirdSeed = a_2.g(-56, secondSeed * 5 % secondSeed == 0 ? "" : XorStringDecoder.decode(116, ""),
                list);
        int fourthSeed = a_2.g(413,
                thirdSeed * 4 % thirdSeed != 0
                ? XorStringDecoder.decode(22, "")
                : "", list);
        list.add(TimerTextHelper.decode(fourthSeed * 2 % fourthSeed == 0 ? ""
                : TimerTextHelper.decode("", 66), 135));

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
        return DEFAULT_VALUE_MAP;
    }
}
