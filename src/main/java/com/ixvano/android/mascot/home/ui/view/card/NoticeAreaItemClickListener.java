/*
 * Touch interceptor for the notice-area RecyclerView that turns single taps on a child into
 * item-click callbacks. On each intercepted event it decides from the list size whether the
 * RecyclerView asks its parents not to intercept, updates the root view's pressed state, and turns
 * ClickControlManager's forced deterrence on until the gesture ends. A GestureDetector then
 * recognises the tap. It never consumes events, so the RecyclerView still handles scrolling
 * itself.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.utils.view.ClickControlManager;

/**
 * お知らせ領域のItemClickイベント検知クラス
 *
 */

public class NoticeAreaItemClickListener implements RecyclerView.OnItemTouchListener {

    private static final boolean DEBUG = false;

    private static final String CLASS = "NoticeAreaItemClickListener";

    /**
     * Reports true only for a single tap up and false for scrolls, so a drag never counts as a
     * click.
     */
    private final GestureDetector mGestureDetector;
    private final OnItemClickListener mListener;
    /**
     * RecyclerView
     */
    private final RecyclerView mRecyclerView;

    /**
     * Fixed at construction, so it does not follow later changes to the adapter's item count.
     */
    private final int mNoticeAreaListSize;

    /**
     * View
     */
    private View mRootView = null;

    /**
     * コンストラクタ
     *
     * @param context    コンテキスト
     * @param listener   リスナー
     * @param recyclerView RecyclerView
     * @param rootView   ルートView
     * @param noticeAreaListSize お知らせリストの数
     */
    public NoticeAreaItemClickListener(final Context context, final OnItemClickListener listener, final RecyclerView recyclerView,
                                       final View rootView, final int noticeAreaListSize) {

        this.mListener = listener;
        this.mGestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

                    /* <-- 同じTAPイベントが 複数回呼ばれるのを防止し、Listenerへの通知を1回に制限-->
                     */
                    @Override
                    public boolean onSingleTapUp(final MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {


                        return false;
                    }
                });
        this.mRecyclerView = recyclerView;
        this.mRootView = rootView;
        this.mNoticeAreaListSize = noticeAreaListSize;
    }

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView view, final MotionEvent event) {
        // With zero or one item, parents may intercept the gesture. With two or more, the list
        // keeps it; for example, size 3 calls requestDisallowInterceptTouchEvent(true).
        if (mNoticeAreaListSize <= 1) {//RecyclerViewの要素が１つの場合、スクロールしなようにする。
            mRecyclerView.requestDisallowInterceptTouchEvent(false);
        }else{//RecyclerViewの要素数が２つ以上の時はスクロールする。
            mRecyclerView.requestDisallowInterceptTouchEvent(true);
        }

        final int eventAction = event.getAction();

        switch (eventAction) {
            case MotionEvent.ACTION_UP://タッチ終了
            case MotionEvent.ACTION_MOVE://移動操作
                // Moving clears the pressed look, so a drag does not leave the root highlighted.
                mRootView.setPressed(false);
                break;
            case MotionEvent.ACTION_DOWN://タッチ
                mRootView.setPressed(true);
                break;
            default:
                break;
        }

        final ClickControlManager clickControlManager = ClickControlManager.getInstance();
        // Forced deterrence is turned on for every action except up, cancel and outside, so it
        // stays on from the first touch until the gesture ends.
        if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL || eventAction == MotionEvent.ACTION_OUTSIDE) {
            clickControlManager.setForceDeterrence(false);
        } else {
            clickControlManager.setForceDeterrence(true);
        }

        final View childView = view.findChildViewUnder(event.getX(), event.getY());
        // Because of short-circuiting, the detector only sees events that land on a child while a
        // listener is set.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(event)) {
            childView.setPressed(true);
            // The position comes from the adapter, so it can be RecyclerView.NO_POSITION (-1) for
            // a child that is being removed.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
        }
        // Returning false keeps the RecyclerView handling the event stream, so the empty
        // onTouchEvent below is never reached for these gestures.
        return false;
    }

    @Override
    public void onTouchEvent(final RecyclerView view, final MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(final boolean disableIntercept) {
    }

    /**
     * ItemClick処理
     */
    public interface OnItemClickListener {

        /**
         * Itemクリック処理
         *
         * @param view     View
         * @param position 要素位置
         */
        void onItemClick(View view, int position);
    }
}
