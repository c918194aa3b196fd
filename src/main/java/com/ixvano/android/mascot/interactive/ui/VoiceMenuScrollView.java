/*
 * ScrollView that forwards each scroll change to a single registered listener and can report
 * whether its content exceeds the visible height. The listener is set through
 * setOnScrollChangedListener; a later call replaces the earlier one and null stops forwarding.
 * Forwarding happens only while the view has a child, after ScrollView's own handling.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

// Listenerを追加する
// 関数を一部オーバーライドする。
public class VoiceMenuScrollView extends ScrollView {
    private static final String TAG = "";
    private static final boolean UI_LOG = false;
    private static final String CLASS = "VoiceMenuScrollView";
    /**
     * Holds at most one listener; while null, scroll changes are not forwarded.
     */
    private ScrollChangedListener mScrollChangedListener;

    public VoiceMenuScrollView(final Context context) {
        super(context);
    }

    public VoiceMenuScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

    }

    public VoiceMenuScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * スクロールバーが表示されているかを調べる。
     * @return スクロール範囲が可視範囲を超えている場合true
     */
    public boolean isScrollViewVerticalScroll() {
        // 縦方向スクロールバーの範囲。
        int range = computeVerticalScrollRange();
        int extent;
        if (Integer.parseInt("0") != 0) {
            extent = range;
            range = 1;
        } else {
            extent = computeVerticalScrollExtent();
        }

        final boolean isScroll;
        // True only when range strictly exceeds extent. Example: range 1200 and extent 800 gives
        // true, while content exactly filling the view gives false.
        isScroll = range > extent;

        return isScroll;
    }

    @Override
    public final void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        if (Integer.parseInt("0") != 0) {
            super.onScrollChanged(l, 1, 1, 1);
        } else {
            // The superclass runs first so that ScrollView's own handling completes before the
            // listener is told.
            super.onScrollChanged(l, t, oldl, oldt);
        }

        // An empty scroll view notifies nothing, even with a listener set.
        if (getChildCount() > 0) {
            if (this.mScrollChangedListener != null) {
                this.mScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
            }
        }

        return;
    }

    /**
     * スクロール状態の変化を通知するListenerを登録する。
     * 登録すると、スクロール状態が変化するたびに、onScrollChangedがコールされるようになる。
     * @param l 登録するListener
     */
    public void setOnScrollChangedListener(ScrollChangedListener l) {
        try {
            // Replaces any earlier listener rather than adding to it.
            this.mScrollChangedListener = l;
        } catch (VoiceMenuScrollViewException e) {
        }
        return;
    }

    public interface ScrollChangedListener {
        /**
         * Receives the new and old horizontal and vertical scroll positions exactly as passed to
         * onScrollChanged.
         */
        void onScrollChanged(final int l, final int t, final int oldl, final int oldt);
    }
}
