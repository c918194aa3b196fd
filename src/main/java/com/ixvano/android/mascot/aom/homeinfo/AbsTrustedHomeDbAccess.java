/*
 * Reads a home app's status and on-screen rectangle from its content provider, and watches that
 * provider so each change can be forwarded to a HomeStatusManager as an intent. Subclasses supply
 * the content URI and package name; the base versions return null, which makes
 * getTrustedHomeDbInfo return null without querying. registerContentObserver must be given a
 * manager before change events are sent anywhere, and unregisterContentObserver clears it again.
 * The provider is queried only after AppUtils.isSameSignature accepts the target package.
 */
package com.ixvano.android.mascot.aom.homeinfo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.sm.homemanager.HomeStatusManager;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.utils.app.AppUtils;

public abstract class AbsTrustedHomeDbAccess {
    private static final String CLASS = "AbsTrustedHomeDbAccess";
    private static final boolean DEBUG = false;
    /**
     * The provider's column names are the same keys used for the intent extras; both are copied
     * from AbsTrustedHomeInfo in the static block.
     */
    private static final String COLUMN_STATUS;
    private static final String COLUMN_RECT;
    private ContentObserver mObserver = null;
    /**
     * Receiver of change events; it stays null until registerContentObserver runs, and while it is
     * null onChange builds the intent but sends nothing.
     */
    HomeStatusManager mHomeStatusManager = null;
    private Context mContext;

    public String getPackageName() {
        return null;
    }

    public Uri getContentUri() {
        return null;
    }

    public AbsTrustedHomeDbAccess(Context c) {
        mContext = c;
        // The handler is bound to the looper of the constructing thread, so onChange runs on that
        // thread.
        mObserver = new ContentObserver(new Handler(Looper.myLooper())) {
            // Forwards the home's current status and rect to the home status manager
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // A missing row or a failed query is treated as the not-active state with no
                // rectangle.
                TrustedHomeDbInfo d = getTrustedHomeDbInfo();
                int s = AbsTrustedHomeInfo.STATE_NOT_ACTIVE;
                Rect r = null;
                if (d != null) {
                    s = d.getStatus();
                    r = d.getRect();
                }
                // An active status without a rectangle is dropped, for example status 1 with a
                // null or unparsable rect string; a not-active status is still sent, with a null
                // rect extra.
                if (s == AbsTrustedHomeInfo.STATE_ACTIVE && r == null) {
                    return;
                }
                // The broadcast action comes from the registry entry keyed by this package name,
                // so without an entry no event is sent.
                AbsTrustedHomeInfo h = AomService.TRUSTED_HOME_INFOS.get(getPackageName());
                if (h == null) {
                    return;
                }
                String a = h.getHomeStateChangedAction();
                Intent i = new Intent(a);
                i.putExtra(AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_STATUS, s);
                i.putExtra(AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_RECT, r);
                if (mHomeStatusManager != null) {
                    AbsStatusManager.setEventId(i, 5);
                    mHomeStatusManager.sendSyncEvent(i);
                }
            }
        };
    }

    public final TrustedHomeDbInfo getTrustedHomeDbInfo() {
        Uri u = getContentUri();
        if (u == null) {
            return null;
        }
        // A package whose signature check fails yields null before any query is made.
        if (!AppUtils.isSameSignature(mContext, getPackageName())) {
            return null;
        }
        Cursor c = null;
        int s = AbsTrustedHomeInfo.STATE_NOT_ACTIVE;
        Rect r = null;
        TrustedHomeDbInfo d = null;
        // SQLiteException, SecurityException and IllegalStateException from the query or the
        // cursor are swallowed; because d is assigned last, any of them leaves the result null,
        // and finally closes the cursor in every case.
        try {
            c = mContext.getContentResolver().query(getContentUri(), null,
                    null, null, null);
            // A null cursor or an empty result leaves d null.
            if (c == null || !c.moveToFirst()) {
            } else {
                // Only the first row is read; the rect column holds a flattened Rect string, and
                // Rect.unflattenFromString gives null for a malformed one.
                s = c.getInt(c.getColumnIndexOrThrow(COLUMN_STATUS));
                String rf = c.getString(c.getColumnIndexOrThrow(COLUMN_RECT));
                if (rf != null) {
                    r = Rect.unflattenFromString(rf);
                }
                d = new TrustedHomeDbInfo(s, r);
            }
        } catch (SQLiteException e) {
        } catch (SecurityException e) {
        } catch (IllegalStateException e) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return d;
    }

    /**
     * The manager is stored before registering, and notifyForDescendants is true, so changes to
     * URIs below the content URI also trigger onChange. A SecurityException leaves the manager set
     * but no observer registered.
     */
    public void registerContentObserver(HomeStatusManager mgr) {
        mHomeStatusManager = mgr;
        try {
            mContext.getContentResolver().registerContentObserver(getContentUri(), true, mObserver);
        } catch (SecurityException e) {
        }
    }

    /**
     * The manager is cleared only after unregistration returns normally.
     */
    public void unregisterContentObserver() {
        try {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mHomeStatusManager = null;
        } catch (DbAccessFailure e) {
        }
    }

    static {
        try {
            COLUMN_STATUS = AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_STATUS;
            COLUMN_RECT = AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_RECT;
        } catch (DbAccessFailure e) {
            throw e;
        }
    }
}
