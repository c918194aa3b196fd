/*
 * Maps ad events to tracking URL groups in the ad's delivery response and sends them through
 * ISendBeaconService. Clicks use the Click URLs and in-view events use the ViewableImpression
 * URLs. VAST tracking sends one given URL directly.
 */
package jp.ne.d2c.allox.application.usecase.impl

import jp.ne.d2c.allox.application.usecase.ITrackingUseCase
import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.domain.model.DeliveryResponseCompat
import jp.ne.d2c.allox.domain.model.TrackingType
import jp.ne.d2c.allox.domain.service.ISendBeaconService
import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class TrackingUseCaseImpl(
    private val sendBeaconService: ISendBeaconService
) : ITrackingUseCase {

    override fun sendTracking(ad: Ad, event: ActionEvent) {
        AlloxSDKLogger.d("Tracking Start:$event")
        // The start log is written for every event, even those that send nothing.
        when (event) {
            ActionEvent.Click -> {
                val urls = DeliveryResponseCompat.findTrackingUrls(
                    ad.deliveryResponse,
                    TrackingType.Click
                )
                AlloxSDKLogger.d("(click) tracking url:$urls")
                sendBeaconService.send(urls)
            }
            ActionEvent.InView -> {
                val urls = DeliveryResponseCompat.findTrackingUrls(
                    ad.deliveryResponse,
                    TrackingType.ViewableImpression
                )
                AlloxSDKLogger.d("(vimp) tracking url:$urls")
                sendBeaconService.send(urls)
            }
            else -> {
                // Other events send no tracking and skip the end log
                return
            }
        }
        AlloxSDKLogger.d("Tracking End:$event")
    }

    override fun sendVastTracking(url: String) {
        // The single URL is wrapped in a list because the beacon service accepts a list.
        sendBeaconService.send(listOf(url))
    }
}
