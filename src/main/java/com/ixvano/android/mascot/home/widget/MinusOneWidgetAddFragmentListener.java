/*
 * Forwards tap and long-tap events from the widget-add UI to the owning fragment's
 * mWidgetAddActionListener, then slides the fragment's modal view down with the argument 800. Both
 * handlers read the fragment's fields at call time, so a listener set or cleared after
 * construction takes effect. When mWidgetAddActionListener is null, neither the forward nor the
 * slide happens and the modal stays in place.
 */
package com.ixvano.android.mascot.home.widget;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ウィジェット追加UIのタップアクション時処理リスナ
 * Class : MinusOneWidgetAddFragmentListener.
 */
class MinusOneWidgetAddFragmentListener implements MinusOneWidgetAddFragment.WidgetTapListener {

    /**
     * The fragment whose listener and modal view each event acts on; fixed at construction.
     */
    final MinusOneWidgetAddFragment fragment;

    public MinusOneWidgetAddFragmentListener(MinusOneWidgetAddFragment mContext) {
        this.fragment = mContext;
    }

    @Override
    public void onLongTaped(String url) {
        int key;
        int divisor;
        int mode;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            mode = 1;
        } else {
            // With the divisor equal to the key, key * 3 % divisor is 0 for a small nonzero key,
            // so decode gets the empty literal; its result is not kept.
            key = XorStringDecoder.getKey();
            mode = 47;
            divisor = key;
        }
        // 文字列は実行時に復号される
        XorStringDecoder.decode(mode,
                key * 3 % divisor == 0 ? ""
                : XorStringDecoder.decode(16, ""));
        if (this.fragment.mWidgetAddActionListener != null) {
            if (Integer.parseInt("") == 0) {
                this.fragment.mWidgetAddActionListener.onLongTaped(url);
            }
            // The slide sits outside the parseInt check, so it runs whenever a listener exists,
            // even if the forward is skipped.
            this.fragment.slideDown(this.fragment.mModalView, 800);
        }
    }

    /**
     * Same sequence as onLongTaped, but forwards to the listener's onTaped.
     */
    @Override
    public void onTaped(String url) {
        int key;
        int divisor;
        int mode;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            mode = 1;
        } else {
            key = XorStringDecoder.getKey();
            mode = -51;
            divisor = key;
        }
        // 文字列は実行時に復号される
        XorStringDecoder.decode(mode,
                key * 5 % divisor == 0
                ? ""
                : TimerTextHelper.decode("", 3));
        if (this.fragment.mWidgetAddActionListener != null) {
            if (Integer.parseInt("") == 0) {
                this.fragment.mWidgetAddActionListener.onTaped(url);
            }
            this.fragment.slideDown(this.fragment.mModalView, 800);
        }
    }
}
