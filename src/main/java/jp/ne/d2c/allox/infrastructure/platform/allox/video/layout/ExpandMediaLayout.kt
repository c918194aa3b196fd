/*
 * Shows a video ad at full size inside this layout. It sizes the video area from the first media
 * file's dimensions, builds an end card with replay and link buttons, adds a CTA image and
 * play/pause controls, and then binds the given AdMoviePlayer to its texture view. createView must
 * run first: it registers with WorkTimeHandler and defers building to post, so the view's measured
 * size is known. Player mode changes arrive through notifyPlayModeChange and time through
 * notifyPlayTime, and both switch child visibility through the change*View methods. Collapse and
 * mute tracking go out on background threads, each guarded by a flag on the VAST data.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.layout

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.bumptech.glide.Glide

import jp.ne.d2c.allox.infrastructure.platform.allox.WorkTimeHandler
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXDips
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.SeekBarControllerStatus
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieManager
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXMoviePlayMode
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.AdMoviePlayer
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.AlloxTrackingEvent
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.AlloxVideoTracking
import jp.ne.d2c.allox.sdk.R
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

import kotlin.concurrent.thread
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

/**
 * メディアの表示を行うViewクラス
 * [VideoLayout] を継承
 */
class ExpandMediaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoLayout(context, attrs, defStyleAttr) {

    //画像ボタン
    private var mPlayButton: ImageView? = null
    /**
     * Play and pause are created in createView. The click handlers, onClickLayout and
     * notifyPlayModeChange set them to opposite visibilities.
     */
    private var mPauseButton: ImageView? = null
    /**
     * Created only when the texture view exists. Its visibility depends on the orientation passed
     * to createView.
     */
    private var mCtaImageView: ImageView? = null

    //レイアウトObject
    private var mOverlayView: View? = null
    private var mLoadingProgress: ProgressBar? = null
    /**
     * Takes the second params from calcLayoutPair: full width and the same height and alignment as
     * the video box. The end-card buttons and play/pause controls placed in it therefore sit over
     * the video area rather than the whole view.
     */
    private var mExpandGuideLineRelativeLayout: RelativeLayout? = null
    /**
     * Holds the replay and link buttons. Only changeFinishView makes it visible.
     */
    private var mEndCardButtonLayout: LinearLayout? = null

    //リスナー
    private var mEventListener: ExpandEventListener? = null

    //オブジェクト作成後変更する可能性があるデータ
    private var displayTime: Long = 0
    /**
     * Becomes true only in createView, after the texture view has been handed to the player.
     */
    internal var initializeView = false

