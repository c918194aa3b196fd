/*
 * Contract for forwarding ad action events and VAST tracking URLs.
 */
package jp.ne.d2c.allox.presenter

import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.internal.common.ActionEvent

interface IActionPresenter {
    fun onFireEvent(ad: Ad, event: ActionEvent)

    fun onFireVastEvent(url: String)
}
