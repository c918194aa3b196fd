/*
 * Abstract RelativeLayout base for an inline video ad view. It builds its child views (video
 * texture, overlay, info icon, end card, buttons), binds them to one AdMoviePlayer, and sends VAST
 * and server tracking. Control arrives three ways: WorkTimeHandler ticks into notifyTime after
 * startObserver, which pauses playback or pushes the time to notifyPlayTime; player callbacks into
 * notifyPlayModeChange switch the subclass views through the four abstract change methods; and the
 * click handlers fire tracking, pause the player and open a URL or the expand activity. Most
 * tracking events fire once, guarded by boolean flags on the VastXmlData looked up by
 * mMoviePlayerViewId. Server events also need both request ids. Almost every method does nothing
 * until createMovie has set mAdMoviePlayer.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.layout

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.bumptech.glide.Glide

import jp.ne.d2c.allox.activity.WebViewActivity
import jp.ne.d2c.allox.infrastructure.platform.allox.IWorkTimeObserver
import jp.ne.d2c.allox.infrastructure.platform.allox.WorkTimeHandler
import jp.ne.d2c.allox.infrastructure.platform.allox.video.ALXAdExpandVideoActivity
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.VideoViewRemoveListener
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieManager
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXMoviePlayMode
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.AdMoviePlayer
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.AlloxTrackingEvent
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.AlloxVideoTracking
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.data.VastXmlData
import jp.ne.d2c.allox.sdk.ALXAdManager
import jp.ne.d2c.allox.sdk.R
import jp.ne.d2c.internal.common.ActionEvent
import jp.ne.d2c.internal.common.AdContentDelegate
import jp.ne.d2c.internal.common.ClickOpen
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.enums.OpenMethod
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

import kotlin.math.roundToInt

abstract class VideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr),
    IWorkTimeObserver,
    AdMoviePlayer.EventListener,
    TextureView.SurfaceTextureListener {

    /**
     * isIconVisible only looks at this icon, so the view made by createInfoIcon must also be
     * stored here for icon-view tracking to fire.
     */
    internal var mInlineInfoIconView: ImageView? = null
    /**
     * When non-null, clickDetailEvent with endDetail set sends companion click tracking and opens
     * the companion click-through instead of the video click-through.
     */
    internal var mEndCardView: ImageView? = null

    /**
     * Set to true by visibleLayoutHandlerEvent after a visible tick and set back to false when the
     * view becomes INVISIBLE or scrolls out of view. While it is false, a FINISHED player gets
     * backCurrentTime once on the next visible tick.
     */
    private var mViewVisibilityFlag = false
    /**
     * Bound by createMovie. While it is null, notifyTime returns at once and the click and
     * tracking methods skip their player-dependent work.
     */
    internal var mAdMoviePlayer: AdMoviePlayer? = null
    /**
     * Key used with ALXAdMovieManager to find this ad's ALXAdMovieData, and passed as the "ID"
     * extra to the expand activity.
     */
    var mMoviePlayerViewId: Long = 0L
    internal var placementId: String? = null
    internal var transactionId: String? = null
    /**
     * Only when this is true can notifyTime treat an expanded player as visible and keep pushing
     * play time to this layout.
     */
    internal var isLayoutExpandView: Boolean = false

    /**
     * Set the first time a visible tick finds the player loading, ready, resuming or playing.
     * Nothing in this class clears it.
     */
    internal var adMoviePlayStartFlag: Boolean = false

    /**
     * Read but not written here. While it is false, icon, info-click and resume tracking report an
     * offset of -1 instead of the play position.
     */
    internal var mStartFlag: Boolean = false
    internal var delegate: AdContentDelegate? = null

    /**
     * Created by createVideoView. It is reattached to the player whenever the layout becomes
     * visible again.
     */
    var mVideoTextureView: TextureView? = null

    companion object {
        /**
         * Any offset containing this character is treated as a percentage of the duration.
         */
        private const val PERCENT = "%"
        /**
         * Matches an absolute offset with exactly two digits for each of hours, minutes and
         * seconds.
         */
        private const val TIME = "^\\d{2}:\\d{2}:\\d{2}$"
        /**
         * Same as TIME with exactly three millisecond digits after a dot.
         */
        private const val TIME_MILLIS_SECOND = "^\\d{2}:\\d{2}:\\d{2}\\.\\d{3}$"
    }

    /**
     * Returns true when a progress tracking entry's offset has been reached. On success it
     * overwrites the offset with "END", which matches none of the three patterns, so each entry
     * can fire only once.
     */
    private fun checkProgressTime(
        trackingData: VastXmlData.Tracking,
        playTime: Long,
        duration: Long
    ): Boolean {

        // The regexes are built on every call, and this method runs on every progress tick.
        val regexTime = TIME.toRegex()
        val regexTimeMillis = TIME_MILLIS_SECOND.toRegex()
        val regexPercent = PERCENT.toRegex()

        // An entry with a null offset, or an offset matching none of the patterns, never fires.
        trackingData.apply {
            offset?.let {
                if (it.matches(regexTime)) {
                    val offsetTimeList = it.split(":")

                    val offsetHour = offsetTimeList[0].toInt()
                    val offsetMinute = offsetTimeList[1].toInt()
                    val offsetSecond = offsetTimeList[2].toInt()

                    // Example: "00:01:05" gives (0*3600 + 60 + 5) * 1000 = 65000 ms, so the entry
                    // fires once playTime reaches 65000.
                    if ((offsetHour * 3600 + offsetMinute * 60 + offsetSecond) * 1000 <= playTime) {
                        offset = "END"
                        return true
                    }
                } else if (it.matches(regexTimeMillis)) {
                    val offsetTime = it.split(".")
                    val offsetTimeList = offsetTime[0].split(":")

                    val offsetHour = offsetTimeList[0].toInt()
                    val offsetMinute = offsetTimeList[1].toInt()
                    val offsetSecond = offsetTimeList[2].toInt()
                    val offsetMilli = offsetTime[1].toInt()

                    // Example: "00:00:05.500" gives 5 + 500*0.001 = 5.5 s, which fires at 5500 ms
                    // of play time.
                    val offsetTotalSecond =
                        offsetHour * 3600 + offsetMinute * 60 + offsetSecond + offsetMilli * 0.001
                    if (offsetTotalSecond * 1000 <= playTime) {
                        offset = "END"
                        return true
                    }
                } else if (regexPercent.containsMatchIn(it)) {
                    // After removing the sign, the rest must parse as a Double. Example: "25%"
                    // with a duration of 20000 gives 25 * 20000 * 0.01 = 5000 ms.
                    val percent = it.replace(PERCENT, "")

                    val progressTime = percent.toDouble() * duration * 0.01
                    if (progressTime <= playTime) {
                        offset = "END"
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Only the BROWSER and WEB_VIEW open methods open anything. Any other value is ignored, so the
     * click opens nothing.
     */
    private fun clickUtil(openMethod: OpenMethod, urlText: String, delegate: AdContentDelegate?) {
        when (openMethod) {
            OpenMethod.BROWSER -> ClickOpen.openBrowser(context, urlText, delegate)
            OpenMethod.WEB_VIEW -> ClickOpen.openWebView(
                context,
                urlText,
                delegate,
                "url",
                WebViewActivity::class.java
            )
            else -> {
            }
        }
    }

    /**
     * Called by visibleLayoutHandlerEvent on each visible tick with the player's current position
     * and duration in milliseconds.
     */
    abstract fun notifyPlayTime(
        time: Long,
        duration: Long
    )

    /**
     * Subclasses swap their controls for each player state. changeLayout and notifyPlayModeChange
     * decide which one runs.
     */
    abstract fun changeFinishView()
    abstract fun changeProgressView()
    abstract fun changePlayView()
    abstract fun changePauseView()

    interface ViewEventListener {
        fun playEnd()
    }

    /**
     * Fires PROGRESS tracking for every entry in mTrackingProgress whose offset has been reached.
     * Each fired entry is sent alone, with the player's current time.
     */
    private fun handleProgressEvent(
        adMovieData: ALXAdMovieData,
        time: Long,
        duration: Long
    ) {
        // 指定時間経過
        val progressList = adMovieData.vastXmlData.mTrackingProgress
        val trackingController = AlloxVideoTracking()

        // Entries are checked only once the player reports isSetDuration, because percentage
        // offsets depend on duration. If the player is null the loop still runs but sends nothing.
        if (progressList.isNotEmpty()) {

            if (mAdMoviePlayer == null || (mAdMoviePlayer?.isSetDuration == true)) {
                progressList.forEach { tracking ->
                    mAdMoviePlayer?.let { moviePlayer ->
                        if (checkProgressTime(tracking, time, duration)) {
                            trackingController.handleVideoEvents (
                                AlloxTrackingEvent.PROGRESS,
                                mutableListOf(tracking),
                                timeOffset = moviePlayer.playTime,
                                videoAssetURL = moviePlayer.playingUrl()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 動画再生準備時の処理
     */
    private fun initVisiblePlayer() {
        // Setting the flag again is harmless, so this only marks that playback has been prepared
        // while visible.
        if (!adMoviePlayStartFlag) {
            adMoviePlayStartFlag = true
        }
    }

    // layoutIconVisible
    private fun isIconVisible(): Boolean {
        // A fresh Rect is empty, so when no icon view exists mVisibleIconSize is 0 and the method
        // returns false.
        val mVisibilityIconRect = Rect()
        val mVisibleIconSize = mVisibilityIconRect.height().toLong() * mVisibilityIconRect.width().toLong()
        val mIconView = mInlineInfoIconView

        if (mIconView == null) {
            return if (mVisibleIconSize <= 0) false else true
        } else if (visibility != View.VISIBLE) {
            return false
        } else if (rootView.parent == null) {
            return false
        } else {
            // minimum visible percentage of icon
            val mIconVisiblePercentage = (mInlineInfoIconView?.getGlobalVisibleRect(
                mVisibilityIconRect
            ) != false)
            // The icon counts as visible if any part of it is on screen and it has a non-zero
            // laid-out size. Unlike isVideoVisible, there is no percentage threshold.
            return if (mIconVisiblePercentage) {
                val mIconViewSize =
                    mIconView.width.toLong() * mIconView.height.toLong()
                if (mIconViewSize <= 0) false else true
            } else false
        }
    }

    // layoutVisible
    private fun isVideoVisible(): Boolean {
        // Returns true only when at least half of this layout's area is on screen.
        val mIsPrimaryLayoutVisible: Boolean
        val mVisibilityRect = Rect()

        if (visibility != View.VISIBLE) {
            return false
        } else if (rootView.parent == null) {
            return false
        } else {
            // minimum visible percentage of movie screen
            if (!getGlobalVisibleRect(mVisibilityRect)) {
                return false
            }

            // The sizes are multiplied as Long so that large views cannot overflow Int.
            val mLayoutViewSizeVisible = mVisibilityRect.height().toLong() * mVisibilityRect.width().toLong()
            val mLayoutViewSize = height.toLong() * width.toLong()
            // A layout with zero width or height is treated as not visible, which also avoids
            // comparing against a zero area.
            if (mLayoutViewSize <= 0) {
                return false
            }

            // Example: a 400x300 layout has area 120000. If 400x140 = 56000 of it is visible, that
            // is below 60000, so it returns false.
            mIsPrimaryLayoutVisible = (mLayoutViewSizeVisible >= mLayoutViewSize / 2)

            return mIsPrimaryLayoutVisible
        }
    }

    /**
     * Fits the media to the layout height, keeping the aspect ratio, and falls back to fitting the
     * width if that overflows. Returns (height, width). Example: 1920x1080 media in a 800x500
     * layout gives width 889 > 800, so the result is width 800 and height 800*1080/1920 = 450.
     */
    fun calcHeightFit(mediaWidth: Int, mediaHeight: Int, layoutHeight: Int, layoutWidth: Int): Pair<Int, Int> {
        var resultHeight = layoutHeight
        var resultWidth =
            (resultHeight * (mediaWidth.toFloat() / mediaHeight.toFloat())).roundToInt()
        if (resultWidth > layoutWidth) {
            resultWidth = layoutWidth
            resultHeight = (resultWidth * (mediaHeight.toFloat() / mediaWidth.toFloat())).roundToInt()
        }
        return Pair(resultHeight, resultWidth)
    }

    /**
     * Mirror of calcHeightFit that starts from the layout width; the arguments are ordered height
     * first. Example: 1920x1080 media in an 800x600 layout gives height 450 ≤ 600, so it returns
     * (450, 800).
     */
    fun calcWidthFit(mediaHeight: Int, mediaWidth: Int, layoutWidth: Int, layoutHeight: Int): Pair<Int, Int> {
        var resultWidth = layoutWidth
        var resultHeight =
            (resultWidth * (mediaHeight.toFloat() / mediaWidth.toFloat())).roundToInt()
        if (resultHeight > layoutHeight) {
            resultHeight = layoutHeight
            resultWidth = (resultHeight * (mediaWidth.toFloat() / mediaHeight.toFloat())).roundToInt()
        }
        return Pair(resultHeight, resultWidth)
    }

    /**
     * Sends the icon view-tracking URLs once per ad data. The flag is set before sending, so
     * repeated ticks while the icon stays visible do nothing.
     */
    private fun trackingIconsView() {
        mAdMoviePlayer?.let { moviePlayer ->
            val time = if (mStartFlag) getPlayerTime(moviePlayer) else -1L
            ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.vastXmlData?.mIcons?.let mBlock@{ icon ->

                if (icon.mIconsViewTrackingUrlTextRequest) return@mBlock

                icon.mIconsViewTrackingUrlTextRequest = true
                AlloxVideoTracking().handleVideoListStringEvents(
                    AlloxTrackingEvent.ICON_VIEW_TRACKING,
                    icon.mIconsViewTrackingUrlText,
                    time,
                    moviePlayer.playingUrl()
                )

            }
        }
    }

    /**
     * Syncs the subclass view to the current player mode. PLAYING, ERROR and any unlisted mode
     * leave the view as it is.
     */
    internal fun changeLayout() {
        when (mAdMoviePlayer?.playMode()) {

            ALXMoviePlayMode.FINISHED -> changeFinishView()

            ALXMoviePlayMode.READY,
            ALXMoviePlayMode.LOADING -> changeProgressView()

            ALXMoviePlayMode.RESUME -> changePlayView()

            ALXMoviePlayMode.APP_PAUSE,
            ALXMoviePlayMode.PAUSED -> changePauseView()

            else -> {
            }
        }
    }

    /**
     * Handles a tap on the info icon. Click tracking is sent once per ad data, while the icon
     * click-through opens on every tap and pauses playback first.
     */
    internal fun clickInfoEvent(data: ALXAdMovieData) {

        mAdMoviePlayer?.let { moviePlayer ->
            val time = if (mStartFlag) getPlayerTime(moviePlayer) else -1L
            data.vastXmlData.mIcons?.let { icon ->
                icon.mIconsTrackingUrlTexts?.let { icons ->
                    if (!icon.mIconsTrackingUrlTextsRequest) {
                        icon.mIconsTrackingUrlTextsRequest = true
                        AlloxVideoTracking().handleVideoListStringEvents(
                            AlloxTrackingEvent.ICON_CLICK_TRACKING,
                            icons,
                            time,
                            moviePlayer.playingUrl()
                        )
                    }
                }
            }
            data.vastXmlData.mIcons?.let { icon ->
                icon.mIconsThroughUrlText?.let { url ->
                    if (moviePlayer.playMode() == ALXMoviePlayMode.PLAYING) {
                        moviePlayer.playerPause()
                    }
                    // Unlike the other click handlers, this passes no delegate, so the open is not
                    // reported through it.
                    clickUtil(data.openMethod, url, null)
                }
            }
        }
    }

    /**
     * Opens the full-screen activity for this player. The EXPAND, FULLSCREEN and PLAYER_EXPAND
     * trackings and the server event are sent only on the first expand per ad data.
     */
    internal fun clickExpandEvent(data: ALXAdMovieData) {
        mAdMoviePlayer?.let { moviePlayer: AdMoviePlayer ->
            val time = if (mStartFlag) moviePlayer.playTime else -1L
            if (!data.vastXmlData.mExpandRequest) {
                data.vastXmlData.mExpandRequest = true
                AlloxVideoTracking().run {
                    handleVideoEvents(
                        AlloxTrackingEvent.EXPAND,
                        data.vastXmlData.mTrackingExpand,
                        time,
                        moviePlayer.playingUrl()
                    )
                    handleVideoEvents(
                        AlloxTrackingEvent.FULLSCREEN,
                        data.vastXmlData.mTrackingFullscreen,
                        time,
                        moviePlayer.playingUrl()
                    )
                    handleVideoEvents(
                        AlloxTrackingEvent.PLAYER_EXPAND,
                        data.vastXmlData.mTrackingPlayerExpand,
                        time,
                        moviePlayer.playingUrl()
                    )
                }

                if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                    val tracking = AlloxVideoTracking()
                    tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.PLAYER_EXPAND)
                }
            }
        }

        // Resume tracking is reported when expanding from a paused state, because the player is
        // restarted below.
        if (mAdMoviePlayer?.playMode() == ALXMoviePlayMode.APP_PAUSE || mAdMoviePlayer?.playMode() == ALXMoviePlayMode.PAUSED) {
            AlloxSDKLogger.d("clickExpandEvent trackingResume()")
            trackingResume()
        } else {
            AlloxSDKLogger.d("clickExpandEvent click")
        }

        // Global flag on ALXAdManager marking that an expanded video is being shown.
        ALXAdManager.sAdVideoExpandFlag = true
        // 全画面表示Activity起動
        Intent(context, ALXAdExpandVideoActivity::class.java).apply {
            // NEW_TASK is needed because context may not be an Activity. CLEAR_TOP reuses an
            // expand activity that is already in the task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("ID", mMoviePlayerViewId)
            putExtra("placementId", placementId)
            putExtra("transactionId", transactionId)
        }.let {
            // The player is restarted before the activity starts, then its position is saved and
            // it is marked as expanded. That mark makes the inline surface and visibility handlers
            // stop pausing or releasing it.
            if (mAdMoviePlayer?.playMode() == ALXMoviePlayMode.LIFECYCLE_PAUSED || mAdMoviePlayer?.playMode() == ALXMoviePlayMode.APP_PAUSE || mAdMoviePlayer?.playMode() == ALXMoviePlayMode.PAUSED) {
                mAdMoviePlayer?.playerStart()
            } else {
                AlloxSDKLogger.d("player mode: ${mAdMoviePlayer?.playMode()}")
            }
            mAdMoviePlayer?.saveCurrentPosition()
            mAdMoviePlayer?.setExpand(true)
            context.startActivity(it)
        }
    }

    /**
     * Handles a detail-button click. The END_CLICK server event is sent on every call, while the
     * URL opened depends on whether the end card is showing.
     */
    internal fun clickDetailEvent(data: ALXAdMovieData, endDetail: Boolean) {
        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
            val trackingEndClick = AlloxVideoTracking()
            trackingEndClick.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.END_CLICK)
        }

        var mUrlStr: String? = null
        // With an end card and endDetail set, companion click tracking uses the full duration as
        // its offset and the companion click-through becomes the URL.
        if (mEndCardView != null && endDetail ) {

            data.vastXmlData.mCompanionAds?.companionClickTracking?.let { clickTracking ->
                mAdMoviePlayer?.let { moviePlayer ->
                    AlloxVideoTracking().handleVideoEvent (
                        AlloxTrackingEvent.COMPANION_CLICK_TRACKING,
                        clickTracking,
                        timeOffset = moviePlayer.duration,
                        videoAssetURL = moviePlayer.playingUrl()
                    )
                }
            }

            mUrlStr = data.vastXmlData.mCompanionAds?.companionClickThrough

        } else if (mAdMoviePlayer?.isExpand() == true || endDetail) {

            // Otherwise video click tracking is sent only when expanded or when endDetail is set.
            // In any other case mUrlStr stays null and nothing opens.
            ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.let { adMovieData ->
                mAdMoviePlayer?.let { moviePlayer ->
                    AlloxVideoTracking().handleVideoListStringEvents(
                        AlloxTrackingEvent.CLICK_TRACKING,
                        adMovieData.vastXmlData.mVideoClickTrackingUrlText,
                        timeOffset = getPlayerTime(moviePlayer),
                        videoAssetURL = moviePlayer.playingUrl()
                    )
                }
            }

            mUrlStr = data.vastXmlData.mVideoClickThroughUrlTexts

        }

        // Playback is paused before leaving for the browser or web view so the video does not keep
        // playing behind it.
        mUrlStr?.let {
            mAdMoviePlayer?.let {
                if (it.playMode() == ALXMoviePlayMode.PLAYING) {
                    it.playerPause()
                }
            }

            clickUtil(data.openMethod, it, delegate)
        }
    }

    /**
     * Handles the CTA button. It has no once-only flag, so CTA_CLICK and click tracking are sent
     * on every tap before the click-through opens.
     */
    internal fun clickCTAEvent(data: ALXAdMovieData) {

        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
            if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                val tracking = AlloxVideoTracking()
                tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.CTA_CLICK)
            }
        }
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.let {
            mAdMoviePlayer?.let { moviePlayer: AdMoviePlayer ->
                val time = getPlayerTime(moviePlayer)
                AlloxVideoTracking().handleVideoListStringEvents(
                    AlloxTrackingEvent.CLICK_TRACKING,
                    it.vastXmlData.mVideoClickTrackingUrlText,
                    time,
                    moviePlayer.playingUrl()
                )
            }
        }

        data.vastXmlData.mVideoClickThroughUrlTexts?.also {
            mAdMoviePlayer?.apply {
                if (playMode() == ALXMoviePlayMode.PLAYING) {
                    playerPause()
                }
            }
            clickUtil(data.openMethod, it, delegate)
        }
    }

    /**
     * Opens a link from outside the video area without sending any tracking.
     */
    internal fun clickVideoOutView(linkUrl: String, data: ALXAdMovieData) {
        clickUtil(data.openMethod, linkUrl, delegate)
    }

    /**
     * Starts the periodic notifyTime callbacks. It should be called once; adding the same observer
     * twice may cause duplicate ticks.
     */
    fun startObserver() {
        WorkTimeHandler.getInstance().addObserver(this)
    }

    /**
     * Formats milliseconds as MM:SS and drops whole hours. Example: 125000 ms is 125 s, giving
     * "02:05". Negative input returns no text.
     */
    fun playTimeString(time: Long): String {
        return if (time < 0) {
            ""
        } else if (time == 0L) {
            "00:00"
        } else {
            String.format(
                "%1\$02d:%2\$02d",
                time / 1000 % 3600 / 60,
                time / 1000 % 60
            )
        }
    }

    /**
     * A finished player reports its full duration, so tracking sent after completion uses the end
     * time rather than a reset position.
     */
    internal fun getPlayerTime(moviePlayer: AdMoviePlayer): Long {
        return if (moviePlayer.playMode() == ALXMoviePlayMode.FINISHED) {
            moviePlayer.duration
        } else {
            moviePlayer.playTime
        }
    }

    /**
     * Shared handler for window and view visibility changes. Becoming visible reattaches the
     * texture and listener before acting on the mode.
     */
    private fun onLayoutVisibilityChanged(visibility: Int) {
        if (visibility == VISIBLE) {
            mVideoTextureView?.let { textureView ->
                mAdMoviePlayer?.changeTextureView(textureView)
                mAdMoviePlayer?.setMovieEventListener(this@VideoLayout)

                when (mAdMoviePlayer?.playMode()) {
                    ALXMoviePlayMode.FINISHED -> changeFinishView()

                    ALXMoviePlayMode.RESUME -> mAdMoviePlayer?.playerStart()

                    ALXMoviePlayMode.APP_PAUSE,
                    ALXMoviePlayMode.PAUSED -> changePauseView()

                    else -> changeLayout()
                }
            }
        } else {

            // When hidden, the player first records its position. An expanded player, or a null
            // one, is then left alone so the full-screen activity keeps control.
            mAdMoviePlayer?.backCurrentTime()
            if (mAdMoviePlayer?.isExpand() != false) return

            when (mAdMoviePlayer?.playMode()) {
                ALXMoviePlayMode.PLAYING -> mAdMoviePlayer?.playerPause()

                else -> changeLayout()
            }
        }
    }

    /**
     * Window visibility covers the app going to the background or the screen being covered.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onLayoutVisibilityChanged(visibility)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        onLayoutVisibilityChanged(visibility)
        // Only INVISIBLE clears the flag. GONE does not, so a finished video that was GONE is not
        // rewound when shown again.
        if (visibility == INVISIBLE) {
            mViewVisibilityFlag = false
        }
    }

    /**
     * Called on each WorkTimeHandler tick. The branches are checked in order: expanded and shown,
     * window hidden, view hidden, under half on screen, then fully handled as visible.
     */
    override fun notifyTime() {
        if (mAdMoviePlayer == null) return

        // An expanded player keeps receiving time updates only through a layout flagged as the
        // expand view that is itself shown.
        val isVisibleExpandLayout =
            mAdMoviePlayer?.isExpand() == true && isLayoutExpandView && windowVisibility == VISIBLE && visibility == VISIBLE

        if (isVisibleExpandLayout) {
            visibleLayoutHandlerEvent(mAdMoviePlayer!!)
        } else if (windowVisibility != VISIBLE && (mAdMoviePlayer?.isExpand() == false)) {
            when (mAdMoviePlayer?.playMode()) {
                ALXMoviePlayMode.PLAYING -> mAdMoviePlayer?.playerPause()
                else -> {
                    //do noting
                }
            }
        } else if (visibility != VISIBLE && (mAdMoviePlayer?.isExpand() == false)) {
            when (mAdMoviePlayer?.playMode()) {
                ALXMoviePlayMode.PLAYING -> {
                    mAdMoviePlayer?.playerPause()
                }
                else -> {
                    //do noting
                }
            }
        } else if (!isVideoVisible() && mAdMoviePlayer?.isExpand() == false) {

            // 画面に位置にあるか
            if (isIconVisible()) {
                // Scrolled mostly out of view but with the icon on screen still counts as an icon
                // view. The video pauses either way.
                trackingIconsView()

                when (mAdMoviePlayer?.playMode()) {
                    ALXMoviePlayMode.PLAYING -> {
                        mAdMoviePlayer?.playerPause()
                    }
                    else -> {
                        //do noting
                    }
                }
                mViewVisibilityFlag = false
            } else {
                when (mAdMoviePlayer?.playMode()) {
                    ALXMoviePlayMode.PLAYING -> {
                        mAdMoviePlayer?.playerPause()
                    }
                    else -> {
                        //do noting
                    }
                }
            }
        } else {
            // At least half visible: icon view tracking is sent if the icon shows, then the
            // visible-state handling and time update run.
            if (isIconVisible()) {
                trackingIconsView()
            }
            mAdMoviePlayer?.let {
                visibleLayoutHandlerEvent(it)
            }
        }
    }

    /**
     * Starts or keeps playback for a visible layout, then reports the current time to the
     * subclass. ERROR and LOADING return early without reporting time or setting the visibility
     * flag.
     */
    private fun visibleLayoutHandlerEvent(it: AdMoviePlayer) {
        when (it.playMode()) {
            ALXMoviePlayMode.FINISHED -> {
                // Guarded by the flag so backCurrentTime runs once per return to view, not on
                // every tick while the finished video stays visible.
                if (!mViewVisibilityFlag) { // 2回目以降に入らないようにしないと戻らない
                    it.backCurrentTime()
                }
            }
            ALXMoviePlayMode.PLAYING -> {
                initVisiblePlayer()
            }
            ALXMoviePlayMode.ERROR -> {
                return
            }
            // READY and RESUME auto-start playback as soon as the layout is visible on a tick.
            ALXMoviePlayMode.READY, ALXMoviePlayMode.RESUME -> {
                it.playerStart()
                initVisiblePlayer()
            }
            ALXMoviePlayMode.LOADING -> {
                initVisiblePlayer()
                return
            }

            else -> {
                // 停止している場合
            }
        }
        // Marks that this layout was handled as visible, which stops the finished-state rewind
        // from repeating.
        mViewVisibilityFlag = true

        // レイアウト表示イベント
        val layoutPlayTime = it.playTime
        val layoutDuration = it.duration
        notifyPlayTime(layoutPlayTime, layoutDuration)
    }

    /**
     * Sends the START trackings once per ad data, on the first switch to PLAYING. The flag is set
     * before sending, so later PLAYING callbacks send nothing.
     */
    internal fun requestStartVast() {
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.let {
            it.vastXmlData.apply {
                // Start-トラッキング（1 回だけ送信される。）
                mAdMoviePlayer?.let { moviePlayer ->
                    if (!this.mTrackingStartRequest) {
                        this.mTrackingStartRequest = true
                        val tracking = AlloxVideoTracking()
                        tracking.handleVideoEvents(AlloxTrackingEvent.START, mTrackingStart, timeOffset = moviePlayer.playTime, videoAssetURL = moviePlayer.playingUrl())
                        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                            val tracking = AlloxVideoTracking()
                            tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.START)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null becomes 0. A non-numeric string throws NumberFormatException from String.toInt.
     */
    fun toInt(intText: String?): Int {
        return if(intText != null) {
            intText.toInt()
        } else {
            0
        }
    }

    /**
     * 終了画面のボタンを並べるレイアウト
     */
    fun createEndButtonLayout(): LinearLayout {
        // Creates the centered vertical container for end-screen buttons. The caller must add it
        // to a parent.
        val buttonLayoutParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        buttonLayoutParam.addRule(CENTER_IN_PARENT)

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = buttonLayoutParam
            id = View.generateViewId()
            bringToFront()
        }
    }

    /**
     * 終了画面のボタン
     */
    fun createEndCardButton(buttonParam: RelativeLayout.LayoutParams, defaultResource: Int, repeatUrl: String?): ImageView {
        // Creates an end-screen button with the given params; the caller adds it. A remote image
        // falls back to defaultResource if it fails to load.
        return ImageView(context).apply {
            layoutParams = buttonParam
            id = View.generateViewId()
            bringToFront()

            if (repeatUrl != null) {
                Glide.with(this@VideoLayout).load(repeatUrl).error(defaultResource).into(this)
            } else {
                Glide.with(this@VideoLayout).load(defaultResource).into(this)
            }
        }
    }

    /**
     * 終了画像
     */
    fun createEndCardView(endImageUrl: String): ImageView {
        // Creates the full-width centered end image and adds it at once, above any children
        // already added.
        val endCardParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        endCardParam.addRule(CENTER_IN_PARENT)

        val endCardView = ImageView(context).apply {
            layoutParams = endCardParam
            visibility = View.VISIBLE
            Glide.with(this@VideoLayout).load(endImageUrl).into(this)
        }
        addView(endCardView)
        return endCardView
    }

    /**
     * 真ん中にくる灰色円の操作ボタンを作る処理
     */
    fun createPlaySettingButton(playControlSizePx: Int, defaultResource: Int, resourceUrl : String?): ImageView {
        // Creates the square centered control button, hidden at first; the caller adds it and
        // shows it. A remote image falls back to defaultResource on error.
        val playSetting = RelativeLayout.LayoutParams(playControlSizePx, playControlSizePx)
        playSetting.addRule(CENTER_IN_PARENT)

        return ImageView(context).apply {
            layoutParams = playSetting
            id = View.generateViewId()
            visibility = View.INVISIBLE

            if (resourceUrl != null) {
                Glide.with(this@VideoLayout).load(resourceUrl).error(defaultResource).into(this)
            } else {
                Glide.with(this@VideoLayout).load(defaultResource).into(this)
            }
        }
    }

    /**
     * 黒い半透明の操作パネル
     */
    fun createOverlayView(): View {
        val overlayView = View(context).apply {
            // ビューにIDをセットする(どのIDでも良い)
            id = View.generateViewId()
            // An alpha of 127 out of 255 gives roughly half-opaque black.
            setBackgroundColor(Color.argb(127, 0, 0, 0))
            // Being clickable, the overlay consumes touches so they do not reach the views below
            // it.
            this.isClickable = true
        }
        addView(overlayView)
        return overlayView
    }

    /**
     * Creates a hidden square spinner centered in the layout and adds it at once.
     */
    fun createLoadingProgress(playControlSizePx: Int): ProgressBar {
        val progressBarParam = LayoutParams(playControlSizePx, playControlSizePx)
        progressBarParam.addRule(CENTER_IN_PARENT)

        val progressBar = ProgressBar(context).apply {
            id = View.generateViewId()
            layoutParams = progressBarParam
            visibility = View.INVISIBLE
        }
        addView(progressBar)
        return progressBar
    }

    /**
     * 右上にくるimarkアイコン
     */
    fun createInfoIcon(width: Int, height: Int, infoUrl: String?): ImageView {
        // Creates the info icon at the right edge and adds it at once. A failed or missing URL
        // falls back to the bundled imark drawable.
        val iconInfoParam = LayoutParams(width, height).apply {
            addRule(ALIGN_PARENT_RIGHT, id)
        }

        val infoIcon = ImageView(context).apply {
            layoutParams = iconInfoParam

            visibility = View.VISIBLE
            if (infoUrl != null) {
                Glide.with(this@VideoLayout).load(infoUrl).error(R.drawable.imark).into(this)
            } else {
                Glide.with(this@VideoLayout).load(R.drawable.imark).into(this)
            }
        }
        addView(infoIcon)
        return infoIcon
    }

    /**
     * 動画プレイヤーを作成する
     */
    internal fun createMovie(
        context: Context,
        urlText: String,
        id: Long,
        videoTextureView : TextureView,
        listener: ViewEventListener,
        deleteListener: VideoViewRemoveListener,
        success: () -> Unit,
        failure: (t : Throwable) -> Unit
    ) {
        // The !! below throws if the manager returns no player. Listeners are set only after the
        // id and player are stored.
        val moviePlayer = ALXAdMovieManager().createMoviePlayer(context, urlText, id, videoTextureView, deleteListener, success, failure)
        mMoviePlayerViewId = id
        mAdMoviePlayer = moviePlayer
        // This layout receives mode changes, and the supplied ViewEventListener receives playEnd.
        moviePlayer!!.setMovieEventListener(this@VideoLayout)
        mAdMoviePlayer!!.setViewEventListener(listener)
    }

    /**
     * VIDEOを表示する領域作成
     */
    fun createVideoView(layoutParams: RelativeLayout.LayoutParams) {
        // MovieLayoutLayoutViewの下位階層に動画を表示するView追加
        mVideoTextureView = TextureView(context).apply {
            this.layoutParams = layoutParams
            // The texture starts hidden and subclasses are expected to show it. This layout
            // receives its surface callbacks, which drive player creation.
            visibility = View.INVISIBLE
            id = View.generateViewId()
            surfaceTextureListener = this@VideoLayout
        }
        addView(mVideoTextureView)
    }

    /**
     * Both ids must be non-empty for any server sendTracking call in this class to run.
     */
    fun setRequestId(transactionId: String, placementId: String) {
        this.transactionId = transactionId
        this.placementId = placementId
    }

    /**
     * Sends PAUSE trackings only on the first pause per ad data. Later pauses are not reported.
     */
    internal fun trackingPause() {
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.apply {
            mAdMoviePlayer?.let { moviePlayer ->
                if (!vastXmlData.mTrackingPauseRequest) {
                    vastXmlData.mTrackingPauseRequest = true
                    AlloxVideoTracking().handleVideoEvents(
                        AlloxTrackingEvent.PAUSE,
                        vastXmlData.mTrackingPause,
                        timeOffset = moviePlayer.playTime,
                        videoAssetURL = moviePlayer.playingUrl()
                    )
                    if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                        val tracking = AlloxVideoTracking()
                        tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.PAUSE)
                    }
                }
            }
        }
    }

    /**
     * Sends RESUME trackings only on the first resume per ad data, with an offset of -1 if
     * mStartFlag is not set.
     */
    internal fun trackingResume() {
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.apply {
            mAdMoviePlayer?.let { moviePlayer ->
                val playTime = if (mStartFlag) {
                    moviePlayer.playTime
                } else {
                    -1L
                }
                if (!vastXmlData.mTrackingResumeRequest) {
                    vastXmlData.mTrackingResumeRequest = true
                    AlloxVideoTracking().handleVideoEvents(
                        AlloxTrackingEvent.RESUME,
                        vastXmlData.mTrackingResume,
                        timeOffset = playTime,
                        videoAssetURL = moviePlayer.playingUrl()
                    )
                    if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                        val tracking = AlloxVideoTracking()
                        tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.RESUME)
                    }
                }
            }
        }
    }

    /**
     * Sends VAST REWIND once, with offset 0. It sends no server event.
     */
    internal fun trackingRewind() {
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.apply {
            mAdMoviePlayer?.let { moviePlayer ->
                if (!vastXmlData.mTrackingRewindRequest) {
                    vastXmlData.mTrackingRewindRequest = true
                    AlloxVideoTracking().handleVideoEvents(
                        AlloxTrackingEvent.REWIND,
                        vastXmlData.mTrackingRewind,
                        timeOffset = 0,
                        videoAssetURL = moviePlayer.playingUrl()
                    )
                }
            }
        }
    }

    /**
     * Sends the viewable-impression URLs and the VIMP server event once. For banner requests it
     * also tells the ad's delegate that the ad is InView.
     */
    private fun trackingVImp() {
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.apply data@{
            mAdMoviePlayer?.apply {
                if (!vastXmlData.mImpressionUrlTextsRequest) {
                    vastXmlData.mImpressionUrlTextsRequest = true
                    AlloxVideoTracking().handleVideoListStringEvents(
                        AlloxTrackingEvent.VIEWABLE_IMPRESSION,
                        vastXmlData.mViewableUrlText,
                        timeOffset = playTime,
                        videoAssetURL = playingUrl()
                    )
                    if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                        val tracking = AlloxVideoTracking()
                        tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.VIMP)
                    }
                    if(this@data.type == RequestContext.Type.Banner) {
                        this@data.delegate?.didReceiveEvent(ActionEvent.InView)
                    }
                }
            }
        }
    }

    /**
     * The position is saved first so playback can continue later. An inline player is released
     * here, while an expanded one is kept for the full-screen activity.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mAdMoviePlayer?.saveCurrentPosition()
        if (mAdMoviePlayer?.isExpand() == false) {
            mAdMoviePlayer?.releasePlayer()
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    /**
     * Runs on every new frame, so the calls below repeat for each frame drawn.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        if (mAdMoviePlayer?.isExpand() == true) {

            mVideoTextureView?.let {
                mAdMoviePlayer?.changeTextureView(it)
            }

        } else {

            mVideoTextureView?.let { textureView ->
                mAdMoviePlayer?.createExoPlayer(context, textureView)
            }

        }
    }

    /**
     * Player callback for mode changes. PLAYING is the only mode that also sends tracking before
     * updating the view.
     */
    override fun notifyPlayModeChange(mode: ALXMoviePlayMode) {
        when (mode) {
            ALXMoviePlayMode.FINISHED -> {
                changeFinishView()
            }
            ALXMoviePlayMode.PLAYING -> {
                // 動画再生
                requestStartVast()

                changePlayView()
            }
            // These modes all show the play view, including ERROR and LIFECYCLE_PAUSED.
            ALXMoviePlayMode.ERROR,
            ALXMoviePlayMode.READY,
            ALXMoviePlayMode.LIFECYCLE_PAUSED,
            ALXMoviePlayMode.RESUME -> {
                changePlayView()
            }
            ALXMoviePlayMode.LOADING -> {
                changeProgressView()
            }
            ALXMoviePlayMode.APP_PAUSE, ALXMoviePlayMode.PAUSED -> {
                changePauseView()
            }

            else -> {}
        }
    }

    /**
     * Per-tick progress tracking in milliseconds. With zero duration only offset-based progress
     * entries can fire, and percentage offsets then resolve to 0 ms.
     */
    fun handleVideoProgressEvent(time: Long, duration: Long) {
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.run data@{

            vastXmlData.run {
                mAdMoviePlayer?.run player@{

                    if (duration == 0L) {
                        // 指定時間経過
                        handleProgressEvent(this@data, time, duration)
                    }
                    else {
                        // インプレッション処理
                        if(time >= 2000){
                            // The viewable impression fires once playback reaches 2 seconds.
                            // trackingVImp keeps it to once.
                            trackingVImp()
                        }

                        // Example: a 30000 ms duration gives thresholds of 7500, 15000 and 22500
                        // ms.
                        val first = 0.25
                        val second = 0.5
                        val third = 0.75

                        // 動画75%再生イベント
                        if ((third * duration).toLong() <= time) {
                            // The quartiles are checked from 75% down. After a seek past several
                            // thresholds, all of them fire in the same tick, third quartile first.
                            if (!vastXmlData.mThirdQuartileRequest) {
                                vastXmlData.mThirdQuartileRequest = true
                                AlloxVideoTracking().run {
                                    handleVideoEvents(AlloxTrackingEvent.THIRD_QUARTILE, vastXmlData.mTrackingThirdQuartile, timeOffset = this@player.playTime, videoAssetURL = this@player.playingUrl())
                                    if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                                        val tracking = AlloxVideoTracking()
                                        tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.THIRD_QUARTILE)

                                    }
                                }
                            }
                        }
                        // 動画50%再生イベント
                        if ((second * duration).toLong() <= time) {
                            // Midpoint fires once when time reaches half the duration.
                            if (!vastXmlData.mMidpointRequest) {
                                vastXmlData.mMidpointRequest = true
                                AlloxVideoTracking().run {
                                    handleVideoEvents(AlloxTrackingEvent.MIDPOINT, vastXmlData.mTrackingMidpoint, timeOffset = this@player.playTime, videoAssetURL = this@player.playingUrl())
                                    if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                                        val tracking = AlloxVideoTracking()
                                        tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.MIDPOINT)
                                    }
                                }
                            }
                        }
                        // 動画25%再生イベント
                        if ((first * duration).toLong() <= time) {
                            // First quartile fires once when time reaches a quarter of the
                            // duration.
                            if (!vastXmlData.mFirstQuartileRequest) {
                                vastXmlData.mFirstQuartileRequest = true
                                AlloxVideoTracking().run {
                                    handleVideoEvents(AlloxTrackingEvent.FIRST_QUARTILE, vastXmlData.mTrackingFirstQuartile, timeOffset = this@player.playTime, videoAssetURL = this@player.playingUrl())
                                    if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                                        val tracking = AlloxVideoTracking()
                                        tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.FIRST_QUARTILE)
                                    }
                                }
                            }
                        }

                        // 指定時間経過
                        handleProgressEvent(this@data, time, duration)
                    }
                }
            }
        }
    }

    /**
     * Sends the COMPLETE trackings once per ad data, using the full duration as the offset.
     */
    fun endEventUtil() {
        ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)?.apply {
            mAdMoviePlayer?.apply {
                val eTime = this.duration
                val playUrl = this.playingUrl()
                if (!vastXmlData.mCompleteRequest) {
                    vastXmlData.mCompleteRequest = true
                    AlloxVideoTracking().run {
                        handleVideoEvents(AlloxTrackingEvent.COMPLETE, vastXmlData.mTrackingComplete, eTime, playUrl)
                        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                            val tracking = AlloxVideoTracking()
                            tracking.sendTracking(context, placementId!!, transactionId!!, AlloxTrackingEvent.COMPLETE)
                        }
                    }
                }
            }
        }
    }
}
