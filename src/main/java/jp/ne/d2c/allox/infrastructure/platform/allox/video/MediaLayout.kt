/*
 * Builds and drives an inline video ad view. createView sizes a centred TextureView from the first
 * VAST media file and the layout size. It then stacks a remaining-time label, an overlay, a
 * loading spinner, a replay/link button row, a play button and an optional info icon over the
 * video. After building, it shows the loading state, hands the first media URL to createMovie and
 * registers the ad data with ALXAdMovieManager. From then on, player modes arrive through
 * notifyPlayModeChange, which picks one of four visibility presets. Elapsed time arrives through
 * notifyPlayTime, which refreshes the label and feeds VAST progress handling.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import jp.ne.d2c.allox.infrastructure.platform.allox.WorkTimeHandler
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXDips
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.VideoViewRemoveListener
import jp.ne.d2c.allox.infrastructure.platform.allox.video.layout.VideoLayout
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieManager
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXMoviePlayMode
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.AlloxVideoTracking
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.VastErrorCode
import jp.ne.d2c.allox.sdk.R
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKLocalError
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

import kotlin.jvm.internal.Ref

/**
 * The four visibility presets touch the fields below plus mEndCardView and mVideoTextureView;
 * mInlineInfoIconView keeps the visibility it was created with.
 */
class MediaLayout : VideoLayout {
    override fun onSurfaceSizeChanged() {
    }

    companion object {
        /**
         * Sizes in dips for each end-card button; both buttons share one LayoutParams built from
         * them.
         */
        private const val END_BUTTON_WIDTH = 150f
        private const val END_BUTTON_HEIGHT = 40f
        /**
         * Base unit for several sizes before pixel conversion: the default info icon (16), the
         * play button and spinner (16 × 2.5 = 40) and the time frame (16 × 3.125 = 50 by 16 × 1.25
         * = 20).
         */
        private const val INFO_ICON_DIP = 16f
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Fallback layout size, read by createView only when layoutParams.width or height is not
     * positive; both stay 0 until setLayoutParam runs, so it must be called before createView in
     * that case.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    private var mEndCardButtonLayout: LinearLayout? = null
    private var mLoadingProgress: ProgressBar? = null

    private var mTimeTextView: AppCompatTextView? = null
    private var mPlayTimeTextFrame: RelativeLayout? = null
    private var mPlayButton: ImageView? = null
    private var mOverlayView: View? = null


    internal fun setLayoutParam(lWidth: Int, lHeight: Int) {
        mWidth = lWidth
        mHeight = lHeight
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Returns a pair that createView reads as (height, width). Example: media 1280 wide and 720
     * high in a layout 1080 wide and 1920 high is wide media in a taller layout, so calcHeightFit
     * gets (1280, 720, 1920, 1080).
     */
    private fun calcDisplay(mediaHeight: Int, mediaWidth: Int, layoutHeight: Int, layoutWidth: Int): Pair<Int, Int> {
        return if (mediaHeight >= mediaWidth) {
            if(layoutHeight >= layoutWidth) {
                calcWidthFit(mediaHeight, mediaWidth, layoutWidth, layoutHeight)
            } else { // 横長
                calcHeightFit(mediaWidth, mediaHeight, layoutHeight, layoutWidth)
            }
        } else { // 横長
            // Strictly greater here while the outer test uses >=, so square media takes the first
            // branch and a square layout with wide media falls to calcWidthFit.
            if(layoutHeight > layoutWidth) {
                calcHeightFit(mediaWidth, mediaHeight, layoutHeight, layoutWidth)
            } else {
                calcWidthFit(mediaHeight, mediaWidth, layoutWidth, layoutHeight)
            }
        }
    }

    /**
     * Without an end card the texture view keeps whatever visibility it had, so the last frame
     * stays under the overlay and buttons.
     */
    override fun changeFinishView() {
        mEndCardView?.let {
            it.visibility = View.VISIBLE
            // エンドカードがある場合のみ動画を隠す
            mVideoTextureView?.visibility = View.INVISIBLE
        }
        mLoadingProgress?.visibility = View.INVISIBLE
        mPlayTimeTextFrame?.visibility = View.INVISIBLE
        mEndCardButtonLayout?.visibility = View.VISIBLE
        mOverlayView?.visibility = View.VISIBLE
        mPlayButton?.visibility = View.INVISIBLE
    }

    /**
     * The only preset that shows mPlayButton; notifyPlayModeChange uses it just for APP_PAUSE.
     */
    override fun changePauseView() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.VISIBLE
        mPlayTimeTextFrame?.visibility = View.VISIBLE
        mEndCardButtonLayout?.visibility = View.INVISIBLE
        mLoadingProgress?.visibility = View.INVISIBLE
        mOverlayView?.visibility = View.INVISIBLE
        mPlayButton?.visibility = View.VISIBLE
    }

    override fun changePlayView() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.VISIBLE
        mPlayTimeTextFrame?.visibility = View.VISIBLE
        mLoadingProgress?.visibility = View.INVISIBLE
        mOverlayView?.visibility = View.INVISIBLE
        mEndCardButtonLayout?.visibility = View.INVISIBLE
        mPlayButton?.visibility = View.INVISIBLE
    }

