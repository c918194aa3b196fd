/*
 * Carries the labels, colour and target URLs for the two buttons of a card's link area. The left
 * button has a name, colour and URL; the right button has only a name and URL. All values are
 * fixed by the constructor and exposed unchanged through getters, because nothing in the class
 * writes them again.
 */
package com.ixvano.android.mascot.top.ui.card;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class LinkAreaButtonData {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private String mLeftButtonName ;
    /**
     * Only the left button carries a colour value; the right button has no matching field.
     */
    private String mLeftButtonColor ;
    private String mLeftButtonUrl ;
    private String mRightButtonName ;
    private String mRightButtonUrl ;

    /**
     * Stores each argument as given, with no null or empty check. A caller passing null for any
     * button gets null back from the matching getter, so callers must validate where that matters.
     */
    public LinkAreaButtonData(String mLeftButtonName, String mLeftButtonColor, String mLeftButtonUrl, String mRightButtonName, String mRightButtonUrl) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(124, "")
                : "", 13);
        this.mLeftButtonName = mLeftButtonName;
        this.mLeftButtonColor = mLeftButtonColor;
        this.mLeftButtonUrl = mLeftButtonUrl;
        this.mRightButtonName = mRightButtonName;
        this.mRightButtonUrl = mRightButtonUrl;
    }

    public String getLeftButtonName() {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            key = 2623;
            divisor = check;
        }
        XorStringDecoder.lastIndexOf(key,
                check * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(28, "")
                : "");
        // Returns the left button label exactly as passed to the constructor.
        return this.mLeftButtonName;
    }

    public String getLeftButtonColor() {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 5 % seed != 0 ? TimerTextHelper.insert("", 15)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, -33);
        }
        // The colour string is kept in whatever form the caller supplied; the class does not parse
        // or check it.
        return this.mLeftButtonColor;
    }

    public String getLeftButtonUrl() {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 25);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 667);
        }
        // May be null or empty if the constructor received such a value.
        return this.mLeftButtonUrl;
    }

    public String getRightButtonName() {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 68) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 6);
        }
        // Returns the right button label unchanged from construction.
        return this.mRightButtonName;
    }

    public String getRightButtonUrl() {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(76, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 76);
        }
        // Returned as stored; it may be null if the constructor received null.
        return this.mRightButtonUrl;
    }
}
