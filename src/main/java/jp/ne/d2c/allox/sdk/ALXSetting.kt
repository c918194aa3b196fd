/*
 * Holds SDK settings in a builder style: each setter returns the receiver so calls can be chained.
 * The video option holds the expand orientation, which is UNSPECIFIED by default.
 */
package jp.ne.d2c.allox.sdk

import jp.ne.d2c.internal.common.logger.AlloxSDKLogger

class ALXSetting() {
    internal var videoOption =
        VideoOption()

    fun setLogLevel(level: Int): ALXSetting {
        // If level matches no lvl, the global logger level stays as it was. If several levels
        // share one lvl, the last one in declaration order is used.
        AlloxSDKLogger.AlloxLogLevel.values().forEach {
            if (it.lvl == level) {
                AlloxSDKLogger.level = it
            }
        }
        return this
    }

    fun setVideoOption(videoOption: VideoOption): ALXSetting {
        this.videoOption = videoOption
        return this
    }

    class VideoOption() {
        internal var expandOrientation: ExpandOrientation = ExpandOrientation.UNSPECIFIED

        fun setExpandOrientation(flag: ExpandOrientation): VideoOption {
            this.expandOrientation = flag
            return this
        }
    }
}
