/*
 * Signals that an asynchronous task has finished, without passing result data.
 */
package jp.ne.d2c.internal.common

/**
 * 非同期処理完了の結果を送信するためのインターフェース
 * */
interface CompleteAsyncTaskCallbacks {
    fun onTaskFinished()
}
