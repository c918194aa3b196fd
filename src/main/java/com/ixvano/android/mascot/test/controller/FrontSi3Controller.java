/*
 * Fills the controller's pull-down table with six keyed entries when the controller is
 * constructed. An empty HashMap is set first through setPullDownList. Each entry then re-reads the
 * map with getPullDownList and puts a key mapped to a String array. The keys and elements are
 * produced by XorStringDecoder.lastIndexOf from an int and a string chosen by a guard test. Array
 * sizes differ per entry: the second and fourth entries hold one string, and the other four hold
 * three.
 */
package com.ixvano.android.mascot.test.controller;

import android.content.Context;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.HashMap;

/**
 * The class declares nothing but its constructor; the table it builds is stored through the base
 * class setter.
 */
public class FrontSi3Controller extends FrontControllerBase {
    public FrontSi3Controller(Context context) {
        super(context);
        // Setting the map comes before any getPullDownList call. Without it, the later puts would
        // target whatever the base class held before.
        setPullDownList(new HashMap<>());
        // Keys and entries are decoded at runtime; each guard value is fetched once and used in its own check.
        HashMap pullDownList = getPullDownList();
        // Each guard feeds k * guard % guard. When the guard is nonzero and the product stays in
        // int range, this is 0, so the == tests pick the empty string: guard 5 with k = 4 gives 20
        // % 5 = 0. A zero guard throws ArithmeticException from %.
        int guard0 = XorStringDecoder.lastIndexOf();
        String key1 = XorStringDecoder.lastIndexOf(819, guard0 * 4 % guard0 == 0 ? "" : TimerTextHelper.insert("", 105));
        int guard1 = XorStringDecoder.lastIndexOf();
        String item1a = XorStringDecoder.lastIndexOf(725, guard1 * 4 % guard1 == 0 ? "" : TimerTextHelper.insert("", 81));
        int guard2 = XorStringDecoder.lastIndexOf();
        String item1b = XorStringDecoder.lastIndexOf(779, guard2 * 2 % guard2 == 0 ? "" : XorStringDecoder.lastIndexOf(32, ""));
        int guard3 = XorStringDecoder.lastIndexOf();
        // The third element is decoded inside the initializer, after key1, item1a and item1b. The
        // decoder calls therefore keep their written order.
        pullDownList.put(key1, new String[]{item1a, item1b, XorStringDecoder.lastIndexOf(152, guard3 * 5 % guard3 != 0 ? TimerTextHelper.insert("", 64) : "")});
        HashMap pullDownList1 = getPullDownList();
        int guard4 = XorStringDecoder.lastIndexOf();
        // With != the empty string is the false branch, so a zero remainder again passes the empty
        // string to the decoder.
        String key2 = XorStringDecoder.lastIndexOf(-51, guard4 * 5 % guard4 != 0 ? TimerTextHelper.insert("", 71) : "");
        int guard5 = XorStringDecoder.lastIndexOf();
        // This entry maps its key to a one-element array, unlike the three-element arrays around
        // it.
        pullDownList1.put(key2, new String[]{XorStringDecoder.lastIndexOf(235, guard5 * 2 % guard5 == 0 ? "" : XorStringDecoder.lastIndexOf(85, ""))});
        HashMap pullDownList2 = getPullDownList();
        int guard6 = XorStringDecoder.lastIndexOf();
        String key3 = XorStringDecoder.lastIndexOf(51, guard6 * 4 % guard6 != 0 ? XorStringDecoder.lastIndexOf(56, "") : "");
        int guard7 = XorStringDecoder.lastIndexOf();
        String item3a = XorStringDecoder.lastIndexOf(3, guard7 * 3 % guard7 == 0 ? "" : TimerTextHelper.insert("", 104));
        int guard8 = XorStringDecoder.lastIndexOf();
        String item3b = XorStringDecoder.lastIndexOf(192, guard8 * 2 % guard8 == 0 ? "" : TimerTextHelper.insert("", 91));
        int guard9 = XorStringDecoder.lastIndexOf();
        pullDownList2.put(key3, new String[]{item3a, item3b, XorStringDecoder.lastIndexOf(25, guard9 * 2 % guard9 == 0 ? "" : TimerTextHelper.insert("", 71))});
        HashMap pullDownList3 = getPullDownList();
        int guard10 = XorStringDecoder.lastIndexOf();
        String key4 = XorStringDecoder.lastIndexOf(105, guard10 * 2 % guard10 == 0 ? "" : XorStringDecoder.lastIndexOf(5, ""));
        int guard11 = XorStringDecoder.lastIndexOf();
        // The fourth entry also holds a single string, so readers of the table must handle arrays
        // of length one as well as three.
        pullDownList3.put(key4, new String[]{XorStringDecoder.lastIndexOf(63, guard11 * 2 % guard11 == 0 ? "" : XorStringDecoder.lastIndexOf(78, ""))});
        HashMap pullDownList4 = getPullDownList();
        int guard12 = XorStringDecoder.lastIndexOf();
        String key5 = XorStringDecoder.lastIndexOf(41, guard12 * 4 % guard12 != 0 ? XorStringDecoder.lastIndexOf(99, "") : "");
        int guard13 = XorStringDecoder.lastIndexOf();
        String item5a = XorStringDecoder.lastIndexOf(31, guard13 * 5 % guard13 != 0 ? TimerTextHelper.insert("", 71) : "");
        int guard14 = XorStringDecoder.lastIndexOf();
        String item5b = XorStringDecoder.lastIndexOf(118, guard14 * 4 % guard14 == 0 ? "" : XorStringDecoder.lastIndexOf(102, ""));
        int guard15 = XorStringDecoder.lastIndexOf();
        // HashMap.put overwrites the earlier array if this decoded key equals one already stored,
        // and the map then has fewer entries.
        pullDownList4.put(key5, new String[]{item5a, item5b, XorStringDecoder.lastIndexOf(8, guard15 * 2 % guard15 == 0 ? "" : TimerTextHelper.insert("", 6))});
        HashMap pullDownList5 = getPullDownList();
        int guard16 = XorStringDecoder.lastIndexOf();
        String key6 = XorStringDecoder.lastIndexOf(18, guard16 * 2 % guard16 != 0 ? XorStringDecoder.lastIndexOf(35, "") : "");
        int guard17 = XorStringDecoder.lastIndexOf();
        String item6a = XorStringDecoder.lastIndexOf(-49, guard17 * 2 % guard17 == 0 ? "" : TimerTextHelper.insert("", 68));
        int guard18 = XorStringDecoder.lastIndexOf();
        String item6b = XorStringDecoder.lastIndexOf(3, guard18 * 2 % guard18 == 0 ? "" : XorStringDecoder.lastIndexOf(27, ""));
        int guard19 = XorStringDecoder.lastIndexOf();
        // The last entry completes the six puts; nothing follows, so the map is fully built when
        // the constructor returns.
        pullDownList5.put(key6, new String[]{item6a, item6b, XorStringDecoder.lastIndexOf(130, guard19 * 2 % guard19 == 0 ? "" : XorStringDecoder.lastIndexOf(72, ""))});
    }
}
