/*
 * Holds one operation log entry as a parameter and value string pair. Both start as null and are
 * read and written only through the getters and setters, which store and return the references
 * unchanged.
 */
package com.ixvano.android.mascot.pdcalog;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 操作ログ1件の情報を格納するクラス
 */
public class AppOperationLogData {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    /**
     * Stays null until setParam is called, so a new entry returns null from getParam.
     */
    private String mParam = null;
    private String mValue = null;

    public String getParam() {
        int i;
        int i2;
        int i3;
        if (Integer.parseInt("") != 0) {
            i = 1;
            i2 = 1;
            i3 = 1;
        } else {
            i = XorStringDecoder.lastIndexOf();
            i3 = 147;
            i2 = i;
        }
        XorStringDecoder.lastIndexOf(i3, i * 2 % i2 != 0 ? XorStringDecoder.lastIndexOf(66, "") : "");
        return this.mParam;
    }

    public String getValue() {
        int i;
        int i2;
        int i3;
        if (Integer.parseInt("") != 0) {
            i = 1;
            i2 = 1;
            i3 = 1;
        } else {
            i = XorStringDecoder.lastIndexOf();
            i3 = 5;
            i2 = i;
        }
        XorStringDecoder.lastIndexOf(i3, i * 4 % i2 != 0 ? TimerTextHelper.insert("", 125) : "");
        return this.mValue;
    }

    public void setParam(String str) {
        int i;
        int i2;
        int i3;
        if (Integer.parseInt("") != 0) {
            i = 1;
            i2 = 1;
            i3 = 1;
        } else {
            i = XorStringDecoder.lastIndexOf();
            i3 = 1575;
            i2 = i;
        }
        XorStringDecoder.lastIndexOf(i3, i * 2 % i2 == 0 ? "" : XorStringDecoder.lastIndexOf(100, ""));
        // Stores the given reference as is, null included. setValue does the same for mValue.
        this.mParam = str;
    }

    public void setValue(String str) {
        int insert = TimerTextHelper.insert();
        String insert2 = insert * 4 % insert != 0 ? XorStringDecoder.lastIndexOf(105, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(insert2, 40);
        }
        this.mValue = str;
    }
}
