/*
 * Wraps a value so string interpolation and logging show a placeholder instead.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

/**
 * データをtoStringすると`<HIDDEN>`と出力されるVo
 *
 * @property value データ
 */
class Hidden<T> (val value: T) {
    override fun toString(): String {
        return "<HIDDEN>"
    }
}
