/*
 * Answers queries with a single-row cursor that reports whether the app's mandatory permissions
 * are currently granted. query refuses a null projection or any column not in the
 * PermissionStatusSchema list. It then calls StartupSystem.checkMandatoryPermissions(context,
 * false, true) and reports 1 if that returns true and 0 otherwise, including when there is no
 * context. The value goes into the schema's shared value map, and the requested columns are copied
 * from there into a MatrixCursor. A caught PermissionQueryException gives null. Writes change
 * nothing.
 */
package com.ixvano.android.mascot.startup.store;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * パーミッション状態提供
 * Permission status offering
 */
public final class PermissionContentProvider extends ContentProvider {

    private static final String CLASS_NAME = "";

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        // Everything is inside the try, so a PermissionQueryException thrown anywhere in the query
        // ends as a null cursor rather than an exception for the caller.
        try {
            // 取得文字列整合性チェック
            // エラー発生時は不正な文字列という事なので要求を拒否
            List<String> databaseColumns = PermissionStatusSchema.getDatabaseColumns();
            // A null projection is refused, so callers must list the columns they want by name.
            if (null == projection) {
                return null;
            }

            // Any column that is not in the schema list rejects the whole request; no partial
            // cursor is built.
            for (String string : projection) {
                if (!databaseColumns.contains(string)) {
                    return null;
                }
            }
            // 取得した状態は現在のパーミッション状態に基づく
            Context context = getContext();

            // Starts at 0 so that a null context, or a failed permission check, reports not
            // granted.
            int permissionStatus = 0;
            if (null != context &&
                    //check mandatory permission status.
                    StartupSystem.checkMandatoryPermissions(context, false, true)) {
                permissionStatus = 1;
            }

            // The map returned is the schema's static instance, so this put also changes what
            // later callers of getDefaultValueMap see.
            Map<String, Object> valueMap = PermissionStatusSchema.getDefaultValueMap();
            int keySeed = TimerTextHelper.seed();
            valueMap.put(TimerTextHelper.decode(keySeed * 5 % keySeed == 0
                    ? ""
                    : XorStringDecoder.decode(113, ""),
                    116), permissionStatus);

            // The row follows the caller's projection order, with one value per requested column.
            return getInitValueCursor(projection, valueMap);
        } catch (PermissionQueryException e) {
            // The caller cannot tell this null apart from the null given for an invalid
            // projection.
            return null;
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // 読み込みのみ
        // Read only.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // 読み込みのみ
        // Read only.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // 読み込みのみ
        // Read only.
        return 0;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    private Cursor getInitValueCursor(@NonNull final String[] columns, @NonNull final Map<String, Object> valueMap) {

        MatrixCursor cursor = new MatrixCursor(columns);
        List<Object> list;
        if (Integer.parseInt("") != 0) {
            list = null;
            cursor = null;
        } else {
            list = new ArrayList<>();
        }

        // Columns without an entry in valueMap contribute null, and repeated columns repeat their
        // value.
        for (String column : columns) {
            list.add(valueMap.get(column));
        }

        // set value
        cursor.addRow(list.toArray());

        return cursor;
    }

}
