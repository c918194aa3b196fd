package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoSearchAll;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

final class CommandVisualizer {
    private static String visualizepreview_shopping_memo_search_all(PreViewParameter preViewParameter) {
        // Throws ClassCastException unless the caller passes a
        // PreViewParameterShoppingMemoSearchAll.
        PreViewParameterShoppingMemoSearchAll preViewParameterShoppingMemoSearchAll = (PreViewParameterShoppingMemoSearchAll) preViewParameter;

        // Both strings are stored encoded and decoded at run time
        int firstKey = XorStringDecoder.lastIndexOf();
        // A zero key makes the remainder test throw ArithmeticException; otherwise the test picks
        // which encoded literal is decoded.
        String first = XorStringDecoder.lastIndexOf(-92, firstKey * 5 % firstKey == 0 ? "RF668^*\u8cbc\u3048\u7264\u30ef\u30ed\u5178\u4ee7\u690e\u7d31" : TimerTextHelper.insert("cT12`(k~", 19));
        int prefixKey = XorStringDecoder.lastIndexOf();
        String prefix = XorStringDecoder.lastIndexOf(5, prefixKey * 4 % prefixKey == 0 ? "\u886d\u793c\u5182\u5bb14" : XorStringDecoder.lastIndexOf(92, "8hn;# u'iw%%~d~\u007f/+cwhce~7f46<;<c?ill"));

        // The decoded prefix and the view info are joined into the single array element passed to
        // buildParameter.
        return buildParameter(first, new String[]{new StringBuilder().append(prefix).append(preViewParameterShoppingMemoSearchAll.getViewInfo()).toString()});
    }
}
