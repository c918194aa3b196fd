/*
 * Builds the JSON request body for a delivery call. Placement, platform, transaction, banner size
 * and delivery-set values go at the top level. The other constructor arguments are grouped into
 * nested device, app and user objects, which are created once at construction. Each serialization
 * then assembles fresh JSONObjects from those fixed values.
 */
package jp.ne.d2c.allox.infrastructure.delivery

import org.json.JSONArray
import org.json.JSONObject

internal class RequestParam(
    private val placementId: String,
    private val platforms: List<Int>,
    private val transactionID: String,
    private val bannerSize: String,
    private val deliverySetID: Int?,
    networkType: Int,
    osName: String,
    osVersion: String,
    carrierCode: String,
    deviceModel: String,
    sdkVersion: String,
    applicationID: String,
    applicationVersion: String,
    udid: String
) {
    /**
     * Device has a default osName, but the passed osName is given explicitly here, so the JSON
     * "os" value is whatever the caller supplies.
     */
    private val device = Device(networkType, osName, osVersion, carrierCode, deviceModel)
    private val app = App(sdkVersion, applicationID, applicationVersion)
    private val user = User(udid)

    private fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("pid", placementId)
        // Wrapping the list in a JSONArray makes "pfs" serialize as an array, for example [1, 3],
        // rather than as a string.
        jsonObject.put("pfs", JSONArray(platforms))
        jsonObject.put("transaction_id", transactionID)
        jsonObject.put("banner_size", bannerSize)
        // With org.json, putting a null value removes the key, so a null deliverySetID leaves
        // "dsid" out of the body entirely instead of sending null.
        jsonObject.put("dsid", deliverySetID)
        jsonObject.put("device", device.toJsonObject())
        jsonObject.put("app", app.toJsonObject())
        jsonObject.put("user", user.toJsonObject())
        return jsonObject
    }

    /**
     * Each call builds a new object, so a caller can modify the result without affecting later
     * calls.
     */
    fun toJson(): JSONObject =
        toJsonObject()

    data class Device(
        val networkType: Int, // 2: Wi-Fi, 1: Ethernet, 3: Cellular, 0: その他
        val osName: String = "Android",
        val osVersion: String, // OS Version (String)
        val carrierCode: String,
        val deviceModel: String // 機種 String
    ) {
        // Serializes with the short keys nwt, osv, os, ccd and dm, which the request side expects.
        fun toJsonObject(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("nwt", networkType)
            jsonObject.put("osv", osVersion)
            jsonObject.put("os", osName)
            jsonObject.put("ccd", carrierCode)
            jsonObject.put("dm", deviceModel)
            return jsonObject
        }
    }

    data class App(
        val sdkVersion: String,
        val applicationID: String,
        val applicationVersion: String
    ) {
        /**
         * Serializes with the keys sdkv, apid and apv.
         */
        fun toJsonObject(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("sdkv", sdkVersion)
            jsonObject.put("apid", applicationID)
            jsonObject.put("apv", applicationVersion)
            return jsonObject
        }
    }

    data class User(
        val udid: String
    ) {
        fun toJsonObject(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("udid", udid)
            return jsonObject
        }
    }
}