    /**
     * Returns the params for the video box and for a full-width strip of the same height. Both
     * read this view's width and height, so this must run after layout; createView calls it inside
     * post. Both also read the first media file's size.
     */
    private fun calcLayoutPair(data: ALXAdMovieData): Pair<LayoutParams, LayoutParams> {
        //VideoViewのスケールを小さくしたLayoutParams作成
        val width = toInt(data.vastXmlData.mMediaFiles[0].mWidth)
        val height = toInt(data.vastXmlData.mMediaFiles[0].mHeight)
        // A portrait view has two cases. A landscape or square view goes to the else branch: fit
        // to height and center.
        return if (this.height > this.width) {
            if (height > width) {
                // For a portrait video in a portrait view, the video is fitted to the view height
                // minus a CTA_BUTTON_SIZE strip and aligned to the top. For example, with a
                // 1080x1920 view, a 720x1280 video and a strip of 165 px: h = 1755, scale = 1.371,
                // and the box is 987x1755.
                val h = this.height.toFloat() - ALXDips().dipsToIntPixels(CTA_BUTTON_SIZE, context)
                val scale = h / height
                val wSize = (width * scale).roundToInt()
                val hSize = h.roundToInt()
                val lpRelativeLayout = LayoutParams(wSize, hSize)
                lpRelativeLayout.addRule(ALIGN_TOP)
                lpRelativeLayout.addRule(CENTER_HORIZONTAL)
                val lpRelativeLayoutTextureView =
                    LayoutParams(LayoutParams.MATCH_PARENT, lpRelativeLayout.height)
                lpRelativeLayoutTextureView.addRule(ALIGN_TOP)
                lpRelativeLayoutTextureView.addRule(CENTER_HORIZONTAL)
                Pair(lpRelativeLayout, lpRelativeLayoutTextureView)
            } else {
                // For a landscape or square video in a portrait view, the video is fitted to the
                // full width and centered. For example, with a 1080x1920 view and a 1280x720
                // video: scale = 0.84375, and the height is 607.5, which rounds to 608.
                val scale = this.width.toFloat() / width
                val wSize = this.width
                val hSize = (height * scale).roundToInt()
                val lpRelativeLayout = LayoutParams(wSize, hSize)
                lpRelativeLayout.addRule(CENTER_IN_PARENT)
                val lpRelativeLayoutTextureView =
                    LayoutParams(LayoutParams.MATCH_PARENT, lpRelativeLayout.height)
                lpRelativeLayoutTextureView.addRule(CENTER_IN_PARENT)
                Pair(lpRelativeLayout, lpRelativeLayoutTextureView)
            }
        } else {
            // Fits to the view height. For example, with a 1920x1080 view and a 640x480 video:
            // scale = 2.25, and the centered box is 1440x1080.
            val scale = this.height / height.toFloat()
            val wSize = (width * scale).roundToInt()
            val hSize = this.height
            val lpRelativeLayout = LayoutParams(wSize, hSize)
            lpRelativeLayout.addRule(CENTER_IN_PARENT)
            val lpRelativeLayoutTextureView =
                LayoutParams(LayoutParams.MATCH_PARENT, lpRelativeLayout.height)
            lpRelativeLayoutTextureView.addRule(CENTER_IN_PARENT)
            Pair(lpRelativeLayout, lpRelativeLayoutTextureView)
        }
    }

    /**
     * Creates the end-card image only when the companion ad has a static resource URL, and sizes
     * it to the video box. The overlay and the button row are always created. The button row is
     * added to the guide layout later in createView, so this must run before that.
     */
    private fun createEndLayout(
        data: ALXAdMovieData,
        layoutParamsPair: Pair<LayoutParams, LayoutParams>
    ) {
        //エンドカード画像
        data.vastXmlData.mCompanionAds?.staticResource?.url?.let {
            mEndCardView = createEndCardView(it)
            mEndCardView!!.layoutParams = layoutParamsPair.first
        }

        //エンドカードオーバーレイ
        mOverlayView = createOverlayView()

        //EndButton作成
        mEndCardButtonLayout = createEndButtonLayout()

        //ボタンのスケール登録
        val size = ALXDips()
        // This one 150x40 dp params object is passed to both end-card buttons.
        val relativeLayoutParams = LayoutParams(
            size.dipsToIntPixels(END_EXPAND_BUTTON_WIDTH, context),
            size.dipsToIntPixels(END_EXPAND_BUTTON_HEIGHT, context)
        )

        //replayButton
        val replayButton = createEndCardButton(relativeLayoutParams, R.drawable.repeat01, data.mRepeatUrl)
        // Restarts the player, counts a rewind and tells the listener playback started. It changes
        // no visibility itself; the view only changes when the player reports a new mode.
        replayButton.setOnClickListener {
            //リプレイボタンのon click
            AlloxSDKLogger.d("expand: replayButton onClick")
            playMoviePlayer()
            //rewindをカウントする
            trackingRewind()
            //再生開始を通知
            mEventListener?.playerStart()
        }
        mEndCardButtonLayout!!.addView(replayButton)

        //linkButton
        val linkButton = createEndCardButton(relativeLayoutParams, R.drawable.link01, data.mLinkUrl)
        mEndCardButtonLayout!!.addView(linkButton)
        linkButton.setOnClickListener {
            //詳細リンクボタンのon click
            AlloxSDKLogger.d("expand: detailButton onClick")
            // The detail link is opened through clickDetailEvent with true as its second argument.
            clickDetailEvent(data, true)
        }

    }

