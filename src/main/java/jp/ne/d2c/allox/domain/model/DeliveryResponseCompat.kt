/*
 * Turns the delivery API's JSON text into a DeliveryResponse, and reads tracking URLs back out of
 * a parsed response. parseDeliveryResponse builds a JSONObject and hands an
 * NDeliveryResponseParser to PARSING_BLOCK. That block fills the parser's nullable fields, and
 * those of a nested parser for each JSON node, before the final parse call assembles the result.
 * Every parser works in two steps: first its fields are set from its own JSON object, then its
 * parse checks required fields with unwrapOrThrowError and picks a concrete model type. Malformed
 * text, a missing required value or an unknown variant is logged and raised as ALXException.
 */
package jp.ne.d2c.allox.domain.model

import jp.ne.d2c.internal.common.Parser
import jp.ne.d2c.internal.common.delivery.component.NAd
import jp.ne.d2c.internal.common.delivery.component.NAsset
import jp.ne.d2c.internal.common.delivery.component.NBannerDisplay
import jp.ne.d2c.internal.common.delivery.component.NBannerDisplayAd
import jp.ne.d2c.internal.common.delivery.component.NData
import jp.ne.d2c.internal.common.delivery.component.NDataAsset
import jp.ne.d2c.internal.common.delivery.component.NDisplay
import jp.ne.d2c.internal.common.delivery.component.NEvent
import jp.ne.d2c.internal.common.delivery.component.NExt
import jp.ne.d2c.internal.common.delivery.component.NExtAsset
import jp.ne.d2c.internal.common.delivery.component.NImage
import jp.ne.d2c.internal.common.delivery.component.NImageAsset
import jp.ne.d2c.internal.common.delivery.component.NLink
import jp.ne.d2c.internal.common.delivery.component.NLinkAsset
import jp.ne.d2c.internal.common.delivery.component.NNative
import jp.ne.d2c.internal.common.delivery.component.NNativeDisplay
import jp.ne.d2c.internal.common.delivery.component.NNativeDisplayAd
import jp.ne.d2c.internal.common.delivery.component.NPlacementInfo
import jp.ne.d2c.internal.common.delivery.component.NPreBid
import jp.ne.d2c.internal.common.delivery.component.NPreBidsAd
import jp.ne.d2c.internal.common.delivery.component.NResources
import jp.ne.d2c.internal.common.delivery.component.NSdk
import jp.ne.d2c.internal.common.delivery.component.NSdkAd
import jp.ne.d2c.internal.common.delivery.component.NServerExts
import jp.ne.d2c.internal.common.delivery.component.NTitle
import jp.ne.d2c.internal.common.delivery.component.NTitleAsset
import jp.ne.d2c.internal.common.delivery.component.NVideo
import jp.ne.d2c.internal.common.delivery.component.NVideoAsset
import jp.ne.d2c.internal.common.delivery.component.Video
import jp.ne.d2c.internal.common.delivery.component.VideoAd
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKErrorParameter
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger
import org.json.JSONException
import org.json.JSONObject

object DeliveryResponseCompat {

    /**
     * The tag is the simple name of the enclosing class when there is one, otherwise the name of
     * this object's own class.
     */
    val alloxSDKLogger = AlloxSDKLogger(this::class.java.run { enclosingClass ?: this }.simpleName)

    /**
     * delivery API
     *
     * @param json delivery APIのレスポンス
     * @return delivery レスポンス
     */
    fun parseDeliveryResponse(json: String): DeliveryResponse {
        // JSONObject throws JSONException for text that is not a well-formed JSON object. That
        // exception becomes a FailToDecode error for the delivery response, which is logged and
        // rethrown inside ALXException, so callers only ever see ALXException.
        val jsonObject = try {
            JSONObject(json)
        } catch (e: JSONException) {
            val decodeError = ALXSDKResponseError.FailToDecode(ALXSDKErrorParameter.DELIVERY_RESPONSE)
            AlloxSDKLogger.e(decodeError.errorMessage)
            throw ALXException(decodeError)
        }
        // PARSING_BLOCK must run before parse, because every field of the parser starts null.
        // Without it, parse would fail at the first required field, transaction_id.
        val parser = NDeliveryResponseParser(jsonObject)
        PARSING_BLOCK(parser)
        return parser.parse()
    }

