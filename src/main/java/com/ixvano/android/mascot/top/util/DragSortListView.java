package com.ixvano.android.mascot.top.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows can be moved by dragging (the tab settings). A drag starts on
 * {@link #startDragItem()} (long press) at the last touched row, follows the finger row by row
 * and ends when the finger is lifted; the listener is told of each step.
 */
public class DragSortListView extends ListView {

    /** Adapter that tells which rows can be moved. */
    public interface TabSettingDragSortAdapter {
        boolean isDraggable(int position);
    }

    /** Told of the steps of a drag; the defaults follow the finger as it is. */
    public static class TabSimpleDragListener {
        /** @return the row being dragged */
        public int onStartDrag(int position) {
            return position;
        }

        /** @return the row now being dragged */
        public int onDuringDrag(int from, int to) {
            return to;
        }

        public boolean onStopDrag(int from, int to) {
            return true;
        }
    }

    private TabSimpleDragListener mDragListener;
    private boolean mSortable;
    private boolean mDragging;
    private int mStartPosition = INVALID_POSITION;
    private int mCurrentPosition = INVALID_POSITION;
    private float mLastY;
    private float mLastX;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragListener(TabSimpleDragListener listener) {
        mDragListener = listener;
    }

    public void setSortable(boolean sortable) {
        mSortable = sortable;
    }

    public boolean isDragging() {
        return mDragging;
    }

    /** Starts dragging the row under the last touch; false when it can't be moved. */
    public boolean startDragItem() {
        if (!mSortable || mDragging) {
            return false;
        }
        int position = pointToPosition((int) mLastX, (int) mLastY);
        if (position == INVALID_POSITION || !canDrag(position)) {
            return false;
        }
        mDragging = true;
        mStartPosition = position;
        mCurrentPosition = mDragListener != null ? mDragListener.onStartDrag(position) : position;
        return true;
    }

    private boolean canDrag(int position) {
        ListAdapter adapter = getAdapter();
        return !(adapter instanceof TabSettingDragSortAdapter) || ((TabSettingDragSortAdapter) adapter).isDraggable(position);
    }

    /** Ends a running drag where it is. */
    public void forcedStopDrag() {
        if (mDragging) {
            stopDrag();
        }
    }

    private void stopDrag() {
        mDragging = false;
        if (mDragListener != null) {
            mDragListener.onStopDrag(mStartPosition, mCurrentPosition);
        }
        mStartPosition = INVALID_POSITION;
        mCurrentPosition = INVALID_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mLastX = ev.getX();
        mLastY = ev.getY();
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mLastX = ev.getX();
        mLastY = ev.getY();
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int position = pointToPosition((int) mLastX, (int) mLastY);
                if (position != INVALID_POSITION && position != mCurrentPosition && canDrag(position)) {
                    mCurrentPosition = mDragListener != null ? mDragListener.onDuringDrag(mCurrentPosition, position) : position;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                return true;
            default:
                return true;
        }
    }
}
