/*
 * Points the trusted-home provider access at one of two content URIs and matching package names,
 * chosen by whether HomeUtils.isValidHome2020 held for the context at construction. The choice is
 * fixed in mIsValidHome2020 for the life of the instance. The URIs are parsed once in the static
 * block, while the query and observer logic inherited from AbsTrustedHomeDbAccess calls
 * getContentUri and getPackageName on every query and change event.
 */
package com.ixvano.android.mascot.aom.homeinfo;

import android.content.Context;
import android.net.Uri;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.HomeUtils;

public class DHomeDbAccess extends AbsTrustedHomeDbAccess {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String HOME_2020_AUTHORITY = "";
    private static final String HOME_AUTHORITY = "";
    private static final String TABLE = "";
    private static final Uri HOME_CONTENT_URI;
    private static final Uri HOME_2020_CONTENT_URI;
    /**
     * Set in the constructor after super(c); the base constructor only creates the observer and
     * does not read this flag.
     */
    private boolean mIsValidHome2020 = false;

    public DHomeDbAccess(Context c) {
        super(c);
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed != 0 ? XorStringDecoder.decode(69, "") : "", -7);
        mIsValidHome2020 = HomeUtils.isValidHome2020(c);
    }

    @Override
    public Uri getContentUri() {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 166;
        }
        XorStringDecoder.decode(key, seed * 5 % seed != 0 ? TimerTextHelper.decode("", 67) : "");
        // The URI follows the same flag as getPackageName, so the queried provider and the
        // signature-checked package always come from the same branch.
        return (!mIsValidHome2020) ? HOME_CONTENT_URI : HOME_2020_CONTENT_URI;
    }

    @Override
    public String getPackageName() {
        try {
            int seed;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = 38;
            }
            XorStringDecoder.decode(key, seed * 3 % seed != 0 ? XorStringDecoder.decode(37, "") : "");
            if (Integer.parseInt("") != 0) {
                key = 0;
            } else {
                key = 6;
            }
            seed = XorStringDecoder.seed();
            String packageName = XorStringDecoder.decode(key,
                    seed * 4 % seed != 0 ? TimerTextHelper.decode("", 124) : "");
            // The first name is replaced by the other one when the flag is false.
            if (!mIsValidHome2020) {
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    key = 135;
                }
                packageName = XorStringDecoder.decode(key,
                        seed * 3 % seed != 0 ? TimerTextHelper.decode("", 31) : "");
            }
            return packageName;
        } catch (DHomeDbFailure e) {
        }

        return null;
    }

    static {
        // Both URIs are parsed once when the class loads and are shared by all instances.
        int seed = XorStringDecoder.seed();
        HOME_CONTENT_URI = Uri.parse(XorStringDecoder.decode(45,
                seed * 4 % seed != 0 ? TimerTextHelper.decode("", 61) : ""));
        seed = XorStringDecoder.seed();
        HOME_2020_CONTENT_URI = Uri.parse(XorStringDecoder.decode(-39,
                seed * 3 % seed != 0 ? XorStringDecoder.decode(106, "") : ""));
    }
}
