package jp.ne.d2c.allox.infrastructure.platform.allox.video.player

/**
 * 動画Viewの再生状態を表すモード
 */
enum class ALXMoviePlayMode {
    /** 初期状態 */
    READY,
    /** 再生中 */
    PLAYING,
    /** ローディング状態 */
    LOADING,
    /** 一時停止中(外部) */
    PAUSED,
    /** 再生再開(外部), リソースの再取得 */
    RESUME,
    /** 再生完了, リソースの再取得 */
    FINISHED,
    /** ライフサイクル操作 */
    LIFECYCLE_PAUSED,
    /** 一時停止中(内部) */
    APP_PAUSE,
    /** エラー */
    ERROR,
    /** アイドリング */
    IDLE,
}
