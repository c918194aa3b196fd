/*
 * Fills a front controller's pull-down map with six key-to-array pairs when the controller is
 * built. The no-argument TimerTextHelper.insert() supplies each seed, and
 * TimerTextHelper.insert(String, int) produces every key and value. It takes the seed-chosen
 * string first and a number second, the reverse of the argument order XorStringDecoder.lastIndexOf
 * uses.
 */
package com.ixvano.android.mascot.test.controller;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;

public class FrontT24Controller extends FrontControllerBase {

    /**
     * The base constructor runs before the setter so the pull-down list can be replaced with a new
     * HashMap; the context is only handed to super.
     */
    public FrontT24Controller(Context context) {
        super(context);

        // プルダウンリスト
        this.setPullDownList(new HashMap<String, String[]>());
        HashMap<String, String[]> pullDownList = this.getPullDownList();
        // The seed test picks the first argument: keySeed * 2 % keySeed with a seed of 9 gives 18
        // % 9 = 0, so the empty string is passed; a zero seed would throw ArithmeticException.
        int keySeed = TimerTextHelper.insert();
        String key = TimerTextHelper.insert(keySeed * 2 % keySeed == 0
                ? ""
                : TimerTextHelper.insert("", 32), -30);
        int valueSeed = TimerTextHelper.insert();
        pullDownList.put(key,
                new String[]{TimerTextHelper.insert(valueSeed * 2 % valueSeed == 0
                        ? ""
                        : TimerTextHelper.insert("", 57), 215)});
        pullDownList = this.getPullDownList();
        keySeed = TimerTextHelper.insert();
        key = TimerTextHelper.insert(keySeed * 5 % keySeed == 0 ? ""
                : TimerTextHelper.insert("", 109), 56);
        valueSeed = TimerTextHelper.insert();
        // In some branches the fallback string comes from XorStringDecoder.lastIndexOf rather than
        // TimerTextHelper, so both helpers can feed the same entry.
        pullDownList.put(key,
                new String[]{TimerTextHelper.insert(valueSeed * 5 % valueSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(38, ""), 735)});
        pullDownList = this.getPullDownList();
        keySeed = TimerTextHelper.insert();
        key = TimerTextHelper.insert(keySeed * 2 % keySeed != 0
                ? TimerTextHelper.insert("", 108)
                : "", 3);
        valueSeed = TimerTextHelper.insert();
        pullDownList.put(key,
                new String[]{TimerTextHelper.insert(valueSeed * 5 % valueSeed != 0
                        ? XorStringDecoder.lastIndexOf(114, "")
                        : "", 79)});
        pullDownList = this.getPullDownList();
        keySeed = TimerTextHelper.insert();
        key = TimerTextHelper.insert(keySeed * 3 % keySeed != 0
                ? TimerTextHelper.insert("", 105)
                : "", 13);
        valueSeed = TimerTextHelper.insert();
        pullDownList.put(key,
                new String[]{TimerTextHelper.insert(valueSeed * 2 % valueSeed == 0
                        ? ""
                        : TimerTextHelper.insert("", 108), 153)});
        pullDownList = this.getPullDownList();
        keySeed = TimerTextHelper.insert();
        // The second argument is a fixed number for each call, so every key and value depends on
        // its own string and number pair.
        key = TimerTextHelper.insert(keySeed * 2 % keySeed != 0
                ? XorStringDecoder.lastIndexOf(76, "")
                : "", 2115);
        valueSeed = TimerTextHelper.insert();
        pullDownList.put(key,
                new String[]{TimerTextHelper.insert(valueSeed * 2 % valueSeed != 0
                        ? XorStringDecoder.lastIndexOf(114, "")
                        : "", 49)});
        pullDownList = this.getPullDownList();
        keySeed = TimerTextHelper.insert();
        // This is the sixth and final pair; since HashMap.put overwrites on an equal key, a
        // repeated decoded key would replace an earlier entry rather than add one.
        key = TimerTextHelper.insert(keySeed * 5 % keySeed != 0
                ? TimerTextHelper.insert("", 49)
                : "", 40);
        valueSeed = TimerTextHelper.insert();
        pullDownList.put(key,
                new String[]{TimerTextHelper.insert(valueSeed * 5 % valueSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(63, ""), -46)});
    }
}
