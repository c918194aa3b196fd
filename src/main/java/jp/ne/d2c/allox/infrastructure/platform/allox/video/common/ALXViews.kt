package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * View-tree helpers for the ad views.
 */
internal class ALXViews {
    /**
     * The content view of the activity when the context is one, else the content view (or the
     * root) of the tree that holds [view]; null when neither is known.
     */
    fun getTopmostView(context: Context?, view: View?): View? {
        val fromActivity = (context as? Activity)?.window?.decorView?.findViewById<View>(android.R.id.content)
        if (fromActivity != null) return fromActivity
        val root = view?.rootView ?: return null
        return root.findViewById(android.R.id.content) ?: root
    }
}
