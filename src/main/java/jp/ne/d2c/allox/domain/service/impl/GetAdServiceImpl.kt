/*
 * Turns an ad request into a loaded Ad. loadAd picks platform ids by request type and asks the
 * delivery repository for a decision. It then wraps a failure, runs a second Amazon-banner
 * request, or converts the successful response into an AdResource for PlatformCollection to build
 * platform ads from. The convert methods map each DeliveryResponse.Success subtype to a resource
 * plus a format string, and throw ALXException when a required field is missing. If building
 * platform ads fails, the whole load restarts from the first delivery request at most once per
 * thread; a ThreadLocal flag set and cleared by retryLoadAd tracks this.
 */
package jp.ne.d2c.allox.domain.service.impl

import jp.ne.d2c.allox.domain.model.Ad
import jp.ne.d2c.allox.domain.model.DeliveryResponse
import jp.ne.d2c.allox.domain.service.IGetAdService
import jp.ne.d2c.allox.infrastructure.delivery.DeliveryRepositoryImpl
import jp.ne.d2c.allox.infrastructure.platform.PlatformCollection
import jp.ne.d2c.internal.common.AdRequestParam
import jp.ne.d2c.internal.common.BannerAdRequestParam
import jp.ne.d2c.internal.common.IAdLayout
import jp.ne.d2c.internal.common.NativeAdRequestParam
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.AdResource
import jp.ne.d2c.internal.common.delivery.AlloxBannerAdResource
import jp.ne.d2c.internal.common.delivery.AlloxBannerVideoAdResource
import jp.ne.d2c.internal.common.delivery.AlloxNativeAdResource
import jp.ne.d2c.internal.common.delivery.AmazonBannerAdResource
import jp.ne.d2c.internal.common.delivery.AmazonParams
import jp.ne.d2c.internal.common.delivery.GAMBannerAdResource
import jp.ne.d2c.internal.common.delivery.GAMNativeAdResource
import jp.ne.d2c.internal.common.delivery.component.NAsset
import jp.ne.d2c.internal.common.delivery.component.NResources
import jp.ne.d2c.internal.common.delivery.component.NDataAsset
import jp.ne.d2c.internal.common.delivery.component.NImageAsset
import jp.ne.d2c.internal.common.delivery.component.NTitleAsset
import jp.ne.d2c.internal.common.delivery.component.NVideoAsset
import jp.ne.d2c.internal.common.enums.OpenMethod
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKErrorParameter
import jp.ne.d2c.internal.common.exception.ALXSDKOtherError
import jp.ne.d2c.internal.common.exception.ALXSDKRequestError
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * Holds no per-request state apart from the per-thread retry flag. The repository is used for both
 * the first delivery request and the Amazon second-stage request.
 */
