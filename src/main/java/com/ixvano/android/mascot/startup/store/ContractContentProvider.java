/*
 * Answers queries with a single-row cursor that reports the stored contract status, but only to
 * callers that pass the signature check. query checks the caller first, then checks that every
 * requested column is in the ContractStatusSchema column list. It then reads the status from a
 * StartupDataStore, writes it into the schema's shared value map, and copies the requested columns
 * from that map into a MatrixCursor. The static block registers two URI patterns with URI_MATCHER
 * when the class loads. insert, delete and update change nothing.
 */
package com.ixvano.android.mascot.startup.store;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 契約状態提供
 * Class that provides contract status
 */
public final class ContractContentProvider extends ContentProvider {

    /**
     * Match codes stored with the two patterns below: USERS for the collection path and USER_ID
     * for the per-user path; UriMatcher.match returns one of them for a matching Uri.
     */
    private static final int USERS = 1;
    private static final int USER_ID = 2;

    /**
     * Rooted at NO_MATCH, so a Uri that fits neither registered pattern matches as -1.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String CLASS_NAME = "";
    private static final String AUTHORITY = "";
    private static final String PATH = "";

    // URIの構成要素は実行時に復号する
    // The URI parts are decoded at runtime.
    static {
        // Runs once when the class is loaded, so both patterns are in place before any query can
        // use the matcher.
        int authoritySeed = XorStringDecoder.seed();
        String authority = XorStringDecoder.decode(105,
                authoritySeed * 3 % authoritySeed != 0
                ? TimerTextHelper.decode("", 47)
                : "");
        int pathSeed = XorStringDecoder.seed();
        URI_MATCHER.addURI(authority,
                XorStringDecoder.decode(6,
                pathSeed * 4 % pathSeed != 0 ? XorStringDecoder.decode(76, "") : ""),
                USERS);
        int userAuthoritySeed = XorStringDecoder.seed();
        String userAuthority = XorStringDecoder.decode(93,
                userAuthoritySeed * 5 % userAuthoritySeed != 0
                ? XorStringDecoder.decode(79, "")
                : "");
        int userPathSeed = XorStringDecoder.seed();
        URI_MATCHER.addURI(userAuthority,
                XorStringDecoder.decode(-21,
                userPathSeed * 4 % userPathSeed == 0 ? ""
                : XorStringDecoder.decode(28, "")),
                USER_ID);
}

    /**
     * No setup is done here; query opens its own StartupDataStore on each call instead of keeping
     * state in the provider.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // 呼び出し元の署名が自身と一致しない場合は"null"を返す
        // Returns "null" if the caller's signature differs from this app's.
        String callingPackage = getCallingPackage();
        // This runs before projection validation, so a caller that fails the check gets null
        // without learning which column names are accepted.
        if (!AppUtils.isSameSignature(getContext(), callingPackage)) {
            return null;
        }

        // 取得文字列整合性チェック
        // エラー発生時は不正な文字列という事なので要求を拒否
        List<String> databaseColumns = ContractStatusSchema.getDatabaseColumns();
        // A null projection usually means all columns, but here it is refused, so callers must
        // name each column they want.
        if (null == projection) {
            return null;
        }

        // One unknown name rejects the whole query; for example, a valid column plus "foo" returns
        // null rather than a partial cursor.
        for (String string : projection) {
            if (!databaseColumns.contains(string)) {
                return null;
            }
        }

        // If the store holds no value for the key, the status falls back to
        // CONTRACT_STATUS_NO_CONTRACT (0).
        StartupDataStore startupDataStore = new StartupDataStore(getContext());
        int keySeed = TimerTextHelper.seed();
        int contractStatus = startupDataStore.getInt(
                TimerTextHelper.decode(keySeed * 5 % keySeed != 0
                        ? XorStringDecoder.decode(1, "") : "", 117),
                ContractStatusSchema.CONTRACT_STATUS_NO_CONTRACT);

        // getDefaultValueMap returns the static map itself, so the put below changes it for every
        // later query and for any other reader of the schema map.
        Map<String, Object> valueMap = ContractStatusSchema.getDefaultValueMap();
        int valueSeed = TimerTextHelper.seed();
        valueMap.put(TimerTextHelper.decode(valueSeed * 3 % valueSeed == 0 ? ""
                : XorStringDecoder.decode(86, ""), 138), contractStatus);
        // The row's values follow the projection's order, so the caller can read the columns by
        // the positions it asked for.
        return getInitValueCursor(projection, valueMap);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * A null Uri tells the caller that no row was created.
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // 呼び出しはすべて破棄する
        // All calls are discarded.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // 呼び出しはすべて破棄する
        // All calls are discarded.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // 呼び出しはすべて破棄する
        // All calls are discarded.
        return 0;
    }

    /**
     * カラム名とその値を要素とするMapから指定されたカラム名・値のCursorを返す
     * Returns the cursor of the specified column name/value from the Map with the column name and its value as an element.
     *
     * @param columns column names
     * @param valueMap Map with column names and their values as elements
     * @return MatrixCursorクラスオブジェクト. (containing set values)
     * MatrixCursor class object(containing set values).
     */
    private Cursor getInitValueCursor(@NonNull final String[] columns,
            @NonNull final Map<String, Object> valueMap) {
        // The cursor's columns are exactly the projection, in the caller's order, including any
        // duplicates.
        MatrixCursor cursor = new MatrixCursor(columns);
        List<Object> list;
        if (Integer.parseInt("") != 0) {
            list = null;
            cursor = null;
        } else {
            list = new ArrayList<>();
        }

        // A column with no entry in valueMap gets null at its position, and a column named twice
        // gets its value twice.
        for (String column : columns) {
            list.add(valueMap.get(column));
        }

        cursor.addRow(list.toArray());
        return cursor;
    }
}