    /**
     * Hides the video too, so only the black background and the spinner show while loading.
     */
    override fun changeProgressView() {
        mEndCardView?.visibility = View.INVISIBLE
        mVideoTextureView?.visibility = View.INVISIBLE
        mPlayTimeTextFrame?.visibility = View.INVISIBLE
        mLoadingProgress?.visibility = View.VISIBLE
        mEndCardButtonLayout?.visibility = View.INVISIBLE
        mOverlayView?.visibility = View.INVISIBLE
        mPlayButton?.visibility = View.INVISIBLE
    }

    override fun removeTimeObserver() {
        // 動画の再生時間を取得するオブザーバーを削除
        WorkTimeHandler.getInstance().removeObserver(this)
    }

    override fun endEvent() {
        endEventUtil()
    }


    /**
     * Must run once, after the size is known. A destroyed Activity context and an empty media URL
     * both throw ALXException rather than calling failure. A context that is not an Activity skips
     * the destroyed check.
     */
    internal fun createView(
        data: ALXAdMovieData,
        id: Long,
        listener: VideoLayout.ViewEventListener,
        deleteListener: VideoViewRemoveListener,
        success: () -> Unit,
        failure: (Throwable) -> Unit
    ) {
        val activity = context as? Activity
        if (activity?.isDestroyed == true) {
            val errorInfo = ALXSDKLocalError.ActivityAlreadyDestroyed
            AlloxSDKLogger.e(errorInfo.errorMessage)
            throw ALXException(errorInfo)
        }

        mMoviePlayerViewId = id

        setBackgroundColor(Color.BLACK)

        // Reads index 0 without a size check, so mMediaFiles must hold at least one entry; the
        // same file supplies the height and the playback URL below.
        val mediaWidth = toInt(data.vastXmlData.mMediaFiles[0].mWidth)

        // ローディング表示と再生ボタンのサイズ設定
        val playButtonSize = ALXDips().asIntPixels(INFO_ICON_DIP * 2.5f, this.context)

        // 動画終了後のエンドカード設定
        data.vastXmlData.mCompanionAds?.staticResource?.url?.also {
            mEndCardView = createEndCardView(it)
        }

        // レイアウトに合わせて動画の表示サイズを計算する
        val displaySize = calcDisplay(
            toInt(data.vastXmlData.mMediaFiles[0].mHeight),
            mediaWidth,
            if (layoutParams.height > 0) {
                // Only positive values are real pixel sizes; MATCH_PARENT (-1) and WRAP_CONTENT
                // (-2) fall back to the values from setLayoutParam.
                layoutParams.height
            } else {
                mHeight
            },
            if (layoutParams.width > 0) {
                layoutParams.width
            } else {
                mWidth
            }
        )
        val mediaHeight = displaySize.first
        val finalMediaWidth = displaySize.second

        // Centring leaves black bars from the background colour wherever the fitted size is
        // smaller than the layout.
        val params = RelativeLayout.LayoutParams(finalMediaWidth, mediaHeight).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        createVideoView(params)

        // Relies on createVideoView having set mVideoTextureView; swapping these two calls would
        // fail at the !! operator.
        createPlayTimeView(mVideoTextureView!!)

        val mediaLayout = this@MediaLayout
        // Tapping anywhere on the layout runs the expand action; the single-click guard drops
        // repeats within one second.
        mediaLayout.setOnSingleClickListener {
            AlloxSDKLogger.d("MediaLayout click")
            mediaLayout.clickExpandEvent(data)
        }

        mOverlayView = createOverlayView()

        mLoadingProgress = createLoadingProgress(playButtonSize)

        // 終了画面に表示させるボタンを作成
        mEndCardButtonLayout = createEndButtonLayout()
        // Added before its buttons; children added later, such as the play button, draw above it
        // in RelativeLayout child order.
        addView(mEndCardButtonLayout)

        RelativeLayout.LayoutParams(
            ALXDips().dipsToIntPixels(END_BUTTON_WIDTH, this.context),
            ALXDips().dipsToIntPixels(END_BUTTON_HEIGHT, this.context)).also {
            // リプレイボタンを作成
            createEndCardButton(it, R.drawable.repeat01, data.mRepeatUrl).also { button ->
                mEndCardButtonLayout!!.addView(button)
                button.setOnClickListener {
                    AlloxSDKLogger.d("inline:replayButton click")
                    // If mAdMoviePlayer is null the restart is skipped, but trackingRewind still
                    // runs.
                    mAdMoviePlayer?.playerStart()
                    trackingRewind()
                }
            }

            // リンクボタンの表示
            createEndCardButton(it, R.drawable.link01, data.mLinkUrl).also { button ->
                mEndCardButtonLayout!!.addView(button)
                button.setOnClickListener {
                    AlloxSDKLogger.d("inline:detailButton click")
                    clickDetailEvent(data, true)
                }
            }
        }

        // プレイボタンを作成
        createPlaySettingButton(playButtonSize, R.drawable.play, data.mPlayUrl).also {
            mPlayButton = it
            // The !! makes a null result from createPlaySettingButton throw here; the button opens
            // the same expand action as tapping the layout.
            it!!.setOnSingleClickListener {
                AlloxSDKLogger.d("inline:playButton click")
                mediaLayout.clickExpandEvent(data)
            }
            addView(mPlayButton)
        }


        // The default icon is 16 by 16 dips, replaced by the VAST icon's own width and height when
        // an icon entry exists.
        var infoIconHeight = ALXDips().dipsToIntPixels(INFO_ICON_DIP, this.context)
        var infoIconWidth = ALXDips().dipsToIntPixels(INFO_ICON_DIP, this.context)

        // アイコンサイズが指定されている場合
        data.vastXmlData.mIcons?.icon?.let { icon ->
            infoIconWidth = ALXDips().dipsToIntPixels(icon.width.toFloat(), this.context)
            infoIconHeight =  ALXDips().dipsToIntPixels(icon.height.toFloat(), this.context)
        }

        // A VAST icon size without iconVisibility creates no icon at all.
        if(data.vastXmlData.mIcons != null && data.vastXmlData.mIcons!!.iconVisibility) {
            // Infoアイコンの表示設定
            val infoIconUrl = data.vastXmlData.mIcons?.staticResource?.url
            mInlineInfoIconView = createInfoIcon(infoIconWidth, infoIconHeight, infoIconUrl)
            // ボタンのクリック時の設定
            mInlineInfoIconView?.setOnClickListener {
                AlloxSDKLogger.d("inline:infoIcon click")
                clickInfoEvent(data)
            }
        }

        invalidate()
        // Starts in the loading preset so the spinner shows until the player reports a mode.
        changeProgressView()

        // 最初の動画が読み込めるかチェックする。動画が読み込めなければVASTのエラー通知処理をする。
        val adFirstPlayUrl = data.vastXmlData.mMediaFiles[0].mMediaUrl

        // A null or empty URL skips player creation and goes to the VAST error path.
        if (!TextUtils.isEmpty(adFirstPlayUrl)) {
            val context = context

            // success and failure are handed on only here, so the checks before and after this
            // point report by throwing.
            createMovie(context, adFirstPlayUrl!!, mMoviePlayerViewId, mVideoTextureView!!, listener, deleteListener, success, failure)

            // 動画データをマネージャーに登録する
            ALXAdMovieManager().addAdMovieData(mMoviePlayerViewId, data)

            startObserver()
        } else {
            val errorInfo = ALXSDKResponseError.InvalidVastXml(VastErrorCode.CAN_NOT_PLAY_MEDIA.code)
            AlloxSDKLogger.e(errorInfo.errorMessage)
            // VASTのエラー通知処理
            val alloxVideoTracking = AlloxVideoTracking()
            // The VAST error tracking is sent before throwing, so the report does not depend on
            // the caller catching the exception.
            alloxVideoTracking.handleErrorListTracking(data.vastXmlData, VastErrorCode.CAN_NOT_PLAY_MEDIA.code)
            throw ALXException(errorInfo)
        }
    }

