/*
 * Fills macros in VAST and allox tracking URL templates, then hands each finished URL to
 * MeasurementRepositoryImpl.request on a newly started thread, so the caller does not wait for the
 * request. The VAST handlers use the first createSendALXUrl overload. sendTracking picks a host
 * from the configured environment and uses the second overload. The class holds no fields, so its
 * methods can be called in any order.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.vast

import android.content.Context
import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

import jp.ne.d2c.allox.infrastructure.measurement.MeasurementRepositoryImpl
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.data.VastXmlData
import jp.ne.d2c.internal.common.SharedPreferenceManager
import jp.ne.d2c.internal.common.conf.Environment
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

import kotlin.concurrent.thread

/**
 * Tracking class.
 */
class AlloxVideoTracking {

    /**
     * Fills the VAST macros, and replace swaps every occurrence of each one; for example, a
     * timeOffset of 3723456 ms puts "01:02:03.456" into [CONTENTPLAYHEAD].
     */
    private fun createSendALXUrl(url: String, timeOffset: Long, videoAssetURL: String?, errorCode: String? = null): String {
        // 10000000に0から9のランダムな数を加えた値を設定
        val cacheBuster = Random().nextInt(10) + 10000000
        val resTmp = url.replace("[CACHEBUSTING]", cacheBuster.toString())
                .replace("[CONTENTPLAYHEAD]", timeToText(timeOffset))
        val resTmp2 = when {
            videoAssetURL.isNullOrEmpty() -> resTmp.replace("[ASSETURI]", "")
            else -> resTmp.replace("[ASSETURI]", videoAssetURL).toString()
        }
        // The timestamp uses the device's default time zone, with the space between date and time
        // replaced by T to give the form yyyy-MM-ddTHH:mm:ss.SSS.
        val res = resTmp2.replace("[TIMESTAMP]", getNowDateTime().replace(" ","T"))
        // When errorCode is null, the [ERRORCODE] macro stays in the URL unchanged.
        return if (errorCode != null) {
            res.replace("[ERRORCODE]", errorCode)
        } else {
            res
        }
    }

