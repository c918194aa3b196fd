/*
 * Pauses and resumes a MediaLayout's ad player along with the app lifecycle. onAppPause moves only
 * a player in PLAYING mode into a lifecycle pause. onAppResume restarts only a player whose mode
 * is LIFECYCLE_PAUSED and which is not expanded, so players in any other mode are left as they
 * are.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

import jp.ne.d2c.allox.infrastructure.platform.allox.video.MediaLayout
import jp.ne.d2c.allox.infrastructure.platform.allox.video.player.ALXMoviePlayMode
import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

/**
 * アプリのライフサイクル検知
 */
internal class ALXVideoAdLifeCycleUtility {
    /**
     * アプリの復帰時
     */
    fun onAppResume(mediaLayout: MediaLayout) {
        AlloxSDKLogger.d("onAppResume")
        if (mediaLayout.mAdMoviePlayer?.playMode() == ALXMoviePlayMode.LIFECYCLE_PAUSED) {
            if (mediaLayout.mAdMoviePlayer?.isExpand() != true) {
                // フルスクリーンの場合は処理を走らせない
                mediaLayout.mAdMoviePlayer?.playerStart()
            }
        }
    }

    /**
     * アプリの退避時
     */
    fun onAppPause(mediaLayout: MediaLayout) {
        AlloxSDKLogger.d("onAppPause")
        // If the player is in any other mode, or there is no player, it is left untouched.
        if (mediaLayout.mAdMoviePlayer?.playMode() == ALXMoviePlayMode.PLAYING) {
            mediaLayout.mAdMoviePlayer?.playerLifeCyclePause()
        }
    }
}
