/*
 * Describes a trusted home app by its package name and the minimum version code it must have, and
 * uses PackageManager to decide whether that app is installed at a trusted version. State-change
 * broadcast actions end in a fixed suffix, and getPackageNameFromAction recovers the package part
 * by cutting at the suffix's last occurrence. The status and rect extra keys defined here double
 * as the column names read by AbsTrustedHomeDbAccess. An instance may also hold the
 * AbsTrustedHomeDbAccess that reads that home's provider.
 */
package com.ixvano.android.mascot.aom.homeinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.felicanetworks.mfc.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public abstract class AbsTrustedHomeInfo {
    private AbsTrustedHomeDbAccess mDbAccess = null;

    /**
     * Status values carried in the status extra and stored in the provider's status column;
     * AbsTrustedHomeDbAccess treats a missing row as STATE_NOT_ACTIVE.
     */
    public static final int STATE_NOT_ACTIVE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final String STATE_CHANGED_EXTRA_STATUS;
    public static final String STATE_CHANGED_EXTRA_RECT;
    protected static final String STATE_CHANGED_ACTION_SUFFIX;

    static {
        int seed = XorStringDecoder.seed();
        STATE_CHANGED_EXTRA_STATUS = XorStringDecoder.decode(-6,
                seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 11));
        seed = XorStringDecoder.seed();
        STATE_CHANGED_EXTRA_RECT = XorStringDecoder.decode(79,
                seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 104));
        seed = XorStringDecoder.seed();
        STATE_CHANGED_ACTION_SUFFIX = XorStringDecoder.decode(48,
                seed * 5 % seed != 0 ? TimerTextHelper.decode("", 87) : "");
    }

    public abstract String getPackageName();
    public abstract int getMinimumVersionCodeForTrusted();

    /**
     * Returns everything before the last occurrence of the suffix, so an action of "pkg" followed
     * by the suffix returns "pkg"; it returns null when the suffix does not occur.
     */
    public static String getPackageNameFromAction(String a) {
        try {
            int i = a.lastIndexOf(STATE_CHANGED_ACTION_SUFFIX);
            if (i < 0) {
                return null;
            }
            return a.substring(0, i);
        } catch (InfoFailure e) {
        }

        return null;
    }

    public AbsTrustedHomeInfo() {
    }

    public AbsTrustedHomeDbAccess getDbAccess() {
        return mDbAccess;
    }

    public String getHomeStateChangedAction() {
        StringBuilder s = new StringBuilder();
        if (Integer.parseInt("") == 0) {
            s.append(getPackageName());
        }
        // The suffix is always appended last, which is what lets getPackageNameFromAction split
        // the action again.
        s.append(STATE_CHANGED_ACTION_SUFFIX);
        return s.toString();
    }

    /**
     * Holds one size tagged as either a width or a height; the getter for the other dimension
     * returns 0. For example, setSize(40, true) gives a width of 40 and a height of 0.
     */
    public static class ExcludSize {
        private int mSize = 0;
        private boolean mIsWidth = false;

        public final void setSize(int s, boolean w) {
            try {
                this.mSize = s;
                this.mIsWidth = w;
            } catch (InfoFailure e) {
            }
        }

        public final int getWidth() {
            try {
                if (!mIsWidth) {
                    return 0;
                }
                return mSize;
            } catch (InfoFailure a) {
            }

            return 0;
        }

        public final int getHeight() {
            try {
                if (mIsWidth) {
                    return 0;
                }
                return mSize;
            } catch (InfoFailure a) {
            }

            return 0;
        }
    }

    /**
     * A negative result from isInstalled means not installed; otherwise the installed version code
     * must be at least the subclass's minimum.
     */
    public final boolean isInstalledAndTrusted(Context c) {
        int v = isInstalled(c);
        if (v < 0) {
            return false;
        }
        return (v >= getMinimumVersionCodeForTrusted());
    }

    /**
     * Returns the installed version code, or -1 when there is no PackageManager or the package is
     * not found. Signing information is requested in a form that depends on the SDK level. From P
     * onward the long version code is cast to int, which keeps only its low 32 bits.
     */
    public final int isInstalled(Context c) {
        PackageManager pm = c.getPackageManager();
        if (pm == null) {
            return -1;
        }
        PackageInfo info = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                info = pm.getPackageInfo(getPackageName(), a_2.w());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                info = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (info != null) ? (int) info.getLongVersionCode() : -1;
        } else {
            return (info != null) ? info.versionCode : -1;
        }
    }

    /**
     * Stores the accessor that getDbAccess later returns; it starts as null.
     */
    public void setDbAccess(AbsTrustedHomeDbAccess a) {
        try {
            mDbAccess = a;
        } catch (InfoFailure e) {
        }
    }
}
