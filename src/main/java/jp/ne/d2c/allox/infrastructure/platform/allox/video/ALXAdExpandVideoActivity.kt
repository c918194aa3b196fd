/*
 * Shows a video ad full screen and wires its controls. On create it applies the configured
 * orientation, looks up the player and movie data by the media id passed in the intent, and hands
 * them to an ExpandMediaLayout. The layout reports back through ExpandEventListener (play time,
 * surface size, start, end, status), while the activity keeps mControllerStatus as the shared
 * controller state that both sides read. Lifecycle hooks pause and resume the player and move the
 * layout on and off WorkTimeHandler. Closing collapses the player, clears the expand flag on
 * ALXAdManager and finishes, with isCloseFinish keeping onPause from pausing during teardown.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video

import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide

import jp.ne.d2c.allox.infrastructure.platform.allox.WorkTimeHandler
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.SeekBarControllerStatus
import jp.ne.d2c.allox.infrastructure.platform.allox.video.layout.ExpandMediaLayout
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieData
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXAdMovieManager
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXMoviePlayMode
import jp.ne.d2c.allox.sdk.ALXAdManager
import jp.ne.d2c.allox.sdk.ExpandOrientation
import jp.ne.d2c.allox.sdk.R
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * Activityクラス.
 */
internal class ALXAdExpandVideoActivity :
    Activity(),
    ExpandMediaLayout.ExpandEventListener {
    /**
     * ExpandMediaLayout.
     */
    private var mMediaLayout: ExpandMediaLayout? = null

    /**
     * TextureUpdate通知フラグ.
     */
    private var mTextureUpdateFlag: Boolean = false

    /**
     * tranactionId.
     */
    private var transactionId: String? = null

    /**
     * placementId.
     */
    private var placementId: String? = null

    /**
     * 再生コントロール.
     */
    private lateinit var mPlayerController: ConstraintLayout

    /**
     * seekbarの色.
     */
    private var mProgressColor = "#000000"

    /**
     * mute.
     */
    private var mMuteFlag = true

    /**
     * コントローラーの表示状態.
     * プレイヤーの状態に依存.
     */
    private var mControllerStatus: SeekBarControllerStatus = SeekBarControllerStatus.HIDE_CONTROLLER

    /**
     * クローズ済みフラグ.
     */
    private var isCloseFinish = false

    /**
     * The orientation comes from the SDK video option and is requested before any view is bound;
     * if the device is not yet in that orientation, onCreate returns early and binds no player,
     * listeners or state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTextureUpdateFlag = false
        setContentView(R.layout.activity_alxad_expand_video)
        val orientation = ALXAdManager.alxSetting.videoOption.expandOrientation
        requestedOrientation = orientation.orientation
        val currentOrientation = resources.configuration.orientation
        when (orientation) {
            ExpandOrientation.PORTRAIT -> {
                // For example, a PORTRAIT setting while the device is in landscape returns here,
                // so mMediaLayout stays null and the close button and back key do nothing in this
                // instance.
                if (currentOrientation != Configuration.ORIENTATION_PORTRAIT) return
            }
            ExpandOrientation.LANDSCAPE -> {
                if (currentOrientation != Configuration.ORIENTATION_LANDSCAPE) return
            }
            else -> { // do nothing
            }
        }
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.BLACK
        transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        placementId = intent.getStringExtra(EXTRA_PLACEMENT_ID)
        mPlayerController = findViewById(R.id.video_controller)

        // A null play mode means nothing was saved (first launch, or no mode stored), and it is
        // passed as is to the layout's createView.
        var playMode: ALXMoviePlayMode? = null
        savedInstanceState?.let {
            val key = it.getString(BUNDLE_KEY_PLAY_MODE)
            if (null != key) {
                // The string is an enum name written by onSaveInstanceState; valueOf throws if the
                // name does not match an ALXMoviePlayMode constant.
                playMode = ALXMoviePlayMode.valueOf(key)
                AlloxSDKLogger.d("BUNDLE PlayMode:$playMode")
            }

            val defaultStatus = SeekBarControllerStatus.HIDE_CONTROLLER
            // A missing key falls back to HIDE_CONTROLLER, which leaves the controller at its
            // layout visibility.
            val statusString = it.getString(BUNDLE_KEY_SEEK_BAR_STATUS, defaultStatus.name)
            mControllerStatus = SeekBarControllerStatus.valueOf(statusString)
            when (mControllerStatus) {
                SeekBarControllerStatus.APP_FORCE_PAUSE -> {
                    mPlayerController.visibility = View.VISIBLE
                }
                SeekBarControllerStatus.VISIBLE_PAUSE -> {
                    mPlayerController.visibility = View.VISIBLE
                }
                SeekBarControllerStatus.VISIBLE_RESTART -> {
                    mPlayerController.visibility = View.VISIBLE
                }
                else -> { // do nothing
                }
            }
            // Any restored status other than HIDE_CONTROLLER brings the controller back as visible
            // after a recreate.
            if (mControllerStatus != defaultStatus) {
                mPlayerController.visibility = View.VISIBLE
            }
        }
        // mControllerStatus must be restored before this call because createView passes it on to
        // the media layout.
        createView(playMode)
        findViewById<ImageView>(R.id.close_image)
            .setOnClickListener {
                AlloxSDKLogger.d("expand: closeButton click")
                closeButton()
            }
    }

    /**
     * BackPress.
     */
    override fun onBackPressed() {
        AlloxSDKLogger.d("expand: hardBackButton click")
        // Back is ignored until the layout has reported a surface size change and says its view is
        // initialized, so pressing back while the video is still being set up does nothing.
        if (mTextureUpdateFlag &&
            mMediaLayout?.initializeView == true
        ) {
            // The default back handling runs first; closeButton then collapses the player and
            // clears the expand flag.
            super.onBackPressed()
            closeButton()
        }
    }

    /**
     * ViewCreated.
     */
    override fun createdVideoLayout() {
        val constraint = ConstraintLayout(this)
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraint)
        constraintSet.connect(R.id.mediaLayout, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintSet.connect(R.id.mediaLayout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.mediaLayout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.mediaLayout, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(constraint)
    }

    /**
     * クローズ処理.
     */
    private fun closeButton() {
        // The local copy allows a smart cast; with no layout bound, nothing happens and the
        // activity stays open.
        val mediaLayout = mMediaLayout
        if (mediaLayout != null) {
            // Set before finish() so that onPause, which runs during finishing, skips the
            // lifecycle pause of a player that is being collapsed.
            isCloseFinish = true
            mediaLayout.collapsePlayer()
            ALXAdManager.sAdVideoExpandFlag = false
            finish()
        }
    }

    /**
     *　Viewの作成.
     *
     * @param movieId
     */
    private fun createView(
        movieId: ALXMoviePlayMode?
    ) {
        AlloxSDKLogger.d("createView")
        // The id defaults to 0 when the extra is missing, and 0 is treated as no media.
        val id = intent.getLongExtra(EXTRA_MEDIA_ID_LONG, 0)
        if (0L == id) {
            finish()
        }
        val movieManager = ALXAdMovieManager()
        val player = movieManager.getPlayer(id)
        // Without a player the method returns before mMediaLayout is assigned, so later close and
        // back handling do nothing.
        if (null == player) {
            finish()
            return
        }
        val movieData = movieManager.getAdMovieData(id)
        mMediaLayout = findViewById(R.id.mediaLayout)
        // The request id is forwarded only when both the transaction id and the placement id are
        // non-empty.
        if (!TextUtils.isEmpty(transactionId) && !TextUtils.isEmpty(placementId)) {
            mMediaLayout?.setRequestId(transactionId!!, placementId!!)
        }
        // Registers this activity as the listener, which is how notifyPlayTime, changeStatus and
        // the other callbacks reach it.
        mMediaLayout!!.setEventListener(this)
        val relativeLayout = findViewById<ConstraintLayout>(R.id.expand_layout)
        // 画面タップでコントローラーの表示・非表示を切り替える
        relativeLayout.setOnClickListener {
            // For example, HIDE_CONTROLLER or APP_FORCE_PAUSE asks the layout to handle the tap
            // and shows the controller; VISIBLE_PAUSE or VISIBLE_RESTART hides it.
            if (SeekBarControllerStatus.VISIBLE_RESTART != mControllerStatus &&
                SeekBarControllerStatus.VISIBLE_PAUSE != mControllerStatus
            ) {
                operationPlayerController()
            } else {
                hidePlayerController()
            }
        }
        val expandCTAUrl = findViewById<ImageView>(R.id.cta_link_image)
        if (null != movieData) {
            mMediaLayout?.delegate = movieData.delegate
            // Stays black unless the ad data gives a valid color; the string is parsed on every
            // play-time update.
            if (!TextUtils.isEmpty(movieData.mSeekColor)) {
                try {
                    // The result is used only as a check: an invalid value such as "#zz" throws,
                    // and mProgressColor stays "#000000", so the parse in notifyPlayTime only ever
                    // sees a color string that has already passed this check.
                    Color.parseColor(movieData.mSeekColor)
                    mProgressColor = movieData.mSeekColor
                } catch (e: IllegalArgumentException) {
                    AlloxSDKLogger.d("seek color not applied: ${movieData.mSeekColor}")
                }
            }
            mMediaLayout?.createView(
                movieData,
                player!!,
                id,
                resources.configuration.orientation,
                movieId,
                mControllerStatus,
            )
            // Loads the CTA image from the ad data and falls back to the bundled expand_cta
            // drawable on error.
            Glide.with(this)
                .load(movieData.mExpandCtaUrl)
                .error(R.drawable.expand_cta)
                .into(expandCTAUrl)
        }
        // Runs even when movieData is null, so the sound buttons still get click handlers and keep
        // their layout icons.
        createControllerSound(movieData)
    }

    /**
     * 音声コントロールのアイコン配置.
     *
     * @param movieData
     */
    private fun createControllerSound(movieData: ALXAdMovieData?) {
        val muteImageView = findViewById<ImageView>(R.id.mute_image)
        val unMuteImageView = findViewById<ImageView>(R.id.unmute_image)
        if (null != movieData) {
            // Each icon URL is loaded only when present; a failed load falls back to the bundled
            // volume icon.
            movieData.mMuteOnUrl?.let {
                Glide.with(this).load(it).error(R.drawable.volume_off).into(muteImageView)
            }
        }
        if (null != movieData) {
            movieData.mMuteOffUrl?.let {
                Glide.with(this).load(it).error(R.drawable.volume_on).into(unMuteImageView)
            }
        }
        // The mute icon is the one shown while muted; tapping it turns sound on, clears mMuteFlag
        // and swaps to the unmute icon.
        muteImageView.setOnClickListener {
            AlloxSDKLogger.d("expand: muteButton onClick")
            muteImageView.visibility = View.INVISIBLE
            unMuteImageView.visibility = View.VISIBLE
            mMuteFlag = false
            mMediaLayout?.settingPlaySound(true)
        }
        // Tapping the unmute icon calls the player's takeAwayAudioFocus, then marks the state as
        // muted and turns sound off.
        unMuteImageView.setOnClickListener {
            AlloxSDKLogger.d("expand: unMuteButton onClick")
            mMediaLayout?.let {
                it.mAdMoviePlayer?.takeAwayAudioFocus(this)
            }
            mMuteFlag = true
            muteImageView.visibility = View.VISIBLE
            unMuteImageView.visibility = View.INVISIBLE
            mMediaLayout?.settingPlaySound(false)
        }
    }

    /**
     * 画面回転.
     */
    private fun changeCustomView() {
        // Runs after a state restore to rebuild the sound buttons; an id of 0 or a missing player
        // calls closeButton, which only acts if mMediaLayout is set.
        val id = intent.getLongExtra(EXTRA_MEDIA_ID_LONG, 0)
        if (0L == id) {
            closeButton()
        }
        val movieManager = ALXAdMovieManager()
        val player = movieManager.getPlayer(id)
        if (null == player) {
            closeButton()
        }
        val movieData = movieManager.getAdMovieData(id)
        val muteImageView = findViewById<ImageView>(R.id.mute_image)
        val unMuteImageView = findViewById<ImageView>(R.id.unmute_image)
        createControllerSound(movieData)
        // プレイヤーのミュート状態に合わせてアイコンを切り替える
        runOnUiThread {
            if (player != null) {
                if (player.isSoundMute) {
                    muteImageView.visibility = View.VISIBLE
                    unMuteImageView.visibility = View.INVISIBLE
                } else {
                    muteImageView.visibility = View.INVISIBLE
                    unMuteImageView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * プレイヤーコントローラーの非表示.
     */
    private fun hidePlayerController() {
        // While the player is in APP_PAUSE the controller stays visible and the status is left
        // unchanged.
        val mode = mMediaLayout?.let {
            it.mAdMoviePlayer?.playMode()
        }
        if (ALXMoviePlayMode.APP_PAUSE == mode) {
            return
        }
        mPlayerController.visibility = View.INVISIBLE
        mMediaLayout?.hideController()
        mControllerStatus = SeekBarControllerStatus.HIDE_CONTROLLER
    }

    /**
     * プレイヤーコントローラーの表示.
     */
    private fun operationPlayerController() {
        // The layout gets the current status to decide its own reaction; the controller view is
        // always made visible here.
        mMediaLayout?.onClickLayout(mControllerStatus)
        mPlayerController.visibility = View.VISIBLE
    }

    /**
     * View Resumed.
     */
    override fun onResume() {
        super.onResume()
        AlloxSDKLogger.d("onResume")
        // Only a player in LIFECYCLE_PAUSED is restarted, so a video paused by the user (PAUSED)
        // or by the app (APP_PAUSE) stays paused.
        val playMode = mMediaLayout?.let {
            it.mAdMoviePlayer?.playMode()
        }
        if (ALXMoviePlayMode.LIFECYCLE_PAUSED == playMode) {
            mMediaLayout?.let {
                it.mAdMoviePlayer?.playerStart()
            }
        } else {
            val pauseFlag = (ALXMoviePlayMode.PAUSED == mMediaLayout?.let { it.mAdMoviePlayer?.playMode() }) ||
                (ALXMoviePlayMode.APP_PAUSE == mMediaLayout?.let { it.mAdMoviePlayer?.playMode() })
            if (pauseFlag) {
                // In a paused state with sound on, takeAwayAudioFocus is called on the player
                // without restarting playback.
                if (!mMuteFlag) {
                    mMediaLayout?.let {
                        it.mAdMoviePlayer?.takeAwayAudioFocus(this)
                    }
                }
            }
        }
    }

    /**
     * View Paused.
     */
    override fun onPause() {
        super.onPause()
        AlloxSDKLogger.d("onPause")
        // Skipped once closeButton has started closing, so a collapsing player is not
        // lifecycle-paused.
        if (!isCloseFinish) {
            val playMode = mMediaLayout?.let {
                it.mAdMoviePlayer?.playMode()
            }
            // Only a PLAYING or RESUME player is paused here, and with playerLifeCyclePause rather
            // than a user pause.
            if ((ALXMoviePlayMode.PLAYING == playMode) ||
                (ALXMoviePlayMode.RESUME == mMediaLayout?.let { it.mAdMoviePlayer?.playMode() })
            ) {
                mMediaLayout?.let {
                    it.mAdMoviePlayer?.playerLifeCyclePause()
                }
            }
        }
    }

    /**
     * 他のActivityから復帰.
     */
    override fun onRestart() {
        super.onRestart()
        AlloxSDKLogger.d("onRestart")
        // Re-adds the layout as a WorkTimeHandler observer, matching the removal in
        // onSaveInstanceState.
        mMediaLayout?.let { WorkTimeHandler.getInstance().addObserver(it) }
    }

    /**
     * 状態保存.
     *
     * @param outState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AlloxSDKLogger.d("onSaveInstanceState")
        // Read back in onRestoreInstanceState.
        outState.putBoolean(BUNDLE_KEY_MUTE, mMuteFlag)
        val constraintLayout = findViewById<ConstraintLayout>(R.id.video_controller)
        outState.putBoolean(BUNDLE_KEY_CONTROL, constraintLayout.visibility == View.VISIBLE)
        val playMode = mMediaLayout?.let {
            it.mAdMoviePlayer?.playMode()
        }
        // No key is written when there is no player mode, so the next onCreate passes a null play
        // mode.
        playMode?.let { outState.putString(BUNDLE_KEY_PLAY_MODE, playMode.name) }
        outState.putString(BUNDLE_KEY_SEEK_BAR_STATUS, mControllerStatus.name)
        // The layout stops observing WorkTimeHandler once state is saved; onRestart adds it back.
        mMediaLayout?.let { WorkTimeHandler.getInstance().removeObserver(it) }
    }

    /**
     * 状態復帰.
     *
     * @param savedInstanceState
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Runs after onCreate on a recreate; it re-binds the media layout and the intent ids, then
        // rebuilds the sound icons.
        super.onRestoreInstanceState(savedInstanceState)
        AlloxSDKLogger.d("onRestoreInstanceState")
        // getBoolean returns false when the key is absent, which means not muted.
        mMuteFlag = savedInstanceState.getBoolean(BUNDLE_KEY_MUTE)
        mMediaLayout = findViewById(R.id.mediaLayout)
        transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        placementId = intent.getStringExtra(EXTRA_PLACEMENT_ID)
        changeCustomView()
    }

    /**
     * 再生状態通知.
     *
     * @param s
     * @param currentPosition
     * @param duration
     */
    override fun notifyPlayTime(s: String, currentPosition: Long, duration: Long) {
        // The layout pushes the formatted time text and raw positions; both Longs are cut to Int
        // for the bar, for example duration 30000 with position 15000 fills half the bar.
        val textView = findViewById<TextView>(R.id.play_time_text_view)
        textView.text = s
        val progressBar = findViewById<ProgressBar>(R.id.time_progress)
        // The tint is re-parsed on every update from mProgressColor.
        progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(mProgressColor))
        progressBar.max = duration.toInt()
        progressBar.progress = currentPosition.toInt()
    }

    /**
     * テクスチャアップデート通知.
     */
    override fun onSurfaceSizeChanged() {
        // Reaching this point enables back-key closing in onBackPressed.
        mTextureUpdateFlag = true
    }

    /**
     * プレイヤー終了.
     */
    override fun playerEnd() {
        val relativeLayout = findViewById<ConstraintLayout>(R.id.expand_layout)
        // A disabled layout no longer delivers clicks, so tapping cannot toggle the controller
        // after the video ends.
        relativeLayout.isEnabled = false
    }

    /**
     * プレイヤー開始.
     */
    override fun playerStart() {
        val relativeLayout = findViewById<ConstraintLayout>(R.id.expand_layout)
        // Re-enables tap-to-toggle when playback starts.
        relativeLayout.isEnabled = true
    }

    /**
     * プレイヤーの状態更新.
     *
     * @param seekBarStatus
     */
    override fun changeStatus(seekBarStatus: SeekBarControllerStatus) {
        // The status is always stored; APP_FORCE_PAUSE also shows the controller, and
        // HIDE_CONTROLLER hides it unless the player is in APP_PAUSE, while other statuses are
        // only stored.
        mControllerStatus = seekBarStatus
        when (seekBarStatus) {
            SeekBarControllerStatus.APP_FORCE_PAUSE -> {
                mPlayerController.visibility = View.VISIBLE
            }
            SeekBarControllerStatus.HIDE_CONTROLLER -> {
                hidePlayerController()
            }
            else -> { // do nothing
            }
        }
    }

    /**
     * ControllerStatus.
     */
    override val controllerStatus: SeekBarControllerStatus get() = mControllerStatus

    /**
     * 拡張動画ctaのレイアウト.
     *
     * @param data
     * @param visibility
     */
    override fun createCtaLayout(data: ALXAdMovieData, visibility: Boolean) {
        // Each call replaces the CTA click handler; a tap forwards the given ad data to the
        // layout's clickCTAEvent.
        findViewById<ImageView>(R.id.cta_link_image).setOnClickListener {
            AlloxSDKLogger.d("expand: ctaButton onClick")
            mMediaLayout?.clickCTAEvent(data)
        }
    }

    /**
     * The EXTRA keys are public so callers can fill the launch intent; the BUNDLE keys are used
     * only for this activity's saved state.
     */
    companion object {
        /**
         * 拡張動画のメディアID.
         */
        const val EXTRA_MEDIA_ID_LONG = "ID"

        /**
         * Activityに渡す引数（トランザクションID）.
         */
        const val EXTRA_TRANSACTION_ID = "transactionId"

        /**
         * Activityに渡す引数（プレースメントID）.
         */
        const val EXTRA_PLACEMENT_ID = "placementId"

        /**
         * 再生時音声のBundleキー.
         */
        private const val BUNDLE_KEY_MUTE = "Key_mute"

        /**
         * 再生コントロールBundleキー.
         */
        private const val BUNDLE_KEY_CONTROL = "Key_Control"

        /**
         * PlayerMode.
         */
        private const val BUNDLE_KEY_PLAY_MODE = "PlayMode"

        /**
         * SeekBar状態.
         */
        private const val BUNDLE_KEY_SEEK_BAR_STATUS = "Key_Seek_Bar_Status"
    }
}