    /**
     * The CTA is 100x30 dp, with 10 dp top and right margins. It sits below the texture view,
     * right aligned, and is added directly to this layout, not to the guide layout. Glide loads
     * mExpandCtaUrl and falls back to the bundled expand_cta drawable on error.
     */
    private fun createLinkImageView(data: ALXAdMovieData) {
        //ctaButton
        mCtaImageView = ImageView(context)
        val size = ALXDips()
        val layoutParams = LayoutParams(
            size.dipsToFloatPixels(CTA_BUTTON_WIDTH, context).roundToInt(),
            size.dipsToFloatPixels(CTA_BUTTON_HEIGHT, context).roundToInt()
        )
        val margin = ALXDips().dipsToFloatPixels(CTA_BUTTON_MARGIN, context).toInt()
        layoutParams.setMargins(0, margin, margin, 0)
        //配置するVideoViewのIDを設定
        mVideoTextureView?.run {
            // createView calls this only when mVideoTextureView is non-null, so the BELOW rule is
            // always set there.
            layoutParams.addRule(BELOW, id)
            layoutParams.addRule(ALIGN_PARENT_RIGHT)
        }
        mCtaImageView!!.bringToFront()
        mCtaImageView!!.layoutParams = layoutParams
        mCtaImageView!!.setOnClickListener {
            //CTAボタンのon click
            AlloxSDKLogger.d("expand: ctaButton onClick")
            clickCTAEvent(data)
        }
        Glide.with(this)
            .load(data.mExpandCtaUrl)
            .error(R.drawable.expand_cta)
            .into(mCtaImageView!!)
        addView(mCtaImageView)
    }

    /**
     * Does nothing until createView's posted block has set mAdMoviePlayer. A replay tap before
     * that starts nothing, but rewind is still counted.
     */
    private fun playMoviePlayer() {
        if (mAdMoviePlayer != null) {
            mAdMoviePlayer!!.playerStart()
        }
    }

    /**
     * The texture view is hidden only when an end card exists. Without a companion image, the
     * overlay and buttons appear over the last video frame. playerEnd is sent on every call.
     */
    override fun changeFinishView() {
        //再生終了時のviewの表示状態
        mEndCardView?.run {
            visibility = View.VISIBLE
            mVideoTextureView?.visibility = View.INVISIBLE
        }
        mPauseButton?.visibility = View.INVISIBLE
        mLoadingProgress?.visibility = View.INVISIBLE
        mOverlayView?.visibility = View.VISIBLE
        mEndCardButtonLayout?.visibility = View.VISIBLE
        mPlayButton?.visibility = View.INVISIBLE
        mEventListener?.playerEnd()
    }

    /**
     * Never hides the play button and leaves the pause button untouched. The play button is shown
     * unless the listener currently reports HIDE_CONTROLLER.
     */
    override fun changePauseView() {
        //一時停止時のviewの表示状態
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.VISIBLE
        mLoadingProgress?.visibility = View.INVISIBLE
        mOverlayView?.visibility = View.INVISIBLE
        mEndCardButtonLayout?.visibility = View.INVISIBLE
        if (mEventListener?.controllerStatus != SeekBarControllerStatus.HIDE_CONTROLLER) {
            mPlayButton?.visibility = View.VISIBLE
        }
    }

    override fun changePlayView() {
        //再生時のviewの表示状態
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.VISIBLE
        mLoadingProgress?.visibility = View.INVISIBLE
        mOverlayView?.visibility = View.INVISIBLE
        mPlayButton?.visibility = View.INVISIBLE
        mEndCardButtonLayout?.visibility = View.INVISIBLE
    }

    /**
     * Hides the video itself while loading, unlike the pause and play states.
     */
    override fun changeProgressView() {
        //ローディング時のviewの表示状態
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.INVISIBLE
        mLoadingProgress?.visibility = View.VISIBLE
        mOverlayView?.visibility = View.INVISIBLE
        mEndCardButtonLayout?.visibility = View.INVISIBLE
        mPlayButton?.visibility = View.INVISIBLE
    }

