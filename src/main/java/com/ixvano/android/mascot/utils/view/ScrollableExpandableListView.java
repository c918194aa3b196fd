/*
 * An ExpandableListView that measures itself to the full height of its content instead of a
 * bounded height. This lets it sit inside another scrolling container.
 */
package com.ixvano.android.mascot.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ScrollableExpandableListView extends ExpandableListView {

    public ScrollableExpandableListView(Context context) {
        super(context);
    }

    public ScrollableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 16777215 (2^24 − 1) serves as an effectively unbounded AT_MOST limit, so the list
        // measures all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(16777215,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        // Writes the measured height back into the layout params, which must already exist, as
        // they do once the view has a parent.
        getLayoutParams().height = getMeasuredHeight();
    }
}