    /**
     * delivery レスポンスから取得した追跡URL
     *
     * @param deliveryResponse delivery レスポンス
     * @param type 追跡URL type
     *
     * @return 追跡URL
     */
    fun findTrackingUrls(deliveryResponse: DeliveryResponse, type: TrackingType): List<String> {
        // The event list is picked by variant: display events for Allox native, Allox banner and
        // Amazon banner, video events for banner video, and sdk events for both GAM variants.
        // AmazonBannerFirst, Failure and any other variant fall through to the empty list, so they
        // yield no URLs.
        val events = when (deliveryResponse) {
            is DeliveryResponse.Success.AlloxNative -> deliveryResponse.ad.display.event
            is DeliveryResponse.Success.AlloxBanner -> deliveryResponse.ad.display.event
            is DeliveryResponse.Success.AlloxBannerVideo -> deliveryResponse.ad.video.event
            is DeliveryResponse.Success.GAMBanner -> deliveryResponse.ad.sdk.event
            is DeliveryResponse.Success.GAMNative -> deliveryResponse.ad.sdk.event
            is DeliveryResponse.Success.AmazonBanner -> deliveryResponse.ad.display.event
            else -> emptyList<NEvent>()
        }.filter {
            // Events are matched on the numeric code of the requested TrackingType. Several events
            // may share a type, and each match contributes its URL in list order, duplicates
            // included.
            it.type == type.code
        }
        return events.map { it.url }
    }

    /**
     * 値を解凍して取り出す
     * @return 値
     */
    fun <T> T?.unwrapOrThrowError(): T {
        // Every parser uses this as its null check for required fields. A null receiver logs
        // FailToParse and throws it wrapped in ALXException, so one missing value aborts the whole
        // parse instead of yielding a partial model.
        return this ?: run {
            AlloxSDKLogger.e(ALXSDKResponseError.FailToParse.errorMessage)
            throw ALXException(ALXSDKResponseError.FailToParse)
        }
    }

    /**
     * This is the top-level parser: PARSING_BLOCK sets its fields, and parse reads them to build
     * either a success variant or a Failure.
     */
    class NDeliveryResponseParser(override val jsonObject: JSONObject) : Parser<DeliveryResponse> {
        var transactionId: String? = null
        var requestId: String? = null
        var status: Int? = null
        var error: String? = null
        var deliverySetId: Int? = null
        var placementInfo: NPlacementInfo? = null
        var traces: List<String>? = null
        var ad: NAd? = null

