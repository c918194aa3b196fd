/*
 * Lists the seek-bar controller states: shown while stopped, shown while playing, hidden, or
 * force-paused.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.common

enum class SeekBarControllerStatus {
    VISIBLE_PAUSE, // 停止時のボタン=再生アイコン表示
    VISIBLE_RESTART, // 再生時、
    HIDE_CONTROLLER, // ボタン非表示
    APP_FORCE_PAUSE, // 強制的に一時停止させた状態
}