    /**
     * ERROR, LIFECYCLE_PAUSED, RESUME and READY all show the play preset; modes not listed change
     * nothing.
     */
    override fun notifyPlayModeChange(mode: ALXMoviePlayMode) {
        when (mode) {
            ALXMoviePlayMode.LOADING -> {
                changeProgressView()
            }
            ALXMoviePlayMode.READY -> {
                changePlayView()
            }
            ALXMoviePlayMode.PLAYING -> {
                // Every PLAYING report sets mStartFlag and calls requestStartVast before switching
                // the view.
                mStartFlag = true
                requestStartVast()
                changePlayView()
            }
            ALXMoviePlayMode.FINISHED -> {
                changeFinishView()
            }
            ALXMoviePlayMode.ERROR -> {
                changePlayView()
            }
            ALXMoviePlayMode.LIFECYCLE_PAUSED -> {
                changePlayView()
            }
            ALXMoviePlayMode.APP_PAUSE -> {
                changePauseView()
            }
            ALXMoviePlayMode.RESUME -> {
                changePlayView()
            }
            else -> {}
        }
    }

    /**
     * Example: duration 30000 and time 12000 give 18000 for the label; the raw pair goes to VAST
     * progress handling.
     */
    override fun notifyPlayTime(time: Long, duration: Long) {
        // 動画再生中の残り時間を表示
        val timeText = duration - time
        mTimeTextView?.text = playTimeString(timeText)
        // VASTの進捗イベントを処理
        handleVideoProgressEvent(time, duration)
    }

