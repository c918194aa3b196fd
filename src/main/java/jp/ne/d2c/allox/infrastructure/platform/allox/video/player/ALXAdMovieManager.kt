/*
 * Keeps video players, their ad data and their removal listeners in three maps keyed by an ad id.
 * The maps live in the companion object, so every manager instance and the static calls share
 * them. createMoviePlayer and addAdMovieData fill the maps under an id, pause and restart look up
 * the player by that id, and clear empties all three so the id can be reused.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.player

import android.content.Context
import android.view.TextureView
import jp.ne.d2c.allox.infrastructure.platform.allox.video.common.VideoViewRemoveListener
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * AdMoviePlayerクラスを管理するクラスです
 *
 * IDごとにプレイヤー、広告データ、削除リスナーをメモリ上のマップで保持する。
 */
class ALXAdMovieManager {

    companion object {
        @JvmStatic
        private var sAdVideoMap: MutableMap<Long, AdMoviePlayer> = mutableMapOf()
        @JvmStatic
        private var sAdMovieDataMap: MutableMap<Long, ALXAdMovieData> = mutableMapOf()
        @JvmStatic
        private var sAdVideoCycleRemoveMap: MutableMap<Long, VideoViewRemoveListener> = mutableMapOf()

        /**
         * Playerをクリアする。
         */
        fun clear(id: Long) {
            // The player is released while it is still in the map; for an unknown id each step in
            // clear does nothing.
            sAdVideoMap[id]?.releasePlayer()
            sAdVideoMap.remove(id)
            sAdMovieDataMap.remove(id)
            sAdVideoCycleRemoveMap[id]?.let {
                it.remove()
            }
            sAdVideoCycleRemoveMap.remove(id)
        }

        /**
         * 一時停止を行う。
         *
         * IDに対応するプレイヤーが一時停止中・再生完了でなければ実行する。
         */
        fun pausePlayer(id: Long) {
            AlloxSDKLogger.d("videoForcePause API")
            sAdVideoMap[id]?.let {
                // PAUSED and FINISHED are left alone; every other mode, APP_PAUSE included,
                // reaches pauseAppPlayer.
                when (it.playMode()) {
                    ALXMoviePlayMode.PAUSED,
                    ALXMoviePlayMode.FINISHED -> {
                    }
                    else -> {
                        it.pauseAppPlayer()
                    }
                }
            }
        }

        /**
         * 一時停止を解除する。
         *
         * IDに対応するプレイヤーが内部の一時停止中であれば再開する。
         */
        fun restartPlayer(id: Long) {
            AlloxSDKLogger.d("videoForcePauseClear API")
            sAdVideoMap[id]?.let {
                // Only a player in APP_PAUSE is resumed; one in PAUSED stays paused.
                if (ALXMoviePlayMode.APP_PAUSE == it.playMode()) {
                    it.restartAppPlayer()
                }
            }
        }
    }

    /**
     * [AdMoviePlayer]を作成し管理クラスへ追加する。
     */
    fun createMoviePlayer(
        context: Context,
        urlText: String,
        id: Long,
        textureView: TextureView,
        deleteListener: VideoViewRemoveListener,
        success: () -> Unit,
        failure: (Throwable) -> Unit
    ): AdMoviePlayer? {

        // An id already in use returns null and leaves the existing player in place, so the caller
        // must clear that id before creating again.
        if (sAdVideoMap[id] != null) {
            return null
        }

        // 動画プレイヤの生成
        val adMoviePlayer = AdMoviePlayer(success, failure)

        // プレイヤー生成
        adMoviePlayer.createPlayer(context, textureView, urlText, id)

        // 各種マップに保持
        sAdVideoMap[id] = adMoviePlayer
        // Ad data is not stored here; addAdMovieData adds it under the same id.
        sAdVideoCycleRemoveMap[id] = deleteListener

        return adMoviePlayer
    }

    /**
     * IDをもとにプレイヤーを返す。
     */
    fun getPlayer(id: Long): AdMoviePlayer? {
        return sAdVideoMap[id]
    }

    /**
     * IDをもとに広告のメタデータ情報を返す。
     */
    fun getAdMovieData(id: Long): ALXAdMovieData? {
        return sAdMovieDataMap[id]
    }

    /**
     * 広告のメタデータ情報を追加する。
     */
    fun addAdMovieData(id: Long, adMovieData: ALXAdMovieData) {
        // Any earlier data for the id is replaced, and no player needs to exist for it.
        sAdMovieDataMap[id] = adMovieData
    }
}
