package com.ixvano.android.mascot.frameworks.view;

/**
 * What the over-scrolling list views share: the kind of view, and the listeners of over-scroll and of
 * height changes.
 */
public final class OverScrollCommonView {

    /** Kind of the view that reports. */
    public enum ViewType {
        TYPE_LIST,
        TYPE_RECYCLER
    }

    /** Told when the view scrolls past its end. */
    public interface OnOverScrollListener {
        void onOverScroll(int deltaX, int deltaY, boolean isTouchEvent);
    }

    /** Told when the view's height changes. */
    public interface OnSizeChangedListener {
        void onHeightChanged(ViewType type, int height, int oldHeight);
    }

    private OverScrollCommonView() {
    }
}
