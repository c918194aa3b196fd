/*
 * Fills the controller's pull-down table with six entries when the controller is constructed. The
 * constructor installs an empty HashMap through setPullDownList. For each entry it reads the map
 * back with getPullDownList and puts a String key mapped to a String array. Every key and element
 * comes from XorStringDecoder.lastIndexOf, called with an int and a string picked by a guard
 * check. Five of the arrays hold two strings; the fourth holds one.
 */
package com.ixvano.android.mascot.test.controller;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;

/**
 * Only the constructor is declared here, so any other behaviour of this controller comes from
 * FrontControllerBase.
 */
public class FrontSi2Controller extends FrontControllerBase {
    public FrontSi2Controller(Context context) {
        super(context);
        // The new map has to be set before the first getPullDownList call, because every put below
        // goes into whatever that getter returns.
        setPullDownList(new HashMap<>());
        // Keys and entries are decoded at runtime; each guard value is fetched once and used in its own check.
        HashMap pullDownList = getPullDownList();
        // Each ternary takes k times the guard, modulo the guard. For a nonzero guard whose
        // product fits in an int, the result is 0 and the empty string is chosen: guard 7 gives 14
        // % 7 = 0. A guard of 0 makes % throw ArithmeticException, and the constructor then fails.
        int guard0 = XorStringDecoder.lastIndexOf();
        String key1 = XorStringDecoder.lastIndexOf(29, guard0 * 2 % guard0 == 0 ? "" : TimerTextHelper.insert("", 69));
        int guard1 = XorStringDecoder.lastIndexOf();
        // Here the test is written with !=, so the empty string sits in the else branch, and the
        // usual zero remainder still selects it.
        String item1a = XorStringDecoder.lastIndexOf(130, guard1 * 4 % guard1 != 0 ? XorStringDecoder.lastIndexOf(76, "") : "");
        int guard2 = XorStringDecoder.lastIndexOf();
        // The second element is decoded inside the array initializer, after item1a, so the decoder
        // calls still run in source order.
        pullDownList.put(key1, new String[]{item1a, XorStringDecoder.lastIndexOf(90, guard2 * 2 % guard2 == 0 ? "" : TimerTextHelper.insert("", 75))});
        HashMap pullDownList1 = getPullDownList();
        int guard3 = XorStringDecoder.lastIndexOf();
        String key2 = XorStringDecoder.lastIndexOf(70, guard3 * 3 % guard3 == 0 ? "" : TimerTextHelper.insert("", 117));
        int guard4 = XorStringDecoder.lastIndexOf();
        String item2a = XorStringDecoder.lastIndexOf(-69, guard4 * 2 % guard4 == 0 ? "" : TimerTextHelper.insert("", 34));
        int guard5 = XorStringDecoder.lastIndexOf();
        // The multiplier changes from check to check, between 2 and 5. That does not change the
        // zero remainder when the product does not overflow.
        pullDownList1.put(key2, new String[]{item2a, XorStringDecoder.lastIndexOf(2867, guard5 * 3 % guard5 != 0 ? TimerTextHelper.insert("", 18) : "")});
        HashMap pullDownList2 = getPullDownList();
        int guard6 = XorStringDecoder.lastIndexOf();
        String key3 = XorStringDecoder.lastIndexOf(945, guard6 * 4 % guard6 != 0 ? XorStringDecoder.lastIndexOf(43, "") : "");
        int guard7 = XorStringDecoder.lastIndexOf();
        String item3a = XorStringDecoder.lastIndexOf(4, guard7 * 4 % guard7 == 0 ? "" : XorStringDecoder.lastIndexOf(79, ""));
        int guard8 = XorStringDecoder.lastIndexOf();
        pullDownList2.put(key3, new String[]{item3a, XorStringDecoder.lastIndexOf(5, guard8 * 5 % guard8 == 0 ? "" : TimerTextHelper.insert("", 107))});
        HashMap pullDownList3 = getPullDownList();
        int guard9 = XorStringDecoder.lastIndexOf();
        String key4 = XorStringDecoder.lastIndexOf(3, guard9 * 4 % guard9 != 0 ? XorStringDecoder.lastIndexOf(46, "") : "");
        int guard10 = XorStringDecoder.lastIndexOf();
        // This entry's array has a single element, so code reading the table must not assume two
        // items per key.
        pullDownList3.put(key4, new String[]{XorStringDecoder.lastIndexOf(5, guard10 * 5 % guard10 != 0 ? TimerTextHelper.insert("", 90) : "")});
        HashMap pullDownList4 = getPullDownList();
        int guard11 = XorStringDecoder.lastIndexOf();
        String key5 = XorStringDecoder.lastIndexOf(4, guard11 * 3 % guard11 == 0 ? "" : TimerTextHelper.insert("", 111));
        int guard12 = XorStringDecoder.lastIndexOf();
        String item5a = XorStringDecoder.lastIndexOf(729, guard12 * 3 % guard12 != 0 ? TimerTextHelper.insert("", 107) : "");
        int guard13 = XorStringDecoder.lastIndexOf();
        pullDownList4.put(key5, new String[]{item5a, XorStringDecoder.lastIndexOf(5, guard13 * 2 % guard13 == 0 ? "" : TimerTextHelper.insert("", 18))});
        HashMap pullDownList5 = getPullDownList();
        int guard14 = XorStringDecoder.lastIndexOf();
        String key6 = XorStringDecoder.lastIndexOf(15, guard14 * 5 % guard14 != 0 ? TimerTextHelper.insert("", 28) : "");
        int guard15 = XorStringDecoder.lastIndexOf();
        String item6a = XorStringDecoder.lastIndexOf(-92, guard15 * 5 % guard15 != 0 ? XorStringDecoder.lastIndexOf(28, "") : "");
        int guard16 = XorStringDecoder.lastIndexOf();
        // HashMap.put replaces the earlier value if two decoded keys are equal, which would leave
        // fewer than six entries in the map.
        pullDownList5.put(key6, new String[]{item6a, XorStringDecoder.lastIndexOf(99, guard16 * 4 % guard16 == 0 ? "" : XorStringDecoder.lastIndexOf(66, ""))});
    }
}
