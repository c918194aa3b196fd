/*
 * Receives ad content events and passes each one, with the wrapped ad, to ALXAdManager.onAction.
 * InView is forwarded at most once for each listener, while every other event passes through every
 * time.
 */
package jp.ne.d2c.allox.sdk

import java.util.concurrent.atomic.AtomicBoolean

import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.AdContentDelegate
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class ActionEventListener(val ad: ALXAd) : AdContentDelegate {
    /** Set once the InView event has been forwarded, so it is sent only once. */
    private val wasVimpSent = AtomicBoolean(false)

    override fun didReceiveEvent(event: ActionEvent) {
        // The first InView sets the flag, and every later InView returns here without logging or
        // forwarding anything.
        if (event == ActionEvent.InView) {
            if (wasVimpSent.get()) {
                return
            }
            wasVimpSent.set(true)
        }
        AlloxSDKLogger.d("didReceiveEvent Start:" + event)
        ALXAdManager.onAction(event, ad)
        AlloxSDKLogger.d("didReceiveEvent End:" + event)
    }
}
