/*
 * Wraps an ID string; the internal from factory builds a private data class that compares by that
 * string and prints it unchanged.
 */
package jp.co.ixvano.dappmodule.library.domain.vo

/**
 * エクスポート済み測定結果の識別子
 */
@Suppress("unused")
interface ExportedResultId {
    companion object {
        internal fun from(src: String): ExportedResultId = ExportedResultIdImpl(src)
    }
    private data class ExportedResultIdImpl(
        val src: String
    ): ExportedResultId {
        override fun toString(): String {
            return src
        }
    }
}
