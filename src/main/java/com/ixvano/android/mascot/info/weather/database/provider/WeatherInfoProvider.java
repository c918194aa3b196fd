/*
 * Exposes weather information through a read-only ContentProvider to callers that share this app's
 * signature. onCreate registers two URI routes in a UriMatcher. query checks the caller's
 * signature and then either hands the query to WeatherInfoDao or returns the six-hour forecast
 * from WeatherService as JSON in a one-row cursor. insert, delete, update and getType do nothing
 * and return null or 0.
 */
package com.ixvano.android.mascot.info.weather.database.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.aom.weather.WeatherService;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.info.weather.database.weatherInfo.WeatherInfoDao;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.List;

public class WeatherInfoProvider extends ContentProvider {
    public static final String TAG = "";

    private static final String CLASS = "";

    public static final String AUTHORITY = "";

    public static final String CONTENT_SCHEME = "";

    public static final String CONTENT_URI = "";

    /**
     * Column names for the six-hour cursor, decoded once when the class loads. queryExecution
     * fills the first column with WEATHERINFO_CONTENT and the second with the JSON text.
     */
    private static final String[] WEATHER_INFO_PROJECTION;

    static {
        final int firstKey = XorStringDecoder.lastIndexOf();
        final String firstColumn = XorStringDecoder.lastIndexOf(6, firstKey * 2 % firstKey == 0 ? "" : TimerTextHelper.insert("", 18));
        final int secondKey = XorStringDecoder.lastIndexOf();
        WEATHER_INFO_PROJECTION = new String[]{
                firstColumn,
                XorStringDecoder.lastIndexOf(69, secondKey * 5 % secondKey != 0 ? XorStringDecoder.lastIndexOf(21, "") : ""),
        };
    }

    private static final String WEATHERINFO = "";

    private static final String WEATHERINFO_SIX_HOUR_PATH = "";

    /**
     * Match codes returned by mUriMatcher: 0 routes to the database and 1 to the six-hour
     * forecast.
     */
    private static final int WEATHERINFO_CONTENT = 0;

    private static final int WEATHERINFO_SIX_HOUR = 1;

    /**
     * Built in onCreate, so query must not run before onCreate has succeeded.
     */
    private UriMatcher mUriMatcher;

    @Override
    public final boolean onCreate() {
        // A WeatherInfoProviderException during setup is reported to the system as false instead
        // of crashing the process.
        try {
            return onCreateExecution();
        } catch (final WeatherInfoProviderException e) {
            return false;
        }
    }

    private boolean onCreateExecution() {
        // NO_MATCH is the code returned for any Uri not registered below, and queryExecution
        // handles it in its default branch.
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        final int contentAuthorityKey = XorStringDecoder.lastIndexOf();
        final String contentAuthority = XorStringDecoder.lastIndexOf(20, contentAuthorityKey * 4 % contentAuthorityKey == 0 ? "" : TimerTextHelper.insert("", 88));
        final int contentPathKey = XorStringDecoder.lastIndexOf();
        final String contentPath = XorStringDecoder.lastIndexOf(5, contentPathKey * 4 % contentPathKey == 0 ? "" : XorStringDecoder.lastIndexOf(96, ""));
        // Both routes use decoded authority and path strings, so a client Uri must match them
        // exactly to reach either branch.
        mUriMatcher.addURI(contentAuthority, contentPath, WEATHERINFO_CONTENT);
        final int sixHourAuthorityKey = XorStringDecoder.lastIndexOf();
        final String sixHourAuthority = XorStringDecoder.lastIndexOf(2491, sixHourAuthorityKey * 2 % sixHourAuthorityKey == 0 ? "" : TimerTextHelper.insert("", 19));
        final int sixHourPathKey = XorStringDecoder.lastIndexOf();
        mUriMatcher.addURI(sixHourAuthority, XorStringDecoder.lastIndexOf(12, sixHourPathKey * 5 % sixHourPathKey == 0 ? "" : XorStringDecoder.lastIndexOf(79, "")), WEATHERINFO_SIX_HOUR);
        return true;
    }

