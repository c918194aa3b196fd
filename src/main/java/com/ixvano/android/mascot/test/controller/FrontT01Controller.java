/*
 * Fills the controller's pull-down table with six entries, each a key mapped to a one-element
 * String array. The constructor sets an empty HashMap through setPullDownList, then re-reads it
 * with getPullDownList before every put. Keys and values come from TimerTextHelper.insert(String,
 * int), with the string first and the int second. Guards come from the no-argument
 * TimerTextHelper.insert.
 */
package com.ixvano.android.mascot.test.controller;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;

/**
 * Only the constructor is declared; everything else is inherited from FrontControllerBase.
 */
public class FrontT01Controller extends FrontControllerBase {
    public FrontT01Controller(Context context) {
        super(context);
        // The map must be set before the getter is first used, because each put lands in the map
        // returned by getPullDownList.
        setPullDownList(new HashMap<>());
        // Keys and entries are decoded at runtime; each guard value is fetched once and used in its own check.
        HashMap pullDownList = getPullDownList();
        // The guard is used as k * guard % guard. When it is nonzero and the product stays within
        // int range, the result is 0, so the == form passes the empty string: guard 3 with k = 2
        // gives 6 % 3 = 0. A zero guard makes % throw ArithmeticException.
        int guard0 = TimerTextHelper.insert();
        String key1 = TimerTextHelper.insert(guard0 * 2 % guard0 == 0 ? "" : XorStringDecoder.lastIndexOf(108, ""), -23);
        int guard1 = TimerTextHelper.insert();
        pullDownList.put(key1, new String[]{TimerTextHelper.insert(guard1 * 5 % guard1 != 0 ? TimerTextHelper.insert("", 23) : "", 6)});
        HashMap pullDownList1 = getPullDownList();
        int guard2 = TimerTextHelper.insert();
        // This check uses !=, which puts the empty string in the else branch; a zero remainder
        // still selects it.
        String key2 = TimerTextHelper.insert(guard2 * 4 % guard2 != 0 ? TimerTextHelper.insert("", 16) : "", 39);
        int guard3 = TimerTextHelper.insert();
        pullDownList1.put(key2, new String[]{TimerTextHelper.insert(guard3 * 4 % guard3 == 0 ? "" : XorStringDecoder.lastIndexOf(117, ""), 3)});
        HashMap pullDownList2 = getPullDownList();
        int guard4 = TimerTextHelper.insert();
        String key3 = TimerTextHelper.insert(guard4 * 4 % guard4 == 0 ? "" : XorStringDecoder.lastIndexOf(69, ""), 4);
        int guard5 = TimerTextHelper.insert();
        pullDownList2.put(key3, new String[]{TimerTextHelper.insert(guard5 * 5 % guard5 != 0 ? TimerTextHelper.insert("", 119) : "", 75)});
        HashMap pullDownList3 = getPullDownList();
        int guard6 = TimerTextHelper.insert();
        String key4 = TimerTextHelper.insert(guard6 * 3 % guard6 == 0 ? "" : TimerTextHelper.insert("", 61), 87);
        int guard7 = TimerTextHelper.insert();
        // Every array in this table has exactly one element, so a key never offers more than one
        // entry.
        pullDownList3.put(key4, new String[]{TimerTextHelper.insert(guard7 * 4 % guard7 != 0 ? XorStringDecoder.lastIndexOf(51, "") : "", 138)});
        HashMap pullDownList4 = getPullDownList();
        int guard8 = TimerTextHelper.insert();
        String key5 = TimerTextHelper.insert(guard8 * 4 % guard8 != 0 ? TimerTextHelper.insert("", 50) : "", 90);
        int guard9 = TimerTextHelper.insert();
        pullDownList4.put(key5, new String[]{TimerTextHelper.insert(guard9 * 4 % guard9 == 0 ? "" : TimerTextHelper.insert("", 19), 41)});
        HashMap pullDownList5 = getPullDownList();
        int guard10 = TimerTextHelper.insert();
        String key6 = TimerTextHelper.insert(guard10 * 2 % guard10 != 0 ? TimerTextHelper.insert("", 8) : "", -53);
        int guard11 = TimerTextHelper.insert();
        // A duplicate decoded key would make HashMap.put replace the earlier array, leaving fewer
        // than six entries.
        pullDownList5.put(key6, new String[]{TimerTextHelper.insert(guard11 * 4 % guard11 != 0 ? TimerTextHelper.insert("", 111) : "", 5)});
    }
}
