/*
 * Holds an icon id and its URL. createIconsInfo fills both fields and returns null when either
 * string is missing. The getters return the stored fields unchanged.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;

public class IconsInfo {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private String mIconId;
    private String mUrl;

    public static IconsInfo createIconsInfo(String iconId, String url) {
        int seed = AbsTimerStatus$1.insert();
        final String METHOD_NAME = seed * 5 % seed == 0 ? "" : AbsTimerStatus$1.insert("", 1);
        if (Integer.parseInt("") == 0) {
            AbsTimerStatus$1.insert(METHOD_NAME, 53);
        }

        // TextUtils.isEmpty treats null and "" alike, so createIconsInfo(null, "u") and
        // createIconsInfo("i", "") both return null; callers must check the result.
        if (TextUtils.isEmpty(iconId) || TextUtils.isEmpty(url)) {
            return null;
        }

        // The fields have no setters, so a built instance keeps the id and URL it was given here.
        IconsInfo newInfo = new IconsInfo();
        IconsInfo iconsInfo = null;

        if (Integer.parseInt("") == 0) {
            newInfo.mIconId = iconId;
            iconsInfo = newInfo;
        }

        iconsInfo.mUrl = url;

        return iconsInfo;
    }

    public String getIconId() {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            code = 82;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(code,
                seed * 2 % divisor == 0 ? ""
                : AbsTimerStatus$1.insert("",
                63));
        // Returns the id exactly as passed to createIconsInfo.
        return mIconId;
    }

    public String getUrl() {
        int seed = AbsTimerStatus$1.insert();
        final String METHOD_NAME = seed * 3 % seed == 0 ? "" : AbsTimerStatus$1.insert("", 4);
        if (Integer.parseInt("") == 0) {
            AbsTimerStatus$1.insert(METHOD_NAME, 5);
        }
        // Returns the URL exactly as passed to createIconsInfo.
        return mUrl;

    }
}
