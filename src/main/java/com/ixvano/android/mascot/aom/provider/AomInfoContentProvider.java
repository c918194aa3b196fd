package com.ixvano.android.mascot.aom.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.utils.app.HomeUtils;

/**
 * Tells the home app (AOM library host) about the mascot: the AOM setting flags and whether the user allowed
 * drawing over other apps (saved by HomeStatusManager through HomeUtils.saveSystemAlertWindowPermission).
 * Read-only.
 */
public class AomInfoContentProvider extends ContentProvider {

    /** State of the "draw over other apps" permission as saved for the home app. */
    public enum SystemAlertWindowState {
        SETTING_ON(1),
        SETTING_OFF(0),
        UNKOWN_STATE(-1);

        private final int mValue;

        SystemAlertWindowState(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private static final String[] COLUMNS = {"_id", "aom_setting", "system_alert_window"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        cursor.addRow(new Object[] {0, AomService.getAomSettingFlag(getContext()),
                HomeUtils.readSystemAlertWindowPermission(getContext())});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
