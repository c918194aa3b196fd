/*
 * Builds the JSON body of a delivery request that carries one Amazon pre-bid result. The shared
 * request fields go to RequestParam, and the bid fields are wrapped in a single PreBidResult.
 * toJson adds a "pre_bid_results" array to the RequestParam JSON. Each nested data class writes
 * its own fields through its own toJsonObject.
 */
package jp.ne.d2c.allox.infrastructure.delivery

import org.json.JSONArray
import org.json.JSONObject

/**
 * If no cpm is passed, it takes the amznslots value, so that string is sent as the cpm.
 */
class AmazonRequestParam(
    placementId: String,
    platforms: List<Int> = listOf(),
    transactionID: String,
    bannerSize: String,
    deliverySetID: Int?,
    networkType: Int,
    osName: String,
    osVersion: String,
    carrierCode: String,
    deviceModel: String,
    sdkVersion: String,
    applicationID: String,
    applicationVersion: String,
    udid: String,
    dc: String,
    val hasAd: Boolean,
    amzn_b: String?,
    amzn_h: String?,
    amznslots: String?,
    cpm: String? = amznslots
) {

    private val commonRequestParam: RequestParam = RequestParam(
        placementId,
        platforms,
        transactionID, bannerSize, deliverySetID, networkType, osName, osVersion, carrierCode, deviceModel, sdkVersion, applicationID, applicationVersion, udid
    )

    /**
     * The list always holds exactly one result, so "pre_bid_results" becomes a one-element array.
     */
    private val preBidResults: List<PreBidResult> = listOf(
        PreBidResult(
            server_exts = PreBidResult.ServerExts(dc = dc),
            has_ad = hasAd,
            cpm = cpm,
            platform_result = PreBidResult.PlatformResult(
                amzn_b = amzn_b,
                amzn_h = amzn_h,
                amznslots = amznslots
            )
        )
    )

    private fun toJsonObject(): JSONObject {
        return commonRequestParam.toJson().apply {
            put("pre_bid_results", JSONArray(preBidResults.map { it.toJsonObject() }))
        }
    }

    fun toJson(): String = toJsonObject().toString();

    /**
     * AmazonRequestParam never passes pf or cpm_type, so the defaults 7 and 4 are always the
     * values sent.
     */
    data class PreBidResult(
        val pf: Int = 7,
        val server_exts: ServerExts,
        val has_ad: Boolean,
        val cpm_type: Int = 4,
        val cpm: String?,
        val platform_result: PlatformResult
    ) {
        fun toJsonObject(): JSONObject {
            return JSONObject().apply {
                put("pf", pf)
                put("server_exts", server_exts.toJsonObject())
                put("has_ad", has_ad)
                put("cpm_type", cpm_type)
                // When has_ad is false, only pf, server_exts, has_ad and cpm_type are written, and
                // cpm and platform_result are dropped. In org.json, putting a null value removes
                // the key, so a null cpm is also left out.
                if (has_ad) {
                    put("cpm", cpm)
                    put("platform_result", platform_result.toJsonObject())
                }
            }
        }

        data class ServerExts(
            val dc: String
        ) {
            fun toJsonObject(): JSONObject {
                return JSONObject().apply {
                    put("dc", dc)
                }
            }
        }

        data class PlatformResult(
            val amzn_b: String?,
            val amzn_h: String?,
            val amznslots: String?
        ) {
            fun toJsonObject(): JSONObject {
                return JSONObject().apply {
                    // A null value here leaves its key out of the object rather than writing a
                    // JSON null.
                    put("amzn_b", amzn_b)
                    put("amzn_h", amzn_h)
                    put("amznslots", amznslots)
                }
            }
        }
    }
}