    // YYYY-MM-DD HH:mm:ss.SSSの形に整形した現在時刻の文字列を返す
    private fun getNowDateTime (): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.JAPAN)
            .format(Date(System.currentTimeMillis()))
    }

    // ms単位の時間をHH:MM:SS.mmmの形式の文字列にして返す
    private fun timeToText(time: Long = 0L): String {
        // A negative input returns an empty string, which is how the -1 offset passed by
        // handleErrorTracking blanks the playhead macro.
        if (time < 0) return ""
        return if (time == 0L) {
            "00:00:00.000"
        } else {
            // Each field is zero-padded, and hours are taken modulo 24, so 90000000 ms (25 hours)
            // formats as "01:00:00.000".
            String.format("%02d:%02d:%02d.%03d",
                    time / 3600000 % 24,
                    time / (60 * 1000) % 60,
                    time / 1000 % 60,
                    time % 1000
            )
        }
    }


    // 全てのエラートラッキングのurlにアクセスする
    fun handleErrorListTracking(data: VastXmlData, errorCode: String?) {
        // Only the first media file's URL fills [ASSETURI]; with no media files it is null, and
        // the macro is replaced by an empty string.
        val videoAssetURL = when {
            data.mMediaFiles.isNotEmpty() -> data.mMediaFiles[0].mMediaUrl
            else -> null
        }
        for (error in data.mVastAdErrors) {
            handleErrorTracking(error, errorCode, videoAssetURL)
        }
    }

    fun handleErrorTracking(error: VastXmlData.VastError, errorCode: String?, videoAssetURL: String?) {
        val repo = MeasurementRepositoryImpl()
        // A null urlText ends the call without a request or a log line.
        when (error.urlText) {
            null -> {
                return
            }
            else -> {
                val url = createSendALXUrl(error.urlText!!, -1, videoAssetURL, errorCode)
                AlloxSDKLogger.d("(vast:Error) tracking url:${url}")
                thread {
                    repo.request(url)
                }
            }
        }
    }

    /**
     * event is used only in the log lines, so a null event still sends the request and logs
     * "null".
     */
    fun handleVideoEvent(event: AlloxTrackingEvent?, urlText: String, timeOffset: Long, videoAssetURL: String?) {
        AlloxSDKLogger.d("handleVideoEvent ${event?.name}")
        val repo = MeasurementRepositoryImpl()
        val url = createSendALXUrl(urlText, timeOffset, videoAssetURL)
        AlloxSDKLogger.d("(vast:${event?.sEventName}) tracking url:${url}")
        thread {
            repo.request(url)
        }
    }

    /**
     * tracking event handler
     * @param event 4/4,1/1
     */
    fun handleVideoEvents(event: AlloxTrackingEvent, trackingList: List<VastXmlData.Tracking>, timeOffset: Long, videoAssetURL: String?) {

        AlloxSDKLogger.d("handleVideoEvent ${event.name}, trackingSize:${trackingList.size}")
        val repo = MeasurementRepositoryImpl()
        // The single repository created above serves every thread started in this loop, one per
        // tracking URL; an empty list sends nothing.
        for (tracking in trackingList) {
            val url = createSendALXUrl(tracking.url, timeOffset, videoAssetURL)
            AlloxSDKLogger.d("(vast:${event.sEventName}) tracking url:${url}")
            thread {
                repo.request(url)
            }
        }
    }

    /**
     * tracking event handler
     * @param event 4/4,1/1
     */
    fun handleVideoListStringEvents(event: AlloxTrackingEvent?, trackingList: List<String>, timeOffset: Long, videoAssetURL: String?) {

        AlloxSDKLogger.d("handleVideoEvent ${event?.name}, trackingSize:${trackingList.size}")
        val repo = MeasurementRepositoryImpl()
        // Works like handleVideoEvents but takes plain URL strings, and event may be null because
        // it is used only for logging.
        for (tracking in trackingList) {
            val url = createSendALXUrl(tracking, timeOffset, videoAssetURL)
            AlloxSDKLogger.d("(vast:${event?.sEventName}) tracking url:${url}")
            thread {
                repo.request(url)
            }
        }
    }


    /**
     * 環境に応じたトラッキングURLにアクセスします
     *
     * @param event URLのeventパラメータに設定するイベント
     */
    fun sendTracking(context: Context, placementId: String, transactionId: String, event: AlloxTrackingEvent) {
        // 環境設定を取得
        val environmentStr = SharedPreferenceManager.getString("alx_environment", "Production")
        // valueOf throws for a stored name that matches no Environment constant, so unknown values
        // fall back to Production.
        val environment = try {
            Environment.valueOf(environmentStr)
        } catch (e: Exception) {
            Environment.Production
        }
        // The host is chosen by a substring of baseUrl: alxd-s selects the alternate tracking
        // host, alxd-d or alxd-t yield no URL, and anything else uses the default host.
        val url = when {
            environment.baseUrl.contains("alxd-s") -> "https://alxm-s.addlv.smt.docomo.ne.jp/video-track?pid=[placementid]&tid=[transactionid]&event=[event]&nocache=[TimeStamp]"
            environment.baseUrl.contains("alxd-d") || environment.baseUrl.contains("alxd-t") -> ""
            else -> "https://alxm.addlv.smt.docomo.ne.jp/video-track?pid=[placementid]&tid=[transactionid]&event=[event]&nocache=[TimeStamp]"
        }
        // For the alxd-d and alxd-t environments the URL is empty, so no tracking request is sent.
        if (TextUtils.isEmpty(url)) return

        val trackingURL = createSendALXUrl(url, placementId, transactionId, event)
        // Only the log label maps IMP and VIMP to their VAST names; the URL still carries imp or
        // vimp from event.sEventName.
        val logTag = when (event) {
            AlloxTrackingEvent.IMP -> AlloxTrackingEvent.IMPRESSION.sEventName
            AlloxTrackingEvent.VIMP -> AlloxTrackingEvent.VIEWABLE_IMPRESSION.sEventName
            else -> event.sEventName
        }
        AlloxSDKLogger.d("(allox:$logTag) tracking url:$trackingURL")
        thread {
            val repo = MeasurementRepositoryImpl()
            repo.request(trackingURL)
        }
    }

    /**
     * トラッキングURLのパラメータを置換します
     *
     * @param url パラメータが含まれているURL文字列
     * @param placementId placementId
     * @param transactionId transactionId
     * @param event イベントタイプ
     * @return パラメータが置換されたURL
     */
    private fun createSendALXUrl(url: String, placementId: String, transactionId: String, event: AlloxTrackingEvent): String {
        // The placement and transaction IDs are inserted as given, and [TimeStamp] gets the same
        // T-joined local time as the VAST [TIMESTAMP] macro.
        val resTmp = url.replace("[placementid]", placementId)
                .replace("[transactionid]", transactionId)
                .replace("[event]", event.sEventName)
        return resTmp.replace("[TimeStamp]", getNowDateTime().replace(" ","T"))
    }
}
