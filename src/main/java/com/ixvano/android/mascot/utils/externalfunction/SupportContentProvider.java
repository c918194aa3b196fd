/*
 * Serves a read-only content provider that answers one kind of query with a single-row cursor,
 * reporting for each requested column name whether that feature is supported (1) or not (0). The
 * framework calls onCreate, which builds the UriMatcher that query depends on. query first
 * requires the calling package to have the same signature via AppUtils.isSameSignature, then hands
 * off to queryExecution, which matches the URI and fills a MatrixCursor. Insert, delete, update
 * and getType store nothing and return null or 0.
 */
package com.ixvano.android.mascot.utils.externalfunction;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupportContentProvider extends ContentProvider {
    private static final String CLASS = "";

    /** DAGサポート状態照会用実行コード. */
    private static final int DAG_SUPPORT_INFO = 0;
    private static final String DAG_SUPPORT_PATH = "";

    private static final String INITIALIZATION_SUPPORT = "";

    private static final String LIVE_UX_SUPPORT = "";

    private static final String AOM_LIBRARY_SUPPORT = "";

    /** DAGサポート状態の場合のコード. */
    private static final int SUPPORTED = 1;
    private static final String AUTHORITY = "";
    private static final String DAG_SUPPORT = "";
    /** DAG非サポート状態の場合のコード. */
    private static final int UNSUPPORTED = 0;

    /** CONTENTPROVIDER用. */
    private UriMatcher mUriMatcher;

    // コンストラクタ
    public SupportContentProvider() {
        // Do nothing.
    }

    /**
     * {@link ContentProvider#onCreate()}の実処理.
     *
     * @return ContentProviderの初期化が完了した場合は{@code true}, 失敗した場合は{@code false}
     */
    private boolean onCreateExecution() {
        // 指定されたuriを使用して、テーブル全体に対してクエリを実行するコンテンツプロバイダ。
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Registers one authority/path pair, both produced by XorStringDecoder.lastIndexOf; a
        // matching URI maps to DAG_SUPPORT_INFO (0), and every other URI maps to
        // UriMatcher.NO_MATCH (-1).
        mUriMatcher.addURI(
                XorStringDecoder.lastIndexOf(183, ""),
                XorStringDecoder.lastIndexOf(-75, ""),
                DAG_SUPPORT_INFO);

        // Returns true once the matcher is built; queryExecution reads mUriMatcher and needs it
        // set here first.
        return true;
    }

    /**
     * {@link ContentProvider#query(Uri, String[], String, String[], String)}の実処理.
     *
     * @param uri contentProviderへのアクセスに使用するUri
     * @param projection Cursorクラスの各カラム
     * @param selection 結果セットのカラム
     * @param selectionArgs selectionの条件
     * @param sortOrder ソート順序
     * @return uriが一致した場合は{@link Cursor}
     *       uriがnullの場合、一致しない場合は{@code null}
     */
    private Cursor queryExecution(Uri uri, String[] projection,
                                  String selection, String[] selectionArgs, String sortOrder) {
        // query marks uri as @NonNull, but this method still guards against null, logging a
        // warning and returning a null cursor.
        if (uri == null) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(1085, ""));
            return null;
        }

        // The match is computed first, and the requested URI is then logged on every call, whether
        // or not it matches.
        int i = mUriMatcher.match(uri);
        StringBuilder sb = new StringBuilder();
        sb.append(XorStringDecoder.lastIndexOf(66, ""));
        sb.append(uri.toString());
        MascotLog.warning(sb.toString());

        if (i == DAG_SUPPORT_INFO) {
            // uriが一致する。

            // サポートのステータスがないため、MatrixCursorが使用されます。
            MatrixCursor matrixCursor = null;
            // projectionはnullの場合がわかっていないため、nullチェック。
            List<String> columName = new ArrayList<>();
            // columName and values grow in lockstep, one entry each per requested column, so index
            // k of the row always belongs to column k.
            List<Object> values = new ArrayList<>();
            // A null or empty projection skips the loop, so the caller gets a cursor with zero
            // columns and one empty row rather than null.
            if (projection != null && projection.length > 0) {
                List<String> reqProject = Arrays.asList(projection);

                // Each column equal to one of four recognised names gets SUPPORTED (1); any other
                // name still appears in the cursor with UNSUPPORTED (0). Example: projection {A,
                // X}, with A recognised and X not, gives columns {A, X} and row {1, 0}. A repeated
                // name is added once per occurrence.
                for (String column : reqProject) {
                    // 当プロースで問い合わせできるカラム名を定義します。
                    if (column.equals(XorStringDecoder.lastIndexOf(53, ""))
                            || column.equals(XorStringDecoder.lastIndexOf(667, ""))
                            || column.equals(XorStringDecoder.lastIndexOf(87, ""))
                            || column.equals(XorStringDecoder.lastIndexOf(5, ""))) {
                        columName.add(column);
                        values.add(SUPPORTED);
                    } else {
                        // 定義されていないため、未サポートとします。
                        columName.add(column);
                        values.add(UNSUPPORTED);
                    }
                }
            }
            matrixCursor = new MatrixCursor(columName.toArray(new String[columName.size()]));
            // addRow needs exactly one value per column, which the lockstep lists provide.
            matrixCursor.addRow(values.toArray(new Object[values.size()]));
            return matrixCursor;
        } else {
            // uriが一致しない。
            MascotLog.warning(XorStringDecoder.lastIndexOf(230, ""));
            // An unmatched URI produces a warning and a null cursor, not an exception.
            return null;
        }
    }

    /** {@link ContentProvider#onCreate()}. */
    @Override
    public final boolean onCreate() {
        try {
            return onCreateExecution();
        } catch (SupportContentException e) {
            // A false return tells the framework the provider failed to start.
            return false;
        }
    }

    /** {@link ContentProvider#query(Uri, String[], String, String[], String)}. */
    @Override
    public final Cursor query(@NonNull Uri uri, String[] projection,
                              String selection, String[] selectionArgs, String sortOrder) {
        try {
            // 呼び出し元が同一証明書を利用するか確認します。
            String callingPackage = getCallingPackage();
            // Callers whose package signature differs get null before any URI matching or logging
            // takes place.
            if (!AppUtils.isSameSignature(getContext(), callingPackage)) {
                return null;
            }
            return queryExecution(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SupportContentException e) {
            return null;
        }
    }

    /** {@link ContentProvider#getType(Uri)}. */
    @Override
    public final String getType(@NonNull Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /** {@link ContentProvider#insert(Uri, ContentValues)}. */
    @Override
    public final Uri insert(@NonNull Uri uri, ContentValues values) {
        // Inserts store nothing and return null; delete and update below likewise report 0 rows
        // affected.
        return null;
    }

    /** {@link ContentProvider#delete(Uri, String, String[])}. */
    @Override
    public final int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /** {@link ContentProvider#update(Uri, ContentValues, String, String[])}. */
    @Override
    public final int update(@NonNull Uri uri, ContentValues values,
                            String selection, String[] selectionArgs) {
        return 0;
    }
}
