package com.ixvano.android.mascot.frameworks.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list (RecyclerView with a linear layout) that reports the row at its top edge, the row whose
 * section header the list keeps in view.
 */
public class StickyHeaderLinearRecyclerView extends RecyclerView {

    public StickyHeaderLinearRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public StickyHeaderLinearRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /** Position of the first row in view (the row whose header is pinned), or NO_POSITION. */
    public int getStickyHeaderPosition() {
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        }
        return NO_POSITION;
    }
}