    private fun createPlayTimeView(videoTextureView: TextureView){
        val frameWidth = ALXDips().asIntPixels(INFO_ICON_DIP * 3.125f, this.context)
        val frameHeight = ALXDips().asIntPixels(INFO_ICON_DIP * 1.25f, this.context)
        mPlayTimeTextFrame = RelativeLayout(context)
        mPlayTimeTextFrame?.apply {
            layoutParams = RelativeLayout.LayoutParams(frameWidth, frameHeight).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, videoTextureView.id)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT, videoTextureView.id)
            }
            id = View.generateViewId()
            bringToFront()
            visibility = View.VISIBLE
            // Semi-transparent grey (alpha 100 of 255) behind the remaining-time text.
            setBackgroundColor(Color.argb(100, 128, 128, 128))
        }
        addView(mPlayTimeTextFrame)

        mTimeTextView = AppCompatTextView(context)
        mTimeTextView?.bringToFront()
        mTimeTextView?.apply {
            layoutParams =  RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, frameHeight
            )
            gravity = Gravity.CENTER
            // Text auto-sizes from 12 to 14 in steps of 1; the last argument 1 is
            // TypedValue.COMPLEX_UNIT_DIP.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 14, 1, 1)
            setTextColor(Color.WHITE)
            // The first label shows the player's playTime, or 0 when no player is set;
            // notifyPlayTime later replaces it with the remaining time.
            val duration = mAdMoviePlayer?.playTime ?: 0L
            text = playTimeString(duration)
            mPlayTimeTextFrame?.addView(this)
        }
    }

    /**
     * Each call creates its own pushedAt, so the one-second window is kept per view.
     */
    private fun View.setOnSingleClickListener(listener: () -> Unit) {
        val pushedAt = Ref.LongRef()
        setOnClickListener {
            // pushedAt starts at 0, so the first click passes. Example: after a click at 5000 ms,
            // one at 5600 is ignored and one at 6000 fires again.
            if ((System.currentTimeMillis() - pushedAt.element) >= 1000) {
                pushedAt.element = System.currentTimeMillis()
                listener()
            }
        }
    }
}
