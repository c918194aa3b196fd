/*
 * Builds the fixed pull-down data for a front controller: the constructor installs a new HashMap
 * through the base class setter and then adds six entries, each a key string mapped to a
 * one-element String array. Every key and every value comes from XorStringDecoder.lastIndexOf,
 * called with a number and a string that a seed test chooses. The entries are added once, in the
 * constructor, and the class has no other members.
 */
package com.ixvano.android.mascot.test.controller;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;

public class FrontT16Controller extends FrontControllerBase {

    /**
     * The super call has to run first so the base class is set up before its pull-down list setter
     * and getter are used here; the context is only passed on to it.
     */
    public FrontT16Controller(Context context) {
        super(context);

        // プルダウンリスト
        this.setPullDownList(new HashMap<String, String[]>());
        // The map is read back through the getter rather than kept from the new HashMap, so each
        // put goes to whatever map the base class returns at that point; the getter is called
        // again before every pair.
        HashMap<String, String[]> pullDownList = this.getPullDownList();
        // The seed only picks the string argument: keySeed * 4 % keySeed is 0 whenever the product
        // does not overflow, so a seed of 7 gives 28 % 7 = 0 and the empty string is passed; a
        // seed of 0 would make the remainder throw ArithmeticException.
        int keySeed = XorStringDecoder.lastIndexOf();
        String key = XorStringDecoder.lastIndexOf(779,
                keySeed * 4 % keySeed == 0
                        ? ""
                        : TimerTextHelper
                                .insert("",
                                        106));
        int valueSeed = XorStringDecoder.lastIndexOf();
        // Each value is a one-element array holding one decoded string; a key equal to an earlier
        // one would replace that entry, since HashMap.put keeps one value per key.
        pullDownList.put(key, new String[]{
                XorStringDecoder.lastIndexOf(1715,
                        valueSeed * 3 % valueSeed != 0
                                ? XorStringDecoder.lastIndexOf(59, "")
                                : "")});
        pullDownList = this.getPullDownList();
        keySeed = XorStringDecoder.lastIndexOf();
        // Same pattern with the test reversed: with != 0 the empty string sits on the false
        // branch, so a seed of 5 gives 15 % 5 = 0 and the empty string is again passed.
        key = XorStringDecoder.lastIndexOf(-18, keySeed * 3 % keySeed != 0
                ? XorStringDecoder.lastIndexOf(38, "")
                : "");
        valueSeed = XorStringDecoder.lastIndexOf();
        pullDownList.put(key,
                new String[]{
                        XorStringDecoder.lastIndexOf(-117,
                                valueSeed * 5 % valueSeed != 0 ? TimerTextHelper
                                        .insert("", 99)
                                        : "")});
        pullDownList = this.getPullDownList();
        keySeed = XorStringDecoder.lastIndexOf();
        key = XorStringDecoder.lastIndexOf(819, keySeed * 3 % keySeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(42, ""));
        valueSeed = XorStringDecoder.lastIndexOf();
        pullDownList.put(key,
                new String[]{
                        XorStringDecoder.lastIndexOf(33,
                                valueSeed * 2 % valueSeed != 0 ? XorStringDecoder
                                        .lastIndexOf(83,
                                                "") : "")});
        pullDownList = this.getPullDownList();
        keySeed = XorStringDecoder.lastIndexOf();
        // The multiplier changes from pair to pair (2, 3, 4 or 5), but the result is the same:
        // without overflow any of them leaves a remainder of 0.
        key = XorStringDecoder.lastIndexOf(4,
                keySeed * 2 % keySeed == 0
                        ? ""
                        : TimerTextHelper.insert("",
                        15));
        valueSeed = XorStringDecoder.lastIndexOf();
        pullDownList.put(key,
                new String[]{
                        XorStringDecoder.lastIndexOf(561, valueSeed * 5 % valueSeed != 0
                                ? TimerTextHelper.insert("", 60)
                                : "")});
        pullDownList = this.getPullDownList();
        keySeed = XorStringDecoder.lastIndexOf();
        key = XorStringDecoder.lastIndexOf(-16,
                keySeed * 5 % keySeed != 0
                        ? TimerTextHelper
                                .insert("", 36)
                        : "");
        valueSeed = XorStringDecoder.lastIndexOf();
        pullDownList.put(key,
                new String[]{
                        XorStringDecoder.lastIndexOf(222,
                                valueSeed * 2 % valueSeed == 0
                                        ? ""
                                        : TimerTextHelper.insert("",
                                        48))});
        pullDownList = this.getPullDownList();
        keySeed = XorStringDecoder.lastIndexOf();
        // This is the last of six puts, after which the constructor ends; decoded keys that repeat
        // would leave fewer than six entries in the map.
        key = XorStringDecoder.lastIndexOf(70,
                keySeed * 5 % keySeed != 0
                        ? TimerTextHelper.insert("", 126)
                        : "");
        valueSeed = XorStringDecoder.lastIndexOf();
        pullDownList.put(key,
                new String[]{
                        XorStringDecoder.lastIndexOf(-6,
                                valueSeed * 2 % valueSeed != 0 ? TimerTextHelper
                                        .insert("", 105)
                                        : "")});
    }
}
