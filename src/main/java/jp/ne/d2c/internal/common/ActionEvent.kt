/*
 * Lists the two ad events sent to AdContentDelegate: in-view and click.
 */
package jp.ne.d2c.internal.common

/**
 * 外部表示・クリックイベントのEnum
 * */
enum class ActionEvent {
    InView,
    Click,
}
