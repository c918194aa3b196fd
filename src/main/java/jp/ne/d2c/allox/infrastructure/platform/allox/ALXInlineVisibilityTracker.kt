/*
 * Reports, on a repeating timer, whenever a tracked view is actually showing on screen.
 * Construction finds the topmost view and registers a one-shot pre-draw listener. The first draw
 * then subscribes the tracker to the shared WorkTimeHandler tick. On each tick a new thread runs
 * the visibility check and, if it passes, calls the listener. The callback therefore repeats on
 * every tick while the view stays visible, not only when visibility flips. destroy unsubscribes
 * from the tick, removes a pending pre-draw listener and drops the listener.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnPreDrawListener
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXDips
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXViews
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger
import java.lang.ref.WeakReference
import kotlin.concurrent.thread

/**
 * If context is null no pre-draw listener is registered, so the tracker never joins the tick and
 * never calls its listener.
 */
internal class ALXInlineVisibilityTracker(
    context: Context?,
    private val mRootView: View,
    private val mTrackedView: View
) : IWorkTimeObserver {

    /**
     * Called from a background thread on every tick while the tracked view passes the visibility
     * check.
     */
    interface InlineVisibilityTrackerListener {
        fun onVisibilityChanged()
    }

    /**
     * Weak so the tracker does not keep the view hierarchy's observer alive; an empty or dead
     * reference means setup has not succeeded.
     */
    private var mWeakViewTreeObserver: WeakReference<ViewTreeObserver>? = WeakReference<ViewTreeObserver>(null)
    private var mOnPreDrawListener: OnPreDrawListener? = null
    private var mInlineVisibilityTrackerListener: InlineVisibilityTrackerListener? = null

    init {
        AlloxSDKLogger.d("constructor start")
        if (context != null) {
            setViewTreeObserver(context)
        }
        AlloxSDKLogger.d("constructor end")
    }

    /**
     * Every condition must hold: both views VISIBLE, the root attached to a parent, a non-zero
     * size, and some part of the view on screen. The product of the visible rect's width and
     * height, each converted by ALXDips().pixelsToIntDips, must also be positive. A rect whose
     * width converts to zero fails even when its height is large.
     */
    private val isVisible: Boolean
        get() {
            val visibleViewRect = Rect()
            return (mTrackedView.visibility == VISIBLE
                    && mRootView.visibility == VISIBLE
                    && mRootView.parent != null
                    && mTrackedView.width > 0
                    && mTrackedView.height > 0
                    && mTrackedView.getGlobalVisibleRect(visibleViewRect)
                    && ALXDips().pixelsToIntDips(visibleViewRect.width().toFloat(), mTrackedView.context) * ALXDips().pixelsToIntDips(visibleViewRect.height().toFloat(), mTrackedView.context) > 0)
        }

    /**
     * 最上位Viewに一度だけ描画前リスナーを登録し、最初の描画時に定期的な可視判定を開始します。
     */
    private fun setViewTreeObserver(context: Context) {
        AlloxSDKLogger.d("setViewTreeObserver start")
        // Returns early when a live observer is already held, which prevents registering a second
        // pre-draw listener.
        var viewTreeObserver = mWeakViewTreeObserver?.get()
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            return
        }
        val rootView = ALXViews().getTopmostView(context, mTrackedView)
        if (rootView == null) {
            AlloxSDKLogger.d("Unable to set Visibility Tracker due to no available root view.")
            return
        }
        viewTreeObserver = rootView.viewTreeObserver
        if (!viewTreeObserver.isAlive()) {
            AlloxSDKLogger.d("Visibility Tracker was unable to track views because the root view tree observer was not alive")
            return
        }
        mWeakViewTreeObserver = WeakReference<ViewTreeObserver>(viewTreeObserver)
        mOnPreDrawListener = object : OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself before subscribing, so the tick registration happens
                // once per tracker.
                rootView.viewTreeObserver.removeOnPreDrawListener(this)
                WorkTimeHandler.getInstance().addObserver(this@ALXInlineVisibilityTracker)
                return true
            }
        }
        viewTreeObserver.addOnPreDrawListener(mOnPreDrawListener)
        AlloxSDKLogger.d("setViewTreeObserver end")
    }

    /**
     * Safe to call before setup completes: removing an unregistered observer or listener has no
     * effect.
     */
    fun destroy() {
        AlloxSDKLogger.d("destroy start")
        WorkTimeHandler.getInstance().removeObserver(this)
        val viewTreeObserver = mWeakViewTreeObserver?.get()
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(mOnPreDrawListener)
        }
        mWeakViewTreeObserver?.clear()
        mInlineVisibilityTrackerListener = null
        AlloxSDKLogger.d("destroy end")
    }

    override fun notifyTime() {
        // A new thread is started for each 100 ms tick, so the view checks and the listener call
        // run off the handler's thread.
        thread {
            if (isVisible) {
                mInlineVisibilityTrackerListener?.onVisibilityChanged()
            }
        }
    }

    fun setInlineVisibilityTrackerListener(inlineVisibilityTrackerListener: InlineVisibilityTrackerListener) {
        mInlineVisibilityTrackerListener = inlineVisibilityTrackerListener
    }
}