internal class GetAdServiceImpl(
    private val deliveryRepository: DeliveryRepositoryImpl
) : IGetAdService {
    /**
     * The platform id list chosen here goes with the request through every later stage, including
     * the second-stage request and any retry.
     */
    override fun loadAd(
        requestContext: RequestContext,
        requestParam: AdRequestParam
    ): Ad {
        val platformIds: List<Int>
        // Only native and banner params are accepted. Any other AdRequestParam subtype is logged
        // and rejected before a delivery request is made.
        when (requestParam) {
            is NativeAdRequestParam -> {
                platformIds = PlatformCollection.nativePlatforms()
            }
            is BannerAdRequestParam -> {
                platformIds = PlatformCollection.bannerPlatforms()
            }
            else -> {
                val error = ALXSDKRequestError.InvalidParameter(ALXSDKErrorParameter.AD_REQUEST_PARAM)
                AlloxSDKLogger.e(error.errorMessage)
                throw ALXException(error)
            }
        }

        val deliveryResponse = deliveryRepository.request(requestContext, requestParam, platformIds)
        // A Failure becomes an Ad without platform ads. AmazonBannerFirst needs a second request
        // before anything can be rendered. Every other success goes straight to conversion.
        return when (deliveryResponse) {
            is DeliveryResponse.Failure -> {
                getFailedAd(deliveryResponse, requestContext)
            }
            is DeliveryResponse.Success.AmazonBannerFirst -> {
                requestAmazon2nd(deliveryResponse,requestContext,requestParam,platformIds)
            }
            else -> {
                getAd(deliveryResponse,requestParam,requestContext)
            }
        }
    }

    /**
     * Continues a banner load after the first response asks for a second Amazon stage. It gathers
     * the dc code, the UUID and the banner size, then sends a second delivery request.
     */
    private fun requestAmazon2nd(
        deliveryResponse: DeliveryResponse.Success.AmazonBannerFirst,
        requestContext: RequestContext,
        requestParam: AdRequestParam,
        platformIds: List<Int>
    ): Ad {
        val bannerRequestParam = requestParam as? BannerAdRequestParam ?: run {
            val error = ALXSDKRequestError.InvalidParameter(ALXSDKErrorParameter.BANNER_AD_REQUEST_PARAM)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }

        // Takes the first prebid whose pf equals 7. Without one, the response cannot be continued
        // and NotFound for PREBIDS is thrown.
        val amazonPrebid = deliveryResponse.ad.pre_bids.find{
            it.pf == 7
        } ?: run {
            val error = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.PREBIDS)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }
        val dc = amazonPrebid.server_exts.dc

        // The UUID must be present in the prebid params. A missing or null value is reported as
        // NotFound for UUID.
        val uuid = amazonPrebid.params["UUID"] as String? ?: run {
            val error = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.UUID)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }


        val bannerSize = (requestParam as? BannerAdRequestParam)?.bannerSize ?: run {
            val error = ALXSDKRequestError.InvalidParameter(ALXSDKErrorParameter.BANNER_SIZE)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }


        // The flag is set only after loadAmazonParams returns. If it throws, the exception is
        // swallowed, the flag stays false, and the second request is still sent carrying that
        // outcome.
        var amazonSdkLoaded = false
        val amazonParams: AmazonParams? = try {
            PlatformCollection.loadAmazonParams(uuid, bannerSize).also { amazonSdkLoaded = true }
        } catch (e: Exception) {
            null
        }                                                     // 成功時だけ取れる

        val deliveryResponse =
            deliveryRepository.requestAmazon2nd(
                requestContext,
                bannerRequestParam,
                dc,                   // ② Amazon DC コード
                amazonParams,         // ③ Amazon パラメータ
                amazonSdkLoaded,      // ④ SDK 呼び出し成否
                platformIds
            )

        // Dispatched as in loadAd, so another AmazonBannerFirst response repeats this step
        // recursively with the same request param and platform ids.
        return when (deliveryResponse) {
            is DeliveryResponse.Failure -> {
                getFailedAd(deliveryResponse, requestContext)
            }
            is DeliveryResponse.Success.AmazonBannerFirst -> {
                requestAmazon2nd(deliveryResponse,requestContext,requestParam,platformIds)
            }
            else -> {
                getAd(deliveryResponse,requestParam,requestContext)
            }
        }
    }

    /**
     * Converts a successful response and builds the platform ads. If building fails, the whole
     * load may restart once.
     */
    private fun getAd(deliveryResponse: DeliveryResponse, requestParam: AdRequestParam, requestContext: RequestContext): Ad {
        val (adResource, adFormat) = convertAdResource(deliveryResponse, requestParam)
        // A null resource falls back to the failed-Ad shape, which keeps the delivery response.
        if (adResource == null) {
            return getFailedAd(deliveryResponse, requestContext)
        }
        val platformAds = try {
            PlatformCollection.generateAd(adResource,requestContext)
        } catch (e: ALXException) {
            // Only the RequestGoogle code triggers a retry. Any other ALXException is rethrown,
            // and because it is thrown inside this catch block, the Throwable clause below does
            // not catch it.
            return when (e.code) {
                is ALXSDKOtherError.RequestGoogle -> {
                    retryLoadAd(requestContext, requestParam, e)
                }
                else -> {
                    throw e
                }
            }
        } catch (e: Throwable) {
            // Any non-ALXException failure also restarts the whole load once.
            return retryLoadAd(requestContext, requestParam, e)
        }
        // The format string from convertAdResource goes with the ad, for example "banner" for an
        // AlloxBanner response.
        return Ad(platformAds, deliveryResponse, requestContext.placementId,
            adFormat
        )
    }

    /**
     * Per-thread marker that a retry is running, so the nested loadAd call cannot retry again on
     * the same thread.
     */
    private val retrying = ThreadLocal<Boolean>()

    /**
     * Example: generateAd fails, so this sets the flag and calls loadAd again, starting from the
     * first delivery request. If that attempt also fails, this sees true and throws the second
     * failure instead of looping. The finally block clears the flag so a later, separate load on
     * this thread can retry once more.
     */
    private fun retryLoadAd(requestContext: RequestContext, requestParam: AdRequestParam, error: Throwable): Ad {
        if (retrying.get() == true) throw error
        retrying.set(true)
        try {
            return loadAd(requestContext, requestParam)
        } finally {
            retrying.set(false)
        }
    }


    /**
     * Returns the first asset that is of type T and passes the filter. The filter receives the
     * plain NAsset, so it can only test NAsset members such as id.
     */
    private inline fun <reified T: NAsset> List<NAsset>.findAsset(filter: (NAsset)-> Boolean = {true}): T? {
        return firstOrNull { it is T && filter(it)} as? T
    }

    /**
     * The adunitid sdk param must be present as a String, otherwise NotFound for AD_UNIT_ID is
     * thrown.
     */
    private fun convertGAMBannerAdResource(deliveryResponse: DeliveryResponse.Success.GAMBanner, bannerAdRequestParam: BannerAdRequestParam): GAMBannerAdResource {
        val adUnitId: String = deliveryResponse.ad.sdk.params["adunitid"] as String? ?: run {
            val error = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.AD_UNIT_ID)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }
        return GAMBannerAdResource(adUnitId,bannerAdRequestParam)
    }

    /**
     * Same adunitid lookup and failure as the banner variant, but paired with the native request
     * param.
     */
    private fun convertGAMNativeAdResource(deliveryResponse: DeliveryResponse.Success.GAMNative, nativeAdRequestParam: NativeAdRequestParam): GAMNativeAdResource {
        val adUnitId: String = deliveryResponse.ad.sdk.params["adunitid"] as String? ?: run {
            val error = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.AD_UNIT_ID)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }
        return GAMNativeAdResource(adUnitId,nativeAdRequestParam)
    }

    /**
     * Maps each success subtype to its resource and a format string.
     */
    private fun convertAdResource(deliveryResponse: DeliveryResponse, requestParam: AdRequestParam): Pair<AdResource?, String> {
        val adResource: AdResource?
        var adFormat = "native"
        if (deliveryResponse is DeliveryResponse.Success.AlloxNative) {
            AlloxSDKLogger.d("AlloxNative deliveryResponse:${deliveryResponse}")
            // Only the first NVideoAsset is checked. Whether it carries an adm decides between the
            // video layout and the plain layout.
            val videoAdm = (deliveryResponse.ad.display.native.asset.find { it is NVideoAsset } as? NVideoAsset)?.video?.adm
            // The cast throws ClassCastException if the request param is not native. Neither this
            // method nor getAd catches it.
            val alloxVideoPlacement: IAdLayout? = if (videoAdm != null) {
                (requestParam as NativeAdRequestParam).alloxVideoLayout
            } else {
                (requestParam as NativeAdRequestParam).alloxLayout
            }
            val videoId = (deliveryResponse.ad.display.native.asset.find { it is NVideoAsset } as? NVideoAsset)?.id
            // The format depends on the id instead: an AlloxNative response whose first
            // NVideoAsset has id 11 reports "native_video".
            if (videoId == 11) {
                adFormat = "native_video"
            }
            // A null layout from the request param is reported as NotFound for XML.
            adResource = alloxVideoPlacement?.let { convertAlloxNativeAdResource(deliveryResponse, it) } ?: run {
                val error = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.XML)
                AlloxSDKLogger.e(error.errorMessage)
                throw ALXException(error)
            }
        } else if (deliveryResponse is DeliveryResponse.Success.GAMNative) {
            AlloxSDKLogger.d("GAMNative")
            adResource = convertGAMNativeAdResource(deliveryResponse, requestParam as NativeAdRequestParam)
        } else if (deliveryResponse is DeliveryResponse.Success.AlloxBanner) {
            AlloxSDKLogger.d("AlloxBanner  deliveryResponse:${deliveryResponse}")
            adFormat = "banner"
            adResource = convertAlloxBannerAdResource(deliveryResponse)

        } else if (deliveryResponse is DeliveryResponse.Success.AlloxBannerVideo) {
            AlloxSDKLogger.d("AlloxBannerVideo")
            adFormat = "video"
            adResource = convertAlloxBannerVideoAdResource(deliveryResponse)
        }
        else if (deliveryResponse is DeliveryResponse.Success.AmazonBanner) {
            AlloxSDKLogger.d("AmazonBanner")
            adFormat = "banner"
            adResource = convertAmazonBannerAdResource(deliveryResponse)
        } else if (deliveryResponse is DeliveryResponse.Success.GAMBanner) {
            AlloxSDKLogger.d("GAMBanner")
            adFormat = "banner"
            adResource = convertGAMBannerAdResource(deliveryResponse,requestParam as BannerAdRequestParam)
        } else {
            // Any response type without a converter here is rejected with a bare ALXException.
            throw ALXException()
        }

        return Pair(adResource, adFormat)
    }

    /**
     * Apart from openMethod, placement and displayAdType, each field is optional: a missing asset
     * leaves its value null instead of failing. Assets are matched by subtype and id, so an
     * NDataAsset with id 4 becomes the description and one with id 7 the disclosure.
     */
    private fun convertAlloxNativeAdResource(
        deliveryResponse: DeliveryResponse.Success.AlloxNative,
        placement: IAdLayout
    ): AlloxNativeAdResource {
        val openMethod = OpenMethod.valueOf(deliveryResponse.placement_info?.lp_open_method)
        val image: String? =
            (deliveryResponse.ad.display.native.asset.find { it is NImageAsset && it.id == 5 } as? NImageAsset)?.image?.url
        val videoAdm: String? =
            deliveryResponse.ad.display.native.asset.findAsset<NVideoAsset> { it.id == 11}?.video?.adm

        AlloxSDKLogger.d("image:${image}")
        AlloxSDKLogger.d("videoAdm:${videoAdm}")
        // Unlike the layout check in convertAdResource, this looks only at the video asset with id
        // 11.
        val displayAdType = if (videoAdm != null) "native_video" else "native"
        AlloxSDKLogger.d("displayAdType:${displayAdType}")

        val resources: List<NResources>? =  deliveryResponse.ad.display.native.asset.findAsset<NVideoAsset> { it.id == 11  }?.video?.ext?.ext

        AlloxSDKLogger.d("resources:${resources}")
        val title: String? =
            deliveryResponse.ad.display.native.asset.findAsset<NTitleAsset> { it.id == 2}?.title?.text

        val desc: String? =
            deliveryResponse.ad.display.native.asset.findAsset<NDataAsset> { it.id == 4}?.data?.value

        val lpUrl: String? =
            deliveryResponse.ad.display.native.link.link.url

        val disclosure: String? =
            deliveryResponse.ad.display.native.asset.findAsset<NDataAsset> { it.id == 7}?.data?.value

        return AlloxNativeAdResource(
            openMethod,
            title,
            desc,
            image,
            videoAdm,
            disclosure,
            lpUrl,
            resources,
            placement,
            displayAdType
        )
    }

    /**
     * Requires display.adm. The event is passed through unchanged, and the last resource argument
     * is always null here.
     */
    private fun convertAlloxBannerAdResource(
        deliveryResponse: DeliveryResponse.Success.AlloxBanner
    ): AlloxBannerAdResource {
        val openMethod = OpenMethod.valueOf(deliveryResponse.placement_info?.lp_open_method)
        val adm: String = deliveryResponse.ad.display.adm ?: run {
            val error = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.ADM)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }
        val event = deliveryResponse.ad.display.event

        AlloxSDKLogger.d("convertAlloxBannerAdResource html:${adm}")

        return AlloxBannerAdResource(
            openMethod,
            adm,
            event,
            null
            )
    }

    /**
     * Unlike the display banner, a null video adm is passed through instead of being rejected.
     */
    private fun convertAlloxBannerVideoAdResource(
        deliveryResponse: DeliveryResponse.Success.AlloxBannerVideo,
    ): AlloxBannerVideoAdResource {
        val openMethod: OpenMethod = OpenMethod.valueOf(deliveryResponse.placement_info?.lp_open_method)
        val adm: String? = deliveryResponse.ad.video.adm
        val event = deliveryResponse.ad.video.event

        AlloxSDKLogger.d("convertAlloxBannerVideoAdResource videoAdm:$adm")

        return AlloxBannerVideoAdResource(
            openMethod,
            adm,
            event,
            deliveryResponse.ad.video.ext?.ext
        )
    }

    /**
     * Only the display adm is carried over, and its absence is reported as NotFound for ADM.
     */
    private fun convertAmazonBannerAdResource(
        deliveryResponse: DeliveryResponse.Success.AmazonBanner
    ): AmazonBannerAdResource {

        val adm = deliveryResponse.ad.display.adm ?: run {
            val error = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.ADM)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }

        return AmazonBannerAdResource(
            adm
        )
    }

    /**
     * Used for Failure responses and null resources. The Ad has no platform ads and an empty
     * format, but it keeps the delivery response and placement id.
     */
    private fun getFailedAd(deliveryResponse: DeliveryResponse, requestContext: RequestContext): Ad {
        return Ad(
            null,
            deliveryResponse,
            requestContext.placementId,
            ""
        )
    }
}
