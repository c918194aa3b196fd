/*
 * Parses VAST XML into a shared VastXmlData with a pull parser, then validates the result and
 * either fires impression tracking and calls ResultListener.endParser or reports a VAST error code
 * and throws ALXException. Control runs parse → xmlParse (with parserAd and its helpers filling
 * the data) → checkValidate. When a VASTAdTagURI was found, checkValidate downloads that document
 * through requestVastData and calls parse again on the same data object. The fields requestCont,
 * isVastAttribute and mVastVersionError are only ever increased or set to true and never reset, so
 * one parser instance covers a single wrapper chain. On most failures, impressions collected so
 * far are sent through requestImp before the exception is thrown.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.vast

import android.content.Context
import android.text.TextUtils

import java.io.IOException
import java.io.StringReader
import java.net.URL
import java.util.EventListener
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.data.VastXmlData
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

import kotlin.jvm.internal.Ref

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class ALXVastXMLParser {
    /**
     * Starts at 1 and is incremented after each download that finishes in time. checkValidate
     * throws once it exceeds 5, so a chain allows five wrapper downloads: the value reaches 6
     * after the fifth, and the next wrapper fails.
     */
    private var requestCont = 1
    /**
     * Set when any parsed VAST element carries a version attribute. checkValidate treats its
     * absence as an error.
     */
    private var isVastAttribute = false
    /**
     * Sticky: if any document in the chain has too high a version, the final validation fails with
     * NO_SUPPORTED_VERSION.
     */
    private var mVastVersionError = false

    companion object {
        /**
         * Compared as a double, so version="4.0" passes while "4.1" sets mVastVersionError.
         */
        private const val VERSION_NO = 4.0
        /**
         * Only MediaFile elements whose type attribute equals this string exactly, case included,
         * count as playable.
         */
        private const val VIDEO_FORMAT = "video/mp4"

        /**
         * Blocking download. The body is written into resultData.element, and any exception
         * reaches the caller.
         */
        fun fetchVastXml(xmlData: VastXmlData, resultData: Ref.ObjectRef<String>) {
            downloadVastXml(xmlData, resultData)
        }

        private fun downloadVastXml(xmlData: VastXmlData, resultData: Ref.ObjectRef<String>) {
            // The !! means a null tag URI throws before any connection is made. requestVastData's
            // worker catches and logs that.
            val url = URL(xmlData.mVastAdTagUriText!!)
            val feed = StringBuilder()
            val urlConnection = url.openConnection()
            // Both timeouts are 30 s each, so one slow connect plus a slow read can exceed the
            // caller's 30 s wait.
            urlConnection.connectTimeout = 30_000
            urlConnection.readTimeout = 30_000
            // The whole body is read into memory and decoded as UTF-8, the Kotlin bufferedReader
            // default.
            urlConnection.inputStream.bufferedReader().use {
                feed.append(it.readText())
            }
            // Assigned only after a complete read, so a failed download leaves the caller's
            // initial empty string.
            resultData.element = feed.toString()
        }
    }

    /**
     * Called only when the final inline document passes every check in checkValidate.
     */
    interface ResultListener : EventListener {
        fun endParser()
    }

    /**
     * Runs the download on a one-off single-thread executor and blocks the caller for up to 30 s.
     * A download that throws is only logged, so the empty string is returned and handed to parse.
     */
    private fun requestVastData(
        xmlData: VastXmlData,
        context: Context,
        placementId: String?,
        transactionId: String?
    ): String {
        // The mutable box lets the worker lambda write the body that this thread reads after
        // termination.
        val resultData = Ref.ObjectRef<String>().apply { element = "" }
        val executor = Executors.newSingleThreadExecutor()
        try {
            executor.execute {
                try {
                    fetchVastXml(xmlData, resultData)
                } catch (e: Exception) {
                    AlloxSDKLogger.w("fetchVastXml failed: ${e.message}")
                }
            }
            // shutdown lets the submitted task finish but accepts no more, which awaitTermination
            // needs in order to return true.
            executor.shutdown()

            // Returns false when the download is still running after 30 s. That case is reported
            // as a missing response.
            val result =
                executor.awaitTermination(30L, TimeUnit.SECONDS)
            if (!result) {
                AlloxSDKLogger.d("異常終了")
                val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.WRAPPER_AFTER_ONE_NO_VAST_RESPONSE.code)
                AlloxSDKLogger.e(error.errorMessage)
                AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.WRAPPER_AFTER_ONE_NO_VAST_RESPONSE.code)
                throw ALXException(error)

            }
            // Cleared before the new document is parsed. An inline response leaves it empty and
            // validation proceeds, while another wrapper sets it again in parserAd.
            xmlData.mVastAdTagUriText = null
            AlloxSDKLogger.d("requestCount[$requestCont] resultData:${resultData.element}")
            // Counts downloads that ended in time, including ones where the fetch itself failed.
            requestCont++
            return resultData.element
        } catch (e: ALXException) {
            // The timeout path keeps its specific error but still clears the URI and fires the
            // impressions gathered so far.
            xmlData.mVastAdTagUriText = null
            requestImp(context, xmlData, placementId, transactionId)
            throw e
        } catch (e: Exception) {
            // Any other failure becomes UNDEFINED, with impressions fired and error URLs notified.
            xmlData.mVastAdTagUriText = null
            requestImp(context, xmlData, placementId, transactionId)
            val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.UNDEFINED.code)
            AlloxSDKLogger.e(error.errorMessage)
            AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.UNDEFINED.code)
            throw ALXException(error)
        } finally {
            // Interrupts a download still running after a timeout. After normal termination it
            // does nothing.
            executor.shutdownNow()
        }
    }

    /**
     * Drives the top-level event loop, and the helpers advance the same parser. parserAd reads
     * until the end of the document, so every later Ad, and every Error after the first Ad, goes
     * into the Ad fields. Only Error elements before the first Ad reach data.mError.
     */
    @Throws(XmlPullParserException::class)
    @Suppress("NestedBlockDepth")
    private fun xmlParse(xmlString: String, data: VastXmlData) {
        // If no VAST element appears anywhere, for example on an empty download, the document is
        // rejected as UNDEFINED.
        var vastFlg = false
        val xmlPP = XmlPullParserFactory.newInstance()
        val parsers = xmlPP.newPullParser()
        parsers.setInput(StringReader(xmlString))

        var eventType = parsers.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parsers.next()

            if (eventType == XmlPullParser.START_TAG) {
                when (parsers.name) {
                    "VAST" -> {
                        vastFlg = true
                        val versionNo = parserAttributeValue(parsers, "version")
                        versionNo?.let {
                            if (VERSION_NO < it.toDouble()) {
                                mVastVersionError = true
                            }
                            // Set whenever the attribute exists, whatever its value.
                            isVastAttribute = true
                        }
                    }

                    "Ad" -> parserAd(parsers, data)
                    "Error" -> data.mError = parserError(parsers)
                }
            }
        }

        if (!vastFlg) {
            val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.UNDEFINED.code)
            AlloxSDKLogger.e(error.errorMessage)
            throw ALXException(error)
        }
    }

    /**
     * Reads the attribute with the empty namespace from the current start tag. A missing attribute
     * gives null, and any exception is logged and also turned into null.
     */
    private fun parserAttributeValue(parser: XmlPullParser, key: String): String? {
        return try {
            parser.getAttributeValue("", key)
        } catch (ex: Exception) {
            AlloxSDKLogger.w("parserAttributeValue null key:$key")
            null
        }
    }

    /**
     * Has no END_TAG stop, so it consumes the rest of the document into one data object. Lists
     * such as impressions and tracking keep growing across wrapper documents, because the same
     * data is reused.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parserAd(parser: XmlPullParser, data: VastXmlData) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parser.next()

            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "VASTAdTagURI" -> data.mVastAdTagUriText = parseText(parser)
                        "Impression" -> {
                            val text = parseText(parser)
                            if (!TextUtils.isEmpty(text)) {
                                data.mImpressionUrlTexts += text
                            }
                        }
                        "Error" -> data.mVastAdErrors += parserError(parser)
                        "Duration" -> data.mDuration = parseText(parser)
                        "VideoClicks" -> parserVideoClick(parser, data)
                        "Icons" -> parseIcons(parser, data)
                        "Companion" -> parseCompanionAds(parser, data)
                        "NonLinearAds" -> {
                            // Thrown straight out. parse then rethrows it without firing
                            // impressions.
                            val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.TRAFFICKING_ERROR.code)
                            AlloxSDKLogger.e(error.errorMessage)
                            throw ALXException(error)
                        }
                        "Viewable" -> {
                            val text = parseText(parser)
                            if (!TextUtils.isEmpty(text)) {
                                data.mViewableUrlText += text
                            }
                        }
                        "MediaFile" -> {
                            // parserMediaFile adds every sized file to mMediaAllFiles itself and
                            // returns only the mp4 ones for this list.
                            val mediaFile = parserMediaFile(parser, data)
                            if (mediaFile != null) {
                                data.mMediaFiles += mediaFile
                            }
                        }
                        "Tracking" -> {
                            // Null when the event attribute or the URL text is empty; such entries
                            // are dropped.
                            val track = parseTracking(parser)
                            if (track != null) {
                                val trackingEvent = track.event
                                // Matched by event name string. Events not listed here are dropped
                                // silently.
                                if (trackingEvent == AlloxTrackingEvent.START.sEventName) {
                                    data.mTrackingStart += track
                                } else if (trackingEvent == AlloxTrackingEvent.FIRST_QUARTILE.sEventName) {
                                    data.mTrackingFirstQuartile += track
                                } else if (trackingEvent == AlloxTrackingEvent.MIDPOINT.sEventName) {
                                    data.mTrackingMidpoint += track
                                } else if (trackingEvent == AlloxTrackingEvent.THIRD_QUARTILE.sEventName) {
                                    data.mTrackingThirdQuartile += track
                                } else if (trackingEvent == AlloxTrackingEvent.COMPLETE.sEventName) {
                                    data.mTrackingComplete += track
                                } else if (trackingEvent == AlloxTrackingEvent.PROGRESS.sEventName) {
                                    data.mTrackingProgress += track
                                } else if (trackingEvent == AlloxTrackingEvent.MUTE.sEventName) {
                                    data.mTrackingMute += track
                                } else if (trackingEvent == AlloxTrackingEvent.UN_MUTE.sEventName) {
                                    data.mTrackingUnMute += track
                                } else if (trackingEvent == AlloxTrackingEvent.PAUSE.sEventName) {
                                    data.mTrackingPause += track
                                } else if (trackingEvent == AlloxTrackingEvent.REWIND.sEventName) {
                                    data.mTrackingRewind += track
                                } else if (trackingEvent == AlloxTrackingEvent.RESUME.sEventName) {
                                    data.mTrackingResume += track
                                } else if (trackingEvent == AlloxTrackingEvent.FULLSCREEN.sEventName) {
                                    data.mTrackingFullscreen += track
                                } else if (trackingEvent == AlloxTrackingEvent.EXIT_FULLSCREEN.sEventName) {
                                    data.mTrackingExitFullscreen += track
                                } else if (trackingEvent == AlloxTrackingEvent.EXPAND.sEventName) {
                                    data.mTrackingExpand += track
                                } else if (trackingEvent == AlloxTrackingEvent.COLLAPSE.sEventName) {
                                    data.mTrackingCollapse += track
                                } else if (trackingEvent == AlloxTrackingEvent.PLAYER_EXPAND.sEventName) {
                                    data.mTrackingPlayerExpand += track
                                } else if (trackingEvent == AlloxTrackingEvent.PLAYER_COLLAPSE.sEventName) {
                                    data.mTrackingPlayerCollapse += track
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * nextText returns the element's text and leaves the parser on its END_TAG. Callers must
     * therefore read attributes before calling this. trim strips the whitespace around URLs.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseText(parser: XmlPullParser): String {
        val text = parser.nextText()
        return text.trim().toString()
    }

    /**
     * Wraps the trimmed text of an Error element. This serves both top-level and Ad-level errors.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parserError(parser: XmlPullParser): VastXmlData.VastError {
        return VastXmlData.VastError().apply {
            urlText = parseText(parser)
        }
    }

    /**
     * Stops at the VideoClicks end tag. ClickTracking URLs accumulate, while for ClickThrough the
     * last value wins.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parserVideoClick(parser: XmlPullParser, data: VastXmlData) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parser.next()

            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "ClickTracking" -> data.mVideoClickTrackingUrlText += parseText(parser)
                    "ClickThrough" -> data.mVideoClickThroughUrlTexts = parseText(parser)
                }
                // End tags of the ClickTracking and ClickThrough children are consumed by
                // parseText, so the name check filters out other nested end tags.
                XmlPullParser.END_TAG -> {
                    if (parser.name == "VideoClicks") {
                        return
                    }
                }
            }
        }
    }

    /**
     * Gathers every child of one Icons element into a single Icons object. A later Icon replaces
     * the earlier icon unless it lacks a size. The object is stored only when the Icons end tag is
     * reached.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseIcons(parser: XmlPullParser, data: VastXmlData) {
        val data2 = VastXmlData.Icons()
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parser.next()

            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "Icon" -> {
                        data2.iconVisibility = true
                        // parseIcon returns null without width and height, so the previous icon is
                        // kept.
                        parseIcon(parser)?.let { data2.icon = it }
                    }
                    "StaticResource" -> data2.staticResource = parseStaticResource(parser)
                    "IconViewTracking" -> data2.mIconsViewTrackingUrlText += parseText(parser)
                    "IconClickThrough" -> data2.mIconsThroughUrlText = parseText(parser)
                    "IconClickTracking" -> data2.mIconsTrackingUrlTexts += parseText(parser)
                    "required" -> data2.required = parserAttributeValue(parser, "required")
                }
            } else if (parser.name == "Icons") {
                // Text events have a null name, so only the Icons end tag reaches this point.
                data.mIcons = data2
                break
            }
        }
    }

    /**
     * Entered on a Companion start tag, whose size attributes are read before the loop moves on. A
     * later Companion only updates the pending size, and each StaticResource copies the latest
     * size, so the last resource and its companion's size win.
     */
    @Suppress("NestedBlockDepth")
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseCompanionAds(parser: XmlPullParser, data: VastXmlData) {
        val data2 = VastXmlData.CompanionAd().apply {
            height = parserAttributeValue(parser, "height")
            width = parserAttributeValue(parser, "width")
        }
        var companionHeight: String? = data2.height
        var companionWidth: String? = data2.width

        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parser.next()

            if (eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "CompanionClickThrough" -> data2.companionClickThrough = parseText(parser)
                    "CompanionClickTracking" -> data2.companionClickTracking = parseText(parser)
                    "Companion" -> {
                        companionHeight = parserAttributeValue(parser, "height")
                        companionWidth = parserAttributeValue(parser, "width")
                    }
                    "StaticResource" -> {
                        data2.staticResource = parseStaticResource(parser)
                        data2.height = companionHeight
                        data2.width = companionWidth
                    }
                }
            } else if (parser.name == "CompanionAds") {
                // A companion with no StaticResource is discarded, and the loop still stops at
                // CompanionAds.
                if (data2.staticResource?.url != null) {
                    data.mCompanionAds = data2
                }
                break
            }
        }
    }

    /**
     * Position attributes are optional, while width and height must both be non-empty.
     */
    private fun parseIcon(parser: XmlPullParser): VastXmlData.Icon? {
        val xPosition = parserAttributeValue(parser, "xPosition")
        val yPosition = parserAttributeValue(parser, "yPosition")
        val width = parserAttributeValue(parser, "width")
        val height = parserAttributeValue(parser, "height")

        return if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            VastXmlData.Icon(xPosition, yPosition, width!!, height!!)
        } else null
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseStaticResource(parser: XmlPullParser): VastXmlData.StaticResource {
        val data2 = VastXmlData.StaticResource()
        // Must run before parseText, because nextText moves the parser off the start tag that
        // holds the attribute.
        data2.creativeType = parserAttributeValue(parser, "creativeType")
        parseText(parser).also { data2.url = it }
        return data2
    }

    /**
     * Example: type="video/webm" width="640" height="360" lands only in mMediaAllFiles and returns
     * null. If that is the only file, checkValidate reports MEDIA_FILE_ALL_NO_SUPPORT. A file
     * missing width or height lands in neither list.
     */
    @Suppress("ReturnCount")
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parserMediaFile(parser: XmlPullParser, data: VastXmlData): VastXmlData.MediaFile? {
        val mediaType = parserAttributeValue(parser, "type")
        val mediaWidth = parserAttributeValue(parser, "width")
        val mediaHeight = parserAttributeValue(parser, "height")
        // The text is read after all three attributes, for the same reason as in
        // parseStaticResource.
        val parseText = parseText(parser)
        if (!TextUtils.isEmpty(mediaWidth) &&
            !TextUtils.isEmpty(mediaHeight)
        ) {
            val file =
                VastXmlData.MediaFile(mediaType, mediaWidth!!, mediaHeight!!, parseText)
            data.mMediaAllFiles += file
            if (TextUtils.equals(VIDEO_FORMAT, mediaType)) {
                return file
            }
        }
        return null
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseTracking(parser: XmlPullParser): VastXmlData.Tracking? {
        val event = parserAttributeValue(parser, "event")
        val offset = parserAttributeValue(parser, "offset")
        val text = parseText(parser)
        return if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(text)) {
            VastXmlData.Tracking(event!!, text, offset)
        } else null
    }

    /**
     * Public entry point. It is also re-entered by checkValidate for each wrapper level.
     * Exceptions thrown by checkValidate fall outside the try, so they pass through untouched.
     */
    fun parse(
        xmlString: String,
        data: VastXmlData,
        context: Context,
        placementId: String?,
        transactionId: String?,
        l: ResultListener
    ) {
        try {
            xmlParse(xmlString, data)
        } catch (e: XmlPullParserException) {
            val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.UNDEFINED.code)
            AlloxSDKLogger.e(error.errorMessage)
            // An XML syntax error becomes UNDEFINED, after impressions are fired and error URLs
            // are notified.
            requestImp(context, data, placementId, transactionId)
            AlloxVideoTracking().handleErrorListTracking(data, VastErrorCode.UNDEFINED.code)
            throw ALXException(error)
        } catch (e: ALXException) {
            // Every ALXException raised in this file wraps InvalidVastXml, which carries the VAST
            // code reported to the error URLs.
            val code = (e.code as ALXSDKResponseError.InvalidVastXml).vastErrorCode
            val errTracking = AlloxVideoTracking()
            errTracking.handleErrorListTracking(data, code)
            if (VastErrorCode.WRAPPER_OVERFLOW.code == code ||
                VastErrorCode.TRAFFICKING_ERROR.code == code
            ) {
                throw e
            }
            requestImp(context, data, placementId, transactionId)
            throw e
        }

        // Runs only after a clean parse.
        checkValidate(data, context, placementId, transactionId, l)
    }

    /**
     * Follows a wrapper if one is pending. Otherwise it checks in this order: version, version
     * attribute, top-level Error, any sized media, any mp4 media, any impression. Only the first
     * failing check is reported. Media lists are reset per wrapper, so only the final document's
     * media count.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun checkValidate(
        xmlData: VastXmlData,
        context: Context,
        placementId: String?,
        transactionId: String?,
        listener: ResultListener
    ) {
        if (!TextUtils.isEmpty(xmlData.mVastAdTagUriText)) {
            AlloxSDKLogger.d("requestCont: $requestCont")
            // Wrapper media is discarded so that only the inline ad's files decide playability.
            xmlData.mMediaFiles = arrayListOf()
            xmlData.mMediaAllFiles = arrayListOf()
            if (requestCont > 5) {
                val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.WRAPPER_OVERFLOW.code)
                AlloxSDKLogger.e(error.errorMessage)
                AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.WRAPPER_OVERFLOW.code)
                throw ALXException(error)
            }
            // Recursion: the download clears the URI, and parsing the response may set it again,
            // which repeats this branch.
            val resultData = requestVastData(xmlData, context, placementId, transactionId)
            parse(resultData, xmlData, context, placementId, transactionId, listener)
        } else {
            val mError = xmlData.mError
            when {
                mVastVersionError -> {
                    val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.NO_SUPPORTED_VERSION.code)
                    AlloxSDKLogger.e(error.errorMessage)
                    AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.NO_SUPPORTED_VERSION.code)
                    throw ALXException(error)
                }
                isVastAttribute.not() -> {
                    val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.WRAPPER_AFTER_ONE_NO_VAST_RESPONSE.code)
                    AlloxSDKLogger.e(error.errorMessage)
                    AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.WRAPPER_AFTER_ONE_NO_VAST_RESPONSE.code)
                    throw ALXException(error)
                }
                // Only the first error is reported, through handleErrorTracking on that single
                // error rather than the whole error list.
                mError != null -> {
                    val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.WRAPPER_AFTER_ONE_NO_VAST_RESPONSE.code)
                    AlloxSDKLogger.e(error.errorMessage)
                    AlloxVideoTracking().handleErrorTracking(mError, VastErrorCode.WRAPPER_AFTER_ONE_NO_VAST_RESPONSE.code, null)
                    throw ALXException(error)
                }
                // Example: every MediaFile lacks width, so both lists are empty and
                // MEDIA_FILE_NOT_FOUND wins over the mp4 check.
                xmlData.mMediaAllFiles.isEmpty() -> {
                    val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.MEDIA_FILE_NOT_FOUND.code)
                    AlloxSDKLogger.e(error.errorMessage)
                    AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.MEDIA_FILE_NOT_FOUND.code)
                    throw ALXException(error)
                }
                xmlData.mMediaFiles.isEmpty() -> {
                    val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.MEDIA_FILE_ALL_NO_SUPPORT.code)
                    AlloxSDKLogger.e(error.errorMessage)
                    requestImp(context, xmlData, placementId, transactionId)
                    AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.MEDIA_FILE_ALL_NO_SUPPORT.code)
                    throw ALXException(error)
                }
                xmlData.mImpressionUrlTexts.isEmpty() -> {
                    val error = ALXSDKResponseError.InvalidVastXml(VastErrorCode.SCHEMA_VALIDATION_ERROR.code)
                    AlloxSDKLogger.e(error.errorMessage)
                    requestImp(context, xmlData, placementId, transactionId)
                    AlloxVideoTracking().handleErrorListTracking(xmlData, VastErrorCode.SCHEMA_VALIDATION_ERROR.code)
                    throw ALXException(error)
                }
                else -> {
                    // Impressions are sent before the listener is notified.
                    requestImp(context, xmlData, placementId, transactionId)
                    listener.endParser()
                }
            }
        }
    }

    /**
     * Does nothing when no impression URLs were collected. The SDK's own IMP event is sent only
     * when both IDs are non-empty. The impression URLs then receive the first mp4 URL, or null
     * when there is none.
     */
    private fun requestImp(
        context: Context,
        data: VastXmlData,
        placementId: String?,
        transactionId: String?
    ) {
        if (data.mImpressionUrlTexts.isNotEmpty()) {
            if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                val tracking = AlloxVideoTracking()
                tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.IMP)
            }
            val mediaUrl = if (data.mMediaFiles.isEmpty()) {
                null
            } else {
                data.mMediaFiles[0].mMediaUrl
            }
            val errTracking = AlloxVideoTracking()
            errTracking.handleVideoListStringEvents(
                AlloxTrackingEvent.IMPRESSION,
                data.mImpressionUrlTexts, -1L, mediaUrl
            )
        }
    }
}