        override fun parse(): DeliveryResponse {
            // transaction_id, request_id and status are required for both success and failure
            // results, while error may stay null in either.
            val transactionId = transactionId.unwrapOrThrowError()
            val requestId = requestId.unwrapOrThrowError()
            val status = status.unwrapOrThrowError()
            val error = error

            // A null ad means the ads/ad path held no object, which gives a Failure keeping the
            // identifiers, status and error. deliverySetId is required only when an ad exists. It
            // is set only from a nonzero placement_info.delivery_set_id, and optInt gives 0 for a
            // missing key. So an ad with delivery_set_id 0, or with no placement_info at all,
            // throws FailToParse here.
            return ad?.let { ad ->
                val deliverySetId = deliverySetId.unwrapOrThrowError()
                when (ad) {
                    is NBannerDisplayAd -> {
                        when {
                            // A banner whose markup contains mraid.js becomes an AmazonBanner,
                            // which carries no placement_info. Every other banner becomes an
                            // AlloxBanner with placementInfo, including one whose adm is null,
                            // because the null-safe check yields false for it.
                            ad.display.adm?.contains("mraid.js") == true -> DeliveryResponse.Success.AmazonBanner(
                                transactionId = transactionId,
                                requestId = requestId,
                                status = status,
                                deliverySetId = deliverySetId,
                                traces = traces,
                                error = error,
                                ad = ad
                            )
                            else -> DeliveryResponse.Success.AlloxBanner(
                                transactionId = transactionId,
                                requestId = requestId,
                                status = status,
                                deliverySetId = deliverySetId,
                                traces = traces,
                                error = error,
                                placement_info = placementInfo,
                                ad = ad
                            )
                        }
                    }
                    is NNativeDisplayAd -> DeliveryResponse.Success.AlloxNative(
                        transactionId = transactionId,
                        requestId = requestId,
                        status = status,
                        deliverySetId = deliverySetId,
                        traces = traces,
                        error = error,
                        placement_info = placementInfo,
                        ad = ad
                    )
                    is NPreBidsAd -> DeliveryResponse.Success.AmazonBannerFirst(
                        transactionId = transactionId,
                        requestId = requestId,
                        status = status,
                        deliverySetId = deliverySetId,
                        traces = traces,
                        error = error,
                        ad = ad
                    )
                    is NSdkAd -> {
                        // pf_id selects the GAM variant: 8 gives GAMBanner and 9 gives GAMNative.
                        // Any other value, for example 10, reaches the else branch and throws
                        // UnmatchPlatformId.
                        when (ad.sdk.pf_id) {
                            8 -> DeliveryResponse.Success.GAMBanner(
                                transactionId = transactionId,
                                requestId = requestId,
                                status = status,
                                deliverySetId = deliverySetId,
                                traces = traces,
                                error = error,
                                ad = ad
                            )
                            9 -> DeliveryResponse.Success.GAMNative(
                                transactionId = transactionId,
                                requestId = requestId,
                                status = status,
                                deliverySetId = deliverySetId,
                                traces = traces,
                                error = error,
                                ad = ad
                            )
                            else -> {
                                AlloxSDKLogger.e(ALXSDKLocalError.UnmatchPlatformId.errorMessage)
                                throw ALXException(ALXSDKLocalError.UnmatchPlatformId)
                            }
                        }
                    }
                    is VideoAd -> DeliveryResponse.Success.AlloxBannerVideo(
                        transactionId = transactionId,
                        requestId = requestId,
                        status = status,
                        deliverySetId = deliverySetId,
                        traces = traces,
                        error = error,
                        placement_info = placementInfo,
                        ad = ad
                    )
                    else -> {
                        // This branch is reached only by an NAd subtype not matched above.
                        AlloxSDKLogger.e(ALXSDKResponseError.FailToParse.errorMessage)
                        throw ALXException(ALXSDKResponseError.FailToParse)
                    }
                }
            } ?: DeliveryResponse.Failure(transactionId, requestId, status, error)
        }
    }

    /**
     * Whenever a placement_info object is parsed, its lp_open_method is required.
     */
    class NPlacementInfoParser(override val jsonObject: JSONObject) : Parser<NPlacementInfo> {
        var lpOpenMethod: Int? = null

        override fun parse(): NPlacementInfo {
            val lpOpenMethod = lpOpenMethod.unwrapOrThrowError()
            return NPlacementInfo(lp_open_method = lpOpenMethod)
        }
    }

    class NAdParser(override val jsonObject: JSONObject) : Parser<NAd> {
        var display: NDisplay? = null
        var preBids: List<NPreBid>? = null
        var sdk: NSdk? = null
        var video: Video? = null