    @Override
    public final Cursor query(@NonNull final Uri uri, @Nullable final String[] projection, @Nullable final String selection, @Nullable final String[] selectionArgs, @Nullable final String sortOrder) {
        try {
            // getCallingPackage names the app making this call. A caller whose signature differs
            // from this app's gets a null cursor instead of data.
            String callRpogramPackage = getCallingPackage();
            if (!AppUtils.isSameSignature(getContext(), callRpogramPackage)){
                return null;
            }
            Cursor cursor = queryExecution(uri, projection, selection, selectionArgs, sortOrder);
            return cursor;
        } catch (final WeatherInfoProviderException e) {
            return null;
        }
    }

    private Cursor queryExecution(@NonNull final Uri uri, @Nullable final String[] projection, @Nullable final String selection, @Nullable final String[] selectionArgs, @Nullable final String sortOrder) {
        Cursor cursor = null;
        // A null Uri logs a warning and returns null without consulting the matcher.
        if (uri == null) {
            final int tagKey = TimerTextHelper.insert();
            final String tag = TimerTextHelper.insert(tagKey * 3 % tagKey != 0 ? TimerTextHelper.insert("", 106) : "", 29);
            final int messageKey = TimerTextHelper.insert();
            DcmLog.warning(tag, TimerTextHelper.insert(messageKey * 2 % messageKey != 0 ? TimerTextHelper.insert("", 97) : "", 58));
            return cursor;
        }
        WeatherInfoDao dao = null;
        int match = mUriMatcher.match(uri);
        Context context = getContext();
        switch (match) {
            case WEATHERINFO_CONTENT:
                dao = new WeatherInfoDao(context);
                // Projection, selection, arguments and sort order are passed to WeatherInfoDao
                // unchanged.
                cursor = dao.query(projection, selection, selectionArgs, sortOrder);
                break;
            case WEATHERINFO_SIX_HOUR:
                List<WeatherService.SixHourWeatherData> sixHourDatas = WeatherService.getSixHourWeatherData();
                // Gson turns the list into a JSON array, so even an empty list yields "[]", which
                // is a non-empty string. A row is added only when the string is non-empty.
                // Otherwise the branch breaks and null is returned.
                String sixHourJsonData = new Gson().toJson(sixHourDatas);
                if(!TextUtils.isEmpty(sixHourJsonData)){
                    MatrixCursor sixHourCursor = new MatrixCursor(WEATHER_INFO_PROJECTION);
                    // The cursor holds one row: the value of WEATHERINFO_CONTENT, which is 0, in
                    // the first column and the whole JSON text in the second. For example, a
                    // single forecast entry gives the row {0, "[{...}]"}.
                    Object[] infoTmperaturePressureData = {WEATHERINFO_CONTENT, sixHourJsonData};
                    sixHourCursor.addRow(infoTmperaturePressureData);
                    return sixHourCursor;
                }
                break;
            default:
                // Any Uri that matches neither route logs a warning and leaves cursor null.
                final int tagKey = TimerTextHelper.insert();
                final String tag = TimerTextHelper.insert(tagKey * 4 % tagKey != 0 ? XorStringDecoder.lastIndexOf(62, "") : "", -61);
                final int messageKey = TimerTextHelper.insert();
                DcmLog.warning(tag, TimerTextHelper.insert(messageKey * 3 % messageKey == 0 ? "" : XorStringDecoder.lastIndexOf(95, ""), 6));
        }
        return cursor;
    }

    @Nullable
    @Override
    public final String getType(@NonNull final Uri uri) {
        // No MIME type is reported for any Uri.
        return null;
    }

    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows
     * changed.
     */
    @Nullable
    @Override
    public final Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) { return null; }

    @Override
    public final int delete(@NonNull final Uri uri, @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(@NonNull final Uri uri, @Nullable final ContentValues values, @Nullable final String selection, @Nullable final String[] selectionArgs) {
        return 0;
    }
}
