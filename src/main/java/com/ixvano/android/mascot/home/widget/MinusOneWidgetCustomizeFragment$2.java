/*
 * Listener that the widget-customize fragment uses for taps and long taps on a widget entry. Both
 * handlers run the same sequence. First they make a lookup through WaitingDestroyStatus$1 whose
 * result is dropped. Then they push the fragment's mSampleImageState036 into its MinusOneAdapter.
 * Finally they hand the widget id to tapInvisibleWidget on the outer fragment. A long tap
 * therefore ends the same way as a plain tap, and the two differ only in the constant values
 * passed to the dropped lookup.
 */
package com.ixvano.android.mascot.home.widget;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.home.ui.MinusOneAdapter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;

class MinusOneWidgetCustomizeFragment$2 implements MinusOneWidgetCustomizeFragment.WidgetAddActionListener {
    /**
     * Outer fragment that this listener reports to; each handler reads its adapter and
     * sample-image state and then calls back into it.
     */
    final MinusOneWidgetCustomizeFragment this$0;

    public MinusOneWidgetCustomizeFragment$2(MinusOneWidgetCustomizeFragment this$0) {
        this.this$0 = this$0;
    }

    @Override // com.ixvano.android.mascot.home.widget.MinusOneWidgetCustomizeFragment.WidgetAddActionListener
    public void onTaped(String widgetId) {
        String parseTarget = "";
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            key = 1519;
            // divisor is set to the same value as seed, so the conditional below computes seed * 4
            // % seed, which is 0 for any non-zero seed and so picks the empty string.
            divisor = seed;
        }
        // The result of this lookup is discarded
        WaitingDestroyStatus$1.lastIndexOf(key,
                seed * 4 % divisor != 0 ? AbsTimerStatus$1.insert("", 44)
                : "");
        int check = Integer.parseInt("");
        MinusOneWidgetCustomizeFragment$2 self = null;
        int step;
        String emptyText;
        MinusOneWidgetCustomizeFragment fragment;
        if (check != 0) {
            step = 7;
            emptyText = "";
            fragment = null;
        } else {
            fragment = this$0;
            emptyText = "";
            step = 5;
        }
        MinusOneAdapter adapter;
        MinusOneWidgetCustomizeFragment owner;
        if (step != 0) {
            // In this branch fragment is this$0, so this is the outer fragment's own adapter.
            adapter = fragment.mAdapter;
            owner = this$0;
        } else {
            adapter = null;
            owner = null;
            parseTarget = emptyText;
        }
        if (Integer.parseInt(parseTarget) == 0) {
            // Runs before the tap is forwarded, so the adapter already holds the fragment's
            // current mSampleImageState036 when tapInvisibleWidget runs.
            adapter.setSampleImageStateApp036(owner.mSampleImageState036);
            self = this;
        }
        // self refers to this listener here, so the call reaches the outer fragment with the
        // widget id unchanged.
        self.this$0.tapInvisibleWidget(widgetId);
    }

    @Override // com.ixvano.android.mascot.home.widget.MinusOneWidgetCustomizeFragment.WidgetAddActionListener
    public void onLongTaped(String widgetId) {
        String parseTarget = "";
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            key = 343;
            divisor = seed;
        }
        // The result of this lookup is discarded
        WaitingDestroyStatus$1.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : AbsTimerStatus$1.insert("", 49));
        int check = Integer.parseInt("");
        MinusOneWidgetCustomizeFragment$2 self = null;
        int step;
        String emptyText;
        MinusOneWidgetCustomizeFragment fragment;
        if (check != 0) {
            step = 6;
            emptyText = "";
            fragment = null;
        } else {
            fragment = this$0;
            emptyText = "";
            step = 12;
        }
        MinusOneAdapter adapter;
        MinusOneWidgetCustomizeFragment owner;
        if (step != 0) {
            adapter = fragment.mAdapter;
            owner = this$0;
        } else {
            adapter = null;
            owner = null;
            parseTarget = emptyText;
        }
        if (Integer.parseInt(parseTarget) == 0) {
            // Same adapter sync as for a plain tap, applied before the widget id is forwarded.
            adapter.setSampleImageStateApp036(owner.mSampleImageState036);
            self = this;
        }
        self.this$0.tapInvisibleWidget(widgetId);
    }
}
