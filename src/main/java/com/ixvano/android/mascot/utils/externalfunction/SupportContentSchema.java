package com.ixvano.android.mascot.utils.externalfunction;

import android.provider.BaseColumns;

/**
 * サポート状態管理テーブル.
 *
 */
public class SupportContentSchema implements BaseColumns {
    /** テーブル名. */
    public static final String TABLE_NAME = "supportcontent";

    /** DAGテーブルキー. */
    public static final String ISSUPPORTED = "DAG_SUPPORT";
}
