/*
 * Exposes a single read-only row through a content URI. A query on the "data" path loads the
 * widget wake info and the mascot setting, then answers with the stored CFDID or with one of two
 * fixed marker strings. It checks first that the mascot setting is not off and that the widget is
 * awake, and only then that the CFDID is 64 characters from the allowed set. Insert, update and
 * delete change nothing, so callers can only read.
 */
package com.ixvano.android.mascot.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.data.MascotSettingData;
import com.ixvano.android.mascot.data.MascotWidgetWakeInfo;

import java.util.regex.Pattern;

/**
 * マスコットcfdidProviderクラス。<br>
 * CFDIDのcontentproviderクラスです。
 *
 */
public final class MascotCfdidProvider extends ContentProvider {
    /*
     * 定数定義
     */
    public static final String PROVIDER_NAME = "com.ixvano.android.mascot";
    /**
     * Base URI of the authority; the only queryable path is this plus "/data", as registered in
     * the matcher below.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + PROVIDER_NAME);
    /**
     * Column names of every cursor this provider returns; each row puts 0 in "_id" and either the
     * CFDID or a marker string in "CFDID".
     */
    private static final String[] CURSOR_COLMUNS = new String[] {"_id", "CFDID"};
    /**
     * Match code the UriMatcher returns for the "data" path; both query and getType branch on it.
     */
    private static final int DATA = 1;
    /*
     * UrIリスト.
     */
    private static final UriMatcher URI_MATCHER;
    static {
      // NO_MATCH is the code for the root, so a URI with no path, or with any path other than
      // "data", yields NO_MATCH and falls to the default branches.
      URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
      URI_MATCHER.addURI(PROVIDER_NAME, "data"	, DATA);
    }

    /**
     * Nothing is prepared here; returning true reports a successful load, and all data is read
     * fresh on each query.
     */
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * CFDIDのデータリストを取得します。<br>>
     *
     * @param uri uri
     * @param projection projection
     * @param selection selection
     * @param selectionArgs selectionArgs
     * @param sortOrder sortOrder
     * @return cursor
     *
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        int intUri;
        MascotWidgetWakeInfo widgetInfo;
        MatrixCursor cursor = null;
        MascotLog.enter("MascotCfdidProvider.query:start");
        /*
         * uri解析
         */
        intUri = URI_MATCHER.match(uri);
        // Projection, selection, arguments and sort order are ignored, so only the path decides
        // the result. For any URI other than ".../data" the switch falls through and the method
        // returns null instead of a cursor.
        switch (intUri) {
        case DATA:
            /*
             * 起動情報を読みだす。
             */
            widgetInfo = new MascotWidgetWakeInfo(getContext());
            // Wake info and settings are reloaded on every query. The usage check runs before the
            // format check, so the UNUSED marker is returned when the mascot is off or not awake,
            // even if a valid CFDID is stored. NOCFDID appears only when the mascot is in use but
            // the id fails isCfdid.
            widgetInfo.load();
            /*
             * カーソルを用意する
             */
            cursor = new MatrixCursor(CURSOR_COLMUNS);

            /*
             * マスコットの使用有無を確認する。
             */
            if (!isMascotUsed(widgetInfo)) {
                /*
                 * マスコットがうまく使われていなければUNUSEDをセットする。
                 */
                cursor.addRow(new Object[] {0, "--UNUSED--------------------------"
                        + "UNUSED------------------------"});
            } else if (!isCfdid(widgetInfo.getCfdId())) {
                /*
                 * CFDIDが取れなければNOCFDID
                 */
                cursor.addRow(new Object[] {0, "--NOCFDID-------------------------"
                        + "NOCFDID-----------------------"});
            } else {
                /*
                 * CFDIDがとれればCFDIDをカーソルにセット
                 */
                cursor.addRow(new Object[] {0, widgetInfo.getCfdId()});
            }
            MascotLog.exit("MascotCfdidProvider.query:start");
            break;
        default:
        }
        // Holds exactly one row for the data path, otherwise null.
        return cursor;

    }

    /**
     * 未使用メソッドです。<br>
     *
     * @param uri uri
     * @param values values
     * @return none
     *
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        /*
         * 未使用メソッドです。
         */
        return null;
    }

    @Override
    public String getType(final Uri uri) {
        // Reports an item type for the data path, which matches the one-row result of query; any
        // other URI throws rather than returning null.
        switch (URI_MATCHER.match(uri)) {
        /*
         * URIがdataだった場合
         */
        case DATA:
            return "vnd.android.cursor.item/data";
        default:
            /*
             * 例外をスローする
             */
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    /**
     * Always reports zero rows changed and touches no data; delete below behaves the same.
     */
    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
            final String[] selectionArgs) {
        /*
         * 未使用メソッドです。
         */
        return 0;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        /*
         * 未使用メソッドです。
         */
        return 0;
    }

    /**
     * cfdidの形式をチェックします。<br>
     * 文字数と、文字形式をチェックします。
     *
     * @param cfdid cfdid
     * @return true 文字数が64文字で、英数字と記号($_.-)のみである<br>
     *          false 文字数が64文字でないか、それ以外の文字を含む
     *
     */
    private final  boolean isCfdid(final String cfdid) {
        // Example: a 64-character string of letters and digits passes. A 63-character string fails
        // the length check. A 64-character string containing a space fails the pattern, because
        // find() succeeds on any single character outside a-z, A-Z, 0-9, $, _, . and -.
        boolean isCfdid = false;
        MascotLog.debug("MascotCfdidProvider.cfdid:" + cfdid);

        /*
         * 文字数が64文字固定
         */
        if (cfdid.length() != 64) {
            MascotLog.info("MascotCfdidProvider.cfdid:length error");
        } else if (Pattern.compile("[^a-zA-Z0-9$_.-]").matcher(cfdid).find()) {
            MascotLog.info("MascotCfdidProvider.cfdid:format error");
        } else {
            isCfdid = true;
        }
        return isCfdid;
    }

    /**
     * マスコットがうまく動いているかのチェックです。
     *
     * @param widgetInfo 起動情報のクラス
     * @return true マスコット設定がONで、ウィジェットが起動している<br>
     *         false マスコット設定がOFFか、ウィジェットが起動していない
     *
     */
    private final  boolean isMascotUsed(final MascotWidgetWakeInfo widgetInfo) {
        boolean isMascotUsed = false;
        // The setting is loaded anew on each call. The mascot counts as off only when the on/off
        // info equals the exact off string; any other value falls through to the widget wake
        // check.
        MascotSettingData settingData = new MascotSettingData(getContext());
        settingData.load();
        if (settingData.getOnOffInfo().equals("mascotsettingdata off")) {
            MascotLog.info("MascotCfdidProvider.mascot is off");
        } else if (!widgetInfo.isMascotWidgetInfo()) {
            MascotLog.info("MascotCfdidProvider.mascot don't wake up");
        } else {
            isMascotUsed = true;
        }
        return isMascotUsed;
    }
}
