/*
 * Sorts a list of typed resource entries into the button and seek bar resource values a video ad
 * view needs, next to the VAST data, open method, delegate and request type that are kept as
 * given. Each value field starts as an empty string and is filled only from an entry whose numeric
 * type matches it.
 */
package jp.ne.d2c.allox.infrastructure.platform.allox.video.player

import jp.ne.d2c.allox.infrastructure.platform.allox.video.vast.data.VastXmlData
import jp.ne.d2c.internal.common.AdContentDelegate
import jp.ne.d2c.internal.common.RequestContext
import jp.ne.d2c.internal.common.delivery.component.NResources
import jp.ne.d2c.internal.common.enums.OpenMethod

/**
 * 広告動画の表示に使うデータ
 *
 * リソース種別ごとにボタン等のリソースURLを保持する。
 */
class ALXAdMovieData(
    val vastXmlData: VastXmlData,
    val openMethod: OpenMethod,
    resource: List<NResources>?,
    val delegate: AdContentDelegate?,
    val type: RequestContext.Type
) {

    /** 音ミュートオフ 動画リソースURL */
    var mMuteOffUrl: String = ""
    /** 音ミュートオン 動画リソースURL */
    var mMuteOnUrl: String = ""
    /** 再生 ボタンリソースURL */
    var mPlayUrl: String = ""
    /** 一時停止 ボタンリソースURL */
    var mPauseUrl: String = ""
    /** 動画拡張ボタンURL */
    var mExpandCtaUrl: String = ""
    /** リンクボタンURL */
    var mLinkUrl: String = ""
    /** 2度見ボタンURL */
    var mRepeatUrl: String = ""
    /** シークバー ドット カラーリソースURL */
    var mSeekColor: String = ""

    init {

        // With a null list every resource field keeps its empty string.
        resource?.let {
            // Entries are applied in list order, so if two entries share a type the later one
            // wins; for example, entries of type 3 with values "a" then "b" leave mPlayUrl as "b".
            it.forEach { rs ->
                // リソース種別ごとに値を振り分ける
                when (rs.type) {
                    // Only types 1 to 8 are mapped; any other type falls to the else branch and is
                    // skipped without error.
                    1 -> mMuteOffUrl = rs.value
                    2 -> mMuteOnUrl = rs.value
                    3 -> mPlayUrl = rs.value
                    4 -> mPauseUrl = rs.value
                    5 -> mExpandCtaUrl = rs.value
                    6 -> mLinkUrl = rs.value
                    7 -> mRepeatUrl = rs.value
                    8 -> mSeekColor = rs.value
                    else -> { /* NOP */
                    }
                }
            }
        }
    }
}
