/*
 * Describes the trusted home whose package name is one of two values, chosen by
 * HomeUtils.isValidHome2020 at construction in the same way DHomeDbAccess chooses its URI and
 * package. Any installed version with a version code of 1 or higher counts as trusted.
 */
package com.ixvano.android.mascot.aom.homeinfo;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.HomeUtils;

public class DHomeInfo extends AbsTrustedHomeInfo {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Because isInstalled returns -1 for a missing package, a minimum of 1 accepts any installed
     * version whose code is at least 1.
     */
    private static final int MIN_VERSION_CODE = 1;
    private boolean mIsValidHome2020 = false;

    public DHomeInfo(Context c) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 4 % seed != 0 ? XorStringDecoder.decode(71, "") : "", 4);
        mIsValidHome2020 = HomeUtils.isValidHome2020(c);
    }

    @Override
    public final String getPackageName() {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 71;
        }
        XorStringDecoder.decode(key, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 55));
        if (Integer.parseInt("") != 0) {
            key = 0;
        } else {
            key = -6;
        }
        seed = XorStringDecoder.seed();
        String packageName = XorStringDecoder.decode(key,
                seed * 5 % seed != 0 ? TimerTextHelper.decode("", 89) : "");
        // When the flag is false, the package name computed above is replaced by the other one.
        if (!mIsValidHome2020) {
            if (Integer.parseInt("") != 0) {
                seed = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.seed();
                key = -80;
            }
            packageName = XorStringDecoder.decode(key,
                    seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 90));
        }
        return packageName;
    }

    @Override
    public final int getMinimumVersionCodeForTrusted() {
        return MIN_VERSION_CODE;
    }
}
