/*
 * Plays one ad video from a URL through an ExoPlayer that reads via a cache-backed data source,
 * and also queues the same URL for background download. createPlayer stores the URL and id and
 * then calls createExoPlayer, which can be called again later to rebuild the player on a new
 * TextureView, resuming from the position saved by saveCurrentPosition. The control methods set an
 * ALXMoviePlayMode and report it to the EventListener. The ExoPlayer callbacks on this class read
 * that same mode to decide how ready, end and error events are handled, and they fire success or
 * failure at most once between them.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.player

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.ALXDownloadService
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.VideoCache
import jp.ne.d2c.allox.infrastructure.platform.allox.video.layout.VideoLayout
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.AlloxVideoTracking
import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.VastErrorCode
import jp.ne.d2c.internal.common.exception.ALXException
import jp.ne.d2c.internal.common.exception.ALXSDKResponseError
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * 広告動画の再生を行うクラス
 */
class AdMoviePlayer(
    val success: () -> Unit,
    val failure: (Throwable) -> Unit
) : Player.Listener {

    /**
     * Assigned only inside setPlayMode, so every mode change is also reported to the
     * EventListener.
     */
    private var sPlayMode: ALXMoviePlayMode = ALXMoviePlayMode.LOADING

    private var mTextureView: TextureView? = null
    private var mViewEventListener: VideoLayout.ViewEventListener? = null

    /**
     * While false, changeTextureView forces the volume to zero, and setExpand(false) turns sound
     * off through playSoundSetting.
     */
    private var mExpandFlag: Boolean = false
    private var mEventListener: EventListener? = null
    private var mUrlText: String? = null
    private var mMute: Boolean = true
    /**
     * Starts at 0 and changes only in saveCurrentPosition; createExoPlayer seeks here, so a
     * rebuilt player resumes where the old one stopped.
     */
    private var mCurrentPosition: Long = 0L
    private var mDuration: Long = 0L
    /**
     * Set by the first STATE_READY so the duration is read once; later ready events keep the first
     * value.
     */
    private var mSetDuration: Boolean = false
    private var mPlayer: ExoPlayer? = null
    /**
     * Cleared by the first READY or error, so only one of success or failure is ever invoked, and
     * only once.
     */
    private var mStartFlag = true
    private var mAudioAttributes: AudioAttributes? = null
    /**
     * Error tracking in onPlayerError runs only when this is above 0; the default 0 skips it.
     */
    private var mId: Long = 0L

    internal fun isExpand(): Boolean {
        return mExpandFlag
    }

    fun setMovieEventListener(eventListener: EventListener) {
        mEventListener = eventListener
    }

    internal fun setViewEventListener(listener: VideoLayout.ViewEventListener) {
        mViewEventListener = listener
    }

    private fun setPlayMode(mode: ALXMoviePlayMode) {
        AlloxSDKLogger.d("mode: ${mode.name}")
        sPlayMode = mode
        mEventListener?.notifyPlayModeChange(mode)
    }

    fun playMode(): ALXMoviePlayMode {
        return sPlayMode
    }

    /**
     * Applies only in FINISHED. It replays the last 200 ms (e.g. duration 15000 seeks to 14800).
     * Because the mode stays FINISHED, the next STATE_ENDED only seeks back without repeating the
     * end notifications.
     */
    fun backCurrentTime() {
        when (playMode()) {
            ALXMoviePlayMode.FINISHED -> {
                mPlayer?.playWhenReady = true
                mPlayer?.seekTo(mDuration - 200)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * 動画の再生
     */
    fun playerStart() {
        AlloxSDKLogger.d("playerStart() start")
        // From FINISHED this only rewinds and sets IDLE without playing, so a second call is
        // needed to play. In ERROR it does nothing.
        when (playMode()) {
            ALXMoviePlayMode.FINISHED -> {
                mPlayer?.seekTo(0L)
                setPlayMode(ALXMoviePlayMode.IDLE)
            }
            ALXMoviePlayMode.ERROR -> {
                AlloxSDKLogger.d("playerStart() error")
            }
            else -> {
                // play() is posted to the main looper, while the mode becomes PLAYING at once,
                // before play actually runs.
                val mainHandler = Handler(Looper.getMainLooper())
                val run1 = Runnable { mPlayer?.play() }
                mainHandler.post(run1)
                setPlayMode(ALXMoviePlayMode.PLAYING)
            }
        }
    }

    fun playerPause() {
        // The mode changes immediately, but pause() is posted, so the player may still be playing
        // briefly.
        setPlayMode(ALXMoviePlayMode.RESUME)
        val mainHandler = Handler(Looper.getMainLooper())
        val run5 = Runnable { mPlayer?.pause() }
        mainHandler.post(run5)
    }

    fun playerStop() {
        // PAUSED makes a later STATE_READY pause again and return before success or READY
        // handling.
        setPlayMode(ALXMoviePlayMode.PAUSED)
        mPlayer?.pause()
    }

    fun playerLifeCyclePause() {
        // A separate mode from RESUME and PAUSED, so callers can tell a lifecycle pause from a
        // user pause.
        setPlayMode(ALXMoviePlayMode.LIFECYCLE_PAUSED)
        val mainHandler = Handler(Looper.getMainLooper())
        val run6 = Runnable { mPlayer?.pause() }
        mainHandler.post(run6)
    }

    fun pauseAppPlayer() {
        mPlayer?.pause()
        // While in APP_PAUSE, STATE_READY keeps this mode instead of switching to READY.
        setPlayMode(ALXMoviePlayMode.APP_PAUSE)
    }

    fun restartAppPlayer() {
        mPlayer?.play()
        setPlayMode(ALXMoviePlayMode.PLAYING)
    }

    /**
     * 動画が再生中かを返す
     */
    val isPlay: Boolean
        get(){
            val player = mPlayer ?: return false
            return player.isPlaying
        }

    fun releasePlayer() {
        mPlayer?.release()
        // removeTimeObserver is called before the listener reference is dropped, since it cannot
        // be reached afterwards.
        mEventListener?.removeTimeObserver()
        mEventListener = null
        mViewEventListener = null
    }

    /**
     * 動画のトータル時間を返す
     */
    val duration: Long
        get() = mDuration

    /**
     * 現在の再生時間を返す
     */
    val playTime: Long
        get() {
            // Reads the live player position, unlike mCurrentPosition, which holds only the last
            // saved value; 0 when no player exists.
            return mPlayer?.currentPosition ?: 0L
        }

    /**
     * 現在の再生位置を保存する
     */
    fun saveCurrentPosition() {
        mPlayer?.let { mCurrentPosition = it.currentPosition }
    }

    internal fun setExpand(isExpand: Boolean) {
        // Collapsing turns sound off, but expanding does not turn it on; that is left to
        // playSoundSetting(true).
        mExpandFlag = isExpand
        if (!mExpandFlag) {
            playSoundSetting(false)
        }
    }

    /**
     * 出力先を変える
     */
     fun changeTextureView(textureView: TextureView) {
        // Swaps the output surface on the existing player without rebuilding it; outside expanded
        // mode the video is muted.
        mPlayer?.setVideoTextureView(textureView)
        if (!mExpandFlag) {
            mPlayer?.volume = 0f
            mMute = true
        }
    }

    /**
     *
     * 出力先変えるためExoPlayer作成するメソッド
     *
     */
    fun createExoPlayer(context: Context, textureView: TextureView) {
        // ExoPlayer
        context.let {
            // The old player stops calling back into this object before it is released and
            // replaced.
            mPlayer?.removeListener(this)
            mPlayer?.release()
            mPlayer = ExoPlayer.Builder(context)
                .build()

        // AudioAttributes(for Playback Sound settings Demand)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                .setUsage(C.USAGE_MEDIA)
                .build()
            // Kept so playSoundSetting can reapply the same attributes with audio-focus handling
            // switched on or off; false here means ExoPlayer does not manage focus while muted.
            mAudioAttributes = audioAttributes
            mPlayer?.setAudioAttributes(audioAttributes, false)

        //For Caching
            val cache = VideoCache.getInstance(context)
            val upstreamFactory = DefaultDataSource.Factory(context)
            val dataSourceFactory = CacheDataSource.Factory()
                .setUpstreamDataSourceFactory(upstreamFactory)

            // The cache is attached only when VideoCache returns one.
            if (cache != null) {
                dataSourceFactory.setCache(cache)
            }

            // mUrlText must already be set (createPlayer does this first), since a null URL cannot
            // be parsed.
            val mediaItem = MediaItem.Builder().setUri(Uri.parse(mUrlText)).build()
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            mPlayer?.setMediaSource(mediaSource)
            mPlayer?.prepare()

            mPlayer?.setVideoTextureView(textureView)
            // The player is prepared but held paused at the saved position until playerStart calls
            // play().
            mPlayer?.playWhenReady = false
            mPlayer?.seekTo(mCurrentPosition)
            // A rebuilt player always starts muted, whatever the previous mute state was.
            mPlayer?.volume = 0f //(for Playback Sound settings Demand)
            mPlayer?.addListener(this)
            mPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT

        }
    }

    //Create ExoPlayer
    @Deprecated("直接利用は禁止")
    fun createPlayer(context: Context,textureView: TextureView,urlText: String,id:Long) {
        mTextureView = textureView
        mId = id

        val downloadRequest = DownloadRequest.Builder(urlText, Uri.parse(urlText))
            .setStreamKeys(listOf()) // Set specific streams that should be downloaded.
            .setData(ByteArray(1024))
            .build()
        mUrlText = urlText

        // Queues the same URL to ALXDownloadService under the URL as its id; false means the service
        // is not started in the foreground.
        DownloadService.sendAddDownload(
            // Send add download intent to the service.
            context,
            ALXDownloadService::class.java,
            downloadRequest, false)

        // The URL is stored before this call because createExoPlayer builds its media item from
        // mUrlText.
        createExoPlayer(context,textureView)

    }

    /**
     *
     * ExoPlayerのイベントリスナー
     *
     */

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // ERROR makes later playerStart calls do nothing.
        setPlayMode(ALXMoviePlayMode.ERROR)
        AlloxSDKLogger.d(ALXSDKResponseError.InvalidVastXml(VastErrorCode.MEDIA_FILE_CANNOT_READ.code).errorMessage)

        if (mId > 0L){
            val adMovieManager = ALXAdMovieManager()
            adMovieManager.getAdMovieData(mId)?.let {
                // Reports the read-failure code to the error tracking of the VAST data stored
                // under this id, when such data exists.
                AlloxVideoTracking().handleErrorListTracking(it.vastXmlData,VastErrorCode.MEDIA_FILE_CANNOT_READ.code)
            }
        }

        if (mStartFlag){
            failure(
                ALXException(
                    ALXSDKResponseError.InvalidVastXml(VastErrorCode.MEDIA_FILE_CANNOT_READ.code),
                    ALXSDKResponseError.InvalidVastXml(VastErrorCode.MEDIA_FILE_CANNOT_READ.code).errorMessage
                )
            )
        }
        // Cleared even when failure was not called, so a later READY cannot fire success after an
        // error.
        mStartFlag = false

    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            Player.STATE_READY -> {
                // Re-entering READY after a stop or finish (for example after seeking) pauses
                // again instead of resuming.
                if (playMode() == ALXMoviePlayMode.FINISHED || playMode() == ALXMoviePlayMode.PAUSED) {
                    mPlayer?.pause()
                    return
                }
                // Fires success at most once, and never after an earlier error.
                if (mStartFlag) success()
                mStartFlag = false
                if (ALXMoviePlayMode.APP_PAUSE != playMode()) {
                    setPlayMode(ALXMoviePlayMode.READY)
                }
                if (!mSetDuration) {
                    mSetDuration = true
                    // Read from the first ready state; the STATE_ENDED seek and backCurrentTime
                    // depend on this value.
                    mPlayer?.let { mDuration = it.duration }
                }
            }

            Player.STATE_ENDED -> {
                // This seek runs before the FINISHED check, so it happens on every end, e.g. 30000
                // becomes 29800.
                mPlayer?.seekTo(mDuration - 200)
                if (playMode() == ALXMoviePlayMode.FINISHED) {
                    return
                }
                // The end notifications go out only on the first transition into FINISHED.
                mEventListener?.endEvent()
                setPlayMode(ALXMoviePlayMode.FINISHED)
                mViewEventListener?.playEnd()
            }
        }
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
        mEventListener?.onSurfaceSizeChanged()
    }

    /**
     * 音制御のメソッド
     */
    fun playSoundSetting(isEnable: Boolean) {
        // Passing isEnable as the focus flag makes ExoPlayer handle audio focus only while sound
        // is on.
        mAudioAttributes?.let { mPlayer?.setAudioAttributes(it, isEnable) }
        if (isEnable) {
            mPlayer?.volume = 1f
        } else {
            mPlayer?.volume = 0f
        }
        // Always the inverse of the requested sound state, which isSoundMute reports.
        mMute = !isEnable
    }
    /**
     * ミュート状態を返す
     */
    internal val isSoundMute: Boolean
        get() = mMute

    /**
     * 動画の長さを取得済みかを返す
     */
    internal val isSetDuration: Boolean
        get() = mSetDuration

    /**
     * ビデオプレイヤーのよって動画を再生しているURLを返す
     */

    fun playingUrl():String{
        // Empty string until createPlayer has stored a URL.
        return mUrlText ?: ""
    }

    /**
     * Requests permanent media audio focus. Its change listener ignores every change, so losing
     * focus does not pause the video. The request result is not checked.
     */
    fun takeAwayAudioFocus(activityContext:Context){
        val audioManager = activityContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioAttributes = android.media.AudioAttributes.Builder()
            .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        val afChangeListener =
            AudioManager.OnAudioFocusChangeListener { focusChange -> onFocusChangeIgnored(focusChange) }

        // API 26 and above use an AudioFocusRequest that accepts delayed gain; older versions use
        // the stream-based request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afRequest = AudioFocusRequest
                .Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(afChangeListener)
                .build()
            audioManager.requestAudioFocus(afRequest)

        } else {

            audioManager.requestAudioFocus(
                afChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }


    }

    private fun onFocusChangeIgnored(focusChange: Int) {
        // Focus changes are ignored.
    }

    /**
     * Receives mode changes, the end of playback and surface size changes; removeTimeObserver is
     * called from releasePlayer.
     */
    interface EventListener {
        fun endEvent()
        fun onSurfaceSizeChanged()
        fun removeTimeObserver()
        fun notifyPlayModeChange(mode: ALXMoviePlayMode)
    }
}