    /**
     * Clears the expand flag and stops time updates on the calling thread. It also reads the play
     * time there, before the background thread starts. mCollapseRequest limits the three event
     * lists (collapse, player collapse and exit fullscreen) to one report per VAST data. Only
     * PLAYER_COLLAPSE goes through sendTracking, and only when both placementId and transactionId
     * are non-empty.
     */
    fun collapsePlayer() {
        isLayoutExpandView = false
        WorkTimeHandler.getInstance().removeObserver(this)
        mAdMoviePlayer?.setExpand(false)
        mAdMoviePlayer?.let { player ->
            val time = getPlayerTime(player)
            thread {
                // The ad data is looked up by this view's id. When none is found, nothing is
                // reported.
                val adMovieData = ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)
                adMovieData?.vastXmlData?.let { vastXmlData ->
                    if (!vastXmlData.mCollapseRequest) {
                        vastXmlData.mCollapseRequest = true
                        AlloxVideoTracking().handleVideoEvents(AlloxTrackingEvent.COLLAPSE, vastXmlData.mTrackingCollapse, time, player.playingUrl())
                        val alloxVideoTracking = AlloxVideoTracking()
                        val alloxTrackingEvent = AlloxTrackingEvent.PLAYER_COLLAPSE
                        alloxVideoTracking.handleVideoEvents(alloxTrackingEvent, vastXmlData.mTrackingPlayerCollapse, time, player.playingUrl())
                        AlloxVideoTracking().handleVideoEvents(AlloxTrackingEvent.EXIT_FULLSCREEN, vastXmlData.mTrackingExitFullscreen, time, player.playingUrl())

                        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                            //トラッキング送信
                            AlloxVideoTracking().sendTracking(context, placementId!!, transactionId!!,
                                alloxTrackingEvent
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the flags, registers the time observer and stores the id synchronously; everything else
     * runs in post. Order matters inside it: the end layout is created before the guide layout
     * receives its button row, and the play and pause buttons are added after that row so they
     * stack above it.
     */
    internal fun createView(
        data: ALXAdMovieData,
        adMoviePlayer: AdMoviePlayer,
        id: Long,
        orientation: Int,
        playMode: ALXMoviePlayMode?,
        controllerStatus: SeekBarControllerStatus
    ) {
        AlloxSDKLogger.d("createView: ExpandMediaLayout")
        mStartFlag = true
        isLayoutExpandView = true
        adMoviePlayStartFlag = true
        WorkTimeHandler.getInstance().addObserver(this)
        mMoviePlayerViewId = id
        post {
            mAdMoviePlayer = adMoviePlayer
            setBackgroundColor(Color.BLACK)

            // PLAYER_CONTROL_SIZE is converted once and used for both the play and the pause
            // buttons.
            val size = ALXDips().asIntPixels(PLAYER_CONTROL_SIZE, context)

            val layoutParamsPair = calcLayoutPair(data)

            //追加するVideoViewを作成
            createVideoView(layoutParamsPair.first)

            createEndLayout(data, layoutParamsPair)

            mExpandGuideLineRelativeLayout =
                RelativeLayout(context).apply {
                    layoutParams = layoutParamsPair.second
                    bringToFront()
                }

            addView(mExpandGuideLineRelativeLayout)

            mExpandGuideLineRelativeLayout?.addView(mEndCardButtonLayout)

            mPlayButton =
                createPlaySettingButton(size, R.drawable.play, data.mPlayUrl)
            mPlayButton?.setOnClickListener {
                //再生ボタンのon click
                AlloxSDKLogger.d("expand: playButton onClick")
                // Arms auto-hide 3000 ms from now. notifyPlayTime hides the controls on the first
                // report after this deadline.
                sTapExpandHideControllerTime = System.currentTimeMillis() + 3000
                playMoviePlayer()
                mEventListener?.changeStatus(SeekBarControllerStatus.VISIBLE_PAUSE)
                //resumeをカウントする
                trackingResume()
                mPauseButton?.visibility = View.VISIBLE
                mPlayButton?.visibility = View.INVISIBLE
            }
            mExpandGuideLineRelativeLayout?.addView(mPlayButton)

            mPauseButton =
                createPlaySettingButton(size, R.drawable.pause, data.mPauseUrl)
            mPauseButton?.setOnClickListener {
                //一時停止ボタンのon click
                AlloxSDKLogger.d("expand: pauseButton onClick")
                // Zero turns auto-hide off, so the play button stays until the next tap or mode
                // change.
                sTapExpandHideControllerTime = 0
                adMoviePlayer.playerStop()
                mEventListener?.changeStatus(SeekBarControllerStatus.VISIBLE_RESTART)
                //pauseをカウントする
                trackingPause()
                mPauseButton?.visibility = View.INVISIBLE
                mPlayButton?.visibility = View.VISIBLE
            }
            mExpandGuideLineRelativeLayout?.addView(mPauseButton)

            // Only when a texture view was created does the player receive it, the listener get
            // createdVideoLayout and initializeView become true.
            mVideoTextureView?.run {
                mAdMoviePlayer?.changeTextureView(this)
                mEventListener?.createdVideoLayout()
                initializeView = true
            }

            //CTAのレイアウト作成
            if (mVideoTextureView != null) {
                createLinkImageView(data)
                // Runs after the texture view's pending layout. An orientation of 1 shows the CTA
                // image and passes false to createCtaLayout; any other value hides it and passes
                // true.
                mVideoTextureView!!.post {
                    if (1 == orientation) {
                        mCtaImageView?.visibility = View.VISIBLE
                        mEventListener?.createCtaLayout(data, false)
                    } else {
                        mCtaImageView?.visibility = View.INVISIBLE
                        mEventListener?.createCtaLayout(data, true)
                    }
                }
            } else {
                mCtaImageView?.visibility = View.INVISIBLE
                mEventListener?.createCtaLayout(data, true)
            }

            mAdMoviePlayer?.setMovieEventListener(this)

            // Restores the view from the player's current state. A playing player gets the play
            // view. A finished player gets the play view and then the finish view. Otherwise,
            // changeLayout runs unless the given playMode is LIFECYCLE_PAUSED or the player is in
            // RESUME; in those two cases playback is restarted.
            mAdMoviePlayer?.let { player ->
                if (player.isPlay) {
                    changePlayView()
                } else if (player.playMode() == ALXMoviePlayMode.FINISHED) {
                    changePlayView()
                    changeFinishView()
                } else if (playMode != ALXMoviePlayMode.LIFECYCLE_PAUSED &&
                    player.playMode() != ALXMoviePlayMode.RESUME) {
                    changeLayout()
                } else {
                    player.playerStart()
                }
            }

            // Re-applies the controller state that the caller passed in. APP_FORCE_PAUSE shows the
            // play button here regardless of the player's mode.
            when (controllerStatus) {
                SeekBarControllerStatus.VISIBLE_RESTART,
                SeekBarControllerStatus.APP_FORCE_PAUSE -> {
                    mPlayButton?.visibility = View.VISIBLE
                }

                SeekBarControllerStatus.VISIBLE_PAUSE ->
                    mPauseButton?.visibility = View.VISIBLE

                else -> {
                    //値が存在しない為処理なし
                }
            }

            if (mAdMoviePlayer?.playMode() != ALXMoviePlayMode.APP_PAUSE) {
                when (controllerStatus) {
                    SeekBarControllerStatus.VISIBLE_RESTART ->
                        mPlayButton?.visibility = View.VISIBLE

                    SeekBarControllerStatus.VISIBLE_PAUSE ->
                        mPauseButton?.visibility = View.VISIBLE

                    else -> {
                        //値が存在しない為処理なし
                    }
                }
            }

            invalidate()
        }
    }

    override fun endEvent() {
        endEventUtil()
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // 何もしない
    }

    /**
     * Only hides the buttons. Callers that need the listener to know must send HIDE_CONTROLLER
     * themselves.
     */
    fun hideController() {
        mPauseButton?.visibility = View.INVISIBLE
        mPlayButton?.visibility = View.INVISIBLE
    }

    /**
     * Maps each player mode to a view state. READY, ERROR, LIFECYCLE_PAUSED and RESUME all show
     * the plain play view, and unlisted modes fall through to changeLayout.
     */
    override fun notifyPlayModeChange(mode: ALXMoviePlayMode) {
        when (mode) {
            ALXMoviePlayMode.LOADING -> changeProgressView()
            ALXMoviePlayMode.READY,
            ALXMoviePlayMode.ERROR,
            ALXMoviePlayMode.LIFECYCLE_PAUSED,
            ALXMoviePlayMode.RESUME -> changePlayView()

            ALXMoviePlayMode.PLAYING -> {
                // Long.MAX_VALUE is left only by APP_PAUSE. The first PLAYING after an app pause
                // therefore resets the deadline and tells the listener to hide the controller,
                // instead of keeping the forced play button.
                if (sTapExpandHideControllerTime == Long.MAX_VALUE) {
                    sTapExpandHideControllerTime = 0.toLong()
                    mEventListener?.changeStatus(SeekBarControllerStatus.HIDE_CONTROLLER)
                }
                mPauseButton?.visibility = View.INVISIBLE
                changePlayView()
            }
            ALXMoviePlayMode.PAUSED -> changePauseView()
            ALXMoviePlayMode.FINISHED -> changeFinishView()
            ALXMoviePlayMode.APP_PAUSE -> {
                mEventListener?.changeStatus(SeekBarControllerStatus.APP_FORCE_PAUSE)
                // A deadline that System.currentTimeMillis can never pass. Auto-hide in
                // notifyPlayTime therefore stays off until PLAYING resets it.
                sTapExpandHideControllerTime = Long.MAX_VALUE
                mPauseButton?.visibility = View.INVISIBLE
                mPlayButton?.visibility = View.VISIBLE
                changePauseView()
            }

            else -> changeLayout()
        }
    }

    /**
     * Sends the listener a "time/duration" text made by playTimeString, plus the numbers.
     */
    override fun notifyPlayTime(time: Long, duration: Long) {
        val diff = displayTime - time
        // A small backward step of 1 to 300 ms from the last shown time keeps the last shown
        // time. For example, with duration 30000 and 30000 already shown, a report of 29850
        // gives diff 150, so 30000 is kept. Any other report, including forward progress or a
        // larger jump back, is shown as reported.
        displayTime = if (diff in 1..300) displayTime else time
        //再生時間をリスナーに通知
        mEventListener?.notifyPlayTime(
                playTimeString(displayTime) + "/" + playTimeString(
                    duration
                ), displayTime, duration)

        // Progress tracking gets the raw reported time, not the smoothed displayTime.
        handleVideoProgressEvent(time, duration)

        // A positive deadline that has passed hides the controls. For example, a tap at 10000 ms
        // sets 13000; the first time report after 13000 hides the controls and sets
        // HIDE_CONTROLLER. Zero never triggers this.
        if (sTapExpandHideControllerTime > 0 && System.currentTimeMillis() > sTapExpandHideControllerTime) {
            hideController()
            mEventListener?.changeStatus(SeekBarControllerStatus.HIDE_CONTROLLER)
        }
    }

    //タップ時のコントローラ表示切替
    fun onClickLayout(status: SeekBarControllerStatus) {
        // The status passed in is the controller state at the time of the tap. A tap on hidden
        // controls shows play when paused; otherwise it shows pause and arms a 3000 ms auto-hide.
        // A tap while play or pause is already visible keeps that button and turns auto-hide off.
        when (status) {
            SeekBarControllerStatus.VISIBLE_RESTART -> {
                sTapExpandHideControllerTime = 0
                mEventListener?.changeStatus(SeekBarControllerStatus.VISIBLE_RESTART)
                mPauseButton?.visibility = View.INVISIBLE
                mPlayButton?.visibility = View.VISIBLE
            }

            SeekBarControllerStatus.HIDE_CONTROLLER -> {
                when (mAdMoviePlayer?.playMode()) {
                    ALXMoviePlayMode.PAUSED -> {
                        sTapExpandHideControllerTime = 0
                        mEventListener?.changeStatus(SeekBarControllerStatus.VISIBLE_RESTART)
                        mPauseButton?.visibility = View.INVISIBLE
                        mPlayButton?.visibility = View.VISIBLE
                    }
                    else -> {
                        sTapExpandHideControllerTime = System.currentTimeMillis() + 3000
                        mEventListener?.changeStatus(SeekBarControllerStatus.VISIBLE_PAUSE)
                        mPauseButton?.visibility = View.VISIBLE
                        mPlayButton?.visibility = View.INVISIBLE
                    }
                }
            }

            SeekBarControllerStatus.VISIBLE_PAUSE -> {
                sTapExpandHideControllerTime = 0
                mEventListener?.changeStatus(SeekBarControllerStatus.VISIBLE_PAUSE)
                mPauseButton?.visibility = View.VISIBLE
                mPlayButton?.visibility = View.INVISIBLE
            }
            else -> {
                //Do nothing.
            }
        }
    }

    override fun onSurfaceSizeChanged() {
        mEventListener?.onSurfaceSizeChanged()
    }

    override fun removeTimeObserver() {
        WorkTimeHandler.getInstance().removeObserver(this)
    }

    fun setEventListener(eventListener: ExpandEventListener) {
        mEventListener = eventListener
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // 何もしない
    }

    /**
     * Applies the sound setting only when ad data exists for this view. Time and URL are read
     * before the thread starts. A true argument reports the UN_MUTE list, and a false one reports
     * MUTE. Each is reported at most once per VAST data, guarded by its own flag.
     */
    fun settingPlaySound(mute: Boolean) {
        val data = ALXAdMovieManager().getAdMovieData(mMoviePlayerViewId)
        if (data != null) {
            mAdMoviePlayer?.let { player ->
                player.playSoundSetting(mute)
                val currentTime = player.playTime
                val currentUrl = player.playingUrl()
                thread {
                    if (mute) {
                        if (!data.vastXmlData.mTrackingUnMuteRequest) {
                            data.vastXmlData.mTrackingUnMuteRequest = true
                            val alloxVideoTracking = AlloxVideoTracking()
                            val alloxTrackingEvent = AlloxTrackingEvent.UN_MUTE
                            alloxVideoTracking.handleVideoEvents(
                                alloxTrackingEvent,
                                data.vastXmlData.mTrackingUnMute,
                                currentTime,
                                currentUrl
                            )

                            if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(
                                    transactionId
                                )
                            ) {
                                //トラッキング送信
                                AlloxVideoTracking().sendTracking(
                                    context,
                                    placementId!!,
                                    transactionId!!,
                                    alloxTrackingEvent
                                )
                            }
                        }
                    } else if (!mute && !data.vastXmlData.mTrackingMuteRequest) {
                        data.vastXmlData.mTrackingMuteRequest = true
                        val alloxVideoTracking = AlloxVideoTracking()
                        val alloxTrackingEvent = AlloxTrackingEvent.MUTE
                        // The MUTE event lists use the time and URL read before the thread
                        // started.
                        alloxVideoTracking.handleVideoEvents(alloxTrackingEvent, data.vastXmlData.mTrackingMute, currentTime, currentUrl)

                        if (!TextUtils.isEmpty(placementId) && !TextUtils.isEmpty(transactionId)) {
                            //トラッキング送信
                            AlloxVideoTracking().sendTracking(context, placementId!!, transactionId!!, alloxTrackingEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the host of this layout. controllerStatus is read by changePauseView to
     * decide whether to show the play button.
     */
    interface ExpandEventListener {
        fun changeStatus(seekBarStatus: SeekBarControllerStatus)

        fun createCtaLayout(data: ALXAdMovieData, layoutVisible: Boolean)

        fun createdVideoLayout()

        val controllerStatus: SeekBarControllerStatus

        fun notifyPlayTime(playTimeText: String, time: Long, duration: Long)

        fun onSurfaceSizeChanged()

        fun playerEnd()

        fun playerStart()
    }

    companion object {

        //Layout指定パラメータ
        private const val CTA_BUTTON_HEIGHT = 30F
        private const val CTA_BUTTON_MARGIN = 10F
        private const val CTA_BUTTON_SIZE = 55F
        private const val CTA_BUTTON_WIDTH = 100F
        private const val END_EXPAND_BUTTON_HEIGHT = 40F
        private const val END_EXPAND_BUTTON_WIDTH = 150F
        private const val PLAYER_CONTROL_SIZE = 50F
        /**
         * Shared by every instance of this layout. Zero means auto-hide is off, a positive value
         * is a System.currentTimeMillis deadline, and Long.MAX_VALUE marks an app pause still
         * waiting for PLAYING.
         */
        private var sTapExpandHideControllerTime: Long = 0
    }
}