        override fun parse(): NAd {
            // The ad variants are tried in a fixed order, display, then pre_bids, then sdk, then
            // video, and the first non-null one wins. For example, an ad carrying both display and
            // video becomes a display ad, and its video is dropped.
            return display?.let { display ->
                when (display) {
                    is NBannerDisplay -> NBannerDisplayAd(display = display)
                    is NNativeDisplay -> NNativeDisplayAd(display = display)
                }
            } ?: preBids?.let {
                NPreBidsAd(pre_bids = it)
            } ?: sdk?.let {
                NSdkAd(sdk = it)
            } ?: video?.let {
                VideoAd(video = it)
            } ?: run {
                // An ad object with none of the four variants set is reported as NotFound for NAD,
                // rather than as the generic FailToParse.
                val notFound = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.NAD)
                AlloxSDKLogger.e(notFound.errorMessage)
                throw ALXException(notFound)
            }
        }
    }

    class NDisplayParser(override val jsonObject: JSONObject) : Parser<NDisplay> {
        var adm: String? = null
        var w: Int? = null
        var h: Int? = null
        var native: NNative? = null
        var event: List<NEvent>? = null

        override fun parse(): NDisplay {
            // adm may be absent, but width, height and the event list are required for both
            // display kinds.
            val adm = adm
            val w = w.unwrapOrThrowError()
            val h = h.unwrapOrThrowError()
            val event = event.unwrapOrThrowError()
            // A parsed native object is what makes this a native display. Without one, the same
            // values form a banner display.
            return native?.let {
                NNativeDisplay(adm, w, h, event, it)
            } ?: NBannerDisplay(adm, w, h, event)
        }
    }

    class NEventParser(override val jsonObject: JSONObject) : Parser<NEvent> {
        var url: String? = null
        var type: Int? = null
        var method: Int? = null

        /**
         * All three event fields are required, so a single event lacking url, type or method fails
         * the entire response.
         */
        override fun parse(): NEvent {
            val url = url.unwrapOrThrowError()
            val type = type.unwrapOrThrowError()
            val method = method.unwrapOrThrowError()
            return NEvent(url = url, type = type, method = method)
        }
    }

    class NNativeParser(override val jsonObject: JSONObject) : Parser<NNative> {
        var link: NLinkAsset? = null
        var asset: List<NAsset>? = null

        override fun parse(): NNative {
            val link = link.unwrapOrThrowError()
            val asset = asset.unwrapOrThrowError()
            return NNative(link = link, asset = asset)
        }
    }

    class NLinkAssetParser(override val jsonObject: JSONObject) : Parser<NLinkAsset> {
        var id: Int? = null
        var req: Int? = null
        var link: NLink? = null

        override fun parse(): NLinkAsset {
            val id = id.unwrapOrThrowError()
            val req = req.unwrapOrThrowError()
            val link = link.unwrapOrThrowError()
            return NLinkAsset(id = id, req = req, link = link)
        }
    }

    class NAssetParser(override val jsonObject: JSONObject) : Parser<NAsset> {
        var id: Int? = null
        var req: Int? = null
        var link: NLink? = null
        var title: NTitle? = null
        var data: NData? = null
        var image: NImage? = null
        var video: NVideo? = null
        var ext: NExt? = null

        override fun parse(): NAsset {
            // id and req are required for every asset kind.
            val id = id.unwrapOrThrowError()
            val req = req.unwrapOrThrowError()
            // The first non-null payload in the order link, title, data, image, video, ext decides
            // the asset type. ext is also attached to a video asset, so an asset with both video
            // and ext becomes an NVideoAsset carrying that ext, not an NExtAsset.
            return when {
                // The explicit unwrap is needed because Kotlin does not smart-cast a mutable
                // property after a null check.
                link != null -> NLinkAsset(id = id, req = req, link = link.unwrapOrThrowError())
                title != null -> NTitleAsset(id = id, req = req, title = title.unwrapOrThrowError())
                data != null -> NDataAsset(id = id, req = req, data = data.unwrapOrThrowError())
                image != null -> NImageAsset(id = id, req = req, image = image.unwrapOrThrowError())
                video != null -> NVideoAsset(id = id, req = req, video = video.unwrapOrThrowError(), ext = ext)
                ext != null -> NExtAsset(id = id, req = req, ext = ext.unwrapOrThrowError())
                else -> {
                    // An asset carrying only id and req matches no kind and fails the parse.
                    AlloxSDKLogger.e(ALXSDKResponseError.FailToParse.errorMessage)
                    throw ALXException(ALXSDKResponseError.FailToParse)
                }
            }
        }
    }

    class NLinkParser(override val jsonObject: JSONObject) : Parser<NLink> {
        var url: String? = null

        override fun parse(): NLink {
            val url = url.unwrapOrThrowError()
            return NLink(url = url)
        }
    }

    class NTitleParser(override val jsonObject: JSONObject) : Parser<NTitle> {
        var text: String? = null

        override fun parse(): NTitle {
            val text = text.unwrapOrThrowError()
            return NTitle(text = text)
        }
    }

    class NDataParser(override val jsonObject: JSONObject) : Parser<NData> {
        var type: Int? = null
        var value: String? = null

        override fun parse(): NData {
            val type = type.unwrapOrThrowError()
            val value = value.unwrapOrThrowError()
            return NData(type = type, value = value)
        }
    }

    class NImageParser(override val jsonObject: JSONObject) : Parser<NImage> {
        var url: String? = null
        var type: Int? = null

        override fun parse(): NImage {
            val url = url.unwrapOrThrowError()
            val type = type.unwrapOrThrowError()
            return NImage(url = url, type = type)
        }
    }

    class NVideoParser(override val jsonObject: JSONObject) : Parser<NVideo> {
        var adm: String? = null
        var ext: NExt? = null

        override fun parse(): NVideo {
            // A native video asset requires adm, while its ext stays optional.
            val adm = adm.unwrapOrThrowError()
            return NVideo(adm = adm, ext = ext)
        }
    }

    class VideoParser(override val jsonObject: JSONObject) : Parser<Video> {
        var adm: String? = null
        var event: List<NEvent>? = null
        var ext: NExt? = null

        override fun parse(): Video {
            // A top-level video requires both adm and its event list, and ext may be null.
            val adm = adm.unwrapOrThrowError()
            val event = event.unwrapOrThrowError()
            return Video(adm = adm, event = event, ext = ext)
        }
    }

    class NExtParser(override val jsonObject: JSONObject) : Parser<NExt> {
        var resources: List<NResources>? = null

        override fun parse(): NExt {
            val resources = resources.unwrapOrThrowError()
            // The resources list read from rsc is passed to the model's ext parameter.
            return NExt(ext = resources)
        }
    }

    class NResourcesParser(override val jsonObject: JSONObject) : Parser<NResources> {
        var type: Int? = null
        var value: String? = null

        override fun parse(): NResources {
            val type = type.unwrapOrThrowError()
            val value = value.unwrapOrThrowError()
            return NResources(type = type, value = value)
        }
    }

    class NPreBidParser(override val jsonObject: JSONObject) : Parser<NPreBid> {
        var pf: Int? = null
        var serverExts: NServerExts? = null
        var params: Map<String, String>? = null

        override fun parse(): NPreBid {
            // pf, server_exts and params are all required for each pre-bid.
            val pf = pf.unwrapOrThrowError()
            val exts = serverExts.unwrapOrThrowError()
            val params = params.unwrapOrThrowError()
            return NPreBid(pf = pf, server_exts = exts, params = params)
        }
    }

    class NServerExtsParser(override val jsonObject: JSONObject) : Parser<NServerExts> {
        var dc: String? = null

        override fun parse(): NServerExts {
            // A missing dc is reported as NotFound for DC, which is a more specific error than the
            // FailToParse the other parsers raise.
            val dc = dc ?: run {
                val notFound = ALXSDKResponseError.NotFound(ALXSDKErrorParameter.DC)
                AlloxSDKLogger.e(notFound.errorMessage)
                throw ALXException(notFound)
            }
            return NServerExts(dc = dc)
        }
    }

    class NSdkParser(override val jsonObject: JSONObject) : Parser<NSdk> {
        var pfId: Int? = null
        var params: Map<String, String>? = null
        var event: List<NEvent>? = null

        override fun parse(): NSdk {
            // pf_id, params and event are all required here. The choice of GAM variant by pf_id
            // happens later, in NDeliveryResponseParser.
            val pfId = pfId.unwrapOrThrowError()
            val params = params.unwrapOrThrowError()
            val event = event.unwrapOrThrowError()
            return NSdk(pf_id = pfId, params = params, event = event)
        }
    }

    // Fills the delivery response parser from its JSON object
    private val PARSING_BLOCK: (NDeliveryResponseParser) -> Unit = { response ->
        val eventBlock: (NEventParser) -> Unit = { event ->
            event.url = event.getString("url")
            event.type = event.getInt("type")
            event.method = event.getInt("method")
        }
        val extBlock: (NExtParser) -> Unit = { ext ->
            ext.resources = ext.getList("rsc", ::NResourcesParser) { res ->
                res.type = res.getInt("type")
                // extBlock is shared by every ext node: the video asset's ext, the asset-level ext
                // and the top-level video's ext. Each one reads its resources from rsc, with a
                // type and a value per entry.
                res.value = res.getString("value")
            }
        }

        response.transactionId = response.getString("transaction_id")
        response.requestId = response.getString("request_id")
        response.status = response.getInt("status")
        // error
        response.error = response.getString("error")
        // deliverySetId
        response.jsonObject.optJSONObject("placement_info")?.optInt("delivery_set_id")?.let { id ->
            response.deliverySetId = id.takeIf { it != 0 }
        }
        // placementInfo
        response.placementInfo = response.get("placement_info", ::NPlacementInfoParser) { placementInfo ->
            placementInfo.lpOpenMethod = placementInfo.getInt("lp_open_method")
        }
        // traces
        response.traces = response.getStringList("traces")
        // ad
        response.jsonObject.optJSONArray("ads")?.optJSONObject(0)?.optJSONArray("ad")?.optJSONObject(0)?.let { ad ->
            val adParser = NAdParser(ad)
            // display
            adParser.display = adParser.get("display", ::NDisplayParser) { display ->
                display.adm = display.getString("adm")
                display.w = display.getInt("w")
                display.h = display.getInt("h")
                // eventBlock is shared by the display, video and sdk event lists, so all three
                // read url, type and method the same way.
                display.event = display.getList("event", ::NEventParser, eventBlock)
                //  native
                display.native = display.get("native", ::NNativeParser) { native ->
                    // link
                    native.link = native.get("link", ::NLinkAssetParser) { linkAsset ->
                        linkAsset.id = linkAsset.getInt("id")
                        linkAsset.req = linkAsset.getInt("req")
                        // The link asset reads its own id and req plus a nested link with a url.
                        // NNativeParser requires this link, so a native object without one fails.
                        linkAsset.link = linkAsset.get("link", ::NLinkParser) { it.url = it.getString("url") }
                    }
                    //  asset
                    native.asset = native.getList("asset", ::NAssetParser) { asset ->
                        asset.id = asset.getInt("id")
                        asset.req = asset.getInt("req")
                        // Every payload key is read for each asset, whether or not it is present.
                        // NAssetParser.parse later keeps only the first present one, in its fixed
                        // order.
                        asset.link = asset.get("link", ::NLinkParser) { it.url = it.getString("url") }
                        asset.title = asset.get("title", ::NTitleParser) { it.text = it.getString("text") }
                        asset.data = asset.get("data", ::NDataParser) { data ->
                            data.type = data.getInt("type")
                            data.value = data.getString("value")
                        }
                        asset.image = asset.get("image", ::NImageParser) { image ->
                            image.url = image.getString("url")
                            image.type = image.getInt("type")
                        }
                        asset.video = asset.get("video", ::NVideoParser) { video ->
                            video.adm = video.getString("adm")
                            // This ext sits inside the video object and is stored on the NVideo,
                            // separate from the asset-level ext read just below.
                            video.ext = video.get("ext", ::NExtParser, extBlock)
                        }
                        asset.ext = asset.get("ext", ::NExtParser, extBlock)
                    }
                }
            }
            // video
            adParser.video = adParser.get("video", ::VideoParser) { video ->
                video.adm = video.getString("adm")
                // Unlike a native video asset, the top-level video carries a required event list,
                // and that list later feeds findTrackingUrls for AlloxBannerVideo.
                video.event = video.getList("event", ::NEventParser, eventBlock)
                video.ext = video.get("ext", ::NExtParser, extBlock)
            }
            // preBids
            adParser.preBids = adParser.getList("pre_bids", ::NPreBidParser) { preBid ->
                // pf
                preBid.pf = preBid.getInt("pf")
                // serverExts
                preBid.serverExts = preBid.get("server_exts", ::NServerExtsParser) { it.dc = it.getString("dc") }
                // params
                preBid.params = preBid.getStringMap("params")
            }
            // sdk
            adParser.sdk = adParser.get("sdk", ::NSdkParser) { sdk ->
                // pf_id
                sdk.pfId = sdk.getInt("pf_id")
                // event
                sdk.event = sdk.getList("event", ::NEventParser, eventBlock)
                // params
                sdk.params = sdk.getStringMap("params")
            }
            // All four ad variants are read before parse picks one. Only the first element of ads,
            // and the first element of its ad array, are ever examined. An ad object holding none
            // of the variants throws here instead of producing a Failure, which needs the whole
            // path to be absent.
            response.ad = adParser.parse()
        }
    }
}
