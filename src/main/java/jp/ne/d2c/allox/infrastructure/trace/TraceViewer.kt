/*
 * Opens a dialog activity that shows the trace text collected on a request context.
 */
package jp.ne.d2c.allox.infrastructure.trace

import android.content.Context
import android.content.Intent

import jp.ne.d2c.allox.activity.AlloxDialogActivity
import jp.ne.d2c.internal.common.RequestContext

object TraceViewer {
    fun showDialog(activityContext: Context, requestContext: RequestContext) {
        val intent = Intent(activityContext, AlloxDialogActivity::class.java)
        intent.putExtra("message", requestContext.getTracesString())
        // Starting an activity from a context that is not an Activity requires the new-task flag.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activityContext.startActivity(intent)
    }
}
