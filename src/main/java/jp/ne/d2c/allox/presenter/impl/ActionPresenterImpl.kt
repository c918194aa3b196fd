/*
 * Forwards action and VAST tracking events straight to the tracking use case.
 */
package jp.ne.d2c.allox.presenter.impl

import jp.ne.d2c.allox.application.usecase.ITrackingUseCase
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.presenter.IActionPresenter
import jp.ne.d2c.internal.common.ActionEvent

internal class ActionPresenterImpl(
    private val trackingUseCase: ITrackingUseCase,
) : IActionPresenter {
    /**
     * Passes the ad and event unchanged. Sending is left to the use case.
     */
    override fun onFireEvent(ad: Ad, event: ActionEvent) {
        trackingUseCase.sendTracking(ad = ad, event = event)
    }

    /**
     * The URL is forwarded unchanged, with no checks here.
     */
    override fun onFireVastEvent(url: String) {
        trackingUseCase.sendVastTracking(url = url)
    }
}
