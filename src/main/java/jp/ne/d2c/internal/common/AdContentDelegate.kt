/*
 * Receives ad in-view and click events, for example from ClickOpen.
 */
package jp.ne.d2c.internal.common

/**
 * 外部表示・クリックイベントを通知するインターフェース
 * */
interface AdContentDelegate {
    fun didReceiveEvent(event: ActionEvent)
}
