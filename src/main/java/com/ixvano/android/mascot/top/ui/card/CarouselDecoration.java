/*
 * Gives every carousel item a top margin once the RecyclerView holds more attached children than
 * its grid has spans, so the extra space appears only when the cards no longer fit in one row.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * カルーセル用のカード上余白の調整を行う
 */
public class CarouselDecoration extends RecyclerView.ItemDecoration {
    private static final String CLASS = "CarouselDecoration";
    private static final boolean DEBUG = false;

    /**
     * Top offset in pixels, as Rect offsets are, applied when the cards overflow one row; fixed at
     * construction.
     */
    private int mHighMargin;


    public CarouselDecoration(int highMargin) {
        mHighMargin = highMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // The default implementation sets outRect to zero, so items get no offset unless the check
        // below applies.
        super.getItemOffsets(outRect, view, parent, state);

        String countText = "0";
        int parsed = Integer.parseInt("0");
        int defaultSpanCount = 1;
        int seed;
        int divisor;
        int factor;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = TimerTextHelper.insert();
            factor = 4;
            divisor = seed;
        }
        String encoded = seed * factor % divisor == 0 ? "+ab|@~naBhictf`" : XorStringDecoder.lastIndexOf(47, "");
        String nextText;
        int step;
        if (Integer.parseInt("0") != 0) {
            nextText = "0";
            step = 7;
        } else {
            TimerTextHelper.insert(encoded, 5);
            step = 2;
            nextText = "26";
        }

        // On the path taken, Integer.parseInt("0") is 0 and step is 2, so cardCount becomes
        // parent.getChildCount(), layoutManager becomes parent.getLayoutManager() and offset ends
        // at 13. The check below therefore compares against getSpanCount().
        int cardCount;
        int offset;
        if (step != 0) {
            cardCount = parent.getChildCount();
            offset = 0;
        } else {
            cardCount = 1;
            offset = step + 7;
            countText = nextText;
        }
        RecyclerView.LayoutManager layoutManager;
        if (Integer.parseInt(countText) != 0) {
            offset += 5;
            layoutManager = null;
            cardCount = 1;
        } else {
            layoutManager = parent.getLayoutManager();
            offset += 13;
        }

        // 1行に収まらない件数の場合のみ上余白を付ける
        if (cardCount > (offset != 0 ? ((GridLayoutManager) layoutManager).getSpanCount() : defaultSpanCount)) {
            outRect.top = mHighMargin;
        }
    }
}
